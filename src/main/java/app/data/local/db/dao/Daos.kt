/*
 * Declares Room DAO interfaces that have no methods, most of them paired with a final class that
 * implements the interface and takes the RoomDatabase in its constructor. Since nothing is
 * declared, none of these types holds SQL, statements or state, so an instance can be built and
 * handed out without touching the database.
 */
package app.data.local.db.dao

import androidx.room.Dao
import androidx.room.RoomDatabase

// DAOs of AppDatabase_Impl whose tables no caller reads yet: each has no member.
@Dao interface DaoB1Pair
/**
 * db is a plain constructor parameter, not a val, so the instance keeps no reference to it; a
 * query method added to an interface needs its class to store the database first.
 */
class DaoB1Pair_Impl(db: RoomDatabase) : DaoB1Pair
@Dao interface DaoC
class DaoC_Impl(db: RoomDatabase) : DaoC
@Dao interface DaoD1Pair
class DaoD1Pair_Impl(db: RoomDatabase) : DaoD1Pair
@Dao interface DaoE
class DaoE_Impl(db: RoomDatabase) : DaoE
@Dao interface DaoE0
@Dao interface DaoF0
class DaoF0_Impl(db: RoomDatabase) : DaoF0
@Dao interface DaoF1Pair
class DaoF1Pair_Impl(db: RoomDatabase) : DaoF1Pair
@Dao interface DaoG
class DaoG_Impl(db: RoomDatabase) : DaoG
@Dao interface DaoH1Pair
class DaoH1Pair_Impl(db: RoomDatabase) : DaoH1Pair
@Dao interface DaoI
class DaoI_Impl(db: RoomDatabase) : DaoI
@Dao interface DaoJ1Pair
class DaoJ1Pair_Impl(db: RoomDatabase) : DaoJ1Pair
@Dao interface DaoK
class DaoK_Impl(db: RoomDatabase) : DaoK
@Dao interface DaoL1
@Dao interface DaoL2
class DaoL2_Impl(db: RoomDatabase) : DaoL2
@Dao interface DaoM
class DaoM_Impl(db: RoomDatabase) : DaoM
@Dao interface DaoN2
class DaoN2_Impl(db: RoomDatabase) : DaoN2
@Dao interface DaoO
class DaoO_Impl(db: RoomDatabase) : DaoO
@Dao interface DaoQ
class DaoQ_Impl(db: RoomDatabase) : DaoQ
@Dao interface DaoS
class DaoS_Impl(db: RoomDatabase) : DaoS
@Dao interface DaoU
@Dao interface DaoV
@Dao interface DaoV0Pair
class DaoV0Pair_Impl(db: RoomDatabase) : DaoV0Pair
@Dao interface DaoW
class DaoW_Impl(db: RoomDatabase) : DaoW
@Dao interface DaoX0Pair
class DaoX0Pair_Impl(db: RoomDatabase) : DaoX0Pair
@Dao interface DaoZ0Pair
class DaoZ0Pair_Impl(db: RoomDatabase) : DaoZ0Pair

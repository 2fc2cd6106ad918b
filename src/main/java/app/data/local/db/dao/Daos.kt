package app.data.local.db.dao

import androidx.room.Dao
import androidx.room.RoomDatabase

// DAOs of AppDatabase_Impl whose tables no caller reads yet: each has no member.
@Dao interface DaoB1Pair
class DaoB1Pair_Impl(db: RoomDatabase) : DaoB1Pair
@Dao interface DaoB2
class DaoB2_Impl(db: RoomDatabase) : DaoB2
@Dao interface DaoC
class DaoC_Impl(db: RoomDatabase) : DaoC
@Dao interface DaoC0
class DaoC0_Impl(db: RoomDatabase) : DaoC0
@Dao interface DaoD1Pair
class DaoD1Pair_Impl(db: RoomDatabase) : DaoD1Pair
@Dao interface DaoD2
class DaoD2_Impl(db: RoomDatabase) : DaoD2
@Dao interface DaoE
class DaoE_Impl(db: RoomDatabase) : DaoE
@Dao interface DaoE0
@Dao interface DaoF0
class DaoF0_Impl(db: RoomDatabase) : DaoF0
@Dao interface DaoF1Pair
class DaoF1Pair_Impl(db: RoomDatabase) : DaoF1Pair
@Dao interface DaoF2
class DaoF2_Impl(db: RoomDatabase) : DaoF2
@Dao interface DaoG
class DaoG_Impl(db: RoomDatabase) : DaoG
@Dao interface DaoH1Pair
class DaoH1Pair_Impl(db: RoomDatabase) : DaoH1Pair
@Dao interface DaoH2
class DaoH2_Impl(db: RoomDatabase) : DaoH2
@Dao interface DaoI
class DaoI_Impl(db: RoomDatabase) : DaoI
@Dao interface DaoJ0
class DaoJ0_Impl(db: RoomDatabase) : DaoJ0
@Dao interface DaoJ1Pair
class DaoJ1Pair_Impl(db: RoomDatabase) : DaoJ1Pair
@Dao interface DaoJ2
class DaoJ2_Impl(db: RoomDatabase) : DaoJ2
@Dao interface DaoK
class DaoK_Impl(db: RoomDatabase) : DaoK
@Dao interface DaoL0
class DaoL0_Impl(db: RoomDatabase) : DaoL0
@Dao interface DaoL1
@Dao interface DaoL2
class DaoL2_Impl(db: RoomDatabase) : DaoL2
@Dao interface DaoM
class DaoM_Impl(db: RoomDatabase) : DaoM
@Dao interface DaoM1
class DaoM1_Impl(db: RoomDatabase) : DaoM1
@Dao interface DaoN0
class DaoN0_Impl(db: RoomDatabase) : DaoN0
@Dao interface DaoN2
class DaoN2_Impl(db: RoomDatabase) : DaoN2
@Dao interface DaoO
class DaoO_Impl(db: RoomDatabase) : DaoO
@Dao interface DaoO1
class DaoO1_Impl(db: RoomDatabase) : DaoO1
@Dao interface DaoP2
class DaoP2_Impl(db: RoomDatabase) : DaoP2
@Dao interface DaoQ
class DaoQ_Impl(db: RoomDatabase) : DaoQ
@Dao interface DaoQ1
class DaoQ1_Impl(db: RoomDatabase) : DaoQ1
@Dao interface DaoR0
class DaoR0_Impl(db: RoomDatabase) : DaoR0
@Dao interface DaoR2
class DaoR2_Impl(db: RoomDatabase) : DaoR2
@Dao interface DaoS
class DaoS_Impl(db: RoomDatabase) : DaoS
@Dao interface DaoT0
class DaoT0_Impl(db: RoomDatabase) : DaoT0
@Dao interface DaoT2
class DaoT2_Impl(db: RoomDatabase) : DaoT2
@Dao interface DaoU
@Dao interface DaoV
@Dao interface DaoV0Pair
class DaoV0Pair_Impl(db: RoomDatabase) : DaoV0Pair
@Dao interface DaoV2
class DaoV2_Impl(db: RoomDatabase) : DaoV2
@Dao interface DaoW
class DaoW_Impl(db: RoomDatabase) : DaoW
@Dao interface DaoW1
class DaoW1_Impl(db: RoomDatabase) : DaoW1
@Dao interface DaoX0Pair
class DaoX0Pair_Impl(db: RoomDatabase) : DaoX0Pair
@Dao interface DaoY
class DaoY_Impl(db: RoomDatabase) : DaoY
@Dao interface DaoZ0Pair
class DaoZ0Pair_Impl(db: RoomDatabase) : DaoZ0Pair
@Dao interface DaoZ1
class DaoZ1_Impl(db: RoomDatabase) : DaoZ1

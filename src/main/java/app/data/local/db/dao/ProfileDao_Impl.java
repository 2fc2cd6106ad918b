/*
 * Stores and reads the single SSOProfile row. insertProfile binds all eighteen columns inside a
 * transaction, splitting the Phone and Whatsapp objects into two columns each.
 * getCountryOfResidence reads the first row back and rebuilds those two objects from their column
 * pairs. Both methods block the calling thread. Both first check that no suspending transaction is
 * active before they touch the database.
 */
package app.data.local.db.dao;

import static androidx.room.util.CursorUtil.getColumnIndexOrThrow;

import android.database.Cursor;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.zallator.isha.database.entity.Phone;
import com.zallator.isha.database.entity.SSOProfile;
import com.zallator.isha.database.entity.Whatsapp;

public final class ProfileDao_Impl implements ProfileDao {
  /**
   * The database that every statement and transaction in this class runs against.
   */
  private final RoomDatabase __db;

  /**
   * Compiles the INSERT OR REPLACE once and binds one SSOProfile into it on each insert. A row
   * that clashes on a unique key is deleted and the new one written in its place.
   */
  private final EntityInsertionAdapter<SSOProfile> __insertionAdapterOfSSOProfile;

  public ProfileDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSSOProfile = new EntityInsertionAdapter<SSOProfile>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `SSOProfile` (`id`,`createdBy`,`createdDate`,`lastModifiedBy`,`lastModifiedDate`,`profileId`,`email`,`firstName`,`lastName`,`preferredName`,`profilePic`,`gender`,`dob`,`countryOfResidence`,`phone_country_code`,`phone_number`,`whatapp_country_code`,`whatapp_number`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SSOProfile value) {
        stmt.bindLong(1, value.getId());
        bindNullable(stmt, 2, value.getCreatedBy());
        bindNullable(stmt, 3, value.getCreatedDate());
        bindNullable(stmt, 4, value.getLastModifiedBy());
        bindNullable(stmt, 5, value.getLastModifiedDate());
        // profileId is bound with bindString, which does not accept null, so a profile must always
        // carry a profileId. The other text columns go through bindNullable.
        stmt.bindString(6, value.getProfileId());
        bindNullable(stmt, 7, value.getEmail());
        bindNullable(stmt, 8, value.getFirstName());
        bindNullable(stmt, 9, value.getLastName());
        bindNullable(stmt, 10, value.getPreferredName());
        bindNullable(stmt, 11, value.getProfilePic());
        bindNullable(stmt, 12, value.getGender());
        bindNullable(stmt, 13, value.getDob());
        bindNullable(stmt, 14, value.getCountryOfResidence());
        // A missing Phone writes NULL to both of its columns. A Phone with one null part writes
        // NULL to just that column. getCountryOfResidence turns a NULL pair back into a null
        // Phone, and Whatsapp below works the same way.
        final Phone _phone = value.getPhone();
        bindNullable(stmt, 15, _phone == null ? null : _phone.getCountryCode());
        bindNullable(stmt, 16, _phone == null ? null : _phone.getNumber());
        final Whatsapp _whatsapp = value.getWhatsapp();
        bindNullable(stmt, 17, _whatsapp == null ? null : _whatsapp.getCountryCode());
        bindNullable(stmt, 18, _whatsapp == null ? null : _whatsapp.getNumber());
      }
    };
  }

  /**
   * Binds SQL NULL for a null value, because bindString does not accept null. The index is 1-based
   * and follows the order of the ? marks in the INSERT.
   */
  private static void bindNullable(SupportSQLiteStatement stmt, int index, String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  @Override
  public void insertProfile(final SSOProfile profile) {
    // Throws before beginTransaction if a suspending transaction is active, so nothing is left
    // open.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSSOProfile.insert(profile);
      // If insert throws, this line is skipped and endTransaction rolls the write back, so nothing
      // of that profile is kept.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public SSOProfile getCountryOfResidence() {
    // A pooled query with no arguments; it must be released after use, which the finally block
    // does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM SSOProfile LIMIT 1", 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // An empty table gives null rather than an exception.
      if (!_cursor.moveToFirst()) {
        return null;
      }
      // An embedded object whose columns are all null is read back as null.
      final String _phoneCode = _cursor.getString(getColumnIndexOrThrow(_cursor, "phone_country_code"));
      final String _phoneNumber = _cursor.getString(getColumnIndexOrThrow(_cursor, "phone_number"));
      final String _whatsappCode = _cursor.getString(getColumnIndexOrThrow(_cursor, "whatapp_country_code"));
      final String _whatsappNumber = _cursor.getString(getColumnIndexOrThrow(_cursor, "whatapp_number"));
      // Columns are looked up by name, so a missing column throws IllegalArgumentException. For
      // example, phone_country_code '44' with phone_number NULL still gives Phone('44', null);
      // only a pair that is NULL in both columns gives null.
      return new SSOProfile(
          _cursor.getInt(getColumnIndexOrThrow(_cursor, "id")),
          _cursor.getString(getColumnIndexOrThrow(_cursor, "createdBy")),
          _cursor.getString(getColumnIndexOrThrow(_cursor, "createdDate")),
          _cursor.getString(getColumnIndexOrThrow(_cursor, "lastModifiedBy")),
          _cursor.getString(getColumnIndexOrThrow(_cursor, "lastModifiedDate")),
          _cursor.getString(getColumnIndexOrThrow(_cursor, "profileId")),
          _cursor.getString(getColumnIndexOrThrow(_cursor, "email")),
          _cursor.getString(getColumnIndexOrThrow(_cursor, "firstName")),
          _cursor.getString(getColumnIndexOrThrow(_cursor, "lastName")),
          _cursor.getString(getColumnIndexOrThrow(_cursor, "preferredName")),
          _cursor.getString(getColumnIndexOrThrow(_cursor, "profilePic")),
          _cursor.getString(getColumnIndexOrThrow(_cursor, "gender")),
          _cursor.getString(getColumnIndexOrThrow(_cursor, "dob")),
          _cursor.getString(getColumnIndexOrThrow(_cursor, "countryOfResidence")),
          _phoneCode == null && _phoneNumber == null ? null : new Phone(_phoneCode, _phoneNumber),
          _whatsappCode == null && _whatsappNumber == null ? null : new Whatsapp(_whatsappCode, _whatsappNumber));
    } finally {
      // Both calls run even when reading a column throws, so neither the cursor nor the pooled
      // query is left open.
      _cursor.close();
      _statement.release();
    }
  }
}

package app.data.local.db.dao;

import static androidx.room.util.CursorUtil.getColumnIndexOrThrow;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import com.zallator.isha.database.entity.Phone;
import com.zallator.isha.database.entity.SSOProfile;
import com.zallator.isha.database.entity.Whatsapp;

public final class DaoP0_Impl implements DaoP0 {
  private final RoomDatabase __db;

  public DaoP0_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public SSOProfile getCountryOfResidence() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM SSOProfile LIMIT 1", 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      if (!_cursor.moveToFirst()) {
        return null;
      }
      // An embedded object whose columns are all null is read back as null.
      final String _phoneCode = _cursor.getString(getColumnIndexOrThrow(_cursor, "phone_country_code"));
      final String _phoneNumber = _cursor.getString(getColumnIndexOrThrow(_cursor, "phone_number"));
      final String _whatsappCode = _cursor.getString(getColumnIndexOrThrow(_cursor, "whatapp_country_code"));
      final String _whatsappNumber = _cursor.getString(getColumnIndexOrThrow(_cursor, "whatapp_number"));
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
      _cursor.close();
      _statement.release();
    }
  }
}

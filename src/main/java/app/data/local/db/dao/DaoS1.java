package app.data.local.db.dao;

import androidx.room.Dao;
import androidx.room.Query;
import com.zallator.isha.database.entity.LanguageSettings;

/** The app language, kept in AppConfig. Both reads give null while AppConfig has no row. */
@Dao
public interface DaoS1 {
  @Query("SELECT language_code AS languageCode FROM AppConfig LIMIT 1")
  LanguageSettings getLanguageSettings();

  /** The language of the AppConfig row added last (highest id). */
  @Query("SELECT language_code AS languageCode FROM AppConfig ORDER BY id DESC LIMIT 1")
  LanguageSettings getLastAddedRecord();
}

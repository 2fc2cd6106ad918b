package app.data.local.db.dao;

import androidx.room.Dao;
import androidx.room.Query;
import com.zallator.isha.database.entity.AudioEntity;

/**
 * The podcast queue of the audio player. AudioEntity has no "played" column: the row stored last
 * (highest rowid; a REPLACE stores a row anew) is the podcast played last, as the player reads it.
 * The queue runs as the feed lists it, newest first by createdOn: the next audio is the next older
 * one, the previous audio the next newer one. filePath is the audioUrl that the player plays.
 */
@Dao
public interface DaoA2 {
  @Query("SELECT contentId FROM AudioEntity ORDER BY rowid DESC LIMIT 1")
  String getLastPlayedContentId();

  @Query("SELECT audioUrl FROM AudioEntity ORDER BY rowid DESC LIMIT 1")
  String getLastPlayedFilePath();

  /** Null at the end of the queue or for a path not in it. */
  @Query("SELECT * FROM AudioEntity WHERE createdOn < (SELECT createdOn FROM AudioEntity WHERE audioUrl = ?) ORDER BY createdOn DESC LIMIT 1")
  AudioEntity getNextAudio(String filePath);

  /** Null at the start of the queue or for a path not in it. */
  @Query("SELECT * FROM AudioEntity WHERE createdOn > (SELECT createdOn FROM AudioEntity WHERE audioUrl = ?) ORDER BY createdOn ASC LIMIT 1")
  AudioEntity getPreviousAudio(String filePath);
}

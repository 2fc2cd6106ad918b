/*
 * Declares the audio player's queue queries: lookups by content id, moves to the neighbouring
 * podcast by createdOn, reads of the last-played row by rowid, and two inserts that differ in how
 * they treat a podcast already stored. Only getLatestPodcasts returns LiveData. Every other method
 * runs at once on the calling thread and returns its result directly.
 */
package app.data.local.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import com.zallator.isha.database.entity.AudioEntity;
import java.util.List;

/**
 * The podcast queue of the audio player. AudioEntity has no "played" column: the row stored last
 * (highest rowid; a REPLACE stores a row anew) is the podcast played last, as the player reads it.
 * The queue runs as the feed lists it, newest first by createdOn: the next audio is the next older
 * one, the previous audio the next newer one. filePath is the audioUrl that the player plays.
 */
@Dao
public interface AudioDao {
  /**
   * Returns null while the table is empty. The result depends only on storage order, never on
   * createdOn.
   */
  @Query("SELECT contentId FROM AudioEntity ORDER BY rowid DESC LIMIT 1")
  String getLastPlayedContentId();

  /**
   * Reads the same row as getLastPlayedContentId, so the two agree unless a write lands between
   * the two calls.
   */
  @Query("SELECT audioUrl FROM AudioEntity ORDER BY rowid DESC LIMIT 1")
  String getLastPlayedFilePath();

  /** Null at the end of the queue or for a path not in it. */
  @Query("SELECT * FROM AudioEntity WHERE createdOn < (SELECT createdOn FROM AudioEntity WHERE audioUrl = :filePath) ORDER BY createdOn DESC LIMIT 1")
  AudioEntity getNextAudio(String filePath);

  /** Null at the start of the queue or for a path not in it. */
  @Query("SELECT * FROM AudioEntity WHERE createdOn > (SELECT createdOn FROM AudioEntity WHERE audioUrl = :filePath) ORDER BY createdOn ASC LIMIT 1")
  AudioEntity getPreviousAudio(String filePath);

  /** Null for an id not stored. */
  @Query("SELECT * FROM AudioEntity WHERE contentId = :contentId")
  AudioEntity getAudio(String contentId);

  /** The other podcasts, newest first. */
  @Query("SELECT * FROM AudioEntity WHERE contentId != :contentId ORDER BY createdOn DESC LIMIT :limit")
  List<AudioEntity> getRelatedPodcasts(String contentId, int limit);

  /** Stores the podcast anew, so it becomes the row stored last. */
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  void insert(AudioEntity audio);

  /** The podcasts of the feed, newest first by createdOn. */
  @Query("SELECT * FROM AudioEntity ORDER BY createdOn DESC LIMIT :limit")
  LiveData<List<AudioEntity>> getLatestPodcasts(int limit);

  /** Stores the podcasts of the feed; a podcast already stored keeps its row (and rowid). */
  @Insert(onConflict = OnConflictStrategy.IGNORE)
  void insertFeed(List<AudioEntity> podcasts);
}

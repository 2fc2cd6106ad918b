/*
 * Declares Room access to playlists and their items. Items are tied to a playlist only through
 * their playlistId column, which getPlaylistItems filters on. Both reads are LiveData that re-emit
 * when their own table changes, and both inserts replace rows that clash on a key.
 */
package app.data.local.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import com.zallator.isha.database.entity.PlaylistItem;
import com.zallator.isha.database.entity.YTPlaylist;
import java.util.List;

/**
 * The YouTube playlists of the chants screen (table YTPlaylist) and the items of each playlist
 * (table PlaylistItem), as the playlists call and the playlist-items call give them.
 */
@Dao
public interface PlaylistDao {
  @Query("SELECT * FROM YTPlaylist")
  LiveData<List<YTPlaylist>> getPlaylists();

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  void insertPlaylists(List<YTPlaylist> playlists);

  @Query("SELECT * FROM PlaylistItem WHERE playlistId = :playlistId")
  LiveData<List<PlaylistItem>> getPlaylistItems(String playlistId);

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  void insertPlaylistItems(List<PlaylistItem> items);
}

package audio;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import com.zallator.isha.database.DatabaseProvider;
import com.zallator.isha.database.entity.AudioEntity;
import com.zallator.isha.service.BackgroundMusicService;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import start.Screens;

/** What the audio tests share besides start.Screens: the bound music service and podcasts. */
public final class Podcasts {
  private Podcasts() {}

  /** The music service as the screens get it, by binding. */
  public static BackgroundMusicService music() {
    BackgroundMusicService[] bound = new BackgroundMusicService[1];
    Screens.app().bindService(new Intent(Screens.app(), BackgroundMusicService.class), new ServiceConnection() {
      @Override public void onServiceConnected(ComponentName name, IBinder service) {
        bound[0] = ((BackgroundMusicService.ServiceBinder) service).getService();
      }
      @Override public void onServiceDisconnected(ComponentName name) {}
    }, Context.BIND_AUTO_CREATE);
    Screens.waitFor(() -> bound[0] != null);
    return bound[0];
  }

  /** Whether the screen still gets the service's playback callbacks. */
  public static boolean hears(BackgroundMusicService music, Object screen) {
    return music.getListenerRef$app() != null && music.getListenerRef$app().get() == screen;
  }

  /** A podcast of the feed, its audio known to the player (two minutes long). */
  static AudioEntity podcast(String id, String title, String createdOn) {
    String url = "http://127.0.0.1:9/media/podcast-" + id + ".mp3";
    playable(url);
    return new AudioEntity(id, title, "", "", "en", "podcast", createdOn, "", id, "", "", "", "", "", url);
  }

  static void playable(String source) {
    ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(source), new ShadowMediaPlayer.MediaInfo(120000, 0));
  }

  static void storeFeed(AudioEntity... podcasts) {
    DatabaseProvider.INSTANCE.getDatabase(Screens.app()).audioDao().insertFeed(java.util.Arrays.asList(podcasts));
  }
}

package audio;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Looper;
import com.zallator.isha.database.DatabaseProvider;
import com.zallator.isha.database.entity.AudioEntity;
import com.zallator.isha.service.BackgroundMusicService;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import start.StartApp;
import stubserver.ReplacementServer;

/** What the tests of this package share: start-up, waiting, the bound music service, podcasts. */
final class Audio {
  private static ReplacementServer server;

  static void start() throws Exception {
    server = StartApp.serveContent();
    StartApp.prepareAndroid();
  }

  static void stop() throws Exception {
    server.stop();
    Field instance = DatabaseProvider.class.getDeclaredField("instance");
    instance.setAccessible(true);
    instance.set(null, null);
  }

  static Application app() {
    return RuntimeEnvironment.getApplication();
  }

  /** Runs the main looper until the condition holds (5 s at most); returns the condition. */
  static boolean waitFor(BooleanSupplier condition) {
    long end = System.currentTimeMillis() + 5000;
    while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
      try {
        Thread.sleep(20);
      } catch (InterruptedException e) {
        throw new RuntimeException(e);
      }
    }
    return condition.getAsBoolean();
  }

  /** Lets background work run for half a second. */
  static void settle() {
    long end = System.currentTimeMillis() + 500;
    waitFor(() -> System.currentTimeMillis() >= end);
  }

  /** The music service as the screens get it, by binding. */
  static BackgroundMusicService music() {
    BackgroundMusicService[] bound = new BackgroundMusicService[1];
    app().bindService(new Intent(app(), BackgroundMusicService.class), new ServiceConnection() {
      @Override public void onServiceConnected(ComponentName name, IBinder service) {
        bound[0] = ((BackgroundMusicService.ServiceBinder) service).getService();
      }
      @Override public void onServiceDisconnected(ComponentName name) {}
    }, Context.BIND_AUTO_CREATE);
    waitFor(() -> bound[0] != null);
    return bound[0];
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
    DatabaseProvider.INSTANCE.getDatabase(app()).audioDao().insertFeed(java.util.Arrays.asList(podcasts));
  }

  private Audio() {}
}

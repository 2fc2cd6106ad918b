package account;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.zallator.isha.database.DatabaseProvider;
import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import start.StartApp;
import stubserver.ReplacementServer;

/** The area's test plumbing: the replacement server on a folder, a fresh database, and waiting. */
final class Wait {
  private Wait() {}

  /** Serves [folder] (stubs/content when null), with Android prepared. */
  static ReplacementServer serve(File folder) throws Exception {
    System.setProperty("start.content", folder == null ? "" : folder.getPath());
    try {
      ReplacementServer server = StartApp.serveContent();
      StartApp.prepareAndroid();
      return server;
    } finally {
      System.clearProperty("start.content");
    }
  }

  /** Stops [server]; the next test gets a fresh database and view models. */
  static void stop(ReplacementServer server) throws Exception {
    server.stop();
    resetDatabase();
  }

  private static void resetDatabase() throws Exception {
    java.lang.reflect.Field field = DatabaseProvider.class.getDeclaredField("instance");
    field.setAccessible(true);
    field.set(null, null);
    // View models are made by a factory that keeps the first test's Application: a fresh one.
    field = androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
    field.setAccessible(true);
    field.set(null, null);
  }

  /** Lets the main looper and background work run for about a second. */
  static void settle() {
    long end = System.currentTimeMillis() + 1000;
    until(() -> System.currentTimeMillis() > end);
  }

  /** Runs the main looper until [done] holds, 5 s at most. */
  static void until(BooleanSupplier done) {
    long end = System.currentTimeMillis() + 5000;
    while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
      try {
        Thread.sleep(20);
      } catch (InterruptedException e) {
        throw new AssertionError(e);
      }
    }
    shadowOf(Looper.getMainLooper()).idle();
  }
}

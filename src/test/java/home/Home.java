package home;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.zallator.isha.database.DatabaseProvider;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import start.StartApp;
import stubserver.ReplacementServer;

/** What the home tests share: start-up, waiting, and finding what a user sees and taps. */
final class Home {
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

  /** Starts a screen as Android would, with extras given as key, value, ... */
  static <T extends Activity> T open(Class<T> type, String... extras) {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
    for (int i = 0; i < extras.length; i += 2) intent.putExtra(extras[i], extras[i + 1]);
    return open(type, intent);
  }

  static <T extends Activity> T open(Class<T> type, Intent intent) {
    T activity = Robolectric.buildActivity(type, intent).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    return activity;
  }

  /** The shown view with this text (the clickable row around it, if any), or null. */
  static View text(Activity activity, String text) {
    return find(activity.getWindow().getDecorView(), text);
  }

  static boolean shows(Activity activity, String text) {
    return waitFor(() -> text(activity, text) != null);
  }

  /** Taps the shown text and returns the screen it started (waiting for it), or null. */
  static Intent tap(Activity activity, String text) {
    if (!shows(activity, text)) throw new AssertionError("Not shown: " + text);
    text(activity, text).performClick();
    Intent[] next = new Intent[1];
    waitFor(() -> next[0] != null || (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
    return next[0];
  }

  static View id(Activity activity, String name) {
    return activity.findViewById(activity.getResources().getIdentifier(name, "id", activity.getPackageName()));
  }

  private static View find(View view, String text) {
    if (!view.isShown()) return null;
    if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
      View target = view;
      while (!target.isClickable() && target.getParent() instanceof View) target = (View) target.getParent();
      return target.isClickable() ? target : view;
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        View found = find(group.getChildAt(i), text);
        if (found != null) return found;
      }
    }
    return null;
  }
}

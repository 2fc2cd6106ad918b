package programs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import app.common.core.api.ApiEndpoints;
import com.zallator.isha.database.AppDatabase;
import com.zallator.isha.database.DatabaseProvider;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import start.StartApp;
import stubserver.ReplacementServer;

/** What the area's tests share: the replacement server, Android's start-up, screens and their texts. */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTest {
  protected ReplacementServer server;

  @Before
  public void startServer() throws Exception {
    server = StartApp.serveContent();
    StartApp.prepareAndroid();
  }

  @After
  public void stopServer() throws Exception {
    server.stop();
    Field field = DatabaseProvider.class.getDeclaredField("instance");
    field.setAccessible(true);
    AppDatabase db = (AppDatabase) field.get(null);
    if (db != null) db.close();
    field.set(null, null);
    RuntimeEnvironment.getApplication().deleteDatabase("sadhguru.db");
  }

  /** The server answers nothing: an empty folder. */
  protected void serveNothing() throws Exception {
    server.stop();
    File empty = Files.createTempDirectory("t-programs-empty").toFile();
    server = ReplacementServer.start(empty, 0);
    ApiEndpoints.INSTANCE.setBaseUrl(server.baseUrl());
  }

  /** Starts the screen as Android would, with extras given as key, value, ... */
  protected static <A extends Activity> A open(Class<A> type, String... extras) {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
    for (int i = 0; i < extras.length; i += 2) intent.putExtra(extras[i], extras[i + 1]);
    A activity = Robolectric.buildActivity(type, intent).setup().get();
    idle();
    return activity;
  }

  protected static void idle() {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
  }

  /** Runs the main looper until the condition holds (5 s at most); returns it. */
  protected static boolean await(BooleanSupplier condition) {
    long end = System.currentTimeMillis() + 5000;
    while (true) {
      idle();
      if (condition.getAsBoolean()) return true;
      if (System.currentTimeMillis() > end) return false;
      try {
        Thread.sleep(20);
      } catch (InterruptedException e) {
        throw new RuntimeException(e);
      }
    }
  }

  /** The texts the screen shows, one per line. */
  protected static String texts(Activity activity) {
    StringBuilder out = new StringBuilder();
    collect(activity.getWindow().getDecorView(), out);
    return out.toString();
  }

  private static void collect(View view, StringBuilder out) {
    if (!view.isShown()) return;
    if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.append(((TextView) view).getText()).append('\n');
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
    }
  }

  /** Taps the shown view with this text (its clickable row, if any), as a user would. */
  protected static void tap(Activity activity, String text) {
    View view = find(activity.getWindow().getDecorView(), text);
    if (view == null) throw new AssertionError("not shown: " + text + " in\n" + texts(activity));
    while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
    view.performClick();
    idle();
  }

  protected static void tap(Activity activity, int id) {
    activity.findViewById(id).performClick();
    idle();
  }

  private static View find(View view, String text) {
    if (!view.isShown()) return null;
    if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        View found = find(((ViewGroup) view).getChildAt(i), text);
        if (found != null) return found;
      }
    }
    return null;
  }

  protected static Intent next(Activity activity) {
    Intent intent = shadowOf(activity).getNextStartedActivity();
    return intent != null ? intent : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
  }

  protected static Object field(Object target, String name) throws Exception {
    Field field = target.getClass().getDeclaredField(name);
    field.setAccessible(true);
    return field.get(target);
  }

  protected static void setField(Object target, String name, Object value) throws Exception {
    Field field = target.getClass().getDeclaredField(name);
    field.setAccessible(true);
    field.set(target, value);
  }
}

/*
 * Gives screen tests one set of helpers around a Robolectric app that runs against the replacement
 * server. start serves content through StartApp and prepares Android. stop shuts the server down
 * and uses reflection to reset the database and view-model factory singletons, so the next test
 * begins fresh. The static server field is shared by start, serveNothing and stop, so start must
 * come first. Helpers that act on a screen run the main looper afterwards, reads walk the decor
 * view's shown views, and waits poll the looper against a real-time deadline.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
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
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import stubserver.ReplacementServer;

/**
 * What the screen tests share: the replacement server with Android prepared, a fresh database after
 * each test, waiting on the main looper, and screens opened, read and tapped as a user would.
 */
public final class Screens {
  /**
   * Set by start and replaced by serveNothing. serveNothing and stop dereference it, so calling
   * either before any start throws NullPointerException.
   */
  private static ReplacementServer server;

  private Screens() {}

  /** Serves -Dstart.content (stubs/content by default), with Android prepared. */
  public static ReplacementServer start() throws Exception {
    // serveContent puts the server's address in the app.server property before Android is
    // prepared.
    server = StartApp.serveContent();
    StartApp.prepareAndroid();
    return server;
  }

  /** Serves [folder] (stubs/content when null), with Android prepared. */
  public static ReplacementServer start(File folder) throws Exception {
    // An empty value makes serveContent fall back to stubs/content, which is how a null folder
    // selects the default.
    System.setProperty("start.content", folder == null ? "" : folder.getPath());
    try {
      return start();
    } finally {
      // Cleared in finally so a later start without a folder does not inherit this one, even when
      // start throws.
      System.clearProperty("start.content");
    }
  }

  /** The server started last. */
  public static ReplacementServer server() {
    return server;
  }

  /** The server answers nothing from now on (an empty folder); Android stays as prepared. */
  public static void serveNothing() throws Exception {
    // The old server stops first. The new one serves an empty temporary folder and may listen at
    // another address, so ApiEndpoints is pointed at its baseUrl. The Android set-up from start is
    // not rerun.
    server.stop();
    server = ReplacementServer.start(Files.createTempDirectory("t-empty").toFile(), 0);
    ApiEndpoints.INSTANCE.setBaseUrl(server.baseUrl());
  }

  /** Stops the server; the next test gets a fresh database (its file too) and view models. */
  public static void stop() throws Exception {
    server.stop();
    // DatabaseProvider keeps its database in a private static field named instance. It is closed
    // when one was made, then nulled so the provider holds nothing for the next test.
    Field field = DatabaseProvider.class.getDeclaredField("instance");
    field.setAccessible(true);
    AppDatabase db = (AppDatabase) field.get(null);
    if (db != null) db.close();
    field.set(null, null);
    // The file is deleted after the close, so no rows written in this test reach the next one.
    app().deleteDatabase("sadhguru.db");
    // View models are made by a factory that keeps the first test's Application.
    field = androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
    // Nulling sInstance lets the factory be made again with the next test's Application.
    field.setAccessible(true);
    field.set(null, null);
  }

  public static Application app() {
    return RuntimeEnvironment.getApplication();
  }

  /** Runs the main looper for 100 ms. */
  public static void idle() {
    // idleFor moves the looper's own clock on by 100 ms and runs every task due in that span,
    // delayed posts included, without waiting in real time.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
  }

  /** Runs the main looper until the condition holds (5 s at most); returns the condition. */
  public static boolean waitFor(BooleanSupplier condition) {
    return waitFor(condition, 5000);
  }

  /** Runs the main looper until the condition holds ([millis] at most); returns the condition. */
  public static boolean waitFor(BooleanSupplier condition, long millis) {
    // The deadline is in real time, not looper time. Each round moves the looper on 100 ms, tests
    // the condition, then sleeps 20 ms so background threads can post results. False comes only
    // from a failed test made after the deadline, so with millis 0 the looper still runs once and
    // the condition is tested once.
    long end = System.currentTimeMillis() + millis;
    while (true) {
      idle();
      if (condition.getAsBoolean()) return true;
      if (System.currentTimeMillis() > end) return false;
      try {
        Thread.sleep(20);
      } catch (InterruptedException e) {
        // An interrupt ends the wait with an unchecked exception, so callers need no throws
        // clause.
        throw new RuntimeException(e);
      }
    }
  }

  /** Lets the main looper and background work run for [millis]. */
  public static void settle(long millis) {
    long end = System.currentTimeMillis() + millis;
    // The condition turns true only once the real-time deadline passes. waitFor gives up after 5
    // s, so settle(8000) returns after about 5 s, not 8.
    waitFor(() -> System.currentTimeMillis() >= end);
  }

  /** Starts a screen as Android would, with extras given as key, value, ... */
  public static <T extends Activity> T open(Class<T> type, String... extras) {
    Intent intent = new Intent(app(), type);
    // Extras go in as string pairs: open(type, "a", "1", "b", "2") puts a=1 and b=2. An odd count
    // throws ArrayIndexOutOfBoundsException on the last key.
    for (int i = 0; i < extras.length; i += 2) intent.putExtra(extras[i], extras[i + 1]);
    return open(type, intent);
  }

  public static <T extends Activity> T open(Class<T> type, Intent intent) {
    // setup takes the activity through create, start, post-create, resume and visible. The looper
    // then runs, so work posted along the way has run before the caller reads the screen.
    T activity = Robolectric.buildActivity(type, intent).setup().get();
    idle();
    return activity;
  }

  /** The texts the screen shows, one per line. */
  public static String texts(Activity activity) {
    StringBuilder out = new StringBuilder();
    collect(activity.getWindow().getDecorView(), out);
    return out.toString();
  }

  private static void collect(View view, StringBuilder out) {
    // isShown is false when this view or any ancestor is not visible, so hidden subtrees are
    // skipped whole. Empty texts add no line.
    if (!view.isShown()) return;
    if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.append(((TextView) view).getText()).append('\n');
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
    }
  }

  /** The shown view with this text (the clickable row around it, if any), or null. */
  public static View text(Activity activity, String text) {
    return text(activity.getWindow().getDecorView(), text);
  }

  public static View text(View view, String text) {
    // The first match in depth-first child order wins, compared as the whole text. From it,
    // parents are climbed to the nearest clickable view, so a label inside a row yields the row.
    // If nothing up to the root is clickable, the TextView itself is returned.
    if (!view.isShown()) return null;
    if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
      View target = view;
      while (!target.isClickable() && target.getParent() instanceof View) target = (View) target.getParent();
      return target.isClickable() ? target : view;
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        View found = text(group.getChildAt(i), text);
        if (found != null) return found;
      }
    }
    return null;
  }

  /** Waits until the screen shows the text. */
  public static boolean shows(Activity activity, String text) {
    // Checks once before waiting, so a text already shown costs no looper time. Otherwise it waits
    // up to 5 s.
    return text(activity, text) != null || waitFor(() -> text(activity, text) != null);
  }

  /** Taps the shown text (waiting for it), as a user would. */
  public static void tap(Activity activity, String text) {
    // The screen's texts go into the failure message, so a missing label shows what was there
    // instead.
    if (!shows(activity, text)) throw new AssertionError("not shown: " + text + " in\n" + texts(activity));
    // Looked up again because shows returns only a boolean.
    text(activity, text).performClick();
    idle();
  }

  public static void tap(Activity activity, int id) {
    // No wait here. An id not on the screen makes findViewById return null and this throws
    // NullPointerException.
    activity.findViewById(id).performClick();
    idle();
  }

  /** Taps the shown text and returns the screen it started (waiting for it), or null. */
  public static Intent tapNext(Activity activity, String text) {
    tap(activity, text);
    Intent[] next = new Intent[1];
    // next() removes what it returns from Robolectric's lists, so the intent is kept in a
    // one-element array the first time it is found, rather than read again. The result is null
    // when nothing started within 5 s.
    waitFor(() -> next[0] != null || (next[0] = next(activity)) != null);
    return next[0];
  }

  public static View id(Activity activity, String name) {
    // The name is looked up among the app package's id resources, so it is given without an R.id
    // prefix.
    return activity.findViewById(activity.getResources().getIdentifier(name, "id", activity.getPackageName()));
  }

  /** The screen the activity (or else the application) started last, taken off the list. */
  public static Intent next(Activity activity) {
    // Both lists are consumed: each call removes the intent it returns. The activity's list is
    // tried first, because starts made through the application context are recorded on the
    // application's list instead.
    Intent intent = shadowOf(activity).getNextStartedActivity();
    return intent != null ? intent : shadowOf(app()).getNextStartedActivity();
  }
}

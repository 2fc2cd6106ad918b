package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import java.io.File;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import stubserver.ReplacementServer;

/**
 * The start command (README): runs the app in Robolectric as Android would, from the manifest's
 * launcher or a named activity, follows the screens it opens and prints each one, then does what
 * -Dstart.actions asks, in order. The replacement server serves -Dstart.content (stubs/content).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
  private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();

  @Test
  public void run() throws Exception {
    ReplacementServer server = serveContent();
    try {
      prepareAndroid();
      open(launchIntent());
      for (String action : split(System.getProperty("start.actions", ""), ';')) {
        System.out.println("> " + action);
        act(action.trim());
        if (!settle()) print();
      }
    } finally {
      server.stop();
    }
  }

  /**
   * Starts the replacement server on -Dstart.content (stubs/content by default) and points the
   * app's server setting (app.server) at it.
   */
  public static ReplacementServer serveContent() throws java.io.IOException {
    String folder = System.getProperty("start.content", "");
    ReplacementServer server = ReplacementServer.start(
        new File(folder.isEmpty() ? "stubs/content" : folder), Integer.getInteger("start.port", 0));
    System.setProperty("app.server", server.baseUrl());
    return server;
  }

  /**
   * What Android does before a screen starts and Robolectric leaves out: Firebase's start-up, and
   * the binding of the app's services (each created once and bound by its intent, as Android hands
   * the caller the service's binder).
   */
  @SuppressWarnings("unchecked")
  public static void prepareAndroid() throws Exception {
    android.app.Application app = RuntimeEnvironment.getApplication();
    // An uncaught exception ends the app on Android; here it ends the run, with its cause (Crashlytics
    // hands it on to the handler it finds at its start).
    Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
      throw e instanceof RuntimeException ? (RuntimeException) e : new RuntimeException(e);
    });
    // Android starts Firebase through the manifest's FirebaseInitProvider, which Robolectric leaves
    // uninitialised.
    if (com.google.firebase.FirebaseApp.getApps(app).isEmpty()) com.google.firebase.FirebaseApp.initializeApp(app);
    android.content.pm.PackageInfo info = app.getPackageManager()
        .getPackageInfo(app.getPackageName(), android.content.pm.PackageManager.GET_SERVICES);
    for (android.content.pm.ServiceInfo service : info.services) {
      if (!service.name.startsWith("com.zallator.isha.")) continue;
      Class<? extends android.app.Service> type = (Class<? extends android.app.Service>) Class.forName(service.name);
      Intent intent = new Intent(app, type);
      android.os.IBinder binder = Robolectric.buildService(type, intent).create().get().onBind(intent);
      if (binder != null) {
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, intent.getComponent(), binder);
      }
    }
  }

  /** -Dstart.activity (a class name) with -Dstart.extras (key=value,...), or the launcher. */
  private Intent launchIntent() {
    String name = System.getProperty("start.activity", "");
    Intent intent = new Intent(Intent.ACTION_MAIN);
    if (name.isEmpty()) {
      intent.addCategory(Intent.CATEGORY_LAUNCHER);
      intent.setComponent(launcher());
    } else {
      intent.setComponent(new ComponentName(RuntimeEnvironment.getApplication(), name));
    }
    for (String pair : split(System.getProperty("start.extras", ""), ',')) {
      int eq = pair.indexOf('=');
      intent.putExtra(pair.substring(0, eq).trim(), pair.substring(eq + 1).trim());
    }
    return intent;
  }

  private static ComponentName launcher() {
    Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        .setPackage(RuntimeEnvironment.getApplication().getPackageName());
    List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
    return new ComponentName(RuntimeEnvironment.getApplication(), found.get(0).activityInfo.name);
  }

  @SuppressWarnings("unchecked")
  private void open(Intent intent) throws Exception {
    Class<? extends Activity> type =
        (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
    ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
    stack.push(controller);
    controller.setup();
    shadowOf(Looper.getMainLooper()).idle();
    print();
    settle();
  }

  /**
   * Runs the main looper, lets background work end, and opens a screen that was started; true when
   * the screen changed (and was printed).
   */
  private boolean settle() throws Exception {
    for (int round = 0; round < 40; round++) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
      Intent next = nextStarted();
      if (next != null && next.getComponent() != null) {
        open(next);
        return true;
      }
      if (!stack.isEmpty() && stack.peek().get().isFinishing()) {
        stack.pop().pause().stop().destroy();
        if (stack.isEmpty()) {
          System.out.println("(the app has closed)");
          return true;
        }
        stack.peek().resume();
        continue;
      }
      Thread.sleep(50);
    }
    return false;
  }

  private Intent nextStarted() {
    for (ActivityController<? extends Activity> c : stack) {
      Intent next = shadowOf(c.get()).getNextStartedActivity();
      if (next != null) return next;
    }
    return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
  }

  /** tap:<id name or shown text>, type:<id name>=<text>, back, launch (the app's icon again). */
  private void act(String action) throws Exception {
    if (action.equals("launch")) {
      open(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setComponent(launcher()));
      return;
    }
    Activity activity = stack.peek().get();
    if (action.equals("back")) {
      activity.onBackPressed();
    } else if (action.startsWith("tap:")) {
      View view = find(action.substring(4));
      if (view == null) throw new IllegalArgumentException("Nothing to tap: " + action);
      view.performClick();
    } else if (action.startsWith("type:")) {
      String[] parts = action.substring(5).split("=", 2);
      ((EditText) find(parts[0])).setText(parts[1]);
    } else {
      throw new IllegalArgumentException("Unknown action: " + action);
    }
  }

  private View find(String key) {
    for (View root : roots()) {
      int id = root.getResources().getIdentifier(key, "id", root.getContext().getPackageName());
      View byId = id == 0 ? null : root.findViewById(id);
      if (byId != null && byId.isShown()) return byId;
      View byText = Screens.text(root, key);
      if (byText != null) return byText;
    }
    return null;
  }

  /** The current screen's showing dialog first, then the screen. */
  private List<View> roots() {
    List<View> roots = new ArrayList<>();
    if (stack.isEmpty()) return roots;
    Activity activity = stack.peek().get();
    Dialog dialog = ShadowDialog.getLatestDialog();
    if (dialog != null && dialog.isShowing() && owner(dialog.getContext()) == activity) {
      roots.add(dialog.getWindow().getDecorView());
    }
    roots.add(activity.getWindow().getDecorView());
    return roots;
  }

  private static android.content.Context owner(android.content.Context context) {
    while (!(context instanceof Activity) && context instanceof android.content.ContextWrapper) {
      context = ((android.content.ContextWrapper) context).getBaseContext();
    }
    return context;
  }

  private void print() {
    if (stack.isEmpty()) return;
    Activity activity = stack.peek().get();
    System.out.println("== " + activity.getClass().getName());
    for (View root : roots()) texts(root, "  ");
  }

  private void texts(View view, String indent) {
    if (!view.isShown()) return;
    if (view instanceof TextView) {
      CharSequence text = ((TextView) view).getText();
      if (text.length() == 0 && view instanceof EditText) text = "[" + ((EditText) view).getHint() + "]";
      if (text != null && text.length() > 0) {
        String id = view.getId() == View.NO_ID ? "" : " #" + view.getResources().getResourceEntryName(view.getId());
        System.out.println(indent + text.toString().replace('\n', ' ') + id);
      }
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) texts(group.getChildAt(i), indent);
    }
  }

  private static List<String> split(String value, char separator) {
    List<String> parts = new ArrayList<>();
    for (String part : value.split(java.util.regex.Pattern.quote(String.valueOf(separator)))) {
      if (!part.trim().isEmpty()) parts.add(part);
    }
    return parts;
  }
}

/*
 * Drives the whole app as a command from a JUnit test. It serves stub content and supplies what
 * Android would do but Robolectric leaves out: Firebase start-up, service binding and starting,
 * Play services' token replies, WebView page callbacks, ending drawer animations and firing
 * alarms. It then opens the first screen and runs each action in start.actions. Screens live on a
 * stack of activity controllers mirroring the task's back stack: open pushes and prints, and
 * settle runs the looper in rounds, opening started screens or popping finished ones with their
 * results. Screens, toasts, notifications and intents that leave the app are printed to standard
 * out.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import androidx.drawerlayout.widget.DrawerLayout;
import java.io.File;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Deque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import stubserver.ReplacementServer;

/**
 * The start command (README): runs the app in Robolectric as Android would, from the manifest's
 * launcher or a named activity, follows the screens it opens and prints each one, then does what
 * -Dstart.actions asks, in order. The replacement server serves -Dstart.content (stubs/content).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
  /**
   * The head is the screen in front. open pushes, settle and closeTop pop, and every action reads
   * only the head.
   */
  private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
  /** The intent that started each screen, with its request code (-1: no result is asked). */
  private final Map<Activity, IntentForResult> startedBy = new HashMap<>();
  /**
   * The notifications printed at the last report. Each report replaces it, so a notification
   * prints once when it appears, and again only if it goes away and comes back.
   */
  private Set<String> posted = new HashSet<>();
  /** The address each WebView has loaded, as its client was told. */
  private final Map<WebView, String> pages = new java.util.WeakHashMap<>();
  /**
   * ShadowToast's total at the last report. Only the latest toast's text is printed, so two toasts
   * within one round show as one line.
   */
  private int toasts;
  /** The app's services, each created once: the instance that is bound is the one started. */
  private static final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
  /**
   * How many of Robolectric's started-service intents have been run.
   */
  private int servicesStarted;
  /**
   * How many recorded broadcasts have been looked at, token requests or not, so each request is
   * answered once.
   */
  private int broadcastsSeen;
  /** How far wait: has moved the clock on, in milliseconds; this machine's time zone. */
  private long waited;
  /**
   * Set by the first wait: and then kept, so each shifted zone is built from the original zone and
   * never from an already shifted one.
   */
  private java.util.TimeZone zone;
  /** How far the clock had moved on when each alarm was set. */
  private final Map<String, Long> alarmsSetAt = new HashMap<>();

  @Test
  public void run() throws Exception {
    ReplacementServer server = serveContent();
    try {
      prepareAndroid();
      // The phone's media player takes any source as a track of three minutes; the device has an
      // id, made for this run (Robolectric leaves it unset); Play services answers the app's token
      // requests.
      ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(180_000, 0));
      android.provider.Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
          android.provider.Settings.Secure.ANDROID_ID, Long.toHexString(new java.util.Random().nextLong()));
      playServices();
      // A request code of -1 marks the first screen as started without asking for a result.
      open(new IntentForResult(launchIntent(), -1));
      // Actions are split on ';' with blank parts dropped, and each is printed before it runs.
      for (String action : split(System.getProperty("start.actions", ""), ';')) {
        System.out.println("> " + action);
        act(action.trim());
        // settle prints a screen it opens. When nothing changed within its rounds, the current
        // screen is printed here, so every action still shows its effect.
        if (!settle()) print();
      }
    } finally {
      // Stops even when an action throws.
      server.stop();
    }
  }

  /**
   * Starts the replacement server on -Dstart.content (stubs/content by default) and points the
   * app's server setting (app.server) at it.
   */
  public static ReplacementServer serveContent() throws java.io.IOException {
    // start.port picks a fixed port, and 0 is passed otherwise.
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
      // A RuntimeException is rethrown as it is, so its type and message reach the run. Checked
      // exceptions and Errors are wrapped.
      throw e instanceof RuntimeException ? (RuntimeException) e : new RuntimeException(e);
    });
    // Android starts Firebase through the manifest's FirebaseInitProvider, which Robolectric leaves
    // uninitialised.
    if (com.google.firebase.FirebaseApp.getApps(app).isEmpty()) com.google.firebase.FirebaseApp.initializeApp(app);
    services.clear(); // a test's Android starts afresh
    // GET_SERVICES fills info.services from the manifest. Only classes under the app's own package
    // prefix are created, and services from libraries are left alone.
    android.content.pm.PackageInfo info = app.getPackageManager()
        .getPackageInfo(app.getPackageName(), android.content.pm.PackageManager.GET_SERVICES);
    for (android.content.pm.ServiceInfo service : info.services) {
      if (service.name.startsWith("com.zallator.isha.")) service(service.name);
    }
  }

  /** The app's service of that class, created (and its binder handed to bindService) once. */
  @SuppressWarnings("unchecked")
  private static ServiceController<? extends Service> service(String name) throws Exception {
    // A cached controller is returned as it is, so each service is created once per test. The
    // instance that is bound is therefore the same one later started or handed push messages.
    ServiceController<? extends Service> controller = services.get(name);
    if (controller != null) return controller;
    android.app.Application app = RuntimeEnvironment.getApplication();
    Class<? extends Service> type = (Class<? extends Service>) Class.forName(name);
    Intent intent = new Intent(app, type);
    // create runs onCreate only. onStartCommand waits until startServices sees the service
    // started.
    controller = Robolectric.buildService(type, intent).create();
    services.put(name, controller);
    android.os.IBinder binder = controller.get().onBind(intent);
    if (binder != null) {
      // Registering the binder for this intent makes bindService with it hand the caller this
      // instance's binder. A null binder registers nothing.
      shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, intent.getComponent(), binder);
    }
    return controller;
  }

  /** Runs onStartCommand for each service that the app has started since, as Android does. */
  private void startServices() throws Exception {
    android.app.Application app = RuntimeEnvironment.getApplication();
    // Robolectric keeps every startService intent in one growing list, and servicesStarted marks
    // how far it has been handled, so each intent runs once.
    List<Intent> started = shadowOf(app).getAllStartedServices();
    while (servicesStarted < started.size()) {
      Intent intent = started.get(servicesStarted++);
      ComponentName name = intent.getComponent();
      // An implicit intent is resolved through the package manager to the service that takes it.
      ResolveInfo found = name == null ? app.getPackageManager().resolveService(intent, 0) : null;
      if (found != null) name = new ComponentName(found.serviceInfo.packageName, found.serviceInfo.name);
      // Intents that nothing resolves, and services of other packages, are skipped.
      if (name == null || !name.getPackageName().equals(app.getPackageName())) continue;
      // The start id is servicesStarted after the increment, so the first intent gets 1, the
      // second 2.
      service(name.getClassName()).withIntent(intent).startCommand(0, servicesStarted);
    }
  }

  /**
   * Play services on the phone, as far as Firebase's instance id asks it: a package that holds
   * the permission to send tokens and takes token requests (answered in answerTokenRequests).
   */
  private static void playServices() {
    android.content.pm.PackageInfo gms = new android.content.pm.PackageInfo();
    gms.packageName = "com.google.android.gms";
    gms.versionCode = 11_000_000; // below the version that is asked by IPC instead of by intent
    gms.requestedPermissions = new String[] {"com.google.android.c2dm.permission.SEND"};
    gms.requestedPermissionsFlags = new int[] {android.content.pm.PackageInfo.REQUESTED_PERMISSION_GRANTED};
    android.content.pm.PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
    shadowOf(pm).installPackage(gms);
    ComponentName receiver = new ComponentName(gms.packageName, gms.packageName + ".iid.TokenRequests");
    shadowOf(pm).addReceiverIfNotPresent(receiver);
    // The filter lets the app's TOKEN_REQUEST broadcast resolve to this package. The broadcast is
    // only recorded, and answerTokenRequests replies to it.
    shadowOf(pm).addIntentFilterForReceiver(receiver, new android.content.IntentFilter("com.google.iid.TOKEN_REQUEST"));
  }

  /** Answers each token request that the app has broadcast, with a token made for this run. */
  private void answerTokenRequests() throws Exception {
    List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
    // Uses the same cursor pattern as startServices over the application's recorded broadcasts.
    while (broadcastsSeen < sent.size()) {
      Intent request = sent.get(broadcastsSeen++);
      if (!"com.google.iid.TOKEN_REQUEST".equals(request.getAction())) continue;
      android.os.Message answer = android.os.Message.obtain();
      // The reply travels as a Message's obj through the Messenger the request carried. The token
      // is the request's kid extra, then run-, then the nanosecond clock in hex, so each request
      // gets a different token. A missing kid makes the token begin with null.
      answer.obj = new Intent("com.google.android.c2dm.intent.REGISTRATION").putExtra(
          "registration_id", request.getStringExtra("kid") + "run-" + Long.toHexString(System.nanoTime()));
      ((android.os.Messenger) request.getParcelableExtra("google.messenger")).send(answer);
    }
  }

  /** -Dstart.activity (a class name) with -Dstart.extras (key=value,...), or the launcher. */
  private Intent launchIntent() {
    String name = System.getProperty("start.activity", "");
    Intent intent = new Intent(Intent.ACTION_MAIN);
    // With no start.activity, the manifest's launcher activity is named explicitly, so open never
    // has to resolve it.
    if (name.isEmpty()) {
      intent.addCategory(Intent.CATEGORY_LAUNCHER);
      intent.setComponent(launcher());
    } else {
      intent.setComponent(new ComponentName(RuntimeEnvironment.getApplication(), name));
    }
    for (String pair : split(System.getProperty("start.extras", ""), ',')) {
      // Each pair is split at its first '=', so a=b=c gives key a and value b=c, put as a string
      // extra. A pair without '=' makes substring(0, -1) throw.
      int eq = pair.indexOf('=');
      intent.putExtra(pair.substring(0, eq).trim(), pair.substring(eq + 1).trim());
    }
    return intent;
  }

  private static ComponentName launcher() {
    Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        .setPackage(RuntimeEnvironment.getApplication().getPackageName());
    List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
    // The first launcher activity the package manager lists is taken. With none, get(0) throws
    // IndexOutOfBoundsException.
    return new ComponentName(RuntimeEnvironment.getApplication(), found.get(0).activityInfo.name);
  }

  /** Opens the screen, [started] being how the one below started it. */
  @SuppressWarnings("unchecked")
  private void open(IntentForResult started) throws Exception {
    // Works on a copy, so setting the component leaves the intent kept in startedBy unchanged.
    Intent intent = new Intent(started.intent);
    if (intent.getComponent() == null) intent.setComponent(inApp(intent));
    Class<? extends Activity> type =
        (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
    ActivityController<? extends Activity> below = stack.peek();
    // Android's order is kept: the screen below pauses before the new one is built, and stops only
    // after the new one is set up to resumed and visible.
    if (below != null) below.pause();
    ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
    stack.push(controller);
    // Recorded before setup, so a screen that finishes during onCreate still finds its starter
    // when settle pops it.
    startedBy.put(controller.get(), started);
    controller.setup();
    if (below != null) below.stop();
    // The first idle lets posted loads run so loadPages sees them, and the second runs whatever
    // the page callbacks posted.
    shadowOf(Looper.getMainLooper()).idle();
    loadPages();
    shadowOf(Looper.getMainLooper()).idle();
    print();
    // The result is ignored. If this screen starts another or finishes at once, settle opens or
    // pops it, nesting through open.
    settle();
  }

  /**
   * Runs the main looper, lets background work end, and opens a screen that was started; true when
   * the screen changed (and was printed). A screen that finishes hands its result to the one that
   * asked for it; an intent that no screen of the app takes leaves the app.
   */
  private boolean settle() throws Exception {
    // At most 40 rounds. Each moves the looper's clock 100 ms, so 4 s of looper time, plus a 50 ms
    // real sleep, at least 2 s in all when nothing happens.
    for (int round = 0; round < 40; round++) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
      // Each round first does what Android would do between frames: ending drawer animations, page
      // callbacks, service starts and token replies. It then prints new toasts and notifications.
      finishDrawers();
      loadPages();
      startServices();
      answerTokenRequests();
      report();
      IntentForResult next = nextStarted();
      if (next != null) {
        // An intent no app screen takes is printed and dropped, and the round goes on to look for
        // more.
        if (inApp(next.intent) == null) {
          System.out.println("-> leaves the app: " + describe(next.intent));
          continue;
        }
        open(next);
        // open prints and settles the new screen itself, so this returns at once.
        return true;
      }
      // Only the top screen's finishing is handled. A finished screen lower down waits until it
      // reaches the top.
      if (!stack.isEmpty() && stack.peek().get().isFinishing()) {
        ActivityController<? extends Activity> done = stack.pop();
        IntentForResult by = startedBy.remove(done.get());
        done.pause();
        // When the last screen finishes, the stack is empty, and later actions that need a screen
        // find none.
        if (stack.isEmpty()) {
          done.stop().destroy();
          System.out.println("(the app has closed)");
          return true;
        }
        // Android's order is kept: the finished screen pauses, the one below restarts and gets the
        // result before it resumes, and only then is the finished one stopped and destroyed. A
        // request code of -1 means no result was asked, so none is delivered.
        stack.peek().restart();
        if (by.requestCode >= 0) {
          shadowOf(stack.peek().get()).receiveResult(
              by.intent, shadowOf(done.get()).getResultCode(), shadowOf(done.get()).getResultIntent());
        }
        stack.peek().resume();
        done.stop().destroy();
        // Loops again, because the screen now on top may itself be finishing.
        continue;
      }
      // A real-time pause so background threads can finish their work before the next round.
      Thread.sleep(50);
    }
    return false;
  }

  /** The screen started last, with its request code, taken off Robolectric's lists. */
  private IntentForResult nextStarted() {
    // With no screen open, only starts made from the application can exist, and they get -1
    // because nothing can receive a result.
    if (stack.isEmpty()) {
      Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
      return next == null ? null : new IntentForResult(next, -1);
    }
    org.robolectric.shadows.ShadowActivity top = shadowOf(stack.peek().get());
    IntentForResult next = top.getNextStartedActivityForResult();
    // The plain entry for the same start is drained too, so the start is not read a second time
    // from the other list.
    if (next != null) top.getNextStartedActivity();
    return next;
  }

  /** The app's activity that takes the intent, or null when it leaves the app. */
  private static ComponentName inApp(Intent intent) {
    Context app = RuntimeEnvironment.getApplication();
    // An explicit component counts only when its package is the app's. An implicit intent counts
    // only when the package manager resolves it to one of the app's activities. A chooser
    // therefore gives null.
    if (intent.getComponent() != null) {
      return intent.getComponent().getPackageName().equals(app.getPackageName()) ? intent.getComponent() : null;
    }
    ResolveInfo found = app.getPackageManager().resolveActivity(intent, 0);
    return found == null || !found.activityInfo.packageName.equals(app.getPackageName())
        ? null : new ComponentName(app, found.activityInfo.name);
  }

  /** An intent that leaves the app: its action, data and text (a chooser's: the intent it offers). */
  private static String describe(Intent intent) {
    Intent offered = intent.getParcelableExtra(Intent.EXTRA_INTENT);
    // A chooser prints the intent it offers, through the same method.
    if (Intent.ACTION_CHOOSER.equals(intent.getAction()) && offered != null) return "chooser of " + describe(offered);
    // String.valueOf prints an intent without an action as null instead of failing.
    StringBuilder out = new StringBuilder(String.valueOf(intent.getAction()));
    if (intent.getData() != null) out.append(' ').append(intent.getData());
    if (intent.getPackage() != null) out.append(" (").append(intent.getPackage()).append(')');
    String[] to = intent.getStringArrayExtra(Intent.EXTRA_EMAIL);
    if (to != null) out.append(" to: ").append(String.join(", ", to));
    for (String key : new String[] {Intent.EXTRA_SUBJECT, Intent.EXTRA_TEXT}) {
      CharSequence value = intent.getCharSequenceExtra(key);
      // Extra keys are cut to their last dotted part in lower case, so Intent.EXTRA_SUBJECT prints
      // as subject. Newlines become spaces, so each intent stays on one line.
      if (value != null) out.append(' ').append(key.substring(key.lastIndexOf('.') + 1).toLowerCase())
          .append(": ").append(value.toString().replace('\n', ' '));
    }
    return out.toString();
  }

  /** Prints the toasts shown and the notifications posted since the last report. */
  private void report() {
    if (ShadowToast.shownToastCount() > toasts) {
      toasts = ShadowToast.shownToastCount();
      System.out.println("-> toast: " + ShadowToast.getTextOfLatestToast());
    }
    NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
    // The linked set keeps posting order and merges notifications whose title, text and action
    // titles print the same. A missing title or text prints as null.
    Set<String> now = new LinkedHashSet<>();
    for (Notification n : shadowOf(manager).getAllNotifications()) {
      StringBuilder out = new StringBuilder();
      out.append(n.extras.getCharSequence(Notification.EXTRA_TITLE)).append(" / ")
          .append(n.extras.getCharSequence(Notification.EXTRA_TEXT));
      if (n.actions != null) {
        for (Notification.Action action : n.actions) out.append(" [").append(action.title).append(']');
      }
      now.add(out.toString());
    }
    // Only lines missing from the last report are printed. The set then replaces posted, so a
    // notification cancelled and posted again prints again.
    for (String note : now) if (!posted.contains(note)) System.out.println("-> notification: " + note);
    posted = now;
  }

  /**
   * The phone's WebView loads the address it was given and tells the page's client when the page
   * starts and ends, as Android does (Robolectric loads nothing); javascript: runs in the page.
   */
  private void loadPages() {
    for (View root : roots()) {
      for (View view : all(root)) {
        if (!(view instanceof WebView)) continue;
        WebView web = (WebView) view;
        String url = shadowOf(web).getLastLoadedUrl();
        // A page loaded only with loadDataWithBaseURL is known by its base URL.
        if (url == null && shadowOf(web).getLastLoadDataWithBaseURL() != null) url = shadowOf(web).getLastLoadDataWithBaseURL().baseUrl;
        // javascript: loads change no page and are skipped. An address equal to the one recorded
        // for this WebView is skipped too, so the client hears each page once, even when the same
        // address is loaded twice in a row.
        if (url == null || url.startsWith("javascript:") || url.equals(pages.get(web))) continue;
        // Recorded even when there is no client, so a client set later does not hear an old page.
        pages.put(web, url);
        WebViewClient client = shadowOf(web).getWebViewClient();
        if (client == null) continue;
        // Both callbacks run at once, one after the other, with no favicon.
        client.onPageStarted(web, url, null);
        client.onPageFinished(web, url);
      }
    }
  }

  /** Ends a drawer's opening or closing, which Android animates as the screen is drawn. */
  private void finishDrawers() throws Exception {
    // openState is a private field of DrawerLayout.LayoutParams, so it is read by reflection.
    java.lang.reflect.Field state = DrawerLayout.LayoutParams.class.getDeclaredField("openState");
    state.setAccessible(true);
    for (View root : roots()) {
      for (View view : all(root)) {
        if (!(view.getParent() instanceof DrawerLayout) || !(view.getLayoutParams() instanceof DrawerLayout.LayoutParams)) continue;
        DrawerLayout drawer = (DrawerLayout) view.getParent();
        int flags = state.getInt(view.getLayoutParams());
        // Bit 2 of openState leads to openDrawer and bit 4 to closeDrawer, both with animate
        // false, which puts the drawer at its end position at once.
        if ((flags & 2) != 0) drawer.openDrawer(view, false);
        if ((flags & 4) != 0) drawer.closeDrawer(view, false);
      }
    }
  }

  /**
   * tap:<id name, shown text or content description>, type:<id name>=<text>, enter:<id name> (the
   * keyboard's action key), back, launch (the app's icon again), link:<uri> (a link handed back
   * to the app, as a browser does), page:<url> (the WebView on screen goes to that address),
   * wait:<minutes>, tap:notification:<text>, call:<bridge method>(<args>), push:<key>=<value>,...
   * and push-token:<token> (README).
   */
  private void act(String action) throws Exception {
    if (action.equals("launch")) {
      // The app was closed: its screens end, and the icon starts it afresh.
      for (boolean top = true; !stack.isEmpty(); top = false) closeTop(top);
      // A plain launcher intent, so start.extras are not applied again.
      open(new IntentForResult(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setComponent(launcher()), -1));
      return;
    }
    if (action.startsWith("wait:")) {
      // Only a whole number of minutes parses. The action is trimmed as a whole, so wait: 5 fails
      // on its space.
      waitMinutes(Long.parseLong(action.substring(5)));
      return;
    }
    if (action.startsWith("tap:notification:")) {
      // Tested before the plain tap: prefix, which this form also begins with.
      tapNotification(action.substring(17));
      return;
    }
    if (action.startsWith("call:")) {
      call(action.substring(5));
      return;
    }
    if (action.startsWith("push:") || action.startsWith("push-token:")) {
      push(action);
      return;
    }
    if (action.startsWith("link:")) {
      link(new Intent(Intent.ACTION_VIEW, Uri.parse(action.substring(5))).addCategory(Intent.CATEGORY_BROWSABLE));
      return;
    }
    // The remaining actions work on the top screen. With the stack empty, peek returns null and
    // this throws.
    Activity activity = stack.peek().get();
    if (action.equals("back")) {
      // Any finish this causes is handled by the settle that follows the action.
      activity.onBackPressed();
    } else if (action.startsWith("tap:")) {
      View view = find(action.substring(4));
      if (view == null) throw new IllegalArgumentException("Nothing to tap: " + action);
      tap(view);
    } else if (action.startsWith("type:")) {
      // The limit of 2 keeps later '=' in the text: type:note=a=b sets a=b. A view that is not an
      // EditText throws ClassCastException.
      String[] parts = action.substring(5).split("=", 2);
      ((EditText) find(parts[0])).setText(parts[1]);
    } else if (action.startsWith("enter:")) {
      TextView field = (TextView) find(action.substring(6));
      // The field's own IME action is sent, and an unspecified one falls back to IME_ACTION_DONE.
      int key = field.getImeOptions() & EditorInfo.IME_MASK_ACTION;
      field.onEditorAction(key == EditorInfo.IME_ACTION_UNSPECIFIED ? EditorInfo.IME_ACTION_DONE : key);
    } else if (action.startsWith("page:")) {
      page(action.substring(5));
    } else {
      throw new IllegalArgumentException("Unknown action: " + action);
    }
  }

  /**
   * The clock moves on, a minute at a time, and the alarms that fall due fire. The JDK's clock
   * can't be moved, so the time zone moves instead: the app's local time (Calendar, dates) is
   * this machine's time plus what the run has waited, and a wall-clock alarm that the app set falls
   * due by the clock it was set against.
   */
  private void waitMinutes(long minutes) throws Exception {
    android.app.AlarmManager alarms = RuntimeEnvironment.getApplication().getSystemService(android.app.AlarmManager.class);
    if (zone == null) zone = java.util.TimeZone.getDefault();
    for (long minute = 0; minute < minutes; minute++) {
      for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(alarms).getScheduledAlarms()) {
        // Before each minute, every alarm not seen yet is stamped with how far the clock has
        // moved. putIfAbsent keeps the first stamp.
        alarmsSetAt.putIfAbsent(alarm.triggerAtTime + " " + alarm.operation, waited);
      }
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
      waited += 60_000;
      // The default zone becomes the original zone's current offset plus waited, so after 3
      // minutes the app's local time reads 3 minutes past the machine's.
      java.util.TimeZone.setDefault(new java.util.SimpleTimeZone(
          zone.getOffset(System.currentTimeMillis()) + (int) waited, zone.getID()));
      for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(alarms).getScheduledAlarms()) {
        // A wall-clock alarm is due once its trigger time plus its stamp reaches the machine's
        // time plus waited. An alarm set at waited 2 min for now + 5 min has stamp 2 min, so it
        // fires when waited reaches 7 min. Other alarms compare with SystemClock.elapsedRealtime,
        // which the looper's one-minute steps move.
        boolean wall = alarm.type == android.app.AlarmManager.RTC || alarm.type == android.app.AlarmManager.RTC_WAKEUP;
        Long setAt = alarmsSetAt.getOrDefault(alarm.triggerAtTime + " " + alarm.operation, waited);
        boolean due = wall ? alarm.triggerAtTime + setAt <= java.time.Instant.now().toEpochMilli() + waited
            : alarm.triggerAtTime <= android.os.SystemClock.elapsedRealtime();
        if (due) shadowOf(alarms).fireAlarm(alarm);
      }
      // Each minute, the fired alarms' work runs, services they started are started, and new
      // toasts and notifications print.
      shadowOf(Looper.getMainLooper()).idle();
      startServices();
      report();
    }
    // The printed time is the machine's local time in the original zone plus waited, matching what
    // the shifted zone gives the app.
    System.out.println("-> the phone's time: " + java.time.LocalDateTime.now(zone.toZoneId()).plus(Duration.ofMillis(waited)).withNano(0));
  }

  /** Taps the posted notification's action with that title, or the notification with that title or text. */
  private static void tapNotification(String text) throws Exception {
    List<Notification> all = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class)).getAllNotifications();
    for (Notification n : all) {
      // Action buttons are searched across all notifications first, so a button whose title equals
      // another notification's title wins.
      for (Notification.Action action : n.actions == null ? new Notification.Action[0] : n.actions) {
        if (text.contentEquals(action.title)) {
          action.actionIntent.send();
          return;
        }
      }
    }
    for (Notification n : all) {
      // String.valueOf turns a missing title or text into the text null.
      if (text.contentEquals(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TITLE)))
          || text.contentEquals(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT)))) {
        n.contentIntent.send();
        return;
      }
    }
    throw new IllegalArgumentException("No notification: " + text);
  }

  /**
   * React Native's JavaScript side calls the bridge: method(arg, ...) of the app's RNBridgeModule,
   * on a thread of its own as React Native calls it; a Promise argument prints what it is given.
   */
  private static void call(String text) throws Exception {
    // The name runs to the first '(' and the arguments to the last ')', so save(a, b) gives name
    // save and arguments a, b. Text without parentheses makes substring throw.
    String name = text.substring(0, text.indexOf('(')).trim();
    String given = text.substring(text.indexOf('(') + 1, text.lastIndexOf(')'));
    Object module = com.callstack.reactnativebrownfield.ReactNativeBrownfield.getShared()
        .getNativeModule(com.zallator.isha.RNBridgeModule.class);
    // Public methods are tried in getMethods order, and only the first with the name and argument
    // count is called.
    for (java.lang.reflect.Method method : module.getClass().getMethods()) {
      Class<?>[] types = method.getParameterTypes();
      // A trailing Promise is not taken from the text but is supplied below.
      boolean promised = types.length > 0 && types[types.length - 1] == com.facebook.react.bridge.Promise.class;
      int count = types.length - (promised ? 1 : 0);
      // The last argument takes the rest of the text, commas and all (a JSON text, say).
      List<String> args = count == 0 ? new ArrayList<>() : java.util.Arrays.asList(given.split(",", count));
      // The split never yields more than count parts, so too few commas rejects a method. An empty
      // argument text still gives one empty string, so a one-parameter method gets "". A method
      // with no parameters matches only empty parentheses.
      if (!method.getName().equals(name) || args.size() != count || (count == 0 && !given.trim().isEmpty())) continue;
      Object[] values = new Object[types.length];
      for (int i = 0; i < count; i++) {
        String arg = args.get(i).trim();
        // int, double and boolean parameters are parsed, and any other type gets the string
        // unchanged. Boolean.valueOf gives false for anything but true, ignoring case.
        values[i] = types[i] == int.class ? Integer.valueOf(arg) : types[i] == double.class ? Double.valueOf(arg)
            : types[i] == boolean.class ? Boolean.valueOf(arg) : arg;
      }
      if (promised) {
        values[count] = java.lang.reflect.Proxy.newProxyInstance(StartApp.class.getClassLoader(),
            new Class<?>[] {com.facebook.react.bridge.Promise.class}, (proxy, m, passed) -> {
              // Object's own methods, such as toString and hashCode, are answered by calling them
              // on the name string. Every Promise call, resolve or reject, prints its arguments.
              if (m.getDeclaringClass() == Object.class) return m.invoke(name, passed);
              System.out.println("-> " + m.getName() + ": " + java.util.Arrays.toString(passed));
              return null;
            });
      }
      onItsOwnThread(() -> method.invoke(module, values));
      return;
    }
    throw new IllegalArgumentException("No bridge method " + text);
  }

  /** push:<key>=<value>,... hands a data message to the app's messaging service; push-token:<token> a new token. */
  private static void push(String action) throws Exception {
    Intent event = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(RuntimeEnvironment.getApplication().getPackageName());
    // The messaging service is found through the MESSAGING_EVENT intent within the app's package
    // and is taken through service(), so it is the same instance that is bound. With no such
    // service, found is null and this throws.
    ResolveInfo found = RuntimeEnvironment.getApplication().getPackageManager().resolveService(event, 0);
    com.google.firebase.messaging.FirebaseMessagingService service =
        (com.google.firebase.messaging.FirebaseMessagingService) service(found.serviceInfo.name).get();
    if (action.startsWith("push-token:")) {
      onItsOwnThread(() -> service.onNewToken(action.substring(11)));
      return;
    }
    com.google.firebase.messaging.RemoteMessage.Builder message = new com.google.firebase.messaging.RemoteMessage.Builder("app");
    for (String pair : split(action.substring(5), ',')) {
      // Each pair is split at its first '=', so a value keeps any later '='.
      message.addData(pair.substring(0, pair.indexOf('=')).trim(), pair.substring(pair.indexOf('=') + 1).trim());
    }
    // Built once all data is added, then delivered off the main thread.
    onItsOwnThread(() -> service.onMessageReceived(message.build()));
  }

  private interface Work {
    void run() throws Exception;
  }

  /** Runs the work on a thread of its own while the main looper runs; prints what it throws. */
  private static void onItsOwnThread(Work work) throws Exception {
    // Exceptions from the work are printed, not rethrown, so the run goes on. The cause of an
    // InvocationTargetException from a reflective call is shown instead.
    Thread thread = new Thread(() -> {
      try {
        work.run();
      } catch (Exception e) {
        Throwable cause = e instanceof java.lang.reflect.InvocationTargetException ? e.getCause() : e;
        System.out.println("-> threw " + cause);
      }
    });
    thread.start();
    // This thread keeps running the main looper in 10 ms steps while the work runs, so work that
    // posts to the main thread and waits on it does not hang.
    while (thread.isAlive()) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
      thread.join(10);
    }
  }

  /** A finger's touch: the nearest clickable view around the one touched, or a list's row. */
  private static void tap(View view) {
    View target = view;
    // Parents are climbed from the touched view. If an AdapterView is reached before any clickable
    // view, the row gets performItemClick with its position and id instead of a click. Otherwise
    // the nearest clickable view is clicked, or the touched view itself when none is.
    while (!target.isClickable() && target.getParent() instanceof View) {
      if (target.getParent() instanceof AdapterView) {
        AdapterView<?> list = (AdapterView<?>) target.getParent();
        int position = list.getPositionForView(target);
        list.performItemClick(target, position, list.getItemIdAtPosition(position));
        return;
      }
      target = (View) target.getParent();
    }
    (target.isClickable() ? target : view).performClick();
  }

  /**
   * The link goes to the app's activity whose intent filter takes it: by onNewIntent when that
   * screen is on top and single-top (or the task's single-task one), else as a new screen.
   */
  private void link(Intent intent) throws Exception {
    ComponentName target = inApp(intent);
    if (target == null) throw new IllegalArgumentException("No screen of the app takes " + intent.getData());
    ActivityInfo info = RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(target, 0);
    // A standard launch mode always gets a new screen.
    if (info.launchMode != ActivityInfo.LAUNCH_MULTIPLE) {
      // The deque iterates from the top down. A single-top screen is reused only when it is on
      // top, and finding it lower ends the search so a new screen opens. Other non-standard modes
      // reuse the screen wherever it is.
      for (ActivityController<? extends Activity> c : stack) {
        if (!c.get().getClass().getName().equals(target.getClassName())) continue;
        if (c != stack.peek() && info.launchMode == ActivityInfo.LAUNCH_SINGLE_TOP) break;
        boolean onTop = c == stack.peek();
        // Screens above it close, the first as the resumed one. The screen itself pauses if it was
        // on top, or restarts if it was uncovered, then gets onNewIntent with the component set
        // and resumes.
        for (boolean top = true; stack.peek() != c; top = false) closeTop(top);
        if (onTop) c.pause(); else c.restart();
        c.newIntent(intent.setComponent(target)).resume();
        shadowOf(Looper.getMainLooper()).idle();
        print();
        return;
      }
    }
    open(new IntentForResult(intent, -1));
  }

  /** Ends the top screen with no result, as Android clears it; only the top one is resumed. */
  private void closeTop(boolean resumed) {
    ActivityController<? extends Activity> closed = stack.pop();
    startedBy.remove(closed.get());
    // finish comes first, so isFinishing is true during onPause, onStop and onDestroy.
    closed.get().finish();
    (resumed ? closed.pause().stop() : closed).destroy();
  }

  /** The page on screen follows a link to [url], as its WebViewClient lets it. */
  private void page(String url) {
    // The first shown WebView, looking at a dialog before the screen.
    WebView web = (WebView) roots().stream().map(root -> shown(root, v -> v instanceof WebView))
        .filter(v -> v != null).findFirst().orElseThrow(() -> new IllegalArgumentException("No page on screen"));
    WebViewClient client = shadowOf(web).getWebViewClient();
    WebResourceRequest request = new WebResourceRequest() {
      public Uri getUrl() { return Uri.parse(url); }
      public boolean isForMainFrame() { return true; }
      public boolean isRedirect() { return false; }
      public boolean hasGesture() { return true; }
      public String getMethod() { return "GET"; }
      public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
    };
    // Loads only when the client does not take the request itself. loadPages reports the new
    // address at the next settle.
    if (client == null || !client.shouldOverrideUrlLoading(web, request)) web.loadUrl(url);
  }

  private View find(String key) {
    for (View root : roots()) {
      // For each root, dialog first, this tries an id name, then exact shown text, then content
      // description, and the first root with a match wins. An unknown id name gives 0, which skips
      // the id test. A missing description reads as null, so the key null matches a view without
      // one.
      int id = root.getResources().getIdentifier(key, "id", root.getContext().getPackageName());
      View found = id == 0 ? null : shown(root, v -> v.getId() == id);
      if (found == null) found = shown(root, v -> v instanceof TextView && key.contentEquals(((TextView) v).getText()));
      if (found == null) found = shown(root, v -> key.contentEquals(String.valueOf(v.getContentDescription())));
      if (found != null) return found;
    }
    return null;
  }

  /** The first shown view under [root] that passes [test]. */
  private static View shown(View root, Predicate<View> test) {
    for (View view : all(root)) {
      // Breadth-first order from all(), so a match nearer the root wins over a deeper one.
      if (view.isShown() && test.test(view)) return view;
    }
    return null;
  }

  private static List<View> all(View view) {
    List<View> views = new ArrayList<>();
    views.add(view);
    // The list doubles as the queue: it grows while it is read, giving breadth-first order. Hidden
    // views are included, and callers filter them.
    for (int i = 0; i < views.size(); i++) {
      if (!(views.get(i) instanceof ViewGroup)) continue;
      ViewGroup group = (ViewGroup) views.get(i);
      for (int c = 0; c < group.getChildCount(); c++) views.add(group.getChildAt(c));
    }
    return views;
  }

  /** The current screen's showing dialog first, then the screen. */
  private List<View> roots() {
    List<View> roots = new ArrayList<>();
    if (stack.isEmpty()) return roots;
    Activity activity = stack.peek().get();
    // Only the latest dialog is considered, and only while it shows and its context unwraps to the
    // top activity. An older dialog still showing is left out.
    Dialog dialog = ShadowDialog.getLatestDialog();
    if (dialog != null && dialog.isShowing() && owner(dialog.getContext()) == activity) {
      roots.add(dialog.getWindow().getDecorView());
    }
    roots.add(activity.getWindow().getDecorView());
    return roots;
  }

  private static android.content.Context owner(android.content.Context context) {
    // Unwraps ContextWrapper layers, such as a dialog's themed context, down to an activity or the
    // first context that is not a wrapper.
    while (!(context instanceof Activity) && context instanceof android.content.ContextWrapper) {
      context = ((android.content.ContextWrapper) context).getBaseContext();
    }
    return context;
  }

  private void print() {
    if (stack.isEmpty()) return;
    Activity activity = stack.peek().get();
    // Each screen's block starts with == and the activity's class name, followed by the dialog's
    // texts and then the screen's.
    System.out.println("== " + activity.getClass().getName());
    for (View root : roots()) texts(root, "  ");
  }

  /** The texts shown, with their ids; a switch's or box's state; the address a page shows. */
  private void texts(View view, String indent) {
    if (!view.isShown()) return;
    if (view instanceof TextView) {
      CharSequence text = ((TextView) view).getText();
      // An empty EditText prints its hint in brackets, and a missing hint prints as [null].
      // Switches and check boxes get [on] or [off] in front, so even one without a label prints a
      // line.
      if (text.length() == 0 && view instanceof EditText) text = "[" + ((EditText) view).getHint() + "]";
      if (view instanceof CompoundButton) text = (((CompoundButton) view).isChecked() ? "[on] " : "[off] ") + text;
      if (text != null && text.length() > 0) {
        System.out.println(indent + text.toString().replace('\n', ' ') + idOf(view));
      }
    }
    if (view instanceof WebView) {
      // Prints the address loadPages recorded, or null before any page was seen.
      System.out.println(indent + "page: " + pages.get(view) + idOf(view));
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) texts(group.getChildAt(i), indent);
    }
  }

  /** " #<id name>", or nothing for a view without a resource id. */
  private static String idOf(View view) {
    // An id whose top byte is zero, such as one from View.generateViewId, has no resource entry
    // for getResourceEntryName to look up, so it prints no id.
    return view.getId() == View.NO_ID || view.getId() >>> 24 == 0 ? "" : " #" + view.getResources().getResourceEntryName(view.getId());
  }

  private static List<String> split(String value, char separator) {
    List<String> parts = new ArrayList<>();
    // The separator is quoted, so it is matched literally, not as a regex. Blank parts are
    // dropped, but kept parts are not trimmed: "a; b" gives "a" and " b".
    for (String part : value.split(java.util.regex.Pattern.quote(String.valueOf(separator)))) {
      if (!part.trim().isEmpty()) parts.add(part);
    }
    return parts;
  }
}

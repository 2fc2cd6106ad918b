/*
 * Drives RNBridgeModule the way React Native's JavaScript side would, taking it as the first
 * native module AppReactPackage creates for a fresh ReactApplicationContext over the Robolectric
 * application. Tests call bridge methods directly or through call(), which hands the method an
 * Answer and then drains the main looper so results posted there arrive before the assertions.
 * Effects beyond the returned value are read back from Robolectric shadows: started activities,
 * window flags, scheduled alarms, posted notifications and shared preferences. setUp starts the
 * content server and prepares Android before the bridge exists. tearDown stops the server and
 * closes and forgets the DatabaseProvider singleton, so every test opens a new database.
 */
package bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;
import app.common.core.AppReactPackage;
import com.callstack.reactnativebrownfield.ReactNativeActivity;
import com.facebook.react.bridge.ReactApplicationContext;
import com.lorsalia.app.R;
import com.zallator.isha.MainActivity;
import com.zallator.isha.Paymentgateway;
import com.zallator.isha.RNBridgeModule;
import com.zallator.isha.SadhguruApplication;
import com.zallator.isha.database.DatabaseProvider;
import com.zallator.isha.service.RepeatingNotificationReceiver;
import com.zallator.isha.ui.youtubePlayer.YoutubePlayerActivity;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.function.BooleanSupplier;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import stubserver.ReplacementServer;

/** RNBridge as the JavaScript side calls it: the module that AppReactPackage hands React Native. */
@RunWith(RobolectricTestRunner.class)
public class RNBridgeModuleTest {
  /**
   * Started in setUp and stopped in tearDown, one server per test.
   */
  private ReplacementServer server;
  private Application app;
  private ReactApplicationContext context;
  /**
   * The module under test; setUp casts element 0 of createNativeModules, so the package must list
   * it first.
   */
  private RNBridgeModule bridge;

  @Before
  public void setUp() throws Exception {
    // The server is up before Android is prepared and before the bridge is built.
    server = start.StartApp.serveContent();
    start.StartApp.prepareAndroid();
    app = RuntimeEnvironment.getApplication();
    context = new ReactApplicationContext(app);
    // The cast throws ClassCastException if the package ever lists another module first.
    bridge = (RNBridgeModule) new AppReactPackage().createNativeModules(context).get(0);
  }

  @After
  public void tearDown() throws Exception {
    server.stop();
    // DatabaseProvider keeps its database in a private static field named instance. Reading and
    // clearing it by reflection makes the next test's getDatabase open a new database instead of
    // reusing a closed one.
    java.lang.reflect.Field instance = DatabaseProvider.class.getDeclaredField("instance");
    instance.setAccessible(true);
    // The database is closed only when something opened it during the test; calling getDatabase on
    // a null instance would open one just to close it.
    if (instance.get(null) != null) DatabaseProvider.INSTANCE.getDatabase(app).close();
    instance.set(null, null);
  }

  /**
   * Polls done for at most 5000 ms of wall time. Each round advances the paused main looper by 100
   * ms of shadow time and sleeps 20 ms so other threads can post results. It returns silently on
   * timeout, so callers assert the condition again afterwards.
   */
  static void await(BooleanSupplier done) throws InterruptedException {
    for (long end = System.currentTimeMillis() + 5000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
      Thread.sleep(20);
    }
  }

  /** The React screen in front, as the current activity of the bridge's context. */
  private ActivityController<ReactNativeActivity> reactScreen() {
    ActivityController<ReactNativeActivity> screen = Robolectric.buildActivity(ReactNativeActivity.class,
        ReactNativeActivity.createReactActivityIntent(app, "ReactNative", null)).setup();
    // Without this the context has no current activity, and forbidReadingScreen rejects with
    // PREVENT_SCREENSHOT_ERROR_CODE, as the last test shows.
    context.onHostResume(screen.get());
    return screen;
  }

  /**
   * Hands a fresh Answer to a bridge method that takes a promise, then idles the main looper once
   * so work posted there can settle the Answer before it is returned. Work still running on other
   * threads is not waited for.
   */
  private Answer call(java.util.function.Consumer<Answer> method) {
    Answer answer = new Answer();
    method.accept(answer);
    shadowOf(Looper.getMainLooper()).idle();
    return answer;
  }

  /**
   * Pops the next activity the application started, or returns null when none is left; each call
   * consumes one intent.
   */
  private Intent started() {
    return shadowOf(app).getNextStartedActivity();
  }

  /**
   * Concatenates, depth first, the text of every TextView under view. A TextView ends the descent,
   * and other non-group views add nothing; a group holding TextViews "ab" and "c" gives "abc".
   */
  private static String text(View view) {
    if (view instanceof TextView) return ((TextView) view).getText().toString();
    StringBuilder all = new StringBuilder();
    if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) all.append(text(((ViewGroup) view).getChildAt(i)));
    return all.toString();
  }

  @Test
  public void screenSecurityLocksAndUnlocksTheCurrentScreen() {
    ReactNativeActivity screen = reactScreen().get();
    // The confirmation string is the resolved value, and the effect is checked on the window of
    // the screen from reactScreen.
    Answer locked = call(bridge::forbidReadingScreen);
    assertEquals("Screen reading locked", locked.value);
    // FLAG_SECURE is one bit among the window flags, so it is tested by masking rather than by
    // equality.
    assertTrue((screen.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0);
    // Only the prefix of the resolved message is fixed; the rest is not checked.
    assertTrue(call(bridge::allowReadingScreen).value.toString().startsWith("Done."));
    assertEquals(0, screen.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE);
  }

  @Test
  public void orientationAndImmersiveModeApplyToTheCurrentScreen() {
    ReactNativeActivity screen = reactScreen().get();
    // Orientation is read back without idling the looper, so the bridge has to set it directly on
    // the current activity; immersive mode is read only after idle().
    bridge.lockToLandscape();
    assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, screen.getRequestedOrientation());
    bridge.lockToPortrait();
    assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, screen.getRequestedOrientation());
    bridge.enterImmersiveMode();
    shadowOf(Looper.getMainLooper()).idle();
    // getInsetsController exists from API 30, so this line needs the test to run at that SDK level
    // or above.
    assertEquals(android.view.WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE,
        screen.getWindow().getInsetsController().getSystemBarsBehavior());
  }

  @Test
  public void paymentOpensTheGatewayWithTheRequestAndReportsItsUnpaidEnd() throws Exception {
    // Before any payment the status resolves to the plain string "nulled", not to JSON.
    assertEquals("nulled", call(bridge::getPaymentStatus).value);
    // requestId "req-7" has to come back in the status later, and with type MONTHLY the gateway is
    // expected to show rlmontlyview.
    String request = "{\"requestId\":\"req-7\",\"mobilePhone\":{\"countryCode\":\"91\",\"number\":\"98\"},"
        + "\"email\":\"a@b.c\",\"amount\":\"500\",\"currency\":\"INR\",\"type\":\"MONTHLY\",\"country\":\"IN\",\"firstName\":\"Asha\"}";
    // gpmsProfileInfo only starts the gateway; Robolectric does not launch started activities, so
    // the test builds the gateway itself from the captured intent.
    bridge.gpmsProfileInfo(request);
    Intent intent = started();
    assertEquals(Paymentgateway.class.getName(), intent.getComponent().getClassName());

    Paymentgateway gateway = Robolectric.buildActivity(Paymentgateway.class, intent).setup().get();
    View monthly = gateway.findViewById(R.id.rlmontlyview);
    // The monthly view becomes visible only after asynchronous work, hence the polling; the
    // assertion after it reports a timeout clearly.
    await(() -> monthly.getVisibility() == View.VISIBLE);
    assertEquals(View.VISIBLE, monthly.getVisibility());
    // Pressing back before paying produces the cancelled outcome that the next status call reads.
    gateway.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    // The same getPaymentStatus that gave "nulled" now resolves to JSON describing what the
    // gateway left behind.
    JSONObject status = new JSONObject((String) call(bridge::getPaymentStatus).value);
    assertEquals("ERROR", status.getString("status"));
    assertEquals("req-7", status.getJSONObject("data").getString("requestId"));
    assertEquals("ERR_USER_CANCELLED", status.getJSONObject("data").getString("errCode"));
  }

  @Test
  public void signInTokensAndProfileComeFromTheSignInPreferences() {
    // With empty preferences the token getters resolve "nulled", the profile and country resolve
    // an empty string, and isMeditator resolves false.
    assertEquals("nulled", call(bridge::getSSOToken).value);
    assertEquals("nulled", call(bridge::getSSOIdToken).value);
    assertEquals("", call(bridge::getSSOProfileData).value);
    assertEquals(false, call(bridge::isMeditator).value);
    assertEquals("", call(bridge::getUserCountry).value);
    // getSSOToken resolves the PROFILE_ID value and getSSOIdToken the BEARER_TOKEN value, as the
    // assertions below show. commit() writes synchronously, so the values are stored before the
    // bridge reads them.
    app.getSharedPreferences("sso_preferences", Context.MODE_PRIVATE).edit()
        .putString(com.zallator.isha.ui.sso.Constants.PROFILE_ID, "p-1")
        .putString(com.zallator.isha.ui.sso.Constants.BEARER_TOKEN, "tok-1").commit();
    app.getSharedPreferences("rn_user_profile", Context.MODE_PRIVATE).edit().putString("rn_user_profile_data", "{\"n\":1}").commit();
    // The country comes from the SSOProfile row in the database, not from preferences; the raw
    // insert fills only the columns the lookup needs.
    DatabaseProvider.INSTANCE.getDatabase(app).getOpenHelper().getWritableDatabase().execSQL(
        "INSERT INTO SSOProfile (id, profileId, countryOfResidence) VALUES (?, ?, ?)", new Object[] {1, "p-1", "IN"});
    assertEquals("p-1", call(bridge::getSSOToken).value);
    assertEquals("tok-1", call(bridge::getSSOIdToken).value);
    assertEquals("{\"n\":1}", call(bridge::getSSOProfileData).value);
    assertEquals("IN", call(bridge::getUserCountry).value);
  }

  @Test
  public void logoutClearsTheSignInAndOpensTheHome() {
    // Seeds three preference files so the assertions can see which ones logout empties.
    app.getSharedPreferences("sso_preferences", Context.MODE_PRIVATE).edit().putString("sso_user_auth_profile_id", "p-1").commit();
    app.getSharedPreferences("PaymentError", Context.MODE_PRIVATE).edit().putString("e", "x").commit();
    app.getSharedPreferences("ieoUserLang", Context.MODE_PRIVATE).edit().putString("ieoPrefLang", "ta").commit();
    // Logout takes no promise; its effects are checked on the preferences and on the started
    // intent.
    bridge.performSSOLogout();
    assertEquals("nulled", call(bridge::getSSOToken).value);
    assertTrue(app.getSharedPreferences("PaymentError", Context.MODE_PRIVATE).getAll().isEmpty());
    assertTrue(app.getSharedPreferences("ieoUserLang", Context.MODE_PRIVATE).getAll().isEmpty());
    Intent home = started();
    assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
    // FLAG_ACTIVITY_CLEAR_TOP is one bit among the intent flags, so it is checked by masking.
    assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
  }

  @Test
  public void preferencesKeepWhatJavaScriptStores() {
    // Reading a key that was never written resolves "nulled". Setting a key resolves an empty
    // string, and the later read gets the stored value.
    assertEquals("nulled", call(a -> bridge.getSharedPreference("story", a)).value);
    assertEquals("", call(a -> bridge.setSharedPreference("story", "seen", a)).value);
    assertEquals("seen", call(a -> bridge.getSharedPreference("story", a)).value);
  }

  @Test
  public void deviceInfoAndTimeZoneDescribeThisDevice() throws Exception {
    // Robolectric lets the secure ANDROID_ID be written, so deviceId can be checked against a
    // known value.
    Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2");
    JSONObject info = new JSONObject((String) call(bridge::getDeviceInfo).value);
    assertEquals("6.6.7", info.getString("appVersion"));
    assertEquals("a1b2", info.getString("deviceId"));
    TimeZone zone = TimeZone.getDefault();
    Locale locale = Locale.getDefault();
    // The default zone and locale are process-wide, so finally restores them even when the
    // assertion fails, keeping other tests unaffected.
    try {
      TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
      Locale.setDefault(Locale.US);
      // The result is the long display name of the default zone in the default locale, so it
      // depends on both settings: Asia/Kolkata in Locale.US gives India Standard Time.
      assertEquals("India Standard Time", call(bridge::getDeviceTimeZone).value);
    } finally {
      TimeZone.setDefault(zone);
      Locale.setDefault(locale);
    }
  }

  @Test
  public void languageIsTheOneTheLanguageScreenStored() {
    // insertConfig creates the config row that updateLanguage then changes; without the row,
    // getNativeLanguage has nothing to read.
    DatabaseProvider.INSTANCE.getDatabase(app).settingsDao().insertConfig();
    DatabaseProvider.INSTANCE.getDatabase(app).settingsDao().updateLanguage("ta");
    assertEquals("ta", call(bridge::getNativeLanguage).value);
  }

  @Test
  public void youTubeVideoOpensThePlayerOnThatVideo() {
    // The bridge gets a full watch URL, and the player screen is expected to show the video id
    // from its v parameter.
    bridge.playOnYouTubePlayer("https://www.youtube.com/watch?v=abc123XYZ");
    Intent intent = started();
    assertEquals(YoutubePlayerActivity.class.getName(), intent.getComponent().getClassName());
    YoutubePlayerActivity player = Robolectric.buildActivity(YoutubePlayerActivity.class, intent).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    // text() flattens every TextView inside youtube_view, so the id can be found at any depth.
    assertTrue(text(player.findViewById(R.id.youtube_view)).contains("abc123XYZ"));
  }

  @Test
  public void customTabOpensTheLinkInChromeWhenInstalledElseAnyBrowser() {
    // With no com.android.chrome package installed, the intent is a plain ACTION_VIEW with no
    // package, so any browser may handle it.
    bridge.openInChromeTab("https://isha.sadhguru.org/in/en/wisdom");
    Intent any = started();
    assertEquals(Intent.ACTION_VIEW, any.getAction());
    assertEquals("https://isha.sadhguru.org/in/en/wisdom", any.getDataString());
    assertNull(any.getPackage());
    // Only the alpha byte of the toolbar colour is checked. Masking with 0xFF000000 requires the
    // colour to be fully opaque, whatever its RGB.
    assertEquals(0xFF000000, any.getIntExtra("android.support.customtabs.extra.TOOLBAR_COLOR", 0) & 0xFF000000);
    // The Custom Tabs session extra has to be present as a key, even with a null value, for the
    // intent to open as a custom tab.
    assertTrue(any.getExtras().containsKey("android.support.customtabs.extra.SESSION"));

    // Installing a package named com.android.chrome in the shadow package manager makes the next
    // intent target that package.
    PackageInfo chrome = new PackageInfo();
    chrome.packageName = "com.android.chrome";
    shadowOf(app.getPackageManager()).installPackage(chrome);
    bridge.openInChromeTab("https://isha.sadhguru.org/");
    assertEquals("com.android.chrome", started().getPackage());
  }

  @Test
  public void analyticsReachCleverTap() throws Exception {
    // The test reads back through the same CleverTapAPI instance that the application holds, so it
    // sees what the bridge logged.
    com.clevertap.android.sdk.CleverTapAPI cleverTap = SadhguruApplication.Companion.getInstance().getCleverTapAPI();
    // Turned on before anything is logged, because the reads below come from the SDK's local
    // personalization data.
    cleverTap.enablePersonalization();
    // The name has a leading space and a trailing newline, yet it is counted as "Video Played", so
    // the bridge trims it before logging.
    bridge.logCleverTapEvent(" Video Played\n", "{\"count\":3}");
    bridge.logCleverTapUserProperties("{\"Language\":\"ta\"}");
    // Recording is asynchronous, so the test polls until both the event count and the profile
    // property are visible.
    await(() -> cleverTap.getCount("Video Played") == 1 && "ta".equals(cleverTap.getProperty("Language")));
    assertEquals(1, cleverTap.getCount("Video Played"));
    assertEquals("ta", cleverTap.getProperty("Language"));
  }

  @Test
  public void navigationOpensEachNativeScreen() {
    // Each call starts an activity without waiting for it; the shadow keeps every started intent
    // until it is popped.
    bridge.goToHomeActivity();
    bridge.goToIntermediatePage();
    bridge.goToLanguageScreen();
    bridge.startSSO(1);
    bridge.goToSettingsScreen();
    bridge.goToDNDSettings();
    bridge.showDKMA();
    bridge.goToSgExStoryScreen();
    List<String> opened = new ArrayList<>();
    // Each pop returns the latest intent first, so prepending rebuilds the call order. Every
    // intent must carry FLAG_ACTIVITY_NEW_TASK, because the bridge starts them from a non-activity
    // context.
    for (Intent next = started(); next != null; next = started()) {
      assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
      // Intents without a component, such as the do-not-disturb settings action, are named by
      // their action.
      String name = next.getComponent() == null ? next.getAction() : next.getComponent().getShortClassName();
      // startSSO's argument travels as the ssoAction extra, which is appended so the expected list
      // shows it.
      if (next.hasExtra("ssoAction")) name += " ssoAction=" + next.getIntExtra("ssoAction", -1);
      opened.add(0, name);
    }
    assertEquals(List.of("com.zallator.isha.MainActivity",
        "com.zallator.isha.ui.ieointermediate.IeoIntermediateActivity",
        "com.zallator.isha.ui.language.LanguageActivity",
        "com.zallator.isha.ui.sso.SsoLoginActivity ssoAction=1",
        "com.zallator.isha.ui.appsettings.AppSettingsActivity",
        Settings.ACTION_ZEN_MODE_PRIORITY_SETTINGS,
        "dev.doubledot.doki.ui.DokiActivity",
        "com.callstack.reactnativebrownfield.ReactNativeActivity"), opened);
  }

  @Test
  public void reminderRepeatsDailyPostsItsTextAndIsCleared() {
    // The alarm shadow records scheduled alarms, so their trigger time, interval and PendingIntent
    // can be inspected.
    ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
    // A first argument that does not parse as milliseconds schedules nothing; the call still
    // returns normally.
    bridge.setRepeatingNotification("soon", "Sit", "Meditate", 7);
    assertEquals(0, alarms.getScheduledAlarms().size());
    // A numeric string is taken as the trigger time in milliseconds: "1700000000000" becomes
    // triggerAtMs 1700000000000, repeating every INTERVAL_DAY.
    bridge.setRepeatingNotification("1700000000000", "Sit", "Meditate now", 7);
    ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
    assertEquals(1700000000000L, alarm.getTriggerAtMs());
    assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());

    // The shadow PendingIntent keeps its broadcast intent, which is handed to the receiver
    // directly to act as the alarm firing.
    Intent fired = shadowOf(alarm.operation).getSavedIntent();
    new RepeatingNotificationReceiver().onReceive(app, fired);
    NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    // The id 7 given to setRepeatingNotification is also the notification id, and the third
    // argument becomes the body text.
    android.app.Notification posted = shadowOf(notifications).getNotification(7);
    assertEquals("Meditate now", shadowOf(posted).getContentText().toString());

    // Clearing with the same id also cancels the alarm, so none stays scheduled.
    bridge.clearNotifications(7);
    assertEquals(0, alarms.getScheduledAlarms().size());
  }

  @Test
  public void shareOffersTheTextToOtherApps() {
    // shareText resolves an empty string, and the captured intent is the ACTION_SEND itself, not
    // one wrapped in a chooser.
    assertEquals("", call(a -> bridge.shareText("Read this", a)).value);
    Intent share = started();
    assertEquals(Intent.ACTION_SEND, share.getAction());
    assertEquals("text/plain", share.getType());
    assertEquals("Read this", share.getStringExtra(Intent.EXTRA_TEXT));
  }

  @Test
  public void callsWithoutAScreenOrBeforeALanguageIsChosenAnswerNoValue() {
    // No reactScreen here, so the context has no current activity and both screen-security calls
    // reject with PREVENT_SCREENSHOT_ERROR_CODE.
    Answer forbid = call(bridge::forbidReadingScreen);
    assertEquals("PREVENT_SCREENSHOT_ERROR_CODE", forbid.code);
    assertEquals("PREVENT_SCREENSHOT_ERROR_CODE", call(bridge::allowReadingScreen).code);
    // With no screen, lockToLandscape only has to return without throwing.
    bridge.lockToLandscape();
    // Before a language is chosen JavaScript gets none: an empty code, or an error without the row.
    Answer language = call(bridge::getNativeLanguage);
    // Either outcome passes, but the promise must already have settled when call() returns.
    assertTrue(language.settled && (language.code != null || "".equals(language.value)));
  }
}

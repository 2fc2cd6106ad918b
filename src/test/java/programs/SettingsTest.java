/*
 * Robolectric tests for the more tab, the settings screens and the screens they open: each opens a
 * screen through Screens.open, taps views by id or by text, then checks the intent started next
 * via Screens.next, a stored preference or database value, or the latest toast. Tests that save
 * through coroutines wait for the language view model's jobs to end before teardown, and
 * Screens.serveNothing switches a test onto its server failure path.
 */
package programs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static start.Screens.idle;
import static start.Screens.next;
import static start.Screens.open;
import static start.Screens.tap;
import static start.Screens.texts;
import static start.Screens.waitFor;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import androidx.lifecycle.ViewModelProvider;
import app.shared.core.ui.language.LanguageViewModel;
import com.callstack.reactnativebrownfield.ReactNativeActivity;
import com.lorsalia.app.R;
import com.zallator.isha.MainActivity;
import com.zallator.isha.SadhguruApplication;
import com.zallator.isha.database.DatabaseProvider;
import com.zallator.isha.ui.about.AboutActivity;
import com.zallator.isha.ui.appsettings.AppSettingsActivity;
import com.zallator.isha.ui.contactus.ContactUsActivity;
import com.zallator.isha.ui.intro.IntroActivity;
import com.zallator.isha.ui.language.LanguageActivity;
import com.zallator.isha.ui.more.MoreFragment;
import com.zallator.isha.ui.notification.NotificationActivity;
import com.zallator.isha.ui.subscribe.SubscribeActivity;
import com.zallator.isha.ui.wallpapers.WallpapersActivity;
import com.zallator.isha.ui.webviewactivity.GenericWebViewActivity;
import kotlin.sequences.SequencesKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.JobKt;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import start.Screens;

/** The more tab, the app's settings and the screens they open, the intro and the web view. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
  /**
   * Paired with Screens.stop in tearDown around every test.
   */
  @Before
  public void setUp() throws Exception {
    Screens.start();
  }

  @After
  public void tearDown() throws Exception {
    Screens.stop();
  }

  @Test
  public void moreTabOpensSettingsLinksAndWallpapers() {
    MainActivity main = open(MainActivity.class);
    // commitNow attaches MoreFragment's views at once, and idle runs pending work, so the taps
    // below find the cards.
    main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MoreFragment()).commitNow();
    idle();
    tap(main, R.id.card_community_settings);
    assertEquals(AppSettingsActivity.class.getName(), next(main).getComponent().getClassName());
    tap(main, R.id.iv_twitter);
    assertEquals("https://twitter.example/sadhguru", next(main).getDataString());
    // The badge is set true first; reading it back with default true and getting false proves the
    // wallpapers tap stored false rather than leaving it.
    main.getPreferences(Context.MODE_PRIVATE).edit().putBoolean("wallpaper_new_feature_badge", true).commit();
    tap(main, R.id.card_wallpapers);
    Intent wallpapers = next(main);
    assertEquals(WallpapersActivity.class.getName(), wallpapers.getComponent().getClassName());
    assertEquals("more tab", wallpapers.getStringExtra("source"));
    assertFalse(main.getPreferences(Context.MODE_PRIVATE).getBoolean("wallpaper_new_feature_badge", true));
  }

  @Test
  public void appSettingsSendsFeedbackSharesAndOpensItsRows() {
    AppSettingsActivity settings = open(AppSettingsActivity.class);
    tap(settings, R.id.tv_feedback);
    // Screens.next returns the chooser; the mail intent is its EXTRA_INTENT.
    Intent mail = next(settings).getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals(Intent.ACTION_SENDTO, mail.getAction());
    assertEquals("mailto:" + settings.getString(R.string.str_feedback_email_id), mail.getDataString());
    // The body must contain the version " 1.0" followed by a newline; on failure the whole body is
    // printed as the message.
    assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT), mail.getStringExtra(Intent.EXTRA_TEXT).contains(" 1.0\n"));
    tap(settings, R.id.tv_share_this_app);
    Intent share = next(settings).getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals(settings.getString(R.string.str_share_text_sg_app), share.getStringExtra(Intent.EXTRA_TEXT));
    tap(settings, "Notifications");
    assertEquals(NotificationActivity.class.getName(), next(settings).getComponent().getClassName());
  }

  @Test
  public void subscribeRowShowsOnlyForLanguagesWithoutTheirOwnNewsletter() {
    // Under the default language the subscribe row is GONE; after "te" is written to
    // language_pref, a newly opened screen shows it and it opens SubscribeActivity.
    assertEquals(View.GONE, open(AppSettingsActivity.class).findViewById(R.id.tv_subscribe).getVisibility());
    RuntimeEnvironment.getApplication().getSharedPreferences("language_pref", Context.MODE_PRIVATE).edit().putString("lang", "te").commit();
    AppSettingsActivity settings = open(AppSettingsActivity.class);
    tap(settings, R.id.tv_subscribe);
    assertEquals(SubscribeActivity.class.getName(), next(settings).getComponent().getClassName());
  }

  @Test
  public void aboutShowsTheVersionOpensLinksAndTheFifthTapShowsDebugMode() {
    AboutActivity about = open(AboutActivity.class);
    // The version text comes first among the screen's texts.
    assertTrue(texts(about).startsWith("1.0\n"));
    tap(about, "Privacy policy");
    assertEquals("https://www.foundation-site.example/privacy", next(about).getDataString());
    // Four taps leave the debug switch hidden; the fifth shows it and toasts the debug_mode
    // string.
    for (int i = 0; i < 4; i++) tap(about, R.id.tv_app_version);
    assertEquals(View.GONE, about.findViewById(R.id.switch_dev).getVisibility());
    tap(about, R.id.tv_app_version);
    assertEquals(View.VISIBLE, about.findViewById(R.id.switch_dev).getVisibility());
    assertEquals(about.getString(R.string.debug_mode), ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void contactUsMailsAndCalls() {
    ContactUsActivity contact = open(ContactUsActivity.class);
    // Tapping the address starts a chooser around a mailto intent, while the phone number starts
    // ACTION_VIEW with a tel: address, spaces kept.
    tap(contact, "info@center-usa.example");
    Intent mail = next(contact).getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals("mailto:info@center-usa.example", mail.getDataString());
    tap(contact, "+91 00000 00000");
    Intent call = next(contact);
    assertEquals(Intent.ACTION_VIEW, call.getAction());
    assertEquals("tel:+91 00000 00000", call.getData().toString());
  }

  @Test
  public void chosenLanguageIsSavedAndReadBackByTheApp() {
    LanguageActivity language = open(LanguageActivity.class);
    ((RadioButton) language.findViewById(R.id.rb_hindi)).setChecked(true);
    tap(language, R.id.btn_apply_language);
    Intent home = next(language);
    assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
    // The home is started with FLAG_ACTIVITY_CLEAR_TOP set among its flags.
    assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    assertEquals("hi", SadhguruApplication.Companion.getInstance().getSavedLanguage());
    // The database write happens later than the saved language, so the test waits for the settings
    // row to read "hi".
    assertTrue(waitFor(() -> "hi".equals(DatabaseProvider.INSTANCE.getDatabase(language).settingsDao().getLanguageSettings().getLanguageCode())));
    waitForSaves(language);
  }

  /** Waits until the language screen's saves are done, before the test's database closes. */
  private static void waitForSaves(LanguageActivity language) {
    // waitFor succeeds once the Job of the view model's uiScope has no children, that is once
    // every coroutine it launched has finished; JobKt.getJob throws IllegalStateException if the
    // scope's context holds no Job.
    CoroutineScope scope = new ViewModelProvider(language).get(LanguageViewModel.class).getUiScope();
    assertTrue(waitFor(() -> !SequencesKt.any(JobKt.getJob(scope.getCoroutineContext()).getChildren())));
  }

  @Test
  public void firstLanguageChoiceGoesOnToTheIntroWhichSkipsToTheApp() {
    // The "Continue" extra gives the apply button that text, which the test then taps.
    ActivityController<LanguageActivity> opened = Robolectric.buildActivity(LanguageActivity.class,
        new Intent(RuntimeEnvironment.getApplication(), LanguageActivity.class).putExtra("extra_language_key", "Continue")).setup();
    Screens.idle();
    LanguageActivity language = opened.get();
    ((RadioButton) language.findViewById(R.id.rb_tamil)).setChecked(true);
    tap(language, "Continue");
    assertEquals(IntroActivity.class.getName(), next(language).getComponent().getClassName());
    // The first choice starts the intro and finishes the language screen, saving "ta".
    assertTrue(language.isFinishing());
    assertEquals("ta", SadhguruApplication.Companion.getInstance().getSavedLanguage());
    waitForSaves(language);
    // Finished, the screen lets go of the music service it bound.
    opened.pause().stop().destroy();
    // After destroy the application must have no bound service connections left at all.
    assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBoundServiceConnections().isEmpty());

    IntroActivity intro = open(IntroActivity.class);
    // The intro shows five page indicators, and skip starts ReactNativeActivity and finishes the
    // intro.
    assertEquals(5, ((LinearLayout) intro.findViewById(R.id.intro_indicators)).getChildCount());
    tap(intro, R.id.tv_skip);
    assertEquals(ReactNativeActivity.class.getName(), next(intro).getComponent().getClassName());
    assertTrue(intro.isFinishing());
  }

  @Test
  public void notificationSwitchIsStoredAndShownAgain() {
    NotificationActivity first = open(NotificationActivity.class);
    CompoundButton videos = first.findViewById(R.id.switch_new_videos);
    // The new videos switch is checked once its stored value loads; the click turns it off.
    assertTrue(waitFor(videos::isChecked));
    videos.performClick();
    NotificationActivity again = open(NotificationActivity.class);
    CompoundButton shown = again.findViewById(R.id.switch_new_videos);
    CompoundButton articles = again.findViewById(R.id.switch_new_articles);
    // A second screen must show the stored off state for videos while articles stays on.
    assertTrue(waitFor(() -> !shown.isChecked() && articles.isChecked()));
  }

  /**
   * Fills both fields and taps Subscribe, returning at once without waiting for the result.
   */
  private SubscribeActivity subscribe(String name, String email) {
    SubscribeActivity screen = open(SubscribeActivity.class);
    ((android.widget.EditText) screen.findViewById(R.id.et_subscribe_name)).setText(name);
    ((android.widget.EditText) screen.findViewById(R.id.et_subscribe_email)).setText(email);
    tap(screen, "Subscribe");
    return screen;
  }

  @Test
  public void subscribeSendsAValidFormAndCloses() {
    SubscribeActivity screen = subscribe("Asha", "asha@mail.example");
    assertTrue(waitFor(screen::isFinishing));
    assertEquals(screen.getString(R.string.str_subscribe_success), ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void subscribeRefusesAnInvalidEmailAndReportsAServerError() throws Exception {
    SubscribeActivity invalid = subscribe("Asha", "asha@");
    // The always-false condition just lets waitFor run out, giving the screen time to react; its
    // result is ignored.
    waitFor(() -> false);
    // An invalid email neither finishes the screen nor shows a toast, and the email field's
    // background becomes the error drawable.
    assertFalse(invalid.isFinishing());
    assertEquals(0, ShadowToast.shownToastCount());
    assertEquals(R.drawable.edittext_error_background,
        shadowOf(invalid.findViewById(R.id.et_subscribe_email).getBackground()).getCreatedFromResId());

    // With nothing served, a valid form leads to a "Could not subscribe" toast and the screen
    // stays open.
    Screens.serveNothing();
    SubscribeActivity failed = subscribe("Asha", "asha@mail.example");
    assertTrue(waitFor(() -> ShadowToast.shownToastCount() > 0));
    assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Could not subscribe"));
    assertFalse(failed.isFinishing());
  }

  @Test
  public void webViewLoadsTheGivenAddress() {
    GenericWebViewActivity web = open(GenericWebViewActivity.class, "url", "http://127.0.0.1:1/guide.pdf");
    // The web view must load the url extra exactly as given.
    assertEquals("http://127.0.0.1:1/guide.pdf", shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
  }
}

/*
 * Drives the IEO front door and the course home through Robolectric against a replacement server
 * that is started before each test and stopped after it. signInAtFrontDoor taps Login, builds the
 * sign-in activity from a deep-link callback and hands its result back to the door. Depending on
 * the course status the stubs answer, the door then either offers Register or stores the course
 * sign-in in the database. servePaidCourse swaps the server for one whose stubs answer Active, so
 * it has to run before the sign-in. Each test then checks the screens, the started intents, the
 * toasts and the IEO DAO's rows for what sign-in, the tabs and sign-out left behind.
 */
package account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.common.core.api.ApiEndpoints;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.lorsalia.app.R;
import com.zallator.isha.MainActivity;
import com.zallator.isha.database.AppDatabase;
import com.zallator.isha.database.DatabaseProvider;
import com.zallator.isha.service.BackgroundMusicService;
import com.zallator.isha.ui.ieo.IEOHomeActivity;
import com.zallator.isha.ui.ieo.updateprofile.UpdateProfileActivity;
import com.zallator.isha.ui.ieointermediate.IeoIntermediateActivity;
import com.zallator.isha.ui.ieolanding.IEOLandingActivity;
import com.zallator.isha.ui.sso.SsoLoginActivity;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.stream.Stream;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import audio.Podcasts;
import start.Screens;
import stubserver.ReplacementServer;

/**
 * The IEO front door (sign-in, then the course's status), and the course home with its four tabs.
 * The front door points the base URL at a fixed host when it starts; the tests point it back at the
 * replacement server right after.
 */
@RunWith(RobolectricTestRunner.class)
public class IeoTest {
  /**
   * Replaced whenever a test restarts the server on other stubs, so later base URLs must always be
   * read from this field again.
   */
  private ReplacementServer server;
  /**
   * The Robolectric application, used for strings, intents and the database.
   */
  private final Context app = RuntimeEnvironment.getApplication();

  @Before
  public void start() throws Exception {
    // Keeps the returned server so a test can stop it and start another one on a different stub
    // tree.
    server = Screens.start();
  }

  @After
  public void stop() throws Exception {
    Screens.stop();
  }

  private AppDatabase db() {
    // The app's own database, read directly to check what the screens stored or cleared.
    return DatabaseProvider.INSTANCE.getDatabase(app);
  }

  /** Serves stubs/content with the course answered Active (a paid course). */
  private void servePaidCourse() throws Exception {
    // Stops the running server first, so the one started on the copied tree takes its place.
    server.stop();
    // Works on a copy in a fresh temp directory, so editing login.json leaves the stubs/content
    // tree untouched for other tests.
    Path root = Files.createTempDirectory("t-account-paid");
    Path from = new File("stubs/content").toPath();
    try (Stream<Path> files = Files.walk(from)) {
      // Files.walk yields a directory before its contents, so each folder exists before its files
      // are copied into it; the stream is closed by the try block.
      for (Path f : (Iterable<Path>) files::iterator) {
        // Maps each source path to the same relative path under the copy; the root itself
        // relativizes to an empty path and so maps to root.
        Path to = root.resolve(from.relativize(f).toString());
        if (Files.isDirectory(f)) Files.createDirectories(to);
        else Files.copy(f, to, StandardCopyOption.REPLACE_EXISTING);
      }
    }
    Path login = root.resolve("ieo/login.json");
    // Replaces every quoted "Inactive" in the copied login answer, which is what turns the course
    // into a paid one.
    Files.writeString(login, Files.readString(login).replace("\"Inactive\"", "\"Active\""));
    server = Screens.start(root.toFile());
  }

  /** Opens the front door, taps Login, and hands it the sign-in's result as Android does. */
  private IeoIntermediateActivity signInAtFrontDoor() {
    // setup() runs the door through create, start and resume, and the door sets its own base URL
    // during that.
    IeoIntermediateActivity door = Robolectric.buildActivity(IeoIntermediateActivity.class).setup().get();
    // Has to come after setup(); set before it, the door's own setting would win.
    ApiEndpoints.INSTANCE.setBaseUrl(server.baseUrl());
    Screens.settle(1000);
    door.findViewById(R.id.btn_ieo_signin).performClick();
    // The started intent is kept, because receiveResult needs the same request intent later.
    Intent toSignIn = shadowOf(door).getNextStartedActivity();
    assertEquals(SsoLoginActivity.class.getName(), toSignIn.getComponent().getClassName());

    // The sign-in page returns through the app's deep link. (Its start needs Play services' instance
    // id, which Robolectric lacks.)
    Intent callback = new Intent(Intent.ACTION_VIEW, Uri.parse("com.lorsalia.app://sso?stm=stm-0001"))
        .setClass(app, SsoLoginActivity.class);
    // Building the sign-in activity with the deep-link intent makes it handle the callback, then
    // set its result and finish.
    SsoLoginActivity signIn = Robolectric.buildActivity(SsoLoginActivity.class, callback).setup().get();
    // Its result code and intent only exist once it is finishing.
    Screens.waitFor(signIn::isFinishing);
    // Delivers the result to the door the way onActivityResult would arrive after the sign-in page
    // closes.
    shadowOf(door).receiveResult(toSignIn, shadowOf(signIn).getResultCode(), shadowOf(signIn).getResultIntent());
    return door;
  }

  @Test
  public void unpaidUserIsSentToRegisterNotIntoTheCourse() {
    IeoIntermediateActivity door = signInAtFrontDoor();
    Button button = door.findViewById(R.id.btn_ieo_signin);
    // The status arrives asynchronously, so the test waits for the button's label to change rather
    // than reading it at once.
    Screens.waitFor(() -> button.getText().toString().equals(app.getString(R.string.str_register)));

    assertEquals(app.getString(R.string.str_register), button.getText().toString());
    // An unpaid sign-in must leave no row in Login, or the course home would treat the user as
    // enrolled.
    assertNull(db().getIeoCourseDao().getLogin());
    button.performClick();
    Intent next = shadowOf(door).getNextStartedActivity();
    assertEquals(IEOLandingActivity.class.getName(), next.getComponent().getClassName());
    // Nothing else was started, so the Register tap leads only to the landing screen.
    assertNull(shadowOf(door).getNextStartedActivity());
  }

  @Test
  public void paidUserOpensTheCourse() throws Exception {
    // Must come before the sign-in, because the door reads the course status while handling the
    // sign-in result.
    servePaidCourse();
    IeoIntermediateActivity door = signInAtFrontDoor();
    // The Login row is written in the background, so the test waits for it.
    Screens.waitFor(() -> db().getIeoCourseDao().getLogin() != null);
    Screens.settle(1000);

    // cId is the course id that ShambhaviViewModel later reads to fetch videos and sessions; the
    // expected values come from the stubs.
    assertEquals("ieo-course-1001", db().getIeoCourseDao().getLogin().getCId());
    assertEquals("seeker@mail.example", db().getIeoCourseDao().getLoginConfig().getEmail());
    // With a Login row stored, the same button now opens the course home.
    door.findViewById(R.id.btn_ieo_signin).performClick();
    Screens.settle(1000);
    assertEquals(IEOHomeActivity.class.getName(), shadowOf(door).getNextStartedActivity().getComponent().getClassName());
  }

  @Test
  public void frontDoorErrors() throws Exception {
    // A door of its own for the no-email case, again pointed at the server after setup.
    IeoIntermediateActivity door = Robolectric.buildActivity(IeoIntermediateActivity.class).setup().get();
    ApiEndpoints.INSTANCE.setBaseUrl(server.baseUrl());
    // A sign-in result without an email.
    Intent noEmail = new Intent().putExtra("sso_user_details", new com.zallator.isha.database.entity.SSOProfile(
        1, null, null, null, null, "profile-0001", "", null, null, null, null, null, null, null, null, null));
    Screens.settle(1000);
    door.findViewById(R.id.btn_ieo_signin).performClick();
    // The result is delivered with code 2 and the profile whose email is blank, without going
    // through the sign-in activity.
    shadowOf(door).receiveResult(shadowOf(door).getNextStartedActivity(), 2, noEmail);
    assertEquals("Error: Email is empty", ShadowToast.getTextOfLatestToast());

    // Signed in, but the course server answers nothing.
    signInAtFrontDoor();
    Screens.settle(1000);
    server.stop();
    // An empty temp directory gives a server with no stubs, so every course request fails.
    server = Screens.start(Files.createTempDirectory("t-account-empty").toFile());
    IeoIntermediateActivity again = Robolectric.buildActivity(IeoIntermediateActivity.class).setup().get();
    ApiEndpoints.INSTANCE.setBaseUrl(server.baseUrl());
    Screens.settle(1000);
    again.findViewById(R.id.btn_ieo_signin).performClick();
    // The failure toast comes asynchronously; waiting first keeps the assertion from reading an
    // older toast.
    Screens.waitFor(() -> app.getString(R.string.str_ieo_load_failed).equals(ShadowToast.getTextOfLatestToast()));
    assertEquals(app.getString(R.string.str_ieo_load_failed), ShadowToast.getTextOfLatestToast());
    // A failed load must not store a sign-in.
    assertNull(db().getIeoCourseDao().getLogin());
  }

  @Test
  public void courseHomeShowsThePaidCoursesTabs() throws Exception {
    servePaidCourse();
    signInAtFrontDoor();
    Screens.waitFor(() -> db().getIeoCourseDao().getLogin() != null);
    // The controller is kept so the activity can be recreated later in the test.
    ActivityController<IEOHomeActivity> opened = Robolectric.buildActivity(IEOHomeActivity.class).setup();
    IEOHomeActivity home = opened.get();
    BottomNavigationView tabs = home.findViewById(R.id.bottom_nav_ieo);

    RecyclerView videos = home.findViewById(R.id.rv_shambhavi_videos);
    // The adapter is set and filled asynchronously; two is the number of videos in the paid stubs.
    Screens.waitFor(() -> videos.getAdapter() != null && videos.getAdapter().getItemCount() == 2);
    assertEquals(2, videos.getAdapter().getItemCount());
    // A video opens once: not again when the screen is rebuilt, as on a turn of the phone.
    videos.findViewHolderForAdapterPosition(0).itemView.performClick();
    // NavigationObserver opens the URL through the application context, so the start is recorded
    // on the application's shadow rather than the activity's.
    assertEquals(Intent.ACTION_VIEW, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());
    // recreate() rebuilds the activity while its view model survives; openWebsite was set back to
    // null right after the click, so the new observer receives null and opens nothing.
    home = opened.recreate().get();
    // Views of the old activity are gone, so the tab bar must be found again on the new one.
    tabs = home.findViewById(R.id.bottom_nav_ieo);
    Screens.settle(1000);
    assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

    tabs.setSelectedItemId(R.id.nav_ieo_treasure_trove);
    Screens.settle(1000);
    RecyclerView trove = home.findViewById(R.id.recyclerview_tt_videos);
    Screens.waitFor(() -> trove.getAdapter().getItemCount() == 2);
    // Two classes and two trove videos, both counts coming from the paid stubs.
    assertEquals(2, ((RecyclerView) home.findViewById(R.id.recyclerview_tt_class)).getAdapter().getItemCount());
    assertEquals(2, trove.getAdapter().getItemCount());

    // The server keeps the Aum meditation locked.
    BackgroundMusicService music = Podcasts.music();
    tabs.setSelectedItemId(R.id.nav_ieo_practices);
    Screens.settle(1000);
    assertEquals(View.VISIBLE, home.findViewById(R.id.layout_aum_locked).getVisibility());
    // The fragment now shown in the home container is the practices tab.
    Object practices = home.getSupportFragmentManager().findFragmentById(R.id.fl_ieo_home);
    // The service's listener reference points at the practices fragment while its view is up.
    assertTrue(Podcasts.hears(music, practices));

    // More: sign out clears the course sign-in and goes home.
    tabs.setSelectedItemId(R.id.nav_ieo_more);
    Screens.settle(1000);
    assertFalse(Podcasts.hears(music, practices)); // the practices' view has gone
    home.findViewById(R.id.tv_signout).performClick();
    // Sign-out asks for confirmation in a dialog, whose button does the work.
    ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_signout).performClick();
    // The view model clears the sign-in, then the classes, in the background.
    Screens.waitFor(() -> db().getIeoCourseDao().getLoginConfig() == null && db().getIeoCourseDao().getClasses().isEmpty());
    assertNull(db().getIeoCourseDao().getLogin());
    assertNull(db().getIeoCourseDao().getLoginConfig());
    assertTrue(db().getIeoCourseDao().getClasses().isEmpty());
    // The home may have started other activities before MainActivity, so the queue is drained
    // until MainActivity appears or the queue is empty.
    Intent next = shadowOf(home).getNextStartedActivity();
    while (next != null && !MainActivity.class.getName().equals(next.getComponent().getClassName())) {
      next = shadowOf(home).getNextStartedActivity();
    }
    // Non-null only if MainActivity was among the started activities.
    assertNotNull(next);
  }

  @Test
  public void updateProfileChecksTheFormThenSendsItWhichReopensUpdatedAndANewPasswordSignsOut() throws Exception {
    servePaidCourse();
    signInAtFrontDoor();
    // The form is filled from the login config, so the test waits until it exists.
    Screens.waitFor(() -> db().getIeoCourseDao().getLoginConfig() != null);
    IEOHomeActivity home = Robolectric.buildActivity(IEOHomeActivity.class).setup().get();
    ((BottomNavigationView) home.findViewById(R.id.bottom_nav_ieo)).setSelectedItemId(R.id.nav_ieo_more);
    Screens.settle(1000);
    home.findViewById(R.id.tv_update_profile).performClick();
    Intent toForm = shadowOf(home).getNextStartedActivity();
    // The form is built from the exact intent the More tab started.
    UpdateProfileActivity form = Robolectric.buildActivity(UpdateProfileActivity.class, toForm).setup().get();
    EditText first = form.findViewById(R.id.et_update_first_name);
    // The fields fill asynchronously from the stored profile; "A" and "Seeker" are the stub's
    // names.
    Screens.waitFor(() -> first.getText().toString().equals("A"));
    assertEquals("Seeker", ((EditText) form.findViewById(R.id.et_update_last_name)).getText().toString());

    // An empty first name is marked and nothing is sent.
    first.setText("");
    form.findViewById(R.id.btn_user_profile_submit).performClick();
    Screens.settle(1000);
    // The invalid field is marked with the error background drawable.
    assertEquals(R.drawable.edittext_error_background, shadowOf(first.getBackground()).getCreatedFromResId());
    // Still not finishing, which means nothing was sent.
    assertFalse(form.isFinishing());

    first.setText("Ananda");
    ((EditText) form.findViewById(R.id.et_update_city)).setText("Chennai");
    ((EditText) form.findViewById(R.id.et_update_old_password)).setText("old-secret");
    ((EditText) form.findViewById(R.id.et_update_new_password)).setText("new-secret-1");
    form.findViewById(R.id.btn_user_profile_submit).performClick();
    // The form finishes only after a successful send.
    Screens.waitFor(form::isFinishing);
    assertEquals("Your profile is updated.", ShadowToast.getTextOfLatestToast());
    assertTrue(form.isFinishing());
    // Update profile opened again shows what was sent.
    UpdateProfileActivity again = Robolectric.buildActivity(UpdateProfileActivity.class, toForm).setup().get();
    EditText city = again.findViewById(R.id.et_update_city);
    // waitFor returns whether its condition came true, which lets it be asserted directly.
    assertTrue(Screens.waitFor(() -> city.getText().toString().equals("Chennai")));
    assertEquals("Ananda", ((EditText) again.findViewById(R.id.et_update_first_name)).getText().toString());
    // The course home hears the form's result: a new password signs out of the course.
    shadowOf(home).receiveResult(toForm, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
    assertTrue(Screens.waitFor(() -> db().getIeoCourseDao().getLoginConfig() == null));
  }

  @Test
  public void courseHomeWithoutPaidCourseShowsNothingOfIt() {
    // No course sign-in is stored, so the Shambhavi view model finds no course id, posts the
    // sign-in-needed error and returns before marking the content loaded.
    IEOHomeActivity home = Robolectric.buildActivity(IEOHomeActivity.class).setup().get();
    TextView error = home.findViewById(R.id.tv_shambhavi_error);
    Screens.waitFor(() -> error.getVisibility() == View.VISIBLE);
    assertEquals(app.getString(R.string.str_ieo_sign_in_needed), error.getText().toString());
    // isContentLoaded was never set, so the content layout keeps its default GONE visibility.
    assertEquals(View.GONE, home.findViewById(R.id.layout_shambhavi_content).getVisibility());

    BottomNavigationView tabs = home.findViewById(R.id.bottom_nav_ieo);
    tabs.setSelectedItemId(R.id.nav_ieo_treasure_trove);
    Screens.settle(1000);
    // Without a course the trove has no classes to list.
    assertEquals(0, ((RecyclerView) home.findViewById(R.id.recyclerview_tt_class)).getAdapter().getItemCount());
    tabs.setSelectedItemId(R.id.nav_ieo_practices);
    Screens.settle(1000);
    assertEquals(View.VISIBLE, home.findViewById(R.id.layout_aum_locked).getVisibility());
  }
}

/*
 * Runs Robolectric tests for the course information page and its registration landing page against
 * a stub server, which Screens starts before each test and stops after it. The first test follows
 * the course page's buttons to the activities they start. The second launches the app first so the
 * configuration is in place, then checks the promo video, the language, the pricing and the
 * registration link. It then restarts on an empty configuration directory to check the notice
 * shown when registration is unavailable.
 */
package account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import com.lorsalia.app.R;
import com.zallator.isha.ui.ieointermediate.IeoIntermediateActivity;
import com.zallator.isha.ui.ieolanding.IEOLandingActivity;
import com.zallator.isha.ui.innerengineering.InnerEngineeringActivity;
import com.zallator.isha.ui.splash.SplashActivity;
import com.zallator.isha.ui.youtubePlayer.YoutubePlayerActivity;
import java.nio.file.Files;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import start.Screens;
import stubserver.ReplacementServer;

/** The Inner Engineering page and the IEO landing (registration) page. */
@RunWith(RobolectricTestRunner.class)
public class CourseInfoTest {
  /**
   * The server is held in a field so a test can stop it and start another one with different data.
   */
  private ReplacementServer server;
  private final Context app = RuntimeEnvironment.getApplication();

  @Before
  public void start() throws Exception {
    server = Screens.start();
  }

  @After
  public void stop() throws Exception {
    Screens.stop();
  }

  @Test
  public void innerEngineeringLeadsToSignInRegistrationAndPrograms() {
    InnerEngineeringActivity page = Robolectric.buildActivity(InnerEngineeringActivity.class).setup().get();
    page.findViewById(R.id.btn_ie_online_in_app_sign_in).performClick();
    // getNextStartedActivity also removes the intent, so each assertion sees only the activity its
    // own click started.
    assertEquals(IeoIntermediateActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    page.findViewById(R.id.btn_ie_online_in_app_sign_up).performClick();
    assertEquals(IEOLandingActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());

    page.findViewById(R.id.btn_ie_total_find_programs).performClick();
    // Finding programs reads the location asynchronously, so the test waits until an activity is
    // queued before taking it.
    Screens.waitFor(() -> shadowOf(page).peekNextStartedActivity() != null);
    Intent programs = shadowOf(page).getNextStartedActivity();
    assertEquals("5815", programs.getStringExtra("program_category"));
    assertEquals("programInfoBeginnersIE", programs.getStringExtra("source"));
  }

  /** A launch: the splash fetches the remote configuration and moves on. */
  private static void launch() {
    SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
    assertTrue(Screens.waitFor(splash::isFinishing));
    // Takes the intent the splash started off the queue so it is not mistaken for one started
    // later.
    shadowOf(splash).getNextStartedActivity();
  }

  @Test
  public void landingPlaysThePromoAndShowsThePricingAndRegistrationOfTheConfiguration() throws Exception {
    launch();
    IEOLandingActivity landing = Robolectric.buildActivity(IEOLandingActivity.class).setup().get();
    landing.findViewById(R.id.inner_engineering_play).performClick();
    Intent video = shadowOf(landing).getNextStartedActivity();
    assertEquals(YoutubePlayerActivity.class.getName(), video.getComponent().getClassName());
    assertEquals(app.getString(R.string.str_ieo_landing_youtube_url), video.getStringExtra("video_youtube_url"));

    assertTrue(Screens.shows(landing, "Hindi"));
    assertTrue(Screens.shows(landing, "₹1,600"));
    landing.findViewById(R.id.btn_register_ieo).performClick();
    assertEquals("https://www.programs.example/ieo/register/en", Screens.next(landing).getDataString());

    // No pricing data (so no registration URL) in the configuration: a notice, nothing opened.
    server.stop();
    // Stopping the first server before starting one on a new, empty temporary directory gives the
    // next launch a configuration with no pricing.
    server = Screens.start(Files.createTempDirectory("t-no-config").toFile());
    launch();
    IEOLandingActivity closed = Robolectric.buildActivity(IEOLandingActivity.class).setup().get();
    closed.findViewById(R.id.btn_register_ieo).performClick();
    // Gives the registration attempt time to end in a toast before checking.
    Screens.settle(1000);
    assertEquals(app.getString(R.string.str_ieo_register_unavailable), ShadowToast.getTextOfLatestToast());
    assertNull(Screens.next(closed));
  }
}

/*
 * Checks the yoga tab, the upcoming programs, the program list and detail, hatha yoga and the
 * advanced programs. The program list and the upcoming page depend on a stored user location,
 * which tests insert into the database before a screen opens or while it is open. As elsewhere, a
 * tap is checked through the Intent that next() returns, and the screen it names is then opened by
 * hand. Server-backed lists are waited for with waitFor, and serveNothing stands for an empty
 * server.
 */
package programs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static start.Screens.next;
import static start.Screens.open;
import static start.Screens.tap;
import static start.Screens.texts;
import static start.Screens.waitFor;

import android.content.Intent;
import android.view.View;
import com.lorsalia.app.R;
import com.zallator.isha.MainActivity;
import com.zallator.isha.database.DatabaseProvider;
import com.zallator.isha.database.entity.UserLocation;
import com.zallator.isha.ui.hathayoga.HathaYogaActivity;
import com.zallator.isha.ui.yoga.activity.IshaProgramDetailsActivity;
import com.zallator.isha.ui.yoga.activity.IshaProgramsActivity;
import com.zallator.isha.ui.yogaadvance.YogaAdvanceActivity;
import com.zallator.isha.ui.yogatools.YogaToolsActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import start.Screens;

/** The yoga tab, programs and a program's detail, hatha yoga and the advanced programs. */
@RunWith(RobolectricTestRunner.class)
public class YogaTest {
  @Before
  public void setUp() throws Exception {
    Screens.start();
  }

  @After
  public void tearDown() throws Exception {
    Screens.stop();
  }

  @Test
  public void yogaTabShowsItsPages() {
    MainActivity main = open(MainActivity.class);
    tap(main, R.id.nav_menu_yoga);
    String shown = texts(main);
    // The yoga tab is checked for its two page titles in order and for two of its sections.
    assertTrue(shown, shown.contains("Meditate\nUpcoming\n") && shown.contains("Hatha Yoga") && shown.contains("Free Yoga Tools"));
  }

  @Test
  public void upcomingProgramsLinkOpensTheUpcomingPageWithTheProgramsNearTheStoredLocation() {
    // A stored location must exist before the screen opens, so that the upcoming page can search
    // near it.
    DatabaseProvider.INSTANCE.getDatabase(RuntimeEnvironment.getApplication()).userLocationDao()
        .insert(new UserLocation(1, "India", "IN", "Coimbatore", "10.9", "76.9"));
    // The mediaType extra makes MainActivity open the yoga tab on its upcoming page.
    MainActivity main = open(MainActivity.class, "mediaType", "yoga_upcomingPrograms", "source", "test");
    assertTrue(texts(main), waitFor(() -> texts(main).contains("Hatha Yoga: Yogasanas")));
  }

  @Test
  public void programsListHoldsOnlyItsCategoryAndPlaceAndOpensAProgramsDetail() {
    // The list is opened with a country, a locality and a category; only programs matching all
    // three may be listed.
    IshaProgramsActivity list = open(IshaProgramsActivity.class, "country", "India", "locality", "Chennai",
        "program_category", "122", "source", "upcomingProgramsUserInitiated");
    assertTrue(waitFor(() -> texts(list).contains("Surya Kriya")));
    String shown = texts(list);
    assertTrue(shown, shown.contains("Chennai, India") && shown.contains("Isha Center, Chennai"));
    // Surya Kriya elsewhere (Bengaluru, Singapore) and Chennai's other program are not listed.
    assertTrue(shown, !shown.contains("Bengaluru") && !shown.contains("Singapore")
        && shown.indexOf("Isha Center, Chennai") == shown.lastIndexOf("Isha Center, Chennai"));
    tap(list, "Surya Kriya");
    Intent detail = next(list);
    assertEquals(IshaProgramDetailsActivity.class.getName(), detail.getComponent().getClassName());
    // The detail screen is keyed by the program's id, not by its name.
    assertEquals("prog1004", detail.getStringExtra("extra_isha_program_key"));

    IshaProgramDetailsActivity screen = open(IshaProgramDetailsActivity.class, "extra_isha_program_key", "prog1004");
    assertTrue(waitFor(() -> texts(screen).contains("A program of Surya Kriya")));
  }

  @Test
  public void advancedProgramAsksItsUpcomingProgramsAndAnEmptyServerShowsNone() throws Exception {
    // The advanced screen is chosen by the yoga_advance extra; its benefits section must be
    // visible.
    YogaAdvanceActivity advance = open(YogaAdvanceActivity.class, "yoga_advance", "shoonya");
    assertEquals(View.VISIBLE, advance.findViewById(R.id.linearLayoutBenefits).getVisibility());
    tap(advance, R.id.btn_yoga_advance_register);
    Intent programs = next(advance);
    assertEquals("programInfoAdvanced", programs.getStringExtra("source"));
    // Registering passes the category on to the program list, marked with the advanced source.
    assertEquals("shoonya", programs.getStringExtra("program_category"));

    Screens.serveNothing();
    // An empty country with an empty server must still give the list its title.
    IshaProgramsActivity list = open(IshaProgramsActivity.class, "country", "", "program_category", "shoonya",
        "programName", "Shoonya", "source", "programInfoAdvanced");
    // Waits out the full period, so that a late answer would have been shown before the check.
    waitFor(() -> false);
    String shown = texts(list);
    assertTrue(shown, shown.startsWith("Upcoming Shoonya\n") && !shown.contains("Isha Yoga Center"));
  }

  @Test
  public void hathaYogaFindsProgramsOnlyWithAStoredLocation() {
    HathaYogaActivity hatha = open(HathaYogaActivity.class);
    // Without a stored location, finding programs starts nothing and asks for location access in a
    // toast.
    tap(hatha, R.id.btn_surya_kriya_find_programs);
    assertNull(next(hatha));
    assertEquals(hatha.getString(R.string.str_allow_location_access), ShadowToast.getTextOfLatestToast());

    DatabaseProvider.INSTANCE.getDatabase(RuntimeEnvironment.getApplication()).userLocationDao()
        .insert(new UserLocation(1, "India", "IN", "Coimbatore", "10.9", "76.9"));
    // The screen picks up the stored location asynchronously, so the test polls until its country
    // is set.
    assertTrue(waitFor(() -> "India".equals(hatha.getCurrentCountry())));
    tap(hatha, R.id.btn_surya_kriya_find_programs);
    Intent programs = next(hatha);
    assertEquals(IshaProgramsActivity.class.getName(), programs.getComponent().getClassName());
    assertEquals("122", programs.getStringExtra("program_category"));
    // The program search is sent the stored locality and a fixed category.
    assertEquals("Coimbatore", programs.getStringExtra("locality"));

    tap(hatha, R.id.btn_upa_yoga_learn_free);
    Intent tools = next(hatha);
    assertEquals(YogaToolsActivity.class.getName(), tools.getComponent().getClassName());
    // The free-learning button opens the yoga tools marked with this screen as the source.
    assertEquals("yoga_hathayoga_ishaupayoga", tools.getStringExtra("source"));
  }
}

/*
 * Drives the app's home tab against the test content server and checks what it shows and what each
 * tap starts. Each test opens MainActivity through home(), which also waits for the first video
 * title, so later checks run on a filled screen. Taps are checked by the Intent they record:
 * started() reduces it to a bare class name, and extras are read straight from the Intent. Some
 * tests change the state before opening the home, such as database rows, connectivity or an empty
 * content server. setUp and tearDown start and stop the shared Screens environment around every
 * test.
 */
package home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static start.Screens.id;
import static start.Screens.shows;
import static start.Screens.tapNext;
import static start.Screens.waitFor;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.zallator.isha.InboxBaseFragment;
import com.zallator.isha.MainActivity;
import com.zallator.isha.database.DatabaseProvider;
import java.time.Duration;
import java.util.HashMap;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import start.Screens;

/** The home tab in MainActivity: each part shows the server's content and opens its screen. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {
  /**
   * Every test needs a fresh Screens environment, and the empty-server test replaces it mid-test,
   * so the pairing with tearDown keeps one environment per test.
   */
  @Before
  public void setUp() throws Exception {
    Screens.start();
  }

  @After
  public void tearDown() throws Exception {
    Screens.stop();
  }

  /**
   * Opens the home screen and fails at once unless the first video's title is shown, so a later
   * failure points at the part under test and not at a blank home.
   */
  private static MainActivity home() {
    MainActivity main = Screens.open(MainActivity.class);
    assertTrue(shows(main, "Why Meditate?"));
    return main;
  }

  /**
   * Keeps only what follows the last dot, since the regex is greedy: a component
   * "x.y.MainActivity" becomes "MainActivity", which keeps the assertions free of package names.
   */
  private static String started(Intent intent) {
    return intent.getComponent().getClassName().replaceAll(".*\\.", "");
  }

  @Test
  public void homeShowsEachPartFromTheServer() {
    MainActivity main = home();
    // Every listed text stands for one home part, from quote and video to tweet, carousel and
    // language session, so one missing part fails with its own text as the message.
    for (String text : new String[] {"The only way out is in.", "Isha Kriya", "Is It Possible to Live Without Fear?",
        "The Science of Sleep", "On Listening", "Staying awake on the night of Shiva", "Life is a mirror. #Sg 2021", "English"}) {
      assertTrue(text, shows(main, text));
    }
    RecyclerView spotlight = (RecyclerView) id(main, "rv_spotlight");
    // The spotlight list fills after the screen opens, so the test polls until its adapter exists
    // and holds at least one item.
    assertTrue(waitFor(() -> spotlight.getAdapter() != null && spotlight.getAdapter().getItemCount() > 0));
    ViewPager banner = (ViewPager) id(main, "banner_view_pager");
    // The Hindi banner is left out for an English user.
    assertTrue(waitFor(() -> banner.getAdapter() != null && banner.getAdapter().getCount() == 2));
  }

  @Test
  public void bannerTurnsOnePageEveryThreeSeconds() {
    MainActivity main = home();
    ViewPager banner = (ViewPager) id(main, "banner_view_pager");
    // Waits for both banner pages before counting, so that turns are counted only once the pager
    // has content to turn through.
    assertTrue(waitFor(() -> banner.getAdapter() != null && banner.getAdapter().getCount() == 2));
    // An array holds the counter because the anonymous listener can only capture an effectively
    // final local.
    int[] turns = {0};
    banner.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
      @Override
      public void onPageSelected(int position) {
        turns[0]++;
      }
    });
    // Advances the main looper one second at a time, thirty times, so the banner's delayed tasks
    // run as they fall due rather than all at once.
    for (int second = 0; second < 30; second++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    // A turn every three seconds; here a pager settles at once, which schedules the next turn
    // early too, so at most two. Scroll tasks that pile up would turn it hundreds of times.
    assertTrue("turns: " + turns[0], turns[0] >= 8 && turns[0] <= 20);
  }

  @Test
  public void eachHomePartOpensItsScreen() {
    MainActivity main = home();
    // tapNext taps the text and returns the Intent it started; the video screen gets the item's id
    // as a string extra.
    Intent video = tapNext(main, "Why Meditate?");
    assertEquals("LatestVideoDetailsActivity", started(video));
    assertEquals("401", video.getStringExtra("latest_video_details"));
    Intent article = tapNext(main, "The Science of Sleep");
    assertEquals("ArticleDetailActivity", started(article));
    // Only the presence of the article address is checked, since its exact value comes from the
    // server content.
    assertNotNull(article.getStringExtra("article_url"));
    assertEquals("PodcastActivity", started(tapNext(main, "On Listening")));
    assertEquals("YoutubePlayerActivity", started(tapNext(main, "Is It Possible to Live Without Fear?")));
    assertEquals("QuoteDetailsActivity", started(tapNext(main, "The only way out is in.")));
    assertEquals("TweetDetailActivity", started(tapNext(main, "Life is a mirror. #Sg 2021")));
    assertEquals("CarouselPostsActivity", started(tapNext(main, "Staying awake on the night of Shiva")));
    assertEquals("IshaKriyaActivity", started(tapNext(main, "Isha Kriya")));
    assertEquals("DonateActivity", started(tapNext(main, "Donate")));
    // The language sessions load after the other parts; this line waits for their header before
    // tapping a session.
    assertTrue(shows(main, "ENGLISH · HINDI · TAMIL · RUSSIAN")); // the sessions have come
    Intent fmf = tapNext(main, "English");
    assertEquals("YoutubePlayerActivity", started(fmf));
    // The session's id is looked for anywhere in the extras, so the check does not depend on the
    // extra's key.
    assertTrue(fmf.getExtras().toString().contains("fmfen0001"));
  }

  /** The tiles open the tabs through MainActivity's mediaType, without a mediaUrl. */
  @Test
  public void staticTilesOpenTheirTabs() {
    MainActivity main = home();
    // The tiles have fixed labels and open local screens, so they need no server content.
    assertEquals("IeoIntermediateActivity", started(tapNext(main, "Start")));
    Intent videos = tapNext(main, "Videos");
    assertEquals("wisdom_video", videos.getStringExtra("mediaType"));
    // Without a mediaUrl, MainActivity is expected to route on the mediaType alone.
    assertFalse(videos.hasExtra("mediaUrl"));
    // Robolectric records started activities but does not launch them, so the recorded Intent is
    // opened by hand to check that MainActivity handles it.
    MainActivity tab = Screens.open(MainActivity.class, videos);
    assertTrue(shows(tab, "Watch"));
    Intent programs = tapNext(main, "Premium Programs");
    assertEquals("yoga_upcomingPrograms", programs.getStringExtra("mediaType"));
    // Opening with the programs mediaType only has to succeed; no text on that tab is checked
    // here.
    assertNotNull(Screens.open(MainActivity.class, programs));
  }

  /** The subscription check stays: without an active subscription, nobody gets to watch. */
  @Test
  public void sadhguruExclusiveKeepsUnsubscribedUsersOut() {
    // A visible preview row makes the exclusive section appear at all; its empty image and local
    // call-to-action address only need to be valid values.
    DatabaseProvider.INSTANCE.getDatabase(RuntimeEnvironment.getApplication()).getOpenHelper().getWritableDatabase().execSQL(
        "INSERT INTO ExclusivePreviewEntity (isVisible, imageUrl, ctaUrl, screenTitle) VALUES (1, '', 'http://127.0.0.1/live', 'Live')");
    // Runs the same checks twice: first with no subscription row, then with one whose status is
    // expired. Both must be treated as unsubscribed.
    for (String status : new String[] {null, "expired"}) {
      // The null pass inserts nothing; the second pass adds the expired row with a bound
      // parameter.
      if (status != null) {
        DatabaseProvider.INSTANCE.getDatabase(RuntimeEnvironment.getApplication()).getOpenHelper().getWritableDatabase().execSQL(
            "INSERT INTO SESubscription (id, subscriptionstatus) VALUES (1, ?)", new Object[] {status});
      }
      // A fresh home is opened on each pass, so the second pass reads the newly stored
      // subscription state.
      MainActivity main = home();
      assertTrue(shows(main, "Subscribe"));
      // The subscribed card and the watch button must both stay hidden, not only the subscribe
      // prompt be shown.
      assertFalse(id(main, "cardview_subscribed").isShown());
      assertFalse(id(main, "btn_sg_ex_watch_now").isShown());
      Intent subscribe = tapNext(main, "Subscribe");
      assertEquals("sgex_plans_screen", subscribe.getStringExtra("mediaType"));
      assertEquals("sg_exclusive_home", tapNext(main, "Login").getStringExtra("mediaType"));
      // The plans Intent must also be accepted by MainActivity when it is opened.
      assertNotNull(Screens.open(MainActivity.class, subscribe));
    }
  }

  @Test
  public void inboxBellOpensTheInboxAndItsButtonsRoute() {
    MainActivity main = home();
    View bell = id(main, "iv_bellIcon");
    // CleverTap initialises the inbox on its own thread, in its own time.
    for (int i = 0; i < 4 && !bell.hasOnClickListeners(); i++) waitFor(bell::hasOnClickListeners);
    assertTrue(bell.hasOnClickListeners());
    // CleverTap keeps its current activity statically: point it at this test's screen.
    com.clevertap.android.sdk.CleverTapAPI.onActivityResumed(main);
    bell.performClick();
    Intent[] opened = new Intent[1];
    // getNextStartedActivity removes the Intent it returns, so the guard keeps the first non-null
    // Intent instead of overwriting it with null on a later poll.
    waitFor(() -> opened[0] != null || (opened[0] = shadowOf(main).getNextStartedActivity()) != null);
    assertEquals("CTInboxActivity", started(opened[0]));
    // The inbox fragment can sit inside another fragment, so it is searched for in the whole
    // fragment tree.
    InboxBaseFragment inbox = inbox(main.getSupportFragmentManager());
    HashMap<String, String> data = new HashMap<>();
    // The trailing newline in the mediaType is part of the test: routing must still reach the live
    // stream screen.
    data.put("mediaType", "livestream\n");
    data.put("mediaUrl", "https://www.youtube.com/watch?v=live1");
    // The button handler is called directly with the payload map rather than through a rendered
    // inbox message.
    inbox.onInboxButtonClick(data);
    Intent live = shadowOf(main).getNextStartedActivity();
    assertEquals("LiveStreamActivity", started(live));
    assertEquals("https://www.youtube.com/watch?v=live1", live.getStringExtra("youtubeUrl"));
    data.put("mediaType", "wisdom_read");
    // An empty mediaUrl must not be passed on as an extra, as the last assertion checks.
    data.put("mediaUrl", "");
    inbox.onInboxButtonClick(data);
    Intent other = shadowOf(main).getNextStartedActivity();
    assertEquals("wisdom_read", other.getStringExtra("mediaType"));
    assertFalse(other.hasExtra("mediaUrl"));
  }

  /**
   * Walks the fragment tree depth first, through each fragment's child manager, and returns the
   * first InboxBaseFragment found, or null when the tree holds none.
   */
  private static InboxBaseFragment inbox(androidx.fragment.app.FragmentManager manager) {
    for (androidx.fragment.app.Fragment fragment : manager.getFragments()) {
      if (fragment instanceof InboxBaseFragment) return (InboxBaseFragment) fragment;
      InboxBaseFragment inner = inbox(fragment.getChildFragmentManager());
      if (inner != null) return inner;
    }
    return null;
  }

  @Test
  public void withoutNetworkTheErrorPopupShowsAndCloses() {
    // Both the default network flag and the active network info are switched off, so a
    // connectivity check through either API sees no network.
    ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
    shadowOf(connectivity).setDefaultNetworkActive(false);
    shadowOf(connectivity).setActiveNetworkInfo(null);
    MainActivity main = home();
    // The expected message is read from the app's string resources, so the check follows whatever
    // the resource says.
    String message = RuntimeEnvironment.getApplication().getString(com.lorsalia.app.R.string.str_no_internet);
    assertTrue(shows(main, message));
    id(main, "img_close").performClick();
    // Closing is asynchronous, so the test polls until the message text is gone from the screen.
    assertTrue(waitFor(() -> Screens.text(main, message) == null));
  }

  /** A server that answers nothing: the home opens with its parts empty. */
  @Test
  public void emptyServerLeavesThePartsEmpty() throws Exception {
    // Stops the environment that setUp started, so that it can be restarted with different
    // content.
    Screens.stop();
    // Restarts with a new, empty temporary directory as the content source, so every server
    // request finds nothing.
    Screens.start(java.nio.file.Files.createTempDirectory("empty-content").toFile());
    MainActivity main = Screens.open(MainActivity.class);
    // The section header is part of the layout itself, so it shows even when the server sends
    // nothing.
    assertTrue(shows(main, "Latest Videos"));
    // The condition never holds, so this waits out the whole polling period and lets every pending
    // load finish before the absence checks.
    Screens.waitFor(() -> false);
    assertNull(Screens.text(main, "Why Meditate?"));
    assertNull(Screens.text(main, "The only way out is in."));
    // The first session button stays hidden when no sessions come back.
    assertFalse(id(main, "btn_one").isShown());
  }
}

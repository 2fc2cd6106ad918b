/*
 * Walks the detail, search, spot and wallpaper screens using the start.Screens helpers. open
 * builds an activity with extras, shows checks for visible text, tapNext clicks a text and yields
 * the intent that click started, and waitFor polls a condition. Screens.start and Screens.stop
 * bracket each test around a content server, and one test restarts it on a temporary directory to
 * change what it serves. Each test follows a screen from its extras, to the list its content
 * fills, to the intent a tap sends onward.
 */
package home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static start.Screens.id;
import static start.Screens.open;
import static start.Screens.shows;
import static start.Screens.tapNext;
import static start.Screens.waitFor;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import app.shared.core.ui.wallpapers.viewmodel.WallpapersViewModel;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zallator.isha.MainActivity;
import com.zallator.isha.ui.articledetails.ArticleDetailActivity;
import com.zallator.isha.ui.latestvideodetails.LatestVideoDetailsActivity;
import com.zallator.isha.ui.quotedetails.QuoteDetailsActivity;
import com.zallator.isha.ui.sadhguruspot.activity.SadhguruSpotActivity;
import com.zallator.isha.ui.search.SearchActivity;
import com.zallator.isha.ui.tweetdetails.TweetDetailActivity;
import com.zallator.isha.ui.wallpapers.WallpaperThumbnailsActivity;
import com.zallator.isha.ui.wallpapers.WallpaperViewPagerDetailActivity;
import com.zallator.isha.ui.wallpapers.WallpapersActivity;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import start.Screens;

/** The screens the home and the wisdom tab open: details, search, spot, wallpapers. */
@RunWith(RobolectricTestRunner.class)
public class DetailScreensTest {
  @Before
  public void setUp() throws Exception {
    // Starts the content the screens load; tearDown stops it after every test.
    Screens.start();
  }

  @After
  public void tearDown() throws Exception {
    Screens.stop();
  }

  @Test
  public void articleShowsRelatedArticlesAndOpensThem() {
    // Extras are given as key and value pairs, and article_id 301 is the id the related list is
    // requested for.
    ArticleDetailActivity article = open(ArticleDetailActivity.class, "article_id", "301",
        "article_url", "http://127.0.0.1/a/301", "article_title", "The Science of Sleep", "source", "test");
    // Tapping a related article opens another article screen, with its source set to related
    // articles.
    Intent related = tapNext(article, "Food and Energy");
    assertEquals(ArticleDetailActivity.class.getName(), related.getComponent().getClassName());
    assertEquals("related articles", related.getStringExtra("source"));
    // Without an article id nothing related is asked for.
    ArticleDetailActivity bare = open(ArticleDetailActivity.class);
    // A condition that never holds lets pending work run until the timeout, so any late request
    // would have had time to fill the list.
    waitFor(() -> false);
    assertEquals(0, ((RecyclerView) id(bare, "related_article_recycler_view")).getAdapter().getItemCount());
  }

  @Test
  public void latestVideoShowsItsDetailsAndRelatedVideos() {
    // latest_video_details carries the video id, and each related video passes its own id on, here
    // 403.
    LatestVideoDetailsActivity video = open(LatestVideoDetailsActivity.class, "latest_video_details", "401", "source", "home");
    assertTrue(shows(video, "Sadhguru on meditation."));
    Intent related = tapNext(video, "Stillness in Action");
    assertEquals("403", related.getStringExtra("latest_video_details"));
    // A missing extra: the screen opens empty.
    LatestVideoDetailsActivity bare = open(LatestVideoDetailsActivity.class);
    // Without the id the screen shows none of the content titles.
    assertFalse(shows(bare, "Why Meditate?"));
  }

  @Test
  public void tweetsQuotesAndSpotsShowTheirLists() {
    // Tweet details open with no extras and still list their items.
    TweetDetailActivity tweets = open(TweetDetailActivity.class);
    assertTrue(shows(tweets, "Be joyful by your own nature. #Sg 2021"));
    // With source app_shortcuts, back starts MainActivity, as the next assertion checks.
    QuoteDetailsActivity quotes = open(QuoteDetailsActivity.class, "source", "app_shortcuts");
    assertTrue(shows(quotes, "The only way out is in."));
    quotes.onBackPressed();
    assertEquals(MainActivity.class.getName(), shadowOf(quotes).getNextStartedActivity().getComponent().getClassName());
    SadhguruSpotActivity spot = open(SadhguruSpotActivity.class, "article_id", "501", "article_url", "http://127.0.0.1/s/501");
    // A related spot opens with its own article_id, 502.
    assertEquals("502", tapNext(spot, "Spot: Inner Balance").getStringExtra("article_id"));
  }

  @Test
  public void searchShowsTheMatchesThatOpenTheirScreensOrNone() {
    SearchActivity search = open(SearchActivity.class);
    TextView field = (TextView) id(search, "edit_search_field");
    // Searching with an empty field lists nothing rather than everything.
    field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    assertFalse(shows(search, "Why Meditate?"));
    // Matching ignores case: BREATH finds The Power of Breath as the single result.
    field.setText("BREATH");
    field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    assertTrue(shows(search, "1 results"));
    assertFalse(shows(search, "Why Meditate?"));
    Intent video = tapNext(search, "The Power of Breath");
    assertEquals(LatestVideoDetailsActivity.class.getName(), video.getComponent().getClassName());
    assertEquals("402", video.getStringExtra("latest_video_details"));
    field.setText("sleep"); // found in the excerpt as in the title
    field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    assertEquals(ArticleDetailActivity.class.getName(), tapNext(search, "The Science of Sleep").getComponent().getClassName());
    // A term with no match shows 0 results and removes the earlier matches from the list.
    field.setText("zzz");
    field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    assertTrue(shows(search, "0 results"));
    assertFalse(shows(search, "The Science of Sleep"));
  }

  @Test
  public void wisdomTabShowsItsPages() {
    MainActivity main = open(MainActivity.class);
    assertTrue(shows(main, "Wisdom"));
    // Screens.text finds the view showing that text; clicking the tab brings up the Watch and Read
    // pages.
    Screens.text(main, "Wisdom").performClick();
    assertTrue(shows(main, "Watch"));
    assertTrue(shows(main, "Read"));
    assertTrue(shows(main, "Why Meditate?"));
  }

  @Test
  public void wallpapersGoFromCategoriesToThumbnailsToTheViewer() {
    WallpapersActivity categories = open(WallpapersActivity.class);
    // A ViewModelProvider scoped to the activity returns its existing WallpapersViewModel, so this
    // reads the screen's own state.
    assertTrue(waitFor(() -> new ViewModelProvider(categories).get(WallpapersViewModel.class).getServerUrl().getValue() != null));
    Intent category = tapNext(categories, "Adiyogi");
    // The intent from the tap is reused to open the thumbnails screen, as the system would.
    WallpaperThumbnailsActivity thumbnails = open(WallpaperThumbnailsActivity.class, category);
    RecyclerView grid = (RecyclerView) id(thumbnails, "rv_wallpaper_thumbnails");
    // The Adiyogi category holds two thumbnails, and clicking the second sends position 1.
    assertTrue(waitFor(() -> grid.getChildCount() == 2));
    grid.getChildAt(1).performClick();
    Intent chosen = shadowOf(thumbnails).getNextStartedActivity();
    assertEquals(1, chosen.getIntExtra("position", -1));
    // The viewer opens on the chosen position, so with two pages the current item is 1.
    WallpaperViewPagerDetailActivity viewer = open(WallpaperViewPagerDetailActivity.class, chosen);
    ViewPager2 pager = (ViewPager2) id(viewer, "view_pager2");
    assertTrue(waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getItemCount() == 2));
    assertEquals(1, pager.getCurrentItem());
  }

  @Test
  public void wallpaperCategoriesFollowTheServersLatestList() throws Exception {
    WallpapersActivity before = open(WallpapersActivity.class);
    assertTrue(waitFor(() -> shows(before, "Nature")));
    // The server now lists Adiyogi alone.
    JsonObject answer = JsonParser.parseString(Files.readString(Path.of("stubs/content/content/wallpapers.json"))).getAsJsonObject();
    answer.getAsJsonArray("List").remove(1);
    File root = Files.createTempDirectory("t-wallpapers").toFile();
    new File(root, "content").mkdirs();
    Files.writeString(new File(root, "content/wallpapers.json").toPath(), answer.toString());
    // The running server stops before a new one starts on the new root, so the next screen fetches
    // the shortened list.
    Screens.server().stop();
    Screens.start(root);

    WallpapersActivity after = open(WallpapersActivity.class);
    // Polls until the new list has replaced the old one, not merely until Adiyogi appears.
    assertTrue(waitFor(() -> shows(after, "Adiyogi") && !shows(after, "Nature")));
  }
}

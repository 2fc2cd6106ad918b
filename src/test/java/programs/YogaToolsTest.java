/*
 * Checks the yoga tools list, a practice's detail, and the download of its video with removal of
 * the stored copy. download() opens the practice, points its private download address at the test
 * server through reflection and taps download. The tests then read the download record through
 * DownloadConfigDao and the stored file, and check which of the download, play and offline views
 * are visible. A record in the database is what makes a newly opened screen show the offline
 * state.
 */
package programs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static start.Screens.next;
import static start.Screens.open;
import static start.Screens.tap;
import static start.Screens.texts;
import static start.Screens.waitFor;

import android.content.Intent;
import android.view.View;
import app.data.local.db.dao.DownloadConfigDao;
import com.lorsalia.app.R;
import com.zallator.isha.database.DatabaseProvider;
import com.zallator.isha.database.entity.DownloadConfig;
import com.zallator.isha.ui.yogatools.YogaToolsActivity;
import com.zallator.isha.ui.yogatools.activity.YogaPracticesDetailsActivity;
import java.io.File;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import start.Screens;

/** The yoga tools and a practice's detail: its download, and the removal of a stored copy. */
@RunWith(RobolectricTestRunner.class)
public class YogaToolsTest {
  @Before
  public void setUp() throws Exception {
    Screens.start();
  }

  @After
  public void tearDown() throws Exception {
    Screens.stop();
  }

  /**
   * Each call fetches the DAO from the current database, so it always reads the environment that
   * setUp created.
   */
  private DownloadConfigDao downloads() {
    return DatabaseProvider.INSTANCE.getDatabase(RuntimeEnvironment.getApplication()).getDownloadConfigDao();
  }

  @Test
  public void practiceOpensItsDetail() {
    YogaToolsActivity tools = open(YogaToolsActivity.class, "source", "yoga_hathayoga_ishaupayoga");
    tap(tools, "Yoga for Peace");
    Intent intent = next(tools);
    assertEquals("yoga_for_peace", intent.getStringExtra("yoga_practices"));
    // The practice's key and the tools' source are both passed on to the detail.
    assertEquals("yoga_hathayoga_ishaupayoga", intent.getStringExtra("yoga_tools_src"));

    YogaPracticesDetailsActivity practice = open(YogaPracticesDetailsActivity.class, "yoga_practices", "yoga_for_peace");
    String shown = texts(practice);
    // The detail shows the sub-practice, the title and the download size.
    assertTrue(shown, shown.contains("Nadi Shuddhi") && shown.contains("Yoga for Peace") && shown.contains("Download (38 MB)"));
    // The sub-video's play icon springs, and once it settles opens the sub-video.
    practice.findViewById(R.id.iv_yoga_subvideo_play).performClick();
    // The dialog appears only after the icon's animation ends, so the test polls for a dialog
    // holding the close view.
    assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != null
        && ShadowDialog.getLatestDialog().findViewById(R.id.close_practice_dialog) != null));
  }

  /** The video comes from this machine's server instead of the practice's own address. */
  private YogaPracticesDetailsActivity download(String path) throws Exception {
    // Opens the same practice for every download test, so the stored record's key is the same in
    // each.
    YogaPracticesDetailsActivity practice = open(YogaPracticesDetailsActivity.class, "yoga_practices", "yoga_for_peace");
    // The download address is replaced before the tap, so the video is fetched from the test
    // server at the given path.
    setField(practice, "videoDownloadUri", Screens.server().baseUrl() + path);
    tap(practice, R.id.download_yoga_video);
    return practice;
  }

  @Test
  public void downloadedVideoIsOfferedOfflineAndCancelRemovesTheStoredCopy() throws Exception {
    // Any non-empty file served by the server works as the video body here.
    YogaPracticesDetailsActivity practice = download("programs.json");
    // The download ends asynchronously; the offline label turning visible marks its end.
    assertTrue(waitFor(() -> practice.findViewById(R.id.yoga_practices_available_offline).getVisibility() == View.VISIBLE));
    assertEquals(View.VISIBLE, practice.findViewById(R.id.play_yoga_video).getVisibility());
    DownloadConfig stored = downloads().getDownloadConfig("yoga_for_peace_en");
    assertNotNull(stored);
    File file = new File(stored.getDownloadFilePath());
    // The stored path must name a file that holds data.
    assertTrue(file.length() > 0);

    YogaPracticesDetailsActivity again = open(YogaPracticesDetailsActivity.class, "yoga_practices", "yoga_for_peace");
    // A newly opened screen finds the stored record and shows the offline state without
    // downloading again.
    assertEquals(View.VISIBLE, again.findViewById(R.id.yoga_practices_available_offline).getVisibility());
    tap(again, R.id.tv_yoga_practices_download_cancel);
    // Cancel deletes both the database record and the file, and offers the download button again.
    assertNull(downloads().getDownloadConfig("yoga_for_peace_en"));
    assertFalse(file.exists());
    assertEquals(View.VISIBLE, again.findViewById(R.id.download_yoga_video).getVisibility());
  }

  @Test
  public void failedDownloadStoresNothingAndOffersTheDownloadAgain() throws Exception {
    // Asks for a path the server does not serve, so the download fails.
    YogaPracticesDetailsActivity practice = download("no/such/video.mp4");
    // The download button coming back shows that the attempt has ended.
    assertTrue(waitFor(() -> practice.findViewById(R.id.download_yoga_video).getVisibility() == View.VISIBLE));
    assertNull(downloads().getDownloadConfig("yoga_for_peace_en"));
    assertEquals(View.GONE, practice.findViewById(R.id.yoga_practices_available_offline).getVisibility());
  }

  /**
   * getDeclaredField only looks at the runtime class itself, not its superclasses, so the field
   * must be declared there or a NoSuchFieldException is thrown; setAccessible lets a private field
   * be written.
   */
  private static void setField(Object target, String name, Object value) throws Exception {
    java.lang.reflect.Field field = target.getClass().getDeclaredField(name);
    field.setAccessible(true);
    field.set(target, value);
  }
}

/*
 * Exercises BackgroundMusicService directly: each test builds the service with a ServiceController
 * and plays sources that Podcasts registered with ShadowMediaPlayer. Checks cover what the
 * PlaybackListener heard, the player state, the notifications and the saved podcast session.
 * Notification buttons are simulated by start commands carrying action strings through command().
 * Three podcasts with falling createdOn dates are made before each test, and tests that need a
 * queue store them as the feed and insert one into the audio table as the podcast opened last.
 */
package audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Looper;
import com.zallator.isha.database.DatabaseProvider;
import com.zallator.isha.database.entity.AudioEntity;
import com.zallator.isha.service.BackgroundMusicService;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import start.Screens;

/** The music service: playing a podcast, its notification's actions, the queue, the podcast session. */
@RunWith(RobolectricTestRunner.class)
public class MusicServiceTest {
  /**
   * Callback names in arrival order; several tests compare it with an exact list, so both order
   * and count matter, and it is cleared before the events under test.
   */
  private final List<String> heard = new ArrayList<>();
  private final BackgroundMusicService.PlaybackListener listener = new BackgroundMusicService.PlaybackListener() {
    @Override public void onPlaybackPrepared() { heard.add("prepared"); }
    @Override public void onPlaybackResumed() { heard.add("resumed"); }
    @Override public void onPlaybackStopped() { heard.add("stopped"); }
    @Override public void onPlaybackPaused() { heard.add("paused"); }
    @Override public void onPlaybackStarted() { heard.add("started"); }
    @Override public void onPlaybackCompleted() { heard.add("completed"); }
    @Override public void onPlaybackError(int errorType) { heard.add("error"); }
    @Override public void onAudioMissing() { heard.add("missing"); }
    // Seek progress is left out, since it would add entries on every tick.
    @Override public void onSeekProgress(int seekProgress, int duration) {}
  };
  private AudioEntity p101, p102, p103;

  @Before
  public void setUp() throws Exception {
    Screens.start();
    // Podcasts.podcast also registers each URL as playable for 120000 ms, so no network is used.
    p101 = Podcasts.podcast("101", "On Listening", "2021-03-12 10:00:00");
    p102 = Podcasts.podcast("102", "A Morning Practice", "2021-03-05 10:00:00");
    p103 = Podcasts.podcast("103", "Silence and Sound", "2021-02-26 10:00:00");
  }

  @After
  public void tearDown() throws Exception {
    Screens.stop();
  }

  /**
   * Reuses start id 1 with flags 0 for every command; only the intent's action differs.
   */
  private static void command(ServiceController<BackgroundMusicService> controller, String action) {
    controller.withIntent(new Intent(Screens.app(), BackgroundMusicService.class).setAction(action)).startCommand(0, 1);
  }

  /**
   * Button titles in notification order, so the layout as well as the labels is checked.
   */
  private static List<String> actions(Notification n) {
    List<String> titles = new ArrayList<>();
    for (Notification.Action a : n.actions) titles.add(a.title.toString());
    return titles;
  }

  @Test
  public void playsAPodcastAndAnswersTheNotificationsActions() {
    Podcasts.storeFeed(p101, p102, p103);
    // The row in the audio table marks which podcast the queue starts from.
    DatabaseProvider.INSTANCE.getDatabase(Screens.app()).audioDao().insert(p101); // the podcast opened last
    ServiceController<BackgroundMusicService> controller = Robolectric.buildService(BackgroundMusicService.class).create();
    BackgroundMusicService service = controller.get();
    service.loadMusic(p101.getAudioUrl(), "On Listening", listener, true, "PodcastActivity", "", true, "101", 0);
    assertTrue(Screens.waitFor(service::isPlayerPlaying));
    // Start, then prepare, then resume, as the listener heard them.
    assertEquals(List.of("started", "prepared", "resumed"), heard);
    Screens.settle(500);

    // actionplay toggles: this first one pauses, the second resumes.
    command(controller, "actionplay");
    assertFalse(service.isPlayerPlaying());
    assertTrue(heard.contains("paused"));
    // The paused notification is read from the NotificationManager by its id; the playing one
    // below comes from the last foreground notification.
    Notification paused = shadowOf(Screens.app().getSystemService(NotificationManager.class)).getNotification(4101);
    // The middle button reads Play while paused and Pause while playing.
    assertEquals(List.of("Previous", "Play", "Next", "Close"), actions(paused));
    command(controller, "actionplay");
    assertTrue(service.isPlayerPlaying());
    Notification playing = shadowOf(service).getLastForegroundNotification();
    assertEquals("On Listening", playing.extras.getString(Notification.EXTRA_TITLE));
    assertEquals(List.of("Previous", "Pause", "Next", "Close"), actions(playing));

    command(controller, "actionclose");
    // Close leaves the service inactive, no longer in podcast mode, and stopped by itself.
    assertFalse(service.isActive());
    assertFalse(service.isPodcast());
    assertTrue(shadowOf(service).isStoppedBySelf());
  }

  @Test
  public void nextAndPreviousFollowTheQueueEvenInARecreatedService() {
    // Android recreates the sticky service with no loadMusic before its notification's buttons.
    ServiceController<BackgroundMusicService> controller = Robolectric.buildService(BackgroundMusicService.class).create();
    BackgroundMusicService service = controller.get();
    Podcasts.storeFeed(p101, p102, p103);
    // The feed and the last opened podcast are stored after creation, yet before any button, as
    // after the system restarts the service.
    DatabaseProvider.INSTANCE.getDatabase(Screens.app()).audioDao().insert(p101);
    command(controller, "actionnext");
    // From p101, next gives the following entry of the stored feed, p102, and previous goes back.
    assertTrue(Screens.waitFor(() -> "A Morning Practice".equals(service.getAudioTitle())));
    command(controller, "actionprevious");
    assertTrue(Screens.waitFor(() -> "On Listening".equals(service.getAudioTitle())));
  }

  @Test
  public void otherAudioKeepsThePodcastSessionAndAMissingFileIsReported() throws Exception {
    BackgroundMusicService service = Robolectric.buildService(BackgroundMusicService.class).create().get();
    // A real file exists, so the service does not report it missing; Podcasts.playable gives it a
    // duration.
    File meditation = File.createTempFile("chit", ".mp3");
    Podcasts.playable(meditation.getPath());
    // A meditation before any podcast was stored (a first run): it plays.
    service.loadMusic(meditation.getPath(), "Love", listener, true, "ChitShaktiDetailActivity", "", false, "love", 0);
    assertTrue(Screens.waitFor(service::isPlayerPlaying));
    Screens.settle(500);

    Podcasts.storeFeed(p101);
    service.loadMusic(p101.getAudioUrl(), "On Listening", listener, true, "PodcastActivity", "2021", true, "101", 0);
    assertTrue(Screens.waitFor(service::isPlayerPlaying));
    // Half of the 120000 ms podcast is 60000 ms; idling the main looper lets the seek complete
    // before the position is read.
    service.seekToPercent(50);
    shadowOf(Looper.getMainLooper()).idle();
    int position = service.getMediaPlayer$app().getCurrentPosition();
    // Switching to non-podcast audio saves the podcast as the session.
    service.loadMusic(meditation.getPath(), "Love", listener, true, "ChitShaktiDetailActivity", "", false, "love", 0);
    BackgroundMusicService.PodcastSession session = service.getPodcastSession();
    assertEquals("101", session.getContentId());
    assertEquals(p101.getAudioUrl(), session.getUrl());
    // The session keeps the exact position reached, at least 60000 ms.
    assertTrue(position >= 60000 && session.getSeekTime() == position);
    assertEquals("On Listening", session.getTitle());
    // The widget resumes the session where it stopped.
    service.loadMusic(session.getUrl(), session.getTitle(), listener, true, "AudioWidgetFragment", session.getCreatedOn(), true,
        session.getContentId(), session.getSeekTime());
    assertTrue(Screens.waitFor(service::isPlayerPlaying));
    assertTrue(service.getMediaPlayer$app().getCurrentPosition() >= position);
    // Saves the session again, so the podcast load further down has one to drop.
    service.loadMusic(meditation.getPath(), "Love", listener, true, "ChitShaktiDetailActivity", "", false, "love", 0);

    heard.clear();
    // The path does not exist: the listener hears stopped, then missing, and no error.
    service.loadMusic("/no/such/file.mp3", "Gone", listener, true, "ChitShaktiDetailActivity", "", false, "x", 0);
    assertEquals(List.of("stopped", "missing"), heard);
    assertFalse(service.isActive());
    // A podcast drops the session it would replace.
    service.loadMusic(p101.getAudioUrl(), "On Listening", listener, true, "PodcastActivity", "", true, "101", 0);
    assertNull(service.getPodcastSession());
  }

  @Test
  public void focusLossResumesOnlyWhatPlayedAndAPlayerErrorIsReportedAsOne() throws Exception {
    BackgroundMusicService service = Robolectric.buildService(BackgroundMusicService.class).create().get();
    File meditation = File.createTempFile("chit", ".mp3");
    Podcasts.playable(meditation.getPath());
    service.loadMusic(meditation.getPath(), "Love", listener, true, "ChitShaktiDetailActivity", "", false, "love", 0);
    assertTrue(Screens.waitFor(service::isPlayerPlaying));
    // A transient loss pauses, and the regained focus resumes playback that was running.
    service.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT);
    service.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
    assertTrue(service.isPlayerPlaying());
    // Paused by the user, it stays paused when another app takes focus for a moment.
    service.pausePlayback();
    service.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT);
    service.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
    assertFalse(service.isPlayerPlaying());

    service.startPlayback();
    heard.clear();
    // Simulates the player failing with MEDIA_ERROR_SERVER_DIED; it must be reported as an error,
    // not as a completion.
    shadowOf(service.getMediaPlayer$app()).invokeErrorListener(MediaPlayer.MEDIA_ERROR_SERVER_DIED, 0);
    assertTrue(heard.contains("error"));
    assertFalse(heard.contains("completed"));
    assertFalse(service.isActive());
  }

  @Test
  public void anHttpsStreamPlaysAndAnUnreadableSourceIsReported() throws Exception {
    BackgroundMusicService service = Robolectric.buildService(BackgroundMusicService.class).create().get();
    // An https URL on the loopback host; ShadowMediaPlayer answers for it, so nothing is fetched.
    String stream = "https://127.0.0.1:9/media/chant.mp3";
    Podcasts.playable(stream);
    service.loadMusic(stream, "Chant", listener, true, "CarouselAudioActivity", "", false, "chant", 0);
    assertTrue(Screens.waitFor(service::isPlayerPlaying));
    // A stream is not checked as a local file, so it is not reported missing.
    assertFalse(heard.contains("missing"));

    String gone = "https://127.0.0.1:9/media/gone.mp3";
    // Makes setting this source as the player's data source throw an IOException.
    ShadowMediaPlayer.addException(DataSource.toDataSource(gone), new IOException("Not found"));
    heard.clear();
    service.loadMusic(gone, "Gone", listener, true, "CarouselAudioActivity", "", false, "gone", 0);
    // The source can't be read: the listener hears of it, and no player is left half built.
    assertEquals(List.of("stopped", "error"), heard);
    assertFalse(service.isActive());
  }
}

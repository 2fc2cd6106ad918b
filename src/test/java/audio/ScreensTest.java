/*
 * Robolectric tests that start the audio, video and meditation screens with intents carrying the
 * extras their callers give, then check what each screen shows, which activity it starts next, and
 * how it shares the background music service. Every test runs between Screens.start and
 * Screens.stop. The open helpers build an activity through its full lifecycle setup, started takes
 * and checks the next started intent, and playingPodcast puts a podcast into the music service
 * before tests that expect a screen to show it or pause it. Several tests drive lifecycles by hand
 * through ActivityController to check that a closed screen no longer listens to the service or
 * stays bound to it.
 */
package audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static start.Screens.shows;
import static start.Screens.tap;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;
import app.core.common.ui.powertocreate.PowerToCreateViewModel;
import com.lorsalia.app.R;
import com.zallator.isha.MainActivity;
import com.zallator.isha.database.entity.AudioEntity;
import com.zallator.isha.service.BackgroundMusicService;
import com.zallator.isha.ui.carouselmahashivratridetail.audio.CarouselAudioActivity;
import com.zallator.isha.ui.carouselmahashivratridetail.posts.CarouselPostsActivity;
import com.zallator.isha.ui.carouselmahashivratridetail.video.CarouselVideoActivity;
import com.zallator.isha.ui.infinityMeditation.InfinityMeditationActivity;
import com.zallator.isha.ui.ishachant.IshaChantActivity;
import com.zallator.isha.ui.ishachantdetails.IshaChantDetailActivity;
import com.zallator.isha.ui.ishakriya.IshaKriyaActivity;
import com.zallator.isha.ui.livestream.activity.LiveStreamActivity;
import com.zallator.isha.ui.podcast.PodcastActivity;
import com.zallator.isha.ui.powertocreate.ChitShaktiActivity;
import com.zallator.isha.ui.powertocreate.ChitShaktiDetailActivity;
import com.zallator.isha.ui.presenceTime.PresenceTimeActivity;
import com.zallator.isha.ui.sadhguruExPreview.SadhguruExPreviewWebView;
import com.zallator.isha.ui.videoplayer.VideoPlayerActivity;
import com.zallator.isha.ui.youtubePlayer.YoutubePlayerActivity;
import java.io.File;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import start.Screens;

/** The audio and video screens, started as Android starts them, with the extras their callers give. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
  /**
   * The podcast-101 address handed to Podcasts.playable before the podcast page and the home
   * widget play that episode.
   */
  private static final String PODCAST_101 = "http://127.0.0.1:8089/media/podcast-101.mp3";

  /**
   * Runs before every test and is paired with Screens.stop in tearDown, so any test state the
   * helpers need exists only between the two.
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
   * Extras come as alternating key and value strings, so open(X, "source", "yoga tab") puts one
   * extra, and an odd count throws ArrayIndexOutOfBoundsException when extras[i + 1] is read; with
   * no extras the intent carries only its component.
   */
  private static <T extends Activity> T open(Class<T> type, String... extras) {
    Intent intent = new Intent(Screens.app(), type);
    for (int i = 0; i < extras.length; i += 2) intent.putExtra(extras[i], extras[i + 1]);
    return open(intent, type);
  }

  /**
   * setup() takes the activity through create, start, resume and visible, so its views exist
   * before Screens.settle runs and before any assertion reads them.
   */
  private static <T extends Activity> T open(Intent intent, Class<T> type) {
    T activity = Robolectric.buildActivity(type, intent).setup().get();
    Screens.settle(500);
    return activity;
  }

  /**
   * Throws ClassCastException if the id names a view that is not a TextView, and
   * NullPointerException if the layout has no such view.
   */
  private static String text(Activity activity, int id) {
    return ((TextView) activity.findViewById(id)).getText().toString();
  }

  /**
   * getNextStartedActivity removes the intent from the shadow's queue, so each call checks a
   * different start; code that must wait for a start without consuming it uses
   * peekNextStartedActivity first, as the live stream test does.
   */
  private static Intent started(Activity activity, Class<?> type) {
    Intent next = shadowOf(activity).getNextStartedActivity();
    assertNotNull(next);
    assertEquals(type.getName(), next.getComponent().getClassName());
    return next;
  }

  /** The text that the screen's share menu item hands to the chooser. */
  private static String sharedText(Activity activity) {
    // The click goes through the shadow's menu, Screens.next returns the chooser, and the share
    // intent itself sits in the chooser's EXTRA_INTENT; its EXTRA_TEXT is what is returned.
    shadowOf(activity).clickMenuItem(R.id.quote_share);
    Intent chooser = Screens.next(activity);
    return ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
  }

  /** The music service playing podcast 101, as a podcast page leaves it. */
  private static BackgroundMusicService playingPodcast(BackgroundMusicService.PlaybackListener listener) {
    // The feed holding podcast 101 is stored before loadMusic, and the wait at the end means every
    // caller starts with the player already playing.
    AudioEntity podcast = Podcasts.podcast("101", "On Listening", "2021-03-12 10:00:00");
    Podcasts.storeFeed(podcast);
    BackgroundMusicService music = Podcasts.music();
    music.loadMusic(podcast.getAudioUrl(), "On Listening", listener, true, "PodcastActivity", "", true, "101", 0);
    assertTrue(Screens.waitFor(music::isPlayerPlaying));
    return music;
  }

  @Test
  public void podcastPageShowsTheEpisodeAndPlaysItInTheMusicService() {
    // The controller is kept, not just the activity, so the test can later pause, stop and destroy
    // the page itself.
    ActivityController<PodcastActivity> opened = Robolectric.buildActivity(PodcastActivity.class,
        new Intent(Screens.app(), PodcastActivity.class).putExtra("podcast_id", "101").putExtra("podcast_source", "wisdom_listen")).setup();
    Screens.settle(500);
    PodcastActivity page = opened.get();
    assertTrue(shows(page, "On Listening"));
    assertTrue(shows(page, "A Morning Practice")); // the related podcasts
    // The episode is made playable before the play button is clicked, so the service can reach the
    // playing state the next wait checks.
    Podcasts.playable(PODCAST_101);
    page.findViewById(R.id.audio_play_button).performClick();
    BackgroundMusicService music = Podcasts.music();
    assertTrue(Screens.waitFor(music::isPlayerPlaying));
    assertEquals("101", music.getCurrentContentId());
    assertTrue(music.isPodcast());
    // Closed, the page hears no more of the podcast, which plays on.
    opened.pause().stop().destroy();
    assertFalse(Podcasts.hears(music, page));
    assertTrue(music.isPlayerPlaying());

    // Opened without an id, the page still lists the podcasts.
    PodcastActivity plain = open(PodcastActivity.class);
    assertTrue(shows(plain, "Silence and Sound"));
    assertEquals("", text(plain, R.id.tv_podcast_title));
  }

  @Test
  public void homeShowsTheAudioWidgetAfterAPlayAndItClosesIt() {
    ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
    Screens.settle(500);
    // requireView throws if the widget fragment has no view, so this also checks that setup
    // created it; before any play it is GONE.
    View widget = home.get().getSupportFragmentManager().findFragmentByTag("audio_widget").requireView();
    assertEquals(View.GONE, widget.getVisibility());

    // The podcast starts with a listener that ignores every callback, so only the home's widget
    // reacts to the service from here on.
    BackgroundMusicService music = playingPodcast(quiet()); // a podcast page plays it
    Podcasts.playable(PODCAST_101); // as the server's feed gives it to the widget
    // Restarting and resuming the home is what the test expects to bring the widget up with the
    // playing title.
    home.pause().stop().restart().start().resume(); // and the user goes back to the home
    assertTrue(Screens.waitFor(() -> widget.isShown() && Screens.text(widget, "On Listening") != null));
    // Closing the widget pauses the music and hides the widget again.
    widget.findViewById(R.id.iv_audio_widget_close).performClick();
    assertFalse(music.isPlayerPlaying());
    assertEquals(View.GONE, widget.getVisibility());
    // Back on the home, the paused podcast stays paused.
    home.pause().stop().restart().start().resume();
    Screens.settle(1000);
    assertFalse(music.isPlayerPlaying());
    // isActive stays true while paused, so the service still holds the podcast that the title tap
    // then opens in PodcastActivity.
    assertTrue(music.isActive());
    widget.findViewById(R.id.tv_audio_title).performClick();
    started(home.get(), PodcastActivity.class);
    // The home closed, its widget hears no more of the service.
    Object widgetFragment = home.get().getSupportFragmentManager().findFragmentByTag("audio_widget");
    assertTrue(Podcasts.hears(music, widgetFragment));
    home.pause().stop().destroy();
    assertFalse(Podcasts.hears(music, widgetFragment));
  }

  @Test
  public void chitShaktiOpensTheMeditationWhoseAudioIsDownloadedThenPlayed() throws Exception {
    ChitShaktiActivity list = open(ChitShaktiActivity.class, "source", "yoga tab");
    // The first button opens the detail with key "Love", which the detail shows as its title.
    list.findViewById(R.id.button0).performClick();
    Intent next = started(list, ChitShaktiDetailActivity.class);
    assertEquals("Love", next.getStringExtra("power_to_create_meditation_key"));
    ChitShaktiDetailActivity detail = open(next, ChitShaktiDetailActivity.class);
    assertEquals("Love", text(detail, R.id.tv_create_title));
    // No audio yet: play downloads it from the server, then plays it.
    detail.findViewById(R.id.iv_power_to_create_play).performClick();
    PowerToCreateViewModel model = new ViewModelProvider(detail).get(PowerToCreateViewModel.class);
    // The first play click only downloads; the view model's status must reach STATUS_COMPLETED
    // before the audio path is read.
    assertTrue(Screens.waitFor(() -> PowerToCreateViewModel.STATUS_COMPLETED.equals(model.getDownloadStatus().getValue())));
    Screens.idle();
    String file = model.getAudioPath().getValue();
    // The downloaded file must have the same byte count as the served stub file.
    assertEquals(new java.io.File("stubs/content/audio/power_to_create/power_to_create_love.mp3").length(), new java.io.File(file).length());
    Podcasts.playable(file);
    // A second click, now that the file exists, plays it in the music service under the id
    // power_to_create_love.
    detail.findViewById(R.id.iv_power_to_create_play).performClick();
    BackgroundMusicService music = Podcasts.music();
    assertTrue(Screens.waitFor(music::isPlayerPlaying));
    assertEquals("power_to_create_love", music.getCurrentContentId());

    // A server that has none: the download fails.
    Screens.serveNothing();
    list.findViewById(R.id.button1).performClick();
    ChitShaktiDetailActivity health = open(started(list, ChitShaktiDetailActivity.class), ChitShaktiDetailActivity.class);
    health.findViewById(R.id.iv_power_to_create_play).performClick();
    PowerToCreateViewModel failing = new ViewModelProvider(health).get(PowerToCreateViewModel.class);
    assertTrue(Screens.waitFor(() -> PowerToCreateViewModel.STATUS_FAILED.equals(failing.getDownloadStatus().getValue())));
  }

  @Test
  public void chantsOpenTheirPlaylistInTheYoutubePlayer() {
    IshaChantActivity chants = open(IshaChantActivity.class);
    assertTrue(shows(chants, "Chants for the evening"));
    // Tapping the morning chants passes the playlist id on to the detail screen, which passes it
    // on again to the player.
    tap(chants, "Chants for the morning");
    Intent next = started(chants, IshaChantDetailActivity.class);
    assertEquals("PLchantsample0001", next.getStringExtra("isha_chant_id"));
    IshaChantDetailActivity detail = open(next, IshaChantDetailActivity.class);
    tap(detail, "Chant 2 for the morning");
    Intent player = started(detail, YoutubePlayerActivity.class);
    assertEquals("PLchantsample0001", player.getStringExtra("youtube_view_playlist"));
    // Position is counted from zero, so tapping "Chant 2" yields 1; the extra key is used exactly
    // as the player reads it.
    assertEquals(1, player.getIntExtra("plsylist_item_position", -1));
  }

  /** A listener that hears nothing, as a screen that has gone. */
  private static BackgroundMusicService.PlaybackListener quiet() {
    return (BackgroundMusicService.PlaybackListener) java.lang.reflect.Proxy.newProxyInstance(ScreensTest.class.getClassLoader(),
        new Class<?>[] {BackgroundMusicService.PlaybackListener.class}, (proxy, method, args) -> null);
  }

  @Test
  public void youtubePlayerPlaysTheVideoAndPausesTheMusic() {
    BackgroundMusicService music = playingPodcast(quiet());
    ActivityController<YoutubePlayerActivity> opened = Robolectric.buildActivity(YoutubePlayerActivity.class,
        new Intent(Screens.app(), YoutubePlayerActivity.class).putExtra("video_youtube_url", "https://www.youtube.com/watch?v=abc123XYZ")
            .putExtra("eventName", "e").putExtra("title", "t").putExtra("source", "s").putExtra("category", "c"))
        .setup();
    Screens.settle(500);
    YoutubePlayerActivity player = opened.get();
    // The video id taken from the watch address must show on the player screen, and opening the
    // player pauses the podcast.
    assertTrue(shows(player, "abc123XYZ"));
    assertFalse(music.isPlayerPlaying());
    // Closed, the player lets go of the music service.
    assertTrue(Podcasts.hears(music, player));
    // The count is taken before closing, so a drop of exactly one shows the player unbinds its own
    // connection and nothing else.
    int bound = shadowOf(Screens.app()).getBoundServiceConnections().size();
    opened.pause().stop().destroy();
    assertFalse(Podcasts.hears(music, player));
    assertEquals(bound - 1, shadowOf(Screens.app()).getBoundServiceConnections().size());
  }

  @Test
  public void videoPlayerPausesTheMusic() throws Exception {
    BackgroundMusicService music = playingPodcast(quiet());
    File video = File.createTempFile("yoga", ".mp4");
    ActivityController<VideoPlayerActivity> player = Robolectric.buildActivity(VideoPlayerActivity.class,
        new Intent(Screens.app(), VideoPlayerActivity.class).putExtra("media_url", video.getPath())
            .putExtra("eventName", "e").putExtra("title", "t").putExtra("source", "s").putExtra("category", "c"))
        .setup();
    // The test only waits for the music to stop; the empty temporary file is enough to start the
    // player.
    assertTrue(Screens.waitFor(() -> !music.isPlayerPlaying()));
    player.pause().stop().destroy();
  }

  @Test
  public void liveStreamPlaysTheGivenStreamOrElseTheLatest() {
    LiveStreamActivity given = open(LiveStreamActivity.class,
        "youtubeUrl", "https://www.youtube.com/watch?v=livestrm0001", "source", "appInbox");
    // peekNextStartedActivity waits without consuming the intent, so started can then take and
    // check it.
    assertTrue(Screens.waitFor(() -> shadowOf(given).peekNextStartedActivity() != null));
    assertEquals("livestrm0001", started(given, YoutubePlayerActivity.class).getStringExtra("youtube_video_id"));
    // A shared link, with parameters after the id, finds the same stored stream.
    LiveStreamActivity shared = open(LiveStreamActivity.class,
        "youtubeUrl", "https://www.youtube.com/watch?v=livestrm0001&feature=share", "source", "appInbox");
    assertTrue(Screens.waitFor(() -> "Mahashivratri live".equals(
        ((TextView) shared.findViewById(R.id.tv_live_stream_title)).getText().toString())));

    // The "more" menu opens the screen without a stream.
    LiveStreamActivity latest = open(LiveStreamActivity.class);
    assertTrue(Screens.waitFor(() -> shadowOf(latest).peekNextStartedActivity() != null));
    assertEquals("livestrm0002", started(latest, YoutubePlayerActivity.class).getStringExtra("youtube_video_id"));
  }

  @Test
  public void mahashivratriDetailsShowTheirItems() {
    assertTrue(shows(open(CarouselAudioActivity.class, "carousel_title", "Audio"), "A night with Sadhguru"));
    CarouselPostsActivity posts = open(CarouselPostsActivity.class, "carousel_title", "Posts");
    assertTrue(shows(posts, "The significance of Mahashivratri"));
    // The shared text begins with the fixed prefix followed by the carousel_title extra, here
    // "Posts".
    assertTrue(sharedText(posts).startsWith("From Sadhguru: Posts "));
    // carousel_content_id is an int extra, so this intent is built by hand because open only
    // passes strings.
    Intent video = new Intent(Screens.app(), CarouselVideoActivity.class).putExtra("carousel_content_id", 205)
        .putExtra("carousel_title", "Videos");
    CarouselVideoActivity videos = open(video, CarouselVideoActivity.class);
    assertTrue(shows(videos, "Mahashivratri with Sadhguru"));
    assertTrue(sharedText(videos).startsWith("From Sadhguru: Videos "));
    videos.findViewById(R.id.iv_carousel_video_play).performClick();
    assertEquals("msrvideo205", started(videos, YoutubePlayerActivity.class).getStringExtra("youtube_video_id"));
  }

  @Test
  public void presenceOpensOnMeditateUnlessAskedNotTo() {
    PresenceTimeActivity presence = open(PresenceTimeActivity.class);
    // With no extra the pager opens on page 1; an intent with shift_to_meditate false keeps it on
    // page 0.
    assertEquals(1, ((ViewPager) presence.findViewById(R.id.viewpager_presence_time)).getCurrentItem());
    Intent intro = new Intent(Screens.app(), PresenceTimeActivity.class).putExtra("shift_to_meditate", false);
    PresenceTimeActivity stay = open(intro, PresenceTimeActivity.class);
    assertEquals(0, ((ViewPager) stay.findViewById(R.id.viewpager_presence_time)).getCurrentItem());
  }

  @Test
  public void meditationPagesAndThePreviewShowTheirContent() {
    assertTrue(shows(open(InfinityMeditationActivity.class), "Infinity Meditation"));
    assertTrue(shows(open(IshaKriyaActivity.class), "Isha Kriya"));
    SadhguruExPreviewWebView preview = open(SadhguruExPreviewWebView.class,
        "pageUrl", "http://127.0.0.1:9/tour", "screenTitle", "Of Motorcycles and a Mystic");
    assertEquals("Of Motorcycles and a Mystic", text(preview, R.id.tv_app_bar_title_option));
    // The web view's last loaded address must equal the pageUrl extra unchanged, and the bar title
    // the screenTitle extra.
    assertEquals("http://127.0.0.1:9/tour", shadowOf((android.webkit.WebView) preview.findViewById(R.id.web_view)).getLastLoadedUrl());
  }
}

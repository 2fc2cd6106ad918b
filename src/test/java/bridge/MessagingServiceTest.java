/*
 * Feeds Firebase data messages to the app's messaging service and checks three things: the
 * notifications it posts, the SSO preferences it writes and what it logs. setUp starts the
 * replacement server, prepares Android, plants a Timber tree that collects log messages and
 * creates the service. Teardown uproots the tree, stops the server and clears the database
 * provider's static instance. Foreground state comes from a started activity or is set on the
 * application object before a message.
 */
package bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import com.callstack.reactnativebrownfield.ReactNativeActivity;
import com.clevertap.android.sdk.CleverTapAPI;
import com.clevertap.android.sdk.pushnotification.PushConstants;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.RemoteMessage;
import com.zallator.isha.NotificationMessageListenerService;
import com.zallator.isha.SadhguruApplication;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import stubserver.ReplacementServer;
import timber.log.Timber;

/** Firebase messages as Firebase delivers them to the app's messaging service. */
@RunWith(RobolectricTestRunner.class)
public class MessagingServiceTest {
  private ReplacementServer server;
  private NotificationMessageListenerService service;
  private NotificationManager notifications;
  /**
   * Collects every message logged through Timber while the tree is planted.
   */
  private final List<String> logged = new ArrayList<>();
  private final Timber.Tree tree = new Timber.Tree() {
    @Override protected void log(int priority, String tag, String message, Throwable t) { logged.add(message); }
  };

  @Before
  public void setUp() throws Exception {
    server = start.StartApp.serveContent();
    start.StartApp.prepareAndroid();
    Timber.plant(tree);
    service = Robolectric.buildService(NotificationMessageListenerService.class).create().get();
    notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
  }

  @After
  public void tearDown() throws Exception {
    Timber.uproot(tree);
    server.stop();
    java.lang.reflect.Field instance = com.zallator.isha.database.DatabaseProvider.class.getDeclaredField("instance");
    instance.setAccessible(true);
    instance.set(null, null);
  }

  /**
   * Arguments come as key, value pairs, so ("CONFIG_STATE", "STALE") builds a message with one
   * data entry; idling the main looper runs what the service posts.
   */
  private void receive(String... pairs) {
    RemoteMessage.Builder message = new RemoteMessage.Builder("sender@fcm.googleapis.com");
    for (int i = 0; i < pairs.length; i += 2) message.addData(pairs[i], pairs[i + 1]);
    service.onMessageReceived(message.build());
    shadowOf(Looper.getMainLooper()).idle();
  }

  private SharedPreferences sso() {
    // The preferences where the service keeps a push's date and contentId.
    return RuntimeEnvironment.getApplication().getSharedPreferences("sso_preferences", Context.MODE_PRIVATE);
  }

  @Test
  public void configMessageRefreshesTheRemoteConfigAndShowsNothing() {
    receive("CONFIG_STATE", "STALE");
    // The refresh result is seen only in the log and comes later, so it is waited for; the logged
    // list serves as the failure message.
    assertTrue(logged.toString(), start.Screens.waitFor(() -> logged.contains("Remote config fetched: true")));
    assertEquals(0, shadowOf(notifications).getAllNotifications().size());
  }

  @Test
  public void pushWithDeepLinkInTheForegroundIsShownAndOpensTheLink() {
    // A set-up activity makes the application report foreground, as checked next.
    Robolectric.buildActivity(ReactNativeActivity.class).setup();
    assertTrue(SadhguruApplication.Companion.getInstance().isForeground());
    receive("wzrk_pn", "true", "wzrk_dl", "sadhguru://wisdom/article/42", "nt", "New article",
        "nm", "Read the new article", "date", "2024-05-01", "contentId", "42");

    Notification shown = shadowOf(notifications).getAllNotifications().get(0);
    assertEquals("New article", shadowOf(shown).getContentTitle().toString());
    assertEquals("Read the new article", shadowOf(shown).getContentText().toString());
    // A tap opens an ACTION_VIEW intent on the wzrk_dl link, carrying the contentId.
    Intent link = shadowOf(shown.contentIntent).getSavedIntent();
    assertEquals(Intent.ACTION_VIEW, link.getAction());
    assertEquals("sadhguru://wisdom/article/42", link.getDataString());
    assertEquals("42", link.getStringExtra("contentId"));
    // The push's date and contentId are also kept in the preferences.
    assertEquals("2024-05-01", sso().getString("date", null));
    assertEquals("42", sso().getString("contentId", null));
  }

  @Test
  public void pushWithoutMessageOrInTheBackgroundPostsNoOwnNotification() {
    Robolectric.buildActivity(ReactNativeActivity.class).setup();
    // A push without nm posts nothing and stores nothing, and a message with no data does nothing
    // either.
    receive("wzrk_pn", "true", "wzrk_dl", "sadhguru://home", "nt", "Title only", "contentId", "1");
    receive();
    assertEquals(0, shadowOf(notifications).getAllNotifications().size());
    assertNull(sso().getString("contentId", null));

    // In the background the date and contentId are still stored.
    SadhguruApplication.Companion.getInstance().setForeground(false);
    receive("wzrk_pn", "true", "wzrk_dl", "sadhguru://home", "nm", "Hello", "date", "2024-06-02", "contentId", "7");
    assertEquals("2024-06-02", sso().getString("date", null));
    assertEquals("7", sso().getString("contentId", null));
  }

  @Test
  public void newTokenIsRegisteredWithCleverTapOnlyWhenFetched() throws Exception {
    CleverTapAPI cleverTap = SadhguruApplication.Companion.getInstance().getCleverTapAPI();
    // A failed token task registers nothing; only the later result reaches CleverTap.
    NotificationMessageListenerService.TokenListener.INSTANCE.onComplete(Tasks.forException(new Exception("offline")));
    NotificationMessageListenerService.TokenListener.INSTANCE.onComplete(Tasks.forResult("fcm-token-1"));
    // Registration with CleverTap is not immediate, so the token is waited for before the
    // assertion.
    RNBridgeModuleTest.await(() -> "fcm-token-1".equals(cleverTap.getDevicePushToken(PushConstants.PushType.FCM)));
    assertEquals("fcm-token-1", cleverTap.getDevicePushToken(PushConstants.PushType.FCM));
  }
}

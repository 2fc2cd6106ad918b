/*
 * Checks the daily and presence reminders by calling receivers directly or broadcasting as Android
 * does, then reading shadows of NotificationManager and AlarmManager. broadcast() returns the
 * registered receiver instance that took an intent, so finishedAsync can check that it used
 * goAsync and then finished. Alarm times are compared as minutes since local midnight through
 * minuteOf. Presence settings are saved to the app database before running the receivers that
 * rearm the alarm from them.
 */
package audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Intent;
import com.zallator.isha.SadhguruApplication;
import com.zallator.isha.database.DatabaseProvider;
import com.zallator.isha.database.entity.PresenceSettings;
import com.zallator.isha.service.RepeatingNotificationReceiver;
import com.zallator.isha.ui.presenceTime.AlarmReceiver;
import com.zallator.isha.ui.presenceTime.AppBootReceiver;
import com.zallator.isha.ui.presenceTime.AppTimeChangeReceiver;
import com.zallator.isha.ui.presenceTime.BackgroundMusicIntentService;
import com.zallator.isha.ui.presenceTime.PresenceIntentService;
import com.zallator.isha.ui.presenceTime.PresenceServiceReceiver;
import com.zallator.isha.ui.splash.SplashActivity;
import java.io.File;
import java.util.Calendar;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowApplication;
import start.Screens;

/** The daily reminder, the presence reminder with its receivers, and the presence audio service. */
@RunWith(RobolectricTestRunner.class)
public class ReminderTest {
  private NotificationManager notifications;
  /**
   * Shadow of the alarm manager, which lists every alarm currently scheduled.
   */
  private ShadowAlarmManager alarms;

  @Before
  public void setUp() throws Exception {
    Screens.start();
    notifications = Screens.app().getSystemService(NotificationManager.class);
    alarms = shadowOf(Screens.app().getSystemService(AlarmManager.class));
  }

  @After
  public void tearDown() throws Exception {
    Screens.stop();
  }

  /**
   * Gives null when no scheduled alarm uses this PendingIntent, which is how tests check that an
   * alarm was cancelled or never set.
   */
  private ShadowAlarmManager.ScheduledAlarm alarmOf(PendingIntent operation) {
    for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
      if (operation.equals(alarm.operation)) return alarm;
    }
    return null;
  }

  /**
   * Minutes since local midnight: a trigger at 18:10 gives 18 * 60 + 10 = 1090.
   */
  private static int minuteOf(ShadowAlarmManager.ScheduledAlarm alarm) {
    Calendar at = Calendar.getInstance();
    at.setTimeInMillis(alarm.getTriggerAtMs());
    return at.get(Calendar.HOUR_OF_DAY) * 60 + at.get(Calendar.MINUTE);
  }

  /** Sends the broadcast as Android does, and gives the receiver of that type that took it. */
  private static BroadcastReceiver broadcast(Intent intent, Class<? extends BroadcastReceiver> type) {
    Screens.app().sendBroadcast(intent);
    // Runs the pending work so the broadcast is delivered before the receivers are searched.
    Screens.idle();
    // Only receivers registered with the application are searched; if none of the type is found,
    // the assertion fails.
    for (ShadowApplication.Wrapper registered : shadowOf(Screens.app()).getRegisteredReceivers()) {
      if (type.isInstance(registered.getBroadcastReceiver())) return registered.getBroadcastReceiver();
    }
    throw new AssertionError("No " + type.getSimpleName() + " took " + intent);
  }

  /** The receiver kept its broadcast open while it worked, and closed it when done. */
  private static boolean finishedAsync(BroadcastReceiver receiver) {
    // True only if goAsync was called and its pending result was finished within the wait.
    return shadowOf(receiver).wentAsync()
        && Screens.waitFor(() -> shadowOf(shadowOf(receiver).getOriginalPendingResult()).getFuture().isDone());
  }

  @Test
  public void dailyReminderOpensTheSplashOnSimhaKriya() {
    // requestCode 7 is also the id the notification is posted under, which is why it is looked up
    // by 7 below.
    new RepeatingNotificationReceiver().onReceive(Screens.app(), new Intent()
        .putExtra("NotificationTitle", "Simha Kriya").putExtra("NotificationMessage", "Time to practise")
        .putExtra("requestCode", 7));
    Notification shown = shadowOf(notifications).getNotification(7);
    assertEquals("Simha Kriya", shown.extras.getString(Notification.EXTRA_TITLE));
    assertEquals("Time to practise", shown.extras.getString(Notification.EXTRA_TEXT));
    // The tap opens the splash screen with mediaType simhaKriya.
    Intent opened = shadowOf(shown.contentIntent).getSavedIntent();
    assertEquals(SplashActivity.class.getName(), opened.getComponent().getClassName());
    assertEquals("simhaKriya", opened.getStringExtra("mediaType"));

    // Without its extras the reminder still comes, with the default texts and id.
    new RepeatingNotificationReceiver().onReceive(Screens.app(), new Intent());
    // Without extras the notification is posted under id 1000.
    Notification plain = shadowOf(notifications).getNotification(1000);
    assertEquals("Meditation App", plain.extras.getString(Notification.EXTRA_TITLE));
    assertEquals("Meditation App reminder", plain.extras.getString(Notification.EXTRA_TEXT));
  }

  @Test
  public void presenceReminderOffersToMeditateAndIsRearmedFromTheSettings() {
    // Saved before the broadcast, because the receiver rearms the reminder from these settings.
    DatabaseProvider.INSTANCE.getDatabase(Screens.app()).appDao()
        .savePresenceSettings(new PresenceSettings(1, true, false, true, false, false));
    BroadcastReceiver receiver = broadcast(new Intent(Screens.app(), AlarmReceiver.class), AlarmReceiver.class);
    Notification shown = shadowOf(notifications).getAllNotifications().get(0);
    assertEquals("I'll meditate", shown.actions[0].title.toString());
    assertEquals("Not today", shown.actions[1].title.toString());
    // The application's PendingIntent for the reminder alarm; the receiver rearms it in the
    // background.
    PendingIntent reminder = ((SadhguruApplication) Screens.app()).getAlarmPendingIntent();
    assertTrue(Screens.waitFor(() -> alarmOf(reminder) != null));
    // With these settings the next reminder is at 18:10, that is 1090 minutes.
    assertEquals(18 * 60 + 10, minuteOf(alarmOf(reminder)));
    assertTrue(finishedAsync(receiver));

    // "I'll meditate" sets the presence alarm that plays the audio; "Not today" takes it back.
    ServiceController<PresenceIntentService> actions = Robolectric.buildService(PresenceIntentService.class).create();
    // Each action's saved intent is sent to PresenceIntentService as a start command, with start
    // ids 1 and 2.
    actions.withIntent(shadowOf(shown.actions[0].actionIntent).getSavedIntent()).startCommand(0, 1);
    // FLAG_NO_CREATE gives the existing PendingIntent for request code 2020 and this receiver, or
    // null when none was made.
    PendingIntent play = PendingIntent.getBroadcast(Screens.app(), 2020,
        new Intent(Screens.app(), PresenceServiceReceiver.class), PendingIntent.FLAG_NO_CREATE);
    assertNotNull(alarmOf(play));
    actions.withIntent(shadowOf(shown.actions[1].actionIntent).getSavedIntent()).startCommand(0, 2);
    // "Not today" cancels that alarm, so no scheduled alarm uses it any more.
    assertNull(alarmOf(play));

    // The alarm of the "cancel_notification" action removes the posted reminder.
    int id = notifications.getActiveNotifications()[0].getId();
    new AlarmReceiver().onReceive(Screens.app(), new Intent("cancel_notification").putExtra("notification_id", id));
    assertEquals(0, shadowOf(notifications).size());
  }

  @Test
  public void bootAndTimeChangeRearmTheReminderOnlyWhenItIsOn() {
    PendingIntent reminder = ((SadhguruApplication) Screens.app()).getAlarmPendingIntent();
    // The receiver still finishes its async work when there is nothing to rearm.
    assertTrue(finishedAsync(broadcast(new Intent(Intent.ACTION_TIME_CHANGED), AppTimeChangeReceiver.class)));
    assertNull(alarmOf(reminder)); // no settings stored yet

    DatabaseProvider.INSTANCE.getDatabase(Screens.app()).appDao()
        .savePresenceSettings(new PresenceSettings(1, true, false, false, true, false));
    // With other settings saved, boot rearms the reminder.
    BroadcastReceiver boot = broadcast(new Intent(Intent.ACTION_BOOT_COMPLETED), AppBootReceiver.class);
    assertTrue(Screens.waitFor(() -> alarmOf(reminder) != null));
    // These settings give 18:05, that is 1085 minutes.
    assertEquals(18 * 60 + 5, minuteOf(alarmOf(reminder)));
    assertTrue(finishedAsync(boot));
  }

  @Test
  public void presenceAlarmPlaysThePresenceAudio() throws Exception {
    new PresenceServiceReceiver().onReceive(Screens.app(), new Intent());
    // The receiver only starts the service; the started intent is replayed into it below.
    Intent start = shadowOf(Screens.app()).getNextStartedService();
    assertEquals(BackgroundMusicIntentService.class.getName(), start.getComponent().getClassName());

    ServiceController<BackgroundMusicIntentService> controller =
        Robolectric.buildService(BackgroundMusicIntentService.class).create();
    BackgroundMusicIntentService service = controller.get();
    // createNewFile succeeds only if nothing was there, so the service plays a file this test
    // made.
    File audio = new File(service.getAudioFilePath());
    assertTrue(audio.createNewFile());
    // Gives the empty file a duration in ShadowMediaPlayer so the service can play it.
    Podcasts.playable(audio.getPath());
    // The receiver's own intent is delivered to the service.
    controller.withIntent(start).startCommand(0, 1);
    assertTrue(Screens.waitFor(service::isPlaying));
    Notification shown = shadowOf(service).getLastForegroundNotification();
    // The service plays in the foreground, and its notification carries the presence title.
    assertEquals("Sadhguru Presence", shown.extras.getString(Notification.EXTRA_TITLE));
  }
}

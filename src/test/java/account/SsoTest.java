/*
 * Exercises SsoLoginActivity both through its deep-link callback and when launched without one,
 * and SsoProfileActivity with and without a stored auth token, against a per-test server from
 * Screens. callback builds the activity from an ACTION_VIEW intent and waits until it finishes, so
 * results are read afterwards from the shadow's result code and intent. Success means result code
 * 2 with an SSOProfile under sso_user_details; a failure is any other code, together with no
 * stored profile data.
 */
package account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.iid.InstanceIdResult;
import com.lorsalia.app.R;
import com.zallator.isha.database.DatabaseProvider;
import com.zallator.isha.database.entity.SSOProfile;
import com.zallator.isha.ui.sso.SsoLoginActivity;
import com.zallator.isha.ui.sso.SsoProfileActivity;
import java.io.File;
import java.nio.file.Files;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import start.Screens;
import stubserver.ReplacementServer;

/** Sign-in (the web page's callback to SsoLoginActivity) and the SSO profile's subscription. */
@RunWith(RobolectricTestRunner.class)
public class SsoTest {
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

  private SsoLoginActivity callback(String uri) {
    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri)).setClass(app, SsoLoginActivity.class);
    SsoLoginActivity activity = Robolectric.buildActivity(SsoLoginActivity.class, intent).setup().get();
    Screens.waitFor(activity::isFinishing);
    return activity;
  }

  @Test
  public void signInCallbackReturnsTheProfile() {
    SsoLoginActivity activity = callback("com.lorsalia.app://sso?stm=stm-0001");

    // 2 is the code a completed sign-in returns; the failure tests only check that the code is
    // something else.
    assertEquals(2, shadowOf(activity).getResultCode());
    SSOProfile profile = (SSOProfile) shadowOf(activity).getResultIntent().getSerializableExtra("sso_user_details");
    assertEquals("seeker@mail.example", profile.getEmail());
    assertEquals("profile-0001", profile.getProfileId());
    // Besides returning the profile, the sign-in stores it in the database and the token in
    // sso_preferences.
    assertEquals("seeker@mail.example", DatabaseProvider.INSTANCE.getDatabase(app).getProfileDao().getCountryOfResidence().getEmail());
    assertEquals("token-0001", app.getSharedPreferences("sso_preferences", 0).getString("sso_user_auth_token", null));
  }

  @Test
  public void knownDeviceSignsInAMemberWithTheProfileFetchedWhole() throws Exception {
    // The challenge answers this install's profile at once; a member's is then fetched whole.
    server.stop();
    // The new server root holds only an sso folder: a copy of my-profile.json, plus a
    // challenge.json whose SO value is JSON held as an escaped string.
    File sso = new File(Files.createTempDirectory("t-account-known").toFile(), "sso");
    sso.mkdirs();
    Files.copy(new File("stubs/content/sso/my-profile.json").toPath(), new File(sso, "my-profile.json").toPath());
    Files.writeString(new File(sso, "challenge.json").toPath(), """
        {"SO": "{\\"data\\": [{\\"membership_id\\": \\"M-0001\\", \\"profile_id\\": \\"profile-0001\\"}]}", "S2": "key-0001"}""");
    server = Screens.start(sso.getParentFile());
    SsoLoginActivity activity = Robolectric.buildActivity(SsoLoginActivity.class).setup().get();
    // Without Play services, Firebase's own request for the instance id fails; wait for
    // that answer, or it may take the place of the one below (LiveData keeps the last posted).
    assertTrue(Screens.waitFor(
        () -> activity.getViewModel().getChallengeVerifierEncryptedLiveData().getValue() != null, 60000));
    // Firebase hands the sign-in this install's instance id (Google Play services does on a phone).
    activity.getViewModel().getChallengeVerifier(Tasks.forResult(new InstanceIdResult() {
      @Override public String getId() { return "install-0001"; }
      @Override public String getToken() { return "token-0001"; }
    }));

    // The challenge answer carries a membership id, which leads the activity to fetch the full
    // profile before it finishes.
    assertTrue(Screens.waitFor(activity::isFinishing));
    assertEquals(2, shadowOf(activity).getResultCode());
    SSOProfile profile = (SSOProfile) shadowOf(activity).getResultIntent().getSerializableExtra("sso_user_details");
    assertEquals("seeker@mail.example", profile.getEmail());
    // The first name comes only from the fetched profile, because the challenge gives nothing but
    // ids.
    assertEquals("A Seeker", profile.getFirstName());
  }

  @Test
  public void failedSignInsReturnNoProfile() throws Exception {
    // A callback without stm closes at once.
    SsoLoginActivity noStm = callback("com.lorsalia.app://sso?state=x");
    // Without stm, no success result is set.
    assertNotEquals(2, shadowOf(noStm).getResultCode());

    // A sign-in server that answers nothing: the error dialog, no profile.
    server.stop();
    server = Screens.start(Files.createTempDirectory("t-account-empty").toFile());
    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("com.lorsalia.app://sso?stm=stm-0001"))
        .setClass(app, SsoLoginActivity.class);
    SsoLoginActivity activity = Robolectric.buildActivity(SsoLoginActivity.class, intent).setup().get();
    // The dialog is shown asynchronously after the request gets no answer, so the test waits for
    // it to exist.
    Screens.waitFor(() -> ShadowDialog.getLatestDialog() != null);
    AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
    assertEquals(app.getString(R.string.str_sso_error),
        ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    assertNotEquals(2, shadowOf(activity).getResultCode());
    // A failed sign-in stores nothing in the profile table.
    assertNull(DatabaseProvider.INSTANCE.getDatabase(app).getProfileDao().getCountryOfResidence());
  }

  @Test
  public void unsubscribedProfileOffersSubscriptionAndPaymentFails() {
    // A stored token lets the profile screen load instead of closing, which is what the last test
    // shows happening without one.
    app.getSharedPreferences("sso_preferences", 0).edit().putString("sso_user_auth_token", "token-0001").commit();
    SsoProfileActivity activity = Robolectric.buildActivity(SsoProfileActivity.class).setup().get();
    Screens.waitFor(() -> activity.binding.cardViewUserNotSubscribed.getVisibility() == View.VISIBLE);
    assertEquals(View.GONE, activity.binding.cardSgExSubscribed.getVisibility());

    // The payment fails because the server never confirms one; the screen stays open and the
    // subscribed card stays hidden.
    activity.binding.tvPaypal.performClick();
    Screens.waitFor(() -> ShadowDialog.getLatestDialog() != null);
    TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.tv_failure_message);
    assertEquals("Payment not completed.", message.getText().toString());
    assertEquals(View.GONE, activity.binding.cardSgExSubscribed.getVisibility());
    assertFalse(activity.isFinishing());
  }

  @Test
  public void profileWithoutSignInClosesAndAsksForSignOut() {
    // No token is stored here, so the screen finishes with RESULT_OK and the logout_ieo message
    // for its caller.
    SsoProfileActivity activity = Robolectric.buildActivity(SsoProfileActivity.class).setup().get();
    Screens.waitFor(activity::isFinishing);
    assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    assertEquals("logout_ieo", shadowOf(activity).getResultIntent().getStringExtra("MESSAGE"));
    assertTrue(activity.isFinishing());
  }
}


/*
 * Opens Paymentgateway the way its caller does: pay writes a JSON request into the ssoresponce
 * preferences and starts the activity, and result waits for the activity to finish and then parses
 * what it wrote back. Each test picks a path by currency and type: USD with MONTHLY shows a web
 * checkout, INR with monthly goes through the in-app checkout, and a server with an empty
 * directory makes the first call fail. Assertions read status and data.errCode from the result.
 */
package account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import com.lorsalia.app.R;
import com.razorpay.PaymentData;
import com.zallator.isha.Paymentgateway;
import java.nio.file.Files;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import start.Screens;
import stubserver.ReplacementServer;

/**
 * The payment screen, as the React Native side opens it (the request in ssoresponce/sgxresponce);
 * it writes its result to ssoresponce/Transcationrespocme. The replacement server never confirms
 * a payment, so every way through ends unpaid.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentTest {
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

  private Paymentgateway pay(String currency, String type) {
    // Only currency and type change between tests; requestId req-1 is echoed back in error
    // results, which the last test checks.
    String request = "{\"requestId\":\"req-1\",\"amount\":\"1500\",\"currency\":\"" + currency + "\",\"type\":\"" + type
        + "\",\"country\":\"IN\",\"firstName\":\"A\",\"email\":\"seeker@mail.example\","
        + "\"mobilePhone\":{\"countryCode\":\"91\",\"number\":\"9000000000\"}}";
    // commit() writes synchronously, so the request is already stored when the activity reads it
    // during setup.
    app.getSharedPreferences("ssoresponce", 0).edit().putString("sgxresponce", request).commit();
    return Robolectric.buildActivity(Paymentgateway.class, new Intent(app, Paymentgateway.class)).setup().get();
  }

  private JSONObject result(Paymentgateway activity) throws Exception {
    Screens.waitFor(activity::isFinishing);
    // The default of an empty object makes a missing result fail at getString with a JSONException
    // rather than a null value.
    return new JSONObject(app.getSharedPreferences("ssoresponce", 0).getString("Transcationrespocme", "{}"));
  }

  @Test
  public void stripeCheckoutEndsUnpaid() throws Exception {
    Paymentgateway activity = pay("USD", "MONTHLY");
    WebView web = activity.findViewById(R.id.stripewebview);
    Screens.waitFor(() -> web.getVisibility() == View.VISIBLE);
    // The loaded URL ends with the currency in lower case and the session id the server answered,
    // so USD becomes /usd/cs_session_0001.
    assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("/usd/cs_session_0001"));

    String back = server.baseUrl() + "callback/stripe/session/success/sge/DEFAULT/sgd/cs_session_0001";
    // Calling the client's shouldOverrideUrlLoading directly plays the page's redirect to the
    // success callback, after which the activity asks the server for confirmation.
    shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, back);
    JSONObject result = result(activity);
    assertEquals("ERROR", result.getString("status"));
    assertEquals("ERR_FAILED", result.getJSONObject("data").getString("errCode"));
  }

  @Test
  public void razorpayMonthlyIsCheckedWithTheServerAndEndsUnpaid() throws Exception {
    Paymentgateway activity = pay("INR", "monthly");
    Screens.waitFor(() -> activity.findViewById(R.id.rlmontlyview).getVisibility() == View.VISIBLE);
    activity.findViewById(R.id.btnproceed).performClick();
    // Proceed opens a confirmation popup, and Continue inside it launches the checkout activity.
    assertEquals(View.VISIBLE, activity.findViewById(R.id.llpopup).getVisibility());
    activity.findViewById(R.id.btncontine).performClick();
    Screens.settle(1000);
    assertEquals("com.razorpay.CheckoutActivity", shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

    // The checkout says it succeeded; the payment server does not confirm it.
    PaymentData data = new PaymentData();
    // Every String field of PaymentData gets the same id, so the payment, order and signature are
    // all non-empty.
    for (java.lang.reflect.Field f : PaymentData.class.getDeclaredFields()) {
      if (f.getType() != String.class) continue;
      f.setAccessible(true);
      f.set(data, "pay_0001"); // its payment, order and signature (the checkout's names are obfuscated)
    }
    // Calls the success listener directly, as the checkout would.
    activity.onPaymentSuccess("pay_0001", data);
    JSONObject result = result(activity);
    assertEquals("ERROR", result.getString("status"));
    assertEquals("ERR_FAILED", result.getJSONObject("data").getString("errCode"));
  }

  @Test
  public void cancelledOrRefusedPaymentsEndWithTheirError() throws Exception {
    Paymentgateway cancelled = pay("INR", "monthly");
    Screens.waitFor(() -> cancelled.findViewById(R.id.rlmontlyview).getVisibility() == View.VISIBLE);
    // Backing out before paying reports ERR_USER_CANCELLED.
    cancelled.findViewById(R.id.txBackRedirect).performClick();
    assertEquals("ERR_USER_CANCELLED", result(cancelled).getJSONObject("data").getString("errCode"));

    // A payment server that answers nothing.
    server.stop();
    server = Screens.start(Files.createTempDirectory("t-account-empty").toFile());
    // one-time fails at the server request before any checkout opens, so its errCode is
    // INTERNAL_ERROR rather than ERR_FAILED.
    JSONObject refused = result(pay("INR", "one-time"));
    assertEquals("ERROR", refused.getString("status"));
    assertEquals("INTERNAL_ERROR", refused.getJSONObject("data").getString("errCode"));
    assertEquals("req-1", refused.getJSONObject("data").getString("requestId"));
  }
}

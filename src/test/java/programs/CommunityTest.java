/*
 * Checks the community tab and the screens it leads to: donation list and campaign detail, the
 * events screen, spaces and centres. Each test opens a screen with open(), taps a text or view id,
 * and reads the recorded Intent with next(). The screen that Intent names is then opened by hand
 * with the same extras, since started activities are only recorded. Screen content is compared
 * through texts(), which puts each shown text on its own line.
 */
package programs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static start.Screens.idle;
import static start.Screens.next;
import static start.Screens.open;
import static start.Screens.tap;
import static start.Screens.texts;
import static start.Screens.waitFor;

import android.app.Dialog;
import android.content.Intent;
import android.view.Menu;
import androidx.appcompat.view.menu.MenuBuilder;
import com.google.android.material.tabs.TabLayout;
import com.lorsalia.app.R;
import com.zallator.isha.MainActivity;
import com.zallator.isha.ui.center.CentersActivity;
import com.zallator.isha.ui.centerdetails.CenterDetailActivity;
import com.zallator.isha.ui.donate.DonateActivity;
import com.zallator.isha.ui.donationdetail.DonationDetailActivity;
import com.zallator.isha.ui.meetsathguru.MeetSadhguruActivity;
import com.zallator.isha.ui.spaces.SpacesActivity;
import com.zallator.isha.ui.spacesdetail.SpacesDetailActivity;
import com.zallator.isha.ui.youtubePlayer.YoutubePlayerActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import start.Screens;

/** The community tab and what it opens: donations, Meet Sadhguru, spaces and centres. */
@RunWith(RobolectricTestRunner.class)
public class CommunityTest {
  @Before
  public void setUp() throws Exception {
    Screens.start();
  }

  @After
  public void tearDown() throws Exception {
    Screens.stop();
  }

  @Test
  public void communityTabOpensItsCards() {
    // The community tab is reached through the more menu, a dialog, rather than a
    // bottom-navigation item.
    MainActivity main = open(MainActivity.class);
    tap(main, R.id.nav_menu_more);
    // The menu dialog is the latest one shown; the community row is clicked inside it.
    Dialog menu = ShadowDialog.getLatestDialog();
    menu.findViewById(R.id.tv_nav_menu_community).performClick();
    // Lets the main looper run the tab switch before the screen's text is read.
    idle();
    // Title and project count must appear together as consecutive lines.
    assertTrue(texts(main).contains("Community\n7 projects\n"));
    tap(main, R.id.card_community_donation);
    assertEquals(DonateActivity.class.getName(), next(main).getComponent().getClassName());
    tap(main, R.id.card_community_center);
    assertEquals(CentersActivity.class.getName(), next(main).getComponent().getClassName());
  }

  @Test
  public void centreOpensItsDetail() {
    CentersActivity centers = open(CentersActivity.class);
    // Tapping a centre sends its name, not an id, as the key of the detail screen.
    tap(centers, "Isha Institute of Inner-Sciences");
    Intent intent = next(centers);
    assertEquals("Isha Institute of Inner-Sciences", intent.getStringExtra("extra_center_type_key"));
    // Opened by hand with the same extra the list sent, because the started activity is only
    // recorded.
    CenterDetailActivity detail = open(CenterDetailActivity.class, "extra_center_type_key", "Isha Institute of Inner-Sciences");
    String shown = texts(detail);
    // The tab labels and the intro text must come in this order, with nothing shown between them.
    assertTrue(shown, shown.contains("Intro\nVisit\nEvents\nA center for inner wellbeing in Tennessee."));
    assertTrue(shown.endsWith("Isha Institute of Inner-Sciences\n"));
  }

  @Test
  public void donationOpensItsCampaignWithItsLinksAndVideo() {
    DonateActivity donate = open(DonateActivity.class, "source", "home_shortlinks");
    // A donation list opened from the home short links must not show the Covid campaign.
    assertFalse(texts(donate).contains("Covid"));
    tap(donate, "Revive Cauvery");
    Intent intent = next(donate);
    assertEquals("revive_cauvery", intent.getStringExtra("extra_donate_type_key"));
    // The source extra is passed on from the list to the detail screen.
    assertEquals("home_shortlinks", intent.getStringExtra("source"));

    DonationDetailActivity detail = open(DonationDetailActivity.class, "extra_donate_type_key", "revive_cauvery", "source", "home_shortlinks");
    // The detail screen must start with the campaign's title and tagline.
    assertTrue(texts(detail).startsWith("Cauvery Calling\nLet us revive our rivers.\n"));
    tap(detail, R.id.btn_volunteer);
    // The volunteer button opens an external link through ACTION_VIEW.
    assertEquals(Intent.ACTION_VIEW, (intent = next(detail)).getAction());
    assertTrue(intent.getDataString().contains("river-campaign/volunteer"));
    tap(detail, R.id.play_donation_video);
    intent = next(detail);
    assertEquals(YoutubePlayerActivity.class.getName(), intent.getComponent().getClassName());
    // The video address is checked against a string resource, so the detail uses the resource and
    // not server content.
    assertEquals(detail.getString(R.string.str_donate_revive_cauvery_url), intent.getStringExtra("video_youtube_url"));
    // shareDonation is called directly; the recorded Intent is a chooser that holds the share
    // Intent in EXTRA_INTENT.
    detail.shareDonation();
    Intent share = next(detail).getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals(detail.getString(R.string.str_share_text_donate_CC), share.getStringExtra(Intent.EXTRA_TEXT));
  }

  @Test
  public void meetSadhguruListsTheServersEventsAndOpensOne() throws Exception {
    MeetSadhguruActivity meet = open(MeetSadhguruActivity.class);
    // The events come from the server, so the test polls until one of them is shown before tapping
    // another.
    assertTrue(waitFor(() -> texts(meet).contains("Guru Purnima")));
    tap(meet, "Mahashivratri");
    // An event opens its page through its data address, not through an app screen.
    assertEquals("https://www.programs.example/events/event2001", next(meet).getDataString());
  }

  @Test
  public void meetSadhguruShowsNoEventWhenTheServerHasNone() throws Exception {
    // Switches the server to empty answers before the screen opens.
    Screens.serveNothing();
    MeetSadhguruActivity meet = open(MeetSadhguruActivity.class);
    // Waits out the full polling period so that a late answer cannot add an event after the check.
    waitFor(() -> false);
    // With no events the screen holds only its title line.
    assertEquals("Meet Sadhguru\n", texts(meet));
  }

  @Test
  public void spaceOpensItsDetailWithItsTabs() {
    SpacesActivity spaces = open(SpacesActivity.class);
    tap(spaces, "Dhyanalinga");
    // A space, like a centre, is keyed by its shown name.
    assertEquals("Dhyanalinga", next(spaces).getStringExtra("extra_spaces_type_key"));
    SpacesDetailActivity dhyanalinga = open(SpacesDetailActivity.class, "extra_spaces_type_key", "Dhyanalinga");
    assertEquals(3, ((TabLayout) dhyanalinga.findViewById(R.id.tablayout_spaces)).getTabCount());
    assertTrue(texts(dhyanalinga).contains("The Dhyanalinga is a meditative space."));
    // Its menu, with the share, is shown.
    Menu menu = new MenuBuilder(dhyanalinga);
    assertTrue(dhyanalinga.onCreateOptionsMenu(menu));
    assertTrue(menu.findItem(R.id.quote_share).isVisible());
    // The second space's key is read from a string resource, so it matches what the detail screen
    // compares against.
    String adiyogi = dhyanalinga.getString(R.string.str_adhi_yogi_yoga_source_title);
    SpacesDetailActivity abode = open(SpacesDetailActivity.class, "extra_spaces_type_key", adiyogi);
    // That space has one tab fewer than the first: 2 against 3.
    assertEquals(2, ((TabLayout) abode.findViewById(R.id.tablayout_spaces)).getTabCount());
  }
}

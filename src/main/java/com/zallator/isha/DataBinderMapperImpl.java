/*
 * Turns a layout resource id and the root view inflated from it into the matching ViewDataBinding
 * subclass, for the 112 layouts registered in layoutIds. Lookup happens in two steps. First,
 * layoutIds turns the resource id into a dense index from 1 to 112. Then getDataBinder compares
 * the root view's tag with the one string that index accepts and constructs the binding, passing
 * indexes 101 to 112 on to createBindingForIndex. getLayoutId goes the other way, from a tag back
 * to a resource id, by reflection on R.layout, and convertBrIdToString finds BR variable names by
 * reflection. The static layoutIds table is the only shared state, and nothing in this class
 * writes to it after class initialization.
 */
package com.zallator.isha;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lorsalia.app.R;

import isha.app.ui.BR;
import isha.app.ui.databinding.ActivityQuoteDetailsBinding;
import isha.app.ui.databinding.BannerFragmentBinding;
import isha.app.ui.databinding.FragmentIeopracticesBinding;
import isha.app.ui.databinding.FragmentSearchBinding;
import isha.app.ui.databinding.LatestVideoViewItemBinding;
import isha.app.ui.databinding.LayoutTtVideoItemBinding;
import isha.app.ui.databinding.VideoCarouselViewItemBinding;
import isha.app.ui.databinding.ActivityArticleDetailBinding;
import isha.app.ui.databinding.ActivityIshaChantDetailBinding2;
import isha.app.ui.databinding.ActivitySadhguruSpotBinding2;
import isha.app.ui.databinding.CarouselMahashivratriItemBinding;
import isha.app.ui.databinding.FragmentInfinityMeditationBinding;
import isha.app.ui.databinding.FragmentShambhaviBinding;
import isha.app.ui.databinding.LatestVideosFragmentBinding;
import isha.app.ui.databinding.LayoutWallpapersBinding;
import isha.app.ui.databinding.VideoViewItemBinding;
import isha.app.ui.databinding.ActivityCarouselAudioBinding;
import isha.app.ui.databinding.ActivityIshaProgramDetailsBinding;
import isha.app.ui.databinding.ActivitySpacesBinding;
import isha.app.ui.databinding.ChitShaktiItemLayoutBinding;
import isha.app.ui.databinding.FragmentIshaKriyaMeditateBinding;
import isha.app.ui.databinding.FragmentTreasureTroveBinding;
import isha.app.ui.databinding.LayoutIeoCompletionSurveyBinding;
import isha.app.ui.databinding.LayoutYogaPracticesItemBinding;
import isha.app.ui.databinding.VideoViewItemType2Binding;
import isha.app.ui.databinding.ActivityIshaProgramsBinding;
import isha.app.ui.databinding.ActivityCarouselPostsBinding2;
import isha.app.ui.databinding.ActivitySsoLoginBinding;
import isha.app.ui.databinding.FragmentAudioWidgetBinding2;
import isha.app.ui.databinding.FragmentLatestArticleBinding;
import isha.app.ui.databinding.FragmentWatchBinding;
import isha.app.ui.databinding.LayoutIshaProgramsListBinding;
import isha.app.ui.databinding.NearbyProgramsItemBinding;
import isha.app.ui.databinding.ViewIshaChantBinding;
import isha.app.ui.databinding.ActivityCarouselVideoBinding2;
import isha.app.ui.databinding.ActivityJwMediaPlayerBinding;
import isha.app.ui.databinding.ActivitySsoProfileBinding;
import isha.app.ui.databinding.FragmentCarouselMahashivratriBinding;
import isha.app.ui.databinding.FragmentLatestLiveBinding;
import isha.app.ui.databinding.FragmentWisdomBinding;
import isha.app.ui.databinding.LayoutLiveStreamPastVideoBinding;
import isha.app.ui.databinding.QuoteDetailsFragmentBinding;
import isha.app.ui.databinding.ViewIshaChantPlaylistBinding;
import isha.app.ui.databinding.ActivityChitShaktiBinding2;
import isha.app.ui.databinding.ActivityLanguageBinding;
import isha.app.ui.databinding.ActivityLanguageLandBinding;
import isha.app.ui.databinding.ActivitySubscribeBinding;
import isha.app.ui.databinding.FragmentClassAreaBinding;
import isha.app.ui.databinding.FragmentListenBinding;
import isha.app.ui.databinding.FragmentYogaUpcomingBinding;
import isha.app.ui.databinding.LayoutMeetSadhguruItemsBinding;
import isha.app.ui.databinding.QuoteSnapshotFragmentBinding;
import isha.app.ui.databinding.ViewTweetItemBinding;
import isha.app.ui.databinding.ActivityChitShaktiDetailBinding;
import isha.app.ui.databinding.ActivityLatestVideoDetailsBinding;
import isha.app.ui.databinding.ActivityTweetDetailBinding;
import isha.app.ui.databinding.FragmentCommunityBinding;
import isha.app.ui.databinding.FragmentMeditationBinding;
import isha.app.ui.databinding.HomeStaticContentFragmentBinding;
import isha.app.ui.databinding.LayoutPresenceTimeMeditateBinding;
import isha.app.ui.databinding.SadhguruExPreviewFragmentBinding;
import isha.app.ui.databinding.ViewWallpaperThumbnailBinding;
import isha.app.ui.databinding.ActivityDonationDetailBinding;
import isha.app.ui.databinding.ActivityLiveStreamBinding;
import isha.app.ui.databinding.ActivityUpdateProfileBinding;
import isha.app.ui.databinding.FragmentErrorPopupBinding2;
import isha.app.ui.databinding.FragmentMoreBinding2;
import isha.app.ui.databinding.IshaKriyaExperienceFragmentBinding;
import isha.app.ui.databinding.LayoutPricingTableBinding;
import isha.app.ui.databinding.SearchItemLayoutBinding;
import isha.app.ui.databinding.Viewpager2WallpaperItemBinding;
import isha.app.ui.databinding.ActivityIeoFaqBinding;
import isha.app.ui.databinding.ActivityLiveStreamDetailBinding;
import isha.app.ui.databinding.ActivityViewPagerWallpaperDetailBinding;
import isha.app.ui.databinding.FragmentFmfBinding2;
import isha.app.ui.databinding.FragmentPastLiveBinding;
import isha.app.ui.databinding.LatestArticleViewItemBinding;
import isha.app.ui.databinding.LayoutPricingTableItemBinding;
import isha.app.ui.databinding.ShortcutItemBinding;
import isha.app.ui.databinding.WallpaperCategoryViewItemBinding;
import isha.app.ui.databinding.ActivityIeoIntermediateBinding;
import isha.app.ui.databinding.ActivityMainBinding;
import isha.app.ui.databinding.ActivityWallpapersThumbnailBinding;
import isha.app.ui.databinding.FragmentHomeBinding;
import isha.app.ui.databinding.FragmentProgramsNearYouBinding;
import isha.app.ui.databinding.LatestArticlesFragmentBinding;
import isha.app.ui.databinding.LayoutPricingTableNoDiscountItemBinding;
import isha.app.ui.databinding.ShortcutsBinding;
import isha.app.ui.databinding.ActivityIeoLandingBinding;
import isha.app.ui.databinding.ActivityMeetSadhguruBinding;
import isha.app.ui.databinding.ActivityYogaPracticesBinding;
import isha.app.ui.databinding.FragmentHomeDailyWisdomVideoBinding;
import isha.app.ui.databinding.FragmentReadBinding;
import isha.app.ui.databinding.LatestAudioViewItemBinding;
import isha.app.ui.databinding.LayoutSearchViewBinding;
import isha.app.ui.databinding.SpotLightFragmentBinding2;
import isha.app.ui.databinding.ActivityIeohomeBinding;
import isha.app.ui.databinding.ActivityNotificationBinding2;
import isha.app.ui.databinding.ArticleViewItemBinding;
import isha.app.ui.databinding.FragmentIeoAssignmentBinding;
import isha.app.ui.databinding.FragmentSadhguruExclusiveBinding;
import isha.app.ui.databinding.LatestPodcastsFragmentBinding;
import isha.app.ui.databinding.LayoutSpacesItemBinding;
import isha.app.ui.databinding.SpotViewItemBinding;
import isha.app.ui.databinding.ActivityIeointroBinding;
import isha.app.ui.databinding.ActivityPodcastBinding;
import isha.app.ui.databinding.AudioViewItemBinding;
import isha.app.ui.databinding.FragmentIeoBannerBinding;
import isha.app.ui.databinding.FragmentSadhguruSpotBinding;
import isha.app.ui.databinding.LatestTweetFragmentBinding;
import isha.app.ui.databinding.LayoutTtClassBinding;
import isha.app.ui.databinding.UpcomingViewItemBinding;
import isha.app.ui.databinding.ActivityIshaChantBinding2;
import app.common.util.text.AppUtils;

import java.util.ArrayList;
import java.util.List;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

/**
 * Maps each layout resource id below to a dense index and builds that layout's binding from the
 * tag on its root view. Layouts not listed here give null from getDataBinder, never an exception.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keys are R.layout resource ids and values are the dense indexes that both switch statements
   * use. The initial capacity of 112 equals the number of put calls in the static block, so the
   * backing arrays never have to grow while the table is filled. The JVM runs a static initializer
   * only once, so the later reads in getDataBinder and getLayoutId always see the complete table.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(112);

  static {
    // Indexes start at 1 because SparseIntArray.get returns 0 for a missing key, and getDataBinder treats
    // 0 as "not one of ours". Each value here must match a case label in getDataBinder or
    // createBindingForIndex. Renumbering one side without the other builds the wrong binding class
    // or throws for a valid tag. A second put for the same layout id replaces the earlier index.
    layoutIds.put(R.layout.activity_article_detail, 1);
    // The indexes follow the layout names in ascending character order. activity_ieohome (11)
    // comes before activity_ieointro (12) because 'h' sorts before 'i', and shortcut_item (99)
    // comes before shortcuts (100) because '_' sorts before 's'. Keeping that order for a new
    // layout means shifting every later index together with its case label. Appending it as 113
    // avoids the shift but needs a new case in createBindingForIndex, since (113 - 1) / 50 is 2.
    layoutIds.put(R.layout.activity_carousel_audio, 2);
    // Index 3 builds ActivityCarouselPostsBinding2 rather than a class named after the layout with
    // a plain Binding suffix. The same holds for indexes 3, 4, 5, 13, 14, 24, 27, 42, 46, 47, 59
    // and 101, so the class for an index has to be read from its case, not derived from the layout
    // name.
    layoutIds.put(R.layout.activity_carousel_posts, 3);
    layoutIds.put(R.layout.activity_carousel_video, 4);
    layoutIds.put(R.layout.activity_chit_shakti, 5);
    layoutIds.put(R.layout.activity_chit_shakti_detail, 6);
    layoutIds.put(R.layout.activity_donation_detail, 7);
    layoutIds.put(R.layout.activity_ieo_faq, 8);
    layoutIds.put(R.layout.activity_ieo_intermediate, 9);
    layoutIds.put(R.layout.activity_ieo_landing, 10);
    layoutIds.put(R.layout.activity_ieohome, 11);
    layoutIds.put(R.layout.activity_ieointro, 12);
    layoutIds.put(R.layout.activity_isha_chant, 13);
    layoutIds.put(R.layout.activity_isha_chant_detail, 14);
    layoutIds.put(R.layout.activity_isha_program_details, 15);
    layoutIds.put(R.layout.activity_isha_programs, 16);
    layoutIds.put(R.layout.activity_jw_media_player, 17);
    // One index serves both configurations of activity_language. Case 18 in getDataBinder tells them apart by
    // the tag's folder prefix.
    layoutIds.put(R.layout.activity_language, 18);
    layoutIds.put(R.layout.activity_latest_video_details, 19);
    layoutIds.put(R.layout.activity_live_stream, 20);
    layoutIds.put(R.layout.activity_live_stream_detail, 21);
    // For index 22, a root tag of "layout/activity_main_0" gives ActivityMainBinding in
    // getDataBinder, and getLayoutId maps that same tag back to R.layout.activity_main.
    layoutIds.put(R.layout.activity_main, 22);
    layoutIds.put(R.layout.activity_meet_sadhguru, 23);
    layoutIds.put(R.layout.activity_notification, 24);
    layoutIds.put(R.layout.activity_podcast, 25);
    layoutIds.put(R.layout.activity_quote_details, 26);
    layoutIds.put(R.layout.activity_sadhguru_spot, 27);
    layoutIds.put(R.layout.activity_spaces, 28);
    layoutIds.put(R.layout.activity_sso_login, 29);
    layoutIds.put(R.layout.activity_sso_profile, 30);
    layoutIds.put(R.layout.activity_subscribe, 31);
    layoutIds.put(R.layout.activity_tweet_detail, 32);
    layoutIds.put(R.layout.activity_update_profile, 33);
    layoutIds.put(R.layout.activity_view_pager_wallpaper_detail, 34);
    layoutIds.put(R.layout.activity_wallpapers_thumbnail, 35);
    layoutIds.put(R.layout.activity_yoga_practices, 36);
    // The names stop starting with activity_ here, but the numbering just continues:
    // article_view_item follows activity_yoga_practices (36) at 37 because 'c' sorts before 'r' at
    // the second character.
    layoutIds.put(R.layout.article_view_item, 37);
    layoutIds.put(R.layout.audio_view_item, 38);
    layoutIds.put(R.layout.banner_fragment, 39);
    layoutIds.put(R.layout.carousel_mahashivratri_item, 40);
    layoutIds.put(R.layout.chit_shakti_item_layout, 41);
    layoutIds.put(R.layout.fragment_audio_widget, 42);
    layoutIds.put(R.layout.fragment_carousel_mahashivratri, 43);
    layoutIds.put(R.layout.fragment_class_area, 44);
    layoutIds.put(R.layout.fragment_community, 45);
    layoutIds.put(R.layout.fragment_error_popup, 46);
    layoutIds.put(R.layout.fragment_fmf, 47);
    layoutIds.put(R.layout.fragment_home, 48);
    layoutIds.put(R.layout.fragment_home_daily_wisdom_video, 49);
    layoutIds.put(R.layout.fragment_ieo_assignment, 50);
    layoutIds.put(R.layout.fragment_ieo_banner, 51);
    layoutIds.put(R.layout.fragment_ieopractices, 52);
    layoutIds.put(R.layout.fragment_infinity_meditation, 53);
    layoutIds.put(R.layout.fragment_isha_kriya_meditate, 54);
    layoutIds.put(R.layout.fragment_latest_article, 55);
    layoutIds.put(R.layout.fragment_latest_live, 56);
    layoutIds.put(R.layout.fragment_listen, 57);
    layoutIds.put(R.layout.fragment_meditation, 58);
    layoutIds.put(R.layout.fragment_more, 59);
    layoutIds.put(R.layout.fragment_past_live, 60);
    layoutIds.put(R.layout.fragment_programs_near_you, 61);
    layoutIds.put(R.layout.fragment_read, 62);
    layoutIds.put(R.layout.fragment_sadhguru_exclusive, 63);
    layoutIds.put(R.layout.fragment_sadhguru_spot, 64);
    layoutIds.put(R.layout.fragment_search, 65);
    layoutIds.put(R.layout.fragment_shambhavi, 66);
    layoutIds.put(R.layout.fragment_treasure_trove, 67);
    layoutIds.put(R.layout.fragment_watch, 68);
    layoutIds.put(R.layout.fragment_wisdom, 69);
    layoutIds.put(R.layout.fragment_yoga_upcoming, 70);
    layoutIds.put(R.layout.home_static_content_fragment, 71);
    layoutIds.put(R.layout.isha_kriya_experience_fragment, 72);
    layoutIds.put(R.layout.latest_article_view_item, 73);
    layoutIds.put(R.layout.latest_articles_fragment, 74);
    layoutIds.put(R.layout.latest_audio_view_item, 75);
    layoutIds.put(R.layout.latest_podcasts_fragment, 76);
    layoutIds.put(R.layout.latest_tweet_fragment, 77);
    layoutIds.put(R.layout.latest_video_view_item, 78);
    layoutIds.put(R.layout.latest_videos_fragment, 79);
    layoutIds.put(R.layout.layout_ieo_completion_survey, 80);
    layoutIds.put(R.layout.layout_isha_programs_list, 81);
    layoutIds.put(R.layout.layout_live_stream_past_video, 82);
    layoutIds.put(R.layout.layout_meet_sadhguru_items, 83);
    layoutIds.put(R.layout.layout_presence_time_meditate, 84);
    layoutIds.put(R.layout.layout_pricing_table, 85);
    layoutIds.put(R.layout.layout_pricing_table_item, 86);
    layoutIds.put(R.layout.layout_pricing_table_no_discount_item, 87);
    layoutIds.put(R.layout.layout_search_view, 88);
    layoutIds.put(R.layout.layout_spaces_item, 89);
    layoutIds.put(R.layout.layout_tt_class, 90);
    layoutIds.put(R.layout.layout_tt_video_item, 91);
    layoutIds.put(R.layout.layout_wallpapers, 92);
    layoutIds.put(R.layout.layout_yoga_practices_item, 93);
    layoutIds.put(R.layout.nearby_programs_item, 94);
    layoutIds.put(R.layout.quote_details_fragment, 95);
    layoutIds.put(R.layout.quote_snapshot_fragment, 96);
    layoutIds.put(R.layout.sadhguru_ex_preview_fragment, 97);
    layoutIds.put(R.layout.search_item_layout, 98);
    layoutIds.put(R.layout.shortcut_item, 99);
    // Index 100 is the last one whose case sits in getDataBinder's own switch. Its forwarding test
    // would give (100 - 1) / 50 = 1, so it could not be sent on to createBindingForIndex anyway.
    layoutIds.put(R.layout.shortcuts, 100);
    // Index 101 is the first one handled by createBindingForIndex. It has no label in
    // getDataBinder's switch, so control leaves that switch, and (101 - 1) / 50 = 2 forwards it.
    layoutIds.put(R.layout.spot_light_fragment, 101);
    layoutIds.put(R.layout.spot_view_item, 102);
    layoutIds.put(R.layout.upcoming_view_item, 103);
    layoutIds.put(R.layout.video_carousel_view_item, 104);
    layoutIds.put(R.layout.video_view_item, 105);
    // The name ends in a digit, and getLayoutId still handles it, because it removes only the last
    // two characters. "layout/video_view_item_type_2_0" becomes video_view_item_type_2, and the
    // field of that name is read from R.layout.
    layoutIds.put(R.layout.video_view_item_type_2, 106);
    layoutIds.put(R.layout.view_isha_chant, 107);
    layoutIds.put(R.layout.view_isha_chant_playlist, 108);
    layoutIds.put(R.layout.view_tweet_item, 109);
    layoutIds.put(R.layout.view_wallpaper_thumbnail, 110);
    layoutIds.put(R.layout.viewpager2_wallpaper_item, 111);
    // 112 is the highest index and falls in the range that getDataBinder hands to createBindingForIndex.
    layoutIds.put(R.layout.wallpaper_category_view_item, 112);
  }

  /**
   * Lists the mappers this one relies on. The result is a list holding one fresh instance of the
   * base-adapters DataBinderMapperImpl from androidx.databinding.library.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 1 matches the single add that follows.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A new instance is created on every call, so two calls return lists that hold different
    // objects.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for one inflated layout. For a registered id, the root tag must be non-null
   * and must equal the one string its case expects. Otherwise a RuntimeException or an
   * IllegalArgumentException is thrown, and this method does not retry with any other mapper.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a key it does not hold, so an unregistered id lands at 0
    // and goes straight to the final return null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to be registered, so views of unregistered
      // layouts are never required to carry one.
      final Object tag = view.getTag();
      // A null tag is rejected here, before the switch, with a plain RuntimeException. Every case
      // below then compares against a non-null tag, and its IllegalArgumentException covers tags
      // that are present but wrong.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each of cases 1 to 100 either returns a new binding or throws, so none falls out of the
      // switch. Only indexes without a label here, 101 to 112, reach the code after it.
      switch(localizedLayoutId) {
        case  1: {
          // equals is called on the string literal, so a tag of another type, such as an Integer,
          // is simply unequal and leads to the throw below rather than a ClassCastException. The
          // accepted value is "layout/" plus the layout name plus "_0".
          if ("layout/activity_article_detail_0".equals(tag)) {
            return new ActivityArticleDetailBinding(component, view);
          }
          // The fixed text and the received tag are passed to AppUtils.concatenate for the
          // message, which names the layout this index belongs to. A mismatch therefore reports
          // both the expected layout and the tag that was actually found.
          throw new IllegalArgumentException(AppUtils.concatenate("The tag for activity_article_detail is invalid. Received: ", tag));
        }
        case  2: {
          if ("layout/activity_carousel_audio_0".equals(tag)) {
            return new ActivityCarouselAudioBinding(component, view);
          }
          throw new IllegalArgumentException(AppUtils.concatenate("The tag for activity_carousel_audio is invalid. Received: ", tag));
        }
        case  3: {
          if ("layout/activity_carousel_posts_0".equals(tag)) {
            return new ActivityCarouselPostsBinding2(component, view);
          }
          throw new IllegalArgumentException(AppUtils.concatenate("The tag for activity_carousel_posts is invalid. Received: ", tag));
        }
        case  4: {
          if ("layout/activity_carousel_video_0".equals(tag)) {
            return new ActivityCarouselVideoBinding2(component, view);
          }
          throw new IllegalArgumentException(AppUtils.concatenate("The tag for activity_carousel_video is invalid. Received: ", tag));
        }
        // activity_chit_shakti (5) builds a Binding2 class, while activity_chit_shakti_detail (6)
        // builds ActivityChitShaktiDetailBinding. Their tags differ only by _detail, and because
        // equals needs the whole string, neither tag satisfies the other's case.
        case  5: {
          if ("layout/activity_chit_shakti_0".equals(tag)) {
            return new ActivityChitShaktiBinding2(component, view);
          }
          throw new IllegalArgumentException(AppUtils.concatenate("The tag for activity_chit_shakti is invalid. Received: ", tag));
        }
        case  6: {
          if ("layout/activity_chit_shakti_detail_0".equals(tag)) {
            return new ActivityChitShaktiDetailBinding(component, view);
          }
          throw new IllegalArgumentException(AppUtils.concatenate("The tag for activity_chit_shakti_detail is invalid. Received: ", tag));
        }
        case  7: {
          if ("layout/activity_donation_detail_0".equals(tag)) {
            return new ActivityDonationDetailBinding(component, view);
          }
          throw new IllegalArgumentException(AppUtils.concatenate("The tag for activity_donation_detail is invalid. Received: ", tag));
        }
        case  8: {
          if ("layout/activity_ieo_faq_0".equals(tag)) {
            return new ActivityIeoFaqBinding(component, view);
          }
          throw new IllegalArgumentException(AppUtils.concatenate("The tag for activity_ieo_faq is invalid. Received: ", tag));
        }
        case  9: {
          if ("layout/activity_ieo_intermediate_0".equals(tag)) {
            return new ActivityIeoIntermediateBinding(component, view);
          }
          throw new IllegalArgumentException(AppUtils.concatenate("The tag for activity_ieo_intermediate is invalid. Received: ", tag));
        }
        case  10: {
          if ("layout/activity_ieo_landing_0".equals(tag)) {
            return new ActivityIeoLandingBinding(component, view);
          }
          throw new IllegalArgumentException(AppUtils.concatenate("The tag for activity_ieo_landing is invalid. Received: ", tag));
        }
        case  11: {
          if ("layout/activity_ieohome_0".equals(tag)) {
            return new ActivityIeohomeBinding(component, view);
          }
          throw new IllegalArgumentException(AppUtils.concatenate("The tag for activity_ieohome is invalid. Received: ", tag));
        }
        case  12: {
          if ("layout/activity_ieointro_0".equals(tag)) {
            return new ActivityIeointroBinding(component, view);
          }
          throw new IllegalArgumentException(AppUtils.concatenate("The tag for activity_ieointro is invalid. Received: ", tag));
        }
        case  13: {
          if ("layout/activity_isha_chant_0".equals(tag)) {
            return new ActivityIshaChantBinding2(component, view);
          }
          throw new IllegalArgumentException(AppUtils.concatenate("The tag for activity_isha_chant is invalid. Received: ", tag));
        }
        case  14: {
          if ("layout/activity_isha_chant_detail_0".equals(tag)) {
            return new ActivityIshaChantDetailBinding2(component, view);
          }
          throw new IllegalArgumentException(AppUtils.concatenate("The tag for activity_isha_chant_detail is invalid. Received: ", tag));
        }
        case  15: {
          if ("layout/activity_isha_program_details_0".equals(tag)) {
            return new ActivityIshaProgramDetailsBinding(component, view);
          }
          throw new IllegalArgumentException(AppUtils.concatenate("The tag for activity_isha_program_details is invalid. Received: ", tag));
        }
        case  16: {
          if ("layout/activity_isha_programs_0".equals(tag)) {
            return new ActivityIshaProgramsBinding(component, view);
          }
          throw new IllegalArgumentException(AppUtils.concatenate("The tag for activity_isha_programs is invalid. Received: ", tag));
        }
        case  17: {
          if ("layout/activity_jw_media_player_0".equals(tag)) {
            return new ActivityJwMediaPlayerBinding(component, view);
          }
          throw new IllegalArgumentException(AppUtils.concatenate("The tag for activity_jw_media_player is invalid. Received: ", tag));
        }
        case  18: {
          // Index 18 is the only case with two accepted tags. "layout-land/activity_language_0"
          // gives ActivityLanguageLandBinding and "layout/activity_language_0" gives
          // ActivityLanguageBinding. The two strings differ, so the order of these checks does not
          // change which class is built. Any other folder, such as
          // "layout-port/activity_language_0", reaches the throw below.
          if ("layout-land/activity_language_0".equals(tag)) {
            return new ActivityLanguageLandBinding(component, view);
          }
          if ("layout/activity_language_0".equals(tag)) {
            return new ActivityLanguageBinding(component, view);
          }
          // The message names only activity_language, not which of the two folders was expected.
          throw new IllegalArgumentException(AppUtils.concatenate("The tag for activity_language is invalid. Received: ", tag));
        }
        case  19: {
          if ("layout/activity_latest_video_details_0".equals(tag)) {
            return new ActivityLatestVideoDetailsBinding(component, view);
          }
          throw new IllegalArgumentException(AppUtils.concatenate("The tag for activity_latest_video_details is invalid. Received: ", tag));
        }
        case  20: {
          if ("layout/activity_live_stream_0".equals(tag)) {
            return new ActivityLiveStreamBinding(component, view);
          }
          throw new IllegalArgumentException(AppUtils.concatenate("The tag for activity_live_stream is invalid. Received: ", tag));
        }
        case  21: {
          if ("layout/activity_live_stream_detail_0".equals(tag)) {
            return new ActivityLiveStreamDetailBinding(component, view);
          }
          throw new IllegalArgumentException(AppUtils.concatenate("The tag for activity_live_stream_detail is invalid. Received: ", tag));
        }
        case  22: {
          // Like every other single-variant case, this one accepts only the "layout/" folder
          // prefix. A root tag from a layout-land copy of activity_main would throw here, unlike
          // index 18.
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBinding(component, view);
          }
          throw new IllegalArgumentException(AppUtils.concatenate("The tag for activity_main is invalid. Received: ", tag));
        }
        case  23: {
          if ("layout/activity_meet_sadhguru_0".equals(tag)) {
            return new ActivityMeetSadhguruBinding(component, view);
          }
          throw new IllegalArgumentException(AppUtils.concatenate("The tag for activity_meet_sadhguru is invalid. Received: ", tag));
        }
        case  24: {
          if ("layout/activity_notification_0".equals(tag)) {
            return new ActivityNotificationBinding2(component, view);
          }
          throw new IllegalArgumentException(AppUtils.concatenate("The tag for activity_notification is invalid. Received: ", tag));
        }
        case  25: {
          if ("layout/activity_podcast_0".equals(tag)) {
            return new ActivityPodcastBinding(component, view);
          }
          throw new IllegalArgumentException(AppUtils.concatenate("The tag for activity_podcast is invalid. Received: ", tag));
        }
        case  26: {
          if ("layout/activity_quote_details_0".equals(tag)) {
            return new ActivityQuoteDetailsBinding(component, view);
          }
          throw new IllegalArgumentException(AppUtils.concatenate("The tag for activity_quote_details is invalid. Received: ", tag));
        }
        case  27: {
          if ("layout/activity_sadhguru_spot_0".equals(tag)) {
            return new ActivitySadhguruSpotBinding2(component, view);
          }
          throw new IllegalArgumentException(AppUtils.concatenate("The tag for activity_sadhguru_spot is invalid. Received: ", tag));
        }
        case  28: {
          if ("layout/activity_spaces_0".equals(tag)) {
            return new ActivitySpacesBinding(component, view);
          }
          throw new IllegalArgumentException(AppUtils.concatenate("The tag for activity_spaces is invalid. Received: ", tag));
        }
        case  29: {
          // activity_sso_login (29) and activity_sso_profile (30) build different classes. The
          // case is chosen from the layout id, not from the tag, so a login view that carries the
          // profile tag throws here instead of building ActivitySsoProfileBinding.
          if ("layout/activity_sso_login_0".equals(tag)) {
            return new ActivitySsoLoginBinding(component, view);
          }
          throw new IllegalArgumentException(AppUtils.concatenate("The tag for activity_sso_login is invalid. Received: ", tag));
        }
        case  30: {
          if ("layout/activity_sso_profile_0".equals(tag)) {
            return new ActivitySsoProfileBinding(component, view);
          }
          throw new IllegalArgumentException(AppUtils.concatenate("The tag for activity_sso_profile is invalid. Received: ", tag));
        }
        case  31: {
          if ("layout/activity_subscribe_0".equals(tag)) {
            return new ActivitySubscribeBinding(component, view);
          }
          throw new IllegalArgumentException(AppUtils.concatenate("The tag for activity_subscribe is invalid. Received: ", tag));
        }
        case  32: {
          if ("layout/activity_tweet_detail_0".equals(tag)) {
            return new ActivityTweetDetailBinding(component, view);
          }
          throw new IllegalArgumentException(AppUtils.concatenate("The tag for activity_tweet_detail is invalid. Received: ", tag));
        }
        case  33: {
          if ("layout/activity_update_profile_0".equals(tag)) {
            return new ActivityUpdateProfileBinding(component, view);
          }
          throw new IllegalArgumentException(AppUtils.concatenate("The tag for activity_update_profile is invalid. Received: ", tag));
        }
        case  34: {
          if ("layout/activity_view_pager_wallpaper_detail_0".equals(tag)) {
            return new ActivityViewPagerWallpaperDetailBinding(component, view);
          }
          throw new IllegalArgumentException(AppUtils.concatenate("The tag for activity_view_pager_wallpaper_detail is invalid. Received: ", tag));
        }
        case  35: {
          if ("layout/activity_wallpapers_thumbnail_0".equals(tag)) {
            return new ActivityWallpapersThumbnailBinding(component, view);
          }
          throw new IllegalArgumentException(AppUtils.concatenate("The tag for activity_wallpapers_thumbnail is invalid. Received: ", tag));
        }
        case  36: {
          if ("layout/activity_yoga_practices_0".equals(tag)) {
            return new ActivityYogaPracticesBinding(component, view);
          }
          throw new IllegalArgumentException(AppUtils.concatenate("The tag for activity_yoga_practices is invalid. Received: ", tag));
        }
        case  37: {
          if ("layout/article_view_item_0".equals(tag)) {
            return new ArticleViewItemBinding(component, view);
          }
          throw new IllegalArgumentException(AppUtils.concatenate("The tag for article_view_item is invalid. Received: ", tag));
        }
        case  38: {
          // audio_view_item (38) and latest_audio_view_item (75) are separate entries. equals does
          // not match on a suffix, so one layout's tag never satisfies the other's case.
          if ("layout/audio_view_item_0".equals(tag)) {
            return new AudioViewItemBinding(component, view);
          }
          throw new IllegalArgumentException(AppUtils.concatenate("The tag for audio_view_item is invalid. Received: ", tag));
        }
        case  39: {
          if ("layout/banner_fragment_0".equals(tag)) {
            return new BannerFragmentBinding(component, view);
          }
          throw new IllegalArgumentException(AppUtils.concatenate("The tag for banner_fragment is invalid. Received: ", tag));
        }
        case  40: {
          if ("layout/carousel_mahashivratri_item_0".equals(tag)) {
            return new CarouselMahashivratriItemBinding(component, view);
          }
          throw new IllegalArgumentException(AppUtils.concatenate("The tag for carousel_mahashivratri_item is invalid. Received: ", tag));
        }
        case  41: {
          if ("layout/chit_shakti_item_layout_0".equals(tag)) {
            return new ChitShaktiItemLayoutBinding(component, view);
          }
          throw new IllegalArgumentException(AppUtils.concatenate("The tag for chit_shakti_item_layout is invalid. Received: ", tag));
        }
        case  42: {
          if ("layout/fragment_audio_widget_0".equals(tag)) {
            return new FragmentAudioWidgetBinding2(component, view);
          }
          throw new IllegalArgumentException(AppUtils.concatenate("The tag for fragment_audio_widget is invalid. Received: ", tag));
        }
        case  43: {
          if ("layout/fragment_carousel_mahashivratri_0".equals(tag)) {
            return new FragmentCarouselMahashivratriBinding(component, view);
          }
          throw new IllegalArgumentException(AppUtils.concatenate("The tag for fragment_carousel_mahashivratri is invalid. Received: ", tag));
        }
        case  44: {
          if ("layout/fragment_class_area_0".equals(tag)) {
            return new FragmentClassAreaBinding(component, view);
          }
          throw new IllegalArgumentException(AppUtils.concatenate("The tag for fragment_class_area is invalid. Received: ", tag));
        }
        case  45: {
          if ("layout/fragment_community_0".equals(tag)) {
            return new FragmentCommunityBinding(component, view);
          }
          throw new IllegalArgumentException(AppUtils.concatenate("The tag for fragment_community is invalid. Received: ", tag));
        }
        case  46: {
          if ("layout/fragment_error_popup_0".equals(tag)) {
            return new FragmentErrorPopupBinding2(component, view);
          }
          throw new IllegalArgumentException(AppUtils.concatenate("The tag for fragment_error_popup is invalid. Received: ", tag));
        }
        case  47: {
          if ("layout/fragment_fmf_0".equals(tag)) {
            return new FragmentFmfBinding2(component, view);
          }
          throw new IllegalArgumentException(AppUtils.concatenate("The tag for fragment_fmf is invalid. Received: ", tag));
        }
        // fragment_home (48) and fragment_home_daily_wisdom_video (49) are separate indexes. A tag
        // that only starts with "layout/fragment_home" does not pass here; the full string must
        // match.
        case  48: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBinding(component, view);
          }
          throw new IllegalArgumentException(AppUtils.concatenate("The tag for fragment_home is invalid. Received: ", tag));
        }
        case  49: {
          if ("layout/fragment_home_daily_wisdom_video_0".equals(tag)) {
            return new FragmentHomeDailyWisdomVideoBinding(component, view);
          }
          throw new IllegalArgumentException(AppUtils.concatenate("The tag for fragment_home_daily_wisdom_video is invalid. Received: ", tag));
        }
        case  50: {
          if ("layout/fragment_ieo_assignment_0".equals(tag)) {
            return new FragmentIeoAssignmentBinding(component, view);
          }
          throw new IllegalArgumentException(AppUtils.concatenate("The tag for fragment_ieo_assignment is invalid. Received: ", tag));
        }
        case  51: {
          if ("layout/fragment_ieo_banner_0".equals(tag)) {
            return new FragmentIeoBannerBinding(component, view);
          }
          throw new IllegalArgumentException(AppUtils.concatenate("The tag for fragment_ieo_banner is invalid. Received: ", tag));
        }
        case  52: {
          // fragment_ieopractices has no underscore between ieo and practices, unlike
          // fragment_ieo_assignment and fragment_ieo_banner, and the tag must be spelled exactly
          // the same way.
          if ("layout/fragment_ieopractices_0".equals(tag)) {
            return new FragmentIeopracticesBinding(component, view);
          }
          throw new IllegalArgumentException(AppUtils.concatenate("The tag for fragment_ieopractices is invalid. Received: ", tag));
        }
        case  53: {
          if ("layout/fragment_infinity_meditation_0".equals(tag)) {
            return new FragmentInfinityMeditationBinding(component, view);
          }
          throw new IllegalArgumentException(AppUtils.concatenate("The tag for fragment_infinity_meditation is invalid. Received: ", tag));
        }
        case  54: {
          if ("layout/fragment_isha_kriya_meditate_0".equals(tag)) {
            return new FragmentIshaKriyaMeditateBinding(component, view);
          }
          throw new IllegalArgumentException(AppUtils.concatenate("The tag for fragment_isha_kriya_meditate is invalid. Received: ", tag));
        }
        case  55: {
          if ("layout/fragment_latest_article_0".equals(tag)) {
            return new FragmentLatestArticleBinding(component, view);
          }
          throw new IllegalArgumentException(AppUtils.concatenate("The tag for fragment_latest_article is invalid. Received: ", tag));
        }
        case  56: {
          if ("layout/fragment_latest_live_0".equals(tag)) {
            return new FragmentLatestLiveBinding(component, view);
          }
          throw new IllegalArgumentException(AppUtils.concatenate("The tag for fragment_latest_live is invalid. Received: ", tag));
        }
        case  57: {
          if ("layout/fragment_listen_0".equals(tag)) {
            return new FragmentListenBinding(component, view);
          }
          throw new IllegalArgumentException(AppUtils.concatenate("The tag for fragment_listen is invalid. Received: ", tag));
        }
        case  58: {
          if ("layout/fragment_meditation_0".equals(tag)) {
            return new FragmentMeditationBinding(component, view);
          }
          throw new IllegalArgumentException(AppUtils.concatenate("The tag for fragment_meditation is invalid. Received: ", tag));
        }
        case  59: {
          if ("layout/fragment_more_0".equals(tag)) {
            return new FragmentMoreBinding2(component, view);
          }
          throw new IllegalArgumentException(AppUtils.concatenate("The tag for fragment_more is invalid. Received: ", tag));
        }
        case  60: {
          if ("layout/fragment_past_live_0".equals(tag)) {
            return new FragmentPastLiveBinding(component, view);
          }
          throw new IllegalArgumentException(AppUtils.concatenate("The tag for fragment_past_live is invalid. Received: ", tag));
        }
        case  61: {
          if ("layout/fragment_programs_near_you_0".equals(tag)) {
            return new FragmentProgramsNearYouBinding(component, view);
          }
          throw new IllegalArgumentException(AppUtils.concatenate("The tag for fragment_programs_near_you is invalid. Received: ", tag));
        }
        case  62: {
          if ("layout/fragment_read_0".equals(tag)) {
            return new FragmentReadBinding(component, view);
          }
          throw new IllegalArgumentException(AppUtils.concatenate("The tag for fragment_read is invalid. Received: ", tag));
        }
        case  63: {
          if ("layout/fragment_sadhguru_exclusive_0".equals(tag)) {
            return new FragmentSadhguruExclusiveBinding(component, view);
          }
          throw new IllegalArgumentException(AppUtils.concatenate("The tag for fragment_sadhguru_exclusive is invalid. Received: ", tag));
        }
        case  64: {
          if ("layout/fragment_sadhguru_spot_0".equals(tag)) {
            return new FragmentSadhguruSpotBinding(component, view);
          }
          throw new IllegalArgumentException(AppUtils.concatenate("The tag for fragment_sadhguru_spot is invalid. Received: ", tag));
        }
        case  65: {
          if ("layout/fragment_search_0".equals(tag)) {
            return new FragmentSearchBinding(component, view);
          }
          throw new IllegalArgumentException(AppUtils.concatenate("The tag for fragment_search is invalid. Received: ", tag));
        }
        case  66: {
          if ("layout/fragment_shambhavi_0".equals(tag)) {
            return new FragmentShambhaviBinding(component, view);
          }
          throw new IllegalArgumentException(AppUtils.concatenate("The tag for fragment_shambhavi is invalid. Received: ", tag));
        }
        case  67: {
          if ("layout/fragment_treasure_trove_0".equals(tag)) {
            return new FragmentTreasureTroveBinding(component, view);
          }
          throw new IllegalArgumentException(AppUtils.concatenate("The tag for fragment_treasure_trove is invalid. Received: ", tag));
        }
        case  68: {
          if ("layout/fragment_watch_0".equals(tag)) {
            return new FragmentWatchBinding(component, view);
          }
          throw new IllegalArgumentException(AppUtils.concatenate("The tag for fragment_watch is invalid. Received: ", tag));
        }
        case  69: {
          if ("layout/fragment_wisdom_0".equals(tag)) {
            return new FragmentWisdomBinding(component, view);
          }
          throw new IllegalArgumentException(AppUtils.concatenate("The tag for fragment_wisdom is invalid. Received: ", tag));
        }
        case  70: {
          if ("layout/fragment_yoga_upcoming_0".equals(tag)) {
            return new FragmentYogaUpcomingBinding(component, view);
          }
          throw new IllegalArgumentException(AppUtils.concatenate("The tag for fragment_yoga_upcoming is invalid. Received: ", tag));
        }
        case  71: {
          if ("layout/home_static_content_fragment_0".equals(tag)) {
            return new HomeStaticContentFragmentBinding(component, view);
          }
          throw new IllegalArgumentException(AppUtils.concatenate("The tag for home_static_content_fragment is invalid. Received: ", tag));
        }
        case  72: {
          if ("layout/isha_kriya_experience_fragment_0".equals(tag)) {
            return new IshaKriyaExperienceFragmentBinding(component, view);
          }
          throw new IllegalArgumentException(AppUtils.concatenate("The tag for isha_kriya_experience_fragment is invalid. Received: ", tag));
        }
        case  73: {
          if ("layout/latest_article_view_item_0".equals(tag)) {
            return new LatestArticleViewItemBinding(component, view);
          }
          throw new IllegalArgumentException(AppUtils.concatenate("The tag for latest_article_view_item is invalid. Received: ", tag));
        }
        // latest_articles_fragment (74) comes right after latest_article_view_item (73), because
        // after the shared prefix latest_article, '_' sorts before 's'.
        case  74: {
          if ("layout/latest_articles_fragment_0".equals(tag)) {
            return new LatestArticlesFragmentBinding(component, view);
          }
          throw new IllegalArgumentException(AppUtils.concatenate("The tag for latest_articles_fragment is invalid. Received: ", tag));
        }
        case  75: {
          if ("layout/latest_audio_view_item_0".equals(tag)) {
            return new LatestAudioViewItemBinding(component, view);
          }
          throw new IllegalArgumentException(AppUtils.concatenate("The tag for latest_audio_view_item is invalid. Received: ", tag));
        }
        case  76: {
          if ("layout/latest_podcasts_fragment_0".equals(tag)) {
            return new LatestPodcastsFragmentBinding(component, view);
          }
          throw new IllegalArgumentException(AppUtils.concatenate("The tag for latest_podcasts_fragment is invalid. Received: ", tag));
        }
        case  77: {
          if ("layout/latest_tweet_fragment_0".equals(tag)) {
            return new LatestTweetFragmentBinding(component, view);
          }
          throw new IllegalArgumentException(AppUtils.concatenate("The tag for latest_tweet_fragment is invalid. Received: ", tag));
        }
        case  78: {
          if ("layout/latest_video_view_item_0".equals(tag)) {
            return new LatestVideoViewItemBinding(component, view);
          }
          throw new IllegalArgumentException(AppUtils.concatenate("The tag for latest_video_view_item is invalid. Received: ", tag));
        }
        case  79: {
          if ("layout/latest_videos_fragment_0".equals(tag)) {
            return new LatestVideosFragmentBinding(component, view);
          }
          throw new IllegalArgumentException(AppUtils.concatenate("The tag for latest_videos_fragment is invalid. Received: ", tag));
        }
        case  80: {
          if ("layout/layout_ieo_completion_survey_0".equals(tag)) {
            return new LayoutIeoCompletionSurveyBinding(component, view);
          }
          throw new IllegalArgumentException(AppUtils.concatenate("The tag for layout_ieo_completion_survey is invalid. Received: ", tag));
        }
        case  81: {
          if ("layout/layout_isha_programs_list_0".equals(tag)) {
            return new LayoutIshaProgramsListBinding(component, view);
          }
          throw new IllegalArgumentException(AppUtils.concatenate("The tag for layout_isha_programs_list is invalid. Received: ", tag));
        }
        case  82: {
          if ("layout/layout_live_stream_past_video_0".equals(tag)) {
            return new LayoutLiveStreamPastVideoBinding(component, view);
          }
          throw new IllegalArgumentException(AppUtils.concatenate("The tag for layout_live_stream_past_video is invalid. Received: ", tag));
        }
        case  83: {
          if ("layout/layout_meet_sadhguru_items_0".equals(tag)) {
            return new LayoutMeetSadhguruItemsBinding(component, view);
          }
          throw new IllegalArgumentException(AppUtils.concatenate("The tag for layout_meet_sadhguru_items is invalid. Received: ", tag));
        }
        case  84: {
          if ("layout/layout_presence_time_meditate_0".equals(tag)) {
            return new LayoutPresenceTimeMeditateBinding(component, view);
          }
          throw new IllegalArgumentException(AppUtils.concatenate("The tag for layout_presence_time_meditate is invalid. Received: ", tag));
        }
        case  85: {
          if ("layout/layout_pricing_table_0".equals(tag)) {
            return new LayoutPricingTableBinding(component, view);
          }
          throw new IllegalArgumentException(AppUtils.concatenate("The tag for layout_pricing_table is invalid. Received: ", tag));
        }
        case  86: {
          if ("layout/layout_pricing_table_item_0".equals(tag)) {
            return new LayoutPricingTableItemBinding(component, view);
          }
          throw new IllegalArgumentException(AppUtils.concatenate("The tag for layout_pricing_table_item is invalid. Received: ", tag));
        }
        case  87: {
          if ("layout/layout_pricing_table_no_discount_item_0".equals(tag)) {
            return new LayoutPricingTableNoDiscountItemBinding(component, view);
          }
          throw new IllegalArgumentException(AppUtils.concatenate("The tag for layout_pricing_table_no_discount_item is invalid. Received: ", tag));
        }
        case  88: {
          if ("layout/layout_search_view_0".equals(tag)) {
            return new LayoutSearchViewBinding(component, view);
          }
          throw new IllegalArgumentException(AppUtils.concatenate("The tag for layout_search_view is invalid. Received: ", tag));
        }
        case  89: {
          if ("layout/layout_spaces_item_0".equals(tag)) {
            return new LayoutSpacesItemBinding(component, view);
          }
          throw new IllegalArgumentException(AppUtils.concatenate("The tag for layout_spaces_item is invalid. Received: ", tag));
        }
        case  90: {
          if ("layout/layout_tt_class_0".equals(tag)) {
            return new LayoutTtClassBinding(component, view);
          }
          throw new IllegalArgumentException(AppUtils.concatenate("The tag for layout_tt_class is invalid. Received: ", tag));
        }
        case  91: {
          if ("layout/layout_tt_video_item_0".equals(tag)) {
            return new LayoutTtVideoItemBinding(component, view);
          }
          throw new IllegalArgumentException(AppUtils.concatenate("The tag for layout_tt_video_item is invalid. Received: ", tag));
        }
        case  92: {
          if ("layout/layout_wallpapers_0".equals(tag)) {
            return new LayoutWallpapersBinding(component, view);
          }
          throw new IllegalArgumentException(AppUtils.concatenate("The tag for layout_wallpapers is invalid. Received: ", tag));
        }
        case  93: {
          if ("layout/layout_yoga_practices_item_0".equals(tag)) {
            return new LayoutYogaPracticesItemBinding(component, view);
          }
          throw new IllegalArgumentException(AppUtils.concatenate("The tag for layout_yoga_practices_item is invalid. Received: ", tag));
        }
        case  94: {
          if ("layout/nearby_programs_item_0".equals(tag)) {
            return new NearbyProgramsItemBinding(component, view);
          }
          throw new IllegalArgumentException(AppUtils.concatenate("The tag for nearby_programs_item is invalid. Received: ", tag));
        }
        case  95: {
          if ("layout/quote_details_fragment_0".equals(tag)) {
            return new QuoteDetailsFragmentBinding(component, view);
          }
          throw new IllegalArgumentException(AppUtils.concatenate("The tag for quote_details_fragment is invalid. Received: ", tag));
        }
        case  96: {
          if ("layout/quote_snapshot_fragment_0".equals(tag)) {
            return new QuoteSnapshotFragmentBinding(component, view);
          }
          throw new IllegalArgumentException(AppUtils.concatenate("The tag for quote_snapshot_fragment is invalid. Received: ", tag));
        }
        case  97: {
          if ("layout/sadhguru_ex_preview_fragment_0".equals(tag)) {
            return new SadhguruExPreviewFragmentBinding(component, view);
          }
          throw new IllegalArgumentException(AppUtils.concatenate("The tag for sadhguru_ex_preview_fragment is invalid. Received: ", tag));
        }
        case  98: {
          if ("layout/search_item_layout_0".equals(tag)) {
            return new SearchItemLayoutBinding(component, view);
          }
          throw new IllegalArgumentException(AppUtils.concatenate("The tag for search_item_layout is invalid. Received: ", tag));
        }
        case  99: {
          if ("layout/shortcut_item_0".equals(tag)) {
            return new ShortcutItemBinding(component, view);
          }
          throw new IllegalArgumentException(AppUtils.concatenate("The tag for shortcut_item is invalid. Received: ", tag));
        }
        // This is the last label in this switch. A wrong tag for index 100 still throws here; only
        // a missing label lets control continue past the switch.
        case  100: {
          if ("layout/shortcuts_0".equals(tag)) {
            return new ShortcutsBinding(component, view);
          }
          throw new IllegalArgumentException(AppUtils.concatenate("The tag for shortcuts is invalid. Received: ", tag));
        }
      }
      // Indexes 101..150 form the third block of 50 and are handled separately
      if((localizedLayoutId - 1) / 50 == 2) {
        // Worked through with integer division: index 112 gives 111 / 50 = 2, so it is forwarded
        // along with the tag already checked for null. Index 100 would give 99 / 50 = 1, but it
        // never gets here, because its case returns or throws. An index from 151 to 200 would fail
        // this test and fall to return null, so any index past 150 would need its own branch.
        return createBindingForIndex(component, view, localizedLayoutId, tag);
      }
    }
    // Reached only for layout ids with no entry in layoutIds. A registered id either returns a
    // binding or throws before this point.
    return null;
  }

  /**
   * Overload that takes several root views. For a registered id, it reads the tag of the first
   * element and throws the same RuntimeException when that tag is null. No binding is constructed
   * on any path, so the result is null whenever the method does not throw.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the lookup, so views[0] below is read only when at
    // least one element exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the other elements are not examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Once the tag check passes, or when the id is unregistered, the method ends here with null.
    return null;
  }

  /**
   * The layout id that a root tag such as "layout/shortcuts_0" names, or 0 when the tag names no
   * layout in layoutIds.
   */
  @Override
  public int getLayoutId(String tag) {
    // Three shape checks run before any reflection, and each returns 0: a null tag, a tag without
    // '/', or a tag not ending in "_0". For example, "layout/shortcuts" fails the suffix test and
    // "shortcuts_0" fails the slash test.
    if (tag == null || tag.indexOf('/') < 0 || !tag.endsWith("_0")) {
      return 0;
    }
    try {
      // The field name is the text between the first '/' and the trailing "_0".
      // "layout/shortcuts_0" gives shortcuts, and "layout-land/activity_language_0" gives
      // activity_language, so both folder variants resolve to the same R.layout.activity_language
      // id. The text before the slash is never checked, so any prefix there is accepted.
      int layoutId = R.layout.class.getField(tag.substring(tag.indexOf('/') + 1, tag.length() - 2)).getInt(null);
      // A field that exists in R.layout but has no entry in layoutIds still gives 0, so only the
      // 112 registered layouts can be returned.
      return layoutIds.get(layoutId) > 0 ? layoutId : 0;
    } catch (ReflectiveOperationException e) {
      // getField finds only public fields. A name with no such field raises NoSuchFieldException,
      // a ReflectiveOperationException, and becomes 0 here instead of propagating to the caller.
      return 0;
    }
  }

  /** The name of a BR variable id, or null for an id that BR does not hold. */
  @Override
  public String convertBrIdToString(int localId) {
    // Scans every public field of BR, including inherited ones, and returns the name of the first
    // field whose int value equals localId. Class.getFields returns fields in no fixed order, so
    // if two fields held the same value, which name comes back is not fixed.
    for (java.lang.reflect.Field field : BR.class.getFields()) {
      try {
        // getInt(null) reads the static value. The result is the field's own name, with no prefix
        // or conversion.
        if (field.getInt(null) == localId) {
          return field.getName();
        }
      } catch (IllegalAccessException e) {
        // An inaccessible field ends the whole scan with null instead of moving on to the next
        // field.
        return null;
      }
    }
    // No field held localId, and the caller gets null rather than an exception.
    return null;
  }

  /**
   * Builds the bindings for indexes 101 through 112, the ones getDataBinder sends here after its own switch.
   * Because this method is public, it can be called directly. A null tag passed that way fails
   * every equals test and gives IllegalArgumentException, not the "view must have a tag"
   * RuntimeException that getDataBinder raises.
   */
  public final ViewDataBinding createBindingForIndex(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    // Indexes 101 to 112 arrive here from getDataBinder with a tag already checked for null, and
    // this switch has a label for exactly those 12 values.
    switch(localizedLayoutId) {
      // Same rule as in getDataBinder: the tag must be "layout/" plus the layout name plus "_0", or the case
      // throws IllegalArgumentException naming the layout.
      case  101: {
        if ("layout/spot_light_fragment_0".equals(tag)) {
          // Index 101 builds SpotLightFragmentBinding2, another class with a 2 suffix that cannot
          // be derived from the layout name.
          return new SpotLightFragmentBinding2(component, view);
        }
        throw new IllegalArgumentException(AppUtils.concatenate("The tag for spot_light_fragment is invalid. Received: ", tag));
      }
      case  102: {
        if ("layout/spot_view_item_0".equals(tag)) {
          return new SpotViewItemBinding(component, view);
        }
        throw new IllegalArgumentException(AppUtils.concatenate("The tag for spot_view_item is invalid. Received: ", tag));
      }
      case  103: {
        if ("layout/upcoming_view_item_0".equals(tag)) {
          return new UpcomingViewItemBinding(component, view);
        }
        throw new IllegalArgumentException(AppUtils.concatenate("The tag for upcoming_view_item is invalid. Received: ", tag));
      }
      case  104: {
        if ("layout/video_carousel_view_item_0".equals(tag)) {
          return new VideoCarouselViewItemBinding(component, view);
        }
        throw new IllegalArgumentException(AppUtils.concatenate("The tag for video_carousel_view_item is invalid. Received: ", tag));
      }
      case  105: {
        if ("layout/video_view_item_0".equals(tag)) {
          return new VideoViewItemBinding(component, view);
        }
        throw new IllegalArgumentException(AppUtils.concatenate("The tag for video_view_item is invalid. Received: ", tag));
      }
      case  106: {
        // The accepted tag keeps the _2 of the layout name before the "_0" suffix, giving
        // "layout/video_view_item_type_2_0".
        if ("layout/video_view_item_type_2_0".equals(tag)) {
          return new VideoViewItemType2Binding(component, view);
        }
        throw new IllegalArgumentException(AppUtils.concatenate("The tag for video_view_item_type_2 is invalid. Received: ", tag));
      }
      case  107: {
        if ("layout/view_isha_chant_0".equals(tag)) {
          return new ViewIshaChantBinding(component, view);
        }
        throw new IllegalArgumentException(AppUtils.concatenate("The tag for view_isha_chant is invalid. Received: ", tag));
      }
      case  108: {
        if ("layout/view_isha_chant_playlist_0".equals(tag)) {
          return new ViewIshaChantPlaylistBinding(component, view);
        }
        throw new IllegalArgumentException(AppUtils.concatenate("The tag for view_isha_chant_playlist is invalid. Received: ", tag));
      }
      case  109: {
        if ("layout/view_tweet_item_0".equals(tag)) {
          return new ViewTweetItemBinding(component, view);
        }
        throw new IllegalArgumentException(AppUtils.concatenate("The tag for view_tweet_item is invalid. Received: ", tag));
      }
      case  110: {
        if ("layout/view_wallpaper_thumbnail_0".equals(tag)) {
          return new ViewWallpaperThumbnailBinding(component, view);
        }
        throw new IllegalArgumentException(AppUtils.concatenate("The tag for view_wallpaper_thumbnail is invalid. Received: ", tag));
      }
      case  111: {
        // viewpager2 is part of the layout name registered at index 111, and the tag must contain
        // it exactly.
        if ("layout/viewpager2_wallpaper_item_0".equals(tag)) {
          return new Viewpager2WallpaperItemBinding(component, view);
        }
        throw new IllegalArgumentException(AppUtils.concatenate("The tag for viewpager2_wallpaper_item is invalid. Received: ", tag));
      }
      // 112 is the highest label and matches the last put in the static block, so any index above
      // it matches no case here.
      case  112: {
        if ("layout/wallpaper_category_view_item_0".equals(tag)) {
          return new WallpaperCategoryViewItemBinding(component, view);
        }
        // For index 112, a wrong tag throws here; only an index with no label at all falls through
        // to the null below.
        throw new IllegalArgumentException(AppUtils.concatenate("The tag for wallpaper_category_view_item is invalid. Received: ", tag));
      }
    }
    // Returned for any index without a label here, including 1 through 100 and anything above 112.
    // None of those reach this method through getDataBinder.
    return null;
  }
}

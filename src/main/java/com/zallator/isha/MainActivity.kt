/*
 * Hosts the app's main screen. It drives a bottom tab bar through a NavController, starts device
 * location updates through a LocationHelper and the fused location provider, and routes
 * "mediaType" links to other screens. Those links arrive as launch-intent extras or as CleverTap
 * in-app button payloads, and they lead to native activities, a React Native brownfield activity,
 * a tab, or a view-model fetch whose LiveData observers react to the result. onCreate must set
 * sharedPreferences, the observers, navController and navOptions before it dispatches the launch
 * link, because the link branches use all of them. Flag fields such as openYogaUpcoming or
 * wisdomType are set before navigateToTab so the destination finds them already in place.
 */
package com.zallator.isha

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import com.zallator.isha.database.DatabaseProvider
import com.zallator.isha.database.entity.UserLocation
import com.lorsalia.app.R
import isha.app.ui.databinding.ActivityMainBinding
import com.zallator.isha.ui.ieointermediate.IeoIntermediateActivity
import com.zallator.isha.ui.ieolanding.IEOLandingActivity
import com.zallator.isha.ui.infinityMeditation.InfinityMeditationActivity
import com.zallator.isha.ui.ishachant.IshaChantActivity
import com.zallator.isha.ui.ishakriya.IshaKriyaActivity
import com.zallator.isha.ui.livestream.activity.LiveStreamActivity
import com.zallator.isha.ui.powertocreate.ChitShaktiActivity
import com.zallator.isha.ui.powertocreate.ChitShaktiDetailActivity
import com.zallator.isha.ui.presenceTime.PresenceTimeActivity
import com.zallator.isha.ui.quotedetails.QuoteDetailsActivity
import com.zallator.isha.ui.sadhguruExPreview.SadhguruExPreviewWebView
import com.zallator.isha.ui.wallpapers.WallpapersActivity
import com.zallator.isha.ui.yoga.activity.IshaProgramDetailsActivity
import com.zallator.isha.ui.yogatools.YogaToolsActivity
import com.zallator.isha.ui.yogatools.activity.YogaPracticesDetailsActivity
import com.zallator.isha.utils.IntentUtils
import com.zallator.isha.utils.LocationHelper
import com.zallator.isha.utils.LocationUpdateCallback
import com.callstack.reactnativebrownfield.ReactNativeActivity
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.firebase.messaging.FirebaseMessaging
import com.clevertap.android.sdk.InAppNotificationButtonListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Also serves as the CleverTap in-app button listener; onCreate registers it, and each button
 * payload comes back through onInAppButtonClick.
 */
class MainActivity : BaseActivity2(), InAppNotificationButtonListener {
    /**
     * Read only when the "More" dialog is built, where it decides whether the profile entry is
     * shown.
     */
    var isLoggedIn = false
    /**
     * Replaced on every requestLocationUpdates call; stopLocationUpdates reads its stored callback
     * to unregister it.
     */
    private var locationHelper: LocationHelper? = null

    /**
     * Created lazily on first access, which happens in onCreate when the binding receives it.
     */
    val viewModel by lazy { ViewModelProvider(this).get(MainActivityViewModel::class.java) }

    /**
     * Built once in onCreate from the nav graph, and used by every tab navigation in
     * navigateToTab.
     */
    private lateinit var navOptions: NavOptions

    var openNearbyPrograms = false
    var openMeditationListing = false
    var isVideoDetail = false
    var isAudioDetail = false
    var openYogaUpcoming = false
    /**
     * Defaults to video; the "wisdom_*" launch branches overwrite it just before switching to the
     * wisdom tab.
     */
    var wisdomType = "wisdom_video"
    /**
     * Starts as "n/a" but is overwritten from the launch extras, and Bundle.getString gives null
     * when "source" is absent.
     */
    private var source: String? = "n/a"
    /**
     * Holds the "sso_preferences" file, which is opened in onCreate. It is read for a fallback
     * "contentId" and written after a cancelled location resolution.
     */
    private lateinit var sharedPreferences : SharedPreferences
    private lateinit var navController: NavController
    /**
     * Cleared by the "change_to_nearby_programs" path and set by the "meditation_listing" path
     * before each opens the yoga tab.
     */
    var returnToYogaList = true

    val locationPermissions = arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    )

    /**
     * Restarts location tracking with a fresh helper. It checks that a provider is on, that Play
     * Services are available and that at least one location permission is granted, then registers
     * a high-accuracy request. Failures after the provider check go to the helper's listener as
     * string error keys.
     */
    fun requestLocationUpdates() {
        // Unregisters the previous helper's callback first; once locationHelper is replaced, that
        // callback could no longer be reached to remove it.
        stopLocationUpdates()
        locationHelper = LocationHelper(this)
        val locationManager = locationHelper!!.context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Each provider check is wrapped separately, so an exception from one counts as "disabled"
        // without hiding the result of the other.
        val networkEnabled = try {
            locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
        val gpsEnabled = try {
            locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
        // With both the network and GPS providers off, the method ends here: no listener is
        // attached and no error is reported.
        if (gpsEnabled || networkEnabled) {
            locationHelper!!.locationUpdateListener = LocationUpdateHandler(this)
            val helper = locationHelper!!
            val googleApiAvailability = GoogleApiAvailability.getInstance()
            val status = googleApiAvailability.isGooglePlayServicesAvailable(helper.context)
            var playServicesAvailable = false
            // For any status other than SUCCESS, playServicesAvailable stays false. A
            // user-resolvable status also shows the platform error dialog under the helper's
            // request code, and the flow still ends with the "no_play_services" error below.
            if (status != ConnectionResult.SUCCESS) {
                if (googleApiAvailability.isUserResolvableError(status)) {
                    googleApiAvailability.getErrorDialog(
                        helper.context as Activity, status, helper.playServicesRequestCode, null)?.show()
                }
            } else {
                playServicesAvailable = true
            }
            if (playServicesAvailable) {
                // The client is assigned while holding the helper's monitor, so any code that also
                // synchronizes on this helper sees the assignment as a whole.
                synchronized(helper) {
                    helper.fusedLocationClient = LocationServices.getFusedLocationProviderClient(helper.context)
                }
                // The request takes its interval, fastest interval and minimum displacement from
                // the helper's own values, with the priority fixed at high accuracy.
                helper.locationRequest = LocationRequest()
                helper.locationRequest!!.interval = helper.updateInterval
                helper.locationRequest!!.fastestInterval = helper.fastestUpdateInterval
                helper.locationRequest!!.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
                helper.locationRequest!!.smallestDisplacement = helper.smallestDisplacement
                helper.locationCallback = LocationUpdateCallback(helper)
                // The error is raised only when both fine and coarse are denied; either permission
                // alone is enough to request updates.
                if (ContextCompat.checkSelfPermission(helper.context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(helper.context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    helper.locationUpdateListener?.onLocationError("location_permission_request")
                } else {
                    // Registration is keyed by helper.locationCallback, the same object
                    // stopLocationUpdates later passes to removeLocationUpdates. A null looper
                    // argument delivers callbacks on the calling thread's looper.
                    LocationServices.getFusedLocationProviderClient(helper.context)
                        .requestLocationUpdates(helper.locationRequest!!, helper.locationCallback!!, null)
                }
            } else {
                helper.locationUpdateListener?.onLocationError("no_play_services")
            }
        }
    }

    /**
     * Does nothing when res is already the current destination, so tapping the active tab neither
     * re-navigates nor re-highlights. Home, yoga and wisdom navigate with the shared navOptions
     * and then bold their label. "More" never navigates; it opens a bottom-sheet-style dialog
     * instead.
     */
    fun navigateToTab(res: Int) {
        if(navController.currentDestination?.id != res ){
            when(res) {
                R.id.navigation_home -> {
                    navController.navigate(res,null,navOptions)
                    highlightMenuItem(findViewById(R.id.tv_menu_home))
                }
                R.id.navigation_yoga -> {
                    navController.navigate(res,null,navOptions)
                    highlightMenuItem(findViewById(R.id.tv_menu_yoga))
                }
                // This branch changes neither the destination nor the tab highlight; the current
                // tab stays highlighted while the dialog is open.
                R.id.navigation_more -> {
                    val builder = AlertDialog.Builder(this,R.style.TransparentBgDialog)
                    val inflater = layoutInflater
                    val dialogView = inflater.inflate(R.layout.layout_menu_dialog, null)
                    builder.setView(dialogView)
                    // Not cancelable, so back presses and outside taps leave it open; only the
                    // listeners below, which each receive the dialog, can close it.
                    builder.setCancelable(false)
                    val dialog = builder.create()
                    val close = dialogView.findViewById<TextView>(R.id.tv_nav_menu_close)
                    val tvNavMenuCommunity = dialogView.findViewById<TextView>(R.id.tv_nav_menu_community)
                    val tvNavMenuSettings = dialogView.findViewById<TextView>(R.id.tv_nav_menu_settings)
                    val tvNavMenuSounds = dialogView.findViewById<TextView>(R.id.tv_nav_menu_sounds)
                    val tvNavMenuProfile = dialogView.findViewById<TextView>(R.id.tv_nav_menu_profile)
                    val tvNavMenuWallpapers = dialogView.findViewById<TextView>(R.id.tv_nav_menu_wallpapers)
                    // The profile entry is present only for a logged-in user. It still gets a
                    // listener below while hidden, but a GONE view cannot be tapped.
                    if(isLoggedIn){
                        tvNavMenuProfile.visibility = View.VISIBLE
                    }else{
                        tvNavMenuProfile.visibility = View.GONE
                    }
                    close.setOnClickListener(CloseMenuClickListener(dialog))
                    // The integer passed to MenuClickListener picks the entry: 0 community, 1
                    // settings, 2 sounds, 3 profile, 4 wallpapers.
                    tvNavMenuCommunity.setOnClickListener(MenuClickListener(0, this, dialog))
                    tvNavMenuSettings.setOnClickListener(MenuClickListener(1, this, dialog))
                    tvNavMenuSounds.setOnClickListener(MenuClickListener(2, this, dialog))
                    tvNavMenuProfile.setOnClickListener(MenuClickListener(3, this, dialog))
                    tvNavMenuWallpapers.setOnClickListener(MenuClickListener(4, this, dialog))
                    dialog.show()
                    // Gravity and the full-width, wrap-height layout are applied to the dialog's
                    // window after show(), which pins the dialog to the bottom edge.
                    dialog.window?.setGravity(Gravity.BOTTOM)
                    dialog.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
                }
                R.id.navigation_wisdom -> {
                    navController.navigate(res,null,navOptions)
                    highlightMenuItem(findViewById(R.id.tv_menu_wisdom))
                }
            }
        }
    }

    /**
     * Resets all four tab labels to the demi font at 11sp, then marks the given label with the
     * medium font at 12sp. For example, passing the yoga label leaves home, wisdom and more at
     * 11sp demi and yoga at 12sp medium. A null argument just leaves every tab un-highlighted.
     */
    fun highlightMenuItem(textView: TextView?){
        findViewById<TextView>(R.id.tv_menu_home).typeface = ResourcesCompat.getFont(
            this, R.font.fedra_sans_std_demi)

        findViewById<TextView>(R.id.tv_menu_wisdom).typeface = ResourcesCompat.getFont(
            this, R.font.fedra_sans_std_demi)

        findViewById<TextView>(R.id.tv_menu_more).typeface = ResourcesCompat.getFont(
                this, R.font.fedra_sans_std_demi)

        findViewById<TextView>(R.id.tv_menu_yoga).typeface = ResourcesCompat.getFont(
                this, R.font.fedra_sans_std_demi)


        // The safe calls here differ from the typeface lines above, which would already have
        // thrown on a missing view.
        findViewById<TextView>(R.id.tv_menu_home)?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f)

        findViewById<TextView>(R.id.tv_menu_wisdom)?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f)

        findViewById<TextView>(R.id.tv_menu_more)?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f)

        findViewById<TextView>(R.id.tv_menu_yoga)?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f)


        textView?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        textView?.typeface = ResourcesCompat.getFont(
            this, R.font.fedra_sans_std_medium)
    }

    /**
     * Pushes a single profile property to CleverTap, for example {"New Videos": true}, through the
     * application-wide API instance.
     */
    fun sendCleverTapEvent(event: String,value: Boolean){
        val map = HashMap<String, Any?>()
        map[event] = value
        SadhguruApplication.getInstance().getCleverTapAPI().pushProfile(map)
    }

    /**
     * Handles a CleverTap in-app button. "mediaType" picks the target and "mediaUrl" carries the
     * id or URL. The detail branches need "mediaUrl" to be present because of the !! unwrap. Any
     * unlisted mediaType is ignored.
     */
    override fun onInAppButtonClick(payload: HashMap<String, String>) {
        Timber.d("In app notif $payload")
        var mediaType = payload["mediaType"]
        val mediaIdFromInApp = payload["mediaUrl"]
        // Exactly one of the video and audio flags is set before the fetch, so the detail that
        // comes back can be matched to the kind that was requested.
        if(mediaType == "videoDetail") {
            isVideoDetail = true
            isAudioDetail = false
            var mediaId = mediaIdFromInApp!!
            // Drops any query part. "abc123?utm=x" splits on the escaped "?" into ["abc123",
            // "utm=x"], and only "abc123" is fetched.
            if (mediaId.contains("?")) {
                val mediaIdArray = mediaId.split("\\?".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                mediaId = mediaIdArray[0]
            }
            viewModel.fetchVideoDetail(mediaId)
        }else if(mediaType =="audioDetail"){
            isAudioDetail = true
            isVideoDetail = false
            var mediaId = mediaIdFromInApp!!
            if (mediaId.contains("?")) {
                val mediaIdArray = mediaId.split("\\?".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                mediaId = mediaIdArray[0]
            }
            viewModel.fetchAudioDetail(mediaId)
        }else if (mediaType == "articleDetail"){
            var mediaId = mediaIdFromInApp!!
            if(mediaId.contains("?")){
                val mediaIdArray = mediaId.split("\\?".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                mediaId = mediaIdArray[0]
            }
            viewModel.fetchArticleDetail(mediaId)
        }else if (mediaType == "livestream"){
            val intent= Intent(this, LiveStreamActivity::class.java)
            intent.putExtra("youtubeUrl", mediaIdFromInApp)
            // In-app launches are tagged with the fixed source "Campaign_InApp" instead of the
            // launch extras' source.
            intent.putExtra("source","Campaign_InApp")
            startActivity(intent)
        }else if(mediaType == "media_type_ieo_landing"){
            // Assigning intent replaces the activity's own intent, so getIntent() then returns
            // this IEO intent; the extra is added to it and it is started. The activity keeps that
            // intent as its current one afterwards.
            intent = Intent(this, IEOLandingActivity::class.java)
            getIntent().putExtra("source", "Campaign_InApp")
            startActivity(getIntent())
        }else if(mediaType == "sg_exclusive_video_details"){
            var contentId = mediaIdFromInApp
            val args = Bundle()
            // Compares against the four-letter text "null", not a null reference. In that case the
            // id stored under "contentId" in sso_preferences is used, with "nulled" as its
            // default.
            if(contentId == "null"){
               contentId = sharedPreferences.getString("contentId","nulled")
            }
            args.putBoolean("showSadhguruExclusive", true)
            args.putString("contentId", contentId)
            val intent = Intent(this, ReactNativeActivity::class.java)
            // The brownfield activity loads the module named "ReactNative"; the initial-props
            // Bundle tells the React side which screen to open and with which content id.
            intent.putExtra( "com.callstack.reactnativebrownfield.ACTIVITY_MODULE_NAME","ReactNative",)
            intent.putExtra("com.callstack.reactnativebrownfield.ACTIVITY_INITIAL_PROPS", args)
            startActivity(intent)
        }else if(mediaType == "sg_exclusive_home"){

            // Launches the React Native module with no initial props, which is the same launch
            // gotoSadhguruExclusive performs.
            val intent = Intent(this, ReactNativeActivity::class.java)
            intent.putExtra( "com.callstack.reactnativebrownfield.ACTIVITY_MODULE_NAME","ReactNative",)

            startActivity(intent)
        }
    }

    /**
     * The View parameter allows this to be bound as a layout click handler; it is not read.
     */
    fun gotoSadhguruExclusive(view: View) {
        val intent = Intent(this, ReactNativeActivity::class.java)
        intent.putExtra( "com.callstack.reactnativebrownfield.ACTIVITY_MODULE_NAME","ReactNative",)
        startActivity(intent)
    }

    /**
     * Handles request code 100, the one used for the location-resolution result. RESULT_OK
     * restarts location updates, RESULT_CANCELED records false under
     * "location_permission_request", and any other result code is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 100) {
            when (resultCode) {
                Activity.RESULT_OK -> {
                    requestLocationUpdates()
                }
                Activity.RESULT_CANCELED -> {
                    sharedPreferences.edit().putBoolean("location_permission_request", false).apply()
                }
            }
        }
    }

    /**
     * Re-highlights the home label after every back press, whatever destination the back stack
     * returns to.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        highlightMenuItem(findViewById(R.id.tv_menu_home))
    }

    /**
     * Setup order matters. Binding and view model come first, then preferences and the detail
     * observers, then navigation. All of these are in place before the launch link is dispatched,
     * because the branches fetch details, read sharedPreferences and call navigateToTab.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: ActivityMainBinding =
                DataBindingUtil.setContentView(
                        this, R.layout.activity_main
                )

        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        sharedPreferences = application.getSharedPreferences("sso_preferences", Context.MODE_PRIVATE)
        // These observers are registered before any fetch below, so a detail loaded for a launch
        // or in-app link has a receiver.
        viewModel.videoDetail.observe(this, VideoDetailObserver(this))
        viewModel.audioDetail.observe(this, AudioDetailObserver(this))
        viewModel.articleDetail.observe(this, ArticleDetailObserver(this))

        navController = Navigation.findNavController(this, R.id.nav_host_fragment)

        val navGraph = navController.graph
        // Single-top stops re-stacking a destination on itself. Popping up to the graph's start,
        // kept non-inclusively, keeps the back stack at most the start destination plus one tab,
        // with fade animations both ways.
        navOptions = NavOptions.Builder()
            .setLaunchSingleTop(true)
            .setPopUpTo(navGraph.startDestination, false)
            .setEnterAnim(R.anim.fade_in)
            .setExitAnim(R.anim.fade_out)
                .setPopEnterAnim(R.anim.fade_in)
                .setPopExitAnim(R.anim.fade_out)
                .build()

        // Subscribes this install to the "PUSH_RC" FCM topic; the listener only receives the
        // completion result.
        FirebaseMessaging.getInstance().subscribeToTopic("PUSH_RC").addOnCompleteListener(TopicSubscriptionListener)

        setupToolbar()

        // Location tracking starts on every creation; if permission is missing, the helper
        // listener gets "location_permission_request" instead.
        requestLocationUpdates()

        // Dispatches a launch link given by a "mediaType" extra. The first matching branch wins,
        // and an unknown type falls through to the rest of onCreate.
        if (intent.extras != null && intent.extras!!.containsKey("mediaType")) {
            val mediaType = intent.extras!!["mediaType"]
            // The string template turns a missing "mediaUrl" into the text "null", which the
            // "sg_exclusive_video_details" branch checks for.
            var mediaId = "${intent.extras!!["mediaUrl"]}"
            source = intent.extras!!.getString("source")
            // This and the following React Native branches differ only in the Bundle flags they
            // pass as initial props, which choose the React screen to show.
            if (mediaType == "simhaKriya") {
                val args = Bundle()
                args.putBoolean("openShimaKriya", true)
                val intent = Intent(this, ReactNativeActivity::class.java)
                intent.putExtra(
                    "com.callstack.reactnativebrownfield.ACTIVITY_MODULE_NAME",
                    "ReactNative"
                )
                intent.putExtra(
                    "com.callstack.reactnativebrownfield.ACTIVITY_INITIAL_PROPS",
                    args
                )
                startActivity(intent)
            } else if (mediaType == "mandala_home") {
                val args = Bundle()
                args.putBoolean("showShambhaviMandala", true)
                val intent = Intent(this, ReactNativeActivity::class.java)
                intent.putExtra(
                    "com.callstack.reactnativebrownfield.ACTIVITY_MODULE_NAME",
                    "ReactNative"
                )
                intent.putExtra(
                    "com.callstack.reactnativebrownfield.ACTIVITY_INITIAL_PROPS",
                    args
                )
                startActivity(intent)
            } else if (mediaType == "fmf_home") {
                val args = Bundle()
                args.putBoolean("openFMF", true)
                val intent = Intent(this, ReactNativeActivity::class.java)
                intent.putExtra(
                    "com.callstack.reactnativebrownfield.ACTIVITY_MODULE_NAME",
                    "ReactNative"
                )
                intent.putExtra(
                    "com.callstack.reactnativebrownfield.ACTIVITY_INITIAL_PROPS",
                    args
                )
                startActivity(intent)
            } else if (mediaType == "sgex_plans_screen") {
                val args = Bundle()
                args.putBoolean("showSadhguruExclusive", true)
                args.putBoolean("showPlansPage", true)
                val intent = Intent(this, ReactNativeActivity::class.java)
                intent.putExtra(
                    "com.callstack.reactnativebrownfield.ACTIVITY_MODULE_NAME",
                    "ReactNative",
                )
                intent.putExtra("com.callstack.reactnativebrownfield.ACTIVITY_INITIAL_PROPS", args)
                startActivity(intent)
            } else if (mediaType == "media_type_sg_na_tour") {
                // Like the IEO case, this swaps the activity's own intent for the web-view intent,
                // then fills in URL, title and source through getIntent() before starting it.
                intent = Intent(this, SadhguruExPreviewWebView::class.java)
                getIntent().putExtra("pageUrl", mediaId)
                getIntent().putExtra("screenTitle", "Of Motorcycles and a Mystic")
                getIntent().putExtra("source", source)
                startActivity(getIntent())
            } else if (mediaType == "infinity_meditation") {
                val intent = Intent(this, InfinityMeditationActivity::class.java)
                intent.putExtra("source", source)
                startActivity(intent)
            } else if (mediaType =="sg_shambhavi_mandala"){
                val args = Bundle()
                args.putBoolean("showShambhaviMandala", true)
                val intent = Intent(this, ReactNativeActivity::class.java)
                intent.putExtra(
                        "com.callstack.reactnativebrownfield.ACTIVITY_MODULE_NAME",
                        "ReactNative"
                )
                intent.putExtra("com.callstack.reactnativebrownfield.ACTIVITY_INITIAL_PROPS", args)
                startActivity(intent)
            }else if (mediaType =="sgex_series_detail"){
                val args = Bundle()
                args.putBoolean("showSadhguruExclusive", true)
                args.putString("seriesId", mediaId)
                val intent = Intent(this, ReactNativeActivity::class.java)
                intent.putExtra( "com.callstack.reactnativebrownfield.ACTIVITY_MODULE_NAME","ReactNative",)
                intent.putExtra("com.callstack.reactnativebrownfield.ACTIVITY_INITIAL_PROPS", args)
                startActivity(intent)

            }else if(mediaType == "sg_exclusive_video_details"){
                val args = Bundle()
                if(mediaId == "null"){
                    // The stored fallback is force-unwrapped, but getString with a non-null
                    // default only gives null if the key holds a null value.
                    mediaId = sharedPreferences.getString("contentId","nulled")!!
                }
                args.putBoolean("showSadhguruExclusive", true)
                args.putString("contentId", mediaId)
                val intent = Intent(this, ReactNativeActivity::class.java)
                intent.putExtra("com.callstack.reactnativebrownfield.ACTIVITY_MODULE_NAME","ReactNative",)
                intent.putExtra("com.callstack.reactnativebrownfield.ACTIVITY_INITIAL_PROPS", args)
                startActivity(intent)
            }else if(mediaType == "sg_exclusive_home"){
                val intent = Intent(this, ReactNativeActivity::class.java)
                intent.putExtra( "com.callstack.reactnativebrownfield.ACTIVITY_MODULE_NAME","ReactNative",)
                startActivity(intent)
            }
            else if(mediaType == "media_type_mystic_quote"){
                    intent = Intent(this, QuoteDetailsActivity::class.java)
                    getIntent().putExtra("source", source)
                    startActivity(getIntent())
                } else if(mediaType == "presence-time-deep-link"){
                    val intent = Intent(this, PresenceTimeActivity::class.java)
                    startActivity(intent)
                }else if(mediaType == "videoDetail") {

                    isVideoDetail = true
                    isAudioDetail = false
                    if (mediaId.contains("?")) {
                        // Keeps only the text before the first "?". For example, "v42?ref=push"
                        // becomes "v42"; an id without "?" is unchanged.
                        val mediaIdArray = mediaId.split("\\?".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                        mediaId = mediaIdArray[0]
                    }
                    viewModel.fetchVideoDetail(mediaId)
                }else if(mediaType =="audioDetail"){
                    isAudioDetail = true
                    isVideoDetail = false
                    if (mediaId.contains("?")) {
                        val mediaIdArray = mediaId.split("\\?".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                        mediaId = mediaIdArray[0]
                    }
                    viewModel.fetchAudioDetail(mediaId)
                }else if (mediaType == "articleDetail"){
                    if (mediaId.contains("?")) {
                        val mediaIdArray = mediaId.split("\\?".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                        mediaId = mediaIdArray[0]
                    }
                    viewModel.fetchArticleDetail(mediaId)
                }else if(mediaType == "program-details"){
                    val intent = Intent(this, IshaProgramDetailsActivity::class.java)
                    // Keeps what follows the first "/". For example, "programs/ie-online" becomes
                    // "ie-online". With no "/", indexOf gives -1 and +1 makes 0, so the whole id
                    // is kept.
                    mediaId = mediaId.substring(mediaId.indexOf("/") + 1);
                    intent.putExtra("extra_isha_program_key", mediaId)
                    intent.putExtra("source", source)
                    startActivity(intent)
                }else if(mediaType == "media_type_sounds_of_isha") {
                    val intent = Intent(this, IshaChantActivity::class.java)
                    intent.putExtra("source", source)
                    startActivity(intent)
                }else if(mediaType == "media_type_ieo") {
                    intent = Intent(this, IeoIntermediateActivity::class.java)
                    getIntent().putExtra("source", source)
                    startActivity(getIntent())
                } else if(mediaType == "media_type_ieo_landing") {
                    intent = Intent(this, IEOLandingActivity::class.java)
                    getIntent().putExtra("source", source)
                    startActivity(getIntent())
                }
                else if (mediaType == "livestream"){
                    val intent=
                            Intent(this, LiveStreamActivity::class.java)
                    intent.putExtra("youtubeUrl", mediaId)
                    intent.putExtra("source",source)
                    startActivity(intent)
                }else if (mediaType == "chit_shakti_peace"){
                    val intent =Intent(this, ChitShaktiDetailActivity::class.java)
                    // The four chit_shakti branches share one detail screen and differ only in the
                    // localized string passed as the meditation key.
                    intent.putExtra("power_to_create_meditation_key", getString(
                            R.string.str_peace))
                    intent.putExtra("chit_shakti_source",source)
                    startActivity(intent)
                }else if (mediaType == "chit_shakti_health"){
                    val intent =Intent(this, ChitShaktiDetailActivity::class.java)
                    intent.putExtra("power_to_create_meditation_key", getString(
                            R.string.str_health))
                    intent.putExtra("chit_shakti_source",source)
                    startActivity(intent)
                }else if (mediaType == "chit_shakti_success"){
                    val intent =Intent(this, ChitShaktiDetailActivity::class.java)
                    intent.putExtra("power_to_create_meditation_key", getString(
                            R.string.str_success))
                    intent.putExtra("chit_shakti_source",source)
                    startActivity(intent)
                }else if (mediaType == "chit_shakti_love"){
                    val intent =Intent(this, ChitShaktiDetailActivity::class.java)
                    intent.putExtra("power_to_create_meditation_key", getString(
                            R.string.str_love))
                    intent.putExtra("chit_shakti_source",source)
                    startActivity(intent)
                }else if (mediaType == "yoga_ishaKriyaIntro"){
                    val intent = Intent(this, IshaKriyaActivity::class.java)
                    intent.putExtra("source",source)
                    startActivity(intent)
                }else if (mediaType == "yoga_for_health"){
                    val intent = Intent(this, YogaPracticesDetailsActivity::class.java)
                    // The "yoga_practices" extra is not always the mediaType:
                    // "yoga_for_inner_exploration" sends "yoga_for_ie" and "overall_wellbeing"
                    // sends "yoga_for_wellbeing".
                    intent.putExtra("yoga_practices", "yoga_for_health")
                    intent.putExtra("yoga_tools_src",source)
                    startActivity(intent)
                }else if (mediaType == "yoga_for_inner_exploration"){
                    val intent = Intent(this, YogaPracticesDetailsActivity::class.java)
                    intent.putExtra("yoga_practices", "yoga_for_ie")
                    intent.putExtra("yoga_tools_src",source)
                    startActivity(intent)
                }else if (mediaType == "yoga_for_joy"){
                    val intent = Intent(this, YogaPracticesDetailsActivity::class.java)
                    intent.putExtra("yoga_practices", "yoga_for_joy")
                    intent.putExtra("yoga_tools_src",source)
                    startActivity(intent)
                }
                else if (mediaType == "yoga_for_love"){
                    val intent = Intent(this, YogaPracticesDetailsActivity::class.java)
                    intent.putExtra("yoga_practices", "yoga_for_love")
                    intent.putExtra("yoga_tools_src",source)
                    startActivity(intent)
                }else if (mediaType == "yoga_for_peace"){
                    val intent = Intent(this, YogaPracticesDetailsActivity::class.java)
                    intent.putExtra("yoga_practices", "yoga_for_peace")
                    intent.putExtra("yoga_tools_src",source)
                    startActivity(intent)
                }else if (mediaType == "yoga_for_success"){
                    val intent = Intent(this, YogaPracticesDetailsActivity::class.java)
                    intent.putExtra("yoga_practices", "yoga_for_success")
                    intent.putExtra("yoga_tools_src",source)
                    startActivity(intent)
                }else if (mediaType == "overall_wellbeing"){
                    val intent = Intent(this, YogaPracticesDetailsActivity::class.java)
                    intent.putExtra("yoga_practices", "yoga_for_wellbeing")
                    intent.putExtra("yoga_tools_src",source)
                    startActivity(intent)
                }else if (mediaType == "yoga_upcomingPrograms"){
                    // The flag is set before the tab switch so it is already true when the yoga
                    // destination is shown.
                    openYogaUpcoming = true
                    navigateToTab(R.id.navigation_yoga)
                }else if (mediaType == "yoga_tools_landing"){
                    val intent = Intent(this, YogaToolsActivity::class.java)
                    intent.putExtra("source",source)
                    startActivity(intent)
                }else if (mediaType == "chit_shakti_landing"){
                    val intent =Intent(this, ChitShaktiActivity::class.java)
                    intent.putExtra("chit_shakti_source",source)
                    startActivity(intent)
                } else if (mediaType == "wallpapers") {
                    // The view-model wallpaper load starts before WallpapersActivity launches.
                    viewModel.loadWallpapers()
                    val intent = Intent(this, WallpapersActivity::class.java)
                    intent.putExtra("source", source)
                    startActivity(intent)
                }else if (mediaType == "customUrl") {
                    // source must be non-null here because of the !! unwrap.
                    IntentUtils.openUrl(this, mediaId, source!!)
                }else if (mediaType == "meditation_listing") {
                    source!!
                    returnToYogaList = true
                    openMeditationListing = true
                    navigateToTab(R.id.navigation_yoga)
                }else if(mediaType == "wisdom_video"){
                    // Each wisdom branch records the requested media kind, switches to the wisdom
                    // tab and logs a "Wisdom Page Viewed" event; source must be non-null because
                    // of the !! unwrap.
                    wisdomType = "wisdom_video"
                    navigateToTab(R.id.navigation_wisdom)
                    Analytics.trackEvent("wisdom_watch",source!!,"wisdom","Wisdom Page Viewed")
                }else if(mediaType == "wisdom_audio"){
                    wisdomType = "wisdom_audio"
                    navigateToTab(R.id.navigation_wisdom)
                    Analytics.trackEvent("wisdom_listen",source!!,"wisdom","Wisdom Page Viewed")
                }else if(mediaType == "wisdom_read"){
                    wisdomType = "wisdom_read"
                    navigateToTab(R.id.navigation_wisdom)
                    Analytics.trackEvent("wisdom_read",source!!,"wisdom","Wisdom Page Viewed")
                }
        }
        // getPreferences is this activity's private file. The "ct_init" flag makes the five
        // default subscription properties go to CleverTap only on the first creation where it is
        // missing, and it is set right after they are pushed.
        val prefs = getPreferences(Context.MODE_PRIVATE)
        prefs?.let {
            if(!it.getBoolean("ct_init",false)){
                sendCleverTapEvent("New Videos",true)
                sendCleverTapEvent("New Articles",true)
                sendCleverTapEvent("New Podcasts",true)
                sendCleverTapEvent("Announcement",true)
                sendCleverTapEvent("Daily Mystic Quote",true)
                it.edit().putBoolean("ct_init",true).apply()
            }
        }

        // The flags are set before navigateToTab, so they already hold when the yoga destination
        // is shown.
        if(intent.getBooleanExtra("change_to_nearby_programs",false)){
            returnToYogaList = false
            openNearbyPrograms = true
            navigateToTab(R.id.navigation_yoga)
        }
        viewModel.isLoading.observe(this, LoadingObserver(this))
        viewModel.loginStatus.observe(this, LoginStatusObserver(this))
        // Routes CleverTap in-app button taps to onInAppButtonClick on this activity.
        SadhguruApplication.getInstance().getCleverTapAPI().setInAppNotificationButtonListener(this)

        // The integer passed to NavMenuClickListener picks the target: 0 yoga, 1 home, 2 wisdom, 3
        // more, 4 the exclusive card.
        findViewById<ConstraintLayout>(R.id.nav_menu_yoga).setOnClickListener(NavMenuClickListener(0, this))
        findViewById<ConstraintLayout>(R.id.nav_menu_home).setOnClickListener(NavMenuClickListener(1, this))
        findViewById<ConstraintLayout>(R.id.nav_menu_wisdom).setOnClickListener(NavMenuClickListener(2, this))
        findViewById<ConstraintLayout>(R.id.nav_menu_more).setOnClickListener(NavMenuClickListener(3, this))
        findViewById<LinearLayout>(R.id.card_nav_sg_ex).setOnClickListener(NavMenuClickListener(4,this))
    }

    /**
     * Unregisters the stored callback from the fused provider, if there is one; with no helper or
     * no callback yet, it does nothing.
     */
    private fun stopLocationUpdates() {
        locationHelper?.locationCallback?.let {
            LocationServices.getFusedLocationProviderClient(this).removeLocationUpdates(it)
        }
    }

    override fun onDestroy() {
        // Updates are stopped before super.onDestroy so the callback holding the helper stops
        // receiving fixes once the activity is gone.
        stopLocationUpdates()
        super.onDestroy()
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // The toolbar title is set here, after the full creation pass, and the up arrow is turned
        // off because this is the root screen.
        setToolbarTitle(getString(R.string.str_sadhguru))
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
    }

    /**
     * Handles request code 200: both granted restarts updates, and both denied stores a
     * placeholder location. A mixed grant, or a result array without exactly two entries (for
     * example an empty one), does neither. Request code 3 only handles the both-granted case.
     */
    override fun onRequestPermissionsResult(requestCode: Int,permissions: Array<out String>,grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if(requestCode == 200){
            if(grantResults.size == 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                requestLocationUpdates()
            }
            if (grantResults.size == 2 && (grantResults[0] == PackageManager.PERMISSION_DENIED) && (grantResults[1] == PackageManager.PERMISSION_DENIED)) {
                // The placeholder has id 1 and empty text fields, so a denial still leaves a
                // location row in the database.
                val locationInfo =
                        UserLocation(1, "", "", "", "", "")
                // The scope is not tied to the activity, so the insert runs on the IO dispatcher
                // even if the activity is destroyed first.
                CoroutineScope(Dispatchers.IO).launch {
                    DatabaseProvider.getDatabase(applicationContext).userLocationDao()
                            .insert(locationInfo)
                }
            }
        }else if (requestCode == 3){
            if(grantResults.size == 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED){
                requestLocationUpdates()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the foreground, including right after the first onCreate.
        viewModel.refreshOnResume()
    }
}

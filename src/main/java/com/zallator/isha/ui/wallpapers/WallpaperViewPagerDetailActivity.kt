/*
 * Shows one category's wallpapers in a ViewPager2, starting at the position passed by the
 * thumbnail grid, and lets the user share the visible image or set it as wallpaper. onCreate reads
 * the intent extras, gives the view model pairs of full image names and derived thumbnail names,
 * and wires the buttons. onPostCreate then jumps to the start page, logs the view and initializes
 * BigImageViewer with a Fresco loader. The visible page's index is used throughout as an index
 * into wallpaperData.imageList, so the pager order has to match that list. A shared preference
 * flag, wallpaper_loaded, enables or dims the action buttons.
 */
package com.zallator.isha.ui.wallpapers

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.preference.PreferenceManager
import androidx.viewpager2.widget.ViewPager2
import com.zallator.isha.database.entity.WallpaperData
import com.zallator.isha.model.UnsupportedMobilesList
import com.zallator.isha.Analytics
import com.zallator.isha.BaseActivity2
import isha.app.ui.databinding.ActivityViewPagerWallpaperDetailBinding
import app.shared.core.ui.state.LoadingState
import com.app.common.ui.wallpaper.WallpaperPageChangeCallback
import com.app.common.ui.wallpaper.WallpaperPreviewDialog
import com.app.common.ui.wallpaper.WallpaperShareTarget
import com.app.common.ui.wallpaper.adapter.WallpaperPagerAdapter
import com.app.common.ui.wallpaper.viewmodel.WallpaperListViewModel
import com.app.common.utils.BooleanPreferenceLiveData
import com.zallator.isha.utils.DialogUtils
import com.bumptech.glide.Glide
import com.github.piasy.biv.BigImageViewer
import com.github.piasy.biv.loader.fresco.FrescoImageLoader
import com.github.piasy.biv.view.BigImageView
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lorsalia.app.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.lang.reflect.Type

class WallpaperViewPagerDetailActivity : BaseActivity2() {

    companion object {
        const val DEFAULT_POSITION = 0
        fun getWallpaperData(activity: WallpaperViewPagerDetailActivity): WallpaperData {
            return activity.wallpaperData
        }
        /**
         * There are two paths. On Android N and later, with a brand not excluded by remote config,
         * the captured bitmap goes to WallpaperPreviewDialog. Otherwise the view model enters
         * LOADING and saveBitmapToStorage runs in a main-thread coroutine. Either way, the
         * relative name of the page showing at that moment is logged.
         */
        fun handleSetWallpaper(activity: WallpaperViewPagerDetailActivity) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && activity.isSetWallpaperSupported) {
                val bitmapToSave = activity.createScreenshotBitmap()
                val wallpaperPreviewDialog = WallpaperPreviewDialog(bitmapToSave)
                wallpaperPreviewDialog.show(activity.supportFragmentManager, wallpaperPreviewDialog.tag)
            }
            else {
                activity.viewModel.setLoadingState(LoadingState.LOADING)
                val bitmap = activity.createScreenshotBitmap()
                activity.viewModel.setLoadingState(LoadingState.LOADING)
                CoroutineScope(Dispatchers.Main).launch {
                    saveBitmapToStorage(activity,bitmap)
                }
            }
            val urlList = getWallpaperData(activity).imageList!!
            var url = urlList[activity.findViewById<ViewPager2>(R.id.view_pager2).currentItem]
            Analytics.logEvent("${url}",getWallpaperData(activity).categoryName,"","clicked set_wallpaper")

        }
    }


    private lateinit var wallpaperData: WallpaperData
    private lateinit var serverUrl: String
    private var position: Int = DEFAULT_POSITION
    private var currentImageUrl: String? = null
    private val viewModel: WallpaperListViewModel by lazy {
        ViewModelProvider(this).get(WallpaperListViewModel::class.java)
    }
    /**
     * Evaluated once when the activity object is constructed, so a later change to the remote
     * config value only takes effect for a new instance.
     */
    private val isSetWallpaperSupported= getIsSetWallpaperSupported()

    // Brands listed in the remote config cannot set the wallpaper directly
    private fun getIsSetWallpaperSupported(): Boolean {
        val brand = Build.BRAND.lowercase()
        val unsupportedMobilesList = Firebase.remoteConfig.getString("unsupportedModelsList")
        // An empty config value means no brand is excluded. Otherwise the JSON is parsed into
        // UnsupportedMobilesList and the lowercased Build.BRAND is matched exactly, so a brand
        // reported as ABC is compared as abc and list entries must be lowercase to match.
        if (unsupportedMobilesList.isNotEmpty()) {
            val listType: Type = object : TypeToken<UnsupportedMobilesList>() {}.type
            val unsupportedMobiles: UnsupportedMobilesList = Gson().fromJson(unsupportedMobilesList, listType)
            return !(unsupportedMobiles.list.contains(brand))
        }
        return true
    }

    /**
     * Renders the wallpaper view into a new ARGB_8888 bitmap of that view's size, painting the
     * background first so transparent areas come out opaque. The view must already be laid out,
     * because Bitmap.createBitmap rejects a zero width or height.
     */
    fun createScreenshotBitmap(): Bitmap {
        // The pager holding the wallpaper image
        val rootView = findViewById<ViewPager2>(R.id.view_pager2)
        val target = rootView.findViewById<BigImageView>(R.id.iv_wallpaper)

        // Create a Bitmap with the same dimensions as the view
        val bitmap =
            Bitmap.createBitmap(target.width, target.height, Bitmap.Config.ARGB_8888)

        // Create a Canvas with the Bitmap
        val canvas = Canvas(bitmap)

        // Draw the background of the view onto the Canvas
        val background = target.background
        if (background != null) {
            background.draw(canvas)
        } else {
            // No background: fill with white
            canvas.drawColor(Color.WHITE)
        }
        // Draw the view onto the Canvas
        target.draw(canvas)
        // Return the resulting Bitmap
        return bitmap
    }

    public override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
    }

    public override  fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: ActivityViewPagerWallpaperDetailBinding = DataBindingUtil.setContentView(this, R.layout.activity_view_pager_wallpaper_detail)
        serverUrl = intent.getStringExtra("serverUrl").toString()
        binding.lifecycleOwner = this
        binding.viewModel  = viewModel
        binding.serverUrl = serverUrl
        binding.viewPager2.adapter = WallpaperPagerAdapter()

        wallpaperData = intent.getSerializableExtra("wallpaperData") as WallpaperData
        position = intent.getIntExtra("position", DEFAULT_POSITION)
        val imageList = wallpaperData.imageList!!
        // Each thumbnail name drops everything from the first underscore up to the first dot and
        // gains a th- prefix: sun_1080.jpg becomes th-sun.jpg, and a name without an underscore,
        // such as sun.jpg, also becomes th-sun.jpg.
        val thumbnails=imageList.map { if(it.indexOf('_')!=-1) "th-" +it.removeRange(it.indexOf('_'), it.indexOf('.')) else "th-$it" }
        // zip keeps list order, so pair i describes imageList[i], which the currentItem lookups
        // rely on.
        viewModel.thumbnailPairs.value =imageList.zip(thumbnails)
        findViewById<TextView>(R.id.tv_set_wallpaper).setOnClickListener {
            handleSetWallpaper(this)
        }
        findViewById<View>(R.id.v_bottom_bar).setOnClickListener {
            handleSetWallpaper(this)
        }

        findViewById<ImageView>(R.id.iv_share).setOnClickListener {
            val urlList = getWallpaperData(this).imageList!!
            var url = urlList[findViewById<ViewPager2>(R.id.view_pager2).currentItem]
            currentImageUrl = serverUrl + url

            viewModel.setLoadingState(LoadingState.LOADING)
            // Glide loads asynchronously into WallpaperShareTarget, so this catch only sees
            // exceptions raised while the request is built or started.
            try {
                val glide=Glide.with(this).asBitmap().
                        load(currentImageUrl)
                glide.into(WallpaperShareTarget(this))
            } catch (e: Exception) {
                viewModel.setLoadingState(LoadingState.ERROR)
                DialogUtils.showMessage(this, "Error sharing wallpaper")
            }
        }

        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            onBackPressed()
        }

        val booleanPreferenceLiveData = BooleanPreferenceLiveData(PreferenceManager.getDefaultSharedPreferences(this), "wallpaper_loaded", false)
        // While the flag is false, the three actions ignore taps and are dimmed: the text and
        // share icon to 0.5 alpha and the bottom bar to 0.9. When it is true, all three return to
        // full opacity.
        booleanPreferenceLiveData.observe(this) { isWallpaperLoaded ->
            if (isWallpaperLoaded != null) {
                findViewById<TextView>(R.id.tv_set_wallpaper).isClickable = isWallpaperLoaded
                findViewById<ImageView>(R.id.iv_share).isClickable = isWallpaperLoaded
                findViewById<View>(R.id.v_bottom_bar).isClickable = isWallpaperLoaded

                findViewById<TextView>(R.id.tv_set_wallpaper).alpha =
                        if (isWallpaperLoaded) 1.0f else 0.5f
                findViewById<ImageView>(R.id.iv_share).alpha = if (isWallpaperLoaded) 1.0f else 0.5f

                findViewById<View>(R.id.v_bottom_bar).alpha = if (!isWallpaperLoaded) 0.9f else 1.0f
            }
        }
        // Set text based on device support
        if (isSetWallpaperSupported && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Uses the same condition as handleSetWallpaper, so the label matches the path a tap
            // will take.
            findViewById<TextView>(R.id.tv_set_wallpaper).text = resources.getText(R.string.str_set_wallpaper)
        } else {
            findViewById<TextView>(R.id.tv_set_wallpaper).text = resources.getText(R.string.str_set_home_wallpaper)
        }
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // Passing false jumps straight to the start page without a smooth scroll, so currentItem
        // already reads that position on the next line.
        findViewById<ViewPager2>(R.id.view_pager2).setCurrentItem(this.position,false)
        currentImageUrl = (wallpaperData.imageList!!)[findViewById<ViewPager2>(R.id.view_pager2).currentItem]
        // The relative image name is logged first; only afterwards is serverUrl prefixed to form
        // the full URL kept in currentImageUrl.
        Analytics.logEvent(currentImageUrl!!,"direct",wallpaperData.categoryName,"Wallpaper Page Viewed")
        currentImageUrl = "$serverUrl" + (currentImageUrl)
        val context = applicationContext
        val frescoImageLoader = FrescoImageLoader.with(context)
        BigImageViewer.initialize(frescoImageLoader)
        // Registered after the jump to the start page, so the initial setCurrentItem happens
        // before this callback is attached.
        findViewById<ViewPager2>(R.id.view_pager2).registerOnPageChangeCallback(WallpaperPageChangeCallback(this))
    }
}

/*
 * Builds the static home-screen block for the IEO program and several content tiles. The layout is
 * bound to a HomeStaticContentViewModel. Once the view exists, an optional Firebase Remote Config
 * JSON can set the IEO description text in the saved language, and the IEO logo drawable is chosen
 * by that language. The ieoState and ieoInfo LiveData are observed through their observer classes.
 * Five views share HomeStaticClickListener, with indexes 0 to 4. IeoRefreshBlock runs on each
 * resume. openIeoForPreferredLanguage either starts the intermediate activity or runs
 * PreferredLanguageBlock with the stored IEO language.
 */
package com.zallator.isha.ui.homestatic

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.zallator.isha.Analytics
import app.core.common.data.image.ImageLoader as DaoK
import isha.app.ui.databinding.HomeStaticContentFragmentBinding
import app.main.core.ui.homestatic.HomeStaticContentViewModel
import app.main.core.ui.homestatic.IeoInfoObserver
import app.main.core.ui.homestatic.IeoRefreshBlock
import app.main.core.ui.homestatic.IeoStateObserver
import app.main.core.ui.homestatic.PreferredLanguageBlock
import com.zallator.isha.SadhguruApplication
import com.zallator.isha.model.IEODiscountedInfo
import com.zallator.isha.ui.ieointermediate.IeoIntermediateActivity
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lorsalia.app.R
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import unnamed.HomeStaticClickListener

class HomeStaticContentFragment : Fragment() {

    /**
     * ViewModelProvider creates this on first access, scoped to this fragment, so the binding, the
     * observers and the resume refresh all use one instance.
     */
    private val viewModel: HomeStaticContentViewModel by lazy {
        ViewModelProvider(this).get(HomeStaticContentViewModel::class.java)
    }

    /**
     * This is set in onCreateView, so onViewCreated can rely on it; any use before onCreateView
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: HomeStaticContentFragmentBinding

    companion object {
        const val DEFAULT_VALUE = 0

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(
                inflater, R.layout.home_static_content_fragment, null, false
        )
        binding.apply {
            setLifecycleOwner(this@HomeStaticContentFragment)
            this.viewModel = this@HomeStaticContentFragment.viewModel
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    override fun onResume() {
        super.onResume()
        // IeoRefreshBlock is launched in the view model's uiScope on every resume, so the IEO data
        // reloads each time the screen comes back to the foreground.
        viewModel.uiScope.launch(block = IeoRefreshBlock(viewModel))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //CHECK reMoTE CoNFiG here
        val remoteConfigData = Firebase.remoteConfig.getString("ieo_discounted_info")

        // An empty string means Remote Config has no value for this key, and the layout keeps its
        // own description text.
        if (remoteConfigData.isNotEmpty()) {
            val gson = Gson()
            val type = object : TypeToken<IEODiscountedInfo>() {}.type
            // Gson throws a JsonSyntaxException if the remote JSON is malformed.
            val remoteIeoDiscountedInfo: IEODiscountedInfo = gson.fromJson(remoteConfigData, type)
            val remoteConfigStr = "remote config data parsed $remoteIeoDiscountedInfo" + "..." + remoteIeoDiscountedInfo.isVisible
            if (remoteIeoDiscountedInfo.isVisible) {
                // The !! throws a NullPointerException if the application instance is null.
                val sadhguruApplication = SadhguruApplication.getInstance()!!
                val preferredLanguage = sadhguruApplication.getSavedLanguage()
                // The saved language picks a pair of texts. Unlisted codes fall back to English,
                // so "es" gets the En texts even though the logo below has an "es" version.
                val discountStringArray = when (preferredLanguage) {
                    "en" -> arrayOf(remoteIeoDiscountedInfo.ieoText1En, remoteIeoDiscountedInfo.ieoText2En)
                    "gu" -> arrayOf(remoteIeoDiscountedInfo.ieoText1Gu, remoteIeoDiscountedInfo.ieoText2Gu)
                    "hi" -> arrayOf(remoteIeoDiscountedInfo.ieoText1Hi, remoteIeoDiscountedInfo.ieoText2Hi)
                    "kn" -> arrayOf(remoteIeoDiscountedInfo.ieoText1Kn, remoteIeoDiscountedInfo.ieoText2Kn)
                    "ml" -> arrayOf(remoteIeoDiscountedInfo.ieoText1Ml, remoteIeoDiscountedInfo.ieoText2Ml)
                    "mr" -> arrayOf(remoteIeoDiscountedInfo.ieoText1Mr, remoteIeoDiscountedInfo.ieoText2Mr)
                    "ta" -> arrayOf(remoteIeoDiscountedInfo.ieoText1Ta, remoteIeoDiscountedInfo.ieoText2Ta)
                    "te" -> arrayOf(remoteIeoDiscountedInfo.ieoText1Te, remoteIeoDiscountedInfo.ieoText2Te)
                    else -> arrayOf(remoteIeoDiscountedInfo.ieoText1En, remoteIeoDiscountedInfo.ieoText2En)

                }

                // Only the first text of the pair is shown.
                requireView().findViewById<TextView>(R.id.tv_ieo_desc).text = discountStringArray[0]
            }
        }
        //END CHECK reMoTE CoNFiG here
        val preferredLanguage = SadhguruApplication.getInstance()!!.getSavedLanguage()
        val context = requireContext()
        val is_iv_ieo_logo = requireView().findViewById<ImageView>(R.id.iv_static_ieo_logo)

        // Languages without their own logo, such as "gu", get the default light logo through else.
        when (preferredLanguage) {
            "en" -> DaoK.loadImage(is_iv_ieo_logo, R.drawable.ic_ieo_logo_light)
            "es" -> DaoK.loadImage(is_iv_ieo_logo, R.drawable.ic_ieo_logo_es_light)
            "hi" -> DaoK.loadImage(is_iv_ieo_logo, R.drawable.ic_ieo_logo_hi_light)
            "kn" -> DaoK.loadImage(is_iv_ieo_logo, R.drawable.ic_ieo_logo_kn_light)
            "ml" -> DaoK.loadImage(is_iv_ieo_logo, R.drawable.ic_ieo_logo_ml_light)
            "mr" -> DaoK.loadImage(is_iv_ieo_logo, R.drawable.ic_ieo_logo_mr_light)
            "ru" -> DaoK.loadImage(is_iv_ieo_logo, R.drawable.ic_ieo_logo_ru_light)
            "ta" -> DaoK.loadImage(is_iv_ieo_logo, R.drawable.ic_ieo_logo_ta_light)
            "te" -> DaoK.loadImage(is_iv_ieo_logo, R.drawable.ic_ieo_logo_te_light)
            else -> DaoK.loadImage(is_iv_ieo_logo, R.drawable.ic_ieo_logo_light)
        }



        // Both observers use the view lifecycle, so they stop when the view is destroyed and are
        // not added twice when the view is rebuilt.
        viewModel.ieoState.observe(viewLifecycleOwner, IeoStateObserver(this))
        viewModel.ieoInfo.observe(viewLifecycleOwner, IeoInfoObserver(this))

        // Each clickable view gets its own listener; the index passed with this fragment tells the
        // listener which view was tapped.
        binding.tvIeoBtn.setOnClickListener(HomeStaticClickListener(0, this))

        binding.cvPremiumPrograms.setOnClickListener(HomeStaticClickListener(1, this))

        binding.trVideos.setOnClickListener(HomeStaticClickListener(2, this))

        binding.trPodcast.setOnClickListener(HomeStaticClickListener(3, this))

        binding.cvBlogs.setOnClickListener(HomeStaticClickListener(4, this))



    }


    // Without a saved IEO language the intermediate screen is opened, otherwise the saved language is used
    fun openIeoForPreferredLanguage() {
        // The language is read from the private preferences file "ieoUserLang" under
        // "ieoPrefLang", and the empty default leads to the intermediate screen.
        val ieoPreferredLanguage = requireContext().getSharedPreferences("ieoUserLang", Context.MODE_PRIVATE)
                .getString("ieoPrefLang", "")!!
        if (ieoPreferredLanguage.isEmpty()) {
            openIeoIntermediate()
        } else {
            // runBlocking runs PreferredLanguageBlock to completion on the calling thread before
            // this method returns.
            runBlocking(block = PreferredLanguageBlock(this, ieoPreferredLanguage))
        }
    }


    fun openIeoIntermediate() {
        val intent = Intent(requireContext(), IeoIntermediateActivity::class.java)
        startActivity(intent)
        // The analytics event is logged after the activity starts, on every call.
        Analytics.logEvent("IEO_Banner", "home", "yoga programs", "Tile Clicked")

    }


}

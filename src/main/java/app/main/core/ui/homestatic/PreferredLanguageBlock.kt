package app.main.core.ui.homestatic

import android.content.Intent
import androidx.fragment.app.Fragment
import com.zallator.isha.Analytics
import com.zallator.isha.ui.ieolanding.IEOLandingActivity
import kotlinx.coroutines.CoroutineScope

/** Opens the IEO landing page for a user who has already chosen the IEO language. */
@Suppress("FunctionName")
fun PreferredLanguageBlock(fragment: Fragment, language: String): suspend CoroutineScope.() -> Unit = {
    val intent = Intent(fragment.requireContext(), IEOLandingActivity::class.java)
    intent.putExtra("source", "home")
    fragment.startActivity(intent)
    Analytics.logEvent("IEO_Banner", "home", "yoga programs", "Tile Clicked $language")
}

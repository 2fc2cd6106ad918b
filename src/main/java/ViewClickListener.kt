/*
 * Routes clicks on IeoIntermediateActivity by a fixed code.
 */
import android.content.Intent
import android.view.View
import com.zallator.isha.ui.ieointermediate.IeoIntermediateActivity
import com.zallator.isha.ui.ieolanding.IEOLandingActivity

/** IeoIntermediateActivity's views by code: 0 closes the screen, 1 (not yet registered) opens the IEO landing page. */
class ViewClickListener(private val code: Int, private val activity: IeoIntermediateActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        // Only 0 goes back; every other code opens the landing page, marking it with the source
        // ieo_intermediate.
        if (code == 0) activity.onBackPressed()
        else activity.startActivity(Intent(activity, IEOLandingActivity::class.java).putExtra("source", "ieo_intermediate"))
    }
}

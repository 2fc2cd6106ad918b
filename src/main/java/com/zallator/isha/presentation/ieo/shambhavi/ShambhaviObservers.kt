package com.zallator.isha.presentation.ieo.shambhavi

import android.view.View
import androidx.lifecycle.Observer
import com.zallator.isha.SadhguruApplication
import com.zallator.isha.ui.ieo.shambhavi.ShambhaviFragment
import com.zallator.isha.ui.ieo.shambhavi.ShambhaviFragment.Companion.dismissAlertDialog
import com.zallator.isha.utils.IntentUtils

private fun visibleIf(shown: Boolean) = if (shown) View.VISIBLE else View.GONE

/** Shows the wait dialog, or dismisses it. */
class AlertDialogObserver(private val fragment: ShambhaviFragment) : Observer<Boolean> {
    override fun onChanged(value: Boolean) = if (value) fragment.alertDialog.show() else fragment.dismissAlertDialog()
}

/** Goes on to the sessions list once there are sessions. */
class ContentObserver(private val fragment: ShambhaviFragment) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        fragment.binding.rvShambhaviSessions.visibility = visibleIf(value)
    }
}

/** Opens a video's URL; it needs no fragment, so it is one object. */
object NavigationObserver : Observer<String?> {
    override fun onChanged(value: String?) {
        if (value != null) IntentUtils.openUrl(SadhguruApplication.getInstance(), value)
    }
}

class ProgressObserver(private val fragment: ShambhaviFragment) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        fragment.binding.progressShambhavi.visibility = visibleIf(value)
    }
}

class ErrorObserver(private val fragment: ShambhaviFragment) : Observer<String?> {
    override fun onChanged(value: String?) {
        fragment.binding.tvShambhaviError.text = value
        fragment.binding.tvShambhaviError.visibility = visibleIf(value != null)
    }
}

/** Shows the content once the videos have loaded. */
class StateObserver(private val fragment: ShambhaviFragment) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        fragment.binding.layoutShambhaviContent.visibility = visibleIf(value)
    }
}

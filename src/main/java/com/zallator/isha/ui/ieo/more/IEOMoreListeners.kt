/*
 * Small adapters that connect IEOMoreFragment to its view model and to its confirmation dialogs.
 * Each LiveData gets its own ViewModelObserver, told apart by index, which turns each Boolean into
 * a view change. Each dialog gets a confirm listener and a dismiss listener, and both close the
 * dialog first. Confirming back or exit finishes the host activity, and confirming sign-out hands
 * over to the fragment's signOut.
 */
package com.zallator.isha.ui.ieo.more

import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import com.lorsalia.app.R
import com.zallator.isha.BaseActivity2
import kotlinx.android.synthetic.main.fragment_ieomore.tv_signout

/** The view model's states by index: 0 signed in (the sign-out row shows), 1 error, 2 loading. */
class ViewModelObserver(private val index: Int, private val fragment: IEOMoreFragment) : Observer<Boolean> {
    /**
     * For index 1 a false value does nothing, so the error toast shows only on true. Any index
     * other than 0 or 1 drives the progress indicator, and that call is skipped when the host
     * activity is not a BaseActivity2.
     */
    override fun onChanged(value: Boolean) {
        when (index) {
            0 -> fragment.tv_signout.visibility = if (value) View.VISIBLE else View.GONE
            1 -> if (value) Toast.makeText(fragment.requireContext(), R.string.str_ieo_sign_out_failed, Toast.LENGTH_SHORT).show()
            else -> (fragment.activity as? BaseActivity2)?.run { if (value) showProgress() else hideProgress() }
        }
    }
}

/** Leaves IEO after the back press was confirmed. */
class BackConfirmListener(private val fragment: IEOMoreFragment, private val dialog: AlertDialog) : View.OnClickListener {
    override fun onClick(view: View) {
        dialog.dismiss()
        fragment.requireActivity().finish()
    }
}

class BackDismissListener(private val dialog: AlertDialog) : View.OnClickListener {
    override fun onClick(view: View) = dialog.dismiss()
}

class SignOutConfirmListener(private val fragment: IEOMoreFragment, private val dialog: AlertDialog) : View.OnClickListener {
    override fun onClick(view: View) {
        dialog.dismiss()
        fragment.signOut()
    }
}

class SignOutDismissListener(private val dialog: AlertDialog) : View.OnClickListener {
    override fun onClick(view: View) = dialog.dismiss()
}

/** Leaves IEO after Exit IEO was confirmed. */
class ExitConfirmListener(private val fragment: IEOMoreFragment, private val dialog: AlertDialog) : View.OnClickListener {
    override fun onClick(view: View) {
        dialog.dismiss()
        fragment.requireActivity().finish()
    }
}

class ExitDismissListener(private val dialog: AlertDialog) : View.OnClickListener {
    override fun onClick(view: View) = dialog.dismiss()
}

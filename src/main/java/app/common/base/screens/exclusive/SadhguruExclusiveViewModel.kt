/*
 * Backs the Sadhguru Exclusive page with LiveData filled from raw SQL reads of the app database on
 * the IO dispatcher, then set on the main thread. refreshContent loads the preview and its link,
 * and checkSubscription works out the subscribed state from the stored status.
 * watchContentAvailable combines the two, so it is right only after refreshContent has set the
 * link. The click handlers open a URL or bring MainActivity forward with a media type.
 */
package app.common.base.screens.exclusive

import android.content.Intent
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.sqlite.db.SimpleSQLiteQuery
import com.zallator.isha.MainActivity
import com.zallator.isha.data.local.util.DatabaseUtils
import com.zallator.isha.utils.IntentUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The Sadhguru Exclusive page. Its content is the stored exclusive preview (ExclusivePreviewEntity);
 * the subscription counts only when the stored server answer (SESubscription) says it is active.
 */
class SadhguruExclusiveViewModel : ViewModel() {
    /**
     * Queried with raw SQL rather than DAOs, so a renamed table or column fails only when the
     * query runs.
     */
    private val database = DatabaseUtils.getAppDatabase()

    val titleMediaName = MutableLiveData<String>()
    val description = MutableLiveData<String>()
    val descriptionReminder = MutableLiveData<String>()
    val learnMoreLink = MutableLiveData<String>()
    val imageLink2 = MutableLiveData<String>()
    val eventWebUrlLink = MutableLiveData<String>()
    val eventButtonState = MutableLiveData<Boolean>()
    val subscriptionStatus = MutableLiveData<Boolean>()
    val rewindAvailable = MutableLiveData<Boolean>()
    val watchContentAvailable = MutableLiveData<Boolean>()
    val responseMutableGoalUpdate = MutableLiveData<String?>()
    val statusMessage = MutableLiveData<String?>()

    /** Reads the stored subscription; `showStatus` also passes its server message on. */
    fun checkSubscription(showStatus: Boolean) {
        // viewModelScope runs on the main thread, so the .value writes below are legal, and the
        // read alone moves to IO.
        viewModelScope.launch {
            val row = withContext(Dispatchers.IO) {
                database.query(SimpleSQLiteQuery("SELECT subscriptionstatus, message FROM SESubscription LIMIT 1")).use {
                    // Column 0 is the status and column 1 the message, with SQL NULL mapped to
                    // null; no row yields null.
                    if (it.moveToFirst()) (if (it.isNull(0)) null else it.getString(0)) to (if (it.isNull(1)) null else it.getString(1)) else null
                }
            }
            // The nullable equals makes a missing row or status false; e.g. "ACTIVE" gives true,
            // and "expired" gives false.
            val subscribed = row?.first.equals("active", ignoreCase = true)
            subscriptionStatus.value = subscribed
            // Reads the link that refreshContent set, so if that has not run yet this stays false
            // until the next check.
            watchContentAvailable.value = subscribed && !eventWebUrlLink.value.isNullOrEmpty()
            // With showStatus false, the earlier message stays as it was.
            if (showStatus) statusMessage.value = row?.second
        }
    }

    fun refreshContent() {
        viewModelScope.launch {
            val preview = withContext(Dispatchers.IO) {
                // isVisible is bound as 1, and the first visible row wins.
                database.query(
                    SimpleSQLiteQuery("SELECT screenTitle, imageUrl, ctaUrl FROM ExclusivePreviewEntity WHERE isVisible = ? LIMIT 1", arrayOf<Any>(1))
                ).use { if (it.moveToFirst()) Triple(it.getString(0), it.getString(1), it.getString(2)) else null }
            }
            // A missing row or a NULL column both become an empty string.
            titleMediaName.value = preview?.first ?: ""
            imageLink2.value = preview?.second ?: ""
            eventWebUrlLink.value = preview?.third ?: ""
            // The same link serves both watch now and learn more.
            learnMoreLink.value = preview?.third ?: ""
            // Any visible row turns the event button on, even one with an empty link, in which
            // case onWatchNow does nothing.
            eventButtonState.value = preview != null
            rewindAvailable.value = false
        }
    }

    /** The active offer's name becomes the reminder under the description. */
    fun refreshPrices() {
        viewModelScope.launch {
            val offer = withContext(Dispatchers.IO) {
                // The status is bound as the lowercase string active, and the first matching row
                // wins.
                database.query(SimpleSQLiteQuery("SELECT offer_name FROM OfferData WHERE offer_status = ? LIMIT 1", arrayOf<Any>("active"))).use {
                    if (it.moveToFirst() && !it.isNull(0)) it.getString(0) else null
                }
            }
            // With no active offer, the reminder becomes empty.
            descriptionReminder.value = offer ?: ""
        }
    }

    /** Reads the subscription again once it shows as active, so its renewal is current. */
    fun syncSubscription() {
        // Clearing the goal message first means ExclusiveUpdateObserver receives null and shows no
        // toast.
        responseMutableGoalUpdate.value = null
        checkSubscription(false)
    }

    fun onWatchNow(view: View) {
        // An unset or empty link does nothing.
        eventWebUrlLink.value?.takeIf { it.isNotEmpty() }?.let { IntentUtils.openUrl(view.context, it) }
    }

    fun onSubscribe(view: View) = openMain(view, "sgex_plans_screen")

    fun onLogin(view: View) = openMain(view, "sg_exclusive_home")

    private fun openMain(view: View, mediaType: String) {
        val intent = Intent(view.context, MainActivity::class.java)
        intent.putExtra("mediaType", mediaType)
        intent.putExtra("source", "sadhguru_exclusive")
        // CLEAR_TOP brings an existing MainActivity forward and closes the activities above it in
        // the task.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        view.context.startActivity(intent)
    }
}

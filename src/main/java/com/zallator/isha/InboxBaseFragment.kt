package com.zallator.isha

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.preference.PreferenceManager
import com.zallator.isha.Analytics
import com.zallator.isha.ui.livestream.activity.LiveStreamActivity
import com.clevertap.android.sdk.CTInboxListener
import com.clevertap.android.sdk.CTInboxStyleConfig
import com.clevertap.android.sdk.CleverTapAPI
import com.clevertap.android.sdk.InboxMessageButtonListener
import com.lorsalia.app.R
import timber.log.Timber

/**
 * Shows the inbox bell and unread badge. In onActivityCreated it registers itself with the inbox
 * instance, which then calls back inboxMessagesDidUpdate, onInboxButtonClick and inboxDidInitialize.
 */
open class InboxBaseFragment : BaseFragment2(), CTInboxListener, InboxMessageButtonListener {
    private var inbox: CleverTapAPI? = null
    private lateinit var prefs: SharedPreferences

    override fun inboxMessagesDidUpdate() {
        Timber.d("Message came without refreshing .. ${inbox!!.getInboxMessageUnreadCount()}")
    }

    /**
     * Routes a tapped in-app message by its "mediaType" entry. "livestream" opens
     * LiveStreamActivity with "mediaUrl" passed as "youtubeUrl". Any other value, including a
     * missing one, opens MainActivity. Newlines are stripped from both values before they are
     * compared or passed on.
     */
    override fun onInboxButtonClick(data: HashMap<String, String>) {
        Timber.d("In app notif $data")
        var mediaType = data["mediaType"]?.replace("\n", "")
        val mediaUrl = data["mediaUrl"]?.replace("\n", "")



        if (mediaType == "livestream") {

            val livestreamIntent =
                Intent(activity, LiveStreamActivity::class.java).apply {
                    putExtra("youtubeUrl", mediaUrl)
                    putExtra("source", "appInbox")
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                }
            startActivity(livestreamIntent)

        } else {
            val intent =
                Intent(context, MainActivity::class.java).apply {


                    putExtra("mediaType", mediaType)
                    putExtra("source", "appInbox")

                    // "mediaUrl" is added only when it has content, so MainActivity sees the extra
                    // as absent rather than empty.
                    if (!mediaUrl.isNullOrEmpty()) {
                        putExtra("mediaUrl", mediaUrl)

                    }

                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                }
            startActivity(intent)
        }

    }

    // CleverTap calls this on its own thread: the views are touched on the main thread, if the
    // activity and the views are still there.
    override fun inboxDidInitialize() { activity?.runOnUiThread {
        if (view == null) return@runOnUiThread
        // After openInbox has stored "unreadCountUpdated" in the default preferences, the badge is
        // never refreshed here again, even after a restart, so it stays as openInbox left it.
        if(!prefs.getBoolean("unreadCountUpdated", false)){
            val unreadCount = inbox!!.getInboxMessageUnreadCount()
            if (unreadCount > 0) {
                requireView().findViewById<TextView>(R.id.appInboxMessageCount).visibility =
                    View.VISIBLE
                requireView().findViewById<TextView>(R.id.appInboxMessageCount).text =
                    unreadCount.toString()
            } else {
                requireView().findViewById<TextView>(R.id.appInboxMessageCount).visibility =
                    View.INVISIBLE
            }
        }
        // Both listeners are set again on every call. The bell and the badge open the same inbox.
        requireView().findViewById<ImageView>(R.id.iv_bellIcon).setOnClickListener(
            ClickListener(view = this)
        )
        requireView().findViewById<TextView>(R.id.appInboxMessageCount).setOnClickListener(
            ClickListener(kind = 1, view = this)
        )
    } }
    /**
     * kind 0 is used for the bell and kind 1 for the badge, and both open the inbox. view must be
     * an InboxBaseFragment, or the cast throws ClassCastException.
     */
    class ClickListener constructor(kind:Int = 0, val view : Any): View.OnClickListener {
        var kind = 0
        init {
            this.kind = kind
        }
        override fun onClick(v: View?) {
            when(kind){
                0->{
                    InboxBaseFragment.openInbox(
                        view as InboxBaseFragment
                    )
                }
                1->{
                    InboxBaseFragment.openInbox(
                        view as InboxBaseFragment
                    )
                }
                else->{
                    throw java.lang.NullPointerException()
                }
            }



        }
    }

    /**
     * prefs and inbox are first set here. inboxDidInitialize and openInbox dereference both, so neither may run
     * before this method.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        prefs = PreferenceManager.getDefaultSharedPreferences(context)
        inbox = SadhguruApplication.getInstance().getCleverTapAPI()
        inbox?.setCTNotificationInboxListener(this)
        inbox?.initializeInbox()
        // CleverTap holds this listener through a WeakReference, so the inbox instance does not
        // keep a destroyed fragment in memory.
        inbox?.setInboxMessageButtonListener(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        return inflater.inflate(R.layout.fragment_appinbox, container, false)
    }
    override fun onDestroyView() {

        super.onDestroyView()
    }

    companion object {
        fun openInbox(aboutFragment: InboxBaseFragment) {
            // Turns the parent's class name into an analytics label, for example "HomeFragment"
            // becomes "home". With no parent fragment the label is null and the !! throws. The
            // empty catch then skips the event, but the inbox still opens.
            val cleanFragment: String? = aboutFragment.parentFragment?.javaClass?.simpleName?.replace("Fragment", "")?.lowercase()
            try {
                Analytics.trackEvent("App Inbox Bell", cleanFragment!!, "", "App Inbox Clicked")

            }catch(e : Exception){

            }

            val messageContent = ArrayList<String>()
            messageContent.add(aboutFragment.getString(R.string.app_inbox_tab1))
            messageContent.add(aboutFragment.getString(R.string.app_inbox_tab2))
            val style: CTInboxStyleConfig = CTInboxStyleConfig()
            // Only two titles are added above, so the list is always used as it is.
            if (messageContent.size > 0) {
                var messageCenterTabs: ArrayList<String>
                if (messageContent.size > 2) {
                    // restricting the message center tabs to the first two titles
                    messageCenterTabs = ArrayList<String>(messageContent.subList(0, 2))
                } else {
                    messageCenterTabs = messageContent
                }
                style.tabs = messageCenterTabs
            }
            style.tabBackgroundColor = "#e4dbca"
            style.selectedTabIndicatorColor = "#edaa38"
            style.selectedTabColor = "#000099"
            style.unselectedTabColor = "#0048c6"
            style.backButtonColor = "#504F4B"
            style.navBarTitleColor = "#480024"
            style.navBarTitle = aboutFragment.getString(R.string.app_inbox_title)
            style.navBarColor = "#ede5d6"
            style.inboxBackgroundColor = "#f5f0e5"

            // CleverTap starts the inbox screen with a copy of the style; while the inbox is not
            // initialized, or without a current activity, it only logs and shows nothing.
            aboutFragment.inbox!!.showAppInbox(style)


            // The badge is hidden and the flag is stored even when the screen could not be
            // started. From then on inboxDidInitialize leaves the badge alone.
            aboutFragment.requireView().findViewById<TextView>(R.id.appInboxMessageCount).visibility =
                View.INVISIBLE
            aboutFragment.prefs.edit().putBoolean("unreadCountUpdated",true).apply()
        }
    }
}

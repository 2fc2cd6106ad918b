package com.zallator.isha

import android.app.Activity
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
import com.clevertap.android.sdk.CTInboxStyleConfig
import com.clevertap.android.sdk.inbox.CTInboxActivity
import com.lorsalia.app.R
import f.j.a.a.d0
import f.j.a.a.h0
import f.j.a.a.l
import f.j.a.a.p
import f.j.a.a.q
import f.j.a.a.v
import java.lang.ref.WeakReference

/**
 * Shows the inbox bell and unread badge. In onActivityCreated it registers itself with the inbox
 * instance, which then calls back f, i and m.
 */
open class InboxBaseFragment : BaseFragment2(),l, d0 {
    private var inbox: q? = null
    private lateinit var prefs: SharedPreferences

    override fun f() {
        k1.a.a_2.d.a("Message came without refreshing .. ${inbox!!.k()}")
    }

    /**
     * Routes a tapped in-app message by its "mediaType" entry. "livestream" opens
     * LiveStreamActivity with "mediaUrl" passed as "youtubeUrl". Any other value, including a
     * missing one, opens MainActivity. Newlines are stripped from both values before they are
     * compared or passed on.
     */
    override fun i(data: HashMap<String, String>) {
        k1.a.a_2.d.a("In app notif $data")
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

    override fun m() {
        // After openInbox has stored "unreadCountUpdated" in the default preferences, the badge is
        // never refreshed here again, even after a restart, so it stays as openInbox left it.
        if(!prefs.getBoolean("unreadCountUpdated", false)){
            val unreadCount = inbox!!.k()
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
    }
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
     * prefs and inbox are first set here. m and openInbox dereference both, so neither may run
     * before this method.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        prefs = PreferenceManager.getDefaultSharedPreferences(context)
        inbox = SadhguruApplication.instance.getCleverTapAPI()
        (inbox?.f_4?.g as p?)?.b = this
        inbox?.f_4?.h?.a()
        // Held through a WeakReference, so the inbox instance does not keep a destroyed fragment
        // in memory.
        inbox?.e = WeakReference(this)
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
            val cleanFragment: String? = aboutFragment.parentFragment?.javaClass?.simpleName?.replace("Fragment", "")?.toLowerCase()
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
                style.k = messageCenterTabs.toTypedArray()
            }
            style.j = "#e4dbca"
            style.i = "#edaa38"
            style.h = "#000099"
            style.l = "#0048c6"
            style.a = "#504F4B"
            style.e = "#480024"
            style.d = aboutFragment.getString(R.string.app_inbox_title)
            style.c = "#ede5d6"
            style.b = "#f5f0e5"

            val api: q = aboutFragment.inbox!!
            val lockHolder = api.f_4.f
            var inboxInitialized = true
            // The inbox state is read while lockHolder.a is held. When its e is null, only a
            // message is logged and the inbox screen is not started.
            synchronized(lockHolder.a) {
                val inboxState = api.f_4.h
                if (inboxState.e == null) {
                    api.h().e(
                        api.g(),
                        "Notification Inbox not initialized"
                    )
                    inboxInitialized = false
                }
            }
            if (inboxInitialized) {
                // The style is copied into a new config for the screen. The instance config
                // travels inside a separate Bundle under "configBundle".
                val styleConfig = CTInboxStyleConfig(style)
                val intent = Intent(api.d, CTInboxActivity::class.java)
                intent.putExtra("styleConfig", styleConfig)

                val configBundle = Bundle()
                val core = api.f_4
                val instanceConfig = core.b
                configBundle.putParcelable("config", instanceConfig)
                intent.putExtra("configBundle", configBundle)
                // A missing current activity and any failure to start the screen are caught here
                // and only logged.
                try {
                    val currentActivity: Activity = v.a()
                        ?: throw IllegalStateException("Current activity reference not found")
                    currentActivity.startActivity(intent)

                    h0.a("Displaying Notification Inbox")
                } catch (t: Throwable) {
                    h0.l(
                        "Please verify the integration of your app. It is not setup to support Notification Inbox yet.",
                        t
                    )
                }
            }


            // The badge is hidden and the flag is stored even when the screen could not be
            // started. From then on m leaves the badge alone.
            aboutFragment.requireView().findViewById<TextView>(R.id.appInboxMessageCount).visibility =
                View.INVISIBLE
            aboutFragment.prefs.edit().putBoolean("unreadCountUpdated",true).apply()
        }
    }
}

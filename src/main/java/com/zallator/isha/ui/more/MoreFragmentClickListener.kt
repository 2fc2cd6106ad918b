/*
 * Handles taps on the More tab. The constructor's viewId picks a branch in onClick, and every
 * branch casts context to MoreFragment, so any other object throws ClassCastException on the first
 * tap. Branches 0, 6, 7 and 8 start in-app activities. Branches 1 to 5 open social pages through
 * IntentUtils.openUrl or VIEW intents and then log a follow event. Any other id does nothing. Most
 * branches dereference context or activity with !!, so they need the fragment to still be attached
 * when the tap arrives.
 */
package com.zallator.isha.ui.more

import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.view.View
import com.zallator.isha.Analytics
import com.zallator.isha.ui.appsettings.AppSettingsActivity
import com.zallator.isha.ui.ishachant.IshaChantActivity
import com.zallator.isha.ui.livestream.activity.LiveStreamActivity
import com.zallator.isha.ui.wallpapers.WallpapersActivity
import com.zallator.isha.utils.IntentUtils
import com.lorsalia.app.BuildConfig
import com.lorsalia.app.R

class MoreFragmentClickListener(private val viewId: Int, private val context: Any) : View.OnClickListener {

    override fun onClick(view: View?) {
        when(viewId){
            0->{

                // The fragment's activity serves as the Intent context, while startActivity goes
                // through the fragment.
                var intent= Intent(
                    (context as MoreFragment).activity,AppSettingsActivity::class.java
                )
                context.startActivity(intent)

            }
            1->{

                val packageManager =
                    (context as MoreFragment).context!!.packageManager
                val facebookUrl: String =context.getString(R.string.str_facebook_url)
                var facebookUri = Uri.parse(facebookUrl)
                // the newer app opens the page on its own; in every other case the web url is opened as well
                run openFacebook@{
                    try {
                        // getPackageInfo throws NameNotFoundException when the package is not
                        // installed; the catch then lets control fall through to the plain web url
                        // below.
                        val versionCode =
                            packageManager.getPackageInfo("com.facebook.katana", 0).versionCode
                        // If the installed version code is at or above the threshold, the app gets
                        // a facewebmodal link that wraps the web url; the return that follows
                        // skips the web fallback.
                        if (versionCode >= 3002850) { //newer versions of fb app
                            facebookUri =
                                Uri.parse("fb://facewebmodal/f?href=$facebookUrl")
                            IntentUtils.openUrl((context as MoreFragment).context!!, facebookUri.toString())
                            // The label return leaves only the run block, so the analytics event
                            // after it is still logged.
                            return@openFacebook
                        } else { //older versions of fb app
                            facebookUri =
                                Uri.parse("fb://page/1234567890")
                            IntentUtils.openUrl((context as MoreFragment).context!!, facebookUri.toString())
                        }
                    }
                    catch (e: PackageManager.NameNotFoundException) {
                        facebookUri = Uri.parse(facebookUrl)
                    } catch (e: ActivityNotFoundException) {
                        facebookUri = Uri.parse(facebookUrl)
                    }
                    // Reached when the app is missing, when it is older than the threshold, or
                    // when no activity handles the fb link; it opens the original url string, not
                    // facebookUri.
                    IntentUtils.openUrl((context as MoreFragment).context!!, facebookUrl)
                }

                Analytics.logEvent("facebook_follow","community","social follows","more clicked")
            }
            2->{

                val url = (context as MoreFragment).getString(R.string.str_youtube_url)

                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                // The explicit component targets one player activity directly instead of letting
                // the system choose a handler.
                intent.setComponent(
                    ComponentName(
                        "com.google.android.youtube",
                        "com.google.android.youtube.PlayerActivity"
                    )
                )

                // An empty result means that component could not be resolved, so the else branch
                // falls back to the same url without a component.
                val list: List<ResolveInfo> =
                    context.context!!.packageManager.queryIntentActivities(
                        intent,
                        0
                    );

                if (list.size > 0) context.startActivity(
                    intent
                ) else {
                    // With no component the system picks any VIEW handler, such as a browser;
                    // startActivity throws ActivityNotFoundException if none exists.
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    context.startActivity(intent)
                }
                Analytics.logEvent("youtube_follow","community","social follows","more clicked")
            }
            3->{
                // The Twitter url comes from a string resource, while the LinkedIn and Instagram
                // branches below pass literal urls.
                IntentUtils.openUrl(
                    (context as MoreFragment).context!!,
                    context.getString(R.string.twitter_url)
                )
                Analytics.logEvent("twitter_follow","community","social follows","more clicked")

            }
            4->{
                IntentUtils.openUrl(
                    (context as MoreFragment).context!!,
                    "https://in.linkedin.com/in/example-profile"
                )
                Analytics.logEvent("linkedin_follow","community","social follows","more clicked")

            }
            5->{
                IntentUtils.openUrl(
                    (context as MoreFragment).context!!,
                    "https://www.instagram.com/example-profile/"
                )
                Analytics.logEvent("instagram_follow","community","social follows","more clicked")

            }
            6->{
                // The application context only names the target class; launching through the
                // fragment's startActivity runs it from the host activity.
                val intent = Intent(
                    (context as MoreFragment).activity!!.applicationContext,
                    IshaChantActivity::class.java
                )
                context.startActivity(intent)

            }
            7->{
                if (BuildConfig.FLAVOR.equals("prod")) {
                    (context as MoreFragment).startActivity(
                        Intent(
                            context.activity!!.applicationContext,
                            LiveStreamActivity::class.java
                        )
                    )


                } else {

                    (context as MoreFragment).startActivity(
                        Intent(
                            context.activity!!.applicationContext,
                            LiveStreamActivity::class.java
                        )
                    )

                }

            }
            8->{
                // The extra records the launch source under the key "source" for
                // WallpapersActivity.
                var intent = Intent((context as MoreFragment).context!!, WallpapersActivity::class.java)
                intent.putExtra("source", "more tab")
                context.startActivity(intent)
                // getPreferences returns a file private to the host activity's class, so whatever
                // reads this badge flag must use the same activity's preferences; a detached
                // fragment gives null and skips the write.
                val preferences = context.activity?.getPreferences(
                    Context.MODE_PRIVATE
                )

                // apply writes asynchronously; the flag is cleared after the wallpapers screen has
                // already been started.
                preferences?.edit()?.putBoolean("wallpaper_new_feature_badge", false)?.apply()

            }

        }
    }

}

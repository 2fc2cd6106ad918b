/*
 * Every public method ends in push, or calls appTracker.track directly. push builds a property map
 * from named pairs and keeps null values as entries. Most methods are aliases. The four-string
 * family forwards to trackEvent. The seconds family forwards to logReadTime, with either a fixed
 * event name (AUDIO, "Video Played", "Article Read") or the caller's name. When appTracker is
 * null, every call does nothing.
 */
package com.zallator.isha

import com.google.gson.Gson

/**
 * The screens' analytics: each call becomes one event of the app's tracker, with the call's
 * arguments as properties named after the parameters.
 */
object Analytics {

    // A page viewed or an item clicked: what, from where, in which section, and the event's name.
    fun trackEvent(source: String?, category: String?, tag: String?, eventName: String) =
        push(eventName, "source" to source, "category" to category, "tag" to tag)

    /**
     * These aliases send exactly the same properties and name as trackEvent, so changing
     * trackEvent changes all of them.
     */
    fun logEvent(source: String?, category: String?, tag: String?, eventName: String) = trackEvent(source, category, tag, eventName)
    fun logPageView(source: String?, category: String?, tag: String?, eventName: String) = trackEvent(source, category, tag, eventName)
    fun logScreenView(source: String?, category: String?, tag: String?, eventName: String) = trackEvent(source, category, tag, eventName)
    fun trackPageView(source: String?, category: String?, tag: String?, eventName: String) = trackEvent(source, category, tag, eventName)
    fun trackContent(source: String?, category: String?, tag: String?, eventName: String) = trackEvent(source, category, tag, eventName)
    fun logClick(source: String?, category: String?, tag: String?, eventName: String) = trackEvent(source, category, tag, eventName)
    fun logClickEvent(source: String?, category: String?, tag: String?, eventName: String) = trackEvent(source, category, tag, eventName)

    /**
     * Same shape as trackEvent, but with a "date" property in place of "tag".
     */
    fun logDatedEvent(date: String?, source: String?, category: String?, eventName: String) =
        push(eventName, "date" to date, "source" to source, "category" to category)

    /** An event whose properties come as a JSON object, e.g. {"button_name":"upi"}. */
    fun logEvent(name: String, jsonProps: String) {
        // Gson reads a JSON object into a map, with numbers as Double; {"button_name":"upi"}
        // becomes one entry keyed button_name. Malformed JSON or a non-object makes fromJson
        // throw, and the exception reaches the caller.
        @Suppress("UNCHECKED_CAST")
        val properties = Gson().fromJson(jsonProps, HashMap::class.java) as HashMap<String, Any?>
        SadhguruApplication.getInstance().appTracker?.track(name, properties)
    }

    /**
     * Sends only the title.
     */
    fun logShare(title: String?, eventName: String) = push(eventName, "title" to title)

    // Time spent on a piece of content, in whole seconds.
    fun logReadTime(title: String?, source: String?, category: String?, seconds: Int, eventName: String) =
        push(eventName, "title" to title, "source" to source, "category" to category, "seconds" to seconds)

    /**
     * Here eventName comes first, while logReadTime takes it last; the arguments are reordered
     * when forwarded.
     */
    fun logVideoDuration(eventName: String, title: String?, source: String?, category: String?, seconds: Int) =
        logReadTime(title, source, category, seconds, eventName)
    fun trackMediaUsage(eventName: String, title: String?, source: String?, category: String?, seconds: Int) =
        logReadTime(title, source, category, seconds, eventName)

    /**
     * This trackEvent overload is chosen by its Int last parameter. With four arguments ending in
     * seconds it sends "Audio Played"; with four strings it calls the property trackEvent above.
     */
    fun trackEvent(title: String?, source: String?, category: String?, seconds: Int) = logReadTime(title, source, category, seconds, AUDIO)
    fun logPlayTime(title: String?, source: String?, category: String?, seconds: Int) = logReadTime(title, source, category, seconds, AUDIO)
    fun trackAudioPlayback(title: String?, source: String?, category: String?, seconds: Int) = logReadTime(title, source, category, seconds, AUDIO)
    fun logMediaDuration(title: String?, source: String?, category: String?, seconds: Int) = logReadTime(title, source, category, seconds, AUDIO)
    /**
     * name is sent as the "title" property, and "category" is sent as null.
     */
    fun logAudioPlayed(name: String?, source: String?, seconds: Int) = logReadTime(name, source, null, seconds, AUDIO)
    fun logTimeSpent(title: String?, source: String?, category: String?, seconds: Int) = logReadTime(title, source, category, seconds, "Video Played")
    fun logContentViewDuration(title: String?, source: String?, category: String?, seconds: Int) =
        logReadTime(title, source, category, seconds, "Article Read")

    private const val AUDIO = "Audio Played"

    private fun push(eventName: String, vararg properties: Pair<String, Any?>) {
        // mapOf keeps the pairs in order, and with a repeated key the last pair wins.
        SadhguruApplication.getInstance().appTracker?.track(eventName, mapOf(*properties))
    }
}

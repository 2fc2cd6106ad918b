/*
 * Forwards named analytics events to the CleverTap instance held by MainApplication, either from a
 * ready map or from a JSON object string that is parsed into a map first.
 */
package com.lorsalia.app

import com.google.gson.Gson

object CleverTapEvents
{
  fun logCleverTapEvent(event: String, cleverTapEvents: java.util.HashMap<String, Any>) {
    "Clevertap log$event".showLogE()
    MainApplication.mInstance.cleverTap.pushEvent(event.trim(), cleverTapEvents)
  }

  fun LogEventforGPMSPaymentGateWay(event: String, eventsJsonString: String){
    val message = "Logging event react $eventsJsonString"
    message.showLogE()
    // Gson turns the JSON object into a plain map, so nested objects become maps and numbers
    // become Double values.
    var eventsHashMap = Gson().fromJson(eventsJsonString, java.util.HashMap::class.java) as java.util.HashMap<kotlin.String, kotlin.Any>
    CleverTapEvents.logCleverTapEvent(event, eventsHashMap)
  }
}

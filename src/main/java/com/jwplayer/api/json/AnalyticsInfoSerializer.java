/*
 * Flattens an AnalyticsInfo into a JSONObject of fixed keys. A failure while writing is printed,
 * and whatever was added so far is returned.
 */
package com.jwplayer.api.json;

import com.longtailvideo.jwplayer.analytics.AnalyticsInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class AnalyticsInfoSerializer {
  public JSONObject toJson(AnalyticsInfo analyticsInfo) {
    JSONObject json = new JSONObject();
    try {
      json.put("applicationname", analyticsInfo.applicationName);
      json.put("bundleId", analyticsInfo.bundleId);
      json.put("iossdkversion", analyticsInfo.iosSdkVersion);
      json.put("deviceModel", analyticsInfo.deviceModel);
      json.put("sdkplatform", analyticsInfo.sdkPlatform);
      // The two boolean flags are written as 1 or 0, not true or false, while hardwareacceleration
      // is written as it is.
      json.put("texttospeech", analyticsInfo.textToSpeech ? 1 : 0);
      json.put("systemcaptions", analyticsInfo.systemCaptions ? 1 : 0);
      json.put("hardwareacceleration", analyticsInfo.hardwareAcceleration);
    } catch (JSONException e) {
      e.printStackTrace();
    }
    return json;
  }
}

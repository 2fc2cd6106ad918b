/*
 * Converts AdRules to and from a JSONObject with four optional fields: startOn, frequency,
 * timeBetweenAds and startOnSeek. Null input gives null output in both directions.
 */
package com.jwplayer.api.json;

import com.jwplayer.pub.api.configuration.ads.AdRules;
import com.longtailvideo.jwplayer.utils.JsonHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class AdRulesSerializer {

  /**
   * Serialize a AdRules instance to a JSONObject.
   */
  public JSONObject toJson(AdRules adRules) {
    JSONObject json = null;

    if (adRules != null) {
      json = new JSONObject();
      try {
        // putOpt skips null values, so an unset rule produces no key at all. A JSONException is
        // printed and the partial object is returned.
        json.putOpt("startOn", adRules.getStartOn());
        json.putOpt("frequency", adRules.getFrequency());
        json.putOpt("timeBetweenAds", adRules.getTimeBetweenAds());
        json.putOpt("startOnSeek", adRules.getStartOnSeek());
      } catch (JSONException e) {
        e.printStackTrace();
      }
    }

    return json;
  }

  public AdRules parseJson(String jsonString) throws JSONException {
    AdRules adRules = null;

    if (jsonString != null) {
      JSONObject jsonObject = new JSONObject(jsonString);

      adRules = parseJson(jsonObject);
    }

    return adRules;
  }

  /**
   * Parses an AdRules instance from its JSON representation; returns null for null input.
   */
  public AdRules parseJson(JSONObject vastJson) throws JSONException {
    AdRules adRules = null;

    if (vastJson != null) {
      AdRules.Builder adRulesBuilder = new AdRules.Builder();

      // Each key is checked with has first, so a missing field stays null on the builder. A
      // present but non-numeric startOn or timeBetweenAds makes getInt throw.
      adRulesBuilder.startOn(vastJson.has("startOn") ? vastJson.getInt("startOn") : null);
      // Only frequency goes through JsonHelper.optInteger with a null fallback instead of getInt.
      adRulesBuilder.frequency(vastJson.has("frequency")
          ? JsonHelper.optInteger(vastJson, "frequency", null)
          : null);
      adRulesBuilder.timeBetweenAds(vastJson.has("timeBetweenAds") ? vastJson.getInt("timeBetweenAds") : null);
      adRulesBuilder.startOnSeek(vastJson.has("startOnSeek") ? vastJson.getString("startOnSeek") : null);

      adRules = adRulesBuilder.build();
    }

    return adRules;
  }
}

/*
 * Converts SharingConfig to and from JSON, with the share sites held as a JSON array of strings.
 */
package com.jwplayer.api.json;

import com.jwplayer.pub.api.configuration.SharingConfig;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SharingConfigSerializer {

  public JSONObject toJson(SharingConfig sharingConfig) {
    JSONObject json = new JSONObject();
    try {
      json.putOpt("link", sharingConfig.mLink);
      json.putOpt("code", sharingConfig.mCode);
      json.putOpt("heading", sharingConfig.mHeading);
      JSONArray sitesArray = new JSONArray(sharingConfig.mSites);
      json.putOpt("sites", sitesArray);
    } catch (JSONException jsone) {
      jsone.printStackTrace();
    }
    return json;
  }

  public SharingConfig parseJson(String json) throws JSONException {
    return parseJson(new JSONObject(json));
  }

  public SharingConfig parseJson(JSONObject json) throws JSONException {
    SharingConfig.Builder builder = new SharingConfig.Builder();
    builder.link(json.optString("link", null));
    builder.code(json.optString("code", null));
    // With no fallback a missing heading becomes an empty string, whereas a missing link or code
    // becomes null.
    builder.heading(json.optString("heading"));
    // Sites are set only when the key holds an array; each entry is read with getString.
    JSONArray sites = json.optJSONArray("sites");
    if (sites != null) {
      List<String> sitesList = new ArrayList<>();
      for (int i = 0; i < sites.length(); i++) {
        sitesList.add(sites.getString(i));
      }
      builder.sites(sitesList);
    }

    return builder.build();
  }
}

/*
 * Converts ad breaks between AdBreak objects and org.json values in both directions, singly or as
 * lists. The string and list entry points delegate to toJson and parseJson(JSONObject), so all
 * field mapping lives in those two. Null input yields null at every level rather than an empty
 * result. Writing prints JSON errors and carries on, while reading lets them reach the caller.
 */
package com.jwplayer.api.json;

import com.jwplayer.pub.api.media.ads.AdBreak;
import com.jwplayer.pub.api.media.ads.AdType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serializer Utility class that can convert to or from a JSON representation of
 * a {@link com.jwplayer.pub.api.media.ads.AdBreak}.
 */
public class AdBreakSerializer {

  /**
   * Used when the parsed object has no type key, or an empty one.
   */
  private static final AdType DEFAULT_AD_TYPE = AdType.LINEAR;

  /**
   * Returns null, not an empty array, for a null list, and keeps element order.
   */
  public JSONArray toJsonArray(List<AdBreak> adBreak) {
    JSONArray jsonArray = null;

    if (adBreak != null) {
      jsonArray = new JSONArray();

      for (AdBreak adBreak1 : adBreak) {
        jsonArray.put(toJson(adBreak1));
      }
    }

    return jsonArray;
  }

  public List<AdBreak> listFromJson(String jsonString) throws JSONException {
    List<AdBreak> adBreaks = null;

    if (jsonString != null) {
      JSONArray jsonArray = new JSONArray(jsonString);

      adBreaks = listFromJson(jsonArray);
    }

    return adBreaks;
  }

  /**
   * An element that is not a JSON object makes getJSONObject throw, which aborts the whole list
   * instead of skipping that entry.
   */
  public List<AdBreak> listFromJson(JSONArray jsonArray) throws JSONException {
    List<AdBreak> adBreaks = null;

    if (jsonArray != null) {
      adBreaks = new ArrayList<>();

      for (int i = 0; i < jsonArray.length(); i++) {
        adBreaks.add(parseJson(jsonArray.getJSONObject(i)));
      }
    }

    return adBreaks;
  }

  public JSONObject toJson(AdBreak adBreak) {
    JSONObject jsonObject = null;

    if (adBreak != null) {
      jsonObject = new JSONObject();

      try {
        if (adBreak.getTag() != null) {
          // Exactly one tag is written as a bare string, and any other count, including zero, as
          // an array. parseTag accepts both shapes, so ["a"] is written as "a" and reads back as a
          // single tag.
          if (adBreak.getTag().size() != 1) {
            JSONArray tagArray = new JSONArray();

            for (String tag : adBreak.getTag()) {
              tagArray.put(tag);
            }

            jsonObject.putOpt("tag", tagArray);
          } else {
            jsonObject.putOpt("tag", adBreak.getTag().get(0));
          }
        }

        jsonObject.putOpt("offset", adBreak.getOffset());
        jsonObject.putOpt("skipoffset", adBreak.getSkipOffset());
        jsonObject.putOpt("type", adBreak.getAdType().toString().toLowerCase(Locale.US));

        if (adBreak.getCustomParams() != null) {
          JSONObject customParams = new JSONObject();

          for (String param : adBreak.getCustomParams().keySet()) {
            customParams.putOpt(param, adBreak.getCustomParams().get(param));
          }

          jsonObject.putOpt("custParams", customParams);
        }
      } catch (JSONException exception) {
        // The partly filled object is still returned after the error is printed.
        exception.printStackTrace();
      }
    }

    return jsonObject;
  }

  public AdBreak parseJson(String jsonString) throws JSONException {
    AdBreak adBreak = null;

    JSONObject jsonObject = null;

    if (jsonString != null) {
      jsonObject = new JSONObject(jsonString);

      adBreak = parseJson(jsonObject);
    }

    return adBreak;
  }

  /**
   * Reads tag as an array when it is one and otherwise falls back to optString, so a missing tag
   * reaches the builder as an empty string rather than null.
   */
  private static void parseTag(JSONObject jsonObject, AdBreak.Builder builder)
      throws JSONException {
    JSONArray tagArray = jsonObject.optJSONArray("tag");
    if (tagArray != null) {
      List<String> tags = new ArrayList<>();

      for (int tagIdx = 0; tagIdx < tagArray.length(); tagIdx++) {
        tags.add(tagArray.getString(tagIdx));
      }

      builder.tag(tags);
    } else {
      String tag = jsonObject.optString("tag");
      builder.tag(tag);
    }
  }

  public AdBreak parseJson(JSONObject jsonObject) throws JSONException {
    AdBreak adBreak = null;

    if (jsonObject != null) {
      AdBreak.Builder builder = new AdBreak.Builder();

      // Only the tag may be nested under an "ad" object. offset, skipoffset, type and custParams
      // are always read from the outer object.
      if (jsonObject.has("ad")) {
        JSONObject adJsonObject = jsonObject.getJSONObject("ad");
        parseTag(adJsonObject, builder);
      } else {
        parseTag(jsonObject, builder);
      }

      builder.offset(jsonObject.optString("offset", null));

      // An absent skipoffset gives null, while a present non-numeric value makes getInt throw.
      builder.skipOffset(jsonObject.has("skipoffset")
          ? jsonObject.getInt("skipoffset")
          : null);

      String adType = jsonObject.optString("type");
      // optString returns an empty string for a missing key, so an absent type and an empty type
      // both fall back to DEFAULT_AD_TYPE. Any other text is resolved by AdType.valueByName.
      builder.adType(!adType.isEmpty() ? AdType.valueByName(adType) : DEFAULT_AD_TYPE);

      if (jsonObject.has("custParams")) {
        JSONObject customParamsObject = jsonObject.getJSONObject("custParams");
        // names() is null for an empty object, and then no custom params are set on the builder.
        JSONArray customParamKeys = customParamsObject.names();

        if (customParamKeys != null) {

          Map<String, String> customParams = new HashMap<>();

          for (int i = 0; i < customParamKeys.length(); i++) {
            String key = customParamKeys.getString(i);
            customParams.put(key, customParamsObject.getString(key));
          }

          builder.customParams(customParams);
        }
      }

      adBreak = builder.build();
    }

    return adBreak;
  }
}

/*
 * Converts RelatedConfig to and from JSON, and while parsing can put a media id into the file URL
 * in place of a "mediaid" placeholder.
 */
package com.jwplayer.api.json;

import com.jwplayer.pub.api.configuration.RelatedConfig;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class RelatedConfigSerializer {

  public JSONObject toJson(RelatedConfig relatedConfig) {
    JSONObject json = new JSONObject();
    try {
      json.putOpt("file", relatedConfig.mFile);
      json.putOpt("oncomplete", relatedConfig.mOnComplete);
      json.putOpt("onclick", relatedConfig.mOnClick);
      json.putOpt("autoplaytimer", relatedConfig.mAutoPlayTimer);
      json.putOpt("autoplaymessage", relatedConfig.mAutoPlayMessage);
    } catch (JSONException jsone){
      jsone.printStackTrace();
    }
    return json;
  }

  public RelatedConfig parseJson(String json) throws JSONException {
    return parseJson(new JSONObject(json));
  }

  /**
   * Delegates with a null id, so the file URL is kept exactly as given.
   */
  public RelatedConfig parseJson(JSONObject json) throws JSONException {
    return parseJson(json, null);
  }

  public RelatedConfig parseJson(JSONObject json, String id) throws JSONException {
    RelatedConfig.Builder builder = new RelatedConfig.Builder();
    String fileString = json.optString("file", null);
    if (fileString != null) {
      // The first "mediaid" in any letter case is replaced by id: "feeds/MEDIAID.json" with id
      // "abc" becomes "feeds/abc.json"; with a null id or no match the file stays as it is.
      int mediaIdIndex = fileString.toLowerCase(Locale.US).indexOf("mediaid");
      if (mediaIdIndex >= 0 && id != null) {
        fileString = fileString.substring(0, mediaIdIndex) + id + fileString.substring(mediaIdIndex + "mediaid".length());
      }
    }
    builder.file(fileString);
    builder.onComplete(json.optString("oncomplete", null));
    builder.onClick(json.optString("onclick", null));
    builder.autoPlayMessage(json.optString("autoplaymessage", null));
    // autoPlayTimer is set only when the key exists; a value that cannot be read as an int falls
    // back to 10.
    if (json.has("autoplaytimer")) {
      builder.autoPlayTimer(json.optInt("autoplaytimer", 10));
    }

    return builder.build();
  }
}

/*
 * Converts captions to and from JSON, as one object or as a list that may be a bare array or an
 * object holding a tracks array. List parsing prints and skips entries that fail, while
 * single-object parsing throws.
 */
package com.jwplayer.api.json;

import com.jwplayer.pub.api.media.captions.Caption;
import com.jwplayer.pub.api.media.captions.CaptionType;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CaptionSerializer {


  public JSONObject toJson(Caption caption) {
    JSONObject captionObject = new JSONObject();

    try {
      captionObject.putOpt("file", caption.getFile());
      // kind is written in lower case, and parseJson upper-cases it again before matching, so the
      // value survives a round trip.
      captionObject.putOpt("kind", caption.getKind().toString().toLowerCase(Locale.US));
      captionObject.putOpt("label", caption.getLabel());
      captionObject.putOpt("default", caption.isDefault());
    } catch (JSONException e) {
      e.printStackTrace();
    }

    return captionObject;
  }

  public Caption parseJson(String jsonString) throws JSONException {
    JSONObject captionObject = new JSONObject(jsonString);

    return parseJson(captionObject);
  }

  public Caption parseJson(JSONObject captionObject) throws JSONException {
    // An id key takes priority, and file is read only when id is absent.
    String file = captionObject.optString("id", null);

    if (file == null) {
      file = captionObject.optString("file", null);
    }

    CaptionType kind = null;

    if (captionObject.has("kind")) {
      String kindString = captionObject.getString("kind").toUpperCase(Locale.US);

      // Matching names by hand keeps an unknown kind as null instead of letting valueOf throw
      // IllegalArgumentException. For example, "bogus" leaves kind null.
      for (CaptionType captionType : CaptionType.values()) {
        if (captionType.name().equals(kindString)) {
          kind = CaptionType.valueOf(kindString);
        }
      }
    }

    String label = captionObject.optString("label", null);

    boolean isDefault = captionObject.optBoolean("default", false);

    return new Caption.Builder()
        .file(file)
        .kind(kind)
        .label(label)
        .isDefault(isDefault)
        .build();
  }

  public List<Caption> listFromJson(String jsonString) {
    JSONObject objectList = null;
    JSONArray arrayList = null;

    // First tries the text as an object holding a tracks array. An object without tracks leaves
    // arrayList null, so the method returns null.
    try {
      objectList = new JSONObject(jsonString);

      arrayList = objectList.optJSONArray("tracks");
    } catch (JSONException e) {
      e.printStackTrace();
    }

    // Are we a JSONObject or JSONArray?  Was an error, try and continue
    if (objectList == null) {
      // objectList stays null only when the object parse failed, for example for text starting
      // with [, which is then parsed as a bare array. If that fails too, the result is null.
      try {
        arrayList = new JSONArray(jsonString);
      } catch (JSONException e) {
        e.printStackTrace();
      }
    }

    return listFromJson(arrayList);
  }

  public List<Caption> listFromJson(JSONArray jsonArray) {
    ArrayList<Caption> captions = null;

    if (jsonArray != null) {
      captions = new ArrayList<>();

      for (int i = 0; i < jsonArray.length(); i++) {
        try {
          captions.add(parseJson(jsonArray.getJSONObject(i)));
        } catch (JSONException e) {
          e.printStackTrace();
        }
      }
    }

    return captions;
  }

  public JSONArray listToJson(List<Caption> captions) {
    JSONArray captionsArray = null;

    if (captions != null) {
      captionsArray = new JSONArray();

      for (Caption caption : captions) {
        captionsArray.put(toJson(caption));
      }
    }

    return captionsArray;
  }
}

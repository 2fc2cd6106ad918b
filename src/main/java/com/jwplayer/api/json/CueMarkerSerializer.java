/*
 * Converts cue markers to and from JSON, singly or as lists. List parsing from a string or an
 * array prints and drops any text or element that fails, so callers get a possibly shorter list,
 * or null, instead of an exception.
 */
package com.jwplayer.api.json;

import com.jwplayer.pub.api.media.markers.CueMarker;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CueMarkerSerializer {

  public JSONObject toJson(CueMarker cue) {
    JSONObject result = null;
    if (cue != null) {
      result = new JSONObject();
      try {
        // The remaining fields use putOpt, which leaves out null values.
        result.put("begin", cue.getBegin());
        result.putOpt("end", cue.getEnd());
        result.putOpt("text", cue.getText());
        result.putOpt("cueType", cue.getCueType());
      } catch (JSONException e) {
        e.printStackTrace();
      }
    }
    return result;
  }

  public CueMarker parseJson(JSONObject jsonObject) throws JSONException {
    CueMarker marker = null;
    if (jsonObject != null) {
      // A missing begin becomes an empty string, while end, text and cueType stay null when
      // absent.
      String begin = jsonObject.optString("begin");
      String end = jsonObject.has("end") ? jsonObject.optString("end") : null;
      String text = jsonObject.optString("text", null);
      String cueType = jsonObject.optString("cueType", null);
      marker = new CueMarker(begin, end, text, cueType);
    }
    return marker;
  }

  public List<CueMarker> listFromJson(String position) {
    List<CueMarker> adSchedule = null;
    if (position != null) {
      JSONArray adScheduleArray = null;
      try {
        // Malformed text leaves the array null, so the result is null rather than an empty list.
        adScheduleArray = new JSONArray(position);
      } catch (JSONException e) {
        e.printStackTrace();
      }
      adSchedule = listFromJson(adScheduleArray);
    }

    return adSchedule;
  }

  public List<CueMarker> listFromJson(JSONArray adScheduleArray) {
    List<CueMarker> adSchedule = null;
    if (adScheduleArray != null) {
      adSchedule = new ArrayList<>();
      // A failing element is skipped, so the output can be shorter than the input array.
      for (int i = 0; i < adScheduleArray.length(); i++) {
        CueMarker cueMarker = null;
        try {
          cueMarker = parseJson(adScheduleArray.getJSONObject(i));
          adSchedule.add(cueMarker);
        } catch (JSONException e) {
          e.printStackTrace();
        }
      }
    }

    return adSchedule;
  }

  /**
   * Returns null for a null list, and each marker keeps its position.
   */
  public JSONArray toJsonArray(List<CueMarker> positions) {
    JSONArray positionsArray = null;

    if (positions != null) {
      positionsArray = new JSONArray();

      for (CueMarker cueMarker : positions) {
        positionsArray.put(toJson(cueMarker));
      }
    }

    return positionsArray;
  }
}

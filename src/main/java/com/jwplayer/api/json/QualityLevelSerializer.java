/*
 * Converts QualityLevel values to and from JSON, storing the track index under the "index" key. A
 * null argument to any of its methods returns null, and the list methods apply the single-item
 * methods to each entry in order.
 */
package com.jwplayer.api.json;

import com.jwplayer.pub.api.media.adaptive.QualityLevel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QualityLevelSerializer {

  public JSONObject toJson(QualityLevel qualityLevel) {
    if (qualityLevel == null) {
      return null;
    }

    JSONObject json = new JSONObject();

    try {
      json.putOpt("label", qualityLevel.getLabel());
      json.putOpt("bitrate", qualityLevel.getBitrate());
      json.putOpt("height", qualityLevel.getHeight());
      json.putOpt("width", qualityLevel.getWidth());
      json.putOpt("index", qualityLevel.getTrackIndex());
      json.putOpt("playlistPosition", qualityLevel.getPlaylistPosition());
    } catch (JSONException jsone) {
      jsone.printStackTrace();
    }

    return json;
  }

  public QualityLevel parseJson(String json) throws JSONException {
    if (json == null) {
      return null;
    } else {
      return parseJson(new JSONObject(json));
    }
  }

  public QualityLevel parseJson(JSONObject json) throws JSONException {
    if (json == null) {
      return null;
    }

    // optString without a fallback gives an empty string, not null, when the label is missing.
    String label = json.optString("label");
    // -1 stands for a missing or non-numeric field: {"label":"720p"} gives bitrate, width, height,
    // index and playlist position all -1.
    int bitrate = json.optInt("bitrate", -1);
    int width = json.optInt("width", -1);
    int height = json.optInt("height", -1);
    int trackIndex = json.optInt("index", -1);
    int playlistPosition = json.optInt("playlistPosition", -1);

    return new QualityLevel.Builder().bitrate(bitrate)
        .height(height).width(width).trackIndex(trackIndex)
        .playlistPosition(playlistPosition).label(label)
            .build();
  }

  /**
   * Unlike the playlist list parser, one entry that is not an object aborts the whole call with a
   * JSONException.
   */
  public List<QualityLevel> listFromJson(JSONArray json) throws JSONException {
    if (json == null) {
      return null;
    } else {
      List<QualityLevel> list = new ArrayList<>();
      for (int i = 0; i < json.length(); ++i) {
        list.add(parseJson(json.getJSONObject(i)));
      }
      return list;
    }
  }

  public JSONArray toJsonArray(List<QualityLevel> list) {
    if (list == null) {
      return null;
    } else {
      JSONArray json = new JSONArray();
      for (QualityLevel entry : list) {
        json.put(toJson(entry));
      }
      return json;
    }
  }
}

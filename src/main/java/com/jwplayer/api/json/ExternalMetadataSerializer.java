/*
 * Converts ExternalMetadata entries, each an integer id with start and end times, to and from JSON
 * objects and arrays. The list methods run each element through the single-item methods. A null
 * input returns null at each level, so a null list or null object passes through unchanged.
 */
package com.jwplayer.api.json;

import com.jwplayer.pub.api.media.playlists.ExternalMetadata;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ExternalMetadataSerializer {

    public JSONObject toJson(ExternalMetadata externalMetadata){
      if(externalMetadata == null){
          return null;
      }

      JSONObject json = new JSONObject();
      try {
          json.putOpt("startTime", externalMetadata.getStartTime());
          json.putOpt("id", externalMetadata.getId());
          json.putOpt("endTime", externalMetadata.getEndTime());
      } catch (JSONException e) {
          // A JSONException here leaves a partly filled object. It is printed, not rethrown.
          e.printStackTrace();
      }

      return json;
    }

    public ExternalMetadata parseJson(String json) throws JSONException {
        if (json == null)
            return null;
        return parseJson(new JSONObject(json));
    }

    public ExternalMetadata parseJson(JSONObject json) throws JSONException {
        if(json == null){
            return null;
        }

        // id and startTime are required, and getInt or getDouble throws a JSONException when
        // either is missing or not numeric. endTime is optional: optDouble returns NaN when it is
        // absent.
        int id = json.getInt("id");
        double startTime = json.getDouble("startTime");
        double endTime = json.optDouble("endTime");

        return new ExternalMetadata(id, startTime, endTime);
    }

    public JSONArray toJsonArray(List<ExternalMetadata> externalMetadataList) {
        if (externalMetadataList == null)
            return null;
        JSONArray arr = new JSONArray();
        for (ExternalMetadata feature : externalMetadataList) {
            // A null list element makes toJson return null, and that null is appended as an entry
            // rather than skipped.
            arr.put(toJson(feature));
        }

        return arr;
    }

    public List<ExternalMetadata> listFromJson(JSONArray arr) throws JSONException {
        if (arr == null)
            return null;
        List<ExternalMetadata> metadataList = new ArrayList<>();
        for (int i = 0; i < arr.length(); i++) {
            // getJSONObject throws on any element that is not an object. One bad element aborts
            // the whole list instead of being skipped.
            metadataList.add(parseJson(arr.getJSONObject(i)));
        }

        return metadataList;
    }
}

/*
 * Builds an AdScheduleFromEvent from an event payload, falling back to -1 and empty values for
 * anything it cannot read.
 */
package com.jwplayer.api.json;

import com.jwplayer.pub.api.events.AdScheduleFromEvent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdScheduleEventParser {
  public AdScheduleFromEvent parseJson(JSONObject jsonObject) throws JSONException {
    int item = -1;
    String breakId = "";
    List<String> tags = new ArrayList<>();
    String offset = "";

    // Reading stops at the first missing key. If offset is absent, tags stays empty even when the
    // tags array was present, because its loop runs after offset is read.
    try {
      item = jsonObject.getInt("item");
      breakId = jsonObject.getString("breakid");
      JSONArray tagsJson = jsonObject.getJSONArray("tags");
      offset = jsonObject.getString("offset");

      for (int i = 0; i < tagsJson.length(); i++) {
        tags.add(tagsJson.getString(i));
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }

    return new AdScheduleFromEvent(item, breakId, tags, offset);
  }
}

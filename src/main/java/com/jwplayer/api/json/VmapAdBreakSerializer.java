/*
 * Reads VMAP ad breaks from JSON and hands the nested vmap string to VmapInfoSerializer.
 */
package com.jwplayer.api.json;

import com.jwplayer.pub.api.media.ads.VmapAdBreak;
import com.jwplayer.pub.api.media.ads.VmapInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VmapAdBreakSerializer {
  /**
   * Always returns a list, never null. Entries that fail to parse are printed and skipped.
   */
  public List<VmapAdBreak> listFromJson(JSONArray jsonArray) {
    List<VmapAdBreak> adbreaks = new ArrayList<>();

    for (int i = 0; i < jsonArray.length(); i++) {
      try {
        adbreaks.add(parseJson(jsonArray.getJSONObject(i)));
      } catch (JSONException e) {
        e.printStackTrace();
      }
    }

    return adbreaks;
  }

  public VmapAdBreak parseJson(JSONObject jsonObject) throws JSONException {
    String type = jsonObject.optString("type", null);
    String offset = jsonObject.optString("offset", null);
    // vmap must be a string value, read with getString. A new VmapInfoSerializer is made for each
    // break, and info stays null when the key is absent.
    VmapInfo vmap = jsonObject.has("vmap") ? new VmapInfoSerializer().parseJson(jsonObject.getString("vmap")) : null;
    return new VmapAdBreak(type, offset, vmap);
  }
}

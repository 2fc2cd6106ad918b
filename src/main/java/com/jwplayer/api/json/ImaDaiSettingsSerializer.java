/*
 * Converts ImaDaiSettings to and from JSON. The fields are video and CMS ids, asset key, API key,
 * stream type and an optional map of ad tag parameters. When reading, the identifying fields
 * present decide which ImaDaiSettings constructor runs. An asset key takes precedence. Otherwise
 * both videoId and cmsId are needed, and without them no settings object is built.
 */
package com.jwplayer.api.json;

import com.jwplayer.pub.api.media.ads.dai.ImaDaiSettings;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ImaDaiSettingsSerializer
{
    public JSONObject toJson(ImaDaiSettings imaDaiSettings) {
        JSONObject json = new JSONObject();
        try {
            json.putOpt("videoId", imaDaiSettings.getVideoId());
            json.putOpt("cmsId", imaDaiSettings.getCmsId());
            json.putOpt("assetKey", imaDaiSettings.getAssetKey());
            json.putOpt("apiKey", imaDaiSettings.getApiKey());
            json.putOpt("streamType", imaDaiSettings.getStreamType());

            // The adTagParameters key is written only for a non-null map. parseJson mirrors this:
            // the map stays null when the key is absent, and is empty, not null, when the key
            // holds an empty object.
            if(imaDaiSettings.getAdTagParameters() != null) {
                JSONObject adTagParams = new JSONObject();
                for (String key : imaDaiSettings.getAdTagParameters().keySet()) {
                    adTagParams.put(key, imaDaiSettings.getAdTagParameters().get(key));
                }
                json.put("adTagParameters", adTagParams);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    public ImaDaiSettings parseJson(String json) throws JSONException {
        return parseJson(new JSONObject(json));
    }

    public ImaDaiSettings parseJson(JSONObject json) throws JSONException {
        String videoId = json.optString("videoId", null);
        String cmsId = json.optString("cmsId", null);
        String assetKey = json.optString("assetKey", null);
        String apiKey = json.optString("apiKey", null);

        ImaDaiSettings.StreamType streamType;
        String rawStreamType = json.optString("streamType", null);
        if (rawStreamType != null) {
            // Matching is case-insensitive, so "hls" and "HLS" give the same constant. An
            // unrecognized name makes Enum.valueOf throw IllegalArgumentException, not
            // JSONException.
            streamType = ImaDaiSettings.StreamType.valueOf(rawStreamType.toUpperCase(Locale.US));
        }
        else {
            // An absent streamType defaults to HLS.
            streamType = ImaDaiSettings.StreamType.HLS;
        }

        Map<String, String> adTagParams = null;
        if(json.has("adTagParameters")) {
            JSONObject adTagParamsJson = json.getJSONObject("adTagParameters");
            adTagParams = new HashMap<>();
            JSONArray keys = adTagParamsJson.names();
            // names() is null for an empty object
            if (keys != null) {
                for (int i = 0; i < keys.length(); i++) {
                    String key = keys.getString(i);
                    // Each parameter value is read with getString, which throws if the value is
                    // JSON null.
                    adTagParams.put(key, adTagParamsJson.getString(key));
                }
            }
        }


        // When assetKey is present, videoId and cmsId are ignored even if they are also set. The
        // ad tag map is attached after construction in either branch.
        if (assetKey != null) {
            ImaDaiSettings settings = new ImaDaiSettings(assetKey, streamType, apiKey);
            settings.setAdTagParameters(adTagParams);
            return settings;
        }
        else if (videoId != null && cmsId != null) {
            ImaDaiSettings settings =  new ImaDaiSettings(videoId, cmsId, streamType, apiKey);
            settings.setAdTagParameters(adTagParams);
            return settings;
        }

        // With no assetKey and only one of videoId or cmsId, the result is null, so callers must
        // null-check.
        return null;
    }
}

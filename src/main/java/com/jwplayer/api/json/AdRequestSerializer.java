/*
 * Converts an AdRequestConfig to and from a flat JSON object whose keys match its field names.
 * toJson reads the public fields directly. parseJson rebuilds the object through the constructor,
 * with defaults for absent keys: null for strings, 0 for maxRedirects and false for the booleans.
 * The String overload only parses the text and then hands off to the JSONObject overload.
 */
package com.jwplayer.api.json;

import com.jwplayer.api.ads.ima.config.AdRequestConfig;

import org.json.JSONException;
import org.json.JSONObject;

public class AdRequestSerializer {

    public JSONObject toJson(AdRequestConfig adRequestConfig) {
        JSONObject json = new JSONObject();

        // putOpt skips null values, so unset string fields are left out of the output. If a
        // JSONException occurs, its stack trace is printed and the partly filled object is still
        // returned.
        try {
            json.putOpt("autoPlayAdBreaks", adRequestConfig.autoPlayAdBreaks);
            json.putOpt("language", adRequestConfig.language);
            json.putOpt("maxRedirects", adRequestConfig.maxRedirects);
            json.putOpt("playerType", adRequestConfig.playerType);
            json.putOpt("playerVersion", adRequestConfig.playerVersion);
            json.putOpt("ppid", adRequestConfig.ppid);
            json.putOpt("sessionId", adRequestConfig.sessionId);
            json.putOpt("isDebugMode", adRequestConfig.isDebugMode);
            json.putOpt("doesRestrictToCustomPlayer", adRequestConfig.doesRestrictToCustomPlayer);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    public AdRequestConfig parseJson(String json) throws JSONException {
        return parseJson(new JSONObject(json));
    }

    public AdRequestConfig parseJson(JSONObject json) throws JSONException{
        if (json == null) {
            return null;
        }

        // Arguments follow the constructor's positional order, which differs from the key order in
        // toJson. Swapping two adjacent String arguments would still compile but would silently
        // mix up fields.
        return new AdRequestConfig(
                json.optString("sessionId", null),
                json.optString("ppid", null),
                json.optInt("maxRedirects", 0),
                json.optString("language", null),
                json.optBoolean("doesRestrictToCustomPlayer", false),
                json.optString("playerType", null),
                json.optString("playerVersion", null),
                json.optBoolean("autoPlayAdBreaks", false),
                json.optBoolean("isDebugMode", false));
    }
}

/*
 * Converts audio tracks to and from JSON, singly or as lists, with the list methods handing each
 * element to the single-object methods. Null input yields null output, and reading fills missing
 * fields with defaults instead of failing.
 */
package com.jwplayer.api.json;

import com.jwplayer.pub.api.media.audio.AudioTrack;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AudioTrackSerializer {

    /**
     * Returns null for a null list, and elements keep their order.
     */
    public JSONArray toJsonArray(List<AudioTrack> audioTracks) {
        JSONArray jsonArray = null;

        if (audioTracks != null) {
            jsonArray = new JSONArray();

            for (AudioTrack audioTrack : audioTracks) {
                jsonArray.put(toJson(audioTrack));
            }
        }

        return jsonArray;
    }

    /**
     * A non-object element makes getJSONObject throw, which aborts the whole list. The qualified
     * this call resolves to the JSONObject overload.
     */
    public List<AudioTrack> listFromJson(JSONArray jsonArray) throws JSONException {
        List<AudioTrack> audioList = null;

        if (jsonArray != null) {
            audioList = new ArrayList<>();

            for (int i = 0; i < jsonArray.length(); i++) {
                audioList.add(AudioTrackSerializer.this.parseJson(jsonArray.getJSONObject(i)));
            }
        }

        return audioList;
    }

    public JSONObject toJson(AudioTrack audioTrack) {
        JSONObject json = null;

        if (audioTrack != null) {
            json = new JSONObject();
            try {
                // putOpt omits null values, so a track with no name or language writes no key for
                // it.
                json.putOpt("name", audioTrack.getName());
                json.putOpt("language", audioTrack.getLanguage());
                json.putOpt("groupid", audioTrack.getGroupId());
                json.putOpt("defaulttrack", audioTrack.isDefaultTrack());
                json.putOpt("autoselect", audioTrack.isAutoSelect());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return json;
    }

    public AudioTrack parseJson(String jsonString) throws JSONException {
        AudioTrack audioTrack = null;

        if (jsonString != null) {
            JSONObject jsonObject = new JSONObject(jsonString);

            audioTrack = this.parseJson(jsonObject);
        }

        return audioTrack;
    }


    public AudioTrack parseJson(JSONObject jsonObject) throws JSONException {
        AudioTrack audioTrack = null;

        if (jsonObject != null) {
            // Missing strings become empty strings through optString, and missing flags become
            // false. For example, a track written with a null name reads back with an empty name.
            String name = jsonObject.optString("name");
            String language = jsonObject.optString("language");
            String groupId = jsonObject.optString("groupid");
            boolean isDefault = jsonObject.optBoolean("defaulttrack", false);
            boolean isAutoSelect = jsonObject.optBoolean("autoselect", false);

            audioTrack = new AudioTrack(name, language, groupId, isDefault, isAutoSelect);
        }

        return audioTrack;
    }
}

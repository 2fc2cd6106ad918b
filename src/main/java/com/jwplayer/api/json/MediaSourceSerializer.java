/*
 * Converts MediaSource playlist entries and lists of them to and from JSON. Each entry holds file,
 * label, default flag, media type and HTTP headers. The type is written as a lowercase name. On
 * reading it is upper-cased and looked up by name, and when the name is absent or unrecognized the
 * type is inferred from the file. Headers round-trip through a nested object. A list fails as a
 * whole if any element fails to parse.
 */
package com.jwplayer.api.json;

import com.jwplayer.pub.api.media.playlists.MediaSource;
import com.jwplayer.pub.api.media.playlists.MediaType;
import com.longtailvideo.jwplayer.utils.MediaTypeUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MediaSourceSerializer {

    public String getTypeStr(MediaType mediaType) {
        // Locale.US keeps the lowercase form independent of the device locale, since some locales
        // change how 'I' lowercases. A null type stays null, so putOpt leaves "type" out.
        return mediaType != null ? mediaType.toString().toLowerCase(Locale.US) : null;
    }

    public JSONObject toJson(MediaSource mediaSource) {
        JSONObject json = new JSONObject();
        try {
            json.putOpt("file", mediaSource.getFile());
            json.putOpt("label", mediaSource.getLabel());
            // put, not putOpt, is used here, so "default" is written for every source, including
            // false.
            json.put("default", mediaSource.getDefault());
            json.putOpt("type", getTypeStr(mediaSource.getType()));

            if (mediaSource.getHttpHeaders() != null) {
                json.put("httpheaders", new JSONObject(mediaSource.getHttpHeaders()));
            }
            else {
                // Android's JSONObject.put removes a key whose value is null. With no headers,
                // "httpheaders" is therefore absent from the output, and parseJson leaves the
                // header map null.
                json.put("httpheaders", (Object) null);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    public MediaSource parseJson(String json) throws JSONException {
        return parseJson(new JSONObject(json));
    }

    public MediaSource parseJson(JSONObject json) throws JSONException {
        // file is required and throws a JSONException when missing. The fallback type inference
        // below depends on it.
        String file = json.getString("file");
        String label = json.optString("label", null);
        boolean isDefault = json.optBoolean("default", false);
        MediaType type;
        if (json.has("type")) {
            String rawType = json.getString("type").toUpperCase(Locale.US);
            type = MediaTypeUtils.getMediaTypeByName(rawType);
            // A name that matches no MediaType falls back to inference from the file, so a typo in
            // "type" does not fail the parse.
            if (type == null) {
                type = MediaTypeUtils.getMediaTypeFromFile(file);
            }
        }
        else {
            type = MediaTypeUtils.getMediaTypeFromFile(file);
        }

        Map<String, String> mapHeaders = null;

        if (json.has("httpheaders")) {
            // The map is created only when the key exists. An empty headers object gives an empty
            // map, and an absent key gives null.
            mapHeaders = new HashMap<>();
            JSONObject headers = json.getJSONObject("httpheaders");
            Iterator<String> keys = headers.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                // Header values are read with getString, so a JSON null value throws and aborts
                // parsing of this source.
                mapHeaders.put(key, headers.getString(key));
            }
        }

        return new MediaSource.Builder()
                .file(file)
                .label(label)
                .isDefault(isDefault)
                .type(type)
                .httpHeaders(mapHeaders)
                .build();
    }

    public JSONArray toJsonArray(List<MediaSource> mediaSources) {
        if (mediaSources == null) return null;
        JSONArray arr = new JSONArray();
        for (MediaSource mediaSource : mediaSources) {
            arr.put(toJson(mediaSource));
        }

        return arr;
    }

    public List<MediaSource> listFromJson(JSONArray arr) throws JSONException {
        if (arr == null) return null;
        List<MediaSource> mediaSources = new ArrayList<>();
        for (int i = 0; i < arr.length(); i++) {
            // getJSONObject or parseJson throwing on any element aborts the whole list.
            mediaSources.add(parseJson(arr.getJSONObject(i)));
        }

        return mediaSources;
    }
}

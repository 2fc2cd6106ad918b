/*
 * Converts player Metadata to and from JSON of the form {"video":{...},"audio":{...},"id3":[...]}.
 * The video and audio sections hold stream properties, and "id3" holds ExoPlayer ID3 frames. Each
 * frame is tagged with a "type" string ("TIF", "PRIV", "GEOB" or "BYTE_ARRAY"), and binary
 * payloads are Base64 encoded. parseJson switches on the same tags to rebuild frames, so toJson
 * and parseJson must keep keys and tags in step. Frame classes and tags outside these four are
 * logged and dropped on both sides.
 */
package com.jwplayer.api.json;

import android.util.Base64;
import android.util.Log;

import com.google.android.exoplayer2.metadata.id3.BinaryFrame;
import com.google.android.exoplayer2.metadata.id3.GeobFrame;
import com.google.android.exoplayer2.metadata.id3.Id3Frame;
import com.google.android.exoplayer2.metadata.id3.PrivFrame;
import com.google.android.exoplayer2.metadata.id3.TextInformationFrame;
import com.jwplayer.pub.api.media.meta.Metadata;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MetadataSerializer {

    public MetadataSerializer() {
    }

    /**
     * Reads Metadata's m-prefixed fields directly, not through getters, and builds the nested
     * sections one after another.
     */
    public JSONObject toJson(Metadata metadata) {
        JSONObject json = new JSONObject();
        try {
            // video
            JSONObject video = new JSONObject();
            video.put("bitrate", metadata.mVideoBitrate);
            // Android's JSONObject.put removes the key for a null value. A null mime type or id is
            // left out here, and parseJson's optString then reads it back as an empty string.
            video.put("mimeType", metadata.mVideoMimeType);
            video.put("id", metadata.mVideoId);
            video.put("frameRate", metadata.mFramerate);
            video.put("droppedFrames", metadata.mDroppedFrames);
            video.put("width", metadata.mWidth);
            video.put("height", metadata.mHeight);

            json.put("video", video);

            // audio
            JSONObject audio = new JSONObject();
            audio.put("bitrate", metadata.mAudioBitrate);
            audio.put("mimeType", metadata.mAudioMimeType);
            audio.put("id", metadata.mAudioId);
            audio.put("channels", metadata.mAudioChannels);
            audio.put("samplingRate", metadata.mAudioSamplingRate);
            audio.put("language", metadata.mLanguage);

            json.put("audio", audio);
            // id3
            JSONArray id3Metadata = new JSONArray();
            // Frames are matched by instanceof in a fixed order. Each matched frame becomes one
            // object whose "type" tag chooses the branch parseJson takes.
            for (Id3Frame id3Frame : metadata.mId3Metadata) {
                JSONObject jsonObject = null;
                if (id3Frame instanceof TextInformationFrame) {
                    jsonObject = new JSONObject();
                    TextInformationFrame textInformationFrame = (TextInformationFrame) id3Frame;
                    jsonObject.put("type", "TIF");

                    jsonObject.put("id", textInformationFrame.id);
                    jsonObject.put("description", textInformationFrame.description);
                    jsonObject.put("value", textInformationFrame.value);
                }
                else if (id3Frame instanceof PrivFrame) {
                    jsonObject = new JSONObject();
                    PrivFrame privFrame = (PrivFrame) id3Frame;

                    jsonObject.put("type", "PRIV");

                    jsonObject.put("owner", privFrame.owner);
                    // Base64.DEFAULT adds padding and line breaks to long output. parseJson
                    // decodes with the same flag, and the two sides must agree on flags.
                    jsonObject.put("privateData", Base64.encodeToString(privFrame.privateData, Base64.DEFAULT));
                }
                else if (id3Frame instanceof GeobFrame) {
                    jsonObject = new JSONObject();
                    GeobFrame geobFrame = (GeobFrame) id3Frame;

                    jsonObject.put("type", "GEOB");

                    jsonObject.put("mimeType", geobFrame.mimeType);
                    jsonObject.put("filename", geobFrame.filename);
                    jsonObject.put("description", geobFrame.description);
                    jsonObject.put("data", Base64.encodeToString(geobFrame.data, Base64.DEFAULT));
                }
                else if (id3Frame instanceof BinaryFrame) {
                    jsonObject = new JSONObject();

                    BinaryFrame binaryFrame = (BinaryFrame) id3Frame;

                    jsonObject.put("type", "BYTE_ARRAY");

                    jsonObject.put("id", binaryFrame.id);
                    jsonObject.put("data", Base64.encodeToString(binaryFrame.data, Base64.DEFAULT));
                }
                else {
                    // The unsupported frame is skipped, so the id3 array can be shorter than
                    // mId3Metadata.
                    Log.e("Metadata", "Unsupported id3Frame type: " + id3Frame.getClass());
                }

                if (jsonObject != null) {
                    id3Metadata.put(jsonObject);
                }
            }

            json.put("id3", id3Metadata);


        } catch (JSONException e) {
            // A JSONException is printed, and the partly built object is returned without the
            // sections that were not yet added.
            e.printStackTrace();
        }


        return json;
    }

    public Metadata parseJson(String json) throws JSONException {
        return parseJson(new JSONObject(json));
    }

    /**
     * The video, audio and id3 sections are all required. A JSONException anywhere inside is
     * caught, so this overload returns null rather than throwing it. The String overload still
     * throws when the text itself is not valid JSON.
     */
    public Metadata parseJson(JSONObject json) throws JSONException {
        Metadata.Builder builder = new Metadata.Builder();
        try {
            // video
            JSONObject video = json.getJSONObject("video");
            // Numeric fields missing from the JSON default to -1, and string fields default to the
            // empty string from optString. For example, {"video":{}} yields bitrate -1, width -1
            // and mimeType "".
            builder.videoBitrate(video.optInt("bitrate", -1))
                    .videoMimeType(video.optString("mimeType"))
                    .frameRate((float) video.optDouble("frameRate", -1))
                    .droppedFrames(video.optInt("droppedFrames", -1))
                    .videoId(video.optString("id"))
                    .width(video.optInt("width", -1))
                    .height(video.optInt("height", -1));

            // audio
            JSONObject audio = json.getJSONObject("audio");
            builder.audioChannels(audio.optInt("channels", -1))
                    .audioBitrate(audio.optInt("bitrate", -1))
                    .audioSamplingRate(audio.optInt("samplingRate", -1))
                    .audioMimeType(audio.optString("mimeType"))
                    .audioId(audio.optString("id"))
                    .language(audio.optString("language"));

            // id3
            List<Id3Frame> metadataArray = new ArrayList<>();
            JSONArray id3Metadata = json.getJSONArray("id3");

            for (int i = 0; i < id3Metadata.length(); i++) {
                JSONObject id3Metadatum = id3Metadata.getJSONObject(i);

                // A frame without "type" throws, and the catch below then discards the whole
                // metadata object, not just this frame.
                String type = id3Metadatum.getString("type");
                switch (type) {
                    case "TIF":
                        // Every field of a TIF frame is required here, because getString throws
                        // when one is missing. toJson leaves out a null description, so a frame
                        // written with one cannot be read back.
                        String description = id3Metadatum.getString("description");
                        String value = id3Metadatum.getString("value");
                        String id = id3Metadatum.getString("id");

                        metadataArray.add(new TextInformationFrame(id, description, value));

                        break;
                    case "PRIV":
                        String owner = id3Metadatum.getString("owner");
                        // Base64.decode throws IllegalArgumentException on malformed input. That
                        // exception is not a JSONException, so it escapes this method rather than
                        // producing null.
                        byte[] privateData = Base64.decode(id3Metadatum.getString("privateData"), Base64.DEFAULT);

                        metadataArray.add(new PrivFrame(owner, privateData));
                        break;
                    case "GEOB":
                        String mimeType = id3Metadatum.getString("mimeType");
                        String filename = id3Metadatum.getString("filename");
                        String geobDescription = id3Metadatum.getString("description");
                        byte[] eventCodes = Base64.decode(id3Metadatum.getString("data"), Base64.DEFAULT);

                        // The decoded GEOB payload is passed as the frame's data bytes, which
                        // mirrors geobFrame.data on the write side.
                        metadataArray.add(new GeobFrame(mimeType, filename, geobDescription, eventCodes));
                        break;
                    case "BYTE_ARRAY":
                        String byteArrayId = id3Metadatum.getString("id");
                        byte[] byteArrayData = Base64.decode(id3Metadatum.getString("data"), Base64.DEFAULT);

                        metadataArray.add(new BinaryFrame(byteArrayId, byteArrayData));
                        break;
                    default:
                        // An unknown tag is logged and the frame is skipped. Parsing continues
                        // with the next element.
                        Log.e("Metadata", "Unsupported metadata type: " + type);
                }
            }


            // The frame list is handed to the builder only after every element has been read, so a
            // failure partway leaves nothing partial in the builder.
            builder.id3Metadata(metadataArray);
        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
            // Any JSON failure gives null rather than a partly populated Metadata, so callers must
            // null-check the result.
            return null;
        }
        return builder.build();
    }
}

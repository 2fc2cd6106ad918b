/*
 * Converts a PlaylistItem to and from its JSON form, delegating sources, captions, ad breaks, IMA
 * DAI settings and external metadata to the serializers given to the constructor. toJson writes
 * mostly through putOpt, so null fields are left out, and it logs rather than throws on a
 * JSONException; parseJson throws instead and leaves the handling to its callers. The list methods
 * map a null array or list to null, and listFromJson skips any entry that fails to parse.
 * PlayerConfigSerializer uses it for the "playlist" key and for a top-level file entry.
 */
package com.jwplayer.api.json;

import com.jwplayer.pub.api.media.ads.AdBreak;
import com.jwplayer.pub.api.media.ads.dai.ImaDaiSettings;
import com.jwplayer.pub.api.media.captions.Caption;
import com.jwplayer.pub.api.media.playlists.ExternalMetadata;
import com.jwplayer.pub.api.media.playlists.MediaSource;
import com.jwplayer.pub.api.media.playlists.PlaylistItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PlaylistItemSerializer {

  private final ImaDaiSettingsSerializer imaDaiSettingsSerializer;
  private final MediaSourceSerializer mediaSourceSerializer;
  private final CaptionSerializer captionSerializer;
  private final ExternalMetadataSerializer externalMetadataSerializer;
  private final AdBreakSerializer adBreakSerializer;

  public PlaylistItemSerializer(ImaDaiSettingsSerializer imaDaiSettingsSerializer,
                                MediaSourceSerializer mediaSourceSerializer,
                                CaptionSerializer captionSerializer,
                                ExternalMetadataSerializer externalMetadataSerializer,
                                AdBreakSerializer adBreakSerializer) {
    this.imaDaiSettingsSerializer = imaDaiSettingsSerializer;
    this.mediaSourceSerializer = mediaSourceSerializer;
    this.captionSerializer = captionSerializer;
    this.externalMetadataSerializer = externalMetadataSerializer;
    this.adBreakSerializer = adBreakSerializer;
  }

  public JSONObject toJson(PlaylistItem playlistItem) {
    JSONObject json = new JSONObject();
    try {
      json.putOpt("title", playlistItem.mTitle);
      json.putOpt("description", playlistItem.mDescription);
      json.putOpt("file", playlistItem.mFile);
      json.putOpt("image", playlistItem.mImage);
      json.putOpt("mediaid", playlistItem.mMediaId);
      json.putOpt("feedid", playlistItem.mFeedId);
      json.putOpt("starttime", playlistItem.mStartTime);
      json.putOpt("duration", playlistItem.mDuration);
      json.putOpt("recommendations", playlistItem.mRecommendations);

      List<MediaSource> mediaSources = playlistItem.mSources;
      if (mediaSources != null) {
        json.putOpt("sources", mediaSourceSerializer.toJsonArray(mediaSources));
      }
      List<Caption> captions = playlistItem.mTracks;
      if (captions != null) {
        json.putOpt("tracks", captionSerializer.listToJson(captions));
      }

      List<AdBreak> adSchedule = playlistItem.mAdSchedule;
      if (adSchedule != null) {
        json.putOpt("adschedule", adBreakSerializer.toJsonArray(adSchedule));
      }
      if (playlistItem.mHttpHeaders != null) {
        // The header map is copied into a nested JSON object of header name to value.
        json.put("httpheaders", new JSONObject(playlistItem.mHttpHeaders));
      }
      // Only whether a DRM callback exists is written, as a boolean; the callback itself is not
      // put into the JSON.
      json.put("useswidevine", playlistItem.mMediaDrmCallback != null);

      ImaDaiSettings imaDaiSettings = playlistItem.mImaDaiSettings;
      if (imaDaiSettings != null) {
        json.putOpt("imaDaiSettings", imaDaiSettingsSerializer.toJson(imaDaiSettings));
      }

      List<ExternalMetadata> externalMetadata = playlistItem.mExternalMetadata;
      // An empty metadata list is left out rather than written as [].
      if (externalMetadata != null && externalMetadata.size() > 0) {
        json.putOpt("externalMetadata", externalMetadataSerializer.toJsonArray(playlistItem.mExternalMetadata));
      }
    } catch (JSONException jsone){
      jsone.printStackTrace();
    }
    return json;
  }

  public PlaylistItem parseJson(String json) throws JSONException {
    return parseJson(new JSONObject(json));
  }

  public PlaylistItem parseJson(JSONObject json) throws JSONException {
    // Missing string fields become null, and a missing starttime or duration becomes 0.
    String title = json.optString("title", null);
    String description = json.optString("description", null);
    String file = json.optString("file", null);
    String image = json.optString("image", null);
    String mediaId = json.optString("mediaid", null);
    String feedId = json.optString("feedid", null);
    String recommendations = json.optString("recommendations", null);
    double start = json.optDouble("starttime", 0);
    int duration = json.optInt("duration", 0);

    // Each nested list stays null, not empty, when its key is missing.
    List<Caption> captions = json.has("tracks") ? captionSerializer.listFromJson(json.getJSONArray("tracks")) : null;
    List<MediaSource> sources = json.has("sources") ? mediaSourceSerializer.listFromJson(json.getJSONArray("sources")) : null;
    List<ExternalMetadata> externalMetadata = json.has("externalMetadata") ? externalMetadataSerializer.listFromJson(json.getJSONArray("externalMetadata")) : null;

    List<AdBreak> adSchedule = null;
    // The ad schedule may sit under "adschedule" or "schedule", either as an array of ad breaks or
    // as an object whose values are ad breaks; each lookup tries "adschedule" first and falls back
    // to "schedule".
    if (json.has("adschedule") || json.has("schedule")) {
      adSchedule = new ArrayList<>();
      JSONArray scheduleAdArray = json.optJSONArray("adschedule");
      if (scheduleAdArray == null) {
        scheduleAdArray = json.optJSONArray("schedule");
      }
      // The array and object lookups are independent, so "adschedule" as an array plus "schedule"
      // as an object yields breaks from both, with the array entries added first.
      JSONObject scheduleAdObject = json.optJSONObject("adschedule");
      if (scheduleAdObject == null) {
        scheduleAdObject = json.optJSONObject("schedule");
      }
      if (scheduleAdArray != null) {
        for (int i = 0; i < scheduleAdArray.length(); i++) {
          adSchedule.add(adBreakSerializer.parseJson(scheduleAdArray.getJSONObject(i)));
        }
      }
      if (scheduleAdObject != null) {
        // The object's keys are used only to reach each break and are not passed to the ad break
        // parser.
        Iterator<String> itor = scheduleAdObject.keys();
        while (itor.hasNext()) {
          String key = itor.next();
          adSchedule.add(adBreakSerializer.parseJson(scheduleAdObject.getJSONObject(key)));
        }
      }
    }

    ImaDaiSettings imaDaiSettings = json.has("imaDaiSettings") ? imaDaiSettingsSerializer.parseJson(json.getJSONObject("imaDaiSettings")) : null;

    Map<String, String> httpHeaders = null;
    if (json.has("httpheaders")) {
      httpHeaders = new HashMap<>();
      // httpheaders must be a JSON object, or getJSONObject throws out of this method.
      JSONObject httpHeadersObject = json.getJSONObject("httpheaders");
      Iterator<String> keys = httpHeadersObject.keys();
      while (keys.hasNext()) {
        String key = keys.next();
        String value = httpHeadersObject.getString(key);
        httpHeaders.put(key, value);
      }
    }

    return new PlaylistItem.Builder()
            .title(title)
            .description(description)
            .file(file)
            .image(image)
            .mediaId(mediaId)
            .feedId(feedId)
            .sources(sources)
            .tracks(captions)
            .adSchedule(adSchedule)
            .httpHeaders(httpHeaders)
            .recommendations(recommendations)
            .imaDaiSettings(imaDaiSettings)
            .startTime(start)
            .externalMetadata(externalMetadata)
            .duration(duration)
            .build();
  }

  /**
   * Null in gives null out; an entry that is not an object or fails to parse is logged and
   * skipped, so the result can be shorter than the array.
   */
  public List<PlaylistItem> listFromJson(JSONArray json) throws JSONException {

    if (json == null) {
      return null;
    }
    List<PlaylistItem> playlistItems = new ArrayList<>();
    for (int i = 0; i < json.length(); i++) {
      try {
        playlistItems.add(parseJson(json.getJSONObject(i)));
      } catch (JSONException jsone) {
        jsone.printStackTrace();
      }
    }

    return playlistItems;
  }

  /**
   * Null gives null; each item goes through toJson, so the array keeps the list's order.
   */
  public JSONArray toJsonArray(List<PlaylistItem> playlistItems) {
    if (playlistItems == null) {
      return null;
    }
    JSONArray json = new JSONArray();
    for (PlaylistItem playlistItem : playlistItems) {
      json.put(toJson(playlistItem));
    }

    return json;
  }
}

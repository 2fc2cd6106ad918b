/*
 * Converts a PlayerConfig to the JSON object that configures the player, and parses such JSON back
 * into a PlayerConfig through its Builder. The five serializers passed to the constructor handle
 * the nested playlist, related, sharing, UI and advertising sections, and most sections are added
 * only when present. Both directions log a JSONException and carry on: toJson returns whatever it
 * had built so far, and the parse methods return null. Parsing reads the playlist before the
 * related section because the last playlist item's media id is put into the related file URL.
 */
package com.jwplayer.api.json;

import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.media.playlists.PlaylistItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PlayerConfigSerializer {

  private AdvertisingConfigSerializer advertisingSerializer;
  private PlaylistItemSerializer playlistItemSerializer;
  private RelatedConfigSerializer relatedConfigSerializer;
  private SharingConfigSerializer sharingConfigSerializer;
  private UiConfigSerializer uiConfigSerializer;

  public PlayerConfigSerializer(PlaylistItemSerializer playlistItemSerializer,
                         RelatedConfigSerializer relatedConfigSerializer,
                         SharingConfigSerializer sharingConfigSerializer,
                         AdvertisingConfigSerializer advertisingSerializer,
                         UiConfigSerializer uiConfigSerializer) {
    this.playlistItemSerializer = playlistItemSerializer;
    this.relatedConfigSerializer = relatedConfigSerializer;
    this.sharingConfigSerializer = sharingConfigSerializer;
    this.advertisingSerializer = advertisingSerializer;
    this.uiConfigSerializer = uiConfigSerializer;
  }

  public JSONObject toJson(PlayerConfig playerConfig) {
    JSONObject json = new JSONObject();
    try {
      // These keys are written on every call, whatever the config holds; putOpt below skips a key
      // whose value is null, so unset options are left out of the JSON.
      json.put("mobileSdk", true);
      json.put("backgroundLoading", true);
      json.put("base", ".");
      json.put("sdkplatform", "1");
      json.put("height", "100%");
      json.put("width", "100%");
      json.put("cookies", false);
      json.putOpt("mute", playerConfig.mMute);
      json.putOpt("autostart", playerConfig.mAutostart);
      // A percentage takes precedence over the absolute offset: a percentage of 25 is written as
      // the string "25%", which parseJson splits back at the percent sign.
      if (playerConfig.mNextUpOffsetPercentage == null) {
        json.putOpt("nextupoffset", playerConfig.mNextUpOffset);
      } else {
        json.putOpt("nextupoffset", String.valueOf(playerConfig.mNextUpOffsetPercentage) + '%');
      }
      json.putOpt("repeat", playerConfig.mRepeat);
      json.putOpt("displaytitle", playerConfig.mDisplayTitle);
      json.putOpt("displaydescription", playerConfig.mDisplayDescription);
      json.putOpt("stretching", playerConfig.mStretching);
      json.putOpt("thumbnailPreview", playerConfig.mThumbnailPreview);
      // Only an explicit false gives "none"; true and null both give "auto".
      json.put("preload", Boolean.FALSE.equals(playerConfig.mPreload) ? "none" : "auto");

      json.putOpt("playlist", playlistItemSerializer.toJsonArray(playerConfig.mPlaylist));
      // A playlist URL overwrites the item array under the same "playlist" key, so when both are
      // set only the URL is written.
      if (playerConfig.mPlaylistUrl != null) {
        json.putOpt("playlist", playerConfig.mPlaylistUrl);
      }
      json.putOpt("playlistIndex", playerConfig.mPlaylistIndex);
      // Written with put rather than putOpt, so useTextureView is always present.
      json.put("useTextureView", playerConfig.useTextureView());
      // Rates are copied unchanged here; the 0.25 to 4 range filter applies only when parsing.
      if (playerConfig.mPlaybackRates != null) {
          JSONArray playbackRatesArray = new JSONArray();
          for (double playbackRate : playerConfig.mPlaybackRates) {
              playbackRatesArray.put(playbackRate);
          }
          json.putOpt("playbackRates", playbackRatesArray);
      }

      if (playerConfig.mRelatedConfig != null) {
        JSONObject relatedJson = relatedConfigSerializer.toJson(playerConfig.mRelatedConfig);
        // A nested section that serializes to an empty object is left out instead of being written
        // as {}; the sharing and UI sections below follow the same rule.
        if (relatedJson.length() > 0) {
          json.putOpt("related", relatedJson);
        }
      }

      if (playerConfig.mSharingConfig != null) {
        JSONObject sharingJson = sharingConfigSerializer.toJson(playerConfig.mSharingConfig);
        if (sharingJson.length() > 0) {
          json.putOpt("sharing", sharingJson);
        }
      }

      if (playerConfig.mUiConfig != null) {
        JSONObject uiConfigJson = uiConfigSerializer.toJson(playerConfig.mUiConfig);
        if (uiConfigJson.length() > 0) {
          json.putOpt("uiConfig", uiConfigJson);
        }
      }
      // With no advertising config putOpt receives null and the key is omitted.
      json.putOpt("advertising", playerConfig.mAdvertisingConfig != null ? advertisingSerializer.toJson(playerConfig.mAdvertisingConfig) : null);
      json.putOpt("allowCrossProtocolRedirectsSupport", playerConfig.mAllowCrossProtocolRedirects);
    } catch (JSONException jsone) {
      jsone.printStackTrace();
    }

    return json;
  }

  /**
   * Returns null when the text is not valid JSON or when reading any field fails.
   */
  public PlayerConfig parseJson(String json) {
    try {
      return parseJson(new JSONObject(json));
    } catch (JSONException jsone){
      jsone.printStackTrace();
      return null;
    }
  }

  /**
   * A JSONException from a strict getter, such as "mute":"maybe" or "playlistIndex":"x", is caught
   * below and makes the whole result null rather than a partial config.
   */
  public PlayerConfig parseJson(JSONObject json) throws JSONException {
    try {
      PlayerConfig.Builder builder = new PlayerConfig.Builder();

      // A top-level file with a title or description is read as a one-item playlist built from
      // this same object; a bare file or image is set directly on the builder instead.
      if (json.has("file") && (json.has("title") || json.has("description"))) {
        List<PlaylistItem> list = new ArrayList<>();
        list.add(playlistItemSerializer.parseJson(json));
        builder.playlist(list);
      } else {
        builder.file(json.optString("file", null));
        builder.image(json.optString("image", null));
      }
      if (json.has("mute")) {
        builder.mute(json.getBoolean("mute"));
      }
      if (json.has("useTextureView")) {
        builder.useTextureView(json.optBoolean("useTextureView", false));
      }
      if (json.has("autostart")) {
        builder.autostart(json.getBoolean("autostart"));
      }
      // Both forms are accepted: "30%" sets a percentage of 30 from the text before the sign, and
      // any other value is read as an integer offset.
      if (json.has("nextupoffset")) {
        String nextUpOffset = json.getString("nextupoffset");
        if (nextUpOffset.contains("%")){
          int percentSign = nextUpOffset.indexOf("%");
          builder.nextUpOffsetPercentage(Integer.parseInt(nextUpOffset.substring(0, percentSign)));
        } else {
          builder.nextUpOffset(json.getInt("nextupoffset"));
        }
      }
      if (json.has("repeat")) {
        builder.repeat(json.getBoolean("repeat"));
      }
      if (json.has("allowCrossProtocolRedirectsSupport")) {
        builder.allowCrossProtocolRedirects(json.getBoolean("allowCrossProtocolRedirectsSupport"));
      }
      if (json.has("displaytitle")) {
        builder.displayTitle(json.getBoolean("displaytitle"));
      }
      if (json.has("displaydescription")) {
        builder.displayDescription(json.getBoolean("displaydescription"));
      }
      if (json.has("stretching")) {
        builder.stretching(json.optString("stretching", null));
      }
      if (json.has("thumbnailPreview")) {
        builder.thumbnailPreview(json.optInt("thumbnailPreview", 103));
      }
      // Preloading is on unless the value is the string "none", the same rule toJson uses when
      // writing.
      if (json.has("preload")) {
        builder.preload(!(json.optString("preload", "auto")).equals("none"));
      }

      // Holds the media id of the last item in a parsed playlist array; it stays null for a
      // playlist URL, an empty array or a missing playlist key.
      String mediaId = null;
      if (json.has("playlist")) {
        // A string is taken as a playlist URL; any other value must be an array of items, or
        // getJSONArray throws and the result is null.
        if (json.get("playlist") instanceof String) {
          builder.playlistUrl(json.getString("playlist"));
        } else {
          List<PlaylistItem> playlist = playlistItemSerializer.listFromJson(json.getJSONArray("playlist"));
          if (playlist.size() > 0) mediaId = playlist.get(playlist.size() - 1).getMediaId();
          builder.playlist(playlist);
        }
      }
      // A top-level sources array with no playlist is wrapped as one item {"sources": [...]}; this
      // rewrites the caller's JSON object, adding "playlist" and removing "sources".
      if (json.has("sources") && !json.has("playlist")) {
        JSONObject playlistItemJson = new JSONObject();
        playlistItemJson.put("sources", json.getJSONArray("sources"));
        JSONArray transformedPlaylist = new JSONArray();
        transformedPlaylist.put(playlistItemJson);
        json.put("playlist", transformedPlaylist);
        json.remove("sources");
        builder.playlist(playlistItemSerializer.listFromJson(json.getJSONArray("playlist")));
      }
      if (json.has("playlistIndex")) {
        builder.playlistIndex(json.getInt("playlistIndex"));
      }

      if (json.has("related")) {
        // mediaId from the playlist step replaces the mediaid placeholder in the related file URL,
        // so this has to run after the playlist is read.
        builder.relatedConfig(relatedConfigSerializer.parseJson(json.getJSONObject("related"), mediaId));
      }
      if (json.has("sharing")) {
        builder.sharingConfig(sharingConfigSerializer.parseJson(json.getJSONObject("sharing")));
      }
      if (json.has("uiConfig")) {
        builder.uiConfig(uiConfigSerializer.parseJson(json.getJSONObject("uiConfig")));
      }

      // optJSONObject returns null for a missing or non-object value, so advertising is skipped in
      // either case.
      JSONObject advertisingJson = json.optJSONObject("advertising");
      if (advertisingJson != null) {
        builder.advertisingConfig(advertisingSerializer.parseJson(advertisingJson));
      }
      // Rates come back as floats and are widened to double for the builder; an array whose
      // entries are all filtered out still sets an empty array.
      List<Float> playbackRates = json.has("playbackRates") ? parsePlaybackRates(json.getJSONArray("playbackRates")) : null;
      if (playbackRates != null) {
          double[] playbackRateArray = new double[playbackRates.size()];
          for (int i = 0; i < playbackRates.size(); i++) {
              playbackRateArray[i] = playbackRates.get(i);
          }
          builder.playbackRates(playbackRateArray);
      }

      return builder.build();
    } catch (JSONException jsone){
      jsone.printStackTrace();
      return null;
    }
  }
  /**
   * Keeps Integer or Double entries between 0.25 and 4 inclusive, compared after casting to float,
   * and drops the rest without error: [0.5, 8, "2", 1] gives [0.5, 1.0].
   */
  private static List<Float> parsePlaybackRates(JSONArray playbackRatesJson) throws JSONException {
      List<Float> playbackRates = new ArrayList<Float>();

      for (int i = 0; i < playbackRatesJson.length(); i++) {
          Object rate = playbackRatesJson.get(i);

          if ((rate instanceof Integer || rate instanceof Double)
                  && (float) playbackRatesJson.getDouble(i) <= 4 && (float) playbackRatesJson.getDouble(i) >= 0.25) {
              playbackRates.add((float) playbackRatesJson.getDouble(i));
          }
      }

      return playbackRates;
  }
}

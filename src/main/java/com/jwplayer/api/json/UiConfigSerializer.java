/*
 * Maps a UiConfig to a JSON object of sixteen boolean "has..." flags and back, one flag per
 * UiGroup. parseJson reads each flag, pairs it with its group in a map and calls show on the
 * builder for each group whose flag is true. toJson asks the config whether each group is
 * displayed and writes the answer under the matching key.
 */
package com.jwplayer.api.json;

import com.jwplayer.pub.api.UiGroup;
import com.jwplayer.pub.api.configuration.UiConfig;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class UiConfigSerializer {

  //  Shows each UI group whose flag is set in the JSON.
  public UiConfig parseJson(JSONObject json) throws JSONException {
    //  get values
    boolean hasOverlay = json.optBoolean("hasOverlay", false);
    // A missing flag, or one that optBoolean cannot read as a boolean, counts as false, so {}
    // parses to a config in which no group gets a show call.
    boolean hasControlbar = json.optBoolean("hasControlbar", false);
    boolean hasCenterControls = json.optBoolean("hasCenterControls", false);
    boolean hasNextUp = json.optBoolean("hasNextUp", false);
    boolean hasSideSeek = json.optBoolean("hasSideSeek", false);
    boolean hasError = json.optBoolean("hasError", false);
    boolean hasPlaylist = json.optBoolean("hasPlaylist", false);
    boolean hasQualitySubMenu = json.optBoolean("hasQualitySubMenu", false);
    boolean hasCaptionsSubMenu = json.optBoolean("hasCaptionsSubMenu", false);
    boolean hasPlaybackRatesSubMenu = json.optBoolean("hasPlaybackRatesSubMenu", false);
    boolean hasAudiotracksSubMenu = json.optBoolean("hasAudiotracksSubMenu", false);
    boolean hasMenu = json.optBoolean("hasMenu", false);
    boolean hasPlayerControlsContainer = json.optBoolean("hasPlayerControlsContainer", false);
    boolean hasCastingMenu = json.optBoolean("hasCastingMenu", false);
    boolean hasChapters = json.optBoolean("hasChapters", false);
    boolean hasAds = json.optBoolean("hasAds", false);

    //  store in a map
    Map<UiGroup, Boolean> displayGroups = new HashMap<>();
    // Every group is put explicitly from a primitive, so the map holds sixteen non-null values and
    // the unboxing below never meets null.
    displayGroups.put(UiGroup.PLAYER_CONTROLS_CONTAINER, hasPlayerControlsContainer);
    displayGroups.put(UiGroup.OVERLAY, hasOverlay);
    displayGroups.put(UiGroup.CONTROLBAR, hasControlbar);
    displayGroups.put(UiGroup.CENTER_CONTROLS, hasCenterControls);
    displayGroups.put(UiGroup.NEXT_UP, hasNextUp);
    displayGroups.put(UiGroup.SIDE_SEEK, hasSideSeek);
    displayGroups.put(UiGroup.ERROR, hasError);
    displayGroups.put(UiGroup.PLAYLIST, hasPlaylist);
    displayGroups.put(UiGroup.SETTINGS_QUALITY_SUBMENU, hasQualitySubMenu);
    displayGroups.put(UiGroup.SETTINGS_CAPTIONS_SUBMENU, hasCaptionsSubMenu);
    displayGroups.put(UiGroup.SETTINGS_PLAYBACK_SUBMENU, hasPlaybackRatesSubMenu);
    displayGroups.put(UiGroup.SETTINGS_AUDIOTRACKS_SUBMENU, hasAudiotracksSubMenu);
    displayGroups.put(UiGroup.SETTINGS_MENU, hasMenu);
    displayGroups.put(UiGroup.CASTING_MENU, hasCastingMenu);
    displayGroups.put(UiGroup.CHAPTERS, hasChapters);
    displayGroups.put(UiGroup.ADS_CONTROL, hasAds);

    //  create UiConfig
    UiConfig.Builder builder = new UiConfig.Builder();
    // HashMap iteration order is unspecified, so show calls come in no fixed order; a group whose
    // flag is false gets no call and keeps the builder's starting state.
    for (UiGroup group: displayGroups.keySet()) {
      if (displayGroups.get(group)) {
        builder.show(group);
      }
    }

    return builder.build();
  }

  public JSONObject toJson(UiConfig uiConfig) {
    JSONObject json = new JSONObject();
    try {
      // Every flag is written with put, so all sixteen keys are present under the names parseJson
      // reads; for example isCaptionSubMenuDisplayed goes to "hasCaptionsSubMenu".
      json.put("hasOverlay", uiConfig.isOverlayDisplayed());
      json.put("hasControlbar", uiConfig.isControlbarDisplayed());
      json.put("hasCenterControls", uiConfig.isCenterControlsDisplayed());
      json.put("hasNextUp", uiConfig.isNextUpDisplayed());
      json.put("hasSideSeek", uiConfig.isSideSeekDisplayed());
      json.put("hasError", uiConfig.isErrorDisplayed());
      json.put("hasPlaylist", uiConfig.isPlaylistDisplayed());
      json.put("hasQualitySubMenu", uiConfig.isQualitySubMenuDisplayed());
      json.put("hasCaptionsSubMenu", uiConfig.isCaptionSubMenuDisplayed());
      json.put("hasPlaybackRatesSubMenu", uiConfig.isPlaybackRatesSubMenuDisplayed());
      json.put("hasAudiotracksSubMenu", uiConfig.isAudiotracksSubMenuDisplayed());
      json.put("hasMenu", uiConfig.isMenuDisplayed());
      json.put("hasPlayerControlsContainer", uiConfig.isPlayerControlsContainerDisplayed());
      json.put("hasCastingMenu", uiConfig.isCastingMenuDisplayed());
      // The chapter menu and the ads controls are stored under the shorter keys "hasChapters" and
      // "hasAds".
      json.put("hasChapters", uiConfig.isChapterMenuDisplayed());
      json.put("hasAds", uiConfig.isAdsControlsDisplayed());
    } catch (JSONException e) {
      // A JSONException is logged and the object is returned with the flags written before the
      // failure.
      e.printStackTrace();
    }

    return json;
  }
}

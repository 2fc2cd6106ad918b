/*
 * Backs the playback speed submenu: rates from the config become a list of strings, choosing one
 * sets the speed on the playback controller, and rate-change events keep the selection in step.
 * The menu icon is hidden at setup and at each new playlist item. loadRates then shows it when
 * more than one rate exists, and time events recheck it when the duration changes. Any rate change
 * also shows it. setup registers the three listeners that teardown removes; release clears the
 * registries and the component holder but keeps the playback controller.
 */
package com.jwplayer.ui.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.jwplayer.playback.PlaybackController;
import com.jwplayer.pub.api.UiGroup;
import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.events.PlaybackRateChangedEvent;
import com.jwplayer.pub.api.events.PlaylistItemEvent;
import com.jwplayer.pub.api.events.TimeEvent;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents$OnPlaybackRateChangedListener;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents$OnPlaylistItemListener;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents$OnTimeListener;
import com.jwplayer.ui.ControlBarConfig;
import com.longtailvideo.jwplayer.core.PlayerComponents;
import com.longtailvideo.jwplayer.core.events.registry.BaseEventRegistry;
import com.longtailvideo.jwplayer.core.events.registry.PlayerEventRegistry;
import com.longtailvideo.jwplayer.core.events.registry.PlaylistEventRegistry;
import com.longtailvideo.jwplayer.core.events.registry.SeekEventRegistry;
import com.longtailvideo.jwplayer.core.events.types.PlayerEventType;
import com.longtailvideo.jwplayer.core.events.types.PlaylistEventType;
import com.longtailvideo.jwplayer.core.events.types.SeekEventType;

import java.util.ArrayList;
import java.util.List;

public final class PlaybackRateViewModel extends ListSubmenuViewModel<String> implements VideoPlayerEvents$OnPlaybackRateChangedListener, VideoPlayerEvents$OnPlaylistItemListener, VideoPlayerEvents$OnTimeListener {
   private final PlaybackController playbackController;
   private PlayerComponents player;
   private PlayerEventRegistry playbackEvents;
   private SeekEventRegistry timeEvents;
   private PlaylistEventRegistry playlistEvents;
   /**
    * Starts at 0.0, so the first time event reporting any other duration runs the icon check.
    */
   private double lastDuration = 0.0;
   private MutableLiveData<Boolean> menuIconVisibleData = new MutableLiveData<>();

   public PlaybackRateViewModel(PlayerComponents player, PlaybackController playbackController, PlayerEventRegistry playbackEvents, PlaylistEventRegistry playlistEvents, SeekEventRegistry timeEvents, BaseEventRegistry baseRegistry, ControlBarConfig controlBarConfig) {
      super(baseRegistry, UiGroup.SETTINGS_PLAYBACK_SUBMENU, controlBarConfig);
      this.player = player;
      this.playbackController = playbackController;
      this.playbackEvents = playbackEvents;
      this.timeEvents = timeEvents;
      this.playlistEvents = playlistEvents;
   }

   @Override
   public final void setup(PlayerConfig config) {
      super.setup(config);
      this.menuIconVisibleData.setValue(false);
      this.setUiLayerVisibility(false);
      this.playbackEvents.addListener(PlayerEventType.PLAYBACK_RATE_CHANGED, this);
      this.playlistEvents.addListener(PlaylistEventType.PLAYLIST_ITEM, this);
      this.timeEvents.addListener(SeekEventType.TIME, this);
      this.loadRates(config);
   }

   /**
    * The item goes to the base class even when it is null; a non-null item is parsed as a float,
    * which throws NumberFormatException for text that is not a number, and then becomes both the
    * speed and the selection.
    */
   public final void onItemSelected(String item) {
      super.selectItem(item);
      if (item != null) {
         float rate = Float.parseFloat(item);
         this.playbackController.setPlaybackRate(rate);
         this.selectedItem.setValue(item);
      }

   }

   @Override
   public final LiveData<Boolean> isMenuIconVisible() {
      return this.menuIconVisibleData;
   }

   /**
    * String.valueOf keeps the double form, so a rate of 1 becomes "1.0" and 1.5 stays "1.5"; the
    * selection is always reset to "1.0", whether or not that rate is in the list.
    */
   private void loadRates(PlayerConfig config) {
      List<String> rates = new ArrayList<>();

      for(double rate : config.getPlaybackRates()) {
         rates.add(String.valueOf(rate));
      }

      this.itemList.setValue(rates);
      this.selectedItem.setValue("1.0");
      // This only turns the icon on; callers hide it first, so a single-rate list leaves it
      // hidden.
      if (rates.size() > 1) {
         this.menuIconVisibleData.setValue(true);
      }

   }

   @Override
   public final void teardown() {
      super.teardown();
      this.playbackEvents.removeListener(PlayerEventType.PLAYBACK_RATE_CHANGED, this);
      this.timeEvents.removeListener(SeekEventType.TIME, this);
      this.playlistEvents.removeListener(PlaylistEventType.PLAYLIST_ITEM, this);
   }

   @Override
   public final void release() {
      super.release();
      this.playlistEvents = null;
      this.timeEvents = null;
      this.playbackEvents = null;
      this.player = null;
   }

   @Override
   public final void onPlaylistItem(PlaylistItemEvent event) {
      this.menuIconVisibleData.setValue(false);
      // Rates are reloaded from the player's current config, so the selection returns to "1.0" on
      // every new item.
      this.loadRates(this.player.configHolder.config);
   }

   @Override
   public final void onTime(TimeEvent event) {
      double duration = event.getDuration();
      // The check runs only when the duration changes, not on every tick.
      if (duration != this.lastDuration) {
         this.lastDuration = duration;
         // A duration of -1 marks a stream without a known length.
         List<String> rates = this.itemList.getValue();
         // Example: a duration of -1 hides the icon, while 60.0 with three rates shows it.
         this.menuIconVisibleData.setValue(duration != -1.0 && rates != null && rates.size() > 1);
      }

   }

   @Override
   public final void onPlaybackRateChanged(PlaybackRateChangedEvent event) {
      // Uses the float string form, so 1.25f gives "1.25"; the icon is shown however many rates
      // are listed.
      this.selectedItem.setValue(String.valueOf(event.getPlaybackRate()));
      this.menuIconVisibleData.setValue(true);
   }
}

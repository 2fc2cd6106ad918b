/*
 * Drives the next-up card: it tracks which item would play after the current one, publishes that
 * item's thumbnail and title, and decides from the playback position when the card is shown.
 * Playlist events and cast related-item events choose the source list and the index. Time, seek
 * and cast position events feed updateForPosition, which compares the position with the configured
 * offset and toggles the UI layer, and playNextPlaylistItem plays the chosen item. The fields
 * currentIndex, showingRelated, dismissed and adPlaying are state shared across the handlers.
 * setup must run before events arrive, teardown removes the same listeners, and release clears the
 * collaborators, so release has to come last.
 */
package com.jwplayer.ui.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.jwplayer.playback.PlaybackController;
import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.events.PlaylistEvent;
import com.jwplayer.pub.api.events.PlaylistItemEvent;
import com.jwplayer.pub.api.events.SeekEvent;
import com.jwplayer.pub.api.events.TimeEvent;
import com.jwplayer.pub.api.events.ViewableEvent;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents$OnPlaylistItemListener;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents$OnPlaylistListener;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents$OnSeekListener;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents$OnTimeListener;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents$OnViewableListener;
import com.jwplayer.pub.api.media.playlists.PlaylistItem;
import com.jwplayer.ui.UiHiddenListener;
import com.jwplayer.ui.controller.ChapterController;
import com.longtailvideo.jwplayer.core.PlayerComponents;
import com.longtailvideo.jwplayer.core.events.registry.BaseEventRegistry;
import com.longtailvideo.jwplayer.core.events.registry.PlaylistEventRegistry;
import com.longtailvideo.jwplayer.core.events.registry.SeekEventRegistry;
import com.longtailvideo.jwplayer.core.events.registry.ViewabilityEventRegistry;
import com.longtailvideo.jwplayer.core.events.types.PlaylistEventType;
import com.longtailvideo.jwplayer.core.events.types.SeekEventType;
import com.longtailvideo.jwplayer.core.events.types.ViewabilityEventType;
import com.longtailvideo.jwplayer.player.PlayerInstance;
import com.longtailvideo.jwplayer.related.EventBus;
import com.longtailvideo.jwplayer.related.events.CastPlaylistEvent;
import com.longtailvideo.jwplayer.related.events.CastPlaylistItemEvent;

import java.util.ArrayList;
import java.util.List;

public final class NextUpViewModel extends BaseViewModel2 implements VideoPlayerEvents$OnPlaylistItemListener, VideoPlayerEvents$OnPlaylistListener, VideoPlayerEvents$OnSeekListener, VideoPlayerEvents$OnTimeListener, VideoPlayerEvents$OnViewableListener, UiHiddenListener, EventBus.ViewEventSource {
   private PlaylistEventRegistry playlistEvents;
   private SeekEventRegistry timeEvents;
   private ViewabilityEventRegistry viewableEvents;
   private PlayerComponents playerState;
   private PlayerInstance player;
   private EventBus eventRegistry;
   private PlaybackController relatedNextUp;
   private ChapterController uiController;
   private MutableLiveData<String> thumbnailUrlData;
   private MutableLiveData<String> titleData;
   private MutableLiveData<Integer> nextUpTimeRemainingData;
   /**
    * Seconds from the item start when positive, otherwise seconds before the end; it is read once
    * in setup.
    */
   private int nextUpOffset;
   private List<PlaylistItem> playlist;
   /**
    * Starts empty so the size checks work before any cast item event supplies a list.
    */
   private List<PlaylistItem> relatedItems = new ArrayList<>();
   /**
    * Item the card displays; while it is null, updateForPosition does nothing.
    */
   private PlaylistItem currentItem;
   /**
    * Index of the upcoming item, in playlist or, when showingRelated is true, in relatedItems; for
    * the playlist it is one past the playing item's index.
    */
   private int currentIndex;
   /**
    * Stays at -1 until the first time event, and while it is negative updateForPosition treats the
    * threshold as not reached.
    */
   private double duration = -1.0D;
   /**
    * Last position from a time event, reused when the UI is shown again after being hidden.
    */
   private double position = -1.0D;
   private boolean viewable = false;
   private boolean showingRelated = false;
   /**
    * Set by closeNextUpView and cleared on the next playlist item; while it is true the card stays
    * hidden for the rest of the item.
    */
   private boolean dismissed;
   /**
    * Mirrors setUiHidden; while it is true, position updates still compute remainingSeconds but
    * leave visibility alone.
    */
   private boolean adPlaying;
   /**
    * Whole seconds left, truncated, from the last updateForPosition call; it is passed along when
    * a related item is played.
    */
   private int remainingSeconds;

   public NextUpViewModel(BaseEventRegistry baseRegistry, PlaylistEventRegistry playlistEvents, SeekEventRegistry timeEvents, ViewabilityEventRegistry viewableEvents, PlayerComponents playerState, PlayerInstance player, EventBus eventRegistry, PlaybackController relatedNextUp, ChapterController uiController) {
      super(baseRegistry);
      this.playlistEvents = playlistEvents;
      this.timeEvents = timeEvents;
      this.viewableEvents = viewableEvents;
      this.playerState = playerState;
      this.uiController = uiController;
      this.player = player;
      this.eventRegistry = eventRegistry;
      this.relatedNextUp = relatedNextUp;
      this.thumbnailUrlData = new MutableLiveData<>();
      this.titleData = new MutableLiveData<>();
      this.nextUpTimeRemainingData = new MutableLiveData<>();
   }

   @Override
   public final void setup(PlayerConfig config) {
      super.setup(config);
      // Joins the EventBus listener list; teardown removes it from the same list.
      this.eventRegistry.listeners.add(this);
      this.nextUpOffset = config.getNextUpOffset();
      this.playlistEvents.addListener(PlaylistEventType.PLAYLIST, this);
      this.playlistEvents.addListener(PlaylistEventType.PLAYLIST_ITEM, this);
      this.timeEvents.addListener(SeekEventType.SEEK, this);
      this.timeEvents.addListener(SeekEventType.TIME, this);
      this.viewableEvents.addListener(ViewabilityEventType.VIEWABLE, this);
   }

   public final void playNextPlaylistItem() {
      // Related items are used only after a cast item event switched to them and only if that list
      // is not empty; otherwise currentIndex must be a valid playlist index.
      if (this.showingRelated && this.relatedItems.size() > 0) {
         PlaylistItem relatedItem = this.relatedItems.get(this.currentIndex);
         // Tracking runs before playback starts and receives a one-element list holding the item
         // at currentIndex.
         this.eventRegistry.trackPlay("nextup", this.currentIndex, this.getCurrentItemList(), relatedItem, this.viewable);
         this.relatedNextUp.playRelatedItem(relatedItem, this.currentIndex, this.remainingSeconds);
      } else {
         this.eventRegistry.trackPlay("nextup", this.currentIndex, this.getCurrentItemList(), this.playlist.get(this.currentIndex), this.viewable);
         this.player.playItem(this.currentIndex);
      }

      // The card hides after either branch.
      this.setUiLayerVisibility(false);
   }

   private void updateDisplayedItem(PlaylistItem item) {
      this.thumbnailUrlData.setValue(item == null ? null : item.getImage());
      this.titleData.setValue(item == null ? null : item.getTitle());
   }

   private void updateForPosition(double position) {
      // Nothing happens when there is no upcoming item or when the viewer dismissed the card for
      // this item.
      if (this.currentItem != null && !this.dismissed) {
         boolean aboveThreshold;
         if (this.duration < 0) {
            aboveThreshold = false;
         } else {
            // A positive offset counts from the start, otherwise from the end of the item.
            if (this.nextUpOffset > 0) {
               // With an offset of 10, the card qualifies from second 10 on.
               if (position >= (double)this.nextUpOffset) {
                  aboveThreshold = true;
               } else {
                  aboveThreshold = false;
               }
            } else if (position >= this.duration + (double)this.nextUpOffset) {
               aboveThreshold = true;
            } else {
               aboveThreshold = false;
            }
         }

         // Example: duration 120 and position 110.6 give 9, because the cast truncates toward
         // zero.
         this.remainingSeconds = (int)(this.duration - position);
         // Visibility changes only when the threshold result differs from the current layer state,
         // and never during an ad, so repeated time events on the same side of the threshold do
         // not toggle it.
         if (!this.adPlaying && aboveThreshold != ((Boolean)this.isUiLayerVisible().getValue()).booleanValue()) {
            boolean visible;
            // Above the threshold with 0 seconds left the card is still kept hidden, matching the
            // hide in onTime.
            if (aboveThreshold && this.remainingSeconds != 0) {
               visible = true;
            } else {
               visible = false;
            }

            this.setUiLayerVisibility(visible);
            // Only related items report a shown event, and only when the check finds the threshold
            // reached.
            if (aboveThreshold && this.showingRelated) {
               this.eventRegistry.trackShown("time", "nextup", this.currentIndex, this.getCurrentItemList(), this.viewable, this.remainingSeconds);
            }
         }

      }
   }

   private List<PlaylistItem> getCurrentItemList() {
      // Returns a one-element subList view at currentIndex in the active list; currentIndex must
      // be below that list's size or subList throws.
      List<PlaylistItem> items;
      if (this.showingRelated) {
         items = this.relatedItems.subList(this.currentIndex, this.currentIndex + 1);
      } else {
         items = this.playlist.subList(this.currentIndex, this.currentIndex + 1);
      }

      return items;
   }

   public final LiveData<String> getThumbnailUrl() {
      return this.thumbnailUrlData;
   }

   public final LiveData<String> getTitle() {
      return this.titleData;
   }

   public final LiveData<Integer> getNextUpTimeRemaining() {
      return this.nextUpTimeRemainingData;
   }

   public final void closeNextUpView() {
      this.setUiLayerVisibility(false);
      // dismissed blocks later position updates until onPlaylistItem resets it, and the chapter
      // controller is told the card was closed.
      this.dismissed = true;
      this.uiController.setNextUpClosed(true);
   }

   public final boolean isShowingRelatedNextUps() {
      return this.showingRelated;
   }

   @Override
   public final void teardown() {
      super.teardown();
      this.eventRegistry.listeners.remove(this);
      this.playlistEvents.removeListener(PlaylistEventType.PLAYLIST, this);
      this.playlistEvents.removeListener(PlaylistEventType.PLAYLIST_ITEM, this);
      this.timeEvents.removeListener(SeekEventType.SEEK, this);
      this.timeEvents.removeListener(SeekEventType.TIME, this);
      this.viewableEvents.removeListener(ViewabilityEventType.VIEWABLE, this);
   }

   @Override
   public final void release() {
      super.release();
      // After this, any handler or lifecycle call that touches these fields would throw
      // NullPointerException, so release must follow teardown and be the last call.
      this.playlistEvents = null;
      this.timeEvents = null;
      this.viewableEvents = null;
      this.playerState = null;
      this.player = null;
      this.eventRegistry = null;
      this.relatedNextUp = null;
      this.uiController = null;
   }

   @Override
   public final void onPlaylist(PlaylistEvent event) {
      // A new playlist returns to playlist mode; currentIndex is not reset here and is set by the
      // next playlist item event.
      this.showingRelated = false;
      this.playlist = event.getPlaylist();
   }

   @Override
   public final void onSeek(SeekEvent event) {
      // Uses the seek target offset so the card reacts before the next time event arrives.
      this.updateForPosition(event.getOffset());
   }

   @Override
   public final void setUiHidden(boolean isHidden) {
      // Ads force the card off; when the UI returns, the last time-event position runs the
      // threshold check again.
      this.adPlaying = isHidden;
      if (isHidden) {
         this.setUiLayerVisibility(false);
      } else {
         this.updateForPosition(this.position);
      }

   }

   @Override
   public final void onCastPlaylistEvent(CastPlaylistEvent event) {
      // Cast playback reports its position through the bus and goes through the same threshold
      // logic.
      this.updateForPosition(event.position);
   }

   @Override
   public final void onCastPlaylistItemEvent(CastPlaylistItemEvent event) {
      this.showingRelated = true;
      // Replaces the related list; if the new list is empty, currentIndex and currentItem keep
      // their previous values.
      this.relatedItems = event.items;
      if (this.relatedItems.size() > 0) {
         this.currentIndex = 0;
         this.currentItem = this.relatedItems.get(0);
         this.updateDisplayedItem(this.currentItem);
      }

   }

   @Override
   public final void onViewable(ViewableEvent event) {
      this.viewable = event.getViewability();
   }

   @Override
   public final void onPlaylistItem(PlaylistItemEvent event) {
      // A new item clears any dismissal and hides the card until the threshold is reached again.
      this.dismissed = false;
      this.uiController.setNextUpClosed(false);
      this.setUiLayerVisibility(false);
      PlaylistItem relatedItem;
      PlaylistItem nextItem;
      // Example: in a five-item playlist, event index 2 makes currentIndex 3 and shows playlist
      // item 3; index 4 makes it 5, equal to the size, so there is no next playlist item.
      if ((this.currentIndex = event.getIndex() + 1) == this.playlist.size()) {
         nextItem = null;
      } else {
         nextItem = this.playlist.get(this.currentIndex);
      }

      this.currentItem = nextItem;
      // At the end of the playlist, the related item at the same index is used. When that index
      // is at or past the related list's size, the item is null.
      if (nextItem == null && this.relatedItems.size() > 0) {
         if (this.currentIndex >= this.relatedItems.size()) {
            relatedItem = nextItem;
         } else {
            relatedItem = this.relatedItems.get(this.currentIndex);
         }

         this.currentItem = relatedItem;
      }

      this.updateDisplayedItem(this.currentItem);
   }

   @Override
   public final void onTime(TimeEvent event) {
      // Duration and position are stored before the check so that updateForPosition and
      // setUiHidden see current values.
      this.duration = event.getDuration();
      this.position = event.getPosition();
      this.updateForPosition(event.getPosition());
      // Example: duration 30.0 and position 29.4 give 0, which publishes 0 and hides the card.
      int remaining = (int)(this.duration - this.position);
      this.nextUpTimeRemainingData.setValue(remaining);
      if (remaining == 0) {
         this.setUiLayerVisibility(false);
      }

   }
}

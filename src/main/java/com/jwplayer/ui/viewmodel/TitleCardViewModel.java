/*
 * Feeds the title card with the current item's title, description and poster image, and decides
 * when the card is visible across setup, play, buffering, ads, casting and playlist completion.
 * setup seeds empty text and the display flags from the config, then registers nine listeners;
 * teardown removes the same nine, and release clears the references. Playlist item events fill in
 * the text. Play, buffer and before-play events ask the active media provider whether its poster
 * is visible. Cast events update castActive, which onPlay and onBuffer combine with that poster
 * check, so the card can stay up while casting.
 */
package com.jwplayer.ui.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.events.BeforePlayEvent;
import com.jwplayer.pub.api.events.BufferEvent;
import com.jwplayer.pub.api.events.CastEvent;
import com.jwplayer.pub.api.events.FullscreenEvent;
import com.jwplayer.pub.api.events.PlayEvent;
import com.jwplayer.pub.api.events.PlaylistCompleteEvent;
import com.jwplayer.pub.api.events.PlaylistItemEvent;
import com.jwplayer.pub.api.events.ReadyEvent;
import com.jwplayer.pub.api.events.SetupErrorEvent;
import com.jwplayer.pub.api.events.listeners.AdvertisingEvents$OnBeforePlayListener;
import com.jwplayer.pub.api.events.listeners.CastingEvents$OnCastListener;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents$OnBufferListener;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents$OnFullscreenListener;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents$OnPlayListener;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents$OnPlaylistCompleteListener;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents$OnPlaylistItemListener;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents$OnReadyListener;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents$OnSetupErrorListener;
import com.longtailvideo.jwplayer.core.PlayerComponents;
import com.longtailvideo.jwplayer.core.events.registry.AdEventRegistry;
import com.longtailvideo.jwplayer.core.events.registry.BaseEventRegistry;
import com.longtailvideo.jwplayer.core.events.registry.CastEventRegistry;
import com.longtailvideo.jwplayer.core.events.registry.FullscreenEventRegistry;
import com.longtailvideo.jwplayer.core.events.registry.PlayerEventRegistry;
import com.longtailvideo.jwplayer.core.events.registry.PlaylistEventRegistry;
import com.longtailvideo.jwplayer.core.events.registry.SetupEventRegistry;
import com.longtailvideo.jwplayer.core.events.types.AdEventType;
import com.longtailvideo.jwplayer.core.events.types.CastEventType;
import com.longtailvideo.jwplayer.core.events.types.FullscreenEventType;
import com.longtailvideo.jwplayer.core.events.types.PlayerEventType;
import com.longtailvideo.jwplayer.core.events.types.PlaylistEventType;
import com.longtailvideo.jwplayer.core.events.types.SetupEventType;
import com.longtailvideo.jwplayer.core.providers.MediaProvider;

public final class TitleCardViewModel extends BaseViewModel2 implements AdvertisingEvents$OnBeforePlayListener, CastingEvents$OnCastListener, VideoPlayerEvents$OnBufferListener, VideoPlayerEvents$OnFullscreenListener, VideoPlayerEvents$OnPlayListener, VideoPlayerEvents$OnPlaylistCompleteListener, VideoPlayerEvents$OnPlaylistItemListener, VideoPlayerEvents$OnReadyListener, VideoPlayerEvents$OnSetupErrorListener {
   private PlayerEventRegistry playEvents;
   private PlaylistEventRegistry playlistEvents;
   private AdEventRegistry advertisingEvents;
   private SetupEventRegistry setupEvents;
   private FullscreenEventRegistry fullscreenEvents;
   private CastEventRegistry castEvents;
   /**
    * Source of the active media provider used for the poster checks; it is null after release.
    */
   private PlayerComponents core;
   /**
    * Changed only by cast events that arrive while an image URL is set.
    */
   private boolean castActive = false;
   private MutableLiveData<String> titleText = new MutableLiveData<>();
   /**
    * Starts from the config in setup and is later overwritten by fullscreen events.
    */
   private MutableLiveData<Boolean> titleVisibleData = new MutableLiveData<>();
   private MutableLiveData<String> descriptionText = new MutableLiveData<>();
   private MutableLiveData<Boolean> descriptionVisibleData = new MutableLiveData<>();
   private MutableLiveData<String> imageUrlText = new MutableLiveData<>();

   public TitleCardViewModel(PlayerComponents core, PlayerEventRegistry playEvents, PlaylistEventRegistry playlistEvents, SetupEventRegistry setupEvents, BaseEventRegistry baseRegistry, AdEventRegistry advertisingEvents, FullscreenEventRegistry fullscreenEvents, CastEventRegistry castEvents) {
      super(baseRegistry);
      this.playEvents = playEvents;
      this.playlistEvents = playlistEvents;
      this.advertisingEvents = advertisingEvents;
      this.setupEvents = setupEvents;
      this.fullscreenEvents = fullscreenEvents;
      this.castEvents = castEvents;
      this.core = core;
   }

   @Override
   public final void setup(PlayerConfig config) {
      super.setup(config);
      // Empty strings rather than null, so observers get a value before the first item arrives.
      this.titleText.setValue("");
      this.descriptionText.setValue("");
      this.imageUrlText.setValue("");
      this.titleVisibleData.setValue(config.getDisplayTitle());
      this.descriptionVisibleData.setValue(config.getDisplayDescription());
      this.playlistEvents.addListener(PlaylistEventType.PLAYLIST_ITEM, this);
      this.playlistEvents.addListener(PlaylistEventType.PLAYLIST_COMPLETE, this);
      this.playEvents.addListener(PlayerEventType.PLAY, this);
      this.playEvents.addListener(PlayerEventType.BUFFER, this);
      this.setupEvents.addListener(SetupEventType.READY, this);
      this.setupEvents.addListener(SetupEventType.SETUP_ERROR, this);
      this.advertisingEvents.addListener(AdEventType.BEFORE_PLAY, this);
      this.fullscreenEvents.addListener(FullscreenEventType.FULLSCREEN, this);
      this.castEvents.addListener(CastEventType.CAST, this);
   }

   /**
    * Each getter returns the mutable holder typed as read-only LiveData, so views can observe it
    * while only this class sets values.
    */
   public final LiveData<String> getTitle() {
      return this.titleText;
   }

   public final LiveData<Boolean> isTitleVisible() {
      return this.titleVisibleData;
   }

   public final LiveData<String> getDescription() {
      return this.descriptionText;
   }

   public final LiveData<Boolean> isDescriptionVisible() {
      return this.descriptionVisibleData;
   }

   public final LiveData<String> getImageUrl() {
      return this.imageUrlText;
   }

   @Override
   public final void teardown() {
      super.teardown();
      this.playEvents.removeListener(PlayerEventType.PLAY, this);
      this.playlistEvents.removeListener(PlaylistEventType.PLAYLIST_ITEM, this);
      this.playlistEvents.removeListener(PlaylistEventType.PLAYLIST_COMPLETE, this);
      this.setupEvents.removeListener(SetupEventType.READY, this);
      this.setupEvents.removeListener(SetupEventType.SETUP_ERROR, this);
      this.advertisingEvents.removeListener(AdEventType.BEFORE_PLAY, this);
      this.playEvents.removeListener(PlayerEventType.BUFFER, this);
      this.fullscreenEvents.removeListener(FullscreenEventType.FULLSCREEN, this);
      this.castEvents.removeListener(CastEventType.CAST, this);
   }

   @Override
   public final void release() {
      super.release();
      // After this, handlers that reach core or the registries would throw NullPointerException,
      // so release comes after teardown.
      this.playEvents = null;
      this.playlistEvents = null;
      this.advertisingEvents = null;
      this.setupEvents = null;
      this.fullscreenEvents = null;
      this.castEvents = null;
      this.core = null;
   }

   @Override
   public final void onBeforePlay(BeforePlayEvent event) {
      // Before playback the card follows the poster: it is shown while the provider reports the
      // poster as visible and hidden otherwise.
      this.setUiLayerVisibility(((MediaProvider)this.core.activeProvider.get()).isPosterVisible());
   }

   @Override
   public final void onReady(ReadyEvent event) {
      // Ready shows the card, and a setup error hides it.
      this.setUiLayerVisibility(true);
   }

   @Override
   public final void onSetupError(SetupErrorEvent event) {
      this.setUiLayerVisibility(false);
   }

   @Override
   public final void onPlaylistItem(PlaylistItemEvent event) {
      // Each missing field becomes an empty string, so these LiveData values are never null after
      // an item event and the startsWith check below cannot hit null.
      String title;
      if (event.getPlaylistItem().getTitle() == null) {
         title = "";
      } else {
         title = event.getPlaylistItem().getTitle();
      }

      String psThumbnailText;
      if (event.getPlaylistItem().getDescription() == null) {
         psThumbnailText = "";
      } else {
         psThumbnailText = event.getPlaylistItem().getDescription();
      }

      String image;
      if (event.getPlaylistItem().getImage() == null) {
         image = "";
      } else {
         image = event.getPlaylistItem().getImage();
      }

      this.titleText.setValue(title);
      this.descriptionText.setValue(psThumbnailText);
      String imageUrl = image;
      // Protocol-relative image URLs are loaded over https.
      if (image.startsWith("//")) {
         // Only the scheme is added; a URL that already has a scheme, and an empty string, pass
         // through unchanged.
         imageUrl = "https:" + image;
      }

      this.imageUrlText.setValue(imageUrl);
   }

   @Override
   public final void onPlay(PlayEvent event) {
      // While casting, the card stays visible even when the provider's poster is hidden.
      this.setUiLayerVisibility(((MediaProvider)this.core.activeProvider.get()).isPosterVisible() || this.castActive);
   }

   @Override
   public final void onPlaylistComplete(PlaylistCompleteEvent event) {
      // The card comes back when the playlist ends.
      this.setUiLayerVisibility(true);
   }

   @Override
   public final void onBuffer(BufferEvent event) {
      // Buffering uses the same rule as play.
      this.setUiLayerVisibility(((MediaProvider)this.core.activeProvider.get()).isPosterVisible() || this.castActive);
   }

   @Override
   public final void onFullscreen(FullscreenEvent event) {
      // Fullscreen hides the title and description; leaving fullscreen sets both to true, whatever
      // the config set in setup.
      this.titleVisibleData.setValue(!event.getFullscreen());
      this.descriptionVisibleData.setValue(!event.getFullscreen());
   }

   @Override
   public final void onCast(CastEvent event) {
      // The image URL starts as an empty string, and the null check covers a LiveData that holds
      // no value.
      String _psThumbnailText = (String)this.getImageUrl().getValue();
      String imageUrl = _psThumbnailText;
      if (_psThumbnailText == null) {
         imageUrl = "";
      }

      // With an empty image URL the cast event is ignored, and castActive keeps its previous
      // value.
      if (!imageUrl.isEmpty()) {
         this.castActive = event.isActive();
      }

   }
}

/*
 * Turns player, playlist, caption, seek, buffer, ad, cast and seek-range events into LiveData
 * values that a player control bar observes, and turns control-bar actions back into calls on the
 * playback, caption, menu, playlist and fullscreen collaborators. The constructor only stores
 * collaborators and creates empty LiveData holders, and setup then registers this object with
 * every event registry and seeds the starting values. Event callbacks update the shared flags and
 * counters (error state, playlist index and size, caption index) that later decide visibility, the
 * next-item button and caption toggling. Every change to the UI layer's visibility goes through
 * setUiLayerVisibility, which can veto it. The lifecycle order is setup, then teardown to
 * unregister the same listeners, then release to drop references.
 */
package com.jwplayer.ui.viewmodel;

import android.graphics.Bitmap;
import android.os.Handler;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.jwplayer.cast.CastSession;
import com.jwplayer.controllers.CaptionsController;
import com.jwplayer.controllers.PlaybackController;
import com.jwplayer.media.seekrange.events.SeekRangeChangedEvent;
import com.jwplayer.media.seekrange.events.SeekRangeEventType;
import com.jwplayer.media.seekrange.events.SeekRangeEvents;
import com.jwplayer.media.seekrange.models.SeekRange;
import com.jwplayer.pub.api.JWPlayer;
import com.jwplayer.pub.api.UiState;
import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.events.AdBreakEndEvent;
import com.jwplayer.pub.api.events.AdBreakStartEvent;
import com.jwplayer.pub.api.events.BufferChangeEvent;
import com.jwplayer.pub.api.events.CaptionsChangedEvent;
import com.jwplayer.pub.api.events.CaptionsListEvent;
import com.jwplayer.pub.api.events.ErrorEvent;
import com.jwplayer.pub.api.events.FirstFrameEvent;
import com.jwplayer.pub.api.events.FullscreenEvent;
import com.jwplayer.pub.api.events.IdleEvent;
import com.jwplayer.pub.api.events.MuteEvent;
import com.jwplayer.pub.api.events.PauseEvent;
import com.jwplayer.pub.api.events.PlayEvent;
import com.jwplayer.pub.api.events.PlaybackRateChangedEvent;
import com.jwplayer.pub.api.events.PlaylistCompleteEvent;
import com.jwplayer.pub.api.events.PlaylistEvent;
import com.jwplayer.pub.api.events.PlaylistItemEvent;
import com.jwplayer.pub.api.events.SeekEvent;
import com.jwplayer.pub.api.events.SeekedEvent;
import com.jwplayer.pub.api.events.SetupErrorEvent;
import com.jwplayer.pub.api.events.TimeEvent;
import com.jwplayer.pub.api.events.listeners.AdvertisingEvents;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.jwplayer.pub.api.media.captions.Caption;
import com.jwplayer.pub.api.media.captions.CaptionType;
import com.jwplayer.pub.api.media.markers.CueMarker;
import com.jwplayer.pub.api.media.playlists.PlaylistItem;
import com.jwplayer.pub.ui.models.VttCue;
import com.jwplayer.thumbnails.ThumbnailProvider;
import com.jwplayer.ui.ControlBarConfig;
import com.jwplayer.ui.UiVisibilityState;
import com.jwplayer.ui.chapters.ChapterController;
import com.jwplayer.ui.controllers.ChapterMenuSource;
import com.jwplayer.ui.controllers.MenuController;
import com.jwplayer.ui.controllers.PlaylistController;
import com.jwplayer.ui.controls.ContentType;
import com.jwplayer.ui.controls.ControlsFactory;
import com.longtailvideo.jwplayer.cast.EventBus;
import com.longtailvideo.jwplayer.cast.events.CastPlaylistEvent;
import com.longtailvideo.jwplayer.cast.events.CastPlaylistItemEvent;
import com.longtailvideo.jwplayer.core.PlayerComponents;
import com.longtailvideo.jwplayer.core.events.CueMarkersHandler;
import com.longtailvideo.jwplayer.core.events.handlers.AdEventRegistry;
import com.longtailvideo.jwplayer.core.events.handlers.BufferEventRegistry;
import com.longtailvideo.jwplayer.core.events.handlers.CaptionEventRegistry;
import com.longtailvideo.jwplayer.core.events.handlers.ControlBarEventRegistry;
import com.longtailvideo.jwplayer.core.events.handlers.FullscreenEventRegistry;
import com.longtailvideo.jwplayer.core.events.handlers.MuteEventRegistry;
import com.longtailvideo.jwplayer.core.events.handlers.PlayerEventRegistry;
import com.longtailvideo.jwplayer.core.events.handlers.PlaylistEventRegistry;
import com.longtailvideo.jwplayer.core.events.handlers.SeekEventRegistry;
import com.longtailvideo.jwplayer.core.events.handlers.SeekRangeEventRegistry;
import com.longtailvideo.jwplayer.core.events.handlers.SetupEventRegistry;
import com.longtailvideo.jwplayer.core.events.types.AdEventType;
import com.longtailvideo.jwplayer.core.events.types.BufferEventType;
import com.longtailvideo.jwplayer.core.events.types.CaptionEventType;
import com.longtailvideo.jwplayer.core.events.types.FullscreenEventType;
import com.longtailvideo.jwplayer.core.events.types.MuteEventType;
import com.longtailvideo.jwplayer.core.events.types.PlayerEventType;
import com.longtailvideo.jwplayer.core.events.types.PlaylistEventType;
import com.longtailvideo.jwplayer.core.events.types.SeekEventType;
import com.longtailvideo.jwplayer.core.events.types.SetupEventType;
import com.longtailvideo.jwplayer.core.providers.MediaProvider;
import com.longtailvideo.jwplayer.core.web.WebBridge;
import com.longtailvideo.jwplayer.player.PlayerInstance;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements a large set of listener interfaces so that one object receives all the events the
 * controls depend on, and it registers itself for each of them in setup.
 */
public final class PlayerControlsViewModel extends BaseViewModel implements SeekRangeEvents.SeekRangeListener, JWPlayer.PlayerInitializationListener, AdvertisingEvents.OnAdBreakEndListener, AdvertisingEvents.OnAdBreakStartListener, VideoPlayerEvents.OnBufferChangeListener, VideoPlayerEvents.OnCaptionsChangedListener, VideoPlayerEvents.OnCaptionsListListener, VideoPlayerEvents.OnErrorListener, VideoPlayerEvents.OnFirstFrameListener, VideoPlayerEvents.OnFullscreenListener, VideoPlayerEvents.OnIdleListener, VideoPlayerEvents.OnMuteListener, VideoPlayerEvents.OnPauseListener, VideoPlayerEvents.OnPlayListener, VideoPlayerEvents.OnPlaybackRateChangedListener, VideoPlayerEvents.OnPlaylistCompleteListener, VideoPlayerEvents.OnPlaylistItemListener, VideoPlayerEvents.OnPlaylistListener, VideoPlayerEvents.OnSeekListener, VideoPlayerEvents.OnSeekedListener, VideoPlayerEvents.OnSetupErrorListener, VideoPlayerEvents.OnTimeListener, CueMarkersHandler.ViewEventListener, EventBus.ViewEventSource {
    private JWPlayer jwPlayer;
    private Handler mainHandler;
    private PlayerInstance playerInstance;
    private EventBus eventBus;
    private AdBreakViewModel initializationState;
    private CaptionsController captionsController;
    private final PlaybackController playbackController;
    private final WebBridge webBridge;
    private PlayerComponents playerComponents;
    private PlaylistController playlistController;
    private MenuController menuController;
    private MenuViewModel tabsController;
    private ThumbnailProvider thumbnailProvider;
    /**
     * Set by onError and cleared only by onPlaylistItem; while it is true, displayClick does
     * nothing and onPlaylistComplete hides the UI layer instead of showing it.
     */
    private boolean errorOccurred = false;
    /**
     * Set by onIdle so that the next onPlay shows the UI layer once and then clears it again.
     */
    private boolean showUiOnPlay = false;
    /**
     * Index of the current playlist item and the size of the loaded playlist;
     * updateNextItemVisibility compares them to decide whether a next item exists.
     */
    private int playlistIndex = 0;
    private int playlistSize = 0;
    private MutableLiveData<Double> playbackPosition;
    private MutableLiveData<Double> playbackDuration;
    private MutableLiveData<Boolean> muted;
    private MutableLiveData<Boolean> closedCaptionsToggleVisible;
    private MutableLiveData<Boolean> closedCaptionActive;
    private MutableLiveData<Boolean> settingsAvailable;
    private MutableLiveData<Boolean> live;
    private MutableLiveData<Boolean> dvr;
    private MutableLiveData<ContentType> contentType;
    private MutableLiveData<Boolean> atLiveEdge;
    private MutableLiveData<Boolean> multiItemPlaylist;
    private MutableLiveData<Boolean> relatedShelf;
    private MutableLiveData<Boolean> relatedModeNone;
    private MutableLiveData<Boolean> playlistVisible;
    private MutableLiveData<Boolean> nextItemVisible;
    private MutableLiveData<Boolean> fullScreen;
    private MutableLiveData<Integer> bufferProgress;
    private MutableLiveData<List<CueMarker>> cueMarkers;
    private MutableLiveData<Integer> thumbnailPreview;
    private MutableLiveData<Bitmap> thumbnailOnSeek;
    private MutableLiveData<List<Caption>> closedCaptionList;
    private MutableLiveData<Double> playbackRate;
    private MutableLiveData<SeekRange> seekRange;
    private MutableLiveData<Boolean> errorMode;
    private MutableLiveData<Boolean> seeking;
    private PlayerEventRegistry playerEvents;
    private PlaylistEventRegistry playlistEvents;
    private MuteEventRegistry muteEvents;
    private SeekEventRegistry seekEvents;
    private CaptionEventRegistry captionEvents;
    private BufferEventRegistry bufferEvents;
    private SetupEventRegistry setupEvents;
    private AdEventRegistry adEvents;
    public boolean menuDisplayed;
    public boolean chapterMenuDisplayed;
    /**
     * Last known caption track index, where 0 is treated as inactive; it is updated from caption
     * events and read by toggleCaptions and onCaptionsList.
     */
    private int captionIndex = 0;
    /**
     * Set by toggleCaptions when it switches captions on; onCaptionsList uses it together with a
     * non-zero captionIndex to re-apply the selected track when a new caption list arrives.
     */
    private boolean captionsEnabled = false;
    private SeekRangeEventRegistry seekRangeEvents;
    private ChapterMenuSource chapterController;
    private FullscreenEventRegistry fullscreenEvents;
    private ChapterController uiVisibilityHelper;

    /**
     * Stores the collaborators and creates each LiveData holder with no value, so observers see
     * null until setup seeds the values or an event arrives; atLiveEdge, seeking, errorMode,
     * bufferProgress, cueMarkers, thumbnailPreview and thumbnailOnSeek are not seeded by setup at
     * all.
     */
    public PlayerControlsViewModel(Handler mainHandler, ControlsFactory controlsFactory, ChapterController uiVisibilityHelper, PlayerComponents playerComponents, PlaybackController playbackController, PlayerInstance playerInstance, EventBus eventBus, SetupEventRegistry setupEvents, PlayerEventRegistry playerEvents, PlaylistEventRegistry playlistEvents, MuteEventRegistry muteEvents, FullscreenEventRegistry fullscreenEvents, SeekEventRegistry seekEvents, CaptionEventRegistry captionEvents, BufferEventRegistry bufferEvents, ControlBarEventRegistry eventRegistry, WebBridge webBridge, AdEventRegistry adEvents, PlaylistController playlistController, MenuController menuController, MenuViewModel tabsController, UiVisibilityState uiVisibilityState, ControlBarConfig controlBarConfig, ThumbnailProvider thumbnailProvider, AdBreakViewModel initializationState, SeekRangeEventRegistry seekRangeEvents, ChapterMenuSource chapterController, CaptionsController captionsController) {
        super(eventRegistry, controlBarConfig, controlsFactory, uiVisibilityState);
        this.playerEvents = playerEvents;
        this.playlistEvents = playlistEvents;
        this.muteEvents = muteEvents;
        this.fullscreenEvents = fullscreenEvents;
        this.seekEvents = seekEvents;
        this.captionEvents = captionEvents;
        this.bufferEvents = bufferEvents;
        this.setupEvents = setupEvents;
        this.webBridge = webBridge;
        this.adEvents = adEvents;
        this.playerComponents = playerComponents;
        this.playbackController = playbackController;
        this.playerInstance = playerInstance;
        this.eventBus = eventBus;
        this.playlistController = playlistController;
        this.menuController = menuController;
        this.tabsController = tabsController;
        this.mainHandler = mainHandler;
        this.thumbnailProvider = thumbnailProvider;
        this.initializationState = initializationState;
        this.seekRangeEvents = seekRangeEvents;
        this.chapterController = chapterController;
        this.captionsController = captionsController;
        this.uiVisibilityHelper = uiVisibilityHelper;
        this.playbackPosition = new MutableLiveData<>();
        this.playbackDuration = new MutableLiveData<>();
        this.muted = new MutableLiveData<>();
        this.closedCaptionsToggleVisible = new MutableLiveData<>();
        this.closedCaptionActive = new MutableLiveData<>();
        this.settingsAvailable = new MutableLiveData<>();
        this.live = new MutableLiveData<>();
        this.dvr = new MutableLiveData<>();
        this.contentType = new MutableLiveData<>();
        this.atLiveEdge = new MutableLiveData<>();
        this.multiItemPlaylist = new MutableLiveData<>();
        this.relatedShelf = new MutableLiveData<>();
        this.relatedModeNone = new MutableLiveData<>();
        this.nextItemVisible = new MutableLiveData<>();
        this.playlistVisible = new MutableLiveData<>();
        this.fullScreen = new MutableLiveData<>();
        this.bufferProgress = new MutableLiveData<>();
        this.cueMarkers = new MutableLiveData<>();
        this.thumbnailPreview = new MutableLiveData<>();
        this.thumbnailOnSeek = new MutableLiveData<>();
        this.closedCaptionList = new MutableLiveData<>();
        this.playbackRate = new MutableLiveData<>();
        this.seekRange = new MutableLiveData<>();
        this.errorMode = new MutableLiveData<>();
        this.seeking = new MutableLiveData<>();
    }

    @Override
    public final void setup(PlayerConfig config) {
        super.setup(config);
        this.eventBus.listeners.add(this);
        this.setupEvents.addListener(SetupEventType.SETUP_ERROR, this);
        this.playerEvents.addListener(PlayerEventType.FIRST_FRAME, this);
        this.playerEvents.addListener(PlayerEventType.PLAYBACK_RATE_CHANGED, this);
        this.playerEvents.addListener(PlayerEventType.PLAY, this);
        this.playerEvents.addListener(PlayerEventType.PAUSE, this);
        this.playerEvents.addListener(PlayerEventType.IDLE, this);
        this.playerEvents.addListener(PlayerEventType.ERROR, this);
        this.playlistEvents.addListener(PlaylistEventType.PLAYLIST_ITEM, this);
        this.playlistEvents.addListener(PlaylistEventType.PLAYLIST, this);
        this.playlistEvents.addListener(PlaylistEventType.PLAYLIST_COMPLETE, this);
        this.muteEvents.addListener(MuteEventType.MUTE, this);
        this.fullscreenEvents.addListener(FullscreenEventType.FULLSCREEN, this);
        this.seekEvents.addListener(SeekEventType.SEEKED, this);
        this.seekEvents.addListener(SeekEventType.SEEK, this);
        this.seekEvents.addListener(SeekEventType.TIME, this);
        this.captionEvents.addListener(CaptionEventType.CAPTIONS_LIST, this);
        this.captionEvents.addListener(CaptionEventType.CAPTIONS_CHANGED, this);
        this.bufferEvents.addListener(BufferEventType.BUFFER_CHANGE, this);
        this.adEvents.addListener(AdEventType.AD_BREAK_START, this);
        this.adEvents.addListener(AdEventType.AD_BREAK_END, this);
        this.seekRangeEvents.addListener(SeekRangeEventType.SEEK_RANGE, this);
        // The configured playlist may be null, in which case the multi-item flag starts false; for
        // example, a configured playlist of three items starts it true, before any PLAYLIST event
        // arrives.
        List<PlaylistItem> playlist = config.getPlaylist();
        this.playbackDuration.setValue(0.0);
        this.playbackPosition.setValue(0.0);
        this.muted.setValue(config.getMute());
        this.closedCaptionsToggleVisible.setValue(false);
        this.closedCaptionActive.setValue(false);
        this.settingsAvailable.setValue(false);
        this.fullScreen.setValue(false);
        this.live.setValue(false);
        this.dvr.setValue(false);
        this.multiItemPlaylist.setValue(playlist != null && playlist.size() > 1);
        this.relatedShelf.setValue(false);
        this.relatedModeNone.setValue(false);
        // These two public flags are copied once from the UI configuration and are not changed
        // again in this class.
        this.chapterMenuDisplayed = config.getUiConfig().isChapterMenuDisplayed();
        this.menuDisplayed = config.getUiConfig().isMenuDisplayed();
        this.playlistVisible.setValue(config.getUiConfig().isPlaylistDisplayed());
        this.nextItemVisible.setValue(false);
        // The observer is registered through the main-thread handler because
        // LiveData.observeForever must be called on the main thread; from then on the settings
        // button follows whether the menu has at least one visible tab.
        this.mainHandler.post(() -> this.tabsController.getHasAtLeastOneVisibleTab().observeForever(visible -> this.settingsAvailable.setValue(visible)));
        this.contentType.setValue(ContentType.UNKNOWN);
        this.playerComponents.cueMarkersHandler.listeners.add(this);
        // Clearing the caption list, the playback rate and captionIndex lets a repeated setup
        // start without data from a previous session.
        this.closedCaptionList.setValue(null);
        this.playbackRate.setValue(null);
        this.captionIndex = 0;
    }

    @Override
    public final LiveData<UiState> getUiState() {
        return super.getUiState();
    }

    public final LiveData<Integer> getBufferProgressPosition() {
        return this.bufferProgress;
    }

    public final LiveData<Double> getCurrentPlaybackPosition() {
        return this.playbackPosition;
    }

    public final LiveData<Double> getPlaybackDuration() {
        return this.playbackDuration;
    }

    public final LiveData<Boolean> isClosedCaptionsToggleVisible() {
        return this.closedCaptionsToggleVisible;
    }

    public final LiveData<Boolean> isClosedCaptionActive() {
        return this.closedCaptionActive;
    }

    public final LiveData<Boolean> isSettingsAvailable() {
        return this.settingsAvailable;
    }

    public final LiveData<Boolean> isLive() {
        return this.live;
    }

    public final LiveData<Boolean> isDVR() {
        return this.dvr;
    }

    public final LiveData<ContentType> getContentType() {
        return this.contentType;
    }

    public final LiveData<Boolean> isMultiItemPlaylist() {
        return this.multiItemPlaylist;
    }

    public final LiveData<Boolean> isRelatedShelf() {
        return this.relatedShelf;
    }

    public final LiveData<Boolean> isRelatedModeNone() {
        return this.relatedModeNone;
    }

    public final LiveData<Boolean> isPlaylistVisible() {
        return this.playlistVisible;
    }

    public final LiveData<Boolean> isFullScreen() {
        return this.fullScreen;
    }

    /**
     * Holds null until the first position update, because setup does not seed it.
     */
    public final MutableLiveData<Boolean> isAtLiveEdge() {
        return this.atLiveEdge;
    }

    public final LiveData<List<CueMarker>> getCueMarkers() {
        return this.cueMarkers;
    }

    public final LiveData<Integer> thumbnailPreview() {
        return this.thumbnailPreview;
    }

    public final LiveData<Bitmap> thumbnailOnSeek() {
        return this.thumbnailOnSeek;
    }

    public final LiveData<List<Caption>> getClosedCaptionList() {
        return this.closedCaptionList;
    }

    public final MutableLiveData<Boolean> isErrorMode() {
        return this.errorMode;
    }

    public final void play() {
        // Closes an open settings menu before playing, then starts the auto-hide timer so the
        // controls fade out while playing.
        if (this.menuController.isSettingsMenuOpen()) {
            this.menuController.setSettingsMenuOpen(false);
        }

        this.playbackController.play();
        this.scheduleAutoHide();
    }

    public final void pause() {
        // Unlike play, pausing does not start auto-hide, so the controls stay on screen while
        // paused.
        if (this.menuController.isSettingsMenuOpen()) {
            this.menuController.setSettingsMenuOpen(false);
        }

        this.playbackController.pause();
    }

    public final void jumpToLiveEdge() {
        // The seek only happens when the DVR flag is true; a null flag counts as false, so before
        // any time update nothing happens. The target is the liveEdge of the latest seek range.
        Boolean isDvr = this.dvr.getValue();
        if (isDvr != null ? isDvr : false) {
            this.playbackController.seek((double) this.seekRange.getValue().liveEdge);
        }

    }

    public final void setFullscreen(boolean fullscreen) {
        // Switches the fullscreen handler and also writes the new value into the shared state map
        // under the "fullscreen" key, so that other readers of that state see the same value.
        PlayerComponents components = this.playerComponents;
        components.fullscreenHandler.setFullscreen(fullscreen);
        components.stateProvider.get().put("fullscreen", fullscreen);
    }

    public final void seek(double position) {
        this.playbackController.seek(position);
    }

    public final void openPlaylistView() {
        // Toggles the playlist overlay and cancels auto-hide so the controls do not fade while the
        // playlist is in use, then closes the settings menu if it is open.
        this.playlistController.togglePlaylistVisibility();
        this.cancelAutoHide();
        if (this.menuController.isSettingsMenuOpen()) {
            this.menuController.setSettingsMenuOpen(false);
        }

    }

    public final void toggleCaptions() {
        // Flips between track 0 and track 1: from index 0 it selects 1 and marks captions enabled;
        // from any other index, for example 2, it selects 0 and marks them disabled. captionIndex
        // itself changes only when onCaptionsChanged reports the new track.
        int currentIndex = this.captionIndex;
        this.captionsEnabled = currentIndex == 0;
        this.captionsController.setCurrentCaptions(currentIndex != 0 ? 0 : 1);
    }

    public final void openCaptionsMenu() {
        this.menuController.showCaptionsMenu();
    }

    public final void openPlaybackRatesMenu() {
        this.menuController.showPlaybackRatesMenu();
    }

    public final void onSettingsClicked() {
        // Toggles the settings menu, opening it when closed and closing it when open.
        if (this.menuController.isSettingsMenuOpen()) {
            if (this.menuController.isSettingsMenuOpen()) {
                this.menuController.setSettingsMenuOpen(false);
            }
        } else {
            this.menuController.setSettingsMenuOpen(true);
        }

    }

    /**
     * Public wrappers around the inherited auto-hide timer, so a view can hold the controls on
     * screen during an interaction and then restart the timer.
     */
    public final void pauseControlsAutoHide() {
        this.cancelAutoHide();
    }

    public final void resumeControlsAutoHide() {
        this.scheduleAutoHide();
    }

    @Override
    public final void setUiLayerVisibility(Boolean uiLayerVisibility) {
        // A show request only goes through when the player is initialized and the chapter helper
        // is not blocking the UI; a hide request always goes through. The Boolean argument is
        // unboxed, so it must not be null.
        boolean isInitialized = this.initializationState.getIsInitialized();
        super.setUiLayerVisibility(uiLayerVisibility && isInitialized && !this.uiVisibilityHelper.isBlockingUi());
    }

    public final void displayClick() {
        // After an error the click is ignored, and it is also ignored while an overlay or menu is
        // shown or the controls are set to stay visible.
        if (!this.errorOccurred) {
            UiVisibilityState visibilityState = uiVisibilityState;
            if (!visibilityState.overlayShown && !visibilityState.menuShown && !visibilityState.controlsAlwaysVisible) {
                // Acts as a toggle: a visible layer is hidden and a hidden one is shown, but while
                // loading the layer is always shown. For example, if the layer is visible and the
                // state is PLAYING, show becomes false; in LOADING, show stays true.
                boolean isLoading = ((UiState) this.getUiState().getValue()) == UiState.LOADING;
                boolean show = true;
                if (!isLoading && (Boolean) this.isUiLayerVisible().getValue()) {
                    show = false;
                }

                this.setUiLayerVisibility(show);
                // Auto-hide is only scheduled when the layer was shown, since a hidden layer has
                // nothing left to hide.
                if (show) {
                    this.scheduleAutoHide();
                }

            }
        }
    }

    public final void dispatchControlBarVisibilityEvent(boolean visible) {
        WebBridge bridge = this.webBridge;
        // Builds a payload such as {"visible":true}; JSONObject.put with a boolean value is not
        // expected to throw, and the exception is only printed.
        JSONObject payload = new JSONObject();

        try {
            payload.put("visible", visible);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The script that runs is playerInstance.trigger('controlbarVisibility',
        // {"visible":true}); it is handed to the web bridge's script executor so the web-side
        // player can fire its control bar visibility event.
        String trigger = String.format("trigger('%s', %s);", "controlbarVisibility", payload.toString());
        bridge.scriptExecutor.execute(String.format("playerInstance.%s", trigger), true, true);
    }

    @Override
    public final void teardown() {
        // Removes every listener that setup added, including the cue-marker handler and the event
        // bus; teardown must run before release, because release sets these registries to null.
        super.teardown();
        this.setupEvents.removeListener(SetupEventType.SETUP_ERROR, this);
        this.playerEvents.removeListener(PlayerEventType.FIRST_FRAME, this);
        this.playerEvents.removeListener(PlayerEventType.PLAYBACK_RATE_CHANGED, this);
        this.playerEvents.removeListener(PlayerEventType.PLAY, this);
        this.playerEvents.removeListener(PlayerEventType.PAUSE, this);
        this.playerEvents.removeListener(PlayerEventType.ERROR, this);
        this.playerEvents.removeListener(PlayerEventType.IDLE, this);
        this.playlistEvents.removeListener(PlaylistEventType.PLAYLIST, this);
        this.playlistEvents.removeListener(PlaylistEventType.PLAYLIST_ITEM, this);
        this.playlistEvents.removeListener(PlaylistEventType.PLAYLIST_COMPLETE, this);
        this.muteEvents.removeListener(MuteEventType.MUTE, this);
        this.fullscreenEvents.removeListener(FullscreenEventType.FULLSCREEN, this);
        this.seekEvents.removeListener(SeekEventType.SEEK, this);
        this.seekEvents.removeListener(SeekEventType.SEEKED, this);
        this.seekEvents.removeListener(SeekEventType.TIME, this);
        this.captionEvents.removeListener(CaptionEventType.CAPTIONS_LIST, this);
        this.captionEvents.removeListener(CaptionEventType.CAPTIONS_CHANGED, this);
        this.bufferEvents.removeListener(BufferEventType.BUFFER_CHANGE, this);
        this.adEvents.removeListener(AdEventType.AD_BREAK_START, this);
        this.adEvents.removeListener(AdEventType.AD_BREAK_END, this);
        this.seekRangeEvents.removeListener(SeekRangeEventType.SEEK_RANGE, this);
        this.playerComponents.cueMarkersHandler.listeners.remove(this);
        this.eventBus.listeners.remove(this);
    }

    @Override
    public final void release() {
        // Drops references to the registries and the player objects after teardown; once this has
        // run, setup, teardown and the event callbacks cannot be used on this instance again.
        super.release();
        this.playerEvents = null;
        this.playlistEvents = null;
        this.muteEvents = null;
        this.seekEvents = null;
        this.captionEvents = null;
        this.bufferEvents = null;
        this.setupEvents = null;
        this.adEvents = null;
        this.seekRangeEvents = null;
        this.playerComponents = null;
        this.captionsController = null;
        this.playerInstance = null;
        this.eventBus = null;
        this.uiVisibilityHelper = null;
    }

    @Override
    public final void setCueMarkers(List<CueMarker> cueMarkers) {
        this.cueMarkers.setValue(cueMarkers);
    }

    @Override
    public final void onPlaylist(PlaylistEvent playlistEvent) {
        // The size is kept for the next-item check, and the multi-item flag becomes true only for
        // more than one item; for example, a single-item playlist sets it false.
        this.playlistSize = playlistEvent.getPlaylist().size();
        if (playlistEvent.getPlaylist().size() > 1) {
            this.multiItemPlaylist.setValue(true);
        } else {
            this.multiItemPlaylist.setValue(false);
        }

    }

    @Override
    public final void onPlay(PlayEvent playEvent) {
        // Each play re-reads from the current media provider whether controls must stay visible,
        // so that the flag follows the current provider.
        MediaProvider provider = (MediaProvider) this.playerComponents.providerHolder.get();
        uiVisibilityState.setControlsAlwaysVisible(provider.isControlsAlwaysVisible());
        this.updateNextItemVisibility();
        // Shows the UI layer once on the first play after an idle state, as set up by onIdle.
        if (this.showUiOnPlay) {
            this.showUiOnPlay = false;
            this.setUiLayerVisibility(true);
        }

    }

    @Override
    public final void onPause(PauseEvent pauseEvent) {
        // While the UI is hidden as a whole, a pause neither shows the layer nor changes the
        // next-item button.
        if (!uiHidden) {
            this.setUiLayerVisibility(true);
            this.updateNextItemVisibility();
        }

    }

    @Override
    public final void onIdle(IdleEvent idleEvent) {
        // Arms a one-time show for the next play, and keeps the layer visible now only when the
        // controls are set to stay visible.
        this.showUiOnPlay = true;
        this.setUiLayerVisibility(uiVisibilityState.controlsAlwaysVisible);
    }

    @Override
    public final void onError(ErrorEvent errorEvent) {
        // Marks the error so displayClick and onPlaylistComplete behave differently, forces the
        // controls to stay visible and switches the view into error mode; onPlaylistItem clears
        // all of these except the always-visible setting.
        this.errorOccurred = true;
        this.setUiLayerVisibility(true);
        uiVisibilityState.setControlsAlwaysVisible(true);
        this.errorMode.setValue(true);
    }

    public final void updateThumbnailOnSeek(double position) {
        // Looks up the preview image for the given position from the thumbnail provider and
        // publishes it for the seek bar.
        this.thumbnailOnSeek.setValue(this.thumbnailProvider.getThumbnail(position));
    }

    @Override
    public final void onSeeked(SeekedEvent seekedEvent) {
        // The seeked event only carries a position, so the last known duration is reused; a
        // missing duration becomes 0.0, which updatePosition treats as VOD.
        Double durationValue = this.playbackDuration.getValue();
        double duration = 0.0;
        if (durationValue != null) {
            duration = durationValue;
        }

        this.updatePosition(seekedEvent.getPosition(), duration);
        // The seeking flag is only cleared when not casting, and a null cast session counts as not
        // casting; onSeek applies the same rule when setting it.
        CastSession castSession = this.playerComponents.castSession;
        boolean casting = false;
        if (castSession != null) {
            casting = castSession.isCasting();
        }

        if (!casting) {
            this.seeking.setValue(false);
        }

    }

    @Override
    public final void onTime(TimeEvent timeEvent) {
        // Each time tick updates the content type, duration, position and live-edge flag together.
        this.updatePosition(timeEvent.getPosition(), timeEvent.getDuration());
    }

    private void updatePosition(double position, double duration) {
        // The sign of the duration selects the content type: exactly -1 means live without DVR,
        // anything below -1 means DVR, and any other value means VOD. For example, a duration of
        // -120 selects DVR and a duration of 95.5 selects VOD.
        if (duration == -1.0) {
            this.live.setValue(true);
            this.dvr.setValue(false);
            this.contentType.setValue(ContentType.LIVE);
        } else if (duration < -1.0) {
            this.dvr.setValue(true);
            this.live.setValue(false);
            this.contentType.setValue(ContentType.DVR);
        } else {
            this.contentType.setValue(ContentType.VOD);
            this.live.setValue(false);
            this.dvr.setValue(false);
        }

        this.playbackDuration.setValue(duration);
        // Uses the live edge from the latest seek range, and falls back to 30 when no seek range
        // has arrived yet.
        long liveEdge = 30L;
        SeekRange range = this.seekRange.getValue();
        if (range != null) {
            liveEdge = range.liveEdge;
        }

        // Negative positions are offset by the absolute duration
        double adjustedPosition = position;
        // Example: during DVR with position -20 and duration -120, the published position is -20 +
        // 120 = 100. With the fallback edge of 30, 100 >= 30, so the at-live-edge flag becomes
        // true.
        if (position < 0.0) {
            adjustedPosition = position + Math.abs(duration);
        }

        this.playbackPosition.setValue(adjustedPosition);
        // A duration of -1 counts as always at the live edge, whatever the position.
        this.atLiveEdge.setValue(duration == -1.0 || adjustedPosition >= (double) liveEdge);
    }

    @Override
    public final void onFullscreen(FullscreenEvent fullscreen) {
        // Publishes the fullscreen state first, because updateNextItemVisibility reads it. The
        // layer is shown unless the player is idle, and the auto-hide timer is restarted.
        boolean isFullscreen = fullscreen.getFullscreen();
        this.fullScreen.setValue(isFullscreen);
        this.updateNextItemVisibility();
        this.setUiLayerVisibility(this.getUiState().getValue() != UiState.IDLE);
        this.scheduleAutoHide();
    }

    @Override
    public final void onMute(MuteEvent muteEvent) {
        this.muted.setValue(muteEvent.getMute());
    }

    @Override
    public final void onCaptionsList(CaptionsListEvent captionsLoadedEvent) {
        // If the viewer had switched captions on to a non-zero track, that track is re-applied to
        // the new list and the list, index and toggle are not updated here; the caption-changed
        // event that follows updates the index.
        boolean restored = false;
        if (this.captionIndex > 0 && this.captionsEnabled) {
            this.captionsController.setCurrentCaptions(this.captionIndex);
            restored = true;
        }

        if (!restored) {
            List<Caption> caps = captionsLoadedEvent.getCaptions();
            this.closedCaptionList.setValue(caps);
            this.captionIndex = captionsLoadedEvent.getCurrentCaptionIndex();
            // The toggle is shown only when the list has at least two entries; for example, a list
            // of three with current index 0 shows the toggle as inactive.
            if (caps.size() >= 2) {
                this.closedCaptionsToggleVisible.setValue(true);
                this.closedCaptionActive.setValue(this.captionIndex > 0);
            } else {
                this.closedCaptionsToggleVisible.setValue(false);
            }

        }
    }

    @Override
    public final void onCaptionsChanged(CaptionsChangedEvent captionsChangedEvent) {
        // The reported track becomes the new captionIndex, and any index above 0 marks captions
        // active.
        this.captionIndex = captionsChangedEvent.getCurrentTrack();
        this.closedCaptionActive.setValue(this.captionIndex > 0);
    }

    @Override
    public final void onBufferChange(BufferChangeEvent bufferChangeEvent) {
        // Live content with a duration of exactly -1 is skipped. Otherwise the buffer percentage
        // is turned into a time offset and truncated toward zero; for example, 25 percent of 120
        // gives 30, and 25 percent of a DVR duration of -120 gives -30, which Math.abs publishes
        // as 30.
        if (bufferChangeEvent.getDuration() != -1.0) {
            int bufferPosition = Double.valueOf(bufferChangeEvent.getBufferPercent() * bufferChangeEvent.getDuration() / 100.0).intValue();
            this.bufferProgress.setValue(Math.abs(bufferPosition));
        }

    }

    @Override
    public final void onPlaylistComplete(PlaylistCompleteEvent playlistCompleteEvent) {
        // Once the playlist has finished the layer is shown, unless an error occurred, in which
        // case it is hidden.
        this.setUiLayerVisibility(!this.errorOccurred);
    }

    @Override
    public final void onFirstFrame(FirstFrameEvent firstFrameEvent) {
        // Asks the web-side player for its cues on the first frame; the result comes back through
        // the web bridge's result handler, not through this method.
        this.playerComponents.scriptExecutor.execute("WebResultHandler.getCues(JSON.stringify(playerInstance.getCues()));", true, true);
        this.setUiLayerVisibility(true);
    }

    @Override
    public final void onPlaylistItem(PlaylistItemEvent playlistItemEvent) {
        // Resets everything that belongs to the previous item: cue markers, the index used by the
        // next-item check, the thumbnail preview value, settings availability, duration, position,
        // the error state and the playback rate.
        this.cueMarkers.setValue(new ArrayList<>());
        this.playlistIndex = playlistItemEvent.getIndex();
        // Starts the preview value at 101 and changes it to 103 if the item has a track of kind
        // THUMBNAILS; updateThumbnailTracks at the end performs the same check again.
        this.thumbnailPreview.setValue(101);
        List<Caption> tracks = playlistItemEvent.getPlaylistItem().getTracks();
        if (tracks != null) {
            for (Caption caption : tracks) {
                if (caption.getKind().equals(CaptionType.THUMBNAILS)) {
                    this.thumbnailPreview.setValue(103);
                }
            }
        }

        this.settingsAvailable.setValue(false);
        this.playbackDuration.setValue(0.0);
        this.playbackPosition.setValue(0.0);
        this.errorOccurred = false;
        this.errorMode.setValue(false);
        this.playbackRate.setValue(null);
        // Hides the layer while the new item loads; onFirstFrame shows it again.
        this.setUiLayerVisibility(false);
        this.updateThumbnailTracks(playlistItemEvent.getPlaylistItem().getTracks());
    }

    @Override
    public final void setUiHidden(boolean hidden) {
        // Passes the hide request to the base class and re-applies layer visibility only in the
        // LOADING, PLAYING and PAUSED states; in other states the layer is left as it is.
        super.setUiHidden(hidden);
        UiState state = (UiState) this.getUiState().getValue();
        if (state == UiState.LOADING || state == UiState.PLAYING || state == UiState.PAUSED) {
            this.setUiLayerVisibility(!hidden);
        }

    }

    private void updateNextItemVisibility() {
        // Example: with five items, index 3 gives 3 < 4, so a next item exists; at index 4 it does
        // not. With an empty playlist, 0 < -1 is false.
        boolean hasNextItem = this.playlistIndex < this.playlistSize - 1;
        Boolean fullscreenValue = this.fullScreen.getValue();
        boolean isFullscreen = false;
        if (fullscreenValue != null) {
            isFullscreen = fullscreenValue;
        }

        // The next-item button only appears in fullscreen; a missing fullscreen value counts as
        // not fullscreen.
        this.nextItemVisible.setValue(isFullscreen && hasNextItem);
    }

    @Override
    public final void onCastPlaylistEvent(CastPlaylistEvent castEvent) {
        // A cast playlist or cast playlist item with a payload marks the playlist as multi-item;
        // these two handlers only ever set the flag to true, never false.
        if (castEvent.payload != null) {
            this.multiItemPlaylist.setValue(true);
        }

    }

    @Override
    public final void onCastPlaylistItemEvent(CastPlaylistItemEvent castEvent) {
        if (castEvent.payload != null) {
            this.multiItemPlaylist.setValue(true);
        }

    }

    @Override
    public final void onPlayerInitialized(JWPlayer player) {
        // Keeps the initialized player instance in a field that no other member of this class
        // reads.
        this.jwPlayer = player;
    }

    @Override
    public final void onAdBreakStart(AdBreakStartEvent adBreakStartEvent) {
        // The control layer is hidden both when an ad break starts and when it ends.
        this.setUiLayerVisibility(false);
    }

    @Override
    public final void onAdBreakEnd(AdBreakEndEvent adBreakEndEvent) {
        this.setUiLayerVisibility(false);
    }

    public final LiveData<Double> getPlaybackRate() {
        return this.playbackRate;
    }

    public final LiveData<SeekRange> getSeekRange() {
        return this.seekRange;
    }

    public final LiveData<Boolean> isSeeking() {
        return this.seeking;
    }

    /**
     * The chapter title, chapter list and chapter menu come straight from the chapter menu source,
     * so this class only exposes its LiveData and commands.
     */
    public final LiveData<Boolean> isChapterTitleVisible() {
        return this.chapterController.isChapterTitleVisible();
    }

    public final LiveData<String> getCurrentChapterTitle() {
        return this.chapterController.getCurrentChapterTitle();
    }

    public final void showChapterMenu() {
        this.chapterController.showChapterMenu();
    }

    public final LiveData<List<VttCue>> getChapterList() {
        return this.chapterController.getChapterList();
    }

    @Override
    public final void onPlaybackRateChanged(PlaybackRateChangedEvent event) {
        // Publishes the new rate; onPlaylistItem resets it to null for each new item.
        this.playbackRate.setValue(event.getPlaybackRate());
    }

    @Override
    public final void onSeekRangeChanged(SeekRangeChangedEvent changed) {
        // The seek range stored here supplies the live edge used by jumpToLiveEdge and
        // updatePosition.
        this.seekRange.setValue(changed.seekRange);
    }

    private void updateThumbnailTracks(List<Caption> captions) {
        // Does nothing when the item has no tracks; otherwise it sets the preview value to 103
        // when a track of kind THUMBNAILS is found, compared by identity.
        if (captions == null) {
            return;
        }

        for (Caption caption : captions) {
            if (caption.getKind() == CaptionType.THUMBNAILS) {
                this.thumbnailPreview.setValue(103);
            }
        }

    }

    @Override
    public final void onSetupError(SetupErrorEvent errorEvent) {
        // Unlike onError, this does not set errorOccurred, so display clicks and the end of the
        // playlist are still handled normally after a setup error.
        this.setUiLayerVisibility(true);
        uiVisibilityState.setControlsAlwaysVisible(true);
        this.errorMode.setValue(true);
    }

    @Override
    public final void onSeek(SeekEvent event) {
        // Marks a seek in progress only when not casting; a null cast session counts as not
        // casting, and onSeeked clears the flag under the same rule.
        CastSession castSession = this.playerComponents.castSession;
        boolean casting = false;
        if (castSession != null) {
            casting = castSession.isCasting();
        }

        if (!casting) {
            this.seeking.setValue(true);
        }

    }
}

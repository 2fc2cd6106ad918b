/*
 * Keeps two LiveData flags for views to observe: whether an ad break is playing, and whether
 * subtitles should be visible. The constructor registers with the playlist and ad event registries
 * right away. An ad break start sets the ad flag true, while an ad break end or a new playlist
 * item sets it false. onDestroy removes the same three listeners, and dispatchDisplayClick
 * forwards a display click to the JavaScript player through the web bridge.
 */
package com.jwplayer.ui.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.jwplayer.pub.api.events.AdBreakEndEvent;
import com.jwplayer.pub.api.events.AdBreakStartEvent;
import com.jwplayer.pub.api.events.PlaylistItemEvent;
import com.jwplayer.pub.api.events.listeners.AdvertisingEvents;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.longtailvideo.jwplayer.core.bridge.WebBridge;
import com.longtailvideo.jwplayer.core.events.registry.AdEventRegistry;
import com.longtailvideo.jwplayer.core.events.registry.PlayerCoreEventRegistry;
import com.longtailvideo.jwplayer.core.events.registry.PlaylistEventRegistry;
import com.longtailvideo.jwplayer.core.events.types.AdEventType;
import com.longtailvideo.jwplayer.core.events.types.PlaylistEventType;

import org.json.JSONObject;

public final class AdBreakViewModel extends BaseViewModel2 implements AdvertisingEvents.OnAdBreakStartListener, AdvertisingEvents.OnAdBreakEndListener, VideoPlayerEvents.OnPlaylistItemListener {
    private final WebBridge webBridge;
    private final PlaylistEventRegistry playlistEvents;
    private AdEventRegistry adEvents;
    private MutableLiveData<Boolean> adPlaying;

    private MutableLiveData<Boolean> subtitleVisible;

    public AdBreakViewModel(PlayerCoreEventRegistry mPlayerCore,
                            WebBridge webBridge,
                            PlaylistEventRegistry playlistEvents,
                            AdEventRegistry adEvents) {
        super(mPlayerCore);
        this.webBridge = webBridge;
        this.playlistEvents = playlistEvents;
        this.adEvents = adEvents;

        // Subtitles start visible, while the inherited UI layer starts hidden from construction.
        this.subtitleVisible = new MutableLiveData<>();
        this.subtitleVisible.setValue(true);
        this.setUiLayerVisibility(false);

        this.adPlaying = new MutableLiveData<>();
        this.adPlaying.setValue(false);

        // Listeners are added in the constructor, not in onSetup, so ad and playlist events are
        // received as soon as the object exists; onDestroy is the only place they are removed.
        this.playlistEvents.addListener(PlaylistEventType.PLAYLIST_ITEM, this);
        this.adEvents.addListener(AdEventType.AD_BREAK_START, this);
        this.adEvents.addListener(AdEventType.AD_BREAK_END, this);
    }

    /**
     * Triggers a display click on the JavaScript player instance.
     */
    public void dispatchDisplayClick() {
        JSONObject payload = new JSONObject();
        // With an empty JSONObject the payload is "{}", so the script evaluated below is
        // playerInstance.trigger('displayClick', {});.
        String message = String.format("trigger('%s', %s);", "displayClick", payload.toString());
        webBridge.javascriptExecutor.evaluate(String.format("playerInstance.%s", message), true, true);
    }

    public void setSubtitleViewVisibility(boolean visible) {
        this.subtitleVisible.setValue(visible);
    }

    public LiveData<Boolean> isSubtitleViewVisible() {
        return this.subtitleVisible;
    }

    public LiveData<Boolean> isAdPlaying() {
        return this.adPlaying;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // These removals go through the registries, so they must run before adEvents is set to
        // null below.
        playlistEvents.removeListener(PlaylistEventType.PLAYLIST_ITEM, this);
        adEvents.removeListener(AdEventType.AD_BREAK_START, this);
        adEvents.removeListener(AdEventType.AD_BREAK_END, this);
        adEvents = null;
    }

    @Override
    public void onAdBreakStart(AdBreakStartEvent adBreakStartEvent) {
        adPlaying.setValue(true);
    }

    @Override
    public void onAdBreakEnd(AdBreakEndEvent adBreakEndEvent) {
        adPlaying.setValue(false);
    }

    @Override
    public void onPlaylistItem(PlaylistItemEvent playlistItemEvent) {
        // A new playlist item clears the flag even if no ad break end arrived, so a break cut
        // short by an item change does not leave the flag stuck at true.
        this.adPlaying.setValue(false);
    }

    public boolean getIsInitialized() {
        // initialized is inherited from BaseViewModel2.
        return this.initialized;
    }
}

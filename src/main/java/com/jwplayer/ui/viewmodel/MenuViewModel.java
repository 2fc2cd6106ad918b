/*
 * Coordinates a settings menu built from four submenus: quality, captions, audio track and
 * playback rate. onSetup listens for playlist and fullscreen events and posts observer creation to
 * the UI handler. Icon-visibility observers rebuild the map of visible tabs, and selection
 * observers record the choice, request a menu reset and close the menu. setUiLayerVisibility is
 * the single path that opens or closes the menu: it toggles the menu components, pauses playback
 * when the menu opens over a playing, non-fullscreen player, and resumes it on close. onDetach
 * removes every listener and observer that onSetup added.
 */
package com.jwplayer.ui.viewmodel;

import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.jwplayer.playback.PlaybackController;
import com.jwplayer.pub.api.PlayerState;
import com.jwplayer.pub.api.UiGroup;
import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.events.FullscreenEvent;
import com.jwplayer.pub.api.events.PlaylistItemEvent;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.jwplayer.pub.api.media.adaptive.QualityLevel;
import com.jwplayer.ui.SubmenuModel;
import com.jwplayer.ui.UiComponent;
import com.jwplayer.ui.UiComponentUtils;
import com.jwplayer.ui.UiVisibilityState;
import com.longtailvideo.jwplayer.core.PlayerStateProvider;
import com.longtailvideo.jwplayer.core.events.registry.FullscreenEventRegistry;
import com.longtailvideo.jwplayer.core.events.registry.PlayerCoreEventRegistry;
import com.longtailvideo.jwplayer.core.events.registry.PlaylistEventRegistry;
import com.longtailvideo.jwplayer.core.events.types.FullscreenEventType;
import com.longtailvideo.jwplayer.core.events.types.PlaylistEventType;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class MenuViewModel extends BaseViewModel2 implements VideoPlayerEvents.OnFullscreenListener, VideoPlayerEvents.OnPlaylistItemListener {
    private PlaylistEventRegistry playlistEvents;
    private FullscreenEventRegistry fullscreenEvents;
    private final PlaybackController menuController;
    private PlayerStateProvider playerStateProvider;
    /**
     * Snapshot of the player state, taken in onSetup and again when opening the menu pauses
     * playback. Closing the menu resumes playback only when this snapshot is PLAYING, and then
     * clears it.
     */
    private PlayerState playerState;
    private List<UiComponent> menuTabs;
    private UiVisibilityState menuView;
    private Handler uiHandler;

    private QualityLevelMenuViewModel qualityMenu;
    private AudioTrackMenuViewModel audioMenu;
    private CaptionsMenuViewModel captionsMenu;
    private PlaybackRateViewModel playbackRateMenu;
    /**
     * Maps each submenu's UiGroup to its icon visibility; a submenu whose icon visibility is still
     * null is left out.
     */
    private MutableLiveData<HashMap<UiGroup, Boolean>> visibleTabs;
    private MutableLiveData<Boolean> hasAtLeastOneVisibleTab;
    private MutableLiveData<Boolean> fullscreen;
    private MutableLiveData<Boolean> resetMenuValue;
    private MutableLiveData<QualityLevel> currentQuality;
    private MutableLiveData<String> currentPlaybackRate;
    private MutableLiveData<UiGroup> selectedSubmenu;

    /**
     * The observers are kept as fields so onDetach can remove exactly the instances added in
     * onSetup.
     */
    private Observer captionsMenuIconObserver;
    private Observer captionsObserver;
    private Observer playbackRateObserver;
    private Observer audioObserver;
    private Observer qualityMenuIconObserver;
    private Observer audioMenuIconObserver;
    private Observer playbackRateMenuIconObserver;
    private Observer qualityObserver;

    public MenuViewModel(
            PlayerCoreEventRegistry playerCore,
            PlaylistEventRegistry playlistEventRegistry,
            FullscreenEventRegistry fullscreenEvents,
            QualityLevelMenuViewModel qualityMenu,
            AudioTrackMenuViewModel audioMenu,
            CaptionsMenuViewModel captionsMenu,
            PlaybackRateViewModel playbackRateMenu,
            Handler uiHandler,
            PlaybackController menuController,
            PlayerStateProvider playerStateProvider,
            List<UiComponent> menuTabs,
            UiVisibilityState menuView) {
        super(playerCore);

        this.playlistEvents = playlistEventRegistry;
        this.fullscreenEvents = fullscreenEvents;
        this.menuController = menuController;
        this.playerStateProvider = playerStateProvider;
        this.menuTabs = menuTabs;
        this.menuView = menuView;
        this.uiHandler = uiHandler;

        this.qualityMenu = qualityMenu;
        this.audioMenu = audioMenu;
        this.captionsMenu = captionsMenu;
        this.playbackRateMenu = playbackRateMenu;
        this.visibleTabs = new MutableLiveData<>();
        this.hasAtLeastOneVisibleTab = new MutableLiveData<>();
        this.fullscreen = new MutableLiveData<>();
        this.resetMenuValue = new MutableLiveData<>();
        this.currentQuality = new MutableLiveData<>();
        this.currentPlaybackRate = new MutableLiveData<>();
        this.selectedSubmenu = new MutableLiveData<>();
    }

    @Override
    public void onSetup(@NonNull PlayerConfig playerConfig) {
        super.onSetup(playerConfig);
        playlistEvents.addListener(PlaylistEventType.PLAYLIST_ITEM, this);
        fullscreenEvents.addListener(FullscreenEventType.FULLSCREEN, this);

        hasAtLeastOneVisibleTab.setValue(false);
        fullscreen.setValue(false);
        resetMenuValue.setValue(false);
        currentQuality.setValue(null);
        currentPlaybackRate.setValue("");
        // The state is captured before any menu opens; setUiLayerVisibility later reads and
        // replaces this snapshot.
        playerState = playerStateProvider.getState();

        // Observers are created and attached inside a runnable posted to uiHandler, so they exist
        // only once that runnable has run, not when onSetup returns.
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                // Each icon observer ignores the value it receives and rebuilds the tab map from
                // all four submenus.
                qualityMenuIconObserver = o -> updateVisibleTabs();
                captionsMenuIconObserver = o -> updateVisibleTabs();
                playbackRateMenuIconObserver = o -> updateVisibleTabs();
                audioMenuIconObserver = o -> updateVisibleTabs();
                // The selected value is cast to QualityLevel, and playback rate values are cast to
                // String, so those submenus must emit those types.
                qualityObserver = o -> {
                    currentQuality.setValue((QualityLevel) o);
                    resetMenuValue.setValue(true);
                    setUiLayerVisibility(false);
                };
                captionsObserver = o -> {
                    resetMenuValue.setValue(true);
                    setUiLayerVisibility(false);
                };
                playbackRateObserver = o -> {
                    currentPlaybackRate.setValue((String) o);
                    resetMenuValue.setValue(true);
                    setUiLayerVisibility(false);
                };
                audioObserver = o -> {
                    resetMenuValue.setValue(true);
                    setUiLayerVisibility(false);
                };

                //Keep track of whether menu icons are visible or not, to update the visible tabs
                MenuViewModel.this.qualityMenu.isMenuIconVisible().observeForever(qualityMenuIconObserver);
                MenuViewModel.this.captionsMenu.isMenuIconVisible().observeForever(captionsMenuIconObserver);
                MenuViewModel.this.playbackRateMenu.isMenuIconVisible().observeForever(playbackRateMenuIconObserver);
                MenuViewModel.this.audioMenu.isMenuIconVisible().observeForever(audioMenuIconObserver);

                //Reset and hide the menu when an item is selected in a submenu
                MenuViewModel.this.qualityMenu.getCurrentlySelectedItem().observeForever(qualityObserver);
                MenuViewModel.this.captionsMenu.getCurrentlySelectedItem().observeForever(captionsObserver);
                MenuViewModel.this.playbackRateMenu.getCurrentlySelectedItem().observeForever(playbackRateObserver);
                MenuViewModel.this.audioMenu.getCurrentlySelectedItem().observeForever(audioObserver);
            }
        });
    }

    public void setSelectedSubmenu(UiGroup submenu) {
        this.selectedSubmenu.setValue(submenu);
    }

    public LiveData<UiGroup> getSelectedSubmenu() {
        return this.selectedSubmenu;
    }

    public LiveData<HashMap<UiGroup, Boolean>> getVisibleTabs() {
        return visibleTabs;
    }

    public LiveData<Boolean> getHasAtLeastOneVisibleTab() {
        return hasAtLeastOneVisibleTab;
    }

    public LiveData<Boolean> shouldResetMenu() {
        return resetMenuValue;
    }

    public LiveData<QualityLevel> getCurrentQualityLevel() {
        return currentQuality;
    }

    public LiveData<String> getCurrentPlaybackRate() {
        return currentPlaybackRate;
    }

    @Override
    public void setUiLayerVisibility(@Nullable Boolean visible) {
        // Null values for either the current or the requested visibility count as hidden, so
        // setting null on an already hidden layer does nothing.
        boolean uiLayerCurrentlyVisible = isUiLayerVisible().getValue() != null ? isUiLayerVisible().getValue() : false;
        boolean uiLayerShouldBeVisible = visible != null ? visible : false;

        //Only update the UI layer visibility if it is actually changing
        if (uiLayerCurrentlyVisible != uiLayerShouldBeVisible) {
            // The base class receives the normalized value, never null.
            super.setUiLayerVisibility(uiLayerShouldBeVisible);

            boolean fullScreen = isFullscreen().getValue() != null ? isFullscreen().getValue() : false;
            // The menu components show only when the layer is visible and the player is not
            // fullscreen. Visible true with fullscreen true gives false, so the tabs stay hidden
            // while the layer counts as shown.
            boolean menuShouldBeVisible = !(!uiLayerShouldBeVisible || fullScreen);
            // menuVisible holds the last value applied, which skips a repeat setMenuVisible call
            // with the same value.
            if (menuShouldBeVisible != this.menuVisible) {
                UiComponentUtils.setMenuVisible(this.menuTabs, menuShouldBeVisible);
            }

            boolean isFullscreenState = isFullscreen().getValue() != null ? isFullscreen().getValue() : false;

            // Pause playback while the menu is shown outside fullscreen, resume when it is hidden
            if (uiLayerShouldBeVisible && playerStateProvider.getState() == PlayerState.PLAYING && !isFullscreenState) {
                // The PLAYING snapshot is what lets the hide branch below resume playback.
                playerState = playerStateProvider.getState();
                menuController.pause();
            }

            // playerState is cleared after resuming. Hiding calls play only when the last
            // snapshot was PLAYING.
            if (!uiLayerShouldBeVisible && playerState == PlayerState.PLAYING) {
                menuController.play();
                playerState = null;
            }

            // menuView follows the layer visibility directly, unlike menuTabs, which also take
            // fullscreen into account.
            menuView.setVisible(uiLayerShouldBeVisible);

            this.menuVisible = menuShouldBeVisible;
        }
    }

    /**
     * Last visibility passed to UiComponentUtils.setMenuVisible, starting at false.
     */
    boolean menuVisible = false;

    public LiveData<Boolean> isFullscreen() {
        return fullscreen;
    }

    public void setShouldResetMenu(boolean reset) {
        this.resetMenuValue.setValue(reset);
    }

    @Override
    public void onDetach() {
        super.onDetach();

        playlistEvents.removeListener(PlaylistEventType.PLAYLIST_ITEM, this);
        fullscreenEvents.removeListener(FullscreenEventType.FULLSCREEN, this);

        //Stop listening to menu icon visibility changes
        qualityMenu.isMenuIconVisible().removeObserver(qualityMenuIconObserver);
        captionsMenu.isMenuIconVisible().removeObserver(captionsMenuIconObserver);
        playbackRateMenu.isMenuIconVisible().removeObserver(playbackRateMenuIconObserver);
        audioMenu.isMenuIconVisible().removeObserver(audioMenuIconObserver);

        //Stop watching for selections
        qualityMenu.getCurrentlySelectedItem().removeObserver(qualityObserver);
        captionsMenu.getCurrentlySelectedItem().removeObserver(captionsObserver);
        playbackRateMenu.getCurrentlySelectedItem().removeObserver(playbackRateObserver);
        audioMenu.getCurrentlySelectedItem().removeObserver(audioObserver);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        playlistEvents = null;
        fullscreenEvents = null;
        playerStateProvider = null;
    }

    private void updateVisibleTabs() {
        HashMap<UiGroup, Boolean> visibleTabs = new HashMap<>();
        UiGroup firstVisibleTab = null;
        // Submenus are checked in the order quality, captions, audio, playback rate. Quality
        // false, captions true, audio null and rate true gives {quality: false, captions: true,
        // rate: true}, with at least one visible tab.
        Iterator itr = Arrays.asList(qualityMenu, captionsMenu, audioMenu, playbackRateMenu).iterator();
        while (itr.hasNext()) {
            // The cast requires all four submenu view models to be SubmenuModel instances.
            SubmenuModel menu = (SubmenuModel) itr.next();
            Boolean currentVisible = menu.isMenuIconVisible().getValue();
            if (currentVisible != null) {
                visibleTabs.put(menu.getUiGroup(), currentVisible);
                if (currentVisible && firstVisibleTab == null) {
                    firstVisibleTab = menu.getUiGroup();
                }
            }
        }
        boolean hasAtLeastOneVisibleTab = firstVisibleTab != null;
        this.hasAtLeastOneVisibleTab.setValue(hasAtLeastOneVisibleTab);
        // hasAtLeastOneVisibleTab is published before the tab map, so an observer of the flag may
        // still see the previous map.
        this.visibleTabs.setValue(visibleTabs);

        // Close the menu when there are no visible tabs
        if (!hasAtLeastOneVisibleTab) {
            // A hide that changes visibility also resumes playback if opening the menu had paused
            // it.
            setUiLayerVisibility(false);
        }
    }

    @Override
    public void onFullscreen(final FullscreenEvent fullscreenEvent) {
        // Leaving fullscreen closes the menu; entering fullscreen leaves the menu as it is and
        // only updates the flag.
        if (!fullscreenEvent.getFullscreen()) {
            setUiLayerVisibility(false);
        }
        this.fullscreen.setValue(fullscreenEvent.getFullscreen());
    }

    @Override
    public void onPlaylistItem(final PlaylistItemEvent barPlaylistItemEvent) {
        // A new playlist item closes the menu, which resumes playback if the menu had paused it.
        setUiLayerVisibility(false);
    }
}

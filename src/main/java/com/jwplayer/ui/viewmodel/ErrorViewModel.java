/*
 * Holds the message and code of the latest setup or playback error as LiveData, and shows the UI
 * layer whenever one arrives. Listeners for setup errors, player errors and playlist items are
 * added in onSetup and removed in onDetach, and onDestroy then drops the registries. A new
 * playlist item hides the layer and restores an empty message with code -1, the same values
 * onSetup writes.
 */
package com.jwplayer.ui.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.events.ErrorEvent;
import com.jwplayer.pub.api.events.PlaylistItemEvent;
import com.jwplayer.pub.api.events.SetupErrorEvent;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.longtailvideo.jwplayer.core.events.registry.PlayerCoreEventRegistry;
import com.longtailvideo.jwplayer.core.events.registry.PlayerEventRegistry;
import com.longtailvideo.jwplayer.core.events.registry.PlaylistEventRegistry;
import com.longtailvideo.jwplayer.core.events.registry.SetupEventRegistry;
import com.longtailvideo.jwplayer.core.events.types.PlayerEventType;
import com.longtailvideo.jwplayer.core.events.types.PlaylistEventType;
import com.longtailvideo.jwplayer.core.events.types.SetupEventType;

public final class ErrorViewModel extends BaseViewModel2 implements VideoPlayerEvents.OnErrorListener, VideoPlayerEvents.OnPlaylistItemListener, VideoPlayerEvents.OnSetupErrorListener {
    private MutableLiveData<String> errorMessage;
    private MutableLiveData<Integer> errorCode;
    private PlayerEventRegistry errorEvents;
    private PlaylistEventRegistry playlistEvents;
    private SetupEventRegistry setupEvents;

    public ErrorViewModel(SetupEventRegistry setupEventRegistry, PlayerCoreEventRegistry mPlayerCore, PlayerEventRegistry playerErrorRegistry, PlaylistEventRegistry playlistEventRegistry) {
        super(mPlayerCore);
        this.errorEvents = playerErrorRegistry;
        this.playlistEvents = playlistEventRegistry;
        this.setupEvents = setupEventRegistry;
        // Neither LiveData has a value until onSetup, so getValue returns null before then.
        this.errorMessage = new MutableLiveData<>();
        this.errorCode = new MutableLiveData<>();
    }

    @Override
    public void onSetup(@NonNull PlayerConfig playerConfig) {
        super.onSetup(playerConfig);

        setupEvents.addListener(SetupEventType.SETUP_ERROR, this);
        errorEvents.addListener(PlayerEventType.ERROR, this);
        playlistEvents.addListener(PlaylistEventType.PLAYLIST_ITEM, this);
        // An empty message with code -1 is the "no error" state, written again in onPlaylistItem.
        errorMessage.setValue("");
        errorCode.setValue(-1);
    }

    public LiveData<String> getErrorMessage() {
        return errorMessage;
    }

    public LiveData<Integer> getErrorCode() {
        return errorCode;
    }

    @Override
    public void onDetach() {
        super.onDetach();

        setupEvents.removeListener(SetupEventType.SETUP_ERROR, this);
        errorEvents.removeListener(PlayerEventType.ERROR, this);
        // onDetach uses the registries that onDestroy sets to null, so it has to run before
        // onDestroy.
        playlistEvents.removeListener(PlaylistEventType.PLAYLIST_ITEM, this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        errorEvents = null;
        playlistEvents = null;
        setupEvents = null;
    }

    @Override
    public void onSetupError(final SetupErrorEvent setupErrorEvent) {
        // Both values are written before the layer is shown, so observers reacting to visibility
        // read the new error rather than the previous one.
        errorMessage.setValue(setupErrorEvent.getMessage());
        errorCode.setValue(setupErrorEvent.getCode());
        setUiLayerVisibility(true);
    }

    @Override
    public void onError(final ErrorEvent currentErrorEvent) {
        errorMessage.setValue(currentErrorEvent.getMessage());
        // Player errors take their code from getErrorCode, while setup errors use getCode.
        errorCode.setValue(currentErrorEvent.getErrorCode());
        setUiLayerVisibility(true);
    }

    @Override
    public void onPlaylistItem(final PlaylistItemEvent barPlaylistItemEvent) {
        // The layer is hidden before the error is cleared, so it never shows the empty "no error"
        // values.
        setUiLayerVisibility(false);
        errorMessage.setValue("");
        errorCode.setValue(-1);
    }
}

/*
 * Backs a chapter menu. Chapter titles, the chapter list and title visibility come straight from a
 * ChapterSource's LiveData, thumbnails come from a ThumbnailProvider keyed by a cue's start time,
 * and playback commands go to a PlaybackController. Showing the menu pauses playback, hiding it
 * resumes playback, and picking a chapter seeks to that chapter's start. A fullscreen listener,
 * added in onSetup and removed in onDetach, copies the fullscreen state into a LiveData. The
 * public chapterTitleVisible flag is recomputed each time UI layer visibility is set or changes,
 * taking the inherited controls visibility into account.
 */
package com.jwplayer.ui.viewmodel;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.jwplayer.playback.PlaybackController;
import com.jwplayer.thumbnails.ThumbnailProvider;
import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.events.FullscreenEvent;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.jwplayer.pub.ui.models.VttCue;
import com.jwplayer.pub.ui.viewmodels.ChaptersViewModel;
import com.jwplayer.ui.chapters.source.ChapterSource;
import com.longtailvideo.jwplayer.core.events.registry.FullscreenEventRegistry;
import com.longtailvideo.jwplayer.core.events.registry.PlayerCoreEventRegistry;
import com.longtailvideo.jwplayer.core.events.types.FullscreenEventType;

import java.util.List;

public final class ChapterMenuViewModel extends BaseViewModel2 implements ChaptersViewModel, VideoPlayerEvents.OnFullscreenListener {
    private final PlaybackController chapterMenuController;
    private final MutableLiveData<Boolean> fullScreen;
    /**
     * Despite its name, this registry is used only to add and remove the FULLSCREEN listener;
     * onDestroy clears it.
     */
    private FullscreenEventRegistry playerCore;
    @NonNull
    public MutableLiveData<Boolean> chapterTitleVisible;
    private ChapterSource chapterSource;
    private ThumbnailProvider thumbnailProvider;

    public ChapterMenuViewModel(
            PlayerCoreEventRegistry mPlayerCore,
            FullscreenEventRegistry playerCore,
            ChapterSource chapterSource,
            ThumbnailProvider thumbnailProvider,
            PlaybackController chapterMenuController
    ) {
        super(mPlayerCore);
        this.fullScreen = new MutableLiveData<>(false);
        this.chapterTitleVisible = new MutableLiveData<>(false);
        this.playerCore = playerCore;
        this.chapterSource = chapterSource;
        this.thumbnailProvider = thumbnailProvider;
        this.chapterMenuController = chapterMenuController;
    }

    @Override
    public void onSetup(@NonNull PlayerConfig playerConfig) {
        super.onSetup(playerConfig);
        playerCore.addListener(FullscreenEventType.FULLSCREEN, this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        playerCore.removeListener(FullscreenEventType.FULLSCREEN, this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        playerCore = null;
        thumbnailProvider = null;
    }

    public LiveData<Boolean> isFullScreen() {
        return fullScreen;
    }

    @NonNull
    @Override
    public LiveData<String> getCurrentChapterTitle() {
        return chapterSource.currentChapterTitle;
    }

    @NonNull
    @Override
    public LiveData<Boolean> isChapterTitleVisible() {
        return chapterSource.chapterTitleVisible;
    }

    @NonNull
    @Override
    public LiveData<List<VttCue>> getChapterList() {
        return chapterSource.chapterList;
    }

    public Bitmap getThumbnailForChapter(VttCue vttCue) {
        // Looks the thumbnail up by the cue's start time; call it before onDestroy, which clears
        // thumbnailProvider.
        return thumbnailProvider.getThumbnail(vttCue.getStartTime());
    }

    @Override
    public void showChapterMenu() {
        // The UI layer is shown first and playback is then paused; hideChapterMenu reverses both
        // steps in the same order.
        setUiLayerVisibility(true);
        chapterMenuController.pause();
    }

    public void hideChapterMenu() {
        setUiLayerVisibility(false);
        chapterMenuController.play();
    }

    public void seekToChapter(VttCue vttCue) {
        chapterMenuController.seek(vttCue.getStartTime());
    }

    @Override
    public void onFullscreen(FullscreenEvent fullscreenEvent) {
        fullScreen.setValue(fullscreenEvent.getFullscreen());
    }

    @Override
    public void onUiLayerVisibilityChanged(@Nullable Boolean visible) {
        // The previous layer visibility is read before super applies the change. Hiding (false)
        // always clears the title. Showing or null copies the old visibility, so a layer going
        // from hidden to visible keeps the title hidden, and one already visible keeps it shown.
        boolean uiLayerPreviouslyVisible = isUiLayerVisible().getValue() != null ? isUiLayerVisible().getValue() : false;
        if (visible != null ? !visible : false) {
            chapterTitleVisible.setValue(false);
        } else {
            chapterTitleVisible.setValue(uiLayerPreviouslyVisible);
        }
        super.onUiLayerVisibilityChanged(visible);
    }

    @Override
    public void setUiLayerVisibility(@Nullable Boolean visible) {
        // Null means hidden. When controls are known to be hidden the title is forced off.
        // Otherwise the title follows the request, so controls true with visible true gives a
        // visible title, and unknown (null) controls also follow the request.
        boolean uiLayerShouldBeVisible = visible != null ? visible : false;
        Boolean controlsCurrentlyVisible = controlsVisible.getValue();
        if (controlsCurrentlyVisible != null ? !controlsCurrentlyVisible : false) {
            chapterTitleVisible.setValue(false);
        } else {
            chapterTitleVisible.setValue(uiLayerShouldBeVisible);
        }
        // The title flag is updated before the base class records the new layer visibility.
        super.setUiLayerVisibility(visible);
    }
}

/*
 * Holds typed references to the video detail layout and binds three things from viewModel. The
 * title and excerpt come from the video LiveData, the episode list from the episodes LiveData, and
 * the play image gets a click listener. Each LiveData has its own observed slot and dirty bit:
 * video is 0x1 and episodes is 0x2. The viewModel bit 0x4 belongs to all three groups, so a new
 * view model rebinds everything, while an emission rebinds only its own views. setViewModel and
 * onFieldChange set bits, and executeBindings reads and clears them.
 */
package isha.app.ui.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import app.core.common.ui.carousel.episodes.EpisodeAdapter;
import app.main.core.screens.carousel.video.CarouselVideoViewModel;
import com.lorsalia.app.R;
import com.zallator.isha.database.entity.CarosalMahashivratriEntity;
import isha.app.ui.BR;
import java.util.List;

/**
 * Binding of activity_carousel_video, as the data-binding compiler writes it: the video's views, bound to viewModel.video, and the list of viewModel.episodes; the play button calls viewModel.playVideo.
 */
public class ActivityCarouselVideoBinding2 extends ViewDataBinding {
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Six ids take slots 1 to 6 and the root takes slot 0, giving the 7 entries requested from
    // mapBindings.
    sViewsWithIds.put(R.id.video_details_scroll, 1);
    sViewsWithIds.put(R.id.iv_carousel_video_play, 2);
    sViewsWithIds.put(R.id.tv_carousel_video_title, 3);
    sViewsWithIds.put(R.id.tv_carousel_video_excerpt, 4);
    sViewsWithIds.put(R.id.tv_episode_count, 5);
    sViewsWithIds.put(R.id.related_video_recycler_view, 6);
  }

  @NonNull
  public final ImageView ivCarouselVideoPlay;
  @NonNull
  private final NestedScrollView mboundView0;
  @NonNull
  public final RecyclerView relatedVideoRecyclerView;
  @NonNull
  public final TextView tvCarouselVideoExcerpt;
  @NonNull
  public final TextView tvCarouselVideoTitle;
  @NonNull
  public final TextView tvEpisodeCount;
  @NonNull
  public final ConstraintLayout videoDetailsScroll;

  @Bindable
  protected CarouselVideoViewModel mViewModel;

  // flag 0 (0x1L): viewModel.getVideo
  // flag 1 (0x2L): viewModel.getEpisodes
  // flag 2 (0x4L): viewModel
  // flag 3 (0x8L): null
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityCarouselVideoBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }

  private ActivityCarouselVideoBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Two observed-field slots: 0 for video and 1 for episodes, which matches the bound of 2 in
    // onFieldChange.
    super(bindingComponent, root, 2);
    this.videoDetailsScroll = (ConstraintLayout) bindings[1];
    this.ivCarouselVideoPlay = (ImageView) bindings[2];
    this.tvCarouselVideoTitle = (TextView) bindings[3];
    this.tvCarouselVideoExcerpt = (TextView) bindings[4];
    this.tvEpisodeCount = (TextView) bindings[5];
    this.relatedVideoRecyclerView = (RecyclerView) bindings[6];
    this.mboundView0 = (NestedScrollView) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // All four bits, 0xf, so the first pass meets every mask: 0xf & 0x5, 0xf & 0x6 and 0xf & 0x4
      // are all nonzero.
      mDirtyFlags = 0xfL;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.viewModel == variableId) {
      setViewModel((CarouselVideoViewModel) variable);
      return true;
    }
    return false;
  }

  public void setViewModel(@Nullable CarouselVideoViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      // Bit 0x4 is in every mask below, so a new view model refreshes the texts, re-registers both
      // LiveData and replaces the click listener.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Nullable
  public CarouselVideoViewModel getViewModel() {
    return mViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Each LiveData the layout reads is watched under its own field id, its flag bit.
    if (fieldId == BR._all && localFieldId >= 0 && localFieldId < 2) {
      synchronized(this) {
        // Turns slot 0 or 1 into bit 0x1 or 0x2. For example, when episodes emits, the flags
        // become 0x2: 0x2 & 0x5 is 0, so the texts are left alone; 0x2 & 0x6 is nonzero, so the
        // list is rebound; 0x2 & 0x4 is 0, so the listener is kept.
        mDirtyFlags |= 1L << localFieldId;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    final CarouselVideoViewModel viewModel = mViewModel;
    // Runs when the video bit (0x1) or the viewModel bit (0x4) is set.
    if ((dirtyFlags & 0x5L) != 0) {
      LiveData<CarosalMahashivratriEntity> liveData0 = viewModel != null ? viewModel.getVideo() : null;
      updateLiveDataRegistration(0, liveData0);
      CarosalMahashivratriEntity value = liveData0 != null ? liveData0.getValue() : null;
      // With no view model or no value yet, the title and excerpt are both set to null, which
      // clears their text.
      this.tvCarouselVideoTitle.setText(value != null ? value.getTitle() : null);
      this.tvCarouselVideoExcerpt.setText(value != null ? value.getExcerpt() : null);
    }
    // Runs when the episodes bit (0x2) or the viewModel bit (0x4) is set.
    if ((dirtyFlags & 0x6L) != 0) {
      LiveData<List<CarosalMahashivratriEntity>> liveData1 = viewModel != null ? viewModel.getEpisodes() : null;
      updateLiveDataRegistration(1, liveData1);
      List<CarosalMahashivratriEntity> value = liveData1 != null ? liveData1.getValue() : null;
      EpisodeAdapter.bindItems(this.relatedVideoRecyclerView, value);
    }
    if ((dirtyFlags & 0x4L) != 0) {
      // Only a new view model reaches this branch. With a null view model the listener is removed.
      // Otherwise the lambda captures the local viewModel, so it keeps calling the view model that
      // was current at this pass until the next rebind replaces it.
      this.ivCarouselVideoPlay.setOnClickListener(viewModel == null ? null : v -> viewModel.playVideo(v));
    }
  }

  @NonNull
  public static ActivityCarouselVideoBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivityCarouselVideoBinding2>inflateInternal(inflater, R.layout.activity_carousel_video, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCarouselVideoBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the caller must attach the returned root.
    return inflate(inflater, null, false);
  }

  public static ActivityCarouselVideoBinding2 bind(@NonNull View view) {
    return (ActivityCarouselVideoBinding2) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_carousel_video);
  }
}

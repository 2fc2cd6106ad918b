/*
 * Binds the live-stream detail screen's views to a LiveStreamDetailViewModel. Construction maps
 * the inflated layout into view fields and queues a full bind. After that, setViewModel or a
 * change in either LiveData the view model exposes sets bits in mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears those bits under the lock and redoes only the groups they
 * touch: the title and excerpt, the related list, or the play button's listener.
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import app.core.common.ui.livestream.adapter.RelatedVideoAdapter;
import app.core.common.ui.livestream.viewmodel.LiveStreamDetailViewModel;
import com.lorsalia.app.R;
import com.zallator.isha.database.entity.LiveStream;
import isha.app.ui.BR;
import java.util.List;

/**
 * Binding of activity_live_stream_detail, as the data-binding compiler writes it: the stream's views, bound to viewModel.liveStream, and the list of viewModel.relatedVideos; the play button calls viewModel.openPlayer.
 */
public class ActivityLiveStreamDetailBinding extends ViewDataBinding {
  /**
   * Maps each view id to its slot in the array that mapBindings fills; slot 0 is the root, which
   * has no entry here.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_live_stream_detail_play, 1);
    sViewsWithIds.put(R.id.tv_live_stream_detail_title, 2);
    sViewsWithIds.put(R.id.tv_live_stream_detail_excerpt, 3);
    sViewsWithIds.put(R.id.related_video_recycler_view, 4);
  }

  @NonNull
  public final ImageView ivLiveStreamDetailPlay;
  @NonNull
  private final NestedScrollView mboundView0;
  @NonNull
  public final RecyclerView relatedVideoRecyclerView;
  @NonNull
  public final TextView tvLiveStreamDetailExcerpt;
  @NonNull
  public final TextView tvLiveStreamDetailTitle;

  @Bindable
  protected LiveStreamDetailViewModel mViewModel;

  // flag 0 (0x1L): viewModel.getLiveStream
  // flag 1 (0x2L): viewModel.getRelatedVideos
  // flag 2 (0x4L): viewModel
  // flag 3 (0x8L): null
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityLiveStreamDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 5 is the size of that array: the root in slot 0 plus the four ids in slots 1 to 4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private ActivityLiveStreamDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 2 is the number of observable slots the base class keeps, one per LiveData, used as
    // localFieldId 0 and 1.
    super(bindingComponent, root, 2);
    this.ivLiveStreamDetailPlay = (ImageView) bindings[1];
    this.tvLiveStreamDetailTitle = (TextView) bindings[2];
    this.tvLiveStreamDetailExcerpt = (TextView) bindings[3];
    this.relatedVideoRecyclerView = (RecyclerView) bindings[4];
    this.mboundView0 = (NestedScrollView) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Queues the first full bind, so the views show the view model's state once one is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Sets all four bits, so the next pass runs every group.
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
      setViewModel((LiveStreamDetailViewModel) variable);
      return true;
    }
    return false;
  }

  public void setViewModel(@Nullable LiveStreamDetailViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      // 0x4 falls in the 0x5, 0x6 and 0x4 masks, so a new view model reruns all three groups and
      // re-reads both LiveData from it.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Nullable
  public LiveStreamDetailViewModel getViewModel() {
    return mViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Each LiveData the layout reads is watched under its own field id, its flag bit.
    if (fieldId == BR._all && localFieldId >= 0 && localFieldId < 2) {
      synchronized(this) {
        // The related videos use localFieldId 1, which gives 1L << 1 = 0x2. Since 0x2 & 0x5 is 0
        // and 0x2 & 0x6 is 0x2, the next pass rebinds only the list.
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
      // Copying and clearing under the lock means a change that arrives during this pass sets
      // fresh bits and asks for another pass, so it is not lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    final LiveStreamDetailViewModel viewModel = mViewModel;
    if ((dirtyFlags & 0x5L) != 0) {
      LiveData<LiveStream> liveData0 = viewModel != null ? viewModel.getLiveStream() : null;
      // Swaps the LiveData watched in slot 0 for the current one, or drops it when null. Its
      // changes reach onFieldChange only while a lifecycle owner is set on the binding.
      updateLiveDataRegistration(0, liveData0);
      LiveStream value = liveData0 != null ? liveData0.getValue() : null;
      // Both texts become null when there is no view model, no LiveData, or no value yet.
      this.tvLiveStreamDetailTitle.setText(value != null ? value.getTitle() : null);
      this.tvLiveStreamDetailExcerpt.setText(value != null ? value.getExcerpt() : null);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      LiveData<List<LiveStream>> liveData1 = viewModel != null ? viewModel.getRelatedVideos() : null;
      updateLiveDataRegistration(1, liveData1);
      List<LiveStream> value = liveData1 != null ? liveData1.getValue() : null;
      RelatedVideoAdapter.bindItems(this.relatedVideoRecyclerView, value);
    }
    if ((dirtyFlags & 0x4L) != 0) {
      // The lambda keeps the view model read at the start of this pass. A later setViewModel
      // replaces the listener, and a null view model removes it.
      this.ivLiveStreamDetailPlay.setOnClickListener(viewModel == null ? null : v -> viewModel.openPlayer(v));
    }
  }

  @NonNull
  public static ActivityLiveStreamDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivityLiveStreamDetailBinding>inflateInternal(inflater, R.layout.activity_live_stream_detail, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLiveStreamDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityLiveStreamDetailBinding bind(@NonNull View view) {
    return (ActivityLiveStreamDetailBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_live_stream_detail);
  }
}

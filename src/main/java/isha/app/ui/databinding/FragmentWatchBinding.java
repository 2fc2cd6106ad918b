/*
 * Keeps the list view of the watch screen and fills it with the video entities held by the view
 * model's videos LiveData. setViewModel sets bit 0x2, and a change in the observed LiveData sets
 * 0x1 through onFieldChange; each leads to a rebind. Every executeBindings pass re-reads the view
 * model, re-registers the observer in slot 0, and hands the current list to
 * RelatedVideosAdapter.setItems, whichever bit was set.
 */
package isha.app.ui.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import app.mobile.core.screens.videodetails.related.RelatedVideosAdapter;
import com.lorsalia.app.R;
import com.zallator.isha.database.entity.VideoEntity;
import com.zallator.isha.ui.wisdom.watch.WatchViewModel;
import isha.app.ui.BR;
import java.util.List;

/**
 * Binding of fragment_watch, as the data-binding compiler writes it: the views with ids, and the
 * variable viewModel, whose videos fill the list.
 */
public class FragmentWatchBinding extends ViewDataBinding {
  /**
   * The single id maps to slot 1, and the root frame takes slot 0.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rv_watch, 1);
  }

  @NonNull
  public final RecyclerView rvWatch;
  @NonNull
  private final FrameLayout mboundView0;

  @Bindable
  protected WatchViewModel mViewModel;

  // flag 1 (0x2L): viewModel
  // flag 0 (0x1L): viewModelVideos
  // flag 2 (0x4L): null
  private long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentWatchBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Two slots: the root plus rv_watch.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }

  private FragmentWatchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One observed local field, in slot 0: the videos LiveData.
    super(bindingComponent, root, 1);
    this.rvWatch = (RecyclerView) bindings[1];
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets the invalidate-all bit 0x4, so a first pass runs, binding a null list if no view model
    // is set yet.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x4L;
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
      setViewModel((WatchViewModel) variable);
      return true;
    }
    return false;
  }

  public void setViewModel(@Nullable WatchViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      // ORs in 0x2 so that a pending LiveData bit is not dropped before the next pass.
      mDirtyFlags |= 0x2L;
    }
    // Tells listeners on this binding's viewModel property about the swap, then schedules the
    // rebind.
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Nullable
  public WatchViewModel getViewModel() {
    return mViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        // Slot 0 is the only registered field, so any other id returns false and causes no rebind.
        return onChangeViewModelVideos((LiveData<List<VideoEntity>>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewModelVideos(LiveData<List<VideoEntity>> viewModelVideos, int fieldId) {
    // Only a whole-value change of the LiveData counts. Returning true makes the base class
    // request a rebind.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Takes a copy and resets under the lock, so a change during the pass sets fresh bits and
      // causes another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    WatchViewModel viewModel = mViewModel;
    LiveData<List<VideoEntity>> viewModelVideos = null;
    List<VideoEntity> items = null;
    // No mask test guards this work, so every pass, even one from invalidateAll alone, rebinds the
    // list.
    if (viewModel != null) {
      viewModelVideos = viewModel.getVideos();
    }
    // Moves the observer to the current view model's LiveData, and null drops it. Updates arrive
    // only once setLifecycleOwner has been called on this binding.
    updateLiveDataRegistration(0, viewModelVideos);
    if (viewModelVideos != null) {
      items = viewModelVideos.getValue();
    }
    // Receives null when there is no view model, no LiveData, or no value yet.
    RelatedVideosAdapter.setItems(this.rvWatch, items);
  }

  @NonNull
  public static FragmentWatchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates the layout and returns its binding, built with the default DataBindingComponent.
    return ViewDataBinding.<FragmentWatchBinding>inflateInternal(inflater, R.layout.fragment_watch, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentWatchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the caller adds the root view itself.
    return inflate(inflater, null, false);
  }

  public static FragmentWatchBinding bind(@NonNull View view) {
    // Wraps a view already inflated from fragment_watch. The cast assumes it came from that
    // layout.
    return (FragmentWatchBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_watch);
  }
}

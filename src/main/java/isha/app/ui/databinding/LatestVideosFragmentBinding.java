/*
 * Binds the latest-videos screen, a root LinearLayout around one RecyclerView, with a
 * VideoViewModel as its only variable. Setting the model records bit 0x1 and asks for a rebind.
 * executeBindings changes views only on its first run, when it installs a horizontal
 * LinearLayoutManager on the list; this binding sets no adapter or items.
 */
package isha.app.ui.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import app.main.core.ui.latestvideos.VideoViewModel;
import com.lorsalia.app.R;
import isha.app.ui.BR;

/**
 * Binding of latest_videos_fragment, as the data-binding compiler writes it.
 */
public class LatestVideosFragmentBinding extends ViewDataBinding {
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // RecyclerView at index 1 and the root at 0, so mapBindings gets length 2.
    sViewsWithIds.put(R.id.latest_video_recycle_view, 1);
  }

  @NonNull
  public final RecyclerView latestVideoRecycleView;
  @NonNull
  private final LinearLayout mboundView0;

  /**
   * In mDirtyFlags, 0x1 marks a new view model and 0x2 a full invalidation; starting with all bits
   * set keeps the binding pending until its first pass.
   */
  @Bindable
  protected VideoViewModel mViewModel;
  // flag 0 (0x1L): viewModel
  // flag 1 (0x2L): null
  private long mDirtyFlags = 0xffffffffffffffffL;
  /**
   * Set on the first executeBindings and never cleared, limiting the layout manager setup to once
   * per binding.
   */
  private boolean mInitialized;

  public LatestVideosFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }

  private LatestVideosFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.latestVideoRecycleView = (RecyclerView) bindings[1];
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assignment: a full invalidation replaces any pending 0x1.
      mDirtyFlags = 0x2L;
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
    // Only BR.viewModel is handled; the cast throws ClassCastException for another type.
    if (BR.viewModel == variableId) {
      setViewModel((VideoViewModel) variable);
      return true;
    }
    return false;
  }

  public void setViewModel(@Nullable VideoViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      // OR keeps a pending 0x2 from invalidateAll.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Nullable
  public VideoViewModel getViewModel() {
    return mViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    VideoViewModel viewModel = mViewModel;
    // Skipped after the first pass, so a later rebind or a new view model does not swap the
    // manager and reset the list's layout; a manager set elsewhere before that first pass is
    // overwritten.
    if (!mInitialized) {
      mInitialized = true;
      // Horizontal, not reversed, built from the root view's context.
      latestVideoRecycleView.setLayoutManager(new LinearLayoutManager(getRoot().getContext(), LinearLayoutManager.HORIZONTAL, false));
    }
  }

  @NonNull
  public static LatestVideosFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<LatestVideosFragmentBinding>inflateInternal(inflater, R.layout.latest_videos_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LatestVideosFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LatestVideosFragmentBinding bind(@NonNull View view) {
    return (LatestVideosFragmentBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.latest_videos_fragment);
  }
}

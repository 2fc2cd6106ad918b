/*
 * Binds the latest-podcasts screen, whose root LinearLayout holds a ConstraintLayout and a
 * RecyclerView, with a PodcastViewModel as its one variable. setViewModel stores the model, sets
 * bit 0x1 and schedules a rebind. executeBindings does view work only on its first pass, giving
 * the RecyclerView a horizontal LinearLayoutManager; adapter and data are not touched here.
 */
package isha.app.ui.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import app.main.core.ui.latestpodcasts.PodcastViewModel;
import com.lorsalia.app.R;
import isha.app.ui.BR;

/**
 * Binding of latest_podcasts_fragment, as the data-binding compiler writes it.
 */
public class LatestPodcastsFragmentBinding extends ViewDataBinding {
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cl_latest_podcasts, 1);
    // The ConstraintLayout takes index 1 and the RecyclerView index 2, after the root at 0, which
    // is why mapBindings gets length 3.
    sViewsWithIds.put(R.id.latest_video_recycle_view, 2);
  }

  @NonNull
  public final ConstraintLayout clLatestPodcasts;
  @NonNull
  public final RecyclerView latestVideoRecycleView;
  @NonNull
  private final LinearLayout mboundView0;

  /**
   * In mDirtyFlags, 0x1 marks a new view model and 0x2 a full invalidation; starting with all bits
   * set keeps the binding pending until its first pass.
   */
  @Bindable
  protected PodcastViewModel mViewModel;
  // flag 0 (0x1L): viewModel
  // flag 1 (0x2L): null
  private long mDirtyFlags = 0xffffffffffffffffL;
  /**
   * Becomes true on the first executeBindings and never resets, so the layout manager is installed
   * once per binding.
   */
  private boolean mInitialized;

  public LatestPodcastsFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private LatestPodcastsFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // No observable local fields, so onFieldChange always returns false.
    super(bindingComponent, root, 0);
    this.clLatestPodcasts = (ConstraintLayout) bindings[1];
    this.latestVideoRecycleView = (RecyclerView) bindings[2];
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assignment, not OR: a full invalidation replaces whatever was pending.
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
    // Anything but BR.viewModel returns false; a value of another type fails the cast.
    if (BR.viewModel == variableId) {
      setViewModel((PodcastViewModel) variable);
      return true;
    }
    return false;
  }

  public void setViewModel(@Nullable PodcastViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      // OR keeps a pending 0x2 set by invalidateAll.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Nullable
  public PodcastViewModel getViewModel() {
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
    PodcastViewModel viewModel = mViewModel;
    // Later passes skip this, so a rebind after a view model change does not reset the list's
    // layout; a manager set elsewhere before the first pass is overwritten.
    if (!mInitialized) {
      mInitialized = true;
      // Horizontal, not reversed, built with the context of the root view.
      latestVideoRecycleView.setLayoutManager(new LinearLayoutManager(getRoot().getContext(), LinearLayoutManager.HORIZONTAL, false));
    }
  }

  @NonNull
  public static LatestPodcastsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<LatestPodcastsFragmentBinding>inflateInternal(inflater, R.layout.latest_podcasts_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LatestPodcastsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LatestPodcastsFragmentBinding bind(@NonNull View view) {
    return (LatestPodcastsFragmentBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.latest_podcasts_fragment);
  }
}

/*
 * Holds typed references to the views of the fragment_shambhavi layout and a view model reference,
 * and keeps the rebind bookkeeping that ViewDataBinding expects. A caller gets an instance from
 * inflate or bind. The constructor maps the view tree into an array by the ids in sViewsWithIds,
 * stores the typed views and schedules one rebind. Since nothing is bound, a pass of
 * executeBindings only clears mDirtyFlags, and setViewModel leaves the flags alone.
 */
package isha.app.ui.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorsalia.app.R;
import com.zallator.isha.presentation.ieo.shambhavi.ShambhaviViewModel;
import isha.app.ui.BR;

/**
 * Binding of fragment_shambhavi, as the data-binding compiler writes it: the views with ids, and the
 * variable viewModel, which no expression of the layout reads.
 */
public class FragmentShambhaviBinding extends ViewDataBinding {
  /**
   * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root, so the
   * ids take slots 1 to 6, and the constructor's casts must read these same indexes.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.layout_shambhavi_content, 1);
    sViewsWithIds.put(R.id.rv_shambhavi_videos, 2);
    sViewsWithIds.put(R.id.rv_shambhavi_sessions, 3);
    sViewsWithIds.put(R.id.button_upcoming_shambhavi_sadhguru, 4);
    sViewsWithIds.put(R.id.progress_shambhavi, 5);
    sViewsWithIds.put(R.id.tv_shambhavi_error, 6);
  }

  @NonNull
  public final Button buttonUpcomingShambhaviSadhguru;
  @NonNull
  public final LinearLayout layoutShambhaviContent;
  @NonNull
  public final ProgressBar progressShambhavi;
  @NonNull
  public final RecyclerView rvShambhaviSessions;
  @NonNull
  public final RecyclerView rvShambhaviVideos;
  @NonNull
  public final TextView tvShambhaviError;
  @NonNull
  private final FrameLayout mboundView0;

  @Bindable
  protected ShambhaviViewModel mViewModel;

  // flag 0 (0x1L): viewModel
  // flag 1 (0x2L): null
  private long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentShambhaviBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven slots: the root at index 0 plus the six ids in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }

  private FragmentShambhaviBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The last argument is the count of observed local fields. It is zero because nothing in this
    // layout is observed, which is why onFieldChange has no work.
    super(bindingComponent, root, 0);
    this.buttonUpcomingShambhaviSadhguru = (Button) bindings[4];
    this.layoutShambhaviContent = (LinearLayout) bindings[1];
    this.progressShambhavi = (ProgressBar) bindings[5];
    this.rvShambhaviSessions = (RecyclerView) bindings[3];
    this.rvShambhaviVideos = (RecyclerView) bindings[2];
    this.tvShambhaviError = (TextView) bindings[6];
    this.mboundView0 = (FrameLayout) bindings[0];
    // Clears the tag the root view carried for mapping. setRootTag then records this binding on
    // the root, so a later bind on that view finds the same binding.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets the invalidate-all bit, so hasPendingBindings is true and one executeBindings pass runs
    // after construction.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs. 0x2 is the only bit this class ever sets, so the viewModel bit
      // 0x1 stays unused.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True from construction until the next executeBindings pass, and again after each
      // invalidateAll. A call to setViewModel never makes it true.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Any other variable id is refused with false, so the caller can tell that the layout does not
    // declare it.
    if (BR.viewModel == variableId) {
      setViewModel((ShambhaviViewModel) variable);
      return true;
    }
    return false;
  }

  /** Keeps the view model for the screen; no expression reads it, so nothing is rebound. */
  public void setViewModel(@Nullable ShambhaviViewModel viewModel) {
    // No dirty bit is set and notifyPropertyChanged is not called, so listeners on this binding's
    // viewModel property hear nothing of the swap.
    this.mViewModel = viewModel;
  }

  @Nullable
  public ShambhaviViewModel getViewModel() {
    return mViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always false: with zero observed fields there is never a change to report.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flags is the whole pass, and it is what lets hasPendingBindings fall back to
      // false.
      mDirtyFlags = 0;
    }
    // The layout has no binding expressions.
  }

  @NonNull
  public static FragmentShambhaviBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates the layout and returns the binding built for it with the default
    // DataBindingComponent. The root and attachToRoot arguments have their usual LayoutInflater
    // meaning.
    return ViewDataBinding.<FragmentShambhaviBinding>inflateInternal(inflater, R.layout.fragment_shambhavi, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentShambhaviBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, layout params from a parent are not applied until the caller
    // adds the root view somewhere.
    return inflate(inflater, null, false);
  }

  public static FragmentShambhaviBinding bind(@NonNull View view) {
    // Wraps a view already inflated from fragment_shambhavi. The cast assumes the view really came
    // from that layout.
    return (FragmentShambhaviBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_shambhavi);
  }
}

/*
 * Gives the practices player screen typed references to its play icon, seek bar, download progress
 * views, download size texts and locked panel. The factories lead to the public constructor, which
 * maps eight slots and lets the private constructor cast each one into its field. The view model
 * set directly or through setVariable is held for callers to read back with getViewModel.
 * executeBindings only resets the flags.
 */
package isha.app.ui.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorsalia.app.R;
import com.zallator.isha.ui.ieo.practices.IEOPracticesViewModel;
import isha.app.ui.BR;

/**
 * Binding of fragment_ieopractices, as the data-binding compiler writes it: the views with ids, and
 * the variable viewModel, which no expression of the layout reads.
 */
public class FragmentIeopracticesBinding extends ViewDataBinding {
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slot numbers follow the root at 0, and the private constructor must read the same indexes
    // (for example the seek bar from slot 2 and the locked panel from slot 7), or the casts would
    // fail.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ieo_practices_play, 1);
    sViewsWithIds.put(R.id.ieo_practice_seekbar, 2);
    sViewsWithIds.put(R.id.ieo_practices_downloading_layout, 3);
    sViewsWithIds.put(R.id.tv_ieo_practice_download_size, 4);
    sViewsWithIds.put(R.id.ieo_practices_progress_bar, 5);
    sViewsWithIds.put(R.id.ieopractices_download_size_text, 6);
    sViewsWithIds.put(R.id.layout_aum_locked, 7);
  }

  @NonNull
  public final SeekBar ieoPracticeSeekbar;
  @NonNull
  public final LinearLayout ieoPracticesDownloadingLayout;
  @NonNull
  public final ImageView ieoPracticesPlay;
  @NonNull
  public final ProgressBar ieoPracticesProgressBar;
  @NonNull
  public final TextView ieopracticesDownloadSizeText;
  @NonNull
  public final LinearLayout layoutAumLocked;
  @NonNull
  public final TextView tvIeoPracticeDownloadSize;
  @NonNull
  private final FrameLayout mboundView0;

  @Bindable
  protected IEOPracticesViewModel mViewModel;

  // flag 0 (0x1L): viewModel
  // flag 1 (0x2L): null
  private long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentIeopracticesBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Eight slots: the root plus the seven views listed in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }

  private FragmentIeopracticesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.ieoPracticeSeekbar = (SeekBar) bindings[2];
    this.ieoPracticesDownloadingLayout = (LinearLayout) bindings[3];
    this.ieoPracticesPlay = (ImageView) bindings[1];
    this.ieoPracticesProgressBar = (ProgressBar) bindings[5];
    this.ieopracticesDownloadSizeText = (TextView) bindings[6];
    this.layoutAumLocked = (LinearLayout) bindings[7];
    this.tvIeoPracticeDownloadSize = (TextView) bindings[4];
    this.mboundView0 = (FrameLayout) bindings[0];
    // The root's plain tag is only needed during mapping, so it is cleared; setRootTag then stores
    // this binding on the root under a separate key.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Only the 0x2 bit is set here, and setViewModel leaves the flags alone, so this call and
      // construction are the only sources of a pending rebind.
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
    // A viewModel id is accepted and stored even though no rebind follows; any other id returns
    // false so the caller knows it was not set.
    if (BR.viewModel == variableId) {
      setViewModel((IEOPracticesViewModel) variable);
      return true;
    }
    return false;
  }

  /** Keeps the view model for the screen; no expression reads it, so nothing is rebound. */
  public void setViewModel(@Nullable IEOPracticesViewModel viewModel) {
    this.mViewModel = viewModel;
  }

  @Nullable
  public IEOPracticesViewModel getViewModel() {
    return mViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // The layout has no binding expressions.
  }

  @NonNull
  public static FragmentIeopracticesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentIeopracticesBinding>inflateInternal(inflater, R.layout.fragment_ieopractices, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentIeopracticesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, leaving the caller to place the root.
    return inflate(inflater, null, false);
  }

  public static FragmentIeopracticesBinding bind(@NonNull View view) {
    return (FragmentIeopracticesBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_ieopractices);
  }
}

/*
 * Holds typed references to the activity_chit_shakti_detail layout: image, title and play views,
 * the progress bar and download views, a seek bar with start and end times, a detail text and a
 * list. The root is exposed as the public scrollContainer field instead of a private one. The
 * viewModel variable is stored but no expression reads it, so executeBindings changes no view.
 * Outside code must drive every view directly through the fields, including which download or
 * player views are shown.
 */
package isha.app.ui.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import app.core.common.ui.powertocreate.PowerToCreateViewModel;
import com.lorsalia.app.R;
import isha.app.ui.BR;

/**
 * Binding of activity_chit_shakti_detail, as the data-binding compiler writes it: the views of the meditation, its download and its player, and the variable viewModel, which no expression of the layout reads.
 */
public class ActivityChitShaktiDetailBinding extends ViewDataBinding {
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Seventeen ids take slots 1 to 17 and slot 0 holds the root, so mapBindings is asked for 18
    // entries.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.power_to_create_meditation, 1);
    sViewsWithIds.put(R.id.tv_create_title, 2);
    sViewsWithIds.put(R.id.iv_power_to_create_play, 3);
    sViewsWithIds.put(R.id.power_to_create_progress_bar, 4);
    sViewsWithIds.put(R.id.power_to_create_cancel_download, 5);
    sViewsWithIds.put(R.id.audio_share_iv, 6);
    sViewsWithIds.put(R.id.power_to_create_download_size_text, 7);
    sViewsWithIds.put(R.id.power_to_create_downloading_layout, 8);
    sViewsWithIds.put(R.id.tv_power_to_create_downloading_text, 9);
    sViewsWithIds.put(R.id.layout_power_to_create_downloaded, 10);
    sViewsWithIds.put(R.id.power_to_create_available_offline, 11);
    sViewsWithIds.put(R.id.seek_bar_power_to_create_layout, 12);
    sViewsWithIds.put(R.id.seek_start_time_power_to_create, 13);
    sViewsWithIds.put(R.id.seek_bar_power_to_create, 14);
    sViewsWithIds.put(R.id.seek_end_time_power_to_create, 15);
    sViewsWithIds.put(R.id.create_love_detail_text, 16);
    sViewsWithIds.put(R.id.rv_power_to_create, 17);
  }

  @NonNull
  public final ImageView audioShareIv;
  @NonNull
  public final TextView createLoveDetailText;
  @NonNull
  public final ImageView ivPowerToCreatePlay;
  @NonNull
  public final LinearLayout layoutPowerToCreateDownloaded;
  @NonNull
  public final TextView powerToCreateAvailableOffline;
  @NonNull
  public final ImageView powerToCreateCancelDownload;
  @NonNull
  public final TextView powerToCreateDownloadSizeText;
  @NonNull
  public final LinearLayout powerToCreateDownloadingLayout;
  @NonNull
  public final ImageView powerToCreateMeditation;
  @NonNull
  public final ProgressBar powerToCreateProgressBar;
  @NonNull
  public final RecyclerView rvPowerToCreate;
  /**
   * Unlike the root fields of the other bindings, the root here is public, so callers can scroll
   * or change it directly.
   */
  @NonNull
  public final NestedScrollView scrollContainer;
  @NonNull
  public final SeekBar seekBarPowerToCreate;
  @NonNull
  public final LinearLayout seekBarPowerToCreateLayout;
  @NonNull
  public final TextView seekEndTimePowerToCreate;
  @NonNull
  public final TextView seekStartTimePowerToCreate;
  @NonNull
  public final TextView tvCreateTitle;
  @NonNull
  public final TextView tvPowerToCreateDownloadingText;

  @Bindable
  protected PowerToCreateViewModel mViewModel;

  // flag 0 (0x1L): viewModel
  // flag 1 (0x2L): null
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityChitShaktiDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
  }

  private ActivityChitShaktiDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observed-field slots: the layout registers no LiveData or observables.
    super(bindingComponent, root, 0);
    this.powerToCreateMeditation = (ImageView) bindings[1];
    this.tvCreateTitle = (TextView) bindings[2];
    this.ivPowerToCreatePlay = (ImageView) bindings[3];
    this.powerToCreateProgressBar = (ProgressBar) bindings[4];
    this.powerToCreateCancelDownload = (ImageView) bindings[5];
    this.audioShareIv = (ImageView) bindings[6];
    this.powerToCreateDownloadSizeText = (TextView) bindings[7];
    this.powerToCreateDownloadingLayout = (LinearLayout) bindings[8];
    this.tvPowerToCreateDownloadingText = (TextView) bindings[9];
    this.layoutPowerToCreateDownloaded = (LinearLayout) bindings[10];
    this.powerToCreateAvailableOffline = (TextView) bindings[11];
    this.seekBarPowerToCreateLayout = (LinearLayout) bindings[12];
    this.seekStartTimePowerToCreate = (TextView) bindings[13];
    this.seekBarPowerToCreate = (SeekBar) bindings[14];
    this.seekEndTimePowerToCreate = (TextView) bindings[15];
    this.createLoveDetailText = (TextView) bindings[16];
    this.rvPowerToCreate = (RecyclerView) bindings[17];
    this.scrollContainer = (NestedScrollView) bindings[0];
    // Clears the plain tag on the root after mapBindings has read it; setRootTag then links this
    // binding to root.
    this.scrollContainer.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Only the null flag, so construction schedules one empty pass that leaves every view as
      // inflated.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True from construction until the first executeBindings clears the flag.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.viewModel == variableId) {
      setViewModel((PowerToCreateViewModel) variable);
      return true;
    }
    return false;
  }

  /** Keeps the view model for the screen; no expression reads it, so nothing is rebound. */
  public void setViewModel(@Nullable PowerToCreateViewModel viewModel) {
    this.mViewModel = viewModel;
  }

  @Nullable
  public PowerToCreateViewModel getViewModel() {
    // Returns whatever setViewModel stored last, which may be null.
    return mViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false because no observed field exists to report a change.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flags is all the pass does; the views keep whatever values callers gave them.
      mDirtyFlags = 0;
    }
    // The layout has no binding expressions.
  }

  @NonNull
  public static ActivityChitShaktiDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, like the other entry points.
    return ViewDataBinding.<ActivityChitShaktiDetailBinding>inflateInternal(inflater, R.layout.activity_chit_shakti_detail, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityChitShaktiDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a root that has no parent; the caller attaches it.
    return inflate(inflater, null, false);
  }

  public static ActivityChitShaktiDetailBinding bind(@NonNull View view) {
    // The view must be the root of activity_chit_shakti_detail.
    return (ActivityChitShaktiDetailBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_chit_shakti_detail);
  }
}

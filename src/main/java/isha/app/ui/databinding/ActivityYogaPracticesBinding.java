/*
 * Holds direct references to the seventeen id-bearing views of the yoga practices screen, under a
 * ScrollView root, plus a YogaPracticesViewModel variable. Setting the view model sets a dirty bit
 * and requests a rebind, but executeBindings only clears the flags. All changes to these views are
 * therefore left to the code that holds the fields. No LiveData is observed.
 */
package isha.app.ui.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.core.base.ui.yoga.practices.YogaPracticesViewModel;
import com.lorsalia.app.R;
import isha.app.ui.BR;

/**
 * Binding of activity_yoga_practices, as the data-binding compiler writes it: the views with ids, and the
 * variable viewModel, which no expression of the layout reads.
 */
public class ActivityYogaPracticesBinding extends ViewDataBinding {
  /**
   * The ids map to slots 1 through 17. Slot 0 is the root, so mapBindings is asked for 18 slots.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_yoga_for_health, 1);
    sViewsWithIds.put(R.id.tv_yoga_for_health_title, 2);
    sViewsWithIds.put(R.id.download_yoga_video, 3);
    sViewsWithIds.put(R.id.play_yoga_video, 4);
    sViewsWithIds.put(R.id.yoga_practices_download_size_text, 5);
    sViewsWithIds.put(R.id.yoga_practices_available_offline, 6);
    sViewsWithIds.put(R.id.party_popper, 7);
    sViewsWithIds.put(R.id.yoga_practices_progress_bar, 8);
    sViewsWithIds.put(R.id.tv_yoga_practices_downloading_text, 9);
    sViewsWithIds.put(R.id.yoga_practices_downloading_layout, 10);
    sViewsWithIds.put(R.id.tv_yoga_practices_download_size, 11);
    sViewsWithIds.put(R.id.tv_yoga_practices_download_cancel, 12);
    sViewsWithIds.put(R.id.layout_yoga_practices_audio_downloaded, 13);
    sViewsWithIds.put(R.id.tv_yoga_for_health_desc, 14);
    sViewsWithIds.put(R.id.iv_sub_video_card, 15);
    sViewsWithIds.put(R.id.iv_yoga_sub_video, 16);
    sViewsWithIds.put(R.id.iv_yoga_subvideo_play, 17);
  }

  /**
   * Each public field is filled from the slot its id maps to; for example, downloadYogaVideo comes
   * from slot 3 and playYogaVideo from slot 4.
   */
  @NonNull
  public final ImageView downloadYogaVideo;
  /**
   * Declared as a CardView, so the view in slot 15 must be a CardView or the constructor's cast
   * throws ClassCastException.
   */
  @NonNull
  public final CardView ivSubVideoCard;
  @NonNull
  public final ImageView ivYogaForHealth;
  @NonNull
  public final ImageView ivYogaSubVideo;
  @NonNull
  public final ImageView ivYogaSubvideoPlay;
  /**
   * layoutYogaPracticesAudioDownloaded and yogaPracticesDownloadingLayout are the two
   * RelativeLayout containers, filled from slots 13 and 10.
   */
  @NonNull
  public final RelativeLayout layoutYogaPracticesAudioDownloaded;
  @NonNull
  public final ImageView partyPopper;
  @NonNull
  public final ImageView playYogaVideo;
  @NonNull
  public final TextView tvYogaForHealthDesc;
  @NonNull
  public final TextView tvYogaForHealthTitle;
  @NonNull
  public final TextView tvYogaPracticesDownloadCancel;
  @NonNull
  public final TextView tvYogaPracticesDownloadSize;
  @NonNull
  public final TextView tvYogaPracticesDownloadingText;
  @NonNull
  public final TextView yogaPracticesAvailableOffline;
  @NonNull
  public final TextView yogaPracticesDownloadSizeText;
  @NonNull
  public final RelativeLayout yogaPracticesDownloadingLayout;
  /**
   * The only ProgressBar, filled from slot 8.
   */
  @NonNull
  public final ProgressBar yogaPracticesProgressBar;
  /**
   * The root, at slot 0. It is private because only the binding itself uses it.
   */
  @NonNull
  private final ScrollView mboundView0;

  /**
   * Stored and returned by getViewModel, but no binding expression reads it.
   */
  @Bindable
  protected YogaPracticesViewModel mViewModel;

  // flag 0 (0x1L): viewModel
  // flag 1 (0x2L): null
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityYogaPracticesBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 18 slots: the root plus the 17 ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
  }

  private ActivityYogaPracticesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observable local fields, so onFieldChange never has a slot to handle.
    super(bindingComponent, root, 0);
    this.downloadYogaVideo = (ImageView) bindings[3];
    this.ivSubVideoCard = (CardView) bindings[15];
    this.ivYogaForHealth = (ImageView) bindings[1];
    this.ivYogaSubVideo = (ImageView) bindings[16];
    this.ivYogaSubvideoPlay = (ImageView) bindings[17];
    this.layoutYogaPracticesAudioDownloaded = (RelativeLayout) bindings[13];
    this.partyPopper = (ImageView) bindings[7];
    this.playYogaVideo = (ImageView) bindings[4];
    this.tvYogaForHealthDesc = (TextView) bindings[14];
    this.tvYogaForHealthTitle = (TextView) bindings[2];
    this.tvYogaPracticesDownloadCancel = (TextView) bindings[12];
    this.tvYogaPracticesDownloadSize = (TextView) bindings[11];
    this.tvYogaPracticesDownloadingText = (TextView) bindings[9];
    this.yogaPracticesAvailableOffline = (TextView) bindings[6];
    this.yogaPracticesDownloadSizeText = (TextView) bindings[5];
    this.yogaPracticesDownloadingLayout = (RelativeLayout) bindings[10];
    this.yogaPracticesProgressBar = (ProgressBar) bindings[8];
    this.mboundView0 = (ScrollView) bindings[0];
    // Clears the root's layout tag after mapping; setRootTag then records this binding on the root
    // view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x3 covers both the viewModel bit and the catch-all bit. The value matters only to
      // hasPendingBindings, since executeBindings reads neither bit.
      mDirtyFlags = 0x3L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True after construction or a setViewModel call, until the next executeBindings clears the
      // flags.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // viewModel is the only variable; any other id returns false.
    if (BR.viewModel == variableId) {
      setViewModel((YogaPracticesViewModel) variable);
      return true;
    }
    return false;
  }

  public void setViewModel(@Nullable YogaPracticesViewModel viewModel) {
    // Stores the model, sets bit 0x1, notifies listeners of this binding and requests a pass that
    // changes no view.
    this.mViewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Nullable
  public YogaPracticesViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Always false: nothing is registered, so no change can ask for a rebind.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Clearing the flags is the whole pass; it is what keeps hasPendingBindings accurate.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The layout has no binding expressions.
  }

  /**
   * Inflates activity_yoga_practices. With attachToRoot true, the new root is added to the given
   * parent.
   */
  @NonNull
  public static ActivityYogaPracticesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivityYogaPracticesBinding>inflateInternal(inflater, R.layout.activity_yoga_practices, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityYogaPracticesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityYogaPracticesBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, using the default binding component.
    return (ActivityYogaPracticesBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_yoga_practices);
  }
}

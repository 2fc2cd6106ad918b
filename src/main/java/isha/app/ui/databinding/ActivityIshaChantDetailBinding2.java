/*
 * Feeds a ChantDetailViewModel's playlist LiveData into a RecyclerView through
 * PlaylistAdapter.bindItems. setViewModel sets bit 0x2 and requests a pass. The pass reads the
 * playlist LiveData, watches it as local field 0 and passes its current value to the list. When
 * that LiveData changes, onFieldChange sets bit 0x1 and another pass rebinds. Flags are read and
 * cleared under the object's lock, so a change during a pass schedules a new one rather than being
 * lost.
 */
package isha.app.ui.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import app.shared.base.screens.chantdetail.ChantDetailViewModel;
import app.shared.base.screens.chantdetail.list.PlaylistAdapter;
import com.lorsalia.app.R;
import com.zallator.isha.database.entity.PlaylistItem;
import isha.app.ui.BR;
import java.util.List;

/**
 * Binding of activity_isha_chant_detail, as the data-binding compiler writes it: the list of the playlist's videos, which shows viewModel.playlist.
 */
public class ActivityIshaChantDetailBinding2 extends ViewDataBinding {
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.isha_chant_play_list, 1);
  }

  @NonNull
  public final RecyclerView ishaChantPlayList;
  @NonNull
  private final NestedScrollView mboundView0;

  @Bindable
  protected ChantDetailViewModel mViewModel;

  // flag 0 (0x1L): viewModel.getPlaylist
  // flag 1 (0x2L): viewModel
  // flag 2 (0x4L): null
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityIshaChantDetailBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Two slots: the playlist RecyclerView and the NestedScrollView root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }

  private ActivityIshaChantDetailBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Reserves one local observable, slot 0, for the playlist LiveData.
    super(bindingComponent, root, 1);
    this.ishaChantPlayList = (RecyclerView) bindings[1];
    this.mboundView0 = (NestedScrollView) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Sets all three bits, and 0x7 passes the 0x3 test in executeBindings, so the first pass
      // always binds the list.
      mDirtyFlags = 0x7L;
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
      setViewModel((ChantDetailViewModel) variable);
      return true;
    }
    return false;
  }

  public void setViewModel(@Nullable ChantDetailViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      // Bit 0x2 makes the next pass fetch the playlist again from the new view model, even when
      // that view model is null.
      mDirtyFlags |= 0x2L;
    }
    // Lets anything observing this binding see the variable change before the rebind is requested.
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Nullable
  public ChantDetailViewModel getViewModel() {
    return mViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Each LiveData the layout reads is watched under its own field id, its flag bit.
    if (fieldId == BR._all && localFieldId >= 0 && localFieldId < 1) {
      synchronized(this) {
        // For slot 0 this sets 0x1, the playlist bit.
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
      // The snapshot and the reset must happen under one lock so no flag set by another thread
      // falls between them.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    final ChantDetailViewModel viewModel = mViewModel;
    // Runs when the playlist or the view model changed. For example, after setViewModel the flags
    // are 0x2, and 0x2 & 0x3 is nonzero.
    if ((dirtyFlags & 0x3L) != 0) {
      LiveData<List<PlaylistItem>> liveData0 = viewModel != null ? viewModel.getPlaylist() : null;
      // Moves the slot-0 observer to this LiveData, or drops it when null, so only the current
      // view model's playlist can raise bit 0x1.
      updateLiveDataRegistration(0, liveData0);
      // getValue is null until the LiveData has a value, and bindItems then receives null.
      List<PlaylistItem> value = liveData0 != null ? liveData0.getValue() : null;
      PlaylistAdapter.bindItems(this.ishaChantPlayList, value);
    }
  }

  @NonNull
  public static ActivityIshaChantDetailBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivityIshaChantDetailBinding2>inflateInternal(inflater, R.layout.activity_isha_chant_detail, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityIshaChantDetailBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  public static ActivityIshaChantDetailBinding2 bind(@NonNull View view) {
    // The view must be the root of activity_isha_chant_detail.
    return (ActivityIshaChantDetailBinding2) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_isha_chant_detail);
  }
}

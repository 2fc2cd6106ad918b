/*
 * Keeps typed references to the treasure trove views and pushes the view model's current class
 * list into the class RecyclerView's ClassAdapter. A call to setViewModel, or a change in the
 * observed sessionItems LiveData, sets a bit in mDirtyFlags and leads to a rebind. executeBindings
 * then takes and clears the bits, re-registers the LiveData observer in slot 0, and submits the
 * current value. onFieldChange is the path by which LiveData changes come back in. The progress
 * bar and the video list are only exposed as fields, and no binding touches them.
 */
package isha.app.ui.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.lorsalia.app.R;
import com.zallator.isha.database.entity.TTClass;
import com.zallator.isha.presentation.ieo.treasuretrove.TreasureTroveViewModel;
import com.zallator.isha.presentation.ieo.treasuretrove.adapter.ClassAdapter;
import isha.app.ui.BR;
import java.util.List;

/**
 * Binding of fragment_treasure_trove, as the data-binding compiler writes it: the views with ids,
 * and the variable viewModel, whose sessionItems (the classes) the class list shows.
 */
public class FragmentTreasureTroveBinding extends ViewDataBinding {
  /**
   * Id-to-slot table read by mapBindings. The constructor's casts must use the same indexes, with
   * the root in slot 0.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.recyclerview_tt_class, 1);
    sViewsWithIds.put(R.id.progress_tt, 2);
    sViewsWithIds.put(R.id.recyclerview_tt_videos, 3);
  }

  @NonNull
  public final ProgressBar progressTt;
  @NonNull
  public final RecyclerView recyclerviewTtClass;
  @NonNull
  public final RecyclerView recyclerviewTtVideos;
  @NonNull
  private final LinearLayout mboundView0;

  @Bindable
  protected TreasureTroveViewModel mViewModel;

  // flag 0 (0x1L): viewModel.sessionItems
  // flag 1 (0x2L): viewModel
  // flag 2 (0x4L): null
  private long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentTreasureTroveBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: the root plus the three ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private FragmentTreasureTroveBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One observed local field, in slot 0: the sessionItems LiveData.
    super(bindingComponent, root, 1);
    this.progressTt = (ProgressBar) bindings[2];
    this.recyclerviewTtClass = (RecyclerView) bindings[1];
    this.recyclerviewTtVideos = (RecyclerView) bindings[3];
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets only the invalidate-all bit 0x4. That bit still passes the 0x7 mask, so the first pass
    // reads the view model even if none has been set yet.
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
      setViewModel((TreasureTroveViewModel) variable);
      return true;
    }
    return false;
  }

  /** The view model; its sessionItems fill the class list. */
  public void setViewModel(@Nullable TreasureTroveViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      // ORs in 0x2 so that bits already pending, such as 0x1 from a LiveData update, are kept
      // until executeBindings consumes them.
      mDirtyFlags |= 0x2L;
    }
    // Tells listeners on this binding's viewModel property about the swap before the rebind is
    // scheduled.
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Nullable
  public TreasureTroveViewModel getViewModel() {
    return mViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only a whole-value change of the LiveData in slot 0 counts. Returning true makes the base
    // class request a rebind.
    if (localFieldId == 0 && fieldId == BR._all) {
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
      // Takes a copy and resets under the lock. A change that arrives during the pass then sets
      // fresh bits and causes another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    TreasureTroveViewModel viewModel = mViewModel;
    List<TTClass> viewModelSessionItemsGetValue = null;
    // All three bits lead to the same work. For example, 0x1 after a LiveData update and 0x2 after
    // setViewModel both pass 0x7.
    if ((dirtyFlags & 0x7L) != 0) {
      LiveData<List<TTClass>> viewModelSessionItems = viewModel != null ? viewModel.getSessionItems() : null;
      // Re-registering on each pass moves the observer to the current view model's LiveData, and
      // null drops the observer in slot 0. LiveData updates arrive only once setLifecycleOwner has
      // been called on this binding.
      updateLiveDataRegistration(0, viewModelSessionItems);
      if (viewModelSessionItems != null) {
        // getValue can be null before the LiveData is first set, and with no view model the list
        // also stays null; that null goes to submitList. If the adapter is not yet a ClassAdapter,
        // the list is skipped until a later pass.
        viewModelSessionItemsGetValue = viewModelSessionItems.getValue();
      }
      // app:items="@{viewModel.sessionItems}" on recyclerview_tt_class
      if (recyclerviewTtClass.getAdapter() instanceof ClassAdapter) {
        ((ClassAdapter) recyclerviewTtClass.getAdapter()).submitList(viewModelSessionItemsGetValue);
      }
    }
  }

  @NonNull
  public static FragmentTreasureTroveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates the layout and returns its binding, built with the default DataBindingComponent.
    return ViewDataBinding.<FragmentTreasureTroveBinding>inflateInternal(inflater, R.layout.fragment_treasure_trove, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTreasureTroveBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the caller adds the root view itself.
    return inflate(inflater, null, false);
  }

  public static FragmentTreasureTroveBinding bind(@NonNull View view) {
    // Wraps a view already inflated from fragment_treasure_trove. The cast assumes it came from
    // that layout.
    return (FragmentTreasureTroveBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_treasure_trove);
  }
}

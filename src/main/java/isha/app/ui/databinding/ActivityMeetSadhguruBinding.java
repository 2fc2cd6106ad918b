/*
 * Binds a list screen to a MeetSadhguruViewModel. The events LiveData the view model exposes is
 * watched in observable slot 0, and its value is handed to MeetSadhguruAdapterKt.setEvents for the
 * RecyclerView. setViewModel and each change of that LiveData set a bit in mDirtyFlags and request
 * a rebind. executeBindings tests every bit with the same 0x7 mask, so any pending change re-reads
 * the events and rebinds the whole list.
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
import app.core.common.ui.meet.MeetSadhguruAdapterKt;
import app.core.common.ui.meet.MeetSadhguruViewModel;
import com.lorsalia.app.R;
import com.zallator.isha.database.entity.MeetSadhguruEntity;
import isha.app.ui.BR;
import java.util.List;

/**
 * Binding of activity_meet_sadhguru, as the data-binding compiler writes it: the list, and the variable
 * viewModel, whose events the list shows (app:events, MeetSadhguruAdapterKt.setEvents).
 */
public class ActivityMeetSadhguruBinding extends ViewDataBinding {
  /**
   * Maps the list's id to slot 1 of the array that mapBindings fills; slot 0 is the root.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rv_meet_sadhguru, 1);
  }

  @NonNull
  public final RecyclerView rvMeetSadhguru;
  @NonNull
  private final FrameLayout mboundView0;

  @Bindable
  protected MeetSadhguruViewModel mViewModel;

  // flag 0 (0x1L): viewModelEvents
  // flag 1 (0x2L): viewModel
  // flag 2 (0x4L): null
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityMeetSadhguruBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 2 is the array size: the root in slot 0 and the list in slot 1.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }

  private ActivityMeetSadhguruBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One observable slot, for the events LiveData.
    super(bindingComponent, root, 1);
    this.rvMeetSadhguru = (RecyclerView) bindings[1];
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Sets all three bits, though any one of them alone passes the 0x7 mask.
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
      setViewModel((MeetSadhguruViewModel) variable);
      return true;
    }
    return false;
  }

  public void setViewModel(@Nullable MeetSadhguruViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      // 0x2 passes the 0x7 mask, so a new view model has its events re-read and its LiveData
      // watched in place of the old one.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Nullable
  public MeetSadhguruViewModel getViewModel() {
    return mViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        // Slot 0 is the only watched field, and the cast matches the LiveData registered there in
        // executeBindings.
        return onChangeViewModelEvents((LiveData<List<MeetSadhguruEntity>>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewModelEvents(LiveData<List<MeetSadhguruEntity>> ViewModelEvents, int fieldId) {
    // Only a whole-object change marks the list dirty. Any other field id returns false and leaves
    // the flags untouched.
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
      // Taking and clearing the flags under the lock lets a change made during this pass request a
      // new one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    MeetSadhguruViewModel viewModel = mViewModel;
    LiveData<List<MeetSadhguruEntity>> viewModelEvents = null;
    List<MeetSadhguruEntity> viewModelEventsGetValue = null;

    if ((dirtyFlags & 0x7L) != 0) {
      if (viewModel != null) {
        // With no view model the LiveData stays null. That drops any earlier registration and
        // sends a null list to setEvents.
        viewModelEvents = viewModel.getEvents();
      }
      // Watching the LiveData returned now ties the list to the current view model. Its changes
      // arrive only while a lifecycle owner is set on the binding.
      updateLiveDataRegistration(0, viewModelEvents);
      if (viewModelEvents != null) {
        viewModelEventsGetValue = viewModelEvents.getValue();
      }
    }
    // batch finished
    if ((dirtyFlags & 0x7L) != 0) {
      // Gets null when there is no view model, no LiveData, or no value yet.
      MeetSadhguruAdapterKt.setEvents(this.rvMeetSadhguru, viewModelEventsGetValue);
    }
  }

  @NonNull
  public static ActivityMeetSadhguruBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivityMeetSadhguruBinding>inflateInternal(inflater, R.layout.activity_meet_sadhguru, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMeetSadhguruBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller adds or sets the root view
    // itself.
    return inflate(inflater, null, false);
  }

  public static ActivityMeetSadhguruBinding bind(@NonNull View view) {
    return (ActivityMeetSadhguruBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_meet_sadhguru);
  }
}

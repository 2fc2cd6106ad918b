/*
 * Ties the views of activity_isha_programs to one IshaProgramsViewModel and feeds its programs
 * list to the RecyclerView. A dirty mask, guarded by the object's lock, records what changed.
 * setViewModel sets bit 0x2, a change in the watched programs LiveData sets bit 0x1 through
 * onFieldChange, and invalidateAll sets all three bits. Each rebind request leads the library to
 * call executeBindings, which takes and clears the mask, registers the LiveData again and hands
 * its current value to ProgramsAdapterKt.setPrograms. A lifecycle owner must be set on the
 * binding, or the LiveData changes never arrive.
 */
package isha.app.ui.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import app.core.common.ui.yoga.adapter.ProgramsAdapterKt;
import app.core.common.ui.yoga.list.IshaProgramsViewModel;
import com.lorsalia.app.R;
import com.zallator.isha.database.entity.Program;
import isha.app.ui.BR;
import java.util.List;

/**
 * Binding of activity_isha_programs, as the data-binding compiler writes it: the views with ids, and the
 * variable viewModel, whose programs the list shows (app:programs, ProgramsAdapterKt.setPrograms).
 */
public class ActivityIshaProgramsBinding extends ViewDataBinding {
  /**
   * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root, so the
   * seven ids take slots 1 to 7 and the array needs 8 entries.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_program_location, 1);
    sViewsWithIds.put(R.id.tv_change_location, 2);
    sViewsWithIds.put(R.id.iv_arrow_right, 3);
    sViewsWithIds.put(R.id.rv_isha_programs, 4);
    sViewsWithIds.put(R.id.tv_change_location_middle, 5);
    sViewsWithIds.put(R.id.iv_arrow_right_middle, 6);
    sViewsWithIds.put(R.id.inner_engg_dot_com, 7);
  }

  @NonNull
  public final TextView innerEnggDotCom;
  @NonNull
  public final ImageView ivArrowRight;
  @NonNull
  public final ImageView ivArrowRightMiddle;
  @NonNull
  public final RecyclerView rvIshaPrograms;
  @NonNull
  public final TextView tvChangeLocation;
  @NonNull
  public final TextView tvChangeLocationMiddle;
  @NonNull
  public final TextView tvProgramLocation;
  @NonNull
  private final LinearLayout mboundView0;

  @Bindable
  protected IshaProgramsViewModel mViewModel;

  // flag 0 (0x1L): viewModelPrograms
  // flag 1 (0x2L): viewModel
  // flag 2 (0x4L): null
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityIshaProgramsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }

  private ActivityIshaProgramsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 tells the base class that this binding watches one observable, the programs LiveData,
    // under local field id 0.
    super(bindingComponent, root, 1);
    this.innerEnggDotCom = (TextView) bindings[7];
    this.ivArrowRight = (ImageView) bindings[3];
    this.ivArrowRightMiddle = (ImageView) bindings[6];
    this.rvIshaPrograms = (RecyclerView) bindings[4];
    this.tvChangeLocation = (TextView) bindings[2];
    this.tvChangeLocationMiddle = (TextView) bindings[5];
    this.tvProgramLocation = (TextView) bindings[1];
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the root's tag once mapBindings has read it, and setRootTag then records this binding
    // on the root. invalidateAll replaces the initial all-ones mask with 0x7 and schedules the
    // first full bind.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x7 sets every bit, so the next executeBindings passes its 0x7 test and reads everything
      // again.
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
      setViewModel((IshaProgramsViewModel) variable);
      return true;
    }
    return false;
  }

  public void setViewModel(@Nullable IshaProgramsViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    // Tells observers of this binding that viewModel changed. requestRebind schedules
    // executeBindings instead of binding at once, so several setter calls in a row share one pass.
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Nullable
  public IshaProgramsViewModel getViewModel() {
    return mViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        return onChangeViewModelPrograms((LiveData<List<Program>>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewModelPrograms(LiveData<List<Program>> ViewModelPrograms, int fieldId) {
    // A LiveData change arrives as BR._all. Only then is bit 0x1 set, and returning true makes the
    // base class request a rebind.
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
      // Reading and zeroing the mask under the lock means a change made during this pass sets
      // fresh bits and brings a later pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    IshaProgramsViewModel viewModel = mViewModel;
    LiveData<List<Program>> viewModelPrograms = null;
    List<Program> viewModelProgramsGetValue = null;

    // Any of the three bits leads to a rebind. For example, a programs change alone gives 0x1, and
    // 0x1 & 0x7 is not zero.
    if ((dirtyFlags & 0x7L) != 0) {
      if (viewModel != null) {
        viewModelPrograms = viewModel.getPrograms();
      }
      // Called even with null: when the view model is gone or returns a different LiveData, the
      // old observer is dropped and the new LiveData, if any, takes field 0.
      updateLiveDataRegistration(0, viewModelPrograms);
      if (viewModelPrograms != null) {
        viewModelProgramsGetValue = viewModelPrograms.getValue();
      }
    }
    // batch finished
    if ((dirtyFlags & 0x7L) != 0) {
      // setPrograms gets null when there is no view model, no LiveData or no value yet.
      ProgramsAdapterKt.setPrograms(this.rvIshaPrograms, viewModelProgramsGetValue);
    }
  }

  @NonNull
  public static ActivityIshaProgramsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivityIshaProgramsBinding>inflateInternal(inflater, R.layout.activity_isha_programs, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityIshaProgramsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityIshaProgramsBinding bind(@NonNull View view) {
    return (ActivityIshaProgramsBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_isha_programs);
  }
}

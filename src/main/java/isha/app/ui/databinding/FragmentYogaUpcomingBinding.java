/*
 * Fills the upcoming-programs screen from two LiveData values of its view model: the user location
 * becomes the location text, and the program list goes to the RecyclerView through
 * UpcomingProgramsAdapterKt.setUpcomingPrograms. Each LiveData has its own observer slot and dirty
 * bit, so an update to one refreshes only its own view. setViewModel sets 0x4, which refreshes
 * both. executeBindings first computes values and registers observers, then writes to the views in
 * a second batch.
 */
package isha.app.ui.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import app.common.core.ui.yoga.adapter.UpcomingProgramsAdapterKt;
import app.common.core.ui.yoga.fragment.YogaUpcomingViewModel;
import com.lorsalia.app.R;
import com.zallator.isha.database.entity.IshaNearbyProgram;
import com.zallator.isha.database.entity.UserLocation;
import isha.app.ui.BR;
import java.util.List;

/**
 * Binding of fragment_yoga_upcoming, as the data-binding compiler writes it: the views with ids, and the
 * variable viewModel: the location text shows the city and country of its userLocation, the list its
 * programs (app:upcomingPrograms, UpcomingProgramsAdapterKt.setUpcomingPrograms).
 */
public class FragmentYogaUpcomingBinding extends ViewDataBinding {
  /**
   * The ids take slots 1 and 2 after the root in slot 0, and the constructor's casts follow them.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_upcoming_location, 1);
    sViewsWithIds.put(R.id.rv_upcoming_programs, 2);
  }

  @NonNull
  public final RecyclerView rvUpcomingPrograms;
  @NonNull
  public final TextView tvUpcomingLocation;
  @NonNull
  private final LinearLayout mboundView0;

  @Bindable
  protected YogaUpcomingViewModel mViewModel;

  // flag 0 (0x1L): viewModelUserLocation
  // flag 1 (0x2L): viewModelPrograms
  // flag 2 (0x4L): viewModel
  // flag 3 (0x8L): null
  private long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentYogaUpcomingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: the root plus the two ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private FragmentYogaUpcomingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Two observed local fields: slot 0 is userLocation and slot 1 is programs. The indexes match
    // the switch in onFieldChange and the updateLiveDataRegistration calls.
    super(bindingComponent, root, 2);
    this.rvUpcomingPrograms = (RecyclerView) bindings[2];
    this.tvUpcomingLocation = (TextView) bindings[1];
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Starts with 0xf, every bit set, so the first pass runs both halves.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0xfL;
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
      setViewModel((YogaUpcomingViewModel) variable);
      return true;
    }
    return false;
  }

  public void setViewModel(@Nullable YogaUpcomingViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      // ORs in 0x4 so that a pending LiveData bit is kept. 0x4 passes both the 0xd and the 0xe
      // mask.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Nullable
  public YogaUpcomingViewModel getViewModel() {
    return mViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Routes each observed slot to its handler. An unknown slot returns false and causes no
    // rebind.
    switch (localFieldId) {
      case 0:
        return onChangeViewModelUserLocation((LiveData<UserLocation>) object, fieldId);
      case 1:
        return onChangeViewModelPrograms((LiveData<List<IshaNearbyProgram>>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewModelUserLocation(LiveData<UserLocation> ViewModelUserLocation, int fieldId) {
    // Only a whole-value change counts. The bit 0x1 it sets passes 0xd but not 0xe.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelPrograms(LiveData<List<IshaNearbyProgram>> ViewModelPrograms, int fieldId) {
    // Sets 0x2, which passes 0xe but not 0xd, so only the list is rebound.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Takes a copy and resets under the lock, so a change arriving mid-pass causes another pass.
      mDirtyFlags = 0;
    }
    YogaUpcomingViewModel viewModel = mViewModel;
    LiveData<UserLocation> viewModelUserLocation = null;
    UserLocation viewModelUserLocationGetValue = null;
    String viewModelUserLocationText = null;
    LiveData<List<IshaNearbyProgram>> viewModelPrograms = null;
    List<IshaNearbyProgram> viewModelProgramsGetValue = null;

    // 0xd is location 0x1, viewModel 0x4 and invalidate 0x8. For example, a programs update alone
    // gives 0x2 & 0xd = 0, so the text is not touched.
    if ((dirtyFlags & 0xdL) != 0) {
      if (viewModel != null) {
        viewModelUserLocation = viewModel.getUserLocation();
      }
      // Moves the slot 0 observer to the current view model's LiveData, and null drops it. Updates
      // arrive only once setLifecycleOwner has been called on this binding.
      updateLiveDataRegistration(0, viewModelUserLocation);
      if (viewModelUserLocation != null) {
        viewModelUserLocationGetValue = viewModelUserLocation.getValue();
      }
      if (viewModelUserLocationGetValue != null) {
        // Joins city and country with a comma and space. With no location value the text stays
        // null, and by Java string concatenation a null city or country shows as the word null.
        viewModelUserLocationText = ((viewModelUserLocationGetValue.getCurrentCity()) + (", ")) + (viewModelUserLocationGetValue.getCurrentCountry());
      }
    }
    // 0xe is programs 0x2, viewModel 0x4 and invalidate 0x8. For example, a location update gives
    // 0x1 & 0xe = 0, so the list is left as it is.
    if ((dirtyFlags & 0xeL) != 0) {
      if (viewModel != null) {
        viewModelPrograms = viewModel.getPrograms();
      }
      // Moves the slot 1 observer to the current programs LiveData, or drops it on null.
      updateLiveDataRegistration(1, viewModelPrograms);
      if (viewModelPrograms != null) {
        viewModelProgramsGetValue = viewModelPrograms.getValue();
      }
    }
    // batch finished
    if ((dirtyFlags & 0xdL) != 0) {
      // Runs under the same mask as the computation, so the text is only written when it was
      // recomputed.
      TextViewBindingAdapter.setText(this.tvUpcomingLocation, viewModelUserLocationText);
    }
    if ((dirtyFlags & 0xeL) != 0) {
      // Receives null when there is no view model, no LiveData, or no value yet.
      UpcomingProgramsAdapterKt.setUpcomingPrograms(this.rvUpcomingPrograms, viewModelProgramsGetValue);
    }
  }

  @NonNull
  public static FragmentYogaUpcomingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates the layout and returns its binding, built with the default DataBindingComponent.
    return ViewDataBinding.<FragmentYogaUpcomingBinding>inflateInternal(inflater, R.layout.fragment_yoga_upcoming, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentYogaUpcomingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the caller adds the root view itself.
    return inflate(inflater, null, false);
  }

  public static FragmentYogaUpcomingBinding bind(@NonNull View view) {
    // Wraps a view already inflated from fragment_yoga_upcoming. The cast assumes it came from
    // that layout.
    return (FragmentYogaUpcomingBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_yoga_upcoming);
  }
}

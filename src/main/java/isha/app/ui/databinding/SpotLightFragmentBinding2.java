/*
 * Binds the spotlight screen: a horizontal RecyclerView whose items come from the view model's
 * LiveData list. setViewModel marks bit 0x2 and requests a rebind. executeBindings then reads
 * getItems(), registers that LiveData as observed field 0, and hands its current value to
 * SpotlightAdapter.setItems. When the LiveData emits, onFieldChange sets bit 0x1 and another pass
 * pushes the new list. LiveData updates reach the binding only while a lifecycle owner is set on
 * it.
 */
package isha.app.ui.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.lorsalia.app.ui.spotlight.SpotLightViewModel;
import com.zallator.isha.database.entity.Spotlight;
import com.zallator.isha.ui.spotlight.SpotlightAdapter;
import java.util.List;
import com.lorsalia.app.R;
import isha.app.ui.BR;

/**
 * Binding of spot_light_fragment, as the data-binding compiler writes it: the list shows the view
 * model's items.
 */
public class SpotLightFragmentBinding2 extends ViewDataBinding {
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rv_spotlight, 1);
  }

  @NonNull
  public final RecyclerView rvSpotlight;
  @NonNull
  private final LinearLayout mboundView0;

  /**
   * Supplies the items LiveData. With no view model, the adapter is given a null list.
   */
  @Bindable
  protected SpotLightViewModel mViewModel;
  // flag 0 (0x1L): viewModel.getItems()
  // flag 1 (0x2L): viewModel
  // flag 2 (0x4L): null
  private long mDirtyFlags = 0xffffffffffffffffL;
  /**
   * Guards the one-time layout manager setup in executeBindings.
   */
  private boolean mInitialized;

  public SpotLightFragmentBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Two slots: the root and the RecyclerView.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }

  private SpotLightFragmentBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 reserves one observable slot, local field 0, for the items LiveData.
    super(bindingComponent, root, 1);
    this.rvSpotlight = (RecyclerView) bindings[1];
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x4 is the full-rebind flag. It lies within the 0x7 mask that executeBindings checks.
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
      setViewModel((SpotLightViewModel) variable);
      return true;
    }
    return false;
  }

  public void setViewModel(@Nullable SpotLightViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      // Bit 0x2 marks a new view model, and the next pass re-reads getItems() from it.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Nullable
  public SpotLightViewModel getViewModel() {
    return mViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only local field 0 exists. A LiveData change arrives with BR._all, so it sets bit 1L << 0 =
    // 0x1.
    if (localFieldId < 1 && fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 1L << localFieldId;
      }
      // Returning true tells the base class the change matters, so it requests a rebind.
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    SpotLightViewModel viewModel = mViewModel;
    LiveData<List<Spotlight>> live0 = null;
    List<Spotlight> value0 = null;
    // With a null view model, live0 stays null and the registration below drops any LiveData
    // observed before.
    if (viewModel != null) {
      live0 = viewModel.getItems();
    }
    // Moving the registration to the current LiveData means a replaced view model stops feeding
    // its old list into this view.
    updateLiveDataRegistration(0, live0);
    if (live0 != null) {
      // The value can be null before the LiveData's first emission. It is passed on as it is.
      value0 = live0.getValue();
    }
    if (!mInitialized) {
      mInitialized = true;
      // Horizontal and not reversed. It is set once, so rebinds keep the same manager.
      rvSpotlight.setLayoutManager(new LinearLayoutManager(getRoot().getContext(), LinearLayoutManager.HORIZONTAL, false));
    }
    // The 0x7 mask covers all three bits, so a LiveData change (0x1), a new view model (0x2) or a
    // full rebind (0x4) each push the list. For example, 0x1 & 0x7 = 0x1, which is non-zero.
    if ((dirtyFlags & 0x7L) != 0) {
      SpotlightAdapter.setItems(rvSpotlight, value0);
    }
  }

  @NonNull
  public static SpotLightFragmentBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the parent only supplies layout parameters.
    return ViewDataBinding.<SpotLightFragmentBinding2>inflateInternal(inflater, R.layout.spot_light_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SpotLightFragmentBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SpotLightFragmentBinding2 bind(@NonNull View view) {
    // Wraps a view already inflated from spot_light_fragment.
    return (SpotLightFragmentBinding2) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.spot_light_fragment);
  }
}

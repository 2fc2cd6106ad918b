/*
 * Feeds the wallpaper RecyclerView from two LiveData values of a WallpapersViewModel: categories
 * and serverUrl. setViewModel stores the model and schedules a pass. Each pass fetches both
 * LiveData objects from the model, registers them in local field slots 0 and 1, and hands their
 * current values together to WallpapersAdapter.setItems. When either LiveData changes later,
 * onFieldChange sets its bit and returns true, so another pass runs. The list and the URL
 * therefore always reach the adapter as a pair.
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
import app.shared.core.ui.wallpapers.adapter.WallpapersAdapter;
import app.shared.core.ui.wallpapers.viewmodel.WallpapersViewModel;
import com.lorsalia.app.R;
import com.zallator.isha.database.entity.WallpaperData;
import isha.app.ui.BR;
import java.util.List;

/**
 * Binding of layout_wallpapers, as the data-binding compiler writes it: the views with ids, and the
 * variable viewModel, whose categories fill the grid, their covers under its serverUrl.
 */
public class LayoutWallpapersBinding extends ViewDataBinding {
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Only the list has an id. Slot 0 is the root FrameLayout, which gives the 2 slots passed to
    // mapBindings.
    sViewsWithIds.put(R.id.rv_wallpapers, 1);
  }

  @NonNull
  public final RecyclerView rvWallpapers;
  @NonNull
  private final FrameLayout mboundView0;

  @Bindable
  protected WallpapersViewModel mViewModel;

  // flag 2 (0x4L): viewModel
  // flag 0 (0x1L): viewModelCategories
  // flag 1 (0x2L): viewModelServerUrl
  // flag 3 (0x8L): null
  private long mDirtyFlags = 0xffffffffffffffffL;

  public LayoutWallpapersBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }

  private LayoutWallpapersBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Two local fields: slot 0 watches the categories LiveData and slot 1 the serverUrl LiveData,
    // matching the cases in onFieldChange.
    super(bindingComponent, root, 2);
    this.rvWallpapers = (RecyclerView) bindings[1];
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x8 is the invalidate-all bit. Bits 0x1, 0x2 and 0x4 stand for categories, serverUrl and
      // viewModel.
      mDirtyFlags = 0x8L;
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
      setViewModel((WallpapersViewModel) variable);
      return true;
    }
    return false;
  }

  public void setViewModel(@Nullable WallpapersViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      // The model's LiveData objects are not read here. The next pass fetches them and moves the
      // registrations to the new model's objects.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Nullable
  public WallpapersViewModel getViewModel() {
    return mViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot that was passed to updateLiveDataRegistration. Any other slot is
    // not handled and gives false.
    switch (localFieldId) {
      case 0:
        return onChangeViewModelCategories((LiveData<List<WallpaperData>>) object, fieldId);
      case 1:
        return onChangeViewModelServerUrl((LiveData<String>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewModelCategories(LiveData<List<WallpaperData>> viewModelCategories, int fieldId) {
    // A LiveData change arrives as BR._all. Returning true makes the binding schedule another
    // pass.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelServerUrl(LiveData<String> viewModelServerUrl, int fieldId) {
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
      mDirtyFlags = 0;
    }
    // This pass does not test dirtyFlags. Every time it runs, it re-reads both LiveData values and
    // calls setItems.
    WallpapersViewModel viewModel = mViewModel;
    LiveData<List<WallpaperData>> viewModelCategories = null;
    List<WallpaperData> categories = null;
    if (viewModel != null) {
      viewModelCategories = viewModel.getCategories();
    }
    // Registers the current categories LiveData in slot 0, replacing any earlier one. A null
    // value, when there is no model, drops the registration. Changes are observed only once a
    // lifecycle owner is set on the binding.
    updateLiveDataRegistration(0, viewModelCategories);
    if (viewModelCategories != null) {
      // getValue is null until the LiveData has been given a value, so setItems can receive a null
      // list.
      categories = viewModelCategories.getValue();
    }
    LiveData<String> viewModelServerUrl = null;
    String serverUrl = null;
    if (viewModel != null) {
      viewModelServerUrl = viewModel.getServerUrl();
    }
    // Same pattern in slot 1 for the server URL. The two registrations are independent, so either
    // can trigger a pass.
    updateLiveDataRegistration(1, viewModelServerUrl);
    if (viewModelServerUrl != null) {
      serverUrl = viewModelServerUrl.getValue();
    }
    // Example: categories loaded but serverUrl still unset gives setItems the list and null. When
    // the URL arrives, slot 1 fires, bit 0x2 is set, and the next pass hands over both values.
    WallpapersAdapter.setItems(this.rvWallpapers, categories, serverUrl);
  }

  @NonNull
  public static LayoutWallpapersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates through the default binding component. The view model must still be set, and a
    // lifecycle owner given, before the list fills.
    return ViewDataBinding.<LayoutWallpapersBinding>inflateInternal(inflater, R.layout.layout_wallpapers, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutWallpapersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutWallpapersBinding bind(@NonNull View view) {
    // The view must be the root of layout_wallpapers.
    return (LayoutWallpapersBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_wallpapers);
  }
}

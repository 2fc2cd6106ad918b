/*
 * Connects the wallpaper thumbnail grid to a WallpaperListViewModel and a server URL string. The
 * setters and the observed wallpaperDataLive set bits in mDirtyFlags and request a rebind.
 * executeBindings then reads the current WallpaperData and passes its image list, with the URL, to
 * WallpaperThumbnailsAdapter.setItems for the RecyclerView. The binding is created through inflate
 * or bind, and the private constructor maps the root and the grid by index.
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
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import com.app.common.ui.wallpaper.adapter.WallpaperThumbnailsAdapter;
import com.app.common.ui.wallpaper.viewmodel.WallpaperListViewModel;
import com.lorsalia.app.R;
import com.zallator.isha.database.entity.WallpaperData;
import isha.app.ui.BR;

/**
 * Binding of activity_wallpapers_thumbnail, as the data-binding compiler writes it: the views with
 * ids, and the variables viewModel and serverUrl: the images of the category in wallpaperDataLive
 * fill the grid.
 */
public class ActivityWallpapersThumbnailBinding extends ViewDataBinding {
  /**
   * Only the grid has an id, at slot 1. Slot 0 is the root FrameLayout, which gives the two slots
   * counted in the public constructor.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rv_wallpaper_thumbnails, 1);
  }

  @NonNull
  public final RecyclerView rvWallpaperThumbnails;
  @NonNull
  private final FrameLayout mboundView0;

  /**
   * Supplies wallpaperDataLive. When it is null, the grid is given a null list.
   */
  @Bindable
  protected WallpaperListViewModel mViewModel;
  @Bindable
  protected String mServerUrl;

  // flag 1 (0x2L): viewModel
  // flag 2 (0x4L): serverUrl
  // flag 0 (0x1L): viewModelWallpaperDataLive
  // flag 3 (0x8L): null
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityWallpapersThumbnailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }

  private ActivityWallpapersThumbnailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One observable local field, slot 0, used for wallpaperDataLive.
    super(bindingComponent, root, 1);
    this.rvWallpaperThumbnails = (RecyclerView) bindings[1];
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets the catch-all 0x8 flag so the first pass fills the grid even before any variable is
    // set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
      setViewModel((WallpaperListViewModel) variable);
      return true;
    }
    if (BR.serverUrl == variableId) {
      setServerUrl((String) variable);
      return true;
    }
    return false;
  }

  /**
   * Sets bit 0x2 and requests a rebind. The observer moves to the new view model's LiveData only
   * in the next executeBindings.
   */
  public void setViewModel(@Nullable WallpaperListViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Nullable
  public WallpaperListViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Sets bit 0x4. The URL goes to the adapter unchanged, together with the image list.
   */
  public void setServerUrl(@Nullable String serverUrl) {
    this.mServerUrl = serverUrl;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.serverUrl);
    super.requestRebind();
  }

  @Nullable
  public String getServerUrl() {
    return mServerUrl;
  }

  /**
   * Only slot 0 is observed, so any other localFieldId returns false and triggers no rebind.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        return onChangeViewModelWallpaperDataLive((MutableLiveData<WallpaperData>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewModelWallpaperDataLive(MutableLiveData<WallpaperData> viewModelWallpaperDataLive, int fieldId) {
    // LiveData notifies with BR._all. Setting bit 0x1 and returning true makes the base class
    // schedule the rebind.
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
    // The flags are read and cleared under the lock, so a change during this pass schedules a new
    // one.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    WallpaperListViewModel viewModel = mViewModel;
    String serverUrl = mServerUrl;
    MutableLiveData<WallpaperData> viewModelWallpaperDataLive = null;
    WallpaperData wallpaperData = null;
    if (viewModel != null) {
      viewModelWallpaperDataLive = viewModel.getWallpaperDataLive();
    }
    // Replaces the slot 0 observer with one on the current LiveData, or removes it when the view
    // model is null.
    updateLiveDataRegistration(0, viewModelWallpaperDataLive);
    if (viewModelWallpaperDataLive != null) {
      wallpaperData = viewModelWallpaperDataLive.getValue();
    }
    // When WallpaperData is null, because there is no view model or no value yet, null is sent
    // instead of calling getImageList.
    WallpaperThumbnailsAdapter.setItems(this.rvWallpaperThumbnails, wallpaperData == null ? null : wallpaperData.getImageList(), serverUrl);
  }

  /**
   * Inflates activity_wallpapers_thumbnail with the default binding component and returns the
   * binding for its root.
   */
  @NonNull
  public static ActivityWallpapersThumbnailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivityWallpapersThumbnailBinding>inflateInternal(inflater, R.layout.activity_wallpapers_thumbnail, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWallpapersThumbnailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityWallpapersThumbnailBinding bind(@NonNull View view) {
    return (ActivityWallpapersThumbnailBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_wallpapers_thumbnail);
  }
}

/*
 * Connects the wallpaper detail screen's views to a WallpaperListViewModel and a server URL
 * string. Each setter stores its variable, sets its bit in mDirtyFlags and requests a rebind.
 * Changes to the observed LiveData reach onFieldChange and set their own bits the same way.
 * executeBindings then clears the flags and re-reads the view model's thumbnailPairs and
 * loadingState, registering observers on both. It hands the pairs and the URL to
 * WallpaperPagerAdapter.setItems for the ViewPager2, and shows pbWallpaper only while the state is
 * LOADING.
 */
package isha.app.ui.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager2.widget.ViewPager2;
import app.shared.core.ui.state.LoadingState;
import com.app.common.ui.wallpaper.adapter.WallpaperPagerAdapter;
import com.app.common.ui.wallpaper.viewmodel.WallpaperListViewModel;
import com.lorsalia.app.R;
import isha.app.ui.BR;
import java.util.List;
import kotlin.Pair;

/**
 * Binding of activity_view_pager_wallpaper_detail, as the data-binding compiler writes it: the
 * views with ids, and the variables viewModel and serverUrl: the pages of thumbnailPairs under
 * serverUrl, and a spinner while loadingState is LOADING.
 */
public class ActivityViewPagerWallpaperDetailBinding extends ViewDataBinding {
  /**
   * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root
   * FrameLayout, so the ids start at 1, and the seven slots match the count passed in the public
   * constructor.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.view_pager2, 1);
    sViewsWithIds.put(R.id.iv_back, 2);
    sViewsWithIds.put(R.id.iv_share, 3);
    sViewsWithIds.put(R.id.v_bottom_bar, 4);
    sViewsWithIds.put(R.id.tv_set_wallpaper, 5);
    sViewsWithIds.put(R.id.pb_wallpaper, 6);
  }

  @NonNull
  public final ImageView ivBack;
  @NonNull
  public final ImageView ivShare;
  @NonNull
  public final ProgressBar pbWallpaper;
  @NonNull
  public final TextView tvSetWallpaper;
  @NonNull
  public final View vBottomBar;
  @NonNull
  public final ViewPager2 viewPager2;
  /**
   * The root, at slot 0. It has no entry in sViewsWithIds and is reached only through index 0.
   */
  @NonNull
  private final FrameLayout mboundView0;

  /**
   * Source of thumbnailPairs and loadingState. When it is null, neither is read, so the pager gets
   * null items and the spinner is hidden.
   */
  @Bindable
  protected WallpaperListViewModel mViewModel;
  @Bindable
  protected String mServerUrl;

  // flag 2 (0x4L): viewModel
  // flag 3 (0x8L): serverUrl
  // flag 0 (0x1L): viewModelThumbnailPairs
  // flag 1 (0x2L): viewModelLoadingState
  // flag 4 (0x10L): null
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityViewPagerWallpaperDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven is the number of view slots: the root plus the six ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }

  private ActivityViewPagerWallpaperDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Two observable local fields: slot 0 for thumbnailPairs and slot 1 for loadingState, the same
    // indices used in updateLiveDataRegistration and onFieldChange.
    super(bindingComponent, root, 2);
    this.ivBack = (ImageView) bindings[2];
    this.ivShare = (ImageView) bindings[3];
    this.pbWallpaper = (ProgressBar) bindings[6];
    this.tvSetWallpaper = (TextView) bindings[5];
    this.vBottomBar = (View) bindings[4];
    this.viewPager2 = (ViewPager2) bindings[1];
    this.mboundView0 = (FrameLayout) bindings[0];
    // Clears the root's layout tag once mapBindings has used it; setRootTag then stores this
    // binding on the root so it can be found from that view later.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks everything dirty so the first pass binds the pager and the spinner even though no
    // variable has been set yet.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs, so any pending bits are replaced by the 0x10 catch-all flag.
      // executeBindings rebinds both views on every pass, whichever bits are set.
      mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True from construction until the first executeBindings, and again after any setter call or
      // LiveData change.
      return mDirtyFlags != 0;
    }
  }

  /**
   * Lets generic code set a variable by its BR id. A false return means this layout has no such
   * variable; a value of the wrong type fails at the cast.
   */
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
   * Sets bit 0x4. The old view model's LiveData stay observed until the next executeBindings
   * registers slots 0 and 1 against the new one.
   */
  public void setViewModel(@Nullable WallpaperListViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Nullable
  public WallpaperListViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Sets bit 0x8. The URL is passed unchanged to WallpaperPagerAdapter.setItems together with the
   * pairs.
   */
  public void setServerUrl(@Nullable String serverUrl) {
    this.mServerUrl = serverUrl;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.serverUrl);
    super.requestRebind();
  }

  @Nullable
  public String getServerUrl() {
    return mServerUrl;
  }

  /**
   * Called when an observed LiveData emits; localFieldId is the slot it was registered under. A
   * true return makes the base class request a rebind; unknown slots return false.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        return onChangeViewModelThumbnailPairs((MutableLiveData<List<Pair<String, String>>>) object, fieldId);
      case 1:
        return onChangeViewModelLoadingState((LiveData<LoadingState>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewModelThumbnailPairs(MutableLiveData<List<Pair<String, String>>> viewModelThumbnailPairs, int fieldId) {
    // LiveData changes arrive as BR._all. For example, a new pair list arriving while the
    // view-model bit is still pending gives flags 0x4 | 0x1 = 0x5.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelLoadingState(LiveData<LoadingState> viewModelLoadingState, int fieldId) {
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
    // Snapshots and clears the flags under the lock, so a change that arrives during this pass
    // sets fresh bits and schedules another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    WallpaperListViewModel viewModel = mViewModel;
    String serverUrl = mServerUrl;
    MutableLiveData<List<Pair<String, String>>> viewModelThumbnailPairs = null;
    List<Pair<String, String>> thumbnailPairs = null;
    if (viewModel != null) {
      viewModelThumbnailPairs = viewModel.getThumbnailPairs();
    }
    // Registering null drops any observer on slot 0, so a removed view model stops driving
    // rebinds. The LiveData trigger rebinds only once a lifecycle owner is set on the binding.
    updateLiveDataRegistration(0, viewModelThumbnailPairs);
    if (viewModelThumbnailPairs != null) {
      thumbnailPairs = viewModelThumbnailPairs.getValue();
    }
    LiveData<LoadingState> viewModelLoadingState = null;
    LoadingState loadingState = null;
    if (viewModel != null) {
      viewModelLoadingState = viewModel.getLoadingState();
    }
    updateLiveDataRegistration(1, viewModelLoadingState);
    if (viewModelLoadingState != null) {
      loadingState = viewModelLoadingState.getValue();
    }
    WallpaperPagerAdapter.setItems(this.viewPager2, thumbnailPairs, serverUrl);
    // Any state other than LOADING hides the spinner with GONE. That includes null, which comes
    // from a missing view model or an unset value.
    this.pbWallpaper.setVisibility(loadingState == LoadingState.LOADING ? View.VISIBLE : View.GONE);
  }

  /**
   * Inflates the layout and returns its binding. With attachToRoot false, the parent only supplies
   * layout parameters.
   */
  @NonNull
  public static ActivityViewPagerWallpaperDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivityViewPagerWallpaperDetailBinding>inflateInternal(inflater, R.layout.activity_view_pager_wallpaper_detail, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityViewPagerWallpaperDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityViewPagerWallpaperDetailBinding bind(@NonNull View view) {
    // Wraps a view already inflated from activity_view_pager_wallpaper_detail, using the default
    // binding component.
    return (ActivityViewPagerWallpaperDetailBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_view_pager_wallpaper_detail);
  }
}

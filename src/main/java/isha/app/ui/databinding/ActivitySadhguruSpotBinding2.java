/*
 * Connects the spot layout, a CoordinatorLayout holding a scroll view, a progress bar, a WebView,
 * a related-spots list and a search button, to a SpotDetailViewModel. setViewModel stores the
 * model and raises flag 0x2. On the next rebind, executeBindings asks the model for its
 * relatedSpots LiveData, watches it as local field 0, and hands the current list to
 * RelatedSpotsAdapter.setItems for the RecyclerView. When that LiveData changes, onFieldChange
 * routes through onChangeViewModelRelatedSpots to raise 0x1, so the list is pushed again. The
 * other views are only exposed for the caller to drive.
 */
package isha.app.ui.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import app.core.base.ui.spot.detail.SpotDetailViewModel;
import app.core.base.ui.spot.related.RelatedSpotsAdapter;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lorsalia.app.R;
import com.zallator.isha.database.entity.SpotEntity;
import isha.app.ui.BR;
import java.util.List;

/**
 * Binding of activity_sadhguru_spot, as the data-binding compiler writes it: the views with ids,
 * and the variable viewModel, whose relatedSpots fill the related list.
 */
public class ActivitySadhguruSpotBinding2 extends ViewDataBinding {
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Ids map to slots 1 to 5 of the bindings array, and the constructor casts each slot to its
    // view type, so a slot moved here must move there too.
    sViewsWithIds.put(R.id.sv_spotDetail, 1);
    sViewsWithIds.put(R.id.progressBarSpotDetails, 2);
    sViewsWithIds.put(R.id.webView_spot, 3);
    sViewsWithIds.put(R.id.spot_recycler_view, 4);
    sViewsWithIds.put(R.id.fab_search, 5);
  }

  @NonNull
  public final FloatingActionButton fabSearch;
  @NonNull
  public final ProgressBar progressBarSpotDetails;
  @NonNull
  public final RecyclerView spotRecyclerView;
  @NonNull
  public final NestedScrollView svSpotDetail;
  @NonNull
  public final WebView webViewSpot;
  @NonNull
  private final CoordinatorLayout mboundView0;

  /**
   * Only executeBindings reads it; setting it through setViewModel is what raises flag 0x2 and
   * schedules the rebind.
   */
  @Bindable
  protected SpotDetailViewModel mViewModel;

  // flag 1 (0x2L): viewModel
  // flag 0 (0x1L): viewModelRelatedSpots
  // flag 2 (0x4L): null
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivitySadhguruSpotBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  private ActivitySadhguruSpotBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One observable local field, index 0, which holds the relatedSpots LiveData.
    super(bindingComponent, root, 1);
    this.fabSearch = (FloatingActionButton) bindings[5];
    this.progressBarSpotDetails = (ProgressBar) bindings[2];
    this.spotRecyclerView = (RecyclerView) bindings[4];
    this.svSpotDetail = (NestedScrollView) bindings[1];
    this.webViewSpot = (WebView) bindings[3];
    this.mboundView0 = (CoordinatorLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 stands for a full rebind; the model flag 0x2 and the list flag 0x1 are not set here.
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
    // Generic setters reach the model by its BR id; any other id returns false, so the caller can
    // tell it was not taken.
    if (BR.viewModel == variableId) {
      setViewModel((SpotDetailViewModel) variable);
      return true;
    }
    return false;
  }

  public void setViewModel(@Nullable SpotDetailViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      // Marks the model as changed: e.g. flags 0 become 0x2, so hasPendingBindings is true until
      // the next executeBindings.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Nullable
  public SpotDetailViewModel getViewModel() {
    return mViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Index 0 is the only watched field, registered by executeBindings; other indexes are ignored.
    switch (localFieldId) {
      case 0:
        return onChangeViewModelRelatedSpots((LiveData<List<SpotEntity>>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewModelRelatedSpots(LiveData<List<SpotEntity>> viewModelRelatedSpots, int fieldId) {
    // A LiveData reports a change as BR._all; setting 0x1 and returning true lets the base class
    // schedule a rebind.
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The field is read once, so the whole pass works on one model even if setViewModel runs
    // meanwhile.
    SpotDetailViewModel viewModel = mViewModel;
    LiveData<List<SpotEntity>> viewModelRelatedSpots = null;
    List<SpotEntity> relatedSpots = null;
    if (viewModel != null) {
      viewModelRelatedSpots = viewModel.getRelatedSpots();
    }
    // Registration runs on every pass: a different LiveData replaces the old observer, and null,
    // when there is no model, removes it.
    updateLiveDataRegistration(0, viewModelRelatedSpots);
    if (viewModelRelatedSpots != null) {
      relatedSpots = viewModelRelatedSpots.getValue();
    }
    // Called on each rebind whatever flags were set; with no model, or a LiveData with no value
    // yet, the list passed is null.
    RelatedSpotsAdapter.setItems(this.spotRecyclerView, relatedSpots);
  }

  @NonNull
  public static ActivitySadhguruSpotBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivitySadhguruSpotBinding2>inflateInternal(inflater, R.layout.activity_sadhguru_spot, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySadhguruSpotBinding2 inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller must place the returned root.
    return inflate(inflater, null, false);
  }

  public static ActivitySadhguruSpotBinding2 bind(@NonNull View view) {
    return (ActivitySadhguruSpotBinding2) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_sadhguru_spot);
  }
}

/*
 * Feeds the banner ViewPager with the view model's slides list. setViewModel and changes to the
 * observed slides LiveData set bits in mDirtyFlags and request a rebind. executeBindings then
 * registers the observer on the current LiveData. When any of the three bits is set, it passes the
 * list to BannerAdapter.setSlides. The dots container is only exposed as a field.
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
import androidx.viewpager.widget.ViewPager;
import app.shared.core.ui.banner.BannerAdapter;
import app.shared.core.ui.banner.BannerViewModel;
import com.zallator.isha.model.BannerInfoData;
import java.util.List;
import com.lorsalia.app.R;
import isha.app.ui.BR;

/**
 * Binding of banner_fragment, as the data-binding compiler writes it: the pager shows the view
 * model's slides (app:slides="@{viewModel.slides}").
 */
public class BannerFragmentBinding extends ViewDataBinding {
  /**
   * The pager is at slot 1, the dots at slot 2 and the root LinearLayout at slot 0, for three
   * slots.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.banner_view_pager, 1);
    sViewsWithIds.put(R.id.slider_dots_indicator, 2);
  }

  @NonNull
  public final ViewPager bannerViewPager;
  @NonNull
  public final LinearLayout sliderDotsIndicator;
  @NonNull
  private final LinearLayout mboundView0;

  /**
   * Source of the slides LiveData. When it is null, the observer is removed and setSlides receives
   * a null list.
   */
  @Bindable
  protected BannerViewModel mViewModel;
  // flag 0 (0x1L): viewModel.getSlides()
  // flag 1 (0x2L): viewModel
  // flag 2 (0x4L): null
  private long mDirtyFlags = 0xffffffffffffffffL;

  public BannerFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private BannerFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One observable field, slot 0, for the slides LiveData.
    super(bindingComponent, root, 1);
    this.bannerViewPager = (ViewPager) bindings[1];
    this.sliderDotsIndicator = (LinearLayout) bindings[2];
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Sets only the catch-all bit 0x4, which still falls inside the 0x7 mask, so the first pass
      // calls setSlides.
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
    // viewModel is the only variable this layout declares.
    if (BR.viewModel == variableId) {
      setViewModel((BannerViewModel) variable);
      return true;
    }
    return false;
  }

  public void setViewModel(@Nullable BannerViewModel viewModel) {
    // Sets bit 0x2. The next pass moves the slot 0 observer to the new model's slides.
    this.mViewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Nullable
  public BannerViewModel getViewModel() {
    return mViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only slot 0 exists, so localFieldId must be below 1. The bit set is 1 << localFieldId, here
    // 1 << 0 = 0x1, the slides bit.
    if (localFieldId < 1 && fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 1L << localFieldId;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshots and clears the flags under the lock, so a change during the pass schedules
      // another one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    BannerViewModel viewModel = mViewModel;
    LiveData<List<BannerInfoData>> live0 = null;
    List<BannerInfoData> value0 = null;
    if (viewModel != null) {
      live0 = viewModel.getSlides();
    }
    // Runs on every pass so the observer always tracks the current model's LiveData; a null
    // LiveData removes it.
    updateLiveDataRegistration(0, live0);
    if (live0 != null) {
      value0 = live0.getValue();
    }
    // 0x7 covers the slides bit, the viewModel bit and the catch-all bit, so any pending change
    // gets through. For example, flags 0x2 after setViewModel give 0x2 & 0x7 = 0x2.
    if ((dirtyFlags & 0x7L) != 0) {
      BannerAdapter.setSlides(bannerViewPager, value0);
    }
  }

  @NonNull
  public static BannerFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<BannerFragmentBinding>inflateInternal(inflater, R.layout.banner_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BannerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BannerFragmentBinding bind(@NonNull View view) {
    // Wraps a view already inflated from banner_fragment, using the default binding component.
    return (BannerFragmentBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.banner_fragment);
  }
}

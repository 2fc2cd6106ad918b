/*
 * Exposes the views of activity_ieo_landing as public fields: a scroll view, a back image, a
 * header image, a play image, a pricing text, a FrameLayout and a register button. It also holds
 * an IeoLandingViewModel that nothing in the layout reads. The bindings array from mapBindings is
 * indexed by the numbers in sViewsWithIds, with the FrameLayout root at 0, and the constructor
 * casts each slot to its field. It registers the binding on the root and requests one pass.
 * executeBindings writes no view, so callers work through the fields directly.
 */
package isha.app.ui.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.core.common.ui.ieolanding.IeoLandingViewModel;
import com.lorsalia.app.R;
import isha.app.ui.BR;

/**
 * Binding of activity_ieo_landing, as the data-binding compiler writes it: the views with ids, and
 * the variable viewModel, which no expression of the layout reads.
 */
public class ActivityIeoLandingBinding extends ViewDataBinding {
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // The value stored for each id is the slot the constructor reads back; the scroll view takes 1
    // because the root holds 0.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.sv_ieo_register, 1);
    sViewsWithIds.put(R.id.ieo_back, 2);
    sViewsWithIds.put(R.id.iv_header, 3);
    sViewsWithIds.put(R.id.inner_engineering_play, 4);
    sViewsWithIds.put(R.id.tv_IE_description_pricing, 5);
    sViewsWithIds.put(R.id.fl_inner_engineering_exp, 6);
    sViewsWithIds.put(R.id.btn_register_ieo, 7);
  }

  @NonNull
  public final Button btnRegisterIeo;
  @NonNull
  public final FrameLayout flInnerEngineeringExp;
  @NonNull
  public final ImageView ieoBack;
  @NonNull
  public final ImageView innerEngineeringPlay;
  @NonNull
  public final ImageView ivHeader;
  @NonNull
  public final NestedScrollView svIeoRegister;
  @NonNull
  public final TextView tvIEDescriptionPricing;
  @NonNull
  private final FrameLayout mboundView0;

  @Bindable
  protected IeoLandingViewModel mViewModel;

  // flag 0 (0x1L): viewModel
  // flag 1 (0x2L): null
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityIeoLandingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Eight slots: seven mapped ids plus the root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }

  private ActivityIeoLandingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The trailing 0 means there are no local observables, so onFieldChange never runs.
    super(bindingComponent, root, 0);
    this.btnRegisterIeo = (Button) bindings[7];
    this.flInnerEngineeringExp = (FrameLayout) bindings[6];
    this.ieoBack = (ImageView) bindings[2];
    this.innerEngineeringPlay = (ImageView) bindings[4];
    this.ivHeader = (ImageView) bindings[3];
    this.svIeoRegister = (NestedScrollView) bindings[1];
    this.tvIEDescriptionPricing = (TextView) bindings[5];
    this.mboundView0 = (FrameLayout) bindings[0];
    // The root is kept in a private field, since nothing outside the class reads it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Only the full-rebind bit is raised; setViewModel never sets bit 0, so a new view model
      // does not schedule a pass.
      mDirtyFlags = 0x2L;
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
    // Returns true only for BR.viewModel; the cast throws ClassCastException if the value is not
    // an IeoLandingViewModel.
    if (BR.viewModel == variableId) {
      setViewModel((IeoLandingViewModel) variable);
      return true;
    }
    return false;
  }

  /** Keeps the view model for the screen; no expression reads it, so nothing is rebound. */
  public void setViewModel(@Nullable IeoLandingViewModel viewModel) {
    this.mViewModel = viewModel;
  }

  @Nullable
  public IeoLandingViewModel getViewModel() {
    // Returns whatever setViewModel last stored, which may be null.
    return mViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No LiveData or observable is registered, so false is returned for any field.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flags is the only effect of the pass, and it lets hasPendingBindings return
      // false.
      mDirtyFlags = 0;
    }
    // The layout has no binding expressions.
  }

  @NonNull
  public static ActivityIeoLandingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivityIeoLandingBinding>inflateInternal(inflater, R.layout.activity_ieo_landing, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityIeoLandingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout params are not resolved against a container.
    return inflate(inflater, null, false);
  }

  public static ActivityIeoLandingBinding bind(@NonNull View view) {
    // The cast holds because the layout id selects ActivityIeoLandingBinding for a root of
    // activity_ieo_landing.
    return (ActivityIeoLandingBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_ieo_landing);
  }
}

/*
 * Exposes the views of activity_ieo_intermediate as public fields: a close image, a logo, a
 * language spinner, a sign-in button and two text views. It also holds an IeoIntermediateViewModel
 * that nothing in the layout reads. The constructor takes the array from mapBindings, whose slot
 * numbers are the values in sViewsWithIds plus 0 for the LinearLayout root, and casts each slot to
 * its field. It then registers the binding on the root and requests one pass. That pass only
 * clears the flags, so any later change to the screen goes through the view fields.
 */
package isha.app.ui.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.core.common.ui.ieo.IeoIntermediateViewModel;
import com.lorsalia.app.R;
import isha.app.ui.BR;

/**
 * Binding of activity_ieo_intermediate, as the data-binding compiler writes it: the views with ids,
 * and the variable viewModel, which no expression of the layout reads.
 */
public class ActivityIeoIntermediateBinding extends ViewDataBinding {
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Each id maps to its slot in the bindings array, and the constructor's casts must use the
    // same numbers. A new id needs a new slot here, a matching cast and a larger count passed to
    // mapBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.btn_close, 1);
    sViewsWithIds.put(R.id.iv_ieo_logo, 2);
    sViewsWithIds.put(R.id.spinner_update_language, 3);
    sViewsWithIds.put(R.id.tv_already_subscribe, 4);
    sViewsWithIds.put(R.id.btn_ieo_signin, 5);
    sViewsWithIds.put(R.id.tv_not_yet_subscribe, 6);
  }

  @NonNull
  public final ImageView btnClose;
  @NonNull
  public final Button btnIeoSignin;
  @NonNull
  public final ImageView ivIeoLogo;
  @NonNull
  public final Spinner spinnerUpdateLanguage;
  @NonNull
  public final TextView tvAlreadySubscribe;
  @NonNull
  public final TextView tvNotYetSubscribe;
  @NonNull
  private final LinearLayout mboundView0;

  @Bindable
  protected IeoIntermediateViewModel mViewModel;

  // flag 0 (0x1L): viewModel
  // flag 1 (0x2L): null
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityIeoIntermediateBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven slots: the six ids in the map plus the root at 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }

  private ActivityIeoIntermediateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local observables, so onFieldChange is never called for this binding.
    super(bindingComponent, root, 0);
    this.btnClose = (ImageView) bindings[1];
    this.btnIeoSignin = (Button) bindings[5];
    this.ivIeoLogo = (ImageView) bindings[2];
    this.spinnerUpdateLanguage = (Spinner) bindings[3];
    this.tvAlreadySubscribe = (TextView) bindings[4];
    this.tvNotYetSubscribe = (TextView) bindings[6];
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Only bit 1, the full-rebind bit, is raised; no method here ever sets bit 0, the viewModel
      // bit.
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
    // Any other variable id returns false, telling the caller this layout declares no such
    // variable.
    if (BR.viewModel == variableId) {
      setViewModel((IeoIntermediateViewModel) variable);
      return true;
    }
    return false;
  }

  /** Keeps the view model for the screen; no expression reads it, so nothing is rebound. */
  public void setViewModel(@Nullable IeoIntermediateViewModel viewModel) {
    this.mViewModel = viewModel;
  }

  @Nullable
  public IeoIntermediateViewModel getViewModel() {
    // Null until setViewModel, or setVariable with BR.viewModel, has stored a value.
    return mViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // The flags are cleared without being read, because there is no expression whose views could
      // depend on them.
      mDirtyFlags = 0;
    }
    // The layout has no binding expressions.
  }

  @NonNull
  public static ActivityIeoIntermediateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivityIeoIntermediateBinding>inflateInternal(inflater, R.layout.activity_ieo_intermediate, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityIeoIntermediateBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  public static ActivityIeoIntermediateBinding bind(@NonNull View view) {
    // Builds or reuses the binding for a view that must be the root of activity_ieo_intermediate.
    return (ActivityIeoIntermediateBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_ieo_intermediate);
  }
}

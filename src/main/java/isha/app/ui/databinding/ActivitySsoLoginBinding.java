/*
 * Exposes the status-error TextView of the SSO login layout, whose root is a FrameLayout, and
 * holds a SsoLoginViewModel for the screen. The model is only stored: setViewModel neither raises
 * a flag nor requests a rebind. executeBindings clears the flags without applying anything, so any
 * text in the error view is set by code outside this binding.
 */
package isha.app.ui.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorsalia.app.R;
import com.lorsalia.app.ui.sso.SsoLoginViewModel;
import isha.app.ui.BR;

/**
 * Binding of activity_sso_login, as the data-binding compiler writes it: the views with ids, and
 * the variable viewModel, which no expression of the layout reads.
 */
public class ActivitySsoLoginBinding extends ViewDataBinding {
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // The error view takes slot 1; slot 0 is the FrameLayout root.
    sViewsWithIds.put(R.id.tv_status_error, 1);
  }

  @NonNull
  public final TextView tvStatusError;
  @NonNull
  private final FrameLayout mboundView0;

  /**
   * Written by setViewModel and read by getViewModel; no binding step consults it.
   */
  @Bindable
  protected SsoLoginViewModel mViewModel;

  // flag 0 (0x1L): viewModel
  // flag 1 (0x2L): null
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivitySsoLoginBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Two slots: the root plus the error view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }

  private ActivitySsoLoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.tvStatusError = (TextView) bindings[1];
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 is the full-rebind bit; 0x1, the viewModel bit, is never set by setViewModel.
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
    // Routes the BR viewModel id to setViewModel after a cast, so an object of another type throws
    // ClassCastException; other ids return false.
    if (BR.viewModel == variableId) {
      setViewModel((SsoLoginViewModel) variable);
      return true;
    }
    return false;
  }

  /** Keeps the view model for the screen; no expression reads it, so nothing is rebound. */
  public void setViewModel(@Nullable SsoLoginViewModel viewModel) {
    this.mViewModel = viewModel;
  }

  /**
   * Null until setViewModel is called, or after it is given null.
   */
  @Nullable
  public SsoLoginViewModel getViewModel() {
    return mViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Resets every flag, including the full-rebind bit set by the constructor, which makes
      // hasPendingBindings false.
      mDirtyFlags = 0;
    }
    // The layout has no binding expressions.
  }

  @NonNull
  public static ActivitySsoLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivitySsoLoginBinding>inflateInternal(inflater, R.layout.activity_sso_login, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySsoLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate; the caller attaches the returned root.
    return inflate(inflater, null, false);
  }

  public static ActivitySsoLoginBinding bind(@NonNull View view) {
    return (ActivitySsoLoginBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_sso_login);
  }
}

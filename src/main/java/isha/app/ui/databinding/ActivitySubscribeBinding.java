/*
 * Gives typed access to the name and email EditTexts of the subscribe layout, under a LinearLayout
 * root, and keeps a SubscribeViewModel alongside them. Nothing moves between the model and the
 * fields here. The layout has no expressions, so the text is read from and written to the
 * EditTexts by the caller.
 */
package isha.app.ui.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.shared.core.ui.subscribe.SubscribeViewModel;
import com.lorsalia.app.R;
import isha.app.ui.BR;

/**
 * Binding of activity_subscribe, as the data-binding compiler writes it: the views with ids, and
 * the variable viewModel, which no expression of the layout reads.
 */
public class ActivitySubscribeBinding extends ViewDataBinding {
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Name is slot 1 and email slot 2; slot 0 is the root, giving the three slots requested below.
    sViewsWithIds.put(R.id.et_subscribe_name, 1);
    sViewsWithIds.put(R.id.et_subscribe_email, 2);
  }

  @NonNull
  public final EditText etSubscribeEmail;
  @NonNull
  public final EditText etSubscribeName;
  @NonNull
  private final LinearLayout mboundView0;

  /**
   * Stored for the screen's use; executeBindings never looks at it.
   */
  @Bindable
  protected SubscribeViewModel mViewModel;

  // flag 0 (0x1L): viewModel
  // flag 1 (0x2L): null
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivitySubscribeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private ActivitySubscribeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    // Field order differs from slot order: email comes from slot 2 and name from slot 1.
    this.etSubscribeEmail = (EditText) bindings[2];
    this.etSubscribeName = (EditText) bindings[1];
    this.mboundView0 = (LinearLayout) bindings[0];
    // Drops the inflation tag; setRootTag then ties this binding to the root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Raises only the full-rebind bit 0x2, making hasPendingBindings true until the next
      // executeBindings.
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
    // A value of another type under this id fails at the cast; other ids are declined with false.
    if (BR.viewModel == variableId) {
      setViewModel((SubscribeViewModel) variable);
      return true;
    }
    return false;
  }

  /** Keeps the view model for the screen; no expression reads it, so nothing is rebound. */
  public void setViewModel(@Nullable SubscribeViewModel viewModel) {
    this.mViewModel = viewModel;
  }

  /**
   * Null until setViewModel stores a model.
   */
  @Nullable
  public SubscribeViewModel getViewModel() {
    return mViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // All flags are dropped at once; no view depends on them.
      mDirtyFlags = 0;
    }
    // The layout has no binding expressions.
  }

  @NonNull
  public static ActivitySubscribeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivitySubscribeBinding>inflateInternal(inflater, R.layout.activity_subscribe, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate; the caller adds the root to its container.
    return inflate(inflater, null, false);
  }

  public static ActivitySubscribeBinding bind(@NonNull View view) {
    return (ActivitySubscribeBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_subscribe);
  }
}

/*
 * Holds typed references to the activity_chit_shakti layout: the item list and five buttons.
 * mapBindings finds them by id and places them in a seven-slot array, and the constructor casts
 * each slot. The viewModel variable is kept for callers to read back, but nothing in the layout
 * reads it. As a result, a binding pass only clears the flag raised by invalidateAll, and all view
 * content is set by outside code through the public fields.
 */
package isha.app.ui.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import app.core.base.ui.chitshakti.ChitShaktiViewModel;
import com.lorsalia.app.R;
import isha.app.ui.BR;

/**
 * Binding of activity_chit_shakti, as the data-binding compiler writes it: the carousel and the five buttons, and the variable viewModel, which no expression of the layout reads.
 */
public class ActivityChitShaktiBinding2 extends ViewDataBinding {
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // The list and the five buttons take slots 1 to 6, and slot 0 is the root LinearLayout, so the
    // array has 7 entries.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rv_chit_shakti_items, 1);
    sViewsWithIds.put(R.id.button0, 2);
    sViewsWithIds.put(R.id.button1, 3);
    sViewsWithIds.put(R.id.button2, 4);
    sViewsWithIds.put(R.id.button3, 5);
    sViewsWithIds.put(R.id.button4, 6);
  }

  @NonNull
  public final Button button0;
  @NonNull
  public final Button button1;
  @NonNull
  public final Button button2;
  @NonNull
  public final Button button3;
  @NonNull
  public final Button button4;
  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  public final RecyclerView rvChitShaktiItems;

  @Bindable
  protected ChitShaktiViewModel mViewModel;

  // flag 0 (0x1L): viewModel
  // flag 1 (0x2L): null
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityChitShaktiBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }

  private ActivityChitShaktiBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // No observed-field slots are reserved, since nothing here is observed.
    super(bindingComponent, root, 0);
    this.rvChitShaktiItems = (RecyclerView) bindings[1];
    this.button0 = (Button) bindings[2];
    this.button1 = (Button) bindings[3];
    this.button2 = (Button) bindings[4];
    this.button3 = (Button) bindings[5];
    this.button4 = (Button) bindings[6];
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the plain tag mapBindings read from the root before setRootTag links this binding to
    // root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Raises only the null flag, so one empty pass is still scheduled and run after
      // construction.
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
    if (BR.viewModel == variableId) {
      setViewModel((ChitShaktiViewModel) variable);
      return true;
    }
    // Unknown variable ids are rejected and nothing is stored.
    return false;
  }

  /** Keeps the view model for the screen; no expression reads it, so nothing is rebound. */
  public void setViewModel(@Nullable ChitShaktiViewModel viewModel) {
    this.mViewModel = viewModel;
  }

  @Nullable
  public ChitShaktiViewModel getViewModel() {
    return mViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is ever registered, so no change can be reported.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // After this, hasPendingBindings is false. In this class only invalidateAll sets a flag
      // again; setViewModel does not.
      mDirtyFlags = 0;
    }
    // The layout has no binding expressions.
  }

  @NonNull
  public static ActivityChitShaktiBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivityChitShaktiBinding2>inflateInternal(inflater, R.layout.activity_chit_shakti, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityChitShaktiBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is not attached to anything.
    return inflate(inflater, null, false);
  }

  public static ActivityChitShaktiBinding2 bind(@NonNull View view) {
    // Expects the root of an inflated activity_chit_shakti view.
    return (ActivityChitShaktiBinding2) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_chit_shakti);
  }
}

/*
 * Holds the two text views of layout_tt_class, which callers fill directly through the public
 * fields. The layout declares no variables, so setVariable refuses every id and executeBindings
 * only clears the dirty bit. The binding still follows the usual cycle: it marks itself dirty on
 * construction and reports pending work until a pass runs.
 */
package isha.app.ui.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorsalia.app.R;

/**
 * Binding of layout_tt_class, one Treasure Trove class: the views with ids.
 */
public class LayoutTtClassBinding extends ViewDataBinding {
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slot 1 is the name view and slot 2 the count view. Slot 0 is the root, hence the 3 slots the
    // constructor asks for.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_tt_class_name, 1);
    sViewsWithIds.put(R.id.tv_tt_class_count, 2);
  }

  @NonNull
  public final TextView tvTtClassCount;
  @NonNull
  public final TextView tvTtClassName;
  @NonNull
  private final LinearLayout mboundView0;

  // flag 0 (0x1L): null
  private long mDirtyFlags = 0xffffffffffffffffL;

  public LayoutTtClassBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private LayoutTtClassBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // There are no observable local fields, so onFieldChange never has anything to record.
    super(bindingComponent, root, 0);
    this.tvTtClassCount = (TextView) bindings[2];
    this.tvTtClassName = (TextView) bindings[1];
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the root's tag so that setRootTag can store this binding there for later bind calls.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Leaves bit 0x1 set, so hasPendingBindings reports true until the first pass clears it.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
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
    // The layout has no variables, so every id is reported as not handled, and the caller can tell
    // that nothing was set.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Only resets the bits. The texts are whatever callers wrote into tvTtClassName and
      // tvTtClassCount.
      mDirtyFlags = 0;
    }
    // The layout has no binding expressions.
  }

  @NonNull
  public static LayoutTtClassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The one-argument inflate uses a null root with attachToRoot false, which returns a tree with
    // no parent.
    return ViewDataBinding.<LayoutTtClassBinding>inflateInternal(inflater, R.layout.layout_tt_class, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutTtClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutTtClassBinding bind(@NonNull View view) {
    // Expects the root view of layout_tt_class and casts the generic bind result.
    return (LayoutTtClassBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_tt_class);
  }
}

/*
 * Holds the tvPricingCourse, tvPricingActual and tvPricingOffer TextViews of
 * layout_pricing_table_item under a LinearLayout root. The constructor finds them by id in a
 * single mapBindings pass. Callers write the text themselves because the layout has no variables,
 * so executeBindings only clears the flag that invalidateAll raised.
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
 * Binding of layout_pricing_table_item, a pricing row with a discount: the views with ids.
 */
public class LayoutPricingTableItemBinding extends ViewDataBinding {
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // The course view is in slot 1, actual in 2 and offer in 3; the constructor casts in a
    // different line order but uses the same slots.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_pricing_course, 1);
    sViewsWithIds.put(R.id.tv_pricing_actual, 2);
    sViewsWithIds.put(R.id.tv_pricing_offer, 3);
  }

  @NonNull
  public final TextView tvPricingActual;
  @NonNull
  public final TextView tvPricingCourse;
  @NonNull
  public final TextView tvPricingOffer;
  @NonNull
  private final LinearLayout mboundView0;

  // flag 0 (0x1L): null
  private long mDirtyFlags = 0xffffffffffffffffL;

  public LayoutPricingTableItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 4 slots: the root plus the three TextViews.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private LayoutPricingTableItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 0 observed fields, so onFieldChange never reacts to anything.
    super(bindingComponent, root, 0);
    this.tvPricingActual = (TextView) bindings[2];
    this.tvPricingCourse = (TextView) bindings[1];
    this.tvPricingOffer = (TextView) bindings[3];
    this.mboundView0 = (LinearLayout) bindings[0];
    // The root's tag is cleared after lookup, then setRootTag records this binding on the root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // A single pending bit; no variables need separate flags.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True after construction until executeBindings has run once.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Every id is rejected because the layout declares none.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flag under the lock completes the pass; no views are written.
      mDirtyFlags = 0;
    }
    // The layout has no binding expressions.
  }

  @NonNull
  public static LayoutPricingTableItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<LayoutPricingTableItemBinding>inflateInternal(inflater, R.layout.layout_pricing_table_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutPricingTableItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the returned tree is not attached anywhere.
    return inflate(inflater, null, false);
  }

  public static LayoutPricingTableItemBinding bind(@NonNull View view) {
    // The layout id is passed with the view so the library builds this class for it.
    return (LayoutPricingTableItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_pricing_table_item);
  }
}

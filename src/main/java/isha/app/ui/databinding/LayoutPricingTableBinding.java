/*
 * Exposes the ConstraintLayout of layout_pricing_table with its two Guidelines, three header
 * TextViews and a RecyclerView. The binding only looks the views up and never writes data into
 * them. What the RecyclerView shows depends on the adapter a caller attaches to rvPricingTable.
 * executeBindings merely clears the dirty flag raised by invalidateAll.
 */
package isha.app.ui.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorsalia.app.R;

/**
 * Binding of layout_pricing_table, the header and rows of the course pricing: the views with ids.
 */
public class LayoutPricingTableBinding extends ViewDataBinding {
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Guidelines sit in slots 1 and 2, headers in 3 to 5 and the RecyclerView in 6; the
    // constructor reads the same slots.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.guideline_language, 1);
    sViewsWithIds.put(R.id.guideline_price, 2);
    sViewsWithIds.put(R.id.header_1, 3);
    sViewsWithIds.put(R.id.header_2, 4);
    sViewsWithIds.put(R.id.header_3, 5);
    sViewsWithIds.put(R.id.rv_pricingTable, 6);
  }

  @NonNull
  public final Guideline guidelineLanguage;
  @NonNull
  public final Guideline guidelinePrice;
  @NonNull
  public final TextView header1;
  @NonNull
  public final TextView header2;
  @NonNull
  public final TextView header3;
  @NonNull
  public final RecyclerView rvPricingTable;
  @NonNull
  private final ConstraintLayout mboundView0;

  // flag 0 (0x1L): null
  private long mDirtyFlags = 0xffffffffffffffffL;

  public LayoutPricingTableBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 7 slots: the root at 0 plus six views with ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }

  private LayoutPricingTableBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.guidelineLanguage = (Guideline) bindings[1];
    this.guidelinePrice = (Guideline) bindings[2];
    this.header1 = (TextView) bindings[3];
    this.header2 = (TextView) bindings[4];
    this.header3 = (TextView) bindings[5];
    // Cast to the androidx RecyclerView; the layout must declare that class for this line to
    // succeed.
    this.rvPricingTable = (RecyclerView) bindings[6];
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // The root's tag is cleared once mapBindings is done with it, then setRootTag stores this
    // binding on the root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Only one bit exists because no variables are declared; it just keeps hasPendingBindings
      // true.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Non-zero from construction until the first executeBindings.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No variables, so every id returns false.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, which matches the 0 given to super.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flag is the whole pass; there are no expressions to evaluate.
      mDirtyFlags = 0;
    }
    // The layout has no binding expressions.
  }

  @NonNull
  public static LayoutPricingTableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<LayoutPricingTableBinding>inflateInternal(inflater, R.layout.layout_pricing_table, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutPricingTableBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false give an unattached tree, for example for adding to a container
    // later.
    return inflate(inflater, null, false);
  }

  public static LayoutPricingTableBinding bind(@NonNull View view) {
    // Passes the layout id with the view so the library can produce this binding for it.
    return (LayoutPricingTableBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_pricing_table);
  }
}

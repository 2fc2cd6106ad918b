/*
 * Keeps typed references to the wisdom screen's title, tab layout, view pager and search button
 * under a coordinator root, and keeps a view model reference. setViewModel stores the model, sets
 * bit 0x1 and asks for a rebind. Because nothing in the layout is bound, the next executeBindings
 * pass only clears the bits. Wiring the tabs to the pager, or acting on the button, is left to
 * whatever code holds these fields.
 */
package isha.app.ui.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import app.shared.core.ui.wisdom.WisdomViewModel;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.lorsalia.app.R;
import isha.app.ui.BR;

/**
 * Binding of fragment_wisdom, as the data-binding compiler writes it: the views with ids, and the
 * variable viewModel, which no expression of the layout reads.
 */
public class FragmentWisdomBinding extends ViewDataBinding {
  /**
   * Id-to-slot table for mapBindings. The ids take slots 1 to 4 after the root in slot 0, and the
   * constructor's casts follow them.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar_wisdom_title, 1);
    sViewsWithIds.put(R.id.tablayout_wisdom, 2);
    sViewsWithIds.put(R.id.viewpager_wisdom, 3);
    sViewsWithIds.put(R.id.fab_search, 4);
  }

  @NonNull
  public final FloatingActionButton fabSearch;
  @NonNull
  public final TabLayout tablayoutWisdom;
  @NonNull
  public final TextView toolbarWisdomTitle;
  @NonNull
  public final ViewPager viewpagerWisdom;
  @NonNull
  private final CoordinatorLayout mboundView0;

  @Bindable
  protected WisdomViewModel mViewModel;

  // flag 0 (0x1L): viewModel
  // flag 1 (0x2L): null
  private long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentWisdomBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots: the root plus the four ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private FragmentWisdomBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observed local fields, so onFieldChange never has a change to act on.
    super(bindingComponent, root, 0);
    this.fabSearch = (FloatingActionButton) bindings[4];
    this.tablayoutWisdom = (TabLayout) bindings[2];
    this.toolbarWisdomTitle = (TextView) bindings[1];
    this.viewpagerWisdom = (ViewPager) bindings[3];
    this.mboundView0 = (CoordinatorLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets the invalidate-all bit so that one pass runs after construction.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns 0x2 rather than ORing it, so the bit 0x1 from setViewModel is folded in.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True after invalidateAll or setViewModel, until the next pass clears the flags.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Any other variable id returns false, since the layout declares only viewModel.
    if (BR.viewModel == variableId) {
      setViewModel((WisdomViewModel) variable);
      return true;
    }
    return false;
  }

  public void setViewModel(@Nullable WisdomViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      // The bit changes no view. It only makes hasPendingBindings true until the pass.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    // Tells listeners on this binding's viewModel property about the swap, then schedules the
    // rebind.
    super.requestRebind();
  }

  @Nullable
  public WisdomViewModel getViewModel() {
    return mViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always false: no field is observed.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Clearing under the lock is the whole effect of a pass.
      mDirtyFlags = 0;
    }
    WisdomViewModel viewModel = mViewModel;
    // The layout has no binding expressions.
  }

  @NonNull
  public static FragmentWisdomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates the layout and returns its binding, built with the default DataBindingComponent.
    return ViewDataBinding.<FragmentWisdomBinding>inflateInternal(inflater, R.layout.fragment_wisdom, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentWisdomBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the caller adds the root view itself.
    return inflate(inflater, null, false);
  }

  public static FragmentWisdomBinding bind(@NonNull View view) {
    // Wraps a view already inflated from fragment_wisdom. The cast assumes it came from that
    // layout.
    return (FragmentWisdomBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_wisdom);
  }
}

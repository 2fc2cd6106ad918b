/*
 * Holds the main screen's views, mapped once at construction into public fields, and a
 * MainActivityViewModel that no layout expression reads. Nothing is observed or bound from data,
 * so callers wire the menu items and host view themselves. The dirty-flag cycle only marks one
 * pending pass after construction, and executeBindings ends that pass by clearing the flags.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorsalia.app.R;
import com.zallator.isha.MainActivityViewModel;
import isha.app.ui.BR;

/**
 * Binding of activity_main, as the data-binding compiler writes it: the views with ids, and the
 * variable viewModel, which no expression of the layout reads.
 */
public class ActivityMainBinding extends ViewDataBinding {
  /**
   * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root, which
   * has no entry here.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.nav_host_fragment, 1);
    sViewsWithIds.put(R.id.card_nav_sg_ex, 2);
    sViewsWithIds.put(R.id.nav_menu_home, 3);
    sViewsWithIds.put(R.id.tv_menu_home, 4);
    sViewsWithIds.put(R.id.nav_menu_yoga, 5);
    sViewsWithIds.put(R.id.tv_menu_yoga, 6);
    sViewsWithIds.put(R.id.nav_menu_wisdom, 7);
    sViewsWithIds.put(R.id.tv_menu_wisdom, 8);
    sViewsWithIds.put(R.id.nav_menu_more, 9);
    sViewsWithIds.put(R.id.tv_menu_more, 10);
  }

  @NonNull
  public final LinearLayout cardNavSgEx;
  @NonNull
  public final View navHostFragment;
  @NonNull
  public final ConstraintLayout navMenuHome;
  @NonNull
  public final ConstraintLayout navMenuMore;
  @NonNull
  public final ConstraintLayout navMenuWisdom;
  @NonNull
  public final ConstraintLayout navMenuYoga;
  @NonNull
  public final TextView tvMenuHome;
  @NonNull
  public final TextView tvMenuMore;
  @NonNull
  public final TextView tvMenuWisdom;
  @NonNull
  public final TextView tvMenuYoga;
  @NonNull
  private final LinearLayout mboundView0;

  @Bindable
  protected MainActivityViewModel mViewModel;

  /**
   * The constructor's invalidateAll replaces this value before any pass runs.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityMainBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 11 is the array size: the root plus the ten ids in slots 1 to 10.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
  }

  private ActivityMainBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observable slots, because nothing here is watched; this is why onFieldChange always
    // returns false.
    super(bindingComponent, root, 0);
    // Each cast must match the view's type in the layout, or construction throws
    // ClassCastException.
    this.navHostFragment = (View) bindings[1];
    this.cardNavSgEx = (LinearLayout) bindings[2];
    this.navMenuHome = (ConstraintLayout) bindings[3];
    this.tvMenuHome = (TextView) bindings[4];
    this.navMenuYoga = (ConstraintLayout) bindings[5];
    this.tvMenuYoga = (TextView) bindings[6];
    this.navMenuWisdom = (ConstraintLayout) bindings[7];
    this.tvMenuWisdom = (TextView) bindings[8];
    this.navMenuMore = (ConstraintLayout) bindings[9];
    this.tvMenuMore = (TextView) bindings[10];
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the tag the layout put on the root. setRootTag then records this binding on the root
    // view, so bind can find it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Any nonzero value makes hasPendingBindings true until executeBindings clears it.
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
    // Only the viewModel variable is accepted. Any other id returns false, so the caller can tell
    // it was not set.
    if (BR.viewModel == variableId) {
      setViewModel((MainActivityViewModel) variable);
      return true;
    }
    return false;
  }

  /** Keeps the view model for the screen; no expression reads it, so nothing is rebound. */
  public void setViewModel(@Nullable MainActivityViewModel viewModel) {
    this.mViewModel = viewModel;
  }

  @Nullable
  public MainActivityViewModel getViewModel() {
    return mViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // The layout has no binding expressions.
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Only this three-argument inflate is offered; pass null and false to get a tree with no
    // parent that is not attached.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    // Looks up or creates the binding for a view already inflated from activity_main.
    return (ActivityMainBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_main);
  }
}

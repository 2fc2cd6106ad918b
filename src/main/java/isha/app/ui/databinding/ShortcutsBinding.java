/*
 * Holds the shortcuts screen's list and its view model. The first executeBindings gives the
 * RecyclerView a four-column GridLayoutManager, once per binding. setViewModel stores the model,
 * marks bit 0x1, notifies listeners and requests a rebind. This binding sets no adapter on the
 * list.
 */
package isha.app.ui.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.zallator.isha.ui.shortcuts.ShortcutsViewModel;
import com.lorsalia.app.R;
import isha.app.ui.BR;

/**
 * Binding of shortcuts, as the data-binding compiler writes it.
 */
public class ShortcutsBinding extends ViewDataBinding {
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Slot 1 holds the RecyclerView whose id is shortcut_adapter.
    sViewsWithIds.put(R.id.shortcut_adapter, 1);
  }

  @NonNull
  public final RecyclerView shortcutAdapter;
  @NonNull
  private final LinearLayout mboundView0;

  @Bindable
  protected ShortcutsViewModel mViewModel;
  // flag 0 (0x1L): viewModel
  // flag 1 (0x2L): null
  private long mDirtyFlags = 0xffffffffffffffffL;
  /**
   * False until the first executeBindings, so the layout manager is installed only once per
   * binding even though rebinds recur.
   */
  private boolean mInitialized;

  public ShortcutsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Two slots: the root LinearLayout and the list.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }

  private ShortcutsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.shortcutAdapter = (RecyclerView) bindings[1];
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x2 forces the first pass, and that pass installs the layout manager.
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
      // Null is accepted here. A value of any other type fails the cast.
      setViewModel((ShortcutsViewModel) variable);
      return true;
    }
    return false;
  }

  public void setViewModel(@Nullable ShortcutsViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      // Oring keeps a pending full-rebind bit.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Nullable
  public ShortcutsViewModel getViewModel() {
    return mViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ShortcutsViewModel viewModel = mViewModel;
    // This guard stops later rebinds from replacing the layout manager with a new one.
    if (!mInitialized) {
      mInitialized = true;
      // Four columns. The Context is taken from the root view, so the binding needs no separate
      // Context.
      shortcutAdapter.setLayoutManager(new GridLayoutManager(getRoot().getContext(), 4));
    }
  }

  @NonNull
  public static ShortcutsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the parent only supplies layout parameters.
    return ViewDataBinding.<ShortcutsBinding>inflateInternal(inflater, R.layout.shortcuts, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ShortcutsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ShortcutsBinding bind(@NonNull View view) {
    // Wraps a view already inflated from the shortcuts layout.
    return (ShortcutsBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.shortcuts);
  }
}

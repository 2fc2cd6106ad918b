/*
 * Exposes the RecyclerView of the fragment_past_live layout as rvPastLive and runs an empty rebind
 * cycle, since the layout binds no data. The public constructor has mapBindings fill a two-slot
 * array, with the root at 0 and the list at 1 from the id table. The private constructor casts
 * those slots and marks everything dirty. Filling the list and setting its adapter and layout
 * manager are left to the code that holds the binding.
 */
package isha.app.ui.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.lorsalia.app.R;
import isha.app.ui.BR;

/**
 * Binding of fragment_past_live, as the data-binding compiler writes it: the list; the layout has no variables.
 */
public class FragmentPastLiveBinding extends ViewDataBinding {
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // The list's id maps to slot 1, matching the array size of 2 passed to mapBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rv_past_live, 1);
  }

  @NonNull
  private final FrameLayout mboundView0;
  @NonNull
  public final RecyclerView rvPastLive;


  // flag 0 (0x1L): null
  private long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentPastLiveBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }

  private FragmentPastLiveBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.rvPastLive = (RecyclerView) bindings[1];
    this.mboundView0 = (FrameLayout) bindings[0];
    // Clearing the root's tag removes the marker that mapBindings reads. setRootTag then stores
    // this binding on the root so that bind can find it again.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Sets only the null flag, 0x1. executeBindings resets it to 0 without touching any view, so
      // a rebind here costs nothing beyond the flag reset.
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
    return false;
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
    // The layout has no variables and no binding expressions.
  }

  @NonNull
  public static FragmentPastLiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentPastLiveBinding>inflateInternal(inflater, R.layout.fragment_past_live, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPastLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentPastLiveBinding bind(@NonNull View view) {
    return (FragmentPastLiveBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_past_live);
  }
}

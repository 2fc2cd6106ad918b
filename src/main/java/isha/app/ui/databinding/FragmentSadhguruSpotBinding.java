/*
 * Wraps the root FrameLayout of the fragment_sadhguru_spot layout in a ViewDataBinding whose
 * rebind does nothing but clear its flag. The id table is created empty, so mapBindings only fills
 * slot 0 with the root. The private constructor keeps that root and marks the binding dirty. Any
 * content is added to the root from outside the binding.
 */
package isha.app.ui.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.lorsalia.app.R;
import isha.app.ui.BR;

/**
 * Binding of fragment_sadhguru_spot, as the data-binding compiler writes it: its root; the layout
 * has no views with ids and no variables.
 */
public class FragmentSadhguruSpotBinding extends ViewDataBinding {
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Left without entries. With an array size of 1, any id placed here would also need its own
    // slot, a larger size and a field.
    sViewsWithIds = new SparseIntArray();
  }

  @NonNull
  private final FrameLayout mboundView0;

  // flag 0 (0x1L): null
  private long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentSadhguruSpotBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, sViewsWithIds));
  }

  private FragmentSadhguruSpotBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    // Slot 0 is always the root view handed to mapBindings.
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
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
    // Holds true between invalidateAll, which sets 0x1, and the next executeBindings, which writes
    // 0.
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
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The layout has no binding expressions.
  }

  @NonNull
  public static FragmentSadhguruSpotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentSadhguruSpotBinding>inflateInternal(inflater, R.layout.fragment_sadhguru_spot, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSadhguruSpotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentSadhguruSpotBinding bind(@NonNull View view) {
    // The cast holds because the library builds the binding for the fragment_sadhguru_spot id
    // given here. The view passed in must be the root of that layout.
    return (FragmentSadhguruSpotBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_sadhguru_spot);
  }
}

/*
 * Holds the root FrameLayout of the fragment_meditation layout and runs the ViewDataBinding rebind
 * cycle for it, though there is nothing to bind. The public constructor maps the inflated tree
 * into a one-slot array. The private constructor stores the root and calls invalidateAll, and the
 * later executeBindings only clears the dirty flag. inflate builds a fresh tree, while bind wraps
 * a tree that is already inflated.
 */
package isha.app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.lorsalia.app.R;

/** Binding of fragment_meditation, as the data-binding compiler writes it: a layout with no views with ids and no variables. */
public class FragmentMeditationBinding extends ViewDataBinding {
  @NonNull
  private final FrameLayout mboundView0;

  /**
   * Every bit starts set. The constructor's invalidateAll then narrows this to 0x1, and
   * executeBindings sets it to 0, after which hasPendingBindings reports false.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentMeditationBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 1 is the array size: only slot 0, the root, exists, and no id table is passed.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
  }

  private FragmentMeditationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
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
    // The layout has no binding expressions.
  }

  @NonNull
  public static FragmentMeditationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentMeditationBinding>inflateInternal(inflater, R.layout.fragment_meditation, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentMeditationBinding bind(@NonNull View view) {
    return (FragmentMeditationBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_meditation);
  }
}

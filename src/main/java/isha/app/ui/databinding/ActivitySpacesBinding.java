/*
 * Binds the spaces layout, a FrameLayout root holding one RecyclerView, to a typed object exposing
 * that list. The constructor maps the tree, keeps the list, moves the root's tag to this binding
 * and flags a full rebind. No layout expression exists, so rebinding only clears the flag, and the
 * list's adapter and items are set by the caller.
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
import androidx.recyclerview.widget.RecyclerView;
import com.lorsalia.app.R;
import isha.app.ui.BR;

/**
 * Binding of activity_spaces, as the data-binding compiler writes it: the list; the layout has no variable.
 */
public class ActivitySpacesBinding extends ViewDataBinding {
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // The list's id gets slot 1; slot 0 is the root, so mapBindings is asked for two slots.
    sViewsWithIds.put(R.id.recyclerview_spaces, 1);
  }

  @NonNull
  public final RecyclerView recyclerviewSpaces;
  @NonNull
  private final FrameLayout mboundView0;


  // flag 0 (0x1L): null
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivitySpacesBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }

  private ActivitySpacesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 leaves the watched-field table empty; nothing here is observed.
    super(bindingComponent, root, 0);
    this.recyclerviewSpaces = (RecyclerView) bindings[1];
    this.mboundView0 = (FrameLayout) bindings[0];
    // Clears the inflation tag, so only the tag set by setRootTag identifies the root's binding.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Sets the lone full-rebind bit; hasPendingBindings reports true from here until
      // executeBindings runs.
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
    long dirtyFlags = 0;
    synchronized(this) {
      // Cleared under the same lock invalidateAll takes; the copied value is never read.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The layout has no binding expressions.
  }

  @NonNull
  public static ActivitySpacesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivitySpacesBinding>inflateInternal(inflater, R.layout.activity_spaces, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySpacesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivitySpacesBinding bind(@NonNull View view) {
    // Returns the binding for a view already inflated from activity_spaces, reusing the one its
    // root carries or creating it.
    return (ActivitySpacesBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_spaces);
  }
}

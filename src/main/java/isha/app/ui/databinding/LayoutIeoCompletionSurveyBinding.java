/*
 * Connects an inflated layout_ieo_completion_survey view tree to a binding object that holds only
 * its root FrameLayout. inflate or bind create the object. The constructor collects the root
 * through mapBindings, records the binding on it and marks it dirty. The library later runs
 * executeBindings, which only clears that mark because nothing in the layout is bound.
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

import com.lorsalia.app.R;

/**
 * Binding of layout_ieo_completion_survey, which no screen shows: its root view alone.
 */
public class LayoutIeoCompletionSurveyBinding extends ViewDataBinding {
  /**
   * Null because no child view is looked up by id, so mapBindings fills only slot 0 with the root.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = null;
  }

  @NonNull
  private final FrameLayout mboundView0;

  // flag 0 (0x1L): null
  private long mDirtyFlags = 0xffffffffffffffffL;

  public LayoutIeoCompletionSurveyBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 1 sizes the bindings array: slot 0 for the root and no other slot.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, sViewsWithIds));
  }

  private LayoutIeoCompletionSurveyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.mboundView0 = (FrameLayout) bindings[0];
    // Clears the root's tag after mapBindings has read it; setRootTag then records this binding on
    // the root so bind can find it again for the same view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // A single bit is enough because there are no variables; any non-zero value keeps
      // hasPendingBindings true until executeBindings runs.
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
    // No variable ids are accepted, so every call reports false.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed, which matches the 0 passed to super, so no change ever triggers a
    // rebind.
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
  public static LayoutIeoCompletionSurveyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<LayoutIeoCompletionSurveyBinding>inflateInternal(inflater, R.layout.layout_ieo_completion_survey, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutIeoCompletionSurveyBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false returns a tree that is not attached to any parent.
    return inflate(inflater, null, false);
  }

  public static LayoutIeoCompletionSurveyBinding bind(@NonNull View view) {
    return (LayoutIeoCompletionSurveyBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_ieo_completion_survey);
  }
}

/*
 * Inflates or binds the experience-fragment layout and exposes its root FrameLayout and
 * RecyclerView as fields. The layout declares no variables, so the binding only tracks whether a
 * rebind is pending. Construction maps the view tree once, stores the binding on the root and
 * marks it dirty, and executeBindings merely clears that mark.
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
 * Binding of isha_kriya_experience_fragment, as the data-binding compiler writes it: the list of experiences; the layout has no variables.
 */
public class IshaKriyaExperienceFragmentBinding extends ViewDataBinding {
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Puts the RecyclerView at index 1 of the array mapBindings builds; the root always takes
    // index 0, hence the length 2 passed below.
    sViewsWithIds.put(R.id.rv_isha_kriya_experience, 1);
  }

  @NonNull
  private final FrameLayout mboundView0;
  @NonNull
  public final RecyclerView rvIshaKriyaExperience;


  // flag 0 (0x1L): null
  private long mDirtyFlags = 0xffffffffffffffffL;

  public IshaKriyaExperienceFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }

  private IshaKriyaExperienceFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 is the count of observable local fields; with none, onFieldChange has nothing to
    // report.
    super(bindingComponent, root, 0);
    this.rvIshaKriyaExperience = (RecyclerView) bindings[1];
    this.mboundView0 = (FrameLayout) bindings[0];
    // Clears the plain tag that mapBindings read from the root; setRootTag then keeps this binding
    // on the root under a separate key.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // mDirtyFlags starts with all bits set, so the binding is pending even before the
      // constructor calls this; here it narrows to the single 0x1 bit.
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
    // No variables exist, so every id is refused and callers get false.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flags is the whole rebind; afterwards hasPendingBindings returns false until
      // invalidateAll runs again.
      mDirtyFlags = 0;
    }
    // The layout has no variables and no binding expressions.
  }

  @NonNull
  public static IshaKriyaExperienceFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<IshaKriyaExperienceFragmentBinding>inflateInternal(inflater, R.layout.isha_kriya_experience_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IshaKriyaExperienceFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static IshaKriyaExperienceFragmentBinding bind(@NonNull View view) {
    return (IshaKriyaExperienceFragmentBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.isha_kriya_experience_fragment);
  }
}

/*
 * Gives the Isha Kriya screen typed references to its steps ListView and share button under a
 * LinearLayout root. Inflation or bind leads to the constructor, which maps three slots, keeps the
 * views and requests one rebind. setVariable then refuses every id, and executeBindings only
 * clears the pending flag.
 */
package isha.app.ui.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.lorsalia.app.R;
import isha.app.ui.BR;

/**
 * Binding of fragment_isha_kriya_meditate, as the data-binding compiler writes it: the list of steps and the share button; the layout has no variables.
 */
public class FragmentIshaKriyaMeditateBinding extends ViewDataBinding {
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // The list is slot 1 and the button slot 2; the private constructor reads exactly these
    // indexes.
    sViewsWithIds.put(R.id.lv_isha_kriya_steps, 1);
    sViewsWithIds.put(R.id.btn_isha_kriya_share, 2);
  }

  @NonNull
  public final Button btnIshaKriyaShare;
  @NonNull
  public final ListView lvIshaKriyaSteps;
  @NonNull
  private final LinearLayout mboundView0;


  // flag 0 (0x1L): null
  private long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentIshaKriyaMeditateBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: the root plus the two mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private FragmentIshaKriyaMeditateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.lvIshaKriyaSteps = (ListView) bindings[1];
    this.btnIshaKriyaShare = (Button) bindings[2];
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the marker tag used while mapping; setRootTag then attaches this binding to the root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // The one flag, 0x1, stands for invalidate-all and stays set until executeBindings runs.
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
    // No observer slots were reserved in the constructor, so no field change is ever handled here.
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
  public static FragmentIshaKriyaMeditateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentIshaKriyaMeditateBinding>inflateInternal(inflater, R.layout.fragment_isha_kriya_meditate, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentIshaKriyaMeditateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached from any parent, so the caller must add the root to a container.
    return inflate(inflater, null, false);
  }

  public static FragmentIshaKriyaMeditateBinding bind(@NonNull View view) {
    // Builds the binding for a view that was inflated from fragment_isha_kriya_meditate.
    return (FragmentIshaKriyaMeditateBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_isha_kriya_meditate);
  }
}

/*
 * Gives the infinity meditation screen a typed reference to its share button, inside a
 * NestedScrollView root. The factories inflate or bind the layout. The constructor maps a two-slot
 * array, keeps both views and schedules one rebind, and that rebind only resets the flag.
 */
package isha.app.ui.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.lorsalia.app.R;
import isha.app.ui.BR;

/**
 * Binding of fragment_infinity_meditation, as the data-binding compiler writes it: the share button; the layout has no variables.
 */
public class FragmentInfinityMeditationBinding extends ViewDataBinding {
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // The share button is slot 1; slot 0 is always the root.
    sViewsWithIds.put(R.id.btn_infinity_meditation_share, 1);
  }

  @NonNull
  public final Button btnInfinityMeditationShare;
  @NonNull
  private final NestedScrollView mboundView0;


  // flag 0 (0x1L): null
  private long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentInfinityMeditationBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Two slots: the root and the share button.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }

  private FragmentInfinityMeditationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 0 observer slots, because nothing here observes LiveData.
    super(bindingComponent, root, 0);
    this.btnInfinityMeditationShare = (Button) bindings[1];
    this.mboundView0 = (NestedScrollView) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Leaves one pending rebind, so hasPendingBindings is true until the next frame runs
    // executeBindings.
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
    // Refuses every variable id, so setVariable calls from shared code are ignored with false.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // The lock matches invalidateAll, which may run on another thread.
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // The layout has no variables and no binding expressions.
  }

  @NonNull
  public static FragmentInfinityMeditationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentInfinityMeditationBinding>inflateInternal(inflater, R.layout.fragment_infinity_meditation, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentInfinityMeditationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToRoot false, so the root's layout attributes are
    // dropped and the caller adds it to a container itself.
    return inflate(inflater, null, false);
  }

  public static FragmentInfinityMeditationBinding bind(@NonNull View view) {
    return (FragmentInfinityMeditationBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_infinity_meditation);
  }
}

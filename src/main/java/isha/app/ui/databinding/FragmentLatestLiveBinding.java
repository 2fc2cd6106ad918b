/*
 * Gives typed access to the latest live title TextView inside a LinearLayout root. The factories
 * feed the public constructor, which maps two slots into the title and root fields, tags the root
 * and schedules a rebind. Each rebind only resets the flag, and the title text is left for callers
 * to set.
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.lorsalia.app.R;
import isha.app.ui.BR;

/**
 * Binding of fragment_latest_live, as the data-binding compiler writes it: the title; the layout has no variables.
 */
public class FragmentLatestLiveBinding extends ViewDataBinding {
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // The title goes in slot 1, after the root in slot 0.
    sViewsWithIds.put(R.id.tv_latest_live_title, 1);
  }

  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  public final TextView tvLatestLiveTitle;


  // flag 0 (0x1L): null
  private long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentLatestLiveBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Two slots match the root plus the single mapped title.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }

  private FragmentLatestLiveBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    // These casts throw ClassCastException if the views at these slots change type.
    this.tvLatestLiveTitle = (TextView) bindings[1];
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Leaves bit 0x1 set so the first frame runs executeBindings once.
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
      // Read under the lock so that a flag set on another thread is seen.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns false for every id, including viewModel, since nothing can be stored.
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
  public static FragmentLatestLiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentLatestLiveBinding>inflateInternal(inflater, R.layout.fragment_latest_live, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentLatestLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  public static FragmentLatestLiveBinding bind(@NonNull View view) {
    return (FragmentLatestLiveBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_latest_live);
  }
}

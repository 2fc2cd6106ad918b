/*
 * Holds the root, image and text views of a list row whose layout declares no variables, so
 * callers fill ivChitShaktiItem and tvChitShaktiItem themselves. The only dirty bit is the
 * full-rebind bit set by the constructor. The first executeBindings merely clears it, and after
 * that pass hasPendingBindings stays false.
 */
package isha.app.ui.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
 * Binding of chit_shakti_item_layout, as the data-binding compiler writes it: the picture and name of a meditation; the layout has no variables.
 */
public class ChitShaktiItemLayoutBinding extends ViewDataBinding {
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Slot 0 is the root, and the image and text take slots 1 and 2 of the three-slot array built
    // in the constructor.
    sViewsWithIds.put(R.id.iv_chit_shakti_item, 1);
    sViewsWithIds.put(R.id.tv_chit_shakti_item, 2);
  }

  @NonNull
  public final ImageView ivChitShaktiItem;
  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  public final TextView tvChitShaktiItem;


  // flag 0 (0x1L): null
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ChitShaktiItemLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private ChitShaktiItemLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.ivChitShaktiItem = (ImageView) bindings[1];
    this.tvChitShaktiItem = (TextView) bindings[2];
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x1 is the only flag this layout has, meaning everything is to be rebound.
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
    // With no variables, every id is refused; a caller using ViewDataBinding.setVariable gets
    // false and knows nothing was applied.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The base class was given 0 observable fields, so no change can be routed here.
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
  public static ChitShaktiItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ChitShaktiItemLayoutBinding>inflateInternal(inflater, R.layout.chit_shakti_item_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChitShaktiItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root's layout parameters are not
    // resolved against a parent.
    return inflate(inflater, null, false);
  }

  public static ChitShaktiItemLayoutBinding bind(@NonNull View view) {
    return (ChitShaktiItemLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.chit_shakti_item_layout);
  }
}

/*
 * Holds the question and duration text views of layout_tt_video_item for callers that set them
 * directly. No variables or observed fields exist. invalidateAll, hasPendingBindings and
 * executeBindings therefore only maintain a single dirty bit that the first binding pass clears.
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

/**
 * Binding of layout_tt_video_item, one Treasure Trove video: the views with ids.
 */
public class LayoutTtVideoItemBinding extends ViewDataBinding {
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slot 1 is the question view and slot 2 the duration view. Slot 0 belongs to the root
    // LinearLayout, so mapBindings needs 3 slots.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_tt_video_question, 1);
    sViewsWithIds.put(R.id.tv_tt_video_duration, 2);
  }

  @NonNull
  public final TextView tvTtVideoDuration;
  @NonNull
  public final TextView tvTtVideoQuestion;
  @NonNull
  private final LinearLayout mboundView0;

  // flag 0 (0x1L): null
  private long mDirtyFlags = 0xffffffffffffffffL;

  public LayoutTtVideoItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private LayoutTtVideoItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields: no LiveData or observable is watched, matching the onFieldChange that
    // always returns false.
    super(bindingComponent, root, 0);
    this.tvTtVideoDuration = (TextView) bindings[2];
    this.tvTtVideoQuestion = (TextView) bindings[1];
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets the single dirty bit, so the binding counts as pending until the first executeBindings
    // pass.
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
    // True from construction or invalidateAll until executeBindings resets the bits to 0.
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Every variable id is refused, because this layout declares none.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clears the pending bit under the same lock used by invalidateAll. No view is written here.
      mDirtyFlags = 0;
    }
    // The layout has no binding expressions.
  }

  @NonNull
  public static LayoutTtVideoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. A non-null root with attachToRoot true adds the inflated
    // tree to that parent.
    return ViewDataBinding.<LayoutTtVideoItemBinding>inflateInternal(inflater, R.layout.layout_tt_video_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutTtVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutTtVideoItemBinding bind(@NonNull View view) {
    // Works only on a view inflated from layout_tt_video_item.
    return (LayoutTtVideoItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_tt_video_item);
  }
}

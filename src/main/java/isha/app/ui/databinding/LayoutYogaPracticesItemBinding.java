/*
 * Shows the title of one YogaPractice in layout_yoga_practices_item. setItem stores the practice,
 * sets bit 0x1 and schedules a rebind. executeBindings then takes the bits under the lock and
 * writes the title only when the item bit or the invalidate bit is set. The lock on mDirtyFlags
 * lets the setter run on another thread from the binding pass.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.main.core.ui.yogatools.YogaPractice;
import com.lorsalia.app.R;
import isha.app.ui.BR;

/**
 * Binding of layout_yoga_practices_item, as the data-binding compiler writes it: the title view, and the
 * variable item, whose title it shows.
 */
public class LayoutYogaPracticesItemBinding extends ViewDataBinding {
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // The title view takes slot 1. Slot 0 is the root, which is why the constructor asks
    // mapBindings for 2 slots.
    sViewsWithIds.put(R.id.tv_yoga_practice_title, 1);
  }

  @NonNull
  public final TextView tvYogaPracticeTitle;
  @NonNull
  private final LinearLayout mboundView0;

  @Bindable
  protected YogaPractice mItem;

  // flag 0 (0x1L): item
  // flag 1 (0x2L): null
  private long mDirtyFlags = 0xffffffffffffffffL;

  public LayoutYogaPracticesItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }

  private LayoutYogaPracticesItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // No local fields are observed, so a change inside a YogaPractice never triggers a pass by
    // itself. Callers must call setItem again.
    super(bindingComponent, root, 0);
    this.tvYogaPracticeTitle = (TextView) bindings[1];
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Starts with every bit set, so the title is written on the first pass even without an item. A
    // missing item shows null text.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 is the invalidate-all bit. Combined with the item bit 0x1, it forms the 0x3 test in
      // executeBindings.
      mDirtyFlags = 0x3L;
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
    // Accepts only BR.item. Any other id returns false, and a value of the wrong type fails the
    // cast.
    if (BR.item == variableId) {
      setItem((YogaPractice) variable);
      return true;
    }
    return false;
  }

  public void setItem(@Nullable YogaPractice item) {
    this.mItem = item;
    synchronized(this) {
      // ORs the bit in, so a pending invalidate-all is kept until the next pass.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }

  @Nullable
  public YogaPractice getItem() {
    return mItem;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copies and clears under the lock, so a setItem racing this pass leaves its bit for the
    // following pass instead of losing it.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String itemTitle = null;
    YogaPractice item = mItem;

    // Example: setItem(null) makes the copy 0x1; 0x1 & 0x3 is nonzero, itemTitle stays null, and
    // the text view is set to null.
    if ((dirtyFlags & 0x3L) != 0) {
      if (item != null) {
        itemTitle = item.getTitle();
      }
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {
      // TextViewBindingAdapter.setText skips the write when the text is unchanged, which avoids
      // needless relayout for repeated titles.
      TextViewBindingAdapter.setText(this.tvYogaPracticeTitle, itemTitle);
    }
  }

  @NonNull
  public static LayoutYogaPracticesItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the parent only supplies layout parameters to the returned tree.
    return ViewDataBinding.<LayoutYogaPracticesItemBinding>inflateInternal(inflater, R.layout.layout_yoga_practices_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutYogaPracticesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutYogaPracticesItemBinding bind(@NonNull View view) {
    // Casts the generic bind result. The view has to come from layout_yoga_practices_item.
    return (LayoutYogaPracticesItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_yoga_practices_item);
  }
}

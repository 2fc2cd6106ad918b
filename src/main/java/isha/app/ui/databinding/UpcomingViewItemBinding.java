/*
 * Shows one nearby program as three text lines, title, date and address, taken from an
 * IshaNearbyProgram. setItem stores the program, marks bit 0x1 and requests a rebind.
 * executeBindings reads all three getters in one batch, then writes them through
 * TextViewBindingAdapter. The item bit and the full-rebind bit both fall within mask 0x3, so
 * either one refreshes all three lines.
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
import com.lorsalia.app.R;
import com.zallator.isha.database.entity.IshaNearbyProgram;
import isha.app.ui.BR;

/**
 * Binding of upcoming_view_item, as the data-binding compiler writes it: the views with ids, and the variable
 * item, whose title, date and address they show.
 */
public class UpcomingViewItemBinding extends ViewDataBinding {
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Title, date and address take slots 1 to 3. The constructor reads them by these indices.
    sViewsWithIds.put(R.id.tv_upcoming_title, 1);
    sViewsWithIds.put(R.id.tv_upcoming_date, 2);
    sViewsWithIds.put(R.id.tv_upcoming_address, 3);
  }

  @NonNull
  public final TextView tvUpcomingAddress;
  @NonNull
  public final TextView tvUpcomingDate;
  @NonNull
  public final TextView tvUpcomingTitle;
  @NonNull
  private final LinearLayout mboundView0;

  /**
   * A null item writes null into all three lines.
   */
  @Bindable
  protected IshaNearbyProgram mItem;

  // flag 0 (0x1L): item
  // flag 1 (0x2L): null
  private long mDirtyFlags = 0xffffffffffffffffL;

  public UpcomingViewItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: the root and the three text views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private UpcomingViewItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    // Each field takes the slot that sViewsWithIds gave its id. Swapping indices here would put
    // text into the wrong view.
    this.tvUpcomingAddress = (TextView) bindings[3];
    this.tvUpcomingDate = (TextView) bindings[2];
    this.tvUpcomingTitle = (TextView) bindings[1];
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x3 sets both the item bit and the full-rebind bit, so the first pass gets through the 0x3
      // checks.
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
    if (BR.item == variableId) {
      // Null is accepted here. A value of any other type fails the cast.
      setItem((IshaNearbyProgram) variable);
      return true;
    }
    return false;
  }

  public void setItem(@Nullable IshaNearbyProgram item) {
    this.mItem = item;
    synchronized(this) {
      // With no pass pending, the flags go from 0 to 0x1, and 0x1 & 0x3 is non-zero in
      // executeBindings.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }

  @Nullable
  public IshaNearbyProgram getItem() {
    return mItem;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String itemTitle = null;
    String itemDate = null;
    String itemAddress = null;
    IshaNearbyProgram item = mItem;

    // The getters are read only when a bit in 0x3 is set. Otherwise all three strings stay null,
    // the write block below is skipped too, and the views keep their text.
    if ((dirtyFlags & 0x3L) != 0) {
      // A null item leaves the three strings null, so the lines are set to null text rather than
      // keeping the old values.
      if (item != null) {
        itemTitle = item.getTitle();
        itemDate = item.getDate();
        itemAddress = item.getAddress();
      }
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {
      // TextViewBindingAdapter.setText skips the update when the new text equals the text already
      // shown.
      TextViewBindingAdapter.setText(this.tvUpcomingTitle, itemTitle);
      TextViewBindingAdapter.setText(this.tvUpcomingDate, itemDate);
      TextViewBindingAdapter.setText(this.tvUpcomingAddress, itemAddress);
    }
  }

  @NonNull
  public static UpcomingViewItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the parent only supplies layout parameters.
    return ViewDataBinding.<UpcomingViewItemBinding>inflateInternal(inflater, R.layout.upcoming_view_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UpcomingViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static UpcomingViewItemBinding bind(@NonNull View view) {
    // Wraps a view already inflated from upcoming_view_item.
    return (UpcomingViewItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.upcoming_view_item);
  }
}

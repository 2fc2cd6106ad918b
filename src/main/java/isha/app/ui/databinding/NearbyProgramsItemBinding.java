/*
 * Binds one IshaNearbyProgram to the title, date and address views of nearby_programs_item.
 * setItem records the item, sets bit 0x1 and schedules a rebind. executeBindings swaps the bits
 * out under the lock, reads all three strings from the item, and writes them in one step. Only
 * mDirtyFlags is shared between setter and pass, and it is always accessed under
 * synchronized(this).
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
 * Binding of nearby_programs_item, as the data-binding compiler writes it: the views with ids, and the
 * variable item, whose title, date and address they show.
 */
public class NearbyProgramsItemBinding extends ViewDataBinding {
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Title, date and address take slots 1, 2 and 3. The root LinearLayout is slot 0, so
    // mapBindings is asked for 4 slots.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_nearby_title, 1);
    sViewsWithIds.put(R.id.tv_nearby_date, 2);
    sViewsWithIds.put(R.id.tv_nearby_address, 3);
  }

  @NonNull
  public final TextView tvNearbyAddress;
  @NonNull
  public final TextView tvNearbyDate;
  @NonNull
  public final TextView tvNearbyTitle;
  @NonNull
  private final LinearLayout mboundView0;

  @Bindable
  protected IshaNearbyProgram mItem;

  // flag 0 (0x1L): item
  // flag 1 (0x2L): null
  private long mDirtyFlags = 0xffffffffffffffffL;

  public NearbyProgramsItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private NearbyProgramsItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 local fields mean the item's own fields are not watched. Only setItem causes a
    // refresh.
    super(bindingComponent, root, 0);
    this.tvNearbyAddress = (TextView) bindings[3];
    this.tvNearbyDate = (TextView) bindings[2];
    this.tvNearbyTitle = (TextView) bindings[1];
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the root's tag, then setRootTag stores this binding on the root, so bind on the same
    // view returns this instance.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Every bit starts set. The first pass writes all three views, with null texts if no item has
    // been set yet.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x2 forces a refresh, just like a new item. The executeBindings mask 0x3 covers both
      // bits.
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
      // A non-IshaNearbyProgram value for BR.item fails the cast. Other ids return false
      // untouched.
      setItem((IshaNearbyProgram) variable);
      return true;
    }
    return false;
  }

  public void setItem(@Nullable IshaNearbyProgram item) {
    this.mItem = item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Callbacks hear about the change at once. The views change only when the scheduled pass runs.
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
    // Reads and zeroes the bits atomically, so concurrent setItem calls either land in this pass
    // or schedule a new one.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String itemTitle = null;
    String itemDate = null;
    String itemAddress = null;
    IshaNearbyProgram item = mItem;

    // Example: after invalidateAll the copy is 0x2, and 0x2 & 0x3 is nonzero, so all three getters
    // run on the current item.
    if ((dirtyFlags & 0x3L) != 0) {
      if (item != null) {
        itemTitle = item.getTitle();
        itemDate = item.getDate();
        itemAddress = item.getAddress();
      }
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {
      // All three texts are written together. TextViewBindingAdapter.setText skips any view whose
      // text is unchanged.
      TextViewBindingAdapter.setText(this.tvNearbyTitle, itemTitle);
      TextViewBindingAdapter.setText(this.tvNearbyDate, itemDate);
      TextViewBindingAdapter.setText(this.tvNearbyAddress, itemAddress);
    }
  }

  @NonNull
  public static NearbyProgramsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates with the default binding component. The caller decides whether the tree joins root.
    return ViewDataBinding.<NearbyProgramsItemBinding>inflateInternal(inflater, R.layout.nearby_programs_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NearbyProgramsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static NearbyProgramsItemBinding bind(@NonNull View view) {
    // Requires the root view of nearby_programs_item.
    return (NearbyProgramsItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.nearby_programs_item);
  }
}

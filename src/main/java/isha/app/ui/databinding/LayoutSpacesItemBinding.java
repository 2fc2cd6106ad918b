/*
 * Binds the layout_spaces_item views to one SpacesModel. The constructor maps the root and three
 * views with ids into fields. setItem stores the model, sets dirty bit 0x1 and schedules a rebind.
 * executeBindings then takes the dirty bits under a lock and copies the model's title, description
 * and image into the views. mDirtyFlags is the only state the setter and the binding pass share,
 * so every access to it is inside synchronized(this).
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.lorsalia.app.R;
import com.zallator.isha.model.SpacesModel;
import isha.app.ui.BR;

/**
 * Binding of layout_spaces_item, as the data-binding compiler writes it: the views with ids, and the variable
 * item, whose image, title and description they show.
 */
public class LayoutSpacesItemBinding extends ViewDataBinding {
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is reserved for
    // the root, so the ids take 1 to 3, and the constructor casts by those same slot numbers.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_spaces_image, 1);
    sViewsWithIds.put(R.id.tv_spaces_title, 2);
    sViewsWithIds.put(R.id.tv_spaces_desc, 3);
  }

  @NonNull
  public final ImageView ivSpacesImage;
  @NonNull
  public final TextView tvSpacesDesc;
  @NonNull
  public final TextView tvSpacesTitle;
  @NonNull
  private final LinearLayout mboundView0;

  @Bindable
  protected SpacesModel mItem;

  // flag 0 (0x1L): item
  // flag 1 (0x2L): null
  private long mDirtyFlags = 0xffffffffffffffffL;

  public LayoutSpacesItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Asks mapBindings for 4 slots: the root plus the three mapped views. The count must be one
    // more than the highest index in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private LayoutSpacesItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 is the number of observable local fields. This layout watches no LiveData or
    // observable, which is why onFieldChange always returns false.
    super(bindingComponent, root, 0);
    this.ivSpacesImage = (ImageView) bindings[1];
    this.tvSpacesDesc = (TextView) bindings[3];
    this.tvSpacesTitle = (TextView) bindings[2];
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the root's tag before setRootTag stores this binding on it, so a later bind on the
    // same view finds this instance.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks everything dirty, so the first pass fills the views even if setItem is never called. A
    // null item then gives both texts null.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x2 is the invalidate-all bit. Together with the item bit 0x1 it forms the 0x3 mask
      // that executeBindings tests.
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
      setItem((SpacesModel) variable);
      return true;
    }
    return false;
  }

  public void setItem(@Nullable SpacesModel item) {
    this.mItem = item;
    synchronized(this) {
      // ORs rather than assigns, so an invalidate bit that is already pending survives until the
      // next pass.
      mDirtyFlags |= 0x1L;
    }
    // Tells property callbacks registered on this binding that item changed. The views themselves
    // change only later, when executeBindings runs.
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }

  @Nullable
  public SpacesModel getItem() {
    return mItem;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copies and clears the bits in one locked step. A setItem that arrives during this pass sets
    // fresh bits and schedules another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String itemTitle = null;
    String itemDescription = null;
    SpacesModel item = mItem;

    // Example: after setItem the copy is 0x1, and 0x1 & 0x3 is nonzero, so the getters run. With
    // no bit set, nothing is read or written.
    if ((dirtyFlags & 0x3L) != 0) {
      if (item != null) {
        itemTitle = item.getTitle();
        itemDescription = item.getDescription();
      }
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {
      // TextViewBindingAdapter.setText leaves a view untouched when its text is unchanged. A null
      // item passes null to both text views.
      TextViewBindingAdapter.setText(this.tvSpacesTitle, itemTitle);
      TextViewBindingAdapter.setText(this.tvSpacesDesc, itemDescription);
      if (item != null) {
        this.ivSpacesImage.setImageResource(item.getImage());
      }
    }
  }

  @NonNull
  public static LayoutSpacesItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates through the default binding component. With attachToRoot false, root only supplies
    // layout parameters and the tree is returned unattached.
    return ViewDataBinding.<LayoutSpacesItemBinding>inflateInternal(inflater, R.layout.layout_spaces_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutSpacesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutSpacesItemBinding bind(@NonNull View view) {
    // The view must be the root of layout_spaces_item. The generic bind result is cast to this
    // type.
    return (LayoutSpacesItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_spaces_item);
  }
}

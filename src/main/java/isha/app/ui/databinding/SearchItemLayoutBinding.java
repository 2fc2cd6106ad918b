/*
 * Fills one search result row: a thumbnail loaded through ImageLoader and two text lines for title
 * and kind, all taken from a single SearchEntity. setItem, or setVariable with BR.item, stores the
 * entity, sets dirty bit 0x1 and requests a rebind. executeBindings later copies the entity's
 * fields into the views. The dirty bits are only read or changed under the object's lock. Use
 * inflate for a fresh view tree or bind for one already inflated.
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
import app.core.common.data.image.ImageLoader;
import com.lorsalia.app.R;
import isha.app.ui.BR;

/**
 * Binding of search_item_layout, as the data-binding compiler writes it: the views with ids, and
 * the variable item: the result's thumbnail, title and kind.
 */
public class SearchItemLayoutBinding extends ViewDataBinding {
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_search_item_thumb, 1);
    sViewsWithIds.put(R.id.tv_search_item_title, 2);
    sViewsWithIds.put(R.id.tv_search_item_type, 3);
  }

  @NonNull
  public final ImageView ivSearchItemThumb;
  @NonNull
  public final TextView tvSearchItemTitle;
  @NonNull
  public final TextView tvSearchItemType;
  @NonNull
  private final LinearLayout mboundView0;

  /**
   * Null until setItem or setVariable supplies an entity.
   */
  @Bindable
  protected com.zallator.isha.database.entity.SearchEntity mItem;

  // flag 0 (0x1L): item
  // flag 1 (0x2L): null
  private long mDirtyFlags = 0xffffffffffffffffL;

  public SearchItemLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: the root at 0, then the thumbnail, title and kind at 1 to 3, as listed in
    // sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private SearchItemLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.ivSearchItemThumb = (ImageView) bindings[1];
    this.tvSearchItemTitle = (TextView) bindings[2];
    this.tvSearchItemType = (TextView) bindings[3];
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Sets bit 0x2, the full-rebind flag, rather than the item bit 0x1. Either bit keeps
      // hasPendingBindings true.
      mDirtyFlags = 0x2L;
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
    // Only the item variable is accepted. Any other id returns false, so the caller can tell that
    // nothing was set.
    if (BR.item == variableId) {
      setItem((com.zallator.isha.database.entity.SearchEntity) variable);
      return true;
    }
    return false;
  }

  public void setItem(@Nullable com.zallator.isha.database.entity.SearchEntity item) {
    this.mItem = item;
    synchronized(this) {
      // The bit is ored in, not assigned, so a pending full-rebind bit 0x2 is kept.
      mDirtyFlags |= 0x1L;
    }
    // Property listeners hear of the new item before the rebind is scheduled.
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }

  @Nullable
  public com.zallator.isha.database.entity.SearchEntity getItem() {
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
      // Flags are taken and cleared in one locked step. A setItem that arrives while the views are
      // being written sets a fresh bit and schedules another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.zallator.isha.database.entity.SearchEntity item = mItem;
    // Every pass rewrites all three views from the item. With a null item none of them is touched,
    // so they keep whatever they showed before.
    if (item != null) {
      this.tvSearchItemTitle.setText(item.getTitle());
      this.tvSearchItemType.setText(item.getType());
      ImageLoader.INSTANCE.loadImage(this.ivSearchItemThumb, item.getThumbnail());
    }
  }

  @NonNull
  public static SearchItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the parent only supplies layout parameters.
    return ViewDataBinding.<SearchItemLayoutBinding>inflateInternal(inflater, R.layout.search_item_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SearchItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SearchItemLayoutBinding bind(@NonNull View view) {
    // Wraps a view already inflated from search_item_layout, using the default binding component.
    return (SearchItemLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.search_item_layout);
  }
}

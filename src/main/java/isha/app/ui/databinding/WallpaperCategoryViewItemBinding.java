/*
 * Shows a wallpaper category as a name and a cover image under a LinearLayout root, taken from an
 * entity and a base address. Each setter stores its value, ORs its own bit into mDirtyFlags under
 * the object's lock, notifies observers and requests a rebind. executeBindings clears the flags
 * and acts as soon as item is set. It always sets the name, and passes loadImage either a full
 * cover address or null.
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
 * Binding of wallpaper_category_view_item, as the data-binding compiler writes it: the views with
 * ids, and the variables item and serverUrl: the category's name and its cover under serverUrl.
 */
public class WallpaperCategoryViewItemBinding extends ViewDataBinding {
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Cover at slot 1, name at slot 2; slot 0 is the root.
    sViewsWithIds.put(R.id.iv_wallpaper_category_cover, 1);
    sViewsWithIds.put(R.id.tv_wallpaper_category_name, 2);
  }

  @NonNull
  public final ImageView ivWallpaperCategoryCover;
  @NonNull
  public final TextView tvWallpaperCategoryName;
  @NonNull
  private final LinearLayout mboundView0;

  /**
   * The source of both the name and the cover path.
   */
  @Bindable
  protected com.zallator.isha.database.entity.WallpaperData mItem;
  @Bindable
  protected String mServerUrl;

  // flag 0 (0x1L): item
  // flag 1 (0x2L): serverUrl
  // flag 2 (0x4L): null
  private long mDirtyFlags = 0xffffffffffffffffL;

  public WallpaperCategoryViewItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: the root plus the two ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private WallpaperCategoryViewItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.ivWallpaperCategoryCover = (ImageView) bindings[1];
    this.tvWallpaperCategoryName = (TextView) bindings[2];
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 marks everything dirty; assigning with = discards the all-ones start value.
      mDirtyFlags = 0x4L;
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
      // Only BR.item and BR.serverUrl are taken; values of the wrong type fail the casts, and any
      // other id returns false.
      setItem((com.zallator.isha.database.entity.WallpaperData) variable);
      return true;
    }
    if (BR.serverUrl == variableId) {
      setServerUrl((String) variable);
      return true;
    }
    return false;
  }

  public void setItem(@Nullable com.zallator.isha.database.entity.WallpaperData item) {
    this.mItem = item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }

  @Nullable
  public com.zallator.isha.database.entity.WallpaperData getItem() {
    return mItem;
  }

  public void setServerUrl(@Nullable String serverUrl) {
    this.mServerUrl = serverUrl;
    synchronized(this) {
      // ORed so that a pending item bit is kept.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.serverUrl);
    super.requestRebind();
  }

  @Nullable
  public String getServerUrl() {
    return mServerUrl;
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
    // Both fields are read once so the text and the image come from the same pass.
    com.zallator.isha.database.entity.WallpaperData item = mItem;
    String serverUrl = mServerUrl;
    // Only item gates the pass, so the name appears even while serverUrl is still null.
    if (item != null) {
      // setText shows empty text if the translated name is null.
      this.tvWallpaperCategoryName.setText(item.getCategoryNameTranslated());
      // Passes null instead of concatenating, since Java would turn a null part into the text
      // "null": serverUrl "base/" with cover "c.png" gives "base/c.png", but a null in either
      // gives null.
      ImageLoader.INSTANCE.loadImage(this.ivWallpaperCategoryCover, serverUrl == null || item.getCoverImage() == null ? null : serverUrl + item.getCoverImage());
    }
  }

  @NonNull
  public static WallpaperCategoryViewItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<WallpaperCategoryViewItemBinding>inflateInternal(inflater, R.layout.wallpaper_category_view_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WallpaperCategoryViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static WallpaperCategoryViewItemBinding bind(@NonNull View view) {
    return (WallpaperCategoryViewItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.wallpaper_category_view_item);
  }
}

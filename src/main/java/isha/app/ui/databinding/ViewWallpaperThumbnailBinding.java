/*
 * Loads one picture into an ImageView under a FrameLayout root from two strings, a base address
 * and a relative item path. Each setter stores its string, ORs its own bit into mDirtyFlags under
 * the object's lock, notifies observers and requests a rebind. executeBindings takes and clears
 * the flags, then loads only when both strings are present, so the setters may be called in either
 * order.
 */
package isha.app.ui.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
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
 * Binding of view_wallpaper_thumbnail, as the data-binding compiler writes it: the views with ids,
 * and the variables item and serverUrl: the image item under serverUrl.
 */
public class ViewWallpaperThumbnailBinding extends ViewDataBinding {
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // A single id at slot 1; slot 0 is the root.
    sViewsWithIds.put(R.id.iv_wallpaper_thumbnail, 1);
  }

  @NonNull
  public final ImageView ivWallpaperThumbnail;
  @NonNull
  private final FrameLayout mboundView0;

  @Bindable
  protected String mItem;
  @Bindable
  protected String mServerUrl;

  // flag 0 (0x1L): item
  // flag 1 (0x2L): serverUrl
  // flag 2 (0x4L): null
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ViewWallpaperThumbnailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Two slots: the root and iv_wallpaper_thumbnail.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }

  private ViewWallpaperThumbnailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.ivWallpaperThumbnail = (ImageView) bindings[1];
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 is the whole-layout bit, apart from item's 0x1 and serverUrl's 0x2.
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
    // Matches by BR id; a value that is not a String fails the cast in either branch, and any
    // other id returns false.
    if (BR.item == variableId) {
      setItem((String) variable);
      return true;
    }
    if (BR.serverUrl == variableId) {
      setServerUrl((String) variable);
      return true;
    }
    return false;
  }

  public void setItem(@Nullable String item) {
    this.mItem = item;
    synchronized(this) {
      // The item bit is ORed so that a pending serverUrl bit survives.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }

  @Nullable
  public String getItem() {
    return mItem;
  }

  public void setServerUrl(@Nullable String serverUrl) {
    this.mServerUrl = serverUrl;
    synchronized(this) {
      // The serverUrl bit is ORed the same way.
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
    // Both are read into locals so the null check and the concatenation see the same values.
    String item = mItem;
    String serverUrl = mServerUrl;
    // With either string null nothing loads, and the image keeps whatever it last showed.
    if (item != null && serverUrl != null) {
      // Plain concatenation with no separator: serverUrl "base/" and item "a.jpg" give
      // "base/a.jpg", while "base" and "a.jpg" would give "basea.jpg".
      ImageLoader.INSTANCE.loadImage(this.ivWallpaperThumbnail, serverUrl + item);
    }
  }

  @NonNull
  public static ViewWallpaperThumbnailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ViewWallpaperThumbnailBinding>inflateInternal(inflater, R.layout.view_wallpaper_thumbnail, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewWallpaperThumbnailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewWallpaperThumbnailBinding bind(@NonNull View view) {
    return (ViewWallpaperThumbnailBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.view_wallpaper_thumbnail);
  }
}

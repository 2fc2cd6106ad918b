/*
 * Shows one picture in a BigImageView under a FrameLayout root, built from a base address and a
 * Pair of relative paths. Each setter stores its value, ORs its own bit into mDirtyFlags under the
 * object's lock, notifies observers and requests a rebind. executeBindings takes and clears the
 * flags. Once both item and serverUrl are non-null, it turns each pair element into a Uri by
 * prefixing the base and hands both Uris to showImage.
 */
package isha.app.ui.databinding;

import android.net.Uri;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.github.piasy.biv.view.BigImageView;
import com.lorsalia.app.R;
import isha.app.ui.BR;
import kotlin.Pair;

/**
 * Binding of viewpager2_wallpaper_item, as the data-binding compiler writes it: the views with ids,
 * and the variables item and serverUrl: the image of item under serverUrl, its thumbnail first.
 */
public class Viewpager2WallpaperItemBinding extends ViewDataBinding {
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_wallpaper, 1);
  }

  @NonNull
  public final BigImageView ivWallpaper;
  @NonNull
  private final FrameLayout mboundView0;

  /**
   * second is passed to showImage as the thumbnail and first as the main image.
   */
  @Bindable
  protected Pair<String, String> mItem;
  @Bindable
  protected String mServerUrl;

  // flag 0 (0x1L): item
  // flag 1 (0x2L): serverUrl
  // flag 2 (0x4L): null
  private long mDirtyFlags = 0xffffffffffffffffL;

  public Viewpager2WallpaperItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Two slots: the root at 0 and iv_wallpaper at 1.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }

  private Viewpager2WallpaperItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.ivWallpaper = (BigImageView) bindings[1];
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4, the whole-layout bit, is set with = so it replaces the all-ones start value.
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
      // The cast is unchecked: at runtime only the fact that the value is a Pair is verified, not
      // its element types.
      setItem((Pair<String, String>) variable);
      return true;
    }
    if (BR.serverUrl == variableId) {
      setServerUrl((String) variable);
      return true;
    }
    return false;
  }

  public void setItem(@Nullable Pair<String, String> item) {
    this.mItem = item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }

  @Nullable
  public Pair<String, String> getItem() {
    return mItem;
  }

  public void setServerUrl(@Nullable String serverUrl) {
    this.mServerUrl = serverUrl;
    // ORed so that a pending item bit is kept.
    synchronized(this) {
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
    // Locals give the null check and both Uri builds one consistent reading of the fields.
    Pair<String, String> item = mItem;
    String serverUrl = mServerUrl;
    // Needs both values; with either null, showImage is not called and the view keeps its last
    // image.
    if (item != null && serverUrl != null) {
      // Each Uri is the base plus a pair element: base "base/" with the pair ("big.jpg",
      // "small.jpg") gives thumbnail base/small.jpg and image base/big.jpg.
      this.ivWallpaper.showImage(Uri.parse(serverUrl + item.getSecond()), Uri.parse(serverUrl + item.getFirst()));
    }
  }

  @NonNull
  public static Viewpager2WallpaperItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<Viewpager2WallpaperItemBinding>inflateInternal(inflater, R.layout.viewpager2_wallpaper_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static Viewpager2WallpaperItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static Viewpager2WallpaperItemBinding bind(@NonNull View view) {
    return (Viewpager2WallpaperItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.viewpager2_wallpaper_item);
  }
}

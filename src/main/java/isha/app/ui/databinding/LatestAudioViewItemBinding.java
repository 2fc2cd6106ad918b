/*
 * Fills one audio row from the AudioEntity set as item: its title goes into the text view and its
 * thumbnail URL into ImageLoader for the image view. Calling setItem records bit 0x1 and requests
 * a rebind. The next executeBindings writes both views, and it does so on every pass regardless of
 * which bits were set. With no item, the title is cleared and ImageLoader gets a null URL.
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
import com.zallator.isha.database.entity.AudioEntity;
import com.lorsalia.app.R;
import isha.app.ui.BR;

/**
 * Binding of latest_audio_view_item, as the data-binding compiler writes it.
 */
public class LatestAudioViewItemBinding extends ViewDataBinding {
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_audio_thumb, 1);
    // Indices 1 and 2 in the bindings array; index 0 is the root LinearLayout, so the array has
    // length 3.
    sViewsWithIds.put(R.id.tv_audio_title, 2);
  }

  @NonNull
  public final ImageView ivAudioThumb;
  @NonNull
  public final TextView tvAudioTitle;
  @NonNull
  private final LinearLayout mboundView0;

  /**
   * Used only when the next pass runs. In mDirtyFlags, 0x1 means the item changed and 0x2 a full
   * invalidation; every bit starts set, so a new row is pending until its first pass.
   */
  @Bindable
  protected AudioEntity mItem;
  // flag 0 (0x1L): item
  // flag 1 (0x2L): null
  private long mDirtyFlags = 0xffffffffffffffffL;

  public LatestAudioViewItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private LatestAudioViewItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.ivAudioThumb = (ImageView) bindings[1];
    this.tvAudioTitle = (TextView) bindings[2];
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns just 0x2, dropping a pending 0x1, because a full rebind covers the item as well.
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
    // Any id other than BR.item is refused with false; the cast fails for a value that is not an
    // AudioEntity.
    if (BR.item == variableId) {
      setItem((AudioEntity) variable);
      return true;
    }
    return false;
  }

  public void setItem(@Nullable AudioEntity item) {
    this.mItem = item;
    synchronized(this) {
      // OR, so a pending full invalidation is not lost.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }

  @Nullable
  public AudioEntity getItem() {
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
      // Clearing under the lock lets a setItem that arrives during the update schedule a fresh
      // pass instead of being swallowed.
      mDirtyFlags = 0;
    }
    AudioEntity item = mItem;
    tvAudioTitle.setText(item == null ? null : item.getTitle());
    ImageLoader.INSTANCE.loadImage(ivAudioThumb, item == null ? null : item.getThumbUrl());
  }

  @NonNull
  public static LatestAudioViewItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<LatestAudioViewItemBinding>inflateInternal(inflater, R.layout.latest_audio_view_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LatestAudioViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LatestAudioViewItemBinding bind(@NonNull View view) {
    return (LatestAudioViewItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.latest_audio_view_item);
  }
}

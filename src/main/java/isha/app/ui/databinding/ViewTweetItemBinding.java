/*
 * Copies one tweet-with-media entity into three views under a LinearLayout root. setItem stores
 * the entity, ORs bit 0x1 into mDirtyFlags under the object's lock, notifies observers and
 * requests a rebind. executeBindings swaps the flags to zero and then, whatever bits were set,
 * rewrites the text, date and picture from the current entity.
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
 * Binding of view_tweet_item, as the data-binding compiler writes it: the views with ids, and the
 * variable item: the tweet's text and date, and its first picture if it has one.
 */
public class ViewTweetItemBinding extends ViewDataBinding {
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_tweet_text, 1);
    sViewsWithIds.put(R.id.iv_tweet_media, 2);
    sViewsWithIds.put(R.id.tv_tweet_date, 3);
  }

  @NonNull
  public final ImageView ivTweetMedia;
  @NonNull
  public final TextView tvTweetDate;
  @NonNull
  public final TextView tvTweetText;
  @NonNull
  private final LinearLayout mboundView0;

  /**
   * Set only through setItem or setVariable, and read once per pass by executeBindings.
   */
  @Bindable
  protected com.zallator.isha.database.entity.TweetWithMedia mItem;

  // flag 0 (0x1L): item
  // flag 1 (0x2L): null
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ViewTweetItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private ViewTweetItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.ivTweetMedia = (ImageView) bindings[2];
    this.tvTweetDate = (TextView) bindings[3];
    this.tvTweetText = (TextView) bindings[1];
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 is the whole-layout bit; assigning with = drops any pending item bit, which changes
      // nothing since executeBindings ignores which bits are set.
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
    // Only BR.item is taken; a value that is not a TweetWithMedia throws ClassCastException at the
    // cast.
    if (BR.item == variableId) {
      setItem((com.zallator.isha.database.entity.TweetWithMedia) variable);
      return true;
    }
    return false;
  }

  public void setItem(@Nullable com.zallator.isha.database.entity.TweetWithMedia item) {
    this.mItem = item;
    synchronized(this) {
      // OR keeps other pending bits, so several sets before one pass still cost a single pass.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.item);
    // Schedules executeBindings instead of running it inside this call.
    super.requestRebind();
  }

  @Nullable
  public com.zallator.isha.database.entity.TweetWithMedia getItem() {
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
    // Read once into a local so the whole pass uses one entity.
    com.zallator.isha.database.entity.TweetWithMedia item = mItem;
    // A null item writes nothing, so the views keep what the previous item put there.
    if (item != null) {
      this.tvTweetText.setText(item.getTweetEntity().getFull_text());
      this.tvTweetDate.setText(item.getTweetEntity().getCreatedAt());
      // An empty media list hides the picture with GONE, so a text-only tweet shows just its text
      // and date with no gap.
      if (item.getMedia().isEmpty()) {
        this.ivTweetMedia.setVisibility(View.GONE);
      } else {
        // Shown again on every pass that has media, since an earlier item may have hidden it.
        this.ivTweetMedia.setVisibility(View.VISIBLE);
        // Only the first media entry is loaded; the rest of the list is not shown.
        ImageLoader.INSTANCE.loadImage(this.ivTweetMedia, item.getMedia().get(0).getMediaUrl());
      }
    }
  }

  @NonNull
  public static ViewTweetItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ViewTweetItemBinding>inflateInternal(inflater, R.layout.view_tweet_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewTweetItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewTweetItemBinding bind(@NonNull View view) {
    return (ViewTweetItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.view_tweet_item);
  }
}

/*
 * Shows the latest tweet of a LatestTweetViewModel: its text and creation date go into two text
 * views in a card. This binding observes data: each executeBindings registers the model's
 * getLatestTweet LiveData as local field 0, so a new value reaches onFieldChange, sets bit 0x1 and
 * brings another rebind. A new view model (0x2) or invalidateAll (0x4) also rebinds, and a null
 * model or value blanks both texts.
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
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import app.mobile.core.screens.tweet.LatestTweetViewModel;
import com.zallator.isha.database.entity.TweetEntity;
import com.lorsalia.app.R;
import isha.app.ui.BR;

/**
 * Binding of latest_tweet_fragment, as the data-binding compiler writes it: the card shows the
 * view model's latest tweet.
 */
public class LatestTweetFragmentBinding extends ViewDataBinding {
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cardview_twitter, 1);
    sViewsWithIds.put(R.id.tv_tweet_text, 2);
    // Indices 1 to 3 follow the root at 0, hence length 4 below.
    sViewsWithIds.put(R.id.tv_tweet_date, 3);
  }

  @NonNull
  public final CardView cardviewTwitter;
  @NonNull
  public final TextView tvTweetDate;
  @NonNull
  public final TextView tvTweetText;
  @NonNull
  private final LinearLayout mboundView0;

  /**
   * In mDirtyFlags, 0x1 means the LiveData's value changed, 0x2 a new view model and 0x4 a full
   * invalidation; a change in local field n sets bit 1L << n, so slot 0 maps to 0x1.
   */
  @Bindable
  protected LatestTweetViewModel mViewModel;
  // flag 0 (0x1L): viewModel.getLatestTweet()
  // flag 1 (0x2L): viewModel
  // flag 2 (0x4L): null
  private long mDirtyFlags = 0xffffffffffffffffL;

  public LatestTweetFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private LatestTweetFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One observable local field, slot 0, held by the LiveData.
    super(bindingComponent, root, 1);
    this.cardviewTwitter = (CardView) bindings[1];
    this.tvTweetText = (TextView) bindings[2];
    this.tvTweetDate = (TextView) bindings[3];
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    if (BR.viewModel == variableId) {
      setViewModel((LatestTweetViewModel) variable);
      return true;
    }
    return false;
  }

  public void setViewModel(@Nullable LatestTweetViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      // Sets 0x2, not 0x1; only the LiveData raises 0x1.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Nullable
  public LatestTweetViewModel getViewModel() {
    return mViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only slot 0 exists, and only whole-object changes (BR._all), which is how LiveData updates
    // arrive, are counted; returning true makes the base class request a rebind.
    if (localFieldId < 1 && fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 1L << localFieldId;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    LatestTweetViewModel viewModel = mViewModel;
    LiveData<TweetEntity> live0 = null;
    TweetEntity value0 = null;
    if (viewModel != null) {
      live0 = viewModel.getLatestTweet();
    }
    // Redone on every pass: a different LiveData moves the observer to it and null drops it, so a
    // replaced or cleared view model stops feeding the card. LiveData is observed only while a
    // lifecycle owner is set on the binding.
    updateLiveDataRegistration(0, live0);
    if (live0 != null) {
      // getValue is null until the LiveData holds a value, which leaves both texts blank.
      value0 = live0.getValue();
    }
    // 0x7 covers all three bits, so any pending change rewrites both texts; for example, after
    // setViewModel the flags are 0x2, and 0x2 & 0x7 = 0x2, which is nonzero.
    if ((dirtyFlags & 0x7L) != 0) {
      tvTweetText.setText(value0 == null ? null : value0.getFull_text());
      tvTweetDate.setText(value0 == null ? null : value0.getCreatedAt());
    }
  }

  @NonNull
  public static LatestTweetFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<LatestTweetFragmentBinding>inflateInternal(inflater, R.layout.latest_tweet_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LatestTweetFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LatestTweetFragmentBinding bind(@NonNull View view) {
    return (LatestTweetFragmentBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.latest_tweet_fragment);
  }
}

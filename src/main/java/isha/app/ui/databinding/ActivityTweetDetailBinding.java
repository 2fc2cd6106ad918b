/*
 * Connects the tweet-detail layout, a LinearLayout holding a follow TextView, a progress bar and a
 * RecyclerView, to a TweetDetailsViewModel. Each rebind asks the model for its tweets LiveData,
 * watches it as local field 0, and passes its current list to TweetsAdapter.setItems for the
 * RecyclerView. setViewModel raises flag 0x2, and a change in the LiveData raises 0x1 through
 * onChangeViewModelTweets; either one schedules the same full pass. The progress bar and follow
 * text are only exposed to the caller.
 */
package isha.app.ui.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import com.app.core.ui.tweetdetails.TweetDetailsViewModel;
import com.app.core.ui.tweetdetails.adapter.TweetsAdapter;
import com.lorsalia.app.R;
import com.zallator.isha.database.entity.TweetWithMedia;
import isha.app.ui.BR;
import java.util.List;

/**
 * Binding of activity_tweet_detail, as the data-binding compiler writes it: the views with ids, and
 * the variable viewModel, whose tweets fill the list.
 */
public class ActivityTweetDetailBinding extends ViewDataBinding {
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Three id-mapped views take slots 1 to 3 after the root in slot 0, hence four slots.
    sViewsWithIds.put(R.id.tv_twitter_follow, 1);
    sViewsWithIds.put(R.id.pb_tweets, 2);
    sViewsWithIds.put(R.id.tweet_details_recycler_view, 3);
  }

  @NonNull
  public final ProgressBar pbTweets;
  @NonNull
  public final TextView tvTwitterFollow;
  @NonNull
  public final RecyclerView tweetDetailsRecyclerView;
  @NonNull
  private final LinearLayout mboundView0;

  /**
   * Change it only through setViewModel, which flags it and schedules the rebind that reads it.
   */
  @Bindable
  protected TweetDetailsViewModel mViewModel;

  // flag 1 (0x2L): viewModel
  // flag 0 (0x1L): viewModelTweets
  // flag 2 (0x4L): null
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityTweetDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private ActivityTweetDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Reserves one observable field, index 0, for the tweets LiveData.
    super(bindingComponent, root, 1);
    this.pbTweets = (ProgressBar) bindings[2];
    this.tvTwitterFollow = (TextView) bindings[1];
    this.tweetDetailsRecyclerView = (RecyclerView) bindings[3];
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 means rebind all; the model and list bits start clear.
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
      setViewModel((TweetDetailsViewModel) variable);
      return true;
    }
    return false;
  }

  public void setViewModel(@Nullable TweetDetailsViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      // From flags 0 this gives 0x2, so hasPendingBindings is true until executeBindings runs.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Nullable
  public TweetDetailsViewModel getViewModel() {
    return mViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Index 0 is the tweets LiveData registered in executeBindings; no other index is watched.
    switch (localFieldId) {
      case 0:
        return onChangeViewModelTweets((LiveData<List<TweetWithMedia>>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewModelTweets(LiveData<List<TweetWithMedia>> viewModelTweets, int fieldId) {
    // LiveData changes arrive as BR._all; returning true after setting 0x1 makes the base class
    // request a rebind.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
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
    // Read once, so the pass stays on one model even if it is replaced meanwhile.
    TweetDetailsViewModel viewModel = mViewModel;
    LiveData<List<TweetWithMedia>> viewModelTweets = null;
    List<TweetWithMedia> tweets = null;
    if (viewModel != null) {
      viewModelTweets = viewModel.getTweets();
    }
    // Runs on every pass, moving the observer to the model's current LiveData or dropping it when
    // there is no model.
    updateLiveDataRegistration(0, viewModelTweets);
    if (viewModelTweets != null) {
      tweets = viewModelTweets.getValue();
    }
    // Called whichever flag caused the pass; without a model, or without a value yet, it receives
    // null.
    TweetsAdapter.setItems(this.tweetDetailsRecyclerView, tweets);
  }

  @NonNull
  public static ActivityTweetDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivityTweetDetailBinding>inflateInternal(inflater, R.layout.activity_tweet_detail, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTweetDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityTweetDetailBinding bind(@NonNull View view) {
    return (ActivityTweetDetailBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_tweet_detail);
  }
}

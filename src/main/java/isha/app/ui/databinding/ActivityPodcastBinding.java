/*
 * Holds the podcast screen's views, mapped once at construction into public fields, and a
 * PodcastViewModel that no layout expression reads. Nothing is observed or bound from data. The
 * player buttons, seek bar, time labels, progress bar, list and search button are all left for the
 * caller to drive. The dirty-flag cycle only marks one pending pass after construction, and
 * executeBindings ends that pass by clearing the flags.
 */
package isha.app.ui.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import app.core.common.ui.podcast.PodcastViewModel;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lorsalia.app.R;
import isha.app.ui.BR;

/**
 * Binding of activity_podcast, as the data-binding compiler writes it: the views with ids, and the
 * variable viewModel, which no expression of the layout reads.
 */
public class ActivityPodcastBinding extends ViewDataBinding {
  /**
   * Maps each of the twelve ids to its slot in the array that mapBindings fills; slot 0 is the
   * root.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.sv_podcast, 1);
    sViewsWithIds.put(R.id.podcast_background_image, 2);
    sViewsWithIds.put(R.id.podcast_audio_image, 3);
    sViewsWithIds.put(R.id.tv_podcast_title, 4);
    sViewsWithIds.put(R.id.seekBar_podcast, 5);
    sViewsWithIds.put(R.id.seek_start_time, 6);
    sViewsWithIds.put(R.id.seek_end_time, 7);
    sViewsWithIds.put(R.id.audio_play_previous_button, 8);
    sViewsWithIds.put(R.id.audio_play_button, 9);
    sViewsWithIds.put(R.id.streaming_progress_bar, 10);
    sViewsWithIds.put(R.id.podcast_recycler_view, 11);
    sViewsWithIds.put(R.id.fab_search, 12);
  }

  @NonNull
  public final ImageView audioPlayButton;
  @NonNull
  public final ImageView audioPlayPreviousButton;
  @NonNull
  public final FloatingActionButton fabSearch;
  @NonNull
  public final ImageView podcastAudioImage;
  @NonNull
  public final ImageView podcastBackgroundImage;
  @NonNull
  public final RecyclerView podcastRecyclerView;
  @NonNull
  public final SeekBar seekBarPodcast;
  @NonNull
  public final TextView seekEndTime;
  @NonNull
  public final TextView seekStartTime;
  @NonNull
  public final ProgressBar streamingProgressBar;
  @NonNull
  public final NestedScrollView svPodcast;
  @NonNull
  public final TextView tvPodcastTitle;
  @NonNull
  private final FrameLayout mboundView0;

  @Bindable
  protected PodcastViewModel mViewModel;

  // flag 0 (0x1L): viewModel
  // flag 1 (0x2L): null
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityPodcastBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 13 is the array size: the root plus the twelve ids in slots 1 to 12.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
  }

  private ActivityPodcastBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observable slots, so no change can mark this binding dirty, and onFieldChange always
    // returns false.
    super(bindingComponent, root, 0);
    // Fields are filled from slots out of index order. Each index must match sViewsWithIds, and
    // each cast must match the view's type in the layout, or construction throws
    // ClassCastException.
    this.audioPlayButton = (ImageView) bindings[9];
    this.audioPlayPreviousButton = (ImageView) bindings[8];
    this.fabSearch = (FloatingActionButton) bindings[12];
    this.podcastAudioImage = (ImageView) bindings[3];
    this.podcastBackgroundImage = (ImageView) bindings[2];
    this.podcastRecyclerView = (RecyclerView) bindings[11];
    this.seekBarPodcast = (SeekBar) bindings[5];
    this.seekEndTime = (TextView) bindings[7];
    this.seekStartTime = (TextView) bindings[6];
    this.streamingProgressBar = (ProgressBar) bindings[10];
    this.svPodcast = (NestedScrollView) bindings[1];
    this.tvPodcastTitle = (TextView) bindings[4];
    this.mboundView0 = (FrameLayout) bindings[0];
    // Clears the tag the layout put on the root. setRootTag then records this binding on the root
    // view, so bind can find it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Sets the null bit from the flag list above. Any nonzero value keeps hasPendingBindings
      // true until the pass clears it.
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
    // Only the viewModel variable is accepted. Any other id returns false, so the caller can tell
    // it was not set.
    if (BR.viewModel == variableId) {
      setViewModel((PodcastViewModel) variable);
      return true;
    }
    return false;
  }

  /** Keeps the view model for the screen; no expression reads it, so nothing is rebound. */
  public void setViewModel(@Nullable PodcastViewModel viewModel) {
    this.mViewModel = viewModel;
  }

  @Nullable
  public PodcastViewModel getViewModel() {
    return mViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flags is the whole pass, and hasPendingBindings turns false after it.
      mDirtyFlags = 0;
    }
    // The layout has no binding expressions.
  }

  @NonNull
  public static ActivityPodcastBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivityPodcastBinding>inflateInternal(inflater, R.layout.activity_podcast, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPodcastBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller sets or adds the root view.
    return inflate(inflater, null, false);
  }

  public static ActivityPodcastBinding bind(@NonNull View view) {
    // Looks up or creates the binding for a view already inflated from activity_podcast.
    return (ActivityPodcastBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_podcast);
  }
}

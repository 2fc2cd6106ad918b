/*
 * Holds typed references to the views of the activity_carousel_audio layout. The public
 * constructor has mapBindings walk the inflated tree into a nine-slot array and then casts each
 * slot to its field. The root goes in slot 0, and each id listed in sViewsWithIds goes in its
 * mapped slot. The viewModel variable is only stored, so a binding pass does nothing but clear the
 * dirty flags. Instances come from inflate or bind, and both pass the root view to the public
 * constructor.
 */
package isha.app.ui.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import app.shared.core.ui.carouseldetail.audio.CarouselAudioViewModel;
import com.lorsalia.app.R;
import isha.app.ui.BR;

/**
 * Binding of activity_carousel_audio, as the data-binding compiler writes it: the player views and the list of the other audios, and the variable viewModel, which no expression of the layout reads.
 */
public class ActivityCarouselAudioBinding extends ViewDataBinding {
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is kept for the
    // root, so ids take slots 1 to 8 and the array needs 9 entries.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.podcast_background_image, 1);
    sViewsWithIds.put(R.id.podcast_audio_image, 2);
    sViewsWithIds.put(R.id.tv_podcast_title, 3);
    sViewsWithIds.put(R.id.seekBar_podcast, 4);
    sViewsWithIds.put(R.id.audio_play_previous_button, 5);
    sViewsWithIds.put(R.id.audio_play_button, 6);
    sViewsWithIds.put(R.id.streaming_progress_bar, 7);
    sViewsWithIds.put(R.id.podcast_recycler_view, 8);
  }

  @NonNull
  public final ImageView audioPlayButton;
  @NonNull
  public final ImageView audioPlayPreviousButton;
  @NonNull
  private final NestedScrollView mboundView0;
  @NonNull
  public final ImageView podcastAudioImage;
  @NonNull
  public final ImageView podcastBackgroundImage;
  @NonNull
  public final RecyclerView podcastRecyclerView;
  @NonNull
  public final SeekBar seekBarPodcast;
  @NonNull
  public final ProgressBar streamingProgressBar;
  @NonNull
  public final TextView tvPodcastTitle;

  @Bindable
  protected CarouselAudioViewModel mViewModel;

  // flag 0 (0x1L): viewModel
  // flag 1 (0x2L): null
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityCarouselAudioBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
  }

  private ActivityCarouselAudioBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 is the count of observed-field slots; this binding registers no LiveData or
    // observable, so nothing can call onFieldChange with a change.
    super(bindingComponent, root, 0);
    this.podcastBackgroundImage = (ImageView) bindings[1];
    this.podcastAudioImage = (ImageView) bindings[2];
    this.tvPodcastTitle = (TextView) bindings[3];
    this.seekBarPodcast = (SeekBar) bindings[4];
    this.audioPlayPreviousButton = (ImageView) bindings[5];
    this.audioPlayButton = (ImageView) bindings[6];
    this.streamingProgressBar = (ProgressBar) bindings[7];
    this.podcastRecyclerView = (RecyclerView) bindings[8];
    this.mboundView0 = (NestedScrollView) bindings[0];
    // Clears the root's plain tag now that mapBindings has read it; setRootTag then links this
    // binding to root, so a later bind on the same view finds it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Only the null flag is raised, because nothing else can be dirty here. It keeps
      // hasPendingBindings true until executeBindings clears it.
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
    // Any other variable id is refused with false, so the caller learns the variable was not
    // taken.
    if (BR.viewModel == variableId) {
      setViewModel((CarouselAudioViewModel) variable);
      return true;
    }
    return false;
  }

  /** Keeps the view model for the screen; no expression reads it, so nothing is rebound. */
  public void setViewModel(@Nullable CarouselAudioViewModel viewModel) {
    this.mViewModel = viewModel;
  }

  @Nullable
  public CarouselAudioViewModel getViewModel() {
    return mViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always false, as no slot was ever registered.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // The layout has no binding expressions.
  }

  @NonNull
  public static ActivityCarouselAudioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivityCarouselAudioBinding>inflateInternal(inflater, R.layout.activity_carousel_audio, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCarouselAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  public static ActivityCarouselAudioBinding bind(@NonNull View view) {
    // The view passed in must be the root of activity_carousel_audio, inflated with its binding
    // tags; the default component is used, as in inflate.
    return (ActivityCarouselAudioBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_carousel_audio);
  }
}

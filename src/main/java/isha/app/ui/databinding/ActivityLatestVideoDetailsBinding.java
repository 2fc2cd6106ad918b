/*
 * Ties activity_latest_video_details to a LatestVideoDetailsViewModel, whose details and
 * related-videos LiveData feed the title, description, thumbnail and related list. setViewModel
 * sets bit 0x4, and a change in either LiveData sets its own bit through onFieldChange; each of
 * these leads to a rebind. executeBindings clears the mask but does not test it. Every pass
 * registers both LiveData again, writes the views from their current values and replaces the
 * thumbnail's click listener.
 */
package isha.app.ui.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import app.core.common.data.image.ImageLoader;
import app.mobile.core.screens.videodetails.LatestVideoDetailsViewModel;
import app.mobile.core.screens.videodetails.related.RelatedVideosAdapter;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lorsalia.app.R;
import com.zallator.isha.database.entity.VideoEntity;
import isha.app.ui.BR;
import java.util.List;

/**
 * Binding of activity_latest_video_details, as the data-binding compiler writes it: the views with
 * ids, and the variable viewModel: the video's title, text and thumbnail (a tap plays it) and the
 * related videos.
 */
public class ActivityLatestVideoDetailsBinding extends ViewDataBinding {
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slot 0 is the root, so the seven ids take slots 1 to 7 of the 8 that mapBindings fills.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.sv_video, 1);
    sViewsWithIds.put(R.id.video_details_scroll, 2);
    sViewsWithIds.put(R.id.iv_video_detail_thumbnail, 3);
    sViewsWithIds.put(R.id.tv_video_detail_title, 4);
    sViewsWithIds.put(R.id.tv_video_detail_description, 5);
    sViewsWithIds.put(R.id.related_video_recycler_view, 6);
    sViewsWithIds.put(R.id.fab_search, 7);
  }

  @NonNull
  public final FloatingActionButton fabSearch;
  @NonNull
  public final ImageView ivVideoDetailThumbnail;
  @NonNull
  public final RecyclerView relatedVideoRecyclerView;
  @NonNull
  public final ScrollView svVideo;
  @NonNull
  public final TextView tvVideoDetailDescription;
  @NonNull
  public final TextView tvVideoDetailTitle;
  @NonNull
  public final ConstraintLayout videoDetailsScroll;
  @NonNull
  private final CoordinatorLayout mboundView0;

  @Bindable
  protected LatestVideoDetailsViewModel mViewModel;

  // flag 2 (0x4L): viewModel
  // flag 0 (0x1L): viewModelVideoDetails
  // flag 1 (0x2L): viewModelRelatedVideos
  // flag 3 (0x8L): null
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityLatestVideoDetailsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }

  private ActivityLatestVideoDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 2 reserves local field ids 0 and 1, for the details LiveData and the related-videos
    // LiveData.
    super(bindingComponent, root, 2);
    this.fabSearch = (FloatingActionButton) bindings[7];
    this.ivVideoDetailThumbnail = (ImageView) bindings[3];
    this.relatedVideoRecyclerView = (RecyclerView) bindings[6];
    this.svVideo = (ScrollView) bindings[1];
    this.tvVideoDetailDescription = (TextView) bindings[5];
    this.tvVideoDetailTitle = (TextView) bindings[4];
    this.videoDetailsScroll = (ConstraintLayout) bindings[2];
    this.mboundView0 = (CoordinatorLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Only bit 0x8 is set, which is enough because executeBindings rebinds whatever bits are
      // set. hasPendingBindings stays true until that pass.
      mDirtyFlags = 0x8L;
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
      setViewModel((LatestVideoDetailsViewModel) variable);
      return true;
    }
    return false;
  }

  public void setViewModel(@Nullable LatestVideoDetailsViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      // Bit 0x4 marks a new view model, and the next pass reads both LiveData from it.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Nullable
  public LatestVideoDetailsViewModel getViewModel() {
    return mViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The cases match the ids passed to updateLiveDataRegistration: 0 for the details and 1 for
    // the related list. Any other id returns false.
    switch (localFieldId) {
      case 0:
        return onChangeViewModelVideoDetails((LiveData<VideoEntity>) object, fieldId);
      case 1:
        return onChangeViewModelRelatedVideos((LiveData<List<VideoEntity>>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewModelVideoDetails(LiveData<VideoEntity> viewModelVideoDetails, int fieldId) {
    // Only a BR._all report, which is how a LiveData change arrives, sets bit 0x1 and returns true
    // to request a rebind.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelRelatedVideos(LiveData<List<VideoEntity>> viewModelRelatedVideos, int fieldId) {
    // Same rule as for the details, with bit 0x2.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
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
      // Zeroing under the lock lets a change made during this pass set a fresh bit and ask for
      // another pass.
      mDirtyFlags = 0;
    }
    LatestVideoDetailsViewModel viewModel = mViewModel;
    LiveData<VideoEntity> viewModelVideoDetails = null;
    VideoEntity videoDetails = null;
    if (viewModel != null) {
      viewModelVideoDetails = viewModel.getVideoDetails();
    }
    // Registered again on every pass: a null drops the old observer, and a different LiveData from
    // a new view model replaces it on field 0.
    updateLiveDataRegistration(0, viewModelVideoDetails);
    if (viewModelVideoDetails != null) {
      videoDetails = viewModelVideoDetails.getValue();
    }
    LiveData<List<VideoEntity>> viewModelRelatedVideos = null;
    List<VideoEntity> relatedVideos = null;
    if (viewModel != null) {
      viewModelRelatedVideos = viewModel.getRelatedVideos();
    }
    // Field 1 follows the same rule for the related-videos LiveData.
    updateLiveDataRegistration(1, viewModelRelatedVideos);
    if (viewModelRelatedVideos != null) {
      relatedVideos = viewModelRelatedVideos.getValue();
    }
    // While there are no details, the title, description and thumbnail keep what they showed
    // before; they are not cleared.
    if (videoDetails != null) {
      this.tvVideoDetailTitle.setText(videoDetails.getTitle());
      this.tvVideoDetailDescription.setText(videoDetails.getExcerpt());
      ImageLoader.INSTANCE.loadImage(this.ivVideoDetailThumbnail, videoDetails.getThumbUrl());
    }
    // The final copy lets the lambda capture the view model. With no view model, the listener is
    // set to null, which removes any earlier one. A tap calls playVideo on the model this pass
    // saw.
    final LatestVideoDetailsViewModel model = viewModel;
    this.ivVideoDetailThumbnail.setOnClickListener(model == null ? null : v -> model.playVideo());
    // Called on every pass, with null when there is no view model, no LiveData or no value yet.
    RelatedVideosAdapter.setItems(this.relatedVideoRecyclerView, relatedVideos);
  }

  @NonNull
  public static ActivityLatestVideoDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates with the default component. With attachToRoot false, root only supplies layout
    // parameters.
    return ViewDataBinding.<ActivityLatestVideoDetailsBinding>inflateInternal(inflater, R.layout.activity_latest_video_details, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLatestVideoDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityLatestVideoDetailsBinding bind(@NonNull View view) {
    // The view must be the root of an activity_latest_video_details layout, and the result is cast
    // to this type.
    return (ActivityLatestVideoDetailsBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_latest_video_details);
  }
}

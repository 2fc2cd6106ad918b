/*
 * Holds typed references to the post page layout and binds one value: viewModel.relatedPosts feeds
 * the related list through EpisodeAdapter.bindItems. setViewModel sets the viewModel bit and
 * schedules a rebind. executeBindings then fetches the LiveData, registers it in observed slot 0,
 * and passes its current value to the list. Later emissions come back through onFieldChange, which
 * sets bit 0x1, so the next pass rebinds the list without a new view model. The progress bar and
 * WebView are only exposed to callers.
 */
package isha.app.ui.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import app.core.common.ui.carousel.episodes.EpisodeAdapter;
import app.core.common.ui.carousel.posts.CarouselPostViewModel;
import com.lorsalia.app.R;
import com.zallator.isha.database.entity.CarosalMahashivratriEntity;
import isha.app.ui.BR;
import java.util.List;

/**
 * Binding of activity_carousel_posts, as the data-binding compiler writes it: the page, its progress bar and the related posts, whose list shows viewModel.relatedPosts.
 */
public class ActivityCarouselPostsBinding2 extends ViewDataBinding {
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slots 1 to 3 go to these ids and slot 0 to the root, which is why mapBindings is asked for 4
    // entries.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.progressBarArticleDetails, 1);
    sViewsWithIds.put(R.id.webView_article, 2);
    sViewsWithIds.put(R.id.related_article_recycler_view, 3);
  }

  @NonNull
  private final NestedScrollView mboundView0;
  @NonNull
  public final ProgressBar progressBarArticleDetails;
  @NonNull
  public final RecyclerView relatedArticleRecyclerView;
  @NonNull
  public final WebView webViewArticle;

  @Bindable
  protected CarouselPostViewModel mViewModel;

  // flag 0 (0x1L): viewModel.getRelatedPosts
  // flag 1 (0x2L): viewModel
  // flag 2 (0x4L): null
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityCarouselPostsBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private ActivityCarouselPostsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Reserves one observed-field slot, the one executeBindings fills with the relatedPosts
    // LiveData.
    super(bindingComponent, root, 1);
    this.progressBarArticleDetails = (ProgressBar) bindings[1];
    this.webViewArticle = (WebView) bindings[2];
    this.relatedArticleRecyclerView = (RecyclerView) bindings[3];
    this.mboundView0 = (NestedScrollView) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Raises all three bits, 0x1, 0x2 and 0x4, so the first pass takes the list branch: 0x7 &
      // 0x3 is 0x3.
      mDirtyFlags = 0x7L;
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
      setViewModel((CarouselPostViewModel) variable);
      return true;
    }
    return false;
  }

  public void setViewModel(@Nullable CarouselPostViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      // Sets only the viewModel bit. Since 0x2 & 0x3 is nonzero, the list is rebound from the new
      // view model's LiveData on the next pass.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Nullable
  public CarouselPostViewModel getViewModel() {
    return mViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Each LiveData the layout reads is watched under its own field id, its flag bit.
    if (fieldId == BR._all && localFieldId >= 0 && localFieldId < 1) {
      synchronized(this) {
        mDirtyFlags |= 1L << localFieldId;
      }
      // Returning true makes the base class schedule a rebind. For example, when relatedPosts
      // emits, bit 0x1 is set, and 0x1 & 0x3 reruns the list branch.
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      // Copies and clears the flags under the lock, so a change flagged while the views are being
      // updated stays set for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    final CarouselPostViewModel viewModel = mViewModel;
    if ((dirtyFlags & 0x3L) != 0) {
      // A null view model gives a null LiveData here, which unregisters any earlier observer in
      // slot 0 and sends null to bindItems.
      LiveData<List<CarosalMahashivratriEntity>> liveData0 = viewModel != null ? viewModel.getRelatedPosts() : null;
      // Registering again on every pass moves the observer when the view model returns a different
      // LiveData object than last time.
      updateLiveDataRegistration(0, liveData0);
      // getValue is null until the LiveData holds a value, so the list can get null before the
      // first emission.
      List<CarosalMahashivratriEntity> value = liveData0 != null ? liveData0.getValue() : null;
      EpisodeAdapter.bindItems(this.relatedArticleRecyclerView, value);
    }
  }

  @NonNull
  public static ActivityCarouselPostsBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivityCarouselPostsBinding2>inflateInternal(inflater, R.layout.activity_carousel_posts, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCarouselPostsBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no parent; the caller attaches it.
    return inflate(inflater, null, false);
  }

  public static ActivityCarouselPostsBinding2 bind(@NonNull View view) {
    return (ActivityCarouselPostsBinding2) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_carousel_posts);
  }
}

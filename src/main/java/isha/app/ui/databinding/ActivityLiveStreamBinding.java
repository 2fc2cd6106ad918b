/*
 * Ties activity_live_stream to a LiveStreamViewModel. The other title view and the latest-live
 * layout are only exposed as fields, with nothing bound to them. setViewModel sets bit 0x2, a
 * change in the LiveData sets bit 0x1, and invalidateAll sets all three bits. executeBindings
 * rebinds only when bit 0x1 or 0x2 is among those it takes.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import app.core.common.ui.livestream.viewmodel.LiveStreamViewModel;
import com.lorsalia.app.R;
import com.zallator.isha.database.entity.LiveStream;
import isha.app.ui.BR;

/**
 * Binding of activity_live_stream, as the data-binding compiler writes it: the titles and the latest-live block; the YouTube title shows viewModel.liveStream's title once its details arrive.
 */
public class ActivityLiveStreamBinding extends ViewDataBinding {
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slot 0 is the root, so these three ids take slots 1 to 3 of the 4 that mapBindings fills.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_live_stream_title_youtube, 1);
    sViewsWithIds.put(R.id.latest_live_api_layout, 2);
    sViewsWithIds.put(R.id.tv_live_stream_title, 3);
  }

  @NonNull
  public final LinearLayout latestLiveApiLayout;
  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  public final TextView tvLiveStreamTitle;
  @NonNull
  public final TextView tvLiveStreamTitleYoutube;

  @Bindable
  protected LiveStreamViewModel mViewModel;

  // flag 0 (0x1L): viewModel.getLiveStream
  // flag 1 (0x2L): viewModel
  // flag 2 (0x4L): null
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityLiveStreamBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private ActivityLiveStreamBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 reserves local field id 0 for the live stream LiveData.
    super(bindingComponent, root, 1);
    this.tvLiveStreamTitleYoutube = (TextView) bindings[1];
    this.latestLiveApiLayout = (LinearLayout) bindings[2];
    this.tvLiveStreamTitle = (TextView) bindings[3];
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x7 includes both bits that executeBindings tests, so the first pass always binds.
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
      setViewModel((LiveStreamViewModel) variable);
      return true;
    }
    return false;
  }

  public void setViewModel(@Nullable LiveStreamViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Nullable
  public LiveStreamViewModel getViewModel() {
    return mViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Each LiveData the layout reads is watched under its own field id, its flag bit.
    if (fieldId == BR._all && localFieldId >= 0 && localFieldId < 1) {
      synchronized(this) {
        mDirtyFlags |= 1L << localFieldId;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Zeroing under the lock lets a change made during this pass set a fresh bit and ask for
      // another pass.
      mDirtyFlags = 0;
    }
    final LiveStreamViewModel viewModel = mViewModel;
    // Bit 0x4 alone would fail this test. It never comes alone, since only invalidateAll sets it,
    // always together with 0x3.
    if ((dirtyFlags & 0x3L) != 0) {
      LiveData<LiveStream> liveData0 = viewModel != null ? viewModel.getLiveStream() : null;
      // Registered again whenever this block runs: a null drops the old observer, and a new view
      // model's LiveData replaces the old one.
      updateLiveDataRegistration(0, liveData0);
      LiveStream value = liveData0 != null ? liveData0.getValue() : null;
      // A missing view model, LiveData or value leaves the YouTube title as it was.
      if (value != null) {
        this.tvLiveStreamTitleYoutube.setText(value.getTitle());
      }
    }
  }

  @NonNull
  public static ActivityLiveStreamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates with the default component. With attachToRoot false, the caller adds the returned
    // root itself.
    return ViewDataBinding.<ActivityLiveStreamBinding>inflateInternal(inflater, R.layout.activity_live_stream, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLiveStreamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityLiveStreamBinding bind(@NonNull View view) {
    // The view must be the root of an activity_live_stream layout, and the result is cast to this
    // type.
    return (ActivityLiveStreamBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_live_stream);
  }
}

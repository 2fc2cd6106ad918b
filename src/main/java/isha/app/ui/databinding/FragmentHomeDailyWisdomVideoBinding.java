/*
 * Binds the daily wisdom video card (the root view, the thumbnail and the title) to a LiveData of
 * the video entity that the view model exposes. setViewModel marks bit 0x2 and schedules a rebind.
 * executeBindings then re-registers an observer on the view model's LiveData in slot 0, so each
 * new value comes back through onFieldChange as bit 0x1 and triggers another pass. Each pass sets
 * the title and hands the thumbnail address to ImageLoader, and a click listener attached once on
 * the root forwards taps to the view model.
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
import androidx.lifecycle.LiveData;
import app.core.common.data.image.ImageLoader;
import com.zallator.isha.database.entity.DailyWisdomVideoEntity;
import com.zallator.isha.screens.dailywisdomvideo.HomeDailyWisdomVideoViewModel;
import com.lorsalia.app.R;
import isha.app.ui.BR;

/**
 * Binding of fragment_home_daily_wisdom_video, as the data-binding compiler writes it: the card
 * shows the view model's video, and a tap on it calls viewModel.onVideoClick().
 */
public class FragmentHomeDailyWisdomVideoBinding extends ViewDataBinding {
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_daily_wisdom_video_thumb, 1);
    sViewsWithIds.put(R.id.tv_daily_wisdom_video_title, 2);
  }

  @NonNull
  public final ImageView ivDailyWisdomVideoThumb;
  @NonNull
  public final TextView tvDailyWisdomVideoTitle;
  @NonNull
  private final LinearLayout mboundView0;

  @Bindable
  protected HomeDailyWisdomVideoViewModel mViewModel;
  // flag 0 (0x1L): viewModel.getDailyWisdomVideo()
  // flag 1 (0x2L): viewModel
  // flag 2 (0x4L): null
  private long mDirtyFlags = 0xffffffffffffffffL;
  /**
   * Set on the first executeBindings so the root's click listener is attached once rather than on
   * every pass.
   */
  private boolean mInitialized;

  public FragmentHomeDailyWisdomVideoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private FragmentHomeDailyWisdomVideoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 reserves one observer slot, used by updateLiveDataRegistration(0, ...) for the video
    // LiveData.
    super(bindingComponent, root, 1);
    this.ivDailyWisdomVideoThumb = (ImageView) bindings[1];
    this.tvDailyWisdomVideoTitle = (TextView) bindings[2];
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
      setViewModel((HomeDailyWisdomVideoViewModel) variable);
      return true;
    }
    return false;
  }

  public void setViewModel(@Nullable HomeDailyWisdomVideoViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Nullable
  public HomeDailyWisdomVideoViewModel getViewModel() {
    return mViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only slot 0 exists. A whole-object change to the LiveData (fieldId BR._all) sets bit 1 << 0
    // = 0x1, and returning true makes the base class schedule a rebind.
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
    // Copying and zeroing the flags under the lock means a change that lands during the pass sets
    // new bits and gets its own rebind instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    HomeDailyWisdomVideoViewModel viewModel = mViewModel;
    LiveData<DailyWisdomVideoEntity> live0 = null;
    DailyWisdomVideoEntity value0 = null;
    if (viewModel != null) {
      live0 = viewModel.getDailyWisdomVideo();
    }
    // Passing null when there is no view model drops any observer left on the previous LiveData.
    updateLiveDataRegistration(0, live0);
    if (live0 != null) {
      value0 = live0.getValue();
    }
    if (!mInitialized) {
      mInitialized = true;
      // The lambda reads mViewModel at click time, so swapping the view model needs no new
      // listener, and a tap with no view model does nothing.
      mboundView0.setOnClickListener(v -> {
        if (mViewModel != null) {
          mViewModel.onVideoClick();
        }
      });
    }
    // 0x7 covers all three flags, so any change rebinds both views; with no view model or no value
    // yet, the title is cleared and ImageLoader gets a null address.
    if ((dirtyFlags & 0x7L) != 0) {
      tvDailyWisdomVideoTitle.setText(value0 == null ? null : value0.getTitle());
      ImageLoader.INSTANCE.loadImage(ivDailyWisdomVideoThumb, value0 == null ? null : value0.getThumbUrl());
    }
  }

  @NonNull
  public static FragmentHomeDailyWisdomVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentHomeDailyWisdomVideoBinding>inflateInternal(inflater, R.layout.fragment_home_daily_wisdom_video, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHomeDailyWisdomVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentHomeDailyWisdomVideoBinding bind(@NonNull View view) {
    return (FragmentHomeDailyWisdomVideoBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_home_daily_wisdom_video);
  }
}

/*
 * Fills the listen screen's RecyclerView with the audio list that the view model exposes as
 * LiveData. setViewModel marks bit 0x2 and schedules a rebind. executeBindings then reads the view
 * model's audios, registers an observer on them in slot 0 and passes the current list to
 * AudioListAdapter.setItems. Later list changes arrive through onFieldChange, set bit 0x1 and
 * schedule another pass, so each new value reaches the adapter on the next rebind.
 */
package isha.app.ui.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import com.lorsalia.app.R;
import com.zallator.isha.database.entity.AudioEntity;
import com.zallator.isha.ui.wisdom.listen.AudioListAdapter;
import com.zallator.isha.ui.wisdom.listen.ListenViewModel;
import isha.app.ui.BR;
import java.util.List;

/**
 * Binding of fragment_listen, as the data-binding compiler writes it: the views with ids, and the
 * variable viewModel, whose podcasts fill the list.
 */
public class FragmentListenBinding extends ViewDataBinding {
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rv_listen, 1);
  }

  @NonNull
  public final RecyclerView rvListen;
  @NonNull
  private final FrameLayout mboundView0;

  @Bindable
  protected ListenViewModel mViewModel;

  // flag 1 (0x2L): viewModel
  // flag 0 (0x1L): viewModelAudios
  // flag 2 (0x4L): null
  private long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentListenBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }

  private FragmentListenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One observer slot, index 0, for the audios LiveData.
    super(bindingComponent, root, 1);
    this.rvListen = (RecyclerView) bindings[1];
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 is the invalidate bit, distinct from 0x1 for the list and 0x2 for the view model.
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
      setViewModel((ListenViewModel) variable);
      return true;
    }
    return false;
  }

  public void setViewModel(@Nullable ListenViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Nullable
  public ListenViewModel getViewModel() {
    return mViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 is the only one registered, so any other id is ignored.
    switch (localFieldId) {
      case 0:
        return onChangeViewModelAudios((LiveData<List<AudioEntity>>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewModelAudios(LiveData<List<AudioEntity>> viewModelAudios, int fieldId) {
    // Only a whole-object change counts: it sets 0x1, and returning true makes the base class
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
      // Taking and zeroing the flags together under the lock means a list update during the pass
      // schedules a fresh rebind.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ListenViewModel viewModel = mViewModel;
    LiveData<List<AudioEntity>> viewModelAudios = null;
    List<AudioEntity> items = null;
    if (viewModel != null) {
      viewModelAudios = viewModel.getAudios();
    }
    // Re-registering on every pass follows a swapped view model to its new LiveData, and passing
    // null removes the old observer.
    updateLiveDataRegistration(0, viewModelAudios);
    if (viewModelAudios != null) {
      items = viewModelAudios.getValue();
    }
    // Called on every pass whatever bits were dirty; items is null when there is no view model, no
    // LiveData or no value yet, and setItems receives that null.
    AudioListAdapter.setItems(this.rvListen, items);
  }

  @NonNull
  public static FragmentListenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentListenBinding>inflateInternal(inflater, R.layout.fragment_listen, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentListenBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller places the returned root.
    return inflate(inflater, null, false);
  }

  public static FragmentListenBinding bind(@NonNull View view) {
    // Creates the binding for a view inflated from fragment_listen.
    return (FragmentListenBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_listen);
  }
}

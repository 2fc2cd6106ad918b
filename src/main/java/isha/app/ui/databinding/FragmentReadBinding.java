/*
 * Connects the rv_read list to a ReadViewModel. Setting the view model marks flag 0x2 and queues a
 * rebind; executeBindings then reads the model's articles LiveData, watches it in slot 0, and
 * passes its current value to RelatedArticlesAdapter.setItems. Each later change of that LiveData
 * comes back through onFieldChange, sets flag 0x1 and schedules another pass, so the list follows
 * the data. For LiveData updates to arrive, the binding needs a lifecycle owner set by its caller.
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
import app.main.common.ui.articledetails.related.RelatedArticlesAdapter;
import com.lorsalia.app.R;
import com.zallator.isha.database.entity.ArticleEntity;
import com.zallator.isha.ui.wisdom.read.ReadViewModel;
import isha.app.ui.BR;
import java.util.List;

/**
 * Binding of fragment_read, as the data-binding compiler writes it: the views with ids, and the
 * variable viewModel, whose articles fill the list.
 */
public class FragmentReadBinding extends ViewDataBinding {
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rv_read, 1);
  }

  @NonNull
  public final RecyclerView rvRead;
  @NonNull
  private final FrameLayout mboundView0;

  @Bindable
  protected ReadViewModel mViewModel;

  // flag 1 (0x2L): viewModel
  // flag 0 (0x1L): viewModelArticles
  // flag 2 (0x4L): null
  private long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentReadBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }

  private FragmentReadBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One observable slot, index 0, is reserved for the articles LiveData.
    super(bindingComponent, root, 1);
    this.rvRead = (RecyclerView) bindings[1];
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 is the null flag. Like the other flags it only feeds hasPendingBindings, since
      // executeBindings rebinds fully on every pass.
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
      setViewModel((ReadViewModel) variable);
      return true;
    }
    return false;
  }

  public void setViewModel(@Nullable ReadViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      // Flag 0x2 records the new model. requestRebind then schedules executeBindings, which
      // fetches the new model's articles.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Nullable
  public ReadViewModel getViewModel() {
    return mViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        // Slot 0 is the only one registered, so any other id is reported as not handled.
        return onChangeViewModelArticles((LiveData<List<ArticleEntity>>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewModelArticles(LiveData<List<ArticleEntity>> viewModelArticles, int fieldId) {
    // LiveData changes arrive with BR._all. Returning true makes the library request a rebind,
    // while false for other ids leaves the binding alone.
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
    ReadViewModel viewModel = mViewModel;
    LiveData<List<ArticleEntity>> viewModelArticles = null;
    List<ArticleEntity> items = null;
    if (viewModel != null) {
      viewModelArticles = viewModel.getArticles();
    }
    // Called even with null so that a previous model's LiveData stops being observed when the
    // model is cleared or replaced.
    updateLiveDataRegistration(0, viewModelArticles);
    if (viewModelArticles != null) {
      items = viewModelArticles.getValue();
    }
    // items is null when the model, its LiveData or the LiveData's value is null, and the adapter
    // method receives that null as is.
    RelatedArticlesAdapter.setItems(this.rvRead, items);
  }

  @NonNull
  public static FragmentReadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentReadBinding>inflateInternal(inflater, R.layout.fragment_read, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentReadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentReadBinding bind(@NonNull View view) {
    return (FragmentReadBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_read);
  }
}

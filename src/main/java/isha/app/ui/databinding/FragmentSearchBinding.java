/*
 * Connects a SearchViewModel to the search screen: its results LiveData fills rvSearchResult
 * through SearchResultAdapter.setItems, and its history LiveData fills rvSearchHistory through
 * SearchHistoryAdapter.setItems. setViewModel marks flag 0x4 and queues a rebind. executeBindings
 * then registers the two LiveData objects in slots 0 and 1 and hands their current values to the
 * adapters. Later changes to either LiveData arrive in onFieldChange, set flag 0x1 or 0x2, and
 * lead to another pass that refreshes both lists. The filter layout and count text are exposed as
 * fields but not bound.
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
import androidx.recyclerview.widget.RecyclerView;
import com.lorsalia.app.R;
import com.zallator.isha.database.entity.SearchEntity;
import com.zallator.isha.database.entity.SearchHistoryEntity;
import com.zallator.isha.ui.search.SearchViewModel;
import com.zallator.isha.ui.search.adapter.SearchHistoryAdapter;
import com.zallator.isha.ui.search.adapter.SearchResultAdapter;
import isha.app.ui.BR;
import java.util.List;

/**
 * Binding of fragment_search, as the data-binding compiler writes it: the views with ids, and the
 * variable viewModel, whose results and history fill the two lists.
 */
public class FragmentSearchBinding extends ViewDataBinding {
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Ids fill slots 1 to 4 and the root takes slot 0, so mapBindings is given a size of 5. The
    // constructor casts by these numbers, not by field order.
    sViewsWithIds.put(R.id.search_filter_layout, 1);
    sViewsWithIds.put(R.id.tv_search_count, 2);
    sViewsWithIds.put(R.id.rv_search_history, 3);
    sViewsWithIds.put(R.id.rv_search_result, 4);
  }

  @NonNull
  public final RecyclerView rvSearchHistory;
  @NonNull
  public final RecyclerView rvSearchResult;
  @NonNull
  public final LinearLayout searchFilterLayout;
  @NonNull
  public final TextView tvSearchCount;
  @NonNull
  private final LinearLayout mboundView0;

  @Bindable
  protected SearchViewModel mViewModel;

  // flag 2 (0x4L): viewModel
  // flag 0 (0x1L): viewModelResults
  // flag 1 (0x2L): viewModelHistory
  // flag 3 (0x8L): null
  private long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentSearchBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private FragmentSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Two observable slots: 0 for results and 1 for history. These match the switch in
    // onFieldChange and the calls to updateLiveDataRegistration.
    super(bindingComponent, root, 2);
    this.rvSearchHistory = (RecyclerView) bindings[3];
    this.rvSearchResult = (RecyclerView) bindings[4];
    this.searchFilterLayout = (LinearLayout) bindings[1];
    this.tvSearchCount = (TextView) bindings[2];
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x8 is the null flag. Example: a new binding goes from all bits set to 0x8, setViewModel
      // adds 0x4 to give 0xC, and the next executeBindings brings it back to 0.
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
      setViewModel((SearchViewModel) variable);
      return true;
    }
    return false;
  }

  public void setViewModel(@Nullable SearchViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Nullable
  public SearchViewModel getViewModel() {
    return mViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        // The slot number decides the type: 0 holds results and 1 holds history, as registered in
        // executeBindings. Any other slot is not handled.
        return onChangeViewModelResults((LiveData<List<SearchEntity>>) object, fieldId);
      case 1:
        return onChangeViewModelHistory((LiveData<List<SearchHistoryEntity>>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewModelResults(LiveData<List<SearchEntity>> viewModelResults, int fieldId) {
    // Only BR._all, the id that LiveData changes report, sets the results flag and asks for a
    // rebind.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelHistory(LiveData<List<SearchHistoryEntity>> viewModelHistory, int fieldId) {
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
      mDirtyFlags = 0;
    }
    SearchViewModel viewModel = mViewModel;
    LiveData<List<SearchEntity>> viewModelResults = null;
    List<SearchEntity> results = null;
    if (viewModel != null) {
      viewModelResults = viewModel.getResults();
    }
    // Passing null when there is no model drops the watch on the previous model's results, so an
    // old model cannot refresh the list.
    updateLiveDataRegistration(0, viewModelResults);
    if (viewModelResults != null) {
      results = viewModelResults.getValue();
    }
    LiveData<List<SearchHistoryEntity>> viewModelHistory = null;
    List<SearchHistoryEntity> history = null;
    if (viewModel != null) {
      viewModelHistory = viewModel.getHistory();
    }
    updateLiveDataRegistration(1, viewModelHistory);
    if (viewModelHistory != null) {
      history = viewModelHistory.getValue();
    }
    // Both lists are set on every pass, whichever flag caused it. Either value may be null when
    // the model, its LiveData or the current value is missing.
    SearchResultAdapter.setItems(this.rvSearchResult, results);
    SearchHistoryAdapter.setItems(this.rvSearchHistory, history);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentSearchBinding>inflateInternal(inflater, R.layout.fragment_search, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentSearchBinding bind(@NonNull View view) {
    return (FragmentSearchBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_search);
  }
}

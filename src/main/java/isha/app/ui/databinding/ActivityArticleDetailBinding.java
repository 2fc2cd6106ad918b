/*
 * Holds the views of the article detail layout and keeps its related list in step with the bound
 * ArticleDetailViewModel. Setting the view model, or a change to its relatedArticles LiveData,
 * sets a dirty bit and asks for a rebind; executeBindings then clears the bits, re-registers the
 * LiveData and passes its current value to RelatedArticlesAdapter.setItems.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import app.main.common.ui.articledetails.ArticleDetailViewModel;
import app.main.common.ui.articledetails.related.RelatedArticlesAdapter;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lorsalia.app.R;
import com.zallator.isha.database.entity.ArticleEntity;
import isha.app.ui.BR;
import java.util.List;

/**
 * Binding of activity_article_detail, as the data-binding compiler writes it: the views with ids,
 * and the variable viewModel, whose relatedArticles fill the related list.
 */
public class ActivityArticleDetailBinding extends ViewDataBinding {
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Maps each view with an id to its slot in the array mapBindings fills; slot 0 is the root,
    // which is not listed here.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.sv_articleDetail, 1);
    sViewsWithIds.put(R.id.progressBarArticleDetails, 2);
    sViewsWithIds.put(R.id.webView_article, 3);
    sViewsWithIds.put(R.id.related_article_recycler_view, 4);
    sViewsWithIds.put(R.id.fab_search, 5);
  }

  @NonNull
  public final FloatingActionButton fabSearch;
  @NonNull
  public final ProgressBar progressBarArticleDetails;
  @NonNull
  public final RecyclerView relatedArticleRecyclerView;
  @NonNull
  public final NestedScrollView svArticleDetail;
  @NonNull
  public final WebView webViewArticle;
  @NonNull
  private final CoordinatorLayout mboundView0;

  @Bindable
  protected ArticleDetailViewModel mViewModel;

  // flag 1 (0x2L): viewModel
  // flag 0 (0x1L): viewModelRelatedArticles
  // flag 2 (0x4L): null
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityArticleDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots: the root and the five views with ids; null means the layout has no includes.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  private ActivityArticleDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 reserves one observed-field slot, id 0, which executeBindings fills with the
    // relatedArticles LiveData.
    super(bindingComponent, root, 1);
    this.fabSearch = (FloatingActionButton) bindings[5];
    this.progressBarArticleDetails = (ProgressBar) bindings[2];
    this.relatedArticleRecyclerView = (RecyclerView) bindings[4];
    this.svArticleDetail = (NestedScrollView) bindings[1];
    this.webViewArticle = (WebView) bindings[3];
    this.mboundView0 = (CoordinatorLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs, replacing any pending bits with the full-refresh bit before
      // scheduling a rebind.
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
    // Only viewModel belongs to this layout; any other id returns false.
    if (BR.viewModel == variableId) {
      setViewModel((ArticleDetailViewModel) variable);
      return true;
    }
    return false;
  }

  public void setViewModel(@Nullable ArticleDetailViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      // Flags are set here and read-and-cleared in executeBindings under the same lock, so a bit
      // set during binding is not lost.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Nullable
  public ArticleDetailViewModel getViewModel() {
    return mViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        return onChangeViewModelRelatedArticles((LiveData<List<ArticleEntity>>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewModelRelatedArticles(LiveData<List<ArticleEntity>> viewModelRelatedArticles, int fieldId) {
    // A LiveData change comes as BR._all; only then is bit 0x1 set and true returned, which makes
    // the base class request a rebind.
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
      // Copies and clears the flags in one locked step; setItems below runs on every pass,
      // whichever bit was set.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ArticleDetailViewModel viewModel = mViewModel;
    LiveData<List<ArticleEntity>> viewModelRelatedArticles = null;
    List<ArticleEntity> relatedArticles = null;
    if (viewModel != null) {
      viewModelRelatedArticles = viewModel.getRelatedArticles();
    }
    // Re-registering each pass moves observation to the current LiveData; null, when the view
    // model is unset, drops the earlier observer.
    updateLiveDataRegistration(0, viewModelRelatedArticles);
    if (viewModelRelatedArticles != null) {
      // getValue is null before the LiveData's first value, and setItems then gets null.
      relatedArticles = viewModelRelatedArticles.getValue();
    }
    RelatedArticlesAdapter.setItems(this.relatedArticleRecyclerView, relatedArticles);
  }

  @NonNull
  public static ActivityArticleDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates the layout with the default binding component and returns the binding attached to
    // it.
    return ViewDataBinding.<ActivityArticleDetailBinding>inflateInternal(inflater, R.layout.activity_article_detail, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityArticleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityArticleDetailBinding bind(@NonNull View view) {
    // Binds an already inflated view of activity_article_detail; the cast depends on the view
    // being that layout.
    return (ActivityArticleDetailBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_article_detail);
  }
}

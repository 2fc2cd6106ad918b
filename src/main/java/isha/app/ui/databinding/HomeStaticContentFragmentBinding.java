/*
 * Keeps typed references to the cards, table rows and text button of the home static content
 * layout, and keeps a view model reference. Callers reach these views through the public fields,
 * for example to attach click handling. setViewModel stores the model, sets bit 0x1 and requests a
 * rebind. With no bound expressions, executeBindings only clears the flags, so the model affects
 * no view here.
 */
package isha.app.ui.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.main.core.ui.homestatic.HomeStaticContentViewModel;
import com.lorsalia.app.R;
import isha.app.ui.BR;

/**
 * Binding of home_static_content_fragment, as the data-binding compiler writes it: the views with
 * ids, and the variable viewModel, which no expression of the layout reads.
 */
public class HomeStaticContentFragmentBinding extends ViewDataBinding {
  /**
   * Id-to-slot table for mapBindings. The five ids take slots 1 to 5 after the root in slot 0.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_ieo_btn, 1);
    sViewsWithIds.put(R.id.cv_premium_programs, 2);
    sViewsWithIds.put(R.id.tr_videos, 3);
    sViewsWithIds.put(R.id.tr_podcast, 4);
    sViewsWithIds.put(R.id.cv_blogs, 5);
  }

  @NonNull
  public final CardView cvBlogs;
  @NonNull
  public final CardView cvPremiumPrograms;
  @NonNull
  public final TableRow trPodcast;
  @NonNull
  public final TableRow trVideos;
  @NonNull
  public final TextView tvIeoBtn;
  @NonNull
  private final LinearLayout mboundView0;

  @Bindable
  protected HomeStaticContentViewModel mViewModel;
  // flag 0 (0x1L): viewModel
  // flag 1 (0x2L): null
  private long mDirtyFlags = 0xffffffffffffffffL;

  public HomeStaticContentFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots: the root plus the five ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  private HomeStaticContentFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observed local fields, so onFieldChange never has a change to act on.
    super(bindingComponent, root, 0);
    this.tvIeoBtn = (TextView) bindings[1];
    this.cvPremiumPrograms = (CardView) bindings[2];
    this.trVideos = (TableRow) bindings[3];
    this.trPodcast = (TableRow) bindings[4];
    this.cvBlogs = (CardView) bindings[5];
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets the invalidate-all bit so that one pass runs after construction.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs, which folds in any pending viewModel bit.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True after invalidateAll or setViewModel, until the next pass clears the flags.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Any other variable id returns false, since the layout declares only viewModel.
    if (BR.viewModel == variableId) {
      setViewModel((HomeStaticContentViewModel) variable);
      return true;
    }
    return false;
  }

  public void setViewModel(@Nullable HomeStaticContentViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      // The bit changes no view. It only makes hasPendingBindings true until the pass.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    // Tells listeners on this binding's viewModel property about the swap, then schedules the
    // rebind.
    super.requestRebind();
  }

  @Nullable
  public HomeStaticContentViewModel getViewModel() {
    return mViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always false: no field is observed.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Clearing under the lock is the whole effect of a pass.
      mDirtyFlags = 0;
    }
    HomeStaticContentViewModel viewModel = mViewModel;
  }

  @NonNull
  public static HomeStaticContentFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates the layout and returns its binding, built with the default DataBindingComponent.
    return ViewDataBinding.<HomeStaticContentFragmentBinding>inflateInternal(inflater, R.layout.home_static_content_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeStaticContentFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the caller adds the root view itself.
    return inflate(inflater, null, false);
  }

  public static HomeStaticContentFragmentBinding bind(@NonNull View view) {
    // Wraps a view already inflated from home_static_content_fragment. The cast assumes it came
    // from that layout.
    return (HomeStaticContentFragmentBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.home_static_content_fragment);
  }
}

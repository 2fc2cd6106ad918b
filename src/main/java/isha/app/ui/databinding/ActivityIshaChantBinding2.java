/*
 * Exposes the RecyclerView of activity_isha_chant, held in a NestedScrollView root. It also keeps
 * an IshaChantViewModel that no expression of the layout reads. The constructor maps the list to
 * slot 1 and the root to slot 0, registers the binding on the root and requests one pass. That
 * pass only clears flags, so the list's adapter and items are set by callers through
 * ishaChantRecyclerView.
 */
package isha.app.ui.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import app.shared.base.screens.chants.IshaChantViewModel;
import com.lorsalia.app.R;
import isha.app.ui.BR;

/**
 * Binding of activity_isha_chant, as the data-binding compiler writes it: the grid of playlists, and the variable viewModel, which no expression of the layout reads.
 */
public class ActivityIshaChantBinding2 extends ViewDataBinding {
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // The recycler's slot must match the index cast in the constructor.
    sViewsWithIds.put(R.id.isha_chant_recycler_view, 1);
  }

  @NonNull
  public final RecyclerView ishaChantRecyclerView;
  @NonNull
  private final NestedScrollView mboundView0;

  @Bindable
  protected IshaChantViewModel mViewModel;

  // flag 0 (0x1L): viewModel
  // flag 1 (0x2L): null
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityIshaChantBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Two slots: the recycler and the root at 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }

  private ActivityIshaChantBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // No local observables, since no LiveData is read by the layout.
    super(bindingComponent, root, 0);
    this.ishaChantRecyclerView = (RecyclerView) bindings[1];
    this.mboundView0 = (NestedScrollView) bindings[0];
    // The root stays private; only the list is exposed.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Raises the full-rebind bit only; the viewModel bit is never set, because setViewModel does
      // not touch the flags.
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
    // A value of the wrong type fails at the cast instead of returning false.
    if (BR.viewModel == variableId) {
      setViewModel((IshaChantViewModel) variable);
      return true;
    }
    return false;
  }

  /** Keeps the view model for the screen; no expression reads it, so nothing is rebound. */
  public void setViewModel(@Nullable IshaChantViewModel viewModel) {
    this.mViewModel = viewModel;
  }

  @Nullable
  public IshaChantViewModel getViewModel() {
    // Null until a view model has been stored.
    return mViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With nothing observed, no change can reach here.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clears the flags so hasPendingBindings reports false after the pass.
      mDirtyFlags = 0;
    }
    // The layout has no binding expressions.
  }

  @NonNull
  public static ActivityIshaChantBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivityIshaChantBinding2>inflateInternal(inflater, R.layout.activity_isha_chant, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityIshaChantBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  public static ActivityIshaChantBinding2 bind(@NonNull View view) {
    // Builds the binding for a view that must be the root of activity_isha_chant.
    return (ActivityIshaChantBinding2) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_isha_chant);
  }
}

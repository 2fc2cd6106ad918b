/*
 * Holds the root, five buttons and a message text view of a screen whose content the owning code
 * sets itself, because the layout binds nothing to these views. setViewModel stores an
 * FmfViewModel, raises its bit and requests a pass. That pass clears the flags and copies the view
 * model into a local without writing any view from it, so the view model is only held for the
 * screen and returned by getViewModel.
 */
package isha.app.ui.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.mobile.shared.ui.fmf.FmfViewModel;
import com.lorsalia.app.R;
import isha.app.ui.BR;

/**
 * Binding of fragment_fmf, as the data-binding compiler writes it: the views with ids, and the
 * variable viewModel, which no expression of the layout reads.
 */
public class FragmentFmfBinding2 extends ViewDataBinding {
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.btn_one, 1);
    sViewsWithIds.put(R.id.btn_two, 2);
    sViewsWithIds.put(R.id.btn_three, 3);
    sViewsWithIds.put(R.id.btn_four, 4);
    sViewsWithIds.put(R.id.btn_five, 5);
    // Buttons one to five take slots 1 to 5 and the message text takes slot 6; the root is slot 0.
    // The constructor's casts depend on this order.
    sViewsWithIds.put(R.id.btn_fmf_message_text, 6);
  }

  @NonNull
  public final Button btnFive;
  @NonNull
  public final TextView btnFmfMessageText;
  @NonNull
  public final Button btnFour;
  @NonNull
  public final Button btnOne;
  @NonNull
  public final Button btnThree;
  @NonNull
  public final Button btnTwo;
  @NonNull
  private final LinearLayout mboundView0;

  @Bindable
  protected FmfViewModel mViewModel;
  // flag 0 (0x1L): viewModel
  // flag 1 (0x2L): null
  private long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentFmfBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven slots: the root plus the six mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }

  private FragmentFmfBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.btnOne = (Button) bindings[1];
    this.btnTwo = (Button) bindings[2];
    this.btnThree = (Button) bindings[3];
    this.btnFour = (Button) bindings[4];
    this.btnFive = (Button) bindings[5];
    this.btnFmfMessageText = (TextView) bindings[6];
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the root's layout tag, then setRootTag stores this binding on the root for bind to
    // find.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Sets the full-rebind bit 0x2, so hasPendingBindings reports true until the pass runs.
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
    if (BR.viewModel == variableId) {
      setViewModel((FmfViewModel) variable);
      return true;
    }
    return false;
  }

  public void setViewModel(@Nullable FmfViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      // The OR keeps bits already pending, and rebind requests made before the scheduled pass runs
      // share that one pass.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Nullable
  public FmfViewModel getViewModel() {
    return mViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields were registered (super got 0), so every change is declined.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Clearing under the lock makes hasPendingBindings false once the pass starts. A setter that
      // runs meanwhile sets its bit again and requests another pass.
      mDirtyFlags = 0;
    }
    FmfViewModel viewModel = mViewModel;
  }

  @NonNull
  public static FragmentFmfBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentFmfBinding2>inflateInternal(inflater, R.layout.fragment_fmf, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentFmfBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  public static FragmentFmfBinding2 bind(@NonNull View view) {
    return (FragmentFmfBinding2) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_fmf);
  }
}

/*
 * Shows the message LiveData of an ErrorPopupViewModel in a text view and hides the popup's root
 * while that message is null. executeBindings fetches the LiveData from the view model, registers
 * it as observed field 0 and writes its current value. When the LiveData emits, onFieldChange sets
 * bit 0x1 and the base class requests another pass. setViewModel raises bit 0x2, so the next pass
 * reads the new view model. LiveData is only observed once a lifecycle owner is set on the
 * binding.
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
import app.mobile.shared.ui.errorpopup.ErrorPopupViewModel;
import com.lorsalia.app.R;
import isha.app.ui.BR;

/**
 * Binding of fragment_error_popup, as the data-binding compiler writes it: the popup shows the
 * view model's message and is hidden while there is none.
 */
public class FragmentErrorPopupBinding2 extends ViewDataBinding {
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_error_message, 1);
    // The message text takes slot 1, the close image slot 2 and the root slot 0.
    sViewsWithIds.put(R.id.img_close, 2);
  }

  @NonNull
  public final ImageView imgClose;
  @NonNull
  public final TextView tvErrorMessage;
  @NonNull
  private final LinearLayout mboundView0;

  @Bindable
  protected ErrorPopupViewModel mViewModel;
  // flag 0 (0x1L): viewModel.getMessage()
  // flag 1 (0x2L): viewModel
  // flag 2 (0x4L): null
  private long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentErrorPopupBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private FragmentErrorPopupBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 1 tells the base class to keep one observable slot, used at index 0 for the message
    // LiveData.
    super(bindingComponent, root, 1);
    this.tvErrorMessage = (TextView) bindings[1];
    this.imgClose = (ImageView) bindings[2];
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 is the full-rebind bit. It lies inside the 0x7 mask, so the first pass writes the
      // views even before any view model is set.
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
      setViewModel((ErrorPopupViewModel) variable);
      return true;
    }
    return false;
  }

  public void setViewModel(@Nullable ErrorPopupViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      // Bit 0x2 marks the view model itself as changed; the pass then fetches a fresh LiveData
      // from it.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Nullable
  public ErrorPopupViewModel getViewModel() {
    return mViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only slot 0 exists, and only a whole-object change (BR._all, the id LiveData changes arrive
    // with) marks it; any other field id is declined.
    if (localFieldId < 1 && fieldId == BR._all) {
      synchronized(this) {
        // For slot 0 this sets 0x1, the message bit.
        mDirtyFlags |= 1L << localFieldId;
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
    ErrorPopupViewModel viewModel = mViewModel;
    LiveData<String> live0 = null;
    String value0 = null;
    if (viewModel != null) {
      live0 = viewModel.getMessage();
    }
    // Registering null, as happens when there is no view model, drops any earlier observer, so an
    // old view model's message no longer triggers passes.
    updateLiveDataRegistration(0, live0);
    if (live0 != null) {
      value0 = live0.getValue();
    }
    // Any of the three bits triggers the writes. A non-null message sets the text and shows the
    // root; a null message or a null view model clears the text and sets the root to GONE.
    if ((dirtyFlags & 0x7L) != 0) {
      tvErrorMessage.setText(value0);
      mboundView0.setVisibility(value0 == null ? View.GONE : View.VISIBLE);
    }
  }

  @NonNull
  public static FragmentErrorPopupBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentErrorPopupBinding2>inflateInternal(inflater, R.layout.fragment_error_popup, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentErrorPopupBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with a null parent.
    return inflate(inflater, null, false);
  }

  public static FragmentErrorPopupBinding2 bind(@NonNull View view) {
    return (FragmentErrorPopupBinding2) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_error_popup);
  }
}

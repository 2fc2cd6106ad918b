/*
 * Gives typed access to the fourteen views with ids in the update-profile form, inside a
 * ScrollView root: twelve EditTexts, a country Spinner and a submit Button. An
 * UpdateProfileViewModel can be kept beside them, but the layout has no expressions. Reading the
 * entries, filling the spinner and handling the button are therefore done by the caller through
 * the public fields. Construction maps the tree once and flags a full rebind, which only clears
 * that flag.
 */
package isha.app.ui.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.main.core.ui.ieo.updateprofile.UpdateProfileViewModel;
import com.lorsalia.app.R;
import isha.app.ui.BR;

/**
 * Binding of activity_update_profile, as the data-binding compiler writes it: the views with ids,
 * and the variable viewModel, which no expression of the layout reads.
 */
public class ActivityUpdateProfileBinding extends ViewDataBinding {
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Ids get slots 1 to 14 in the order of this table; slot 0 is the root, so fifteen slots are
    // requested.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.et_update_first_name, 1);
    sViewsWithIds.put(R.id.et_update_last_name, 2);
    sViewsWithIds.put(R.id.et_update_old_password, 3);
    sViewsWithIds.put(R.id.et_update_new_password, 4);
    sViewsWithIds.put(R.id.et_update_address_1, 5);
    sViewsWithIds.put(R.id.et_update_address_2, 6);
    sViewsWithIds.put(R.id.et_update_state, 7);
    sViewsWithIds.put(R.id.et_update_city, 8);
    sViewsWithIds.put(R.id.et_update_zip, 9);
    sViewsWithIds.put(R.id.spinner_update_country, 10);
    sViewsWithIds.put(R.id.et_update_home_number, 11);
    sViewsWithIds.put(R.id.et_update_mobile_number, 12);
    sViewsWithIds.put(R.id.et_update_profession, 13);
    sViewsWithIds.put(R.id.btn_user_profile_submit, 14);
  }

  @NonNull
  public final Button btnUserProfileSubmit;
  @NonNull
  public final EditText etUpdateAddress1;
  @NonNull
  public final EditText etUpdateAddress2;
  @NonNull
  public final EditText etUpdateCity;
  @NonNull
  public final EditText etUpdateFirstName;
  @NonNull
  public final EditText etUpdateHomeNumber;
  @NonNull
  public final EditText etUpdateLastName;
  @NonNull
  public final EditText etUpdateMobileNumber;
  @NonNull
  public final EditText etUpdateNewPassword;
  @NonNull
  public final EditText etUpdateOldPassword;
  @NonNull
  public final EditText etUpdateProfession;
  @NonNull
  public final EditText etUpdateState;
  @NonNull
  public final EditText etUpdateZip;
  @NonNull
  public final Spinner spinnerUpdateCountry;
  @NonNull
  private final ScrollView mboundView0;

  /**
   * Held for the screen only; setting it neither flags nor rebinds anything.
   */
  @Bindable
  protected UpdateProfileViewModel mViewModel;

  // flag 0 (0x1L): viewModel
  // flag 1 (0x2L): null
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityUpdateProfileBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
  }

  private ActivityUpdateProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // No observable fields, since no expression reads the model or any LiveData.
    super(bindingComponent, root, 0);
    // Fields are filled by slot, not in field order: e.g. the submit button comes from slot 14 and
    // first name from slot 1, matching the table above, and a view of another type at an id makes
    // the cast throw.
    this.btnUserProfileSubmit = (Button) bindings[14];
    this.etUpdateAddress1 = (EditText) bindings[5];
    this.etUpdateAddress2 = (EditText) bindings[6];
    this.etUpdateCity = (EditText) bindings[8];
    this.etUpdateFirstName = (EditText) bindings[1];
    this.etUpdateHomeNumber = (EditText) bindings[11];
    this.etUpdateLastName = (EditText) bindings[2];
    this.etUpdateMobileNumber = (EditText) bindings[12];
    this.etUpdateNewPassword = (EditText) bindings[4];
    this.etUpdateOldPassword = (EditText) bindings[3];
    this.etUpdateProfession = (EditText) bindings[13];
    this.etUpdateState = (EditText) bindings[7];
    this.etUpdateZip = (EditText) bindings[9];
    this.spinnerUpdateCountry = (Spinner) bindings[10];
    this.mboundView0 = (ScrollView) bindings[0];
    // Clears the inflation tag, so the root carries only the binding set by setRootTag.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Sets only 0x2, the full-rebind bit; 0x1, listed for viewModel, is never raised.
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
    // Other ids return false; a value of the wrong type under this id fails at the cast.
    if (BR.viewModel == variableId) {
      setViewModel((UpdateProfileViewModel) variable);
      return true;
    }
    return false;
  }

  /** Keeps the view model for the screen; no expression reads it, so nothing is rebound. */
  public void setViewModel(@Nullable UpdateProfileViewModel viewModel) {
    this.mViewModel = viewModel;
  }

  /**
   * Returns the last stored model, or null before any is set.
   */
  @Nullable
  public UpdateProfileViewModel getViewModel() {
    return mViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Zeroes the flags without reading them, since nothing in the layout depends on them.
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // The layout has no binding expressions.
  }

  @NonNull
  public static ActivityUpdateProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates activity_update_profile with the default component; a non-null root lends its
    // layout params, and attachToRoot also adds the view to it.
    return ViewDataBinding.<ActivityUpdateProfileBinding>inflateInternal(inflater, R.layout.activity_update_profile, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityUpdateProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityUpdateProfileBinding bind(@NonNull View view) {
    // Reuses the binding already on the view's root or makes one, for a view inflated from
    // activity_update_profile.
    return (ActivityUpdateProfileBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_update_profile);
  }
}

/*
 * Gives typed access to the eleven views with ids in the SSO profile layout, inside a ScrollView
 * root: three CardViews, two RadioButtons, an ImageView and several TextViews. A
 * SsoProfileViewModel can be attached, but no expression reads it. Which card shows and what the
 * texts say is therefore set by outside code through the public fields. The constructor maps the
 * tree once, while invalidateAll and executeBindings only raise and clear a flag.
 */
package isha.app.ui.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.shared.core.ui.sso.SsoProfileViewModel;
import com.lorsalia.app.R;
import isha.app.ui.BR;

/**
 * Binding of activity_sso_profile, as the data-binding compiler writes it: the views with ids, and
 * the variable viewModel, which no expression of the layout reads.
 */
public class ActivitySsoProfileBinding extends ViewDataBinding {
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slots 1 to 11 follow the order of the views in this table, not the order of the fields; slot
    // 0 is the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_header_close, 1);
    sViewsWithIds.put(R.id.txt_your_subscription, 2);
    sViewsWithIds.put(R.id.card_view_user_not_subscribed, 3);
    sViewsWithIds.put(R.id.tv_paypal, 4);
    sViewsWithIds.put(R.id.tv_google_play, 5);
    sViewsWithIds.put(R.id.card_sg_ex_subscribed, 6);
    sViewsWithIds.put(R.id.rv_sg_ex_subscription_state, 7);
    sViewsWithIds.put(R.id.cardview_subscription_trial, 8);
    sViewsWithIds.put(R.id.rbtn_sg_ex_trail_state, 9);
    sViewsWithIds.put(R.id.tv_subscription_duration, 10);
    sViewsWithIds.put(R.id.tv_subscription_date, 11);
  }

  @NonNull
  public final CardView cardSgExSubscribed;
  @NonNull
  public final CardView cardViewUserNotSubscribed;
  @NonNull
  public final CardView cardviewSubscriptionTrial;
  @NonNull
  public final ImageView ivHeaderClose;
  @NonNull
  public final RadioButton rbtnSgExTrailState;
  @NonNull
  public final RadioButton rvSgExSubscriptionState;
  @NonNull
  public final TextView tvGooglePlay;
  @NonNull
  public final TextView tvPaypal;
  @NonNull
  public final TextView tvSubscriptionDate;
  @NonNull
  public final TextView tvSubscriptionDuration;
  @NonNull
  public final TextView txtYourSubscription;
  @NonNull
  private final ScrollView mboundView0;

  @Bindable
  protected SsoProfileViewModel mViewModel;

  // flag 0 (0x1L): viewModel
  // flag 1 (0x2L): null
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivitySsoProfileBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Twelve slots: the ScrollView root and the eleven id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
  }

  private ActivitySsoProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    // Each field takes the slot its id got in sViewsWithIds: e.g. card_sg_ex_subscribed was given
    // 6, so bindings[6] is cast to CardView, and a view of another type there would fail with
    // ClassCastException.
    this.cardSgExSubscribed = (CardView) bindings[6];
    this.cardViewUserNotSubscribed = (CardView) bindings[3];
    this.cardviewSubscriptionTrial = (CardView) bindings[8];
    this.ivHeaderClose = (ImageView) bindings[1];
    this.rbtnSgExTrailState = (RadioButton) bindings[9];
    this.rvSgExSubscriptionState = (RadioButton) bindings[7];
    this.tvGooglePlay = (TextView) bindings[5];
    this.tvPaypal = (TextView) bindings[4];
    this.tvSubscriptionDate = (TextView) bindings[11];
    this.tvSubscriptionDuration = (TextView) bindings[10];
    this.txtYourSubscription = (TextView) bindings[2];
    this.mboundView0 = (ScrollView) bindings[0];
    // Removes the inflation tag before setRootTag records this binding on the root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Only the full-rebind bit 0x2 is raised; the viewModel bit 0x1 stays unused.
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
    // Because of the cast, a non-SsoProfileViewModel passed with this id throws; unknown ids
    // return false and nothing is stored.
    if (BR.viewModel == variableId) {
      setViewModel((SsoProfileViewModel) variable);
      return true;
    }
    return false;
  }

  /** Keeps the view model for the screen; no expression reads it, so nothing is rebound. */
  public void setViewModel(@Nullable SsoProfileViewModel viewModel) {
    this.mViewModel = viewModel;
  }

  /**
   * Null until a model is set; reading it never triggers binding work.
   */
  @Nullable
  public SsoProfileViewModel getViewModel() {
    return mViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing without reading is enough, since no view depends on any flag.
      mDirtyFlags = 0;
    }
    // The layout has no binding expressions.
  }

  @NonNull
  public static ActivitySsoProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Pass a parent to get its layout params; with attachToRoot true, the root is also added to
    // it.
    return ViewDataBinding.<ActivitySsoProfileBinding>inflateInternal(inflater, R.layout.activity_sso_profile, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySsoProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivitySsoProfileBinding bind(@NonNull View view) {
    // For a view already inflated from activity_sso_profile; returns the binding its root carries
    // or builds one.
    return (ActivitySsoProfileBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_sso_profile);
  }
}

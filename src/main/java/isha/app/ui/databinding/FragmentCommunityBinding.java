/*
 * Exposes the community screen's root, its title and project-count texts, and four card layouts.
 * The screen fills these views itself, because the layout binds nothing to them. A
 * CommunityViewModel can be stored and read back for the screen, but storing it neither sets a
 * dirty bit nor requests a pass. After the one pass the constructor requests, executeBindings only
 * clears the flags, leaving hasPendingBindings false.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.core.common.ui.community.CommunityViewModel;
import com.lorsalia.app.R;
import isha.app.ui.BR;

/**
 * Binding of fragment_community, as the data-binding compiler writes it: the views with ids, and
 * the variable viewModel, which no expression of the layout reads.
 */
public class FragmentCommunityBinding extends ViewDataBinding {
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar_community_title, 1);
    sViewsWithIds.put(R.id.card_community_donation, 2);
    sViewsWithIds.put(R.id.tv_projectsNumber, 3);
    sViewsWithIds.put(R.id.card_community_meet_sadhguru, 4);
    sViewsWithIds.put(R.id.card_community_space, 5);
    // Ids take slots 1 to 6 in this order, and the constructor reads the same slots; for example,
    // card_community_center comes from slot 6 as a ConstraintLayout.
    sViewsWithIds.put(R.id.card_community_center, 6);
  }

  @NonNull
  public final ConstraintLayout cardCommunityCenter;
  @NonNull
  public final ConstraintLayout cardCommunityDonation;
  @NonNull
  public final ConstraintLayout cardCommunityMeetSadhguru;
  @NonNull
  public final ConstraintLayout cardCommunitySpace;
  @NonNull
  public final TextView toolbarCommunityTitle;
  @NonNull
  public final TextView tvProjectsNumber;
  @NonNull
  private final LinearLayout mboundView0;

  @Bindable
  protected CommunityViewModel mViewModel;

  // flag 0 (0x1L): viewModel
  // flag 1 (0x2L): null
  private long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentCommunityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven slots: the root plus the six mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }

  private FragmentCommunityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    // Fields are assigned by slot rather than in slot order, and each cast must match the view
    // type in the layout or construction throws.
    this.cardCommunityCenter = (ConstraintLayout) bindings[6];
    this.cardCommunityDonation = (ConstraintLayout) bindings[2];
    this.cardCommunityMeetSadhguru = (ConstraintLayout) bindings[4];
    this.cardCommunitySpace = (ConstraintLayout) bindings[5];
    this.toolbarCommunityTitle = (TextView) bindings[1];
    this.tvProjectsNumber = (TextView) bindings[3];
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the root's layout tag before setRootTag stores this binding on the root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Only the full-rebind bit 0x2 is set. Bit 0x1 for viewModel stays clear because
      // setViewModel does not touch the flags.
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
    // Only BR.viewModel is accepted; any other id returns false, so the caller knows it was not
    // applied.
    if (BR.viewModel == variableId) {
      setViewModel((CommunityViewModel) variable);
      return true;
    }
    return false;
  }

  /** Keeps the view model for the screen; no expression reads it, so nothing is rebound. */
  public void setViewModel(@Nullable CommunityViewModel viewModel) {
    this.mViewModel = viewModel;
  }

  @Nullable
  public CommunityViewModel getViewModel() {
    return mViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields were registered (super got 0), so every change is declined.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // The layout has no binding expressions.
  }

  @NonNull
  public static FragmentCommunityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates through the default binding component; when attachToRoot is true, the inflated
    // layout is added to root.
    return ViewDataBinding.<FragmentCommunityBinding>inflateInternal(inflater, R.layout.fragment_community, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCommunityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentCommunityBinding bind(@NonNull View view) {
    return (FragmentCommunityBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_community);
  }
}

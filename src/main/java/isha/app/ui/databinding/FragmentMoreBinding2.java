/*
 * Gives the fragment_more screen typed fields for its title, four cards and five icon views, and
 * keeps a MoreViewModel reference that callers can set and read. The static table maps each view
 * id to a slot in the array that mapBindings fills, and the private constructor casts each slot
 * into its field. setViewModel only stores the reference and executeBindings only clears the
 * flags, so setting the variable never changes a view. The views are driven by whoever holds the
 * public fields.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorsalia.app.R;
import com.zallator.isha.viewmodel.more.MoreViewModel;
import isha.app.ui.BR;

/**
 * Binding of fragment_more, as the data-binding compiler writes it: the views with ids, and the
 * variable viewModel, which no expression of the layout reads.
 */
public class FragmentMoreBinding2 extends ViewDataBinding {
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Index 0 is kept for the root and the ids take slots 1 to 10, so the constructor's array size
    // of 11 covers them all. Adding a view with an id means adding an entry here, raising that
    // size and casting the new slot.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar_more_title, 1);
    sViewsWithIds.put(R.id.card_community_settings, 2);
    sViewsWithIds.put(R.id.card_isha_chants, 3);
    sViewsWithIds.put(R.id.card_live_streams, 4);
    sViewsWithIds.put(R.id.card_wallpapers, 5);
    sViewsWithIds.put(R.id.iv_facebook, 6);
    sViewsWithIds.put(R.id.iv_youtube, 7);
    sViewsWithIds.put(R.id.iv_twitter, 8);
    sViewsWithIds.put(R.id.iv_linkedin, 9);
    sViewsWithIds.put(R.id.iv_instagram, 10);
  }

  @NonNull
  public final ConstraintLayout cardCommunitySettings;
  @NonNull
  public final ConstraintLayout cardIshaChants;
  @NonNull
  public final ConstraintLayout cardLiveStreams;
  @NonNull
  public final ConstraintLayout cardWallpapers;
  @NonNull
  public final ImageView ivFacebook;
  @NonNull
  public final ImageView ivInstagram;
  @NonNull
  public final ImageView ivLinkedin;
  @NonNull
  public final ImageView ivTwitter;
  @NonNull
  public final ImageView ivYoutube;
  @NonNull
  public final TextView toolbarMoreTitle;
  @NonNull
  private final LinearLayout mboundView0;

  @Bindable
  protected MoreViewModel mViewModel;

  // flag 0 (0x1L): viewModel
  // flag 1 (0x2L): null
  private long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentMoreBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
  }

  private FragmentMoreBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.cardCommunitySettings = (ConstraintLayout) bindings[2];
    this.cardIshaChants = (ConstraintLayout) bindings[3];
    this.cardLiveStreams = (ConstraintLayout) bindings[4];
    this.cardWallpapers = (ConstraintLayout) bindings[5];
    this.ivFacebook = (ImageView) bindings[6];
    // Slots are cast by the number in the id table, not by field order: ivInstagram is slot 10 and
    // ivLinkedin slot 9.
    this.ivInstagram = (ImageView) bindings[10];
    this.ivLinkedin = (ImageView) bindings[9];
    this.ivTwitter = (ImageView) bindings[8];
    this.ivYoutube = (ImageView) bindings[7];
    this.toolbarMoreTitle = (TextView) bindings[1];
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Only the null flag is set here. Flag 0x1 is never set anywhere, since setViewModel does
      // not touch mDirtyFlags.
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
    // Returns true only for BR.viewModel, which tells a containing binding that the variable was
    // taken. A value of another type makes the cast throw ClassCastException; null is accepted and
    // stored.
    if (BR.viewModel == variableId) {
      setViewModel((MoreViewModel) variable);
      return true;
    }
    return false;
  }

  /** Keeps the view model for the screen; no expression reads it, so nothing is rebound. */
  public void setViewModel(@Nullable MoreViewModel viewModel) {
    this.mViewModel = viewModel;
  }

  @Nullable
  public MoreViewModel getViewModel() {
    return mViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
  public static FragmentMoreBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentMoreBinding2>inflateInternal(inflater, R.layout.fragment_more, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMoreBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  /**
   * The view must be the root of a fragment_more tree. The layout id tells the library which
   * binding class to build.
   */
  public static FragmentMoreBinding2 bind(@NonNull View view) {
    return (FragmentMoreBinding2) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_more);
  }
}

/*
 * Holds typed references to the activity_donation_detail layout and copies four text values from
 * viewModel into it. setViewModel sets bit 0x1 and schedules a rebind. executeBindings then reads
 * title, titleSource, quoteAuthor and description once and writes them to the four text views
 * through TextViewBindingAdapter. The getters are read as plain values and not observed, so later
 * changes inside the view model appear only after another setViewModel or invalidateAll. The
 * buttons and video images are only exposed to callers.
 */
package isha.app.ui.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.shared.core.ui.donation.DonationViewModel;
import com.lorsalia.app.R;
import isha.app.ui.BR;

/**
 * Binding of activity_donation_detail, as the data-binding compiler writes it: the views with ids, and the
 * variable viewModel, whose title, titleSource, quoteAuthor and description the text views show.
 */
public class ActivityDonationDetailBinding extends ViewDataBinding {
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Nine ids take slots 1 to 9 and slot 0 is the root ScrollView, so the array has 10 entries.
    sViewsWithIds.put(R.id.tv_donation_title, 1);
    sViewsWithIds.put(R.id.tv_donation_title_source, 2);
    sViewsWithIds.put(R.id.tv_donation_quote_author, 3);
    sViewsWithIds.put(R.id.donate_video_layout, 4);
    sViewsWithIds.put(R.id.play_donation_video, 5);
    sViewsWithIds.put(R.id.tv_donation_description, 6);
    sViewsWithIds.put(R.id.btn_donate, 7);
    sViewsWithIds.put(R.id.btn_volunteer, 8);
    sViewsWithIds.put(R.id.btn_more_info, 9);
  }

  @NonNull
  public final Button btnDonate;
  @NonNull
  public final Button btnMoreInfo;
  @NonNull
  public final Button btnVolunteer;
  @NonNull
  public final ImageView donateVideoLayout;
  @NonNull
  public final ImageView playDonationVideo;
  @NonNull
  public final TextView tvDonationDescription;
  @NonNull
  public final TextView tvDonationQuoteAuthor;
  @NonNull
  public final TextView tvDonationTitle;
  @NonNull
  public final TextView tvDonationTitleSource;
  @NonNull
  private final ScrollView mboundView0;

  @Bindable
  protected DonationViewModel mViewModel;

  // flag 0 (0x1L): viewModel
  // flag 1 (0x2L): null
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityDonationDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
  }

  private ActivityDonationDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    // Each field is read from the slot mapped above, not in declaration order; for example,
    // btnDonate comes from slot 7 and btnMoreInfo from slot 9.
    this.btnDonate = (Button) bindings[7];
    this.btnMoreInfo = (Button) bindings[9];
    this.btnVolunteer = (Button) bindings[8];
    this.donateVideoLayout = (ImageView) bindings[4];
    this.playDonationVideo = (ImageView) bindings[5];
    this.tvDonationDescription = (TextView) bindings[6];
    this.tvDonationQuoteAuthor = (TextView) bindings[3];
    this.tvDonationTitle = (TextView) bindings[1];
    this.tvDonationTitleSource = (TextView) bindings[2];
    this.mboundView0 = (ScrollView) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Raises both bits, 0x1 and 0x2, so the first pass passes the 0x3 mask and writes all four
      // texts.
      mDirtyFlags = 0x3L;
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
      setViewModel((DonationViewModel) variable);
      return true;
    }
    return false;
  }

  public void setViewModel(@Nullable DonationViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      // Bit 0x1 alone is enough: 0x1 & 0x3 is nonzero, so all four texts are rewritten on the next
      // pass, even if only one value differs.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Nullable
  public DonationViewModel getViewModel() {
    return mViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No field is registered, so always false; the four values are pulled only during a binding
    // pass.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String viewModelTitle = null;
    String viewModelTitleSource = null;
    String viewModelQuoteAuthor = null;
    CharSequence viewModelDescription = null;
    DonationViewModel viewModel = mViewModel;

    if ((dirtyFlags & 0x3L) != 0) {
      // With a null view model all four values stay null, so the pass clears every text view.
      if (viewModel != null) {
        viewModelTitle = viewModel.getTitle();
        viewModelTitleSource = viewModel.getTitleSource();
        viewModelQuoteAuthor = viewModel.getQuoteAuthor();
        // Kept as a CharSequence, so any spans the description carries reach the view with it.
        viewModelDescription = viewModel.getDescription();
      }
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {
      // TextViewBindingAdapter.setText skips a view whose current text already matches the new
      // value, which avoids a needless text reset.
      TextViewBindingAdapter.setText(this.tvDonationTitle, viewModelTitle);
      TextViewBindingAdapter.setText(this.tvDonationTitleSource, viewModelTitleSource);
      TextViewBindingAdapter.setText(this.tvDonationQuoteAuthor, viewModelQuoteAuthor);
      TextViewBindingAdapter.setText(this.tvDonationDescription, viewModelDescription);
    }
  }

  @NonNull
  public static ActivityDonationDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivityDonationDetailBinding>inflateInternal(inflater, R.layout.activity_donation_detail, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDonationDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the caller adds the root.
    return inflate(inflater, null, false);
  }

  public static ActivityDonationDetailBinding bind(@NonNull View view) {
    // The view must be the root of an inflated activity_donation_detail layout.
    return (ActivityDonationDetailBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_donation_detail);
  }
}

/*
 * Shows one program's details by copying fields of the entry in the view model's programDetails
 * LiveData into TextViews. The copied fields are title, date, address, description, prerequisites,
 * shuttle and volunteer text and links, and the contact list goes to ContactAdapterKt.setContacts.
 * setViewModel and the LiveData observer each set a bit in mDirtyFlags and request a pass.
 * executeBindings reads and clears those bits, points the observer at the current LiveData and
 * rewrites all the views at once. programId is stored and flagged but reaches no view.
 */
package isha.app.ui.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import app.common.core.ui.yoga.adapter.ContactAdapterKt;
import app.common.core.ui.yoga.details.ProgramDetailsViewModel;
import com.lorsalia.app.R;
import com.zallator.isha.database.entity.Contact;
import com.zallator.isha.database.entity.IshaProgramDetailEntry;
import isha.app.ui.BR;
import java.util.List;

/**
 * Binding of activity_isha_program_details, as the data-binding compiler writes it: the views with ids, and
 * the variables viewModel, whose programDetails the views show (its contacts by app:contacts,
 * ContactAdapterKt.setContacts), and programId, which no expression reads.
 */
public class ActivityIshaProgramDetailsBinding extends ViewDataBinding {
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // The numbers are the slots the constructor casts. The root, programDetailsScroll, takes slot
    // 0 and so has no entry here.
    sViewsWithIds.put(R.id.tv_program_title, 1);
    sViewsWithIds.put(R.id.tv_program_date, 2);
    sViewsWithIds.put(R.id.tv_program_address, 3);
    sViewsWithIds.put(R.id.tv_program_description, 4);
    sViewsWithIds.put(R.id.iv_toggle_contact, 5);
    sViewsWithIds.put(R.id.contact_recycle_view, 6);
    sViewsWithIds.put(R.id.iv_toggle_guideline, 7);
    sViewsWithIds.put(R.id.tv_guideline, 8);
    sViewsWithIds.put(R.id.iv_toggle_shuttle, 9);
    sViewsWithIds.put(R.id.tv_shuttle_text, 10);
    sViewsWithIds.put(R.id.tv_shuttle_link, 11);
    sViewsWithIds.put(R.id.iv_toggle_volunteering, 12);
    sViewsWithIds.put(R.id.tv_volunteer_text, 13);
    sViewsWithIds.put(R.id.tv_volunteer_link, 14);
  }

  @NonNull
  public final RecyclerView contactRecycleView;
  @NonNull
  public final ImageView ivToggleContact;
  @NonNull
  public final ImageView ivToggleGuideline;
  @NonNull
  public final ImageView ivToggleShuttle;
  @NonNull
  public final ImageView ivToggleVolunteering;
  @NonNull
  public final ScrollView programDetailsScroll;
  @NonNull
  public final TextView tvGuideline;
  @NonNull
  public final TextView tvProgramAddress;
  @NonNull
  public final TextView tvProgramDate;
  @NonNull
  public final TextView tvProgramDescription;
  @NonNull
  public final TextView tvProgramTitle;
  @NonNull
  public final TextView tvShuttleLink;
  @NonNull
  public final TextView tvShuttleText;
  @NonNull
  public final TextView tvVolunteerLink;
  @NonNull
  public final TextView tvVolunteerText;

  @Bindable
  protected ProgramDetailsViewModel mViewModel;
  @Bindable
  protected String mProgramId;

  // flag 0 (0x1L): viewModelProgramDetails
  // flag 1 (0x2L): viewModel
  // flag 2 (0x4L): programId
  // flag 3 (0x8L): null
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityIshaProgramDetailsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Fifteen slots: fourteen mapped ids plus the root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
  }

  private ActivityIshaProgramDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local observable, slot 0, for the programDetails LiveData.
    super(bindingComponent, root, 1);
    this.contactRecycleView = (RecyclerView) bindings[6];
    this.ivToggleContact = (ImageView) bindings[5];
    this.ivToggleGuideline = (ImageView) bindings[7];
    this.ivToggleShuttle = (ImageView) bindings[9];
    this.ivToggleVolunteering = (ImageView) bindings[12];
    // The root is kept in a public field, unlike the private root fields of simpler bindings.
    this.programDetailsScroll = (ScrollView) bindings[0];
    this.tvGuideline = (TextView) bindings[8];
    this.tvProgramAddress = (TextView) bindings[3];
    this.tvProgramDate = (TextView) bindings[2];
    this.tvProgramDescription = (TextView) bindings[4];
    this.tvProgramTitle = (TextView) bindings[1];
    this.tvShuttleLink = (TextView) bindings[11];
    this.tvShuttleText = (TextView) bindings[10];
    this.tvVolunteerLink = (TextView) bindings[14];
    this.tvVolunteerText = (TextView) bindings[13];
    this.programDetailsScroll.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0xf passes the 0xb test in executeBindings, so a full invalidation rewrites every text
      // view and the contact list.
      mDirtyFlags = 0xfL;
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
    // Each known variable id is routed to its setter and returns true; an unknown id returns
    // false.
    if (BR.viewModel == variableId) {
      setViewModel((ProgramDetailsViewModel) variable);
      return true;
    }
    if (BR.programId == variableId) {
      setProgramId((String) variable);
      return true;
    }
    return false;
  }

  public void setViewModel(@Nullable ProgramDetailsViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      // Bit 0x2 makes the next pass fetch programDetails from the new view model and re-register
      // the observer.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Nullable
  public ProgramDetailsViewModel getViewModel() {
    return mViewModel;
  }

  public void setProgramId(@Nullable String programId) {
    this.mProgramId = programId;
    synchronized(this) {
      // Bit 0x4 is outside the 0xb mask. A pass caused only by this setter therefore writes
      // nothing: 0x4 & 0xb is 0.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.programId);
    // Still requests a pass, even though that pass has no view to update for programId alone.
    super.requestRebind();
  }

  @Nullable
  public String getProgramId() {
    // Returns the stored id, or null if none was set.
    return mProgramId;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only local field 0 is registered; any other id falls through to false.
    switch (localFieldId) {
      case 0:
        return onChangeViewModelProgramDetails((LiveData<IshaProgramDetailEntry>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewModelProgramDetails(LiveData<IshaProgramDetailEntry> ViewModelProgramDetails, int fieldId) {
    // A change reported under a single property id is ignored and returns false. Only a
    // whole-value change marks the details bit.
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
      // Snapshot and reset happen together under the lock, so a LiveData change during the pass
      // sets fresh bits for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ProgramDetailsViewModel viewModel = mViewModel;
    LiveData<IshaProgramDetailEntry> viewModelProgramDetails = null;
    IshaProgramDetailEntry viewModelProgramDetailsGetValue = null;
    List<Contact> detailsContacts = null;
    String detailsProgramTitle = null;
    String detailsProgramDate = null;
    String detailsProgramAddress = null;
    String detailsProgramDescription = null;
    String detailsGuideline = null;
    String detailsShuttleText = null;
    String detailsShuttleLink = null;
    String detailsVolunteerText = null;
    String detailsVolunteerLink = null;

    // 0xb combines the details, viewModel and full-rebind bits. An emission sets 0x1, a new view
    // model sets 0x2, and either one enters here.
    if ((dirtyFlags & 0xbL) != 0) {
      if (viewModel != null) {
        // A null view model leaves the LiveData null, which the next call uses to drop any old
        // observer.
        viewModelProgramDetails = viewModel.getProgramDetails();
      }
      // Re-registers on every pass, so a replaced view model stops the old LiveData from marking
      // this binding dirty.
      updateLiveDataRegistration(0, viewModelProgramDetails);
      if (viewModelProgramDetails != null) {
        viewModelProgramDetailsGetValue = viewModelProgramDetails.getValue();
      }
      // Before the LiveData holds an entry, every detail string and the contact list stay null.
      if (viewModelProgramDetailsGetValue != null) {
        detailsProgramTitle = viewModelProgramDetailsGetValue.getTitle();
        detailsProgramDate = viewModelProgramDetailsGetValue.getDate();
        detailsProgramAddress = viewModelProgramDetailsGetValue.getAddress();
        detailsProgramDescription = viewModelProgramDetailsGetValue.getDescription();
        // The guideline view shows the entry's prerequisites field.
        detailsGuideline = viewModelProgramDetailsGetValue.getPrerequisites();
        detailsShuttleText = viewModelProgramDetailsGetValue.getShuttleText();
        detailsShuttleLink = viewModelProgramDetailsGetValue.getShuttleLink();
        detailsVolunteerText = viewModelProgramDetailsGetValue.getVolunteerText();
        detailsVolunteerLink = viewModelProgramDetailsGetValue.getVolunteerLink();
        detailsContacts = viewModelProgramDetailsGetValue.getContacts();
      }
    }
    // batch finished
    if ((dirtyFlags & 0xbL) != 0) {
      // Null strings are written too, so an empty entry clears text left over from an earlier one.
      TextViewBindingAdapter.setText(this.tvProgramTitle, detailsProgramTitle);
      TextViewBindingAdapter.setText(this.tvProgramDate, detailsProgramDate);
      TextViewBindingAdapter.setText(this.tvProgramAddress, detailsProgramAddress);
      TextViewBindingAdapter.setText(this.tvProgramDescription, detailsProgramDescription);
      TextViewBindingAdapter.setText(this.tvGuideline, detailsGuideline);
      TextViewBindingAdapter.setText(this.tvShuttleText, detailsShuttleText);
      TextViewBindingAdapter.setText(this.tvShuttleLink, detailsShuttleLink);
      TextViewBindingAdapter.setText(this.tvVolunteerText, detailsVolunteerText);
      TextViewBindingAdapter.setText(this.tvVolunteerLink, detailsVolunteerLink);
      // Receives null when there is no entry, as for the text views.
      ContactAdapterKt.setContacts(this.contactRecycleView, detailsContacts);
    }
  }

  @NonNull
  public static ActivityIshaProgramDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivityIshaProgramDetailsBinding>inflateInternal(inflater, R.layout.activity_isha_program_details, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityIshaProgramDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  public static ActivityIshaProgramDetailsBinding bind(@NonNull View view) {
    // Builds or reuses the binding for a view that must be the root of
    // activity_isha_program_details.
    return (ActivityIshaProgramDetailsBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_isha_program_details);
  }
}

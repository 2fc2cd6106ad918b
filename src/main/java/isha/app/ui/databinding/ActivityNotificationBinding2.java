/*
 * Binds six switches to a NotificationSettingsViewModel. Each switch shows one flag of the
 * settings entity the view model exposes as LiveData. Each toggle goes back through an
 * OnCheckedChangeListenerImpl, which picks the matching handler by index. The settings LiveData is
 * watched in observable slot 0; its changes and setViewModel set bits in mDirtyFlags and request a
 * rebind. executeBindings re-reads the settings on every pass and sets the checked states when
 * there is a value. It replaces the listeners only when the view model changed or everything was
 * invalidated.
 */
package isha.app.ui.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.lifecycle.LiveData;

import com.lorsalia.app.R;
import com.zallator.isha.database.entity.NotificationSettingsEntity;
import com.zallator.isha.viewmodel.notification.NotificationSettingsViewModel;
import isha.app.ui.BR;

/**
 * Binding of activity_notification, as the data-binding compiler writes it: the views with ids,
 * and the variable viewModel. Each switch shows its flag of viewModel.settings and hands a change
 * to the view model's handler for that flag.
 */
public class ActivityNotificationBinding2 extends ViewDataBinding {
  /**
   * Maps each switch id to its slot in the array that mapBindings fills; slot 0 is the root.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.switch_notifications, 1);
    sViewsWithIds.put(R.id.switch_new_videos, 2);
    sViewsWithIds.put(R.id.switch_new_articles, 3);
    sViewsWithIds.put(R.id.switch_new_podcasts, 4);
    sViewsWithIds.put(R.id.switch_dmq, 5);
    sViewsWithIds.put(R.id.switch_announcements, 6);
  }

  @NonNull
  public final SwitchCompat switchAnnouncements;
  @NonNull
  public final SwitchCompat switchDmq;
  @NonNull
  public final SwitchCompat switchNewArticles;
  @NonNull
  public final SwitchCompat switchNewPodcasts;
  @NonNull
  public final SwitchCompat switchNewVideos;
  @NonNull
  public final SwitchCompat switchNotifications;
  @NonNull
  private final LinearLayout mboundView0;

  @Bindable
  protected NotificationSettingsViewModel mViewModel;

  // flag 0 (0x1L): viewModelSettings
  // flag 1 (0x2L): viewModel
  // flag 2 (0x4L): null
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityNotificationBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 7 is the array size: the root plus six switches in slots 1 to 6.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }

  private ActivityNotificationBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One observable slot, for the settings LiveData.
    super(bindingComponent, root, 1);
    // Fields are filled from slots out of index order. Each index must match sViewsWithIds, and
    // each cast must match the view's type in the layout, or construction throws
    // ClassCastException.
    this.switchAnnouncements = (SwitchCompat) bindings[6];
    this.switchDmq = (SwitchCompat) bindings[5];
    this.switchNewArticles = (SwitchCompat) bindings[3];
    this.switchNewPodcasts = (SwitchCompat) bindings[4];
    this.switchNewVideos = (SwitchCompat) bindings[2];
    this.switchNotifications = (SwitchCompat) bindings[1];
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Only bit 0x4 is set, yet 0x4 falls in both the 0x7 and 0x6 masks, so a full invalidation
      // still sets the states and the listeners.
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
      setViewModel((NotificationSettingsViewModel) variable);
      return true;
    }
    return false;
  }

  public void setViewModel(@Nullable NotificationSettingsViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      // 0x2 also passes both masks, so a new view model gets its settings shown and fresh
      // listeners built around it.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Nullable
  public NotificationSettingsViewModel getViewModel() {
    return mViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        return onChangeViewModelSettings((LiveData<NotificationSettingsEntity>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewModelSettings(LiveData<NotificationSettingsEntity> viewModelSettings, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        // Bit 0x1 passes 0x7 but not 0x6, since 0x1 & 0x6 is 0. A new settings value therefore
        // updates the switches and keeps the existing listeners.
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
      // Taking and clearing the flags under the lock lets a change made during this pass request
      // another one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    NotificationSettingsViewModel viewModel = mViewModel;
    LiveData<NotificationSettingsEntity> viewModelSettings = null;
    NotificationSettingsEntity settings = null;
    if (viewModel != null) {
      viewModelSettings = viewModel.getSettings();
    }
    // Runs on every pass, whatever the flags, so the watched LiveData is always the one the
    // current view model returns.
    updateLiveDataRegistration(0, viewModelSettings);
    if (viewModelSettings != null) {
      settings = viewModelSettings.getValue();
    }
    // While settings is null, the switches keep their last state.
    // CompoundButtonBindingAdapter.setChecked changes a switch only when its state differs.
    // CompoundButton calls a set listener on any change of state, so a value that flips a switch
    // here reaches that switch's handler. Within one pass, the listeners are set only after this
    // block.
    if ((dirtyFlags & 0x7L) != 0 && settings != null) {
      // android:checked="@{viewModel.settings.<flag>}"
      CompoundButtonBindingAdapter.setChecked(this.switchNotifications, settings.isNotificationsSwitchChecked());
      CompoundButtonBindingAdapter.setChecked(this.switchNewVideos, settings.getNewVideosChecked());
      CompoundButtonBindingAdapter.setChecked(this.switchNewArticles, settings.getNewArticlesChecked());
      CompoundButtonBindingAdapter.setChecked(this.switchNewPodcasts, settings.getNewPodcastsChecked());
      CompoundButtonBindingAdapter.setChecked(this.switchDmq, settings.getDmqChecked());
      CompoundButtonBindingAdapter.setChecked(this.switchAnnouncements, settings.getAnnouncementsChecked());
    }
    if ((dirtyFlags & 0x6L) != 0) {
      // android:onCheckedChanged="@{(button, checked) -> viewModel.on<Flag>Changed(checked)}"
      this.switchNotifications.setOnCheckedChangeListener(viewModel == null ? null : new OnCheckedChangeListenerImpl(0, viewModel));
      // Indexes 1 to 5 select the handlers in OnCheckedChangeListenerImpl, with index 0 used for
      // the notifications switch above. A null view model removes all six listeners.
      this.switchNewVideos.setOnCheckedChangeListener(viewModel == null ? null : new OnCheckedChangeListenerImpl(1, viewModel));
      this.switchNewArticles.setOnCheckedChangeListener(viewModel == null ? null : new OnCheckedChangeListenerImpl(2, viewModel));
      this.switchNewPodcasts.setOnCheckedChangeListener(viewModel == null ? null : new OnCheckedChangeListenerImpl(3, viewModel));
      this.switchDmq.setOnCheckedChangeListener(viewModel == null ? null : new OnCheckedChangeListenerImpl(4, viewModel));
      this.switchAnnouncements.setOnCheckedChangeListener(viewModel == null ? null : new OnCheckedChangeListenerImpl(5, viewModel));
    }
  }

  /** Hands one switch's change to the view model's handler for its flag. */
  private static final class OnCheckedChangeListenerImpl implements CompoundButton.OnCheckedChangeListener {
    /**
     * Index of the handler to call: 0 notifications, 1 new videos, 2 new articles, 3 new podcasts,
     * 4 Dmq, and any other value announcements.
     */
    private final int flag;
    /**
     * The view model read in the pass that built this listener. A later setViewModel builds new
     * listeners rather than changing this field.
     */
    private final NotificationSettingsViewModel value;

    OnCheckedChangeListenerImpl(int flag, NotificationSettingsViewModel value) {
      this.flag = flag;
      this.value = value;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
      // For example, the articles switch was built with index 2, so turning it on calls
      // onNewArticlesChanged(true).
      switch (flag) {
        case 0: value.onNotificationsChanged(isChecked); break;
        case 1: value.onNewVideosChanged(isChecked); break;
        case 2: value.onNewArticlesChanged(isChecked); break;
        case 3: value.onNewPodcastsChanged(isChecked); break;
        case 4: value.onDmqChanged(isChecked); break;
        default: value.onAnnouncementsChanged(isChecked); break;
      }
    }
  }

  @NonNull
  public static ActivityNotificationBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivityNotificationBinding2>inflateInternal(inflater, R.layout.activity_notification, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityNotificationBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller sets or adds the root view.
    return inflate(inflater, null, false);
  }

  public static ActivityNotificationBinding2 bind(@NonNull View view) {
    // Looks up or creates the binding for a view already inflated from activity_notification.
    return (ActivityNotificationBinding2) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_notification);
  }
}

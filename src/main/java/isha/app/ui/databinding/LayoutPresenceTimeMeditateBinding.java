/*
 * Gives typed access to the controls of layout_presence_time_meditate: a play ImageView, a
 * reminder SwitchCompat and a RadioGroup of four RadioButtons under a LinearLayout root. No data
 * is bound. The constructor fetches all eight views in one mapBindings pass, and callers set
 * listeners and state on the public fields. executeBindings only clears the dirty flag that
 * invalidateAll raises.
 */
package isha.app.ui.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.lorsalia.app.R;
import isha.app.ui.BR;

/**
 * Binding of layout_presence_time_meditate, as the data-binding compiler writes it: the views with
 * ids; the layout has no variables.
 */
public class LayoutPresenceTimeMeditateBinding extends ViewDataBinding {
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slots 1 to 7 here match the casts in the constructor; the radio buttons take slots 4 to 7 in
    // the order 5, 10, 15, 20, not in field order.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_presence_play, 1);
    sViewsWithIds.put(R.id.switch_presence_reminder, 2);
    sViewsWithIds.put(R.id.rg_presence_lead, 3);
    sViewsWithIds.put(R.id.rb_presence_5, 4);
    sViewsWithIds.put(R.id.rb_presence_10, 5);
    sViewsWithIds.put(R.id.rb_presence_15, 6);
    sViewsWithIds.put(R.id.rb_presence_20, 7);
  }

  @NonNull
  public final ImageView ivPresencePlay;
  @NonNull
  public final RadioButton rbPresence10;
  @NonNull
  public final RadioButton rbPresence15;
  @NonNull
  public final RadioButton rbPresence20;
  @NonNull
  public final RadioButton rbPresence5;
  @NonNull
  public final RadioGroup rgPresenceLead;
  @NonNull
  public final SwitchCompat switchPresenceReminder;
  @NonNull
  private final LinearLayout mboundView0;

  // flag 0 (0x1L): null
  private long mDirtyFlags = 0xffffffffffffffffL;

  public LayoutPresenceTimeMeditateBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 8 slots: the root plus the seven views with ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }

  private LayoutPresenceTimeMeditateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 tells the base class that no fields are observed, which is why onFieldChange always
    // returns false.
    super(bindingComponent, root, 0);
    this.ivPresencePlay = (ImageView) bindings[1];
    this.rbPresence10 = (RadioButton) bindings[5];
    this.rbPresence15 = (RadioButton) bindings[6];
    this.rbPresence20 = (RadioButton) bindings[7];
    this.rbPresence5 = (RadioButton) bindings[4];
    // The group is in slot 3, ahead of its buttons. Each cast must match the view class in the
    // layout, or construction fails with ClassCastException.
    this.rgPresenceLead = (RadioGroup) bindings[3];
    this.switchPresenceReminder = (SwitchCompat) bindings[2];
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the root's tag after mapBindings has used it, before setRootTag records this binding
    // on the root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // A single bit marks a pending pass, as there are no variables to track.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Stays true until executeBindings runs after construction or after any invalidateAll.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // The layout declares no variables, so every id is rejected.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // The lock matches the other flag accesses; clearing is the whole pass.
      mDirtyFlags = 0;
    }
    // The layout has no binding expressions.
  }

  @NonNull
  public static LayoutPresenceTimeMeditateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<LayoutPresenceTimeMeditateBinding>inflateInternal(inflater, R.layout.layout_presence_time_meditate, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutPresenceTimeMeditateBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the tree comes back unattached.
    return inflate(inflater, null, false);
  }

  public static LayoutPresenceTimeMeditateBinding bind(@NonNull View view) {
    // The layout id is passed along with the view so the library can create this binding class for
    // it.
    return (LayoutPresenceTimeMeditateBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_presence_time_meditate);
  }
}

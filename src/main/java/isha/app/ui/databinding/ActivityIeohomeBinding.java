/*
 * Exposes the views of activity_ieohome as public fields: a DrawerLayout root holding a
 * FrameLayout, a BottomNavigationView and a NavigationView. There are no variables and no
 * expressions. The constructor maps the three ids to slots 1 to 3, with the root at 0, and
 * registers the binding on the root. Unlike the bindings whose root is private, it keeps the root
 * in the public drawerIeoHome field, so callers reach the drawer itself through the binding.
 */
package isha.app.ui.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;

import com.lorsalia.app.R;

/**
 * Binding of activity_ieohome, the IEO home: its drawer, tab container and bottom navigation.
 */
public class ActivityIeohomeBinding extends ViewDataBinding {
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slot 0 is the DrawerLayout root, so the mapped ids start at 1.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.fl_ieo_home, 1);
    sViewsWithIds.put(R.id.bottom_nav_ieo, 2);
    sViewsWithIds.put(R.id.nav_view_ieo, 3);
  }

  @NonNull
  public final BottomNavigationView bottomNavIeo;
  @NonNull
  public final FrameLayout flIeoHome;
  @NonNull
  public final NavigationView navViewIeo;
  @NonNull
  public final DrawerLayout drawerIeoHome;

  // flag 0 (0x1L): null
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityIeohomeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: three ids plus the root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private ActivityIeohomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.bottomNavIeo = (BottomNavigationView) bindings[2];
    this.flIeoHome = (FrameLayout) bindings[1];
    this.navViewIeo = (NavigationView) bindings[3];
    this.drawerIeoHome = (DrawerLayout) bindings[0];
    // Root tag cleared, then setRootTag stores the binding there.
    this.drawerIeoHome.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0 is the only flag, so this both marks the binding dirty and makes hasPendingBindings
      // true.
      mDirtyFlags = 0x1L;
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
    // No variable is declared, so every id is rejected.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Nothing is bound, so the pass only resets the flags.
      mDirtyFlags = 0;
    }
    // The layout has no binding expressions.
  }

  @NonNull
  public static ActivityIeohomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivityIeohomeBinding>inflateInternal(inflater, R.layout.activity_ieohome, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityIeohomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless and unattached; the caller places the root.
    return inflate(inflater, null, false);
  }

  public static ActivityIeohomeBinding bind(@NonNull View view) {
    // The view must be the root of activity_ieohome for the cast to hold.
    return (ActivityIeohomeBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_ieohome);
  }
}

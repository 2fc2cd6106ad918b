/*
 * Gives typed access to the search bar in layout_search_view: an AppCompatAutoCompleteTextView for
 * input, a close ImageButton, a back ImageView and a title TextView in a LinearLayout. The views
 * are found once in the constructor. The layout binds no data, so the dirty flag set by
 * invalidateAll is only cleared in executeBindings. Callers attach listeners and text to the
 * public fields themselves.
 */
package isha.app.ui.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.lorsalia.app.R;

/** Binding of layout_search_view, as the data-binding compiler writes it: its views with ids. */
public class LayoutSearchViewBinding extends ViewDataBinding {
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slots 1 to 4 in this table are the slots the constructor casts from.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.edit_search_field, 1);
    sViewsWithIds.put(R.id.imgbtn_search_close, 2);
    sViewsWithIds.put(R.id.iv_search_back, 3);
    sViewsWithIds.put(R.id.tv_app_bar_title_option, 4);
  }

  @NonNull
  public final AppCompatAutoCompleteTextView editSearchField;
  @NonNull
  public final ImageButton imgbtnSearchClose;
  @NonNull
  public final ImageView ivSearchBack;
  @NonNull
  public final TextView tvAppBarTitleOption;
  @NonNull
  private final LinearLayout mboundView0;

  /**
   * Starts with all bits set, so the binding counts as pending; the constructor's invalidateAll
   * then narrows it to 0x1.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public LayoutSearchViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 5 slots: the root plus four views with ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private LayoutSearchViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    // The cast requires the layout to declare the AppCompat auto-complete class for this view.
    this.editSearchField = (AppCompatAutoCompleteTextView) bindings[1];
    this.imgbtnSearchClose = (ImageButton) bindings[2];
    this.ivSearchBack = (ImageView) bindings[3];
    this.tvAppBarTitleOption = (TextView) bindings[4];
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the root's tag once lookup is done, then setRootTag records this binding on the root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Non-zero until executeBindings runs, after construction or any invalidateAll.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No variables exist, so every id returns false.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flag is the whole pass.
      mDirtyFlags = 0;
    }
    // The layout has no binding expressions.
  }

  @NonNull
  public static LayoutSearchViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // This is the only inflate here; callers wanting an unattached tree pass null and false
    // themselves.
    return ViewDataBinding.<LayoutSearchViewBinding>inflateInternal(inflater, R.layout.layout_search_view, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutSearchViewBinding bind(@NonNull View view) {
    // The layout id travels with the view so the library can return this class for it.
    return (LayoutSearchViewBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_search_view);
  }
}

/*
 * Holds the thumbnail ImageView and title TextView of layout_live_stream_past_video under a
 * LinearLayout root, for callers that fill them directly. The constructor looks the views up once
 * through mapBindings and the id table, then marks the binding dirty. executeBindings only clears
 * that mark because the layout has no expressions, and setVariable accepts no variable.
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.lorsalia.app.R;
import isha.app.ui.BR;

/**
 * Binding of layout_live_stream_past_video, as the data-binding compiler writes it: the thumbnail and title of a stream; the layout has no variables.
 */
public class LayoutLiveStreamPastVideoBinding extends ViewDataBinding {
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Id-to-slot table for mapBindings; the constructor reads the thumbnail from slot 1 and the
    // title from slot 2.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_past_video_thumb, 1);
    sViewsWithIds.put(R.id.tv_past_video_title, 2);
  }

  @NonNull
  public final ImageView ivPastVideoThumb;
  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  public final TextView tvPastVideoTitle;


  // flag 0 (0x1L): null
  private long mDirtyFlags = 0xffffffffffffffffL;

  public LayoutLiveStreamPastVideoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 3 slots: the root plus the two views with ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private LayoutLiveStreamPastVideoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.ivPastVideoThumb = (ImageView) bindings[1];
    this.tvPastVideoTitle = (TextView) bindings[2];
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the root's tag once mapBindings has used it; setRootTag then records this binding on
    // the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // With no variables, 0x1 is the only flag and simply means a pass is pending.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True from construction until the first executeBindings, because the field starts with all
      // bits set and invalidateAll sets 0x1.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Every id is rejected, so generic callers get false.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed, which matches the 0 passed to super.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // The layout has no variables and no binding expressions.
  }

  @NonNull
  public static LayoutLiveStreamPastVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<LayoutLiveStreamPastVideoBinding>inflateInternal(inflater, R.layout.layout_live_stream_past_video, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutLiveStreamPastVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the tree is returned unattached.
    return inflate(inflater, null, false);
  }

  public static LayoutLiveStreamPastVideoBinding bind(@NonNull View view) {
    return (LayoutLiveStreamPastVideoBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_live_stream_past_video);
  }
}

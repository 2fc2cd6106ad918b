/*
 * Gives typed access to the seven views of an audio widget: the root layout, two progress bars,
 * the play, next and close images, and the title. The owning screen drives these views directly.
 * It can also store an AudioWidgetViewModel for that screen, but storing it neither raises a dirty
 * bit nor requests a pass. Only the constructor's invalidateAll schedules work, and
 * executeBindings then just clears the flags.
 */
package isha.app.ui.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.core.common.ui.audiowidget.AudioWidgetViewModel;
import com.lorsalia.app.R;
import isha.app.ui.BR;

/**
 * Binding of fragment_audio_widget, as the data-binding compiler writes it: the views with ids, and
 * the variable viewModel, which no expression of the layout reads.
 */
public class FragmentAudioWidgetBinding2 extends ViewDataBinding {
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.progress_bar, 1);
    sViewsWithIds.put(R.id.iv_audio_widget_play, 2);
    sViewsWithIds.put(R.id.audio_widget_progress, 3);
    sViewsWithIds.put(R.id.tv_audio_title, 4);
    sViewsWithIds.put(R.id.iv_audio_widget_next, 5);
    // Ids take slots 1 to 6 in this order and the root takes slot 0. The constructor casts each
    // slot to its view type, so this order and those casts must agree; for example, slot 3 must be
    // a ProgressBar.
    sViewsWithIds.put(R.id.iv_audio_widget_close, 6);
  }

  @NonNull
  public final LinearLayout audioWidgetLayout;
  @NonNull
  public final ProgressBar audioWidgetProgress;
  @NonNull
  public final ImageView ivAudioWidgetClose;
  @NonNull
  public final ImageView ivAudioWidgetNext;
  @NonNull
  public final ImageView ivAudioWidgetPlay;
  @NonNull
  public final ProgressBar progressBar;
  @NonNull
  public final TextView tvAudioTitle;

  @Bindable
  protected AudioWidgetViewModel mViewModel;

  // flag 0 (0x1L): viewModel
  // flag 1 (0x2L): null
  private long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentAudioWidgetBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 7 sizes the bindings array: the root plus the six mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }

  private FragmentAudioWidgetBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    // The root is public here as audioWidgetLayout rather than a private bound view, so callers
    // can act on the whole widget.
    this.audioWidgetLayout = (LinearLayout) bindings[0];
    this.audioWidgetProgress = (ProgressBar) bindings[3];
    this.ivAudioWidgetClose = (ImageView) bindings[6];
    this.ivAudioWidgetNext = (ImageView) bindings[5];
    this.ivAudioWidgetPlay = (ImageView) bindings[2];
    this.progressBar = (ProgressBar) bindings[1];
    this.tvAudioTitle = (TextView) bindings[4];
    // Clears the root's layout tag, then setRootTag stores this binding on the root so bind can
    // find it again.
    this.audioWidgetLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 is the full-rebind bit. Bit 0x1 for viewModel is declared, but setViewModel leaves the
      // flags alone.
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
    if (BR.viewModel == variableId) {
      // A non-null object of another type under BR.viewModel fails this cast with
      // ClassCastException.
      setViewModel((AudioWidgetViewModel) variable);
      return true;
    }
    return false;
  }

  /** Keeps the view model for the screen; no expression reads it, so nothing is rebound. */
  public void setViewModel(@Nullable AudioWidgetViewModel viewModel) {
    this.mViewModel = viewModel;
  }

  @Nullable
  public AudioWidgetViewModel getViewModel() {
    return mViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The base class holds no observable fields (it was given 0), so there is never a change to
    // accept.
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
  public static FragmentAudioWidgetBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentAudioWidgetBinding2>inflateInternal(inflater, R.layout.fragment_audio_widget, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAudioWidgetBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, for callers that attach the root themselves.
    return inflate(inflater, null, false);
  }

  public static FragmentAudioWidgetBinding2 bind(@NonNull View view) {
    return (FragmentAudioWidgetBinding2) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_audio_widget);
  }
}

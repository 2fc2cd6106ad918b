/*
 * Ties the views of activity_language to a LanguageViewModel and checks the one radio button whose
 * code equals the model's language, unchecking the rest. The language is read through a plain
 * getter and no observable is registered. So the buttons change only when setViewModel or
 * invalidateAll asks for a rebind, not when the language inside the model changes. Each of those
 * sets a bit in the dirty mask, and executeBindings takes and clears the mask and then applies all
 * eight checks together.
 */
package isha.app.ui.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import app.shared.core.ui.language.LanguageViewModel;
import com.lorsalia.app.R;
import isha.app.ui.BR;

/**
 * Binding of activity_language, as the data-binding compiler writes it: the views with ids, and
 * the variable viewModel, whose language picks the radio button that is checked.
 */
public class ActivityLanguageBinding extends ViewDataBinding {
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slot 0 is the root, so the eleven ids take slots 1 to 11 and mapBindings needs 12 entries.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_note, 1);
    sViewsWithIds.put(R.id.cardview_language_note, 2);
    sViewsWithIds.put(R.id.rb_english, 3);
    sViewsWithIds.put(R.id.rb_hindi, 4);
    sViewsWithIds.put(R.id.rb_tamil, 5);
    sViewsWithIds.put(R.id.rb_telgu, 6);
    sViewsWithIds.put(R.id.rb_kannada, 7);
    sViewsWithIds.put(R.id.rb_malayalam, 8);
    sViewsWithIds.put(R.id.rb_marathi, 9);
    sViewsWithIds.put(R.id.rb_gujrati, 10);
    sViewsWithIds.put(R.id.btn_apply_language, 11);
  }

  @NonNull
  public final Button btnApplyLanguage;
  @NonNull
  public final CardView cardviewLanguageNote;
  @NonNull
  public final RadioButton rbEnglish;
  @NonNull
  public final RadioButton rbGujrati;
  @NonNull
  public final RadioButton rbHindi;
  @NonNull
  public final RadioButton rbKannada;
  @NonNull
  public final RadioButton rbMalayalam;
  @NonNull
  public final RadioButton rbMarathi;
  @NonNull
  public final RadioButton rbTamil;
  @NonNull
  public final RadioButton rbTelgu;
  @NonNull
  public final TextView tvNote;
  @NonNull
  private final ScrollView mboundView0;

  @Bindable
  protected LanguageViewModel mViewModel;

  // flag 0 (0x1L): viewModel
  // flag 1 (0x2L): null
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityLanguageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
  }

  private ActivityLanguageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 means no observables are watched, so onFieldChange has nothing to report.
    super(bindingComponent, root, 0);
    this.btnApplyLanguage = (Button) bindings[11];
    this.cardviewLanguageNote = (CardView) bindings[2];
    this.rbEnglish = (RadioButton) bindings[3];
    this.rbGujrati = (RadioButton) bindings[10];
    this.rbHindi = (RadioButton) bindings[4];
    this.rbKannada = (RadioButton) bindings[7];
    this.rbMalayalam = (RadioButton) bindings[8];
    this.rbMarathi = (RadioButton) bindings[9];
    this.rbTamil = (RadioButton) bindings[5];
    this.rbTelgu = (RadioButton) bindings[6];
    this.tvNote = (TextView) bindings[1];
    this.mboundView0 = (ScrollView) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Only bit 0x2 is set, yet it still passes the 0x3 test in executeBindings, so a full bind
      // follows. In the constructor this replaces the initial all-ones mask.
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
      setViewModel((LanguageViewModel) variable);
      return true;
    }
    return false;
  }

  public void setViewModel(@Nullable LanguageViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      // Bit 0x1 marks a new view model. requestRebind then schedules executeBindings, and calls
      // made before that pass runs share it.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Nullable
  public LanguageViewModel getViewModel() {
    return mViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No LiveData or observable field is registered, so every change report is refused.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Zeroing the mask under the lock keeps a setter call made during this pass from being lost:
      // it sets a new bit and asks for another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    LanguageViewModel viewModel = mViewModel;
    String viewModelLanguage = null;
    // With no view model the language stays null, and calling equals on the constant avoids a
    // NullPointerException, so every button is set unchecked. For example, a language of "ta"
    // checks rbTamil alone.
    if ((dirtyFlags & 0x3L) != 0) {
      if (viewModel != null) {
        viewModelLanguage = viewModel.getLanguage();
      }
      // android:checked="@{viewModel.language.equals(code)}" on each radio button
      CompoundButtonBindingAdapter.setChecked(this.rbEnglish, "en".equals(viewModelLanguage));
      CompoundButtonBindingAdapter.setChecked(this.rbGujrati, "gu".equals(viewModelLanguage));
      CompoundButtonBindingAdapter.setChecked(this.rbHindi, "hi".equals(viewModelLanguage));
      CompoundButtonBindingAdapter.setChecked(this.rbKannada, "kn".equals(viewModelLanguage));
      CompoundButtonBindingAdapter.setChecked(this.rbMalayalam, "ml".equals(viewModelLanguage));
      CompoundButtonBindingAdapter.setChecked(this.rbMarathi, "mr".equals(viewModelLanguage));
      CompoundButtonBindingAdapter.setChecked(this.rbTamil, "ta".equals(viewModelLanguage));
      CompoundButtonBindingAdapter.setChecked(this.rbTelgu, "te".equals(viewModelLanguage));
    }
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates activity_language with the default component. With attachToRoot false, the caller
    // adds the returned root itself.
    return ViewDataBinding.<ActivityLanguageBinding>inflateInternal(inflater, R.layout.activity_language, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityLanguageBinding bind(@NonNull View view) {
    // The view must be the root of an activity_language layout, and the result is cast to this
    // type.
    return (ActivityLanguageBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_language);
  }
}

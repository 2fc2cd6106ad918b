/*
 * Binds the landscape variant, which adds nothing of its own: every field, setter and rebind step
 * comes from ActivityLanguageBinding.
 */
package isha.app.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of the landscape variant of activity_language (tag "layout-land/activity_language_0"),
 * which holds the same views as the default one; it is an ActivityLanguageBinding, the type its
 * callers take. No layout-land folder holds that variant yet, so only a future one reaches it.
 */
public class ActivityLanguageLandBinding extends ActivityLanguageBinding {

  /**
   * Passes the root on unchanged, so the views are found through the same ids.
   */
  public ActivityLanguageLandBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root);
  }
}

/*
 * Shows one Quote in quote_details_fragment: its date, its English text and its text in the app
 * language. setItem stores the quote, sets bit 0x1 and schedules a rebind. executeBindings clears
 * the bits under the lock and then, on every pass, copies the three strings straight into the
 * TextViews. The item is held only as a reference, so edits made to it afterwards appear only when
 * a new pass runs.
 */
package isha.app.ui.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.lorsalia.app.R;
import isha.app.ui.BR;

/**
 * Binding of quote_details_fragment, as the data-binding compiler writes it: the views with ids,
 * and the variable item: the quote's date, its English text and its text in the app language.
 */
public class QuoteDetailsFragmentBinding extends ViewDataBinding {
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Date, English text and language text sit in slots 1, 2 and 3. Slot 0 is the root
    // LinearLayout, hence 4 slots.
    sViewsWithIds.put(R.id.tv_quote_date, 1);
    sViewsWithIds.put(R.id.tv_quote_text, 2);
    sViewsWithIds.put(R.id.tv_quote_lang_text, 3);
  }

  @NonNull
  public final TextView tvQuoteDate;
  @NonNull
  public final TextView tvQuoteLangText;
  @NonNull
  public final TextView tvQuoteText;
  @NonNull
  private final LinearLayout mboundView0;

  @Bindable
  protected com.zallator.isha.database.entity.Quote mItem;

  // flag 0 (0x1L): item
  // flag 1 (0x2L): null
  private long mDirtyFlags = 0xffffffffffffffffL;

  public QuoteDetailsFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private QuoteDetailsFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // No local fields are observed. The binding refreshes only through setItem or invalidateAll.
    super(bindingComponent, root, 0);
    this.tvQuoteDate = (TextView) bindings[1];
    this.tvQuoteLangText = (TextView) bindings[3];
    this.tvQuoteText = (TextView) bindings[2];
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Schedules a first pass. With no item set, that pass writes nothing and the views keep their
    // layout text.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 is the invalidate bit. The pass here does not test the bits, so any set bit just leads
      // to a full rewrite.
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
    if (BR.item == variableId) {
      // Only BR.item is accepted. A value that is not a Quote fails the cast.
      setItem((com.zallator.isha.database.entity.Quote) variable);
      return true;
    }
    return false;
  }

  public void setItem(@Nullable com.zallator.isha.database.entity.Quote item) {
    this.mItem = item;
    synchronized(this) {
      // ORs the item bit, so hasPendingBindings stays true until the scheduled pass clears
      // everything.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }

  @Nullable
  public com.zallator.isha.database.entity.Quote getItem() {
    return mItem;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copies and clears the bits under the lock, so a setItem during the pass schedules a new one.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.zallator.isha.database.entity.Quote item = mItem;
    // With a null item, no setter runs, and the three views keep whatever text they had before.
    if (item != null) {
      // Plain TextView.setText is used, so the texts are rewritten on every pass even when
      // unchanged.
      this.tvQuoteDate.setText(item.getDate());
      this.tvQuoteText.setText(item.getEngText());
      this.tvQuoteLangText.setText(item.getLangText());
    }
  }

  @NonNull
  public static QuoteDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates through the default binding component. attachToRoot decides whether the tree joins
    // root.
    return ViewDataBinding.<QuoteDetailsFragmentBinding>inflateInternal(inflater, R.layout.quote_details_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static QuoteDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static QuoteDetailsFragmentBinding bind(@NonNull View view) {
    // The view must be the root of quote_details_fragment.
    return (QuoteDetailsFragmentBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.quote_details_fragment);
  }
}

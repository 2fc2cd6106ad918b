/*
 * Shows the quote held by a QuoteSnapshotViewModel in a card. setModel stores the model and
 * schedules a pass. The pass fetches the model's quote LiveData, registers it in local field slot
 * 0, and writes the quote's text and date. Later changes to that LiveData go through
 * onFieldChange, which sets bit 0x1, so the card follows the quote without further setModel calls.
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
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import app.common.base.screens.quote.QuoteSnapshotViewModel;
import com.zallator.isha.database.entity.Quote;
import com.lorsalia.app.R;
import isha.app.ui.BR;

/**
 * Binding of quote_snapshot_fragment, as the data-binding compiler writes it: the card shows the
 * model's quote (its text in the app language, else in English) and its date.
 */
public class QuoteSnapshotFragmentBinding extends ViewDataBinding {
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // The card, quote text and date take slots 1 to 3. Slot 0 is the root LinearLayout.
    sViewsWithIds.put(R.id.cv_quote_snapshot, 1);
    sViewsWithIds.put(R.id.tv_quote_text, 2);
    sViewsWithIds.put(R.id.tv_quote_date, 3);
  }

  @NonNull
  public final CardView cvQuoteSnapshot;
  @NonNull
  public final TextView tvQuoteDate;
  @NonNull
  public final TextView tvQuoteText;
  @NonNull
  private final LinearLayout mboundView0;

  @Bindable
  protected QuoteSnapshotViewModel mModel;
  // flag 0 (0x1L): model.getQuote()
  // flag 1 (0x2L): model
  // flag 2 (0x4L): null
  private long mDirtyFlags = 0xffffffffffffffffL;

  public QuoteSnapshotFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private QuoteSnapshotFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field: slot 0 holds the quote LiveData registered in executeBindings.
    super(bindingComponent, root, 1);
    this.cvQuoteSnapshot = (CardView) bindings[1];
    this.tvQuoteText = (TextView) bindings[2];
    this.tvQuoteDate = (TextView) bindings[3];
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets invalidate bit 0x4 and schedules the first pass. With no model, that pass writes null
    // into both texts.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 is the invalidate bit. Bit 0x1 stands for the quote LiveData and 0x2 for the model,
      // and all three make up the 0x7 mask.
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
    if (BR.model == variableId) {
      setModel((QuoteSnapshotViewModel) variable);
      return true;
    }
    return false;
  }

  public void setModel(@Nullable QuoteSnapshotViewModel model) {
    this.mModel = model;
    synchronized(this) {
      // Only marks the model dirty. The pass reads the model's quote LiveData and moves the slot 0
      // registration onto it.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.model);
    super.requestRebind();
  }

  @Nullable
  public QuoteSnapshotViewModel getModel() {
    return mModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only slot 0 exists, so localFieldId < 1 admits it alone. Example: a quote change arrives as
    // slot 0 with BR._all, and 1L << 0 sets bit 0x1.
    if (localFieldId < 1 && fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 1L << localFieldId;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Takes and clears the bits under the lock, so a change arriving during this pass schedules
      // another pass rather than vanishing.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    QuoteSnapshotViewModel model = mModel;
    LiveData<Quote> live0 = null;
    Quote value0 = null;
    if (model != null) {
      live0 = model.getQuote();
    }
    // Registers the current LiveData in slot 0, or drops the registration when there is no model.
    // Updates are observed once a lifecycle owner is set.
    updateLiveDataRegistration(0, live0);
    if (live0 != null) {
      value0 = live0.getValue();
    }
    // Any of bits 0x1, 0x2 or 0x4 triggers the write. Example: a quote update gives a copy of 0x1,
    // and 0x1 & 0x7 is nonzero.
    if ((dirtyFlags & 0x7L) != 0) {
      // Prefers the text in the app language. When that text is empty, the English text is shown
      // instead. A null quote clears both views.
      tvQuoteText.setText(value0 == null ? null : (value0.getLangText().isEmpty() ? value0.getEngText() : value0.getLangText()));
      tvQuoteDate.setText(value0 == null ? null : value0.getDate());
    }
  }

  @NonNull
  public static QuoteSnapshotFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates through the default binding component. The model, and a lifecycle owner, must be
    // set for the card to fill.
    return ViewDataBinding.<QuoteSnapshotFragmentBinding>inflateInternal(inflater, R.layout.quote_snapshot_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static QuoteSnapshotFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static QuoteSnapshotFragmentBinding bind(@NonNull View view) {
    // The view must be the root of quote_snapshot_fragment.
    return (QuoteSnapshotFragmentBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.quote_snapshot_fragment);
  }
}

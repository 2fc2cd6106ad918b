/*
 * Gives typed fields for the image, texts, two cards and buttons of the
 * fragment_sadhguru_exclusive layout, and wires the buttons to a SadhguruExclusiveViewModel held
 * in mModel. The first executeBindings installs the click listeners once. Each listener reads
 * mModel when clicked, so a model set later through setModel or setVariable is used without
 * reinstalling anything. The texts, image and card visibility are not bound here; other code sets
 * them through the public fields.
 */
package isha.app.ui.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.common.base.screens.exclusive.SadhguruExclusiveViewModel;
import com.lorsalia.app.R;
import isha.app.ui.BR;

/**
 * Binding of fragment_sadhguru_exclusive, as the data-binding compiler writes it: the buttons call
 * the model's onWatchNow, onSubscribe and onLogin; the fragment's observers fill the views.
 */
public class FragmentSadhguruExclusiveBinding extends ViewDataBinding {
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Ids take slots 1 to 13 in layout order and slot 0 is the root, which is why mapBindings is
    // asked for 14 entries.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_sg_ex_image, 1);
    sViewsWithIds.put(R.id.tv_sg_ex_title, 2);
    sViewsWithIds.put(R.id.tv_sg_ex_description, 3);
    sViewsWithIds.put(R.id.tv_sg_ex_reminder, 4);
    sViewsWithIds.put(R.id.tv_sg_ex_learn_more, 5);
    sViewsWithIds.put(R.id.tv_sg_ex_event_link, 6);
    sViewsWithIds.put(R.id.cardview_subscribed, 7);
    sViewsWithIds.put(R.id.btn_sg_ex_watch_now, 8);
    sViewsWithIds.put(R.id.btn_sg_ex_rewind, 9);
    sViewsWithIds.put(R.id.cardview_not_subscribed, 10);
    sViewsWithIds.put(R.id.btn_sg_ex_subscribe, 11);
    sViewsWithIds.put(R.id.btn_sg_ex_login, 12);
    sViewsWithIds.put(R.id.tv_already_subscribe, 13);
  }

  @NonNull
  public final Button btnSgExLogin;
  @NonNull
  public final Button btnSgExRewind;
  @NonNull
  public final Button btnSgExSubscribe;
  @NonNull
  public final Button btnSgExWatchNow;
  @NonNull
  public final CardView cardviewNotSubscribed;
  @NonNull
  public final CardView cardviewSubscribed;
  @NonNull
  public final ImageView ivSgExImage;
  @NonNull
  public final TextView tvAlreadySubscribe;
  @NonNull
  public final TextView tvSgExDescription;
  @NonNull
  public final TextView tvSgExEventLink;
  @NonNull
  public final TextView tvSgExLearnMore;
  @NonNull
  public final TextView tvSgExReminder;
  @NonNull
  public final TextView tvSgExTitle;
  @NonNull
  private final LinearLayout mboundView0;

  @Bindable
  protected SadhguruExclusiveViewModel mModel;
  // flag 0 (0x1L): model
  // flag 1 (0x2L): null
  private long mDirtyFlags = 0xffffffffffffffffL;
  /**
   * False until the first executeBindings. It keeps listeners from being created again on later
   * rebinds, such as the one setModel requests.
   */
  private boolean mInitialized;

  public FragmentSadhguruExclusiveBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
  }

  private FragmentSadhguruExclusiveBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.ivSgExImage = (ImageView) bindings[1];
    this.tvSgExTitle = (TextView) bindings[2];
    this.tvSgExDescription = (TextView) bindings[3];
    this.tvSgExReminder = (TextView) bindings[4];
    this.tvSgExLearnMore = (TextView) bindings[5];
    this.tvSgExEventLink = (TextView) bindings[6];
    this.cardviewSubscribed = (CardView) bindings[7];
    this.btnSgExWatchNow = (Button) bindings[8];
    this.btnSgExRewind = (Button) bindings[9];
    this.cardviewNotSubscribed = (CardView) bindings[10];
    this.btnSgExSubscribe = (Button) bindings[11];
    this.btnSgExLogin = (Button) bindings[12];
    this.tvAlreadySubscribe = (TextView) bindings[13];
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Sets only the null flag, 0x2. executeBindings ignores the flags, so the pass this triggers
      // does the one-time listener setup the first time and nothing on later calls.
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
    // Only BR.model is taken. null is stored as is and makes every button click do nothing until a
    // model is set.
    if (BR.model == variableId) {
      setModel((SadhguruExclusiveViewModel) variable);
      return true;
    }
    return false;
  }

  public void setModel(@Nullable SadhguruExclusiveViewModel model) {
    this.mModel = model;
    synchronized(this) {
      // Marks flag 0x1 and notifies observers of BR.model. The rebind that follows changes no
      // view, because the listeners already read the field directly.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.model);
    super.requestRebind();
  }

  @Nullable
  public SadhguruExclusiveViewModel getModel() {
    return mModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    SadhguruExclusiveViewModel model = mModel;
    // Listeners are attached here rather than in the constructor, so they are first set when the
    // first rebind pass runs.
    if (!mInitialized) {
      mInitialized = true;
      btnSgExWatchNow.setOnClickListener(v -> {
        // mModel is read at click time, not captured when the listener is made, so a replaced
        // model takes effect on the next click. A null model makes the click a no-op.
        if (mModel != null) {
          mModel.onWatchNow(v);
        }
      });
      btnSgExRewind.setOnClickListener(v -> {
        if (mModel != null) {
          mModel.onWatchNow(v);
        }
      });
      btnSgExSubscribe.setOnClickListener(v -> {
        if (mModel != null) {
          mModel.onSubscribe(v);
        }
      });
      // One listener serves both the login button and the already-subscribed text, so either view
      // calls onLogin with the clicked view.
      View.OnClickListener login = v -> {
        if (mModel != null) {
          mModel.onLogin(v);
        }
      };
      btnSgExLogin.setOnClickListener(login);
      tvAlreadySubscribe.setOnClickListener(login);
    }
  }

  @NonNull
  public static FragmentSadhguruExclusiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates the layout and builds this binding with the default component. When attachToRoot is
    // true, the tree is also added to root.
    return ViewDataBinding.<FragmentSadhguruExclusiveBinding>inflateInternal(inflater, R.layout.fragment_sadhguru_exclusive, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSadhguruExclusiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentSadhguruExclusiveBinding bind(@NonNull View view) {
    return (FragmentSadhguruExclusiveBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_sadhguru_exclusive);
  }
}

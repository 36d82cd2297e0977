/*
 * Holds typed references to the views of a settings screen together with a SettingsState value for
 * its bindings. The constructor receives every view by position from a subclass and stores each
 * one in a final field; one argument is a CardItemBinding rather than a view. mViewModel is the
 * only mutable member: it is protected and is reached through the abstract setViewModel, which
 * concrete subclasses implement.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.rallevex.base.view.UserSwitch2;

import settings.SettingsState;

public abstract class AbstractSettingsBinding extends ViewDataBinding {

  public final ConstraintLayout rootLayout;

  public final AppCompatImageView ivAvatar;

  public final ImageView ivLogo;

  /**
   * Unlike the other fields, this one is typed CardItemBinding rather than a view class.
   */
  public final CardItemBinding includedHeader;

  public final LinearLayout llContainer;

  public final ConstraintLayout clProfile;

  public final ConstraintLayout clVip;

  public final View divider;

  public final RecyclerView recycler;

  public final ScrollView scrollView;

  /**
   * The four switches share the UserSwitch2 type and are told apart only by their position in the
   * constructor call.
   */
  public final UserSwitch2 switchA;

  public final UserSwitch2 switchB;

  public final UserSwitch2 switchC;

  public final UserSwitch2 switchD;

  public final TextView tvVersion;

  public final AppCompatTextView tvNickname;

  public final TextView tvId;

  public final TextView tvAccount;

  public final TextView tvCache;

  public final TextView tvSize;

  public final TextView tvStatus;

  public final AppCompatTextView tvHint;

  /**
   * rlItem1 to rlItem15 and btnItem1 to btnItem6 are interleaved in the constructor's order;
   * because neighbouring arguments often share a type, a misordered call still compiles.
   */
  public final RelativeLayout rlItem1;

  public final RelativeLayout rlItem2;

  public final MaterialButton btnItem1;

  public final RelativeLayout rlItem3;

  public final RelativeLayout rlItem4;

  public final MaterialButton btnItem2;

  public final MaterialButton btnItem3;

  public final RelativeLayout rlItem5;

  public final RelativeLayout rlItem6;

  public final MaterialButton btnItem4;

  public final RelativeLayout rlItem7;

  public final RelativeLayout rlItem8;

  public final RelativeLayout rlItem9;

  public final RelativeLayout rlItem10;

  public final RelativeLayout rlItem11;

  public final MaterialButton btnItem5;

  public final RelativeLayout rlItem12;

  public final RelativeLayout rlItem13;

  public final RelativeLayout rlItem14;

  public final RelativeLayout rlItem15;

  public final MaterialButton btnItem6;

  /**
   * This class never assigns mViewModel, so it stays null until a subclass's setViewModel stores a
   * value, and code that reads it must allow for null.
   */
  protected SettingsState mViewModel;

  protected AbstractSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, AppCompatImageView ivAvatar, ImageView ivLogo,
      CardItemBinding includedHeader, LinearLayout llContainer, ConstraintLayout clProfile,
      ConstraintLayout clVip, View divider, RecyclerView recycler, ScrollView scrollView,
      UserSwitch2 switchA, UserSwitch2 switchB, UserSwitch2 switchC, UserSwitch2 switchD,
      TextView tvVersion, AppCompatTextView tvNickname, TextView tvId, TextView tvAccount,
      TextView tvCache, TextView tvSize, TextView tvStatus, AppCompatTextView tvHint,
      RelativeLayout rlItem1, RelativeLayout rlItem2, MaterialButton btnItem1,
      RelativeLayout rlItem3, RelativeLayout rlItem4, MaterialButton btnItem2,
      MaterialButton btnItem3, RelativeLayout rlItem5, RelativeLayout rlItem6,
      MaterialButton btnItem4, RelativeLayout rlItem7, RelativeLayout rlItem8,
      RelativeLayout rlItem9, RelativeLayout rlItem10, RelativeLayout rlItem11,
      MaterialButton btnItem5, RelativeLayout rlItem12, RelativeLayout rlItem13,
      RelativeLayout rlItem14, RelativeLayout rlItem15, MaterialButton btnItem6) {
    // Fields are assigned in the order the parameters are declared; with forty-three view
    // arguments, keep the subclass's call, this parameter list and these assignments in step when
    // adding or removing a view.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.ivAvatar = ivAvatar;
    this.ivLogo = ivLogo;
    this.includedHeader = includedHeader;
    this.llContainer = llContainer;
    this.clProfile = clProfile;
    this.clVip = clVip;
    this.divider = divider;
    this.recycler = recycler;
    this.scrollView = scrollView;
    this.switchA = switchA;
    this.switchB = switchB;
    this.switchC = switchC;
    this.switchD = switchD;
    this.tvVersion = tvVersion;
    this.tvNickname = tvNickname;
    this.tvId = tvId;
    this.tvAccount = tvAccount;
    this.tvCache = tvCache;
    this.tvSize = tvSize;
    this.tvStatus = tvStatus;
    this.tvHint = tvHint;
    this.rlItem1 = rlItem1;
    this.rlItem2 = rlItem2;
    this.btnItem1 = btnItem1;
    this.rlItem3 = rlItem3;
    this.rlItem4 = rlItem4;
    this.btnItem2 = btnItem2;
    this.btnItem3 = btnItem3;
    this.rlItem5 = rlItem5;
    this.rlItem6 = rlItem6;
    this.btnItem4 = btnItem4;
    this.rlItem7 = rlItem7;
    this.rlItem8 = rlItem8;
    this.rlItem9 = rlItem9;
    this.rlItem10 = rlItem10;
    this.rlItem11 = rlItem11;
    this.btnItem5 = btnItem5;
    this.rlItem12 = rlItem12;
    this.rlItem13 = rlItem13;
    this.rlItem14 = rlItem14;
    this.rlItem15 = rlItem15;
    this.btnItem6 = btnItem6;
  }

  /**
   * Concrete subclasses decide how the SettingsState is stored and applied; this class declares
   * only the method.
   */
  public abstract void setViewModel(SettingsState viewModel);
}

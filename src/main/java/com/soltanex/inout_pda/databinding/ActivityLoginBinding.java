/*
 * Holds typed references to the views of the activity_login layout, reached either through
 * inflate, which inflates that layout and passes its root on, or through bind on an existing tree.
 * bind looks up all 22 required ids below the root in a fixed order, stops at the first one that
 * is absent and throws with its resource name, and otherwise passes every view to the private
 * constructor. Because that is the only path to an instance, each public field of a returned
 * binding refers to a view that was present when bind ran.
 */
package com.soltanex.inout_pda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltanex.inout_pda.R;

/**
 * Cannot be constructed directly; callers use inflate or bind and read the public fields.
 */
public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as the LinearLayout that bind casts the root to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnLogin;

  @NonNull
  public final Button btnlogoTop;

  @NonNull
  public final CheckBox cbxAutologin;

  @NonNull
  public final CheckBox cbxSaveId;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final RelativeLayout loginOk;

  @NonNull
  public final FrameLayout loginframeRoot;

  @NonNull
  public final RelativeLayout passwordOk;

  @NonNull
  public final ImageView passwordView;

  /**
   * The four radio buttons and radioGroup are each found by id on their own; bind does not check
   * that the buttons sit inside that group.
   */
  @NonNull
  public final RadioButton radioButton1;

  @NonNull
  public final RadioButton radioButton2;

  @NonNull
  public final RadioButton radioButton3;

  @NonNull
  public final RadioButton radioButton4;

  @NonNull
  public final RadioGroup radioGroup;

  /**
   * Typed as plain View, so any view class under this id passes bind; callers get only the View
   * API unless they cast it themselves.
   */
  @NonNull
  public final View screenSizeView;

  @NonNull
  public final EditText tbxUserId;

  @NonNull
  public final EditText tbxUserPw;

  @NonNull
  public final TextView tvCopyRight;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final TextView txtAutologin;

  @NonNull
  public final TextView txtSaveId;

  @NonNull
  public final TextView userPwFlag2;

  /**
   * Stores the views exactly as bind found them, with no null checks of its own.
   */
  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnLogin,
      @NonNull Button btnlogoTop, @NonNull CheckBox cbxAutologin, @NonNull CheckBox cbxSaveId,
      @NonNull FrameLayout frameLayout, @NonNull RelativeLayout loginOk,
      @NonNull FrameLayout loginframeRoot, @NonNull RelativeLayout passwordOk,
      @NonNull ImageView passwordView, @NonNull RadioButton radioButton1,
      @NonNull RadioButton radioButton2, @NonNull RadioButton radioButton3,
      @NonNull RadioButton radioButton4, @NonNull RadioGroup radioGroup,
      @NonNull View screenSizeView, @NonNull EditText tbxUserId, @NonNull EditText tbxUserPw,
      @NonNull TextView tvCopyRight, @NonNull TextView tvVersion, @NonNull TextView txtAutologin,
      @NonNull TextView txtSaveId, @NonNull TextView userPwFlag2) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.btnlogoTop = btnlogoTop;
    this.cbxAutologin = cbxAutologin;
    this.cbxSaveId = cbxSaveId;
    this.frameLayout = frameLayout;
    this.loginOk = loginOk;
    this.loginframeRoot = loginframeRoot;
    this.passwordOk = passwordOk;
    this.passwordView = passwordView;
    this.radioButton1 = radioButton1;
    this.radioButton2 = radioButton2;
    this.radioButton3 = radioButton3;
    this.radioButton4 = radioButton4;
    this.radioGroup = radioGroup;
    this.screenSizeView = screenSizeView;
    this.tbxUserId = tbxUserId;
    this.tbxUserPw = tbxUserPw;
    this.tvCopyRight = tvCopyRight;
    this.tvVersion = tvVersion;
    this.txtAutologin = txtAutologin;
    this.txtSaveId = txtSaveId;
    this.userPwFlag2 = userPwFlag2;
  }

  /**
   * Returns the same LinearLayout that was passed to bind, not a copy or a new lookup.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so parent-dependent layout attributes of the root are not turned into
   * LayoutParams at this point.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is never attached by the inflater itself; the parent only supplies LayoutParams,
   * and the root is added with addView when attachToParent is true. In that case parent must be
   * non-null, or addView throws a NullPointerException.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Sends the new tree through the same checks as a tree bound directly.
    return bind(root);
  }

  /**
   * Lookups search under rootView and are typed to each field's class, so a view of the wrong
   * class under a known id throws a ClassCastException instead of being treated as missing.
   */
  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // id is updated before each lookup, so on a break it names the view that was absent rather
    // than the last one found.
    missingId: {
      id = R.id.btn_login;
      AppCompatButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btnlogo_top;
      Button btnlogoTop = ViewBindings.findChildViewById(rootView, id);
      if (btnlogoTop == null) {
        break missingId;
      }

      id = R.id.cbx_autologin;
      CheckBox cbxAutologin = ViewBindings.findChildViewById(rootView, id);
      if (cbxAutologin == null) {
        break missingId;
      }

      id = R.id.cbx_save_id;
      CheckBox cbxSaveId = ViewBindings.findChildViewById(rootView, id);
      if (cbxSaveId == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.login_ok;
      RelativeLayout loginOk = ViewBindings.findChildViewById(rootView, id);
      if (loginOk == null) {
        break missingId;
      }

      id = R.id.loginframeRoot;
      FrameLayout loginframeRoot = ViewBindings.findChildViewById(rootView, id);
      if (loginframeRoot == null) {
        break missingId;
      }

      id = R.id.password_ok;
      RelativeLayout passwordOk = ViewBindings.findChildViewById(rootView, id);
      if (passwordOk == null) {
        break missingId;
      }

      id = R.id.passwordView;
      ImageView passwordView = ViewBindings.findChildViewById(rootView, id);
      if (passwordView == null) {
        break missingId;
      }

      id = R.id.radioButton1;
      RadioButton radioButton1 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton1 == null) {
        break missingId;
      }

      id = R.id.radioButton2;
      RadioButton radioButton2 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton2 == null) {
        break missingId;
      }

      id = R.id.radioButton3;
      RadioButton radioButton3 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton3 == null) {
        break missingId;
      }

      id = R.id.radioButton4;
      RadioButton radioButton4 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton4 == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.screenSizeView;
      View screenSizeView = ViewBindings.findChildViewById(rootView, id);
      if (screenSizeView == null) {
        break missingId;
      }

      id = R.id.tbx_user_id;
      EditText tbxUserId = ViewBindings.findChildViewById(rootView, id);
      if (tbxUserId == null) {
        break missingId;
      }

      id = R.id.tbx_user_pw;
      EditText tbxUserPw = ViewBindings.findChildViewById(rootView, id);
      if (tbxUserPw == null) {
        break missingId;
      }

      id = R.id.tvCopyRight;
      TextView tvCopyRight = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyRight == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.txt_autologin;
      TextView txtAutologin = ViewBindings.findChildViewById(rootView, id);
      if (txtAutologin == null) {
        break missingId;
      }

      id = R.id.txt_save_id;
      TextView txtSaveId = ViewBindings.findChildViewById(rootView, id);
      if (txtSaveId == null) {
        break missingId;
      }

      id = R.id.user_pw_flag2;
      TextView userPwFlag2 = ViewBindings.findChildViewById(rootView, id);
      if (userPwFlag2 == null) {
        break missingId;
      }

      // Reached only after all 22 views were found. The cast makes a tree whose root is not a
      // LinearLayout fail with a ClassCastException here.
      return new ActivityLoginBinding((LinearLayout) rootView, btnLogin, btnlogoTop, cbxAutologin,
          cbxSaveId, frameLayout, loginOk, loginframeRoot, passwordOk, passwordView, radioButton1,
          radioButton2, radioButton3, radioButton4, radioGroup, screenSizeView, tbxUserId, tbxUserPw,
          tvCopyRight, tvVersion, txtAutologin, txtSaveId, userPwFlag2);
    }
    // For example, if radioButton3 is absent, the first eleven lookups succeed, id holds
    // R.id.radioButton3, and getResourceName yields a name of the form
    // com.soltanex.inout_pda:id/radioButton3 for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view always ends bind with this exception; no partial binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

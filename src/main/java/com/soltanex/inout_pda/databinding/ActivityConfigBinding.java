/*
 * Wraps the view tree of the activity_config layout and gives typed, final references to the views
 * its screen uses. A caller gets an instance either by inflating the layout through one of the two
 * inflate methods or by handing an already inflated view to bind. Both inflate paths end in bind,
 * which looks up every required id under the root in a fixed order, stops at the first one that is
 * absent and throws, and otherwise passes all views to the private constructor. Once constructed,
 * the instance only hands out references and holds no other state.
 */
package com.soltanex.inout_pda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltanex.inout_pda.R;

/**
 * Instances exist only through bind, because the constructor is private. bind refuses to build one
 * unless every lookup succeeded, so each public field is non-null for the instance's whole life.
 */
public final class ActivityConfigBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it receives to RelativeLayout, so a layout whose
   * top-level element is another type fails with ClassCastException, and only after all child
   * lookups have passed.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Plain final references set once in the constructor, so callers reach these containers without
   * repeating findViewById on each access.
   */
  @NonNull
  public final LinearLayout LayoutContentView02;

  @NonNull
  public final LinearLayout LayoutContentView04;

  @NonNull
  public final LinearLayout LayoutTitleView02;

  @NonNull
  public final LinearLayout LayoutTitleView03;

  @NonNull
  public final LinearLayout LayoutTitleView04;

  @NonNull
  public final LinearLayout LayoutTitleView05;

  @NonNull
  public final LinearLayout LayoutTitleView06;

  @NonNull
  public final LinearLayout LayoutTitleView07;

  @NonNull
  public final LinearLayout LayoutTitleView99;

  /**
   * The radio buttons 00 to 08 are independent fields. Nothing in this class ties them together or
   * tracks which one is checked; that state lives on the views themselves.
   */
  @NonNull
  public final RadioButton RadioButton00;

  @NonNull
  public final RadioButton RadioButton01;

  @NonNull
  public final RadioButton RadioButton02;

  @NonNull
  public final RadioButton RadioButton03;

  @NonNull
  public final RadioButton RadioButton04;

  @NonNull
  public final RadioButton RadioButton05;

  @NonNull
  public final RadioButton RadioButton06;

  @NonNull
  public final RadioButton RadioButton07;

  @NonNull
  public final RadioButton RadioButton08;

  @NonNull
  public final TextView TextView01;

  @NonNull
  public final TextView TextView02;

  @NonNull
  public final TextView TextView03;

  @NonNull
  public final TextView TextView04;

  @NonNull
  public final TextView TextView05;

  @NonNull
  public final TextView TextView06;

  @NonNull
  public final TextView TextView07;

  @NonNull
  public final TextView Title1;

  @NonNull
  public final TextView Title2;

  @NonNull
  public final TextView Title5;

  /**
   * Only the view reference is kept. The checked state is neither read nor stored by this class,
   * so callers query the CheckBox directly.
   */
  @NonNull
  public final CheckBox autologinDel;

  @NonNull
  public final CheckBox autologinUse;

  /**
   * No click listeners are attached here, so any button behaviour must be wired by the caller
   * after bind returns.
   */
  @NonNull
  public final AppCompatButton btnEditString;

  @NonNull
  public final AppCompatButton buttonCannel;

  @NonNull
  public final AppCompatButton buttonOK;

  @NonNull
  public final CheckBox checkedNoti;

  @NonNull
  public final EditText edit1;

  @NonNull
  public final EditText edit2;

  @NonNull
  public final EditText edit4;

  @NonNull
  public final ImageView imageView;

  /**
   * Although named like layouts, these fields are ImageView references, and bind looks them up
   * with that type.
   */
  @NonNull
  public final ImageView layoutViewFlag02;

  @NonNull
  public final ImageView layoutViewFlag04;

  @NonNull
  public final ImageView layoutViewFlag06;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final AppCompatButton ttsManual;

  /**
   * The arguments are positional and many neighbours share a type, such as the run of TextView
   * parameters. If two of them are swapped, the code still compiles but binds the wrong view, so
   * the order here, in the call in bind and in the assignments must stay in step.
   */
  private ActivityConfigBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout LayoutContentView02, @NonNull LinearLayout LayoutContentView04,
      @NonNull LinearLayout LayoutTitleView02, @NonNull LinearLayout LayoutTitleView03,
      @NonNull LinearLayout LayoutTitleView04, @NonNull LinearLayout LayoutTitleView05,
      @NonNull LinearLayout LayoutTitleView06, @NonNull LinearLayout LayoutTitleView07,
      @NonNull LinearLayout LayoutTitleView99, @NonNull RadioButton RadioButton00,
      @NonNull RadioButton RadioButton01, @NonNull RadioButton RadioButton02,
      @NonNull RadioButton RadioButton03, @NonNull RadioButton RadioButton04,
      @NonNull RadioButton RadioButton05, @NonNull RadioButton RadioButton06,
      @NonNull RadioButton RadioButton07, @NonNull RadioButton RadioButton08,
      @NonNull TextView TextView01, @NonNull TextView TextView02, @NonNull TextView TextView03,
      @NonNull TextView TextView04, @NonNull TextView TextView05, @NonNull TextView TextView06,
      @NonNull TextView TextView07, @NonNull TextView Title1, @NonNull TextView Title2,
      @NonNull TextView Title5, @NonNull CheckBox autologinDel, @NonNull CheckBox autologinUse,
      @NonNull AppCompatButton btnEditString, @NonNull AppCompatButton buttonCannel,
      @NonNull AppCompatButton buttonOK, @NonNull CheckBox checkedNoti, @NonNull EditText edit1,
      @NonNull EditText edit2, @NonNull EditText edit4, @NonNull ImageView imageView,
      @NonNull ImageView layoutViewFlag02, @NonNull ImageView layoutViewFlag04,
      @NonNull ImageView layoutViewFlag06, @NonNull TextView textView10,
      @NonNull AppCompatButton ttsManual) {
    // Straight field copies with no checks. The non-null guarantee comes entirely from bind having
    // tested each value before calling.
    this.rootView = rootView;
    this.LayoutContentView02 = LayoutContentView02;
    this.LayoutContentView04 = LayoutContentView04;
    this.LayoutTitleView02 = LayoutTitleView02;
    this.LayoutTitleView03 = LayoutTitleView03;
    this.LayoutTitleView04 = LayoutTitleView04;
    this.LayoutTitleView05 = LayoutTitleView05;
    this.LayoutTitleView06 = LayoutTitleView06;
    this.LayoutTitleView07 = LayoutTitleView07;
    this.LayoutTitleView99 = LayoutTitleView99;
    this.RadioButton00 = RadioButton00;
    this.RadioButton01 = RadioButton01;
    this.RadioButton02 = RadioButton02;
    this.RadioButton03 = RadioButton03;
    this.RadioButton04 = RadioButton04;
    this.RadioButton05 = RadioButton05;
    this.RadioButton06 = RadioButton06;
    this.RadioButton07 = RadioButton07;
    this.RadioButton08 = RadioButton08;
    this.TextView01 = TextView01;
    this.TextView02 = TextView02;
    this.TextView03 = TextView03;
    this.TextView04 = TextView04;
    this.TextView05 = TextView05;
    this.TextView06 = TextView06;
    this.TextView07 = TextView07;
    this.Title1 = Title1;
    this.Title2 = Title2;
    this.Title5 = Title5;
    this.autologinDel = autologinDel;
    this.autologinUse = autologinUse;
    this.btnEditString = btnEditString;
    this.buttonCannel = buttonCannel;
    this.buttonOK = buttonOK;
    this.checkedNoti = checkedNoti;
    this.edit1 = edit1;
    this.edit2 = edit2;
    this.edit4 = edit4;
    this.imageView = imageView;
    this.layoutViewFlag02 = layoutViewFlag02;
    this.layoutViewFlag04 = layoutViewFlag04;
    this.layoutViewFlag06 = layoutViewFlag06;
    this.textView10 = textView10;
    this.ttsManual = ttsManual;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same view that bind received, on every call.
    return rootView;
  }

  /**
   * With a null parent and false, the inflated tree is neither attached anywhere nor given layout
   * params from a parent. A caller usually passes getRoot() on to its own container, for example
   * as an activity's content view.
   */
  @NonNull
  public static ActivityConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the addView call below
   * dereferences it.
   */
  @NonNull
  public static ActivityConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when the caller asked to attach. With true, LayoutInflater would return
    // the parent rather than the inflated root, and bind would then cast and search the wrong
    // view. A non-null parent is still used here to build the root's layout params.
    View root = inflater.inflate(R.layout.activity_config, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflation keeps root pointing at the layout's own top-level view.
      // For example, with a FrameLayout parent and true, the FrameLayout receives the
      // RelativeLayout as a child, and bind still gets the RelativeLayout.
      parent.addView(root);
    }
    // Attachment happens before the lookups. If a required view is missing, the exception is
    // thrown after root has already been added to parent.
    return bind(root);
  }

  /**
   * Checks the ids one after another and aborts at the first absent view. For example, if both
   * Title1 and edit1 were missing, only Title1 is reported, because it is checked earlier. The
   * root itself is never matched against an id; only views beneath it are.
   */
  @NonNull
  public static ActivityConfigBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    // The success path returns from inside this block, so control reaches the code after it only
    // through a break.
    missingId: {
      id = R.id.LayoutContentView02;
      // The found view is cast to the declared local type. A view that has the right id but a
      // different class, such as a plain LinearLayout where a RadioButton is expected, throws
      // ClassCastException here instead of yielding null.
      LinearLayout LayoutContentView02 = ViewBindings.findChildViewById(rootView, id);
      if (LayoutContentView02 == null) {
        break missingId;
      }

      id = R.id.LayoutContentView04;
      LinearLayout LayoutContentView04 = ViewBindings.findChildViewById(rootView, id);
      if (LayoutContentView04 == null) {
        break missingId;
      }

      id = R.id.LayoutTitleView02;
      LinearLayout LayoutTitleView02 = ViewBindings.findChildViewById(rootView, id);
      if (LayoutTitleView02 == null) {
        break missingId;
      }

      id = R.id.LayoutTitleView03;
      LinearLayout LayoutTitleView03 = ViewBindings.findChildViewById(rootView, id);
      if (LayoutTitleView03 == null) {
        break missingId;
      }

      id = R.id.LayoutTitleView04;
      LinearLayout LayoutTitleView04 = ViewBindings.findChildViewById(rootView, id);
      if (LayoutTitleView04 == null) {
        break missingId;
      }

      id = R.id.LayoutTitleView05;
      LinearLayout LayoutTitleView05 = ViewBindings.findChildViewById(rootView, id);
      if (LayoutTitleView05 == null) {
        break missingId;
      }

      id = R.id.LayoutTitleView06;
      LinearLayout LayoutTitleView06 = ViewBindings.findChildViewById(rootView, id);
      if (LayoutTitleView06 == null) {
        break missingId;
      }

      id = R.id.LayoutTitleView07;
      LinearLayout LayoutTitleView07 = ViewBindings.findChildViewById(rootView, id);
      if (LayoutTitleView07 == null) {
        break missingId;
      }

      id = R.id.LayoutTitleView99;
      LinearLayout LayoutTitleView99 = ViewBindings.findChildViewById(rootView, id);
      if (LayoutTitleView99 == null) {
        break missingId;
      }

      // The radio buttons are checked in numeric order from 00 to 08, so the lowest-numbered
      // missing one is the one named in the error.
      id = R.id.RadioButton00;
      RadioButton RadioButton00 = ViewBindings.findChildViewById(rootView, id);
      if (RadioButton00 == null) {
        break missingId;
      }

      id = R.id.RadioButton01;
      RadioButton RadioButton01 = ViewBindings.findChildViewById(rootView, id);
      if (RadioButton01 == null) {
        break missingId;
      }

      id = R.id.RadioButton02;
      RadioButton RadioButton02 = ViewBindings.findChildViewById(rootView, id);
      if (RadioButton02 == null) {
        break missingId;
      }

      id = R.id.RadioButton03;
      RadioButton RadioButton03 = ViewBindings.findChildViewById(rootView, id);
      if (RadioButton03 == null) {
        break missingId;
      }

      id = R.id.RadioButton04;
      RadioButton RadioButton04 = ViewBindings.findChildViewById(rootView, id);
      if (RadioButton04 == null) {
        break missingId;
      }

      id = R.id.RadioButton05;
      RadioButton RadioButton05 = ViewBindings.findChildViewById(rootView, id);
      if (RadioButton05 == null) {
        break missingId;
      }

      id = R.id.RadioButton06;
      RadioButton RadioButton06 = ViewBindings.findChildViewById(rootView, id);
      if (RadioButton06 == null) {
        break missingId;
      }

      id = R.id.RadioButton07;
      RadioButton RadioButton07 = ViewBindings.findChildViewById(rootView, id);
      if (RadioButton07 == null) {
        break missingId;
      }

      id = R.id.RadioButton08;
      RadioButton RadioButton08 = ViewBindings.findChildViewById(rootView, id);
      if (RadioButton08 == null) {
        break missingId;
      }

      id = R.id.TextView01;
      TextView TextView01 = ViewBindings.findChildViewById(rootView, id);
      if (TextView01 == null) {
        break missingId;
      }

      id = R.id.TextView02;
      TextView TextView02 = ViewBindings.findChildViewById(rootView, id);
      if (TextView02 == null) {
        break missingId;
      }

      id = R.id.TextView03;
      TextView TextView03 = ViewBindings.findChildViewById(rootView, id);
      if (TextView03 == null) {
        break missingId;
      }

      id = R.id.TextView04;
      TextView TextView04 = ViewBindings.findChildViewById(rootView, id);
      if (TextView04 == null) {
        break missingId;
      }

      id = R.id.TextView05;
      TextView TextView05 = ViewBindings.findChildViewById(rootView, id);
      if (TextView05 == null) {
        break missingId;
      }

      id = R.id.TextView06;
      TextView TextView06 = ViewBindings.findChildViewById(rootView, id);
      if (TextView06 == null) {
        break missingId;
      }

      id = R.id.TextView07;
      TextView TextView07 = ViewBindings.findChildViewById(rootView, id);
      if (TextView07 == null) {
        break missingId;
      }

      id = R.id.Title1;
      TextView Title1 = ViewBindings.findChildViewById(rootView, id);
      if (Title1 == null) {
        break missingId;
      }

      id = R.id.Title2;
      TextView Title2 = ViewBindings.findChildViewById(rootView, id);
      if (Title2 == null) {
        break missingId;
      }

      id = R.id.Title5;
      TextView Title5 = ViewBindings.findChildViewById(rootView, id);
      if (Title5 == null) {
        break missingId;
      }

      // Layout ids that use underscores, such as autologin_del, are bound to camel-case fields.
      // Renaming an id in the layout requires changing the R.id reference here as well, not just
      // the field.
      id = R.id.autologin_del;
      CheckBox autologinDel = ViewBindings.findChildViewById(rootView, id);
      if (autologinDel == null) {
        break missingId;
      }

      id = R.id.autologin_use;
      CheckBox autologinUse = ViewBindings.findChildViewById(rootView, id);
      if (autologinUse == null) {
        break missingId;
      }

      id = R.id.btnEditString;
      AppCompatButton btnEditString = ViewBindings.findChildViewById(rootView, id);
      if (btnEditString == null) {
        break missingId;
      }

      id = R.id.buttonCannel;
      AppCompatButton buttonCannel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCannel == null) {
        break missingId;
      }

      id = R.id.buttonOK;
      AppCompatButton buttonOK = ViewBindings.findChildViewById(rootView, id);
      if (buttonOK == null) {
        break missingId;
      }

      // Same pattern as the other CheckBox lookups. A view with this id that is not a CheckBox
      // fails on the cast rather than on the null check.
      id = R.id.checked_noti;
      CheckBox checkedNoti = ViewBindings.findChildViewById(rootView, id);
      if (checkedNoti == null) {
        break missingId;
      }

      id = R.id.edit1;
      EditText edit1 = ViewBindings.findChildViewById(rootView, id);
      if (edit1 == null) {
        break missingId;
      }

      id = R.id.edit2;
      EditText edit2 = ViewBindings.findChildViewById(rootView, id);
      if (edit2 == null) {
        break missingId;
      }

      id = R.id.edit4;
      EditText edit4 = ViewBindings.findChildViewById(rootView, id);
      if (edit4 == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.layoutViewFlag02;
      ImageView layoutViewFlag02 = ViewBindings.findChildViewById(rootView, id);
      if (layoutViewFlag02 == null) {
        break missingId;
      }

      id = R.id.layoutViewFlag04;
      ImageView layoutViewFlag04 = ViewBindings.findChildViewById(rootView, id);
      if (layoutViewFlag04 == null) {
        break missingId;
      }

      id = R.id.layoutViewFlag06;
      ImageView layoutViewFlag06 = ViewBindings.findChildViewById(rootView, id);
      if (layoutViewFlag06 == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      // This is the last lookup, so reaching the return below means that every id checked above
      // resolved to a view of the expected type.
      id = R.id.tts_manual;
      AppCompatButton ttsManual = ViewBindings.findChildViewById(rootView, id);
      if (ttsManual == null) {
        break missingId;
      }

      // Every local is non-null at this point. The order of the arguments must match the
      // constructor's parameter list exactly.
      return new ActivityConfigBinding((RelativeLayout) rootView, LayoutContentView02,
          LayoutContentView04, LayoutTitleView02, LayoutTitleView03, LayoutTitleView04,
          LayoutTitleView05, LayoutTitleView06, LayoutTitleView07, LayoutTitleView99,
          RadioButton00, RadioButton01, RadioButton02, RadioButton03, RadioButton04, RadioButton05,
          RadioButton06, RadioButton07, RadioButton08, TextView01, TextView02, TextView03,
          TextView04, TextView05, TextView06, TextView07, Title1, Title2, Title5, autologinDel,
          autologinUse, btnEditString, buttonCannel, buttonOK, checkedNoti, edit1, edit2, edit4,
          imageView, layoutViewFlag02, layoutViewFlag04, layoutViewFlag06, textView10, ttsManual);
    }
    // getResourceName gives the full "package:type/entry" form. For example, a missing edit1 is
    // reported as "com.soltanex.inout_pda:id/edit1".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here rather than returning null means callers never hold a partly bound instance.
    // The message names only the first missing id in lookup order, even when several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

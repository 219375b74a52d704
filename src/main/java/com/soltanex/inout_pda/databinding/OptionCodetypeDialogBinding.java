/*
 * Inflates the option_codetype_dialog layout, whose root is a RelativeLayout, and looks up its
 * eleven child views by id into public final fields, so callers reach the dialog's buttons, check
 * box and text views directly. Both inflate overloads end in bind, which either returns a binding
 * with every field filled or throws, so no field is null on a returned instance.
 */
package com.soltanex.inout_pda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltanex.inout_pda.R;

public final class OptionCodetypeDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnMinus;

  @NonNull
  public final AppCompatButton btnPlus;

  @NonNull
  public final LinearLayout dialogNumbersBottomLayout;

  @NonNull
  public final CheckBox noviewCheck;

  @NonNull
  public final TextView noviewCheckFlag;

  @NonNull
  public final AppCompatButton optionCodetypeDialogNegative;

  @NonNull
  public final AppCompatButton optionCodetypeDialogPositive;

  @NonNull
  public final TextView optionCodetypeDialogTitleTv;

  @NonNull
  public final TextView textV1;

  @NonNull
  public final TextView textV2;

  @NonNull
  public final TextView writeDateTime;

  /**
   * Private so that instances come only from bind, which passes each view only after checking that
   * it was found.
   */
  private OptionCodetypeDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnMinus, @NonNull AppCompatButton btnPlus,
      @NonNull LinearLayout dialogNumbersBottomLayout, @NonNull CheckBox noviewCheck,
      @NonNull TextView noviewCheckFlag, @NonNull AppCompatButton optionCodetypeDialogNegative,
      @NonNull AppCompatButton optionCodetypeDialogPositive,
      @NonNull TextView optionCodetypeDialogTitleTv, @NonNull TextView textV1,
      @NonNull TextView textV2, @NonNull TextView writeDateTime) {
    this.rootView = rootView;
    this.btnMinus = btnMinus;
    this.btnPlus = btnPlus;
    this.dialogNumbersBottomLayout = dialogNumbersBottomLayout;
    this.noviewCheck = noviewCheck;
    this.noviewCheckFlag = noviewCheckFlag;
    this.optionCodetypeDialogNegative = optionCodetypeDialogNegative;
    this.optionCodetypeDialogPositive = optionCodetypeDialogPositive;
    this.optionCodetypeDialogTitleTv = optionCodetypeDialogTitleTv;
    this.textV1 = textV1;
    this.textV2 = textV2;
    this.writeDateTime = writeDateTime;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OptionCodetypeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OptionCodetypeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation, but the view is attached by hand below,
    // so the returned root is the dialog layout itself and not the parent.
    View root = inflater.inflate(R.layout.option_codetype_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OptionCodetypeDialogBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so when a lookup fails and control leaves
    // the block, the error message names exactly that view.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path. Lookups run in
    // field order and stop at the first missing view, so only that view is reported even if
    // several are absent. For example, if btn_minus is found and btn_plus is missing, id is
    // R.id.btn_plus when the break happens.
    missingId: {
      id = R.id.btn_minus;
      AppCompatButton btnMinus = ViewBindings.findChildViewById(rootView, id);
      if (btnMinus == null) {
        break missingId;
      }

      id = R.id.btn_plus;
      AppCompatButton btnPlus = ViewBindings.findChildViewById(rootView, id);
      if (btnPlus == null) {
        break missingId;
      }

      id = R.id.dialog_numbers_bottom_layout;
      LinearLayout dialogNumbersBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogNumbersBottomLayout == null) {
        break missingId;
      }

      id = R.id.noview_check;
      CheckBox noviewCheck = ViewBindings.findChildViewById(rootView, id);
      if (noviewCheck == null) {
        break missingId;
      }

      id = R.id.noview_check_flag;
      TextView noviewCheckFlag = ViewBindings.findChildViewById(rootView, id);
      if (noviewCheckFlag == null) {
        break missingId;
      }

      id = R.id.option_codetype_dialog_negative;
      AppCompatButton optionCodetypeDialogNegative = ViewBindings.findChildViewById(rootView, id);
      if (optionCodetypeDialogNegative == null) {
        break missingId;
      }

      id = R.id.option_codetype_dialog_positive;
      AppCompatButton optionCodetypeDialogPositive = ViewBindings.findChildViewById(rootView, id);
      if (optionCodetypeDialogPositive == null) {
        break missingId;
      }

      id = R.id.option_codetype_dialog_title_tv;
      TextView optionCodetypeDialogTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (optionCodetypeDialogTitleTv == null) {
        break missingId;
      }

      id = R.id.text_v1;
      TextView textV1 = ViewBindings.findChildViewById(rootView, id);
      if (textV1 == null) {
        break missingId;
      }

      id = R.id.text_v2;
      TextView textV2 = ViewBindings.findChildViewById(rootView, id);
      if (textV2 == null) {
        break missingId;
      }

      id = R.id.writeDateTime;
      TextView writeDateTime = ViewBindings.findChildViewById(rootView, id);
      if (writeDateTime == null) {
        break missingId;
      }

      // Reached only after all eleven lookups have found a view; the cast requires the root to be
      // a RelativeLayout.
      return new OptionCodetypeDialogBinding((RelativeLayout) rootView, btnMinus, btnPlus,
          dialogNumbersBottomLayout, noviewCheck, noviewCheckFlag, optionCodetypeDialogNegative,
          optionCodetypeDialogPositive, optionCodetypeDialogTitleTv, textV1, textV2, writeDateTime);
    }
    // getResourceName turns the numeric id into its full resource name (package, type and entry),
    // so the message names the missing view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the activity_input layout so callers can reach them
 * without their own id lookups. An instance comes either from inflate, which inflates that layout
 * and hands the root to bind, or from bind called directly on a view tree that already exists.
 * bind resolves every required id below the root in a fixed order and builds the object only when
 * all of them are present, so a returned binding never has an empty field. The fields are final
 * and set once, so a binding keeps pointing at the same views for the life of that tree.
 */
package com.soltanex.inout_pda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltanex.inout_pda.R;
import com.soltanex.inout_pda.ui.custom.ComboBox;
import com.ubidom.gridview.UbiGridView;

/**
 * Instances come only from bind, because the constructor is private; the whole tree hangs from the
 * LinearLayout that getRoot returns.
 */
public final class ActivityInputBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which gives it the LinearLayout type instead of
   * plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnClr;

  @NonNull
  public final AppCompatButton btnFind;

  @NonNull
  public final AppCompatButton btnReset;

  @NonNull
  public final ComboBox cbCustcode;

  @NonNull
  public final ComboBox cbCustname;

  @NonNull
  public final UbiGridView gridview1;

  @NonNull
  public final LinearLayout llgridview1;

  @NonNull
  public final TextView tblItemcode;

  @NonNull
  public final EditText tbxDate;

  @NonNull
  public final EditText tbxIndex;

  @NonNull
  public final TextView tbxItemNo;

  @NonNull
  public final TextView tbxJisisu;

  @NonNull
  public final EditText tbxLOTnumber;

  @NonNull
  public final TextView tbxLotNo;

  @NonNull
  public final TextView tbxLotQty;

  @NonNull
  public final TextView tbxMat;

  @NonNull
  public final TextView tbxQty;

  @NonNull
  public final TextView tbxRemark;

  @NonNull
  public final TextView tbxResult;

  @NonNull
  public final TextView tbxSelInputCnt1;

  @NonNull
  public final TextView tbxSelInputSum1;

  @NonNull
  public final ImageButton tbxStDateBtn;

  @NonNull
  public final TextView tbxStyle;

  @NonNull
  public final TextView tbxUnit;

  @NonNull
  public final TextView textView;

  /**
   * Takes views that bind has already found; nothing here checks for null, so the non-null promise
   * of the fields rests on bind being the only caller.
   */
  private ActivityInputBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnClr,
      @NonNull AppCompatButton btnFind, @NonNull AppCompatButton btnReset,
      @NonNull ComboBox cbCustcode, @NonNull ComboBox cbCustname, @NonNull UbiGridView gridview1,
      @NonNull LinearLayout llgridview1, @NonNull TextView tblItemcode, @NonNull EditText tbxDate,
      @NonNull EditText tbxIndex, @NonNull TextView tbxItemNo, @NonNull TextView tbxJisisu,
      @NonNull EditText tbxLOTnumber, @NonNull TextView tbxLotNo, @NonNull TextView tbxLotQty,
      @NonNull TextView tbxMat, @NonNull TextView tbxQty, @NonNull TextView tbxRemark,
      @NonNull TextView tbxResult, @NonNull TextView tbxSelInputCnt1,
      @NonNull TextView tbxSelInputSum1, @NonNull ImageButton tbxStDateBtn,
      @NonNull TextView tbxStyle, @NonNull TextView tbxUnit, @NonNull TextView textView) {
    this.rootView = rootView;
    this.btnClr = btnClr;
    this.btnFind = btnFind;
    this.btnReset = btnReset;
    this.cbCustcode = cbCustcode;
    this.cbCustname = cbCustname;
    this.gridview1 = gridview1;
    this.llgridview1 = llgridview1;
    this.tblItemcode = tblItemcode;
    this.tbxDate = tbxDate;
    this.tbxIndex = tbxIndex;
    this.tbxItemNo = tbxItemNo;
    this.tbxJisisu = tbxJisisu;
    this.tbxLOTnumber = tbxLOTnumber;
    this.tbxLotNo = tbxLotNo;
    this.tbxLotQty = tbxLotQty;
    this.tbxMat = tbxMat;
    this.tbxQty = tbxQty;
    this.tbxRemark = tbxRemark;
    this.tbxResult = tbxResult;
    this.tbxSelInputCnt1 = tbxSelInputCnt1;
    this.tbxSelInputSum1 = tbxSelInputSum1;
    this.tbxStDateBtn = tbxStDateBtn;
    this.tbxStyle = tbxStyle;
    this.tbxUnit = tbxUnit;
    this.textView = textView;
  }

  /**
   * Returns the root exactly as it was passed to bind, narrowed to LinearLayout, so it can be
   * handed to setContentView or added to a parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no parent to build LayoutParams from, so the root's
   * parent-dependent layout attributes are not applied until something adds it to a parent.
   */
  @NonNull
  public static ActivityInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, even when attachToParent is true; the parent is
   * still passed so the root gets LayoutParams that fit it, and the view is then added by hand.
   * When attachToParent is true, parent must not be null, or addView throws a
   * NullPointerException.
   */
  @NonNull
  public static ActivityInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // An inflated tree goes through the same checks as a tree passed to bind directly.
    return bind(root);
  }

  /**
   * Each lookup searches under rootView and is typed to its field's class, so a view of another
   * class under one of these ids fails with a ClassCastException rather than a null.
   */
  @NonNull
  public static ActivityInputBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // id is set before each lookup so that, after a break, it still names the view that was not
    // found; setting it after the lookup would report the id before it.
    missingId: {
      id = R.id.btn_clr;
      AppCompatButton btnClr = ViewBindings.findChildViewById(rootView, id);
      if (btnClr == null) {
        break missingId;
      }

      id = R.id.btn_find;
      AppCompatButton btnFind = ViewBindings.findChildViewById(rootView, id);
      if (btnFind == null) {
        break missingId;
      }

      id = R.id.btn_reset;
      AppCompatButton btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.cb_custcode;
      ComboBox cbCustcode = ViewBindings.findChildViewById(rootView, id);
      if (cbCustcode == null) {
        break missingId;
      }

      id = R.id.cb_custname;
      ComboBox cbCustname = ViewBindings.findChildViewById(rootView, id);
      if (cbCustname == null) {
        break missingId;
      }

      id = R.id.gridview1;
      UbiGridView gridview1 = ViewBindings.findChildViewById(rootView, id);
      if (gridview1 == null) {
        break missingId;
      }

      id = R.id.llgridview1;
      LinearLayout llgridview1 = ViewBindings.findChildViewById(rootView, id);
      if (llgridview1 == null) {
        break missingId;
      }

      id = R.id.tbl_itemcode;
      TextView tblItemcode = ViewBindings.findChildViewById(rootView, id);
      if (tblItemcode == null) {
        break missingId;
      }

      id = R.id.tbx_Date;
      EditText tbxDate = ViewBindings.findChildViewById(rootView, id);
      if (tbxDate == null) {
        break missingId;
      }

      id = R.id.tbx_index;
      EditText tbxIndex = ViewBindings.findChildViewById(rootView, id);
      if (tbxIndex == null) {
        break missingId;
      }

      id = R.id.tbx_itemNo;
      TextView tbxItemNo = ViewBindings.findChildViewById(rootView, id);
      if (tbxItemNo == null) {
        break missingId;
      }

      id = R.id.tbx_jisisu;
      TextView tbxJisisu = ViewBindings.findChildViewById(rootView, id);
      if (tbxJisisu == null) {
        break missingId;
      }

      id = R.id.tbx_LOTnumber;
      EditText tbxLOTnumber = ViewBindings.findChildViewById(rootView, id);
      if (tbxLOTnumber == null) {
        break missingId;
      }

      id = R.id.tbx_LotNo;
      TextView tbxLotNo = ViewBindings.findChildViewById(rootView, id);
      if (tbxLotNo == null) {
        break missingId;
      }

      id = R.id.tbx_LotQty;
      TextView tbxLotQty = ViewBindings.findChildViewById(rootView, id);
      if (tbxLotQty == null) {
        break missingId;
      }

      id = R.id.tbx_mat;
      TextView tbxMat = ViewBindings.findChildViewById(rootView, id);
      if (tbxMat == null) {
        break missingId;
      }

      id = R.id.tbx_qty;
      TextView tbxQty = ViewBindings.findChildViewById(rootView, id);
      if (tbxQty == null) {
        break missingId;
      }

      id = R.id.tbx_remark;
      TextView tbxRemark = ViewBindings.findChildViewById(rootView, id);
      if (tbxRemark == null) {
        break missingId;
      }

      id = R.id.tbx_result;
      TextView tbxResult = ViewBindings.findChildViewById(rootView, id);
      if (tbxResult == null) {
        break missingId;
      }

      id = R.id.tbx_selInputCnt1;
      TextView tbxSelInputCnt1 = ViewBindings.findChildViewById(rootView, id);
      if (tbxSelInputCnt1 == null) {
        break missingId;
      }

      id = R.id.tbx_selInputSum1;
      TextView tbxSelInputSum1 = ViewBindings.findChildViewById(rootView, id);
      if (tbxSelInputSum1 == null) {
        break missingId;
      }

      id = R.id.tbx_stDateBtn;
      ImageButton tbxStDateBtn = ViewBindings.findChildViewById(rootView, id);
      if (tbxStDateBtn == null) {
        break missingId;
      }

      id = R.id.tbx_style;
      TextView tbxStyle = ViewBindings.findChildViewById(rootView, id);
      if (tbxStyle == null) {
        break missingId;
      }

      id = R.id.tbx_unit;
      TextView tbxUnit = ViewBindings.findChildViewById(rootView, id);
      if (tbxUnit == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Reached only when all 25 lookups found a view. The root is cast to LinearLayout, so
      // binding a tree whose root is another class throws a ClassCastException here, after every
      // child was found.
      return new ActivityInputBinding((LinearLayout) rootView, btnClr, btnFind, btnReset, cbCustcode,
          cbCustname, gridview1, llgridview1, tblItemcode, tbxDate, tbxIndex, tbxItemNo, tbxJisisu,
          tbxLOTnumber, tbxLotNo, tbxLotQty, tbxMat, tbxQty, tbxRemark, tbxResult, tbxSelInputCnt1,
          tbxSelInputSum1, tbxStDateBtn, tbxStyle, tbxUnit, textView);
    }
    // Turns the numeric id into its full resource name for the message. For example, if tbx_Date
    // is absent, the first eight lookups succeed, id holds R.id.tbx_Date, and the message ends
    // with a name of the form com.soltanex.inout_pda:id/tbx_Date. The local String shares the
    // label's name, which Java allows because labels and variables are separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view always shows up as this exception from bind, never as a binding with a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the six required views of the activity_main layout. inflate inflates
 * that layout and passes its root to bind, and bind can also be called on an existing tree. bind
 * checks the ids in a fixed order and throws a NullPointerException naming the first one that is
 * absent, so a returned binding has every field set.
 */
package com.soltanex.inout_pda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltanex.inout_pda.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout imgMenu1;

  @NonNull
  public final RelativeLayout imgMenu2;

  @NonNull
  public final RelativeLayout imgMenu6;

  @NonNull
  public final ProgressBar mProgressBar;

  @NonNull
  public final TextView tvCopyRight;

  @NonNull
  public final TextView tvVersion;

  /**
   * Private, so bind is the only caller and the only place the views are checked for null.
   */
  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout imgMenu1,
      @NonNull RelativeLayout imgMenu2, @NonNull RelativeLayout imgMenu6,
      @NonNull ProgressBar mProgressBar, @NonNull TextView tvCopyRight,
      @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.imgMenu1 = imgMenu1;
    this.imgMenu2 = imgMenu2;
    this.imgMenu6 = imgMenu6;
    this.mProgressBar = mProgressBar;
    this.tvCopyRight = tvCopyRight;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies LayoutParams; attaching is done by addView, which needs a non-null
   * parent whenever attachToParent is true.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches under rootView and is typed to its field's class, so a view of another
   * class under one of these ids throws a ClassCastException.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.imgMenu1;
      RelativeLayout imgMenu1 = ViewBindings.findChildViewById(rootView, id);
      if (imgMenu1 == null) {
        break missingId;
      }

      id = R.id.imgMenu2;
      RelativeLayout imgMenu2 = ViewBindings.findChildViewById(rootView, id);
      if (imgMenu2 == null) {
        break missingId;
      }

      id = R.id.imgMenu6;
      RelativeLayout imgMenu6 = ViewBindings.findChildViewById(rootView, id);
      if (imgMenu6 == null) {
        break missingId;
      }

      id = R.id.mProgressBar;
      ProgressBar mProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (mProgressBar == null) {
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

      // Reached only after all six views were found; a root that is not a LinearLayout fails the
      // cast here.
      return new ActivityMainBinding((LinearLayout) rootView, imgMenu1, imgMenu2, imgMenu6,
          mProgressBar, tvCopyRight, tvVersion);
    }
    // For example, if mProgressBar is absent, the three menu lookups succeed, id holds
    // R.id.mProgressBar, and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates the network_disconnect layout and wraps its root, a LinearLayout, as a view binding
 * that holds no child views. Both inflate overloads end in bind, which only checks the root for
 * null and casts it.
 */
package com.soltanex.inout_pda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltanex.inout_pda.R;

public final class NetworkDisconnectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private NetworkDisconnectBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NetworkDisconnectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NetworkDisconnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the inflater build layout params for that parent.
    // Adding the view by hand afterwards keeps root as the layout's own view, and parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.network_disconnect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NetworkDisconnectBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new NetworkDisconnectBinding((LinearLayout) rootView);
  }
}

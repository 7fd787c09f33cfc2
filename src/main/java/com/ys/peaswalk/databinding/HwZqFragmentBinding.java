/*
 * Binds the hw_zq_fragment layout, rooted at a LinearLayout, to six final view fields. The inflate
 * overloads create the tree and delegate to bind, which checks the required IDs in order. bind
 * builds the instance only when all six are found; otherwise it throws with the name of the first
 * missing one. getRoot returns the LinearLayout root.
 */
package com.ys.peaswalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.ys.peaswalk.R;

public final class HwZqFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Cast to RelativeLayout in bind, so changing the element type at btn_dk in the layout requires
   * changing this field type too, or bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout btnDk;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView tvDk;

  @NonNull
  public final AppCompatTextView tvTitle;

  private HwZqFragmentBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout btnDk,
      @NonNull LinearLayout llBack, @NonNull RelativeLayout rlTop, @NonNull TextView time,
      @NonNull TextView tvDk, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnDk = btnDk;
    this.llBack = llBack;
    this.rlTop = rlTop;
    this.time = time;
    this.tvDk = tvDk;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HwZqFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HwZqFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that bind receives the layout root rather than the parent. Attaching,
    // when requested, is done by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.hw_zq_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HwZqFragmentBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks to just past the return, where id names that view. The check order
    // btn_dk, ll_back, rl_top, time, tv_dk, tv_title decides which one is reported when several
    // are missing.
    missingId: {
      id = R.id.btn_dk;
      RelativeLayout btnDk = (RelativeLayout) rootView.findViewById(id);
      if (btnDk == null) {
        break missingId;
      }

      id = R.id.ll_back;
      LinearLayout llBack = (LinearLayout) rootView.findViewById(id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = (RelativeLayout) rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = (TextView) rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.tv_dk;
      TextView tvDk = (TextView) rootView.findViewById(id);
      if (tvDk == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = (AppCompatTextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new HwZqFragmentBinding((LinearLayout) rootView, btnDk, llBack, rlTop, time, tvDk,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

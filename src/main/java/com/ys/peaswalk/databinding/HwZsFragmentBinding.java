/*
 * Maps the hw_zs_fragment layout, rooted at a LinearLayout, onto eight final view fields. Either
 * inflate overload builds the tree and passes its root to bind. bind looks up each required ID in
 * order and constructs the instance only when every view is present; otherwise it throws with the
 * first absent view's resource name. The private constructor only stores what bind found and
 * performs no checks of its own.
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

public final class HwZsFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView endSm;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView startSm;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView tvHh;

  @NonNull
  public final TextView tvMin;

  @NonNull
  public final AppCompatTextView tvTitle;

  private HwZsFragmentBinding(@NonNull LinearLayout rootView, @NonNull TextView endSm,
      @NonNull LinearLayout llBack, @NonNull RelativeLayout rlTop, @NonNull TextView startSm,
      @NonNull TextView time, @NonNull TextView tvHh, @NonNull TextView tvMin,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.endSm = endSm;
    this.llBack = llBack;
    this.rlTop = rlTop;
    this.startSm = startSm;
    this.time = time;
    this.tvHh = tvHh;
    this.tvMin = tvMin;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HwZsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HwZsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the inflater returns the layout root itself, with parent
    // only shaping its layout params. When attachToParent is true, the root is added by hand,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.hw_zs_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HwZsFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks here to the code after the block, leaving id set to the failing ID;
    // with end_sm present but ll_back absent, for instance, the message names ll_back.
    missingId: {
      id = R.id.end_sm;
      TextView endSm = (TextView) rootView.findViewById(id);
      if (endSm == null) {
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

      id = R.id.start_sm;
      TextView startSm = (TextView) rootView.findViewById(id);
      if (startSm == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = (TextView) rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.tv_hh;
      TextView tvHh = (TextView) rootView.findViewById(id);
      if (tvHh == null) {
        break missingId;
      }

      id = R.id.tv_min;
      TextView tvMin = (TextView) rootView.findViewById(id);
      if (tvMin == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = (AppCompatTextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast to LinearLayout happens only after all eight children are found, so a root
      // of another class shows up as ClassCastException rather than as a missing-view message.
      return new HwZsFragmentBinding((LinearLayout) rootView, endSm, llBack, rlTop, startSm, time,
          tvHh, tvMin, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

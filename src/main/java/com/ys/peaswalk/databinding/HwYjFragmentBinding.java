/*
 * Exposes the six required views of the hw_yj_fragment layout, whose root is a LinearLayout.
 * inflate builds the tree and passes its root to bind. bind finds each view by ID and either
 * returns an instance through the private constructor or throws, naming the first absent view.
 * Fields are final and bind checks each one before construction, so every public field refers to a
 * real view.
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

public final class HwYjFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView time1;

  @NonNull
  public final TextView time2;

  @NonNull
  public final TextView time3;

  @NonNull
  public final AppCompatTextView tvTitle;

  private HwYjFragmentBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llBack,
      @NonNull RelativeLayout rlTop, @NonNull TextView time1, @NonNull TextView time2,
      @NonNull TextView time3, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.llBack = llBack;
    this.rlTop = rlTop;
    this.time1 = time1;
    this.time2 = time2;
    this.time3 = time3;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HwYjFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HwYjFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root, not the parent, is returned even when a parent is given, because
    // attachToRoot is false here and attaching happens by hand on the next lines. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.hw_yj_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HwYjFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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

      id = R.id.time1;
      TextView time1 = (TextView) rootView.findViewById(id);
      if (time1 == null) {
        break missingId;
      }

      id = R.id.time2;
      TextView time2 = (TextView) rootView.findViewById(id);
      if (time2 == null) {
        break missingId;
      }

      id = R.id.time3;
      TextView time3 = (TextView) rootView.findViewById(id);
      if (time3 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      // Cast to AppCompatTextView, not plain TextView, so the view inflated at tv_title must be an
      // AppCompatTextView or a subclass; otherwise ClassCastException is thrown instead of the
      // missing-view error.
      AppCompatTextView tvTitle = (AppCompatTextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new HwYjFragmentBinding((LinearLayout) rootView, llBack, rlTop, time1, time2, time3,
          tvTitle);
    }
    // id still holds whichever lookup failed, for example R.id.time2 if time1 exists but time2
    // does not, and its resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the hw_mpc_fragment layout, which has the same six children as the hw_jsc_fragment
 * binding: back container, top bar, title and three time texts under a LinearLayout root. Both
 * inflate overloads end in bind, which searches the root's subtree for each id, stops at the first
 * one not found and throws, and otherwise wraps all references in a new instance.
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

public final class HwMpcFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView firstTimeText;

  @NonNull
  public final TextView secondTimeText;

  @NonNull
  public final TextView thirdTimeText;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private and reached only from bind, so every field is non-null once an instance exists.
   */
  private HwMpcFragmentBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llBack,
      @NonNull RelativeLayout rlTop, @NonNull TextView firstTimeText,
      @NonNull TextView secondTimeText, @NonNull TextView thirdTimeText,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.llBack = llBack;
    this.rlTop = rlTop;
    this.firstTimeText = firstTimeText;
    this.secondTimeText = secondTimeText;
    this.thirdTimeText = thirdTimeText;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HwMpcFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent, so the view gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HwMpcFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached first keeps the value handed to bind equal to the layout root; a true
    // attachToParent requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.hw_mpc_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HwMpcFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_back;
      LinearLayout llBack = rootView.findViewById(id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.time1;
      TextView firstTimeText = rootView.findViewById(id);
      if (firstTimeText == null) {
        break missingId;
      }

      id = R.id.time2;
      TextView secondTimeText = rootView.findViewById(id);
      if (secondTimeText == null) {
        break missingId;
      }

      id = R.id.time3;
      TextView thirdTimeText = rootView.findViewById(id);
      if (thirdTimeText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new HwMpcFragmentBinding((LinearLayout) rootView, llBack, rlTop, firstTimeText,
          secondTimeText, thirdTimeText, tvTitle);
    }
    // Reached only through a break, when id holds the back, top-bar, time or title id that was
    // just found missing; its full resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of the hw_run_fragment layout. Either inflate overload builds
 * the tree from that layout and passes its root to bind. bind looks up all thirty-three required
 * child views by ID and stops at the first one it cannot find, reporting that ID; otherwise it
 * hands them all to the private constructor. Because the constructor is private and bind checks
 * every view before calling it, each public field of an existing instance refers to a real view.
 * getRoot returns the NestedScrollView at the top of the layout, which is the view the host should
 * display or attach.
 */
package com.ys.peaswalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.ys.peaswalk.R;

/**
 * Holds only final view references, each set once in the constructor, so an instance never
 * changes; the views themselves stay part of the hierarchy they were found in.
 */
public final class HwRunFragmentBinding implements ViewBinding {
  /**
   * Cast to NestedScrollView in bind, so a root of any other class is rejected there; callers
   * reach it only through getRoot.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Each public field names one required view, spelled as its layout ID in camel case, as bind
   * shows: tv_jsc maps to tvJsc and ll_container maps to llContainer.
   */
  @NonNull
  public final TextView day1;

  @NonNull
  public final TextView day2;

  @NonNull
  public final TextView day3;

  @NonNull
  public final TextView day4;

  @NonNull
  public final TextView day5;

  @NonNull
  public final TextView day6;

  @NonNull
  public final TextView day7;

  /**
   * Like every LinearLayout field here, this view is cast in bind, so the layout must declare the
   * ID on a LinearLayout or a subclass. Any other class at that ID makes bind throw
   * ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final LinearLayout friday;

  @NonNull
  public final LinearLayout jscLayout;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout monday;

  @NonNull
  public final LinearLayout mpLayout;

  @NonNull
  public final TextView num;

  @NonNull
  public final LinearLayout saturday;

  @NonNull
  public final LinearLayout setting;

  @NonNull
  public final LinearLayout smdk;

  @NonNull
  public final LinearLayout sunday;

  @NonNull
  public final LinearLayout thursday;

  @NonNull
  public final TextView time;

  @NonNull
  public final LinearLayout tuesday;

  @NonNull
  public final TextView tvJsc;

  @NonNull
  public final TextView tvMp;

  @NonNull
  public final TextView tvYj;

  @NonNull
  public final LinearLayout wednesday;

  @NonNull
  public final TextView week1;

  @NonNull
  public final TextView week2;

  @NonNull
  public final TextView week3;

  @NonNull
  public final TextView week4;

  @NonNull
  public final TextView week5;

  @NonNull
  public final TextView week6;

  @NonNull
  public final TextView week7;

  @NonNull
  public final LinearLayout yjLayout;

  @NonNull
  public final LinearLayout zqdk;

  /**
   * Takes the views in the same alphabetical ID order in which bind checks them; it validates
   * nothing itself, which is why only bind may call it.
   */
  private HwRunFragmentBinding(@NonNull NestedScrollView rootView, @NonNull TextView day1,
      @NonNull TextView day2, @NonNull TextView day3, @NonNull TextView day4,
      @NonNull TextView day5, @NonNull TextView day6, @NonNull TextView day7,
      @NonNull LinearLayout friday, @NonNull LinearLayout jscLayout,
      @NonNull LinearLayout llContainer, @NonNull LinearLayout monday,
      @NonNull LinearLayout mpLayout, @NonNull TextView num, @NonNull LinearLayout saturday,
      @NonNull LinearLayout setting, @NonNull LinearLayout smdk, @NonNull LinearLayout sunday,
      @NonNull LinearLayout thursday, @NonNull TextView time, @NonNull LinearLayout tuesday,
      @NonNull TextView tvJsc, @NonNull TextView tvMp, @NonNull TextView tvYj,
      @NonNull LinearLayout wednesday, @NonNull TextView week1, @NonNull TextView week2,
      @NonNull TextView week3, @NonNull TextView week4, @NonNull TextView week5,
      @NonNull TextView week6, @NonNull TextView week7, @NonNull LinearLayout yjLayout,
      @NonNull LinearLayout zqdk) {
    this.rootView = rootView;
    this.day1 = day1;
    this.day2 = day2;
    this.day3 = day3;
    this.day4 = day4;
    this.day5 = day5;
    this.day6 = day6;
    this.day7 = day7;
    this.friday = friday;
    this.jscLayout = jscLayout;
    this.llContainer = llContainer;
    this.monday = monday;
    this.mpLayout = mpLayout;
    this.num = num;
    this.saturday = saturday;
    this.setting = setting;
    this.smdk = smdk;
    this.sunday = sunday;
    this.thursday = thursday;
    this.time = time;
    this.tuesday = tuesday;
    this.tvJsc = tvJsc;
    this.tvMp = tvMp;
    this.tvYj = tvYj;
    this.wednesday = wednesday;
    this.week1 = week1;
    this.week2 = week2;
    this.week3 = week3;
    this.week4 = week4;
    this.week5 = week5;
    this.week6 = week6;
    this.week7 = week7;
    this.yjLayout = yjLayout;
    this.zqdk = zqdk;
  }

  /**
   * Returns the same object bind received as its root, so after either inflate overload it is the
   * freshly inflated top view.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root is neither attached nor given layout params from a container;
   * the caller is responsible for placing it.
   */
  @NonNull
  public static HwRunFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false and adds the root afterwards because, with true,
   * LayoutInflater.inflate would return the parent rather than the layout's own root that bind
   * needs. Supplying parent still lets the inflater create layout params for the root. If
   * attachToParent is true, parent must be non-null or addView throws NullPointerException.
   */
  @NonNull
  public static HwRunFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.hw_run_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches rootView and its descendants with findViewById, one ID at a time in the order below.
   * Any null result breaks out of the labeled block, skipping the return and falling through to
   * the error at its end.
   */
  @NonNull
  public static HwRunFragmentBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so after a break it still holds the ID that failed; if several
    // views are absent, only the first in this order is reported.
    int id;
    missingId: {
      id = R.id.day1;
      TextView day1 = (TextView) rootView.findViewById(id);
      if (day1 == null) {
        break missingId;
      }

      id = R.id.day2;
      TextView day2 = (TextView) rootView.findViewById(id);
      if (day2 == null) {
        break missingId;
      }

      id = R.id.day3;
      TextView day3 = (TextView) rootView.findViewById(id);
      if (day3 == null) {
        break missingId;
      }

      id = R.id.day4;
      TextView day4 = (TextView) rootView.findViewById(id);
      if (day4 == null) {
        break missingId;
      }

      id = R.id.day5;
      TextView day5 = (TextView) rootView.findViewById(id);
      if (day5 == null) {
        break missingId;
      }

      id = R.id.day6;
      TextView day6 = (TextView) rootView.findViewById(id);
      if (day6 == null) {
        break missingId;
      }

      id = R.id.day7;
      TextView day7 = (TextView) rootView.findViewById(id);
      if (day7 == null) {
        break missingId;
      }

      id = R.id.friday;
      LinearLayout friday = (LinearLayout) rootView.findViewById(id);
      if (friday == null) {
        break missingId;
      }

      id = R.id.jsc_layout;
      LinearLayout jscLayout = (LinearLayout) rootView.findViewById(id);
      if (jscLayout == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = (LinearLayout) rootView.findViewById(id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.monday;
      LinearLayout monday = (LinearLayout) rootView.findViewById(id);
      if (monday == null) {
        break missingId;
      }

      id = R.id.mp_layout;
      LinearLayout mpLayout = (LinearLayout) rootView.findViewById(id);
      if (mpLayout == null) {
        break missingId;
      }

      id = R.id.num;
      TextView num = (TextView) rootView.findViewById(id);
      if (num == null) {
        break missingId;
      }

      id = R.id.saturday;
      LinearLayout saturday = (LinearLayout) rootView.findViewById(id);
      if (saturday == null) {
        break missingId;
      }

      id = R.id.setting;
      LinearLayout setting = (LinearLayout) rootView.findViewById(id);
      if (setting == null) {
        break missingId;
      }

      id = R.id.smdk;
      LinearLayout smdk = (LinearLayout) rootView.findViewById(id);
      if (smdk == null) {
        break missingId;
      }

      id = R.id.sunday;
      LinearLayout sunday = (LinearLayout) rootView.findViewById(id);
      if (sunday == null) {
        break missingId;
      }

      id = R.id.thursday;
      LinearLayout thursday = (LinearLayout) rootView.findViewById(id);
      if (thursday == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = (TextView) rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.tuesday;
      LinearLayout tuesday = (LinearLayout) rootView.findViewById(id);
      if (tuesday == null) {
        break missingId;
      }

      id = R.id.tv_jsc;
      TextView tvJsc = (TextView) rootView.findViewById(id);
      if (tvJsc == null) {
        break missingId;
      }

      id = R.id.tv_mp;
      TextView tvMp = (TextView) rootView.findViewById(id);
      if (tvMp == null) {
        break missingId;
      }

      id = R.id.tv_yj;
      TextView tvYj = (TextView) rootView.findViewById(id);
      if (tvYj == null) {
        break missingId;
      }

      id = R.id.wednesday;
      LinearLayout wednesday = (LinearLayout) rootView.findViewById(id);
      if (wednesday == null) {
        break missingId;
      }

      id = R.id.week1;
      TextView week1 = (TextView) rootView.findViewById(id);
      if (week1 == null) {
        break missingId;
      }

      id = R.id.week2;
      TextView week2 = (TextView) rootView.findViewById(id);
      if (week2 == null) {
        break missingId;
      }

      id = R.id.week3;
      TextView week3 = (TextView) rootView.findViewById(id);
      if (week3 == null) {
        break missingId;
      }

      id = R.id.week4;
      TextView week4 = (TextView) rootView.findViewById(id);
      if (week4 == null) {
        break missingId;
      }

      id = R.id.week5;
      TextView week5 = (TextView) rootView.findViewById(id);
      if (week5 == null) {
        break missingId;
      }

      id = R.id.week6;
      TextView week6 = (TextView) rootView.findViewById(id);
      if (week6 == null) {
        break missingId;
      }

      id = R.id.week7;
      TextView week7 = (TextView) rootView.findViewById(id);
      if (week7 == null) {
        break missingId;
      }

      id = R.id.yj_layout;
      LinearLayout yjLayout = (LinearLayout) rootView.findViewById(id);
      if (yjLayout == null) {
        break missingId;
      }

      id = R.id.zqdk;
      LinearLayout zqdk = (LinearLayout) rootView.findViewById(id);
      if (zqdk == null) {
        break missingId;
      }

      // Reached only when all lookups succeed. The root is cast here, after the children, so a
      // root that is not a NestedScrollView fails with ClassCastException only once every child
      // was found.
      return new HwRunFragmentBinding((NestedScrollView) rootView, day1, day2, day3, day4, day5,
          day6, day7, friday, jscLayout, llContainer, monday, mpLayout, num, saturday, setting,
          smdk, sunday, thursday, time, tuesday, tvJsc, tvMp, tvYj, wednesday, week1, week2, week3,
          week4, week5, week6, week7, yjLayout, zqdk);
    }
    // Turns the numeric ID into its package:type/entry resource name, so a layout lacking day1
    // produces a message whose name ends in id/day1.
    String missingId = rootView.getResources().getResourceName(id);
    // Signalled as NullPointerException, so a mismatch between the layout and this class fails at
    // bind time instead of leaving a null field for later code.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

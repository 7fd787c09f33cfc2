/*
 * Hosts the pages in the main_pager container: a fresh start adds the home page, and a back press
 * goes first to the page on top and then to that page's router.
 */
package com.ys.peaswalk;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.ys.peaswalk.databinding.FragmentMainBinding;
import com.zm.common.BaseActivity;
import com.zm.common.BaseFragment;
import com.zm.sport_zy.fragment.ZyRunFragment;

/** The launcher: the home page in main_pager, the pages it opens stacked above it. */
public class MainActivity extends BaseActivity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    FragmentMainBinding binding = FragmentMainBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());
    // On recreation the fragment manager restores the pages itself, so adding here as well would
    // put a second home page in the container.
    if (savedInstanceState == null) {
      getSupportFragmentManager().beginTransaction()
          .add(R.id.main_pager, ZyRunFragment.Companion.createInstance())
          .commit();
    }
  }

  @Override
  public void onBackPressed() {
    Fragment top = getSupportFragmentManager().findFragmentById(R.id.main_pager);
    if (top instanceof BaseFragment) {
      BaseFragment page = (BaseFragment) top;
      // A page that declines the press is popped, or with an empty back stack the activity
      // finishes.
      if (!page.onBackPressed()) {
        page.getRouter().back();
      }
    } else {
      super.onBackPressed();
    }
  }
}

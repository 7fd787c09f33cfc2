package com.zm.common

import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.snackbar.Snackbar
import com.zm.common.util.ToastUtils

/**
 * Base of every page. Pages wire their views in [onFragmentFirstVisible], move through [router],
 * and hear of the activity's back stack and back presses.
 */
abstract class BaseFragment : Fragment(), FragmentManager.OnBackStackChangedListener {
    val router by lazy { Router(this) }

    private var shownOnce = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fills the page's @Autowired fields from its arguments.
        ARouter.getInstance().inject(this)
        parentFragmentManager.addOnBackStackChangedListener(this)
    }

    override fun onResume() {
        super.onResume()
        if (!shownOnce && !isHidden) {
            shownOnce = true
            onFragmentFirstVisible()
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            onFragmentBackVisible()
        }
    }

    override fun onDestroy() {
        parentFragmentManager.removeOnBackStackChangedListener(this)
        super.onDestroy()
    }

    /** Called once, when the page first shows and its view exists. */
    open fun onFragmentFirstVisible() {}

    /** Called when the page shows again because the page above it closed. */
    open fun onFragmentBackVisible() {}

    override fun onBackStackChanged() {}

    /** True when the page handled the back press itself. */
    open fun onBackPressed(): Boolean = false

    fun snackbar(view: View, message: String) {
        Snackbar.make(view, message, Snackbar.LENGTH_SHORT).show()
    }

    fun toast(@StringRes text: Int) {
        ToastUtils.toast(getString(text))
    }
}

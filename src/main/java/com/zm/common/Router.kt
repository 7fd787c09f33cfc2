package com.zm.common

import android.view.View
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Moves between pages on the activity's back stack: a pushed page shows in the current page's
 * container, above it, and back() closes the top page.
 */
class Router(private val page: Fragment) {
    /** Shows the page that ARouter holds for [path]. */
    fun push(path: String) {
        push(ARouter.getInstance().build(path).navigation() as Fragment)
    }

    fun push(next: Fragment) {
        val container = (page.requireView().parent as View).id
        page.parentFragmentManager.beginTransaction()
            .hide(page)
            .add(container, next)
            .addToBackStack(null)
            .commit()
    }

    /** Closes the top page; with none left above the first, the activity. */
    fun back() {
        val manager = page.parentFragmentManager
        if (manager.backStackEntryCount > 0) {
            manager.popBackStack()
        } else {
            page.requireActivity().finish()
        }
    }
}

/*
 * Robolectric tests for the web page fragment routed at "/sport_zy/backpage". openPage launches
 * MainActivity, builds the page through ARouter with a targetUrl, and pushes it on the top
 * fragment's router. Each test then drives the page's WVJBWebView through its Robolectric shadow:
 * it feeds load errors to the WebViewClient, switches the active network off and on, answers
 * evaluated JavaScript, or posts to WxBindStateLiveData. The activity field is set only inside
 * openPage, so a test must open a page before reading it.
 */
package com.zm.sport_zy.fragment

import android.content.Context
import android.net.ConnectivityManager
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import com.ys.peaswalk.MainActivity
import com.zm.common.BaseFragment
import com.zm.sport_zy.R
import com.zm.sport_zy.TestApp
import com.zm.sport_zy.TestApp.click
import com.zm.sport_zy.TestApp.idle
import com.zm.sport_zy.TestApp.launch
import com.zm.sport_zy.TestApp.top
import data.UserInfoEntity
import livedata.WxBindStateLiveData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import wendu.webviewjavascriptbridge.WVJBWebView

@RunWith(RobolectricTestRunner::class)
class WebPageTest {
    /**
     * Replaced on every openPage call, so it always holds the activity of the most recently opened
     * page.
     */
    private lateinit var activity: MainActivity

    /** Opens the web page as the app's callers do: ARouter builds it, the router shows it. */
    private fun openPage(url: String): Fragment {
        activity = launch()
        val page = ARouter.getInstance().build("/sport_zy/backpage").withString("targetUrl", url).navigation() as Fragment
        (top(activity) as BaseFragment).router.push(page)
        // Idling lets the push complete so the page has a view before requireView is called.
        idle()
        return page
    }

    private fun webview(page: Fragment) = page.requireView().findViewById<WVJBWebView>(R.id.webview)

    private fun visibility(page: Fragment, id: Int) = page.requireView().findViewById<View>(id).visibility

    @Test
    fun loadsTargetUrlAndRetriesAfterAnError() {
        val page = openPage("https://example.org/task")
        assertEquals("https://example.org/task", shadowOf(webview(page)).lastLoadedUrl)

        // A picture that fails to load leaves the page in view; the page itself failing does not.
        shadowOf(webview(page)).webViewClient.onReceivedError(webview(page), request(false), null)
        assertEquals(View.GONE, visibility(page, R.id.clNetError))
        assertEquals(View.VISIBLE, visibility(page, R.id.webview))
        shadowOf(webview(page)).webViewClient.onReceivedError(webview(page), request(true), null)
        assertEquals(View.VISIBLE, visibility(page, R.id.clNetError))
        assertEquals(View.GONE, visibility(page, R.id.webview))

        // Keeps the current network info so it can be restored after the offline step.
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val online = connectivity.activeNetworkInfo
        // With no active network, a check based on getActiveNetworkInfo sees no connection.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        // An offline retry shows the network-error toast and leaves the error panel in view.
        click(page, R.id.clNetError)
        assertEquals(page.getString(R.string.tip_net_error), TestApp.toast())
        assertEquals(View.VISIBLE, visibility(page, R.id.clNetError))

        shadowOf(connectivity).setActiveNetworkInfo(online)
        // Once online again, the retry hides the error panel and reloads the WebView exactly once.
        click(page, R.id.clNetError)
        assertEquals(View.GONE, visibility(page, R.id.clNetError))
        assertEquals(1, shadowOf(webview(page)).reloadInvocations)
    }

    @Test
    fun backAsksThePageOnItsOwnSite() {
        val page = openPage("https://web.app.example/task")
        activity.onBackPressed()
        // On the page's own site, back is first offered to the page's clickBack script instead of
        // popping the page.
        assertTrue(shadowOf(webview(page)).lastEvaluatedJavascript.contains("clickBack"))
        assertTrue(top(activity) === page)
        // The script answers with the JSON string "0"; after idling, the page has been popped and
        // ZyRunFragment is on top.
        shadowOf(webview(page)).lastEvaluatedJavascriptCallback.onReceiveValue("\"0\"")
        idle()
        assertTrue(top(activity) is ZyRunFragment)

        // For a page on another host, the test expects onBackPressed to return false.
        assertFalse((openPage("https://example.org/task") as BaseFragment).onBackPressed())
    }

    @Test
    fun bindErrorShowsSnackbarWhileResumed() {
        openPage("https://example.org/task")
        // An entity carrying this text should surface it somewhere in the window while the page is
        // resumed.
        WxBindStateLiveData.value = UserInfoEntity(1, "绑定失败")
        idle()
        assertTrue(findText(activity.window.decorView, "绑定失败"))
    }

    /**
     * A minimal request in which only the URL and the main-frame flag differ between the page and
     * an image.
     */
    private fun request(mainFrame: Boolean) = object : WebResourceRequest {
        override fun getUrl() = Uri.parse(if (mainFrame) "https://example.org/task" else "https://example.org/logo.png")
        override fun isForMainFrame() = mainFrame
        override fun isRedirect() = false
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    /**
     * Walks the view tree depth-first and reports whether any TextView's text equals the given
     * text exactly.
     */
    private fun findText(view: View, text: String): Boolean = when (view) {
        is TextView -> view.text.toString() == text
        is ViewGroup -> (0 until view.childCount).any { findText(view.getChildAt(it), text) }
        else -> false
    }
}

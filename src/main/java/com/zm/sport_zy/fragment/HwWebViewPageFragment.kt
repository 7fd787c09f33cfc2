/*
 * Shows the page at targetUrl in a bridge-enabled WebView. onFragmentFirstVisible registers the
 * bridge and chrome client, installs a client that swaps to an error panel on load failures, loads
 * the URL and wires the clicks. Visibility is passed between three places: showErrorView hides the
 * web view, refreshWebView hides the panel and shows progress, and ProgressChromeClient brings the
 * web view back only when loading reaches 100 with the panel hidden. Back presses on pages under
 * one URL prefix go to the page's clickBack handler. Pause, resume and destroy are forwarded to
 * the WebView.
 */
package com.zm.sport_zy.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.mediamain.android.rd.b
import com.mediamain.android.td.a_2
import com.mediamain.android.tg.h
import com.ys.module.mine.helper.BridgeRegisterHelper
import com.zm.common.BaseFragment
import com.zm.common.util.LogUtils
import com.zm.sport_zy.R
import data.UserInfoEntity
import kotlinx.android.synthetic.main.fragment_task_hw_back.*
import livedata.WxBindStateLiveData
import wendu.webviewjavascriptbridge.WVJBWebView

@Route(path = "/sport_zy/backpage")
class HwWebViewPageFragment : BaseFragment() {
    /**
     * Filled by the router's field injection; it stays empty if nothing supplies it.
     */
    @Autowired
    @JvmField
    var targetUrl: String = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_task_hw_back, container, false)
    }

    override fun onFragmentFirstVisible() {
        super.onFragmentFirstVisible()

        // The emitted Boolean is ignored, so every emission reloads the page.
        a_2.a(this, Observer<Boolean> {
            refreshWebView()
        })
        WxBindStateLiveData.observe(this, Observer<UserInfoEntity> {
            // A bind result that arrives while the fragment is not resumed shows nothing. Only a
            // nonzero errorCode produces a snackbar.
            if (lifecycle.currentState == Lifecycle.State.RESUMED) {
                if (it.errorCode != 0) {
                    snackbar(rootView, it.errorMessage)
                }
            }
        })

        val bundle = arguments
        // Runs before the URL is loaded so the chrome client and settings are in place for the
        // first page. With no context it does nothing and the load goes ahead without them.
        initWebView()
        BridgeRegisterHelper.setWebViewClient(
            webview,
            object : WebViewClient() {
                override fun onReceivedError(
                    view: WebView?,
                    request: WebResourceRequest?,
                    error: WebResourceError?
                ) {
                    // A failed image or script leaves the page itself in view.
                    if (request?.isForMainFrame == true) showErrorView()
                }

                // This overload has no request to tell frames apart, so every error it reports
                // shows the panel.
                override fun onReceivedError(
                    view: WebView?,
                    errorCode: Int,
                    description: String?,
                    failingUrl: String?
                ) {
                    showErrorView()
                }
            })
        LogUtils.tag("h5-urlTrack").i(targetUrl)
        BridgeRegisterHelper.loadUrl(webview, targetUrl, bundle)
        // The app bar stays visible unless the arguments carry no_bar set to true.
        if (bundle?.getBoolean("no_bar", false) == true) {
            app_bar.visibility = View.GONE
        }
        initClicks()
    }

    private fun initClicks() {
        clNetError.setOnClickListener {
            b.a("user_action", listOf("null", "off_network_page_click", "null", "null"))
            // If the check fails, the panel stays up and only a toast is shown.
            if (h.F()) {
                refreshWebView()
            } else {
                toast(R.string.tip_net_error)
            }
        }
        ivBack.setOnClickListener {
            LogUtils.tag("ivBack").d("ivBack onclick")
            router.back()
        }
    }

    private fun initWebView() {
        if (context == null) return
        BridgeRegisterHelper.register(
            this@HwWebViewPageFragment, webview, ProgressChromeClient()
        )
        val settings: WebSettings = webview.settings
        // 允许访问文件
        settings.allowFileAccess = true
        //是否开启缓存
        settings.setAppCacheEnabled(true)
        //默认缓存策略：缓存未过期时使用缓存，否则从网络加载
        settings.cacheMode = WebSettings.LOAD_DEFAULT
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        BridgeRegisterHelper.onActivityResult(requestCode, resultCode, data)
    }

    fun refreshWebView() {
        clNetError.visibility = View.GONE
        // Hiding the panel first is what lets ProgressChromeClient reveal the web view again once
        // loading reaches 100.
        progressView?.visibility = View.VISIBLE
        BridgeRegisterHelper.reload(webview)
    }

    private fun showErrorView() {
        b.a("user_action", listOf("null", "off_network_page_show", "null", "null"))
        clNetError.visibility = View.VISIBLE
        // Only ProgressChromeClient makes the web view visible again, and only after
        // refreshWebView has cleared the panel.
        webview.visibility = View.GONE
    }

    override fun onBackPressed(): Boolean {
        // No page has committed yet: the back press is not the page's to handle.
        val url: String = webview.url ?: return false
        // For a URL with this prefix the press is consumed (true) at once. The page's answer
        // arrives later, and only "0" closes the fragment. Any other URL returns false so the host
        // handles the back press.
        return if (url.startsWith("https://web.app.example")) {
            webview.callHandler(
                "clickBack",
                null,
                object : WVJBWebView.WVJBResponseCallback<Any?> {
                    override fun onResult(result: Any?) {
                        if (result == "0") {
                            router.back()
                        }
                    }
                })
            true
        } else {
            false
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the WebView along with the view hierarchy; after this the fragment must not
        // call webview again.
        webview.destroy()
    }

    override fun onPause() {
        super.onPause()
        webview.onPause()
    }

    override fun onResume() {
        super.onResume()
        webview.onResume()
    }

    inner class ProgressChromeClient : WebChromeClient() {
        override fun onProgressChanged(view: WebView, newProgress: Int) {
            // For example, 40 sets the bar to 40 and 100 hides it. The bar is made visible again
            // only by refreshWebView.
            if (newProgress == 100) {
                progressView?.visibility = View.GONE
            } else {
                progressView?.setProgress(newProgress)
            }
            if (webview != null) {
                // After showErrorView the panel is visible, so reaching 100 keeps the page hidden.
                // After refreshWebView the panel is gone, so reaching 100 shows the page.
                if (webview.visibility == View.GONE &&
                    clNetError.visibility == View.GONE && newProgress == 100
                ) {
                    webview.visibility = View.VISIBLE
                }
            }
            super.onProgressChanged(view, newProgress)
        }
    }

}

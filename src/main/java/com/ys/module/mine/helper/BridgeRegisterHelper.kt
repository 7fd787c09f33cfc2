package com.ys.module.mine.helper

import android.content.Intent
import android.os.Bundle
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import wendu.webviewjavascriptbridge.WVJBWebView

/** Readies the in-app web pages' WebViews and loads them. */
object BridgeRegisterHelper {
    fun register(fragment: Fragment, webview: WVJBWebView, chromeClient: WebChromeClient) {
        // The pages' scripts answer the app's handler calls.
        webview.settings.javaScriptEnabled = true
        webview.webChromeClient = chromeClient
    }

    fun setWebViewClient(webview: WebView, client: WebViewClient) {
        webview.webViewClient = client
    }

    fun loadUrl(webview: WebView, url: String, bundle: Bundle?) {
        webview.loadUrl(url)
    }

    fun reload(webview: WebView) {
        webview.reload()
    }

    /** The bridge starts no activity for a result, so there is nothing to hand on. */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {}
}

/*
 * Shows one URL inside an in-app WebView with a progress bar. openUrl puts the URL into the intent
 * data, and onCreate enables JavaScript and DOM storage before loading that data's string form.
 * The WebViewClient shows the bar whenever a page starts and hides it when the page finishes, so
 * every navigation inside the view toggles it again.
 */
package com.melvonex.android.tv.ui.activities

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import by.kirich1409.viewbindingdelegate.viewBinding
import com.melvonex.android.core.debug.DebugEligibility
import com.melvonex.android.tv.R
import com.melvonex.android.tv.databinding.ActivityWebviewBinding
import com.melvonex.android.tv.features.locale.LanguageProvider
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(BaseActivity::class)
class WebViewActivity : Hilt_WebViewActivity() {

    @Inject
    override lateinit var debugEligibility: DebugEligibility

    @Inject
    override lateinit var languageProvider: LanguageProvider

    /**
     * Binds to the content view that is already set, so it must not be read before setContentView
     * runs.
     */
    private val viewBinding: ActivityWebviewBinding by viewBinding(ActivityWebviewBinding::bind)

    @SuppressLint("SetJavaScriptEnabled")
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_webview)
        with(viewBinding.webviewActivityWv) {
            with(settings) {
                javaScriptEnabled = true
                domStorageEnabled = true
            }
            // Setting a WebViewClient keeps link navigation inside this WebView instead of handing
            // it to another app.
            webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    // Hidden on each finish. With redirects, the start and finish callbacks for
                    // different URLs can interleave.
                    viewBinding.webviewActivityPb.visibility = View.GONE
                }

                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                    viewBinding.webviewActivityPb.visibility = View.VISIBLE
                }
            }
            webChromeClient = object : WebChromeClient() {}
            // This is the URI that openUrl set, converted back to its string form.
            loadUrl(intent.data.toString())
        }
    }

    companion object {
        /**
         * The URL string goes into the intent data unchanged. Uri.parse does not validate it.
         */
        fun openUrl(context: Context, url: String) {
            context
                .startActivity(
                    Intent(
                        context,
                        WebViewActivity::class.java,
                    ).setData(Uri.parse(url)),
                )
        }
    }
}

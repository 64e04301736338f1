/*
 * Runs on a background thread that PayWebViewClient starts. It passes the extracted pay info to
 * the payment task's h5Pay. If the result's a() value is non-empty, it posts a PayResultRunnable
 * to the activity's UI thread, which loads that value into the WebView. An empty result leaves the
 * WebView where it is.
 */
package com.dalnelor.shopping;

import android.text.TextUtils;
import android.webkit.WebView;

final class H5PayTask implements Runnable {
    private final String url;
    private final com.alipay.sdk.app.d payTask;
    private final WebView webView;
    final PayWebViewClient webClient;

    H5PayTask(PayWebViewClient client, String url, com.alipay.sdk.app.d payTask, WebView webView) {
        this.webClient  = client;
        this.url        = url;
        this.payTask    = payTask;
        this.webView    = webView;
    }

    @Override
    public final void run() {
        System.out.println("payTask:::" + url);
        com.alipay.sdk.i.a_2 result = payTask.h5Pay(url, true);
        if(!TextUtils.isEmpty(result.a())) {
            webClient.activity.runOnUiThread(new PayResultRunnable(this, result, webView));
        }
    }
}

/*
 * Runs on the UI thread after a payment returns. It sends the WebView to the URL from
 * payResult.a(), or, when that value is empty, to the index page of the last stored shop host.
 */
package com.dalnelor.shopping;

import android.content.Context;
import android.content.SharedPreferences;
import android.webkit.WebView;

final class PayResultRunnable implements Runnable {
    private final com.alipay.sdk.i.a_2 payResult;
    private final WebView webView;
    private H5PayTask parentTask;

    PayResultRunnable(H5PayTask task, com.alipay.sdk.i.a_2 result, WebView webView) {
        parentTask          = task;
        this.payResult  = result;
        this.webView    = webView;
    }

    @Override
    public final void run() {
        SharedPreferences pre = parentTask.webClient.activity.getSharedPreferences("dalnelor", Context.MODE_PRIVATE);
        String lastwebsite = pre.getString("lastwebsite", "");
        // An empty stored host falls back to the first shop host, so the fallback URL always has a
        // host part.
        if(lastwebsite.equals("")) lastwebsite = "www.shop-one.example";
        String url = "https://" + lastwebsite + "/mobile/index.php?fromapp=1";
        if(payResult.a().equals(""))
            webView.loadUrl(url);
        else
            webView.loadUrl(payResult.a());
    }
}

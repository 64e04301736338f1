/*
 * Intercepts every link navigation in the shop WebView. For http and https links it first records
 * which of two shop hosts was visited. It then asks the payment task's a(url) for pay info. If
 * there is pay info, H5PayTask pays it on a new thread; otherwise the URL is loaded normally.
 * H5PayTask and PayResultRunnable read the activity field for the UI thread and the preferences.
 */
package com.dalnelor.shopping;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class PayWebViewClient extends WebViewClient {
    H5PayDemoActivity activity;

    PayWebViewClient(H5PayDemoActivity act) {
        activity = act;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Links with other schemes skip this block but still get true below, so the WebView does
        // not load them.
        if ((url.startsWith("http")) || (url.startsWith("https"))) {
            SharedPreferences pre = activity.getSharedPreferences("dalnelor", Context.MODE_PRIVATE);
            String lastwebsite = pre.getString("lastwebsite", "");
            // The second host is tested first, so a URL that mentions both hosts records the
            // second. The preference is rewritten only when the stored host actually changes.
            if(url.contains("www.shop-two.example"))
            {
                if(!lastwebsite.equals("www.shop-two.example")) {
                    SharedPreferences.Editor edit = pre.edit();
                    edit.putString("lastwebsite", "www.shop-two.example");
                    edit.commit();
                }
            }
            else if(url.contains("www.shop-one.example")) {
                if (!lastwebsite.equals("www.shop-one.example")) {
                    SharedPreferences.Editor edit = pre.edit();
                    edit.putString("lastwebsite", "www.shop-one.example");
                    edit.commit();
                }
            }

            // A new pay task is created on the activity for each navigation. An empty result from
            // a(url) sends the URL to the ordinary load path below.
            com.alipay.sdk.app.d paytask = new com.alipay.sdk.app.d(activity);
            String payInfo = paytask.a(url);
            if (!TextUtils.isEmpty(payInfo)) {
                System.out.println("paytask:::::" + url);
                Thread payThread = new Thread(new H5PayTask(this, payInfo, paytask, view));
                payThread.start();
            }
            else {
                // The URL has to be loaded here because returning true cancels the WebView's own
                // navigation.
                view.loadUrl(url);
            }
        }
        return true;
    }
}

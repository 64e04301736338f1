/*
 * Shows the shop's mobile site in a full-screen WebView, and PayWebViewClient handles every link
 * navigation, which may start a payment. On first launch it opens the first shop host's intro
 * page. It also stores that host and a loaded flag in shared preferences. Later launches open the
 * index page of whichever host was stored last. The back key walks the WebView history before
 * closing the activity, and onDestroy tears down the WebView.
 */
package com.dalnelor.shopping;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

public class H5PayDemoActivity extends Activity {
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferences pre = getSharedPreferences("dalnelor", Context.MODE_PRIVATE);
        String lastwebsite = pre.getString("lastwebsite", "");
        String is_loaded = pre.getString("is_loaded", "");
        String url = "";
        // is_loaded is stored as the string "1", not a boolean. Any other value, including the
        // empty default, counts as a first launch.
        if(is_loaded.equals("1")) {
            // this is not the first loading
            url = "https://" + lastwebsite + "/mobile/index.php?fromapp=1";
        }
        else {
            // this is the first loading
            url = "https://www.shop-one.example/mobile/intro.php";
            // save is_loaded in shared preferences
            SharedPreferences.Editor edit = pre.edit();
            edit.putString("lastwebsite", "www.shop-one.example");
            edit.putString("is_loaded", "1");
            // commit writes synchronously, so both values are on disk before the first page starts
            // loading.
            edit.commit();
        }

        // requestWindowFeature must run before setContentView, so it comes before the layout is
        // built.
        super.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout content = new LinearLayout(getApplicationContext());
        LinearLayout.LayoutParams contentParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.FILL_PARENT);
        content.setOrientation(LinearLayout.VERTICAL);
        setContentView(content, contentParams);

        // The WebView is built on the application context. Its weight of 1 in the vertical layout
        // makes it fill all remaining space.
        webView = new WebView(getApplicationContext());
        LinearLayout.LayoutParams webViewLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.FILL_PARENT);
        webViewLayoutParams.weight = 1;
        webView.setVisibility(View.VISIBLE);
        content.addView(webView, webViewLayoutParams);

        WebSettings webSettings = webView.getSettings();
        // 设置渲染的优先级
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setSupportMultipleWindows(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSavePassword(false);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // Raises the minimum font size by 8 above the WebView's current minimum; for example, a
        // minimum of 8 becomes 16.
        int fontSize = webSettings.getMinimumFontSize();
        webSettings.setMinimumFontSize(fontSize + 8);
        webSettings.setAllowFileAccess(false);
        webSettings.setTextSize(WebSettings.TextSize.NORMAL);
        webView.setVerticalScrollbarOverlay(true);
        // PayWebViewClient returns true for every link and does the loading itself. The initial
        // loadUrl below goes directly to the WebView.
        webView.setWebViewClient(new PayWebViewClient(this));
        webView.loadUrl(url);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null-checking and then resetting the field to null prevents a second destroy. Any
        // Throwable from destroy is swallowed so teardown cannot crash the activity.
        if (webView != null) {
            webView.removeAllViews();

            try {
                webView.destroy();
            } catch (Throwable ex) {
            }
            webView = null;

        }
    }

    @Override
    public void onBackPressed() {
        // webView is assigned in onCreate, so it is set whenever the back key reaches a running
        // activity.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void finish() {
        super.finish();
    }
}

/*
 * Stand-in for the payment SDK's pay task. The payment service can't be reached from here, so this
 * billing stand-in reads payment links for real but always answers unpaid; only a test may set it paid.
 */
package com.alipay.sdk.app;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import com.alipay.sdk.i.a_2;
import com.alipay.sdk.i.i;

public class d {
    static final String WALLET_PACKAGE = "com.eg.android.AlipayGphone";
    static boolean paid;

    private final Activity activity;

    public d(Activity activity) {
        this.activity = activity;
    }

    // The order in a link to the web cashier (a host under alipay.com), "" for any other link.
    public String a(String url) {
        Uri uri = Uri.parse(url);
        String host = uri.getHost();
        if (host == null || !(host.equals("alipay.com") || host.endsWith(".alipay.com"))) {
            return "";
        }
        String order = uri.getEncodedQuery();
        return TextUtils.isEmpty(order) ? "" : order;
    }

    public synchronized a_2 h5Pay(String orderInfo, boolean showLoading) {
        com.alipay.sdk.j.a_2 loading = new com.alipay.sdk.j.a_2(activity);
        if (showLoading) {
            loading.a();
        }
        try {
            checkWallet();
            // Unless a test sets paid, this stub takes no payment and answers with an empty return
            // URL, unlike the SDK's pay task, which carries out the payment before answering.
            return new a_2(paid ? Uri.parse("?" + orderInfo).getQueryParameter("return_url") : "");
        } finally {
            if (showLoading) {
                loading.b();
            }
        }
    }

    private void checkWallet() {
        i check = new i();
        try {
            check.a = activity.getPackageManager().getPackageInfo(WALLET_PACKAGE, PackageManager.GET_SIGNATURES).signatures;
        } catch (PackageManager.NameNotFoundException notInstalled) {
            return;
        }
        check.a();
    }
}

/*
 * Logs each SDK event as one warning under the AlipaySdk tag, its parts joined as
 * category|name|value.
 */
package com.alipay.sdk.app.a;

import android.util.Log;

public final class a_2 {
    // Records an SDK event (category, name, value) in the log.
    public static void a(String category, String name, String value) {
        Log.w("AlipaySdk", category + "|" + name + "|" + value);
    }
}

/*
 * Decodes Base64 with Android's default flags; malformed text makes Base64.decode throw
 * IllegalArgumentException.
 */
package com.alipay.sdk.c;

import android.util.Base64;

public final class a_2 {
    // Decodes Base64 text, such as the loading dialog's icon.
    public static byte[] a(String str) {
        return Base64.decode(str, Base64.DEFAULT);
    }
}

/*
 * Compares the public key extracted from each signature in field a against one fixed expected key
 * string, and logs the first mismatch it finds.
 */
package com.alipay.sdk.i;

import android.content.pm.Signature;
import android.text.TextUtils;

public final class i {
    public Signature[] a;
    public int b;

    // Reports and returns true as soon as a signature's key differs from the expected one.
    public final boolean a() {
        // A null or empty signature array yields false, so having no signatures is not reported as
        // a mismatch.
        if (this.a == null || this.a.length <= 0) {
            return false;
        }
        for (int i = 0; i < this.a.length; i++) {
            // A null key from a_2.a is skipped and not counted as a mismatch; only a non-null key
            // that differs triggers the log and the true result.
            String publicKey = a_2.a(this.a[i].toByteArray());
            if (publicKey != null && !TextUtils.equals(publicKey, "b6cbad6cbd5ed0d209afc69ad3b7a617efaae9b3c47eabe0be42d924936fa78c8001b1fd74b079e5ff9690061dacfa4768e981a526b9ca77156ca36251cf2f906d105481374998a7e6e6e18f75ca98b8ed2eaf86ff402c874cca0a263053f22237858206867d210020daa38c48b20cc9dfd82b44a51aeb5db459b22794e2d649")) {
                com.alipay.sdk.app.a.a_2.a("biz", "PublicKeyUnmatch", publicKey);
                return true;
            }
        }
        return false;
    }
}

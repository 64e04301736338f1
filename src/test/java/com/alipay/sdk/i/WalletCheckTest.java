/*
 * Drives i's check with chosen certificates: it expects true and one PublicKeyUnmatch warning
 * naming the extra key's modulus, and false with nothing logged for the wallet's own certificate,
 * unreadable bytes, an empty array or null.
 */
package com.alipay.sdk.i;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.pm.Signature;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class WalletCheckTest {
    private static boolean check(Signature... signatures) {
        i wallet = new i();
        wallet.a = signatures;
        return wallet.a();
    }

    private Signature certificate(String name) throws Exception {
        // Loads the DER file from this package's test resources; a missing file gives a null
        // stream and a NullPointerException.
        return new Signature(getClass().getResourceAsStream(name).readAllBytes());
    }

    @Test
    public void anUnexpectedKeyIsReported() throws Exception {
        Signature other = certificate("other.der");
        assertTrue(check(certificate("wallet.der"), other));
        String message = ShadowLog.getLogsForTag("AlipaySdk").get(0).msg;
        // The logged value must be the same hex that a_2.a derives from the certificate, so the
        // two stay in step.
        assertEquals("biz|PublicKeyUnmatch|" + a_2.a(other.toByteArray()), message);
    }

    @Test
    public void expectedUnreadableOrNoKeysPass() throws Exception {
        assertFalse(check(certificate("wallet.der")));
        // Three bytes are no certificate, so no modulus can be read and nothing is reported.
        assertFalse(check(new Signature(new byte[] {1, 2, 3})));
        assertFalse(check());
        assertFalse(check((Signature[]) null));
        assertTrue(ShadowLog.getLogsForTag("AlipaySdk").isEmpty());
    }
}

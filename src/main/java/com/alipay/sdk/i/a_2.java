/*
 * Holds the return URL that an H5 payment answers with, and reads the RSA modulus out of a
 * DER-encoded X.509 certificate; WalletCheckTest compares that hex with what the wallet check
 * logs.
 */
package com.alipay.sdk.i;

import java.io.ByteArrayInputStream;
import java.security.cert.CertificateFactory;
import java.security.interfaces.RSAPublicKey;

// The H5 payment's result, and the reading of a signing certificate's public key.
public final class a_2 {
    private final String returnUrl;

    public a_2(String returnUrl) {
        // A null URL is kept as "", so callers can test it with isEmpty and never get null.
        this.returnUrl = returnUrl == null ? "" : returnUrl;
    }

    // The URL to load after paying, "" when there is none.
    public final String a() {
        return returnUrl;
    }

    // The hex of the RSA modulus of the certificate that a signature holds, null when it can't be read.
    public static String a(byte[] signature) {
        try {
            RSAPublicKey key = (RSAPublicKey) CertificateFactory.getInstance("X.509")
                    .generateCertificate(new ByteArrayInputStream(signature)).getPublicKey();
            // BigInteger.toString(16) gives lowercase hex with no leading zeros, so a modulus of
            // 255 gives "ff"; bytes that are no certificate, or a key that is not RSA (the failed
            // cast), land in the catch.
            return key.getModulus().toString(16);
        } catch (Exception e) {
            return null;
        }
    }
}

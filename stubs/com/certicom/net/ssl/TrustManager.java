// Stand-in for the SSL library's certificate callback (com.certicom.net.ssl.TrustManager), asked when a peer's chain fails validation.
package com.certicom.net.ssl;

import java.security.cert.X509Certificate;

public interface TrustManager
{
    /**
     * validateErr tells why the chain failed (TLSContext.UNTRUSTED, TLSContext.EXPIRED);
     * returning true accepts the chain anyway.
     */
    public boolean certificateCallback(X509Certificate[] chain, int validateErr, Object certificateCallbackRef);
}

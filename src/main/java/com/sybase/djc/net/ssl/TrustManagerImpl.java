/*
 * Decides whether to trust a certificate by asking a user-supplied SSLCallback, either a remote
 * CORBA object resolved from a string reference or a class loaded by name. One shared ORB is built
 * in the static initializer for resolving references. On each validation error,
 * certificateCallback builds session info from the socket passed as the reference, maps the error
 * to a reason code and asks the callback.
 */
package com.sybase.djc.net.ssl;

import FenreTra.SSLCallback;
import FenreTra.SSLCallbackHelper;

import com.certicom.net.ssl.TrustManager;
import com.sybase.djc.util.ThreadContext;
import com.sybase.jaguar.server.SSLSessionInfoImpl;

import java.security.cert.X509Certificate;
import java.util.Properties;

import org.omg.CORBA.NO_IMPLEMENT;
import org.omg.CORBA.ORB;

public class TrustManagerImpl implements TrustManager {

    private String callBack = null;

    private SSLCallback cbInstance = null;

    private static ORB _orb = null;

    static {
	Properties props = new Properties();
	props.put("org.omg.CORBA.ORBClass", "com.sybase.CORBA.ORB");
	_orb = ORB.init((String[]) null, props);
    }

    public TrustManagerImpl(String cb) throws Exception {
	callBack = cb;
	// A "/" in the string makes it a CORBA object reference; otherwise it is a class name
	// instantiated with its no-argument constructor.
	if (cb.indexOf("/") != -1) {
	    cbInstance = SSLCallbackHelper.narrow(_orb.string_to_object(callBack));
	} else {
	    Class cbClass = ThreadContext.loadClass(cb);
	    if (cbClass != null) cbInstance = (SSLCallback) cbClass.newInstance();
	}
    }

    public boolean certificateCallback(X509Certificate[] chain,
	    int validateErr, Object certificateCallbackRef) {
	SSLSessionInfoImpl sessionInfo = SSLSessionInfoImpl
		.getInstance((SSLSocket) certificateCallbackRef);
	int reason = 0;
	// map the validation error onto the callback's reason code
	switch (validateErr) {
	case 1:
	case 8:
	case 16:
	    reason = 2;
	    break;
	case 2:
	    reason = 3;
	    break;
	case 4:
	    reason = 1;
	    break;
	default:
	    // Error codes not listed are accepted without consulting the callback.
	    return true;
	}

	try {
	    int returnVal;
	    returnVal = cbInstance.trustVerify(sessionInfo, reason);
	    // Only these return values accept the certificate; any other value, or NO_IMPLEMENT from
	    // the callback, rejects it.
	    if (returnVal == 1
		    || returnVal == 5
		    || returnVal == 3) {
		return true;
	    }
	} catch (NO_IMPLEMENT ex) {
	}
	return false;
    }
}

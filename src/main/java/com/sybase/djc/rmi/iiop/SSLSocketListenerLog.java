/*
 * Abstract message formatter obtained through its Component's getInstance; SSLSocketListener uses
 * it to build the invalid-security-profile error text.
 */
package com.sybase.djc.rmi.iiop;

import com.sybase.djc.Component;

public abstract class SSLSocketListenerLog {
	public static final Component component = new Component(SSLSocketListenerLog.class);

    public static final SSLSocketListenerLog getInstance()
    {
        return (SSLSocketListenerLog)SSLSocketListenerLog.component.getInstance();
    }

    protected abstract String
        formatInvalidSecurityProfile(String profile);
}

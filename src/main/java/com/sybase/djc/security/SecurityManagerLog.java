package com.sybase.djc.security;

import com.sybase.djc.Component;

/**
 * Message methods are abstract; their text comes from the attributes in SecurityManagerLog$SA, and
 * the javadoc repeats that text.
 */
public  abstract class SecurityManagerLog {;

	final public static Component component = new Component(SecurityManagerLog.class);

	/**
	 * Returns the shared instance registered under this class's component.
	 */
	public static SecurityManagerLog getInstance() {
		return (SecurityManagerLog)component.getInstance();
	}


    /**
     * No Current User
     */
    public abstract String formatNoCurrentUser();

    /**
     * No Current Subject
     */
    public abstract String formatNoCurrentSubject();

    /**
     * Login Failed: user '${user}'
     */
    public abstract String warnLoginFailed(String user);

    /**
     * Login Failed: user '${user}'. Account is locked due to previous login failures. Account will be unlocked in ${secondsUntilUnlock} seconds.
     */
    public abstract String warnLoginFailedAccountLocked(String user, int secondsUntilUnlock);

    /**
     * Login Context ${loginContext}: user '${user}': ${message}.
     */
    public abstract String infoForLoginContext(String loginContext, String user, String message);

    /**
     * Login Context ${loginContext}: user '${user}': ${message}.
     */
    public abstract String warnForLoginContext(String loginContext, String user, String message);

    /**
     * Login Context ${loginContext}: user '${user}': ${message}.
     */
    public abstract String errorForLoginContext(String loginContext, String user, String message);

    /**
     * Authorization token detected, CSIv2 Level 0 supported only
     */
    public abstract String errorForCSIV2Level();

    /**
     * Unexpected message type: ${messageType}
     */
    public abstract String errorForWrongCSIV2MessageType(int messageType);

    /**
     * Initial Context token missing!!!
     */
    public abstract String errorForMissingInitContext();

    /**
     * Invalid ASN.1 Tag!!!
     */
    public abstract String errorForInvalidASN1Tag();

    /**
     * Invalid ASN.1 Len!!!
     */
    public abstract String errorForInvalidASN1Len();

    /**
     * Invalid GSS Initial context token received.!!
     */
    public abstract String errorForInvalidInitCxt();

    /**
     * Unsupported GSS Mechanism OID received.!!
     */
    public abstract String errorForUnsupportedGSSMecOID();

    /**
     * GSSUP Export Name Missing!
     */
    public abstract String errorForMissingExportName();

    /**
     * GSSUP Invalid Token Identifier!
     */
    public abstract String errorForInvalidTokenID();

    /**
     * Export Name too Small!
     */
    public abstract String errorForExportNameTooSmall();
}

package com.sybase.djc.connector;

//This class is used to wrap up an AuthenticationMechanism for
//use in the ConnSecurityManager
public class AuthenticationMechanismInfo {

    public String _desc = "";

    public String _type = "";

    public String _credentialInterface = "";

    /**
     * Fields stay public because ConnSecurityManager reads them directly.
     */
    public AuthenticationMechanismInfo(final String desc, final String type, final String credentialInterface) {

        _desc = desc;
        _type = type;
        _credentialInterface = credentialInterface;
    }

}

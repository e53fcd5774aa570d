package com.sybase.djc.rmi.iiop;

/**
 * Login information that a client appends to an object key after ":S". It is a CDR encapsulation
 * holding the user name and the password as strings.
 */
public class ObjectKey
{
    public String username;

    public String password;

    public void decode(byte[] bytes)
    {
        // The bytes are one CDR encapsulation, read in order: user name first, then password.
        CdrInputStream input = CdrInputStream.getInstanceForEncapsulation();
        input.setEncapsulation(bytes);
        username = input.read_string();
        password = input.read_string();
        // A null password is kept as an empty string, so callers never see null there.
        if (password == null) {
            password = "";
        }
    }
}

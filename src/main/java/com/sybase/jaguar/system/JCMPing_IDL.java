/*
 * Describes ping's single signature as signature/value pairs giving its parameter modes, parameter
 * names and operation name. user, pwd and server are in, while retval and outmsg are inout, so
 * both holders' values travel in each direction.
 */
package com.sybase.jaguar.system;

public class JCMPing_IDL
{
    public static final String[] PARAMETER_MODES = {
        "ping(java.lang.String, java.lang.String, java.lang.String, org.omg.CORBA.IntHolder, org.omg.CORBA.StringHolder)", "in, in, in, inout, inout"
    };
    public static final String[] PARAMETER_NAMES = {
        "ping(java.lang.String, java.lang.String, java.lang.String, org.omg.CORBA.IntHolder, org.omg.CORBA.StringHolder)", "user, pwd, server, retval, outmsg"
    };
    public static final String[] OPERATION_NAMES = {
        "ping(java.lang.String, java.lang.String, java.lang.String, org.omg.CORBA.IntHolder, org.omg.CORBA.StringHolder)", "ping"
    };
}

package com.sybase.djc.org.omg.GIOP;

/**
 * Body of a reply whose status is SYSTEM_EXCEPTION: the exception's repository id, its minor
 * code and its completion status as the ordinal of CompletionStatus.
 */
public final class SystemExceptionReplyBody implements org.omg.CORBA.portable.IDLEntity
{
    public String exception_id = null;
    /**
     * Both ints carry unsigned longs from the wire, so large minor codes show as negative values
     * in Java.
     */
    public int minor_code_value = (int)0;
    public int completion_status = (int)0;

    public SystemExceptionReplyBody ()
    {
    } // ctor

    public SystemExceptionReplyBody (String _exception_id, int _minor_code_value, int _completion_status)
    {
        exception_id = _exception_id;
        minor_code_value = _minor_code_value;
        completion_status = _completion_status;
    } // ctor

} // class SystemExceptionReplyBody

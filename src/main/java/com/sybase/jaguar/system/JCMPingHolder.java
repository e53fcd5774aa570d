/*
 * Holds a JCMPing reference for out and inout arguments, marshalling it through JCMPingHelper, so
 * reading narrows the incoming reference.
 */
package com.sybase.jaguar.system;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class JCMPingHolder implements Streamable
{
    /**
     * Null until set; the no-argument constructor leaves it empty.
     */
    public JCMPing value ;
    public JCMPingHolder()
    {
    }
    public JCMPingHolder(JCMPing initial)
    {
        value = initial;
    }
    public TypeCode _type()
    {
        return JCMPingHelper.type();
    }
    public void _read(InputStream in)
    {
        value = JCMPingHelper.read(in);
    }
    public void _write(OutputStream out)
    {
        JCMPingHelper.write(out,value);
    }
}

/*
 * Carries a JDebugException through out and inout arguments, delegating its wire format and
 * TypeCode to JDebugExceptionHelper.
 */
package com.sybase.jaguar.system;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class JDebugExceptionHolder
    implements Streamable
{
    /**
     * Must be set before _write, since the helper reads the reason field of value directly.
     */
    public JDebugException value;

    public JDebugExceptionHolder()
    {
    }

    public JDebugExceptionHolder(JDebugException initial)
    {
        value = initial;
    }

    public TypeCode _type()
    {
        return JDebugExceptionHelper.type();
    }

    public void _read(InputStream in)
    {
        value = JDebugExceptionHelper.read(in);
    }

    public void _write(OutputStream out)
    {
        JDebugExceptionHelper.write(out,value);
    }
}

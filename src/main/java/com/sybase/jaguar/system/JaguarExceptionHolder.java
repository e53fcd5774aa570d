/*
 * Carries a JaguarException through out and inout arguments, delegating its encoding and TypeCode
 * to JaguarExceptionHelper.
 */
package com.sybase.jaguar.system;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class JaguarExceptionHolder
    implements Streamable
{
    /**
     * Needs a non-null value before _write, because the helper reads errorCode and reason from it
     * directly.
     */
    public JaguarException value;

    public JaguarExceptionHolder()
    {
    }

    public JaguarExceptionHolder(JaguarException initial)
    {
        value = initial;
    }

    public TypeCode _type()
    {
        return JaguarExceptionHelper.type();
    }

    public void _read(InputStream in)
    {
        value = JaguarExceptionHelper.read(in);
    }

    public void _write(OutputStream out)
    {
        JaguarExceptionHelper.write(out,value);
    }
}

/*
 * Unchecked exception that carries a CORBA input stream and a type string, both public fields set
 * by the constructor.
 */
package com.sybase.CORBA;

import org.omg.CORBA.portable.InputStream;

public class UserException
    extends RuntimeException
{
    public InputStream input;
    public String type;

    public UserException(InputStream input, String type)
    {
        this.input = input;
        this.type = type;
    }
}

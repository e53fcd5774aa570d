/*
 * Request object exposing output and input streams, invoke and oneway sends, and close, plus read
 * and write helpers for chars, strings, values and exceptions, and RMI, local and Java flags.
 */
package com.sybase.CORBA;

import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public interface _Request
{
    public InputStream getInputStream();

    public OutputStream getOutputStream();

    public void invoke();

    public void oneway();

    public void close();

    boolean isRMI();

    char read_char();

    void write_char(char ch);

    String read_string();

    void write_string(String str);

    Object read_value(Class valueType);

    void write_value(Object value, Class clazz);

    Exception read_exception(String id);

    boolean isLocal();

    boolean isJavaObject();
}

/*
 * Streamable wrapper for one RequestHeader_1_0 used as an out or inout argument; _read, _write and
 * _type each delegate to RequestHeader_1_0Helper, and value starts null.
 */
package com.sybase.djc.org.omg.GIOP;

public final class RequestHeader_1_0Holder implements org.omg.CORBA.portable.Streamable {
      public RequestHeader_1_0 value = null;
  public RequestHeader_1_0Holder ()                      { }
  public RequestHeader_1_0Holder (RequestHeader_1_0 initialValue)  { value = initialValue; }
public void _read (org.omg.CORBA.portable.InputStream i) { value = RequestHeader_1_0Helper.read (i); }
  public void _write (org.omg.CORBA.portable.OutputStream o)  { RequestHeader_1_0Helper.write (o, value); }
  public org.omg.CORBA.TypeCode _type ()                  { return RequestHeader_1_0Helper.type(); }
}

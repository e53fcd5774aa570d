/*
 * Streamable wrapper for one ReplyHeader_1_0 passed as an out or inout argument; _read, _write and
 * _type each delegate to ReplyHeader_1_0Helper, and value starts as null.
 */
package com.sybase.djc.org.omg.GIOP;

public final class ReplyHeader_1_0Holder implements org.omg.CORBA.portable.Streamable {
      public ReplyHeader_1_0 value = null;
  public ReplyHeader_1_0Holder ()                      { }
  public ReplyHeader_1_0Holder (ReplyHeader_1_0 initialValue)  { value = initialValue; }
public void _read (org.omg.CORBA.portable.InputStream i) { value = ReplyHeader_1_0Helper.read (i); }
  public void _write (org.omg.CORBA.portable.OutputStream o)  { ReplyHeader_1_0Helper.write (o, value); }
  public org.omg.CORBA.TypeCode _type ()                  { return ReplyHeader_1_0Helper.type(); }
}

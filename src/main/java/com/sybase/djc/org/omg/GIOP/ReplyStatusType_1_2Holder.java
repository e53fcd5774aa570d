/*
 * Streamable wrapper for one ReplyStatusType_1_2 used as an out or inout argument; reading,
 * writing and the TypeCode are delegated to ReplyStatusType_1_2Helper, and value is null until
 * assigned.
 */
package com.sybase.djc.org.omg.GIOP;

public final class ReplyStatusType_1_2Holder implements org.omg.CORBA.portable.Streamable {
      public ReplyStatusType_1_2 value = null;
  public ReplyStatusType_1_2Holder ()                      { }
  public ReplyStatusType_1_2Holder (ReplyStatusType_1_2 initialValue)  { value = initialValue; }
public void _read (org.omg.CORBA.portable.InputStream i) { value = ReplyStatusType_1_2Helper.read (i); }
  public void _write (org.omg.CORBA.portable.OutputStream o)  { ReplyStatusType_1_2Helper.write (o, value); }
  public org.omg.CORBA.TypeCode _type ()                  { return ReplyStatusType_1_2Helper.type(); }
}

/*
 * IDL struct for a message header: magic characters, a Version, a byte-order flag, a message type
 * byte and a size. The constructor stores the magic array and Version as given, without copying.
 */
package com.sybase.djc.org.omg.GIOP;

public final class MessageHeader_1_0 implements org.omg.CORBA.portable.IDLEntity {
    public char[] magic = null;
    public Version GIOP_version = null;
    public boolean byte_order = false;
    public byte message_type = (byte)0;
    public int message_size = (int)0;
    public MessageHeader_1_0 () { } // ctor
    public MessageHeader_1_0 (char[] _magic, Version _GIOP_version, boolean _byte_order, byte _message_type, int _message_size) {
        magic = _magic;
        GIOP_version = _GIOP_version;
        byte_order = _byte_order;
        message_type = _message_type;
        message_size = _message_size;
    } // ctor

}

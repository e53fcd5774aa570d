package com.sybase.djc.org.omg.GIOP;

/**
 * GIOP 1.1 and 1.2 message header: the 1.0 byte_order boolean becomes a flags octet, whose low bit
 * is the byte order and whose next bit says more fragments follow.
 */
public final class MessageHeader_1_1 implements org.omg.CORBA.portable.IDLEntity
{
    public char[] magic = null;
    public Version GIOP_version = null;
    /**
     * Example: 0x03 means little-endian with more fragments to follow. 0x00 means big-endian and
     * the last or only fragment.
     */
    public byte flags = (byte)0;
    public byte message_type = (byte)0;
    public int message_size = (int)0;

    public MessageHeader_1_1 ()
    {
    } // ctor

    public MessageHeader_1_1 (char[] _magic, Version _GIOP_version, byte _flags, byte _message_type, int _message_size)
    {
        magic = _magic;
        GIOP_version = _GIOP_version;
        flags = _flags;
        message_type = _message_type;
        message_size = _message_size;
    } // ctor

} // class MessageHeader_1_1

package com.sybase.djc.org.omg.Security;

/**
 * All fields start null. SecAttributeHelper.write reads the length of both byte arrays, so they
 * must be set first.
 */
public final class SecAttribute implements org.omg.CORBA.portable.IDLEntity
{
    public com.sybase.djc.org.omg.Security.AttributeType attribute_type = null;
    public byte[] defining_authority = null;
    public byte[] value = null;

    public SecAttribute ()
    {
    } // ctor

    public SecAttribute (com.sybase.djc.org.omg.Security.AttributeType _attribute_type, byte[] _defining_authority, byte[] _value)
    {
        attribute_type = _attribute_type;
        defining_authority = _defining_authority;
        value = _value;
    } // ctor

} // class SecAttribute

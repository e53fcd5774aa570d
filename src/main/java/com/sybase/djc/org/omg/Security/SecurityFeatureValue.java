package com.sybase.djc.org.omg.Security;

public final class SecurityFeatureValue implements org.omg.CORBA.portable.IDLEntity
{
    public com.sybase.djc.org.omg.Security.SecurityFeature feature = null;
    public boolean value = false;

    /**
     * Leaves feature null and value false; the helper's read uses this constructor and then fills
     * both fields.
     */
    public SecurityFeatureValue ()
    {
    } // ctor

    public SecurityFeatureValue (com.sybase.djc.org.omg.Security.SecurityFeature _feature, boolean _value)
    {
        feature = _feature;
        value = _value;
    } // ctor

} // class SecurityFeatureValue

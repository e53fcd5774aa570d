/*
 * Plain IDL struct that carries an EJB home's three class names and two session flags.
 * J40MetaDataHelper marshals the five fields in declaration order, so the field order here and
 * there must stay aligned.
 */
package com.sybase.djc.rmi.iiop;

//--------------------------------------------------------------------
// J40MetaData
//--------------------------------------------------------------------

final public class J40MetaData implements org.omg.CORBA.portable.IDLEntity
{        
    /**
     * The class-name fields start as null and the flags as false until the five-argument
     * constructor or a direct assignment sets them.
     */
    public String ejbHomeInterfaceClass = null;
    public String ejbPrimaryKeyClass = null;
    public String ejbRemoteInterfaceClass = null;
    public boolean isSession = false;
    public boolean isStatelessSession = false;

    public J40MetaData()
    {
    } // ctor

    public J40MetaData (
        String _ejbHomeInterfaceClass,
        String _ejbPrimaryKeyClass,
        String _ejbRemoteInterfaceClass,
        boolean _isSession,
        boolean _isStatelessSession

    )
    {
        ejbHomeInterfaceClass = _ejbHomeInterfaceClass;
        ejbPrimaryKeyClass = _ejbPrimaryKeyClass;
        ejbRemoteInterfaceClass = _ejbRemoteInterfaceClass;
        isSession = _isSession;
        isStatelessSession = _isStatelessSession;
    } // ctor
} // class J40MetaData

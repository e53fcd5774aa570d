package com.sybase.djc.attributes;

/** Automatic Access-Control
  * This is a component-level attribute that controls how access-control
  * checking code is generated for the component and its methods.
  *
  * @example
  * @AccessControl @AccessControl(auditPermit = true, auditDeny = true, remoteOnly = true) @AccessControl(type = none)
  *
  * @value None
  * @params
  * auditPermit:    <"true"|"false">
  *     true = always audit PermitAccessAttributes
  *     false = (default) do not audit PermitAccessAttributes
  *
  * auditDeny:      <"true"|"false">
  *     true = always audit DenyAccessAttributes
  *     false = (default) do not audit DenyAccessAttributes
  *
  * remoteOnly:     <"true"|"false">
  *     true = only check methods of components that have a remote interface.
  *     false = (default) check all methods
  *
  * type: if a type is not specified then type = "default" is assumed.
  *
  *     none    : no checking code is generated.
  *
  *     csi     : permitted roles are checked through
  *               com.sybase.djc.mobilink.AccessControlManager.checkAuthorization,
  *               using the scope as the package.
  *
  *     default : generate automatic access-control code ("rbac" is the same).
  *
  *     jacc    : no checking code is generated.
  *
  * @attributeType Class, Final, ModificationType
  */
public class AccessControlAttribute extends AttributeWithCompiler
{
    private boolean _auditDeny   = false;
    private boolean _auditPermit = false;
    private boolean _remoteOnly  = false;
    /**
     * Defaults to "default", so a component with no type setting gets generated access-control
     * code.
     */
    private String _type       = "default";
    /**
     * Stays null unless scope() is called after the type is set to "csi".
     */
    private String _scope      = null;


    //
    //  Specific AccessControlAttribute interface
    //

    public AccessControlAttribute ()
    { /*nothing*/ }

    /**
     * Ties this attribute to the method selected by the given signature.
     */
    public AccessControlAttribute (String methodSignature)
    {
        setMethodSignature(methodSignature);
    }

    public AccessControlAttribute auditDeny(boolean x)
    {
        _auditDeny = x;
        return this;
    }

    public AccessControlAttribute auditPermit(boolean x)
    {
        _auditPermit = x;
        return this;
    }

    public AccessControlAttribute remoteOnly(boolean x)
    {
        _remoteOnly = x;
        return this;
    }

    /**
     * Throws NullPointerException on a null argument; "rbac" is stored as "default" so later
     * checks need only test "default".
     */
    public AccessControlAttribute type(String x)
    {
        if(x.equals("rbac")) x = "default";  // "rbac" is treated as "default"
        _type = x;
        return this;
    }

    /**
     * Order matters: type("csi") must be called before scope(), or this returns null and chained
     * calls fail.
     */
    public AccessControlAttribute scope(String x)
    {
        if(_type.equals("csi"))
        {
            _scope = x;
            return this;
        }
        else
        {
            // A scope is only accepted for type csi; otherwise null is returned.
            return null;
        }
    }

    //
    //  Standard interface common to all attributes
    //

    public boolean getAuditDeny()
    {
        return _auditDeny;
    }

    public boolean getAuditPermit()
    {
        return _auditPermit;
    }

    public boolean getRemoteOnly()
    {
        return _remoteOnly;
    }

    public String getType()
    {
        return _type;
    }

    public String getScope()
    {
        return _scope;
    }
}

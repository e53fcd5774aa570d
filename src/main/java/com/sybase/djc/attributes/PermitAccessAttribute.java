package com.sybase.djc.attributes;

/**
 * Declares permissions on methods that require authorization and auditing.
 * AccessControlAttribute is used to specify the principal IDs of the client 
 * application. PermitAccessAttribute is used to define authorization and 
 * auditing policies on a method-by-method basis.
 *
 * <p>A component using PermitAccessAttribute must also have an
 * AccessControlAttribute.
 */
public class PermitAccessAttribute extends AttributeWithCompiler {
    
    /**
     * Fluent modifier that specifies whether access is audited.
     *
     * @param audit the audit flag
     *
     * @return this object, to allow for fluent chaining of modifiers
     *
     * @see #getAudit
     * 
     */
    public PermitAccessAttribute audit(boolean audit) {
        // The flag defaults to false, so access is not audited unless this is called.
        _audit = audit;
        return this;
    }
    
    /**
     * Specifies the list of roles that are permitted access.
     *
     * @param roles the list of roles typically referred to as a roleset
     *
     * @return this object, to allow for fluent chaining of modifiers
     *
     * @see #getRoles
     */
    public PermitAccessAttribute roles(String roles) {
        // The roleset and portset are stored as given and are null when never set.
        _roles = roles;
        return this;
    }
    
    /**
     * Specifies the list of ports that are permitted access.
     *
     * @param ports the list of ports typically referred to as a portset
     *
     * @return this object, to allow for fluent chaining of modifiers
     *
     * @see #getPorts
     */
    public PermitAccessAttribute ports(String ports) {
        _ports = ports;
        return this;
    }
    
    /**
     * Constructor taking the signature of the method the permission applies to.
     *
     * @param methodSignature the authorized method
     */
    public PermitAccessAttribute(String methodSignature) {
        // Names the component method this permission applies to.
        setMethodSignature(methodSignature);
    }
    
    /**
     * Returns the audit flag.
     *
     * @return audit flag
     *
     * @see #audit
     */
    public boolean getAudit() {
        return _audit;
    }
    
    /**
     * Returns the roles of the PermitAccessAttribute.
     *
     * @return roleset (list of roles)
     *
     * @see #roles
     */
    public String getRoles() {
        return _roles;
    }
    
    /**
     * Returns the ports of the PermitAccessAttribute.
     *
     * @return portset (list of ports)
     *
     * @see #ports
     */
    public String getPorts() {
        return _ports;
    }
    
    /**
     * Default constructor.
     */
    public PermitAccessAttribute() {}
    
    private boolean _audit = false;
    
    private String _roles;
    private String _ports;
}

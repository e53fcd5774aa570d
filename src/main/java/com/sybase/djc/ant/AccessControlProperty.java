/*
 * Builds the name and argument text of an @AccessControl property from Ant-style setters. Each of
 * the four settings is optional and, when set, becomes one named value in a NamedValueList whose
 * string form is the property value; settings left null are omitted entirely.
 */
package com.sybase.djc.ant;

import com.sybase.djc.compiler.CodeWriter;
import com.sybase.djc.util.NamedValue;
import com.sybase.djc.util.NamedValueList;

import org.apache.tools.ant.BuildException;

/**
 * AccessControlProperty
 * 
 */
public class AccessControlProperty implements PropertyInfo
{
    public void	setType( String val ) { _type = val; }
    /**
     * Boolean wrappers rather than primitives let null mean "not given", which getPropertyValue
     * relies on to drop the argument.
     */
    public void setAuditDeny( Boolean val ) { _auditDeny = val; }
    public void setAuditPermit( Boolean val ){ _auditPermit = val; }
    public void setRemoteOnly( Boolean val ){ _remoteOnly = val; }

    public String getPropertyName() throws BuildException
    {
        return "@AccessControl";
    }
    
    public String getPropertyValue() throws BuildException
    {
    	NamedValueList args = new NamedValueList();
    	// Only the type goes through CodeWriter.stringWithNoWrap; the three flags are added as
    	// Boolean objects.
    	if( _type != null )
    		args.add( new NamedValue("type", CodeWriter.stringWithNoWrap(_type)) );
    	if( _auditDeny != null )
    		args.add( new NamedValue("auditDeny", _auditDeny) );
    	if( _auditPermit != null )
    		args.add( new NamedValue("auditPermit", _auditPermit) );
    	if( _remoteOnly != null )
    		args.add( new NamedValue("remoteOnly", _remoteOnly) );

    	return args.toString();
    }

    private String	_type;
    private Boolean	_auditDeny;
    private Boolean	_auditPermit;
    private Boolean	_remoteOnly;
}

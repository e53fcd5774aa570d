/*
 * Turns the attributes of a bind element into a property named bind: plus the bind name, with a
 * value in one of two forms. When both a type and a value are set, either directly or through a
 * typed setter that fixes the type to a class name, the value is type:value, with auth type and
 * sharing scope appended when either is set. Otherwise the value is a comma-separated list built
 * from component, interface, stub and at most one lookup kind with its connection details, and an
 * empty list fails the build.
 */
package com.sybase.djc.ant;

import com.sybase.djc.util.ListUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.tools.ant.BuildException;

/**
 * BindProperty
 *
 */
public class BindProperty implements PropertyInfo
{
	/** Returns true if this is a global JNDI name. */
	public boolean isGlobal() { return !_name.startsWith("java:comp/env/"); }
	
	public void	setName( String val ){ _name = val; }
	public void setType( String val ){ _type = val; }
	public void setValue( String val ){ _value = val; }
	public void setComponent( String val ){ _component = val; }
	public void setInterface( String val ){ _interface = val; }
	
	/**
	 * Set the value of the referenced administered object.
	 * @param val
	 */
	public void	setAdministeredObject( String val )
	{
		// Each typed setter replaces any earlier type and value, so when several are called only
		// the last one counts.
		_type = "com.sybase.djc.connector.AdministeredObject";
		_value = val;
	}
	
	/**
	 * Set the value of the reference connection factory for a specific resource.
	 * @param val
	 */
	public void	setConnectionFactory( String val )
	{
		_type = "com.sybase.djc.connector.ConnectionFactory";
		_value = val;
	}
	
	/**
	 * Set the value of the reference jms connection factory for a specific resource.
	 * @param val
	 */
	public void	setJmsConnectionFactory( String val )
	{
		_type = "com.sybase.jms.server.ConnectionFactory";
		_value = val;
	}

    public void setQueueConnectionFactory( String val )
    {
        _type = "com.sybase.jms.server.QueueConnectionFactory";
        _value = val;
    }

    public void setTopicConnectionFactory( String val )
    {
        _type = "com.sybase.jms.server.TopicConnectionFactory";
        _value = val;
    }

	/**
	 * Set whether the bind uses a stub ("true" adds stub=true to the value).
	 * @param val
	 */
	public void setStub(String val)
	{
	    // Only the exact text "true" adds stub=true to the list; any other text, such as "TRUE" or
	    // "yes", leaves it out.
	    _useStub = val;
	}
	
	public void	setDataSource( String val )
	{
		_type = "com.sybase.djc.sql.DataSource";
		_value = val;
	}
	
	public void	setMessageQueue( String val )
	{
		_type = "com.sybase.jms.client.QueueRef";
		_value = val;
	}
	
	public void	setMessageTopic( String val )
	{
		_type = "com.sybase.jms.client.TopicRef";
		_value = val;
	}
	
	public void	setMailSession( String val )
	{
		_type = "com.sybase.djc.mail.MailSession";
		_value = val;
	}
	
	public void	setLookup( String val ) { _lookup = val; }
	public void setEjbLookup( String val ) { _ejbLookup = val; }
	public void setJmsLookup( String val ) { _jmsLookup = val; }
	public void	setURL( String val ){ _url = val; }
	public void	setFactory( String val ){ _factory = val; }
	public void	setPrincipal( String val ){ _principal = val; }
	public void	setCredentials( String val ){ _credentials = val; }

	/**
	 * Set the sharing scope for this bind.
	 * @param value the sharing scope
	 */
	public void setSharingScope(String value) {
		_shareScope = value;
	}
	
	public void setShared( boolean value) {
		// Shares its field with setSharingScope, so whichever of the two runs last decides the
		// scope.
		_shareScope = value ? "Shareable" : "Unshareable";
	}

    public void setAuthType( String value) {
        _authType = value;
    }
    
    /**
     * Shares its field with setAuthType, so the two setters are interchangeable.
     */
    public void setAuthentication(String value) {
    	_authType = value;
    }
    
    public void	setWebService( String val )
	{
		_type = "com.sybase.djc.ws.client.WebService";
		_value = val;
    }

	public String getPropertyName() throws BuildException
	{
		// A missing name fails the build before any value is checked.
		if( _name == null )
			throw new BuildException("missing bind name");
		return "bind:" + _name;
	}
	
	public String getPropertyValue() throws BuildException
	{
		if( _type != null && _value != null ) {
			// Once either extra is set, both are written, with the literal text null for the
			// missing one: type T, value v and scope Shareable give T:v:null:Shareable.
			if (_authType != null || _shareScope != null) {
				return _type + ':' + _value + ':' + (_authType == null ? "null" : _authType) 
										   + ':' + (_shareScope == null ? "null" : _shareScope);
			}
			return _type + ':' + _value;
		}
		else {
			// This branch runs whenever the type or the value is unset, so a type or value given
			// alone contributes nothing to the result.
			List list = new ArrayList();
			if( _component != null )
				list.add( "component=" + _component );
			if( _interface != null )
				list.add( "interface=" + _interface );
		    if (_useStub.equals("true")) {
		        list.add( "stub=true");
		    }
			// Only one of lookup, ejbLookup or jmsLookup may be set, and a second kind fails the
			// build; url, factory, principal and credentials are added only on a lookup branch,
			// after that lookup item.
			if( _lookup != null ) {
				if( _ejbLookup != null || _jmsLookup != null)
					throw new BuildException("Can only have one Lookup Type in a bind");
				list.add( "lookup=" + _lookup );
				list = addLookupItems(list);
			}
			else if( _ejbLookup != null ) {
				if( _lookup != null || _jmsLookup != null)
					throw new BuildException("Can only have one Lookup Type in a bind");
				list.add( "ejbLookup=" + _ejbLookup );
				list = addLookupItems(list);
			}
			else if( _jmsLookup != null ) {
			    if( _lookup != null || _ejbLookup != null)
			        throw new BuildException("Can only have one Lookup Type in a bind");
			    list.add( "jmsLookup=" + _jmsLookup );
			    list = addLookupItems(list);
			}
			// The items keep the order they were added in, so component c and interface i give
			// component=c before interface=i in the joined list.
			if( list.size() == 0 )
				throw new BuildException("missing bind value");
			return ListUtil.formatCommaSeparatedList(list);
		}
	}

    /**
     * Appends the lookup connection details in a fixed order, skipping nulls, and returns the same
     * list it was given.
     */
    private List addLookupItems(List list) {
        if( _url != null )
            list.add( "url=" + _url );
        if( _factory != null )
            list.add( "factory=" + _factory );
        if( _principal != null )
            list.add( "principal=" + _principal );
        if( _credentials != null )
            list.add( "credentials=" + _credentials );
        
        return list;
    }
	
	private String	_name;
	private String	_type;
	private String	_value;
	private String	_component;
	private String	_interface;
	private String	_lookup;
	private String	_ejbLookup;
	private String	_jmsLookup;
	private String	_url;
	private String	_factory;
	private String	_principal;
	private String	_credentials;
	private String	_authType;
	private String  _shareScope;
	/**
	 * Starts as the text false, so no stub item is added unless setStub("true") is called.
	 */
	private String  _useStub = "false";
}

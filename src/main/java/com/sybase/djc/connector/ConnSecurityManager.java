/*
 * Builds the JAAS Subject that carries resource credentials for a connection factory. getSubject
 * reads the adapter's comma-separated authenticationMechanisms list, resolves each name to its
 * repository properties and picks a mechanism type, and getCredential repeats the same scan on
 * credential interfaces. Unless the cached JAAS switch is on, the Subject comes from
 * getJagSubject, which takes the user name and password from the connection factory, or from the
 * current SimpleSubject when the factory has no user. getJagSubject then adds a ResourcePrincipal
 * and a PasswordCredential bound to the managed connection factory. Two static flags cache the
 * JAAS switch after its first check.
 */
package com.sybase.djc.connector;

import com.sybase.djc.connector.resource.ResourcePrincipal;
import com.sybase.djc.properties.PropertyMap;
import com.sybase.djc.repository.Repository;
import com.sybase.djc.security.SimpleSubject;
import com.sybase.djc.util.ListUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.resource.NotSupportedException;
import javax.resource.spi.ManagedConnectionFactory;
import javax.resource.spi.security.PasswordCredential;
import javax.security.auth.Subject;
import javax.security.auth.login.AppConfigurationEntry;
import javax.security.auth.login.Configuration;
import javax.security.auth.login.LoginContext;
import javax.security.auth.login.LoginException;

public class ConnSecurityManager {

    private static boolean _jaasInd = false;
    
    /**
     * Records that jaasCheck has run; after that _jaasInd is returned without taking the lock.
     */
    private static boolean _jaasInit = false;
    
	public static Subject getSubject(final ConnectionFactory cf,
										  final ManagedConnectionFactory mcf) throws javax.resource.spi.SecurityException,
			                                                                         NotSupportedException {
		
		Subject subject = null;
		List<AuthenticationMechanismInfo> authMechs = null;
		Iterator iterator = null;
		
		String raName = cf.getInstanceName();
		
		String authTypeProp = cf.getRAProperties().getProperty("authenticationMechanisms", "");
		List authTypes = ListUtil.getCommaSeparatedList(authTypeProp);
		
		// prefer a basic password mechanism, otherwise take the first configured one
		authMechs = new ArrayList<AuthenticationMechanismInfo>();
		// Each basic-password entry overwrites authType, so the last match wins; for the list
		// "a,b" where only b has mechanismType BasicPassword, authType becomes BasicPassword, and
		// if neither matches it becomes a's type.
		String authType = null;
		iterator = authTypes.iterator();
		while (iterator.hasNext()) {
			String name = (String) iterator.next();
			PropertyMap amProps = Repository.getInstance().getProperties(AuthenticationMechanism.class, name);
			AuthenticationMechanismInfo ami = new AuthenticationMechanismInfo(null, amProps.getProperty("mechanismType"),  amProps.getProperty("credentialInterface"));
			authMechs.add(ami);
			if ((ami._type.equals("BasicPassword")) || (ami._type.equals("basic-password"))) {
				authType = ami._type;
			}	
		}
		
		// An empty list leaves authType null, which the JAAS branch treats as no credentials
		// needed.
		if ((authType == null) && (authMechs.size() > 0))
		{
		   AuthenticationMechanismInfo ami = authMechs.get(0);
		   authType = ami._type;
		}	
		
		if (isJAASenabled() == true) {		
		
			// if the authMechs list is empty then return null (no Subject/credential)
			if (authType == null) {
				return (Subject) null;
			}
			
			// make sure the authMech type is supported
			if ((authType.equals("BasicPassword") == false) && (authType.equals("basic-password") == false)) {
				// Any type other than the two basic-password spellings is refused.
				throw new NotSupportedException("Authentication Type '" + 
										authType + 
										"' Not Supported");
			}
			
			// if no JAAS login configuration is registered for this RA
			// then fall back to the configured credentials
			try {
				Configuration config = Configuration.getConfiguration();
				// The JAAS login configuration is looked up by the connection factory's instance
				// name; with no entry for it, the Subject is built from the configured credentials
				// instead.
				AppConfigurationEntry[] entries = config.getAppConfigurationEntry(raName);
				if (entries == null) {
					subject = getJagSubject(cf, mcf);
					return subject;
				}
		  
				// make sure every configured login module can be loaded
				for (int entryIndex = 0; entryIndex < entries.length; entryIndex++) {
					// Loading every login module class first turns a missing module into a
					// SecurityException before any login starts.
					Class.forName(entries[entryIndex].getLoginModuleName());
				}
			} catch (Exception e) {
				throw new javax.resource.spi.SecurityException(e);
			}
		  
			LoginContext lc = null;
			try {
				lc = new LoginContext(raName, new ConnSecurityManagerCallbackHandler(cf, mcf)); 
				lc.login();
			} catch (LoginException le) {
				throw new javax.resource.spi.SecurityException(le);
			}
		  
			subject = lc.getSubject();
		  
			// bind any password credentials to the managed connection factory
			Set creds = subject.getPrivateCredentials();
			Iterator credentialIterator = creds.iterator();
			Object credentialObject = null;
			PasswordCredential pc = null;
			while (credentialIterator.hasNext()) {
				credentialObject = credentialIterator.next();
				if (credentialObject instanceof PasswordCredential) {
					pc = (PasswordCredential) credentialObject;
					pc.setManagedConnectionFactory(mcf);
				}
			}
		  
			return subject;
		}
		
		subject = getJagSubject(cf, mcf);
		
		return subject;
	}

  
	private static Subject getJagSubject(final ConnectionFactory cf, final ManagedConnectionFactory mcf) {

		String username = cf.getUsername();
		String password = cf.getPassword();
		Subject subject = new Subject();
		Object credentialObj = null;
		
	    // An empty or missing user name on the factory switches both user name and password to the
	    // current SimpleSubject's, even if the factory has a password.
	    if (username == null || username.length() == 0) {
	    	
	    	// no user configured on the connection factory, use the current caller's subject
	    	
	    	SimpleSubject ss = SimpleSubject.getCurrent();
	    	username = ss.getUsername();
	    	password = ss.getPassword();
	    }
	              
	    // A null password becomes empty, which getCredential needs because it calls toCharArray on
	    // it.
	    if (password == null) {
	    	password = "";
	    }
	    
	    ResourcePrincipal prin = new ResourcePrincipal(username, password);
	    if (prin != null) {
	    	subject.getPrincipals().add(prin);
	    }
	    
	    credentialObj = getCredential(cf, mcf, username, password);
	    if (credentialObj != null) {
	    	subject.getPrivateCredentials().add(credentialObj);
	    }
	    
	    return subject;
	}
	
	private static Object getCredential(final ConnectionFactory cf, final ManagedConnectionFactory mcf, String username, String password) {
		
		List<AuthenticationMechanismInfo> authMechs = null;
		Iterator iterator = null;
		
		String authTypeProp = cf.getRAProperties().getProperty("authenticationMechanisms", "");
		List authTypes = ListUtil.getCommaSeparatedList(authTypeProp);
		
		// Getting the credential for the RA from the properties introduces a constraint that there can
		// be only one type of credential for an ResourceAdapter instance
		authMechs = new ArrayList<AuthenticationMechanismInfo>();
		String credtype = null;
		iterator = authTypes.iterator();
		while (iterator.hasNext()) {
			String name = (String) iterator.next();
			PropertyMap amProps = Repository.getInstance().getProperties(AuthenticationMechanism.class, name);
			AuthenticationMechanismInfo ami = new AuthenticationMechanismInfo(null, amProps.getProperty("mechanismType"),  amProps.getProperty("credentialInterface"));
			authMechs.add(ami);
			// Either of the two PasswordCredential class names is preferred; otherwise the first
			// mechanism's interface is used, mirroring the type selection in getSubject.
			if (("javax.resource.spi.security.PasswordCredential".equals(ami._credentialInterface)) || ("javax.resource.security.PasswordCredential".equals(ami._credentialInterface))) {
				credtype = ami._credentialInterface;
			}	
		}
		
		if ((credtype == null) && (authMechs.size() > 0))
		{
		   AuthenticationMechanismInfo ami = authMechs.get(0);
		   credtype = ami._credentialInterface;
		}	
			
		// A named interface other than PasswordCredential is logged and yields no credential, so
		// the Subject carries only the principal; a null or empty interface, including when no
		// mechanisms are listed, still yields a PasswordCredential.
		if (credtype != null && credtype.length() != 0 && 
			!credtype.equals("javax.resource.spi.security.PasswordCredential") && 
			!credtype.equals("javax.resource.security.PasswordCredential")) {
			ConnectorLog.getInstance().errorConnectorInvalidCredType(credtype);
			return null;
		} else {
			javax.resource.spi.security.PasswordCredential pc = 
				new javax.resource.spi.security.PasswordCredential(username, 
				password.toCharArray()); 
			
			pc.setManagedConnectionFactory(mcf); 
			return pc ;
		}	    
		
	}
	
    /**
     * Only the first call reaches the synchronized jaasCheck; later calls return the cached flag.
     */
    private static boolean isJAASenabled() {
    
    	// if the check has already been done then return that value
    	if (_jaasInit == true) {
    		return _jaasInd;
    	}
    	
    	// build the value for the first time
    	return jaasCheck();
    }
    
    /**
     * Records JAAS as disabled, so getSubject takes the getJagSubject path.
     */
    private synchronized static boolean jaasCheck() {
    	
		// JAAS login is currently always disabled
		_jaasInit = true;
		_jaasInd = false;
		return _jaasInd;
    }
	
}

package org.apache.juddi.auth;

import com.sybase.djc.security.SecurityDomain;
import com.sybase.djc.util.StringUtil;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.juddi.error.RegistryException;
import org.apache.juddi.error.UnknownUserException;
import org.apache.juddi.util.Config;

/**
 * An implementation of the <tt>Authenticator</tt> interface which works with
 * EAServer security domains.
 */

public class EAServerAuthenticator implements Authenticator {

    // -- Logger
    private static Log log = LogFactory.getLog(EAServerAuthenticator.class);
    
 
    // -- Property defaults
    private static final String SECURITY_DOMAIN_KEY = "juddi.securityDomain";
    /**
     * Used when the configuration does not set juddi.securityDomain.
     */
    private static final String DEFAULT_SECURITY_DOMAIN = "default";
    
    SecurityDomain domain;
    
    // Allow securityDomain instance to be configurable
    public EAServerAuthenticator() {
        // The domain is looked up once per authenticator, so a configuration change needs a new
        // instance.
        String sd = Config.getStringProperty(SECURITY_DOMAIN_KEY, DEFAULT_SECURITY_DOMAIN);
        domain = SecurityDomain.getInstance(sd);
    }


    /**
     * Authenticates a user by checking the password against the EAS
     * security domain.
     * 
     * @param userID     the ID of the user to authenticate, optionally
     *                   in the form user@domain
     * @param credential the password to check
     * @return String the authenticated user ID
     */
    @Override
    public String authenticate(String userID, String credential)
            throws RegistryException {
        
        if (userID == null)
            throw new UnknownUserException("Invalid userID = " + userID);
        
        boolean passed = false;
        
        // Handle case where user is specified with realm
        if (userID.indexOf("@") != -1) {
            // Only the first "@" splits the ID, so "a@b@c" checks user "a" against domain "b@c".
            String user = StringUtil.beforeFirst("@", userID);
            String domainName = StringUtil.afterFirst("@", userID);
            
            // Only use this method if indicated security domain matches that of this instance 
            if (domainName.equals(domain.getInstanceName())) {
                passed = domain.checkPassword(user, credential, false);
            }
        } else {
            passed = domain.checkPassword(userID, credential, false);
        }

        // Test result and return as appropriate
        if (!passed) {
            // A wrong password and an unknown user raise the same exception.
            throw new UnknownUserException("Invalid credentials for user "
                    + userID);            
        }
        
        // Authenticated - return user ID.
        return userID;
    }
}

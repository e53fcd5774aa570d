/*
 * Implements the JCA ConnectionManager through which ManagedConnectionFactory-created connection
 * factories obtain connections. ConnectionFactory creates one instance for container-managed and
 * one for application-managed security. allocateConnection wraps the request info, plus any
 * Subject found for container-managed security, in a credential. It then passes that credential to
 * ConnectionFactory.getConnection, which does the pooling and transaction enlistment.
 */
package com.sybase.djc.connector;

import com.sybase.djc.connector.resource.MCFResourceCred;
import com.sybase.djc.connector.resource.ResourceCred;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.security.Principal;
import java.util.Iterator;
import java.util.Set;

import javax.resource.ResourceException;
import javax.resource.spi.ConnectionManager;
import javax.resource.spi.ConnectionRequestInfo;
import javax.resource.spi.ManagedConnectionFactory;
import javax.security.auth.Subject;

public class ConnectionManagerImpl implements ConnectionManager, Serializable {

    private ConnectionFactory _cf;

    // Flag to indicate if security is container managed or application managed.
    private boolean _containerManagedSecurity = false;

    public ConnectionManagerImpl(boolean containerManagedSecurity, ConnectionFactory cf) {
        _cf = cf;
        _containerManagedSecurity = containerManagedSecurity;
    }

    @Override
    public Object allocateConnection(ManagedConnectionFactory mcf, ConnectionRequestInfo cxRequestInfo)
            throws ResourceException {

        Subject subject = null;
        ClientSecurityInfo info = null;
        if (_containerManagedSecurity) {
            // Try to get a subject from the ConnSecurityManager; if there is one, use its principal.
            subject = ConnSecurityManager.getSubject(_cf, mcf);
            if (subject != null) {
                Set s = subject.getPrincipals();
                Iterator it = s.iterator();
                Object o = null;
                Principal p = null;
                while (it.hasNext()) {
                    o = it.next();
                    if (o instanceof Principal) {
                        p = (Principal) o;
                        break;
                    }
                }
                // A Subject whose principal set holds no Principal instance fails the allocation
                // instead of falling back to the request info.
                if (p == null) {
                    // Couldn't find a Valid Principal.
                    throw new ResourceException("No Valid Resource Principals Found");
                }
                info = new ClientSecurityInfo(p);
            } else {
                // else no subject
                info = new ClientSecurityInfo(cxRequestInfo);
            }
        } else {
            // Not container managed
            info = new ClientSecurityInfo(cxRequestInfo);
        }

        Object conObject = null;
        // Create a ResourceCred MCFResourceCred
        ResourceCred cred = new MCFResourceCred(subject, cxRequestInfo);
        // With application-managed security, or no Subject found, the credential carries a null
        // subject. A null from getConnection, as when no transaction is current or enlistment
        // fails, is returned unchanged.
        conObject = _cf.getConnection(cred);
        return conObject;
    }

    /**
     * Neither method writes or reads any state, so a deserialized copy has a null _cf and
     * _containerManagedSecurity false.
     */
    private void writeObject(ObjectOutputStream oos) throws IOException {
    }

    private void readObject(ObjectInputStream ois) throws IOException {
    }

}

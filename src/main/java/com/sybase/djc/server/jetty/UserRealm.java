package com.sybase.djc.server.jetty;

import com.sybase.djc.Component;
import com.sybase.djc.security.Role;
import com.sybase.djc.security.SecurityDomain;
import com.sybase.djc.security.SecurityManager;
import com.sybase.djc.security.SimpleSubject;
import com.sybase.djc.security.User;

import java.security.Principal;
import java.security.cert.Certificate;

import org.mortbay.jetty.Request;

/**
 * Jetty user realm over a security domain: a web realm name is mapped to its domain, users log in
 * with the domain's password check and the authenticated user becomes the thread's subject.
 */
public abstract class UserRealm implements org.mortbay.jetty.security.UserRealm
{
    public static final Component component = new Component(UserRealm.class);

    /**
     * Each call creates a new realm; unlike roles, realms are not cached by name.
     */
    public static UserRealm getInstance(String name, SecurityDomain domain)
    {
        UserRealm realm = (UserRealm)component.getInstance();
        realm.init(name, domain);
        return realm;
    }

    private String _name;
    private SecurityDomain _domain;

    protected void init(String name, SecurityDomain domain)
    {
        _name = name;
        _domain = domain;
    }

    public String getName()
    {
        return _name;
    }

    /**
     * A name without a domain suffix belongs to the realm's domain.
     */
    public Principal getPrincipal(String username)
    {
        // A name holding '@' is taken as already carrying its domain.
        if (username.indexOf('@') == -1)
        {
            username = _domain.appendDomainSuffixIfNotDefault(username);
        }
        return User.getInstance(username);
    }

    /**
     * Certificates (client-cert login) select the user mapped to them; anything else is taken as
     * the password. Returns null when the login fails.
     */
    public Principal authenticate(String username, Object credentials, Request request)
    {
        if (credentials instanceof Certificate[])
        {
            // A certificate chain with no mapped user fails the login.
            User user = User.getInstanceWithCert(credentials);
            if (user == null)
            {
                return null;
            }
            SimpleSubject.setCurrent(new SimpleSubject(user, (Certificate[])credentials));
            return user;
        }
        String password;
        // A missing credential is tried as an empty password, leaving the decision to login.
        if (credentials == null)
        {
            password = "";
        }
        else if (credentials instanceof char[])
        {
            // A char[] is turned into its characters; its toString would give an object identity
            // instead.
            password = new String((char[])credentials);
        }
        else
        {
            password = credentials.toString();
        }
        User user = (User)getPrincipal(username);
        try
        {
            // getSession(false) gives null rather than creating a session, so no session is
            // created here for the login.
            user.login(password, request == null ? null : request.getSession(false));
        }
        catch (SecurityException ex)
        {
            return null;
        }
        return user;
    }

    /**
     * A user kept in the session is made the thread's subject again.
     */
    public boolean reauthenticate(Principal user)
    {
        if (!(user instanceof User))
        {
            return false;
        }
        SimpleSubject.setCurrent(new SimpleSubject((User)user));
        return true;
    }

    public boolean isUserInRole(Principal user, String role)
    {
        if (!(user instanceof User))
        {
            return false;
        }
        return ((User)user).hasRole(role);
    }

    public void disassociate(Principal user)
    {
        SimpleSubject.setCurrent(null);
    }

    /**
     * The run-as role is pushed on the thread's role stack; popRole takes it off again.
     */
    public Principal pushRole(Principal user, String role)
    {
        if (user == null)
        {
            // A run-as without a user continues as the unauthenticated user, so a principal is
            // always returned.
            user = User.getUnauthenticated();
        }
        // Each pushRole needs a matching popRole, or the role stays on the thread's stack.
        SecurityManager.getInstance().pushRole(Role.getInstance(role));
        return user;
    }

    public Principal popRole(Principal user)
    {
        SecurityManager.getInstance().popRole();
        return user;
    }

    public void logout(Principal user)
    {
        SimpleSubject.setCurrent(null);
    }

    /**
     * Called by the single-sign-on authenticator once it has a user, also one found in its own
     * cache: the user becomes the request's principal and the thread's subject.
     */
    public void postUpdate(Principal user, String pathInContext, Request request)
    {
        // The principal is set on the request before the thread's subject is set.
        request.setUserPrincipal(user);
        reauthenticate(user);
    }
}

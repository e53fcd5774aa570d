package com.sybase.djc.security;

import com.sybase.djc.util.FastThreadLocal;
import com.sybase.djc.util.ProcessInfo;

import java.security.Principal;
import java.security.cert.Certificate;

/**
 * Simple subject holding a user with an optional password or certificates.
 *
 */
@SuppressWarnings("unused")
public class SimpleSubject implements Principal
{
    /**
     * Bit flags held in _flags; they can be combined, e.g. 1 | 2 = 3.
     */
    public static final int FLAG_SESSION_MANAGER = 1;

    public static final int FLAG_USE_CSI = 2;

    /**
     * Thread local holding the current subject
     */
    private static FastThreadLocal _current = new FastThreadLocal();

    /**
     * Cleared whenever the current subject is set to null, so an original user never outlives a
     * cleared subject.
     */
    private static final ThreadLocal<String> _origUser = new ThreadLocal<String>();

    /** user information */
    private User _user;

    /** password for user (leave null if not set) */
    private String _password;

    /** client certificate(s) (leave null if not set) */
    private Certificate[] _certificates;

    private int _flags;

    /** Asserted identity; when non-empty it is returned as the username */
    public String _assertedId = null;

    public static SimpleSubject getCurrentOrNull()
    {
        return (SimpleSubject) _current.get();
    }

    /**
     * Outside a server this can return null. Inside a server, the first call on a thread stores an
     * "[unauthenticated]" subject for that thread.
     */
    public static SimpleSubject getCurrent()
    {
        SimpleSubject subject = (SimpleSubject) _current.get();
        if (subject == null && ProcessInfo.isServer())
        {
            // Only create a default subject in a server
            subject = new SimpleSubject(User.getInstance("[unauthenticated]"));
            setCurrent(subject);
        }
        return subject;
    }

    /**
     * Set the temporary subject
     */
    public static void setCurrent(SimpleSubject subject)
    {
        // Clearing the subject also clears the original user, but setting a new subject keeps it.
        if (subject == null)
        {
            setOriginalUser(null);
        }
        _current.set(subject);
    }

    public static void setOriginalUser(String username)
    {
        _origUser.set(username);
    }

    public static String getOriginalUser()
    {
        return _origUser.get();
    }

    /**
     * Set temporary subject using subject information
     */
    public static void setCurrentUser(User user)
    {
        setCurrent(new SimpleSubject(user));
    }

    /**
     * Set temporary subject for system
     */
    public static void setCurrentAsSystem()
    {
        // Builds a subject from the system credentials that SecurityManager holds.
        SecurityManager sm = SecurityManager.getInstance();
        setCurrent(new SimpleSubject(sm.getSystemUsername(), sm.getSystemPassword()));
    }

    /**
     * Construct using username and password
     *
     * @param username
     *            Username
     * @param password
     *            Password
     */
    public SimpleSubject(String username, String password)
    {
        this(User.getInstance(username), password);
    }

    /**
     * Construct using subject information
     *
     * @param user
     *            User
     */
    public SimpleSubject(User user)
    {
        super();
        _user = user;
    }

    /**
     * Construct using subject information
     *
     * @param user
     *            User
     * @param password
     *            Password
     */
    public SimpleSubject(User user, String password)
    {
        super();
        _user = user;
        _password = password;
    }

    /**
     * Construct using subject information
     *
     * @param user
     *            User
     * @param certificates
     *            Certificates
     */
    public SimpleSubject(User user, Certificate[] certificates)
    {
        super();
        _user = user;
        _certificates = certificates;
    }

    /**
     * Get Username (the asserted identity if one is set)
     *
     * @return Username
     */
    public String getUsername()
    {
        if (_assertedId != null && _assertedId.length() > 0)
        {
            return _assertedId;
        }
        // Uses the domain-qualified name; _user must not be null here.
        return _user.getNameWithDomain();
    }

    /**
     * Get password
     *
     * @return Password (null if not set)
     */
    public String getPassword()
    {
        return _password;
    }

    /**
     * Get certificates
     *
     * @return Certificates (null if not set)
     */
    public Certificate[] getCertificates()
    {
        return _certificates;
    }

    /**
     * Get security domain
     *
     * @return Security domain
     */
    public SecurityDomain getDomain()
    {
        return _user.getDomain();
    }

    /**
     * Get flags
     *
     * @return Flags
     */
    public int getFlags()
    {
        return _flags;
    }

    /**
     * Get user information
     *
     * @return User information
     */
    public User getUser()
    {
        return _user;
    }

    /**
     * Set flags
     *
     * @param flags
     */
    public void setFlags(int flags)
    {
        _flags = flags;
    }

    /**
     * Return name of subject
     */
    @Override
    public String getName()
    {
        return getUsername();
    }
}

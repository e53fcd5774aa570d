package com.sybase.jaguar.server;

import FenreTra.AUTH_JAGADMIN_AUTHENTICATED;
import FenreTra.AUTH_SSL_AUTHENTICATED;
import FenreTra.AUTH_SSL_SESSION;
import FenreTra.AUTH_SUCCEED;
import FenreTra.SSLNotEnabledError;
import FenreTra.SSLSessionInfo;
import FenreTra.SessionInfo;

import com.sybase.djc.SystemException;
import com.sybase.djc.rmi.iiop.ListenerInfo;
import com.sybase.djc.security.SecurityDomain;
import com.sybase.djc.security.SecurityManager;
import com.sybase.djc.security.SimpleSubject;
import com.sybase.djc.security.User;
import com.sybase.djc.util.ThreadContext;
import com.sybase.djc.util.UserConnections;

import java.net.InetAddress;
import java.net.Socket;
import java.util.List;

import javax.net.ssl.SSLSocket;
import javax.servlet.http.HttpServletRequest;

import org.omg.CORBA.LocalObject;
import org.omg.CORBA.NO_IMPLEMENT;

/**
 * The FenreTra::SessionInfo interface for the caller of the current thread, as passed to the
 * authentication, role, authorization and caller principal services of a security domain.
 * The subject and connection are taken when the instance is made.
 */
public class SessionInfoImpl extends LocalObject implements SessionInfo
{
    /**
     * Repository id answered by _is_a; every other id gives false.
     */
    private static final String ID = "IDL:FenreTra/SessionInfo:1.0";

    private SimpleSubject _subject;

    /**
     * Either a java.net.Socket (IIOP connection) or whatever UserConnections holds otherwise; it
     * is only used through instanceof checks.
     */
    private Object _socket;

    private HttpServletRequest _request;

    private ListenerInfo _listener;

    private String _threadName;

    /**
     * Alternate name set by setName; null until then.
     */
    private String _alternateName;

    /**
     * The session of the current thread's caller: its subject and the connection (IIOP socket or
     * HTTP request) of the request being served.
     */
    public static SessionInfoImpl getInstance()
    {
        SessionInfoImpl info = new SessionInfoImpl();
        info._subject = SimpleSubject.getCurrent();
        info._socket = UserConnections.getCurrentSocket();
        // The HTTP request is looked up only when the caller has no socket, so at most one of
        // _socket and _request drives the peer methods.
        if (!(info._socket instanceof Socket))
        {
            info._request = SecurityManager.getInstance().getCurrentHttpRequest();
        }
        info._listener = ThreadContext.getDefaultRmiListener();
        // Kept because, for IIOP, the serving thread's name is the session id.
        info._threadName = Thread.currentThread().getName();
        return info;
    }

    protected SessionInfoImpl()
    {
    }

    public boolean _is_a(String repositoryId)
    {
        return ID.equals(repositoryId);
    }

    public String getName()
    {
        if (_alternateName != null)
        {
            return _alternateName;
        }
        // Without a subject the name is "", not null.
        return _subject == null ? "" : _subject.getUsername();
    }

    public String getPassword()
    {
        String password = (_subject == null) ? null : _subject.getPassword();
        return password == null ? "" : password;
    }

    public String getHostName()
    {
        InetAddress address = getPeerInetAddress();
        if (address != null)
        {
            return address.getHostName();
        }
        // The socket address wins; the HTTP request is the fallback, and "" when there is neither.
        return (_request == null) ? "" : _request.getRemoteHost();
    }

    public String getPeerAddress()
    {
        InetAddress address = getPeerInetAddress();
        if (address != null)
        {
            return address.getHostAddress();
        }
        return (_request == null) ? "" : _request.getRemoteAddr();
    }

    /**
     * AUTH_SUCCEED, or the AUTH_SSL_SESSION, AUTH_SSL_AUTHENTICATED and
     * AUTH_JAGADMIN_AUTHENTICATED flags that apply.
     */
    public int getAuthenticationStatus()
    {
        // Flags are ORed onto AUTH_SUCCEED, so several can be set at once.
        int status = AUTH_SUCCEED.value;
        if (_socket instanceof SSLSocket)
        {
            status |= AUTH_SSL_SESSION.value;
        }
        if (_subject != null)
        {
            if (_subject.getCertificates() != null && _subject.getCertificates().length != 0)
            {
                status |= AUTH_SSL_AUTHENTICATED.value;
            }
            // Only the exact name "admin@system" gets the admin flag.
            if (_subject.getUsername().equals("admin@system"))
            {
                status |= AUTH_JAGADMIN_AUTHENTICATED.value;
            }
        }
        return status;
    }

    public String getListener()
    {
        return (_listener == null || _listener.name == null) ? "" : _listener.name;
    }

    /**
     * For IIOP the connection's id (the name of the thread serving it), for HTTP the session id;
     * "" if neither.
     */
    public String getSessionID()
    {
        if (_socket instanceof Socket)
        {
            return _threadName;
        }
        if (_request != null && _request.getSession(false) != null)
        {
            return _request.getSession(false).getId();
        }
        return "";
    }

    public SSLSessionInfo getSSLSessionInfo() throws SSLNotEnabledError
    {
        if (_socket instanceof SSLSocket)
        {
            return SSLSessionInfoImpl.getInstance((SSLSocket)_socket);
        }
        throw new SSLNotEnabledError();
    }

    public void setName(String alternate_name)
    {
        _alternateName = alternate_name;
    }

    /**
     * The principal name given by the domain's caller principal service; NO_IMPLEMENT when the
     * domain has none.
     */
    public String getCallerPrincipal()
    {
        if (_subject == null)
        {
            throw new NO_IMPLEMENT("no current subject");
        }
        SecurityDomain domain = _subject.getDomain();
        if (!domain.hasCallerPricipal())
        {
            throw new NO_IMPLEMENT("no caller principal service");
        }
        try
        {
            // The alternate name from setName, if any, is what the principal service sees.
            return domain.invokeCallerPrincipal(getName());
        }
        catch (RuntimeException ex)
        {
            // Runtime exceptions pass through unchanged; checked ones are wrapped in
            // SystemException.
            throw ex;
        }
        catch (Exception ex)
        {
            throw new SystemException(ex);
        }
    }

    public boolean isCallerInRole(String role)
    {
        // Without a subject no role is held.
        return _subject != null && _subject.getUser().hasRole(role);
    }

    /**
     * With checkAll every role must be held, otherwise any one.
     */
    public boolean isCallerInRoles(String[] roles, boolean checkAll)
    {
        for (int i = 0; i < roles.length; i++)
        {
            boolean inRole = isCallerInRole(roles[i]);
            if (checkAll && !inRole)
            {
                return false;
            }
            if (!checkAll && inRole)
            {
                return true;
            }
        }
        // Reached only when no element decided early. An empty array gives true when checkAll is
        // set and false otherwise.
        return checkAll;
    }

    public String[] getCallerRoles()
    {
        if (_subject == null)
        {
            return new String[0];
        }
        User user = _subject.getUser();
        SecurityDomain domain = user.getDomain();
        String name = user.getName();
        // The domain instance suffix is stripped before the roles are looked up, except in the
        // "default" domain. For example "user1@dom1" in domain dom1 is looked up as "user1".
        String suffix = "@" + domain.getInstanceName();
        if (!domain.getInstanceName().equals("default") && name.endsWith(suffix))
        {
            name = name.substring(0, name.length() - suffix.length());
        }
        List roles = domain.getRoles(name);
        return (String[])roles.toArray(new String[roles.size()]);
    }

    // === PRIVATE === //

    private InetAddress getPeerInetAddress()
    {
        return (_socket instanceof Socket) ? ((Socket)_socket).getInetAddress() : null;
    }
}

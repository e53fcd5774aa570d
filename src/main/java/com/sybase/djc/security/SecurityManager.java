/*
 * Decides whether the current caller may do something. A shared instance is obtained through
 * component; it checks javax.security.jacc permissions against the current user's security domain,
 * caches each allow or deny result on that user, and audits and formats denials with client host
 * and local port. Per-thread state lives in FastThreadLocal fields: the current HTTP request, a
 * stack of pushed roles, and the caller and naming context saved by runAs. runAs pushes a role and
 * may switch the subject, then undoes both in finally, so pushRole and popRole must stay paired.
 * Subclasses supply the reason phrases used by formatReasonCode.
 */
package com.sybase.djc.security;

import com.sybase.djc.Component;
import com.sybase.djc.SystemException;
import com.sybase.djc.naming.NamingContext;
import com.sybase.djc.rmi.iiop.ListenerInfo;
import com.sybase.djc.util.ArrayUtil;
import com.sybase.djc.util.ExceptionUtil;
import com.sybase.djc.util.FastThreadLocal;
import com.sybase.djc.util.JavaIdentifier;
import com.sybase.djc.util.JavaMethod;
import com.sybase.djc.util.MethodCall;
import com.sybase.djc.util.ProcessInfo;
import com.sybase.djc.util.StringBuilderUtil;
import com.sybase.djc.util.StringUtil;
import com.sybase.djc.util.ThreadContext;
import com.sybase.jaguar.server.SessionInfoImpl;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.rmi.RemoteException;
import java.security.AccessControlException;
import java.security.Permission;
import java.util.ArrayList;

import javax.security.jacc.PolicyContext;
import javax.servlet.http.HttpServletRequest;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.NO_IMPLEMENT;

public abstract class SecurityManager {
    // === SINGLETON INSTANCE === //

	final public static Component component = new Component(SecurityManager.class);

	/**
	 * The cast throws ClassCastException if component holds anything other than a SecurityManager
	 * subclass.
	 */
	public static SecurityManager getInstance() {
		return (SecurityManager)component.getInstance();
	}

    // === IMPLEMENTATION === //

    private static FastThreadLocal _currentHttpRequest = new FastThreadLocal();
    /**
     * Per-thread stack of Role objects kept by pushRole and popRole; the currentThreadHasRole
     * methods look only at its top entry.
     */
    private static FastThreadLocal _currentThreadRoles = new FastThreadLocal();
    /**
     * Caller user saved by runAs before it switches identity; getCallerPrincipal returns it while
     * the run-as naming context is still current.
     */
    private static FastThreadLocal _runAsCallerPrincipal = new FastThreadLocal();
    /**
     * Naming context that was current when runAs switched identity; getCallerPrincipal compares it
     * by reference with NamingContext.getCurrent().
     */
    private static FastThreadLocal _runAsNamingContext = new FastThreadLocal();

    public HttpServletRequest getCurrentHttpRequest() {
        return (HttpServletRequest)_currentHttpRequest.get();
    }

    /**
     * The value stays set for this thread until another call replaces it.
     */
    public void setCurrentHttpRequest(HttpServletRequest request) {
        _currentHttpRequest.set(request);
    }

    /**
     * Looks for a public no-argument method named "$checkAccess_" plus the mangled short signature
     * of method, including inherited public methods, and calls it on object. If there is no such
     * method, the call returns normally and no check is made.
     */
    public void checkAccess(Object object, Method method) throws RemoteException {
        final String methodSig = JavaMethod.getShortSignature(method);
        String checkAccessMethodName = StringBuilderUtil.append("$checkAccess_", JavaIdentifier.mangle(methodSig));
        Method checkAccessMethod = null;
        try {
            checkAccessMethod = object.getClass().getMethod(checkAccessMethodName, ArrayUtil.EMPTY_CLASS_ARRAY);
        } catch (Exception notFound) { }
        if (checkAccessMethod != null) {
            try {
                checkAccessMethod.invoke(object, ArrayUtil.EMPTY_OBJECT_ARRAY);
            } catch (IllegalAccessException ex) {
                throw new SystemException(ex);
            } catch (InvocationTargetException ite) {
                // Unwraps the checker's own exception so that RuntimeExceptions such as
                // AccessControlException and RemoteExceptions reach the caller unchanged; any
                // other throwable is wrapped in SystemException.
                Throwable ex = ite.getTargetException();
                if (ex instanceof RuntimeException) {
                    throw (RuntimeException)ex;
                } else if (ex instanceof RemoteException) {
                    throw (RemoteException)ex;
                } else {
                    throw new SystemException(ex);
                }
            }
        }
    }

    /**
     * Uses the context ID that PolicyContext holds for the current thread.
     */
    public void checkPermission(Permission permission) {
        String contextID = PolicyContext.getContextID();
        checkPermission(contextID, permission);
    }

    /**
     * For local callers: a denial comes back as SystemException wrapping the
     * AccessControlException.
     */
    public void checkPermissionLocal(String contextID, Permission permission) {
        try {
            checkPermission(contextID, permission);
        }
        catch (AccessControlException ex) {
            throw new SystemException(ex);
        }
    }

    /**
     * For remote callers: a denial comes back as RemoteException built from the
     * AccessControlException.
     */
    public void checkPermissionRemote(String contextID, Permission permission) throws RemoteException {
        try {
            checkPermission(contextID, permission);
        }
        catch (AccessControlException ex) {
            throw new RemoteException(ExceptionUtil.causedBy(ex));
        }
    }

    /**
     * Checks the user's cache first, keyed by context ID and permission. A cached false throws a
     * fresh AccessControlException without consulting the policy, and a cached true returns after
     * an optional audit. On a miss, checkPolicy decides, and the result is cached before the audit
     * or the throw. Example: the first check of ("app", P) is denied and caches false; a second
     * check of ("app", P) by the same user throws through the cached-result audit path.
     */
    public void checkPermission(String contextID, Permission permission) {
        User user = SimpleSubject.getCurrent().getUser();
        SecurityDomain domain = user.getDomain();
        PermissionCacheKey cacheKey = PermissionCacheKey.getInstance(contextID, permission);
        Boolean cachedResult = user.getPermissionFromCache(cacheKey);
        if (cachedResult != null) {
            if (!cachedResult.booleanValue()) {
                // The audit records the plain user name, while the exception message uses the name
                // with its domain.
                if (domain.auditAccessDenied()) {
                    domain.auditAccessDeniedUsingCachedResult(contextID, permission, getClientHost(), formatLocalPort(),
                            user.getName());
                }
                throw new AccessControlException(domain.formatAccessDenied(contextID, permission, getClientHost(),
                        formatLocalPort(), user.getNameWithDomain()));
            } else {
                if (domain.auditAccessPermitted()) {
                    domain.auditAccessPermittedUsingCachedResult(contextID, permission, getClientHost(),
                            formatLocalPort(), user.getName());
                }
            }
        } else {
            if (! checkPolicy(contextID, user, permission)) {
                // The denial is cached before throwing, so later identical checks for this user
                // skip the policy.
                user.addPermissionToCache(cacheKey, false);
                if (domain.auditAccessDenied()) {
                    domain.auditAccessDenied(contextID, permission, getClientHost(), formatLocalPort(), user.getName());
                }
                throw new AccessControlException(domain.formatAccessDenied(contextID, permission, getClientHost(),
                        formatLocalPort(), user.getNameWithDomain()));
            }
            user.addPermissionToCache(cacheKey, true);
            if (domain.auditAccessPermitted()) {
                domain.auditAccessPermitted(contextID, permission, getClientHost(), formatLocalPort(), user.getName());
            }
        }
    }


    /**
     * Always ends by throwing AccessControlException. Its message holds the class name, the
     * signature, the client host, the local port, the username and the formatted reason. The
     * denial is audited only when the domain enables it and audit is true.
     */
    public void denyMethodAccessRemote(Class theClass, String methodSignature, String reasonCode, boolean audit) throws RemoteException {
        SimpleSubject subject = SimpleSubject.getCurrent();
        SecurityDomain domain = subject.getDomain();

        if (domain.auditAccessDenied() && audit) {
            domain.auditAccessDenied(theClass.getName(), methodSignature, getClientHost(), formatLocalPort(), subject.getUsername(), formatReasonCode(reasonCode));
        }
        AccessControlException ace = new AccessControlException(domain.formatAccessDenied(theClass.getName(), methodSignature, getClientHost(), formatLocalPort(), subject.getUsername(), formatReasonCode(reasonCode)));
        throw ace;
    }

    /**
     * Same as denyMethodAccessRemote but declares no checked exception; it always throws
     * AccessControlException.
     */
    public void denyMethodAccess(Class theClass, String methodSignature, String reasonCode, boolean audit) {
        SimpleSubject subject = SimpleSubject.getCurrent();
        SecurityDomain domain = subject.getDomain();

        if (domain.auditAccessDenied() && audit) {
            domain.auditAccessDenied(theClass.getName(), methodSignature, getClientHost(), formatLocalPort(), subject.getUsername(), formatReasonCode(reasonCode));
        }
        AccessControlException ace = new AccessControlException(domain.formatAccessDenied(theClass.getName(), methodSignature, getClientHost(), formatLocalPort(), subject.getUsername(), formatReasonCode(reasonCode)));
        throw ace;
    }

    /**
     * Only audits, when the domain enables it and audit is true; it never throws by itself.
     */
    public void permitMethodAccess(Class theClass, String methodSignature, String reasonCode, boolean audit) {
        SimpleSubject subject = SimpleSubject.getCurrent();
        SecurityDomain domain = subject.getDomain();

        if (domain.auditAccessPermitted() && audit) {
            domain.auditAccessPermitted(theClass.getName(), methodSignature, getClientHost(), formatLocalPort(), subject.getUsername(), formatReasonCode(reasonCode));
        }
    }

    /**
     * Prefers the caller principal from SessionInfoImpl. NO_IMPLEMENT or BAD_OPERATION from that
     * source falls through to the run-as check.
     */
    public User getCallerPrincipal() {
        try {
            return User.getInstance(SessionInfoImpl.getInstance().getCallerPrincipal());
        } catch (NO_IMPLEMENT ignore) {
        } catch (BAD_OPERATION ignore) {
        }

        NamingContext runAsNamingContext = (NamingContext)_runAsNamingContext.get();
        NamingContext currentNamingContext = NamingContext.getCurrent();

        // Reference equality: inside runAs, code running in the same naming context sees the
        // original caller, while code in another context sees the current subject's user, which is
        // the run-as user.
        if (runAsNamingContext != null && runAsNamingContext == currentNamingContext) {
            return (User)_runAsCallerPrincipal.get();
        } else {
            return SimpleSubject.getCurrent().getUser();
        }
    }

    public String getClientHost() {
        String info = ThreadContext.getClientInfo();
        if (info != null) {
            return info;
        }
        HttpServletRequest request = getCurrentHttpRequest();
        if (request != null) {
            String addr = request.getRemoteAddr();
            String host = request.getRemoteHost();
            if (! host.equals(addr)) {
                host = host + " (" + addr + ")";
            }
            return host;
        } else {
            return "<none>";
        }
    }

    /**
     * The default RMI listener's port wins. The HTTP request's local port is used only outside the
     * EJB proxy jar and PB server jar processes. 0 means no port is known.
     */
    public int getLocalPort() {
        ListenerInfo listener = ThreadContext.getDefaultRmiListener();
        if (listener != null) {
            return listener.port;
        }
        else if (!ProcessInfo.isEjbProxyJar() && !ProcessInfo.isPbServerJar()) {
            HttpServletRequest request = getCurrentHttpRequest();
            if (request != null) {
                return request.getLocalPort();
            }
        }

        return 0;
    }

    public String formatLocalPort() {
        int port = getLocalPort();
        if (port == 0) {
            return "<none>";
        }
        return String.valueOf(port);
    }

    /**
     * Replaces each marker "-P(", "+P(", "!P(", "-R(", "+R(", "!R(" with the matching subclass
     * phrase plus " (", drops the final ";" and spaces the remaining delimiters. Example:
     * "+R(admin);-P(9000);" becomes "<required-role phrase> (admin); <excluded-port phrase>
     * (9000)". A result of zero length becomes "<unknown>". code must not be null.
     */
    public String formatReasonCode(String code) {
        if (code.indexOf("-P(") != -1)             code = StringUtil.replace(code, "-P(", formatCallerAtExcludedPort()      + " (");
        if (code.indexOf("+P(") != -1)             code = StringUtil.replace(code, "+P(", formatCallerAtRequiredPort()      + " (");
        if (code.indexOf("!P(") != -1)             code = StringUtil.replace(code, "!P(", formatCallerNotAtRequiredPorts()  + " (");
        if (code.indexOf("-R(") != -1)             code = StringUtil.replace(code, "-R(", formatCallerInExcludedRole()      + " (");
        if (code.indexOf("+R(") != -1)             code = StringUtil.replace(code, "+R(", formatCallerInRequiredRole()      + " (");
        if (code.indexOf("!R(") != -1)             code = StringUtil.replace(code, "!R(", formatCallerNotInRequiredRoles()  + " (");
        code = StringUtil.removeSuffix(code, ";"); // remove final delimiter ";"
        code = StringUtil.replace(code, ";", "; "); // add space after each delimiter
        if (code.length() == 0) {
            code = "<unknown>";
        }
        return code;
    }

    /**
     * Goes through getCallerPrincipal, so inside runAs, in the same naming context, the original
     * caller's roles are tested rather than the run-as user's.
     */
    public boolean isCallerInRole(String rolename) {
        User user = getCallerPrincipal();
        return user.hasRole(rolename);
    }

    /**
     * A port of 0 means "no specific port". It matches when no local port is known; otherwise it
     * matches only if the class loader stack size is above zero. A nonzero port must equal
     * getLocalPort(); e.g. inPort(9000) is true for an HTTP request arriving on local port 9000.
     */
    public boolean inPort(int port) {
        if (port == 0) {
            if (getLocalPort() == 0) {
                return true;
            } else {
                int stackSize = ThreadContext.$getClassLoaderStackSize();
                return stackSize > 0;
            }
        } else {
            return port == getLocalPort();
        }
    }

    /**
     * A role at the top of the thread's role stack, pushed by runAs, grants it first; otherwise
     * the subject's user decides. With no subject, the answer is false.
     */
    public boolean inRole(Role role) {
        if (currentThreadHasRole(role)) {
            return true;
        }
        SimpleSubject subject = SimpleSubject.getCurrent();
        if (subject == null) {
            return false;
        }
        User user = subject.getUser();
        return user.hasRole(role);
    }

    /**
     * Passes an empty component name to the three-argument overload.
     */
    public boolean invokeAuthorizationComponent(String[] roles, boolean isMember) {
        return invokeAuthorizationComponent("", roles, isMember);
    }

    public boolean invokeAuthorizationComponent(String component, String[] roles, boolean isMember) {
        SimpleSubject subject = SimpleSubject.getCurrent();
        if (subject == null) {
            return false; // no current subject: deny
        }
        User user = subject.getUser();
        // A subject whose username equals the configured system username is authorized without
        // asking the domain.
        if (subject.getUsername().equals(getSystemUsername())) {
            return true;
        }
        return user.getDomain().invokeAuthorizationComponent(component, roles, isMember);
    }

    /**
     * Creates the thread's list on first use. Each push must be matched by a popRole, or later
     * role checks see a stale top entry.
     */
    public void pushRole(Role role) {
        ArrayList roles = (ArrayList)_currentThreadRoles.get();

        if (roles == null) {
            roles = new ArrayList(4);
            _currentThreadRoles.set(roles);
        }

        roles.add(role);
    }

    /**
     * Removes the top entry. It throws IllegalStateException when the stack was never created or
     * is already empty, which flags unbalanced pops.
     */
    public void popRole() {
        ArrayList roles = (ArrayList)_currentThreadRoles.get();

        if (roles != null) {
            int n = roles.size();
            if (n > 0) {
                roles.remove(n-1);
            } else {
                throw new IllegalStateException("current thread roles: stack is empty");
            }
        } else {
            throw new IllegalStateException("current thread roles: stack is null");
        }
    }

    /**
     * Saves the subject and run-as state first so the finally block can restore them even if the
     * identity switch or the invocation throws.
     */
    public Object runAs(Role role, String user, MethodCall mc) {
        SimpleSubject saveSubject = SimpleSubject.getCurrentOrNull();
        Object saveRunAsCallerPrincipal = _runAsCallerPrincipal.get();
        Object saveRunAsNamingContext = _runAsNamingContext.get();

        // The role is pushed before the try block, so the popRole in finally always has an entry
        // to remove.
        pushRole(role);
        try {
            // A null or empty user keeps the current identity and only adds the role.
            if (user != null && user.length() > 0) {
                // The caller and naming context are saved before the switch so getCallerPrincipal
                // can still report the original caller in this context.
                _runAsCallerPrincipal.set(SimpleSubject.getCurrent().getUser());
                _runAsNamingContext.set(NamingContext.getCurrent());
                User runAs = User.getInstance(user);
                SimpleSubject.setCurrentUser(runAs);
            }
            return mc.invoke();
        }
        finally {
            // Undoes the setup in reverse: the subject first, then the run-as fields, then the
            // pushed role.
            SimpleSubject.setCurrent(saveSubject);
            _runAsCallerPrincipal.set(saveRunAsCallerPrincipal);
            _runAsNamingContext.set(saveRunAsNamingContext);
            popRole();
        }
    }

    /**
     * Switches the thread's subject to the system identity; nothing here restores it.
     */
    public void runAsSystem() {
        SimpleSubject.setCurrentAsSystem();
    }

    public void setPassword(String username, String password) {
        User.getInstance(username).setPassword(password);
    }

    public String getSystemPassword() {
        return _systemPassword;
    }

    /**
     * System credentials are held on this instance; invokeAuthorizationComponent compares the
     * current username against the system username.
     */
    public String getSystemUsername() {
        return _systemUsername;
    }

    public void setSystemPassword(String password) {
        _systemPassword = password;
    }

    public void setSystemUsername(String username) {
        _systemUsername = username;
    }

    // === PROTECTED === //

    protected abstract String formatCallerAtExcludedPort();
    /**
     * Together with formatCallerAtExcludedPort, these supply the phrases that formatReasonCode
     * puts in place of the six port and role markers.
     */
    protected abstract String formatCallerAtRequiredPort();
    protected abstract String formatCallerInExcludedRole();
    protected abstract String formatCallerInRequiredRole();
    protected abstract String formatCallerNotAtRequiredPorts();
    protected abstract String formatCallerNotInRequiredRoles();

    /**
     * Registers PolicyContextHandler unless the process is the PB server plugin.
     */
    protected void init() {
        if (! ProcessInfo.isPbServerPlugin()) {
            PolicyContextHandler.register();
        }
    }

    /**
     * As a side effect, it sets this thread's PolicyContext context ID and leaves it set. A domain
     * without an access control policy gets a warning and a denial.
     */
    protected boolean checkPolicy(String contextID, User user, Permission permission) {
        PolicyContext.setContextID(contextID);
        SecurityDomain domain = user.getDomain();
        AccessControlPolicy policy = domain.getAccessControlPolicy();
        if (policy != null) {
            return policy.checkPermission(user, permission);
        } else {
            domain.warnAccessControlPolicyProviderIsNotAvailable(contextID, user.getName(), permission);
            return false;
        }
    }

    /**
     * Compares only the top of the stack, by name; roles pushed earlier do not count. Example:
     * after push A then push B, currentThreadHasRole("A") is false.
     */
    protected boolean currentThreadHasRole(String rolename) {
        ArrayList roles = (ArrayList)_currentThreadRoles.get();

        if (roles != null) {
            int n = roles.size();
            if (n > 0) {
                Role check = (Role)roles.get(n-1);
                if (check.getName().equals(rolename)) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Same top-only rule as the name-based overload, but compares with Role.equals.
     */
    protected boolean currentThreadHasRole(Role role) {
        ArrayList roles = (ArrayList)_currentThreadRoles.get();

        if (roles != null) {
            int n = roles.size();
            if (n > 0) {
                Role check = (Role)roles.get(n-1);
                if (check.equals(role)) {
                    return true;
                }
            }
        }

        return false;
    }

    // === PRIVATE === //

    private String _systemUsername = "";
    private String _systemPassword = "";
}

/*
 * Wraps the security domain component so that most business calls first check whether this
 * instance has been removed. A live instance runs the inherited logic, while a removed one
 * forwards the call to newInstance(), trying again if the replacement is itself removed.
 * ctsAuthLogin, and isUserInRole on a live instance, run the inherited method inside
 * transactionManager.invokeBeanManaged with a TransactionContext fixed per method. Most remaining
 * members come in pairs: a level-guarded method writes to the shared static log, and a format_
 * method builds the text, either from LogMessageBundle keys with positional parameters or from
 * literal pieces in a FormatBuffer. The format methods without an underscore build password-rule
 * and access messages as plain strings, and a list of InstanceRefresh entries is kept for
 * cascadeRefreshTo.
 */
package com.sybase.djc.security;

import java.util.ArrayList;
import java.util.List;

public final class SecurityDomain_DJC extends com.sybase.djc.security.SecurityDomain
{
    /**
     * The logger is obtained for SecurityDomain.class rather than this subclass, so its entries
     * carry the base class's logger name. The field is static and not final, so every instance
     * shares it. Every guarded logging method below both tests its level and writes through it.
     */
    static com.sybase.djc.log.Log log = com.sybase.djc.log.LogManager.getInstance().getLog(com.sybase.djc.security.SecurityDomain.class);

    /**
     * Fetched once when the class loads and shared by all instances. Only ctsAuthLogin and
     * isUserInRole use it, to run the inherited method as a bean-managed call.
     */
    private static final com.sybase.djc.transaction.TransactionManager transactionManager = com.sybase.djc.transaction.TransactionManager.getInstance();

    /**
     * Requested once per class with the base class and the signature text of ctsAuthLogin. The
     * context therefore describes that method only while this text matches its parameter list of
     * String, String, boolean.
     */
    private static final com.sybase.djc.transaction.TransactionContext transactionContextLogin = com.sybase.djc.transaction.TransactionContext.getInstance(com.sybase.djc.security.SecurityDomain.class,
            "ctsAuthLogin(java.lang.String, java.lang.String, boolean)");

    /**
     * Same pattern as the login context, keyed by the signature text of isUserInRole with two
     * String parameters. It is passed to invokeBeanManaged only on the live-instance path of
     * isUserInRole.
     */
    private static final com.sybase.djc.transaction.TransactionContext transactionContextRole = com.sybase.djc.transaction.TransactionContext.getInstance(com.sybase.djc.security.SecurityDomain.class,
            "isUserInRole(java.lang.String, java.lang.String)");

    /**
     * A plain ArrayList that this class never synchronizes. addCascadeRefresh appends,
     * removeCascadeRefresh drops one matching entry, and cascadeRefreshTo hands out this same list
     * object rather than a copy.
     */
    private final List cascadeRefreshList = new ArrayList();

    /**
     * Appends without checking for an existing entry. Adding the same InstanceRefresh twice puts
     * it in the list twice, and removeCascadeRefresh must then be called twice to clear it,
     * because List.remove(Object) drops only the first equal element.
     */
    public void addCascadeRefresh(com.sybase.djc.Component.InstanceRefresh sdsr) {
        cascadeRefreshList.add(sdsr);
    }

    // Removed instances delegate to a fresh instance, retrying up to 3 times before giving up.
    public void addToHistory(java.lang.String username, java.lang.String passwordHash)
    {
        // attempt counts forwarding tries. Attempts 1 and 2 swallow InstanceWasRemovedException
        // and loop, and attempt 3 rethrows it, so a removed instance calls newInstance() at most
        // three times before the caller sees the exception.
        for (int attempt = 1;; ++attempt)
        {
            try
            {
                // _removed is read again on every pass. When it is false, break leaves the loop
                // and the try, so the inherited call below runs outside the catch. An
                // InstanceWasRemovedException thrown by super therefore propagates at once, with
                // no retry.
                if (!_removed)
                {
                    break;
                }
                newInstance().addToHistory(username, passwordHash);
                // The return is needed because the method is void. Without it, a successful
                // forward would fall back into the loop and call newInstance() and addToHistory
                // again.
                return;
            }
            catch (com.sybase.djc.InstanceWasRemovedException e)
            {
                if (attempt == 3)
                {
                    // Rethrowing e from a method with no throws clause compiles only because
                    // InstanceWasRemovedException is unchecked, so callers of every forwarding
                    // method here need not declare it.
                    throw e;
                }
            }
        }
        // Reached only through the break, which means the instance was not removed at the moment
        // of the check.
        super.addToHistory(username, passwordHash);
    }

    /**
     * Uses the same removal check and three-try forwarding as addToHistory. Because the method
     * returns a value, the replacement's result is returned straight from the try, so the path
     * needs no separate return after the forward.
     */
    public java.lang.String appendDomainSuffixIfNotDefault(java.lang.String dom_user)
    {
        for (int attempt = 1;; ++attempt)
        {
            try
            {
                if (!_removed)
                {
                    break;
                }
                return newInstance().appendDomainSuffixIfNotDefault(dom_user);
            }
            catch (com.sybase.djc.InstanceWasRemovedException e)
            {
                if (attempt == 3)
                {
                    throw e;
                }
            }
        }
        // On a live instance, the inherited method supplies the returned string.
        return super.appendDomainSuffixIfNotDefault(dom_user);
    }

    /**
     * Despite sharing its name with the two logging overloads below, this no-argument form is a
     * forwarded call that returns the inherited boolean; it does not write to the log. Exceptions
     * other than InstanceWasRemovedException from the replacement pass straight out with no retry.
     */
    public boolean auditAccessDenied()
    {
        for (int attempt = 1;; ++attempt)
        {
            try
            {
                if (!_removed)
                {
                    break;
                }
                return newInstance().auditAccessDenied();
            }
            catch (com.sybase.djc.InstanceWasRemovedException e)
            {
                if (attempt == 3)
                {
                    throw e;
                }
            }
        }
        return super.auditAccessDenied();
    }

    /**
     * Writes an audit-level entry only when log.audit() is true, so the bundle lookup in the
     * format method is skipped entirely while auditing is off. The method name passed to log.audit
     * is the same literal for both overloads.
     */
    public void auditAccessDenied(java.lang.String component, java.lang.String methodSignature, java.lang.String clientHost, java.lang.String localPort, java.lang.String user, java.lang.String reason)
    {
        if (log.audit())
        {
            java.lang.String message = format_auditAccessDenied(component, methodSignature, clientHost, localPort, user, reason);
            log.audit(this, "auditAccessDenied", message);
        }
    }

    /**
     * The six arguments fill _params slots 0 to 5 in declaration order, and the message text
     * stored under the key refers to them by position. The bundle is looked up by its class-name
     * string on every call; nothing here caches it.
     */
    public java.lang.String format_auditAccessDenied(java.lang.String component, java.lang.String methodSignature, java.lang.String clientHost, java.lang.String localPort, java.lang.String user, java.lang.String reason)
    {
        Object[] _params = new Object[6];
        _params[0] = component;
        _params[1] = methodSignature;
        _params[2] = clientHost;
        _params[3] = localPort;
        _params[4] = user;
        _params[5] = reason;
        com.sybase.djc.log.LogMessageBundle bundle = com.sybase.djc.log.LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        java.lang.String _message = bundle.getLogMessage("com.sybase.djc.security.SecurityDomain.auditAccessDenied", _params);
        java.lang.String _resultValue = _message;
        return _resultValue;
    }

    /**
     * The second audit overload, for permission checks. It is also guarded by log.audit() and logs
     * under the same method name as the six-argument form.
     */
    public void auditAccessDenied(java.lang.String contextID, java.security.Permission permission, java.lang.String clientHost, java.lang.String localPort, java.lang.String user)
    {
        if (log.audit())
        {
            java.lang.String message = format_auditAccessDenied(contextID, permission, clientHost, localPort, user);
            log.audit(this, "auditAccessDenied", message);
        }
    }

    /**
     * This overload uses the same bundle key as the six-argument version, but slot 0 holds
     * contextID and slot 1 holds the Permission object instead of component and method signature,
     * and there is no slot 5. The stored text therefore receives different kinds of values in
     * positions 0 and 1 depending on the caller.
     */
    public java.lang.String format_auditAccessDenied(java.lang.String contextID, java.security.Permission permission, java.lang.String clientHost, java.lang.String localPort, java.lang.String user)
    {
        Object[] _params = new Object[5];
        _params[0] = contextID;
        _params[1] = permission;
        _params[2] = clientHost;
        _params[3] = localPort;
        _params[4] = user;
        com.sybase.djc.log.LogMessageBundle bundle = com.sybase.djc.log.LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        java.lang.String _message = bundle.getLogMessage("com.sybase.djc.security.SecurityDomain.auditAccessDenied", _params);
        java.lang.String _resultValue = _message;
        return _resultValue;
    }

    /**
     * Logs a denial decided from a cached result under its own method name, so these entries can
     * be told apart from fresh denials in the audit log.
     */
    public void auditAccessDeniedUsingCachedResult(java.lang.String contextID, java.security.Permission permission, java.lang.String clientHost, java.lang.String localPort, java.lang.String user)
    {
        if (log.audit())
        {
            java.lang.String message = format_auditAccessDeniedUsingCachedResult(contextID, permission, clientHost, localPort, user);
            log.audit(this, "auditAccessDeniedUsingCachedResult", message);
        }
    }

    /**
     * Fills the same five positional slots as the permission overload of format_auditAccessDenied,
     * but reads its text from the separate UsingCachedResult key in the bundle.
     */
    public java.lang.String format_auditAccessDeniedUsingCachedResult(java.lang.String contextID, java.security.Permission permission, java.lang.String clientHost, java.lang.String localPort, java.lang.String user)
    {
        Object[] _params = new Object[5];
        _params[0] = contextID;
        _params[1] = permission;
        _params[2] = clientHost;
        _params[3] = localPort;
        _params[4] = user;
        com.sybase.djc.log.LogMessageBundle bundle = com.sybase.djc.log.LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        java.lang.String _message = bundle.getLogMessage("com.sybase.djc.security.SecurityDomain.auditAccessDeniedUsingCachedResult", _params);
        java.lang.String _resultValue = _message;
        return _resultValue;
    }

    /**
     * A forwarded boolean getter that shares its name with the permitted-access log writers below.
     * A removed instance returns the replacement's answer, and a live one returns the inherited
     * value.
     */
    public boolean auditAccessPermitted()
    {
        for (int attempt = 1;; ++attempt)
        {
            try
            {
                if (!_removed)
                {
                    break;
                }
                return newInstance().auditAccessPermitted();
            }
            catch (com.sybase.djc.InstanceWasRemovedException e)
            {
                if (attempt == 3)
                {
                    throw e;
                }
            }
        }
        return super.auditAccessPermitted();
    }

    /**
     * The audit-level counterpart to the six-argument denial writer. The message is built only if
     * log.audit() reports that the audit level is enabled.
     */
    public void auditAccessPermitted(java.lang.String component, java.lang.String methodSignature, java.lang.String clientHost, java.lang.String localPort, java.lang.String user, java.lang.String reason)
    {
        if (log.audit())
        {
            java.lang.String message = format_auditAccessPermitted(component, methodSignature, clientHost, localPort, user, reason);
            log.audit(this, "auditAccessPermitted", message);
        }
    }

    /**
     * Slot order is component, method signature, client host, local port, user, reason, matching
     * the denial version. Only the bundle key differs, so a change to either parameter list must
     * be mirrored in both.
     */
    public java.lang.String format_auditAccessPermitted(java.lang.String component, java.lang.String methodSignature, java.lang.String clientHost, java.lang.String localPort, java.lang.String user, java.lang.String reason)
    {
        Object[] _params = new Object[6];
        _params[0] = component;
        _params[1] = methodSignature;
        _params[2] = clientHost;
        _params[3] = localPort;
        _params[4] = user;
        _params[5] = reason;
        com.sybase.djc.log.LogMessageBundle bundle = com.sybase.djc.log.LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        java.lang.String _message = bundle.getLogMessage("com.sybase.djc.security.SecurityDomain.auditAccessPermitted", _params);
        java.lang.String _resultValue = _message;
        return _resultValue;
    }

    /**
     * The permission-based permitted writer. Like its denial twin, it shares a method name and
     * bundle key with the six-argument form.
     */
    public void auditAccessPermitted(java.lang.String contextID, java.security.Permission permission, java.lang.String clientHost, java.lang.String localPort, java.lang.String user)
    {
        if (log.audit())
        {
            java.lang.String message = format_auditAccessPermitted(contextID, permission, clientHost, localPort, user);
            log.audit(this, "auditAccessPermitted", message);
        }
    }

    /**
     * Uses the auditAccessPermitted key with five slots. contextID and the Permission occupy
     * positions 0 and 1, where the six-argument form puts component and method signature.
     */
    public java.lang.String format_auditAccessPermitted(java.lang.String contextID, java.security.Permission permission, java.lang.String clientHost, java.lang.String localPort, java.lang.String user)
    {
        Object[] _params = new Object[5];
        _params[0] = contextID;
        _params[1] = permission;
        _params[2] = clientHost;
        _params[3] = localPort;
        _params[4] = user;
        com.sybase.djc.log.LogMessageBundle bundle = com.sybase.djc.log.LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        java.lang.String _message = bundle.getLogMessage("com.sybase.djc.security.SecurityDomain.auditAccessPermitted", _params);
        java.lang.String _resultValue = _message;
        return _resultValue;
    }

    /**
     * Logs a permitted decision taken from a cached result, under the UsingCachedResult method
     * name.
     */
    public void auditAccessPermittedUsingCachedResult(java.lang.String contextID, java.security.Permission permission, java.lang.String clientHost, java.lang.String localPort, java.lang.String user)
    {
        if (log.audit())
        {
            java.lang.String message = format_auditAccessPermittedUsingCachedResult(contextID, permission, clientHost, localPort, user);
            log.audit(this, "auditAccessPermittedUsingCachedResult", message);
        }
    }

    /**
     * Same five-slot layout as format_auditAccessPermitted, read from the cached-result key.
     */
    public java.lang.String format_auditAccessPermittedUsingCachedResult(java.lang.String contextID, java.security.Permission permission, java.lang.String clientHost, java.lang.String localPort, java.lang.String user)
    {
        Object[] _params = new Object[5];
        _params[0] = contextID;
        _params[1] = permission;
        _params[2] = clientHost;
        _params[3] = localPort;
        _params[4] = user;
        com.sybase.djc.log.LogMessageBundle bundle = com.sybase.djc.log.LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        java.lang.String _message = bundle.getLogMessage("com.sybase.djc.security.SecurityDomain.auditAccessPermittedUsingCachedResult", _params);
        java.lang.String _resultValue = _message;
        return _resultValue;
    }

    /**
     * Returns the live field rather than a copy. Callers see later additions and removals, and any
     * change they make to the returned list changes this instance's list as well.
     */
    public java.util.List cascadeRefreshTo()
    {
        return cascadeRefreshList;
    }

    /**
     * A void forward. On a removed instance the replacement performs the check and the return ends
     * the loop. Whatever super.checkHistory throws on a live instance reaches the caller
     * unchanged, because the inherited call sits outside the try.
     */
    public void checkHistory(java.lang.String username, java.lang.String password)
    {
        for (int attempt = 1;; ++attempt)
        {
            try
            {
                if (!_removed)
                {
                    break;
                }
                newInstance().checkHistory(username, password);
                return;
            }
            catch (com.sybase.djc.InstanceWasRemovedException e)
            {
                if (attempt == 3)
                {
                    throw e;
                }
            }
        }
        super.checkHistory(username, password);
    }

    /**
     * Follows the same forwarding rules as checkHistory. Both arguments are passed unchanged to
     * whichever instance runs the check.
     */
    public void checkNewPassword(java.lang.String username, java.lang.String password)
    {
        for (int attempt = 1;; ++attempt)
        {
            try
            {
                if (!_removed)
                {
                    break;
                }
                newInstance().checkNewPassword(username, password);
                return;
            }
            catch (com.sybase.djc.InstanceWasRemovedException e)
            {
                if (attempt == 3)
                {
                    throw e;
                }
            }
        }
        super.checkNewPassword(username, password);
    }

    /**
     * Returns the boolean from the replacement or from the inherited method. isExternal is passed
     * along unchanged, and this path uses no transaction context, unlike ctsAuthLogin.
     */
    public boolean checkPassword(java.lang.String username, java.lang.String password, boolean isExternal)
    {
        for (int attempt = 1;; ++attempt)
        {
            try
            {
                if (!_removed)
                {
                    break;
                }
                return newInstance().checkPassword(username, password, isExternal);
            }
            catch (com.sybase.djc.InstanceWasRemovedException e)
            {
                if (attempt == 3)
                {
                    throw e;
                }
            }
        }
        return super.checkPassword(username, password, isExternal);
    }

    /**
     * A void forward that clears the certificate for one username. At most three replacement
     * instances are tried when each reports it was removed.
     */
    public void clearCertificate(java.lang.String username)
    {
        for (int attempt = 1;; ++attempt)
        {
            try
            {
                if (!_removed)
                {
                    break;
                }
                newInstance().clearCertificate(username);
                return;
            }
            catch (com.sybase.djc.InstanceWasRemovedException e)
            {
                if (attempt == 3)
                {
                    throw e;
                }
            }
        }
        super.clearCertificate(username);
    }

    /**
     * A domain-wide variant with no arguments, using the same three-try forwarding and the same
     * direct fall-through to super when live.
     */
    public void clearCertificateForDomain()
    {
        for (int attempt = 1;; ++attempt)
        {
            try
            {
                if (!_removed)
                {
                    break;
                }
                newInstance().clearCertificateForDomain();
                return;
            }
            catch (com.sybase.djc.InstanceWasRemovedException e)
            {
                if (attempt == 3)
                {
                    throw e;
                }
            }
        }
        super.clearCertificateForDomain();
    }

    /**
     * A void forward. A removed instance passes the username to the replacement's clearPassword,
     * then returns.
     */
    public void clearPassword(java.lang.String username)
    {
        for (int attempt = 1;; ++attempt)
        {
            try
            {
                if (!_removed)
                {
                    break;
                }
                newInstance().clearPassword(username);
                return;
            }
            catch (com.sybase.djc.InstanceWasRemovedException e)
            {
                if (attempt == 3)
                {
                    throw e;
                }
            }
        }
        super.clearPassword(username);
    }

    /**
     * Unlike the forwarding methods, this never checks _removed, so it always runs on this
     * instance inside a bean-managed call that uses transactionContextLogin. The parameters are
     * final so the anonymous MethodCall can capture them.
     */
    public boolean ctsAuthLogin(final java.lang.String username, final java.lang.String password, final boolean isExternal)
    {
        final java.lang.Object result = transactionManager.invokeBeanManaged(new com.sybase.djc.util.MethodCall() {

            public java.lang.Object invoke()
            {
                // The qualified SecurityDomain_DJC.super is required: a bare super inside the
                // anonymous class would refer to MethodCall's superclass, not to the inherited
                // login logic.
                boolean innerResult = SecurityDomain_DJC.super.ctsAuthLogin(username, password, isExternal);
                // invoke must return an Object, so the primitive result is boxed. For example, a
                // successful login gives true, which becomes a Boolean holding true and is unboxed
                // again below.
                return new Boolean(innerResult);
            }
        }
                , transactionContextLogin);
        // The cast assumes that invokeBeanManaged hands back the object invoke() returned. Any
        // other type fails with ClassCastException, and a null fails when booleanValue() is
        // called.
        boolean _resultValue = ((Boolean) result).booleanValue();
        return _resultValue;
    }

    /**
     * Debug-level writer. The string is assembled only when log.debug() is true, which keeps the
     * FormatBuffer work off the normal path.
     */
    public void debugBeginFetchingRoles(java.lang.String user)
    {
        if (log.debug())
        {
            java.lang.String message = format_debugBeginFetchingRoles(user);
            log.debug(this, "debugBeginFetchingRoles", message);
        }
    }

    /**
     * Builds the text from literal pieces rather than the bundle, so it is always English. The
     * layout is Begin fetching roles for, then the formatted user between single quotes.
     */
    public java.lang.String format_debugBeginFetchingRoles(java.lang.String user)
    {
        com.sybase.djc.util.FormatBuffer buf = (new com.sybase.djc.util.FormatBuffer());
        buf.append("Begin fetching roles for '");
        buf.format(user);
        buf.append("'");
        java.lang.String _resultValue = buf.toString();
        return _resultValue;
    }

    /**
     * Paired with debugBeginFetchingRoles. It uses its own method name in the log call so the two
     * points can be matched in the output.
     */
    public void debugEndFetchingRoles(java.lang.String user)
    {
        if (log.debug())
        {
            java.lang.String message = format_debugEndFetchingRoles(user);
            log.debug(this, "debugEndFetchingRoles", message);
        }
    }

    /**
     * Same layout as the begin message, with End in place of Begin.
     */
    public java.lang.String format_debugEndFetchingRoles(java.lang.String user)
    {
        com.sybase.djc.util.FormatBuffer buf = (new com.sybase.djc.util.FormatBuffer());
        buf.append("End fetching roles for '");
        buf.format(user);
        buf.append("'");
        java.lang.String _resultValue = buf.toString();
        return _resultValue;
    }

    /**
     * Debug trace for a login answered from the password cache. It is guarded by log.debug() like
     * the other debug writers.
     */
    public void debugLoginUsingPasswordCache(java.lang.String user)
    {
        if (log.debug())
        {
            java.lang.String message = format_debugLoginUsingPasswordCache(user);
            log.debug(this, "debugLoginUsingPasswordCache", message);
        }
    }

    /**
     * The formatted user is wrapped in single quotes after the fixed lead-in text about the
     * password cache.
     */
    public java.lang.String format_debugLoginUsingPasswordCache(java.lang.String user)
    {
        com.sybase.djc.util.FormatBuffer buf = (new com.sybase.djc.util.FormatBuffer());
        buf.append("Login using password cache for user '");
        buf.format(user);
        buf.append("'");
        java.lang.String _resultValue = buf.toString();
        return _resultValue;
    }

    /**
     * Debug trace for a login that went through a password check rather than the cache.
     */
    public void debugLoginUsingPasswordCheck(java.lang.String user)
    {
        if (log.debug())
        {
            java.lang.String message = format_debugLoginUsingPasswordCheck(user);
            log.debug(this, "debugLoginUsingPasswordCheck", message);
        }
    }

    /**
     * Same quoted-user layout as the cache message, with different lead-in text.
     */
    public java.lang.String format_debugLoginUsingPasswordCheck(java.lang.String user)
    {
        com.sybase.djc.util.FormatBuffer buf = (new com.sybase.djc.util.FormatBuffer());
        buf.append("Login using password check for user '");
        buf.format(user);
        buf.append("'");
        java.lang.String _resultValue = buf.toString();
        return _resultValue;
    }

    /**
     * Debug trace naming the CTS authentication route. It takes only the user.
     */
    public void debugPasswordCheckUsingCTSAuth(java.lang.String user)
    {
        if (log.debug())
        {
            java.lang.String message = format_debugPasswordCheckUsingCTSAuth(user);
            log.debug(this, "debugPasswordCheckUsingCTSAuth", message);
        }
    }

    /**
     * The lead-in text names CTS authentication, followed by the formatted user in quotes.
     */
    public java.lang.String format_debugPasswordCheckUsingCTSAuth(java.lang.String user)
    {
        com.sybase.djc.util.FormatBuffer buf = (new com.sybase.djc.util.FormatBuffer());
        buf.append("Password check using CTS authentication for user '");
        buf.format(user);
        buf.append("'");
        java.lang.String _resultValue = buf.toString();
        return _resultValue;
    }

    /**
     * FTP variant. It takes the URL as well as the user and passes both on to its format method.
     */
    public void debugPasswordCheckUsingFtpLogin(java.lang.String user, java.lang.String url)
    {
        if (log.debug())
        {
            java.lang.String message = format_debugPasswordCheckUsingFtpLogin(user, url);
            log.debug(this, "debugPasswordCheckUsingFtpLogin", message);
        }
    }

    /**
     * The user is quoted and followed by a period, then URL and the formatted url with no quotes
     * and no trailing text. The other URL-based debug messages share this shape.
     */
    public java.lang.String format_debugPasswordCheckUsingFtpLogin(java.lang.String user, java.lang.String url)
    {
        com.sybase.djc.util.FormatBuffer buf = (new com.sybase.djc.util.FormatBuffer());
        buf.append("Password check using FTP login for user '");
        buf.format(user);
        buf.append("'. URL: ");
        buf.format(url);
        java.lang.String _resultValue = buf.toString();
        return _resultValue;
    }

    /**
     * HTTP variant of the URL-based debug trace.
     */
    public void debugPasswordCheckUsingHttpLogin(java.lang.String user, java.lang.String url)
    {
        if (log.debug())
        {
            java.lang.String message = format_debugPasswordCheckUsingHttpLogin(user, url);
            log.debug(this, "debugPasswordCheckUsingHttpLogin", message);
        }
    }

    /**
     * Same shape as the FTP message: quoted user, then URL and the unquoted formatted url.
     */
    public java.lang.String format_debugPasswordCheckUsingHttpLogin(java.lang.String user, java.lang.String url)
    {
        com.sybase.djc.util.FormatBuffer buf = (new com.sybase.djc.util.FormatBuffer());
        buf.append("Password check using HTTP login for user '");
        buf.format(user);
        buf.append("'. URL: ");
        buf.format(url);
        java.lang.String _resultValue = buf.toString();
        return _resultValue;
    }

    /**
     * JAAS variant. Its second argument is a login context name rather than a URL.
     */
    public void debugPasswordCheckUsingJaasLogin(java.lang.String user, java.lang.String loginContext)
    {
        if (log.debug())
        {
            java.lang.String message = format_debugPasswordCheckUsingJaasLogin(user, loginContext);
            log.debug(this, "debugPasswordCheckUsingJaasLogin", message);
        }
    }

    /**
     * The quoted user is followed by Login Context and the formatted loginContext in place of the
     * URL label used by the other variants.
     */
    public java.lang.String format_debugPasswordCheckUsingJaasLogin(java.lang.String user, java.lang.String loginContext)
    {
        com.sybase.djc.util.FormatBuffer buf = (new com.sybase.djc.util.FormatBuffer());
        buf.append("Password check using JAAS login for user '");
        buf.format(user);
        buf.append("'. Login Context: ");
        buf.format(loginContext);
        java.lang.String _resultValue = buf.toString();
        return _resultValue;
    }

    /**
     * JDBC variant of the URL-based debug trace.
     */
    public void debugPasswordCheckUsingJdbcLogin(java.lang.String user, java.lang.String url)
    {
        if (log.debug())
        {
            java.lang.String message = format_debugPasswordCheckUsingJdbcLogin(user, url);
            log.debug(this, "debugPasswordCheckUsingJdbcLogin", message);
        }
    }

    /**
     * Same quoted-user and URL layout as the FTP and HTTP messages.
     */
    public java.lang.String format_debugPasswordCheckUsingJdbcLogin(java.lang.String user, java.lang.String url)
    {
        com.sybase.djc.util.FormatBuffer buf = (new com.sybase.djc.util.FormatBuffer());
        buf.append("Password check using JDBC login for user '");
        buf.format(user);
        buf.append("'. URL: ");
        buf.format(url);
        java.lang.String _resultValue = buf.toString();
        return _resultValue;
    }

    /**
     * JNDI variant of the URL-based debug trace.
     */
    public void debugPasswordCheckUsingJndiLogin(java.lang.String user, java.lang.String url)
    {
        if (log.debug())
        {
            java.lang.String message = format_debugPasswordCheckUsingJndiLogin(user, url);
            log.debug(this, "debugPasswordCheckUsingJndiLogin", message);
        }
    }

    /**
     * Same quoted-user and URL layout as the other URL-based messages.
     */
    public java.lang.String format_debugPasswordCheckUsingJndiLogin(java.lang.String user, java.lang.String url)
    {
        com.sybase.djc.util.FormatBuffer buf = (new com.sybase.djc.util.FormatBuffer());
        buf.append("Password check using JNDI login for user '");
        buf.format(user);
        buf.append("'. URL: ");
        buf.format(url);
        java.lang.String _resultValue = buf.toString();
        return _resultValue;
    }

    /**
     * Debug trace for the Nete authentication route. It takes only the user.
     */
    public void debugPasswordCheckUsingNeteAuth(java.lang.String user)
    {
        if (log.debug())
        {
            java.lang.String message = format_debugPasswordCheckUsingNeteAuth(user);
            log.debug(this, "debugPasswordCheckUsingNeteAuth", message);
        }
    }

    /**
     * A single-argument message: fixed lead-in text, then the formatted user in quotes.
     */
    public java.lang.String format_debugPasswordCheckUsingNeteAuth(java.lang.String user)
    {
        com.sybase.djc.util.FormatBuffer buf = (new com.sybase.djc.util.FormatBuffer());
        buf.append("Password check using Netegrity authentication for user '");
        buf.format(user);
        buf.append("'");
        java.lang.String _resultValue = buf.toString();
        return _resultValue;
    }

    /**
     * Debug trace for OS authentication. It takes only the user.
     */
    public void debugPasswordCheckUsingOSAuth(java.lang.String user)
    {
        if (log.debug())
        {
            java.lang.String message = format_debugPasswordCheckUsingOSAuth(user);
            log.debug(this, "debugPasswordCheckUsingOSAuth", message);
        }
    }

    /**
     * Same single-quoted-user layout as the Nete message, with its own lead-in text.
     */
    public java.lang.String format_debugPasswordCheckUsingOSAuth(java.lang.String user)
    {
        com.sybase.djc.util.FormatBuffer buf = (new com.sybase.djc.util.FormatBuffer());
        buf.append("Password check using OS authentication for user '");
        buf.format(user);
        buf.append("'");
        java.lang.String _resultValue = buf.toString();
        return _resultValue;
    }

    /**
     * Debug trace of a positive role decision, taking the user and the role name.
     */
    public void debugUserIsInRole(java.lang.String user, java.lang.String role)
    {
        if (log.debug())
        {
            java.lang.String message = format_debugUserIsInRole(user, role);
            log.debug(this, "debugUserIsInRole", message);
        }
    }

    /**
     * Both values are quoted. For a user u and a role r, the text reads User, the formatted u in
     * quotes, has role, then the formatted r in quotes.
     */
    public java.lang.String format_debugUserIsInRole(java.lang.String user, java.lang.String role)
    {
        com.sybase.djc.util.FormatBuffer buf = (new com.sybase.djc.util.FormatBuffer());
        buf.append("User '");
        buf.format(user);
        buf.append("' has role '");
        buf.format(role);
        buf.append("'");
        java.lang.String _resultValue = buf.toString();
        return _resultValue;
    }

    /**
     * Debug trace of a negative role decision.
     */
    public void debugUserIsNotInRole(java.lang.String user, java.lang.String role)
    {
        if (log.debug())
        {
            java.lang.String message = format_debugUserIsNotInRole(user, role);
            log.debug(this, "debugUserIsNotInRole", message);
        }
    }

    /**
     * Same quoting as the positive message, with does not have role in place of has role.
     */
    public java.lang.String format_debugUserIsNotInRole(java.lang.String user, java.lang.String role)
    {
        com.sybase.djc.util.FormatBuffer buf = (new com.sybase.djc.util.FormatBuffer());
        buf.append("User '");
        buf.format(user);
        buf.append("' does not have role '");
        buf.format(role);
        buf.append("'");
        java.lang.String _resultValue = buf.toString();
        return _resultValue;
    }

    /**
     * Unlike the void writers, this formats the message before testing the level, so the bundle is
     * read even when error logging is off. The text is returned either way, so a caller always
     * receives it.
     */
    public java.lang.String errorCannotSetPasswordNotLocalHash()
    {
        java.lang.String _message = format_errorCannotSetPasswordNotLocalHash();
        if (log.error())
        {
            log.error(this, "errorCannotSetPasswordNotLocalHash", _message);
        }
        java.lang.String _resultValue = _message;
        return _resultValue;
    }

    /**
     * Takes no arguments, so an empty parameter array is passed. The bundle text under the key is
     * used without substitution values.
     */
    public java.lang.String format_errorCannotSetPasswordNotLocalHash()
    {
        Object[] _params = new Object[0];
        com.sybase.djc.log.LogMessageBundle bundle = com.sybase.djc.log.LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        java.lang.String _message = bundle.getLogMessage("com.sybase.djc.security.SecurityDomain.errorCannotSetPasswordNotLocalHash", _params);
        java.lang.String _resultValue = _message;
        return _resultValue;
    }

    /**
     * Error-level writer taking a package name and a context id. Both are passed on to the format
     * method in that order.
     */
    public void errorFailedToConfigureAccessControlFor(java.lang.String pkgName, java.lang.String contextId)
    {
        if (log.error())
        {
            java.lang.String message = format_errorFailedToConfigureAccessControlFor(pkgName, contextId);
            log.error(this, "errorFailedToConfigureAccessControlFor", message);
        }
    }

    /**
     * Slot 0 is the package name and slot 1 is the context id, matching the order of the method's
     * parameters.
     */
    public java.lang.String format_errorFailedToConfigureAccessControlFor(java.lang.String pkgName, java.lang.String contextId)
    {
        Object[] _params = new Object[2];
        _params[0] = pkgName;
        _params[1] = contextId;
        com.sybase.djc.log.LogMessageBundle bundle = com.sybase.djc.log.LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        java.lang.String _message = bundle.getLogMessage("com.sybase.djc.security.SecurityDomain.errorFailedToConfigureAccessControlFor", _params);
        java.lang.String _resultValue = _message;
        return _resultValue;
    }

    /**
     * Error-level writer for a class name. The message is built only when log.error() is true.
     */
    public void errorInstantiatingAuthServiceCompClass(java.lang.String className)
    {
        if (log.error())
        {
            java.lang.String message = format_errorInstantiatingAuthServiceCompClass(className);
            log.error(this, "errorInstantiatingAuthServiceCompClass", message);
        }
    }

    /**
     * The class name fills the single slot of the errorInstantiatingAuthServiceCompClass text.
     */
    public java.lang.String format_errorInstantiatingAuthServiceCompClass(java.lang.String className)
    {
        Object[] _params = new Object[1];
        _params[0] = className;
        com.sybase.djc.log.LogMessageBundle bundle = com.sybase.djc.log.LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        java.lang.String _message = bundle.getLogMessage("com.sybase.djc.security.SecurityDomain.errorInstantiatingAuthServiceCompClass", _params);
        java.lang.String _resultValue = _message;
        return _resultValue;
    }

    /**
     * Error-level writer for a JACC configuration class name.
     */
    public void errorUnableToCreateJaccConfigClass(java.lang.String configClass)
    {
        if (log.error())
        {
            java.lang.String message = format_errorUnableToCreateJaccConfigClass(configClass);
            log.error(this, "errorUnableToCreateJaccConfigClass", message);
        }
    }

    /**
     * The configuration class name fills the single slot.
     */
    public java.lang.String format_errorUnableToCreateJaccConfigClass(java.lang.String configClass)
    {
        Object[] _params = new Object[1];
        _params[0] = configClass;
        com.sybase.djc.log.LogMessageBundle bundle = com.sybase.djc.log.LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        java.lang.String _message = bundle.getLogMessage("com.sybase.djc.security.SecurityDomain.errorUnableToCreateJaccConfigClass", _params);
        java.lang.String _resultValue = _message;
        return _resultValue;
    }

    /**
     * Error-level writer taking one context id.
     */
    public void errorUnableToLoadAccessControlConfigurationForContext(java.lang.String contextId)
    {
        if (log.error())
        {
            java.lang.String message = format_errorUnableToLoadAccessControlConfigurationForContext(contextId);
            log.error(this, "errorUnableToLoadAccessControlConfigurationForContext", message);
        }
    }

    /**
     * The context id fills the only slot of its bundle text.
     */
    public java.lang.String format_errorUnableToLoadAccessControlConfigurationForContext(java.lang.String contextId)
    {
        Object[] _params = new Object[1];
        _params[0] = contextId;
        com.sybase.djc.log.LogMessageBundle bundle = com.sybase.djc.log.LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        java.lang.String _message = bundle.getLogMessage("com.sybase.djc.security.SecurityDomain.errorUnableToLoadAccessControlConfigurationForContext", _params);
        java.lang.String _resultValue = _message;
        return _resultValue;
    }

    /**
     * The misspelled Compoents in the method name also appears in the bundle key below, so the two
     * must stay spelled alike for the lookup to match.
     */
    public void errorUnableToLoadCompoentsJaccConfigForPackage(java.lang.String pkgName)
    {
        if (log.error())
        {
            java.lang.String message = format_errorUnableToLoadCompoentsJaccConfigForPackage(pkgName);
            log.error(this, "errorUnableToLoadCompoentsJaccConfigForPackage", message);
        }
    }

    /**
     * The package name fills the only slot. The key spelling here must match the entry stored in
     * LogMessageBundle.
     */
    public java.lang.String format_errorUnableToLoadCompoentsJaccConfigForPackage(java.lang.String pkgName)
    {
        Object[] _params = new Object[1];
        _params[0] = pkgName;
        com.sybase.djc.log.LogMessageBundle bundle = com.sybase.djc.log.LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        java.lang.String _message = bundle.getLogMessage("com.sybase.djc.security.SecurityDomain.errorUnableToLoadCompoentsJaccConfigForPackage", _params);
        java.lang.String _resultValue = _message;
        return _resultValue;
    }

    /**
     * Builds the access-denied text directly, without checking any log level. Fields follow fixed
     * labels joined by a semicolon and a space, in the order component, method, client host, local
     * port, user, reason, and the reason comes last with no closing punctuation.
     */
    public java.lang.String formatAccessDenied(java.lang.String component, java.lang.String method_signature, java.lang.String client_host, java.lang.String local_port,
            java.lang.String user, java.lang.String decision_string)
    {
        com.sybase.djc.util.FormatBuffer buf = (new com.sybase.djc.util.FormatBuffer());
        buf.append("Access Denied: component: ");
        buf.format(component);
        buf.append("; method: ");
        buf.format(method_signature);
        buf.append("; client host: ");
        buf.format(client_host);
        buf.append("; local port: ");
        buf.format(local_port);
        buf.append("; user: ");
        buf.format(user);
        buf.append("; reason: ");
        buf.format(decision_string);
        java.lang.String _resultValue = buf.toString();
        return _resultValue;
    }

    /**
     * The permission overload replaces component and method with context and permission, and has
     * no reason field, so the string ends with the user.
     */
    public java.lang.String formatAccessDenied(java.lang.String contextID, java.security.Permission p, java.lang.String client_host, java.lang.String local_port, java.lang.String user)
    {
        com.sybase.djc.util.FormatBuffer buf = (new com.sybase.djc.util.FormatBuffer());
        buf.append("Access Denied: context: ");
        buf.format(contextID);
        buf.append("; permission: ");
        buf.format(p);
        buf.append("; client host: ");
        buf.format(client_host);
        buf.append("; local port: ");
        buf.format(local_port);
        buf.append("; user: ");
        buf.format(user);
        java.lang.String _resultValue = buf.toString();
        return _resultValue;
    }

    /**
     * Owner and Issuer each start on a new line, and the Base64 certificate follows on its own
     * line with no label. The fixed first sentence is built by joining two literals.
     */
    public java.lang.String formatClientCertificateNotTrusted(java.lang.String owner, java.lang.String issuer, java.lang.String certBase64)
    {
        com.sybase.djc.util.FormatBuffer buf = (new com.sybase.djc.util.FormatBuffer());
        buf.append("Client certificate does not correspond to a trusted user."//
                + " Please use the set-certificate script to associate a trusted user with a client certificate.\nOwner: ");
        buf.format(owner);
        buf.append("\nIssuer: ");
        buf.format(issuer);
        buf.append("\n");
        buf.format(certBase64);
        java.lang.String _resultValue = buf.toString();
        return _resultValue;
    }

    /**
     * The allowed characters are placed after a blank line and indented four spaces, and the
     * string ends with a newline.
     */
    public java.lang.String formatNewPasswordContainsInvalidSpecialCharacter(java.lang.String specialCharacters)
    {
        com.sybase.djc.util.FormatBuffer buf = (new com.sybase.djc.util.FormatBuffer());
        buf.append("New password contains an invalid character."//
                + " Apart from letters and digits, the allowed special characters are:\n\n    ");
        buf.format(specialCharacters);
        buf.append("\n");
        java.lang.String _resultValue = buf.toString();
        return _resultValue;
    }

    /**
     * A fixed string that needs no formatting. The method exists so callers can obtain the message
     * the same way as the parameterised variants.
     */
    public java.lang.String formatNewPasswordFoundInHistory()
    {
        java.lang.String _resultValue = "New password was used previously. Please choose a different new password.";
        return _resultValue;
    }

    /**
     * The minimum is placed between two fixed pieces of text. For a minimum of 2, the result reads
     * New password has too few digits. A minimum of, then the formatted 2, then digits is
     * required.
     */
    public java.lang.String formatNewPasswordHasTooFewDigits(int minimum)
    {
        com.sybase.djc.util.FormatBuffer buf = (new com.sybase.djc.util.FormatBuffer());
        buf.append("New password has too few digits."//
                + " A minimum of ");
        buf.format(minimum);
        buf.append(" digits is required.");
        java.lang.String _resultValue = buf.toString();
        return _resultValue;
    }

    /**
     * Same pattern as the digits message, for letters.
     */
    public java.lang.String formatNewPasswordHasTooFewLetters(int minimum)
    {
        com.sybase.djc.util.FormatBuffer buf = (new com.sybase.djc.util.FormatBuffer());
        buf.append("New password has too few letters."//
                + " A minimum of ");
        buf.format(minimum);
        buf.append(" letters is required.");
        java.lang.String _resultValue = buf.toString();
        return _resultValue;
    }

    /**
     * The count-only form of the special-character rule. It does not list the allowed characters.
     */
    public java.lang.String formatNewPasswordHasTooFewSpecialCharacters(int minimum)
    {
        com.sybase.djc.util.FormatBuffer buf = (new com.sybase.djc.util.FormatBuffer());
        buf.append("New password has too few special characters."//
                + " A minimum of ");
        buf.format(minimum);
        buf.append(" special characters is required.");
        java.lang.String _resultValue = buf.toString();
        return _resultValue;
    }

    /**
     * Extends the count-only form by appending the allowed characters after a blank line, indented
     * four spaces, with a closing newline.
     */
    public java.lang.String formatNewPasswordHasTooFewSpecialCharacters(int minimum, java.lang.String specialCharacters)
    {
        com.sybase.djc.util.FormatBuffer buf = (new com.sybase.djc.util.FormatBuffer());
        buf.append("New password has too few special characters."//
                + " A minimum of ");
        buf.format(minimum);
        buf.append(" special characters is required."//
                + " The allowed special characters are:\n\n    ");
        buf.format(specialCharacters);
        buf.append("\n");
        java.lang.String _resultValue = buf.toString();
        return _resultValue;
    }

    /**
     * The only message here built on a maximum. The maximum is placed before characters is
     * permitted.
     */
    public java.lang.String formatNewPasswordIsTooLong(int maximum)
    {
        com.sybase.djc.util.FormatBuffer buf = (new com.sybase.djc.util.FormatBuffer());
        buf.append("New password is too long."//
                + " A maximum of ");
        buf.format(maximum);
        buf.append(" characters is permitted.");
        java.lang.String _resultValue = buf.toString();
        return _resultValue;
    }

    /**
     * Mirrors the too-long message, using the minimum with characters is required.
     */
    public java.lang.String formatNewPasswordIsTooShort(int minimum)
    {
        com.sybase.djc.util.FormatBuffer buf = (new com.sybase.djc.util.FormatBuffer());
        buf.append("New password is too short."//
                + " A minimum of ");
        buf.format(minimum);
        buf.append(" characters is required.");
        java.lang.String _resultValue = buf.toString();
        return _resultValue;
    }

    /**
     * A fixed text with no inputs, formed by joining two literals.
     */
    public java.lang.String formatNewPasswordMustBeMixedCase()
    {
        java.lang.String _resultValue = "New password is not valid."//
                + " A password must contain both lower-case and upper-case letters.";
        return _resultValue;
    }

    /**
     * The allowed end characters follow a blank line, indented four spaces, and a newline closes
     * the string.
     */
    public java.lang.String formatNewPasswordMustEndWith(java.lang.String passwordEndCharacters)
    {
        com.sybase.djc.util.FormatBuffer buf = (new com.sybase.djc.util.FormatBuffer());
        buf.append("New password is not valid."//
                + " A password must end with one of the characters:\n\n    ");
        buf.format(passwordEndCharacters);
        buf.append("\n");
        java.lang.String _resultValue = buf.toString();
        return _resultValue;
    }

    /**
     * Same layout as the end-character message, for the first character of the password.
     */
    public java.lang.String formatNewPasswordMustStartWith(java.lang.String passwordStartCharacters)
    {
        com.sybase.djc.util.FormatBuffer buf = (new com.sybase.djc.util.FormatBuffer());
        buf.append("New password is not valid."//
                + " A password must start with one of the characters:\n\n    ");
        buf.format(passwordStartCharacters);
        buf.append("\n");
        java.lang.String _resultValue = buf.toString();
        return _resultValue;
    }

    /**
     * The timestamp comes from the system clock at each call, so two calls can return different
     * strings for the same domain and user. The result is the formatted time, INFO with two
     * trailing spaces, the bracketed domain and user, then Password Changed and a newline.
     */
    public java.lang.String formatPasswordChanged(java.lang.String domainName, java.lang.String user)
    {
        com.sybase.djc.util.FormatBuffer buf = (new com.sybase.djc.util.FormatBuffer());
        buf.append("");
        buf.append(com.sybase.djc.util.FormatUtil.formatDateTime(System.currentTimeMillis()));
        buf.append(" INFO  [Domain: ");
        buf.format(domainName);
        buf.append(", User: ");
        buf.format(user);
        buf.append("] Password Changed\n");
        java.lang.String _resultValue = buf.toString();
        return _resultValue;
    }

    /**
     * Forwarded getter. A removed instance returns the policy object supplied by the replacement
     * from newInstance(), not one held by this instance.
     */
    public com.sybase.djc.security.AccessControlPolicy getAccessControlPolicy()
    {
        for (int attempt = 1;; ++attempt)
        {
            try
            {
                if (!_removed)
                {
                    break;
                }
                return newInstance().getAccessControlPolicy();
            }
            catch (com.sybase.djc.InstanceWasRemovedException e)
            {
                if (attempt == 3)
                {
                    throw e;
                }
            }
        }
        return super.getAccessControlPolicy();
    }

    /**
     * Forwarded like getAccessControlPolicy. Only InstanceWasRemovedException is caught, and only
     * for the forwarding path.
     */
    public com.sybase.djc.security.AccessControlPolicyConfigurationFactory getAccessControlPolicyConfigurationFactory()
    {
        for (int attempt = 1;; ++attempt)
        {
            try
            {
                if (!_removed)
                {
                    break;
                }
                return newInstance().getAccessControlPolicyConfigurationFactory();
            }
            catch (com.sybase.djc.InstanceWasRemovedException e)
            {
                if (attempt == 3)
                {
                    throw e;
                }
            }
        }
        return super.getAccessControlPolicyConfigurationFactory();
    }

    /**
     * Returns FenreTra.AuthorizationServiceOperations from the replacement or from the inherited
     * method, with the same three-try limit.
     */
    public FenreTra.AuthorizationServiceOperations getAuthorizationService()
    {
        for (int attempt = 1;; ++attempt)
        {
            try
            {
                if (!_removed)
                {
                    break;
                }
                return newInstance().getAuthorizationService();
            }
            catch (com.sybase.djc.InstanceWasRemovedException e)
            {
                if (attempt == 3)
                {
                    throw e;
                }
            }
        }
        return super.getAuthorizationService();
    }

    /**
     * Forwarded getter returning a string. A live instance returns super's value directly.
     */
    public java.lang.String getCertificateDigestAlgorithm()
    {
        for (int attempt = 1;; ++attempt)
        {
            try
            {
                if (!_removed)
                {
                    break;
                }
                return newInstance().getCertificateDigestAlgorithm();
            }
            catch (com.sybase.djc.InstanceWasRemovedException e)
            {
                if (attempt == 3)
                {
                    throw e;
                }
            }
        }
        return super.getCertificateDigestAlgorithm();
    }

    /**
     * Forwarded getter. A removed instance reports the replacement's name, not its own.
     */
    public java.lang.String getInstanceName()
    {
        for (int attempt = 1;; ++attempt)
        {
            try
            {
                if (!_removed)
                {
                    break;
                }
                return newInstance().getInstanceName();
            }
            catch (com.sybase.djc.InstanceWasRemovedException e)
            {
                if (attempt == 3)
                {
                    throw e;
                }
            }
        }
        return super.getInstanceName();
    }

    /**
     * Returns the PropertyMap obtained from whichever instance answers the call.
     */
    public com.sybase.djc.properties.PropertyMap getInstanceProperties()
    {
        for (int attempt = 1;; ++attempt)
        {
            try
            {
                if (!_removed)
                {
                    break;
                }
                return newInstance().getInstanceProperties();
            }
            catch (com.sybase.djc.InstanceWasRemovedException e)
            {
                if (attempt == 3)
                {
                    throw e;
                }
            }
        }
        return super.getInstanceProperties();
    }

    /**
     * Returns a long from the replacement or super. This class applies no unit or range of its
     * own.
     */
    public long getLoginCacheTimeout()
    {
        for (int attempt = 1;; ++attempt)
        {
            try
            {
                if (!_removed)
                {
                    break;
                }
                return newInstance().getLoginCacheTimeout();
            }
            catch (com.sybase.djc.InstanceWasRemovedException e)
            {
                if (attempt == 3)
                {
                    throw e;
                }
            }
        }
        return super.getLoginCacheTimeout();
    }

    /**
     * An int getter forwarded under the same rules.
     */
    public int getLoginFailureLockThreshold()
    {
        for (int attempt = 1;; ++attempt)
        {
            try
            {
                if (!_removed)
                {
                    break;
                }
                return newInstance().getLoginFailureLockThreshold();
            }
            catch (com.sybase.djc.InstanceWasRemovedException e)
            {
                if (attempt == 3)
                {
                    throw e;
                }
            }
        }
        return super.getLoginFailureLockThreshold();
    }

    /**
     * An int getter. When the instance is live, the value comes straight from super.
     */
    public int getLoginFailureLockTimeout()
    {
        for (int attempt = 1;; ++attempt)
        {
            try
            {
                if (!_removed)
                {
                    break;
                }
                return newInstance().getLoginFailureLockTimeout();
            }
            catch (com.sybase.djc.InstanceWasRemovedException e)
            {
                if (attempt == 3)
                {
                    throw e;
                }
            }
        }
        return super.getLoginFailureLockTimeout();
    }

    /**
     * A long getter forwarded like getLoginCacheTimeout.
     */
    public long getPermissionCacheTimeout()
    {
        for (int attempt = 1;; ++attempt)
        {
            try
            {
                if (!_removed)
                {
                    break;
                }
                return newInstance().getPermissionCacheTimeout();
            }
            catch (com.sybase.djc.InstanceWasRemovedException e)
            {
                if (attempt == 3)
                {
                    throw e;
                }
            }
        }
        return super.getPermissionCacheTimeout();
    }

    /**
     * Returns the list produced by the replacement or by super. Unlike isUserInRole, it is not
     * wrapped in a transaction context.
     */
    public java.util.List getRoles(java.lang.String username)
    {
        for (int attempt = 1;; ++attempt)
        {
            try
            {
                if (!_removed)
                {
                    break;
                }
                return newInstance().getRoles(username);
            }
            catch (com.sybase.djc.InstanceWasRemovedException e)
            {
                if (attempt == 3)
                {
                    throw e;
                }
            }
        }
        return super.getRoles(username);
    }

    /**
     * The method name is kept as spelled, because it must match the inherited method for
     * super.hasCallerPricipal to resolve.
     */
    public boolean hasCallerPricipal()
    {
        for (int attempt = 1;; ++attempt)
        {
            try
            {
                if (!_removed)
                {
                    break;
                }
                return newInstance().hasCallerPricipal();
            }
            catch (com.sybase.djc.InstanceWasRemovedException e)
            {
                if (attempt == 3)
                {
                    throw e;
                }
            }
        }
        return super.hasCallerPricipal();
    }

    /**
     * A boolean getter forwarded under the same three-try rule.
     */
    public boolean hasRoleService()
    {
        for (int attempt = 1;; ++attempt)
        {
            try
            {
                if (!_removed)
                {
                    break;
                }
                return newInstance().hasRoleService();
            }
            catch (com.sybase.djc.InstanceWasRemovedException e)
            {
                if (attempt == 3)
                {
                    throw e;
                }
            }
        }
        return super.hasRoleService();
    }

    /**
     * Info-level writer. The Throwable is passed as a bundle parameter rather than to the logger
     * as an exception argument.
     */
    public void infoCTSAuthFailed(java.lang.String user, java.lang.Throwable exception)
    {
        if (log.info())
        {
            java.lang.String message = format_infoCTSAuthFailed(user, exception);
            log.info(this, "infoCTSAuthFailed", message);
        }
    }

    /**
     * The user goes in slot 0 and the exception object in slot 1, to be rendered by the bundle
     * text.
     */
    public java.lang.String format_infoCTSAuthFailed(java.lang.String user, java.lang.Throwable exception)
    {
        Object[] _params = new Object[2];
        _params[0] = user;
        _params[1] = exception;
        com.sybase.djc.log.LogMessageBundle bundle = com.sybase.djc.log.LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        java.lang.String _message = bundle.getLogMessage("com.sybase.djc.security.SecurityDomain.infoCTSAuthFailed", _params);
        java.lang.String _resultValue = _message;
        return _resultValue;
    }

    /**
     * Info-level writer with three string arguments: user, url and output.
     */
    public void infoFtpLoginFailed(java.lang.String user, java.lang.String url, java.lang.String output)
    {
        if (log.info())
        {
            java.lang.String message = format_infoFtpLoginFailed(user, url, output);
            log.info(this, "infoFtpLoginFailed", message);
        }
    }

    /**
     * The slots are user, url, output in that order, all strings.
     */
    public java.lang.String format_infoFtpLoginFailed(java.lang.String user, java.lang.String url, java.lang.String output)
    {
        Object[] _params = new Object[3];
        _params[0] = user;
        _params[1] = url;
        _params[2] = output;
        com.sybase.djc.log.LogMessageBundle bundle = com.sybase.djc.log.LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        java.lang.String _message = bundle.getLogMessage("com.sybase.djc.security.SecurityDomain.infoFtpLoginFailed", _params);
        java.lang.String _resultValue = _message;
        return _resultValue;
    }

    /**
     * Info-level writer for a failed HTTP login, with the same arguments as the FTP version.
     */
    public void infoHttpLoginFailed(java.lang.String user, java.lang.String url, java.lang.String output)
    {
        if (log.info())
        {
            java.lang.String message = format_infoHttpLoginFailed(user, url, output);
            log.info(this, "infoHttpLoginFailed", message);
        }
    }

    /**
     * The same three-slot layout as the FTP message, under the HTTP key.
     */
    public java.lang.String format_infoHttpLoginFailed(java.lang.String user, java.lang.String url, java.lang.String output)
    {
        Object[] _params = new Object[3];
        _params[0] = user;
        _params[1] = url;
        _params[2] = output;
        com.sybase.djc.log.LogMessageBundle bundle = com.sybase.djc.log.LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        java.lang.String _message = bundle.getLogMessage("com.sybase.djc.security.SecurityDomain.infoHttpLoginFailed", _params);
        java.lang.String _resultValue = _message;
        return _resultValue;
    }

    /**
     * Info-level writer whose second argument is a login context name and whose third is a
     * Throwable.
     */
    public void infoJaasLoginFailed(java.lang.String user, java.lang.String loginContext, java.lang.Throwable exception)
    {
        if (log.info())
        {
            java.lang.String message = format_infoJaasLoginFailed(user, loginContext, exception);
            log.info(this, "infoJaasLoginFailed", message);
        }
    }

    /**
     * The slots are user, loginContext, exception.
     */
    public java.lang.String format_infoJaasLoginFailed(java.lang.String user, java.lang.String loginContext, java.lang.Throwable exception)
    {
        Object[] _params = new Object[3];
        _params[0] = user;
        _params[1] = loginContext;
        _params[2] = exception;
        com.sybase.djc.log.LogMessageBundle bundle = com.sybase.djc.log.LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        java.lang.String _message = bundle.getLogMessage("com.sybase.djc.security.SecurityDomain.infoJaasLoginFailed", _params);
        java.lang.String _resultValue = _message;
        return _resultValue;
    }

    /**
     * Info-level writer for a failed JDBC login, passing the exception in the last slot.
     */
    public void infoJdbcLoginFailed(java.lang.String user, java.lang.String url, java.lang.Throwable exception)
    {
        if (log.info())
        {
            java.lang.String message = format_infoJdbcLoginFailed(user, url, exception);
            log.info(this, "infoJdbcLoginFailed", message);
        }
    }

    /**
     * The slots are user, url, exception, the same shape as the JNDI message.
     */
    public java.lang.String format_infoJdbcLoginFailed(java.lang.String user, java.lang.String url, java.lang.Throwable exception)
    {
        Object[] _params = new Object[3];
        _params[0] = user;
        _params[1] = url;
        _params[2] = exception;
        com.sybase.djc.log.LogMessageBundle bundle = com.sybase.djc.log.LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        java.lang.String _message = bundle.getLogMessage("com.sybase.djc.security.SecurityDomain.infoJdbcLoginFailed", _params);
        java.lang.String _resultValue = _message;
        return _resultValue;
    }

    /**
     * Info-level writer for a failed JNDI login.
     */
    public void infoJndiLoginFailed(java.lang.String user, java.lang.String url, java.lang.Throwable exception)
    {
        if (log.info())
        {
            java.lang.String message = format_infoJndiLoginFailed(user, url, exception);
            log.info(this, "infoJndiLoginFailed", message);
        }
    }

    /**
     * The slots are user, url, exception.
     */
    public java.lang.String format_infoJndiLoginFailed(java.lang.String user, java.lang.String url, java.lang.Throwable exception)
    {
        Object[] _params = new Object[3];
        _params[0] = user;
        _params[1] = url;
        _params[2] = exception;
        com.sybase.djc.log.LogMessageBundle bundle = com.sybase.djc.log.LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        java.lang.String _message = bundle.getLogMessage("com.sybase.djc.security.SecurityDomain.infoJndiLoginFailed", _params);
        java.lang.String _resultValue = _message;
        return _resultValue;
    }

    /**
     * Info-level writer taking only the user.
     */
    public void infoLoginFailedNoSuchUser(java.lang.String user)
    {
        if (log.info())
        {
            java.lang.String message = format_infoLoginFailedNoSuchUser(user);
            log.info(this, "infoLoginFailedNoSuchUser", message);
        }
    }

    /**
     * The single slot holds the user.
     */
    public java.lang.String format_infoLoginFailedNoSuchUser(java.lang.String user)
    {
        Object[] _params = new Object[1];
        _params[0] = user;
        com.sybase.djc.log.LogMessageBundle bundle = com.sybase.djc.log.LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        java.lang.String _message = bundle.getLogMessage("com.sybase.djc.security.SecurityDomain.infoLoginFailedNoSuchUser", _params);
        java.lang.String _resultValue = _message;
        return _resultValue;
    }

    /**
     * Info-level writer for a wrong password. It has the same shape as the no-such-user message
     * but a different key, so the two failures stay distinguishable.
     */
    public void infoLoginFailedWrongPassword(java.lang.String user)
    {
        if (log.info())
        {
            java.lang.String message = format_infoLoginFailedWrongPassword(user);
            log.info(this, "infoLoginFailedWrongPassword", message);
        }
    }

    /**
     * The user fills the single slot under the wrong-password key.
     */
    public java.lang.String format_infoLoginFailedWrongPassword(java.lang.String user)
    {
        Object[] _params = new Object[1];
        _params[0] = user;
        com.sybase.djc.log.LogMessageBundle bundle = com.sybase.djc.log.LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        java.lang.String _message = bundle.getLogMessage("com.sybase.djc.security.SecurityDomain.infoLoginFailedWrongPassword", _params);
        java.lang.String _resultValue = _message;
        return _resultValue;
    }

    /**
     * Info-level writer taking a user and a Throwable.
     */
    public void infoNeteLoginFailed(java.lang.String user, java.lang.Throwable exception)
    {
        if (log.info())
        {
            java.lang.String message = format_infoNeteLoginFailed(user, exception);
            log.info(this, "infoNeteLoginFailed", message);
        }
    }

    /**
     * The user and the exception fill slots 0 and 1.
     */
    public java.lang.String format_infoNeteLoginFailed(java.lang.String user, java.lang.Throwable exception)
    {
        Object[] _params = new Object[2];
        _params[0] = user;
        _params[1] = exception;
        com.sybase.djc.log.LogMessageBundle bundle = com.sybase.djc.log.LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        java.lang.String _message = bundle.getLogMessage("com.sybase.djc.security.SecurityDomain.infoNeteLoginFailed", _params);
        java.lang.String _resultValue = _message;
        return _resultValue;
    }

    /**
     * Info-level writer for a class name.
     */
    public void infoNoAuthServiceCompClassFound(java.lang.String className)
    {
        if (log.info())
        {
            java.lang.String message = format_infoNoAuthServiceCompClassFound(className);
            log.info(this, "infoNoAuthServiceCompClassFound", message);
        }
    }

    /**
     * The class name fills the single slot.
     */
    public java.lang.String format_infoNoAuthServiceCompClassFound(java.lang.String className)
    {
        Object[] _params = new Object[1];
        _params[0] = className;
        com.sybase.djc.log.LogMessageBundle bundle = com.sybase.djc.log.LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        java.lang.String _message = bundle.getLogMessage("com.sybase.djc.security.SecurityDomain.infoNoAuthServiceCompClassFound", _params);
        java.lang.String _resultValue = _message;
        return _resultValue;
    }

    /**
     * Info-level writer for a domain name.
     */
    public void infoNoSuchSecurityDomain(java.lang.String domainName)
    {
        if (log.info())
        {
            java.lang.String message = format_infoNoSuchSecurityDomain(domainName);
            log.info(this, "infoNoSuchSecurityDomain", message);
        }
    }

    /**
     * The domain name fills the single slot.
     */
    public java.lang.String format_infoNoSuchSecurityDomain(java.lang.String domainName)
    {
        Object[] _params = new Object[1];
        _params[0] = domainName;
        com.sybase.djc.log.LogMessageBundle bundle = com.sybase.djc.log.LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        java.lang.String _message = bundle.getLogMessage("com.sybase.djc.security.SecurityDomain.infoNoSuchSecurityDomain", _params);
        java.lang.String _resultValue = _message;
        return _resultValue;
    }

    /**
     * Info-level writer for a failed OS authentication, taking the user and the exception.
     */
    public void infoOSAuthFailed(java.lang.String user, java.lang.Throwable exception)
    {
        if (log.info())
        {
            java.lang.String message = format_infoOSAuthFailed(user, exception);
            log.info(this, "infoOSAuthFailed", message);
        }
    }

    /**
     * The user and the exception fill slots 0 and 1.
     */
    public java.lang.String format_infoOSAuthFailed(java.lang.String user, java.lang.Throwable exception)
    {
        Object[] _params = new Object[2];
        _params[0] = user;
        _params[1] = exception;
        com.sybase.djc.log.LogMessageBundle bundle = com.sybase.djc.log.LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        java.lang.String _message = bundle.getLogMessage("com.sybase.djc.security.SecurityDomain.infoOSAuthFailed", _params);
        java.lang.String _resultValue = _message;
        return _resultValue;
    }

    /**
     * Info-level writer naming the JAAS login context in use.
     */
    public void infoUsingJaasLoginContext(java.lang.String loginContext)
    {
        if (log.info())
        {
            java.lang.String message = format_infoUsingJaasLoginContext(loginContext);
            log.info(this, "infoUsingJaasLoginContext", message);
        }
    }

    /**
     * The login context name fills the single slot.
     */
    public java.lang.String format_infoUsingJaasLoginContext(java.lang.String loginContext)
    {
        Object[] _params = new Object[1];
        _params[0] = loginContext;
        com.sybase.djc.log.LogMessageBundle bundle = com.sybase.djc.log.LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        java.lang.String _message = bundle.getLogMessage("com.sybase.djc.security.SecurityDomain.infoUsingJaasLoginContext", _params);
        java.lang.String _resultValue = _message;
        return _resultValue;
    }

    /**
     * Info-level writer naming the JACC policy class.
     */
    public void infoUsingJaccPolicyClass(java.lang.String policyClass)
    {
        if (log.info())
        {
            java.lang.String message = format_infoUsingJaccPolicyClass(policyClass);
            log.info(this, "infoUsingJaccPolicyClass", message);
        }
    }

    /**
     * The policy class name fills the single slot.
     */
    public java.lang.String format_infoUsingJaccPolicyClass(java.lang.String policyClass)
    {
        Object[] _params = new Object[1];
        _params[0] = policyClass;
        com.sybase.djc.log.LogMessageBundle bundle = com.sybase.djc.log.LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        java.lang.String _message = bundle.getLogMessage("com.sybase.djc.security.SecurityDomain.infoUsingJaccPolicyClass", _params);
        java.lang.String _resultValue = _message;
        return _resultValue;
    }

    /**
     * Info-level writer naming the policy configuration factory class.
     */
    public void infoUsingJaccPolicyConfigurationFactoryClass(java.lang.String policyConfigClass)
    {
        if (log.info())
        {
            java.lang.String message = format_infoUsingJaccPolicyConfigurationFactoryClass(policyConfigClass);
            log.info(this, "infoUsingJaccPolicyConfigurationFactoryClass", message);
        }
    }

    /**
     * The factory class name fills the single slot.
     */
    public java.lang.String format_infoUsingJaccPolicyConfigurationFactoryClass(java.lang.String policyConfigClass)
    {
        Object[] _params = new Object[1];
        _params[0] = policyConfigClass;
        com.sybase.djc.log.LogMessageBundle bundle = com.sybase.djc.log.LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        java.lang.String _message = bundle.getLogMessage("com.sybase.djc.security.SecurityDomain.infoUsingJaccPolicyConfigurationFactoryClass", _params);
        java.lang.String _resultValue = _message;
        return _resultValue;
    }

    /**
     * The contexts array is passed by reference to whichever instance handles the call, so any
     * changes that instance makes to its elements are visible to the caller.
     */
    public boolean invokeAuthorizationComponent(java.lang.String user, java.lang.String[] contexts, boolean result)
    {
        for (int attempt = 1;; ++attempt)
        {
            try
            {
                if (!_removed)
                {
                    break;
                }
                return newInstance().invokeAuthorizationComponent(user, contexts, result);
            }
            catch (com.sybase.djc.InstanceWasRemovedException e)
            {
                if (attempt == 3)
                {
                    throw e;
                }
            }
        }
        return super.invokeAuthorizationComponent(user, contexts, result);
    }

    /**
     * This is the only forwarding method here that declares a checked exception. Any exception
     * from the replacement other than InstanceWasRemovedException leaves at once, without another
     * attempt.
     */
    public java.lang.String invokeCallerPrincipal(java.lang.String dom_user) throws java.lang.Exception
    {
        for (int attempt = 1;; ++attempt)
        {
            try
            {
                if (!_removed)
                {
                    break;
                }
                return newInstance().invokeCallerPrincipal(dom_user);
            }
            catch (com.sybase.djc.InstanceWasRemovedException e)
            {
                if (attempt == 3)
                {
                    throw e;
                }
            }
        }
        return super.invokeCallerPrincipal(dom_user);
    }

    /**
     * Forwarded boolean getter. Its result comes from the replacement or from super.
     */
    public boolean isOSAuthenticated()
    {
        for (int attempt = 1;; ++attempt)
        {
            try
            {
                if (!_removed)
                {
                    break;
                }
                return newInstance().isOSAuthenticated();
            }
            catch (com.sybase.djc.InstanceWasRemovedException e)
            {
                if (attempt == 3)
                {
                    throw e;
                }
            }
        }
        return super.isOSAuthenticated();
    }

    /**
     * Works in two stages. The removal check and forwarding come first, and only a live instance
     * reaches the transaction-wrapped inherited call. A forwarded call therefore skips
     * transactionContextRole here and returns whatever the replacement's isUserInRole returns.
     */
    public boolean isUserInRole(final java.lang.String username, final java.lang.String rolename)
    {
        for (int attempt = 1;; ++attempt)
        {
            try
            {
                if (!_removed)
                {
                    break;
                }
                return newInstance().isUserInRole(username, rolename);
            }
            catch (com.sybase.djc.InstanceWasRemovedException e)
            {
                if (attempt == 3)
                {
                    throw e;
                }
            }
        }
        // The same bean-managed wrapping as ctsAuthLogin. The qualified super reaches the
        // inherited role check from inside the anonymous MethodCall.
        final java.lang.Object result = transactionManager.invokeBeanManaged(new com.sybase.djc.util.MethodCall() {

            public java.lang.Object invoke()
            {
                boolean innerResult = SecurityDomain_DJC.super.isUserInRole(username, rolename);
                return new Boolean(innerResult);
            }
        }
                , transactionContextRole);
        // The cast relies on invokeBeanManaged passing back the Boolean built by invoke().
        boolean _resultValue = ((Boolean) result).booleanValue();
        return _resultValue;
    }

    /**
     * Removes only the first equal entry. If the entry is absent, the list is unchanged and the
     * false from List.remove is ignored.
     */
    public void removeCascadeRefresh(com.sybase.djc.Component.InstanceRefresh sdsr)
    {
        cascadeRefreshList.remove(sdsr);
    }

    /**
     * A void forward. The return after the replacement call stops it from running a second time.
     */
    public void removeFromHistory(java.lang.String username)
    {
        for (int attempt = 1;; ++attempt)
        {
            try
            {
                if (!_removed)
                {
                    break;
                }
                newInstance().removeFromHistory(username);
                return;
            }
            catch (com.sybase.djc.InstanceWasRemovedException e)
            {
                if (attempt == 3)
                {
                    throw e;
                }
            }
        }
        super.removeFromHistory(username);
    }

    /**
     * Forwards both the username and the certificate text unchanged, under the three-try limit.
     */
    public void setCertificate(java.lang.String username, java.lang.String certificate)
    {
        for (int attempt = 1;; ++attempt)
        {
            try
            {
                if (!_removed)
                {
                    break;
                }
                newInstance().setCertificate(username, certificate);
                return;
            }
            catch (com.sybase.djc.InstanceWasRemovedException e)
            {
                if (attempt == 3)
                {
                    throw e;
                }
            }
        }
        super.setCertificate(username, certificate);
    }

    /**
     * The domain-wide certificate setter, forwarded under the same rules.
     */
    public void setCertificateForDomain(java.lang.String certificate)
    {
        for (int attempt = 1;; ++attempt)
        {
            try
            {
                if (!_removed)
                {
                    break;
                }
                newInstance().setCertificateForDomain(certificate);
                return;
            }
            catch (com.sybase.djc.InstanceWasRemovedException e)
            {
                if (attempt == 3)
                {
                    throw e;
                }
            }
        }
        super.setCertificateForDomain(certificate);
    }

    /**
     * A void forward. On a live instance, super.setPassword runs outside the try, so its
     * exceptions are not caught here.
     */
    public void setPassword(java.lang.String username, java.lang.String password)
    {
        for (int attempt = 1;; ++attempt)
        {
            try
            {
                if (!_removed)
                {
                    break;
                }
                newInstance().setPassword(username, password);
                return;
            }
            catch (com.sybase.djc.InstanceWasRemovedException e)
            {
                if (attempt == 3)
                {
                    throw e;
                }
            }
        }
        super.setPassword(username, password);
    }

    /**
     * Forwarded even though it is toString. Printing a removed instance calls newInstance() and
     * can throw InstanceWasRemovedException after three attempts.
     */
    public java.lang.String toString()
    {
        for (int attempt = 1;; ++attempt)
        {
            try
            {
                if (!_removed)
                {
                    break;
                }
                return newInstance().toString();
            }
            catch (com.sybase.djc.InstanceWasRemovedException e)
            {
                if (attempt == 3)
                {
                    throw e;
                }
            }
        }
        return super.toString();
    }

    /**
     * Warn-level writer taking a context id, a user and a Permission.
     */
    public void warnAccessControlPolicyProviderIsNotAvailable(java.lang.String contextID, java.lang.String user, java.security.Permission permission)
    {
        if (log.warn())
        {
            java.lang.String message = format_warnAccessControlPolicyProviderIsNotAvailable(contextID, user, permission);
            log.warn(this, "warnAccessControlPolicyProviderIsNotAvailable", message);
        }
    }

    /**
     * The slot order is contextID, user, permission. This differs from the audit messages, where
     * the permission comes before the user.
     */
    public java.lang.String format_warnAccessControlPolicyProviderIsNotAvailable(java.lang.String contextID, java.lang.String user, java.security.Permission permission)
    {
        Object[] _params = new Object[3];
        _params[0] = contextID;
        _params[1] = user;
        _params[2] = permission;
        com.sybase.djc.log.LogMessageBundle bundle = com.sybase.djc.log.LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        java.lang.String _message = bundle.getLogMessage("com.sybase.djc.security.SecurityDomain.warnAccessControlPolicyProviderIsNotAvailable", _params);
        java.lang.String _resultValue = _message;
        return _resultValue;
    }

    /**
     * Warn-level writer with no arguments.
     */
    public void warnAuthenticationDisabled()
    {
        if (log.warn())
        {
            java.lang.String message = format_warnAuthenticationDisabled();
            log.warn(this, "warnAuthenticationDisabled", message);
        }
    }

    /**
     * An empty parameter array, so the stored text is used as is.
     */
    public java.lang.String format_warnAuthenticationDisabled()
    {
        Object[] _params = new Object[0];
        com.sybase.djc.log.LogMessageBundle bundle = com.sybase.djc.log.LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        java.lang.String _message = bundle.getLogMessage("com.sybase.djc.security.SecurityDomain.warnAuthenticationDisabled", _params);
        java.lang.String _resultValue = _message;
        return _resultValue;
    }

    /**
     * Formats first and logs only if warn is enabled, then returns the text either way, like
     * errorCannotSetPasswordNotLocalHash.
     */
    public java.lang.String warnCertificateAlreadyAssigned(java.lang.String username, java.lang.String certificate_username)
    {
        java.lang.String _message = format_warnCertificateAlreadyAssigned(username, certificate_username);
        if (log.warn())
        {
            log.warn(this, "warnCertificateAlreadyAssigned", _message);
        }
        java.lang.String _resultValue = _message;
        return _resultValue;
    }

    /**
     * Slot 0 is the username and slot 1 is certificate_username.
     */
    public java.lang.String format_warnCertificateAlreadyAssigned(java.lang.String username, java.lang.String certificate_username)
    {
        Object[] _params = new Object[2];
        _params[0] = username;
        _params[1] = certificate_username;
        com.sybase.djc.log.LogMessageBundle bundle = com.sybase.djc.log.LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        java.lang.String _message = bundle.getLogMessage("com.sybase.djc.security.SecurityDomain.warnCertificateAlreadyAssigned", _params);
        java.lang.String _resultValue = _message;
        return _resultValue;
    }

    /**
     * The domain variant of the certificate warning, formatting first and returning its text in
     * the same way.
     */
    public java.lang.String warnCertificateAlreadyAssignedToDomain(java.lang.String username, java.lang.String certificate_username)
    {
        java.lang.String _message = format_warnCertificateAlreadyAssignedToDomain(username, certificate_username);
        if (log.warn())
        {
            log.warn(this, "warnCertificateAlreadyAssignedToDomain", _message);
        }
        java.lang.String _resultValue = _message;
        return _resultValue;
    }

    /**
     * The same two-slot layout as format_warnCertificateAlreadyAssigned, under the ForDomain key.
     */
    public java.lang.String format_warnCertificateAlreadyAssignedToDomain(java.lang.String username, java.lang.String certificate_username)
    {
        Object[] _params = new Object[2];
        _params[0] = username;
        _params[1] = certificate_username;
        com.sybase.djc.log.LogMessageBundle bundle = com.sybase.djc.log.LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        java.lang.String _message = bundle.getLogMessage("com.sybase.djc.security.SecurityDomain.warnCertificateAlreadyAssignedToDomain", _params);
        java.lang.String _resultValue = _message;
        return _resultValue;
    }

    /**
     * Warn-level writer taking only the user. It returns nothing.
     */
    public void warnDroppedInvalidHistory(java.lang.String user)
    {
        if (log.warn())
        {
            java.lang.String message = format_warnDroppedInvalidHistory(user);
            log.warn(this, "warnDroppedInvalidHistory", message);
        }
    }

    /**
     * The user fills the single slot.
     */
    public java.lang.String format_warnDroppedInvalidHistory(java.lang.String user)
    {
        Object[] _params = new Object[1];
        _params[0] = user;
        com.sybase.djc.log.LogMessageBundle bundle = com.sybase.djc.log.LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        java.lang.String _message = bundle.getLogMessage("com.sybase.djc.security.SecurityDomain.warnDroppedInvalidHistory", _params);
        java.lang.String _resultValue = _message;
        return _resultValue;
    }

    /**
     * Returns the warning text to the caller whether or not warn logging is enabled.
     */
    public java.lang.String warnInvalidCertificateEncoding(java.lang.String certificate_username)
    {
        java.lang.String _message = format_warnInvalidCertificateEncoding(certificate_username);
        if (log.warn())
        {
            log.warn(this, "warnInvalidCertificateEncoding", _message);
        }
        java.lang.String _resultValue = _message;
        return _resultValue;
    }

    /**
     * certificate_username fills the single slot.
     */
    public java.lang.String format_warnInvalidCertificateEncoding(java.lang.String certificate_username)
    {
        Object[] _params = new Object[1];
        _params[0] = certificate_username;
        com.sybase.djc.log.LogMessageBundle bundle = com.sybase.djc.log.LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        java.lang.String _message = bundle.getLogMessage("com.sybase.djc.security.SecurityDomain.warnInvalidCertificateEncoding", _params);
        java.lang.String _resultValue = _message;
        return _resultValue;
    }

    /**
     * The domain variant. It also formats unconditionally and returns the text.
     */
    public java.lang.String warnInvalidCertificateEncodingForDomain(java.lang.String certificate_username)
    {
        java.lang.String _message = format_warnInvalidCertificateEncodingForDomain(certificate_username);
        if (log.warn())
        {
            log.warn(this, "warnInvalidCertificateEncodingForDomain", _message);
        }
        java.lang.String _resultValue = _message;
        return _resultValue;
    }

    /**
     * The single slot holds certificate_username, under the ForDomain key.
     */
    public java.lang.String format_warnInvalidCertificateEncodingForDomain(java.lang.String certificate_username)
    {
        Object[] _params = new Object[1];
        _params[0] = certificate_username;
        com.sybase.djc.log.LogMessageBundle bundle = com.sybase.djc.log.LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        java.lang.String _message = bundle.getLogMessage("com.sybase.djc.security.SecurityDomain.warnInvalidCertificateEncodingForDomain", _params);
        java.lang.String _resultValue = _message;
        return _resultValue;
    }

    /**
     * Warn-level writer with no arguments. The bundle is read only when log.warn() is true.
     */
    public void warnNoAuthServiceComp()
    {
        if (log.warn())
        {
            java.lang.String message = format_warnNoAuthServiceComp();
            log.warn(this, "warnNoAuthServiceComp", message);
        }
    }

    /**
     * An empty parameter array, so the stored warnNoAuthServiceComp text is returned without
     * substitution.
     */
    public java.lang.String format_warnNoAuthServiceComp()
    {
        Object[] _params = new Object[0];
        com.sybase.djc.log.LogMessageBundle bundle = com.sybase.djc.log.LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        java.lang.String _message = bundle.getLogMessage("com.sybase.djc.security.SecurityDomain.warnNoAuthServiceComp", _params);
        java.lang.String _resultValue = _message;
        return _resultValue;
    }
}

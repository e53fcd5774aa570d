/*
 * Manages named security domains. Each domain loads its settings from repository properties, picks
 * one login method, and then checks passwords, roles and authorization, assigns certificates and
 * enforces password rules. getInstance creates domains on demand and caches them in a static map
 * keyed by name. It follows aliases to their target and registers non-alias domains for refresh.
 * refresh drops a domain from that map so the next lookup builds a fresh one. Password hashes,
 * password history and certificate mappings are stored as properties of the domain or of the
 * "default" domain. Every read-modify-write of them runs under the single static _propsLock.
 * Message text, auditing and logging are left abstract for the concrete subclass.
 */
package com.sybase.djc.security;

import FenreTra.AuthServiceHelper;
import FenreTra.AuthServiceOperations;
import FenreTra.AuthorizationServiceHelper;
import FenreTra.AuthorizationServiceOperations;
import FenreTra.CallerPrincipal;
import FenreTra.CallerPrincipalHelper;
import FenreTra.CallerPrincipalOperations;
import FenreTra.RoleServiceHelper;
import FenreTra.RoleServiceOperations;

import com.sybase.djc.Component;
import com.sybase.djc.SystemException;
import com.sybase.djc.naming.NamingContext;
import com.sybase.djc.properties.BooleanProperty;
import com.sybase.djc.properties.IntProperty;
import com.sybase.djc.properties.PropertyMap;
import com.sybase.djc.properties.StringProperty;
import com.sybase.djc.properties.SystemProperties;
import com.sybase.djc.repository.Repository;
import com.sybase.djc.rmi.iiop.ObjectRef;
import com.sybase.djc.rmi.iiop.RemoteInterface;
import com.sybase.djc.util.ArrayUtil;
import com.sybase.djc.util.Base64Binary;
import com.sybase.djc.util.ConcurrentHashMap;
import com.sybase.djc.util.DjcClassLoader;
import com.sybase.djc.util.FileUtil;
import com.sybase.djc.util.FormatUtil;
import com.sybase.djc.util.FutureObject;
import com.sybase.djc.util.ListUtil;
import com.sybase.djc.util.ProcessUtil;
import com.sybase.djc.util.StringBuilderUtil;
import com.sybase.djc.util.StringUtil;
import com.sybase.djc.util.SystemClock;
import com.sybase.djc.util.SystemUtil;
import com.sybase.djc.util.UTF8;
import com.sybase.jaguar.server.SessionInfoImpl;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.Socket;
import java.net.URL;
import java.security.Permission;
import java.security.cert.CertificateEncodingException;
import java.security.cert.X509Certificate;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.naming.InitialContext;
import javax.servlet.http.HttpServletRequest;

/**
 * Abstract base for a security domain. getInstanceName, getInstanceProperties and refresh
 * implement the three Component interfaces named here.
 */
public abstract class SecurityDomain
implements Component.InstanceName, Component.InstanceProperties, Component.InstanceRefresh
{
    //############################################################################

    public static final Component component = new Component(SecurityDomain.class);

    /**
     * PEM markers. setCertificate and setCertificateForDomain use them to find the Base64 body,
     * taking the text between the first BEGIN marker and the last END marker.
     */
    public static final String BEGIN_CERTIFICATE = "-----BEGIN CERTIFICATE-----";
    public static final String END_CERTIFICATE   = "-----END CERTIFICATE-----";
    /**
     * Repository key prefix. It is followed by a username, and the value is a comma-separated list
     * of password hashes, newest first.
     */
    public static final String PASSWORD_HISTORY  = "password-history:";

    /**
     * Legal values of loginMethodProperty. init maps each one to a LOGIN_METHOD_ code and also
     * treats an empty string as NONE.
     */
    public static final String FTP        = "ftp";
    public static final String HTTP       = "http";
    public static final String JAAS       = "jaas";
    public static final String JDBC       = "jdbc";
    public static final String JNDI       = "jndi";
    public static final String LOCAL_HASH = "local-hash";
    public static final String NONE       = "none";
    public static final String OS_AUTH = "os-auth";
    public static final String CTS_AUTH = "cts-auth";
    public static final String NETE_AUTH = "netegrity";
    public static final String OSAUTH_LOGIN_CTX  = "EASOSAuth";
    /**
     * neteAuthLogin passes this context name to PasswordLogin.login.
     */
    public static final String NETE_LOGIN_CTX  = "EASNetegrity";

    /**
     * Counter bumped by each sortOrder(_propNum++) call. Static initializers run top to bottom, so
     * properties sort in declaration order, and moving a declaration changes where it sorts.
     */
    private static int _propNum = 0;

    /**
     * When non-empty, init resolves the named domain, and getInstance hands out that target
     * instead of this instance.
     */
    public static final StringProperty aliasForProperty =
        new StringProperty(SecurityDomain.class, "aliasFor")
            .displayName("Alias For")
            .legalValues(SecurityDomain.class)
            .defaultValue("")
            .sortOrder(_propNum++)
            .consoleHelp("The name of another data source that this data source " +
                         "is an alias for, if any.");

    //============================================================================

    public static final StringProperty loginMethodProperty =
        new StringProperty(SecurityDomain.class, "loginMethod")
            .displayName("Login Method")
            .defaultValue("local-hash")
            .legalValues(Arrays.asList(new String[] { CTS_AUTH, FTP, HTTP, JAAS, JDBC, JNDI, LOCAL_HASH,
                                                      NETE_AUTH, NONE, OS_AUTH }))
            .required()
            .groupBoxName("Security_General_LoginProperties")
            .sortOrder(_propNum++);

    /**
     * Given in seconds. init multiplies it by 1000 and keeps milliseconds, so the default 3600
     * becomes 3,600,000 ms.
     */
    public static final IntProperty loginCacheTimeoutProperty =
        new IntProperty(SecurityDomain.class, "loginCacheTimeout")
            .displayName("Login Cache Timeout")
            .defaultValue(3600)
            .groupBoxName("Security_General_LoginProperties")
            .sortOrder(_propNum++);

    /**
     * getLoginFailureLockThreshold returns this count unchanged. The minimum of 1 keeps a
     * threshold of zero out of the configuration.
     */
    public static final IntProperty loginFailureLockThresholdProperty =
        new IntProperty(SecurityDomain.class, "loginFailureLockThreshold")
            .displayName("Login Failure Lock Threshold")
            .consoleHelp("Specifies how many login failures can occur for a user " +
                         "before that user's account is locked. While a user's account " +
                         "is locked, all login attempts will fail, even those using the " +
                         "correct credentials.")
            .defaultValue(5)
            .minimumValue(1)
            .groupBoxName("Security_General_LoginProperties")
            .sortOrder(_propNum++);

    /**
     * Given in seconds and stored by init in milliseconds, so the default 600 becomes 600,000 ms.
     * getLoginFailureLockTimeout returns the millisecond value.
     */
    public static final IntProperty loginFailureLockTimeoutProperty =
        new IntProperty(SecurityDomain.class, "loginFailureLockTimeout")
            .displayName("Login Failure Lock Timeout")
            .consoleHelp("Specifies how many seconds a user's account remains locked " +
                         "after the login failure threshold has been reached.")
            .defaultValue(600)
            .groupBoxName("Security_General_LoginProperties")
            .sortOrder(_propNum++);

    /**
     * Digest algorithm for hashing certificate bytes into the "cert-domain:" and "cert-user:"
     * keys. The default depends on SystemUtil.isJDK13(). getInstance(X509Certificate) always uses
     * the default domain's value.
     */
    public static final StringProperty certificateDigestAlgorithmProperty =
    new StringProperty(SecurityDomain.class, "certificateDigestAlgorithm")
        .displayName("Certificate Digest Algorithm")
        .defaultValue(SystemUtil.isJDK13() ? "SHA1" : "SHA-512")
        .tabName("Security_General_LoginProperties")
        .sortOrder(_propNum++);

    /**
     * Component name, resolved by init only when the login method is CTS_AUTH. An empty value
     * leaves no auth service.
     */
    public static final StringProperty authServiceProperty =
    new StringProperty(SecurityDomain.class, "authService")
        .displayOnlyIf(loginMethodProperty, CTS_AUTH)
        .displayName("Authentication Service")
        .defaultValue("")
        .groupBoxName("Security_General_LoginProperties")
        .sortOrder(_propNum++);

    /**
     * Comma-separated host list. ftpLogin tries the hosts in order, but only an exception moves it
     * on to the next host.
     */
    public static final StringProperty ftpHostNameProperty =
        new StringProperty(SecurityDomain.class, "ftpHostName")
            .displayName("FTP Host Name(s)")
            .displayOnlyIf(loginMethodProperty, FTP)
            .consoleHelp("One or more host names for FTP login validation. " +
                         "If there are multiple host names (allowing for fault tolerance), " +
                         "use comma ',' as a separator.")
            .defaultValue("localhost")
            .sortOrder(_propNum++);

    /**
     * One port shared by every host in ftpHostName.
     */
    public static final IntProperty ftpPortNumberProperty =
        new IntProperty(SecurityDomain.class, "ftpPortNumber")
            .displayName("FTP Port Number")
            .displayOnlyIf(loginMethodProperty, FTP)
            .defaultValue(21)
            .minimumValue(1)
            .maximumValue(65535)
            .sortOrder(_propNum++);

    /**
     * URLs separated by ";;" (not commas), read with getListWithSeparator and tried in order by
     * httpLogin.
     */
    public static final StringProperty httpResourceURLProperty =
        new StringProperty(SecurityDomain.class, "httpResourceURL")
            .displayName("HTTP Resource URL(s)")
            .displayOnlyIf(loginMethodProperty, HTTP)
            .consoleHelp("One or more resource URLs to be used for HTTP login validation. " +
                         "If there are multiple URLs (allowing for fault tolerance), " +
                         "use double-semicolon ';;' as a separator.")
            .defaultValue("http://???:8000/login")
            .sortOrder(_propNum++);

    /**
     * Name handed to PasswordLogin.login by jaasLogin. init logs it through
     * infoUsingJaasLoginContext.
     */
    public static final StringProperty jaasLoginContextProperty =
        new StringProperty(SecurityDomain.class, "jaasLoginContext")
            .displayName("JAAS Login Context")
            .defaultValue("${jaas.login.context}")
            .required()
            .displayOnlyIf(loginMethodProperty, JAAS)
            .consoleHelp("Name of a JAAS (Java Authentication and Authorization Service) login " +
                         "context which has been configured in jaas.conf.")
            .sortOrder(_propNum++);

    /**
     * init loads this class with Class.forName, so a missing driver makes domain creation fail
     * with a SystemException that names this property.
     */
    public static final StringProperty jdbcDriverClassProperty =
        new StringProperty(SecurityDomain.class, "jdbcDriverClass")
            .displayName("JDBC Driver Class")
            .displayOnlyIf(loginMethodProperty, JDBC)
            .defaultValue("com.sybase.jdbc3.jdbc.SybDriver")
            .sortOrder(_propNum++);

    /**
     * URLs separated by ";;". jdbcLogin returns true on the first URL that accepts a connection.
     */
    public static final StringProperty jdbcDatabaseURLProperty =
        new StringProperty(SecurityDomain.class, "jdbcDatabaseURL")
            .displayName("JDBC Database URL(s)")
            .displayOnlyIf(loginMethodProperty, JDBC)
            .consoleHelp("One or more database URLs to be used for JDBC login validation. " +
                         "If there are multiple URLs (allowing for fault tolerance), " +
                         "use double-semicolon ';;' as a separator.")
            .defaultValue("jdbc:sybase:Tds:localhost:2638")
            .sortOrder(_propNum++);

    /**
     * These three JNDI settings become the environment for an InitialContext in jndiLogin. A
     * successful lookup of jndiLookupName counts as a successful login.
     */
    public static final StringProperty jndiInitialContextFactoryProperty =
        new StringProperty(SecurityDomain.class, "jndiInitialContextFactory")
            .displayName("JNDI Initial Context Factory")
            .required()
            .displayOnlyIf(loginMethodProperty, JNDI)
            .consoleHelp("Name of the initial context factory class.")
            .sortOrder(_propNum++);

    public static final StringProperty jndiProviderURLProperty =
        new StringProperty(SecurityDomain.class, "jndiProviderURL")
            .displayName("JNDI Provider URL")
            .required()
            .displayOnlyIf(loginMethodProperty, JNDI)
            .consoleHelp("Provider URL to be used for initialization of the JNDI " +
                         "Initial Context Factory.")
            .sortOrder(_propNum++);

    public static final StringProperty jndiLookupNameProperty =
        new StringProperty(SecurityDomain.class, "jndiLookupName")
            .displayName("JNDI Lookup Name")
            .required()
            .displayOnlyIf(loginMethodProperty, JNDI)
            .consoleHelp("Name to be looked up to determine that the login was successful.")
            .sortOrder(_propNum++);

    //============================================================================

    public static final StringProperty accessControlManagerProperty =
        new StringProperty(SecurityDomain.class, "accessControlManager")
            .displayName("Access Control Manager")
            .defaultValue("default")
            .legalValues(AccessControlManager.class)
            .groupBoxName("Security_General_AccessProperties")
            .sortOrder(_propNum++);

    /**
     * init caches both audit flags, and auditAccessDenied() and auditAccessPermitted() return the
     * cached values.
     */
    public static final BooleanProperty auditAccessDeniedProperty =
        new BooleanProperty(SecurityDomain.class, "auditAccessDenied")
            .displayName("Audit Access Denied")
            .defaultValue(false)
            .groupBoxName("Security_General_AccessProperties")
            .sortOrder(_propNum++);

    public static final BooleanProperty auditAccessPermittedProperty =
        new BooleanProperty(SecurityDomain.class, "auditAccessPermitted")
            .displayName("Audit Access Permitted")
            .defaultValue(false)
            .groupBoxName("Security_General_AccessProperties")
            .sortOrder(_propNum++);

    /**
     * Seconds, converted to milliseconds by init and used by invokeAuthorizationComponent.
     */
    public static final IntProperty permissionCacheTimeoutProperty =
        new IntProperty(SecurityDomain.class, "permissionCacheTimeout")
            .displayName("Permission Cache Timeout")
            .defaultValue(3600)
            .groupBoxName("Security_General_AccessProperties")
            .sortOrder(_propNum++);

    /**
     * Component name. When set, init resolves it and looks for an isUserInRole(String, String)
     * method, and isUserInRole uses that service.
     */
    public static final StringProperty roleServiceProperty =
        new StringProperty(SecurityDomain.class, "roleService")
            .displayName("Role Service")
            .defaultValue("")
            .groupBoxName("Security_General_AccessProperties")
            .sortOrder(_propNum++);

    /**
     * Unlike most settings, this one is read on each call by getAuthorizationService() rather than
     * cached in init.
     */
    public static final StringProperty authorizationServiceProperty =
        new StringProperty(SecurityDomain.class, "authorizationService")
            .displayName("Authorization Service")
            .defaultValue("")
            .groupBoxName("Security_General_AccessProperties")
            .sortOrder(_propNum++);

    /**
     * Component that maps names for invokeCallerPrincipal. When empty, init may reuse the auth
     * service object instead.
     */
    public static final StringProperty callerPrincipalProperty =
        new StringProperty(SecurityDomain.class, "callerPrincipalComponent")
            .displayName("Caller Principal Component")
            .defaultValue("")
            .groupBoxName("Security_General_AccessProperties")
            .sortOrder(27);

       //============================================================================

    public static final StringProperty passwordHashAlgorithmProperty =
        new StringProperty(SecurityDomain.class, "passwordHashAlgorithm")
            .displayName("Password Hash Algorithm")
            .displayOnlyIf(loginMethodProperty, LOCAL_HASH)
            .defaultValue(SystemUtil.isJDK13() ? "SHA1" : "SHA-512")
            .tabName("PasswordSettings")
            .sortOrder(_propNum++);

    /**
     * The password rules from here down are cached by init only when loginMethod is local-hash.
     * Otherwise the ints stay 0 and the strings stay null.
     */
    public static final IntProperty minimumPasswordLengthProperty =
        new IntProperty(SecurityDomain.class, "minimumPasswordLength")
            .displayName("Minimum Password Length")
            .displayOnlyIf(loginMethodProperty, LOCAL_HASH)
            .defaultValue(6)
            .tabName("PasswordSettings")
            .sortOrder(_propNum++);

    /**
     * checkNewPassword applies the upper bound only when this is greater than zero.
     */
    public static final IntProperty maximumPasswordLengthProperty =
        new IntProperty(SecurityDomain.class, "maximumPasswordLength")
            .displayName("Maximum Password Length")
            .displayOnlyIf(loginMethodProperty, LOCAL_HASH)
            .defaultValue(14)
            .tabName("PasswordSettings")
            .sortOrder(_propNum++);

    public static final IntProperty minimumPasswordDigitsProperty =
        new IntProperty(SecurityDomain.class, "minimumPasswordDigits")
            .displayName("Minimum Password Digits")
            .displayOnlyIf(loginMethodProperty, LOCAL_HASH)
            .defaultValue(1)
            .tabName("PasswordSettings")
            .sortOrder(_propNum++);

    public static final IntProperty minimumPasswordLettersProperty =
        new IntProperty(SecurityDomain.class, "minimumPasswordLetters")
            .displayName("Minimum Password Letters")
            .displayOnlyIf(loginMethodProperty, LOCAL_HASH)
            .defaultValue(2)
            .tabName("PasswordSettings")
            .sortOrder(_propNum++);

    public static final IntProperty minimumPasswordSpecialCharactersProperty =
        new IntProperty(SecurityDomain.class, "minimumPasswordSpecialCharacters")
            .displayName("Minimum Password Special Characters")
            .displayOnlyIf(loginMethodProperty, LOCAL_HASH)
            .tabName("PasswordSettings")
            .sortOrder(_propNum++);

    public static final BooleanProperty requireMixedCasePasswordsProperty =
        new BooleanProperty(SecurityDomain.class, "requireMixedCasePasswords")
            .displayName("Require Mixed Case Passwords")
            .displayOnlyIf(loginMethodProperty, LOCAL_HASH)
            .defaultValue(false)
            .tabName("PasswordSettings")
            .sortOrder(_propNum++);

    /**
     * When empty, every character that is not a digit, lowercase or uppercase letter counts as
     * special. When set, any other such character is rejected.
     */
    public static final StringProperty passwordSpecialCharactersProperty =
        new StringProperty(SecurityDomain.class, "passwordSpecialCharacters")
            .displayName("Password Special Characters")
            .displayOnlyIf(loginMethodProperty, LOCAL_HASH)
            .consoleHelp("If not specified, any special characters are allowed.")
            .tabName("PasswordSettings")
            .sortOrder(_propNum++);

    public static final StringProperty passwordStartCharactersProperty =
        new StringProperty(SecurityDomain.class, "passwordStartCharacters")
            .displayName("Password Start Characters")
            .displayOnlyIf(loginMethodProperty, LOCAL_HASH)
            .consoleHelp("If not specified, any start characters are allowed.")
            .tabName("PasswordSettings")
            .sortOrder(_propNum++);

    public static final StringProperty passwordEndCharactersProperty =
        new StringProperty(SecurityDomain.class, "passwordEndCharacters")
            .displayName("Password End Characters")
            .displayOnlyIf(loginMethodProperty, LOCAL_HASH)
            .consoleHelp("If not specified, any end characters are allowed.")
            .tabName("PasswordSettings")
            .sortOrder(_propNum++);

    /**
     * Limits how many hashes addToHistory keeps, and how far back checkHistory looks for a reused
     * password.
     */
    public static final IntProperty retainOldPasswordsProperty =
        new IntProperty(SecurityDomain.class, "retainOldPasswords")
            .displayName("Retain Old Passwords")
            .displayOnlyIf(loginMethodProperty, LOCAL_HASH)
            .consoleHelp("Maximum number of old passwords retained in history")
            .defaultValue(8)
            .tabName("PasswordSettings")
            .sortOrder(_propNum++);

    //============================================================================

    public static final StringProperty webRealmNamesProperty =
        new StringProperty(SecurityDomain.class, "webRealmNames")
            .displayName("Web Realm Names")
            .sortOrder(_propNum++);

    /**
     * Returned by getCSINamedConfiguration, which reads it on each call.
     */
    public static final StringProperty csiNamedConfigProperty =
        new StringProperty(SecurityDomain.class, "csiNamedConfiguration")
            .displayName("CSI Named Configuration")
            .sortOrder(_propNum++);

    /**
     * Read through SystemProperties rather than per domain, so one setting turns the history check
     * on or off for every domain.
     */
    public static final BooleanProperty checkPasswordHistoryProperty =
        new BooleanProperty(SystemProperties.class, "djc.checkPasswordHistory")
            .defaultValue(true);

    /**
     * Maps a domain name, including an alias name, to its resolved non-alias domain. Lookups use
     * it without locking, and creation and removal lock on it.
     */
    private static final ConcurrentHashMap _domainMap = new ConcurrentHashMap();

    /**
     * Internal codes for the login method strings. checkPassword switches on them, and its default
     * branch throws IllegalStateException.
     */
    private static final int LOGIN_METHOD_FTP        = 1;
    private static final int LOGIN_METHOD_HTTP       = 2;
    private static final int LOGIN_METHOD_JAAS       = 3;
    private static final int LOGIN_METHOD_JDBC       = 4;
    private static final int LOGIN_METHOD_JNDI       = 5;
    private static final int LOGIN_METHOD_LOCAL_HASH = 6;
    private static final int LOGIN_METHOD_NONE       = 7;
    private static final int LOGIN_METHOD_OS_AUTH       = 8;
    private static final int LOGIN_METHOD_CTS_AUTH       = 9;
    private static final int LOGIN_METHOD_NETE_AUTH       = 10;

    /**
     * Maps a web realm name to its domain. Every access synchronizes on the map itself.
     */
    private static HashMap _realmDomainMap = new HashMap();

    /**
     * Per-thread flag and user for CTS authentication. ctsAuthLogin sets the flag to true for the
     * duration of its call and back to false afterwards.
     */
    private static ThreadLocal _ctsAuthFlag = new ThreadLocal();
    private static ThreadLocal _ctsAuthUser = new ThreadLocal();

    /**
     * Static, so one lock is shared by all domains. This is needed because the certificate methods
     * of any domain also rewrite the "default" domain's properties.
     */
    private static Object _propsLock = new Object();

    /**
     * Read once at class load. When true, mappedAliasName always encodes the full subject name
     * instead of extracting the EMAILADDRESS value.
     */
    private static boolean _importCaCertUserFullSubjDN = Boolean.getBoolean("djc.importCaCertUserFullSubjDN");

    //############################################################################

    private SecurityDomain _aliasFor;

    /**
     * Name passed to init. It is the key in _domainMap and the repository instance name for this
     * domain's properties.
     */
    private String _domain;

    /**
     * Snapshot of this domain's properties taken by init. Later writes through Repository do not
     * update it.
     */
    private PropertyMap _props;

    private List _webRealmNames;

    /**
     * One of the LOGIN_METHOD_ codes, fixed by init.
     */
    private int _loginMethod;

    private AccessControlManager _accessControlManager;

    /**
     * Auth service component resolved by init, used directly for reflective authenticate calls and
     * wrapped lazily by _authServiceFuture.
     */
    private Object _authServiceObject;

    /**
     * Lazily turns _authServiceObject into an AuthService. It runs as the system subject, narrows
     * the object's remote reference after overwriting its host and port, and restores the caller's
     * subject in finally. Any exception, such as the object not being a RemoteInterface, falls
     * back to returning the object itself. In that case getAuthService's cast succeeds only if the
     * object implements AuthServiceOperations.
     */
    private FutureObject _authServiceFuture = new FutureObject()
    {
        public Object evaluate()
        {
            FenreTra.AuthService rs = null;
            // Saved so that the system identity set on the next line never outlives this
            // evaluation, even when narrowing throws.
            SimpleSubject saveSubject = SimpleSubject.getCurrentOrNull();
            SimpleSubject.setCurrentAsSystem();
            try {
                RemoteInterface ri = (RemoteInterface)_authServiceObject;
                ObjectRef rsRef = ri.$getObjectRef();
                rsRef.$setHost("0");
                rsRef.$setPort(0);
                rs = AuthServiceHelper.narrow(rsRef);
            } catch (Exception e) {
            } finally {
                SimpleSubject.setCurrent(saveSubject);
            }
            if (rs != null)
                return rs;
            if (_authServiceObject != null)
                return _authServiceObject;
            throw new SystemException("authService (" + _authServiceObject.getClass().getName()
                + ") does not implement FenreTra::AuthService");
        }
    };

    /**
     * authenticate(String, String) found by reflection in init. It is kept only when it returns a
     * primitive boolean, so ctsAuthLogin can unbox the result safely.
     */
    private Method _authenticateMethod;

    private Object _roleServiceObject;

    /**
     * Same pattern as _authServiceFuture, applied to _roleServiceObject and narrowed to
     * RoleService. getRoleService casts its value to RoleServiceOperations.
     */
    private FutureObject _roleServiceFuture = new FutureObject()
    {
        public Object evaluate()
        {
            FenreTra.RoleService rs = null;
            SimpleSubject saveSubject = SimpleSubject.getCurrentOrNull();
            SimpleSubject.setCurrentAsSystem();
            try {
                RemoteInterface ri = (RemoteInterface)_roleServiceObject;
                ObjectRef rsRef = ri.$getObjectRef();
                rsRef.$setHost("0");
                rsRef.$setPort(0);
                rs = RoleServiceHelper.narrow(rsRef);
            } catch (Exception e) {
            } finally {
                SimpleSubject.setCurrent(saveSubject);
            }
            if (rs != null)
                return rs;
            if (_roleServiceObject != null)
                return _roleServiceObject;
            throw new SystemException("roleService (" + _roleServiceObject.getClass().getName()
                + ") does not implement FenreTra::RoleService");
        }
    };

    /**
     * isUserInRole(String, String) found by reflection in init. A non-boolean return type makes
     * init throw, unlike authenticate, which is silently dropped.
     */
    private Method _isUserInRoleMethod;

    private Object _callerPrincipalObject;

    /**
     * Same lazy narrowing pattern, for _callerPrincipalObject and CallerPrincipal.
     */
    private Object _callerPrincipalFuture = new FutureObject()
    {
        public Object evaluate()
        {
            CallerPrincipal rs = null;
            SimpleSubject saveSubject = SimpleSubject.getCurrentOrNull();
            SimpleSubject.setCurrentAsSystem();
            try {
                RemoteInterface ri = (RemoteInterface)_callerPrincipalObject;
                ObjectRef rsRef = ri.$getObjectRef();
                rsRef.$setHost("0");
                rsRef.$setPort(0);
                rs = CallerPrincipalHelper.narrow(rsRef);
            } catch (Exception e) {
            } finally {
                SimpleSubject.setCurrent(saveSubject);
            }
            if (rs != null)
                return rs;
            if (_callerPrincipalObject != null)
                return _callerPrincipalObject;
            throw new SystemException("callerPrinciapal (" + _callerPrincipalObject.getClass().getName()
                + ") does not implement FenreTra::CallerPrincipal");
        }
    };

    /**
     * getCallerPrincipal(String) found by reflection. Its presence is what hasCallerPricipal
     * reports, and invokeCallerPrincipal needs it to be non-null.
     */
    private Method _getCallerPrincipalMethod;

    private boolean _auditAccessDenied;

    private boolean _auditAccessPermitted;

    /**
     * Both timeouts are held in milliseconds.
     */
    private long _loginCacheTimeout;

    private long _permissionCacheTimeout;

    private int _loginFailureLockThreshold;

    private int _loginFailureLockTimeout;

    private String _certificateDigestAlgorithm;

    private List _ftpHostNameList;

    private int _ftpPortNumber;

    private List _httpResourceUrlList;

    private String _jaasLoginContext;

    private List _jdbcDatabaseUrlList;

    private String _jndiInitialContextFactory;

    private String _jndiProviderURL;

    private String _jndiLookupName;

    /**
     * Maps a key of resource path plus "user:" plus user name to the time of that pair's last
     * successful authorization, in SystemClock milliseconds. Each domain has its own map.
     */
    private ConcurrentHashMap _authorizationResourceMap = new ConcurrentHashMap();

    private String _passwordHashAlgorithm;

    private int _minimumPasswordLength;

    private int _maximumPasswordLength;

    private int _minimumPasswordDigits;

    private int _minimumPasswordLetters;

    private int _minimumPasswordSpecialCharacters;

    private String _passwordSpecialCharacters;

    private String _passwordStartCharacters;

    private String _passwordEndCharacters;

    private boolean _requireMixedCasePasswords;

    private int _retainOldPasswords;

    /**
     * Set once by refresh. It is volatile because getInstance reads it on its lock-free fast path
     * to decide whether to rebuild.
     */
    protected volatile boolean _removed;

    /**
     * The live replacement for this domain, cached by newInstance until that replacement is itself
     * removed.
     */
    protected SecurityDomain _newInstance;

    /**
     * Per-instance lock that guards only _newInstance.
     */
    protected Object _lock = new Object();

    //############################################################################

    public String getInstanceName()
    {
        // The name given to init. For an alias name, getInstance returns the target, whose name
        // differs.
        return _domain;
    }

    public PropertyMap getInstanceProperties()
    {
        // The property map loaded by init, which the property getters called with this read from.
        return _props;
    }

    //============================================================================

    public static SecurityDomain getInstance(String name)
    {
        // Double-checked lookup. The fast path reads the concurrent map without a lock, and a
        // missing or removed entry is rebuilt under the _domainMap lock after a second check, so
        // two threads never both build it. Example: "a" aliases "b". init("a") calls
        // getInstance("b"), which re-enters the lock on the same thread, builds "b" and caches it.
        // "a" is not registered for refresh, and _domainMap maps "a" to b.
        SecurityDomain domain = (SecurityDomain)_domainMap.get(name);
        if (domain == null || domain._removed) {
            synchronized (_domainMap) {
                domain = (SecurityDomain)_domainMap.get(name);
                if (domain == null || domain._removed) {
                    // component.getInstance() supplies a new instance of the concrete subclass,
                    // which init then fills in.
                    domain = (SecurityDomain)component.getInstance();
                    domain.init(name);
                    // Only real domains are registered for refresh. An alias instance is dropped
                    // once it has been resolved.
                    if (domain._aliasFor == null)
                        Component.registerInstanceRefresh(domain);
                    // _aliasFor already holds a domain returned by getInstance, whose own
                    // _aliasFor is null, so this loop stops after one step.
                    while (domain._aliasFor != null)
                        domain = domain._aliasFor;
                    _domainMap.put(name, domain);
                }
            }
        }
        return domain;
    }

    //============================================================================

    public static SecurityDomain getInstance(X509Certificate cert)
    {
        // Hashes the certificate's DER encoding with the default domain's digest algorithm and
        // looks up "cert-domain:<hash>" in the default domain's properties, as written by
        // setCertificateForDomain. With no mapping, the default domain is returned.
        byte[] certBytes;
        try {
            certBytes = cert.getEncoded();
        } catch (CertificateEncodingException ex) {
            throw new SystemException(ex);
        }
        SecurityDomain domain = getInstance("default");
        String certHash = CertificateUtil.hash(domain.getCertificateDigestAlgorithm(), certBytes);
        PropertyMap props = Repository.getInstance().getOptionalPropertiesReadOnlyWithCache(SecurityDomain.class, "default");
        String mapping_name = props.getProperty("cert-domain:" + certHash, "");
        if (mapping_name.equals(""))
            return getInstance("default");
        else
            return getInstance(mapping_name);
    }

    //============================================================================

    public static boolean getCtsAuthFlag()
    {
        // An identity comparison is enough because setCtsAuthFlag stores only Boolean.TRUE or
        // Boolean.FALSE. An unset thread gives null, which reads as false.
        return (_ctsAuthFlag.get() == Boolean.TRUE);
    }

    public static User getCtsAuthUser()
    {
        return (User)_ctsAuthUser.get();
    }

    public static void setCtsAuthFlag(boolean flag)
    {
        _ctsAuthFlag.set(flag ? Boolean.TRUE : Boolean.FALSE);
    }

    public static void setCtsAuthUser(User user)
    {
        // Besides the thread-local, the user becomes the current SimpleSubject user for this
        // thread.
        _ctsAuthUser.set(user);
        SimpleSubject.setCurrentUser(user);
    }


    //============================================================================

    public void refresh()
    {
        // Runs under the _domainMap lock and only once, guarded by _removed. Only this domain's
        // own name is removed from the map. Alias names still point at this instance, but
        // getInstance sees _removed and rebuilds them. The access control manager and User are
        // told so they can drop cached state for this domain.
        synchronized (_domainMap) {
            if (!_removed) {
                Component.unregisterInstanceRefresh(this);
                _domainMap.remove(_domain);
                _removed = true;
                _accessControlManager.refresh();
                User.refreshDomain(this);
            }
        }
    }

    //============================================================================

    public String appendDomainSuffixIfNotDefault(String username)
    {
        // Qualifies a name for storage outside the domain's own properties. Example: "bob" in
        // domain "sales" becomes "bob@sales", while in "default" it stays "bob".
        if (_domain.equals("default"))
            return username;
        else
            return StringBuilderUtil.append(username, "@", _domain);
    }

    //============================================================================

    public boolean auditAccessDenied()
    {
        return _auditAccessDenied;
    }

    public boolean auditAccessPermitted()
    {
        return _auditAccessPermitted;
    }

    //============================================================================

    public void checkHistory(String username, String password)
    {
        // Reads the stored history under _propsLock and numbers its entries from 1, newest first.
        // A matching hash counts only when its position is within _retainOldPasswords, so with a
        // limit of 8 a match at position 9 is ignored. The exception is thrown after the lock is
        // released.
        boolean match = false;
        synchronized (_propsLock) {
            PropertyMap props = Repository.getInstance().getOptionalProperties(SecurityDomain.class, _domain);
            String oldHistory = props.getProperty(PASSWORD_HISTORY + username, "");
            List oldHashList = ListUtil.getCommaSeparatedList(oldHistory);
            int index = 1;
            for (Iterator i = oldHashList.iterator(); i.hasNext(); ++index) {
                String hash = (String)i.next();
                try {
                    // matchHash throwing IllegalArgumentException is taken to mean a malformed
                    // entry. The whole history for the user is then deleted and saved, and
                    // checking stops, though a match found earlier still counts.
                    if (PasswordUtil.matchHash(hash, username, password) && index <= _retainOldPasswords)
                        match = true;
                } catch (IllegalArgumentException ex) {
                    props.remove(PASSWORD_HISTORY + username);
                    Repository.getInstance().setProperties(SecurityDomain.class, _domain, props);
                    warnDroppedInvalidHistory(username);
                    break;
                }
            }
        }
        if (match)
            throw new SecurityException(formatNewPasswordFoundInHistory());
    }

    //============================================================================

    public void addToHistory(String username, String passwordHash)
    {
        // Puts the new hash first and then copies at most _retainOldPasswords - 1 older hashes.
        // Example: a limit of 3 with "h1,h2,h3" stored gives "new,h1,h2". A limit of 0 or 1 keeps
        // only the new hash. setPassword calls this while already holding _propsLock, which is
        // reentrant.
        synchronized (_propsLock) {
            PropertyMap props = Repository.getInstance().getOptionalProperties(SecurityDomain.class, _domain);
            String oldHistory = props.getProperty(PASSWORD_HISTORY + username,"");
            List oldHashList = ListUtil.getCommaSeparatedList(oldHistory);
            List newHashList = new ArrayList();
            newHashList.add(passwordHash);
            int index = 1;
            for (Iterator i = oldHashList.iterator(); i.hasNext() && index < _retainOldPasswords; ++index) {
                String hash = (String)i.next();
                newHashList.add(hash);
            }
            String newHistory = ListUtil.formatCommaSeparatedList(newHashList);
            props.put(PASSWORD_HISTORY + username, newHistory);
            Repository.getInstance().setProperties(SecurityDomain.class, _domain, props);
        }
    }

    //============================================================================

    public void removeFromHistory(String username)
    {
        // Deletes the user's whole history entry and saves the domain's properties.
        synchronized (_propsLock) {
            PropertyMap props = Repository.getInstance().getOptionalProperties(SecurityDomain.class, _domain);
            props.remove(PASSWORD_HISTORY + username);
            Repository.getInstance().setProperties(SecurityDomain.class, _domain, props);
        }
    }

    //============================================================================

    public void checkNewPassword(String username, String password)
    {
        // Checks run in a fixed order, and the first rule broken throws a SecurityException with
        // the subclass's message. The order is length, then each character, then the counts, then
        // mixed case, then the start and end characters, then history. Example with the defaults:
        // "abc12!" has length 6, 2 digits, 3 letters and 1 special, so it passes minimum 6,
        // maximum 14, 1 digit and 2 letters.
        int n = password.length();
        if (n < _minimumPasswordLength)
            throw new SecurityException(formatNewPasswordIsTooShort(_minimumPasswordLength));
        if (_maximumPasswordLength > 0 && n > _maximumPasswordLength)
            throw new SecurityException(formatNewPasswordIsTooLong(_maximumPasswordLength));
        int digits = 0;
        int letters = 0;
        int lower = 0;
        int upper = 0;
        int special = 0;
        for (int i = 0; i < n; ++i) {
            char c = password.charAt(i);
            // Digits are counted first. A letter that is neither lowercase nor uppercase falls to
            // the last branch and counts as special, not as a letter.
            if (Character.isDigit(c))
                digits += 1;
            else if (Character.isLowerCase(c)) {
                letters += 1;
                lower += 1;
            } else if (Character.isUpperCase(c)) {
                letters += 1;
                upper += 1;
            } else {
                // The allowed-character check happens per character, so the first disallowed
                // special character throws before any count is compared.
                if (_passwordSpecialCharacters.length() > 0)
                    if (_passwordSpecialCharacters.indexOf(c) == -1)
                        throw new SecurityException(formatNewPasswordContainsInvalidSpecialCharacter(_passwordSpecialCharacters));
                special += 1;
            }
        }
        if (digits < _minimumPasswordDigits)
            throw new SecurityException(formatNewPasswordHasTooFewDigits(_minimumPasswordDigits));
        if (letters < _minimumPasswordLetters)
            throw new SecurityException(formatNewPasswordHasTooFewLetters(_minimumPasswordLetters));
        // The message includes the allowed set only when one is configured.
        if (special < _minimumPasswordSpecialCharacters) {
            if (_passwordSpecialCharacters.length() > 0)
                throw new SecurityException(formatNewPasswordHasTooFewSpecialCharacters(_minimumPasswordSpecialCharacters, _passwordSpecialCharacters));
            else
                throw new SecurityException(formatNewPasswordHasTooFewSpecialCharacters(_minimumPasswordSpecialCharacters));
        }
        if (_requireMixedCasePasswords && (lower == 0 || upper == 0))
            throw new SecurityException(formatNewPasswordMustBeMixedCase());
        // Start and end rules apply only to local-hash domains and non-empty passwords. This keeps
        // charAt(0) and charAt(n - 1) in range.
        if (n > 0 && _loginMethod == LOGIN_METHOD_LOCAL_HASH) {
            if (_passwordStartCharacters.length() > 0) {
                char c = password.charAt(0);
                if (_passwordStartCharacters.indexOf(c) == -1) {
                    throw new SecurityException(formatNewPasswordMustStartWith(_passwordStartCharacters));
                }
            }
            if (_passwordEndCharacters.length() > 0) {
                char c = password.charAt(n - 1);
                if (_passwordEndCharacters.indexOf(c) == -1) {
                    throw new SecurityException(formatNewPasswordMustEndWith(_passwordEndCharacters));
                }
            }
        }
        // History is checked last, so a password that breaks a format rule never touches the
        // repository.
        if (checkPasswordHistoryProperty.getBoolean()) {
            checkHistory(username,password);
        }
    }

    //============================================================================

    public boolean checkPassword(String username, String password, boolean debug)
    {
        // The system user and "[unauthenticated]" bypass the configured login method and are
        // compared in plain text against the system password.
        if (username.equals(SecurityManager.getInstance().getSystemUsername())
            || username.equals("[unauthenticated]"))
            return password.equals(SecurityManager.getInstance().getSystemPassword());
        else {
            // External methods get the qualified name, such as "bob@sales". Local-hash keeps the
            // bare name because its hashes are stored in this domain's own properties.
            if (_loginMethod != LOGIN_METHOD_LOCAL_HASH)
                username = appendDomainSuffixIfNotDefault(username);
            switch (_loginMethod) {

            case LOGIN_METHOD_FTP:
                return ftpLogin(username, password, debug);

            case LOGIN_METHOD_HTTP:
                return httpLogin(username, password, debug);

            case LOGIN_METHOD_JAAS:
                return jaasLogin(username, password, debug);

            case LOGIN_METHOD_JDBC:
                return jdbcLogin(username, password, debug);

            case LOGIN_METHOD_JNDI:
                return jndiLogin(username, password, debug);

            case LOGIN_METHOD_LOCAL_HASH:
                return login(username, password, debug);

            case LOGIN_METHOD_NONE:
                return true;

            case LOGIN_METHOD_OS_AUTH:
                return osAuthLogin(username, password, debug);

            case LOGIN_METHOD_CTS_AUTH:
                return ctsAuthLogin(username, password, debug);

            case LOGIN_METHOD_NETE_AUTH:
                return neteAuthLogin(username, password, debug);

            default:
                throw new IllegalStateException();
            }
        }
    }

    //============================================================================

    public AccessControlPolicy getAccessControlPolicy()
    {
       // Both policy getters delegate to the manager chosen by init from
       // accessControlManagerProperty.
       return _accessControlManager.getAccessControlPolicy();

    }

    public AccessControlPolicyConfigurationFactory getAccessControlPolicyConfigurationFactory()
    {
       return _accessControlManager.getAccessControlPolicyConfigurationFactory();
    }


    //============================================================================

    public static List getActiveWebRealmNames()
    {
        // Rebuilds the realm map from the repository for every domain, calling getInstance on
        // each. That may create a domain whose init also registers its realms, which is fine
        // because the lock is reentrant on the same thread. Entries are only added or overwritten
        // here, so realms registered earlier remain in the result.
        synchronized (_realmDomainMap) {
            List domains = Repository.getInstance().getInstanceNames(SecurityDomain.class);
            for (Iterator i = domains.iterator(); i.hasNext(); ) {
                String domain = (String)i.next();
                PropertyMap props = Repository.getInstance().getProperties(SecurityDomain.class, domain);
                List realms = ListUtil.getCommaSeparatedList(props.getProperty(webRealmNamesProperty.getPropertyName(), ""));
                for (Iterator j = realms.iterator(); j.hasNext(); ) {
                    String realm = (String)j.next();
                    _realmDomainMap.put(realm, getInstance(domain));
                }
            }
            return new ArrayList(_realmDomainMap.keySet());
        }
    }

    /**
     * Only the map lookup is locked. An unknown realm falls back to the default domain, which is
     * fetched outside the lock.
     */
    public static SecurityDomain getDomainForWebRealm(String realm)
    {
        synchronized (_realmDomainMap) {
            SecurityDomain domain = (SecurityDomain)_realmDomainMap.get(realm);
            if (domain != null)
                return domain;
        }
        return getInstance("default");
    }

    //============================================================================

    public String getCertificateDigestAlgorithm()
    {
        // Returned by getInstance(X509Certificate) for the default domain, and used by the
        // certificate setters of this domain.
        return _certificateDigestAlgorithm;
    }

    //============================================================================

    public long getLoginCacheTimeout()
    {
        // Milliseconds, unlike the seconds stored in the property.
        return _loginCacheTimeout;
    }

    public long getPermissionCacheTimeout()
    {
        return _permissionCacheTimeout;
    }

    //============================================================================

    public int getLoginFailureLockThreshold()
    {
        return _loginFailureLockThreshold;
    }

    public int getLoginFailureLockTimeout()
    {
        // Milliseconds, converted by init from the seconds in the property.
        return _loginFailureLockTimeout;
    }

    //============================================================================

    public boolean isOSAuthenticated()
    {
        return _loginMethod == LOGIN_METHOD_OS_AUTH;
    }

    public boolean isNeteAuthenticated()
    {
        return _loginMethod == LOGIN_METHOD_NETE_AUTH;
    }
    //============================================================================

    public void clearCertificateForDomain()
    {
        // Under _propsLock, runs keytool -delete on alias "domain:<name>" in the trust store. Any
        // failure is ignored, on the assumption that the alias is absent. Then every
        // "cert-domain:" entry of the default domain that points at this domain is removed and
        // saved.
        synchronized (_propsLock) {
            String keytool = getKeytoolPath();
            String truststore = TrustStoreUtil.getName();
            String storetype = TrustStoreUtil.getType();
            String storepass = TrustStoreUtil.getPassword();
            String alias = "domain:" + _domain;
            // Fed to keytool on standard input: the store password and then "y", one per line,
            // answering its prompts.
            byte[] passwordAndYes = UTF8.fromString(storepass + '\n' + "y" + '\n');
            String[] commandArgs = new String[8];
            try {
                ProcessUtil process = ProcessUtil.getInstance();
                commandArgs[0] = keytool;
                commandArgs[1] = "-delete";
                commandArgs[2] = "-alias";
                commandArgs[3] = alias;
                commandArgs[4] = "-keystore";
                commandArgs[5] = FileUtil.platformPath(truststore);
                commandArgs[6] = "-storetype";
                commandArgs[7] = storetype;
                process.setOutput(passwordAndYes);
                process.run(commandArgs, null, null);
                process.checkStatus();
            } catch (Exception ex) {
                // Assume the alias does not exist.
            }
            PropertyMap defaultProps = Repository.getInstance().getOptionalProperties(SecurityDomain.class, "default");
            // Entries are removed through the iterator so the map is not modified behind it while
            // iterating.
            for (Iterator i = defaultProps.entrySet().iterator(); i.hasNext(); ) {
                Map.Entry entry = (Map.Entry)i.next();
                String property = (String)entry.getKey();
                String value = (String)entry.getValue();
                if (property.startsWith("cert-domain:") && value.equals(_domain))
                    i.remove();
            }
            Repository.getInstance().setProperties(SecurityDomain.class, "default", defaultProps);
        }
    }

    //============================================================================

    public void clearCertificate(String username)
    {
        // Same steps as clearCertificateForDomain, but for alias "user:<qualified name>". It also
        // removes "user-cert:<username>" from this domain, keyed by the bare name, and every
        // "cert-user:" entry in the default domain whose value is the qualified name.
        String userWithDomain = appendDomainSuffixIfNotDefault(username);

        synchronized (_propsLock) {
            String keytool = getKeytoolPath();
            String truststore = TrustStoreUtil.getName();
            String storetype = TrustStoreUtil.getType();
            String storepass = TrustStoreUtil.getPassword();
            String alias = "user:" + userWithDomain;
            byte[] passwordAndYes = UTF8.fromString(storepass + '\n' + "y" + '\n');
            String[] commandArgs = new String[8];
            try {
                ProcessUtil process = ProcessUtil.getInstance();
                commandArgs[0] = keytool;
                commandArgs[1] = "-delete";
                commandArgs[2] = "-alias";
                commandArgs[3] = alias;
                commandArgs[4] = "-keystore";
                commandArgs[5] = FileUtil.platformPath(truststore);
                commandArgs[6] = "-storetype";
                commandArgs[7] = storetype;
                process.setOutput(passwordAndYes);
                process.run(commandArgs, null, null);
                process.checkStatus();
            } catch (Exception ex) {
                // Assume the alias does not exist.
            }
            PropertyMap domainProps = Repository.getInstance().getOptionalProperties(SecurityDomain.class, _domain);
            domainProps.remove("user-cert:" + username);
            Repository.getInstance().setProperties(SecurityDomain.class, _domain, domainProps);
            PropertyMap defaultProps = Repository.getInstance().getOptionalProperties(SecurityDomain.class, "default");
            for (Iterator i = defaultProps.entrySet().iterator(); i.hasNext(); ) {
                Map.Entry entry = (Map.Entry)i.next();
                String property = (String)entry.getKey();
                String value = (String)entry.getValue();
                if (property.startsWith("cert-user:") && value.equals(userWithDomain))
                    i.remove();
            }
            Repository.getInstance().setProperties(SecurityDomain.class, "default", defaultProps);
        }
    }

    //============================================================================
    private static final String EMAILADDR_EQ = "EMAILADDRESS=";
    /**
     * Builds a trust-store-safe alias from a subject name. Unless full subject names are
     * configured, a name containing EMAILADDRESS= is reduced to that value, up to the next comma
     * or the end, with "@" left as it is. Otherwise "@" becomes %40. Then quote, "=", ",",
     * backslash and "/" are percent-encoded. Example: "CN=svc,OU=ops" becomes
     * "CN%3Dsvc%2COU%3Dops".
     */
    public static String mappedAliasName(String s)
    {
        String ret;
        if(!_importCaCertUserFullSubjDN) {
            int idx = s.indexOf(EMAILADDR_EQ);
            if(idx >= 0) {
                int start = idx + EMAILADDR_EQ.length();
                int end = s.indexOf(",", start);
                if (end < 0)
                    end = s.length();
                ret = s.substring(start, end);
            } else {
                ret = s.replaceAll("@", "%40");
            }
        } else {
            ret = s.replaceAll("@", "%40");
        }

        // The "\\\\" pattern is a regex matching one backslash. The "%" character itself is not
        // encoded.
        return ret.replaceAll("\"","%22")
                 .replaceAll("=","%3D")
                 .replaceAll(",","%2C")
                 .replaceAll("\\\\","%5C")
                 .replaceAll("/","%2F");
    }

    /**
     * Clears any previous certificate first, then validates the PEM text and hashes its decoded
     * bytes. It refuses a certificate already mapped to another domain, imports it into the trust
     * store under alias "domain:<name>", and records "cert-domain:<hash>" in the default domain.
     * Re-assigning the same certificate to the same domain is allowed.
     */
    public void setCertificateForDomain(String certificate)
    {
        clearCertificateForDomain();
        synchronized (_propsLock) {
            int beginPos = certificate.indexOf(BEGIN_CERTIFICATE);
            int endPos   = certificate.indexOf(END_CERTIFICATE);
            // Both markers must be present with BEGIN before END. Otherwise the subclass's message
            // is thrown as a SystemException.
            if (beginPos == -1 || endPos == -1 || beginPos > endPos)
                throw new SystemException(warnInvalidCertificateEncodingForDomain(_domain));
            // Text before BEGIN is dropped, but anything after END stays and is written to the
            // temporary file.
            certificate = certificate.substring(beginPos);
            String cb64 = StringUtil.afterFirst(BEGIN_CERTIFICATE, certificate);
            cb64 = StringUtil.beforeLast(END_CERTIFICATE, cb64);
            cb64 = cb64.trim();
            byte[] certBytes = Base64Binary.fromString(cb64);
            String certHash = CertificateUtil.hash(_certificateDigestAlgorithm, certBytes);

            PropertyMap defaultProps = Repository.getInstance().getOptionalProperties(SecurityDomain.class, "default");
            String certDomain = defaultProps.getProperty("cert-domain:" + certHash, "");
            if (certDomain.length() != 0 && !certDomain.equals(_domain))
                throw new SystemException(warnCertificateAlreadyAssignedToDomain(_domain, certDomain));

            String keytool = getKeytoolPath();
            // The certificate goes to a fresh temporary file under the repository's
            // Security/temp/cert directory, because keytool reads it with -file.
            String certfile = FileUtil.newTempFile("import", ".crt", FileUtil.pretty(SystemProperties.getRepository() + "/Security/temp/cert"));
            try {
                FileWriter out = new FileWriter(certfile);
                out.write(certificate);
                out.write('\n');
                out.close();
            } catch (IOException ex) {
                throw new SystemException(ex);
            }
            try {
                String truststore = TrustStoreUtil.getName();
                String storetype = TrustStoreUtil.getType();
                String storepass = TrustStoreUtil.getPassword();
                String alias = "domain:" + _domain;
                byte[] passwordAndYes = UTF8.fromString(storepass + '\n' + "y" + '\n');
                String[] importArgs = new String[11];
                
                ProcessUtil process = ProcessUtil.getInstance();
                importArgs[0] = keytool;
                importArgs[1] = "-import";
                importArgs[2] = "-rfc";
                importArgs[3] = "-alias";
                importArgs[4] = alias;
                importArgs[5] = "-file";
                importArgs[6] = FileUtil.platformPath(certfile);
                importArgs[7] = "-keystore";
                importArgs[8] = FileUtil.platformPath(truststore);
                importArgs[9] = "-storetype";
                importArgs[10] = storetype;
                process.setOutput(passwordAndYes);
                process.run(importArgs, null, null);
                // checkStatus throws when keytool fails. The finally block still deletes the
                // temporary file, and no mapping is recorded.
                process.checkStatus();

                String[] listArgs = new String[11];
                process = ProcessUtil.getInstance();
                listArgs[0] = keytool;
                listArgs[1] = "-list";
                listArgs[2] = "-v";
                listArgs[3] = "-alias";
                listArgs[4] = alias;
                listArgs[5] = "-file";
                listArgs[6] = certfile;
                listArgs[7] = "-keystore";
                listArgs[8] = FileUtil.platformPath(truststore);
                listArgs[9] = "-storetype";
                listArgs[10] = storetype;
                process.setOutput(passwordAndYes);
                process.run(listArgs, null, null);
                process.checkStatus();
                String certInfo = process.getResult();
                int ownerPos = certInfo.indexOf("Owner:");
                if (ownerPos == -1)
                    ownerPos = 0;
                certInfo = certInfo.substring(ownerPos).trim();
            } finally {
                // The temporary file is deleted whether the import succeeded or not.
                FileUtil.deleteFile(certfile);
            }
            // The mapping is written only after both keytool runs have succeeded.
            defaultProps.put("cert-domain:" + certHash, _domain);
            Repository.getInstance().setProperties(SecurityDomain.class, "default", defaultProps);
        }
    }

    //============================================================================

    public void setCertificate(String username, String certificate)    
    {
        // The name is mapped first, so the alias, the "user-cert:" key and the qualified name all
        // use the encoded form. Any existing certificate for that user is then cleared.
        username = mappedAliasName(username);
        clearCertificate(username);
        String userWithDomain = appendDomainSuffixIfNotDefault(username);

        synchronized (_propsLock) {
            int beginPos = certificate.indexOf(BEGIN_CERTIFICATE);
            int endPos   = certificate.indexOf(END_CERTIFICATE);
            if (beginPos == -1 || endPos == -1 || beginPos > endPos)
                throw new SystemException(warnInvalidCertificateEncoding(username));
            certificate = certificate.substring(beginPos);
            String cb64 = StringUtil.afterFirst(BEGIN_CERTIFICATE, certificate);
            cb64 = StringUtil.beforeLast(END_CERTIFICATE, cb64);
            cb64 = cb64.trim();
            byte[] certBytes = Base64Binary.fromString(cb64);
            String certHash = CertificateUtil.hash(_certificateDigestAlgorithm, certBytes);
            PropertyMap defaultProps = Repository.getInstance().getOptionalProperties(SecurityDomain.class, "default");
            String certUser = defaultProps.getProperty("cert-user:" + certHash, "");
            // A certificate can belong to only one qualified user. Re-assigning it to the same
            // user is allowed.
            if (certUser.length() != 0 && !certUser.equals(userWithDomain))
                throw new SystemException(warnCertificateAlreadyAssigned(userWithDomain, certUser));
            String keytool = getKeytoolPath();
            String certfile = FileUtil.newTempFile("import", ".crt", FileUtil.pretty(SystemProperties.getRepository() + "/Security/temp/cert"));
            try {
                FileWriter out = new FileWriter(certfile);
                out.write(certificate);
                out.write('\n');
                out.close();
            } catch (IOException ex) {
                throw new SystemException(ex);
            }
            String certInfo;
            try {
                String truststore = TrustStoreUtil.getName();
                String storetype = TrustStoreUtil.getType();
                String storepass = TrustStoreUtil.getPassword();
                String alias = "user:" + userWithDomain;
                byte[] passwordAndYes = UTF8.fromString(storepass + '\n' + "y" + '\n');
                String[] importArgs = new String[11];

                ProcessUtil process = ProcessUtil.getInstance();
                importArgs[0] = keytool;
                importArgs[1] = "-import";
                importArgs[2] = "-rfc";
                importArgs[3] = "-alias";
                importArgs[4] = alias;
                importArgs[5] = "-file";
                importArgs[6] = FileUtil.platformPath(certfile);
                importArgs[7] = "-keystore";
                importArgs[8] = FileUtil.platformPath(truststore);
                importArgs[9] = "-storetype";
                importArgs[10] = storetype;
                process.setOutput(passwordAndYes);
                process.run(importArgs, null, null);
                process.checkStatus();

                String[] listArgs = new String[11];
                process = ProcessUtil.getInstance();
                listArgs[0] = keytool;
                listArgs[1] = "-list";
                listArgs[2] = "-v";
                listArgs[3] = "-alias";
                listArgs[4] = alias;
                listArgs[5] = "-file";
                listArgs[6] = certfile;
                listArgs[7] = "-keystore";
                listArgs[8] = FileUtil.platformPath(truststore);
                listArgs[9] = "-storetype";
                listArgs[10] = storetype;
                process.setOutput(passwordAndYes);
                process.run(listArgs, null, null);
                process.checkStatus();
                certInfo = process.getResult();
                // Keeps keytool's listing from "Owner:" onward, or the whole output when that
                // label is absent. The result is stored under "user-cert:<username>".
                int ownerPos = certInfo.indexOf("Owner:");
                if (ownerPos == -1)
                    ownerPos = 0;
                certInfo = certInfo.substring(ownerPos).trim();
            } finally {
                FileUtil.deleteFile(certfile);
            }
            defaultProps.put("cert-user:" + certHash, userWithDomain);
            Repository.getInstance().setProperties(SecurityDomain.class, "default", defaultProps);
            PropertyMap domainProps = Repository.getInstance().getOptionalProperties(SecurityDomain.class, _domain);
            domainProps.put("user-cert:" + username, certInfo);
            Repository.getInstance().setProperties(SecurityDomain.class, _domain, domainProps);
            // Writes the user's own properties back through Repository.setProperties, as read.
            Repository.getInstance().setProperties(User.class, userWithDomain,
                Repository.getInstance().getOptionalProperties(User.class, userWithDomain));
        }
    }

    //============================================================================

    public void clearPassword(String username)
    {
        // Removes only the stored hash. The history and the "password-changed:" timestamp remain.
        synchronized (_propsLock) {
            PropertyMap props = Repository.getInstance().getOptionalProperties(SecurityDomain.class, _domain);
            props.remove("password:" + username);
            Repository.getInstance().setProperties(SecurityDomain.class, _domain, props);
        }
    }

    //============================================================================

    public void setPassword(String username, String password)
    {
        // Allowed only for local-hash domains. It does not apply checkNewPassword, so callers that
        // want the rules enforced must call that first.
        if (_loginMethod != LOGIN_METHOD_LOCAL_HASH)
            throw new SecurityException(errorCannotSetPasswordNotLocalHash());
        String userWithDomain = appendDomainSuffixIfNotDefault(username);
        synchronized (_propsLock) {
            PropertyMap props = Repository.getInstance().getOptionalProperties(SecurityDomain.class, _domain);
            // The hash is computed from both the bare username and the password, with the
            // configured algorithm.
            String passwordHash = PasswordUtil.hash(_passwordHashAlgorithm, username, password);
            props.put("password:" + username, passwordHash);
            props.put("password-changed:" + username, FormatUtil.formatDateTime(new Date()));
            // The properties are saved before addToHistory, because addToHistory reads them again
            // and saves its own copy. Reversing the order would overwrite the new hash.
            Repository.getInstance().setProperties(SecurityDomain.class, _domain, props);
            addToHistory(username, passwordHash);
            Repository.getInstance().setProperties(User.class, userWithDomain,
                Repository.getInstance().getOptionalProperties(User.class, userWithDomain));
        }
    }

    //============================================================================

    public List getRoles(String username)
    {
        // Reads the qualified user's User properties and returns assigned roles followed by
        // inherited roles, keeping any duplicates between the two lists. The system-username
        // comparison uses the qualified name, so in a non-default domain it matches only if the
        // system username carries that suffix itself.
        username = appendDomainSuffixIfNotDefault(username);
        PropertyMap props = Repository.getInstance().getOptionalProperties(User.class, username);
        List assignedRoles = ListUtil.getCommaSeparatedList(props.getProperty("assignedRoles", ""));
        List inheritedRoles = ListUtil.getCommaSeparatedList(props.getProperty("inheritedRoles", ""));
        List roles = new ArrayList(assignedRoles.size() + inheritedRoles.size());
        roles.addAll(assignedRoles);
        roles.addAll(inheritedRoles);
        if (username.equals(SecurityManager.getInstance().getSystemUsername()))
            ListUtil.addIfNotPresent(roles, "system-role");
        return roles;
    }

    //============================================================================

    public boolean isUserInRole(String username, String rolename)
    {
        // The reflective isUserInRole is preferred. Method.invoke wraps exceptions from the target
        // in InvocationTargetException, so those become SystemException, while RuntimeExceptions
        // thrown by invoke itself pass through.
        if (_isUserInRoleMethod != null) {
            try {
                Boolean inRole = (Boolean)_isUserInRoleMethod.invoke(_roleServiceObject, new Object [] { username, rolename });
                return inRole.booleanValue();
            } catch (RuntimeException ex) {
                throw ex;
            } catch (Exception ex) {
                throw new SystemException(ex);
            }
        }
        else if (_roleServiceObject != null)
        {
            // The RoleService path ignores username and asks about the current session's
            // membership in rolename.
            return getRoleService().isMember(SessionInfoImpl.getInstance(), rolename);
        }

        // With no role service configured, no user is in any role.
        return false;
    }

    //============================================================================

    public boolean hasRoleService()
    {
      return _roleServiceObject != null;
    }

    //============================================================================

    public boolean hasCallerPricipal()
    {
      // True only when a getCallerPrincipal(String) returning String was found, either on the
      // caller principal component or on the auth service.
      return _getCallerPrincipalMethod != null;
    }

    //============================================================================
    public boolean invokeAuthorizationComponent( String component, String[] roles, boolean isMember )
    {
        // Uses the named component if given, else the domain's configured authorization service.
        // Without either, the caller's isMember decision is returned unchanged.
        SimpleSubject ss = SimpleSubject.getCurrent();
        String user = ss.getName();
        AuthorizationServiceOperations authorizationService = null;
        if ( component != null && component.length() > 0 )
            authorizationService = getAuthorizationService( component );
        if ( authorizationService == null )
            authorizationService = getAuthorizationService();
        if ( authorizationService == null )
            return isMember;

        String [] resources = getResourceInfo();

        // Example: resources ["P:pkg", "C:Bean"] and user "u" give the key "/P:pkg/C:Beanuser:u".
        // Empty resources give just "user:u".
        StringBuffer key = new StringBuffer("");
        for ( int i = 0; i < resources.length; i++ )
        {
            key.append( "/" );
            key.append( resources[i] );
        }
        key.append("user:");
        key.append(user);
        Long lastTimeUsed = (Long)_authorizationResourceMap.get(key.toString());
        long timeDiff = 0;
        long now = SystemClock.now();

        // When a previous success is recorded, the gap between that time and now, in whole
        // seconds, becomes the int passed to isAuthorized. Otherwise 0 is passed.
        if (lastTimeUsed != null && lastTimeUsed < now + _permissionCacheTimeout) {
            timeDiff = (lastTimeUsed - now)/1000;
        }
        boolean result = authorizationService.isAuthorized( SessionInfoImpl.getInstance(), resources, roles, isMember, (int)timeDiff);
        // Only successful checks update the recorded time.
        if(result) {
            _authorizationResourceMap.put( key.toString(), new Long( now ) );
        }

        return result;
    }

    //============================================================================
    public String invokeCallerPrincipal(String alternate_name) throws Exception
    {
        // Callers must check hasCallerPricipal first. Exceptions from invoke are thrown unchanged
        // to the caller.
        return (String)_getCallerPrincipalMethod.invoke(_callerPrincipalObject, new Object [] { alternate_name });
    }

    //============================================================================

    public AuthorizationServiceOperations getAuthorizationService()
    {
        // An empty or absent property means no authorization service, and null is returned.
        String authorizationServiceURL = authorizationServiceProperty.getString(this);
        if ( authorizationServiceURL != null && authorizationServiceURL.length() > 0 )
            return getAuthorizationService( authorizationServiceURL );
        else
            return null;
    }

    //============================================================================
    public static void configurePackageJaccContextConfiguration(String packageName)
    {
        // Only EJB and web component packages are configured.
        if(packageName.startsWith("ejb.components") ||
            packageName.startsWith("web.components"))
        {
            // Only packages with a non-empty jacc.contextID are configured, using the class loader
            // named in the package's properties.
            Repository rep = Repository.getInstance();
            PropertyMap props = rep.getPackageProperties(packageName);
            String contextId = props.getProperty("jacc.contextID", "");
            if(contextId.length() > 0) {
                configureJaccContextConfiguration(contextId, packageName, getDjcClassLoader(props));
            }
        }
    }

    //============================================================================
    public static void deletePackageJaccContextConfiguration(String packageName)
    {
        // Only EJB and web component packages are configured.
        if(packageName.startsWith("ejb.components") ||
            packageName.startsWith("web.components"))
        {
            // Mirror of configurePackageJaccContextConfiguration, removing rather than adding the
            // configuration.
            Repository rep = Repository.getInstance();
            PropertyMap props = rep.getPackageProperties(packageName);
            String contextId = props.getProperty("jacc.contextID", "");
            if(contextId.length() > 0) {
                deleteJaccContextConfiguration(contextId, packageName, getDjcClassLoader(props));
            }
        }
    }

    //============================================================================

    public static void configureJaccContextConfiguration(String contextId, String packageName, ClassLoader cl)
    {
        // Visits every domain in the repository, creating any not yet loaded. Domains whose access
        // control manager has no policy configuration factory are skipped.
        Repository rep = Repository.getInstance();
        List securityDomainNames = rep.getInstanceNames(SecurityDomain.class);

        String domainName = null;
        SecurityDomain sd = null;
        AccessControlPolicyConfigurationFactory acpc = null;

        // find each security domain with a valid policy and execute jacc config access control
        for(Iterator i = securityDomainNames.iterator(); i.hasNext();)
        {
            domainName = (String)i.next();
            sd = SecurityDomain.getInstance(domainName);
            acpc = sd.getAccessControlPolicyConfigurationFactory();
            if(acpc != null) {
                sd.configureJaccContextId(contextId, packageName, cl);
            }
        }
    }

    //============================================================================

    public static void deleteJaccContextConfiguration(String contextId, String packageName, ClassLoader cl)
    {
        // Same walk as configureJaccContextConfiguration, running the delete class for each domain
        // that has a factory.
        Repository rep = Repository.getInstance();
        List securityDomainNames = rep.getInstanceNames(SecurityDomain.class);

        String domainName = null;
        SecurityDomain sd = null;
        AccessControlPolicyConfigurationFactory acpc = null;

        // find each security domain with a valid policy and execute jacc config access control
        for(Iterator i = securityDomainNames.iterator(); i.hasNext();)
        {
            domainName = (String)i.next();
            sd = SecurityDomain.getInstance(domainName);
            acpc = sd.getAccessControlPolicyConfigurationFactory();
            if(acpc != null) {
                sd.deleteJaccContextId(contextId, packageName, cl);
            }
        }
    }

    //============================================================================

    public String toString()
    {
        return "SecurityDomain:" + _domain;
    }

    //============================================================================
    public String getCSINamedConfiguration() {
       return csiNamedConfigProperty.getString(this);
    }
    //############################################################################

    protected String[] getResourceInfo()
    {
        // Builds resource descriptors from the current naming context, checking for an EJB before
        // a servlet. For servlets, the query string is added to the URL. Example: package
        // "web.components.shop", servlet "Cart", a GET with query "id=1" gives "WA:shop",
        // "S:Cart", "HM:GET" and "URL:" plus the request URL plus "?id=1". Anything else yields an
        // empty array.
        String[] resourceInfo = null;
        NamingContext namingContext = NamingContext.getCurrent();
        if (namingContext != null) {
            String packageName = namingContext.getPackageName();
            if (packageName != null) {
                String ejbName = namingContext.getEjbName();
                String servletName = namingContext.getServletName();
                if (ejbName != null) {
                    resourceInfo = new String [] { "P:" + StringUtil.removePrefix(packageName, "ejb.components."),
                                                   "C:" + ejbName
                                                 };
                } else if (servletName != null) {
                    HttpServletRequest request = SecurityManager.getInstance().getCurrentHttpRequest();
                    String httpMethod = request.getMethod();
                    StringBuffer url = request.getRequestURL();
                    String queryString = request.getQueryString();
                    if (queryString != null) {
                        url.append("?");
                        url.append(queryString);
                    }
                    resourceInfo = new String [] { "WA:" + StringUtil.removePrefix(packageName, "web.components."),
                                                   "S:" + servletName,
                                                   "HM:" + httpMethod,
                                                   "URL:" + url.toString()
                                                 };
                }
            }
        }
        if (resourceInfo == null)
            resourceInfo = ArrayUtil.EMPTY_STRING_ARRAY;
        return resourceInfo;
    }

    //############################################################################

    protected void init(String name)
    {
        // Name and properties are set first because every later property read is made through this
        // instance.
        _domain = name;
        synchronized (_propsLock) {
            _props = Repository.getInstance().getOptionalProperties(SecurityDomain.class, name);
        }

        String aliasFor = aliasForProperty.getString(this);
        // An alias only records its target. Every other field keeps its default, and getInstance
        // never hands the alias out.
        if (aliasFor.length() != 0) {
            _aliasFor = SecurityDomain.getInstance(aliasFor);
        } else {
            _webRealmNames = ListUtil.getCommaSeparatedList(webRealmNamesProperty.getString(this));
            // Each realm listed by this domain is registered under the shared realm map's lock.
            for (Iterator i = _webRealmNames.iterator(); i.hasNext(); ) {
                String realm = (String)i.next();
                synchronized (_realmDomainMap) {
                    _realmDomainMap.put(realm, this);
                }
            }

            // Seconds become milliseconds. The multiplication is done in int, so values up to
            // 2,147,483 seconds convert exactly.
            _loginCacheTimeout = 1000 * loginCacheTimeoutProperty.getInt(this);
            _loginFailureLockThreshold = loginFailureLockThresholdProperty.getInt(this);
            _loginFailureLockTimeout = 1000 * loginFailureLockTimeoutProperty.getInt(this);

            // An unrecognized value throws IllegalArgumentException, so creating the domain fails.
            // An empty value is accepted and behaves like "none".
            String loginMethod = loginMethodProperty.getString(this);
            if (loginMethod.equals(FTP)) {
                _loginMethod = LOGIN_METHOD_FTP;
                _ftpHostNameList = ListUtil.getCommaSeparatedList(ftpHostNameProperty.getString(this));
                _ftpPortNumber = ftpPortNumberProperty.getInt(this);
            } else if (loginMethod.equals(HTTP)) {
                _loginMethod = LOGIN_METHOD_HTTP;
                _httpResourceUrlList = ListUtil.getListWithSeparator(httpResourceURLProperty.getString(this), ";;");
            } else if (loginMethod.equals(JAAS)) {
                _loginMethod = LOGIN_METHOD_JAAS;
                _jaasLoginContext = jaasLoginContextProperty.getString(this);
                infoUsingJaasLoginContext(_jaasLoginContext);
            } else if (loginMethod.equals(JDBC)) {
                _loginMethod = LOGIN_METHOD_JDBC;
                String driverClass = jdbcDriverClassProperty.getString(this);
                try {
                    // Loading the driver class here lets DriverManager.getConnection in jdbcLogin
                    // find it.
                    Class.forName(driverClass);
                } catch (Exception ex) {
                    throw new SystemException(jdbcDriverClassProperty.getPropertyName(), ex);
                }
                _jdbcDatabaseUrlList = ListUtil.getListWithSeparator(jdbcDatabaseURLProperty.getString(this), ";;");
            } else if (loginMethod.equals(JNDI)) {
                _loginMethod = LOGIN_METHOD_JNDI;
                _jndiInitialContextFactory = jndiInitialContextFactoryProperty.getString(this);
                _jndiProviderURL = jndiProviderURLProperty.getString(this);
                _jndiLookupName = jndiLookupNameProperty.getString(this);
            } else if (loginMethod.equals(LOCAL_HASH)) {
                _loginMethod = LOGIN_METHOD_LOCAL_HASH;
            } else if (loginMethod.equals(OS_AUTH)) {
                _loginMethod = LOGIN_METHOD_OS_AUTH;
            } else if (loginMethod.equals(NONE) || loginMethod.equals("")) {
                _loginMethod = LOGIN_METHOD_NONE;
                warnAuthenticationDisabled();
            } else if (loginMethod.equals(CTS_AUTH)) {
                _loginMethod = LOGIN_METHOD_CTS_AUTH;
            } else if (loginMethod.equals(NETE_AUTH)) {
                _loginMethod = LOGIN_METHOD_NETE_AUTH;
            } else {
                throw new IllegalArgumentException("loginMethod = " + loginMethod);
            }

            _auditAccessDenied = auditAccessDeniedProperty.getBoolean(this);
            _auditAccessPermitted = auditAccessPermittedProperty.getBoolean(this);
            _permissionCacheTimeout = 1000 * permissionCacheTimeoutProperty.getInt(this);
            // Each domain gets the access control manager selected by name for this domain.
            _accessControlManager = AccessControlManager.getInstance(accessControlManagerProperty.getString(this), _domain);

            // The auth service is resolved only for CTS_AUTH. When authenticate is missing or does
            // not return boolean, the field is left null and ctsAuthLogin uses checkSession
            // instead.
            if (_loginMethod == LOGIN_METHOD_CTS_AUTH) {
                String authService = authServiceProperty.getString(this);
                if (authService.length() != 0) {
                    _authServiceObject = Component.getInstance(authService, true);
                    try {
                        _authenticateMethod = _authServiceObject.getClass().getMethod("authenticate", new Class [] { String.class, String.class });
                    } catch (Exception ex) {
                        // _authenticateMethod will still be null to indicate lack thereof.
                    }
                    if (_authenticateMethod != null && _authenticateMethod.getReturnType() != boolean.class)
                        _authenticateMethod = null;
                }
            }

            String roleService = roleServiceProperty.getString(this);
            if (roleService.length() != 0) {
                _roleServiceObject = Component.getInstance(roleService, true);
                try {
                    _isUserInRoleMethod = _roleServiceObject.getClass().getMethod("isUserInRole", new Class [] { String.class, String.class });
                } catch (Exception ex) {
                    // _isUserInRoleMethod will still be null to indicate lack thereof.
                }
                // Unlike authenticate, a wrongly typed isUserInRole stops init with a
                // SystemException.
                if (_isUserInRoleMethod != null && _isUserInRoleMethod.getReturnType() != boolean.class)
                    throw new SystemException("roleService (" + roleService + ") isUserInRole method does not return a boolean value");
            }

            String callerPrincipal = callerPrincipalProperty.getString(this);
            if (callerPrincipal.length() != 0) {
                _callerPrincipalObject = Component.getInstance(callerPrincipal, true);
                try {
                    _getCallerPrincipalMethod = _callerPrincipalObject.getClass().getMethod("getCallerPrincipal", new Class [] { String.class });
                } catch (Exception ex) {
                    // _getCallerPrincipalMethod will still be null to indicate lack thereof.
                }
                if (_getCallerPrincipalMethod != null && _getCallerPrincipalMethod.getReturnType() != String.class)
                    throw new SystemException("CallerPrincipal (" + callerPrincipal + ") getCallerPrincipal method does not return a String value");
            } else {
                // Use the CTS Auth component if it implements CallerPrincipal.
                if (_authServiceObject instanceof CallerPrincipalOperations) {
                    _callerPrincipalObject = _authServiceObject;
                    try {
                        _getCallerPrincipalMethod = _authServiceObject.getClass().getMethod("getCallerPrincipal", new Class [] { String.class });
                    } catch (Exception ex) {
                        // _getCallerPrincipalMethod will still be null to indicate lack thereof.
                        _callerPrincipalObject = null;
                    }
                    if (_getCallerPrincipalMethod != null && _getCallerPrincipalMethod.getReturnType() != String.class) {
                        _getCallerPrincipalMethod = null;
                        _callerPrincipalObject = null;
                    }
                }
            }

            // Password-specific stuff.

            _certificateDigestAlgorithm = certificateDigestAlgorithmProperty.getString(this);

            // Password rules are loaded only here. Other login methods keep 0 and null values,
            // which setPassword avoids by rejecting non-local-hash domains.
            if (_loginMethod == LOGIN_METHOD_LOCAL_HASH) {
                _passwordHashAlgorithm = passwordHashAlgorithmProperty.getString(this);
                _minimumPasswordLength = minimumPasswordLengthProperty.getInt(this);
                _maximumPasswordLength = maximumPasswordLengthProperty.getInt(this);
                _minimumPasswordDigits = minimumPasswordDigitsProperty.getInt(this);
                _minimumPasswordLetters = minimumPasswordLettersProperty.getInt(this);
                _minimumPasswordSpecialCharacters = minimumPasswordSpecialCharactersProperty.getInt(this);
                _requireMixedCasePasswords = requireMixedCasePasswordsProperty.getBoolean(this);
                _passwordSpecialCharacters = passwordSpecialCharactersProperty.getString(this);
                _passwordStartCharacters = passwordStartCharactersProperty.getString(this);
                _passwordEndCharacters = passwordEndCharactersProperty.getString(this);
                _retainOldPasswords = retainOldPasswordsProperty.getInt(this);
            }

            // Registered for cascade refresh only for real domains, not aliases.
            Component.addServerCascadeRefresh(this);
        }
    }

    //============================================================================

    protected SecurityDomain newInstance()
    {
        // Hands back the live instance for this name. It asks getInstance again only when nothing
        // is cached or the cached one has been refreshed away. The lock order is _lock, then
        // _domainMap inside getInstance.
        synchronized (_lock) {
            if (_newInstance != null && _newInstance._removed)
                _newInstance = null;
            if (_newInstance == null)
                _newInstance = SecurityDomain.getInstance(_domain);
        }
        return _newInstance;
    }

    //============================================================================

    protected AuthServiceOperations getAuthService()
    {
        // The value comes from _authServiceFuture, which narrows the component or falls back to
        // the object itself.
        return (AuthServiceOperations)_authServiceFuture.getValue();
    }

    //============================================================================

    protected RoleServiceOperations getRoleService()
    {
        return (RoleServiceOperations)_roleServiceFuture.getValue();
    }


    //============================================================================

    protected AuthorizationServiceOperations getAuthorizationService( String url )
    {
        // Resolves the component on each call. A remote component is narrowed to
        // AuthorizationService and returned from inside the try. If anything fails, a local object
        // implementing AuthorizationServiceOperations is returned, and null otherwise.
        Object instance = null;
        try
        {
            instance = Component.getInstance( url, true );
            AuthorizationServiceOperations service = null;
            if ( instance instanceof RemoteInterface ) {
               RemoteInterface ri;
               ObjectRef       serviceRef;

               ri = (RemoteInterface) instance;
               serviceRef = ri.$getObjectRef();
               serviceRef.$setHost( "0" );
               serviceRef.$setPort( 0 );
               service = AuthorizationServiceHelper.narrow( serviceRef );
               return service;
            }
        } catch ( Exception e ) {
        }
        if ( instance != null && instance instanceof AuthorizationServiceOperations )
            return ( AuthorizationServiceOperations )instance;
        return null;
    }

    //============================================================================

    protected boolean login(String username, String password, boolean debug)
    {
        // Reads the domain's properties under _propsLock and looks up "password:<bare username>".
        // A missing entry is logged and fails.
        PropertyMap props;
        synchronized (_propsLock) {
            props = Repository.getInstance().getProperties(SecurityDomain.class, _domain);
        }
        String passwordHash = props.getProperty("password:" + username);
        if (passwordHash == null) {
            infoLoginFailedNoSuchUser(username);
            return false;
        }
        // An empty password matches only an empty stored hash, without hashing.
        if (password.equals("") && passwordHash.equals(""))
            return true;
        boolean ok = PasswordUtil.matchHash(passwordHash, username, password);
        if (!ok)
            infoLoginFailedWrongPassword(username);
        return ok;
    }

    //============================================================================

    protected boolean ftpLogin(String username, String password, boolean debug)
    {
        // Anonymous logins are refused. A CR or LF in either value would end the USER or PASS line
        // early and put extra commands on the connection, so such values fail at once.
        if (username.equals("anonymous"))
            return false;
        if (hasLineBreak(username) || hasLineBreak(password))
            return false;
        // The first host that accepts a connection decides the result. Only an exception moves on
        // to the next host, so a wrong password on host one returns false without trying host two.
        for (Iterator i = _ftpHostNameList.iterator(); i.hasNext(); ) {
            String host = (String)i.next();
            String url = "ftp://" + host + ":" + _ftpPortNumber;
            if (debug)
                debugPasswordCheckUsingFtpLogin(username, url);
            try {
                Socket       socket;
                BufferedWriter out;
                StringBuffer output;
                int          state;
                String       line;

                socket = new Socket(host, _ftpPortNumber);
                out = new BufferedWriter(new OutputStreamWriter(socket.getOutputStream()));
                // All three commands are sent together, and the replies are then read in order.
                out.write("USER " + username + "\r\n" +
                          "PASS " + password + "\r\n" +
                          "QUIT" + "\r\n");
                out.flush();
                BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream()));
                output = new StringBuffer();
                state = 1;
                while ((line = in.readLine()) != null) {
                    output.append(line);
                    output.append("\n");
                    // A 331 reply followed by 230 moves the state from 1 to 2 to 3, and reading
                    // ends at 221. Example: replies 220, 331, 230, 221 give state 3 and true. A
                    // 530 instead of 230 leaves state 2 and returns false.
                    if (state == 1 && line.startsWith("331 ")) {
                        state = 2;
                    } else if (state == 2 && line.startsWith("230 ")) {
                        state = 3;
                    } else if (line.startsWith("221 ")) {
                        break;
                    }
                }
                socket.close();
                if (state != 3)
                    infoFtpLoginFailed(username, url, output.toString());
                return state == 3;
            } catch (Exception ex) {
                infoFtpLoginFailed(username, url, ex.toString());
            }
        }
        return false;
    }

    private static boolean hasLineBreak(String s)
    {
        return s.indexOf('\r') != -1 || s.indexOf('\n') != -1;
    }

    //============================================================================

    protected boolean httpLogin(String username, String password, boolean debug)
    {
        // Basic credentials: Base64 of the UTF-8 bytes of "username:password".
        String auth = Base64Binary.toString(UTF8.fromString(username + ":" + password));
        for (Iterator i = _httpResourceUrlList.iterator(); i.hasNext(); ) {
            String urlString = (String)i.next();
            if (debug)
                debugPasswordCheckUsingHttpLogin(username, urlString);
            // Pass 1, without credentials, must get 401, which shows the URL is protected.
            // Otherwise the URL is skipped. Pass 2, with credentials, must get 200. Example: 401
            // then 200 returns true, while 200 on pass 1 moves to the next URL. An exception in
            // pass 1 is logged and pass 2 still runs.
            for (int pass = 1; pass <= 2; ++pass) {
                try {
                    URL url = new URL(urlString);
                    HttpURLConnection conn = (HttpURLConnection)url.openConnection();
                    conn.setDoOutput(true);
                    if (pass == 2) {
                        conn.setRequestProperty("Authorization", "Basic " + auth);
                    }
                    int responseCode = conn.getResponseCode();
                    if (pass == 1) {
                        if (responseCode != HttpURLConnection.HTTP_UNAUTHORIZED) {
                            infoHttpLoginFailed(username, urlString, "Response Code: " + responseCode);
                            break;
                        }
                    } else {
                        if (responseCode != HttpURLConnection.HTTP_OK) {
                            infoHttpLoginFailed(username, urlString, "Response Code: " + responseCode);
                            break;
                        }
                        return true;
                    }
                } catch (Exception ex) {
                    infoHttpLoginFailed(username, urlString, ex.toString());
                }
            }
        }
        return false;
    }

    //============================================================================

    protected boolean jaasLogin(String username, String password, boolean debug)
    {
        // Success means PasswordLogin.login returned without throwing. A SystemException with no
        // message is logged by its cause when it has one.
        try {
            if (debug)
                debugPasswordCheckUsingJaasLogin(username, _jaasLoginContext);
            PasswordLogin.login(_jaasLoginContext, username, password, true);
            return true;
        } catch (SystemException ex) {
            infoJaasLoginFailed(username, _jaasLoginContext, ex.getMessage() == null ? (ex.getCause() == null ? ex : ex.getCause()) : ex);
            return false;
        } catch (Exception ex) {
            infoJaasLoginFailed(username, _jaasLoginContext, ex);
            return false;
        }
    }

    //============================================================================

    protected boolean jdbcLogin(String username, String password, boolean debug)
    {
        // Each URL is tried in turn. The first connection that opens is closed and counts as
        // success, and an empty list fails.
        for (Iterator i = _jdbcDatabaseUrlList.iterator(); i.hasNext(); ) {
            String url = (String)i.next();
            if (debug)
                debugPasswordCheckUsingJdbcLogin(username, url);
            try {
                Connection conn = DriverManager.getConnection(url, username, password);
                conn.close();
                return true;
            } catch (Exception ex) {
                infoJdbcLoginFailed(username, url, ex);
            }
        }
        return false;
    }

    //============================================================================

    protected boolean jndiLogin(String username, String password, boolean debug)
    {
        // Uses the standard JNDI environment keys for factory, provider URL, principal and
        // credentials. The lookup is what proves the credentials were accepted.
        if (debug)
            debugPasswordCheckUsingJndiLogin(username, _jndiProviderURL);
        try {
            Properties props = new Properties();
            props.put("java.naming.factory.initial", _jndiInitialContextFactory);
            props.put("java.naming.provider.url", _jndiProviderURL);
            props.put("java.naming.security.principal", username);
            props.put("java.naming.security.credentials", password);
            InitialContext nc = new InitialContext(props);
            nc.lookup(_jndiLookupName);
            return true;
        } catch (Exception ex) {
            infoJndiLoginFailed(username, _jndiProviderURL, ex);
            return false;
        }
    }

    //============================================================================
    protected boolean neteAuthLogin(String username, String password, boolean debug)
    {
        // Same pattern as jaasLogin, with the fixed NETE_LOGIN_CTX context.
        try {
            if (debug)
                debugPasswordCheckUsingNeteAuth(username);
            PasswordLogin.login(NETE_LOGIN_CTX, username, password, true);
            return true;
        } catch (SystemException ex) {
            infoNeteLoginFailed(username, ex.getMessage() == null ? (ex.getCause() == null ? ex : ex.getCause()) : ex);
            return false;
        } catch (Exception ex) {
            infoNeteLoginFailed(username, ex);
            return false;
        }
    }

    //============================================================================

    public boolean ctsAuthLogin(String username, String password, boolean debug)
    {
        // For the call's duration, the current subject becomes the given username and password and
        // the CTS flag is set. finally restores the saved subject and sets the flag back to false
        // rather than to its earlier value. The reflective authenticate is preferred. Otherwise a
        // checkSession status of 0 means success.
        SimpleSubject saveSubject = SimpleSubject.getCurrentOrNull();
        SimpleSubject.setCurrent(new SimpleSubject(username, password));
        setCtsAuthFlag(true);
        try {
            if (debug)
                debugPasswordCheckUsingCTSAuth(username);
            if (_authenticateMethod != null) {
                Boolean status = (Boolean)_authenticateMethod.invoke(_authServiceObject, new Object [] { username, password });
                return status.booleanValue();
            } else {
                int status = getAuthService().checkSession(SessionInfoImpl.getInstance());
                return status == 0;
            }
        } catch (SystemException ex) {
            infoCTSAuthFailed(username, ex.getMessage() == null ? (ex.getCause() == null ? ex : ex.getCause()) : ex);
            return false;
        } catch (Exception ex) {
            infoCTSAuthFailed(username, ex);
            return false;
        } finally {
        	SimpleSubject.setCurrent(saveSubject);
        	setCtsAuthFlag(false);
        }
    }

    //============================================================================

    protected boolean osAuthLogin(String username, String password, boolean debug)
    {
        // Logs in through OSLoginModule. Any exception is logged and counts as failure.
        try {
            if (debug)
                debugPasswordCheckUsingOSAuth(username);
            PasswordLogin.login(OSLoginModule.class, username, password);
            return true;
        } catch (SystemException ex) {
            infoOSAuthFailed(username, ex.getMessage() == null ? (ex.getCause() == null ? ex : ex.getCause()) : ex);
            return false;
        } catch (Exception ex) {
            infoOSAuthFailed(username, ex);
            return false;
        }
    }

    //============================================================================
    protected static ClassLoader getDjcClassLoader(PropertyMap props)
      {
        // Reads "@DjcClassLoader" and takes the text after the last "name=", stripping one
        // surrounding quote from each end. Example: 'x name="web1"' gives web1. An absent or empty
        // value gives "default".
        String classLoaderProp = props.getProperty( "@DjcClassLoader", "" );
        String classLoaderName = "default";
        if (classLoaderProp.length() > 0) {
            classLoaderName = StringUtil.afterLast("name=", classLoaderProp );
            if (classLoaderName == null || classLoaderName.length() == 0) {
                classLoaderName = "default";
            } else {
                if(classLoaderName.startsWith("\""))
                    classLoaderName = classLoaderName.substring(1);
                if(classLoaderName.endsWith("\""))
                    classLoaderName = classLoaderName.substring(0, classLoaderName.length() - 1);
            }
        }
        return DjcClassLoader.getInstance(classLoaderName);
    }

    //============================================================================
    protected void configureJaccContextId(String contextId, String pkgName, ClassLoader cl) {
        // Loads "<package>.Jacc$configure" with the given loader. Any failure is only printed and
        // does not propagate.
        try {
            Class jaccConfigClass = cl.loadClass(pkgName + ".Jacc$configure");
            executeJaccContextIdAccessControl(contextId, pkgName, jaccConfigClass);
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }

    //============================================================================

    protected void deleteJaccContextId(String contextId, String pkgName, ClassLoader cl) {
        try {
            // Loads "<package>.Jacc$delete". Otherwise it behaves like configureJaccContextId.
            Class jaccConfigClass = cl.loadClass(pkgName + ".Jacc$delete");
            executeJaccContextIdAccessControl(contextId, pkgName, jaccConfigClass);
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    //============================================================================

    protected void executeJaccContextIdAccessControl(String contextId, String pkgName, Class jaccConfigClass) {
        // Fetches the policy configuration for contextId, passing false to getPolicyConfiguration.
        // It then finds executeAccessControl(factory, configuration) and creates the class with
        // its no-argument constructor. Each failure is reported separately, and the method is
        // invoked only if both steps succeeded.
        try {
            AccessControlPolicyConfigurationFactory acpcf = _accessControlManager.getAccessControlPolicyConfigurationFactory();
            AccessControlPolicyConfiguration acpc = acpcf.getPolicyConfiguration(contextId, false);
            if(acpc == null) {
                errorUnableToLoadAccessControlConfigurationForContext(contextId);
            } else {
                Method configMethod = null;
                try {
                    configMethod = jaccConfigClass.getMethod("executeAccessControl", new Class [] {AccessControlPolicyConfigurationFactory.class, AccessControlPolicyConfiguration.class});
                } catch (Exception e) {
                    errorUnableToLoadCompoentsJaccConfigForPackage(pkgName);
                    e.printStackTrace();
                }
                Object jaccConfig = null;
                try {
                    jaccConfig = jaccConfigClass.newInstance();
                } catch (Exception e) {
                    errorUnableToCreateJaccConfigClass(jaccConfigClass.toString());
                    e.printStackTrace();
                }
                if(configMethod != null && jaccConfig != null) {
                    try{
                        configMethod.invoke(jaccConfig, new Object[] {acpcf, acpc});
                    } catch(Exception e) {
                        errorFailedToConfigureAccessControlFor(pkgName, contextId);
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //============================================================================

    protected String getKeytoolPath()
    {
        // keytool is taken from the running JVM's java.home, with ".exe" added on Windows.
        String javaHome = System.getProperty("java.home", "???java.home???");
        String tool;
        if (SystemUtil.isWindows())
            tool = FileUtil.pretty(javaHome + "/bin/keytool.exe");
        else
            tool = FileUtil.pretty(javaHome + "/bin/keytool");
        return FileUtil.platformPath(tool);
    }

    //############################################################################

    public abstract String formatAccessDenied(String username, String operation, String resourceType, String key, String actualValue, String expectedValues);

    public abstract String formatAccessDenied(String username, Permission permission, String resourceType, String resourceName, String message);

    protected abstract String formatClientCertificateNotTrusted(String subjectName, String issuerName, String alias);

    /**
     * Message builders. checkNewPassword and checkHistory throw their results as SecurityException
     * texts.
     */
    public abstract String formatNewPasswordContainsInvalidSpecialCharacter(String invalidCharacters);

    public abstract String formatNewPasswordFoundInHistory();

    public abstract String formatNewPasswordHasTooFewDigits(int minimum);

    public abstract String formatNewPasswordHasTooFewLetters(int minimum);

    public abstract String formatNewPasswordHasTooFewSpecialCharacters(int minimum);

    public abstract String formatNewPasswordHasTooFewSpecialCharacters(int minimum, String specialCharacters);

    public abstract String formatNewPasswordMustStartWith(String allowedStartCharacters);
    
    public abstract String formatNewPasswordMustEndWith(String allowedEndCharacters);

    public abstract String formatNewPasswordIsTooShort(int minimum);

    public abstract String formatNewPasswordIsTooLong(int maximum);

    public abstract String formatNewPasswordMustBeMixedCase();

    public abstract String formatPasswordChanged(String username, String setBy);

    /**
     * Audit hooks that the subclass implements, alongside the cached audit flags.
     */
    public abstract void auditAccessDenied(String username, String operation, String resourceType, String key, String actualValue, String expectedValues);

    public abstract void auditAccessDenied(String username, Permission permission, String resourceType, String resourceName, String message);

    public abstract void auditAccessDeniedUsingCachedResult(String username, Permission permission, String resourceType, String resourceName, String message);

    public abstract void auditAccessPermitted(String username, String operation, String resourceType, String key, String actualValue, String expectedValues);

    public abstract void auditAccessPermitted(String username, Permission permission, String resourceType, String resourceName, String message);

    public abstract void auditAccessPermittedUsingCachedResult(String username, Permission permission, String resourceType, String resourceName, String message);

    /**
     * Debug hooks. The login methods call the matching debugPasswordCheck one when checkPassword's
     * debug argument is true.
     */
    public abstract void debugBeginFetchingRoles(String username);

    public abstract void debugEndFetchingRoles(String message);

    public abstract void debugLoginUsingPasswordCache(String username);

    public abstract void debugLoginUsingPasswordCheck(String message);

    public abstract void debugPasswordCheckUsingFtpLogin(String username, String url);

    public abstract void debugPasswordCheckUsingHttpLogin(String username, String url);

    public abstract void debugPasswordCheckUsingJaasLogin(String username, String loginContext);

    public abstract void debugPasswordCheckUsingCTSAuth(String username);

    public abstract void debugPasswordCheckUsingOSAuth(String username);

    public abstract void debugPasswordCheckUsingNeteAuth(String username);

    public abstract void debugPasswordCheckUsingJdbcLogin(String username, String url);

    public abstract void debugPasswordCheckUsingJndiLogin(String username, String providerUrl);

    public abstract void debugUserIsInRole(String username, String roleName);

    public abstract void debugUserIsNotInRole(String username, String roleName);

    /**
     * Failure logging called by the login methods. Callers pass an exception's cause when the
     * SystemException has no message.
     */
    protected abstract void infoFtpLoginFailed(String username, String url, String message);

    protected abstract void infoHttpLoginFailed(String username, String url, String message);

    protected abstract void infoJaasLoginFailed(String username, String loginContext, Throwable cause);

    protected abstract void infoNeteLoginFailed(String username, Throwable cause);

    protected abstract void infoCTSAuthFailed(String username, Throwable cause);

    protected abstract void infoOSAuthFailed(String username, Throwable cause);

    protected abstract void infoJdbcLoginFailed(String username, String url, Throwable cause);

    protected abstract void infoJndiLoginFailed(String username, String providerUrl, Throwable cause);

    protected abstract void infoLoginFailedNoSuchUser(String username);

    protected abstract void infoLoginFailedWrongPassword(String username);

    protected abstract void infoUsingJaasLoginContext(String loginContext);

    protected abstract void infoUsingJaccPolicyClass(String policyClassName);

    protected abstract void infoUsingJaccPolicyConfigurationFactoryClass(String policyConfigurationFactoryClassName);

    protected abstract void infoNoAuthServiceCompClassFound(String authServiceCompClassName);

    protected abstract void infoNoSuchSecurityDomain(String domainName);

    protected abstract void errorInstantiatingAuthServiceCompClass(String authServiceCompClassName);

    protected abstract void warnAccessControlPolicyProviderIsNotAvailable(String contextId, String packageName, Permission permission);

    protected abstract void warnNoAuthServiceComp();

    /**
     * These return message text that the certificate methods throw inside SystemException.
     */
    public abstract String warnCertificateAlreadyAssigned(String userWithDomain, String certUser);

    public abstract String warnCertificateAlreadyAssignedToDomain(String domain, String certDomain);

    public abstract String warnInvalidCertificateEncoding(String username);

    public abstract String warnInvalidCertificateEncodingForDomain(String domain);

    /**
     * Called by checkHistory after a malformed history has been deleted.
     */
    public abstract void warnDroppedInvalidHistory(String username);

    /**
     * Called by init when the login method is "none" or empty.
     */
    public abstract void warnAuthenticationDisabled();

    /**
     * Text for the SecurityException thrown by setPassword in non-local-hash domains.
     */
    protected abstract String errorCannotSetPasswordNotLocalHash();

    /**
     * Error reporters called by executeJaccContextIdAccessControl, one for each step that can
     * fail.
     */
    protected abstract void errorUnableToLoadAccessControlConfigurationForContext(String contextId);

    protected abstract void errorUnableToLoadCompoentsJaccConfigForPackage(String pkgName);

    protected abstract void errorUnableToCreateJaccConfigClass(String jaccConfigClassName);

    protected abstract void errorFailedToConfigureAccessControlFor(String pkgName, String contextId);

    //############################################################################

}

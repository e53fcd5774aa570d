/*
 * Maps user names and client certificates to cached User principals, each bound to a
 * SecurityDomain taken from a name suffix or from a certificate's root. login checks a password
 * against that domain and sets the current SimpleSubject. It locks the account after repeated
 * failures and keeps a time-limited password cache, which can be scoped per HTTP session. hasRole
 * answers either through the domain's JACC access control policy or through a local role map
 * fetched from the domain. On the local path it also tries names prefixed from the current
 * NamingContext, and the domain's authorization component gives the final answer. Permission
 * results are cached per user and dropped by scheduled tasks, and refreshDomain evicts the cached
 * users of a domain so later lookups rebuild them.
 */
package com.sybase.djc.security;

import com.sybase.djc.Component;
import com.sybase.djc.SystemException;
import com.sybase.djc.naming.NamingContext;
import com.sybase.djc.properties.BooleanProperty;
import com.sybase.djc.properties.ListProperty;
import com.sybase.djc.properties.PropertyMap;
import com.sybase.djc.properties.StringProperty;
import com.sybase.djc.properties.SystemProperties;
import com.sybase.djc.repository.Repository;
import com.sybase.djc.scheduler.Task;
import com.sybase.djc.scheduler.TaskScheduler;
import com.sybase.djc.util.ConcurrentHashMap;
import com.sybase.djc.util.FastThreadLocal;
import com.sybase.djc.util.StringBuilderUtil;
import com.sybase.djc.util.SystemClock;
import com.sybase.jaguar.server.X509CertificateImpl;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.security.Permission;
import java.security.Principal;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;

import javax.security.jacc.EJBRoleRefPermission;
import javax.security.jacc.WebRoleRefPermission;
import javax.servlet.http.HttpSession;

public abstract class User
implements Principal
{
	/**
	 * getInstance obtains each new User object from this component before calling init on it.
	 */
	public static final Component component = new Component(User.class);
	/**
	 * Double-checked lookup: an unlocked get first, then a second get under the _userMap lock, so
	 * each name string gets a single User. The key is the name as passed, so "jagadmin" and
	 * "admin@system" are stored under separate keys even though init gives both the same user
	 * name.
	 */
	public static User getInstance(String username) {
		User user = (User)_userMap.get(username);
		if(user == null) {
			synchronized(_userMap) {
				user = (User)_userMap.get(username);
				if(user == null) {
					user = (User)component.getInstance();
					user.init(username);
					_userMap.put(username, user);
				}
			}
		}
		return user;
	}

	/**
	 * Picks the domain from the root certificate and names the user by subject DN plus "@" plus
	 * the domain's instance name, e.g. subject "CN=a" under domain "corp" gives "CN=a@corp".
	 * Returns null when no domain matches the root.
	 */
	private static User getInstance(X509Certificate cert, X509Certificate certRoot) {
		SecurityDomain domain = SecurityDomain.getInstance(certRoot);
		if(domain == null) {
			return null;
		}
		return getInstance(cert.getSubjectX500Principal().getName() + "@" + domain.getInstanceName());
	}

	/**
	 * Accepts a certificate chain array, an X509Certificate or an X509CertificateImpl; any other
	 * type throws IllegalArgumentException. A chain is first tried by its leaf alone, which
	 * recurses into the single-certificate branches below.
	 */
	public static User getInstanceWithCert(Object cert) {
		if(cert == null) {
			throw new IllegalArgumentException("certificate is null");
		}
		if(cert instanceof Object[]) {
			Object certArray[] = (Object[])cert;
			// An empty chain has no leaf at index 0 and no root at index length - 1, so it is
			// rejected up front.
			if(certArray.length == 0) {
				throw new IllegalArgumentException("certificate chain is empty");
			}
			// Leaf certificate mapped to a user?
			User user = getInstanceWithCert(certArray[0]);
			if(user != null) {
				return user;
			}
			// Tests the array's runtime type, so an Object[] that happens to hold certificates is
			// still rejected here.
			if(!(certArray instanceof X509Certificate[])) {
				throw new IllegalArgumentException("certificate type: " + certArray[0].getClass().getName());
			}
			// The leaf is at index 0 and the last element is taken as the root that selects the
			// domain.
			return getInstance((X509Certificate)certArray[0], (X509Certificate)certArray[certArray.length - 1]);
		}
		if(cert instanceof X509Certificate) {
			X509Certificate xc = (X509Certificate)cert;
			byte[] certBytes;
			try {
				// The encoded bytes are hashed with the default domain's digest algorithm. The
				// repository property "cert-user:<hash>" of the "default" domain names the mapped
				// user, including its domain suffix.
				certBytes = xc.getEncoded();
			}
			catch(CertificateEncodingException ex) {
				throw new SystemException(ex);
			}
			// Certificate mappings are always looked up in the "default" domain, whatever domain
			// the user ends up in.
			SecurityDomain domain = SecurityDomain.getInstance("default");
			String certHash = CertificateUtil.hash(domain.getCertificateDigestAlgorithm(), certBytes);
			PropertyMap props = Repository.getInstance().getOptionalPropertiesReadOnlyWithCache(SecurityDomain.class, "default");
			String userWithDomain = props.getProperty("cert-user:" + certHash, "");
			// The property defaults to "", so an unmapped certificate falls through to return
			// null.
			if(userWithDomain.length() != 0) {
				return getInstance(userWithDomain);
			}
		} else if (cert instanceof X509CertificateImpl) {
			X509CertificateImpl ctsCert = (X509CertificateImpl)cert;
			byte[] certBytes;
			try {
				certBytes = ctsCert.getEncoded();
			}
			catch(FenreTra.CertificateEncodingException ex) {
				throw new SystemException(ex);
			}
			SecurityDomain domain = SecurityDomain.getInstance("default");
			String certHash = CertificateUtil.hash(domain.getCertificateDigestAlgorithm(), certBytes);
			PropertyMap props = Repository.getInstance().getOptionalPropertiesReadOnlyWithCache(SecurityDomain.class, "default");
			String userWithDomain = props.getProperty("cert-user:" + certHash, "");
			if(userWithDomain.length() != 0) {
				return getInstance(userWithDomain);
			}
			// Rebuilds the bytes as a standard X509Certificate via an X.509 CertificateFactory.
			// That certificate is passed as both leaf and root, so the certificate itself selects
			// the domain.
			try {
				CertificateFactory cf = CertificateFactory.getInstance("X.509");
				ByteArrayInputStream bis = new ByteArrayInputStream(certBytes);
				X509Certificate xc = (X509Certificate)cf.generateCertificate(bis);
				return getInstance(xc, xc);
			}
			catch(CertificateException ce) {
				throw new IllegalArgumentException("invalid certificate: " + ce.getMessage());
			}
		} else {
			throw new IllegalArgumentException("certificate type: " + cert.getClass().getName());
		}
		// Reached only by a single X509Certificate with no "cert-user:" mapping, which tells the
		// chain branch to try the root-based lookup.
		return null;
	}

	/**
	 * Reads bytes up to a newline or end of stream, skips '\r' and turns each byte into one char;
	 * e.g. the bytes "bob\r\n" give "bob". Read errors are rethrown wrapped in SystemException.
	 */
	protected static String readName(InputStream in) {
		StringBuffer user = new StringBuffer();
		try {

			int c;
			while((c = in.read()) != -1 && c != '\n') {
				if (c == '\r') {
					continue;
				}
				user.append((char)c);
			}
		}
		catch(Exception ex) {
			throw new SystemException(ex);
		}
		return user.toString();
	}

	public static final StringProperty certificateDetailsProperty = new StringProperty(Role.class, "certificateDetails")
		.displayName("Client Certificate Details")
		.consoleHelp("Details from the trusted client certificate for this user (if any)." +
									" To set a user's certificate, use the \"Set Certificate\" action or the \"set-certificate\" command.")
		.readOnly()
		.sortOrder(1);

	public static final StringProperty lastPasswordChangeProperty = new StringProperty(Role.class, "lastPasswordChange")
		.displayName("Last Password Change")
		.consoleHelp("Date of the last password change for this user (if any)." +
									" To set a user's password, use the \"Set Password\" action or the \"set-password\" command.")
		.readOnly()
		.sortOrder(2);

	public static final ListProperty assignedRolesProperty = new ListProperty(Role.class, "assignedRoles")
		.displayName("Assigned Roles")
		.legalValues(Role.class)
		.consoleHelp("Names of roles which have been explicitly assigned to this user.")
		.groupBoxName("SecurityUsers_General_AssignedRoles")
		.sortOrder(3)
		.tabName("AssignedRoles");

	public static final ListProperty inheritedRolesProperty = new ListProperty(Role.class, "inheritedRoles")
		.displayName("Inherited Roles")
		.legalValues(Role.class)
		.consoleHelp("Names of roles which have been inherited from this users's assigned roles." +
			" This list is read only. It is derived from the assigned roles.")
		.readOnly()
		.groupBoxName("SecurityUsers_General_InheritedRoles")
		.sortOrder(4);

	public static final ListProperty excludedFromProperty = new ListProperty(Role.class, "excludedFrom")
		.displayName("Excluded From")
		.legalValues(Role.class)
		.consoleHelp("Names of roles which this user has been excluded from." +
			" This list is read only. To exclude a user from a role, please edit the role's properties")
		.readOnly()
		.groupBoxName("SecurityUsers_General_ExcludedFrom")
		.sortOrder(5);

	public static final BooleanProperty debugLoginProperty = new BooleanProperty(SystemProperties.class, "djc.debug:login")
		.defaultValue(false);
	public static final BooleanProperty debugRolesProperty = new BooleanProperty(SystemProperties.class, "djc.debug:roles")
		.defaultValue(false);

	public static final String GUEST = "guest";
	public static final String NOBODY = "[nobody]";
	public static final String SYSTEM = "[system]";
	public static final String UNAUTHENTICATED = "[unauthenticated]";

	/**
	 * Both debug flags are read once when the class loads, so changing the system property later
	 * does not affect this class.
	 */
	private static final boolean _debugLogin = debugLoginProperty.getBoolean();
	private static final boolean _debugRoles = debugRolesProperty.getBoolean();
	private static final long PASSWORD_CACHE_TIMEOUT = 3600000L; // 1 hour

	private static FastThreadLocal _currentStatus = new FastThreadLocal();

	private boolean auth_in_progress = false;

	private static TreeMap _domainMap = null;
	/**
	 * Shared across threads, keyed by the name passed to getInstance. Creation and domain eviction
	 * both lock on this map.
	 */
	private static ConcurrentHashMap _userMap = new ConcurrentHashMap();

	/**
	 * Session id to the Long password-cache expiry set for that session. A missing entry forces a
	 * full password check for that session.
	 */
	private ConcurrentHashMap _sessionUserMap = new ConcurrentHashMap();
	private SecurityDomain _domain;
	private String _username;
	/**
	 * Principal reported by the domain for the last successful check, or this user when none was
	 * reported. Cached logins put it in the subject.
	 */
	private User _lastValidAuthUser;
	private String _lastValidPassword;
	/**
	 * Absolute SystemClock time after which _lastValidPassword is no longer accepted without a
	 * full check.
	 */
	private long _lastValidPasswordCacheTimeout;
	/**
	 * Failure count and time of the last failure drive the lockout in login.
	 */
	private int _loginFailureCount;
	private long _lastLoginFailureTime;
	/**
	 * Created only when the domain has no access control policy, because hasRole reads it only on
	 * that path.
	 */
	private ConcurrentHashMap _localRoleMap;
	/**
	 * Volatile so the unlocked check in updateRoleMap sees the value written under the lock. It
	 * starts at 0, so the first check fetches roles.
	 */
	private volatile long _localRoleMapTimeout;
	/**
	 * PermissionCacheKey to Boolean. Each entry is removed by a task scheduled in
	 * addPermissionToCache.
	 */
	private ConcurrentHashMap _permissionCache = new ConcurrentHashMap();


	protected void init(String username) {
		if(username.equals("jagadmin") || username.equals("jagadmin@system")) {
			username = "admin@system";
		}
		int atPos = username.lastIndexOf('@');
		if(atPos == -1) {
			atPos = username.lastIndexOf('$');
		}

		if(atPos == -1) {
			_domain = SecurityDomain.getInstance("default");
			_username = username;
		}
		else {
			String domainName = username.substring(atPos + 1);
			if(Repository.getInstance().instanceExists(SecurityDomain.class, domainName)) {
				_domain = SecurityDomain.getInstance(domainName);
				_username = username.substring(0, atPos);
			}
			else {
				_domain = SecurityDomain.getInstance("default");
				_username = username;
			}
		}
		if(_domain.getAccessControlPolicy() == null) {
			_localRoleMap = new ConcurrentHashMap();
		}
	}

	@Override
	public int hashCode() {
		// Hashes only the user name, which stays consistent with equals since equal users share a
		// name. The same name in two domains hashes alike but compares unequal.
		return _username.hashCode();
	}

	@Override
	public boolean equals(Object thatObject) {
		if(thatObject == this) {
			return true;
		}
		if(thatObject == null || !(thatObject instanceof User)) {
			return false;
		}
		User that = (User)thatObject;
		// Domains are compared by reference, so both users must hold the same SecurityDomain
		// object.
		return(_domain == that._domain) && _username.equals(that._username);
	}

	public static User getUnauthenticated() {
		// The name has no suffix, so this user lives in the "default" domain.
		return getInstance("unauthenticated");
	}

	public SecurityDomain getDomain() {
		return _domain;
	}

	@Override
	public String getName() {
		return getNameWithDomain();
	}

	public String getNameWithDomain() {
		if(_domain != null) {
			return _domain.appendDomainSuffixIfNotDefault(_username);
		}
		else {
			return _username + "@null";
		}
	}

	/**
	 * Reads the stored hash from the domain's properties under "password:<username>", returning ""
	 * when none is set.
	 */
	public String getPasswordHash() {
		PropertyMap props = Repository.getInstance().getOptionalPropertiesReadOnlyWithCache(SecurityDomain.class, _domain.getInstanceName());
		return props.getProperty("password:" + _username, "");
	}

	@Override
	public String toString() {
		return User.class.getName() + ":" + getNameWithDomain();
	}

	public void login(String password) {
		login(password, (HttpSession)null);
	}

	/**
	 * Once failures reach the domain's threshold, the remaining lock time is computed. E.g. last
	 * failure at 10000 ms, lock timeout 60000 and now 40000 give (70000 - 40000) / 1000 = 30
	 * seconds, so the call is refused and the failure time moves to now, which extends the lock.
	 * At under 2 seconds the lock is cleared and the login proceeds.
	 */
	public void login(String password, HttpSession session) {
		if(_loginFailureCount >= _domain.getLoginFailureLockThreshold()) {
			long now = SystemClock.now();
			int secondsUntilUnlock = (int)(((_lastLoginFailureTime + _domain.getLoginFailureLockTimeout()) - now) / 1000);
			if(secondsUntilUnlock >= 2) {
				_lastLoginFailureTime = now;
				throw new SecurityException(SecurityManagerLog.getInstance().warnLoginFailedAccountLocked(getNameWithDomain(), secondsUntilUnlock));
			}
			_loginFailureCount = 0;
			_lastLoginFailureTime = 0;
		}

		// Without a session the user-wide expiry applies. A known session uses its own expiry, and
		// an unknown session forces a full check even if the password is cached.
		long lastValidPasswordCacheTimeout = _lastValidPasswordCacheTimeout;
		boolean forceAuth=false;
		if(session != null) {
			Long value = null;
			value = (Long)_sessionUserMap.get(session.getId());
			if(value != null) {
				lastValidPasswordCacheTimeout = value.longValue();
			}
			else {
				forceAuth=true;
			}


		}

		// A cache hit needs a cached password, an unexpired timeout, no forced check and the same
		// password. It sets the subject and returns without touching the failure count.
		if((_lastValidPassword != null)
			 && (SystemClock.now() < lastValidPasswordCacheTimeout) && !forceAuth
			 && _lastValidPassword.equals(password)) {
			if(_debugLogin) {
				_domain.debugLoginUsingPasswordCache(_username);
			}
			SimpleSubject.setCurrent(new SimpleSubject(_lastValidAuthUser != null ? _lastValidAuthUser : this, password));
			SimpleSubject.setOriginalUser(_username);
			return;
		}

		if(_debugLogin) {
			_domain.debugLoginUsingPasswordCheck(_username);
		}

		// Cleared before the check so the value read after a success comes from this check, not an
		// earlier one.
		SecurityDomain.setCtsAuthUser(null);
		boolean ok = _domain.checkPassword(_username, password, _debugLogin);
		if(ok) {
			_lastValidAuthUser = SecurityDomain.getCtsAuthUser();
			_lastValidPassword = password;
			// The new expiry is now plus the domain's login cache timeout, and any session entry
			// below copies it.
			_lastValidPasswordCacheTimeout = SystemClock.now() + _domain.getLoginCacheTimeout();
			if(session != null) {
				final String sessionId = session.getId();
				final Long sessionTimeout = new Long(_lastValidPasswordCacheTimeout);
				_sessionUserMap.put(sessionId, sessionTimeout);
				// Fires at the expiry time and removes the session entry only if it is still the
				// same Long object. A later login for the same session stores a new Long, which an
				// older task then leaves in place.
				Task sessionTimeoutTask = new Task() {
					@Override
					public long run(long time) {
						if(_sessionUserMap.get(sessionId) == sessionTimeout) {
							_sessionUserMap.remove(sessionId);
						}
						return 0;
					}
				};
				TaskScheduler.getInstance().start(sessionTimeoutTask, sessionTimeout.longValue());
			}
			SimpleSubject.setCurrent(new SimpleSubject(_lastValidAuthUser != null ? _lastValidAuthUser : this, password));
			SimpleSubject.setOriginalUser(_username);
			// Set after the subject is built so later cached logins always have a non-null
			// principal.
			if (_lastValidAuthUser == null) {
				_lastValidAuthUser = this;
			}
			_loginFailureCount = 0;
		}
		else {
			// A failure clears the subject and records the count and time used by the lockout
			// check, then throws.
			SimpleSubject.setCurrent(null);
			_loginFailureCount++;
			_lastLoginFailureTime = SystemClock.now();
			throw new SecurityException(SecurityManagerLog.getInstance().warnLoginFailed(getNameWithDomain()));
		}
	}

	public void clearCertificate() {
		_domain.clearCertificate(_username);
	}

	public void clearPassword() {
		_domain.clearPassword(_username);
	}

	public void setCertificate(String certificate) {
		_domain.setCertificate(_username, certificate);
	}

	public void setPassword(String newPassword) {
		_domain.setPassword(_username, newPassword);
	}

	public boolean hasRole(Role role) {
		return hasRole(role.getName());
	}

	/**
	 * With a policy, only hasPolicyRole decides. Otherwise names are tried in order until one
	 * matches: the plain role, "<rolePrefix>.<role>", "<package>.<role>", then
	 * "<package>.<ejb>.<role>" or "<package>.<servlet>.<role>". E.g. package "app", EJB "Cart" and
	 * role "admin" try "admin", the prefixed name, "app.admin" and "app.Cart.admin".
	 */
	public boolean hasRole(String rolename) {
		AccessControlPolicy policy = _domain.getAccessControlPolicy();
		if(policy != null) {
			return hasPolicyRole(rolename, policy);
		} else {
			// Refreshes the local role map first, since hasDomainRole reads it for every candidate
			// name.
			updateRoleMap();

			boolean hasRole = hasDomainRole(rolename);
			if (!hasRole) {

				// Qualified role?
				NamingContext namingContext = NamingContext.getCurrent();
				if(namingContext != null) {
					// Context prefix?
					String rolePrefix = namingContext.getRolePrefix();
					if(rolePrefix != null) {
						String roleWithPrefix = StringBuilderUtil.append(rolePrefix, ".", rolename);
						hasRole = hasDomainRole(roleWithPrefix);
					}

					// Package prefix?
					if (!hasRole) {
						String packageName = namingContext.getPackageName();
						if(packageName != null) {
							String packageRole = StringBuilderUtil.append(packageName, ".", rolename);
							hasRole = hasDomainRole(packageRole);

							// EJB or Servlet prefix?
							if (!hasRole) {
								String ejbName = namingContext.getEjbName();
								String servletName = namingContext.getServletName();
								if(ejbName != null) {
									String ejbRole = StringBuilderUtil.append(packageName, ".", ejbName, ".", rolename);
									hasRole = hasDomainRole(ejbRole);
								} else if(servletName != null) {
									String servletRole = StringBuilderUtil.append(packageName, ".", servletName, ".", rolename);
									hasRole = hasDomainRole(servletRole);
								}
							}
						}
					}
				}
			}

			// The domain's authorization component gets the plain role name and the result so far,
			// and its return value is the final answer.
			hasRole = _domain.invokeAuthorizationComponent("", new String[] { rolename }, hasRole);

			if(_debugRoles) {
				if(hasRole) {
					_domain.debugUserIsInRole(_username, rolename);
				}
				else {
					_domain.debugUserIsNotInRole(_username, rolename);
				}
			}
			return hasRole;
		}
	}

	public Object getAdditionalInformation() {
		return SecurityManager.getInstance().getCurrentHttpRequest();
	}

	/**
	 * A timeout of 0 turns caching off. Otherwise the result is stored and a task removes the key
	 * at now plus the timeout.
	 */
	protected void addPermissionToCache(final PermissionCacheKey cacheKey, boolean hasPermission) {
		long cacheTimeout = _domain.getPermissionCacheTimeout();
		if(cacheTimeout == 0) {
			return;
		}
		_permissionCache.put(cacheKey, hasPermission ? Boolean.TRUE : Boolean.FALSE);
		Task timeoutTask = new Task() {
			@Override
			public long run(long time) {
				_permissionCache.remove(cacheKey);
				return 0;
			}
		};
		TaskScheduler.getInstance().start(timeoutTask, SystemClock.now() + cacheTimeout);
	}

	protected Boolean getPermissionFromCache(PermissionCacheKey cacheKey) {
		return (Boolean)_permissionCache.get(cacheKey);
	}

	/*
	 * Checks the local role map and the domain's role service, caching the result
	 */
	protected boolean hasDomainRole(String rolename) {
		// A cached true or false is returned first. Otherwise the local role map is checked, then
		// the domain's role service if it has one, and the result is cached either way.
		DomainRolePermissionCacheKey cacheKey = new DomainRolePermissionCacheKey(rolename);
		Boolean cachedResult = getPermissionFromCache(cacheKey);
		if(cachedResult != null) {
			return cachedResult.booleanValue();
		}
		boolean hasRole = _localRoleMap.get(rolename) != null;
		if(!hasRole && _domain.hasRoleService()) {
			hasRole = _domain.isUserInRole(_username, rolename);
		}
		addPermissionToCache(cacheKey, hasRole);
		return hasRole;
	}

	/**
	 * Returns false without a NamingContext, or when it names neither an EJB nor a servlet. The
	 * EJB name takes precedence. The matching JACC role-ref permission is checked against this
	 * user through SecurityManager.checkPolicy for the context id, and the result is cached.
	 */
	protected boolean hasPolicyRole(String rolename, AccessControlPolicy policy) {
		NamingContext namingContext = NamingContext.getCurrent();
		if(namingContext == null) {
			return false;
		}
		String contextID = namingContext.getJaccContextID();
		String ejbName = namingContext.getEjbName();

		if (ejbName != null) {
			EJBRoleRefPermissionCacheKey cacheKey = new EJBRoleRefPermissionCacheKey(contextID, ejbName, rolename);
			Boolean cachedResult = getPermissionFromCache(cacheKey);
			if(cachedResult != null) {
				return cachedResult.booleanValue();
			}
			Permission permission = new EJBRoleRefPermission(ejbName, rolename);
			boolean hasRole = SecurityManager.getInstance().checkPolicy(contextID, this, permission);
			addPermissionToCache(cacheKey, hasRole);
			return hasRole;
		}

		String servletName = namingContext.getServletName();

		if (servletName != null) {
			EJBRoleRefPermissionCacheKey cacheKey = new EJBRoleRefPermissionCacheKey(contextID, servletName, rolename);
			Boolean cachedResult = getPermissionFromCache(cacheKey);
			if(cachedResult != null) {
				return cachedResult.booleanValue();
			}
			Permission permission = new WebRoleRefPermission(servletName, rolename);
			boolean hasRole = SecurityManager.getInstance().checkPolicy(contextID, this, permission);
			addPermissionToCache(cacheKey, hasRole);
			return hasRole;
		}

		return false;
	}

	/**
	 * Double-checked refresh: only one thread fetches roles once the timeout has passed. Each name
	 * is stored under the name of the Role it resolves to. The next refresh comes after the
	 * domain's permission cache timeout.
	 */
	protected void updateRoleMap() {
		long now = SystemClock.now();
		if(_localRoleMapTimeout < now) {
			synchronized(_localRoleMap) {
				if(_localRoleMapTimeout < now) {
					if(_debugRoles) {
						_domain.debugBeginFetchingRoles(_username);
					}
					List roles = _domain.getRoles(_username);
					Iterator i = roles.iterator();
					while(i.hasNext()) {
						String hasName = (String)i.next();
						Role hasRole = Role.getInstance(hasName);
						_localRoleMap.put(hasRole.getName(), Boolean.TRUE);
						if(_debugRoles) {
							_domain.debugUserIsInRole(_username, hasName);
						}
					}
					if(_debugRoles) {
						_domain.debugEndFetchingRoles(_username);
					}
					_localRoleMapTimeout = now + _domain.getPermissionCacheTimeout();
				}
			}
		}
	}

	/**
	 * Holds the _userMap lock so getInstance cannot add users while they are evicted. Users are
	 * matched by domain object identity, and later getInstance calls create fresh ones.
	 */
	public static void refreshDomain(SecurityDomain securityDomain) {
		synchronized(_userMap) {
			List keys = _userMap.getKeys();
			Iterator i = keys.iterator();
			while(i.hasNext()) {
				String userName = (String)i.next();
				User user = (User)_userMap.get(userName);
				if(securityDomain == user.getDomain()) {
					_userMap.remove(userName);
				}
			}
		}
	}

}

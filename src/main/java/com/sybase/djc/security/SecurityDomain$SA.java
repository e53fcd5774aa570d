package com.sybase.djc.security;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

/**
 * Define the attributes for the security domain component
 *
 */

public class SecurityDomain$SA extends AttributeFactory
{
	/**
	* Define the attributes for the Security Domain component. Includes the
 * following transaction attribute(s): <p>
 *
 * <ul>
 * <li><code>isUserInRole</code> is a <code>Bean Managed</code> transaction.</li>
 * <li><code>ctsAuthLogin</code> is a <code>Bean Managed</code> transaction.</li>
 * </ul>
	*/

	public static final Attribute attributes[] = 
	{
		DelegateToNewInstanceIfRemoved("getInstanceName()"),
		DelegateToNewInstanceIfRemoved("getInstanceProperties()"),
		DelegateToNewInstanceIfRemoved("appendDomainSuffixIfNotDefault(java.lang.String username)"),
		DelegateToNewInstanceIfRemoved("auditAccessDenied()"),
		DelegateToNewInstanceIfRemoved("auditAccessPermitted()"),
		DelegateToNewInstanceIfRemoved("checkHistory(java.lang.String username, java.lang.String password)"),
		DelegateToNewInstanceIfRemoved("addToHistory(java.lang.String username, java.lang.String passwordHash)"),
		DelegateToNewInstanceIfRemoved("removeFromHistory(java.lang.String username)"),
		DelegateToNewInstanceIfRemoved("checkNewPassword(java.lang.String username, java.lang.String password)"),
		DelegateToNewInstanceIfRemoved("checkPassword(java.lang.String username, java.lang.String password, boolean debug)"),
		DelegateToNewInstanceIfRemoved("getAccessControlPolicy()"),
		DelegateToNewInstanceIfRemoved("getAccessControlPolicyConfigurationFactory()"),
		DelegateToNewInstanceIfRemoved("getCertificateDigestAlgorithm()"),
		DelegateToNewInstanceIfRemoved("getLoginCacheTimeout()"),
		DelegateToNewInstanceIfRemoved("getPermissionCacheTimeout()"),
		DelegateToNewInstanceIfRemoved("getLoginFailureLockThreshold()"),
		DelegateToNewInstanceIfRemoved("getLoginFailureLockTimeout()"),
		DelegateToNewInstanceIfRemoved("isOSAuthenticated()"),
		DelegateToNewInstanceIfRemoved("clearCertificateForDomain()"),
		DelegateToNewInstanceIfRemoved("clearCertificate(java.lang.String username)"),
		DelegateToNewInstanceIfRemoved("setCertificateForDomain(java.lang.String certificate)"),
		DelegateToNewInstanceIfRemoved("setCertificate(java.lang.String username, java.lang.String certificate)"),
		DelegateToNewInstanceIfRemoved("clearPassword(java.lang.String username)"),
		DelegateToNewInstanceIfRemoved("setPassword(java.lang.String username, java.lang.String password)"),
		DelegateToNewInstanceIfRemoved("getRoles(java.lang.String username)"),
		DelegateToNewInstanceIfRemoved("isUserInRole(java.lang.String username, java.lang.String rolename)"),
		Transaction("isUserInRole(java.lang.String username, java.lang.String rolename)")
			.type(BeanManaged),
		DelegateToNewInstanceIfRemoved("hasRoleService()"),
		DelegateToNewInstanceIfRemoved("hasCallerPricipal()"),
		DelegateToNewInstanceIfRemoved("invokeAuthorizationComponent(java.lang.String component, java.lang.String[] roles, boolean isMember)"),
		DelegateToNewInstanceIfRemoved("invokeCallerPrincipal(java.lang.String alternate_name)"),
		DelegateToNewInstanceIfRemoved("getAuthorizationService()"),
		DelegateToNewInstanceIfRemoved("toString()"),
		Transaction("ctsAuthLogin(java.lang.String username, java.lang.String password, boolean debug)")
			.type(BeanManaged),
		FormatMethod("formatAccessDenied(java.lang.String component, java.lang.String methodSignature, java.lang.String clientHost, java.lang.String localPort, java.lang.String user, java.lang.String reason)")
			.format("Access Denied: component: ${component}; method: ${methodSignature}; client host: ${clientHost}; local port: ${localPort}; user: ${user}; reason: ${reason}"),
		FormatMethod("formatAccessDenied(java.lang.String contextID, java.security.Permission permission, java.lang.String clientHost, java.lang.String localPort, java.lang.String user)")
			.format("Access Denied: context: ${contextID}; permission: ${permission}; client host: ${clientHost}; local port: ${localPort}; user: ${user}"),
		FormatMethod("formatClientCertificateNotTrusted(java.lang.String owner, java.lang.String issuer, java.lang.String certBase64)")
			.format("Client certificate does not correspond to a trusted user. Please use the set-certificate script to associate a trusted user with a client certificate.\nOwner: ${owner}\nIssuer: ${issuer}\n${certBase64}"),
		FormatMethod("formatNewPasswordContainsInvalidSpecialCharacter(java.lang.String passwordSpecialCharacters)")
			.format("New password contains an invalid character. Apart from letters and digits, the allowed special characters are:\n\n    ${passwordSpecialCharacters}\n"),
		FormatMethod("formatNewPasswordFoundInHistory()")
			.format("New password was used previously. Please choose a different new password."),
		FormatMethod("formatNewPasswordHasTooFewDigits(int min)")
			.format("New password has too few digits. A minimum of ${min} digits is required."),
		FormatMethod("formatNewPasswordHasTooFewLetters(int min)")
			.format("New password has too few letters. A minimum of ${min} letters is required."),
		FormatMethod("formatNewPasswordHasTooFewSpecialCharacters(int min)")
			.format("New password has too few special characters. A minimum of ${min} special characters is required."),
		FormatMethod("formatNewPasswordHasTooFewSpecialCharacters(int min, java.lang.String passwordSpecialCharacters)")
			.format("New password has too few special characters. A minimum of ${min} special characters is required. The allowed special characters are:\n\n    ${passwordSpecialCharacters}\n"),
		FormatMethod("formatNewPasswordMustStartWith(java.lang.String passwordStartCharacters)")
			.format("New password is not valid. A password must start with one of the characters:\n\n    ${passwordStartCharacters}\n"),
		FormatMethod("formatNewPasswordMustEndWith(java.lang.String passwordEndCharacters)")
			.format("New password is not valid. A password must end with one of the characters:\n\n    ${passwordEndCharacters}\n"),
		FormatMethod("formatNewPasswordIsTooShort(int min)")
			.format("New password is too short. A minimum of ${min} characters is required."),
		FormatMethod("formatNewPasswordIsTooLong(int max)")
			.format("New password is too long. A maximum of ${max} characters is permitted."),
		FormatMethod("formatNewPasswordMustBeMixedCase()")
			.format("New password is not valid. A password must contain both lower-case and upper-case letters."),
		FormatMethod("formatPasswordChanged(java.lang.String domain, java.lang.String user)")
			.format("${dateTime} INFO  [Domain: ${domain}, User: ${user}] Password Changed\n"),
		LogMethod("auditAccessDenied(java.lang.String component, java.lang.String methodSignature, java.lang.String clientHost, java.lang.String localPort, java.lang.String user, java.lang.String reason)")
			.message("Access Denied: component: ${component}; method: ${methodSignature}; client host: ${clientHost}; local port: ${localPort}; user: ${user}; reason: ${reason}"),
		LogMethod("auditAccessDenied(java.lang.String contextID, java.security.Permission permission, java.lang.String clientHost, java.lang.String localPort, java.lang.String user)")
			.message("Access Denied: context: ${contextID}; permission: ${permission}; client host: ${clientHost}; local port: ${localPort}; user: ${user}"),
		LogMethod("auditAccessDeniedUsingCachedResult(java.lang.String contextID, java.security.Permission permission, java.lang.String clientHost, java.lang.String localPort, java.lang.String user)")
			.message("Access Denied (using cached result): context: ${contextID}; permission: ${permission}; client host: ${clientHost}; local port: ${localPort}; user:  ${user}"),
		LogMethod("auditAccessPermitted(java.lang.String component, java.lang.String methodSignature, java.lang.String clientHost, java.lang.String localPort, java.lang.String user, java.lang.String reason)")
			.message("Access Permitted: component: ${component}; method: ${methodSignature}; client host: ${clientHost}; local port: ${localPort}; user: ${user}; reason: ${reason}"),
		LogMethod("auditAccessPermitted(java.lang.String contextID, java.security.Permission permission, java.lang.String clientHost, java.lang.String localPort, java.lang.String user)")
			.message("Access Permitted: context: ${contextID}; permission: ${permission}; client host: ${clientHost}; local port: ${localPort}; user:  ${user}"),
		LogMethod("auditAccessPermittedUsingCachedResult(java.lang.String contextID, java.security.Permission permission, java.lang.String clientHost, java.lang.String localPort, java.lang.String user)")
			.message("Access Permitted (using cached result): context: ${contextID}; permission: ${permission}; client host: ${clientHost}; local port: ${localPort}; user:  ${user}"),
		LogMethod("debugBeginFetchingRoles(java.lang.String user)")
			.message("Begin fetching roles for '${user}'"),
		LogMethod("debugEndFetchingRoles(java.lang.String user)")
			.message("End fetching roles for '${user}'"),
		LogMethod("debugLoginUsingPasswordCache(java.lang.String user)")
			.message("Login using password cache for user '${user}'"),
		LogMethod("debugLoginUsingPasswordCheck(java.lang.String user)")
			.message("Login using password check for user '${user}'"),
		LogMethod("debugPasswordCheckUsingFtpLogin(java.lang.String user, java.lang.String url)")
			.message("Password check using FTP login for user '${user}'. URL: ${url}"),
		LogMethod("debugPasswordCheckUsingHttpLogin(java.lang.String user, java.lang.String url)")
			.message("Password check using HTTP login for user '${user}'. URL: ${url}"),
		LogMethod("debugPasswordCheckUsingJaasLogin(java.lang.String user, java.lang.String loginContext)")
			.message("Password check using JAAS login for user '${user}'. Login Context: ${loginContext}"),
		LogMethod("debugPasswordCheckUsingCTSAuth(java.lang.String user)")
			.message("Password check using CTS authentication for user '${user}'"),
		LogMethod("debugPasswordCheckUsingOSAuth(java.lang.String user)")
			.message("Password check using OS authentication for user '${user}'"),
		LogMethod("debugPasswordCheckUsingNeteAuth(java.lang.String user)")
			.message("Password check using Netegrity authentication for user '${user}'"),
		LogMethod("debugPasswordCheckUsingJdbcLogin(java.lang.String user, java.lang.String url)")
			.message("Password check using JDBC login for user '${user}'. URL: ${url}"),
		LogMethod("debugPasswordCheckUsingJndiLogin(java.lang.String user, java.lang.String url)")
			.message("Password check using JNDI login for user '${user}'. URL: ${url}"),
		LogMethod("debugUserIsInRole(java.lang.String user, java.lang.String role)")
			.message("User '${user}' has role '${role}'"),
		LogMethod("debugUserIsNotInRole(java.lang.String user, java.lang.String role)")
			.message("User '${user}' does not have role '${role}'"),
		LogMethod("infoFtpLoginFailed(java.lang.String user, java.lang.String url, java.lang.String output)")
			.message("FTP Login Failed. User: ${user}, URL: ${url}\n${output}"),
		LogMethod("infoHttpLoginFailed(java.lang.String user, java.lang.String url, java.lang.String output)")
			.message("HTTP Login Failed. User: ${user}, URL: ${url}\n${output}"),
		LogMethod("infoJaasLoginFailed(java.lang.String user, java.lang.String loginContext, java.lang.Throwable exception)")
			.message("JAAS Login Failed. User: ${user}, Login Context: ${loginContext}\n${exception}"),
		LogMethod("infoNeteLoginFailed(java.lang.String user, java.lang.Throwable exception)")
			.message("Netegrity Login Failed. User: ${user}, Exception: ${exception}"),
		LogMethod("infoCTSAuthFailed(java.lang.String user, java.lang.Throwable exception)")
			.message("CTS Authentication Failed. User: ${user}, ${exception}"),
		LogMethod("infoOSAuthFailed(java.lang.String user, java.lang.Throwable exception)")
			.message("OS Authentication Failed. User: ${user}, ${exception}"),
		LogMethod("infoJdbcLoginFailed(java.lang.String user, java.lang.String url, java.lang.Throwable exception)")
			.message("JDBC Login Failed. User: ${user}, URL: ${url}\n${exception}"),
		LogMethod("infoJndiLoginFailed(java.lang.String user, java.lang.String url, java.lang.Throwable exception)")
			.message("JNDI Login Failed. User: ${user}, URL: ${url}\n${exception}"),
		LogMethod("infoLoginFailedNoSuchUser(java.lang.String user)")
			.message("Login Failed. No such user '${user}'."),
		LogMethod("infoLoginFailedWrongPassword(java.lang.String user)")
			.message("Login Failed. Wrong password for user '${user}'."),
		LogMethod("infoUsingJaasLoginContext(java.lang.String loginContext)")
			.message("Using JAAS Login Context: ${loginContext}"),
		LogMethod("infoUsingJaccPolicyClass(java.lang.String policyClass)")
			.message("Using JACC Policy Class: ${policyClass}"),
		LogMethod("infoUsingJaccPolicyConfigurationFactoryClass(java.lang.String policyConfigClass)")
			.message("Using JACC Policy Configuration Factory Class: ${policyConfigClass}"),
		LogMethod("infoNoAuthServiceCompClassFound(java.lang.String className)")
			.message("Can not find authentication Service Component class: ${className}"),
		LogMethod("infoNoSuchSecurityDomain(java.lang.String domainName)")
			.message("The security domain: ${domainName} is not defined."),
		LogMethod("errorInstantiatingAuthServiceCompClass(java.lang.String className)")
			.message("Error instantiating authentication Service Component class: ${className}"),
		LogMethod("warnAccessControlPolicyProviderIsNotAvailable(java.lang.String contextID, java.lang.String user, java.security.Permission permission)")
			.message("No access control policy provider was configured. Unable to check permission ${permission} for user ${user} in context ${contextID}."),
		LogMethod("warnNoAuthServiceComp()")
			.message("No authentication service component is configured."),
		LogMethod("warnCertificateAlreadyAssigned(java.lang.String user1, java.lang.String user2)")
			.message("The certificate provided for user '${user1}' is already assigned to user '${user2}'."),
		LogMethod("warnCertificateAlreadyAssignedToDomain(java.lang.String domain1, java.lang.String domain2)")
			.message("The certificate provided for domain '${domain1}' is already assigned to domain '${domain2}'."),
		LogMethod("warnInvalidCertificateEncoding(java.lang.String user)")
			.message("The certificate provided for user '${user}' is not encoded according to the RFC 1421 Certificate Encoding Standard"),
		LogMethod("warnInvalidCertificateEncodingForDomain(java.lang.String domain)")
			.message("The certificate provided for domain '${domain}' is not encoded according to the RFC 1421 Certificate Encoding Standard"),
		LogMethod("warnDroppedInvalidHistory(java.lang.String user)")
			.message("Dropped the password history entry for user '${user}' because it was invalid."),
		LogMethod("warnAuthenticationDisabled()")
			.message("Authentication has been disabled (loginMethod = none)."),
		LogMethod("errorCannotSetPasswordNotLocalHash()")
			.message("Cannot set user password when login method is not local-hash"),
		LogMethod("errorUnableToLoadAccessControlConfigurationForContext(java.lang.String contextId)")
			.message("Unable to obtain a JACC configuration from factory for context id: ${contextId}."),
		LogMethod("errorUnableToLoadCompoentsJaccConfigForPackage(java.lang.String pkgName)")
			.message("Unable to load JACC Config for package: ${pkgName}."),
		LogMethod("errorUnableToCreateJaccConfigClass(java.lang.String configClass)")
			.message("Unable to create instance of JACC config for class: ${configClass}."),
		LogMethod("errorFailedToConfigureAccessControlFor(java.lang.String pkgName, java.lang.String contextId)")
			.message("Failed to configure access control for context id: ${contextId}, package name: ${pkgName}..")
	};

}

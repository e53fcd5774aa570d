/*
 * Holds in one public static array the classes of this package that are listed as components,
 * among them OSLoginModuleLog, whose instance its getInstance method obtains through a Component
 * object. The class is abstract and has no other members; PackageInfo_DJC extends it without
 * adding any.
 */
package com.sybase.djc.security;

public abstract class PackageInfo
{
    // Component classes of this package.
    public static Class[] components = new Class[] {
        AccessControlManager.class,
        ClearCertificate.class,
        ClearPassword.class,
        ClearPasswordHistory.class,
        ClearProtectedProperty.class,
        ComponentAuthorization.class,
        DataProtectionLog.class,
        OSLoginModuleLog.class,
        PasswordReader.class,
        PrintPasswordPrompt.class,
        Role.class,
        RoleBasedAccessControl.class,
        SecurityDomain.class,
        SecurityProfile.class,
        SecurityManager.class,
        SecurityManagerLog.class,
        SetCertificate.class,
        SetPassword.class,
        SetProtectedProperty.class,
        User.class,
        WebLogin.class,
        WebLogout.class,
        WindowsDataProtectionLog.class,
    };
    
}

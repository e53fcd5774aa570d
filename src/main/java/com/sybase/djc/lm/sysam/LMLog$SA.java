package com.sybase.djc.lm.sysam;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

// Generated Class: do not edit
/**
 * Attributes for interface "com.sybase.djc.lm.sysam.LMLog".
 */
public class LMLog$SA extends AttributeFactory {

   public static final Attribute[] attributes = {
                                                LogMethod("errorLicenseExpiredIUnknownReason()").message(
                                                        "Server license has expired for an unknown reason, please view server log for details."),
                                                LogMethod(
                                                        "errorLicenseExpired(java.lang.String feature, java.lang.String version, java.lang.String filter, java.lang.String msg)")
                                                        .message(
                                                                "Server license has expired for feature: ${feature}, version: ${version}, filter: ${filter}, msg: ${msg}."),
                                                LogMethod(
                                                        "infoEnableEmailNotification(java.lang.String recip)").message(
                                                        "License email notificiations will be emailed to: ${recip}"),
                                                LogMethod("infoDisableEmailNotification()").message(
                                                        "License email notifications are disabled."),
                                                LogMethod("warnNoInstallDate()")
                                                        .message(
                                                                "Warning: Product install date not found, unable to activate install grace period."),
                                                LogMethod(
                                                        "errorDefaultLicenseFileDirectoryNotFound(java.lang.String dir)")
                                                        .message(
                                                                "Error: The license file directory '${dir}' does not exist."),
                                                LogMethod("warnLogLevelIsNotSetProperly()")
                                                        .message(
                                                                "Warning: Log level is not configured properly, defaulting to level [warning]."),
                                                LogMethod(
                                                        "infoLicenseFileLocation(java.lang.String fileLocation)")
                                                        .message(
                                                                "License file location: ${fileLocation}"),
                                                LogMethod(
                                                        "debugSyLAPIException(java.lang.Throwable exception)")
                                                        .message("${exception}"),
                                                LogMethod(
                                                        "infoSyLAPIException(java.lang.Throwable exception)")
                                                        .message("${exception}")

   };
}

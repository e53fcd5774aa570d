/*
 * Declares the attribute list for the certificate component through chained AttributeFactory
 * builder calls. It marks the object as shared, binds the remote interface SybCertInterface under
 * its IDL id, traces public methods, and allows access to the roles "admin-role,local". Each
 * FormatMethod entry pairs the signature of one abstract format method in SybCertImpl with a
 * message template. The template's ${...} placeholders use that method's parameter names, so
 * formatCertNotFound("x") pairs with "Certificate label: x can not be found.".
 */
package com.sybase.djc.security.sybcert;

import SybCert.SybCertInterface;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class SybCertImpl$SA
	extends AttributeFactory
{
	/**
	 * Each FormatMethod signature string must match the parameter types and names of the abstract
	 * method it describes, because the placeholders refer to those names.
	 */
	static public final Attribute[] attributes = {
		SharedObject(),
		RemoteInterface()
			.value(SybCertInterface.class)
			.id("IDL:FenreTra/SybCert:1.0"),
		TracePublicMethods(),
		PermitAccess()
			.roles("admin-role,local"),
		FormatMethod("formatNotKeyEntry(java.lang.String certLabel)")
			.format("${certLabel} is not a key entry."),
		FormatMethod("formatNotValidExportTypeSelection(int exportType)")
			.format("Export type: ${exportType} is not a valid value."),
		FormatMethod("formatCommandFailed(java.lang.String command, java.lang.String output)")
			.format("Command: ${command} failed.\n Output: ${output}."),
		FormatMethod("formatCertNotFound(java.lang.String oldCertLabel)")
			.format("Certificate label: ${oldCertLabel} can not be found.\n"),
		FormatMethod("formatChgKeyEntryPasswdCommandFailed(java.lang.String key, java.lang.String output)")
			.format("Changing password for key entry: ${key} failed.\n Output: ${output}."),
		FormatMethod("formatChgKeyStorePasswdCommandFailed(java.lang.String storeFile, java.lang.String output)")
			.format("Changing password for keystore: ${storeFile} failed.\n Output: ${output}."),
		FormatMethod("formatCannotDeleteEntry(java.lang.String certLabel, java.lang.String message)")
			.format("Can not delete certificate: ${certLabel}, reason: ${message}.\n"),
		FormatMethod("formatExceptionError(java.lang.String error)")
			.format("Exception raised, the error is ${error}.\n")
	};
}

/*
 * Supplies the attribute list for WebServiceTool: one shared-object attribute plus one message
 * template for each of the tool's twelve abstract format methods, grouped as Error, Warning and
 * Info texts.
 */
package com.sybase.djc.ws;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class WebServiceTool$SA extends AttributeFactory {
    /**
     * Each FormatMethod entry pairs the signature of one abstract format method declared in
     * WebServiceTool with a message template. The template's ${...} placeholders use that method's
     * parameter names, so a packageName argument fills ${packageName}. The first entry,
     * SharedObject(), is not a message. When adding a message, declare the abstract method in
     * WebServiceTool with the same parameter names as the signature string here, and add its entry
     * to this array.
     */
    public static final Attribute [] attributes = {
        AttributeFactory.SharedObject(),
        AttributeFactory.FormatMethod("formatNothingToExpose()").
            format("Error: Nothing to expose/unexpose/delete as a WebService"),
        AttributeFactory.FormatMethod("formatNotAtTheSameTime()").
            format("Error: You cannot expose/unexpose components as WebServices at the same time"),
        AttributeFactory.FormatMethod("formatNothingToExposeInPackage(java.lang.String packageName)").
            format("Warning: Nothing to expose in this package: ${packageName}"),
        AttributeFactory.FormatMethod("formatInvalidComponentSpecified(java.lang.String fullName)").
            format("Warning: Invalid Component Specified: ${fullName}"),
        AttributeFactory.FormatMethod("formatCantDetermineWhichEjbJarFile(java.lang.String packageName)").
            format("Error: Can't determine which ejbjar file components are in for package: ${packageName} can't expose WebServices"),
        AttributeFactory.FormatMethod("formatCantFindEarFile(java.lang.String packageName)").
            format("Error: Can not find Application .ear file for: ${packageName} can't expose any components as WebServices"),
        AttributeFactory.FormatMethod("formatFoundMultipleEarFiles(java.lang.String packageName)").
            format("Error: Found multiple Application .ear files for: ${packageName} can't expose any components as WebServices"),
        AttributeFactory.FormatMethod("formatJarInEarAlreadyHasWS(java.lang.String jarInEar, java.lang.String earFile)").
            format("Warning: EJB Jar ${jarInEar} in Application Ear ${earFile} already contains WebServices. Cannot expose additional ejbs as WebServices"),
        AttributeFactory.FormatMethod("formatCantFindEjbJarFile(java.lang.String packageName)").
            format("Error: Can not find EJB .jar file for: ${packageName} can't expose any components as WebServices"),
        AttributeFactory.FormatMethod("formatFoundMultipleEjbJarFiles(java.lang.String packageName)").
            format("Error: Found multiple EJB .jar files for: ${packageName} can't expose any components as WebServices"),
        AttributeFactory.FormatMethod("formatEjbJarAlreadyContainsWS(java.lang.String jarFile)").
            format("Warning: EJB Jar ${jarFile} already contains WebServices.  Cannot expose additional ejbs as WebServices"),
        AttributeFactory.FormatMethod("formatWebAppWasDerivedFrom(java.lang.String fullName, java.lang.String ejbName)").
            format("Info: Web Application ${ fullName } was derived from EJB ${ejbName}.")
	};
}

/*
 * Declares the message text for each JaguarJarCompilerLog method as attributes. LogMethod entries
 * pair a method signature with a message whose ${...} placeholders use that method's parameter
 * names. FormatMethod entries give fixed text for the parameterless format methods.
 */
package com.sybase.djc.deploy.jaguarjar;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class JaguarJarCompilerLog$SA extends AttributeFactory
{

    /**
     * Six entries, one for each of the six abstract methods of JaguarJarCompilerLog; the three
     * FormatMethod texts reappear as literals in JaguarJarCompilerLog_DJC.
     */
    public static final Attribute attributes[] = {
        AttributeFactory.LogMethod("warningNotSupportedType(java.lang.String type, java.lang.String name)").message("Not supported component type ${type} for component ${name}."), AttributeFactory.LogMethod("warningEJBComponent(java.lang.String name)").message("EJB component ${name} should be deploy using EJB JAR Archive."), AttributeFactory.LogMethod("infoWriteConfigXml(java.lang.String filename)").message("Writing config xml file - ${filename}"), AttributeFactory.FormatMethod("formatNoPkgPropFile()").format("No Package property file found."), AttributeFactory.FormatMethod("formatNotHandlingPkgs()").format("Not handling multiple packages in a Jaguar Jar Archive."), AttributeFactory.FormatMethod("formatNSComponentInPkg()").format("The Jaguar Jar Archive contains not supported components.")
    };

    public JaguarJarCompilerLog$SA()
    {
    }

}

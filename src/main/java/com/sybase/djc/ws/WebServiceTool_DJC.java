package com.sybase.djc.ws;

import com.sybase.djc.util.FormatBuffer;

/** 
 * This class implements the class interface for the component class.
 */
public final class WebServiceTool_DJC extends WebServiceTool
{
    /**
    Error: Can't determine which ejbjar file components are in for package: $package_name can't expose WebServices
    */
    public String formatCantDetermineWhichEjbJarFile( String packageName )
    {
        // Each formatter builds a fixed message around the parameter; the text must stay in step
        // with the Javadoc template above it.
        FormatBuffer $fb_1 = new FormatBuffer();
        $fb_1.append("Error: Can't determine which ejbjar file components are in for package: ");
        $fb_1.format(packageName);
        $fb_1.append(" can't expose WebServices");
        String $djc_result = $fb_1.toString();
        return $djc_result;
    }

    /**
    Error: Can not find Application .ear file for: $package_name can't expose any components as WebServices
    */
    public String formatCantFindEarFile( String packageName )
    {
        FormatBuffer $fb_1 = new FormatBuffer();
        $fb_1.append("Error: Can not find Application .ear file for: ");
        $fb_1.format(packageName);
        $fb_1.append(" can't expose any components as WebServices");
        String $djc_result = $fb_1.toString();
        return $djc_result;
    }

    /**
    Error: Can not find EJB .jar file for: $package_name can't expose any components as WebServices
    */
    public String formatCantFindEjbJarFile( String packageName )
    {
        FormatBuffer $fb_1 = new FormatBuffer();
        $fb_1.append("Error: Can not find EJB .jar file for: ");
        $fb_1.format(packageName);
        $fb_1.append(" can't expose any components as WebServices");
        String $djc_result = $fb_1.toString();
        return $djc_result;
    }

    /**
    Warning: EJB Jar $jar_file already contains WebServices.  Cannot expose additional ejbs as WebServices
    */
    public String formatEjbJarAlreadyContainsWS( String jarFile )
    {
        FormatBuffer $fb_1 = new FormatBuffer();
        $fb_1.append("Warning: EJB Jar ");
        $fb_1.format(jarFile);
        $fb_1.append(" already contains WebServices.  Cannot expose additional ejbs as WebServices");
        String $djc_result = $fb_1.toString();
        return $djc_result;
    }

    /**
    Error: Found multiple Application .ear files for: $package_name can't expose any components as WebServices
    */
    public String formatFoundMultipleEarFiles( String packageName )
    {
        FormatBuffer $fb_1 = new FormatBuffer();
        $fb_1.append("Error: Found multiple Application .ear files for: ");
        $fb_1.format(packageName);
        $fb_1.append(" can't expose any components as WebServices");
        String $djc_result = $fb_1.toString();
        return $djc_result;
    }

    /**
    Error: Found multiple EJB .jar files for: $package_name can't expose any components as WebServices
    */
    public String formatFoundMultipleEjbJarFiles( String packageName )
    {
        FormatBuffer $fb_1 = new FormatBuffer();
        $fb_1.append("Error: Found multiple EJB .jar files for: ");
        $fb_1.format(packageName);
        $fb_1.append(" can't expose any components as WebServices");
        String $djc_result = $fb_1.toString();
        return $djc_result;
    }

    /**
    Warning: Invalid Component Specified: $full_name
    */
    public String formatInvalidComponentSpecified( String fullName )
    {
        FormatBuffer $fb_1 = new FormatBuffer();
        $fb_1.append("Warning: Invalid Component Specified: ");
        $fb_1.format(fullName);
        String $djc_result = $fb_1.toString();
        return $djc_result;
    }

    /**
    Warning: EJB Jar $jar_in_ear in Application Ear {$ear_file} already contains WebServices. Cannot expose additional ejbs as WebServices
    */
    public String formatJarInEarAlreadyHasWS( String jarInEar, String earFile )
    {
        FormatBuffer $fb_1 = new FormatBuffer();
        $fb_1.append("Warning: EJB Jar ");
        $fb_1.format(jarInEar);
        // The ear file parameter is inserted between the fixed parts of the message.
        $fb_1.append(" in Application Ear ");
        $fb_1.format(earFile);
        $fb_1.append(" already contains WebServices. Cannot expose additional ejbs as WebServices");
        String $djc_result = $fb_1.toString();
        return $djc_result;
    }

    /**
    Error: You cannot expose/unexpose components as WebServices at the same time
    */
    public String formatNotAtTheSameTime(  )
    {
        // No parameters, so a constant string is returned without a buffer.
        String $djc_result = "Error: You cannot expose/unexpose components as WebServices at the same time";
        return $djc_result;
    }

    /**
    Error: Nothing to expose/unexpose/delete as a WebService
    */
    public String formatNothingToExpose(  )
    {
        String $djc_result = "Error: Nothing to expose/unexpose/delete as a WebService";
        return $djc_result;
    }

    /**
    Warning: Nothing to expose in this package: $package_name
    */
    public String formatNothingToExposeInPackage( String packageName )
    {
        FormatBuffer $fb_1 = new FormatBuffer();
        $fb_1.append("Warning: Nothing to expose in this package: ");
        $fb_1.format(packageName);
        String $djc_result = $fb_1.toString();
        return $djc_result;
    }

    /**
    Info: Web Application $full_name was derived from EJB $ejb_name.
    */
    public String formatWebAppWasDerivedFrom( String fullName, String ejbName )
    {
        FormatBuffer $fb_1 = new FormatBuffer();
        $fb_1.append("Info: Web Application ");
        $fb_1.format(fullName);
        $fb_1.append(" was derived from EJB ");
        $fb_1.format(ejbName);
        $fb_1.append(".");
        String $djc_result = $fb_1.toString();
        return $djc_result;
    }

}

/*
 * Implements ApplicationClientLog with fixed English text. Each format method with parameters
 * appends literal pieces and caller values to a FormatBuffer and returns its string, while those
 * without parameters return a constant. The three warn methods call a matching format_ helper,
 * which packs its arguments into an Object array and looks the text up in the
 * com.sybase.djc.log.LogMessageBundle under a key made of ApplicationClientLog's qualified name
 * and the method name. The warn method then writes that text to $djc_log when warning output is
 * enabled, and returns it either way.
 */
package com.sybase.djc.client;

import com.sybase.djc.log.Log;
import com.sybase.djc.log.LogManager;
import com.sybase.djc.log.LogMessageBundle;
import com.sybase.djc.util.FormatBuffer;

final public class ApplicationClientLog_DJC extends ApplicationClientLog
{
    /**
     * A single Log taken from LogManager under the ApplicationClientLog class, shared by all
     * instances and used only by the warn methods.
     */
    static Log $djc_log = LogManager.getInstance().getLog(ApplicationClientLog.class);

              /**
               * Literal text goes through append and the caller's value through format; for
               * clientArg myapp.myappclient the result reads "Error: The application client
               * myapp.myappclient does not exist".
               */
              public String formatAppClientNotExist(String _clientArg) 
              { 
                  FormatBuffer fb = new FormatBuffer();
            
                  fb.append("Error: The application client ");
            
                  fb.format(_clientArg);
            
                  fb.append(" does not exist");
            
                  String $djc_result = fb.toString();
                  return $djc_result; 
              } 

              /**
               * Main prints this when the -systemProperties file is missing or is a directory.
               */
              public String formatBadSystemPropsFile(String filename) 
              { 
                  FormatBuffer fb = new FormatBuffer();
            
                  fb.append("Error: The file: ");
            
                  fb.format(filename);
            
                  fb.append(" does not exist or is a directory.");
            
                  String $djc_result = fb.toString();
                  return $djc_result; 
              } 

              /**
               * Constant text; the backslash escape yields a plain apostrophe.
               */
              public String formatBindInfoNotFound() 
              { 
                  String $djc_result = "Error: Couldn\'t find binding Info for AppClient";
                  return $djc_result; 
              } 

              /**
               * Three values interleave with four literals; clientArg a, jarFile a.jar and dirName
               * d give "Warning: The application client a exists in two places: the client archive
               * a.jar and the directory d. Using the directory version."
               */
              public String formatDualAppClient(String _clientArg, String _jarFile, String _dirName) 
              { 
                  FormatBuffer fb = new FormatBuffer();
            
                  fb.append("Warning: The application client ");
            
                  fb.format(_clientArg);
            
                  fb.append(" exists in two places: the client archive ");
            
                  fb.format(_jarFile);
            
                  fb.append(" and the directory ");
            
                  fb.format(_dirName);
            
                  fb.append(". Using the directory version.");
            
                  String $djc_result = fb.toString();
                  return $djc_result; 
              } 

              /**
               * ex is already a string, since Main passes the exception's toString, and the text
               * ends with a period after it.
               */
              public String formatExLoadingSystemProps(String filename, String ex) 
              { 
                  FormatBuffer fb = new FormatBuffer();
            
                  fb.append("Error: Caught exception trying to load System Properties from file: ");
            
                  fb.format(filename);
            
                  fb.append(" : ");
            
                  fb.format(ex);
            
                  fb.append(".");
            
                  String $djc_result = fb.toString();
                  return $djc_result; 
              } 

              /**
               * Same shape as formatAppClientNotExist, but the message names a file instead of an
               * application client.
               */
              public String formatFileNotExist(String _clientArg) 
              { 
                  FormatBuffer fb = new FormatBuffer();
            
                  fb.append("Error: The file ");
            
                  fb.format(_clientArg);
            
                  fb.append(" does not exist");
            
                  String $djc_result = fb.toString();
                  return $djc_result; 
              } 

              /**
               * Adds the .jar suffix itself, so clientName is expected without it: clientName
               * myappclient and earfile myapp.ear give "Error: Could not find client jar file:
               * myappclient.jar in Ear File: myapp.ear".
               */
              public String formatJarNotFound(String _clientName, String _earfile) 
              { 
                  FormatBuffer fb = new FormatBuffer();
            
                  fb.append("Error: Could not find client jar file: ");
            
                  fb.format(_clientName);
            
                  fb.append(".jar in Ear File: ");
            
                  fb.format(_earfile);
            
                  String $djc_result = fb.toString();
                  return $djc_result; 
              } 

              /**
               * formatUsage1 to formatUsage6 return fixed lines that Main.usage prints in that
               * order; formatUsage3 to formatUsage6 begin with a tab so they indent under the
               * heading.
               */
              public String formatUsage1() 
              { 
                  String $djc_result = "Usage: -client <appclient_name | appclient_jar | appclient_ear> [ -name <appclient_name> -login <TRUE/FALSE> -systemProperties propsFile]";
                  return $djc_result; 
              } 

              public String formatUsage2() 
              { 
                  String $djc_result = "There are 3 ways to specify the appclient to be run:";
                  return $djc_result; 
              } 

              public String formatUsage3() 
              { 
                  String $djc_result = "\t1. Provide just the appclient name: e.g. -client myapp.myappclient";
                  return $djc_result; 
              } 

              public String formatUsage4() 
              { 
                  String $djc_result = "\t2. Provide just the appclient jar name: e.g. -client C:/appclients/myapp.myappclient.jar";
                  return $djc_result; 
              } 

              public String formatUsage5() 
              { 
                  String $djc_result = "\t3. Provide the application ear file containing the appclient AND the name of the appclient";
                  return $djc_result; 
              } 

              public String formatUsage6() 
              { 
                  String $djc_result = "\t(e.g. -client C:/apps/myapp.ear -name myappclient)";
                  return $djc_result; 
              } 

    /**
     * The message is built before the log check, so callers get the text whether or not warning
     * output is enabled.
     */
    public String warnBindFailed(String name, String value, Exception ex) 
    { 
        String message  = format_warnBindFailed( name,  value,  ex);
        
        // The warn() check skips the logging call when warnings are off; the method name travels
        // with the message as its second argument.
        if ($djc_log.warn()) $djc_log.warn(this, "warnBindFailed", message);

        String $djc_result = message;
        return $djc_result; 
    } 

    /**
     * Public, so the text can be built without logging. The array order fixes what the bundle
     * message receives: element 0 is name, 1 is value, 2 is the exception.
     */
    public String format_warnBindFailed(String name, String value, Exception ex) 
    { 
        Object[] params = new Object[3];
        params[0] = name; 
        params[1] = value; 
        params[2] = ex; 

        // The bundle is looked up by name on every call instead of being kept in a field.
        LogMessageBundle bundle = LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        String $djc_result = bundle.getLogMessage("com.sybase.djc.client.ApplicationClientLog.warnBindFailed", params);

        return $djc_result; 
    } 

    /**
     * Same flow as warnBindFailed, with a two-element parameter array and its own bundle key.
     */
    public String warnBindFailedNoEx(String name, String value) 
    { 
        String message  = format_warnBindFailedNoEx( name,  value);
        
        if ($djc_log.warn()) $djc_log.warn(this, "warnBindFailedNoEx", message);

        String $djc_result = message;
        return $djc_result; 
    } 

    public String format_warnBindFailedNoEx(String name, String value) 
    { 
        Object[] params = new Object[2];
        params[0] = name; 
        params[1] = value; 

        LogMessageBundle bundle = LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        String $djc_result = bundle.getLogMessage("com.sybase.djc.client.ApplicationClientLog.warnBindFailedNoEx", params);

        return $djc_result; 
    } 

    public String warnIllegalBindValue(Class type, String name, String value) 
    { 
        String message  = format_warnIllegalBindValue( type,  name,  value);
        
        if ($djc_log.warn()) $djc_log.warn(this, "warnIllegalBindValue", message);

        String $djc_result = message;
        return $djc_result; 
    } 

    /**
     * Here the Class is element 0, ahead of name and value, and the bundle entry receives them in
     * that order.
     */
    public String format_warnIllegalBindValue(Class type, String name, String value) 
    { 
        Object[] params = new Object[3];
        params[0] = type; 
        params[1] = name; 
        params[2] = value; 

        LogMessageBundle bundle = LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        String $djc_result = bundle.getLogMessage("com.sybase.djc.client.ApplicationClientLog.warnIllegalBindValue", params);

        return $djc_result; 
    } 

}

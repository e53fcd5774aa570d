/*
 * Parses the application client launcher's command line, then passes the results to an
 * ApplicationClientContainer and runs it. Recognized options set local variables or system
 * properties; every other argument, plus a -D option given without =, is collected in appArgs and
 * forwarded to the client. Before the container starts, the client argument is checked, an
 * optional properties file is loaded into the system properties, and old temporary directories are
 * cleaned up. Messages come from ApplicationClientLog and go to standard output.
 */
package com.sybase.djc.client;

import com.sybase.djc.properties.SystemProperties;
import com.sybase.djc.util.FileUtil;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;
import java.util.Vector;

public class Main {

   /**
    * Computed once when the class loads, from SystemProperties.getHome(), so later changes to the
    * home setting do not alter it.
    */
   public static String appclientsDir = FileUtil.pretty(SystemProperties.getHome()+"/deploy/appclients");
   
	public static void main(String args[]) {

        String clientArg = null;
		String nameArg = null;
				
		boolean tckAppClient = false;

		Vector appArgs = new Vector();
		boolean needLogin = false;
        String systemProps = null;
        
        for(int i=0;i<args.length;++i) {
			String arg = args[i];
			// A missing value only prints usage and parsing continues; the clientArg null check
			// after the loop then prints usage again and stops.
			if (arg.equals("-client")) { 
				if (i+1 < args.length) {
					clientArg = args[++i];					
				}
				else {
					usage();
				}
			}
			else if (arg.equals("-name")) { 
				if (i+1 < args.length) {
					nameArg = args[++i];					
				}
				else {
					usage();
				}
			}
			else if (arg.equals("-login")) {
				if (i+1 < args.length) {
					// the value is optional; a following option is left for the next pass
					String nextArg = args[i+1];
					if (nextArg.startsWith("-")) 
						needLogin = true;
					else {
						// new Boolean is true only for "true" in any case, so -login yes and
						// -login no both leave login off.
						needLogin = new Boolean(nextArg).booleanValue();
						i++;
					}
				}
				else
					needLogin = true;
					
			}
			else if (arg.equals("-help")) {
				usage();
				return;
			}
			else if (arg.equals("-SybaseTckAppClient")) {
				tckAppClient = true;
			}
            else if (arg.equals("-systemProperties")) {
                if (i+1 < args.length) 
                    systemProps = args[++i];
                else
                    usage();
            }
            else if (arg.startsWith("-D")) {
                // Accepts -Dkey=value and -Dkey value; -Dfoo=bar sets foo to bar, while -Dfoo
                // alone, or followed by an option, sets foo to "true".
                String property = arg.substring(2);
                String value;
                int pos = property.indexOf('=');
                // Without =, the -D argument itself is also forwarded to the client, and the next
                // argument becomes the value unless it starts with a dash: -Dfoo bar sets foo to
                // bar and forwards -Dfoo but not bar.
                if (pos == -1) {
                    appArgs.add(arg);
                    if ((i+1) < args.length && !args[i+1].startsWith("-"))
                        value = args[++i];
                    else
                        value = "true";
                }
                else {
                    // Splits at the first =, so -Da=b=c gives key a and value b=c; this form is
                    // not forwarded in appArgs.
                    value = property.substring(pos+1);
                    property = property.substring(0,pos);
                }
                // Set during parsing, before the properties file is read, so a file entry with the
                // same key overrides a -D value.
                System.setProperty(property, value);
            }
        	else {
				appArgs.add(arg);
        	}
        }

		// Without a client there is nothing to run, so usage is printed and main returns.
		if (clientArg == null || clientArg.equals("")) {
			usage();
			return;
		}
		else if (clientArg.endsWith(".ear") && (nameArg == null || nameArg.length() == 0)) {
			usage();
			return;
        }
			
        if (systemProps != null && systemProps.length() > 0) {
            loadSystemPropsFromFile(systemProps);
        }

		// Reached only after the argument checks pass, so a usage error leaves old temporary
		// directories in place.
		FileUtil.cleanupOldTempDirs();

		ApplicationClientContainer cont = new ApplicationClientContainer();
		cont.setClientArg(clientArg);
		cont.setNameArg(nameArg);
		cont.setLogin(needLogin);
		cont.setTckAppClient(tckAppClient);
		// Copies the Vector into the String array that setAppArgs takes, keeping command-line
		// order.
		String[] appStr = new String[appArgs.size()];
		for (int i = 0; i < appStr.length; i++) {
			appStr[i] = (String)appArgs.get(i);
		}		
		cont.setAppArgs(appStr);					
		cont.run();
	}

    /**
     * Copies every entry of a java.util.Properties file into the system properties. A missing file
     * or a directory only prints an error, and a read failure is caught and printed, so main goes
     * on to start the client in every case.
     */
    private static void loadSystemPropsFromFile(String filename) {
        File spf = new File(filename);
        if (spf.exists() && !spf.isDirectory()) {
            BufferedInputStream input = null;
            try {
                input = new BufferedInputStream(new FileInputStream(filename));
                Properties props = new Properties();
                props.load(input);
                input.close();
                Iterator i = props.entrySet().iterator();
                while (i.hasNext()) {
                    Map.Entry entry = (Map.Entry)i.next();
                    // Trimming also removes trailing spaces that Properties.load keeps in values,
                    // e.g. "x " becomes "x".
                    String key = entry.getKey().toString().trim();
                    String value = entry.getValue().toString().trim();
                    System.setProperty(key,value);
                }
            }
            catch (Exception ex) {
                System.out.println(ApplicationClientLog.getInstance().formatExLoadingSystemProps(filename, ex.toString()));
            }
            finally {
                // input stays null when the FileInputStream could not be opened, leaving nothing
                // to close.
                if (input != null) {
                    try {
                        input.close();
                    }
                    catch (Exception ex) {
                        System.out.println(ApplicationClientLog.getInstance().formatExLoadingSystemProps(filename, ex.toString()));
                    }
                }
            }
        } 
        else {
            System.out.println(ApplicationClientLog.getInstance().formatBadSystemPropsFile(filename));
        }
        
    }

	/**
	 * print usage message
	 */
	public static void usage() {
        // Fetches the instance again for each line; all six lines go to standard output.
        System.out.println(ApplicationClientLog.getInstance().formatUsage1());
        System.out.println(ApplicationClientLog.getInstance().formatUsage2());
		System.out.println(ApplicationClientLog.getInstance().formatUsage3());
		System.out.println(ApplicationClientLog.getInstance().formatUsage4());
		System.out.println(ApplicationClientLog.getInstance().formatUsage5());
		System.out.println(ApplicationClientLog.getInstance().formatUsage6());
	}	
}

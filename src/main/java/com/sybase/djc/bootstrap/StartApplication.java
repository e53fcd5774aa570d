/*
 * Launches an application class by name from the command line after preparing the system
 * properties it runs with. doMain may first hand an ApplicationServer start with -bg to a
 * run-server script. Otherwise it takes the class name and an optional instance name, lets the
 * inherited commonMain turn flags into properties, and collects the leftover arguments for the
 * application. initSystemProperties then merges the instance properties file, chooses and rotates
 * log files and sets JNDI and logging defaults. Finally the class's static start(String, List) is
 * called reflectively, with its static stop(String) registered as a shutdown hook when present.
 */
package com.sybase.djc.bootstrap;

import com.sybase.djc.naming.InitialContextFactory;
import com.sybase.djc.util.FileUtil;
import com.sybase.djc.util.StringUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.StringTokenizer;

/** 
 * Command line bootstrap that sets up the system properties for an
 * application instance and starts the application class through its
 * static <code>start</code> method.
 */
public class StartApplication extends EASApplication
{
   // Local Arguments Member Variables   
   private static ArrayList _originalArguments = new ArrayList();

   // Local Arguments Member Variables   
   private static Hashtable LOCAL_ARGS_MAP = new Hashtable();


   /**
    * Records each -D property set while collecting application arguments, keyed by name with its
    * string value; it is static and nothing here clears it.
    */
   public static HashMap envionment = new HashMap();
   
   // Local Arguments Member Functions
   static
   {
      // Options listed here are kept for the application rather than dropped by isCommonArg; only
      // the keys are consulted.
      LOCAL_ARGS_MAP.put("-doCheck", Boolean.TRUE);
      LOCAL_ARGS_MAP.put("-doExport", Boolean.TRUE);
      LOCAL_ARGS_MAP.put("-doDeploy", Boolean.TRUE);
      LOCAL_ARGS_MAP.put("-entity", Boolean.TRUE);
      LOCAL_ARGS_MAP.put("-gui", Boolean.TRUE);
      LOCAL_ARGS_MAP.put("-console", Boolean.TRUE);
      LOCAL_ARGS_MAP.put("-httpport", Boolean.TRUE);
      LOCAL_ARGS_MAP.put("-servername", Boolean.TRUE);
      LOCAL_ARGS_MAP.put("-jmsqueuemsgs", Boolean.TRUE);
      LOCAL_ARGS_MAP.put("-keystorepass", Boolean.TRUE);
      LOCAL_ARGS_MAP.put("-truststorepass", Boolean.TRUE);
      LOCAL_ARGS_MAP.put("-patchEas5", Boolean.TRUE);
      LOCAL_ARGS_MAP.put("-removeEas5Patch", Boolean.TRUE);

      // Tool Specific Commands.
      LOCAL_ARGS_MAP.put("-cp", Boolean.TRUE);
      LOCAL_ARGS_MAP.put("-host", Boolean.TRUE);
      LOCAL_ARGS_MAP.put("-port", Boolean.TRUE);
      LOCAL_ARGS_MAP.put("-adminpwd", Boolean.TRUE);
      LOCAL_ARGS_MAP.put("-adminuser", Boolean.TRUE);
      LOCAL_ARGS_MAP.put("-package", Boolean.TRUE);
      LOCAL_ARGS_MAP.put("-copyWithConfig", Boolean.TRUE);
      LOCAL_ARGS_MAP.put("-contextPath", Boolean.TRUE);
      LOCAL_ARGS_MAP.put("-exportDir", Boolean.TRUE);
      LOCAL_ARGS_MAP.put("-jspc", Boolean.TRUE);      
      LOCAL_ARGS_MAP.put("-action", Boolean.TRUE);
      LOCAL_ARGS_MAP.put("-extractWar", Boolean.TRUE);
      LOCAL_ARGS_MAP.put("-overwrite", Boolean.TRUE);
      LOCAL_ARGS_MAP.put("-keepModuleOnFailure", Boolean.TRUE);
      LOCAL_ARGS_MAP.put("-jsr154Filter", Boolean.TRUE);
//J2EE Deployment options
      LOCAL_ARGS_MAP.put("-disableValidation", Boolean.TRUE);
      LOCAL_ARGS_MAP.put("-parentCl", Boolean.TRUE);
      LOCAL_ARGS_MAP.put("-ncl", Boolean.TRUE);
//ignoreArchive as EAR archive module option/attributes
      LOCAL_ARGS_MAP.put("-ignoreArchive", Boolean.TRUE);
      LOCAL_ARGS_MAP.put("-ignoreUnmodifiedArchives", Boolean.TRUE);
      LOCAL_ARGS_MAP.put("-ignoreAllArchivesExcept", Boolean.TRUE);
      LOCAL_ARGS_MAP.put("-builtIn", Boolean.TRUE);
      LOCAL_ARGS_MAP.put("-disableResolveFirstBySystem", Boolean.TRUE);
//WebServiceTool options
      LOCAL_ARGS_MAP.put("-exposeComponent", Boolean.TRUE);
      LOCAL_ARGS_MAP.put("-exposePackage", Boolean.TRUE);
      LOCAL_ARGS_MAP.put("-unexposeComponent", Boolean.TRUE);
      LOCAL_ARGS_MAP.put("-unexposePackage", Boolean.TRUE);
      LOCAL_ARGS_MAP.put("-collectionName", Boolean.TRUE);
      LOCAL_ARGS_MAP.put("-endpointAddressURI", Boolean.TRUE);
      LOCAL_ARGS_MAP.put("-style", Boolean.TRUE);
      LOCAL_ARGS_MAP.put("-use", Boolean.TRUE);
      LOCAL_ARGS_MAP.put("-deleteWebService", Boolean.TRUE);
      LOCAL_ARGS_MAP.put("-deleteCollection", Boolean.TRUE);
      LOCAL_ARGS_MAP.put("-removeWSFromCollection", Boolean.TRUE);
      LOCAL_ARGS_MAP.put("-home", Boolean.TRUE);
   }

   /** Check whether the argument is a local tool argument. 
    * @param arg is the specified argument to check.
    * @return True is this is a recognised local argument.
    */
   protected boolean isLocalArg (String arg)
   {
      // Exact table matches come first; otherwise options are recognised by prefix, so any option
      // beginning with -remote or -ws, for example -wsdl, counts as local too.
      if (LOCAL_ARGS_MAP.get(arg) == null)
      {
         if (arg.startsWith("-eas5")
          || arg.startsWith("-remote")
          || arg.startsWith("-package:")
          || arg.startsWith("-copyModule") || arg.startsWith("-backupConfig") || arg.startsWith("-jacc") || arg.startsWith("-configJacc")
          || arg.startsWith("-ws") || arg.startsWith("-ws:")
          || arg.startsWith("-instanceName") )
         {
            // Consume tools arguments
            return true;
         }
      }
      else
      {
         return true;
      }
      return false;
   }

   public void doMain (String [] args)
   {
      // A true result means the start was handed to a background process or refused, so nothing
      // runs in this JVM.
      if (startServerInBackground(args))
      {
         return;
      }

      int n = args.length;
      int i = 0;

      // Server class and instance name.
      if (args.length < 1)
      {
         // usage exits the JVM, so the class name below is only read when at least one argument
         // exists.
         usage();
      }
      String className = args[i++];

      String instanceName;
      // A second argument that does not begin with a dash is the instance name. For example, with
      // MyApp -quiet the instance is default, which is then replaced by the local host name.
      if (i < n && !args[i].startsWith("-"))
      {
         instanceName = args[i++];
      }
      else
      {
         instanceName = "default";
      }
      // replace "default" with host name
      if (instanceName.equals("default"))
      {
         instanceName = getHostName();
      }

      // Everything after the class and instance names is kept in order, before any filtering, for
      // getOriginalArguments.
      for (int j = i; j < n; j++)
      {
         _originalArguments.add(args[j]);
      }
    
      // Runs on the whole array so that -D and flag properties exist before initSystemProperties,
      // whose properties-file values never override an existing property.
      commonMain(args);

      // //////// SERVER APPLCATION PROCESSING

      List argList = new LinkedList();

      // Continues from the first argument after the class and instance names. Arguments that
      // isCommonArg reports as handled are skipped, and -cp also skips its following value. -D
      // definitions are set again and recorded in envionment. All other arguments, including local
      // options and their values, go to the application in order.
      for (; i < n; i++)
      {
         String arg = args[i];

         // Ignore common command line arguments.
         if (!isCommonArg(arg))
         {
            if (arg.equals("-cp"))
            {
               i++;
            }
            else if (arg.startsWith("-D"))
            {
               String property = arg.substring(2);
               int eqPos = property.indexOf('=');
               String value;
               if (eqPos == -1)
               {
                  // Mirrors the -D parsing in commonMain, so a value consumed there is skipped
                  // here too and the index stays in step with the arguments.
                  if (i + 1 < n && !args[i + 1].startsWith("-"))
                  { 
                     value = args[++i];
                  }
                  else
                  {
                     value = "true";
                  }
               }
               else
               {
                  value = property.substring(eqPos + 1);
                  property = property.substring(0, eqPos);
               }

               System.setProperty(property, value);
               envionment.put(property, value);
            }
            else
            {
               // Save the remaining arguments (if any) for the application.
               argList.add(arg);
            }
         }  // !isCommonArg( arg )
      }  // for ( ; i < n; i++ )

      try
      {
         // Common Initialisation.
         instanceName = initSystemProperties(className, instanceName);

         // Normalise the endorsed directories to the platform path form.
         String endorsedDirs = System.getProperty("java.endorsed.dirs", "");
         if (endorsedDirs.length() > 0)
         {
            System.setProperty("java.endorsed.dirs", FileUtil.platformPath(endorsedDirs));
         }

         // Start the application. It must have a public static start() method 
         // taking the instanceName as a String and the remaining arguments 
         // as a List, so that it can be called directly.

         Class theClass = Class.forName(className);

		
   	
         // 
         // Let's check to see whether or not we need to hook the shutdown !
         //

         Method stopMethod;
         try 
         {
            // A missing or inaccessible stop(String) makes getMethod throw, which just means no
            // shutdown hook is installed.
            stopMethod = theClass.getMethod("stop", new Class[] { String.class });
         }
         catch (Exception ex) 
         {
            stopMethod = null; 
         }

         // Any value of djc.disableShutdownHook other than exactly false, such as true, disables
         // the hook.
         if (stopMethod != null &&
             System.getProperty("djc.disableShutdownHook", "false").equals("false") )
         {
            final Method         stopMethodFinal = stopMethod;
            final String         instanceNameFinal = instanceName;

            Runtime rt = Runtime.getRuntime();
            rt.addShutdownHook(new Thread()
            {
                public void run ()
                {
                    try 
                    {
                       // stop is static, so the target is null; it receives the same instance name
                       // that start is given.
                       stopMethodFinal.invoke(null, new Object[]{ instanceNameFinal });
                    }
                    catch (Throwable t)
                    {                   
                       t.printStackTrace();
						// The cause is printed as well, because reflective invocation wraps
						// exceptions thrown by stop.
						if (t.getCause() !=null)
						{
							t.getCause().printStackTrace();
						}
                    }
                 }
               });
            }

            // The application class must declare a public static start(String, List); the list
            // holds the leftover arguments collected above.
            Method startMethod = theClass.getMethod("start", new Class[]
            {
               String.class
            , List.class
            });
            startMethod.invoke(null, new Object[]
            {
               instanceName
               , argList
            });
         }
         catch (InvocationTargetException ex)
         {
            // Try to retrieve the root cause exception.
            
            Throwable logEx = ex;

            // Prints the exception thrown inside start rather than the reflective wrapper, then
            // exits with status 1.
            if (ex.getTargetException() != null)
            {
               logEx = ex.getTargetException();
            }
            
            logEx.printStackTrace();
            
            // We must destroy the JVM properly.
            System.exit(1);
         }
         catch (Throwable ex)
         {
            ex.printStackTrace();
            // error prints the message and exits with status 1.
            error("failed to start " + className + " " + instanceName);
            System.exit(1);
         }
   }

   public static ArrayList getOriginalArguments ()
   {
      // Returns the shared static list itself, so callers see, and can change, the arguments
      // recorded by doMain.
      return _originalArguments;
   }

   private static String getHostName()
   {
      try
      {
         return InetAddress.getLocalHost().getHostName();
      }
      catch (Exception ex)
      {
         // Falls back to localhost when the local host name cannot be resolved.
         return "localhost";
      }
   }

   private String initSystemProperties(String className, String instanceName) throws Exception
   {
      // Backslashes become forward slashes so derived paths use one separator. For example, home
      // C:\djc, class a.b.Server and instance srv1 give
      // C:/djc/Repository/Instance/a/b/Server/srv1.properties.
      String home = System.getProperty("djc.home", "/djc").replace('\\', '/');
      String repository = System.getProperty("djc.repository", home + "/Repository").replace('\\', '/');
      String propertiesFile = repository + "/Instance/" + className.replace('.', '/') + "/" + instanceName + ".properties";
      String jnfiClassName = null;

      // Load the server properties. These don't override values already set.

      try 
      {
         Properties props = new Properties();
         // A missing or unreadable file raises IOException, caught below, so the instance then
         // runs on command-line and default properties only.
         props.load(new FileInputStream(propertiesFile));

         Iterator propIter = props.entrySet().iterator();
         while (propIter.hasNext())
         {
            Map.Entry entry = (Map.Entry)propIter.next();
            String property = (String)entry.getKey();
            // Plain keys are placed under the djc prefix, e.g. httpport becomes djc.httpport,
            // while keys containing a dot or colon keep their names.
            if (property.indexOf('.') == -1 && property.indexOf(':') == -1)
            {
               property = "djc." + property;
            }
            String value = (String)entry.getValue();

            // Don't override what you already have.
            
            if (System.getProperty(property) == null)
            {
               System.setProperty(property, value);
            }
         }

         if (className.equals("com.sybase.djc.server.ApplicationServer"))
         {
            jnfiClassName = props.getProperty("jnfiClassName", "com.sybase.djc.naming.InitialContextFactory");
         }
         File file = new File(propertiesFile);
         String fileName = file.getName();
         // Removes the 11-character .properties suffix, e.g. srv1.properties gives srv1.
         instanceName = fileName.substring(0, fileName.length() - 11);
      }
      catch (IOException ignore)
      {
      }

      // An ApplicationServer always gets a naming factory name, even when no properties file was
      // read.
      if (jnfiClassName == null && className.equals("com.sybase.djc.server.ApplicationServer"))
      {
         jnfiClassName = "com.sybase.djc.naming.InitialContextFactory";
      }

      // Either login or role debugging also turns on debugging for the security domain class.
      if (System.getProperty("djc.debug:login", "false").equals("true")
       || System.getProperty("djc.debug:roles", "false").equals("true"))
      {
         System.setProperty("djc.debug:com.sybase.djc.security.SecurityDomain", "true");
      }

      // Default log file:
      // <logs.dir>/<instance.name>-<host.name>.log

      String hostName = System.getProperty("djc.hostname");
      String logFileName = null;
      String logFile = System.getProperty("djc.logFile");
      // Log names combine the instance with djc.hostname when that is set, e.g. srv1 and hostA
      // give srv1-hostA.
      String logName = (hostName == null) ? instanceName : instanceName + "-" + hostName;
      String logsDir = System.getProperty("djc.logFileLocation");
      
      // With no configured log directory, it defaults to home/logs and is published as a property.
      // When a directory is configured, a configured log file keeps only its file name and is
      // moved into that directory, e.g. /tmp/a.log with directory /var/logs becomes
      // /var/logs/a.log.
      if (logsDir == null || logsDir.length() == 0)
      {       
         logsDir = home + "/logs";
         System.setProperty("djc.logFileLocation", logsDir);
      }
      else if (logFile != null && logFile.length() != 0)
      {
         String name = new File(logFile).getName();
         logFile = new File(logsDir + "/" + name).getCanonicalPath();
      }
      
      // Created before log paths are resolved or rotated, so the directory exists for the logger
      // and as the parent of the old subdirectory.
      new File(logsDir).mkdirs();

      if (logFile == null || logFile.equals(""))
      {
         logFile = new File(logsDir + "/" + logName + ".log").getCanonicalPath();
      }
      else
      {
         // The rotation name is the file name up to its first dot, e.g. server.run.log gives
         // server. With no platform separator in the path it stays null, and the instance name is
         // used instead.
         int pos = 0;

         pos = logFile.lastIndexOf(File.separatorChar);
         if (pos != -1)
         {
            logFileName = logFile.substring(pos + 1);
            pos = logFileName.indexOf('.');
            if (pos != -1)
            {
               logFileName = logFileName.substring(0, pos);
            }
         }
      }

      // An existing log is moved aside unless djc.logFileReUse is true, so each start writes a
      // fresh file.
      if (new File(logFile).exists() == true && Boolean.getBoolean("djc.logFileReUse") == false)
      {
         renameOldLogFile(logFile, logsDir, (logFileName == null) ? instanceName : logFileName);
      }

      System.setProperty("djc.logFile", logFile);

      String httpLogFile = System.getProperty("djc.httpLogFile");
      String httpLogFilename = null;
      // The HTTP log follows the same rules, defaulting to <logName>-http.log, e.g. srv1-http.log,
      // with srv1-http as its rotation name.
      if (httpLogFile == null || httpLogFile.length() <= 0)
      {
         httpLogFile = new File(logsDir + "/" + logName + "-http.log").getCanonicalPath();
         httpLogFilename = logName + "-http";
      }
      else
      {
         int pos = 0;

         pos = httpLogFile.lastIndexOf(File.separatorChar);
         if (pos != -1)
         {
            httpLogFilename = httpLogFile.substring(pos + 1);
            pos = httpLogFilename.indexOf('.');
            if (pos != -1)
            {
               httpLogFilename = httpLogFilename.substring(0, pos);
            }
         }
      }

      if (new File(httpLogFile).exists() == true && (Boolean.getBoolean("djc.httpLogFileReUse") == false) )
      {
         renameOldLogFile(httpLogFile, logsDir, (httpLogFilename == null) ? instanceName + "-http" : httpLogFilename);
      }

      System.setProperty("djc.httpLogFile", httpLogFile);
 
      // djc.enableXmlGrammarCache
      // Enable XML Grammar Caching when requested (off by default).

      if (System.getProperty("djc.enableXmlGrammarCache", "false").equals("true"))
      {
         String configProperty = "org.apache.xerces.xni.parser.XMLParserConfiguration";
         String grammarCaching = "org.apache.xerces.parsers.XMLGrammarCachingConfiguration";

         // Don't override an explicitly configured parser configuration.

         if (System.getProperty(configProperty) == null)
         {
            System.setProperty(configProperty, grammarCaching);
         }
      }

      // Set the initial context factory class name used for JNDI.

      if (className.equals("com.sybase.djc.server.ApplicationServer"))
      {
         // For ApplicationServer, the factory from its properties file, or the default, replaces
         // any existing setting; other applications get the default only when none is set.
         if (jnfiClassName != null && jnfiClassName.trim().length() > 0)
         {
            System.setProperty("java.naming.factory.initial", jnfiClassName);
         }
      }
      else if (System.getProperty("java.naming.factory.initial") == null)
      {
          System.setProperty("java.naming.factory.initial", InitialContextFactory.class.getName());
      }

      //
      // Expose the platform suffix as JAGUAR_PLATFORM.
      //
      System.setProperty("JAGUAR_PLATFORM", "_" + System.getProperty("djc.platform"));

      if (System.getProperty("org.apache.commons.logging.Log") == null)
      {
         // Instances whose name starts with pb-server are not given the ApacheLog default.
         if (!instanceName.startsWith("pb-server"))
         {
            System.setProperty("org.apache.commons.logging.Log", "com.sybase.djc.log.apache.ApacheLog");
         }
      }
      
      // Returns the possibly renamed instance name, which start and the shutdown hook then
      // receive.
      return instanceName;
   }

   // -----------------------------------
   //
   // renameOldLogFile
   //
   // -----------------------------------
   private void renameOldLogFile(String logFile, String logsDir, String instanceName)
   {
      // Moves the file to logsDir/old/<name>.log.NNN using the lowest free number, zero-padded to
      // three digits, e.g. srv1.log.001, then srv1.log.002 on the next start. Numbers past 999
      // simply grow longer.
      int i = 1;

      while (true)
      {
         String ip = String.valueOf(i);

         // prepend '0' so that ip will be 3 digit long
         while (ip.length() < 3)
         {
            ip = '0' + ip;
         }

         String oldLogsDir = logsDir + "/old";
         String oldLogFile = oldLogsDir + "/" + instanceName + ".log." + ip;

         if (new File(oldLogFile).exists() == false)
         {
            new File(oldLogsDir).mkdirs();
            new File(logFile).renameTo(new File(oldLogFile));
            return;
         }

         i++;
      }
   }

   private void loadDjcOptions()
   {
      // Reads djc.options from the bin directory under djc.home, tracing each step, and applies
      // each token through setDjcOption. It does nothing when djc.home is unset or empty, or when
      // the file is missing or empty.
      String home = System.getProperty("djc.home");

      System.out.println("loadDjcOptions(): home = " + home);

      if (home == null || home.length() == 0)
      {
         return;
      }

      File optionsFile = new File(home + File.separator + "bin" + File.separator + "djc.options");
      System.out.println("loadDjcOptions(): optionsFile = " + optionsFile);
      if (optionsFile.exists() && optionsFile.length() > 0)
      {
         String file = FileUtil.readLines(optionsFile.getAbsolutePath(), true);
         StringTokenizer st = new StringTokenizer(file, File.separator);
         while (st.hasMoreElements())
         {
            setDjcOption((String)st.nextElement());
         }
      }
   }

   private void setDjcOption(String option)
   {
      System.out.println("setDjcOptions(): option = " + option);
      if (option == null || option.length() == 0)
      {
         return;
      }

      // An option without = is a flag set to true, e.g. trace gives trace=true; otherwise the name
      // and value are taken from either side of the =.
      int equalIndex = option.indexOf("=");
      if (equalIndex == -1)
      {
         System.setProperty(option, "true");
         System.out.println("Setting djc.option: " + option + " = true");
      }
      else
      {
         String name = StringUtil.beforeFirst("=", option);
         String value = StringUtil.afterFirst("=", option);
         System.setProperty(name, value);
         System.out.println("Setting djc.option: " + name + " = " + value);
      }
   }

   /**
    * Runs the run-server script in a separate process when the application
    * server is started with the "-bg" argument.
    * @param args the original arguments specified.
    * @return <code>true</code> if the caller must not continue starting the
    * application in this JVM.
    */
   private boolean startServerInBackground(String[] args)
   {
      if (args.length < 1)
      {
         return false;
      }
      if (!args[0].equals("com.sybase.djc.server.ApplicationServer"))
      {
         return false;
      }

      // Without djc.home the script cannot be located. A -bg request is then refused with a
      // message and a true result; otherwise startup continues in this JVM.
      String djcHome = System.getProperty("djc.home");
      if (djcHome == null)
      {
         if (!Arrays.asList(args).contains("-bg"))
         {
            return false;
         }
         System.out.println("System Property djc.home is not set");
         return true;
      }

      try
      {
         boolean bg = false;
         // Windows uses run-server.bat, quoted so that a path with spaces stays one token; other
         // systems use run-server.sh.
         String runServer = new File(djcHome + "/bin/run-server").getCanonicalPath();
         if (WINDOWS_OS)
         {
            runServer = runServer + ".bat";
            runServer = '"' + runServer + '"';
         }
         else
         {
            runServer = runServer + ".sh";
         }

         StringBuffer cb = new StringBuffer(runServer);

         // The class name is dropped, and every other argument except -bg is passed to the script,
         // separated by single spaces.
         for (int i = 1; i < args.length; i++)
         {
            String arg = args[i];

            if (arg.equals("-bg"))
            {
               bg = true;
            }
            else
            {
               cb.append(" ");
               cb.append(arg);
            }
         }

         // Without -bg the command built above is discarded and the server starts in this JVM.
         if (!bg)
         {
            return false;
         }

         String cmd = cb.toString();

         Process process = Runtime.getRuntime().exec(cmd);
         // Closing the child's standard input gives the script end of input; this JVM does not
         // wait for the script to finish.
         process.getOutputStream().close();
         System.out.println("start-server OK");
      }
      catch (Exception ex)
      {
         ex.printStackTrace();
      }

      // Also reached after a failed launch, so a -bg request never falls back to starting in this
      // JVM.
      return true;
   }

   private static void usage()
   {
      System.out.println("Usage: java com.sybase.djc.bootstrap.StartApplication <application-class> [ <instance-name> ] <system-properties>");
      System.out.println("");
      System.out.println("system-properties:");
      System.out.println("");
      System.out.println("FLAG:                   SYSTEM PROPERTY:");
      System.out.println("-quiet                  djc.quiet=true");
      System.out.println("-verbose                djc.verbose=true");
      System.out.println("-rc                     djc.allowRuntimeCompile=true");
      System.out.println("-D<name>=<value>        name=value");
      System.out.println("-D<name> <value>        name=value");
      System.out.println("");
      System.out.println("All other args are passed to the <application-class>.");
      // Exits with status 0 after printing, so doMain does not continue.
      System.exit(0);
   }

// **************************************************************************
// MAIN ENTRYPOINT TO THE BOOTSTRAP LOADER
// **************************************************************************

   public static void main (String[] args)
   {
      StartApplication sa = new StartApplication();
      sa.doMain(args); 
   }
   
}

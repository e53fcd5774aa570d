/*
 * Turns launcher command-line flags into system properties and tells subclasses which arguments
 * they can skip. A subclass calls commonMain with the full argument array to set properties, then
 * walks the arguments itself and uses isCommonArg to drop the ones handled here. isCommonArg in
 * turn asks the subclass's isLocalArg, so that tool options are kept. The common flags live in one
 * static table shared by every launcher, and error ends the JVM after printing.
 */
package com.sybase.djc.bootstrap;

import java.net.URL;
import java.net.URLClassLoader;
import java.util.Enumeration;
import java.util.Hashtable;

/** 
 * A base class for command line launchers that share the handling of
 * common arguments.
 */
abstract public class EASApplication
{
   protected static boolean WINDOWS_OS = System.getProperty("file.separator").equals("\\");

   // Common Arguments Member Variables   
   private static Hashtable COMMON_ARGS_MAP = new Hashtable();
      
   /**
    * Subclasses return true for options they consume themselves, so that isCommonArg keeps them
    * instead of discarding them as unsupported.
    */
   abstract protected boolean isLocalArg (String arg);

   // Common Arguments Member Functions
   static
   {
      COMMON_ARGS_MAP.put("-x1", Boolean.TRUE);
      COMMON_ARGS_MAP.put("-quiet", Boolean.TRUE);
      COMMON_ARGS_MAP.put("-verbose", Boolean.TRUE);
      COMMON_ARGS_MAP.put("-rc", Boolean.TRUE);
      COMMON_ARGS_MAP.put("-showArgs", Boolean.TRUE);
      COMMON_ARGS_MAP.put("-showSysProps", Boolean.TRUE);
   }
   
   /**
    * Returns true when the caller should skip the argument: a listed common flag, or any dash
    * option that is neither local nor a -D definition. For example, -quiet gives true, -foo gives
    * true, and both a local option and a plain word such as myApp give false.
    */
   protected boolean isCommonArg (String arg)
   {
      // Ignore common command line arguments.
      if (COMMON_ARGS_MAP.get(arg) == null)
      {
         // If it is a recognised local arg then consume it.
         if (isLocalArg(arg))
         {
            return false;
         }

         // Ignore unsupported options.
         if (arg.startsWith("-") && !arg.startsWith("-D"))
         {
            return true;
         }
      }
      else
      {
         return true;
      }
      return false;
   }
   
   protected void commonMain (String[] args)
   {
      boolean displayArgs = false;
      boolean displaySysProps = false;

      for (int i = 0; i < args.length; i++)
      {
         String arg = args[i];
         if (arg.equals("-x1"))
         {
            // -x1 is accepted and has no effect here.
            ;
         }
         else if (arg.equals("-quiet"))
         {
            System.setProperty("djc.quiet", "true");
         }    
         else if (arg.equals("-verbose"))
         {
            System.setProperty("djc.verbose", "true");
         }
         else if (arg.equals("-rc"))
         {
            System.setProperty("djc.allowRuntimeCompile", "true");
         }
         else if (arg.equals("-showArgs"))
         {
            displayArgs = true;
         }
         else if (arg.equals("-showSysProps"))
         {
            displaySysProps = true;
         }
         else if (arg.startsWith("-D"))
         {
            // -Dname=value sets name to value. -Dname followed by a word not starting with a dash
            // takes that word as the value and skips it; otherwise the value is "true". For
            // example, -Dmode fast sets mode=fast, and -Dmode -quiet sets mode=true.
            String property = arg.substring(2);
            int eqPos = property.indexOf('=');
            String value;
            if (eqPos == -1)
            {
               if (i + 1 < args.length && !args[i + 1].startsWith("-"))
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
         }
         else if (arg.startsWith("-") && !isLocalArg(arg))
         {
            // With no colon, or for the listed prefixes whose colon belongs to the name, the whole
            // option becomes a djc property set to true, e.g. -debug:login gives
            // djc.debug:login=true. Otherwise the text after the first colon is the value, e.g.
            // -level:3 gives djc.level=3.
            int colon = arg.indexOf(':');
            if (colon == -1
               || arg.startsWith("-debug:")
               || arg.startsWith("-trace:")
               || arg.startsWith("-generate:")
               || arg.equals("-add:sun-j2ee-ri.xml") )
            {
               String property = "djc." + arg.substring(1);
               System.setProperty(property, "true");
            }
            else
            {
               String property = "djc." + arg.substring(1, colon);
               String value = arg.substring(colon + 1);
               System.setProperty(property, value);
            }
         }
      }
      if (displayArgs == true)
      {
         showArgs(args);
      }
      if (displaySysProps == true)
      {
         showSysProps();
      }
   }

   private void showArgs(String[] args)
   {
      for (int j = 0; j < args.length; j++)
      {
         System.out.println("SA: arg: '" + args[j] + "'");
      }
   }

   private void showSysProps()
   {
      Enumeration propEnum = System.getProperties().propertyNames();
      String     name = "";
      int k = 0;

      while (propEnum != null && propEnum.hasMoreElements())
      {
         name = (String)propEnum.nextElement();
         System.out.println(name + " = '" + System.getProperty(name) + "'");
      }

      try
      {
         ClassLoader cl = ClassLoader.getSystemClassLoader();
         System.out.println("SysCl = " + cl);
         if (cl instanceof URLClassLoader)
         {
            URLClassLoader ucl = (URLClassLoader)cl;
            System.out.println("SysURCLCl = " + ucl);
            URL u[] = ucl.getURLs();
            for (k = 0; u != null && k < u.length; k++)
            {
               System.out.println("u[" + k + "] = " + u[k]);
            }
         }
      }
      catch (Exception e)
      {
         e.printStackTrace();
      }
   }

   protected void warning (String message)
   {
      System.out.println("Warning: " + message);
   }
   
   protected void error (String message)
   {
      System.out.println("ERROR: " + message);
      // Ends the JVM with status 1, so callers never continue after an error.
      System.exit(1);
   }
}

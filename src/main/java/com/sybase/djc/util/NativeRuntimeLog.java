/*
 * Offers static entry points that fetch the instance held by a Component built for this class and
 * forward their string arguments to the matching abstract error method, which a subclass such as
 * NativeRuntimeLog_DJC implements.
 */
package com.sybase.djc.util;

import com.sybase.djc.Component;

/*
 * This class serve as a base class for LCT runtime generated class.
 */

public abstract class NativeRuntimeLog
{
   public static final Component component = new Component (NativeRuntimeLog.class);

   public static final NativeRuntimeLog getInstance ()
   {
      // The cast throws ClassCastException if the component yields an object that is not a
      // NativeRuntimeLog.
      return (NativeRuntimeLog) component.getInstance ();
   }

   public static void nativeErrorCouldNotOpenFile (String filename)
   {
       getInstance ().errorCouldNotOpenFile (filename);
   }

   public static void nativeErrorCouldNotGetMethod (String libname, String methodname)
   {
       getInstance ().errorCouldNotGetMethod (libname, methodname);
   }

   public static void nativeErrorCouldNotLoadLibrary (String libname)
   {
       getInstance ().errorCouldNotLoadLibrary (libname);
   }

   public static void nativePrintLogMessage (String log)
   {
       // Plain log text goes through an error method too, so in NativeRuntimeLog_DJC it is written
       // only when error-level logging is on.
       getInstance ().errorprintLogMessage (log);
   }
   
   public abstract void errorCouldNotOpenFile (String filename);

   public abstract void errorCouldNotGetMethod (String libname,
         String methodname);

   public abstract void errorCouldNotLoadLibrary (String libname);
   
   public abstract void errorprintLogMessage(String log);

}

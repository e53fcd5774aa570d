package com.sybase.djc.bootstrap;

import com.sybase.djc.properties.SystemProperties;
import com.sybase.djc.util.SystemUtil;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/** This is the <code>jbootstrap</code> library interface class specification.
 * <p>
 * It allows us to probe the existance of the library and the associated
 * <code>lib/libjbootstrap.*</code> shared object from within Java.
 */
public class NativeBootstrap
{

   public static NativeBootstrap _singleton = null;
   
   /**
    * Lazy, synchronized creation. If the library file exists but fails to load, or
    * SystemProperties.djc() is true, _singleton stays null and this returns null.
    */
   public static synchronized NativeBootstrap getInstance()
   {
      if (_singleton == null)
      {
         init();
      }
      
      return _singleton;
   }
   
   protected static void init()
   {
      if (_singleton != null)
      {
         return;
      }
      
      // Only try to load the JNI library if the lib/libjbootstrap library is present !!!
      File file = new File(SystemProperties.getHome() + "/lib/" + "libjbootstrap" + SystemUtil.getLibSuffix());
      
      // When the library file is absent, an instance is still made but marked as not present, so
      // load() does nothing.
      if (file.exists())
      {
         boolean quiet = false;
         // Don't report the library load for the 64-bit version
         if (System.getProperty("djc.arch64", "false").equals("true"))
         {
            quiet = true;
         }
         if (com.sybase.jni.SystemUtil.loadLibrary("libjbootstrap", quiet) && !SystemProperties.djc())
         {
            _singleton = new NativeBootstrap();
            _singleton._bootStrapLibraryPresent = true;
         }
      }
      else
      {
         _singleton = new NativeBootstrap();
         _singleton._bootStrapLibraryPresent = false;
      }
   }
   
   protected boolean   _bootStrapLibraryPresent = true;
   protected boolean   _loaded = false;
   
   /**
    * Native libraries load at most once per instance; _loaded is set even when the bootstrap
    * library is absent.
    */
   public synchronized void load()
   {
      if (_bootStrapLibraryPresent && _loaded == false)
      {
         loadLibraries();
      }
      
      _loaded = true;
   }  
   
   /**
    * Passes each entry to the native setter; keys and values must be Strings or the cast throws
    * ClassCastException.
    */
   public void setEnvionment(HashMap _envionment)
   {
      Iterator itr = _envionment.entrySet().iterator();
      while (itr.hasNext())
      {
    	  Map.Entry entry = (Map.Entry)itr.next();
    	  setEnvionment((String)entry.getKey(), (String)entry.getValue());
      }
   }

   
   // Private Native Methods ================================================
   
   private native void loadLibraries();
   private native void setEnvionment(String key, String value);
}

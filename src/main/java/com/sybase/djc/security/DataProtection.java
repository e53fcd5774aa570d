/*
 * Stores secrets such as per-server usernames and passwords in a repository property set named
 * after the OS user, or after _shared when sharedDataProtected is set. Keys and values are each
 * encoded before storage and kept as Base16 text. When the Windows library is loaded, encoding
 * goes through native WindowsDataProtection calls tagged with WDP_PREFIX; otherwise it goes
 * through RandomHash tagged with SRH_PREFIX. The static initializer picks the scheme once per
 * class load. load, store and remove lock _lock and read and decode the whole store each time;
 * store and remove also re-encode and rewrite it.
 */
package com.sybase.djc.security;

import com.sybase.djc.log.ExceptionLog;
import com.sybase.djc.properties.BooleanProperty;
import com.sybase.djc.properties.PropertyMap;
import com.sybase.djc.properties.SystemProperties;
import com.sybase.djc.repository.Repository;
import com.sybase.djc.util.Base16Binary;
import com.sybase.djc.util.FileUtil;
import com.sybase.djc.util.JavaMethod;
import com.sybase.djc.util.ProcessUtil;
import com.sybase.djc.util.UTF8;
import com.sybase.jni.SystemUtil;

import java.io.File;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * This class provides data protection functionality for local passwords.
 * <p>
 * On Windows, when the data protection library is available, the password is stored
 * via the Windows Data Protection facility.  Otherwise the password is stored as SRH.
 * <p>
 * On non-Windows systems the properties file is made private to the user.
 */
public class DataProtection
{
    /**
     * Serializes each read-modify-write of the store, so concurrent store and remove calls do not
     * lose each other's updates.
     */
    private static Object _lock = new Object();

    /**
     * _windowsDP means the library file was found, so encode uses the native scheme;
     * _windowsDPLoaded records whether loading and init succeeded. If the first is true and the
     * second false, encode and decode fail and return an empty string.
     */
    private static boolean _windowsDP;
    private static boolean _windowsDPLoaded;
    /**
     * This repository entry is not an encoded pair, so it is skipped when decoding and when
     * rewriting.
     */
    private static final String BRANCH_KEY = "#branch";
// Entropy passed to the Windows data protection library.
    private static byte[] WINDOWS_ENTROPY = UTF8.fromString("DJC:");
    /**
     * The tags are kept in Base16 form so they can be matched against the start of a stored hex
     * string.
     */
    private static String SRH_PREFIX = Base16Binary.toString(UTF8.fromString("SRH:"));
    private static String WDP_PREFIX = Base16Binary.toString(UTF8.fromString("WDP:"));

    /**
     * Names the repository property set and defaults to admin when user.name is absent.
     */
    private static String OS_USER_NAME =
       SystemProperties.getInstance().getProperty("user.name", "admin");

// when set, all OS users share one protected property store
    private static boolean _sharedDataProtected;

    static
    {
       // Only os.name values starting with Windows 20 or Windows XP count as Windows here.
       String osName = System.getProperty("os.name");
       String home = SystemProperties.getHome();
       boolean windows = osName.startsWith("Windows 20") || osName.startsWith("Windows XP");
       BooleanProperty sharedDataProtectedCaseProperty =
          new BooleanProperty(DataProtection.class, "sharedDataProtected");
       _sharedDataProtected = sharedDataProtectedCaseProperty.getBoolean();
       // The shared store never uses the native scheme.
       if (_sharedDataProtected)
       {
          OS_USER_NAME = "_shared";
          _windowsDP = false;
       }
       else if (windows)
       {
          // dependency on windows DLL
          String dll = FileUtil.pretty(home+"/lib/libjwdp.dll");
          // Without the library file, _windowsDP stays false and the non-native scheme is used
          // even on Windows.
          if(new File(dll).exists())
          {
             _windowsDP = true;
             _windowsDPLoaded = false;
             // _windowsDPLoaded becomes true only when both the library load and
             // WindowsDataProtection.init() succeed; either failure is logged.
             if(SystemUtil.loadLibrary("libjwdp"))
             {
                Boolean inited = (Boolean)JavaMethod.invokeStatic(
                   "com.sybase.djc.security.WindowsDataProtection.init()", null);
                if (!inited.booleanValue())
                {
                   WindowsDataProtectionLog.getInstance().errorFailedToInitLibrary("libjwdp");
                }
                else
                {
                   _windowsDPLoaded = true;
                }
             }
             else
             {
                WindowsDataProtectionLog.getInstance().errorFailedToLoadLibrary("libjwdp");
             }
          }
       }
    }

    public static String load(String key)
    {
       synchronized(_lock)
       {
          PropertyMap props = getProperties();
          // load, store and remove normalize keys the same way, so lookups ignore the case of the
          // instance name.
          key = changeInstanceNameToLowerCase(key);
          return props.getProperty(key);
       }
    }

    public static boolean exists(String key)
    {
       // A key counts as present when load returns non-null, which includes an entry whose value
       // decoded to an empty string.
       return load(key) != null;
    }

    public static void remove(String key)
    {
       synchronized(_lock)
       {
          PropertyMap props = getProperties();
          key = changeInstanceNameToLowerCase(key);
          props.remove(key);
          setProperties(props);
       }
    }

    public static void store(String key, String value)
    {
       synchronized(_lock)
       {
          PropertyMap props = getProperties();
          key = changeInstanceNameToLowerCase(key);
          props.put(key, value);
          setProperties(props);
       }
    }

    /**
     * Keys take the form username:<server> and password:<server>:<username>.
     */
    public static String getUsername(String server)
    {
       return load("username:"+server);
    }

    public static String getPassword(String server, String username)
    {
       return load("password:"+server+":"+username);
    }

    public static void setUsername(String server, String username)
    {
       store("username:"+server, username);
    }

    public static void setPassword(String server, String username, String password)
    {
       store("password:"+server+":"+username, password);
    }

    public static void removeUsername(String server)
    {
       remove("username:"+server);
    }

    public static void removePassword(String server, String username)
    {
       remove("password:"+server+":"+username);
    }

    /**
     * Runs chmod 0600 through ProcessUtil and then checks its status; on Windows it does nothing.
     */
    private static void ensureFileIsPrivate(String file)
    {
       if (!com.sybase.djc.util.SystemUtil.isWindows())
       {
// restrict access to the owning user
          ProcessUtil process = ProcessUtil.getInstance();
          process.run("chmod 0600 "+FileUtil.platformPath(file));
          process.checkStatus();
       }
    }

    /**
     * Returns a decoded copy of the whole store. Entries whose key decodes to an empty string,
     * such as data this platform cannot decode, are left out and are invisible to load.
     */
    private static PropertyMap getProperties()
    {
       PropertyMap ep = Repository.getInstance().getOptionalProperties(
          DataProtection.class, OS_USER_NAME);
       PropertyMap dp = new PropertyMap();
       Iterator i = ep.entrySet().iterator();
       while (i.hasNext())
       {
          Map.Entry entry = (Map.Entry)i.next();
          String keyHex = (String)entry.getKey();
          String valueHex = (String)entry.getValue();
          if (keyHex.equals(BRANCH_KEY))
             continue; // skip Branch info
          String key = decode(keyHex);
          String value = decode(valueHex);
          if( key.length() != 0 )
             dp.put(key, value);
       }
       return dp;
    }

    /**
     * Rewrites the whole store from dp, which must be the complete decoded map.
     */
    private static void setProperties(PropertyMap dp)
    {
       PropertyMap ep = Repository.getInstance().getOptionalProperties(
          DataProtection.class, OS_USER_NAME);
       // A store that does not exist yet is written once and read back so it has a file name, then
       // restricted before any secret is put into it.
       if (!ep.fileExists())
       {
          Repository.getInstance().setProperties(
             DataProtection.class, OS_USER_NAME, ep);
          ep = Repository.getInstance().getProperties(
                DataProtection.class, OS_USER_NAME);
          ensureFileIsPrivate(ep.getFileName());
       }
       PropertyMap old = ep;
       Set kept = new HashSet();
       ep = new PropertyMap();
       Iterator o = old.entrySet().iterator();
       while (o.hasNext())
       {
          Map.Entry entry = (Map.Entry)o.next();
          String keyHex = (String)entry.getKey();
          String valueHex = (String)entry.getValue();
          if (keyHex.equals(BRANCH_KEY))
             continue; // skip Branch info
          String key = decode(keyHex);
          // Entries whose key cannot be decoded here, for example WDP entries on a non-Windows
          // system, are copied unchanged instead of being lost.
          if (key.length() == 0)
             ep.put(keyHex, valueHex); // keep entries that cannot be read here
          else if (decode(valueHex).equals(dp.getProperty(key)) && kept.add(key))
             ep.put(keyHex, valueHex);
       }
       Iterator i = dp.entrySet().iterator();
       while (i.hasNext())
       {
          Map.Entry entry = (Map.Entry)i.next();
          String key = (String)entry.getKey();
          String value = (String)entry.getValue();
          // The remaining keys, new or changed, are encoded afresh.
          if (kept.contains(key))
             continue;
          String keyHex = encode(key);
          String valueHex = encode(value);
          // encode returns an empty string on any failure, so throwing here stops the store from
          // being written with empty entries.
          if( keyHex.length() == 0 || valueHex.length() == 0 )
             throw new RuntimeException("Unable to encode data protection entry");
          ep.put(keyHex, valueHex);
       }
       Repository.getInstance().setProperties(DataProtection.class, OS_USER_NAME, ep);
    }

    /**
     * Checks the cases in order: native scheme found but not loaded, WDP with the native scheme
     * active, SRH, then anything else. Each failure is logged and gives an empty string, which
     * getProperties treats as unreadable.
     */
    public static String decode(String dataHex)
    {
       try
       {
          if (_windowsDP && !_windowsDPLoaded)
          {
             throw new RuntimeException(DataProtectionLog.getInstance().formatWindowsDPNotLoadedFor("decoding"));
          }
          if (_windowsDP && dataHex.startsWith(WDP_PREFIX))
          {
             dataHex = dataHex.substring(WDP_PREFIX.length());
// decode - dependency on WindowsDataProtection
             byte[] bytes = Base16Binary.fromString(dataHex);
             byte[] decoded = (byte[])JavaMethod.invokeStatic(
                "com.sybase.djc.security.WindowsDataProtection.decode(byte[], byte[])",
                new Object[] { bytes, WINDOWS_ENTROPY } );
             return UTF8.toString(decoded);
          }
          else if (dataHex.startsWith(SRH_PREFIX))
          {
             dataHex = dataHex.substring(SRH_PREFIX.length());
             byte[] bytes = Base16Binary.fromString(dataHex);
             return RandomHash.decode(bytes);
          }
          else if (com.sybase.djc.util.SystemUtil.isWindows() || !dataHex.startsWith(WDP_PREFIX))
          {
             throw new IllegalArgumentException("dataHex = " + dataHex);
          }
          else
          {
             // WDP_PREFIX prefix on non-windows platform, fail silently.
             return "";
          }
       }
       catch (Exception ex)
       {
          ExceptionLog.log(ex, DataProtection.class.getName()+".decode()");
          return "";
       }
    }

    /**
     * The result is the tag followed by Base16 of the encoded bytes; any exception gives an empty
     * string.
     */
    public static String encode(String data)
    {
       try
       {
          if (_windowsDP && !_windowsDPLoaded)
          {
             throw new RuntimeException(DataProtectionLog.getInstance().formatWindowsDPNotLoadedFor("encoding"));
          }
          if (_windowsDP)
          {
// encode - dependency on WindowsDataProtection
             byte[] bytes = UTF8.fromString(data);
             byte[] encoded = (byte[])JavaMethod.invokeStatic(
                "com.sybase.djc.security.WindowsDataProtection.encode(byte[], byte[])",
                new Object[] { bytes, WINDOWS_ENTROPY } );
             return WDP_PREFIX+Base16Binary.toString(encoded);
          }
          else
          {
             UTF8.fromString(data);
             return SRH_PREFIX+Base16Binary.toString(RandomHash.encode(data));
          }
       }
       catch (Exception ex)
       {
          ExceptionLog.log(ex, DataProtection.class.getName()+".encode()");
          return "";
       }
    }

    private static String changeInstanceNameToLowerCase(String key)
    {
       if(key.indexOf("@Instance") != -1)
       {
          int index = key.lastIndexOf(":");
          if(index != -1)
          {
             String instanceName = key.substring(index+1).toLowerCase();
             key = key.substring(0, index+1) + instanceName;
          }
       }

       return key;
    }
}

/*
 * Holds string properties in a HashMap. When the map is built with a DataProtection level, some
 * entries are treated as protected: values of "*" and keys that look like passwords or
 * credentials, and their real values are kept in DataProtection. The level constructors run init,
 * which validates the level, level name and instance name, then brings each entry in. A "*" value
 * is resolved from DataProtection, any other protected value is written to DataProtection, and
 * plain values are stored directly. Protected keys are recorded in a list, which getRawProperties
 * uses to write values back to DataProtection and mask them as "*". Mutators throw once
 * setReadOnly has been called.
 */
package com.sybase.djc.properties;

import com.sybase.djc.SystemException;
import com.sybase.djc.security.DataProtection;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 * Keys and values are expected to be Strings, because getProperty, getProperties and init cast
 * them.
 */
public class PropertyMap extends HashMap
{
   /**
    * A level selects how getDPKey scopes a DataProtection key. init accepts only 0 through 4, and
    * NO_LEVEL disables protection.
    */
   public static final int NO_LEVEL = 0;
   public static final int PACKAGE_LEVEL = 1;
   public static final int COMPONENT_LEVEL = 2;
   public static final int INTERFACE_LEVEL = 3;
   public static final int INSTANCE_LEVEL = 4;

   // Encrypted Passwords End with this 
   private final static String DOT_E = ".e";
   /**
    * A key ending in this suffix, compared case-insensitively, is treated as protected.
    */
   private final static String PASSWORD = "password";
   /**
    * This exact key is protected whenever a level is set.
    */
   private final static String JNSC = "java.naming.security.credentials";
   
   /**
    * Set only by setFileName; readFile leaves it null.
    */
   private String _fileName; // filename for this properyMap
   // List of Protected Keys
   private List _protectedProperties = new ArrayList();
   // DataProtection Level
   private int _level = NO_LEVEL;
   // DataProtection LevelName
   private String _levelName;
   // DataProtection InstanceName
   private String _instanceName;
   /**
    * Appended to DataProtection keys after a second '@'. It is kept null rather than empty so that
    * no trailing '@' is added.
    */
   private String _branchName;
   /**
    * Once true, put, remove and the protected-property methods throw IllegalStateException.
    */
   private boolean _readOnly = false;
   private long _lastModified = 0;
   
   // Constructors

   public PropertyMap()
   {

   }
   
   /**
    * Copies entries with no level, so no entry is treated as protected.
    */
   public PropertyMap(final Map map)
   {
      super(map);
   }
   
   public PropertyMap(final Map map, final int level, 
                      final String levelName, 
                      final String instanceName, 
                      final String branchName) 
   {
      _level = level;
      _levelName = levelName;
      _instanceName = instanceName;
      // An empty branch name is treated as no branch, the same rule setBranch applies.
      if (branchName != null && branchName.length() > 0)
      {
         _branchName = branchName;
      }
      init(map);
   }

   public PropertyMap(final Map map, final int level, 
                      final String levelName, 
                      final String instanceName)
   {
      _level = level;
      _levelName = levelName;
      _instanceName = instanceName;
      init(map);
   }
   
   /**
    * init turns a null instance name into "", so this constructor suits every level below
    * INSTANCE_LEVEL.
    */
   public PropertyMap(final Map map, final int level, 
                      final String levelName)
   {
      _level = level;
      _levelName = levelName;
      init(map);
   }
   
   /**
    * Must run after the level fields are set, because isProtected and getDPKey read them while
    * entries are copied.
    */
   private void init(Map map)
   {
      if (_level < NO_LEVEL || _level > INSTANCE_LEVEL)
      {
         throw new IllegalArgumentException("Illeal Level Specified");
      }
      if (_level > NO_LEVEL)
      {
         if (_levelName == null || _levelName.length() == 0)
         {
            throw new IllegalArgumentException("LevelName was not Specified");
         }
         // Normalised to the empty string so that a map with a level never keeps a null instance
         // name.
         if (_instanceName == null)
         {
            _instanceName = "";
         }
      }
      if (_level == INSTANCE_LEVEL)
      {
         if (_instanceName == null || _instanceName.length() == 0)
         {
            throw new IllegalArgumentException("InstanceName was not Specified");
         }
         // This test comes after the instance name check, so a DataProtection map still needs an
         // instance name before its level is dropped to NO_LEVEL.
         if (_levelName.equals("com.sybase.djc.security.DataProtection"))
         {
            // DataProtection's own properties are never protected
            _level = NO_LEVEL;
         }
      }
      // Keys and values are cast to String. A null value ends in a NullPointerException, from
      // isProtected when a level is set, otherwise from put.
      Iterator i = map.entrySet().iterator();
      while (i.hasNext())
      {
         Map.Entry entry = (Map.Entry) i.next();
         String key = (String) entry.getKey();
         String value = (String) entry.getValue();
         if (isProtected(key, value))
         {
            // A "*" placeholder means the real value is expected in DataProtection under this
            // map's key.
            if (value.equals("*"))
            {
               value = getProtectedValueFromDP(key);
               // When DataProtection has no entry, the key keeps "*" as its value and is left off
               // the protected list.
               if (value == null)
               {
                  value = "*";
                  // Don't put to DataProtection or Protected List
                  put(key, value, false);
               }
               else
               {
                  // Don't put to DataProtection
                  put(key, value, true);
               }
            }
            else
            {
               // A plain protected value is written to DataProtection and also kept in the map.
               // Example: db.password=secret at COMPONENT_LEVEL with level name Foo stores secret
               // under db.password@Component:Foo.
               addProtectedProperty(key, value);
            }
         }
         else
         {
            // value is not encrypted
            put(key, value, false);
         }
      }
   }
   
   /**
    * Returns whatever DataProtection.load gives. init treats a null result as an absent entry.
    */
   private String getProtectedValueFromDP(final String key) 
   {
      String dpKey = getDPKey(key);
      return DataProtection.load(dpKey.toString());
   }

   private void putProtectedValueToDP(final String key, 
                                    final String value)
   {
      checkNotReadOnly();
      String dpKey = getDPKey(key);
      DataProtection.store(dpKey.toString(), value);
   }

   
   private void removeProtectedValueFromDP(final String key)
   {
      checkNotReadOnly();
      String dpKey = getDPKey(key);
      DataProtection.remove(dpKey);
   }
   
   private String getDPKey(final String key)
   {
      StringBuffer dpKey = new StringBuffer();
      dpKey.append(key + "@");
      switch (_level)
      {
         case PACKAGE_LEVEL:
            dpKey.append("Package");
            dpKey.append(":" + _levelName);
            break;

         case COMPONENT_LEVEL:
            dpKey.append("Component");
            dpKey.append(":" + _levelName);
            break;

         case INTERFACE_LEVEL:
            dpKey.append("Interface");
            dpKey.append(":" + _levelName);
            break;

         case INSTANCE_LEVEL:
            dpKey.append("Instance");
            dpKey.append(":" + _levelName + ":" + _instanceName);
            break;

         // Reached with NO_LEVEL, meaning the map was built without a level or is DataProtection's
         // own instance map, so no key can be formed.
         default:
            PropertyMapLog log = PropertyMapLog.$getInstance();
            throw new SystemException(log.formatNoInitNoProtectedProps());
      }
      if (_branchName != null)
      {
         dpKey.append("@");
         dpKey.append(_branchName);
      }
      return dpKey.toString();
   }

   /**
    * Checks are made in order: a "*" value, a ".e" key suffix, a case-insensitive "password"
    * suffix, then the credentials key. Example: "db.Password" is protected because its lowercase
    * form ends in "password", while "db.passwd" is not.
    */
   private boolean isProtected(final String key, 
                                  final String value)
   {
      // Without a DataProtection level no property is protected
      if (_level == NO_LEVEL)
      {
         return false;
      }

      if (value.equals("*"))
      {
         return true;
      }
      
      if (key.endsWith(DOT_E))
      {
         return true;
      }
      
      if (key.toLowerCase().endsWith(PASSWORD))
      {
         return true;
      }
      
      if (key.equals(JNSC))
      {
         return true;
      }
      
      return false;
   }


   /**
    * Protected values are copied in clear form, not as "*".
    */
   public void copyInto(final Map map)
   {
      Iterator i = entrySet().iterator();
      while (i.hasNext())
      {
         Map.Entry entry = (Map.Entry) i.next();
         map.put(entry.getKey(), entry.getValue());
      }
   }

   /**
    * Public puts never mark a key as protected; addProtectedProperty does that.
    */
   public Object put(Object key, Object value)
   {
      checkNotReadOnly();
      return put(key, value, false);
   }
   
   /**
    * Rejects null keys and values, unlike HashMap. The protected list is not checked for
    * duplicates, so marking a key protected twice adds it twice.
    */
   private Object put(Object key, Object value, boolean protectedprop)
   {
      checkNotReadOnly();
      if (key == null)
      {
         throw new NullPointerException("key");
      }
      if (value == null)
      {
         throw new NullPointerException("value");
      }
      if (protectedprop)
      {
         _protectedProperties.add(key);
      }
      return super.put(key, value);
   }

   /**
    * DataProtection is written first, so if getDPKey throws, as it does with NO_LEVEL, the map is
    * left unchanged.
    */
   public Object addProtectedProperty(final String key, 
                                      final String value)
   {
      checkNotReadOnly();
      putProtectedValueToDP(key, value);
      return put(key, value, true);
   }

   /**
    * Removes the entry from DataProtection first, then from the map.
    */
   public Object removeProtectedProperty(final String key)
   {
      checkNotReadOnly();
      removeProtectedValueFromDP(key);
      return remove(key);
   }
   
   public Object remove(final Object key)
   {
      checkNotReadOnly();
      return super.remove(key);
   }

   public String getProperty(final String name)
   {
      return (String) super.get(name);
   }

   public String getProperty(final String name, final String defaultValue)
   {
      String value = getProperty(name);
      // Because put rejects null values, null here means the key is absent.
      if (value == null)
      {
         value = defaultValue;
      }
      return value;
   }

   /**
    * Returns all entries as Properties, protected values included.
    */
   public Properties getProperties()
   {
      // Values stay in clear text and DataProtection is not touched.
      Properties props = new Properties();
      Iterator i = entrySet().iterator();
      while (i.hasNext())
      {
         Map.Entry entry = (Map.Entry) i.next();
         String key = (String) entry.getKey();
         String value = (String) entry.getValue();
         props.put(key, value);
      }
      return props;
   }

   /**
    * Returns all entries as Properties; protected values are stored
    * to DataProtection and replaced by "*".
    */
   public Properties getRawProperties()
   {
      Properties props = new Properties();
      Iterator i = entrySet().iterator();
      while (i.hasNext())
      {
         Map.Entry entry = (Map.Entry) i.next();
         String key = (String) entry.getKey();
         String value = (String) entry.getValue();
         // A key counts as protected if it is on the list, added by init or addProtectedProperty,
         // or if isProtected flags it now. An example of the second case is a key ending in
         // password that was added through put.
         if (_protectedProperties.contains(key))
         {
            // Every call stores the current value to DataProtection. Reading raw properties
            // therefore writes as a side effect, and it throws on a read-only map or, for a listed
            // key, with NO_LEVEL.
            putProtectedValueToDP(key, value);
            value = "*";
         }
         else if (isProtected(key, value))
         {
            putProtectedValueToDP(key, value);
            value = "*";
         }
         else
         {
            value = (String) entry.getValue();
         }
         props.put(key, value);
      }
      return props;
   }
   
   /**
    * Returns the field itself, so changes to the returned list affect this map.
    */
   public List getProtectedProperties()
   {
      return _protectedProperties;
   }

   /**
    * Generates a PropertyMap from a properties file, trimming keys and values.
    */
   public static PropertyMap readFile(final String fileName)
   {
      try
      {
         // Read all the Plain-text Properties
         Properties props = new Properties();
         // Properties.load reads the stream as ISO 8859-1 with escape sequences.
         BufferedInputStream input = new BufferedInputStream( 
                                       new FileInputStream(fileName));
         props.load(input);
         input.close();
         
         // populate the PropertyMap
         PropertyMap map = new PropertyMap();
         // The result has no level, so nothing in it is protected. Passing it to a level
         // constructor runs init over its entries.
         Iterator i = props.entrySet().iterator();
         while (i.hasNext())
         {
            Map.Entry entry = (Map.Entry) i.next();
            // Trimming removes trailing whitespace that Properties.load keeps in values.
            String key = entry.getKey().toString().trim();
            String value = entry.getValue().toString().trim();
            map.put(key, value);
         }

         return map;
      }
      catch (Exception ex)
      {
         // Any failure, including a missing file, is rethrown as SystemException wrapping the
         // cause.
         throw new SystemException(ex);
      }
   }

   /**
    * Only reports whether a name was set; the file system is not checked.
    */
   public boolean fileExists()
   {
   	return _fileName != null;
   }

   public String getFileName()
   {
      return _fileName;
   }

   public long lastModified()
   {
      return _lastModified;
   }

   public void setFileName(String name)
   {
      _fileName = name;
   }

   public void setLastModified(long time)
   {
      _lastModified = time;
   }

   public void setReadOnly()
   {
      _readOnly = true;
   }

   public void setBranch(String branchName)
   {
      // An empty name clears the branch, so getDPKey adds no branch suffix.
      if (branchName != null && branchName.length() == 0)
      {
         _branchName = null;
      }
      else
      {
         _branchName = branchName;
      }
   }

   /**
    * Logs the full DataProtection key, so a level is required; with NO_LEVEL, getDPKey throws
    * SystemException before anything is logged.
    */
   public void logPropMissingFromDataProtection(String key)
   {
      PropertyMapLog log = PropertyMapLog.$getInstance();
      log.infoPropertyMissingFromDataProtection(getDPKey(key));
   }

   private void checkNotReadOnly()
   {
      if (_readOnly)
      {
         throw new IllegalStateException("map is read only");
      }
   }

   /**
    * Copies only the level, level name and instance name; the entries, branch and protected list
    * are not copied.
    */
   public void copyInstance(PropertyMap oldMap)
   {
      _level = oldMap._level;
      _levelName = oldMap._levelName;
      _instanceName = oldMap._instanceName;
   }
}

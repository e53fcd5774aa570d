package com.sybase.djc.connector.resource;

import java.text.MessageFormat;
import java.util.Date;
import java.util.Locale;
import java.util.ResourceBundle;

// *******************************************************************
//
// Class ResourceManagerImpl
//
// *******************************************************************
public class ResourceManagerImpl implements ResourceManager {

	
	/** Locale */
	private static Locale _locale;

	/**
	 * Static settings are shared by every instance in the class loader, so setting the locale,
	 * loader or bundle name affects all lookups.
	 */
	private static ClassLoader _classLoader;	/**< Class Loader */

	/** Resource bundle name */
	private static String _bundleName = "ResourceBundle";

	/** Default class */
	private Class _defaultClass;

	//
	// Public API to customize the ResourceManager
	//
	/**
	 * Sets the locale.
	 */
	public static void setLocale(Locale loc)
	{
		_locale = loc;
	}


	/**
	 * Sets the class loader to be used when loading ResourcePackage. By default,
	 * use the class loader of the class that asked for the ResourcePackage.
	 */
	public static void setClassLoader(ClassLoader loader)
	{
		_classLoader = loader;
	}

	/**
	 * Sets the bundle name (default is "ResourceBundle").
	 */
	public static void setBundleName(String bundleName)
	{
		_bundleName = bundleName;
	}


	/** This method establishes the default class to be used for the
	 *  ResourceManagerImpl
	 */
	public ResourceManagerImpl(Class defaultClass)
	{
		_defaultClass = defaultClass;
	}


	/**
	 * This method retrieves a resource with class and key arguments
	 *
	 * @param callerClass Class
	 * @param key String
	 * @param defaultValue String
	 * @return String
	 */
	public String getString(Class callerClass, String key, String defaultValue)
	{
		Class stopClass = null;
		Class startClass = null;
		ResourceBundle resources = null;
		boolean globalDone = false;
		Class c = null;

		// The search stops at the superclass of _defaultClass, so the default class is the last
		// class checked.
		stopClass = _defaultClass.getSuperclass();
		startClass = (callerClass != null) ? callerClass : _defaultClass;

		// try each package starting specific class, up the hierarchy
		for(c=startClass; c!=stopClass && c!=null; c=c.getSuperclass())
		{
			// Records whether the default class was reached; when a caller class outside its
			// hierarchy is given, the loop ends without reaching it.
			globalDone = (c == _defaultClass);

			try
			{
				// A class in the default package has no dot, so substring throws and that class is
				// skipped by the outer catch.
				StringBuffer resFileName =
					new StringBuffer(c.getName().substring(0, c.getName().lastIndexOf(".")));
				resFileName.append(".");
				resFileName.append(_bundleName);
				resources = getResourceBundle(resFileName.toString(), c, _locale);
				if(resources == null)
				{
					continue;
				}

				String value = null;
				try
				{
					// A missing key throws MissingResourceException, which is swallowed so the
					// secondary bundle is tried next.
					value = resources.getString(key);
				}
				catch(Exception ex)
				{

				}

				if(value != null)
				{
					return value;
				}
				else
				{
					// The secondary bundle has the same name with "2" appended, such as
					// com.a.ResourceBundle2.
					resFileName.append("2");
					resources = getResourceBundle(resFileName.toString(), c, _locale);
					if(resources != null)
					{
						// A missing key here throws, and the outer catch moves on to the
						// superclass.
						value = resources.getString(key);
					}

					if(value != null)
					{
						return value;
					}
				}
			}
			catch(Exception ex)
			{
				// ignore and move to the next superclass
			}
		}

		if(!globalDone)
		{
			// Retries once from _defaultClass; that call always sets globalDone, so the recursion
			// stops there.
			return getString(null, key, defaultValue);
		}

		// Resource not found, warn and return default
		System.out.println("Warning: Cannot find resource for " + key);
		return defaultValue;
	}

	/**
	 * This method is used to retrieve a ResourceBundle for a specified Java Package
	 *
	 * @param pkgName String
	 * @param bundleName String
	 * @return
	 */
	public static ResourceBundle getResourceBundleForPackage(String pkgName, String bundleName)
	{
		return getResourceBundleForPackage(pkgName, bundleName, _locale);
	}


	/**
	 * This method is used to retrieve the proper ResourceBundle for the specified locale
	 *
	 * @param pkgName String
	 * @param bundleName String
	 * @param loc Locale
	 * @return
	 */
	public static ResourceBundle getResourceBundleForPackage(String pkgName,
		String bundleName, Locale loc)
	{
		ResourceBundle rb = null;

		// An empty or null package loads bundleName at the root of the classpath.
		if(pkgName == null ||
			pkgName.length() == 0)
		{
			rb = getResourceBundle(bundleName, (Class)null, loc);
		}
		else
		{
			rb = getResourceBundle(pkgName + "." +  bundleName, (Class)null, loc);
		}
		return rb;
	}


	/**
	 * This method is used to retrieve a ResourceBundle for a specified Java Package
	 *
	 * @param pkgName String
	 * @return
	 */
	public static ResourceBundle getResourceBundleForPackage(String pkgName)
	{
		return getResourceBundleForPackage(pkgName, _locale);
	}


	/**
	 * This method is used to retrieve the proper ResourceBundle for the specified locale
	 *
	 * @param pkgName String
	 * @param loc Locale
	 * @return
	 */
	public static ResourceBundle getResourceBundleForPackage(String pkgName, Locale loc)
	{
		// This form always uses the literal name "ResourceBundle", not the value set by
		// setBundleName.
		return getResourceBundleForPackage(pkgName, "ResourceBundle", loc);
	}


	/**
	 * This method is used to retrieve a ResourceBundle from a package name, class name and locale
	 *
	 * @param pkgName String
	 * @param c Class
	 * @param loc Locale
	 * @return ResourceBundle resource bundle from a package name and a locale
	 * 
	 */
	protected static ResourceBundle getResourceBundle(String pkgName, Class c, Locale loc)
	{
		ResourceBundle rb = null;

		if(pkgName == null || pkgName.length() == 0)
		{
			return null;
		}

		// Set the class loader if specified.
		ClassLoader loader = _classLoader;
		if(loader == null)
		{
			// Use the class passed or the system class loader.
			if(c != null)
			{
				// Bootstrap classes report a null loader, which is why the system loader is the
				// fallback.
				loader = c.getClassLoader();
			}
			if(loader == null)
			{
				loader = ClassLoader.getSystemClassLoader();
			}
		}

		// Ensure locale
		if(loc == null)
		{
			loc = Locale.getDefault();
		}

		// Try requested locale
		try
		{
			rb = ResourceBundle.getBundle(pkgName, loc, loader);
		}
		catch(Throwable t)
		{
			// We will ignore the error and try default
		}

		// Second chance, load default (english)
		if(rb == null)
		{
			try
			{
				// Runs only when the requested locale failed completely.
				rb = ResourceBundle.getBundle(pkgName, Locale.ENGLISH, loader);
			}
			catch(Throwable t)
			{
				// We will ignore the error and return no bundle
			}
		}

		// Workaround for Taiwan Locale with Chinese Root Locale
		if(rb != null && !loc.equals(rb.getLocale()))
		{
			// Find out if the system locale is Taiwan.  Otherwise, do not process this workaround
			Locale defaultLoc = Locale.getDefault();
			if(defaultLoc.equals(Locale.TAIWAN))
			{
				// Uses the root locale, and unlike the earlier loads this is not in a try block,
				// so a failure here throws to the caller.
				rb = ResourceBundle.getBundle(pkgName, new Locale("", ""), loader);
			}
		}

		return rb;
	}


	/**
	 * This method is used to retrieve a resource with a key and default value
	 *
	 * @param key String
	 * @param defaultValue String
	 * @return
	 */
	public String getString(String key, String defaultValue)
	{
		return getString(null, key, defaultValue);
	}


	/**
	 * This method is used to retrieve a resource with a class and key
	 *
	 * @param callerClass Class
	 * @param key String
	 * @return
	 */
	public String getString(Class callerClass, String key)
	{
		return getString(callerClass, key, (String)null);
	}


	/**
	 * This method is used to retrieve a resource with a key
	 *
	 * @param key String
	 * @return
	 */
	public String getString(String key)
	{
		return getString((Class)null, key, (String)null);
	}


	/**
	 * This method is used to format a string based on the class, key,
	 * default format and arguments
	 *
	 * @param callerClass Class
	 * @param key String
	 * @param defaultFormat String
	 * @param arguments Object[]
	 * @return
	 */
	public String getString(Class callerClass, String key, String defaultFormat,
					  Object[] arguments)
	{
		// A null pattern from a missing key with a null defaultFormat returns null, as the
		// plain lookups do.
		String pattern = getString(callerClass, key, defaultFormat);
		if (pattern == null) return null;
		MessageFormat f = new MessageFormat(pattern);
		for (int i = 0; i < arguments.length; i++)
		{
			// Changes the caller's array in place: nulls become "null" and other types become
			// their toString(), so only String, Number and Date keep their own format.
			if (arguments[i] == null) arguments[i] = "null";
			else if (!(arguments[i] instanceof String) &&
					 !(arguments[i] instanceof Number) &&
					 !(arguments[i] instanceof Date))
			{
				arguments[i] = arguments[i].toString();
			}
		}
		return f.format(arguments);
	}


	/**
	 * This method is used to format a string based on the key, default format, and list of arguments
	 *
	 * @param key String
	 * @param defaultFormat String
	 * @param arguments Object[]
	 * @return
	 */
	public String getString(String key, String defaultFormat, Object[] arguments)
	{
		return getString(null, key, defaultFormat, arguments);
	}


	/**
	 * This method is used to format a string based on the class, key, and arguments
	 * list
	 *
	 * @param callerClass Class
	 * @param key String
	 * @param arguments Object[]
	 * @return
	 */
	public String getString(Class callerClass, String key, Object[] arguments)
	{
		return getString(callerClass, key, null, arguments);
	}


	/**
	 * This method is used to format a string based a key, and list of arguments
	 *
	 * @param key String
	 * @param arguments Object[]
	 * @return
	 */
	public String getString(String key, Object[] arguments)
	{
		return getString(null, key, null, arguments);
	}


	/**
	 * This method is used to retrieve an int from a resourcebundle
	 *
	 * @param callerClass Class
	 * @param key String
	 * @param defaultValue int
	 * @return
	 */
	public int getInt(Class callerClass, String key, int defaultValue)
	{
		// The default passes through the lookup as text, so a missing key parses back to the same
		// number.
		String s = getString(callerClass, key, new Integer(defaultValue).toString());
		Integer i = null;
		try
		{
			// Entries such as " 5" or "5.0" fail to parse and return defaultValue.
			i = new Integer(s);
		}
		catch (Exception ex)
		{
			// Resource is not a valid int, warn and return default
			System.out.println("Warning: Cannot create int for resource " + key);

			return defaultValue;
		}
		return i.intValue();
	}


	/**
	 * This method is used to retrieve an int using a key and a default int value
	 *
	 * @param key String
	 * @param defaultValue int
	 * @return
	 */
	public int getInt(String key, int defaultValue)
	{
		return getInt(null, key, defaultValue);
	}


	/**
	 * This method is used to retrieve an int from a resourcebundle using a class
	 * and key
	 * 
	 * @param callerClass Class
	 * @param key String
	 * @return
	 */
	public int getInt(Class callerClass, String key)
	{
		return getInt(callerClass, key, 0);
	}


	/** This method is used to retrieve an int from a resource bundle using a
	 *  key
	 *
	 * @param key String
	 * @return - int
	 */
	public int getInt(String key)
	{
		return getInt(null, key, 0);
	}


	/** 
	 * This method is used to retrieve a char from a resource bundle using
	 * a class, key and a default char
	 * 
	 * @param callerClass Class
	 * @param key String
	 * @param defaultValue char
	 * @return - char
	 */
	public char getChar(Class callerClass, String key, char defaultValue)
	{
		String s = getString(callerClass, key, new Character(defaultValue).toString());
		char c = 0;
		try
		{
			// Only the first character is used, so "yes" gives 'y'; an empty or null value returns
			// defaultValue.
			c = s.charAt(0);
		}
		catch (Exception ex)
		{
			// Resource is not a valid char, warn and return default
			System.out.println("Warning: Cannot create char for resource " + key);

			return defaultValue;
		}
		return c;
	}


	/**
	 * This method is used to retrieve a char from the resource bundle using
	 * a string key and a char value
	 *
	 * @param key String
	 * @param defaultValue char
	 * @return char
	 */
	public char getChar(String key, char defaultValue)
	{
		return getChar(null, key, defaultValue);
	}


	/**
	 * This method is used to retrieve a char from the resource bundle using a class
	 * and string key
	 *
	 * @param callerClass Class
	 * @param key String
	 * @return char
	 */
	public char getChar(Class callerClass, String key)
	{
		return getChar(callerClass, key, (char)0);
	}


	/**
	 * This method is used to retrieve a char from the resource bundle by
	 * key
	 *
	 * @param key String
	 * @return char
	 */
	public char getChar(String key)
	{
		return getChar(null, key, (char)0);
	}


	/** This method is used to retrieve the configured Locale
	 *
	 * @return Locale
	 */
	public static Locale getLocale()
	{
		return _locale;
	}

}

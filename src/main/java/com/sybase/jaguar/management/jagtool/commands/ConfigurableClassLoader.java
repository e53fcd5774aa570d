package com.sybase.jaguar.management.jagtool.commands;

import java.io.File;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * <p>
 * Class used to load user classes during deployment activities.
 * </p>
 * <p>
 * This class will load both classes and other resources (as data) based on the
 * user-defined search path. This search path supports local directories and
 * zip/jar file contents. Changes may be made at any time and take effect
 * immediately.
 * </p>
 * 
 */
public class ConfigurableClassLoader extends ClassLoader {

	/**
	 * Default constructor, creates empty class loader for clients
	 */
	public ConfigurableClassLoader() {
		this(null);
	}

	/**
	 * Constructs the object with the given user classpath, and calls
	 * setName(super.toString()). The classpath sets the default user classpath in the
	 * list that will be searched before system classpath for class and resource
	 * loading. Note that setSystemPackages with "java.;sun." is called before
	 * the user searchpath is set. The system package list may be altered at any
	 * time.
	 * 
	 * @param classpath
	 *            the classpath
	 */
	public ConfigurableClassLoader(String classpath) {
		// Called before the lists are filled; the instance fields are already set up because
		// initializers run before the constructor body.
		setName(super.toString());
		// Uses ';' as a separator; on platforms whose path separator is ':' this stays one prefix,
		// "java.;sun.".
		setSystemPackages("java.;sun.");
		setUserClasspath(classpath);
	}

	/**
	 * Clearing the user classpath closes every part's open archive.
	 */
	protected void finalize() throws Throwable {
		setSystemPackages(null);
		setUserClasspath(null);
		super.finalize();
	}

	// -----------------------------------------------------------------------
	// Override behaviors
	// -----------------------------------------------------------------------

	/**
	 * Loads the class <code>name</code> from the cache, the system classpath
	 * or the user classpath.
	 * 
	 * @exception ClassNotFoundException
	 *                The class you requested could not be found
	 * @return the class that was loaded
	 */
	public synchronized Class loadClass(String name, boolean resolve)
			throws ClassNotFoundException {
		Class c = null;

		// With caching on and a cache present, only this loader's map is checked; findLoadedClass
		// is used when there is no map or caching is off.
		if (_useCache)
			c = loadClassFromCache(name);
		else
			c = findLoadedClass(name);

		if (c == null) {
			// If the system packages are always searched first due to the
			// _searchSystemFirst flag, search for system classes first, otherwise
			// just for system packages ("java" etc)
			if (_searchSystemFirst || isSystemPackage(name)) {
				try {
					// Lookup failures are ignored so the search moves on to the user parts.
					c = findSystemClass(name);
				} catch (Exception ignore) {
				}
			}

			// If we don't have the class yet, search the user areas, and
			// also the system areas (if they weren't searched first)
			if (c == null) {
				c = findUserClass(name);
				// With system-first on, a miss in the user parts is final, because the system side
				// was already searched.
				if (c == null && !_searchSystemFirst) {
					try {
						c = findSystemClass(name);
					} catch (Exception ignore) {
					}
					// If we found a system class we already resolved it
					if (c != null)
						resolve = false;
				}
			} else
				// If we found a system class we already resolved it
				resolve = false;
			// Failure is reported only after both sources are tried; a class is cached only once
			// it has been found.
			if (c == null)
				throw new ClassNotFoundException(name);

			// Put it in the cache if caching is enabled
			if (_useCache && _cache != null)
				_cache.put(name, c);
		}

		if (resolve)
			resolveClass(c);
		return c;
	}

	/**
	 * Returns true if the given classname matches an entry in the system
	 * package list. This is called within the default implementation of
	 * loadClass(name,resolve);
	 * 
	 * @return true if this class is (or is to be) provided by the system.
	 */
	public boolean isSystemPackage(String name) {
		int size;
		if (_systemPackages != null) {
			size = _systemPackages.size();
			for (int i = 0; i < size; ++i)
				if (name.startsWith((String) _systemPackages.elementAt(i)))
					return true;
		}
		// Treat this class as a system class!
		if (name.endsWith("ConfigurableClassLoader"))
			return true;
		return false;
	}

	/** Load a class from the internal cache */
	protected Class loadClassFromCache(String cname) {
		Class c = null;
		if (_cache != null)
			c = (Class) _cache.get(cname);
		else
			c = findLoadedClass(cname);
		return c;
	}

	/**
	 * Loads the class <code>cname</code> from the user defined search areas.
	 * 
	 * @return the class that was loaded, or null
	 */
	protected Class findUserClass(String cname) {
		Class c = null;
		int size = _userList.size();
		ClasspathPart part = null;
		byte[] b;

		// The first part that yields bytes which define without error wins; a bad definition is
		// ignored and later parts are tried.
		for (int i = 0; c == null && i < size; ++i) {
			part = (ClasspathPart) _userList.elementAt(i);
			b = part.loadClassData(cname);
			if (b != null) {
				try {
					// If exact match flag is set then supply the requested
					// name to defineClass(); otherwise don't supply a name and
					// define the class as named in the class data.
					c = defineClass((_exactMatch) ? cname : null, b, 0,
							b.length);
				} catch (Throwable t) {
				}
			}
		}
		return c;
	}

	// -----------------------------------------------------------------------
	// Set/Get methods
	// -----------------------------------------------------------------------

	/**
	 * Returns true if class cache is in use
	 * 
	 * @return true if caching is used
	 */
	synchronized public boolean isCacheEnabled() {
		return _useCache;
	}

	/**
	 * Sets the cache flag value. When the value changes, the cache is
	 * flushed (and created if there is none).
	 * 
	 * @param use
	 *            whether to use caching
	 */
	synchronized public void setCacheEnabled(boolean use) {
		// Any change of the flag empties or creates the cache, so a classes map from before the
		// change is never reused.
		if (use != _useCache) {
			_useCache = use;
			flushCache();
		}
	}

	/**
	 * Returns true if the system packages are searched first when loading
	 * classes. This flag impacts all class requests and should be used with
	 * care.
	 * 
	 * @return true if the system packages are searched first when loading
	 *         classes.
	 */
	synchronized public boolean isSystemSearchedFirst() {
		return _searchSystemFirst;
	}

	/**
	 * Sets the searched first flag, and impacts all class requests.
	 * 
	 * @param search
	 *            search system first
	 * @see #isSystemSearchedFirst()
	 */
	synchronized public void setSystemSearchedFirst(boolean search) {
		_searchSystemFirst = search;
	}

	/**
	 * Returns true if exact matching is true. This means that loaded classes
	 * are defined under the requested class name. This is the default.
	 * 
	 * @return true if exact matching of user classes is required
	 */
	public boolean getExactMatch() {
		return _exactMatch;
	}

	/**
	 * Sets the exact matching flag
	 * 
	 * @param exact
	 *            the exact matching flag value
	 * @see #getExactMatch
	 */
	public void setExactMatch(boolean exact) {
		_exactMatch = exact;
	}

	/**
	 * Flushes this classloader's cache of classes.
	 */
	synchronized public void flushCache() {
		// Create the cache if there is none, otherwise clear it.
		if (_cache == null)
			_cache = new Hashtable();
		else
			_cache.clear();
	}

	/**
	 * Get the system packages to be used. This is a list of prefixes separated
	 * by the path separator character
	 * 
	 * @return the list of packages as a String, using the system path separator
	 */
	synchronized public String getSystemPackages() {
		StringBuffer buf = new StringBuffer(100);
		// Prefixes are stored with their trailing dot, e.g. "java.:sun." on a ':' platform.
		int size = _systemPackages.size();
		if (size > 0) {
			int i = 0;
			while (i < (size - 1)) {
				buf.append((String) _systemPackages.elementAt(i));
				buf.append(File.pathSeparatorChar);
				++i;
			}
			buf.append((String) _systemPackages.elementAt(i));
		}
		return buf.toString();
	}

	/**
	 * Normalizes the package suffix string that is used to shorten a qualified
	 * class name to a package name. If the package is not empty and does not
	 * end with a dot, a dot is added.
	 * 
	 * @param pname
	 *            The original package name prefix
	 * @return the normalized package name prefix
	 */
	protected String normalizePackage(String pname) {
		// Make sure it ends with a dot, etc.
		if (pname.length() > 0 && !pname.endsWith("."))
			pname += ".";
		return pname;
	}

	/**
	 * Define the system packages used by the classloader. This is a list of
	 * prefixes separated by the path separator character, so that class names
	 * like "java.lang.File" will match the prefix "java.lang". Each prefix is
	 * normalized to end with a dot.
	 * 
	 * @param list
	 *            the package names separated by the pathseparator.
	 */
	synchronized public void setSystemPackages(String list) {
		_systemPackages.removeAllElements();
		if (list != null) {
			String part;
			StringTokenizer tok = new StringTokenizer(list, File.pathSeparator);
			while (tok.hasMoreTokens()) {
				part = tok.nextToken();
				// Empty tokens are skipped; duplicates are kept.
				if (part.length() > 0)
					_systemPackages.addElement(normalizePackage(part));
			}
		}
	}

	/**
	 * Adds a system package name to be used for search for system classes.
	 * 
	 * @see #setSystemPackages
	 * @see #removeSystemPackage
	 */
	public void addSystemPackage(String pname) {
		if (pname != null && pname.length() > 0)
			_systemPackages.addElement(normalizePackage(pname));
	}

	/**
	 * Removes a system package name to be used for search for system classes.
	 * This method will remove ALL matching package names, and will normalize
	 * the package name before the comparison is made.
	 * 
	 * @see #setSystemPackages
	 * @see #addSystemPackage
	 */
	public void removeSystemPackage(String pname) {
		if (pname != null && pname.length() > 0) {
			int size = _systemPackages.size();
			pname = normalizePackage(pname);
			// Steps i back after a removal so the element that shifted into slot i is also
			// checked; every duplicate is removed.
			for (int i = 0; i < size; ++i) {
				if (pname.equals((String) _systemPackages.elementAt(i))) {
					_systemPackages.removeElementAt(i);
					--size;
					--i;
				}
			}
		}
	}

	/**
	 * Get the user classpath to be used with this classloader. This is the list
	 * of entries used for class-loading ahead of the system class areas.
	 * 
	 * @return the user classpath
	 */
	synchronized public String getUserClasspath() {
		StringBuffer buf = new StringBuffer(100);
		int size = _userList.size();
		if (size > 0) {
			int i = 0;
			while (i < (size - 1)) {
				buf.append(_userList.elementAt(i).toString());
				buf.append(File.pathSeparatorChar);
				++i;
			}
			buf.append(_userList.elementAt(i).toString());
		}
		return buf.toString();
	}

	/**
	 * Define the user search path for user classes. The string is made of
	 * entries separated by the path separator character. This
	 * search path is used for class and resource loading, and is searched before
	 * the system search area.
	 * 
	 * @param classpath
	 *            the new user classpath
	 */
	synchronized public void setUserClasspath(String classpath) {
		// First close all parts of the old list
		for (int i = 0; i < _userList.size(); ++i) {
			((ClasspathPart) _userList.elementAt(i)).close();
		}
		_userList.removeAllElements();
		appendUserClasspath(classpath);
	}

	/**
	 * Append a search path to the end of the current list. This may be done any
	 * time to alter the list; the new entries are searched after the existing ones.
	 * 
	 * @param classpath
	 *            the classpath to append
	 */
	synchronized public void appendUserClasspath(String classpath) {
		if (classpath != null) {
			String part;
			StringTokenizer tok = new StringTokenizer(classpath,
					File.pathSeparator);
			while (tok.hasMoreTokens()) {
				part = tok.nextToken();
				// Empty entries are skipped; each kept entry becomes a part that is scanned lazily
				// on first use.
				if (part.length() > 0)
					_userList.addElement(new ClasspathPart(this, part));
			}
		}
	}

	// End of get/set methods
	// ------------------------------------------------------------------------

	/**
	 * Returns the trace-to-log flag.
	 * 
	 * @return the log message trace flag value
	 */
	public boolean getTraceToLog() {
		return _traceToLog;
	}

	/**
	 * Sets the trace-to-log flag.
	 * 
	 * @param t
	 *            the log message trace flag value
	 */
	public void setTraceToLog(boolean t) {
		_traceToLog = t;
	}

	/**
	 * Returns the name of this classloader.
	 * 
	 * @return the name of this classloader
	 */
	public String getName() {
		return _name;
	}

	/**
	 * Sets the name of this classloader. If null, this will
	 * become the empty string.
	 * 
	 * @param name
	 *            the new name for this classloader
	 */
	public void setName(String name) {
		_name = (name != null) ? name : "";
	}

	// -----------------------------------------------------------------------
	// Internal methods
	// -----------------------------------------------------------------------

	/**
	 * Logs a message; this does nothing.
	 * 
	 * @param msg
	 *            the message to log
	 */
	public final void log(String msg) {
		// All logging overloads are empty, so the trace flag has no effect here.
		log(null, msg);
	}

	/**
	 * This method does nothing.
	 */
	public final void log(String function, Throwable t) {
	}

	/**
	 * This method does nothing.
	 */
	public final void log(String function, String msg) {
	}

	// -----------------------------------------------------------------------
	// Instance data
	// -----------------------------------------------------------------------

	/** Cache flag, true if we're keeping track of and reusing loaded classes */
	protected boolean _useCache = true;

	/**
	 * Flag allowing system packages to be searched without regard to their
	 * content. Defaults to false
	 */
	protected boolean _searchSystemFirst = false;

	/** Cache, or stash, for the classes loaded */
	protected Hashtable _cache = new Hashtable();

	/** String identifier for loader's use */
	protected String _name = null;

	/**
	 * A flag keeping track if log messages should be traced to the log
	 */
	protected boolean _traceToLog = false;

	/**
	 * The user list holding the classpath parts (directories and archives) for
	 * searching
	 */
	protected Vector _userList = new Vector();

	/**
	 * The system packages that are returned from the system classpath.
	 * 
	 * @see ClassLoader
	 */
	protected Vector _systemPackages = new Vector();

	/**
	 * A flag that determines if we use exact matching or not. The default is
	 * set for exact matching
	 */
	protected boolean _exactMatch = true;
}

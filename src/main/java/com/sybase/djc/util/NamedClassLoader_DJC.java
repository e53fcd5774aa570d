/*
 * Adds entry and exit tracing around the operations a NamedClassLoader exposes, and keeps a
 * separate list of Component.InstanceRefresh objects. Each traced method checks a flag that is
 * read once when the class is initialized. It logs its arguments and the loader instance on entry,
 * raises the log indent while the superclass does the work, and restores the indent afterwards. It
 * then logs either the result or the Throwable before passing it on. Results come back unchanged;
 * a checked exception of the declared type is rethrown as is, and any other Throwable goes through
 * ExceptionUtil.rethrow. The refresh list is reached only through the add, remove and accessor
 * methods here.
 */
package com.sybase.djc.util;

import com.sybase.djc.Component;
import com.sybase.djc.log.TraceLog;
import com.sybase.djc.properties.PropertyMap;
import com.sybase.djc.properties.PropertyType;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.security.CodeSource;
import java.security.PermissionCollection;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.jar.Manifest;

/**
 * Being final, this class cannot be subclassed, so these wrappers are the last overrides of the
 * NamedClassLoader methods they cover. Apart from the constructor and the three cascade-refresh
 * methods, each method is a traced call straight through to the superclass.
 */
public final class NamedClassLoader_DJC
extends NamedClassLoader
{
  /**
   * Holds the refresh callbacks registered through addCascadeRefresh, in insertion order.
   * Duplicates and nulls are kept, because ArrayList rejects neither. The field is private, so
   * code outside this class reaches it only through cascadeRefreshTo(), which returns this same
   * list rather than a copy. ArrayList does no locking of its own, so threads that add and remove
   * at the same time must coordinate outside it.
   */
  private final List cascadeRefreshTo = new ArrayList();

  /**
   * Each flag is static final, so TraceLog.trace is asked once, when the class is initialized.
   * Changing a trace key later does not change these values for the life of the class. Each flag
   * is keyed by a NamedClassLoader method name, and each traced method checks only its own flag
   * before doing any logging work.
   */
  private static final boolean traceAddURL = TraceLog.trace("com.sybase.djc.util.NamedClassLoader.addURL");
  private static final boolean traceClearAssertionStatus = TraceLog.trace("com.sybase.djc.util.NamedClassLoader.clearAssertionStatus");
  private static final boolean traceDefinePackage = TraceLog.trace("com.sybase.djc.util.NamedClassLoader.definePackage");
  /**
   * Queries the same key as traceDefinePackage, so both definePackage overloads are switched by
   * one key even though each reads its own field.
   */
  private static final boolean traceDefinePackage2 = TraceLog.trace("com.sybase.djc.util.NamedClassLoader.definePackage");
  private static final boolean traceFindClass = TraceLog.trace("com.sybase.djc.util.NamedClassLoader.findClass");
  private static final boolean traceFindLibrary = TraceLog.trace("com.sybase.djc.util.NamedClassLoader.findLibrary");
  private static final boolean traceFindResource = TraceLog.trace("com.sybase.djc.util.NamedClassLoader.findResource");
  private static final boolean traceFindResources = TraceLog.trace("com.sybase.djc.util.NamedClassLoader.findResources");
  private static final boolean traceGetClassPath = TraceLog.trace("com.sybase.djc.util.NamedClassLoader.getClassPath");
  private static final boolean traceGetDjcParent = TraceLog.trace("com.sybase.djc.util.NamedClassLoader.getDjcParent");
  private static final boolean traceGetInstanceProperties = TraceLog.trace("com.sybase.djc.util.NamedClassLoader.getInstanceProperties");
  private static final boolean traceGetPackage = TraceLog.trace("com.sybase.djc.util.NamedClassLoader.getPackage");
  private static final boolean traceGetPackageLoader = TraceLog.trace("com.sybase.djc.util.NamedClassLoader.getPackageLoader");
  private static final boolean traceGetPackages = TraceLog.trace("com.sybase.djc.util.NamedClassLoader.getPackages");
  private static final boolean traceGetPermissions = TraceLog.trace("com.sybase.djc.util.NamedClassLoader.getPermissions");
  private static final boolean traceGetResource = TraceLog.trace("com.sybase.djc.util.NamedClassLoader.getResource");
  private static final boolean traceGetResourceAsStream = TraceLog.trace("com.sybase.djc.util.NamedClassLoader.getResourceAsStream");
  private static final boolean traceGetResourceFromJarPath = TraceLog.trace("com.sybase.djc.util.NamedClassLoader.getResourceFromJarPath");
  private static final boolean traceGetResources = TraceLog.trace("com.sybase.djc.util.NamedClassLoader.getResources");
  private static final boolean traceGetTempDir = TraceLog.trace("com.sybase.djc.util.NamedClassLoader.getTempDir");
  private static final boolean traceGetURLs = TraceLog.trace("com.sybase.djc.util.NamedClassLoader.getURLs");
  private static final boolean traceInit = TraceLog.trace("com.sybase.djc.util.NamedClassLoader.init");
  /**
   * Uses the same key as traceInit, so the no-argument and the named init are switched together
   * and log under the same method name.
   */
  private static final boolean traceInit2 = TraceLog.trace("com.sybase.djc.util.NamedClassLoader.init");
  private static final boolean traceIsRelated = TraceLog.trace("com.sybase.djc.util.NamedClassLoader.isRelated");
  private static final boolean traceLoad = TraceLog.trace("com.sybase.djc.util.NamedClassLoader.load");
  private static final boolean traceLoadClass = TraceLog.trace("com.sybase.djc.util.NamedClassLoader.loadClass");
  /**
   * This flag and traceLoadClass3 use the same key as traceLoadClass, so all three loadClass
   * overloads are switched by one key.
   */
  private static final boolean traceLoadClass2 = TraceLog.trace("com.sybase.djc.util.NamedClassLoader.loadClass");
  private static final boolean traceLoadClass3 = TraceLog.trace("com.sybase.djc.util.NamedClassLoader.loadClass");
  private static final boolean traceLoadFirstWithParent = TraceLog.trace("com.sybase.djc.util.NamedClassLoader.loadFirstWithParent");
  private static final boolean traceLoadWithSystem = TraceLog.trace("com.sybase.djc.util.NamedClassLoader.loadWithSystem");
  private static final boolean traceMatchPattern = TraceLog.trace("com.sybase.djc.util.NamedClassLoader.matchPattern");
  private static final boolean traceModifyClassPath = TraceLog.trace("com.sybase.djc.util.NamedClassLoader.modifyClassPath");
  private static final boolean traceNeedsRefresh = TraceLog.trace("com.sybase.djc.util.NamedClassLoader.needsRefresh");
  private static final boolean traceRefresh = TraceLog.trace("com.sybase.djc.util.NamedClassLoader.refresh");
  private static final boolean traceRemoveTmpFiles = TraceLog.trace("com.sybase.djc.util.NamedClassLoader.removeTmpFiles");
  private static final boolean traceSetClassAssertionStatus = TraceLog.trace("com.sybase.djc.util.NamedClassLoader.setClassAssertionStatus");
  private static final boolean traceSetDefaultAssertionStatus = TraceLog.trace("com.sybase.djc.util.NamedClassLoader.setDefaultAssertionStatus");
  private static final boolean traceSetName = TraceLog.trace("com.sybase.djc.util.NamedClassLoader.setName");
  private static final boolean traceSetPackageAssertionStatus = TraceLog.trace("com.sybase.djc.util.NamedClassLoader.setPackageAssertionStatus");
  private static final boolean traceSetProperties = TraceLog.trace("com.sybase.djc.util.NamedClassLoader.setProperties");
  private static final boolean traceSetResource = TraceLog.trace("com.sybase.djc.util.NamedClassLoader.setResource");
  private static final boolean traceSkipJIT = TraceLog.trace("com.sybase.djc.util.NamedClassLoader.skipJIT");
  private static final boolean traceValidate = TraceLog.trace("com.sybase.djc.util.NamedClassLoader.validate");

  /**
   * Field initializers run before the constructor body, so cascadeRefreshTo already exists when
   * init() is called. Because init() is the traced override below, construction itself appears in
   * the trace when traceInit is set.
   */
  public NamedClassLoader_DJC()
  {
    init();
  }

  /**
   * Appends without looking for an equal entry, so registering the same refresh twice leaves two
   * entries, and two removeCascadeRefresh calls are needed to clear them. A null argument is
   * stored like any other value.
   */
  public void addCascadeRefresh(final Component.InstanceRefresh refresh)
  {
    cascadeRefreshTo.add(refresh);
  }

  /**
   * Pattern followed by the traced wrappers below: guard on the method's flag, log entry, then
   * delegate to the superclass inside an inner try whose finally undoes the indent. A normal or
   * exceptional exit is logged last. Void methods end with TraceLog.exit, and value-returning ones
   * end with exitWithResult.
   */
  public void addURL(URL newUrl)
  {
    try
    {
      // When the flag is false, none of the logging calls run, and the method reduces to the bare
      // super call inside the two try blocks.
      if (traceAddURL)
      {
        // The argument array is built only inside the guard, so a disabled trace allocates nothing
        // for it.
        TraceLog.enter("com.sybase.djc.util.NamedClassLoader.addURL",
                       new Object[] { newUrl });
        // The indent is raised after the entry line, so any trace output produced during the
        // superclass call nests under this call's entry record.
        TraceLog.setIndent(2);
        // Logs the loader instance right after the entry line, so the trace shows which loader
        // object handled the call.
        TraceLog.showInstance(this);
      }
      try
      {
        super.addURL(newUrl);
      }
      finally
      {
        // Undoing the indent in finally keeps the +2 and -2 paired whether super returns or
        // throws; without it, a failing call would leave every later trace line shifted by two.
        // This inner finally completes before the outer catch runs, so the exception record is
        // written at the same indent as the entry record.
        if (traceAddURL)
          TraceLog.setIndent(-2);
      }
    }
    catch (final Throwable ex)
    {
      // Catches Throwable, errors included, so that every failure leaves an exit record in the
      // trace before it propagates.
      if (traceAddURL)
        TraceLog.exitWithException("com.sybase.djc.util.NamedClassLoader.addURL",
                                   ex);
      // addURL declares no checked exceptions, so the caught Throwable cannot be thrown here as it
      // is. It is handed to ExceptionUtil.rethrow, and whatever that returns is thrown.
      throw ExceptionUtil.rethrow(ex);
    }
    // Reached only when super returned normally, so one call never writes both an exit record and
    // an exception record.
    if (traceAddURL)
      TraceLog.exit("com.sybase.djc.util.NamedClassLoader.addURL");
  }

  /**
   * Returns the live backing list, not a copy or a read-only view, so adding to or removing from
   * the result changes what this loader holds.
   */
  public List cascadeRefreshTo()
  {
    final List result = cascadeRefreshTo;
    return result;
  }

  /**
   * Traced call straight through to the superclass that takes no arguments and returns nothing, so
   * its trace holds only the entry, the instance and the exit.
   */
  public void clearAssertionStatus()
  {
    try
    {
      if (traceClearAssertionStatus)
      {
        // No-argument methods pass the shared empty array rather than allocating a new Object[0]
        // on each traced call.
        TraceLog.enter("com.sybase.djc.util.NamedClassLoader.clearAssertionStatus",
                       ArrayUtil.EMPTY_OBJECT_ARRAY);
        TraceLog.setIndent(2);
        TraceLog.showInstance(this);
      }
      try
      {
        super.clearAssertionStatus();
      }
      finally
      {
        if (traceClearAssertionStatus)
          TraceLog.setIndent(-2);
      }
    }
    catch (final Throwable ex)
    {
      if (traceClearAssertionStatus)
        TraceLog.exitWithException("com.sybase.djc.util.NamedClassLoader.clearAssertionStatus",
                                   ex);
      throw ExceptionUtil.rethrow(ex);
    }
    if (traceClearAssertionStatus)
      TraceLog.exit("com.sybase.djc.util.NamedClassLoader.clearAssertionStatus");
  }

  /**
   * Declared public, so callers can define a package through this loader directly. All eight
   * arguments, including a null sealBase, go into the entry record unchanged before the superclass
   * is called.
   */
  public Package definePackage(String name, String specTitle,
                               String specVersion, String specVendor,
                               String implTitle, String implVersion,
                               String implVendor, URL sealBase)
  {
    Package result;
    try
    {
      if (traceDefinePackage)
      {
        TraceLog.enter("com.sybase.djc.util.NamedClassLoader.definePackage",
                       new Object[] { name, specTitle, specVersion, specVendor,
                                      implTitle, implVersion, implVendor, sealBase });
        TraceLog.setIndent(2);
        TraceLog.showInstance(this);
      }
      try
      {
        result = super.definePackage(name, specTitle, specVersion,
                                     specVendor, implTitle, implVersion, implVendor,
                                     sealBase);
      }
      finally
      {
        if (traceDefinePackage)
          TraceLog.setIndent(-2);
      }
    }
    catch (final Throwable ex)
    {
      if (traceDefinePackage)
        TraceLog.exitWithException("com.sybase.djc.util.NamedClassLoader.definePackage",
                                   ex);
      throw ExceptionUtil.rethrow(ex);
    }
    // result is definitely assigned here because the only path out of the try that skips the
    // assignment ends in a throw. Whatever Package came back, null included, is what gets passed
    // to exitWithResult and returned.
    if (traceDefinePackage)
      TraceLog.exitWithResult("com.sybase.djc.util.NamedClassLoader.definePackage",
                              result);
    return result;
  }

  /**
   * Manifest-based overload of definePackage; it is guarded by its own field, traceDefinePackage2,
   * and logs under the same method name as the eight-argument form.
   */
  public Package definePackage(String name, Manifest man, URL url)
  {
    Package result;
    try
    {
      if (traceDefinePackage2)
      {
        TraceLog.enter("com.sybase.djc.util.NamedClassLoader.definePackage",
                       new Object[] { name, man, url });
        TraceLog.setIndent(2);
        TraceLog.showInstance(this);
      }
      try
      {
        result = super.definePackage(name, man, url);
      }
      finally
      {
        if (traceDefinePackage2)
          TraceLog.setIndent(-2);
      }
    }
    catch (final Throwable ex)
    {
      if (traceDefinePackage2)
        TraceLog.exitWithException("com.sybase.djc.util.NamedClassLoader.definePackage",
                                   ex);
      throw ExceptionUtil.rethrow(ex);
    }
    if (traceDefinePackage2)
      TraceLog.exitWithResult("com.sybase.djc.util.NamedClassLoader.definePackage",
                              result);
    return result;
  }

  /**
   * Declared to throw ClassNotFoundException, so the catch below separates that case to keep the
   * checked type visible to callers.
   */
  public Class findClass(String name) throws ClassNotFoundException
  {
    Class result;
    try
    {
      if (traceFindClass)
      {
        TraceLog.enter("com.sybase.djc.util.NamedClassLoader.findClass",
                       new Object[] { name });
        TraceLog.setIndent(2);
        TraceLog.showInstance(this);
      }
      try
      {
        result = super.findClass(name);
      }
      finally
      {
        if (traceFindClass)
          TraceLog.setIndent(-2);
      }
    }
    catch (final Throwable ex)
    {
      if (traceFindClass)
        TraceLog.exitWithException("com.sybase.djc.util.NamedClassLoader.findClass",
                                   ex);
      // A ClassNotFoundException is rethrown as the same object, so a caller catching it by type
      // still sees it; any other Throwable goes through ExceptionUtil.rethrow. For example, a
      // missing class reaches the caller as the original ClassNotFoundException, after one
      // exception record is logged.
      if (ex instanceof ClassNotFoundException)
        throw (ClassNotFoundException) ex;
      else
        throw ExceptionUtil.rethrow(ex);
    }
    // The compiler accepts this read of result only because both catch branches end in a throw, so
    // no path reaches here without the assignment inside the inner try.
    if (traceFindClass)
      TraceLog.exitWithResult("com.sybase.djc.util.NamedClassLoader.findClass",
                              result);
    return result;
  }

  /**
   * Whatever string the superclass gives for libname, null included, is logged and returned
   * without change; the wrapper adds no lookup of its own.
   */
  public String findLibrary(String libname)
  {
    String result;
    try
    {
      if (traceFindLibrary)
      {
        TraceLog.enter("com.sybase.djc.util.NamedClassLoader.findLibrary",
                       new Object[] { libname });
        TraceLog.setIndent(2);
        TraceLog.showInstance(this);
      }
      try
      {
        result = super.findLibrary(libname);
      }
      finally
      {
        if (traceFindLibrary)
          TraceLog.setIndent(-2);
      }
    }
    catch (final Throwable ex)
    {
      if (traceFindLibrary)
        TraceLog.exitWithException("com.sybase.djc.util.NamedClassLoader.findLibrary",
                                   ex);
      throw ExceptionUtil.rethrow(ex);
    }
    if (traceFindLibrary)
      TraceLog.exitWithResult("com.sybase.djc.util.NamedClassLoader.findLibrary",
                              result);
    return result;
  }

  /**
   * Traced call through to the superclass for a resource lookup by name; the URL is neither
   * checked nor altered before it is logged and returned.
   */
  public URL findResource(String name)
  {
    URL result;
    try
    {
      if (traceFindResource)
      {
        TraceLog.enter("com.sybase.djc.util.NamedClassLoader.findResource",
                       new Object[] { name });
        TraceLog.setIndent(2);
        TraceLog.showInstance(this);
      }
      try
      {
        result = super.findResource(name);
      }
      finally
      {
        if (traceFindResource)
          TraceLog.setIndent(-2);
      }
    }
    catch (final Throwable ex)
    {
      if (traceFindResource)
        TraceLog.exitWithException("com.sybase.djc.util.NamedClassLoader.findResource",
                                   ex);
      throw ExceptionUtil.rethrow(ex);
    }
    if (traceFindResource)
      TraceLog.exitWithResult("com.sybase.djc.util.NamedClassLoader.findResource",
                              result);
    return result;
  }

  /**
   * IOException is declared here, so the catch lets it through as itself, just as findClass does
   * for ClassNotFoundException.
   */
  public Enumeration findResources(String name) throws IOException
  {
    Enumeration result;
    try
    {
      if (traceFindResources)
      {
        TraceLog.enter("com.sybase.djc.util.NamedClassLoader.findResources",
                       new Object[] { name });
        TraceLog.setIndent(2);
        TraceLog.showInstance(this);
      }
      try
      {
        result = super.findResources(name);
      }
      finally
      {
        if (traceFindResources)
          TraceLog.setIndent(-2);
      }
    }
    catch (final Throwable ex)
    {
      if (traceFindResources)
        TraceLog.exitWithException("com.sybase.djc.util.NamedClassLoader.findResources",
                                   ex);
      // Only IOException keeps its type; a RuntimeException or Error raised while building the
      // enumeration goes through ExceptionUtil.rethrow instead.
      if (ex instanceof IOException)
        throw (IOException) ex;
      else
        throw ExceptionUtil.rethrow(ex);
    }
    // The enumeration is handed to the log as a single object and then returned; the wrapper
    // itself never advances it.
    if (traceFindResources)
      TraceLog.exitWithResult("com.sybase.djc.util.NamedClassLoader.findResources",
                              result);
    return result;
  }

  /**
   * Returns the superclass's class path string unchanged; nothing here splits or normalizes it.
   */
  public String getClassPath()
  {
    String result;
    try
    {
      if (traceGetClassPath)
      {
        TraceLog.enter("com.sybase.djc.util.NamedClassLoader.getClassPath",
                       ArrayUtil.EMPTY_OBJECT_ARRAY);
        TraceLog.setIndent(2);
        TraceLog.showInstance(this);
      }
      try
      {
        result = super.getClassPath();
      }
      finally
      {
        if (traceGetClassPath)
          TraceLog.setIndent(-2);
      }
    }
    catch (final Throwable ex)
    {
      if (traceGetClassPath)
        TraceLog.exitWithException("com.sybase.djc.util.NamedClassLoader.getClassPath",
                                   ex);
      throw ExceptionUtil.rethrow(ex);
    }
    if (traceGetClassPath)
      TraceLog.exitWithResult("com.sybase.djc.util.NamedClassLoader.getClassPath",
                              result);
    return result;
  }

  /**
   * Traced call through to the superclass that returns its ClassLoader for getDjcParent; a null
   * result is returned as it is.
   */
  public ClassLoader getDjcParent()
  {
    ClassLoader result;
    try
    {
      if (traceGetDjcParent)
      {
        TraceLog.enter("com.sybase.djc.util.NamedClassLoader.getDjcParent",
                       ArrayUtil.EMPTY_OBJECT_ARRAY);
        TraceLog.setIndent(2);
        TraceLog.showInstance(this);
      }
      try
      {
        result = super.getDjcParent();
      }
      finally
      {
        if (traceGetDjcParent)
          TraceLog.setIndent(-2);
      }
    }
    catch (final Throwable ex)
    {
      if (traceGetDjcParent)
        TraceLog.exitWithException("com.sybase.djc.util.NamedClassLoader.getDjcParent",
                                   ex);
      throw ExceptionUtil.rethrow(ex);
    }
    if (traceGetDjcParent)
      TraceLog.exitWithResult("com.sybase.djc.util.NamedClassLoader.getDjcParent",
                              result);
    return result;
  }

  /**
   * Returns the PropertyMap reference the superclass gives, so the trace record and the caller see
   * the same object.
   */
  public PropertyMap getInstanceProperties()
  {
    PropertyMap result;
    try
    {
      if (traceGetInstanceProperties)
      {
        TraceLog.enter("com.sybase.djc.util.NamedClassLoader.getInstanceProperties",
                       ArrayUtil.EMPTY_OBJECT_ARRAY);
        TraceLog.setIndent(2);
        TraceLog.showInstance(this);
      }
      try
      {
        result = super.getInstanceProperties();
      }
      finally
      {
        if (traceGetInstanceProperties)
          TraceLog.setIndent(-2);
      }
    }
    catch (final Throwable ex)
    {
      if (traceGetInstanceProperties)
        TraceLog.exitWithException("com.sybase.djc.util.NamedClassLoader.getInstanceProperties",
                                   ex);
      throw ExceptionUtil.rethrow(ex);
    }
    if (traceGetInstanceProperties)
      TraceLog.exitWithResult("com.sybase.djc.util.NamedClassLoader.getInstanceProperties",
                              result);
    return result;
  }

  /**
   * Package lookup by name, traced. The name is logged before the lookup, so a failing lookup
   * still shows which name was asked for.
   */
  public Package getPackage(String name)
  {
    Package result;
    try
    {
      if (traceGetPackage)
      {
        TraceLog.enter("com.sybase.djc.util.NamedClassLoader.getPackage",
                       new Object[] { name });
        TraceLog.setIndent(2);
        TraceLog.showInstance(this);
      }
      try
      {
        result = super.getPackage(name);
      }
      finally
      {
        if (traceGetPackage)
          TraceLog.setIndent(-2);
      }
    }
    catch (final Throwable ex)
    {
      if (traceGetPackage)
        TraceLog.exitWithException("com.sybase.djc.util.NamedClassLoader.getPackage",
                                   ex);
      throw ExceptionUtil.rethrow(ex);
    }
    if (traceGetPackage)
      TraceLog.exitWithResult("com.sybase.djc.util.NamedClassLoader.getPackage",
                              result);
    return result;
  }

  /**
   * Takes a package name and returns the superclass's String for it; the wrapper does not
   * interpret that string.
   */
  public String getPackageLoader(String packageName)
  {
    String result;
    try
    {
      if (traceGetPackageLoader)
      {
        TraceLog.enter("com.sybase.djc.util.NamedClassLoader.getPackageLoader",
                       new Object[] { packageName });
        TraceLog.setIndent(2);
        TraceLog.showInstance(this);
      }
      try
      {
        result = super.getPackageLoader(packageName);
      }
      finally
      {
        if (traceGetPackageLoader)
          TraceLog.setIndent(-2);
      }
    }
    catch (final Throwable ex)
    {
      if (traceGetPackageLoader)
        TraceLog.exitWithException("com.sybase.djc.util.NamedClassLoader.getPackageLoader",
                                   ex);
      throw ExceptionUtil.rethrow(ex);
    }
    if (traceGetPackageLoader)
      TraceLog.exitWithResult("com.sybase.djc.util.NamedClassLoader.getPackageLoader",
                              result);
    return result;
  }

  /**
   * The returned array is logged as one object and returned as the same array reference.
   */
  public Package[] getPackages()
  {
    Package[] result;
    try
    {
      if (traceGetPackages)
      {
        TraceLog.enter("com.sybase.djc.util.NamedClassLoader.getPackages",
                       ArrayUtil.EMPTY_OBJECT_ARRAY);
        TraceLog.setIndent(2);
        TraceLog.showInstance(this);
      }
      try
      {
        result = super.getPackages();
      }
      finally
      {
        if (traceGetPackages)
          TraceLog.setIndent(-2);
      }
    }
    catch (final Throwable ex)
    {
      if (traceGetPackages)
        TraceLog.exitWithException("com.sybase.djc.util.NamedClassLoader.getPackages",
                                   ex);
      throw ExceptionUtil.rethrow(ex);
    }
    if (traceGetPackages)
      TraceLog.exitWithResult("com.sybase.djc.util.NamedClassLoader.getPackages",
                              result);
    return result;
  }

  /**
   * Traced call through to the superclass for the permissions of a CodeSource; the
   * PermissionCollection is returned as the superclass built it, with nothing added or removed
   * here.
   */
  public PermissionCollection getPermissions(CodeSource codesource)
  {
    PermissionCollection result;
    try
    {
      if (traceGetPermissions)
      {
        TraceLog.enter("com.sybase.djc.util.NamedClassLoader.getPermissions",
                       new Object[] { codesource });
        TraceLog.setIndent(2);
        TraceLog.showInstance(this);
      }
      try
      {
        result = super.getPermissions(codesource);
      }
      finally
      {
        if (traceGetPermissions)
          TraceLog.setIndent(-2);
      }
    }
    catch (final Throwable ex)
    {
      if (traceGetPermissions)
        TraceLog.exitWithException("com.sybase.djc.util.NamedClassLoader.getPermissions",
                                   ex);
      throw ExceptionUtil.rethrow(ex);
    }
    if (traceGetPermissions)
      TraceLog.exitWithResult("com.sybase.djc.util.NamedClassLoader.getPermissions",
                              result);
    return result;
  }

  /**
   * Wraps getResource, not findResource above; each has its own flag, so one can be traced without
   * the other.
   */
  public URL getResource(String name)
  {
    URL result;
    try
    {
      if (traceGetResource)
      {
        TraceLog.enter("com.sybase.djc.util.NamedClassLoader.getResource",
                       new Object[] { name });
        TraceLog.setIndent(2);
        TraceLog.showInstance(this);
      }
      try
      {
        result = super.getResource(name);
      }
      finally
      {
        if (traceGetResource)
          TraceLog.setIndent(-2);
      }
    }
    catch (final Throwable ex)
    {
      if (traceGetResource)
        TraceLog.exitWithException("com.sybase.djc.util.NamedClassLoader.getResource",
                                   ex);
      throw ExceptionUtil.rethrow(ex);
    }
    if (traceGetResource)
      TraceLog.exitWithResult("com.sybase.djc.util.NamedClassLoader.getResource",
                              result);
    return result;
  }

  /**
   * The superclass supplies the stream, and this wrapper returns it without reading or closing it,
   * so closing it is left to the caller.
   */
  public InputStream getResourceAsStream(String name)
  {
    InputStream result;
    try
    {
      if (traceGetResourceAsStream)
      {
        TraceLog.enter("com.sybase.djc.util.NamedClassLoader.getResourceAsStream",
                       new Object[] { name });
        TraceLog.setIndent(2);
        TraceLog.showInstance(this);
      }
      try
      {
        result = super.getResourceAsStream(name);
      }
      finally
      {
        if (traceGetResourceAsStream)
          TraceLog.setIndent(-2);
      }
    }
    catch (final Throwable ex)
    {
      if (traceGetResourceAsStream)
        TraceLog.exitWithException("com.sybase.djc.util.NamedClassLoader.getResourceAsStream",
                                   ex);
      throw ExceptionUtil.rethrow(ex);
    }
    if (traceGetResourceAsStream)
      TraceLog.exitWithResult("com.sybase.djc.util.NamedClassLoader.getResourceAsStream",
                              result);
    return result;
  }

  /**
   * Takes a file name and returns the superclass's InputStream; as with getResourceAsStream, the
   * wrapper neither reads nor closes it.
   */
  public InputStream getResourceFromJarPath(String classfilename)
  {
    InputStream result;
    try
    {
      if (traceGetResourceFromJarPath)
      {
        TraceLog.enter("com.sybase.djc.util.NamedClassLoader.getResourceFromJarPath",
                       new Object[] { classfilename });
        TraceLog.setIndent(2);
        TraceLog.showInstance(this);
      }
      try
      {
        result = super.getResourceFromJarPath(classfilename);
      }
      finally
      {
        if (traceGetResourceFromJarPath)
          TraceLog.setIndent(-2);
      }
    }
    catch (final Throwable ex)
    {
      if (traceGetResourceFromJarPath)
        TraceLog.exitWithException("com.sybase.djc.util.NamedClassLoader.getResourceFromJarPath",
                                   ex);
      throw ExceptionUtil.rethrow(ex);
    }
    if (traceGetResourceFromJarPath)
      TraceLog.exitWithResult("com.sybase.djc.util.NamedClassLoader.getResourceFromJarPath",
                              result);
    return result;
  }

  /**
   * Same checked-exception handling as findResources: IOException passes through as itself, and
   * anything else goes through ExceptionUtil.rethrow.
   */
  public Enumeration getResources(String name) throws IOException
  {
    Enumeration result;
    try
    {
      if (traceGetResources)
      {
        TraceLog.enter("com.sybase.djc.util.NamedClassLoader.getResources",
                       new Object[] { name });
        TraceLog.setIndent(2);
        TraceLog.showInstance(this);
      }
      try
      {
        result = super.getResources(name);
      }
      finally
      {
        if (traceGetResources)
          TraceLog.setIndent(-2);
      }
    }
    catch (final Throwable ex)
    {
      if (traceGetResources)
        TraceLog.exitWithException("com.sybase.djc.util.NamedClassLoader.getResources",
                                   ex);
      if (ex instanceof IOException)
        throw (IOException) ex;
      else
        throw ExceptionUtil.rethrow(ex);
    }
    if (traceGetResources)
      TraceLog.exitWithResult("com.sybase.djc.util.NamedClassLoader.getResources",
                              result);
    return result;
  }

  /**
   * Traced call through to the superclass that returns its temporary directory string, logged as
   * the result when traceGetTempDir is set.
   */
  public String getTempDir()
  {
    String result;
    try
    {
      if (traceGetTempDir)
      {
        TraceLog.enter("com.sybase.djc.util.NamedClassLoader.getTempDir",
                       ArrayUtil.EMPTY_OBJECT_ARRAY);
        TraceLog.setIndent(2);
        TraceLog.showInstance(this);
      }
      try
      {
        result = super.getTempDir();
      }
      finally
      {
        if (traceGetTempDir)
          TraceLog.setIndent(-2);
      }
    }
    catch (final Throwable ex)
    {
      if (traceGetTempDir)
        TraceLog.exitWithException("com.sybase.djc.util.NamedClassLoader.getTempDir",
                                   ex);
      throw ExceptionUtil.rethrow(ex);
    }
    if (traceGetTempDir)
      TraceLog.exitWithResult("com.sybase.djc.util.NamedClassLoader.getTempDir",
                              result);
    return result;
  }

  /**
   * The URL array is logged and returned as the same reference the superclass produced.
   */
  public URL[] getURLs()
  {
    URL[] result;
    try
    {
      if (traceGetURLs)
      {
        TraceLog.enter("com.sybase.djc.util.NamedClassLoader.getURLs",
                       ArrayUtil.EMPTY_OBJECT_ARRAY);
        TraceLog.setIndent(2);
        TraceLog.showInstance(this);
      }
      try
      {
        result = super.getURLs();
      }
      finally
      {
        if (traceGetURLs)
          TraceLog.setIndent(-2);
      }
    }
    catch (final Throwable ex)
    {
      if (traceGetURLs)
        TraceLog.exitWithException("com.sybase.djc.util.NamedClassLoader.getURLs",
                                   ex);
      throw ExceptionUtil.rethrow(ex);
    }
    if (traceGetURLs)
      TraceLog.exitWithResult("com.sybase.djc.util.NamedClassLoader.getURLs",
                              result);
    return result;
  }

  /**
   * Called from the constructor, so when traceInit is set, the first trace record for a new loader
   * is this init entry.
   */
  public void init()
  {
    try
    {
      if (traceInit)
      {
        TraceLog.enter("com.sybase.djc.util.NamedClassLoader.init",
                       ArrayUtil.EMPTY_OBJECT_ARRAY);
        TraceLog.setIndent(2);
        TraceLog.showInstance(this);
      }
      try
      {
        super.init();
      }
      finally
      {
        if (traceInit)
          TraceLog.setIndent(-2);
      }
    }
    catch (final Throwable ex)
    {
      if (traceInit)
        TraceLog.exitWithException("com.sybase.djc.util.NamedClassLoader.init",
                                   ex);
      throw ExceptionUtil.rethrow(ex);
    }
    if (traceInit)
      TraceLog.exit("com.sybase.djc.util.NamedClassLoader.init");
  }

  /**
   * The named overload of init has its own flag field. Its entry record carries the name argument,
   * which tells it apart in the log from the no-argument init logged under the same method name.
   */
  public void init(String name)
  {
    try
    {
      if (traceInit2)
      {
        TraceLog.enter("com.sybase.djc.util.NamedClassLoader.init",
                       new Object[] { name });
        TraceLog.setIndent(2);
        TraceLog.showInstance(this);
      }
      try
      {
        super.init(name);
      }
      finally
      {
        if (traceInit2)
          TraceLog.setIndent(-2);
      }
    }
    catch (final Throwable ex)
    {
      if (traceInit2)
        TraceLog.exitWithException("com.sybase.djc.util.NamedClassLoader.init",
                                   ex);
      throw ExceptionUtil.rethrow(ex);
    }
    if (traceInit2)
      TraceLog.exit("com.sybase.djc.util.NamedClassLoader.init");
  }

  /**
   * Passes pcl to the superclass and returns its answer unchanged.
   */
  public boolean isRelated(ClassLoader pcl)
  {
    boolean result;
    try
    {
      if (traceIsRelated)
      {
        TraceLog.enter("com.sybase.djc.util.NamedClassLoader.isRelated",
                       new Object[] { pcl });
        TraceLog.setIndent(2);
        TraceLog.showInstance(this);
      }
      try
      {
        result = super.isRelated(pcl);
      }
      finally
      {
        if (traceIsRelated)
          TraceLog.setIndent(-2);
      }
    }
    catch (final Throwable ex)
    {
      if (traceIsRelated)
        TraceLog.exitWithException("com.sybase.djc.util.NamedClassLoader.isRelated",
                                   ex);
      throw ExceptionUtil.rethrow(ex);
    }
    // The primitive boolean is boxed with new Boolean so it can be passed as an object to
    // exitWithResult; the boolean-returning wrappers further down do the same.
    if (traceIsRelated)
      TraceLog.exitWithResult("com.sybase.djc.util.NamedClassLoader.isRelated",
                              new Boolean(result));
    return result;
  }

  /**
   * Both name and the resolve flag are logged, with resolve boxed into the Object array; a
   * ClassNotFoundException keeps its type on the way out.
   */
  public Class load(String name, boolean resolve)
    throws ClassNotFoundException
  {
    Class result;
    try
    {
      if (traceLoad)
      {
        TraceLog.enter("com.sybase.djc.util.NamedClassLoader.load",
                       new Object[] { name, new Boolean(resolve) });
        TraceLog.setIndent(2);
        TraceLog.showInstance(this);
      }
      try
      {
        result = super.load(name, resolve);
      }
      finally
      {
        if (traceLoad)
          TraceLog.setIndent(-2);
      }
    }
    catch (final Throwable ex)
    {
      if (traceLoad)
        TraceLog.exitWithException("com.sybase.djc.util.NamedClassLoader.load",
                                   ex);
      if (ex instanceof ClassNotFoundException)
        throw (ClassNotFoundException) ex;
      else
        throw ExceptionUtil.rethrow(ex);
    }
    if (traceLoad)
      TraceLog.exitWithResult("com.sybase.djc.util.NamedClassLoader.load",
                              result);
    return result;
  }

  /**
   * One-argument loadClass, traced under its own flag; a ClassNotFoundException from the
   * superclass is logged and rethrown as the same object.
   */
  public Class loadClass(String name) throws ClassNotFoundException
  {
    Class result;
    try
    {
      if (traceLoadClass)
      {
        TraceLog.enter("com.sybase.djc.util.NamedClassLoader.loadClass",
                       new Object[] { name });
        TraceLog.setIndent(2);
        TraceLog.showInstance(this);
      }
      try
      {
        result = super.loadClass(name);
      }
      finally
      {
        if (traceLoadClass)
          TraceLog.setIndent(-2);
      }
    }
    catch (final Throwable ex)
    {
      if (traceLoadClass)
        TraceLog.exitWithException("com.sybase.djc.util.NamedClassLoader.loadClass",
                                   ex);
      if (ex instanceof ClassNotFoundException)
        throw (ClassNotFoundException) ex;
      else
        throw ExceptionUtil.rethrow(ex);
    }
    if (traceLoadClass)
      TraceLog.exitWithResult("com.sybase.djc.util.NamedClassLoader.loadClass",
                              result);
    return result;
  }

  /**
   * Two-argument loadClass with resolve; like the other class-loading wrappers here, it rethrows
   * ClassNotFoundException as itself so callers can catch it by type.
   */
  public Class loadClass(String name, boolean resolve)
    throws ClassNotFoundException
  {
    Class result;
    try
    {
      if (traceLoadClass2)
      {
        TraceLog.enter("com.sybase.djc.util.NamedClassLoader.loadClass",
                       new Object[] { name, new Boolean(resolve) });
        TraceLog.setIndent(2);
        TraceLog.showInstance(this);
      }
      try
      {
        result = super.loadClass(name, resolve);
      }
      finally
      {
        if (traceLoadClass2)
          TraceLog.setIndent(-2);
      }
    }
    catch (final Throwable ex)
    {
      if (traceLoadClass2)
        TraceLog.exitWithException("com.sybase.djc.util.NamedClassLoader.loadClass",
                                   ex);
      if (ex instanceof ClassNotFoundException)
        throw (ClassNotFoundException) ex;
      else
        throw ExceptionUtil.rethrow(ex);
    }
    if (traceLoadClass2)
      TraceLog.exitWithResult("com.sybase.djc.util.NamedClassLoader.loadClass",
                              result);
    return result;
  }

  /**
   * Three-argument form that adds whenRefreshing, which is logged and passed to the superclass but
   * not otherwise used here.
   */
  public Class loadClass(String name, boolean resolve, boolean whenRefreshing)
    throws ClassNotFoundException
  {
    Class result;
    try
    {
      if (traceLoadClass3)
      {
        TraceLog.enter("com.sybase.djc.util.NamedClassLoader.loadClass",
                       new Object[] { name, new Boolean(resolve),
                                      new Boolean(whenRefreshing) });
        TraceLog.setIndent(2);
        TraceLog.showInstance(this);
      }
      try
      {
        result = super.loadClass(name, resolve, whenRefreshing);
      }
      finally
      {
        if (traceLoadClass3)
          TraceLog.setIndent(-2);
      }
    }
    catch (final Throwable ex)
    {
      if (traceLoadClass3)
        TraceLog.exitWithException("com.sybase.djc.util.NamedClassLoader.loadClass",
                                   ex);
      if (ex instanceof ClassNotFoundException)
        throw (ClassNotFoundException) ex;
      else
        throw ExceptionUtil.rethrow(ex);
    }
    if (traceLoadClass3)
      TraceLog.exitWithResult("com.sybase.djc.util.NamedClassLoader.loadClass",
                              result);
    return result;
  }

  /**
   * Returns the superclass's boolean for className. A failure in the superclass leaves an
   * exception record and no result record.
   */
  public boolean loadFirstWithParent(String className)
  {
    boolean result;
    try
    {
      if (traceLoadFirstWithParent)
      {
        TraceLog.enter("com.sybase.djc.util.NamedClassLoader.loadFirstWithParent",
                       new Object[] { className });
        TraceLog.setIndent(2);
        TraceLog.showInstance(this);
      }
      try
      {
        result = super.loadFirstWithParent(className);
      }
      finally
      {
        if (traceLoadFirstWithParent)
          TraceLog.setIndent(-2);
      }
    }
    catch (final Throwable ex)
    {
      if (traceLoadFirstWithParent)
        TraceLog.exitWithException("com.sybase.djc.util.NamedClassLoader.loadFirstWithParent",
                                   ex);
      throw ExceptionUtil.rethrow(ex);
    }
    if (traceLoadFirstWithParent)
      TraceLog.exitWithResult("com.sybase.djc.util.NamedClassLoader.loadFirstWithParent",
                              new Boolean(result));
    return result;
  }

  /**
   * Traced call through to the superclass for loadWithSystem; the boolean is boxed for logging and
   * returned as a primitive.
   */
  public boolean loadWithSystem(String className)
  {
    boolean result;
    try
    {
      if (traceLoadWithSystem)
      {
        TraceLog.enter("com.sybase.djc.util.NamedClassLoader.loadWithSystem",
                       new Object[] { className });
        TraceLog.setIndent(2);
        TraceLog.showInstance(this);
      }
      try
      {
        result = super.loadWithSystem(className);
      }
      finally
      {
        if (traceLoadWithSystem)
          TraceLog.setIndent(-2);
      }
    }
    catch (final Throwable ex)
    {
      if (traceLoadWithSystem)
        TraceLog.exitWithException("com.sybase.djc.util.NamedClassLoader.loadWithSystem",
                                   ex);
      throw ExceptionUtil.rethrow(ex);
    }
    if (traceLoadWithSystem)
      TraceLog.exitWithResult("com.sybase.djc.util.NamedClassLoader.loadWithSystem",
                              new Boolean(result));
    return result;
  }

  /**
   * The pattern list and the name are logged as given, the list as a single object, before the
   * superclass computes the match.
   */
  public boolean matchPattern(List patterns, String name)
  {
    boolean result;
    try
    {
      if (traceMatchPattern)
      {
        TraceLog.enter("com.sybase.djc.util.NamedClassLoader.matchPattern",
                       new Object[] { patterns, name });
        TraceLog.setIndent(2);
        TraceLog.showInstance(this);
      }
      try
      {
        result = super.matchPattern(patterns, name);
      }
      finally
      {
        if (traceMatchPattern)
          TraceLog.setIndent(-2);
      }
    }
    catch (final Throwable ex)
    {
      if (traceMatchPattern)
        TraceLog.exitWithException("com.sybase.djc.util.NamedClassLoader.matchPattern",
                                   ex);
      throw ExceptionUtil.rethrow(ex);
    }
    if (traceMatchPattern)
      TraceLog.exitWithResult("com.sybase.djc.util.NamedClassLoader.matchPattern",
                              new Boolean(result));
    return result;
  }

  /**
   * Passes classPath in and returns the superclass's string; the entry and result records of one
   * call show both the input and the output.
   */
  public String modifyClassPath(String classPath)
  {
    String result;
    try
    {
      if (traceModifyClassPath)
      {
        TraceLog.enter("com.sybase.djc.util.NamedClassLoader.modifyClassPath",
                       new Object[] { classPath });
        TraceLog.setIndent(2);
        TraceLog.showInstance(this);
      }
      try
      {
        result = super.modifyClassPath(classPath);
      }
      finally
      {
        if (traceModifyClassPath)
          TraceLog.setIndent(-2);
      }
    }
    catch (final Throwable ex)
    {
      if (traceModifyClassPath)
        TraceLog.exitWithException("com.sybase.djc.util.NamedClassLoader.modifyClassPath",
                                   ex);
      throw ExceptionUtil.rethrow(ex);
    }
    if (traceModifyClassPath)
      TraceLog.exitWithResult("com.sybase.djc.util.NamedClassLoader.modifyClassPath",
                              result);
    return result;
  }

  /**
   * Returns the superclass's boolean unchanged; the wrapper adds no condition of its own.
   */
  public boolean needsRefresh()
  {
    boolean result;
    try
    {
      if (traceNeedsRefresh)
      {
        TraceLog.enter("com.sybase.djc.util.NamedClassLoader.needsRefresh",
                       ArrayUtil.EMPTY_OBJECT_ARRAY);
        TraceLog.setIndent(2);
        TraceLog.showInstance(this);
      }
      try
      {
        result = super.needsRefresh();
      }
      finally
      {
        if (traceNeedsRefresh)
          TraceLog.setIndent(-2);
      }
    }
    catch (final Throwable ex)
    {
      if (traceNeedsRefresh)
        TraceLog.exitWithException("com.sybase.djc.util.NamedClassLoader.needsRefresh",
                                   ex);
      throw ExceptionUtil.rethrow(ex);
    }
    if (traceNeedsRefresh)
      TraceLog.exitWithResult("com.sybase.djc.util.NamedClassLoader.needsRefresh",
                              new Boolean(result));
    return result;
  }

  /**
   * Delegates to the superclass only. cascadeRefreshTo is private to this class and is not read
   * here, so any code that walks the registered refreshes reaches them through cascadeRefreshTo().
   */
  public void refresh()
  {
    try
    {
      if (traceRefresh)
      {
        TraceLog.enter("com.sybase.djc.util.NamedClassLoader.refresh",
                       ArrayUtil.EMPTY_OBJECT_ARRAY);
        TraceLog.setIndent(2);
        TraceLog.showInstance(this);
      }
      try
      {
        super.refresh();
      }
      finally
      {
        if (traceRefresh)
          TraceLog.setIndent(-2);
      }
    }
    catch (final Throwable ex)
    {
      if (traceRefresh)
        TraceLog.exitWithException("com.sybase.djc.util.NamedClassLoader.refresh",
                                   ex);
      throw ExceptionUtil.rethrow(ex);
    }
    if (traceRefresh)
      TraceLog.exit("com.sybase.djc.util.NamedClassLoader.refresh");
  }

  /**
   * ArrayList.remove(Object) drops only the first entry equal to refresh and does nothing if none
   * is present, so after a double registration one entry remains.
   */
  public void removeCascadeRefresh(final Component.InstanceRefresh refresh)
  {
    cascadeRefreshTo.remove(refresh);
  }

  /**
   * Traced call through to the superclass's removeTmpFiles; a failure there is logged and then
   * rethrown to the caller.
   */
  public void removeTmpFiles()
  {
    try
    {
      if (traceRemoveTmpFiles)
      {
        TraceLog.enter("com.sybase.djc.util.NamedClassLoader.removeTmpFiles",
                       ArrayUtil.EMPTY_OBJECT_ARRAY);
        TraceLog.setIndent(2);
        TraceLog.showInstance(this);
      }
      try
      {
        super.removeTmpFiles();
      }
      finally
      {
        if (traceRemoveTmpFiles)
          TraceLog.setIndent(-2);
      }
    }
    catch (final Throwable ex)
    {
      if (traceRemoveTmpFiles)
        TraceLog.exitWithException("com.sybase.djc.util.NamedClassLoader.removeTmpFiles",
                                   ex);
      throw ExceptionUtil.rethrow(ex);
    }
    if (traceRemoveTmpFiles)
      TraceLog.exit("com.sybase.djc.util.NamedClassLoader.removeTmpFiles");
  }

  /**
   * The class name and the boxed enabled flag appear in the entry record; the setting itself is
   * passed to the superclass as given.
   */
  public void setClassAssertionStatus(String className, boolean enabled)
  {
    try
    {
      if (traceSetClassAssertionStatus)
      {
        TraceLog.enter("com.sybase.djc.util.NamedClassLoader.setClassAssertionStatus",
                       new Object[] { className, new Boolean(enabled) });
        TraceLog.setIndent(2);
        TraceLog.showInstance(this);
      }
      try
      {
        super.setClassAssertionStatus(className, enabled);
      }
      finally
      {
        if (traceSetClassAssertionStatus)
          TraceLog.setIndent(-2);
      }
    }
    catch (final Throwable ex)
    {
      if (traceSetClassAssertionStatus)
        TraceLog.exitWithException("com.sybase.djc.util.NamedClassLoader.setClassAssertionStatus",
                                   ex);
      throw ExceptionUtil.rethrow(ex);
    }
    if (traceSetClassAssertionStatus)
      TraceLog.exit("com.sybase.djc.util.NamedClassLoader.setClassAssertionStatus");
  }

  /**
   * The single boolean is boxed into a one-element array for the entry record, then passed to the
   * superclass as a primitive.
   */
  public void setDefaultAssertionStatus(boolean enabled)
  {
    try
    {
      if (traceSetDefaultAssertionStatus)
      {
        TraceLog.enter("com.sybase.djc.util.NamedClassLoader.setDefaultAssertionStatus",
                       new Object[] { new Boolean(enabled) });
        TraceLog.setIndent(2);
        TraceLog.showInstance(this);
      }
      try
      {
        super.setDefaultAssertionStatus(enabled);
      }
      finally
      {
        if (traceSetDefaultAssertionStatus)
          TraceLog.setIndent(-2);
      }
    }
    catch (final Throwable ex)
    {
      if (traceSetDefaultAssertionStatus)
        TraceLog.exitWithException("com.sybase.djc.util.NamedClassLoader.setDefaultAssertionStatus",
                                   ex);
      throw ExceptionUtil.rethrow(ex);
    }
    if (traceSetDefaultAssertionStatus)
      TraceLog.exit("com.sybase.djc.util.NamedClassLoader.setDefaultAssertionStatus");
  }

  /**
   * Traced call through to the superclass for setName; the new name is logged on entry, before the
   * superclass receives it.
   */
  public void setName(String name)
  {
    try
    {
      if (traceSetName)
      {
        TraceLog.enter("com.sybase.djc.util.NamedClassLoader.setName",
                       new Object[] { name });
        TraceLog.setIndent(2);
        TraceLog.showInstance(this);
      }
      try
      {
        super.setName(name);
      }
      finally
      {
        if (traceSetName)
          TraceLog.setIndent(-2);
      }
    }
    catch (final Throwable ex)
    {
      if (traceSetName)
        TraceLog.exitWithException("com.sybase.djc.util.NamedClassLoader.setName",
                                   ex);
      throw ExceptionUtil.rethrow(ex);
    }
    if (traceSetName)
      TraceLog.exit("com.sybase.djc.util.NamedClassLoader.setName");
  }

  /**
   * Package-level counterpart of setClassAssertionStatus, traced under its own flag, with the
   * package name and the boxed flag logged.
   */
  public void setPackageAssertionStatus(String packageName, boolean enabled)
  {
    try
    {
      if (traceSetPackageAssertionStatus)
      {
        TraceLog.enter("com.sybase.djc.util.NamedClassLoader.setPackageAssertionStatus",
                       new Object[] { packageName, new Boolean(enabled) });
        TraceLog.setIndent(2);
        TraceLog.showInstance(this);
      }
      try
      {
        super.setPackageAssertionStatus(packageName, enabled);
      }
      finally
      {
        if (traceSetPackageAssertionStatus)
          TraceLog.setIndent(-2);
      }
    }
    catch (final Throwable ex)
    {
      if (traceSetPackageAssertionStatus)
        TraceLog.exitWithException("com.sybase.djc.util.NamedClassLoader.setPackageAssertionStatus",
                                   ex);
      throw ExceptionUtil.rethrow(ex);
    }
    if (traceSetPackageAssertionStatus)
      TraceLog.exit("com.sybase.djc.util.NamedClassLoader.setPackageAssertionStatus");
  }

  /**
   * The PropertyMap reference is passed to the superclass as given; the wrapper does not copy it
   * or read its entries.
   */
  public void setProperties(PropertyMap properties)
  {
    try
    {
      if (traceSetProperties)
      {
        TraceLog.enter("com.sybase.djc.util.NamedClassLoader.setProperties",
                       new Object[] { properties });
        TraceLog.setIndent(2);
        TraceLog.showInstance(this);
      }
      try
      {
        super.setProperties(properties);
      }
      finally
      {
        if (traceSetProperties)
          TraceLog.setIndent(-2);
      }
    }
    catch (final Throwable ex)
    {
      if (traceSetProperties)
        TraceLog.exitWithException("com.sybase.djc.util.NamedClassLoader.setProperties",
                                   ex);
      throw ExceptionUtil.rethrow(ex);
    }
    if (traceSetProperties)
      TraceLog.exit("com.sybase.djc.util.NamedClassLoader.setProperties");
  }

  /**
   * Both propname and propval are written to the entry record when traceSetResource is set, so the
   * values passed in appear in the trace log.
   */
  public void setResource(String propname, String propval)
  {
    try
    {
      if (traceSetResource)
      {
        TraceLog.enter("com.sybase.djc.util.NamedClassLoader.setResource",
                       new Object[] { propname, propval });
        TraceLog.setIndent(2);
        TraceLog.showInstance(this);
      }
      try
      {
        super.setResource(propname, propval);
      }
      finally
      {
        if (traceSetResource)
          TraceLog.setIndent(-2);
      }
    }
    catch (final Throwable ex)
    {
      if (traceSetResource)
        TraceLog.exitWithException("com.sybase.djc.util.NamedClassLoader.setResource",
                                   ex);
      throw ExceptionUtil.rethrow(ex);
    }
    if (traceSetResource)
      TraceLog.exit("com.sybase.djc.util.NamedClassLoader.setResource");
  }

  /**
   * Returns the superclass's boolean for pathname, boxed for the result record and returned as a
   * primitive.
   */
  public boolean skipJIT(String pathname)
  {
    boolean result;
    try
    {
      if (traceSkipJIT)
      {
        TraceLog.enter("com.sybase.djc.util.NamedClassLoader.skipJIT",
                       new Object[] { pathname });
        TraceLog.setIndent(2);
        TraceLog.showInstance(this);
      }
      try
      {
        result = super.skipJIT(pathname);
      }
      finally
      {
        if (traceSkipJIT)
          TraceLog.setIndent(-2);
      }
    }
    catch (final Throwable ex)
    {
      if (traceSkipJIT)
        TraceLog.exitWithException("com.sybase.djc.util.NamedClassLoader.skipJIT",
                                   ex);
      throw ExceptionUtil.rethrow(ex);
    }
    if (traceSkipJIT)
      TraceLog.exitWithResult("com.sybase.djc.util.NamedClassLoader.skipJIT",
                              new Boolean(result));
    return result;
  }

  /**
   * The PropertyType and the extValue string are logged, then the superclass's boolean is returned
   * unchanged.
   */
  public boolean validate(PropertyType type, String extValue)
  {
    boolean result;
    try
    {
      if (traceValidate)
      {
        TraceLog.enter("com.sybase.djc.util.NamedClassLoader.validate",
                       new Object[] { type, extValue });
        TraceLog.setIndent(2);
        TraceLog.showInstance(this);
      }
      try
      {
        result = super.validate(type, extValue);
      }
      finally
      {
        if (traceValidate)
          TraceLog.setIndent(-2);
      }
    }
    catch (final Throwable ex)
    {
      if (traceValidate)
        TraceLog.exitWithException("com.sybase.djc.util.NamedClassLoader.validate",
                                   ex);
      throw ExceptionUtil.rethrow(ex);
    }
    if (traceValidate)
      TraceLog.exitWithResult("com.sybase.djc.util.NamedClassLoader.validate",
                              new Boolean(result));
    return result;
  }
}

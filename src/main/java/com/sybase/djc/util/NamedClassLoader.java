/*
 * Loads classes and resources for a named loader that mixes a URL class path, plain class
 * directories and temporary copies of archives with delegation to a per-package loader, the system
 * class loader and a parent captured from the thread context. getInstance sets the name and
 * properties before init(String), which reads the delegation lists and expands the class path.
 * Class requests go through the synchronized loadClass, which caches in _classMap and otherwise
 * calls load. load and findClass choose their order from getPackageLoader, loadWithSystem,
 * loadFirstWithParent and skipJIT, all built on matchPattern. Resource lookups follow the same
 * parent-first or parent-last choice.
 */
package com.sybase.djc.util;

import com.sybase.djc.Component;
import com.sybase.djc.SystemException;
import com.sybase.djc.expression.Expression;
import com.sybase.djc.properties.PropertyMap;
import com.sybase.djc.properties.SystemProperties;
import com.sybase.djc.repository.Repository;
import com.sybase.djc.scheduler.Task;
import com.sybase.djc.scheduler.TaskScheduler;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Array;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.jar.JarFile;
import java.util.zip.ZipEntry;

public abstract class NamedClassLoader extends DjcClassLoader
{

    /**
     * Shared Component that getInstance uses to create loader instances and to register each one
     * for refresh.
     */
    public static final Component component = new Component(NamedClassLoader.class);

    /**
     * Read once when the class initializes; the logging calls below run only while it is true, so
     * changing the property later does not switch tracing on or off.
     */
    private static final boolean CLASSLOADER_TRACE = SystemProperties.classLoaderTrace();

    /**
     * Loaders whose name starts with this prefix restrict what they resolve from their own class
     * path; see skipJIT.
     */
    private static final String JIT_COMPONENTS_PREFIX = "jit.components.";

    /**
     * Cache from class name to Class, filled by the three-argument loadClass and, for array
     * requests, by loadClassFromPath with the element class; it is consulted before load is
     * called.
     */
    private ConcurrentHashMap _classMap = new ConcurrentHashMap();

    /**
     * Plain directories found on the class path, in declaration order; loadClassFromPath and
     * getResourceFile search them first to last.
     */
    private ArrayList _classPathList;

    private ArrayList _jarPath;

    /**
     * Package prefix to repository PropertyMap, so getPackageLoader queries the repository about
     * once per package; guarded by its own monitor.
     */
    private HashMap _packagePropsCache = new HashMap();

    private Expression _sharedClasses;

    /**
     * Class path text returned by getClassPath: each accepted entry is appended with a leading
     * path separator, so a non-empty value starts with the separator, e.g.
     * ":/app/classes:/app/lib/a.jar" on Unix. Archives are recorded by their original path, not by
     * their temporary copy.
     */
    private String _classes = "";

    /**
     * Default delegation order used by loadFirstWithParent when no pattern list matches, and the
     * ordering switch in getURLs.
     */
    private boolean _parentFirst;

    /**
     * In-memory resources from setResource, keyed by resource name; getResourceAsStream serves
     * them before any file or archive.
     */
    private HashMap _resources = new HashMap();

    /**
     * JarFile handles opened during init, either the temporary copies or, for eas-server jars, the
     * originals; getResourceFromJarPath searches them in order while holding this list's monitor.
     */
    private List _tmpJarFilesList = new ArrayList();

    /**
     * Per-loader directory that receives the copied archives; created in init and removed by
     * removeTmpFiles or by the task scheduled in finalize.
     */
    private String _tmpDir = null;

    /**
     * Name patterns (exact, "pkg.*" or "prefix.**", see matchPattern) that make
     * loadFirstWithParent return false; skipJIT also lets through names listed here exactly.
     */
    private ArrayList _resolveFirstLocally;

    /**
     * Patterns that make loadFirstWithParent return true, filled from the resoveFirstByParent
     * property and checked before _resolveFirstLocally.
     */
    private ArrayList _resolveFirstByParent;

    /**
     * Patterns sent to the system class loader first; init seeds it with "java.**" before adding
     * configured entries.
     */
    private ArrayList _resolveFirstBySystem;

    /**
     * Context class loader captured at construction. Class delegation and findResource use it only
     * when it is a DjcClassLoader, while the other resource lookups use it as any ClassLoader.
     */
    private ClassLoader _parent;

    /**
     * Global switch read in init; when set, loadWithSystem returns true for every name that has no
     * package loader.
     */
    private boolean _useSystemClassLoaderFirst;

    public NamedClassLoader()
    {
        // The superclass receives null, and delegation in this class goes through _parent instead.
        super(null);
        // The parent is whichever context class loader the constructing thread has at that moment,
        // so creating the loader on another thread can give it a different parent.
        _parent = Thread.currentThread().getContextClassLoader();
    }

    /**
     * Public entry point; forwards to the two-argument form, which ends in the synchronized
     * three-argument loadClass.
     */
    public Class loadClass(String name) throws ClassNotFoundException
    {
        if (CLASSLOADER_TRACE) 
        {
            NamedClassLoaderLog.getInstance().debugLoadClass(this,name);
        }
        
        return loadClass(name,false);
    }

    /**
     * Continues with useSystem set to true, so a request that starts here may reach the system
     * class loader fallback in load; parents are called through the three-argument form with
     * useSystem false instead.
     */
    protected Class loadClass(String name, boolean resolve) throws ClassNotFoundException
    {
        if (CLASSLOADER_TRACE) 
        {
            NamedClassLoaderLog.getInstance().debugLoadClass(this,name,resolve);
        }
       
        return loadClass(name,false,true);
    }

    /**
     * Holds this loader's monitor for the whole lookup, so concurrent requests cannot both reach
     * defineClass for one name. Order: classes already defined by this loader, then _classMap,
     * then load. load either returns a class or throws ClassNotFoundException, so only successful
     * results are cached, and a repeated request is answered from the cache without repeating
     * delegation.
     */
    protected synchronized Class loadClass(String name, boolean resolve, boolean useSystem)
            throws ClassNotFoundException
    {

        if (CLASSLOADER_TRACE) 
        {
            NamedClassLoaderLog.getInstance().debugLoadClass(this,name,resolve,useSystem);
        }

        Class _class = findLoadedClass(name);
        
        if (_class == null) 
        {
            _class = (Class) _classMap.get(name);
        }

        if (_class == null)
        {
            _class = load(name, useSystem);
            _classMap.put(name, _class);
        }
        else
        {   
            if (CLASSLOADER_TRACE) 
            {
                NamedClassLoaderLog.getInstance().debugRetrievedClassFromTable(this,name);
            }
        }
        if (resolve)
        {
            resolveClass(_class);
        }
        return _class;
    }

    /**
     * Order matters: name and properties must be set before init, because init reads _props and
     * uses _name when naming temporary copies. The loader is registered for refresh only after
     * init completes.
     */
    public static DjcClassLoader getInstance(String name, PropertyMap props)
    {
        NamedClassLoader cl;
        cl = (NamedClassLoader) component.getInstance();
        cl.setName(name);
        cl.setProperties(props);
        cl.init(name);
        component.registerInstanceRefresh(cl);
        return cl;
    }

    public void init(String name)
    {
        
        if (CLASSLOADER_TRACE) 
        {
            NamedClassLoaderLog.getInstance().debugInitStart(this,name);
        }
        
        // Global setting from system properties, read once per init.
        _useSystemClassLoaderFirst = SystemProperties.getUseSystemClassLoaderFirst();
        _classPathList = new ArrayList();

        // new Boolean(String) is true only for "true" in any letter case; a missing parentFirst
        // property gives null and therefore false.
        _parentFirst = new Boolean(_props.getProperty("parentFirst"));
        _resolveFirstLocally = new ArrayList();
        _resolveFirstByParent = new ArrayList();
        _resolveFirstBySystem = new ArrayList();

        // Each list property accepts commas or semicolons as separators; a missing property leaves
        // its list with only its defaults.
        String resFirstLoc = _props.getProperty("resolveFirstLocally");
        String resFirstByPar = _props.getProperty("resoveFirstByParent");

        String resFirstBySystem = _props.getProperty("resolveFirstBySystem");

        // Seeded before the configured entries, so "java.**" names go to the system class loader
        // first unless a package loader claims them (see loadWithSystem).
        _resolveFirstBySystem.add("java.**");
        if (CLASSLOADER_TRACE) 
        {
            NamedClassLoaderLog.getInstance().debugFlagSetting(this,_parentFirst,resFirstLoc,resFirstByPar);
        }

        if (resFirstLoc != null)
        {
            // Commas become semicolons so that "a.*,b.C" and "a.*;b.C" give the same entries.
            resFirstLoc = StringUtil.replace(resFirstLoc, ",", ";");
            List list = ListUtil.getListWithSeparator(resFirstLoc, ";");
            Iterator i = list.iterator();
            while (i.hasNext())
            {
                _resolveFirstLocally.add(i.next());
            }
        }

        if (resFirstByPar != null)
        {
            resFirstByPar = StringUtil.replace(resFirstByPar, ",", ";");
            List list = ListUtil.getListWithSeparator(resFirstByPar, ";");

            Iterator i = list.iterator();
            while (i.hasNext())
            {
                _resolveFirstByParent.add(i.next());
            }
        }

        if (resFirstBySystem != null)
        {
            resFirstBySystem = StringUtil.replace(resFirstBySystem, ",", ";");
            List list = ListUtil.getListWithSeparator(resFirstBySystem, ";");

            Iterator i = list.iterator();
            while (i.hasNext())
            {
                _resolveFirstBySystem.add(i.next());
            }
        }

        // The class path value is split on commas or semicolons in the same way as the pattern
        // lists.
        String classPath = classPathProperty.getString(this);
        if (CLASSLOADER_TRACE) 
        {
            NamedClassLoaderLog.getInstance().debugClassPath(this,classPath);
        }
        classPath = StringUtil.replace(classPath, ",", ";");
        List list = ListUtil.getListWithSeparator(classPath, ";");

       

        // create a directory to hold the jar files renamed for the jar file path
        _tmpDir = FileUtil.newTempDir();
        File tmpDir = new File(_tmpDir);
        // deleteOnExit removes a directory only if it is empty at exit; the copies inside are
        // registered separately below.
        tmpDir.mkdir();
        tmpDir.deleteOnExit();

        Iterator i = list.iterator();
        while (i.hasNext())
        {
            // Each entry has its home-relative form expanded and passes through modifyClassPath
            // before it is classified.
            String path = (String) i.next();
            path = FileUtil.expandHomeRelativePath(path);
            path = modifyClassPath(path);
            if (CLASSLOADER_TRACE) 
            {
                NamedClassLoaderLog.getInstance().debugRawClassPathElement(this,path);
            }
            // The counter restarts for every class path element and prefixes the suffix of each
            // copied archive, so within one wildcard expansion the first copy gets "0.jar", the
            // next "1.jar", and so on.
            int fileIndexValue = 0;
            if (path.indexOf("*") != -1)
            {
                String baseDir = FileUtil.pretty(StringUtil.beforeFirst("*", path));

                File bf = new File(baseDir);
                // An existing base directory is itself added both as a class directory and as a
                // URL; the trailing "/" makes URLClassLoader treat the URL as a directory rather
                // than an archive.
                if (bf.exists() && bf.isDirectory())
                {
                    String bdirModified = modifyClassPath(baseDir);
                    bdirModified = FileUtil.pretty(bdirModified);
                    _classPathList.add(bdirModified);
                    _classes += File.pathSeparator + bdirModified;

                    if (!bdirModified.endsWith("/"))
                    {
                        bdirModified = bdirModified + "/";
                    }

                    try
                    {
                        addURL(new File(bdirModified).toURL());
                    } catch (MalformedURLException mue)
                    {
                        if (CLASSLOADER_TRACE) 
                        {
                            NamedClassLoaderLog.getInstance().debugCaughtException(this,mue);
                        }                        
                    }
                }
                // collect the files under the base directory that match the wildcard
                String pattern = "*" + StringUtil.afterFirst("*", path);
                // findFiles is called whether or not the base directory exists; each match is then
                // checked again with exists().
                List files = FileUtil.findFiles(baseDir, pattern, true, false);
                Iterator j = files.iterator();
                while (j.hasNext())
                {
                    String file = (String) j.next();
                    file = modifyClassPath(file);
                    file = FileUtil.pretty(file);
                    File nf = new File(file);
                    if (CLASSLOADER_TRACE) 
                    {
                        NamedClassLoaderLog.getInstance().debugTryingToAddToClassPath(this,file);
                    }

                    // Matched directories join _classPathList and the URL list; matched files are
                    // opened as archives, and a file that cannot be opened as a JarFile is skipped
                    // entirely, including its URL.
                    if (nf.exists())
                    {
                        String destFile = file;
                        if (nf.isDirectory())
                        {
                            if (CLASSLOADER_TRACE) 
                            {
                                NamedClassLoaderLog.getInstance().debugPathIsDirectory(this,file);
                            }
                            _classPathList.add(file);
                            if (!destFile.endsWith("/"))
                            {
                                destFile += "/";
                            }
                            _classes += File.pathSeparator + file;
                        }
                        else
                        {
                            if (CLASSLOADER_TRACE) 
                            {
                                NamedClassLoaderLog.getInstance().debugPathIsFile(this,file);
                            }

                            // The test is on the whole path string, so only paths that literally
                            // begin with "eas-server" are opened in place; an absolute path such
                            // as "/opt/eas-server.jar" does not match and is copied like any other
                            // file.
                            if ((file.startsWith("eas-server")) && (file.endsWith(".jar")))
                            { // Do not copy product jar's.
                                try
                                {
                                    _tmpJarFilesList.add(new JarFile(file));
                                    _classes += File.pathSeparator + file;
                                } catch (IOException e)
                                {
                                    if (CLASSLOADER_TRACE) 
                                    {
                                        NamedClassLoaderLog.getInstance().debugCaughtException(this,e);
                                    }
                                    continue;
                                }
                            }
                            else
                            {
                                // Suffix is the text from the last ".", with spaces turned into
                                // "_", anything up to a path separator removed, then the counter
                                // prefixed: "lib/x.old copy" gives "0.old_copy", "lib.v2/app"
                                // gives ".v2/app" then "0app", and a name with no "." gives "0".
                                String suffix = "";
                                if (file.indexOf(".") != -1)
                                    suffix = file.substring(file.lastIndexOf("."));
                                suffix = suffix.replaceAll(" ", "_");
                                int sepIndex = suffix.lastIndexOf(File.separatorChar);
                                if (sepIndex != -1)
                                {
                                    suffix = suffix.substring(sepIndex + 1);
                                }
                                suffix = fileIndexValue + suffix;
                                fileIndexValue++;
                                if (CLASSLOADER_TRACE) 
                                {
                                    NamedClassLoaderLog.getInstance().debugTempFileForActualFile(this,destFile,file);
                                }
                                destFile = FileUtil.newTempFile(_name, suffix, _tmpDir);
                                // the empty temporary file is newer than the jar, and copyFile
                                // would keep it
                                FileUtil.deleteFile(destFile);
                                FileUtil.copyFile(file, destFile);
                                // Registered after the directory, and deleteOnExit removes files
                                // in reverse registration order, so at exit the copy is removed
                                // before the directory is tried.
                                new File(destFile).deleteOnExit();
                                try
                                {
                                    _tmpJarFilesList.add(new JarFile(destFile));
                                    _classes += File.pathSeparator + file;
                                } catch (IOException e)
                                {
                                    if (CLASSLOADER_TRACE) 
                                    {
                                        NamedClassLoaderLog.getInstance().debugCaughtException(this,e);
                                    }
                                    continue;
                                }
                            }
                        }
                        // Reached only when the entry was a directory or its JarFile opened;
                        // destFile is then the directory with "/", the temporary copy, or the
                        // original path for an eas-server jar.
                        try
                        {
                            if (CLASSLOADER_TRACE) 
                            {
                                NamedClassLoaderLog.getInstance().debugAddPathToURLClassLoader(this,destFile);
                            }
                            addURL(new File(destFile).toURL());
                        } catch (MalformedURLException e)
                        {
                            if (CLASSLOADER_TRACE) 
                            {
                                NamedClassLoaderLog.getInstance().debugCaughtException(this,e);
                            }
                        }
                    }
                    else
                    {
                        if (CLASSLOADER_TRACE) 
                        {
                            NamedClassLoaderLog.getInstance().debugFileInPathDoesNotExist(this,file);
                        }
                    }
                }
            }
            else
            {
                // Single entry: handled like one wildcard match, except the counter stays at 0 and
                // directories get no explicit trailing "/"; File.toURL adds one for an existing
                // directory.
                if (CLASSLOADER_TRACE) 
                {
                    NamedClassLoaderLog.getInstance().debugTryingToAddToClassPath(this,path);
                }               
                path = FileUtil.pretty(path);
                File nf = new File(path);
                if (nf.exists())
                {
                    String destFile = path;
                    if (nf.isDirectory())
                    {
                        if (CLASSLOADER_TRACE) 
                        {
                            NamedClassLoaderLog.getInstance().debugPathIsDirectory(this,path);
                        }
                        _classPathList.add(path);
                        _classes += File.pathSeparator + path;
                    }
                    else
                    {
                        if (CLASSLOADER_TRACE) 
                        {
                            NamedClassLoaderLog.getInstance().debugPathIsFile(this,path);
                        }
                        if ((path.startsWith("eas-server")) && (path.endsWith(".jar")))
                        { // Do not copy product jar's.
                            try
                            {
                                _tmpJarFilesList.add(new JarFile(path));
                                _classes += File.pathSeparator + path;
                            } catch (IOException e)
                            {
                                if (CLASSLOADER_TRACE) 
                                {
                                    NamedClassLoaderLog.getInstance().debugCaughtException(this,e);
                                }
                                continue;
                            }
                        }
                        else
                        {
                            String suffix = "";
                            if (path.indexOf(".") != -1)
                                suffix = path.substring(path.lastIndexOf("."));
                            suffix = suffix.replaceAll(" ", "_");
                            int sepIndex = suffix.lastIndexOf(File.separatorChar);
                            if (sepIndex != -1)
                            {
                                suffix = suffix.substring(sepIndex + 1);
                            }
                            suffix = fileIndexValue + suffix;
                            fileIndexValue++;
                            destFile = FileUtil.newTempFile(_name, suffix, _tmpDir);
                            if (CLASSLOADER_TRACE) 
                            {
                                NamedClassLoaderLog.getInstance().debugTempFileForActualFile(this,destFile,path);
                            }
                            FileUtil.deleteFile(destFile);
                            FileUtil.copyFile(path, destFile);
                            new File(destFile).deleteOnExit();
                            try
                            {
                                _tmpJarFilesList.add(new JarFile(destFile));
                                _classes += File.pathSeparator + path;
                            } catch (IOException e)
                            {
                                if (CLASSLOADER_TRACE) 
                                {
                                    NamedClassLoaderLog.getInstance().debugCaughtException(this,e);
                                }
                                continue;
                            }
                        }
                    }
                    try
                    {
                        if (CLASSLOADER_TRACE) 
                        {
                            NamedClassLoaderLog.getInstance().debugAddPathToURLClassLoader(this,destFile);
                        }
                        addURL(new File(destFile).toURL());
                    } catch (MalformedURLException e)
                    {
                        if (CLASSLOADER_TRACE) 
                        {
                            NamedClassLoaderLog.getInstance().debugCaughtException(this,e);
                        }}
                }
                else
                {
                   
                    if (CLASSLOADER_TRACE) 
                    {
                        NamedClassLoaderLog.getInstance().debugFileInPathDoesNotExist(this,path);
                    }
                }
            }
        }
    }

    /**
     * Hands removal of the whole temporary directory, including copies made in it, to FileUtil for
     * JVM exit.
     */
    protected void removeTmpFiles()
    {
        FileUtil.deleteDirOnExit(_tmpDir);
    }

    /*
     * Examines the name to determine whether it can be found locally; otherwise the class is delegated to a package
     * loader, the system class loader or the parent.
     */
    protected Class load(String name, boolean useSystem) throws ClassNotFoundException
    {
        // Array names get this handling only where SystemUtil.isJDK16() is true; a primitive
        // element code maps straight to its array class, e.g. "[I" gives int[].
        if (SystemUtil.isJDK16() && name.startsWith("["))
        {
            if (name.startsWith("[B"))
            {
                return Array.newInstance(byte.class, 0).getClass();
            }
            if (name.startsWith("[C"))
            {
                return Array.newInstance(char.class, 0).getClass();
            }
            if (name.startsWith("[D"))
            {
                return Array.newInstance(double.class, 0).getClass();
            }
            if (name.startsWith("[F"))
            {
                return Array.newInstance(float.class, 0).getClass();
            }
            if (name.startsWith("[I"))
            {
                return Array.newInstance(int.class, 0).getClass();
            }
            if (name.startsWith("[J"))
            {
                return Array.newInstance(long.class, 0).getClass();
            }
            if (name.startsWith("[S"))
            {
                return Array.newInstance(short.class, 0).getClass();
            }
            if (name.startsWith("[Z"))
            {
                return Array.newInstance(boolean.class, 0).getClass();
            }
            // "[Lcom.x.Foo;" strips "[L" and ";" to load com.x.Foo through the two-argument
            // loadClass, then builds Foo[]; any other leading "[" drops one bracket and recurses,
            // so "[[I" resolves "[I" to int[] and wraps it into int[][].
            if (name.startsWith("[L"))
            {
                name = name.substring(2, name.length() - 1);
                return Array.newInstance(loadClass(name,useSystem), 0).getClass();
            }
            else
            {
                name = name.substring(1);
                return Array.newInstance(loadClass(name,useSystem), 0).getClass();
            }
        }

        Class cls = null;
        if (CLASSLOADER_TRACE) 
        {
            NamedClassLoaderLog.getInstance().debugLoad(this,name,useSystem);
        }
        // Decided once per request: parent-first, system-first, and whether this JIT loader must
        // skip its own class path.
        boolean loadWithParFirst = loadFirstWithParent(name);
        boolean useSystemFirst = loadWithSystem(name);
        boolean skipLocal = skipJIT(name);

        // check if there is a package loader for this class
        String delegateTo = getPackageLoader(name);
        // A configured package loader other than this one gets the first try; if it fails, the
        // search falls through to the normal stages.
        if (delegateTo.length() != 0 && !delegateTo.equals(_name))
        {
            try
            {
                cls = DjcClassLoader.getInstance(delegateTo).loadClass(name);
            } catch (ClassNotFoundException cnfe)
            {
                cls = null;
                if (CLASSLOADER_TRACE) 
                {
                    NamedClassLoaderLog.getInstance().debugClassNotFoundException(this,cnfe);
                }
            }
            if (cls != null)
                return cls;
        }

        // System-first covers "java.**", the configured system list and the global flag; a miss or
        // link error here is logged and the search goes on.
        if (useSystemFirst)
        {
            try
            {
                cls = getSystemClassLoader().loadClass(name);
            } catch (ClassNotFoundException cnfe)
            {
                if (CLASSLOADER_TRACE)
                {
                    NamedClassLoaderLog.getInstance().debugClassNotFoundException(this,cnfe);
                }
            } catch(NoClassDefFoundError ncdfe) {
                if (CLASSLOADER_TRACE)
                {
                    NamedClassLoaderLog.getInstance().debugClassDefFoundError(this,ncdfe);
                }
            }
            if (cls != null)
                return cls;
        }

        // Parent-first asks the parent through its three-argument loadClass with useSystem false,
        // so the parent does not itself fall back to the system loader; a parent that is not a
        // DjcClassLoader is skipped here.
        if (loadWithParFirst)
        {
            try
            {
            	if (_parent instanceof DjcClassLoader) 
            	{
                    if (CLASSLOADER_TRACE) 
                    {
                        NamedClassLoaderLog.getInstance().debugLoadingWithParentFirst(this,name,_parent);
            	    }
                    cls = ((DjcClassLoader)_parent).loadClass(name, false, false);
            	}
            } catch (ClassNotFoundException cnfe)
            {
                if (CLASSLOADER_TRACE) 
                {
                    NamedClassLoaderLog.getInstance().debugClassNotFoundException(this,cnfe);
                }
            } catch (NoClassDefFoundError ncdfe) {
            	if (CLASSLOADER_TRACE){
            		NamedClassLoaderLog.getInstance().debugClassDefFoundError(this,ncdfe);
            	}
            }
            if (cls != null)
            {
                if (CLASSLOADER_TRACE) 
                {
                    NamedClassLoaderLog.getInstance().debugClassLoadedByParent(this,_parent,name);
                }               
                return cls;
            }
        }
        // Local search, skipped for JIT loaders on foreign names: first findClass, which uses the
        // URL class path and repeats the system and parent checks, then the plain directories.
        if (cls == null && !skipLocal)
        {
            try
            {
                cls = findClass(name);
            } catch (ClassNotFoundException notFound)
            {
                if (CLASSLOADER_TRACE) 
                {
                    NamedClassLoaderLog.getInstance().debugClassNotFoundException(this,notFound);
                }
            } catch (NoClassDefFoundError ncdfe)
            {
                if (CLASSLOADER_TRACE) 
                {
                    NamedClassLoaderLog.getInstance().debugClassDefFoundError(this,ncdfe);
                }
            }
        }

        if (cls == null)
        {
            if (!skipLocal)
            {
                // The directory scan stops at the first directory that yields a class.
                Iterator i = _classPathList.iterator();
                while (i.hasNext())
                {
                    String pathName = (String) i.next();
                    cls = loadClassFromPath(pathName, name);
                    if (cls != null)
                        break;
                }
            }
        }
        else
        {
            if (CLASSLOADER_TRACE) 
            {
                NamedClassLoaderLog.getInstance().debugClassLoadedByURLLoader(this,name);
            }  
        }

        // check parent classloader only under certain condition
        // 1. will be loaded with parent last
        // 2. the parent is a DjcClassLoader
        if (cls == null && !loadWithParFirst && !delegateTo.equals(_name) && _parent != null
                && _parent instanceof DjcClassLoader)
        {
            // Unlike the earlier stages, a NoClassDefFoundError from the parent-last call reaches
            // the caller.
            try
            {
                if (CLASSLOADER_TRACE) 
                {
                    NamedClassLoaderLog.getInstance().debugLoadingWithParentLast(this,name,_parent);
                }
           	
       	
           		cls = ((DjcClassLoader)_parent).loadClass(name, false, false);
            } catch (ClassNotFoundException cnfe)
            {
                if (CLASSLOADER_TRACE) 
                {
                    NamedClassLoaderLog.getInstance().debugClassNotFoundException(this,cnfe);
                }               
            } catch (NoClassDefFoundError ncdfe)
            {
                if (CLASSLOADER_TRACE) 
                {
                    NamedClassLoaderLog.getInstance().debugClassDefFoundError(this,ncdfe);
                }                
                throw ncdfe;
            }
        }

        try
        {
            // The system fallback runs only for requests made with useSystem true, which excludes
            // calls arriving from a child loader, and not when this loader is the package's
            // designated loader.
            if (cls == null && useSystem && !delegateTo.equals(_name))
            {
            	// iiop stubs are expected under the generated classes directory of the server home
                if (name.indexOf(".iiop_stubs.") != -1)
                {
                    String fileLoc = SystemProperties.getHome() + "/genfiles/java/classes";
                    cls = loadClassFromPath(fileLoc, name);
                }

                if (cls == null)
                {
                    if(CLASSLOADER_TRACE){
                    	NamedClassLoaderLog.getInstance().debugLoadingWithSystemClassLoader(this,name);
                    }
                    try
                    {
                        ClassLoader cl = getSystemClassLoader();
                        cls = cl.loadClass(name);
                    } catch (ClassNotFoundException cnfe)
                    {
                        if (CLASSLOADER_TRACE) 
                        {
                            NamedClassLoaderLog.getInstance().debugClassNotFoundException(this,cnfe);
                        }
                    } catch(NoClassDefFoundError ncdfe) {
                        if (CLASSLOADER_TRACE) 
                        {
                            NamedClassLoaderLog.getInstance().debugClassNotFoundException(this,ncdfe);
                        }              
                    }
                    if(cls==null){
                    	// Last resort is the loader that defined NamedClassLoader itself; its
                    	// ClassNotFoundException is caught below, leaving cls null for the throw
                    	// after this block.
                    	cls = getClass().getClassLoader().loadClass(name);
                    }
                }
            }
        } catch (ClassNotFoundException cnfe)
        {
            if (CLASSLOADER_TRACE) 
            {
                NamedClassLoaderLog.getInstance().debugClassNotFoundException(this,cnfe);
            }
        } catch (NoClassDefFoundError ncdfe)
        {
            if (CLASSLOADER_TRACE) 
            {
                NamedClassLoaderLog.getInstance().debugClassDefFoundError(this,ncdfe);
            }
            // A link error in this stage is replaced by a new NoClassDefFoundError naming this
            // loader and the class.
            throw new NoClassDefFoundError("class loader:  " + _name + ", class name : " + name);
        }

        // No class here means every stage failed; the message names both the loader and the class.
        if (cls == null)
        {
            if (CLASSLOADER_TRACE) 
            {
                NamedClassLoaderLog.getInstance().debugClassNotFound(this,name);
            }                
            throw new ClassNotFoundException("class loader: " + _name + ", class name: " + name);
        }
        else
        {
            if (CLASSLOADER_TRACE) 
            {
                NamedClassLoaderLog.getInstance().debugClassLoaded(this,name,cls);
            }                 
        }
        return cls;
    }

    /**
     * Reads a .class file from one class directory and defines it in this loader, returning null
     * on any miss or failure so load can try the next directory. Example: path "/app/classes" and
     * name "com.x.Foo" read "/app/classes/com/x/Foo.class".
     */
    private Class loadClassFromPath(String path, String name)
    {
        String clsName = name;
        Class cls = null;
        if (CLASSLOADER_TRACE)
        {
            NamedClassLoaderLog.getInstance().debugLoadClassFromPath(this,name,path);
        }      
        
        // for an array class name, work with the element class name
        boolean isArray = name.charAt(0) == '[';
        if (isArray)
        {
            // "[Lcom.x.Foo;" gives "com.x.Foo"; if that element class is already known here,
            // Class.forName with its loader returns the array class without reading any file.
            clsName = name.substring(name.indexOf('L') + 1, name.length() - 1);
            Class clazz = findLoadedClass(clsName);
            if (clazz == null)
                clazz = (Class) _classMap.get(clsName);
            if (clazz != null)
            {
                try
                {
                    cls = Class.forName(name, true, clazz.getClassLoader());
                    return cls;
                } catch (ClassNotFoundException e)
                {

                }
            }
        }

        // turn this into a "path" and append ".class"
        String clsPath = clsName.replace('.', '/') + ".class";
        path += "/" + clsPath;
        path = FileUtil.pretty(path);

        File pathFile = new File(path);
        if (pathFile.exists())
        {
            if (CLASSLOADER_TRACE) 
            {
                NamedClassLoaderLog.getInstance().debugLoadClassFromClassPath(this,pathFile.toString());
            }                         
            try
            {
                FileInputStream fin = new FileInputStream(pathFile);
                // The whole file is read with one read call; a short read returns null rather than
                // defining a partial class.
                int len = (int) pathFile.length();
                byte[] raw = new byte[len];

                int r = fin.read(raw);
                if (r != len)
                {
                    if (CLASSLOADER_TRACE) 
                    {
                        NamedClassLoaderLog.getInstance().debugFileSizeMissMatch(this,len,r);
                    }                      
                    fin.close();
                    return null;
                }
                fin.close();

                try
                {
                    // Checking findLoadedClass first avoids a second defineClass for the same
                    // name, which the JVM rejects with a LinkageError.
                    cls = findLoadedClass(clsName);

                    if (cls == null)
                    {
                        cls = defineClass(clsName, raw, 0, len);
                    }
                    if (isArray)
                    {
                        // For array requests the element class is cached here, because the caller
                        // caches only under the array name.
                        _classMap.put(clsName, cls);
                        cls = Class.forName(name, true, cls.getClassLoader());
                        return cls;
                    }
                    else
                    {
                        return cls;
                    }
                } catch (ClassFormatError cfe)
                {

                    if (CLASSLOADER_TRACE) 
                    {
                        NamedClassLoaderLog.getInstance().debugFormatError(this,name,cfe);
                    }                     
                    return null;
                } catch(NoClassDefFoundError ncdf) {
                   
                    if (CLASSLOADER_TRACE) 
                    {
                        NamedClassLoaderLog.getInstance().debugClassNotFound(this,name);
                    }                     
                    return null;
                   
                } catch (ClassNotFoundException e)
                {       
                    if (CLASSLOADER_TRACE) 
                    {
                        NamedClassLoaderLog.getInstance().debugClassNotFound(this,name);
                    }                      
                    return null;
                }
            } catch (FileNotFoundException e)
            {
                if (CLASSLOADER_TRACE) 
                {
                    NamedClassLoaderLog.getInstance().debugFileInPathDoesNotExist(this,pathFile.getName());
                }                  
                return null;
            } catch (IOException e)
            {
                if (CLASSLOADER_TRACE) 
                {
                    NamedClassLoaderLog.getInstance().debugIOException(this,e);
                }                   
                return null;
            }
        }
        return cls;
    }



    /**
     * True for null as well as for an enumeration with no elements, so the lookup chains below can
     * start from null.
     */
    private boolean isEnumerationEmpty(Enumeration e)
    {
        return !(e != null && e.hasMoreElements());
    }



    /**
     * Returns the first non-empty result in this order: parent if parent-first, findResources,
     * super.findResources, system resources, parent if parent-last; results from different sources
     * are not merged. loadFirstWithParent is false when _parent is null, so the first parent call
     * never meets a null parent.
     */
    public Enumeration getResources(String name) throws IOException
    {
        
        Enumeration urlret = null;
        if (loadFirstWithParent(name))
        {
            urlret = _parent.getResources(name);
        }
        if (isEnumerationEmpty(urlret))
        {
            urlret = findResources(name);
        }
        if (isEnumerationEmpty(urlret))
        {
            urlret = super.findResources(name);
        }
        if (isEnumerationEmpty(urlret))
        {
            urlret = ClassLoader.getSystemResources(name);
        }
        if (isEnumerationEmpty(urlret))
        {
            if (!loadFirstWithParent(name))
            {
                if (_parent != null)
                {
                    urlret = _parent.getResources(name);
                }
            }
        }
        return urlret;
    }

    public InputStream getResourceAsStream(String name)
    {
        if (CLASSLOADER_TRACE) 
        {
            NamedClassLoaderLog.getInstance().debugGetResourceAsStream(this,name);
        }   
        return getResourceAsStream(name, true);
    }

    /**
     * A later call with the same name replaces the content; a null name or content is ignored
     * rather than removing an entry.
     */
    public synchronized void setResource(String name, String resource)
    {
        if (name == null || resource == null)
            return;
        _resources.put(name, resource);
    }

    /**
     * Search order: parent if parent-first, the setResource table, the opened archives,
     * findResource, loadBytes from the class directories, super.findResource, the system class
     * loader, and the parent if parent-last. Runs under this loader's monitor, and an IOException
     * while opening a stream becomes a SystemException.
     */
    private synchronized InputStream getResourceAsStream(String name, boolean trySuper)
    {
        InputStream ins = null;
        
        if (CLASSLOADER_TRACE)
        {            
            NamedClassLoaderLog.getInstance().debugGetResourceAsStream(this,name,trySuper);
        }               
        if (loadFirstWithParent(name))
        {
            if (CLASSLOADER_TRACE)             
            {
                NamedClassLoaderLog.getInstance().debugGetResourceFromParentFirst(this,name,_parent);
            }                           
            if ((ins = _parent.getResourceAsStream(name)) != null)
            {
                return ins;
            }
        }

        try
        {
            byte[] bytes = null;

            String resource = (String) _resources.get(name);
            if (resource != null)
            {
                if (CLASSLOADER_TRACE) 
                {
                    NamedClassLoaderLog.getInstance().debugRetrievedResourceFromTable(this,name);
                }                   
                // String content becomes bytes through the platform default charset.
                bytes = resource.getBytes();
            }

            if (bytes == null)
            {
                ins = getResourceFromJarPath(name);
                if (ins != null)
                {
                    if (CLASSLOADER_TRACE) 
                    {
                        NamedClassLoaderLog.getInstance().debugRetrievedResourceFromJarPath(this,name);
                    }                       
                    return ins;
                }
                // findResource can itself consult a DjcClassLoader parent, first or last by the
                // same rules, so a URL found here may come from the parent.
                URL url = findResource(name);

                if (url != null)
                {
                    if (CLASSLOADER_TRACE) 
                    {
                        NamedClassLoaderLog.getInstance().debugRetrievedResourceUsingFindResource(this,name);
                    }   
                    return url.openStream();
                }

                bytes = loadBytes(name);
                if (bytes != null)
                {
                    if (CLASSLOADER_TRACE) 
                    {
                        NamedClassLoaderLog.getInstance().debugRetrievedResourceFromLocalClassPath(this,name);
                    }                    
                    ins = new ByteArrayInputStream(bytes);
                }

                if (ins == null)
                {
                    url = super.findResource(name);

                    if (url == null)
                    {
                        // The system loader is asked only when the URL class path has no URL; its
                        // stream is returned directly.
                        ins = getSystemClassLoader().getResourceAsStream(name);
                        if (ins != null)
                        {
                            return ins;
                        }
                    }
                    else 
                    {
                        if (CLASSLOADER_TRACE) 
                        {
                            NamedClassLoaderLog.getInstance().debugRetrievedResourceFromURLLoader(this,name);
                        }                               
                    }

                    if (url != null)
                    {
                        ins = url.openStream();
                    }

                }

            }
            else
            {
                ins = new ByteArrayInputStream(bytes);
            }
        } catch (IOException e)
        {
            throw new SystemException(e);
        }
        // Parent-last step for streams; skipped when the parent was already asked first.
        if (ins == null && !loadFirstWithParent(name))
        {
            if (CLASSLOADER_TRACE)             
            {
            NamedClassLoaderLog.getInstance().debugGetResourceFromParentFirst(this,name,_parent);
            }       
            if (_parent != null)
            {
                ins = _parent.getResourceAsStream(name);                
            }
        }
        return ins;
    }

    /**
     * Returns a stream for the first opened archive that contains the entry; the stream reads from
     * the shared JarFile, so it stops working if that JarFile is closed. An IOException becomes a
     * SystemException.
     */
    protected InputStream getResourceFromJarPath(String name)
    {
        synchronized (_tmpJarFilesList)
        {
            Iterator i = _tmpJarFilesList.iterator();
            while (i.hasNext())
            {
                try
                {
                    JarFile jf = (JarFile) i.next();
                    ZipEntry ze = jf.getEntry(name);
                    if (ze == null)
                    {
                        continue;
                    }
                    else
                    {
                        return jf.getInputStream(ze);
                    }
                } catch (IOException e)
                {
                    throw new SystemException(e);
                }
            }
        }
        return null;
    }

    /**
     * The first class directory containing the relative name wins, e.g. directories "/a" and "/b"
     * with "conf/x.xml" check "/a/conf/x.xml" then "/b/conf/x.xml"; null if none has it.
     */
    private File getResourceFile(String name)
    {
        Iterator i = _classPathList.iterator();

        while (i.hasNext())
        {
            String cp = (String) i.next();

            File f = new File(cp, name);

            if (f.exists())
                return f;
        }

        return null;
    }

    /**
     * Reads a class-directory resource fully into memory; returns null only when no directory has
     * it, while read errors or a short read raise SystemException.
     */
    private byte[] loadBytes(String name)
    {
        File bfile = getResourceFile(name);
        if (bfile == null)
            return null;

        int size = (int) bfile.length();
        byte[] bytes = new byte[size];
        FileInputStream fis = null;
        BufferedInputStream bis = null;

        try
        {
            fis = new FileInputStream(bfile);
            bis = new BufferedInputStream(fis);

            if (bis.read(bytes, 0, size) != size)
            {
                throw new SystemException(bfile.toString() + " - read failed");
            }
        } catch (FileNotFoundException e)
        {

            throw new SystemException(e);
        } catch (IOException e)
        {
            throw new SystemException(e);
        } finally
        {
            // always close both streams
            try
            {
                if (fis != null)
                    fis.close();
                if (bis != null)
                    bis.close();
            } catch (IOException iex)
            {
                throw new SystemException(iex);
            }
        }
        return bytes;
    }

    /**
     * Combines the parent's URLs, taken only when the parent is a URLClassLoader, with this
     * loader's own in _parentFirst order. Example: parent [p1], own [c1, c2]: parent-first gives
     * [p1, c1, c2], otherwise [c1, c2, p1]. The per-name pattern lists do not affect this order.
     */
    public URL[] getURLs()
    {
        URL[] parURLArray = null;

        URL[] curURLArray = null;

        if (_parent != null && _parent instanceof URLClassLoader)
        {
            parURLArray = ((URLClassLoader) _parent).getURLs();
        }
        if (parURLArray == null)
            parURLArray = new URL[0];

        curURLArray = super.getURLs();
        if (curURLArray == null)
            curURLArray = new URL[0];

        URL[] urlArray = new URL[curURLArray.length + parURLArray.length];

        if (_parentFirst)
        {
            System.arraycopy(parURLArray, 0, urlArray, 0, parURLArray.length);
            System.arraycopy(curURLArray, 0, urlArray, parURLArray.length, curURLArray.length);
        }
        else
        {
            System.arraycopy(curURLArray, 0, urlArray, 0, curURLArray.length);
            System.arraycopy(parURLArray, 0, urlArray, curURLArray.length, parURLArray.length);
        }

        return urlArray;
    }

    /**
     * Used by load for the URL-based search: system loader if loadWithSystem, parent if
     * parent-first, the inherited URL class path, then the parent again if parent-last and this
     * loader is not the package's designated loader. Parent calls need a DjcClassLoader parent and
     * pass useSystem false. Throws ClassNotFoundException when every step fails.
     */
    protected Class findClass(String name) throws ClassNotFoundException
    {
        Class cls = null;
        String delegateTo = getPackageLoader(name);

        if (loadWithSystem(name))
        {
            try
            {
                cls = getSystemClassLoader().loadClass(name);
            } catch (ClassNotFoundException notFound)
            {
                if (CLASSLOADER_TRACE) 
                {
                    NamedClassLoaderLog.getInstance().debugClassNotFoundException(this,notFound);
                }  
            } catch(NoClassDefFoundError ncdfe) {
                if (CLASSLOADER_TRACE) 
                {
                    NamedClassLoaderLog.getInstance().debugClassDefFoundError(this,ncdfe);
                }               
            }
        }
        if (cls == null && loadFirstWithParent(name))
        {
            try
            {
                if (_parent != null && _parent instanceof DjcClassLoader)
                { 
                    cls = ((DjcClassLoader)_parent).loadClass(name, false, false);
                }
            } catch (ClassNotFoundException notFound)
            {
                if (CLASSLOADER_TRACE) 
                {
                    NamedClassLoaderLog.getInstance().debugClassNotFoundException(this,notFound);
                } 
            } catch(NoClassDefFoundError ncdfe) {
                if (CLASSLOADER_TRACE) 
                {
                    NamedClassLoaderLog.getInstance().debugClassDefFoundError(this,ncdfe);
                }               
            }
        }
        if (cls == null)
        {
            try
            {
                cls = super.findClass(name);
            } catch (ClassNotFoundException notFound)
            {
                if (CLASSLOADER_TRACE) 
                {
                    NamedClassLoaderLog.getInstance().debugClassNotFoundException(this,notFound);
                } 
            } catch(NoClassDefFoundError ncdfe) {
                if (CLASSLOADER_TRACE) 
                {
                    NamedClassLoaderLog.getInstance().debugClassDefFoundError(this,ncdfe);
                }               
            }
        }
        if (cls == null && !loadFirstWithParent(name) && !delegateTo.equals(_name))
        {

            try
            {
                if (_parent != null && _parent instanceof DjcClassLoader)               
                { 
                    cls = ((DjcClassLoader)_parent).loadClass(name, false, false);
                }
            } catch (ClassNotFoundException notFound)
            {
                if (CLASSLOADER_TRACE) 
                {
                    NamedClassLoaderLog.getInstance().debugClassNotFoundException(this,notFound);
                } 
            } catch(NoClassDefFoundError ncdfe) {
                if (CLASSLOADER_TRACE) 
                {
                    NamedClassLoaderLog.getInstance().debugClassDefFoundError(this,ncdfe);
                }               
            }
        }

        if (cls == null)
            throw new ClassNotFoundException("class loader: " + _name + ", class name: " + name);
        else
            return cls;
    }

    /**
     * Same order as getResources, but for a single URL.
     */
    public URL getResource(String name)
    {
        URL urlret = null;
        if (loadFirstWithParent(name))
        {
            urlret = _parent.getResource(name);
        }

        if (urlret == null)
        {
            urlret = findResource(name);
        }

        if (urlret == null)
        {
            urlret = super.findResource(name);
        }
        if (urlret == null)
        {
            urlret = ClassLoader.getSystemResource(name);
        }
        if (urlret == null)
        {
            if (!loadFirstWithParent(name))
            {
                if (_parent != null)
                {
                    urlret = _parent.getResource(name);
                }
            }
        }
        else
        {
            // Spaces in a URL found before the parent-last step are encoded, e.g. "file:/my
            // dir/a.txt" becomes "file:/my%20dir/a.txt"; a URL from the parent-last step is
            // returned as is, and a malformed rewrite keeps the original URL.
            String st = urlret.toString();
            if (st.indexOf(' ') != -1)
            {
                st = st.replaceAll(" ", "%20");
                try
                {
                    urlret = new URL(st);
                } catch (MalformedURLException e)
                {
                    if (CLASSLOADER_TRACE) 
                    {
                        e.printStackTrace();
                    }
                }
            }

        }

        return urlret;
    }

    /**
     * Delegates straight to the URL class path; getResources reaches it before calling
     * super.findResources itself.
     */
    public Enumeration findResources(String name) throws IOException
    {
    
        return super.findResources(name);
    }

    /**
     * These static methods hide ClassLoader's methods of the same name, so calls written against
     * NamedClassLoader resolve here; each delegates to the matching ClassLoader static method.
     */
    public static URL getSystemResource(String name)
    {
    
        ClassLoader.getSystemClassLoader();
        return ClassLoader.getSystemResource(name);
    }

    public static java.util.Enumeration getSystemResources(String name) throws java.io.IOException
    {
        ClassLoader.getSystemClassLoader();
        return ClassLoader.getSystemResources(name);
    }

    public static java.io.InputStream getSystemResourceAsStream(String name)
    {
        ClassLoader.getSystemClassLoader();
        return ClassLoader.getSystemResourceAsStream(name);
    }

    /**
     * Used by load and findClass for their system-loader steps.
     */
    public static ClassLoader getSystemClassLoader()
    {       
        return ClassLoader.getSystemClassLoader();
    }

    /**
     * find resource, search the following order 1. from parent class loader if loadFirstWithParent(name) returns true
     * 2. the local class path directories 3. super.findResource(name), also without a leading "/"
     * 4. from parent class loader if loadFirstWithParent(name) returns false
     */
    public URL findResource(String name)
    {
        URL resourceURL = null;

        // Both parent steps apply only when the parent is a DjcClassLoader; any other parent is
        // skipped.
        if (loadFirstWithParent(name))
        {
            ClassLoader parent = _parent;
            if (parent instanceof DjcClassLoader)
            {
                resourceURL = ((DjcClassLoader) parent).findResource(name);
            }

        }

        if (resourceURL == null)
        {
            File f = getResourceFile(name);
            if (f != null)
            {
                try
                {
                    String fname = f.toString();
                    if (fname.startsWith("/"))
                        resourceURL = new URL("file://" + fname);
                    else
                        resourceURL = new URL("file:///" + fname);
                } catch (MalformedURLException e)
                {
                    throw new SystemException(e);
                }
            }

            if (resourceURL == null)
            {
                resourceURL = super.findResource(name);
                if (resourceURL == null && name.startsWith("/"))
                {
                    // Retrying without the leading "/" lets "/conf/a.txt" match a URL class path
                    // entry "conf/a.txt".
                    resourceURL = super.findResource(name.substring(1));
                }
            }
        }

        if (resourceURL == null)
        {
            if (!loadFirstWithParent(name))
            {
                ClassLoader parent = _parent;
                if (parent != null && parent instanceof DjcClassLoader)
                {
                    resourceURL = ((DjcClassLoader) parent).findResource(name);
                }
            }
        }
        return resourceURL;

    }

    /**
     * Precedence: a name with a package loader is never parent-first, nor is anything when there
     * is no parent; a resolveFirstByParent match then wins over a resolveFirstLocally match, and
     * otherwise the parentFirst property decides. Example: with "com.x.**" in both lists,
     * "com.x.A" goes to the parent first.
     */
    protected boolean loadFirstWithParent(String name)
    {
        String delegateTo = getPackageLoader(name);
        if (delegateTo.length() != 0)
            return false;

        if (_parent == null)
            return false;

        if (matchPattern(_resolveFirstByParent, name))
        {
            return true;
        }

        if (matchPattern(_resolveFirstLocally, name))
        {
            return false;
        }
        return _parentFirst;
    }

    /**
     * A package loader overrides everything; otherwise the global flag or a match in
     * _resolveFirstBySystem, which init seeds with "java.**", sends the name to the system class
     * loader first.
     */
    protected boolean loadWithSystem(String name)
    {
        String delegateTo = getPackageLoader(name);
        if (delegateTo.length() != 0)
            return false;

        if (_useSystemClassLoaderFirst)
            return true;
        if (matchPattern(_resolveFirstBySystem, name))
            return true;
        return false;
    }

    /**
     * Returns the name of another configured loader for the class's package, or "" when the name
     * has no package prefix, the package has no classLoader property, or no DjcClassLoader
     * instance with that name exists. The repository query runs outside the lock, so concurrent
     * first requests for one package may both query it and the later put wins; the instance check
     * runs on every call.
     */
    protected String getPackageLoader(String name)
    {
        String clsPackage = JavaClass.getPackagePrefix(name);
        if (clsPackage.length() != 0)
        {
            PropertyMap packageProps;
            synchronized (_packagePropsCache)
            {
                packageProps = (PropertyMap) _packagePropsCache.get(clsPackage);
            }

            if (packageProps == null)
            {
                packageProps = Repository.getInstance().getPackageProperties(clsPackage);
                synchronized (_packagePropsCache)
                {
                    _packagePropsCache.put(clsPackage, packageProps);
                }
            }

            String loader = packageProps.getProperty("classLoader", "");
            if (loader.length() == 0)
                return "";
            else
            {
                if (Repository.getInstance().instanceExists(DjcClassLoader.class, loader))
                {
                    return loader;
                }
                else
                    return "";
            }
        }
        return "";
    }

    /**
     * Matches three pattern forms: the exact name, "pkg.*" for classes directly in pkg, and
     * "prefix.**" for any enclosing package. Trace for "java.lang.String" with ["java.**"]: the
     * exact name and "java.lang.*" miss, the loop tries "java.lang.**", trims to "java", then
     * tries "java.**" and matches. An empty list returns false at once.
     */
    protected boolean matchPattern(List ls, String name)
    {
        if (ls.size() == 0)
            return false;

        if (ls.contains(name))
            return true;
        String tmpName;
        String wildName;
        int lastIndex = name.lastIndexOf(".");

        if (lastIndex != -1)
        {
            tmpName = name.substring(0, lastIndex);
        }
        else
        {
            tmpName = "";
        }
        wildName = tmpName + ".*";
        if (ls.contains(wildName))
            return true;

        // Each pass checks tmpName + ".**", then drops the last segment of tmpName; the loop ends
        // after the pass that leaves no "." to find.
        do
        {
            wildName = tmpName + ".**";
            if (ls.contains(wildName))
                return true;

            if (lastIndex != -1)
            {
                tmpName = tmpName.substring(0, lastIndex - 1);
                lastIndex = tmpName.lastIndexOf(".");
            }

            if (lastIndex != -1)
            {
                tmpName = tmpName.substring(0, lastIndex);
            }
        }
        while (lastIndex != -1);

        return false;
    }

    /**
     * Only loaders named with the JIT prefix skip anything: for loader "jit.components.Foo",
     * "jit.components.Foo.Bar" and names listed exactly in resolveFirstLocally are searched
     * locally, while "com.x.Y" is skipped. Wildcard patterns in that list do not count here,
     * because contains compares whole strings.
     */
    protected boolean skipJIT(String name)
    {
        if (_name.startsWith(JIT_COMPONENTS_PREFIX))
        {
            boolean skip = true;

            if (name.startsWith(_name + ".") || _resolveFirstLocally.contains(name))
                skip = false;
            return skip;
        }
        else
        {
            return false;
        }
    }

    public String getClassPath()
    {
        return _classes;
    }

    /**
     * Has no effect; setup from properties happens in init(String).
     */
    public void init()
    {

    }

    public String toString()
    {
        return "NamedClassLoader" + "{" + _name + "}:instance:" + super.toString();
    }

    /**
     * Returns the context class loader captured in the constructor, which is the parent that
     * delegation in this class uses.
     */
    public ClassLoader getDjcParent()
    {
        return this._parent;
    }

    public String getTempDir()
    {
        return _tmpDir;
    }

    /**
     * When the loader is finalized, deletion of its temporary directory is handed to
     * TaskScheduler, starting _cleanUpDelayTime scaled by 1000 after SystemClock.now(), so the
     * deletion runs on the scheduler instead of in the finalizer.
     */
    protected void finalize() throws Throwable
    {
        super.finalize();

        // Clean up the tmp directory
        Task deleteTask = new Task()
        {
            public long run(long time)
            {
                FileUtil.deleteDir(_tmpDir);
                return 0;
            }
        };
        TaskScheduler.getInstance().start(deleteTask, (SystemClock.now() + (_cleanUpDelayTime * 1000)));
    }

    /**
     * Determine whether a classloader is related that this classloader
     */
    public boolean isRelated(ClassLoader cl)
    {
        // Easy case
        NamedClassLoader ncl = null;
        // Anything other than a NamedClassLoader, including null, counts as unrelated.
        if (!(cl instanceof NamedClassLoader))
        {
            return false;
        }
        else
        {
           ncl = (NamedClassLoader)cl;
        }
        if (ncl == this)
        {
            return true;
        }
        // Walk down the parent chain
        NamedClassLoader parent = (_parent instanceof NamedClassLoader ? (NamedClassLoader) _parent : null);
        // Example: with C's parent B and B's parent A, C.isRelated(A) succeeds in this walk and
        // A.isRelated(C) in the next one, while two children of A are not related. Each walk stops
        // at the first parent that is not a NamedClassLoader.
        while (parent != null)
        {
            if (parent == ncl)
                return true;
            parent = (parent._parent instanceof NamedClassLoader ? (NamedClassLoader) parent._parent : null);
        }
        // Walk up the parent chain
        parent = (ncl._parent instanceof NamedClassLoader ? (NamedClassLoader) ncl._parent : null);
        while (parent != null)
        {
            if (parent == this)
                return true;
            parent = (parent._parent instanceof NamedClassLoader ? (NamedClassLoader) parent._parent : null);
        }
        return false;
    }
}

package com.sybase.djc.util;

import com.sybase.djc.SystemException;
import com.sybase.djc.rmi.iiop.ListenerInfo;

import java.io.File;
import java.lang.reflect.Array;
import java.net.Socket;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.HashMap;

/**
 * Per-thread context: the context class loader, class loading through it, and the client
 * connection details of the request the thread is serving.
 */
public abstract class ThreadContext
{
    /**
     * Class.forName does not accept primitive names such as "int", so they are looked up here
     * first.
     */
    private static final HashMap PRIMITIVES = new HashMap();

    static
    {
        PRIMITIVES.put("boolean", boolean.class);
        PRIMITIVES.put("byte", byte.class);
        PRIMITIVES.put("char", char.class);
        PRIMITIVES.put("short", short.class);
        PRIMITIVES.put("int", int.class);
        PRIMITIVES.put("long", long.class);
        PRIMITIVES.put("float", float.class);
        PRIMITIVES.put("double", double.class);
        PRIMITIVES.put("void", void.class);
    }

    /** Number of $pushClassLoader calls of the thread not yet popped. */
    private static final ThreadLocal _classLoaderStackSize = new ThreadLocal()
    {
        // A one-element array lets the count change in place without setting the ThreadLocal
        // again. Each thread gets its own array.
        protected Object initialValue()
        {
            return new int[1];
        }
    };

    /**
     * These values are not inherited by child threads. A value stays on a pooled thread until it
     * is set again, for example to null.
     */
    private static final ThreadLocal _clientSocket = new ThreadLocal();

    private static final ThreadLocal _clientInfo = new ThreadLocal();

    private static final ThreadLocal _defaultRmiListener = new ThreadLocal();

    /**
     * Class loader of an embedding host; none is set in this tree.
     */
    private static ClassLoader _foreignClassLoader;

    public static ClassLoader getContextClassLoader()
    {
        return Thread.currentThread().getContextClassLoader();
    }

    public static void setClassLoader(ClassLoader loader)
    {
        Thread.currentThread().setContextClassLoader(loader);
    }

    /**
     * Makes the loader the thread's context class loader and returns the previous one, to be
     * given back to popClassLoader.
     */
    public static ClassLoader pushClassLoader(ClassLoader loader)
    {
        // The returned loader must reach popClassLoader, normally in a finally block, or the
        // thread keeps this loader after the call ends.
        Thread thread = Thread.currentThread();
        ClassLoader restore = thread.getContextClassLoader();
        thread.setContextClassLoader(loader);
        return restore;
    }

    public static void popClassLoader(ClassLoader restore)
    {
        Thread.currentThread().setContextClassLoader(restore);
    }

    /**
     * As pushClassLoader, used around the methods of a component that has its own class loader;
     * these calls are counted on the thread's class loader stack.
     */
    public static ClassLoader $pushClassLoader(ClassLoader loader)
    {
        // The loader is switched before the count is raised.
        ClassLoader restore = pushClassLoader(loader);
        ((int[]) _classLoaderStackSize.get())[0]++;
        return restore;
    }

    public static void $popClassLoader(ClassLoader restore)
    {
        popClassLoader(restore);
        int[] size = (int[]) _classLoaderStackSize.get();
        // The count never goes below zero, even for a pop without a matching push.
        if (size[0] > 0)
        {
            size[0]--;
        }
    }

    /**
     * Returns how many $pushClassLoader calls of this thread are not yet popped.
     */
    public static int $getClassLoaderStackSize()
    {
        return ((int[]) _classLoaderStackSize.get())[0];
    }

    /**
     * Makes the class loader of the module holding the class (see DjcClassLoader.getName) the
     * context class loader and returns the previous one. Classes outside the ejb, web and jit
     * component packages keep the current loader.
     */
    public static ClassLoader activateClassLoaderFor(String className)
    {
        // The previous loader is taken before any switch, so it is returned even when nothing
        // changes.
        ClassLoader restore = Thread.currentThread().getContextClassLoader();
        String loaderName = DjcClassLoader.getName(className);
        // A class whose loader name is "default" leaves the context class loader unchanged.
        if (!loaderName.equals("default"))
        {
            Thread.currentThread().setContextClassLoader(DjcClassLoader.getInstance(loaderName));
        }
        return restore;
    }

    public static ClassLoader getForeignClassLoader()
    {
        return _foreignClassLoader;
    }

    /**
     * Loads the class through the context class loader (then this class's loader). Primitive
     * type names and array names such as "int[]" are accepted.
     */
    public static Class loadClass(String className)
    {
        return loadClass(className, null);
    }

    /**
     * As loadClass(String), with the base class's loader as a further fallback.
     */
    public static Class loadClass(String className, Class baseClass)
    {
        Class c = loadClassOrReturnNullIfNotFound(className, baseClass);
        if (c == null)
        {
            throw new SystemException(new ClassNotFoundException(className));
        }
        return c;
    }

    public static Class loadClassOrReturnNullIfNotFound(String className)
    {
        return loadClassOrReturnNullIfNotFound(className, null);
    }

    public static Class loadClassOrReturnNullIfNotFound(String className, Class baseClass)
    {
        // Trimmed, so names read from text with surrounding blanks still load.
        className = className.trim();
        Class c = (Class) PRIMITIVES.get(className);
        if (c != null)
        {
            return c;
        }
        // Recurses once for each "[]", so "int[][]" gives the class of int[][], taken from an
        // empty array of the component type.
        if (className.endsWith("[]"))
        {
            Class component = loadClassOrReturnNullIfNotFound(className.substring(0, className.length() - 2), baseClass);
            return component == null ? null : Array.newInstance(component, 0).getClass();
        }
        // Tried in order: the context class loader, then this class's loader, then the base
        // class's loader. The first loader that finds the name wins.
        c = forName(className, Thread.currentThread().getContextClassLoader());
        if (c == null)
        {
            c = forName(className, ThreadContext.class.getClassLoader());
        }
        if (c == null && baseClass != null)
        {
            c = forName(className, baseClass.getClassLoader());
        }
        if (c == null)
        {
            // a nested class written with dots, such as "a.Outer.Inner"
            int dot = className.lastIndexOf('.');
            // Names holding '[', as in the JVM form of array names, are not retried as nested
            // classes.
            if (dot > 0 && className.indexOf('[') == -1)
            {
                String outer = className.substring(0, dot);
                // Retried only when the outer part is itself qualified or starts with an uppercase
                // letter. So "a.b" is not tried as a nested class of "a", while "a.Outer.Inner"
                // becomes "a.Outer$Inner". The recursion also handles deeper nesting.
                if (outer.lastIndexOf('.') != -1 || Character.isUpperCase(outer.charAt(0)))
                {
                    Class outerClass = loadClassOrReturnNullIfNotFound(outer, baseClass);
                    if (outerClass != null)
                    {
                        try
                        {
                            // Loaded by the loader that defined the outer class.
                            c = Class.forName(outerClass.getName() + "$" + className.substring(dot + 1), true,
                                outerClass.getClassLoader());
                        }
                        catch (ClassNotFoundException ex)
                        {
                            c = null;
                        }
                    }
                }
            }
        }
        return c;
    }

    private static Class forName(String className, ClassLoader loader)
    {
        // A null loader, as getClassLoader returns for classes of the bootstrap loader, is skipped
        // rather than passed to Class.forName.
        if (loader == null)
        {
            return null;
        }
        try
        {
            // Initializes the class, so errors thrown by its static initializer are not caught
            // here.
            return Class.forName(className, true, loader);
        }
        catch (ClassNotFoundException ex)
        {
            return null;
        }
        catch (NoClassDefFoundError ex)
        {
            // a class name differing from the file name only in case, for example
            return null;
        }
    }

    /**
     * Returns the class path of the thread's context class loader.
     */
    public static String getClassPath()
    {
        return getClassPathFrom(Thread.currentThread().getContextClassLoader());
    }

    /**
     * Returns the class path of the loader: for a DjcClassLoader its own path followed by those of
     * its DjcClassLoader parents, for a URLClassLoader its file URLs, otherwise java.class.path.
     */
    public static String getClassPathFrom(ClassLoader loader)
    {
        if (loader instanceof DjcClassLoader)
        {
            DjcClassLoader djcLoader = (DjcClassLoader) loader;
            String path = djcLoader.getClassPath();
            ClassLoader parent = djcLoader.getDjcParent();
            // The test against the loader itself stops a loader that names itself as its parent
            // from recursing.
            if (parent instanceof DjcClassLoader && parent != loader)
            {
                String parentPath = getClassPathFrom(parent);
                if (parentPath.length() != 0)
                {
                    // For example, its own "a.jar" and its parent's "b.jar" give "a.jar:b.jar"
                    // where the path separator is ':'.
                    path = (path == null || path.length() == 0) ? parentPath : path + File.pathSeparator + parentPath;
                }
            }
            return path == null ? "" : path;
        }
        if (loader instanceof URLClassLoader)
        {
            URL[] urls = ((URLClassLoader) loader).getURLs();
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < urls.length; i++)
            {
                // When no URL is a file URL, the java.class.path fallback below is used.
                if (!urls[i].getProtocol().equals("file"))
                {
                    continue;
                }
                if (sb.length() != 0)
                {
                    sb.append(File.pathSeparator);
                }
                File file;
                try
                {
                    // toURI decodes escapes such as %20, which getPath would leave in the file
                    // name.
                    file = new File(urls[i].toURI());
                }
                catch (Exception ex)
                {
                    // a URL holding unescaped characters, such as spaces
                    file = new File(urls[i].getPath());
                }
                sb.append(file.getPath());
            }
            if (sb.length() != 0)
            {
                return sb.toString();
            }
        }
        return System.getProperty("java.class.path", "");
    }

    public static void setClientSocket(Socket socket)
    {
        _clientSocket.set(socket);
    }

    public static void setClientInfo(String clientInfo)
    {
        _clientInfo.set(clientInfo);
    }

    /**
     * Returns the client host of the request this thread serves, or null.
     */
    public static String getClientInfo()
    {
        return (String) _clientInfo.get();
    }

    public static void setDefaultRmiListener(ListenerInfo listener)
    {
        _defaultRmiListener.set(listener);
    }

    public static ListenerInfo getDefaultRmiListener()
    {
        return (ListenerInfo) _defaultRmiListener.get();
    }
}

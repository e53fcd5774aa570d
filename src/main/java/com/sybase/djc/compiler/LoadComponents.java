/*
 * Prepares the components of each listed package in list order. For each package it points the
 * default JavaCompiler and the thread context class loader at the package's deploy directory, then
 * loads the package's PackageInfo class. It then forces static initialization of each component
 * class and, if enabled, compiles deferred SQL methods. Last, it compiles deferred classes, so
 * each package's compile uses the class directory set for it.
 */
package com.sybase.djc.compiler;

import com.sybase.djc.SystemException;
import com.sybase.djc.properties.SystemProperties;
import com.sybase.djc.util.ArrayUtil;
import com.sybase.djc.util.DjcClassLoader;
import com.sybase.djc.util.FileUtil;
import com.sybase.djc.util.JavaMethod;
import com.sybase.djc.util.ThreadContext;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Iterator;
import java.util.List;

public class LoadComponents {

    public static void start(String instanceName, List argList) {

        // Every element must be a String package name; anything else fails the cast below.
        for (Iterator it = argList.iterator(); it.hasNext();) {
            /*
             * Set compile class path
             */
            JavaCompiler javaCompiler = JavaCompiler.getDefaultInstance();
            // Read before either branch replaces it, so the new class path is built on the
            // compiler's current one.
            String classPath = javaCompiler.getClassPath();
            ClassLoader cl;
            String cpath;
            String packageName = (String)it.next();

            // For "ejb.components.shop" the class directory becomes home/deploy/ejbjars/shop. The
            // class path is that directory, then the prior path, then the class loader's own path.
            if (packageName.startsWith("ejb.components.")) {
                DjcClassLoader.refresh(packageName);
                cl = DjcClassLoader.getInstance(packageName);
                Thread.currentThread().setContextClassLoader(cl);
                cpath = ThreadContext.getClassPathFrom(cl);
                String ejbjardir = FileUtil.pretty(SystemProperties.getHome() + "/deploy/ejbjars/" +
                                             packageName.substring("ejb.components.".length()));
                javaCompiler.$setClassDir(ejbjardir);
                javaCompiler.$setClassPath(ejbjardir + File.pathSeparator +
                                            classPath + File.pathSeparator + cpath);
            } else if (packageName.startsWith("web.components.")) {
                DjcClassLoader.refresh(packageName);
                // make sure we use the correct classloader
                Thread.currentThread().setContextClassLoader(DjcClassLoader.getInstance(packageName));
                String webappdir = FileUtil.pretty(SystemProperties.getHome() + "/deploy/webapps/" +
                        packageName.substring("web.components.".length()));
                javaCompiler.$setClassDir(webappdir);
                javaCompiler.$setClassPath(webappdir + File.pathSeparator + classPath);
            }

            /*
             * Activate the class loader for the package info class
             */
            String className = packageName + ".PackageInfo";
            // restore may be null; the finally block then leaves the current context loader in
            // place.
            ClassLoader restore = ThreadContext.activateClassLoaderFor(className);

            /*
             * Resolve components
             */
            try {
                Class packageInfo = ThreadContext.loadClass(className);

                Class[] components = ComponentCompiler.getComponents(packageInfo);
                for (int i = 0, n = components.length; i < n; i++) {
                    resolve(components[i]);
                }
            } finally {
                if (restore != null) {
                    Thread.currentThread().setContextClassLoader(restore);
                }
            }

            /*
             * Compile deferred SQL
             */
            if (SystemProperties.sqlCompile()) {
                // Invoked reflectively by name, and only when SQL compilation is enabled.
                JavaMethod.invokeStatic(
                    "com.sybase.djc.sql.PersistenceManager.compileDeferredMethods()",
                    ArrayUtil.EMPTY_OBJECT_ARRAY);
            }

            /*
             * Now compile any deferred classes
             */
            JavaCompiler.getDefaultInstance().compile();
        }
    }

    /**
     * Reading a static field through reflection initializes the class, running its static
     * initializers. getDeclaredFields covers only fields declared in this class. Any failure,
     * including an initializer error, is rethrown as SystemException.
     */
    private static void resolve(Class theClass) {
        try {
            Field[] fields = theClass.getDeclaredFields();
            for (int i = 0, n = fields.length; i < n; i++) {
                Field field = fields[i];
                field.setAccessible(true);
                if (Modifier.isStatic(field.getModifiers())) {
                    field.get(theClass);
                }
            }
        } catch(Exception ex) {
            throw new SystemException(ex);
        }
    }
}

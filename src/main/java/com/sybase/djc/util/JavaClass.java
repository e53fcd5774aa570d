package com.sybase.djc.util;

import com.sybase.djc.SystemException;
import com.sybase.djc.properties.SystemProperties;

import java.io.File;
import java.lang.reflect.Field;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Utility methods related to Java class names, class files and source files.
 */
public abstract class JavaClass
{
    /**
     * Returns the package of a qualified name ("a.b.C" gives "a.b"), or "" when it has none.
     */
    public static String getPackagePrefix(String name)
    {
        int dot = name.lastIndexOf('.');
        // Only dots count: "a.b.C$D" gives "a.b", while "a.b.C.D" gives "a.b.C".
        return dot == -1 ? "" : name.substring(0, dot);
    }

    /**
     * Returns the last part of a qualified name ("a.b.C" gives "C"), or the name itself.
     */
    public static String getNameSuffix(String name)
    {
        int dot = name.lastIndexOf('.');
        return dot == -1 ? name : name.substring(dot + 1);
    }

    /**
     * The name in the package: "a.b" or "a.b.*" with "C" gives "a.b.C".
     */
    public static String getName(String javaPackage, String nameSuffix)
    {
        // A null or empty package gives the bare suffix, with no leading dot.
        if (javaPackage == null || javaPackage.length() == 0)
        {
            return nameSuffix;
        }
        return StringUtil.removeSuffix(javaPackage, ".*") + "." + nameSuffix;
    }

    /**
     * Puts a package level before the class name: "a.b.C" with "iiop_stubs" gives
     * "a.b.iiop_stubs.C".
     */
    public static String addPackageSuffix(String className, String packageSuffix)
    {
        // Without a package, "C" with "iiop_stubs" gives "iiop_stubs.C", since the inner getName
        // returns the suffix alone.
        return getName(getName(getPackagePrefix(className), packageSuffix), getNameSuffix(className));
    }

    /**
     * Returns the wrapper class of a primitive type, or the type itself.
     */
    public static Class getPrimitiveWrapperClass(Class type)
    {
        if (!type.isPrimitive())
        {
            return type;
        }
        if (type == int.class) return Integer.class;
        if (type == boolean.class) return Boolean.class;
        if (type == long.class) return Long.class;
        if (type == double.class) return Double.class;
        if (type == float.class) return Float.class;
        if (type == short.class) return Short.class;
        if (type == byte.class) return Byte.class;
        if (type == char.class) return Character.class;
        // Every other primitive is matched above, so only void.class reaches here.
        return Void.class;
    }

    /**
     * Returns the field of the class or of one of its superclasses, whatever its access.
     */
    public static Field getField(Class type, String name)
    {
        // Only superclasses are searched, not interfaces. The nearest declaration wins when a
        // subclass hides a field of the same name.
        for (Class c = type; c != null; c = c.getSuperclass())
        {
            try
            {
                Field field = c.getDeclaredField(name);
                try
                {
                    // If this fails, as with a SecurityException, the field is still returned.
                    // Reading a non-public one may then throw IllegalAccessException.
                    field.setAccessible(true);
                }
                catch (RuntimeException ignore)
                {
                    // not accessible: the field is still returned
                }
                return field;
            }
            catch (NoSuchFieldException ex)
            {
                // try the superclass
            }
        }
        throw new SystemException(new NoSuchFieldException(type.getName() + "." + name));
    }

    /**
     * Returns the roots where Java source files are looked for: the entries of the system
     * property djc.sourcePath, then the generated source directory (djc.sourceDir).
     */
    public static List getSourcePath()
    {
        List path = new ArrayList();
        String sourcePath = System.getProperty("djc.sourcePath", "");
        // ";" separates entries on every platform: on Unix "a;b" becomes "a:b" before splitting.
        sourcePath = StringUtil.replace(sourcePath, ";", File.pathSeparator);
        path.addAll(ListUtil.getPathList(sourcePath));
        String sourceDir = SystemProperties.getInstance().getProperty("djc.sourceDir",
            SystemProperties.getHome() + "/genfiles/java/src");
        // The source directory comes after all djc.sourcePath entries; when it is already listed
        // there, it keeps that earlier place.
        ListUtil.addIfNotPresent(path, sourceDir);
        for (int i = 0; i < path.size(); i++)
        {
            path.set(i, FileUtil.pretty((String) path.get(i)));
        }
        return path;
    }

    /**
     * Returns the source file of the class found on the source path, or null.
     */
    public static File getSourceFile(String className)
    {
        String suffix = "/" + className.replace('.', '/') + ".java";
        List path = getSourcePath();
        for (int i = 0; i < path.size(); i++)
        {
            File file = new File(FileUtil.pretty(path.get(i) + suffix));
            if (file.isFile())
            {
                return file;
            }
        }
        return null;
    }

    public static File getSourceFile(Class theClass)
    {
        return getSourceFile(theClass.getName());
    }

    /**
     * Returns the class file of the class as seen by the context class loader, or null when it
     * is not a plain file.
     */
    public static File getClassFile(String className)
    {
        String resource = className.replace('.', '/') + ".class";
        URL url = null;
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        if (loader != null)
        {
            url = loader.getResource(resource);
        }
        // Reached when the context loader is null or finds nothing.
        if (url == null && JavaClass.class.getClassLoader() != null)
        {
            url = JavaClass.class.getClassLoader().getResource(resource);
        }
        // A class inside a jar gives a "jar:" URL and so null.
        return toFile(url);
    }

    /**
     * As getClassFile(String), looking first in the given class directory.
     */
    public static File getClassFile(String className, String lookFirstDir)
    {
        File file = new File(FileUtil.pretty(lookFirstDir + "/" + className.replace('.', '/') + ".class"));
        if (file.isFile())
        {
            return file;
        }
        return getClassFile(className);
    }

    public static File getClassFile(Class theClass)
    {
        ClassLoader loader = theClass.getClassLoader();
        // Bootstrap classes have a null loader. They, and classes not found as plain files, fall
        // back to the lookup by name.
        if (loader != null)
        {
            File file = toFile(loader.getResource(theClass.getName().replace('.', '/') + ".class"));
            if (file != null)
            {
                return file;
            }
        }
        return getClassFile(theClass.getName());
    }

    private static File toFile(URL url)
    {
        if (url == null || !url.getProtocol().equals("file"))
        {
            return null;
        }
        try
        {
            // toURI decodes escapes such as %20. If the URL is not a valid URI or File rejects it,
            // the undecoded path is tried.
            File file = new File(url.toURI());
            return file.isFile() ? file : null;
        }
        catch (Exception ex)
        {
            File file = new File(url.getPath());
            return file.isFile() ? file : null;
        }
    }
}

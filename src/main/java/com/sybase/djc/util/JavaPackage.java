/*
 * Finds component source files of a package by scanning each source-path directory for .java files
 * whose block comments hold one of a few tag prefixes. It also converts path-style names to dotted
 * ones.
 */
package com.sybase.djc.util;

import com.sybase.djc.SystemException;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class JavaPackage
{
    public static String addPackageSuffix(String package1, String package2)
    {
        return JavaClass.getName(package1, package2);
    }



    /**
     * For package a.b, looks only at files directly inside root/a/b, not in its subdirectories. A
     * root without that directory is skipped, and a class present under two roots is listed twice.
     * Each name is the package, a dot, and the file name passed through StringUtil.removeSuffix
     * with '.java'.
     */
    public static List getComponentNames(String javaPackage)
    {
        String namePrefix = javaPackage.replace('.', '/');

        List names = new ArrayList();

        Iterator i = JavaClass.getSourcePath().iterator();

        while (i.hasNext())
        {
            String path = (String)i.next();

            String pathPrefix = path + '/' + namePrefix;

            String[] files = new File(pathPrefix).list();

            if (files != null)
            {
                for (int j = 0; j < files.length; j++)
                {
                    String file = pathPrefix + '/' + files[j];

                    if (isComponent(file))
                    {
                        String nameSuffix = StringUtil.removeSuffix(files[j], ".java");

                        names.add(javaPackage + "." + nameSuffix);
                    }

                }

            }

        }
        return names;
    }



    /**
     * Both slash kinds become dots, so 'a/b\C' gives 'a.b.C'.
     */
    public static String getName(String name)
    {
        return name.replace('/', '.').replace('\\', '.');
    }



    private static boolean isComponent(String file)
    {
        if (!file.endsWith(".java"))
        {
            return false;
        }

        try
        {
            BufferedReader js = new BufferedReader(new FileReader(file));

            String line;

            boolean isComp = false;

            boolean inComment = false;

            while ((line = js.readLine()) != null)
            {
                if (!inComment && line.indexOf("/*") != -1)
                {
                    inComment = true;
                }

                if (!inComment)
                {
                    continue;
                }

                if ((line.indexOf("@djc.") != -1) || (line.indexOf("@ejb.") != -1) || (line.indexOf("@web.") != -1) || (line.indexOf("@microedition.") != -1))
                {
                    isComp = true;

                    break;
                }
                else if (line.indexOf("*/") != -1)
                {
                    inComment = false;
                }
            }
            js.close();

            return isComp;

        }
        catch (IOException ex)
        {
            throw new SystemException(ex);
        }
    }



}

/*
 * Opens a jar, reads its manifest once during construction and flattens the attributes into two
 * string-keyed maps: one for the main section and one for every per-entry section. getAttribute
 * answers from these maps and prefers the main section, so they hold the values as read at
 * construction.
 */
package com.sybase.djc.util;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.jar.Attributes;
import java.util.jar.JarFile;
import java.util.jar.Manifest;

public class JarUtils
{
    private String _jarFileName;

    private File _jarFile;

    private JarFile _jarJarFile;

    private Manifest _manifest;

    private boolean _verbose = false;

    private HashMap _mainAttrs = new HashMap();

    /**
     * All per-entry sections share this map, so when two sections define the same attribute only
     * one value survives, chosen by the iteration order of the manifest's entries map.
     */
    private HashMap _attrs = new HashMap();

    public JarUtils(JarFile jarFile) throws IOException
    {
		init(jarFile);
    }

    public JarUtils(String jarFileName) throws IOException
    {
        init(new JarFile(jarFileName));
    }

    protected void init(JarFile jarJarFile) throws IOException
    {
        _jarJarFile = jarJarFile;

        _jarFileName = _jarJarFile.getName();

        _jarFile = new File(_jarFileName);

        _manifest = _jarJarFile.getManifest();

        // A jar without a manifest leaves both maps empty, so every getAttribute returns null.
        if(_manifest != null)
        	processManifest(_manifest);
    }

    protected void log(String msg)
    {
    	System.out.println(msg);
    }

    protected void processManifestAttributes(Attributes attrs, boolean mainMF)
    {
        if(attrs != null)
        {
            Set attrSet = attrs.keySet();

            Iterator attrIt =  attrSet.iterator();

            while(attrIt != null && attrIt.hasNext() == true)
            {
				Object attrName = attrIt.next();

				if(_verbose == true)
					log("attr.name: " + attrName + ", attr.value: " + attrs.get(attrName));

                // Keys are the toString text of the attribute names, so lookups are exact,
                // case-sensitive string matches, unlike Attributes.Name comparison.
                if(mainMF == true)
                	_mainAttrs.put(attrName.toString(), attrs.get(attrName));

                else
                	_attrs.put(attrName.toString(), attrs.get(attrName));
            }
        }
    }

    protected void processManifest(Manifest mf)
    {
        if(_verbose == true)
			log("Manifest Main Attributes:");

        processManifestAttributes(mf.getMainAttributes(), true);

        Map entryMap = mf.getEntries();

        if(entryMap != null && entryMap.size() > 0)
        {
            Set keySet = entryMap.keySet();

            Iterator keyIt = keySet.iterator();

            while(keyIt != null && keyIt.hasNext() == true)
            {
				String entryName = (String) keyIt.next();

				if(_verbose == true)
					log("Manifest Attributes: " + entryName);

				processManifestAttributes(mf.getAttributes(entryName), false);
			}
        }
    }

    public JarFile getJarJarFile()
    {
        return _jarJarFile;
    }

    public File getJarFile()
    {
        return _jarFile;
    }

    public Manifest getManifest()
    {
        return _manifest;
    }

    public String getAttribute(Attributes.Name attrName)
    {
        return getAttribute(attrName.toString());
    }

    /**
     * Returns null for a null or empty name, or when no section defines it. A main-section value
     * hides a per-entry value of the same name; Main-Class, for example, is looked up in the main
     * attributes first.
     */
    public String getAttribute(String attrName)
    {
        String value = null;

        if(attrName != null && attrName.length() > 0)
        {
			value = (String) _mainAttrs.get(attrName);

			if(value == null)
				value = (String) _attrs.get(attrName);
		}

		return value;
	}
}

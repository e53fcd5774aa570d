/*
 * Reads values from a JAR manifest's main attributes and turns its Class-Path entry into a
 * ';'-separated string of entity references of the form &lt;type:name:rootDir/element&gt;. An
 * instance is built either around a Manifest object or by parsing a manifest file, and both
 * constructors set _mfAttr, which the instance lookups read. getEasXmlConfig splits the
 * eas-xml-config attribute, the three-argument getClassPath rewrites the Class-Path attribute, and
 * the four-argument form applies the same wrapping to a list the caller supplies. The static
 * getManifestClasspathEntries works on a directory instead, mapping each archive found under it to
 * the extensions reported by JARDependencyManager.
 */
package com.sybase.djc.util;

import com.sybase.djc.SystemException;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.jar.Attributes;
import java.util.jar.Manifest;

public class ManifestUtil
{
    private Manifest _mf = null;

    /**
     * The main attributes section queried by getEasXmlConfig and the three-argument getClassPath.
     */
    private Attributes _mfAttr = null;

    public ManifestUtil(java.util.jar.Manifest mf)
    {
      _mf = mf;
      // With a null manifest, an empty Manifest is created and _mfAttr becomes a separate empty
      // Attributes, so lookups find nothing: getEasXmlConfig returns an empty list and
      // getClassPath returns "".
      if (_mf != null)
        _mfAttr = _mf.getMainAttributes();
      else
      {
        _mf = new Manifest();
        _mfAttr = new Attributes();
      }
    }

    public ManifestUtil(String mfFileName)
    {
      // Parses the named file as a manifest; any failure while opening or reading it, unchecked
      // ones included, is rethrown wrapped in SystemException.
      FileInputStream mfFIS = null;
      try
      {
        mfFIS = new FileInputStream(mfFileName);
        _mf = new Manifest(mfFIS);
        _mfAttr = _mf.getMainAttributes();                
      } catch (Throwable ignore)
      {
        throw new SystemException(ignore);
      } 
      finally 
      {
        // The stream is closed whether or not parsing succeeded, and a failure to close is also
        // wrapped in SystemException.
        if (mfFIS != null)
          try 
          { mfFIS.close(); } catch(Exception ignore){
            throw new SystemException(ignore);
          } 
        
      }
    }

    public List getEasXmlConfig()
    {
      String cflist = _mfAttr.getValue("eas-xml-config"); 
      // A missing or empty attribute yields a new empty ArrayList rather than null, so callers can
      // iterate the result directly.
      if (cflist == null || cflist.length() == 0) 
        return new ArrayList();
      return ListUtil.getCommaSeparatedList(cflist);
    }

    /**
     * Builds a ';'-separated list with '<' and '>' written as entities; each plain element becomes
     * "&lt;type:name:rootDir/element&gt;".
     */
    public String getClassPath(String entityType, String entityName, 
                                                              String rootDir)
    {
        String cpathTemp = _mfAttr.getValue("Class-Path");
        String cpath = "";
        // A value made only of whitespace counts as absent and yields ""; trim is used only for
        // this test, not for splitting.
        if (cpathTemp != null && cpathTemp.trim().length() > 0)
        {
          int firstIndex = 0;
          int lastIndex = 0;
          // Splits on single spaces, and the element after the last space is handled after the
          // loop. Example: Class-Path "a.jar ../lib/b.jar" with type ear, name app and rootDir /r
          // gives "&lt;ear:app:/r/a.jar&gt;;&lt;ear:app:/r/lib/b.jar&gt;".
          while ((lastIndex = cpathTemp.indexOf(" ", firstIndex)) != -1)
          {
            // firstIndex is 0 only before the first element, so no ';' leads the result.
            if (firstIndex != 0)
              cpath = cpath + ";";
            String celement = cpathTemp.substring(firstIndex, lastIndex);
            // Every leading "../" is dropped, so "../../x.jar" becomes "x.jar" before rootDir is
            // prefixed.
            while (celement.startsWith("../")){			
              celement = celement.substring(3);
            }
            // An element already written as <...> is kept apart from escaping its angle brackets;
            // no type, name or rootDir is added to it.
            if(celement.startsWith("<")){
              celement = celement.replaceAll("<","&lt;");
              celement = celement.replaceAll(">","&gt;");
              cpath = cpath + celement;
              }
            else{
              cpath = cpath + "&lt;" + entityType + ":" + entityName +
                  ":" + rootDir + "/" +
                  celement + "&gt;";
            }
            firstIndex = lastIndex + 1;
          }
          // Handles the final element, or the whole value when it has no space, by the same rules
          // as the loop.
          if (firstIndex != 0)
            cpath = cpath + ";";
          String celement = cpathTemp.substring(firstIndex, cpathTemp.length());
          while (celement.startsWith("../")){
            celement = celement.substring(3);
          }
          if(celement.startsWith("<")){
            celement = celement.replaceAll("<","&lt;");
            celement = celement.replaceAll(">","&gt;");
            cpath = cpath + celement;
          }
          else
            cpath = cpath + "&lt;" + entityType + ":" + entityName + ":" + rootDir
            + "/" + celement + "&gt;";
        }
        return cpath;
    }

    public String getClassPath(String entityType, String entityName, 
                                                  String rootDir, List mfEntries)
    {
      // An empty list yields "". Unlike the three-argument form, an element starting with '<' gets
      // no special case and is wrapped with type, name and rootDir like any other.
      String cpath = "";
      boolean first = true;
      Iterator i = mfEntries.iterator();
      while (i.hasNext())
      {
        // Each list element must be a String, or this cast throws ClassCastException.
        String celement = (String)i.next();
        while (celement.startsWith("../")){			
          celement = celement.substring(3);
        }
        if (!first)
          cpath = cpath + ";";
        else 
          first = false;
        cpath = cpath + "&lt;" + entityType + ":" + entityName + ":" +
            rootDir
            + "/" + celement + "&gt;";
      }
      return cpath;
    }

    /**
     * Scans rootDir rather than reading a manifest; the result maps each archive path returned by
     * the FileUtil searches to what JARDependencyManager.getExtensions gives for it.
     */
    public static Hashtable getManifestClasspathEntries (String rootDir)
    {
      // map of archive name -> list of its extensions
      Hashtable retvalue = new Hashtable();
      
      // collect the jar, war, rar and zip archives under rootDir
      List archiveFiles = FileUtil.findFiles(rootDir, "*.jar",false,true);
      // The war, rar and zip results are merged into the jar list through
      // ListUtil.addIfNotPresent.
      ListUtil.addIfNotPresent(archiveFiles,
                               FileUtil.findFiles(rootDir, "*.war",false,true));
      ListUtil.addIfNotPresent(archiveFiles,
                               FileUtil.findFiles(rootDir, "*.rar",false,true));
      ListUtil.addIfNotPresent(archiveFiles,
                               FileUtil.findFiles(rootDir, "*.zip",false,true));
      // With no archives the JARDependencyManager is never built.
      if (archiveFiles.size() == 0)
        return retvalue; // return empty table

      // Get the extensions for the archives from JARDependencyManager
      JARDependencyManager jdm = null;
      try 
      {
        // An IOException from building the dependency manager is rethrown wrapped in
        // SystemException.
        jdm = new  JARDependencyManager(new File(rootDir), archiveFiles); 
      }
      catch (IOException ioe)
      {
        throw new SystemException(ioe);
      }
      
      Iterator i = archiveFiles.iterator();
      while ( i.hasNext())
      {
        String archiveFile = (String) i.next();
        List extensions = jdm.getExtensions (archiveFile);
        // Hashtable rejects null values, so a null from getExtensions would end the scan with
        // NullPointerException.
        retvalue.put(archiveFile, extensions);
      }
      return retvalue;
    }
}

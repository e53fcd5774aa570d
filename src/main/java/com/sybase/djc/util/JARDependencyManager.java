/*
 * Builds and queries Class-Path dependency trees for the archives of one deployment directory. The
 * constructor opens each listed archive, reads its manifest and stores a JarDependencyTree under
 * the archive's name, skipping archives that have no manifest. Callers then ask per archive for
 * its bundled extensions, and names reported through addDeployedExtensions accumulate so later
 * calls to getUndeployedExtensions leave them out.
 */
package com.sybase.djc.util;

import com.sybase.djc.SystemException;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.jar.JarFile;
import java.util.jar.Manifest;

/**
 * Manages dependencies between jars
 */
public class JARDependencyManager {
  public static final String[] SUPPORTED_TYPE = { ".ear", ".war", ".rar", ".jar" };

  private Map /* archive name -> JarDependencyTree */  _jarDepTs = new HashMap();
  private Set _deployed = new HashSet(); /* ALL jars deployed */

  private String _name;

  public JARDependencyManager(File EarDirectory, List archiveFiles)
      throws IOException {
    // Setup JarDependencyTree - dependencies of contained jars
    JarDependencyTree.clearLastJarCache();
    // The static last-jar cache on JarDependencyTree is cleared and enabled only while these trees
    // are built, and is cleared and disabled again after the loop.
    JarDependencyTree.enableLastJarCache();
    for (Iterator i = archiveFiles.iterator(); i.hasNext();) {
      String archive = (String) i.next();

      Manifest manifest = null;
      String fullPath = FileUtil.pretty(EarDirectory + "/" + archive);
      // Open the jar file to obtain its manifest
      try {
        // The jar is opened only to read its manifest; an IOException is rethrown as
        // SystemException, so one unreadable archive stops construction.
        JarFile file = new JarFile(fullPath);
        manifest = file.getManifest();
        file.close();
      }
      catch (IOException ioe) {
        throw new SystemException(ioe);
      }
      // Archives with no manifest get no tree, so the getters return the empty list for them.
      if (manifest != null) {
        _jarDepTs.put(archive, JarDependencyTree.getJarDependencyTree(EarDirectory, archive, manifest));
      }
    }
    JarDependencyTree.clearLastJarCache();
    JarDependencyTree.disableLastJarCache();
  }

  /**
   * Get all extensions that are __NOT__ yet deployed. If a extension has
   * been marked as "deployed" by addDeployedExtensions() previously, it will be
   * excluded from the list.
   */
  public List getUndeployedExtensions(String referencingEntryName) {
    JarDependencyTree jdt = (JarDependencyTree) _jarDepTs.get(referencingEntryName);
    if (jdt == null) {
      return Collections.EMPTY_LIST;
    }
    List bundledExts = new ArrayList(jdt.getBundledExtensions());
    // Matching uses equals, so deployed names must have the same relative form as the tree
    // reports; for example bundled [lib/a.jar, lib/b.jar] with lib/a.jar deployed gives
    // [lib/b.jar]. The list is copied first because the tree returns an unmodifiable list.
    bundledExts.removeAll(_deployed);

    return bundledExts;
  }

  public void addDeployedExtensions(Collection deployed) {
    _deployed.addAll(deployed);
  }

  public List getExtensions(String referencingEntryName) {
    JarDependencyTree jdt = (JarDependencyTree) _jarDepTs.get(referencingEntryName);
    if (jdt == null) {
      return Collections.EMPTY_LIST;
    }

    // Returns the tree's cached unmodifiable list itself, not a copy.
    return jdt.getBundledExtensions();
  }

  public Collection getDependenciesForContainedJars() {
    return _jarDepTs.values();
  }

  private boolean typeSupported(String name) {
    for (int i = 0; i < SUPPORTED_TYPE.length; i++) {
      if (name.endsWith(SUPPORTED_TYPE[i])) {
        return true;
      }
    }
    return false;
  }

  public String toString() {
    JarDependencyTree jdt = null;
    StringBuffer out = new StringBuffer();
    out.append("[" + _name + "]");
    Collection values = _jarDepTs.values();
    for (Iterator i = values.iterator(); i.hasNext();) {
      jdt = (JarDependencyTree) i.next();
      out.append(jdt.toString());
      out.append("BundledExtensions: " + jdt.getBundledExtensions());
      out.append('\n');
    }
    return out.toString();
  }
}

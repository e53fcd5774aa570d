package com.sybase.djc.util;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;
import java.util.jar.Attributes;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.jar.JarInputStream;
import java.util.jar.Manifest;

/**
 * This class utilizes the Class-Path attribute in Manifest to build dependencies between jars
 */
public class JarDependencyTree {
  private static final boolean DEBUG = false;

  private static final boolean WARNING = false;

  private String     _relativePath;

  /**
   * Exactly one of _containingDir and _containingJAR is set, and only on the root node; children
   * find them through _parent.
   */
  private File       _containingDir; // File object if containing source is a directory, otherwise it's a jar

  private JarFile    _containingJAR;

  private JarDependencyTree _parent;

  private List       _dependencies = new ArrayList();

  private List       _dependencyNames = new ArrayList();

  // Names of all the jar files in the hierarchy
  private Hashtable  _flatNames = null;

  private List       _unsatisfiedBundledExt = new ArrayList();

  private List       _bundledExtAbs;

  private List       _bundledExtRel;

  private static String _lastJarName = null;

  private static boolean _useJarCache = false;

  /**
   * @param referencingJar -
   *            the jar that contains the MANIFEST file that we're
   *            interested in
   * @return - the corresponding JarDependencyTree
   */
  public static JarDependencyTree getJarDependencyTree(File referencingJar) throws IOException {
    // The jar's parent directory becomes the containing source, so Class-Path entries resolve
    // against that directory.
    return getJarDependencyTree(referencingJar.getAbsoluteFile().getParentFile(), referencingJar);
  }

  /**
   * @param containingSource -
   *            the source that contains the referencingJar
   *            (which is a jar or directory)
   * @param referencingJar -
   *            the jar that contains the MANIFEST file that we're
   *            interested in
   * @return - the corresponding JarDependencyTree
   */
  public static JarDependencyTree getJarDependencyTree(File containingSource, File referencingJar)
      throws IOException {
    // Open the jar file to obtain its manifest
    JarFile jar = new JarFile(referencingJar);
    Manifest mf = jar.getManifest();
    // Only the manifest is kept, so the jar can be closed before the tree is built.
    jar.close(); // release the jar
    return new JarDependencyTree(containingSource, referencingJar.getName(), mf);
  }

  /**
   * @param containingSource -
   *            the source that contains the referencingJar
   *            (which is a jar or directory)
   * @param referencingJarStr -
   *            a string representing the path to the jar file
   *            that contains the MANIFEST that we're
   *            interested in. The string is relative to the
   *            jar file/directory that we're told to
   *            take care of.
   * @param mf - the Manifest object
   * @return - the corresponding JarDependencyTree
   */
  public static JarDependencyTree getJarDependencyTree(File containingSource, String referencingJarStr, Manifest mf)
      throws IOException
  {
    return new JarDependencyTree(containingSource, referencingJarStr, mf);
  }

  /**
   * @param containingSource -
   *            the source that contains the referencingJar
   *            (which is a jar or directory)
   * @param referencingJarStr -
   *            a string representing the path to the jar file
   *            that contains the MANIFEST that we're
   *            interested in. The string is relative to the
   *            jar file/directory that we're told to
   *            take care of.
   * @param mf - the Manifest object
   */
  private JarDependencyTree(File containingSource, String referencingJarStr, Manifest mf)
      throws IOException {
    _parent = null;
    _relativePath = referencingJarStr;
    if (containingSource.isDirectory()) {
      _containingDir = containingSource;
    }
    else {
      // A containing jar is kept open only while the tree is built and is closed in the finally
      // block, even on failure.
      _containingJAR = new JarFile(containingSource);
    }
    _flatNames = new Hashtable();

    try {
      constructDependencies(mf);
    }
    catch (IOException e) {
      throw e;
    }
    finally {
      if (_containingJAR != null) {
        _containingJAR.close();
      }
    }
  }

  /**
   * @param parent - the jar that contains the MANIFEST that we just read
   * @param relativePath - the path to the jar that we're interested in
   *                       The path is relative to the jar files
   */
  private JarDependencyTree(JarDependencyTree parent, String relativePath)
      throws IOException {
    _parent = parent;
    _relativePath = relativePath;
    _containingDir = null;
    _containingJAR = null;
    // Sharing the root's table makes the duplicate check in parseExtClassPath apply across the
    // whole tree.
    _flatNames = parent._flatNames;

    Manifest mf = getManifest();
    constructDependencies(mf);
  }

  /**
   * @return - all bundled extensions that this jar depends on.
   *           The path is absolute. It has the
   *           format of (dirname/aNAme.jar).
   */
  public List getBundledExtensionsAbsolute() {
    // The result is computed once and cached, so later changes to dependencies are not reflected.
    if (_bundledExtAbs != null) {
      return _bundledExtAbs;
    }

    List exts = new ArrayList();
    for (Iterator i = _dependencies.iterator(); i.hasNext();) {
      ((JarDependencyTree) i.next()).collectBundledExtAbs(exts);
    }
    _bundledExtAbs = Collections.unmodifiableList(exts);
    return _bundledExtAbs;
  }

  /**
   * Recursion is depth-first with duplicates dropped, so a jar keeps the position of its first
   * occurrence.
   */
  private void collectBundledExtAbs(List dep) {
    if (!dep.contains(getAbsolutePath())) {
      dep.add(getAbsolutePath());
    }
    for (Iterator i = _dependencies.iterator(); i.hasNext();) {
      ((JarDependencyTree) i.next()).collectBundledExtAbs(dep);
    }
  }

  /**
   * @return - all bundled extensions that this jar depends on.
   *           The path is relative. The path
   *           has the format of (packagename/abcName.jar).
   */
  public List getBundledExtensions() {
    if (_bundledExtRel != null) {
      return _bundledExtRel;
    }

    List exts = new ArrayList();
    for (Iterator i = _dependencies.iterator(); i.hasNext();) {
      ((JarDependencyTree) i.next()).collectBundledExtRel(exts);
    }
    _bundledExtRel = Collections.unmodifiableList(exts);
    return _bundledExtRel;
  }

  private void collectBundledExtRel(List dep) {
    // Relative names are compared with equals, so "a/x.jar" and "./a/x.jar" would count as
    // distinct entries.
    if (!dep.contains(_relativePath)) {
      dep.add(_relativePath);
    }
    for (Iterator i = _dependencies.iterator(); i.hasNext();) {
      ((JarDependencyTree) i.next()).collectBundledExtRel(dep);
    }
  }

  /**
   * @return - all unsatisfied bundled extensions. Any jars
   *           listed in the class-path but not packaged with
   *           the current jar file will be considered as
   *           "unsatisfied".
   */
  public List getUnsatisfiedBundledExtensions() {
    return Collections.unmodifiableList(_unsatisfiedBundledExt);
  }

  public String getName() {
    return _relativePath;
  }

  /**
   * Walks up the parent chain; a child naming any ancestor, including this node, is skipped to
   * stop endless recursion.
   */
  private boolean hasCycle(String child) {
    if (_relativePath.equals(child)) {
      return true;
    }
    if (_parent == null) {
      return false;
    }

    return _parent.hasCycle(child);
  }

  private Manifest getManifest() throws IOException {
    // A child reads its manifest from inside the root jar when there is one, or else from the root
    // directory.
    if (getRootContainingJAR() != null) {
      return getManifestFromJarEntry();
    }

    return getManifestFromJar();
  }

  private Manifest getManifestFromJar() throws IOException {
    File referencedJar = new File(getRootContainingDir(), _relativePath);
    if (referencedJar.exists() == false) {
      // Could not find the referenced jar; record it as unsatisfied.
      _parent._unsatisfiedBundledExt.add(_relativePath);
      return null;
    }

    JarFile jar = new JarFile(referencedJar);

    Manifest mf = jar.getManifest();
    jar.close();

    return mf;
  }

  private Manifest getManifestFromJarEntry() throws IOException {
    JarFile containingJAR = getRootContainingJAR();
    JarEntry e = containingJAR.getJarEntry(_relativePath);
    if (e == null) {
      // Could not find the referenced jar; record it as unsatisfied.
      _parent._unsatisfiedBundledExt.add(_relativePath);
      return null;
    }

    // Nested jar entries are read as streams because JarFile needs a file on disk.
    JarInputStream containedJar = new JarInputStream(containingJAR.getInputStream(e));
    Manifest mf = containedJar.getManifest();
    containedJar.close();

    return mf;
  }

  private File getRootContainingDir() {
    if (_parent == null) {
      return _containingDir;
    }

    return _parent.getRootContainingDir();
  }

  private JarFile getRootContainingJAR() {
    if (_parent == null) {
      return _containingJAR;
    }

    return _parent.getRootContainingJAR();
  }

  private void constructDependencies(Manifest mf) throws IOException {
    if (mf != null) {
      // Parse Class-Path
      Attributes attr = mf.getMainAttributes();
      if (attr != null) {
        String extClassPath = attr.getValue(Attributes.Name.CLASS_PATH);

        if (extClassPath != null) {
          parseExtClassPath(extClassPath);
        }
      }
    }
  }

  private void parseExtClassPath(String classPathValue)
      throws IOException {
    // Class-Path values are split on whitespace only, so a path containing spaces cannot be
    // listed.
    StringTokenizer st = new StringTokenizer(classPathValue);
    while (st.hasMoreTokens()) {
      String extension = st.nextToken();

      if (isValidExtensionJar(extension) == false) {
        continue;
      }

      // A leading '/' is dropped, so absolute entries are resolved against the referencing jar's
      // directory.
      if (extension.startsWith("/")) {
        extension = extension.substring(1, extension.length());
      }

      getRelativeBase();

      // Resolved against the directory of this jar: for "lib/a.jar" and entry "../b.jar" the path
      // becomes "b.jar".
      String newDependency = processPath(getRelativeBase() + "/" + extension);

      _dependencyNames.add(newDependency);
    }

    // Children are built only after all names are parsed; each child construction recursively
    // reads its own manifest.
    for (Iterator i = _dependencyNames.iterator(); i.hasNext();) {
      String newDependency = (String) i.next();

      if (hasCycle(newDependency) == true) {
        continue;
      }

      // Skip entries already present in the hierarchy
      if (_flatNames.get(newDependency) != null) {
        continue;
      }

      JarDependencyTree jdt = null;
      jdt = new JarDependencyTree(this, newDependency);

      // The child is registered only after its subtree is built, so a sibling subtree can still
      // reach the same jar.
      _flatNames.put(newDependency, jdt);

      _dependencies.add(jdt);
    }
  }

  private String getRelativeBase() {
    int sepIndex = _relativePath.lastIndexOf('/');
    String relativeBase;
    if (sepIndex == -1) {
      relativeBase = "";
    }
    else {
      relativeBase = _relativePath.substring(0, sepIndex);
    }

    return relativeBase;
  }

  /**
   * Example: "lib/x/../y.jar" becomes "lib/y.jar"; a ".." at the top level is dropped rather than
   * kept.
   */
  private String processPath(String path) {
    // Remove the leading "/"
    while (path.startsWith("/")) {
      path = path.substring(1, path.length());
    }

    // Remove the leading "./"
    while (path.startsWith("./")) {
      path = path.substring(2, path.length());
    }

    // Process "../"
    int upIndex = -1;
    // Every ".." is treated as a parent step, including one inside a file name such as "a..b.jar".
    while ((upIndex = path.indexOf("..")) != -1) {
      String pathSeg = path.substring(0, upIndex);
      String pathSeg2 = path.substring(upIndex + 2, path.length());

      //remove the trailing "/" if any
      if (pathSeg.endsWith("/")) {
        pathSeg = pathSeg.substring(0, pathSeg.length() - 1);
      }

      int upperIndex = pathSeg.lastIndexOf("/");
      if (upperIndex != -1) {
        path = pathSeg.substring(0, upperIndex) + pathSeg2;
      }
      else {
        if (pathSeg2.startsWith("/")) {
          path = pathSeg2.substring(1, pathSeg2.length());
        }
        else {
          path = pathSeg2;
        }
      }
    }

    return path;
  }

  private boolean isValidExtensionJar(String extPath) {
    if (extPath.endsWith(".jar") == false) {
      warning("WARNING: Extension classpath \"" + extPath + "\" is invalid.");
      return false;
    }

    // Any path ending in "/" has already failed the ".jar" check, so this branch is never reached.
    if (extPath.endsWith("/")) {
      warning("WARNING: Directory as extension classpath \"" + extPath
          + "\" is not allowed.");
      return false;
    }

    return true;
  }

  /**
   * The root directory path uses '/' separators so that it joins cleanly with the relative path.
   */
  private String getAbsolutePath() {
    if (getRootContainingDir() != null) {
      String containingDir = getRootContainingDir().getAbsolutePath()
          .replace('\\', '/');
      return containingDir + "/" + _relativePath;
    }

    // Inside a containing jar there is no file path, so the relative entry name is returned
    // instead.
    return _relativePath;
  }

  private void warning(String warningMsg) {
    System.err.println(warningMsg);
    System.err.println("         Referenced JAR: " + getAbsolutePath());
    if (_parent != null) {
      System.err.println("         Referencing JAR: "
          + _parent.getAbsolutePath());
    }
  }

  public String toString() {
    StringBuffer out = new StringBuffer("Dependency for JAR: ");
    printDependencyTree(out, "");
    return out.toString();
  }

  private void printDependencyTree(StringBuffer out, String indent) {
    out.append(indent);
    out.append(_relativePath);
    if (!_dependencies.isEmpty()) {
      out.append(" depends on:");
    }
    out.append("\n");

    for (Iterator i = _dependencies.iterator(); i.hasNext();) {
      ((JarDependencyTree) i.next()).printDependencyTree(out, indent
          + "    ");
    }
  }

  public static void clearLastJarCache() {
    _lastJarName = null;
  }

  public static void enableLastJarCache() {
    _useJarCache = true;
  }

  public static void disableLastJarCache() {
    _useJarCache = false;
  }
}

/*
 * Finds listener classes declared in tag library descriptor (TLD) files of an unpacked web
 * application and registers them in the WebApp model. getListenersInTlds drives the scan: mapped
 * locations, lib jars and WEB-INF files each feed streams to one private parser, which appends
 * unseen class names to a single shared list, keeping first-found order and dropping duplicates.
 * addListenersToWebApp then adds each class not already among the webapp's listeners. If
 * DeployTool reports built-in JSF and no ConfigureListener is known, it also adds one
 * ConfigureListener for each FacesServlet servlet.
 */
package com.sybase.djc.deploy.webapp;

import com.sybase.djc.deploy.DeployTool;
import com.sybase.djc.deploy.webapp.dd.Listener;
import com.sybase.djc.deploy.webapp.dd.Servlet;
import com.sybase.djc.deploy.webapp.dd.Taglib;
import com.sybase.djc.deploy.webapp.dd.WebApp;
import com.sybase.djc.properties.SystemProperties;
import com.sybase.djc.xml.XmlDocument;
import com.sybase.djc.xml.XmlElement;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.jar.JarFile;
import java.util.zip.ZipEntry;

public class TldUtils {

    /**
     * Read once, when the class loads; it gates all three info log calls in this class.
     */
    private static boolean _verbose =
      SystemProperties.verbose();

    /**
     * Collects listener classes from TLDs in three passes, in order: mapped taglib locations,
     * META-INF TLDs in WEB-INF/lib jars, and other TLDs under WEB-INF. An IOException in any pass
     * ends the scan before any listener is added and is rethrown as a RuntimeException.
     */
    public static void getListenersInTlds(String webInfPath,
                                          String webInfLibPath,
                                          WebApp webapp)
    {
	// One list shared by all passes and the parser; it holds class names as Strings.
	List listenerClasses = new ArrayList();
	try {

	    List mappedTaglibList = webapp.getTaglibList();
	    if (mappedTaglibList != null && mappedTaglibList.size() > 0) {
		Iterator iter = mappedTaglibList.iterator();
		while (iter.hasNext()) {
		    Taglib taglib = (Taglib)iter.next();
		    String location =
			taglib.getTaglibLocation().getText();

		    // The location is resolved as a child of webInfPath; a location whose file does not
		    // exist is skipped without any message.
		    getListenerClassesInWebInf(webInfPath, location, listenerClasses);
		}
	    }

	    // Check all tld files in WEB-INF/lib/*.jar
	    File webInfLibDir = new File(webInfLibPath);
	    if (webInfLibDir.exists() && webInfLibDir.isDirectory()) {
		// File.list gives no fixed order, so the order of listeners found in this pass depends on
		// the file system.
		String[] fnames = webInfLibDir.list();
		for (int i = 0; i < fnames.length; i++) {
		    String fname = fnames[i];
		    // Case-sensitive suffix test: "a.jar" is scanned, "A.JAR" is not.
		    if (fname.endsWith(JAR_EXTENSION)) {
			getListenerClassesInJar(webInfLibDir, fname, listenerClasses);
		    }
		}
	    }

	    // Finally, check WEB-INF/**/*.tld
	    File webInfDir = new File(webInfPath);
	    // Passing true skips only the top-level lib and classes directories; deeper directories
	    // with those names are still scanned. A TLD already read through a mapped location is
	    // parsed again here, but its classes are not added twice.
	    getListenerClassesInDir(webInfDir, true, listenerClasses);

	    // Runs only after all three passes finish, so a failure in any pass leaves the webapp
	    // unchanged.
	    addListenersToWebApp(webapp, listenerClasses);

	} catch (java.io.IOException ioe) {
	    throw new RuntimeException(ioe);
	}
    }

    /**
     * Parses into a fresh list, so it does not see classes found by a scan; it returns null
     * instead of an empty list when none are found.
     */
    public static List getListenerClasses(InputStream tldContent) {
	List list = new ArrayList();
	getListenerClasses(tldContent, list);
	if (list.size() > 0) {
	    return list;
	} 
	return null;
    }

    private static void getListenerClassesInWebInf(String webInfPath,
						   String location,
						   List list) throws IOException {
	File tldfile = new File(webInfPath, location);
	if (tldfile.exists()) {
	    getListenerClasses(new FileInputStream(tldfile), list);
	}
    }

    private static void getListenerClasses(InputStream tldContent, List list) {
	XmlDocument doc = XmlDocument.getInstance();
	
	boolean validate = !DeployTool.disableValidation();
	if (!validate) {
	    // remove the doctype if its present, but only if we're not
	    // going to validate.
	    tldContent = XmlDocument.removeDocType(tldContent);
	}
	doc.read(tldContent, validate);
	XmlElement taglibEl = doc.getRootElement();
	// The root element must be named exactly "taglib"; otherwise the document adds nothing.
	if (!EL_TAGLIB.equals(taglibEl._getName())) {
	    return;
	}
	// Only direct children of the root are examined, so listener elements nested deeper are
	// ignored.
	List els = taglibEl._getChildren();
	Iterator iter = els.iterator();
	while (iter.hasNext()) {
	    XmlElement child = (XmlElement)iter.next();
	    if (EL_LISTENER.equals(child._getName())) {
		XmlElement lclass = child.getChild(EL_LISTENER_CLASS);
		// A listener element without a listener-class child is skipped.
		if (lclass != null) {
		    String className = lclass._getText();
		    // The linear contains check keeps names unique: a class declared both in a mapped TLD
		    // and in a jar TLD is added and logged once.
		    if (!list.contains(className)) {
			list.add(className);
			if (_verbose)
			    WebCompilerLog.getInstance().infoFoundListenerClass(className);
		    }
		}
	    }
	}
    }

    private static void getListenerClassesInJar(File dir, String filename, List listenerClasses) throws IOException {
	JarFile jar = new JarFile(new File(dir, filename));
	try {
	    Enumeration entries = jar.entries();
	    while (entries.hasMoreElements()) {
		ZipEntry entry = (ZipEntry)entries.nextElement();
		String name = entry.getName();
		// For example, "META-INF/tags/x.tld" matches, but "x.tld" at the jar root does not.
		if (name.startsWith(METAINF) && name.endsWith(TLD_EXTENSION)) {
		    if (_verbose)
			WebCompilerLog.getInstance().infoCheckingTldFileInJar(name, filename);
		    getListenerClasses(jar.getInputStream(entry), listenerClasses);
		}
	    }
	} finally {
	    // The jar is closed even when parsing one of its entries throws.
	    jar.close();
	}
    }
    
    private static void getListenerClassesInDir(File dir, boolean noLibNorClassesDir, List listenerClasses) throws IOException {
	if (dir.exists() && dir.isDirectory()) {
	    String[] fnames = dir.list();
	    for (int i = 0; i < fnames.length; i++) {
		String fname = fnames[i];
		File f = new File(dir, fname);
		if (f.isDirectory()) {
		    // The flag is true only on the top-level call; recursive calls pass false.
		    if (noLibNorClassesDir) {
			if (fname.equals("lib")  ||  fname.equals("classes")) {
			    continue;
			}
		    }
		    getListenerClassesInDir(f, false, listenerClasses);
		} else if (fname.endsWith(TLD_EXTENSION)) {
		    if (_verbose)
			WebCompilerLog.getInstance().infoCheckingTldFileInDir(fname, dir.getCanonicalPath());
		    getListenerClasses(new FileInputStream(f), listenerClasses);
		}
	    }
	}
    }

    /**
     * Builds a map from class name to Listener so that classes already declared in the webapp, or
     * added earlier in this loop, are not added again.
     */
    private static void addListenersToWebApp(WebApp webapp, List listenerClasses) {
	List webAppListeners = webapp.getListenerList();

	HashMap listenerMap = new HashMap();
	if (webAppListeners != null && webAppListeners.size() > 0) {
	    Iterator iter = webAppListeners.iterator();
	    while (iter.hasNext()) {
		Listener listener = (Listener)iter.next();
		// If two existing listeners share a class name, the later one replaces the earlier in the
		// map; only the key matters here.
		listenerMap.put(listener.getListenerClass().getText(), listener);
	    }
	}
	if (listenerClasses.size() > 0) {
	    Iterator iter = listenerClasses.iterator();
	    while (iter.hasNext()) {
		String classname = (String)iter.next();
		Object o = listenerMap.get(classname);
		if (o == null) {
		    Listener listener = new Listener();
		    listener.setListenerClass(classname);
		    webapp.addListener(listener);
		    // Recording the new listener means a ConfigureListener found in any TLD also satisfies
		    // the JSF check below.
		    listenerMap.put(classname, listener);
		}
	    }
	}

	// Add com.sun.faces.config.ConfigureListener listener to webapp if not present.
	if (DeployTool.useBuiltinJSF()  && 
	    listenerMap.get("com.sun.faces.config.ConfigureListener") == null)
	    {
		// Adds nothing unless some declared servlet has the FacesServlet class.
		addJSFListener(webapp);
	    }
    }

    private final static String JSF_SERVLET_CLASS = "javax.faces.webapp.FacesServlet";
    private final static String JSF_LISTENER_CLASS = "com.sun.faces.config.ConfigureListener";

    private static void addJSFListener(WebApp webapp) {
	List servlets = webapp.getServletList();
	// A null or empty servlet list adds no listener.
	if (servlets != null && servlets.size() > 0) {
	    Iterator iter = servlets.iterator();
	    while (iter.hasNext()) {
		Servlet servlet = (Servlet)iter.next();
		// Servlets with no servlet class are skipped.
		if (servlet != null && servlet.getServletClass() != null) {
		    String servletclass = servlet.getServletClass().getText();
		    // The loop does not stop at the first match, so each FacesServlet entry adds its own
		    // ConfigureListener.
		    if (JSF_SERVLET_CLASS.equals(servletclass)) {
			Listener listener = new Listener();
			listener.setListenerClass(JSF_LISTENER_CLASS);
			webapp.addListener(listener);
		    }
		}
	    }
	}
    }

    private static final String JAR_EXTENSION = ".jar";
    private static final String TLD_EXTENSION = ".tld";
    /**
     * The trailing slash limits matches to entries inside the META-INF directory.
     */
    private static final String METAINF = "META-INF/";
    /**
     * All three element names are compared with equals, so they must match case exactly.
     */
    private static final String EL_TAGLIB = "taglib";
    private static final String EL_LISTENER = "listener";
    private static final String EL_LISTENER_CLASS = "listener-class";
    
}

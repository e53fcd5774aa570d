/*
 * Adds J2EE reference implementation descriptor data for deployed archives. For an ejb-jar, it
 * records each EJB and its reference names in the EnterpriseBeans object that AppInfo keeps for
 * the current thread, so later steps on that thread see what was recorded. For a client jar, it
 * writes a sun-j2ee-ri.xml descriptor under the home genfiles directory. It then rebuilds the jar
 * with that file added under META-INF.
 */
package com.sybase.djc.deploy.j2ee13ri;

import com.sybase.djc.SystemException;
import com.sybase.djc.deploy.appclient.ClientJarInfo;
import com.sybase.djc.deploy.appclient.EjbRefInfo;
import com.sybase.djc.deploy.ejbjar.EjbInfo;
import com.sybase.djc.deploy.ejbjar.JarInfo;
import com.sybase.djc.deploy.j2ee13ri.dd.AppClient;
import com.sybase.djc.deploy.j2ee13ri.dd.Ejb;
import com.sybase.djc.deploy.j2ee13ri.dd.EjbRef;
import com.sybase.djc.deploy.j2ee13ri.dd.EnterpriseBeans;
import com.sybase.djc.deploy.j2ee13ri.dd.J2eeRiSpecificInformation;
import com.sybase.djc.properties.SystemProperties;
import com.sybase.djc.util.FileUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * UpdateJar adds J2EE RI specific deployment information for
 * ejb-jar and application client archives.
 */
abstract public class UpdateJar {
    /**
     * Read as the unique id of the module and written as decimal text; for example, 0 gives "0".
     */
    static int uniqueId = 0;

    /**
     * Records the ejbs of the jar in the current EnterpriseBeans info
     */
    public static void addJ2eeRiSpecificInformation(JarInfo jarInfo) {
	// Takes the EnterpriseBeans object the thread already has, if any, so several jars deployed on
	// one thread add their EJBs to the same object.
	EnterpriseBeans beans = AppInfo.getOrCreateEntBeans();
	// Keeps only the part after the last separator; for example, /d/app/ejbs.jar gives ejbs.jar.
	// With no separator, lastIndexOf returns -1, so the whole name is kept.
	beans.setModuleName(jarInfo.jarFileName.substring(jarInfo.jarFileName.lastIndexOf(File.separatorChar)+1));
	beans.setUniqueId(new Integer(uniqueId).toString());
	Iterator i = jarInfo.ejbList.iterator();
	while (i.hasNext()) {
	    EjbInfo ejbInfo = (EjbInfo)i.next();
	    Ejb ejb = new Ejb();
	    ejb.setEjbName(ejbInfo.ejbName);
	    // Creates one EjbRef for each key of ejbRefMap; the values of that map are not read here.
	    Iterator j = ejbInfo.ejbRefMap.keySet().iterator();
	    while (j.hasNext()) {
		String refName = (String)j.next();
		EjbRef eref = new EjbRef();
		eref.setEjbRefName(refName);
		eref.setJndiName("");
		ejb.addEjbRef(eref);
	    }
	    ejb.setJndiName(""); 
	    beans.addEjb(ejb);
	}
    }

    /**
     * Adds a META-INF/sun-j2ee-ri.xml to the client jar
     */
    public static void addJ2eeRiSpecificInformation(ClientJarInfo jarInfo) {
	J2eeRiSpecificInformation ri = new J2eeRiSpecificInformation();
	AppClient appClient = new AppClient();
	ri.setAppClient(appClient);
	Iterator i = jarInfo.ejbRefList.iterator();
	while ( i.hasNext() ) {
	    EjbRefInfo eri = (EjbRefInfo)i.next();
	    EjbRef ejbRef = new EjbRef();
	    String name = eri.getName();
	    // The JNDI name is looked up in the client jar's ejbRefMap, using the reference name as
	    // the key.
	    String value = (String)jarInfo.ejbRefMap.get(name);
	    ejbRef.setEjbRefName(name);
	    ejbRef.setJndiName(value);
	    appClient.addEjbRef(ejbRef);
	}
	// The descriptor is written under home/genfiles/java/META-INF first, because copyFiles below
	// takes it from there by its path relative to genfiles/java.
	String ddFileName = 
	    FileUtil.pretty(
			    SystemProperties.getHome() + 
			    "/genfiles/java/META-INF/sun-j2ee-ri.xml"
			    );
	FileUtil.mkdirs(ddFileName);
	// The stream is closed before the copy step, and any write failure is rethrown as
	// SystemException.
	try (FileOutputStream dd = new FileOutputStream(ddFileName)) {
	    ri.writeXML(dd, true);
	} catch (Exception ex) { 
	    throw new SystemException(ex); 
	}
	// Extracts the jar, adds the descriptor, then re-creates the jar at its original path. The
	// temporary directory is deleted last, so its contents still exist while jarCreate runs.
	String tempDir = FileUtil.newTempDir();
	FileUtil.jarExtract(jarInfo.jarFileName, tempDir);
	List addList = new ArrayList(1);
	addList.add("META-INF/sun-j2ee-ri.xml");
	FileUtil.copyFiles(SystemProperties.getHome() + 
			   "/genfiles/java", tempDir, addList);
	FileUtil.jarCreate(jarInfo.jarFileName, tempDir, false);
	FileUtil.deleteDir(tempDir);
	System.out.println("jar cf " + jarInfo.jarFileName + 
			   ", addList = " + addList);
    }
}

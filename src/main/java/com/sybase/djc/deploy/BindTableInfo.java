/*
 * Builds a table from EJB home and local home names to bind names while ejb-jars are deployed, and
 * answers lookups from it. addEjbBindInfo works out a package name for a jar and reads its
 * META-INF/ejb-jar.xml. For each entity or session bean it records the home and local home under
 * both keys, with values of the form ejb.components.<javaPackage>.<pkg>. plus the bean name and
 * RemoteHome or LocalHome. getReferenceClass turns ambiguous entries into null. The table lives in
 * the instance that getInstance returns, so entries build up across calls.
 */
package com.sybase.djc.deploy;

import com.sybase.djc.Component;
import com.sybase.djc.SystemException;
import com.sybase.djc.deploy.ejbjar.dd.EjbJar;
import com.sybase.djc.deploy.ejbjar.dd.Entity;
import com.sybase.djc.deploy.ejbjar.dd.Home;
import com.sybase.djc.deploy.ejbjar.dd.LocalHome;
import com.sybase.djc.deploy.ejbjar.dd.Session;
import com.sybase.djc.util.FileUtil;
import com.sybase.djc.util.JavaIdentifier;
import com.sybase.djc.util.JavaPackage;
import com.sybase.djc.util.StringUtil;
import com.sybase.djc.xml.XmlDocument;

import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.jar.JarFile;
import java.util.zip.ZipEntry;

/**
 * Records which naming prefix each EJB home is bound to. Entries are
 * keyed both by "ejb-name:home" and by "package.ejb-name:home"; an
 * "ejb-name:home" key seen more than once is marked ambiguous.
 */
public abstract class BindTableInfo {
	public static final Component component =
		new Component(BindTableInfo.class);

	public static BindTableInfo getInstance() {
		return (BindTableInfo) component.getInstance();
	}

	/**
	 * Values are bind names, or the empty string for an ambiguous plain key.
	 */
	private Hashtable _namingTable = new Hashtable();

	public void addEjbBindInfo(
		String javaPackage,
		String jarName,
		String tempDir,
		String packageNameMapping) {

		String ejbJarInTempDir = FileUtil.pretty(tempDir + "/" + jarName);
		// Takes the package name from the jar's EAServer config if there is one, else from the jar
		// name without .jar. Both are lowercased, but a non-null mapping replaces either one
		// exactly as given.
		String pkgName = EAServerConfigUtil.getPkgNameFromEjbJar(ejbJarInTempDir);
		if (pkgName == null) {
			pkgName = JavaPackage.getName(
				StringUtil.removeSuffixIgnoreCase(jarName, ".jar")).toLowerCase();
		} else {
			pkgName = pkgName.toLowerCase();
		}

		if (packageNameMapping != null) {
			pkgName = packageNameMapping;
		}

		pkgName = JavaIdentifier.mangleIgnoreDots(pkgName);

		// For example, with javaPackage "app" and a final pkgName of "orders", a bean Cart with a
		// home gets "ejb.components.app.orders.CartRemoteHome".
		String prefixName = "ejb.components." + javaPackage + "." + pkgName + ".";

		JarFile jarf = null;
		InputStream input = null;
		try {
			jarf = new JarFile(ejbJarInTempDir);
			ZipEntry ze = jarf.getEntry("META-INF/ejb-jar.xml");
			if (ze == null) {
				// Falls back to an entry name written with a backslash separator.
				ze = jarf.getEntry("META-INF\\ejb-jar.xml");
			}
			if (ze != null) {
				InputStream is = jarf.getInputStream(ze);
				XmlDocument doc = XmlDocument.getInstance();
				input = XmlDocument.removeDocType(is);
	 			doc.read(input, false);
				EjbJar ejbJar = new EjbJar(doc.getRootElement());
	 			List beans = ejbJar.getEnterpriseBeans().getChildren();
	 			for (Iterator i = beans.iterator(); i.hasNext();) {
					Object obj = i.next();
					if (obj instanceof Entity) {
		 				Entity e = (Entity) obj;
						// add to our home table
						Home h = e.getHome();
					
						String entityName = e.getEjbName().getText();
						String ejbName = e.getEjbName().getText();
						
						if (h != null) {
							String name = h.getText();
							// A second jar that declares the same bean and home name sets the
							// plain key to the empty marker. The key stays the marker for any
							// later jar, since its value is no longer null. The package-qualified
							// key is simply overwritten, so the last jar with that package wins.
							if (_namingTable.get(ejbName + ":" + name) != null) {
								// Just set == "" as there are more than 1 packages
								_namingTable.put(ejbName + ":" + name, "");
							} else {
								_namingTable.put(ejbName + ":" + name, prefixName + entityName + "RemoteHome");
							}
							// add also with package name
							_namingTable.put(pkgName + "." + ejbName + ":" + name, prefixName + entityName + "RemoteHome");
						}
						LocalHome lh = e.getLocalHome();
						if (lh != null) {
							String name = lh.getText();
							if (_namingTable.get(ejbName + ":" + name)!=null) {
								// Just set == "" as there are more than 1 packages
								_namingTable.put(ejbName + ":" + name, "");
							}else {
								_namingTable.put(ejbName + ":" + name, prefixName + entityName + "LocalHome");
							}
							// add also with package name
							_namingTable.put(pkgName + "." + ejbName + ":" + name, prefixName + entityName + "LocalHome");
						}
					} else if (obj instanceof Session) {
						// Session beans get the same treatment as entities; other bean types are
						// ignored.
						Session s = (Session) obj;

						String entityName = s.getEjbName().getText();

						Home h = s.getHome();
						if (h!=null) {
							String name = h.getText();
							if (_namingTable.get(entityName + ":" + name)!=null) {
								// Just set == "" as there are more than 1 packages
								_namingTable.put(entityName + ":" + name, "");
							}else {
							_namingTable.put(entityName + ":" + name, prefixName + entityName + "RemoteHome");
							}
							// add also with package name
							_namingTable.put(pkgName + "." + entityName + ":" + name, prefixName + entityName + "RemoteHome");
						}

						LocalHome lh = s.getLocalHome();
						if (lh!=null) {
							String name = lh.getText();
							if (_namingTable.get(entityName + ":" + name)!=null) {
								// Just set == "" as there are more than 1 packages
								_namingTable.put(entityName + ":" + name, "");
							}else {
								_namingTable.put(entityName + ":" + name, prefixName + entityName + "LocalHome");
							}
							// add also with package name
							_namingTable.put(pkgName + "." + entityName + ":" + name, prefixName + entityName + "LocalHome");
						}
					}
	 			}
			}
		} catch (IOException e) {
			// I/O failures while opening or reading the jar are rethrown unchecked as
			// SystemException.
			throw new SystemException(e);
		} finally {
			try {
				if (input != null) {
					input.close();
				}
				if (jarf != null) {
					jarf.close();
				}
			} catch (IOException e) {
				throw new SystemException(e);
			}
		}
	}

	/**
	 * For example, after two jars both declare Cart with home CartHome, "Cart:CartHome" returns
	 * null while "orders.Cart:CartHome" still returns its bind name. An unknown key also returns
	 * null.
	 */
	public String getReferenceClass(String homeName) {
		String bindName = (String)_namingTable.get(homeName);
		if (bindName != null && bindName.equals(""))
			return null;
		return bindName;
	}
}

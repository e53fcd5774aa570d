package com.sybase.djc.deploy;

import com.sybase.djc.Application;
import com.sybase.djc.SystemException;
import com.sybase.djc.client.ApplicationClient;
import com.sybase.djc.compiler.JavaCompiler;
import com.sybase.djc.connector.ResourceAdapter;
import com.sybase.djc.deploy.ejbjar.dd.EjbClass;
import com.sybase.djc.deploy.ejbjar.dd.EjbJar;
import com.sybase.djc.deploy.ejbjar.dd.Entity;
import com.sybase.djc.deploy.ejbjar.dd.Home;
import com.sybase.djc.deploy.ejbjar.dd.Local;
import com.sybase.djc.deploy.ejbjar.dd.LocalHome;
import com.sybase.djc.deploy.ejbjar.dd.MessageDriven;
import com.sybase.djc.deploy.ejbjar.dd.Remote;
import com.sybase.djc.deploy.ejbjar.dd.Session;
import com.sybase.djc.expression.Expression;
import com.sybase.djc.properties.PropertyMap;
import com.sybase.djc.properties.SystemProperties;
import com.sybase.djc.repository.PropertiesNotFoundException;
import com.sybase.djc.repository.Repository;
import com.sybase.djc.util.ClassPathUtil;
import com.sybase.djc.util.EntityUtil;
import com.sybase.djc.util.FileUtil;
import com.sybase.djc.util.ListUtil;
import com.sybase.djc.util.StringUtil;
import com.sybase.djc.util.WebServiceUtil;
import com.sybase.djc.xml.XmlDocument;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Vector;

public class EntityFileUtil {

	static private boolean     _quiet   = SystemProperties.quiet();

	static private boolean     _verbose = SystemProperties.verbose();

	/**
	 * Home directory with backslashes turned into forward slashes, read once when the class loads;
	 * stripHomeDir matches it against paths that findExportFiles has converted the same way, so a
	 * home given with Windows separators still matches.
	 */
	static private String      _home    =
		SystemProperties.getHome().replace('\\', '/');

	/**
	 * Cuts the path down to what follows the home directory, as StringUtil.afterFirst finds it,
	 * then drops one leading slash or backslash. With home "/opt/djc", "/opt/djc/config/x.xml"
	 * becomes "/config/x.xml" and then "config/x.xml". Only one leading separator is removed.
	 */
	public static String stripHomeDir(String file) {
		String retvalue = StringUtil.afterFirst(_home, file);
		if(retvalue.startsWith("/") || retvalue.startsWith("\\"))
			return retvalue.substring(1);
		return retvalue;
	}
	
	/**
	 * The entity must have the form "type-name"; with no type before the first dash the result is
	 * empty. excludeConfigFiles is passed to findFiles as its keepConfigFiles flag, so true leaves
	 * config files out. Both Boolean arguments are unboxed and must not be null. The result is a
	 * Vector of home-relative paths with forward slashes.
	 */
	public static List findExportFiles(String entity, 
										Boolean excludeConfigFiles,
										Boolean includeGenFiles) {
		String entityType = StringUtil.beforeFirst("-", entity);
		String entityName = entity;

		if (entityType.length() == 0)
			return new Vector(0);

		List baseList = findFiles(entityType, entityName, excludeConfigFiles);

		// For "ejbjar-shop.cart" the package name is "shop.cart"; if the repository holds package
		// "corba.components.shop.cart", the files of "corba-shop.cart" and "idl-shop.cart" are
		// exported with the ejb module.
		if(entityType.equals("ejbjar")) {
			String packageName = entityName.substring("ejbjar".length() + 1);
			String corbaPkgName = "corba.components." + packageName;

			if (Repository.getInstance().packageExists(corbaPkgName)) {
				String corbaEntityName = "corba-" + packageName;
				String idlEntityName = "idl-" + packageName;
				List corbaBaseList = findFiles("corba", corbaEntityName, excludeConfigFiles);
				List idlBaseList = findFiles("idl", idlEntityName, excludeConfigFiles);
				baseList.addAll(corbaBaseList);
				baseList.addAll(idlBaseList);
			}
		}

		Vector exportList = new Vector(baseList.size());
		Iterator i = baseList.iterator();
		while (i.hasNext()) {
			String file = (String) i.next();
			if (file.endsWith("/*moveToOld"))
				file = file.substring(0, file.length() - 11);
			else if (file.endsWith("/*shared"))
				file = file.substring(0, file.length() - 8);
			else if(file.indexOf("*") != -1) continue;

			// Separators are unified before stripHomeDir so that its match against the slash-only
			// home path also works for paths written with backslashes.
			file = file.replace('\\', '/');

			file = stripHomeDir(file);
			
			// The test runs on the home-relative path, so it drops files whose relative path
			// begins with the genfiles folder.
			if (!includeGenFiles && file.startsWith("genfiles/"))
				continue;

			exportList.add(file);
		}
		return exportList;
	}
	


	private static void addAdditionalFiles(String entityName, List files) {
		int i = entityName.indexOf("-");
		if (i == -1)
			return;

		String nameOnly = StringUtil.afterFirst("-", entityName);
		PropertyMap props = null;

		try {
			if (entityName.startsWith("application"))
				props = Repository.getInstance().getProperties(
						Application.class, nameOnly);
			else if (entityName.startsWith("connector"))
				props = Repository.getInstance().getProperties(
						ResourceAdapter.class, nameOnly);
			else if (entityName.startsWith("appclient"))
				props = Repository.getInstance().getProperties(
						ApplicationClient.class, nameOnly);
			else if (entityName.startsWith("ejbjar"))
				props = Repository.getInstance().getPackageProperties(
						"ejb.components" + '.' + nameOnly);
			else if (entityName.startsWith("webapp"))
				props = Repository.getInstance().getPackageProperties(
						"web.components" + '.' + nameOnly);
			else if (entityName.startsWith("corba"))
				props = Repository.getInstance().getPackageProperties(
						"corba.components" + '.' + nameOnly);
			else
				return;

		} catch (PropertiesNotFoundException pnfe) {
			return;
		}

		String additionalFilesStr = props.getProperty("additionalFiles", "");
		if (additionalFilesStr.length() == 0)
			return;

		ArrayList additionalFiles =
			ListUtil.getCommaSeparatedList(additionalFilesStr);

		// replace system property references with their values
		for (i = 0; i < additionalFiles.size(); i++) {
			String file = (String) additionalFiles.get(i);
			file = Expression.evaluateWithSystemProperties(file);
			file = FileUtil.pretty(file);

			if (file.indexOf("*") > file.lastIndexOf(java.io.File.separator)) {
				String pattern =
					StringUtil.afterLast(java.io.File.separator, file);
				String baseDir =
					StringUtil.beforeLast(java.io.File.separator, file);
				List wildCardFiles = FileUtil.findFiles(baseDir, pattern,
						true, false);
				Iterator it = wildCardFiles.iterator();
				while (it.hasNext()) {
					file = (String) it.next();
					files.add(file + "/*shared");
				}
			} else
				files.add(file + "/*shared");
		}
		return;
	}

	/**
	 * Dispatches on the entity type. An unknown type gives an empty list. The idl finder takes no
	 * keepConfigFiles argument, so config files are never added for that type.
	 */
	public static List findFiles(String entityType, String entityName, boolean keepConfigFiles) {
		// The class, source and stub directories come from the default JavaCompiler instance and
		// the home from SystemProperties, so every finder reached from here works on the same
		// roots.
		JavaCompiler jc = JavaCompiler.getDefaultInstance();
		String home = SystemProperties.getHome();
		String classes = jc.getClassDir();
		String genSrc = jc.getSourceDir();
		String stubDir = jc.getStubsDir();
		List list = new LinkedList();
		if(entityType.equals("appclient")) {
			return findApplicationClientFiles(
				entityName, home, classes, genSrc, keepConfigFiles
				);
		}
		else if(entityType.equals("application")) {
			return findApplicationFiles(
				entityName, home, classes, genSrc, keepConfigFiles
				);
		}
		else if(entityType.equals("connector")) {
			return findConnectorFiles(
				entityName, home, classes, genSrc, keepConfigFiles
				);
		}	
		else if(entityType.equals("corba")) {
			return findCorbaFiles(
				entityName, home, classes, genSrc, stubDir, keepConfigFiles
				);
		}
		else if(entityType.equals("ejbjar")) {
			return findEJBFiles(
				entityName, home, classes, genSrc, keepConfigFiles
				);
		}
		else if(entityType.equals("idl")) {
			return findIdlFiles(
				entityName, home
				);
		}
		else if(entityType.equals("webapp")) {
			return findWebApplicationFiles(
				entityName, home, classes, genSrc, keepConfigFiles
				);
		}
		return list;
	}
	
	/**
	 * Gathers the application's own files, then derives the entity names of its modules from
	 * deployed file and directory names and appends each module's files from the matching finder,
	 * passing the same directories and keepConfigFiles flag. entityName is expected as
	 * "application-<appName>".
	 */
	public static List findApplicationFiles(
		String entityName, String homeDir, String classesDir, String genSrcDir, boolean keepConfigFiles
		) {
		String applications = FileUtil.pretty(homeDir + '/' + "deploy/" + "applications");
		String ejbjars = FileUtil.pretty(homeDir + '/' + "deploy/" + "ejbjars");
		String webwars = FileUtil.pretty(homeDir + '/' + "deploy/" + "webapps");
		String connectorrars = FileUtil.pretty(homeDir + '/' + "deploy/" + "connectors");
		String appclientjars = FileUtil.pretty(homeDir + '/' + "deploy/" + "appclients");
		String instance = FileUtil.pretty(homeDir + '/' + "Repository/Instance");
		String config = FileUtil.pretty(homeDir + '/' + "config");
		String modulesDir = FileUtil.pretty(homeDir + '/' + "modules/" + "applications");
		List list = new ArrayList();
		List ejbs = new ArrayList();
		List webapps = new ArrayList();
		List connectors = new ArrayList();
		List appclients = new ArrayList();
		if(!keepConfigFiles) addConfigFiles(list, config, entityName);
		String appName = StringUtil.afterFirst("application-", entityName);
		
		list.add(instance + "/com/sybase/djc/Application/" + appName + ".properties");
		
		// Expand the '.../applications/...ear'
		list.add(applications + "/" + appName + "/META-INF/application.xml");
		list.add(applications + "/" + appName + "/META-INF/*deleteIfEmpty");
		list.addAll(FileUtil.findFiles(applications + "/" + appName + "/lib", "*", true, true));
		list.add(applications + "/" + appName + "/lib/*deleteIfEmpty");
		list.add(applications + "/" + appName + "/*deleteIfEmpty");

        // modules/applications
		list.add(modulesDir + '/' + appName + "/*delete");
		
		String classLoader = EntityUtil.getClassLoaderForEntity(entityName);
		if(classLoader != null) {
			list.add(instance + "/com/sybase/djc/util/DjcClassLoader/" + classLoader + ".properties/*shared");			
		}
		
		// Find all ejb jars of this application
		List ejbFiles = FileUtil.findFiles(ejbjars, appName + ".*.jar", true, true);
		
		for(int i = 0; i < ejbFiles.size(); i++) {
			String file = FileUtil.pretty((String)ejbFiles.get(i));
			// Strips "<ejbjars>/<appName>." from the found path and, if more than the four
			// characters of ".jar" remain, the extension. With ejbjars "/h/deploy/ejbjars" and
			// appName "shop", "/h/deploy/ejbjars/shop.cart.jar" gives "cart" and the entity
			// "ejbjar-shop.cart". This relies on each found path starting with the prettied
			// ejbjars path and one separator.
			file = file.substring(ejbjars.length() + 1 + appName.length() + 1);
			if(file.length() > 4) ejbs.add("ejbjar-" + appName + "." + file.substring(0, file.length() - 4));
		}

		// Extracted module directories named "<appName>.<module>" give entity names the same way
		// but keep the whole remaining name, as a directory has no extension to drop.
		List ejbDirs = FileUtil.findDirs(ejbjars, appName + ".*", true);
		for(int i = 0; i < ejbDirs.size(); i++) {
			String file = FileUtil.pretty((String)ejbDirs.get(i));
			file = file.substring(ejbjars.length() + 1 + appName.length() + 1);
			ejbs.add("ejbjar-" + appName + "." + file);
		}
		
		//find all wars of this application
		List webFiles = FileUtil.findFiles(webwars, appName + ".*.war", true, true);
		for(int i = 0; i < webFiles.size(); i++) {
			String file = FileUtil.pretty((String)webFiles.get(i));
			file = file.substring(webwars.length() + 1 + appName.length() + 1);
			if(file.length() > 4) webapps.add("webapp-" + appName + "." + file.substring(0, file.length() - 4));
		}
		
		//look at the extracted...
		List webDirs = FileUtil.findDirs(webwars, appName + ".*", true);
		for(int i = 0; i < webDirs.size(); i++) {
			String file = FileUtil.pretty((String)webDirs.get(i));
			file = file.substring(webwars.length() + 1 + appName.length() + 1);
			webapps.add("webapp-" + appName + "." + file);
		}		
		
		//find all connectors of this application
		List connectorFiles = FileUtil.findFiles(connectorrars, appName + ".*.rar", true, true);
		for(int i = 0; i < connectorFiles.size(); i++) {
			String file = FileUtil.pretty((String)connectorFiles.get(i));
			file = file.substring(connectorrars.length() + 1 + appName.length() + 1);
			if(file.length() > 4) connectors.add("connector-" + appName + "." + file.substring(0, file.length() - 4));
		}
		
		//application client jars...
		List appclientFiles = FileUtil.findFiles(appclientjars, appName + ".*.jar", true, true);
		for(int i = 0; i < appclientFiles.size(); i++) {
			String file = FileUtil.pretty((String)appclientFiles.get(i));
			file = file.substring(appclientjars.length() + 1 + appName.length() + 1);
			if(file.length() > 4) appclients.add("appclient-" + appName + "." + file.substring(0, file.length() - 4));
		}
		
		//handle all components
		for(int i = 0; i < ejbs.size(); i ++) {
			String ejbName = (String)ejbs.get(i);
			// Each module finder also adds the module's own additional files, and its config files
			// when keepConfigFiles is false.
			list.addAll(findEJBFiles(ejbName, homeDir, classesDir, genSrcDir, keepConfigFiles));
		}
		
		for(int i = 0; i < webapps.size(); i ++) {
			String webappName = (String)webapps.get(i);
			list.addAll(findWebApplicationFiles(webappName, homeDir, classesDir, genSrcDir, keepConfigFiles));
		}
		
		for(int i = 0; i < connectors.size(); i ++) {
			String connectorName = (String)connectors.get(i);
			list.addAll(findConnectorFiles(connectorName, homeDir, classesDir, genSrcDir, keepConfigFiles));		
		}
		
		for(int i = 0; i < appclients.size(); i ++) {
			String appclientName = (String)appclients.get(i);
			list.addAll(findApplicationClientFiles(appclientName, homeDir, classesDir, genSrcDir, keepConfigFiles));
		}
		
		// Web service client records and additional files are then looked up for the application's
		// own entity name, separately from those of its modules.
		addWebServiceClientFiles(entityName, homeDir, list);
		addAdditionalFiles(entityName, list);
		return list;
	}
	/**
	 * Gathers an ejb module's files from the deployed jar, its extracted and module directories,
	 * compiled classes, generated sources and repository records, then reads ejb-jar.xml from the
	 * jar to add the class, stub and repository files of the bean classes and interfaces it names.
	 * For "ejbjar-shop.cart" the name is "shop.cart", nameDir "shop/cart", packageDir "shop" and
	 * packageName "cart".
	 */
	public static List findEJBFiles(
		String entityName, String homeDir, String classesDir, String genSrcDir, boolean keepConfigFiles
		) {
		String ejbjars = FileUtil.pretty(homeDir + '/' + "deploy/" + "ejbjars");
		String genEjbjars = FileUtil.pretty(genSrcDir + '/' + "../" + "ejbjars");
		String repository = FileUtil.pretty(homeDir + '/' + "Repository");
		String config = FileUtil.pretty(homeDir + '/' + "config");
		String modulesDir = FileUtil.pretty(homeDir + '/' + "modules/" + "ejbjars");
		
		String name = entityName.substring("ejbjar".length() + 1);
		// Trailing dots are trimmed, so "ejbjar-shop.cart." is treated as "shop.cart"; the other
		// finders trim the same way.
		while (name.endsWith((".")))
			name = name.substring(0, name.length() - 1);
		String nameDir = name.replace('.', '/');
		
		String packageName = name;
		String packageDir = "";
		
		if(name.indexOf(".") != -1) {
			int index = name.lastIndexOf(".");
			packageName = name.substring(index + 1);
			packageDir = name.substring(0,index);
			packageDir = packageDir.replace('.','/');
		}
		
		List list = new Vector();

		// The list is empty before this search, so its first entry, if any, is the deployed jar;
		// ejbJarFile stays empty when none exists, and the descriptor step below is then skipped.
		list.addAll(FileUtil.findFiles(ejbjars, name + ".jar", true, false));
		String ejbJarFile = "";
		if(list.size() > 0) {
			ejbJarFile = (String)list.get(0);
		}
		
		// Expand the other jars
		list.addAll(FileUtil.findFiles(ejbjars + '/' + name, "**"));
		list.add(FileUtil.pretty(ejbjars + '/' + name) + "/*delete");
		
		// modules/ejbjars
		list.add(modulesDir + '/' + name + "/*delete");

		// The generated copy of the jar lies under genSrcDir/../ejbjars, beside the generated
		// sources.
		list.addAll(FileUtil.findFiles(genEjbjars, name + ".jar", true, false));
		
		String classLoader = EntityUtil.getClassLoaderForEntity(entityName);
		if(classLoader != null) {
			list.add(repository + "/Instance/com/sybase/djc/util/DjcClassLoader/" + classLoader + ".properties/*shared");			
		}
		
		list.addAll(FileUtil.findFiles(classesDir + "/ejb/components/" + nameDir, "*.class", true, false));
		addSubDirs(list, classesDir + "/ejb/components", nameDir);
		list.addAll(FileUtil.findFiles(genSrcDir + "/ejb/components/" + nameDir, "*.java", true, false));
		addSubDirs(list, genSrcDir + "/ejb/components", nameDir);
		list.addAll(FileUtil.findFiles(repository + "/Component/ejb/components/" + nameDir, "*.properties", true, false));
		addSubDirs(list, repository + "/Component/ejb/components", nameDir);

		// The package record is the properties file named after the last name segment, in the
		// directory of the earlier segments; for "shop.cart" that is
		// Package/ejb/components/shop/cart.properties.
		list.addAll(FileUtil.findFiles(repository + "/Package/ejb/components/" + packageDir, packageName + ".properties", true, false));
				
		List listPkgDirs = new LinkedList();
		addSubDirs(listPkgDirs, repository + "/Package/ejb/components", nameDir);
		list.addAll(listPkgDirs);
		for (int p = 0; p < listPkgDirs.size(); p++) {
			String dirName = StringUtil.beforeLast("/", (String)listPkgDirs.get(p));
			list.addAll(FileUtil.findFiles(dirName));
		}

		if(!keepConfigFiles) addConfigFiles(list, config, entityName);
		
		if(ejbJarFile.length() > 0) {
			//get class names of ejbs, stubs...
			String tempDir = FileUtil.newTempDir();
			// The jar is extracted to a fresh temporary directory only to read its deployment
			// descriptor; that directory is deleted once the descriptor has been parsed.
			FileUtil.jarExtract(ejbJarFile, tempDir);
	
			String metaInfDir = FileUtil.pretty(tempDir + "/META-INF");
			String ejbjarXmlFile = FileUtil.pretty(metaInfDir + "/ejb-jar.xml");
			InputStream input;
			try {
				// A jar without META-INF/ejb-jar.xml surfaces here as a SystemException wrapping
				// the IOException.
				input = new FileInputStream(ejbjarXmlFile);
			} catch (IOException ex) {
				throw new SystemException(ex);
			}
	
			// With validation disabled the DOCTYPE is stripped from the stream before parsing.
			if (DeployTool.disableValidation())
				input = XmlDocument.removeDocType(input);
	
			XmlDocument dd = XmlDocument.getInstance();
			dd.read(input);
			try {
				input.close();
			} catch (IOException ex) {
				throw new SystemException(ex);
			}
	
			EjbJar ejbJar = new EjbJar(dd.getRootElement());
	
			FileUtil.deleteDir(tempDir);
	
			List ejbClasses = new Vector();
			List interfaceClasses = new Vector();
	
			// Entity and Session beans contribute their local home, local, home, remote and bean
			// class names to interfaceClasses; message-driven beans give only their bean class,
			// collected in ejbClasses. Other children are ignored.
			List beans = ejbJar.getEnterpriseBeans().getChildren();
			Iterator i = beans.iterator();
			while (i.hasNext()) {
				Object aBean = i.next();
				if (aBean instanceof Entity) {
					Entity bean = (Entity) aBean;
					addInterfaceClasses(interfaceClasses, bean.getLocalHome(),
							bean.getLocal(), bean.getHome(), bean.getRemote(),
							bean.getEjbClass());
				} else if (aBean instanceof MessageDriven) {
					MessageDriven bean = (MessageDriven) aBean;
					EjbClass wc = bean.getEjbClass();
					String ejbClass = wc != null ? wc.getText() : null;
					if (ejbClass != null && ejbClass.length() > 0)
						ejbClasses.add(ejbClass);
				} else if (aBean instanceof Session) {
					Session bean = (Session) aBean;
					addInterfaceClasses(interfaceClasses, bean.getLocalHome(),
							bean.getLocal(), bean.getHome(), bean.getRemote(),
							bean.getEjbClass());
				}
			}
	
			//now add the interfaces...
			for (int i1 = 0; i1 < interfaceClasses.size(); i1++) {
				// For "com.shop.CartHome" the package directory is "com/shop" and the class name
				// "CartHome"; its Interface and Component records, its iiop_stubs source and
				// class, and its own class file are added, each with deleteIfEmpty entries for its
				// directories. Bean classes of entity and session beans go through this same loop.
				String interfaceClass = (String) interfaceClasses.get(i1);
				String iPackageDir = getPackageDir(interfaceClass);
				String iClass = getClassName(interfaceClass);
				list.addAll(FileUtil.findFiles(repository + "/Interface/" +iPackageDir, 
								iClass + ".properties", true, false));
				addSubDirs(list, repository + "/Interface", iPackageDir);
				list.addAll(FileUtil.findFiles(repository + "/Component/" +iPackageDir, 
					iClass + ".properties", true, false));
				addSubDirs(list, repository + "/Component", iPackageDir);
				list.addAll(FileUtil.findFiles(genSrcDir + '/' + iPackageDir + "/iiop_stubs", 
					iClass + ".java", true, false));
				addSubDirs(list, genSrcDir, iPackageDir + "/iiop_stubs");
				list.addAll(FileUtil.findFiles(classesDir + "/" + iPackageDir + "/iiop_stubs", 
					iClass + ".class", true, false));
				addSubDirs(list, classesDir, iPackageDir + "/iiop_stubs");
				//get the classes themselves
				list.addAll(FileUtil.findFiles(classesDir + "/" + iPackageDir, iClass 
					+ ".class", true, false));
				addSubDirs(list, classesDir, iPackageDir);
			}
			
			//now add the bean class files...
			for(int i1 = 0; i1 < ejbClasses.size(); i1++) {
				// Message-driven bean classes get only their class file and its directories, with
				// no repository or stub lookups.
				String ejbClass = (String)ejbClasses.get(i1);
				String ejbPackageDir = getPackageDir(ejbClass);
				String ejbClassName = getClassName(ejbClass);
				list.addAll(FileUtil.findFiles(classesDir + "/" + ejbPackageDir, ejbClassName + ".class", true, false));
				addSubDirs(list, classesDir, ejbPackageDir);
			}
		}
		
		
		if(WebServiceUtil.ejbHasWebServiceWebApp(name)) {
			//assuming 'name' is the ejb and not the individual component
			String webServiceWebApp = WebServiceUtil.ejbPackageToWebAppName(name);
			// An empty webapp name adds nothing; otherwise the web module's files, found through
			// findFiles with the same keepConfigFiles flag, are appended.
			if(webServiceWebApp.length() > 0) {
				List webAppFiles = findFiles("webapp", "webapp-" + webServiceWebApp, keepConfigFiles);
			
				ListUtil.appendListToList(list, webAppFiles);
			}
		}
		
		addWebServiceClientFiles(entityName, homeDir, list);
		
		addAdditionalFiles(entityName, list);
		return list;
	}
	/**
	 * Unlike the other finders, this reads package properties without catching a missing file; the
	 * Jaguar package name, when present, adds class, source, stub and repository files under that
	 * package path, and its components' classes in java/classes.
	 */
	public static List findCorbaFiles(
		String entityName, String homeDir, String classesDir, String genSrcDir, String stubDir, boolean keepConfigFiles
		) {

		String repository = FileUtil.pretty(homeDir + '/' + "Repository");
		String config = FileUtil.pretty(homeDir + '/' + "config");

		// For "corba-shop.pkg" the name is "shop.pkg", nameDir "shop/pkg", packageDir "shop" and
		// packageName "pkg".
		String name = entityName.substring("corba".length() + 1);
		while (name.endsWith((".")))
			name = name.substring(0, name.length() - 1);
		
		PropertyMap packageProps = Repository.getInstance().getPackageProperties(
														"corba.components" + '.' + name);
		
		String jaguarPackage = null;
								
		// The Jaguar package name falls back to the module name when the package file exists but
		// lacks the property; it stays null when the file does not exist, and the Jaguar block
		// below is then skipped.
		if(packageProps.fileExists()) {
			jaguarPackage = packageProps.getProperty("com.sybase.jaguar.package.name", name);
		}
		
		String nameDir = name.replace('.', '/');
		String packageName = name;
		String packageDir = "";
		
		if(name.indexOf(".") != -1) {
			int index = name.lastIndexOf(".");
			packageName = name.substring(index + 1);
			packageDir = name.substring(0,index);
			packageDir = packageDir.replace('.','/');
		}
		
		List list = new Vector();

		String classLoader = EntityUtil.getClassLoaderForEntity(entityName);
		if(classLoader != null) {
			list.add(repository + "/Instance/com/sybase/djc/util/DjcClassLoader/" + classLoader + ".properties/*shared");			
		}
		
		list.addAll(FileUtil.findFiles(classesDir + "/corba/components/" + nameDir, "*.class", true, false));
		addSubDirs(list, classesDir + "/corba/components", nameDir);
		list.addAll(FileUtil.findFiles(genSrcDir + "/corba/components/" + nameDir, "*.java", true, false));
		addSubDirs(list, genSrcDir + "/corba/components", nameDir);
		// Stub sources are searched under the separate stub directory from JavaCompiler, in
		// addition to the classes and generated sources.
		list.addAll(FileUtil.findFiles(stubDir + "/corba/components/" + nameDir, "*.java", true, false));
		addSubDirs(list, stubDir + "/corba/components", nameDir);
		list.addAll(FileUtil.findFiles(repository + "/Component/corba/components/" + nameDir, "**", true, false));
		addSubDirs(list, repository + "/Component/corba/components", nameDir);
		list.addAll(FileUtil.findFiles(repository + "/Package/corba/components/" + packageDir, packageName + ".properties", true, false));
		
		addSubDirs(list, repository + "/Package/corba/components", nameDir);

		if(jaguarPackage != null) {
		  //classes
		  list.addAll(FileUtil.findFiles(classesDir + "/" + jaguarPackage , "*.class", true, true));
		  addSubDirs(list,classesDir, jaguarPackage);
		
		  //java
		  list.addAll(FileUtil.findFiles(genSrcDir + "/" + jaguarPackage, "*.java", true, true));
		  addSubDirs(list,genSrcDir, jaguarPackage);
		  
		  //stubs
		  list.addAll(FileUtil.findFiles(stubDir + "/" + jaguarPackage, "*.java", true, true));
		  addSubDirs(list,stubDir, jaguarPackage);
		  
		  //component
		  list.addAll(FileUtil.findFiles(repository + "/Component/" + jaguarPackage, "**", true, false));
		  addSubDirs(list,repository + "/Component/", jaguarPackage);	
		  
		  //package
		  list.addAll(FileUtil.findFiles(repository + "/Package/" + jaguarPackage, "**", true, false));
		  addSubDirs(list,repository + "/Package/", jaguarPackage);	
		  
		  //interface
		  list.addAll(FileUtil.findFiles(repository + "/Interface/" + jaguarPackage, "**", true, false));
		  addSubDirs(list,repository + "/Interface/", jaguarPackage);	                                    

		  //java classes the deploy copied: the components' classes with their nested classes (other
		  //modules may hold classes of the same Java package)
		  String javaClasses = FileUtil.pretty(homeDir + "/java/classes");
		  // Each component of package corba.components.<name> is read for its Java class property;
		  // components without one are skipped, and a class in the default package adds no
		  // directory entries because addSubDirs ignores an empty path.
		  for (Iterator c = Repository.getInstance().getComponentNames("corba.components." + name).iterator(); c.hasNext();) {
		    String javaClass = Repository.getInstance().getComponentProperties((String) c.next())
		                                 .getProperty("com.sybase.jaguar.component.java.class", "");
		    String javaDir = getPackageDir(javaClass);
		    if (javaClass.length() > 0) {
		      list.addAll(FileUtil.findFiles(javaClasses + "/" + javaDir,
		                  new String[] { getClassName(javaClass) + ".class", getClassName(javaClass) + "$*.class" }, false));
		      addSubDirs(list, javaClasses, javaDir);
		    }
		  }
		}
		
		// Config and additional files come last here; this finder adds no web service client
		// files.
		if(!keepConfigFiles) addConfigFiles(list, config, entityName);
		addAdditionalFiles(entityName, list);
		return list;
	}

	/**
	 * Appends each non-null, non-empty class name in the order local home, local, home, remote,
	 * bean class. The bean class is included, so findEJBFiles gives it the same lookups as the
	 * interfaces.
	 */
	protected static void addInterfaceClasses(List interfaceClasses,
			LocalHome lh, Local l, Home h, Remote r, EjbClass ec) {
		String value = null;
		value = lh != null ? lh.getText() : null;
		if (value != null && value.length() > 0)
			interfaceClasses.add(value);
		value = l != null ? l.getText() : null;
		if (value != null && value.length() > 0)
			interfaceClasses.add(value);

		value = h != null ? h.getText() : null;
		if (value != null && value.length() > 0)
			interfaceClasses.add(value);

		value = r != null ? r.getText() : null;
		if (value != null && value.length() > 0)
			interfaceClasses.add(value);

		value = ec != null ? ec.getText() : null;
		if (value != null && value.length() > 0)
			interfaceClasses.add(value);
	}
	
	/**
	 * Gathers a web module's files: the deployed war, its extracted directory, the module
	 * directory, the generated war, JSP and other compiled classes and sources, and the component
	 * and package records. For "webapp-shop.store", nameDir is "shop/store", packageDir "shop" and
	 * packageName "store".
	 */
	public static List findWebApplicationFiles(
		String entityName, String homeDir, String classesDir, String genSrcDir, boolean keepConfigFiles
		) {
		String webwars = FileUtil.pretty(homeDir + '/' + "deploy/" + "webapps");
		String genWebwars = FileUtil.pretty(genSrcDir + '/' + "../" + "webapps");
		String repository = FileUtil.pretty(homeDir + '/' + "Repository");
		String config = FileUtil.pretty(homeDir + '/' + "config");
		String modulesDir = FileUtil.pretty(homeDir + '/' + "modules/" + "webapps");
		String name = entityName.substring("webapp".length() + 1);
		while (name.endsWith((".")))
			name = name.substring(0, name.length() - 1);
		String nameDir = name.replace('.', '/');
		
		String packageName = name;
		String packageDir = "";
		
		if(name.indexOf(".") != -1) {
			int index = name.lastIndexOf(".");
			packageName = name.substring(index + 1);
			packageDir = name.substring(0,index);
			packageDir = packageDir.replace('.','/');
		}
		
		List list = new Vector();
		list.addAll(FileUtil.findFiles(webwars, name + ".war", true, false));
		
		PropertyMap props = Repository.getInstance().getPackageProperties(
				"web.components" + '.' + name);

		// The extracted war directory comes from the package property extractWarDir and falls back
		// to the module name when that property is empty or absent.
		String extractWarDir = props.getProperty("extractWarDir", "");
		if(extractWarDir.length() == 0) extractWarDir = name;
		// Expand the war
		list.addAll(FileUtil.findFiles(webwars + '/' + extractWarDir, "**"));
		list.add(FileUtil.pretty(webwars + '/' + extractWarDir) + "/*delete");
		
		// modules/webapps
		list.add(modulesDir + '/' + name + "/*delete");

		String classLoader = EntityUtil.getClassLoaderForEntity(entityName);
		if(classLoader != null) {
			list.add(repository + "/Instance/com/sybase/djc/util/DjcClassLoader/" + classLoader + ".properties/*shared");			
		}
		
		list.addAll(FileUtil.findFiles(genWebwars, name + ".war", true, false));
		// JSP classes and sources under nameDir/jsp are listed before those under nameDir itself,
		// each followed by deleteIfEmpty entries for its directory levels.
		list.addAll(FileUtil.findFiles(classesDir + "/web/components/" + nameDir + "/jsp", "*.class", true, true));
		addSubDirs(list, classesDir + "/web/components" , nameDir + "/jsp");
		list.addAll(FileUtil.findFiles(classesDir + "/web/components/" + nameDir, "*.class", true, true));
		addSubDirs(list, classesDir + "/web/components" , nameDir);
		list.addAll(FileUtil.findFiles(genSrcDir + "/web/components/" + nameDir + "/jsp", "*.java", true, true));
		addSubDirs(list, genSrcDir + "/web/components" , nameDir + "/jsp");
		list.addAll(FileUtil.findFiles(genSrcDir + "/web/components/" + nameDir, "*.java", true, true));
		addSubDirs(list, genSrcDir + "/web/components" , nameDir);
		list.addAll(FileUtil.findFiles(repository + "/Component/web/components/" + nameDir, "*.properties", true, true));
		addSubDirs(list, repository + "/Component/web/components" , nameDir);
		list.addAll(FileUtil.findFiles(repository + "/Package/web/components/" + packageDir, packageName + ".properties", true, true));
		addSubDirs(list, repository + "/Package/web/components" , packageDir);
		// Besides the package record file, the PackageInfo.properties inside the package's own
		// directory, for example Package/web/components/shop/store, is added, and that directory
		// gets a deleteIfEmpty entry.
		list.addAll(FileUtil.findFiles(repository + "/Package/web/components/" + packageDir + "/" + packageName , "PackageInfo.properties", true, true));
		addSubDirs(list, repository + "/Package/web/components/" + packageDir , packageName);

		if(!keepConfigFiles) addConfigFiles(list, config, entityName);
		
		addWebServiceClientFiles(entityName, homeDir, list);
		
		addAdditionalFiles(entityName, list);
		return list;
	}
	/**
	 * Gathers a connector's rar, the jars named "<name>_*.jar" in the same deploy directory, the
	 * extracted rar directory, the module directory and the generated rar, then the repository
	 * instance records tied to the resource adapter through their resourceAdapter property.
	 */
	public static List findConnectorFiles(
		String entityName, String homeDir, String classesDir, String genSrcDir, boolean keepConfigFiles
		) {
		String rars = FileUtil.pretty(homeDir + '/' + "deploy/" + "connectors");
		String genRars = FileUtil.pretty(genSrcDir + '/' + "../" + "connectors");
		String repository = FileUtil.pretty(homeDir + '/' + "Repository");
		String config = FileUtil.pretty(homeDir + '/' + "config");
		String connectorFiles = FileUtil.pretty(homeDir + '/' + "deploy/" + "connectors" + "/");
		String modulesDir = FileUtil.pretty(homeDir + '/' + "modules/" + "connectors");

		String name = entityName.substring("connector".length() + 1);
		while (name.endsWith((".")))
			name = name.substring(0, name.length() - 1);
		
		List list = new Vector();
		
		list.addAll(FileUtil.findFiles(rars, name + ".rar", true, false));
		list.addAll(FileUtil.findFiles(connectorFiles, name + "_*.jar", true, false));
		// Expand the rar
		list.addAll(FileUtil.findFiles(rars + '/' + name, "**"));
		list.add(FileUtil.pretty(rars + '/' + name + "/*delete"));
		addSubDirs(list, rars, name);

		// modules/connectors
		list.add(modulesDir + '/' + name + "/*delete");

		list.addAll(FileUtil.findFiles(genRars, name + ".rar", true, false));

		String classLoader = EntityUtil.getClassLoaderForEntity(entityName);
		if(classLoader != null) {
			list.add(repository + "/Instance/com/sybase/djc/util/DjcClassLoader/" + classLoader + ".properties/*shared");			
		}
		list.addAll(FileUtil.findFiles(repository + "/Instance/com/sybase/djc/connector/ResourceAdapter/", name + ".properties", true, false));
		// Message listener records are matched by file name prefix: every "<name>*.properties"
		// file in the MessageListener directory is taken.
		list.addAll(FileUtil.findFiles(repository + "/Instance/com/sybase/djc/connector/MessageListener/", name + "*.properties", true, false));
		
		// Connection factory type records naming this adapter are found first; for each, the
		// connection factory records whose connectionFactoryType property equals that entry are
		// added, then the type records themselves. Message listener types are handled the same way
		// below.
		List cfTypeList = findInstances(name, 
									"resourceAdapter", 
									"com.sybase.djc.connector.ConnectionFactoryType", 
									homeDir);
		for(Iterator i = cfTypeList.iterator(); i.hasNext();) {
			String cfType = (String)i.next();
			list.addAll(findInstances(cfType, 
									"connectionFactoryType", 
									"com.sybase.djc.connector.ConnectionFactory", 
									homeDir)); 
		}
		list.addAll(cfTypeList);
		List mltypeList = findInstances(name, 
										"resourceAdapter",
										"com.sybase.djc.connector.MessageListenerType",
										homeDir);

		for(Iterator i1 = mltypeList.iterator(); i1.hasNext();) {
			String mltype = (String)i1.next();
			list.addAll(findInstances(mltype, 
				                    "messageListenerType",
				                    "com.sybase.djc.connector.MessageListener",
				                    homeDir));			                  
		}
		list.addAll(mltypeList);
		// Administered objects, authentication mechanisms and connection factories that name the
		// adapter directly in resourceAdapter are added as well.
		list.addAll(findInstances(name, 
								"resourceAdapter",
								"com.sybase.djc.connector.AdministeredObject",
								homeDir));
		list.addAll(findInstances(name, 
								"resourceAdapter",
								"com.sybase.djc.connector.AuthenticationMechanism",
								homeDir));
		list.addAll(findInstances(name, 
								"resourceAdapter",
								"com.sybase.djc.connector.ConnectionFactory",
								homeDir));
		
		if(!keepConfigFiles) addConfigFiles(list, config, entityName);
		
		addAdditionalFiles(entityName, list);
		return list;
	}
	public static List findIdlFiles(
		String entityName, String homeDir
		) {
		String repIdlDir = FileUtil.pretty(homeDir + '/' + "Repository/IDL");

		String name = entityName.substring("idl".length() + 1);
		while (name.endsWith((".")))
			name = name.substring(0, name.length() - 1);
		List list = new Vector();
		
		list.addAll(FileUtil.findFiles(repIdlDir + '/' + name, "**", false));
		list.add(FileUtil.pretty(repIdlDir + '/' + name + "/*delete"));
		addSubDirs(list, repIdlDir, name);
		
		return list;
	}
		
	/**
	 * Returns a list of property files that uses the given property value
	 * for the given given property key, of the given type.
	 * 
	 * Eg. 
	 * findInstances("AuctionRA",
	 *    "messageListenerName", 
	 *     "com.sybase.djc.connector.MessageListener",
	 *     homeDir);
	 * 
	 * will find all the property files that have the property
	 * messageListenerName defined to AuctionRA
	 * 
	 * @param name 
	 *         The value of the property
	 * @param nameProp
	 *         The key of the property
	 * @param type
	 *         Type
	 * @param homeDir
	 *         Home directory containing the repository
	 * @return
	 *         List of property files
	 */
	public static List findInstances(String name, 
									String nameProp, 
									String type ,
									String homeDir) {
		List retValue = new ArrayList();
		if(name == null || nameProp == null || type == null) return retValue;

		String repository = FileUtil.pretty(homeDir + '/' + "Repository");
		
		// Candidates come from Repository.getInstance() for the type; homeDir only forms the
		// returned paths. For type "com.sybase.djc.connector.MessageListener" and instance "L1"
		// the path is
		// <home>/Repository/Instance/com/sybase/djc/connector/MessageListener/L1.properties.
		List instances = Repository.getInstance().getInstanceNames(type);

		for (Iterator i = instances.iterator(); i.hasNext(); ) {
			String iName = (String)i.next();
			PropertyMap props = Repository.getInstance().getProperties(type, iName);
			String iNameProp = props.getProperty(nameProp);
			// Records lacking the property are skipped, and the value must match exactly,
			// including case.
			if(iNameProp != null && iNameProp.equals(name)) {
				retValue.add(repository + "/Instance/" +
					   type.replace('.', '/') + '/' + iName + ".properties");
			}
		}
		return retValue;
	}
	public static List findApplicationClientFiles(
		String entityName, String homeDir, String classesDir, String genSrcDir, boolean keepConfigFiles
		) {
		String appclientJars = FileUtil.pretty(homeDir + '/' + "deploy/" + "appclients");
		String genAppclientJars = FileUtil.pretty(genSrcDir + '/' +  "../" + "appclients");
		String repository = FileUtil.pretty(homeDir + '/' + "Repository");
		String config = FileUtil.pretty(homeDir + '/' + "config");
		String modulesDir = FileUtil.pretty(homeDir + '/' + "modules/" + "appclients");
		
		String name = entityName.substring("appclient".length() + 1);
		while (name.endsWith((".")))
			name = name.substring(0, name.length() - 1);
		List list = new Vector();
		list.addAll(FileUtil.findFiles(appclientJars, name + ".jar", true, false));
		list.add(appclientJars + '/' + name + "/*delete");

		// modules/appclients
		list.add(modulesDir + '/' + name + "/*delete");

		String classLoader = EntityUtil.getClassLoaderForEntity(entityName);
		if(classLoader != null) {
			list.add(repository + "/Instance/com/sybase/djc/util/DjcClassLoader/" + classLoader + ".properties/*shared");			
		}
		
		list.addAll(FileUtil.findFiles(genAppclientJars, name + ".jar", true, false));
		list.addAll(FileUtil.findFiles(repository + "/Instance/com/sybase/djc/client/ApplicationClient/", name + ".properties", true, false));
		
		if(!keepConfigFiles) addConfigFiles(list, config, entityName);
		
		addAdditionalFiles(entityName, list);
		return list;
	}
	
	public static void addConfigFiles(List list, String configDir, String entityName) {

		List configFiles = FileUtil.findFiles(configDir, entityName + ".xml", true, false);
		configFiles.addAll(FileUtil.findFiles(configDir, entityName + "-jacc.xml", true, false));
		configFiles.addAll(FileUtil.findFiles(configDir, "ws-" + entityName + ".xml", true, false));
		configFiles.addAll(FileUtil.findFiles(configDir, entityName + ".xml.new", true, false));
		configFiles.addAll(FileUtil.findFiles(configDir, entityName + "-user.xml", true, false));

		for (Iterator i = configFiles.iterator(); i.hasNext();) {
			String file = (String) i.next();
			file = file + "/*moveToOld";
			list.add(file);
		}
	}

	public static void addSubDirs(List list, String baseDir, String subDirs) {
		if (subDirs == null || subDirs.length() == 0)
			return;
		
		list.add(baseDir + '/' + subDirs + "/*deleteIfEmpty");
		
		if(subDirs.indexOf("/") == -1) {
		  return;
		}
		
		int index = subDirs.lastIndexOf("/");
		while(index != -1) {
		 subDirs = subDirs.substring(0,index);
		 list.add(baseDir + '/' + subDirs + "/*deleteIfEmpty");
		 index = subDirs.lastIndexOf("/");
		}
	}

	/**
	 * Turns a qualified class name into its package path: "com.shop.Cart" gives "com/shop". Null,
	 * empty or undotted names give an empty string.
	 */
	public static String getPackageDir(String classname) {
	  if(classname == null || classname.length() == 0) {
	  	return "";
	  }
	  
	  if(classname.indexOf(".") == -1) {
	  	return "";
	  }
	  
	  
	  int index = classname.lastIndexOf(".");
	  String packageDir = classname.substring(0,index);
	  packageDir = packageDir.replace('.','/');
	  return packageDir;
	}
	
	/**
	 * Returns the part after the last dot: "com.shop.Cart" gives "Cart"; null and undotted names
	 * come back unchanged.
	 */
	public static String getClassName(String classname) {
		if(classname == null) {
			return classname;
		  }
		  
		  if(classname.indexOf(".") == -1) {
		  	return classname;
		  }
		  
		  
		  int index = classname.lastIndexOf(".");

		  return classname.substring(index + 1);
	}
	
	/**
	 * Adds the web service client records whose ant.project property equals the entity name,
	 * skipping any already present in the list; a null list does nothing.
	 */
	public static void addWebServiceClientFiles(String entityName, String homeDir, List list) {
		if(list == null) return ;

		String type = "com.sybase.djc.ws.client.WebService";
		
		List wsClientPropsFiles = findInstances(entityName, "ant.project", 
												type, homeDir);
		
		if(wsClientPropsFiles != null && wsClientPropsFiles.size() > 0) {
			ListUtil.addIfNotPresent(list, wsClientPropsFiles);
		}
	}
    
	/**
	 * Collects the map's non-null values, which must be Strings, in the map's iteration order,
	 * which HashMap leaves unspecified.
	 */
	public static ArrayList getListofJavaClasses(HashMap javaClassMap) {
  		
  		ArrayList fileList = new ArrayList();
  		Collection collectionValue = javaClassMap.values();
  		Iterator i = collectionValue.iterator();
  		while(i.hasNext()) {
  			String fileName = (String)i.next();
  			if(fileName != null) {
  				fileList.add(fileName);
  			}
  		}
  		
		return fileList;
	}
  	
	/**
	 * Joins each entry's toString through FileUtil.appendPath, starting from an empty string, so
	 * an empty list gives an empty classpath.
	 */
	public static String getClassPathOfList(List javaClassList) {
		String cpath = "";
  		
  		for (int idx = 0; idx < javaClassList.size(); idx++) {
  			String fileName = (javaClassList.get(idx)).toString();
  			cpath = FileUtil.appendPath(cpath, fileName);
  		}
  		
  		return cpath;
	}
	
	public static ArrayList getListConfigXmlOfJavaClasses(List javaClassList) {
		String javaClassDirOrg = "/java/classes";
		String htmlClassDirOrg = "/html/classes";
		String fileName = "";

		ArrayList fileList = new ArrayList();
		
		for (int idx = 0; idx < javaClassList.size(); idx++) {
			fileName = (javaClassList.get(idx)).toString();
			if(fileName.indexOf(java.io.File.separator) != -1)
				fileName = StringUtil.afterLast(java.io.File.separator, fileName);
			if(StringUtil.afterLast(".", fileName).equalsIgnoreCase("jar") 
					|| StringUtil.afterLast(".", fileName).equalsIgnoreCase("zip")) {
				fileName = "~" + javaClassDirOrg + "/" + fileName;
				fileList.add(fileName);
			}
		}
		fileList.add("~" + javaClassDirOrg);
		fileList.add("~" + htmlClassDirOrg);
		
		return fileList;
	}

	/**
	 * Works like the config list but builds absolute paths under the home's java/classes
	 * directory, and the entry is appended as given rather than cut to its last name. Entries must
	 * be Strings. The java and html class directories close the list.
	 */
	public static ArrayList getListClassPathofJavaClasses(List javaClassList) {
		String javaClassDirOrg = "/java/classes";
		String htmlClassDirOrg = "/html/classes";
		String fileName = null;
		
		ArrayList fileList = new ArrayList();
		
   		String javaClassDir = FileUtil.pretty(SystemProperties.getHome() + javaClassDirOrg);
   		String htmlClassDir = FileUtil.pretty(SystemProperties.getHome() + htmlClassDirOrg);
		
		for (int idx = 0; idx < javaClassList.size(); idx++) {
			fileName = (String)javaClassList.get(idx);
			if(StringUtil.afterLast(".", fileName).equalsIgnoreCase("jar") 
					|| StringUtil.afterLast(".", fileName).equalsIgnoreCase("zip")) {
				fileName = javaClassDir + File.separator + fileName;
				fileList.add(fileName);
			}
		}

		fileList.add(javaClassDir);
		fileList.add(htmlClassDir);		
		
		return fileList;
	}
	
	/**
	 * Same selection as the config list, with the literal "${djc.home}" text in place of "~", left
	 * unresolved by this method.
	 */
	public static ArrayList getListBuildTaskOfJavaClasses(List javaClassList) {
		String javaClassDirOrg = "/java/classes";
		String htmlClassDirOrg = "/html/classes";
		String djcHome = "${djc.home}";
		String fileName = "";

		ArrayList fileList = new ArrayList();
		
		for (int idx = 0; idx < javaClassList.size(); idx++) {
			fileName = (javaClassList.get(idx)).toString();
			if(fileName.indexOf(java.io.File.separator) != -1)
				fileName = StringUtil.afterLast(java.io.File.separator, fileName);
			if(StringUtil.afterLast(".", fileName).equalsIgnoreCase("jar") 
					|| StringUtil.afterLast(".", fileName).equalsIgnoreCase("zip")) {
				fileName = djcHome + javaClassDirOrg + "/" + fileName;
				fileList.add(fileName);
			}
		}
		fileList.add(djcHome + javaClassDirOrg);
		fileList.add(djcHome + htmlClassDirOrg);
		
		return fileList;
	}

	/**
	 * Accepts commas or semicolons as separators: "a.jar,b.jar;c.jar" is split into three entries,
	 * each expanded relative to home, adjusted by ClassPathUtil.modifyClassPath and appended with
	 * FileUtil.appendPath. Null gives an empty string.
	 */
	public static String getClassPathOfProerty(String classPathProperty)  {
  		String resultStr = "";
  		
  		if(classPathProperty == null) return resultStr;
  		
  		String classPath = StringUtil.replace(classPathProperty, ",", ";");
    		
  		List list = ListUtil.getListWithSeparator(classPath, ";");
  		Iterator i = list.iterator();
  		while(i.hasNext()) {
  			String path = (String)i.next();
  			path = FileUtil.expandHomeRelativePath(path);
  			path = ClassPathUtil.modifyClassPath(path);
  			resultStr = FileUtil.appendPath(resultStr, path);
  		}
  		return resultStr;
  	}		

}

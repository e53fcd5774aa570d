/*
 * Command-line undeployer that turns module names into concrete entities, removes their files and
 * deregisters them from every application server. run parses flags and names, expands corba and
 * ejbjar names into their related webapp, ejbjar and idl entries, and then passes each entry
 * through getUndeployList, which expands wildcards against config/<type>-<name>.xml files.
 * undeploy handles one entity at a time. It first runs the entity's ant undeploy script, then
 * sorts the paths from EntityFileUtil by their marker suffixes, and then either prints the plan or
 * deletes, moves and rewrites files before calling removeFromModules. The _keepConfigFiles and
 * _listOnly fields are shared state: run may switch them on before any undeploy call, and they
 * then hold for every item.
 */
package com.sybase.djc.deploy;

import com.sybase.djc.Component;
import com.sybase.djc.SystemException;
import com.sybase.djc.properties.PropertyMap;
import com.sybase.djc.properties.SystemProperties;
import com.sybase.djc.repository.Repository;
import com.sybase.djc.server.ApplicationServer;
import com.sybase.djc.util.FileUtil;
import com.sybase.djc.util.ListUtil;
import com.sybase.djc.util.ProcessUtil;
import com.sybase.djc.util.StringUtil;
import com.sybase.djc.util.SystemUtil;
import com.sybase.djc.util.WebServiceUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

public abstract class UndeployTool
{
	/**
	 * The class is abstract, so getInstance casts whatever object this component yields.
	 */
	public static final Component component = new Component(
			UndeployTool.class);

	public static UndeployTool getInstance()
	{
		return (UndeployTool) component.getInstance();
	}

	/**
	 * Read once when the class loads and true only for the exact text "true". It both sets echo on
	 * the ant process and stops its output from being logged a second time.
	 */
	private static boolean echoLog = System.getProperty("djc.echoLog", "false")
			.equals("true");

	private static boolean _quiet = SystemProperties.quiet();

	private static boolean _verbose = SystemProperties.verbose();

	/**
	 * Starts from the system property and can be switched on by -keepConfigFiles in run. It is
	 * passed to EntityFileUtil.findFiles for every entity.
	 */
	private boolean _keepConfigFiles = System.getProperty(
			"djc.keepConfigFiles", "false").equals("true");

	/**
	 * In list-only mode the ant script is not run, nothing is deleted, and checkInterfaceFile does
	 * not write the repository. Instead the planned changes are printed.
	 */
	private boolean _listOnly = System.getProperty("djc.undeployListOnly",
			"false").equals("true");

	public static void usage()
	{
		usage(null);
	}

	/**
	 * Prints the message, if any, then the help text, and ends the JVM with status 1, so no caller
	 * code runs after it.
	 */
	public static void usage(String msg)
	{
		if (msg != null && msg.length() > 0)
			System.out.println(msg);
		System.out.println("undeploy [options] module [,module]");
		System.out.println("");
		System.out.println("options:");
		System.out
				.println("  -keepConfigFiles    - Keeps the configuration file located in ${djc.home}/config.");
		System.out
				.println("  -undeployListOnly   - Lists the items to be undeployed to the console.");
		System.out
				.println("  -server <server>    - Remotely deploy to server, format of server is http://servername:port");
		System.out.println("  -help               - Shows this text.");

		System.out.println("");

		System.out.println("module:");
		System.out.println("  appclient-<name>   - J2EE Application Client");
		System.out.println("  application-<name> - J2EE Enterprise Application");
		System.out.println("  connector-<name>   - J2EE Connector/Resource Adapter");
		System.out.println("  corba-<name>       - CORBA Package Name");
		System.out.println("  ejbjar-<name>      - J2EE Ejb Jar");
		System.out.println("  webapp-<name>      - J2EE Web Application");
		System.out.println("");
		System.out.println("  module.idl         - Repository/IDL/<module>");

		System.exit(1);
	}

	/**
	 * instanceName is not used; the work is delegated to the component's instance.
	 */
	public static void start(String instanceName, List argList)
	{
		getInstance().run(argList);
	}

	/**
	 * Works in two passes: first it collects every entry, then it undeploys them in order. Because
	 * of this, flags placed after module names still apply to all of them.
	 */
	public void run(List args)
	{
		// check if help is requested or not
		if (SystemProperties.getInstance().getProperty("djc.help", "false")
				.equals("true"))
			usage();

		// A Vector is used because order matters: a webapp entry is always added before its ejbjar
		// entry so it is undeployed first.
		Vector itemsToBeUndeployed = new Vector();
		Iterator i = args.iterator();

		while (i.hasNext())
		{
			String arg = (String) i.next();

			if (arg.equalsIgnoreCase("-keepConfigFiles"))
				_keepConfigFiles = true;
			else if (arg.equalsIgnoreCase("-undeployListOnly"))
				_listOnly = true;
			else
			{
				// The raw name is added first and is only removed again below in the wildcard and
				// web-service ejbjar cases.
				itemsToBeUndeployed.add(arg);
				if (arg.startsWith("corba-"))
				{
					// Strips the prefix "corba-", e.g. "corba-Foo" gives "Foo".
					String packageName = arg.substring("corba".length() + 1);
					// Check if arg contains file wildcard. Add this at the end
					// of the itemsToBeUndeployed vector. Later they will be
					// expanded into the actual arg
					if (packageName.indexOf("*") != -1)
					{
						// The wildcard entry itself is dropped. getUndeployList lowercases the
						// pattern and returns one "corba-<name>" entry for each matching config
						// file.
						itemsToBeUndeployed
								.removeElementAt(itemsToBeUndeployed.size() - 1);
						List items = getUndeployList(arg);
						Iterator itr = items.iterator();
						while (itr.hasNext())
						{
							String item = (String) itr.next();
							String listedName = item.substring("corba"
									.length() + 1);
							// For each match the order is corba, then webapp (only if one exists),
							// then ejbjar, then idl.
							itemsToBeUndeployed.add("corba-" + listedName);
							if (WebServiceUtil
									.ejbHasWebServiceWebApp(listedName))
							{
								itemsToBeUndeployed.add("webapp-"
										+ WebServiceUtil
												.ejbPackageToWebAppName(listedName));
							}
							itemsToBeUndeployed.add("ejbjar-" + listedName);
							itemsToBeUndeployed.add("idl-" + idlName(listedName));
						}
					}
					else
					{
						// Without a wildcard the literal corba entry stays and is followed by
						// webapp, ejbjar and idl entries.
						if (WebServiceUtil.ejbHasWebServiceWebApp(packageName))
						{
							itemsToBeUndeployed.add("webapp-"
									+ WebServiceUtil
											.ejbPackageToWebAppName(packageName));
						}
						itemsToBeUndeployed.add("ejbjar-" + packageName);
						itemsToBeUndeployed.add("idl-" + idlName(packageName));
					}
				}
				else if (arg.startsWith("ejbjar-"))
				{
					String packageName = arg.substring("ejbjar".length() + 1);
					if (WebServiceUtil.ejbHasWebServiceWebApp(packageName))
					{
						// The ejbjar entry is moved behind its web-service webapp. For example,
						// "ejbjar-X" becomes the webapp entry followed by "ejbjar-X".
						itemsToBeUndeployed
								.removeElementAt(itemsToBeUndeployed.size() - 1);
						itemsToBeUndeployed.add("webapp-"
								+ WebServiceUtil
										.ejbPackageToWebAppName(packageName));
						itemsToBeUndeployed.add("ejbjar-" + packageName);
					}
				}
			}
		}
		if (itemsToBeUndeployed.size() == 0)
		{
			// usage exits the JVM, so the loop below never runs with nothing to do.
			usage(UndeployToolLog.getInstance()
					.formatNoUndeployableModulesFound());
		}
		for (int index = 0; index < itemsToBeUndeployed.size(); index++)
		{
			String itemToUndeploy = (String) itemsToBeUndeployed.get(index);

			// Each entry is expanded again, so wildcards in entries other than corba are resolved
			// here.
			List items = getUndeployList(itemToUndeploy);
			Iterator itr = items.iterator();
			while (itr.hasNext())
			{
				String item = (String) itr.next();
				undeploy(item);
			}
		}
	}

	/**
	 * The IDL of a corba package lies under the jaguar package name, in its own case, while the
	 * corba entity name is lowercased.
	 */
	private static String idlName(String packageName)
	{
		// Falls back to packageName when the property is absent, e.g. "foo" with no jaguar name
		// property gives "foo".
		return Repository.getInstance().getPackageProperties("corba.components." + packageName)
				.getProperty("com.sybase.jaguar.package.name", packageName);
	}

	/**
	 * Returns the entity names for one entry. A known prefix with a wildcard expands to the
	 * matching config file names, while any other entry comes back as given.
	 */
	protected List getUndeployList(String entityName)
	{
		Vector retValue = new Vector();
		String entityType = null;
		String packageName = null;
		List configFiles = new Vector();

		if (entityName == null || entityName.length() == 0)
		{
			// configFiles is still an empty Vector here, so null or empty input gives an empty
			// list.
			return configFiles;
		}

		if (entityName.startsWith("appclient-"))
		{
			entityType = "appclient";
			packageName = entityName.substring("appclient".length() + 1);
		}
		else if (entityName.startsWith("application-"))
		{
			entityType = "application";
			packageName = entityName.substring("application".length() + 1);
		}
		else if (entityName.startsWith("connector-"))
		{
			entityType = "connector";
			packageName = entityName.substring("connector".length() + 1);
		}
		else if (entityName.startsWith("corba-"))
		{
			entityType = "corba";
			packageName = entityName.substring("corba".length() + 1);
		}
		else if (entityName.startsWith("ejbjar-"))
		{
			entityType = "ejbjar";
			packageName = entityName.substring("ejbjar".length() + 1);
		}
		else if (entityName.startsWith("webapp-"))
		{
			entityType = "webapp";
			packageName = entityName.substring("webapp".length() + 1);
		}
		else
		{
			// An entry with an unknown prefix, such as "idl-x" or "m.idl", is passed through
			// unchanged. packageName stays null, so the block below is skipped.
			retValue.add(entityName);
		}

		// A bare prefix such as "webapp-" leaves an empty package name and yields an empty list.
		if (packageName != null && packageName.length() > 0)
		{
			// Lowercasing affects only the wildcard file match. A literal name is returned with
			// its original case.
			packageName = packageName.toLowerCase();

			if (packageName.indexOf("*") != -1)
			{
				String home = SystemProperties.getHome();
				String config = FileUtil.pretty(home + "/config");
				int configLength = config.length();
				configFiles = FileUtil.findFiles(config, entityType + "-"
						+ packageName + ".xml", true, false);

				Iterator j = configFiles.iterator();
				while (j.hasNext())
				{
					String file = (String) j.next();
					// Cuts off the config directory, its separator and ".xml". For example,
					// "/h/config/corba-foo.xml" with config "/h/config" (length 10) gives
					// "corba-foo".
					file = file.substring(configLength + 1, file.length() - 4);
					retValue.add(file);
				}
			}
			else
			{
				retValue.add(entityName);
			}
		}
		return retValue;
	}

	/**
	 * Undeploys one entity. It normalises the name, picks the type from the prefix, runs the
	 * script, sorts the entity's files, and then lists or applies the changes.
	 */
	protected void undeploy(String entityName)
	{
		String home = SystemProperties.getHome();
		String config = FileUtil.pretty(home + "/config");
		String repIntDir = FileUtil.pretty(home + "/Repository/Interface");

		String entityType = "";
		String packageName = "";

		boolean runConfigScript = true;

		if (entityName == null || entityName.length() == 0)
			return;

		// set up vars
		if (entityName.toLowerCase().endsWith(".idl")
				|| entityName.startsWith("idl-"))
		{
			// The ".idl" check ignores case. "Foo.IDL" becomes "idl-Foo", and "idl-Foo.idl"
			// becomes "idl-Foo".
			if (entityName.toLowerCase().endsWith(".idl"))
				entityName = entityName.substring(0, entityName.length() - 4);
			// IDL entries have no undeploy script to run
			runConfigScript = false;
			if (!entityName.startsWith("idl-"))
				entityName = "idl-" + entityName;
		}

		if (entityName.startsWith("appclient-"))
		{
			entityType = "appclient";
			packageName = entityName.substring("appclient".length() + 1);
			// verifyExists does not stop this method; work goes on whether or not the deploy
			// directory exists.
			verifyExists("appclients", packageName);
		}
		else if (entityName.startsWith("application-"))
		{
			entityType = "application";
			packageName = entityName.substring("application".length() + 1);
			verifyExists("applications", packageName);
		}
		else if (entityName.startsWith("connector-"))
		{
			entityType = "connector";
			packageName = entityName.substring("connector".length() + 1);
			verifyExists("connectors", packageName);
		}
		else if (entityName.startsWith("corba-"))
		{
			// The corba and idl types get no deploy-directory check.
			entityType = "corba";
			packageName = entityName.substring("corba".length() + 1);
		}
		else if (entityName.startsWith("ejbjar-"))
		{
			entityType = "ejbjar";
			packageName = entityName.substring("ejbjar".length() + 1);
			verifyExists("ejbjars", packageName);
		}
		else if (entityName.startsWith("idl-"))
		{
			entityType = "idl";
			packageName = entityName.substring("idl".length() + 1);
		}
		else if (entityName.startsWith("webapp-"))
		{
			entityType = "webapp";
			packageName = entityName.substring("webapp".length() + 1);
			verifyExists("webapps", packageName);
			// The web service removal happens here, before the _listOnly test, so it also takes
			// place in list-only mode.
			removeWebServiceWebApp(packageName);
		}
		else
		{
			// Unknown types are reported and skipped without touching any files.
			consoleMessage(UndeployToolLog.getInstance().errorUnknownEntityType(
					entityName));
			return;
		}

		// The script must run before any files are deleted, because runConfigScript returns
		// without doing anything once config/<entity>.xml is gone.
		if (runConfigScript && !_listOnly)
			// run the undeploy script
			runConfigScript(entityName);

		// check the config/<entity>-<name>.xml to exist;
		List configFile = FileUtil.findFiles(config, entityName + ".xml");
		// Only a missing config file causes a warning; corba and idl entities are not expected to
		// have one.
		if (!entityType.equals("idl") && !entityType.equals("corba")
				&& configFile.size() == 0)
		{
			consoleMessage(UndeployToolLog.getInstance()
					.warnConfigFileNotExist(entityName));
		}

		List entityFiles = EntityFileUtil.findFiles(entityType, entityName,
				_keepConfigFiles);

		List filesToDelete = new ArrayList(entityFiles.size());

		List filesToModify = new ArrayList();

		List dirsToDelete = new ArrayList();

		List dirsToDeleteIfEmpty = new ArrayList();

		List filesToMoveToOld = new ArrayList();

		// Each path is sorted by its marker suffix. Marker suffixes are tested before the
		// repository-interface check, so a marked path under that directory follows its marker.
		for (Iterator i = entityFiles.iterator(); i.hasNext();)
		{
			String file = FileUtil.pretty((String) i.next());

			if (file.endsWith("/*delete") || file.endsWith("\\*delete"))
			{
				// Delete the directory
				file = file.substring(0, file.length() - 8);
				if (!dirsToDelete.contains(file))
					dirsToDelete.add(file);
			}
			else if (file.endsWith("/*deleteIfEmpty")
					|| file.endsWith("\\*deleteIfEmpty"))
			{
				file = file.substring(0, file.length() - 15);
				if (!dirsToDeleteIfEmpty.contains(file))
					dirsToDeleteIfEmpty.add(file);
			}
			else if (file.endsWith("/*moveToOld")
					|| file.endsWith("\\*moveToOld"))
			{
				file = file.substring(0, file.length() - 11);
				if (!filesToMoveToOld.contains(file))
					filesToMoveToOld.add(file);
			}
			else if (file.startsWith(repIntDir))
			{
				// Interface property files are not deleted outright, because other components may
				// still be bound to them. checkInterfaceFile decides whether to delete or to
				// rewrite each one.
				checkInterfaceFile(file, repIntDir, packageName, filesToDelete,
						filesToModify);
			}
			else if (file.endsWith("/*shared") || file.endsWith("\\*shared"))
			{
				// Ignore shared folders;
			}
			else
			{
				filesToDelete.add(file);
			}
		}

		if (_listOnly)
		{
			// The entity is reported as missing when nothing would be deleted or modified.
			// Directories to delete if empty and moves to old do not count here.
			if (filesToDelete.size() == 0 && dirsToDelete.size() == 0
					&& filesToModify.size() == 0)
			{
				consoleMessage(UndeployToolLog.getInstance()
						.errorEntityNotExist(entityType, entityName));
				return;
			}
			if (filesToDelete.size() > 0)
			{
				consoleMessage(UndeployToolLog.getInstance().infoDelFileList(
						entityType, entityName));
				displayList(filesToDelete);
			}
			if (dirsToDeleteIfEmpty.size() > 0)
			{
				consoleMessage(UndeployToolLog.getInstance().infoDelEmptyDirList(
						entityType, entityName));
				displayList(dirsToDeleteIfEmpty);
			}
			if (dirsToDelete.size() > 0)
			{
				consoleMessage(UndeployToolLog.getInstance().infoDelDirList(
						entityType, entityName));
				displayList(dirsToDelete);
			}
			if (filesToModify.size() > 0)
			{
				consoleMessage(UndeployToolLog.getInstance().infoModFileList(
						entityType, entityName));
				displayList(filesToModify);
			}
			if (filesToMoveToOld.size() > 0)
			{
				consoleMessage(UndeployToolLog.getInstance()
						.infoMoveToOldFileList(entityType, entityName));
				displayList(filesToMoveToOld);
			}
		}
		else
		{
			// Files to move to old do not count, so an entity that has only those is reported as
			// missing and nothing is moved.
			if (filesToDelete.size() == 0 && dirsToDelete.size() == 0
					&& dirsToDeleteIfEmpty.size() == 0 && filesToModify.size() == 0)
			{
				consoleMessage(UndeployToolLog.getInstance()
						.errorEntityNotExist(entityType, entityName));
				return;
			}
			// Files and whole directories are removed before the empty-directory check, so
			// directories emptied by those deletions can also be removed.
			delete(filesToDelete);
			for (int index = 0; index < dirsToDelete.size(); index++)
			{
				FileUtil.deleteDir((String) dirsToDelete.get(index), true);
			}
			deleteDirIfEmpty(dirsToDeleteIfEmpty);
			moveToOld(filesToMoveToOld);
			// The message names the package, while removeFromModules receives the full entity
			// name.
			consoleMessage(UndeployToolLog.getInstance().infoUndeployed(
					entityType, packageName));

			// deregister the module from the module list for the appserver.
			removeFromModules(entityName);
		}
	}

	/**
	 * Runs bin/run-ant-config with "-x1 undeploy <name>" for an entity that has config/<name>.xml.
	 * It does nothing if that file is missing and throws SystemException when the exit code is
	 * nonzero.
	 */
	public void runConfigScript(String script)
	{
		if (script == null || script.length() == 0)
			return;
		File scriptFile = new File(SystemProperties.getHome() + "/config/"
				+ script + ".xml");
		if (!scriptFile.exists())
			return;
		script = StringUtil
				.removeSuffix(new File(script).getName(), ".xml");
		String quiet = _quiet ? " -quiet" : "";
		String verbose = _verbose ? " -verbose" : "";
		String undeployTaskCommand = FileUtil.pretty(SystemProperties.getHome()
				+ "/bin/run-ant-config" + SystemUtil.getShellScriptSuffix());

		undeployTaskCommand = FileUtil.platformPath(undeployTaskCommand);

		undeployTaskCommand = undeployTaskCommand + " -x1 undeploy " + script
				+ " " + quiet + verbose;

		ProcessUtil deployTaskProcess = ProcessUtil.getInstance();
		deployTaskProcess.setEcho(echoLog);
		ApplicationServer curServer = ApplicationServer.getInstance();

		// The process runs between switchBackUserGroup and switchOSUserGroup, so the script runs
		// under the group set by the first call.
		curServer.switchBackUserGroup();
		deployTaskProcess.run(undeployTaskCommand);
		curServer.switchOSUserGroup();

		String result = deployTaskProcess.getResult();
		// The exception is not caught in run, so it also stops every later entry.
		if (deployTaskProcess.exitValue() != 0)
			throw new SystemException("Command: " + undeployTaskCommand
					+ "\nOutput: " + result);
		// if ant returns warning, echo the result
		if (!_verbose && result.indexOf("WARN ") != -1
				&& ("\n" + result).indexOf("\nWARN ") != -1)
			System.out.println(result);
		else if (!echoLog)
			UndeployToolLog.getInstance().infoProcessResult(result);
	}

	/**
	 * Removes the module from the module lists of every ApplicationServer instance in the
	 * repository.
	 */
	public static void removeFromModules(String module)
	{
		List servers = Repository.getInstance().getInstanceNames(
				ApplicationServer.class);
		Iterator i = servers.iterator();
		while (i.hasNext())
		{
			String currentServer = (String) i.next();
			removeFromModules(currentServer, module);
		}
	}

	/**
	 * Rewrites the server's four start and exclude module lists without the module. A value of
	 * "all" is left alone, and a list that becomes empty is stored as "none".
	 */
	public static void removeFromModules(String serverName, String module)
	{

		PropertyMap props = Repository.getInstance().getProperties(
				ApplicationServer.class, serverName);

		String[] propNames = new String[]
		{ ApplicationServer.userStartModulesProperty.getPropertyName(),
				ApplicationServer.systemStartModulesProperty.getPropertyName(),
				ApplicationServer.userExcludeModulesProperty.getPropertyName(),
				ApplicationServer.systemExcludeModulesProperty
						.getPropertyName() };

		String[] defaultValues = new String[]
		{ ApplicationServer.userStartModulesProperty.getDefaultValue(),
				ApplicationServer.systemStartModulesProperty.getDefaultValue(),
				ApplicationServer.userExcludeModulesProperty.getDefaultValue(),
				ApplicationServer.systemExcludeModulesProperty
						.getDefaultValue() };

		for (int i = 0; i < propNames.length; i++)
		{
			String value = props.getProperty(propNames[i], defaultValues[i]);

			List list = null;

			if (!value.equals("all"))
			{
				list = ListUtil.getCommaSeparatedList(value);

				// remove takes out only the first match, so it loops. For example, removing "a"
				// from "a,b,a" gives "b", and from "a" alone gives "none".
				while (list.contains(module))
					list.remove(module);

				value = ListUtil.formatCommaSeparatedList(list);

				if (value.length() == 0)
					value = "none";

				props.put(propNames[i], value);
			}
		}
		// The properties are written back even when no list changed.
		Repository.getInstance().setProperties(ApplicationServer.class,
				serverName, props);
	}

	/**
	 * Files marked "*shared" are skipped. A file with zero or one component binding is queued for
	 * deletion. With more bindings, those for the package are removed, and the file is deleted if
	 * none remain or rewritten otherwise.
	 */
	protected void checkInterfaceFile(String file, String repIntDir,
			String packageName, List filesToDelete, List filesToModify)
	{
		// Look into the interface properties
		if (!file.endsWith("/*shared") && !file.endsWith("\\*shared"))
		{
			String intName = getInterfaceName(file, repIntDir);
			PropertyMap props = Repository.getInstance().getInterfaceProperties(
					intName);
			String components = props.getProperty("components", "");
			if (components.length() > 0)
			{
				ArrayList comps = ListUtil.getCommaSeparatedList(components);
				if (comps.size() > 1)
				{
					ArrayList newComps = new ArrayList();
					for (int j = 0; j < comps.size(); j++)
					{
						String aBinding = (String) comps.get(j);
						// Bindings under "ejb.components." are matched
						// after that prefix
						if (aBinding.startsWith("ejb.components."))
						{
							// This is a prefix comparison, so for package "foo" a binding
							// "ejb.components.foobar" is removed as well.
							if (!aBinding.startsWith("ejb.components."
									+ packageName))
								newComps.add(aBinding);
						}
						else if (!aBinding.startsWith(packageName))
							newComps.add(aBinding);
					}
					// The file is listed as modified in both modes, but the repository is written
					// only when changes are really being made.
					if (newComps.size() > 0)
					{
						filesToModify.add(file);
						if (!_listOnly)
						{
							props.put("components", ListUtil
									.formatCommaSeparatedList(newComps));
							Repository.getInstance().setInterfaceProperties(
									intName, props);
						}
					}
					else
					{
						filesToDelete.add(file);
					}
				}
				else
				{
					filesToDelete.add(file);
				}
			}
			else
			{
				filesToDelete.add(file);
			}
		}
	}

	/**
	 * Turns a path under repIntDir into a dotted interface name. For example,
	 * "<repIntDir>/a/b/C.properties" gives "a.b.C".
	 */
	protected String getInterfaceName(String file, String repIntDir)
	{
		if (file.startsWith(repIntDir))
			file = file.substring(repIntDir.length() + 1);
		if (file.endsWith(".properties"))
		{
			// lastIndexOf makes sure only the final ".properties" suffix is cut off.
			int index = file.lastIndexOf(".properties");
			file = file.substring(0, index);
		}
		file = file.replace('\\', '.');
		file = file.replace('/', '.');
		return file;
	}

	protected void delete(List files)
	{
		if (_verbose)
		{
			Iterator i = files.iterator();
			while (i.hasNext())
			{
				String fileName = (String) i.next();
				UndeployToolLog.getInstance().infoDeleting(fileName);
			}
		}
		// Paths that deleteFiles could not remove come back here, and each one gets a warning.
		String[] failedList = FileUtil.deleteFiles(files, true);
		for (int i = 0; i < failedList.length; i++)
		{
			UndeployToolLog.getInstance().warnDelFileForce(
					failedList[i]);
		}
	}

	protected void deleteDirIfEmpty(List dirs)
	{
		for (int i = 0; i < dirs.size(); i++)
		{
			// A directory is removed only when the search for "*" inside it finds nothing;
			// otherwise it is left in place.
			List files = FileUtil
					.findFiles((String) dirs.get(i), "*");
			if (files.size() == 0)
			{
				String dirName = (String) dirs.get(i);
				if (_verbose)
					UndeployToolLog.getInstance().infoDeleting(dirName);

				FileUtil.deleteDir(dirName, true);
			}
		}
	}

	protected void moveToOld(List fileList)
	{
		Iterator i = fileList.iterator();
		while (i.hasNext())
		{
			String fileName = (String) i.next();
			File file = new File(fileName);
			// Missing paths and directories are skipped. A file is copied into an "old" directory
			// next to it and then deleted, e.g. "/h/x/a.xml" goes to "/h/x/old/a.xml".
			if (file.exists() && !file.isDirectory())
			{
				String oldDirName = FileUtil
						.pretty(file.getParent() + "/old");
				File oldDir = new File(oldDirName);
				if (oldDir.exists())
				{
					if (!oldDir.isDirectory())
					{
						// If "old" exists but is a plain file, an error is logged and the file
						// stays where it is.
						UndeployToolLog.getInstance().errorOldNotDir(
								oldDirName);
						continue;
					}
				}
				else
				{
					oldDir.mkdirs();
				}
				String newFileName = FileUtil.pretty(oldDirName + "/"
						+ file.getName());
				FileUtil.copyFile(fileName, newFileName);
				FileUtil.deleteFile(fileName);
			}
		}
	}

	protected void verifyExists(String moduleDeployDirName, String moduleName)
	{
		// Looks for deploy/<moduleDeployDirName>/<moduleName> under the home directory.
		String moduleFileName = FileUtil.pretty(SystemProperties.getHome()
				+ "/deploy/" + moduleDeployDirName + "/" + moduleName);

		File f = new File(moduleFileName);

		if (!f.exists())
		{
			UndeployToolLog.getInstance().formatModuleNotFoundToUndeploy(
					moduleDeployDirName, moduleName);
		}
	}

	protected void displayList(List files)
	{
		Iterator i = files.iterator();
		while (i.hasNext())
		{
			consoleMessage((String) i.next());
		}
	}

	/**
	 * All console output from undeploy goes through this method to standard output.
	 */
	protected void consoleMessage(String msg)
	{
		System.out.println(msg);
	}

	protected void removeWebServiceWebApp(String packageName)
	{
		try
		{
			// Only a webapp that was generated from an EJB is removed from the web service
			// collection, by passing "-removewsfromcollection <name>" to the tool loaded by name.
			if (WebServiceUtil.webAppWasFromEjb(packageName))
			{
				List args = new ArrayList();
				args.add("-removewsfromcollection");
				args.add(packageName);

				WebServiceUtil.WSTRun wst = (WebServiceUtil.WSTRun) Component
						.forName("com.sybase.djc.ws.WebServiceTool").getInstance();
				wst.run(args);
			}
		}
		// any failure, including a missing web service tool, is ignored
		catch (Throwable t)
		{
		}
	}
}

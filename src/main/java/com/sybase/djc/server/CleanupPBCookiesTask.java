package com.sybase.djc.server;

import com.sybase.djc.Component;
import com.sybase.djc.properties.PropertyMap;
import com.sybase.djc.properties.SystemProperties;
import com.sybase.djc.repository.Repository;
import com.sybase.djc.util.FileUtil;
import com.sybase.djc.util.StringUtil;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * The task for cleaning up old PB classes (cookies)
 */
public abstract class CleanupPBCookiesTask {
	// =====================================================
	// Static methods
	// =====================================================

	/**
	 * Get the singleton instance of this class.
	 */
	public static CleanupPBCookiesTask getInstance() {
		// The cast assumes the Component was configured to produce a CleanupPBCookiesTask
		// subclass, such as CleanupPBCookiesTask_DJC, because this class is abstract.
		return (CleanupPBCookiesTask) component.getInstance();
	}

	// =====================================================
	// Constructor
	// =====================================================

	/** The Component for this singleton */
	public static final Component component = new Component(
			CleanupPBCookiesTask.class);

	/**
	 * Constructor.
	 */
	public CleanupPBCookiesTask() {
	}

	// =====================================================
	// Other Methods
	// =====================================================

	/** The component directory */
	private final static String COMP_DIR = SystemProperties.getHome()
			+ "/Repository/Component/";

	/**
	 * Run this task and clean up old PB classes (cookies)
	 * 
	 */
	public void run() {
		// First pass: collect the properties of PB components whose cookie is set and is not "1".
		// A cookie of 1 has no older directories to clean.
		Repository rep = Repository.getInstance();
		List packageNames = rep.getPackageNames();
		HashMap pbComponents = new HashMap();

		Iterator packageIterator = packageNames.iterator();
		while (packageIterator.hasNext()) {
			String packageName = (String) packageIterator.next();

			// Get all EAServer components
			if (packageName.startsWith("corba.components.")) {
				List componentNames = rep.getComponentNames(packageName);
				Iterator componentIterator = componentNames.iterator();
				while (componentIterator.hasNext()) {
					String componentName = (String) componentIterator.next();
					PropertyMap props = rep.getComponentProperties(componentName);
					String type =  props.getProperty(
									"com.sybase.jaguar.component.type", "");
					// Only look at PB components with cookie > 1
					if (type != null && type.equalsIgnoreCase("pb")) {
						String cookie = props.getProperty(
								"com.sybase.jaguar.component.pb.cookie", "");
						// The check is done on trimmed text. A value like " 1 " is also skipped,
						// but a non-numeric value is kept here and rejected later.
						if (cookie != null && cookie.trim().length()>0
								&& ! cookie.trim().equals("1")) {
							pbComponents.put(componentName, props);
						}
					}
				}
			}
		}

		// How many old cookie directories to keep
		long numSaveCookies = 0L;
		PropertyMap taskProps = rep.getOptionalProperties(
				"com.sybase.djc.scheduler.ScheduledTask", "CleanupPBCookies");
		// A missing or empty level means 0, so every unused cookie directory below the current one
		// is eligible for deletion.
		String cookieLevelProp = taskProps.getProperty("oldCookiesLevel", "0");
		if (cookieLevelProp != null && cookieLevelProp.length() > 0) {
			try {
				numSaveCookies = new Long(cookieLevelProp).longValue();
				// Negative levels are clamped to 0.
				if (numSaveCookies < 0 ) {
					numSaveCookies = 0L;
				}
			} catch (NumberFormatException nfe) {
				// A bad value is logged, and numSaveCookies keeps its default of 0, so cleanup
				// still runs at the most aggressive level.
				errorOldCookieLevelNotANumber(cookieLevelProp);
			}
		}

		// Should we log cookie deletions?
		boolean logCookieDeletion = false;
		String logProp = taskProps.getProperty("logCookieDeletion", "false");
		if (logProp != null && logProp.equalsIgnoreCase("true")) {
			logCookieDeletion = true;
		}

		// Traverse through the components and delete the cookie
		// directories that are not used and have level number greater
		// than numSaveCookies
		Iterator pbIterator = pbComponents.keySet().iterator();
		while (pbIterator.hasNext()) {
			String componentName = (String) pbIterator.next();
			PropertyMap props = (PropertyMap) pbComponents.get(componentName);
			String cookie = props.getProperty(
					"com.sybase.jaguar.component.pb.cookie");
			// Trimmed here so that parsing matches the trimmed check done in the first pass.
			cookie = cookie.trim();
			long currentCookieNumber = -1L;
			try {
				currentCookieNumber = new Long(cookie).longValue();
			} catch (NumberFormatException nfe) {
				continue;
			}
			if (currentCookieNumber <= 1) {
				continue;
			}
			// The component name maps to a directory. For example, corba.components.pkg.Comp
			// becomes COMP_DIR + pkg/Comp, and its cookie 5 lives in .../pkg/Comp/C5.
			String dir = StringUtil.afterFirst("corba.components.",
					componentName);
			dir = dir.replace('.', '/');
			// Both paths go through pretty(), so the equality test below compares normalized
			// forms.
			dir = FileUtil.pretty(COMP_DIR + dir);
			String currentCookieDir = FileUtil.pretty(dir + "/C"
					+ currentCookieNumber);
			List dirList = FileUtil.findDirs(dir, "C*");
			Iterator dirIterator = dirList.iterator();
			while (dirIterator.hasNext()) {
				String dirName = FileUtil.pretty((String) dirIterator.next());
				// The directory currently in use is never deleted.
				if (dirName.equals(currentCookieDir)) {
					continue;
				}
				String theCookieString = StringUtil.afterLast(File.separator,
						dirName);
				// Takes the number after the first "C". Entries matched by C* whose suffix is not
				// numeric are skipped.
				theCookieString = StringUtil.afterFirst("C", theCookieString);
				long cookieNumber = -1L;
				try {
					cookieNumber = new Long(theCookieString).longValue();
				} catch (NumberFormatException nfe) {
					continue;
				}
				// C0 directories are always kept.
				if (cookieNumber == 0) {
					continue;
				}
				// Only older cookies beyond the kept window are deleted. For example, with current
				// 10 and level 3, C7 to C9 are kept because 3+7 is not less than 10, while C6 and
				// below are removed.
				if (cookieNumber < currentCookieNumber
						&& (numSaveCookies  + cookieNumber < currentCookieNumber)) {
					File dirFile = new File(dirName);
					if (dirFile.exists() && dirFile.isDirectory()) {
						try {
							// A failure, such as files still in use, is logged and the loop moves
							// on to the next directory.
							FileUtil.deleteDir(dirName);
							infoDeletingOldCookieDir(dirName);
						} catch (Exception ignore) {
							infoCannotDeleteOldCookieDir(dirName);
						}
					}
				}
			}
		}

	}
	
	/**
	 * @djc.message -entityType=log -key=infoCannotDeleteOldCookieDir 
	 *              -message="Cannot delete old cookie directory (one or more files are in use): ${dir}"
	 * @djc.caller -name=infoCannotDeleteOldCookieDir -sa=SA
	 */

	protected abstract void infoCannotDeleteOldCookieDir(String dir);

	/**
	 * @djc.message -entityType=log -key=infoDeletingOldCookieDir 
	 *              -message="Deleting old cookie directory: ${dir}"
	 * @djc.caller -name=infoDeletingOldCookieDir -sa=SA
	 */

	protected abstract void infoDeletingOldCookieDir(String dir);


	/**
	 * @djc.message -entityType=log -key=errorOldCookieLevelNotANumber 
	 *              -message="Cannot turn oldCookieLevel property value: '${value}' into a number." 
	 * @djc.caller -name=errorOldCookieLevelNotANumber -sa=SA
	 */

	protected abstract void errorOldCookieLevelNotANumber(String value);



}

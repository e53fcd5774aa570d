/*
 * Scans the deploy directory under the home directory for archive files and deploys each one with
 * the bin/deploy script. On its first run it logs the scan and starts the AutoRefresh scheduled
 * task. A file that can be opened is copied to temp/deploy, deleted from the deploy directory and
 * passed to the deploy command. A file that cannot be opened counts as locked and is left for a
 * later run. Logging goes through four abstract methods that a subclass implements.
 */
package com.sybase.djc.deploy;

import com.sybase.djc.Component;
import com.sybase.djc.SystemException;
import com.sybase.djc.properties.SystemProperties;
import com.sybase.djc.scheduler.ScheduledTask;
import com.sybase.djc.util.FileUtil;
import com.sybase.djc.util.ProcessUtil;

import java.io.File;
import java.io.FileReader;
import java.io.FilenameFilter;
import java.io.IOException;

/** Performs automatic deployment of modules placed in the deploy directory.
 *
 */
public abstract class AutoDeployTask
extends Object {

	public static final Component component =
		new Component(AutoDeployTask.class);

	private boolean _firstRun = true;
	private String _deployDir;
	private String _tempDeployDir;
	private AutoDeployFilter _filter = new AutoDeployFilter();

	/**
	 * Must run before run, since both directory paths stay null until it does.
	 */
	public void init() {
		_deployDir = FileUtil.pretty(SystemProperties.getHome() + "/deploy");
		_tempDeployDir = FileUtil.pretty(SystemProperties.getHome() + "/temp/deploy");
	}

	public void run() {
 	
		if (_firstRun) {
			_firstRun = false;
			infoScanning(_deployDir);
      		ScheduledTask.getInstance("AutoRefresh").start();
		}
	
		// File.list returns null when the directory is missing or unreadable, and then nothing is
		// deployed on this pass.
		String[] files = new File(_deployDir).list(_filter);
		if (files != null) {
			int n = files.length;
			for (int i = 0; i<n; i++) {
				String file = _deployDir + File.separatorChar + files[i];
				String tempFile = _tempDeployDir + File.separatorChar + files[i];
				try {
					//If you can open it, it is not locked.
					new FileReader(file).close();
					infoDeploying(file);
					// The file leaves the deploy directory before the deploy command runs, so a
					// failed deploy is not picked up again on the next scan. The copy remains in
					// temp/deploy.
					FileUtil.copyFile(file, tempFile);
					FileUtil.deleteFile(file);
					try {
                        String deployCommand = FileUtil.platformPath(
                            SystemProperties.getHome() + "/bin/deploy"
                            + FileUtil.getShellExtension()
                            ) + " -x1 -printOK " + FileUtil.platformPath(tempFile);
                        ProcessUtil process = ProcessUtil.getInstance();
                        process.setEcho(true);
                        process.run(deployCommand);
                        process.checkStatus();
						//deploy prints "deploy OK" on success;
						//otherwise throw so the failure is
						//reported below
                        String result = process.getResult();
                        // Success also needs the marker in the output; without it, the thrown
                        // error is passed to warnException with the temp file path.
                        if (result.indexOf("deploy OK") == -1) {
                        	throw new SystemException("DEPLOY FAILED");
                        }
					} catch (Exception ex) {
						warnException(file, ex, tempFile);
					}
				} catch (IOException assumeFileIsLocked) {
					infoSkippingLocked(file);
				}
			}
		}
	}

	protected abstract void infoDeploying(String file);

	protected abstract void infoScanning(String dir);

	protected abstract void infoSkippingLocked(String file);

	protected abstract void warnException(String file, Exception ex, String tempFile);

	class AutoDeployFilter
		implements FilenameFilter {
		/**
		 * Accepts only names ending in .jar, .ear, .rar or .war, in any letter case, that are not
		 * directories. For example, App.EAR is accepted, but a directory named lib.jar is not.
		 */
		public boolean accept(File dir, String name) {
			String ls = name.toLowerCase();
			if (
				// check extension
				!(
					ls.endsWith(".jar") ||
					ls.endsWith(".ear") ||
					ls.endsWith(".rar") ||
					ls.endsWith(".war")
				)
			) {
				return false;
			} else if (new File(dir, name).isDirectory()) {
				return false;
			}
			return true;
		}
	}
}

/*
 * Ant task that rewrites one module's entry in the comma-separated modules list kept under
 * RefreshTask's component properties. It holds a file lock named after RefreshTask while it reads,
 * changes and saves that list.
 */
package com.sybase.djc.ant;

import com.sybase.djc.properties.PropertyMap;
import com.sybase.djc.repository.Repository;
import com.sybase.djc.util.FileUtil;
import com.sybase.djc.util.ListUtil;

import java.nio.channels.FileLock;
import java.util.List;

import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.Task;

public class UnloadTask extends Task {

	public void setModule(String module) {
		this._module = module;
	}

	public void execute() throws BuildException {
        FileLock fl = null;
		try {
		    fl = FileUtil.tryFileLock(RefreshTask.class.getName());
		    PropertyMap props = Repository.getInstance().getComponentProperties(RefreshTask.class);
			List modules = ListUtil.getCommaSeparatedList(props.getProperty("modules", ""));
			// The module name prefixed with ~ is passed to ListUtil.replaceValueInList, and the
			// updated list is written back as one comma-separated string.
			ListUtil.replaceValueInList(modules, "~" + _module);
			props.put("modules", ListUtil.formatCommaSeparatedList(modules));
			Repository.getInstance().setComponentProperties(RefreshTask.class, props);
		}
		finally {
            // The lock is released even when the update throws. A failure on release is ignored so
            // it cannot replace the original exception; if no lock was obtained, nothing is
            // released.
            if (fl != null) {
                try {
                    fl.release();
                }
                catch (Exception ignore) {
                    ;
                }
            }
        }
	}

    private String _module;
}

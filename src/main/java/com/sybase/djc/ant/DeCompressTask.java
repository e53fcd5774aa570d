/*
 * Ant task that, when the jar attribute names an existing file after home-relative expansion,
 * calls FileUtil.ConvertJarCompression to produce newJar; otherwise it only prints a message.
 */
package com.sybase.djc.ant;

import com.sybase.djc.util.FileUtil;

import java.io.File;

import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.Task;

public class DeCompressTask extends Task {
	private String _jar;
	private String _newJar;
	
	public void setJar(String jar) {
		_jar = jar;
	}
	
	public void setNewJar(String newJar) {
		_newJar = newJar;
	}
	
	public void execute() throws BuildException {
		boolean foundJar = false;
		
		File f = new File(FileUtil.expandHomeRelativePath(_jar));
		if (f.exists()) {
			foundJar = true;
		}
		
		if (foundJar) {
			// The existence check used the expanded path, but the conversion receives the raw _jar
			// string.
			FileUtil.ConvertJarCompression(_jar, _newJar, false);
		}
		else {
			System.out.println("jar " + _jar + " does not exist.");
		}
	}
}

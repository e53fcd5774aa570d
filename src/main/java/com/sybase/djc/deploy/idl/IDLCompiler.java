/*
 * Deploys an IDL archive into the CORBA interface repository as one deploy step. The deploy tool
 * calls init first to store the module info, then run. run derives the module name and refuses to
 * replace an existing repository module unless overwrite is enabled. It then passes the whole text
 * of the archive to the repository.
 */
package com.sybase.djc.deploy.idl;

import com.sybase.CORBA.idl.RepositoryImpl;
import com.sybase.djc.Component;
import com.sybase.djc.SystemException;
import com.sybase.djc.deploy.DeployModuleInfo;
import com.sybase.djc.deploy.DeployTool;
import com.sybase.djc.deploy.EntityExistsException;
import com.sybase.djc.deploy.InitAndRun;
import com.sybase.djc.properties.SystemProperties;
import com.sybase.djc.util.FileUtil;
import com.sybase.djc.util.StringUtil;
import com.sybase.jaguar.system.UpdateError;

import java.io.File;
import java.util.List;

abstract public class IDLCompiler implements InitAndRun {
    public static final Component component =
        new Component(IDLCompiler.class);
    public static IDLCompiler getInstance() {
        return (IDLCompiler)component.getInstance();
    }

    private static boolean _quiet = SystemProperties.quiet();
    private static boolean _verbose = SystemProperties.verbose();
    private static String _home = SystemProperties.getHome();

    private DeployModuleInfo _dmi;
    /**
     * Must be called before run, because run reads _dmi and would throw NullPointerException if it
     * were still null.
     */
    public void init(List args, DeployModuleInfo dmi) {
	_dmi = dmi;
    }
    public void run() {
	// The module name is the archive file name without its last extension. For example, bank.idl
	// gives bank, and the existence check then looks at home/Repository/IDL/bank.
	String moduleName = 
	    StringUtil.beforeLast(".",_dmi.archiveFile.getName());
	String modulePath = 
	    SystemProperties.getHome() + "/Repository/IDL/" + moduleName;
	File moduleFile = new File(modulePath);
	if ( moduleFile.exists() && !DeployTool.overwrite() ) { 
	    throw new EntityExistsException("idl-" + moduleName);
	}
	RepositoryImpl jr = RepositoryImpl.getInstance();
	String lines = FileUtil.readLines(_dmi.archiveFile.getAbsolutePath());
	try {
	    // An update failure in the repository is rethrown unchecked as SystemException.
	    jr.defineIDL("",lines);
	} catch (UpdateError ex) {
	    throw new SystemException(ex);
	}
    }
}

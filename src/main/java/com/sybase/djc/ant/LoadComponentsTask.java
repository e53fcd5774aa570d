package com.sybase.djc.ant;

import com.sybase.djc.DataStore;
import com.sybase.djc.bootstrap.StartApplication;
import com.sybase.djc.util.DjcClassLoader;

import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.Task;

/**
Loads the components into a DataStore
*/
public class LoadComponentsTask extends Task
{

    /**
    Package Name for Load
    */
    private String _package;

    /**
    Compile the SQL for DDL operations
    */
    private boolean _sqlCompile = false;

    /**
    Drop SQL Tables 
    */
    private boolean _dropTables = false;
    
    /**
    Create SQL Tables 
    */
    private boolean _createTables = false;
    
    /**
    Be very quiet when writing stuff out.
    */
    private boolean _quiet = false;
    
    /**
    Be very verbose when writing stuff out.
    */
    private boolean _verbose = false;
    
    /**
    Whether to compile with debugging support by default
    */
    private boolean _compileDebug = true;

    
    /**
    Sets the Package Name for the Load
    @param packageName The Package Name
    */
    public void setPackage(String packageName)
    {
        _package = packageName;
    }
    
    /**
    Sets whether to compile SQL
    @param compile boolean
    */
    public void setSqlCompile(boolean compile)
    {
        _sqlCompile = compile;
    }
    
    /**
    Sets whether to drop tables
    @param drop boolean
    */
    public void setDropTables(boolean drop)
    {
        _dropTables = drop;
    }
    
    /**
    Sets whether to create tables
    @param create boolean
    */
    public void setCreateTables(boolean create)
    {
        _createTables = create;
    }
    
    /**
    Sets quiet
    @param quiet
    */
    public void setQuiet(boolean quiet)
    {
        _quiet = quiet;
    }
    
    /**
    Sets verbose
    @param verbose
    */
    public void setVerbose(boolean verbose)
    {
        _verbose = verbose;
    }
    
    /**
    Sets compileDebug
    @param debug
    */
    public void setCompileDebug(boolean debug)
    {
        _compileDebug = debug;
    }
    
    
    /**
    Executes the Current Task
    <br/>
    Loads the persistent info into the DataStore
    @throws BuildException if an error occurs
    */
    public void execute()
        throws BuildException
    {
        // The create, compile, compileDebug, drop, quiet and verbose flags are passed to the
        // loader in args.
        String quiet = (_quiet)?"-quiet":"";
        String verbose = (_verbose)?"-verbose":"";
        String compile = (_sqlCompile)?"-sqlCompile":"";
        String drop = (_dropTables)?"-dropTables":"";
        String compileDebug = (_compileDebug)?"-compileDebug":"";
        String create = "";
        if( _createTables )
        {
            create = "-Ddjc.createTablesOnInit=true";
        }
        else
        {
            create = "-Ddjc.createTablesOnInit=false";
        }
        String createTablesOnInit = "false";
        try
        {
            // Set djc.createTablesOnInit for the load and refresh the
            // application class loader; the old value is restored afterwards.
            createTablesOnInit = System.getProperty("djc.createTablesOnInit");
            // A missing property is saved as "", so the finally block restores an empty value
            // rather than removing the property.
            if( createTablesOnInit == null)
                createTablesOnInit = "";
            // The property must be set before the class loader refresh and persistence init, which
            // run in this same VM.
            System.setProperty("djc.createTablesOnInit", _createTables?"true":"false");
            ClassLoader cl = DjcClassLoader.getInstance(_package).getDjcParent();
            if(cl instanceof DjcClassLoader)
            {
                DjcClassLoader appCl = (DjcClassLoader)cl;
                // Only a parent loader whose instance name starts with "application" is refreshed.
                if(appCl.getInstanceName().startsWith("application"))
                    appCl.refresh();
            }
            DataStore.initPersistence();
            StartApplication sp = new StartApplication();
            String[] args =
            {
                "com.sybase.djc.compiler.LoadComponents", //class
                "default", //db
                create,
                compile,
                compileDebug,
                drop,
                quiet,
                verbose,
                "-sqlTrace",
                _package,
                "-echoLog",
                "-loadComponents",
            };
            sp.doMain( args );
        }
        finally
        {
            // Runs even when the load throws, so the global property change does not leak into
            // later tasks.
            System.setProperty("djc.createTablesOnInit", createTablesOnInit);
        }
    }
}

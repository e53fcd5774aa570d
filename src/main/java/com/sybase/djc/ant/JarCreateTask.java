package com.sybase.djc.ant;

import com.sybase.djc.util.FileUtil;

import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.Task;

/**
Creates a new Jar file from a Directory
*/
public class JarCreateTask extends Task
{

    /**
    The Jar Name and Path
    */
    private String _file;
    
    /**
    Directory of Jar Contents
    */
    private String _dir;
    
    /**
    Remove directory after jaring
    */
    private boolean _rmdir = false;
    
    /**
    Should a new manifest file be made.
    */
    private boolean _newManifest = true;
    
    /**
    Should we auto delete when the VM exits.
    */
    private boolean _deleteOnExit = false;
    
    
    /**
    Sets the name of the Jar file to Create
    @param file The name of the jar file to create
    */
    public void setFile(String file)
    {
        // Both file and dir are required; execute rejects a null value for either.
        _file = file;
    }

    /**
    Sets the directory of the Jar file to Create
    @param dir The name of the jar file directory to create
    */
    public void setDir(String dir)
    {
        _dir = dir;
    }

    /**
    Sets whether to remove the directory or not
    @param rmdir Whether to remove dir or not
    */
    public void setRmdir(String rmdir)
    {
        // Only the exact lowercase string "true" enables this. Passing null throws a
        // NullPointerException.
        _rmdir = rmdir.equals( "true" );
    }


    /**
    Sets create manifest flag
    @param flag whether to make new manifest or not
    */
    public void setNewmanifest( String flag )
    {
        // Any value other than exactly "true" turns off creation of a new manifest.
        _newManifest = flag.equals( "true" );
    }

    /**
    Sets delete on exit flag
    @param deleteOnExit  whether delete on exit or not.
    */
    public void setDeleteOnExit( boolean deleteOnExit )
    {
        _deleteOnExit = deleteOnExit;
    }
    
    
    /**
    Executes the Current Task
    <br/>
    Creates a new Jar file from the specified directory
    @throws BuildException if an error occurs. 
    */
    public void execute()
    	throws BuildException
    {
        if( _file == null )
        {
            throw new BuildException( "missing file attribute" );
        }
        if( _dir == null )
        {
            throw new BuildException( "missing dir attribute" );
        }
        // The jar is written before the directory is removed, so a failure while creating the jar
        // leaves the source directory intact.
        FileUtil.jarCreate( _file, _dir, _newManifest );
        if( _rmdir )
        {
            // With deleteOnExit set, the delete may be deferred until the VM exits.
            FileUtil.deleteDir( _dir, _deleteOnExit );
        }
    }

}

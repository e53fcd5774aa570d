package com.sybase.djc.ant;

import com.sybase.djc.util.FileUtil;

import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.Task;

/**
Extracts the contents of an existing jar file to a directory
*/
public class JarExtractTask extends Task
{

    /**
    The Jar Name to Extract
    */
    private String _file;
    
    /**
    Directory of Jar File Contents
    */
    private String _dir;
    
    /**
    Remove directory if already exists
    */
    private boolean _rmdir;
    
    /**
    Sets the name of the Jar file to Extract
    @param file The name of the jar file to extract
    */
    public void setFile(String file)
    {
        _file = file;
    }


    /**
    Sets the directory to extract the Jar file into
    @param dir The name of the directory to extract into
    */
    public void setDir(String dir)
    {
        _dir = dir;
    }

    /**
    Sets whether to remove the directory or not
    @param rmdir Whether to remove dir or not
    */
    public void setRmdir( String rmdir )
    {
        // Only the exact string "true" enables removal, and a null value throws.
        _rmdir = rmdir.equals( "true" );
    }
    
    /**
    Executes the Current Task
    <br/>
    It Extracts the contents of the Jar file into a 
    new named directory.
    @throws BuildException if an error occurs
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
        if( _rmdir )
        {
            // Clears any previous contents first, so files left over from an older extraction do
            // not mix in with the new ones.
            FileUtil.deleteDir( _dir );
        }
        FileUtil.jarExtract( _file, _dir );
    }
}

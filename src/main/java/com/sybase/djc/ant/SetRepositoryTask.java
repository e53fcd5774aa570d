package com.sybase.djc.ant;

import com.sybase.djc.repository.Repository;

import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.Task;

/**
 * This is the SetRepository Ant Task. The task changes the current directory
 * of the Repository.
 */
public class SetRepositoryTask extends Task
{
    private String _dir;

    /**
     * The directory is stored as given, with no property resolution.
     */
    public void setDir( String dir )
    {
        _dir = dir;
    }

    /**
     * This is the method the Ant framework calls to execute the task.
     * 
     * @throws BuildException if an exception occurs
     */
    public void execute() throws BuildException
    {
        // _dir is passed as is, which is null if no dir attribute was given.
        Repository.getInstance().setDirectory( _dir );
    }
}

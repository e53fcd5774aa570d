package com.sybase.djc.util;

import com.sybase.djc.SystemException;

/**
 *  <code>RenameFailedException</code> exception is thrown by file utilities
 *  to indicate an <code>java.io.File.renameTo()</code> method failed.
 */
public
class RenameFailedException extends SystemException
{
    /**
     *  Constructs a <code>RenameFailedException</code>.
     *
     *  @param oldFileName original file name
     *  @param newFileName new file name
     */
    public
    RenameFailedException(
        String                oldFileName,
        String                newFileName)
    {
        // The message has the form "old --> new", with both names as passed in.
        super(oldFileName + " --> " + newFileName);
    }
}

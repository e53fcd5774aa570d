/*
 * SystemException that passes the given file string straight to the superclass constructor.
 */
package com.sybase.djc.util;

import com.sybase.djc.SystemException;

public class DeleteFailedException extends SystemException
  {
    public DeleteFailedException(String file)
      {
        super(file);
      }
  }

/*
 * A result fetched later through getResult, or abandoned through cancelResult.
 */
package com.sybase.djc.util;

public interface DeferredResult
  {
    public Object getResult();
    public void cancelResult();
  }

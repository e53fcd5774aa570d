/*
 * Concrete server whose constructor runs init, giving an empty listener list.
 */
package com.sybase.djc.server;

public final class RmiServer_DJC extends RmiServer
{
   public RmiServer_DJC()
   {
      init();
   } // constructor
} // class

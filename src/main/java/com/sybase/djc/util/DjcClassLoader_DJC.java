/*
 * Final, concrete DjcClassLoader that keeps a list of Component.InstanceRefresh instances to
 * cascade refreshes to, adding and removing entries on request. Each of the abstract loader
 * operations it overrides (class path, parent, init, class loading, temp file removal) throws
 * MethodNotImplementedException.
 */
package com.sybase.djc.util;

import com.sybase.djc.Component;

public final class DjcClassLoader_DJC extends DjcClassLoader
{


  /**
   * Created empty in the constructor; ArrayList keeps duplicate adds, and remove drops only the
   * first equal entry.
   */
  private final java.util.List $djc_CascadeRefreshTo;

  public DjcClassLoader_DJC()
{
  $djc_CascadeRefreshTo = new java.util.ArrayList();
  init();
}

  public void addCascadeRefresh(Component.InstanceRefresh instance)
{
  $djc_CascadeRefreshTo.add(instance);
}

  public java.util.List cascadeRefreshTo()
{
// Returns the field itself, not a copy, so callers see and can change this instance's live list.
java.util.List $djc_result = $djc_CascadeRefreshTo;
return $djc_result;
}

  public String getClassPath()
{
  throw new com.sybase.djc.MethodNotImplementedException();
}

  public ClassLoader getDjcParent()
{
  throw new com.sybase.djc.MethodNotImplementedException();
}

  public void init()
{
  throw new com.sybase.djc.MethodNotImplementedException();
}

  public Class loadClass(String name, boolean resolve, boolean parentFirst)
    throws ClassNotFoundException
{
  throw new com.sybase.djc.MethodNotImplementedException();
}

  public void removeCascadeRefresh(Component.InstanceRefresh instance)
{
  $djc_CascadeRefreshTo.remove(instance);
}

  public void removeTmpFiles()
{
  throw new com.sybase.djc.MethodNotImplementedException();
}
}

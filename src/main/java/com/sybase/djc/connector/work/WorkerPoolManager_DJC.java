/*
 * A concrete WorkerPoolManager whose constructor runs init, so constructing it fills the pool.
 */
package com.sybase.djc.connector.work;

public final class WorkerPoolManager_DJC extends WorkerPoolManager
{
  public WorkerPoolManager_DJC()
  {
    init();
  }
}

package com.sybase.djc.connector.work;

public abstract class PackageInfo {

  /**
   * Lists the three component classes that make up this package.
   */
  public static final Class[] components = { WorkerPoolManager.class,
      WorkManager.class, WorkProcessor.class };
}

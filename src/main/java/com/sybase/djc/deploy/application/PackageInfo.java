/*
 * Lists the package's two component classes, ApplicationCompiler and ApplicationCompilerLog, in
 * one static array.
 */
package com.sybase.djc.deploy.application;

public abstract class PackageInfo {
   public static final Class[] components = new Class[]{ApplicationCompiler.class, ApplicationCompilerLog.class};
}

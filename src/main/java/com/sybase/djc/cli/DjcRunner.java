/*
 * Collects compiler options through setters and, in doDjc, copies them onto the JavaCompiler
 * instance, registers it as the Djc instance, and starts it with the accumulated argument list.
 * When a package is set, the package name is appended to the arguments and the class loader for
 * that package's PackageInfo class is refreshed before compiling. After start returns, the
 * thread-local options are cleared and the Djc instance is reset to null.
 */
package com.sybase.djc.cli;

import com.sybase.djc.compiler.JavaCompiler;
import com.sybase.djc.properties.SystemProperties;
import com.sybase.djc.util.DjcClassLoader;

import java.util.ArrayList;

/**
   Runs the Djc Compiler with the supplied options.
 */
public
class DjcRunner
{
static String home = SystemProperties.getHome();

/**
 * Option strings of the form -Dname=value; the log file path is built from the home directory with
 * backslash separators.
 */
static String [] impliedSystemProperties =
{
  "-Ddjc.logFile=" + home + "\\logs\\djc.log",
  "-Ddjc.echoLog=true",
  "-Ddjc.batchStaticAttributesGeneration=true",
  "-Ddjc.batchDynamicAttributesGeneration=true",
  "-Ddjc.dataStoreCompiler=none",
  "-Ddjc.deferStubCompile=true",
  "-Ddjc.djcCompile=true",
};


private
ArrayList _args = new ArrayList();

private
String _sourcePath;

private
String _classPath;

private
boolean _quiet = false;

private
boolean _verbose = false;

private
String _package;

private
String _skip = "";

private
boolean _staticBatchGeneration = true;

private
boolean _dynamicBatchGeneration = true;

private
boolean _deferStubCompile = true;

private
boolean _compileDebug = true;

public
void doDjc()
{
  JavaCompiler jc = JavaCompiler.getInstance();
  // The instance stays registered only while start runs; this method sets it back to null at the
  // end.
  JavaCompiler.setDjcInstance(jc);
  jc.setThreadLocalDeferStubCompile(_deferStubCompile);

  // Class path and source directory are passed on only when set, so otherwise the compiler keeps
  // its own values.
  if (_classPath != null)
  {
    jc.setClassPath(_classPath);
  }

  if (_sourcePath != null)
  {
    jc.setSourceDir(_sourcePath);
  }

  jc.setQuiet(_quiet);
  jc.setVerbose(_verbose);
  jc.setCompileDebug(_compileDebug);
  jc.setThreadLocalBatchStaticAttributesGeneration(_staticBatchGeneration);
  jc.setThreadLocalBatchDynamicAttributesGeneration(_dynamicBatchGeneration);
  jc.setSkip(_skip);

  if (_package != null)
  {
    _args.add("package");
    _args.add(_package);
    String packageInfoClassName = _package + ".PackageInfo";
    String loaderName = DjcClassLoader.getName(packageInfoClassName);
    DjcClassLoader.refresh(loaderName);
  }

  jc.start(_args);

  // Clear the thread local options and the compiler instance

  JavaCompiler.clearThreadLocalOptions();
  JavaCompiler.setDjcInstance(null);
}

public
void setSourcePath(String sourcePath)
{
  _sourcePath = sourcePath;
}

public
void setClassPath(String classPath)
{
  _classPath = classPath;
}

public
void setQuiet(boolean quiet)
{
  _quiet = quiet;
}

public
void setVerbose(boolean verbose)
{
  _verbose = verbose;
}

public
void setPackage(String pack)
{
  _package = pack;
}

public
void setSkip(String skip)
{
  _skip = skip;
}

public
void setCompileDebug(boolean compileDebug)
{
  _compileDebug = compileDebug;
}

public
void setDeferStubCompile(boolean dsc)
{
  _deferStubCompile = dsc;
}

public
void setDynamicBatchGeneration(boolean dbg)
{
  _dynamicBatchGeneration = dbg;
}

public
void addArg(String arg)
{
  // Avoid duplicate args

  if (! _args.contains(arg))
  {
    // Compared with equals, so adding "-v" twice leaves one entry; the package arguments added in
    // doDjc do not go through this check.
    _args.add(arg);
  }
}

}

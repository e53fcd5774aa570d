/*
 * Collects deployment options through Ant attribute setters and turns them into one DJC run when
 * executed. The djc.djcTaskSpawn system property is read anew on each execute and chooses the
 * path. In spawn mode the options become a single command string for the djc script, run through
 * ProcessUtil, and a non-zero exit fails the build. Otherwise the same options are copied onto a
 * new DjcRunner. Both paths are timed and logged through ProfilerLog.
 */
package com.sybase.djc.ant;

import com.sybase.djc.cli.DjcRunner;
import com.sybase.djc.profiler.ProfilerLog;
import com.sybase.djc.properties.SystemProperties;
import com.sybase.djc.util.FileUtil;
import com.sybase.djc.util.ProcessUtil;
import com.sybase.djc.util.SystemUtil;

import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.Task;

/**
 * Ant task for running DJC deployment, either in-process through DjcRunner
 * or by spawning the djc script when djc.djcTaskSpawn is "true".
 */

public class DjcTask extends Task {
    private String  _classPath;
    private String  _package;
    private boolean _quiet        = false;
    private boolean _verbose      = false;
    private boolean _jpda         = false;
    private boolean _jpdaSuspend  = false;
    /**
     * Used only when jpda is on and the task spawns a process; the in-process path ignores all
     * JPDA settings.
     */
    private int     _jpdaPort     = 5005;
    private boolean _djcTaskSpawn = false;
    /**
     * Empty by default, so a spawned command then ends with "skip " and no phase names.
     */
    private String  _skip = "";
    private boolean _compileDebug = true;

    public DjcTask() {
    }

    /////////////////////////// CLASS PATH ///////////////////////////

    public void setClassPath(String value) {
        _classPath = value;
    }

    /////////////////////////// PACKAGE ///////////////////////////

    public void setPackage(String value) {
        _package = value;
    }

    /////////////////////////// SKIP PHASES ///////////////////////////

    public void setSkip(String value) {
        _skip = value;
    }

    /////////////////////////// VERBOSE ///////////////////////////

    public void setVerbose(boolean value) {
        _verbose = value;
    }

    /////////////////////////// QUIET ///////////////////////////

    public void setQuiet(boolean value) {
        _quiet = value;
    }

    /////////////////////////// JPDA DEBUGGING ///////////////////////////

    public void setJpda(boolean value) {
        _jpda = value;
    }

    /////////////////////////// JPDA DEBUGGING PORT ///////////////////////////

    public void setJpdaPort(int value) {
        _jpdaPort = value;
    }

    /////////////////////////// JPDA DEBUGGING SUSPEND ///////////////////////////

    public void setJpdaSuspend(boolean value) {
        _jpdaSuspend = value;
    }

    /////////////////////////// COMPILE DEBUG ///////////////////////////

    public void setCompileDebug(boolean value) {
        _compileDebug = value;
    }

    /////////////////////////// EXECUTE ///////////////////////////

    public void execute() throws BuildException {
        long begin = System.currentTimeMillis();
        // Any value other than exactly "true", including no property at all, selects the
        // in-process path.
        _djcTaskSpawn = System.getProperty("djc.djcTaskSpawn", "false").equals("true");
        ProfilerLog.printInfo("DjcTask:execute:start");
        if (_djcTaskSpawn) {
            String autoQuiet = _quiet ? " -quiet" : "";
            String autoVerbose = _verbose ? " -verbose" : "";
            String autoDebug = _compileDebug ? " -compileDebug" : "";
            String bin = FileUtil.pretty(SystemProperties.getHome() + "/bin/djc" + SystemUtil.getShellScriptSuffix());
            bin = FileUtil.platformPath(bin);
            if (_jpda) {
                bin = bin + getJpdaArgs();
            }
            // Argument order is script path, JPDA options, then -x1 and flags; e.g. quiet on with
            // compileDebug left at true gives "<script> -x1 -quiet -compileDebug", before -cp,
            // package and skip are added.
            bin = bin + " -x1" + autoQuiet + autoVerbose + autoDebug;
            // An empty class path is left out here, while the in-process path passes it on unless
            // it is null.
            if (_classPath != null && _classPath.length() > 0) {
                //in Windows, classpath need quote
                if (SystemUtil.isWindows()) {
                    bin = bin + " -cp " + FileUtil.platformPath("\"" + _classPath + "\"");
                }
                else {
                    bin = bin + " -cp " + FileUtil.platformPath(_classPath);
                }
            }
            bin = bin + " package " + _package;
            bin = bin + " skip " + _skip;


            ProcessUtil process = ProcessUtil.getInstance();
            // Echo is left at ProcessUtil's default when quiet is set.
            if (!_quiet) {
                process.setEcho(true);
            }
            process.run(bin);
            int exitValue = process.exitValue();
            // The exception carries the full command and the captured output, so the failing
            // invocation can be rerun by hand.
            if (exitValue != 0) {
                throw new BuildException("Command: " + bin + "\nOutput: " + process.getResult());
            }
        } else {
            // A fresh runner per execute, so no options carry over between runs of the task.
            DjcRunner djcr = new DjcRunner();
            djcr.setPackage(_package);
            if (_classPath != null) {
                djcr.setClassPath(_classPath);
            }
            djcr.setQuiet(_quiet);
            djcr.setVerbose(_verbose);
            djcr.setSkip(_skip);
            djcr.setCompileDebug(_compileDebug);
            djcr.doDjc();
        }
        long end = System.currentTimeMillis();
        // Elapsed wall-clock milliseconds for either path.
        ProfilerLog.printInfo("DjcTask:execute:took " + (end - begin));
    }

    /**
     * Produces the JPDA part of the spawned command, e.g. suspend off and port 5005 give " -jpda
     * -jpdaPort 5005 "; protected so a subclass can change it.
     */
    protected String getJpdaArgs() {
        return " -jpda " + (_jpdaSuspend ? "-jpdaSuspend" : "") + " -jpdaPort " + _jpdaPort + " ";
    }
}

package com.sybase.jaguar.management.jagtool.ant;

import com.sybase.jaguar.management.jagtool.Logger;

import java.io.PrintStream;

import org.apache.tools.ant.Task;

/**
 * This class is a Logger implementation that logs its messages in generate by 
 * child jagtool tasks into the Ant build file log. 
 */
public class JagTaskLogger implements Logger {

    private Task _task;
    /**
     * Defaults to System.out. Messages written through println go to the Ant log instead, not to
     * this stream.
     */
    protected PrintStream _out = System.out;
    
    public JagTaskLogger(Task task) {
      _task = task;
    }

    public void println(String message) {
      // Routes command output into the owning task's build log, so it follows Ant's logging level
      // and listeners.
      _task.log(message);
    }

    public void println() {
      _task.log("");
    }
    
    public PrintStream getOutputPrintStream()
    {
	return _out;
    }
    
    public void setOutputPrintStream(PrintStream os)
    {
	_out = os;
    }
} // JagTaskLogger

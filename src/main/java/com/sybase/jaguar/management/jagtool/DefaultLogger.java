package com.sybase.jaguar.management.jagtool;

import java.io.PrintStream;

/**
 * The Logger used when no log file is given: it writes to System.out.
 */
public class DefaultLogger implements Logger {

    /**
     * The stream messages are printed to; System.out as it was when the
     * logger was made.
     */
    protected PrintStream _out;

    public DefaultLogger() {
        // System.out is captured once, so a later System.setOut does not redirect this logger. Use
        // setOutputPrintStream to redirect it.
        _out = System.out;
    }

    public void println(String string) {
        _out.println(string);
        _out.flush();
    }

    public void println() {
        _out.println();
        _out.flush();
    }

    public PrintStream getOutputPrintStream() {
        return _out;
    }

    public void setOutputPrintStream(PrintStream ps) {
        _out = ps;
    }
}

package com.sybase.jaguar.management.jagtool;

import java.io.PrintStream;

/**
 * This is a Log Interface that will output messages to some media.
 */

public interface Logger {

    /**
     * Print the message to the log.
     */
    public void println(String string);

    /**
     * Print an EOL to the log.
     */
    public void println();

    /**
     * Return the current PrintStream being used for output.
     */
    public PrintStream getOutputPrintStream();

    /**
     * Set a new PrintStream for output.
     */
    public void setOutputPrintStream(PrintStream ps);
}

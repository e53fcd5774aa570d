package com.sybase.jaguar.management.jagtool;

/**
 * The error of a jagtool command.  It carries the command it belongs to,
 * when known, and the exception that caused it, when there is one.
 */
public class JTException extends Exception {

    // The command this error belongs to; may be null
    private Command _command;

    // The exception that caused this error; may be null
    private Exception _nestedException;

    /**
     * An error with no message of its own.
     */
    public JTException(Command command) {
        // getMessage returns null here; the command is the only detail.
        super();
        _command = command;
    }

    public JTException(String msg) {
        super(msg);
    }

    public JTException(String msg, Command command) {
        super(msg);
        _command = command;
    }

    public JTException(String msg, Exception nestedException) {
        // The cause is kept both as the Throwable cause and in its own field, so getCause and
        // getNestedException return the same exception.
        super(msg, nestedException);
        _nestedException = nestedException;
    }

    public JTException(String msg, Command command, Exception nestedException) {
        super(msg, nestedException);
        _command = command;
        _nestedException = nestedException;
    }

    /**
     * Get the command this error belongs to.
     */
    public Command getCommand() {
        return _command;
    }

    /**
     * Get the exception that caused this error.
     */
    public Exception getNestedException() {
        // Null unless a constructor taking a nested exception was used.
        return _nestedException;
    }
}

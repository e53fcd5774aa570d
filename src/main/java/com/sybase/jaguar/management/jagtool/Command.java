package com.sybase.jaguar.management.jagtool;

/**
 * A jagtool sub-command.  The tool creates a command through the
 * CommandFactory, passes it the arguments left after the tool's own options
 * and runs it.  The command's status becomes the tool's exit code.
 */
public interface Command {

    /**
     * The name the command is invoked by.
     */
    public String getName();

    /**
     * One line describing the command, shown by help.
     */
    public String getDescription();

    /**
     * The usage statement, shown by help and on a usage error.
     */
    public String getUsage();

    /**
     * A hidden command is left out of the help list.
     */
    public boolean isHidden();

    /**
     * Set the arguments to be used to run this command.
     */
    public void setArgs(String[] args) throws Exception;

    /**
     * Run this command.
     */
    public void run() throws Exception;

    /**
     * 0 when the command succeeded with a true/success result, 1 when it
     * ran but the result was false/failure.
     */
    public int getCommandStatus();
}

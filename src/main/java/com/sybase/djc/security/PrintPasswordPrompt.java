/*
 * Prints a password prompt label to standard output, chosen by the first command-line argument.
 * main gets the instance from the Component, and run maps -np to the new-password label and -vp to
 * the verify label. -nl prints a bare line break instead. Anything else, including no arguments,
 * prints the plain password prompt.
 */
package com.sybase.djc.security;

import com.sybase.djc.Component;

public abstract class PrintPasswordPrompt
{
    // component factory methods

    public final static Component component = new Component(PrintPasswordPrompt.class);

    public static PrintPasswordPrompt getInstance() {
        return (PrintPasswordPrompt)component.getInstance();
    }

//----------------------------------------------------------------------

    public static void main(String args[])
    {
        getInstance().run(args);
    }

//----------------------------------------------------------------------

    public void run(String args[])
    {
        // With no arguments the empty string is used, which matches no flag and so reaches the
        // default prompt; any arguments after the first are ignored.
        String arg = args.length == 0 ? "" : args[0];
        if (arg.equals("-nl")) {
            System.out.println("");
        }
        else if (arg.equals("-np")) {
            prompt(formatNewPassword());
        }
        else if (arg.equals("-vp")) {
            prompt(formatVerifyNewPassword());
        }
        else {
            prompt(formatPassword());
        }
    }

//----------------------------------------------------------------------

    public void prompt(String label)
    {
        // Uses print rather than println, so typed input follows on the same line, e.g. "Password:
        // ".
        System.out.print(label + ": ");
    }

//----------------------------------------------------------------------

    protected abstract String formatPassword();
    protected abstract String formatNewPassword();
    protected abstract String formatVerifyNewPassword();
}

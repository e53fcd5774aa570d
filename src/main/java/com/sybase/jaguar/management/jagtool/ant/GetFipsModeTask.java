package com.sybase.jaguar.management.jagtool.ant;

import com.sybase.jaguar.management.jagtool.commands.GetFipsModeCommand;

import org.apache.tools.ant.BuildException;

/**
 * This class provides an ant task to display FIPS mode status
 *
 */
public class GetFipsModeTask extends JagTask {

    /**
     * Ant task to display FIPS mode status.
     */
    private GetFipsModeCommand _command;

    /**
     * Initializes the command.
     */
    public void init() {
        _command = new GetFipsModeCommand();
        _command.setLogger(new JagTaskLogger(this));
    }

    /**
     * Sets pkcs11Pin property, currently not supported.
     */
    public void setPkcs11Pin(String pkcs11Pin) throws Exception {
        // The attribute is rejected outright: giving pkcs11Pin in a build file always fails the
        // build, whatever its value.
        throw new org.apache.tools.ant.BuildException("setPkcs11Pin not supported");
    }

    /**
     * Sets active property, currently not supported.
     */
    public void setActive(String active) throws Exception {
        // Setting active always fails the build; this task only reports status and cannot change
        // it.
        throw new org.apache.tools.ant.BuildException("setActive not supported");
    }

    /**
     * Executes the command.
     */
    public void execute() throws BuildException {
        // The status can only be read over a connection, so the check comes before the context is
        // passed on.
        checkConnected();
        _command.setContext(getSharedContext());
        
        try {
            _command.run();
        } catch (Exception ex) {
            // Any failure to read the status is wrapped and fails the build.
            throw new BuildException(ex);
        }
    }
}

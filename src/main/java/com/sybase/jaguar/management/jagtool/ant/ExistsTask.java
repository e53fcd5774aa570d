/*
 * Runs an ExistsCommand for one entity and reports the result through an Ant project property. The
 * entity setter forwards to the command built in init, while the property name is kept here.
 * execute checks the name, then the connection, then runs the command and writes the property only
 * when the entity is found.
 */
package com.sybase.jaguar.management.jagtool.ant;

import com.sybase.jaguar.management.jagtool.UsageException;
import com.sybase.jaguar.management.jagtool.commands.ExistsCommand;

import org.apache.tools.ant.BuildException;

public class ExistsTask extends JagTask {

    /**
     * The command we're wrapping.
     */
    private ExistsCommand _command;

    private String        _property;
    
    /**
     * Creates the wrapped command.
     */
    public void init() {
        _command = new ExistsCommand();
        _command.setLogger(new JagTaskLogger(this));
    }
    
    /**
     * Sets the entity property.
     * 
     * @param entityProp The value of the property.
     */
    public void setEntity(String entityProp) throws Exception {
        try {
            _command.setEntity(entityProp);
        } catch (UsageException uex) {
            throw new BuildException(uex.getMessage(), uex);
        }
    }

    public void setProperty(String property) {
        this._property = property;
    }
    
    /**
     * Perform work.
     */
    public void execute() throws BuildException {
        // A null or empty name fails at once, before any connection check, since the result would
        // have nowhere to go.
        if (_property == null || _property.length() == 0) {
            throw new BuildException("Required task property: '" + "property" + "' is not set.");
        }
        checkConnected();
        _command.setContext(getSharedContext());
        try {
            _command.run();
            // When the entity is absent, nothing is written.
            if (_command.getExists()) {
                project.setProperty(_property, "true");
            }
        } catch (Exception ex) {
            throw new BuildException(ex);
        }
    }
    
}

/*
 * Applies a stored policy configuration to the running JVM's JACC state. execute finds the
 * configuration by context ID and mode, installs the named Policy class as the JVM-wide policy,
 * and instantiates the named factory class directly. It then obtains the PolicyConfiguration for
 * the context ID and runs each command against it in list order.
 */
package com.sybase.djc.ant.jacc;

import com.sybase.djc.util.ExceptionUtil;

import java.security.Policy;
import java.util.Iterator;

import javax.security.jacc.PolicyConfiguration;
import javax.security.jacc.PolicyConfigurationFactory;

import org.apache.tools.ant.BuildException;

public class LoadTask
{
    private String _contextID;
    private String _mode;
    
    public void execute()
    {
        if ( _contextID == null )
            throw new BuildException( "contextID attribute is missing" );
            
        if ( _mode == null )
            throw new BuildException( "mode attribute is missing" );
            
        // Retrieve the configuration
        PolicyConfigurationInfo pci = ConfigurationManager.getConfiguration( _contextID, _mode );
        if ( pci == null )
            throw new BuildException( "unable to locate configuration: contextID: " + _contextID + ", mode: " + _mode );
            
        try
        {
            // Set the default policy provider.
            Policy policy = (Policy) Class.forName( pci.getPolicyName() ).newInstance();
            // The JVM-wide policy is replaced before any command runs.
            Policy.setPolicy( policy );
        
            // Obtain the policy configuration factory and policy configuration object.
            PolicyConfigurationFactory policyConfigurationFactory = (PolicyConfigurationFactory)
                Class.forName( pci.getFactoryName() ).newInstance();
            // When getRemove is true, JACC removes existing policy statements for the context;
            // either way the configuration is returned open, so the commands can add permissions
            // to it.
            PolicyConfiguration policyConfiguration = policyConfigurationFactory.getPolicyConfiguration( 
                pci.getContextID(), pci.getRemove() );
        
            // Run all the commands in the list
            Iterator i = pci.getCommands().iterator();
            while( i.hasNext() )
            {
                Command command = (Command) i.next();
            
                command.run( policyConfiguration, policyConfigurationFactory );
            }
        }
        catch( Exception ex )
        {
            throw new BuildException( ExceptionUtil.causedBy( ex ) );
        }
    }
    
    public void setContextID( String contextID )
    {
        _contextID = contextID;
    }
    
    public void setMode( String mode )
    {
        _mode = mode;
    }
}

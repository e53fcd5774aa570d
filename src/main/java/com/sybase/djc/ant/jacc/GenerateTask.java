/*
 * Turns a stored policy configuration into Java source and compiles it. execute finds the
 * configuration by context ID and mode, picks a package from the context ID, and writes one
 * protected static command$N method per command by letting each Command emit the body. It then
 * adds executeAccessControl, which calls those methods in list order, and hands the class to
 * JavaCompiler. A configuration must already be stored in ConfigurationManager under the same
 * context ID and mode.
 */
package com.sybase.djc.ant.jacc;

import com.sybase.djc.compiler.ClassWriter;
import com.sybase.djc.compiler.JavaCompiler;
import com.sybase.djc.compiler.MethodWriter;
import com.sybase.djc.util.ExceptionUtil;
import com.sybase.djc.util.StringUtil;

import java.util.Iterator;

import org.apache.tools.ant.BuildException;

public class GenerateTask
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
            
        // Determine the context type and name, based on the supplied context id.
        String contextIdType = StringUtil.beforeFirst( "-", pci.getContextID() );
        String contextIdName = StringUtil.afterLast( "-", pci.getContextID() );
        String pkgName = "";
        
        // If the type part is webapp and the name part is shop, the class becomes
        // web.components.shop.Jacc$ followed by the mode; any other type stops the build.
        if ( contextIdType.equalsIgnoreCase( "webapp" ) )
            pkgName = "web.components." + contextIdName;
        else if ( contextIdType.equalsIgnoreCase( "ejbjar" ) )
            pkgName = "ejb.components." + contextIdName;
        else       
            throw new BuildException( "invalid contextID attribute type" );
            
        System.out.println( "JaccConfigurationGenerator: Generating " + pkgName + ".Jacc$" + pci.getMode() );
     
        ClassWriter cw = new ClassWriter( pkgName + ".Jacc$" + pci.getMode() );
        // The generated method parameters name these two types by simple name.
        cw.addImport( "com.sybase.djc.security.AccessControlPolicyConfigurationFactory" );
        cw.addImport( "com.sybase.djc.security.AccessControlPolicyConfiguration" );
        
        // Required for access control permissions. Imported here to simplify any expressions.
        cw.addImport( "javax.security.jacc.EJBMethodPermission" );
        cw.addImport( "javax.security.jacc.EJBRoleRefPermission" );
        cw.addImport( "javax.security.jacc.WebResourcePermission" );
        cw.addImport( "javax.security.jacc.WebUserDataPermission" );
        cw.addImport( "javax.security.jacc.WebRoleRefPermission" );
        
        cw.beginClass();
        
        MethodWriter mw = null;
        
        // Create a protected static method for each command
        int mid = 0;    // Method id; each command has an associated method.
        // Only failures while writing command methods are wrapped in BuildException; execute
        // declares no checked exceptions, so anything thrown after this block must be unchecked.
        try
        {
            Iterator i = pci.getCommands().iterator();
            while( i.hasNext() )
            {
                Command command = (Command) i.next();
            
                // Methods are numbered from 0 in list order, and mid ends as the count written,
                // which the call loop below relies on.
                mw = cw.newMethod( "void", "command$" + mid );
                mw.setProtected();
                mw.setStatic();
                mw.addException( "Exception" );
                mw.addParameter( "AccessControlPolicyConfigurationFactory", "pcf" );
                mw.addParameter( "AccessControlPolicyConfiguration", "pc" );
                mw.beginMethod();

                command.generate( mw );
            
                mw.endMethod();
                
                mid++;
            }
        }
        catch( Exception ex )
        {
            throw new BuildException( ExceptionUtil.causedBy( ex ) );
        }
        
        // Create the static access control configuration method, which calls each command method.
        MethodWriter configACMethod = cw.newMethod( "void", "executeAccessControl" );
        // It gets no protected modifier, and its parameters are in the same pcf, pc order as the
        // command methods it calls.
        configACMethod.setStatic();
        configACMethod.addException( "Exception" );
        configACMethod.addParameter( "AccessControlPolicyConfigurationFactory", "pcf" );
        configACMethod.addParameter( "AccessControlPolicyConfiguration", "pc" );
        configACMethod.beginMethod();
        
        // A null factory or configuration makes the generated method return before any command
        // method runs.
        configACMethod.beginIf( "pcf == null" );
        configACMethod.returnVoid();
        configACMethod.endIf();
        
        configACMethod.beginIf( "pc == null" );
        configACMethod.returnVoid();
        configACMethod.endIf();
        
        configACMethod.newline();
        
        // Two commands produce calls to command$0 and then command$1, keeping list order.
        for( int i = 0; i < mid; i++ )
            configACMethod.statement( "command$" + i + "( pcf, pc )" );      
      
        configACMethod.endMethod();
       
        cw.endClass();
        
        // The class is handed to the compiler only after endClass has closed it.
        JavaCompiler jc = JavaCompiler.getInstance();
        
        jc.add( cw );
        jc.compile();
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

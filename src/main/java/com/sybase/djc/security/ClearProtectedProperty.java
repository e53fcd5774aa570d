/*
 * Removes one protected property, or a whole property file, from the repository at package,
 * component, interface or instance level. run splits its single argument into property, level,
 * level name, instance name and branch, and maps the level to a number from 1 to 4. It loads the
 * matching PropertyMap from Repository. If DataProtection holds the full argument as a key, run
 * removes that key there and the property from the map, then saves the map through the matching
 * setter. Usage errors exit with status 8, and a missing file or key exits with status 1.
 */
package com.sybase.djc.security;

import com.sybase.djc.Component;
import com.sybase.djc.properties.PropertyMap;
import com.sybase.djc.repository.Repository;
import com.sybase.djc.util.StringUtil;
import com.sybase.djc.util.SystemUtil;

import java.io.File;

/**
 * Abstract class to access an instance (possibly enhanced) of the clear protected property component.
 */
public abstract class ClearProtectedProperty
{
    /**
     * getInstance casts this component's instance to ClearProtectedProperty, so main runs run on
     * that instance.
     */
    public static final Component component = new Component(ClearProtectedProperty.class);

    // Constructors.
    
    /**
     * Default constructor.
     */
    public ClearProtectedProperty()
    {
    }

    // Static methods.
    
    public static ClearProtectedProperty getInstance()
    {
        return (ClearProtectedProperty)component.getInstance();
    }

    // public and external methods
    
    private static final String OS_USER_NAME = System.getProperty("user.name", "");

    public static void main(String[] args) throws Exception
    {
        getInstance().run(args);
    }

    public void run(String[] args) throws Exception
    {
        int argCount = args.length;

        // usage() ends the process, so the reads of args[0] below only happen when there is at
        // least one argument that is not -help.
        if (argCount == 0)
        {
            usage();
        }
        else if (args[0].equals("-help") )
        {
            usage();
        }
        // The whole argument is kept, because it is also the key checked and removed in
        // DataProtection.
        String dpKey = args[0];
        int levelN = 0;
        // For example, password@Instance:com.sybase.djc.sql.DataSource:default@Server/MyServer
        // gives property password, level Instance and levelName
        // com.sybase.djc.sql.DataSource:default@Server/MyServer, which is split further below.
        String property = StringUtil.beforeFirst("@", dpKey);
        String suffix = StringUtil.afterFirst("@", dpKey);
        String level = StringUtil.beforeFirst(":", suffix);
        String levelName = StringUtil.afterFirst(":", suffix);
        String instanceName = "";
        String branchName = null;

        // A second colon means an instance name follows, and any @ after it marks the branch. The
        // example levelName becomes com.sybase.djc.sql.DataSource, with instanceName default and
        // branchName Server/MyServer.
        if (levelName.indexOf(":") != -1)
        {
            instanceName = StringUtil.afterFirst(":", levelName);
            levelName = StringUtil.beforeFirst(":", levelName);
            
            if (instanceName.indexOf("@") != -1)
            {
                branchName = StringUtil.afterFirst("@", instanceName);
                instanceName = StringUtil.beforeFirst("@", instanceName);
            }
        }
        else if (levelName.indexOf("@") != -1)
        // Branch given without an instance name.
        {
            // For example, Component:com.sybase.djc.sql.DataSource@Server/MyServer gives levelName
            // com.sybase.djc.sql.DataSource and branchName Server/MyServer.
            branchName = StringUtil.afterFirst("@", levelName);
            levelName = StringUtil.beforeFirst("@", levelName);
        }


        if ((property.length() == 0) || (level.length() == 0) || (levelName.length() == 0))
        {
            usage();
        }

        // Level names are matched case-sensitively; levelN chooses both the getter below and the
        // setter used when saving.
        if (level.equals("Package"))
        {
            levelN = 1;
        }
        else if (level.equals("Component"))
        {
            levelN = 2;
        }
        else if (level.equals("Interface"))
        {
            levelN = 3;
        }
        else if (level.equals("Instance"))
        {
            levelN = 4;
        }
        else
        {
            usage();
        }

        // Only the Instance level requires an instance name; the other levels use it only in the
        // not-found message.
        if ((levelN == 4) && (instanceName.length() == 0))
        {
            usage();
        }
        PropertyMap props = null;

        switch (levelN)
        {
            case 1:
                props = Repository.getInstance().getPackageProperties(levelName);
                break;

            case 2:
                props = Repository.getInstance().getComponentProperties(levelName);
                break;

            case 3:
                props = Repository.getInstance().getInterfaceProperties(levelName);
                break;

            case 4:
                props = Repository.getInstance().getOptionalProperties(levelName, instanceName);
                break;
                
            default:
                usage();
                break;
        }
        
        // The branch is set before the file name is read or checked below, so both of those calls
        // use it.
        props.setBranch(branchName);
        
        // A property of * deletes the whole properties file and exits with 0, before the
        // file-exists check and without touching DataProtection.
        if (property.equals("*") )
        {
            File file = new File(props.getFileName());
            file.delete();          
            System.exit(0);
        }
        
        // The not-found message gets level, levelName and instanceName, e.g. Instance,
        // com.sybase.djc.sql.DataSource and default.
        if (!props.fileExists() )
        {
            System.out.println(formatRepositoryInstanceDoesNotExist(level, levelName, instanceName) );
            System.exit(1);
        }

        // The key is the full argument, not just the property name, so the same property at
        // another level, name or branch is a separate entry.
        if ( DataProtection.exists(dpKey) )
        {
            // Both the protected value and the map entry are removed, and the map is then saved
            // through the setter that pairs with the getter above; case 4 pairs
            // getOptionalProperties with setProperties.
            DataProtection.remove(dpKey);
            props.remove(property);
            
            switch (levelN)
            {
                case 1:
                    Repository.getInstance().setPackageProperties(levelName, props);
                    break;

                case 2:
                    Repository.getInstance().setComponentProperties(levelName, props);
                    break;

                case 3:
                    Repository.getInstance().setInterfaceProperties(levelName, props);
                    break;

                case 4:
                    Repository.getInstance().setProperties(levelName, instanceName, props);
                    break;
                    
                default:
                    usage();
                    break;
            }       
            
        }
        else
        {
            // When the key is absent nothing is written to the repository, and the process exits
            // with 1.
            System.out.println(formatProtectedPropertyDoesNotExist(dpKey) );
            System.exit(1);
        }
    }
    
    /**
     * Displays the usage of this command and exits.
     */
    public void usage()
    {
        // Each line gets the shell script suffix as ${ext}, so the printed command names carry
        // that suffix.
        System.out.println(getUsage(SystemUtil.getShellScriptSuffix()));
        System.out.println(getUsageExample1(SystemUtil.getShellScriptSuffix()));
        System.out.println(getUsageExample2(SystemUtil.getShellScriptSuffix()));
        System.out.println(getUsageExample3(SystemUtil.getShellScriptSuffix()));
        System.out.println(getUsageExample4(SystemUtil.getShellScriptSuffix()));
        System.out.println(getUsageExample5(SystemUtil.getShellScriptSuffix()));

        // Exit status 8 tells usage errors apart from the status 1 used for a missing file or key.
        System.exit(8);
    }

    /**
     * These signatures match the entries in ClearProtectedProperty$SA.
     */
    protected abstract String getUsage(String ext);

    protected abstract String getUsageExample1(String ext);

    protected abstract String getUsageExample2(String ext);

    protected abstract String getUsageExample3(String ext);

    protected abstract String getUsageExample4(String ext);

    protected abstract String getUsageExample5(String ext);

    protected abstract String formatProtectedPropertyDoesNotExist(String key);

    protected abstract String formatRepositoryInstanceDoesNotExist(String typeName, String componentName, String instanceName);
}

/*
 * Reads one property value from the console and stores it in the repository properties of a
 * package, component, interface or instance. run splits the key argument into property, level,
 * level name, optional instance name and optional branch. It then loads the matching PropertyMap,
 * prompts for the value, and writes the map back. A subclass supplies all user-facing text through
 * abstract format methods. Argument errors end in usage(), which exits the process with status 8.
 */
package com.sybase.djc.security;

import com.sybase.djc.Component;
import com.sybase.djc.properties.PropertyMap;
import com.sybase.djc.repository.Repository;
import com.sybase.djc.util.StringUtil;
import com.sybase.djc.util.SystemUtil;

/**
 * Implement a utility program to encode, encrypt, and store a property in the
 * repository.
 */
public abstract class SetProtectedProperty
{
    /** Factory */
    public static final Component component = new Component(SetProtectedProperty.class);

    /**
     * Casts the object built by the Component factory to this abstract type; main uses it to reach
     * a subclass that implements the text methods.
     */
    public static SetProtectedProperty getInstance()
    {
        return (SetProtectedProperty) component.getInstance();
    }

    /** The OS user running the script */
    private static final String OS_USER_NAME = System.getProperty("user.name", "");

    public static void main(final String[] args) throws Exception
    {
        SetProtectedProperty.getInstance().run(args);
    }

    public void run(final String[] args) throws Exception
    {
        // Process arguments
        final int n = args.length;
        // usage() exits the process, so args[0] below is never read from an empty array.
        if (n == 0)
        {
            usage();
        }

        final String dpKey = args[0];
        // Without a second argument the whole key argument becomes the prompt.
        String prompt = args.length >= 2 ? args[1] : dpKey;
        int levelN = 0;

        // The literal words Username and Password are replaced by the subclass text from
        // formatUsername and formatPassword.
        if (prompt.equals("Username"))
        {
            prompt = formatUsername();
        }
        else if (prompt.equals("Password"))
        {
            prompt = formatPassword();
        }

        // For example, password@Instance:com.sybase.djc.sql.DataSource:default@Server/MyServer
        // gives property password and level Instance. levelName keeps the rest,
        // com.sybase.djc.sql.DataSource:default@Server/MyServer, until the split below.
        final String property = StringUtil.beforeFirst("@", dpKey);
        String suffix = StringUtil.afterFirst("@", dpKey);

        final String level = StringUtil.beforeFirst(":", suffix);
        String levelName = StringUtil.afterFirst(":", suffix);

        // instanceName starts empty, not null, because it is length-checked for Instance level and
        // printed in the not-found message; branchName stays null when no branch is given.
        String instanceName = "";
        String branchName = null;
        // A second colon means an instance name follows, and any branch is then split off the
        // instance name. Example: com.sybase.djc.sql.DataSource:default@Server/MyServer yields
        // levelName com.sybase.djc.sql.DataSource, instanceName default and branchName
        // Server/MyServer.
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
        {
            // The branchName is embedded within the levelName
            branchName = StringUtil.afterFirst("@", levelName);
            levelName = StringUtil.beforeFirst("@", levelName);
        }

        if (property.length() == 0 || level.length() == 0 || levelName.length() == 0)
        {
            usage();
        }

        // levelN codes the level for both switches: 1 Package, 2 Component, 3 Interface, 4
        // Instance. The match is case-sensitive, and any other word exits through usage().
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

        // Only Instance level needs an instance name; for other levels a parsed instance name is
        // used only in the not-found message.
        if (levelN == 4 && instanceName.length() == 0)
        {
            usage();
        }

        // The default case needs levelN 0, which usage() has already ruled out by exiting.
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
        props.setBranch(branchName);

        // A missing properties file exits with status 1, apart from the status 8 used for usage
        // errors and a failed password read.
        if (!props.fileExists())
        {
            System.out.println(formatRepositoryInstanceDoesNotExist(level, levelName, instanceName));
            System.exit(1);
        }

        // Get value from user
        final String lp = property.toLowerCase();
        final boolean isUsernameProperty =
            lp.equals("user") || lp.equals("username") || lp.equals("java.naming.security.principal");
        final boolean isPasswordProperty = lp.equals("password")
            || lp.equals("java.naming.security.credentials");

        String defaultValue = "";
        // Only username properties get a default, the OS login name, and only when user.name was
        // non-empty when the class loaded.
        if (isUsernameProperty && OS_USER_NAME.length() != 0)
        {
            defaultValue = OS_USER_NAME;
        }

        String value;
        if (isUsernameProperty)
        {
            System.out.println();
        }

        if (defaultValue.length() != 0)
        {
            System.out.print(formatPromptWithSeparator(formatPromptWithDefault(prompt, defaultValue)));
        }
        else
        {
            System.out.print(formatPromptWithSeparator(prompt));
        }
        System.out.flush();

        // Reads one byte at a time until end of input, CR or LF; the terminator is not kept in
        // value. All other properties go through PasswordReader.
        if (isUsernameProperty)
        {
            value = "";
            while (true)
            {
                final int c = System.in.read();
                if (c == -1 || c == '\r' || c == '\n')
                {
                    break;
                }
                value = value + (char) c;
            }
        }
        else
        {
            value = PasswordReader.getInstance().readPassword();
            // A null read stores nothing and exits with status 8.
            if (value == null)
            {
                System.exit(8);
            }
        }

        if (isPasswordProperty)
        {
            System.out.println();
        }

        // Empty input takes the default. For example, OS user svc and an empty line give value
        // svc.
        if (value.length() == 0 && defaultValue.length() != 0)
        {
            value = defaultValue;
        }

        // A value equal to the default is not stored as protected. For a username, run calls
        // DataProtection.remove with the full key argument and stores the ${user.name}
        // placeholder. Non-username properties always have an empty default, so empty input for
        // them leaves the repository unchanged.
        if (value.equals(defaultValue))
        {
            if (isUsernameProperty)
            {
                DataProtection.remove(dpKey);

                // This is a special default value which is interpreted at runtime
                props.put(property, "${user.name}");

                // Store in repository
                switch (levelN)
                {
                    // The write repeats the level dispatch used for loading, so the map goes back
                    // to the same package, component, interface or instance.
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
                }
            }
        }
        else
        {
            // Store value in data protection file
            props.addProtectedProperty(property, value);

            // Store in repository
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
            }
        }
    }

    /**
     * Prints the usage line and five examples, each with the platform's shell script suffix. It
     * then exits with status 8, so run never continues past a call to it.
     */
    public void usage()
    {
        System.out.println(getUsage(SystemUtil.getShellScriptSuffix()));
        System.out.println(getUsageExample1(SystemUtil.getShellScriptSuffix()));
        System.out.println(getUsageExample2(SystemUtil.getShellScriptSuffix()));
        System.out.println(getUsageExample3(SystemUtil.getShellScriptSuffix()));
        System.out.println(getUsageExample4(SystemUtil.getShellScriptSuffix()));
        System.out.println(getUsageExample5(SystemUtil.getShellScriptSuffix()));
        System.exit(8);
    }

    /**
     * The templates in SetProtectedProperty$SA and the overrides in SetProtectedProperty_DJC
     * supply these strings; ext is the shell script suffix.
     */
    protected abstract String getUsage(String ext);

    protected abstract String getUsageExample1(String ext);

    protected abstract String getUsageExample2(String ext);

    protected abstract String getUsageExample3(String ext);

    protected abstract String getUsageExample4(String ext);

    protected abstract String getUsageExample5(String ext);

    protected abstract String formatPromptWithDefault(String prompt, String defaultValue);

    protected abstract String formatPromptWithSeparator(String prompt);

    protected abstract String formatUsername();

    protected abstract String formatPassword();

    protected abstract String formatRepositoryInstanceDoesNotExist(String typeName, String componentName,
            String instanceName);
}

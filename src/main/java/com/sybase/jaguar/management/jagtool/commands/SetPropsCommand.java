package com.sybase.jaguar.management.jagtool.commands;

import com.sybase.jaguar.management.jagtool.BaseCommand;
import com.sybase.jaguar.management.jagtool.EntityIdentifier;
import com.sybase.jaguar.management.jagtool.EntityIdentifierException;
import com.sybase.jaguar.management.jagtool.JTResourceManager;
import com.sybase.jaguar.management.jagtool.UsageException;
import com.sybase.jaguar.management.jagtool.Utils;
import com.sybase.jaguar.system.Property;
import com.sybase.jaguar.system.RepositoryOperations;

import java.util.Properties;

/**
 * The SetPropsCommand is used to set the properties in a server configuration
 * entity.
 */
public class SetPropsCommand extends BaseCommand
{
    /**
     * The command option to pass in the name of the entity whose properties to
     * set.
     */
    public static final String ENTITY_PROP = "entity";
    /**
     * The command option to specify a properties file corresponding to the
     * entity.
     */
    public static final String FILE_PROP = "file";
    /**
     * The command option to pass in the name of the property to set.
     */
    public static final String NAME_PROP = "name";
    /**
     * The command option to pass in the value of the property to set.
     */
    public static final String VALUE_PROP = "value";
    /**
     * The list of valid entity types.
     */
    public static final String[] VALID_ENTITY_TYPES =
    { "Application", "ConnCache", "LogProfile", "Cluster", "Component", "Package", "Role", "Server",
            "Servlet", "WebApplication", "EntityCollection", "Listener", "Agent", "Security",
            "DatabaseType", "InstancePool" };

    /**
     * The list of valid J2EE 1.3 entity types.
     */
    public static final String[] VALID_13_ENTITY_TYPES =
    { "Application", "ConnCache", "LogProfile", "Cluster", "Component", "Package", "Role", "Server",
            "Servlet", "WebApplication", "EntityCollection", "Connector", "ManagedConnectionFactory",
            "Listener", "Agent", "Filter", "Security", "DatabaseType", "InstancePool" };

    /**
     * Shared by all instances; the resource lookups depend only on the class.
     */
    private static JTResourceManager _resources = new JTResourceManager(SetPropsCommand.class);
    private EntityIdentifier _entity;
    private String _fileProp;
    private String _nameProp;
    private String _valueProp;
    /**
     * Holds a copy made by setProperties, so later changes to the caller's Properties do not reach
     * it.
     */
    private Properties _props;

    /**
     * Returns the name of the command.
     */
    public String getName()
    {
        return _resources.getString("setPropsName");
    }

    /**
     * Returns a short description of the command.
     */
    public String getDescription()
    {
        return _resources.getString("setPropsDesc");
    }

    /**
     * Returns the usage string for the command.
     */
    public String getUsage()
    {
        // The listing always includes the 1.3-only types, and the note below names those three
        // separately.
        String entityTypes = Utils.formatEntityTypeList(VALID_13_ENTITY_TYPES);

        // the entity types only available in J2EE 1.3
        String entityTypes13 = "Connector, Filter, ManagedConnectionFactory";

        // The usage text is the main usage with the entity list filled in, then a blank line, then
        // the J2EE 1.3 note.
        return _resources.getString("setPropsUsage", new String[]
        { entityTypes }) + "\n\n"
                + _resources.getString("onlyAvailbleInJ2EE13", new String[]
                { entityTypes13 });
    }

    /**
     * @param entityProp -
     *            <EntityType>:<EntityName>
     */
    public void setEntity(String entityProp) throws Exception
    {
        // Validate the entity type.
        try
        {
            // A malformed "<EntityType>:<EntityName>" string is turned into a usage error naming
            // the entity option and the bad value.
            _entity = new EntityIdentifier(entityProp);
        }
        catch (EntityIdentifierException ex)
        {
            // The original EntityIdentifierException is not passed on; only the formatted message
            // is kept.
            throw new UsageException(Utils.formatInvalidValueMsg(ENTITY_PROP, entityProp), this);
        }
    }

    /**
     * @param fileProp
     *            Path to the properties file.
     */
    public void setFile(String fileProp) throws Exception
    {
        _fileProp = fileProp;
    }

    /**
     * @param nameProp
     *            <propName>
     */
    public void setName(String nameProp) throws Exception
    {
        _nameProp = nameProp;
    }

    /**
     * @param valueProp
     *            <value>
     */
    public void setValue(String valueProp) throws Exception
    {
        _valueProp = valueProp;
    }

    /**
     * The arguments to this function are expected to conform to the usage
     * string returned from <code>getUsage</code>.
     */
    public void setArgs(String[] args) throws Exception
    {
        // The command line arguments.
        if (args.length == 1)
            setEntity(args[0]);
        else if (args.length == 2)
        {
            // Two arguments mean entity plus a properties file path.
            setEntity(args[0]);
            setFile(args[1]);
        }
        else if (args.length == 3)
        {
            // Three arguments mean entity, property name and value. Any other count, including
            // zero, is a usage error.
            setEntity(args[0]);
            setName(args[1]);
            setValue(args[2]);
        }
        else
            // Usage error.
            throw new UsageException(this);
    }

    /**
     * Sets the properties to be applied.
     */
    public void setProperties(Properties props)
    {
        // Save copy of properties
        _props = (Properties) props.clone();
    }

    /**
     * This command is no longer supported; always throws.
     */
    public void run() throws Exception
    {
        // Parsing and setProperties still run, but nothing is ever written to the repository.
        throw new Exception("This jagtool command is no longer supported in EAServer 6.x");
    }

    /**
     * This method is really a helper method to call the repository definer
     * method.
     * <p>
     * This method will set the properties in an entity. So the properties in
     * the entity should be a superset of the properties passed in. For
     * instance, if you had an entity that had properties A,B and you were
     * trying to set properties B,C, the resulting entity would have properties
     * A,B,C with the values of B taken from the passed in properties. Or if the
     * entity had properties A,C, the resulting entity would have A,B,C.
     */
    private void setEntityProperties(RepositoryOperations rep, EntityIdentifier entity,
            Properties newProps) throws Exception
    {
        // Starts from the stored properties so keys that are not passed in are kept. For example,
        // stored A,B merged with new B,C gives A,B,C, with B taken from the new set.
        Property[] jagProps = rep.lookup(entity.getType(), entity.getRepositoryName());
        // Converted to java Properties so that putAll can merge by key.
        Properties props = Utils.toJavaProps(jagProps);

        // Use the name that is currently in the entity, falling back to the
        // repository name when the entity has none.
        String currentEntityName =
                props.getProperty("com.sybase.jaguar." + entity.getType().toLowerCase()
                        + ".name", "");
        // Runs after the name is read, so a name key inside newProps does not change the name used
        // in define, although its value is stored.
        props.putAll(newProps);
        jagProps = Utils.toJaguarProps(props);
        // An empty name property counts the same as a missing one, and the repository name is used
        // instead.
        if (currentEntityName.length() != 0)
            rep.define(entity.getType(), currentEntityName, jagProps);
        else
            rep.define(entity.getType(), entity.getRepositoryName(), jagProps);
    }

    /**
     * Switch specifying whether the <code>Command</code> supports local
     * execution
     */
    public boolean supportsLocalExecution()
    {
        // Reported as local even though run always throws.
        return true;
    }
}

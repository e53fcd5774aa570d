/*
 * Creates a new repository entity from an entity identifier, an optional properties file and
 * optional extra properties. setArgs takes the identifier and, when a second argument is given,
 * the file path, and setProperties stores a copy of further properties. run checks the context and
 * the entity type and refuses to redefine an existing entity. It then loads the file and overlays
 * the extra properties, which win on equal keys. Finally it defines the entity with the merged set
 * and prints a confirmation.
 */
package com.sybase.jaguar.management.jagtool.commands;

import com.sybase.jaguar.management.jagtool.BaseCommand;
import com.sybase.jaguar.management.jagtool.BaseJTContext;
import com.sybase.jaguar.management.jagtool.EntityIdentifier;
import com.sybase.jaguar.management.jagtool.EntityIdentifierException;
import com.sybase.jaguar.management.jagtool.JTException;
import com.sybase.jaguar.management.jagtool.JTResourceManager;
import com.sybase.jaguar.management.jagtool.UsageException;
import com.sybase.jaguar.management.jagtool.Utils;
import com.sybase.jaguar.system.Property;
import com.sybase.jaguar.system.RepositoryOperations;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Properties;

public class CreateCommand extends BaseCommand
{
    public static final String ENTITY_PROP = "entity";
    public static final String FILE_PROP = "file";
    /**
     * Types passed to Utils.checkEntityType in run and listed in the usage text.
     */
    public static final String[] VALID_ENTITY_TYPES = new String[] {
        "Application",
        "ConnCache",
        "LogProfile",
        "Cluster",
        "Component",
        "Package",
        "Role",
        "Server",
        "Servlet",
        "WebApplication",
        "EntityCollection",
        "Connector",
        "ManagedConnectionFactory",
        "Listener",
        "Agent",
        "Filter",
        "Security",
        "DatabaseType",
        "InstancePool"
    };

    private static JTResourceManager _resources =
            new JTResourceManager(CreateCommand.class);

    private EntityIdentifier _entity;
    /**
     * Null unless a second argument or setFile supplies a path; run reads a properties file only
     * when it is non-null.
     */
    private String _fileProp;
    /**
     * A clone of what setProperties received, so later changes to the caller's object do not alter
     * what run applies.
     */
    private Properties _props;

    public String getName()
    {
        return _resources.getString("createName");
    }

    public String getDescription()
    {
        return _resources.getString("createDesc");
    }

    public String getUsage()
    {
        String entityTypes = Utils.formatEntityTypeList(VALID_ENTITY_TYPES);
        String entityTypes13 =  "Connector, Filter, ManagedConnectionFactory";
        return _resources.getString("createUsage",
                new String[] { entityTypes } ) + "\n\n" +
                _resources.getString("onlyAvailbleInJ2EE13",
                new String[] { entityTypes13 } );
    }

    public void setEntity(String entityProp) throws Exception
    {
        try
        {
            _entity = new EntityIdentifier(entityProp);

        } catch (EntityIdentifierException ex)
        {
            throw new UsageException(Utils.formatInvalidValueMsg(ENTITY_PROP,
                    entityProp), this);
        }
    }

    public void setFile(String fileProp) throws Exception
    {
        _fileProp = fileProp;
    }

    public void setArgs(String[] args) throws Exception
    {
        // One argument sets only the entity, two set entity and file; zero or three or more give a
        // usage error.
        if (args.length == 1)
        {
            setEntity(args[0]);
        } else if (args.length == 2)
        {
            setEntity(args[0]);
            setFile(args[1]);
        } else
        {
            throw new UsageException(this);
        }
    }

    public void setProperties(Properties props)
    {
        // props must be non-null, since clone is called on it directly.
        _props = (Properties)props.clone();
    }

    public void run() throws Exception
    {
        verifyContext();
        BaseJTContext context = getBaseJTContext();

        Utils.checkEntityIsSet(this, ENTITY_PROP, _entity);
        Utils.checkEntityType(this, _entity, VALID_ENTITY_TYPES);

        RepositoryOperations rep = context.getRepositoryOperations();

        // Existence is checked by repository name, while messages show the plain name.
        boolean exists = rep.exists(_entity.getType(),
                _entity.getRepositoryName());
        // An existing entity stops the command here, so define is never reached for it.
        if (exists)
        {
            throw new JTException(_resources.getString("entityAlreadyExistsMsg",
                    new String[] { _entity.getType(), _entity.getName()} ),
                    this);
        }

        /*
         * Read properties from the file, if specified, and then
         * add the ones passed to setProperties.
         */
        Properties props = new Properties();

        if (_fileProp != null)
        {
            FileInputStream fis = null;

            try
            {
                // A missing file and a denied read map to separate messages, each keeping the
                // original exception as cause.
                fis = new FileInputStream(_fileProp);
            } catch (FileNotFoundException fnfex)
            {
                throw new JTException(
                        _resources.getString("fileNotFoundMsg",
                        new String[] { _fileProp } ),
                        this, fnfex);
            } catch (SecurityException ex)
            {
                throw new JTException(
                        _resources.getString("cannotReadFileMsg",
                        new String[] { _fileProp } ),
                        this, ex);
            }

            try
            {
                // File keys load first; keys from _props are put afterwards and replace same-named
                // file entries, so file a=1 with extra a=2 defines a=2.
                props.load(fis);
            } catch (IOException ioex)
            {
                throw new JTException(
                        _resources.getString("cannotLoadPropsMsg",
                        new String[] { _fileProp} ),
                        this, ioex);
            }

        }

        if (_props != null)
        {
            // propertyNames also yields keys from the defaults of _props. getProperty returns null
            // for a key whose value is not a String, and such keys are reported and skipped.
            Enumeration names = _props.propertyNames();
            while (names.hasMoreElements())
            {
                String name = (String)names.nextElement();
                String value = _props.getProperty(name);
                if (value != null)
                {
                    props.put(name, value);
                } else
                {
                    println(_resources.getString("ignoringNullPropertyMsg",
                            new String[] { name } ));
                }
            }
        }

        try
        {
            // Any failure from conversion or define is wrapped in a create-failed message naming
            // type and name.
            setEntityProperties(rep, _entity, props);
        } catch (Exception ex)
        {
            throw new JTException(_resources.getString("createFailedMsg",
                    new String[] { _entity.getType(), _entity.getName()} ),
                    this, ex);
        }

        // Printed only after define returns without throwing.
        println(_resources.getString("createdEntityMsg",
                new String[] { _entity.getType(), _entity.getName()} ));
    }

    private void setEntityProperties(RepositoryOperations rep,
                                     EntityIdentifier entity,
                                     Properties newProps) throws Exception
    {
        // Converts the merged Properties to a Property array and defines the entity under its
        // repository name in one call.
        Property jagProps[] = Utils.toJaguarProps(newProps);
        rep.define(entity.getType(), entity.getRepositoryName(), jagProps);
    }

    public boolean supportsLocalExecution()
    {
        return true;
    }
}

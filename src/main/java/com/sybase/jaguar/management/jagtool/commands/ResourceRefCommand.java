/*
 * Replaces the bound value of an existing resource reference on a component, EJB jar, web
 * application or application client. setArgs reads the -refname and -value options and one
 * positional entity. run validates the entity and converts its type and name to a name with
 * EntityNameUtil.getDjcName. It then chooses the repository record that holds the property
 * "bind:java:comp/env/" plus the reference name. Only part of that property's value is rewritten,
 * and the whole property array is stored back with define. If the property is not found, a
 * JTException is thrown and nothing is written.
 */
package com.sybase.jaguar.management.jagtool.commands;

import com.sybase.djc.util.EntityNameUtil;
import com.sybase.djc.util.StringUtil;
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

public class ResourceRefCommand extends BaseCommand
{
    /**
     * Options for command.
     */
    public static final String ENTITY_PROP = "entity";

    public static final String REFNAME_PROP = "refname";

    public static final String VALUE_PROP = "value";

    /**
     * Used only as the first argument of the resrefNoSuchRef message.
     */
    public static final String RESREF_TYPE = "ResourceRef";

    /**
     * Each long type name has a short alias (Component/ejbjar, WebApplication/webapp,
     * ApplicationClient/appclient), and run treats each pair the same way.
     */
    public static final String[] VALID_ENTITY_TYPES = new String[]
    {
        "ApplicationClient",
        "Component",
        "WebApplication",
        "ejbjar",
        "appclient",
        "webapp"
    };

    private static JTResourceManager _resources
        = new JTResourceManager(ResourceRefCommand.class);

    private EntityIdentifier _entity;

    /**
     * Both option values stay null until set; run throws a missing-value UsageException for either
     * one.
     */
    private String _refNameProp;

    private String _valueProp;

    public String getName()
    {
        return _resources.getString("resrefName");
    }

    public String getDescription()
    {
        return _resources.getString("resrefDesc");
    }

    public String getUsage()
    {
        String entityTypes = Utils.formatEntityTypeList(VALID_ENTITY_TYPES);
        return _resources.getString("resrefUsage",
                                        new String[] {entityTypes});
    }

    public void setEntity(String entityProp) throws Exception
    {
        try
        {
            _entity = new EntityIdentifier(entityProp);
        }
        catch (EntityIdentifierException ex)
        {
            throw new UsageException(Utils.formatInvalidValueMsg(ENTITY_PROP, entityProp), this);
        }
    }

    public void setRefName(String refNameProp) throws Exception
    {
        _refNameProp = refNameProp;
    }

    public void setValue(String valueProp) throws Exception
    {
        _valueProp = valueProp;
    }

    /**
     * Options and the entity may come in any order, for example "Component:A -value x -refname r".
     * Option names match case-insensitively, and each call to setEntity replaces the previous one,
     * so the last positional argument wins.
     */
    public void setArgs(String[] args) throws Exception
    {
        for (int i=0; i < args.length; i++)
        {
            String arg = args[i];
            if (arg.equalsIgnoreCase("-" + REFNAME_PROP))
            {
                try
                {
                   // When an option is the last argument, args[i+1] throws
                   // ArrayIndexOutOfBoundsException, which becomes a usage error. The i++ skips
                   // the consumed value so it is not read as an entity.
                   setRefName(args[i+1]);
                   i++;
                }
                catch (ArrayIndexOutOfBoundsException aioobe)
                {
                    throw new UsageException(this);
                }
            }
            else if (arg.equalsIgnoreCase("-" + VALUE_PROP))
            {
                try
                {
                   setValue(args[i+1]);
                   i++;
                }
                catch (ArrayIndexOutOfBoundsException aioobe)
                {
                    throw new UsageException(this);
                }
            }
            else if (arg.startsWith("-"))
            {
                throw new UsageException(Utils.formatUnknownOptionMsg(arg), this);
            }
            else
            {
                setEntity(arg);
            }
        }
    }

    /**
     * Scans in order and returns the first index whose name equals name exactly (case-sensitive),
     * or -1 when no property matches.
     */
    private int indexOf(Property[] props, String name)
    {
        for (int i=0; i<props.length; i++)
        {
            if (props[i].name.equals(name))
            {
                return i;
            }
        }
        return -1;
    }

    public void run() throws Exception
    {
        verifyContext();
        BaseJTContext context = getBaseJTContext();

        // Make sure entity is set
        Utils.checkEntityIsSet(this, ENTITY_PROP, _entity);

        // Make sure entity type is valid
        Utils.checkEntityType(this, _entity, VALID_ENTITY_TYPES);

        // Make sure the entity is actually found in the repository.
        Utils.checkEntityExists(this, context, _entity);

        // These checks come after the entity checks, so a missing or invalid entity is reported
        // before a missing option.
        if (_refNameProp == null)
        {
            throw new UsageException(Utils.formatMissingValueMsg(REFNAME_PROP), this);
        }
        if (_valueProp == null)
        {
            throw new UsageException(Utils.formatMissingValueMsg(VALUE_PROP), this);
        }

        RepositoryOperations jrep = context.getRepositoryOperations();

        Property[] props = null;
        String djcName = EntityNameUtil.getDjcName(_entity.getType(), _entity.getName());
        // For example, a refname of "jdbc/Db" gives the property name
        // "bind:java:comp/env/jdbc/Db".
        String newRef = "bind:java:comp/env/" + _refNameProp;
        String storageType = null;
        String storageName = null;
        int propIndex = -1;

        // For components the component record is searched first; the package record is used only
        // if the reference is not found there.
        if (_entity.getType().equals("Component")
            || _entity.getType().equals("ejbjar") )
        {
            props = jrep.lookup("DjcComponent", djcName);

            // When the component record is missing or empty, storage still points at the component
            // record, and the search after the branches decides whether the reference exists.
            if (props == null || props.length <= 0)
            {
                storageType = "DjcComponent";
                storageName = djcName;
            }
            else
            {
                // Check if the references are on the component
                propIndex = indexOf(props, newRef);
                if (propIndex == -1)
                {
                    // not found. Must be on the package.
                    String djcPackage = StringUtil.beforeLast(".", djcName);
                    // The package name is taken from djcName up to its last "."; the package's
                    // properties replace props, so the following search and the write both use the
                    // package record.
                    props = jrep.lookup("DjcPackage", djcPackage);

                    storageType = "DjcPackage";
                    storageName = djcPackage;
                }
                else
                {
                    storageType = "DjcComponent";
                    storageName = djcName;
                }
            }
        }
        else if (_entity.getType().equals("WebApplication")
                || _entity.getType().equals("webapp"))
        {
            // Web application references are read from and written to the package record named by
            // djcName.
            props = jrep.lookup("DjcPackage", djcName);
            storageType = "DjcPackage";
            storageName = djcName;
        }
        else if (_entity.getType().equals("ApplicationClient")
                || _entity.getType().equals("appclient"))
        {
            props = jrep.lookup("DjcInstance:com.sybase.djc.client.ApplicationClient",
                                djcName);
            storageType = "DjcInstance:com.sybase.djc.client.ApplicationClient";
            storageName = djcName;
        }
        // Runs on whichever record was chosen above, so in the component case where the reference
        // was already found it simply finds the same index again.
        propIndex = indexOf(props, newRef);
        if (propIndex == -1)
        {
            throw new JTException(_resources.getString("resrefNoSuchRef",
                                                            new String[] {RESREF_TYPE,
                                                                          _refNameProp}),
                                  this);
        }
        // The stored value has the form type:rest, and the branches below rebuild it with
        // _valueProp in place of one part.
        String typeValue = props[propIndex].value;
        String newValue = null;

        if (_entity.getType().equals("ApplicationClient")
            || _entity.getType().equals("appclient"))
        {
            // jmsLookup=bt=javax.jms.ConnectionFactory,lookup=MyConnectionFactory,url=java.naming.provider.url=iiop://localhost:9000>
            String url = "";

            // Keep the url part of a JMS lookup and replace the rest
            if (typeValue.indexOf("jmsLookup=") != -1)
            {
                // Keeps everything after the last ",url=" and replaces the rest:
                // "jmsLookup=bt=X,lookup=Y,url=U" with value V becomes "jmsLookup=V,url=U".
                url = ",url=" + StringUtil.afterLast(",url=", typeValue);
                newValue = "jmsLookup=" + _valueProp + url;
            }
        }

        // Handles every non-JMS value, including application client values without "jmsLookup=".
        if (newValue == null)
        {
            // newValue should be CORBA::ORB:abc:123 or java.net.URL:http://abc:123
            // note that the leading java.net.URL might be part of the url
            String theRest = StringUtil.afterFirst(":", typeValue);
            // The value is split at its first colon into a type prefix and the rest.
            String resRefType = StringUtil.beforeFirst(":", typeValue);
            // CORBA::ORB:abc:123
            // theRest looks like abc:123
            if (theRest.indexOf(":") != -1 && !resRefType.equals("java.net.URL"))
            {
                theRest = StringUtil.afterFirst(":", theRest);
                newValue = resRefType + ":" + _valueProp + ":" + theRest;
            }
            else
            {
                newValue = resRefType + ":" + _valueProp;
            }
        }

        Property newProp = new Property(newRef, newValue);
        // Only the matched element changes, and the full array, with every other property as it
        // was read, is written back to the chosen record.
        props[propIndex] = newProp;
        jrep.define(storageType, storageName, props);

        println(_resources.getString("resrefSuccessMsg",
                                     new String[] {_refNameProp,
                                                   _valueProp}));
    }

    /**
     * Returning true marks the command as runnable locally as well as remotely.
     */
    public boolean supportsLocalExecution()
    {
        return true;
    }


}

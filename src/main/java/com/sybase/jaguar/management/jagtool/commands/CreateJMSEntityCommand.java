/*
 * Creates a message-service entity, such as a queue, topic, thread pool or connection factory,
 * from an identifier plus optional file and extra properties. setEntity parses the identifier with
 * JMSEntityIdentifier and maps its type name to a numeric code. run merges file properties with
 * those from setProperties and obtains a MessageService through the session. It checks that the
 * service is configured, then creates the entity by code and name and applies the properties if
 * there are any. supportsLocalExecution returns false.
 */
package com.sybase.jaguar.management.jagtool.commands;

import SelneLin.MessageService;
import SelneLin.MessageServiceHelper;
import SelneLin.Property;

import SessionManager.Session;

import com.sybase.jaguar.management.jagtool.BaseCommand;
import com.sybase.jaguar.management.jagtool.EntityIdentifier;
import com.sybase.jaguar.management.jagtool.EntityIdentifierException;
import com.sybase.jaguar.management.jagtool.JMSEntityIdentifier;
import com.sybase.jaguar.management.jagtool.JTContext;
import com.sybase.jaguar.management.jagtool.JTException;
import com.sybase.jaguar.management.jagtool.JTResourceManager;
import com.sybase.jaguar.management.jagtool.UsageException;
import com.sybase.jaguar.management.jagtool.Utils;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Properties;

public class CreateJMSEntityCommand extends BaseCommand
{
    public static final String ENTITY_PROP = "entity";
    public static final String FILE_PROP = "file";
    public static final String[] VALID_ENTITY_TYPES = new String[] {
        "MessageQueue",
        "MessageTopic",
        "ThreadPool",
        "QueueConnectionFactory",
        "TopicConnectionFactory"
    };

    private static JTResourceManager _resources =
        new JTResourceManager(CreateJMSEntityCommand.class);

    private EntityIdentifier _entity;
    private String _fileProp;
    private String _type;
    private Properties _props;
    /**
     * Set by setEntity to 1, 2, 4, 5 or 6 for the five valid types in list order, then passed to
     * create and setProperties.
     */
    private int _jmsEntityType;

    public String getName()
    {
        return _resources.getString("createJMSEntityName");
    }

    public String getDescription()
    {
        return _resources.getString("createJMSEntityDesc");
    }

    public String getUsage()
    {
        String entityTypes = Utils.formatEntityTypeList(VALID_ENTITY_TYPES);
        return _resources.getString("createJMSEntityUsage",
                                    new String[] { entityTypes });
    }

    public void setEntity(String entityProp) throws Exception
    {
        try
        {
            _entity = new JMSEntityIdentifier(entityProp);
            _type = _entity.getType();
            // An unmatched type throws EntityIdentifierException inside the try, so it surfaces as
            // the same usage error as an unparsable identifier; "MessageTopic" gives code 2.
            if (_type.equals("MessageQueue"))
                _jmsEntityType = 1;
            else if (_type.equals("MessageTopic"))
                _jmsEntityType = 2;
            else if (_type.equals("ThreadPool"))
                _jmsEntityType = 4;
            else if (_type.equals("QueueConnectionFactory"))
                _jmsEntityType = 5;
            else if (_type.equals("TopicConnectionFactory"))
                _jmsEntityType = 6;
            else
                throw new EntityIdentifierException();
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
        // One argument sets only the entity, two set entity and file; any other count is a usage
        // error.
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
        // props must be non-null; the clone keeps later caller changes out of run.
        _props = (Properties)props.clone();
    }

    public void run() throws Exception
    {
        verifyContext();
        // The base context is cast to JTContext for getSession below; a context of another type
        // throws ClassCastException.
        JTContext context = (JTContext) getBaseJTContext();

        Utils.checkEntityIsSet(this, ENTITY_PROP, _entity);
        Utils.checkEntityType(this,  _entity, VALID_ENTITY_TYPES);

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
                // A missing file and a denied read map to separate messages with the cause
                // attached.
                fis = new FileInputStream(_fileProp);
            } catch (FileNotFoundException fnfex)
            {
                throw new JTException( _resources.getString("fileNotFoundMsg",
                             new String[] { _fileProp } ), this, fnfex);
            } catch (SecurityException ex)
            {
                throw new JTException( _resources.getString("cannotReadFileMsg",
                             new String[] { _fileProp } ), this, ex);
            }

            try
            {
                // File entries load first, and same-named entries from _props then replace them.
                props.load(fis);
            } catch (IOException ioex)
            {
                throw new JTException( _resources.getString("cannotLoadPropsMsg",
                              new String[] { _fileProp} ), this, ioex);
            }

        }

        if (_props != null)
        {
            Enumeration names = _props.propertyNames();
            while (names.hasMoreElements())
            {
                String name = (String)names.nextElement();
                // Keys whose value is not a String read as null and are reported and skipped.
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

        // An empty merged set gives an empty array, which makes run skip the setProperties call
        // below.
        SelneLin.Property msgProps[] = Utils.toSelneLinProps(props);

        Session sess = context.getSession();
        // The service is obtained before the configuration check, so a failure here surfaces
        // before the not-configured message.
        MessageService _cms = MessageServiceHelper.narrow(sess.create("SelneLin/MessageService"));

        //See if the MessageService has been enabled/configured
        if(!Utils.isMessageServiceConfigured(context)){
            throw new JTException( _resources.getString("messageServiceNotConfiguredMsg"));
        }


            // Creation passes no properties; they are applied in a separate call, and only when
            // the array is non-empty.
            _cms.create(_jmsEntityType, _entity.getName());
            if (msgProps.length != 0)
            {
                _cms.setProperties(_jmsEntityType, _entity.getName(), msgProps );
        }

        // Reached only when create and any setProperties call return without throwing.
        println(_resources.getString("createdEntityMsg",
                                     new String[] { _entity.getType(),
                                                    _entity.getName()} ));
    }

    /**
     * This must be run on the server
     */

    public boolean supportsLocalExecution()
    {  return false;
    }
}

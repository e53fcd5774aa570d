/*
 * Replaces the value of one environment-entry binding held in the repository for a component, EJB
 * jar, web application or application client, keeping the type prefix stored before the first ":".
 * setArgs fills the entity, entry name and new value. run validates them, locates the record whose
 * properties contain the binding, swaps in the rewritten property and writes the whole array back
 * with define. For Component and ejbjar the component record is searched first, then its package.
 * Options may appear in any order, and the last bare argument is taken as the entity.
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

/**
 *  Changes the value of an EnvEntry property, keeping its type prefix.    <p>
 *
 *  The usage is as follows:  <pre>
 *
 *   jagtool EnvEntry -entryname entryname -value value entity
 *
 *   </pre>
 */
public class EnvEntryCommand extends BaseCommand
{

    // ==============================================================
    // member properties
    // ==============================================================

    public static final String ENTITY_PROP="entity";
    /**
     * Option names used only in error messages; setArgs compares the literal "-entryname" and
     * "-value" strings itself.
     */
    public static final String ENTRYNAME_PROP="entryname";
    public static final String VALUE_PROP="value";

    /**
     * First argument of the enventryNoSuchProp message.
     */
    public static final String ENVENTRY_TYPE ="EnvEntry";

    /**
     * The six accepted spellings. Utils.checkEntityType rejects any others before run reaches its
     * lookup branches, which cover exactly these.
     */
    public static final String[] VALID_ENTITY_TYPES =
    {
        "ApplicationClient",
        "Component",
        "WebApplication",
        "ejbjar",
        "appclient",
        "webapp"
    };

    private static JTResourceManager _resources =
        new JTResourceManager( EnvEntryCommand.class );

    /**
     * Filled by setArgs; run reports a usage error for any of the three left unset.
     */
    private EntityIdentifier _entity;
    private String _entryNameProp;
    private String _valueProp;


    // ==============================================================
    // constructor
    // ==============================================================

    public EnvEntryCommand()
    {
        super();
    }

    // ==============================================================
    // command overrides
    // ==============================================================


    public String getName()
    {
        return _resources.getString( "enventryName" );
    }

    public String getDescription()
    {
        return _resources.getString( "enventryDesc" );
    }

    public String getUsage()
    {
        String entityTypes =
            Utils.formatEntityTypeList( VALID_ENTITY_TYPES );
        return _resources.getString
            ( "enventryUsage",
              new String[] {entityTypes} );
    }

    // ==============================================================
    // accessors
    // ==============================================================


    public void setEntity( String entityProp )
        throws Exception
    {
        try
        {
            // An unparsable entity string becomes a UsageException naming the entity option and
            // the bad value.
            _entity = new EntityIdentifier( entityProp );
        }
        catch( EntityIdentifierException ex )
        {
            throw new UsageException
                ( Utils.formatInvalidValueMsg( ENTITY_PROP, entityProp ),
                  this );
        }
    }

    public void setEntryName( String entryNameProp )
        throws Exception
    {
        _entryNameProp = entryNameProp;
    }

    public void setValue( String valueProp )
        throws Exception
    {
        _valueProp = valueProp;
    }

    // ==============================================================
    // command run overrides
    // ==============================================================


    public void setArgs( String[] args )
        throws Exception
    {
        // Options are matched case-insensitively. Each consumes the following element by advancing
        // i, and a trailing option with no value raises ArrayIndexOutOfBoundsException, which
        // becomes a bare usage error.
        for( int i=0; i < args.length; i++ )
        {
            String arg = args[i];

            if( arg.equalsIgnoreCase("-entryname") )
            {
                try
                {
                    setEntryName( args[i+1] );
                    i++;
                }
                catch( ArrayIndexOutOfBoundsException aioobe )
                { throw new UsageException( this ); }
            }
            else if( arg.equalsIgnoreCase("-value") )
            {
                try
                {
                    setValue( args[i+1] );
                    i++;
                }
                catch( ArrayIndexOutOfBoundsException aioobe )
                { throw new UsageException( this ); }
            }
            else if( arg.startsWith( "-" ) )
            {
                // Dash-prefixed words other than the two known options are rejected as unknown.
                throw new UsageException
                    ( Utils.formatUnknownOptionMsg( arg ), this );
            }
            else
            {
                // Every bare word overwrites the entity, so the last one given is used.
                setEntity( arg );
            }
        }
    }

    /**
     * Returns the index of name within the array specified by props.
     */
    private int indexOf
        ( Property[] props,
          String name )
    {
        // Exact, case-sensitive name match; the first of any duplicates is returned, and -1 when
        // absent.
        for( int i=0; i < props.length; i++ )
        {
            if( props[i].name.equals( name) ) return i;
        }

        return -1;
    }

    /**
     * @throws Exception if there was some error
     */
    public void run() throws Exception
    {
        // Entity checks come before the entry-name and value checks, so a missing entity is
        // reported first.
        verifyContext();

        BaseJTContext context = getBaseJTContext();

        Utils.checkEntityIsSet( this, ENTITY_PROP, _entity );
        Utils.checkEntityType( this, _entity, VALID_ENTITY_TYPES );
        Utils.checkEntityExists( this, context, _entity );

        if( _entryNameProp == null )
        {
            throw new UsageException
                ( Utils.formatMissingValueMsg
                  ( ENTRYNAME_PROP ),
                  this );
        }
        if( _valueProp == null ) {
            throw new UsageException
                ( Utils.formatMissingValueMsg
                  ( VALUE_PROP ),
                  this );
        }

        RepositoryOperations jrep = context.getRepositoryOperations();

        String storageType = null;
        String storageName = null;
        Property[] props= null;
        // Reset here and set again by the final search after the branches, which is the value
        // actually used.
        int propIndex= -1;
        
        // Entries are named with the bind:java:comp/env/ prefix, so -entryname maxCount is looked
        // up as bind:java:comp/env/maxCount.
        String newEntry = "bind:java:comp/env/" + _entryNameProp;
        String djcName  = EntityNameUtil.getDjcName
                                ( _entity.getType(),
                                  _entity.getName() );
        
        // storageType and storageName decide which record define overwrites, so they must follow
        // wherever the entry was found.
        if( _entity.getType().equals( "Component" ) ||
            _entity.getType().equals( "ejbjar" ) )
        {
            // The property might be on the package. Try the component.
            props= jrep.lookup
                ( "DjcComponent",
                  djcName );
            if ((props != null) && (props.length > 0)) {
                propIndex = indexOf(props,newEntry);
                if (propIndex==-1) { // Not found on component -> use package
                    // The package is named by applying StringUtil.beforeLast on "." to djcName;
                    // its properties replace props, and it becomes the write target.
                    String djcPackage= StringUtil.beforeLast(".",djcName);
                    props= jrep.lookup( "DjcPackage",
                                        djcPackage);
                    storageType = "DjcPackage";
                    storageName = djcPackage;
                } else {
                    storageType = "DjcComponent";
                    storageName = djcName;
                }
            } else {
                // An empty component record keeps the component as the target without trying the
                // package.
                storageType = "DjcComponent";
                storageName = djcName;
            }
        }
        else if( _entity.getType().equals( "WebApplication" ) ||
                 _entity.getType().equals( "webapp" ) )
        {
            // Web applications store entries on the package record named by djcName.
            props= jrep.lookup( "DjcPackage",
                                djcName );
            storageType= "DjcPackage";
            storageName= djcName;
        }
        else if( _entity.getType().equals( "ApplicationClient" ) ||
                 _entity.getType().equals( "appclient" ) )
        {
            // Application clients are stored as an instance record whose type string names the
            // client class; that string is reused unchanged for define.
            props = jrep.lookup
                ( "DjcInstance:com.sybase.djc.client.ApplicationClient",
                  djcName );
            storageType= "DjcInstance:com.sybase.djc.client.ApplicationClient";
            storageName= djcName;
        }
        // Needed again because the package fallback replaced props and the other entity types have
        // not searched yet.
        propIndex = indexOf( props, newEntry);
        if( propIndex == -1 )
        {
            throw new JTException
                ( _resources.getString
                  ("enventryNoSuchProp",
                   new String[] {ENVENTRY_TYPE, _entryNameProp} ),
                  this );
        }

        String typeValue= props[propIndex].value;
        // The type prefix is everything before the first ":", and only the text after it is
        // replaced. For example, "java.lang.Integer:5" with -value 7 becomes
        // "java.lang.Integer:7".
        String type= StringUtil.beforeFirst(":",typeValue);
        String newValue= null;

        // An empty prefix leaves the new value bare, with no leading ":", though that depends on
        // what StringUtil.beforeFirst returns when there is no colon. A value that itself contains
        // ":" keeps the split point on the next run.
        if (type.length() > 0)
        {
            newValue= type + ":" + _valueProp;
        }
        else
        {
            newValue= _valueProp;
        }      
        
        // Only the matched slot changes; define gets the complete array, so the record's other
        // properties are written back as they were.
        Property newProp= new Property(newEntry,newValue);
        props[propIndex]= newProp;
        jrep.define( storageType, storageName, props);

        // Echoes the entry name and the value as given, without the kept type prefix.
        println(_resources.getString
                (   "enventrySuccessMsg",
                    new String[] { _entryNameProp, _valueProp } ) );
    }

    /**
    * Returns true to indicate that this command can be run in a local environment.
    *
    * @return true since this command does support local execution.
    */
    public boolean supportsLocalExecution()
    {
        return true;
    }
}

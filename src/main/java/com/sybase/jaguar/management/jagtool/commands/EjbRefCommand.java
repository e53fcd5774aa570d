/*
 * Retargets one EJB reference binding held in the repository for a component, EJB jar, web
 * application or application client. setArgs fills the entity, reference name, new target and
 * localref flag from the command line. run then validates them, finds the repository record whose
 * properties contain the binding, rewrites the part of that property's value after the first "="
 * and writes the whole property array back. For components the binding is searched first on the
 * component record and then on its enclosing package, and whichever record holds it is the one
 * redefined.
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
 *  Changes the target of the local JNDI name in an EjbRef property.    <p>
 *
 *  The usage is as follows:  <pre>
 *
 *   jagtool EjbRef -refname refname -value jnditarget [-localref true|false] entity
 *
 *   </pre>
 */
public class EjbRefCommand extends BaseCommand
{

    // ==============================================================
    // member properties
    // ==============================================================

    public static final String ENTITY_PROP="entity";
    /**
     * Option names used only to build error messages; setArgs matches the literal "-refname",
     * "-value" and "-localref" strings itself.
     */
    public static final String REFNAME_PROP="refname";
    public static final String VALUE_PROP="value";
    public static final String LOCALREF_PROP="localref";

    /**
     * First argument of the ejbrefNoSuchRef message when the binding is not found.
     */
    public static final String EJBREF_TYPE = "EjbRef";

    /**
     * Long and short spelling of each accepted entity type. run has a lookup branch for exactly
     * these six, and Utils.checkEntityType rejects anything else before those branches run.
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
        new JTResourceManager( EjbRefCommand.class );

    /**
     * Filled by setArgs; run needs _entity, _refNameProp and _valueProp set and reports a usage
     * error for each one that is missing.
     */
    private EntityIdentifier _entity;
    private String _refNameProp;
    private String _valueProp;
    private boolean _localRefProp;

    // ==============================================================
    // constructor
    // ==============================================================

    public EjbRefCommand()
    {
        super();
        _localRefProp = false;
    }

    // ==============================================================
    // command overrides
    // ==============================================================


    public String getName()
    {
        return _resources.getString( "ejbrefName" );
    }

    public String getDescription()
    {
        return _resources.getString( "ejbrefDesc" );
    }

    public String getUsage()
    {
        String entityTypes =
            Utils.formatEntityTypeList( VALID_ENTITY_TYPES );
        return _resources.getString
            ( "ejbrefUsage",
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
            // A string that EntityIdentifier cannot parse becomes a UsageException naming the
            // entity option and the bad value.
            _entity = new EntityIdentifier( entityProp );
        }
        catch( EntityIdentifierException ex )
        {
            throw new UsageException
                ( Utils.formatInvalidValueMsg( ENTITY_PROP, entityProp ),
                  this );
        }
    }

    public void setRefName( String refNameProp )
        throws Exception
    {
        _refNameProp = refNameProp;
    }

    public void setValue( String valueProp )
        throws Exception
    {
        _valueProp = valueProp;
    }

    public void setLocalRef( boolean localRefProp )
        throws Exception
    {
        _localRefProp = localRefProp;
    }

    // ==============================================================
    // command run overrides
    // ==============================================================


    public void setArgs( String[] args )
        throws Exception
    {
        // Options are matched case-insensitively and may appear in any order. Each option that
        // takes a value consumes the next element by advancing i, and a missing value shows up as
        // ArrayIndexOutOfBoundsException, which becomes a bare usage error.
        for( int i=0; i < args.length; i++ )
        {
            String arg = args[i];

            if( arg.equalsIgnoreCase("-localref") )
            {
                try
                {
                    String s = args[i+1];

                    // Only "true" or "false", in any case, is accepted; anything else is reported
                    // as an invalid localref value rather than skipped.
                    if( s.equalsIgnoreCase( "true" ) )
                    {
                        setLocalRef( true );
                        i++;
                    }
                    else if( s.equalsIgnoreCase( "false" ) )
                    {
                        setLocalRef( false );
                        i++;
                    }
                    else
                    {
                        throw new UsageException
                            ( Utils.formatInvalidValueMsg
                                ( LOCALREF_PROP, s ),
                              this );
                    }
                }
                catch( ArrayIndexOutOfBoundsException aioobe )
                { throw new UsageException( this ); }
            }
            else if( arg.equalsIgnoreCase("-refname") )
            {
                try
                {
                    setRefName( args[i+1] );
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
                // Any other dash-prefixed word is an unknown option, checked after the known ones
                // so they are not caught here.
                throw new UsageException
                    ( Utils.formatUnknownOptionMsg( arg ), this );
            }
            else
            {
                // Each bare word replaces the entity, so when several are given the last one is
                // used.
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
        // Exact, case-sensitive match on the property name; with duplicates the first match wins,
        // and -1 means absent.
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
        // Checks run in a fixed order: context, then entity set, of a valid type and existing,
        // then reference name and value. A missing entity is therefore reported before a missing
        // -refname.
        verifyContext();

        BaseJTContext context = getBaseJTContext();

        Utils.checkEntityIsSet( this, ENTITY_PROP, _entity );
        Utils.checkEntityType( this, _entity, VALID_ENTITY_TYPES );
        Utils.checkEntityExists( this, context, _entity );

        if( _refNameProp == null )
        {
            throw new UsageException
                ( Utils.formatMissingValueMsg
                  ( REFNAME_PROP ),
                  this );
        }
        if( _valueProp == null ) {
            throw new UsageException
                ( Utils.formatMissingValueMsg
                  ( VALUE_PROP ),
                  this );
        }

        RepositoryOperations jrep = context.getRepositoryOperations();
        Property[] props = null;
        String djcName =
            EntityNameUtil.getDjcName
                        ( _entity.getType(),
                          _entity.getName() );
        // Bindings are stored under a bind:java:comp/env/ prefix, so -refname ejb/Account is
        // searched as bind:java:comp/env/ejb/Account.
        String newRef = "bind:java:comp/env/" + _refNameProp;
        String storageType = null;
        String storageName = null;

        // The storage record type and name chosen here are where define writes later, so they must
        // name the record that actually held the binding.
        if( _entity.getType().equals( "Component" ) ||
            _entity.getType().equals( "ejbjar" ) )
        {
            // The property might be on the package. Try the component.
            props= jrep.lookup
                ( "DjcComponent",
                  djcName );
            if ((props != null) && (props.length > 0)) {
                int propIndex = indexOf(props,newRef);
                // The package name comes from djcName via StringUtil.beforeLast on "."; the
                // package's properties replace props, and the package becomes the write target.
                if (propIndex==-1) { // Not found on component -> use package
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
                // An empty component record skips the package fallback and leaves the component as
                // the target.
                storageType = "DjcComponent";
                storageName = djcName;
            }
        }
        else if( _entity.getType().equals( "WebApplication" ) ||
                 _entity.getType().equals( "webapp" ) )
        {
            // Web applications keep their bindings on the package record named by djcName itself.
            props= jrep.lookup( "DjcPackage",
                                djcName );
            storageType= "DjcPackage";
            storageName= djcName;
        }
        else if( _entity.getType().equals( "ApplicationClient" ) ||
                 _entity.getType().equals( "appclient" ) )
        {
            // Application clients use an instance record whose type string names the client class;
            // the same string is reused as the storage type.
            props = jrep.lookup
                ( "DjcInstance:com.sybase.djc.client.ApplicationClient",
                  djcName );
            storageType= "DjcInstance:com.sybase.djc.client.ApplicationClient";
            storageName= djcName;
        }
        // Searched again because the package fallback replaced props, and because the other entity
        // types have not searched at all yet.
        int propIndex = indexOf( props, newRef);
        if( propIndex == -1 )
        {
            throw new JTException
                ( _resources.getString
                  ("ejbrefNoSuchRef",
                   new String[] {EJBREF_TYPE, _refNameProp} ),
                  this );
        }

        // The value is split at the first "=" and the last ",". For "ejb=OldBean,local" with
        // -value NewBean, linkType is "ejb", theRest is "local" and the result is
        // "ejb=NewBean,local". Segments between the first and last comma are not carried over.
        String typeValue = props[propIndex].value;
        String linkType = StringUtil.beforeFirst( "=", typeValue );
        String theRest = StringUtil.afterLast(",", typeValue);
        String newValue = null;

        // With an empty trailing segment no comma is appended, giving "ejb=NewBean".
        if (theRest.length() > 0)
        {
            newValue = linkType + "=" + _valueProp + "," + theRest;
        }
        else
        {
            newValue = linkType + "=" + _valueProp;
        }

        // Only the matching slot is replaced; define receives the full array, so every other
        // property of the record is written back unchanged.
        Property newProp = new Property(newRef, newValue);
        props[propIndex] = newProp;
        jrep.define( storageType, storageName, props);

        // The message echoes the reference name and new target as given, without the bind prefix.
        println(_resources.getString
                (   "ejbrefSuccessMsg",
                    new String[] { _refNameProp, _valueProp } ) );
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

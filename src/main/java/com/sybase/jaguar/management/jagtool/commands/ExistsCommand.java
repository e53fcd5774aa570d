/*
 * Tests whether an entity named on the command line exists, prints a localized found or not-found
 * message, and records the answer for callers. setArgs takes the entity from the first argument
 * only. run asks Utils.checkEntityExists, treats a JTException as absence, and sets a status of 1
 * when the entity is missing; getExists reports the same result afterwards.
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

/**
 *  Reports whether an entity exists, for example:
 *
 *  jagtool Exists ejb:srcbean.jar (Package)
 */
public class ExistsCommand extends BaseCommand
{

    // ==============================================================
    // member properties
    // ==============================================================

    public static final String ENTITY_PROP="entity";

    private static JTResourceManager _resources =
        new JTResourceManager( ExistsCommand.class );

    private EntityIdentifier _entity;
    /**
     * Result of the last run; false until run finds the entity.
     */
    private boolean _exists;


    // ==============================================================
    // constructor
    // ==============================================================

    public ExistsCommand()
    {
        super();
        _exists = false;
    }

    // ==============================================================
    // command overrides
    // ==============================================================


    public String getName()
    {
        return _resources.getString( "existsName" );
    }

    public String getDescription()
    {
        return _resources.getString( "existsDesc" );
    }

    public String getUsage()
    {
        return _resources.getString( "existsUsage" );
    }

    // ==============================================================
    // accessors
    // ==============================================================


    public void setEntity( String entityProp )
        throws Exception
    {
        try
        {
            _entity = new EntityIdentifier( entityProp );
        }
        catch( EntityIdentifierException ex )
        {
            throw new UsageException
                ( Utils.formatInvalidValueMsg( ENTITY_PROP, entityProp ),
                  this );
        }
    }

    /**
     * Reflects only the most recent run; before any run it is false.
     */
    public boolean getExists() { return _exists; }

    // ==============================================================
    // command run overrides
    // ==============================================================


    public void setArgs( String[] args )
        throws Exception
    {
        // the first argument is the entity
        if( args.length == 0 ) {
            // With no arguments there is no entity to test; any arguments after the first are
            // ignored.
            throw new UsageException( this );
        }
        setEntity( args[0] );
    }

    /**
     * @throws Exception if there was some error
     */
    public void run() throws Exception
    {
        verifyContext();

        BaseJTContext context = getBaseJTContext();

        // Cleared first so a repeated run on the same object cannot report a stale true.
        _exists = false;
        try
        {
            Utils.checkEntityExists( this, context, _entity );
            // Reached only when checkEntityExists returns without throwing.
            _exists = true;
        }
        catch( JTException jtex )
        {
            // swallow exception from Utils
            _exists = false;
        }
        if( _exists )
        {
            // Both messages are filled with the entity type and name.
            println( _resources.getString
                     ( "entityExistsMsg",
                       new String[] { _entity.getType(),
                                      _entity.getName() } ) );
        }
        else
        {
            println( _resources.getString
                     ( "entityNotExistMsg",
                       new String[] { _entity.getType(),
                                      _entity.getName() } ) );

            // Sets the inherited command status to 1, so a missing entity is visible to the caller
            // beyond the printed message.
            _commandStatus = 1;
        }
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

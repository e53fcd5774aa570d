/*
 * Collects the options for exporting an application, package, web application, entity collection,
 * connector or component, though run throws unconditionally, so nothing is exported. setArgs
 * records the filetype, directory, verbosity, XML configuration and empty-cache-tag flags, and
 * stops at the first bare word, which names the entity. getFileName builds an output path and
 * extension from that state. getOptions packs the flags into four Property entries, and
 * getLocalFile pulls a temporary file from the context's deployment operations in 32 KB chunks.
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
import com.sybase.jaguar.system.DeploymentOperations;
import com.sybase.jaguar.system.JaguarException;
import com.sybase.jaguar.system.Property;

import java.io.ByteArrayOutputStream;
import java.io.File;

/**
 * Implements the jagtool Export command.
 *
 * <p>The command parses its options but is no longer supported;
 * running it always throws an exception.
 */
public class ExportCommand extends BaseCommand
{
    /**
     * The jagjar, verbose, xmlconfig, emptycachetags and entity names appear in error messages.
     * Filetype, verbose, xmlconfig and emptycachetags are also the Property names produced by
     * getOptions.
     */
    public static final String JAGJAR_PROP ="jagjar";
    public static final String DIR_PROP    ="dir";
    public static final String ENTITY_PROP ="entity";
    public static final String FILETYPE_PROP ="filetype";
    public static final String VERBOSE_PROP ="verbose";
    public static final String XMLCONFIG_PROP = "xmlconfig";
    public static final String EMPTYCACHETAGS_PROP = "emptycachetags";

    /**
     * Entity types listed in the usage text. When the jagjar flag is false, getFileName gives an
     * extension only to Application, WebApplication, Package and Connector.
     */
    public static final String[] VALID_ENTITY_TYPES =
    {
        "Application",
        "Package",
        "WebApplication",
        "EntityCollection",
        "Connector",
        "Component"
    };

    private static JTResourceManager _resources =
        new JTResourceManager( ExportCommand.class );

    // properties
    private boolean _jagjarProp=true;
    /**
     * A null _dirProp means getFileName falls back to the user.dir system property.
     */
    private String _dirProp;
    private EntityIdentifier _entity;
    private boolean _verbose = false;
    /**
     * _xmlConfig defaults to true; _xmlConfigSetByUser becomes true only through setXMLConfig,
     * which tells an explicit -xmlconfig apart from the default.
     */
    private boolean _xmlConfig = true;
    private boolean _xmlConfigSetByUser = false;
    private boolean _emptyCacheTags = false;

    // ==============================================================
    // constructors
    // ==============================================================

    public ExportCommand()
    {
        super();
    }

    // ==============================================================
    // command overrides
    // ==============================================================

    public String getName()
    {
        return _resources.getString( "exportName" );
    }

    public String getDescription()
    {
        // The description text is filled with the product name from the same resource bundle.
        return _resources.getString
            ( "exportDesc",
              new String[] {_resources.getString("PRODUCT_NAME")} );
    }

    public String getUsage()
    {
        String entityTypes =
            Utils.formatEntityTypeList( VALID_ENTITY_TYPES );
        String entityTypes13 =
            "Connector";
        // Usage is the main text filled with the product name and type list, then a blank line and
        // a second message from the onlyAvailbleInJ2EE13 resource filled with "Connector".
        return _resources.getString
            ( "exportUsage",
              new String[] {_resources.getString("PRODUCT_NAME"),
                            entityTypes} ) +
            "\n" + "\n" +
            _resources.getString( "onlyAvailbleInJ2EE13", 
                                  new String[] {entityTypes13} );
    }

    // ==============================================================
    // accessors
    // ==============================================================

    public void setJagJar( boolean jagjarProp )
        throws Exception {
        // If this value is set explicitly to false,
        // the filetype option becomes j2ee.
        _jagjarProp = jagjarProp;
    }

    public void setDir( String dirProp )
        throws Exception {
        _dirProp = dirProp;
    }
    
    public void setVerbose( boolean verbose )
        throws UsageException
    {
        _verbose = verbose;
    }
    
    public void setXMLConfig( boolean xmlConfig )
        throws UsageException
    {
        _xmlConfig = xmlConfig;
        _xmlConfigSetByUser = true;
    }
    
    public void setEmptyCacheTags( boolean emptyCacheTags )
        throws UsageException
    {
        _emptyCacheTags = emptyCacheTags;
    }

    public void setEntity( String entityProp )
        throws Exception
    {
        try
        {
            _entity = new EntityIdentifier( entityProp );
        }
        catch( EntityIdentifierException ex )
        {
            // ex.getMessage() is not localized
            throw new UsageException
                ( Utils.formatInvalidValueMsg( ENTITY_PROP, entityProp ),
                  this );
        }
    }

    // ==============================================================
    // command run overrides
    // ==============================================================

    public void setArgs( String[] args )
        throws Exception
    {
        // Every boolean option requires exactly true or false, in any case. A missing value raises
        // ArrayIndexOutOfBoundsException, which becomes a bare usage error, and an invalid one
        // throws before i is advanced.
        for( int i=0; i < args.length; i++ )
        {
            String arg = args[i];

            if( arg.equalsIgnoreCase("-jagjar") )
            {
                try
                {
                    String s = args[i+1];

                    // False selects the j2ee filetype in getOptions and the type-based extension
                    // in getFileName.
                    if( s.equalsIgnoreCase( "true" ) )
                    {
                        setJagJar( true );
                    }
                    else if( s.equalsIgnoreCase( "false" ) )
                    {
                        setJagJar( false );
                    }
                    else
                    {
                        throw new UsageException
                            ( Utils.formatInvalidValueMsg
                                ( JAGJAR_PROP, s ),
                              this );
                    }
                    i++;
                }
                catch( ArrayIndexOutOfBoundsException  aioobe )
                { throw new UsageException( this ); }
            }
            else if( arg.equalsIgnoreCase("-dir") )
            {
                try
                {
                    // The directory is stored as given; it is only joined to the entity name in
                    // getFileName.
                    setDir( args[i+1] );
                    i++;
                }
                catch( ArrayIndexOutOfBoundsException aioobe )
                { throw new UsageException( this ); }
            }
            else if( arg.equalsIgnoreCase("-verbose") )
            {
                try
                {
                    String s = args[i+1];

                    if( s.equalsIgnoreCase( "true" ) )
                    {
                        setVerbose( true );
                    }
                    else if( s.equalsIgnoreCase( "false" ) )
                    {
                        setVerbose( false );
                    }
                    else
                    {
                        throw new UsageException
                            ( Utils.formatInvalidValueMsg
                                ( VERBOSE_PROP, s ),
                              this );
                    }
                    i++;
                }
                catch( ArrayIndexOutOfBoundsException aioobe )
                { throw new UsageException( this ); }
            }
            else if( arg.equalsIgnoreCase("-xmlconfig") )
            {
                try
                {
                    // Either accepted value goes through setXMLConfig, so the option counts as set
                    // by the user even when it repeats the default.
                    String s = args[i+1];
                    if( s.equalsIgnoreCase( "true" ) )
                    {
                        setXMLConfig( true );
                    }
                    else if( s.equalsIgnoreCase( "false" ) )
                    {
                        setXMLConfig( false );
                    }
                    else
                    {
                        throw new UsageException
                            ( Utils.formatInvalidValueMsg
                                ( XMLCONFIG_PROP, s ),
                              this );
                    }
                    i++;
                }
                catch( ArrayIndexOutOfBoundsException aioobe )
                { throw new UsageException( this ); }
            }
            else if( arg.equals("-emptycachetags") )
            {
                // This option alone is matched with equals, so a differently cased spelling such
                // as -EmptyCacheTags falls through to the unknown-option error.
                try
                {
                    String s = args[i+1];
                    if( s.equalsIgnoreCase( "true" ) )
                    {
                        setEmptyCacheTags( true );
                    }
                    else if( s.equalsIgnoreCase( "false" ) )
                    {
                        setEmptyCacheTags( false );
                    }
                    else
                    {
                        throw new UsageException
                            ( Utils.formatInvalidValueMsg
                                ( EMPTYCACHETAGS_PROP, s ),
                              this );
                    }
                    i++;
                }
                catch( ArrayIndexOutOfBoundsException aioobe )
                { throw new UsageException( this ); }
            }
            else if( arg.startsWith( "-" ) )
            {
                // Unknown dash words are rejected only after every known option has been tried.
                throw new UsageException
                    ( Utils.formatUnknownOptionMsg( arg ), this );
            }
            else
            {
                // does not start with '-'; treat as entity arg
                setEntity( arg );
                // must be the last option
                return;
            }
        }
    }

    /**
     * @throws Exception if there was some error
     */
    public void run() throws Exception
    {
        throw new Exception("This jagtool command is no longer supported in EAServer 6.x");        
    }

    private String getFileName() {
        // Example: with no -dir, a working directory /work, entity Application myapp and -jagjar
        // false, the result is /work, the platform separator and myapp.ear. With -jagjar true
        // every type ends in .jar.
        String dirName= _dirProp;
        if (dirName== null) {
            dirName= System.getProperty("user.dir");
        }
        
        String fileName= dirName + File.separator + _entity.getName();
        if (_jagjarProp)
            fileName+= ".jar";
        else { 
            // EntityCollection and Component get no extension when jagjar is false, since none of
            // these branches matches them.
            if (_entity.getType().equals("Application"))
                fileName+= ".ear";
            else if (_entity.getType().equals("WebApplication"))
                fileName+= ".war";
            else if (_entity.getType().equals("Package"))
                fileName+= ".jar";
            else if (_entity.getType().equals("Connector"))
                fileName+= ".rar";
        }
        return fileName;
    }

    protected byte[] getLocalFile(String fileName) 
        throws JTException
    {
        // Reads in fixed 32768-byte requests, advancing offset by the number of bytes actually
        // returned.
        int maxChunkSize = 32768;
        BaseJTContext context = getBaseJTContext();
        // Each chunk is fetched through the deployment operations of the current context.
        DeploymentOperations _deployment = context.getDeploymentOperations();

        ByteArrayOutputStream byteOutStream = new ByteArrayOutputStream();
        boolean finished = false;
        int offset = 0;
        int numBytesRead = 0;
        try  {
            while (!finished) {
                byte[] retrievedBytes = _deployment.getTemporaryFile(fileName, offset, maxChunkSize);
                numBytesRead = retrievedBytes.length;
                offset = offset + numBytesRead;
                byteOutStream.write(retrievedBytes, 0, numBytesRead);
                // A short chunk marks the end, so a file whose size is an exact multiple of 32768
                // needs one more request that returns zero bytes. For 70000 bytes the calls return
                // 32768, 32768 and 4464.
                if (numBytesRead < maxChunkSize) {
                    finished = true;
                }
            }
        }catch(JaguarException je)  { 
            // A server-side failure on any chunk discards what was read and reports the file name,
            // keeping the JaguarException as the cause.
            throw new JTException
                ( _resources.getString( "exportCannotGetTempFileMsg",
                                        new String[] {fileName} ), this, je );
        }
        // All chunks are concatenated in offset order.
        return byteOutStream.toByteArray();
    }

    private Property[] getOptions() {
        
        // Fixed order: filetype, verbose, xmlconfig, emptycachetags, each with a string value.
        Property[] options = new Property[4];
        
        // Filetype carries "jagjar" or "j2ee" rather than a boolean.
        String _jagJarPropString = _jagjarProp ? "jagjar" : "j2ee";
        Property jagJarProp = new Property(FILETYPE_PROP,
                                           _jagJarPropString);
        options[0] = jagJarProp;

        String _verboseString = _verbose ? "true" : "false";
        Property verboseProp = new Property(VERBOSE_PROP,
                                            _verboseString);
        options[1] = verboseProp;

        // Booleans are sent as the strings "true" or "false".
        String _xmlConfigString = _xmlConfig ? "true" : "false";
        Property xmlConfigProp = new Property(XMLCONFIG_PROP,
                                              _xmlConfigString);
        options[2] = xmlConfigProp;
                
        String emptyCacheTagsString = _emptyCacheTags ? "true" : "false";
        Property emptyCacheTagsProp = new Property(EMPTYCACHETAGS_PROP,
                                            emptyCacheTagsString);
        options[3] = emptyCacheTagsProp;

        return options;
    }
    
    public boolean supportsLocalExecution()
    {
        return true;
    }
}

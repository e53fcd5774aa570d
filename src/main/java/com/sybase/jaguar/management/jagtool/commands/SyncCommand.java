/*
 * Turns the jagtool sync command line into option fields and can turn those fields back into an
 * argument array. setArgs walks the raw arguments and matches each flag case-insensitively. It
 * checks the value that follows and stores it through the matching setter, so the setters and the
 * parser write the same fields. setOptions reads those fields in a fixed order and builds a new
 * argument list, splitting comma-separated cluster or server names into separate entries. run
 * always throws, and supportsLocalExecution reports false.
 */
package com.sybase.jaguar.management.jagtool.commands;

import com.sybase.jaguar.management.jagtool.BaseCommand;
import com.sybase.jaguar.management.jagtool.EntityIdentifier;
import com.sybase.jaguar.management.jagtool.EntityIdentifierException;
import com.sybase.jaguar.management.jagtool.JTException;
import com.sybase.jaguar.management.jagtool.JTResourceManager;
import com.sybase.jaguar.management.jagtool.UsageException;
import com.sybase.jaguar.management.jagtool.Utils;

/**
 * Holds one set of parsed sync options per instance; the fields start at the defaults below and
 * are changed only through the setters, which setArgs calls.
 */
public class SyncCommand extends BaseCommand {

    /**
     * Option names passed to Utils.formatInvalidValueMsg, so an error message names the option
     * whose value was rejected.
     */
    public static final String ENTITY_PROP = "entity";
    public static final String USER_PROP = "user";
    public static final String PASSWORD_PROP = "password";
    public static final String CLUSTERFILES_PROP = "clusterfiles";
    public static final String PACKAGEFILES_PROP = "packagefiles";
    public static final String SERVLETFILES_PROP = "servletfiles";
    public static final String WEBAPPFILES_PROP = "webappfiles";
    public static final String APPFILES_PROP = "appfiles";
    public static final String CLIENTAPPFILES_PROP = "clientappfiles";
    public static final String CONNECTORFILES_PROP = "connectorfiles";
    public static final String NEWPRIMARY_PROP = "newprimary";
    public static final String NEWVERSION_PROP = "newversion";
    public static final String REFRESH_PROP = "refresh";
    public static final String RESTART_PROP = "restart";
    public static final String WAITFOR_PROP = "waitfor";
    public static final String VERBOSE_PROP = "verbose";
    public static final String CLUSTER_PROP = "cluster";
    public static final String SERVERS_PROP = "servers";

    /**
     * Name reported when the -syncwebappjavaclasses value is neither true nor false; it has no
     * _PROP suffix but is used like the constants above.
     */
    public static final String SYNC_WEB_APP_JAVA_CLASSES = "syncwebappjavaclasses";

    /**
     * Entity kind names kept as data; the list below holds the same six names plus "Connector".
     */
    public static final String[] VALID_ENTITY_TYPES = { "Cluster", "Server", "Package", "Component",
            "WebApplication", "Application" };
    public static final String[] VALID_13_ENTITY_TYPES = { "Cluster", "Server", "Package", "Component",
                                                           "WebApplication", "Application", "Connector" };
    
    /**
     * Shared by all instances; every name, description, usage and error text in this class is
     * looked up through it by key.
     */
    private static JTResourceManager _resources = new JTResourceManager(SyncCommand.class);

    // Command options
    private EntityIdentifier _entity;
    /**
     * Used as the user unless -user or setUser replaces it.
     */
    private String _user = "jagadmin";
    private String _password = "";
    /**
     * Records that a password was given explicitly, even one equal to the default, so setOptions
     * can choose between it and the base context's password.
     */
    private boolean _passwordWasSet = false;
    private boolean _clusterfiles = false;
    private boolean _packagefiles = false;
    private boolean _servletfiles = false;
    private boolean _webappfiles = false;
    private boolean _appfiles = false;
    private boolean _clientappfiles = false;
    private boolean _connectorfiles = false;
    private boolean _newprimary = false;
    private boolean _newversion = false;
    /**
     * The only flag that defaults to true; setOptions emits the negative flag
     * -omitwebappjavaclasses just when this is false.
     */
    private boolean _syncWebAppJavaClasses = true;
    private boolean _refresh = false;
    private boolean _restart = false;
    /**
     * Null means the option was not given; setOptions adds -waitfor and its value only when this
     * is non-null.
     */
    private String _waitfor = null;
    private boolean _verbose = false;
    /**
     * At most one of _cluster and _servers may be non-null when setOptions runs; each holds a raw,
     * possibly comma-separated, list.
     */
    private String _cluster = null;
    private String _servers = null;

    //Required overrides
    public String getName() {
        return _resources.getString("syncName");
    }

    public String getDescription() {
        return _resources.getString("syncDesc");
    }

    /**
     * Joins two resource strings with a blank line between them, so the usage text always carries
     * the connector note as well.
     */
    public String getUsage() {
        return _resources.getString("syncUsage13") + "\n\n"
               + _resources.getString("syncConnectorOnlyInJ2EE13");
    }

    // Setters
    public void setEntity( String entityProp ) throws UsageException {
        // Parsing is done by EntityIdentifier; a malformed value is reported as a UsageException
        // that names the entity option and the bad text, not as an EntityIdentifierException.
        try {
            _entity = new EntityIdentifier( entityProp );
        } catch ( EntityIdentifierException ex ) {
            throw new UsageException( Utils.formatInvalidValueMsg( ENTITY_PROP, entityProp ), this );
        }
    }
    public void setUser( String userProp ) throws UsageException {
         _user = userProp;
    }
    /**
     * Also sets _passwordWasSet, so calling setPassword counts as an explicit password even when
     * the value equals the default.
     */
    public void setPassword( String passwordProp ) throws UsageException {
        _password = passwordProp;
        _passwordWasSet = true;
    }
    public void setClusterfiles( boolean clusterfilesProp ) throws UsageException {
        _clusterfiles = clusterfilesProp;
    }
    public void setPackagefiles( boolean packagefilesProp ) throws UsageException {
        _packagefiles = packagefilesProp;
    }
    public void setServletfiles( boolean servletfilesProp ) throws UsageException {
        _servletfiles = servletfilesProp;
    }
    public void setWebappfiles( boolean webappfilesProp ) throws UsageException {
        _webappfiles = webappfilesProp;
    }
    public void setSyncWebAppJavaClasses( boolean syncWebAppJavaClassesProp ) throws UsageException {
        _syncWebAppJavaClasses = syncWebAppJavaClassesProp;
    }
    public void setAppfiles( boolean appfilesProp ) throws UsageException {
        _appfiles = appfilesProp;
    }
    public void setClientappfiles( boolean clientappfilesProp ) throws UsageException {
        _clientappfiles = clientappfilesProp;
    }
    public void setConnectorfiles( boolean connectorfilesProp ) throws UsageException {
        _connectorfiles = connectorfilesProp;
    }
    public void setNewprimary( boolean newprimaryProp ) throws UsageException {
        _newprimary = newprimaryProp;
    }
    public void setNewversion( boolean newversionProp ) throws UsageException {
        _newversion = newversionProp;
    }
    public void setRefresh( boolean refreshProp ) throws UsageException {
        _refresh = refreshProp;
    }
    public void setRestart( boolean setrestartProp ) throws UsageException {
        _restart = setrestartProp;
    }
    public void setWaitfor( String setwaitforProp ) throws UsageException {
        _waitfor = setwaitforProp;
    }
    public void setVerbose( boolean verboseProp ) throws UsageException {
        _verbose = verboseProp;
    }
    public void setCluster( String clusterProp ) throws UsageException {
        _cluster = clusterProp;
    }
    public void setServers( String serversProp ) throws UsageException {
        _servers = serversProp;
    }
    /**
     * setArgs (with array parameter)
     * sets the command args
     */
    public void setArgs( String[] args ) throws UsageException {

        // Command parameters
        String arg;
        // Process args
        for( int i = 0; i < args.length; i++ ) {
            // Flags are matched without regard to case and may come in any order; a repeated flag
            // overwrites the earlier value, because each branch only calls a setter.
            arg = args[i];
            if( arg.equalsIgnoreCase("-user") ){
                try {
                    // A value starting with "-" is taken as a forgotten value followed by the next
                    // flag, so "-user -password x" fails here instead of storing "-password" as
                    // the user name.
                    if( args[i + 1].startsWith( "-" ) ) {
                        throw new UsageException( Utils.formatInvalidValueMsg( USER_PROP, args[i + 1] ), this );
                    }
                    setUser( args[i + 1] );
                    // Skips past the value just consumed so the next pass of the loop starts on
                    // the following flag.
                    i++;
                } catch( ArrayIndexOutOfBoundsException aioobe ) {
                    // Reached when the flag is the last argument: args[i + 1] runs past the end,
                    // and this is reported as a general usage error with no option name.
                    throw new UsageException( this );
                }
            } else if( arg.equalsIgnoreCase("-password") ){
                try {
                    if( args[i + 1].startsWith( "-" ) ) {
                        throw new UsageException( Utils.formatInvalidValueMsg( PASSWORD_PROP, args[i + 1] ), this );
                    }
                    setPassword( args[i + 1] );
                    i++;
                } catch( ArrayIndexOutOfBoundsException aioobe ) {
                    throw new UsageException( this );
                }
            } else if( arg.equalsIgnoreCase("-clusterfiles") ){
                try {
                    String s = args[i + 1];
                    // Boolean options need an explicit value matched without regard to case, e.g.
                    // "-clusterfiles TRUE" sets true and skips both tokens. A bare "-clusterfiles
                    // -verbose true" fails because "-verbose" is neither true nor false.
                    if( s.equalsIgnoreCase( "true" ) ) {
                        setClusterfiles( true );
                    } else if( s.equalsIgnoreCase( "false" ) ) {
                        setClusterfiles( false );
                    } else {
                        throw new UsageException( Utils.formatInvalidValueMsg( CLUSTERFILES_PROP, s ), this );
                    }
                    i++;
                } catch( ArrayIndexOutOfBoundsException aioobe ) {
                    throw new UsageException( this );
                }
            } else if( arg.equalsIgnoreCase("-packagefiles") ){
                try {
                    String s = args[i + 1];
                    if( s.equalsIgnoreCase( "true" ) ) {
                        setPackagefiles( true );
                    } else if( s.equalsIgnoreCase( "false" ) ) {
                        setPackagefiles( false );
                    } else {
                        throw new UsageException( Utils.formatInvalidValueMsg( PACKAGEFILES_PROP, s ), this );
                    }
                    i++;
                } catch( ArrayIndexOutOfBoundsException aioobe ) {
                    throw new UsageException( this );
                }
            } else if( arg.equalsIgnoreCase("-servletfiles") ){
                try {
                    String s = args[i + 1];
                    if( s.equalsIgnoreCase( "true" ) ) {
                        setServletfiles( true );
                    } else if( s.equalsIgnoreCase( "false" ) ) {
                        setServletfiles( false );
                    } else {
                        throw new UsageException( Utils.formatInvalidValueMsg( SERVLETFILES_PROP, s ), this );
                    }
                    i++;
                } catch( ArrayIndexOutOfBoundsException aioobe ) {
                    throw new UsageException( this );
                }
            } else if( arg.equalsIgnoreCase("-webappfiles") ){
                try {
                    String s = args[i + 1];
                    if( s.equalsIgnoreCase( "true" ) ) {
                        setWebappfiles( true );
                    } else if( s.equalsIgnoreCase( "false" ) ) {
                        setWebappfiles( false );
                    } else {
                        throw new UsageException( Utils.formatInvalidValueMsg( WEBAPPFILES_PROP, s ), this );
                    }
                    i++;
                } catch( ArrayIndexOutOfBoundsException aioobe ) {
                    throw new UsageException( this );
                }
            } else if( arg.equalsIgnoreCase("-syncwebappjavaclasses") ){
                try {
                    // A false value here makes setOptions emit -omitwebappjavaclasses; true keeps
                    // the default and adds nothing.
                    String s = args[i + 1];
                    if( s.equalsIgnoreCase( "true" ) ) {
                        setSyncWebAppJavaClasses( true );
                    } else if( s.equalsIgnoreCase( "false" ) ) {
                        setSyncWebAppJavaClasses( false );
                    } else {
                        throw new UsageException( Utils.formatInvalidValueMsg( SYNC_WEB_APP_JAVA_CLASSES, s ), this );
                    }
                    i++;
                } catch( ArrayIndexOutOfBoundsException aioobe ) {
                    throw new UsageException( this );
                }
            } else if( arg.equalsIgnoreCase("-appfiles") ){
                try {
                    String s = args[i + 1];
                    if( s.equalsIgnoreCase( "true" ) ) {
                        setAppfiles( true );
                    } else if( s.equalsIgnoreCase( "false" ) ) {
                        setAppfiles( false );
                    } else {
                        throw new UsageException( Utils.formatInvalidValueMsg( APPFILES_PROP, s ), this );
                    }
                    i++;
                } catch( ArrayIndexOutOfBoundsException aioobe ) {
                    throw new UsageException( this );
                }
            } else if( arg.equalsIgnoreCase("-clientappfiles") ){
                try {
                    String s = args[i + 1];
                    if( s.equalsIgnoreCase( "true" ) ) {
                        setClientappfiles( true );
                    } else if( s.equalsIgnoreCase( "false" ) ) {
                        setClientappfiles( false );
                    } else {
                        throw new UsageException( Utils.formatInvalidValueMsg( CLIENTAPPFILES_PROP, s ), this );
                    }
                    i++;
                } catch( ArrayIndexOutOfBoundsException aioobe ) {
                    throw new UsageException( this );
                }
            } else if( arg.equalsIgnoreCase("-connectorfiles") ){
                try {
                    String s = args[i + 1];
                    if( s.equalsIgnoreCase( "true" ) ) {
                        setConnectorfiles( true );
                    } else if( s.equalsIgnoreCase( "false" ) ) {
                        setConnectorfiles( false );
                    } else {
                        throw new UsageException( Utils.formatInvalidValueMsg( CONNECTORFILES_PROP, s ), this );
                    }
                    i++;
                } catch( ArrayIndexOutOfBoundsException aioobe ) {
                    throw new UsageException( this );
                }
            } else if( arg.equalsIgnoreCase("-newprimary") ){
                try {
                    String s = args[i + 1];
                    if( s.equalsIgnoreCase( "true" ) ) {
                        setNewprimary( true );
                    } else if( s.equalsIgnoreCase( "false" ) ) {
                        setNewprimary( false );
                    } else {
                        throw new UsageException( Utils.formatInvalidValueMsg( NEWPRIMARY_PROP, s ), this );
                    }
                    i++;
                } catch( ArrayIndexOutOfBoundsException aioobe ) {
                    throw new UsageException( this );
                }
            } else if( arg.equalsIgnoreCase("-newversion") ){
                try {
                    String s = args[i + 1];
                    if( s.equalsIgnoreCase( "true" ) ) {
                        setNewversion( true );
                    } else if( s.equalsIgnoreCase( "false" ) ) {
                        setNewversion( false );
                    } else {
                        throw new UsageException( Utils.formatInvalidValueMsg( NEWVERSION_PROP, s ), this );
                    }
                    i++;
                } catch( ArrayIndexOutOfBoundsException aioobe ) {
                    throw new UsageException( this );
                }
            } else if( arg.equalsIgnoreCase("-refresh") ){
                try {
                    String s = args[i + 1];
                    if( s.equalsIgnoreCase( "true" ) ) {
                        setRefresh( true );
                    } else if( s.equalsIgnoreCase( "false" ) ) {
                        setRefresh( false );
                    } else {
                        throw new UsageException( Utils.formatInvalidValueMsg( REFRESH_PROP, s ), this );
                    }
                    i++;
                } catch( ArrayIndexOutOfBoundsException aioobe ) {
                    throw new UsageException( this );
                }
            } else if( arg.equalsIgnoreCase("-restart") ){
                try {
                    String s = args[i + 1];
                    if( s.equalsIgnoreCase( "true" ) ) {
                        setRestart( true );
                    } else if( s.equalsIgnoreCase( "false" ) ) {
                        setRestart( false );
                    } else {
                        throw new UsageException( Utils.formatInvalidValueMsg( RESTART_PROP, s ), this );
                    }
                    i++;
                } catch( ArrayIndexOutOfBoundsException aioobe ) {
                    throw new UsageException( this );
                }
            } else if( arg.equalsIgnoreCase("-waitfor") ){
                try {
                    // The waitfor value is stored as given, with no checks other than the leading
                    // "-" test; setOptions copies it through unchanged.
                    if( args[i + 1].startsWith( "-" ) ) {
                        throw new UsageException( Utils.formatInvalidValueMsg( WAITFOR_PROP, args[i + 1] ), this );
                    }
                    setWaitfor( args[i + 1] );
                    i++;
                } catch( ArrayIndexOutOfBoundsException aioobe ) {
                    throw new UsageException( this );
                }
            } else if( arg.equalsIgnoreCase("-verbose") ){
                try {
                    String s = args[i + 1];
                    if( s.equalsIgnoreCase( "true" ) ) {
                        setVerbose( true );
                    } else if( s.equalsIgnoreCase( "false" ) ) {
                        setVerbose( false );
                    } else {
                        throw new UsageException( Utils.formatInvalidValueMsg( VERBOSE_PROP, s ), this );
                    }
                    i++;
                } catch( ArrayIndexOutOfBoundsException aioobe ) {
                    throw new UsageException( this );
                }
            } else if( arg.equalsIgnoreCase("-cluster") ){
                try {
                    // The cluster value may be a comma-separated list; it is kept whole here and
                    // split only in setOptions.
                    if( args[i + 1].startsWith( "-" ) ) {
                        throw new UsageException( Utils.formatInvalidValueMsg( CLUSTER_PROP, args[i + 1] ), this );
                    }
                    setCluster( args[i + 1] );
                    i++;
            } catch( ArrayIndexOutOfBoundsException aioobe ) {
                    throw new UsageException( this );
                }
            } else if( arg.equalsIgnoreCase("-servers") ){
                try {
                    // Same handling as -cluster; supplying both is accepted at parse time and
                    // rejected only later in setOptions.
                    if( args[i + 1].startsWith( "-" ) ) {
                        throw new UsageException( Utils.formatInvalidValueMsg( SERVERS_PROP, args[i + 1] ), this );
                    }
                    setServers( args[i + 1] );
                    i++;
                } catch( ArrayIndexOutOfBoundsException aioobe ) {
                    throw new UsageException( this );
                }
            } else {
                // Any unknown token that starts with "-" is an error. Every other bare token is
                // taken as the entity, so with two bare tokens the last one wins. If there is no
                // bare token, _entity stays null.
                if( arg.startsWith( "-" ) ) {
                    throw new UsageException( Utils.formatUnknownOptionMsg( arg ), this );
                } else {
                    // Can throw UsageException for a malformed entity, which stops parsing;
                    // options before this point have already been stored.
                    setEntity( arg );
                }
            }
        }
    }

    /**
     * run
     * executes the command
     */
    public void run()
    throws Exception {
      // Always throws, so calling run performs no synchronization, whatever options were parsed.
      throw new Exception("This jagtool command is no longer supported in EAServer 6.x");
    }

    /**
     * setOptions
     * Returns the valid arguments to jagtool to mimic the options that the user selected
     *     arraySize - the size of the command array of the calling command.
     */
    private String[] setOptions(int arraySize) throws JTException{
        // arraySize must be large enough for every element added below, or an
        // ArrayIndexOutOfBoundsException results. The worst case is 4 for user and password, 13
        // single flags, 2 for waitfor, and 1 plus the number of comma-separated names.
        String[] options = new String[arraySize];
        int i = 0;
        String tempString;

        // if cluster and servers are both set or neither is set, error
        if(_cluster == null && _servers == null){
            // Exactly one of cluster or servers must be given; this check and the next run before
            // any element is written.
            throw new JTException(_resources.getString("syncClusterOrServerMustBeSetMsg"));
        }
        if(_cluster != null && _servers != null){
            throw new JTException(_resources.getString("syncBothClusterServerSetMsg"));
        }

        // Always set user
        options[i] = "-user";
        i++;
        options[i] = _user;
        i++;

        // Always set password
        options[i] = "-password";
        i++;
        if (_passwordWasSet) {
            // An explicit password always takes priority over the base context.
            options[i] = _password;
        } else if (getBaseJTContext().getUserName().equals("admin@system")
                 && _user.equals("admin@system")) {
            // Use the password from the base context
            options[i] = getBaseJTContext().getPassword();
        } else {
            // Reached when no password was given and the base context's user or _user (or both) is
            // not "admin@system"; the default from the field is passed on.
            options[i] = _password;
        }
        i++;

        // if clusterfiles is set, set it
        if(_clusterfiles){
            options[i] = "-clusterfiles";
            i++;
        }

        // if servletfiles is set, set it
        if(_servletfiles){
            options[i] = "-servletfiles";
            i++;
        }

        // if packagefiles is set, set it
        if(_packagefiles){
            options[i] = "-packagefiles";
            i++;
        }

        // if webappfiles is set, set it
        if(_webappfiles){
            options[i] = "-webappfiles";
            i++;
        }
        // The flag is inverted when emitted: it appears only when syncing web application Java
        // classes was turned off.
        if (! _syncWebAppJavaClasses) {
            options[i] = "-omitwebappjavaclasses";
            i++;
        }

        // if appfiles is set, set it
        if(_appfiles){
            options[i] = "-appfiles";
            i++;
        }

        // if clientappfiles is set, set it
        if(_clientappfiles){
            options[i] = "-clientappfiles";
            i++;
        }

        // if connectorfiles is set, set it
        if(_connectorfiles){
            options[i] = "-connectorfiles";
            i++;
        }

        // if newprimary is set, set it
        if(_newprimary){
            options[i] = "-newprimary";
            i++;
        }

        // if newversion is set, set it
        if(_newversion){
            options[i] = "-newversion";
            i++;
        }


        // if refresh is set, set it
        if(_refresh){
            options[i] = "-refresh";
            i++;
        }

        // if restart is set, set it
        if(_restart){
            options[i] = "-restart";
            i++;
        }

        // if waitfor is set, set it
        if(_waitfor != null){
            // The value goes into its own element right after the flag, using two slots.
            options[i] = "-waitfor";
            i++;
            options[i] = _waitfor;
            i++;
        }

        // if verbose is set, set it
        if(_verbose){
            options[i] = "-verbose";
            i++;
        }

        // if cluster is set, set it
        if(_cluster != null){
            options[i] = "-cluster";
            i++;

            // if there are no commas in _cluster set it
            if(_cluster.indexOf(",") == -1){
                // With no comma, the whole string, including any surrounding spaces, becomes one
                // element.
                options[i] = _cluster;
                i++;
            // else just set one cluster in the list at a time
            } else {
                // Splits on each comma in turn. For "c1,c2,,c3," it emits "c1", "c2", an empty
                // string for the doubled comma, then "c3". The trailing comma leaves an empty
                // remainder that the length check below skips.
                tempString = _cluster;

                // put each cluster name in its own argument
                while(tempString.indexOf(",") != -1){
                    // indexOf(",") is called again on each pass, because tempString shrinks after
                    // every name is taken off.
                    options[i] = tempString.substring(0,(tempString.indexOf(",")));
                    i++;
                    // Keeps only the text after the first comma, so the loop ends once no comma is
                    // left.
                    tempString = tempString.substring((tempString.indexOf(",") + 1),tempString.length());
                }

                // if there's anything still left in the tempString, set it
                if(tempString.length() != 0){
                    // Adds the last name, which has no comma after it; an empty remainder from a
                    // trailing comma is dropped.
                    options[i] = tempString;
                    i++;
                }
            }
        }

        // if servers is set, set it        
        if(_servers != null){
            // Mirrors the cluster branch; since the check above forbids both being set, only one
            // of the two lists ever follows its flag.
            options[i] = "-servers";
            i++;

            // if there are no commas in _servers set it
            if(_servers.indexOf(",") == -1){
                options[i] = _servers;
                i++;
            // else just set one server in the list at a time
            } else {
                tempString = _servers;

                // put each server in its own argument
                while(tempString.indexOf(",") != -1){
                    // Same splitting as for clusters: the text before each comma becomes its own
                    // element, and empty names between adjacent commas are kept.
                    options[i] = tempString.substring(0,(tempString.indexOf(",")));
                    i++;
                    tempString = tempString.substring((tempString.indexOf(",") + 1),tempString.length());
                }

                // if there's anything still left in the tempString, set it
                if(tempString.length() != 0){
                    options[i] = tempString;
                    i++;
                }
            }
        }

        // Make sure we are using the right command options array
        String[] trueOptions = new String[i];
        // Copies only the i filled slots, so the unused null slots of the oversized working array
        // are not returned.
        System.arraycopy(options, 0, trueOptions, 0, i);

        // return the options
        return trueOptions;
    }

    /**
     * supportsLocalExecution()
     * returns true if this command supports local execution
     */
    public boolean supportsLocalExecution() {
        // Fixed answer: this command reports that it cannot run locally.
        return false;
    }



}

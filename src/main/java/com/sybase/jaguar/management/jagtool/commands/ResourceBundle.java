/*
 * Supplies the English text for the jagtool command-line commands as one table of key and text
 * pairs, which the java.util.ListResourceBundle machinery reads through getContents. Most commands
 * have a group of keys: a command-word key ending in Name, a one-line description ending in Desc,
 * a usage text ending in Usage, and message keys for results and errors. The key spelling varies,
 * as in addlistenername, getServerInfo and getfipsmode, and lookups are case-sensitive. Many texts
 * hold numbered placeholders such as {0} and {1} that a caller fills in when it formats the text.
 */
package com.sybase.jaguar.management.jagtool.commands;

import java.util.ListResourceBundle;

/**
 * Extends java.util.ListResourceBundle, so the only content it must supply is the pair table; key
 * lookup, caching and parent fallback all come from the base class. Inside this package the simple
 * name ResourceBundle means this class, not java.util.ResourceBundle, because a top-level class in
 * the same package shadows the on-demand java.util types. Code here that needs the library type
 * must therefore write its full name.
 */
public class ResourceBundle extends ListResourceBundle {

    //Overriden methods
    public Object[][] getContents() {
        // Hands back the same static array on every call. ListResourceBundle reads it on the first
        // lookup and copies each pair into its own cached map. From then on, lookups use that map,
        // not this array. A null key or value in any row makes that first load throw
        // NullPointerException, and a key that is not a String fails its cast.
        return contents;
    }

    /**
     * Each row is a key followed by its text, and both are Strings. If a key appeared twice, the
     * later row would replace the earlier one in the lookup map. The empty-string row is a normal
     * entry under the key "". The doubled apostrophes, as in won''t, Couldn''t and {0}''s, print
     * as one apostrophe when the text is run through java.text.MessageFormat. Usage texts join
     * many literals with plus signs and use \n line breaks, so a single key can hold a multi-line
     * help page. In deployDesc the placeholder {0} appears twice and takes the same argument both
     * times.
     */
    final static Object[][] contents = {

        {"deployName", "deploy"},
          { "deployDesc", "Deploys a J2EE or {0} archive file to a {0} server"},
        {"deployUsage", "[-type filetype] [-stubsandskels true|false] " +
         "[-interoperablenaming true|false] [-jagjartype jartype] " +
         "[-overwrite true|false] [-install true|false] " +
         "[-strategy full|incremental|optimistic] " +
         "[-verbose true|false] [-applicationisolation true|false] " +
         "[-namedclassloader namedclassloader] file\n\n" +
         "-type\n   Type of file being deployed: ear, war, ejbjar, or jagjar " +
         "(default: ear)\n" +
         "-stubsandskels\n   Automatically generate stubs and skeletons" +
         "(default: true)\n" +
         "-interoperablenaming\n   Use Interoperable Naming" +
         "(default: true). Only applies when deploying J2EE archive files.\n" +
         "-jagjartype\n   This option is now ignored in EAServer.\n" +
         "-overwrite\n   Overwrite entities which already exist in the " +
         "Repository. (default: true)\n" +
         "-install\n   Install the deployed Entity into the server which " +
         "jagtool is\n   connected to. (default: true)\n" +
         "-strategy\n   This option is now ignored in EAServer.\n" +
         "-verbose\n   Verbose output during deploy operation. (default: false)\n" +
         "-jarfilepackagenaming\n   For deployed EJBs, " +
         "Packages are created with the same name as\n" +
         "   the EJB jarfile (default: false).\n" +
         "   If this option is set to false Packages are created using the display-name\n" +
         "   from the deployment descriptor.\n" +
         "   Only applies when deploying J2EE archive files.\n" +
         "-applicationisolation\n   For deployed J2EE Applications, puts classes/jars under application tree\n" + 
         "   in Repository.\n" + 
         "   Packages are created with the application name and underscore as\n" + 
         "   prefix (default: false).\n" +
		 "   If this option is set to false classes and jars are put under java/classes\n" +
		 "   and Packages are\n" +
		 "   created using the display-name from the deployment descriptor.\n" + 
		 "   Only applies when deploying J2EE EAR files.\n" +
         "-namedclassloader\n   For adding classes specified under named classloader for the entity \n"	+
         "   being deployed.\n"	+
         "file\n   Name of the file being deployed\n" +
         "e.g. jagtool deploy -type ear e:\\temp\\estore.ear\n" +
         "\n\nNote: This command supports execution in local mode\n"},
        { "deployUsage13", "[-type filetype] [-stubsandskels true|false] " +
           "[-interoperablenaming true|false] [-jagjartype jartype] " +
           "[-overwrite true|false] "+
           "[-install true|false] [-strategy full|incremental|optimistic] "+
           "[-verbose true|false] [-applicationisolation true|false] file\n\n"+
           "-type\n   Type of file being deployed: ear, war, ejbjar, rar, or jagjar "+
           "(default: ear)\n"+
           "-stubsandskels\n   Automatically generate stubs and skeletons" +
           "(default: true)\n" +
           "-interoperablenaming\n   Use Interoperable Naming" +
           "(default: true). Only applies when deploying J2EE archive files.\n" +
           "-jagjartype\n   When -type is set to jagjar the type of {0} Jar File must be specified.\n"+
           "   The possible values are 'Application', 'Connector', 'EntityCollection',\n"+
           "   'Package', or 'WebApplication'. (default: 'Application')\n"+
           "-overwrite\n   Overwrite entities which already exist in the Repository. (default: true)\n"+
           "-install\n   Install the deployed Entity into the server which jagtool is\n"+
           "   connected to. (default: true)\n"+
           "-strategy\n   Deployment strategy to use:  full, incremental or optimistic\n"+
           "   (default uses com.sybase.jaguar.server.deploymentstrategy setting\n"+
           "    in your server.props, or full if this property is not set)\n"+
           "-verbose\n   Verbose output during deploy operation. (default: false)\n"+
           "-jarfilepackagenaming\n   For deployed EJBs, Packages are created with the same name as\n" + 
           "   the EJB jarfile (default: false).\n" + 
           "   If this option is set to false Packages are created using the display-name\n" + 
           "   from the deployment descriptor.\n" + 
           "   Only applies when deploying J2EE archive files.\n" + 
           "-applicationisolation\n   For deployed J2EE Applications, puts classes/jars under application tree\n" + 
           "   in Repository.\n" + 
           "   Packages are created with the application name and underscore as\n" + 
           "   prefix (default: false).\n" +			
		   "   If this option is set to false classes and jars are put under java/classes\n" +
		   "   and Packages are\n" +
		   "   created using the display-name from the deployment descriptor.\n" + 
		   "   Only applies when deploying J2EE EAR files.\n" +
           "-namedclassloader\n   For adding classes specified under named classloader for the entity \n"	+
           "   being deployed.\n"	+
		   "-disableResolveFirstBySystem\n   For disabling default behaviour of creating classloader that would specify Axis \n"	+
           "    and other classes to be loaded by SystemClassLoader\n" +
           "file\n   Name of the file being deployed \n\n"+
           "e.g. jagtool deploy -type ear e:\\temp\\estore.ear\n" +
           "\n\nNote: This command supports execution in local mode\n"},
        { "deployStartMsg", "Deploying..."},
        { "deploySuccessMsg", "Deployed file {0}"},
        { "deployFailedMsg", "Deploy Failed. Check server log files for additional information.."},
        { "deployExceptionLoadingFile", "Exception loading file {0}"},
        { "deployInvalidFileTypeMsg", "Invalid {0} option {1} for file {2}"},
        { "deployNoSuchFile", "File {0} does not exist"},
        { "deployJagJarError", "Cannot deploy file {0}"},
        { "deployExceptionPuttingFile", "Exception putting file {0}"},
        { "deployExceptionIncorrectSuffix", "Error File {0} does not have the correct file suffix for type {1}"},
        { "deployInstallingMsg", "Installing in Servers"},
        { "deployCouldntDeleteTempFile", "Warning: Could not delete temporary file created during deployment"},        
            
        { "helpName", "help"},
        { "helpDesc", "Displays usage for a command"},
        { "helpCommandsAre", "Commands are:"},
        { "helpHelpCommand", "For help on a particular command use: {0} help command"},
        { "helpUsage", "[command]\n\ncommand\n   Command of interest\n\n" +
          "e.g. jagtool help ping\n"},
        { "invalidCommandMsg", "{0} is not a valid command"},
        { "refreshName", "refresh"},
        { "refreshDesc", "Refreshes an entity in a server"},
        { "refreshUsage", "entity\n\nentity\n   Entity id in the form EntityType:EntityName.  Valid EntityTypes are:\n{0}\n\ne.g. jagtool refresh Package:SVU\n\n\nNote: This command cannot be executed in local mode\n"},
        { "refreshedEntityMsg", "Refreshed {0} {1}"},
        {"propertyMissing", "Error: Properties for {0}:{1} does not contain property com.sybase.jaguar.{3}.name"},  

        {"deleteName", "delete"},
        { "deleteDesc", "Deletes an entity from the repository"},
        {"deleteUsage","[-type deleteType] entity\n\n-type\n"
            +"   Type of deletion: simple or full (default: simple)\n"
            +"   Simple deletion will remove entity from the repository( *.props ) but won''t remove deployed or generated files.\n"
            +"   Full deletion will remove entity from the repository (*.props), all deployed files and all generated files.\n"
            +"entity\n   Entity id in the form EntityType:EntityName.  "
            +"Valid EntityTypes are:\n{0}\n\ne.g. jagtool delete -type full Package:Foo\n"
            +"\nNote: This command supports execution in local mode\n"
        },
        {"deletedEntityMsg", "Deleted {0} {1}"},
        {"WarningMsg", "Warning:Couldn''t find following files:\n {0}."},
        {"deleteFailedMsg", "Cannot delete {0} {1}"},
        {"listName", "list"},
        {"listDesc", "Lists entities in the repository"},
        {"listUsage", "[-nointernal true|false] [type] [entity]\n\nEither a type or entity must be specified.  When no entity is specified,\nthe top-level entities of the given type are listed.\n\ntype\n   Type of entities to list.\nentity\n   Entity id in the form EntityType:EntityName.  " +
         "When an entity is\n   provided, children of that entity are listed.\n\n" +
         "e.g. jagtool list Package\n" +
         "\nNote: This command supports execution in local mode\n"},     
        { "unassociatedListenerMsg", "Listener {0} could not be associated with any Server"},
        { "listEntityInternalMsg", "{0} {1} is an internal entity."},
        {"propsName","props"},
        { "propsDesc", "Lists properties for an entity"},
        {"propsUsage", "entity\n\nentity\n   Entity id in the form EntityType:EntityName.  Valid EntityTypes are:\n{0}\n\ne.g. jagtool props Package:Foo\n\nNote: This command supports execution in local mode\n"},
        {"shutdownName", "shutdown"},
        { "shutdownDesc", "Shuts down a {0} server"},
        {"shutdownUsage", "\n\nNote: This command cannot be executed in local mode\n"},
        { "shutdownMsg", "Shutdown {0} {1}"},        
        {"restartName", "restart"},
        { "restartDesc", "Restarts a {0} server"},
        {"restartUsage", "\n\nNote: This command cannot be executed in local mode\n"},
        { "restartMsg", "Restarted {0} {1}"},       
        {"installName", "install"},
        { "installDesc", "Installs an entity into another entity"},
        {"installUsage", "source target\n\nsource\n   Entity id for the entity being installed.\n"+
         "target\n   Entity id for the entity the source is being installed into.\n\n"+
         "Entity ids have the form EntityType:EntityName.  The following\n"+
         "combinations of source and target EntityTypes are allowed:\n\n"+
         "   source EntityType          target EntityTypes\n"+
         "   -----------------          ------------------\n"+
         "   Application                Server\n"+
         "   Package                    Server\n"+
         "   WebApplication             Server\n"+
         "   Listener                   Server\n"+
         "   Service                    Server\n\n"+
         "e.g. jagtool install Package:Foo Server:Jaguar\n"+
         "\nNote: This command supports execution in local mode\n"},
          { "installedEntityMsg", "Installed {0} {1} in {2} {3}"},
          { "installAlreadyInstalledMsg", "{0} {1} is already installed in {2} {3}"},
          { "installAlreadyInstalledMsg2", "Cannot install {0} {1} because it is already installed in {2} {3}"},
          { "installFailedMsg", "Cannot install {0} {1} in {2} {3}"},
          { "installAlreadyInstalledInServersMsg", "Cannot install {0} {1} because it is already installed in the following Servers: {2}"},          
          { "installListenerIncorrectServerMsg", "Cannot install Listener {0} into Server {1} because it is associated with Server {2}"},
          { "installRestartAfterInstallingService", "Note: The Server must be restarted to start the installed service"},
          { "noValidProtocolForListener", "Cannot install Listener {0} because it has no valid protocol. Valid protocols are: {1}"},
          { "parseMethodError", "Error could not parse Component Name from Method Name: {0}"},        

        {"removeName", "remove"},
        { "removeDesc", "Removes an entity from another entity"},
        {"removeUsage", "source target\n\nsource\n   Entity id for the entity being removed\n"+
         "target\n   Entity id for the entity the source is being removed from\n\n"+
         "Entity ids have the form EntityType:EntityName.  The following\n"+
         "combinations of source and target EntityTypes are allowed:\n\n"+
         "   source EntityType          target EntityTypes\n"+
         "   -----------------          ------------------\n"+
         "   Application                Server\n"+
         "   Package                    Server\n"+
         "   WebApplication             Server\n"+
         "   Listener                   Server\n"+
         "   Service                    Server\n\n"+
         "e.g. jagtool remove Package:Foo Server:Jaguar\n"+
         "\nNote: This command supports execution in local mode\n"},
          { "removedEntityMsg", "Removed {0} {1} from {2} {3}"},
          { "removeNotInstalledMsg", "{0} {1} is not installed in {2} {3}"},
          { "removeFailedMsg", "Cannot remove {0} {1} from {2} {3}"},
          { "removeRestartAfterRemovingService", "Note: The Server must be restarted to stop the removed service"},
            
        {"existsName", "exists"},
        { "existsDesc", "Determines whether an entity exists"},
        { "existsUsage", "entity\n\nentity\n   Entity id in the form EntityType:EntityName\n\ne.g. jagtool exists Component:Foo/FooComponent\n\nNote: This command supports execution in local mode\n"},
        {"createName", "create"},
        { "createDesc", "Creates an entity in the repository"},
        { "createUsage", "entity [file]\nentity\n   Entity id in the form EntityType:EntityName." +
          "  Valid EntityTypes are:\n{0}\nfile\n   Optional file containing properties for " +
          "the entity\n\ne.g. jagtool create Package:NewPackage NewPackage.props" +
          "\n\nNote: This command supports execution in local mode\n"},
        {"createFailedMsg", "Cannot create {0} {1}"},
        { "createdEntityMsg", "Created {0} {1}"},
        {"genStubsName", "gen_stubs"},
          { "genStubsDesc", "Generates stubs for a package or a component"},
        {"genStubsUsage", "[-javastubs true|false]"+
            " [-cppstubs true|false]"+
            " [-javastubjarname filename]"+
            " [-javastubcodebase path]"+
            " [-cppstubcodebase path]"+
            " [-compilejavastubs true|false]"+
            "[-verbose true|false]"+
            " entity\n\n"+
            "-javastubs\n"+
            "   Generate Java Stubs. (default: true)\n"+
            "-cppstubs\n"+
            "   Generate C++ Stubs. (default: true)\n"+
            "-javastubjarname\n"+
            "   If this option is specified then the Java Stubs generated will be\n"+
            "   placed in a Jar File using the filename supplied with the option,\n"+
            "   otherwise Java Files are generated. The filename must include the\n"+
            "   full path for the Jar file. (default: generate Java Files)\n"+
            "-javastubcodebase\n"+
            "   The codebase for Java Stubs. (default: $JAGUAR/genfiles/java/stubs)\n"+
            "-cppstubcodebase\n"+
            "   The codebase for C++ Stubs. (default: $JAGUAR/include)\n"+
            "-compilejavastubs\n"+
            "   Compile generated Java Stubs (default: true)\n"+
            "-verbose\n"+
            "   Verbose output during generate stubs operation. (default: false)\n"+
            "entity\n   Name of the entity for which stubs are being generated, in the\n   form EntityType:EntityName, where EntityType must be either\n   'Package' or 'Component'."

        },
        { "genStubsSuccessMsg", "Stub Generation for {0} {1} was successful"},
        { "genStubsFailMsg", "Error: Stub Generation for {0} {1} failed"},
        {"getMonitorStatsName", "getmonitorstats"},
        { "getMonitorStatsDesc", "Displays server runtime statistics"},
        { "getMonitorStatsUsage", "entityType [entityName] [-logfile filename]\n\n" +
         "entityType (required)\n" +
         "   Type of the entity whose runtime monitoring statistics you want to display.\n"+
         "   Valid EntityTypes are:\n" +
         "{0}\n" +
         "entityName\n" +
          "   Name of the entity whose runtime monitoring statistics you want to display.\n" +
          "   This argument is optional, if not specified then all of the statistics for \n" +
          "   that entity type will be displayed (e.g. All Packages). For entity type \n"+
          "   Network the valid names are \"HTTP\" or \"IIOP\".\n"+
          "-logfile filename\n" +
                            "   Optional log file name that will accumulate command output.\n" +
          "\nNote: This command cannot be executed in local mode\n"},
        {"getMonitorStatsNameHeader", "{0} Monitoring"},
        { "getMonitorStatsValueHeader", "Value"},
        {"setPropsName", "set_props"},
        { "setPropsDesc", "Sets properties for an entity"},
        {"setPropsUsage", "entity [name value] | [file]\n\nProperties can be set by " +
         "specifying either a property\nname and value, or a file that contains properties.\n\n"+
         "entity\n   Entity id in the form EntityType:EntityName.  Valid EntityTypes are:\n"+
         "{0}\n" +
          "name\n   Name of the property to set\n" +
          "value\n   New value of the property\n" +
          "file\n   Name of a file that contains properties\n\n"+
          "e.g. jagtool set_props Package:Foo com.sybase.jaguar.description \"This is the Foo Package\"" +
          "\n\nNote: This command supports execution in local mode\n"},
          { "setPropsFailMsg", "Cannot set properties for {0} {1}"},
          { "setPropsSuccessMsg", "Set properties successful"},  
        {"rebindName", "rebind"},
        { "rebindDesc", "Rebinds a cluster"},
        { "rebindUsage", "entity\n\nentity\n   Entity id of the form EntityType:EntityName.  " +
          "EntityType must be Cluster,\n   while EntityName must be a valid cluster name\n" +
          "\nNote: This command cannot be executed in local mode\n"},
          { "rebindBeginMsg", "Rebinding cluster {0}..."},
          { "rebindErrorMsg", "*** Rebind Error Messages ***"},
          { "rebindSuccessMsg", "Rebind of cluster {0} has completed successfully"},
        {"setAdminName", "set_admin"},
        { "setAdminDesc", "Puts the server in admin mode"},
        {"setAdminUsage", "[reason]\n\nreason\n   Optional reason for the admin mode, shown by getserverinfo\n" +
          "\nNote: This command cannot be executed in local mode\n"},
          { "setAdminSuccessMsg", "{0} {1} is in admin mode"},
          { "setAdminFailMsg", "Cannot set {0} {1} to admin mode"},
          { "setAdminAlreadyInAdminMode", "{0} {1} is already in admin mode"},
        {"setReadyName", "set_ready"},
        { "setReadyDesc", "Puts the server in ready mode"},
        {"setReadyUsage", "\n\nNote: This command cannot be executed in local mode\n"},
          { "setReadySuccessMsg", "{0} {1} is in ready mode"},
          { "setReadyFailMsg", "Cannot set {0} {1} to ready mode"},
          { "setReadyAlreadyInReadyMode", "{0} {1} is already in ready mode"},
        {"pingName", "ping"},
        { "pingDesc", "Pings a connection cache"},
        { "pingUsage", "entity\n\nentity\n   Entity id for a connection cache.  "+
                      "The EntityType must be ConnCache.\n\ne.g. jagtool ping ConnCache:JavaCache\n" +
                      "\nNote: This command cannot be executed in local mode\n"},
        { "pingCannotGetJCMInterfaceMsg", "Ping failed: Cannot get JCMPing Interface"},
        { "pingCannotGetCMInterfaceMsg", "Ping failed: Cannot get CMPing Interface"},
        { "pingSuccessMsg", "Ping of {0} was successful"},
        { "pingFailMsg", "Ping of {0} failed: {1}"},
        {"pingserverName", "pingserver"},
		  { "pingserverDesc", "Pings an EAServer"},
		  {"pingserverUsage", "[-timeout timeout]\n\ntimeout\n   ping timeout (seconds).\t \n\n"+
                      "e.g. pingserver [-host hostname -port 2000] [-timeout 60]\n" +
                      "\nNote: This command cannot be executed in local mode\n"},
        { "pingserverSuccessMsg", "Ping  of {0} was successful"},
        { "pingserverFailMsg", "Ping of {0} failed: {1}"},
        { "pingserverTimeOut", "Ping of {0} failed: timeout"},
        {"resrefName", "resref"},
        { "resrefDesc", "Sets the value of a resource reference"},
        { "resrefUsage", "entity -refname name -value value\n\nentity\n   Entity id in" +
          " the form EntityType:EntityName.  Valid EntityTypes are:\n{0}\n" +
          "-refname\n   Name of a resource reference for the given entity\n" +
          "-value\n   Value for the reference\n\n" +
          "e.g. jagtool resref Component:Foo_Package/Foo_Component -refname jdbc/FooDataSource " +
          "-value FooDB\n" +
          "\nNote: This command supports execution in local mode\n"},
        //argh, these two messages are similar...
        { "resrefNoSuchRef", "{0} {1} does not exist"},
        { "resrefSuccessMsg", "Value for {0} set to {1}"},
        
        {"ejbrefName", "ejbref"},
        { "ejbrefDesc", "Sets the value of an ejb reference"},
        { "ejbrefUsage", "entity [-localref true|false] -refname name -value value\n\n" + 
          "entity\n" + 
          "   Entity id in the form EntityType:EntityName.  Valid EntityTypes are:\n{0}\n" +
          "-localref\n" + 
          "   Sets the value of an ejb local reference"+
          "(default: false)\n" +
          "-refname\n   Name of an ejb reference for the given entity\n" +
          "-value\n   Value for the reference\n\n" +
          "e.g. jagtool ejbref Component:Foo_Package/Foo_Component -refname ejb/" +
          "MyPackage/MyEJB -value MyPackage/MyEJB\n" +
          "\nNote: This command supports execution in local mode\n"},
        //argh, these two messages are similar...
        { "ejbrefNoSuchRef", "{0} {1} does not exist"},
        { "ejbrefSuccessMsg", "Value for {0} set to {1}"},
        
        {"enventryName", "enventry"},
        { "enventryDesc", "Sets the value of a J2EE environment entry"},
        { "enventryUsage", "entity -entryname name -value value\n\nentity\n   Entity id " +
          "in the form EntityType:EntityName.  Valid EntityTypes are:\n{0}\n" +
          "-entryname\n   Name of an environment entry for the given entity\n" +
          "-value\n   Value for the property\n\n" +
          "e.g. jagtool enventry Component:Foo_Package/Foo -entryname ejb/order/" +
          "OrderDAOClass -value com.sun.j2ee.blueprints.customer.order.dao.OrderDAOSybase\n" +
          "\nNote: This command supports execution in local mode\n"},
        { "enventryNoSuchProp", "{0} {1} does not exist"},
        { "enventryIllegalValueForTypeMsg", "Illegal value for property type {0}"},
        { "enventrySuccessMsg", "Value for {0} set to {1}"},

        {"addlistenername", "addlistener"},
        { "addlistenerdesc", "Add a Package/Component as a listener to either a Topic or Queue."},
        { "addlistenerusage","-listenername <Package/Component> "+
                             "(required)\n"+
                             "-destination <queue/topic name> "+
                             "(required)\n"+
                             "-desttype [queue|topic] (default queue)\n\n"+
                             "e.g. jagtool addlistener -listenername Foo_Package -destination Foo_Queue\n"+
                             "\nNote: This command cannot be executed in local mode\n"},

        { "addlistenerDestNameListenerNameNotSpecified", "Destination Name and Listener Name not specified"},

        { "setjmsconfname", "setjmsconf"},
        { "setjmsconfdesc","Sets properties for any configurable JMS Object"},
        { "setjmsconfusage",
          "-name <objectname> (required)\n"+
          "-type [queue|topic|threadpool|queueCF|topicCF|provider] (required)\n"+
          "-props \"timeout=100,maximum=10\" (Comma separted list of properties. "+
          "Refer to JMS Provider docs for actual list of properties for each kind of object)\n\n"+
          "e.g. jagtool setjmsconf -name Foo -type queue -props \"timeout=100,maximum=10\"\n"+
                            "\nNote: This command cannot be executed in local mode\n"},
        {"setjmsconfNoTypeSpecified", "No type specified"},
        {"setjmsconfUnknownProperty", "Unknown Property = {0}"},
        {"setjmsconfUnknownType", "Unknown Type = {0}"},
        {"setjmsconfUnknownConfigurableObjectType", "Unknown Configurable Object type {0}"},
                  
        {"createJMSEntityName", "jmscreate"},
        { "createJMSEntityDesc", "Creates a JMS Entity"},
        { "createJMSEntityUsage", "entity [file]\nentity\n   Entity id in the form EntityType:EntityName." +
          "  Valid EntityTypes are:\n{0}\nfile\n   Optional file containing properties for " +
	  "the entity\n\ne.g. jagtool jmscreate MessageQueue:MyQueue" +
          "\n\nNote: This command cannot be executed in local mode\n"},
        { "messageServiceNotConfiguredMsg", "Error: The Message Service is not configured."},

        {"setJMSPropsName", "jmsset_props"},
        { "setJMSPropsDesc", "Sets the properties for a JMS Entity"},
        {"setJMSPropsUsage", "entity [name value] | [file]\n\nProperties can be set by " +
         "specifying either a property\nname and value, or a file that contains properties.\n\n"+
         "entity\n   Entity id in the form EntityType:EntityName.  Valid EntityTypes are:\n"+
         "{0}\n" +
         "   NOTE: For EntityType MessageService do not specify an EntityName. (eg jmsset_props MessageService)\n"+
         "name\n   Name of the property to set\n" +
         "value\n   New value of the property\n" +
          "file\n   Name of a file that contains properties\n\n"+
          "e.g. jagtool jmsset_props \"MessageQueue:MyQueue\" maximum 99" +
          "\n\nNote: This command cannot be executed in local mode\n"},

        {"jmsManageListenersName", "jmsmanage_listeners"},
        { "jmsManageListenersDesc", "Adds/removes a listener to/from the JMS entity"},
        {"jmsManageListenersUsage", 
         "[-add|remove] [listener] [entity]\n" +
         "listener (required)\n" + 
         "   Name in the form EntityType:EntityName.  Valid EntityTypes are:\n"+
         "{0}\n" +
         "   Name can also be specified by the stringified IOR\n" +
         "entity (required)\n" + 
         "   Entity id in the form EntityType:EntityName.  Valid EntityTypes are:\n"+
         "{1}\n" +
          "\nNote: This command cannot be executed in local mode\n"},
        { "msgServiceNotConf", "Error: The Message Service is not configured."},
        {"jmsManageSelectorsName", "jmsmanage_selectors"},
        { "jmsManageSelectorsDesc", "Adds/removes a selector to/from the JMS entity"},
        {"jmsManageSelectorsUsage", 
         "[-add|remove] [selector] [entity]\n" +
         "selector (required)\n" +
         "   Expression must conform to the syntax specified by JMS API.\n" +
         "entity (required)\n" + 
         "   Entity id in the form EntityType:EntityName.  Valid EntityTypes are:\n"+
         "{0}\n" +
          "\n\nNote: This command cannot be executed in local mode\n"},
        {"", ""},
        {"deleteJMSEntityName", "jmsdelete"},
        { "deleteJMSEntityDesc", "Deletes a JMS Entity"},
        { "deleteJMSEntityUsage", "[-removelisteners true|false] entity\n\n-removelisteners\n" + 
         "   When deleting a MessageQueue, if this option is set to true, all listeners for the MessageQueue\n" + 
         "   will be removed before the MessageQueue is deleted. (default: false)\n" + 
         "entity\n   Entity id in the form EntityType:EntityName.  Valid EntityTypes are:\n" + "{0}\n\n" +
                            "e.g. jagtool jmsdelete MessageQueue:MyQueue" + 
         "\n\nNote: For EntityType MessageQueue this operation removes any selectors, and receives\n" + 
         "      and acknowledges all queued messages for the Entity.\n" + 
         "\nNote: This command cannot be executed in local mode\n"},
         { "nodeleteQueueHasListeners", "Cannot delete Queue {0}. Some Listeners are listening on it."},
        {"jmsPropsName", "jmsprops"},
        { "jmsPropsDesc", "List properties for a JMS Entity"},
        { "jmsPropsUsage", "entity\n\nentity\n   Entity id in the form EntityType:EntityName." +
                           "  Valid EntityTypes are:\n{0}\n\ne.g. jagtool jmsprops MessageQueue:MyQueue\n" +
                           "\n   NOTE: For EntityType MessageService do not specify an EntityName. (eg jmsprops MessageService)\n"+
                           "\nNote: This command cannot be executed in local mode\n"},

        {"jmsListName", "jmslist"},
        { "jmsListDesc", "List JMS Entities"},
        { "jmsListUsage", "type\n\ntype\n   Entity Type to list. Valid Entity Types are:\n{0}\n" +
                          "\ne.g. jagtool jmslist ActiveMessageQueue\n" +
                          "\nNote: This command cannot be executed in local mode\n"},

        {"jmsflushName", "jmsflush"},
        { "jmsflushDesc", "Flushes the Messages for a JMS Entity"},
        { "jmsflushUsage", "entity\n\nentity\n   Entity id in the form EntityType:EntityName." +
                           "  Valid EntityTypes are:\n{0}\n\ne.g. jagtool jmsflush MessageQueue:MyQueue\n" +
                           "\nNote: This command cannot be executed in local mode\n"},

        { "jmsFlushSuccessMessage", "Successfully flushed {0} {1}."},

        {"jmsListListenersName", "jmslist_listeners"},
        { "jmsListListenersDesc", "Lists the Listeners for a JMS Entity"},
        { "jmsListListenersUsage", "entity\n\nentity\n   Entity id in the form EntityType:EntityName." +
                           "  Valid EntityTypes are:\n{0}\n\ne.g. jagtool jmslist_listeners MessageQueue:MyQueue\n" +
                           "\nNote: This command cannot be executed in local mode\n"},

        {"jmsListMessagesName", "jmslist_messages"},
        { "jmsListMessagesDesc", "Lists the Messages for a JMS Entity"},
        { "jmsListMessagesUsage", "[-maximum maxmessages] [-selector expression] entity\n\n" + 
           "maximum\n" + 
           "   The maximum number of messages to return. If maximum is zero or negative,\n" + 
           "   all available messages will be returned. (default: 100)\n" + 
           "selector\n" + 
           "    Selector expression to use.  Only messages that match the specified\n" + 
           "    selector expression will be returned. Use \"TRUE\" to match all messages.\n" + 
           "    (default: \"TRUE\")\n" + 
           "entity\n   Entity id in the form EntityType:EntityName." +
           "  Valid EntityTypes are:\n{0}\n\ne.g. jagtool jmslist_messages MessageQueue:MyQueue\n" +
           "\nNote: This command cannot be executed in local mode\n"},

        { "invalidIntArg", "Error: The argument {0} could not be converted to an int"},
        {"compilejspName", "compilejsp"},
        { "compilejspDesc", "Compiles a jsp file."},
        { "compilejspUsage", 
              "[-webapp WebAppName] [-uriroot directory]\n"+
              "[-outputdir directory] [-verbose true|false]\n"+
              "[-debug true|false] [-keep true|false]\n"+
              "[-force true|false] [jspfilename...]\n\n"+
              "-webapp     Compiles the specified JSP files in the given\n"+
              "            web application. Uses $JAGUAR to locate the\n"+
              "            web application directory.  Compiles all JSP\n"+
              "            files in the web application unless specific\n"+
              "            JSP files are specified.\n"+
              "-servername Specifies which server the web application being\n"+
              "            compiled is part of. Only valid in conjunction with\n"+
              "            the -webapp option. Defaults to 'Jaguar'\n"+
              "-uriroot    Compiles the specified JSP files in the given\n"+
              "            web application directory.  Compiles all JSP\n"+
              "            files in the web application directory unless\n"+
              "            specific JSP files are specified.\n"+
              "-outputdir  The full path of the output directory in which\n"+
              "            the compiled JSP's are stored.  Defaults to\n"+
              "            $JAGUAR/work/.../WebApp-WebAppName when -webapp\n"+
              "            is specified (where the server loads them from)\n"+
              "            otherwise it defaults to the current directory.\n"+
              "-verbose    Turns on verbose status information.  Valid\n"+
              "            values are true or false.  Defaults to false\n"+
              "-debug      Causes jsp files to be compile with debugging\n"+
              "            information.  Valid values are true or false.\n"+
              "            Defaults to false\n"+
              "-keep       Will cause the generated java file to be kept.\n"+
              "            Valid values are true or false, defaults to true.\n" +
              "-force      Compile regardless of whether or not the .jsp file\n" +
              "            is newer than the compiled class file.  Valid values\n" +
              "            are true and false.  Defaults to true.\n" +
              "jspfilename A space delimited list of JSP files to compile.\n"+
              "            If -webapp or -uriroot is specified, then files\n"+
              "            are relative to those directories\n\n"+
              "e.g. jagtool compilejsp -webapp MyWebApp jsp/file1.jsp jsp/file2.jsp\n"+
              "\nNote: This command supports execution in local mode\n"},
         {"logJspCompile", "Compiling {0}..."},
         {"jaguarNotSet", "$JAGUAR must be set"},
          {"directoryNotExists", "The directory {0} does not exist."},
          {"mustBeDirectory", "{0} is not a directory."},
          {"logJspFilePath", "JSPs will be loaded from {0}"},
          {"logJspOutputDir", "JSPs will be saved to {0}"},
            { "logJspRecursive", "Recursively compiling JSP's..."},
            { "logTagLibraryLookup", "Looking up tag library locations for {0}"},
            { "noWebAppSpecified", "Warning, not using uri mappings for tablibrary. No web application specified"},
          {"fileNotExists", "File {0} does not exists"},
       { "compilejspError", "ERROR: {0}"},
       { "compilejspErrorUnableToCreateInstance", "ERROR: unable to create instance of CompileJspCommand"},
       { "noWebAppForServerName", "Web application must be specified when using the -servername option"},
       { "warningCouldNotLoadProperties", "Warning, could not load the properties file: {0}\n"},
       { "warningCouldNotGetClassLoaderName", "Could not get the classLoader name from the properties file: {0}.\n"},
       { "usingDefaultClassPath", "Using the default classpath.\n"},
       { "optionNotSupported", "The option {0} is not supported.\n"},
       { "usingClassPath", "Using classpath:\n {0}\nClassloader name = {1}.\n"},
       { "couldNotGetClassLoader", "Could not get the classloader {0}.\n"},
        {"mergePropsName", "merge_props"},
        { "mergePropsDesc", "Merges properties for an entity"},
        {"mergePropsUsage", "entity [-verbose true|false] [mergeop name value] | [file]\n\n"+
                            "Properties can be merged by specifying either a merge operation and a property\n"+
                            "name and value, or a file that contains merge properties.\n\n"+
                            "entity\n   Entity id in the form EntityType:EntityName.  Valid EntityTypes are:\n{0}\n" +
                            "-verbose\n   Verbose output during merge operation. (default false)\n"+
                            "mergeop\n   Merge operation to perform.  Choices are \"AppendToList\", \"PrependToList\",\n" +
                            "   \"RemoveFromList\", \"SetDefault\", \"Delete\".\n"+
                            "name\n   Name of the property to be merged\n" +
                            "value\n   Value of the property to be used in merge operation\n" +
                            "file\n   Name of a file that contains merge properties. The file should contain lines\n"+
                            "   of the format \"mergeop:propertyname=propertyvalue\"\n\n\n\n"+
                            "e.g. jagtool merge_props Server:Jaguar AppendToList com.sybase.jaguar.server.services" +
                            " MyNewService\n\nNOTE: Multiple merge operations are done in the order " +
                            "in which they are found in\n    either the merge file or the Ant Buildfile.\n" +
                            "\nNote: This command supports execution in local mode\n"},
          { "mergePropsFailMsg", "Cannot merge properties for {0} {1}"},
          { "mergePropsSuccessMsg", "merge properties successful"}, 
          { "noMergeOps", "No valid merge operations were specified"},
          { "deletedPropertyMsg", "Deleted property \"{0}\""},
          { "changedPropertyMsg", "Changed property \"{0}\" from \"{1}\" to \"{2}\""},
          { "unknowMergeOpMsg", "Skipping unknown merge operation \"{0}\""},
          { "mergeFileIOExMsg", "Error reading merge file {0}"},
        
        { "entityExistsMsg", "{0} {1} exists"},
        { "entityAlreadyExistsMsg", "{0} {1} already exists"},
        { "entityNotExistMsg", "{0} {1} does not exist"},
        { "invalidSourceEntityMsg", "Invalid source type {0} for target type {1}\nValid source types are: {2}"},
        { "invalidTargetEntityMsg", "Invalid target type {0}\nValid target types are: {1}"},
        { "invalidEntityNameMsg", "Invalid {0} name: {1}"},
        { "fileNotFoundMsg", "File {0} does not exist"},
        { "ignoringNullPropertyMsg", "Ignoring property {0} because no value was specified"},
        { "cannotReadFileMsg", "Cannot read file {0}"},
        { "cannotLoadPropsMsg", "Cannot load properties from file {0}"},
        { "insufficientArgsMsg", "Error: More arguments are required"},
        { "onlyAvailbleInJ2EE13", "NOTE: The Entity Type(s): {0} are only available for J2EE 1.3 Enabled Servers"},
        { "deployRarOnlyInJ2EE13", "NOTE: Rar Files can only be deployed to J2EE 1.3 Enabled Servers"},
        { "syncConnectorOnlyInJ2EE13", "NOTE: Connectors can only be synchronized in J2EE 1.3 Enabled Servers"},
        { "iorNamingOnlyInJ2EE13", "NOTE: Interoperable Naming is only available for J2EE 1.3 Enabled Servers"}, 
        { "errorIorNamingOnlyInJ2EE13", "Error: Interoperable Naming is only available for J2EE 1.3 Enabled Servers"},
          //getservicestate
          {"getServiceStateName", "getservicestate"},
          {"getServiceStateDesc", "Get the state of the specified service"},          
          {"getServiceStateUsage", "[serviceName|all]\nreturns:\n\t0  - UNKNOWN\n\t1  - STARTING\n\t2  - STARTED\n\t3  - RUNNING\n\t4  - FINISHED\n\t5  - STOPPING\n\t6  - STOPPED\n\t7+ - service-specific values\n\ne.g. jagtool getservicestate JaguarServlet/ServletService\n\n\nNote: This command cannot be executed in local mode\n"},
          {"getServiceStateNoService", "No service was found matching the name {0}"},
          {"getServiceStateNotExtendedService", "The component {0} does not appear to be an extended service, it does not implement the TalsaTra::ExtendedService interface."},
          {"getServiceStateUNKNOWN", "UNKNOWN"},
          {"getServiceStateSTARTING", "STARTING"},
          {"getServiceStateSTARTED", "STARTED"},
          {"getServiceStateRUNNING", "RUNNING"},
          {"getServiceStateFINISHED", "FINISHED"},
          {"getServiceStateSTOPPING", "STOPPING"},
          {"getServiceStateSTOPPED", "STOPPED"},
          {"getServiceStateMsgAll", "{0}''s state is {1}"},
          {"getServerInfo", "getserverinfo"},
          {"getServerDesc", "Get the information about the server, based on the specified option"},
          {"getServerInfoUsage", "[-version true|false] [-status true|false]\n\n"+
               "-version\n"+
               "\t Returns EAServer Version and Build number (default: true).\n"+
               "-status\n"+
               "\t Returns server's status. The expected response for a server in a mode of normal operation is \"Accepting connections\" (default: true).\n\n"+
               "e.g. jagtool getserverinfo -version true -status true\n\n\n"+
                     "Note: This command cannot be executed in local mode\n"},
           {"getfipsmode", "getfipsmode"},
           {"getfipsmodeDescription", "Get FIPS 140-2 mode setting for the EAServer installation"},
           {"getfipsmodeUsage", "e.g. jagtool getfipsmode \n"},
           {"missingPkcs11PinMsg", "Error: PKCS#11 pin not set."},
           {"blankPasswordMsg", "Error: Password is empty."},
           {"sybcertmethodfailed", "Error while invoking method \"{0}\" on SybCert component. Reason: \"{1}\""},
           {"setfipsmode", "setfipsmode"},
           {"setfipsmodeDescription", "Set FIPS 140-2 mode for the EAServer installation."},
           {"setfipsmodeUsage", "-mode [true|false] (default false)\n\ne.g.setfipsmode -mode true (default false)\n"},
           {"setfipsmodeSuccessTrue", "FIPS 140-2 mode enabled. Restart runtime for change to take effect"},
           {"setfipsmodeSuccessFalse", "FIPS 140-2 mode disabled. Restart runtime for change to take effect"},

          {"EAS_VERSION", "EAServer Version: {0} (Build {1})\n"},
          {"SERVER_READY", "Server Status: Accepting connections."},
          {"SERVER_NOT_READY",
               "Server is not ready because of the following reasons:\n {0}"},
          {"SERVER_MODE_ADMIN", "Server Status: The server is in \"admin\" mode.\n"
               +"For server \"ready\" mode, do one of the following:\n"
               +"(1) Use jagtool command \"set_ready\" to set \"ready\" mode.\n"
               +"(2) Connect to server with Jaguar Manager to set \"ready\" mode.\n"
               +"(3) Delete file \"{0}\"."},
          {"SERVER_STATUS", "Server Status: {0}"},

          { "PRODUCT_NAME", "Jaguar"}        
    };
    
}

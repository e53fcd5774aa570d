/*
 * Builds a downloadable archive for one export configuration stored in the Repository, and can
 * push that archive to other application servers and restart them. getInstance gets an instance
 * from component and init loads its PropertyMap. build then walks class, entity and file
 * dependencies recursively into temporary directories, adds a deployment descriptor, a
 * protected-properties Ant script and a manifest, jars the result under /html/download, and saves
 * lastBuildTime and downloadURL back to the Repository. synchronize expands the synchronizeTo list
 * into servers and clusters, runSyncCommands copies the archive with WfsClient and deploys it with
 * WshClient, and restartServers pings and restarts the updated servers. synchronize relies on a
 * prior build, because runSyncCommands reads the archive's location from downloadURL.
 */
package com.sybase.djc.server;

import com.sybase.djc.Application;
import com.sybase.djc.Component;
import com.sybase.djc.SystemException;
import com.sybase.djc.ant.AntScriptWriter;
import com.sybase.djc.client.ApplicationClient;
import com.sybase.djc.connector.ConnectionFactory;
import com.sybase.djc.properties.BooleanProperty;
import com.sybase.djc.properties.FileTreeProperty;
import com.sybase.djc.properties.GroupProperty;
import com.sybase.djc.properties.IntProperty;
import com.sybase.djc.properties.ListProperty;
import com.sybase.djc.properties.PropertyMap;
import com.sybase.djc.properties.StringProperty;
import com.sybase.djc.properties.SystemProperties;
import com.sybase.djc.properties.TreeProperty;
import com.sybase.djc.repository.Repository;
import com.sybase.djc.security.AlgorithmNotSupportedException;
import com.sybase.djc.security.PropertyHasher;
import com.sybase.djc.security.SimpleSubject;
import com.sybase.djc.util.DateUtil;
import com.sybase.djc.util.ExceptionUtil;
import com.sybase.djc.util.FileUtil;
import com.sybase.djc.util.ListUtil;
import com.sybase.djc.util.StringUtil;
import com.sybase.djc.web.WebModule;
import com.sybase.djc.wfs.client.WfsClient;
import com.sybase.djc.wsh.client.WshClient;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.Writer;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.TreeMap;

/**
 * Abstract because the message methods at the bottom are left to subclasses. Each instance carries
 * one configuration name and its property map, which it exposes through the two Component
 * interfaces.
 */
public abstract class ExportConfiguration
        implements Component.InstanceName, Component.InstanceProperties {

    /**
     * getInstance casts whatever this component hands out to ExportConfiguration, so the instance
     * it produces must be a subclass of this class.
     */
    public static final Component component =
            new Component(ExportConfiguration.class);

    /**
     * The instance is not usable until init has run: every other method reads _name or _props.
     * Going through this method ensures init runs with the given name before the caller sees the
     * object.
     */
    public static ExportConfiguration getInstance(String name) {
        ExportConfiguration config
                = (ExportConfiguration)component.getInstance();

        config.init(name);
        return config;
    }

    public String getInstanceName() {
        return _name;
    }

    /**
     * Returns the map loaded by init. build adds lastBuildTime and downloadURL to this same map
     * before saving it, so callers holding it see those updates.
     */
    public PropertyMap getInstanceProperties() {
        return _props;
    }

    public static final GroupProperty dependencyGroup =
            new GroupProperty(ExportConfiguration.class).
            displayName("Export Configuration Dependencies").
            sortOrder(1);

    /**
     * Comma separated names of other export configurations. buildClasses and buildXmlConfigList
     * follow it, buildClasses through getDependencies, where none gives no dependencies and all
     * gives every ExportConfiguration instance.
     */
    public static final ListProperty classDependencies =
            new ListProperty(ExportConfiguration.class, "classDependencies").
            displayName("Class Dependencies").
            legalValues(ExportConfiguration.class).
            tabName("Dependencies").
            groupBoxName("ExportConfigurations_Dependencies_ClassDependencies").
            consoleHelp("A list of export configurations whose included " +
                        "classes will be inherited from.").
            sortOrder(1);

    /**
     * Followed only by buildEntities. buildXmlConfigList reads class and file dependencies but not
     * this one, so an entity-only dependency adds nothing to the manifest's config list.
     */
    public static final ListProperty entityDependencies =
            new ListProperty(ExportConfiguration.class, "entityDependencies").
            displayName("Entity Dependencies").
            legalValues(ExportConfiguration.class).
            tabName("Dependencies").
            groupBoxName("ExportConfigurations_Dependencies_EntityDependencies").
            consoleHelp("A list of export configurations whose included " +
                        "entities will be inherited from.").
            sortOrder(2);

    /**
     * Followed by buildFiles for copying and by buildXmlConfigList when collecting xml-config
     * names.
     */
    public static final ListProperty fileDependencies =
            new ListProperty(ExportConfiguration.class, "fileDependencies").
            displayName("File Dependencies").
            legalValues(ExportConfiguration.class).
            tabName("Dependencies").
            groupBoxName("ExportConfigurations_Dependencies_FileDependencies").
            consoleHelp("A list of export configurations whose included " +
                        "files will be inherited from.").
            sortOrder(3);

    public static final GroupProperty jarFileGroup = 
            new GroupProperty(ExportConfiguration.class).
            displayName("Classes To Include").
            sortOrder(10);

    /**
     * Each comma separated root is resolved with FileUtil.getAbsolutePath. buildClasses uses this
     * default only when the property is absent. The default is the same path as new_jarfile, so
     * the generated jar sits at the same relative path as the default source jar.
     */
    public static final StringProperty jarFileRoot =
            new StringProperty(ExportConfiguration.class, "jarFileRoot").
            displayName("Source Classpath").
            sortOrder(10).
            tabName("ClassFiles").
            groupBoxName("ExportConfigurations_ClassFiles_ClassesToExport").
            consoleHelp("A comma separated list of jar files and directories " +
                        "in which to select classes from.").
            defaultValue("/lib/eas-server-" +
                         SystemProperties.getRuntimeVersion() + ".jar");

    /**
     * Selections are not stored under this property's name alone. buildClasses reads them under
     * the key made of this property's name, an underscore and the root string as entered, each
     * value being a comma separated list of patterns relative to that root.
     */
    public static final FileTreeProperty jarFileList =
            new FileTreeProperty(ExportConfiguration.class, "jarFileList").
            displayName("Select Classes").
            sortOrder(20).
            tabName("ClassFiles").
            groupBoxName("ExportConfigurations_ClassFiles_ClassesToExport").
            consoleHelp("The list of classes to include in the server jar file " +
                        "for this export configuration.").
            setRoot(jarFileRoot);
    
    /**
     * Stored as text. build and buildClasses treat exactly true as on and an empty value as this
     * default; any other text, including TRUE, counts as off.
     */
    public static final BooleanProperty createRuntimeClassesJarProperty =
            new BooleanProperty(ExportConfiguration.class, "createRuntimeClassesJar").
            displayName("Create Runtime Jar").
            defaultValue(true).
            tabName("ClassFiles").
            consoleHelp("Controls whether or not building the export configuration " +
                        "will include a generated server jar file.").
            sortOrder(30);

    public static final GroupProperty entityFileGroup = 
            new GroupProperty(ExportConfiguration.class).
            displayName("Entities To Include").
            sortOrder(90);

    public static final TreeProperty entityListProperty =
            new TreeProperty(ExportConfiguration.class, "entitiesList").
            displayName("All Entities").
            legalValues(ApplicationClient.class, "Application Clients").
            legalValues(Application.class      , "Applications").
            legalValues(ConnectionFactory.class, "Connector Modules").
            legalValues(WebModule.class        , "Web Applications").
            tabName("Entities").
            groupBoxName("ExportConfigurations_Entities_EntitiesToExport").
            consoleHelp("The list of entities to include in this export " +
                        "configuration.").
            sortOrder(100);

    /**
     * Passed as the third argument to findExportFiles for every entity that buildEntities exports.
     */
    public static final BooleanProperty exportEntityGenFilesProperty =
            new BooleanProperty(ExportConfiguration.class, "exportEntityGenFiles").
            displayName("Include Generated Files").
            defaultValue(false).
            tabName("Entities").
            consoleHelp("Controls whether or not the export configuration will " +
                        "include the generated files for any of the slected " +
                        "entities.").
            sortOrder(110);

    public static final GroupProperty otherFileGroup = 
            new GroupProperty(ExportConfiguration.class).
            displayName("Files to Include").
            sortOrder(120);

    /**
     * Patterns are relative to the server home directory. buildFiles hands each comma separated
     * entry to copyFiles with the home directory as source.
     */
    public static final FileTreeProperty includeOtherFilesProperty = 
            new FileTreeProperty(ExportConfiguration.class, "includeOtherFiles").
            displayName("Select Files").
            consoleHelp("A tree view that allows you to specify specific " +
                        "files and directories to be included in your configuration").
            tabName("OtherFiles").
            groupBoxName("ExportConfigurations_OtherFiles_OtherFilesToExport").
            consoleHelp("The list of files to include in this export " +
                        "configuration.").
            sortOrder(130);

    public static final GroupProperty clusterGroup = 
            new GroupProperty(ExportConfiguration.class).
            displayName("Cluster Synchronization").
            sortOrder(140);

    /**
     * Entries contain /Servers/name or /Clusters/name. The values all and none in place of a name
     * are expanded by synchronize and updateServerFiles before use.
     */
    public static final TreeProperty synchronizeToProperty =
            new TreeProperty(ExportConfiguration.class, "synchronizeTo").
            displayName("Synchronize to").
            legalValues(Cluster.class, "Clusters").
            legalValues(ApplicationServer.class, "Servers").
            tabName("Synchronization").
            consoleHelp("The list of Clusters and/or Servers to synchronize to when synchronizing.").
            sortOrder(141);

    public static final BooleanProperty buildBeforeSyncProperty =
            new BooleanProperty(ExportConfiguration.class, "buildBeforeSync").
            displayName("Build Before Synchronizing").
            defaultValue(true).
            tabName("Synchronization").
            consoleHelp("Controls whether or not the export configuration is " +
                        "built before doing a synchronization.").
            sortOrder(142);

    /**
     * runSyncCommands reads this. When it is true, the archive is only copied to each server; the
     * remote deploy command and the delete of the copied file are skipped.
     */
    public static final BooleanProperty updateAfterRestart =
            new BooleanProperty(ExportConfiguration.class, "updateAfterRestart").
            displayName("Update After Restart").
            defaultValue(false).
            tabName("Synchronization").
            consoleHelp("Controls whether or not to apply the export configuration " +
                        "to the destination server while the server is running, or " + 
                        "during a server restart.").
            sortOrder(143);

    /**
     * synchronize calls restartServers only when this is true and at least one server was updated.
     */
    public static final BooleanProperty restartAfterUpdate =
            new BooleanProperty(ExportConfiguration.class, "restartAfterUpdate").
            displayName("Restart Servers After Synchronizing").
            defaultValue(false).
            tabName("Synchronization").
            consoleHelp("Controls whether or not to restart the servers after " +
                        "synchronizing.").
            sortOrder(145);

    /**
     * Seconds. restartServerAndWait pings every 5 seconds until this much sleep time has passed,
     * so the default 300 allows up to 60 pings. 0 means return right after the restart command.
     */
    public static final IntProperty restartTimeout =
            new IntProperty(ExportConfiguration.class, "restartTimeout").
            displayName("Restart Timeout").
            defaultValue(300).
            minimumValue(0).
            tabName("Synchronization").
            consoleHelp("Controls how long to wait when waiting for the " +
                        "synchronized servers to restart.").
            sortOrder(147);

    public static final GroupProperty informationGroup = 
            new GroupProperty(ExportConfiguration.class).
            displayName("Build Information").
            sortOrder(151);

    public static final StringProperty descriptionProperty =
            new StringProperty(ExportConfiguration.class, "description").
            displayName("Description").
            consoleHelp("A description of what this export configuration " +
                        "defines.").
            sortOrder(152);

    /**
     * build writes Date.toString of the build time here on every successful build.
     */
    public static final StringProperty lastBuildTimeProperty =
            new StringProperty(ExportConfiguration.class, "lastBuildTime").
            displayName("Last Build Time").
            consoleHelp("Date and time of the last build for this " +
                        "configuration, if any.").
            readOnly().
            sortOrder(160);

    /**
     * build sets this only when the server has an HTTP listener; otherwise the previous value
     * stays. runSyncCommands takes the text after its last slash as the archive's file name under
     * /html/download.
     */
    public static final StringProperty downloadURLProperty =
            new StringProperty(ExportConfiguration.class, "downloadURL").
            displayName("Download URL").
            consoleHelp("URL for download of the last build for this " +
                        "configuration, if any.").
            readOnly().
            sortOrder(170);
    
    /**
     * buildXmlConfigList collects this value from the configuration and its class and file
     * dependencies into the manifest's config list.
     */
    public static final StringProperty xmlConfigProperty =
            new StringProperty(ExportConfiguration.class, "xml-config").
            displayName("XML Config File").
            consoleHelp("XML configuration file").
            readOnly().
            sortOrder(180);
    
    /**
     * getXmlConfigListAsString writes a display-name manifest line from this value. When the
     * property is absent the configuration name is used, so the line is left out only when it is
     * set to an empty string.
     */
    public static final StringProperty easDisplayNameProperty =
            new StringProperty(ExportConfiguration.class, "display-name").
            displayName("EAS Display Name").
            consoleHelp("EAS Display name").
            readOnly().
            sortOrder(190);        
    
    public static final StringProperty configType =
            new StringProperty(ExportConfiguration.class, "configType").
            displayName("Configuration Type").
            sortOrder(200).
            defaultValue("abstract").
            consoleHelp("The type of export configuration.  Only 'server' and " +
                        "'patch' can be built.  The type 'abstract' is intended " +
                        "to be declared as a dependency by other export configurations.").
            legalValues("abstract,server,patch");
    
    /**
     * Path of the generated runtime jar inside the staging directory, and so inside the archive.
     */
    private static final String new_jarfile = "/lib/eas-server-" + SystemProperties.getRuntimeVersion() + ".jar";
    /**
     * Prefix for both the Ant project name and the file name of the protected-properties script,
     * giving config/ plus this prefix plus the configuration name plus .xml.
     */
    private static final String ppconfigPrefix = "set-protected-properties-for-exportconfig-";
    /**
     * Prefix for the Ant project name written into the archive's META-INF descriptor.
     */
    private static final String ecddPrefix = "exportconfig-";
    
    /**
     * Set only by init. It is the key for every Repository lookup of this configuration and the
     * default archive name.
     */
    private String _name;
    /**
     * Loaded by init. build adds build information to it before saving, and synchronize and
     * updateServerFiles read synchronizeTo from it.
     */
    private PropertyMap _props;
    
    /**
     * Maps a tree path to an entity id by its category marker and last path segment; for example
     * /Web Applications/shop gives webapp-shop and /Applications/billing gives
     * application-billing. It returns null when no marker matches, and callers skip null.
     */
    private String getFullEntityName( String name ) {
        StringBuffer entity = new StringBuffer();
        
        if( name.indexOf("/Web Applications/") != -1 ) {
            entity.append( "webapp-" );
        } else if( name.indexOf("/Applications/") != -1 ) {
            entity.append( "application-" );
        } else if( name.indexOf("/Connector Modules/") != -1 ) {
            entity.append( "connector-" );
        } else if( name.indexOf("/EJB Modules/") != -1 ) {
            entity.append( "ejbjar-" );
        } else if( name.indexOf("/Application Clients/") != -1 ) {
            entity.append( "appclient-" );
        } else {
            return null;
        }
        
        // Every marker tested above contains a slash, so for any path that reached this point the
        // last slash is found.
        int j = name.lastIndexOf( "/" );
        if(j != -1 ) {
            entity.append(name.substring(j+1));
            return entity.toString();
        }
        
        return null;
    }

    /**
     * Run only while synchronizing, from buildFiles, after that configuration's files are copied
     * into the staging directory. It moves bin/run-server and bin/deploy, with the platform shell
     * extension from FileUtil.getShellExtension, to run-server-update and deploy-update.
     */
    protected void processSpecialFiles( String pcDir ) {
        // Rename run-server to run-server-update and deploy to deploy-update.
        File startFile = null;
        startFile = new File( pcDir+"/bin/run-server"+FileUtil.getShellExtension() );

        if( startFile.exists() ) {
            File updateStartFile = new 
                    File( pcDir+"/bin/run-server-update"+FileUtil.getShellExtension() );

            startFile.renameTo( updateStartFile );
        }        
        
        File deployFile = null;
        deployFile = new File( pcDir+"/bin/deploy"+FileUtil.getShellExtension());
        if( deployFile.exists() ) {
            File updateDeployFile = new File( pcDir+"/bin/deploy-update"+FileUtil.getShellExtension() );

            deployFile.renameTo( updateDeployFile );
        }   
    }

    /**
     * Copies this server's repository properties to the other servers in the sync list. It does so
     * only when this server is the primary of at least one listed cluster. Members of those
     * clusters are added to the list, and the do-not-synchronize rules come from the first such
     * cluster.
     */
    protected void updateServerFiles(String homeDir) {

        String currentServer = ApplicationServer.getInstance().getInstanceName();
        
        String syncStr = _props.getProperty(synchronizeToProperty.getPropertyName());
        List syncList = null;
        
        if( syncStr != null && syncStr.length() > 0 ) {
            syncList = ListUtil.getCommaSeparatedList( syncStr );
        }
        
        // With no synchronizeTo value there is nothing to update.
        if( syncList == null )
            return;
        
        //replace all, none
        for (int idx = 0; idx < syncList.size(); idx++) {
            String entry = (String)syncList.get(idx);
            if (entry.endsWith("/Servers/all")) {
                List list =
                        Repository.getInstance().
                            getInstanceNames(ApplicationServer.class);
    
                syncList.remove(entry);
                syncList = replaceStartedWith(syncList, "/Servers/", list);
                break;
            } else if (entry.endsWith("/Servers/none")) {
                syncList.remove(entry);
                syncList = replaceStartedWith(syncList, "/Servers/",
                                              new ArrayList());
                break;
            }
        }
        
        // Clusters are expanded the same way, after servers, so the list seen below holds only
        // concrete names.
        for (int idx = 0; idx < syncList.size(); idx++) {
            String entry = (String)syncList.get(idx);
            if (entry.endsWith("/Clusters/all")) {
                List list =
                        Repository.getInstance().
                            getInstanceNames(Cluster.class);
    
                syncList.remove(entry);
                syncList = replaceStartedWith(syncList, "/Clusters/", list);
                break;
            } else if (entry.endsWith("/Clusters/none")) {
                syncList.remove(entry);
                syncList = replaceStartedWith(syncList, "/Clusters/",
                                              new ArrayList());
                break;
            }
        }
        
        boolean okToUpdate = false;
        boolean foundCluster = false;
        ArrayList addToSyncList = new ArrayList();
        String clusterName = null;
        String primaryClusterName = null;
        // primaryClusterName keeps the first cluster in the list that this server is primary of.
        for (Iterator it = syncList.iterator(); it.hasNext(); ) {
            clusterName = (String) it.next();
            
            // Entries without /Clusters/ are plain servers and take no part in deciding whether an
            // update is allowed.
            int i = clusterName.indexOf("/Clusters/");
            if( i == -1 ) {
                continue;
            } else {
                foundCluster = true;
                clusterName = StringUtil.afterFirst("/Clusters/", clusterName);
                
                PropertyMap props = Repository.getInstance().
                        getProperties("com.sybase.djc.server.Cluster", clusterName);
                
                // The empty default means a cluster with no primary set never enables the update.
                String primaryServer = props.getProperty(Cluster.clusterPrimaryProperty.getPropertyName(), "");
                
                if( currentServer.equals( primaryServer ) ) {
                    
                    okToUpdate = true;
                    if( primaryClusterName == null )
                        primaryClusterName = clusterName;
                    
                    // The member list is read by the literal key servers. none means no members
                    // and all means every ApplicationServer instance.
                    String serversInCluster = props.getProperty("servers");
                    List serverList = ListUtil.getCommaSeparatedList( serversInCluster );
                    
                    if( serversInCluster.equals("none") ) {
                        serverList = ListUtil.getCommaSeparatedList( "" );
                    } else if( serversInCluster.equals("all") ) {
                        serverList = Repository.getInstance().getInstanceNames( ApplicationServer.class );
                    }
                    
                    // Members are queued in addToSyncList rather than added to syncList here,
                    // because syncList is being iterated by the outer loop and changing it would
                    // break that iterator.
                    for( Iterator serverIterator = serverList.iterator(); serverIterator.hasNext(); ) {
                        String server = (String)serverIterator.next();
                        String serverAdd = "/Servers/" + server;
                        if( syncList.contains( serverAdd ) == false )
                            addToSyncList.add( serverAdd );
                    }
                }
            }
        }
        
        // Queued members are appended only after the cluster loop has finished, for the same
        // reason.
        for( Iterator addToSyncListIterator = addToSyncList.iterator();
            addToSyncListIterator.hasNext(); ) {
            
            syncList.add( (String)addToSyncListIterator.next() );    
        }
        
        if( foundCluster == false )
            okToUpdate = false;
        
        if( okToUpdate ) {

            // The cluster used here is the first one this server is primary of. See the note on
            // the loop above.
            PropertyMap currentServerProps = Repository.getInstance().getProperties( ApplicationServer.class, currentServer );
            
            // Rules come from primaryClusterName, the first listed cluster this server leads, even
            // when it leads several.
            PropertyMap clusterProps = Repository.getInstance().getProperties( Cluster.class, primaryClusterName );
            String notToSynchronize = clusterProps.getProperty(
                    Cluster.serverPropertiesNotToSynchronizeProperty.getPropertyName() );
            
            // An unset or empty rule list falls back to the property's default.
            if (notToSynchronize == null || notToSynchronize.length() == 0)
                notToSynchronize = Cluster.serverPropertiesNotToSynchronizeProperty.getDefaultValue();
            
            List doNotSyncProps = ListUtil.getCommaSeparatedList( notToSynchronize );
            
            // all in the rule list means no property is copied to any server.
            if( doNotSyncProps.contains( "all" ) == true )
                return;
            
            Properties currentServerProperties = currentServerProps.getProperties();
            
            // Only server entries are targets, including members added from clusters; the current
            // server is skipped so it is never written onto itself.
            for (Iterator serverIt = syncList.iterator(); serverIt.hasNext(); ) {

                String serverName = (String) serverIt.next();
    
                int i = serverName.indexOf("/Servers/");
                if (i == -1) {
                    continue;
                }
    
                serverName = StringUtil.afterFirst("/Servers/", serverName);
                
                if( serverName.equals( currentServer ) )
                    continue;
                
                PropertyMap toServerProps = Repository.getInstance().getProperties( ApplicationServer.class, serverName );
                
                // Every key of this server's properties overwrites the same key on the target,
                // except excluded ones. Keys the target has and this server lacks are left
                // unchanged.
                for (Iterator propertyIterator = currentServerProperties.keySet().iterator(); propertyIterator.hasNext(); ) {

                    String key = (String) propertyIterator.next();
                    String value = (String)currentServerProperties.get( key );
                    //if property is in the list of DO NOT Synchronize do not update.
                    //Also do not update processID value
                    if( doNotSyncProps.contains( key ) || 
                        ApplicationServer.processIDProperty.getPropertyName().equals(key) )
                        continue;
                    toServerProps.put( key,  value );
                }
                
                // Each target's merged map is written back as soon as it is filled, so a failure
                // on a later server leaves earlier ones already updated.
                Repository.getInstance().setProperties( ApplicationServer.class, serverName, toServerProps );
            }
        }
    }

    /**
     * Printed before and after each message line by both printMessages methods. The field is
     * static, so setNewline on any instance changes it for all of them.
     */
    private static String NEWLINE = "<p>";
    
    /**
     * Read once when the class loads. When true, most progress and error messages are suppressed.
     */
    private static boolean _quiet = SystemProperties.quiet();
    /**
     * Read once when the class loads. When true, each dependency visit is announced.
     */
    private static boolean _verbose = SystemProperties.verbose();

    public void setNewline(String newline) {
        NEWLINE = newline;
    }
    
    /**
     * Builds with no output, not synchronizing, and the default archive name, which is the
     * configuration name plus .zip.
     */
    public void build() {
        build(null, false );
    }

    public void build(String zipFileName) {
        build(null, zipFileName);
    }

    /**
     * Each overload fills the missing arguments with null output, false for synchronizing, or a
     * null archive name, and ends in build(PrintWriter, boolean, String).
     */
    public void build(PrintWriter out, String zipFileName) {
        build(out, false, zipFileName );
    }

    public void build(PrintWriter out) {
        build(out, false );
    }

    public void build(PrintWriter out, boolean synchronizing ) {
        build(out, synchronizing, null );
    }

    /**
     * Stages the archive in three temporary directories: extracted jars go into rtClassesDirAll,
     * selected classes into rtClassesDir, and archive contents into pcDir. Steps run as classes,
     * optional runtime jar, optional server update, entities, files, descriptor,
     * protected-properties script, manifest, archive, cleanup and saving properties. The order
     * matters because later steps read what earlier ones staged.
     */
    public void build(PrintWriter out, boolean synchronizing, String zipFileName ) {
        
        String rtClassesDirAll = FileUtil.newTempDir();
        String rtClassesDir = FileUtil.newTempDir();
        String pcDir = FileUtil.newTempDir();
        
        String pcZipFile = null;

        // The archive goes under /html/download, named either by the caller or after the
        // configuration; for example, configuration prod with no name given gives
        // /html/download/prod.zip resolved by FileUtil.getAbsolutePath.
        if( zipFileName != null ) {
            pcZipFile = FileUtil.pretty(
                    FileUtil.getAbsolutePath( "/html/download/" + zipFileName ) );
        } else {
            pcZipFile = FileUtil.pretty(
                    FileUtil.getAbsolutePath( "/html/download/" + _name + ".zip" ) );
        }

        // Any archive already at that path is removed before building starts.
        FileUtil.deleteFile( pcZipFile );        
        
        // classVisited stops the class walk from visiting a configuration twice across dependency
        // cycles. unzippedFiles maps each extracted jar's absolute path to its extraction
        // directory, so a jar is extracted at most once per build.
        Hashtable classVisited = new Hashtable();
        Hashtable unzippedFiles = new Hashtable();
        
        buildClasses( out, _name, rtClassesDir, rtClassesDirAll, classVisited, unzippedFiles );

        // Reread from the Repository; the same rule applies as in buildClasses: exactly true is
        // on, empty means the default, anything else is off.
        PropertyMap props = Repository.getInstance().getProperties(
            ExportConfiguration.class, _name );
        
        String runtimeJarValue =
            props.getProperty(createRuntimeClassesJarProperty.getPropertyName(), "");

        boolean createRuntimeJar = runtimeJarValue.equals("true");
        
        if( runtimeJarValue.equals("") )
            createRuntimeJar = createRuntimeClassesJarProperty.getDefaultValue();
        
        if( createRuntimeJar ) {
        
            // If no class file was selected, a warning is printed and no runtime jar is added to
            // the archive.
            List rtClassesList = FileUtil.findFiles( rtClassesDir, "**.class" );

            if( rtClassesList.size() > 0 ) {
                
                String jarFileName = new_jarfile;

                if( _quiet == false )
                    printMessages( out, formatCreatingArchive( pcDir + jarFileName ) );
                
                FileUtil.jarCreate( pcDir + jarFileName, rtClassesDir );
            } else {
                String jarFileName = new_jarfile;

                if( _quiet == false )
                    printMessages( out, formatNotCreatingArchive( pcDir+jarFileName ) );
            }
            
        }
        
        Hashtable entitiesVisited = new Hashtable();
        
        // Runs before buildEntities and buildFiles, so any files they copy from the home directory
        // are read after the other servers' repository properties have been updated.
        if( synchronizing ) {
            updateServerFiles( SystemProperties.getHome() );
        }
        
        buildEntities( out, _name, pcDir, entitiesVisited );

        Hashtable filesVisited = new Hashtable();
        
        buildFiles( out, _name, pcDir, filesVisited, synchronizing );

        // Writes the META-INF descriptor into pcDir so that it is packed into the archive.
        addExportConfigDeploymentDescriptor( pcDir );

        // Must follow the copy steps, because it scans the Repository files already copied into
        // pcDir. The returned relative path is added to the manifest's config list.
        String protectedPropertiesConfigScript =
            checkForProtectedProperties(pcDir, synchronizing);

        // write out manifest
        String manifestFileName = writeManifestInfo(rtClassesDir, protectedPropertiesConfigScript);
        
        // The manifest file lives in rtClassesDir, so the archive must be created before
        // rtClassesDir is deleted below.
        FileUtil.jarCreate( pcZipFile, pcDir, true, manifestFileName);

        // Temporary directories are removed only after the archive exists. An exception in any
        // earlier step skips this cleanup.
        FileUtil.deleteDir( rtClassesDir );
        FileUtil.deleteDir( pcDir );
        FileUtil.deleteDir( rtClassesDirAll );
        
        // Add the last build time to the properties and save them in the repository.
        _props.put( lastBuildTimeProperty.getPropertyName(), new Date().toString() );
        
        // The download URL is built from the first HTTP listener's string form: a listener L and
        // archive prod.zip give L/download/prod.zip. runSyncCommands later takes the file name
        // back out of this URL.
        ApplicationServer server = ApplicationServer.getInstance();
        List httpListeners = server.getHttpListeners();

        if( !httpListeners.isEmpty() ) {
            
            String downloadURL = null;
            
            if( zipFileName != null ) {
                downloadURL = httpListeners.get(0).toString() + "/download/" + zipFileName;    
            } else {
                downloadURL = httpListeners.get(0).toString() + "/download/" + _name + ".zip";
            }
            _props.put( downloadURLProperty.getPropertyName(), downloadURL );
        }
        
        // Saves _props, which holds the values loaded by init plus the two just added.
        Repository.getInstance().setProperties(
            ExportConfiguration.class, _name, _props );
        
        if( _quiet == false )
            printMessages(out, formatFinishedBuilding());
    }

    /**
     * Reads a dependency list property. none gives an empty list, all gives every
     * ExportConfiguration instance name, including this configuration, which the callers' visited
     * maps then skip. Any other value is split on commas, so base,common gives base and common.
     */
    private List getDependencies(PropertyMap props, String name) {
        String dependencies = props.getProperty(name, "");
        if (dependencies.equals("none")) {
            return new ArrayList();
        } else if (dependencies.equals("all")) {
            return Repository.getInstance().
            		getInstanceNames("com.sybase.djc.server.ExportConfiguration");
        } else {
            return ListUtil.getCommaSeparatedList(dependencies);
        }
    }
    
    /**
     * Copies the classes selected by this configuration and then by its class dependencies into
     * rtClassesDir. The name is marked visited before anything else, so a cycle such as a to b to
     * a stops at the second visit of a.
     */
    private void buildClasses(PrintWriter out, String exportConfigName,
    						  String rtClassesDir, String rtClassesDirAll,
    						  Hashtable visited, Hashtable unzippedFiles ) {
    	// if this export config has already been processed, we're done.
        if (visited.get(exportConfigName) != null) {
            return;
        }
        
        if( _quiet == false )
            printMessages(out, formatBuildingClasses( exportConfigName ));
        
        visited.put(exportConfigName, exportConfigName);

        PropertyMap props = Repository.getInstance().getProperties(ExportConfiguration.class, exportConfigName);
              
        String runtimeJarValue =
            props.getProperty(createRuntimeClassesJarProperty.getPropertyName(), "");
        
        boolean createRuntimeJar = runtimeJarValue.equals("true");
        
        if( runtimeJarValue.equals("") )
            createRuntimeJar = createRuntimeClassesJarProperty.getDefaultValue();
        
        if( createRuntimeJar ) {
            
            String jarFileRootStr = props.getProperty(jarFileRoot.getPropertyName());
            
            if( jarFileRootStr == null )
                jarFileRootStr = jarFileRoot.getDefaultValue();
            
            if (jarFileRootStr != null) {
            
                ArrayList roots = ListUtil.getCommaSeparatedList(jarFileRootStr);
                
                // Roots are walked from last to first, so files from roots earlier in the list are
                // copied into rtClassesDir after those from later roots.
                for (int i = roots.size()-1; i >= 0; i--) {
                    
                    String rootName = (String) roots.get(i);
                    
                    String absoluteRootNamePath = FileUtil.getAbsolutePath( rootName );
                    File absoluteRootFilePath = new File( absoluteRootNamePath );
                    
                    // A missing root is reported with its absolute path and skipped; the other
                    // roots are still processed.
                    if( absoluteRootFilePath.exists() == false ) {
                        if( _quiet == false )
                            printMessages(out, formatWarningFileNotExist( absoluteRootNamePath ));
                        continue;
                    }
                    
                    // For example, root /lib/a.jar has its selections under this property's name
                    // followed by _/lib/a.jar.
                    String value = props.getProperty( jarFileList.getPropertyName() + "_" + rootName );
                    
                    if (value != null) {
    
                        // Get the list of files selected under this root
                        List files = ListUtil.getCommaSeparatedList(value);
    
                        // Each extracted jar gets its own subdirectory, numbered in extraction
                        // order. Reuse is tracked by absolute path, so a jar listed again is read
                        // from the subdirectory it was first extracted into.
                        String subDir = jarFileList.getPropertyName() + "_" + unzippedFiles.size();
    
                        // subDir is numbered by how many jars were extracted so far, so the first
                        // jar goes to jarFileList_0, the second to jarFileList_1, and so on.
                        String fromDir = rtClassesDirAll + "/" + subDir;
                        
                        // A directory root is read in place and never extracted.
                        if( absoluteRootFilePath.isDirectory() )
                            fromDir = absoluteRootNamePath;
                        else
                        if( unzippedFiles.get( absoluteRootNamePath ) == null ) {
                            // A jar is extracted and recorded only when patterns were selected for
                            // it. A jar with an empty selection stays unrecorded, so a later
                            // configuration that selects from it still extracts it.
                            if( files.size() != 0 ) {
                                unzippedFiles.put( absoluteRootNamePath, fromDir );
                                if( _quiet == false )
                                    printMessages(out, formatUnzippingFile( absoluteRootNamePath ));
                                FileUtil.jarExtract(absoluteRootNamePath, 
                                                    rtClassesDirAll + "/" + subDir);
                            }
                        } else
                            fromDir = (String)unzippedFiles.get( absoluteRootNamePath );
                        
                        // Each entry goes to copyFiles, which splits on commas again and resolves
                        // each pattern relative to fromDir.
                        for (Iterator it = files.iterator(); it.hasNext(); ) {
                            
                            String file = (String) it.next();
    
                            copyFiles(fromDir, 
                                      rtClassesDir, 
                                      file);
                        }
                    }
                }
            }
        }
        
        // Now recursively process the export configs that this export configuration
        // depends on.
        List dependList = getDependencies(props, classDependencies.getPropertyName() );
        for (Iterator it = dependList.iterator(); it.hasNext(); ) {
            String dependency = (String)it.next();

            if( _verbose )
                printMessages(out, formatProcessingDependency( dependency ));
            
            buildClasses(out, dependency,
            			 rtClassesDir, rtClassesDirAll, visited, unzippedFiles
            			 );
        }        
    }
    
    /**
     * Copies the files of the selected entities, and then those of the entity dependencies, from
     * the home directory into pcDir. The file lists come from findExportFiles(String, Boolean,
     * Boolean) on the EntityFileUtil class loaded by name. Any failure in loading, lookup,
     * invocation or copying is printed and rethrown as SystemException.
     */
    private void buildEntities(PrintWriter out, String exportConfigName,
                            String pcDir, Hashtable visited ) {
        if (visited.get(exportConfigName) != null) {
            // Already processed this export config, so ignore
            return;
        }
        
        if( _quiet == false )
            printMessages(out, formatBuildingEntities( exportConfigName ));
        
        visited.put(exportConfigName, exportConfigName);

        PropertyMap props = Repository.getInstance().getProperties(ExportConfiguration.class, exportConfigName);

        String exportEntityGenFilesValue =
                props.getProperty(exportEntityGenFilesProperty.getPropertyName(), "");

        // Same rule as the runtime jar flag: exactly true is on, empty takes the property default.
        boolean exportEntityGenFiles = exportEntityGenFilesValue.equals("true");
        
        if( exportEntityGenFilesValue.equals("") )
            exportEntityGenFiles = exportEntityGenFilesProperty.getDefaultValue();
        
        String entityListName = entityListProperty.getPropertyName();
        
        String entitiesStr = props.getProperty(entityListName);
        List entitiesForExport = null;
        
        if( entitiesStr != null )
            entitiesForExport = ListUtil.getCommaSeparatedList( props.getProperty(entityListName) );

        if( entitiesForExport != null ) {
            
            if( entitiesForExport.size() > 0 ) {

                try {
                    Class entityFileUtilClass = Class.forName( "com.sybase.djc.deploy.EntityFileUtil" );
                    
                    Object entityFileUtil = entityFileUtilClass.newInstance();
                    
                    Class [] argtypes = new Class [3];
                    argtypes[0] = String.class;
                    argtypes[1] = Boolean.class;
                    argtypes[2] = Boolean.class;
                    
                    Method findExportFilesMethod = entityFileUtilClass.getMethod( "findExportFiles", argtypes );
                    
                    Object [] args = new Object[3];
                    // The argument array is reused for every entity. Only the entity id in args[0]
                    // changes; the second argument is always false.
                    args[0] = null;
                    args[1] = new Boolean(false);
                    args[2] = new Boolean(exportEntityGenFiles);

                    for( Iterator i = entitiesForExport.iterator(); i.hasNext(); ) {
        
                        String fullPath = (String) i.next();
        
                        if( fullPath != null ) {
        
                            if( fullPath.endsWith( "/*" ) ) {
                                
                                String category = fullPath.substring( 0, fullPath.length()-2  );
                                
                                List categories = new ArrayList();
                                
                                if( category.equals( "All Entities" ) ) {
                                    for( Iterator it = entityListProperty.getCategories(); it.hasNext(); ) {
                                        categories.add( (String)it.next() );
                                    }
                                } else {
                                    int j = category.lastIndexOf("/");
                                    
                                    if( j != -1 ) {
                                        category = category.substring(j+1);
                                        categories.add(category);
                                    } else {
                                        continue;
                                    }
                                }
                                
                                for( Iterator it = categories.iterator(); it.hasNext(); ) {
                                    
                                    category = (String)it.next();
                                    
                                    // A category with no legal values returns null and is skipped.
                                    List entitiesForCategory = entityListProperty.getLegalValues( category );
                                    
                                    if( entitiesForCategory == null )
                                        continue;
                                    
                                    Iterator entityIterator = entitiesForCategory.iterator();
                                    
                                    while( entityIterator.hasNext() ) {
                                        // The category and entity name are rejoined into a tree
                                        // path so that getFullEntityName can map them, for example
                                        // /Applications/billing to application-billing.
                                        String entity = getFullEntityName( "/" + category + "/" + (String)entityIterator.next() );
                                        
                                        if( entity != null ) {
                                            args[0] = entity;
                                            
                                            List entityFileList = (List)findExportFilesMethod.invoke( entityFileUtil, args);
                                            
                                            // The returned list is copied from the home directory
                                            // into pcDir.
                                            FileUtil.copyFiles(
                                                    SystemProperties.getHome(),
                                                    pcDir, entityFileList  );
                                        }
                                    }
                                }
                            } else {
                                
                                // A single entity path is mapped directly; a path that matches no
                                // category gives null and is ignored.
                                String entity = getFullEntityName(fullPath);
                                
                                if( entity != null ) {
                                    args[0] = entity;
                                    
                                    List entityFileList = (List)findExportFilesMethod.invoke( entityFileUtil, args );
                                    
                                    FileUtil.copyFiles(
                                        SystemProperties.getHome(),
                                        pcDir, entityFileList  );
                                }
                            }
                        }
                    }
                    
                } catch( Exception e ) {
                    e.printStackTrace();
                    throw new SystemException( e );
                }
            }
        }
        
        // Now recursively process the export configs that this export configuration
        // depends on.
        
        List dependList = getDependencies(props, entityDependencies.getPropertyName() );
        for (Iterator it = dependList.iterator(); it.hasNext(); ) {
            String dependency = (String)it.next();

            if( _verbose )
                printMessages(out, formatProcessingDependency( dependency ));
            
            buildEntities(out, dependency, pcDir, visited);
        }
    }

    /**
     * Copies this configuration's includeOtherFiles patterns from the home directory into pcDir,
     * renames the special scripts when synchronizing, then recurses into file dependencies. The
     * visited map stops repeats and cycles.
     */
    private void buildFiles(PrintWriter out, String exportConfigName,
                            String pcDir, Hashtable visited,
                            boolean synchronizing) {
        if (visited.get(exportConfigName) != null) {
            // Already processed this export config, so ignore
            return;
        }
        
        if( _quiet == false )
            printMessages(out, formatBuildingFiles( exportConfigName ));
        
        visited.put(exportConfigName, exportConfigName);

        PropertyMap props = Repository.getInstance().getProperties(ExportConfiguration.class, exportConfigName);

        // The empty default lets a configuration with no file selection fall through to its
        // dependencies.
        List includeOtherFiles = ListUtil.getCommaSeparatedList( 
                props.getProperty(includeOtherFilesProperty.getPropertyName(), "" ) );
        
        for (Iterator i = includeOtherFiles.iterator(); i.hasNext();) {
            String file = (String) i.next();

            copyFiles(SystemProperties.getHome(),
                      pcDir, file);
        }

        if( synchronizing ) {
            // Runs after each configuration's own copy, so run-server or deploy scripts copied by
            // that configuration are renamed before the next dependency is processed.
            processSpecialFiles( pcDir );
        }
        
        // Now recursively process the export configs that this export configuration
        // depends on.
        List dependList = getDependencies(props, fileDependencies.getPropertyName() );
        for (Iterator it = dependList.iterator(); it.hasNext(); ) {
            String dependency = (String)it.next();

            if( _verbose )
                printMessages(out, formatProcessingDependency( dependency ));
            
            buildFiles(out, dependency, pcDir, visited, synchronizing);
        }        
    }

    /**
     * With a null writer, messages are dropped, which is how the no-output build overloads run
     * silently. Each message is printed between two NEWLINE markers and flushed straight away.
     */
    private void printMessages( PrintWriter out, String message ) {

        if( out != null ) {
            out.println( NEWLINE );
            out.println( message );
            out.println( NEWLINE );
            out.flush();
        }
    }
    
    /**
     * Splits the buffer on newlines and wraps each line in NEWLINE markers. An empty buffer or a
     * null writer prints nothing.
     */
    private void printMessages( PrintWriter out, StringBuffer messages ) {

        if( out != null && messages.length() > 0 ) {

            List lines = ListUtil.getListWithSeparator( messages.toString(), "\n" );
            
            for( Iterator it = lines.iterator(); it.hasNext(); ) {
                out.println( NEWLINE );
                String line = (String)it.next();
                out.println( line );
                out.println( NEWLINE );
            }
            out.flush();
        }
    }
    
    /**
     * Runs ping-server on the target and returns the number after cycle= in the first output line;
     * for example, state=up cycle=12 gives 12, since the text after the marker is parsed as a
     * whole. Every failure returns -1. printErrorMessages governs only the message for a failed
     * command run; the other failures print pingOfServerFailed unless quiet.
     */
    private int pingServer( String server, String username, String password,
                         PrintWriter out, boolean printErrorMessages ) {

        WshClient wsh = WshClient.getInstance();
        // Output capture is turned on before the run so that getOutputLines below returns this
        // command's output.
        wsh.captureOutput();
        
        StringBuffer msg = new StringBuffer();
        
        boolean ret = wsh.run( server, username, password, "ping-server", msg );
        
        if( ret == false ) {
            if( printErrorMessages && _quiet == false )
                printMessages( out, msg );
            return -1;
        }
            
        List output = wsh.getOutputLines();
        
        if( output.size() == 0 ) {
            if( _quiet == false )
                printMessages( out, pingOfServerFailed( server ) );
            return -1;
        }
            
        String value = (String)output.get(0);
        
        String cycle = "cycle=";
        int index = value.indexOf( cycle );
        
        if( index == -1 ) {
            if( _quiet == false )
                printMessages( out, pingOfServerFailed( server ) );
            return -1;
        }
            
        String cycleVal = value.substring( index + cycle.length() );
        
        try {
            return Integer.parseInt( cycleVal );
        } catch( Exception e ) {
            if( _quiet == false )
                printMessages( out, pingOfServerFailed( server ) );
            return -1;
        }
    }
    
    /**
     * Reads the current boot cycle first; if that ping fails, no restart is attempted. After
     * restart-server succeeds, it returns at once when timeout is 0. Otherwise it polls until a
     * successful ping reports a cycle different from the first one, which is taken as the restart
     * having completed.
     */
    public boolean restartServerAndWait( String server, String username, String password,
                                         PrintWriter out, int timeout ) {
        
        StringBuffer msg = new StringBuffer();
        WshClient wsh = WshClient.getInstance();
        wsh.captureOutput();
        
        int bootCycle = pingServer( server, username, password, out, true );
        
        if( bootCycle == -1 )
            return false;
                
        boolean ret = wsh.run( server, username, password, "restart-server", msg );
        
        if( ret ) {
            if( _quiet == false )
                printMessages( out, serverRestarted( server ) );
            
            if( timeout != 0 ) {
                int timeBetweenPings = 5;
                int newCycle = 0;
                
                int elapsedTime = 0;
                
                while( elapsedTime < timeout ) {
                    // Pings while waiting pass false, so failures of the command run during the
                    // restart window print nothing.
                    newCycle = pingServer( server, username, password, out, false );
                    
                    if( newCycle != -1 && newCycle != bootCycle )
                        return true;
                        
                    waitTime( timeBetweenPings );
                    // Only sleep time is counted, so the real wait also includes however long each
                    // ping takes.
                    elapsedTime += timeBetweenPings;
                }
                
                if( _quiet == false )
                    printMessages( out, couldNotRestartServer( server ) );
                    
                return false;
            } else {
                return true;
            }    
        }
        
        if( _quiet == false )
            printMessages( out, couldNotRestartServer( server ) );
        
        return false;
    }

    /**
     * Converts seconds to milliseconds for Thread.sleep. Zero or negative values return
     * immediately, and an interruption simply ends the wait early.
     */
    private void waitTime( int waitTime ) {
        
        if( waitTime > 0 ) {
            try {
                Thread.sleep( waitTime * 1000 );
            } catch( Exception e ) {
            }
        }
    }
    
    /**
     * Restarts the servers in the TreeMap's sorted key order, one at a time. Every server except
     * the last waits up to waitTime for its restart before the next one starts; the last gets 0,
     * so the method returns without waiting for it. For keys a, b and c, a and b wait and c does
     * not. Each restart result is ignored.
     */
    public void restartServers( String username, String password, int waitTime,
                                PrintWriter out, TreeMap sychronizedServers ) {
        
        if (sychronizedServers.size() > 0) {
            
            for (Iterator it = sychronizedServers.keySet().iterator(); it.hasNext(); ) {
                
                String serverName = (String)it.next();
                
                if( _quiet == false )
                    printMessages( out, restartingServer( serverName ) );
                
                int timeout = 0;
                if( it.hasNext() ) {
                    timeout = waitTime;
                }
                
                restartServerAndWait( serverName, username, password, out, timeout );
            }
        }
    }
    
    /**
     * Writes an Ant project named exportconfig plus the configuration name into the META-INF
     * descriptor. Its configure-default and recompile-default targets only echo that name. An
     * IOException is rethrown as SystemException.
     */
    private void addExportConfigDeploymentDescriptor( String dir ) {
        String configFileName = FileUtil.pretty(dir + "/META-INF/" + "sybase-export-config.xml");
        String configName = ecddPrefix + _name;
        AntScriptWriter antScript = new AntScriptWriter();
        antScript.beginAntConfigProject( configName, "configure" );
        antScript.newline();
        antScript.beginTarget( "configure-default" );
        antScript.newline();
        antScript.echo("info", "configure: " + configName);
        antScript.endTarget();
        antScript.newline();
        antScript.beginTarget( "recompile-default" );
        antScript.newline();
        antScript.echo("info", "recompile: " + configName);
        antScript.endTarget();
        antScript.endProject();
        
        try {
            // FileUtil.mkdirs is given the file path itself, before the file is opened for
            // writing.
            FileUtil.mkdirs(configFileName);
            Writer writer = new FileWriter(configFileName);
            writer.write( antScript.toString() );
            writer.close();
        } catch(IOException ioe) {
            throw new SystemException( ioe );
        }            
    }

    /**
     * Writes, under config/, an Ant script that reapplies the protected properties found in the
     * copied repository files, storing their values hashed with RandomHash. Returns the script's
     * relative path, or "" when no protected property was found. When synchronizing,
     * do-not-synchronize rules are taken only from the first synchronizeTo entry, and only when
     * that entry is a cluster.
     */
    private String checkForProtectedProperties(String dir, boolean sychronizing) {
        String configFile = "";
        
        // File paths found here are relative to the staging Repository directory; the prefix
        // checks below depend on that.
        String searchfor = FileUtil.pretty(dir + "/Repository");
        
        List propsFiles =
            FileUtil.findFiles(searchfor, "*.properties", false, true);

        boolean foundProtectedProperty = false;
        
        if( propsFiles.size() > 0 ) {
            
            // Empty unless synchronizing to a cluster, so a plain build writes every protected
            // property it finds.
            List doNotSyncProps = new ArrayList();
            
            if( sychronizing ) {
                String syncStr = _props.getProperty(synchronizeToProperty.getPropertyName());
                List syncList = null;
                
                if( syncStr != null && syncStr.length() > 0 ) {
                    syncList = ListUtil.getCommaSeparatedList( syncStr );
                }
                
                if( syncList != null && syncList.size() > 0 ) {
                    
                    String clusterName = (String)syncList.get( 0 );
                    
                    int i = clusterName.indexOf("/Clusters/");
                    
                    if( i != -1 ) {
                        clusterName = StringUtil.afterFirst("/Clusters/", clusterName);
                        PropertyMap clusterProps = Repository.getInstance().getProperties( Cluster.class, clusterName );
                        
                        String notToSynchronize = clusterProps.getProperty(
                                Cluster.serverPropertiesNotToSynchronizeProperty.getPropertyName() );
                        
                        if (notToSynchronize == null || notToSynchronize.length() == 0)
                            notToSynchronize = Cluster.serverPropertiesNotToSynchronizeProperty.getDefaultValue();
                        
                        doNotSyncProps = ListUtil.getCommaSeparatedList( notToSynchronize );
                    }
                }
            }
            
            AntScriptWriter antScript = new AntScriptWriter();
            startAntConfigScript(antScript);

            for( Iterator i = propsFiles.iterator(); i.hasNext(); ) {
                String propFileName = (String)i.next();

                PropertyMap props = null;
    
                int level = PropertyMap.NO_LEVEL;
                String levelName = null;
                String instanceName = null;
                
                // For example, Instances/EJB_Modules/SI/MyFinanceManager.properties gives
                // instanceName MyFinanceManager and levelName EJB_Modules.SI after the slashes are
                // turned into dots.
                if( propFileName.startsWith("Instance") ) {
                    //Instances/EJB_Modules/SI/MyFinanceManager.properties
                    level = PropertyMap.INSTANCE_LEVEL;
                    String name = propFileName.replace('\\', '/');
                    name = StringUtil.afterFirst( "/", name );
                    instanceName = StringUtil.afterLast( "/", name );
                    instanceName = StringUtil.beforeLast(".", instanceName);
                    levelName = StringUtil.beforeLast("/", name);
                    levelName = levelName.replace('/', '.');
                    
                } else {
                    // For the other levels the whole path is dotted; for example,
                    // Component/com/x/Foo.properties becomes com.x.Foo. Files under any other top
                    // directory are skipped.
                    if( propFileName.startsWith("Package") ) {
                        level = PropertyMap.PACKAGE_LEVEL;
                    } else if( propFileName.startsWith("Component") ) {
                        level = PropertyMap.COMPONENT_LEVEL;         
                    } else if( propFileName.startsWith("Interface") ) {
                        level = PropertyMap.INTERFACE_LEVEL;                
                    } else {
                        continue;
                    }
                    
                    String name = propFileName.replace('/', '.');
                    name = name.replace('\\', '.');
                    
                    levelName = StringUtil.afterFirst( ".", name );
                    levelName = StringUtil.beforeLast(".", levelName);
                }
                
                switch( level ) {
                case PropertyMap.PACKAGE_LEVEL:
                    props = Repository.getInstance().getPackageProperties( levelName );
                    break;
                case PropertyMap.COMPONENT_LEVEL:
                    props = Repository.getInstance().getComponentProperties( levelName );
                    break;
                case PropertyMap.INTERFACE_LEVEL:
                    props = Repository.getInstance().getInterfaceProperties( levelName );
                    break;
                case PropertyMap.INSTANCE_LEVEL:
                    props = Repository.getInstance().getOptionalProperties( levelName, instanceName );
                    break;
                }
                
                // A copied properties file that the Repository cannot resolve stops the build with
                // SystemException.
                if( props == null ) {
                    throw new SystemException( "Couldn't find Properties for: "+propFileName );
                } else {
                    List protectedProperties = props.getProtectedProperties();

                    if( protectedProperties.size() > 0 ) {

                        foundProtectedProperty = true;
                        antScript.newline();
            
                        // Opens a setProperties element for the level; instances name both their
                        // component and the instance. endSetProperties below closes it.
                        switch( level ) {
                        case PropertyMap.PACKAGE_LEVEL:
                            antScript.beginTag("setProperties", "package", levelName);
                            break;
                        case PropertyMap.COMPONENT_LEVEL:
                            antScript.beginTag("setProperties", "component", levelName);
                            break;
                        case PropertyMap.INTERFACE_LEVEL:
                            antScript.beginTag("setProperties", "interface", levelName);
                            break;
                        case PropertyMap.INSTANCE_LEVEL:
                            antScript.beginTag("setProperties", "component", levelName, "instance", instanceName);
                            break;
                        }
                            
                        Iterator protectedIterator = protectedProperties.iterator();
                        
                        while( protectedIterator.hasNext() ) {
                            
                            String propName = (String)protectedIterator.next();

                            // Do-not-synchronize rules apply only to the ApplicationServer
                            // component's properties. all ends the loop early and leaves the
                            // element with no property children.
                            if (levelName.equals("com.sybase.djc.server.ApplicationServer")) {
                                if( doNotSyncProps.contains( "all" ) == true )
                                    break;
                                else if( doNotSyncProps.contains( propName ) == true )
                                    continue;
                            }
                            
                            String propValue = props.getProperty( propName );
                            String hashedValue = null;
                                
                            try {
                                // Each value is hashed with RANDOM_HASH, and the algorithm name is
                                // written next to it in hashAlg. An unsupported algorithm fails
                                // the whole build.
                                hashedValue = PropertyHasher.hash(propValue, PropertyHasher.RANDOM_HASH);
                            } catch (AlgorithmNotSupportedException anse) {
                                throw new SystemException(anse);
                            }
                
                            antScript.emptyTag("property",
                                               "name", propName,
                                               "value", hashedValue,
                                               "hashAlg", PropertyHasher.RANDOM_HASH,
                                               "protected", "true");
                        }
                        antScript.endSetProperties();
                    }
                }
            }

            // The script is always closed, but it is written to disk only when at least one
            // protected property was found. For configuration prod the returned path is
            // config/set-protected-properties-for-exportconfig-prod.xml, relative to the staging
            // directory.
            endAntConfigScript(antScript);
            
            if( foundProtectedProperty ) {
                configFile = "config/" + ppconfigPrefix + _name + ".xml";
                String configFileName = FileUtil.pretty(dir + "/" + configFile);
    
                try {
                    FileUtil.mkdirs(configFileName);
                    Writer writer = new FileWriter(configFileName);
                    writer.write( antScript.toString() );
                    writer.close();
                } catch(IOException ioe) {
                    throw new SystemException( ioe );
                }
            }
        }            
        return configFile;
    }

    /**
     * Opens the project and leaves the configure-default target open. Callers must add their
     * setProperties blocks and then call endAntConfigScript, which closes it.
     */
    private void startAntConfigScript(AntScriptWriter antScript) {
        String configName = ppconfigPrefix + _name;
        antScript.beginAntConfigProject(configName, "configure");
        antScript.newline();
        antScript.beginTarget("configure-default");
        antScript.newline();
        antScript.echo("info", "configure: " + configName);
        antScript.newline();
    }
    
    /**
     * Closes configure-default, adds an empty recompile-default target and closes the project. It
     * must follow startAntConfigScript on the same writer.
     */
    private void endAntConfigScript(AntScriptWriter antScript) {
        antScript.endTarget();
        antScript.newline();
        antScript.beginTarget("recompile-default");
        antScript.endTarget();
        antScript.endProject();
    }
    
    /**
     * Writes the header text from getXmlConfigListAsString to a new temp file named with
     * eas-manifest and .info in dir and returns its path; build passes that path to
     * FileUtil.jarCreate as the manifest. The bytes use the platform default charset, and any
     * failure becomes SystemException.
     */
    private String writeManifestInfo(String dir, String protectedPropertiesConfigFile) {

        String xmlConfigList;
        String tmpFileName;
        String manifestFileName;
        
        try {    
            xmlConfigList = getXmlConfigListAsString(this._name, protectedPropertiesConfigFile);
        
            // write xmlConfigList to file
            tmpFileName = FileUtil.newTempFile("eas-manifest",".info",dir);
            manifestFileName = tmpFileName;
            OutputStream fout =
                new BufferedOutputStream(new FileOutputStream(manifestFileName));
            fout.write(xmlConfigList.getBytes());
            fout.flush();
            fout.close();
        } catch(Exception e) {
            throw new SystemException(e);
        }
        return manifestFileName;
    }
    
    /**
     * Builds two manifest lines. For dependency configs base.xml and prod.xml plus a script
     * config/x.xml, the first line is the config-list header followed by
     * base.xml,prod.xml,config/x.xml. The comma before the script is added only when the list is
     * not empty; with neither, the header has no value.
     */
    private String getXmlConfigListAsString(String exportConfigName,
                                            String protectedPropertiesConfigFile) {

        ArrayList list = getXmlConfigList(exportConfigName);
        StringBuffer nlist = new StringBuffer(512);
        nlist.append("eas-xml-config: ");
        for ( int i=0; i < list.size(); i++ ) {
            String name = (String) list.get(i);
            nlist.append(name);
            if (i != list.size()-1)
                nlist.append(",");
        }

        if ( protectedPropertiesConfigFile != null &&
                protectedPropertiesConfigFile.length() > 0) {

            if( list.size() > 0 )
                nlist.append(",");
            nlist.append(protectedPropertiesConfigFile);
        }
        nlist.append("\n");

        // The display-name line falls back to the configuration name, so it is left out only when
        // the property is set to an empty string.
        PropertyMap props = Repository.getInstance().
                            getProperties(ExportConfiguration.class, 
                                          exportConfigName);
        String easDisplayName = props.getProperty(
                                   easDisplayNameProperty.getPropertyName(), 
                                   exportConfigName);
        if (!easDisplayName.equals("")) {
            nlist.append("eas-display-name: ");
            nlist.append(easDisplayName);
            nlist.append("\n");
        }
        
        return nlist.toString();
    }
    
    /**
     * A single visited map is shared across the whole walk, so each configuration adds its
     * xml-config entry at most once.
     */
    private ArrayList getXmlConfigList(String exportConfigName) {

        ArrayList list = new ArrayList();
        // this is needed to detect cycles in references
        HashMap visited = new HashMap();
        
        buildXmlConfigList( exportConfigName, list, visited );
        
        return list;
    }
    
    /**
     * Marks the configuration visited, then adds class dependencies, then file dependencies, then
     * its own xml-config. The result is dependency-first: if prod depends on base, the list is
     * base.xml then prod.xml.
     */
    private void buildXmlConfigList( String exportConfigName, 
                                     ArrayList list, HashMap visited ) {
        
        visited.put(exportConfigName, exportConfigName);

        PropertyMap props = Repository.getInstance().getProperties(ExportConfiguration.class, exportConfigName);

        String xmlConfigName =
            props.getProperty(xmlConfigProperty.getPropertyName(), "");
        
        getXmlConfigListFromDependencies(classDependencies, props, list, visited);
        getXmlConfigListFromDependencies(fileDependencies, props, list, visited);


        if ( !xmlConfigName.equals("") )
            list.add(xmlConfigName);
    }
    
    /**
     * Tokens are trimmed, and none is matched ignoring case here. Names already visited are
     * skipped, which also stops cycles.
     */
    private void getXmlConfigListFromDependencies(
         ListProperty dependency, PropertyMap props, ArrayList list, HashMap visited) {
        
        String files =
            props.getProperty(dependency.getPropertyName(), "").trim();
        if (files.equals("") || files.equalsIgnoreCase("none"))
            return;
        
        StringTokenizer tk = new StringTokenizer(files, ",");
        while (tk.hasMoreTokens()) {
            String file = tk.nextToken().trim();
            if (visited.get(file) != null)
                continue;    // don't process any more, already got the list
            buildXmlConfigList(file, list, visited);
        }
    }
    
    /**
     * Copies the last built archive to each listed server except primaryServer and those already
     * in synchronizedServers, then deploys it remotely unless updateAfterRestart is set. A failed
     * copy skips only that server; a failed deploy, a failed delete or an exception stops and
     * returns false. Servers that succeed are recorded in synchronizedServers.
     */
    private boolean runSyncCommands(String servers, String primaryServer, String username,
    							    String password, PrintWriter out, TreeMap synchronizedServers) {
        String downloadURL =
            downloadURLProperty.getString( this );

        String jarFileName = null;
        boolean proceed = true;
        
        if (downloadURL == null || downloadURL.length() == 0)
            proceed = false;
        
        if( proceed ) {
            // The local archive path is rebuilt from the URL's last segment; for example, a URL
            // ending in /download/prod.zip gives /html/download/prod.zip resolved by
            // FileUtil.getAbsolutePath.
            jarFileName = FileUtil.getAbsolutePath("/html/download/" +
                                                   downloadURL.substring(
                                                           downloadURL.
                                                           lastIndexOf("/") +
                                                           1));
            File testFile = new File( jarFileName );
            
            if( testFile.exists() == false ) {
                proceed = false;
            }
        }
            
        if( proceed == false ) {

            if( _quiet == false )
                printMessages( out, formatNothingToSynchronize() );

            return false;
        }
        
        String timestamp = DateUtil.getTimeStampString();
        String destFileName = null;
        
        int i = jarFileName.lastIndexOf("/");
        
        // The remote copy is named with a timestamp prefix, for example ~/temp/sync/ plus the
        // timestamp plus _prod.zip.
        if (i == -1)
            destFileName = "~/temp/sync/" + timestamp + "_" + jarFileName;
        else
            destFileName = "~/temp/sync/" + timestamp + "_" +
                jarFileName.substring(i+1);
        
        List serverList = ListUtil.getCommaSeparatedList( servers );
        
        WfsClient wfs = WfsClient.getInstance();
        WshClient wsh = WshClient.getInstance();
        wsh.captureOutput();
        
        for( Iterator serverIt = serverList.iterator(); serverIt.hasNext(); ) {

            String currentServer = (String)serverIt.next();
         
            try {
                // synchronize passes the current server's name here, so this server is never sent
                // its own archive.
                if( primaryServer.equals( currentServer ) == false ) {
                    
                    // The shared map also dedupes across calls, so a server listed directly and
                    // also through a cluster is synchronized once.
                    if( synchronizedServers.get( currentServer ) == null ) {
                        
                        if( _quiet == false )
                            printMessages( out, formatSynchronizingToServer( currentServer ) );
                    
                        boolean ret = true;
                        
                        StringBuffer messages = new StringBuffer();
                        boolean extractLater = updateAfterRestart.getBoolean( this );
                        ret = wfs.put( currentServer, username, password, jarFileName, destFileName,
                                       false, false, messages );
                        
                        if( _quiet == false )
                            printMessages( out, messages );
                            
                        // A failed copy skips this server without failing the whole run, and the
                        // server is not recorded.
                        if( ret == false )
                            continue;
                                
                        if( extractLater == false ) {
                            messages = new StringBuffer();
                            
                            String command = "deploy -printOK \"" + destFileName + "\"";
                            ret = wsh.run( currentServer, username, password, 
                                                  command, false, false, messages );

                            // If the string "deploy OK" does not show up in the
                            // output consider results bad.
                            boolean deployOk = false;
                            
                            List output = wsh.getOutputLines();
                            
                            for (Iterator it = output.iterator(); it.hasNext(); ) {
                                String line = (String)it.next();
                                if (line.indexOf("deploy OK") != -1) {
                                    deployOk = true;
                                    break;
                                }
                            }
                            
                            if (!deployOk)
                                ret = false;
                            
                            if( _quiet == false )
                                printMessages( out, messages );
                                    
                            // The failure report lists false followed by every captured output
                            // line, each between paragraph markers.
                            if( ret == false ) {
                                StringBuffer message = new StringBuffer();

                                message.append( "<p>" );
                                message.append( ret );
                                message.append( "<p>" );

                                for( Iterator messageIt = output.iterator();
                                     messageIt.hasNext(); ) {
                                    
                                    message.append( "<p>" );
                                    message.append( (String)messageIt.next() );
                                    message.append( "<p>" );
                                }
                                    
                                if( _quiet == false )
                                    printMessages( out, message.toString() );
                                    
                                return false;
                            }
                            
                            messages = new StringBuffer();
                            // The uploaded file is removed after a successful deploy. A failed
                            // delete also aborts the run.
                            ret = wfs.delete( currentServer, username, password, destFileName,
                                              false, false, messages );

                            if( _quiet == false )
                                printMessages( out, messages );
                                    
                            if( ret == false )
                                return false;
                        
                        } 
                        // Recorded also when deployment was deferred by updateAfterRestart, so
                        // that server can still be restarted below.
                        synchronizedServers.put( currentServer, currentServer );
                    }
                }
            } catch( Exception e ) {
                // Both the printed message and the logged stack trace are skipped when quiet.
                if( _quiet == false ) {
                    printMessages( out, failureDuringSychronize() );
                    errorExceptionCaught( ExceptionUtil.getStackTrace( e ) );
                }
                return false;
            }
        }
        return true;
    }

    /**
     * Sets the given credentials as the current SimpleSubject before delegating; that subject
     * stays current after the call returns.
     */
    public boolean synchronize( PrintWriter out, String username, String password ) {

        SimpleSubject current = new SimpleSubject( username, password );
        SimpleSubject.setCurrent(current);
        
        return synchronize( out );
    }
    
    /**
     * Uses whichever SimpleSubject is already current, with no output.
     */
    public boolean synchronize() {
        return synchronize( null );
    }
    
    /**
     * Sends the archive to every direct server entry first, then to the members of each cluster
     * this server is primary of. Any failing server, or a cluster with no members, stops the run
     * with false. If at least one server was updated, it restarts them when restartAfterUpdate is
     * set and returns true.
     */
    public boolean synchronize( PrintWriter out ) {
        
        // The credentials come from the current subject, which must already be set when the method
        // is entered.
        SimpleSubject current = SimpleSubject.getCurrent();

        String username = current.getUsername();
        String password = current.getPassword();
    
        TreeMap synchronizedServers = new TreeMap();

        String syncStr = _props.getProperty(synchronizeToProperty.getPropertyName());
        
        int waitTime = restartTimeout.getInt( this );
        
        List syncList = null;
        
        if( syncStr != null && syncStr.length() > 0 ) {
            syncList = ListUtil.getCommaSeparatedList( syncStr );
        }
        
        // An unset or empty synchronizeTo ends the run with a message and false.
        if( syncList == null ) {
            if( _quiet == false )
                printMessages( out, formatNoServersToSyncTo() );

            return false;
        }
        
        //replace all, none
        for (int idx = 0; idx < syncList.size(); idx++) {
            String entry = (String)syncList.get(idx);
            if (entry.endsWith("/Servers/all")) {
                List list =
                        Repository.getInstance().
                            getInstanceNames(ApplicationServer.class);
    
                syncList.remove(entry);
                syncList = replaceStartedWith(syncList, "/Servers/", list);
                break;
            } else if (entry.endsWith("/Servers/none")) {
                syncList.remove(entry);
                syncList = replaceStartedWith(syncList, "/Servers/",
                                              new ArrayList());
                break;
            }
        }
        
        for (int idx = 0; idx < syncList.size(); idx++) {
            String entry = (String)syncList.get(idx);
            if (entry.endsWith("/Clusters/all")) {
                List list =
                        Repository.getInstance().
                            getInstanceNames(Cluster.class);
    
                syncList.remove(entry);
                syncList = replaceStartedWith(syncList, "/Clusters/", list);
                break;
            } else if (entry.endsWith("/Clusters/none")) {
                syncList.remove(entry);
                syncList = replaceStartedWith(syncList, "/Clusters/",
                                              new ArrayList());
                break;
            }
        }
        
        if (syncList != null) {

            // Each direct server is passed on its own, with the current server as primary, so a
            // direct entry naming this server is skipped without error.
            for (Iterator it = syncList.iterator(); it.hasNext(); ) {
                
                String name = (String) it.next();
                int i = name.indexOf("/Servers/");
                if( i == -1 ) {
                    continue;
                }
                
                name = StringUtil.afterFirst("/Servers/", name);

                boolean ret = runSyncCommands( name, ApplicationServer.getInstance().
                		getInstanceName(),   
                		username, password, out, synchronizedServers );

                if( ret == false )
                    return ret;
            }

            // For each cluster, an empty or none member list aborts the whole run, and all is
            // expanded to every ApplicationServer name. The archive is sent only when this server
            // is the cluster's primary; otherwise a message is printed and the next cluster is
            // tried.
            for (Iterator clusterIt = syncList.iterator(); clusterIt.hasNext(); ) {
                
                String clusterName = (String) clusterIt.next();
                
                int i = clusterName.indexOf("/Clusters/");
                if( i == -1 ) {
                    continue;
                }
                
                clusterName = StringUtil.afterFirst("/Clusters/", clusterName);

                PropertyMap props = Repository.getInstance().getProperties( 
                        "com.sybase.djc.server.Cluster", clusterName );
                
                String primaryServer = props.getProperty(
                    Cluster.clusterPrimaryProperty.getPropertyName(), "" );
                
                String serversStr = props.getProperty(
                    Cluster.serversProperty.getPropertyName(), "" );
                
                if( serversStr.equals("") || serversStr.equals( "none" ) ) {
                    if( _quiet == false )
                        printMessages( out, formatNoServersToSyncTo() );

                    return false;
                }
                
                if( serversStr.equals( "all" ) ) {
                    
                    List serverNames = Repository.getInstance().getInstanceNames( 
                                           "com.sybase.djc.server.ApplicationServer");
                    
                    serversStr = ListUtil.formatCommaSeparatedList( serverNames );
                }
                
                String currentServer = ApplicationServer.getInstance().getInstanceName();
                
                if( currentServer.equals( primaryServer ) ) {
                    boolean ret = runSyncCommands( 
                            serversStr, primaryServer, username, password, out, synchronizedServers );
                    
                    if( ret == false )
                        return ret;
                } else {
                    if( _quiet == false )
                        printMessages( out, notPrimaryServer( clusterName ) );
                }
            }
            
            // If nothing was updated, for example when the list names only this server, it returns
            // false and nothing is restarted.
            if (synchronizedServers.size() == 0) {
                if( _quiet == false )
                    printMessages( out, noServersUpdated() );
                
                return false;
            } else {
                
                boolean restartServers = restartAfterUpdate.getBoolean( this );
                
                if( restartServers ) {
                    restartServers( username, password, waitTime, out, synchronizedServers );
                }
            }
            
            if( _quiet == false )
                printMessages( out, formatFinishedSynchronizing() );
            
            return true;
        }
        
        if( _quiet == false )
            printMessages( out, formatNoServersToSyncTo() );
        
        return false;
    }
    
    /**
     * Called by getInstance. It sets the name and loads the stored properties that every other
     * method reads.
     */
    protected void init( String name ) {
        _name = name;
        _props = Repository.getInstance().getProperties(ExportConfiguration.class, _name);
    }
    
    protected void copyFiles( String fromDir, String toDir, String patternList ) {

        List files = new ArrayList();
        
        Iterator i = ListUtil.getCommaSeparatedList( patternList ).iterator();
        while( i.hasNext() ) {
            File patternFile = new File((String)i.next());
            String parent = patternFile.getParent();
            
            String baseDir = fromDir;
            if (parent != null)
                baseDir = baseDir + "/" + parent;
            baseDir = FileUtil.pretty(baseDir);
            String pattern = patternFile.getName();
            List includeFiles = FileUtil.findFiles(baseDir, pattern, false, true);
            Iterator j = includeFiles.iterator();
            while( j.hasNext() ) {
                String file = (String)j.next();
                if (parent != null)
                    file = parent + "/" + file;
                files.add(file);
            }
        }
                
        FileUtil.copyFiles( fromDir, toDir, files);
    }
    
    /**
     * Keeps the old entries that do not contain startWith anywhere, then appends startWith plus
     * each new name; for example, /Servers/a, /Clusters/c with the new name b gives /Clusters/c,
     * /Servers/b.
     */
    private List replaceStartedWith(List oldList, String startWith, List newList) {
    
        ArrayList ret = new ArrayList();
    
        for (int idx = 0; idx < oldList.size(); idx++) {
            String value = (String)oldList.get(idx);
            if (value.indexOf(startWith) == -1) {
                ret.add(value);
            }
        }
    
        for (int idx = 0; idx < newList.size(); idx++) {
            ret.add(startWith + (String)newList.get(idx));
        }
    
        return ret;
    }
    
    // ***************************************************************************
    //  Formatter String Methods for Generated Class:
    //    formatNothingToSynchronize()
    //    formatWarningFileNotExist(String file)
    //    formatBuildingClasses(String name)
    //    formatBuildingEntities(String name)
    //    formatBuildingFiles(String name)
    //    formatUnzippingFile(String name)
    //    formatCreatingArchive(String name)
    //    formatNotCreatingArchive(String name)
    //    formatNoServersToSyncTo()
    //    pingOfServerFailed(String server)
    //    serverRestarted(String server)
    //    couldNotRestartServer(String server)
    //    notPrimaryServer(String cluster)
    //    noServersUpdated()
    //    failureDuringSychronize()
    //    restartingServer(String server)
    //    formatFinishedBuilding()
    //    formatFinishedSynchronizing()
    //    formatProcessingDependency(String dependency)
    //    formatSynchronizingToServer(String server)
    //
    //  Logger Methods for Generated Class:
    //    errorExceptionCaught(String stackTrace)
    //
    // ***************************************************************************

    protected abstract String formatNothingToSynchronize();

    /**
     * buildClasses calls this with the absolute path of a source root that does not exist.
     */
    protected abstract String formatWarningFileNotExist(String file);

    protected abstract String formatBuildingClasses(String name);

    protected abstract String formatBuildingEntities(String name);

    protected abstract String formatBuildingFiles(String name);

    protected abstract String formatUnzippingFile(String name);

    protected abstract String formatCreatingArchive(String name);

    protected abstract String formatNotCreatingArchive(String name);

    protected abstract String formatNoServersToSyncTo();

    /**
     * pingServer uses this for empty output, a missing cycle= marker, or a value that does not
     * parse as an integer.
     */
    protected abstract String pingOfServerFailed(String server);

    protected abstract String serverRestarted(String server);

    protected abstract String couldNotRestartServer(String server);

    /**
     * synchronize prints this and moves on to the next cluster instead of failing.
     */
    protected abstract String notPrimaryServer(String cluster);

    /**
     * Printed just before synchronize returns false because no server was updated.
     */
    protected abstract String noServersUpdated();

    protected abstract String failureDuringSychronize();

    /**
     * Printed before each restart attempt in restartServers, whatever the outcome.
     */
    protected abstract String restartingServer(String server);

    protected abstract String formatFinishedBuilding();

    protected abstract String formatFinishedSynchronizing();

    /**
     * Printed only in verbose mode, once for each dependency reached by the class, entity or file
     * walks.
     */
    protected abstract String formatProcessingDependency(String dependency);

    /**
     * Printed once for each server that runSyncCommands is about to copy the archive to.
     */
    protected abstract String formatSynchronizingToServer(String server);

    /**
     * runSyncCommands calls this with the full stack trace text of an exception, and only when not
     * quiet.
     */
    protected abstract void errorExceptionCaught(String stackTrace);

}

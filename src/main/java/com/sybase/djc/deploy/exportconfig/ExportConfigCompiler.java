package com.sybase.djc.deploy.exportconfig;

import com.sybase.djc.Component;
import com.sybase.djc.SystemException;
import com.sybase.djc.ant.RefreshTask;
import com.sybase.djc.deploy.DeployModuleInfo;
import com.sybase.djc.deploy.DeployToolLog;
import com.sybase.djc.deploy.InitAndRun;
import com.sybase.djc.properties.PropertyMap;
import com.sybase.djc.properties.SystemProperties;
import com.sybase.djc.repository.Repository;
import com.sybase.djc.util.FileUtil;
import com.sybase.djc.util.JavaIdentifier;
import com.sybase.djc.util.JavaPackage;
import com.sybase.djc.util.ListUtil;
import com.sybase.djc.util.ManifestUtil;
import com.sybase.djc.util.StringUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.jar.Manifest;

/**
 * Deploys an export-configuration zip by extracting it into the server home directory.
 */
public abstract class ExportConfigCompiler
implements InitAndRun
{
    public static final Component component
        = new Component(ExportConfigCompiler.class);
    public static ExportConfigCompiler getInstance() {
        return (ExportConfigCompiler) component.getInstance();
    }
    //--------------------------------------------------------------------------

    private static boolean            _quiet = SystemProperties.quiet();
    private static boolean          _verbose = SystemProperties.verbose();
    private static                     String _home = SystemProperties.getHome();

    private DeployModuleInfo _dmi;
    private String _archiveFile = null;
    private boolean _serverRefresh = false;

    /**
     * Init verifies the target of this deployment.  If there is a problem,
     * an exception is thrown.  Also, keep track of the archive referenced
     * and any other information such as the location to extract files.
     */
    public void init(List args, DeployModuleInfo dmi)
    {
        _dmi = dmi;
        _archiveFile = dmi.archiveFile.toString();
        // This check runs after toString, so it cannot fire on a null archiveFile field.
        if (_archiveFile == null) {
            throw new IllegalArgumentException("args = " + args);
        }

        // Derive the entity name from the archive file name.
        String nameOnly = new File(_archiveFile).getName();
        nameOnly = StringUtil.removeSuffixIgnoreCase(nameOnly, ".zip");
        String packageSuffix = JavaPackage.getName(nameOnly).toLowerCase();
        packageSuffix = JavaIdentifier.mangleIgnoreDots(packageSuffix);
        dmi.entityName = packageSuffix;

        /* Check the jar content for server-specific content.
         * If found, the server is refreshed after the run.
         */
        try {
            java.util.jar.JarFile jarFile = new java.util.jar.JarFile(_archiveFile);
            // The trailing slash matters: the lookup matches a directory entry of that exact name.
            String server = "Repository/Instance/com/sybase/djc/server/ApplicationServer/";
            java.util.jar.JarEntry je = jarFile.getJarEntry(server);
            jarFile.close();

            if (je != null) {
                _serverRefresh = true;
            }
        }
        catch (IOException e) {
            throw new SystemException(e);
        }
    }

    /**
     * Start refresh on server.
     */
    private void refreshServer() {
        /* Get the set of refresh modules and
         * add the server instance to that list.
         */
        if (_serverRefresh) {
            // get existing modules list
            PropertyMap props = Repository.getInstance()
                                  .getComponentProperties(
                                     com.sybase.djc.ant.RefreshTask.class);

            // in case we need to create a modules entry
            List modules = ListUtil.getCommaSeparatedList(
                                      props.getProperty("modules", ""));
            // Appended without a duplicate check, so repeated runs add the entry again.
            modules.add("server_refresh-*");
    
            // rewrite modules entry
            props.put("modules", ListUtil.formatCommaSeparatedList(modules));
            Repository.getInstance().setComponentProperties(
                                        com.sybase.djc.ant.RefreshTask.class,
                                        props);
        }
    }

    /**
     * run is called to do the action requested.
     * It extracts the export configuration archive into the home directory
     * and collects the config files listed in its manifest.
     */
    public void run()
    {
        // take the zip file that has been verified as export config,
        // extract it to a temp dir
        // copy all files to their designed location
        
        String tempDir = FileUtil.newTempDir();
        
        // put this temp dir in standard format
        tempDir = tempDir.replace('\\', '/');
        
        if (!_quiet) {
            DeployToolLog.$getInstance().infoExtractingFilesFromArchive(_archiveFile);
        }
        try {
            JarFile archive = new JarFile(_archiveFile);
            try {
                Enumeration entries = archive.entries();
                while (entries.hasMoreElements()) {
                    JarEntry entry = (JarEntry) entries.nextElement();
                    if (!isInsideDir(tempDir, entry.getName())) {
                        FileUtil.deleteDir(tempDir);
                        throw new IllegalArgumentException(
                            "archive entry outside target directory: " + entry.getName());
                    }
                }
            }
            finally {
                archive.close();
            }
        }
        catch (IOException iex) {
            throw new SystemException(iex);
        }
        // The archive is opened again here; entries were validated from a separate handle.
        FileUtil.jarExtract(_archiveFile, tempDir);
        
        // sybase-export-config.xml is expected under META-INF.
        String metaInfDir = FileUtil.pretty(tempDir + "/META-INF");
        
        List ecConfigFiles = 
                FileUtil.findFiles(metaInfDir, "sybase-export-config.xml", false, false);
        
        // A zip without META-INF/sybase-export-config.xml is rejected and the temp directory
        // removed.
        if(ecConfigFiles.size() == 0) {
             FileUtil.deleteDir(tempDir);
             throw new SystemException(DeployToolLog.$getInstance().formatZipFileNotExportConfiguration(_archiveFile));
        }
        ManifestUtil mfu = null;
        // find if any config files needs to run/process in this module from the manifest file.
        try {
            JarFile file = new JarFile(_archiveFile);
            Manifest manifest = file.getManifest();
            // A missing manifest leaves mfu null, meaning no config files to run.
            if (manifest != null) {  mfu = new ManifestUtil(manifest);   }
            file.close();
        }  
        catch (IOException iex) {
            throw new SystemException(iex);
        }
        
        List configFilesToRun = null;
        if (mfu != null)  {
            configFilesToRun = mfu.getEasXmlConfig();
        }

        if (configFilesToRun != null && configFilesToRun.size() > 0) {
            // there are config files, add to it to the list of files 
            // to pass on to DeployTask    
            List realList = new ArrayList();
            Iterator i = configFilesToRun.iterator();
            while(i.hasNext()) {
                String configFile = (String)i.next();
                // Each manifest path must resolve inside the home directory before it is made
                // absolute.
                if (!isInsideDir(_home, configFile)) {
                    FileUtil.deleteDir(tempDir);
                    throw new IllegalArgumentException(
                        "config file outside home directory: " + configFile);
                }
                configFile = FileUtil.pretty(_home + "/" + configFile);
                realList.add(configFile);
            }
            // Left unchanged when the manifest lists no config files.
            _dmi.configFileList = realList;   
        }

        // remove this after use        
        FileUtil.deleteDir(metaInfDir);    
        
        
        // extraction complete
        FileUtil.copyDir(tempDir, _home);
        FileUtil.deleteDir(tempDir);
        
        refreshServer();
    }

    /**
     * Compares canonical paths, so ".." and symbolic links are resolved before the prefix test.
     */
    private static boolean isInsideDir(String dir, String name) {
        try {
            File base = new File(dir).getCanonicalFile();
            String basePath = base.getPath();
            String target = new File(base, name).getCanonicalPath();
            // The separator suffix stops "/home2" from matching base "/home".
            String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
            return target.equals(basePath) || target.startsWith(prefix);
        }
        catch (IOException e) {
            throw new SystemException(e);
        }
    }
}

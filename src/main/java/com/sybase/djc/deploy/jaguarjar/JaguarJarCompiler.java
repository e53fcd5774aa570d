/*
 * Deploys a Jaguar jar archive into the djc.home tree and writes an Ant config project for its
 * single package. init must run first: it extracts the archive into a fresh temp directory, finds
 * the one package .props file, derives the package and Ant project names, and stops early if the
 * config XML already exists and overwriting is off. run then uses those fields to read the
 * component property files, copy IDL, cpplib and class directories into djc.home, extract extra
 * files, and write the Ant project. run deletes the temp directory whether it succeeds or fails.
 * The temp path, package name, class-name map, extracted-entry map and implementation-class list
 * are instance state shared across these steps.
 */
package com.sybase.djc.deploy.jaguarjar;

import com.sybase.djc.Component;
import com.sybase.djc.SystemException;
import com.sybase.djc.ant.AntScriptWriter;
import com.sybase.djc.deploy.DeployEnv;
import com.sybase.djc.deploy.DeployModuleInfo;
import com.sybase.djc.deploy.DeployTool;
import com.sybase.djc.deploy.EAServerConfigUtil;
import com.sybase.djc.deploy.EntityExistsException;
import com.sybase.djc.deploy.EntityFileUtil;
import com.sybase.djc.deploy.ExtraFilesUtil;
import com.sybase.djc.deploy.InitAndRun;
import com.sybase.djc.properties.SystemProperties;
import com.sybase.djc.util.FileUtil;
import com.sybase.djc.util.ListUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.jar.JarFile;
import java.util.zip.ZipEntry;

/**
 * Jaguar Jar compiler initializes the components and packages inside a Jaguar Jar and writes an Ant
 * config project that recompiles the IDL types of the package.
 */
public abstract class JaguarJarCompiler implements InitAndRun {
    public static final Component component = new Component(JaguarJarCompiler.class);

    /**
     * Casts the object returned by the component to this abstract type, so any non-null result is
     * a concrete subclass.
     */
    public static JaguarJarCompiler getInstance() {
        return (JaguarJarCompiler) component.getInstance();
    }

    /**
     * Each directory fragment begins with a separator so it can be appended straight to a base
     * path, e.g. _djcHome+DIR_REPCOMP gives "<home>/Repository/Component".
     */
    private static final String DIR_IDL = File.separator + "IDL";
    private static final String DIR_REPOSITORY = File.separator + "Repository";
    private static final String DIR_COMPONENT = File.separator + "Component";
    private static final String DIR_PACKAGE = File.separator + "Package";
    private static final String DIR_CONFIG = File.separator + "config";
    private static final String DIR_CPPLIB = File.separator + "cpplib";
    private static final String DIR_JAVA_CLASSES = File.separator + "java" + File.separator + "classes";
    private static final String DIR_HTML_CLASSES = File.separator + "html" + File.separator + "classes";
    /**
     * A literal "${JAGUAR}" path segment inside the temp directory; no property expansion happens
     * here.
     */
    private static final String DIR_JAGENV = File.separator + "${JAGUAR}";
    private static final String DIR_REPCOMP = DIR_REPOSITORY + File.separator + "Component";

    /**
     * Prefix for the names in the generated setProperties tags, e.g. package "MyPkg" becomes
     * "corba.components.mypkg".
     */
    private static final String PKGNAME_PREFIX = "corba.components.";

    private static final String COMP_NAME = "com.sybase.jaguar.component.name";
    private static final String COMP_TYPE = "com.sybase.jaguar.component.type";
    private static final String COMP_JAVACLASS = "com.sybase.jaguar.component.java.class";
    private static final String COMP_FILES = "com.sybase.jaguar.component.files";
    private static final String PKG_FILES = "com.sybase.jaguar.package.files";
    /**
     * The two stub-file keys are the only properties setProperties leaves out of the Ant output.
     */
    private static final String EXPROP_CORBASTUBS = PKG_FILES + ".corbastubs";
    private static final String EXPROP_EJBSTUBS = PKG_FILES + ".ejbstubs";

    /**
     * These use forward slashes because they are matched against jar entry names, not file system
     * paths.
     */
    private static final String HTML_CLASSES = "html/classes";
    private static final String JAVA_CLASSES = "java/classes";

    public static final String TARGET_CONFIGURE = "configure";
    public static final String TARGET_DEFAULT_CONFIGURE = "configure-default";
    public static final String TARGET_DEFAULT_RECOMPILE = "recompile-default";
    public static final String TARGET_DEFAULT_DEPLOY = "deploy-default";
    public static final String TARGET_DEFAULT_UNDEPLOY = "undeploy-default";
    public static final String TASKDEF_SETPROPERTIES = "setProperties";

    /**
     * Holds lowercase jar names mapped to one shared marker object; only whether a key is present
     * matters to isIncludedJar.
     */
    private static final HashMap _includedJars = new HashMap();
    private static final Object _refObj = new Object();
    static {
        _includedJars.put("j2ee.jar", _refObj);
        _includedJars.put("activation.jar", _refObj);
        _includedJars.put("jms.jar", _refObj);
        _includedJars.put("ejb.jar", _refObj);
        _includedJars.put("servlet.jar", _refObj);
        _includedJars.put("jca.jar", _refObj);
        _includedJars.put("jta.jar", _refObj);
        _includedJars.put("ojdbc14.jar", _refObj);
        _includedJars.put("jconn3.jar", _refObj);
        _includedJars.put("jconn2.jar", _refObj);
        _includedJars.put("junit.jar", _refObj);
        _includedJars.put("bcel.jar", _refObj);
        _includedJars.put("jasper-compiler.jar", _refObj);
        _includedJars.put("jasper-runtime.jar", _refObj);
        _includedJars.put("org.mortbay.jetty.jar", _refObj);
        _includedJars.put("org.mortbay.jmx.jar", _refObj);
        _includedJars.put("axis.jar", _refObj);
        _includedJars.put("axis-ant.jar", _refObj);
        _includedJars.put("commons-beanutils.jar", _refObj);
        _includedJars.put("commons-collections.jar", _refObj);
        _includedJars.put("commons-digester.jar", _refObj);
        _includedJars.put("commons-discovery.jar", _refObj);
        _includedJars.put("commons-fileupload.jar", _refObj);
        _includedJars.put("commons-el.jar", _refObj);
        _includedJars.put("commons-logging.jar", _refObj);
        _includedJars.put("commons-validator.jar", _refObj);
        _includedJars.put("jacc.jar", _refObj);
        _includedJars.put("jass.jar", _refObj);
        _includedJars.put("xml-apis.jar", _refObj);
        _includedJars.put("jaxrpc.jar", _refObj);
        _includedJars.put("jaxr-api.jar", _refObj);
        _includedJars.put("jsf-api.jar", _refObj);
        _includedJars.put("jsf-impl.jar", _refObj);
        _includedJars.put("jstl.jar", _refObj);
        _includedJars.put("standard.jar", _refObj);
        _includedJars.put("log4j.jar", _refObj);
        _includedJars.put("mx4j.jar", _refObj);
        _includedJars.put("saaj.jar", _refObj);
        _includedJars.put("wsdl4j.jar", _refObj);
        _includedJars.put("xercesimpl.jar", _refObj);
        _includedJars.put("geronimo-axis-builder-1.0.m4.jar", _refObj);
        _includedJars.put("geronimo-j2ee-schema-1.0.m4.jar", _refObj);
        _includedJars.put("cglib-nodep.jar", _refObj);
        _includedJars.put("asm.jar", _refObj);
        _includedJars.put("eccpressofipsjca.jar", _refObj);
        _includedJars.put("eccpresofips.jar", _refObj);
        _includedJars.put("sslplus.jar", _refObj);
        _includedJars.put("sslplus_nio.jar", _refObj);
    }

    private DeployModuleInfo _dmi;

    /**
     * Null whenever no temp directory exists; it is cleared right after each deletion so cleanup
     * is not repeated.
     */
    private String _tempDirPath = null;
    private File _packagePropFile = null;   //Package property file
    /**
     * Filled by getPackageProps on first use and then reused.
     */
    private Properties _packageProps = null;    //Package properties, read lazily
    private String _packageName = null;
    private String _packageNameLower;   //lower case of _packageName
    private String _antProjectName; //for antxml project name and antxml file name, without ".xml"
    /**
     * Holds slash-separated class file paths such as "com/acme/Impl.class", built by
     * supportedComponentType for java components.
     */
    private ArrayList _implClasses = new ArrayList();   //java class files for component implemented by this package
    private HashMap _extractedJarEntries = new HashMap(); //entries that have been extracted out, with entry as both key and the value
    private String _compilerClasspath;//used for extra classpath when recompiling IDL
    /**
     * Collects class file names from the package and from each supported component, each mapped to
     * itself so duplicates collapse to one entry.
     */
    private HashMap _javaClassesMap = new HashMap();

    private static String _djcHome;
    static{
        // Read once when the class loads; every repository, config and classes path is built from
        // it.
        _djcHome = System.getProperty("djc.home");
    }
    private static boolean _verbose = SystemProperties.verbose();

    /**
     * Sets up the deployment from the archive in dmi, or throws JaguarJarCompilerException or
     * EntityExistsException.
     */
    @Override
    public void init(List args, DeployModuleInfo dmi) {
        _dmi = dmi;
        // Set before any work, so a caller sees status DEPLOY_FAILED even when init later throws.
        dmi.status = DeployModuleInfo.DEPLOY_FAILED;
        JaguarJarCompilerException je = null;
        for(Iterator i = args.iterator(); i.hasNext(); ) {
            String arg = (String)i.next();
            arg.toLowerCase();
        }
        try {
            _tempDirPath = FileUtil.newTempDir();
            File tempDir = new File(_tempDirPath);
            //extract jar file
            extractJarFile(dmi.archiveFile, tempDir, _extractedJarEntries);

            //read the package file in
            File pkgDir = new File(tempDir, "Package");
            // File.list returns null when the Package directory is absent, which is reported the
            // same way as an empty one.
            String pkgPropFile[] = pkgDir.list();
            if( pkgPropFile==null || pkgPropFile.length==0 )
                throw new JaguarJarCompilerException(JaguarJarCompilerLog.getInstance().
                    formatNoPkgPropFile());
            // A single package per archive is required; two or more .props files are rejected.
            if( pkgPropFile.length>1 )
                throw new JaguarJarCompilerException(JaguarJarCompilerLog.getInstance().
                    formatNotHandlingPkgs());

            String pkgPropFile1 = pkgPropFile[0];
            if( pkgPropFile1.endsWith(".props")==false )
                throw new JaguarJarCompilerException(JaguarJarCompilerLog.getInstance().
                    formatNoPkgPropFile());
            // Example: "MyPkg.props" gives package "MyPkg", lower case "mypkg" and Ant project
            // "corba-mypkg".
            int idx = pkgPropFile1.lastIndexOf(".props");
            _packagePropFile = new File(pkgDir, pkgPropFile1);
            _packageName = pkgPropFile1.substring(0, idx);   //package file name is the same as package name
            _packageNameLower = _packageName.toLowerCase();
            _antProjectName = "corba-"+_packageNameLower;

            // Package-level java classes are read here because run later merges component classes
            // into the same map.
            FileInputStream fin = new FileInputStream(_packagePropFile);
            Properties props = EAServerConfigUtil.readEAServerProperties(fin);
            fin.close();
            if( props!=null ) {
                String javaClassProp = props.getProperty("com.sybase.jaguar.package.java.classes", "");
                if( javaClassProp.length()!=0 ) {
                    ArrayList files = ListUtil.getCommaSeparatedList(javaClassProp);
                    for( int idx1=0; idx1<files.size(); idx1++ ) {
                        String filename = (String) files.get(idx1);
                        _javaClassesMap.put(filename, filename);
                    }
                }
            }

            // Resolved against djc.home/config, the same location where writeAnt writes.
            File configFile = new File(_djcHome+DIR_CONFIG, _antProjectName+".xml");
            // Marks the module as already deployed even when overwriting is allowed, and aborts
            // only when overwrite is off.
            if( configFile.exists() ) {
                _dmi.alreadyDeployed = true;
                if( DeployTool.overwrite()==false )
                    throw new EntityExistsException(_antProjectName);
            }
        } catch (IOException ioe) {
            je = new JaguarJarCompilerException(ioe);
        } catch (JaguarJarCompilerException jje) {
            je = jje;
        }
        // On a caught failure, the partly extracted temp directory is removed before rethrowing,
        // so run never sees it.
        if( je!=null ) {
            if( _tempDirPath!=null ) {
                FileUtil.deleteDir(_tempDirPath);
                _tempDirPath = null;
            }
            throw je;
        }
    }

    /**
     * Performs the deployment prepared by init; any IOException is wrapped in
     * JaguarJarCompilerException.
     */
    @Override
    public void run() {
        try {
            boolean ok = true;
            // Component files are read from temp/Component/<package>, and any subdirectories go to
            // djc.home/Repository/Component/<package>.
            String compDirPath = _tempDirPath+DIR_COMPONENT+File.separator+_packageName;
            String compDirPath60 = _djcHome+DIR_REPCOMP+File.separator+_packageName;
            ArrayList componentProps = new ArrayList();
            ArrayList dirCopyFrom = new ArrayList();    //subdirectories found in the temp component dir
            ArrayList dirCopyTo = new ArrayList();      //matching target paths under the repository component dir

            //Read the component files in. One file gets one componentProp
            File compdir = new File(compDirPath);
            // A package with no component directory produces no component properties, and the
            // project then holds package properties only.
            if( compdir.isDirectory() ) {
                File files[] = compdir.listFiles();
                for( int i=0; i<files.length; i++ ) {
                    //Shouldn't contain directory. If it has, try copying them over
                    File f = files[i];
                    // Directories are only recorded here; they are copied later, after every
                    // component has passed the type check.
                    if( f.isDirectory() ) {
                        dirCopyFrom.add(files[i].getCanonicalPath());
                        dirCopyTo.add(compDirPath60+File.separator+f.getName());
                        continue;
                    }
                    FileInputStream fin = new FileInputStream(f);
                    Properties props = EAServerConfigUtil.readEAServerProperties(fin);
                    fin.close();
                    String type = props.getProperty(COMP_TYPE);
                    String name = props.getProperty(COMP_NAME);
                    // An unsupported type clears ok, but the loop keeps going so that each
                    // unsupported component logs its own warning before the single throw.
                    if( supportedComponentType(type, name, props, true) ) {
                        componentProps.add(props);
                        String javaClassProp = props.getProperty("com.sybase.jaguar.component.java.classes", "");
                        if( javaClassProp.length()!=0 ) {
                            ArrayList fileList = ListUtil.getCommaSeparatedList(javaClassProp);
                            for( int idx1=0; idx1<fileList.size(); idx1++ ) {
                                String filename = (String) fileList.get(idx1);
                                _javaClassesMap.put(filename, filename);
                            }
                        }
                    } else {
                        ok = false;
                    }
                }
            }
            if( !ok )
                throw new JaguarJarCompilerException(JaguarJarCompilerLog.getInstance().
                    formatNSComponentInPkg());

            //Copy IDL dir, falling back to a lower-case idl dir
            if( new File(_tempDirPath+DIR_IDL).exists() ) {
                FileUtil.copyDir(_tempDirPath+DIR_IDL, _djcHome+DIR_REPOSITORY+DIR_IDL);
            } else {
                FileUtil.copyDir(_tempDirPath+File.separator+"idl", _djcHome+DIR_REPOSITORY+DIR_IDL);
            }
            //Copy the directories under Component dir
            int n=dirCopyFrom.size();
            for( int i=0; i<n; i++ ) {
                FileUtil.copyDir((String)dirCopyFrom.get(i), (String)dirCopyTo.get(i));
            }
            //Copy the c++ lib directory
            FileUtil.copyDir(_tempDirPath+DIR_CPPLIB, _djcHome+DIR_CPPLIB);

            /*
             * Several places may contain java classes: java/classes, html/classes, and ${JAGUAR}/java/classes, ${JAGUAR}/html/classes.
             * java/classes and ${JAGUAR}/java/classes are copied to java/classes under djc.home,
             * html/classes and ${JAGUAR}/html/classes are copied to html/classes under djc.home.
             */
            String javaClassPath = _djcHome+DIR_JAVA_CLASSES;
            String htmlClassPath = _djcHome+DIR_HTML_CLASSES;
            String tempJavaClassesDir = _tempDirPath+DIR_JAVA_CLASSES;
            String tempJagJavaClassesDir = _tempDirPath+DIR_JAGENV+DIR_JAVA_CLASSES;
            String tempHtmlClassesDir = _tempDirPath+DIR_HTML_CLASSES;
            String tempJagHtmlClassesDir = _tempDirPath+DIR_JAGENV+DIR_HTML_CLASSES;

            FileUtil.copyDir(tempJavaClassesDir, javaClassPath);
            FileUtil.copyDir(tempJagJavaClassesDir, javaClassPath);
            FileUtil.copyDir(tempHtmlClassesDir, htmlClassPath);
            FileUtil.copyDir(tempJagHtmlClassesDir, htmlClassPath);

            // Builds one comma list of extra files, e.g. package "a.txt" plus a component's
            // "b.jar,c.txt" gives "a.txt,b.jar,c.txt".
            StringBuffer filesProps = new StringBuffer();      //names separated by ,
            String pkgFiles = getPackageProps().getProperty(PKG_FILES);
            if( (pkgFiles!=null) && (pkgFiles.length()>0) ) {
                filesProps.append(pkgFiles);
            }
            for( int i=0; i<componentProps.size(); i++ ) {
                Properties props = (Properties)componentProps.get(i);
                String filesProp = props.getProperty(COMP_FILES);
                if( (filesProp==null) || (filesProp.length()==0) )
                    continue;
                // A comma is added only after earlier content, so the list never starts with one,
                // even when the package lists no files.
                if( filesProps.length()>0 )
                    filesProps.append(",");
                filesProps.append(filesProp);
            }
            if( filesProps.length()>0 ) {
                // Passes the entries extractJarFile already recorded, along with the overwrite
                // flag and verbose setting.
                ExtraFilesUtil.extractExtraFilesFromJaguarJar(_dmi.archiveFile.getAbsolutePath(),
                    DeployTool.overwrite(), false, filesProps.toString(),
                    DeployEnv.getEnv(), _extractedJarEntries, _verbose);
            }

            //java classes
            ArrayList javaClassesList = EntityFileUtil.getListofJavaClasses(_javaClassesMap);
            _compilerClasspath = EntityFileUtil.getClassPathOfList(EntityFileUtil.getListBuildTaskOfJavaClasses(javaClassesList));

            //Generate the antproject
            AntScriptWriter ant = new AntScriptWriter();
            // The project's default target is "configure"; the imported per-config user file comes
            // before the default targets.
            ant.beginAntConfigProject(_antProjectName, TARGET_CONFIGURE);
            ant.newline();
            ant.importFile("${this.config.name}-user.xml", true);
            ant.newline();

            // The configure-default target holds one setProperties block for the package, then one
            // for each supported component in directory listing order.
            ant.beginTarget(TARGET_DEFAULT_CONFIGURE);
            ant.newline();
            addPkgProps(ant);
            for( int i=0; i<componentProps.size(); i++ ) {
                addCompProps(ant, (Properties)componentProps.get(i));
            }
            ant.endTarget();
            ant.newline();

            ant.beginTarget(TARGET_DEFAULT_RECOMPILE);
            // The recompile target calls the jaguarJarCompiler task with IDL types on, the
            // original-case package name, and the computed classpath.
            ant.emptyTag("jaguarJarCompiler",
                "idlTypes", "true",
                "package", _packageName,
                "appendClassPath", _compilerClasspath
             );
            ant.endTarget();
            // The deploy and undeploy targets only echo the project name.
            ant.beginTarget(TARGET_DEFAULT_DEPLOY);
            ant.echo("info", "deploy: "+_antProjectName);
            ant.endTarget();
            ant.beginTarget(TARGET_DEFAULT_UNDEPLOY);
            ant.echo("info", "undeploy: "+_antProjectName);
            ant.endTarget();
            ant.endProject();
            writeAnt(ant);
        } catch (IOException ioe) {
            throw new JaguarJarCompilerException(ioe);
        } finally {
            // Runs on success and on failure, so the extracted files never outlive run.
            if( _tempDirPath!=null ) {
                FileUtil.deleteDir(_tempDirPath);
                _tempDirPath = null;
            }
        }
    }

    private void copyJavaFiles(File fromDir, String toDir, String jarDir) throws IOException {
        //Copy and extract jar files if needed
        if( fromDir.exists() && fromDir.isDirectory() ) {
            File clfiles[] = fromDir.listFiles();   //classes or jar
            for( int i=0; i<clfiles.length; i++ ) {
                File f = clfiles[i];
                if( f.isDirectory() ) {
                    //package directories are copied as a whole
                    FileUtil.copyDir(f.getAbsolutePath(), toDir+File.separator+f.getName());
                    continue;
                }
                String fname = f.getName();
                String fl = fname.toLowerCase();
                //is a jar?
                if( fl.endsWith("jar") ) {
                    if( isIncludedJar(fname) )
                        continue;   //jar from the included list
                    if( hasImplClass(f) )
                        FileUtil.jarExtract(f.getAbsolutePath(), toDir);
                    else
                        FileUtil.copyFile(f.getAbsolutePath(), jarDir+File.separator+fname);
                } else {
                    FileUtil.copyFile(f.getAbsolutePath(), toDir+File.separator+fname);
                }
            }
        }
    }

    /**
     * Extracts the entries of the jar into tempDir and records each extracted entry name.
     * Absolute entries are kept only when they contain html/classes, and are then moved under java/classes;
     * entries starting with ${...} or ../ are skipped.
     */
    public static void extractJarFile(File jarFile, File tempDir, HashMap extractedJarEntries) throws IOException {
        JarFile jar = null;
        try{
            jar = new JarFile(jarFile);
            Enumeration entries = jar.entries();
            // Canonical forms are compared so that ".." segments or links inside a name cannot
            // place a file outside tempDir.
            String basePath = tempDir.getCanonicalPath();
            while(entries.hasMoreElements()) {
                ZipEntry ze = (ZipEntry)entries.nextElement();
                String fname = ze.getName();
                File f = new File(fname);
                if( f.isAbsolute() ) {
                    //absolute entry: keep only html/classes content, moved under java/classes
                    int i = fname.indexOf(HTML_CLASSES);
                    if( i>0 )
                        fname = JAVA_CLASSES+fname.substring(i+HTML_CLASSES.length());
                    else
                        fname = null;
                } else if( fname.startsWith("${") && fname.indexOf("}")>0 ){
                    //Could occur if jar file uses ${*} as items.
                    fname = null;
                } else if( fname.startsWith("../") ) {
                    //Occurs if jar file uses ../ as items.
                    fname = null;
                }
                if( fname!=null ) {
                    //skip entries that would resolve outside tempDir
                    String targetPath = new File(tempDir, fname).getCanonicalPath();
                    // Keeps only targets equal to tempDir or below it, checked with a trailing
                    // separator so a sibling such as "tempX" does not match "temp".
                    if( !targetPath.equals(basePath) && !targetPath.startsWith(basePath+File.separator) )
                        fname = null;
                }
                if( fname!=null ) {
                    extractedJarEntries.put(fname, fname);
                    InputStream in = jar.getInputStream(ze);
                    // A backslash is used as the separator only when the name has no forward
                    // slash.
                    int ll = fname.lastIndexOf("/");
                    if( ll<0 )
                        ll = fname.lastIndexOf("\\");
                    if( ll>0 ) {
                        //create dir if needed
                        File pdir = new File(tempDir, fname.substring(0, ll));
                        pdir.mkdirs();
                        // A name ending in its separator is a directory entry, e.g.
                        // "java/classes/" (ll 12, length 13); only the directory is created, and
                        // no file is written.
                        if( fname.length()==ll+1 )
                            continue;
                    }
                    File to = new File(tempDir, fname);
                    FileOutputStream out = new FileOutputStream(to);
                    // Copies in 2048-byte chunks until read returns no more bytes.
                    byte bytes[] = new byte[2048];
                    int n = 0;
                    while( (n = in.read(bytes))>0 ) {
                        out.write(bytes, 0, n);
                    }
                    out.close();
                    in.close();
                }
            }
        } finally {
            if( jar!=null ) {
                try {
                    jar.close();
                } catch (Exception e) {
                    throw new SystemException(e);
                }
            }
        }
    }

    /**
     * Decides whether a component type is deployable: java, cpp and pb are accepted, while ejb and
     * anything else, including a null type, are rejected. For java it also records the
     * implementation class path, e.g. "com.acme.Impl" becomes "com/acme/Impl.class". printWarning
     * controls only the logging.
     */
    private boolean supportedComponentType(String type, String name, Properties props, boolean printWarning) {
        if( "java".equals(type) ) {
            String className = props.getProperty(COMP_JAVACLASS);
            _implClasses.add(className.replaceAll("\\.", "/")+".class");
            return true;
        } else if("cpp".equals(type) || "pb".equals(type) ) {
            return true;
        } else if("ejb".equals(type) ) {
            if( printWarning )
                JaguarJarCompilerLog.getInstance().warningEJBComponent(name);
            return false;
        } else {
            if( printWarning )
                JaguarJarCompilerLog.getInstance().warningNotSupportedType(type, name);
            return false;
        }
    }

    /**
     * Reads the package .props file found by init on first call and then returns the cached
     * result; an error while closing the stream is ignored.
     */
    private Properties getPackageProps() throws IOException {
        if( _packageProps==null ) {
            FileInputStream fin = null;
            try {
                fin = new FileInputStream(_packagePropFile);
                _packageProps = EAServerConfigUtil.readEAServerProperties(fin);
            } finally {
                if( fin!=null )
                    try { fin.close(); } catch(IOException e) {/*do nothing*/ }
            }
        }
        return _packageProps;
    }

    /**
     * Writes the package setProperties block, named with the prefix plus the lowercase package
     * name.
     */
    private void addPkgProps(AntScriptWriter ant) throws IOException {
        ant.beginTag(JaguarJarCompiler.TASKDEF_SETPROPERTIES,
            "package", PKGNAME_PREFIX+_packageNameLower);
        setProperties(ant, getPackageProps());
        ant.endSetProperties();
        ant.newline();
    }

    /**
     * Emits one setProperty for each property name, including inherited defaults from
     * propertyNames, except the two stub-file keys.
     */
    private static void setProperties(AntScriptWriter ant, Properties props) {
        Enumeration names = props.propertyNames();
        while( names.hasMoreElements() ) {
            //Ignore EXPROP_CORBASTUBS, EXPROP_EJBSTUBS
            String name = (String) names.nextElement();
            if( EXPROP_EJBSTUBS.equals(name) || EXPROP_CORBASTUBS.equals(name) )
                continue;
            ant.setProperty(name, props.getProperty(name));
        }
    }

    /**
     * COMP_NAME has the form "Package/Component"; e.g. "MyPkg/Comp" yields
     * "corba.components.mypkg.Comp". With no slash, indexOf gives -1, so the whole name is kept.
     */
    private void addCompProps(AntScriptWriter ant, Properties props) throws IOException {
        String compName = props.getProperty(COMP_NAME);  //from PackageName/componentName
        int i = compName.indexOf("/");
        compName = compName.substring(i+1);
        ant.beginTag(JaguarJarCompiler.TASKDEF_SETPROPERTIES,
            "component", PKGNAME_PREFIX+_packageNameLower+'.'+compName);
        setProperties(ant, props);
        ant.endSetProperties();
        ant.newline();
    }

    /**
     * Writes the project as UTF-8 to djc.home/config/<project>.xml, the same file init checks,
     * then stores that path in the module info.
     */
    private void writeAnt(AntScriptWriter ant) throws IOException {
        File of = new File(_djcHome+DIR_CONFIG, _antProjectName+".xml");
        if( _verbose )
            JaguarJarCompilerLog.getInstance().infoWriteConfigXml(of.getAbsolutePath());
        OutputStream fw = new FileOutputStream(of);
        String i18nEncoding = "UTF-8";
        fw.write(ant.toString().getBytes(i18nEncoding));
        fw.close();
        _dmi.configFileName = of.getAbsolutePath();
    }

    /**
     * Matching ignores case because the map keys are lowercase, e.g. "Log4J.jar" matches
     * "log4j.jar".
     */
    private static boolean isIncludedJar(String jarname){
        jarname = jarname.toLowerCase();
        if (_includedJars.get(jarname)!=null)
            return true;
        else
            return false;
    }

    /**
     * Checks whether the jar contains any of the component implementation classes.
     */
    private boolean hasImplClass(File jarf) throws IOException {
        JarFile jar = new JarFile(jarf);
        try {
            for( int i=0; i<_implClasses.size(); i++ ) {
                String clf = (String) _implClasses.get(i);
                if( jar.getEntry(clf)!=null )
                    return true;
            }
            return false;
        } finally{
            try {
                jar.close();
            } catch (Exception e) {
                throw new SystemException(e);
            }
        }
    }

}

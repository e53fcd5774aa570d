/*
 * Command-line tool that exposes stateless session EJBs as web services, unexposes them, and
 * deletes web services or whole collections of them from deployed web apps. run parses the
 * arguments into instance lists and option fields, then calls the expose, unexpose, delete and
 * collection steps in that order; those steps read the fields, so they only act correctly after
 * run has parsed. Both exposing and unexposing reduce to one map of package name to the complete
 * list of EJBs that should stay exposed. doWebServiceExpose turns that map into -ws deploy options
 * per ear or ejbjar archive, merges them with the archive's original deploy arguments and runs the
 * external deploy and undeploy scripts. Deletion instead edits webservices.xml and WSDL files
 * under the deploy directory, clears repository properties and refreshes the affected EJB package
 * or web app.
 */
package com.sybase.djc.ws;

import com.sybase.djc.Component;
import com.sybase.djc.SystemException;
import com.sybase.djc.deploy.DeployTool;
import com.sybase.djc.properties.PropertyMap;
import com.sybase.djc.properties.SystemProperties;
import com.sybase.djc.repository.Repository;
import com.sybase.djc.server.EjbRefreshUtil;
import com.sybase.djc.server.WebServer;
import com.sybase.djc.util.FileUtil;
import com.sybase.djc.util.ListUtil;
import com.sybase.djc.util.ProcessUtil;
import com.sybase.djc.util.StringUtil;
import com.sybase.djc.util.SystemUtil;
import com.sybase.djc.util.WebServiceUtil;
import com.sybase.djc.ws.server.SoapServiceImpl;

import java.io.File;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public abstract class WebServiceTool implements WebServiceUtil.WSTRun {

    /**
     * Shared component handle; getInstance casts the object it returns to this abstract type, so
     * callers always get an instance of some subclass rather than constructing one.
     */
    public static final Component component = new Component(WebServiceTool.class);

    public static WebServiceTool getInstance() {
        return (WebServiceTool) component.getInstance();
    }

    /**
     * Read once when the class loads; when false, every child process started by this tool echoes
     * its output.
     */
    private static boolean _quiet = SystemProperties.quiet();
    private static boolean _verbose = SystemProperties.verbose();
    /**
     * Filled by run from -exposeComponent values of the form "package/EjbName".
     */
    private List _exposeComponentNames = new ArrayList();
    /**
     * Whole packages from -exposePackage; each contributes all of its stateless session beans.
     */
    private List _exposePackageNames = new ArrayList();
    private List _removeComponentNames = new ArrayList();
    private List _removePackageNames = new ArrayList();
    /**
     * Entries have the form "webApp/serviceName".
     */
    private List _deleteWebServiceNames = new ArrayList();
    /**
     * Collection names are web app names, used by deleteCollections.
     */
    private List _deleteCollectionNames = new ArrayList();
    /**
     * The option strings stay null unless given; null means no matching -ws... option is added to
     * the deploy command.
     */
    private String _collectionName = null;
    private String _style = null;
    private String _use = null;
    private String _contextPath = null;
    private String _endpointAddressURI = null;
    /**
     * Overrides the system home for every path built by getHome.
     */
    private String _home = null;
    /**
     * Set by the last -deleteCollection or -removeWSFromCollection seen, and applied to every
     * listed collection alike.
     */
    private boolean _undeploycollection = false;

    /**
     * Static entry point that runs the shared instance with output to standard output.
     */
    public static void start(String instanceName, List argList) {
        getInstance().run(argList);
    }

    /**
     * Implements WebServiceUtil.WSTRun by writing every message to System.out.
     */
    @Override
    public void run(List args) {
        run(args, System.out);
    }

    // Runs the tool, writing messages to the given stream
    public void run(List args, PrintStream printStream) {

        // Reset (for multiple sequential calls)
        _exposeComponentNames = new ArrayList();
        _exposePackageNames = new ArrayList();
        _removeComponentNames = new ArrayList();
        _removePackageNames = new ArrayList();
        _deleteWebServiceNames = new ArrayList();
        // Only the six lists are reset here; _home, _collectionName, _style, _use, _contextPath,
        // _endpointAddressURI and _undeploycollection keep values from an earlier call unless
        // given again.
        _deleteCollectionNames = new ArrayList();

        // Options match case-insensitively through the lowercased copy, but their values are taken
        // verbatim. An option that is the last argument has no value and is ignored, and
        // unrecognised arguments are skipped.
        for (Iterator argIt = args.iterator();argIt.hasNext();) {
            String arg = (String) argIt.next();
            String ls = arg.toLowerCase();

            // This branch has no continue, which does no harm: ls still equals "-home" and matches
            // none of the later tests.
            if (ls.equals("-home") && argIt.hasNext()) {
                _home = (String) argIt.next();
            }

            // Repeatable options append to lists, while single-valued ones such as -collectionName
            // keep only the last value given.
            if (ls.equals("-exposecomponent")) {
                if (argIt.hasNext()) {
                    String componentName = (String) argIt.next();
                    _exposeComponentNames.add(componentName);
                }
                continue;
            }

            if (ls.equals("-exposepackage")) {
                if (argIt.hasNext()) {
                    String packageName = (String) argIt.next();
                    _exposePackageNames.add(packageName);
                }
                continue;
            }

            if (ls.equals("-collectionname")) {
                if (argIt.hasNext()) {
                    _collectionName = (String) argIt.next();
                }
                continue;
            }

            if (ls.equals("-contextpath")) {
                if (argIt.hasNext()) {
                    _contextPath = (String) argIt.next();
                }
                continue;
            }

            if (ls.equals("-endpointaddressuri")) {
                if (argIt.hasNext()) {
                    _endpointAddressURI = (String) argIt.next();
                }
                continue;
            }

            if (ls.equals("-style")) {
                if (argIt.hasNext()) {
                    _style = (String) argIt.next();
                }
                continue;
            }

            if (ls.equals("-use")) {
                if (argIt.hasNext()) {
                    _use = (String) argIt.next();
                }
                continue;
            }

            if (ls.equals("-unexposecomponent")) {
                if (argIt.hasNext()) {
                    String componentName = (String) argIt.next();
                    _removeComponentNames.add(componentName);
                }
                continue;
            }

            // The command constants are lower case, so they match however the user capitalised the
            // option.
            if (ls.equals(DELETE_WEB_SERVICE_COMMAND)) {
                if (argIt.hasNext()) {
                    String componentName = (String) argIt.next();
                    _deleteWebServiceNames.add(componentName);
                }
                continue;
            }

            // Both collection options fill the same list and only set the flag. For example,
            // "-deleteCollection A -removeWSFromCollection B" empties both A and B and undeploys
            // neither.
            if (ls.equals(DELETE_COLLECTION_COMMAND)) {
                if (argIt.hasNext()) {
                    String componentName = (String) argIt.next();
                    _deleteCollectionNames.add(componentName);
                    _undeploycollection = true;
                }
                continue;
            }

            if (ls.equals("-removewsfromcollection")) {
                if (argIt.hasNext()) {
                    String componentName = (String) argIt.next();
                    _deleteCollectionNames.add(componentName);
                    _undeploycollection = false;
                }
                continue;
            }

            if (ls.equals("-unexposepackage")) {
                if (argIt.hasNext()) {
                    String packageName = (String) argIt.next();
                    _removePackageNames.add(packageName);
                }
            }
        }

        // do nothing 
        if ((_exposeComponentNames.size() == 0) &&
            (_exposePackageNames.size() == 0) &&
            (_removeComponentNames.size() == 0) &&
            (_removePackageNames.size() == 0) &&
            (_deleteWebServiceNames.size() == 0) &&
            (_deleteCollectionNames.size() == 0)) {
            printStream.println(formatNothingToExpose());
            return;
        }

        // Deletion flags are independent of expose and unexpose, so one call can expose and also
        // delete.
        boolean expose = false;
        boolean unexpose = false;
        boolean delete = false;
        boolean deletecollection = false;

        if ((_exposeComponentNames.size() > 0) || (_exposePackageNames.size() > 0)) {
            expose = true;
        }

        if ((_removeComponentNames.size() > 0) || (_removePackageNames.size() > 0)) {
            unexpose = true;
        }

        if (_deleteWebServiceNames.size() > 0) {
            delete = true;
        }

        if (_deleteCollectionNames.size() > 0) {
            deletecollection = true;
        }

        // can't do both
        if (expose && unexpose) {
            printStream.println(formatNotAtTheSameTime());
            return;
        }

        // Order matters: exposure and unexposure redeploy archives before any deletions edit the
        // deployed descriptors.
        if (expose) {
            exposeWebServices(printStream);
        }

        if (unexpose) {
            removeWebServices(printStream);
        }

        if (delete) {
            deleteWebServices(printStream);
        }

        if (deletecollection) {
            deleteCollections(printStream);
        }
    }
    
    /**
     * Builds package to EJB-list entries, then adds the EJBs already exposed, because the redeploy
     * replaces every earlier -ws option with exactly this list. For example, if package p has
     * beans A, B and C, A is already exposed and "-exposeComponent p/B" is given, the result is p
     * -> [B, A].
     */
    protected void exposeWebServices(PrintStream printStream) {
        
        // packages and components to expose
        // (components may already be covered by a listed package)
        
        HashMap pkgCompList = new HashMap();
        List exposeAllPkgList = new ArrayList();

        for (Iterator pkgIt = _exposePackageNames.iterator(); pkgIt.hasNext();) {
            String packageName = (String) pkgIt.next();
            // Packages without any stateless session bean are reported and left out of the map, so
            // later component names in them are still checked one by one.
            List ssbs = getStatelessSessionBeans(packageName);
            if (ssbs.size() > 0) {
                exposeAllPkgList.add(packageName);
                pkgCompList.put(packageName,ssbs);
            } else {
                printStream.println(formatNothingToExposeInPackage(packageName));
            }
        }

        for (Iterator compIt = _exposeComponentNames.iterator(); compIt.hasNext();) {
            String fullName = (String) compIt.next();
            // Names are split at the last "/", so "shop/Cart" gives package "shop" and EJB "Cart".
            String packageName = StringUtil.beforeLast("/", fullName);
            String ejbName = StringUtil.afterLast("/", fullName);

            // don't add a component if it is already listed
            // in the full package
            if (exposeAllPkgList.contains(packageName)) {
                continue;
            }

            // Check to see if the package really contains that component
            List ssbs = getStatelessSessionBeans(packageName);
            // Only stateless session beans can be exposed; any other name is reported and skipped.
            if (!ssbs.contains(ejbName)) {
                printStream.println(formatInvalidComponentSpecified(fullName));
                continue;
            }

            List toExposeList = (List) pkgCompList.get(packageName);
            if (toExposeList == null) {
                toExposeList = new ArrayList();
                pkgCompList.put(packageName,toExposeList);
            }
            if (! toExposeList.contains(ejbName)) {
                toExposeList.add(ejbName);
            }
            
        }

        // Keep the components that are already exposed
        for (Iterator pkgCompIt = pkgCompList.keySet().iterator(); pkgCompIt.hasNext();) {
            String packageName = (String) pkgCompIt.next();
            List toExposeList = (List) pkgCompList.get(packageName);
            
            // Includes every EJB flagged exposedAsWebService in the package, whether or not it was
            // named on this call.
            List alreadyExposedList = getExposedWebServices(packageName);
            for (Iterator ejbIt = alreadyExposedList.iterator(); ejbIt.hasNext();) {
                String ejbName = (String) ejbIt.next();
                if (! toExposeList.contains(ejbName)) {
                    toExposeList.add(ejbName);
                }
            }
        }

        // Save the list for the deployment
        doWebServiceExpose(pkgCompList, printStream);
        
    }
    
    /**
     * The map may hold empty lists when unexposing everything in a package. For each package the
     * method finds its one ear or ejbjar and collects three things per archive path: new deploy
     * options, the archive's original deploy arguments and web app names to undeploy. A package
     * that cannot be resolved is reported and skipped, while the other packages go on. Because
     * archives are keyed by file path, two packages from the same ear share one redeploy.
     */
    protected void doWebServiceExpose(HashMap pkgCompList, PrintStream printStream) {

        // Redeploy the ear or ejbjar each package came from, with
        // the web service options added.
        //
        // Possible reasons for not working
        // - package is under ejbjar but can't find ejbjar
        // - package is under ear but can't find ear
        // - jar already contains web services

        HashMap redeployList = new HashMap();
        // Original deploy arguments, captured once per archive path.
        HashMap redeployOrigDeployArgs = new HashMap();
        // Web app names that may be undeployed when an archive ends up with no deploy options.
        HashMap undeployList = new HashMap();
        
        for (Iterator pkgIt = pkgCompList.keySet().iterator();pkgIt.hasNext();) {
            String packageName = (String) pkgIt.next();

            // Package names may or may not carry the prefix,
            // so add it for the lookup
            String packageNameLookup = packageName;
            if (! packageName.startsWith("ejb.components.")) {
                packageNameLookup = "ejb.components."+packageName;
            }
            
            // Each property is read with an empty-string default, so absent properties are seen as
            // empty.
            PropertyMap props = Repository.getInstance().getPackageProperties(packageNameLookup);
            
            String parentApp = props.getProperty("application","");
            String jarInEar = props.getProperty("jarInEar","");
            String webServiceWebApp = props.getProperty("webServiceWebApp","");
            // Without -collectionName the services that remain stay in the web app they are in.
            String collectionName = _collectionName;
            // The fallback applies only when something remains to expose. When unexposing
            // everything, no -wsWebAppName is added unless -collectionName was given.
            if (collectionName == null && webServiceWebApp.length() > 0 && ((List) pkgCompList.get(packageName)).size() > 0) {
                collectionName = webServiceWebApp;
            }
            
            // A non-empty application property means the package was deployed inside an ear;
            // otherwise it is treated as a standalone ejbjar.
            if (parentApp.length() > 0) {

                // Must know the name of the ejbjar file within the ear file
                if (jarInEar.length() == 0) {
                    printStream.println(formatCantDetermineWhichEjbJarFile(packageName));
                    continue;
                }
                
                // Exactly one .ear must be found under modules/applications/<app>; none or several
                // skip the package with a message.
                String dir = FileUtil.pretty(getHome()+"/modules/"+"applications"+"/"+parentApp);
                List earFiles = FileUtil.findFiles(dir, "*.ear", true, false);

                if (earFiles.size() == 0) {
                    printStream.println(formatCantFindEarFile(packageName));
                    continue;
                }

                if (earFiles.size() > 1) {
                    printStream.println(formatFoundMultipleEarFiles(packageName));
                    continue;
                }

                String earFile = (String)earFiles.get(0);

                // make sure that we don't already have WebServices in the jar file
                // If we already have one, then don't do anything
                // and just tell them
                
                if (webServicesInOrig(earFile,jarInEar)) {
                    printStream.println(formatJarInEarAlreadyHasWS(jarInEar, earFile));
                    continue;
                }
                
                // save the original deployment setup
                
                if (redeployOrigDeployArgs.get(earFile) == null) {
                    // Read only the first time this ear is met, so later packages in the same ear
                    // reuse the same original arguments.
                    List origDeployArgs = DeployTool.getDeployArgs(dir);
                    redeployOrigDeployArgs.put(earFile, origDeployArgs);
                }

                // add additional arguments to this
                List deployOptions = (List) redeployList.get(earFile);

                if (deployOptions == null) {
                    deployOptions = new ArrayList();
                    redeployList.put(earFile,deployOptions);
                }

                List undeployOptions = (List) undeployList.get(earFile);
                if (undeployOptions == null) {
                    undeployOptions = new ArrayList();
                    undeployList.put(earFile,undeployOptions);
                }
                // Added even when empty; redeployArchive drops empty names and duplicates.
                undeployOptions.add(webServiceWebApp);

                List toExposeList = (List) pkgCompList.get(packageName);

                for (Iterator ejbIt = toExposeList.iterator(); ejbIt.hasNext();) {                    
                    String ejbName = (String) ejbIt.next();
                    // Ear options are qualified by the jar path inside the ear. For example,
                    // jarInEar "ejbs.jar" and EJB "Calc" give "-ws:ejbs.jar:Calc", and with an
                    // endpoint URI also "-wsEndpointAddressURI:ejbs.jar:Calc:<uri>".
                    deployOptions.add("-ws:"+jarInEar+":"+ejbName);
                    if (_endpointAddressURI != null) {
                        deployOptions.add("-wsEndpointAddressURI:"+jarInEar+":"+ejbName+":"+_endpointAddressURI);
                    }                    
                }
                
                // These options are appended once per package, so two packages in one ear each add
                // their own copy.
                if (collectionName != null) {
                    deployOptions.add("-wsWebAppName:"+jarInEar+":"+collectionName);
                }            

                if (_contextPath != null) {
                    deployOptions.add("-wsContextPath:"+jarInEar+":"+_contextPath);
                }

                if (_style != null) {
                    deployOptions.add("-wsStyle:"+jarInEar+":"+_style);
                }

                if (_use != null) {
                    deployOptions.add("-wsUse:"+jarInEar+":"+_use);
                }

            } else {
                // if the package was in an EJB jar file

                // RE-DEPLOY the ejbjar
                
                String dir = null;
                // Both branches lead to the same directory. For example, "ejb.components.shop" and
                // "shop" both map to modules/ejbjars/shop under the home directory.
                if (packageName.startsWith("ejb.components.")) {
                    // if we took out that prefix before..
                    dir = FileUtil.pretty(getHome()+"/modules/"+"ejbjars"+"/"+StringUtil.afterFirst("ejb.components.",packageName));
                } else {
                    // if we didn't take it out
                    dir = FileUtil.pretty(getHome()+"/modules/"+"ejbjars"+"/"+packageName);
                }
                
                List jarFiles = FileUtil.findFiles(dir, "*.jar", true, false);

                if (jarFiles.size() == 0) {
                    printStream.println(formatCantFindEjbJarFile(packageName));
                    continue;
                }

                if (jarFiles.size() > 1) {
                    printStream.println(formatFoundMultipleEjbJarFiles(packageName));
                    continue;
                }

                String jarFile = (String) jarFiles.get(0);

                // make sure that we don't already have WebServices in the jar file
                if (webServicesInOrig(jarFile,null)) {
                    printStream.println(formatEjbJarAlreadyContainsWS(jarFile));
                    continue;
                }

                // save original deployment info for this ejbjar

                if (redeployOrigDeployArgs.get(jarFile) == null) {
                    List origDeployArgs = DeployTool.getDeployArgs(dir);
                    redeployOrigDeployArgs.put(jarFile,origDeployArgs);
                }

                // add additional options to it

                List deployOptions = (List) redeployList.get(jarFile);
                if (deployOptions == null) {
                    deployOptions = new ArrayList();
                    redeployList.put(jarFile,deployOptions);
                }

                List undeployOptions = (List) undeployList.get(jarFile);
                if (undeployOptions == null) {
                    undeployOptions = new ArrayList();
                    undeployList.put(jarFile,undeployOptions);
                }
                undeployOptions.add(webServiceWebApp);

                List toExposeList = (List) pkgCompList.get(packageName);
                for (Iterator ejbIt = toExposeList.iterator(); ejbIt.hasNext();) {
                    String ejbName = (String) ejbIt.next();                    
                    // The ejbjar form has no jar qualifier ("-ws:Calc"); the other options put the
                    // value after a space inside the same string, as in "-wsWebAppName coll".
                    deployOptions.add("-ws:"+ejbName);
                    if (_endpointAddressURI != null) {
                        deployOptions.add("-wsEndpointAddressURI "+ejbName+":"+_endpointAddressURI);
                    }                    
                }

                if (collectionName != null) {
                    deployOptions.add("-wsWebAppName "+collectionName);
                }            

                if (_contextPath != null) {
                    deployOptions.add("-wsContextPath "+_contextPath);
                }

                if (_use != null) {
                    deployOptions.add("-wsUse "+_use);
                }

                if (_style != null) {
                    deployOptions.add("-wsStyle "+_style);
                }

            }            
        }

        // go through the lists and actually deploy the archives

        for (Iterator archiveIt = redeployList.keySet().iterator(); archiveIt.hasNext(); ) {
            
            String archiveName = (String) archiveIt.next();

            // if no new services are specified,
            // undeploy the existing web service web app as well

            List deployOptions = (List) redeployList.get(archiveName);
            List undeployOptions = null;
            if (deployOptions.size() == 0) {
                undeployOptions = (List) undeployList.get(archiveName);
            }

            List origDeployOptions = (List) redeployOrigDeployArgs.get(archiveName);

            // go through origDeployOptions and take out things that
            // would have to do with ws 

            List combinedOptions = combineDeployOptions(deployOptions,origDeployOptions);

            redeployArchive(archiveName,combinedOptions,undeployOptions);
            
        }
    }

    /**
     * Builds the unexpose list per package, then keeps the complement of what is currently
     * exposed. For example, if p exposes A, B and C, "-unexposeComponent p/B" sends p -> [A, C] to
     * doWebServiceExpose. "-unexposePackage p" sends p -> [], which leads to the web app being
     * undeployed.
     */
    protected void removeWebServices(PrintStream printStream) {
        // packages and components to unexpose
        // (components may already be covered by a listed package)
        
        HashMap pkgCompList = new HashMap();
        List unexposeAllPkgList = new ArrayList();

        for (Iterator pkgIt = _removePackageNames.iterator(); pkgIt.hasNext();) {
            String packageName = (String) pkgIt.next();
            List ews = getExposedWebServices(packageName);
            if (ews.size() > 0) {
                unexposeAllPkgList.add(packageName);
                pkgCompList.put(packageName, ews);
            } else {
                // A package with nothing exposed reuses the "nothing to expose" message and is
                // left out.
                printStream.println(formatNothingToExposeInPackage(packageName));
            }
        }

        for (Iterator compIt = _removeComponentNames.iterator(); compIt.hasNext();) {
            String fullName = (String) compIt.next();
            String packageName = StringUtil.beforeLast("/", fullName);
            String ejbName = StringUtil.afterLast("/", fullName);

            // don't add a component if it is already listed
            // in the full package
            if (unexposeAllPkgList.contains(packageName)) {
                continue;
            }

            // Check to see if the package really had such a thing
            List ews = getExposedWebServices(packageName);
            // Only EJBs currently flagged exposed can be unexposed.
            if (! ews.contains(ejbName)) {
                printStream.println(formatInvalidComponentSpecified(fullName));
                continue;
            }

            List toUnexposeList = (List) pkgCompList.get(packageName);
            if (toUnexposeList == null) {
                toUnexposeList = new ArrayList();
                pkgCompList.put(packageName,toUnexposeList);
            }

            if (! toUnexposeList.contains(ejbName)) {
                toUnexposeList.add(ejbName);
            }
        }

        // Create the final list of things to expose (and thus for the
        // deployment tool to specify)

        HashMap exposePkgCompList = new HashMap();

        // all remaining exposed components
        // on an exposed list if not listed in the
        // unexpose this time around

        for (Iterator pkgCompIt = pkgCompList.keySet().iterator(); pkgCompIt.hasNext();) {
            String packageName = (String) pkgCompIt.next();
            List toUnexposeList = (List) pkgCompList.get(packageName);
            
            List alreadyExposedList = getExposedWebServices(packageName);
            List toExposeList = new ArrayList();

            for (Iterator ejbIt = alreadyExposedList.iterator(); ejbIt.hasNext();) {
                String ejbName = (String) ejbIt.next();
                // The second test keeps duplicates out of the list.
                if ((! toUnexposeList.contains(ejbName)) &&
                    (! toExposeList.contains(ejbName))) {
                    toExposeList.add(ejbName);
                }
            }
            
            exposePkgCompList.put(packageName,toExposeList);
        }

        // Save the list for the deployment
        doWebServiceExpose(exposePkgCompList, printStream);
        
    }

    /**
     * Maps "package/Service" to "<web app name for package>/Service", using WebServiceUtil's
     * package-to-web-app naming.
     */
    protected String ejbToWebAppServiceName(String fullName) {
        String packageName = StringUtil.beforeLast("/", fullName);
        String serviceName = StringUtil.afterLast("/", fullName);
        String wsPackage = WebServiceUtil.ejbPackageToWebAppName(packageName);
        return wsPackage+"/"+serviceName;
    }

    /**
     * Returns "ejbPackage/service" for each entry whose web app came from an EJB and whose
     * component is flagged wstExposedAsWebService "true". The component looked up is
     * "ejb.components.<package>.<service>". Returns null, not an empty list, when nothing matches.
     */
    protected List deleteWebServicesPreFilter(PrintStream printStream) {
        // collect the web services to delete that were
        // exposed from ejbs by this tool

        List unexpose = null;
        for (Iterator deleteIt = _deleteWebServiceNames.iterator(); deleteIt.hasNext();) {
            String fullName = (String) deleteIt.next();
            String webAppName = StringUtil.beforeLast("/", fullName);
            String serviceName = StringUtil.afterLast("/", fullName);

            if (WebServiceUtil.webAppWasFromEjb(webAppName)) {

                String ejbName = WebServiceUtil.webAppToEjbPackageName(webAppName);                    
                String ejbCompName = "ejb.components."+ejbName+"."+serviceName;
                PropertyMap props = Repository.getInstance().getComponentProperties(ejbCompName);

                String wstExposedAsWebService = props.getProperty("wstExposedAsWebService","");
                if (wstExposedAsWebService.equals("true")) {
                    if (unexpose == null) {
                        unexpose = new ArrayList();
                    }
                    unexpose.add(ejbName+"/"+serviceName);
                }
            }
        }
        return unexpose;
    }
    
    /**
     * Each entry is "webApp/service". An EJB-derived web app loses the service from both the web
     * app and the ejbjar descriptors, and the EJB package is refreshed. Any other web app is
     * edited and refreshed only as a web component.
     */
    protected void deleteWebServices(PrintStream printStream) {
        for (Iterator deleteIt = _deleteWebServiceNames.iterator(); deleteIt.hasNext();) {
            String fullName = (String) deleteIt.next();
            String webAppName = StringUtil.beforeLast("/", fullName);
            String serviceName = StringUtil.afterLast("/", fullName);

            // The web app must have a deployed WEB-INF/webservices.xml; otherwise the name is
            // reported and skipped.
            if (! new File(getWebServicesXmlFile(webAppName)).exists()) {
                printStream.println(formatInvalidComponentSpecified(fullName));
                continue;
            }

            if (WebServiceUtil.webAppWasFromEjb(webAppName)) {

                String ejbName = WebServiceUtil.webAppToEjbPackageName(webAppName);                    

                printStream.println(formatWebAppWasDerivedFrom(fullName, ejbName));
                
                // delete the ejb's WebApp deployed version of the service
                deleteWebAppWebService(printStream, webAppName, serviceName);
                
                // delete the ejbjar's deployed version of the service
                deleteEjbWebService(printStream, ejbName, serviceName);
                
                EjbRefreshUtil.refresh("ejb.components."+ejbName);
            } else {
                
                deleteWebAppWebService(printStream, webAppName, serviceName);
                
                WebServer ws = WebServer.getInstance();                
                ws.refresh("web.components."+webAppName);
            }

        }
    }

    /**
     * Path of the deployed web app's descriptor under deploy/webapps/<webApp>/WEB-INF.
     */
    protected String getWebServicesXmlFile(String webAppName) {
        return FileUtil.pretty(getHome()+"/deploy/"+"webapps"+"/"+webAppName+"/"+"WEB-INF/webservices.xml");
    }

    protected void deleteWebAppWebService(PrintStream printStream, String webAppName, String serviceName) {
        String webservicesxmlfile = getWebServicesXmlFile(webAppName);
        deleteWebService(printStream, webservicesxmlfile, webAppName, serviceName, false);
    }

    protected void deleteEjbWebService(PrintStream printStream, String ejbName, String serviceName) {
        // The ejbjar descriptor lives in deploy/ejbjars/<package>/META-INF, next to the web app
        // copy.
        String webservicesxmlfile = FileUtil.pretty(getHome()+"/deploy/"+"ejbjars"+"/"+ejbName+"/"+"META-INF/webservices.xml");
        deleteWebService(printStream, webservicesxmlfile, ejbName, serviceName, true);

        // clear the exposed-as-web-service properties of this component
        removeExposedComponentProperties(ejbName, serviceName);
    }

    /**
     * Removes the service from the given descriptor; info is passed in so removeService can report
     * a WSDL file. For web apps, a true result also removes the live container registered under
     * contextPath + "/" + serviceName. For example, web app "a.b" with no contextPath property and
     * service "S" gives the key "/a/b/S". When info.wsdlfile is set, it is resolved inside the
     * component's deploy directory (ejbjars or webapps) and the service is removed from that WSDL
     * too.
     */
    protected void deleteWebService(PrintStream printStream, String webservicesxmlfile, String compName, String serviceName, boolean isEjb) {

        AdditionalInfo info = new AdditionalInfo();

        WebServicesXmlHelper wshelper = new WebServicesXmlHelper(webservicesxmlfile);
        boolean filedeleted = wshelper.removeService(webservicesxmlfile, serviceName, info, isEjb);

        // Need to remove the service of the WebApp from
        // the list
        if (! isEjb && filedeleted) {
            HashMap services = SoapServiceImpl.getContainers();
 
            PropertyMap props = Repository.getInstance().getPackageProperties("web.components."+compName);
            String contextPath = getContextPath(props, compName);

            services.remove(contextPath+"/"+serviceName);
        }

        if (info.wsdlfile != null) {

            String realWsdlFile = null;
            if (isEjb) {
                realWsdlFile = FileUtil.pretty(getHome()+"/deploy/"+"ejbjars"+"/"+compName+"/"+info.wsdlfile);
            } else {
                realWsdlFile = FileUtil.pretty(getHome()+"/deploy/"+"webapps"+"/"+compName+"/"+info.wsdlfile);
            }
            
            WsdlHelper whelp = new WsdlHelper(realWsdlFile);
            whelp.removeService(serviceName, true);
        }

    }

    /**
     * For every service listed in each collection's webservices.xml, this does the same removal as
     * deleteWebServices. EJB-derived collections also lose the package's webServiceWebApp and
     * modules properties. The derived-from message, property clearing and refresh are repeated
     * once per service. The web app itself is undeployed afterwards only when _undeploycollection
     * is set.
     */
    protected void deleteCollections(PrintStream printStream) {

        for (Iterator collectionIt = _deleteCollectionNames.iterator(); collectionIt.hasNext();) {
            String webAppName = (String) collectionIt.next();

            if (! new File(getWebServicesXmlFile(webAppName)).exists()) {
                printStream.println(formatInvalidComponentSpecified(webAppName));
                continue;
            }

            // Get a list of everything that is in the collection
            List serviceNames = getServiceNames(webAppName);
            
            for (Iterator serviceIt = serviceNames.iterator(); serviceIt.hasNext();) {
                
                String serviceName = (String) serviceIt.next();
                
                if (WebServiceUtil.webAppWasFromEjb(webAppName)) {
                    
                    String ejbName = WebServiceUtil.webAppToEjbPackageName(webAppName);

                    printStream.println(formatWebAppWasDerivedFrom(webAppName, ejbName));

                    // delete the ejb's WebApp deployed version of the service
                    deleteWebAppWebService(printStream, webAppName, serviceName);
                    
                    // delete the ejbjar's deployed version of the service
                    deleteEjbWebService(printStream, ejbName, serviceName);
                    
                    // clear the exposed package properties
                    removeExposedPackageProperties(ejbName);
                    
                    EjbRefreshUtil.refresh("ejb.components."+ejbName);
                } else {
                    
                    deleteWebAppWebService(printStream, webAppName, serviceName);
                    
                    WebServer ws = WebServer.getInstance();                
                    ws.refresh("web.components."+webAppName);
                }

            }

            // just undeploy it too
            if (_undeploycollection) {
                undeployWebApp(webAppName);
            }
        }
    }

    /**
     * Runs "<home>/bin/undeploy<ext> -x1 webapp-<name>", then deletes config/ws-ejbjar-<ejb
     * package>.xml once the process has returned. checkStatus is called before getResult, and the
     * result is not used.
     */
    protected void undeployWebApp(String webapp) {
        ArrayList configFilesToDelete = new ArrayList();
        StringBuffer undeployCmd = new StringBuffer(FileUtil.platformPath(FileUtil.pretty(getHome()+"/bin/undeploy"+FileUtil.getShellExtension())));
        undeployCmd.append(" -x1 ");
        undeployCmd.append(" webapp-"+webapp);

        String ejbconfig = WebServiceUtil.webAppToEjbPackageName(webapp);
        String configFileName = "ws-ejbjar-"+ejbconfig+".xml";
        String ejbWebAppConfigFileName = FileUtil.pretty(getHome()+"/config/"+configFileName);

        configFilesToDelete.add(ejbWebAppConfigFileName);
                
        ProcessUtil process = ProcessUtil.getInstance();
        
        if (!_quiet) {
            process.setEcho(true);
        }
        
        process.run(undeployCmd.toString());
        process.checkStatus();
        process.getResult();
        
        for (Iterator deleteIt = configFilesToDelete.iterator(); deleteIt.hasNext();) {
            String deleteme = (String) deleteIt.next();
            FileUtil.deleteFile(deleteme);
        }
    }

    /**
     * A fresh AdditionalInfo is passed only because getServiceNames takes one; the false argument
     * matches the one deleteWebAppWebService passes for web apps.
     */
    protected List getServiceNames(String webAppName) {
        String webservicesxmlfile = getWebServicesXmlFile(webAppName);
        AdditionalInfo info = new AdditionalInfo();
        WebServicesXmlHelper wshelper = new WebServicesXmlHelper(webservicesxmlfile);
        return wshelper.getServiceNames(webservicesxmlfile, info, false);
    }

    /**
     * Clears both exposure flags on "ejb.components.<package>.<service>" and writes the map back,
     * since changes to the fetched map are not assumed to persist alone.
     */
    protected void removeExposedComponentProperties(String ejbName, String serviceName) {
        String ejbCompName = "ejb.components."+ejbName+"."+serviceName;
        PropertyMap props = Repository.getInstance().getComponentProperties(ejbCompName);
        props.remove("wstExposedAsWebService");
        props.remove("exposedAsWebService");
        Repository.getInstance().setComponentProperties(ejbCompName,props);
    }

    /**
     * Clears the package's web-app link and modules list and writes them back.
     */
    protected void removeExposedPackageProperties(String ejbName) {
        String ejbCompName = "ejb.components."+ejbName;
        PropertyMap props = Repository.getInstance().getPackageProperties(ejbCompName);
        props.remove("webServiceWebApp");
        props.remove("modules");
        Repository.getInstance().setPackageProperties(ejbCompName,props);
    }

    /**
     * Returns true exactly when META-INF/webservices.xml exists in the ejbjar. For an ear, the ear
     * is extracted to one temp dir and the named jar inside it to a second, and both are deleted
     * afterwards. A jar path missing from the ear throws SystemException.
     */
    protected boolean webServicesInOrig(String archiveFile, String jarInEar) {
        
        // detect if an ear or a jar had a webservices.xml
        
        boolean retvalue = false;
        
        if (jarInEar != null) {
            String tempDir = FileUtil.newTempDir();
            // extract the ear file into the temp dir
            FileUtil.jarExtract(archiveFile, tempDir);

            // Find the webservices.xml in the jar file in the ear file
            // Extract it to a temporary location too
            String ejbJarInTempDir = FileUtil.pretty(tempDir + "/" + jarInEar);
            File jarfile = new File(ejbJarInTempDir);
            if (! jarfile.exists()) {
                throw new SystemException("Error jar file: " + jarInEar + " does not exist in application " + archiveFile);
            }
            
            String tempDir2 = FileUtil.newTempDir();
            FileUtil.jarExtract(ejbJarInTempDir, tempDir2);
            String wsdFileName = FileUtil.pretty(tempDir2+"/"+"META-INF/webservices.xml");
            
            File wsdFile = new File(wsdFileName);
            if (wsdFile.exists()) {
                retvalue = true;
            }
            FileUtil.deleteDir(tempDir2);
            FileUtil.deleteDir(tempDir);
        } else {
            String tempDir = FileUtil.newTempDir();
            FileUtil.jarExtract(archiveFile, tempDir);
            String wsdFileName = FileUtil.pretty(tempDir+"/"+"META-INF/webservices.xml");
            
            File wsdFile = new File(wsdFileName);
            if (wsdFile.exists()) {
                retvalue = true;
            }
            FileUtil.deleteDir(tempDir);
        }
        
        return retvalue;
    }

    /**
     * New options first, then the original ones, minus any token starting with "-ws:" and minus
     * -copyModule, -ws, -overwrite and -backupConfig together with the token after each. Those
     * three flags are dropped because redeployArchive appends its own values. For example,
     * original ["-ws:x.jar:Old", "-overwrite", "false", "-foo", "bar"] with new ["-ws:x.jar:New"]
     * gives ["-ws:x.jar:New", "-foo", "bar"].
     */
    protected List combineDeployOptions(List newOptions, List origOptions) {

        List combined = new ArrayList();

        ListUtil.appendListToList(combined,newOptions);

        for (Iterator origIt = origOptions.iterator(); origIt.hasNext();) {
            String arg = (String) origIt.next();
            String ls = arg.toLowerCase();

            // ignore all of these options (and their values)
            if ((ls.equals("-copymodule")) ||
                (ls.equals("-ws")) ||
                (ls.equals("-overwrite")) ||
                (ls.equals("-backupconfig"))
                ){
                if (origIt.hasNext()) {
                    origIt.next();
                }
                continue;
            }

            // Space-separated ejbjar options such as "-wsWebAppName coll" are not matched here and
            // are kept.
            if (ls.startsWith("-ws:")) {
                continue;
            }

            // other options are kept
            combined.add(arg);
        }

        return combined;
    }

    /**
     * When undeployOptions is non-null, it first undeploys the distinct non-empty web apps in one
     * undeploy run and deletes their ws-ejbjar config files. It then builds
     * "<home>/bin/deploy<ext> -x1 -printOK -acp <classpath> <options> -copyModule false -overwrite
     * true -backupConfig true <archive>" and runs it.
     */
    protected void redeployArchive(String archiveName, List deployOptions, List undeployOptions) {

        if (undeployOptions != null) {

            List webapps = new ArrayList();
            for (Iterator undeployIt = undeployOptions.iterator(); undeployIt.hasNext();) {
                String webapp = (String) undeployIt.next();
                if (webapp.length() > 0) {
                    if (! webapps.contains(webapp)) {
                        webapps.add(webapp);
                    }
                }
            }

            if (webapps.size() > 0) {

                ArrayList configFilesToDelete = new ArrayList();
                StringBuffer undeployCmd = new StringBuffer(FileUtil.platformPath(FileUtil.pretty(getHome()+"/bin/undeploy"+FileUtil.getShellExtension())));
                for (Iterator webappIt = webapps.iterator(); webappIt.hasNext();) {
                    String webapp = (String)webappIt.next();
                    
                    undeployCmd.append(" -x1 ");
                    undeployCmd.append(" webapp-"+webapp);
                    
                    String ejbconfig = WebServiceUtil.webAppToEjbPackageName(webapp);
                    String configFileName = "ws-ejbjar-"+ejbconfig+".xml";
                    String ejbWebAppConfigFileName = FileUtil.pretty(getHome()+"/config/"+configFileName);
                    configFilesToDelete.add(ejbWebAppConfigFileName);
                }
                
                ProcessUtil process = ProcessUtil.getInstance();
                
                if (!_quiet) {
                    process.setEcho(true);
                }
                
                process.run(undeployCmd.toString());
                process.checkStatus();
                process.getResult();
                
                for (Iterator deleteIt = configFilesToDelete.iterator(); deleteIt.hasNext();) {
                    String deleteme = (String) deleteIt.next();
                    FileUtil.deleteFile(deleteme);
                }
            }
        }

        StringBuffer deployCommand = 
            new StringBuffer(FileUtil.platformPath(FileUtil.pretty(getHome()+"/bin/deploy"+FileUtil.getShellExtension()))+" -x1 -printOK ");

        // The classpath is built from SystemProperties.getHome(), not getHome(), so -home does not
        // change it.
        String classpath = FileUtil.platformPath(FileUtil.pretty(SystemProperties.getHome()+"/java/classes")+File.pathSeparator+
                                 FileUtil.pretty(SystemProperties.getHome()+"/html/classes"));

        // On Windows the classpath is wrapped in double quotes unless it already starts with one.
        if (SystemUtil.isWindows() && (! classpath.startsWith("\""))) {
            classpath = "\""+classpath+"\"";
        }
        
        deployCommand.append(" -acp "+classpath+" ");

        for (Iterator optionIt = deployOptions.iterator(); optionIt.hasNext();) {
            String arg = (String)optionIt.next();
            // An empty option is written as a literal pair of quotes instead of vanishing between
            // two spaces.
            if (arg.length() == 0) {
                arg = "\"\"";
            }
            deployCommand.append(arg+" ");
        }

        deployCommand.append("-copyModule false ");
        deployCommand.append("-overwrite true ");
        deployCommand.append("-backupConfig true ");
        deployCommand.append(FileUtil.platformPath(archiveName));

        ProcessUtil process = ProcessUtil.getInstance();

        if (! _quiet) {
            process.setEcho(true);
        }

        process.run(deployCommand.toString());
        process.checkStatus();
        
        String result = process.getResult();

        // Success is judged only by "deploy OK" in the output; otherwise a SystemException carries
        // the whole output.
        if (result.indexOf("deploy OK") == -1) {
            throw new SystemException("DEPLOY FAILED: "+result);
        }
    }

    // ejb names in the package that are exposed as web services
    public static List getExposedWebServices(String packageName) {

        Repository rep = Repository.getInstance();
        List ews = new ArrayList();

        if (! packageName.startsWith("ejb.components.")) {
            packageName = "ejb.components."+packageName;
        }

        List compNames = rep.getComponentNames(packageName);

        for (Iterator compIt = compNames.iterator(); compIt.hasNext(); ) {
            String compName = (String) compIt.next();

            PropertyMap props = rep.getComponentProperties(compName);

            String exposedAsWebService = props.getProperty("exposedAsWebService","");

            String ejbName = props.getProperty("ejbName","");
            if (exposedAsWebService.equals("true") && (ejbName.length() > 0)) {
                if (! ews.contains(ejbName)) {
                    ews.add(ejbName);
                }
            }
        }

        return ews;
    }


    /**
     * Uses packageName as given, without adding the prefix. Returns stateless session bean names
     * for which no component is flagged exposed. If component X (Calc, not exposed) precedes Y
     * (Calc, exposed), Calc is added and then removed; in the other order it is never added.
     */
    protected static List getUnexposedWebServices(String packageName) {

        Repository rep = Repository.getInstance();
        List uews = new ArrayList();
        List ews = new ArrayList();

        List compNames = rep.getComponentNames(packageName);

        for (Iterator compIt = compNames.iterator(); compIt.hasNext(); ) {
            String compName = (String) compIt.next();

            PropertyMap props = rep.getComponentProperties(compName);
            String type = props.getProperty("j2eeType","");
            String ejbName = props.getProperty("ejbName","");

            if (type.equals("StatelessSessionBean") && (ejbName.length() > 0)) {
                
                String exposedAsWebService = props.getProperty("exposedAsWebService","");
                
                if (! exposedAsWebService.equals("true")) {
                    if (! uews.contains(ejbName) && ! ews.contains(ejbName)) {
                        uews.add(ejbName);
                    }
                } else {
                    if (! ews.contains(ejbName)) {
                        ews.add(ejbName);
                        uews.remove(ejbName);
                    }
                }
            }
        }

        return uews;
    }

    /**
     * Adds the prefix when missing and returns distinct ejbName values of stateless session beans,
     * in repository order; callers treat an empty list as nothing to expose.
     */
    protected static List getStatelessSessionBeans(String packageName) {

        Repository rep = Repository.getInstance();
        List ssbs = new ArrayList();

        if (! packageName.startsWith("ejb.components.")) {
            packageName = "ejb.components."+packageName;
        }

        List compNames = rep.getComponentNames(packageName);

        for (Iterator compIt = compNames.iterator(); compIt.hasNext(); ) {
            String compName = (String) compIt.next();

            PropertyMap props = rep.getComponentProperties(compName);
            String type = props.getProperty("j2eeType","");
            String ejbName = props.getProperty("ejbName","");

            if (type.equals("StatelessSessionBean") && (ejbName.length() > 0)) {                
                if (! ssbs.contains(ejbName)) {
                    ssbs.add(ejbName);
                }
            }
        }

        return ssbs;
    }

    /**
     * Keeps repository package names that have at least one exposed or unexposed candidate. The
     * two helpers treat the name differently: only getExposedWebServices adds the prefix.
     */
    public static List getSoapablePackages() {

        List soapablePackages = new ArrayList();
        List packageList = Repository.getInstance().getPackageNames();
        for (Iterator pkgIt = packageList.iterator(); pkgIt.hasNext();) {
            String pkgName = (String) pkgIt.next();

            if ((getUnexposedWebServices(pkgName).size() > 0) ||
                (getExposedWebServices(pkgName).size() > 0)) {
                soapablePackages.add(pkgName);            
            }
        }
        return soapablePackages;
    }


    /**
     * Returns "package/ejbName" strings, exposed ones first, then unexposed ones.
     */
    public static List getSoapableComponents(String packageName) {

        List soapableComponents = new ArrayList();

        List exposedWebServices = getExposedWebServices(packageName);
        for (Iterator exposedIt = exposedWebServices.iterator(); exposedIt.hasNext();) {
            String ejbName = (String) exposedIt.next();
            soapableComponents.add(packageName+"/"+ejbName);
        }
        
        List unexposedWebServices = getUnexposedWebServices(packageName);
        for (Iterator unexposedIt = unexposedWebServices.iterator(); unexposedIt.hasNext();) {
            String ejbName = (String) unexposedIt.next();
            soapableComponents.add(packageName+"/"+ejbName);
        }

        return soapableComponents;
        
    }

    /**
     * Falls back to the system home whenever -home was not given.
     */
    public String getHome() {
        if (_home != null) {
            return _home;
        }
        return SystemProperties.getHome();
    }

    /**
     * Without a contextPath property, the web app name's dots become slashes, so "shop.ws" gives
     * "/shop/ws". A leading "/" is always ensured, and only a path other than "/" has a trailing
     * "*" and then "/" stripped.
     */
    private String getContextPath(PropertyMap props, String webAppName) {
        
        String contextPath = props.getProperty("contextPath", "");  
        
        if (contextPath.length() == 0) {
            contextPath = webAppName.replace('.', '/'); 
        } 
        
        if (! contextPath.startsWith("/")) {
            contextPath = "/" + contextPath;
        }
        
        if (! contextPath.equals("/")) {
            contextPath = StringUtil.removeSuffix(contextPath, "*");
            contextPath = StringUtil.removeSuffix(contextPath, "/");
        }
        
        return contextPath;
        
    }

    /**
     * Kept lower case because run compares them against lowercased arguments.
     */
    public static final String DELETE_WEB_SERVICE_COMMAND = "-deletewebservice";
    public static final String DELETE_COLLECTION_COMMAND = "-deletecollection";

    /**
     * Each format method has a matching FormatMethod template in WebServiceTool$SA; change the two
     * together.
     */
    public abstract String formatNothingToExpose();
    public abstract String formatNotAtTheSameTime();
    public abstract String formatNothingToExposeInPackage(String packageName);
    public abstract String formatInvalidComponentSpecified(String fullName);
    public abstract String formatCantDetermineWhichEjbJarFile(String packageName);
    public abstract String formatCantFindEarFile(String packageName);
    public abstract String formatFoundMultipleEarFiles(String packageName);
    public abstract String formatJarInEarAlreadyHasWS(String jarInEar, String earFile);
    public abstract String formatCantFindEjbJarFile(String packageName);
    public abstract String formatFoundMultipleEjbJarFiles(String packageName);
    public abstract String formatEjbJarAlreadyContainsWS(String jarFile);
    public abstract String formatWebAppWasDerivedFrom(String fullName, String ejbName);

    /**
     * Runs the shared instance with the command-line array turned into a list.
     */
    public static void main(String[] args) {
        WebServiceTool wst = WebServiceTool.getInstance();
        List argList = ListUtil.getArrayList(args);
        wst.run(argList);
    }
}

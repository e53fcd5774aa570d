/*
 * Collects, for one client jar, the references declared in its application-client deployment
 * descriptor and works out a binding value for each. The constructor hands all work to init, which
 * creates empty collections, stores its arguments and checks that the jar exists. It then calls
 * readDeploymentDescriptor, which fills the info lists through getInfo and parses the file a
 * second time with XmlBeans into xmlbeansMap. Finally it calls setBindings, which walks those
 * lists into name-keyed TreeMaps. EJB references resolve through getEjbRefBindValue: it first
 * matches against ejbBindingInfo with the find* helpers, then falls back on repository components
 * or a class name derived from the ejb-link.
 */
package com.sybase.djc.deploy.appclient;

import com.sybase.djc.deploy.DeployTool;
import com.sybase.djc.deploy.DeployToolLog;
import com.sybase.djc.deploy.appclient.dd.ApplicationClient;
import com.sybase.djc.deploy.appclient.dd.CallbackHandler;
import com.sybase.djc.deploy.appclient.dd.EjbRef;
import com.sybase.djc.deploy.appclient.dd.EnvEntry;
import com.sybase.djc.deploy.appclient.dd.MessageDestinationRef;
import com.sybase.djc.deploy.appclient.dd.ResourceEnvRef;
import com.sybase.djc.deploy.appclient.dd.ResourceRef;
import com.sybase.djc.deploy.ejbjar.BindingInfo;
import com.sybase.djc.deploy.ejbjar.EjbCompilerException;
import com.sybase.djc.properties.PropertyMap;
import com.sybase.djc.properties.SystemProperties;
import com.sybase.djc.repository.Repository;
import com.sybase.djc.util.FileUtil;
import com.sybase.djc.util.JavaClass;
import com.sybase.djc.util.JavaIdentifier;
import com.sybase.djc.util.JavaPackage;
import com.sybase.djc.util.ListUtil;
import com.sybase.djc.util.StringUtil;
import com.sybase.djc.xml.XmlDocument;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.Vector;

import javax.xml.namespace.QName;

import org.apache.geronimo.xbeans.j2ee.ApplicationClientDocument;
import org.apache.geronimo.xbeans.j2ee.ApplicationClientType;
import org.apache.geronimo.xbeans.j2ee.ServiceRefHandlerType;
import org.apache.geronimo.xbeans.j2ee.ServiceRefType;
import org.apache.geronimo.xbeans.j2ee.XsdQNameType;
import org.apache.xmlbeans.XmlException;

// This class contains information required by the AppClientCompiler
// for a particular client Jar file. This information is obtained from
// the names and runtime bindings mentioned in the application-client.xml
// descriptor file contained in the client Jar file; and the information
// present in the Ejb Jar file.
public class ClientJarInfo {

    /**
     * All work happens in init. A missing jar raises AppClientCompilerException, and failures
     * while reading the descriptor arrive as EjbCompilerException.
     */
    public ClientJarInfo(String jarFileName,
                         String extractDir,
                         String javaPackage,
                         String namingContext,
                         String packageSuffix,
                         List ejbBindingInfo,
                         String altDd,
						 Hashtable javaPackageMappings) {

        init(jarFileName,
             extractDir,
             javaPackage,
             namingContext,
             packageSuffix,
             ejbBindingInfo,
             altDd,
			 javaPackageMappings);
    }

	/**
	 * Static fields are read once when the class loads, so later changes to the system properties
	 * are not seen by this class.
	 */
	private static boolean _quiet = SystemProperties.quiet();
    private static boolean _verbose = SystemProperties.verbose();

	/**
	 * Maps a jar path of the form "name.jar" or "../name.jar" to the package prefix that replaces
	 * the jar's base name. It is consulted only in the fallback naming branch of
	 * getEjbRefBindValue, for links containing ".jar#".
	 */
	private Hashtable _javaPackageMappings;

    /**
     * Filled by getInfo in descriptor order, with one wrapper object per descriptor element.
     */
    public List envEntryList;
    public List ejbRefList;
    public List resRefList;
    public List resEnvRefList;
    public List serviceRefList;
    public List msgDestRefList;
    public String callbackHandler;

    /**
     * Filled by setBindings and keyed by reference name, so iteration is sorted by name. If two
     * references share a name, the later one overwrites the earlier.
     */
    public TreeMap envEntryMap;
    public TreeMap ejbRefMap;
    public TreeMap resRefMap;
    public TreeMap resEnvRefMap;
    public TreeMap msgDestRefMap;

    public String jarFileName;
    public String extractDir;
    public String javaPackage;
    public String namingContext;
    public String packageSuffix;
    /**
     * A list of BindingInfo entries. When it is null or empty, the matching step is skipped and
     * only the fallback rules in getEjbRefBindValue apply.
     */
    public List ejbBindingInfo;

    /**
     * Keys are "<serviceRefName>.serviceQname" and
     * "<serviceRefName>.<handlerName>.soapHeader_<index>", and each value is a QName.
     */
    public Map xmlbeansMap;
    public String descriptorFileName;

	protected void init(String jarFileName,
                        String extractDir,
                        String javaPackage,
                        String namingContext,
                        String packageSuffix,
                        List ejbBindingInfo,
                        String altDd,
						Hashtable javaPackageMappings) {

        // The collections are created before any reading so that getInfo and setBindings always
        // have lists and maps to add to. If a descriptor section is empty, its list and map stay
        // empty.
        envEntryList = new ArrayList();
        ejbRefList = new ArrayList();
        resRefList = new ArrayList();
        resEnvRefList = new ArrayList();
        serviceRefList = new ArrayList();
        msgDestRefList = new ArrayList();
        callbackHandler = null;

        envEntryMap = new TreeMap();
        ejbRefMap = new TreeMap();
        resRefMap = new TreeMap();
        resEnvRefMap = new TreeMap();
        msgDestRefMap = new TreeMap();

        this.jarFileName = jarFileName;
        this.extractDir = extractDir;
        this.javaPackage = javaPackage;
        this.packageSuffix = packageSuffix;
        this.namingContext = namingContext;
		this.ejbBindingInfo = ejbBindingInfo;
		_javaPackageMappings = javaPackageMappings;

        // Only the jar's existence is checked here. The descriptor itself is read from extractDir,
        // so the jar must already have been extracted there.
        if (!new File(jarFileName).exists()) {
            throw new AppClientCompilerException(AppClientCompilerLog.getInstance().errorFileNotFound(jarFileName));
        }
        if (AppClientCompilerLog.getInstance().info()) {
            AppClientCompilerLog.getInstance().infoReading(jarFileName);
        }

        // Order matters: setBindings walks the lists that readDeploymentDescriptor fills, so
        // reversing these calls would leave every binding map empty.
        readDeploymentDescriptor(altDd);
        setBindings();
    }

	protected void readDeploymentDescriptor(String altDd) {
    String ddFileName = FileUtil.pretty(extractDir + "/META-INF/application-client.xml");

    // An alternate descriptor replaces the default only when it is non-empty and exists on disk.
    // Otherwise an error is logged and the default path under extractDir is still read.
    if (altDd != null && altDd.length() > 0) {
		if (new File(altDd).exists()) {
			ddFileName = altDd;
		} else {
			DeployToolLog.$getInstance().errorAltDdNotFound(altDd, "ApplicationClient", jarFileName);
		}
	}

    // Records the file actually read, whether it is the alternate or the default.
    descriptorFileName = ddFileName;

	try {
		InputStream input = new BufferedInputStream(new FileInputStream(
                                     ddFileName));
        if (!_quiet) {
            AppClientCompilerLog.getInstance().infoReadingDeploymentDescriptor(
                ddFileName);
        }

		// Remove the DOCTYPE
		if (DeployTool.disableValidation()) {
			input = XmlDocument.removeDocType(input);
		}

		// Read with the project XML reader into ApplicationClient, whose lists getInfo copies.
		XmlDocument dd = XmlDocument.getInstance();
		dd.read(input);
		input.close();
		ApplicationClient appClient = new ApplicationClient(dd.getRootElement());
		getInfo(appClient);

        // Parse the descriptor again with XmlBeans to collect
        // the web service related information
        FileInputStream fis = new FileInputStream(ddFileName); 
        buildXmlBeansMap(fis);
        fis.close();

	} catch (Exception ex) {
		// Any exception in this block, including a missing descriptor file, is rethrown wrapped in
		// EjbCompilerException.
		throw new EjbCompilerException(ex);
	}
  }

  /**
   * Copies each reference section of the descriptor into its list, wrapping each element in an
   * Info object that later gives setBindings string values.
   */
  protected void getInfo(ApplicationClient appClient) {
    List envEntries;
    envEntries = appClient.getEnvEntryList();
    for (Iterator envEntryIterator = envEntries.iterator();
         envEntryIterator.hasNext(); ) {
        EnvEntry envEntry = (EnvEntry)envEntryIterator.next();
        envEntryList.add(new EnvEntryInfo(envEntry));
    }

    List ejbRefs;
    ejbRefs = appClient.getEjbRefList();
    for (Iterator ejbRefIterator = ejbRefs.iterator();
         ejbRefIterator.hasNext(); ) {
        EjbRef ejbRef = (EjbRef)ejbRefIterator.next();
        ejbRefList.add(new EjbRefInfo(ejbRef));
    }

    List resRefs;
    resRefs = appClient.getResourceRefList();
    for (Iterator resRefIterator = resRefs.iterator();
         resRefIterator.hasNext(); ) {
        ResourceRef resRef = (ResourceRef)resRefIterator.next();
        resRefList.add(new ResRefInfo(resRef));
    }

    List resEnvRefs;
    resEnvRefs = appClient.getResourceEnvRefList();
    for (Iterator resEnvRefIterator = resEnvRefs.iterator();
         resEnvRefIterator.hasNext(); ) {
        ResourceEnvRef resEnvRef = (ResourceEnvRef)resEnvRefIterator.next();
        resEnvRefList.add(new ResEnvRefInfo(resEnvRef));
    }

    // Unlike the other sections, service refs are not wrapped: the field is replaced by the list
    // that ApplicationClient returns.
    serviceRefList = appClient.getServiceRefList();

    List msgDestRefs;
    msgDestRefs = appClient.getMessageDestinationRefList();
    for (Iterator msgDestRefIterator = msgDestRefs.iterator();
         msgDestRefIterator.hasNext(); ) {
        MessageDestinationRef msgDestRef =
            (MessageDestinationRef)msgDestRefIterator.next();
        msgDestRefList.add(new MsgDestRefInfo(msgDestRef));
    }

    // callbackHandler stays null, as set in init, unless the element exists and has non-empty
    // text.
    CallbackHandler cbh = appClient.getCallbackHandler();
    if (cbh != null) {
        String cbhStr = cbh.getText();
        if (cbhStr != null && cbhStr.length() > 0)
            callbackHandler = cbhStr;
    }
  }

  /**
   * Keeps only the entries whose type, home and remote all equal the given strings exactly. A null
   * argument therefore matches nothing, and a result of zero, one or more entries is left for the
   * caller to judge.
   */
  protected List findMatches(List bindingInfoList,
                             String ejbType,
                             String ejbHome,
                             String ejbRemote) {

        List results = new Vector();

        Iterator iterator = bindingInfoList.iterator();
        while (iterator.hasNext()) {
            BindingInfo bi = (BindingInfo) iterator.next();
            if (bi.ejbType.equals(ejbType) &&
                bi.home.equals(ejbHome) &&
                bi.remote.equals(ejbRemote)) {
                results.add(bi);
            }
        }

        return (results);
    }

    // If we have found ambiguity let us uses name matching as well
    protected List findMatchesUsingName(List bindingInfoList,
                                        String refName) {

        List results = new Vector();
        // Matching below is by substring containment, not equality. A reduced name "Cart" matches
        // both "app/CartHome" and "app/CartItemHome", so the caller still checks that exactly one
        // result remains.
        refName = StringUtil.afterFirst("ejb/", refName);

        Iterator iterator = bindingInfoList.iterator();
        while (iterator.hasNext()) {
            BindingInfo bi = (BindingInfo) iterator.next();
            if (bi.remoteHomeComponent.indexOf(refName) != -1) {
                results.add(bi);
            }
        }
        return (results);
    }

    // The repository lists components rather than Ejbjar's binding info,
    // so iterate through the components and see which one matches
    // the reference name. Returns null if none or several match.
    protected String findMatchUsingName(ArrayList comps, String refName) {

        // Returns the single component containing the reduced name. A second hit resets the match
        // to null and stops the loop, and no hit also gives null. For example, with comps "x/Cart"
        // and "x/Order" and reduced name "Order", only "x/Order" is returned.
        boolean foundMatch = false;

        refName = StringUtil.afterFirst("ejb/", refName);
        String match = null;

        for (int i = 0; i < comps.size(); i++) {
            String comp = (String) comps.get(i);
            if (comp.indexOf(refName) != -1) {

                if (foundMatch) {
                    match = null;
                    break;
                } else {
                    foundMatch = true;
                    match = comp;
                }
            }
        }

        return (match);
    }

    protected List findMatchesUsingEjbLink(List bindingInfoList,
                                           String jarFile,
                                           String ejbName) {

        List results = new Vector();
        Iterator iterator = bindingInfoList.iterator();
        while (iterator.hasNext()) {
            BindingInfo bi = (BindingInfo) iterator.next();
            // A non-empty jarFile requires both the jar name and the EJB name to match. A null or
            // empty jarFile matches the EJB name in every jar, which can produce several results.
            if ((jarFile != null) && (jarFile.length() > 0)) {
                if (bi.jarName.equals(jarFile) && bi.ejbName.equals(ejbName)) {
                    results.add(bi);
                }
            } else {
                if (bi.ejbName.equals(ejbName)) {
                    results.add(bi);
                }
            }
        }
        return (results);
    }

    protected String getEjbRefBindValue(String refName,
                                        String ejbType,
                                        String ejbHome,
                                        String ejbRemote,
                                        String ejbLink) {

        // Binding info is tried first. Without an ejb-link, a unique type/home/remote match wins,
        // and several matches are narrowed by reference name. With a link, the link is parsed and
        // matched. Any unresolved case falls through to the fallback rules below.
        if (ejbBindingInfo != null && ejbBindingInfo.size() > 0) {

            // Remember that ejb-ref-name is java:comp/env/ejb/...
            if (ejbLink == null || ejbLink.length() == 0) {

                List possibleMatches =
                   findMatches(ejbBindingInfo, ejbType, ejbHome, ejbRemote);

                // We found the match let's get out of here
                if (possibleMatches.size() == 1) {
                    BindingInfo bi = (BindingInfo) possibleMatches.get(0);
                    return (bi.remoteHomeComponent);

                } else if (possibleMatches.size() > 1) {

                    // We still have ambiguity
                    List probableMatches =
                        findMatchesUsingName(possibleMatches, refName);

                    // We found the match let's get out of here
                    if (probableMatches.size() == 1) {
                        BindingInfo bi = (BindingInfo) probableMatches.get(0);
                        return (bi.remoteHomeComponent);

                    } else {

                        // DO NOTHING
                        // CANNOT AMBIGUOUSLY FIGURE OUT THE MATCH
                        // WE USE THE DEFAULT!
                    }

                } else {

                    // NO MATCHES -- WE USE THE DEFAULT!
                }

            } else {
                // The ejb-link has the form [../]jarFile#ejbName or ejbName
                String jarName = "";
                String ejbName = "";
                // Parsing examples: "../orders.jar#Cart" gives jarName "orders.jar" and ejbName
                // "Cart". "Cart" gives ejbName "Cart" with a null jarName, which matches across
                // all jars. "../Cart" gives ejbName "Cart".
                int hashPos = ejbLink.indexOf("#");
                if (hashPos != -1) {
                    if (ejbLink.startsWith("../")) {
                        jarName = ejbLink.substring(3, hashPos);
                    } else {
                        jarName = ejbLink.substring(0, hashPos);
                    }
                    ejbName = ejbLink.substring(hashPos + 1);
                } else {
                    if (ejbLink.startsWith("../")) {
                        ejbName = ejbLink.substring(3);
                    } else {
                        ejbName = ejbLink;
                    }
                    jarName = null;
                }

                List possibleMatches = findMatchesUsingEjbLink(ejbBindingInfo,
                                                               jarName,
                                                               ejbName);

                // We found the match let's get out of here
                if (possibleMatches.size() == 1) {
                    BindingInfo bi = (BindingInfo) possibleMatches.get(0);
                    return (bi.remoteHomeComponent);

                } else if (possibleMatches.size() > 1) {
                    // Ambiguous use of ejb-link: the link does not
                    // uniquely identify the ejb.

                    // DO NOTHING
                    // CANNOT AMBIGUOUSLY FIGURE OUT THE MATCH
                    // WE USE THE DEFAULT!
                } else {
                    // NO MATCHES -- WE USE THE DEFAULT!
                }
            }
        }

        // If ejb binding information is not found; and
        // the component jar creation flag is ON then
        // we must use the j2ee-ri logic to figure out the remote home component

        if (DeployTool.addJ2eeRiXml()) {
            // Fallback when addJ2eeRiXml is set: the repository's "components" property for the
            // home interface is read as a comma-separated list. A single entry is returned,
            // several entries are narrowed by reference name, and otherwise the home interface
            // name itself is returned.
            PropertyMap props = Repository.getInstance().getInterfaceProperties(
                ejbHome);
            String comp = "components";
            String str = props.getProperty(comp, "");
            if (str.length() > 0) {
                ArrayList comps = ListUtil.getCommaSeparatedList(str);
                if (comps.size() == 1) {
                    // We found the match let's get out of here
                    return (String) comps.get(0);
                } else if (comps.size() > 1) {
                    // More than one component
                    // We still have ambiguity
                    // Based on the reference name...
                    String componentName = findMatchUsingName(comps, refName);
                    if (componentName != null) {
                        return (componentName);
                    }
                }
            }
            return (ejbHome);
        } else {

            // Otherwise a class name ending in "RemoteHome" is built inside the parent package of
            // "ejb.components." plus packageSuffix.
            String nameSuffix = "RemoteHome";

            // A null link gives "ejb/" plus the home name. An empty link counts as present here,
            // unlike in the matching step above, and ends in the same-jar branch.
            if (ejbLink != null) {
                String parentPackage = JavaClass.getPackagePrefix("ejb.components." + packageSuffix);

                if (ejbLink.startsWith("../")) {
                    // In another module
                    int hashPos = ejbLink.indexOf(".jar#");
                    if (hashPos != -1) {
                        String linkPrefix = ejbLink.substring(3, hashPos);

						// For a module
						if (_javaPackageMappings.containsKey("../" + linkPrefix + ".jar")) {
							linkPrefix = (String)_javaPackageMappings.get("../" + linkPrefix + ".jar");
						}

                        String linkSuffix = ejbLink.substring(hashPos + 5);
                        String linkPackage = JavaPackage.getName(linkPrefix);
                        // The result is the mangled EJB name plus "RemoteHome", placed in the
                        // mapped or jar-derived package appended to the parent package.
                        return (JavaClass.getName(
                            JavaPackage.addPackageSuffix(
                            parentPackage,
                            linkPackage),
                            JavaIdentifier.mangle(linkSuffix) + nameSuffix));
                    } else {
                          return ("default");
                    }

                } else {
                    // In the same module
                    int hashPos = ejbLink.indexOf(".jar#");
                    // For "orders.jar#Cart", the key "orders.jar" is looked up. Without a mapping,
                    // "orders" is lowercased. The mangled "orders.Cart" plus "RemoteHome" then
                    // becomes the class name. A mapped prefix is used as given, without
                    // lowercasing.
                    if (hashPos != -1) {
                        String linkPrefix = ejbLink.substring(0, hashPos);

						// For a module
						if (_javaPackageMappings.containsKey(linkPrefix + ".jar")) {
							linkPrefix = (String)_javaPackageMappings.get(linkPrefix + ".jar");
						} else {
							// The case of the jar name is not preserved
							// in the package name, so use lower case
							linkPrefix = linkPrefix.toLowerCase();
						}

                        String linkSuffix = ejbLink.substring(hashPos + 5);
                        return (JavaClass.getName(
                            parentPackage + ".*",
                            JavaIdentifier.mangleIgnoreDots(linkPrefix + "." +
                            linkSuffix) + nameSuffix));
                    } else {
                        // A link containing "/" but not ".jar#", such as "dir/Cart", returns the
                        // home interface name. A plain name such as "Cart" gives mangle("Cart")
                        // plus "RemoteHome".
                        if (ejbLink.indexOf("/") != -1) {
                            // Invalid ejb-link, using the home interface name
                            return (ejbHome);
                        } else {
                            // In the same Jar file.
                            return (JavaClass.getName(
                                parentPackage + ".*",
                                JavaIdentifier.mangle(ejbLink) + nameSuffix));
                        }
                    }
                }
            } else {
                return "ejb/" + ejbHome;
            }
        }
    }

    protected void setBindings() {

        Iterator ejbRefIterator = ejbRefList.iterator();
        while (ejbRefIterator.hasNext()) {
            EjbRefInfo eri = (EjbRefInfo)ejbRefIterator.next();

            // Each EJB reference is resolved independently. The map key is the reference name, and
            // a null name or value is stored as given.
            String value = getEjbRefBindValue(eri.getName(),
                                       eri.getType(),
                                       eri.getHome(),
                                       eri.getRemote(),
                                       eri.getLink());

            ejbRefMap.put(eri.getName(), value);
        }

        Iterator resRefIterator = resRefList.iterator();
        while (resRefIterator.hasNext()) {
            ResRefInfo rri = (ResRefInfo)resRefIterator.next();

            String name = rri.getName();
            String type = rri.getType();
            String value = "default";

            // Types are compared by exact full name. Any other type, such as
            // javax.sql.XADataSource, keeps the value "default". The ${...} values are written
            // literally, not expanded here.
            if (type.equals("javax.sql.DataSource")) {
                value = "${sql.dataSource}";
            } else if (type.equals("javax.jms.QueueConnectionFactory")) {
                value = "com.sybase.jms.server.QueueConnectionFactory";
            } else if (type.equals("javax.jms.TopicConnectionFactory")) {
                value = "com.sybase.jms.server.TopicConnectionFactory";
            } else if (type.equals("javax.mail.Session")) {
                value = "${mail.session}";
            } else if (type.equals("java.net.URL")) {
                value = "${net.url}";
            }

            resRefMap.put(name, value);
        }

        Iterator resEnvRefIterator = resEnvRefList.iterator();
        while (resEnvRefIterator.hasNext()) {
            ResEnvRefInfo reri = (ResEnvRefInfo)resEnvRefIterator.next();

            String name = reri.getName();
            String type = reri.getType();
            String value = "default";

            // The "jms/" prefix and then the "queue/" prefix are removed, so "jms/queue/Orders"
            // yields "Orders". If nothing remains, the value stays "default".
            if (type.equals("javax.jms.Queue")) {
                String queueName = StringUtil.removePrefix(name, "jms/");
                queueName = StringUtil.removePrefix(queueName, "queue/");

                if (queueName.length() > 0) {
                    value = queueName;
                }
            } else if (type.equals("javax.jms.Topic")) {
                String topicName = StringUtil.removePrefix(name, "jms/");
                topicName = StringUtil.removePrefix(topicName, "topic/");

                if (topicName.length() > 0) {
                    value = topicName;
                }
            }

            resEnvRefMap.put(name, value);
        }

        Iterator msgDestRefIterator = msgDestRefList.iterator();
        while (msgDestRefIterator.hasNext()) {
            MsgDestRefInfo mdri = (MsgDestRefInfo)msgDestRefIterator.next();

            String name = mdri.getName();
            String type = mdri.getType();
            String link = mdri.getLink();
            String value = "default";

            // A message-destination-link takes precedence over the name derived from the type,
            // even when the link is an empty string, because only null is tested.
            if (link != null) {
                value = link;
            } else if (type.equals("javax.jms.Queue")) {
                String queueName = StringUtil.removePrefix(name, "jms/");
                queueName = StringUtil.removePrefix(queueName, "queue/");

                if (queueName.length() > 0) {
                    value = queueName;
                }
            } else if (type.equals("javax.jms.Topic")) {
                String topicName = StringUtil.removePrefix(name, "jms/");
                topicName = StringUtil.removePrefix(topicName, "topic/");

                if (topicName.length() > 0) {
                    value = topicName;
                }
            }

            msgDestRefMap.put(name, value);
        }
    }

  /**
   * Parse and read failures are caught here and keep whatever entries were gathered before the
   * failure. xmlbeansMap is assigned in every case, so after this call it is never null, though it
   * may be empty.
   */
  protected void buildXmlBeansMap(InputStream is) {
            
      // Create a table to store the serviceQname of each service-ref
      // and the soap headers of its handlers
      HashMap webServiceInfoMap = new HashMap();
      
      // Need to parse the deployment descriptor with xmlbeans so that we can get
      // some of the web-service related info, then populate a new map    
  
      ApplicationClientType appClientType = null;
      try
      {
        ApplicationClientDocument appClientDocument = ApplicationClientDocument.Factory.parse(is);
        appClientType = appClientDocument.getApplicationClient();
                     
        // <service-ref>
        ServiceRefType[] serviceRefs = appClientType.getServiceRefArray();
        if (serviceRefs != null && serviceRefs.length != 0)
        {

            // For each <service-ref>        
            for (int i=0; i<serviceRefs.length; i++)
            {
              ServiceRefType serviceRef = serviceRefs[i];
              String serviceRefName = serviceRef.getServiceRefName().getStringValue();

              // <service-qname>
              XsdQNameType serviceQName = serviceRef.getServiceQname();
              if (serviceQName != null)
              {
                QName qname = serviceQName.getQNameValue();
                // put the serviceQName into the map
                String addToTableSQN = serviceRefName + "." + "serviceQname";
                // Example: service-ref "service/Stock" with a service-qname gives the key
                // "service/Stock.serviceQname".
                webServiceInfoMap.put(addToTableSQN, qname);
              }

              // <handler>
              ServiceRefHandlerType[] handlers = serviceRef.getHandlerArray();
              if (handlers != null && handlers.length != 0)
              {
                // go through these handlers
                for (int ii=0; ii<handlers.length; ii++)
                {
                  ServiceRefHandlerType handler = handlers[ii];

                  String handlerName = handler.getHandlerName().getStringValue();

                  // <soap-header>
                  XsdQNameType[] soapHeaders = handler.getSoapHeaderArray();
                  if (soapHeaders != null && soapHeaders.length != 0)
                  {
                    for (int iii=0; iii<soapHeaders.length; iii++)
                    {
                      XsdQNameType soapHeader = soapHeaders[iii];
                      QName headerqname = soapHeader.getQNameValue();
                      String namespaceURI = headerqname.getNamespaceURI();
                      String localName = headerqname.getLocalPart();
                      // The index restarts at 0 for each handler. The second header of handler
                      // "Log" under "service/Stock" is stored under
                      // "service/Stock.Log.soapHeader_1", and two handlers with the same name
                      // would overwrite each other's keys.
                      String addToTableSH = serviceRefName + "." + handlerName + "." + "soapHeader_" + iii;
                      webServiceInfoMap.put(addToTableSH, headerqname);
                    }
                  }

                }
              }

            }


        }

      }
      catch (XmlException xmle)
      {
      }catch (IOException ioe){
      }

      xmlbeansMap = webServiceInfoMap;
  }

}

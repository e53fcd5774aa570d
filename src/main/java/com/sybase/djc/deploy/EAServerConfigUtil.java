/*
 * Parses an XML deployment configuration into one Properties object per entity, keyed as
 * "EntityType:EntityName". Resource-reference entities are kept in a separate map of res-ref-name
 * to res-link pairs. Macro tokens in property names are expanded while the maps are built. Both
 * constructors parse immediately through readAndInit, which calls init, so every lookup method can
 * run as soon as construction returns. Lookups walk HashMap key sets, so when several keys match,
 * which one wins is unspecified. Static helpers parse list syntax embedded in property values and
 * turn a connection-cache property set into data source settings written through an
 * AntScriptWriter.
 */
package com.sybase.djc.deploy;

import com.sybase.djc.SystemException;
import com.sybase.djc.ant.AntScriptWriter;
import com.sybase.djc.deploy.ejbjar.EjbCompiler;
import com.sybase.djc.deploy.sybase.dd.Configure;
import com.sybase.djc.deploy.sybase.dd.Definition;
import com.sybase.djc.deploy.sybase.dd.Macro;
import com.sybase.djc.deploy.sybase.dd.Property;
import com.sybase.djc.deploy.sybase.dd.SybaseEaserverConfig;
import com.sybase.djc.util.ListUtil;
import com.sybase.djc.util.StringUtil;
import com.sybase.djc.xml.XmlDocument;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.jar.JarFile;
import java.util.zip.ZipEntry;

/**
 * Processes the content of sybase-easerver-config.xml, which is against
 * <b>sybase-easerver-config.dtd</b>
 *
 */
public class EAServerConfigUtil {

    /**
     * Key that init stores in every non-reference entity's Properties, holding the text after the
     * first colon of the entity key.
     */
    public static final String PROP_ENTITYNAME = "entityName";

    /**
     * Entity type names are compared with the text before the first colon of each key, so
     * "Application" matches "Application:x" but not "ApplicationClient:x".
     */
    public static final String ENT_APPLICATION = "Application";

    public static final String ENT_APPCLIENT = "ApplicationClient";

    public static final String ENT_WEBAPP = "WebApplication";

    public static final String ENT_SERVLET = "Servlet";

    public static final String ENT_PACKAGE = "Package";

    public static final String ENT_COMPONENT = "Component";

    public static final String ENT_CONNCACHE = "ConnCache";

    public static final String ENT_CONNECTOR = "Connector";

    /**
     * ResReference entity
     */
    private static final String RESREFERENCE = "ResReference";

    /**
     * Key prefixes of resource-reference entities; getResourceRefLinks builds the same shape as
     * type + "/" + RESREFERENCE + ":".
     */
    private static final String WEBAPP_RESREF = "WebApplication/ResReference:";

    private static final String COMP_RESREF = "Component/ResReference:";

    private static final String ATTR_ENTITY = "entity";

    private static final String ATTR_TYPE = "type";

    private static final String ATTR_NAME = "name";

    private static final String ATTR_VALUE = "value";

    private static final String PROP_TYPE = "type";

    private static final String TYPE_UPDATE = "update";

    private static final String PROP_PROPACTION = "prop.action";

    /**
     * Suffix allowed on a Configure entity attribute; init cuts it off the key and records it as
     * prop.action in that entity's Properties.
     */
    private static final String PROPACTION_MERGE = "/!merge";

    private static final String PROP_RESREFNAME = "res-ref-name";

    private static final String PROP_RESLINK = "res-link";

    /**
     * Name prefixes; each public property-name constant below is one of these plus a fixed tail.
     */
    private static final String PROP_APP = "com.sybase.jaguar.application.";

    private static final String PROP_APPCL = "com.sybase.jaguar.applicationclient.";

    private static final String PROP_COMP = "com.sybase.jaguar.component.";

    private static final String PROP_CNTR = "com.sybase.jaguar.connector.";

    private static final String PROP_PKG = "com.sybase.jaguar.package.";

    private static final String PROP_SERVLET = "com.sybase.jaguar.servlet.";

    private static final String PROP_WEBAPP = "com.sybase.jaguar.webapplication.";

    // Property names as constants.
    public static final String PROP_APP_CLPOLICY = PROP_APP + "classloaderpolicy";

    public static final String PROP_APP_SEC_IDENTITY = PROP_APP + "security.identity";

    public static final String PROP_APP_SEC_IDENTITIES = PROP_APP + "security.identities";

    public static final String PROP_APP_SECROLE = PROP_APP + "security-role";

    public static final String PROP_APPCL_RESENVREF = PROP_APPCL + "resource-env-ref";

    public static final String PROP_COMP_AUTOFAILOVER = PROP_COMP + "auto.failover";

    public static final String PROP_COMP_CMPISOLEVEL = PROP_COMP + "cmp_iso_level";

    public static final String PROP_COMP_RESENVREF = PROP_COMP + "resource-env-ref";

    public static final String PROP_COMP_STORAGE = PROP_COMP + "storage";

    public static final String PROP_CNTR_ENABLED = PROP_CNTR + "enabled";

    public static final String PROP_CNTR_IDLETIMEOUT = PROP_CNTR + "idletimeout";

    public static final String PROP_CNTR_QUEUESIZE = PROP_CNTR + "queuesize";

    public static final String PROP_PKG_CLPOLICY = PROP_PKG + "classloaderpolicy";

    public static final String PROP_PKG_SECROLE = PROP_PKG + "security-role";

    public static final String PROP_SERVLET_CACHEENTIRETREE = PROP_SERVLET + "cache.entire-tree";

    public static final String PROP_SERVLET_CACHEMSGTOPICS = PROP_SERVLET + "cache.message-topics";

    public static final String PROP_SERVLET_SIMPLECACHEENABLED = PROP_SERVLET + "javacache.enabled";

    public static final String PROP_SERVLET_SINGLETHREAD = PROP_SERVLET + "singlethread";

    public static final String PROP_SERVLET_STHREADPOOLSIZE = PROP_SERVLET + "singlethread.poolsize";

    public static final String PROP_SERVLET_CACHE = PROP_SERVLET + "cache";

    public static final String PROP_SERVLET_CACHEREQHEADERS = PROP_SERVLET + "cache.request-headers";

    public static final String PROP_SERVLET_CACHEREQPARAMS = PROP_SERVLET + "cache.request-parameters";

    public static final String PROP_SERVLET_CACHEUSESESSID = PROP_SERVLET + "cache.use-sessionid";

    public static final String PROP_SERVLET_CACHELOCALESENSITIVE = PROP_SERVLET + "cache.locale-sensitive";

    public static final String PROP_SERVLET_CACHESESSATTRS = PROP_SERVLET + "session-attributes";

    public static final String PROP_SERVLET_CACHETIMEOUT = PROP_SERVLET + "cache.timeout";

    public static final String PROP_WEBAPP_CACHELOCALESENSITIVE = PROP_WEBAPP + "cache.locale-sensitive";

    public static final String PROP_WEBAPP_CACHEUSESESSIONID = PROP_WEBAPP + "cache.use-sessionid";

    public static final String PROP_WEBAPP_CACHEMESSAGETOPICS = PROP_WEBAPP + "cache.message-topics";

    public static final String PROP_WEBAPP_CACHEREQUESTHEADERS = PROP_WEBAPP + "cache.request-headers";

    public static final String PROP_WEBAPP_CACHEREQUESTPARAMS = PROP_WEBAPP + "cache.request-parameters";

    public static final String PROP_WEBAPP_CACHESESSIONATTRS = PROP_WEBAPP + "cache.session-attributes";

    public static final String PROP_WEBAPP_CACHETIMEOUT = PROP_WEBAPP + "cache.timeout";

    public static final String PROP_WEBAPP_CHARSETINPUTDATA = PROP_WEBAPP + "charset.inputdata";

    public static final String PROP_WEBAPP_CHARSETINPUTPARAM = PROP_WEBAPP + "charset.inputparam";

    public static final String PROP_WEBAPP_CHARSETJSPCOMPILE = PROP_WEBAPP + "charset.jspcompile";

    public static final String PROP_WEBAPP_COOKIEPERSIST = PROP_WEBAPP + "cookie.persistent";

    public static final String PROP_WEBAPP_DEFPROTPAGE = PROP_WEBAPP + "default.protectedpage";

    public static final String PROP_WEBAPP_DISTTYPE = PROP_WEBAPP + "distribute.type";

    public static final String PROP_WEBAPP_DOMAINOVERRIDE = PROP_WEBAPP + "httpdomain.override";

    public static final String PROP_WEBAPP_SESSIONID = PROP_WEBAPP + "sessionid";

    public static final String PROP_WEBAPP_SHARECOMPJSPCLASSES = PROP_WEBAPP + "sharecompiledjspclasses";

    /**
     * Web application context path.
     */
    public static final String PROP_WEBAPP_CONTEXTPATH = PROP_WEBAPP + "context-path";

    public static final String PROP_WEBAPP_CLPOLICY = PROP_WEBAPP + "classloaderpolicy";

    public static final String PROP_WEBAPP_RESENVREF = PROP_WEBAPP + "resource-env-ref";

    public static final String PROP_WEBAPP_SECROLE = PROP_WEBAPP + "security-role";
    
    /**
     * Name endings that isNotSupportedProp tests when a property has no exact entry in the
     * _notSupportedProps table.
     */
    private static final String PROPEND_JAGMGR_DOMF = ".jagmgr.DOMFactoryChoice";

    private static final String PROPEND_JAGMGR_SAXF = ".jagmgr.SAXFactoryChoice";

    private static final String PROPEND_JAGMGR_XSLTF = ".jagmgr.XSLTFactoryChoice";

    private static final String PROPEND_DOMF = ".DOMfactory";

    private static final String PROPEND_SAXF = ".DOMfactory";

    private static final String PROPEND_XSLTF = ".DOMfactory";

    private static final String PROPEND_JAVA_CLASSES = ".java.classes";

    // not supported property values for comparing the values,
    private static String VALUE_EMPTY = "";

    private static String VALUE_0 = "0";

    private static String VALUE_10 = "10";

    private static String VALUE_TRUE = "true";

    private static String VALUE_FALSE = "false";

    private static String VALUE_DATABASE = "database";

    private static String VALUE_COOKIE_URL = "cookie,url";

    /**
     * Shared logger used by checkNotSupportedProps to report each property it flags.
     */
    private static DeployToolLog _log = DeployToolLog.$getInstance();
    // hashmap of not supported properties and their supported values,
    private static HashMap _notSupportedProps = new HashMap();
    static {
        // Each entry pairs a property name with the only value accepted for it; any other
        // non-empty value is flagged. For example, PROP_CNTR_QUEUESIZE set to "10" passes and "20"
        // is flagged, while entries mapped to VALUE_EMPTY flag any non-empty value.
        _notSupportedProps.put(PROP_APP_SEC_IDENTITY, VALUE_EMPTY);
        _notSupportedProps.put(PROP_APP_SEC_IDENTITIES, VALUE_EMPTY);
        // _connector_*
        _notSupportedProps.put(PROP_CNTR_ENABLED, VALUE_TRUE);
        _notSupportedProps.put(PROP_CNTR_IDLETIMEOUT, VALUE_0);
        _notSupportedProps.put(PROP_CNTR_QUEUESIZE, VALUE_10);
        // _webapp_*
        _notSupportedProps.put(PROP_WEBAPP_CACHELOCALESENSITIVE, VALUE_EMPTY);
        _notSupportedProps.put(PROP_WEBAPP_CACHEMESSAGETOPICS, VALUE_EMPTY);
        _notSupportedProps.put(PROP_WEBAPP_CACHEREQUESTHEADERS, VALUE_EMPTY);
        _notSupportedProps.put(PROP_WEBAPP_CACHEREQUESTPARAMS, VALUE_EMPTY);
        _notSupportedProps.put(PROP_WEBAPP_CACHESESSIONATTRS, VALUE_EMPTY);
        _notSupportedProps.put(PROP_WEBAPP_CACHETIMEOUT, VALUE_EMPTY);
        _notSupportedProps.put(PROP_WEBAPP_CHARSETINPUTDATA, VALUE_EMPTY);
        _notSupportedProps.put(PROP_WEBAPP_CHARSETINPUTPARAM, VALUE_EMPTY);
        _notSupportedProps.put(PROP_WEBAPP_CHARSETJSPCOMPILE, VALUE_EMPTY);
        _notSupportedProps.put(PROP_WEBAPP_COOKIEPERSIST, VALUE_FALSE);
        _notSupportedProps.put(PROP_WEBAPP_DEFPROTPAGE, VALUE_EMPTY);
        _notSupportedProps.put(PROP_WEBAPP_DISTTYPE, VALUE_DATABASE);
        _notSupportedProps.put(PROP_WEBAPP_DOMAINOVERRIDE, VALUE_EMPTY);
        _notSupportedProps.put(PROP_WEBAPP_SESSIONID, VALUE_COOKIE_URL);
        _notSupportedProps.put(PROP_WEBAPP_SHARECOMPJSPCLASSES, VALUE_FALSE);
        // _servlet_*
        _notSupportedProps.put(PROP_SERVLET_CACHEENTIRETREE, VALUE_EMPTY);
        _notSupportedProps.put(PROP_SERVLET_CACHEMSGTOPICS, VALUE_EMPTY);
        _notSupportedProps.put(PROP_SERVLET_SIMPLECACHEENABLED, VALUE_FALSE);
        _notSupportedProps.put(PROP_SERVLET_SINGLETHREAD, VALUE_FALSE);
        _notSupportedProps.put(PROP_SERVLET_STHREADPOOLSIZE, VALUE_0);
    }
    
    // _propsMap: "EntityType:EntityName" --> entity properties,
    // _resRefLinkMap: "EntityType/ResReference:EntityName" --> res-ref-name/res-link map
    private SybaseEaserverConfig _sybconfig;
    /**
     * Each value holds "type", "entityName", optionally "prop.action", and then the configured
     * properties. Getters hand out these same objects, so a caller that changes one changes what
     * later lookups see.
     */
    private HashMap _propsMap;
    private HashMap _resRefLinkMap;
    /**
     * Keys are complete tokens with their delimiters, such as "#{host}", mapped to replacement
     * text; putProperty expands them.
     */
    private Properties _macroMap;

    /**
     * Opens the file and parses it; a missing file is rethrown wrapped in SystemException. The
     * stream is closed in finally, and any close error is ignored.
     */
    public EAServerConfigUtil(String filepath) {

        InputStream input = null;
        try {
            input = new FileInputStream(filepath);
            readAndInit(input);
        } catch (FileNotFoundException e) {
            throw new SystemException(e);
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e1) {
                }
            }
        }
    }

    /**
     * Parses the stream at once, so the instance is fully initialised when the constructor
     * returns.
     */
    public EAServerConfigUtil(InputStream input) {
        readAndInit(input);
    }

    /**
     * Reads through the stream returned by XmlDocument.removeDocType, passing false as the second
     * read argument, wraps the root element in SybaseEaserverConfig, then builds the maps. The
     * derived stream is closed even if parsing throws.
     */
    private void readAndInit(InputStream input) {
        XmlDocument doc = XmlDocument.getInstance();
        InputStream input2 = null;
        try {
            input2 = XmlDocument.removeDocType(input);
            doc.read(input2, false);
            _sybconfig = new SybaseEaserverConfig(doc.getRootElement());
            init();
        } finally {
            if (input2 != null) {
                try {
                    input2.close();
                } catch (IOException e) {
                }
            }
        }
    }

    /**
     * For Component with a null name, merges the pairs of every component reference entity into
     * one new Properties, which may be empty. Otherwise it returns the stored Properties of the
     * first matching entity, or null when none matches. Component keys are matched on the part
     * after the first '/', so "Component/ResReference:pkg/Comp1" matches name "Comp1".
     */
    public Properties getResourceRefLinks(String type, String name) {
        boolean merge = false;
        Properties mergedProps = null;
        if (ENT_COMPONENT.equals(type) && name == null) {
            merge = true;
            mergedProps = new Properties();
        }
        // For type "WebApplication" this yields "WebApplication/ResReference:", the prefix that
        // init gives reference entities.
        String refType = type + "/" + RESREFERENCE + ":";
        String entity;
        String entityName;
        Properties props;
        Iterator iter = _resRefLinkMap.keySet().iterator();
        while (iter.hasNext()) {
            entity = (String)iter.next();
            entityName = null;
            if (entity.startsWith(refType)) {
                if (type.equals(ENT_COMPONENT)) {
                    entityName = getComponentName(entity);
                } else {
                    entityName = getEntityName(entity);
                }
                if (name == null || name.equals(entityName)) {
                    props = (Properties)_resRefLinkMap.get(entity);
                    if (merge) {
                        // When two components define the same res-ref-name, the one merged last
                        // wins, and that order follows HashMap iteration.
                        mergeProps(props, mergedProps);
                    } else {
                        // Returns the stored object itself, so a null name with a non-Component
                        // type yields whichever matching entity is met first.
                        return props;
                    }
                }
            }
        }
        if (merge) {
            return mergedProps;
        }
        return null;
    }

    /**
     * A null entity name makes getProperties return the first entity of the type it meets; with
     * several entities of one type, the result depends on HashMap order.
     */
    public Properties getWebAppProps() {
        return getProperties(ENT_WEBAPP, null, false);
    }

    public Properties getApplicationProps() {
        return getProperties(ENT_APPLICATION, null, false);
    }

    public Properties getAppClientProps() {
        return getProperties(ENT_APPCLIENT, null, false);
    }

    /**
     * Servlets are matched on the part of the entity name after its first '/', so
     * "Servlet:web/Hello" answers the request for "Hello".
     */
    public Properties getServletProps(String servletName) {
        return getProperties(ENT_SERVLET, servletName, true);
    }

    public Properties getConnectorProps() {
        return getProperties(ENT_CONNECTOR, null, false);
    }

    public Properties getPackageProps() {
        return getProperties(ENT_PACKAGE, null, false);
    }

    /**
     * Components are matched the same way: "Component:pkg/Comp1" answers "Comp1", and a name
     * without a slash is compared whole.
     */
    public Properties getComponentProps(String componentName) {
        return getProperties(ENT_COMPONENT, componentName, true);
    }

    /**
     * Collects the stored Properties of every Component entity in key-set order; returns an empty
     * list when there are none.
     */
    public List getAllComponentProps() {
        List compProps = new ArrayList();
        String entity;
        Iterator iter = _propsMap.keySet().iterator();
        while (iter.hasNext()) {
            entity = (String)iter.next();
            if (ENT_COMPONENT.equals(getEntityType(entity))) {
                compProps.add(_propsMap.get(entity));
            }
        }
        return compProps;
    }

    /**
     * Parses each component's resource-env-ref value with getResourceEnvRefMap and unions the
     * results, later components overwriting equal names. Returns null rather than an empty set
     * when nothing is found.
     */
    public Properties getPackageResEnvLinkMap() {
        Properties pkgProps = new Properties();
        String entity;
        Iterator iter = _propsMap.keySet().iterator();
        while (iter.hasNext()) {
            entity = (String)iter.next();
            if (ENT_COMPONENT.equals(getEntityType(entity))) {
                Properties compProps = (Properties)_propsMap.get(entity);
                String resEnvRefLinkValue = compProps.getProperty(PROP_COMP_RESENVREF);
                Properties p = getResourceEnvRefMap(resEnvRefLinkValue);
                if (p != null && p.size() > 0) {
                    EAServerConfigUtil.mergeProps(p, pkgProps);
                }
            }
        }
        if (pkgProps.size() > 0) {
            return pkgProps;
        }
        return null;
    }

    /**
     * Logs one warning for each property, in every entity, that isNotSupportedProp flags. The
     * synthetic keys that init adds are not in the table and end in none of the checked suffixes,
     * so they never warn.
     */
    public void checkNotSupportedProps() {
        Iterator iter = _propsMap.keySet().iterator();
        while (iter.hasNext()) {
            String entity = (String)iter.next();
            String entityType = getEntityType(entity);
            String entityName = getEntityName(entity);
            Properties props = (Properties)_propsMap.get(entity);
            Enumeration propEnum = props.propertyNames();
            while (propEnum.hasMoreElements()) {
                String name = (String)propEnum.nextElement();
                String value = props.getProperty(name);
                boolean ns = EAServerConfigUtil.isNotSupportedProp(name, value);
                if (ns) {
                    _log.warningNSEAS5Prop(entityType, entityName, name);
                }
            }
        }
    }

    /**
     * True as soon as any key's type part equals "ConnCache".
     */
    public boolean hasConnCacheProperties() {
        Iterator iter = _propsMap.keySet().iterator();
        while (iter.hasNext()) {
            String entity = (String)iter.next();
            if (ENT_CONNCACHE.equals(getEntityType(entity))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Writes one data source block per ConnCache entity, in HashMap key order.
     */
    public void writeDataSourceConfig(AntScriptWriter ant) {
        Iterator iter = _propsMap.keySet().iterator();
        while (iter.hasNext()) {
            String entity = (String)iter.next();
            if (ENT_CONNCACHE.equals(getEntityType(entity))) {
                Properties props = (Properties)_propsMap.get(entity);
                _configureDataSourceFromConnCacheProps(ant, props);
            }
        }
    }

    /**
     * Clears all three maps first, so an empty configuration leaves empty maps rather than null
     * ones and the getters still work.
     */
    private void init() {
        _propsMap = new HashMap();
        _resRefLinkMap = new HashMap();
        _macroMap = new Properties();
        List configs = _sybconfig.getConfigureList();
        if (configs == null || configs.size() == 0) {
            return;
        }

        // Macros are registered before any property is stored, because putProperty expands names
        // as it stores them.
        List macros = _sybconfig.getMacroList();
        if (configs != null && configs.size() > 0) {
            setupMacros(macros);
        }

        Iterator iter = configs.iterator();
        while (iter.hasNext()) {
            Configure conf = (Configure)iter.next();
            String entity;
            // A missing or empty type attribute falls back to "update"; it is recorded only when
            // the entity's Properties is first created.
            String type = conf._getAttribute(ATTR_TYPE);
            if (type == null || type.length() == 0) {
                // use default,
                type = TYPE_UPDATE;
            }
            // Every Configure needs an entity attribute, because indexOf is called on it directly.
            // Given "Component:pkg/C/!merge", im is positive and the key becomes
            // "Component:pkg/C". A suffix at index 0 is left in place.
            entity = conf._getAttribute(ATTR_ENTITY);
            int im = entity.indexOf(PROPACTION_MERGE);
            if (im > 0) {
                entity = entity.substring(0, im);
            }
            // Reference entities with the same key share one Properties, so several Configure
            // elements for one reference accumulate pairs.
            if (isResourceReference(entity)) {
                Properties resProps = (Properties)_resRefLinkMap.get(entity);
                if (resProps == null) {
                    resProps = new Properties();
                    _resRefLinkMap.put(entity, resProps);
                }
                String resName = null;
                String resLink = null;
                List propsList = conf.getPropertyList();
                Iterator props = propsList.iterator();
                while (props.hasNext()) {
                    Property prop = (Property)props.next();
                    String name = prop._getAttribute(ATTR_NAME);
                    String value = prop._getAttribute(ATTR_VALUE);
                    // Within one Configure, only the last res-ref-name and the last res-link are
                    // kept, and a pair is stored only when both appear. Each property must carry a
                    // name attribute, since equals is called on it.
                    if (name.equals(PROP_RESREFNAME)) {
                        resName = value;
                    } else if (name.equals(PROP_RESLINK)) {
                        resLink = value;
                    }
                }
                if (resName != null && resLink != null) {
                    resProps.put(resName, resLink);
                }
            } else {
                // Repeated Configure elements for one entity reuse the first Properties. Type,
                // prop.action and entityName come only from the first such element, and later ones
                // add or overwrite ordinary properties.
                Properties properties = (Properties)_propsMap.get(entity);
                if (properties == null) {
                    properties = new Properties();
                    properties.put(PROP_TYPE, type);
                    if (im > 0) {
                        properties.put(PROP_PROPACTION, PROPACTION_MERGE);
                    }
                    properties.put(PROP_ENTITYNAME, getEntityName(entity));
                }
                List propsList = conf.getPropertyList();
                Iterator props = propsList.iterator();
                while (props.hasNext()) {
                    Property prop = (Property)props.next();
                    String name = prop._getAttribute(ATTR_NAME);
                    String value = prop._getAttribute(ATTR_VALUE);
                    // Missing or empty values are skipped, so they never erase a value set by an
                    // earlier Configure.
                    if (value != null && value.length() > 0) {
                        putProperty(properties, name, value);
                    }
                }
                // Putting an existing Properties back under its key has no effect; a new one
                // becomes visible to lookups only here.
                _propsMap.put(entity, properties);
            }
        }
    }

    /**
     * Each Macro that has definitions supplies its own delimiters, defaulting to "#{" and "}".
     * With those defaults, a definition of "host" as "db1" registers "#{host}" -> "db1". A later
     * definition with the same token overwrites an earlier one.
     */
    private void setupMacros(List macros) {
        String begin;
        String end;
        String name;
        String value;
        Iterator iter = macros.iterator();
        while (iter.hasNext()) {
            Macro macro = (Macro)iter.next();
            List definitions = macro.getDefinitionList();
            if (definitions == null || definitions.size() == 0) {
                continue;
            }
            begin = macro._getAttribute(ATTR_BEGIN);
            end = macro._getAttribute(ATTR_END);
            if (begin == null) {
                begin = DEFAULT_BEGIN;
            }
            if (end == null) {
                end = DEFAULT_END;
            }

            Iterator defs = definitions.iterator();
            while (defs.hasNext()) {
                Definition def = (Definition)defs.next();
                name = def._getAttribute(ATTR_NAME);
                value = def._getAttribute(ATTR_VALUE);
                // Only a null value is rejected, so a macro may expand to an empty string; a
                // nameless definition is skipped.
                if (name == null || name.length() <= 0 || value == null) {
                    continue;
                }
                _macroMap.put(begin + name + end, value);
            }
        }
    }

    /**
     * put a property to a properties object. if there are
     * macros setup, replace them.
     *
     */
    private void putProperty(Properties props, String name, String value) {
        // handle macro substitution,
        if (_macroMap.size() > 0) {
            // Only the property name is expanded, never its value. The inner loop replaces every
            // occurrence of the token, so "a.#{host}.#{host}" becomes "a.db1.db1". An expansion
            // that itself contains a token is expanded again only by macros enumerated after it.
            Enumeration macroNames = _macroMap.propertyNames();
            int i;
            String macroName;
            String macroValue;
            String temp;
            while (macroNames.hasMoreElements()) {
                macroName = (String)macroNames.nextElement();
                macroValue = _macroMap.getProperty(macroName);
                while ((i = name.indexOf(macroName)) >= 0) {
                    temp = "";
                    if (i > 0) {
                        temp = name.substring(0, i);
                    }
                    temp = temp + macroValue;
                    name = temp + name.substring(i + macroName.length());
                }
            }
        }
        props.setProperty(name, value);
    }

    /**
     * Returns the first entity whose type matches and, when a name is given, whose full or sub
     * name equals it; returns null when nothing matches. The stored object is returned, not a
     * copy.
     */
    public Properties getProperties(String entityType, String entityName, boolean subNameOnly) {
        String entity;
        Iterator iter = _propsMap.keySet().iterator();
        while (iter.hasNext()) {
            entity = (String)iter.next();
            if (entityType.equals(getEntityType(entity))) {
                if (entityName == null) {
                    return (Properties)_propsMap.get(entity);
                }
                String name = getEntityName(entity);
                if (subNameOnly) {
                    // The sub name is the text after the first '/'; a name with no slash, or with
                    // a slash at index 0, is compared unchanged.
                    name = getSubName(name);
                }
                if (entityName.equals(name)) {
                    return (Properties)_propsMap.get(entity);
                }
            }
        }
        // not found
        return null;
    }

    /**
     * Add resource-ref-name and res-link to a HashMap.
     *
     * @param props
     * @param map
     */
    private static void addResRefMap(Properties props, HashMap map) {
        String resRefName = props.getProperty(PROP_RESREFNAME);
        String resLink = props.getProperty(PROP_RESLINK);
        if (resRefName != null && resLink != null) {
            map.put(resRefName, resLink);
        }
    }

    /**
     * Collects entries whose names start with the prefix plus ".". For example, with
     * PROP_APP_SECROLE, the entry "com.sybase.jaguar.application.security-role.Admin" = "adm"
     * yields Admin -> adm. Entries with an empty role suffix or an empty value are left out, and
     * an empty map is returned when nothing matches.
     */
    public static HashMap getRoleMappings(Properties props, String rolePropPrefix) {
        HashMap roles = new HashMap();
        Enumeration e = props.propertyNames();
        String prefix = rolePropPrefix + ".";
        while (e.hasMoreElements()) {
            String name = (String)e.nextElement();
            if (name.startsWith(prefix)) {
                String j2eeRole = name.substring(prefix.length());
                String easRole = (String)props.get(name);
                if (j2eeRole.length() > 0 && easRole.length() > 0) {
                    roles.put(j2eeRole, easRole);
                }
            }
        }
        return roles;
    }

    /**
     * Splits the value on parentheses. Each segment needs "resource-env-ref-name=" and
     * "jag-resource=", and each value runs to the next comma or the end of the segment. For
     * example, "(resource-env-ref-name=jms/Q,jag-resource=Q1)" gives jms/Q -> Q1. Segments missing
     * either part, or with an empty value, are skipped; null is returned when none qualify.
     */
    public static Properties getResourceEnvRefMap(String propValue) {
        if (propValue == null) {
            return null;
        }
        Properties map = null;

        StringTokenizer stok = new StringTokenizer(propValue, "()");
        while (stok.hasMoreTokens()) {
            String s = stok.nextToken();
            int rerNameIdx = s.indexOf(RESENVREFNAME_EQ);
            if (rerNameIdx < 0) {
                continue;
            }
            String rerName = getNextStringValue(s, rerNameIdx + RESENVREFNAME_EQ.length());
            String rerLink = null;
            int rerLinkIdx = s.indexOf(RESENVREFLINK_EQ);
            if (rerLinkIdx >= 0) {
                rerLink = getNextStringValue(s, rerLinkIdx + RESENVREFLINK_EQ.length());
            }

            if (rerName != null && rerName.length() > 0 && rerLink != null && rerLink.length() > 0) {
                if (map == null) {
                    map = new Properties();
                }
                map.setProperty(rerName, rerLink);
            }
        }
        return map;
    }

    /**
     * Returns the cache named by "cache=" inside the component's storage value, or the EjbCompiler
     * default when no such token exists.
     */
    public static String getStorageConnCache(Properties componentProps) {
        return getStorageInfo(componentProps, true);
    }

    /**
     * Returns the table named by "table=" inside the storage value, with any "map:" prefix and
     * surrounding double quotes removed, or null.
     */
    public static String getStorageTableName(Properties componentProps) {
        return getStorageInfo(componentProps, false);
    }

    public static void configureDataSourceFromConnCacheProps(AntScriptWriter ant, Properties props) {
        _configureDataSourceFromConnCacheProps(ant, props);
    }

    private static String getEntityNameFromName(String s) {
        int i = s.indexOf(PROPACTION_MERGE);
        if (i > 0) {
            return s.substring(0, i);
        }
        return s;
    }

    /**
     * Text before the first colon. Every key passed in must contain a colon, because substring(0,
     * -1) throws StringIndexOutOfBoundsException.
     */
    private static String getEntityType(String entity) {
        int i = entity.indexOf(":");
        return entity.substring(0, i);
    }

    /**
     * Text after the first colon; a key without a colon comes back whole, because indexOf returns
     * -1 and substring starts at 0.
     */
    private static String getEntityName(String entity) {
        int i = entity.indexOf(":");
        return entity.substring(i + 1);
    }

    private static String getSubName(String entityName) {
        int idx = entityName.indexOf('/');
        if (idx > 0) {
            return entityName.substring(idx + 1);
        }
        return entityName;
    }

    /**
     * Same rule as getSubName, applied to the entity-name part of a full key.
     */
    private static String getComponentName(String entity) {
        String entityName = getEntityName(entity);
        int i = entityName.indexOf("/");
        if (i > 0) {
            return entityName.substring(i + 1);
        }
        return entityName;
    }

    /**
     * True when the type part ends in "/ResReference", as in "Component/ResReference:pkg/C"; init
     * uses it to route the entity into _resRefLinkMap.
     */
    private static boolean isResourceReference(String entity) {
        if (getEntityType(entity).endsWith("/" + RESREFERENCE)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * An empty or missing value is never flagged. An exact table entry is checked first and
     * settles the answer. For example, PROP_WEBAPP_DISTTYPE set to "database" passes and any other
     * value is flagged.
     */
    private static boolean isNotSupportedProp(String propname, String value) {
        if (propname == null || value == null || value.length() == 0) {
            return false;
        }
        String usValue = (String)_notSupportedProps.get(propname);
        if (usValue != null) {
            if (!usValue.equals(value)) {
                return true;
            }
            return false;
        }
        // Any name ending in one of the jagmgr factory-choice suffixes is accepted only with value
        // "0".
        if (propname.endsWith(PROPEND_JAGMGR_DOMF) || propname.endsWith(PROPEND_JAGMGR_SAXF)
                || propname.endsWith(PROPEND_JAGMGR_XSLTF)) {
            if (!value.equals(VALUE_0)) {
                return true;
            }
            return false;
        }
        if (propname.endsWith(PROPEND_DOMF) || propname.endsWith(PROPEND_DOMF) || propname.endsWith(PROPEND_DOMF)) {
            if (!value.equals(VALUE_EMPTY)) {
                return true;
            }
            return false;
        }
        return false;
    }

    /**
     * Copies every name that from reports, including defaults, into the target with put,
     * overwriting entries that already exist there.
     */
    private static void mergeProps(Properties from, Properties into) {
        Enumeration propEnum = from.propertyNames();
        while (propEnum.hasMoreElements()) {
            String name = (String)propEnum.nextElement();
            into.put(name, from.getProperty(name));
        }
    }

    /**
     * For s = "a=x,b=y" and idx 2, returns "x"; with no later comma it returns the rest of s.
     */
    private static String getNextStringValue(String s, int idx) {
        int cidx = s.indexOf(',', idx);
        if (cidx >= 0) {
            return s.substring(idx, cidx);
        }
        return s.substring(idx);
    }

    /**
     * Reads the text between the first '(' and the first ')' and splits it on commas. The '(' must
     * not be the first character, because lp must be above zero. Tokens are not trimmed, so "
     * cache=C" with a leading space does not match. For "x(cache=C1,table=map:\"T1\")", the cache
     * is "C1" and the table is "T1".
     */
    private static String getStorageInfo(Properties componentProps, boolean forConnCache) {
        String storage = componentProps.getProperty(PROP_COMP_STORAGE);
        if (storage == null || storage.length() == 0) {
            return null;
        }
        String ret = null;
        int lp = storage.indexOf('(');
        int rp = storage.indexOf(')');
        if (lp > 0 && rp > 0 && rp > lp) {
            String q = storage.substring(lp + 1, rp);
            StringTokenizer stok = new StringTokenizer(q, ",");
            while (stok.hasMoreTokens()) {
                String tok = stok.nextToken();
                if (forConnCache) {
                    if (tok.startsWith(CACHE_EQ)) {
                        ret = tok.substring(CACHE_EQ.length());
                        break;
                    }
                } else {
                    if (tok.startsWith(TABLE_EQ)) {
                        ret = tok.substring(TABLE_EQ.length());
                        if (ret.startsWith("map:")) {
                            ret = stripDoubleQuotes(ret.substring("map:".length()));
                        }
                        break;
                    }
                }
            }
        }

        // An empty result such as "cache=" counts as absent, so a cache lookup with an empty name
        // returns null rather than the default.
        if (ret != null && ret.length() == 0) {
            return null;
        }
        if (ret == null && forConnCache) {
            return (EjbCompiler.eas5xDefaultStorageCache);
        }
        return ret;
    }

    /**
     * Chooses a databaseType from the connection library name, then writes one setProperties block
     * of translated settings. An unrecognised library, or a version-check failure, logs a warning
     * and returns before the tag is opened, so no block is left half written. The conncache name
     * and conlibname properties must be present, because their values are dereferenced.
     */
    private static void _configureDataSourceFromConnCacheProps(AntScriptWriter ant, Properties props) {
        String dsname = props.getProperty("com.sybase.jaguar.conncache.name");

        String conlibname = props.getProperty("com.sybase.jaguar.conncache.conlibname");
        String dbtype = null;

        // A JDBC library requires db_type; any db_type beginning with DBTYPE_ORACLE is cut down to
        // exactly that constant.
        if (conlibname.equals("JDBC")) {

            dbtype = props.getProperty("com.sybase.jaguar.conncache.db_type");
            if (dbtype.startsWith(DBTYPE_ORACLE)) {
                dbtype = DBTYPE_ORACLE;
            }

        } else if (conlibname.startsWith("OCI_")) {
            // Versions that checkOciVersion rejects are reported and skipped. A trailing "U"
            // selects the Unicode type, so "OCI_10U" becomes JCM_Oracle_Unicode.
            if (!checkOciVersion(conlibname)) {
                DeployToolLog.$getInstance().warningNSDBType(dsname, conlibname);
                return;
            }
            if (conlibname.endsWith("U")) {
                dbtype = "JCM_Oracle_Unicode";
            } else {
                dbtype = "JCM_Oracle";
            }

        } else if (conlibname.equals("CTLIB_110")) {
            dbtype = "JCM_Sybase";
        } else if (conlibname.equals("ODBC")) {
            dbtype = "JCM_Odbc";
        } else if (conlibname.equals("ODBCU")) {
            dbtype = "JCM_Odbc_Unicode";
        } else {
            DeployToolLog.$getInstance().warningNSDBType(dsname, conlibname);
            return;
        }

        // Only the data source named "JavaCache" gets the extra merge="false" attribute on its
        // tag.
        if (dsname.equals("JavaCache")) {
            ant.beginTag("setProperties", "dataSource", dsname, "merge", "false");
        } else {
            ant.beginTag("setProperties", "dataSource", dsname);
        }
        // An empty db_type from the JDBC branch is written as "Unknown".
        if (dbtype.length() == 0) {
            dbtype = "Unknown";
        }
        ant.setProperty("databaseType", dbtype);

        String remoteServerName = props.getProperty("com.sybase.jaguar.conncache.remotesvrname");
        String xaremoteServerName = props.getProperty("com.sybase.jaguar.conncache.xa.remotesvrname");
        // The XA server name replaces the plain one only when the plain one is missing or blank.
        if ((remoteServerName == null || remoteServerName.trim().length() == 0) && xaremoteServerName != null) {
            remoteServerName = xaremoteServerName;
        }

        String conlibdll = props.getProperty("com.sybase.jaguar.conncache.conlibdll");
        String conlibxadll = props.getProperty("com.sybase.jaguar.conncache.xa.conlibdll");
        // The plain library dll is tested against the non-XA driver names first; the XA dll
        // matters only when none of those match. Each match writes the corresponding replacement
        // class.
        if (conlibname.equals("JDBC")) {
            if (DBDRIVER_CONNPOOLDS.equals(conlibdll) || DBDRIVER_DS.equals(conlibdll)) {
                ant.setProperty("dataSourceClass", DBDRIVER_CONNPOOL_JC6);
            } else if (DBDRIVER_CONNPOOLDS_XA.equals(conlibxadll)) {
                ant.setProperty("dataSourceClass", DBDRIVER_CONNPOOL_JC6);
                ant.setProperty("xaDataSourceClass", DBDRIVER_CONNPOOLDS_XA_JC6);
            } else if (DBDRIVER_SYBDRIVER.equals(conlibdll)) {
                ant.setProperty("driverClass", DBDRIVER_SYBDRIVER_JC6);
            } else if (DBDRIVER_CMP_WRAPPER_SYBASE.equals(conlibdll)) {
                // The CMP wrapper dll maps to the JIT data source, and host, port and database are
                // also split out of the server URL by position.
                ant.setProperty("dataSourceClass", DBDRIVER_JIT_DRIVER_SYBASE);
                setJCConnPoolDSProps(ant, remoteServerName);
            } else if (DBDRIVER_CMP_WRAPPER_ORACLE.equals(conlibdll)) {
                ant.setProperty("driverClass", DBDRIVER_JIT_DRIVER_ORACLE);
            } else {
                // This uses the remote server name after the XA fallback. If it is a "jdbc:" URL,
                // conlibdll is treated as a JDBC driver class; otherwise it is treated as a
                // DataSource class.
                String srvname = remoteServerName;
                if (srvname.startsWith("jdbc:")) {
                    ant.setProperty("driverClass", conlibdll);
                } else {
                    ant.setProperty("dataSourceClass", conlibdll);
                }

            }
            // Every JDBC branch also passes the server name to setDatabaseURL, which writes
            // nothing when the name is null or empty.
            setDatabaseURL(ant, remoteServerName);
        } else {
            // Non-JDBC libraries receive the server name as given. OCI libraries also pass their
            // client and XA library names as jdbc: properties when those are non-empty.
            ant.setProperty("serverName", remoteServerName);
            if (conlibname.startsWith("OCI_")) {
                if (conlibdll != null && conlibdll.length() > 0) {
                    ant.setProperty("jdbc:clientLibrary", conlibdll);
                }
                if (conlibxadll != null && conlibxadll.length() > 0) {
                    ant.setProperty("jdbc:xaLibrary", conlibxadll);
                }
            } else if (conlibname.equals("CTLIB_110") || conlibname.equals("ODBC") || conlibname.equals("ODBCU")) {
            }
        }

        // The user name is forwarded exactly as read.
        String user = props.getProperty("com.sybase.jaguar.conncache.username");
        ant.setProperty("user", user);

        // Password sources are tried in order: protected, then .e, then plain. A value from either
        // of the first two is written with hashAlg Base64 and protected true, a plain one is
        // written as is, and when none exists no password element is written.
        boolean base6t4Pwd = true;
        String pwd = props.getProperty("com.sybase.jaguar.conncache.password.protected");
        if (pwd == null) {
            pwd = props.getProperty("com.sybase.jaguar.conncache.password.e");
            if (pwd == null) {
                pwd = props.getProperty("com.sybase.jaguar.conncache.password");
                base6t4Pwd = false;
            } else {
                base6t4Pwd = true;
            }
        } else {
            base6t4Pwd = true;
        }
        if (pwd != null) {
            if (base6t4Pwd) {
                ant.emptyTag("property", "name", "password", "value", pwd, "hashAlg", "Base64", "protected", "true");
            } else {
                ant.emptyTag("property", "name", "password", "value", pwd);
            }
        }

        // Each optional setting is written only when it is non-blank after trimming; the untrimmed
        // value is what gets written.
        String propValue = props.getProperty("com.sybase.jaguar.conncache.check", "");
        if (propValue.trim().length() > 0) {
            ant.setProperty("pingSQL", propValue);
        }

        propValue = props.getProperty("com.sybase.jaguar.conncache.checkallowed", "");
        if (propValue.trim().length() > 0) {
            ant.setProperty("pingConnections", propValue);
        }

        propValue = props.getProperty("com.sybase.jaguar.conncache.highavailability", "");
        if (propValue.trim().length() > 0) {
            // Settings without a dedicated data source property name are written as
            // "jdbc:"-prefixed driver properties.
            ant.setProperty("jdbc:" + "csHaFailover", propValue);
        }

        propValue = props.getProperty("CS_HOSTNAME", "");
        if (propValue.trim().length() > 0) {
            ant.setProperty("jdbc:" + "csHostName", propValue);
        }

        propValue = props.getProperty("CS_APPNAME", "");
        if (propValue.trim().length() > 0) {
            ant.setProperty("jdbc:" + "csAppName", propValue);
        }

        propValue = props.getProperty("CS_PACKETSIZE", "");
        if (propValue.trim().length() > 0) {
            ant.setProperty("jdbc:" + "csPacketSize", propValue);
        }

        propValue = props.getProperty("CS_TDS_VERSION", "");
        if (propValue.trim().length() > 0) {
            ant.setProperty("jdbc:" + "csTdsVersion", propValue);
        }

        propValue = props.getProperty("com.sybase.jaguar.conncache.idletimeout", "");
        if (propValue.trim().length() > 0) {
            ant.setProperty("maxIdleTime", propValue);
        }

        propValue = props.getProperty("com.sybase.jaguar.conncache.poolsize.max", "");
        if (propValue.trim().length() > 0) {
            ant.setProperty("maxPoolSize", propValue);
        }

        propValue = props.getProperty("com.sybase.jaguar.conncache.poolsize.min", "");
        if (propValue.trim().length() > 0) {
            ant.setProperty("minPoolSize", propValue);
        }

        propValue = props.getProperty("com.sybase.jaguar.conncache.ssa", "");
        if (propValue.trim().length() > 0) {
            ant.setProperty("setSessionAuth", propValue);
        }

        propValue = props.getProperty("com.sybase.jaguar.conncache.ssa.systemid", "");
        if (propValue.trim().length() > 0) {
            ant.setProperty("setSessionAuthSystemID", propValue);
        }

        propValue = props.getProperty("com.sybase.jaguar.conncache.wait", "");
        if (propValue.trim().length() > 0) {
            ant.setProperty("maxWait", propValue);
        }

        // migrate con-cache config-properties as well
        propValue = props.getProperty("com.sybase.jaguar.conncache.config-property", "");
        if (propValue.trim().length() > 0) {
            migrateConnCacheConfigProps(ant, propValue);
        }

        // Closes the block opened by beginTag; every path that reaches here opened exactly one
        // tag.
        ant.endSetProperties();
    }

    /**
     * Splits the value on parentheses and reads one name/value pair from each segment. For
     * example, "(env-entry-name=APPNAME,env-entry-value=x)" writes jdbc:APPNAME = x. A segment
     * lacking either part is skipped. A name of dynamic_prepare, in any case and with surrounding
     * spaces, is never forwarded.
     */
    private static void migrateConnCacheConfigProps(AntScriptWriter ant, String propValue) {
        StringTokenizer stok = new StringTokenizer(propValue, "()");
        while (stok.hasMoreTokens()) {
            String s = stok.nextToken();
            String name = null;
            String value = null;
            ArrayList argList = ListUtil.getCommaSeparatedList(s);
            Iterator args = argList.iterator();
            while (args.hasNext()) {
                String arg = (String)args.next();
                if (arg.startsWith(ENV_ENTRY_VAL)) {
                    value = StringUtil.afterFirst(ENV_ENTRY_VAL, arg);
                } else if (arg.startsWith(ENV_ENTRY_NAME)) {
                    name = StringUtil.afterFirst(ENV_ENTRY_NAME, arg);
                }
            }

            if (name != null && value != null) {
                boolean ok = true;
                if (name.trim().toLowerCase().equals("dynamic_prepare")) {
                    ok = false;
                }
                if (ok) {
                    ant.setProperty("jdbc:" + name, value);
                }
            }

        }

    }

    /**
     * A value starting with "jdbc:" is written whole as databaseURL. Otherwise, colon-separated
     * name=value tokens are written one by one, with known names mapped case-insensitively. For
     * example, "ServerName=h:Port=5000:foo=bar" gives serverName=h, portNumber=5000 and
     * jdbc:foo=bar. Tokens without '=' are ignored.
     */
    private static void setDatabaseURL(AntScriptWriter ant, String serverUrl) {
        if (serverUrl == null || serverUrl.length() == 0) {
            return;
        }
        if (serverUrl.startsWith(JDBC_COLON)) {
            ant.setProperty("databaseURL", serverUrl);
        } else {
            StringTokenizer st = new StringTokenizer(serverUrl, ":");
            while (st.hasMoreTokens()) {
                String prop = st.nextToken();
                // Only the first '=' splits the token, so a value may itself contain '='.
                if (prop.indexOf("=") != -1) {
                    String name = StringUtil.beforeFirst("=", prop);
                    String value = StringUtil.afterFirst("=", prop);
                    String antProp = "jdbc:" + name;
                    String lAntProp = antProp.toLowerCase();
                    if (lAntProp.equals("jdbc:servername") || lAntProp.equals("jdbc:server")) {
                        antProp = "serverName";
                    } else if (lAntProp.equals("jdbc:networkprotocol")) {
                        antProp = "networkProtocol";
                    } else if (lAntProp.equals("jdbc:portnumber") || lAntProp.equals("jdbc:port")) {
                        antProp = "portNumber";
                    } else if (lAntProp.equals("jdbc:servicename")) {
                        antProp = "serviceName";
                    } else if (lAntProp.equals("jdbc:databasename")) {
                        antProp = "databaseName";
                    }
                    ant.setProperty(antProp, value);
                }
            }
        }
    }

    private static void setORAConnPoolDSProps(AntScriptWriter ant, String serverUrl) {
        String[] propties = serverUrl.split(":");
        for (int len = 3; len < propties.length; len++) {
            switch (len) {
                case 3:
                    String serverName = propties[3];
                    if (serverName.startsWith("@")) {
                        serverName = serverName.substring(1);
                    }
                    ant.setProperty("serverName", serverName);
                    break;
                case 4:
                    String portNumber = propties[4];
                    ant.setProperty("portNumber", portNumber);
                    break;
                case 5:
                    String databaseName = propties[5];
                    ant.setProperty("databaseName", databaseName);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Splits the URL on ':' and uses positions 3 and 4 only. For "jdbc:x:y:host1:5000/mydb" it
     * writes serverName host1, portNumber 5000 and databaseName mydb. Without a '/', position 4 is
     * taken whole as the port. A URL with fewer than four parts writes nothing.
     */
    private static void setJCConnPoolDSProps(AntScriptWriter ant, String serverUrl) {
        String[] propties = serverUrl.split(":");
        for (int len = 3; len < propties.length; len++) {
            switch (len) {
                case 3:
                    String serverName = propties[3];
                    ant.setProperty("serverName", serverName);
                    break;
                case 4:
                    int idx = propties[4].indexOf("/");
                    if (idx != -1) {
                        String databaseName = propties[4].substring(idx + 1);
                        String portNumber = propties[4].substring(0, idx);
                        ant.setProperty("portNumber", portNumber);
                        ant.setProperty("databaseName", databaseName);
                    } else {
                        String portNumber = propties[4];
                        ant.setProperty("portNumber", portNumber);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    private static void setConnPoolDSProps(AntScriptWriter ant, String serverUrl) {
        StringTokenizer st = new StringTokenizer(serverUrl, ":");
        while (st.hasMoreTokens()) {
            String s = st.nextToken();
            if (s.startsWith(PREFIX_SERVER)) {
                ant.setProperty("serverName", s.substring(PREFIX_SERVER.length()));
            } else if (s.startsWith(PREFIX_PORT)) {
                ant.setProperty("portNumber", s.substring(PREFIX_PORT.length()));
            }
        }
    }

    /**
     * Removes at most one leading and one trailing double quote, each independently, so "\"T1"
     * becomes "T1".
     */
    private static String stripDoubleQuotes(String s) {
        if (s.startsWith("\"")) {
            s = s.substring(1);
        }
        if (s.endsWith("\"")) {
            s = s.substring(0, s.length() - 1);
        }
        return s;
    }

    /**
     * Translates the old lowercase isolation name through _isoLevelMap, so "read_committed"
     * becomes "ReadCommitted". A null argument, a missing property or an unmapped value all give
     * null.
     */
    public static String convertIsolationLevel(Properties componentProps) {
        if (componentProps == null) {
            return null;
        }
        String oldValue = componentProps.getProperty(PROP_COMP_CMPISOLEVEL);
        if (oldValue == null) {
            return null;
        }
        return _isoLevelMap.getProperty(oldValue);
    };

    /**
     * Returns the component's auto.failover value, or the caller's default when the Properties
     * object or the property is missing.
     */
    public static String getComponentAutoFailedOver(Properties componentProps, String defaultValue) {
        if (componentProps == null) {
            return defaultValue;
        }
        String value = componentProps.getProperty(PROP_COMP_AUTOFAILOVER);
        if (value == null) {
            return defaultValue;
        }
        return value;
    }

    /**
     * Parses the digits right after "OCI_" and accepts 9 or more. "OCI_10U" gives 10 and is
     * accepted, "OCI_8" is rejected, and "OCI_U" yields no digits, so the parse fails and the
     * result is false.
     */
    public static boolean checkOciVersion(String conlibname) {
        if (!conlibname.startsWith("OCI_")) {
            return false;
        }

        String versionS = conlibname.substring("OCI_".length());
        int i = 0;
        StringBuffer sb = new StringBuffer();
        while (i < versionS.length() && Character.isDigit(versionS.charAt(i))) {
            char c = versionS.charAt(i);
            if (Character.isDigit(c)) {
                i++;
                sb.append(c);
            }
        }
        try {
            int ver = Integer.parseInt(sb.toString());
            if (ver >= 9) {
                return true;
            } else {
                return false;
            }
        } catch (Throwable t) {
            return false;
        }
    }

    /**
     * Read package name from jar
     *
     * @param jarPath
     * @return String
     */
    public static String getPkgNameFromEjbJar(String jarPath) {
        JarFile jarf = null;
        InputStream is = null;
        String name = null;
        try {
            jarf = new JarFile(jarPath);
            ZipEntry ze = jarf.getEntry("META-INF/sybase-easerver-config.xml");
            if (ze == null) {
                ze = jarf.getEntry("META-INF\\sybase-easerver-config.xml");
            }
            if (ze != null) {
                is = jarf.getInputStream(ze);
                EAServerConfigUtil easc = new EAServerConfigUtil(is);
                String pkgName = null;
                String entity;
                Set entities = easc._propsMap.keySet();
                Iterator iter = entities.iterator();
                while (iter.hasNext()) {
                    entity = (String)iter.next();
                    if (entity.startsWith(ENT_PACKAGE)) {
                        if (pkgName == null) {
                            pkgName = getEntityName(entity);
                        } else {
                            // only one package is supported,
                            pkgName = null;
                            break;
                        }
                    }
                }
                if (pkgName != null) {
                    name = pkgName;
                }
            }
        } catch (Throwable t) {
            name = null;
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    // ignore
                }
            }
            if (jarf != null) {
                try {
                    jarf.close();
                } catch (IOException ioe) {
                    // ignore
                }
            }
        }
        return name;
    }

    /**
     * Read the EAServer properties
     *
     * @param in
     * @return Properties
     */
    public static Properties readEAServerProperties(InputStream in) {
        Properties props = new Properties();
        if (in == null) {
            return props;
        }
        try {
            InputStreamReader isr = new InputStreamReader(in);
            String value;
            String name;
            int idx;
            BufferedReader br = new BufferedReader(isr);
            String line = null;
            while ((line = br.readLine()) != null) {
                if (line.startsWith("#")) {
                    continue;
                }
                idx = line.indexOf("=");
                if (idx > 0) {
                    name = line.substring(0, idx);
                    value = line.substring(idx + 1);
                    props.setProperty(name, value);
                }
            }
        } catch (IOException e) {
        }
        return props;
    }
    /**
     * Attribute names and default delimiters that setupMacros uses for each Macro element.
     */
    private static final String ATTR_BEGIN = "begin";

    private static final String ATTR_END = "end";

    private static final String DEFAULT_BEGIN = "#{";

    private static final String DEFAULT_END = "}";

    /**
     * Markers that getResourceEnvRefMap looks for in each parenthesised segment.
     */
    private static final String RESENVREFNAME_EQ = "resource-env-ref-name=";

    private static final String RESENVREFLINK_EQ = "jag-resource=";

    /**
     * Token prefixes that getStorageInfo matches inside the parentheses of the storage value.
     */
    private static final String CACHE_EQ = "cache=";

    private static final String TABLE_EQ = "table=";

    /**
     * Public names for source conncache keys (CCPROP_) and generated property names (CPROP_).
     * _configureDataSourceFromConnCacheProps spells the same strings inline, so editing a constant
     * here does not change what it reads or writes.
     */
    public static final String CPROP_DATABASEURL = "databaseURL";

    public static final String CPROP_DBNAME = "databaseName";

    public static final String CPROP_PORTNUMBER = "portNumber";

    public static final String CCPROP_NAME = "com.sybase.jaguar.conncache.name";

    public static final String CCPROP_PASSWORD = "com.sybase.jaguar.conncache.password";

    public static final String CCPROP_PASSWORD_E = "com.sybase.jaguar.conncache.password.e";

    public static final String CCPROP_PASSWORD_PROT = "com.sybase.jaguar.conncache.password.protected";

    public static final String CPROP_PASSWORD = "password";

    public static final String CCPROP_REMOTESRVNAME = "com.sybase.jaguar.conncache.remotesvrname";

    public static final String CCPROP_XAREMOTESRVNAME = "com.sybase.jaguar.conncache.xa.remotesvrname";

    public static final String CPROP_SERVERNAME = "serverName";

    public static final String CCPROP_USERNAME = "com.sybase.jaguar.conncache.username";

    public static final String CPROP_USER = "user";

    public static final String CCPROP_DB_TYPE = "com.sybase.jaguar.conncache.db_type";

    public static final String CPROP_DATABASETYPE = "databaseType";

    public static final String CCPROP_CONLIBNAME = "com.sybase.jaguar.conncache.conlibname";

    public static final String CCPROP_CONLIBDLL = "com.sybase.jaguar.conncache.conlibdll";

    public static final String CCPROP_CONLIBDLL_XA = "com.sybase.jaguar.conncache.xa.conlibdll";

    public static final String CCPROP_CHECK = "com.sybase.jaguar.conncache.check";

    public static final String CPROP_PINGSQL = "pingSQL";

    public static final String CCPROP_CHECK_ALLOWED = "com.sybase.jaguar.conncache.checkallowed";

    public static final String CPROP_PINGCONN = "pingConnections";

    public static final String CCPROP_CONFIGPROP = "com.sybase.jaguar.conncache.config-property";

    public static final String CCPROP_HIGHAVAIL = "com.sybase.jaguar.conncache.highavailability";

    public static final String CPROP_HIGHAVAIL = "csHaFailover";

    public static final String CCPROP_CTLIB_PROP_CS_HOSTNAME = "CS_HOSTNAME";

    public static final String CPROP_CTLIB_PROP_CS_HOSTNAME = "csHostName";

    public static final String CCPROP_CTLIB_PROP_CS_APPNAME = "CS_APPNAME";

    public static final String CPROP_CTLIB_PROP_CS_APPNAME = "csAppName";

    public static final String CCPROP_CTLIB_PROP_CS_PACKETSIZE = "CS_PACKETSIZE";

    public static final String CPROP_CTLIB_PROP_CS_PACKETSIZE = "csPacketSize";

    public static final String CCPROP_CTLIB_PROP_CS_TDSVERSION = "CS_TDS_VERSION";

    public static final String CPROP_CTLIB_PROP_CS_TDSVERSION = "csTdsVersion";

    public static final String CCPROP_IDLE = "com.sybase.jaguar.conncache.idletimeout";

    public static final String CPROP_MAXIDLE = "maxIdleTime";

    public static final String CCPROP_MAXPOOL = "com.sybase.jaguar.conncache.poolsize.max";

    public static final String CPROP_MAXPOOLSIZE = "maxPoolSize";

    public static final String CCPROP_MINPOOL = "com.sybase.jaguar.conncache.poolsize.min";

    public static final String CPROP_MINPOOLSIZE = "minPoolSize";

    public static final String CCPROP_SSA = "com.sybase.jaguar.conncache.ssa";

    public static final String CPROP_SSA = "setSessionAuth";

    public static final String CCPROP_SSA_SYSTEMID = "com.sybase.jaguar.conncache.ssa.systemid";

    public static final String CPROP_SSA_SYSTEMID = "setSessionAuthSystemID";

    public static final String CCPROP_WAIT = "com.sybase.jaguar.conncache.wait";

    public static final String CPROP_MAXWAIT = "maxWait";

    /**
     * Library names matching the literals that _configureDataSourceFromConnCacheProps compares
     * conlibname with; CONLIB_OCI is used there as a prefix.
     */
    public static final String CONLIB_JDBC = "JDBC";

    public static final String CONLIB_CTLIB = "CTLIB_110";

    public static final String CONLIB_ODBC = "ODBC";

    public static final String CONLIB_ODBCU = "ODBCU";

    public static final String CONLIB_OCI = "OCI_";

    public static final String DBTYPE_ORACLE = "Oracle";

    public static final String DBTYPE_SQLSERVER = "SQL_Server";

    public static final String DBTYPE_UNKNOWN = "Unknown";

    public static final String DBTYPE_JCM_SYBASE = "JCM_Sybase";

    public static final String DBTYPE_JCM_ODBC = "JCM_Odbc";

    public static final String DBTYPE_JCM_OCBCU = "JCM_Odbc_Unicode";

    public static final String DBTYPE_JCM_ORACLE = "JCM_Oracle";

    public static final String DBTYPE_JCM_ORACLEU = "JCM_Oracle_Unicode";

    /**
     * The jdbc2 and CMP wrapper names are compared with the configured dll names. The jdbc3, JIT
     * and XA names are what gets written in their place.
     */
    public static final String DBDRIVER_DS = "com.sybase.jdbc2.jdbc.SybDataSource";

    public static final String DBDRIVER_CONNPOOLDS = "com.sybase.jdbc2.jdbc.SybConnectionPoolDataSource";

    public static final String DBDRIVER_CONNPOOLDS_XA = "com.sybase.jdbc2.jdbc.SybXADataSource";

    public static final String DBDRIVER_SYBDRIVER = "com.sybase.jdbc2.jdbc.SybDriver";

    public static final String DBDRIVER_ORACLEDRIVER = "oracle.jdbc.driver.OracleDriver";

    public static final String DBDRIVER_SYBDRIVER_JC6 = "com.sybase.jdbc3.jdbc.SybDriver";

    public static final String DBDRIVER_CONNPOOL_JC6 = "com.sybase.jdbc3.jdbc.SybDataSource";

    public static final String DBDRIVER_CONNPOOLDS_XA_JC6 = "com.sybase.jdbc3.jdbc.SybXADataSource";

    public static final String DBDRIVER_JIT_DRIVER_SYBASE = "com.sybase.djc.sql.jit.SybaseDataSource3";

    public static final String DBDRIVER_JIT_DRIVER_SYBASE_XA = "com.sybase.djc.sql.jit.SybaseXADataSource3";

    public static final String DBDRIVER_JIT_DRIVER_ORACLE = "com.sybase.djc.sql.jit.OracleDriver";

    public static final String DBDRIVER_CMP_WRAPPER_SYBASE = "com.sybase.ejb.cmp.SybaseDriver";

    public static final String DBDRIVER_CMP_WRAPPER_ORACLE = "com.sybase.ejb.cmp.OracleDriver";

    public static final String SETPROP_DATASOURCE = "dataSource";
    /**
     * Prefixes that migrateConnCacheConfigProps strips from each comma-separated argument to get
     * the property name and value.
     */
    private static final String ENV_ENTRY_VAL = "env-entry-value=";
    private static final String ENV_ENTRY_NAME = "env-entry-name=";
    private static final String JDBC_COLON = "jdbc:";
    private static final String PREFIX_SERVER = "Server=";
    private static final String PREFIX_PORT = "Port=";

    /**
     * Filled by a static block that runs after the first one because static initialisers run in
     * textual order; both finish before any method can be called.
     */
    private static Properties _isoLevelMap;

    static {
        _isoLevelMap = new Properties();
        _isoLevelMap.setProperty("read_cache", "ReadCache");
        _isoLevelMap.setProperty("read_cache_verify_updates", "ReadCacheVerifyUpdates");
        _isoLevelMap.setProperty("read_committed", "ReadCommitted");
        _isoLevelMap.setProperty("read_committed_verify_updates", "ReadCommittedVerifyUpdates");
        _isoLevelMap.setProperty("read_committed_with_cache", "ReadCommittedWithCache");
        _isoLevelMap.setProperty("read_committed_verify_updates_with_cache", "ReadCommittedVerifyUpdatesWithCache");
        _isoLevelMap.setProperty("repeatable_read", "RepeatableRead");
        _isoLevelMap.setProperty("repeatable_read_with_cache", "RepeatableReadWithCache");
    }
}

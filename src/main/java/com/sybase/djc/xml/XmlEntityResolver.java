package com.sybase.djc.xml;

import com.sybase.djc.Component;
import com.sybase.djc.properties.BooleanProperty;
import com.sybase.djc.properties.PropertyMap;
import com.sybase.djc.properties.SystemProperties;
import com.sybase.djc.repository.Repository;
import com.sybase.djc.util.Base16Binary;
import com.sybase.djc.util.ConcurrentHashMap;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;

import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public abstract class XmlEntityResolver implements EntityResolver {
		
	public static final Component component = new Component(XmlEntityResolver.class);
	
	/**
	 * Casts whatever component supplies, so a ClassCastException follows if that object is not an
	 * XmlEntityResolver.
	 */
	public static XmlEntityResolver getInstance() {
		return (XmlEntityResolver)component.getInstance();
	}
	
	/**
	 * Switch for the two-level entity cache, named djc.enableXmlEntityCache, which defaults to
	 * true.
	 */
	public static final BooleanProperty enableXmlEntityCache 
	=
	 new BooleanProperty(SystemProperties.class, "djc.enableXmlEntityCache").defaultValue(true);

	/**
	 * Sampled once at class initialization, so a later change to the property does not switch
	 * resolveEntity between its paths.
	 */
	public static final boolean ENABLE_ENTITY_CACHE = enableXmlEntityCache.getBoolean();
	/**
	 * Maps a system id, either a full URL or a bare file name, to a classpath path under dtds/ or
	 * xsds/, and several ids share one target.
	 */
	private static HashMap _localPathMap = new HashMap();
	private static ClassLoader _classLoader = null;
	/**
	 * Prefix that resolveEntity puts before a bare J2EE 1.4 schema name so that the name matches
	 * the key its full URL is stored under.
	 */
	private static final String j2eeNameSpace = "http://java.sun.com/xml/ns/j2ee/";
	/**
	 * Used only as a set: keys equal values, and only a non-null get is tested.
	 */
	private static HashMap _j2eeSchemas = new HashMap();
	
	static {
		//Public Id's as system Id's (bui)

		//DTDs
		_localPathMap.put("http://java.sun.com/dtd/application_1_3.dtd", "dtds/application_1_3.dtd");
		_localPathMap.put("http://java.sun.com/dtd/application-client_1_3.dtd", "dtds/application-client_1_3.dtd");
 
		_localPathMap.put("http://java.sun.com/dtd/connector_1_0.dtd", "dtds/connector_1_0.dtd");

		_localPathMap.put("http://java.sun.com/dtd/ejb-jar_2_0.dtd", "dtds/ejb-jar_2_0.dtd");
		_localPathMap.put("http://java.sun.com/j2ee/dtds/ejb-jar_1_1.dtd", "dtds/ejb-jar_1_1.dtd");

		_localPathMap.put("http://www.sybase.com/dtds/easerver/sybase-easerver-config_1_0.dtd", "dtds/sybase-easerver-config_1_0.dtd"); 
		_localPathMap.put("http://download.sybase.com/specifications/xsd/sybase-easerver-config_1_0.dtd", "dtds/sybase-easerver-config_1_0.dtd"); 

		_localPathMap.put("http://java.sun.com/dtd/web-app_2_3.dtd", "dtds/web-app_2_3.dtd");
		_localPathMap.put("http://java.sun.com/j2ee/dtds/web-app_2_2.dtd", "dtds/web-app_2_2.dtd");

		_localPathMap.put("http://java.sun.com/dtd/web-jsptaglibrary_1_2.dtd", "dtds/web-jsptaglibrary_1_2.dtd");
		_localPathMap.put("http://java.sun.com/j2ee/dtds/web-jsptaglibrary_1_2.dtd", "dtds/web-jsptaglibrary_1_2.dtd");
		
		_localPathMap.put("http://www.w3.org/2001/XMLSchema.dtd","dtds/XMLSchema.dtd");
		_localPathMap.put("http://www.w3.org/2001/datatypes.dtd","dtds/datatypes.dtd");

		//Relative file names as system Id's (djc)
		
		//DTD's
		_localPathMap.put("application_1_3.dtd", "dtds/application_1_3.dtd");
		_localPathMap.put("application-client_1_3.dtd", "dtds/application-client_1_3.dtd");
 
		_localPathMap.put("connector_1_0.dtd", "dtds/connector_1_0.dtd");

		_localPathMap.put("ejb-jar_2_0.dtd", "dtds/ejb-jar_2_0.dtd");
		_localPathMap.put("ejb-jar_1_1.dtd", "dtds/ejb-jar_1_1.dtd");

		_localPathMap.put("sybase-easerver-config_1_0.dtd", "dtds/sybase-easerver-config_1_0.dtd"); 

		_localPathMap.put("web-app_2_3.dtd", "dtds/web-app_2_3.dtd");
		_localPathMap.put("web-app_2_2.dtd", "dtds/web-app_2_2.dtd");

		_localPathMap.put("web-jsptaglibrary_1_2.dtd", "dtds/web-jsptaglibrary_1_2.dtd");
		
		_localPathMap.put("XMLSchema.dtd","dtds/XMLSchema.dtd");
		_localPathMap.put("datatypes.dtd","dtds/datatypes.dtd");

		// Names without a version select one fixed version; for example, web-app.dtd is served
		// from dtds/web-app_2_3.dtd.
		_localPathMap.put("application.dtd", "dtds/application_1_3.dtd");
		_localPathMap.put("application-client.dtd", "dtds/application-client.dtd");
 
		_localPathMap.put("connector.dtd", "dtds/connector_1_0.dtd");

		_localPathMap.put("ejb-jar_2_0.dtd", "dtds/ejb-jar_2_0.dtd");

		_localPathMap.put("sybase-easerver-config.dtd", "dtds/sybase-easerver-config_1_0.dtd"); 

		_localPathMap.put("web-app.dtd", "dtds/web-app_2_3.dtd");

		_localPathMap.put("web-jsptaglibrary.dtd", "dtds/web-jsptaglibrary_1_2.dtd");
		
		//Public Id's as system Id's (bui)
		
		//Schemas
		_localPathMap.put("http://java.sun.com/xml/ns/j2ee/application_1_4.xsd", "xsds/application_1_4.xsd");
		_localPathMap.put("http://java.sun.com/xml/ns/j2ee/application-client_1_4.xsd", "xsds/application-client_1_4.xsd");
  
		_localPathMap.put("http://java.sun.com/xml/ns/j2ee/connector_1_5.xsd", "xsds/connector_1_5.xsd");

		_localPathMap.put("http://java.sun.com/xml/ns/j2ee/ejb-jar_2_1.xsd", "xsds/ejb-jar_2_1.xsd"); 

		_localPathMap.put("http://java.sun.com/xml/ns/j2ee/j2ee_1_4.xsd", "xsds/j2ee_1_4.xsd");
		_localPathMap.put("http://java.sun.com/xml/ns/j2ee/j2ee_jaxrpc_mapping_1_1.xsd", "xsds/j2ee_jaxrpc_mapping_1_1.xsd");

		_localPathMap.put("http://java.sun.com/xml/ns/j2ee/j2ee_web_services_1_1.xsd", "xsds/j2ee_web_services_1_1.xsd");
		_localPathMap.put("http://java.sun.com/xml/ns/j2ee/j2ee_web_services_client_1_1.xsd", "xsds/j2ee_web_services_client_1_1.xsd");
		
		_localPathMap.put("http://www.ibm.com/webservices/xsd/j2ee_web_services_1_1.xsd", "xsds/j2ee_web_services_1_1.xsd");
		_localPathMap.put("http://www.ibm.com/webservices/xsd/j2ee_web_services_client_1_1.xsd", "xsds/j2ee_web_services_client_1_1.xsd");

		_localPathMap.put("http://java.sun.com/xml/ns/j2ee/jsp_2_0.xsd", "xsds/jsp_2_0.xsd");

 		_localPathMap.put("http://java.sun.com/xml/ns/j2ee/web-app_2_4.xsd", "xsds/web-app_2_4.xsd");

		_localPathMap.put("http://java.sun.com/xml/ns/j2ee/web-jsptaglibrary_2_0.xsd", "xsds/web-jsptaglibrary_2_0.xsd");

		_localPathMap.put("http://www.w3.org/2001/xml.xsd", "xsds/xml.xsd");

		//Relative file names as system Id's (djc)
		
		//Schemas
		_localPathMap.put("application_1_4.xsd", "xsds/application_1_4.xsd"); 
		_localPathMap.put("application-client_1_4.xsd", "xsds/application-client_1_4.xsd");
  
		_localPathMap.put("connector_1_5.xsd", "xsds/connector_1_5.xsd");

		_localPathMap.put("ejb-jar_2_1.xsd", "xsds/ejb-jar_2_1.xsd"); 

		_localPathMap.put("j2ee_1_4.xsd", "xsds/j2ee_1_4.xsd");
		_localPathMap.put("j2ee_jaxrpc_mapping_1_1.xsd", "xsds/j2ee_jaxrpc_mapping_1_1.xsd");

		_localPathMap.put("j2ee_web_services_1_1.xsd", "xsds/j2ee_web_services_1_1.xsd");
		_localPathMap.put("j2ee_web_services_client_1_1.xsd", "xsds/j2ee_web_services_client_1_1.xsd");

		_localPathMap.put("jsp_2_0.xsd", "xsds/jsp_2_0.xsd");

 		_localPathMap.put("web-app_2_4.xsd", "xsds/web-app_2_4.xsd");

		_localPathMap.put("web-jsptaglibrary_2_0.xsd", "xsds/web-jsptaglibrary_2_0.xsd");

		_localPathMap.put("xml.xsd", "xsds/xml.xsd");
		
		_localPathMap.put("application.xsd", "xsds/application_1_4.xsd");
		_localPathMap.put("application-client.xsd", "xsds/application-client_1_4.xsd");
		  
		_localPathMap.put("connector.xsd", "xsds/connector_1_5.xsd");

		_localPathMap.put("ejb-jar.xsd", "xsds/ejb-jar_2_1.xsd"); 

		_localPathMap.put("j2ee.xsd", "xsds/j2ee_1_4.xsd");
		_localPathMap.put("j2ee_jaxrpc_mapping.xsd", "xsds/j2ee_jaxrpc_mapping_1_1.xsd");

		_localPathMap.put("j2ee_web_services.xsd", "xsds/j2ee_web_services.xsd");
		_localPathMap.put("j2ee_web_services_client_1_1.xsd", "xsds/j2ee_web_services_client.xsd");

		_localPathMap.put("jsp.xsd", "xsds/jsp_2_0.xsd");

 		_localPathMap.put("web-app.xsd", "xsds/web-app_2_4.xsd");

		_localPathMap.put("web-jsptaglibrary.xsd", "xsds/web-jsptaglibrary_2_0.xsd");
	
		//J2EE 1.4 schema names, looked up in the cache under the j2ee namespace
		_j2eeSchemas.put("application_1_4.xsd", "application_1_4.xsd");
		_j2eeSchemas.put("application-client_1_4.xsd", "application-client_1_4.xsd");
		_j2eeSchemas.put("connector_1_5.xsd", "connector_1_5.xsd");
		_j2eeSchemas.put("ejb-jar_2_1.xsd", "ejb-jar_2_1.xsd");
		_j2eeSchemas.put("j2ee_1_4.xsd", "j2ee_1_4.xsd");
		_j2eeSchemas.put("j2ee_jaxrpc_mapping_1_1.xsd", "j2ee_jaxrpc_mapping_1_1.xsd");
		_j2eeSchemas.put("j2ee_web_services_1_1.xsd", "j2ee_web_services_1_1.xsd");
		_j2eeSchemas.put("j2ee_web_services_client_1_1.xsd", "j2ee_web_services_client_1_1.xsd");
		_j2eeSchemas.put("jsp_2_0.xsd", "jsp_2_0.xsd");
		_j2eeSchemas.put("web-app_2_4.xsd", "web-app_2_4.xsd");
		_j2eeSchemas.put("web-jsptaglibrary_2_0.xsd", "web-jsptaglibrary_2_0.xsd");
		
	    //Use this class's loader, falling back to the system class loader.
	    _classLoader = XmlEntityResolver.class.getClassLoader();
        // Class.getClassLoader returns null for a class loaded by the bootstrap loader, so
        // getResourceAsStream would have no loader to call on.
        if (_classLoader == null)
            _classLoader = ClassLoader.getSystemClassLoader();
	}	
	
	/**
	 * Names the repository component whose properties hold persisted entities as hex text, keyed
	 * by getHashKey.
	 */
	private static String ENTITY_CACHE;

	/**
	 * In-memory map from getHashKey keys to entity bytes, shared by all instances; entries are
	 * only added, never removed.
	 */
	private static ConcurrentHashMap _entityCache; 
	
	static
	{
		ENTITY_CACHE = "com.sybase.djc.xml.XmlEntityCache";
		_entityCache = new ConcurrentHashMap();
	}
	
	/**
	 * Returns null when nothing is found, which under the SAX contract makes the parser open the
	 * system id itself. A result carries the id it was found under, and that id can differ from
	 * the argument after the namespace retry.
	 */
	@Override
	public InputSource resolveEntity(String publicId, String systemId) throws SAXException, IOException 
	{

		//If local property turned off then just get entity from dtds / local schemas 
		
		if (!ENABLE_ENTITY_CACHE) {
			// This path matches on systemId alone and ignores publicId; an unmapped id, or a
			// mapped resource missing from the classpath, gives null.
			String localPath = (String)_localPathMap.get(systemId);
			if (localPath==null) { //return null if mapping not present:
				return null;
			}
            
            InputStream input =_classLoader.getResourceAsStream(localPath);
            if (input == null) {
            	return null;
            } else { //return inputSource for file:  
                InputSource is = new InputSource(input);
                // Keeping the original system id lets the parser resolve relative references
                // inside the entity against it rather than the classpath location.
                is.setSystemId(systemId);
                return is;
            }
		}
		
		//If local property turned on then try get entity from cache
		byte[] bytes = resolveFromCache(publicId, systemId);
		
		//if still no cache value then check if system id is for j2ee-1.4 schemas, and check cache for
        //schema entered with j2ee namespace as system id. 
		if ((bytes==null)&&(!systemId.startsWith("http://"))) {
			// Takes the text after the last slash, so META-INF/ejb-jar_2_1.xsd gives
			// ejb-jar_2_1.xsd; with no slash, lastIndexOf returns -1 and the whole id is kept.
			String schemaDoc = systemId.substring(systemId.lastIndexOf("/")+1);
			if (_j2eeSchemas.get(schemaDoc)!=null) {
				// Reassigning systemId makes the server step and the returned InputSource use the
				// namespace URL, and because that URL is also in _localPathMap, a cache miss still
				// reaches the bundled xsds/ copy.
				systemId = j2eeNameSpace + schemaDoc;
				bytes = resolveFromCache(publicId, systemId);
			} 
		}
		
		//if still no cache value then get from resolveFromServer
		if ((bytes==null)&&(systemId.startsWith("http://"))) {
			bytes = resolveFromServer(publicId, systemId);
		}
		
		//check bytes again and return null if still null.
		if (bytes==null) {
			return null;
		} else { //else create and return inputSource from bytes (and set systemId)
			InputSource is = new InputSource(new ByteArrayInputStream(bytes));
			is.setSystemId(systemId);
			return is;
		}
	}
	
    /**
     * Key for both cache levels; it uses only systemId, so entities differing only in publicId
     * share an entry unless a subclass overrides this.
     */
    protected String getHashKey(String publicId, String systemId) {
        return systemId;
    }

    /**
     * Checks memory first and, on a miss, the repository, copying a repository hit into memory so
     * later lookups skip the repository; returns null when neither level has the key.
     */
    protected byte[] resolveFromCache(String publicId, String systemId) {
        String key = getHashKey(publicId, systemId);
        
        byte[] bytes = (byte[]) _entityCache.get(key);

        if (bytes == null) {

            // Serializes repository reads with the read-modify-write of the same property map in
            // resolveFromServer.
            synchronized (_entityCache) {
               
                // fall back to the copy persisted in the repository
                PropertyMap map = Repository.getInstance().getComponentProperties(ENTITY_CACHE);
                // An absent key yields the supplied default, and its zero length leaves bytes
                // null.
                String hex = map.getProperty(key, "");
                if (hex.length() != 0) {
                    // Decodes two hex characters per byte, so a 2048-character property becomes
                    // 1024 bytes.
                    bytes = Base16Binary.fromString(hex);
                    _entityCache.put(key, bytes);
                }
            }

        }
        
        return bytes;
    }
	
	/**
	 * Reads the bundled resource if _localPathMap names one that exists, and otherwise reads the
	 * URL. It caches the bytes in memory and persists them only when they came from a URL fetch;
	 * any exception yields null.
	 */
	protected byte[] resolveFromServer(String publicId, String systemId) {
		try
        {
			//get inputStream using local dtd if systemId maps to a local dtd.
            String localPath = null;
			InputStream input = null;
			// Cleared when the bundled copy is found, so those entities are kept in memory but
			// never written to the repository.
			boolean storeIt = true;
			
			localPath = (String)_localPathMap.get(systemId);
			if (localPath != null) 
	        {
	            input =_classLoader.getResourceAsStream(localPath);
                // A mapped path missing from the classpath leaves input null, so the URL is
                // fetched and storeIt stays true.
                if (input != null) {
                    storeIt = false;
                }
	        }
		 
			//if no stream at this point just get from url:
			if (input==null) {
				// A malformed id or a failed connection throws here, and the catch below turns it
				// into null.
				URL url = new URL(systemId);
				input = url.openStream();
			}

			//read and output inputStream.
			ByteArrayOutputStream output = new ByteArrayOutputStream();
            // read can return fewer bytes than the buffer holds, so exactly n are copied each
            // time; for example, 2500 bytes arrive as 1024, 1024 and 452, then -1.
            byte buffer[] = new byte[1024];
        	int n = 0;

        	while ((n = input.read(buffer)) != -1) 
            {
                output.write(buffer, 0, n);
            }

        	input.close();
            
            byte[] bytes = output.toByteArray();
            
            //put value in cache if not there already.
            
            String key = getHashKey(publicId, systemId);

            // synchronize on a lock for the system to
            // guard for concurrent population of the
            // cache
            synchronized (_entityCache) {
                
                // Rechecks under the lock, so an entry stored first by another thread is kept,
                // though this call still returns its own bytes.
                if (_entityCache.get(key) == null) {
                    // only entities not found locally are persisted
                    if (storeIt) {


                        String hex = Base16Binary.toString(bytes);

                        // hold a lock for first time population
                        // of the repository, also guard against
                        // overwrites to the entity cache based
                        // on populating the cache twice (prior
                        // to thread sync)

                        PropertyMap map = Repository.getInstance().getComponentProperties(ENTITY_CACHE);
                        // The whole property map is fetched, extended and written back inside the
                        // lock, so two writers in this JVM cannot each write back a map that lacks
                        // the other's key.
                        map.put(key, hex);
                        Repository.getInstance().setComponentProperties(ENTITY_CACHE, map);
                    }
                   
                    _entityCache.put(key, bytes);
                        
                }
            }
            
            return bytes;
            
                
        } catch (Exception ex) {
            return null;
        }
	}


}

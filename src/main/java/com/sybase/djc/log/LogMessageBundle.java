package com.sybase.djc.log;

import java.text.MessageFormat;
import java.util.ResourceBundle;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Class to retrieve log message.<br>
 */
public class LogMessageBundle {
	private static final Log _log = LogManager.getInstance().getLog(LogMessageBundle.class.getName());
	/**
	 * Holds one bundle per name. Entries are never removed, so a name resolved once keeps its
	 * first result, null bundle included.
	 */
	private static ConcurrentHashMap<String, LogMessageBundle> _bundlesMap = new ConcurrentHashMap<>();
    private String _bundleName;
    private ResourceBundle _bundle;

	
    public static LogMessageBundle getMessageBundle(String name) {
    	LogMessageBundle bundle = _bundlesMap.get(name);
    	// If bundle is null, synchronized on map, and then check bundle again. If bundle is not null,
    	// return the bundle, if bundle is still null, create one and add it to map.
    	if (bundle == null) {
    		// Locking and re-reading the map ensures only one instance is ever stored for a name
    		// when callers race on a first lookup.
    		synchronized(_bundlesMap) {
    			bundle = _bundlesMap.get(name);
    			if (bundle == null) {
    				bundle = new LogMessageBundle(name);
    				_bundlesMap.put(name, bundle);
    			}        		
        	}
    	}
    	return bundle;
    }
    /**
     * Constructor.
     * @param resourceBundleName Name of the ResourceBundle
     */
    private LogMessageBundle(String resourceBundleName) {
        _bundleName = resourceBundleName;
        // Leaves _bundle null when the name is empty or cannot be loaded; lookups then return the
        // key.
        _bundle = resolveResourceBundle(_bundleName);
    }
    
    
	/**
     * @return the bundleName
     */
    public String getBundleName() {
        return _bundleName;
    }


    /**
     * @param key Use the key to retrieve message text from the ResourceBundle.
     * @return String 
     */
    public String getLogMessage(String key) {
        return getLogMessage(key, null);
    }
    
    /**
     * @param key Use the key to retrieve message text from the ResourceBundle.
     * @param params Parameter values passed to the Log Message
     * @return String 
     */
    public String getLogMessage(String key, Object[] params) {
        // The key is returned whenever no bundle exists, the key is missing, or formatting throws,
        // so callers always get a string.
        if (_bundle != null) {
            try {
                String message = _bundle.getString(key);
                
                if (message == null)
                    return key;
                
                // MessageFormat is applied only when parameters are given, so quotes in messages
                // without parameters are left as they are.
                if (params != null && params.length > 0)
                    message = MessageFormat.format(message, params);
                                
                return message;
            }
            catch (Exception mre) {
                return key;
            }
        }
        return key;
    }

    
    /**
     * Load ResourceBundle for the given name.
     * @param resourceBundleName Name of the ResourceBundle
     * @return ResourceBundle if the file can be opened, otherwise null
     */
    private ResourceBundle resolveResourceBundle(String resourceBundleName) {
    	ResourceBundle rb = null;
        if (resourceBundleName != null && resourceBundleName.length() > 0) {
            try {
            	rb = ResourceBundle.getBundle(resourceBundleName);
            } catch (Throwable t) {
            	// Any failure, including an Error, is logged and swallowed, so construction never
            	// fails.
            	_log.log(LogLevel.WARN, "WARN", this, null, "Can not open ResourceBundle for log message.");
            }
        }
        return rb;
    }   

}

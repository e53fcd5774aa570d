/*
 * Maps lower-cased entity type names to fully qualified class names through a static table filled
 * once when the class loads. Lookups lower-case the argument first, so matching ignores case.
 */
package com.sybase.djc.util;

import java.util.Hashtable;

public class EntityMapperUtil {
    /**
     * Keys are all lower case; "conncache" and "datasource" both map to the same DataSource class.
     */
    private static Hashtable _djcTypeMap = new Hashtable();

    static {
        // entity type name to DJC class name
        _djcTypeMap.put("conncache", "com.sybase.djc.sql.DataSource");
        _djcTypeMap.put("databasetype", "com.sybase.djc.sql.DatabaseType");
        _djcTypeMap.put("role", "com.sybase.djc.security.Role");
        _djcTypeMap.put("server", "com.sybase.djc.server.ApplicationServer");
        _djcTypeMap.put("listener", "com.sybase.djc.server.SocketListener");
        _djcTypeMap.put("application", "com.sybase.djc.Application");
        _djcTypeMap.put("applicationclient", "com.sybase.djc.client.ApplicationClient");
        _djcTypeMap.put("webapplication", "com.sybase.djc.web.WebModule");
        _djcTypeMap.put("messagequeue", "com.sybase.jms.server.MessageQueue");
        _djcTypeMap.put("messagetopic", "com.sybase.jms.server.MessageTopic");
        _djcTypeMap.put("threadmonitor", "com.sybase.djc.util.ThreadMonitor");
        _djcTypeMap.put("datasource", "com.sybase.djc.sql.DataSource");
    }

    public static String getEntityType(String type) {
        // Unknown types give null, e.g. "Server" becomes "server" and finds ApplicationServer; a
        // null argument throws NullPointerException.
        return (String) _djcTypeMap.get(type.toLowerCase());
    }
}

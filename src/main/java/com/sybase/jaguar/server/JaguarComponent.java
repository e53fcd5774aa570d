package com.sybase.jaguar.server;

import com.sybase.djc.naming.NameService;
import com.sybase.djc.util.ConcurrentHashMap;

import java.util.Iterator;

/**
 * A component of a Jaguar (CORBA) package, named "Package/Component". Its repository entries
 * are of the type com.sybase.jaguar.server.JaguarComponent.
 */
public abstract class JaguarComponent
{
    /**
     * Refresh the components of a Jaguar package. C++ components are not run by this server, so
     * nothing of theirs is loaded here; what the name service has bound under the package's names
     * is dropped, so the next lookup of "Package/Component" binds again from the repository.
     * Names are compared ignoring case, as the name service binds each name in lower case too.
     */
    public static void refresh(String packageName)
    {
        // The trailing slash keeps package "Sales" from matching names under "Sales2/"; "Sales"
        // gives the prefix "sales/".
        String prefix = packageName.toLowerCase() + "/";
        ConcurrentHashMap map = NameService.getInstance().getMap();
        for (Iterator i = map.getKeys().iterator(); i.hasNext();)
        {
            Object key = i.next();
            // Keys that are not Strings are left in the map.
            if (key instanceof String && ((String) key).toLowerCase().startsWith(prefix))
            {
                map.remove(key);
            }
        }
    }
}

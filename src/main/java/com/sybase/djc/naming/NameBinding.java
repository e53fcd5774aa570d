/*
 * Tracks name-to-binding entries from two sources: bindings registered at run time through
 * addActive and removeActive, held in a shared static map keyed "name@scope", and "bind:"
 * properties stored in the Repository. getMap merges both into a new sorted map while holding the
 * shared map's lock, so registrations cannot change during the merge. A Repository entry whose key
 * equals a registered key is flagged active, so the Repository's binding value replaces the
 * registered one while the active flag is kept.
 */
package com.sybase.djc.naming;

import com.sybase.djc.properties.PropertyMap;
import com.sybase.djc.repository.Repository;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class NameBinding {

    /**
     * Shared registry of run-time bindings keyed "name@scope". Every read and write in this class
     * holds this map's own monitor, and isActive relies on its caller holding it. Each value
     * stored here has _active set to true.
     */
    private final static TreeMap _activeMap = new TreeMap();

    private final String _name;
    private final String _binding;
    private final String _scope;
    /**
     * True for every binding made by addActive. For Repository bindings it is true only when the
     * same key is registered in _activeMap at the moment getMap runs.
     */
    private final boolean _active;

    /** Repository type name for application clients */
    private static final String APPLICATION_CLIENT = "com.sybase.djc.client.ApplicationClient";

    /** Repository type name for application servers */
    private static final String APPLICATION_SERVER = "com.sybase.djc.server.ApplicationServer";

    /** Repository type name for clusters */
    private static final String CLUSTER = "com.sybase.djc.server.Cluster";

    // Method for clients to add active NameBindings
    public static void addActive(String name, String binding, String scope) {

        // The key joins name and scope with "@": name "ejb/Foo" and scope "component Bar" give
        // "ejb/Foo@component Bar". getMap builds Repository keys the same way, so a scope must
        // carry the same kind word to match. A null argument becomes the text "null" in the key.
        String nbKey = name + "@" + scope;
        NameBinding nb = new NameBinding(name, binding, scope, true);

        synchronized (_activeMap) {
            // A second call with the same name and scope replaces the earlier entry.
            _activeMap.put(nbKey, nb);
        }
    }

    // Method for clients to remove active NameBindings
    public static void removeActive(String name, String scope) {
        String nbKey = name + "@" + scope;
        synchronized (_activeMap) {
            // Removing a key that was never added leaves the map unchanged.
            _activeMap.remove(nbKey);
        }
    }

    // 1) Active NameBindings are first inserted into a TreeMap.
    // 2) "bind:" properties of packages are read from the Repository and put
    // into the TreeMap.
    // 3) The same is done for components, ApplicationClients,
    // ApplicationServers and Clusters, in that order.
    // An entry put later replaces an earlier one with the same key.
    public static TreeMap getMap() {
        // A fresh map is built on each call, so callers can iterate it without the lock; TreeMap
        // orders it by key text.
        TreeMap map = new TreeMap();
        String nbKey;

        synchronized (_activeMap) {
            Iterator activeIterator = _activeMap.entrySet().iterator();
            while (activeIterator.hasNext()) {
                Map.Entry entry = (Map.Entry) activeIterator.next();
                nbKey = (String) entry.getKey();
                NameBinding nb = (NameBinding) entry.getValue();
                map.put(nbKey, nb);
            }
            // All Repository reads happen while _activeMap is locked, so addActive and
            // removeActive calls wait until the whole merge ends. Registered entries whose key
            // matches no Repository key stay in the result unchanged.
            List packages = Repository.getInstance().getPackageNames();
            Iterator packageIterator = packages.iterator();
            while (packageIterator.hasNext()) {
                String packageName = (String) packageIterator.next();
                PropertyMap props = Repository.getInstance().getPackageProperties(packageName);
                Iterator propertyIterator = props.entrySet().iterator();
                while (propertyIterator.hasNext()) {
                    Map.Entry entry = (Map.Entry) propertyIterator.next();
                    String property = (String) entry.getKey();
                    if (property.startsWith("bind:")) {
                        // Drops the five characters of "bind:", so a property "bind:ejb/Foo"
                        // yields the name "ejb/Foo".
                        String name = property.substring(5);
                        String binding = (String) entry.getValue();
                        nbKey = name + "@package " + packageName;
                        // Worked case: if "ejb/Foo@package P" was registered, isActive returns
                        // true and this entry replaces the registered one in map, keeping the
                        // active flag but taking the Repository's binding value.
                        NameBinding nb = new NameBinding(name, binding, "package " + packageName, isActive(nbKey));
                        map.put(nbKey, nb);
                    }
                }
            }

            List components = Repository.getInstance().getComponentNames();
            Iterator componentIterator = components.iterator();
            while (componentIterator.hasNext()) {
                String componentName = (String) componentIterator.next();
                PropertyMap props = Repository.getInstance().getComponentProperties(componentName);
                Iterator propertyIterator = props.entrySet().iterator();
                while (propertyIterator.hasNext()) {
                    Map.Entry entry = (Map.Entry) propertyIterator.next();
                    String property = (String) entry.getKey();
                    if (property.startsWith("bind:")) {
                        String name = property.substring(5);
                        String binding = (String) entry.getValue();
                        nbKey = name + "@component " + componentName;
                        NameBinding nb = new NameBinding(name, binding, "component " + componentName, isActive(nbKey));
                        map.put(nbKey, nb);
                    }
                }
            }

            // Application clients, servers and clusters are listed by repository type name through
            // getInstanceNames, whereas packages and components have their own listing calls.
            List clients = Repository.getInstance().getInstanceNames(APPLICATION_CLIENT);
            Iterator clientIterator = clients.iterator();
            while (clientIterator.hasNext()) {
                String clientName = (String) clientIterator.next();
                PropertyMap props = Repository.getInstance().getProperties(APPLICATION_CLIENT, clientName);
                Iterator propertyIterator = props.entrySet().iterator();
                while (propertyIterator.hasNext()) {
                    Map.Entry entry = (Map.Entry) propertyIterator.next();
                    String property = (String) entry.getKey();
                    if (property.startsWith("bind:")) {
                        String name = property.substring(5);
                        String binding = (String) entry.getValue();
                        nbKey = name + "@client " + clientName;
                        NameBinding nb = new NameBinding(name, binding, "client " + clientName, isActive(nbKey));
                        map.put(nbKey, nb);
                    }
                }
            }

            List servers = Repository.getInstance().getInstanceNames(APPLICATION_SERVER);
            Iterator serverIterator = servers.iterator();
            while (serverIterator.hasNext()) {
                String serverName = (String) serverIterator.next();
                // Server properties are read through the cached read-only call, unlike the other
                // four kinds.
                PropertyMap props = Repository.getInstance().getPropertiesReadOnlyWithCache(APPLICATION_SERVER, serverName);
                Iterator propertyIterator = props.entrySet().iterator();
                while (propertyIterator.hasNext()) {
                    Map.Entry entry = (Map.Entry) propertyIterator.next();
                    String property = (String) entry.getKey();
                    if (property.startsWith("bind:")) {
                        String name = property.substring(5);
                        String binding = (String) entry.getValue();
                        nbKey = name + "@server " + serverName;
                        NameBinding nb = new NameBinding(name, binding, "server " + serverName, isActive(nbKey));
                        map.put(nbKey, nb);
                    }
                }
            }

            List clusters = Repository.getInstance().getInstanceNames(CLUSTER);
            Iterator clusterIterator = clusters.iterator();
            while (clusterIterator.hasNext()) {
                String clusterName = (String) clusterIterator.next();
                PropertyMap props = Repository.getInstance().getProperties(CLUSTER, clusterName);
                Iterator propertyIterator = props.entrySet().iterator();
                while (propertyIterator.hasNext()) {
                    Map.Entry entry = (Map.Entry) propertyIterator.next();
                    String property = (String) entry.getKey();
                    if (property.startsWith("bind:")) {
                        String name = property.substring(5);
                        String binding = (String) entry.getValue();
                        nbKey = name + "@cluster " + clusterName;
                        NameBinding nb = new NameBinding(name, binding, "cluster " + clusterName, isActive(nbKey));
                        map.put(nbKey, nb);
                    }
                }
            }
        }
        return map;
    }

    public String getName() {
        return _name;
    }

    public String getBinding() {
        return _binding;
    }

    public String getScope() {
        return _scope;
    }

    public boolean getActive() {
        return _active;
    }

    /**
     * Private, so instances come only from addActive and getMap.
     */
    private NameBinding(String name, String binding, String scope, boolean active) {
        _name = name;
        _binding = binding;
        _scope = scope;
        _active = active;
    }

    // Checks whether a NameBinding is active
    private static boolean isActive(String nbKey) {
        // Takes no lock of its own; getMap calls it only inside its synchronized block. A missing
        // key gives false.
        NameBinding nb = (NameBinding) _activeMap.get(nbKey);
        return nb != null && nb._active;
    }

} // NameBinding

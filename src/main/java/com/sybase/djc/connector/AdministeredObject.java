/*
 * Keeps one administered object per configured name and builds the Java bean behind it.
 * getInstance checks a static map under its lock and, on a miss, has the component create an
 * instance, runs init and caches it. init goes from the object's repository properties to its
 * type's, and from the type to its resource adapter's. It then loads the bean class through the
 * type's named class loader, creates it and applies config-prop values from all three levels, with
 * the most specific level winning.
 */
package com.sybase.djc.connector;

import com.sybase.djc.Component;
import com.sybase.djc.SystemException;
import com.sybase.djc.connector.utils.BeanUtils;
import com.sybase.djc.properties.PropertyMap;
import com.sybase.djc.properties.StringProperty;
import com.sybase.djc.repository.Repository;
import com.sybase.djc.util.DjcClassLoader;

import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;

public abstract class AdministeredObject implements Component.InstanceName, Component.InstanceProperties {

    public static final Component component = new Component(AdministeredObject.class);

    /**
     * Lookup and creation both run inside the map's lock, so concurrent callers for one name get
     * the same instance. init runs before the put, so when it throws nothing is cached and a later
     * call retries.
     */
    public static AdministeredObject getInstance(String aoName) {

        synchronized (_objectMap) {
            AdministeredObject object = (AdministeredObject) _objectMap.get(aoName);
            if (object == null) {
                // create new AO instance and store it in the map
                object = (AdministeredObject) component.getInstance();
                object.init(aoName);
                _objectMap.put(aoName, object);
                return object;
            }
            return object;
        }
    }

    public static final StringProperty administeredObjectTypeProperty =
        new StringProperty(AdministeredObject.class, "administeredObjectType").displayName("Administered Object Type")
                                                                              .legalValues(
                                                                                  AdministeredObjectType.class)
                                                                              .sortOrder(0)
                                                                              .consoleHelp(
                                                                                  "The type definition for this Administered Object.");


    /**
     * Keyed by administered object name, shared by all instances and guarded by synchronizing on
     * itself.
     */
    private static HashMap _objectMap = new HashMap();

    private Object _object;

    private Hashtable _configProps = new Hashtable();

    private String _name;

    private PropertyMap _aoProps;

    private PropertyMap _aotProps;

    private PropertyMap _raProps;

    public Object getObject() {

        return _object;
    }

    @Override
    public String getInstanceName() {

        return _name;
    }

    @Override
    public PropertyMap getInstanceProperties() {

        return _aoProps;
    }

    protected void init(final String aoName) {

        // _aoProps and _name are set before the type property is read, since that read is given
        // this instance, whose getters return these fields.
        _aoProps = Repository.getInstance().getProperties(AdministeredObject.class, aoName);
        _name = aoName;

        String aotName = administeredObjectTypeProperty.getString(this);
        _aotProps = Repository.getInstance().getProperties(AdministeredObjectType.class, aotName);

        String raName = _aotProps.getProperty(AdministeredObjectType.resourceAdapterProperty.getPropertyName());
        _raProps = Repository.getInstance().getProperties(ResourceAdapter.class, raName);

        Class aoClass = null;
        // Uses the loader named "default" when the type sets none; a name with no loader stops
        // init with a SystemException.
        String djcClassLoaderName =
            _aotProps.getProperty(AdministeredObjectType.djcClassLoaderProperty.getPropertyName(),
                                  "default");

        DjcClassLoader cl = DjcClassLoader.getInstance(djcClassLoaderName);

        if (cl == null) {
            throw new SystemException("Error: Unable to djc classloader: " + djcClassLoaderName);
        }

        try {
            aoClass =
                cl.loadClass(_aotProps.getProperty(AdministeredObjectType.administeredObjectClassProperty.getPropertyName()));
        } catch (Exception e) {
            throw new SystemException(e);
        }

        if (aoClass != null) {

            try {
                // create the administered object instance
                _object = aoClass.newInstance();
            } catch (Exception e) {
                throw new SystemException(e);
            }

            // Order of retrieval is important - the values retrieved in later
            // locations will override the property values retrieve in earlier locations
            getConfigProps(_raProps, _configProps);
            // With config-prop:Port set to 1 on the adapter and 2 on the administered object, the
            // bean receives 2, because _aoProps is merged last.
            getConfigProps(_aotProps, _configProps);
            getConfigProps(_aoProps, _configProps);

            // set the props in the object instance
            BeanUtils.setBeanProps(_object, _configProps);
        }
    }

    // Collect the config-prop properties into the incoming hash table
    private void getConfigProps(final PropertyMap in, final Hashtable out) {

        // Keys starting with config-prop: are stored under the text after that 12-character
        // prefix, so config-prop:Host becomes Host, each value wrapped in a ConfigPropertyInfo;
        // other keys are ignored.
        for (Enumeration e = in.getProperties().propertyNames(); e.hasMoreElements();) {
            String key = (String) e.nextElement();
            if (key.startsWith("config-prop:")) {
                String name = key.substring(12);
                String value = in.getProperty(key);

                // create a new ConfigPropertyInfo object or replace an existing one
                ConfigPropertyInfo cpi = new ConfigPropertyInfo(name, value);
                // An entry from an earlier map is replaced, which is what lets later, more
                // specific maps override it.
                if (out.containsKey(name)) {
                    out.remove(name);
                }
                out.put(name, cpi);
            }
        }
    }
}

/*
 * Declares the repository properties that describe an administered object type: its resource
 * adapter, class loader name, and interface and implementation class names.
 */
package com.sybase.djc.connector;

import com.sybase.djc.properties.StringProperty;

public abstract class AdministeredObjectType {

    /**
     * Incremented by each property initializer in declaration order, so the four properties get
     * sort orders 0, 1, 2 and 3; after class initialization it holds 4.
     */
    protected static int sortOrder = 0;

    /**
     * Marked required; AdministeredObject.init reads it to find the resource adapter's properties.
     */
    public static final StringProperty resourceAdapterProperty =
        new StringProperty(AdministeredObject.class, "resourceAdapter").displayName("Resource Adapter").legalValues(ResourceAdapter.class).readOnly().required().sortOrder(sortOrder++).consoleHelp("Name of the ResourceAdapter which uses this AdministeredObject.");

    public static final StringProperty djcClassLoaderProperty =
        new StringProperty(AdministeredObject.class, "djcClassLoader").displayName("DJC ClassLoader Name:").sortOrder(sortOrder++).consoleHelp("The name of the DJC Classloader instance to use for this Administered Object.");

    public static final StringProperty administeredObjectInterfaceProperty =
        new StringProperty(AdministeredObject.class, "administeredObjectInterface").displayName("Administered Object Interface").readOnly().sortOrder(sortOrder++).consoleHelp("The fully qualified class name of the interface for this Administered Object.");

    public static final StringProperty administeredObjectClassProperty =
        new StringProperty(AdministeredObject.class, "administeredObjectClass").displayName("Administered Object Class").readOnly().sortOrder(sortOrder++).consoleHelp("The fully qualified class name of the Java class for this Administered Object.");

}

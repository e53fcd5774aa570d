/*
 * Builds a TypeInfo for a named type mapping from five string properties kept in the repository.
 * Each TypeInfo pairs a Java class and an XML QName with serializer and deserializer factory
 * classes. getInstance gets an object from the component and calls init, which loads the property
 * map and copies each property into a field; refresh repeats init with the stored name.
 * addAllEASTypeMappings builds a TypeInfo for every instance name the repository holds for this
 * class. registerAll gathers those into a new list and hands it to TypeInfo.register for the given
 * TypeMapping. buildTypeInfo needs init to have run first, since until then the class-name fields
 * are null.
 */
package com.sybase.djc.ws.encoding;

import com.sybase.djc.Component;
import com.sybase.djc.properties.PropertyMap;
import com.sybase.djc.properties.StringProperty;
import com.sybase.djc.repository.Repository;
import com.sybase.djc.util.ThreadContext;
import com.sybase.djc.ws.client.TypeInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.xml.namespace.QName;
import javax.xml.rpc.encoding.TypeMapping;

import org.apache.axis.description.FieldDesc;

public abstract class EASTypeMapping 
implements Component.InstanceName,
Component.InstanceProperties,
Component.InstanceRefresh
{
	public static final Component component = new Component(EASTypeMapping.class);

	/**
	 * Repository properties for this instance name, returned by getInstanceProperties and set on
	 * every init.
	 */
	protected PropertyMap  _props         = null;
	protected String       _name          = null;

	protected String       _javaClass           ;
	protected String       _serializerFactory   ;
	protected String       _deserializerFactory ;
	/**
	 * Starts as the empty string, but init overwrites it with whatever the namespaceURI property
	 * yields.
	 */
	protected String       _namespaceURI   = "" ;
	protected String       _localPart           ;

//	Property metadata
	
    public static final StringProperty javaClassProperty =
		new StringProperty(EASTypeMapping.class, "javaClass")
        .displayName("Java Class")
        .sortOrder(1)
        .required()
        .consoleHelp("Specifies the name of the Java Class for the Type Mapping.");

    public static final StringProperty serializerFactoryProperty =
		new StringProperty(EASTypeMapping.class, "serializerFactory")
        .displayName("Serializer Factory")
        .sortOrder(2)
        .required()
        .consoleHelp("Specifies the name of the Java Class representing the derializer factory for the Type Mapping.");

    public static final StringProperty deserializerFactoryProperty =
		new StringProperty(EASTypeMapping.class, "deserializerFactory")
        .displayName("Deserializer Factory")
        .sortOrder(3)
        .required()
        .consoleHelp("Specifies the name of the Java Class representing the deserializer factory for the Type Mapping.");

    /**
     * The only one of the five properties without required(), so a mapping may leave its namespace
     * unset.
     */
    public static final StringProperty namespaceURIProperty = 
		new StringProperty(EASTypeMapping.class, "namespaceURI")
        .displayName("Namespace URI")
        .sortOrder(4)
        .consoleHelp("Specifies the Namespace URI for the Type Mapping.");

    public static final StringProperty localPartProperty =
		new StringProperty(EASTypeMapping.class, "localPart")
        .displayName("Local Part")
        .sortOrder(5)
        .required()
        .consoleHelp("Specifies the Local Part for the Type Mapping.");

    public static final EASTypeMapping getInstance(String name) {
	    // The cast relies on the component producing an EASTypeMapping or a subclass of it; init
	    // must run before the object is returned.
	    EASTypeMapping object = (EASTypeMapping)component.getInstance();
	    object.init(name);
	    return object;
    }

    protected void init(String name) {

	    _name  = name;
	    // _props is assigned before the property reads below, which are each given this instance
	    // to read from.
	    _props = Repository.getInstance().getProperties
	    	(EASTypeMapping.class, name);

	    _javaClass           = javaClassProperty.getString(this);
	    _serializerFactory   = serializerFactoryProperty.getString(this);
	    _deserializerFactory = deserializerFactoryProperty.getString(this);
	    _namespaceURI        = namespaceURIProperty.getString(this);
	    _localPart           = localPartProperty.getString(this);

    }

    // implementation of Component.InstanceName

    public String getInstanceName() {
	    return _name;
    }

    // implementation of Component.InstanceProperties

    public PropertyMap getInstanceProperties() {
	    return _props;
    }

    // implementation of Component.InstanceRefresh

    public void refresh() {
	    // Reloads all five fields from the repository under the same name, so edited properties
	    // take effect.
	    init(_name);
    }

    // specific operations

    public TypeInfo buildTypeInfo() 
    {

	    TypeInfo.UpdatableTypeInfo uTypeInfo = new TypeInfo.UpdatableTypeInfo();

	    // All three class names are resolved through ThreadContext; the TypeInfo is only built
	    // once all three have loaded.
	    Class seriClass = 
	    	ThreadContext.loadClass(_serializerFactory);

	    Class derSeriClass = 
	    	ThreadContext.loadClass(_deserializerFactory);

	    Class jclass =
	    	ThreadContext.loadClass(_javaClass);

	    // For example, namespace "urn:x" and local part "Foo" give the QName {urn:x}Foo.
	    QName qname = new QName
	    	(_namespaceURI,_localPart);

	    // An empty array, so the TypeInfo carries no per-field descriptions.
	    FieldDesc[] fd = new FieldDesc[0];

	    uTypeInfo.setClazz              (jclass);
	    uTypeInfo.setSerializerClass    (seriClass);
	    uTypeInfo.setDeserializerClass  (derSeriClass);
	    uTypeInfo.setQName              (qname);
	    uTypeInfo.setFields             (fd);

	    return uTypeInfo.buildTypeInfo();
    }
    
    public static void addAllEASTypeMappings(List typeinfolist)
    {
    	Repository r = com.sybase.djc.repository.Repository.getInstance();
    	
    	// Instances are looked up by this class's fully qualified name, as a string.
    	List mappings = r.getInstanceNames("com.sybase.djc.ws.encoding.EASTypeMapping");
    	
    	for (Iterator iter = mappings.iterator(); iter.hasNext();)
    	{
    		String mapping = (String ) iter.next();
    		
    		// Each name gets a new instance, so the repository is read afresh on every call.
    		EASTypeMapping tm = getInstance(mapping);
    		TypeInfo ti = tm.buildTypeInfo();
    		typeinfolist.add(ti);
    	}
    }
	
	public static void registerAll(TypeMapping tm)
	{
		// A new list on each call, so the TypeMapping only receives the mappings found this time.
		ArrayList l = new ArrayList();
		addAllEASTypeMappings(l);
		TypeInfo.register(l, tm);
	}
	
	

}

package com.sybase.djc.sql;

import com.sybase.djc.Component;
import com.sybase.djc.RelationField;
import com.sybase.djc.SystemException;
import com.sybase.djc.attributes.AttributeList;
import com.sybase.djc.expression.ErrorValue;
import com.sybase.djc.properties.PropertyMap;
import com.sybase.djc.repository.Repository;
import com.sybase.djc.util.JavaClass;
import com.sybase.djc.util.ThreadContext;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

/**
 * EJB QL parser.
 * 
 * <p>
 * This class parses a EJB QL expression, stored in a String object.
 * 
 * <p>
 * Each query is represented by a {@link EjbQuery} object.
 * 
 * <p>
 * Every EjbQueryParser belongs to only one entity type, given to
 * {@link #getInstance}.
 */
public abstract class EjbQueryParser {
    public static final Component component = new Component (EjbQueryParser.class);
    Class                  _class;
    String                 _entity;
    String                 _package;
    HashMap                _entityCache;
    HashMap _propsCache;
    
    /**
     * Obtains a fresh parser from the component and binds it to one entity class before returning
     * it.
     */
    public static EjbQueryParser getInstance(Class entityClass) throws ErrorValue {
        EjbQueryParser parser = (EjbQueryParser) component.getInstance();
        parser.init (entityClass);
        return parser;
    }

    /**
     * Sets up every per-entity field; the two caches start empty for each call, so a
     * re-initialized parser keeps nothing from its previous entity.
     */
    public void init (Class entityClass) throws ErrorValue {
        _class = entityClass;
        _entity = entityClass.getName();
        _entityCache = new HashMap ();
        _propsCache = new HashMap();
        // The package prefix is taken from the entity's fully qualified name.
        _package = JavaClass.getPackagePrefix (_entity);
    }

    /**
     * Reads the attribute list of the named class, loaded through the same class loader lookup as
     * the entity.
     */
    public AttributeList getAttributes (String className) {
        return new Component (loadClass (className)).getAttributes ();
    }

    /**
     * Collects the public static fields whose names start with "$$", keyed by
     * the name without that prefix.
     */
    public Map getRelations (String className) {
        // A class with no matching fields yields an empty map, not null.
        Map map = new HashMap ();
        Class theClass = loadClass (className);
        // getFields returns only public fields, inherited ones included, so non-public relation
        // fields are never collected.
        Field [] fields = theClass.getFields ();
        for (int i = 0, n = fields.length; i < n; i++) {
            Field field = fields [i];
            String fieldName = field.getName ();
            if (fieldName.startsWith ("$$") && Modifier.isStatic (field.getModifiers ())) {
                try {
                    // Static fields are read with a null receiver; a value that is not a
                    // RelationField fails the cast and ends up as a SystemException.
                    RelationField relation = (RelationField) field.get (null);
                    // Drops the two-character prefix, so "$$orders" is stored under "orders".
                    map.put (fieldName.substring (2), relation);
                }
                catch (Exception ex) {
                    throw new SystemException (ex);
                }
            }
        }
        return map;
    }

    /**
     * Returns the value of the static "$ejb" field, or null if it cannot be read.
     */
    public String getEJB (String className) {
        // Only reading the field is guarded; a failure in loadClass itself is not turned into
        // null.
        Class theClass = loadClass (className);
        try {
            Field ejbField = theClass.getField ("$ejb");
            return (String) ejbField.get (null);
        }
        catch (Exception notFound) {
            return null;
        }
    }

    public Class loadClass (String className) {
        // Class loading goes through ThreadContext with the entity class as the reference for
        // resolution.
        return ThreadContext.loadClass (className, _class);
    }
    
    /**
     * Looks up entity or attribute properties from the Repository, caching
     * them locally by type and name.
     * 
     * @param type type of properties.
     * @param name fully qualified name for entity, or name of attribute.
     * @return PropertyMap.
     */
    public PropertyMap lookup(String type, String name) throws ErrorValue {
    	// Type and name are joined with a colon, so type "entity" and name "a.B" give the key
    	// "entity:a.B".
    	String cacheKey = type + ":" + name;
    	PropertyMap props = (PropertyMap)_propsCache.get(cacheKey);
    	if (props == null) {
    		props = Repository.getInstance().getProperties(type, name);
    	}
    	// Writes the entry on every call, hit or miss.
    	_propsCache.put(cacheKey, props);
    	return props;
    }
    
    /**
     * Parses the EJB QL expression.
     * 
     * @param queryString
     *            String object containing EJB QL expression.
     * @return EJBQuery object.
     * @throws ErrorValue
     *             if something is wrong with the EJB QL expression.
     */
    public EjbQuery parse(String queryString)
        throws ErrorValue {
        // Each call builds a new query bound to this parser.
        return EjbQuery.getInstance(this, queryString);
    }
}

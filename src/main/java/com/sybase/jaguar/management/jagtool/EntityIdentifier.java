package com.sybase.jaguar.management.jagtool;

/**
 * Identifies a repository entity by its type and name.  On the command line
 * an entity id has the form EntityType:EntityName, e.g. Package:Foo or
 * Component:Foo/Bar; a child entity names its parent before a "/".
 */
public class EntityIdentifier {

    /**
     * The entity types an entity id may have unless a command gives its own
     * list.
     */
    public static final String[] TYPES = new String[] {
        "Agent",
        "Application",
        "ApplicationClient",
        "Cluster",
        "Component",
        "ConnCache",
        "Connector",
        "DatabaseType",
        "EntityCollection",
        "Filter",
        "InstancePool",
        "Listener",
        "LogProfile",
        "ManagedConnectionFactory",
        "Module",
        "Package",
        "Role",
        "Security",
        "Server",
        "Service",
        "Servlet",
        "WebApplication",
        "appclient",
        "ejbjar",
        "webapp"
    };

    // The separator of type and name in an entity id
    private static final char SEPARATOR = ':';

    private String _type;
    private String _name;

    /**
     * Parse an entity id whose type is one of TYPES.
     *
     * @param entityId the entity id, EntityType:EntityName
     * @exception EntityIdentifierException if the id is malformed or its type
     *            is not one of TYPES
     */
    public EntityIdentifier(String entityId) throws EntityIdentifierException {
        this(entityId, TYPES);
    }

    /**
     * Parse an entity id whose type is one of the given types.
     *
     * @param entityId the entity id, EntityType:EntityName
     * @param validTypes the accepted types
     * @exception EntityIdentifierException if the id is malformed or its type
     *            is not one of validTypes
     */
    public EntityIdentifier(String entityId, String[] validTypes)
    throws EntityIdentifierException {
        // A null id gives an exception without a message; a malformed id carries the id.
        if (entityId == null) {
            throw new EntityIdentifierException();
        }
        // The name may itself hold ':' (an IOR does), so only the first one
        // separates.
        int index = entityId.indexOf(SEPARATOR);
        // This rejects ids with no ':', an empty type (":Foo") and an empty name ("Package:").
        // "Package:a:b" gives the name "a:b".
        if (index <= 0 || index == entityId.length() - 1) {
            throw new EntityIdentifierException(entityId);
        }
        init(entityId.substring(0, index), entityId.substring(index + 1), validTypes);
    }

    /**
     * Make an entity id from its type and name.  The name may be null where a
     * command takes a type alone.
     *
     * @param type the entity type
     * @param name the entity name, or null
     * @param validTypes the accepted types
     * @exception EntityIdentifierException if the type is not one of
     *            validTypes
     */
    public EntityIdentifier(String type, String name, String[] validTypes)
    throws EntityIdentifierException {
        // Only the type is required. The name is stored as given, even when null.
        if (type == null) {
            throw new EntityIdentifierException();
        }
        init(type, name, validTypes);
    }

    private void init(String type, String name, String[] validTypes)
    throws EntityIdentifierException {
        boolean valid = false;
        for (int i = 0; i < validTypes.length; i++) {
            // The match is exact and case-sensitive, so "package:Foo" fails against TYPES.
            if (validTypes[i].equals(type)) {
                valid = true;
                break;
            }
        }
        if (!valid) {
            // The exception carries the rejected type, not the whole id.
            throw new EntityIdentifierException(type);
        }
        _type = type;
        _name = name;
    }

    /**
     * Get the entity type, e.g. Package.
     */
    public String getType() {
        return _type;
    }

    /**
     * Get the entity name as it was given.
     */
    public String getName() {
        return _name;
    }

    /**
     * Get the name the repository knows the entity by.  The repository keys
     * entities by the name as given, parent and child joined by "/".
     */
    public String getRepositoryName() {
        return _name;
    }

    /**
     * The entity id, EntityType:EntityName.
     */
    public String toString() {
        // With a null name this gives "Type:null".
        return _type + SEPARATOR + _name;
    }
}

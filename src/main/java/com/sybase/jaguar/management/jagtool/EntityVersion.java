package com.sybase.jaguar.management.jagtool;

/**
 * A saved version of an entity, written major.minor (e.g. 2.1).
 */
public class EntityVersion {

    private int _major;
    private int _minor;

    /**
     * Parse a version string.
     *
     * @param version the version, major.minor, both non-negative integers
     * @exception EntityVersionException if the string is not such a version
     */
    public EntityVersion(String version) throws EntityVersionException {
        if (version == null) {
            throw new EntityVersionException(version);
        }
        int dot = version.indexOf('.');
        // There must be digits on both sides of the first dot, so ".1", "2." and "2" fail. "2.1.3"
        // fails too, because "1.3" is not an integer.
        if (dot <= 0 || dot == version.length() - 1) {
            throw new EntityVersionException(version);
        }
        try {
            _major = Integer.parseInt(version.substring(0, dot));
            _minor = Integer.parseInt(version.substring(dot + 1));
        } catch (NumberFormatException ex) {
            throw new EntityVersionException(version);
        }
        // parseInt accepts a sign, so "-1.0" parses but is rejected here.
        if (_major < 0 || _minor < 0) {
            throw new EntityVersionException(version);
        }
    }

    public String toString() {
        // Leading zeros are not kept: "02.01" prints as "2.1".
        return _major + "." + _minor;
    }
}

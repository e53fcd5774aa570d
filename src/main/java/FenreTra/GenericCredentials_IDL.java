/*
 * Three lookup tables for the seven GenericCredentials operations, kept as flat arrays in which
 * each Java method signature is followed by its value. The signatures come in the same sorted
 * order in every array, so the same signature sits at the same even index in each.
 */
package FenreTra;

/**
* Generated from IDL interface "GenericCredentials"
*/
public class GenericCredentials_IDL {
    /**
     * Each signature is followed by a helper class name or by "~". Only getCredentialData and
     * setCredentialData name OctetSeqHelper, and the other five entries use "~".
     */
    public static final String[] HELPER_CLASSES =
        new String[] { "_hashCode()", "~", "getCredentialData()", 
            "FenreTra.OctetSeqHelper", "getMechType()", "~", "getName()", 
            "~", "setCredentialData(byte[])", "FenreTra.OctetSeqHelper", 
            "setMechType(java.lang.String)", "~", "setName(java.lang.String)", 
            "~" };
    /**
     * Each signature is followed by its parameter name, or by an empty string when the method
     * takes no argument.
     */
    public static final String[] PARAMETER_NAMES =
        new String[] { "_hashCode()", "", "getCredentialData()", "", 
            "getMechType()", "", "getName()", "", "setCredentialData(byte[])", 
            "credData", "setMechType(java.lang.String)", "mechtype", 
            "setName(java.lang.String)", "name" };
    /**
     * Each signature is followed by its operation name. _hashCode() is the one entry whose name
     * differs from its Java method, since it maps to hashCode.
     */
    public static final String[] OPERATION_NAMES =
        new String[] { "_hashCode()", "hashCode", "getCredentialData()", 
            "getCredentialData", "getMechType()", "getMechType", "getName()", 
            "getName", "setCredentialData(byte[])", "setCredentialData", 
            "setMechType(java.lang.String)", "setMechType", 
            "setName(java.lang.String)", "setName" };
}

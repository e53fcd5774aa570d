/*
 * Holds three parallel lookup tables for the password credential operations, sorted by operation
 * name. Each is a flat array of pairs: an even index holds a full signature and the next index
 * holds that signature's value.
 */
package FenreTra;

public class PasswordCredentials_IDL {

    /**
     * The second item of each pair is the bare operation name; only _hashCode() maps to a
     * different name, hashCode, which has no underscore.
     */
    public static final java.lang.String[] OPERATION_NAMES = {
            "_hashCode()", "hashCode", "getCredentialData()",
            "getCredentialData", "getMechType()", "getMechType", "getName()",
            "getName", "getPassword()", "getPassword", "getUserName()",
            "getUserName", "setCredentialData(byte[])", "setCredentialData",
            "setMechType(java.lang.String)", "setMechType",
            "setName(java.lang.String)", "setName", "setPassword(byte[])",
            "setPassword", "setUserName(java.lang.String)", "setUserName",
    };

    /**
     * Operations without parameters map to the empty string, and each setter maps to its one
     * parameter name.
     */
    public static final java.lang.String[] PARAMETER_NAMES = {"_hashCode()",
            "", "getCredentialData()", "", "getMechType()", "", "getName()",
            "", "getPassword()", "", "getUserName()", "",
            "setCredentialData(byte[])", "credData",
            "setMechType(java.lang.String)", "mechtype",
            "setName(java.lang.String)", "name", "setPassword(byte[])",
            "password", "setUserName(java.lang.String)", "username",};

    public static final java.lang.String[] HELPER_CLASSES = {"_hashCode()",
            "\u007E", "getCredentialData()",
            "FenreTra.OctetSeqHelper", "getMechType()",
            "\u007E", "getName()", "\u007E", "getPassword()",
            "FenreTra.OctetSeqHelper", "getUserName()",
            "\u007E", "setCredentialData(byte[])",
            "FenreTra.OctetSeqHelper", "setMechType(java.lang.String)",
            "\u007E", "setName(java.lang.String)", "\u007E",
            "setPassword(byte[])", "FenreTra.OctetSeqHelper",
            "setUserName(java.lang.String)", "\u007E",};

}

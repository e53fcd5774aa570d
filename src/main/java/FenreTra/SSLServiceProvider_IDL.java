/*
 * Holds signature-value tables for the two property calls, sorted by name and laid out in the same
 * pairs as the other _IDL classes.
 */
package FenreTra;

public class SSLServiceProvider_IDL {

    public static final java.lang.String[] OPERATION_NAMES = {
            "getGlobalProperty(java.lang.String)",
            "getGlobalProperty",
            "setGlobalProperty(java.lang.String, java.lang.String)",
            "setGlobalProperty",};

    public static final java.lang.String[] PARAMETER_NAMES = {
            "getGlobalProperty(java.lang.String)",
            "property",
            "setGlobalProperty(java.lang.String, java.lang.String)",
            "property, value",};

    public static final java.lang.String[] HELPER_CLASSES = {
            "getGlobalProperty(java.lang.String)",
            "\u007E, FenreTra.StringSeqHelper",
            "setGlobalProperty(java.lang.String, java.lang.String)",
            "\u007E, \u007E, \u007E",};

}

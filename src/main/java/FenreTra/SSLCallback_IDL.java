/*
 * Holds lookup tables for the SSLCallback operations, sorted by operation name. Each is a flat
 * array of pairs: a full signature followed by its value.
 */
package FenreTra;

public class SSLCallback_IDL {

    public static final java.lang.String[] OPERATION_NAMES = {
            "getCertificateLabel(FenreTra.SSLSessionInfo, java.lang.String[])",
            "getCertificateLabel",
            "getCredentialAttribute(FenreTra.SSLSessionInfo, int, java.lang.String[])",
            "getCredentialAttribute",
            "getPin(FenreTra.SSLSessionInfo, boolean)",
            "getPin",
            "trustVerify(FenreTra.SSLSessionInfo, int)",
            "trustVerify", };

    /**
     * Each value lists the parameter names for that signature in order, separated by a comma and a
     * space.
     */
    public static final java.lang.String[] PARAMETER_NAMES = {
            "getCertificateLabel(FenreTra.SSLSessionInfo, java.lang.String[])",
            "si, labels",
            "getCredentialAttribute(FenreTra.SSLSessionInfo, int, java.lang.String[])",
            "si, attr, attrValues",
            "getPin(FenreTra.SSLSessionInfo, boolean)",
            "si, timedOut",
            "trustVerify(FenreTra.SSLSessionInfo, int)",
            "si, reas", };

    public static final java.lang.String[] HELPER_CLASSES = {
            "getCertificateLabel(FenreTra.SSLSessionInfo, java.lang.String[])",
            "\u007E, FenreTra.StringSeqHelper, \u007E",
            "getCredentialAttribute(FenreTra.SSLSessionInfo, int, java.lang.String[])",
            "\u007E, \u007E, FenreTra.StringSeqHelper, \u007E",
            "getPin(FenreTra.SSLSessionInfo, boolean)",
            "\u007E, \u007E, FenreTra.OctetSeqHelper",
            "trustVerify(FenreTra.SSLSessionInfo, int)",
            "\u007E, \u007E, \u007E", };

}

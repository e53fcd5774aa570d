/*
 * Holds two fixed string pairs, each keyed by the Java signature of getCallerPrincipal(String).
 */
package FenreTra;

public class CallerPrincipal_IDL {

    public CallerPrincipal_IDL() {
    }

    public static final String PARAMETER_NAMES[] = {
        "getCallerPrincipal(java.lang.String)", "alternate_name"
    };
    public static final String OPERATION_NAMES[] = {
        "getCallerPrincipal(java.lang.String)", "getCallerPrincipal"
    };

}

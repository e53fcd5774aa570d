/*
 * Maps the isMember signature to its bare name and to its comma-separated parameter names, with
 * each table stored as signature-value pairs.
 */
package FenreTra;

public class RoleService_IDL {

    public static final java.lang.String[] OPERATION_NAMES = {
            "isMember(FenreTra.SessionInfo, java.lang.String)", "isMember",
    };

    public static final java.lang.String[] PARAMETER_NAMES = {
            "isMember(FenreTra.SessionInfo, java.lang.String)", "si, role",
    };
}

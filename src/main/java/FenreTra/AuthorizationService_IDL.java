package FenreTra;

/**
 * IDL annotations for "AuthorizationService".
 */

public class AuthorizationService_IDL 
{
  /**
   * HELPER_CLASSES maps the signature of the method (first entry of the String array)
   * to the helper classes used for its values (second entry); a ~ means no helper class.
   */
	static public final String[] HELPER_CLASSES = {
	  "isAuthorized(FenreTra.SessionInfo, java.lang.String[], java.lang.String[], boolean, int)",
	  "~, FenreTra.StringSeqHelper, FenreTra.StringSeqHelper, ~, ~, ~",
  };
  /** PARAMETER_NAMES maps the signature of the method (first entry of the String array)
   * to the IDL parameter names (second entry).
   */
  static public final String[] PARAMETER_NAMES = {
	  "isAuthorized(FenreTra.SessionInfo, java.lang.String[], java.lang.String[], boolean, int)",
    "si, resource, roles, isMember, lastUsedTime",
};  
  /**
   * OPERATION_NAMES maps the signature of the method (first entry of the String array)
   * to the name of the operation as given in IDL (second entry).
   */
  static public final String[] OPERATION_NAMES = {
    "isAuthorized(FenreTra.SessionInfo, java.lang.String[], java.lang.String[], boolean, int)", "isAuthorized",
};
} // class AuthorizationService_IDL

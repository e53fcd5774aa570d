package FenreTra;

/**
 * IDL annotations for "AuthService".
 */

public class AuthService_IDL 
{
  /** PARAMETER_NAMES maps the signature of the method (first entry of the String array)
   * to the IDL parameter names (second entry).
   */
  static public final String[] PARAMETER_NAMES = {
    "checkSession(FenreTra.SessionInfo)",
    "sessInfo",
};  
  /**
   * OPERATION_NAMES maps the signature of the method (first entry of the String array)
   * to the name of the operation as given in IDL (second entry).
   */
  static public final String[] OPERATION_NAMES = {
    "checkSession(FenreTra.SessionInfo)", "checkSession",
};
} // class AuthService_IDL

/*
 * Supplies lookup tables for the UserCredentials operations as flat arrays of pairs: each even
 * slot holds an operation signature and the slot after it holds that operation's value.
 */
package FenreTra;

/**
 * IDL Interface Info : FenreTra.UserCredentials
 * @see FenreTra.UserCredentials
 */
public class UserCredentials_IDL {
    /**
     * Maps each operation to a helper class name; the two operations that return int and String
     * have "~" in place of a class name.
     */
    public static final String[] HELPER_CLASSES = new String[] {
            "getCert()","FenreTra.CertHelper",
            "getCertChain()","FenreTra.CertSeqHelper",
            "getCertMD5()","FenreTra.DigestHelper",
            "getCipherSuite()","~",
            "getName()","~"
    };
    /**
     * Every entry is empty, since none of the operations takes parameters.
     */
    public static final String[] PARAMETER_NAMES = new String[] {
            "getCert()", "",
            "getCertChain()", "",
            "getCertMD5()", "",
            "getCipherSuite()", "",
            "getName()", "",
    };
    
    public static final String[] OPERATION_NAMES = new String[] {
              "getCert()", "getCert",
              "getCertChain()", "getCertChain",
              "getCertMD5()", "getCertMD5",
              "getCipherSuite()", "getCipherSuite",
              "getName()", "getName",
    };   
}

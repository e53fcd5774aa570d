package SessionManager;

/**
 * Signature and value pairs. _wait(int) maps back to the name wait, and an empty string means no
 * parameters.
 */
public class Manager_IDL 
{
    // Pairs of operation signature and its parameter names
    public static final String PARAMETER_NAMES[] = {
        "_wait(int)", "time", "createSession(java.lang.String, java.lang.String)", "user, password", "ping()", ""
    };

    // Pairs of operation signature and its operation name
    public static final String OPERATION_NAMES[] = {
        "_wait(int)", "wait", "createSession(java.lang.String, java.lang.String)", "createSession", "ping()", "ping"
    };

    public Manager_IDL ()
    {
    }

} // class Manager_IDL

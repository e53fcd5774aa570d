package SessionManager;

/**
 * Signature and value pairs. Each operation takes one parameter, so each name is a single word.
 */
public class Session_IDL 
{
    // Pairs of operation signature and its parameter names
    public static final String PARAMETER_NAMES[] = {
        "create(java.lang.String)", "factoryName", "lookup(java.lang.String)", "name"
    };

    // Pairs of operation signature and its operation name
    public static final String OPERATION_NAMES[] = {
        "create(java.lang.String)", "create", "lookup(java.lang.String)", "lookup"
    };

    public Session_IDL ()
    {
    }

} // class Session_IDL

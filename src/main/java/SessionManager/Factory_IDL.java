package SessionManager;

/**
 * The arrays are flat pairs: an even index holds a Java signature and the next index holds its
 * value. The overloads get distinct names.
 */
public class Factory_IDL 
{
    // Pairs of operation signature and its parameter names
    public static final String PARAMETER_NAMES[] = {
        "create()", "", "create(SessionManager.Session)", "withSession", "create(java.lang.String, java.lang.String)", "user, password"
    };

    // Pairs of operation signature and its operation name
    public static final String OPERATION_NAMES[] = {
        "create()", "create", "create(SessionManager.Session)", "create__1", "create(java.lang.String, java.lang.String)", "create__2"
    };

    public Factory_IDL ()
    {
    }

} // class Factory_IDL

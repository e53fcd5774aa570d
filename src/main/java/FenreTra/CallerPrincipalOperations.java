package FenreTra;

import org.omg.CORBA.portable.IDLEntity;

/**
 * Operations of FenreTra::CallerPrincipal, apart from the CORBA object plumbing.
 */
public interface CallerPrincipalOperations 
    extends IDLEntity
{

    /**
     * Takes one string and returns a string.
     */
    public abstract String getCallerPrincipal(String s);
}

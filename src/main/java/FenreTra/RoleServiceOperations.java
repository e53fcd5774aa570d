/*
 * Declares one remote call, isMember, which returns a boolean for a SessionInfo and a role string.
 */
package FenreTra;

public interface RoleServiceOperations
        extends org.omg.CORBA.portable.IDLEntity {

    public boolean isMember(FenreTra.SessionInfo si, java.lang.String role);

}

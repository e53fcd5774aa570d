/*
 * Joins the CORBA object reference type with the isMember call from RoleServiceOperations.
 */
package FenreTra;

public interface RoleService
        extends org.omg.CORBA.Object,
        FenreTra.RoleServiceOperations {

}

/*
 * CORBA object interface that combines GenericCredentials with the operations declared in
 * PasswordCredentialsOperations.
 */
package FenreTra;

public interface	PasswordCredentials
		extends GenericCredentials, org.omg.CORBA.Object, PasswordCredentialsOperations
	{
	}

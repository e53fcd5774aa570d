package SelneLin;

import org.omg.CORBA.portable.IDLEntity;

/** Interface for type : KeyGeneratorHome
 *
 */
public interface KeyGeneratorHomeOperations extends IDLEntity
{
	/**
	 * Returns a new KeyGenerator reference from this home.
	 */
	KeyGenerator create();
}

package SelneLin;

import org.omg.CORBA.portable.IDLEntity;

/** Interface for type : KeyGenerator
 *
 */
public interface KeyGeneratorOperations extends IDLEntity
{
	/**
	 * Returns a byte sequence; the interface itself does not enforce any length.
	 */
	byte[] key16();
}

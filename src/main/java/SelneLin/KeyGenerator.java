/*
 * Remote KeyGenerator reference type: a CORBA Object plus KeyGeneratorOperations methods.
 */
package SelneLin;

public interface KeyGenerator extends org.omg.CORBA.Object,
				      KeyGeneratorOperations {}

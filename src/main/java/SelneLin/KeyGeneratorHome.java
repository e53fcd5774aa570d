/*
 * Remote home reference type: a CORBA Object plus KeyGeneratorHomeOperations methods.
 */
package SelneLin;

public interface KeyGeneratorHome extends org.omg.CORBA.Object,
					  KeyGeneratorHomeOperations {}

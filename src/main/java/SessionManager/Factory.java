/*
 * Remote Factory type: a CORBA object reference joined with the three create overloads.
 */
package SessionManager;

public interface Factory extends org.omg.CORBA.Object, FactoryOperations 
{
} // interface Factory

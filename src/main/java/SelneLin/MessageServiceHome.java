/*
 * Remote service home reference: its create operation plus CORBA object behavior.
 */
package SelneLin;

public interface MessageServiceHome extends MessageServiceHomeOperations, org.omg.CORBA.Object
{
}

/*
 * Remote service reference: MessageServiceOperations plus CORBA object behavior.
 */
package SelneLin;

public interface MessageService extends MessageServiceOperations, org.omg.CORBA.Object
{
}

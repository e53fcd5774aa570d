package SybCert;

/**
 * Object reference type for the SybCertInterface IDL interface.
 */
public interface SybCertInterface extends org.omg.CORBA.Object, SybCertInterfaceOperations 
{
}

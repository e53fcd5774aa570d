package FenreTra;

/**
 * CORBA IDL interface SSLSessionInfo
 */
public interface SSLSessionInfo extends org.omg.CORBA.Object , SSLSessionInfoOperations
{
}

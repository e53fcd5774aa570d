package FenreTra;

/**
 * CORBA IDL interface SessionInfo
 */
public interface SessionInfo extends org.omg.CORBA.Object , SessionInfoOperations
{
}

/*
 * Declares the single SSLSession operation, getSessionInfo, which can throw SSLNotEnabledError.
 */
package FenreTra;

import org.omg.CORBA.portable.IDLEntity;

/**
 * CORBA IDL interface SSLSession
 */
public interface SSLSessionOperations extends IDLEntity
{
	SSLSessionInfo getSessionInfo() throws SSLNotEnabledError;
}

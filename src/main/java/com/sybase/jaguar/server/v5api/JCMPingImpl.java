package com.sybase.jaguar.server.v5api;

import com.sybase.djc.Component;
import com.sybase.djc.sql.DataSource;
import com.sybase.jaguar.system.JCMPingOperations;

import org.omg.CORBA.IntHolder;
import org.omg.CORBA.StringHolder;

/**
 * Pings a connection cache: the data source of the cache's name runs its ping statement on a
 * connection (as the user given, a connection is taken and closed again). The status is 0 when
 * that worked, else 1 with the failure as the message.
 */
public abstract class JCMPingImpl
    implements JCMPingOperations
{
    public static final Component component = new Component(JCMPingImpl.class);

    public static JCMPingImpl getInstance()
    {
        return (JCMPingImpl)component.getInstance();
    }

    public void ping(String user, String pwd, String server, IntHolder retval, StringHolder outmsg)
    {
        try
        {
            // An unknown cache name fails here and is reported through the status like any other
            // failure.
            DataSource ds = DataSource.getInstance(server);
            // With no user the data source's own ping runs; with a user, a connection opened and
            // closed as that user is the test.
            if (user == null)
            {
                ds.ping();
            }
            else
            {
                ds.getConnection(user, pwd).close();
            }
            retval.value = 0;
            outmsg.value = "";
        }
        catch (Exception ex)
        {
            retval.value = 1;
            // toString carries the exception class as well as its message.
            outmsg.value = ex.toString();
        }
    }
}

package com.sybase.djc.server;

import com.sybase.djc.Component;
import com.sybase.djc.repository.Repository;
import com.sybase.djc.util.ProcessInfo;
import com.sybase.djc.util.StringUtil;
import com.sybase.djc.util.ThreadUtil;
import com.sybase.jaguar.server.JaguarServer;

import java.util.Properties;

abstract public class EjbProxy
{
    public static final Component component = new Component(EjbProxy.class);

    public static EjbProxy getInstance()
    {
        return (EjbProxy) component.getInstance();
    }

    /**
     * Starts this server and a daemon thread that monitors the parent server,
     * via its IIOP listener, so that this EJB proxy child server
     * (&lt;servername&gt;-proxy) doesn't keep running if the parent is stopped.
     * If the parent goes away, we perform an orderly stop of this server.
     */
    public void start()
    {
        JaguarServer.getInstance().start();

        Thread thread = new Thread()
        {
            {
                // Daemon, so the watcher itself never keeps the JVM alive.
                setDaemon(true);
            }

            public void run()
            {
                watchParent();
            }
        };
        thread.start();
    }

    protected void stopServer()
    {
        ApplicationServer.getInstance().stop();
    }

    protected void watchParent()
    {
        // Any early return below leaves this server running with no watcher; only a "-proxy"
        // server whose parent exists and has an IIOP listener is monitored.
        String server = ProcessInfo.getServerName();
        if (ProcessInfo.isEjbProxyClient())
            return;
        // The server name must end in "-proxy" so that stripping the suffix gives the parent name,
        // e.g. "Jaguar-proxy" gives "Jaguar".
        if (!server.endsWith("-proxy"))
            return;
        String parent = StringUtil.removeSuffix(server, "-proxy");
        if (!Repository.getInstance().instanceExists(ApplicationServer.class, parent))
            return;
        java.util.List listeners = ApplicationServer.getIiopListeners(parent);
        if (listeners.size() == 0)
            return;
        // Only the first IIOP listener of the parent is used to reach it.
        SocketListener listener = (SocketListener) listeners.get(0);
        String url = listener.getUrl();

        Properties props = new Properties();
        props.put("org.omg.CORBA.ORBClass", "com.sybase.CORBA.ORB");
        org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init((String[]) null, props);
        SessionManager.Manager manager =
            SessionManager.ManagerHelper.narrow(orb.string_to_object(url));
        // Wait until manager accepting invocations (timeout after 10 min).
        long t1 = System.currentTimeMillis();
        int pass = 1;
        for (;;)
        {
            long t2 = System.currentTimeMillis();
            if ( (t2-t1) > 10*60*1000 )
            {
                infoParentNotRunning(parent);
                stopServer();
                return;
            }

            try
            {
                manager.ping();
                break;
            }
            catch (org.omg.CORBA.COMM_FAILURE ok)
            {
                // The waiting message is logged only on the first failed ping, not on every 10
                // second retry.
                if (pass==1)
                    infoWaitingForParent(parent);
                ThreadUtil.sleep(10 * 1000);
                ++pass;
            }
        }
        // We're running, watch the parent.
        try
        {
            // Second phase: block on the parent in a loop; only a COMM_FAILURE ends it, taken to
            // mean the parent is gone.
            for (;;)
                manager._wait(600);   // Wait for parent.
        }
        catch (org.omg.CORBA.COMM_FAILURE ok)
        {
            // Parent service is gone, perform an orderly shutdown.
            infoParentHasStopped(parent);
            stopServer();
        }
    }

    protected abstract void infoWaitingForParent(String parent);

    protected abstract void infoParentHasStopped(String parent);

    protected abstract void infoParentNotRunning(String parent);
}

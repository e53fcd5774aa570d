package com.sybase.djc.connector;

import com.sybase.djc.deploy.Modules;
import com.sybase.djc.security.SetPassword;
import com.sybase.djc.security.User;
import com.sybase.djc.server.AfterLicence;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.Callable;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * A tiny resource adapter deployed with DeployTool: with the server's steps after the licence
 * taken, its connection factory gives a connection through the connector pool and its work
 * manager runs the Work the adapter schedules at start; then UndeployTool removes it.
 */
public class ConnectorDeployTest
{
    /**
     * The Work writes its thread's name to the system property tiny.work. Probe polls that
     * property from another thread of the same JVM.
     */
    static final String ADAPTER =
        "package tiny; public class Adapter implements javax.resource.spi.ResourceAdapter {\n"
        + " public void start(javax.resource.spi.BootstrapContext ctx) throws javax.resource.spi.ResourceAdapterInternalException {\n"
        + "  try { ctx.getWorkManager().scheduleWork(new javax.resource.spi.work.Work() {\n"
        + "   public void run() { System.setProperty(\"tiny.work\", Thread.currentThread().getName()); }\n"
        + "   public void release() { } });\n"
        + "  } catch (javax.resource.spi.work.WorkException e) { throw new javax.resource.spi.ResourceAdapterInternalException(e.toString()); } }\n"
        + " public void stop() { }\n"
        + " public void endpointActivation(javax.resource.spi.endpoint.MessageEndpointFactory f, javax.resource.spi.ActivationSpec s) { }\n"
        + " public void endpointDeactivation(javax.resource.spi.endpoint.MessageEndpointFactory f, javax.resource.spi.ActivationSpec s) { }\n"
        + " public javax.transaction.xa.XAResource[] getXAResources(javax.resource.spi.ActivationSpec[] s) { return null; } }";

    /** Factory and connection in one class; the connection factory is a Callable giving the connection handle. */
    static final String MCF =
        "package tiny; import javax.resource.spi.*;\n"
        + "public class Mcf implements ManagedConnectionFactory, ManagedConnection {\n"
        + " public Object createConnectionFactory(final ConnectionManager cm) {\n"
        + "  return (java.util.concurrent.Callable) () -> cm.allocateConnection(this, null); }\n"
        + " public Object createConnectionFactory() { return null; }\n"
        + " public ManagedConnection createManagedConnection(javax.security.auth.Subject s, ConnectionRequestInfo i) { return new Mcf(); }\n"
        + " public ManagedConnection matchManagedConnections(java.util.Set c, javax.security.auth.Subject s, ConnectionRequestInfo i) { return null; }\n"
        + " public Object getConnection(javax.security.auth.Subject s, ConnectionRequestInfo i) { return \"hello from tiny\"; }\n"
        + " public void destroy() { }\n"
        + " public void cleanup() { }\n"
        + " public void associateConnection(Object c) { }\n"
        + " public void addConnectionEventListener(ConnectionEventListener l) { }\n"
        + " public void removeConnectionEventListener(ConnectionEventListener l) { }\n"
        + " public javax.transaction.xa.XAResource getXAResource() { return null; }\n"
        + " public LocalTransaction getLocalTransaction() { return null; }\n"
        + " public ManagedConnectionMetaData getMetaData() { return null; }\n"
        + " public void setLogWriter(java.io.PrintWriter w) { }\n"
        + " public java.io.PrintWriter getLogWriter() { return null; } }";

    /**
     * Probe casts the factory it gets to the connectionfactory-interface named here, Callable.
     */
    static final String RA_XML =
        "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
        + "<connector xmlns=\"http://java.sun.com/xml/ns/j2ee\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\""
        + " xsi:schemaLocation=\"http://java.sun.com/xml/ns/j2ee http://java.sun.com/xml/ns/j2ee/connector_1_5.xsd\" version=\"1.5\">\n"
        + " <vendor-name>test</vendor-name><eis-type>tiny</eis-type><resourceadapter-version>1.0</resourceadapter-version>\n"
        + " <resourceadapter><resourceadapter-class>tiny.Adapter</resourceadapter-class>\n"
        + "  <outbound-resourceadapter><connection-definition>\n"
        + "   <managedconnectionfactory-class>tiny.Mcf</managedconnectionfactory-class>\n"
        + "   <connectionfactory-interface>java.util.concurrent.Callable</connectionfactory-interface>\n"
        + "   <connectionfactory-impl-class>tiny.Mcf</connectionfactory-impl-class>\n"
        + "   <connection-interface>java.lang.String</connection-interface>\n"
        + "   <connection-impl-class>java.lang.String</connection-impl-class>\n"
        + "  </connection-definition>\n"
        + "  <transaction-support>NoTransaction</transaction-support><reauthentication-support>false</reauthentication-support>\n"
        + " </outbound-resourceadapter></resourceadapter>\n"
        + "</connector>\n";

    @TempDir
    Path temp;

    @Test
    void adapterDeploysGivesConnectionsRunsWorkAndUndeploys() throws Exception {
        Path home = AfterLicence.newHome(temp);
        // The adapter and factory sources are compiled and jarred, and that jar is nested in the
        // rar beside META-INF/ra.xml.
        Path jar = Modules.jar(temp.resolve("tiny.jar"), Modules.classes(ADAPTER, MCF));
        Path rar = Modules.jar(temp.resolve("tiny.rar"), "META-INF/ra.xml", RA_XML, "tiny.jar", Files.readAllBytes(jar));
        String out = AfterLicence.run(home, "com.sybase.djc.bootstrap.StartApplication", "com.sybase.djc.deploy.DeployTool",
                                      "default", "-printOK", rar.toString());
        assertTrue(out.contains("deploy OK"), out);

        // Probe runs in a JVM of its own on the same home, after the deploy has finished.
        out = AfterLicence.run(home, Probe.class.getName(), "tiny_Callable");
        assertTrue(out.contains("connection: hello from tiny"), out);
        // The check needs a thread name starting with Worker. If the Work never ran, "null" is
        // printed and the check fails.
        assertTrue(out.contains("work ran on: Worker"), out);

        out = AfterLicence.run(home, "com.sybase.djc.bootstrap.StartApplication", "com.sybase.djc.deploy.UndeployTool",
                               "default", "connector-tiny");
        assertTrue(out.contains("Undeployed: connector tiny"), out);
        // Undeploy must remove both the unpacked adapter and its script.
        assertFalse(Files.exists(home.resolve("deploy/connectors/tiny")), out);
        assertFalse(Files.exists(home.resolve("config/connector-tiny.xml")), out);
    }

    /** In a JVM of its own: the server's steps after the licence, then one connection and the Work's thread. */
    public static class Probe
    {
        public static void main(String[] args) throws Exception {
            // An empty hash means no admin password is set yet. It is set only then, so a second
            // run on the same home keeps it.
            if (User.getInstance("admin@system").getPasswordHash().length() == 0) {
                SetPassword.getInstance().run(new String[] { "admin@system", AfterLicence.ADMIN_PASSWORD });
            }
            AfterLicence.start("local");
            // With the argument "tiny_Callable", the name looked up is
            // "tiny_Callable:Application:Shareable".
            Callable factory = (Callable) ConnectionFactory.getInstance(args[0] + ":Application:Shareable");
            // call() allocates through the connection manager, and Mcf's getConnection gives
            // "hello from tiny".
            System.out.println("connection: " + factory.call());
            // This polls up to 100 times, 100 ms apart, so it waits about 10 s at most for the
            // Work to run.
            for (int i = 0; i < 100 && System.getProperty("tiny.work") == null; i++) {
                Thread.sleep(100);
            }
            System.out.println("work ran on: " + System.getProperty("tiny.work"));
            // System.exit ends the JVM even if threads the server started are still running.
            System.exit(0);
        }
    }
}

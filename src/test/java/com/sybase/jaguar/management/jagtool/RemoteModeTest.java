package com.sybase.jaguar.management.jagtool;

import SessionManager.Factory;

import com.sybase.djc.deploy.Modules;
import com.sybase.djc.rmi.iiop.ObjectRef;
import com.sybase.djc.rmi.iiop.client.ClientNamingContext;
import com.sybase.djc.rmi.iiop.client.StubFactory;
import com.sybase.djc.server.AfterLicence;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.jar.JarOutputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.jms.Connection;
import javax.jms.ConnectionFactory;
import javax.jms.MessageProducer;
import javax.jms.Queue;
import javax.jms.QueueConnection;
import javax.jms.QueueConnectionFactory;
import javax.jms.QueueSender;
import javax.jms.QueueSession;
import javax.jms.Session;
import javax.jms.TextMessage;
import javax.naming.Context;
import javax.naming.InitialContext;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * jagtool, run as a user runs it, against a server started behind the licence: the repository,
 * deployment, management and monitoring objects the commands call through the SessionManager,
 * the message service, and the jagtool Ant tasks in a build file. The home holds the ejb-jar greetjar,
 * deployed by jagtool before the server starts: its beans Greeter and Welcomer each have an env-entry,
 * an ejb-ref and a resource-ref.
 */
public class RemoteModeTest
{
    @TempDir
    static Path dir;

    private static Path home;

    private static Path ejbJar;

    private static Process server;

    private static int lisBPort;

    @BeforeAll
    static void start() throws Exception {
        home = AfterLicence.newHome(dir);
        AfterLicence.run(home, "com.sybase.djc.security.SetPassword", "bob", "bobpw1");
        ejbJar = greetjar("greetjar", "greet");
        String deploy = local("deploy", "-type", "ejbjar", ejbJar.toString());
        assertTrue(deploy.contains("Deployed file"), deploy);
        deploy = local("deploy", "-type", "ejbjar", listenjar().toString());
        assertTrue(deploy.contains("Deployed file"), deploy);
        lisBPort = AfterLicence.freePort();
        local("create", "Listener:lisB", file("lisB", "protocol=iiop\nhost=127.0.0.1\nport=" + lisBPort + "\n"));
        local("install", "Listener:lisB", "Server:local");
        server = AfterLicence.launch(home);
    }

    @AfterAll
    static void stop() {
        if (server != null) {
            server.destroyForcibly();
        }
    }

    private static String jagtool(String... args) throws Exception {
        return jagtoolAs("admin@system", AfterLicence.ADMIN_PASSWORD, args);
    }

    private static String jagtoolAs(String user, String password, String... args) throws Exception {
        List<String> command = new ArrayList<>(Arrays.asList(jagtool.class.getName(), "-host", "127.0.0.1",
            "-port", String.valueOf(AfterLicence.port(home, "iiop1")), "-user", user, "-password", password));
        command.addAll(Arrays.asList(args));
        return AfterLicence.run(home, command.toArray(new String[0]));
    }

    private static String local(String... args) throws Exception {
        List<String> command = new ArrayList<>(Arrays.asList(jagtool.class.getName(), "-local", "-server", "local"));
        command.addAll(Arrays.asList(args));
        return AfterLicence.run(home, command.toArray(new String[0]));
    }

    @Test
    void repositoryCommandsOnTwoPackages() throws Exception {
        for (String entity : new String[] { "Package:P1", "Package:P2", "Component:P1/C1", "Component:P2/C2" }) {
            assertTrue(jagtool("create", entity).contains("Created"), entity);
        }
        String list = jagtool("list", "Component");
        assertTrue(list.contains("Component P1/C1") && list.contains("Component P2/C2")
                   && list.contains("Component greetjar/Greeter"), list);
        assertTrue(jagtool("exists", "Package:P2").contains("Package P2 exists"));
        assertTrue(jagtool("exists", "Package:P3").contains("Package P3 does not exist"));
        assertTrue(jagtool("install", "Package:P1", "Server:local").contains("Installed Package P1 in Server local"));
        assertEquals("all,ejbjar-P1", serverProperties().getProperty("startModules"));
        assertTrue(jagtool("list", "Server:local").contains("Package P1"));
        assertTrue(jagtool("remove", "Package:P1", "Server:local").contains("Removed Package P1 from Server local"));
        assertFalse(jagtool("list", "Server:local").contains("Package P1"));
        assertTrue(jagtool("refresh", "Package:P1").contains("OBJECT_NOT_EXIST: Package:P1 is not active"));
        assertTrue(jagtool("create", "Package:P1").contains("already exists"));
        assertTrue(jagtool("delete", "Component:P2/C2").contains("Deleted Component P2/C2"));
        assertFalse(jagtool("list", "Component").contains("P2/C2"));
    }

    /**
     * The war goes to the server in pieces and the deploy tool deploys it there; a local deploy
     * takes the same way without the server.
     */
    @Test
    void warIsDeployedRemotelyAndLocally() throws Exception {
        String remote = jagtool("deploy", "-type", "war", war("hello").toString());
        assertTrue(remote.contains("Deployed file"), remote);
        assertTrue(Files.isRegularFile(home.resolve("Repository/Package/web/components/hello.properties")));
        File[] left = home.resolve("temp").toFile().listFiles((d, name) -> name.startsWith("jagtool"));
        assertEquals(0, left == null ? 0 : left.length);

        String local = local("deploy", "-type", "war", war("hello2").toString());
        assertTrue(local.contains("Deployed file"), local);
        assertTrue(Files.isRegularFile(home.resolve("Repository/Package/web/components/hello2.properties")));
    }

    /**
     * The server's data sources are its connection caches, those jagtool makes too; one made without
     * a database fails.
     */
    @Test
    void serverDataSourcesArePinged() throws Exception {
        assertTrue(jagtool("ping", "ConnCache:tx_manager").contains("Ping of tx_manager was successful"));
        assertTrue(jagtool("ping", "ConnCache:cluster.db").contains("Ping of cluster.db was successful"));
        assertTrue(jagtool("ping", "ConnCache:nosuch").contains("ConnCache nosuch does not exist"));
        jagtool("create", "ConnCache:NoDb");
        String ping = jagtool("ping", "ConnCache:NoDb");
        assertTrue(ping.contains("Ping of NoDb failed: "), ping);
        jagtool("create", "ConnCache:myds", file("myds", "databaseType=H2\ndatabaseName=myds\n"));
        assertTrue(jagtool("ping", "ConnCache:myds").contains("Ping of myds was successful"));
    }

    /**
     * enventry, ejbref and resref on the deployed beans, Greeter remotely and Welcomer locally:
     * each value is read back from the bean's properties; a bean not deployed is refused.
     */
    @Test
    void referencesOfDeployedBeans() throws Exception {
        String[][] cases = {
            // command, option, name, bean, value, the bean's property after
            { "enventry", "-entryname", "greeting", "Greeter", "Hi", "java.lang.String:Hi" },
            { "enventry", "-entryname", "limit", "Welcomer", "9", "java.lang.Integer:9" },
            { "ejbref", "-refname", "ejb/other", "Greeter", "ejb.components.greetjar.GreeterRemoteHome",
              "component=ejb.components.greetjar.GreeterRemoteHome,interface=greet.WelcomerHome" },
            { "ejbref", "-refname", "ejb/other", "Welcomer", "ejb.components.greetjar.WelcomerRemoteHome",
              "component=ejb.components.greetjar.WelcomerRemoteHome,interface=greet.GreeterHome" },
            { "resref", "-refname", "jdbc/db", "Greeter", "tx_manager",
              "com.sybase.djc.sql.DataSource:tx_manager:Container:Shareable" },
            { "resref", "-refname", "jdbc/db", "Welcomer", "cluster.db",
              "com.sybase.djc.sql.DataSource:cluster.db:Container:Shareable" },
        };
        for (String[] c : cases) {
            String[] args = { c[0], "Component:greetjar/" + c[3], c[1], c[2], "-value", c[4] };
            String out = c[3].equals("Greeter") ? jagtool(args) : local(args);
            assertTrue(out.contains("Value for " + c[2] + " set to " + c[4]), out);
            assertEquals(c[5], bean(c[3]).getProperty("bind:java:comp/env/" + c[2]));
            if (c[3].equals("Welcomer")) {
                out = local(c[0], "Component:greetjar/Nobody", c[1], c[2], "-value", c[4]);
                assertTrue(out.contains("Component greetjar/Nobody does not exist"), out);
            }
        }
    }

    /** After an env-entry is changed, the refreshed package's bean answers the new value. */
    @Test
    void refreshedPackageAnswersTheNewValue() throws Exception {
        greet("1", "env");
        jagtool("enventry", "Component:greetjar/Greeter", "-entryname", "greeting", "-value", "R1");
        assertTrue(jagtool("refresh", "Package:greetjar").contains("Refreshed Package greetjar"));
        String calls = greet("1", "env");
        assertTrue(calls.contains("R1 0"), calls);
    }

    /**
     * A deployed ejb-jar deleted simply keeps its deployed files, deleted in full (after a new
     * deploy) loses them too; either way it no longer exists.
     */
    @Test
    void deployedPackageIsDeletedSimplyAndInFull() throws Exception {
        Path jar = greetjar("dropjar", "drop");
        for (String type : new String[] { "simple", "full" }) {
            assertTrue(local("deploy", "-type", "ejbjar", jar.toString()).contains("Deployed file"));
            assertTrue(jagtool("exists", "Package:dropjar").contains("Package dropjar exists"));
            assertTrue(jagtool("delete", "-type", type, "Package:dropjar").contains("Deleted Package dropjar"));
            assertTrue(jagtool("exists", "Package:dropjar").contains("Package dropjar does not exist"));
            assertEquals(type.equals("simple"), Files.exists(home.resolve("deploy/ejbjars/dropjar.jar")), type);
        }
    }

    /**
     * Listeners go to the server's lists of their protocol, and the one jagtool made and installed
     * before the start accepts connections; one of no valid protocol is refused with the protocols
     * that are. A service is removed from the server's services and installed again.
     */
    @Test
    void listenersAndServicesAreInstalledListedAndRemoved() throws Exception {
        listener("iiop2", "iiop");
        listener("https2", "https");
        listener("ftp1", "ftp");
        assertTrue(jagtool("install", "Listener:iiop2", "Server:local").contains("Installed Listener iiop2 in Server local"));
        assertTrue(jagtool("install", "Listener:https2", "Server:local").contains("Installed Listener https2 in Server local"));
        assertEquals("iiop1,lisB,iiop2", serverProperties().getProperty("iiopListeners"));
        assertEquals("http1,https2", serverProperties().getProperty("httpListeners"));
        String list = jagtool("list", "Listener", "Server:local");
        assertTrue(list.contains("Listener iiop2") && list.contains("Listener https2") && list.contains("Listener iiop1"), list);
        String viaLisB = AfterLicence.run(home, jagtool.class.getName(), "-host", "127.0.0.1", "-port", String.valueOf(lisBPort),
                                          "-user", "admin@system", "-password", AfterLicence.ADMIN_PASSWORD, "list", "Package");
        assertTrue(viaLisB.contains("Package greetjar"), viaLisB);
        String ftp = jagtool("install", "Listener:ftp1", "Server:local");
        assertTrue(ftp.contains("Cannot install Listener ftp1 because it has no valid protocol. Valid protocols are: iiop,iiops,"), ftp);
        assertTrue(jagtool("install", "Listener:nosuch", "Server:local").contains("Listener nosuch does not exist"));
        assertTrue(jagtool("remove", "Listener:iiop2", "Server:local").contains("Removed Listener iiop2 from Server local"));
        assertTrue(jagtool("remove", "Listener:https2", "Server:local").contains("Removed Listener https2 from Server local"));
        assertEquals("iiop1,lisB", serverProperties().getProperty("iiopListeners"));
        assertEquals("http1", serverProperties().getProperty("httpListeners"));

        assertTrue(jagtool("remove", "Service:WorkManager", "Server:local").contains("Removed Service WorkManager from Server local"));
        assertEquals("JaguarServer", serverProperties().getProperty("serviceComponents"));
        assertTrue(jagtool("install", "Service:WorkManager", "Server:local").contains("Installed Service WorkManager in Server local"));
        assertEquals("JaguarServer,WorkManager", serverProperties().getProperty("serviceComponents"));
        assertTrue(jagtool("install", "Service:Nope", "Server:local").contains("Component Nope does not exist"));
    }

    /**
     * The bindings of a cluster jagtool made are bound in the server, which is one of its servers;
     * a binding of no component is reported, and a cluster the server is not in binds nothing.
     */
    @Test
    void clusterBindingsAreRebound() throws Exception {
        String id = "clusterID=127.0.0.1\\:" + AfterLicence.port(home, "iiop1") + "\n";
        jagtool("create", "Cluster:c1", file("c1", id + "servers=local\n"
            + "bind\\:c1/Greeter=component\\=ejb.components.greetjar.GreeterRemoteHome\n"
            + "bind\\:c1/Welcomer=component\\=ejb.components.greetjar.WelcomerRemoteHome\n"
            + "bind\\:c1/Missing=component\\=ejb.components.greetjar.Missing\n"));
        jagtool("create", "Cluster:c2", file("c2", id + "servers=other\n"
            + "bind\\:c2/Greeter=component\\=ejb.components.greetjar.GreeterRemoteHome\n"));
        String out = jagtool("rebind", "Cluster:c1");
        assertTrue(out.contains("*** Rebind Error Messages ***\nc1/Missing=component=ejb.components.greetjar.Missing: "), out);
        assertTrue(jagtool("rebind", "Cluster:c2").contains("Server local is not in cluster c2"));
        assertTrue(jagtool("rebind", "Cluster:nosuch").contains("Cluster nosuch does not exist"));
        String names = AfterLicence.run(home, getClass().getName(), String.valueOf(AfterLicence.port(home, "iiop1")),
                                        "c1/Greeter", "c1/Welcomer", "c2/Greeter");
        assertTrue(names.contains("c1/Greeter EJB~greetjar.GreeterRemoteHome")
                   && names.contains("c1/Welcomer EJB~greetjar.WelcomerRemoteHome") && names.contains("c2/Greeter NotFound"), names);
    }

    @Test
    void wrongPasswordIsRefused() throws Exception {
        String out = jagtoolAs("admin@system", "wrong", "list", "Package");
        assertTrue(out.contains("The user name or password is invalid"), out);
    }

    @Test
    void userWithoutAdminRoleIsRefused() throws Exception {
        String out = jagtoolAs("bob", "bobpw1", "create", "Package:BobPkg");
        assertTrue(out.contains("The user bob is not authorized for this operation") && out.contains("NO_PERMISSION")
                   && !out.contains("The user name or password is invalid") && !out.contains("Created"), out);
    }

    /** A create on a factory key the client makes itself, without a session, is refused. */
    @Test
    void factoryCreateWithoutASessionIsRefused() throws Exception {
        String out = AfterLicence.run(home, FactoryClient.class.getName(), String.valueOf(AfterLicence.port(home, "iiop1")),
                                      "Jaguar/Repository");
        assertTrue(out.contains("refused") && !out.contains("created"), out);
    }

    @Test
    void antBuildRunsJagtoolTasks() throws Exception {
        String out = ant("<jag_create entity='Package:AntPkg'/><jag_list type='Package'/>");
        assertTrue(out.contains("Created Package AntPkg") && out.contains("Package AntPkg")
                   && out.contains("BUILD SUCCESSFUL"), out);
    }

    /** Admin mode, with a reason and without, and ready mode, as getserverinfo tells them, through the Ant tasks and the commands. */
    @Test
    void adminAndReadyModes() throws Exception {
        String out = ant("<jag_setadmin reason='maintenance'/><jag_getserverinfo/><jag_setadmin/>"
                         + "<jag_setready/><jag_getserverinfo/><jag_setready/>");
        assertTrue(out.contains("[jag_setadmin] Server local is in admin mode\n")
                   && out.contains("[jag_getserverinfo]  admin mode: maintenance\n")
                   && out.contains("[jag_setadmin] Server local is already in admin mode\n")
                   && out.contains("[jag_setready] Server local is in ready mode\n")
                   && out.contains("[jag_getserverinfo] Server Status: Accepting connections.\n")
                   && out.contains("[jag_setready] Server local is already in ready mode\n"), out);
        assertTrue(jagtool("set_admin", "backup").contains("Server local is in admin mode"));
        assertTrue(jagtool("getserverinfo").contains("admin mode: backup"));
        assertTrue(jagtool("set_ready").contains("Server local is in ready mode"));
    }

    /**
     * The stubs of the bean's remote and home interfaces, loaded from its jar through its package,
     * are written to the code base: compiled for the package, as sources only for the component;
     * or compiled into a jar.
     */
    @Test
    void stubsOfADeployedPackageAndBeanAreWrittenToTheCodeBase() throws Exception {
        Path packageStubs = dir.resolve("package-stubs");
        String out = jagtool("gen_stubs", "-javastubcodebase", packageStubs.toString(), "Package:greetjar");
        assertTrue(out.contains("Stub Generation for Package greetjar was successful"), out);
        for (String stub : new String[] { "Greeter", "GreeterHome" }) {
            assertTrue(out.contains("greet.iiop_stubs." + stub), out);
            assertTrue(Files.isRegularFile(packageStubs.resolve("greet/iiop_stubs/" + stub + ".class")), stub);
        }

        Path beanStubs = dir.resolve("bean-stubs");
        out = jagtool("gen_stubs", "-javastubcodebase", beanStubs.toString(), "-compilejavastubs", "false", "Component:greetjar/Greeter");
        assertTrue(out.contains("Stub Generation for Component greetjar/Greeter was successful"), out);
        assertTrue(Files.isRegularFile(beanStubs.resolve("greet/iiop_stubs/GreeterHome.java")));
        assertFalse(Files.exists(beanStubs.resolve("greet/iiop_stubs/GreeterHome.class")));

        Path jar = dir.resolve("stubs.jar");
        out = jagtool("gen_stubs", "-javastubjarname", jar.toString(), "Package:greetjar");
        assertTrue(out.contains("Stub Generation for Package greetjar was successful"), out);
        try (JarFile stubs = new JarFile(jar.toFile())) {
            assertTrue(stubs.getEntry("greet/iiop_stubs/GreeterHome.class") != null && stubs.getEntry("greet/iiop_stubs/Greeter.class") != null);
        }

        jagtool("create", "Component:greetjar/NoBean");
        out = jagtool("gen_stubs", "Component:greetjar/NoBean");
        assertTrue(out.contains("Stub Generation for Component greetjar/NoBean failed")
                   && out.contains("greetjar/NoBean: no remote interface"), out);
    }

    /**
     * After calls of the bean, pings of the data source and IIOP traffic, each group reads what
     * the server counted; the managed connection factories, for which it keeps nothing, read 0.
     */
    @Test
    void monitorStatisticsFollowCallsAndConnections() throws Exception {
        String calls = greet("3", "hi");
        assertTrue(calls.contains("hi 2"), calls);
        for (String[] command : new String[][] { { "getmonitorstats", "Package" }, { "getmonitorstats", "Package", "greetjar" },
                                                 { "getmonitorstats", "Component", "greetjar/Greeter" } }) {
            String stats = jagtool(command);
            assertTrue(counter(stats, "Transactions Completed") >= 3, stats);
        }

        jagtool("ping", "ConnCache:tx_manager");
        for (String[] command : new String[][] { { "getmonitorstats", "ConnCache" }, { "getmonitorstats", "ConnCache", "tx_manager" } }) {
            String stats = jagtool(command);
            assertTrue(counter(stats, "Connections Opened") > 0 && counter(stats, "Total Connection Requests") > 0, stats);
        }
        String factories = jagtool("getmonitorstats", "ManagedConnectionFactory");
        assertEquals(0, counter(factories, "Connections Opened"), factories);

        String iiop = jagtool("getmonitorstats", "Network", "IIOP");
        assertTrue(counter(iiop, "Requests") > 0 && counter(iiop, "Bytes read") > 0 && counter(iiop, "Bytes written") > 0, iiop);
    }

    @Test
    void serviceStatesOfTheServicesTheServerStarted() throws Exception {
        String all = jagtool("getservicestate", "all");
        assertTrue(all.contains("JaguarServer's state is STARTED") && all.contains("WorkManager's state is "), all);
        assertTrue(jagtool("getservicestate", "JaguarServer").contains("STARTED"));
        assertTrue(jagtool("getservicestate", "Nothing").contains("No service was found matching the name Nothing"));
    }

    /**
     * Queues and a topic made through the message service; a JMS client sends to and listens on
     * them, and a queue with a listener is not deleted.
     */
    @Test
    void jmsCommandsOnTheServersMessageService() throws Exception {
        for (String entity : new String[] { "MessageQueue:qa", "MessageQueue:qb", "MessageTopic:ta" }) {
            assertTrue(jagtool("jmscreate", entity).contains("Created"), entity);
        }
        String queues = jagtool("jmslist", "MessageQueue");
        assertTrue(queues.contains("MessageQueue qa") && queues.contains("MessageQueue qb"), queues);
        assertTrue(jagtool("jmslist", "MessageTopic").contains("MessageTopic ta"));

        Context context = jmsContext();
        QueueConnection connection = ((QueueConnectionFactory) context.lookup("QueueConnectionFactory")).createQueueConnection();
        QueueSession session = connection.createQueueSession(false, Session.AUTO_ACKNOWLEDGE);
        QueueSender sender = session.createSender((Queue) context.lookup("qa"));
        sender.send(session.createTextMessage("first"));
        sender.send(session.createTextMessage("second"));
        String messages = jagtool("jmslist_messages", "MessageQueue:qa");
        assertTrue(messages.contains("first\nsecond\n"), messages);
        assertTrue(jagtool("jmsflush", "MessageQueue:qa").contains("Successfully flushed MessageQueue qa."));
        assertFalse(jagtool("jmslist_messages", "MessageQueue:qa").contains("first"));

        connection.start();
        session.createReceiver((Queue) context.lookup("qb")).setMessageListener(message -> { });
        String listeners = jagtool("jmslist_listeners", "MessageQueue:qb");
        assertTrue(listeners.contains("Listener admin@system (127.0.0.1:"), listeners);
        assertTrue(jagtool("jmsdelete", "MessageQueue:qb").contains("Cannot delete Queue qb. Some Listeners are listening on it."));
        connection.close();
        assertTrue(jagtool("jmsdelete", "MessageQueue:qb").contains("Deleted MessageQueue qb"));
        assertTrue(jagtool("jmsdelete", "MessageTopic:ta").contains("Deleted MessageTopic ta"));
        assertFalse(jagtool("jmslist", "MessageQueue").contains("qb"));

        String unknown = jagtool("jmsflush", "MessageQueue:nope");
        assertTrue(unknown.contains("OBJECT_NOT_EXIST") && !unknown.contains("Successfully"), unknown);
        assertTrue(jagtool("jmsprops", "MessageQueue:nope").contains("MessageQueue nope does not exist"));
    }

    /**
     * The component listen/Printer added to a queue gets its messages in order, and again after
     * it is removed and added back; a queue with it is deleted only with its listeners. Added to a
     * topic, it gets what is published there. A component that does not exist is refused.
     */
    @Test
    void listenerComponentGetsTheMessagesOfItsQueue() throws Exception {
        jagtool("jmscreate", "MessageQueue:ql");
        String unknown = jagtool("jmsmanage_listeners", "-add", "Component:listen/Nobody", "MessageQueue:ql");
        assertTrue(unknown.contains("OBJECT_NOT_EXIST: listen/Nobody"), unknown);
        Connection connection = ((ConnectionFactory) jmsContext().lookup("ConnectionFactory")).createConnection();
        Session session = connection.createSession(false, Session.AUTO_ACKNOWLEDGE);
        send(session, session.createQueue("ql"), "one", "two");
        jagtool("jmsmanage_listeners", "-add", "Component:listen/Printer", "MessageQueue:ql");
        assertTrue(serverOut("onMessage: two").matches("(?s).*onMessage: one .*onMessage: two .*"));
        assertFalse(jagtool("jmslist_messages", "MessageQueue:ql").contains("two"));
        assertTrue(jagtool("jmslist_listeners", "MessageQueue:ql").contains("Listener listen/Printer"));
        jagtool("jmsmanage_listeners", "-remove", "Component:listen/Printer", "MessageQueue:ql");
        send(session, session.createQueue("ql"), "three");
        assertTrue(jagtool("jmslist_messages", "MessageQueue:ql").contains("three"));
        jagtool("addlistener", "-listenername", "listen/Printer", "-destination", "ql");
        serverOut("onMessage: three");
        assertTrue(jagtool("jmsdelete", "MessageQueue:ql").contains("Cannot delete Queue ql. Some Listeners are listening on it."));
        assertTrue(jagtool("jmsdelete", "-removelisteners", "true", "MessageQueue:ql").contains("Deleted MessageQueue ql"));

        jagtool("jmscreate", "MessageTopic:tl");
        jagtool("addlistener", "-listenername", "listen/Printer", "-destination", "tl", "-desttype", "topic");
        send(session, session.createTopic("tl"), "news");
        serverOut("onMessage: news");
        connection.close();
    }

    /** A queue with a selector gets a copy of the published message the selector matches, until it is removed. */
    @Test
    void queueWithASelectorGetsTheMatchingPublishedMessages() throws Exception {
        jagtool("jmscreate", "MessageQueue:qs");
        jagtool("jmsmanage_selectors", "-add", "color = 'red'", "MessageQueue:qs");
        Connection connection = ((ConnectionFactory) jmsContext().lookup("ConnectionFactory")).createConnection();
        Session session = connection.createSession(false, Session.AUTO_ACKNOWLEDGE);
        send(session, session.createTopic("colors"), "red", "blue");
        String messages = jagtool("jmslist_messages", "MessageQueue:qs");
        assertTrue(messages.contains("red\n") && !messages.contains("blue"), messages);
        jagtool("jmsmanage_selectors", "-remove", "color = 'red'", "MessageQueue:qs");
        send(session, session.createTopic("colors"), "red");
        assertEquals(messages, jagtool("jmslist_messages", "MessageQueue:qs"));
        connection.close();
    }

    /** A thread pool configured with two workers calls the listener of a queue that names it on two threads. */
    @Test
    void threadPoolOfAQueueCallsItsListenerOnItsWorkers() throws Exception {
        assertTrue(jagtool("jmscreate", "ThreadPool:tp1").contains("Created ThreadPool tp1"));
        jagtool("jmsset_props", "ThreadPool:tp1", "workers", "2");
        assertTrue(jagtool("jmsprops", "ThreadPool:tp1").contains("workers=2"));
        assertTrue(jagtool("jmslist", "ThreadPool").contains("ThreadPool tp1"));
        jagtool("jmscreate", "MessageQueue:qp");
        jagtool("jmsset_props", "MessageQueue:qp", "THREAD_POOL", "tp1");
        Connection connection = ((ConnectionFactory) jmsContext().lookup("ConnectionFactory")).createConnection();
        Session session = connection.createSession(false, Session.AUTO_ACKNOWLEDGE);
        send(session, session.createQueue("qp"), "slow 1", "slow 2");
        connection.close();
        jagtool("jmsmanage_listeners", "-add", "Component:listen/Printer", "MessageQueue:qp");
        serverOut("onMessage: slow 2");
        String out = serverOut("onMessage: slow 1");
        assertFalse(out.replaceAll("(?s).*onMessage: slow 1 (\\S+).*", "$1").equals(out.replaceAll("(?s).*onMessage: slow 2 (\\S+).*", "$1")), out);
    }

    private static Context jmsContext() throws Exception {
        System.setProperty("djc.home", Files.createTempDirectory("jms-client").toString());
        Hashtable env = new Hashtable();
        env.put(Context.INITIAL_CONTEXT_FACTORY, "com.sybase.jms.InitialContextFactory");
        env.put(Context.PROVIDER_URL, "iiop://127.0.0.1:" + AfterLicence.port(home, "iiop1"));
        env.put(Context.SECURITY_PRINCIPAL, "admin@system");
        env.put(Context.SECURITY_CREDENTIALS, AfterLicence.ADMIN_PASSWORD);
        return new InitialContext(env);
    }

    /** Sends or publishes text messages, each with its text as the property color. */
    private static void send(Session session, javax.jms.Destination destination, String... texts) throws Exception {
        MessageProducer producer = session.createProducer(destination);
        for (String text : texts) {
            TextMessage message = session.createTextMessage(text);
            message.setStringProperty("color", text);
            producer.send(message);
        }
    }

    /** What the server printed, once it printed the text (waiting up to 20 s). */
    private static String serverOut(String text) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        String out;
        while (!(out = new String(Files.readAllBytes(home.resolve("server.out")), "UTF-8")).contains(text) && System.currentTimeMillis() < end) {
            Thread.sleep(100);
        }
        assertTrue(out.contains(text), out);
        return out;
    }

    /** The ejb-jar listen: its bean Printer, a SelneLin::MessageListener, prints each message with its thread; one starting "slow" takes a second. */
    private static Path listenjar() throws Exception {
        Map<String, Object> classes = Modules.classes("package listen; public class PrinterBean implements javax.ejb.SessionBean,"
            + " SelneLin.MessageListenerOperations { public void onMessage(SelneLin.Message m) {"
            + " System.out.println(\"onMessage: \" + m.text + \" \" + Thread.currentThread().getName());"
            + " if (m.text.startsWith(\"slow\")) try { Thread.sleep(1000); } catch (InterruptedException e) {} }"
            + " public void ejbCreate() {} public void setSessionContext(javax.ejb.SessionContext c) {}"
            + " public void ejbRemove() {} public void ejbActivate() {} public void ejbPassivate() {} }");
        String xml = "<?xml version='1.0' encoding='UTF-8'?>\n<ejb-jar xmlns='http://java.sun.com/xml/ns/j2ee' version='2.1'>"
            + "<enterprise-beans><session><ejb-name>Printer</ejb-name><ejb-class>listen.PrinterBean</ejb-class>"
            + "<session-type>Stateless</session-type><transaction-type>Container</transaction-type></session></enterprise-beans></ejb-jar>\n";
        return Modules.jar(dir.resolve("listen.jar"), "META-INF/ejb-jar.xml", xml, classes);
    }

    /** Runs the tasks in a build file, after connecting to the server. */
    private static String ant(String tasks) throws Exception {
        Path build = dir.resolve("build.xml");
        StringBuilder xml = new StringBuilder("<project default='all'>");
        for (String task : new String[] { "Connect", "Create", "List", "SetAdmin", "SetReady", "GetServerInfo" }) {
            xml.append("<taskdef name='jag_" + task.toLowerCase() + "' classname='com.sybase.jaguar.management.jagtool.ant."
                       + task + "Task'/>");
        }
        xml.append("<target name='all'><jag_connect host='127.0.0.1' port='" + AfterLicence.port(home, "iiop1")
                   + "' user='admin@system' password='" + AfterLicence.ADMIN_PASSWORD + "'/>" + tasks + "</target></project>");
        Files.write(build, xml.toString().getBytes("UTF-8"));
        return AfterLicence.run(home, "org.apache.tools.ant.Main", "-f", build.toString());
    }

    /**
     * The ejb-jar greetjar (or another name, of the classes of another Java package): beans Greeter
     * and Welcomer, each referring to the other; env() answers the bean's env-entry.
     */
    private static Path greetjar(String name, String pkg) throws Exception {
        List<String> sources = new ArrayList<>();
        StringBuilder beans = new StringBuilder();
        String[][] entries = { { "Greeter", "greeting", "java.lang.String", "Hello", "Welcomer" },
                               { "Welcomer", "limit", "java.lang.Integer", "5", "Greeter" } };
        for (String[] b : entries) {
            sources.add("package " + pkg + "; public interface " + b[0] + " extends javax.ejb.EJBObject {"
                        + " String hi() throws java.rmi.RemoteException; String env() throws java.rmi.RemoteException; }");
            sources.add("package " + pkg + "; public interface " + b[0] + "Home extends javax.ejb.EJBHome { " + b[0]
                        + " create() throws javax.ejb.CreateException, java.rmi.RemoteException; }");
            sources.add("package " + pkg + "; public class " + b[0] + "Bean implements javax.ejb.SessionBean { public void ejbCreate() {}"
                        + " public String hi() { return \"hi\"; } public void setSessionContext(javax.ejb.SessionContext c) {}"
                        + " public String env() { try { return String.valueOf(new javax.naming.InitialContext().lookup(\"java:comp/env/"
                        + b[1] + "\")); } catch (javax.naming.NamingException e) { throw new javax.ejb.EJBException(e); } }"
                        + " public void ejbRemove() {} public void ejbActivate() {} public void ejbPassivate() {} }");
            beans.append("<session><ejb-name>" + b[0] + "</ejb-name><home>" + pkg + "." + b[0] + "Home</home><remote>" + pkg + "." + b[0]
                + "</remote><ejb-class>" + pkg + "." + b[0] + "Bean</ejb-class><session-type>Stateless</session-type>"
                + "<transaction-type>Container</transaction-type><env-entry><env-entry-name>" + b[1] + "</env-entry-name>"
                + "<env-entry-type>" + b[2] + "</env-entry-type><env-entry-value>" + b[3] + "</env-entry-value></env-entry>"
                + "<ejb-ref><ejb-ref-name>ejb/other</ejb-ref-name><ejb-ref-type>Session</ejb-ref-type><home>" + pkg + "." + b[4]
                + "Home</home><remote>" + pkg + "." + b[4] + "</remote><ejb-link>" + b[4] + "</ejb-link></ejb-ref>"
                + "<resource-ref><res-ref-name>jdbc/db</res-ref-name><res-type>javax.sql.DataSource</res-type>"
                + "<res-auth>Container</res-auth></resource-ref></session>");
        }
        String xml = "<?xml version='1.0' encoding='UTF-8'?>\n<ejb-jar xmlns='http://java.sun.com/xml/ns/j2ee' version='2.1'>"
            + "<enterprise-beans>" + beans + "</enterprise-beans><assembly-descriptor><container-transaction><method>"
            + "<ejb-name>Greeter</ejb-name><method-name>*</method-name></method><trans-attribute>Required</trans-attribute>"
            + "</container-transaction></assembly-descriptor></ejb-jar>\n";
        Map<String, Object> classes = Modules.classes(sources.toArray(new String[0]));
        return Modules.jar(dir.resolve(name + ".jar"), "META-INF/ejb-jar.xml", xml, classes);
    }

    private static Properties bean(String name) throws Exception {
        return load(home.resolve("Repository/Component/ejb/components/greetjar/" + name + ".properties"));
    }

    private static Properties serverProperties() throws Exception {
        return load(home.resolve("Repository/Instance/com/sybase/djc/server/ApplicationServer/local.properties"));
    }

    private static Properties load(Path file) throws Exception {
        Properties props = new Properties();
        try (java.io.InputStream in = Files.newInputStream(file)) {
            props.load(in);
        }
        return props;
    }

    /** A properties file for jagtool create. */
    private static String file(String name, String text) throws Exception {
        return Files.write(dir.resolve(name + ".props"), text.getBytes("ISO-8859-1")).toString();
    }

    private static void listener(String name, String protocol) throws Exception {
        Files.write(home.resolve("Repository/Instance/com/sybase/djc/server/SocketListener/" + name + ".properties"),
                    ("protocol=" + protocol + "\nhost=127.0.0.1\nport=1\n").getBytes("ISO-8859-1"));
    }

    /** A client in a JVM of its own: the object key each name resolves to, or NotFound. */
    public static void main(String[] args) throws Exception {
        Properties props = new Properties();
        props.put("java.naming.provider.url", "iiop://127.0.0.1:" + args[0]);
        props.put("java.naming.security.principal", "admin@system");
        props.put("java.naming.security.credentials", AfterLicence.ADMIN_PASSWORD);
        for (int i = 1; i < args.length; i++) {
            try {
                ObjectRef ref = (ObjectRef) ClientNamingContext.getInstance(props).getServerNamingContext().resolve_str(args[i]);
                System.out.println(args[i] + " " + new String(ref.$getObjectKey()));
            } catch (Exception ex) {
                System.out.println(args[i] + " " + ex.getClass().getSimpleName());
            }
        }
    }

    /** Calls the deployed bean: args port, number of calls, the method. */
    public static class GreetClient
    {
        public static void main(String[] args) throws Exception {
            Properties env = new Properties();
            env.put(Context.INITIAL_CONTEXT_FACTORY, "com.sybase.ejb.client.InitialContextFactory");
            env.put(Context.PROVIDER_URL, "iiop://127.0.0.1:" + args[0]);
            env.put(Context.SECURITY_PRINCIPAL, "admin@system");
            env.put(Context.SECURITY_CREDENTIALS, AfterLicence.ADMIN_PASSWORD);
            Object home = new InitialContext(env).lookup("greetjar/Greeter");
            Object greeter = home.getClass().getMethod("create").invoke(home);
            for (int i = 0; i < Integer.parseInt(args[1]); i++) {
                System.out.println(greeter.getClass().getMethod(args[2]).invoke(greeter) + " " + i);
            }
        }
    }

    /** Calls create on the factory key {'M', 2} followed by the name, with no session: args port, name. */
    public static class FactoryClient
    {
        public static void main(String[] args) throws Exception {
            ObjectRef ref = StubFactory.getInstance().getStub(Factory.class);
            ref.$setHost("127.0.0.1");
            ref.$setPort(Integer.parseInt(args[0]));
            ref.$setObjectKey(("M\u0002" + args[1]).getBytes("UTF-8"));
            ref.$setIiopStyle(ObjectRef.IIOP_STYLE_CTS);
            try {
                System.out.println("created " + new String(((ObjectRef) ((Factory) ref).create()).$getObjectKey()));
            } catch (org.omg.CORBA.SystemException ex) {
                System.out.println("refused " + ex.getClass().getName());
            }
        }
    }

    private static String greet(String calls, String method) throws Exception {
        return AfterLicence.run(home, "-cp", ejbJar + File.pathSeparator + AfterLicence.classPath(home),
                                GreetClient.class.getName(), String.valueOf(AfterLicence.port(home, "iiop1")), calls, method);
    }

    private static double counter(String stats, String name) {
        Matcher value = Pattern.compile("(?m)^" + name + "\\s+([0-9.]+)$").matcher(stats);
        assertTrue(value.find(), stats);
        return Double.parseDouble(value.group(1));
    }

    private static Path war(String name) throws Exception {
        Path war = dir.resolve(name + ".war");
        try (JarOutputStream out = new JarOutputStream(Files.newOutputStream(war))) {
            out.putNextEntry(new JarEntry("WEB-INF/web.xml"));
            out.write(("<?xml version='1.0' encoding='UTF-8'?>\n"
                + "<web-app xmlns='http://java.sun.com/xml/ns/j2ee' xmlns:xsi='http://www.w3.org/2001/XMLSchema-instance'"
                + " xsi:schemaLocation='http://java.sun.com/xml/ns/j2ee http://java.sun.com/xml/ns/j2ee/web-app_2_4.xsd'"
                + " version='2.4'><display-name>" + name + "</display-name></web-app>\n").getBytes("UTF-8"));
            out.putNextEntry(new JarEntry("index.html"));
            out.write("<html>hello</html>".getBytes("UTF-8"));
        }
        return war;
    }
}

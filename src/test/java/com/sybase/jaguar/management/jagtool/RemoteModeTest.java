package com.sybase.jaguar.management.jagtool;

import com.sybase.djc.deploy.Modules;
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
import java.util.Properties;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.jms.Queue;
import javax.jms.QueueConnection;
import javax.jms.QueueConnectionFactory;
import javax.jms.QueueSender;
import javax.jms.QueueSession;
import javax.jms.Session;
import javax.naming.Context;
import javax.naming.InitialContext;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * jagtool, run as a user runs it, against a server started behind the licence: the repository,
 * deployment, management and monitoring objects the commands call through the SessionManager,
 * the message service, and the jagtool Ant tasks in a build file. The ejb-jar greet_ejb is
 * deployed before the start.
 */
public class RemoteModeTest
{
    private static final String EJB_JAR_XML =
        "<?xml version='1.0' encoding='UTF-8'?>\n"
        + "<ejb-jar xmlns='http://java.sun.com/xml/ns/j2ee' version='2.1'><enterprise-beans>\n"
        + " <session><ejb-name>Greeter</ejb-name><home>greet.GreeterHome</home><remote>greet.Greeter</remote>\n"
        + "  <ejb-class>greet.GreeterBean</ejb-class><session-type>Stateless</session-type>\n"
        + "  <transaction-type>Container</transaction-type></session>\n"
        + "</enterprise-beans><assembly-descriptor><container-transaction>\n"
        + " <method><ejb-name>Greeter</ejb-name><method-name>*</method-name></method>\n"
        + " <trans-attribute>Required</trans-attribute></container-transaction></assembly-descriptor></ejb-jar>\n";

    @TempDir
    static Path dir;

    private static Path home;

    private static Path ejbJar;

    private static Process server;

    @BeforeAll
    static void start() throws Exception {
        home = AfterLicence.newHome(dir);
        AfterLicence.run(home, "com.sybase.djc.security.SetPassword", "bob", "bobpw1");
        ejbJar = Modules.jar(dir.resolve("greet_ejb.jar"), Modules.classes(
            "package greet; public interface Greeter extends javax.ejb.EJBObject {"
            + " String greet(String name) throws java.rmi.RemoteException; }",
            "package greet; public interface GreeterHome extends javax.ejb.EJBHome {"
            + " Greeter create() throws javax.ejb.CreateException, java.rmi.RemoteException; }",
            "package greet; public class GreeterBean implements javax.ejb.SessionBean {"
            + " public void ejbCreate() {} public String greet(String name) { return \"Hi \" + name; }"
            + " public void setSessionContext(javax.ejb.SessionContext c) {} public void ejbRemove() {}"
            + " public void ejbActivate() {} public void ejbPassivate() {} }"), "META-INF/ejb-jar.xml", EJB_JAR_XML);
        AfterLicence.run(home, "com.sybase.djc.bootstrap.StartApplication", "com.sybase.djc.deploy.DeployTool", "default", ejbJar.toString());
        server = AfterLicence.launch(home);
        // jagtool's repository view names the deployed package and bean, and the data source, by records of its own
        for (String entity : new String[] { "Package:greet_ejb", "Component:greet_ejb/Greeter", "ConnCache:tx_manager" }) {
            jagtool("create", entity);
        }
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

    @Test
    void repositoryCommandsOnTwoPackages() throws Exception {
        for (String entity : new String[] { "Package:P1", "Package:P2", "Component:P1/C1", "Component:P2/C2" }) {
            assertTrue(jagtool("create", entity).contains("Created"), entity);
        }
        String list = jagtool("list", "Component");
        assertTrue(list.contains("Component P1/C1") && list.contains("Component P2/C2"), list);
        assertTrue(jagtool("exists", "Package:P2").contains("Package P2 exists"));
        assertTrue(jagtool("exists", "Package:P3").contains("Package P3 does not exist"));
        assertTrue(jagtool("install", "Package:P1", "Server:local").contains("Installed Package P1 in Server local"));
        assertTrue(jagtool("remove", "Package:P1", "Server:local").contains("Removed Package P1 from Server local"));
        assertTrue(jagtool("refresh", "Package:P1").contains("Refreshed Package P1"));
        assertTrue(jagtool("create", "Package:P1").contains("already exists"));
        assertTrue(jagtool("delete", "Component:P2/C2").contains("Deleted Component P2/C2"));
        assertFalse(jagtool("list", "Component").contains("P2/C2"));

        Path c1 = home.resolve("Repository/Instance/com/sybase/jaguar/component/P1/C1.properties");
        Files.write(c1, "com.sybase.jaguar.component.interfaces=SessionManager::Manager\n".getBytes("ISO-8859-1"));
        String stubs = jagtool("gen_stubs", "Package:P1");
        assertTrue(stubs.contains("Stub Generation for Package P1 was successful")
                   && stubs.contains("SessionManager.iiop_stubs.Manager"), stubs);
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

        String local = AfterLicence.run(home, jagtool.class.getName(), "-local", "-server", "local",
                                        "deploy", "-type", "war", war("hello2").toString());
        assertTrue(local.contains("Deployed file"), local);
        assertTrue(Files.isRegularFile(home.resolve("Repository/Package/web/components/hello2.properties")));
    }

    @Test
    void serverInformationStatisticsAndPing() throws Exception {
        String info = jagtool("getserverinfo");
        assertTrue(info.contains("Server Status: Accepting connections."), info);

        String stats = jagtool("getmonitorstats", "Network", "IIOP");
        assertTrue(counter(stats, "Requests") > 0, stats);

        assertTrue(jagtool("getservicestate", "Nothing").contains("No service was found matching the name Nothing"));

        jagtool("create", "ConnCache:NoDb");
        String ping = jagtool("ping", "ConnCache:NoDb");
        assertTrue(ping.contains("Ping of NoDb failed: "), ping);
    }

    @Test
    void wrongPasswordIsRefused() throws Exception {
        String out = jagtoolAs("admin@system", "wrong", "list", "Package");
        assertTrue(out.contains("The user name or password is invalid"), out);
    }

    @Test
    void userWithoutAdminRoleIsRefused() throws Exception {
        String out = jagtoolAs("bob", "bobpw1", "create", "Package:BobPkg");
        assertTrue(out.contains("NO_PERMISSION") && !out.contains("Created"), out);
    }

    @Test
    void antBuildRunsJagtoolTasks() throws Exception {
        Path build = dir.resolve("build.xml");
        String tasks = "com.sybase.jaguar.management.jagtool.ant.";
        Files.write(build, ("<project default='all'>"
            + "<taskdef name='jag_connect' classname='" + tasks + "ConnectTask'/>"
            + "<taskdef name='jag_create' classname='" + tasks + "CreateTask'/>"
            + "<taskdef name='jag_list' classname='" + tasks + "ListTask'/>"
            + "<taskdef name='jag_setready' classname='" + tasks + "SetReadyTask'/>"
            + "<target name='all'>"
            + "<jag_connect host='127.0.0.1' port='" + AfterLicence.port(home, "iiop1")
            + "' user='admin@system' password='" + AfterLicence.ADMIN_PASSWORD + "'/>"
            + "<jag_create entity='Package:AntPkg'/><jag_list type='Package'/><jag_setready/>"
            + "</target></project>").getBytes("UTF-8"));
        String out = AfterLicence.run(home, "org.apache.tools.ant.Main", "-f", build.toString());
        assertTrue(out.contains("Created Package AntPkg") && out.contains("Package AntPkg")
                   && out.contains("BUILD SUCCESSFUL"), out);
    }

    /**
     * The stubs of the bean's remote and home interfaces, loaded from its jar through its package,
     * are written to the code base: compiled for the package, as sources only for the component.
     */
    @Test
    void stubsOfADeployedPackageAndBeanAreWrittenToTheCodeBase() throws Exception {
        Path packageStubs = dir.resolve("package-stubs");
        String out = jagtool("gen_stubs", "-javastubcodebase", packageStubs.toString(), "Package:greet_ejb");
        assertTrue(out.contains("Stub Generation for Package greet_ejb was successful"), out);
        for (String stub : new String[] { "Greeter", "GreeterHome" }) {
            assertTrue(out.contains("greet.iiop_stubs." + stub), out);
            assertTrue(Files.isRegularFile(packageStubs.resolve("greet/iiop_stubs/" + stub + ".class")), stub);
        }

        Path beanStubs = dir.resolve("bean-stubs");
        out = jagtool("gen_stubs", "-javastubcodebase", beanStubs.toString(), "-compilejavastubs", "false", "Component:greet_ejb/Greeter");
        assertTrue(out.contains("Stub Generation for Component greet_ejb/Greeter was successful"), out);
        assertTrue(Files.isRegularFile(beanStubs.resolve("greet/iiop_stubs/GreeterHome.java")));
        assertFalse(Files.exists(beanStubs.resolve("greet/iiop_stubs/GreeterHome.class")));

        jagtool("create", "Component:greet_ejb/NoBean");
        out = jagtool("gen_stubs", "Component:greet_ejb/NoBean");
        assertTrue(out.contains("Stub Generation for Component greet_ejb/NoBean failed")
                   && out.contains("greet_ejb/NoBean: no remote interface"), out);
    }

    /**
     * After calls of the bean, pings of the data source and IIOP traffic, each group reads what
     * the server counted; the managed connection factories, for which it keeps nothing, read 0.
     */
    @Test
    void monitorStatisticsFollowCallsAndConnections() throws Exception {
        String calls = AfterLicence.run(home, "-cp", ejbJar + File.pathSeparator + AfterLicence.classPath(home),
                                        GreetClient.class.getName(), String.valueOf(AfterLicence.port(home, "iiop1")), "3");
        assertTrue(calls.contains("Hi 2"), calls);
        for (String[] command : new String[][] { { "getmonitorstats", "Package" }, { "getmonitorstats", "Package", "greet_ejb" },
                                                 { "getmonitorstats", "Component", "greet_ejb/Greeter" } }) {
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
        assertTrue(counter(iiop, "Bytes read") > 0 && counter(iiop, "Bytes written") > 0, iiop);
    }

    @Test
    void serviceStatesOfTheServicesTheServerStarted() throws Exception {
        String all = jagtool("getservicestate", "all");
        assertTrue(all.contains("JaguarServer's state is STARTED") && all.contains("WorkManager's state is "), all);
        assertTrue(jagtool("getservicestate", "JaguarServer").contains("STARTED"));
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

        System.setProperty("djc.home", Files.createTempDirectory("jms-client").toString());
        Hashtable env = new Hashtable();
        env.put(Context.INITIAL_CONTEXT_FACTORY, "com.sybase.jms.InitialContextFactory");
        env.put(Context.PROVIDER_URL, "iiop://127.0.0.1:" + AfterLicence.port(home, "iiop1"));
        env.put(Context.SECURITY_PRINCIPAL, "admin@system");
        env.put(Context.SECURITY_CREDENTIALS, AfterLicence.ADMIN_PASSWORD);
        Context context = new InitialContext(env);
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

    /** Calls the deployed bean: args port, number of calls. */
    public static class GreetClient
    {
        public static void main(String[] args) throws Exception {
            Properties env = new Properties();
            env.put(Context.INITIAL_CONTEXT_FACTORY, "com.sybase.ejb.client.InitialContextFactory");
            env.put(Context.PROVIDER_URL, "iiop://127.0.0.1:" + args[0]);
            env.put(Context.SECURITY_PRINCIPAL, "admin@system");
            env.put(Context.SECURITY_CREDENTIALS, AfterLicence.ADMIN_PASSWORD);
            Object home = new InitialContext(env).lookup("greet_ejb/Greeter");
            Object greeter = home.getClass().getMethod("create").invoke(home);
            for (int i = 0; i < Integer.parseInt(args[1]); i++) {
                System.out.println(greeter.getClass().getMethod("greet", String.class).invoke(greeter, String.valueOf(i)));
            }
        }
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

package com.sybase.jms.server;

import com.sybase.djc.deploy.Modules;
import com.sybase.djc.server.AfterLicence;
import com.sybase.djc.util.LockTimeoutException;
import com.sybase.djc.util.SessionKey;
import com.sybase.jms.cache.DistributedCache;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.List;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;

import javax.jms.Connection;
import javax.jms.ConnectionFactory;
import javax.jms.InvalidDestinationException;
import javax.jms.Message;
import javax.jms.MessageConsumer;
import javax.jms.MessageProducer;
import javax.jms.Queue;
import javax.jms.QueueConnection;
import javax.jms.QueueConnectionFactory;
import javax.jms.QueueReceiver;
import javax.jms.QueueSender;
import javax.jms.QueueSession;
import javax.jms.Session;
import javax.jms.TextMessage;
import javax.jms.Topic;
import javax.jms.TopicConnection;
import javax.jms.TopicConnectionFactory;
import javax.jms.TopicSession;
import javax.jms.TopicSubscriber;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NameClassPair;
import javax.naming.NamingEnumeration;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * The JMS client against the message service of a server launched behind the licence step, over
 * IIOP through com.sybase.jms.InitialContextFactory.
 */
public class MessageServiceTest
{
    private static final String EJB_JAR_XML =
        "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
        + "<ejb-jar xmlns=\"http://java.sun.com/xml/ns/j2ee\" version=\"2.1\"><enterprise-beans>\n"
        + " <message-driven><ejb-name>Orders</ejb-name><ejb-class>" + OrderBean.class.getName() + "</ejb-class>\n"
        + "  <messaging-type>javax.jms.MessageListener</messaging-type><transaction-type>Container</transaction-type>\n"
        + "  <message-destination-type>javax.jms.Queue</message-destination-type>\n"
        + "  <activation-config><activation-config-property><activation-config-property-name>destination"
        + "</activation-config-property-name><activation-config-property-value>orders"
        + "</activation-config-property-value></activation-config-property></activation-config>\n"
        + " </message-driven>\n</enterprise-beans></ejb-jar>\n";

    private static Path home;
    private static int port;
    private static Process server;

    @BeforeAll
    static void launch() throws Exception {
        home = AfterLicence.newHome(Files.createTempDirectory("jms"));
        port = AfterLicence.port(home, "iiop1");
        instance("com/sybase/jms/server/MessageQueue/q1", "");
        instance("com/sybase/jms/server/MessageTopic/t1", "");
        instance("com/sybase/djc/scheduler/ScheduledTask/tick",
                 "taskAction=sendTextMessage\nmessageQueue=ticks\nsendTextMessage=tick\nschedule=startup\n");
        Path local = home.resolve("Repository/Instance/com/sybase/djc/server/ApplicationServer/local.properties");
        Files.write(local, (new String(Files.readAllBytes(local), "ISO-8859-1") + "scheduledTasks=tick\n").getBytes("ISO-8859-1"));
        for (String password : new String[] { AfterLicence.ADMIN_PASSWORD, "wrong" }) {
            instance("com/sybase/jms/client/InitialContextFactory/" + password,
                     "java.naming.factory.initial=com.sybase.jms.InitialContextFactory\n"
                     + "java.naming.provider.url=iiop://127.0.0.1:" + port + "\n"
                     + "java.naming.security.principal=admin@system\n"
                     + "java.naming.security.credentials=" + password + "\n");
        }
        Path jar = home.resolveSibling("orders_ejb.jar");
        try (JarOutputStream out = new JarOutputStream(new FileOutputStream(jar.toFile()))) {
            String bean = OrderBean.class.getName().replace('.', '/') + ".class";
            out.putNextEntry(new JarEntry("META-INF/ejb-jar.xml"));
            out.write(EJB_JAR_XML.getBytes("UTF-8"));
            out.putNextEntry(new JarEntry(bean));
            out.write(Files.readAllBytes(Path.of(OrderBean.class.getClassLoader().getResource(bean).toURI())));
        }
        AfterLicence.run(home, "com.sybase.djc.bootstrap.StartApplication", "com.sybase.djc.deploy.DeployTool", "default", jar.toString());
        server = AfterLicence.launch(home);
        System.setProperty("djc.home", Files.createTempDirectory("jms-client").toString());
    }

    @AfterAll
    static void stop() {
        if (server != null) {
            server.destroyForcibly();
        }
    }

    @Test
    void queueDeliversTwoMessagesInOrder() throws Exception {
        Context context = context();
        QueueConnection connection = ((QueueConnectionFactory) context.lookup("QueueConnectionFactory")).createQueueConnection();
        QueueSession session = connection.createQueueSession(false, Session.AUTO_ACKNOWLEDGE);
        Queue queue = (Queue) context.lookup("q1");
        QueueSender sender = session.createSender(queue);
        sender.send(session.createTextMessage("one"));
        sender.send(session.createTextMessage("two"));
        connection.start();
        QueueReceiver receiver = session.createReceiver(queue);

        assertEquals("one", text(receiver.receive(5000)));
        assertEquals("two", text(receiver.receive(5000)));
        connection.close();
    }

    @Test
    void listingTheContextNamesEveryQueueTopicAndFactory() throws Exception {
        List<String> names = new ArrayList<>();
        for (NamingEnumeration e = context().list(""); e.hasMore();) {
            names.add(((NameClassPair) e.next()).getName());
        }
        assertTrue(names.containsAll(Arrays.asList("q1", "t1", "ConnectionFactory", "QueueConnectionFactory", "TopicConnectionFactory")),
                   names.toString());
    }

    @Test
    void eachSubscriberOfATopicGetsThePublish() throws Exception {
        TopicConnection connection = ((TopicConnectionFactory) context().lookup("TopicConnectionFactory")).createTopicConnection();
        TopicSession session = connection.createTopicSession(false, Session.AUTO_ACKNOWLEDGE);
        Topic topic = session.createTopic("news");
        TopicSubscriber first = session.createSubscriber(topic);
        TopicSubscriber second = session.createSubscriber(topic);
        connection.start();
        session.createPublisher(topic).publish(session.createTextMessage("extra"));

        assertEquals("extra", text(first.receive(5000)));
        assertEquals("extra", text(second.receive(5000)));
        assertNull(first.receive(200));
        connection.close();
    }

    @Test
    void receiveOnAnEmptyQueueWaitsThenGivesNull() throws Exception {
        Connection connection = connection();
        Session session = connection.createSession(false, Session.AUTO_ACKNOWLEDGE);
        MessageConsumer consumer = session.createConsumer(session.createQueue("empty"));
        long start = System.currentTimeMillis();

        assertNull(consumer.receive(1500));
        assertTrue(System.currentTimeMillis() - start >= 1400);
        connection.close();
    }

    @Test
    void scheduledSendTextMessageTaskPutsItsMessageOnTheQueue() throws Exception {
        Connection connection = connection();
        Session session = connection.createSession(false, Session.AUTO_ACKNOWLEDGE);

        assertEquals("tick", text(session.createConsumer(session.createQueue("ticks")).receive(10000)));
        connection.close();
    }

    @Test
    void checkLoginLogsInWithTheRightPasswordOnly() throws Exception {
        String factory = "com.sybase.jms.client.InitialContextFactory:";

        assertTrue(AfterLicence.run(home, "com.sybase.djc.naming.CheckLogin", factory + AfterLicence.ADMIN_PASSWORD).contains("Logged in."));
        String refused = AfterLicence.run(home, "com.sybase.djc.naming.CheckLogin", factory + "wrong");
        assertTrue(refused.contains("Login failed"), refused);
        assertFalse(refused.contains("Logged in."));
    }

    @Test
    void messageDrivenBeanGetsTheMessagesOfItsQueue() throws Exception {
        Connection connection = connection();
        Session session = connection.createSession(false, Session.AUTO_ACKNOWLEDGE);
        session.createProducer(session.createQueue("orders")).send(session.createTextMessage("order 1"));

        long end = System.currentTimeMillis() + 20000;
        String out;
        while (!(out = new String(Files.readAllBytes(home.resolve("server.out")), "UTF-8")).contains("onMessage: order 1")
               && System.currentTimeMillis() < end) {
            Thread.sleep(100);
        }
        assertTrue(out.contains("onMessage: order 1"), out);
        connection.close();
    }

    @Test
    void selectorTakesTheMatchingMessageAndLeavesTheOther() throws Exception {
        Connection connection = connection();
        Session session = connection.createSession(false, Session.AUTO_ACKNOWLEDGE);
        Queue queue = session.createQueue("colors");
        MessageProducer producer = session.createProducer(queue);
        for (String color : new String[] { "red", "blue" }) {
            TextMessage message = session.createTextMessage(color);
            message.setStringProperty("color", color);
            producer.send(message);
        }

        assertEquals("blue", text(session.createConsumer(queue, "color = 'blue'").receive(5000)));
        assertEquals("red", text(session.createConsumer(queue).receive(5000)));
        connection.close();
    }

    @Test
    void likeSelectorUnderscoreNeedsOneMoreCharacter() throws Exception {
        Connection connection = connection();
        Session session = connection.createSession(false, Session.AUTO_ACKNOWLEDGE);
        Queue queue = session.createQueue("codes");
        MessageProducer producer = session.createProducer(queue);
        for (String code : new String[] { "ab", "abc" }) {
            TextMessage message = session.createTextMessage(code);
            message.setStringProperty("code", code);
            producer.send(message);
        }

        assertEquals("abc", text(session.createConsumer(queue, "code LIKE 'ab_'").receive(5000)));
        assertEquals("ab", text(session.createConsumer(queue).receive(5000)));
        connection.close();
    }

    @Test
    void recoveredMessageIsDeliveredAgainAsRedelivered() throws Exception {
        Connection connection = connection();
        Session session = connection.createSession(false, Session.CLIENT_ACKNOWLEDGE);
        Queue queue = session.createQueue("again");
        session.createProducer(queue).send(session.createTextMessage("once more"));
        MessageConsumer consumer = session.createConsumer(queue);

        assertFalse(consumer.receive(5000).getJMSRedelivered());
        session.recover();
        Message again = consumer.receive(5000);
        assertEquals("once more", text(again));
        assertTrue(again.getJMSRedelivered());
        again.acknowledge();
        assertNull(consumer.receive(200));
        connection.close();
    }

    @Test
    void transactedSendsArriveOnCommitAndRollbackDropsThem() throws Exception {
        Connection connection = connection();
        Session transacted = connection.createSession(true, Session.SESSION_TRANSACTED);
        Queue queue = transacted.createQueue("tx");
        MessageProducer producer = transacted.createProducer(queue);
        MessageConsumer consumer = connection.createSession(false, Session.AUTO_ACKNOWLEDGE).createConsumer(queue);
        producer.send(transacted.createTextMessage("kept"));

        assertNull(consumer.receive(200));
        transacted.commit();
        assertEquals("kept", text(consumer.receive(5000)));
        producer.send(transacted.createTextMessage("dropped"));
        transacted.rollback();
        assertNull(consumer.receive(200));
        connection.close();
    }

    @Test
    void durableSubscriptionKeepsWhatIsPublishedWhileItsSubscriberIsClosed() throws Exception {
        Connection connection = connection();
        connection.setClientID("durable-client");
        Session session = connection.createSession(false, Session.AUTO_ACKNOWLEDGE);
        Topic topic = session.createTopic("alerts");
        session.createDurableSubscriber(topic, "watch").close();
        session.createProducer(topic).send(session.createTextMessage("while away"));
        TopicSubscriber subscriber = session.createDurableSubscriber(topic, "watch");

        assertEquals("while away", text(subscriber.receive(5000)));
        subscriber.close();
        session.unsubscribe("watch");
        assertThrows(InvalidDestinationException.class, () -> session.unsubscribe("watch"));
        connection.close();
    }

    @Test
    void receiveTakesMessagesAgainOnceTheListenerIsRemoved() throws Exception {
        Connection connection = connection();
        Session session = connection.createSession(false, Session.AUTO_ACKNOWLEDGE);
        Queue queue = session.createQueue("unlistened");
        MessageConsumer consumer = session.createConsumer(queue);
        consumer.setMessageListener(message -> { });
        consumer.setMessageListener(null);
        session.createProducer(queue).send(session.createTextMessage("by receive"));

        assertEquals("by receive", text(consumer.receive(5000)));
        connection.close();
    }

    @Test
    void cacheEntryLockUpgradedToWriteIsFreedOnRelease() {
        DistributedCache.CacheEntry entry = new DistributedCache.CacheEntry();
        SessionKey reader = new SessionKey(0, 0, 0, 1);
        entry.acquireLock(1, 60000, reader);
        entry.acquireLock(2, 60000, reader);
        entry.releaseLock(reader);

        entry.acquireLock(2, 0, new SessionKey(0, 0, 0, 2));
    }

    /** A lock another transaction holds is refused at once, so the cache listener never waits for its release. */
    @Test
    void cacheEntryLockHeldByAnotherTransactionIsRefusedAtOnce() {
        DistributedCache.CacheEntry entry = new DistributedCache.CacheEntry();
        SessionKey first = new SessionKey(0, 0, 0, 1);
        SessionKey second = new SessionKey(0, 0, 0, 2);
        entry.acquireLock(2, 60000, first);
        assertTimeoutPreemptively(Duration.ofSeconds(5), () -> assertThrows(LockTimeoutException.class, () -> entry.acquireLock(1, 60000, second)));
        entry.releaseLock(first);

        entry.acquireLock(1, 60000, first);
        entry.acquireLock(1, 60000, second);
        assertTimeoutPreemptively(Duration.ofSeconds(5), () -> assertThrows(LockTimeoutException.class, () -> entry.acquireLock(2, 60000, second)));
    }

    /**
     * An application client sends with the connection factory its resource-ref of type
     * QueueConnectionFactory names by default; a JMS client receives the message.
     */
    @Test
    void applicationClientSendsWithItsDefaultFactoryReference() throws Exception {
        instance("com/sybase/jms/server/MessageQueue/fromclient", "");
        String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<application-client xmlns=\"http://java.sun.com/xml/ns/j2ee\""
            + " xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xsi:schemaLocation=\"http://java.sun.com/xml/ns/j2ee"
            + " http://java.sun.com/xml/ns/j2ee/application-client_1_4.xsd\" version=\"1.4\">\n <display-name>sender</display-name>\n"
            + " <resource-ref><res-ref-name>jms/QCF</res-ref-name><res-type>javax.jms.QueueConnectionFactory</res-type><res-auth>Container</res-auth></resource-ref>\n"
            + " <resource-env-ref><resource-env-ref-name>jms/fromclient</resource-env-ref-name><resource-env-ref-type>javax.jms.Queue</resource-env-ref-type></resource-env-ref>\n"
            + "</application-client>\n";
        String main = "package cli; import javax.jms.*; import javax.naming.*; public class Main { public static void main(String[] a) throws Exception {"
            + " Context c = new InitialContext(); QueueConnection qc = ((QueueConnectionFactory) c.lookup(\"java:comp/env/jms/QCF\")).createQueueConnection();"
            + " QueueSession s = qc.createQueueSession(false, Session.AUTO_ACKNOWLEDGE);"
            + " s.createSender((Queue) c.lookup(\"java:comp/env/jms/fromclient\")).send(s.createTextMessage(a[0])); qc.close(); } }";
        Path jar = Modules.jar(home.resolveSibling("sender.jar"), "META-INF/application-client.xml", xml, "Main-Class", "cli.Main", Modules.classes(main));
        Files.write(home.resolve("config/appclient-sender-user.xml"),
                    ("<project><property name=\"jms.provider.url\" value=\"iiop://127.0.0.1:" + port + "\"/></project>").getBytes("UTF-8"));
        String out = AfterLicence.run(home, "com.sybase.djc.bootstrap.StartApplication", "com.sybase.djc.deploy.DeployTool", "default", jar.toString());
        out += AfterLicence.run(home, "com.sybase.djc.client.Main", "-client", "sender", "-Djava.naming.security.principal=admin@system",
                                "-Djava.naming.security.credentials=" + AfterLicence.ADMIN_PASSWORD, "sent by the client");

        Connection connection = connection();
        Session session = connection.createSession(false, Session.AUTO_ACKNOWLEDGE);
        Message message = session.createConsumer((Queue) context().lookup("fromclient")).receive(5000);
        assertEquals("sent by the client", message == null ? out : text(message));
        connection.close();
    }

    private static Context context() throws Exception {
        Hashtable env = new Hashtable();
        env.put(Context.INITIAL_CONTEXT_FACTORY, "com.sybase.jms.InitialContextFactory");
        env.put(Context.PROVIDER_URL, "iiop://127.0.0.1:" + port);
        env.put(Context.SECURITY_PRINCIPAL, "admin@system");
        env.put(Context.SECURITY_CREDENTIALS, AfterLicence.ADMIN_PASSWORD);
        return new InitialContext(env);
    }

    private static Connection connection() throws Exception {
        Connection connection = ((ConnectionFactory) context().lookup("ConnectionFactory")).createConnection();
        connection.start();
        return connection;
    }

    private static String text(Message message) throws Exception {
        return ((TextMessage) message).getText();
    }

    private static void instance(String path, String properties) throws Exception {
        Path file = home.resolve("Repository/Instance/" + path + ".properties");
        Files.createDirectories(file.getParent());
        Files.write(file, properties.getBytes("ISO-8859-1"));
    }
}

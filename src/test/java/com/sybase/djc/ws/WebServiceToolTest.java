package com.sybase.djc.ws;

import com.sybase.djc.server.AfterLicence;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.jar.JarOutputStream;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * WebServiceTool as a user starts it, through StartApplication on a copy of the shipped home.
 */
public class WebServiceToolTest
{
    /**
     * Compiled together. EjbClient is in the default package and prints what the bean returns
     * through a WebService named by its first argument.
     */
    static final String[] BEAN = {
        "package hello; public interface Hello extends javax.ejb.EJBObject {"
            + " String sayHello(String name) throws java.rmi.RemoteException; }",
        "package hello; public interface HelloHome extends javax.ejb.EJBHome {"
            + " Hello create() throws javax.ejb.CreateException, java.rmi.RemoteException; }",
        "package hello; public class HelloBean implements javax.ejb.SessionBean { public void ejbCreate() {}"
            + " public String sayHello(String name) { return \"Hello, \" + name; }"
            + " public void setSessionContext(javax.ejb.SessionContext c) {} public void ejbRemove() {}"
            + " public void ejbActivate() {} public void ejbPassivate() {} }",
        "package hello; public interface Bye extends javax.ejb.EJBObject {"
            + " String sayBye(String name) throws java.rmi.RemoteException; }",
        "package hello; public interface ByeHome extends javax.ejb.EJBHome {"
            + " Bye create() throws javax.ejb.CreateException, java.rmi.RemoteException; }",
        "package hello; public class ByeBean implements javax.ejb.SessionBean { public void ejbCreate() {}"
            + " public String sayBye(String name) { return \"Bye, \" + name; }"
            + " public void setSessionContext(javax.ejb.SessionContext c) {} public void ejbRemove() {}"
            + " public void ejbActivate() {} public void ejbPassivate() {} }",
        // a client of the bean through a WebService with an EJB provider
        "public class EjbClient { public static void main(String[] a) throws Exception { System.out.println("
            + "((hello.Hello) com.sybase.djc.ws.client.WebService.getInstance(a[0]).getPort(hello.Hello.class)).sayHello(\"ejb\")); } }",
    };

    /**
     * Declares only Hello. The two-bean test puts BYE_SESSION in front of </enterprise-beans>.
     */
    static final String EJB_JAR_XML =
        "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
        + "<ejb-jar xmlns=\"http://java.sun.com/xml/ns/j2ee\" version=\"2.1\"><enterprise-beans>\n"
        + "  <session><ejb-name>Hello</ejb-name><home>hello.HelloHome</home><remote>hello.Hello</remote>\n"
        + "   <ejb-class>hello.HelloBean</ejb-class><session-type>Stateless</session-type>\n"
        + "   <transaction-type>Container</transaction-type></session>\n"
        + "</enterprise-beans></ejb-jar>\n";

    static final String BYE_SESSION =
        "  <session><ejb-name>Bye</ejb-name><home>hello.ByeHome</home><remote>hello.Bye</remote>\n"
        + "   <ejb-class>hello.ByeBean</ejb-class><session-type>Stateless</session-type>\n"
        + "   <transaction-type>Container</transaction-type></session>\n";

    /**
     * An RPC call of sayHello in urn:hello with the single part in0. Replacing "sayHello" with
     * "sayBye" changes both the opening and the closing tag.
     */
    static final String REQUEST =
        "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\"><soapenv:Body>"
        + "<h:sayHello xmlns:h=\"urn:hello\"><in0>soap</in0></h:sayHello></soapenv:Body></soapenv:Envelope>";

    @TempDir
    Path temp;

    /**
     * -exposeComponent redeploys the bean's ejb-jar with a web app whose endpoint answers SOAP,
     * and an EJB-provider WebService reaches the bean, also after the wsh refresh of the ejb-jar
     * and of the whole server; -unexposeComponent undeploys the web app, -deleteWebService takes
     * the service out of it; either way the bean is no longer exposed.
     */
    @Test
    void exposedStatelessBeanAnswersSoapUntilRemoved() throws Exception {
        Path home = AfterLicence.newHome(temp);
        Path classes = WebServiceEndpointTest.compile(temp.resolve("classes"), BEAN);
        // Only the named classes of package hello go into the jar, along with this descriptor.
        String out = deploy(home, classes, EJB_JAR_XML, "Hello", "HelloHome", "HelloBean");
        assertTrue(out.contains("deploy OK"), out);

        // Exposing one bean gives it a web app of its own, hello_ejb_ws, as the paths below show.
        out = tool(home, "-exposeComponent", "hello_ejb/Hello");
        assertTrue(out.contains("deploy OK"), out);
        // The provider URL needs the iiop1 port of this home. The colons are written as "\:",
        // which Properties reads back as plain colons.
        String port = String.valueOf(AfterLicence.port(home, "iiop1"));
        write(home, "Instance/com/sybase/ejb/client/EjbProvider/srv.properties", "java.naming.provider.url=iiop\\://127.0.0.1\\:"
            + port + "\njava.naming.security.principal=admin@system\njava.naming.security.credentials=" + AfterLicence.ADMIN_PASSWORD);
        // The WebService "hello" reaches component hello_ejb/Hello through provider srv. EjbClient
        // is started with that name.
        write(home, "Instance/com/sybase/djc/ws/client/WebService/hello.properties", "ejbProvider=srv\ncomponentName=hello_ejb/Hello\n");
        Process server = AfterLicence.launch(home);
        try {
            String http = "127.0.0.1:" + AfterLicence.port(home, "http1");
            // The WshClient calls below use this login.
            out = AfterLicence.run(home, "com.sybase.djc.security.WebLogin", http, "admin@system", AfterLicence.ADMIN_PASSWORD);
            assertTrue(out.contains("login OK"), out);
            out = AfterLicence.run(home, "com.sybase.djc.wsh.client.WshClient", http, "refresh", "ejbjar-hello_ejb");
            assertTrue(out.contains("refresh OK"), out);
            out = AfterLicence.run(home, "com.sybase.djc.wsh.client.WshClient", http, "refresh-server");
            assertTrue(out.contains("refresh-server OK"), out);
            // Refreshing a resource that does not exist must give the tool's "not active" message.
            out = AfterLicence.run(home, "com.sybase.djc.wsh.client.WshClient", http, "refresh", "DataSource:nosuchds");
            assertTrue(out.contains("not active: DataSource:nosuchds"), out);

            // Path: web app hello_ejb_ws, then the bean name.
            out = answer(home, "/hello_ejb_ws/Hello", REQUEST);
            assertTrue(out.contains("Hello, soap"), out);
            // EjbClient runs in a JVM of its own, with the compiled classes ahead of the home's
            // class path.
            out = AfterLicence.run(home, "-cp", classes + File.pathSeparator + AfterLicence.classPath(home), "EjbClient", "hello");
            assertTrue(out.contains("Hello, ejb"), out);
        } finally {
            server.destroyForcibly().waitFor();
        }

        // The undeploy runs with the server stopped.
        out = tool(home, "-unexposeComponent", "hello_ejb/Hello");
        assertTrue(out.contains("deploy OK"), out);
        assertFalse(Files.exists(home.resolve("deploy/webapps/hello_ejb_ws")), out);
        // Once the bean is unexposed, a second call finds nothing to remove.
        out = tool(home, "-unexposeComponent", "hello_ejb/Hello");
        assertTrue(out.contains("Invalid Component Specified: hello_ejb/Hello"), out);

        // The bean is exposed again so that deleting its service can be tested; this result is not
        // checked.
        tool(home, "-exposeComponent", "hello_ejb/Hello");
        // Deleting the web service removes webservices.xml, and afterwards the bean no longer
        // counts as exposed.
        out = tool(home, "-deleteWebService", "hello_ejb_ws/Hello");
        assertFalse(Files.exists(home.resolve("deploy/webapps/hello_ejb_ws/WEB-INF/webservices.xml")), out);
        out = tool(home, "-unexposeComponent", "hello_ejb/Hello");
        assertTrue(out.contains("Invalid Component Specified: hello_ejb/Hello"), out);
        server = AfterLicence.launch(home);
        try {
            // With the service gone, the endpoint answers 503.
            assertEquals(503, post(home, "/hello_ejb_ws/Hello", REQUEST).getResponseCode());
        } finally {
            server.destroyForcibly().waitFor();
        }
    }

    /**
     * -unexposeComponent of one bean of a package exposed into a named collection redeploys the
     * other beans into that collection: the bean no longer answers there, the other still does;
     * -deleteCollection then takes the collection away.
     */
    @Test
    void unexposedBeanLeavesItsNamedCollection() throws Exception {
        Path home = AfterLicence.newHome(temp);
        Path classes = WebServiceEndpointTest.compile(temp.resolve("classes"), BEAN);
        // Bye is added, so the package holds two beans.
        String out = deploy(home, classes, EJB_JAR_XML.replace("</enterprise-beans>", BYE_SESSION + "</enterprise-beans>"),
                            "Hello", "HelloHome", "HelloBean", "Bye", "ByeHome", "ByeBean");
        assertTrue(out.contains("deploy OK"), out);
        // The beans are exposed into collection coll at /coll/<bean>, not into a web app per bean.
        out = tool(home, "-exposePackage", "hello_ejb", "-collectionName", "coll");
        assertTrue(out.contains("deploy OK"), out);

        out = tool(home, "-unexposeComponent", "hello_ejb/Hello");
        assertTrue(out.contains("deploy OK"), out);
        // No per-bean web app exists, because the bean was exposed in the collection.
        assertFalse(Files.exists(home.resolve("deploy/webapps/hello_ejb_ws")), out);
        Process server = AfterLicence.launch(home);
        try {
            // Hello is gone from the collection (404), while Bye still answers there.
            assertEquals(404, post(home, "/coll/Hello", REQUEST).getResponseCode());
            out = answer(home, "/coll/Bye", REQUEST.replace("sayHello", "sayBye"));
            assertTrue(out.contains("Bye, soap"), out);
        } finally {
            server.destroyForcibly().waitFor();
        }

        out = tool(home, "-deleteCollection", "coll");
        // No success text is checked here, only that no exception shows in the output.
        assertFalse(out.contains("Exception"), out);
        assertFalse(Files.exists(home.resolve("deploy/webapps/coll")), out);
    }

    /** Deploys the ejb-jar hello_ejb of the descriptor and the named classes of package hello. */
    private static String deploy(Path home, Path classes, String ejbJarXml, String... names) throws Exception {
        // The jar is placed beside the home, not inside it. Its name matches the ejb-jar name
        // hello_ejb that the tool calls use.
        Path jar = home.resolveSibling("hello_ejb.jar");
        try (JarOutputStream out = new JarOutputStream(Files.newOutputStream(jar))) {
            WebServiceEndpointTest.add(out, "META-INF/ejb-jar.xml", ejbJarXml);
            for (String name : names) {
                WebServiceEndpointTest.add(out, "hello/" + name + ".class", Files.readAllBytes(classes.resolve("hello/" + name + ".class")));
            }
        }
        return AfterLicence.run(home, "com.sybase.djc.bootstrap.StartApplication",
            "com.sybase.djc.deploy.DeployTool", "default", "-printOK", jar.toString());
    }

    /** The body of the 200 answer to the SOAP request. */
    public static String answer(Path home, String path, String request) throws Exception {
        HttpURLConnection c = post(home, path, request);
        // A non-200 code fails here; getInputStream would throw for an error code anyway.
        assertEquals(200, c.getResponseCode());
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), "UTF-8");
        }
    }

    /**
     * Sends the request and returns the connection unread, so a caller can check the status on its
     * own.
     */
    private static HttpURLConnection post(Path home, String path, String request) throws Exception {
        String address = "http://127.0.0.1:" + AfterLicence.port(home, "http1") + path;
        HttpURLConnection c = (HttpURLConnection) new URL(address).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
        // SOAP 1.1 needs the header; its quoted empty value matches soapAction="" in the binding.
        c.setRequestProperty("SOAPAction", "\"\"");
        try (OutputStream body = c.getOutputStream()) {
            body.write(request.getBytes("UTF-8"));
        }
        return c;
    }

    /** Each option reaches the tool; unknown names get the tool's own message. */
    @Test
    void unknownNamesGetTheToolsMessage() throws Exception {
        Path home = AfterLicence.newHome(temp);
        String out = tool(home, "-exposeComponent", "nopkg/NoBean");
        assertTrue(out.contains("Invalid Component Specified: nopkg/NoBean"), out);
        out = tool(home, "-unexposeComponent", "nopkg/NoBean");
        assertTrue(out.contains("Invalid Component Specified: nopkg/NoBean"), out);
        // -style and -use are accepted; an unknown package gets the tool's own message.
        out = tool(home, "-exposePackage", "nopkg", "-collectionName", "c", "-style", "rpc", "-use", "encoded");
        assertTrue(out.contains("Nothing to expose in this package: nopkg"), out);
        out = tool(home, "-deleteWebService", "noapp/NoService");
        assertTrue(out.contains("Invalid Component Specified: noapp/NoService"), out);
        out = tool(home, "-deleteCollection", "noapp");
        assertTrue(out.contains("Invalid Component Specified: noapp"), out);
        assertFalse(out.contains("Exception"), out);
    }

    /**
     * Starts WebServiceTool through StartApplication with "default" ahead of the options, the same
     * way DeployTool is started.
     */
    private static String tool(Path home, String... args) throws Exception {
        String[] command = new String[args.length + 3];
        command[0] = "com.sybase.djc.bootstrap.StartApplication";
        command[1] = WebServiceTool.class.getName();
        command[2] = "default";
        System.arraycopy(args, 0, command, 3, args.length);
        return AfterLicence.run(home, command);
    }

    /**
     * Paths are relative to the home's Repository. The text is already escaped for a properties
     * file and written as ISO-8859-1.
     */
    private static void write(Path home, String repositoryFile, String text) throws Exception {
        Path file = home.resolve("Repository/" + repositoryFile);
        Files.createDirectories(file.getParent());
        Files.write(file, text.getBytes("ISO-8859-1"));
    }
}

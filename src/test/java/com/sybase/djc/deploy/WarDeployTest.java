package com.sybase.djc.deploy;

import com.sybase.djc.properties.PropertyMap;
import com.sybase.djc.properties.sync.SyncPropsTool;
import com.sybase.djc.repository.Repository;
import com.sybase.djc.server.AfterLicence;
import com.sybase.djc.web.WebModule;
import com.sybase.djc.ws.WebServiceEndpointTest;
import com.sybase.djc.ws.WebServiceToolTest;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;
import org.junit.jupiter.api.io.TempDir;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * A war of one servlet, one JSP and one JAX-RPC port component deployed with DeployTool, served by
 * the web container that the server's steps after the licence start; then the tools that work on
 * the deployed war.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
public class WarDeployTest
{
    @TempDir
    static Path temp;

    static Path home;
    static Process process;

    @BeforeAll
    static void deployAndLaunch() throws Exception {
        home = AfterLicence.newHome(temp);
        System.setProperty("djc.home", home.toString());
        // Deployed before the launch, so the server starts with the war already in place.
        String out = deploy(war(temp.resolve("hello.war"), ""));
        assertTrue(out.contains("deploy OK"), out);
        process = AfterLicence.launch(home);
    }

    /** The war of one servlet, one JSP and one port component, the servlet's and the JSP's answers ending in the suffix. */
    static Path war(Path file, String suffix) throws Exception {
        // Maps the port component's servlet Calc, class calc.CalcImpl, to /calc, the path the SOAP
        // call in answer() goes to.
        String webXml = DeployToolTest.WEB_XML.replace("</web-app>",
            " <servlet><servlet-name>Calc</servlet-name><servlet-class>calc.CalcImpl</servlet-class></servlet>\n"
            + " <servlet-mapping><servlet-name>Calc</servlet-name><url-pattern>/calc</url-pattern></servlet-mapping>\n</web-app>");
        // The JSP prints "hello jsp" plus the suffix, and the servlet source's literal ending in
        // servlet" gets the suffix too. With " again", the answers become "hello jsp again" and
        // "hello servlet again".
        return Modules.jar(file, "WEB-INF/web.xml", webXml, "hi.jsp", "<%= \"hello \" + \"jsp" + suffix + "\" %>\n",
                           "WEB-INF/webservices.xml", WebServiceEndpointTest.WEBSERVICES_XML,
                           "WEB-INF/mapping.xml", WebServiceEndpointTest.MAPPING_XML, "WEB-INF/wsdl/Calc.wsdl", WebServiceEndpointTest.WSDL,
                           DeployToolTest.prefixed("WEB-INF/classes/", Modules.classes(DeployToolTest.SERVLET.replace("servlet\"", "servlet" + suffix + "\""),
                                                   WebServiceEndpointTest.SEI, WebServiceEndpointTest.IMPL)));
    }

    /**
     * Runs DeployTool in its own process on the "default" server; the tests look for "deploy OK"
     * in what it prints.
     */
    static String deploy(Path war) throws Exception {
        return AfterLicence.run(home, "com.sybase.djc.bootstrap.StartApplication", "com.sybase.djc.deploy.DeployTool",
                                "default", "-printOK", war.toString());
    }

    @AfterAll
    static void stop() {
        // Null when the launch in deployAndLaunch did not complete.
        if (process != null) {
            process.destroyForcibly();
        }
    }

    @Test
    @Order(1)
    void servletJspAndPortComponentAnswer() throws Exception {
        answer("");
    }

    private static void answer(String suffix) throws Exception {
        assertEquals("200 hello servlet" + suffix, get("/hello/hello"));
        assertEquals("200 hello jsp" + suffix, get("/hello/hi.jsp"));
        assertTrue(get("/hello/nosuch").startsWith("404"));
        String add = "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\"><soapenv:Body>"
                     + "<c:add xmlns:c=\"urn:calc\"><a>2</a><b>3</b></c:add></soapenv:Body></soapenv:Envelope>";
        // 2 + 3 through the port component must come back as a result of 5.
        assertTrue(WebServiceToolTest.answer(home, "/hello/calc", add).contains(">5</result>"));
    }

    /** A changed war of the same name deployed again, the server running: its servlet and its JSP give their new answers. */
    @Test
    @Order(2)
    void changedWarDeployedAgainAnswersAnew() throws Exception {
        // Another directory, so the new war keeps the file name hello.war and deploys as the same
        // webapp hello.
        String out = deploy(war(temp.resolve("again/hello.war"), " again"));
        assertTrue(out.contains("deploy OK"), out);
        // The running server takes up the new war after a delay; waiting on the servlet first lets
        // answer() check the new module.
        await("/hello/hello", "200 hello servlet again");
        answer(" again");
    }

    /**
     * Modules deployed while the server runs reach it: a new war answers, an ejb-jar's bean
     * answers, and a changed ejb-jar's bean gives its new result.
     */
    @Test
    @Order(3)
    void modulesDeployedWhileTheServerRunsAnswer() throws Exception {
        String out = deploy(DeployToolTest.war(temp.resolve("late.war")));
        assertTrue(out.contains("deploy OK"), out);
        assertEquals("200 hello servlet", await("/late/hello", "200 hello servlet"));

        String client = "package calc; public class Client { public static void main(String[] a) throws Exception {"
            + " java.util.Properties p = new java.util.Properties(); p.put(\"java.naming.security.credentials\", a[1]);"
            + " p.put(\"java.naming.factory.initial\", \"com.sybase.ejb.client.InitialContextFactory\");"
            + " p.put(\"java.naming.provider.url\", \"iiop://127.0.0.1:\" + a[0]); p.put(\"java.naming.security.principal\", \"admin@system\");"
            + " System.out.println(\"add \" + ((CalcHome) new javax.naming.InitialContext(p).lookup(\"calc/Calc\")).create().add(5, 7)); } }";
        // EJB_SOURCES[2], the one changed below, is left out, so the client always calls the bean
        // as deployed.
        Path classes = Modules.jar(temp.resolve("calcclient.jar"), Modules.classes(DeployToolTest.EJB_SOURCES[0], DeployToolTest.EJB_SOURCES[1], client));
        // First the bean as given, then with a * b: add(5, 7) prints "add 12", then "add 35".
        for (String[] bean : new String[][] { { "a + b", "add 12" }, { "a * b", "add 35" } }) {
            String[] sources = DeployToolTest.EJB_SOURCES.clone();
            sources[2] = sources[2].replace("a + b;", bean[0] + ";");
            // Each jar goes in its own directory under the same name, calc.jar.
            out = deploy(Modules.jar(temp.resolve(bean[1].replace(' ', '_') + "/calc.jar"), "META-INF/ejb-jar.xml", DeployToolTest.EJB_JAR_XML,
                                     Modules.classes(sources)));
            assertTrue(out.contains("deploy OK"), out);
            // Runs the client every 500 ms for up to 30 s until it prints the expected result.
            for (long end = System.currentTimeMillis() + 30000; !out.contains(bean[1]) && System.currentTimeMillis() < end; Thread.sleep(500)) {
                out = AfterLicence.run(home, "-cp", classes + File.pathSeparator + AfterLicence.classPath(home), "calc.Client",
                                       String.valueOf(AfterLicence.port(home, "iiop1")), AfterLicence.ADMIN_PASSWORD);
            }
            assertTrue(out.contains(bean[1]), out);
        }
    }

    @Test
    @Order(4)
    void jagtoolCompilesTheJsp() throws Exception {
        String out = AfterLicence.run(home, "com.sybase.jaguar.management.jagtool.jagtool", "-local", "-server", "local",
                                      "compilejsp", "-webapp", "hello", "hi.jsp");
        assertFalse(out.contains("ClassCastException"), out);
        assertFalse(out.contains("MissingResourceException"), out);
        // The compiled JSP lands under the webapp's compiled_jsps tree, in package org.apache.jsp.
        assertTrue(Files.exists(home.resolve("deploy/webapps/hello/WEB-INF/compiled_jsps/org/apache/jsp/hi_jsp.class")), out);
    }

    @Test
    @Order(5)
    void changedModulePropertyReachesTheScript() throws Exception {
        // Changes the module's property in the repository from this JVM; SyncPropsTool must then
        // write it into the webapp's config script.
        PropertyMap props = Repository.getInstance().getPackageProperties("web.components.hello");
        props.put("dirAllowed", "false");
        Repository.getInstance().setPackageProperties("web.components.hello", props);

        new SyncPropsTool(WebModule.class, "hello", "web.components.hello").synchronize();

        String script = new String(Files.readAllBytes(home.resolve("config/webapp-hello.xml")), "UTF-8");
        assertTrue(script.contains("<property name=\"dirAllowed\" value=\"false\"/>"), script);
        assertTrue(script.contains("<import file=\"default-config-targets.xml\"/>"), script);
    }

    @Test
    @Order(6)
    void undeployRemovesTheWebapp() throws Exception {
        // Runs last because it removes the webapp directory and the config script that tests 4 and
        // 5 use.
        String out = AfterLicence.run(home, "com.sybase.djc.bootstrap.StartApplication", "com.sybase.djc.deploy.UndeployTool",
                                      "default", "webapp-hello");
        assertTrue(out.contains("Undeployed: webapp hello"), out);
        assertFalse(Files.exists(home.resolve("deploy/webapps/hello")), out);
        assertFalse(Files.exists(home.resolve("config/webapp-hello.xml")), out);
    }

    /** What the path answers once it answers as expected, or after 30 s. */
    private static String await(String path, String expected) throws Exception {
        String answer = get(path);
        for (long end = System.currentTimeMillis() + 30000; !answer.equals(expected) && System.currentTimeMillis() < end; Thread.sleep(500)) {
            answer = get(path);
        }
        return answer;
    }

    private static String get(String path) throws Exception {
        URL url = new URL("http://127.0.0.1:" + AfterLicence.port(home, "http1") + path);
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        int code = connection.getResponseCode();
        // For codes of 400 and above the body is on the error stream, which can be null when there
        // is none; that gives an empty body.
        InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
        String body = in == null ? "" : new String(in.readAllBytes(), "UTF-8").trim();
        // E.g. "200 hello servlet": the code, a space and the trimmed body.
        return code + " " + body;
    }
}

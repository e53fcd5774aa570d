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
        String out = deploy(war());
        assertTrue(out.contains("deploy OK"), out);
        process = AfterLicence.launch(home);
    }

    /** The war of one servlet, one JSP and one port component. */
    static Path war() throws Exception {
        String webXml = DeployToolTest.WEB_XML.replace("</web-app>",
            " <servlet><servlet-name>Calc</servlet-name><servlet-class>calc.CalcImpl</servlet-class></servlet>\n"
            + " <servlet-mapping><servlet-name>Calc</servlet-name><url-pattern>/calc</url-pattern></servlet-mapping>\n</web-app>");
        return Modules.jar(temp.resolve("hello.war"), "WEB-INF/web.xml", webXml, "hi.jsp", "<%= \"hello \" + \"jsp\" %>\n",
                           "WEB-INF/webservices.xml", WebServiceEndpointTest.WEBSERVICES_XML,
                           "WEB-INF/mapping.xml", WebServiceEndpointTest.MAPPING_XML, "WEB-INF/wsdl/Calc.wsdl", WebServiceEndpointTest.WSDL,
                           DeployToolTest.prefixed("WEB-INF/classes/", Modules.classes(DeployToolTest.SERVLET,
                                                   WebServiceEndpointTest.SEI, WebServiceEndpointTest.IMPL)));
    }

    static String deploy(Path war) throws Exception {
        return AfterLicence.run(home, "com.sybase.djc.bootstrap.StartApplication", "com.sybase.djc.deploy.DeployTool",
                                "default", "-printOK", war.toString());
    }

    @AfterAll
    static void stop() {
        if (process != null) {
            process.destroyForcibly();
        }
    }

    @Test
    @Order(1)
    void servletJspAndPortComponentAnswer() throws Exception {
        assertEquals("200 hello servlet", get("/hello/hello"));
        assertEquals("200 hello jsp", get("/hello/hi.jsp"));
        assertTrue(get("/hello/nosuch").startsWith("404"));
        String add = "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\"><soapenv:Body>"
                     + "<c:add xmlns:c=\"urn:calc\"><a>2</a><b>3</b></c:add></soapenv:Body></soapenv:Envelope>";
        assertTrue(WebServiceToolTest.answer(home, "/hello/calc", add).contains(">5</result>"));
    }

    /** The same war deployed again, the server running, answers as after the first deploy. */
    @Test
    @Order(2)
    void redeployedWarAnswersAsBefore() throws Exception {
        String out = deploy(temp.resolve("hello.war"));
        assertTrue(out.contains("deploy OK"), out);
        servletJspAndPortComponentAnswer();
    }

    @Test
    @Order(3)
    void jagtoolCompilesTheJsp() throws Exception {
        String out = AfterLicence.run(home, "com.sybase.jaguar.management.jagtool.jagtool", "-local", "-server", "local",
                                      "compilejsp", "-webapp", "hello", "hi.jsp");
        assertFalse(out.contains("ClassCastException"), out);
        assertFalse(out.contains("MissingResourceException"), out);
        assertTrue(Files.exists(home.resolve("deploy/webapps/hello/WEB-INF/compiled_jsps/org/apache/jsp/hi_jsp.class")), out);
    }

    @Test
    @Order(4)
    void changedModulePropertyReachesTheScript() throws Exception {
        PropertyMap props = Repository.getInstance().getPackageProperties("web.components.hello");
        props.put("dirAllowed", "false");
        Repository.getInstance().setPackageProperties("web.components.hello", props);

        new SyncPropsTool(WebModule.class, "hello", "web.components.hello").synchronize();

        String script = new String(Files.readAllBytes(home.resolve("config/webapp-hello.xml")), "UTF-8");
        assertTrue(script.contains("<property name=\"dirAllowed\" value=\"false\"/>"), script);
        assertTrue(script.contains("<import file=\"default-config-targets.xml\"/>"), script);
    }

    @Test
    @Order(5)
    void undeployRemovesTheWebapp() throws Exception {
        String out = AfterLicence.run(home, "com.sybase.djc.bootstrap.StartApplication", "com.sybase.djc.deploy.UndeployTool",
                                      "default", "webapp-hello");
        assertTrue(out.contains("Undeployed: webapp hello"), out);
        assertFalse(Files.exists(home.resolve("deploy/webapps/hello")), out);
        assertFalse(Files.exists(home.resolve("config/webapp-hello.xml")), out);
    }

    private static String get(String path) throws Exception {
        URL url = new URL("http://127.0.0.1:" + AfterLicence.port(home, "http1") + path);
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        int code = connection.getResponseCode();
        InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
        String body = in == null ? "" : new String(in.readAllBytes(), "UTF-8").trim();
        return code + " " + body;
    }
}

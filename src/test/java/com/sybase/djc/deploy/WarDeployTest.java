package com.sybase.djc.deploy;

import com.sybase.djc.properties.PropertyMap;
import com.sybase.djc.properties.sync.SyncPropsTool;
import com.sybase.djc.repository.Repository;
import com.sybase.djc.server.AfterLicence;
import com.sybase.djc.web.WebModule;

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
 * A war of one servlet and one JSP deployed with DeployTool, served by the web container that the
 * server's steps after the licence start; then the tools that work on the deployed war.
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
        String out = AfterLicence.run(home, "com.sybase.djc.bootstrap.StartApplication", "com.sybase.djc.deploy.DeployTool",
                                      "default", "-printOK", DeployToolTest.war(temp.resolve("hello.war")).toString());
        assertTrue(out.contains("deploy OK"), out);
        process = AfterLicence.launch(home);
    }

    @AfterAll
    static void stop() {
        if (process != null) {
            process.destroyForcibly();
        }
    }

    @Test
    @Order(1)
    void servletAndJspAnswer() throws Exception {
        assertEquals("200 hello servlet", get("/hello/hello"));
        assertEquals("200 hello jsp", get("/hello/hi.jsp"));
        assertTrue(get("/hello/nosuch").startsWith("404"));
    }

    @Test
    @Order(2)
    void jagtoolCompilesTheJsp() throws Exception {
        String out = AfterLicence.run(home, "com.sybase.jaguar.management.jagtool.jagtool", "-local", "-server", "local",
                                      "compilejsp", "-webapp", "hello", "hi.jsp");
        assertFalse(out.contains("ClassCastException"), out);
        assertFalse(out.contains("MissingResourceException"), out);
        assertTrue(Files.exists(home.resolve("deploy/webapps/hello/WEB-INF/compiled_jsps/org/apache/jsp/hi_jsp.class")), out);
    }

    @Test
    @Order(3)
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
    @Order(4)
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

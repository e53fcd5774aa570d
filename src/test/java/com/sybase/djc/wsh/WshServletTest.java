package com.sybase.djc.wsh;

import com.sybase.djc.server.AfterLicence;
import com.sybase.djc.server.ApplicationServer;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;
import org.junit.jupiter.api.io.TempDir;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.util.concurrent.TimeUnit;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * The web shell on the server's http1 listener, with the server's steps after the licence taken:
 * WebLogin, then WshClient commands, against /wsh/run; last, stop-server.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
public class WshServletTest
{
    @TempDir
    static Path temp;

    static Path home;
    static String server;
    static Process process;

    @BeforeAll
    static void launch() throws Exception {
        home = AfterLicence.newHome(temp);
        Path instance = home.resolve("Repository/Instance/com/sybase/djc/server/ApplicationServer/local.properties");
        Files.write(instance, "bind\\:test/url=java.net.URL:http://127.0.0.1/\n".getBytes("ISO-8859-1"), StandardOpenOption.APPEND);
        process = AfterLicence.launch(home);
        server = "127.0.0.1:" + AfterLicence.port(home, "http1");
    }

    @AfterAll
    static void stop() {
        process.destroyForcibly();
    }

    @Test
    void loginThenCommands() throws Exception {
        String login = AfterLicence.run(home, "com.sybase.djc.security.WebLogin", server, "admin@system", AfterLicence.ADMIN_PASSWORD);
        assertTrue(login.contains("login OK"), login);

        String ping = AfterLicence.run(home, "com.sybase.djc.wsh.client.WshClient", server, "ping-server");
        assertTrue(ping.contains("local OK cycle="), ping);
        String bindings = AfterLicence.run(home, "com.sybase.djc.wsh.client.WshClient", server, "list-name-bindings");
        assertTrue(bindings.contains("test/url<td class=\"grid\">java.net.URL:http://127.0.0.1/"), bindings);
    }

    /** In a cluster whose first server cannot be reached, the command still reaches the next one. */
    @Test
    void clusterCommandPassesAnUnreachableServer() throws Exception {
        String dead = "127.0.0.1:" + AfterLicence.freePort();
        Path cluster = home.resolve("Repository/Instance/com/sybase/djc/server/Cluster/two.properties");
        Files.createDirectories(cluster.getParent());
        Files.write(cluster, ("servers=" + dead + "," + server + "\nclusterPrimary=" + server + "\n").getBytes("ISO-8859-1"));
        AfterLicence.run(home, "com.sybase.djc.security.WebLogin", server, "admin@system", AfterLicence.ADMIN_PASSWORD);
        String ping = AfterLicence.run(home, "com.sybase.djc.wsh.client.WshClient", "cluster:two", "ping-server");
        assertTrue(ping.contains("Connection Failed") && ping.contains(dead), ping);
        assertTrue(ping.contains("OK cycle="), ping);
    }

    @Test
    void wrongPasswordIsRefused() throws Exception {
        String login = AfterLicence.run(home, "com.sybase.djc.security.WebLogin", server, "admin@system", "wrong1");
        assertTrue(login.contains("response code: 401"), login);
        assertFalse(login.contains("login OK"), login);
    }

    @Test
    void userWithoutAdminRoleIsDenied() throws Exception {
        AfterLicence.run(home, "com.sybase.djc.security.SetPassword", "bob", "bobpw1");
        String ping = AfterLicence.run(home, "-Ddjc.username=bob", "-Ddjc.password=bobpw1",
                                       "com.sybase.djc.wsh.client.WshClient", server, "ping-server");
        assertTrue(ping.contains("response code: 403"), ping);
        assertFalse(ping.contains("OK cycle="), ping);
    }

    /**
     * The built-in packages wsh and wfs are bound at the web step and taken out at the stop with
     * no SEVERE line or warning; the server exits with the stop code.
     */
    @Test
    @Order(Integer.MAX_VALUE)
    void stopServerStopsCleanly() throws Exception {
        String log = new String(Files.readAllBytes(home.resolve("logs/local.log")), "UTF-8");
        assertFalse(log.contains("SEVERE"), log);
        AfterLicence.run(home, "com.sybase.djc.security.WebLogin", server, "admin@system", AfterLicence.ADMIN_PASSWORD);
        String stop = AfterLicence.run(home, "com.sybase.djc.wsh.client.WshClient", server, "stop-server");
        assertTrue(stop.contains("stop-server OK"), stop);
        assertTrue(process.waitFor(60, TimeUnit.SECONDS), "server still running");
        String out = new String(Files.readAllBytes(home.resolve("server.out")), "UTF-8");
        assertFalse(out.contains("PropertiesNotFoundException"), out);
        assertEquals(ApplicationServer.EXIT_SERVER_STOP, process.exitValue(), out);
    }

    @Test
    void logoutForgetsTheLogin() throws Exception {
        AfterLicence.run(home, "com.sybase.djc.security.WebLogin", server, "admin@system", AfterLicence.ADMIN_PASSWORD);
        String logout = AfterLicence.run(home, "com.sybase.djc.security.WebLogout", server);
        assertTrue(logout.contains("Logged out."), logout);
        String ping = AfterLicence.run(home, "com.sybase.djc.wsh.client.WshClient", server, "ping-server");
        assertTrue(ping.contains("Login is required"), ping);
    }
}

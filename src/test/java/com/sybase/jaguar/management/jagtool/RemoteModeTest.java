package com.sybase.jaguar.management.jagtool;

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
import java.util.List;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * jagtool, run as a user runs it, against a server started behind the licence: the repository,
 * deployment, management and monitoring objects the commands call through the SessionManager,
 * and the jagtool Ant tasks in a build file.
 */
public class RemoteModeTest
{
    @TempDir
    static Path dir;

    private static Path home;

    private static Process server;

    @BeforeAll
    static void start() throws Exception {
        home = AfterLicence.newHome(dir);
        AfterLicence.run(home, "com.sybase.djc.security.SetPassword", "bob", "bobpw1");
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
        Matcher requests = Pattern.compile("(?m)^Requests\\s+([0-9.]+)$").matcher(stats);
        assertTrue(requests.find() && Double.parseDouble(requests.group(1)) > 0, stats);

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

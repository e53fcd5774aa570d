package com.sybase.jaguar.management.jagtool;

import com.sybase.djc.properties.SystemProperties;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.Properties;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * jagtool -local creates an entity in the repository of a server and lists it, as its main does
 * (without the exit).
 */
public class LocalModeTest
{
    @BeforeAll
    static void home() throws IOException {
        // A home already given to the JVM is kept; otherwise each run gets a fresh temporary
        // directory.
        if (System.getProperty("djc.home") == null) {
            System.setProperty("djc.home", Files.createTempDirectory("djc-home").toString());
        }
    }

    @Test
    void createdPackageIsStoredAndListed() throws Exception {
        // The server jagtoolTest is the one run passes with -server; every test writes its file
        // before any command runs.
        File server = new File(SystemProperties.getRepository()
                               + "/Instance/com/sybase/djc/server/ApplicationServer/jagtoolTest.properties");
        File entity = new File(SystemProperties.getRepository()
                               + "/Instance/com/sybase/jaguar/package/JagtoolTestPkg.properties");
        server.getParentFile().mkdirs();
        // ISO-8859-1 is the encoding Properties.load(InputStream) reads, so the repository files
        // are written in it.
        Files.write(server.toPath(), "jtdsListeners=\n".getBytes("ISO-8859-1"));
        try {
            assertEquals(0, run("create", "Package:JagtoolTestPkg"));
            assertTrue(entity.isFile());
            // The next run overwrites output, so the create output is kept here.
            String created = output;
            assertEquals(0, run("list", "Package"));
            assertTrue(created.contains("Created Package JagtoolTestPkg"), created);
            assertTrue(output.contains("Package JagtoolTestPkg"), output);
        } finally {
            entity.delete();
            server.delete();
        }
    }

    /**
     * ejbref, enventry and resref set a reference of a component the server's repository holds:
     * on the component, or else on its package; gen_stubs generates the stubs of the interfaces of
     * a created component.
     */
    @Test
    void refsOfAComponentAreSetAndStubsGenerated() throws Exception {
        String repository = SystemProperties.getRepository();
        File server = new File(repository + "/Instance/com/sybase/djc/server/ApplicationServer/jagtoolTest.properties");
        server.getParentFile().mkdirs();
        Files.write(server.toPath(), "jtdsListeners=\n".getBytes("ISO-8859-1"));
        // The files sit under lowercase refpkg while the commands name RefPkg, and the assertions
        // rely on the tool finding them there.
        File component = new File(repository + "/Component/ejb/components/refpkg/Comp.properties");
        File pkg = new File(repository + "/Package/ejb/components/refpkg.properties");
        component.getParentFile().mkdirs();
        pkg.getParentFile().mkdirs();
        // The colons in a key are escaped because ':' also separates key from value; loaded back,
        // the key reads bind:java:comp/env/ejb/other.
        Files.write(component.toPath(), ("bind\\:java\\:comp/env/ejb/other=ejb=Old/Bean\n"
            + "bind\\:java\\:comp/env/jdbc/db=javax.sql.DataSource:oldDs\n").getBytes("ISO-8859-1"));
        // limit exists only on the package, so the enventry on the component has to set it there,
        // as checked below.
        Files.write(pkg.toPath(), "bind\\:java\\:comp/env/limit=java.lang.Integer:5\n".getBytes("ISO-8859-1"));
        try {
            assertEquals(0, run("create", "Package:RefPkg"));
            assertEquals(0, run("ejbref", "Component:RefPkg/Comp", "-refname", "ejb/other", "-value", "New/Bean"));
            assertEquals(0, run("enventry", "Component:RefPkg/Comp", "-entryname", "limit", "-value", "7"));
            assertEquals(0, run("resref", "Component:RefPkg/Comp", "-refname", "jdbc/db", "-value", "newDs"));
            Properties c = load(component);
            assertEquals("ejb=New/Bean", c.getProperty("bind:java:comp/env/ejb/other"));
            assertEquals("javax.sql.DataSource:newDs", c.getProperty("bind:java:comp/env/jdbc/db"));
            assertEquals("java.lang.Integer:7", load(pkg).getProperty("bind:java:comp/env/limit"));
            // "none" is on neither the component nor its package, so run throws JTException
            // instead of returning a status.
            assertThrows(JTException.class, () -> run("enventry", "Component:RefPkg/Comp", "-entryname", "none", "-value", "1"));

            File jaguar = new File(repository + "/Instance/com/sybase/jaguar/component/RefPkg/Comp.properties");
            jaguar.getParentFile().mkdirs();
            // gen_stubs takes the interfaces from this file: SessionManager::Manager comes out as
            // SessionManager.iiop_stubs.Manager.
            Files.write(jaguar.toPath(), "com.sybase.jaguar.component.interfaces=SessionManager::Manager\n".getBytes("ISO-8859-1"));
            assertEquals(0, run("gen_stubs", "Package:RefPkg"));
            assertTrue(output.contains("SessionManager.iiop_stubs.Manager"), output);
        } finally {
            component.delete();
            pkg.delete();
            server.delete();
        }
    }

    /** An env entry whose value holds ":" keeps its type when it is set. */
    @Test
    void envEntryWithAColonInItsValueKeepsItsType() throws Exception {
        String repository = SystemProperties.getRepository();
        File server = new File(repository + "/Instance/com/sybase/djc/server/ApplicationServer/jagtoolTest.properties");
        File component = new File(repository + "/Component/ejb/components/urlpkg/Comp.properties");
        server.getParentFile().mkdirs();
        component.getParentFile().mkdirs();
        Files.write(server.toPath(), "jtdsListeners=\n".getBytes("ISO-8859-1"));
        // The value after the type holds its own colons; the set keeps java.lang.String and swaps
        // only the text after the first ':'.
        Files.write(component.toPath(), "bind\\:java\\:comp/env/url=java.lang.String:http://a\n".getBytes("ISO-8859-1"));
        try {
            assertEquals(0, run("enventry", "Component:UrlPkg/Comp", "-entryname", "url", "-value", "http://b"));
            assertEquals("java.lang.String:http://b", load(component).getProperty("bind:java:comp/env/url"));
        } finally {
            component.delete();
            server.delete();
        }
    }

    /**
     * A deployed package and two listeners are installed where the server reads them (its start
     * modules, its listeners of each protocol), listed back and removed.
     */
    @Test
    void deployedPackageAndListenersAreInstalledListedAndRemoved() throws Exception {
        String repository = SystemProperties.getRepository();
        File server = new File(repository + "/Instance/com/sybase/djc/server/ApplicationServer/jagtoolTest.properties");
        File pkg = new File(repository + "/Package/ejb/components/localpkg.properties");
        File iiop = new File(repository + "/Instance/com/sybase/djc/server/SocketListener/iiop7.properties");
        File http = new File(repository + "/Instance/com/sybase/djc/server/SocketListener/http7.properties");
        server.getParentFile().mkdirs();
        pkg.getParentFile().mkdirs();
        iiop.getParentFile().mkdirs();
        Files.write(server.toPath(), "jtdsListeners=\n".getBytes("ISO-8859-1"));
        Files.write(pkg.toPath(), "builtIn=false\n".getBytes("ISO-8859-1"));
        Files.write(iiop.toPath(), "protocol=iiop\nhost=127.0.0.1\nport=1\n".getBytes("ISO-8859-1"));
        Files.write(http.toPath(), "protocol=http\nhost=127.0.0.1\nport=1\n".getBytes("ISO-8859-1"));
        try {
            for (String entity : new String[] { "Package:localpkg", "Listener:iiop7", "Listener:http7" }) {
                assertEquals(0, run("install", entity, "Server:jagtoolTest"));
            }
            Properties p = load(server);
            // The server file names no iiop or http listeners, yet both lists start with iiop1 and
            // http1, and startModules with all; install appends to those, and the package goes in
            // as ejbjar-<name>.
            assertEquals("all,ejbjar-localpkg", p.getProperty("startModules"));
            assertEquals("iiop1,iiop7", p.getProperty("iiopListeners"));
            assertEquals("http1,http7", p.getProperty("httpListeners"));
            assertEquals(0, run("list", "Server:jagtoolTest"));
            assertTrue(output.contains("Package localpkg") && output.contains("Listener iiop7")
                       && output.contains("Listener http7"), output);
            // nopkg has no file in the repository, so install throws rather than returning a
            // status.
            assertThrows(JTException.class, () -> run("install", "Package:nopkg", "Server:jagtoolTest"));
            for (String entity : new String[] { "Package:localpkg", "Listener:iiop7", "Listener:http7" }) {
                assertEquals(0, run("remove", entity, "Server:jagtoolTest"));
            }
            p = load(server);
            // Remove takes out only what install added, leaving all, iiop1 and http1.
            assertEquals("all", p.getProperty("startModules"));
            assertEquals("iiop1", p.getProperty("iiopListeners"));
            assertEquals("http1", p.getProperty("httpListeners"));
        } finally {
            for (File file : new File[] { server, pkg, iiop, http }) {
                file.delete();
            }
        }
    }

    private static Properties load(File file) throws IOException {
        Properties props = new Properties();
        try (InputStream in = new FileInputStream(file)) {
            props.load(in);
        }
        return props;
    }

    private String output;

    /**
     * Runs jagtool as -local -server jagtoolTest followed by args, and returns its status, 0 on
     * success; output holds what it printed to System.out.
     */
    private int run(String... args) throws Exception {
        PrintStream out = System.out;
        PrintStream err = System.err;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Autoflush, so everything printed is in bytes before it is read.
        System.setOut(new PrintStream(bytes, true));
        try {
            jagtool tool = new jagtool();
            String[] all = new String[args.length + 3];
            all[0] = "-local";
            all[1] = "-server";
            all[2] = "jagtoolTest";
            System.arraycopy(args, 0, all, 3, args.length);
            tool.setArgs(all);
            tool.run();
            return tool.getCommandStatus();
        } finally {
            System.setOut(out);
            System.setErr(err);
            // Set in finally, so output holds what was printed even when run throws.
            output = bytes.toString();
        }
    }
}

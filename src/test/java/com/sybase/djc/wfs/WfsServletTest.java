package com.sybase.djc.wfs;

import com.sybase.djc.server.AfterLicence;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.nio.file.Files;
import java.nio.file.Path;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * The web file service on the server's http1 listener: WfsClient put, get and delete of a file
 * under the server's home, against /wfs.
 */
public class WfsServletTest
{
    /**
     * Static because the one server launched in launch serves every test, and its home lives here.
     */
    @TempDir
    static Path temp;

    static Path home;
    static String server;
    static Process process;

    @BeforeAll
    static void launch() throws Exception {
        home = AfterLicence.newHome(temp);
        // The process is shared by all tests, so each test uses its own remote names.
        process = AfterLicence.launch(home);
        // The client is given host:port of the home's http1 listener.
        server = "127.0.0.1:" + AfterLicence.port(home, "http1");
        Files.write(temp.resolve("a.txt"), "hello wfs\n".getBytes("UTF-8"));
    }

    @AfterAll
    static void stop() {
        process.destroyForcibly();
    }

    @Test
    void putThenDelete() throws Exception {
        // Each test logs in itself, so none depends on the order in which the tests run.
        AfterLicence.run(home, "com.sybase.djc.security.WebLogin", server, "admin@system", AfterLicence.ADMIN_PASSWORD);
        // "~/" in a remote name stands for the server's home: ~/temp/wfs/a.txt lands at
        // home/temp/wfs/a.txt.
        Path stored = home.resolve("temp/wfs/a.txt");

        String put = AfterLicence.run(home, "com.sybase.djc.wfs.client.WfsClient", server, "put", temp.resolve("a.txt").toString(), "~/temp/wfs/a.txt");
        // The client's output is the failure message, so a failed put shows what the client
        // printed.
        assertEquals("hello wfs\n", new String(Files.readAllBytes(stored), "UTF-8"), put);

        String delete = AfterLicence.run(home, "com.sybase.djc.wfs.client.WfsClient", server, "delete", "~/temp/wfs/a.txt");
        assertFalse(Files.exists(stored), delete);
    }

    /** Two files put, then got back byte for byte; a missing file gets the client's own error, an unwritable local one not. */
    @Test
    void putTwoThenGetThemBack() throws Exception {
        AfterLicence.run(home, "com.sybase.djc.security.WebLogin", server, "admin@system", AfterLicence.ADMIN_PASSWORD);
        // 70000 bytes, more than 64 KiB and not text; seed 28 gives the same content on every run.
        byte[] binary = new byte[70000];
        new java.util.Random(28).nextBytes(binary);
        Files.write(temp.resolve("b.bin"), binary);
        for (String name : new String[] { "a.txt", "b.bin" }) {
            String put = AfterLicence.run(home, "com.sybase.djc.wfs.client.WfsClient", server, "put", temp.resolve(name).toString(), "~/temp/wfs/get/" + name);
            String get = AfterLicence.run(home, "com.sybase.djc.wfs.client.WfsClient", server, "get", "~/temp/wfs/get/" + name, temp.resolve("got-" + name).toString());
            assertArrayEquals(Files.readAllBytes(temp.resolve(name)), Files.readAllBytes(temp.resolve("got-" + name)), put + get);
        }

        // A missing remote file gives the client's own message and leaves no local file behind.
        String get = AfterLicence.run(home, "com.sybase.djc.wfs.client.WfsClient", server, "get", "~/temp/wfs/get/none.txt", temp.resolve("got-none").toString());
        assertTrue(get.contains("The file '~/temp/wfs/get/none.txt' does not exist."), get);
        assertFalse(Files.exists(temp.resolve("got-none")), get);
        // The local target is an existing directory, so the write fails, but it must not be
        // reported as a missing remote file.
        get = AfterLicence.run(home, "com.sybase.djc.wfs.client.WfsClient", server, "get", "~/temp/wfs/get/a.txt", temp.toString());
        assertFalse(get.contains("does not exist"), get);
    }

    /** A remote name holding a space and a '#' is put and got back under that very name. */
    @Test
    void nameWithSpaceAndHashIsPutAndGotBack() throws Exception {
        AfterLicence.run(home, "com.sybase.djc.security.WebLogin", server, "admin@system", AfterLicence.ADMIN_PASSWORD);
        // Unescaped, a space breaks a URL and '#' starts a fragment; the stored name must still be
        // exactly "a b#1.txt".
        String put = AfterLicence.run(home, "com.sybase.djc.wfs.client.WfsClient", server, "put", temp.resolve("a.txt").toString(), "~/temp/wfs/a b#1.txt");
        assertTrue(Files.exists(home.resolve("temp/wfs/a b#1.txt")), put);
        String get = AfterLicence.run(home, "com.sybase.djc.wfs.client.WfsClient", server, "get", "~/temp/wfs/a b#1.txt", temp.resolve("got-a b").toString());
        assertEquals("hello wfs\n", new String(Files.readAllBytes(temp.resolve("got-a b")), "UTF-8"), get);
    }

    @Test
    void putWithWrongPasswordIsRefused() throws Exception {
        // No WebLogin here: the credentials come as system properties, with a wrong password.
        String put = AfterLicence.run(home, "-Ddjc.username=admin@system", "-Ddjc.password=wrong1",
                                      "com.sybase.djc.wfs.client.WfsClient", server, "put", temp.resolve("a.txt").toString(), "~/temp/wfs/b.txt");
        // Case-insensitive and across lines; "login failed" and "loginfailed" both match.
        assertTrue(put.matches("(?is).*login ?failed.*"), put);
        assertFalse(Files.exists(home.resolve("temp/wfs/b.txt")), put);
    }
}

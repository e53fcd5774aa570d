package com.sybase.jaguar.management.jagtool;

import com.sybase.djc.properties.SystemProperties;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * jagtool -local creates an entity in the repository of a server and lists it, as its main does
 * (without the exit).
 */
public class LocalModeTest
{
    @BeforeAll
    static void home() throws IOException {
        if (System.getProperty("djc.home") == null) {
            System.setProperty("djc.home", Files.createTempDirectory("djc-home").toString());
        }
    }

    @Test
    void createdPackageIsStoredAndListed() throws Exception {
        File server = new File(SystemProperties.getRepository()
                               + "/Instance/com/sybase/djc/server/ApplicationServer/jagtoolTest.properties");
        File entity = new File(SystemProperties.getRepository()
                               + "/Instance/com/sybase/jaguar/package/JagtoolTestPkg.properties");
        server.getParentFile().mkdirs();
        Files.write(server.toPath(), "jtdsListeners=\n".getBytes("ISO-8859-1"));
        try {
            assertEquals(0, run("create", "Package:JagtoolTestPkg"));
            assertTrue(entity.isFile());
            String created = output;
            assertEquals(0, run("list", "Package"));
            assertTrue(created.contains("Created Package JagtoolTestPkg"), created);
            assertTrue(output.contains("Package JagtoolTestPkg"), output);
        } finally {
            entity.delete();
            server.delete();
        }
    }

    private String output;

    private int run(String command, String entity) throws Exception {
        PrintStream out = System.out;
        PrintStream err = System.err;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        System.setOut(new PrintStream(bytes, true));
        try {
            jagtool tool = new jagtool();
            tool.setArgs(new String[] { "-local", "-server", "jagtoolTest", command, entity });
            tool.run();
            return tool.getCommandStatus();
        } finally {
            System.setOut(out);
            System.setErr(err);
            output = bytes.toString();
        }
    }
}

package com.sybase.djc.server;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Stream;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * The server start on a copy of the shipped home: the admin password is set with SetPassword,
 * then StartApplication runs ApplicationServer "local" past the password check up to the licence
 * step, where the licence manager refuses and the server stops.
 */
public class ServerStartTest
{
    @TempDir
    Path temp;

    @Test
    void startStopsAtLicenceRefusalAfterPasswordCheck() throws Exception {
        Path home = temp.resolve("home");
        copy(Paths.get("home"), home);

        String setPassword = run(home, "com.sybase.djc.security.SetPassword", "admin@system", "secret1");
        assertTrue(setPassword.contains("Password changed"), setPassword);

        String start = run(home, "com.sybase.djc.bootstrap.StartApplication",
                           "com.sybase.djc.server.ApplicationServer", "local");
        assertFalse(start.contains("password has not yet been set"), start);
        assertTrue(start.contains("com.sybase.djc.lm.LicenseException"), start);
        assertTrue(start.contains("the licence manager refuses to start"), start);
        assertTrue(Files.exists(home.resolve("logs/local.log")), start);
    }

    private static String run(Path home, String... mainAndArgs) throws Exception {
        List<String> command = new ArrayList<>(Arrays.asList(
            Paths.get(System.getProperty("java.home"), "bin", "java").toString(),
            "-Ddjc.home=" + home,
            "-cp", System.getProperty("java.class.path")));
        command.addAll(Arrays.asList(mainAndArgs));
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        Thread reader = new Thread(() -> {
            try (InputStream in = process.getInputStream()) {
                in.transferTo(output);
            } catch (IOException ignore) {
            }
        });
        reader.start();
        if (!process.waitFor(120, TimeUnit.SECONDS)) {
            process.destroyForcibly();
        }
        reader.join(10000);
        return output.toString();
    }

    private static void copy(Path from, Path to) throws IOException {
        try (Stream<Path> paths = Files.walk(from)) {
            for (Path p : (Iterable<Path>) paths::iterator) {
                Path target = to.resolve(from.relativize(p).toString());
                if (Files.isDirectory(p)) {
                    Files.createDirectories(target);
                } else {
                    Files.copy(p, target);
                }
            }
        }
    }
}

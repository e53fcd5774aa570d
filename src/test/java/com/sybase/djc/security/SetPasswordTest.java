package com.sybase.djc.security;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

public class SetPasswordTest
{
    /**
     * The admin password's hash lands in the system domain's repository file; a wrong old
     * password leaves it as it was.
     */
    @Test
    void adminPasswordHashLandsInTheSystemDomainFile(@TempDir Path home) throws Exception {
        File system = home.resolve("Repository/Instance/com/sybase/djc/security/SecurityDomain/system.properties").toFile();
        system.getParentFile().mkdirs();
        Files.write(system.toPath(), "loginMethod=local-hash\n".getBytes("ISO-8859-1"));

        String output = run(home, "admin@system", "secret1");
        assertTrue(output.contains("Password changed for username 'admin@system'."), output);
        String hash = load(system).getProperty("password:admin");
        assertTrue(PasswordUtil.matchHash(hash, "admin", "secret1"), hash);

        output = run(home, "admin@system", "other22", "wrong1");
        assertTrue(output.contains("The old password is incorrect."), output);
        assertEquals(hash, load(system).getProperty("password:admin"));
    }

    private static Properties load(File file) throws Exception {
        Properties props = new Properties();
        try (InputStream in = new FileInputStream(file)) {
            props.load(in);
        }
        return props;
    }

    private static String run(Path home, String... args) throws Exception {
        List<String> command = new ArrayList<>(Arrays.asList(
            System.getProperty("java.home") + "/bin/java", "-Ddjc.home=" + home,
            "-cp", System.getProperty("java.class.path"), SetPassword.class.getName()));
        command.addAll(Arrays.asList(args));
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        process.getOutputStream().close();
        String output = new String(process.getInputStream().readAllBytes(), "UTF-8");
        assertEquals(0, process.waitFor(), output);
        return output;
    }
}

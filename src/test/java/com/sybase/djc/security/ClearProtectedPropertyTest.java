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
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

public class ClearProtectedPropertyTest
{
    /**
     * The protected property leaves the properties file (and DataProtection); a key that is not
     * protected is refused with exit code 1.
     */
    @Test
    void protectedPropertyIsRemoved(@TempDir Path home) throws Exception {
        File dataSource = home.resolve("Repository/Instance/com/sybase/djc/sql/DataSource/default.properties").toFile();
        dataSource.getParentFile().mkdirs();
        Files.write(dataSource.toPath(), "user=dba\npassword=s3cret\n".getBytes("ISO-8859-1"));

        run(home, 0, "password@Instance:com.sybase.djc.sql.DataSource:default");

        Properties props = new Properties();
        try (InputStream in = new FileInputStream(dataSource)) {
            props.load(in);
        }
        assertNull(props.getProperty("password"));
        assertEquals("dba", props.getProperty("user"));

        String output = run(home, 1, "password@Instance:com.sybase.djc.sql.DataSource:default");
        assertTrue(output.contains("Unable to remove protected property, key does not exist: "
                                   + "password@Instance:com.sybase.djc.sql.DataSource:default"), output);
    }

    private static String run(Path home, int exit, String... args) throws Exception {
        List<String> command = new ArrayList<>(Arrays.asList(
            System.getProperty("java.home") + "/bin/java", "-Ddjc.home=" + home,
            "-cp", System.getProperty("java.class.path"), ClearProtectedProperty.class.getName()));
        command.addAll(Arrays.asList(args));
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        process.getOutputStream().close();
        String output = new String(process.getInputStream().readAllBytes(), "UTF-8");
        assertEquals(exit, process.waitFor(), output);
        return output;
    }
}

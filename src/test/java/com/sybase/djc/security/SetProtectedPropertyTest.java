package com.sybase.djc.security;

import com.sybase.djc.repository.Repository;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

public class SetProtectedPropertyTest
{
    private static final String KEY = "password@Instance:com.sybase.djc.sql.DataSource:default";

    /**
     * Prints the property as the repository reads it back, through DataProtection.
     */
    public static void main(String[] args) {
        System.out.print("[" + Repository.getInstance().getProperties(args[0], args[1]).getProperty(args[2]) + "]");
    }

    /**
     * The properties file keeps "*" while the value typed in goes to the DataProtection file.
     */
    @Test
    void valueGoesToDataProtectionAndFileGetsStar(@TempDir Path home) throws Exception {
        File dataSource = home.resolve("Repository/Instance/com/sybase/djc/sql/DataSource/default.properties").toFile();
        dataSource.getParentFile().mkdirs();
        Files.write(dataSource.toPath(), "user=dba\n".getBytes("ISO-8859-1"));

        run(home, 0, "s3cret\n", SetProtectedProperty.class.getName(), KEY);

        Properties props = new Properties();
        try (InputStream in = new FileInputStream(dataSource)) {
            props.load(in);
        }
        assertEquals("*", props.getProperty("password"));
        assertEquals("dba", props.getProperty("user"));
        String value = run(home, 0, "", SetProtectedPropertyTest.class.getName(), "com.sybase.djc.sql.DataSource", "default", "password");
        assertTrue(value.endsWith("[s3cret]"), value);

        String output = run(home, 1, "s3cret\n", SetProtectedProperty.class.getName(), "password@Instance:com.sybase.djc.sql.DataSource:nosuch");
        assertTrue(output.contains("Repository properties for Instance:com.sybase.djc.sql.DataSource:nosuch was not found."), output);
    }

    private static String run(Path home, int exit, String input, String... args) throws Exception {
        List<String> command = new ArrayList<>(Arrays.asList(
            System.getProperty("java.home") + "/bin/java", "-Ddjc.home=" + home,
            "-cp", System.getProperty("java.class.path")));
        command.addAll(Arrays.asList(args));
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        try (OutputStream in = process.getOutputStream()) {
            in.write(input.getBytes("UTF-8"));
        }
        String output = new String(process.getInputStream().readAllBytes(), "UTF-8");
        assertEquals(exit, process.waitFor(), output);
        return output;
    }
}

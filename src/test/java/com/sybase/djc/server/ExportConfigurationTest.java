package com.sybase.djc.server;

import com.sybase.djc.security.PropertyHasher;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Base64;
import java.util.zip.ZipFile;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

/**
 * An export configuration built on a copy of the shipped home, in a JVM of its own; the archive is
 * read from the home's download folder.
 */
public class ExportConfigurationTest
{
    @TempDir
    Path temp;

    /** A protected property goes into the archive's script in a form its hashAlg reads back, not as its Base64. */
    @Test
    void protectedPropertyIsNotWrittenAsBase64() throws Exception {
        Path home = AfterLicence.newHome(temp);
        Files.createDirectories(home.resolve("Repository/Component/ex"));
        Files.createDirectories(home.resolve("Repository/Instance/com/sybase/djc/server/ExportConfiguration"));
        Files.write(home.resolve("Repository/Component/ex/Settings.properties"), "greeting=hello\nsmtpPassword=s3cret\n".getBytes("ISO-8859-1"));
        Files.write(home.resolve("Repository/Instance/com/sybase/djc/server/ExportConfiguration/ex.properties"),
                    "includeOtherFiles=Repository/Component/ex/**\ncreateRuntimeClassesJar=false\nconfigType=patch\n".getBytes("ISO-8859-1"));
        String out = AfterLicence.run(home, ExportConfigurationTest.class.getName(), "ex");

        String script;
        try (ZipFile zip = new ZipFile(home.resolve("html/download/ex.zip").toFile())) {
            script = new String(zip.getInputStream(zip.getEntry("config/set-protected-properties-for-exportconfig-ex.xml")).readAllBytes(), "UTF-8");
        }
        String value = script.replaceAll("(?s).*name=\"smtpPassword\" value=\"([^\"]*)\".*", "$1");
        String hashAlg = script.replaceAll("(?s).*name=\"smtpPassword\" value=\"[^\"]*\" hashAlg=\"([^\"]*)\".*", "$1");
        assertNotEquals(Base64.getEncoder().encodeToString("s3cret".getBytes("UTF-8")), value, out + script);
        assertEquals("s3cret", PropertyHasher.unhash(value, hashAlg), out + script);
    }

    public static void main(String[] args) throws Exception {
        ApplicationServer.getInstance("local");
        ExportConfiguration.getInstance(args[0]).build();
    }
}

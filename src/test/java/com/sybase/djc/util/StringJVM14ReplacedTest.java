package com.sybase.djc.util;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import static org.junit.jupiter.api.Assertions.assertEquals;

/**
 * Runs the converter over a directory tree and checks the descriptor files it rewrites in place.
 */
public class StringJVM14ReplacedTest
{
    /**
     * Only the values following compilerTargetVM / compilerSourceVM change from 1.4 to 1.5.
     */
    @Test
    void compilerVMValuesInWebDescriptorsAreRaised(@TempDir Path dir) throws Exception {
        // The descriptor sits at app/WEB-INF/web.xml below the directory handed to main; mkdirs
        // creates that path first.
        File webXml = dir.resolve("app/WEB-INF/web.xml").toFile();
        webXml.getParentFile().mkdirs();
        Files.write(webXml.toPath(), (
            "<web-app>\n"
            + "  <param-name>compilerTargetVM</param-name>\n"
            + "  <param-value>1.4</param-value>\n"
            + "  <param-name>compilerSourceVM</param-name>\n"
            + "  <param-value>1.4</param-value>\n"
            + "  <param-name>other</param-name>\n"
            + "  <param-value>1.4</param-value>\n"
            + "</web-app>\n").getBytes("UTF-8"));

        // The root directory is the only argument.
        StringJVM14Replaced.main(new String[] { dir.toString() });

        assertEquals(
            "<web-app>\n"
            + "  <param-name>compilerTargetVM</param-name>\n"
            + "  <param-value>1.5</param-value>\n"
            + "  <param-name>compilerSourceVM</param-name>\n"
            + "  <param-value>1.5</param-value>\n"
            + "  <param-name>other</param-name>\n"
            + "  <param-value>1.4</param-value>\n"
            + "</web-app>\n",
            new String(Files.readAllBytes(webXml.toPath()), "UTF-8"));
    }

    /**
     * Other descriptors beside web.xml, such as webservices.xml, are left as they are.
     */
    @Test
    void onlyTheNamedFileIsRewritten(@TempDir Path dir) throws Exception {
        File webXml = dir.resolve("app/WEB-INF/web.xml").toFile();
        webXml.getParentFile().mkdirs();
        Files.write(webXml.toPath(), "<web-app>\n</web-app>\n".getBytes("UTF-8"));
        Path ws = dir.resolve("app/WEB-INF/webservices.xml");
        // CRLF line ends make the byte comparison also catch a rewrite that only changes line
        // ends.
        Files.write(ws, "<webservices>\r\n</webservices>\r\n".getBytes("UTF-8"));

        StringJVM14Replaced.main(new String[] { dir.toString() });

        assertEquals("<webservices>\r\n</webservices>\r\n", new String(Files.readAllBytes(ws), "UTF-8"));
    }
}

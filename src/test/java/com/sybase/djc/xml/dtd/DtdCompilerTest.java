package com.sybase.djc.xml.dtd;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.tools.ToolProvider;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * Runs DtdCompiler on a small DTD, then compiles what it wrote.
 */
public class DtdCompilerTest
{
    /**
     * One class per element (plus $DocType) lands in djc.sourceDir, and the classes compile.
     */
    @Test
    void oneClassPerElementIsWrittenToTheSourceDir(@TempDir Path home) throws Exception {
        Path dtd = home.resolve("order.dtd");
        Files.write(dtd, (
            "<!-- a small order -->\n"
            + "<!ELEMENT order (customer, item+, note?)>\n"
            + "<!ATTLIST order id CDATA #REQUIRED>\n"
            + "<!ELEMENT customer (#PCDATA)>\n"
            + "<!ELEMENT item (sku, qty)>\n"
            + "<!ELEMENT sku (#PCDATA)>\n"
            + "<!ELEMENT qty (#PCDATA)>\n"
            + "<!ELEMENT note EMPTY>\n").getBytes("UTF-8"));
        Path sourceDir = home.resolve("src");

        // A JVM of its own with the test's class path, so djc.home and djc.sourceDir are its own
        // system properties. Stderr is merged so the output carries both streams for the failure
        // message.
        Process process = new ProcessBuilder(
            System.getProperty("java.home") + "/bin/java", "-Ddjc.home=" + home, "-Ddjc.sourceDir=" + sourceDir,
            "-cp", System.getProperty("java.class.path"), DtdCompiler.class.getName(),
            "-docType", "<!DOCTYPE order SYSTEM 'order.dtd'>", "-jp", "test.dd", dtd.toString())
            .redirectErrorStream(true).start();
        // The output is read before waitFor, so a full pipe cannot stall the child.
        String output = new String(process.getInputStream().readAllBytes(), "UTF-8");
        assertEquals(0, process.waitFor(), output);

        File dir = sourceDir.resolve("test/dd").toFile();
        // Element names capitalised, plus $DocType. With -jp test.dd they land in test/dd.
        String[] names = { "$DocType", "Order", "Customer", "Item", "Sku", "Qty", "Note" };
        // Two slots ahead of the files, for -d and the classes directory.
        String[] files = new String[names.length + 2];
        files[0] = "-d";
        files[1] = home.resolve("classes").toString();
        for (int i = 0; i < names.length; i++) {
            File file = new File(dir, names[i] + ".java");
            assertTrue(file.exists(), file.toString());
            files[i + 2] = file.getPath();
        }
        // Nothing else may be written to the package directory.
        assertEquals(names.length, dir.list().length);
        assertTrue(new String(Files.readAllBytes(dir.toPath().resolve("$DocType.java")), "UTF-8")
            .contains("\"<!DOCTYPE order SYSTEM \\\"order.dtd\\\">\""));
        assertTrue(new String(Files.readAllBytes(dir.toPath().resolve("Order.java")), "UTF-8")
            .contains("public java.util.List getItemList()"));
        String[] args = new String[files.length + 2];
        args[0] = "-cp";
        args[1] = System.getProperty("java.class.path");
        System.arraycopy(files, 0, args, 2, files.length);
        // javac returns 0 when every generated class compiles.
        assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, args));
    }
}

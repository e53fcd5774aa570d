package com.sybase.djc.xml.dtd;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import static org.junit.jupiter.api.Assertions.assertEquals;

public class DtdPrettyPrinterTest
{
    /**
     * Declarations are joined onto one line each, without comments, and printed sorted: elements
     * first, then attribute lists.
     */
    @Test
    void declarationsArePrintedOnePerLineSorted(@TempDir Path dir) throws Exception {
        Path dtd = dir.resolve("order.dtd");
        // The input covers declarations split over lines, a space before ">", comments, a comment
        // after a declaration, and ATTLIST ahead of ELEMENT.
        Files.write(dtd, (
            "<!-- a small order -->\n"
            + "<!ATTLIST order id CDATA #REQUIRED>\n"
            + "<!ELEMENT order (customer,\n"
            + "                 note?) >\n"
            + "<!ELEMENT note (#PCDATA)> <!-- free text -->\n"
            + "<!ELEMENT customer (#PCDATA)\n"
            + ">\n").getBytes("UTF-8"));

        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // System.out is swapped for main's output and restored in the finally, so later tests
        // print as usual.
        System.setOut(new PrintStream(printed, true, "UTF-8"));
        try {
            DtdPrettyPrinter.main(new String[] { dtd.toString() });
        } finally {
            System.setOut(out);
        }

        // Each line ends with the platform separator while each declaration starts with "\n", so
        // the expected text mixes both. Here "customer,\n note?" becomes "customer, note?".
        String nl = System.lineSeparator();
        assertEquals("<?xml version=\"1.0\" encoding=\"UTF-8\"?>" + nl
            + "\n<!ELEMENT customer (#PCDATA)>" + nl
            + "\n<!ELEMENT note (#PCDATA)>" + nl
            + "\n<!ELEMENT order (customer, note?)>" + nl
            + "\n<!ATTLIST order id CDATA #REQUIRED>" + nl,
            printed.toString("UTF-8"));
    }
}

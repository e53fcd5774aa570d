package com.sybase.djc.ant.help;

import com.sybase.djc.help.HtmlGenerator;

import org.junit.jupiter.api.Test;

import java.nio.file.Files;
import java.nio.file.Path;

import static org.junit.jupiter.api.Assertions.assertTrue;

public class AsynchronousPropertyHelpTest
{
    /** The help page lists the method signature as text with no default, not as a true/false switch. */
    @Test
    void helpPageShowsMethodSignatureAsText() throws Exception {
        Path home = Files.createTempDirectory("djc-home");
        System.setProperty("djc.home", home.toString());
        String component = AsynchronousPropertyHelp.class.getName();
        HtmlGenerator generator = HtmlGenerator.getInstance();
        generator.setComponent(component);
        generator.generate();
        String page = new String(Files.readAllBytes(home.resolve("html/help/en/" + component + ".html")), "UTF-8");
        assertTrue(page.contains("<tr><td><code>method</code></td><td>Asynchronous Method Signature</td><td></td>"), page);
    }
}

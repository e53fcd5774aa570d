package com.sybase.djc.security;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.nio.file.Path;

import static org.junit.jupiter.api.Assertions.assertEquals;

public class PrintPasswordPromptTest
{
    /**
     * -np prints the new password label and leaves the cursor on the same line.
     */
    @Test
    void newPasswordPromptIsPrintedWithoutLineBreak(@TempDir Path home) throws Exception {
        Process process = new ProcessBuilder(
            System.getProperty("java.home") + "/bin/java", "-Ddjc.home=" + home,
            "-cp", System.getProperty("java.class.path"), PrintPasswordPrompt.class.getName(), "-np")
            .redirectError(ProcessBuilder.Redirect.DISCARD).start();
        String output = new String(process.getInputStream().readAllBytes(), "UTF-8");

        assertEquals(0, process.waitFor());
        assertEquals("New Password: ", output);
    }
}

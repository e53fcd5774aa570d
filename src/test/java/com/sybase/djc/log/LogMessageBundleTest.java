package com.sybase.djc.log;

import com.sybase.djc.server.AfterLicence;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.nio.file.Path;

import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * The message bundle that the build makes from the log classes' templates: a tool's message prints
 * its text, also after a log class was compiled at run time into the home's own bundle.
 */
public class LogMessageBundleTest
{
    @TempDir
    Path temp;

    @Test
    void toolMessagePrintsItsText() throws Exception {
        Path home = AfterLicence.newHome(temp);
        String undeploy = undeploy(home);
        assertTrue(undeploy.contains("Error: Unknown Entity Type for Entity: bogus"), undeploy);

        // Compiles the log class at run time, which writes the home's own
        // LogMessageBundle.properties under genfiles; the compiler's output becomes the assertion
        // message.
        String compile = AfterLicence.run(home, "com.sybase.djc.bootstrap.StartApplication",
            "com.sybase.djc.compiler.JavaCompiler", "default", "com.sybase.djc.deploy.DeployToolLog");
        assertTrue(home.resolve("genfiles/java/classes/com/sybase/djc/log/LogMessageBundle.properties").toFile().exists(), compile);
        // The same tool run again, now with the home's bundle present; its message must still
        // print its text.
        undeploy = undeploy(home);
        assertTrue(undeploy.contains("Error: Unknown Entity Type for Entity: bogus"), undeploy);
    }

    private static String undeploy(Path home) throws Exception {
        return AfterLicence.run(home, "com.sybase.djc.bootstrap.StartApplication",
            "com.sybase.djc.deploy.UndeployTool", "default", "bogus");
    }
}

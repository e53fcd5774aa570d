package com.sybase.djc.compiler;

import com.sybase.djc.server.AfterLicence;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.nio.file.Files;
import java.nio.file.Path;

import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * The compile tools started through StartApplication on a copy of the home: each compiles into the
 * home's genfiles/java/classes, and the compiled class then runs (a call through the Hello stub to
 * the Greeting component on the in-process IIOP endpoint).
 */
public class RuntimeCompileTest
{
    private static final String SAMPLE = "com.sybase.djc.compiler.sample";

    @TempDir
    Path temp;

    @Test
    void javaCompilerCompilesAComponent() throws Exception {
        compileAndRun("com.sybase.djc.compiler.JavaCompiler", SAMPLE + ".Greeting", "Greeting_DJC");
    }

    @Test
    void loadComponentsCompilesWhatThePackageNeeds() throws Exception {
        compileAndRun("com.sybase.djc.compiler.LoadComponents", SAMPLE, "Greeting_DJC");
    }

    @Test
    void stubCompilerCompilesARemoteInterface() throws Exception {
        compileAndRun("com.sybase.djc.rmi.iiop.client.StubCompiler", SAMPLE + ".Hello", "iiop_stubs/Hello");
    }

    @Test
    void permitListOfNoPortAdmitsNoCaller() throws Exception {
        Path home = AfterLicence.newHome(temp);
        String out = AfterLicence.run(home, "com.sybase.djc.bootstrap.StartApplication", "com.sybase.djc.compiler.JavaCompiler", "default", SAMPLE + ".Guarded");
        assertTrue(Files.exists(home.resolve("genfiles/java/classes/" + SAMPLE.replace('.', '/') + "/Guarded_DJC.class")), out);

        out = AfterLicence.run(home, SAMPLE + ".Guarded", "bob");
        assertTrue(out.endsWith("\njava.security.AccessControlException\n"), out);
    }

    @Test
    void formatMethodUsesItsNumberPattern() throws Exception {
        Path home = AfterLicence.newHome(temp);
        AfterLicence.run(home, "com.sybase.djc.bootstrap.StartApplication", "com.sybase.djc.compiler.JavaCompiler", "default", SAMPLE + ".Invoice");
        String out = AfterLicence.run(home, SAMPLE + ".Invoice", "12.5");
        assertTrue(out.endsWith("Total 12.50\n"), out);
    }

    private void compileAndRun(String tool, String argument, String compiled) throws Exception {
        Path home = AfterLicence.newHome(temp);
        String out = AfterLicence.run(home, "com.sybase.djc.bootstrap.StartApplication", tool, "default", argument);
        Path classFile = home.resolve("genfiles/java/classes/" + SAMPLE.replace('.', '/') + "/" + compiled + ".class");
        assertTrue(Files.exists(classFile), out);

        out = AfterLicence.run(home, SAMPLE + ".Greeting", "bob");
        assertTrue(out.endsWith("\nHello bob\n"), out);
    }
}

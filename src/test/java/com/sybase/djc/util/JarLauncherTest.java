package com.sybase.djc.util;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.jar.Attributes;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;
import java.util.jar.Manifest;

import javax.tools.ToolProvider;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

public class JarLauncherTest
{
    /**
     * The jar's Main-Class runs with the arguments after the jar, finding a class of the jar named
     * by its manifest Class-Path.
     */
    @Test
    void mainClassRunsWithManifestClassPath(@TempDir Path dir) throws Exception {
        Path src = dir.resolve("src");
        Files.createDirectories(src.resolve("dep"));
        Files.createDirectories(src.resolve("app"));
        Files.write(src.resolve("dep/Dep.java"),
            "package dep; public class Dep { public static String greet() { return \"hello from dep\"; } }".getBytes("UTF-8"));
        Files.write(src.resolve("app/Main.java"),
            "package app; public class Main { public static void main(String[] a) { System.out.println(dep.Dep.greet() + \": \" + String.join(\" \", a)); } }".getBytes("UTF-8"));
        Path classes = dir.resolve("classes");
        assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, "-d", classes.toString(),
            src.resolve("dep/Dep.java").toString(), src.resolve("app/Main.java").toString()));
        Files.createDirectories(dir.resolve("lib"));
        writeJar(dir.resolve("lib/dep.jar").toFile(), new Manifest(), classes, "dep/Dep.class");
        Manifest manifest = new Manifest();
        manifest.getMainAttributes().put(Attributes.Name.MAIN_CLASS, "app.Main");
        manifest.getMainAttributes().put(Attributes.Name.CLASS_PATH, "lib/dep.jar");
        writeJar(dir.resolve("app.jar").toFile(), manifest, classes, "app/Main.class");

        String output = run(dir, 0, dir.resolve("app.jar").toString(), "a", "b");
        assertTrue(output.contains("hello from dep: a b"), output);

        output = run(dir, 1, dir.resolve("missing.jar").toString());
        assertTrue(output.contains("missing.jar' was not found."), output);
    }

    /**
     * exec runs the jar as "java -jar" with a jar path and an argument that hold spaces, each
     * reaching the child whole; without waiting, exec returns while the child still runs.
     */
    @Test
    void execKeepsSpacesAndCanReturnBeforeTheChildEnds(@TempDir Path dir) throws Exception {
        if (System.getProperty("djc.home") == null) {
            System.setProperty("djc.home", Files.createTempDirectory("djc-home").toString());
        }
        Path src = dir.resolve("src");
        Files.createDirectories(src.resolve("app"));
        Files.write(src.resolve("app/Main.java"), ("package app; import java.nio.file.*; public class Main {"
            + " public static void main(String[] a) throws Exception {"
            + " for (int i = 0; i < 100 && !Files.exists(Paths.get(a[1])); i++) Thread.sleep(100);"
            + " if (!Files.exists(Paths.get(a[1]))) System.exit(1);"
            + " Files.write(Paths.get(a[0]), String.join(\"|\", a).getBytes(\"UTF-8\")); } }").getBytes("UTF-8"));
        Path classes = dir.resolve("classes");
        assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, "-d", classes.toString(),
            src.resolve("app/Main.java").toString()));
        Path jarDir = Files.createDirectories(dir.resolve("my apps"));
        Manifest manifest = new Manifest();
        manifest.getMainAttributes().put(Attributes.Name.MAIN_CLASS, "app.Main");
        writeJar(jarDir.resolve("app.jar").toFile(), manifest, classes, "app/Main.class");
        JarLauncher launcher = JarLauncher.getInstance(jarDir.resolve("app.jar").toString());

        Path out = dir.resolve("out1.txt");
        Path go = Files.createFile(dir.resolve("go1"));
        launcher.exec(new String[] { out.toString(), go.toString(), "two words" }, false, true);
        assertEquals(out + "|" + go + "|two words", new String(Files.readAllBytes(out), "UTF-8"));

        out = dir.resolve("out2.txt");
        go = dir.resolve("go2");
        launcher.exec(new String[] { out.toString(), go.toString() }, false, false);
        Files.createFile(go);
        for (int i = 0; i < 300 && !Files.exists(out); i++) {
            Thread.sleep(100);
        }
        Thread.sleep(200);
        assertEquals(out + "|" + go, new String(Files.readAllBytes(out), "UTF-8"));
    }

    private static void writeJar(File jar, Manifest manifest, Path classes, String entry) throws Exception {
        manifest.getMainAttributes().put(Attributes.Name.MANIFEST_VERSION, "1.0");
        try (JarOutputStream out = new JarOutputStream(new FileOutputStream(jar), manifest)) {
            out.putNextEntry(new JarEntry(entry));
            out.write(Files.readAllBytes(classes.resolve(entry)));
            out.closeEntry();
        }
    }

    private static String run(Path home, int exit, String... args) throws Exception {
        List<String> command = new ArrayList<>(Arrays.asList(
            System.getProperty("java.home") + "/bin/java", "-Ddjc.home=" + home,
            "-cp", System.getProperty("java.class.path"), JarLauncher.class.getName()));
        command.addAll(Arrays.asList(args));
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        process.getOutputStream().close();
        String output = new String(process.getInputStream().readAllBytes(), "UTF-8");
        assertEquals(exit, process.waitFor(), output);
        return output;
    }
}

package com.sybase.djc.deploy;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.jar.Attributes;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;
import java.util.jar.Manifest;
import java.util.stream.Stream;

import javax.tools.ToolProvider;

/**
 * Test helper: the modules the deploy tests hand to the tools, built from sources and texts.
 */
public class Modules
{
    /** The class files of the sources, compiled for Java 8 against the test class path, by entry name. */
    public static Map<String, Object> classes(String... sources) throws IOException {
        Path dir = Files.createTempDirectory("classes");
        List<String> args = new ArrayList<>(List.of("-nowarn", "--release", "8", "-d", dir.toString(),
                                                    "-cp", System.getProperty("java.class.path")));
        for (String source : sources) {
            // Names the file after the package and the first class or interface after it, as javac
            // requires: "package calc; public class Client {" gives "calc/Client". Every source
            // needs a package statement.
            String name = source.replaceAll("(?s).*?package ([\\w.]+);.*?(class|interface) (\\w+).*", "$1/$3");
            Path file = dir.resolve("src/" + name + ".java");
            Files.createDirectories(file.getParent());
            Files.write(file, source.getBytes("UTF-8"));
            args.add(file.toString());
        }
        // A non-zero result means the sources did not compile; javac has already printed its
        // messages on the standard streams.
        if (ToolProvider.getSystemJavaCompiler().run(null, null, null, args.toArray(new String[0])) != 0) {
            throw new IllegalStateException("sources do not compile");
        }
        Map<String, Object> entries = new LinkedHashMap<>();
        try (Stream<Path> files = Files.walk(dir)) {
            for (Path p : (Iterable<Path>) files::iterator) {
                if (p.toString().endsWith(".class")) {
                    // Only class files become entries, so the written sources under src/ stay out.
                    // Names are relative and use '/', as jar entry names must, e.g.
                    // "calc/Client.class".
                    entries.put(dir.relativize(p).toString().replace('\\', '/'), Files.readAllBytes(p));
                }
            }
        }
        return entries;
    }

    /** A jar of names and contents (String or byte[]); "Main-Class" or "eas-xml-config" as a name goes to the manifest. */
    public static Path jar(Path file, Object... namesAndContents) throws IOException {
        Map<String, Object> entries = new LinkedHashMap<>();
        for (int i = 0; i < namesAndContents.length; i += 2) {
            // A map is a whole set of entries in one argument, so i steps back one and the next
            // name is read from the very next argument.
            if (namesAndContents[i] instanceof Map) {
                entries.putAll((Map<String, Object>) namesAndContents[i]);
                i--;
            } else {
                entries.put((String) namesAndContents[i], namesAndContents[i + 1]);
            }
        }
        Manifest manifest = new Manifest();
        manifest.getMainAttributes().put(Attributes.Name.MANIFEST_VERSION, "1.0");
        for (String header : new String[] { "Main-Class", "eas-xml-config" }) {
            // Removed so the header is not written as a jar entry as well; its value must be a
            // String.
            Object value = entries.remove(header);
            if (value != null) {
                manifest.getMainAttributes().putValue(header, (String) value);
            }
        }
        Files.createDirectories(file.getParent());
        try (OutputStream out = Files.newOutputStream(file); JarOutputStream jar = new JarOutputStream(out, manifest)) {
            for (Map.Entry<String, Object> entry : entries.entrySet()) {
                jar.putNextEntry(new JarEntry(entry.getKey()));
                Object content = entry.getValue();
                jar.write(content instanceof byte[] ? (byte[]) content : ((String) content).getBytes("UTF-8"));
                jar.closeEntry();
            }
        }
        return file;
    }
}

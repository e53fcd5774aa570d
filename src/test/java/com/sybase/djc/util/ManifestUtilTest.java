package com.sybase.djc.util;

import org.junit.jupiter.api.Test;

import java.util.jar.Attributes;
import java.util.jar.Manifest;

import static org.junit.jupiter.api.Assertions.assertEquals;

public class ManifestUtilTest
{
    /** Each entry of a Class-Path with two jars lies under the root folder, its "../" steps dropped, not only the last. */
    @Test
    void everyClassPathEntryGetsTheRootDir() {
        Manifest manifest = new Manifest();
        manifest.getMainAttributes().put(Attributes.Name.MANIFEST_VERSION, "1.0");
        manifest.getMainAttributes().put(Attributes.Name.CLASS_PATH, "../a.jar ../b.jar");
        assertEquals("&lt;applications:shop:lib/a.jar&gt;;&lt;applications:shop:lib/b.jar&gt;",
                     new ManifestUtil(manifest).getClassPath("applications", "shop", "lib"));
    }
}

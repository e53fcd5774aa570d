package com.sybase.djc.repository;

import com.sybase.djc.properties.IntProperty;
import com.sybase.djc.properties.ListProperty;
import com.sybase.djc.properties.PropertyMap;
import com.sybase.djc.properties.SystemProperties;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

public class RepositoryPropertiesTest
{
    static final ListProperty iiopListenersProperty =
        new ListProperty(RepositoryPropertiesTest.class, "iiopListeners").defaultValue("iiop1");

    static final ListProperty httpListenersProperty =
        new ListProperty(RepositoryPropertiesTest.class, "httpListeners").defaultValue("http1");

    static final ListProperty jtdsListenersProperty =
        new ListProperty(RepositoryPropertiesTest.class, "jtdsListeners").defaultValue("jtds");

    static final IntProperty portProperty =
        new IntProperty(RepositoryPropertiesTest.class, "port").defaultValue(2000);

    @BeforeAll
    static void home() throws IOException {
        if (System.getProperty("djc.home") == null) {
            System.setProperty("djc.home", Files.createTempDirectory("djc-home").toString());
        }
    }

    /**
     * The instance "srv:1/a" is stored as Instance/<type path>/srv%3A1%2Fa.properties.
     */
    @Test
    void instanceValuesAreReadFromTheRepositoryFile() throws IOException {
        String instance = "srv:1/a";
        // The ':' and '/' in the instance name are percent-encoded (%3A, %2F), so the whole name
        // stays one file name in this class's directory.
        File file = new File(SystemProperties.getRepository() + "/Instance/"
                             + RepositoryPropertiesTest.class.getName().replace('.', '/')
                             + "/srv%3A1%2Fa.properties");
        file.getParentFile().mkdirs();
        // Written as ISO-8859-1, the encoding java.util.Properties uses for byte streams;
        // jtdsListeners is present but empty.
        Files.write(file.toPath(), "port=2100\niiopListeners=iiopA,iiopB\njtdsListeners=\n".getBytes("ISO-8859-1"));
        try {
            Repository repository = Repository.getInstance();
            PropertyMap props = repository.getProperties(RepositoryPropertiesTest.class, instance);

            assertEquals(2100, portProperty.getInt(instance, props));
            assertEquals(Arrays.asList("iiopA", "iiopB"), iiopListenersProperty.getList(instance, props));
            // The empty entry comes back as it stands and is not replaced by the default "jtds".
            assertEquals("", jtdsListenersProperty.getString(instance, props));
            // The file has no httpListeners entry, so the default applies.
            assertEquals("http1", httpListenersProperty.getString(instance, props));
            // The listed name is the decoded "srv:1/a", not the encoded file name.
            assertTrue(repository.getInstanceNames(RepositoryPropertiesTest.class).contains(instance));
        } finally {
            // Removed even when an assertion fails, since djc.home may be shared with other test
            // classes.
            file.delete();
        }
    }
}

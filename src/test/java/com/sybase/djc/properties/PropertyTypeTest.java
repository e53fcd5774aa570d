package com.sybase.djc.properties;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

public class PropertyTypeTest
{
    static final ListProperty listenersProperty =
        new ListProperty(PropertyTypeTest.class, "iiopListeners").defaultValue("iiop1");

    static final IntProperty portProperty =
        new IntProperty(PropertyTypeTest.class, "port").defaultValue(2000);

    static final StringProperty levelProperty =
        new StringProperty(PropertyTypeTest.class, "logLevel").required().defaultValue("error");

    @BeforeAll
    static void home() throws IOException {
        if (System.getProperty("djc.home") == null) {
            System.setProperty("djc.home", Files.createTempDirectory("djc-home").toString());
        }
    }

    @Test
    void defaultIsUsedOnlyWhenTheEntryIsMissing() {
        PropertyMap props = new PropertyMap();
        // With no entry in the map, each property falls back to its default.
        assertEquals("iiop1", listenersProperty.getString("s1", props));
        assertEquals(2000, portProperty.getInt("s1", props));

        // An empty entry still counts as an entry: the default "iiop1" is not used and the empty
        // string comes back.
        props.put("iiopListeners", "");
        props.put("port", "2100");
        assertEquals("", listenersProperty.getString("s1", props));
        assertEquals(2100, portProperty.getInt("s1", props));
    }

    @Test
    void requiredPropertyWithoutValueThrows() {
        PropertyMap props = new PropertyMap();
        // While the entry is missing, the default satisfies required().
        assertEquals("error", levelProperty.getString("s1", props));

        // An entry that is present but empty fails required(), even though a default exists.
        props.put("logLevel", "");
        assertThrows(MissingRequiredPropertyException.class,
                     () -> levelProperty.getString("s1", props));
    }

    @Test
    void legalValuesAreTheValuesBeforeTheirDisplayText() {
        ListProperty day = new ListProperty(PropertyTypeTest.class, "dayOfWeek")
            .legalValues("1=Monday,2=Tuesday");
        assertEquals(Arrays.asList("1", "2"), day.getLegalValues());
        assertEquals("Tuesday", day.getDisplayValue("2"));
    }

    @Test
    void systemPropertyReferencesAreReplaced() {
        System.setProperty("PropertyTypeTest.host", "127.0.0.1");
        StringProperty host = new StringProperty(PropertyTypeTest.class, "host")
            .defaultValue("${PropertyTypeTest.host}:2000");
        StringProperty url = new StringProperty(PropertyTypeTest.class, "url")
            .disableExpressionEvaluation().defaultValue("jdbc:x://${host}");
        StringProperty file = new StringProperty(PropertyTypeTest.class, "file")
            .defaultValue("${PropertyTypeTest.unset}").required();
        PropertyMap props = new PropertyMap();

        assertEquals("127.0.0.1:2000", host.getString("s1", props));
        assertEquals("jdbc:x://${host}", url.getString("s1", props));
        assertThrows(MissingRequiredPropertyException.class, () -> file.getString("s1", props));
    }
}

/*
 * Describes a type mapping with three string properties keyed under this class: a Java type, a
 * JDBC type and an SQL type.
 */
package com.sybase.djc.ant.help;

import com.sybase.djc.properties.StringProperty;

public class MapPropertyHelp
{

    public static final StringProperty javaTypeProperty           = new StringProperty(MapPropertyHelp.class,"javaType")
                                                                          .displayName("Java Type");

    public static final StringProperty jdbcTypeProperty           = new StringProperty(MapPropertyHelp.class,"jdbcType")
                                                                          .displayName("JDBC Type");

    /**
     * The only required entry; javaType and jdbcType carry no required mark.
     */
    public static final StringProperty sqlTypeProperty            = new StringProperty(MapPropertyHelp.class,"sqlType")
                                                                          .displayName("SQL Type")
                                                                          .required();

}

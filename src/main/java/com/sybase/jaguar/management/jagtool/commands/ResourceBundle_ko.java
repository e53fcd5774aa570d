/*
 * Holds the Korean-locale text for the jagtool command set as a table of string keys and values.
 * Each command has a command-word entry (the ...Name keys, whose values are plain ASCII words such
 * as deploy, list or sync), a one-line description (...Desc), a usage text (...Usage) and its
 * status, warning and error messages. Many values carry numbered placeholders such as {0} or {3}
 * that the caller must fill with arguments in that order. By the ResourceBundle naming rule, the
 * _ko suffix makes ResourceBundle.getBundle choose this class for Korean locales.
 * ListResourceBundle then reads getContents to build its key lookup.
 */
package com.sybase.jaguar.management.jagtool.commands;

import java.util.ListResourceBundle;

/**
 * A ListResourceBundle subclass whose only job is to hand its table to the base class through
 * getContents. Lookups are exact and case-sensitive, so a caller must spell each key just as it
 * appears here. For example, the add-listener keys are spelled addlistenername, addlistenerdesc
 * and addlistenerusage in lower case, while most other keys use camel case. When the bundle has a
 * parent, a key missing from this table is looked up in the parent. If no bundle in the chain has
 * the key, getString throws MissingResourceException.
 */
public class ResourceBundle_ko extends ListResourceBundle
{
    /**
     * Each row is a pair of key and value, with the key in column 0. ListResourceBundle rejects a
     * null key or value with a NullPointerException when it builds its lookup, so neither may be
     * null. If a key appeared twice, the later row would replace the earlier one in that lookup.
     * Keys ending in 13 (deployUsage13, syncUsage13) are parallel versions of their base keys.
     * deployUsage13 adds rar to the -type list and 'Connector' to the -jagjartype list.
     * syncUsage13 adds the -connectorfiles option and the 'Connector' entity type. Keep the
     * matching text in each pair in step when editing either one. The field is package-private and
     * static, so every instance, and any class in this package, reaches this same array.
     */
    static final Object[][] contents =
    {

        { "deployName", "deploy" },

        { "deployDesc", "J2EE \uB610\uB294 {0} \uC800\uC7A5 \uD30C\uC77C\uC744 {0} \uC11C\uBC84\uC5D0 \uBC30\uD3EC" },

        { "deployUsage",
        "[-type filetype] [-stubsandskels true|false]"
        + " [-interoperablenaming true|false] [-jagjartype jartype]"
        + " [-overwrite true|false] [-install true|false]"
        + " [-strategy full|incremental|optimistic]"
        + " [-verbose true|false] [-jarfilepackagenaming true|false]"
        + " file\n\n"
        + "-type\n"
        + "   \uBC30\uD3EC\uD560 \uD30C\uC77C \uD615\uC2DD: ear, war, ejbjar"
        + " \uB610\uB294 jagjar(\uB514\uD3F4\uD2B8: ear)\n"
        + "-stubsandskels\n"
        + "   \uC2A4\uD141 \uBC0F \uC2A4\uCF08\uB9AC\uD1A4 \uC790\uB3D9 \uC0DD\uC131(\uB514\uD3F4\uD2B8: true)\n"
        + "-interoperablenaming\n"
        + "   Interoperable Naming \uC0AC\uC6A9(\uB514\uD3F4\uD2B8: true)."
        + " J2EE \uC800\uC7A5 \uD30C\uC77C \uBC30\uD3EC \uC2DC\uC5D0\uB9CC \uC801\uC6A9\uB429\uB2C8\uB2E4.\n"
        + "-jagjartype\n"
        + "   -type\uC744 jagjar\uB85C \uC124\uC815\uD560 \uACBD\uC6B0 {0} Jar \uD30C\uC77C\uC758"
        + " \uD615\uC2DD\uC744 \uC9C0\uC815\uD574\uC57C \uD569\uB2C8\uB2E4.\n"
        + "   \uC774 \uAC12\uC740 'Application', 'EntityCollection',\n"
        + "   'Package' \uB610\uB294 'WebApplication' \uC911 \uD558\uB098\uC5EC\uC57C"
        + " \uD569\uB2C8\uB2E4(\uB514\uD3F4\uD2B8: 'Application')\n"
        + "-overwrite\n"
        + "   Repository\uC5D0 \uC774\uBBF8 \uC874\uC7AC\uD558\uB294 \uC5D4\uD2F0\uD2F0\uB97C"
        + " \uACB9\uCCD0 \uC501\uB2C8\uB2E4(\uB514\uD3F4\uD2B8: true)\n"
        + "-install\n"
        + "   \uBC30\uD3EC\uB41C \uC5D4\uD2F0\uD2F0\uB97C jagtool\uC774 \uC5F0\uACB0\uB418\uC5B4 \uC788\uB294"
        + " \uC11C\uBC84\uC5D0\n"
        + "   \uC124\uCE58\uD569\uB2C8\uB2E4(\uB514\uD3F4\uD2B8: true)\n"
        + "-strategy\n"
        + "   \uC0AC\uC6A9\uD560 \uBC30\uD3EC \uBC29\uBC95:  full, incremental \uB610\uB294 optimistic\n"
        + "   (\uB514\uD3F4\uD2B8\uB294 server.props\uC758 com.sybase.jaguar.server.deploymentstrategy\n"
        + "    \uC124\uC815 \uC0AC\uC6A9, \uC774 \uB4F1\uB85D\uC815\uBCF4\uAC00 \uC124\uC815\uB418\uC9C0 \uC54A\uC558\uC744"
        + " \uACBD\uC6B0 full \uC0AC\uC6A9)\n"
        + "-verbose\n"
        + "   \uBC30\uD3EC \uC911\uC5D0 \uBCF4\uCDA9 \uC124\uBA85 \uCD9C\uB825(\uB514\uD3F4\uD2B8: false)\n"
        + "-jarfilepackagenaming\n"
        + "   \uBC30\uD3EC\uB41C EJB\uC5D0 \uB300\uD574\uC11C\uB294 EJB jarfile\uACFC \uB3D9\uC77C\uD55C"
        + " \uC774\uB984\uC73C\uB85C \uD328\uD0A4\uC9C0\uAC00 \uC0DD\uC131\uB429\uB2C8\uB2E4(\uB514\uD3F4\uD2B8: false)\n"
        + "   \uC774 \uC635\uC158\uC744 false\uB85C \uC124\uC815\uD558\uBA74 \uBC30\uD3EC \uB514\uC2A4\uD06C\uB9BD\uD130\uC758"
        + " \uD45C\uC2DC \uC774\uB984\uC744 \uC0AC\uC6A9\uD558\uC5EC \uD328\uD0A4\uC9C0\uAC00 \uC0DD\uC131\uB429\uB2C8\uB2E4.\n"
        + "   J2EE \uC800\uC7A5 \uD30C\uC77C \uBC30\uD3EC \uC2DC\uC5D0\uB9CC \uC801\uC6A9\uB429\uB2C8\uB2E4.\n"
        + "file\n"
        + "   \uBC30\uD3EC\uD560 \uD30C\uC77C \uC774\uB984"
      },

      { "deployUsage13",
      "[-type filetype] [-stubsandskels true|false]"
      + " [-interoperablenaming true|false] [-jagjartype jartype]"
      + " [-overwrite true|false] [-install true|false]"
      + " [-strategy full|incremental|optimistic]"
      + " [-verbose true|false] [-jarfilepackagenaming true|false]"
      + " file\n\n"
      + "-type\n"
      + "   \uBC30\uD3EC\uD560 \uD30C\uC77C \uD615\uC2DD: ear, war, ejbjar, rar"
      + " \uB610\uB294 jagjar(\uB514\uD3F4\uD2B8: ear)\n"
      + "-stubsandskels\n"
      + "   \uC2A4\uD141 \uBC0F \uC2A4\uCF08\uB9AC\uD1A4 \uC790\uB3D9 \uC0DD\uC131(\uB514\uD3F4\uD2B8: true)\n"
      + "-interoperablenaming\n"
      + "   Interoperable Naming \uC0AC\uC6A9(\uB514\uD3F4\uD2B8: true)."
      + " J2EE \uC800\uC7A5 \uD30C\uC77C \uBC30\uD3EC \uC2DC\uC5D0\uB9CC \uC801\uC6A9\uB429\uB2C8\uB2E4.\n"
      + "-jagjartype\n"
      + "   -type\uC744 jagjar\uB85C \uC124\uC815\uD560 \uACBD\uC6B0 {0} Jar \uD30C\uC77C\uC758"
      + " \uD615\uC2DD\uC744 \uC9C0\uC815\uD574\uC57C \uD569\uB2C8\uB2E4.\n"
      + "   \uC774 \uAC12\uC740 'Application', 'Connector', 'EntityCollection',\n"
      + "   'Package' \uB610\uB294 'WebApplication' \uC911 \uD558\uB098\uC5EC\uC57C"
      + " \uD569\uB2C8\uB2E4(\uB514\uD3F4\uD2B8: 'Application')\n"
      + "-overwrite\n"
      + "   Repository\uC5D0 \uC774\uBBF8 \uC874\uC7AC\uD558\uB294 \uC5D4\uD2F0\uD2F0\uB97C"
      + " \uACB9\uCCD0 \uC501\uB2C8\uB2E4(\uB514\uD3F4\uD2B8: true)\n"
      + "-install\n"
      + "   \uBC30\uD3EC\uB41C \uC5D4\uD2F0\uD2F0\uB97C jagtool\uC774 \uC5F0\uACB0\uB418\uC5B4 \uC788\uB294"
      + " \uC11C\uBC84\uC5D0\n"
      + "   \uC124\uCE58\uD569\uB2C8\uB2E4(\uB514\uD3F4\uD2B8: true)\n"
      + "-strategy\n"
      + "   \uC0AC\uC6A9\uD560 \uBC30\uD3EC \uBC29\uBC95:  full, incremental \uB610\uB294 optimistic\n"
      + "   (\uB514\uD3F4\uD2B8\uB294 server.props\uC758 com.sybase.jaguar.server.deploymentstrategy\n"
      + "    \uC124\uC815 \uC0AC\uC6A9, \uC774 \uB4F1\uB85D\uC815\uBCF4\uAC00 \uC124\uC815\uB418\uC9C0 \uC54A\uC558\uC744"
      + " \uACBD\uC6B0 full \uC0AC\uC6A9)\n"
      + "-verbose\n"
      + "   \uBC30\uD3EC \uC911\uC5D0 \uBCF4\uCDA9 \uC124\uBA85 \uCD9C\uB825(\uB514\uD3F4\uD2B8: false)\n"
      + "-jarfilepackagenaming\n"
      + "   \uBC30\uD3EC\uB41C EJB\uC5D0 \uB300\uD574\uC11C\uB294 EJB jarfile\uACFC \uB3D9\uC77C\uD55C"
      + " \uC774\uB984\uC73C\uB85C \uD328\uD0A4\uC9C0\uAC00 \uC0DD\uC131\uB429\uB2C8\uB2E4(\uB514\uD3F4\uD2B8: false)\n"
      + "   \uC774 \uC635\uC158\uC744 false\uB85C \uC124\uC815\uD558\uBA74 \uBC30\uD3EC \uB514\uC2A4\uD06C\uB9BD\uD130\uC758"
      + " \uD45C\uC2DC \uC774\uB984\uC744 \uC0AC\uC6A9\uD558\uC5EC \uD328\uD0A4\uC9C0\uAC00 \uC0DD\uC131\uB429\uB2C8\uB2E4.\n"
      + "   J2EE \uC800\uC7A5 \uD30C\uC77C \uBC30\uD3EC \uC2DC\uC5D0\uB9CC \uC801\uC6A9\uB429\uB2C8\uB2E4.\n"
      + "file\n"
      + "   \uBC30\uD3EC\uD560 \uD30C\uC77C \uC774\uB984"
    },

    { "deployStartMsg", "\uBC30\uD3EC \uC911..." },

    { "deploySuccessMsg", "\uBC30\uD3EC\uB41C \uD30C\uC77C {0}" },

    { "deployFailedMsg", "\uBC30\uD3EC \uC2E4\uD328" },

    { "deployExceptionLoadingFile", "{0} \uD30C\uC77C \uB85C\uB4DC \uC608\uC678" },

    { "deployInvalidFileTypeMsg", "\uC798\uBABB\uB41C {0} \uC635\uC158 {1}, \uD30C\uC77C {2}" },

    { "deployNoSuchFile", "{0} \uD30C\uC77C\uC774 \uC874\uC7AC\uD558\uC9C0 \uC54A\uC2B5\uB2C8\uB2E4" },

    { "deployJagJarError", "{0} \uD30C\uC77C\uC744 \uBC30\uD3EC\uD560 \uC218 \uC5C6\uC2B5\uB2C8\uB2E4" },

    { "deployExceptionPuttingFile", "{0} \uD30C\uC77C \uB450\uAE30 \uC608\uC678" },

    { "deployExceptionIncorrectSuffix", "{0} \uC5D0\uB7EC \uD30C\uC77C\uC5D0\uB294 {1} \uC720\uD615\uC5D0 \uB300\uD55C"
    + " \uC62C\uBC14\uB978 \uD30C\uC77C \uC811\uBBF8\uC5B4\uAC00 \uC5C6\uC2B5\uB2C8\uB2E4." },

    { "deployInstallingMsg", "\uC11C\uBC84\uC5D0 \uC124\uCE58\uD558\uB294 \uC911\uC785\uB2C8\uB2E4." },

    { "deployCouldntDeleteTempFile", "\uACBD\uACE0: \uBC30\uD3EC\uD558\uB294 \uB3D9\uC548 \uC0DD\uC131\uB41C"
    + " \uC784\uC2DC \uD30C\uC77C\uC744 \uC0AD\uC81C\uD560 \uC218 \uC5C6\uC2B5\uB2C8\uB2E4." },

    { "helpName", "help" },

    { "helpDesc", "\uBA85\uB839\uC5D0 \uB300\uD55C \uC0AC\uC6A9\uBC95 \uD45C\uC2DC" },

    { "helpCommandsAre", "\uBA85\uB839:" },

    { "helpHelpCommand", "\uD2B9\uC815 \uBA85\uB839\uC758 \uC0AC\uC6A9\uC5D0 \uB300\uD55C \uB3C4"
    + "\uC6C0\uB9D0: {0} \uB3C4\uC6C0\uB9D0 \uBA85\uB839" },

    { "helpUsage", "[command]\n\ncommand\n   \uB3C4\uC6C0\uB9D0\uC744 \uBCF4\uB824\uB294 \uBA85\uB839" },

    { "invalidCommandMsg", "{0}\uC740(\uB294) \uC720\uD6A8\uD55C \uBA85\uB839\uC774 \uC544\uB2D9\uB2C8\uB2E4." },

    { "refreshName", "refresh" },

    { "refreshDesc", "\uC11C\uBC84\uC5D0\uC11C \uC5D4\uD2F0\uD2F0\uB97C \uC0C8\uB85C \uACE0\uCE68" },

    { "refreshUsage", "entity\n\nentity\n   EntityType:EntityName \uD615\uC2DD\uC758 \uC5D4\uD2F0\uD2F0"
    + " ID.  \uC720\uD6A8\uD55C EntityType:\n{0}" },

    { "refreshedEntityMsg", "{0} {1} \uC0C8\uB85C \uACE0\uCE68" },

    { "exportName", "export" },

    { "exportDesc", "J2EE \uB610\uB294 {0} \uC800\uC7A5 \uD30C\uC77C\uB85C \uC5D4\uD2F0\uD2F0 \uB0B4"
    + "\uBCF4\uB0B4\uAE30" },

    { "exportUsage", "[-dir dirname] [-jagjar true|false] [-verbose true|false] [-xmlconfig true|false]"
    + " entity\n\n-dir\n   \uD30C\uC77C\uC774 \uC0DD\uC131\uB41C \uB514\uB809\uD1A0\uB9AC.  \uAE30\uBCF8\uC801\uC73C\uB85C"
    + " \uD30C\uC77C\uC740\n   \uD604\uC7AC \uB514\uB809\uD1A0\uB9AC\uC5D0 \uC0DD\uC131\uB429\uB2C8\uB2E4.\n"
    + "-jagjar\n   J2EE \uD30C\uC77C \uB300\uC2E0 {0} jar \uD30C\uC77C\uB85C \uB0B4\uBCF4\uB0C5\uB2C8\uB2E4(\uB514\uD3F4\uD2B8: true)\n"
    + "-verbose\n   \uB0B4\uBCF4\uB0B4\uAE30 \uC791\uC5C5 \uC911 \uBCF4\uCDA9 \uC124\uBA85 \uCD9C\uB825(\uB514\uD3F4\uD2B8: false)\n"
    + "-xmlconfig\n   J2EE \uD30C\uC77C\uC5D0 sybase-easerver-config.xml \uD30C\uC77C\uC744"
    + " \uD3EC\uD568\uC2DC\uD0B5\uB2C8\uB2E4(\uB514\uD3F4\uD2B8: true)\n"
    + "entity\n   EntityType:EntityName \uD615\uC2DD\uC758 \uC5D4\uD2F0\uD2F0"
    + " ID.  \uC720\uD6A8\uD55C EntityType:\n{1}" },

    { "exportingMsg", "{0} \uD30C\uC77C\uB85C \uB0B4\uBCF4\uB0B4\uB294 \uC911\uC785\uB2C8\uB2E4." },

    { "exportSuccessMsg", "{0} {1}\uC744(\uB97C) {2} \uD30C\uC77C\uB85C \uB0B4\uBCF4\uB0C8\uC2B5\uB2C8\uB2E4." },

    { "exportFailedMsg", "\uB0B4\uBCF4\uB0B4\uAE30 \uC2E4\uD328" },

    { "exportFileExistsMsg", "\uC5D0\uB7EC: {0} \uD30C\uC77C\uC774 \uC774\uBBF8 \uC874\uC7AC\uD569\uB2C8\uB2E4" },

    { "exportCannotCreateFileMsg", "\uC5D0\uB7EC: {0} \uD30C\uC77C\uC744 \uC0DD\uC131\uD560 \uC218 \uC5C6\uC2B5\uB2C8\uB2E4" },

    { "exportCannotGetTempFileMsg", "\uC5D0\uB7EC: {0} \uC784\uC2DC \uD30C\uC77C\uC744 \uC5BB\uC744 \uC218 \uC5C6\uC2B5\uB2C8\uB2E4" },

    { "deleteTempFileFailedMsg", "\uACBD\uACE0: {0} \uC784\uC2DC \uD30C\uC77C\uC744 \uC0AD\uC81C\uD560 \uC218 \uC5C6\uC2B5\uB2C8\uB2E4." },

    { "entityCollectionMustBeJagMsg", "\uC5D0\uB7EC: EntityCollection\uC744 \uB0B4\uBCF4\uB0B4\uB824\uBA74 -jagjar"
    + " \uC635\uC158\uC744 true\uB85C \uC124\uC815\uD574\uC57C \uD569\uB2C8\uB2E4." },

    { "exportXMLConfigOptionWithJagJarWarning", "\uACBD\uACE0: {0} Jar\uB97C \uB0B4\uBCF4\uB0B4\uB294 \uACBD\uC6B0"
    + " -xmlconfig \uC635\uC158\uC740 \uC544\uBB34\uB7F0 \uC601\uD5A5\uB3C4 \uC8FC\uC9C0 \uC54A\uC2B5\uB2C8\uB2E4." },

    { "deleteName", "delete" },

    { "deleteDesc", "Repository\uC5D0\uC11C \uC5D4\uD2F0\uD2F0 \uC0AD\uC81C" },

    { "deleteUsage", "entity\n\nentity\n   EntityType:EntityName \uD615\uC2DD\uC758 \uC5D4\uD2F0\uD2F0"
    + " ID.  \uC720\uD6A8\uD55C EntityType:\n{0}" },

    { "deletedEntityMsg", "{0} {1} \uC0AD\uC81C\uB428" },

    { "deleteFailedMsg", "{0} {1}\uC744(\uB97C) \uC0AD\uC81C\uD560 \uC218 \uC5C6\uC2B5\uB2C8\uB2E4" },

    { "listName", "list" },

    { "listDesc", "repository\uC5D0\uC11C \uC5D4\uD2F0\uD2F0 \uC5F4\uAC70" },

    { "listUsage", "[type] [entity]\n\ntype \uB610\uB294 entity \uC911 \uD558\uB098\uB97C \uC9C0\uC815\uD574\uC57C \uD569\uB2C8\uB2E4."
    + "  entity\uB97C \uC9C0\uC815\uD558\uC9C0 \uC54A\uC73C\uBA74\n"
    + "\uC8FC\uC5B4\uC9C4 type\uC758 \uCD5C\uC0C1\uC704 \uC218\uC900 \uC5D4\uD2F0\uD2F0\uAC00 \uBAA9\uB85D\uC5D0 \uD45C"
    + "\uC2DC\uB429\uB2C8\uB2E4.\n\n"
    + "type\n"
    + "   \uC5F4\uAC70\uD560 \uC5D4\uD2F0\uD2F0 \uC720\uD615.\n"
    + "entity\n"
    + "   EntityType:EntityName \uD615\uC2DD\uC758 \uC5D4\uD2F0\uD2F0 ID."
    + "  \uC5D4\uD2F0\uD2F0\uB97C \uC9C0\uC815\uD558\uBA74\n"
    + "   \uC9C0\uC815\uD55C \uC5D4\uD2F0\uD2F0\uC758 \uC790\uC2DD\uC774 \uC5F4\uAC70\uB429\uB2C8\uB2E4."
    },

    { "unassociatedListenerMsg", "{0} \uB9AC\uC2A4\uB108\uB97C \uC11C\uBC84\uC5D0 \uC5F0\uACB0\uD560 \uC218"
    + " \uC5C6\uC2B5\uB2C8\uB2E4." },

    { "propsName", "props" },

    { "propsDesc", "\uC5D4\uD2F0\uD2F0\uC758 \uB4F1\uB85D\uC815\uBCF4 \uBAA9\uB85D \uD45C\uC2DC" },

    { "propsUsage", "entity\n\nentity\n   EntityType:EntityName \uD615\uC2DD\uC758 \uC5D4\uD2F0\uD2F0"
    + " ID.  \uC720\uD6A8\uD55C EntityType:\n{0}" },

    { "shutdownName", "shutdown" },

    { "shutdownDesc", "{0} \uC11C\uBC84 \uC885\uB8CC" },

    { "shutdownUsage", "" },

    { "shutdownMsg", "{0} {1} \uC885\uB8CC" },

    { "restartName", "restart" },

    { "restartDesc", "{0} \uC11C\uBC84 \uC7AC\uC2DC\uC791" },

    { "restartUsage", "" },

    { "restartMsg", "{0} {1} \uC7AC\uC2DC\uC791" },

    { "installName", "install" },

    { "installDesc", "\uC5D4\uD2F0\uD2F0\uB97C \uB2E4\uB978 \uC5D4\uD2F0\uD2F0\uC5D0 \uC124\uCE58" },

    { "installUsage", "source target\n\nsource\n   \uC124\uCE58\uD560 \uC5D4\uD2F0\uD2F0\uC758"
    + " \uC5D4\uD2F0\uD2F0 ID.\n"
    + "target\n"
    + "   source\uB97C \uC124\uCE58\uD560 \uC5D4\uD2F0\uD2F0\uC758"
    + " \uC5D4\uD2F0\uD2F0 ID\n\n"
    + "\uC5D4\uD2F0\uD2F0 ID\uC758 \uD615\uC2DD\uC740 EntityType:EntityName\uC785\uB2C8\uB2E4.  \uB2E4\uC74C"
    + "\uACFC \uAC19\uC740\n"
    + "source \uBC0F target EntityType\uC758 \uC870\uD569\uC774 \uD5C8\uC6A9\uB429\uB2C8\uB2E4:\n\n"
    + "   source EntityType          target EntityTypes\n"
    + "   -----------------          ------------------\n"
    + "   Application                Server\n"
    + "   Package                    Application \uB610\uB294 Server\n"
    + "   WebApplication             Application \uB610\uB294 Server\n"
    + "   Servlet                    Server\n"
    + "   Role                       Package, Component \uB610\uB294 Method\n"
    + "   Listener                   Server" },

    { "installedEntityMsg", "{0} {1}\uC744(\uB97C) {2} {3}\uC5D0"
    + " \uC124\uCE58\uD588\uC2B5\uB2C8\uB2E4." },

    { "installAlreadyInstalledMsg", "{0} {1}\uC774(\uAC00) \uC774\uBBF8 {2} {3}\uC5D0 \uC124\uCE58\uB418\uC5B4"
    + " \uC788\uC2B5\uB2C8\uB2E4." },

    { "installAlreadyInstalledMsg2", "{0} {1}\uC774(\uAC00) \uC774\uBBF8 {2} {3}\uC5D0 \uC124\uCE58\uB418\uC5B4"
    + " \uC788\uC73C\uBBC0\uB85C \uC124\uCE58\uD560 \uC218 \uC5C6\uC2B5\uB2C8\uB2E4." },

    { "installFailedMsg", "{0} {1}\uC744(\uB97C) {2} {3}\uC5D0"
    + " \uC124\uCE58\uD560 \uC218 \uC5C6\uC2B5\uB2C8\uB2E4." },

    { "installAlreadyInstalledInServersMsg", "{0} {1}\uC744(\uB97C) \uC124\uCE58\uD560 \uC218 \uC5C6\uC2B5\uB2C8\uB2E4."
    + " \uB2E4\uC74C \uC11C\uBC84\uC5D0 \uC774\uBBF8 \uC124\uCE58\uB418\uC5B4 \uC788\uC2B5\uB2C8\uB2E4: {2}" },

    { "installListenerIncorrectServerMsg", "{0} \uB9AC\uC2A4\uB108\uB97C {1} \uC11C\uBC84\uC5D0"
    + " \uC124\uCE58\uD560 \uC218 \uC5C6\uC2B5\uB2C8\uB2E4."
    + " \uC774\uBBF8 {2} \uC11C\uBC84\uC640 \uC5F0\uACB0\uB418\uC5B4 \uC788\uC2B5\uB2C8\uB2E4." },

    { "parseMethodError", "\uC5D0\uB7EC: \uBA54\uC18C\uB4DC \uC774\uB984 {0}\uC5D0\uC11C \uAD6C\uC131"
    + " \uC694\uC18C \uC774\uB984\uC744 \uBD84\uC11D\uD560 \uC218 \uC5C6\uC2B5\uB2C8\uB2E4." },

    { "removeName", "remove" },

    { "removeDesc", "\uC5D4\uD2F0\uD2F0\uB97C \uB2E4\uB978 \uC5D4\uD2F0\uD2F0\uC5D0\uC11C \uC81C\uAC70" },

    { "removeUsage", "source target\n\nsource\n   \uC81C\uAC70\uD560 \uC5D4\uD2F0\uD2F0\uC758 \uC5D4\uD2F0\uD2F0"
    + " ID\n"
    + "target\n"
    + "   source\uAC00 \uC81C\uAC70\uB418\uB294 \uC5D4\uD2F0\uD2F0\uC758"
    + " \uC5D4\uD2F0\uD2F0 ID\n\n"
    + "\uC5D4\uD2F0\uD2F0 ID\uC758 \uD615\uC2DD\uC740 EntityType:EntityName\uC785\uB2C8\uB2E4.  \uB2E4\uC74C"
    + "\uACFC \uAC19\uC740\n"
    + "source \uBC0F target EntityType\uC758 \uC870\uD569\uC774 \uD5C8\uC6A9\uB429\uB2C8\uB2E4:\n\n"
    + "   source EntityType          target EntityTypes\n"
    + "   -----------------          ------------------\n"
    + "   Application                Server\n"
    + "   Package                    Application \uB610\uB294 Server\n"
    + "   WebApplication             Application \uB610\uB294 Server\n"
    + "   Servlet                    Server\n"
    + "   Role                       Package, Component \uB610\uB294 Method\n"
    + "   Listener                   Server" },

    { "removedEntityMsg", "{0} {1}\uC744(\uB97C) {2} {3}\uC5D0\uC11C \uC81C\uAC70\uD588\uC2B5\uB2C8\uB2E4." },

    { "removeNotInstalledMsg", "{0} {1}\uC774(\uAC00) {2} {3}\uC5D0 \uC124\uCE58\uB418\uC9C0 \uC54A\uC558\uC2B5\uB2C8\uB2E4." },

    { "removeFailedMsg", "{0} {1}\uC744(\uB97C) {2} {3}\uC5D0\uC11C \uC81C\uAC70\uD560 \uC218"
    + " \uC5C6\uC2B5\uB2C8\uB2E4." },

    { "existsName", "exists" },

    { "existsDesc", "\uC5D4\uD2F0\uD2F0\uC758 \uC874\uC7AC \uC5EC\uBD80 \uD655\uC778" },

    { "existsUsage", "entity\n\nentity\n   EntityType:EntityName \uD615\uC2DD\uC758 \uC5D4\uD2F0\uD2F0 ID" },

    { "createName", "create" },

    { "createDesc", "repository\uC5D0\uC11C \uC5D4\uD2F0\uD2F0 \uC0DD\uC131" },

    { "createUsage", "entity [file]\n"
    + "entity\n"
    + "   EntityType:EntityName \uD615\uC2DD\uC758 \uC5D4\uD2F0\uD2F0"
    + " ID.  \uC720\uD6A8\uD55C EntityType:\n{0}\n"
    + "file\n"
    + "   \uC5D4\uD2F0\uD2F0\uC5D0 \uB300\uD55C \uB4F1\uB85D\uC815\uBCF4\uB97C"
    + " \uD3EC\uD568\uD558\uB294 \uC120\uD0DD\uC801\uC778 \uD30C\uC77C"
    },

    { "createFailedMsg", "{0} {1}\uC744(\uB97C) \uC0DD\uC131\uD560 \uC218 \uC5C6\uC2B5\uB2C8\uB2E4." },

    { "createdEntityMsg", "{0} {1}\uC744(\uB97C) \uC0DD\uC131\uD588\uC2B5\uB2C8\uB2E4." },

    // gen_stubs help

    { "genStubsName", "gen_stubs" },

    { "genStubsDesc", "\uD328\uD0A4\uC9C0\uB098 \uAD6C\uC131 \uC694\uC18C\uC5D0 \uB300\uD55C \uC2A4\uD141"
    + " \uC0DD\uC131" },

    { "genStubsUsage", "[-javastubs true|false] [-cppstubs true|false]"
    + " [-javastubtype CORBA|EJB]"
    + " [-javastubjarname filename] [-javastubcodebase path]"
    + " [-cppstubcodebase path] [-compilejavastubs true|false]"
    + " [-jdkversion 1.1|1.2] [-strategy full|incremental|optimistic]"
    + " [-verbose true|false] entity\n\n"
    + "-javastubs\n"
    + "   Java \uC2A4\uD141 \uC0DD\uC131(\uB514\uD3F4\uD2B8: true)\n"
    + "-cppstubs\n"
    + "   C++ \uC2A4\uD141 \uC0DD\uC131(\uB514\uD3F4\uD2B8: true)\n"
    + "-javastubtype\n"
    + "   \uC0AC\uC6A9\uD560 Java \uC2A4\uD141 \uC720\uD615\uC740 'CORBA', 'EJB'\n"
    + "   \uB610\uB294 'Jaguar1.1'\uC774\uC5B4\uC57C \uD569\uB2C8\uB2E4(\uB514\uD3F4\uD2B8: 'CORBA')\n"
    + "-javastubjarname\n"
    + "   \uC774 \uC635\uC158\uC744 \uC9C0\uC815\uD560 \uACBD\uC6B0, \uC0DD\uC131\uB418\uB294 Java \uC2A4\uD141\uC740"
    + " \uC774 \uC635\uC158\uC73C\uB85C\n"
    + "   \uC81C\uACF5\uB41C \uD30C\uC77C \uC774\uB984\uC744 \uC0AC\uC6A9\uD558\uB294 Jar \uD30C\uC77C\uC5D0 \uB193\uC785\uB2C8\uB2E4.\n"
    + "   \uADF8\uB807\uC9C0 \uC54A\uC744 \uACBD\uC6B0 Java \uD30C\uC77C\uC774 \uC0DD\uC131\uB429\uB2C8\uB2E4."
    + " \uD30C\uC77C \uC774\uB984\uC740 Jar \uD30C\uC77C\uC758\n"
    + "   \uC804\uCCB4 \uACBD\uB85C\uB97C \uD3EC\uD568\uD574\uC57C \uD569\uB2C8\uB2E4(\uB514\uD3F4\uD2B8: Java \uD30C\uC77C"
    + " \uC0DD\uC131)\n"
    + "-javastubcodebase\n"
    + "   Java \uC2A4\uD141\uC5D0 \uB300\uD55C \uCF54\uB4DC\uBCA0\uC774\uC2A4(\uB514\uD3F4\uD2B8: $JAGUAR/html/classes)\n"
    + "-cppstubcodebase\n"
    + "   C++ \uC2A4\uD141\uC5D0 \uB300\uD55C \uCF54\uB4DC\uBCA0\uC774\uC2A4(\uB514\uD3F4\uD2B8: $JAGUAR/include)\n"
    + "-compilejavastubs\n"
    + "   \uC0DD\uC131\uB41C Java \uC2A4\uD141 \uCEF4\uD30C\uC77C(\uB514\uD3F4\uD2B8: true)\n"
    + "-jdkversion\n"
    + "   Java \uC2A4\uD141\uC5D0 \uC0AC\uC6A9\uD560 JDK \uBC84\uC804\uC740\n"
    + "   '1.1' \uB610\uB294 '1.2'\uC5EC\uC57C \uD569\uB2C8\uB2E4(\uB514\uD3F4\uD2B8: '1.2')\n"
    + "-strategy\n"
    + "   Java \uC2A4\uD141\uC5D0 \uC0AC\uC6A9\uD560 \uC0DD\uC131 \uBC29\uBC95\uC740 'full'"
    + " \uB610\uB294\n"
    + "   'incremental'\uC774\uC5B4\uC57C \uD569\uB2C8\uB2E4(\uB514\uD3F4\uD2B8: 'full')\n"
    + "-verbose\n"
    + "   \uC2A4\uD141 \uC0DD\uC131 \uC791\uC5C5 \uC911 \uBCF4\uCDA9 \uC124\uBA85 \uCD9C\uB825(\uB514\uD3F4\uD2B8: false)\n"
    + "entity\n"
    + "   \uC2A4\uD141\uC774 \uC0DD\uC131\uB420 \uC5D4\uD2F0\uD2F0\uC758 \uC774\uB984\uC740\n"
    + "   EntityType:EntityName \uD615\uC2DD\uC774\uACE0 \uC5EC\uAE30\uC5D0\uC11C EntityType\uC740\n"
    + "   'Package' \uB610\uB294 'Component'\uC5EC\uC57C \uD569\uB2C8\uB2E4."
    },

    { "genStubsSuccessMsg", "{0} {1}\uC5D0 \uB300\uD55C \uC2A4\uD141\uC744 \uC131\uACF5\uC801\uC73C\uB85C"
    + " \uC0DD\uC131\uD588\uC2B5\uB2C8\uB2E4." },

    { "genStubsFailMsg", "\uC5D0\uB7EC: {0} {1}\uC5D0 \uB300\uD55C \uC2A4\uD141 \uC0DD\uC131\uC5D0"
    + " \uC2E4\uD328\uD588\uC2B5\uB2C8\uB2E4." },

    // set_props help

    { "setPropsName", "set_props" },

    { "setPropsDesc", "\uC5D4\uD2F0\uD2F0 \uB4F1\uB85D\uC815\uBCF4 \uC124\uC815" },

    { "setPropsUsage", "entity [name value] | [file]\n\n\uB4F1\uB85D\uC815\uBCF4 \uC774\uB984\uACFC \uAC12 \uB610\uB294"
    + " \uB4F1\uB85D\uC815\uBCF4\uB97C \uD3EC\uD568\uD558\uB294 \uD30C\uC77C\uC744\n"
    + "\uC9C0\uC815\uD568\uC73C\uB85C\uC368 \uB4F1\uB85D\uC815\uBCF4\uB97C \uC124\uC815\uD560 \uC218"
    + " \uC788\uC2B5\uB2C8\uB2E4.\n\n"
    + "entity\n"
    + "   EntityType:EntityName \uD615\uC2DD\uC758 \uC5D4\uD2F0\uD2F0 ID."
    + "  \uC720\uD6A8\uD55C EntityType:\n{0}\n"
    + "name\n"
    + "   \uC124\uC815\uD560 \uB4F1\uB85D\uC815\uBCF4 \uC774\uB984\n"
    + "value\n"
    + "   \uB4F1\uB85D\uC815\uBCF4\uC758 \uC0C8\uB85C\uC6B4 \uAC12\n"
    + "file\n"
    + "   \uB4F1\uB85D\uC815\uBCF4\uB97C \uD3EC\uD568\uD558\uB294 \uD30C\uC77C\uC758 \uC774\uB984"
    },

    { "setPropsFailMsg", "{0} {1}\uC758 \uB4F1\uB85D\uC815\uBCF4\uB97C \uC124\uC815\uD560 \uC218"
    + " \uC5C6\uC2B5\uB2C8\uB2E4." },

    { "setPropsSuccessMsg", "\uB4F1\uB85D\uC815\uBCF4\uB97C \uC131\uACF5\uC801\uC73C\uB85C"
    + " \uC124\uC815\uD588\uC2B5\uB2C8\uB2E4." },

    { "syncName", "sync" },

    { "syncDesc", "repository\uC758 \uC5D4\uD2F0\uD2F0\uB97C \uD558\uB098 \uC774\uC0C1\uC758 \uC6D0\uACA9"
    + " repository\uB85C \uB3D9\uAE30\uD654" },

    { "syncUsage",  "[-user username] [-password password]"
    + " [-clusterfiles true|false] [-packagefiles true|false]"
    + " [-servletfiles true|false] [-webappfiles true|false]"
    + " [-appfiles true|false] [-clientappfiles true|false]"
    + "[-newprimary true|false] [-newversion true|false]"
    + " [-refresh true|false] [-restart true|false]"
    + " [-waitfor waittime]"
    + " [-verbose true|false] -cluster clustername | -servers serverURLS"
    + " entity\n\n"
    + "-user\n   \uC6D0\uACA9 \uC5F0\uACB0\uC744 \uC704\uD55C \uAD00\uB9AC\uC790 \uC0AC\uC6A9\uC790"
    + " \uC774\uB984(\uB514\uD3F4\uD2B8: 'jagadmin')\n"
    + "-password\n   \uC6D0\uACA9 \uC5F0\uACB0\uC744 \uC704\uD55C \uAD00\uB9AC\uC790 \uC554\uD638(\uB514\uD3F4\uD2B8: '')\n"
    + "-clusterfiles\n"
    + "   \uBAA8\uB4E0 'cluster' \uD30C\uC77C, \uC989 Repository/Security\uC758 \uBAA8\uB4E0"
    + " \uD30C\uC77C,\n"
    + "   \uD074\uB7EC\uC2A4\uD130 \uC790\uCCB4\uC5D0 \uB300\uD55C \uB4F1\uB85D\uC815\uBCF4 \uD30C\uC77C,"
    + " \uD074\uB7EC\uC2A4\uD130 \uC815\uC758\uC5D0 \uC788\uB294\n"
    + "   \uBAA8\uB4E0 \uC11C\uBC84 \uB4F1\uB85D\uC815\uBCF4(com.sybase.jaguar.server.XXX)\uB294\n"
    + "   \uB3D9\uAE30\uD654\uB418\uC5B4\uC57C \uD569\uB2C8\uB2E4(\uB514\uD3F4\uD2B8: false)\n"
    + "-packagefiles\n"
    + "   EntityType\uACFC \uC0C1\uAD00\uC5C6\uC774 \uBAA8\uB4E0 \uD328\uD0A4\uC9C0\uB294"
    + " \uB3D9\uAE30\uD654\uB418\uC5B4\uC57C \uD569\uB2C8\uB2E4\n"
    + "   (\uB514\uD3F4\uD2B8: false)\n"
    + "-servletfiles\n"
    + "   EntityType\uACFC \uC0C1\uAD00\uC5C6\uC774 \uBAA8\uB4E0 \uC11C\uBE14\uB9BF\uC740"
    + " \uB3D9\uAE30\uD654\uB418\uC5B4\uC57C \uD569\uB2C8\uB2E4\n"
    + "   (\uB514\uD3F4\uD2B8: false)\n"
    + "-webappfiles\n"
    + "   EntityType\uACFC \uC0C1\uAD00\uC5C6\uC774 \uBAA8\uB4E0 webapps\uB294"
    + " \uB3D9\uAE30\uD654\uB418\uC5B4\uC57C \uD569\uB2C8\uB2E4\n"
    + "   (\uB514\uD3F4\uD2B8: false)\n"
    + "-appfiles\n"
    + "   EntityType\uACFC \uC0C1\uAD00\uC5C6\uC774 \uBAA8\uB4E0 appfiles\uB294"
    + " \uB3D9\uAE30\uD654\uB418\uC5B4\uC57C \uD569\uB2C8\uB2E4\n"
    + "   (\uB514\uD3F4\uD2B8: false)\n"
    + "-clientappfiles\n"
    + "   EntityType\uACFC \uC0C1\uAD00\uC5C6\uC774 \uBAA8\uB4E0 clientapps\uB294"
    + " \uB3D9\uAE30\uD654\uB418\uC5B4\uC57C \uD569\uB2C8\uB2E4\n"
    + "   (\uB514\uD3F4\uD2B8: false)\n"
    + "-newprimary\n"
    + "   \uC774 'sync' \uC18C\uC2A4\uAC00 \uC0C8 primary\uB85C \uC0AC\uC6A9\uB418\uB3C4\uB85D"
    + " \uBB34\uC2DC\uB429\uB2C8\uB2E4.\n"
    + "   'sync'\uAC00 \uC774\uC804 'sync'\uC640 \uB2E4\uB978 \uC11C\uBC84\uB85C\uBD80\uD130 \uB3D9\uC77C\uD55C"
    + " \uB300\uC0C1\uC73C\uB85C \uCD08\uAE30\uD654\uB420\n"
    + "   \uACBD\uC6B0 \uD544\uC694\uD569\uB2C8\uB2E4(\uB514\uD3F4\uD2B8: false)\n"
    + "-newversion\n"
    + "   \uC774 'sync'\uB294 \uC0C8\uB85C\uC6B4 \uD074\uB7EC\uC2A4\uD130 \uBC84\uC804 \uBC88\uD638\uB97C"
    + " \uAC16\uAC8C \uB429\uB2C8\uB2E4.\n"
    + "   -cluster\uB3C4 \uD568\uAED8 \uC9C0\uC815\uD560 \uACBD\uC6B0\uC5D0\uB9CC \uAD00\uB828\uB429\uB2C8\uB2E4(\uB514"
    + "\uD3F4\uD2B8: false)\n"
    + "-refresh\n"
    + "   \uB3D9\uAE30\uD654 \uC774\uD6C4 \uC6D0\uACA9 \uAC1D\uCCB4\uB97C \uC0C8\uB85C \uACE0\uCE69\uB2C8\uB2E4"
    + "(\uB514\uD3F4\uD2B8: false)\n"
    + "-restart\n"
    + "   \uB3D9\uAE30\uD654 \uC774\uD6C4 \uC6D0\uACA9 \uC11C\uBC84\uB97C \uC7AC\uC2DC\uB3D9\uD569\uB2C8\uB2E4(\uB514\uD3F4"
    + "\uD2B8: false)\n"
    + "-waitfor\n"
    + "   \uB2E4\uC74C \uBC88 \uC11C\uBC84\uB97C \uC7AC\uC2DC\uB3D9\uD558\uAE30 \uC804\uC5D0 \uC9C0\uC815\uB41C"
    + " \uAE30\uAC04 \uB3D9\uC548 \uC7AC\uC2DC\uB3D9\uD560\n"
    + "   \uC6D0\uACA9 \uC11C\uBC84\uC5D0 \uB300\uD574 \uB3D9\uAE30\uD654\uAC00 \uB300\uAE30\uB429\uB2C8\uB2E4."
    + " -restart\uB3C4 \uD568\uAED8 \uC9C0\uC815\uD560\n"
    + "   \uACBD\uC6B0\uC5D0\uB9CC \uAD00\uB828\uB429\uB2C8\uB2E4(\uB514\uD3F4\uD2B8: 0)\n"
    + "-verbose\n"
    + "   \uB3D9\uAE30\uD654\uD558\uB294 \uB3D9\uC548 \uC11C\uBC84 \uB85C\uADF8\uC5D0 \uB300\uD55C \uBCF4\uCDA9"
    + " \uC124\uBA85 \uCD9C\uB825(\uB514\uD3F4\uD2B8: false)\n"
    + "-cluster\n"
    + "   \uD074\uB7EC\uC2A4\uD130 \uC774\uB984\n"
    + "-servers\n"
    + "   \uC27C\uD45C\uB85C \uAD6C\uBD84\uB41C \uBAA9\uB85D\uC758 \uC11C\uBC84 URL. \uC608:"
    + " serverURL1,serverURL2,serverURL3\n"
    + "   -cluster\uC640 -servers \uC911 \uD558\uB098\uB294 \uBC18\uB4DC\uC2DC \uC9C0\uC815\uD574\uC57C \uD568\n"
    + "entity\n"
    + "   EntityType:EntityName \uD615\uC2DD\uC5D0\uC11C \uB3D9\uAE30\uD654\uB420 \uC5D4\uD2F0\uD2F0."
    + "\n"
    + "   EntityType\uC740 'Cluster', 'Server', 'WebApplication'"
    + ", 'Application',\n"
    + "   'Package'(\uD328\uD0A4\uC9C0\uC758 \uBAA8\uB4E0 \uAD6C\uC131 \uC694\uC18C\uC5D0 \uB300\uD574) \uB610\uB294\n"
    + "   'Component'(\uB2E8\uC77C \uAD6C\uC131 \uC694\uC18C\uC5D0 \uB300\uD574)\uC5EC\uC57C \uD569\uB2C8\uB2E4.\n\n"
    + "\uC81C\uC57D \uC870\uAC74:\n"
    + "   -cluster\uB294 \uC0AC\uC6A9\uB418\uB294\uB370 -newprimary\uB294 \uC9C0\uC815\uB418\uC9C0 \uC54A\uACE0 \uC774"
    + " \uD074\uB7EC\uC2A4\uD130\uC5D0\n"
    + "   \uB300\uD55C \uC774\uC804\uC758 'sync'\uAC00(\uC788\uC744 \uACBD\uC6B0) \uB2E4\uB978 \uC18C\uC2A4(primary)"
    + "\uB85C\uBD80\uD130 \uC628 \uACBD\uC6B0\n"
    + "   'sync' \uC2DC\uB3C4\uB294 \uAC70\uBD80\uB429\uB2C8\uB2E4.  \uD074\uB7EC\uC2A4\uD130 \uAD6C\uC131\uC6D0\uC744"
    + " \uC7AC\uC2DC\uC791\uD558\uBA74 \uB85C\uCEEC\n"
    + "   repository\uC758 \uD074\uB7EC\uC2A4\uD130 \uBC84\uC804"
    + " \uBC88\uD638(com.sybase.jaguar.cluster.version)\uAC00\n"
    + "   N peers\uC758 \uBC88\uD638\uC640 \uC77C\uCE58\uD560 \uB54C\uAE4C\uC9C0"
    + " \uC77C\uBC18(\uBE44\uAD00\uB9AC\uC790) \uD074\uB77C\uC774\uC5B8\uD2B8 \uC5F0\uACB0\uC774\n"
    + "   \uD5C8\uC6A9\uB418\uC9C0 \uC54A\uC2B5\uB2C8\uB2E4. \uC5EC\uAE30\uC11C N + 1\uC740 \uD074\uB7EC\uC2A4\uD130"
    + " quorum \uB4F1\uB85D\uC815\uBCF4\uC758\n"
    + "   \uAC12(com.sybase.jaguar.cluster.quorum)\uACFC"
    + " \uB3D9\uC77C\uD569\uB2C8\uB2E4.\n"
    + "   \uB530\uB77C\uC11C 'sync \uC774\uC678\uC758'"
    + " \uD074\uB7EC\uC2A4\uD130 \uAD6C\uC131\uC6D0\uC740 \uD074\uB77C\uC774\uC5B8\uD2B8 \uC561\uC138\uC2A4\uB97C"
    + " \uC704\uD574\n"
    + "   \uC11C\uBE44\uC2A4\uB97C \uC774\uC6A9\uD560 \uC218 \uC5C6\uC2B5\uB2C8\uB2E4." },

    { "syncUsage13",  "[-user username] [-password password]"
    + " [-clusterfiles true|false] [-packagefiles true|false]"
    + " [-servletfiles true|false] [-webappfiles true|false]"
    + " [-appfiles true|false] [-clientappfiles true|false] [-connectorfiles true|false]"
    + " [-newprimary true|false] [-newversion true|false]"
    + " [-refresh true|false] [-restart true|false]"
    + " [-waitfor waittime]"
    + " [-verbose true|false] -cluster clustername | -servers serverURLS"
    + " entity\n\n"
    + "-user\n   \uC6D0\uACA9 \uC5F0\uACB0\uC744 \uC704\uD55C \uAD00\uB9AC\uC790 \uC0AC\uC6A9\uC790"
    + " \uC774\uB984(\uB514\uD3F4\uD2B8: 'jagadmin')\n"
    + "-password\n   \uC6D0\uACA9 \uC5F0\uACB0\uC744 \uC704\uD55C \uAD00\uB9AC\uC790 \uC554\uD638(\uB514\uD3F4\uD2B8: '')\n"
    + "-clusterfiles\n"
    + "   \uBAA8\uB4E0 'cluster' \uD30C\uC77C, \uC989 Repository/Security\uC758 \uBAA8\uB4E0"
    + " \uD30C\uC77C,\n"
    + "   \uD074\uB7EC\uC2A4\uD130 \uC790\uCCB4\uC5D0 \uB300\uD55C \uB4F1\uB85D\uC815\uBCF4 \uD30C\uC77C,"
    + " \uD074\uB7EC\uC2A4\uD130 \uC815\uC758\uC5D0 \uC788\uB294\n"
    + "   \uBAA8\uB4E0 \uC11C\uBC84 \uB4F1\uB85D\uC815\uBCF4(com.sybase.jaguar.server.XXX)\uB294\n"
    + "   \uB3D9\uAE30\uD654\uB418\uC5B4\uC57C \uD569\uB2C8\uB2E4(\uB514\uD3F4\uD2B8: false)\n"
    + "-packagefiles\n"
    + "   EntityType\uACFC \uC0C1\uAD00\uC5C6\uC774 \uBAA8\uB4E0 \uD328\uD0A4\uC9C0\uB294"
    + " \uB3D9\uAE30\uD654\uB418\uC5B4\uC57C \uD569\uB2C8\uB2E4\n"
    + "   (\uB514\uD3F4\uD2B8: false)\n"
    + "-servletfiles\n"
    + "   EntityType\uACFC \uC0C1\uAD00\uC5C6\uC774 \uBAA8\uB4E0 \uC11C\uBE14\uB9BF\uC740"
    + " \uB3D9\uAE30\uD654\uB418\uC5B4\uC57C \uD569\uB2C8\uB2E4\n"
    + "   (\uB514\uD3F4\uD2B8: false)\n"
    + "-webappfiles\n"
    + "   EntityType\uACFC \uC0C1\uAD00\uC5C6\uC774 \uBAA8\uB4E0 webapps\uB294"
    + " \uB3D9\uAE30\uD654\uB418\uC5B4\uC57C \uD569\uB2C8\uB2E4\n"
    + "   (\uB514\uD3F4\uD2B8: false)\n"
    + "-appfiles\n"
    + "   EntityType\uACFC \uC0C1\uAD00\uC5C6\uC774 \uBAA8\uB4E0 appfiles\uB294"
    + " \uB3D9\uAE30\uD654\uB418\uC5B4\uC57C \uD569\uB2C8\uB2E4\n"
    + "   (\uB514\uD3F4\uD2B8: false)\n"
    + "-clientappfiles\n"
    + "   EntityType\uACFC \uC0C1\uAD00\uC5C6\uC774 \uBAA8\uB4E0 clientapps\uB294"
    + " \uB3D9\uAE30\uD654\uB418\uC5B4\uC57C \uD569\uB2C8\uB2E4\n"
    + "   (\uB514\uD3F4\uD2B8: false)\n"
    + "-connectorfiles\n"
    + "   EntityType\uACFC \uC0C1\uAD00\uC5C6\uC774 \uBAA8\uB4E0 \uCEE4\uB125\uD130\uB294"
    + " \uB3D9\uAE30\uD654\uB418\uC5B4\uC57C \uD569\uB2C8\uB2E4\n"
    + "   (\uB514\uD3F4\uD2B8: false)\n"
    + "-newprimary\n"
    + "   \uC774 'sync' \uC18C\uC2A4\uAC00 \uC0C8 primary\uB85C \uC0AC\uC6A9\uB418\uB3C4\uB85D"
    + " \uBB34\uC2DC\uB429\uB2C8\uB2E4.\n"
    + "   'sync'\uAC00 \uC774\uC804 'sync'\uC640 \uB2E4\uB978 \uC11C\uBC84\uB85C\uBD80\uD130 \uB3D9\uC77C\uD55C"
    + " \uB300\uC0C1\uC73C\uB85C \uCD08\uAE30\uD654\uB420\n"
    + "   \uACBD\uC6B0 \uD544\uC694\uD569\uB2C8\uB2E4(\uB514\uD3F4\uD2B8: false)\n"
    + "-newversion\n"
    + "   \uC774 'sync'\uB294 \uC0C8\uB85C\uC6B4 \uD074\uB7EC\uC2A4\uD130 \uBC84\uC804 \uBC88\uD638\uB97C"
    + " \uAC16\uAC8C \uB429\uB2C8\uB2E4.\n"
    + "   -cluster\uB3C4 \uD568\uAED8 \uC9C0\uC815\uD560 \uACBD\uC6B0\uC5D0\uB9CC \uAD00\uB828\uB429\uB2C8\uB2E4(\uB514"
    + "\uD3F4\uD2B8: false)\n"
    + "-refresh\n"
    + "   \uB3D9\uAE30\uD654 \uC774\uD6C4 \uC6D0\uACA9 \uAC1D\uCCB4\uB97C \uC0C8\uB85C \uACE0\uCE69\uB2C8\uB2E4"
    + "(\uB514\uD3F4\uD2B8: false)\n"
    + "-restart\n"
    + "   \uB3D9\uAE30\uD654 \uC774\uD6C4 \uC6D0\uACA9 \uC11C\uBC84\uB97C \uC7AC\uC2DC\uB3D9\uD569\uB2C8\uB2E4(\uB514\uD3F4"
    + "\uD2B8: false)\n"
    + "-waitfor\n"
    + "   \uB2E4\uC74C \uBC88 \uC11C\uBC84\uB97C \uC7AC\uC2DC\uB3D9\uD558\uAE30 \uC804\uC5D0 \uC9C0\uC815\uB41C"
    + " \uAE30\uAC04 \uB3D9\uC548 \uC7AC\uC2DC\uB3D9\uD560\n"
    + "   \uC6D0\uACA9 \uC11C\uBC84\uC5D0 \uB300\uD574 \uB3D9\uAE30\uD654\uAC00 \uB300\uAE30\uB429\uB2C8\uB2E4."
    + " -restart\uB3C4 \uD568\uAED8 \uC9C0\uC815\uD560\n"
    + "   \uACBD\uC6B0\uC5D0\uB9CC \uAD00\uB828\uB429\uB2C8\uB2E4(\uB514\uD3F4\uD2B8: 0)\n"
    + "-verbose\n"
    + "   \uB3D9\uAE30\uD654\uD558\uB294 \uB3D9\uC548 \uC11C\uBC84 \uB85C\uADF8\uC5D0 \uB300\uD55C \uBCF4\uCDA9"
    + " \uC124\uBA85 \uCD9C\uB825(\uB514\uD3F4\uD2B8: false)\n"
    + "-cluster\n"
    + "   \uD074\uB7EC\uC2A4\uD130 \uC774\uB984\n"
    + "-servers\n"
    + "   \uC27C\uD45C\uB85C \uAD6C\uBD84\uB41C \uBAA9\uB85D\uC758 \uC11C\uBC84 URL. \uC608:"
    + " serverURL1,serverURL2,serverURL3\n"
    + "   -cluster\uC640 -servers \uC911 \uD558\uB098\uB294 \uBC18\uB4DC\uC2DC \uC9C0\uC815\uD574\uC57C \uD568\n"
    + "entity\n"
    + "   EntityType:EntityName \uD615\uC2DD\uC5D0\uC11C \uB3D9\uAE30\uD654\uB420 \uC5D4\uD2F0\uD2F0."
    + "\n"
    + "   EntityType\uC740 'Cluster', 'Server', 'WebApplication'"
    + ", 'Application',\n"
    + "   'Connector', 'Package'(\uD328\uD0A4\uC9C0\uC758 \uBAA8\uB4E0 \uAD6C\uC131 \uC694\uC18C\uC5D0 \uB300\uD574) \uB610\uB294\n"
    + "   'Component'(\uB2E8\uC77C \uAD6C\uC131 \uC694\uC18C\uC5D0 \uB300\uD574)\uC5EC\uC57C \uD569\uB2C8\uB2E4.\n\n"
    + "\uC81C\uC57D \uC870\uAC74:\n"
    + "   -cluster\uB294 \uC0AC\uC6A9\uB418\uB294\uB370 -newprimary\uB294 \uC9C0\uC815\uB418\uC9C0 \uC54A\uACE0 \uC774"
    + " \uD074\uB7EC\uC2A4\uD130\uC5D0\n"
    + "   \uB300\uD55C \uC774\uC804\uC758 'sync'\uAC00(\uC788\uC744 \uACBD\uC6B0) \uB2E4\uB978 \uC18C\uC2A4(primary)"
    + "\uB85C\uBD80\uD130 \uC628 \uACBD\uC6B0\n"
    + "   'sync' \uC2DC\uB3C4\uB294 \uAC70\uBD80\uB429\uB2C8\uB2E4.  \uD074\uB7EC\uC2A4\uD130 \uAD6C\uC131\uC6D0\uC744"
    + " \uC7AC\uC2DC\uC791\uD558\uBA74 \uB85C\uCEEC\n"
    + "   repository\uC758 \uD074\uB7EC\uC2A4\uD130 \uBC84\uC804"
    + " \uBC88\uD638(com.sybase.jaguar.cluster.version)\uAC00\n"
    + "   N peers\uC758 \uBC88\uD638\uC640 \uC77C\uCE58\uD560 \uB54C\uAE4C\uC9C0"
    + " \uC77C\uBC18(\uBE44\uAD00\uB9AC\uC790) \uD074\uB77C\uC774\uC5B8\uD2B8 \uC5F0\uACB0\uC774\n"
    + "   \uD5C8\uC6A9\uB418\uC9C0 \uC54A\uC2B5\uB2C8\uB2E4. \uC5EC\uAE30\uC11C N + 1\uC740 \uD074\uB7EC\uC2A4\uD130"
    + " quorum \uB4F1\uB85D\uC815\uBCF4\uC758\n"
    + "   \uAC12(com.sybase.jaguar.cluster.quorum)\uACFC"
    + " \uB3D9\uC77C\uD569\uB2C8\uB2E4.\n"
    + "   \uB530\uB77C\uC11C 'sync \uC774\uC678\uC758'"
    + " \uD074\uB7EC\uC2A4\uD130 \uAD6C\uC131\uC6D0\uC740 \uD074\uB77C\uC774\uC5B8\uD2B8 \uC561\uC138\uC2A4\uB97C"
    + " \uC704\uD574\n"
    + "   \uC11C\uBE44\uC2A4\uB97C \uC774\uC6A9\uD560 \uC218 \uC5C6\uC2B5\uB2C8\uB2E4." },

    { "syncSuccessMsg", "{0} {1}\uC5D0 \uB300\uD55C \uB3D9\uAE30\uD654 \uC644\uB8CC" },

    { "syncFailMsg", "\uC5D0\uB7EC: {0} {1}\uC5D0 \uB300\uD55C \uC2A4\uCF08\uB9AC\uD1A4 \uC0DD\uC131 \uC2E4\uD328" },

    { "syncWarningsMsg", "*** \uB3D9\uAE30\uD654 \uACBD\uACE0 \uBA54\uC2DC\uC9C0 ***" },

    { "syncClusterOrServerMustBeSetMsg", "\uC5D0\uB7EC: \uB3D9\uAE30\uD654\uC5D0 \uB300\uD55C -cluster \uB610\uB294"
    + " -servers \uC635\uC158\uC774 \uC124\uC815\uB418\uC5B4 \uC788\uC5B4\uC57C \uD569\uB2C8\uB2E4." },

    { "syncBothClusterServerSetMsg", "\uC5D0\uB7EC: -cluster \uBC0F -servers \uC635\uC158\uC744"
    + " \uB3D9\uC2DC\uC5D0 \uC124\uC815\uD560 \uC218 \uC5C6\uC2B5\uB2C8\uB2E4." },

    { "pingName", "ping" },

    { "pingDesc", "\uC5F0\uACB0 \uCE90\uC2DC(connection cache) Ping" },

    { "pingUsage", "entity\n\nentity\n   \uC5F0\uACB0 \uCE90\uC2DC(connection cache)"
    + "\uC5D0 \uB300\uD55C \uC5D4\uD2F0\uD2F0 ID.  EntityType\uC740 ConnCache\uC5EC\uC57C \uD569\uB2C8\uB2E4." },

    { "pingCannotGetJCMInterfaceMsg", "Ping \uC2E4\uD328: JCMPing \uC778\uD130\uD398\uC774"
    + "\uC2A4\uB97C \uC5BB\uC744 \uC218 \uC5C6\uC2B5\uB2C8\uB2E4." },

    { "pingCannotGetCMInterfaceMsg", "Ping \uC2E4\uD328: CMPing \uC778\uD130\uD398\uC774"
    + "\uC2A4\uB97C \uC5BB\uC744 \uC218 \uC5C6\uC2B5\uB2C8\uB2E4." },

    { "pingSuccessMsg", "{0} Ping\uC5D0 \uC131\uACF5\uD588\uC2B5\uB2C8\uB2E4." },

    { "pingFailMsg", "{0} Ping\uC5D0 \uC2E4\uD328\uD588\uC2B5\uB2C8\uB2E4: {1}" },

    { "resrefName", "resref" },

    { "resrefDesc", "\uB9AC\uC18C\uC2A4 \uCC38\uC870 \uAC12 \uC124\uC815" },

    { "resrefUsage", "entity -refname name -value value\n\nentity\n   EntityType:EntityName \uD615\uC2DD\uC758 \uC5D4\uD2F0\uD2F0"
    + " ID.  \uC720\uD6A8\uD55C EntityType:\n{0}\n"
    + "-refname\n   \uD2B9\uC815 \uC5D4\uD2F0\uD2F0\uC5D0 \uB300\uD55C \uB9AC\uC18C\uC2A4 \uCC38\uC870 \uC774\uB984\n"
    + "-value\n   \uCC38\uC870 \uAC12"
    },

    { "resrefNoSuchRef", "{0} {1}\uC774(\uAC00) \uC874\uC7AC\uD558\uC9C0 \uC54A\uC2B5\uB2C8\uB2E4" },

    { "resrefSuccessMsg", "{0}\uC5D0 \uB300\uD55C \uAC12\uC774 {1}(\uC73C)\uB85C \uC124\uC815\uB428" },

    { "ejbrefName", "ejbref" },

    { "ejbrefDesc", "ejb \uCC38\uC870 \uAC12 \uC124\uC815" },

    { "ejbrefUsage", "entity -refname name -value value\n\n"
    + "entity\n   EntityType:EntityName \uD615\uC2DD\uC758 \uC5D4\uD2F0\uD2F0 ID.  \uC720\uD6A8\uD55C EntityType:\n{0}\n"
    + "-refname\n   \uD2B9\uC815 \uC5D4\uD2F0\uD2F0\uC5D0 \uB300\uD55C ejb \uCC38\uC870 \uC774\uB984\n"
    + "-value\n   \uCC38\uC870 \uAC12"
    },

    { "ejbrefNoSuchRef", "{0} {1}\uC774(\uAC00) \uC874\uC7AC\uD558\uC9C0 \uC54A\uC2B5\uB2C8\uB2E4" },

    { "ejbrefSuccessMsg", "{0}\uC5D0 \uB300\uD55C \uAC12\uC774 {1}(\uC73C)\uB85C \uC124\uC815\uB428" },

    { "enventryName", "enventry" },

    { "enventryDesc", "J2EE \uD658\uACBD \uD56D\uBAA9 \uAC12 \uC124\uC815" },

    { "enventryUsage", "entity -entryname name -value value\n\n"
    + "entity\n   EntityType:EntityName \uD615\uC2DD\uC758 \uC5D4\uD2F0\uD2F0 ID.  \uC720\uD6A8\uD55C EntityType:\n{0}\n"
    + "-entryname\n   \uD2B9\uC815 \uC5D4\uD2F0\uD2F0\uC5D0 \uB300\uD55C \uD658\uACBD \uD56D\uBAA9 \uC774\uB984\n"
    + "-value\n   \uB4F1\uB85D\uC815\uBCF4 \uAC12"
    },

    { "enventryNoSuchProp", "{0} {1}\uC774(\uAC00) \uC874\uC7AC\uD558\uC9C0 \uC54A\uC2B5\uB2C8\uB2E4" },

    { "enventryIllegalValueForTypeMsg", "{0} \uB4F1\uB85D\uC815\uBCF4 \uC720\uD615\uC5D0 \uB300\uD55C"
    + " \uC798\uBABB\uB41C \uAC12" },

    { "enventrySuccessMsg", "{0}\uC5D0 \uB300\uD55C \uAC12\uC774 {1}(\uC73C)\uB85C \uC124\uC815\uB428" },

    { "conncacheName", "conncache" },

    { "conncacheDesc", "{0} \uC5F0\uACB0 \uCE90\uC2DC(connection cache) \uC815\uC758." },

    { "conncacheUsage", "-name <\uC5F0\uACB0 \uCE90\uC2DC"
    +"(connection cache) \uC774\uB984> (\uD544\uC218)\n"
    + "-user <\uB370\uC774\uD130\uBCA0\uC774\uC2A4 \uC0AC\uC6A9\uC790> (\uD544\uC218)\n"
    + "-password <\uC0AC\uC6A9\uC790 \uC554\uD638> (\uD544\uC218)\n"
    + "-server <\uC11C\uBC84 URL> (\uD544\uC218)\n"
    + "-service <\uC9C1\uC811 \uC5F0\uACB0 \uC11C\uBE44\uC2A4 \uC774\uB984> (\uC120\uD0DD)\n"
    + "-dll <\uB4DC\uB77C\uC774\uBC84\uC758 dll \uB610\uB294 \uD074\uB798\uC2A4 \uC774\uB984> (\uD544\uC218)\n"
    + "-conlib [Client Library 11.0|ODBC|JDBC|OCI 7.x|OCI 8.x|OCI 9.x|OCI 10.x]\n"
    + "-size <\uCE90\uC2DC\uC758 \uCD5C\uB300 \uC5F0\uACB0 \uC218>"
    +" (\uB514\uD3F4\uD2B8 10)\n"
    + "-description \uC124\uBA85(\uC120\uD0DD)\n"
    + "-cachebyname [true|false] (\uB514\uD3F4\uD2B8 false)\n"
    + "-checkallowed [true|false] (\uB514\uD3F4\uD2B8 true)\n"
    + "-pooled [true|false] (\uD544\uC218)\n"
    + "-xa [true|false] (\uB514\uD3F4\uD2B8 false)\n"
    + "-database \uB370\uC774\uD130\uBCA0\uC774\uC2A4 \uC774\uB984 (\uC120\uD0DD)\n"
    + "-databasetype [Oracle|SQL_Server|Sybase_ASA|Sybase_ASE|>(\uB514\uD3F4\uD2B8 Unknown)\n"
    + "-openstring XA \uC5EC\uB294 \uC811\uBBF8\uC5B4(\uC120\uD0DD)\n"
    + "-closestring XA \uB2EB\uB294 \uC811\uBBF8\uC5B4(\uC120\uD0DD)"
    },

    { "conncacheItemRequired", "{0} \uC5F0\uACB0 \uCE90\uC2DC(connection cache) \uD56D\uBAA9\uC774 \uD544\uC694\uD569\uB2C8\uB2E4. " },

    { "conncacheStartMsg", "\uB9CC\uB4DC\uB294 \uC911..." },

    { "conncacheException", "{0} \uCE90\uC2DC \uC815\uC758 \uC608\uC678" },

    { "addlistenername", "addlistener" },

    { "addlistenerdesc", "\uB9AC\uC2A4\uB108\uB85C\uC11C \uD328\uD0A4\uC9C0/\uAD6C\uC131 \uC694\uC18C\uB97C \uD56D\uBAA9"
    + " \uB610\uB294 \uB300\uAE30\uC5F4\uC5D0 \uCD94\uAC00." },

    { "addlistenerusage", "-listenername <\uD328\uD0A4\uC9C0/\uAD6C\uC131 \uC694\uC18C> (\uD544\uC218)\n"
    + "-destination <\uB300\uAE30\uC5F4/\uD56D\uBAA9 \uC774\uB984> (\uD544\uC218)\n"
    + "-desttype [queue|topic] (\uB514\uD3F4\uD2B8 queue)"
    },

    { "addlistenerDestNameListenerNameNotSpecified", "\uB300\uC0C1 \uC774\uB984 \uBC0F \uB9AC\uC2A4\uB108 \uC774\uB984\uC774"
    + " \uC9C0\uC815\uB418\uC9C0 \uC54A\uC558\uC2B5\uB2C8\uB2E4." },

    { "setjmsconfname", "setjmsconf" },

    { "setjmsconfdesc", "\uBAA8\uB4E0 \uAD6C\uC131 \uAC00\uB2A5\uD55C JMS \uAC1D\uCCB4\uC5D0 \uB300\uD55C"
    + " \uB4F1\uB85D\uC815\uBCF4 \uC124\uC815" },

    { "setjmsconfusage",  "-name <\uAC1D\uCCB4 \uC774\uB984> (\uD544\uC218)\n"
    + "-type [queue|topic|threadpool|queueCF|topicCF|provider] (\uD544\uC218)\n"
    + "-props \"timeout=100,maximum=10\" (\uC27C\uD45C\uB85C \uAD6C\uBD84\uB41C \uB4F1\uB85D\uC815\uBCF4"
    + " \uBAA9\uB85D. \uAC01 \uAC1D\uCCB4 \uC885\uB958\uC5D0 \uB300\uD55C"
    + " \uB4F1\uB85D\uC815\uBCF4\uC758 \uC2E4\uC81C \uBAA9\uB85D\uC740 JMS"
    + " \uC81C\uACF5\uC5C5\uCCB4 \uC124\uBA85\uC11C\uB97C \uCC38\uC870\uD558\uC2ED\uC2DC\uC624.)"
    },

    { "setjmsconfNoTypeSpecified", "\uC9C0\uC815\uB41C \uC720\uD615\uC774 \uC5C6\uC2B5\uB2C8\uB2E4." },

    { "setjmsconfUnknownProperty", "\uC54C \uC218 \uC5C6\uB294 \uB4F1\uB85D\uC815\uBCF4 = {0}" },

    { "setjmsconfUnknownType", "\uC54C \uC218 \uC5C6\uB294 \uC720\uD615 = {0}" },

    { "setjmsconfUnknownConfigurableObjectType", "\uC54C \uC218 \uC5C6\uB294 \uAD6C\uC131 \uAC00\uB2A5\uD55C \uAC1D\uCCB4 \uC720\uD615 {0}" },

    { "configureWithXMLName", "configure" },

    { "configureWithXMLDesc", "sybase-easerver-config.xml \uD30C\uC77C\uC744 \uC0AC\uC6A9\uD558\uC5EC"
    + " Repository\uC758 \uC5D4\uD2F0\uD2F0 \uAD6C\uC131" },

    { "configureWithXMLUsage", "[-verbose true|false] file\n\n"
    + "-verbose\n"
    + "   \uAD6C\uC131 \uC791\uC5C5 \uC911 \uBCF4\uCDA9 \uC124\uBA85 \uCD9C\uB825(\uB514\uD3F4\uD2B8: false)\n"
    + "file\n"
    + "   \uAD6C\uC131\uC5D0 \uC0AC\uC6A9\uD560 xml \uD30C\uC77C \uC774\uB984"
    },

    { "configureWithXMLSuccessMsg", "{0} \uD30C\uC77C\uC744 \uC0AC\uC6A9\uD55C \uAD6C\uC131\uC774 \uC131\uACF5\uD588\uC2B5\uB2C8\uB2E4." },

    { "configureWithXMLFailedMsg", "{0} \uD30C\uC77C\uC744 \uC0AC\uC6A9\uD55C \uAD6C\uC131\uC774 \uC2E4\uD328\uD588\uC2B5\uB2C8\uB2E4." },

    { "configureWithXMLExceptionLoadingFile", "\uC5D0\uB7EC: {0} \uD30C\uC77C\uC744 \uB85C\uB4DC\uD558\uB294 \uC911 \uC608\uC678\uAC00"
    + " \uBC1C\uC0DD\uD588\uC2B5\uB2C8\uB2E4." },

    { "couldNotDeleteTempFileInConfigureWithXMLMsg", "\uACBD\uACE0: configureWithXML \uC218\uD589"
    + " \uC911\uC5D0 \uC784\uC2DC \uD30C\uC77C\uC744 \uC0AD\uC81C\uD560 \uC218 \uC5C6\uC2B5\uB2C8\uB2E4." },

    { "configureWithXMLNoSuchFile", "\uC5D0\uB7EC: {0} \uD30C\uC77C\uC774 \uC874\uC7AC\uD558\uC9C0 \uC54A\uAC70\uB098"
    + " \uB514\uB809\uD1A0\uB9AC\uC785\uB2C8\uB2E4." },

    { "configureWithXMLExceptionPuttingFile", "\uC5D0\uB7EC: {0} \uD30C\uC77C\uC744 \uB450\uB294 \uB3D9\uC548"
    + " \uC608\uC678\uAC00 \uBC1C\uC0DD\uD588\uC2B5\uB2C8\uB2E4. " },

    { "createXMLConfigFileName", "exportconfig" },

    { "createXMLConfigFileDesc", "\uC5D4\uD2F0\uD2F0\uC5D0 \uB300\uD55C sybase-easerver-config.xml \uD30C\uC77C"
    + " \uC0DD\uC131" },

    { "createXMLConfigFileUsage", "[-dir dirname] [-configtype update|create]"
    + " [-easerverpropsonly true|false]\n"
    + "[-verbose true|false] entity\n"
    + "-dir\n"
    + "   \uD30C\uC77C\uC774 \uC0DD\uC131\uB41C \uB514\uB809\uD1A0\uB9AC.  \uAE30\uBCF8\uC801\uC73C\uB85C \uD30C\uC77C\uC740\n"
    + "   \uD604\uC7AC \uB514\uB809\uD1A0\uB9AC\uC5D0 \uC0DD\uC131\uB429\uB2C8\uB2E4.\n"
    + "-configtype\n"
    + "   \uAD6C\uC131 \uD30C\uC77C\uC5D0 \uB098\uD0C0\uB0A0 \uAD6C\uC131 \uC791\uC5C5\uC758 \uC720\uD615\n"
    + "-easerverpropsonly\n"
    + "   \uC774 \uC635\uC158\uC744 true\uB85C \uC124\uC815\uD558\uBA74 EAServer\uC5D0 \uB300\uD55C"
    + " \uD2B9\uC815 \uB4F1\uB85D\uC815\uBCF4\uB9CC \uAD6C\uC131 \uD30C\uC77C\uC5D0 \uB098\uD0C0\uB0A9\uB2C8\uB2E4.\n"
    + "   J2EE \uBC30\uD3EC \uB514\uC2A4\uD06C\uB9BD\uD130\uC5D0 \uC758\uD574 \uC124\uC815\uB41C \uBAA8\uB4E0 \uB4F1\uB85D\uC815\uBCF4\uB294"
    + " \uAD6C\uC131 \uD30C\uC77C\uC5D0 \uB098\uD0C0\uB098\uC9C0 \uC54A\uC2B5\uB2C8\uB2E4.\n"
    + "   \uB610\uD55C \uB514\uD3F4\uD2B8 \uAC12\uC744 \uAC00\uC9C0\uB294 \uBAA8\uB4E0 \uB4F1\uB85D\uC815\uBCF4\uB3C4"
    + " \uAD6C\uC131 \uD30C\uC77C\uC5D0 \uB098\uD0C0\uB098\uC9C0 \uC54A\uC2B5\uB2C8\uB2E4. (\uB514\uD3F4\uD2B8: false)\n"
    + "-verbose\n"
    + "   XML \uAD6C\uC131 \uD30C\uC77C \uC0DD\uC131 \uC911 \uBCF4\uCDA9 \uC124\uBA85 \uCD9C\uB825\n"
    + "entity\n"
    + "   EntityType:EntityName \uD615\uC2DD\uC758 \uC5D4\uD2F0\uD2F0"
    +" ID"
    },

    { "createXMLConfigFileFileExistsMsg", "\uC5D0\uB7EC: {0} \uD30C\uC77C\uC774 \uC774\uBBF8"
    + " \uC874\uC7AC\uD569\uB2C8\uB2E4" },

    { "createXMLConfigFileCannotCreateFileMsg", "\uC5D0\uB7EC: {0} \uD30C\uC77C\uC744"
    + " \uC0DD\uC131\uD560 \uC218 \uC5C6\uC2B5\uB2C8\uB2E4." },

    { "createXMLConfigFileFailedMsg", "XML \uAD6C\uC131 \uD30C\uC77C \uC0DD\uC131\uC5D0"
    + " \uC2E4\uD328\uD588\uC2B5\uB2C8\uB2E4." },

    { "createXMLConfigFileSuccessMsg", "{0} {1}\uC5D0 \uB300\uD55C XML \uAD6C\uC131 \uD30C\uC77C\uC744"
    + " \uC131\uACF5\uC801\uC73C\uB85C \uC0DD\uC131\uD588\uC2B5\uB2C8\uB2E4." },

    { "createXMLConfigFileCannotGetTempFileMsg", "\uC5D0\uB7EC: {0} \uC784\uC2DC \uD30C\uC77C\uC744 \uC5BB\uC744"
    + " \uC218 \uC5C6\uC2B5\uB2C8\uB2E4" },

    { "savingToFileMsg", "\uD30C\uC77C\uC5D0 \uC800\uC7A5: {0}" },
    // JMS commands
    { "createJMSEntityName", "jmscreate" },

    { "createJMSEntityDesc", "JMS \uC5D4\uD2F0\uD2F0 \uC0DD\uC131" },

    { "createJMSEntityUsage", "entity [file]\n"
    + "entity\n"
    + "   EntityType:EntityName \uD615\uC2DD\uC758 \uC5D4\uD2F0\uD2F0"
    + " ID.  \uC720\uD6A8\uD55C EntityType:\n{0}\n"
    + "file\n"
    + "   \uC5D4\uD2F0\uD2F0\uC5D0 \uB300\uD55C \uB4F1\uB85D\uC815\uBCF4\uB97C"
    + " \uD3EC\uD568\uD558\uB294 \uC120\uD0DD\uC801\uC778 \uD30C\uC77C"
    },

    { "messageServiceNotConfiguredMsg", "\uC5D0\uB7EC: \uBA54\uC2DC\uC9C0 \uC11C\uBE44\uC2A4\uAC00"
    + " \uAD6C\uC131\uB418\uC5B4 \uC788\uC9C0 \uC54A\uC2B5\uB2C8\uB2E4." },

    { "setJMSPropsName", "jmsset_props" },

    { "setJMSPropsDesc", "JMS \uC5D4\uD2F0\uD2F0\uC5D0 \uB300\uD55C \uB4F1\uB85D\uC815\uBCF4 \uC124\uC815" },

    { "setJMSPropsUsage", "entity [name value] | [file]\n\n\uB4F1\uB85D\uC815\uBCF4 \uC774\uB984\uACFC"
    + " \uAC12 \uB610\uB294 \uB4F1\uB85D\uC815\uBCF4\uB97C \uD3EC\uD568\uD558\uB294 \uD30C\uC77C\uC744\n"
    + "\uC9C0\uC815\uD568\uC73C\uB85C\uC368 \uB4F1\uB85D\uC815\uBCF4\uB97C \uC124\uC815\uD560 \uC218"
    + " \uC788\uC2B5\uB2C8\uB2E4.\n\n"
    + "entity\n"
    + "   EntityType:EntityName \uD615\uC2DD\uC758 \uC5D4\uD2F0\uD2F0 ID."
    + "  \uC720\uD6A8\uD55C EntityType:\n{0}\n"
    + "   \uCC38\uACE0:  EntityType MessageService\uC5D0 \uB300\uD574\uC11C\uB294 EntityName\uC744"
    + " \uC9C0\uC815\uD558\uC9C0 \uB9C8\uC2ED\uC2DC\uC624. (\uC608: jmsset_props MessageService)\n"
    + "name\n"
    + "   \uC124\uC815\uD560 \uB4F1\uB85D\uC815\uBCF4 \uC774\uB984\n"
    + "value\n"
    + "   \uB4F1\uB85D\uC815\uBCF4\uC758 \uC0C8\uB85C\uC6B4 \uAC12\n"
    + "file\n"
    + "   \uB4F1\uB85D\uC815\uBCF4\uB97C \uD3EC\uD568\uD558\uB294 \uD30C\uC77C\uC758 \uC774\uB984"
    },

    { "deleteJMSEntityName", "jmsdelete" },

    { "deleteJMSEntityDesc", "JMS \uC5D4\uD2F0\uD2F0 \uC0AD\uC81C" },

    { "deleteJMSEntityUsage", "entity\n\nentity\n   EntityType:EntityName \uD615\uC2DD\uC758 \uC5D4\uD2F0\uD2F0"
    + " ID.  \uC720\uD6A8\uD55C EntityType:\n{0}\n"
    + "\uCC38\uACE0:  EntityType MessageQueue\uC778 \uACBD\uC6B0 \uC774 \uC791\uC5C5\uC740"
    + " \uB9AC\uC2A4\uB108\uC640 \uC120\uD0DD\uC790\uB97C \uBAA8\uB450 \uC81C\uAC70\uD558\uACE0\n"
    + "      \uC5D4\uD2F0\uD2F0\uC5D0 \uB300\uD55C \uBAA8\uB4E0 \uB300\uAE30\uC5F4 \uBA54\uC2DC\uC9C0\uB97C"
    + " \uC218\uC2E0 \uBC0F \uC778\uC2DD\uD569\uB2C8\uB2E4."
    },

    { "jmsPropsName", "jmsprops" },

    { "jmsPropsDesc", "JMS \uC5D4\uD2F0\uD2F0\uC758 \uB4F1\uB85D\uC815\uBCF4 \uBAA9\uB85D" },

    { "jmsPropsUsage", "entity\n\nentity\n   EntityType:EntityName \uD615\uC2DD\uC758 \uC5D4\uD2F0\uD2F0 ID.  \uC720\uD6A8\uD55C EntityType:\n{0}\n"
    + "   \uCC38\uACE0:  EntityType MessageService\uC5D0 \uB300\uD574\uC11C\uB294 EntityName\uC744"
    + " \uC9C0\uC815\uD558\uC9C0 \uB9C8\uC2ED\uC2DC\uC624. (\uC608: jmsprops MessageService)"
    },

    { "jmsListName", "jmslist" },

    { "jmsListDesc", "JMS \uC5D4\uD2F0\uD2F0 \uBAA9\uB85D \uD45C\uC2DC" },

    { "jmsListUsage", "type\n\ntype\n   \uBAA9\uB85D\uC73C\uB85C \uD45C\uC2DC\uD560 \uC5D4\uD2F0\uD2F0 \uC720\uD615. \uC720\uD6A8\uD55C"
    + " \uC5D4\uD2F0\uD2F0 \uC720\uD615:\n{0}" },

      // compilejsp help text
    { "compilejspName", "compilejsp" },

    { "compilejspDesc", "jsp \uD30C\uC77C \uCEF4\uD30C\uC77C." },

    { "compilejspUsage",
     "[-webapp WebAppName] [-uriroot directory]\n"

      + "[-outputdir directory] [-verbose true|false]\n"

      + "[-debug true|false] [-keep true|false]\n"

      + "[-force true|false] [jspfilename...]\n\n"

      + "-webapp     \uD2B9\uC815 \uC6F9 \uC751\uC6A9 \uD504\uB85C\uADF8\uB7A8\uC758 \uC9C0\uC815\uB41C"
      + " JSP \uD30C\uC77C\uC744\n"

      + "            \uCEF4\uD30C\uC77C\uD569\uB2C8\uB2E4. $JAGUAR\uB97C"
      + " \uC0AC\uC6A9\uD558\uC5EC \n"

      + "            \uC6F9 \uC751\uC6A9 \uD504\uB85C\uADF8\uB7A8 \uB514\uB809\uD1A0\uB9AC\uB97C"
      + " \uCC3E\uC2B5\uB2C8\uB2E4."
      + "  \uD2B9\uC815 JSP \uD30C\uC77C\uC774\n"

      + "            \uC9C0\uC815\uB418\uC5B4 \uC788\uC9C0 \uC54A\uC73C\uBA74 \uC6F9 \uC751\uC6A9"
      + " \uD504\uB85C\uADF8\uB7A8\uC758 \uBAA8\uB4E0 JSP\n"

      + "            \uD30C\uC77C\uC744 \uCEF4\uD30C\uC77C\uD569\uB2C8\uB2E4.\n"

      + "-uriroot    \uD2B9\uC815 \uC6F9 \uC751\uC6A9 \uD504\uB85C\uADF8\uB7A8 \uB514\uB809\uD1A0\uB9AC\uC758"
      + " \uC9C0\uC815\uB41C \n"

      + "            JSP \uD30C\uC77C\uC744 \uCEF4\uD30C\uC77C\uD569\uB2C8\uB2E4."
      + "  \uD2B9\uC815 JSP\n"

      + "            \uD30C\uC77C\uC774 \uC9C0\uC815\uB418\uC5B4 \uC788\uC9C0 \uC54A\uC73C\uBA74 \uC6F9 \uC751\uC6A9"
      + " \uD504\uB85C\uADF8\uB7A8 \uB514\uB809\uD1A0\uB9AC\uC758 \uBAA8\uB4E0 JSP\n"

      + "            \uD30C\uC77C\uC744 \uCEF4\uD30C\uC77C\uD569\uB2C8\uB2E4.\n"

      + "-outputdir  \uCEF4\uD30C\uC77C\uD55C JSP \uD30C\uC77C\uC744 \uC800\uC7A5\uD560 \uCD9C\uB825\n"

      + "            \uB514\uB809\uD1A0\uB9AC\uC758 \uC804\uCCB4 \uACBD\uB85C."
      + "  -webapp\uAC00 \uC9C0\uC815\uB418\uC5B4"
      + " \uC788\uB294 \uACBD\uC6B0\n"

      + "            \uB514\uD3F4\uD2B8\uB294"
      + " $JAGUAR/work/.../WebApp-WebAppName\n"

      + "            (\uC11C\uBC84\uAC00 \uD30C\uC77C\uC744"
      + " \uB85C\uB4DC\uD558\uB294 \uC704\uCE58)\uC785\uB2C8\uB2E4.\n"

      + "            \uC774 \uC635\uC158\uC774 \uC9C0\uC815\uB418\uC9C0 \uC54A\uC740 \uACBD\uC6B0"
      + " \uB514\uD3F4\uD2B8\uB294 \uD604\uC7AC \uB514\uB809\uD1A0\uB9AC\uC785\uB2C8\uB2E4.\n"

      + "-verbose    \uBCF4\uCDA9 \uC124\uBA85 \uC0C1\uD0DC \uC815\uBCF4\uB97C \uCD9C\uB825\uD569\uB2C8\uB2E4."
      + "  \uC720\uD6A8\uD55C \uAC12\uC740\n"

      + "            true"
      + " \uB610\uB294 false\uC785\uB2C8\uB2E4.  \uB514\uD3F4\uD2B8\uB294 false\uC785\uB2C8\uB2E4.\n"

      + "-debug      jsp \uD30C\uC77C\uC744 \uB514\uBC84\uADF8 \uC815\uBCF4\uC640 \uD568\uAED8\n"

      + "            \uCEF4\uD30C\uC77C\uD569\uB2C8\uB2E4.  \uC720\uD6A8\uD55C \uAC12\uC740 true"
      + " \uB610\uB294 false\uC785\uB2C8\uB2E4.\n"

      + "            \uB514\uD3F4\uD2B8\uB294 false\uC785\uB2C8\uB2E4.\n"

      + "-keep       \uC0DD\uC131\uB41C java \uD30C\uC77C\uC744 \uBCF4\uC874\uD569\uB2C8\uB2E4.\n"

      + "            \uC720\uD6A8\uD55C \uAC12\uC740 true \uB610\uB294 false\uC785\uB2C8\uB2E4."
      + " \uB514\uD3F4\uD2B8\uB294 true\uC785\uB2C8\uB2E4.\n"

      + "-force      .jsp \uD30C\uC77C\uC774 \uCEF4\uD30C\uC77C\uB41C \uD074\uB798\uC2A4 \uD30C\uC77C\uBCF4\uB2E4"
      + " \uCD5C\uC2E0\uC778\uC9C0\n"

      + "            \uC5EC\uBD80\uC5D0 \uC0C1\uAD00\uC5C6\uC774 \uCEF4\uD30C\uC77C\uD569\uB2C8\uB2E4."
      + "  \uC720\uD6A8\uD55C \uAC12\uC740\n"

      + "            true \uB610\uB294 false\uC785\uB2C8\uB2E4.  \uB514\uD3F4\uD2B8\uB294 true\uC785\uB2C8\uB2E4.\n"

      + "jspfilename \uACF5\uBC31\uC73C\uB85C \uAD6C\uBD84\uB41C \uCEF4\uD30C\uC77C\uD560 JSP \uD30C\uC77C"
      + " \uBAA9\uB85D\uC785\uB2C8\uB2E4.\n"

      + "            -webapp \uB610\uB294 -uriroot\uAC00 \uC9C0\uC815\uB418\uC5B4 \uC788\uC73C\uBA74"
      + " \uD30C\uC77C\uC774\n"

      + "            \uD574\uB2F9 \uB514\uB809\uD1A0\uB9AC\uC640 \uC5F0\uACB0\uB429\uB2C8\uB2E4.\n"

    },

    { "logJspCompile", "{0}\uC744(\uB97C) \uCEF4\uD30C\uC77C\uD558\uB294 \uC911..." },

    { "jaguarNotSet", "$JAGUAR\uB97C \uC124\uC815\uD574\uC57C \uD569\uB2C8\uB2E4." },

    { "directoryNotExists", "{0} \uB514\uB809\uD1A0\uB9AC\uAC00 \uC874\uC7AC\uD558\uC9C0"
    + " \uC54A\uC2B5\uB2C8\uB2E4." },

    { "mustBeDirectory", "{0}\uC740(\uB294) \uB514\uB809\uD1A0\uB9AC\uAC00 \uC544\uB2D9\uB2C8\uB2E4." },

    { "logJspFilePath", "JSP \uD30C\uC77C\uC744 {0}\uC5D0\uC11C \uB85C\uB4DC\uD569\uB2C8\uB2E4." },

    { "logJspOutputDir", "JSP \uD30C\uC77C\uC744 {0}\uC5D0 \uC800\uC7A5\uD569\uB2C8\uB2E4." },

    { "logJspRecursive", "JSP \uD30C\uC77C\uC744 \uC7AC\uADC0\uC801\uC73C\uB85C \uCEF4\uD30C\uC77C\uD558\uB294 \uC911..." },

    { "logTagLibraryLookup", "{0}\uC5D0 \uB300\uD55C \uD0DC\uADF8 \uB77C\uC774\uBE0C\uB7EC\uB9AC \uC704\uCE58 \uC870\uD68C" },

    { "noWebAppSpecified", "\uD0DC\uADF8 \uB77C\uC774\uBE0C\uB7EC\uB9AC\uB97C \uCC3E\uC744 \uC218 \uC5C6\uC2B5\uB2C8\uB2E4."
    + " \uC9C0\uC815\uB41C \uC6F9 \uC751\uC6A9 \uD504\uB85C\uADF8\uB7A8\uC774 \uC5C6\uC2B5\uB2C8\uB2E4." },

    { "fileNotExists", "{0} \uD30C\uC77C\uC774 \uC874\uC7AC\uD558\uC9C0 \uC54A\uC2B5\uB2C8\uB2E4." },
    { "compilejspError",  "\uC5D0\uB7EC: {0}" },
    { "compilejspErrorUnableToCreateInstance",  "\uC5D0\uB7EC: CompileJspCommand"
    + " \uC778\uC2A4\uD134\uC2A4\uB97C \uC0DD\uC131\uD560 \uC218 \uC5C6\uC2B5\uB2C8\uB2E4." },

    { "entityExistsMsg", "{0} {1}\uC774(\uAC00) \uC874\uC7AC\uD569\uB2C8\uB2E4" },

    { "entityAlreadyExistsMsg", "{0} {1}\uC774(\uAC00) \uC774\uBBF8 \uC874\uC7AC\uD569\uB2C8\uB2E4." },

    { "entityNotExistMsg", "{0} {1}\uC774(\uAC00) \uC874\uC7AC\uD558\uC9C0 \uC54A\uC2B5\uB2C8\uB2E4" },

    { "invalidSourceEntityMsg",  "\uC798\uBABB\uB41C source \uC720\uD615 {0}(target \uC720\uD615"
    + " {1}\uC5D0 \uB300\uD574)\n"
    + "\uC720\uD6A8\uD55C source \uC720\uD615: {2}" },

    { "invalidTargetEntityMsg", "\uC798\uBABB\uB41C target \uC720\uD615 {0}\n"
    + "\uC720\uD6A8\uD55C target \uC720\uD615: {1}" },

    { "invalidEntityNameMsg", "\uC798\uBABB\uB41C {0} \uC774\uB984: {1}" },

    { "fileNotFoundMsg", "{0} \uD30C\uC77C\uC774 \uC874\uC7AC\uD558\uC9C0 \uC54A\uC2B5\uB2C8\uB2E4" },

    { "ignoringNullPropertyMsg", "\uC9C0\uC815\uB41C \uAC12\uC774 \uC5C6\uC73C\uBBC0\uB85C {0}"
    + " \uB4F1\uB85D\uC815\uBCF4\uB97C \uBB34\uC2DC\uD569\uB2C8\uB2E4." },

    { "cannotReadFileMsg", "{0} \uD30C\uC77C\uC744 \uC77D\uC744 \uC218 \uC5C6\uC2B5\uB2C8\uB2E4." },

    { "cannotLoadPropsMsg", "{0} \uD30C\uC77C\uC5D0\uC11C \uB4F1\uB85D\uC815\uBCF4\uB97C \uB85C\uB4DC\uD560"
    + " \uC218 \uC5C6\uC2B5\uB2C8\uB2E4." },

    { "onlyAvailbleInJ2EE13", "\uCC38\uACE0:  {0} \uC5D4\uD2F0\uD2F0 \uC720\uD615\uC740"
    + " J2EE 1.3 \uD65C\uC131 \uC11C\uBC84\uC5D0 \uB300\uD574\uC11C\uB9CC \uC0AC\uC6A9\uD560 \uC218 \uC788\uC2B5\uB2C8\uB2E4." },

    { "deployRarOnlyInJ2EE13", "\uCC38\uACE0:  Rar \uD30C\uC77C\uC740 J2EE 1.3 \uD65C\uC131"
    + " \uC11C\uBC84\uC5D0 \uB300\uD574\uC11C\uB9CC \uBC30\uD3EC\uD560 \uC218 \uC788\uC2B5\uB2C8\uB2E4." },

    { "syncConnectorOnlyInJ2EE13", "\uCC38\uACE0:  \uCEE4\uB125\uD130\uB294 J2EE 1.3 \uD65C\uC131"
    + " \uC11C\uBC84\uC5D0 \uB300\uD574\uC11C\uB9CC \uB3D9\uAE30\uD654\uB420 \uC218 \uC788\uC2B5\uB2C8\uB2E4." },

    { "iorNamingOnlyInJ2EE13", "\uCC38\uACE0:  Interoperable Naming\uC740 J2EE 1.3"
    + " \uD65C\uC131 \uC11C\uBC84\uC5D0 \uB300\uD574\uC11C\uB9CC \uC774\uC6A9\uD560 \uC218 \uC788\uC2B5\uB2C8\uB2E4" },

    { "errorIorNamingOnlyInJ2EE13", "\uC5D0\uB7EC: Interoperable Naming\uC740 J2EE 1.3"
    + " \uD65C\uC131 \uC11C\uBC84\uC5D0 \uB300\uD574\uC11C\uB9CC \uC774\uC6A9\uD560 \uC218 \uC788\uC2B5\uB2C8\uB2E4" },

    { "PRODUCT_NAME", "Jaguar" }

  };

  /**
   * Returns the table that ListResourceBundle turns into its key lookup. The base class builds
   * that lookup once, on the first key request, so changes to the array after that point do not
   * reach bundle lookups.
   */
  @Override
  public Object[][] getContents() {
    // Returns the shared static array itself rather than a copy. A caller that writes into the
    // returned rows changes the array for every instance of this class.
    return contents;
  }

}

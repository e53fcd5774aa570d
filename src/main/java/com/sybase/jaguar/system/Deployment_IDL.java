/*
 * Describes fourteen remote deployment operations as static string tables and has no methods of
 * its own. Each of the four arrays is a flat list of pairs. An even index holds a Java method
 * signature written with fully qualified parameter types, and the next odd index holds that
 * signature's value. All four arrays list the same fourteen signatures in the same order. A value
 * is found by matching the exact signature string at an even index and taking the element after
 * it. Adding or changing an operation therefore means editing the same signature text in all four
 * arrays.
 */
package com.sybase.jaguar.system;

/**
 * Has no instance state, since every member is a static table. Note that final fixes only each
 * array reference, not the elements inside it.
 */
public class Deployment_IDL
{
    /**
     * Each value is a comma-separated list with one entry per parameter plus one trailing entry,
     * so it always has one more entry than the signature has parameters. For example, compile and
     * getTemporaryFile each take three parameters and have four entries, with getTemporaryFile's
     * list ending in DataHelper, and generateTlbReg takes seven and has eight. A position holds a
     * helper class name where one is given and '~' otherwise. In these entries, String[] and
     * ListHolder both map to ListHelper, Property[] maps to PropertiesHelper and byte[] to
     * DataHelper. String, int, boolean and StringHolder take '~'.
     */
    public static final String[] HELPER_CLASSES = {
        "compile(java.lang.String[], java.lang.String[], org.omg.CORBA.StringHolder)", "com.sybase.jaguar.system.ListHelper, com.sybase.jaguar.system.ListHelper, ~, ~", 
        "compileGeneratedFiles(java.lang.String, java.lang.String, java.lang.String[], org.omg.CORBA.StringHolder, com.sybase.jaguar.system.ListHolder)", "~, ~, com.sybase.jaguar.system.ListHelper, ~, com.sybase.jaguar.system.ListHelper, ~", 
        "configureWithXML(java.lang.String, com.sybase.jaguar.system.Property[], org.omg.CORBA.StringHolder)", "~, com.sybase.jaguar.system.PropertiesHelper, ~, ~", 
        "createXMLConfigFile(java.lang.String, java.lang.String, com.sybase.jaguar.system.Property[], org.omg.CORBA.StringHolder, org.omg.CORBA.StringHolder)", "~, ~, com.sybase.jaguar.system.PropertiesHelper, ~, ~, ~", 
        "deleteTemporaryFile(java.lang.String)", "~, ~", 
        "deployEntity(java.lang.String, com.sybase.jaguar.system.Property[], org.omg.CORBA.StringHolder)", "~, com.sybase.jaguar.system.PropertiesHelper, ~, ~", 
        "exportEntity(java.lang.String, java.lang.String, com.sybase.jaguar.system.Property[], org.omg.CORBA.StringHolder, org.omg.CORBA.StringHolder)", "~, ~, com.sybase.jaguar.system.PropertiesHelper, ~, ~, ~", 
        "generateSkeletons(java.lang.String, java.lang.String, com.sybase.jaguar.system.Property[], org.omg.CORBA.StringHolder)", "~, ~, com.sybase.jaguar.system.PropertiesHelper, ~, ~", 
        "generateStubs(java.lang.String, java.lang.String, com.sybase.jaguar.system.Property[], org.omg.CORBA.StringHolder)", "~, ~, com.sybase.jaguar.system.PropertiesHelper, ~, ~", 
        "generateStubsAndSkeletons(java.lang.String, java.lang.String, com.sybase.jaguar.system.Property[], org.omg.CORBA.StringHolder)", "~, ~, com.sybase.jaguar.system.PropertiesHelper, ~, ~", 
        "generateTlbReg(java.lang.String, java.lang.String, com.sybase.jaguar.system.Property[], com.sybase.jaguar.system.ListHolder, com.sybase.jaguar.system.ListHolder, com.sybase.jaguar.system.ListHolder, org.omg.CORBA.StringHolder)", "~, ~, com.sybase.jaguar.system.PropertiesHelper, com.sybase.jaguar.system.ListHelper, com.sybase.jaguar.system.ListHelper, com.sybase.jaguar.system.ListHelper, ~, ~", 
        "getJavaExtensionNames(com.sybase.jaguar.system.ListHolder)", "com.sybase.jaguar.system.ListHelper, ~", 
        "getTemporaryFile(java.lang.String, int, int)", "~, ~, ~, com.sybase.jaguar.system.DataHelper", 
        "putTemporaryFile(java.lang.String, java.lang.String, int, byte[], boolean)", "~, ~, ~, com.sybase.jaguar.system.DataHelper, ~, ~"
    };
    /**
     * Each value gives one IDL mode per parameter in declaration order, so its entry count equals
     * the parameter count. Every plain Java type here is in, and every holder type is out or
     * inout. For example, createXMLConfigFile's localFileName StringHolder is out while its output
     * StringHolder is inout. getTemporaryFile and putTemporaryFile have only in parameters.
     */
    public static final String[] PARAMETER_MODES = {
        "compile(java.lang.String[], java.lang.String[], org.omg.CORBA.StringHolder)", "in, in, inout", 
        "compileGeneratedFiles(java.lang.String, java.lang.String, java.lang.String[], org.omg.CORBA.StringHolder, com.sybase.jaguar.system.ListHolder)", "in, in, in, inout, out", 
        "configureWithXML(java.lang.String, com.sybase.jaguar.system.Property[], org.omg.CORBA.StringHolder)", "in, in, inout", 
        "createXMLConfigFile(java.lang.String, java.lang.String, com.sybase.jaguar.system.Property[], org.omg.CORBA.StringHolder, org.omg.CORBA.StringHolder)", "in, in, in, out, inout", 
        "deleteTemporaryFile(java.lang.String)", "in", 
        "deployEntity(java.lang.String, com.sybase.jaguar.system.Property[], org.omg.CORBA.StringHolder)", "in, in, inout", 
        "exportEntity(java.lang.String, java.lang.String, com.sybase.jaguar.system.Property[], org.omg.CORBA.StringHolder, org.omg.CORBA.StringHolder)", "in, in, in, out, inout", 
        "generateSkeletons(java.lang.String, java.lang.String, com.sybase.jaguar.system.Property[], org.omg.CORBA.StringHolder)", "in, in, in, inout", 
        "generateStubs(java.lang.String, java.lang.String, com.sybase.jaguar.system.Property[], org.omg.CORBA.StringHolder)", "in, in, in, inout", 
        "generateStubsAndSkeletons(java.lang.String, java.lang.String, com.sybase.jaguar.system.Property[], org.omg.CORBA.StringHolder)", "in, in, in, inout", 
        "generateTlbReg(java.lang.String, java.lang.String, com.sybase.jaguar.system.Property[], com.sybase.jaguar.system.ListHolder, com.sybase.jaguar.system.ListHolder, com.sybase.jaguar.system.ListHolder, org.omg.CORBA.StringHolder)", "in, in, in, out, out, out, inout", 
        "getJavaExtensionNames(com.sybase.jaguar.system.ListHolder)", "out", 
        "getTemporaryFile(java.lang.String, int, int)", "in, in, in", 
        "putTemporaryFile(java.lang.String, java.lang.String, int, byte[], boolean)", "in, in, in, in, in"
    };
    /**
     * Each value names the parameters one per position in declaration order, lining up with
     * PARAMETER_MODES and with the leading entries of HELPER_CLASSES. For example, exportEntity's
     * fourth parameter is localFileName, which PARAMETER_MODES marks out and HELPER_CLASSES marks
     * '~'.
     */
    public static final String[] PARAMETER_NAMES = {
        "compile(java.lang.String[], java.lang.String[], org.omg.CORBA.StringHolder)", "args, files, output", 
        "compileGeneratedFiles(java.lang.String, java.lang.String, java.lang.String[], org.omg.CORBA.StringHolder, com.sybase.jaguar.system.ListHolder)", "entityType, entityName, files, output, classFiles", 
        "configureWithXML(java.lang.String, com.sybase.jaguar.system.Property[], org.omg.CORBA.StringHolder)", "localFileName, options, output", 
        "createXMLConfigFile(java.lang.String, java.lang.String, com.sybase.jaguar.system.Property[], org.omg.CORBA.StringHolder, org.omg.CORBA.StringHolder)", "entityType, entityName, options, localFileName, output", 
        "deleteTemporaryFile(java.lang.String)", "temporaryFileName", 
        "deployEntity(java.lang.String, com.sybase.jaguar.system.Property[], org.omg.CORBA.StringHolder)", "localFileName, options, output", 
        "exportEntity(java.lang.String, java.lang.String, com.sybase.jaguar.system.Property[], org.omg.CORBA.StringHolder, org.omg.CORBA.StringHolder)", "entityType, entityName, options, localFileName, output", 
        "generateSkeletons(java.lang.String, java.lang.String, com.sybase.jaguar.system.Property[], org.omg.CORBA.StringHolder)", "entityType, entityName, options, output", 
        "generateStubs(java.lang.String, java.lang.String, com.sybase.jaguar.system.Property[], org.omg.CORBA.StringHolder)", "entityType, entityName, options, output", 
        "generateStubsAndSkeletons(java.lang.String, java.lang.String, com.sybase.jaguar.system.Property[], org.omg.CORBA.StringHolder)", "entityType, entityName, options, output", 
        "generateTlbReg(java.lang.String, java.lang.String, com.sybase.jaguar.system.Property[], com.sybase.jaguar.system.ListHolder, com.sybase.jaguar.system.ListHolder, com.sybase.jaguar.system.ListHolder, org.omg.CORBA.StringHolder)", "entityType, entityName, options, localTlbFileNames, localRegFileNames, localMidlFileNames, output", 
        "getJavaExtensionNames(com.sybase.jaguar.system.ListHolder)", "names", 
        "getTemporaryFile(java.lang.String, int, int)", "localFileName, offset, length", 
        "putTemporaryFile(java.lang.String, java.lang.String, int, byte[], boolean)", "temporaryFileName, fileSuffix, offset, octets, more"
    };
    /**
     * Maps each signature to its operation name, which for all fourteen entries is the method name
     * that begins the signature. Because the key is the full signature, changing any parameter
     * type means changing the key string in all four arrays, or that lookup stops matching.
     */
    public static final String[] OPERATION_NAMES = {
        "compile(java.lang.String[], java.lang.String[], org.omg.CORBA.StringHolder)", "compile", 
        "compileGeneratedFiles(java.lang.String, java.lang.String, java.lang.String[], org.omg.CORBA.StringHolder, com.sybase.jaguar.system.ListHolder)", "compileGeneratedFiles", 
        "configureWithXML(java.lang.String, com.sybase.jaguar.system.Property[], org.omg.CORBA.StringHolder)", "configureWithXML", 
        "createXMLConfigFile(java.lang.String, java.lang.String, com.sybase.jaguar.system.Property[], org.omg.CORBA.StringHolder, org.omg.CORBA.StringHolder)", "createXMLConfigFile", 
        "deleteTemporaryFile(java.lang.String)", "deleteTemporaryFile", 
        "deployEntity(java.lang.String, com.sybase.jaguar.system.Property[], org.omg.CORBA.StringHolder)", "deployEntity", 
        "exportEntity(java.lang.String, java.lang.String, com.sybase.jaguar.system.Property[], org.omg.CORBA.StringHolder, org.omg.CORBA.StringHolder)", "exportEntity", 
        "generateSkeletons(java.lang.String, java.lang.String, com.sybase.jaguar.system.Property[], org.omg.CORBA.StringHolder)", "generateSkeletons", 
        "generateStubs(java.lang.String, java.lang.String, com.sybase.jaguar.system.Property[], org.omg.CORBA.StringHolder)", "generateStubs", 
        "generateStubsAndSkeletons(java.lang.String, java.lang.String, com.sybase.jaguar.system.Property[], org.omg.CORBA.StringHolder)", "generateStubsAndSkeletons", 
        "generateTlbReg(java.lang.String, java.lang.String, com.sybase.jaguar.system.Property[], com.sybase.jaguar.system.ListHolder, com.sybase.jaguar.system.ListHolder, com.sybase.jaguar.system.ListHolder, org.omg.CORBA.StringHolder)", "generateTlbReg", 
        "getJavaExtensionNames(com.sybase.jaguar.system.ListHolder)", "getJavaExtensionNames", 
        "getTemporaryFile(java.lang.String, int, int)", "getTemporaryFile", 
        "putTemporaryFile(java.lang.String, java.lang.String, int, byte[], boolean)", "putTemporaryFile"
    };
}

/*
 * Pairs each logging method signature declared in NamedClassLoaderLog with the message template it
 * prints. Each entry names a method by its full Java signature through LogMethod and attaches its
 * text with message. The ${...} placeholders use the parameter names written in that signature
 * string, which match the parameter names in NamedClassLoaderLog. Most templates begin with
 * "[${ncl}]" so every line shows the class loader involved; the last few methods name that loader
 * parameter "name" and so begin with "${name}:". debugFlagSetting's template spans several lines,
 * each setting on its own tab-indented line.
 */
package com.sybase.djc.util;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

/**
 * The attributes array is built once when the class is initialized. The two
 * debugGetResourceAsStream overloads, and the three debugLoadClass overloads, are told apart only
 * by their parameter lists in the signature strings, so a change to one method's parameters must
 * be copied into its string here.
 */
public class NamedClassLoaderLog$SA extends AttributeFactory
{
    /**
     * Field attributes.
     */
    public static final Attribute[] attributes = new Attribute[] {
            LogMethod(
                    "debugLoadClass(java.lang.ClassLoader ncl, java.lang.String clsName)")
                    .message("[${ncl}] Load Class = ${clsName}"),

            LogMethod("debugLoadClass(java.lang.ClassLoader ncl, java.lang.String clsName, boolean resolve)")
                    .message("[${ncl}] Load Class = ${clsName}: Resolve = ${resolve}"),

            LogMethod(
                    "debugLoadClass(java.lang.ClassLoader ncl, java.lang.String clsName, boolean resolve, boolean useSystem)")
                    .message("[${ncl}] Load Class = ${clsName}: Resolve = ${resolve}: useSystemClassLoader: ${useSystem}"),

            LogMethod(
                    "debugInitStart(java.lang.ClassLoader ncl, java.lang.String name)")
                    .message("[${ncl}] Start Init for ${name}"),

            LogMethod(
                    "debugFlagSetting(java.lang.ClassLoader ncl, boolean _parentFirst, java.lang.String resFirstLoc, java.lang.String resFirstByPar)")
                    .message("[${ncl}] Property Setting\n"
                            + "\t ParentFirst: ${_parentFirst}\n"
                            + "\t Resolve First Locally: ${resFirstLoc}\n"
                            + "\t Resolve First by Parent: ${resFirstByPar}"),

            LogMethod("debugClassPath(java.lang.ClassLoader ncl, java.lang.String classPath)")
                    .message("[${ncl}] ClassPath Configured = ${classPath}"),

            LogMethod(
                    "debugTryingToAddToClassPath(java.lang.ClassLoader ncl, java.lang.String file)")
                    .message("[${ncl}] Trying to add element '${file}' to classpath"),

            LogMethod(
                    "debugFileInPathDoesNotExist(java.lang.ClassLoader ncl, java.lang.String file)")
                    .message("[${ncl}] Element '${file}' in classpath does not exist"),

            LogMethod(
                    "debugPathIsDirectory(java.lang.ClassLoader ncl, java.lang.String file)")
                    .message("[${ncl}] Element '${file}' in classpath is a directory"),

            LogMethod("debugPathIsFile(java.lang.ClassLoader ncl, java.lang.String file)")
                    .message("[${ncl}] Element '${file}' in classpath is a file"),

            LogMethod(
                    "debugRawClassPathElement(java.lang.ClassLoader ncl, java.lang.String file)")
                    .message("[${ncl}] Raw Element '${file}' in classpath"),

            LogMethod(
                    "debugTempFileForActualFile(java.lang.ClassLoader ncl, java.lang.String destFile, java.lang.String file)")
                    .message("[${ncl}] Actual Zip file '${file}': Copied to Zip file: '${destFile}'"),

            LogMethod(
                    "debugAddPathToURLClassLoader(java.lang.ClassLoader ncl, java.lang.String destFile)")
                    .message("[${ncl}] Add file '${destFile}' to URL Loader"),

            LogMethod(
                    "debugCaughtException(java.lang.ClassLoader ncl, java.lang.Throwable e)")
                    .message("[${ncl}] Caught Exception  ${e}"),

            LogMethod(
                    "debugLoad(java.lang.ClassLoader ncl, java.lang.String name, boolean useSystem)")
                    .message("[${ncl}] Load ${name}: UseSystem: ${useSystem}"),

            LogMethod(
                    "debugLoadingWithParentFirst(java.lang.ClassLoader ncl, java.lang.String name, java.lang.ClassLoader _parent)")
                    .message("[${ncl}] Load Class ${name} first with Parent Loader ${_parent}"),

            LogMethod(
                    "debugLoadingWithParentLast(java.lang.ClassLoader ncl, java.lang.String name, java.lang.ClassLoader _parent)")
                    .message("[${ncl}] Load Class ${name} last with Parent Loader ${_parent}"),

            LogMethod(
                    "debugLoadingWithSystemClassLoader(java.lang.ClassLoader ncl, java.lang.String name)")
                    .message("[${ncl}] Load Class ${name} last with System Class Loader "),

            LogMethod(
                    "debugClassNotFoundException(java.lang.ClassLoader ncl, java.lang.Throwable cnfe)")
                    .message("[${ncl}] Class Not Found Exception ${cnfe}"),

            LogMethod(
                    "debugClassDefFoundError(java.lang.ClassLoader ncl, java.lang.Throwable ncdfe)")
                    .message("[${ncl}] Class Def Found Error ${ncdfe}"),

            LogMethod(
                    "debugClassLoadedByParent(java.lang.ClassLoader ncl, java.lang.ClassLoader _parent, java.lang.String name)")
                    .message("[${ncl}] Class '${name}' Loaded by '${_parent}'"),

            LogMethod(
                    "debugClassLoadedByURLLoader(java.lang.ClassLoader ncl, java.lang.String name)")
                    .message("[${ncl}] Class '${name}' Loaded by URL Loader"),

            LogMethod(
                    "debugLoadClassFromClassPath(java.lang.ClassLoader ncl, java.lang.String pathName)")
                    .message("[${ncl}] Trying to load ClassFile '${pathName}'"),

            LogMethod(
                    "debugGetResourceAsStream(java.lang.ClassLoader ncl, java.lang.String name)")
                    .message("[${ncl}] Get Resource '${name}' as stream"),

            LogMethod(
                    "debugClassLoaded(java.lang.ClassLoader ncl, java.lang.String name, java.lang.Class cls)")
                    .message("[${ncl}] Loaded Class '${name}' : Instance: ${cls}"),

            LogMethod(
                    "debugGetResourceAsStream(java.lang.ClassLoader ncl, java.lang.String name, boolean trySuper)")
                    .message("[${ncl}] Get Resource '${name}' as stream, Try Super class ${trySuper}"),

            LogMethod(
                    "debugGetResourceFromParentFirst(java.lang.ClassLoader ncl, java.lang.String name, java.lang.ClassLoader _parent)")
                    .message("[${ncl}] Get Resource '${name}' from parent loader '${_parent}'"),

            LogMethod(
                    "debugRetrievedResourceFromTable(java.lang.ClassLoader ncl, java.lang.String name)")
                    .message("[${ncl}] Retrieved Resource '${name}' from the Stored table"),

            LogMethod(
                    "debugRetrievedClassFromTable(java.lang.ClassLoader ncl, java.lang.String name)")
                    .message("[${ncl}] Retrieved Class '${name}' from the Stored table"),

            LogMethod(
                    "debugRetrievedResourceFromJarPath(java.lang.ClassLoader ncl, java.lang.String name)")
                    .message("[${ncl}] Retrieved Resource '${name}' from the Jar Path"),

            LogMethod(
                    "debugRetrievedResourceFromURLLoader(java.lang.ClassLoader ncl, java.lang.String name)")
                    .message("[${ncl}] Retrieved Resource '${name}' from URL Class Loader"),

            LogMethod(
                    "debugRetrievedResourceFromLocalClassPath(java.lang.ClassLoader ncl, java.lang.String name)")
                    .message("[${ncl}] Retrieved Resource '${name}' from Local Class Path"),

            LogMethod(
                    "debugRetrievedResourceUsingFindResource(java.lang.ClassLoader ncl, java.lang.String name)")
                    .message("[${ncl}] Retrieved Resource '${name}' using find resource"),

            LogMethod(
                    "debugClassNotFound(java.lang.ClassLoader ncl, java.lang.String name)")
                    .message("[${ncl}] Class '${name}' not Found"),

            LogMethod("infoRefreshing(java.lang.String name)").message(
                    "Refreshing: ${name}"),
            
            LogMethod("debugFileSizeMissMatch(java.lang.ClassLoader name, int size, int r)")
                .message("${name}:File Size Mismatch: Expected: ${size} : Read : ${r}"),
                
            LogMethod("debugLoadClassFromPath(java.lang.ClassLoader name, java.lang.String clsName, java.lang.String path)")
                .message("${name}: Load Class from Path: ${clsName}: ${path}"),
        
            LogMethod("debugFormatError(java.lang.ClassLoader name, java.lang.String clsName, java.lang.Throwable th)")
                .message("${name}: Class Format Error for Class : ${clsName}: ${th}"),
        
            LogMethod("debugIOException(java.lang.ClassLoader name, java.lang.Throwable th)")
                .message("${name}: Class Format Error for Class : ${clsName}: ${th}")
    };
};

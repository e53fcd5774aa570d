/*
 * Copies chosen entries from a jar onto the local file system. extractExtraFilesFromJaguarJar
 * sorts each entry by its path prefix (absolute, "../", cpplib/, java/classes, ${JAGUAR}/ or
 * ${NAME}), checks it against a comma-separated list with simple wildcards, maps it to a target
 * under the home directory or an environment value, and drops targets whose canonical path leaves
 * that base. extractJavaClassesFromJaguarJar copies every java/classes and html/classes entry
 * under home without a list. Both write through extractJarEntry, which uses compareFile to decide
 * whether an existing file is kept.
 */
package com.sybase.djc.deploy;

import com.sybase.djc.properties.SystemProperties;
import com.sybase.djc.util.ListUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Properties;
import java.util.jar.JarFile;
import java.util.zip.ZipEntry;

public class ExtraFilesUtil 
{
    private static final HashMap _emptyHashMap = new HashMap();


    public static void extractExtraFilesFromJaguarJar
        ( String jarpath, boolean overwrite, boolean sameHost,
          String filesProp, Properties envs, HashMap doneJarFileEntries,
          boolean verbose )
        throws IOException
    {
        JarFile jar = null;
        ZipEntry ze;
        String fname;
        File f, jarf = new File( jarpath );
        if( !jarf.exists() )
            return;
        if( filesProp == null || filesProp.length() == 0 )
            return;

        // Jar entry names use '/', so backslashes in the list are turned into '/' before any name
        // comparison.
        filesProp = filesProp.replace( '\\', '/' );
        ArrayList files = ListUtil.getCommaSeparatedList( filesProp );
        if( files.size() == 0 )
            return;
        // The wildcard subset is built once here and consulted by inFilesList for every entry.
        ArrayList filesWithWildcard = getFilesWithWildcard( files );

        int idx = -1;
        try {
            jar = new JarFile( jarf );            
            Enumeration entries = jar.entries();
            while( entries.hasMoreElements() ) {
                ze = (ZipEntry)entries.nextElement();
                fname = ze.getName();
                // Directory entries are skipped; parent directories are created by extractJarEntry
                // when a file is written.
                if( fname.endsWith( "/" ) )
                    continue;
                f = new File( fname );
                if( f.isAbsolute() ) {
                    // With sameHost true every absolute entry is skipped; otherwise only listed
                    // ones are written at their own absolute path, with no base directory check.
                    if( sameHost || !inFilesList( fname, files, filesWithWildcard ) ) {
                        continue;
                    }
                    // absolute paths are extracted as they are
                    extractJarEntry( jar, ze, fname, overwrite, verbose );
                }
                else if( fname.startsWith( "../" ) ) {
                    // The list must hold the full name including "../"; the target then swaps that
                    // prefix for home, so "../lib/a.so" becomes home + separator + "lib/a.so".
                    if( !inFilesList( fname, files, filesWithWildcard ) )
                        continue;
                    String fileName = fname.substring( 3 );
                    fileName = SystemProperties.getHome() + File.separator + fileName;
                    // A remainder that climbs out, such as "../../x", resolves above home and is
                    // skipped here.
                    if( !isUnderDir( SystemProperties.getHome(), fileName ) )
                        continue;
                    extractJarEntry( jar, ze, fileName, overwrite, verbose );
                }
                else if( fname.startsWith( "cpplib/" ) ) {
                    String cppfile = fname.substring( "cpplib/".length() );
                    // Matched by the name after the prefix, so entry "cpplib/foo.dll" is selected
                    // by list item "foo.dll" or "*.dll".
                    if( inFilesList( cppfile, files, filesWithWildcard ) ) {
                        String fileName = SystemProperties.getHome() + File.separator + "cpplib" + File.separator + cppfile;
                        if( isUnderDir( SystemProperties.getHome() + File.separator + "cpplib", fileName ) )
                            extractJarEntry( jar, ze, fileName, overwrite, verbose );
                    }
                }
                else if( fname.startsWith( "java/classes" ) ) {
                    // Selected by class or package name instead of by file name; see
                    // isJavaClassInFiles.
                    if( isJavaClassInFiles( fname, files ) ) {
                        String fileName = SystemProperties.getHome() + File.separator + File.separator + fname;
                        if( isUnderDir( SystemProperties.getHome(), fileName ) )
                            extractJarEntry( jar, ze, fileName, overwrite, verbose );
                    }
                }
                else if( fname.startsWith( "${JAGUAR}/" ) ) {
                    if( !inFilesList( fname, files, filesWithWildcard ) )
                        continue;
                    // Removes the 10-character prefix "${JAGUAR}/", leaving the path relative to
                    // home.
                    String fileName = fname.substring( 10 );
                    fileName = SystemProperties.getHome() + File.separator + fileName;
                    if( !isUnderDir( SystemProperties.getHome(), fileName ) )
                        continue;
                    extractJarEntry( jar, ze, fileName, overwrite, verbose );
                }
                else if( fname.startsWith( "${" ) && ( idx = fname.indexOf( "}" ) ) > 0 ) {
                    if( !inFilesList( fname, files, filesWithWildcard ) )
                        continue;
                    String envName = fname.substring( 2, idx );
                    String envValue = envs.getProperty( envName );
                    // An undefined variable gives a warning and the entry is skipped, not
                    // extracted.
                    if( envValue == null ) {
                        DeployToolLog.$getInstance().warningSkipFileNoEnv( envName, fname );
                        continue;
                    }
                    String fileName = envValue + fname.substring( idx+1 );
                    if( !isUnderDir( envValue, fileName ) )
                        continue;
                    extractJarEntry( jar, ze, fileName, overwrite, verbose );
                }
            }
        }
        finally {
            // Closes the jar even when an extraction step throws.
            if( jar != null )
                jar.close();
        }
    }

    /**
     * Copies every java/classes and html/classes file entry under home, no list check, subject
     * only to the containment check and the overwrite rules of extractJarEntry.
     */
    public static void extractJavaClassesFromJaguarJar
        ( String jarpath, boolean overwrite, boolean verbose )
        throws IOException
    {
        JarFile jar = null;
        ZipEntry ze;
        String fname;
        File jarf = new File( jarpath );
        if( !jarf.exists() )
            return;

        try {
            jar = new JarFile( jarf );            
            Enumeration entries = jar.entries();
            while( entries.hasMoreElements() ) {
                ze = (ZipEntry)entries.nextElement();
                fname = ze.getName();
                if( fname.endsWith( "/" ) )
                    continue;
                if( fname.startsWith( "java/classes" ) ) {
                    String fileName = SystemProperties.getHome() + File.separator + File.separator + fname;
                    if( isUnderDir( SystemProperties.getHome(), fileName ) )
                        extractJarEntry( jar, ze, fileName, overwrite, verbose );
                }
                else if( fname.startsWith( "html/classes" ) ) {
                    String fileName = SystemProperties.getHome() + File.separator + File.separator + fname;
                    if( isUnderDir( SystemProperties.getHome(), fileName ) )
                        extractJarEntry( jar, ze, fileName, overwrite, verbose );
                }
            }
        }
        finally {
            if( jar != null )
                jar.close();
        }
    }


    /**
     * An existing target is never written when overwrite is false, and a warning is logged only if
     * its contents differ. With overwrite true, identical contents are skipped (logged if verbose)
     * and differing contents are logged and replaced.
     */
    private static void extractJarEntry
        ( JarFile jar, ZipEntry ze, String fileName, boolean overwrite,
          boolean verbose )
        throws IOException
    {
        File to = new File( fileName );
        if( to.exists() ) {
            if( !overwrite ) {
                if( !compareFile( jar, ze, to ) )
                    DeployToolLog.$getInstance().warningSkipFileNoOverwrite( fileName );
                return;
            }
            if( compareFile( jar, ze, to ) ) {
                if( verbose )
                    DeployToolLog.$getInstance().infoSkipFileSameContents( fileName );
                return;
            }
            else
                DeployToolLog.$getInstance().warningOverwriteFile( fileName );
        }
        
        InputStream in = null;
        FileOutputStream out = null;
        try {
            in = jar.getInputStream( ze );
            // The parent is found at the last '/' or, if none, the last '\'; a separator at index
            // 0 creates no directories.
            int sepIdx = fileName.lastIndexOf( "/" );
            if( sepIdx < 0 )
                sepIdx = fileName.lastIndexOf( "\\" );
            if( sepIdx > 0 ) {
                // ensure the directory exists
                File pdir = new File( fileName.substring(0, sepIdx ) );
                pdir.mkdirs();
                // A name ending in a separator only gets its directories made; the stream opened
                // above is still closed in finally.
                if( fileName.length() == sepIdx + 1 )
                    return;  // the entry is a directory
            }
            out = new FileOutputStream( to );
            byte[] bytes = new byte[2048];
            int n = 0;
            while( (n = in.read( bytes )) > 0 )
                out.write( bytes, 0, n );
        }
        finally {
            // Each close has its own catch, so a failing close neither skips the other nor
            // replaces an earlier exception.
            try{ if( out != null ) out.close(); } catch( IOException e ){}
            try{ if( in != null ) in.close(); } catch( IOException e ){}
        }
    }

    /**
     * Canonical paths resolve ".." segments before the prefix test. The separator is appended so
     * that base "/opt/home" does not accept "/opt/homeX/f"; a path equal to base counts as inside.
     */
    private static boolean isUnderDir( String dir, String fileName )
        throws IOException
    {
        String base = new File( dir ).getCanonicalPath();
        String path = new File( fileName ).getCanonicalPath();
        if( path.equals( base ) )
            return true;
        return path.startsWith( base.endsWith( File.separator ) ? base : base + File.separator );
    }

    private static boolean isJavaClassInFiles( String fileName, ArrayList files )
    {
        int idx;
        String className;
        String lowerName = fileName.toLowerCase();
        if( !fileName.endsWith( ".class" ) )
            return false;
        idx = lowerName.indexOf( ".class" );
        // "java/classes/com/acme/Foo.class" gives className "com.acme.Foo".
        className = fileName.substring( "java/classes/".length(), idx ).replace( '/', '.' ).replace( '\\', '.' );
        if( files.contains( className ) )
            return true;
        // also accept a listed package name
        idx = className.lastIndexOf( "." );
        if( idx > 0 ) {
            String pkgName = className.substring( 0, idx );
            if( files.contains( pkgName ) )
                return true;
        }
        return false;
    }

    public static boolean compareFile( JarFile jar, ZipEntry ze, File f )
        throws IOException
    {
        InputStream jarIn = null;
        FileInputStream fileIn = null;
        boolean same = false;
        try {
            // ZipEntry reports -1 when the size is unknown, in which case only the byte comparison
            // decides.
            long jarSize = ze.getSize();
            long fileSize = f.length();
            if( jarSize != -1 && jarSize != fileSize )
                return false;

            jarIn = jar.getInputStream( ze );
            fileIn = new FileInputStream( f );

            byte[] jarBytes = new byte[512];
            byte[] fileBytes = new byte[512];
            int jarRead = 0, fileRead = 0, i, readLen;
            boolean done = false;
            // Each round reads up to 512 jar bytes and asks the file for the same count; both must
            // return the same count and the same bytes.
            while( !done ) {
                jarRead = jarIn.read( jarBytes );
                readLen = jarRead;
                // Once the jar is exhausted, a small probe read of the file shows whether the file
                // still has extra bytes, which makes the counts differ.
                if( readLen < 0 )
                    readLen = 100;
                fileRead = fileIn.read( fileBytes, 0, readLen );
                if( jarRead < 0 && fileRead < 0 ) {
                    done = true;
                    break;
                }
                if( jarRead != fileRead )
                    return false;
                for( i = 0; i < jarRead; i++ ) {
                    if( jarBytes[i] != fileBytes[i] )
                        return false;
                }
            }
            // Reached only when both streams ended in the same round.
            same = true;
        }
        finally {
            if( jarIn != null )
                try{ jarIn.close(); } catch( IOException e ){}
            if( fileIn != null )
                try{ fileIn.close(); } catch( IOException e ){}
        }
        return same;
    }

    // organize the files with wildcard (*) to a separate list
    private static ArrayList getFilesWithWildcard( ArrayList files )
    {
        ArrayList filesWithWildcard = new ArrayList();
        if( files == null || files.size() == 0 )
            return filesWithWildcard;
        String f;
        for( int i = 0; i < files.size(); i++ ) {
            f = (String)files.get( i );
            if( f.indexOf( "*" ) > f.lastIndexOf( "/" ) )
                filesWithWildcard.add( f );
        }
        return filesWithWildcard;
    }
    
    /**
     * An exact match wins first. A wildcard item applies only when its directory part equals the
     * entry's exactly, with the last '/' at the same index. Its base pattern may be "*", "*.*"
     * (needs a dot after the first character), "*suffix" or "prefix*"; forms such as "a*b" never
     * match.
     */
    private static boolean inFilesList
        ( String fileName, ArrayList files, ArrayList filesWithWildcard )
    {
        if( files.contains( fileName ) )
            return true;
        int i;
        String pattern, baseName, f;
        for( i = 0; i < filesWithWildcard.size(); i++ ) {
            f = (String)filesWithWildcard.get( i );
            int idx1 = f.lastIndexOf( "/" );
            int idx2 = fileName.lastIndexOf( "/" );
            if( idx1 != idx2 || ( idx2 >= 0 && !fileName.substring(0, idx2).equals( f.substring(0, idx1) ) ) )
                continue;
            pattern = f.substring( idx1+1 );
            baseName = fileName.substring( idx2+1 );
            if( pattern.equals( "*" ) )
                return true;
            if( pattern.equals( "*.*" ) ) {
                if( baseName.lastIndexOf( "." ) > 0 )
                    return true;
            }
            else if( pattern.startsWith( "*" ) ) {
                if( baseName.endsWith( pattern.substring( 1 ) ) )
                    return true;
            }
            else if( pattern.endsWith( "*" ) ) {
                if( baseName.startsWith( pattern.substring(0, pattern.length()-1 ) ) )
                    return true;
            }
        }
        return false;
    }
}

/*
 * Formats and emits debug and info log entries for class-loader events such as loading classes,
 * finding resources and setting up the classpath. Each public debug or info method first asks the
 * shared static log whether that level is enabled. Only then does it call its matching format_
 * method to build the text and pass that text, with the event name, to the log. Most formatters
 * put the loader in square brackets, then fixed wording with the arguments, using a fresh
 * FormatBuffer each time. The refresh message alone comes from a message bundle looked up by key.
 */
package com.sybase.djc.util;

import com.sybase.djc.log.Log;
import com.sybase.djc.log.LogManager;
import com.sybase.djc.log.LogMessageBundle;

/**
 * Final subclass that implements the logging methods of NamedClassLoaderLog, so callers hold the
 * base type and each call comes here; it keeps no per-instance state, and every method reads only
 * its arguments and the static log.
 */
public final class NamedClassLoaderLog_DJC
    extends NamedClassLoaderLog
{
    /**
     * Created once when the class initialises and shared by all instances. It is fetched for
     * NamedClassLoaderLog.class rather than for this subclass, so its entries fall under the base
     * class's log name and level settings.
     */
    static Log $djc_log = LogManager.getInstance().getLog( NamedClassLoaderLog.class );


    /**
     * @see com.sybase.djc.util.NamedClassLoaderLog#debugAddPathToURLClassLoader
     */
    public void debugAddPathToURLClassLoader( ClassLoader ncl, String destFile )
    {
        // Checking the level first means that when debug is off, no FormatBuffer is allocated and
        // no argument is turned into text; only a boolean check runs.
        if ( $djc_log.debug() )
        {
            // The message is built by the public formatter, so the logged text matches what a
            // caller would get from that formatter directly.
            String $message_1 = format_debugAddPathToURLClassLoader( ncl, destFile );
            // The method name passed as a string becomes the event label in the log; it must be
            // kept in step with the method name by hand if the method is renamed.
            $djc_log.debug( this, "debugAddPathToURLClassLoader", $message_1 );
        }
    }

    /**
     * Builds a line like "[<loader>] Add file 'lib.jar' to URL Loader" for destFile "lib.jar"; the
     * loader part is whatever FormatBuffer renders for the ClassLoader object.
     */
    public String format_debugAddPathToURLClassLoader( ClassLoader ncl, String destFile )
    {
        // A new buffer for each call, so formatters share no mutable state and one call cannot
        // leak text into another.
        FormatBuffer $fb_1 = new FormatBuffer();
        $fb_1.append( "[" );
        // format is used for the values and append for the literal text, so FormatBuffer decides
        // how each argument, including a null one, is rendered.
        $fb_1.format( ncl );
        $fb_1.append( "] Add file '" );
        $fb_1.format( destFile );
        $fb_1.append( "' to URL Loader" );
        // The buffer's toString gives the final message; it is returned rather than logged so that
        // the debug method or another caller can use it.
        String $djc_result = $fb_1.toString();
        return $djc_result;
    }


    /**
     * @see com.sybase.djc.util.NamedClassLoaderLog#debugCaughtException
     */
    public void debugCaughtException( ClassLoader ncl, Throwable e )
    {
        if ( $djc_log.debug() )
        {
            // Same guard-then-format pattern as the other debug methods; the Throwable is only
            // rendered when debug output is on.
            String $message_1 = format_debugCaughtException( ncl, e );
            $djc_log.debug( this, "debugCaughtException", $message_1 );
        }
    }

    /**
     * Gives "[<loader>] Caught Exception  <throwable>"; the fixed text ends in two spaces, so the
     * throwable appears after a double gap. How much of the throwable (message, class, trace)
     * shows depends on FormatBuffer.format.
     */
    public String format_debugCaughtException( ClassLoader ncl, Throwable e )
    {
        FormatBuffer $fb_1 = new FormatBuffer();
        $fb_1.append( "[" );
        $fb_1.format( ncl );
        $fb_1.append( "] Caught Exception  " );
        $fb_1.format( e );
        String $djc_result = $fb_1.toString();
        return $djc_result;
    }


    /**
     * @see com.sybase.djc.util.NamedClassLoaderLog#debugClassDefFoundError
     */
    public void debugClassDefFoundError( ClassLoader ncl, Throwable ncdfe )
    {
        if ( $djc_log.debug() )
        {
            String $message_1 = format_debugClassDefFoundError( ncl, ncdfe );
            $djc_log.debug( this, "debugClassDefFoundError", $message_1 );
        }
    }

    /**
     * Same shape as the caught-exception formatter, with the fixed wording " Class Def Found Error
     * " between the bracketed loader and the throwable.
     */
    public String format_debugClassDefFoundError( ClassLoader ncl, Throwable ncdfe )
    {
        FormatBuffer $fb_1 = new FormatBuffer();
        $fb_1.append( "[" );
        $fb_1.format( ncl );
        $fb_1.append( "] Class Def Found Error " );
        $fb_1.format( ncdfe );
        String $djc_result = $fb_1.toString();
        return $djc_result;
    }


    /**
     * @see com.sybase.djc.util.NamedClassLoaderLog#debugClassLoaded
     */
    public void debugClassLoaded( ClassLoader ncl, String name, Class cls )
    {
        if ( $djc_log.debug() )
        {
            String $message_1 = format_debugClassLoaded( ncl, name, cls );
            $djc_log.debug( this, "debugClassLoaded", $message_1 );
        }
    }

    /**
     * For name "a.B" the result is "[<loader>] Loaded Class 'a.B' : Instance: <cls>", so the
     * requested name and the rendered Class object both appear and can be compared in the log.
     */
    public String format_debugClassLoaded( ClassLoader ncl, String name, Class cls )
    {
        FormatBuffer $fb_1 = new FormatBuffer();
        $fb_1.append( "[" );
        $fb_1.format( ncl );
        $fb_1.append( "] Loaded Class '" );
        $fb_1.format( name );
        $fb_1.append( "' : Instance: " );
        $fb_1.format( cls );
        String $djc_result = $fb_1.toString();
        return $djc_result;
    }


    /**
     * @see com.sybase.djc.util.NamedClassLoaderLog#debugClassLoadedByParent
     */
    public void debugClassLoadedByParent( ClassLoader ncl, ClassLoader parent, String name )
    {
        if ( $djc_log.debug() )
        {
            String $message_1 = format_debugClassLoadedByParent( ncl, parent, name );
            $djc_log.debug( this, "debugClassLoadedByParent", $message_1 );
        }
    }

    /**
     * The arguments go into the text in a different order from the parameter list: the loader
     * first, then name, then parent. For name "a.B" the text reads "[<loader>] Class 'a.B' Loaded
     * by '<parent>'".
     */
    public String format_debugClassLoadedByParent( ClassLoader ncl, ClassLoader parent, String name )
    {
        FormatBuffer $fb_1 = new FormatBuffer();
        $fb_1.append( "[" );
        $fb_1.format( ncl );
        $fb_1.append( "] Class '" );
        $fb_1.format( name );
        $fb_1.append( "' Loaded by '" );
        $fb_1.format( parent );
        $fb_1.append( "'" );
        String $djc_result = $fb_1.toString();
        return $djc_result;
    }


    /**
     * @see com.sybase.djc.util.NamedClassLoaderLog#debugClassLoadedByURLLoader
     */
    public void debugClassLoadedByURLLoader( ClassLoader ncl, String name )
    {
        if ( $djc_log.debug() )
        {
            String $message_1 = format_debugClassLoadedByURLLoader( ncl, name );
            $djc_log.debug( this, "debugClassLoadedByURLLoader", $message_1 );
        }
    }

    /**
     * Text is "[<loader>] Class '<name>' Loaded by URL Loader"; unlike the parent variant, no
     * second loader is named.
     */
    public String format_debugClassLoadedByURLLoader( ClassLoader ncl, String name )
    {
        FormatBuffer $fb_1 = new FormatBuffer();
        $fb_1.append( "[" );
        $fb_1.format( ncl );
        $fb_1.append( "] Class '" );
        $fb_1.format( name );
        $fb_1.append( "' Loaded by URL Loader" );
        String $djc_result = $fb_1.toString();
        return $djc_result;
    }


    /**
     * @see com.sybase.djc.util.NamedClassLoaderLog#debugClassNotFound
     */
    public void debugClassNotFound( ClassLoader ncl, String name )
    {
        if ( $djc_log.debug() )
        {
            String $message_1 = format_debugClassNotFound( ncl, name );
            $djc_log.debug( this, "debugClassNotFound", $message_1 );
        }
    }

    /**
     * Produces "[<loader>] Class '<name>' not Found". It takes only a name, not a Throwable; the
     * exception itself is reported through the separate exception formatter below.
     */
    public String format_debugClassNotFound( ClassLoader ncl, String name )
    {
        FormatBuffer $fb_1 = new FormatBuffer();
        $fb_1.append( "[" );
        $fb_1.format( ncl );
        $fb_1.append( "] Class '" );
        $fb_1.format( name );
        $fb_1.append( "' not Found" );
        String $djc_result = $fb_1.toString();
        return $djc_result;
    }


    /**
     * @see com.sybase.djc.util.NamedClassLoaderLog#debugClassNotFoundException
     */
    public void debugClassNotFoundException( ClassLoader ncl, Throwable cnfe )
    {
        if ( $djc_log.debug() )
        {
            String $message_1 = format_debugClassNotFoundException( ncl, cnfe );
            $djc_log.debug( this, "debugClassNotFoundException", $message_1 );
        }
    }

    /**
     * Renders "[<loader>] Class Not Found Exception <cnfe>" with a single space before the
     * throwable.
     */
    public String format_debugClassNotFoundException( ClassLoader ncl, Throwable cnfe )
    {
        FormatBuffer $fb_1 = new FormatBuffer();
        $fb_1.append( "[" );
        $fb_1.format( ncl );
        $fb_1.append( "] Class Not Found Exception " );
        $fb_1.format( cnfe );
        String $djc_result = $fb_1.toString();
        return $djc_result;
    }


    /**
     * @see com.sybase.djc.util.NamedClassLoaderLog#debugClassPath
     */
    public void debugClassPath( ClassLoader ncl, String classPath )
    {
        if ( $djc_log.debug() )
        {
            String $message_1 = format_debugClassPath( ncl, classPath );
            $djc_log.debug( this, "debugClassPath", $message_1 );
        }
    }

    /**
     * Logs the configured classpath string as one value after " ClassPath Configured = ", without
     * splitting it into elements; each element has its own messages below.
     */
    public String format_debugClassPath( ClassLoader ncl, String classPath )
    {
        FormatBuffer $fb_1 = new FormatBuffer();
        $fb_1.append( "[" );
        $fb_1.format( ncl );
        $fb_1.append( "] ClassPath Configured = " );
        $fb_1.format( classPath );
        String $djc_result = $fb_1.toString();
        return $djc_result;
    }


    /**
     * @see com.sybase.djc.util.NamedClassLoaderLog#debugFileInPathDoesNotExist
     */
    public void debugFileInPathDoesNotExist( ClassLoader ncl, String file )
    {
        if ( $djc_log.debug() )
        {
            String $message_1 = format_debugFileInPathDoesNotExist( ncl, file );
            $djc_log.debug( this, "debugFileInPathDoesNotExist", $message_1 );
        }
    }

    public String format_debugFileInPathDoesNotExist( ClassLoader ncl, String file )
    {
        FormatBuffer $fb_1 = new FormatBuffer();
        $fb_1.append( "[" );
        $fb_1.format( ncl );
        $fb_1.append( "] Element '" );
        $fb_1.format( file );
        $fb_1.append( "' in classpath does not exist" );
        String $djc_result = $fb_1.toString();
        return $djc_result;
    }


    /**
     * @see com.sybase.djc.util.NamedClassLoaderLog#debugFileSizeMissMatch
     */
    public void debugFileSizeMissMatch( ClassLoader ncl, int size, int read )
    {
        if ( $djc_log.debug() )
        {
            // The two ints are passed straight through; they are only turned into text inside the
            // formatter, and only when debug is enabled.
            String $message_1 = format_debugFileSizeMissMatch( ncl, size, read );
            $djc_log.debug( this, "debugFileSizeMissMatch", $message_1 );
        }
    }

    /**
     * This formatter opens with an empty append instead of "[", so the loader is not bracketed and
     * is followed directly by a colon. For size 100 and read 96 the text is "<loader>:File Size
     * Mismatch: Expected: " then 100, then " : Read : " then 96, in the form FormatBuffer gives
     * ints.
     */
    public String format_debugFileSizeMissMatch( ClassLoader ncl, int size, int read )
    {
        FormatBuffer $fb_1 = new FormatBuffer();
        $fb_1.append( "" );
        $fb_1.format( ncl );
        $fb_1.append( ":File Size Mismatch: Expected: " );
        $fb_1.format( size );
        $fb_1.append( " : Read : " );
        $fb_1.format( read );
        String $djc_result = $fb_1.toString();
        return $djc_result;
    }


    /**
     * @see com.sybase.djc.util.NamedClassLoaderLog#debugFlagSetting
     */
    public void debugFlagSetting( ClassLoader ncl, boolean parentFirst, String resFirstLoc,
                                  String resFirstByPar )
    {
        if ( $djc_log.debug() )
        {
            // Four arguments, one boolean and three strings, are formatted together into a single
            // multi-line entry.
            String $message_1 =
                format_debugFlagSetting( ncl, parentFirst, resFirstLoc, resFirstByPar );
            $djc_log.debug( this, "debugFlagSetting", $message_1 );
        }
    }

    /**
     * The embedded "\n\t" sequences break the entry into four lines: the bracketed loader with
     * "Property Setting", then one tab-indented line each for ParentFirst, Resolve First Locally
     * and Resolve First by Parent. Log readers that expect one line per entry will see three extra
     * lines.
     */
    public String format_debugFlagSetting( ClassLoader ncl, boolean parentFirst,
                                           String resFirstLoc, String resFirstByPar )
    {
        FormatBuffer $fb_1 = new FormatBuffer();
        $fb_1.append( "[" );
        $fb_1.format( ncl );
        $fb_1.append( "] Property Setting\n\t ParentFirst: " );
        // The boolean goes through format, so its text form (for example true or false) is
        // whatever FormatBuffer gives for a boolean.
        $fb_1.format( parentFirst );
        $fb_1.append( "\n\t Resolve First Locally: " );
        $fb_1.format( resFirstLoc );
        $fb_1.append( "\n\t Resolve First by Parent: " );
        $fb_1.format( resFirstByPar );
        String $djc_result = $fb_1.toString();
        return $djc_result;
    }


    /**
     * @see com.sybase.djc.util.NamedClassLoaderLog#debugFormatError
     */
    public void debugFormatError( ClassLoader ncl, String clsName, Throwable th )
    {
        if ( $djc_log.debug() )
        {
            String $message_1 = format_debugFormatError( ncl, clsName, th );
            $djc_log.debug( this, "debugFormatError", $message_1 );
        }
    }

    /**
     * Unbracketed like the size-mismatch message: "<loader>: Class Format Error for Class :
     * <clsName>: <th>", so the class name and the throwable are each followed or preceded by ": ".
     */
    public String format_debugFormatError( ClassLoader ncl, String clsName, Throwable th )
    {
        FormatBuffer $fb_1 = new FormatBuffer();
        $fb_1.append( "" );
        $fb_1.format( ncl );
        $fb_1.append( ": Class Format Error for Class : " );
        $fb_1.format( clsName );
        $fb_1.append( ": " );
        $fb_1.format( th );
        String $djc_result = $fb_1.toString();
        return $djc_result;
    }


    /**
     * @see com.sybase.djc.util.NamedClassLoaderLog#debugGetResourceAsStream
     */
    public void debugGetResourceAsStream( ClassLoader ncl, String name )
    {
        if ( $djc_log.debug() )
        {
            String $message_1 = format_debugGetResourceAsStream( ncl, name );
            $djc_log.debug( this, "debugGetResourceAsStream", $message_1 );
        }
    }

    /**
     * One-argument form: "[<loader>] Get Resource '<name>' as stream".
     */
    public String format_debugGetResourceAsStream( ClassLoader ncl, String name )
    {
        FormatBuffer $fb_1 = new FormatBuffer();
        $fb_1.append( "[" );
        $fb_1.format( ncl );
        $fb_1.append( "] Get Resource '" );
        $fb_1.format( name );
        $fb_1.append( "' as stream" );
        String $djc_result = $fb_1.toString();
        return $djc_result;
    }


    /**
     * @see com.sybase.djc.util.NamedClassLoaderLog#debugGetResourceAsStream
     */
    public void debugGetResourceAsStream( ClassLoader ncl, String name, boolean trySuper )
    {
        if ( $djc_log.debug() )
        {
            // This overload logs under the same event label "debugGetResourceAsStream" as the
            // two-argument one. The entries differ only by the trailing ", Try Super class <flag>"
            // text.
            String $message_1 = format_debugGetResourceAsStream( ncl, name, trySuper );
            $djc_log.debug( this, "debugGetResourceAsStream", $message_1 );
        }
    }

    /**
     * Same text as the shorter overload with ", Try Super class " and the boolean added. For name
     * "x.properties" and trySuper true it reads "[<loader>] Get Resource 'x.properties' as stream,
     * Try Super class " then the rendered true.
     */
    public String format_debugGetResourceAsStream( ClassLoader ncl, String name, boolean trySuper )
    {
        FormatBuffer $fb_1 = new FormatBuffer();
        $fb_1.append( "[" );
        $fb_1.format( ncl );
        $fb_1.append( "] Get Resource '" );
        $fb_1.format( name );
        $fb_1.append( "' as stream, Try Super class " );
        $fb_1.format( trySuper );
        String $djc_result = $fb_1.toString();
        return $djc_result;
    }


    /**
     * @see com.sybase.djc.util.NamedClassLoaderLog#debugGetResourceFromParentFirst
     */
    public void debugGetResourceFromParentFirst( ClassLoader ncl, String name, ClassLoader parent )
    {
        if ( $djc_log.debug() )
        {
            String $message_1 = format_debugGetResourceFromParentFirst( ncl, name, parent );
            $djc_log.debug( this, "debugGetResourceFromParentFirst", $message_1 );
        }
    }

    /**
     * Text is "[<loader>] Get Resource '<name>' from parent loader '<parent>'", with both the
     * resource name and the parent loader quoted.
     */
    public String format_debugGetResourceFromParentFirst( ClassLoader ncl, String name,
                                                          ClassLoader parent )
    {
        FormatBuffer $fb_1 = new FormatBuffer();
        $fb_1.append( "[" );
        $fb_1.format( ncl );
        $fb_1.append( "] Get Resource '" );
        $fb_1.format( name );
        $fb_1.append( "' from parent loader '" );
        $fb_1.format( parent );
        $fb_1.append( "'" );
        String $djc_result = $fb_1.toString();
        return $djc_result;
    }


    /**
     * @see com.sybase.djc.util.NamedClassLoaderLog#debugIOException
     */
    public void debugIOException( ClassLoader ncl, Throwable th )
    {
        if ( $djc_log.debug() )
        {
            String $message_1 = format_debugIOException( ncl, th );
            $djc_log.debug( this, "debugIOException", $message_1 );
        }
    }

    /**
     * Only the loader and the throwable come from arguments; the text between them is fixed,
     * including the literal "[clsName???]" added with append rather than format. So every entry
     * from this method has the same middle part whatever class was involved.
     */
    public String format_debugIOException( ClassLoader ncl, Throwable th )
    {
        FormatBuffer $fb_1 = new FormatBuffer();
        $fb_1.append( "" );
        $fb_1.format( ncl );
        $fb_1.append( ": Class Format Error for Class : " );
        $fb_1.append( "[clsName???]" );
        $fb_1.append( ": " );
        $fb_1.format( th );
        String $djc_result = $fb_1.toString();
        return $djc_result;
    }


    /**
     * @see com.sybase.djc.util.NamedClassLoaderLog#debugInitStart
     */
    public void debugInitStart( ClassLoader ncl, String name )
    {
        if ( $djc_log.debug() )
        {
            String $message_1 = format_debugInitStart( ncl, name );
            $djc_log.debug( this, "debugInitStart", $message_1 );
        }
    }

    /**
     * Gives "[<loader>] Start Init for <name>" with the name unquoted.
     */
    public String format_debugInitStart( ClassLoader ncl, String name )
    {
        FormatBuffer $fb_1 = new FormatBuffer();
        $fb_1.append( "[" );
        $fb_1.format( ncl );
        $fb_1.append( "] Start Init for " );
        $fb_1.format( name );
        String $djc_result = $fb_1.toString();
        return $djc_result;
    }


    /**
     * @see com.sybase.djc.util.NamedClassLoaderLog#debugLoad
     */
    public void debugLoad( ClassLoader ncl, String name, boolean useSystem )
    {
        if ( $djc_log.debug() )
        {
            String $message_1 = format_debugLoad( ncl, name, useSystem );
            $djc_log.debug( this, "debugLoad", $message_1 );
        }
    }

    /**
     * Text is "[<loader>] Load <name>: UseSystem: <flag>"; the flag is the only part that varies
     * apart from the loader and name.
     */
    public String format_debugLoad( ClassLoader ncl, String name, boolean useSystem )
    {
        FormatBuffer $fb_1 = new FormatBuffer();
        $fb_1.append( "[" );
        $fb_1.format( ncl );
        $fb_1.append( "] Load " );
        $fb_1.format( name );
        $fb_1.append( ": UseSystem: " );
        $fb_1.format( useSystem );
        String $djc_result = $fb_1.toString();
        return $djc_result;
    }


    /**
     * @see com.sybase.djc.util.NamedClassLoaderLog#debugLoadClass
     */
    public void debugLoadClass( ClassLoader ncl, String clsName )
    {
        if ( $djc_log.debug() )
        {
            String $message_1 = format_debugLoadClass( ncl, clsName );
            // The three debugLoadClass overloads all log under the one event label
            // "debugLoadClass"; only the text shows which overload produced an entry.
            $djc_log.debug( this, "debugLoadClass", $message_1 );
        }
    }

    /**
     * Shortest of the three load-class forms: "[<loader>] Load Class = <clsName>".
     */
    public String format_debugLoadClass( ClassLoader ncl, String clsName )
    {
        FormatBuffer $fb_1 = new FormatBuffer();
        $fb_1.append( "[" );
        $fb_1.format( ncl );
        $fb_1.append( "] Load Class = " );
        $fb_1.format( clsName );
        String $djc_result = $fb_1.toString();
        return $djc_result;
    }


    /**
     * @see com.sybase.djc.util.NamedClassLoaderLog#debugLoadClass
     */
    public void debugLoadClass( ClassLoader ncl, String clsName, boolean resolve )
    {
        if ( $djc_log.debug() )
        {
            String $message_1 = format_debugLoadClass( ncl, clsName, resolve );
            $djc_log.debug( this, "debugLoadClass", $message_1 );
        }
    }

    /**
     * Extends the short form with ": Resolve = <resolve>", so for clsName "a.B" and resolve false
     * the text is "[<loader>] Load Class = a.B: Resolve = " followed by the rendered false.
     */
    public String format_debugLoadClass( ClassLoader ncl, String clsName, boolean resolve )
    {
        FormatBuffer $fb_1 = new FormatBuffer();
        $fb_1.append( "[" );
        $fb_1.format( ncl );
        $fb_1.append( "] Load Class = " );
        $fb_1.format( clsName );
        $fb_1.append( ": Resolve = " );
        $fb_1.format( resolve );
        String $djc_result = $fb_1.toString();
        return $djc_result;
    }


    /**
     * @see com.sybase.djc.util.NamedClassLoaderLog#debugLoadClass
     */
    public void debugLoadClass( ClassLoader ncl, String clsName, boolean resolve,
                                boolean useSystem )
    {
        if ( $djc_log.debug() )
        {
            String $message_1 = format_debugLoadClass( ncl, clsName, resolve, useSystem );
            $djc_log.debug( this, "debugLoadClass", $message_1 );
        }
    }

    /**
     * Adds ": useSystemClassLoader: <useSystem>" after the resolve flag, so all three load-class
     * texts share the same prefix and can be searched together.
     */
    public String format_debugLoadClass( ClassLoader ncl, String clsName, boolean resolve,
                                         boolean useSystem )
    {
        FormatBuffer $fb_1 = new FormatBuffer();
        $fb_1.append( "[" );
        $fb_1.format( ncl );
        $fb_1.append( "] Load Class = " );
        $fb_1.format( clsName );
        $fb_1.append( ": Resolve = " );
        $fb_1.format( resolve );
        $fb_1.append( ": useSystemClassLoader: " );
        $fb_1.format( useSystem );
        String $djc_result = $fb_1.toString();
        return $djc_result;
    }


    /**
     * @see com.sybase.djc.util.NamedClassLoaderLog#debugLoadClassFromClassPath
     */
    public void debugLoadClassFromClassPath( ClassLoader ncl, String pathName )
    {
        if ( $djc_log.debug() )
        {
            String $message_1 = format_debugLoadClassFromClassPath( ncl, pathName );
            $djc_log.debug( this, "debugLoadClassFromClassPath", $message_1 );
        }
    }

    /**
     * Text is "[<loader>] Trying to load ClassFile '<pathName>'", with the path quoted.
     */
    public String format_debugLoadClassFromClassPath( ClassLoader ncl, String pathName )
    {
        FormatBuffer $fb_1 = new FormatBuffer();
        $fb_1.append( "[" );
        $fb_1.format( ncl );
        $fb_1.append( "] Trying to load ClassFile '" );
        $fb_1.format( pathName );
        $fb_1.append( "'" );
        String $djc_result = $fb_1.toString();
        return $djc_result;
    }


    /**
     * @see com.sybase.djc.util.NamedClassLoaderLog#debugLoadClassFromPath
     */
    public void debugLoadClassFromPath( ClassLoader ncl, String clsName, String path )
    {
        if ( $djc_log.debug() )
        {
            String $message_1 = format_debugLoadClassFromPath( ncl, clsName, path );
            $djc_log.debug( this, "debugLoadClassFromPath", $message_1 );
        }
    }

    /**
     * Unbracketed form: "<loader>: Load Class from Path: <clsName>: <path>", with the class name
     * and path split by ": ".
     */
    public String format_debugLoadClassFromPath( ClassLoader ncl, String clsName, String path )
    {
        FormatBuffer $fb_1 = new FormatBuffer();
        $fb_1.append( "" );
        $fb_1.format( ncl );
        $fb_1.append( ": Load Class from Path: " );
        $fb_1.format( clsName );
        $fb_1.append( ": " );
        $fb_1.format( path );
        String $djc_result = $fb_1.toString();
        return $djc_result;
    }


    /**
     * @see com.sybase.djc.util.NamedClassLoaderLog#debugLoadingWithParentFirst
     */
    public void debugLoadingWithParentFirst( ClassLoader ncl, String name, ClassLoader parent )
    {
        if ( $djc_log.debug() )
        {
            String $message_1 = format_debugLoadingWithParentFirst( ncl, name, parent );
            $djc_log.debug( this, "debugLoadingWithParentFirst", $message_1 );
        }
    }

    /**
     * For name "a.B" it gives "[<loader>] Load Class a.B first with Parent Loader <parent>"; the
     * parent-last formatter below differs only in the word "last".
     */
    public String format_debugLoadingWithParentFirst( ClassLoader ncl, String name,
                                                      ClassLoader parent )
    {
        FormatBuffer $fb_1 = new FormatBuffer();
        $fb_1.append( "[" );
        $fb_1.format( ncl );
        $fb_1.append( "] Load Class " );
        $fb_1.format( name );
        $fb_1.append( " first with Parent Loader " );
        $fb_1.format( parent );
        String $djc_result = $fb_1.toString();
        return $djc_result;
    }


    /**
     * @see com.sybase.djc.util.NamedClassLoaderLog#debugLoadingWithParentLast
     */
    public void debugLoadingWithParentLast( ClassLoader ncl, String name, ClassLoader parent )
    {
        if ( $djc_log.debug() )
        {
            String $message_1 = format_debugLoadingWithParentLast( ncl, name, parent );
            $djc_log.debug( this, "debugLoadingWithParentLast", $message_1 );
        }
    }

    /**
     * Same layout as the parent-first text with "last" in place of "first", so the two can be told
     * apart only by that word.
     */
    public String format_debugLoadingWithParentLast( ClassLoader ncl, String name,
                                                     ClassLoader parent )
    {
        FormatBuffer $fb_1 = new FormatBuffer();
        $fb_1.append( "[" );
        $fb_1.format( ncl );
        $fb_1.append( "] Load Class " );
        $fb_1.format( name );
        $fb_1.append( " last with Parent Loader " );
        $fb_1.format( parent );
        String $djc_result = $fb_1.toString();
        return $djc_result;
    }


    /**
     * @see com.sybase.djc.util.NamedClassLoaderLog#debugLoadingWithSystemClassLoader
     */
    public void debugLoadingWithSystemClassLoader( ClassLoader ncl, String name )
    {
        if ( $djc_log.debug() )
        {
            String $message_1 = format_debugLoadingWithSystemClassLoader( ncl, name );
            $djc_log.debug( this, "debugLoadingWithSystemClassLoader", $message_1 );
        }
    }

    /**
     * Text is "[<loader>] Load Class <name> last with System Class Loader " with a trailing space.
     * No second loader object is passed, so none is shown.
     */
    public String format_debugLoadingWithSystemClassLoader( ClassLoader ncl, String name )
    {
        FormatBuffer $fb_1 = new FormatBuffer();
        $fb_1.append( "[" );
        $fb_1.format( ncl );
        $fb_1.append( "] Load Class " );
        $fb_1.format( name );
        $fb_1.append( " last with System Class Loader " );
        String $djc_result = $fb_1.toString();
        return $djc_result;
    }


    /**
     * @see com.sybase.djc.util.NamedClassLoaderLog#debugPathIsDirectory
     */
    public void debugPathIsDirectory( ClassLoader ncl, String file )
    {
        if ( $djc_log.debug() )
        {
            String $message_1 = format_debugPathIsDirectory( ncl, file );
            $djc_log.debug( this, "debugPathIsDirectory", $message_1 );
        }
    }

    public String format_debugPathIsDirectory( ClassLoader ncl, String file )
    {
        FormatBuffer $fb_1 = new FormatBuffer();
        $fb_1.append( "[" );
        $fb_1.format( ncl );
        $fb_1.append( "] Element '" );
        $fb_1.format( file );
        $fb_1.append( "' in classpath is a directory" );
        String $djc_result = $fb_1.toString();
        return $djc_result;
    }


    /**
     * @see com.sybase.djc.util.NamedClassLoaderLog#debugPathIsFile
     */
    public void debugPathIsFile( ClassLoader ncl, String file )
    {
        if ( $djc_log.debug() )
        {
            String $message_1 = format_debugPathIsFile( ncl, file );
            $djc_log.debug( this, "debugPathIsFile", $message_1 );
        }
    }

    public String format_debugPathIsFile( ClassLoader ncl, String file )
    {
        FormatBuffer $fb_1 = new FormatBuffer();
        $fb_1.append( "[" );
        $fb_1.format( ncl );
        $fb_1.append( "] Element '" );
        $fb_1.format( file );
        $fb_1.append( "' in classpath is a file" );
        String $djc_result = $fb_1.toString();
        return $djc_result;
    }


    /**
     * @see com.sybase.djc.util.NamedClassLoaderLog#debugRawClassPathElement
     */
    public void debugRawClassPathElement( ClassLoader ncl, String file )
    {
        if ( $djc_log.debug() )
        {
            String $message_1 = format_debugRawClassPathElement( ncl, file );
            $djc_log.debug( this, "debugRawClassPathElement", $message_1 );
        }
    }

    public String format_debugRawClassPathElement( ClassLoader ncl, String file )
    {
        FormatBuffer $fb_1 = new FormatBuffer();
        $fb_1.append( "[" );
        $fb_1.format( ncl );
        $fb_1.append( "] Raw Element '" );
        $fb_1.format( file );
        $fb_1.append( "' in classpath" );
        String $djc_result = $fb_1.toString();
        return $djc_result;
    }


    /**
     * @see com.sybase.djc.util.NamedClassLoaderLog#debugRetrievedClassFromTable
     */
    public void debugRetrievedClassFromTable( ClassLoader ncl, String name )
    {
        if ( $djc_log.debug() )
        {
            String $message_1 = format_debugRetrievedClassFromTable( ncl, name );
            $djc_log.debug( this, "debugRetrievedClassFromTable", $message_1 );
        }
    }

    /**
     * Text is "[<loader>] Retrieved Class '<name>' from the Stored table". The resource-from-table
     * formatter uses the same ending with "Resource" in place of "Class".
     */
    public String format_debugRetrievedClassFromTable( ClassLoader ncl, String name )
    {
        FormatBuffer $fb_1 = new FormatBuffer();
        $fb_1.append( "[" );
        $fb_1.format( ncl );
        $fb_1.append( "] Retrieved Class '" );
        $fb_1.format( name );
        $fb_1.append( "' from the Stored table" );
        String $djc_result = $fb_1.toString();
        return $djc_result;
    }


    /**
     * @see com.sybase.djc.util.NamedClassLoaderLog#debugRetrievedResourceFromJarPath
     */
    public void debugRetrievedResourceFromJarPath( ClassLoader ncl, String name )
    {
        if ( $djc_log.debug() )
        {
            String $message_1 = format_debugRetrievedResourceFromJarPath( ncl, name );
            $djc_log.debug( this, "debugRetrievedResourceFromJarPath", $message_1 );
        }
    }

    /**
     * The five retrieved-resource formatters share "[<loader>] Retrieved Resource '<name>'" and
     * differ only in the source wording; this one ends "' from the Jar Path".
     */
    public String format_debugRetrievedResourceFromJarPath( ClassLoader ncl, String name )
    {
        FormatBuffer $fb_1 = new FormatBuffer();
        $fb_1.append( "[" );
        $fb_1.format( ncl );
        $fb_1.append( "] Retrieved Resource '" );
        $fb_1.format( name );
        $fb_1.append( "' from the Jar Path" );
        String $djc_result = $fb_1.toString();
        return $djc_result;
    }


    /**
     * @see com.sybase.djc.util.NamedClassLoaderLog#debugRetrievedResourceFromLocalClassPath
     */
    public void debugRetrievedResourceFromLocalClassPath( ClassLoader ncl, String name )
    {
        if ( $djc_log.debug() )
        {
            String $message_1 = format_debugRetrievedResourceFromLocalClassPath( ncl, name );
            $djc_log.debug( this, "debugRetrievedResourceFromLocalClassPath", $message_1 );
        }
    }

    /**
     * Ends "' from Local Class Path", marking the local classpath as the source in the shared
     * retrieved-resource layout.
     */
    public String format_debugRetrievedResourceFromLocalClassPath( ClassLoader ncl, String name )
    {
        FormatBuffer $fb_1 = new FormatBuffer();
        $fb_1.append( "[" );
        $fb_1.format( ncl );
        $fb_1.append( "] Retrieved Resource '" );
        $fb_1.format( name );
        $fb_1.append( "' from Local Class Path" );
        String $djc_result = $fb_1.toString();
        return $djc_result;
    }


    /**
     * @see com.sybase.djc.util.NamedClassLoaderLog#debugRetrievedResourceFromTable
     */
    public void debugRetrievedResourceFromTable( ClassLoader ncl, String name )
    {
        if ( $djc_log.debug() )
        {
            String $message_1 = format_debugRetrievedResourceFromTable( ncl, name );
            $djc_log.debug( this, "debugRetrievedResourceFromTable", $message_1 );
        }
    }

    /**
     * Ends "' from the Stored table". It matches the class version above except for the word
     * "Resource".
     */
    public String format_debugRetrievedResourceFromTable( ClassLoader ncl, String name )
    {
        FormatBuffer $fb_1 = new FormatBuffer();
        $fb_1.append( "[" );
        $fb_1.format( ncl );
        $fb_1.append( "] Retrieved Resource '" );
        $fb_1.format( name );
        $fb_1.append( "' from the Stored table" );
        String $djc_result = $fb_1.toString();
        return $djc_result;
    }


    /**
     * @see com.sybase.djc.util.NamedClassLoaderLog#debugRetrievedResourceFromURLLoader
     */
    public void debugRetrievedResourceFromURLLoader( ClassLoader ncl, String name )
    {
        if ( $djc_log.debug() )
        {
            String $message_1 = format_debugRetrievedResourceFromURLLoader( ncl, name );
            $djc_log.debug( this, "debugRetrievedResourceFromURLLoader", $message_1 );
        }
    }

    /**
     * Ends "' from URL Class Loader" in the shared retrieved-resource layout.
     */
    public String format_debugRetrievedResourceFromURLLoader( ClassLoader ncl, String name )
    {
        FormatBuffer $fb_1 = new FormatBuffer();
        $fb_1.append( "[" );
        $fb_1.format( ncl );
        $fb_1.append( "] Retrieved Resource '" );
        $fb_1.format( name );
        $fb_1.append( "' from URL Class Loader" );
        String $djc_result = $fb_1.toString();
        return $djc_result;
    }


    /**
     * @see com.sybase.djc.util.NamedClassLoaderLog#debugRetrievedResourceUsingFindResource
     */
    public void debugRetrievedResourceUsingFindResource( ClassLoader ncl, String name )
    {
        if ( $djc_log.debug() )
        {
            String $message_1 = format_debugRetrievedResourceUsingFindResource( ncl, name );
            $djc_log.debug( this, "debugRetrievedResourceUsingFindResource", $message_1 );
        }
    }

    /**
     * Ends "' using find resource" in the shared retrieved-resource layout.
     */
    public String format_debugRetrievedResourceUsingFindResource( ClassLoader ncl, String name )
    {
        FormatBuffer $fb_1 = new FormatBuffer();
        $fb_1.append( "[" );
        $fb_1.format( ncl );
        $fb_1.append( "] Retrieved Resource '" );
        $fb_1.format( name );
        $fb_1.append( "' using find resource" );
        String $djc_result = $fb_1.toString();
        return $djc_result;
    }


    /**
     * @see com.sybase.djc.util.NamedClassLoaderLog#debugTempFileForActualFile
     */
    public void debugTempFileForActualFile( ClassLoader ncl, String destFile, String file )
    {
        if ( $djc_log.debug() )
        {
            String $message_1 = format_debugTempFileForActualFile( ncl, destFile, file );
            $djc_log.debug( this, "debugTempFileForActualFile", $message_1 );
        }
    }

    /**
     * The arguments are shown in reverse of their parameter order: file, the source, comes first
     * and destFile second. For file "a.zip" and destFile "t.zip" the text is "[<loader>] Actual
     * Zip file 'a.zip': Copied to Zip file: 't.zip'".
     */
    public String format_debugTempFileForActualFile( ClassLoader ncl, String destFile, String file )
    {
        FormatBuffer $fb_1 = new FormatBuffer();
        $fb_1.append( "[" );
        $fb_1.format( ncl );
        $fb_1.append( "] Actual Zip file '" );
        $fb_1.format( file );
        $fb_1.append( "': Copied to Zip file: '" );
        $fb_1.format( destFile );
        $fb_1.append( "'" );
        String $djc_result = $fb_1.toString();
        return $djc_result;
    }


    /**
     * @see com.sybase.djc.util.NamedClassLoaderLog#debugTryingToAddToClassPath
     */
    public void debugTryingToAddToClassPath( ClassLoader ncl, String file )
    {
        if ( $djc_log.debug() )
        {
            String $message_1 = format_debugTryingToAddToClassPath( ncl, file );
            $djc_log.debug( this, "debugTryingToAddToClassPath", $message_1 );
        }
    }

    public String format_debugTryingToAddToClassPath( ClassLoader ncl, String file )
    {
        FormatBuffer $fb_1 = new FormatBuffer();
        $fb_1.append( "[" );
        $fb_1.format( ncl );
        $fb_1.append( "] Trying to add element '" );
        $fb_1.format( file );
        $fb_1.append( "' to classpath" );
        String $djc_result = $fb_1.toString();
        return $djc_result;
    }


    /**
     * @see com.sybase.djc.util.NamedClassLoaderLog#infoRefreshing
     */
    public void infoRefreshing( String name )
    {
        // The only method gated on the info level rather than debug, so its entry can appear when
        // debug output is off.
        if ( $djc_log.info() )
        {
            String $message_1 = format_infoRefreshing( name );
            // The label "infoRefreshing" is passed to the info call in the same way the debug
            // methods pass theirs.
            $djc_log.info( this, "infoRefreshing", $message_1 );
        }
    }

    /**
     * Unlike the other formatters, the text is not built here: it is looked up in a message bundle
     * by a key formed from the base class name and the method name, with name as the one
     * parameter. The wording therefore lives in the bundle, and any change to the key must be
     * matched there.
     */
    public String format_infoRefreshing( String name )
    {
        // The parameter array holds only name, in the order the bundle's message expects to
        // substitute it.
        Object[] $params_1 = { name };
        // The bundle is looked up by its name string on every call, and only once the info check
        // has passed.
        LogMessageBundle $mb_2 =
            LogMessageBundle.getMessageBundle( "com.sybase.djc.log.LogMessageBundle" );
        String $fm_3 =
            $mb_2.getLogMessage( "com.sybase.djc.util.NamedClassLoaderLog.infoRefreshing",
                                 $params_1 );
        // The bundle's result is returned as is; the text logged is whatever getLogMessage gives
        // for that key and parameter.
        String $djc_result = $fm_3;
        return $djc_result;
    }

}

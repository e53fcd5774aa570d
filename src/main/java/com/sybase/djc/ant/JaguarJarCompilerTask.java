package com.sybase.djc.ant;

import com.sybase.djc.properties.SystemProperties;
import com.sybase.djc.util.FileUtil;
import com.sybase.djc.util.ProcessUtil;
import com.sybase.djc.util.SystemUtil;

import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.Task;

/**
 * Ant task that builds a jaguar-compiler command line and runs it. The build fails if the command
 * exits non-zero.
 */
public class JaguarJarCompilerTask extends Task
{
    /**
	The Classpath to search for classes
	*/
    private String _classPath;

    /**
	The Classpath to append to the default
	*/
    private String _appendClassPath;

    /**
	The Jar Name and Package to add to the existing jar.
	*/
    private String _package;

    /**
	Be very quiet when writing stuff out.
	*/
    private boolean _quiet = false;

    /**
	Be very verbose when writing stuff out.
	*/
    private boolean _verbose = false;

    /**
	Start in jpda debugger mode.
	*/
    private boolean _jpda = false;

    /**
	Wait until debugger attaches.
	*/
    private boolean _jpdaSuspend = false;

    /**
	listen on port for debugger.
	*/
    private int _jpdaPort = 5005;

    /**
	Pass -Ddjc.idlTypes=true to the compiler
	*/
    private boolean _idlTypes = false;

    /**
	Sets the Classpath to Search.
	@param classPath The new Classpath to Search
	*/
    public void setClassPath(String classPath)
    {
        _classPath = classPath;
    }

    /**
	Sets the Classpath to Append to Search.
	@param classPath The new Classpath to Append to Search
	*/
    public void setAppendClassPath(String classPath)
    {
        _appendClassPath = classPath;
    }

    /**
	Sets the Package that contains the Jar file and persistence artifacts for the component.
	@param thePackage The new Package Name
	*/
    public void setPackage(String thePackage)
    {
        _package = thePackage;
    }

    /**
	Sets whether to add extra -Ddjc.idlTypes=true to compiler
	@param idlTypes whether to add idlTypes
	*/
    public void setIdlTypes(boolean idlTypes)
    {
        _idlTypes = idlTypes;
    }

    /**
	Set Verbose boolean
	@param verbose new verbose value
	*/
    public void setVerbose(boolean verbose)
    {
        _verbose = verbose;
    }

    /**
	Set Quiet boolean
	@param quiet new quiet value
	*/
    public void setQuiet(boolean quiet)
    {
        _quiet = quiet;
    }

    /**
	Set Jpda debug
	@param jpda new jpda value
	*/
    public void setJpda(boolean jpda)
    {
        _jpda = jpda;
    }

    /**
	Sets Jpda Port to wait on.
	@param jpdaPort port to use when in jpda debugging mode.
	*/
    public void setJpdaPort(int jpdaPort)
    {
        _jpdaPort = jpdaPort;
    }

    /**
	Set Jpda suspend. For debugging based mode.
	@param jpdaSuspend suspend till debugger attaches
	*/
    public void setJpdaSuspend(boolean jpdaSuspend)
    {
        _jpdaSuspend = jpdaSuspend;
    }

    protected String getJpdaArgs()
    {
        // With suspend and port 5005 this gives " -jpda -jpdaSuspend -jpdaPort 5005 ". The padding
        // keeps the tokens apart when the string is appended.
        return (" -jpda "+
                (_jpdaSuspend ? "-jpdaSuspend" : "")+
                " -jpdaPort "+_jpdaPort+" ");
    }

    /**
	Executes the Current Task
	<br/>
	It execute the <code>jaguar-compiler</code> command.
	@throws BuildException if an error occurs
	*/
    @Override
    public void execute()
    throws BuildException
    {
        String quiet = _quiet ? " -quiet" : "";
        String verbose = _verbose ? " -verbose" : "";
        String idlTypes = _idlTypes ? " -Ddjc.idlTypes=true" : "";

        //Setup Default String
        String command = FileUtil.pretty( SystemProperties.getHome() + "/bin/jaguar-compiler" + SystemUtil.getShellScriptSuffix() );
        // The options are appended after the path has been converted, so only the script path goes
        // through platformPath here.
        command = FileUtil.platformPath( command );
        if(_jpda)
        {
            command += getJpdaArgs();
        }
        // -x1 is always passed. Each optional flag string carries its own leading space, or is
        // empty when the flag is off.
        command += " -x1"+ quiet + verbose + idlTypes;

        //Build up Class Path String
        if( ( _classPath != null ) && ( _classPath.length() > 0 ) )
        {
            if( SystemUtil.isWindows() )
            {
                // On Windows the class path is quoted so the whole value stays a single argument.
                command += " -cp " + FileUtil.platformPath( "\"" + _classPath + "\"" );
            }
            else
            {
                command += " -cp " + FileUtil.platformPath( _classPath );
            }
        }
        //Build up Appended Class Path String
        if( ( _appendClassPath != null ) && ( _appendClassPath.length() > 0 ) )
        {
            if( SystemUtil.isWindows() )
            {
                command += " -acp " + FileUtil.platformPath( "\"" + _appendClassPath + "\"" );
            }
            else
            {
                command += " -acp " + FileUtil.platformPath( _appendClassPath );
            }
        }
        // The package is appended even when it was never set, in which case the text "null" ends
        // up in the command.
        command += " " + _package;

        ProcessUtil process = ProcessUtil.getInstance();

        if( !_quiet )
        {
            // When quiet is set, echo is simply not enabled. Output is still collected and shown
            // if the command fails.
            process.setEcho( true );
        }
        process.run( command, null, null );
        if( process.exitValue() != 0 )
        {
            // The command and its captured output are included so the failure can be diagnosed
            // from the build log.
            throw new BuildException( "Command: " + command + "\nOutput: " + process.getResult() );
        }
    }
}

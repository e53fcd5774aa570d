package com.sybase.djc.ant;

import com.sybase.djc.util.ListUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Iterator;

import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.Task;
import org.apache.tools.ant.types.Commandline;

/**
 * Ant task that rebuilds a JSL INI file from its .p1 and .p2 parts plus a two-line command file,
 * then appends numbered java entry-point params.
 */
public class JslIniBuilderTask extends Task
{
	/**
	 Name of the INI file that we are modifying
	 */
	private String _iniFileName;

	/**
	 The Ini File we are modifying
	 */
	private File _iniFile;

	/**
	 Name of the Command INI file
	 */
	private String _cmdFileName;

	/**
	 The Command INI File
	 */
	private File _cmdFile;

	/**
	 the command line used to start EAServer
	 */
	private Commandline _execCmdl;
	
	/**
	 the library path used by EAServer
	 */
	private Commandline _pathCmdl;
	
	/**
	 Sets the INI File name, and verifies that it is not a directory
	 @param iniFileName
	 */
	public void setIniFileName( String iniFileName )
	throws BuildException
	{
		_iniFileName = iniFileName;
		_iniFile = new File( _iniFileName );
		//Make sure it Is not a Directory
		if( _iniFile.isDirectory() )
		{
			// Unlike the command file, the INI file need not exist yet, because it is written from
			// scratch.
			throw new BuildException( "IniFileName provided is a directory: " + _iniFileName );
		}
	}

	/**
	 Sets the Command INI File name, and verifies that it exists
	 and is not a directory.
	 @param cmdFileName
	 */
	public void setCmdFileName( String cmdFileName )
	throws BuildException
	{
		_cmdFileName = cmdFileName;
		_cmdFile = new File( _cmdFileName );
		//Make sure it Exists and Is not a Directory
		if( ( !_cmdFile.exists() ) || _cmdFile.isDirectory() )
		{
			throw new BuildException( "CmdFileName provided does not exist or is a directory: " + _cmdFileName );
		}
	}

	/**
	Executes the Current Task
	<br/>
	Builds the JSL INI file from the command file and the .p1 and .p2 parts
	of the INI file.
	
	@throws BuildException if an error occurs
	*/
	@Override
    public void execute()
	throws BuildException
	{
		//Validate we know where the files are
		if( _iniFile == null )
		{
			throw new BuildException( "Error: iniFileName was not specified." );
		}
		if( _cmdFile == null )
		{
			throw new BuildException( "Error: cmdFileName was not specified." );
		}
		//Parse the Command File to find the command line

		boolean foundExecCommand = false;
		// In the command file, line 1 is the exec command line and line 2 is the library path. Any
		// later lines are ignored.
		boolean foundPathCommand = false;

		try
		{
			FileInputStream fileInputStream = new FileInputStream( _cmdFile );
			BufferedReader inReader = new BufferedReader( new InputStreamReader( fileInputStream ) );
			String line;

			while( ( line = inReader.readLine() ) != null )
			{
				String tline = line.trim();
				if( foundExecCommand == false )
				{
					_execCmdl = new Commandline( tline );
					foundExecCommand = true;
				} else if( foundPathCommand == false )
				{
					_pathCmdl = new Commandline( tline );
					foundPathCommand = true;
				} else {
					break;
				}
			}
			inReader.close();
		} catch( IOException ioe )
		{
			throw new BuildException( "Error: Could Not Read Command file: " + ioe.toString() );
		}
		if( foundExecCommand == false || foundPathCommand == false )
		{
			throw new BuildException( "Error: Could Not Find commands in Command file: " + _cmdFile );
		}
		
		// compute the number of valid args for the java entry point, and add path for java.library.path.
		int numValidArgs = 0;
		String[] args = _execCmdl.getArguments();
		for( int i=0; i<args.length; ++i)
			if( args[i].length() != 0 )
				++numValidArgs;
		// One extra slot is counted for the -Djava.library.path argument added below. The count
		// sizes the list capacity and is written as the number of params.
		numValidArgs++;

		ArrayList availableArgs = ListUtil.getArrayList( args );
		ArrayList sortedArgs = new ArrayList( numValidArgs );

		// if client or server jvm, make it the first arg.

		for( int i=0; i<args.length; ++i)
        {
            // The JVM selector is placed first, ahead of the -X options and all other arguments.
            if(args[i].equals("-client")||args[i].equals("-server")||args[i].equals("-hotspot"))
            {
                sortedArgs.add(args[i]);
                // remove takes out the first equal string only, so a duplicated argument would
                // still appear again later.
                availableArgs.remove(args[i]);
            }
        }
		
		// put -X args next.
		for( int i=0; i<args.length; ++i)
            if(args[i].startsWith("-X"))
            {
                sortedArgs.add(args[i]);
                availableArgs.remove(args[i]);
            }

		// add the computed java.library.path.
		
		String[] pathArgs = _pathCmdl.getArguments();
		if( pathArgs.length == 0 )
			throw new BuildException("Error: Could not find path in Command File: " + _cmdFile );

		// Only the first token of the path line is used, both here and for the path= INI line.
		sortedArgs.add("-Djava.library.path="+pathArgs[0]);

		for (Iterator i = availableArgs.iterator(); i.hasNext();)
        {
		    String arg = (String)i.next();
            sortedArgs.add(arg);
        }

		// Next, modify the INI file parameters
		ArrayList iniFileContents = new ArrayList();
		boolean runas;
		String line;
		String _iniFileP1 = _iniFile + ".p1";
		String _iniFileP2 = _iniFile + ".p2";

		try {
			// First, mute the user account if those params are set but empty.
			FileInputStream fileInputStream = new FileInputStream( _iniFileP1 );
			BufferedReader inReader = new BufferedReader( new InputStreamReader( fileInputStream ) );
			runas = false;

			while( (line = inReader.readLine()) != null )
			{
				String tline = line.trim();
				// An account= line with a value enables runas. An empty one is commented out with
				// ";". Since this matches anywhere in the line, the account line is expected to
				// come before password=.
				if( tline.indexOf("account=") != -1 )
				{
					if( tline.length() > "account=".length() )
						runas = true;
					else
						tline = ";"+tline;
				}
				if( tline.indexOf("password=") != -1 )
				{
					// The password is commented out when it is empty, or when no account with a
					// value was seen before it.
					if( runas==false || tline.length() <= "password=".length() )
						tline = ";"+tline;
				}
				iniFileContents.add( tline );
			}
			inReader.close();
		} catch( IOException ioe ) {
			throw new BuildException( "Error: Could Not Read Command file: " + ioe.toString() );
		}

		// then add in the computed path.
		iniFileContents.add( "path="+pathArgs[0] );

		// put back the rest
		try {
			FileInputStream fileInputStream = new FileInputStream( _iniFileP2 );
			BufferedReader inReader = new BufferedReader( new InputStreamReader( fileInputStream ) );

			while( (line = inReader.readLine()) != null )
			{
				String tline = line.trim();
				iniFileContents.add( tline );
			}
			inReader.close();
		} catch( IOException ioe ) {
			throw new BuildException( "Error: Could Not Read Command file: " + ioe.toString() );
		}

		// The last entry carries its own "\n", so the file gets an extra blank line there.
		iniFileContents.add( ";" );
		iniFileContents.add( "; Runnable Version of EAServer" );
		iniFileContents.add( ";\n" );
		
		// add number of java jsl java entry point arguments to ini file.
		iniFileContents.add( "params = "+numValidArgs );
		
		//add all java entry point args to ini file.
		int index = 0;
		for (Iterator itr = sortedArgs.iterator(); itr.hasNext();)
        {
			String arg = (String)itr.next();
			
			if( arg.length()==0 )
				continue;
		
			String paramString = "param";

			// The index is zero-padded to two digits only, so index 5 becomes "param05" and 123
			// becomes "param123".
			if( index < 10 )
				paramString += "0";

			paramString += index + " = "+ arg;
			index++;

			iniFileContents.add( paramString );
        }
		
		try
		{
			// The INI file is overwritten only after both parts have been read successfully.
			FileWriter fw = new FileWriter( _iniFile, false );
			for (Iterator i1 = iniFileContents.iterator(); i1.hasNext();)
			{
				line = (String)i1.next() + "\n";
				fw.write( line );
			}
			fw.flush();
			fw.close();
		}
		catch( IOException ioe )
		{
			throw new BuildException( "Error: Could Not Write to JSL INI file: " + ioe.toString() );
		}
	}
}

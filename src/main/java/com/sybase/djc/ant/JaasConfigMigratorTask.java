package com.sybase.djc.ant;

import com.sybase.djc.util.StringUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.Task;

/**
 * Ant task that merges the entries of an old JAAS config file into a new one and rewrites the new
 * file in place. Old entries win on name clashes, except EASOSAuth, which always keeps the new
 * file's version.
 */
public class JaasConfigMigratorTask extends Task
{
	/**
 	Name of the Old Jaas Config File
 	*/
	private String _oldFileName;

	/**
	 Old Jaas Config File
	 */
	private File _oldFile;

	/**
 	Name of the New Jaas Config File
 	*/
	private String _newFileName;

	/**
	 New Jaas Config File
	 */
	private File _newFile;

	/**
 	Sets the Old Config File Name
 	@param oldFileName The Old Config File Name
 	@throws BuildException
 	*/
	public void setOldConfigFile( String oldFileName )
	throws BuildException
	{
		_oldFileName = oldFileName;
		// The file must already exist when the attribute is set, so a bad path fails while the
		// build file is being configured rather than in execute.
		_oldFile = new File( _oldFileName );
		//Make sure it Exists and Is not a Directory
		if( ( !_oldFile.exists() ) || _oldFile.isDirectory() )
		{
			throw new BuildException( "Old Config File Name provided does not exist or is a directory: " + _oldFileName );
		}
	}

	/**
	 Sets the New Config File Name
	 @param newFileName The New Config File Name
	 @throws BuildException
	 */
	public void setNewConfigFile( String newFileName )
	throws BuildException
	{
		_newFileName = newFileName;
		// The new file must exist too, because its entries are read before it is overwritten.
		_newFile = new File( _newFileName );
		//Make sure it Exists and Is not a Directory
		if( ( !_newFile.exists() ) || _newFile.isDirectory() )
		{
			throw new BuildException( "New Config File Name provided does not exist or is a directory: " + _newFileName );
		}
	}

    /**
 	Executes the Current Task
 	<br/>
 	If we have values for all the values, it goes through figuring out what needs to change,
 	and writing the new Jaas Config File contents to disk.
 	@throws BuildException if an error occurs
 	*/
 	@Override
    public void execute()
	throws BuildException
	{
		//Validate we know where the Config Files are
		if( _oldFile == null )
		{
			throw new BuildException( "Error: Old Config File was not specified." );
		}
		if( _newFile == null )
		{
			throw new BuildException( "Error: New Config File was not specified." );
		}
		// Both files are parsed before anything is written, so a parse error leaves the new file
		// untouched.
		HashMap oldEntries = parseConfigFile( _oldFile );
		HashMap newEntries = parseConfigFile( _newFile );

		//Get rid of EASOSAuth from the old entries
		if( oldEntries.containsKey( "EASOSAuth" ) )
		{
			// Dropping the old EASOSAuth means the new file's EASOSAuth entry survives the merge
			// below.
			oldEntries.remove( "EASOSAuth" );
		}
		//Now Replace any Matching Entries
		Iterator i = oldEntries.keySet().iterator();
		while( i.hasNext() )
		{
			String name = (String) i.next();
			// An old entry replaces a new entry of the same name wholesale; lines inside it are
			// not merged.
			ArrayList contents = (ArrayList) oldEntries.get( name );
			//If it exists in the New File, Remove it
			if( newEntries.containsKey( name ) )
			{
				newEntries.remove( name );
			}
			//Add it as it's replacement
			newEntries.put( name, contents );
		}
		//Now Rewrite the File
		try
		{
			// Opened with append false, so the file is truncated. Only entries the parser
			// recognised survive, and comments and blank lines from either file are lost.
			FileWriter fw = new FileWriter( _newFile, false );
			//Pull EASOSAuth Out if we can, to the Top o' the List
			if( newEntries.containsKey( "EASOSAuth" ) )
			{
				// EASOSAuth is written first. It is then removed from the map so the loop below
				// does not write it a second time.
				fw.write( "EASOSAuth {\n" );
				ArrayList contents = (ArrayList) newEntries.get( "EASOSAuth" );
				Iterator ci = contents.iterator();
				while( ci.hasNext() )
				{
					String line = (String) ci.next();
					fw.write( line + "\n" );
				}
				fw.write( "};\n" );
				fw.write( "\n" );

				newEntries.remove( "EASOSAuth" );
			}
			//Now Plop the Rest
			Iterator i1 = newEntries.keySet().iterator();
			while( i1.hasNext() )
			{
				String name = (String) i1.next();
				// Each entry is rebuilt as "name {", its stored lines, and a closing "};" followed
				// by a blank line.
				fw.write( name + " {\n" );
				ArrayList contents = (ArrayList) newEntries.get( name );
				Iterator ci = contents.iterator();
				while( ci.hasNext() )
				{
					String line = (String) ci.next();
					fw.write( line + "\n" );
				}
				fw.write( "};\n" );
				fw.write( "\n" );
			}
			fw.flush();
			fw.close();
		}
		catch( IOException ioe )
		{
			throw new BuildException( "Error: Could Not Rewrite to new Config File: " + ioe.toString() );
		}
	}

	/**
	 Parses a Jaas Config File
	 @param cfgFile The Config File to Parse
 	 @throws BuildException if an error occurs
	 @return A HashMap with keys equal to the entries names, and values that are ArrayLists of the lines inside the entries.
	 */
	public HashMap parseConfigFile( File cfgFile )
	{
		// Maps entry name to the lines between its "name {" and "};" lines. A repeated name keeps
		// the last block read.
		HashMap retvalue = new HashMap();
		try
		{
			//Read the File In
			FileInputStream fileInputStream = new FileInputStream( cfgFile );
			BufferedReader inReader = new BufferedReader( new InputStreamReader( fileInputStream ) );
			String line;
			boolean inComment = false;
			boolean inEntry = false;
			ArrayList currentEntries = null;
			String currentName = null;

			// This is a line-based parser. An entry opening must end with "{" and its closing "};"
			// must stand alone on its own line. Otherwise an exception is thrown, or the entry is
			// never closed.
			while( ( line = inReader.readLine() ) != null )
			{
				//Check for Comment Block
				String tline = line.trim();
				//Don't Even Bother with blank lines
				if( tline.length() == 0 )
				{
					continue;
				}
				if( inComment )
				{
					if( tline.endsWith( "*/" ) )
					{
						inComment = false;
					}
					continue;
				}
				if( tline.startsWith( "/*" ) )
				{
					if( tline.endsWith( "*/" ) )
					{
						continue;
					}
					inComment = true;
					continue;
				}
				//Now for the Entire Line Comments
				if( tline.startsWith( "//" ) )
				{
					continue;
				}
				//Now we should be in the Normal Body Content
				if( inEntry )
				{
					if( tline.equals( "};" ) )
					{
						inEntry = false;
						// An entry that is still open at end of file is never put in the map, so
						// it is silently dropped.
						retvalue.put( currentName, currentEntries );
					}
					else
					{
						// Body lines are stored untrimmed, so their original indentation is
						// written back out.
						currentEntries.add( line );
					}
					continue;
				}
				//Only thing we can be now is an Open Entry
				if( !tline.endsWith( "{" ) )
				{
					throw new BuildException( "Error Parsing File: " + cfgFile );
				}
				inEntry = true;
				// Given "Other {", this yields "Other".
				currentName = StringUtil.beforeLast( "{", tline );
				currentName = currentName.trim();
				//Start a New ArrayList for the Contents of this Entry
				currentEntries = new ArrayList();
			}
			inReader.close();
		}
		catch( IOException ioe )
		{
			throw new BuildException( "Error: Could Not Read Config file: " + ioe.toString() );
		}
		return retvalue;
	}
}

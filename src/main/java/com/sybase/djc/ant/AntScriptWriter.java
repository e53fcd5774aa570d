/*
 * Builds the text of an Ant build script in memory as XML, one indented line at a time, starting
 * with an XML declaration written by the constructor. Begin methods write an opening tag and raise
 * a shared indent by two spaces; endTag lowers it and writes the closing tag, so every begin must
 * be matched by its end in nesting order for the indentation and XML to line up. Self-closing tags
 * and other single lines are written at the current indent and leave it unchanged. Higher-level
 * helpers for projects, targets, antcall, bind and properties compose these primitives, and
 * toString returns everything written so far.
 */
package com.sybase.djc.ant;

import com.sybase.djc.util.StringUtil;

/**
 * AntScriptWriter.java
 *
 */
public class AntScriptWriter
{
	/**
	 * The declaration is written while _indent is still zero, so it starts at column 0; the
	 * encoding text is fixed and only labels the declaration.
	 */
	public AntScriptWriter()
	{
		String i18nEncoding = "UTF-8";
		String lineTitle = "<?xml version=\"1.0\" encoding=\"" + i18nEncoding + "\"?>\n";
		writeln( lineTitle );
	}

	/**
	 * Only affects attName, which from then on trims surrounding whitespace from every attribute
	 * name; values and tag names are untouched, and nothing turns it back off.
	 */
	public void dropNewlines()
    {
	    _dropNewlines = true;
    }
	
	/**
	 * Opens the project, records the config name as the this.config.name property, then imports
	 * the task and target files, in that order, inside the project element; the caller must close
	 * it with endProject.
	 */
	public void beginAntConfigProject( String configName, String defaultTarget )
	{
		beginProject( configName, defaultTarget );
		setProperty( "this.config.name", configName );
		newline();
		importAntConfigTasks();
		importDefaultConfigTargets();
	}
	
	/**
	 * A blank line follows the opening tag; the project stays open until endProject.
	 */
	public void beginProject( String name, String defaultTarget )
	{
		beginTag( "project", "name", name, "default", defaultTarget );
		newline();
	}
	
	public void beginSetComponentProperties( String component )
    {
		newline();
		beginTag( "setProperties", "component", component );
	}

	/**
	 * Only merge false writes a merge attribute; merge true produces exactly the tag of the
	 * single-argument overload.
	 */
	public void beginSetComponentProperties( String component, boolean merge )
    {
		newline();
	    if( merge ) {
			beginTag( "setProperties", "component", component );
	    }
	    else {
			beginTag( "setProperties", "component", component, "merge", "false" );
	    }
	}
	
	/**
	 * The touch element must be closed with endTouch, which, unlike endTarget and endProject,
	 * writes no blank line first.
	 */
	public void beginTouch()
	{
		newline();
		beginTag( "touch" );
	}
	
	public void endTouch()
	{
		endTag( "touch" );
	}
	
	public void beginSetPackageProperties( String packageName )
	{
		newline();
		beginTag( "setProperties", "package", packageName );
	}

	/**
	 * Same merge rule as the component overload: only false adds merge="false".
	 */
	public void beginSetPackageProperties( String packageName, boolean merge )
    {
		newline();
	    if( merge ) {
			beginTag( "setProperties", "package", packageName );
	    }
	    else {
			beginTag( "setProperties", "package", packageName, "merge", "false" );
	    }
	}

	/**
	 * Keys the element by type and name instead of component or package; all these setProperties
	 * forms are closed by endSetProperties.
	 */
	public void beginSetProperties( String type, String name )
	{
		newline();
		beginTag( "setProperties", "type", type, "name", name );
	}
	
	/**
	 * The line is written before the indent is raised, so the opening tag sits at its parent's
	 * level and its children two spaces deeper.
	 */
	public void beginTag( String tag )
	{
		writeln( "<" + tag + ">" );
		_indent += 2;
	}
	
	/**
	 * Values are inserted raw between double quotes and only names pass through attName, so any
	 * escaping of values is up to the caller, as bind does with escape.
	 */
	public void beginTag( String tag, String attr1, String value1 )
	{
		writeln( "<" + tag + " " + attName(attr1) + "=\"" + value1 + "\">" );
		_indent += 2;
	}
	
	public void beginTag( String tag, String attr1, String value1, String attr2, String value2 )
	{
		writeln( "<" + tag + " " + attName(attr1) + "=\"" + value1 + "\" " + attName(attr2) + "=\"" + value2 + "\">" );
		_indent += 2;
	}
	
	/**
	 * The wider overloads repeat this pattern with more name/value pairs, writing them in argument
	 * order.
	 */
	public void beginTag( String tag, String attr1, String value1, String attr2, String value2, String attr3, String value3 )
	{
		writeln(
		    "<" + tag +
		    " " + attName(attr1) + "=\"" + value1 + "\"" +
		    " " + attName(attr2) + "=\"" + value2 + "\"" +
		    " " + attName(attr3) + "=\"" + value3 + "\"" + ">" );
        _indent += 2;
	}
	
	public void beginTag( String tag, String attr1, String value1, String attr2, String value2, String attr3, String value3,
			String attr4, String value4)
    {
        writeln(
            "<" + tag +
            " " + attName(attr1) + "=\"" + value1 + "\"" +
            " " + attName(attr2) + "=\"" + value2 + "\"" +
            " " + attName(attr3) + "=\"" + value3 + "\"" +
            " " + attName(attr4) + "=\"" + value4 + "\"" + ">" );
        _indent += 2;
    }
	
	public void beginTag( String tag, String attr1, String value1, String attr2, String value2, String attr3, String value3,
                          String attr4, String value4, String attr5, String value5)
	{
		writeln(
		    "<" + tag +
		    " " + attName(attr1) + "=\"" + value1 + "\"" +
		    " " + attName(attr2) + "=\"" + value2 + "\"" +
		    " " + attName(attr3) + "=\"" + value3 + "\"" +
		    " " + attName(attr4) + "=\"" + value4 + "\"" +
		    " " + attName(attr5) + "=\"" + value5 + "\"" + ">" );
		    _indent += 2;
	}
	
	public void beginTag( String tag, String attr1, String value1, String attr2, String value2, String attr3, String value3,
                          String attr4, String value4, String attr5, String value5, String attr6, String value6)
    {
        writeln(
            "<" + tag +
            " " + attName(attr1) + "=\"" + value1 + "\"" +
            " " + attName(attr2) + "=\"" + value2 + "\"" +
            " " + attName(attr3) + "=\"" + value3 + "\"" +
            " " + attName(attr4) + "=\"" + value4 + "\"" +
            " " + attName(attr5) + "=\"" + value5 + "\"" +
            " " + attName(attr6) + "=\"" + value6 + "\"" + ">" );
            _indent += 2;
    }
	
	/**
	 * Targets opened by any beginTarget form are closed by endTarget, which writes a blank line
	 * before the closing tag.
	 */
	public void beginTarget( String name )
	{
		beginTag( "target", "name", name );
	}
	
	public void beginTarget( String name, String depends )
	{
		beginTag( "target", "name", name, "depends", depends );
	}
	
	/**
	 * The if attribute makes Ant run the target only when the named property is set; the unless
	 * forms write the opposite condition.
	 */
	public void beginTargetIf( String name, String prop )
    {
	    beginTag( "target", "name", name, "if", prop );
	}
	
	public void beginTargetIf( String name, String depends, String prop )
    {
	    beginTag( "target", "name", name, "depends", depends, "if", prop );
	}

	public void beginTargetUnless( String name, String prop )
    {
	    beginTag( "target", "name", name, "unless", prop );
	}
	
	public void beginTargetUnless( String name, String depends, String prop )
    {
	    beginTag( "target", "name", name, "depends", depends, "unless", prop );
	}

	/**
	 * Defaults to inheritAll true and inheritRefs false, and both are always written as explicit
	 * attributes.
	 */
	public void antcall( String targetName )
	{
		antcall( targetName, true, false );
	}

	public void antcall( String targetName, boolean inheritAll )
	{
		antcall( targetName, inheritAll, false );
	}
	
	public void antcall( String targetName, boolean inheritAll, boolean inheritRefs )
	{
		emptyTag( "antcall", "target", targetName, "inheritAll", booleanToString(inheritAll), "inheritRefs", booleanToString(inheritRefs) );
	}

	/**
	 * Only the value is escaped; the name is written as given.
	 */
	public void bind( String name, String value )
	{
		emptyTag( "bind", "name", name, "value", escape(value) );
	}

    /**
     * The caller chooses the attribute name for the value: bind("x", "file", "a&b") writes <bind
     * name="x" file="a&amp;b"/>.
     */
    public void bind( String name, String type, String value )
    {
        emptyTag( "bind", "name", name, type, escape(value) );
    }

    public void bind( String name, String type1, String value1, String type2, String value2 )
    {
        emptyTag( "bind", "name", name, type1, escape(value1), type2, escape(value2) );
    }

	/**
	 * The message is written unescaped, unlike bind values.
	 */
	public void echo( String level, String message )
	{
		emptyTag( "echo", "level", level, "message", message );
	}
	
	/**
	 * Self-closing tags leave _indent unchanged, so they need no matching end call.
	 */
	public void emptyTag( String tag )
	{
		writeln( "<" + tag + "/>" );
	}
	
	public void emptyTag( String tag, String attr1, String value1 )
	{
		writeln( "<" + tag + " " + attName(attr1) + "=\"" + value1 + "\"/>" );
	}
	
	public void emptyTag( String tag, String attr1, String value1, String attr2, String value2 )
	{
		writeln( "<" + tag + " " + attName(attr1) + "=\"" + value1 + "\" " + attName(attr2) + "=\"" + value2 + "\"/>" );
	}

	public void emptyTag( String tag, String attr1, String value1, String attr2, String value2, String attr3, String value3 )
	{
	    writeln (
	        "<" + tag +
	        " " + attName(attr1) + "=\"" + value1 + "\"" +
	        " " + attName(attr2) + "=\"" + value2 + "\"" +
	        " " + attName(attr3) + "=\"" + value3 + "\"" + "/>" );
	}

	public void emptyTag( String tag, String attr1, String value1, String attr2, String value2, String attr3, String value3,
            String attr4, String value4)
    {
        writeln (
           "<" + tag +
           " " + attName(attr1) + "=\"" + value1 + "\"" +
           " " + attName(attr2) + "=\"" + value2 + "\"" +
           " " + attName(attr3) + "=\"" + value3 + "\"" +
           " " + attName(attr4) + "=\"" + value4 + "\"" + "/>" );
    }

	public void emptyTag( String tag, String attr1, String value1, String attr2, String value2, String attr3, String value3,
            String attr4, String value4, String attr5, String value5)
	{
	    writeln (
	        "<" + tag +
	        " " + attName(attr1) + "=\"" + value1 + "\"" +
	        " " + attName(attr2) + "=\"" + value2 + "\"" +
	        " " + attName(attr3) + "=\"" + value3 + "\"" +
	        " " + attName(attr4) + "=\"" + value4 + "\"" +
	        " " + attName(attr5) + "=\"" + value5 + "\"" + "/>" );
	}

    public void emptyTag( String tag, String attr1, String value1, String attr2, String value2, String attr3, String value3,
            String attr4, String value4, String attr5, String value5, String attr6, String value6)
    {
        writeln (
            "<" + tag +
            " " + attName(attr1) + "=\"" + value1 + "\"" +
            " " + attName(attr2) + "=\"" + value2 + "\"" +
            " " + attName(attr3) + "=\"" + value3 + "\"" +
            " " + attName(attr4) + "=\"" + value4 + "\"" +
            " " + attName(attr5) + "=\"" + value5 + "\"" +
            " " + attName(attr6) + "=\"" + value6 + "\"" + "/>" );
    }

    public void emptyTag( String tag, String attr1, String value1, String attr2, String value2, String attr3, String value3,
            String attr4, String value4, String attr5, String value5, String attr6, String value6, 
            String attr7, String value7 )
    {
        writeln (
            "<" + tag +
            " " + attName(attr1) + "=\"" + value1 + "\"" +
            " " + attName(attr2) + "=\"" + value2 + "\"" +
            " " + attName(attr3) + "=\"" + value3 + "\"" +
            " " + attName(attr4) + "=\"" + value4 + "\"" +
            " " + attName(attr5) + "=\"" + value5 + "\"" +
            " " + attName(attr6) + "=\"" + value6 + "\"" +
            " " + attName(attr7) + "=\"" + value7 + "\"" + "/>" );
    }

    public void emptyTag( String tag, String attr1, String value1, String attr2, String value2, String attr3, String value3,
            String attr4, String value4, String attr5, String value5, String attr6, String value6, 
            String attr7, String value7, String attr8, String value8 )
    {
        writeln (
            "<" + tag +
            " " + attName(attr1) + "=\"" + value1 + "\"" +
            " " + attName(attr2) + "=\"" + value2 + "\"" +
            " " + attName(attr3) + "=\"" + value3 + "\"" +
            " " + attName(attr4) + "=\"" + value4 + "\"" +
            " " + attName(attr5) + "=\"" + value5 + "\"" +
            " " + attName(attr6) + "=\"" + value6 + "\"" +
            " " + attName(attr7) + "=\"" + value7 + "\"" +
            " " + attName(attr8) + "=\"" + value8 + "\"" + "/>" );
    }

    /**
     * No space is written before the closing marker, so comment("x") gives <!-- x-->.
     */
    public void comment( String text )
    {
        writeln( "<!-- " + text + "-->" );
    }
    
    /**
     * type becomes the attribute name and entity its value, e.g. available("file", "a.xml", "p")
     * writes <available file="a.xml" property="p"/>.
     */
    public void available( String type, String entity, String prop )
    {
        emptyTag( "available", type, entity, "property", prop );
    }
    
    public void availableFile( String fileName, String prop )
    {
        emptyTag( "available", "file", fileName, "property", prop );
    }
    
    /**
     * startComment and endComment write separate lines, so whatever is written between them, at
     * the current indent, becomes the comment body.
     */
    public void startComment()
    {
        writeln( "<!-- " );
    }
    
    public void endComment()
    {
        writeln( " -->" );
    }
    
	/**
	 * The indent returns to zero here only if every earlier begin had its matching end.
	 */
	public void endProject()
	{
		newline();
		endTag( "project" );
	}
	
	public void endSetProperties()
	{
		endTag( "setProperties" );
	}
	
	/**
	 * The indent is lowered before writing so the closing tag lines up with its opening tag; if
	 * _indent goes negative, writeln simply adds no spaces.
	 */
	public void endTag( String tag )
	{
		_indent -= 2;
		writeln( "</" + tag + ">" );
	}
	
	public void endTarget()
	{
		newline();
		endTag( "target" );
	}
	
	public void importDefaultConfigTargets()
	{
	    importFile( "default-config-targets.xml" );
	}
	
	public void importAntConfigTasks()
	{
	    importFile( "ant-config-tasks.xml" );
	}
	
	/**
	 * The path is written as given, without escaping; the two-argument form adds an optional
	 * attribute.
	 */
	public void importFile( String fileName )
	{
		emptyTag( "import", "file", fileName );
	}

	public void importFile( String fileName, boolean optional )
    {
		emptyTag( "import", "file", fileName, "optional", booleanToString(optional) );
	}
	
	/**
	 * Appends a bare newline with no indentation, giving a blank line between elements.
	 */
	public void newline()
	{
		_script.append( '\n' );
	}
	
	/**
	 * A value of exactly two double-quote characters stands for empty and is written as value="";
	 * every other value is written unchanged, and a null value throws NullPointerException at the
	 * equals call.
	 */
	public void setProperty( String name, String value )
	{
		if( value.equals("\"\"") )
			value = "";
		emptyTag( "property", "name", name, "value", value );
	}
	
	/**
	 * Same empty-value rule, with operation written as a third attribute.
	 */
	public void setProperty( String name, String value, String operation )
	{
		if( value.equals("\"\"") )
			value = "";
		emptyTag( "property", "name", name, "value", value, "operation", operation );
	}
	
	public String toString() { return _script.toString(); }
	
	/**
	 * Every line passes through here as _indent spaces, the text, then a newline; comment text and
	 * blank lines from newline are the only output not indented this way.
	 */
	public void writeln( String line )
	{
		for( int i=0; i < _indent; i++ )
			_script.append( ' ' );
		_script.append( line );
		_script.append( '\n' );
	}
	
	/*
	 * private
	 */
	
	private String attName( String name )
	{
		// Trimming applies only after dropNewlines has been called.
		return _dropNewlines ? name.trim() : name;
	}
	
	/**
	 * Return a 'true' or 'false' string depending on the given value.
	 * @param value the boolean value to translate
	 * @return (value ? 'true' : 'false')
	 */
	private String booleanToString( boolean value )
	{
		return value ? "true" : "false";
	}
	
	/**
	 * The ampersand must be replaced first, or the & inside "&lt;" and "&gt;" would be escaped
	 * again. Quotes are not escaped, so a value containing '"' still breaks the attribute.
	 */
	public static String escape( String str )
	{
		str = StringUtil.replace( str, "&", "&amp;" );
		str = StringUtil.replace( str, "<", "&lt;" );
		str = StringUtil.replace( str, ">", "&gt;" );
		return str;
	}
	
	private boolean _dropNewlines = false;
	/**
	 * Holds the whole script; it is only appended to, never cleared.
	 */
	private StringBuffer _script = new StringBuffer();
	/**
	 * Number of leading spaces for the next line, changed only by beginTag and endTag in steps of
	 * two.
	 */
	private int _indent = 0;
}

package com.sybase.djc.xml;

import com.sybase.djc.util.StringUtil;

/**
 * The XmlWriter class handles writing out valid XML data.
 */
public class XmlWriter
{
    /**
     * Counted in spaces: each beginTag adds 2 and each endTag takes 2 away. If it goes negative,
     * no spaces are written.
     */
    private int _indent = 0; // indent level for generated XML

    private StringBuffer _xml = new StringBuffer();
    /**
     * Nothing resets this, so setIndent(true) cannot undo noIndent().
     */
    private boolean _noIndent; // turn off indent permanently
    private boolean _indentOff;
    private boolean _newlineOff;


    /** Construct an XmlWriter and output a valid XML header. */

    public XmlWriter()
    {
        String i18nEncoding = "UTF-8";
        String lineTitle = "<?xml version=\"1.0\" encoding=\"" + i18nEncoding
                + "\"?>\n";
        // The title already ends in '\n' and writeln adds another, so the header is followed by a
        // blank line. docType behaves the same way.
        writeln(lineTitle);
    }


    /** Turn off indentation processing. */

    public void noIndent()
    {
        _noIndent = true;
    }


    /** Turn on or off indent processing. */

    public void setIndent(boolean indent)
    {
        _indentOff = !indent;
    }


    /** Turn on or off newline processing. */

    public void setNewline(boolean newline)
    {
        _newlineOff = !newline;
    }


    /** Write out a DOCTYPE. */

    public void docType(String type, String publicId, String systemId)
    {

        writeln("<!DOCTYPE " + type + " PUBLIC " + "\"" + publicId + "\" "
                + "\"" + systemId + "\">\n");

    }


    // Any call to set attributes needs to parse out all attributes as
    // seperate key value pairs

    /**
     * Output a begin tag for the specified tag name and set of attributes. The
     * attribute object arguments are converted to strings using
     * {@link Object#toString()}.
     */

    public void beginTag(String tag, Object... attributes)
    {
        writeln("<" + tag + formatAttributes(attributes) + ">");
        _indent += 2;
    }


    /** Output an empty tag. */

    public void emptyTag(String tag, Object... attributes)
    {
        writeln("<" + tag + formatAttributes(attributes) + " />");
    }


    /** Output an end tag. */

    public void endTag(String tag)
    {
        _indent -= 2;
        writeln("</" + tag + ">");
    }


    /** Output a newline and close a "target" element. */

    public void endTarget()
    {
        newline();
        endTag("target");
    }


    /** Escape &amp &lt &gt */

    public String escape(String text)
    {

        // '&' must be replaced first. Otherwise the '&' in "&lt;" would turn into "&amp;lt;".
        text = StringUtil.replace(text, "&", "&amp;");
        text = StringUtil.replace(text, "<", "&lt;");
        text = StringUtil.replace(text, ">", "&gt;");

        return text;

    }


    /**
     * Expects name/value pairs in turn, e.g. ("id", 3) gives ` id="3"`. An odd length throws
     * ArrayIndexOutOfBoundsException. Names are written unescaped, while values are escaped and
     * their double quotes become &quot;.
     */
    public String formatAttributes(Object[] attributes)
    {

        StringBuilder sb = new StringBuilder();

        int n = attributes.length;

        for (int i = 0; i < n; i = i + 2)
        {

            String name = attributes[i].toString();
            String value = attributes[i + 1].toString();

            sb.append(" ");
            sb.append(name);
            sb.append("=\"");
            sb.append(StringUtil.replace(escape(value), "\"", "&quot;"));
            sb.append("\"");

        }

        return sb.toString();

    }


    /** Output a newline character. */

    public void newline()
    {
        _xml.append('\n');
    }


    /** Output the specified text as an escaped XML string. */

    public void text(String tag, String text, Object... attributes)
    {

        writeln("<" + tag + formatAttributes(attributes) + ">" + escape(text)
                + "</" + tag + ">");
    }


    /** Output the specified text as data of the specified tag. */

    public void textNoEscape(String tag, String text, Object... attributes)
    {

        // The text goes out verbatim, so the caller must make sure it is already well-formed.
        writeln("<" + tag + formatAttributes(attributes) + ">" + text + "</"
                + tag + ">");
    }


    /** Return the XML written so far. */

    @Override
    public String toString()
    {
        return _xml.toString();
    }


    /** Write the specified string using indentation. */

    public void writeln(final String line)
    {

        if (!_noIndent && !_indentOff)
        {

            for (int i = 0; i < _indent; i++)
            {
                _xml.append(' ');
            }

        }

        _xml.append(line);

        // With newlines off, consecutive writeln output runs together on one line.
        if (!_newlineOff)
        {
            _xml.append('\n');
        }

    }
}

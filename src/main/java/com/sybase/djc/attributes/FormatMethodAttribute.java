/*
 * Parses a format string into an ordered list of chunks: literal text and ${...} expressions. For
 * each expression it picks a java.text formatter, written as Java source text. format makes one
 * left-to-right scan, handing finished text to appendText and finished expressions to appendExpr;
 * both add to _chunks and return null so the caller's buffer resets in the same assignment.
 * appendExpr splits an expression into parameter, type and style, and maps them to a formatter
 * through the get...Formatter helpers. Any user pattern is checked by building the matching
 * java.text object, and bad input ends in IllegalArgumentException.
 */
package com.sybase.djc.attributes;

import java.text.ChoiceFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.LinkedList;
import java.util.List;

public class FormatMethodAttribute extends AttributeWithCompiler
{
  private String _format;
  /**
   * Rebuilt on each format call; null until format is first called.
   */
  private LinkedList _chunks;
  
  static final int CHUNK_TYPE_TEXT   = 1;
  static final int CHUNK_TYPE_FORMAT = 2;
  
  static final int FORMAT_TYPE_NUMBER = 1;
  static final int FORMAT_TYPE_DATE   = 2;
  static final int FORMAT_TYPE_TIME   = 3;
  static final int FORMAT_TYPE_CHOICE = 4;
  
  /**
   * One parsed piece: text is set for text chunks, and formatType, formatter, subformatPattern and
   * parameter are set for format chunks.
   */
  static class Chunk
  {
    int     chunkType;
    
    /**
     * 0 for a bare ${param} with no type, otherwise one of the FORMAT_TYPE values.
     */
    int     formatType;
    String  subformatPattern;
    /**
     * Java source that creates the formatter, possibly containing the ${subformatPattern}
     * placeholder.
     */
    String  formatter;
    String  parameter;
    
    String  text;
  }
  
  public FormatMethodAttribute(String methodSignature)
  {
    setMethodSignature(methodSignature);
  }
  
  public FormatMethodAttribute format(String format)
  {
    // "Your invoice has a total of ${data.cost,number,$0.00}."
    
    _format = format;
    // _format is assigned first, so the exception message shows the null value.
    if (format == null)
      badFormat();

    _chunks = new LinkedList();
    StringBuffer text = null;
    StringBuffer expr = null;
    int n = _format.length();
    for (int i = 0; i < n; i++)
    {
      char c = _format.charAt(i);
      
      // An expression starts only at "{" preceded by "$" while outside an expression; text is
      // non-null here because that "$" was appended to it on the previous step.
      if (expr == null && c == '{' && i > 0 && _format.charAt(i - 1) == '$')
      {
        // Drops the "$" already stored as text before flushing the text chunk; for example, "Total
        // ${x}" yields the text chunk "Total ".
        text.setLength(text.length() - 1);
        text = appendText(text);
        expr = new StringBuffer();
      }
      else if (expr != null && c == '}')
      {
        // The first "}" ends the expression, so braces do not nest; a "{" inside an expression is
        // kept as a plain character.
        expr = appendExpr(expr);
      }
      else if (expr != null)
      {
        expr.append(c);
      }
      else
      {
        // The text buffer is created lazily, so an expression with no text before it adds no empty
        // text chunk.
        if (text == null)
          text = new StringBuffer();
        text.append(c);
      }
    }
    
    // An expression still open at the end, as in "a ${x", is rejected.
    if (expr != null)
      badFormat();
    // Flushes any trailing text; an empty format adds no chunks at all.
    appendText(text);
    
    return this;
  }
  
  public List getChunks()
  {
    return _chunks;
  }
  
  /**
   * Requires format to have been called with a value first.
   */
  public String getFormat()
  {
    assertNotNull(_format, "format");
    return _format;
  }
  
  private StringBuffer appendText(StringBuffer text)
  {
    if (text != null)
    {
      Chunk chunk = new Chunk();
      _chunks.add(chunk);
      chunk.chunkType = CHUNK_TYPE_TEXT;
      chunk.text = text.toString();
    }
    return null;
  }
  
  private StringBuffer appendExpr(StringBuffer expr)
  {
    if (expr != null)
    {
      Chunk chunk = new Chunk();
      _chunks.add(chunk);
      chunk.chunkType = CHUNK_TYPE_FORMAT;
      // Worked example: "data.cost, number, $0.00" gives parameter "data.cost", type "number" and
      // pattern "$0.00", each trimmed.
      String e = expr.toString().trim();
      int comma = e.indexOf(',');
      if (comma != -1)
      {
        chunk.parameter = e.substring(0, comma).trim();
        e = e.substring(comma + 1).trim();
        // Only the first two commas split; later commas stay in the pattern, so "n,number,#,##0"
        // keeps "#,##0".
        comma = e.indexOf(',');
        String type = null;
        if (comma != -1)
        {
          type = e.substring(0, comma).trim();
          e = e.substring(comma + 1).trim();
        }
        else
        {
          // With only two parts, as in "x,date", the style is empty, which selects the
          // pattern-based formatter.
          type = e;
          e = "";
        }
        if (type.equals("number"))
        {
          chunk.formatType = FORMAT_TYPE_NUMBER;
          chunk.formatter = getNumberFormatter(e);
          // Only pattern-based formatters use the user text; named styles such as "integer" leave
          // subformatPattern null.
          if (hasSubformatPattern(chunk.formatter))
          {
            try
            {
              // Built only to validate the pattern; if DecimalFormat rejects it,
              // badSubformatPattern is raised instead.
              new DecimalFormat(e);
            }
            catch (IllegalArgumentException ex)
            {
              badSubformatPattern(e);
            }
            chunk.subformatPattern = e;
          }
        }
        else if (type.equals("date"))
        {
          chunk.formatType = FORMAT_TYPE_DATE;
          chunk.formatter = getDateFormatter(e);
          if (hasSubformatPattern(chunk.formatter))
          {
            try
            {
              new SimpleDateFormat(e);
            }
            catch (IllegalArgumentException ex)
            {
              badSubformatPattern(e);
            }
            chunk.subformatPattern = e;
          }
        }
        else if (type.equals("time"))
        {
          chunk.formatType = FORMAT_TYPE_TIME;
          chunk.formatter = getTimeFormatter(e);
          if (hasSubformatPattern(chunk.formatter))
          {
            try
            {
              new SimpleDateFormat(e);
            }
            catch (IllegalArgumentException ex)
            {
              badSubformatPattern(e);
            }
            chunk.subformatPattern = e;
          }
        }
        else if (type.equals("choice"))
        {
          // Choice always uses its pattern, so it is validated without checking for the
          // placeholder.
          chunk.formatType = FORMAT_TYPE_CHOICE;
          chunk.formatter = "new java.text.ChoiceFormat(${subformatPattern})";
          try
          {
            new ChoiceFormat(e);
          }
          catch (IllegalArgumentException ex)
          {
            badSubformatPattern(e);
          }
          chunk.subformatPattern = e;
        }
        else
        {
          // Type names are compared case-sensitively, so anything else, such as "Number", is
          // rejected.
          badFormatType(type);
        }
      }
      else
      {
        // With no comma the whole trimmed text is the parameter, as in ${name}, and the formatter
        // stays null.
        chunk.formatType = 0;
        chunk.parameter = e;
      }
    }
    return null;
  }
  
  /**
   * integer, currency and percent pick NumberFormat factory calls; any other style is treated as a
   * DecimalFormat pattern.
   */
  private String getNumberFormatter(String style)
  {
    if (style.equals("integer"))
      return "java.text.NumberFormat.getIntegerInstance()";
    if (style.equals("currency"))
      return "java.text.NumberFormat.getCurrencyInstance()";
    if (style.equals("percent"))
      return "java.text.NumberFormat.getPercentInstance()";
    return "new java.text.DecimalFormat(${subformatPattern})";
  }

  /**
   * Maps short, medium, long and full to DateFormat.getDateInstance calls, with medium using
   * DEFAULT; any other style becomes a SimpleDateFormat pattern.
   */
  private String getDateFormatter(String style)
  {
    if (style.equals("short"))
      return "java.text.DateFormat.getDateInstance(java.text.DateFormat.SHORT)";
    if (style.equals("medium"))
      return "java.text.DateFormat.getDateInstance(java.text.DateFormat.DEFAULT)";
    if (style.equals("long"))
      return "java.text.DateFormat.getDateInstance(java.text.DateFormat.LONG)";
    if (style.equals("full"))
      return "java.text.DateFormat.getDateInstance(java.text.DateFormat.FULL)";
    return "new java.text.SimpleDateFormat(${subformatPattern})";
  }

  /**
   * Same mapping as for dates but through getTimeInstance; unknown styles again fall back to a
   * SimpleDateFormat pattern.
   */
  private String getTimeFormatter(String style)
  {
    if (style.equals("short"))
      return "java.text.DateFormat.getTimeInstance(java.text.DateFormat.SHORT)";
    if (style.equals("medium"))
      return "java.text.DateFormat.getTimeInstance(java.text.DateFormat.DEFAULT)";
    if (style.equals("long"))
      return "java.text.DateFormat.getTimeInstance(java.text.DateFormat.LONG)";
    if (style.equals("full"))
      return "java.text.DateFormat.getTimeInstance(java.text.DateFormat.FULL)";
    return "new java.text.SimpleDateFormat(${subformatPattern})";
  }
  
  /**
   * The placeholder is what marks a formatter as needing the pattern text, and so needing
   * validation.
   */
  private boolean hasSubformatPattern(String formatter)
  {
    return formatter.indexOf("${subformatPattern}") != -1;
  }
  
  private void badFormat()
  {
    throw new IllegalArgumentException("format = \"" + _format + "\"");
  }

  private void badFormatType(String type)
  {
    throw new IllegalArgumentException("format type = \"" + type + "\" in format = \"" + _format + "\"");
  }

  private void badSubformatPattern(String style)
  {
    throw new IllegalArgumentException("subformat pattern = \"" + style + "\" in format = \"" + _format + "\"");
  }
}

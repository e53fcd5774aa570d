/*
 * Rewrites an SQL string for JDBC. Named references (:name or @name, optionally prefixed new. or
 * old.) and numbered ?N markers are resolved against method parameters, persistent fields or three
 * built-in names, and each is replaced by '?' with a ParameterInfo kept in the same order. Names
 * read after an INTO become results instead, and that INTO is cut from the text unless the
 * database type or caller keeps it. getInstance calls init before returning, and getSqlTypes later
 * maps the collected parameters to type names.
 */
package com.sybase.djc.sql;

import com.sybase.djc.Component;
import com.sybase.djc.util.MethodParameter;
import com.sybase.djc.util.ParameterList;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public abstract class StatementInfo
{
  public static final Component component =
    new Component(StatementInfo.class);

  private String _sql;
  private String _sqlBeforeParsing;

  /**
   * One entry per '?' that init writes for a resolved name or numbered marker, in the order those
   * markers appear in _sql.
   */
  private List _parameters;         // List<ParameterInfo>

  /**
   * Entries for names read after an INTO; these add no '?' to _sql.
   */
  private List _results;            // List<ParameterInfo>

  // set when any :old.<name> value is referenced
  private boolean _usesOldValues;

  /**
   * With no method parameters, any numbered marker such as ?1 makes init throw; overrideRemoveInto
   * keeps the INTO keyword in the text when the database type does not strip it.
   */
  public static StatementInfo getInstance(
    String sql,
    List persistentFields,
    DatabaseType databaseType,
    boolean overrideRemoveInto)
  {
    StatementInfo object = (StatementInfo) component.getInstance();
    object.init(sql, persistentFields, null, databaseType, overrideRemoveInto);
    return object;
  }

  public static StatementInfo getInstance(
    String sql,
    List persistentFields,
    DatabaseType databaseType)
  {
    StatementInfo object = (StatementInfo) component.getInstance();
    object.init(sql, persistentFields, null, databaseType, false);
    return object;
  }

  public static StatementInfo getInstance(
    String sql,
    List persistentFields,
    ParameterList parameters,
    DatabaseType databaseType)
  {
    StatementInfo object = (StatementInfo) component.getInstance();
    object.init(sql, persistentFields, parameters, databaseType, false);
    return object;
  }

  protected void init(
    String sql,
    List persistentFields,
    ParameterList methodParameters,
    DatabaseType databaseType,
    boolean overrideRemoveInto)
  {
    _sqlBeforeParsing = sql;
    _parameters = new LinkedList();
    _results = new LinkedList();

    // parse the sql, replacing ':' before known java fields with '?'
    // and creating an adjacent ParameterInfo
    boolean stripIntoAfterInsert = true;
    // Stripping is the default; a database type whose afterInsert is "into" keeps the keyword
    // after INSERT.
    if (databaseType.afterInsert() != null &&
        databaseType.afterInsert().equalsIgnoreCase("into"))
      stripIntoAfterInsert = false;
    int n = sql.length();
    StringBuffer sb = new StringBuffer(n);
    char endQuote = 0;
    // True while names after an INTO are being read; those names become results, and the commas
    // and spaces between them are dropped.
    boolean into = false;
    // Toggled at each single quote; it only stops an unresolved name inside quotes from throwing,
    // and resolved names are still replaced inside quotes.
    boolean inSingleQuote = false;

    for (int i = 0; i < n; i++)
    {
      char c = sql.charAt(i);
      if (endQuote != 0)
      {
        // if in a quote it's simple, just copy it.
        if (c == endQuote)
          endQuote = 0;
        sb.append(c);

      }
      else if (c == '?')
      {
        StringBuffer ps = new StringBuffer(2);
        for (int j = i + 1; j < n; j++)
        {
          char d = sql.charAt(j);
          if (Character.isDigit(d) || d == '.')
            ps.append(d);
          else
            break;
        }

        // if there is a '?' followed by a position number.
        int pi = -1;
        // Text that is not a plain integer, such as "1.2" from ?1.2, leaves pi at -1 and ends in
        // the exception below.
        if (ps.length() > 0)
        {
          try
          {
            pi = Integer.parseInt(ps.toString());
          }
          catch (Exception ignore)
          {
          }
        }

        // For ?2 with three method parameters, pi is 2, the parameter at index 1 is bound, one '?'
        // is written and i skips the digit.
        if (methodParameters != null &&
            pi >= 1 &&
            pi <= methodParameters.size())
        {
          MethodParameter mp = methodParameters.getParameter(pi - 1);
          ParameterInfo parameter = new ParameterInfo();
          parameter.methodParameter = mp;
          _parameters.add(parameter);
          sb.append('?');
          i += ps.length();
        }
        else if (ps.length() == 0)
        {
          sb.append(c);
        }
        else
          throw new IllegalArgumentException(
            c + ps.toString() + " in SQL: " + _sqlBeforeParsing);
      }
      else if (c == ':' || c == '@')
      {
        // get name from the following character up to first non identifier char
        StringBuffer name = new StringBuffer();
        for (int j = i + 1; j < n; j++)
        {
          char d = sql.charAt(j);
          if (Character.isJavaIdentifierPart(d) || d == '.')
            name.append(d);
          else
            break;
        }
        if (name.length() > 0)
        {
          String id = name.toString();
          ParameterInfo parameter = new ParameterInfo();
          // new. is removed with no other effect; old. also marks this parameter and the whole
          // statement as using old values.
          if (id.startsWith("new."))
          {
            id = id.substring(4);
          }
          else if (id.startsWith("old."))
          {
            id = id.substring(4);
            parameter.isOldValue = true;
            _usesOldValues = true;
          }

          // look for methodParameter name match to calculate type
          if (methodParameters != null)
          {
            int m = methodParameters.size();
            for (int j = 0; j < m; j++)
            {
              MethodParameter mp = methodParameters.getParameter(j);
              if (mp.name.equals(id))
              {
                parameter.methodParameter = mp;
                break;
              }
            }
          }

          // look for a persistentField name match to calculate type:
          // persistentFields
          parameter.persistentField = getPersistentField(id, persistentFields);

          // When a name matches both, the method parameter wins outside INTO and the persistent
          // field wins inside it.
          if (parameter.methodParameter != null &&
              parameter.persistentField != null)
          {
            if (!into)
              parameter.persistentField = null;
            else
              parameter.methodParameter = null;
          }

          // challenge remaining undefined names:
          if (parameter.methodParameter == null &&
              parameter.persistentField == null)
          {
            // These three names map to built-in fields only when nothing else matched.
            if (id.equals("$partition"))
            {
              parameter.persistentField = PersistentField.getPartition();
            }
            else if (id.equals("$timestamp"))
            {
              parameter.persistentField = PersistentField.getTimestamp();
            }
            else if (id.equals("$version"))
            {
              parameter.persistentField = PersistentField.getVersion();
            }
          }

          // Inside INTO the name becomes a result and writes nothing; otherwise it becomes a
          // parameter and writes '?'. Either way i skips the name.
          if (parameter.methodParameter != null ||
              parameter.persistentField != null)
          {
            // replace field name with '?'
            if (into)
            {
              _results.add(parameter);
            }
            else
            {
              _parameters.add(parameter);
              sb.append('?');
            }
            i += name.length();
          }
          else
          {
            // An id left empty by stripping new. or old., or a name inside single quotes such as
            // the 30 in '10:30', keeps only the ':' or '@', and the rest is copied as plain text;
            // any other unknown name, e.g. :foo, throws.
            if (id.length() == 0)
              sb.append(c);
            else if (inSingleQuote) // ':' within single quote
              sb.append(c);
            else
              throw new IllegalArgumentException(
                c + id.toString() + " in SQL: " + _sqlBeforeParsing);
          }
        }
        else
        {
          // keep : or @
          sb.append(c);
        }
      }
      else
      {
        if (c == '\'')
        {
          inSingleQuote = !inSingleQuote;
          sb.append(c);
        }
        else
        {
          // The INTO list ends at the first character that is not a comma or space; that character
          // is copied.
          if (into && c != ',' && c != ' ')
            into = false;
          //skip into clause when inserting into select
          if (!into)
            sb.append(c);

          if (c == ' ' && sb.toString().toLowerCase().endsWith(" into "))
          {
            if (stripIntoAfterInsert)
            {
              into = true;
              // Cuts the five characters "into " and leaves one space: "select x into :a, :b from
              // t" becomes "select x from t" with a and b as results.
              sb.setLength(sb.length() - 5);
            }
            else
            {
              int length = sb.length();
              // keep the "into" of an "insert into" statement
              String part = sb.toString().toLowerCase();
              // An INSERT INTO at the start or after a space is kept and starts no result list, so
              // its names become parameters.
              if ((length == 12 && part.endsWith("insert into ")) ||
                  (length > 12 && part.endsWith(" insert into ")))
              { }
              else
              {
                into = true;
                if (!overrideRemoveInto)
                  sb.setLength(sb.length() - 5);
              }
            }
          }
        }
      }
    }

    _sql = sb.toString().trim();
  }

  /**
   * Linear, case-sensitive search by exact name that returns null when nothing matches;
   * persistentFields must not be null.
   */
  protected PersistentField getPersistentField(
    String fieldName,
    List persistentFields)
  {
    Iterator i = persistentFields.iterator();
    while (i.hasNext())
    {
      PersistentField pf = (PersistentField) i.next();
      if (pf.name.equals(fieldName))
        return pf;
    }
    return null;
  }

  public String getSql()
  {
    return _sql;
  }

  /**
   * Joins one type per getParameters entry with ';', so two parameters give "t1;t2" and none give
   * "". Timestamp and version fields are mapped by dbType under $timestamp and $version, other
   * fields use their own sqlType, and method parameters map their Java type with maxLength 255.
   */
  public String getSqlTypes(DatabaseType dbType)
  {
    StringBuffer sqlTypes = new StringBuffer();
    for (Iterator i = _parameters.iterator(); i.hasNext(); )
    {
      ParameterInfo parameter = (ParameterInfo) i.next();

      String type;

      if (parameter.persistentField != null)
      {
        if (parameter.persistentField.isTimestamp)
        {
          type = dbType.mapJavaType("$timestamp", new HashMap());
        }
        else if (parameter.persistentField.isVersion)
        {
          type = dbType.mapJavaType("$version", new HashMap());
        }
        else
          type = parameter.persistentField.sqlType;
      }
      else
      {
        HashMap env = new HashMap();
        env.put("maxLength", new Integer(255));
        type =
          dbType.mapJavaType(parameter.methodParameter.type, env);
      }
      if (sqlTypes.length() > 0)
        sqlTypes.append(';');
      sqlTypes.append(type);
    }
    return sqlTypes.toString();
  }

  /**
   * Reads the text kept before parsing, so names, markers and INTO clauses appear as written.
   */
  public String getSqlForComment()
  {
    // not trimmed; only line breaks are replaced
    return _sqlBeforeParsing.replace('\n', ' ').replace('\r', ' ');
  }

  public List getParameters()
  {
    return _parameters;
  }

  public List getResults()
  {
    return _results;
  }

  public boolean usesOldValues()
  {
    return _usesOldValues;
  }
}

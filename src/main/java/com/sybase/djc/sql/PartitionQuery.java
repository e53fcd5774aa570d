/*
 * Translates the WHERE clause of an SQL query into Java source code built from static calls on
 * com.sybase.djc.sql.JavaCondition. The public method parses the SQL, strips the where keyword and
 * parses the rest into an Expression tree. A private recursive method then walks that tree:
 * constants become literals, column references become reads of $object fields mapped through the
 * PersistentField list, ?n parameters become pn variables, and operators become nested calls.
 */
package com.sybase.djc.sql;

import com.sybase.djc.expression.Constant;
import com.sybase.djc.expression.Expression;
import com.sybase.djc.expression.Parser;
import com.sybase.djc.expression.StringValue;
import com.sybase.djc.util.StringUtil;

import java.util.Iterator;
import java.util.List;

/**
 * Partition query utilities.
 */
public abstract class PartitionQuery
{
   public static String getJavaCondition(String sql, final List fields)
   {
      try
      {
         SqlQuery q = SqlQueryParser.getInstance().parse(sql);
         String wcs = StringUtil.removePrefix(
            q.getWhereClauseAsString().trim(), "where ");
         // An empty condition yields the Boolean.TRUE expression.
         if (wcs.length() == 0)
         {
            return "java.lang.Boolean.TRUE";
         }
         Parser p = Parser.getInstance();
         Expression wce = p.parse(wcs, Parser.SQL_QUERY);
         return getJavaCondition(wce, fields);
      }
      catch (Exception ex)
      {
         // Any parse or translation failure, including an unsupported operator code, is printed
         // and becomes a null result.
         ex.printStackTrace();
         return null;
      }
   }

   private static String getField(String column, final List fields)
   {
      // Columns are compared as exact, case-sensitive text once double quotes are removed; the
      // first matching field wins, and no match gives null.
      String c1 = StringUtil.removeDoubleQuotes(column);
      for (Iterator i = fields.iterator(); i.hasNext(); )
      {
         PersistentField f = (PersistentField)i.next();
         String c2 = StringUtil.removeDoubleQuotes(f.column);
         if (c1.equals(c2))
         {
            return f.name;
         }
      }
      return null;
   }

   private static String getJavaCondition(Expression e,
      final List fields)
   {
      if (e instanceof Constant)
      {
         Constant c = (Constant)e;
         if (c._value instanceof StringValue)
         {
            StringValue sv = (StringValue)c._value;
            return '"' + sv.toString() + '"';
         }
         else
         {
            return e.toString();
         }
      }
      int fn = e._func.fn();
      // column or parameter reference
      if (fn == 13)
      {
         String x = e.toString();
         if (x.startsWith("?"))
         {
            // ?1 becomes p1 ...
            x = "p" + x.substring(1);

            // format of get method
            return "com.sybase.djc.sql.JavaCondition.getObject(" + x + ")";
         }
         else
         {
            // E.g. t."AMOUNT" becomes AMOUNT, and a field named amount whose column is AMOUNT
            // gives getObject($object.amount); a column with no matching field keeps its column
            // name.
            if (x.indexOf('.') != -1)
            {
               x = StringUtil.afterLast(".", x);
            }
            x = StringUtil.removeDoubleQuotes(x);
            String field = getField(x, fields);
            if (field != null)
            {
               x = field;
            }
            return "com.sybase.djc.sql.JavaCondition.getObject($object." + x + ")";
         }
      }
      // logical not
      if (fn == 27)
      {
         return "com.sybase.djc.sql.JavaCondition.not(" +
            getJavaCondition(e._args[0], fields) + ")";
      }
      // E.g. a node with code 10 over column a and parameter ?1 renders as
      // JavaCondition.eq(JavaCondition.getObject($object.a), JavaCondition.getObject(p1)).
      String jc1 = getJavaCondition(e._args[0], fields);
      String jc2 = getJavaCondition(e._args[1], fields);
      String jfn;
      switch (fn)
      {
      case 2:
         jfn = "and";
         break;
      case 10:
         jfn = "eq";
         break;
      case 12:
         jfn = "ge";
         break;
      case 14:
         jfn = "gt";
         break;
      case 18:
         jfn = "le";
         break;
      case 22:
         jfn = "lt";
         break;
      case 25:
         jfn = "ne";
         break;
      case 31:
         jfn = "or";
         break;
      default:
         throw new IllegalArgumentException("function = " + fn);
      }
      return "com.sybase.djc.sql.JavaCondition." + jfn + "(" + jc1 + ", " + jc2 + ")";
   }
}

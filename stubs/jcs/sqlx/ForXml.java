// Stand-in for the ResultSet-to-XML converter (jcs.sqlx.ForXml): writes the rows as XML with a matching DTD and XML schema.
package jcs.sqlx;

import java.math.BigDecimal;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.Base64;
import java.util.HashSet;
import java.util.Set;

/**
 * The document is a ResultSet element holding one row element per row; each row holds one element
 * per column, named after the column label, and a null value leaves its element out. A result set
 * carries no update count, so updateCount is -1 as in JDBC.
 */
public class ForXml
{
    private static final String ROOT = "ResultSet";

    private static final String ROW = "row";

    private ResultSet _rs;

    public ForXml(ResultSet rs)
    {
        _rs = rs;
    }

    public Result toXml() throws SQLException
    {
        ResultSetMetaData md = _rs.getMetaData();
        int n = md.getColumnCount();
        String[] names = new String[n];
        int[] types = new int[n];
        Set<String> used = new HashSet<String>();
        for (int i = 0; i < n; i++)
        {
            String name = elementName(md.getColumnLabel(i + 1));
            if (name.equals(ROW) || name.equals(ROOT) || !used.add(name))
            {
                name = name + "_" + (i + 1);
                used.add(name);
            }
            names[i] = name;
            types[i] = md.getColumnType(i + 1);
        }

        StringBuilder xml = new StringBuilder();
        xml.append('<').append(ROOT).append(">\n");
        while (_rs.next())
        {
            xml.append("<").append(ROW).append(">");
            for (int i = 0; i < n; i++)
            {
                String value = value(i + 1, types[i]);
                if (value != null)
                {
                    xml.append('<').append(names[i]).append('>');
                    escape(xml, value);
                    xml.append("</").append(names[i]).append('>');
                }
            }
            xml.append("</").append(ROW).append(">\n");
        }
        xml.append("</").append(ROOT).append(">\n");

        StringBuilder dtd = new StringBuilder();
        dtd.append("<!ELEMENT ").append(ROOT).append(" (").append(ROW).append("*)>\n");
        dtd.append("<!ELEMENT ").append(ROW).append(n == 0 ? " EMPTY" : " (");
        for (int i = 0; i < n; i++)
        {
            dtd.append(i > 0 ? ", " : "").append(names[i]).append('?');
        }
        dtd.append(n == 0 ? ">\n" : ")>\n");
        for (int i = 0; i < n; i++)
        {
            dtd.append("<!ELEMENT ").append(names[i]).append(" (#PCDATA)>\n");
        }

        StringBuilder xsd = new StringBuilder();
        xsd.append("<xsd:schema xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\">\n");
        xsd.append(" <xsd:element name=\"").append(ROOT).append("\">\n  <xsd:complexType>\n   <xsd:sequence>\n");
        xsd.append("    <xsd:element name=\"").append(ROW).append("\" minOccurs=\"0\" maxOccurs=\"unbounded\">\n");
        xsd.append("     <xsd:complexType>\n      <xsd:sequence>\n");
        for (int i = 0; i < n; i++)
        {
            xsd.append("       <xsd:element name=\"").append(names[i]).append("\" type=\"")
                .append(schemaType(types[i])).append("\" minOccurs=\"0\"/>\n");
        }
        xsd.append("      </xsd:sequence>\n     </xsd:complexType>\n    </xsd:element>\n");
        xsd.append("   </xsd:sequence>\n  </xsd:complexType>\n </xsd:element>\n</xsd:schema>\n");

        Result result = new Result();
        result.data = xml.toString();
        result.updateCount = -1;
        result.dtd = dtd.toString();
        result.schema = xsd.toString();
        return result;
    }

    /** The column's value in the lexical form of its schema type, or null for SQL NULL. */
    private String value(int column, int type) throws SQLException
    {
        String s;
        switch (type)
        {
            case Types.BINARY:
            case Types.VARBINARY:
            case Types.LONGVARBINARY:
            case Types.BLOB:
                byte[] b = _rs.getBytes(column);
                s = b == null ? null : Base64.getEncoder().encodeToString(b);
                break;
            case Types.BIT:
            case Types.BOOLEAN:
                boolean flag = _rs.getBoolean(column);
                s = String.valueOf(flag);
                break;
            case Types.DECIMAL:
            case Types.NUMERIC:
                BigDecimal d = _rs.getBigDecimal(column);
                s = d == null ? null : d.toPlainString();
                break;
            case Types.REAL:
            case Types.FLOAT:
            case Types.DOUBLE:
                double x = _rs.getDouble(column);
                s = Double.isNaN(x) ? "NaN" : Double.isInfinite(x) ? (x > 0 ? "INF" : "-INF") : String.valueOf(x);
                break;
            case Types.TIMESTAMP:
                Timestamp t = _rs.getTimestamp(column);
                s = t == null ? null : t.toString().replace(' ', 'T');
                break;
            default:
                s = _rs.getString(column);
        }
        return _rs.wasNull() ? null : s;
    }

    private static String schemaType(int type)
    {
        switch (type)
        {
            case Types.BINARY:
            case Types.VARBINARY:
            case Types.LONGVARBINARY:
            case Types.BLOB:
                return "xsd:base64Binary";
            case Types.BIT:
            case Types.BOOLEAN:
                return "xsd:boolean";
            case Types.TINYINT:
            case Types.SMALLINT:
            case Types.INTEGER:
                return "xsd:int";
            case Types.BIGINT:
                return "xsd:long";
            case Types.DECIMAL:
            case Types.NUMERIC:
                return "xsd:decimal";
            case Types.REAL:
            case Types.FLOAT:
            case Types.DOUBLE:
                return "xsd:double";
            case Types.DATE:
                return "xsd:date";
            case Types.TIME:
                return "xsd:time";
            case Types.TIMESTAMP:
                return "xsd:dateTime";
            default:
                return "xsd:string";
        }
    }

    /** Turns a column label into an XML element name: other characters become '_'. */
    private static String elementName(String label)
    {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; label != null && i < label.length(); i++)
        {
            char c = label.charAt(i);
            boolean ok = Character.isLetterOrDigit(c) || c == '_' || c == '-' || c == '.';
            sb.append(ok ? c : '_');
        }
        if (sb.length() == 0 || !(Character.isLetter(sb.charAt(0)) || sb.charAt(0) == '_')
            || sb.toString().toLowerCase().startsWith("xml"))
        {
            sb.insert(0, '_');
        }
        return sb.toString();
    }

    private static void escape(StringBuilder sb, String s)
    {
        for (int i = 0; i < s.length(); i++)
        {
            char c = s.charAt(i);
            if (c == '&') sb.append("&amp;");
            else if (c == '<') sb.append("&lt;");
            else if (c == '>') sb.append("&gt;");
            else if (c < 0x20 && c != '\t' && c != '\n' && c != '\r') sb.append("&#xFFFD;");
            else sb.append(c);
        }
    }
}

package com.sybase.djc.help;

import com.sybase.djc.SystemException;
import com.sybase.djc.properties.PropertyType;
import com.sybase.djc.properties.SystemProperties;
import com.sybase.djc.util.FileUtil;
import com.sybase.djc.util.ListUtil;
import com.sybase.djc.util.StringUtil;
import com.sybase.djc.util.ThreadContext;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Writes the HTML help page of a component from the text given to the djc-help task and the
 * component's property declarations (its public static PropertyType fields). Pages go to
 * HOME/html/help/LOCALE/COMPONENT.html. The generator is shared, so generateIndex lists every page
 * written before it in the same run.
 */
public class HtmlGenerator
{
    /**
     * One generator serves the whole run. The per-component settings are cleared after each page,
     * but _pages is kept so that generateIndex can list every earlier page.
     */
    private static final HtmlGenerator _instance = new HtmlGenerator();

    public static HtmlGenerator getInstance()
    {
        return _instance;
    }

    private String _component;
    private String _locale = "en";
    private TextElement _displayName;
    private TextElement _description;
    private TextElement _configSample;
    private TextElement _sampleValues;
    private List _properties = new ArrayList();

    /**
     * Display names of the pages written, by locale, then by component.
     */
    private TreeMap _pages = new TreeMap();

    public void setComponent(String component)
    {
        _component = component;
    }

    public void setLocale(String locale)
    {
        _locale = locale;
    }

    public TextElement createDisplayName()
    {
        _displayName = new TextElement();
        return _displayName;
    }

    public TextElement createDescription()
    {
        _description = new TextElement();
        return _description;
    }

    public TextElement createConfigSample()
    {
        _configSample = new TextElement();
        return _configSample;
    }

    public TextElement createSampleValues()
    {
        _sampleValues = new TextElement();
        return _sampleValues;
    }

    public PropertyHelp createProperty()
    {
        PropertyHelp property = new PropertyHelp();
        _properties.add(property);
        return property;
    }

    /**
     * Writes the page of the current component, then clears the per-component settings.
     */
    public synchronized void generate()
    {
        // A component name is required because it names both the output file and the class whose
        // PropertyType fields are listed.
        if (_component == null || _component.length() == 0)
        {
            throw new SystemException("djc-help: missing component");
        }
        // text() turns a missing element into "", so an absent or blank display name falls back to
        // the component name.
        String title = text(_displayName);
        if (title.length() == 0)
        {
            title = _component;
        }

        // The stream is closed in finally. If writing throws, the page is not recorded in _pages,
        // because the exception leaves before the recording below.
        PrintWriter out = open(_component + ".html");
        try
        {
            out.println("<html>");
            out.println("<head><title>" + escape(title) + "</title></head>");
            out.println("<body>");
            out.println("<h1>" + escape(title) + "</h1>");
            out.println("<p><code>" + escape(_component) + "</code></p>");
            if (text(_description).length() != 0)
            {
                out.println("<p>" + escape(text(_description)) + "</p>");
            }
            writeProperties(out);
            if (text(_configSample).length() != 0)
            {
                String type = _configSample.getType();
                out.println("<h2>Configuration sample" + (type == null ? "" : " (" + escape(type) + ")") + "</h2>");
                out.println("<pre>" + escape(text(_configSample)) + "</pre>");
            }
            if (text(_sampleValues).length() != 0)
            {
                out.println("<h2>Sample values</h2>");
                out.println("<pre>" + escape(text(_sampleValues)) + "</pre>");
            }
            out.println("</body>");
            out.println("</html>");
        }
        finally
        {
            out.close();
        }

        // Pages are keyed by component, so writing the same component twice in one locale replaces
        // its title and does not add a second index entry.
        TreeMap pages = (TreeMap)_pages.get(_locale);
        if (pages == null)
        {
            pages = new TreeMap();
            _pages.put(_locale, pages);
        }
        pages.put(_component, title);

        // This reset keeps one component's texts and properties off the next page. _locale is
        // kept, so it stays in force until set again.
        _component = null;
        _displayName = null;
        _description = null;
        _configSample = null;
        _sampleValues = null;
        _properties = new ArrayList();
    }

    /**
     * Writes index.html of the locale, linking the pages written so far.
     */
    public synchronized void generateIndex()
    {
        // Only pages of the current locale are listed. This is null when none were written, and
        // then the list is empty.
        TreeMap pages = (TreeMap)_pages.get(_locale);
        String title = text(_displayName);
        if (title.length() == 0)
        {
            title = "Help";
        }
        PrintWriter out = open("index.html");
        try
        {
            out.println("<html>");
            out.println("<head><title>" + escape(title) + "</title></head>");
            out.println("<body>");
            out.println("<h1>" + escape(title) + "</h1>");
            if (text(_description).length() != 0)
            {
                out.println("<p>" + escape(text(_description)) + "</p>");
            }
            out.println("<ul>");
            for (Iterator i = pages == null ? Collections.EMPTY_LIST.iterator() : pages.entrySet().iterator(); i.hasNext();)
            {
                Map.Entry entry = (Map.Entry)i.next();
                String component = (String)entry.getKey();
                out.println("<li><a href=\"" + escape(component) + ".html\">" + escape((String)entry.getValue()) + "</a></li>");
            }
            out.println("</ul>");
            out.println("</body>");
            out.println("</html>");
        }
        finally
        {
            out.close();
        }
        // The index texts are cleared so the next component does not take them. _pages is kept, so
        // a later index lists these pages again.
        _displayName = null;
        _description = null;
    }

    private void writeProperties(PrintWriter out)
    {
        List types = getPropertyTypes(_component);
        // The section is left out when the class declares no property types and no property
        // elements were given.
        if (types.isEmpty() && _properties.isEmpty())
        {
            return;
        }
        // Help is keyed by name, so a later element with the same name replaces an earlier one.
        // Unnamed elements are dropped.
        TreeMap help = new TreeMap();
        for (Iterator i = _properties.iterator(); i.hasNext();)
        {
            PropertyHelp ph = (PropertyHelp)i.next();
            if (ph.getName() != null)
            {
                help.put(ph.getName(), ph.getText());
            }
        }

        out.println("<h2>Properties</h2>");
        out.println("<table border=\"1\">");
        out.println("<tr><th>Name</th><th>Display Name</th><th>Default</th><th>Legal Values</th><th>Description</th></tr>");
        for (Iterator i = types.iterator(); i.hasNext();)
        {
            PropertyType pt = (PropertyType)i.next();
            String name = pt.getPropertyName();
            // The entry is removed so that only help for undeclared names is left for the rows
            // below. Trimmed empty text is "", not null, so it still hides the console help.
            String description = (String)help.remove(name);
            if (description == null)
            {
                description = pt.getConsoleHelp();
            }
            String legal = "";
            List legalValues = null;
            try
            {
                legalValues = pt.getLegalValues();
            }
            catch (RuntimeException ex)
            {
                // legal values taken from the repository are not known here
            }
            // When the legal values are unknown, the column is left empty instead of failing the
            // page.
            if (legalValues != null)
            {
                legal = ListUtil.formatListWithSeparator(legalValues, ", ");
            }
            out.println("<tr><td><code>" + escape(name) + "</code>" + (pt.isRequired() ? " (required)" : "")
                + "</td><td>" + escape(pt.getDisplayName())
                + "</td><td>" + escape(pt.getDefaultValueAsString())
                + "</td><td>" + escape(legal)
                + "</td><td>" + escape(description) + "</td></tr>");
        }
        // These are help entries matching no declared property, in name order, with only the name
        // and description filled in.
        for (Iterator i = help.entrySet().iterator(); i.hasNext();)
        {
            Map.Entry entry = (Map.Entry)i.next();
            out.println("<tr><td><code>" + escape((String)entry.getKey()) + "</code></td><td></td><td></td><td></td><td>"
                + escape((String)entry.getValue()) + "</td></tr>");
        }
        out.println("</table>");
    }

    /**
     * The public static PropertyType fields of the component class, in sort order.
     */
    private static List getPropertyTypes(String component)
    {
        List list = new ArrayList();
        // If the class is not found, only the property elements given to the task are shown.
        Class c = ThreadContext.loadClassOrReturnNullIfNotFound(component);
        if (c == null)
        {
            return list;
        }
        // getFields returns public fields only, inherited ones included. Instance fields and
        // static fields holding null are skipped.
        Field[] fields = c.getFields();
        for (int i = 0; i < fields.length; i++)
        {
            int m = fields[i].getModifiers();
            if (PropertyType.class.isAssignableFrom(fields[i].getType()) && Modifier.isStatic(m))
            {
                try
                {
                    Object pt = fields[i].get(null);
                    if (pt != null)
                    {
                        list.add(pt);
                    }
                }
                catch (IllegalAccessException ex)
                {
                    throw new SystemException(ex);
                }
            }
        }
        // The sort is stable, so fields with equal sort order keep the order getFields gave.
        // Comparing with < rather than subtracting cannot overflow.
        Collections.sort(list, new Comparator()
        {
            public int compare(Object a, Object b)
            {
                int x = ((PropertyType)a).getSortOrder();
                int y = ((PropertyType)b).getSortOrder();
                return x < y ? -1 : (x == y ? 0 : 1);
            }
        });
        return list;
    }

    private PrintWriter open(String fileName)
    {
        // For example, locale "en" and component "a.B" give HOME/html/help/en/a.B.html.
        String dir = FileUtil.pretty(SystemProperties.getHome() + "/html/help/" + _locale);
        FileUtil.mkdirs(dir + "/" + fileName);
        try
        {
            // UTF-8 is set explicitly so the page does not depend on the platform's default
            // charset.
            return new PrintWriter(new OutputStreamWriter(new FileOutputStream(dir + "/" + fileName), "UTF-8"));
        }
        catch (IOException ex)
        {
            throw new SystemException(ex);
        }
    }

    private static String text(TextElement element)
    {
        return element == null ? "" : element.getText();
    }

    private static String escape(String text)
    {
        // Null becomes an empty cell. All text is escaped, so markup in help text shows literally.
        return text == null ? "" : StringUtil.getXMLCompliantString(text);
    }
}

package com.sybase.ejb.attributes;

import com.sybase.djc.SystemException;
import com.sybase.djc.compiler.JavaCompiler;
import com.sybase.djc.util.FileUtil;
import com.sybase.djc.util.JavaPackage;
import com.sybase.djc.util.StringUtil;
import com.sybase.djc.util.ThreadContext;
import com.sybase.djc.xml.XmlWriter;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.util.Iterator;

import javax.ejb.MessageDrivenBean;
import javax.ejb.SessionBean;

/**
 * The ejb-jar of a package of components compiled with -Ddjc.generate:ejb-jar.xml=true.
 */
public abstract class CurrentEjbJar
{
    /**
     * Writes META-INF/ejb-jar.xml into the compiler's class directory. Each component of the
     * package that is a session or message-driven bean class is a bean named after the class
     * without its "Bean" suffix; a session bean's interfaces are those of the package named NAME,
     * NAMEHome, NAMELocal and NAMELocalHome, and it is stateful when an ejbCreate method takes
     * parameters.
     */
    public static void generateEjbJarXml(String javaPackage)
    {
        XmlWriter xml = new XmlWriter();
        xml.beginTag("ejb-jar", "xmlns", "http://java.sun.com/xml/ns/j2ee", "version", "2.1");
        xml.beginTag("enterprise-beans");
        for (Iterator i = JavaPackage.getComponentNames(javaPackage).iterator(); i.hasNext();)
        {
            Class bean = ThreadContext.loadClass((String)i.next());
            String prefix = StringUtil.removeSuffix(bean.getName(), "Bean");
            // Package "a.b" and class "a.b.CartBean" give prefix "a.b.Cart" and ejb-name "Cart";
            // the +1 skips the dot. This assumes the class name begins with the package name.
            String ejbName = prefix.substring(javaPackage.length() + 1);
            // A component that is neither a session nor a message-driven bean, such as an entity
            // bean, is left out of the file.
            if (SessionBean.class.isAssignableFrom(bean))
            {
                xml.beginTag("session");
                xml.text("ejb-name", ejbName);
                // Each interface tag is written only if that class loads and is an interface. The
                // order home, remote, local-home, local is the order the ejb-jar schema requires.
                textIfInterface(xml, "home", prefix + "Home");
                // The remote interface is the bare prefix, e.g. a.b.Cart.
                textIfInterface(xml, "remote", prefix);
                textIfInterface(xml, "local-home", prefix + "LocalHome");
                textIfInterface(xml, "local", prefix + "Local");
                xml.text("ejb-class", bean.getName());
                xml.text("session-type", isStateful(bean) ? "Stateful" : "Stateless");
                xml.text("transaction-type", "Container");
                xml.endTag("session");
            }
            else if (MessageDrivenBean.class.isAssignableFrom(bean))
            {
                xml.beginTag("message-driven");
                xml.text("ejb-name", ejbName);
                xml.text("ejb-class", bean.getName());
                xml.text("transaction-type", "Container");
                xml.endTag("message-driven");
            }
        }
        xml.endTag("enterprise-beans");
        xml.endTag("ejb-jar");

        String file = FileUtil.pretty(JavaCompiler.getDefaultInstance().getClassDir() + "/META-INF/ejb-jar.xml");
        FileUtil.mkdirs(file);
        try
        {
            OutputStream out = new FileOutputStream(file);
            try
            {
                // Bytes are encoded as UTF-8, independent of the platform's default charset.
                out.write(xml.toString().getBytes("UTF-8"));
            }
            finally
            {
                out.close();
            }
        }
        catch (IOException ex)
        {
            throw new SystemException(ex);
        }
    }

    private static void textIfInterface(XmlWriter xml, String tag, String name)
    {
        Class c = ThreadContext.loadClassOrReturnNullIfNotFound(name);
        if (c != null && c.isInterface())
        {
            xml.text(tag, name);
        }
    }

    /**
     * getMethods also returns inherited public methods. Any method starting with "ejbCreate" that
     * takes parameters, such as ejbCreateFor(String), makes the bean stateful.
     */
    private static boolean isStateful(Class bean)
    {
        Method[] methods = bean.getMethods();
        for (int i = 0; i < methods.length; i++)
        {
            if (methods[i].getName().startsWith("ejbCreate") && methods[i].getParameterTypes().length != 0)
            {
                return true;
            }
        }
        return false;
    }
}

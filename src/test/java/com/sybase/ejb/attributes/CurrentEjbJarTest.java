package com.sybase.ejb.attributes;

import com.sybase.djc.server.AfterLicence;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.tools.JavaCompiler;
import javax.tools.StandardJavaFileManager;
import javax.tools.ToolProvider;

import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * The project's compiler run on a package of components with "@ejb." tags, asked for the
 * package's ejb-jar.xml.
 */
public class CurrentEjbJarTest
{
    /**
     * A fresh directory per test, holding the home, the sources, the classes and the output.
     */
    @TempDir
    Path temp;

    @Test
    void compilerWritesEjbJarXmlOfTaggedBeans() throws Exception {
        Path home = AfterLicence.newHome(temp);
        Path src = temp.resolve("src");
        Files.createDirectories(src.resolve("shop"));
        // A remote interface, its home and a session bean of package shop. The ejb-jar.xml is
        // expected to pair them under the name Cart.
        Files.write(src.resolve("shop/Cart.java"), ("package shop; public interface Cart extends javax.ejb.EJBObject {"
            + " int add(String item) throws java.rmi.RemoteException; }").getBytes("UTF-8"));
        Files.write(src.resolve("shop/CartHome.java"), ("package shop; public interface CartHome extends javax.ejb.EJBHome {"
            + " Cart create(String owner) throws javax.ejb.CreateException, java.rmi.RemoteException; }").getBytes("UTF-8"));
        // The bean's javadoc carries an @ejb. tag. No tag names the session type, and the check
        // below expects Stateful.
        Files.write(src.resolve("shop/CartBean.java"), ("package shop;\n/**\n * @ejb.NoAutoInit\n */\n"
            + "public class CartBean implements javax.ejb.SessionBean { private int n; public void ejbCreate(String owner) {}"
            + " public int add(String item) { return ++n; } public void setSessionContext(javax.ejb.SessionContext c) {}"
            + " public void ejbRemove() {} public void ejbActivate() {} public void ejbPassivate() {} }").getBytes("UTF-8"));
        File classes = temp.resolve("classes").toFile();
        classes.mkdirs();
        List<File> files = new ArrayList<>();
        for (String name : new String[] { "Cart", "CartHome", "CartBean" }) {
            files.add(src.resolve("shop/" + name + ".java").toFile());
        }
        // The package is compiled first, because the project's compiler run takes these classes on
        // its class path.
        JavaCompiler javac = ToolProvider.getSystemJavaCompiler();
        StandardJavaFileManager fm = javac.getStandardFileManager(null, null, null);
        assertTrue(javac.getTask(null, fm, null, Arrays.asList("-d", classes.getPath()), null,
            fm.getJavaFileObjectsFromFiles(files)).call());

        Path out = temp.resolve("out");
        // djc.generate:ejb-jar.xml asks for the descriptor, djc.classDir is where
        // META-INF/ejb-jar.xml is written, and "shop.*" selects the package. The run's output
        // becomes the failure message if no file appears.
        String run = AfterLicence.run(home, "-Ddjc.sourcePath=" + src, "-Ddjc.generate:ejb-jar.xml=true", "-Ddjc.classDir=" + out,
            "-cp", classes + File.pathSeparator + AfterLicence.classPath(home),
            "com.sybase.djc.bootstrap.StartApplication", "com.sybase.djc.compiler.JavaCompiler", "default", "shop.*");

        Path xml = out.resolve("META-INF/ejb-jar.xml");
        assertTrue(Files.exists(xml), run);
        String text = new String(Files.readAllBytes(xml), "UTF-8");
        assertTrue(text.contains("<ejb-name>Cart</ejb-name>"), text);
        assertTrue(text.contains("<home>shop.CartHome</home>"), text);
        assertTrue(text.contains("<remote>shop.Cart</remote>"), text);
        assertTrue(text.contains("<session-type>Stateful</session-type>"), text);
    }
}

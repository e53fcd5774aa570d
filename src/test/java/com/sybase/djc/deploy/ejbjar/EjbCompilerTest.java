package com.sybase.djc.deploy.ejbjar;

import com.sybase.djc.deploy.DeployModuleInfo;
import com.sybase.djc.properties.SystemProperties;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;

import javax.tools.JavaCompiler;
import javax.tools.StandardJavaFileManager;
import javax.tools.ToolProvider;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

public class EjbCompilerTest
{
    /**
     * Three beans. Cart is a stateful session bean with a remote home, Item a CMP 2.x entity with
     * local interfaces only, and Audit a message-driven bean on AuditQueue. The single binding
     * asserted below rests on Cart being the only bean with a remote home.
     */
    private static final String EJB_JAR_XML =
        "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
        + "<ejb-jar xmlns=\"http://java.sun.com/xml/ns/j2ee\" version=\"2.1\">\n"
        + " <enterprise-beans>\n"
        + "  <session>\n"
        + "   <ejb-name>Cart</ejb-name><home>shop.CartHome</home><remote>shop.Cart</remote>\n"
        + "   <ejb-class>shop.CartBean</ejb-class><session-type>Stateful</session-type>\n"
        + "   <transaction-type>Container</transaction-type>\n"
        + "   <ejb-ref><ejb-ref-name>ejb/Item</ejb-ref-name><ejb-ref-type>Entity</ejb-ref-type>\n"
        + "    <home>shop.ItemHome</home><remote>shop.Item</remote><ejb-link>Item</ejb-link></ejb-ref>\n"
        + "  </session>\n"
        + "  <entity>\n"
        + "   <ejb-name>Item</ejb-name><local-home>shop.ItemLocalHome</local-home><local>shop.ItemLocal</local>\n"
        + "   <ejb-class>shop.ItemBean</ejb-class><persistence-type>Container</persistence-type>\n"
        + "   <prim-key-class>java.lang.String</prim-key-class><reentrant>False</reentrant>\n"
        + "   <cmp-version>2.x</cmp-version><abstract-schema-name>Item</abstract-schema-name>\n"
        + "   <cmp-field><field-name>id</field-name></cmp-field><primkey-field>id</primkey-field>\n"
        + "  </entity>\n"
        + "  <message-driven>\n"
        + "   <ejb-name>Audit</ejb-name><ejb-class>shop.AuditBean</ejb-class>\n"
        + "   <transaction-type>Container</transaction-type>\n"
        + "   <activation-config><activation-config-property>\n"
        + "    <activation-config-property-name>destination</activation-config-property-name>\n"
        + "    <activation-config-property-value>AuditQueue</activation-config-property-value>\n"
        + "   </activation-config-property></activation-config>\n"
        + "  </message-driven>\n"
        + " </enterprise-beans>\n"
        + " <assembly-descriptor>\n"
        + "  <container-transaction><method><ejb-name>Cart</ejb-name><method-name>*</method-name></method>\n"
        + "   <trans-attribute>Supports</trans-attribute></container-transaction>\n"
        + " </assembly-descriptor>\n"
        + "</ejb-jar>\n";

    /**
     * Pairs of file path and source. Index 7 is AuditBean's source, which
     * beanWithoutEjbCreateIsRefused edits, so the order must stay.
     */
    private static final String[] SOURCES = {
        "shop/Cart.java", "package shop; public interface Cart extends javax.ejb.EJBObject {"
            + " int add(String item) throws java.rmi.RemoteException; }",
        "shop/CartHome.java", "package shop; public interface CartHome extends javax.ejb.EJBHome {"
            + " Cart create() throws javax.ejb.CreateException, java.rmi.RemoteException; }",
        "shop/CartBean.java", "package shop; public class CartBean implements javax.ejb.SessionBean {"
            + " private int n; public void ejbCreate() {} public int add(String item) { return ++n; }"
            + " public void setSessionContext(javax.ejb.SessionContext c) {} public void ejbRemove() {}"
            + " public void ejbActivate() {} public void ejbPassivate() {} }",
        "shop/AuditBean.java", "package shop; public class AuditBean implements javax.ejb.MessageDrivenBean,"
            + " javax.jms.MessageListener { public void ejbCreate() {} public void onMessage(javax.jms.Message m) {}"
            + " public void setMessageDrivenContext(javax.ejb.MessageDrivenContext c) {} public void ejbRemove() {} }",
        "shop/ItemLocal.java", "package shop; public interface ItemLocal extends javax.ejb.EJBLocalObject { String getId(); }",
        "shop/ItemLocalHome.java", "package shop; public interface ItemLocalHome extends javax.ejb.EJBLocalHome {"
            + " ItemLocal create(String id) throws javax.ejb.CreateException;"
            + " ItemLocal findByPrimaryKey(String id) throws javax.ejb.FinderException; }",
        "shop/ItemBean.java", "package shop; public abstract class ItemBean implements javax.ejb.EntityBean {"
            + " public abstract String getId(); public abstract void setId(String id);"
            + " public String ejbCreate(String id) { setId(id); return null; } public void ejbPostCreate(String id) {}"
            + " public void setEntityContext(javax.ejb.EntityContext c) {} public void unsetEntityContext() {}"
            + " public void ejbActivate() {} public void ejbPassivate() {} public void ejbLoad() {} public void ejbStore() {}"
            + " public void ejbRemove() {} }",
    };

    @BeforeAll
    static void home() throws IOException
    {
        // Kept when already set, as when another test in the same JVM chose the home; otherwise a
        // fresh temporary directory.
        if (System.getProperty("djc.home") == null)
        {
            System.setProperty("djc.home", Files.createTempDirectory("djc-home").toString());
        }
    }

    /**
     * Deploying a jar writes its configuration script with the class loader, package and one
     * component per bean, and keeps the remote home binding of the beans that have one.
     */
    @Test
    void deployWritesConfigurationAndBindings() throws IOException
    {
        File jar = jar(SOURCES);

        DeployModuleInfo dmi = new DeployModuleInfo();
        dmi.archiveFile = jar;
        List args = new ArrayList();
        // -package names the deployed module; it becomes the entity name and the
        // ejb.components.shoptest prefix.
        args.add("-package");
        args.add("shoptest");
        EjbCompiler compiler = EjbCompiler.getInstance();
        compiler.init(args, dmi);
        compiler.run();

        assertEquals("shoptest", dmi.entityName);
        assertTrue(new File(SystemProperties.getHome() + "/deploy/ejbjars/shoptest.jar").exists());

        List bindings = compiler.getBindingInfo();
        // Only Cart: Item has local interfaces only, and Audit is message-driven.
        assertEquals(1, bindings.size());
        BindingInfo bi = (BindingInfo) bindings.get(0);
        assertEquals("Cart", bi.ejbName);
        assertEquals("Session", bi.ejbType);
        // The name of the archive built by jar(), not of the deployed copy.
        assertEquals("ShopBeans.jar", bi.jarName);
        assertEquals("ejb.components.shoptest.CartRemoteHome", bi.remoteHomeComponent);

        String script = new String(Files.readAllBytes(new File(dmi.configFileName).toPath()), "UTF-8");
        assertTrue(script.contains("<setProperties classLoader=\"ejb.components.shoptest\">"), script);
        assertTrue(script.contains("<setProperties package=\"ejb.components.shoptest\""), script);
        assertTrue(script.contains("<setProperties component=\"ejb.components.shoptest.Item\""), script);
        // The descriptor's Supports on Cart appears under the name Supported.
        assertTrue(script.contains("<transaction type=\"Supported\"/>"), script);
        assertTrue(script.contains("component=\"ejb.components.shoptest.ItemRemoteHome\""), script);
        assertTrue(script.contains("<messageListener queue="), script);
        assertTrue(script.contains("<bind name=\"ejb.components.shoptest.CartRemote\" component=\"ejb.components.shoptest.CartRemote\"/>"), script);
        assertTrue(script.contains("<start component=\"ejb.components.shoptest.Audit\"/>"), script);
        assertTrue(script.contains("<djc package=\"ejb.components.shoptest\""), script);
        // The data source is a property reference named after the module and the bean, not a fixed
        // name.
        assertTrue(script.contains("<persistentObject dataSource=\"${ejbjar.shoptest.Item.cmp.dataSource}\"/>"), script);
        // One generated class per bean and interface named, plus PackageInfo, under the deployed
        // module's directory.
        for (String generated : new String[] { "PackageInfo", "Cart", "CartRemote", "CartRemoteHome", "Audit", "Item", "ItemLocal", "ItemLocalHome" })
        {
            assertTrue(new File(SystemProperties.getHome() + "/deploy/ejbjars/shoptest/ejb/components/shoptest/" + generated + ".class").exists(), generated);
        }
        assertTrue(script.contains("value=\"AuditQueue\""), script);
    }

    /**
     * A message-driven bean without ejbCreate() is refused.
     */
    @Test
    void beanWithoutEjbCreateIsRefused() throws IOException
    {
        String[] sources = SOURCES.clone();
        // Index 7 is AuditBean's source; only its ejbCreate() is taken out, and the rest still
        // compiles.
        sources[7] = sources[7].replace("public void ejbCreate() {}", "");
        DeployModuleInfo dmi = new DeployModuleInfo();
        dmi.archiveFile = jar(sources);
        List args = new ArrayList();
        args.add("-package");
        // A package of its own, so its output does not meet the shoptest module of the other test.
        args.add("shopnocreate");
        EjbCompiler compiler = EjbCompiler.getInstance();
        compiler.init(args, dmi);

        // init accepts the jar; the refusal only comes from run.
        assertThrows(EjbCompilerException.class, compiler::run);
    }

    /** The beans' classes, compiled, and the descriptor, in ShopBeans.jar. */
    private static File jar(String[] sources) throws IOException
    {
        File dir = Files.createTempDirectory("ejbjar").toFile();
        List<File> files = new ArrayList<>();
        // Even indexes are paths, and each odd one is the source for the path before it.
        for (int i = 0; i < sources.length; i += 2)
        {
            File file = new File(dir, "src/" + sources[i]);
            file.getParentFile().mkdirs();
            Files.write(file.toPath(), sources[i + 1].getBytes("UTF-8"));
            files.add(file);
        }
        File classes = new File(dir, "classes");
        classes.mkdirs();
        JavaCompiler javac = ToolProvider.getSystemJavaCompiler();
        StandardJavaFileManager fm = javac.getStandardFileManager(null, null, null);
        // The test stops here when the sources do not compile, e.g. when the javax.ejb or
        // javax.jms types cannot be found.
        assertTrue(javac.getTask(null, fm, null, Arrays.asList("-d", classes.getPath()), null,
            fm.getJavaFileObjectsFromFiles(files)).call());

        File jar = new File(dir, "ShopBeans.jar");
        JarOutputStream out = new JarOutputStream(new FileOutputStream(jar));
        // The descriptor comes first, then every file in shop/; the sources declare no other
        // package.
        out.putNextEntry(new JarEntry("META-INF/ejb-jar.xml"));
        out.write(EJB_JAR_XML.getBytes("UTF-8"));
        out.closeEntry();
        for (File file : new File(classes, "shop").listFiles())
        {
            out.putNextEntry(new JarEntry("shop/" + file.getName()));
            out.write(Files.readAllBytes(file.toPath()));
            out.closeEntry();
        }
        out.close();
        return jar;
    }
}

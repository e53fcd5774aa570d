package com.sybase.ejb.server;

import com.sybase.djc.server.AfterLicence;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * An ejb-jar with a container-managed and a bean-managed entity bean, deployed with DeployTool,
 * served by the server's steps after the licence, and used by a client in a JVM of its own.
 */
public class EntityBeanTest
{
    private static final String[] BEANS = {
        "hello/Account.java", "package hello; public interface Account extends javax.ejb.EJBObject {"
            + " String getOwner() throws java.rmi.RemoteException; int getBalance() throws java.rmi.RemoteException;"
            + " void deposit(int amount) throws java.rmi.RemoteException; }",
        "hello/AccountHome.java", "package hello; public interface AccountHome extends javax.ejb.EJBHome {"
            + " Account create(String id, String owner, int balance) throws javax.ejb.CreateException, java.rmi.RemoteException;"
            + " Account findByPrimaryKey(String id) throws javax.ejb.FinderException, java.rmi.RemoteException;"
            + " java.util.Collection findByOwner(String owner) throws javax.ejb.FinderException, java.rmi.RemoteException; }",
        // container-managed: id, owner and balance are its cmp-fields
        "hello/AccountBean.java", "package hello; public abstract class AccountBean implements javax.ejb.EntityBean {"
            + " public abstract String getId(); public abstract void setId(String id);"
            + " public abstract String getOwner(); public abstract void setOwner(String owner);"
            + " public abstract int getBalance(); public abstract void setBalance(int balance);"
            + " public String ejbCreate(String id, String owner, int balance) { setId(id); setOwner(owner); setBalance(balance); return null; }"
            + " public void ejbPostCreate(String id, String owner, int balance) {}"
            + " public void deposit(int amount) { setBalance(getBalance() + amount); }"
            + " public void setEntityContext(javax.ejb.EntityContext c) {} public void unsetEntityContext() {}"
            + " public void ejbActivate() {} public void ejbPassivate() {} public void ejbLoad() {} public void ejbStore() {}"
            + " public void ejbRemove() {} }",
        "hello/Note.java", "package hello; public interface Note extends javax.ejb.EJBObject {"
            + " String getText() throws java.rmi.RemoteException; void setText(String text) throws java.rmi.RemoteException; }",
        "hello/NoteHome.java", "package hello; public interface NoteHome extends javax.ejb.EJBHome {"
            + " Note create(Integer id, String text) throws javax.ejb.CreateException, java.rmi.RemoteException;"
            + " Note findByPrimaryKey(Integer id) throws javax.ejb.FinderException, java.rmi.RemoteException;"
            + " java.util.Collection findByText(String text) throws javax.ejb.FinderException, java.rmi.RemoteException; }",
        // bean-managed: its rows through JDBC on the data source of its resource-ref
        "hello/NoteBean.java", "package hello; import java.sql.*; import javax.ejb.*;"
            + " public class NoteBean implements EntityBean { private EntityContext ctx; private Integer id; private String text;"
            + " private Connection connect() throws Exception { Connection c = ((javax.sql.DataSource) new javax.naming.InitialContext()"
            + ".lookup(\"java:comp/env/jdbc/Notes\")).getConnection(); Statement s = c.createStatement();"
            + " s.execute(\"create table if not exists note (id int primary key, text varchar(100))\"); s.close(); return c; }"
            + " private int update(String sql, Object a, Object b) { try { Connection c = connect(); PreparedStatement ps = c.prepareStatement(sql);"
            + " ps.setObject(1, a); if (b != null) ps.setObject(2, b); int n = ps.executeUpdate(); ps.close(); c.close(); return n; }"
            + " catch (Exception ex) { throw new EJBException(ex); } }"
            + " private java.util.List query(String sql, Object a) { try { Connection c = connect(); PreparedStatement ps = c.prepareStatement(sql);"
            + " ps.setObject(1, a); ResultSet rs = ps.executeQuery(); java.util.List l = new java.util.ArrayList();"
            + " while (rs.next()) l.add(rs.getObject(1)); rs.close(); ps.close(); c.close(); return l; }"
            + " catch (Exception ex) { throw new EJBException(ex); } }"
            + " public Integer ejbCreate(Integer id, String text) throws CreateException {"
            + " if (!query(\"select id from note where id = ?\", id).isEmpty()) throw new DuplicateKeyException(\"note \" + id);"
            + " update(\"insert into note (id, text) values (?, ?)\", id, text); this.id = id; this.text = text; return id; }"
            + " public void ejbPostCreate(Integer id, String text) {}"
            + " public Integer ejbFindByPrimaryKey(Integer id) throws FinderException {"
            + " if (query(\"select id from note where id = ?\", id).isEmpty()) throw new ObjectNotFoundException(\"note \" + id); return id; }"
            + " public java.util.Collection ejbFindByText(String text) { return query(\"select id from note where text = ?\", text); }"
            + " public void ejbLoad() { id = (Integer) ctx.getPrimaryKey(); text = (String) query(\"select text from note where id = ?\", id).get(0); }"
            + " public void ejbStore() { update(\"update note set text = ? where id = ?\", text, id); }"
            + " public void ejbRemove() { update(\"delete from note where id = ?\", ctx.getPrimaryKey(), null); }"
            + " public String getText() { return text; } public void setText(String t) { text = t; }"
            + " public void setEntityContext(EntityContext c) { ctx = c; } public void unsetEntityContext() {}"
            + " public void ejbActivate() {} public void ejbPassivate() {} }",
    };

    private static final String EJB_JAR_XML =
        "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
        + "<ejb-jar xmlns=\"http://java.sun.com/xml/ns/j2ee\" version=\"2.1\">\n"
        + " <enterprise-beans>\n"
        + "  <entity><ejb-name>Account</ejb-name><home>hello.AccountHome</home><remote>hello.Account</remote>\n"
        + "   <ejb-class>hello.AccountBean</ejb-class><persistence-type>Container</persistence-type>\n"
        + "   <prim-key-class>java.lang.String</prim-key-class><reentrant>false</reentrant><cmp-version>2.x</cmp-version>\n"
        + "   <abstract-schema-name>Acct</abstract-schema-name>\n"
        + "   <cmp-field><field-name>id</field-name></cmp-field><cmp-field><field-name>owner</field-name></cmp-field>\n"
        + "   <cmp-field><field-name>balance</field-name></cmp-field><primkey-field>id</primkey-field>\n"
        + "   <query><query-method><method-name>findByOwner</method-name>\n"
        + "    <method-params><method-param>java.lang.String</method-param></method-params></query-method>\n"
        + "    <ejb-ql>SELECT OBJECT(a) FROM Acct AS a WHERE a.owner = ?1</ejb-ql></query></entity>\n"
        + "  <entity><ejb-name>Note</ejb-name><home>hello.NoteHome</home><remote>hello.Note</remote>\n"
        + "   <ejb-class>hello.NoteBean</ejb-class><persistence-type>Bean</persistence-type>\n"
        + "   <prim-key-class>java.lang.Integer</prim-key-class><reentrant>false</reentrant>\n"
        + "   <resource-ref><res-ref-name>jdbc/Notes</res-ref-name><res-type>javax.sql.DataSource</res-type>\n"
        + "    <res-auth>Container</res-auth></resource-ref></entity>\n"
        + " </enterprise-beans>\n"
        + " <assembly-descriptor>\n"
        + "  <container-transaction><method><ejb-name>Account</ejb-name><method-name>*</method-name></method>\n"
        + "   <method><ejb-name>Note</ejb-name><method-name>*</method-name></method>\n"
        + "   <trans-attribute>Required</trans-attribute></container-transaction>\n"
        + " </assembly-descriptor>\n"
        + "</ejb-jar>\n";

    private static final String[] CLIENTS = {
        // args: port, password; each line printed is what the client saw
        "EntityClient.java", "import hello.*; import javax.naming.*; public class EntityClient {"
            + " static void print(Object o) { System.out.println(o); }"
            + " public static void main(String[] a) throws Exception { java.util.Properties p = new java.util.Properties();"
            + " p.put(Context.INITIAL_CONTEXT_FACTORY, \"com.sybase.ejb.client.InitialContextFactory\");"
            + " p.put(Context.PROVIDER_URL, \"iiop://127.0.0.1:\" + a[0]);"
            + " p.put(Context.SECURITY_PRINCIPAL, \"admin@system\"); p.put(Context.SECURITY_CREDENTIALS, a[1]);"
            + " Context ctx = new InitialContext(p);"
            + " AccountHome accounts = (AccountHome) ctx.lookup(\"bank_ejb/Account\");"
            + " accounts.create(\"a1\", \"ann\", 10); accounts.create(\"a2\", \"bob\", 20);"
            + " print(\"account a1 \" + accounts.findByPrimaryKey(\"a1\").getOwner());"
            + " java.util.Iterator i = accounts.findByOwner(\"bob\").iterator();"
            + " print(\"owner bob \" + ((Account) i.next()).getBalance() + \" \" + i.hasNext());"
            + " accounts.findByPrimaryKey(\"a1\").deposit(5); print(\"balance a1 \" + accounts.findByPrimaryKey(\"a1\").getBalance());"
            + " accounts.findByPrimaryKey(\"a2\").remove();"
            + " try { accounts.findByPrimaryKey(\"a2\"); } catch (javax.ejb.FinderException ex) { print(\"removed a2 \" + ex.getClass().getName()); }"
            + " try { accounts.create(\"a1\", \"cy\", 1); } catch (javax.ejb.CreateException ex) { print(\"again a1 \" + ex.getClass().getName()); }"
            + " NoteHome notes = (NoteHome) ctx.lookup(\"bank_ejb/Note\");"
            + " notes.create(Integer.valueOf(1), \"one\"); notes.create(Integer.valueOf(2), \"two\");"
            + " print(\"note 1 \" + notes.findByPrimaryKey(Integer.valueOf(1)).getText());"
            + " i = notes.findByText(\"two\").iterator();"
            + " print(\"text two \" + ((Note) i.next()).getPrimaryKey() + \" \" + i.hasNext());"
            + " notes.findByPrimaryKey(Integer.valueOf(1)).setText(\"uno\"); print(\"note 1 \" + notes.findByPrimaryKey(Integer.valueOf(1)).getText());"
            + " notes.findByPrimaryKey(Integer.valueOf(2)).remove();"
            + " try { notes.findByPrimaryKey(Integer.valueOf(2)); } catch (javax.ejb.FinderException ex) { print(\"removed 2 \" + ex.getClass().getName()); }"
            + " try { notes.create(Integer.valueOf(1), \"eins\"); } catch (javax.ejb.CreateException ex) { print(\"again 1 \" + ex.getClass().getName()); } } }",
    };

    @TempDir
    static Path temp;

    static Path home;
    static Process process;

    @BeforeAll
    static void deployAndLaunch() throws Exception {
        home = AfterLicence.newHome(temp);
        File classes = EjbContainerTest.compile(temp.resolve("beans"), BEANS, null);
        File jar = temp.resolve("bank_ejb.jar").toFile();
        EjbContainerTest.jar(jar, classes, "META-INF/ejb-jar.xml", EJB_JAR_XML, null);
        String deploy = AfterLicence.run(home, "com.sybase.djc.bootstrap.StartApplication",
                                         "com.sybase.djc.deploy.DeployTool", "default", jar.getPath());
        assertTrue(Files.exists(home.resolve("deploy/ejbjars/bank_ejb/ejb/components/bank_ejb/Account_DJC.class")), deploy);
        process = AfterLicence.launch(home);
    }

    @AfterAll
    static void stop() {
        if (process != null) {
            process.destroyForcibly();
        }
    }

    /**
     * Two entities of each bean are created, found by key and by a finder, one changed and found
     * again, one removed; finding the removed one and creating a key twice are refused.
     */
    @Test
    void clientCreatesFindsChangesAndRemovesEntities() throws Exception {
        File classes = temp.resolve("beans/classes").toFile();
        for (File bean : new File(classes, "hello").listFiles()) {
            if (bean.getName().endsWith("Bean.class")) {
                bean.delete();
            }
        }
        EjbContainerTest.compile(temp.resolve("clients"), CLIENTS, classes);
        String clientClassPath = classes + File.pathSeparator + temp.resolve("clients/classes") + File.pathSeparator
            + AfterLicence.classPath(home);
        String port = String.valueOf(AfterLicence.port(home, "iiop1"));
        String out = AfterLicence.run(home, "-cp", clientClassPath, "EntityClient", port, AfterLicence.ADMIN_PASSWORD);
        assertTrue(out.contains("account a1 ann\nowner bob 20 false\nbalance a1 15\n"
            + "removed a2 javax.ejb.ObjectNotFoundException\nagain a1 javax.ejb.DuplicateKeyException\n"), out);
        assertTrue(out.contains("note 1 one\ntext two 2 false\nnote 1 uno\n"
            + "removed 2 javax.ejb.ObjectNotFoundException\nagain 1 javax.ejb.DuplicateKeyException\n"), out);
    }
}

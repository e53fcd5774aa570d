package com.sybase.ejb.server;

import com.sybase.djc.deploy.DeployToolTest;
import com.sybase.djc.deploy.Modules;
import com.sybase.djc.server.AfterLicence;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;

import javax.tools.JavaCompiler;
import javax.tools.StandardJavaFileManager;
import javax.tools.ToolProvider;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * An ejb-jar with stateless and stateful session beans and container-managed and bean-managed
 * entity beans, deployed with DeployTool, served by the server's steps after the licence, and
 * called by clients in JVMs of their own.
 */
public class EjbContainerTest
{
    /**
     * Pairs of source path and source text, as compile reads them: the interfaces and beans of one
     * ejb-jar, package hello.
     */
    private static final String[] BEANS = {
        "hello/Hello.java", "package hello; public interface Hello extends javax.ejb.EJBObject {"
            + " String sayHello(String name) throws java.rmi.RemoteException; }",
        "hello/HelloHome.java", "package hello; public interface HelloHome extends javax.ejb.EJBHome {"
            + " Hello create() throws javax.ejb.CreateException, java.rmi.RemoteException; }",
        "hello/Counter.java", "package hello; public interface Counter extends javax.ejb.EJBObject {"
            + " int next() throws java.rmi.RemoteException; String state() throws java.rmi.RemoteException; }",
        "hello/CounterHome.java", "package hello; public interface CounterHome extends javax.ejb.EJBHome {"
            + " Counter create(int start) throws javax.ejb.CreateException, java.rmi.RemoteException; }",
        // the greeting is its env-entry; "!" tells that the call runs in a transaction
        "hello/HelloBean.java", "package hello; public class HelloBean implements javax.ejb.SessionBean {"
            + " private javax.ejb.SessionContext ctx; public void ejbCreate() {}"
            + " public String sayHello(String name) { try { return new javax.naming.InitialContext()"
            + ".lookup(\"java:comp/env/greeting\") + \", \" + name + (ctx.getRollbackOnly() ? \"?\" : \"!\"); }"
            + " catch (javax.naming.NamingException ex) { throw new javax.ejb.EJBException(ex); } }"
            + " public void setSessionContext(javax.ejb.SessionContext c) { ctx = c; } public void ejbRemove() {}"
            + " public void ejbActivate() {} public void ejbPassivate() {} }",
        // state: the count, how often it was passivated and activated, whether it has its context
        "hello/CounterBean.java", "package hello; public class CounterBean implements javax.ejb.SessionBean {"
            + " private int count, passivated, activated; private javax.ejb.SessionContext ctx;"
            + " public void ejbCreate(int start) { count = start; } public int next() { return ++count; }"
            + " public String state() { return count + \" \" + passivated + \" \" + activated + \" \" + (ctx.getEJBHome() != null); }"
            + " public void setSessionContext(javax.ejb.SessionContext c) { ctx = c; } public void ejbRemove() {}"
            + " public void ejbActivate() { activated++; } public void ejbPassivate() { passivated++; } }",
        "hello/Account.java", "package hello; public interface Account extends javax.ejb.EJBObject {"
            + " String getOwner() throws java.rmi.RemoteException; int getBalance() throws java.rmi.RemoteException;"
            + " void deposit(int amount) throws java.rmi.RemoteException; }",
        "hello/AccountHome.java", "package hello; public interface AccountHome extends javax.ejb.EJBHome {"
            + " Account create(String id, String owner, int balance) throws javax.ejb.CreateException, java.rmi.RemoteException;"
            + " Account findByPrimaryKey(String id) throws javax.ejb.FinderException, java.rmi.RemoteException;"
            + " java.util.Collection findByOwner(String owner) throws javax.ejb.FinderException, java.rmi.RemoteException;"
            + " java.util.Collection owners(int min) throws javax.ejb.FinderException, java.rmi.RemoteException;"
            + " int balanceOf(String id) throws javax.ejb.FinderException, java.rmi.RemoteException;"
            + " int total(int min) throws javax.ejb.FinderException, java.rmi.RemoteException; }",
        "hello/AccountLocal.java", "package hello; public interface AccountLocal extends javax.ejb.EJBLocalObject { int getBalance(); }",
        "hello/AccountLocalHome.java", "package hello; public interface AccountLocalHome extends javax.ejb.EJBLocalHome {"
            + " AccountLocal create(String id, String owner, int balance) throws javax.ejb.CreateException;"
            + " AccountLocal findByPrimaryKey(String id) throws javax.ejb.FinderException; }",
        // container-managed: id, owner and balance are its cmp-fields; its home methods run its ejbSelect methods
        "hello/AccountBean.java", "package hello; public abstract class AccountBean implements javax.ejb.EntityBean {"
            + " public abstract String getId(); public abstract void setId(String id);"
            + " public abstract String getOwner(); public abstract void setOwner(String owner);"
            + " public abstract int getBalance(); public abstract void setBalance(int balance);"
            + " public String ejbCreate(String id, String owner, int balance) { setId(id); setOwner(owner); setBalance(balance); return null; }"
            + " public void ejbPostCreate(String id, String owner, int balance) {}"
            + " public void deposit(int amount) { setBalance(getBalance() + amount); }"
            + " public abstract java.util.Collection ejbSelectOwners(int min) throws javax.ejb.FinderException;"
            + " public abstract int ejbSelectBalance(String id) throws javax.ejb.FinderException;"
            + " public java.util.Collection ejbHomeOwners(int min) throws javax.ejb.FinderException { return new java.util.TreeSet(ejbSelectOwners(min)); }"
            + " public int ejbHomeBalanceOf(String id) throws javax.ejb.FinderException { return ejbSelectBalance(id); }"
            + " public abstract java.util.Collection ejbSelectRich(int min) throws javax.ejb.FinderException;"
            + " public int ejbHomeTotal(int min) throws javax.ejb.FinderException { int t = 0;"
            + " for (Object o : ejbSelectRich(min)) t += ((AccountLocal) o).getBalance(); return t; }"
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
        // the jobs of the entity homes from a bean: Account's local ones, Note's remote ones; prefix keys its accounts
        "hello/TellerBean.java", "package hello; import javax.ejb.*; public class TellerBean implements SessionBean {"
            + " public String sayHello(String prefix) { try { javax.naming.Context ctx = new javax.naming.InitialContext();"
            + " AccountLocalHome accounts = (AccountLocalHome) ctx.lookup(\"java:comp/env/ejb/Account\");"
            + " accounts.create(prefix + 1, \"tom\", 1); accounts.create(prefix + 2, \"tom\", 2);"
            + " String out = \"local identical \" + accounts.findByPrimaryKey(prefix + 1).isIdentical(accounts.findByPrimaryKey(prefix + 1))"
            + " + \" \" + accounts.findByPrimaryKey(prefix + 1).isIdentical(accounts.findByPrimaryKey(prefix + 2));"
            + " accounts.remove(prefix + 1); try { accounts.findByPrimaryKey(prefix + 1); } catch (ObjectNotFoundException ex) { out += \"\\nlocal removed\"; }"
            + " NoteHome notes = (NoteHome) ctx.lookup(\"java:comp/env/ejb/Note\"); EJBMetaData md = notes.getEJBMetaData();"
            + " Note note = ((NoteHome) notes.create(Integer.valueOf(40), \"forty\").getEJBHome()).create(Integer.valueOf(41), \"forty-one\");"
            + " out += \"\\nnote metadata \" + md.getRemoteInterfaceClass().getName() + \" \" + md.getPrimaryKeyClass().getName() + \" \" + note.getText();"
            + " notes.remove(Integer.valueOf(40)); notes.remove(note.getHandle());"
            + " for (int i = 40; i < 42; i++) try { notes.findByPrimaryKey(Integer.valueOf(i)); } catch (ObjectNotFoundException ex) { out += \"\\nnote removed \" + i; }"
            + " return out; } catch (Exception ex) { throw new EJBException(ex); } }"
            + " public void ejbCreate() {} public void setSessionContext(SessionContext c) {} public void ejbRemove() {}"
            + " public void ejbActivate() {} public void ejbPassivate() {} }",
    };

    /**
     * Timed deploys CounterBean a second time under its own name, so its short timeouts leave
     * Counter alone. Teller reuses Hello's home and remote interfaces. "&gt;" is the escaped ">"
     * of the EJB-QL. Only Hello, Account and Note have container transactions (Required).
     */
    private static final String EJB_JAR_XML =
        "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
        + "<ejb-jar xmlns=\"http://java.sun.com/xml/ns/j2ee\" version=\"2.1\">\n"
        + " <enterprise-beans>\n"
        + "  <session><ejb-name>Hello</ejb-name><home>hello.HelloHome</home><remote>hello.Hello</remote>\n"
        + "   <ejb-class>hello.HelloBean</ejb-class><session-type>Stateless</session-type>\n"
        + "   <transaction-type>Container</transaction-type>\n"
        + "   <env-entry><env-entry-name>greeting</env-entry-name><env-entry-type>java.lang.String</env-entry-type>\n"
        + "    <env-entry-value>Hello</env-entry-value></env-entry></session>\n"
        + "  <session><ejb-name>Counter</ejb-name><home>hello.CounterHome</home><remote>hello.Counter</remote>\n"
        + "   <ejb-class>hello.CounterBean</ejb-class><session-type>Stateful</session-type>\n"
        + "   <transaction-type>Container</transaction-type></session>\n"
        + "  <session><ejb-name>Timed</ejb-name><home>hello.CounterHome</home><remote>hello.Counter</remote>\n"
        + "   <ejb-class>hello.CounterBean</ejb-class><session-type>Stateful</session-type>\n"
        + "   <transaction-type>Container</transaction-type></session>\n"
        + "  <session><ejb-name>Teller</ejb-name><home>hello.HelloHome</home><remote>hello.Hello</remote>\n"
        + "   <ejb-class>hello.TellerBean</ejb-class><session-type>Stateless</session-type><transaction-type>Container</transaction-type>\n"
        + "   <ejb-ref><ejb-ref-name>ejb/Note</ejb-ref-name><ejb-ref-type>Entity</ejb-ref-type><home>hello.NoteHome</home>\n"
        + "    <remote>hello.Note</remote><ejb-link>Note</ejb-link></ejb-ref>\n"
        + "   <ejb-local-ref><ejb-ref-name>ejb/Account</ejb-ref-name><ejb-ref-type>Entity</ejb-ref-type><local-home>hello.AccountLocalHome</local-home>\n"
        + "    <local>hello.AccountLocal</local><ejb-link>Account</ejb-link></ejb-local-ref></session>\n"
        + "  <entity><ejb-name>Account</ejb-name><home>hello.AccountHome</home><remote>hello.Account</remote>\n"
        + "   <local-home>hello.AccountLocalHome</local-home><local>hello.AccountLocal</local>\n"
        + "   <ejb-class>hello.AccountBean</ejb-class><persistence-type>Container</persistence-type>\n"
        + "   <prim-key-class>java.lang.String</prim-key-class><reentrant>false</reentrant><cmp-version>2.x</cmp-version>\n"
        + "   <abstract-schema-name>Acct</abstract-schema-name>\n"
        + "   <cmp-field><field-name>id</field-name></cmp-field><cmp-field><field-name>owner</field-name></cmp-field>\n"
        + "   <cmp-field><field-name>balance</field-name></cmp-field><primkey-field>id</primkey-field>\n"
        + "   <query><query-method><method-name>findByOwner</method-name>\n"
        + "    <method-params><method-param>java.lang.String</method-param></method-params></query-method>\n"
        + "    <ejb-ql>SELECT OBJECT(a) FROM Acct AS a WHERE a.owner = ?1</ejb-ql></query>\n"
        + "   <query><query-method><method-name>ejbSelectOwners</method-name><method-params><method-param>int</method-param></method-params>\n"
        + "    </query-method><ejb-ql>SELECT a.owner FROM Acct AS a WHERE a.balance &gt;= ?1</ejb-ql></query>\n"
        + "   <query><query-method><method-name>ejbSelectBalance</method-name><method-params><method-param>java.lang.String</method-param>\n"
        + "    </method-params></query-method><ejb-ql>SELECT a.balance FROM Acct AS a WHERE a.id = ?1</ejb-ql></query>\n"
        + "   <query><query-method><method-name>ejbSelectRich</method-name><method-params><method-param>int</method-param></method-params>\n"
        + "    </query-method><ejb-ql>SELECT OBJECT(a) FROM Acct AS a WHERE a.balance &gt;= ?1</ejb-ql></query></entity>\n"
        + "  <entity><ejb-name>Note</ejb-name><home>hello.NoteHome</home><remote>hello.Note</remote>\n"
        + "   <ejb-class>hello.NoteBean</ejb-class><persistence-type>Bean</persistence-type>\n"
        + "   <prim-key-class>java.lang.Integer</prim-key-class><reentrant>false</reentrant>\n"
        + "   <resource-ref><res-ref-name>jdbc/Notes</res-ref-name><res-type>javax.sql.DataSource</res-type>\n"
        + "    <res-auth>Container</res-auth></resource-ref></entity>\n"
        + " </enterprise-beans>\n"
        + " <assembly-descriptor>\n"
        + "  <container-transaction><method><ejb-name>Hello</ejb-name><method-name>*</method-name></method>\n"
        + "   <method><ejb-name>Account</ejb-name><method-name>*</method-name></method>\n"
        + "   <method><ejb-name>Note</ejb-name><method-name>*</method-name></method>\n"
        + "   <trans-attribute>Required</trans-attribute></container-transaction>\n"
        + " </assembly-descriptor>\n"
        + "</ejb-jar>\n";

    /**
     * Pairs of file name and source. They are compiled against the hello interfaces only, after
     * the bean classes are deleted. HomeClient extends EntityClient for print and connect, so both
     * belong in the same compile.
     */
    private static final String[] CLIENTS = {
        // args: port, password
        "EjbClient.java", "import hello.*; import javax.naming.*; public class EjbClient {"
            + " public static void main(String[] a) throws Exception { java.util.Properties p = new java.util.Properties();"
            + " p.put(Context.INITIAL_CONTEXT_FACTORY, \"com.sybase.ejb.client.InitialContextFactory\");"
            + " p.put(Context.PROVIDER_URL, \"iiop://127.0.0.1:\" + a[0]);"
            + " p.put(Context.SECURITY_PRINCIPAL, \"admin@system\"); p.put(Context.SECURITY_CREDENTIALS, a[1]);"
            + " Context ctx = new InitialContext(p);"
            + " System.out.println(((HelloHome) ctx.lookup(\"hello_ejb/Hello\")).create().sayHello(\"world\"));"
            + " CounterHome home = (CounterHome) ctx.lookup(\"hello_ejb/Counter\");"
            + " Counter first = home.create(10); Counter second = home.create(100);"
            + " System.out.println(\"counts \" + first.next() + \" \" + second.next() + \" \" + first.next());"
            + " first.remove(); try { first.next(); } catch (java.rmi.RemoteException ex) { System.out.println(ex); } } }",
        "AppClient.java", "public class AppClient { public static void main(String[] a) throws Exception {"
            + " System.out.println(((hello.HelloHome) new javax.naming.InitialContext().lookup(\"hello_ejb/Hello\"))"
            + ".create().sayHello(\"app client\")); } }",
        // args: port; the login is the JVM's (java.naming.security.*)
        "HandleClient.java", "import hello.*; import java.io.*; public class HandleClient {"
            + " public static void main(String[] a) throws Exception { java.util.Properties p = new java.util.Properties();"
            + " for (String k : new String[] { javax.naming.Context.SECURITY_PRINCIPAL, javax.naming.Context.SECURITY_CREDENTIALS }) p.put(k, System.getProperty(k));"
            + " p.put(javax.naming.Context.INITIAL_CONTEXT_FACTORY, \"com.sybase.ejb.client.InitialContextFactory\");"
            + " p.put(javax.naming.Context.PROVIDER_URL, \"iiop://127.0.0.1:\" + a[0]);"
            + " CounterHome home = (CounterHome) new javax.naming.InitialContext(p).lookup(\"hello_ejb/Counter\");"
            + " Counter first = home.create(10), second = home.create(20); first.next();"
            + " ByteArrayOutputStream bytes = new ByteArrayOutputStream(); new ObjectOutputStream(bytes).writeObject(first.getHandle());"
            + " javax.ejb.Handle handle = (javax.ejb.Handle) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();"
            + " Counter again = (Counter) handle.getEJBObject(); System.out.println(\"again \" + again.next());"
            + " System.out.println(\"identical \" + first.isIdentical(again) + \" \" + first.isIdentical(second));"
            + " javax.ejb.EJBMetaData md = home.getEJBMetaData(); System.out.println(\"metadata \" + md.getHomeInterfaceClass().getName()"
            + " + \" \" + md.getRemoteInterfaceClass().getName() + \" \" + md.isStatelessSession());"
            + " System.out.println(\"home handle \" + ((CounterHome) home.getHomeHandle().getEJBHome()).create(5).next());"
            + " home.remove(handle); try { first.next(); } catch (java.rmi.RemoteException ex) { System.out.println(\"handle removed\"); }"
            + " try { home.remove(\"k\"); } catch (javax.ejb.RemoveException ex) { System.out.println(\"by key \" + ex.getMessage()); } } }",
        // args: port, password; idle: unused past the remove timeout, used: called within it, rested: past the passivate timeout
        "TimeoutClient.java", "import hello.*; import javax.naming.*; public class TimeoutClient {"
            + " public static void main(String[] a) throws Exception { java.util.Properties p = new java.util.Properties();"
            + " p.put(Context.INITIAL_CONTEXT_FACTORY, \"com.sybase.ejb.client.InitialContextFactory\");"
            + " p.put(Context.PROVIDER_URL, \"iiop://127.0.0.1:\" + a[0]);"
            + " p.put(Context.SECURITY_PRINCIPAL, \"admin@system\"); p.put(Context.SECURITY_CREDENTIALS, a[1]);"
            + " CounterHome home = (CounterHome) new InitialContext(p).lookup(\"hello_ejb/Timed\");"
            + " Counter idle = home.create(0), used = home.create(100), rested = home.create(50); idle.next(); used.next(); rested.next();"
            + " for (int i = 0; i < 8; i++) { Thread.sleep(1500); used.next(); if (i == 2) System.out.println(\"rested \" + rested.state()); }"
            + " System.out.println(\"used \" + used.state());"
            + " try { idle.next(); } catch (java.rmi.RemoteException ex) { System.out.println(ex); } } }",
        // args: port, password; each line printed is what the client saw
        "EntityClient.java", "import hello.*; import javax.naming.*; public class EntityClient {"
            + " static void print(Object o) { System.out.println(o); }"
            + " static Context connect(String[] a) throws Exception { java.util.Properties p = new java.util.Properties();"
            + " p.put(Context.INITIAL_CONTEXT_FACTORY, \"com.sybase.ejb.client.InitialContextFactory\");"
            + " p.put(Context.PROVIDER_URL, \"iiop://127.0.0.1:\" + a[0]);"
            + " p.put(Context.SECURITY_PRINCIPAL, \"admin@system\"); p.put(Context.SECURITY_CREDENTIALS, a[1]);"
            + " return new InitialContext(p); }"
            + " public static void main(String[] a) throws Exception { Context ctx = connect(a);"
            + " AccountHome accounts = (AccountHome) ctx.lookup(\"hello_ejb/Account\");"
            + " accounts.create(\"a1\", \"ann\", 10); accounts.create(\"a2\", \"bob\", 20);"
            + " print(\"account a1 \" + accounts.findByPrimaryKey(\"a1\").getOwner());"
            + " java.util.Iterator i = accounts.findByOwner(\"bob\").iterator();"
            + " print(\"owner bob \" + ((Account) i.next()).getBalance() + \" \" + i.hasNext());"
            + " accounts.findByPrimaryKey(\"a1\").deposit(5); print(\"balance a1 \" + accounts.findByPrimaryKey(\"a1\").getBalance());"
            + " print(\"same a1 \" + accounts.findByPrimaryKey(\"a1\").isIdentical(accounts.findByPrimaryKey(\"a1\")));"
            + " accounts.findByPrimaryKey(\"a2\").remove();"
            + " try { accounts.findByPrimaryKey(\"a2\"); } catch (javax.ejb.FinderException ex) { print(\"removed a2 \" + ex.getClass().getName()); }"
            + " try { accounts.create(\"a1\", \"cy\", 1); } catch (javax.ejb.CreateException ex) { print(\"again a1 \" + ex.getClass().getName()); }"
            + " NoteHome notes = (NoteHome) ctx.lookup(\"hello_ejb/Note\");"
            + " notes.create(Integer.valueOf(1), \"one\"); notes.create(Integer.valueOf(2), \"two\");"
            + " print(\"note 1 \" + notes.findByPrimaryKey(Integer.valueOf(1)).getText());"
            + " i = notes.findByText(\"two\").iterator();"
            + " print(\"text two \" + ((Note) i.next()).getPrimaryKey() + \" \" + i.hasNext());"
            + " notes.findByPrimaryKey(Integer.valueOf(1)).setText(\"uno\"); print(\"note 1 \" + notes.findByPrimaryKey(Integer.valueOf(1)).getText());"
            + " notes.findByPrimaryKey(Integer.valueOf(2)).remove();"
            + " try { notes.findByPrimaryKey(Integer.valueOf(2)); } catch (javax.ejb.FinderException ex) { print(\"removed 2 \" + ex.getClass().getName()); }"
            + " try { notes.create(Integer.valueOf(1), \"eins\"); } catch (javax.ejb.CreateException ex) { print(\"again 1 \" + ex.getClass().getName()); } } }",
        // args: port, password; the entity homes' jobs here, then in the Teller bean
        "HomeClient.java", "import hello.*; import javax.naming.*; public class HomeClient extends EntityClient {"
            + " public static void main(String[] a) throws Exception { Context ctx = connect(a);"
            + " AccountHome accounts = (AccountHome) ctx.lookup(\"hello_ejb/Account\");"
            + " Account h1 = accounts.create(\"h1\", \"hal\", 1000), h2 = accounts.create(\"h2\", \"ida\", 2000); accounts.create(\"h3\", \"joe\", 999);"
            + " print(\"owners \" + accounts.owners(1000) + \" balance h2 \" + accounts.balanceOf(\"h2\") + \" total \" + accounts.total(1000));"
            + " try { accounts.balanceOf(\"h9\"); } catch (javax.ejb.ObjectNotFoundException ex) { print(\"no balance h9\"); }"
            + " javax.ejb.EJBMetaData md = accounts.getEJBMetaData();"
            + " print(\"metadata \" + md.getHomeInterfaceClass().getName() + \" \" + md.getRemoteInterfaceClass().getName()"
            + " + \" \" + md.isSession() + \" \" + md.getPrimaryKeyClass().getName());"
            + " print(\"typed home \" + ((AccountHome) h1.getEJBHome()).create(\"h4\", \"kim\", 4).getOwner());"
            + " accounts.remove(\"h1\"); accounts.remove(h2.getHandle());"
            + " for (String id : new String[] { \"h1\", \"h2\" }) try { accounts.findByPrimaryKey(id); }"
            + " catch (javax.ejb.ObjectNotFoundException ex) { print(\"removed \" + id); }"
            + " print(((HelloHome) ctx.lookup(\"hello_ejb/Teller\")).create().sayHello(\"t\")); } }",
    };

    /** An application client of calc_ejb.jar's Calc: args a, b. */
    private static final String CALC_CLIENT =
        "package calc; public class CalcClient { public static void main(String[] a) throws Exception {"
        + " CalcHome home = (CalcHome) new javax.naming.InitialContext().lookup(\"java:comp/env/ejb/Calc\");"
        + " System.out.println(a[0] + \" + \" + a[1] + \" = \" + home.create().add(Integer.parseInt(a[0]), Integer.parseInt(a[1]))); } }";

    /**
     * Static, so one home, deployment and server serve every test.
     */
    @TempDir
    static Path temp;

    static Path home;
    static String port;
    static String clientClassPath;
    static Process process;

    @BeforeAll
    static void deployAndLaunch() throws Exception {
        home = AfterLicence.newHome(temp);
        // No extra class path beyond the compiler's default.
        File classes = compile(temp.resolve("beans"), BEANS, null);
        File jar = temp.resolve("hello_ejb.jar").toFile();
        // The ejb-jar holds the descriptor and every class file directly under hello, beans
        // included.
        jar(jar, classes, "META-INF/ejb-jar.xml", EJB_JAR_XML, null);
        // the timeouts of Timed, as its configuration sets them
        Files.write(home.resolve("config/ejbjar-hello_ejb-user.xml"), ("<project name=\"ejbjar-hello_ejb-user\"><target name=\"configure-user\">"
            + "<setProperties component=\"ejb.components.hello_ejb.Timed\"><ejbRemove timeout=\"8\"/><ejbPassivate timeout=\"1\"/>"
            + "</setProperties></target></project>\n").getBytes("UTF-8"));
        // DeployTool reads config/ejbjar-hello_ejb-user.xml, so that file is written first. The
        // check that follows looks for a class the deploy generates for Counter's remote
        // interface.
        String deploy = AfterLicence.run(home, "com.sybase.djc.bootstrap.StartApplication",
                                         "com.sybase.djc.deploy.DeployTool", "default", jar.getPath());
        assertTrue(Files.exists(home.resolve("deploy/ejbjars/hello_ejb/ejb/components/hello_ejb/CounterRemote_DJC.class")), deploy);

        // the clients have the interfaces, not the beans
        for (File bean : new File(classes, "hello").listFiles()) {
            // The beans are deleted only after the jar holds them, so the clients compile and run
            // with the interfaces alone.
            if (bean.getName().endsWith("Bean.class")) {
                bean.delete();
            }
        }
        compile(temp.resolve("clients"), CLIENTS, classes);
        // The interfaces, then the clients, then the home's class path.
        clientClassPath = classes + File.pathSeparator + temp.resolve("clients/classes") + File.pathSeparator
            + AfterLicence.classPath(home);
        // Read before deployCalcAndItsClients, which writes this port into the clients' -user.xml
        // files.
        port = String.valueOf(AfterLicence.port(home, "iiop1"));
        deployCalcAndItsClients();
        // Properties text that ends at "credentials=", so each write below appends its own
        // password.
        String server = "java.naming.provider.url=iiop\\://127.0.0.1\\:" + port
            + "\njava.naming.security.principal=admin@system\njava.naming.security.credentials=";
        // The provider named srv, which helloclient.properties names as ejbProvider=srv.
        write("Instance/com/sybase/ejb/client/EjbProvider/srv.properties", server + AfterLicence.ADMIN_PASSWORD);
        String factory = "java.naming.factory.initial=com.sybase.ejb.client.InitialContextFactory\n" + server;
        // Two factory settings for CheckLogin: srv with the admin password, and wrong with a bad
        // one.
        write("Instance/com/sybase/ejb/client/InitialContextFactory/srv.properties", factory + AfterLicence.ADMIN_PASSWORD);
        write("Instance/com/sybase/ejb/client/InitialContextFactory/wrong.properties", factory + "wrong1");

        // the server's start sets the naming factory before the licence step
        process = AfterLicence.launch(home);
    }

    @AfterAll
    static void stop() {
        // Null when the set-up failed before the launch.
        if (process != null) {
            process.destroyForcibly();
        }
    }

    /**
     * The stateless bean answers in a transaction with its env-entry; each stateful session keeps
     * its own count across calls, and a removed one is refused.
     */
    @Test
    void clientCallsStatelessAndStatefulBeans() throws Exception {
        // first starts at 10 and second at 100, so the counts are 11, 101, then 12 from first.
        // Calling first after its remove gives NoSuchObjectException.
        String out = AfterLicence.run(home, "-cp", clientClassPath, "EjbClient", port, AfterLicence.ADMIN_PASSWORD);
        assertTrue(out.contains("Hello, world!"), out);
        assertTrue(out.contains("counts 11 101 12"), out);
        assertTrue(out.contains("NoSuchObjectException"), out);
    }

    @Test
    void wrongPasswordIsRefused() throws Exception {
        String out = AfterLicence.run(home, "-cp", clientClassPath, "EjbClient", port, "wrong1");
        // The refused login comes back as the CORBA NO_PERMISSION exception, and no call is made.
        assertTrue(out.contains("NO_PERMISSION"), out);
        assertFalse(out.contains("Hello, world"), out);
    }

    @Test
    void checkLoginThroughTheEjbFactory() throws Exception {
        // The argument is the factory class, then after ":" the name of its properties in the
        // Repository.
        String ok = AfterLicence.run(home, "com.sybase.djc.naming.CheckLogin", "com.sybase.ejb.client.InitialContextFactory:srv");
        assertTrue(ok.contains("Logged in."), ok);
        String wrong = AfterLicence.run(home, "com.sybase.djc.naming.CheckLogin", "com.sybase.ejb.client.InitialContextFactory:wrong");
        assertTrue(wrong.contains("Login failed. Please check the username and password."), wrong);
    }

    /**
     * The client jar names its type and provider; the container makes them its naming environment.
     */
    @Test
    void applicationClientContainerRunsClientJar() throws Exception {
        File jar = temp.resolve("helloclient.jar").toFile();
        // The jar holds only the properties entry and names AppClient as Main-Class. The classes
        // come from clientClassPath.
        jar(jar, null, "META-INF/helloclient.properties", "clientType=ejb\nejbProvider=srv\n", "AppClient");
        String out = AfterLicence.run(home, "-cp", clientClassPath, "com.sybase.djc.client.Main", "-client", jar.getPath());
        assertTrue(out.contains("Hello, app client!"), out);
    }

    /**
     * The client's ejb-ref ../calc_ejb.jar#Calc is bound to what the server's name service gives
     * for it; an ejb-ref to a bean that is not deployed is not bound.
     */
    @Test
    void applicationClientEjbRefReachesItsBean() throws Exception {
        // calcclient is named as deployed, not by a jar path. The -D options and "5", "7" follow
        // the client's name on Main's command line.
        String out = AfterLicence.run(home, "com.sybase.djc.client.Main", "-client", "calcclient", "-Djava.naming.security.principal=admin@system",
                                      "-Djava.naming.security.credentials=" + AfterLicence.ADMIN_PASSWORD, "5", "7");
        assertTrue(out.contains("5 + 7 = 12"), out);
        out = AfterLicence.run(home, "com.sybase.djc.client.Main", "-client", "lostclient", "-Djava.naming.security.principal=admin@system",
                               "-Djava.naming.security.credentials=" + AfterLicence.ADMIN_PASSWORD, "5", "7");
        // lostclient links #Gone, which calc_ejb.jar has not, so the lookup fails and no sum is
        // printed.
        assertTrue(out.contains("NameNotFoundException: java:comp/env/ejb/Calc"), out);
        assertFalse(out.contains(" = "), out);
    }

    /**
     * A handle, serialized and read back, gives the same session; isIdentical tells sessions
     * apart; the home gives its metadata and a handle of its own, and removes a session by its
     * handle but not by a key.
     */
    @Test
    void handlesIdentityAndMetaData() throws Exception {
        // HandleClient takes its login from these system properties rather than from arguments.
        String out = AfterLicence.run(home, "-Djava.naming.security.principal=admin@system", "-Djava.naming.security.credentials="
                                      + AfterLicence.ADMIN_PASSWORD, "-cp", clientClassPath, "HandleClient", port);
        // first starts at 10 and is called once (11), so "again 12" proves the handle read back
        // reaches the same session.
        assertTrue(out.contains("again 12"), out);
        assertTrue(out.contains("identical true false"), out);
        // Counter is stateful, so isStatelessSession is false.
        assertTrue(out.contains("metadata hello.CounterHome hello.Counter false"), out);
        // The home handle creates a session at 5, whose next() gives 6. The session removed by its
        // handle is then refused. Remove by key throws RemoveException, printed after "by key ".
        assertTrue(out.contains("home handle 6\nhandle removed\nby key "), out);
    }

    /**
     * Timed (remove after 8 s idle, passivate after 1 s): a session idle past 8 s is gone, one
     * called every 1.5 s goes on, one idle 4.5 s was passivated and is activated with its state.
     */
    @Test
    void statefulSessionsTimeOut() throws Exception {
        // 8 sleeps of 1.5 s make 12 s. idle goes unused past the 8 s remove timeout. used starts
        // at 100 and is called 1 + 8 times, so it reaches 109. rested is first asked for its state
        // at i == 2, after 4.5 s idle, past the 1 s passivate timeout.
        String out = AfterLicence.run(home, "-cp", clientClassPath, "TimeoutClient", port, AfterLicence.ADMIN_PASSWORD);
        // 50 + 1 = 51, passivated once and activated once, and "true" because its SessionContext
        // is set again after activation.
        assertTrue(out.contains("rested 51 1 1 true"), out);
        assertTrue(out.contains("used 109 "), out);
        assertTrue(out.contains("NoSuchObjectException"), out);
    }

    /**
     * Two entities of each bean are created, found by key and by a finder, one changed and found
     * again (and identical to itself), one removed; finding the removed one and creating a key
     * twice are refused.
     */
    @Test
    void clientCreatesFindsChangesAndRemovesEntities() throws Exception {
        String out = AfterLicence.run(home, "-cp", clientClassPath, "EntityClient", port, AfterLicence.ADMIN_PASSWORD);
        // a1 is 10 + 5 = 15. bob owns only a2, hence false. A missing key gives
        // ObjectNotFoundException and a repeated key gives DuplicateKeyException.
        assertTrue(out.contains("account a1 ann\nowner bob 20 false\nbalance a1 15\nsame a1 true\n"
            + "removed a2 javax.ejb.ObjectNotFoundException\nagain a1 javax.ejb.DuplicateKeyException\n"), out);
        // For Note these exceptions come from NoteBean's own JDBC lookups, since it is
        // bean-managed.
        assertTrue(out.contains("note 1 one\ntext two 2 false\nnote 1 uno\n"
            + "removed 2 javax.ejb.ObjectNotFoundException\nagain 1 javax.ejb.DuplicateKeyException\n"), out);
    }

    /**
     * The entity homes, from a client JVM and from a session bean: home methods through the
     * bean's ejbSelect methods (the matching cmp-field values, one value, none, the matching
     * entities' local objects), the entity
     * home's metadata, a typed home from a remote object, local identity, and remove by key and
     * by handle, after which the entities are not found.
     */
    @Test
    void entityHomesFromClientAndBean() throws Exception {
        String out = AfterLicence.run(home, "-cp", clientClassPath, "HomeClient", port, AfterLicence.ADMIN_PASSWORD);
        // owners(1000) holds balances of 1000 or more: hal 1000 and ida 2000, not joe 999. The
        // TreeSet sorts them, so the order is [hal, ida]. The total is 1000 + 2000 = 3000, and h4
        // is created after it. h9 has no row, so the single-value select throws
        // ObjectNotFoundException.
        assertTrue(out.contains("owners [hal, ida] balance h2 2000 total 3000\nno balance h9\n"
            + "metadata hello.AccountHome hello.Account false java.lang.String\ntyped home kim\nremoved h1\nremoved h2\n"), out);
        // Teller's prefix is "t", so its accounts are t1 and t2. Note 41 is created through the
        // home of note 40's remote object. Both notes are then removed, by key and by handle.
        assertTrue(out.contains("local identical true false\nlocal removed\n"
            + "note metadata hello.Note java.lang.Integer forty-one\nnote removed 40\nnote removed 41\n"), out);
    }

    /**
     * calc_ejb.jar and two application clients of it (calcclient links ../calc_ejb.jar#Calc,
     * lostclient a bean the jar has not), deployed, their provider URL set in their -user.xml and
     * configured.
     */
    private static void deployCalcAndItsClients() throws Exception {
        // The calc jar is built from DeployToolTest's descriptor and sources.
        deploy(Modules.jar(temp.resolve("calc_ejb.jar"), "META-INF/ejb-jar.xml", DeployToolTest.EJB_JAR_XML,
                           Modules.classes(DeployToolTest.EJB_SOURCES)));
        for (String client : new String[] { "calcclient", "lostclient" }) {
            // Both clients are the same except the ejb-link: ../calc_ejb.jar#Calc for calcclient
            // and #Gone for lostclient.
            String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<application-client xmlns=\"http://java.sun.com/xml/ns/j2ee\" version=\"1.4\">\n"
                + " <display-name>" + client + "</display-name>\n"
                + " <ejb-ref><ejb-ref-name>ejb/Calc</ejb-ref-name><ejb-ref-type>Session</ejb-ref-type><home>calc.CalcHome</home>"
                + "<remote>calc.Calc</remote><ejb-link>../calc_ejb.jar#" + (client.equals("calcclient") ? "Calc" : "Gone") + "</ejb-link></ejb-ref>\n"
                + "</application-client>\n";
            // The first two calc sources give the client the interfaces it casts to, and
            // CalcClient is the Main-Class.
            Path jar = Modules.jar(temp.resolve(client + ".jar"), "META-INF/application-client.xml", xml, "Main-Class", "calc.CalcClient",
                                   Modules.classes(DeployToolTest.EJB_SOURCES[0], DeployToolTest.EJB_SOURCES[1], CALC_CLIENT));
            deploy(jar);
            // Uses the iiop port, which must already be set when this runs.
            Files.write(home.resolve("config/appclient-" + client + "-user.xml"), ("<project name=\"appclient-" + client + "-user\">"
                + "<property name=\"ejb.provider.url\" value=\"iiop://127.0.0.1:" + port + "\"/></project>\n").getBytes("UTF-8"));
            // run-ant-config.sh is run through sh. Success needs both exit code 0 and "BUILD
            // SUCCESSFUL".
            ProcessBuilder configure = new ProcessBuilder("sh", home.resolve("bin/run-ant-config.sh").toString(), "configure",
                                                          "appclient-" + client).redirectErrorStream(true);
            configure.environment().put("CLASSPATH", AfterLicence.classPath(home));
            Process process = configure.start();
            String out = new String(process.getInputStream().readAllBytes(), "UTF-8");
            assertTrue(process.waitFor() == 0 && out.contains("BUILD SUCCESSFUL"), out);
        }
    }

    private static void deploy(Path module) throws Exception {
        // The next line expects the "deploy OK" line that -printOK asks for.
        String out = AfterLicence.run(home, "com.sybase.djc.bootstrap.StartApplication", "com.sybase.djc.deploy.DeployTool",
                                      "default", "-printOK", module.toString());
        assertTrue(out.contains("deploy OK"), out);
    }

    /** Sources given as name, text pairs, compiled into dir/classes. */
    private static File compile(Path dir, String[] sources, File classPath) throws IOException {
        List<File> files = new ArrayList<>();
        // Steps by two over name and text pairs. An odd-length array throws on the last name.
        for (int i = 0; i < sources.length; i += 2) {
            Path file = dir.resolve("src/" + sources[i]);
            Files.createDirectories(file.getParent());
            Files.write(file, sources[i + 1].getBytes("UTF-8"));
            files.add(file.toFile());
        }
        File classes = dir.resolve("classes").toFile();
        classes.mkdirs();
        List<String> options = new ArrayList<>(Arrays.asList("-d", classes.getPath()));
        // Without a class path, javac gets no -cp option.
        if (classPath != null) {
            options.add("-cp");
            // The given directory comes ahead of the test's own class path.
            options.add(classPath + File.pathSeparator + System.getProperty("java.class.path"));
        }
        JavaCompiler javac = ToolProvider.getSystemJavaCompiler();
        StandardJavaFileManager fm = javac.getStandardFileManager(null, null, null);
        assertTrue(javac.getTask(null, fm, null, options, null, fm.getJavaFileObjectsFromFiles(files)).call());
        return classes;
    }

    /**
     * Writes the text entry first, then, when classes is given, the files directly under its hello
     * directory.
     */
    private static void jar(File jar, File classes, String entry, String text, String mainClass) throws IOException {
        java.util.jar.Manifest manifest = new java.util.jar.Manifest();
        manifest.getMainAttributes().putValue("Manifest-Version", "1.0");
        // Main-Class is set only when one is given, as for the client jar that runs AppClient.
        if (mainClass != null) {
            manifest.getMainAttributes().putValue("Main-Class", mainClass);
        }
        try (JarOutputStream out = new JarOutputStream(new FileOutputStream(jar), manifest)) {
            out.putNextEntry(new JarEntry(entry));
            out.write(text.getBytes("UTF-8"));
            out.closeEntry();
            if (classes != null) {
                for (File file : new File(classes, "hello").listFiles()) {
                    out.putNextEntry(new JarEntry("hello/" + file.getName()));
                    out.write(Files.readAllBytes(file.toPath()));
                    out.closeEntry();
                }
            }
        }
    }

    private static void write(String repositoryFile, String text) throws IOException {
        Path file = home.resolve("Repository/" + repositoryFile);
        Files.createDirectories(file.getParent());
        // Repository files are properties, written in ISO-8859-1, the encoding Properties reads.
        Files.write(file, text.getBytes("ISO-8859-1"));
    }
}

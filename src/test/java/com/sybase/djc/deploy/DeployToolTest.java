package com.sybase.djc.deploy;

import com.sybase.djc.client.ApplicationClient;
import com.sybase.djc.properties.sync.SyncPropsTool;
import com.sybase.djc.server.AfterLicence;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * DeployTool and UndeployTool as a user runs them (StartApplication, instance "default") on a
 * home copy, one module kind at a time.
 */
public class DeployToolTest
{
    public static final String EJB_JAR_XML =
        "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
        + "<!DOCTYPE ejb-jar PUBLIC \"-//Sun Microsystems, Inc.//DTD Enterprise JavaBeans 2.0//EN\""
        + " \"http://java.sun.com/dtd/ejb-jar_2_0.dtd\">\n"
        + "<ejb-jar><enterprise-beans><session>\n"
        + " <ejb-name>Calc</ejb-name><home>calc.CalcHome</home><remote>calc.Calc</remote>\n"
        + " <ejb-class>calc.CalcBean</ejb-class><session-type>Stateless</session-type>\n"
        + " <transaction-type>Container</transaction-type>\n"
        + "</session></enterprise-beans></ejb-jar>\n";

    public static final String[] EJB_SOURCES = {
        "package calc; public interface Calc extends javax.ejb.EJBObject { int add(int a, int b) throws java.rmi.RemoteException; }",
        "package calc; public interface CalcHome extends javax.ejb.EJBHome { Calc create() throws javax.ejb.CreateException, java.rmi.RemoteException; }",
        "package calc; public class CalcBean implements javax.ejb.SessionBean { public void ejbCreate() {} public int add(int a, int b) { return a + b; }"
        + " public void setSessionContext(javax.ejb.SessionContext c) {} public void ejbRemove() {} public void ejbActivate() {} public void ejbPassivate() {} }"
    };

    static final String WEB_XML =
        "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
        + "<web-app xmlns=\"http://java.sun.com/xml/ns/j2ee\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\""
        + " xsi:schemaLocation=\"http://java.sun.com/xml/ns/j2ee http://java.sun.com/xml/ns/j2ee/web-app_2_4.xsd\" version=\"2.4\">\n"
        + " <servlet><servlet-name>hello</servlet-name><servlet-class>greet.Hello</servlet-class></servlet>\n"
        + " <servlet-mapping><servlet-name>hello</servlet-name><url-pattern>/hello</url-pattern></servlet-mapping>\n"
        + "</web-app>\n";

    static final String SERVLET =
        "package greet; public class Hello extends javax.servlet.http.HttpServlet {"
        + " protected void doGet(javax.servlet.http.HttpServletRequest q, javax.servlet.http.HttpServletResponse r)"
        + " throws java.io.IOException { r.getWriter().print(\"hello servlet\"); } }";

    @TempDir
    static Path temp;

    static Path home;

    @BeforeAll
    static void home() throws Exception {
        home = AfterLicence.newHome(temp);
    }

    /** The war of one servlet and one JSP. */
    public static Path war(Path file) throws Exception {
        return Modules.jar(file, "WEB-INF/web.xml", WEB_XML, "hi.jsp", "<%= \"hello \" + \"jsp\" %>\n",
                           prefixed("WEB-INF/classes/", Modules.classes(SERVLET)));
    }

    static String deploy(Path module) throws Exception {
        return AfterLicence.run(home, "com.sybase.djc.bootstrap.StartApplication", "com.sybase.djc.deploy.DeployTool",
                                "default", "-printOK", module.toString());
    }

    static String undeploy(String... args) throws Exception {
        String[] command = new String[args.length + 4];
        command[0] = "com.sybase.djc.bootstrap.StartApplication";
        command[1] = "com.sybase.djc.deploy.UndeployTool";
        command[2] = "default";
        command[3] = "-Ddjc.echoLog=true";
        System.arraycopy(args, 0, command, 4, args.length);
        return AfterLicence.run(home, command);
    }

    @Test
    void ejbJarDeploysListsAndUndeploys() throws Exception {
        Path jar = Modules.jar(temp.resolve("calc.jar"), "META-INF/ejb-jar.xml", EJB_JAR_XML, Modules.classes(EJB_SOURCES));
        String out = deploy(jar);
        assertTrue(out.contains("deploy OK"), out);
        assertTrue(out.contains("[echo] configure: ejbjar-calc"), out);
        assertTrue(Files.exists(home.resolve("Repository/Component/ejb/components/calc/Calc.properties")), out);

        out = undeploy("-undeployListOnly", "ejbjar-calc");
        assertTrue(out.contains(home.resolve("deploy/ejbjars/calc.jar").toString()), out);
        assertFalse(out.contains("undeploy: ejbjar-calc"), out);
        assertTrue(Files.exists(home.resolve("config/ejbjar-calc.xml")), out);
        assertTrue(Files.exists(home.resolve("deploy/ejbjars/calc.jar")), out);

        out = undeploy("ejbjar-calc");
        assertTrue(out.contains("[echo] undeploy: ejbjar-calc"), out);
        assertTrue(out.contains("Undeployed: ejbjar calc"), out);
        assertFalse(Files.exists(home.resolve("config/ejbjar-calc.xml")), out);
        assertFalse(Files.exists(home.resolve("deploy/ejbjars/calc.jar")), out);
    }

    /** Without overwrite, a jar whose ejbjar-NAME.xml names a deployed package leaves that package as it was. */
    @Test
    void jarRenamedToADeployedPackageIsRefusedWithoutOverwrite() throws Exception {
        Path kept = Modules.jar(temp.resolve("kept.jar"), "META-INF/ejb-jar.xml", EJB_JAR_XML, Modules.classes(EJB_SOURCES));
        String out = deploy(kept);
        assertTrue(out.contains("deploy OK"), out);
        byte[] deployed = Files.readAllBytes(home.resolve("deploy/ejbjars/kept.jar"));

        Path other = Modules.jar(temp.resolve("other.jar"), "META-INF/ejb-jar.xml", EJB_JAR_XML,
                                 "META-INF/ejbjar-kept.xml", new String(Files.readAllBytes(home.resolve("config/ejbjar-kept.xml")), "UTF-8"),
                                 Modules.classes(EJB_SOURCES));
        out = AfterLicence.run(home, "com.sybase.djc.bootstrap.StartApplication", "com.sybase.djc.deploy.DeployTool",
                               "default", "-printOK", "-overwrite", "false", other.toString());
        assertFalse(out.contains("deploy OK"), out);
        assertArrayEquals(deployed, Files.readAllBytes(home.resolve("deploy/ejbjars/kept.jar")), out);

        out = undeploy("ejbjar-kept");
        assertTrue(out.contains("Undeployed: ejbjar kept"), out);
    }

    @Test
    void earDeploysItsModulesAndUndeploysThem() throws Exception {
        String application =
            "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
            + "<application xmlns=\"http://java.sun.com/xml/ns/j2ee\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\""
            + " xsi:schemaLocation=\"http://java.sun.com/xml/ns/j2ee http://java.sun.com/xml/ns/j2ee/application_1_4.xsd\" version=\"1.4\">\n"
            + " <display-name>both</display-name>\n"
            + " <module><ejb>calc.jar</ejb></module>\n"
            + " <module><web><web-uri>hello.war</web-uri><context-root>hello</context-root></web></module>\n"
            + "</application>\n";
        Path jar = Modules.jar(temp.resolve("ear/calc.jar"), "META-INF/ejb-jar.xml", EJB_JAR_XML, Modules.classes(EJB_SOURCES));
        Path war = war(temp.resolve("ear/hello.war"));
        Path ear = Modules.jar(temp.resolve("both.ear"), "META-INF/application.xml", application,
                               "calc.jar", Files.readAllBytes(jar), "hello.war", Files.readAllBytes(war));
        String out = deploy(ear);
        assertTrue(out.contains("deploy OK"), out);
        for (String config : new String[] { "application-both", "ejbjar-both.calc", "webapp-both.hello" }) {
            assertTrue(Files.exists(home.resolve("config/" + config + ".xml")), config + "\n" + out);
        }

        out = undeploy("application-both");
        assertTrue(out.contains("[echo] undeploy: ejbjar-both.calc"), out);
        assertTrue(out.contains("[echo] undeploy: webapp-both.hello"), out);
        for (String config : new String[] { "application-both", "ejbjar-both.calc", "webapp-both.hello" }) {
            assertFalse(Files.exists(home.resolve("config/" + config + ".xml")), config + "\n" + out);
        }
        assertFalse(Files.exists(home.resolve("deploy/webapps/both.hello")), out);
    }

    /** An application client jar named after its display name, the descriptor holding the given elements after it. */
    static Path appClient(String name, String elements) throws Exception {
        String client =
            "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
            + "<application-client xmlns=\"http://java.sun.com/xml/ns/j2ee\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\""
            + " xsi:schemaLocation=\"http://java.sun.com/xml/ns/j2ee http://java.sun.com/xml/ns/j2ee/application-client_1_4.xsd\" version=\"1.4\">\n"
            + " <display-name>" + name + "</display-name>\n" + elements
            + "</application-client>\n";
        return Modules.jar(temp.resolve(name + ".jar"), "META-INF/application-client.xml", client, "Main-Class", "cli.Main",
                           Modules.classes("package cli; public class Main { public static void main(String[] a) { } }"));
    }

    @Test
    void applicationClientDeploysAndUndeploys() throws Exception {
        String out = deploy(appClient("cli", ""));
        assertTrue(out.contains("deploy OK"), out);
        assertTrue(Files.exists(home.resolve("deploy/appclients/cli.jar")), out);

        out = undeploy("appclient-cli");
        assertTrue(out.contains("Undeployed: appclient cli"), out);
        assertFalse(Files.exists(home.resolve("deploy/appclients/cli.jar")), out);
        assertFalse(Files.exists(home.resolve("config/appclient-cli.xml")), out);
    }

    /** Env entries changed in a client's properties: a sync writes them to its script, and a later configure keeps them. */
    @Test
    void propertiesSyncKeepsTheChangedEnvEntriesOfAnApplicationClient() throws Exception {
        String out = deploy(appClient("envcli",
            " <env-entry><env-entry-name>greeting</env-entry-name><env-entry-type>java.lang.String</env-entry-type><env-entry-value>hello</env-entry-value></env-entry>\n"
            + " <env-entry><env-entry-name>count</env-entry-name><env-entry-type>java.lang.Integer</env-entry-type><env-entry-value>3</env-entry-value></env-entry>\n"));
        assertTrue(out.contains("deploy OK"), out);
        Path props = home.resolve("Repository/Instance/com/sybase/djc/client/ApplicationClient/envcli.properties");
        String text = new String(Files.readAllBytes(props), "ISO-8859-1");
        Files.write(props, text.replace("String\\:hello", "String\\:hola").replace("Integer\\:3", "Integer\\:7").getBytes("ISO-8859-1"));

        out = AfterLicence.run(home, DeployToolTest.class.getName(), "envcli");
        Path config = home.resolve("config/appclient-envcli.xml");
        String script = new String(Files.readAllBytes(config), "UTF-8");
        assertTrue(script.contains("<bind name=\"java:comp/env/greeting\" type=\"java.lang.String\" value=\"hola\"/>"), out + script);
        assertTrue(script.contains("<bind name=\"java:comp/env/count\" type=\"java.lang.Integer\" value=\"7\"/>"), out + script);

        out = AfterLicence.run(home, "org.apache.tools.ant.Main", "-f", config.toString(), "configure");
        text = new String(Files.readAllBytes(props), "ISO-8859-1");
        assertTrue(text.contains("bind\\:java\\:comp/env/greeting=java.lang.String\\:hola"), out + text);
        assertTrue(text.contains("bind\\:java\\:comp/env/count=java.lang.Integer\\:7"), out + text);
    }

    /** Synchronizes the configuration script of the deployed application client named by the argument with its properties. */
    public static void main(String[] args) {
        new SyncPropsTool(ApplicationClient.class, args[0], args[0]).synchronize();
    }

    @Test
    void idlDeploysAndUndeploys() throws Exception {
        Path idl = temp.resolve("Tst.idl");
        Files.write(idl, "module Tst { interface Echo { string say(in string s); }; };\n".getBytes("UTF-8"));
        String out = deploy(idl);
        assertTrue(out.contains("deploy OK"), out);
        assertTrue(Files.exists(home.resolve("Repository/IDL/Tst/Tst.idl")), out);

        out = undeploy("idl-Tst");
        assertTrue(out.contains("Undeployed: idl Tst"), out);
        assertFalse(Files.exists(home.resolve("Repository/IDL/Tst")), out);
    }

    /**
     * The undeploy takes away what the deploy wrote: repository entries, IDL (in the package's case), script, the
     * component's classes; another module's class of the same Java package stays.
     */
    @Test
    void jaguarJarDeploysAndUndeploys() throws Exception {
        Path jar = Modules.jar(temp.resolve("jag.jar"), "Package/Jag.props", "com.sybase.jaguar.package.name=Jag\n",
                               "Component/Jag/Greeter.props", "com.sybase.jaguar.component.name=Jag/Greeter\n"
                               + "com.sybase.jaguar.component.type=java\ncom.sybase.jaguar.component.java.class=jag.GreeterImpl\n",
                               "IDL/Jag/Greeter.idl", "module Jag { interface Greeter { string hi(); }; };\n",
                               prefixed("java/classes/", Modules.classes("package jag; public class GreeterImpl { static class Part { } }")));
        String out = deploy(jar);
        assertTrue(out.contains("deploy OK"), out);
        assertTrue(out.contains("jaguar-compiler stand-in"), out);
        String[] written = { "Repository/Component/corba/components/jag/Greeter.properties", "Repository/Package/corba/components/jag.properties",
                             "Repository/IDL/Jag/Greeter.idl", "config/corba-jag.xml", "java/classes/jag/GreeterImpl.class",
                             "java/classes/jag/GreeterImpl$Part.class" };
        for (String file : written) {
            assertTrue(Files.exists(home.resolve(file)), file + "\n" + out);
        }

        Path other = Files.write(home.resolve("java/classes/jag/Other.class"), new byte[0]);
        out = undeploy("corba-jag");
        assertTrue(out.contains("Undeployed: corba jag"), out);
        assertTrue(out.contains("Undeployed: idl Jag"), out);
        for (String file : written) {
            assertFalse(Files.exists(home.resolve(file)), file + "\n" + out);
        }
        assertFalse(Files.exists(home.resolve("Repository/IDL/Jag")), out);
        assertTrue(Files.exists(other), out);
    }

    @Test
    void exportConfigurationIsExtractedAndItsScriptsRun() throws Exception {
        String script =
            "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
            + "<project name=\"exportconfig-ex\" default=\"configure\">\n"
            + "  <import file=\"ant-config-tasks.xml\"/>\n"
            + "  <import file=\"default-config-targets.xml\"/>\n"
            + "  <target name=\"configure-default\">\n"
            + "    <setProperties component=\"ex.Settings\"><property name=\"greeting\" value=\"hello\"/></setProperties>\n"
            + "  </target>\n"
            + "</project>\n";
        Path zip = Modules.jar(temp.resolve("ex.zip"), "eas-xml-config", "config/exportconfig-ex.xml",
                               "META-INF/sybase-export-config.xml", script, "config/exportconfig-ex.xml", script,
                               "Repository/IDL/Ex/Ex.idl", "module Ex { interface Ping { void ping(); }; };\n");
        String out = deploy(zip);
        assertTrue(out.contains("deploy OK"), out);
        assertTrue(Files.exists(home.resolve("Repository/IDL/Ex/Ex.idl")), out);
        String settings = new String(Files.readAllBytes(home.resolve("Repository/Component/ex/Settings.properties")), "ISO-8859-1");
        assertTrue(settings.contains("greeting=hello"), settings);
        assertFalse(Files.exists(home.resolve("META-INF")), out);

        out = undeploy("idl-Ex");
        assertTrue(out.contains("Undeployed: idl Ex"), out);
        assertFalse(Files.exists(home.resolve("Repository/IDL/Ex")), out);
    }

    @Test
    void failedDeployIsUndone() throws Exception {
        Path war = Modules.jar(temp.resolve("bad.war"), "WEB-INF/web.xml", WEB_XML.replace("<servlet-name>hello</servlet-name><servlet-class>", "<servlet-class>"));
        String out = deploy(war);
        assertFalse(out.contains("deploy OK"), out);
        assertFalse(out.contains("Cannot run program"), out);
        assertTrue(out.contains("Undeployed: webapp bad"), out);
        assertFalse(Files.exists(home.resolve("deploy/webapps/bad")), out);
        assertFalse(Files.exists(home.resolve("config/webapp-bad.xml")), out);
    }

    /** A web.xml value holding '&' is written back escaped, so the deployed web.xml stays well-formed. */
    @Test
    void webXmlValueWithAmpersandIsWrittenBackEscaped() throws Exception {
        Path war = Modules.jar(temp.resolve("amp.war"), "WEB-INF/web.xml", WEB_XML.replace(" <servlet>",
            " <context-param><param-name>q</param-name><param-value>a=1&amp;b=2</param-value></context-param>\n <servlet>"),
            prefixed("WEB-INF/classes/", Modules.classes(SERVLET)));
        String out = deploy(war);
        String written = new String(Files.readAllBytes(home.resolve("deploy/webapps/amp/WEB-INF/web.xml")), "UTF-8");
        assertTrue(written.contains("a=1&amp;b=2"), out + written);
    }

    /** In an EJB proxy's home a war whose service-ref names a service-qname and a handler's soap-header deploys. */
    @Test
    void warWithServiceQnameDeploysInAProxyHome() throws Exception {
        Path proxyHome = AfterLicence.newHome(temp.resolve("proxy"));
        Files.createDirectories(proxyHome.resolve("lib"));
        Files.createFile(proxyHome.resolve("lib/ejb-proxy.jar"));
        Path war = Modules.jar(temp.resolve("sref.war"), "WEB-INF/web.xml", WEB_XML.replace("</web-app>",
            " <service-ref xmlns:c=\"urn:calc\"><service-ref-name>service/Calc</service-ref-name>"
            + "<service-interface>javax.xml.rpc.Service</service-interface><service-qname>c:CalcService</service-qname>"
            + "<handler><handler-name>h1</handler-name><handler-class>calc.H</handler-class><soap-header>c:Hdr</soap-header></handler>"
            + "</service-ref>\n</web-app>"),
            prefixed("WEB-INF/classes/", Modules.classes(SERVLET)));
        String out = AfterLicence.run(proxyHome, "com.sybase.djc.bootstrap.StartApplication", "com.sybase.djc.deploy.DeployTool",
                                      "default", "-printOK", war.toString());
        assertTrue(out.contains("deploy OK"), out);
        String written = new String(Files.readAllBytes(proxyHome.resolve("deploy/webapps/sref/WEB-INF/web.xml")), "UTF-8");
        assertTrue(written.contains("<soap-header>c:Hdr</soap-header>"), written);
    }

    static Map<String, Object> prefixed(String prefix, Map<String, Object> entries) {
        Map<String, Object> result = new java.util.LinkedHashMap<>();
        entries.forEach((name, content) -> result.put(prefix + name, content));
        return result;
    }
}

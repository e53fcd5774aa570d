package com.sybase.djc.ws;

import com.sybase.djc.server.AfterLicence;
import com.sybase.djc.ws.client.WebService;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.rmi.RemoteException;
import java.util.jar.JarOutputStream;
import java.util.zip.ZipEntry;

import javax.tools.ToolProvider;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * A war with a JAX-RPC port component, deployed with DeployTool, served by the web server started
 * behind the licence step, called through the WebService client.
 */
public class WebServiceEndpointTest
{
    /**
     * The interface extends Remote and every method throws RemoteException, as JAX-RPC requires of
     * an endpoint interface.
     */
    public static final String SEI =
        "package calc;\n"
        + "public interface Calc extends java.rmi.Remote {\n"
        + "    int add(int a, int b) throws java.rmi.RemoteException;\n"
        + "    String greet(String name) throws java.rmi.RemoteException;\n"
        + "}\n";

    /**
     * An empty name throws, so the test can watch an endpoint exception come back as a fault.
     */
    public static final String IMPL =
        "package calc;\n"
        + "public class CalcImpl implements Calc {\n"
        + "    public int add(int a, int b) { return a + b; }\n"
        + "    public String greet(String name) {\n"
        + "        if (name.length() == 0) throw new IllegalArgumentException(\"no name given\");\n"
        + "        return \"hello \" + name;\n"
        + "    }\n"
        + "}\n";

    /**
     * servlet-class names the endpoint class, which is not a servlet; webservices.xml links to it
     * by the servlet name Calc. With context calc, url-pattern /calc gives the path /calc/calc.
     */
    static final String WEB_XML =
        "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
        + "<web-app xmlns=\"http://java.sun.com/xml/ns/j2ee\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\"\n"
        + "  xsi:schemaLocation=\"http://java.sun.com/xml/ns/j2ee http://java.sun.com/xml/ns/j2ee/web-app_2_4.xsd\" version=\"2.4\">\n"
        + "  <servlet><servlet-name>Calc</servlet-name><servlet-class>calc.CalcImpl</servlet-class></servlet>\n"
        + "  <servlet-mapping><servlet-name>Calc</servlet-name><url-pattern>/calc</url-pattern></servlet-mapping>\n"
        + "</web-app>\n";

    /**
     * wsdl-port c:CalcPort in urn:calc has to match the port name and target namespace of the
     * WSDL; servlet-link has to match the servlet name in web.xml.
     */
    public static final String WEBSERVICES_XML =
        "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
        + "<webservices xmlns=\"http://java.sun.com/xml/ns/j2ee\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\"\n"
        + "  xsi:schemaLocation=\"http://java.sun.com/xml/ns/j2ee http://www.ibm.com/webservices/xsd/j2ee_web_services_1_1.xsd\" version=\"1.1\">\n"
        + "  <webservice-description>\n"
        + "    <webservice-description-name>CalcService</webservice-description-name>\n"
        + "    <wsdl-file>WEB-INF/wsdl/Calc.wsdl</wsdl-file>\n"
        + "    <jaxrpc-mapping-file>WEB-INF/mapping.xml</jaxrpc-mapping-file>\n"
        + "    <port-component>\n"
        + "      <port-component-name>Calc</port-component-name>\n"
        + "      <wsdl-port xmlns:c=\"urn:calc\">c:CalcPort</wsdl-port>\n"
        + "      <service-endpoint-interface>calc.Calc</service-endpoint-interface>\n"
        + "      <service-impl-bean><servlet-link>Calc</servlet-link></service-impl-bean>\n"
        + "    </port-component>\n"
        + "  </webservice-description>\n"
        + "</webservices>\n";

    /**
     * Maps Java package calc to urn:calc, the WSDL target namespace.
     */
    public static final String MAPPING_XML =
        "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
        + "<java-wsdl-mapping xmlns=\"http://java.sun.com/xml/ns/j2ee\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\"\n"
        + "  xsi:schemaLocation=\"http://java.sun.com/xml/ns/j2ee http://www.ibm.com/webservices/xsd/j2ee_jaxrpc_mapping_1_1.xsd\" version=\"1.1\">\n"
        + "  <package-mapping><package-type>calc</package-type><namespaceURI>urn:calc</namespaceURI></package-mapping>\n"
        + "</java-wsdl-mapping>\n";

    /**
     * rpc/literal over HTTP. The test checks that the WSDL served at ?wsdl carries the request
     * address in place of this soap:address location.
     */
    public static final String WSDL =
        "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
        + "<definitions name=\"CalcService\" targetNamespace=\"urn:calc\" xmlns:tns=\"urn:calc\"\n"
        + "  xmlns=\"http://schemas.xmlsoap.org/wsdl/\" xmlns:soap=\"http://schemas.xmlsoap.org/wsdl/soap/\"\n"
        + "  xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\">\n"
        + "  <message name=\"addRequest\"><part name=\"a\" type=\"xsd:int\"/><part name=\"b\" type=\"xsd:int\"/></message>\n"
        + "  <message name=\"addResponse\"><part name=\"result\" type=\"xsd:int\"/></message>\n"
        + "  <message name=\"greetRequest\"><part name=\"name\" type=\"xsd:string\"/></message>\n"
        + "  <message name=\"greetResponse\"><part name=\"result\" type=\"xsd:string\"/></message>\n"
        + "  <portType name=\"Calc\">\n"
        + "    <operation name=\"add\"><input message=\"tns:addRequest\"/><output message=\"tns:addResponse\"/></operation>\n"
        + "    <operation name=\"greet\"><input message=\"tns:greetRequest\"/><output message=\"tns:greetResponse\"/></operation>\n"
        + "  </portType>\n"
        + "  <binding name=\"CalcBinding\" type=\"tns:Calc\">\n"
        + "    <soap:binding style=\"rpc\" transport=\"http://schemas.xmlsoap.org/soap/http\"/>\n"
        + "    <operation name=\"add\"><soap:operation soapAction=\"\"/>\n"
        + "      <input><soap:body use=\"literal\" namespace=\"urn:calc\"/></input>\n"
        + "      <output><soap:body use=\"literal\" namespace=\"urn:calc\"/></output></operation>\n"
        + "    <operation name=\"greet\"><soap:operation soapAction=\"\"/>\n"
        + "      <input><soap:body use=\"literal\" namespace=\"urn:calc\"/></input>\n"
        + "      <output><soap:body use=\"literal\" namespace=\"urn:calc\"/></output></operation>\n"
        + "  </binding>\n"
        + "  <service name=\"CalcService\"><port name=\"CalcPort\" binding=\"tns:CalcBinding\">\n"
        + "    <soap:address location=\"http://localhost/REPLACE\"/></port></service>\n"
        + "</definitions>\n";

    @TempDir
    Path temp;

    /**
     * Both operations answer over HTTP through WebService.getPort; an exception of the endpoint
     * comes back as a fault; the WSDL is served with the address it was asked from.
     */
    @Test
    void deployedPortComponentAnswersSoapCalls() throws Exception {
        Path home = AfterLicence.newHome(temp);
        // The interface and implementation are compiled at test time and packed under
        // WEB-INF/classes.
        Path classes = compile(temp.resolve("classes"), SEI, IMPL);
        Path war = temp.resolve("calc.war");
        try (JarOutputStream out = new JarOutputStream(Files.newOutputStream(war))) {
            add(out, "WEB-INF/web.xml", WEB_XML);
            add(out, "WEB-INF/webservices.xml", WEBSERVICES_XML);
            add(out, "WEB-INF/mapping.xml", MAPPING_XML);
            add(out, "WEB-INF/wsdl/Calc.wsdl", WSDL);
            for (String name : new String[] { "calc/Calc.class", "calc/CalcImpl.class" }) {
                add(out, "WEB-INF/classes/" + name, Files.readAllBytes(classes.resolve(name)));
            }
        }
        // Deployment happens before the server starts; success shows as "deploy OK" in the tool's
        // output.
        String deploy = AfterLicence.run(home, "com.sybase.djc.bootstrap.StartApplication",
            "com.sybase.djc.deploy.DeployTool", "default", "-printOK", war.toString());
        assertTrue(deploy.contains("deploy OK"), deploy);

        Process server = AfterLicence.launch(home);
        try {
            // Context path calc comes from the war name, and the last /calc comes from the
            // url-pattern.
            String address = "http://127.0.0.1:" + AfterLicence.port(home, "http1") + "/calc/calc";
            String wsdl;
            try (InputStream in = new URL(address + "?wsdl").openStream()) {
                wsdl = new String(in.readAllBytes(), "UTF-8");
            }
            assertTrue(wsdl.contains("location=\"" + address + "\""), wsdl);
            Path wsdlFile = Files.write(temp.resolve("served.wsdl"), wsdl.getBytes("UTF-8"));
            // The file name, calc, is the name passed to WebService.getInstance below;
            // wsdlLocation points at the saved copy of the served WSDL.
            Path props = home.resolve("Repository/Instance/com/sybase/djc/ws/client/WebService/calc.properties");
            Files.createDirectories(props.getParent());
            // Backslash is an escape character in a properties file, so Windows separators become
            // '/'. ISO-8859-1 is the encoding Properties.load(InputStream) reads.
            Files.write(props, ("wsdlLocation=" + wsdlFile.toString().replace('\\', '/') + "\n").getBytes("ISO-8859-1"));

            // Set in this JVM so the client reads the repository of the new home.
            System.setProperty("djc.home", home.toString());
            // The compiled classes are not on the test class path, so a child loader serves them.
            // It is also set as the thread's context loader for code that resolves classes through
            // it.
            ClassLoader loader = new URLClassLoader(new URL[] { classes.toUri().toURL() }, getClass().getClassLoader());
            Thread.currentThread().setContextClassLoader(loader);
            Class sei = loader.loadClass("calc.Calc");
            Object calc = WebService.getInstance("calc").getPort(sei);
            // invoke boxes the result, so 5 is compared as an Integer.
            assertEquals(5, sei.getMethod("add", int.class, int.class).invoke(calc, 2, 3));
            Method greet = sei.getMethod("greet", String.class);
            assertEquals("hello bob", greet.invoke(calc, "bob"));
            // Method.invoke wraps what the port throws. The cause must be a RemoteException
            // carrying the endpoint's message.
            InvocationTargetException fault = assertThrows(InvocationTargetException.class, () -> greet.invoke(calc, ""));
            assertTrue(fault.getCause() instanceof RemoteException, fault.getCause().toString());
            assertTrue(fault.getCause().getMessage().contains("no name given"), fault.getCause().getMessage());
        } finally {
            // waitFor makes sure the process is gone before the temp directory is deleted.
            server.destroyForcibly().waitFor();
        }
    }

    /**
     * Writes each source into dir/src as <TypeName>.java and compiles it into dir against the test
     * class path; a nonzero result fails the test.
     */
    static Path compile(Path dir, String... sources) throws Exception {
        Path src = dir.resolve("src");
        Files.createDirectories(src);
        // Four fixed options come before the source files.
        String[] args = new String[sources.length + 4];
        args[0] = "-d";
        args[1] = dir.toString();
        args[2] = "-cp";
        args[3] = System.getProperty("java.class.path");
        for (int i = 0; i < sources.length; i++) {
            // The name is the word after the first "class" or "interface": "package calc;\npublic
            // interface Calc extends ..." gives "Calc". A public type has to be in a file of that
            // name.
            String name = sources[i].replaceAll("(?s).*?(class|interface) (\\w+).*", "$2");
            args[i + 4] = Files.write(src.resolve(name + ".java"), sources[i].getBytes("UTF-8")).toString();
        }
        // Null streams mean the compiler uses System.in, out and err; 0 means success.
        assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, args));
        return dir;
    }

    static void add(JarOutputStream out, String name, String text) throws Exception {
        add(out, name, text.getBytes("UTF-8"));
    }

    /**
     * One entry per call; names use '/' as zip entries do.
     */
    static void add(JarOutputStream out, String name, byte[] bytes) throws Exception {
        out.putNextEntry(new ZipEntry(name));
        out.write(bytes);
        out.closeEntry();
    }
}

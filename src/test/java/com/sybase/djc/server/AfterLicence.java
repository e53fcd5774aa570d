package com.sybase.djc.server;

import com.sybase.djc.Component;
import com.sybase.djc.log.ExceptionLog;
import com.sybase.djc.naming.NameService;
import com.sybase.djc.properties.PropertyMap;
import com.sybase.djc.properties.SystemProperties;
import com.sybase.djc.rmi.iiop.ObjectRef;
import com.sybase.djc.rmi.iiop.client.LocalConnection;
import com.sybase.djc.rmi.iiop.server.HostResolverImpl;
import com.sybase.djc.rmi.iiop.server.MessageHandler;
import com.sybase.djc.scheduler.ScheduledTask;
import com.sybase.djc.scheduler.TaskScheduler;
import com.sybase.djc.security.SetPassword;
import com.sybase.djc.security.User;
import com.sybase.djc.statistics.StatisticLog;
import com.sybase.djc.transaction.TransactionManager;
import com.sybase.djc.util.ListUtil;
import com.sybase.djc.util.ProcessInfo;
import com.sybase.djc.util.StringUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;
import java.util.stream.Stream;

/**
 * Test helper: the steps that ApplicationServer.start() takes after its licence step, taken in the
 * same order on a copy of the shipped home. The licence step itself is not taken.
 * <p>
 * {@link #newHome} copies home/ with free listener ports; {@link #launch} runs {@link #main} in a
 * JVM of its own, with the home's genfiles/java/classes on its class path as the server's start
 * has it, and returns once the listeners are up. Both give the JVM the class path in CLASSPATH too,
 * for the home's bin scripts that the tools run.
 */
public class AfterLicence
{
    public static final String ADMIN_PASSWORD = "secret1";

    /** The later steps of ApplicationServer.start(), for the server instance name, in this JVM. */
    public static ApplicationServer start(String name) throws Exception {
        ApplicationServer server = ApplicationServer.getInstance(name);
        PropertyMap props = server.getInstanceProperties();
        List iiop = server.getIiopListeners();
        List http = server.getHttpListeners();

        // what the start sets before its licence step
        SocketListener first = (SocketListener) (iiop.size() != 0 ? iiop.get(0) : http.get(0));
        ProcessInfo.setProcessID(first.getHost(), first.getPort(), ApplicationServer.processIDProperty.getString(server));
        SystemProperties.getInstance().setProperty("djc.serverName", name);
        SystemProperties.getInstance().setProperty("djc.clusterName", server.getClusterName());
        String hash = User.getInstance("admin@system").getPasswordHash();
        String systemPassword = StringUtil.beforeFirst("@", StringUtil.afterFirst(":", hash));
        if (systemPassword.length() > 16) {
            systemPassword = systemPassword.substring(0, 16);
        }
        com.sybase.djc.security.SecurityManager.getInstance().setSystemUsername("[system]");
        com.sybase.djc.security.SecurityManager.getInstance().setSystemPassword(systemPassword);
        if (System.getProperty("java.security.auth.login.config") == null) {
            System.setProperty("java.security.auth.login.config", SystemProperties.getHome() + "/config/eas_jaas.cfg");
        }
        Component.registerInstanceRefresh(server);
        set(server, "_isRunning", Boolean.TRUE);
        String serviceComponents = ApplicationServer.serviceComponentsProperty.getString(server);

        // and after it
        List modules = new ArrayList();
        ListUtil.appendListToList(modules, (List) call(server, "getModulesToStart", ApplicationServer.systemStartModulesProperty.getList(server),
                                                       ApplicationServer.systemExcludeModulesProperty.getList(server), server.getAllSystemModules()));
        ListUtil.appendListToList(modules, (List) call(server, "getModulesToStart", ApplicationServer.userStartModulesProperty.getList(server),
                                                       ApplicationServer.userExcludeModulesProperty.getList(server), server.getAllUserModules()));
        List allPackages = server.getAllModules(ApplicationServer.ANY_MODULE, false);
        List ejbPackages = server.getEjbPackages(modules, allPackages);
        List webPackages = server.getWebPackages(modules, allPackages);
        call(server, "setAllEjbModulesToStart", ejbPackages);
        if (http.size() > 0) {
            System.setProperty("djc.wfs", http.get(0) + "/wfs");
            System.setProperty("djc.wsh", http.get(0) + "/wsh");
        }
        ExceptionLog.getInstance();
        StatisticLog.getInstance();
        ObjectRef.registerLocalEndpoint("0:0");
        ObjectRef.registerLocalEndpoint("localhost:0");
        ObjectRef.registerLocalEndpoint("127.0.0.1:0");
        LocalConnection.registerHandler(MessageHandler.getLocalHandler());
        ObjectRef.$registerHostResolver(new HostResolverImpl());
        ServiceComponent.startAll(serviceComponents, true);
        NameService nameService = NameService.getInstance();
        if (iiop.size() != 0) {
            nameService.bindComponent("NameService", "com.sybase.djc.rmi.iiop.server.ServerNamingContext");
            nameService.bindComponent("ClusterService", "com.sybase.djc.server.ClusterService");
            nameService.bindComponent("CosNaming/NamingContext", "com.sybase.djc.rmi.iiop.server.CosNamingContextImpl");
            nameService.bindComponent("PCosNaming/NamingContext\0/", "com.sybase.djc.rmi.iiop.server.CosNamingContextImpl");
            nameService.bindComponent("CosTransactions/Current", "com.sybase.djc.ots.SrvCurrentImpl");
        }
        nameService.bindPackages(ejbPackages);
        ServiceComponent.startAll(serviceComponents, false);
        server.startResources(ApplicationServer.startResourcesProperty.getList(server));
        com.sybase.djc.security.SecurityManager.getInstance();
        TransactionManager.getInstance();
        TaskScheduler.getInstance().start(ejbPackages);
        ScheduledTask.startAll(ApplicationServer.scheduledTasksProperty.getString(server));
        if (iiop.size() != 0) {
            RmiServer rmiServer = RmiServer.getInstance();
            rmiServer.setListeners(iiop);
            rmiServer.start();
            set(server, "_rmiServer", rmiServer);
        }
        if (http.size() != 0) {
            WebServer webServer = WebServer.getInstance();
            webServer.setListeners(http);
            webServer.start(webPackages);
            set(server, "_webServer", webServer);
        }
        Map props2 = new TreeMap(props);
        for (int pass = 0; pass < 2; pass++) {
            for (Iterator i = props2.entrySet().iterator(); i.hasNext();) {
                Map.Entry entry = (Map.Entry) i.next();
                String property = (String) entry.getKey();
                String value = (String) entry.getValue();
                boolean late = value.startsWith("component") || value.startsWith("interface");
                if (property.startsWith("bind:") && late == (pass == 1)) {
                    nameService.bind(property.substring("bind:".length()), value);
                }
            }
        }
        set(server, "_isReady", Boolean.TRUE);
        ServiceComponent.runAll();
        ModuleRefreshDelegator.registerUserStartModules(modules);
        return server;
    }

    /**
     * In a JVM of its own: the system properties that StartApplication sets for the server, the
     * admin password if it has none, then the steps; prints READY and waits.
     */
    public static void main(String[] args) throws Exception {
        String name = args.length > 0 ? args[0] : "local";
        java.lang.reflect.Method init = com.sybase.djc.bootstrap.StartApplication.class
            .getDeclaredMethod("initSystemProperties", String.class, String.class);
        init.setAccessible(true);
        init.invoke(new com.sybase.djc.bootstrap.StartApplication(), ApplicationServer.class.getName(), name);
        if (User.getInstance("admin@system").getPasswordHash().length() == 0) {
            SetPassword.getInstance().run(new String[] { "admin@system", ADMIN_PASSWORD });
        }
        start(name);
        System.out.println("READY");
        System.out.flush();
        Thread.sleep(Long.MAX_VALUE);
    }

    /** A copy of home/ under dir, its listeners on free loopback ports. */
    public static Path newHome(Path dir) throws IOException {
        Path home = dir.resolve("home");
        Path from = Paths.get("home");
        try (Stream<Path> paths = Files.walk(from)) {
            for (Path p : (Iterable<Path>) paths::iterator) {
                Path target = home.resolve(from.relativize(p).toString());
                if (Files.isDirectory(p)) {
                    Files.createDirectories(target);
                } else {
                    Files.copy(p, target);
                }
            }
        }
        Files.createDirectories(home.resolve("genfiles/java/classes"));
        for (String listener : new String[] { "iiop1", "http1" }) {
            Path file = listenerFile(home, listener);
            String text = new String(Files.readAllBytes(file), "ISO-8859-1");
            Files.write(file, text.replaceAll("port=\\d+", "port=" + freePort()).getBytes("ISO-8859-1"));
        }
        return home;
    }

    public static int port(Path home, String listener) throws IOException {
        String text = new String(Files.readAllBytes(listenerFile(home, listener)), "ISO-8859-1");
        return Integer.parseInt(text.replaceAll("(?s).*port=(\\d+).*", "$1"));
    }

    /** The JVM's own class path with the home's generated classes first, as the README gives it. */
    public static String classPath(Path home) {
        return home.resolve("genfiles/java/classes") + File.pathSeparator + System.getProperty("java.class.path");
    }

    /** Runs main in a JVM of its own on the home; returns once it printed READY. */
    public static Process launch(Path home, String... jvmArgs) throws Exception {
        List<String> command = new ArrayList<>();
        command.add(Paths.get(System.getProperty("java.home"), "bin", "java").toString());
        command.add("-Ddjc.home=" + home);
        command.addAll(Arrays.asList(jvmArgs));
        command.add("-cp");
        command.add(classPath(home));
        command.add(AfterLicence.class.getName());
        command.add("local");
        ProcessBuilder builder = new ProcessBuilder(command).redirectErrorStream(true)
            .redirectOutput(home.resolve("server.out").toFile());
        builder.environment().put("CLASSPATH", classPath(home));
        Process process = builder.start();
        long end = System.currentTimeMillis() + 300000;
        while (true) {
            String out = new String(Files.readAllBytes(home.resolve("server.out")), "UTF-8");
            if (out.contains("READY")) {
                return process;
            }
            if (!process.isAlive() || System.currentTimeMillis() > end) {
                process.destroyForcibly();
                throw new IllegalStateException("server did not start:\n" + out);
            }
            Thread.sleep(200);
        }
    }

    /** Runs a program's main in a JVM of its own on the home, and returns what it printed. */
    public static String run(Path home, String... mainAndArgs) throws Exception {
        List<String> command = new ArrayList<>(Arrays.asList(
            Paths.get(System.getProperty("java.home"), "bin", "java").toString(),
            "-Ddjc.home=" + home, "-cp", classPath(home)));
        command.addAll(Arrays.asList(mainAndArgs));
        ProcessBuilder builder = new ProcessBuilder(command).redirectErrorStream(true);
        builder.environment().put("CLASSPATH", classPath(home));
        Process process = builder.start();
        process.getOutputStream().close();
        StringBuilder out = new StringBuilder();
        try (BufferedReader in = new BufferedReader(new InputStreamReader(process.getInputStream(), "UTF-8"))) {
            for (String line; (line = in.readLine()) != null;) {
                out.append(line).append('\n');
            }
        }
        process.waitFor(300, TimeUnit.SECONDS);
        return out.toString();
    }

    private static Path listenerFile(Path home, String listener) {
        return home.resolve("Repository/Instance/com/sybase/djc/server/SocketListener/" + listener + ".properties");
    }

    public static int freePort() throws IOException {
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            return socket.getLocalPort();
        }
    }

    private static Field field(String name) throws NoSuchFieldException {
        Field f = ApplicationServer.class.getDeclaredField(name);
        f.setAccessible(true);
        return f;
    }

    private static void set(ApplicationServer server, String name, Object value) throws Exception {
        field(name).set(server, value);
    }

    /** Calls a private method of the server whose parameters are all lists. */
    private static Object call(ApplicationServer server, String name, Object... lists) throws Exception {
        Class[] types = new Class[lists.length];
        Arrays.fill(types, List.class);
        Method m = ApplicationServer.class.getDeclaredMethod(name, types);
        m.setAccessible(true);
        return m.invoke(server, lists);
    }
}

package com.sybase.djc.scheduler;

import com.sybase.djc.server.AfterLicence;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.BitSet;
import java.util.Calendar;
import java.util.Date;
import java.util.function.BooleanSupplier;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * Scheduled tasks named in the server's scheduledTasks, with the default days, on a server
 * launched after its licence step: a system command, and a mail sent through a MailSession to an
 * SMTP listener of the test's own on 127.0.0.1.
 */
public class ScheduledTaskTest
{
    @TempDir
    static Path temp;

    private static ServerSocket smtp;
    private static final StringBuffer mail = new StringBuffer();
    private static Path home;
    private static Process server;

    @BeforeAll
    static void launch() throws Exception {
        if (System.getProperty("djc.home") == null) {
            System.setProperty("djc.home", Files.createDirectories(temp.resolve("test-jvm")).toString());
        }
        smtp = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
        Thread listener = new Thread(() -> {
            while (!smtp.isClosed()) {
                receiveOneMail();
            }
        });
        listener.setDaemon(true);
        listener.start();

        home = AfterLicence.newHome(temp);
        Path repository = home.resolve("Repository/Instance/com/sybase/djc");
        write(repository.resolve("mail/MailSession/default.properties"),
              "mail.smtp.host=127.0.0.1\nmail.smtp.port=" + smtp.getLocalPort() + "\n");
        write(repository.resolve("scheduler/ScheduledTask/touch.properties"),
              "taskAction=runSystemCommand\nsystemCommand=touch " + home.resolve("touched") + "\nschedule=minute\n");
        write(repository.resolve("scheduler/ScheduledTask/mail.properties"),
              "taskAction=sendMailMessage\nmailTo=ops@localhost\nmailSubject=Server started\n"
              + "mailMessage=All is well\nschedule=startup\n");
        write(repository.resolve("scheduler/ScheduledTask/team.properties"),
              "taskAction=sendMailMessage\nmailTo=ops@localhost,dev@localhost\nmailSubject=Team\n"
              + "mailMessage=Hello team\nschedule=startup\n");
        Files.write(repository.resolve("server/ApplicationServer/local.properties"),
                    "scheduledTasks=touch,mail,team\n".getBytes("ISO-8859-1"), StandardOpenOption.APPEND);
        server = AfterLicence.launch(home);
    }

    @AfterAll
    static void stop() throws Exception {
        if (server != null) {
            server.destroyForcibly().waitFor();
        }
        smtp.close();
    }

    @Test
    void systemCommandTaskWithDefaultDaysRuns() throws Exception {
        waitFor(() -> Files.exists(home.resolve("touched")));
    }

    @Test
    void mailTaskSendsThroughMailSession() throws Exception {
        waitFor(() -> mail.indexOf("All is well") != -1);
        assertTrue(mail.indexOf("Subject: Server started") != -1, mail.toString());
        assertTrue(mail.indexOf("To: ops@localhost") != -1, mail.toString());
    }

    @Test
    void mailTaskSendsToEachAddressOfAList() throws Exception {
        waitFor(() -> mail.indexOf("Hello team") != -1);
        assertTrue(mail.indexOf("dev@localhost") != -1, mail.toString());
    }

    @Test
    void allDaysGiveNoBitSetAndNumberedDaysTheirBits() {
        ScheduledTask task = (ScheduledTask) ScheduledTask.component.getInstance();
        assertNull(task.getBitSet(Arrays.asList("all")));
        BitSet days = new BitSet();
        days.set(1);
        days.set(7);
        assertEquals(days, task.getBitSet(Arrays.asList("1", "7")));
    }

    /** A daily task whose start time passed an hour ago first runs at that time the next day, not now. */
    @Test
    void dailyTaskWhoseStartTimeHasPassedKeepsItsTimeOfDay() throws Exception {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String start = sdf.format(new Date(System.currentTimeMillis() - 3600000L));
        write(Paths.get(System.getProperty("djc.home"), "Repository/Instance/com/sybase/djc/scheduler/ScheduledTask/early.properties"),
              "taskAction=runSystemCommand\nsystemCommand=true\nschedule=daily\nstartDate=" + start.substring(0, 10)
              + "\nstartTime=" + start.substring(11) + "\n");
        assertEquals(sdf.parse(start).getTime() + 86400000L, ScheduledTask.getInstance("early").getStartTime());
    }

    /** A daily task limited to another day of the month does not run today. */
    @Test
    void taskLimitedToAnotherDayOfMonthDoesNotRunToday() throws Exception {
        int otherDay = Calendar.getInstance().get(Calendar.DAY_OF_MONTH) % 28 + 1;
        write(Paths.get(System.getProperty("djc.home"), "Repository/Instance/com/sybase/djc/scheduler/ScheduledTask/otherDay.properties"),
              "taskAction=runSystemCommand\nsystemCommand=true\nschedule=daily\ndayOfMonth=" + otherDay + "\n");
        assertFalse(ScheduledTask.getInstance("otherDay").runAt(System.currentTimeMillis()));
    }

    /** "none", the server's default task list, names no task (there is none to start and fail). */
    @Test
    void startAllSkipsNone() {
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        PrintStream err = System.err;
        System.setErr(new PrintStream(printed));
        try {
            ScheduledTask.startAll("none");
        } finally {
            System.setErr(err);
        }
        assertFalse(printed.toString().contains("Exception"), printed.toString());
    }

    private static void receiveOneMail() {
        try (Socket socket = smtp.accept()) {
            BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), "ISO-8859-1"));
            OutputStream out = socket.getOutputStream();
            reply(out, "220 test");
            boolean data = false;
            for (String line; (line = in.readLine()) != null;) {
                if (data) {
                    data = !line.equals(".");
                    if (data) {
                        mail.append(line).append('\n');
                    } else {
                        reply(out, "250 accepted");
                    }
                } else if (line.toUpperCase().startsWith("DATA")) {
                    data = true;
                    reply(out, "354 go on");
                } else if (line.toUpperCase().startsWith("QUIT")) {
                    reply(out, "221 bye");
                    return;
                } else {
                    reply(out, "250 ok");
                }
            }
        } catch (Exception ignore) {
        }
    }

    private static void reply(OutputStream out, String line) throws Exception {
        out.write((line + "\r\n").getBytes("ISO-8859-1"));
        out.flush();
    }

    private static void write(Path file, String text) throws Exception {
        Files.createDirectories(file.getParent());
        Files.write(file, ("#Instance Properties\n" + text).getBytes("ISO-8859-1"));
    }

    private static void waitFor(BooleanSupplier condition) throws Exception {
        long end = System.currentTimeMillis() + 60000;
        while (!condition.getAsBoolean()) {
            assertTrue(System.currentTimeMillis() < end,
                       new String(Files.readAllBytes(home.resolve("server.out")), "UTF-8"));
            Thread.sleep(200);
        }
    }
}

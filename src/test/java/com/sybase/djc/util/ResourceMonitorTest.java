package com.sybase.djc.util;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.LinkedList;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.jupiter.api.Assertions.assertEquals;

public class ResourceMonitorTest
{
    @BeforeAll
    static void home() throws IOException {
        if (System.getProperty("djc.home") == null) {
            System.setProperty("djc.home", Files.createTempDirectory("djc-home").toString());
        }
    }

    /**
     * A waiter whose wait runs out while another thread's exit is handing it the slot gets the
     * slot, and neither thread hangs.
     */
    @Test
    void exitHandsTheSlotToAWaiterThatJustTimedOut() throws Exception {
        ResourceMonitor rm = ResourceMonitor.getInstance("ResourceMonitorTest", 1, 100);
        rm.enter(ResourceMonitorTest.class, "test");
        Field f = ResourceMonitor.class.getDeclaredField("_waitingQueue");
        f.setAccessible(true);
        LinkedList queue = (LinkedList) f.get(rm);

        AtomicReference<String> result = new AtomicReference<>("hung");
        Thread waiter = new Thread(() -> {
            try {
                rm.enter(ResourceMonitorTest.class, "test");
                result.set("entered");
            } catch (ResourceMonitorTimeoutException ex) {
                result.set("timed out");
            }
        });
        waiter.setDaemon(true);
        Thread exiter = new Thread(() -> {
            try {
                while (true) {
                    synchronized (queue) {
                        if (queue.size() != 0) {
                            // the wait runs out while this thread holds the queue, then exit runs
                            Thread.sleep(300);
                            while (waiter.getState() != Thread.State.BLOCKED) {
                                Thread.sleep(10);
                            }
                            rm.exit();
                            return;
                        }
                    }
                    Thread.sleep(10);
                }
            } catch (InterruptedException ex) {
                // ends the thread
            }
        });
        exiter.setDaemon(true);
        waiter.start();
        exiter.start();
        waiter.join(5000);
        exiter.join(1000);
        assertEquals("entered", result.get());
    }
}

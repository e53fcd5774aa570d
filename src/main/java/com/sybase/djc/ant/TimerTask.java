/*
 * Ant container task that runs its nested tasks in order and prints start and end timestamps, with
 * the elapsed time split into hours, minutes, seconds and milliseconds. Ant hands each nested task
 * to addTask before execute runs them in the order they were added.
 */
package com.sybase.djc.ant;

import java.util.Calendar;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.apache.tools.ant.Task;
import org.apache.tools.ant.TaskContainer;

public class TimerTask extends Task implements TaskContainer {

    /**
     * Default constructor.
     */
    public TimerTask() {
        _taskList = new LinkedList();
        _name = "";
    }

    public void addTask(Task t) {
        _taskList.add(t);
    }

    public void setName(String name) {
        _name = name;
    }

    /**
     * Calendar.MONTH counts from zero, hence the +1. Fields are not zero-padded, so minute 4
     * prints as 4 rather than 04, and 50 ms prints as 50.
     */
    public String getDateTime(Calendar c) {
        return ""+c.get(Calendar.YEAR) + "-" 
            + (c.get(Calendar.MONTH) + 1) + "-" 
            + c.get(Calendar.DATE) + " " 
            + c.get(Calendar.HOUR_OF_DAY) + ":" 
            + c.get(Calendar.MINUTE) + ":" 
            + c.get(Calendar.SECOND) + "." 
            + c.get(Calendar.MILLISECOND);
    }

    public void execute() {

        long startTime = System.currentTimeMillis();
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(startTime);
        System.out.println(getDateTime(c) 
                           + ": Timer Task " + _name + " started");
        Iterator i = _taskList.iterator();
        while(i.hasNext()) {
            Task t = (Task)i.next();
            // perform runs each nested task through Ant's task lifecycle. If one throws, the later
            // tasks are skipped and the end line is not printed.
            t.perform();
        }
        long endTime = System.currentTimeMillis();
        long diffTime = endTime - startTime;
        // The elapsed time is split into units by dividing and then subtracting: 3723456 ms gives
        // 1 hour, leaving 123456, then 2 minutes, leaving 3456, then 3 seconds and 456 ms.
        int hours = (int)(diffTime / (1000 * 3600));
        diffTime -= hours * 1000 * 3600;
        int minutes = (int)(diffTime / (1000 * 60));
        diffTime -= minutes * 1000 * 60;
        int seconds = (int)(diffTime / (1000));
        diffTime -= seconds * 1000;
        int millisecs = (int)(diffTime);
        c.setTimeInMillis(endTime);
        System.out.println(getDateTime(c) 
               + ": Timer Task " + _name + " end: Time spent : " 
               + hours + " hours " + minutes + " minutes " 
               + seconds + " seconds " 
               + millisecs + " ms");
    }

    private List _taskList;
    private String _name;
}

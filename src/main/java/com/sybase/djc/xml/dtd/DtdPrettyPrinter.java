/*
 * Reads a DTD file line by line, joins each ELEMENT or ATTLIST declaration that spans several
 * lines into one line, and prints the distinct declarations after an XML header: elements first,
 * then attribute lists, each group in sorted order. A line starting with "<!ELEMENT" or
 * "<!ATTLIST" opens a new buffer. Following lines are appended to whichever buffer is open until a
 * line ends with ">". saveCurrent then moves the finished text into a TreeMap keyed by that text,
 * so identical declarations collapse into one. Lines that arrive while no declaration is open are
 * discarded.
 */
package com.sybase.djc.xml.dtd;

import com.sybase.djc.util.StringUtil;

import java.io.BufferedReader;
import java.io.FileReader;
import java.util.Iterator;
import java.util.TreeMap;

/**
 * DtdPrettyPrinter pretty prints a DTD file.
 */
public class DtdPrettyPrinter {
    /**
     * Declaration being gathered; at most one of element and attlist is non-null, because each new
     * start calls saveCurrent first.
     */
    private StringBuffer element = null;

    private StringBuffer attlist = null;

    /**
     * Keys are the joined declaration texts and values are always Boolean.TRUE, so both maps act
     * as sorted sets.
     */
    private TreeMap elementMap = new TreeMap();

    private TreeMap attlistMap = new TreeMap();

    public static void main(String[] args) throws Exception {
        String dtdFileName = args[0];
        new DtdPrettyPrinter().run(dtdFileName);
    }

    public void run(String dtdFileName) throws Exception {
        BufferedReader input = new BufferedReader(new FileReader(dtdFileName));
        String line;
        while ((line = input.readLine()) != null) {
            line = line.trim();
            // Pulls a space before '>' onto the '>', so that "<!ELEMENT a EMPTY >" ends with
            // "EMPTY>" and the endsWith(">") checks below see the end.
            line = StringUtil.replace(line, " >", ">");
            if (line.startsWith("<!ELEMENT")) {
                line = dropComment(line);
                saveCurrent(); // save current element/attlist
                element = new StringBuffer(line);
                // A declaration that fits on one line is saved at once, leaving no buffer open.
                if (line.endsWith(">"))
                    saveCurrent();
            } else if (line.startsWith("<!ATTLIST")) {
                line = dropComment(line);
                saveCurrent(); // save current element/attlist
                attlist = new StringBuffer(line);
                if (line.endsWith(">"))
                    saveCurrent();
            } else if (element != null) {
                // A line holding only ">" is appended with no space, so "(a, b)" followed by ">"
                // joins as "(a, b)>".
                if (!line.equals(">"))
                    element.append(' ');
                element.append(line);
                if (line.endsWith(">"))
                    saveCurrent();
            } else if (attlist != null) {
                if (!line.equals(">"))
                    attlist.append(' ');
                attlist.append(line);
                if (line.endsWith(">"))
                    saveCurrent();
            }
        }

        System.out.println("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
        for (Iterator i = elementMap.keySet().iterator(); i.hasNext();) {
            String element = (String)i.next();
            System.out.println("\n" + element);
        }
        for (Iterator i = attlistMap.keySet().iterator(); i.hasNext();) {
            String attlist = (String)i.next();
            System.out.println("\n" + attlist);
        }
    }

    /**
     * Cuts the line at the first "<!--" and trims it; only the first line of each declaration
     * passes through here.
     */
    private String dropComment(String line) {
        int commentPos = line.indexOf("<!--");
        if (commentPos != -1)
            return line.substring(0, commentPos).trim();
        else
            return line;
    }

    private void saveCurrent() {
        if (element != null) {
            elementMap.put(element.toString(), Boolean.TRUE);
            element = null;
        } else if (attlist != null) {
            attlistMap.put(attlist.toString(), Boolean.TRUE);
            attlist = null;
        }
    }

}

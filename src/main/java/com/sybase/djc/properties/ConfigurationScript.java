package com.sybase.djc.properties;

import com.sybase.djc.SystemException;
import com.sybase.djc.util.FileUtil;
import com.sybase.djc.util.JavaClass;
import com.sybase.djc.xml.XmlWriter;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * Class to manipulate the configuration script which
 * contains the set properties for a package.
 */

public abstract class ConfigurationScript {

	/*----------------
	 * Public methods
	 *----------------*/

	/**
	 * Get the raw XML for all property elements set for a component.
	 *
	 * @param componentName Name of component to get property elements for
	 * @return List of property elements in lines of XML text
	 */

	public static List getComponentPropertyElements(
		final String componentName) {

		String script = getScriptName(componentName);
		String xmlFile = getScriptFile(script);

		// Creates a default script the first time any component of the package is read, so the
		// read below finds a file.
		if (!fileExists(xmlFile)) {
			newScriptFile(script, JavaClass.getPackagePrefix(componentName), xmlFile);
		}

		List elements = new LinkedList();

		// The prefix has no closing quote, so it also matches a component whose name starts with
		// this one, e.g. "a.B" matches "a.BX".
		String beginPrefix = "<setProperties component=\"" + componentName + "\"";
		String endPrefix = "</setProperties";

		boolean inProperties = false;

		try {
			BufferedReader in = new BufferedReader(new FileReader(xmlFile));

			String line;

			while ((line = in.readLine()) != null) {
				String element = line.trim();

				// Marker lines are tested before collection, so the begin and end tags are never
				// added, only the lines between them.
				if (element.startsWith(beginPrefix)) {
					inProperties = true;
				}
				else if (element.startsWith(endPrefix)) {
					inProperties = false;
				}
				else {
					if (inProperties) {
						elements.add(element);
					}
				}
			}

			// Not reached if readLine throws, so the reader stays open in that case.
			in.close();
		}

		catch (IOException ex) {
			throw new SystemException(ex);
		}

		return elements;
	}

	public static List getPackagePropertyElements(String pkg) {
		throw new RuntimeException("TODO");
	}

	/**
	 * Set property elements for a component.
	 *
	 * @param componentName Name of component whose property elements to set
	 * @param elements Property elements to set
	 */

	public static void setComponentPropertyElements(
		final String componentName,
		final List elements) {

		String script = getScriptName(componentName);
		String xmlFile = getScriptFile(script);

		if (!fileExists(xmlFile)) {
			newScriptFile(script, JavaClass.getPackagePrefix(componentName), xmlFile);
		}

		String beginConfigure = "<target name=\"configure\">";
		// Matched exactly against the trimmed line, so a tag with extra attributes or spacing is
		// not recognised and a second block gets added.
		String beginSetProperties = "<setProperties component=\"" + componentName + "\">";
		String endSetProperties = "</setProperties>";
		String endTarget = "</target>";

		boolean inConfigure = false;
		boolean inProperties = false;
		boolean seenProperties = false;

		try {
			BufferedReader in = new BufferedReader(new FileReader(xmlFile));
			// The whole file is read into memory before the writer truncates it, because
			// FileWriter empties the file on open.
			List lines = new LinkedList();

			String line;

			while ((line = in.readLine()) != null) {
				lines.add(line);
			}

			in.close();

			BufferedWriter out = new BufferedWriter(new FileWriter(xmlFile));

			Iterator i = lines.iterator();

			while (i.hasNext()) {
				line = (String)i.next();
				String element = line.trim();

				if (element.equals(beginConfigure)) {
					inConfigure = true;
				}
				else if (element.equals(beginSetProperties)) {
					inProperties = true;
					seenProperties = true;
					// Line set to null here, so the old begin tag is dropped and the tag is
					// written again when its end tag is reached.
					line = null;
				}
				else if (inProperties && element.equals(endSetProperties)) {
					// Replaces the old body in place, at the position of the old end tag, with a
					// four-space indent.
					out.write("    " + beginSetProperties + "\n");
					writePropertyElements(out, elements);
					out.write("    " + endSetProperties + "\n");
					inProperties = false;
					line = null;
				}
				else if (element.equals(endTarget) && inConfigure) {
					inConfigure = false;

					// No block was found for this component, so a new one is added just before the
					// configure target closes.
					if (!seenProperties) {
						out.write("    " + beginSetProperties + "\n");
						writePropertyElements(out, elements);
						out.write("    " + endSetProperties + "\n");
						out.write("\n");
					}
				}

				// Old lines inside the block are skipped because inProperties is still true, so
				// the old property lines are discarded.
				if (line != null && !inProperties) {
					out.write(line + "\n");
				}
			}

			// If the write fails part way, the file has already been truncated and may be left
			// incomplete.
			out.close();
		}

		catch (IOException ex) {
			throw new SystemException(ex);
		}
	}

	public static List setPackagePropertyElements(String pkg, List props) {
		throw new RuntimeException("TODO");
	}

	/*-----------------
	 * Private methods
	 *-----------------*/

	/**
	 * Test whether a file exists.
	 *
	 * @param file Name of file to test
	 * @return True if file exists.
	 */

	private static boolean fileExists(String file) {
		File f = new File(file);

		return f.exists();
	}

	/**
	 * Get the name of the script that will hold properties for
	 * a component.
	 *
	 * @param className Name of component to get script name for
	 * @return Name of the script that will hold properties for the component
	 */

	private static String getScriptName(String className) {
		String javaPackage = JavaClass.getPackagePrefix(className);
		String script;

		if (javaPackage.startsWith("corba.components.")) {
			// 17 is the length of "corba.components."; e.g. "corba.components.foo" gives
			// "package-foo".
			script = "package-" + javaPackage.substring(17);
		}
		else if (javaPackage.startsWith("ejb.components.")) {
			// 15 is the length of "ejb.components."; e.g. "ejb.components.bar" gives "ejbjar-bar".
			script = "ejbjar-" + javaPackage.substring(15);
		}
		else if (javaPackage.startsWith("web.components.")) {
			// 15 is the length of "web.components."; e.g. "web.components.baz" gives "webapp-baz".
			script = "webapp-" + javaPackage.substring(15);
		}
		else {
			script = "package-" + javaPackage;
		}

		return script;
	}

	private static String getScriptFile(String script) {
		return FileUtil.pretty(SystemProperties.getHome() + "/config/" + script + ".xml");
	}

	private static void newScriptFile(String script, String javaPackage, String xmlFile) {
		try {
			XmlWriter xml = new XmlWriter();

			xml.beginTag("project", "name", script, "default", "configure");

			xml.newline();
			xml.emptyTag("import", "file", "ant-config-tasks.xml");
			xml.newline();

			xml.beginTag("target", "name", "configure");
				xml.newline();
				// The default block uses a package attribute, not component, so the
				// component-level readers and writers above do not match it.
				xml.beginTag("setProperties", "package", javaPackage);
					xml.emptyTag("logExceptions", "enable", "true");
					xml.emptyTag("profilePublicMethods", "enable", "true");
					xml.emptyTag("tracePublicMethods", "enable", "true");
				xml.endTag("setProperties");
				xml.newline();
			xml.endTag("target");

			xml.newline();
			xml.beginTag("target", "name", "recompile", "depends", "configure");
				xml.newline();
				xml.emptyTag("djc", "package", javaPackage);
				xml.newline();
			xml.endTag("target");

			xml.newline();
			xml.endTag("project");

			FileWriter out = new FileWriter(xmlFile);
			out.write(xml.toString());
			out.close();
		}

		catch (IOException e) {
			throw new SystemException(e);
		}
	}

	private static void writePropertyElements(
		final Writer out,
		final List elements) throws IOException {

		Iterator i = elements.iterator();

		while (i.hasNext()) {
			String element = (String)i.next();
			// Lines not starting with '<' (element content) get two extra spaces, eight in all
			// against six for tags.
			if (!element.startsWith("<")) {
				element = "  " + element;
			}
			out.write("      " + element + "\n");
		}
	}
}

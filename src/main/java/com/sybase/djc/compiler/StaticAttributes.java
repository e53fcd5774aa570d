/*
 * Generates, for each class javadoc hands to it, a nested $SA class whose static attributes array
 * holds factory calls built from @djc., @ejb., @web., @microedition.jms. and @microedition.rms.
 * tags found in raw doc comments. generate runs javadoc with this class as the doclet, either as a
 * child process or inside this JVM. javadoc then calls start, which passes each class, field and
 * method to writeAttributes. Each finished ClassWriter is queued on the default JavaCompiler, and
 * start compiles them only after every class has been processed, so that compiler instance is the
 * state shared across these calls.
 */
package com.sybase.djc.compiler;

import com.sun.javadoc.ClassDoc;
import com.sun.javadoc.Doc;
import com.sun.javadoc.Doclet;
import com.sun.javadoc.FieldDoc;
import com.sun.javadoc.MethodDoc;
import com.sun.javadoc.Parameter;
import com.sun.javadoc.RootDoc;
import com.sun.tools.javadoc.Main;
import com.sybase.djc.SystemException;
import com.sybase.djc.log.Log;
import com.sybase.djc.properties.SystemProperties;
import com.sybase.djc.util.FileUtil;
import com.sybase.djc.util.JavaClass;
import com.sybase.djc.util.ProcessUtil;
import com.sybase.djc.util.StringUtil;
import com.sybase.djc.util.SystemUtil;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class StaticAttributes extends Doclet 
{
    /**
     * Read once when the class loads; it is forwarded to a spawned javadoc and also turns on
     * progress and signature printing.
     */
    private static final boolean _verbose = SystemProperties.verbose();

    public static void generate(String javaSourceFile)
    {
        // When djc.javaDocSpawn is "true", javadoc runs as a separate process; otherwise it runs
        // in this JVM through the javadoc tool's Main.execute.
        boolean javaDocSpawn = System.getProperty("djc.javaDocSpawn", "false").equals("true");

        if (javaDocSpawn) {

            boolean _echo = Log.echoLogProperty.getBoolean();

            String home = SystemProperties.getHome();
            SystemProperties.getRepository();
            JavaCompiler jc = JavaCompiler.getDefaultInstance();

            ProcessUtil process = ProcessUtil.getInstance();
            String bootstrapChild = "";
            if (SystemProperties.bootstrap()) {
                bootstrapChild = " -J-Ddjc.bootstrap.child=true";
            }

            String setSourcePath = "";
	    String djcSourcePath = System.getProperty("djc.sourcePath", "");
            if (djcSourcePath.length() != 0) {
                setSourcePath = " -J-Ddjc.sourcePath=" +
                    FileUtil.platformPath(djcSourcePath);
            }

            
            // Each -J-D option hands a setting of this JVM to the child JVM, so the doclet there
            // sees the same home, class and source directories, verbosity and echo flag; -private
            // makes javadoc include private members, so their tags are scanned too.
            String command =
                "javadoc" + 
                SystemUtil.getExecutableSuffix() + 
                " -J-Ddjc.home="+FileUtil.platformPath(home) + bootstrapChild +
                " -J-Ddjc.classDir="+FileUtil.platformPath(jc.getClassDir())+
                " -J-Ddjc.sourceDir="+FileUtil.platformPath(jc.getSourceDir())+ setSourcePath +
                " -J-Ddjc.verbose="+_verbose +
                " -J-Ddjc.echoLog="+_echo +
                " -private"+
                " -doclet com.sybase.djc.compiler.StaticAttributes "+
                javaSourceFile;
            if (_verbose) {
                process.setEcho(CompilerLog.getPrintStream());
            }
            process.run(command);

            process.getResult().trim(); 
                // A non-zero exit throws, carrying both the full command and the child's output.
                if (process.exitValue() != 0) {
                    throw new SystemException(StaticAttributes.class.getName() + ".generate: " +
                                          "Command: " + command + "\n" +
                                          "Output: " + process.getResult());
                }
        }
        else 
            {
	        String[] args =
		    {
			"-private",
			javaSourceFile
			};
	        // Here this class is named as the doclet, so javadoc calls start in this same JVM and
	        // the generated classes go to this JVM's default JavaCompiler.
	        Main.execute("EAServer", "com.sybase.djc.compiler.StaticAttributes", args);
	    }
    }

    public static void generate(List javaSourceFiles)
    {
        JavaCompiler jc = JavaCompiler.getDefaultInstance();

        if (javaSourceFiles.size() == 0) return;
        String files = FileUtil.pretty(jc.getSourceDir() + "/javadoc.files");
        try {
            FileWriter output = new FileWriter(files);
            Iterator i = javaSourceFiles.iterator();
            while (i.hasNext()) {
                String file = (String) i.next();
                output.write(file);
                output.write('\n');
            }
            output.close();
        }
        catch (IOException ex) {
            throw new SystemException(ex);
        }

        generate("@" + files);
    }

    /** This method is invoked if the configuration is okay. */
    public static boolean start(RootDoc root)
    {
        // Every class is turned into a queued writer first, then all are compiled in one call;
        // returning true reports success to javadoc.
        processClasses(root.classes());
        JavaCompiler.getDefaultInstance().compile();
        return true;
    }

    /** This method iterates over all classes in all packages. */
    private static void processClasses(ClassDoc[] classes)
    {
        int n = classes.length;
        for (int i = 0; i < n; ++i) {
            ClassDoc cd = classes[i];
            processClass(cd);
        }
    }

    private static void processClass(ClassDoc cd)
    {
        if (!isComponentClass(cd)) {
            return;
        }
        if (_verbose) System.out.println("GenerateStaticAttributes: " + cd.qualifiedName());
        // The generated class name is the qualified name plus $SA, e.g. a.b.C gives a.b.C$SA.
        String saClassName = cd.qualifiedName() + "$SA";
        String javaPackage = JavaClass.getPackagePrefix(saClassName);
        File packageNameIsJavaSourceFile = JavaClass.getSourceFile(javaPackage);
        // Nothing is generated when JavaClass.getSourceFile finds a source file for the package
        // prefix of the $SA name.
        if (packageNameIsJavaSourceFile != null) return;
        ClassWriter cw = new ClassWriter(saClassName);
        cw.setSuperclass("com.sybase.djc.attributes.AttributeFactory");
        cw.beginClass();
        cw.writeln("// Generated by " + StaticAttributes.class.getName());
        cw.writeln("// Please do not modify this file");
        cw.newline();
        // The class body is a single array initializer: class tags come first, then field tags,
        // then method tags.
        cw.writeln("public static final com.sybase.djc.attributes.Attribute[] attributes =");
        cw.begin();
        // class attributes
        writeAttributes(cw, cd);
        processFields(cw, cd.fields());
        processMethods(cw, cd.methods());
        cw.ends();
        cw.endClass();

        // The writer is only queued here; start compiles it after all classes have been processed.
        JavaCompiler.getDefaultInstance().add(cw);
    }

    /** This method iterates over all fields in a class. */
    private static void processFields(
        ClassWriter cw,
        FieldDoc[] fields)
    {
        for (int i = 0; i < fields.length; i++) {
            FieldDoc fd = fields[i];
            processField(cw, fd);
        }
    }

    /** This method iterates over all methods in a class. */
    private static void processMethods(
        ClassWriter cw,
        MethodDoc[] methods)
    {
        for (int i = 0; i < methods.length; i++) {
            MethodDoc md = methods[i];
            processMethod(cw, md);
        }
    }

    /** This method is called for every field in every class. */
    private static void processField(
        ClassWriter cw,
        FieldDoc fd)
    {
        writeAttributes(cw, fd);
    }

    /** This method is called for every method in every class. */
    private static void processMethod(
        ClassWriter cw,
        MethodDoc md)
    {
        writeAttributes(cw, md);
    }

    private static boolean isComponentClass(ClassDoc cd)
    {
        return true;
    }

    /**
     * Scans the raw comment for each tag prefix. Within one pass the prefix that appears earliest
     * from startPos wins. The loop ends only when no prefix remains after startPos.
     */
    private static void writeAttributes(
        ClassWriter cw,
        Doc doc)
    {
        // Elements are collected while the comment is scanned and written only once no tag
        // remains.
        List attributes = new LinkedList();
        String comment = doc.getRawCommentText();  
        int startPos = 0;
        for (;;) {
            String factory = null;
            int nextPos = -1;
            // Example: in "@web.a @djc.b" the @djc. match at 7 is replaced by the @web. match at
            // 0, so @web.a is handled on this pass and @djc.b on the next; nextPos always points
            // just past the chosen prefix.
            int atPos = comment.indexOf("@djc.", startPos);
            if (atPos != -1) {
                factory = "com.sybase.djc.attributes.AttributeFactory";
                nextPos = atPos + 5;//length("@djc.") == 5
            }
            int pos = comment.indexOf("@ejb.", startPos);
            if (pos != -1 && (factory == null || pos < atPos)) {
                factory = "com.sybase.ejb.attributes.AttributeFactory";
                atPos = pos;
                nextPos = pos + 5;//length("@ejb.") == 5
            }
            pos = comment.indexOf("@web.", startPos);
            if (pos != -1 && (factory == null || pos < atPos)) {
                factory = "com.sybase.djc.web.attributes.AttributeFactory";
                atPos = pos;
                nextPos = pos + 5;//length("@web.") == 5
            }
            pos = comment.indexOf("@microedition.jms.", startPos);
            if (pos != -1 && (factory == null || pos < atPos)) {
                factory = "com.sybase.microedition.jms.attributes.AttributeFactory";
                atPos = pos;
                nextPos = pos + 18;//length("@microedition.jms.") == 18
            }
            pos = comment.indexOf("@microedition.rms.", startPos);
            if (pos != -1 && (factory == null || pos < atPos)) {
                factory = "com.sybase.microedition.rms.attributes.AttributeFactory";
                atPos = pos;
                nextPos = pos + 18;//length("@microedition.rms.") == 18
            }
            if (factory == null) {
                break;
            }
            // Moving past the prefix before any parsing means the next search can only find a
            // later tag.
            startPos = nextPos;

            // The tokens span the rest of the whole comment, not just this tag; parsing stops at
            // the first ")", and later tags are reached again by the prefix search.
            JavaTokenList tokens = new JavaTokenList(comment.substring(startPos));
            int n = tokens.size();
            if (n == 0) {
                // badAttribute calls error, which exits with status 1, so a malformed tag ends the
                // whole generation run.
                badAttribute(tokens);
                continue;
            }
            StringBuffer attribute = new StringBuffer();
            attribute.append(factory);
            attribute.append('.');
            // The element is the factory class name, a dot, the tag name and then the target: ()
            // for a class, ("name") for a field, ("signature") for a method; e.g. @djc.foo on
            // field count gives com.sybase.djc.attributes.AttributeFactory.foo("count").
            attribute.append((String)tokens.getFirst());
            if (doc instanceof ClassDoc) {
                attribute.append("()");
            }
            else if (doc instanceof FieldDoc) {
                FieldDoc fd = (FieldDoc)doc;
                attribute.append("(\"");
                attribute.append(fd.name());
                attribute.append("\")");
            }
            else if (doc instanceof MethodDoc) {
                MethodDoc md = (MethodDoc)doc;
                attribute.append("(\"");
                attribute.append(getSignatureWithParameterNames(md));
                attribute.append("\")");
            }
            if (n > 1) {
                String token = (String)tokens.get(1);
                if (token.equals("(")) {
                    // A single value in parentheses, as in the tokens name ( x ), becomes
                    // .value(x); n is set to 0 so the name = value loop below does not run.
                    if (tokens.size() >= 4 &&
                        tokens.get(3).equals(")")) {
                        String simpleValue = (String)tokens.get(2);
                        attribute.append(".value(");
                        attribute.append(simpleValue);
                        attribute.append(")");
                        n = 0;
                    }
                    // Parses name = value pairs separated by commas up to ")"; e.g. the tokens
                    // name ( x = 1 , y = 2 ) append .x(1).y(2). Value tokens up to the next comma
                    // or ")" are joined with no spaces, and the --i leaves that delimiter for the
                    // loop's next step.
                    for (int i = 2; i < n; ++i) {
                        token = (String)tokens.get(i);
                        if (token.equals(")")) break;
                        if (i > 2) {
                            if (!token.equals(",")) {
                                badAttribute(tokens);
                                break;
                            }
                            if (++i >= n) {
                                badAttribute(tokens);
                                break;
                            }
                            token = (String)tokens.get(i);
                        }
                        attribute.append(".");
                        attribute.append(token);
                        attribute.append("(");
                        if (++i < n) {
                            token = (String)tokens.get(i);
                            if (!token.equals("=")) {
                                badAttribute(tokens);
                                break;
                            }
                        }
                        while (++i < n) {
                            token = (String)tokens.get(i);
                            if (token.equals(",") || token.equals(")")) {
                                --i;
                                break;
                            }
			    // Escapes the value for generated Java source: a newline becomes \n and ~~ becomes
			    // an escaped double quote.
			    token = StringUtil.replace(token, "\n", "\\n");
			    token = StringUtil.replace(token, "~~", "\\\"");
                            attribute.append(token);
                        }
                        attribute.append(")");
                    }                
                }
            }
            attributes.add(attribute.toString());
        }
        Iterator i = attributes.iterator();
        while (i.hasNext()) {
            String attribute = (String)i.next();
            // Every element, the last included, ends in a comma, which Java permits in an array
            // initializer.
            cw.writeln(attribute + ",");
        }
    }

    private static void badAttribute(JavaTokenList tokens)
    {
        // The stack trace shows where parsing failed before error ends the process.
        new Exception("*** BAD ATTRIBUTE").printStackTrace();
        error("bad attribute in token list: " + tokens);
    }

    private static String getAttributeName(String s)
    {
        int n = s.length();
        // Returns the longest leading Java identifier of s, e.g. "name(x" gives "name", or null
        // when s is empty or starts with a character that cannot begin an identifier.
        if (n == 0 || !Character.isJavaIdentifierStart(s.charAt(0))) {
            return null;
        }
        int i = 1;
        for ( ; i < n; ++i) {
            char c = s.charAt(i);
            if (!Character.isJavaIdentifierPart(c)) break;
        }
        return s.substring(0, i);
    }

    private static String getSignatureWithParameterNames(MethodDoc md)
    {
        // Builds the method name followed by each parameter's type and name, e.g. foo(int a, int
        // b); this text becomes the string argument of a method attribute's factory call.
        StringBuffer sb = new StringBuffer();
        sb.append(md.name());
        sb.append('(');
        Parameter[] parameters = md.parameters();
        int n = parameters.length;
        for (int i = 0; i < n; ++i) {
            Parameter p = parameters[i];
            if (i > 0) sb.append(", ");
            sb.append(p.type() + " " + p.name());
        }
        sb.append(')');
        if (_verbose) System.out.println("getSignatureWithParameterNames(): = "+
                                         sb.toString());
        return sb.toString();
    }

    private static void error(String message)
    {
        // Prints to standard error and exits with status 1, so it never returns to its caller.
        System.err.println("ERROR: " + message);
        System.exit(1);
    }
}

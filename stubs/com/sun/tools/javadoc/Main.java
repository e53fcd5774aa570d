// Stand-in for the old javadoc entry point (com.sun.tools.javadoc.Main, gone from JDK 17): parses sources with the JDK's compiler API and runs a doclet's start(RootDoc).
package com.sun.tools.javadoc;

import com.sun.javadoc.ClassDoc;
import com.sun.javadoc.FieldDoc;
import com.sun.javadoc.MethodDoc;
import com.sun.javadoc.Parameter;
import com.sun.javadoc.RootDoc;
import com.sun.source.tree.ClassTree;
import com.sun.source.tree.CompilationUnitTree;
import com.sun.source.tree.MethodTree;
import com.sun.source.tree.Tree;
import com.sun.source.tree.VariableTree;
import com.sun.source.util.JavacTask;
import com.sun.source.util.TreePath;
import com.sun.source.util.Trees;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.lang.model.element.Element;
import javax.lang.model.element.ElementKind;
import javax.lang.model.element.ExecutableElement;
import javax.tools.Diagnostic;
import javax.tools.DiagnosticCollector;
import javax.tools.JavaCompiler;
import javax.tools.JavaFileObject;
import javax.tools.StandardJavaFileManager;
import javax.tools.ToolProvider;

/**
 * Arguments are source files and "@file" lists of source files (one a line); options such as
 * "-private" are accepted and every member is handed on. The doclet gets the top-level and member
 * classes of the files (not local or anonymous ones), their fields (not enum constants), methods
 * (not constructors), parameters and doc comments. Parameter types are qualified when the compiler
 * can resolve them, else written as in the source. Returns 0 when the doclet's start returns true.
 */
public class Main
{
    public static int execute(String programName, String docletClassName, String[] args)
    {
        List<String> files = new ArrayList<String>();
        try {
            for (String arg : args) {
                if (arg.startsWith("@")) {
                    BufferedReader in = new BufferedReader(new FileReader(arg.substring(1)));
                    try {
                        for (String line = in.readLine(); line != null; line = in.readLine()) {
                            if (line.trim().length() != 0) files.add(line.trim());
                        }
                    }
                    finally {
                        in.close();
                    }
                }
                else if (!arg.startsWith("-")) {
                    // Every other argument is taken as a source file path. This includes the value
                    // after an option (the dir in "-sourcepath dir") and a package name, which
                    // javadoc itself reads as an option value or a package to document.
                    files.add(arg);
                }
            }
        }
        catch (IOException ex) {
            System.err.println(programName + ": error - " + ex);
            return 1;
        }
        if (files.isEmpty()) {
            System.err.println(programName + ": error - no source files");
            return 1;
        }

        JavaCompiler javac = ToolProvider.getSystemJavaCompiler();
        if (javac == null) {
            System.err.println(programName + ": error - this Java runtime has no compiler (module jdk.compiler)");
            return 1;
        }
        DiagnosticCollector<JavaFileObject> diagnostics = new DiagnosticCollector<JavaFileObject>();
        StandardJavaFileManager fm = javac.getStandardFileManager(diagnostics, null, null);
        List<ClassDoc> classes = new ArrayList<ClassDoc>();
        try {
            JavacTask task = (JavacTask) javac.getTask(null, fm, diagnostics,
                Arrays.asList("-proc:none", "-nowarn"), null, fm.getJavaFileObjectsFromStrings(files));
            Iterable<? extends CompilationUnitTree> units = task.parse();
            if (report(programName, diagnostics, 0) != 0) return 1;
            int seen = diagnostics.getDiagnostics().size();
            // Types are resolved where they can be; unresolved ones are reported and kept as written.
            task.analyze();
            report(programName, diagnostics, seen);
            Trees trees = Trees.instance(task);
            for (CompilationUnitTree unit : units) {
                String pkg = unit.getPackageName() == null ? "" : unit.getPackageName().toString() + ".";
                TreePath unitPath = new TreePath(unit);
                for (Tree decl : unit.getTypeDecls()) {
                    if (decl instanceof ClassTree) addClass(trees, new TreePath(unitPath, decl), pkg, classes);
                }
            }
        }
        catch (IOException ex) {
            System.err.println(programName + ": error - " + ex);
            return 1;
        }
        catch (RuntimeException ex) {
            System.err.println(programName + ": error - " + ex);
            return 1;
        }
        finally {
            try {
                fm.close();
            }
            catch (IOException ignore) {
            }
        }

        final ClassDoc[] classDocs = classes.toArray(new ClassDoc[classes.size()]);
        RootDoc root = new RootDoc() {
            public ClassDoc[] classes() {
                return classDocs;
            }
        };
        try {
            ClassLoader loader = Thread.currentThread().getContextClassLoader();
            if (loader == null) loader = Main.class.getClassLoader();
            // Only start is called. javadoc itself also calls the doclet's optionLength,
            // validOptions and languageVersion, so doclet options never reach the doclet here.
            Method start = Class.forName(docletClassName, true, loader).getMethod("start", RootDoc.class);
            return Boolean.TRUE.equals(start.invoke(null, root)) ? 0 : 1;
        }
        catch (InvocationTargetException ex) {
            System.err.println(programName + ": error - doclet " + docletClassName + " failed:");
            ex.getCause().printStackTrace();
            return 1;
        }
        catch (Exception ex) {
            System.err.println(programName + ": error - cannot run doclet " + docletClassName + ": " + ex);
            return 1;
        }
    }

    /** Prints the errors collected from index from on; returns how many there are. */
    private static int report(String programName, DiagnosticCollector<JavaFileObject> diagnostics, int from)
    {
        int errors = 0;
        List<Diagnostic<? extends JavaFileObject>> list = diagnostics.getDiagnostics();
        for (int i = from; i < list.size(); i++) {
            if (list.get(i).getKind() == Diagnostic.Kind.ERROR) {
                System.err.println(programName + ": " + list.get(i));
                errors++;
            }
        }
        return errors;
    }

    private static void addClass(Trees trees, TreePath path, String outer, List<ClassDoc> classes)
    {
        ClassTree ct = (ClassTree) path.getLeaf();
        String name = outer + ct.getSimpleName();
        List<FieldDoc> fields = new ArrayList<FieldDoc>();
        List<MethodDoc> methods = new ArrayList<MethodDoc>();
        List<TreePath> nested = new ArrayList<TreePath>();
        for (Tree member : ct.getMembers()) {
            TreePath mp = new TreePath(path, member);
            if (member instanceof VariableTree) {
                Element e = trees.getElement(mp);
                if (e == null || e.getKind() != ElementKind.ENUM_CONSTANT) {
                    fields.add(new FieldDocImpl(((VariableTree) member).getName().toString(), comment(trees, mp)));
                }
            }
            else if (member instanceof MethodTree) {
                MethodTree mt = (MethodTree) member;
                if (!mt.getName().contentEquals("<init>")) {
                    methods.add(new MethodDocImpl(mt.getName().toString(), comment(trees, mp), parameters(trees, mp)));
                }
            }
            else if (member instanceof ClassTree) {
                nested.add(mp);
            }
        }
        classes.add(new TypeDoc(name, comment(trees, path),
            fields.toArray(new FieldDoc[fields.size()]), methods.toArray(new MethodDoc[methods.size()])));
        for (TreePath np : nested) {
            addClass(trees, np, name + ".", classes);
        }
    }

    private static Parameter[] parameters(Trees trees, TreePath methodPath)
    {
        MethodTree mt = (MethodTree) methodPath.getLeaf();
        Element e = trees.getElement(methodPath);
        List<? extends VariableTree> params = mt.getParameters();
        Parameter[] result = new Parameter[params.size()];
        for (int i = 0; i < result.length; i++) {
            VariableTree vt = params.get(i);
            String type = vt.getType() == null ? "" : vt.getType().toString();
            if (e instanceof ExecutableElement && ((ExecutableElement) e).getParameters().size() == result.length) {
                type = ((ExecutableElement) e).getParameters().get(i).asType().toString();
            }
            result[i] = new ParameterDoc(type, vt.getName().toString());
        }
        return result;
    }

    private static String comment(Trees trees, TreePath path)
    {
        String text = trees.getDocComment(path);
        return text == null ? "" : text;
    }

    private static class TypeDoc implements ClassDoc
    {
        private final String _name, _comment;
        private final FieldDoc[] _fields;
        private final MethodDoc[] _methods;

        TypeDoc(String name, String comment, FieldDoc[] fields, MethodDoc[] methods)
        {
            _name = name;
            _comment = comment;
            _fields = fields;
            _methods = methods;
        }

        public String qualifiedName()
        {
            return _name;
        }

        public FieldDoc[] fields()
        {
            return _fields;
        }

        public MethodDoc[] methods()
        {
            return _methods;
        }

        public String getRawCommentText()
        {
            return _comment;
        }

        public String toString()
        {
            return _name;
        }
    }

    private static class FieldDocImpl implements FieldDoc
    {
        private final String _name, _comment;

        FieldDocImpl(String name, String comment)
        {
            _name = name;
            _comment = comment;
        }

        public String name()
        {
            return _name;
        }

        public String getRawCommentText()
        {
            return _comment;
        }
    }

    private static class MethodDocImpl implements MethodDoc
    {
        private final String _name, _comment;
        private final Parameter[] _parameters;

        MethodDocImpl(String name, String comment, Parameter[] parameters)
        {
            _name = name;
            _comment = comment;
            _parameters = parameters;
        }

        public String name()
        {
            return _name;
        }

        public Parameter[] parameters()
        {
            return _parameters;
        }

        public String getRawCommentText()
        {
            return _comment;
        }
    }

    /**
     * type() gives a String here. In the doclet API, Parameter.type() gives a
     * com.sun.javadoc.Type, and typeName() gives the name.
     */
    private static class ParameterDoc implements Parameter
    {
        private final String _type, _name;

        ParameterDoc(String type, String name)
        {
            _type = type;
            _name = name;
        }

        public String type()
        {
            return _type;
        }

        public String name()
        {
            return _name;
        }

        public String toString()
        {
            return _type + " " + _name;
        }
    }
}

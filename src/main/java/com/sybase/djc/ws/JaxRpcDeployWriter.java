package com.sybase.djc.ws;

import com.sybase.djc.util.StringUtil;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.wsdl.Definition;
import javax.xml.namespace.QName;

import org.apache.axis.wsdl.symbolTable.DefinedType;
import org.apache.axis.wsdl.symbolTable.SymbolTable;
import org.apache.axis.wsdl.symbolTable.TypeEntry;
import org.apache.axis.wsdl.toJava.Emitter;
import org.apache.axis.wsdl.toJava.JavaWriter;
import org.w3c.dom.Node;

/**
 * WSDL2Java generator that writes the JAX-RPC mapping file (jaxrpc-mapping.xml, next to
 * deploy.wsdd) of the generated classes: the package of each namespace and the Java type of each
 * referenced schema type.
 */
public class JaxRpcDeployWriter extends JavaWriter
{
    protected Definition definition;

    protected SymbolTable symbolTable;

    public JaxRpcDeployWriter(Emitter emitter, Definition definition, SymbolTable symbolTable)
    {
        super(emitter, "jaxrpc-mapping");
        this.definition = definition;
        this.symbolTable = symbolTable;
    }

    /**
     * Written only when server-side classes are generated, like deploy.wsdd.
     */
    public void generate() throws IOException
    {
        if (emitter.isServerSide())
        {
            super.generate();
        }
    }

    protected String getFileName()
    {
        // The file goes in the directory of the package mapped to the WSDL target namespace,
        // beside the other files generated for that namespace.
        return emitter.getNamespaces().getAsDir(definition.getTargetNamespace()) + "jaxrpc-mapping.xml";
    }

    protected void writeFileHeader(PrintWriter pw) throws IOException
    {
        pw.println("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
        pw.println("<java-wsdl-mapping xmlns=\"http://java.sun.com/xml/ns/j2ee\"");
        pw.println("    xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\"");
        pw.println("    xsi:schemaLocation=\"http://java.sun.com/xml/ns/j2ee http://www.ibm.com/webservices/xsd/j2ee_jaxrpc_mapping_1_1.xsd\"");
        pw.println("    version=\"1.1\">");
    }

    protected void writeFileBody(PrintWriter pw) throws IOException
    {
        // A TreeMap sorts the mappings by namespace URI, so repeated runs write the same file.
        // Null keys are skipped because TreeMap rejects them.
        TreeMap packages = new TreeMap();
        for (Iterator i = emitter.getNamespaces().entrySet().iterator(); i.hasNext();)
        {
            Map.Entry entry = (Map.Entry)i.next();
            if (entry.getKey() != null && entry.getValue() != null)
            {
                packages.put(entry.getKey(), entry.getValue());
            }
        }
        for (Iterator i = packages.entrySet().iterator(); i.hasNext();)
        {
            Map.Entry entry = (Map.Entry)i.next();
            pw.println("  <package-mapping>");
            pw.println("    <package-type>" + entry.getValue() + "</package-type>");
            pw.println("    <namespaceURI>" + StringUtil.getXMLCompliantString((String)entry.getKey()) + "</namespaceURI>");
            pw.println("  </package-mapping>");
        }

        List types = new ArrayList();
        for (Iterator i = symbolTable.getTypeIndex().values().iterator(); i.hasNext();)
        {
            TypeEntry type = (TypeEntry)i.next();
            // Only schema types declared in the WSDL and actually used get a mapping. Built-in XML
            // Schema types need none.
            if (!(type instanceof DefinedType) || type.isBaseType() || !type.isReferenced())
            {
                continue;
            }
            QName qname = type.getQName();
            // A local part containing '>' cannot be written as a root-type-qname, so such types
            // are left out. Dropping types without a Java name also keeps the comparator below
            // from meeting a null.
            if (qname.getLocalPart().indexOf('>') != -1 || type.getName() == null)
            {
                continue;
            }
            types.add(type);
        }
        // Sorting by Java class name gives a stable order in the output.
        Collections.sort(types, new Comparator()
        {
            public int compare(Object a, Object b)
            {
                return ((TypeEntry)a).getName().compareTo(((TypeEntry)b).getName());
            }
        });
        for (Iterator i = types.iterator(); i.hasNext();)
        {
            TypeEntry type = (TypeEntry)i.next();
            QName qname = type.getQName();
            Node node = type.getNode();
            // Only a schema node named simpleType gives simpleType scope. Any other node, or no
            // node, is written as complexType.
            String scope = node != null && "simpleType".equals(node.getLocalName()) ? "simpleType" : "complexType";
            pw.println("  <java-xml-type-mapping>");
            pw.println("    <java-type>" + type.getName() + "</java-type>");
            // The typeNS prefix is declared on this element itself, so each mapping stands alone.
            pw.println("    <root-type-qname xmlns:typeNS=\"" + StringUtil.getXMLCompliantString(qname.getNamespaceURI()) + "\">typeNS:" + qname.getLocalPart() + "</root-type-qname>");
            pw.println("    <qname-scope>" + scope + "</qname-scope>");
            pw.println("  </java-xml-type-mapping>");
        }
    }

    protected void writeFileFooter(PrintWriter pw) throws IOException
    {
        pw.println("</java-wsdl-mapping>");
    }
}

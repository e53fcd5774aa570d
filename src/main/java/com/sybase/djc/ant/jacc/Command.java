/*
 * Holds an ordered list of permission descriptions, each created by a create method that appends a
 * new holder and returns it so its setters can fill it in afterwards. Subclasses implement run,
 * which applies the command to a live JACC policy configuration, and generate, which writes
 * equivalent Java source. The two helper methods serve both paths by turning the same list into
 * either a PermissionList of real permissions or a generated local variable filled by add
 * statements. Each nested holder keeps raw strings and builds its permission, or its constructor
 * text, only when asked, so its setters may be called in any order before that.
 */
package com.sybase.djc.ant.jacc;

import com.sybase.djc.compiler.LocalVariable;
import com.sybase.djc.compiler.MethodWriter;
import com.sybase.djc.security.jacc.PermissionList;
import com.sybase.djc.util.ListUtil;

import java.security.Permission;
import java.security.PermissionCollection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.security.jacc.EJBMethodPermission;
import javax.security.jacc.EJBRoleRefPermission;
import javax.security.jacc.PolicyConfiguration;
import javax.security.jacc.PolicyConfigurationFactory;
import javax.security.jacc.WebResourcePermission;
import javax.security.jacc.WebRoleRefPermission;
import javax.security.jacc.WebUserDataPermission;

public abstract class Command
{
    /**
     * Holds AntPermission entries in creation order; the collection and the generated statements
     * both follow this order, and duplicates are kept.
     */
    protected List _apList = new LinkedList();
    
    /**
     * LoadTask calls this once per command, in list order, against one shared configuration and
     * factory.
     */
    public abstract void run( PolicyConfiguration pc, PolicyConfigurationFactory pcf )
        throws Exception;
        
    /**
     * Writes only the body of one generated static method whose parameters are named pcf and pc;
     * GenerateTask opens the method before this call and closes it afterwards.
     */
    public abstract void generate( MethodWriter mw );
    
    /**
     * Each holder builds its permission at this moment, so setters called later do not affect the
     * returned collection; with no holders the PermissionList is returned with nothing added.
     */
    public PermissionCollection getPermissionCollection()
    {
        PermissionList list = new PermissionList();
        
        Iterator i = _apList.iterator();
        while( i.hasNext() )
        {
            AntPermission ap = (AntPermission) i.next();
            list.add( ap.getPermissionObject() );
        }
     
        return list;
    }
    
    /**
     * Emits a local variable requested with the name pl and initialised to a new PermissionList,
     * then one add statement per holder, and returns the variable. The variable is concatenated
     * straight into each statement, so its string form is what refers to it in the emitted code.
     * The declarations use simple class names, which compile because GenerateTask imports the
     * javax.security.jacc permission classes. For one EJB role-ref holder with ejbName A and
     * roleRef r, the statement is the variable followed by .add( new EJBRoleRefPermission( "A",
     * "r" ) ).
     */
    public LocalVariable getPermissionCollectionVariable( MethodWriter mw )
    {
        LocalVariable permListVariable = mw.newLocalVariable( PermissionList.class, "pl",
            "new com.sybase.djc.security.jacc.PermissionList()" );
        
        Iterator i = _apList.iterator();
        while( i.hasNext() )
        {
            AntPermission ap = (AntPermission) i.next();
            mw.statement( permListVariable + ".add( " + ap.getPermissionDeclaration() + " )" );
        }
     
        return permListVariable;
    }
    
    /**
     * Like every create method, this adds the holder before it is configured; the list stores the
     * same object the caller receives, so setters called afterwards are seen later.
     */
    public AntPermission createEJBMethodPermission()
    {
        AntPermission ap = new AntEJBMethodPermission();
        _apList.add( ap );
        return ap;
    }
    
    public AntPermission createEJBRoleRefPermission()
    {
        AntPermission ap = new AntEJBRoleRefPermission();
        _apList.add( ap );
        return ap;
    }
    
    public AntPermission createWebResourcePermission()
    {
        AntPermission ap = new AntWebResourcePermission();
        _apList.add( ap );
        return ap;
    }
    
    public AntPermission createWebRoleRefPermission()
    {
        AntPermission ap = new AntWebRoleRefPermission();
        _apList.add( ap );
        return ap;
    }
    
    public AntPermission createWebUserDataPermission()
    {
        AntPermission ap = new AntWebUserDataPermission();
        _apList.add( ap );
        return ap;
    }
    
    /**
     * Collects the four EJBMethodPermission constructor arguments as strings; the parameter types
     * arrive as one string that ListUtil turns into an array only when the permission or its
     * source is built.
     */
    public static class AntEJBMethodPermission
        implements AntPermission
    {
        private String _ejbName;
        private String _methodName;
        private String _methodInterface;
        private String _methodParams;
        
        public void setEjbName( String ejbName )
        {
            _ejbName = ejbName;
        }
        
        public void setMethodName( String methodName )
        {
            _methodName = methodName;
        }
        
        public void setMethodInterface( String methodInterface )
        {
            _methodInterface = methodInterface;
        }
        
        public void setMethodParams( String methodParams )
        {
            _methodParams = methodParams;
        }
        
        @Override
        public Permission getPermissionObject()
        {
            // Without a methodParams value the array stays null and is passed as null.
            String[] params = null;
            if ( _methodParams != null )
                params = ListUtil.getStringArray( ListUtil.getCommaSeparatedList( _methodParams ) );
            return new EJBMethodPermission( _ejbName, _methodName, _methodInterface, params );
        }
        
        @Override
        public String getPermissionDeclaration()
        {
            // Each nullable field becomes either the literal null or the value in double quotes,
            // so a value Acct becomes the source text "Acct".
            String ejbName = _ejbName == null ? "null" : "\"" + _ejbName + "\"";
            String methodName = _methodName == null ? "null" : "\"" + _methodName + "\"";
            String methodInterface = _methodInterface == null ? "null" : "\"" + _methodInterface + "\"";
            
            String[] methods = null;
            String methodList = "";     
            if ( _methodParams != null )
            {
                methods = ListUtil.getStringArray( ListUtil.getCommaSeparatedList( _methodParams ) );
                // Joins the quoted entries with a comma and space and no trailing separator; for
                // an array of int and String the final text is new String[] { "int", "String" }.
                for( int i = 0; i < methods.length; i++ )
                {
                    methodList += "\"" + methods[i] + "\"";
                    if ( i + 1 < methods.length )
                        methodList += ", ";
                }
                methodList = "new String[] { " + methodList + " }";
            }
            else
            {
                // The cast keeps the generated argument typed as String[], matching the null array
                // passed in getPermissionObject.
                methodList = "(String[])null";
            }
            
            // With ejbName Acct, methodName get and nothing else set, this yields new
            // EJBMethodPermission( "Acct", "get", null, (String[])null ).
            return "new EJBMethodPermission( " + ejbName + ", " + methodName + ", " + methodInterface +
                ", " + methodList + " )";
        }
    }
    
    /**
     * Holds the EJB name and role reference passed unchanged to EJBRoleRefPermission, with unset
     * fields passed as null.
     */
    public static class AntEJBRoleRefPermission
        implements AntPermission
    {
        private String _ejbName;
        private String _roleRef;
        
        public void setEjbName( String ejbName )
        {
            _ejbName = ejbName;
        }
        
        public void setRoleRef( String roleRef )
        {
            _roleRef = roleRef;
        }
        
        @Override
        public Permission getPermissionObject()
        {
            return new EJBRoleRefPermission( _ejbName, _roleRef );
        }
        
        @Override
        public String getPermissionDeclaration()
        {
            String ejbName = _ejbName == null ? "null" : "\"" + _ejbName + "\"";
            String roleRef = _roleRef == null ? "null" : "\"" + _roleRef + "\"";
            return "new EJBRoleRefPermission( " + ejbName + ", " + roleRef + " )";
        }
    }
    
    /**
     * Holds a URL pattern string and an optional HTTP method list; the method list is turned into
     * an array rather than passed as one actions string.
     */
    public static class AntWebResourcePermission
        implements AntPermission
    {
        private String _urlPatterns;
        private String _httpMethods;
        
        public void setUrlPatterns( String urlPatterns )
        {
            _urlPatterns = urlPatterns;
        }
        
        public void setHttpMethods( String httpMethods )
        {
            _httpMethods = httpMethods;
        }
        
        @Override
        public Permission getPermissionObject()
        {
            String[] methods = null;
            // A null method array goes to the String[] constructor.
            if ( _httpMethods != null )
                methods = ListUtil.getStringArray( ListUtil.getCommaSeparatedList( _httpMethods ) );
            return new WebResourcePermission( _urlPatterns, methods );
        }
        
        @Override
        public String getPermissionDeclaration()
        {
            String urlPatterns = _urlPatterns == null ? "null" : "\"" + _urlPatterns + "\"";
            
            String[] methods = null;
            String methodList = "";     
            if ( _httpMethods != null )
            {
                methods = ListUtil.getStringArray( ListUtil.getCommaSeparatedList( _httpMethods ) );
                for( int i = 0; i < methods.length; i++ )
                {
                    methodList += "\"" + methods[i] + "\"";
                    if ( i + 1 < methods.length )
                        methodList += ", ";
                }
                methodList = "new String[] { " + methodList + " }";
            }
            else
            {
                // WebResourcePermission has constructors taking either a String or a String[]
                // second argument, so the cast is what makes a null here compile to the array
                // form, matching getPermissionObject.
                methodList = "(String[])null";
            }
            
            return "new WebResourcePermission( " + urlPatterns + ", " + methodList + " )";
        }
    }
    
    /**
     * Chooses between two WebUserDataPermission constructors according to whether a transport
     * guarantee is set, both for the object and for the source text.
     */
    public static class AntWebUserDataPermission
        implements AntPermission
    {
        private String _urlPatterns;
        private String _httpMethods;
        private String _transportGuarantee;
        
        public void setUrlPatterns( String urlPatterns )
        {
            _urlPatterns = urlPatterns;
        }
        
        public void setHttpMethods( String httpMethods )
        {
            _httpMethods = httpMethods;
        }
        
        public void setTransportGuarantee( String transportGuarantee )
        {
            _transportGuarantee = transportGuarantee;
        }
        
        @Override
        public Permission getPermissionObject()
        {
            // With a transport guarantee the methods are split into an array and passed alongside
            // it; without one, the raw method string goes unsplit as the two-argument actions
            // value.
            if ( _transportGuarantee != null )
            {
                String[] methods = null;
                if ( _httpMethods != null )
                    methods = ListUtil.getStringArray( ListUtil.getCommaSeparatedList( _httpMethods ) );
                return new WebUserDataPermission( _urlPatterns, methods, _transportGuarantee );
            }
            else
            {
                return new WebUserDataPermission( _urlPatterns, _httpMethods );
            }
        }
        
        @Override
        public String getPermissionDeclaration()
        {
            String urlPatterns = _urlPatterns == null ? "null" : "\"" + _urlPatterns + "\"";
            
            // Mirrors the branch in getPermissionObject so the generated source builds the same
            // permission as the live path.
            if ( _transportGuarantee != null )
            {
                String transportGuarantee = _transportGuarantee == null ? "null" : "\"" + _transportGuarantee + "\"";
            
                String[] methods = null;
                String methodList = "";     
                if ( _httpMethods != null )
                {
                    methods = ListUtil.getStringArray( ListUtil.getCommaSeparatedList( _httpMethods ) );
                    for( int i = 0; i < methods.length; i++ )
                    {
                        methodList += "\"" + methods[i] + "\"";
                        if ( i + 1 < methods.length )
                            methodList += ", ";
                    }
                    methodList = "new String[] { " + methodList + " }";
                }
                else
                {
                    methodList = "(String[])null";
                }
                
                return "new WebUserDataPermission( " + urlPatterns + ", " + methodList + ", " + transportGuarantee + " )";
            }
            else
            {
                // Here the method string is quoted whole, not split, so GET,POST becomes
                // "GET,POST".
                String actions = _httpMethods == null ? "null" : "\"" + _httpMethods + "\"";
                return "new WebUserDataPermission( " + urlPatterns + ", " + actions + " )";
            }              
        }
    }
    
    /**
     * Holds the servlet name and role reference passed unchanged to WebRoleRefPermission, with
     * unset fields passed as null.
     */
    public static class AntWebRoleRefPermission
        implements AntPermission
    {
        private String _servletName;
        private String _roleRef;
        
        public void setServletName( String servletName )
        {
            _servletName = servletName;
        }
        
        public void setRoleRef( String roleRef )
        {
            _roleRef = roleRef;
        }
        
        @Override
        public Permission getPermissionObject()
        {
            return new WebRoleRefPermission( _servletName, _roleRef );
        }
        
        @Override
        public String getPermissionDeclaration()
        {
            String servletName = _servletName == null ? "null" : "\"" + _servletName + "\"";
            String roleRef = _roleRef == null ? "null" : "\"" + _roleRef + "\"";
            return "new WebRoleRefPermission( " + servletName + ", " + roleRef + " )";
        }
    }
}

package com.sybase.djc.util;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * The ExceptionList is a list with exception string names. Based on the exception inheritance
 * depth, the ExceptionIterator guarantees that exceptions will be returned in the proper order 
 * so that 'catch' statements can be cascaded.
 * 
 */
public class ExceptionList extends ArrayList {
    
    /**
     * Depth is the inheritance depth from ExceptionUtil; 0 means unknown.
     */
    public class ExceptionInfo {
        public String _exceptionClassName;
        public int _depth;
        
        public ExceptionInfo(String exceptionClassName, int depth) {
            _exceptionClassName = exceptionClassName;
            _depth = depth;                
        }
    };

    
    public class ExceptionIterator implements Iterator {
        private ExceptionList _el = null;
        private int _size;
        private int _idx;
        
        public ExceptionIterator(ExceptionList el) {
            _el = el;
            
            if (_el != null)
                _size = _el.size();
            else 
                _size = -1;
            
            // Iteration runs from the end of the list down to index 0, so the deepest, most
            // specific exceptions come first and catch clauses can be cascaded. A null list gives
            // size -1 and no elements.
            _idx = _size;
        }
        
        /**
         * Removes the element last returned, since _idx was already decremented in next.
         */
        public void remove() {
            _el.remove(_idx);
        }
        
        public boolean hasNext() {
            return _idx > 0;          
        }
        
        public Object next() {
            // Yields only the class name string, not the ExceptionInfo.
            return ((ExceptionInfo) _el.get(--_idx))._exceptionClassName;              
        }                
    }
    
    public ExceptionList() {
    }

    /**
     * Initialize an ExceptionList from the exception types of a constructor
     * 
     * @param template reflection class constructor template 
     */
    public ExceptionList(Constructor template) {
        Class [] types = template.getExceptionTypes();
        add(types);
    }
    
    /**
     * Initialize an ExceptionList from the exception types of a method
     * 
     * @param template reflection class method template 
     */
    public ExceptionList(Method template) {
        Class [] types = template.getExceptionTypes();
        add(types);
    }
    
    /**
     * Initialize an ExceptionList from the Class[] of exception types
     * 
     * @param types array of exception type classes
     */
    public ExceptionList(Class [] types) {
        add(types);
    }
    
    /**
     * add the array of exception Class types to the list
     * 
     * @param types array of exception type classes
     */
    public void add(Class [] types) {
        Class type;
        int n = types.length;
        
        for (int i=0; i < n; i++) {
                        
            type = types[i];
            
            // only user exceptions are listed
            if (ExceptionUtil.isUserException(type)) {
                // Non-user exceptions are dropped without notice.
                add(type);
            }
        }
    }
        
    /**
     * add the exception string name to the list in the correct order based on inheritance depth.
     * Return true if the exception was added successfully.
     */
    public boolean add(Object type) {
        
        int depth = 0;
                
        if (type instanceof String) {
            depth = ExceptionUtil.getDepth((String) type);

            if (depth > 0) {
                int loc = 0;
                ExceptionInfo ei = null;
                
                // do a linear search for the first class depth greater than or equal 
                // to the current class
                for (loc = 0; loc < super.size(); loc++) {
                    ei = (ExceptionInfo) super.get(loc);
                    if (ei._depth >= depth)
                        break;                        
                }
                
                super.add(loc, new ExceptionInfo((String)type, depth));
                
                return true;
            } else {
                // without a known depth just
                // add at the top of the stack
                super.add(0, new ExceptionInfo((String)type, depth));
                
                return true; 
            }           
        } else if (type instanceof Class) { 
            // Classes are stored by name, so Class and String forms of one exception are the same
            // entry; duplicates are not rejected.
            return add(JavaType.getName((Class)type));
        }
        
        // Any other object is refused and leaves the list unchanged.
        return false;
        
    }

    /**
     * generate the "throws" clause string
     * @return exception list string
     */
    public String toString() {
    
        // An empty list gives an empty string so it can be appended to a signature
        // unconditionally; otherwise the text starts with a space, e.g. " throws A, B".
        if (size() == 0) {
            return "";
        }
        
        StringBuffer sb  = new StringBuffer(" throws ");
        String       type;
        Iterator     i   = iterator();
        int          comma = 0;
        
        while (i.hasNext()) {
            type = (String)i.next();

            if (comma > 0) {
                sb.append(", "); 
            }
            
            sb.append(type);
            ++comma;
        }
        
        return sb.toString();
    }
    
    public Iterator iterator() {
        return new ExceptionIterator(this);
    }
    
    public boolean contains(Object exceptionName) {
        
        // Strings are matched against class names through the iterator; the fallback compares
        // ExceptionInfo entries directly.
        if (exceptionName instanceof String) {
            Iterator iter = iterator();
            
            while (iter.hasNext()) {
                Object infoName = iter.next();
                
                if (exceptionName.equals(infoName))
                    return true;
            }
        } else {
            return super.contains(exceptionName);
        }
            
        return super.contains(exceptionName);        
    }
    
}

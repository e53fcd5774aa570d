package com.sybase.djc.rmi.iiop.client;

import com.sybase.djc.util.MethodCall;
import com.sybase.djc.util.ObjectArray;
import com.sybase.djc.util.ResultCache;

/**
 * Technical subclass of {@link com.sybase.djc.rmi.iiop.client.JavaStubCompiler}
 * adding result caching.
 *
 * @see com.sybase.djc.util.ResultCache
 */
public final class JavaStubCompiler_DJC extends JavaStubCompiler {

// Static declarations..........................................................

    /** Field used for result cache. */
    private static final ResultCache $djc_ResultCache_1 = ResultCache.getInstance(JavaStubCompiler.class, "getExceptionType(java.lang.String)");

// Public operations............................................................

    /**
     * getExceptionType of JavaStubCompiler with cached results.
     */
    public String getExceptionType(final String exception) {
    	MethodCall $mc_1 = new MethodCall() {
    		public Object invoke() {
    			// ---- inherited code after this line.
    			String $djc_inner_result_1 = JavaStubCompiler_DJC.super.getExceptionType(exception);
    			return $djc_inner_result_1;
    			// ---- inherited code before this line.
    		}
    	};
    	// The cache key is the single exception argument wrapped in an ObjectArray.
    	ObjectArray $key_2 = ObjectArray.getInstance(new Object[] {exception});
    	Object $result_3 = $djc_ResultCache_1.get($key_2);
    	String $djc_result;
    	// A null result is never cached as a hit, so a method returning null is recomputed on
    	// every call.
    	if ($result_3 != null) $djc_result = (String)$result_3;
    	else {
    		// Two threads missing together may both compute and then store the same key.
    		$result_3 = $mc_1.invoke();
    		$djc_result = (String)$result_3;
    		$djc_ResultCache_1.put($key_2, $result_3);
    	}
    	return $djc_result;
    }
}

package com.sybase.djc.deploy.ejbjar;

import java.util.ArrayList;
import java.util.List;

/**
 * The beans of one EJB jar, in descriptor order, as the EjbCompiler found them; the J2EE RI
 * descriptor (see j2ee13ri.UpdateJar) is written from it.
 */
public class JarInfo {

    /** The jar file, as given to the compiler. */
    public String jarFileName;

    /** The package suffix the jar is deployed under. */
    public String packageSuffix;

    /** EjbInfo per bean. */
    public List ejbList = new ArrayList();

    /**
     * Both names are stored as given, without checks. ejbList starts empty and gets one EjbInfo
     * per bean afterwards.
     */
    public JarInfo(String jarFileName, String packageSuffix) {
        this.jarFileName = jarFileName;
        this.packageSuffix = packageSuffix;
    }
}

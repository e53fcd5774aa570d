/*
 * Concrete final DtdParser whose constructor runs init, creating the element map.
 */
package com.sybase.djc.xml.dtd;

public final class DtdParser_DJC extends DtdParser {
        public DtdParser_DJC() { init(); }
    }

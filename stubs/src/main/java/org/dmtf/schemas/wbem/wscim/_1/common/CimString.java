// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package org.dmtf.schemas.wbem.wscim._1.common;

public class CimString {
    public CimString() {}
    public java.lang.String getValue() { return null; }
}

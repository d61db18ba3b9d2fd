// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.provcommon.dp;

public class DeplProcedure {
    public DeplProcedure() {}
    public java.lang.String getDPType() { return null; }
    public java.lang.Object getGUID() { return null; }
    public java.lang.String getHeader(java.lang.String a0) { return null; }
    public java.util.Iterator getHeaderNames() { return java.util.Collections.emptyIterator(); }
    public boolean isVariableDefined(java.lang.String a0) { return false; }
}

// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.core.paf;

public class Procedure {
    public Procedure() {}
    public java.util.Iterator allEnabledSteps() { return java.util.Collections.emptyIterator(); }
    public java.lang.String getGUID() { return null; }
    public java.lang.String getHeader(java.lang.String a0) { return null; }
    public java.lang.String getName() { return null; }
    public java.lang.String getStagingArea(boolean a0) { return null; }
    public java.util.List getSteps() { return new java.util.ArrayList<>(); }
    public java.util.Iterator getTargetListDefs() { return java.util.Collections.emptyIterator(); }
    public java.util.Iterator getVariableDefs() { return java.util.Collections.emptyIterator(); }
}

// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.jbo.server;

public class ViewDefImpl {
    public ViewDefImpl() {}
    public oracle.jbo.VariableManager ensureVariableManager() { return new oracle.jbo.VariableManager(); }
    public java.lang.String getQuery() { return null; }
    public static int getMaxAttrConst(java.lang.String a0) { return 0; }
}

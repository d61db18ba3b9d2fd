// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.core.adfext.bc;

public class ViewDef {
    public ViewDef() {}
    public oracle.jbo.VariableManager ensureVariableManager() { return new oracle.jbo.VariableManager(); }
    public void setQuery(java.lang.Object a0) {}
    public void setSelectClause(java.lang.Object a0) {}
}

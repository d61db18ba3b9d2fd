// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the bind variables set on it and gives them back (as the platform's target selector reads them), and does no other work.
package oracle.sysman.emSDK.model.tgtsel.filter;

public class SQLTargetFilter extends oracle.sysman.emSDK.model.tgtsel.filter.AbstractTargetFilter {
    public SQLTargetFilter() {}
    public SQLTargetFilter(java.lang.Object a0) {}
    public void setActive(boolean a0) {}
    private java.util.List<oracle.sysman.emSDK.model.tgtsel.filter.TargetFilterBindVariable> bindVariables;
    public java.util.List<oracle.sysman.emSDK.model.tgtsel.filter.TargetFilterBindVariable> getBindVariables() { return bindVariables; }
    public void setBindVariables(java.util.List<oracle.sysman.emSDK.model.tgtsel.filter.TargetFilterBindVariable> bindVariables) { this.bindVariables = bindVariables; }
    public void setSql(java.lang.String a0) {}
}

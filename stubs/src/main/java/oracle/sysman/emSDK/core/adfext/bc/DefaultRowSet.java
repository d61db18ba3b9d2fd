// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.core.adfext.bc;

public class DefaultRowSet {
    public DefaultRowSet() {}
    public void setExecuteParameters(java.lang.Object a0, java.lang.Object a1, boolean a2) {}
    public void setWhereClauseParams(java.lang.Object a0) {}
}

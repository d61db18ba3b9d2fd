// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.core.paf;

public class RuntimeData {
    public RuntimeData() {}
    public java.lang.Object get(java.lang.String a0) { return null; }
    public oracle.sysman.emSDK.core.paf.Map getMap(java.lang.String name) { return new oracle.sysman.emSDK.core.paf.Map(); }
    public void set(java.lang.String dbTgtRunTimeVar, java.lang.Object a1) {}
    public void setVariable(oracle.sysman.emSDK.core.paf.VariableDef aVarDef, java.lang.Object guidStr) {}
}

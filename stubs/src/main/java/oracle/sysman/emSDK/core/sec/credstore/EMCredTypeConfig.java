// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.core.sec.credstore;

public class EMCredTypeConfig {
    public EMCredTypeConfig() {}
    public EMCredTypeConfig(java.lang.String targetType, java.lang.String credType) {}
    public void setAdfNewCredTaskFlowName(java.lang.String a0) {}
    public void setColumnSizes(java.util.HashMap<java.lang.String, java.lang.Integer> colsizemap) {}
    public void setCredTypeHandler(java.lang.String a0) {}
    public void setTestClassname(java.lang.String a0) {}
}

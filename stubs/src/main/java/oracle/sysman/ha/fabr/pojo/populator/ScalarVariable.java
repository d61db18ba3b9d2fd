// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.ha.fabr.pojo.populator;

public class ScalarVariable {
    public ScalarVariable() {}
    public ScalarVariable(java.lang.String a0, java.lang.String a1) {}
    public void setVariableInConfigData(oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData m_configData) {}
}

// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emas.fmw.provcommon.model.provflow.api;

public class ProvisioningRuntimeBean {
    public ProvisioningRuntimeBean() {}
    public void addCustomAttribute(java.lang.String a0, java.lang.Object a1) {}
    public java.lang.Object getCustomAttribute(java.lang.String a0) { return null; }
    public java.lang.Object getProcedureConfiguration() { return null; }
    public java.lang.Object getStringValue(java.lang.String a0) { return null; }
}

// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emas.fmw.provcommon.model.provflow.bean;

public class ProvisioningFlowAccessControl {
    public ProvisioningFlowAccessControl() {}
    public void setCdp(java.lang.Object a0) {}
    public void setEmbedded(boolean a0) {}
    public void setLockModifiable(java.lang.Object a0) {}
    public void setOperator(java.lang.Object a0) {}
}

// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emmos.mos.model.patch.plan;

public class PatchPlanInfo {
    public PatchPlanInfo() {}
    public void setMessage(java.lang.String a0) {}
    public void setPlanId(java.lang.String a0) {}
    public void setPlanType(java.lang.String a0) {}
    public void setReturnCode(java.lang.String value) {}
}

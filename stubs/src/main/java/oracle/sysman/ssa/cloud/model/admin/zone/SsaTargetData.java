// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.ssa.cloud.model.admin.zone;

public class SsaTargetData {
    public SsaTargetData() {}
    public SsaTargetData(java.lang.String tgtGuid) {}
    public boolean getAllocated() { return false; }
    public java.lang.Object getTargetType() { return null; }
    public void setAllocated(boolean a0) {}
    public void setTargetName(java.lang.String tgtName) {}
    public void setTargetType(java.lang.String tgtType) {}
}

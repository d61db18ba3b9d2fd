package oracle.sysman.ssa.cloud.model.admin.zone;

public class SsaTargetData {
    private boolean allocated;
    private String targetType;
    private String targetName;
    private String tgtGuid;

    public SsaTargetData(String tgtGuid) {
        this.tgtGuid = tgtGuid;
    }

    public boolean getAllocated() {
        return allocated;
    }

    public String getTargetType() {
        return targetType;
    }

    public void setAllocated(boolean allocated) {
        this.allocated = allocated;
    }

    public void setTargetName(String targetName) {
        this.targetName = targetName;
    }

    public void setTargetType(String targetType) {
        this.targetType = targetType;
    }
}

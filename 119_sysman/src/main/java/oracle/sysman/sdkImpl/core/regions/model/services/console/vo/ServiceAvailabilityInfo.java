/*
 * Holds one row of the services console list: a service's name, type, GUID, status code and a
 * duration. The two constructors fill different subsets, and the field each one skips stays null
 * until its setter is called. The console model matches rows to its targets by name and type and
 * collects each row's GUID to query state data, so rows built without a GUID pass null into that
 * query.
 */
package oracle.sysman.sdkImpl.core.regions.model.services.console.vo;

public class ServiceAvailabilityInfo {

    private String targetName;
    private String targetType;
    private String targetGuid;
    private Integer targetStatus;
    private Double targetDuration;

    /**
     * Sets duration but leaves the GUID null.
     */
    public ServiceAvailabilityInfo(String targetName,
                                   String targetType,
                                   Integer targetStatus,
                                   Double targetDuration) {
        this.targetName = targetName;
        this.targetType = targetType;
        this.targetStatus = targetStatus;
        this.targetDuration = targetDuration;
    }


    /**
     * Sets the GUID but leaves the duration null.
     */
    public ServiceAvailabilityInfo(String targetName,
                                   String targetType,
                                   String targetGuid,
                                   Integer targetStatus) {
        this.targetName = targetName;
        this.targetType = targetType;
        this.targetGuid = targetGuid;
        this.targetStatus = targetStatus;
    }


    public void setTargetName(String targetName) {
        this.targetName = targetName;
    }

    public String getTargetName() {
        return targetName;
    }

    public void setTargetType(String targetType) {
        this.targetType = targetType;
    }

    public String getTargetType() {
        return targetType;
    }

    public void setTargetGuid(String targetGuid) {
        this.targetGuid = targetGuid;
    }

    public String getTargetGuid() {
        return targetGuid;
    }

    public void setTargetStatus(Integer targetStatus) {
        this.targetStatus = targetStatus;
    }

    public Integer getTargetStatus() {
        return targetStatus;
    }

    public void setTargetDuration(Double targetDuration) {
        this.targetDuration = targetDuration;
    }

    public Double getTargetDuration() {
        return targetDuration;
    }
}

/*
 * Mutable row of summary data for one blackout and the target it applies to, filled through
 * setters and read through getters. Almost every field is a String stored exactly as given,
 * including times, status, duration and repeat, so formatting and parsing are left to the callers.
 * The member-target count is the only int. No method relates one field to another.
 */
package oracle.sysman.sdkImpl.core.regions.model.blackout;

public class BlackoutSumDetails {

    private String blackoutName;
    private String blackoutReason;
    private String blackoutGuid;
    private String blackoutStartTime;
    private String blackoutEndTime;
    private String blackoutCreatedBy;
    private String blackoutStatus;
    private String duration;
    private String repeat;
    private String lastUpdatedBy;
    private String targetName;
    private String targetType;
    private String targetDisplayType;
    private String blkFull;
    /**
     * An int with no bounds check; it reads 0 until set, which cannot be told apart from an
     * explicit count of zero.
     */
    private int noOfMemTgtsBlackout;
    private String blackoutType;
    private String issueIdStr;
    /**
     * The explicit null matches the default that every other String field here already has.
     */
    private String jobType = null;

    /**
     * Leaves every String field null and the member-target count at 0 until the setters run.
     */
    public BlackoutSumDetails() {
          }
    public void setJobType(String jobtype) {
        this.jobType = jobtype;
    }

    public String getJobType() {
        return jobType;
    }
    
    public void setBlackoutName(String blackoutName) {
        this.blackoutName = blackoutName;
    }
    
    public String getBlackoutName() {
        return blackoutName;
    }
    
    
    public void setBlackoutReason(String blackoutReason) {
        this.blackoutReason = blackoutReason;
    }
    
    public String getBlackoutReason() {
        return blackoutReason;
    }

    /**
     * Stored as given with no parsing; blackoutEndTime is also a free string, so nothing here
     * checks that the end comes after the start.
     */
    public void setBlackoutStartTime(String blackoutStartTime) {
        this.blackoutStartTime = blackoutStartTime;
    }
    
    public String getBlackoutStartTime() {
        return blackoutStartTime;
    }

    public void setBlackoutEndTime(String blackoutEndTime) {
        this.blackoutEndTime = blackoutEndTime;
    }
    
    public String getBlackoutEndTime() {
        return blackoutEndTime;
    }

    
    public void setBlackoutCreatedBy(String blackoutCreatedBy) {
        this.blackoutCreatedBy = blackoutCreatedBy;
    }
    
    public String getBlackoutCreatedBy() {
        return blackoutCreatedBy;
    }

    public void setBlackoutStatus(String blackoutStatus) {
        this.blackoutStatus = blackoutStatus;
    }
    
    public String getBlackoutStatus() {
        return blackoutStatus;
    }

    
    public void setDuration(String duration) {
        this.duration = duration;
    }
    
    public String getDuration() {
        return duration;
    }

    public void setRepeat(String repeat) {
        this.repeat = repeat;
    }
    
    public String getRepeat() {
        return repeat;
    }

   
    public void setLastUpdatedBy(String lastUpdatedBy) {
        this.lastUpdatedBy = lastUpdatedBy;
    }
    
    public String getLastUpdatedBy() {
        return lastUpdatedBy;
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

    
    public void setBlkFull(String blkFull) {
        this.blkFull = blkFull;
    }
    
    public String getBlkFull() {
        return blkFull;
    }

    /**
     * Kept separately from targetType; the two are set independently, and nothing here keeps them
     * consistent.
     */
    public void setTargetDisplayType(String targetDisplayType) {
        this.targetDisplayType = targetDisplayType;
    }
    
    public String getTargetDisplayType() {
        return targetDisplayType;
    }

    public void setBlackoutGuid(String blackoutGuid) {
        this.blackoutGuid = blackoutGuid;
    }
    
    public String getBlackoutGuid() {
        return blackoutGuid;
    }

    
    public void setNoOfMemTgtsBlackout(int noOfMemTgtsBlackout) {
        this.noOfMemTgtsBlackout = noOfMemTgtsBlackout;
    }
    
    public int getNoOfMemTgtsBlackout() {
        return noOfMemTgtsBlackout;
    }

    
    public void setBlackoutType(String blackoutType) {
        this.blackoutType = blackoutType;
    }
    
    public String getBlackoutType() {
        return blackoutType;
    }

    /**
     * Returns null until setIssueIdStr is called.
     */
    public String getIssueIdStr() {
        return issueIdStr;
    }
    public void setIssueIdStr(String issueIdStr) {
        this.issueIdStr = issueIdStr;
    }
}

/*
 * Describes one dated version of a charge plan: its id, display name, date range, a VersionType
 * marking it past, current or future, a target count, who updated it and its peak hour set id.
 * VersionType pairs each state with a numeric id and an icon path used for display. copy
 * duplicates every field except the modified flag, so a copy always starts unmodified.
 */
package oracle.sysman.sdkImpl.cat.regions.uimodel.plan;

import java.io.Serializable;

import oracle.jbo.domain.Date;

public class ChargePlanVersion implements Serializable {

    public enum VersionType {
        /**
         * Ids run 1, 2, 3 in declaration order, one more than each constant's ordinal; getId
         * returns these values and getIcon the image path.
         */
        Past (1,"/sdkImpl/cat/regions/images/datepast_dis_status.png"),
        Current (2, "/sdkImpl/cat/regions/images/datecurrent_status.png"),
        Future (3,"/sdkImpl/cat/regions/images/datefuture_dis_status.png");

        private int id;
        private String icon;

        VersionType(int id, String icon) {
            this.id = id;
            this.icon = icon;
        }
        
        public int getId(){
            return id;
        }
        public String getIcon(){
            return icon;
        }
    }
    
    private oracle.jbo.domain.Number planVersionId;
    
    private String displayName;
    
    private Date startDate;
    
    private Date endDate;
    
    private VersionType type;
    
    /**
     * Boxed, so null means no count has been set, which differs from a count of zero.
     */
    private Integer targetsCount;
    
    private String updatedBy;
    
    private boolean modified;
    
    /**
     * Unlike ChargePlan's field of the same name it has no default and stays null until set.
     */
    private Integer peakHourSetId;
    
    public ChargePlanVersion() {
    }

    public void setPlanVersionId(oracle.jbo.domain.Number planVersionId) {
        this.planVersionId = planVersionId;
    }

    public oracle.jbo.domain.Number getPlanVersionId() {
        return planVersionId;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public Date getStartDate() {
        return startDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setType(VersionType type) {
        this.type = type;
    }

    public VersionType getType() {
        return type;
    }

    public void setTargetsCount(Integer targetsCount) {
        this.targetsCount = targetsCount;
    }

    public Integer getTargetsCount() {
        return targetsCount;
    }

    public void setUpdatedBy(String updatedBy) {
        this.updatedBy = updatedBy;
    }

    public String getUpdatedBy() {
        return updatedBy;
    }

    public void setModified(boolean modified) {
        this.modified = modified;
    }

    public boolean isModified() {
        return modified;
    }

    public void setPeakHourSetId(Integer peakHourSetId) {
        this.peakHourSetId = peakHourSetId;
    }

    public Integer getPeakHourSetId() {
        return peakHourSetId;
    }
    
    /**
     * Field-by-field copy where the id, dates and strings are the same references; modified is not
     * copied, so changes to the copy are tracked from a clean state.
     */
    public ChargePlanVersion copy(){
        ChargePlanVersion version = new ChargePlanVersion();
        version.setPlanVersionId(getPlanVersionId());
        version.setDisplayName(getDisplayName());
        version.setStartDate(getStartDate());
        version.setEndDate(getEndDate());
        version.setType(getType());
        version.setTargetsCount(getTargetsCount());
        version.setUpdatedBy(getUpdatedBy());
        version.setPeakHourSetId(getPeakHourSetId());
        return version;
    }
}

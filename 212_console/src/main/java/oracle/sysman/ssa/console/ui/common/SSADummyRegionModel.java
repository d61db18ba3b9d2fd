/*
 * Holds the inputs for a report region: cost center, start and end dates, target and parent target
 * name and type, plan id and a message, plus refresh time, a hidden-column list and filter types.
 * Callers fill the first nine at once through initalizeData or one at a time through setters, and
 * the region reads them back through the getters. isShown reports false whatever the fields hold.
 */
package oracle.sysman.ssa.console.ui.common;

import java.util.ArrayList;

import oracle.jbo.domain.Date;

public class SSADummyRegionModel {
    /**
     * Kept as a boxed Long, so initalizeData may store null here; getPlanID unboxes it and throws
     * NullPointerException while it is null.
     */
    private Long planID;

   
    private String costCenterName;
 
    private Date startDate;
   
    private Date endDate;
            
    private String parentTargetName;
    
    
    private String parentTargetType;
    
    private String targetName;
    
    
    private String targetType;
    
    
    
    
    private String refreshTime;
  
    
    private String hidecolumnlist;
    
    private ArrayList<String> filterTypes;
   
    private String rgnMessage;
    
    
    /**
     * Default constructor
     */
    public SSADummyRegionModel() {
        
    }
    /**
     * Overwrites nine fields with whatever is passed, nulls included; refreshTime, hidecolumnlist
     * and filterTypes keep their earlier values and are set only through their own setters.
     */
    public void initalizeData(String costCenterName,Date startDate,Date endDate,String targetType,String targetName,String parentTargetType,String parentTargetName,Long planID,String rgnMessage)
    {
        
        this.costCenterName=costCenterName;
        this.startDate=startDate;
        this.endDate=endDate;
        this.targetType=targetType;
        this.targetName=targetName;
        this.parentTargetType=parentTargetType;
        this.parentTargetName=parentTargetName;
        this.planID=planID;
        this.rgnMessage=rgnMessage;
    }

    /**
     * The primitive argument is autoboxed, so this setter never stores null.
     */
    public void setPlanID(long planID) {
        this.planID = planID;
    }

    /**
     * Unboxes planID, so this must not be called before an id has been stored.
     */
    public long getPlanID() {
        return planID;
    }

   
    public void setCostCenterName(String costCenterName) {
        this.costCenterName = costCenterName;
    }

   
    public String getCostCenterName() {
        return costCenterName;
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

    public void setParentTargetName(String parentTargetName) {
        this.parentTargetName = parentTargetName;
    }

    public String getParentTargetName() {
        return parentTargetName;
    }

    public void setParentTargetType(String parentTargetType) {
        this.parentTargetType = parentTargetType;
    }

    public String getParentTargetType() {
        return parentTargetType;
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

    public void setRefreshTime(String refreshTime) {
        this.refreshTime = refreshTime;
    }

    public String getRefreshTime() {
        return refreshTime;
    }

    public void setHidecolumnlist(String hidecolumnlist) {
        this.hidecolumnlist = hidecolumnlist;
    }

    public String getHidecolumnlist() {
        return hidecolumnlist;
    }

    /**
     * Keeps the caller's list reference as given, so later changes to that list show up through
     * getFilterTypes.
     */
    public void setFilterTypes(ArrayList<String> filterTypes) {
        this.filterTypes = filterTypes;
    }

    /**
     * Returns the stored list itself, not a copy; changes made through it change this model.
     */
    public ArrayList<String> getFilterTypes() {
        return filterTypes;
    }


  /**
   * Fixed at false, independent of every field.
   */
  public boolean isShown() {
    return false;
  }
}

package oracle.sysman.ssa.console.service;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emSDK.model.tgtsel.TargetSelectorTarget;
import oracle.sysman.emSDK.sch.Schedule;

/**
 * To hold Import rule details
 */
public class SsaImportRuleData   implements Cloneable, Serializable  {
    private String ruleName;
    private String ruleId;
    private String jobId;
    private Schedule jobSchedule;
    /**
     * Transient, so a deserialized instance gets false here rather than the initializer's true.
     */
    private transient boolean repeatable = true;  //default repeatable
    private List<TargetSelectorTarget> selectedZonesOrVsps;
    private boolean exalogic = false;

    /**
     * Constructor
     * @param ruleName Name of the import rule
     * @param ruleId Import rule guid
     */
    public SsaImportRuleData(String ruleName, String ruleId) {
        this.ruleName = ruleName;
        this.ruleId = ruleId;
    }

    public SsaImportRuleData(String ruleName) {
        this.ruleName = ruleName;
    }

    /**
     * set rulename
     * @param ruleName rulename
     */
    public void setRuleName(String ruleName) {
        this.ruleName = ruleName;
    }

    /**
     * get rulename
     * @return
     */
    public String getRuleName() {
        return ruleName;
    }

    /**
     * set ruleId (guid)
     * @param ruleId rule id or import rule guid
     */
    public void setRuleId(String ruleId) {
        this.ruleId = ruleId;
    }

    /**
     * get rule id
     * @return id of the import rule
     */
    public String getRuleId() {
        return ruleId;
    }
    
    /**
     * set selected import Zones
     * @param selectedZonesOrVsps List of selected import Zones 
     */
    public void setSelectedZonesOrVsps(List<TargetSelectorTarget> selectedZonesOrVsps) {
        this.selectedZonesOrVsps = selectedZonesOrVsps;
    }

    
    public List<TargetSelectorTarget> getSelectedZonesOrVsps() {
        return this.selectedZonesOrVsps;
    }

    /**
     * get zones/vsps string
     * @return
     */
    public String getZonesVspString() {
        // Joins target names with commas and no spaces, for example "zoneA,zoneB"; null or empty
        // selection gives "".
        String zones="";
        String delim="";
        if(selectedZonesOrVsps!=null && !selectedZonesOrVsps.isEmpty()) {
            for(TargetSelectorTarget tgt:selectedZonesOrVsps) {
                zones+=delim+tgt.getTargetName();
                delim=",";
            }
        }
        return zones;
    }

    /**
     * set Job Id
     * @param jobId Job Guid
     */
    public void setJobId(String jobId) {
        this.jobId = jobId;
    }

    /**
     * get Job Guid
     * @return jobId
     */
    public String getJobId() {
        return jobId;
    }

    /**
     * Set Job Schedule
     * @param jobSchedule 
     */
    public void setJobSchedule(Schedule jobSchedule) {
        this.jobSchedule = jobSchedule;
    }

    /**
     * get Job Schedule
     * @return
     */
    public Schedule getJobSchedule() {
        return jobSchedule;
    }

    /**
     * get Scheduler String
     * @return
     */
    public String getScheduleString() {
        if(jobSchedule != null ) {
            return jobSchedule.toString();
        }
        return "";
    }
   
    /**
     * Equal when rule names match and rule ids match, with null, empty and blank ids all treated
     * as the same "no id". Throws NullPointerException if this rule name is null.
     */
    public boolean equals(Object o) {
        SsaImportRuleData obj=null;
        if(o!=null && o instanceof SsaImportRuleData) {
            obj=(SsaImportRuleData)o;
            return ruleName.equals(obj.ruleName) && equalsRuleId(obj.ruleId);
        }
        return false;
    }

    /**
     * With no id on this side, only a null or blank id on the other side matches; otherwise the
     * ids must be exactly equal, so " " never matches "abc".
     */
    private boolean equalsRuleId(String ruleId)  {
        if(this.ruleId != null && !this.ruleId.trim().isEmpty()){
            return this.ruleId.equals(ruleId);
        } else if(ruleId == null || ruleId.trim().isEmpty()){
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Consistent with equals because null, empty and blank ids all contribute 0.
        return this.getRuleName().hashCode() + getHashCodeRuleId();
    }
    public int getHashCodeRuleId()  {
        if(ruleId == null || ruleId.trim().isEmpty()){
            return 0;
        } 
        return ruleId.hashCode();
    }

    /**
     * Overriding clone method to clone SsaImportRuleData object
     * @return
     * @throws CloneNotSupportedException
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        // The schedule and the target objects are shared, not copied; only the list itself is new.
        // An empty source list leaves the clone's list null. The exalogic flag is not carried
        // over, and repeatable is reset to true by the initializer.
        SsaImportRuleData cloneData = new SsaImportRuleData(this.ruleName, this.ruleId);
        cloneData.setJobId(this.jobId);
        cloneData.jobSchedule = this.jobSchedule;
        // clone selectedZonesOrVsps
        if(this.selectedZonesOrVsps!=null && !this.selectedZonesOrVsps.isEmpty()) {
            cloneData.selectedZonesOrVsps=new ArrayList<TargetSelectorTarget>();
            for(TargetSelectorTarget vtTgt:this.selectedZonesOrVsps) {
                cloneData.selectedZonesOrVsps.add(vtTgt);
            }
        }
        return cloneData;
    }
    
    public void setExalogic(boolean exalogic) {
        this.exalogic = exalogic;
    }
    
    public boolean isExalogic() {
        return exalogic;
    }
}

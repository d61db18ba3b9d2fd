/*
 * Holds one charge plan as edited in the UI: its identity, dates, currency, versions, and either
 * per-target-type charge templates or, for the universal plan, a sorted list of universal rates.
 * isUniversal decides which of those two collections isModified inspects, so the plan reports a
 * change when its own flag or any child in that collection is set. setUniversalRates sorts the
 * list as soon as it is assigned. copy builds a duplicate with new maps, sets and lists holding
 * copied children, while scalar fields and the peak hour set list are passed across as the same
 * references.
 */
package oracle.sysman.sdkImpl.cat.regions.uimodel.plan;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.jbo.domain.Date;
import oracle.sysman.sdkImpl.sdkcat.cba.model.pojo.FormulaType;
import oracle.sysman.sdkImpl.sdkcat.cba.model.pojo.PeakHourSet;

public class ChargePlan implements Serializable {
    private oracle.jbo.domain.Number planId;

    private String planName;

    private oracle.jbo.domain.Number planVersionId;

    private Date startDate;

    private Date endDate;

    /**
     * Starts empty rather than null; copy fills the duplicate with an ArrayList of copied versions
     * instead of a LinkedList.
     */
    private List<ChargePlanVersion> planVersions = new LinkedList<ChargePlanVersion>();

    /**
     * Starts empty so addTemplate and getTemplate work on a new plan; setTemplates may replace it,
     * and getTemplate treats a null list as having no templates.
     */
    private List<ChargeTemplate> templates = new ArrayList<ChargeTemplate>();

    private String currency;

    private Map<String, String> timeUnits;

    /**
     * Has no default and stays null until setUniversalRates is called; copy only duplicates it
     * when it is non-null.
     */
    private List<UniversalRate> universalRates;

    private Date reportCycleStartDate;

    private String user;

    private boolean modified;
    
    private String PlanDescription;
    
    /**
     * Set semantics mean adding a usage mode id that is already present leaves the set unchanged.
     */
    private Set<Integer> usageModes = new HashSet<Integer>();

    /**
     * A new plan starts with peak hour set id 1 rather than null; copy carries the current value
     * across.
     */
    private Integer peakHourSetId = 1;
    
    private List<PeakHourSet> m_peakHourSetList = new ArrayList<PeakHourSet>();
    private float peakHourRatio;

    public ChargePlan() {
    }

    public boolean isUniversal(){
        // True only when an id is present and its long value is 1; a null id makes the plan
        // non-universal.
        return planId!=null && planId.longValue()==1;
    }

    public void setPlanId(oracle.jbo.domain.Number planId) {
        this.planId = planId;
    }

    public oracle.jbo.domain.Number getPlanId() {
        return planId;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public String getPlanName() {
        return planName;
    }

    public void setPlanVersionId(oracle.jbo.domain.Number planVersionId) {
        this.planVersionId = planVersionId;
    }

    public oracle.jbo.domain.Number getPlanVersionId() {
        return planVersionId;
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

    public void setPlanVersions(List<ChargePlanVersion> planVersions) {
        this.planVersions = planVersions;
    }

    public List<ChargePlanVersion> getPlanVersions() {
        return planVersions;
    }

    public void setTemplates(List<ChargeTemplate> templates) {
        this.templates = templates;
    }

    public List<ChargeTemplate> getTemplates() {
        return templates;
    }

    public void addTemplate(ChargeTemplate template){
        templates.add(template); 
    }
    
    /**
     * Linear scan that returns the first template whose target type equals the argument, or null
     * when nothing matches or the list is null. For templates typed A, B, A and argument A, the
     * first A is returned.
     */
    public ChargeTemplate getTemplate(String targetType) {
        ChargeTemplate found=null;
        if(templates!=null){
            for ( ChargeTemplate template : templates){
                if(template.getTargetType().equals(targetType)){
                    found=template;
                    break;
                } 
            }
        }
        return found;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getCurrency() {
        return currency;
    }

    public void setTimeUnits(Map<String, String> timeUnits) {
        this.timeUnits = timeUnits;
    }

    public Map<String, String> getTimeUnits() {
        return timeUnits;
    }

    /**
     * Sorts in place right after assigning, so the caller's own list is reordered and must be
     * non-null.
     */
    public void setUniversalRates(List<UniversalRate> universalRates) {
        this.universalRates = universalRates;
        sortUniversalRates();
    }

    public List<UniversalRate> getUniversalRates() {
        return universalRates;
    }
    
    public void sortUniversalRates() {
        // Orders rates by item id first; ties within the same item are broken by rules that differ
        // for the CPU item and for every other item.
        Collections.sort(universalRates, new Comparator<UniversalRate>() {
            public int compare(UniversalRate o1, UniversalRate o2) {
                
                int val = Integer.valueOf(o1.getItemId()).compareTo(o2.getItemId());
                if (val == 0){
                // Only rates of the CPU universal item get the default, formula and tier ordering;
                // rates of any other item with equal ids fall to the item index comparison below.
                if ( UniversalItem.cpu.getItemId() == o1.getItemId() ){                    
                    if ( o1.isDefaultCPU() && o2.isDefaultCPU() ){     
                        // Two default CPU rates are ordered by peak rate type, so a rate with type
                        // 1 comes before one with type 2.
                        return new Integer(o1.getPeakRateType()).compareTo(new Integer(o2.getPeakRateType()));
                    }else if (o1.isDefaultCPU() && !o2.isDefaultCPU()){
                        // A default CPU rate always sorts ahead of a non-default one.
                        val = -1;
                    }else if (!o1.isDefaultCPU() && o2.isDefaultCPU()){
                        val = 1;
                    }else if (!o1.isDefaultCPU() && !o2.isDefaultCPU()){
                        // When either rate uses the Standard formula, the condition expressions
                        // decide, with a null condition first: a null condition against "x" gives
                        // -1, and "a" against "b" follows String order.
                        if ((FormulaType.Standard.getCode().equals(o1.getFormulaType())) || (FormulaType.Standard.getCode().equals(o2.getFormulaType()))){
                                // When both conditions are null the rates compare as equal.
                                if ((o1.getConditionExpression() == null) && (o2.getConditionExpression() == null))
                                    val = 0;
                                else if ((o1.getConditionExpression() == null))
                                    val = -1;
                                else if (o2.getConditionExpression() == null)
                                    val = 1;
                                else
                                    val = o1.getConditionExpression().compareTo(o2.getConditionExpression());
                            }else{
                            // When neither rate uses the Standard formula, the lower tier index
                            // sorts first, so tier 0 precedes tier 1.
                            val = new Integer(o1.getTierIndex()).compareTo(new Integer(o2.getTierIndex()));
                        }
                    }
                }else{
                    // For non-CPU items sharing an item id, the lower item index sorts first.
                    val = new Integer(o1.getItemIndex()).compareTo(o2.getItemIndex());    
                }
            }
                return val;
            }
        });
    }

    public void setReportCycleStartDate(Date reportCycleStartDate) {
        this.reportCycleStartDate = reportCycleStartDate;
    }

    public Date getReportCycleStartDate() {
        return reportCycleStartDate;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getUser() {
        return user;
    }

    public void setModified(boolean modified) {
        this.modified = modified;
    }

    /**
     * Returns true as soon as the plan's own flag is set; otherwise it looks only at universal
     * rates for the universal plan and only at templates for any other plan, so changes in the
     * other collection are not reported.
     */
    public boolean isModified() {
        
        if ( modified)
            return true;
            
        if ( isUniversal() ){
            for ( UniversalRate univRate : universalRates ){
                if ( univRate.isModified() )
                    return true;
            }
        }else{
            for ( ChargeTemplate template : templates ){                
                if ( template.isModified() )
                    return true;
            }
        }
       
        return false;
    }

    public void setPlanDescription(String PlanDescription) {
        this.PlanDescription = PlanDescription;
    }

    public String getPlanDescription() {
        return PlanDescription;
    }

    public void setUsageModes(Set<Integer> usageModes) {
        this.usageModes = usageModes;
    }

    public Set<Integer> getUsageModes() {
        return usageModes;
    }
    
    public void addUsageMode(Integer usageModeId){
        usageModes.add(usageModeId);
    }

    public void setPeakHourSetId(Integer peakHourSetId) {
        this.peakHourSetId = peakHourSetId;
    }

    public Integer getPeakHourSetId() {
        return peakHourSetId;
    }
    
        
    /**
     * Builds an independent editing copy; children are copied through their own copy methods, so
     * later edits to the duplicate's rates, templates or versions do not touch this plan.
     */
    public ChargePlan copy(){
        ChargePlan plan = new ChargePlan();
        plan.setPlanId(getPlanId());
        plan.setPlanName(getPlanName());
        plan.setPlanVersionId(getPlanVersionId());
        plan.setStartDate(getStartDate());
        plan.setEndDate(getEndDate());
        plan.setCurrency(getCurrency());
        plan.setReportCycleStartDate(getReportCycleStartDate());
        plan.setUser(getUser());
        plan.setPlanDescription(getPlanDescription());
        plan.setPeakHourSetId(getPeakHourSetId());
        // The peak hour set list is shared rather than copied, so changes made to that list
        // through either plan appear in both.
        plan.setPeakHourSetList(getPeakHourSetList());
        plan.setPeakHourRatio(getPeakHourRatio());
        
        if ( getTimeUnits() != null ){
            plan.setTimeUnits( new HashMap<String, String>() );
            plan.getTimeUnits().putAll( getTimeUnits() );
        }
        
        if ( getUsageModes() != null ){
            plan.setUsageModes( new HashSet<Integer>() );
            plan.getUsageModes().addAll( getUsageModes() );
        }
        
        if ( getUniversalRates() != null ){
            // Assigning a new empty list runs the sort on nothing; the copied rates are then
            // appended in this plan's current order without being sorted again.
            plan.setUniversalRates( new ArrayList<UniversalRate>() );
            for (UniversalRate univRate : getUniversalRates() )
                plan.getUniversalRates().add(univRate.copy());
        }
        
        if ( getTemplates() != null ){
            plan.setTemplates( new ArrayList<ChargeTemplate>() );
            for (ChargeTemplate template : getTemplates()){
                // Passing true makes each template copy its item sets with the full option.
                plan.getTemplates().add( template.copy(true) );
            }
        }
        
        if ( getPlanVersions() != null ){
            plan.setPlanVersions( new ArrayList<ChargePlanVersion>() );
            for (ChargePlanVersion version : getPlanVersions())
                plan.getPlanVersions().add(version.copy());
        }
        
        return plan;
    }

    public void setPeakHourSetList(List<PeakHourSet> m_peakHourSetList) {
        this.m_peakHourSetList = m_peakHourSetList;
    }

    public List<PeakHourSet> getPeakHourSetList() {
        return m_peakHourSetList;
    }

    public void setPeakHourRatio(float peakHourRatio) {
        this.peakHourRatio = peakHourRatio;
    }

    public float getPeakHourRatio() {
        return peakHourRatio;
    }

}

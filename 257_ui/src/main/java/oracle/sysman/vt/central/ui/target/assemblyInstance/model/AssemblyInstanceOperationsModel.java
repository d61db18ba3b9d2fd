/*
 * Holds the state of an assembly-instance or tier-instance operation page and runs the chosen
 * operation. Setting the selected targets splits them by target type into an assembly-instance
 * list and a tier-instance list, which the view reads to build its confirmation text.
 * executeOperation maps the selected VCAction to one of six start, stop or delete calls on
 * AssemblyInstanceAdminOperationManager. Each of these calls acts on the single target name held
 * in m_sTarget, not on the selected lists. Callers must therefore set both the action and the
 * target before executing.
 */
package oracle.sysman.vt.central.ui.target.assemblyInstance.model;

import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emInternalSDK.vt.service.administration.AssemblyInstanceAdminOperationManager;
import oracle.sysman.emInternalSDK.vt.service.target.jobs.JobExecution;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.sdkImpl.vt.service.common.api.exception.VirtualizationException;
import oracle.sysman.sdkImpl.vt.service.common.util.VCAction;
import oracle.sysman.vt.central.model.region.view.VTTarget;

public class AssemblyInstanceOperationsModel{

    private static Logger LOGGER = Logger.getLogger(AssemblyInstanceOperationsModel.class);
    private static final String ORACLE_ASSEMBLY_INSTANCE = "oracle_assembly_instance";
    private static final String ORACLE_TIER_INSTANCE = "oracle_tier_instance";
    
    
    /**
     * The raw selection as handed in by the page; it may be set to null, in which case both
     * derived lists end up empty.
     */
    private List<VTTarget>  m_oSelectedVCTargets = new ArrayList<VTTarget>();
    /**
     * Derived from m_oSelectedVCTargets and holding only oracle_assembly_instance targets; it is
     * cleared and refilled in place, never reassigned, so getValidTargets always returns the same
     * list object.
     */
    private List<VTTarget>  m_oValidTargets = new ArrayList<VTTarget>();
    /**
     * Tier counterpart of m_oValidTargets, holding only oracle_tier_instance targets from the
     * selection.
     */
    private List<VTTarget>  m_oValidTierTargets = new ArrayList<VTTarget>();
    private VCAction        m_oSelectedAction;
    private String            m_sReturnOutcome = null;
    
    /**
     * Name of the one target that every operation acts on; m_sType holds its target type, which
     * the view uses when building navigation and job data.
     */
    private String          m_sTarget;
    private String          m_sType;
    
    public List<VTTarget> getSelectedVCTargets(){
        return m_oSelectedVCTargets;
    }

    /**
     * Both derived lists are rebuilt on every call, so they follow the latest selection; for
     * example two assembly instances plus one tier instance yield lists of sizes 2 and 1.
     */
    public void setSelectedVCTargets(List<VTTarget> targets ){
        m_oSelectedVCTargets = targets;
        calculateValidTargets();
        calculateValidTierTargets();
    }

    /**
     * Clears and refills instead of allocating a new list, so a list handed out earlier by
     * getValidTargets sees the new contents; targets of any other type are dropped.
     */
    private void calculateValidTargets(){
        m_oValidTargets.clear();
        if(m_oSelectedVCTargets != null){
        for(VTTarget target : m_oSelectedVCTargets){
            if(ORACLE_ASSEMBLY_INSTANCE.equals(target.getTargetType())){
                m_oValidTargets.add(target);                
            }
        }

       }
    
    }
    
    /**
     * Same filtering as calculateValidTargets, but keeping only targets whose type equals
     * oracle_tier_instance.
     */
    private void calculateValidTierTargets(){
        m_oValidTierTargets.clear();
        if(m_oSelectedVCTargets != null){
        for(VTTarget target : m_oSelectedVCTargets){
            if(ORACLE_TIER_INSTANCE.equals(target.getTargetType())){
                m_oValidTierTargets.add(target);                
            }
        }

       }
    
    }
    public List<VTTarget> getValidTargets(){
        return m_oValidTargets;
    }

    public void setSelectedAction(VCAction selectedAction){
        m_oSelectedAction = selectedAction;
    }
    
    public VCAction getSelectedAction(){
        return m_oSelectedAction;
    }
    
    public void setReturnOutcome(String returnOutcome){
        this.m_sReturnOutcome = returnOutcome;
    }
    
    public String getReturnOutcome(){
        return m_sReturnOutcome;
    }
    
    public void setTarget(String target){
        m_sTarget = target;
    }
    
    public String getTarget(){
        return m_sTarget;
    }
    
    public void setType(String type){
        m_sType = type;
    }
    
    public String getType(){
        return m_sType;
    }
    
    
    
    /**
     * Returns null when no action is set or the action is none of the six handled values;
     * otherwise it returns whatever the manager call returns, which may itself be null. A
     * VirtualizationException from the operation reaches the caller.
     */
    public JobExecution executeOperation() throws VirtualizationException{
        JobExecution jobExecution = null;
        
        if(m_oSelectedAction != null){
            if(m_oSelectedAction.equals(VCAction.START_ASSEMBLY_INSTANCE)){
                jobExecution = startAssemblyInstance();
            }else if(m_oSelectedAction.equals(VCAction.STOP_ASSEMBLY_INSTANCE)){
                jobExecution = stopAssemblyInstance();
            }else if(m_oSelectedAction.equals(VCAction.START_TIER_INSTANCE)){
                jobExecution = startTierInstance();
            }else if(m_oSelectedAction.equals(VCAction.STOP_TIER_INSTANCE)){
                jobExecution = stopTierInstance();
            }
            else if(m_oSelectedAction.equals(VCAction.DELETE_ASSEMBLY_INSTANCE)){
                jobExecution = deleteAssemblyInstance();
            }else if(m_oSelectedAction.equals(VCAction.DELETE_TIER_INSTANCE)){
                jobExecution = deleteTierInstance();
            } 
        }
        
        return jobExecution;
    }
    
    /**
     * Every operation method follows this pattern: get the manager through instance(), submit the
     * operation for getTarget(), and on failure log a severe message naming the target, then
     * rethrow the same exception so the caller can report it.
     */
    public JobExecution startAssemblyInstance() throws VirtualizationException {
        AssemblyInstanceAdminOperationManager manager = AssemblyInstanceAdminOperationManager.instance();  
        JobExecution jobExec = null;
        try{
            jobExec = manager.startAssemblyInst(getTarget());
            
        }catch(VirtualizationException ve){
            LOGGER.severe("Unable to start assembly instance " + getTarget(), ve);
            throw ve;
        }
        return jobExec;
    }
    
    public JobExecution startTierInstance() throws VirtualizationException {
        AssemblyInstanceAdminOperationManager manager = AssemblyInstanceAdminOperationManager.instance();  
        JobExecution jobExec = null;
        try{
            jobExec = manager.startTierInst(getTarget());
            
        }catch(VirtualizationException ve){
            LOGGER.severe("Unable to start tier instance " + getTarget(), ve);
            throw ve;
        }
        return jobExec;
    }
    
    public JobExecution stopTierInstance() throws VirtualizationException {
        AssemblyInstanceAdminOperationManager manager = AssemblyInstanceAdminOperationManager.instance();  
        JobExecution jobExec = null;
        try{
            jobExec = manager.stopTierInst(getTarget());
            
        }catch(VirtualizationException ve){
            LOGGER.severe("Unable to stop tier instance " + getTarget(), ve);
            throw ve;
        }
        return jobExec;
    }
    
    public JobExecution stopAssemblyInstance() throws VirtualizationException {
        AssemblyInstanceAdminOperationManager manager = AssemblyInstanceAdminOperationManager.instance();  
        JobExecution jobExec = null;
        try{
            jobExec = manager.stopAssemblyInst(getTarget());
            
        }catch(VirtualizationException ve){
            LOGGER.severe("Unable to stop assembly instance " + getTarget(), ve);
            throw ve;
        }
        return jobExec;
    }
    
    /**
     * Deletion uses only the target name; the selected target lists play no part in which instance
     * is deleted.
     */
    public JobExecution deleteAssemblyInstance() throws VirtualizationException {
        AssemblyInstanceAdminOperationManager manager = AssemblyInstanceAdminOperationManager.instance();  
        JobExecution jobExec = null;
        try{
            jobExec = manager.deleteAssemblyInst(getTarget());
            
        }catch(VirtualizationException ve){
            LOGGER.severe("Unable to delete assembly instance " + getTarget(), ve);
            throw ve;
        }
        return jobExec;
    }
    
    public JobExecution deleteTierInstance() throws VirtualizationException {
        AssemblyInstanceAdminOperationManager manager = AssemblyInstanceAdminOperationManager.instance();  
        JobExecution jobExec = null;
        try{
            jobExec = manager.deleteTierInst(getTarget());
            
        }catch(VirtualizationException ve){
            LOGGER.severe("Unable to delete tier instance " + getTarget(), ve);
            throw ve;
        }
        return jobExec;
    }

    public void setValidTierTargets(List<VTTarget> m_oValidTierTargets) {
        this.m_oValidTierTargets = m_oValidTierTargets;
        calculateValidTierTargets();
    }

    /**
     * Holds the oracle_tier_instance targets from the last selection; the view turns a null into
     * an empty list.
     */
    public List<VTTarget> getValidTierTargets() {
        return m_oValidTierTargets;
    }
}

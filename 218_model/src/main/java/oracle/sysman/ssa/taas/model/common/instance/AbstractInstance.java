/*
 * Base model for a deployable instance that reports on its most recent trial and on any procedure
 * run still executing against it. Subclasses fill lastUsedTrial and supply identity, status and
 * persistence through the abstract methods. The running-trial and last-used-date answers are
 * worked out again on each call by comparing lastUsedTrial's status with the IN_PROGRESS code.
 * hasExecutingAction looks up the procedure execution whose GUID the subclass stores.
 */
package oracle.sysman.ssa.taas.model.common.instance;

import java.util.Date;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManager;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManagerFactory;
import oracle.sysman.emSDK.core.job.procedure.execution.ProcedureExecutionInfo;
import oracle.sysman.emSDK.job.model.Status;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.taas.model.testconsole.common.TrialStatus;
import oracle.sysman.ssa.taas.model.testconsole.pojo.Trial;

public abstract  class AbstractInstance {
	private static Logger LOGGER = Logger.getLogger(AbstractInstance.class);

  
    /**
     * Subclasses set this, for example from a trial search by instance ID; while it is null, every
     * trial-based getter here returns null.
     */
    protected Trial lastUsedTrial = null;
    /**
     * Filled by getRunningTrial only when lastUsedTrial is in progress.
     */
    protected Trial runningTrial = null;
    /**
     * EnvInstance sets this when the instance is retired, or when reload no longer finds its
     * record.
     */
    protected boolean isDeleted=false;
    
    public AbstractInstance() {
		
	}
    
	/**
	 * Get the last trial Id
	 * @return the last trial Id
	 */
	public Long getLastTrialId() {
		if (lastUsedTrial == null)
			return null;
		return lastUsedTrial.getTrialId();
	}
	
	public String getRunningTrialInfor(){
		// Refreshes runningTrial before reading it, so the answer follows lastUsedTrial's current
		// status.
		this.getRunningTrial();
		if(this.runningTrial==null)
			return null;
		return runningTrial.getName();
		
	}

	/**
	 * Marks the last used trial as the running trial if it is still in progress.
	 */
	private void getRunningTrial(){
		// The trial status is an int, so it is compared with the int value of the IN_PROGRESS
		// code.
		if (lastUsedTrial != null && lastUsedTrial.getStatus() == TrialStatus.IN_PROGRESS.getTrialStatusIntvalue().intValue()){
			runningTrial=lastUsedTrial;
		}		
	}
	public Long getRunningTrialId() {
		this.getRunningTrial();
		if(this.runningTrial==null)
			return null;
		return runningTrial.getTrialId();
	}
	
	public Date getLastUsedDate() {
		if (lastUsedTrial == null)
			return null;

		/// if it is running, it is in use now.
		if (lastUsedTrial.getStatus() == TrialStatus.IN_PROGRESS.getTrialStatusIntvalue().intValue()) {
			return new java.util.Date();
		}
		return lastUsedTrial.getEndTime();
	}

  
    abstract public String getName();
    abstract public String getType();
    abstract public Date getDeployDate();
    abstract public Date getExpiryDate();
    abstract public String getOwner();
    abstract public long getRequest();
    abstract public String getSource();
    abstract public long getSourceID();
      
    abstract public Date getCreationDate();
    abstract public Long getId();   
    abstract public InstanceType getInstanceType();
    
    abstract public InstanceStatus getInstanceStatus();  
    
    abstract public void setExeProcGuid(String guid);
    abstract public String getExeProcGuid();
    
    abstract public void save() throws Exception;
    abstract public boolean updateStatus(InstanceStatus status) throws Exception;
    abstract public void reload() throws Exception;
    abstract public void setInstanceStatus(InstanceStatus status);
    abstract public void setLastStatus(InstanceStatus status);
    abstract public InstanceStatus getLastStatus();
    
    public boolean hasExecutingAction(){
    	boolean rtn = false;
    	try{
    		// With no stored GUID there is no procedure to look up, so the result stays false.
    		if(this.getExeProcGuid()!=null) {
    			ProcedureManager manager = ProcedureManagerFactory.instance(EMExecutionContext.getExecutionContext().getConnection()).getManager(); 			

    			ProcedureExecutionInfo info = manager.getProcedureExecution(this.getExeProcGuid());
            
    			if(info.getStatus() == Status.EXECUTING)
    				rtn = true;
    		}
    	}catch(Exception e){
    		// Any failure, including a lookup that returns no execution info, is reported as not
    		// executing rather than thrown.
    		rtn = false;
    	}
    	
    	return rtn;
    }   
    
    public boolean isDeleted(){
    	return this.isDeleted;
    }

}

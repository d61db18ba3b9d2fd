/*
 * Adapts an environment instance record to the AbstractInstance contract and passes identity,
 * dates, status and the procedure GUID through to the wrapped EnvironmentInstance. Construction
 * looks up the last trial run on the instance. Persistence goes through the EnvironmentManager
 * singleton. A move to Retired also marks the adapter deleted and releases any quota usage tied to
 * the instance.
 */
package oracle.sysman.ssa.taas.model.common.instance;

import java.util.Date;

import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.ssa.taas.model.common.TaasContext;
import oracle.sysman.ssa.taas.model.environment.Environment;
import oracle.sysman.ssa.taas.model.environment.EnvironmentInstance;
import oracle.sysman.ssa.taas.model.environment.EnvironmentManager;
import oracle.sysman.ssa.taas.model.exception.TestConsoleException;
import oracle.sysman.ssa.taas.model.quota.pojo.QuotaManager;
import oracle.sysman.ssa.taas.model.quota.pojo.Usage;
import oracle.sysman.ssa.taas.model.testconsole.pojo.TestConsoleSearchManager;

public class EnvInstance extends AbstractInstance{

    private InstanceType type = InstanceType.EnvironmentInstance;
    private EnvironmentInstance envIns;
    
	/**
	 * A null record skips the trial lookup; a failed trial search surfaces as
	 * TestConsoleException.
	 */
	public EnvInstance(EnvironmentInstance envIns) throws TestConsoleException {
		super();
		this.envIns = envIns;
		this.initializeData();
	}
	
	
	private void initializeData() throws TestConsoleException {
		if(envIns == null)
			return;
		
		TestConsoleSearchManager tcSearchMgr = new TestConsoleSearchManager();
		// Seeds the base class's trial state, which the running-trial and last-used-date answers
		// depend on.
		this.lastUsedTrial = tcSearchMgr.getLastUsedTrialByEnvironmentInstance(envIns.getID());
	}


	public EnvironmentInstance getEnvInstance(){
	  return this.envIns;	
	}
	@Override
	public String getName(){
	  return envIns.getName();
	}

	public InstanceStatus getStatus() {
		return this.envIns.getStatus();
	}
	
	public Environment getEnvironment(){
		return this.envIns.getEnvironment();
	}
	
    public Date getDeployDate(){
		return this.envIns.getDeployDate();
	}
    public Date getExpiryDate(){
		return this.envIns.getExpiryDate();
	}
	
	public String getType(){
		 // Returns a localized label for the client's locale, whereas getInstanceType returns the
		 // enum constant.
		 return TaasContext.getStringFromResourceBundle("TAAS_INSTANCE_TYPE_ENV_INS", NLSUtil.getClientLocale());
    }
	
	public InstanceType getInstanceType(){
		return this.type;
	}
	public String getOwner(){
	  return this.envIns.getCreatedBy();
	}
	public long getRequest(){
		return this.envIns.getRequest();
	}
  
    public String getSource(){
    	// The source is the environment this instance was created from; getSourceID returns that
    	// environment's ID.
    	return this.envIns.getEnvironment().getName();
    }
    
    public long getSourceID(){
    	return this.envIns.getEnvironment().getID();
    }
    
    @Override
    public Date getCreationDate(){
    	return this.envIns.getCreationDate();
    }
   
	

	public Long getId() {
		
		// Widens the record's int ID to the Long the base contract requires.
		return (long)this.envIns.getID();
	}
	public InstanceStatus getInstanceStatus(){
		return this.envIns.getStatus();
	}
	@Override
	public String getExeProcGuid() {
		return this.envIns.getExeProcGuid();		
	}

	@Override
	public void setExeProcGuid(String guid) {
		this.envIns.setExeProcGuid(guid);
	}


	@Override
	public void save() throws Exception {
		EnvironmentManager.getInstance().saveEnvironmentInstance(envIns);		
	}


	@Override
	public boolean updateStatus(InstanceStatus status) throws Exception {
	   EnvironmentManager em = EnvironmentManager.getInstance();
	   // For Retired, the adapter is marked deleted and quota is released before the status update
	   // is attempted.
	   if(status == InstanceStatus.Retired){
		   this.isDeleted = true;
		   QuotaManager qm = QuotaManager.getInstance();
		   Integer usageId = this.envIns.getUsageId();
		   // Only a positive usage ID is looked up; a null or 0 ID means there is no usage to
		   // release.
		   if(usageId !=null && usageId.longValue() >0L){
			   Usage instUsage = qm.getUsage(usageId.longValue());
		  	    if (instUsage != null)
		  	      qm.release(instUsage);
		   }
		   
		   	   	   
	   }
	   
		return em.updateInstanceStatus(envIns, status);
	}


	@Override
	public void reload() throws Exception {
		EnvironmentManager em = EnvironmentManager.getInstance();
		// If the record can no longer be found, the adapter is marked deleted and keeps its old
		// record; otherwise the fresh record replaces it.
		EnvironmentInstance ei = em.getEnvInstanceByID(this.envIns.getID());
		if(ei == null)
			this.isDeleted =true;
		else
			this.envIns= ei;		
	}


	@Override
	public void setInstanceStatus(InstanceStatus status) {
		this.envIns.setStatus(status);
		
	}


	@Override
	public void setLastStatus(InstanceStatus status) {
		
		this.envIns.setLastStatus(status);
	}
	
	//get instance's last status
    public InstanceStatus getLastStatus() {
    	return this.envIns.getLastStatus();
    };
  
}

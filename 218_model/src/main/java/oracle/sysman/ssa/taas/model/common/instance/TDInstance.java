/*
 * Adapts a stored test driver instance record to the generic instance interface, with most getters
 * and setters forwarding to the wrapped record. The last used trial is fetched lazily on first
 * request. Status changes go through the test driver manager, except retirement, which deletes the
 * record and its linked agent instance and releases both quota usages. reload swaps in a fresh
 * copy of the record, or marks the instance deleted when the record no longer exists.
 */
package oracle.sysman.ssa.taas.model.common.instance;

import java.util.Date;

import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.taas.model.agent.TaasAgentManager;
import oracle.sysman.ssa.taas.model.agent.pojo.AgentInstance;
import oracle.sysman.ssa.taas.model.common.TaasContext;
import oracle.sysman.ssa.taas.model.quota.pojo.QuotaManager;
import oracle.sysman.ssa.taas.model.quota.pojo.Usage;
import oracle.sysman.ssa.taas.model.tdm.pojo.TestDriver;
import oracle.sysman.ssa.taas.model.tdm.pojo.TestDriverInstance;
import oracle.sysman.ssa.taas.model.tdm.pojo.TestDriverManager;
import oracle.sysman.ssa.taas.model.testconsole.pojo.TestConsoleSearchManager;

//---------------------------------------------------------------
/**
 * <p>TDInstance is for user test driver instance</p>
 * 
 */
public class TDInstance extends AbstractInstance {

  private InstanceType type = InstanceType.TestDriverInstance;
  private TestDriverInstance tdIns;
  private static Logger s_logger  = Logger.getLogger(TDInstance.class);
  
  public TDInstance(TestDriverInstance tdIns) {
    this.tdIns = tdIns;
  }


  @Override
  public Long getLastTrialId() {
    // lastUsedTrial is filled lazily; a failed or empty lookup leaves it null, so the search runs
    // again on the next call.
    if (lastUsedTrial == null) {
      initializeData();
    }
    if (lastUsedTrial == null) {
      return null;
    }
    return lastUsedTrial.getTrialId();
  }
  
  private void initializeData() {
    if (tdIns == null) {
      return;
    }
    try {
      TestConsoleSearchManager tcSearchMgr = new TestConsoleSearchManager();
      lastUsedTrial = tcSearchMgr.getLastUsedTrialByTestDriverInstance(tdIns.getId());
    } catch (Exception ex) {
      s_logger.severe("Get last used trial exception:", ex);
    }
  }
  
	public TestDriverInstance getTdInstance() {
		return tdIns;
	}


	@Override
	public String getName() {
		return tdIns.getName();
	}


	@Override
	public Date getDeployDate() {
		return tdIns.getCreationDate();
	}




	@Override
	public Date getExpiryDate() {
		return tdIns.getExpiryDate();
	}


	@Override
	public String getType() {
		
		// Returns a label localized for the client's locale, not the InstanceType constant, which
		// getInstanceType gives.
		return TaasContext.getStringFromResourceBundle("TAAS_INSTANCE_TYPE_TD_INS", NLSUtil.getClientLocale());
	}


	@Override
	public InstanceType getInstanceType() {
		
		return type;
	}


	@Override
	public String getOwner() {
		return tdIns.getCreatedBy();
	}


	@Override
	public long getRequest() {
		return tdIns.getDeployRequestId();
	}


  @Override
  public String getSource()
  {
    // Resolves the test driver by id on each call; returns null when the record is absent or the
    // test driver is not found.
    if(tdIns == null) return null;
    TestDriverManager tdm = TestDriverManager.getInstance();
    TestDriver td = tdm.getTestDriver(tdIns.getTestDriverId());
    if(td != null)
      return td.getName();
    return null;
  }


	@Override
	public long getSourceID() {
		
		return tdIns.getTestDriverId();
	}


	@Override
	public Date getCreationDate() {
		
		return tdIns.getCreationDate();
	}


	@Override
	public Long getId() {
		
		return tdIns.getId();
	}


	@Override
	public InstanceStatus getInstanceStatus() {
		
		return tdIns.getStatus();
	}


	@Override
	public String getExeProcGuid() {
		
		return tdIns.getExeProcGuid();
	}


	@Override
	public void setExeProcGuid(String guid) {
		tdIns.setExeProcGuid(guid);
		
	}


	@Override
  public void save() throws Exception
  {
    TestDriverManager.getInstance().updateTestDriverInstance(tdIns);
  }

  @Override
  public boolean updateStatus(InstanceStatus status) throws Exception
  {
    TestDriverManager tdm = TestDriverManager.getInstance();
    TaasAgentManager tam = TaasAgentManager.getInstance();
    if(status == InstanceStatus.Retired)
    {
      // Both usage ids are read before any record is deleted, because the quota usages are looked
      // up and released only after both deletions.
      long tdid = tdIns.getUsageId();
      
      // Stays 0 when no agent instance is linked; each usage is released only if its lookup
      // returns one.
      long agentid = 0;
      AgentInstance ai = tam.getAgentInstancebyTDInstance(tdIns.getId());
      if(ai != null)  {
        agentid = ai.getUsageId();
        tam.deleteAgentInstance(ai.getAgentInstanceId());
      }
      
      //delete test driver instance
      tdm.deleteTestDriverInstance(tdIns);
      
      QuotaManager qm = QuotaManager.getInstance();
      Usage instUsage = qm.getUsage(tdid);
      Usage agentusage = qm.getUsage(agentid);
      if(instUsage != null) {
      	qm.release(instUsage);
      }
      if(agentusage != null) {
      	qm.release(agentusage);
      }
      
      // Retirement reports success after the deletions instead of writing a Retired status to the
      // record.
      isDeleted = true;
      return true;
    }
    
    return tdm.updateTestDriverInstanceStatus(tdIns, status);
  }

  @Override
  public void reload() throws Exception
  {
    TestDriverManager tdm = TestDriverManager.getInstance();
    TestDriverInstance tdi = tdm.getTestDriverInstance(tdIns.getId());
    // A missing record sets isDeleted and keeps the old record in tdIns; otherwise the fresh copy
    // replaces it.
    if(tdi == null) {
      isDeleted = true;
    }else{
      tdIns = tdi;
    }
  }


@Override
public void setInstanceStatus(InstanceStatus status) {
	tdIns.setStatus(status);
}
@Override
public void setLastStatus(InstanceStatus status) {
	tdIns.setLastStatus(status);	
}
@Override
public InstanceStatus getLastStatus() {
	return tdIns.getLastStatus();
}

}

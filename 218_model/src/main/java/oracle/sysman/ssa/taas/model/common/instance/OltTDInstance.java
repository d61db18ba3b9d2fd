/*
 * Test driver instance that also carries its linked agent instance, looked up by the test driver
 * instance id at construction, and saves both records together.
 */
package oracle.sysman.ssa.taas.model.common.instance;

import oracle.sysman.ssa.taas.model.agent.TaasAgentManager;
import oracle.sysman.ssa.taas.model.agent.pojo.AgentInstance;
import oracle.sysman.ssa.taas.model.tdm.pojo.TestDriverInstance;
import oracle.sysman.ssa.taas.model.tdm.pojo.TestDriverManager;

public class OltTDInstance extends TDInstance {
	
	public static final String PROPERTY_AGENT_GUIDS_SPLITOR = ";";

	private TestDriverInstance tdi;
	private AgentInstance ai;
	
	public OltTDInstance(TestDriverInstance tdIns) {
		super(tdIns);
		tdi = tdIns;
		TaasAgentManager tam = TaasAgentManager.getInstance();
		// May be null when no agent instance is linked; save then writes only the test driver
		// instance.
		ai = tam.getAgentInstancebyTDInstance(tdi.getId());
	}

	@Override
  public void save() throws Exception
  {
    TestDriverManager.getInstance().updateTestDriverInstance(tdi);
    TaasAgentManager tam = TaasAgentManager.getInstance();
    if(ai != null)  {
    	tam.updateAgentInstance(ai);
    }
  }

	public AgentInstance getAgentInstance() {
		return ai;
	}

	public void setAgentInstance(AgentInstance ai) {
		this.ai = ai;
	}

}

/*
 * Builds the agent part of the appliance tree for an OLT test driver instance, reusing the
 * instance that the TDProvider constructor loaded into tdIns. getAppliance returns nothing, so the
 * base createInstanceTreeNode yields null and the test driver's own appliances are not listed. The
 * agents come from createAdditionalTreeNode instead. It follows the instance to its test driver
 * and type, reads the available agent ids from the agent instance, and resolves them through
 * getAIAppliance. Each resolved appliance is then wrapped as a tree item that carries its target
 * GUID.
 */
package oracle.sysman.ssa.taas.ui.environment.appliance;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import oracle.sysman.ssa.taas.model.agent.pojo.AgentInstance;
import oracle.sysman.ssa.taas.model.common.VTWrapper;
import oracle.sysman.ssa.taas.model.common.instance.OltTDInstance;
import oracle.sysman.ssa.taas.model.environment.EnvironmentAppliance;
import oracle.sysman.ssa.taas.model.tdm.pojo.OltTestDriverType;
import oracle.sysman.ssa.taas.model.tdm.pojo.TestDriver;
import oracle.sysman.ssa.taas.model.tdm.pojo.TestDriverManager;
import oracle.sysman.ssa.taas.model.tdm.pojo.TestDriverType;
import oracle.sysman.ssa.taas.ui.testconsole.util.TcUiMsgUtil;

/**
 * Generate tree model for the agents in the appliances of a olt testdriverinstance.
 *
 *
 *
 */
public class AgentProvider extends TDProvider {
    
    AgentProvider(Long id) {
        super(id);
    }

    /**
     * Returning an empty list makes createInstanceTreeNode in the base class return null, so no
     * assembly-instance node is built for this provider.
     */
    @Override
	public List<EnvironmentAppliance> getAppliance() {
	    //the agent nodes are created in createAdditionalTreeNode
	    return Collections.emptyList();
	}

	/**
	 * Returns null when no instance was loaded, when the driver type is not OltTestDriverType,
	 * when there is no agent instance, or when no agent id resolves to a VM.
	 */
	AssemblyInstanceTreeItem createAdditionalTreeNode() throws Exception {        
    	if (tdIns == null) {
    		return null;
    	}
    	
    	TestDriverManager tdm = TestDriverManager.getInstance();
        TestDriver td = tdm.getTestDriver(tdIns.getTestDriverId());
        TestDriverType tdt = tdm.getTestDriverType(td.getTestDriverTypeId());   
        if(tdt instanceof OltTestDriverType){
            OltTDInstance olt = new OltTDInstance(tdIns);
            AgentInstance ai = olt.getAgentInstance(); 
            if(ai!=null){
                Set<String> all = ai.getAvailableAgent();   
                // The set is copied into a list because getAIAppliance takes a list; the order
                // follows the set's iteration order.
                List<String> oringal = new ArrayList<String>(all);
                List<EnvironmentAppliance> appList = this.getAIAppliance(oringal);
                // Returning null here means generateTreeModel adds nothing for the agents, rather
                // than adding an empty group.
                if (appList.size() == 0) {
                    return null;
                }
                // generateTreeModel copies only this node's children into the model, so the node's
                // own label does not appear in the returned tree.
                AssemblyInstanceTreeItem rootItem = new AssemblyInstanceTreeItem(TcUiMsgUtil.getString("TAAS_MY_LIB_AGENTS"));  //add a root node for the agents

                List<AbstractApplianceTreeItem> appItemList = new ArrayList<AbstractApplianceTreeItem>();

                for (EnvironmentAppliance app : appList) {                                                           //now wrap each appliance into a tree node, and save it into a list     
                    ApplianceTreeItem item = new ApplianceTreeItem(app);
                    appItemList.add(item);
                    // The GUID is looked up from the target's type and name; items built by
                    // createInstanceTreeNode never get one.
                    item.setTargetGuid(VTWrapper.getTargetGuid(app.getTarget().getType(), app.getTarget().getName()));
                }
                rootItem.setChildren(appItemList);
                return rootItem;           
            }
    	}
		return null;
    }
}

package oracle.sysman.ssa.taas.ui.environment.appliance;

import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AssemblyDeploymentRequest;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestManager;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestMgmtException;
import oracle.sysman.ssa.taas.model.environment.EnvironmentAppliance;

import org.apache.myfaces.trinidad.model.ChildPropertyTreeModel;
import org.apache.myfaces.trinidad.model.TreeModel;

/**
 * Generate tree model for the appliances of a test driver instance
 *
 */
public abstract class ApplianceInstanceProvider {
    protected ApplianceRetriever eau = null;


	public ApplianceInstanceProvider() {

	}

	/**
	 * Generate proper tree model for different instance type
	 * @param itemType
	 * @param itemId
	 * @param eau
	 * @return
	 * @throws Exception
	 */
	public static ApplianceInstanceProvider getProvider(SelectedAppliance.ItemType itemType, Long itemId, ApplianceRetriever eau) throws Exception{
	    ApplianceInstanceProvider pro = null;
	    
        // Any other item type leaves pro null, and null is returned without a retriever being
        // attached.
        switch (itemType) {
	        case EnvironmentInstance:
	            pro = new EnvProvider(itemId);
	            break;
	        case TestDriverInstance:
	            pro = new TDProvider(itemId);
	            break;
	        case Agent:
	            pro = new AgentProvider(itemId);
	            break;
	        default:
	            break;
	    }
    
        if (pro != null) {
            // The retriever has to be attached before any tree is built, because getAppliance in
            // TDProvider calls it.
            pro.eau = eau;
            // A request id of 0 means the instance was not found or has no deployment request, so
            // no provider is returned.
            if (pro.getReqId() == 0) {
                return null;
            }
        }
        return pro;
    }

	/**
	 * Generate tree model for the list of assembly instance tree item(faked assembly instance), appliance tree item, agent tree item 
	 * @return
	 * @throws Exception
	 */
    public TreeModel generateTreeModel() throws Exception {  
        // Clears errors left by an earlier build; for test driver instances, getAppliance installs
        // a fresh list, while other providers leave it null.
        this.eau.setApplianceListExceptions(null);
        List<AbstractApplianceTreeItem> aiItemList = new ArrayList<AbstractApplianceTreeItem>();

        //separator node for a node have two types of appliance(ie: oltinstance)
        //get the first assembly instance tree node, this node will also in appliance tree 
        //this node has a list of appliance tree nodes as children
        AssemblyInstanceTreeItem rootItem = this.createInstanceTreeNode();
        // Only the root's children go into the model, so the assembly instance and agent headers
        // never show up as tree rows.
        if(rootItem != null)
            aiItemList.addAll(rootItem.getChildren());

        //for some instance types, we may need to create another assembly instance tree node for this type.
        //this method usually used to create the node of agent
        //this node has a list of appliance tree nodes also
        AssemblyInstanceTreeItem more = this.createAdditionalTreeNode();
        if (more != null) {
            aiItemList.addAll(more.getChildren());
        }

        //create a ChildPropertyTreeModel with a list of tree nodes
        ChildPropertyTreeModel model = new ChildPropertyTreeModel(aiItemList, "children");
        return model;
    }


    /**
     * Create a tree node for the appliances of the assembly instance
     * @return
     * @throws Exception
     */
    //create a assembly instance tree node for a instance
    private AssemblyInstanceTreeItem createInstanceTreeNode() throws Exception {
        
        int reqId =this.getReqId();
        List<EnvironmentAppliance> appList = this.getAppliance();
        // An empty or null appliance list gives no node, and then getAIName is never called.
        if (appList == null || appList.isEmpty()) {
            return null;
        }
        String aiName = this.getAIName(reqId);
        AssemblyInstanceTreeItem rootItem = new AssemblyInstanceTreeItem(aiName);  //add a root node
        List<AbstractApplianceTreeItem> appItemList = new ArrayList<AbstractApplianceTreeItem>();
        for (EnvironmentAppliance app : appList) {                                                           //now wrap each appliance into a tree node, and save it into a list   
            ApplianceTreeItem item = new ApplianceTreeItem(app);
            appItemList.add(item);
        }

        rootItem.setChildren(appItemList);
        return rootItem;
    }

    /**
     * Get the assembly instance name of a test driver instance
     * @param reqId
     * @return
     * @throws RequestMgmtException
     */
    protected String getAIName(int reqId) throws RequestMgmtException{
        RequestManager reqMan = RequestManager.getInstance();
        // The cast assumes the request stored under this id is an assembly deployment request; any
        // other kind throws ClassCastException.
        AssemblyDeploymentRequest assDepReq = (AssemblyDeploymentRequest) reqMan.getRequest(reqId);
        return assDepReq.getRequestConfigData().getAssemblyInstanceName();
    }
      
    /**
     * Returns 0 when there is no usable request, and the factory treats 0 as "no provider".
     */
    abstract int getReqId();
    
    public abstract List<EnvironmentAppliance> getAppliance() throws Exception;

    abstract AssemblyInstanceTreeItem createAdditionalTreeNode() throws Exception;

}

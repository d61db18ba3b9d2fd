/*
 * Backs the networks home page, which shows a tree of network nodes. A NetworkTree holds the tree
 * model, the current selection and a privilege map. Selection is read from the RichTree component
 * on the NetworksMainView backing bean and forwarded to the tree and the view, and each
 * selection-derived getter repeats that step. The site name and type come from the page context or
 * a constant rather than from their fields.
 */
package oracle.sysman.vi.infrastructure.ui.network.pagemodel;

import java.util.Iterator;
import java.util.List;

import oracle.adf.view.rich.component.rich.data.RichTree;
import oracle.sysman.emInternalSDK.vi.service.privilege.api.PrivilegeManager;
import oracle.sysman.emSDK.pagemodel.ContextObject;
import oracle.sysman.emSDK.pagemodel.EMContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vi.infrastructure.ui.network.pojo.VEthernetSummaryBean;
import oracle.sysman.vi.infrastructure.ui.network.pojo.VnetBean;
import oracle.sysman.vi.infrastructure.ui.network.pojo.networktreenode.InfraNetworkNode;
import oracle.sysman.vi.infrastructure.ui.network.pojo.networktreenode.NetworkTreeNode;
import oracle.sysman.vi.infrastructure.ui.network.pojo.networktreenode.ServiceNetworkNode;
import oracle.sysman.vi.infrastructure.ui.network.pojo.networktreenode.SubnetNode;
import oracle.sysman.vi.infrastructure.ui.network.pojo.networktreenode.VEthernetNode;
import oracle.sysman.vi.infrastructure.ui.network.view.NetworksMainView;

import org.apache.myfaces.trinidad.model.RowKeySet;
import org.apache.myfaces.trinidad.model.TreeModel;

public class NetworksPageModelBean {
    private static final Logger LOGGER =
      Logger.getLogger(NetworksPageModelBean.class);
    private String vEthernet;
    private List<VEthernetSummaryBean> vEthernets;
    private String nimbulaSiteName;
    private String nimbulaSiteType;
    private NetworkTree networkTree;
    private boolean rootUser;
    private boolean nodeSelected;
    /**
     * Defaults to IPoIB until a create action sets another type.
     */
    private String createVnetType="IPoIB";
    private String actionMode;
    /**
     * MENU and RIGHTCLICK are the values expected in actionMode, telling which control started an
     * action.
     */
    public static final String MENU = "MENU";
    public static final String RIGHTCLICK = "RIGHTCLICK";
    private String selectedNodeType;

    /**
     * The tree is built eagerly, so getTreeModel and the privilege checks work from the first
     * request.
     */
    public NetworksPageModelBean() {
        networkTree = new NetworkTree();
        networkTree.setupTree();
    }

    public TreeModel getTreeModel() {
        return networkTree.getTreeModel();
    }

    public void setVEthernet(String vEthernet) {
        this.vEthernet = vEthernet;
    }

    public String getVEthernet() {
        return vEthernet;
    }


    public void setVEthernets(List<VEthernetSummaryBean> vEthernets) {
        this.vEthernets = vEthernets;
    }

    public List<VEthernetSummaryBean> getVEthernets() {
        return vEthernets;
    }

    public void setNimbulaSiteName(String nimbulaSiteName) {
        this.nimbulaSiteName = nimbulaSiteName;
    }

    /**
     * Reads the name from the current page context on each call, so values passed to the setter
     * are not returned.
     */
    public String getNimbulaSiteName() {
        EMContext emContext = EMContext.getCurrentEMContext();
        ContextObject pageContext = emContext.getPageContext();
        return pageContext.getName();
    }

    public void setNimbulaSiteType(String nimbulaSiteType) {
        this.nimbulaSiteType = nimbulaSiteType;
    }

    public String getNimbulaSiteType() {
       return "oracle_nimbula_site";
    }

    public void setNetworkTree(NetworkTree networkTree) {
        this.networkTree = networkTree;
    }

    public NetworkTree getNetworkTree() {
        return networkTree;
    }
    
    public void setRootUser(boolean rootUser) {
        this.rootUser = rootUser;
    }

    /**
     * Delegates to the tree, so the rootUser field does not affect the result.
     */
    public boolean isRootUser() {
        return networkTree.isRootUser();
    }
    
    
    /**
     * Looks the view bean up by its backingBeanScope expression on each call, so it returns the
     * instance for the current request.
     */
    private NetworksMainView getView() {
        return (NetworksMainView)AdfUtil.resolveVariable("backingBeanScope.vi_infrastructure_networksHomeViewBean");
    }

    /**
     * Uses only the first selected row key. It positions the tree component on that key path to
     * read the node, then lets the tree record the selection and the view react to it. With a
     * component present but an empty key set, nodeSelected is left as it was, and the node the
     * tree already held is returned. The method has side effects, so each getter that calls it
     * re-runs the selection handling.
     */
    public NetworkTreeNode getSelectedTreeNode() {
        RichTree networkTreeComponent =
        getView().getNetworkTreeComponent();
        if (networkTreeComponent != null) {
            RowKeySet rowKeySet = networkTreeComponent.getSelectedRowKeys();
            if (rowKeySet == null) {
                nodeSelected = false;
                return null;
            }
            Iterator rowKeySetIterator = rowKeySet.iterator();
            if (rowKeySetIterator.hasNext()) {
                List selectedNodePath = (List)rowKeySetIterator.next();
                // setRowKey must come before getRowData, because getRowData returns the data of
                // the row the component is currently positioned on.
                networkTreeComponent.setRowKey(selectedNodePath);
                NetworkTreeNode node =
                (NetworkTreeNode)networkTreeComponent.getRowData();
                if (node != null) {
                    getNetworkTree().handleNodeSelection(node);
                    getView().handleTreeNodeSelection(null);
                    nodeSelected = true;
                }
            }
            // Returns the tree's record of the selection rather than the local node, so a null row
            // leaves the earlier selection in place.
            return networkTree.getSelectedTreeNode();
        }
        nodeSelected = false;
        return null;
    }
    
    public void setNodeSelected(boolean nodeSelected) {
        this.nodeSelected = nodeSelected;
    }

    public boolean isNodeSelected() {
        return nodeSelected;
    }

    /**
     * Only subnet nodes carry a VnetBean, so any other node type or no selection gives null.
     */
    public VnetBean getSelectedVnet() {
        NetworkTreeNode node = getSelectedTreeNode();
        if(node != null && node instanceof SubnetNode) {
            return (VnetBean) node.getBean();
        } 
        return null;
    }

    public void setCreateVnetType(String createVnetType) {
        this.createVnetType = createVnetType;
    }

    public String getCreateVnetType() {
        return createVnetType;
    }

    public void setActionMode(String actionMode) {
        this.actionMode = actionMode;
    }

    public String getActionMode() {
        return actionMode;
    }
    /**
     * Returns false when the action has no entry in the map, which avoids unboxing a null Boolean.
     */
    public boolean hasPrivilege(PrivilegeManager.ViAction action) {
        if (networkTree.getPrivilegeMap().get(action) != null &&
            networkTree.getPrivilegeMap().get(action)) {
            return true;
        }
        return false;
    }

    /**
     * The checks are independent ifs, so for a node matching more than one type the later check
     * wins, with INFRANET taking precedence over SUBNET, then SVCNET, then VETHERNET. The result
     * is an empty string when nothing is selected or no type matches.
     */
    public String getSelectedNodeType() {
        this.selectedNodeType = "";
        NetworkTreeNode node = getSelectedTreeNode();
        if(node != null) {
            if(node instanceof VEthernetNode) {
                this.selectedNodeType = "VETHERNET";
            }
            if(node instanceof ServiceNetworkNode) {
                this.selectedNodeType = "SVCNET";
            } 
            if(node instanceof SubnetNode) {
                this.selectedNodeType = "SUBNET";
            } 
            if(node instanceof InfraNetworkNode) {
                this.selectedNodeType = "INFRANET";
            }
            
        }
        return this.selectedNodeType;
    }

}

package oracle.sysman.vi.infrastructure.ui.network.pojo.networktreenode;

import java.util.List;

import oracle.sysman.emSDK.pagemodel.ContextObject;
import oracle.sysman.emSDK.pagemodel.EMContext;
import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vi.infrastructure.ui.network.pagemodel.NetworksPageModelBean;

/** NetworkTreeNode:
 * This is the base class of all tree nodes.
 *
 */
public abstract class NetworkTreeNode
{
    private String name;
    private NetworkTreeNode parent;
    private List<NetworkTreeNode> children;
    private Object bean;
    private static final String GOTO_CREATE_VETHERNET = "goto_createVethernet_page";
    private static final String GOTO_CREATE_SVCNET = "goto_createServiceNetwork_page";
    private static final String GOTO_CREATE_VNET = "goto_createVnet_page";

    /**
     * Children may be null; the find and remove helpers treat a null list as having no children.
     */
    public NetworkTreeNode(String name, Object bean, NetworkTreeNode parent, List<NetworkTreeNode> children)
    {
        this.name = name;
        this.bean = bean;
        this.parent = parent;
        this.children = children;
    }

    /** Returns the page model on the networks page */
    public NetworksPageModelBean getPageModel()
    {
        // Resolved from page flow scope on every call, so it only works inside a request on the
        // networks page.
        return (NetworksPageModelBean) AdfUtil.resolveVariable("pageFlowScope.vi_infrastructure_networksPageModelBean");
    }

    /** The pop up menu items for this type of node. */
    public abstract List<NetworkAction> getActions();

    /** Should this be editable */
    public abstract boolean isEditable();

    /** Should this be deletable */
    public abstract boolean isDeletable();

    /** Get the image path from this tree node */
    public String getImagePath()
    {
        return "/images/network_ena.png";
    }

    ////// Simple setters and getters
    public void setName(String name)
    {
        this.name = name;
    }

    public String getName()
    {
        return name;
    }

    public void setParent(NetworkTreeNode parent)
    {
        this.parent = parent;
    }

    public NetworkTreeNode getParent()
    {
        return parent;
    }

    public void setChildren(List<NetworkTreeNode> children)
    {
        this.children = children;
    }

    public List<NetworkTreeNode> getChildren()
    {
        return children;
    }

    public void setBean(Object bean)
    {
        this.bean = bean;
    }

    public Object getBean()
    {
        return bean;
    }

    /** Returns a child node if a matching child node exists. Otherwise returns null.
     */
    public NetworkTreeNode findChildByName(String name)
    {
        // Names are compared with equals on each child's name, so a child with a null name throws.
        // With duplicate names, the first match wins.
        NetworkTreeNode node = null;
        if (this.children != null) {
            for (NetworkTreeNode c : children) {
                if (c.getName().equals(name)) {
                    return c;
                }
            }
        }

        return node;
    }

    /** Returns the removed node if removed, otherwise null.
     */
    public NetworkTreeNode removeChildByName(String name)
    {
        // Removes only the first child whose name matches. The search loop breaks before removing,
        // so the list is never changed while it is being iterated.
        NetworkTreeNode node = null;
        if (this.children != null) {
            for (NetworkTreeNode c : children) {
                if (c.getName().equals(name)) {
                    node = c;
                    break;
                }
            }
            if (node != null) {
                this.children.remove(node);
            }
            return node;
        }
        // Here in the case where there were no children.
        return node;
    }

    /**
     * Return an interpage message bean with the appropriate page model attributes. Information for pages launched from the
     * networks page generally requires the EM Cloud site name and the type.
     */
    public InterPageMessageBean getIPMBean()
    {
        // Shared by every create and edit action. It writes target and type into the current
        // message bean before the caller adds its own params, so callers must fetch it first.
        InterPageMessageBean ipmBean = InterPageMessageBean.getCurrentInstance();
        EMContext emContext = EMContext.getCurrentEMContext();
        ContextObject pageContext = emContext.getPageContext();
        String targetName = pageContext.getName();
        // Pages launched from the network tree always receive this fixed target type.
        String targetType = "oracle_nimbula_site";
        ipmBean.getParams().put("target", targetName);
        ipmBean.getParams().put("type", targetType);
        return ipmBean;
    }

    public abstract String handleEditEvent();

    public String handleDeleteEvent()
    {
        return null;
    }

    /** Override in classes to specify the information about this node type. */
    public String getInfoPageHeaderText()
    {
        return "";
    }

    /** Override in classes to specify the information about this node type. */
    public String getInfoPageText()
    {
        return "";
    }

    /** Do something actionable based on the configured popup menu item action. */
    public abstract String doHandleAction(Action action);

    /**
     * Each action maps to a navigation outcome. Several actions share an outcome, for example both
     * subnet actions go to the create vnet page, and callers tell them apart by the params they
     * set.
     */
    public enum Action {
        CREATE_EOIB_VETHERNET("Create EoIB VEthernet", GOTO_CREATE_VETHERNET),
        CREATE_EOIB_SUBNET("Create EoIB Subnet", GOTO_CREATE_VNET), CREATE_IPOIB_SUBNET("Crate IPoIB Subnet", GOTO_CREATE_VNET), CREATE_SERVICE_NETWORK(
                "Create Service Network", GOTO_CREATE_SVCNET), CONNECT_ENGINEERED_SYSTEMS("Connect Engineered Systems", GOTO_CREATE_SVCNET);
        private String name;
        private String outcome;

        Action(String name, String outcome)
        {
            this.name = name;
            this.outcome = outcome;
        }

        public String getName()
        {
            return this.name;
        }

        public String getOutcome()
        {
            return this.outcome;
        }

    }


}

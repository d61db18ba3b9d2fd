/*
 * Tree node for a virtual system collection. On construction it builds its children from the child
 * configuration nodes. Nested collections recurse, masters become master nodes, and anything else
 * becomes a leaf. Unless the node is the root, the number of children is capped at the initial
 * instance count of its first plain virtual system child.
 */
package oracle.sysman.ssa.console.ui.request.details;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.BaseConfiguration;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.ConfigurationNode;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.VirtualSystemConfig;
import oracle.sysman.ssa.console.ui.request.SSAVirtualSystemCollectionNode;

public class SSARequestVirtualSystemCollection extends SSARequestDetailsNode
{

    private List<SSARequestDetailsNode> children;

    private List<SSARequestDetailsNode>        vmchildren;

    /**
     * Only the two-argument constructor can set this to true, which removes the initial-instance
     * cap.
     */
    private Boolean root = Boolean.FALSE;

    public SSARequestVirtualSystemCollection(ConfigurationNode<BaseConfiguration> configNode)
    {

        super(configNode);
        setSsaAssembly(new SSAVirtualSystemCollectionNode(configNode,null,null));
        loadChildren();

    }

    /**
     * Passing Boolean null makes the !root test throw NullPointerException when it is unboxed.
     */
    public SSARequestVirtualSystemCollection(ConfigurationNode<BaseConfiguration> configNode, Boolean root)
    {
        super(configNode);
        this.root = root;
        setSsaAssembly(new SSAVirtualSystemCollectionNode(configNode,null,null));
        loadChildren();

    }

    /**
     * Iterates in the map's entry order, so which children survive the cap depends on that order.
     */
    private void loadChildren()
    {
        children = new ArrayList<SSARequestDetailsNode>();

        // A null map leaves children as an empty list.
        Map<String, ConfigurationNode<BaseConfiguration>> childConfigurations = requestConfigNode.getChildConfigurationNodes();
        if (childConfigurations != null)
        {

            Set<Map.Entry<String, ConfigurationNode<BaseConfiguration>>> mapEntries = childConfigurations.entrySet();

            Iterator iter = mapEntries.iterator();
            children = new ArrayList<SSARequestDetailsNode>();
            // Set once, from the first child that is neither a collection nor a master; later
            // children of that kind do not change it.
            Integer initialInstances = null;
            while (iter.hasNext())
            {
                Map.Entry mapEntry = (Map.Entry) iter.next();
                ConfigurationNode<BaseConfiguration> configNode = (ConfigurationNode<BaseConfiguration>) mapEntry.getValue();
                SSARequestDetailsNode ssaNode = null;

                // The collection test comes before the master test, so a node reporting both kinds
                // is treated as a collection.
                if (configNode.isVirtualSystemCollection())
                {
                    // Nested collections use the one-argument constructor, so they are never root
                    // and are always capped.
                    ssaNode = new SSARequestVirtualSystemCollection(configNode);
                }
                else if (configNode.isMasterConfiguration())
                {
                    ssaNode = new SSARequestVSMasterNode(configNode);
                }
                else
                {
                    ssaNode = new SSARequestVSNode(configNode);
                    if (initialInstances == null)
                    {
                        VirtualSystemConfig baseConfiguration = (VirtualSystemConfig) configNode.getConfiguration();
                        initialInstances =
                                baseConfiguration.getScalabilityAttributes().getNumInitialInstances();
                    }
                }

                children.add(ssaNode);
                // Unless this is the root collection, stop once the number of
                // initial instances has been reached.
                if (!root && initialInstances != null && children.size() == initialInstances)
                {
                    break;
                }
            }
        }
    }

    @Override
    public List<SSARequestDetailsNode> getChildren()
    {
        return children;
    }

    @Override
    public boolean isVirtualSystemCollection()
    {
        // Identifies collection nodes for callers that branch on node kind.
        return true;
    }

    @Override
    public boolean isVirtualSystemMasterNode() {

        return false;
    }

}

/*
 * Tree node for a master server pool. Its children come from the VM configurations the master
 * references, not from child configuration nodes. The children are capped at the pool's initial
 * instance count. They are built once in the constructor and returned as is.
 */
package oracle.sysman.ssa.console.ui.request.details;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.BaseConfiguration;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.ConfigurationNode;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.ScalabilityAndInstanceAttributes;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.VirtualSystemConfig;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.VirtualSystemMasterConfig;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VMBasicConfig;
import oracle.sysman.ssa.console.ui.request.SSAVirtualSystemMasterNode;

/**
 * UI object model for master server-pool node in Request Details Instance Trees.
 *
 */
public class SSARequestVSMasterNode extends SSARequestDetailsNode
{

    private SSARequestVSNode selectedInstanceLevelNode;

    private List<SSARequestVSNode> instanceLevelNodes;

    private List<SSARequestDetailsNode>        children;

    /**
     * The super call must run first, because loadChildren reads the requestConfigNode that it
     * sets.
     */
    public SSARequestVSMasterNode(ConfigurationNode<BaseConfiguration> configNode)
    {
        super(configNode);
        setSsaAssembly(new SSAVirtualSystemMasterNode(configNode,null,null));
        loadChildren();
    }

    /**
     * Requires baseConfig to be a VirtualSystemMasterConfig; marks its basic VM config as started
     * after creation.
     */
    private void loadData()
    {
        VirtualSystemMasterConfig virtualSystemMasterConfig = (VirtualSystemMasterConfig) baseConfig;
        VMBasicConfig vmConfig = virtualSystemMasterConfig.getBasicConfig();
        vmConfig.setStartedAfterCreation(true);

    }

    /**
     * Child objects are servers.
     */
    private void loadChildren()
    {
        children = new ArrayList<SSARequestDetailsNode>();

        VirtualSystemMasterConfig virtualSystemMasterConfig = (VirtualSystemMasterConfig) requestConfigNode.getConfiguration();
        // A null list here would throw NullPointerException when iterated.
        List<VirtualSystemConfig> child = virtualSystemMasterConfig.getRefVmConfigs();

        // A null initial count keeps every referenced config; with five references and a count of
        // 2, two nodes are added and the loop breaks. A count of 0 never matches after an add, so
        // all references are kept.
        ScalabilityAndInstanceAttributes attr = ((VirtualSystemMasterConfig)requestConfigNode.getConfiguration()).getScalabilityAttributes();
        Integer initialInstances = attr.getNumInitialInstances();
        Iterator iter = child.iterator();
        while (iter.hasNext())
        {
             VirtualSystemConfig baseConfiguration = (VirtualSystemConfig) iter.next();
            SSARequestDetailsNode ssaNode=null;
            // Built from the bare config, so each child has no requestConfigNode of its own.
            ssaNode = new SSARequestVSNode(baseConfiguration);
            children.add(ssaNode);

            if ((initialInstances != null) && (children.size() == initialInstances))
            {

                break;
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
        return false;
    }

    @Override
    public boolean isVirtualSystemMasterNode() {
        // Marks this node as the master for callers that branch on node kind.
        return true;
    }



}

/*
 * Leaf node for a single virtual system. It has no children and is neither a collection nor a
 * master node.
 */
package oracle.sysman.ssa.console.ui.request.details;

import java.util.Collections;
import java.util.List;

import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.BaseConfiguration;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.ConfigurationNode;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.VirtualSystemConfig;
import oracle.sysman.ssa.console.ui.request.SSAVirtualSystemNode;

/**
 * UI object model for Virtual System node in Request Details Instance Trees.
 *
 */
public class SSARequestVSNode extends SSARequestDetailsNode
{

    /**
     * Used for children of a collection, so the configuration node is kept.
     */
    public SSARequestVSNode(ConfigurationNode<BaseConfiguration> configNode)
    {
        super(configNode);
        setSsaAssembly(new SSAVirtualSystemNode(configNode,null,null));
    }


    /**
     * Used for instances a master references; requestConfigNode stays null.
     */
    public SSARequestVSNode(VirtualSystemConfig baseConfigObj)
    {

        super(baseConfigObj);
        setSsaAssembly(new SSAVirtualSystemNode(baseConfigObj,null,null));
    }

    @Override
    public List<SSARequestDetailsNode> getChildren()
    {
        // Returns an empty list, which cannot be modified.
        return Collections.emptyList();
    }

    @Override
    public boolean isVirtualSystemCollection()
    {
        return false;
    }

    @Override
    public boolean isVirtualSystemMasterNode() {

        return false;
    }
}

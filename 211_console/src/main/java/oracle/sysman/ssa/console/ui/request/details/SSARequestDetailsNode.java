/*
 * Base type for the nodes of a request's instance tree. A node wraps a ConfigurationNode, a bare
 * BaseConfiguration, or only a name. It also holds a display name, a status string and an
 * SSAAssemblyTreeNode that subclasses attach in their constructors. Subclasses supply the children
 * and say whether the node is a collection or a master node.
 */
package oracle.sysman.ssa.console.ui.request.details;

import java.util.List;

import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.BaseConfiguration;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.ConfigurationNode;
import oracle.sysman.ssa.console.ui.request.SSAAssemblyTreeNode;

/**
 * Abstract/base class for SSA Request Instance Trees.
 *
 */

public abstract class SSARequestDetailsNode
{

    protected ConfigurationNode<BaseConfiguration> requestConfigNode;
    protected BaseConfiguration baseConfig;
    protected String name;
    protected String status;
    protected SSAAssemblyTreeNode ssaAssembly;


    /**
     * Delegates to the configuration constructor first, so name starts as the configuration's
     * target name; requestConfigNode is assigned only after that, and a null argument throws
     * NullPointerException.
     */
    protected SSARequestDetailsNode(ConfigurationNode<BaseConfiguration> requestConfigNode)
    {
        this(requestConfigNode.getConfiguration());
        this.requestConfigNode = requestConfigNode;

    }

    protected SSARequestDetailsNode(BaseConfiguration baseConfigObj)
    {
        baseConfig = baseConfigObj;
        name = baseConfig.getTargetName();
    }
    /**
     * Leaves baseConfig and requestConfigNode null, so getTargetName fails and getConfigObject
     * returns null for such nodes.
     */
    protected SSARequestDetailsNode(String name)
    {
        this.name = name;
    }

    /**
     * Reads the target name live from baseConfig, unlike getName, which returns the stored name
     * that setName may have changed.
     */
    public String getTargetName()
    {
        return baseConfig.getTargetName();
    }

    public BaseConfiguration getConfigObject()
    {
        return baseConfig;
    }

    public ConfigurationNode<BaseConfiguration> getRequestConfigNode()
    {
        return requestConfigNode;
    }
    public abstract List<SSARequestDetailsNode> getChildren();

    public abstract boolean isVirtualSystemCollection();

    public abstract boolean isVirtualSystemMasterNode();

    public void setStatus(String status)
    {
        this.status = status;
    }

    public String getStatus()
    {
        return status;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public String getName()
    {
        return name;
    }

    public void setSsaAssembly(SSAAssemblyTreeNode ssaAssembly)
    {
        this.ssaAssembly = ssaAssembly;
    }

    public SSAAssemblyTreeNode getSsaAssembly()
    {
        return ssaAssembly;
    }
}

/*
 * A VM node of the orchestration tree with a back reference to its Orchestration and a per-VM
 * configuration built lazily; it extends OrchesOplan so tree code can cast and walk it like any
 * oplan node.
 */
package oracle.sysman.vi.iaasconsole.ui.target.orchestration;

import oracle.sysman.vi.iaasconsole.ui.target.vserver.VserverConfiguration;

/**
 * A virtual machine node of an oplan in the orchestration tree
 * 
 */
public class OrchesVirServer extends OrchesOplan
{

    private Orchestration        orchestration;

    private VserverConfiguration vmConfig;

    public OrchesVirServer(Orchestration orchestration, String name, String displayName)
    {
        super(name, displayName);

        this.orchestration = orchestration;
    }

    public OrchesVirServer(Orchestration orchestration, String name)
    {
        this(orchestration, name, name);
    }

    public OrchesVirServer()
    {
        super();
    }

    /**
     * Builds a new configuration with the VM count and deploy relationship controls hidden, taking
     * shapes and site from the orchestration. The orchestration must be set first, because the
     * no-argument constructor leaves it null.
     */
    public void loadVmConfig()
    {
        this.vmConfig = new VserverConfiguration();
        this.vmConfig.setShowVserverCount(false);
        this.vmConfig.setShowDeployRelationship(false);
        this.vmConfig.copyShapesFrom(this.orchestration.getShapeSelection());
        this.vmConfig.setNimbulaResourceProvider(this.orchestration.getNimbulaResourceProvider());
    }

    public void setVmConfig(VserverConfiguration vmConfig)
    {
        this.vmConfig = vmConfig;
    }

    public VserverConfiguration getVmConfig()
    {
        if (vmConfig == null)
        {
            loadVmConfig();
        }

        return this.vmConfig;
    }

    public void setOrchestration(Orchestration orchestration)
    {
        this.orchestration = orchestration;
    }

    public Orchestration getOrchestration()
    {
        return orchestration;
    }

}

/*
 * Holds config data for a scale-up request: the names of the VMs to provision, plus the parent
 * assembly deployment's config data and the scaling metadata. From those it derives a resource
 * usage summary. The summary walks the parent's configuration tree recursively from the root and
 * collects the referenced VM configs of master virtual-system nodes whose target names are in the
 * provision list. It then totals their memory, CPUs, guest count, profile-assigned static IPs and
 * disks. The end-request callback class is read from the parent config data, and setting it always
 * fails.
 */
package oracle.sysman.vt.service.provisioning.deployment.assembly.impl;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AssemblyDeploymentRequestConfigData;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.BaseConfiguration;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.ConfigurationNode;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.ScaleUpRequestConfigData;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.ScalingRequestInitMetadata;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.VirtualSystemConfig;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.VirtualSystemMasterConfig;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.InvalidObjectModificationException;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VirtualDiskConfiguration;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VirtualNicConfiguration;
import oracle.sysman.emInternalSDK.vt.service.request.api.Request;
import oracle.sysman.vt.service.request.impl.RequestImpl;

public class ScaleUpRequestConfigDataImpl extends ScalingRequestConfigDataImpl implements
        ScaleUpRequestConfigData
{
    static final long serialVersionUID = -296542294856506019L;

    /**
     * Starts as an empty list; the setter stores whatever reference it is given, including null,
     * and both readers below guard against null.
     */
    List<String> vmNamesToProvision = new ArrayList<String>();

    public ScaleUpRequestConfigDataImpl(
            AssemblyDeploymentRequestConfigData assemblyDeploymentRequestConfigData,
            ScalingRequestInitMetadata scalingRequestInitMetadata)
    {
        super(assemblyDeploymentRequestConfigData, scalingRequestInitMetadata);
    }

    @Override
    public void setVmNamesToProvision(List<String> vmNamesToProvision)
    {
        this.vmNamesToProvision = vmNamesToProvision;
    }

    @Override
    public List<String> getVmNamesToProvision()
    {
        return this.vmNamesToProvision;
    }

    /**
     * Virtual-system nodes end the descent, so their children are never visited. Among them, only
     * master configurations contribute VMs, while every other node recurses into all its children.
     */
    @SuppressWarnings("unchecked")
    private void buildVmsConfigHelper(List<VirtualSystemConfig> vmsToBeCreated,
            ConfigurationNode<? extends BaseConfiguration> node)
    {
        if (node.isVirtualSystem())
        {
            if (node.isMasterConfiguration())
            {
                List<VirtualSystemConfig> configs = ((VirtualSystemMasterConfig) node.getConfiguration())
                        .getRefVmConfigs();
                int n = ((VirtualSystemMasterConfig) node.getConfiguration()).getScalabilityAttributes()
                        .getNumInitialInstances();
                for (VirtualSystemConfig config : configs)
                {
                    // Matching is by target name only; a requested name that matches no referenced
                    // config is ignored without error.
                    if (vmNamesToProvision != null
                            && vmNamesToProvision.contains(config.getTargetName()))
                    {
                        vmsToBeCreated.add(config);
                    }
                }
            }
        }
        else
        {
            // A raw cast lets the children be passed back into this method with a typed loop
            // variable.
            Collection<ConfigurationNode<BaseConfiguration>> children = (Collection) node
                    .getChildConfigurationNodes().values();
            for (ConfigurationNode<BaseConfiguration> child : children)
            {
                buildVmsConfigHelper(vmsToBeCreated, child);
            }
        }
    }

    @Override
    public Request.ResourceUsageSummary generateResourceUsageSummary()
    {
        // A null or empty provision list gives a null summary rather than one with zero totals.
        if (this.vmNamesToProvision == null || this.vmNamesToProvision.size() == 0)
        {
            return null;
        }

        RequestImpl.ResourceUsageSummaryImpl summary = new RequestImpl.ResourceUsageSummaryImpl();
        List<VirtualSystemConfig> vmsToBeCreated = new ArrayList<VirtualSystemConfig>();
        // The tree comes from the parent deployment's config data, not from this object.
        ConfigurationNode<? extends BaseConfiguration> rootNode = this.getAssemblyDeploymentRequestConfigData()
                .getRootConfigurationNode();
        // build a list of Vms to be created
        buildVmsConfigHelper(vmsToBeCreated, rootNode);

        // cycle though the vms and update RUS information.
        for (VirtualSystemConfig vmConf : vmsToBeCreated)
        {
            // update total memory
            summary.setAmtMemory(summary.getAmtMemory()
                    + vmConf.getBasicConfig().getMemory().intValue());
            // update cpu count
            summary.setNumCPUs(summary.getNumCPUs() + vmConf.getBasicConfig().getNumCPUs().intValue());
            // increase by one the number of guest vms to be created
            summary.setNumGuestVMs(summary.getNumGuestVMs() + 1);

            // get the network configuration info ..
            if (vmConf.getNetworkConfig() != null)
            {
                for (VirtualNicConfiguration nic : vmConf.getNetworkConfig())
                {
                    // count the NICs that take a static IP from the profile
                    if (nic.getIpAssignmentType().equals(
                            VirtualNicConfiguration.IpAssignmentType.STATIC_FROM_PROFILE))
                    {
                        // Only NICs assigned STATIC_FROM_PROFILE count toward static IPs; other
                        // assignment types add nothing.
                        summary.setNumStaticIPs(summary.getNumStaticIPs() + 1);
                    }
                }
            }

            // add storage info ..
            if (vmConf.getStorageConfig() != null)
            {
                // The counter numbers generated disk ids within one VM and restarts at zero for
                // each VM.
                long i = 0;
                String targetName = vmConf.getTargetName();
                for (VirtualDiskConfiguration disk : vmConf.getStorageConfig())
                {
                    String uuid = disk.getBackendUuid();
                    // If the disk is from definition then backend disk uuid
                    // should not be used as it would contain the uuid of the source disk.
                    // Even for disk .. if backend disk uuid is null then create the
                    // uuid
                    if (disk.isFromDefinition() || uuid == null)
                    {
                        if (disk.isShared())
                        {
                            uuid = "disk_" + disk.getDiskName();
                        }
                        else
                        {
                            uuid = targetName + "_disk_" + i;
                        }
                        i++;
                    }
                    // Every disk is recorded with its shared flag, id and size in MB, whether or
                    // not its id was generated.
                    summary.getStorage().addStorage(disk.isShared(), uuid, disk.getSizeInMB());
                }
            }
        } // for
        return summary;
    }

    @Override
    public void setEndRequestCallBackClass(String endRequestCallBackClass)
            throws InvalidObjectModificationException
    {
        // Always throws code 1008 for this request type, whatever value is passed.
        throw new InvalidObjectModificationException(
                1008,
                "Value can not be modified for this request type.", null);
    }

    @Override
    public String getEndRequestCallBackClass()
    {
        // The value comes straight from the parent assembly deployment config data.
        return this.getAssemblyDeploymentRequestConfigData().getEndRequestCallBackClass();
    }
}

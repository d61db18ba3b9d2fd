/*
 * Holds one VM's deployment configuration: name, a VMBasicConfig, NIC and disk lists, a size type
 * and a saved-at-deletion flag. In follow-master mode, governed by followsMaster and masterConfig,
 * the checked mutators throw and isSavedAtDeletion reads from the master. setFollowsMaster(false)
 * ends that mode by detaching the basic config and each NIC and disk. Three static newInstance
 * factories choose a template, ISO, PXE or cloning subclass by DeploymentType and build it from a
 * master config, a HardwareConfig or another VM's configuration, the last through
 * copyFromAnotherVM.
 */
package oracle.sysman.vt.service.provisioning.deployment.common.impl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import oracle.sysman.emInternalSDK.vt.service.provisioning.component.common.elements.VirtualizationType;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.clonevm.api.CloningVMMasterConfig;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.InvalidObjectModificationException;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VCPUSchedulingCap;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VCPUSchedulingPriority;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VMBasicConfig;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VMConfig;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VMMasterConfig;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VirtualDiskConfiguration;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VirtualNicConfiguration;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.iso.api.IsoVMMasterConfig;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.pxe.api.PXEVMMasterConfig;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.template.api.TemplateVMMasterConfig;
import oracle.sysman.vt.service.provisioning.deployment.clonevm.impl.CloningVMConfigImpl;
import oracle.sysman.vt.service.provisioning.deployment.common.impl.DeploymentRequestConfigDataImpl.DeploymentType;
import oracle.sysman.vt.service.provisioning.deployment.iso.impl.IsoVMConfigImpl;
import oracle.sysman.vt.service.provisioning.deployment.pxe.impl.PXEVMConfigImpl;
import oracle.sysman.vt.service.provisioning.deployment.template.impl.TemplateVMConfigImpl;

public class VMConfigImpl implements VMConfig 
{
	static final long serialVersionUID = -8974843035247924557L;
	protected String vmName;
	protected VMBasicConfig basicConfig;
	protected Object advancedConfig;
	protected List<VirtualDiskConfiguration> storageConfig;
	protected List<VirtualNicConfiguration> networkConfig;
	/**
	 * While true, setVmName, addNic, deleteNic, addDisk, deleteDisk and setSavedAtDeletion throw
	 * InvalidObjectModificationException with code 1001, and isSavedAtDeletion reads from
	 * masterConfig.
	 */
	protected boolean followsMaster = false;
    protected VMMasterConfig masterConfig;
    /**
     * Stays "Custom" until a constructor or setVmSizeType replaces it.
     */
    protected String vmSizeType = "Custom";
    protected boolean savedAtDeletion = false;

	/**
	 * Reads only vmSizeType from masterConfig, which must be non-null; the other fields keep their
	 * declared defaults.
	 */
	protected VMConfigImpl(String vmName, VMMasterConfig masterConfig)
	{
        this.vmSizeType = masterConfig.getVmSizeType();
    }

	/**
	 * Builds a copy of another VM through copyFromAnotherVM; that method's casts set the
	 * preconditions on the source.
	 */
	protected VMConfigImpl(VMConfig sourceVmconfig)
	{
		copyFromAnotherVM(sourceVmconfig);
	}

	/**
	 * Builds a configuration that follows no master and moves HardwareConfig values into a new
	 * VMBasicConfigImpl. The NIC and disk lists are hwConfig's own list objects, so addNic,
	 * addDisk and the delete methods here also change hwConfig's lists.
	 */
	protected VMConfigImpl(String vmName, HardwareConfig hwConfig)
	{
		this.vmName=vmName;
		this.followsMaster = false;
		this.masterConfig = null;

		this.basicConfig=new VMBasicConfigImpl(false, false, null);
		this.basicConfig.setMemory(hwConfig.getMemory());
		this.basicConfig.setNumCPUs(hwConfig.getCpuCount());
		this.basicConfig.setMaxMemory(hwConfig.getMaxMemory());
		this.basicConfig.setMaxNumCPUs(hwConfig.getMaxCpuCount());
		this.basicConfig.setKeyMap(hwConfig.getKeyMap());
		this.basicConfig.setVcpuSchedulingCap(VCPUSchedulingCap.getCustomType(hwConfig.getCpuUtilizationCap()));
		this.basicConfig.setVcpuSchedulingPriority(VCPUSchedulingPriority.getCustomType(hwConfig.getCpuPriority()));
		if (hwConfig.getTags()!=null) {this.basicConfig.setTags(hwConfig.getTags());}
		else {this.basicConfig.setTags(new ArrayList<String>());}

		this.networkConfig=hwConfig.getNetworkConfig();
		this.storageConfig=hwConfig.getVmDiskList();

		String virtType=hwConfig.getVirtualizationType();
		// XEN_PVM is set first as the fallback, so a null or unmatched type such as "linux" ends
		// up as PVM. The PVM test runs before the HVM test, so a string containing both "pvm" and
		// "hvm" becomes PVM. "HVM" lowercases to "hvm" and becomes XEN_HVM, and
		// VirtualizationType.BOTH also maps to HVM.
		this.basicConfig.setDomainType(VMBasicConfig.DomainType.XEN_PVM);
		if(virtType!=null && (VMBasicConfig.DomainType.XEN_PVM.getValue().equals(virtType)
				||virtType.toLowerCase().contains("pvm")
				||VirtualizationType.PARAVIRTUALIZED.toString().equals(virtType))){
			this.basicConfig.setDomainType(VMBasicConfig.DomainType.XEN_PVM);
		}
		else if(virtType!=null && (VMBasicConfig.DomainType.XEN_HVM.getValue().equals(virtType)
				||virtType.toLowerCase().contains("hvm")
				||VirtualizationType.HARDWAREVIRTUALIZED.toString().equals(virtType)
				||VirtualizationType.BOTH.toString().equals(virtType))){
			this.basicConfig.setDomainType(VMBasicConfig.DomainType.XEN_HVM);			
		}
	}

	@Override
	public String getVmName() 
	{
		return vmName;
	}
	
	public void setVmName(String vmName)
	{
		if (this.followsMaster) 
		{
			// Can not modify data while the instance is set to follow the master
	          throw new InvalidObjectModificationException(
	                  1001, "Can not modify value for the instance configuration as " +
	                          "long as it is set to follow the master.", null);
		}
		
		this.vmName = vmName;
	}
	
    /**
     * Sets the name even in follow-master mode, without the check that setVmName applies.
     */
    public void setVmName_internal(String vmName)
    {
        this.vmName = vmName;
    }

	/**
	 * @return the basicConfig
	 */
	@Override
	public VMBasicConfig getBasicConfig() {
		return basicConfig;
	}

	/**
	 * @return the networkConfig
	 */
	@Override
	public List<VirtualNicConfiguration> getNetworkConfig() {
		// Returns a read-only view over the live list, so callers see later addNic and deleteNic
		// changes but must use those methods to modify it. A null networkConfig makes this throw
		// NullPointerException.
		return Collections.unmodifiableList(networkConfig);
	}
	
	/**
	 * The NIC must be a VirtualNicConfigurationImpl; it gets configureNew(false) before it is
	 * appended.
	 */
	public void addNic(VirtualNicConfiguration nicConfig) {
		if (this.followsMaster) 
		{
			// Can not modify data while the instance is set to follow the master
	          throw new InvalidObjectModificationException(
	                  1001, "Can not modify value for the instance configuration as " +
	                          "long as it is set to follow the master.", null);
		}

        ((VirtualNicConfigurationImpl)nicConfig).configureNew(false);
		this.networkConfig.add(nicConfig);
	}

	public void deleteNic(VirtualNicConfiguration nicConfig) throws InvalidObjectModificationException {
		if (this.followsMaster) 
		{
			// Can not modify data while the instance is set to follow the master
	          throw new InvalidObjectModificationException(
	                  1001, "Can not modify value for the instance configuration as " +
	                          "long as it is set to follow the master.", null);
		}

        // List.remove matches by equals, removes only the first match and does nothing when the
        // NIC is absent.
        this.networkConfig.remove(nicConfig);
	}

	/**
	 * @return the storageConfig
	 */
	@Override
	public List<VirtualDiskConfiguration> getStorageConfig() {
		// The same read-only live view as getNetworkConfig, here over the disks.
		return Collections.unmodifiableList(storageConfig);
	}
	
	/**
	 * As with addNic, the disk must be a VirtualDiskConfigurationImpl and gets configureNew(false)
	 * before it is appended.
	 */
	@Override
	public void addDisk(VirtualDiskConfiguration diskConfig) {
		if (this.followsMaster) 
		{
			// Can not modify data while the instance is set to follow the master
	          throw new InvalidObjectModificationException(
	                  1001, "Can not modify value for the instance configuration as " +
	                          "long as it is set to follow the master.", null);
		}

        ((VirtualDiskConfigurationImpl)diskConfig).configureNew(false);
		this.storageConfig.add(diskConfig);
	}

	@Override
	public void deleteDisk(VirtualDiskConfiguration diskConfig)
	{
		if (this.followsMaster) 
		{
			// Can not modify data while the instance is set to follow the master
	          throw new InvalidObjectModificationException(
	                  1001, "Can not modify value for the instance configuration as " +
	                          "long as it is set to follow the master.", null);
		}
		// Removes only the first equal entry; an absent disk leaves the list unchanged.
		this.storageConfig.remove(diskConfig);
	}

	@Override
	public boolean isFollowsMaster() {
		return followsMaster;
	}

    public void setFollowsMaster(boolean followsMaster)
    {
        // Only a change from following the master to not following it is handled; the composed
        // VMBasicConfigImpl, VirtualNicConfigurationImpl and VirtualDiskConfigurationImpl objects stop following too.

        if ((this.followsMaster) && (followsMaster == false))
        {
            // Changing from, follow master to not follow master
            ((VMBasicConfigImpl) this.basicConfig).unFollowMaster();

            // Null lists are skipped, and each element must be the Impl type or the cast throws
            // ClassCastException.
            if (networkConfig != null)
            {
                for (VirtualNicConfiguration nicConfig : networkConfig)
                {
                    ((VirtualNicConfigurationImpl) nicConfig).unFollowMaster();
                }
            }

            if (storageConfig != null)
            {
                for (VirtualDiskConfiguration diskConfig : storageConfig)
                {
                    ((VirtualDiskConfigurationImpl) diskConfig).unFollowMaster();
                }
            }

            // The flag is cleared only after the basic config, NICs and disks have been detached;
            // if a cast or unFollowMaster call throws, the instance stays in follow-master mode.
            this.followsMaster = followsMaster;
        }
    }

    /**
     * The deployment type picks the subclass, and masterConfig is cast to the matching master
     * type: TEMPLATE_DEPLOYMENT needs a TemplateVMMasterConfig, or the cast throws
     * ClassCastException. Any other type, including IMPORT_GVM, returns null, and a null type
     * throws NullPointerException at the first equals.
     */
    public static VMConfigImpl newInstance(String vmName, VMMasterConfig masterConfig, DeploymentType type){
        if(type.equals(DeploymentType.TEMPLATE_DEPLOYMENT)) {
              TemplateVMConfigImpl templateVMConfigImpl = new TemplateVMConfigImpl(vmName, (TemplateVMMasterConfig)masterConfig);
              return templateVMConfigImpl;
        }
        else if(type.equals(DeploymentType.ISO_DEPLOYMENT)) {
              IsoVMConfigImpl isoVMConfigImpl = new IsoVMConfigImpl(vmName, (IsoVMMasterConfig)masterConfig);
              return isoVMConfigImpl;
        }
		else if(type.equals(DeploymentType.PXE_DEPLOYMENT))
        {
            PXEVMConfigImpl pxeConfig = new PXEVMConfigImpl(vmName, (PXEVMMasterConfig)masterConfig);
            return pxeConfig;
        }
		else if(type.equals(DeploymentType.CLONE_VM))
        {
            CloningVMConfigImpl cloneVMConfig = new CloningVMConfigImpl(vmName, (CloningVMMasterConfig)masterConfig);
            return cloneVMConfig;
        }
            return null;
    }

	/**
	 * Unlike the master-config factory, this one accepts IMPORT_GVM and returns a
	 * TemplateVMConfigImpl for it; unlisted types return null.
	 */
	public static VMConfigImpl newInstance(String vmName, HardwareConfig hwConfig, DeploymentType type){
		if( type.equals(DeploymentType.TEMPLATE_DEPLOYMENT) || type.equals(DeploymentType.IMPORT_GVM)) {
			TemplateVMConfigImpl templateVMConfigImpl = new TemplateVMConfigImpl(vmName, hwConfig);
			return templateVMConfigImpl;
		}
		else if(type.equals(DeploymentType.ISO_DEPLOYMENT)) {
			IsoVMConfigImpl isoVMConfigImpl = new IsoVMConfigImpl(vmName, hwConfig);
			return isoVMConfigImpl;
		}
		else if(type.equals(DeploymentType.PXE_DEPLOYMENT))
		{
			PXEVMConfigImpl pxeConfig = new PXEVMConfigImpl(vmName, hwConfig);
			return pxeConfig;
		}
		else if(type.equals(DeploymentType.CLONE_VM))
		{
			CloningVMConfigImpl cloneVMConfig = new CloningVMConfigImpl(vmName, hwConfig);
			return cloneVMConfig;
		}
		return null;
	}

	/**
	 * The subclass follows the type argument, not the runtime class of orginVM; unlisted types,
	 * including IMPORT_GVM, return null.
	 */
	public static VMConfigImpl newInstance(VMConfig orginVM, DeploymentType type){
		if(type.equals(DeploymentType.TEMPLATE_DEPLOYMENT)) {
			TemplateVMConfigImpl templateVMConfigImpl = new TemplateVMConfigImpl(orginVM);
			return templateVMConfigImpl;
		}
		else if(type.equals(DeploymentType.ISO_DEPLOYMENT)) {
			IsoVMConfigImpl isoVMConfigImpl = new IsoVMConfigImpl(orginVM);
			return isoVMConfigImpl;
		}
		else if(type.equals(DeploymentType.PXE_DEPLOYMENT))
		{
			PXEVMConfigImpl pxeConfig = new PXEVMConfigImpl(orginVM);
			return pxeConfig;
		}
		else if(type.equals(DeploymentType.CLONE_VM))
		{
			CloningVMConfigImpl pxeConfig = new CloningVMConfigImpl(orginVM);
			return pxeConfig;
		}
		return null;
	}

    /**
     * srcVM must be a VMConfigImpl and its basic config a VMBasicConfigImpl, because both are
     * cast.
     */
    public void copyFromAnotherVM(VMConfig srcVM)
    {
        // Leaving follow-master mode first keeps setVmName below from throwing if this instance
        // was following a master.
        setFollowsMaster(false);
        setVmName(srcVM.getVmName());
		setVmSizeType(srcVM.getVmSizeType());
        this.basicConfig = new VMBasicConfigImpl(srcVM.getBasicConfig());

        networkConfig = new ArrayList<VirtualNicConfiguration>();

        this.savedAtDeletion = srcVM.isSavedAtDeletion();

        // Each NIC and disk becomes a new Impl object that takes the source entry as its last
        // constructor argument, so the new lists are separate from srcVM's. NICs are then filled
        // by makeCopy and disks by unFollowMaster.
        for (VirtualNicConfiguration nic : srcVM.getNetworkConfig())
        {
            VirtualNicConfigurationImpl vmNic = new VirtualNicConfigurationImpl(
                nic.isFromDefinition(), false, false, nic);
            vmNic.makeCopy(nic);
            networkConfig.add(vmNic);
        }

        this.storageConfig = new ArrayList<VirtualDiskConfiguration>();

        for (VirtualDiskConfiguration disk : srcVM.getStorageConfig())
        {
            VirtualDiskConfigurationImpl vmDisk = new VirtualDiskConfigurationImpl(
                disk.isFromDefinition(), false, false, disk);
            vmDisk.unFollowMaster();
            this.storageConfig.add(vmDisk);
        }
		setVmSizeType(((VMConfigImpl)srcVM).getVmSizeType());
    }

    public void setVmSizeType(String vmSizeType) {
        this.vmSizeType = vmSizeType;
    }

    @Override
    public String getVmSizeType() {
        return this.vmSizeType;
    }

    /**
     * While following, the value comes from masterConfig, which must then be non-null; the local
     * flag is used again only after setFollowsMaster(false).
     */
    @Override
    public boolean isSavedAtDeletion()
    {
        if (this.followsMaster)
        {
            return this.masterConfig.isSavedAtDeletion();
        }
        else
        {
            return savedAtDeletion;
        }
    }

    public void setSavedAtDeletion(boolean savedAtDeletion)
    {
        if (this.followsMaster)
        {
            // Can not modify data while the instance is set to follow the master
	          throw new InvalidObjectModificationException(
	                  1001, "Can not modify value for the instance configuration as " +
	                          "long as it is set to follow the master.", null);
        }
        this.savedAtDeletion = savedAtDeletion;
    }
}

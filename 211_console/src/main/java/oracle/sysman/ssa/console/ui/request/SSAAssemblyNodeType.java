/*
 * Maps each kind of node in a service request tree to the configuration object behind it, so UI
 * code can read and edit NICs, disks, passwords, HA, VM size, target storage type and the
 * save-on-expiry flag without knowing the concrete class. Callers pass an untyped baseConfig (the
 * configuration) or containerObject (the UI node wrapper), and each constant casts it to its own
 * pair of types: VirtualSystemMasterConfig with SSAVirtualSystemMasterNode, VirtualSystemConfig
 * with SSAVirtualSystemNode, and VMMasterConfig or VMConfig with SSATemplateConfiguration. The
 * caller must choose the constant that matches the object it holds, or the cast throws
 * ClassCastException. List getters, mutators and the save-on-expiry accessors do nothing on a null
 * baseConfig, returning null or false where they return a value. The HA, password and confirmation
 * getters cast and dereference with no null check.
 */
package oracle.sysman.ssa.console.ui.request;

import java.util.List;

import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AssemblyVirtualDiskConfiguration;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AssemblyVirtualNicConfiguration;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.VirtualSystemConfig;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.VirtualSystemMasterConfig;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VMConfig;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VMMasterConfig;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VMTargetStorage.TargetStorageType;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VirtualDiskConfiguration;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VirtualNicConfiguration;

/**
 * Each constant overrides every abstract method declared at the end of the enum, so behaviour is
 * chosen by the constant rather than by instanceof checks on the config object.
 */
public enum SSAAssemblyNodeType {
	/**
	 * Collection-level node: every operation here ignores its arguments, mutators do nothing and
	 * getters return null or false, so callers listing NICs or disks for this node must handle a
	 * null list.
	 */
	VirtualSystemCollectionConfigNode {
		@Override
		public boolean isMasterNode() {
			return false;
		}
		@Override
		public void addNic(final VirtualNicConfiguration nicConfig, final Object baseConfig) {
			//no need for this implementation
		}
		@Override
		public void deleteNic(final VirtualNicConfiguration nicConfig, final Object baseConfig) {
			//no need for this implementation
		}
		@Override
		public List<AssemblyVirtualNicConfiguration> getNetworkConfigurations(final Object baseConfig) {
			//no need for this implementation
			return null;
		}
		@Override
		public boolean isHAEnabled(final Object baseConfig) {
			//no need for this implementation
			return false;
		}
		@Override
		public String getVNCPassword (final Object baseConfig) {
			//no need for this implementation
			return null;
		}
		@Override
		public String getConfirmVNCPassword (final Object containerObject) {
			//no need for this implementation
			return null;
		}
		@Override
		public String getRootPassword (final Object baseConfig) {
			//no need for this implementation
			return null;
		}
		@Override
		public String getConfirmRootPassword (final Object containerObject) {
			//no need for this implementation
			return null;
		}
		@Override
		public boolean isCustomInstanceTypeSelected(final Object containerObject) {
			//no need for this implementation
			return false;
		}
		@Override
		public void addDisk(final VirtualDiskConfiguration diskConfig, final Object baseConfig) {
			//no need for this implementation
		}
		@Override
		public void deleteDisk(final VirtualDiskConfiguration diskConfig, final Object baseConfig) {
			//no need for this implementation
		}
		@Override
		public List<AssemblyVirtualDiskConfiguration> getDiskConfigurations(final Object baseConfig) {
			//no need for this implementation
			return null;
		}
		@Override
		public boolean isSaveAsTemplateOnExpiry(final Object baseConfig) {
			//no need for this implementation
			return false;
		}
		@Override
		public void setSaveAsTemplateOnExpiry(final boolean saveAsTemplateOnExpiry, final Object baseConfig) {
			//no need for this implementation
		}
		@Override
		public String getVmServerSize(final Object baseConfig) {
			//no need for this implementation
			return null;
		}
		@Override
		public TargetStorageType getTargetStorageType(final Object baseConfig) {
			//no need for this implementation
			return null;
		}

	},
	/** master node */
	VirtualSystemMasterConfigNode {
		// Assembly master node: reads and writes go to a VirtualSystemMasterConfig, and
		// confirmation values plus the custom instance type flag come from an
		// SSAVirtualSystemMasterNode.
		@Override
		public boolean isMasterNode() {
			return true;
		}
		@Override
		public void addNic(final VirtualNicConfiguration nicConfig, final Object baseConfig) {
			// The NIC is cast to AssemblyVirtualNicConfiguration before it is handed on, so only
			// assembly NIC objects can be added here, and a plain VirtualNicConfiguration throws
			// ClassCastException; a null baseConfig makes the call a no-op.
			if (baseConfig != null) {
				((VirtualSystemMasterConfig) baseConfig).addNic((AssemblyVirtualNicConfiguration)nicConfig);
			}
		}
		@Override
		public void deleteNic(final VirtualNicConfiguration nicConfig, final Object baseConfig) {
			// Uses the same cast as addNic, so the argument must be the assembly NIC subtype; the
			// config's deleteNic decides how the entry is matched.
			if (baseConfig != null) {
				((VirtualSystemMasterConfig) baseConfig).deleteNic((AssemblyVirtualNicConfiguration)nicConfig);
			}
		}
		@Override
		public List<AssemblyVirtualNicConfiguration> getNetworkConfigurations(final Object baseConfig) {
			if (baseConfig != null) {
				// Returns whatever list the config holds; the declared return type narrows the
				// abstract wildcard signature to the assembly NIC type.
				return ((VirtualSystemMasterConfig) baseConfig).getNetworkConfig();
			}
			return null;
		}
		@Override
		public boolean isHAEnabled(final Object baseConfig) {
			// There is no null guard here, unlike the list getters: baseConfig and its basic
			// config must both be non-null or the chained call throws NullPointerException.
			return ((VirtualSystemMasterConfig) baseConfig).getBasicConfig().isHaEnabled();
		}
		@Override
		public String getVNCPassword(final Object baseConfig) {
			// Reads the VNC password stored in the basic config, which has the same non-null
			// precondition as isHAEnabled.
			return ((VirtualSystemMasterConfig) baseConfig).getBasicConfig().getVncPassword();
		}
		@Override
		public String getRootPassword(final Object baseConfig) {
			return ((VirtualSystemMasterConfig) baseConfig).getBasicConfig().getRootPassword();
		}
		@Override
		public String getConfirmRootPassword(final Object containerObject) {
			// Confirmation values are read from the UI node (containerObject), not from the
			// config, so callers pass a different object here than to getRootPassword.
			return ((SSAVirtualSystemMasterNode) containerObject).getConfirmRootPassword();
		}
		@Override
		public String getConfirmVNCPassword(final Object containerObject) {
			return ((SSAVirtualSystemMasterNode) containerObject).getConfirmVncPassword();
		}
		@Override
		public boolean isCustomInstanceTypeSelected(final Object containerObject) {
			// The custom instance type flag is also read from the UI node, so it needs
			// containerObject rather than the configuration.
			return ((SSAVirtualSystemMasterNode) containerObject).isCustomInstanceTypeSelected();
		}
		@Override
		public void addDisk(final VirtualDiskConfiguration diskConfig, final Object baseConfig) {
			// Disks are cast to AssemblyVirtualDiskConfiguration, which mirrors the NIC methods; a
			// null baseConfig means the disk is dropped silently.
			if (baseConfig != null) {
				((VirtualSystemMasterConfig) baseConfig).addDisk((AssemblyVirtualDiskConfiguration)diskConfig);
			}
		}
		@Override
		public void deleteDisk(final VirtualDiskConfiguration diskConfig, final Object baseConfig) {
			if (baseConfig != null) {
				((VirtualSystemMasterConfig) baseConfig).deleteDisk((AssemblyVirtualDiskConfiguration)diskConfig);
			}
		}
		@Override
		public List<AssemblyVirtualDiskConfiguration> getDiskConfigurations(final Object baseConfig) {
			if (baseConfig != null) {
				// Disk configurations are stored under the config's storage config list.
				return ((VirtualSystemMasterConfig) baseConfig).getStorageConfig();
			}
			return null;
		}
		@Override
		public boolean isSaveAsTemplateOnExpiry(final Object baseConfig) {
			if (baseConfig != null) {
				// The save-on-expiry choice is kept in the config's savedAtDeletion flag; with no
				// config it reads as false, which matches the default a UI checkbox would show.
				return ((VirtualSystemMasterConfig) baseConfig).isSavedAtDeletion();
			}
			return false;
		}
		@Override
		public void setSaveAsTemplateOnExpiry(final boolean saveAsTemplateOnExpiry, final Object baseConfig) {
			// Writes the same savedAtDeletion flag that isSaveAsTemplateOnExpiry reads, so the two
			// stay consistent for a given config.
			if (baseConfig != null) {
				((VirtualSystemMasterConfig) baseConfig).setSavedAtDeletion(saveAsTemplateOnExpiry);
			}
		}
		@Override
		public String getVmServerSize(final Object baseConfig) {
			if (baseConfig != null) {
				// TODO : should we store vmSize instead
				return ((VirtualSystemMasterConfig) baseConfig).getVmSizeType();
			}
			return null;
		}
		@Override
		public TargetStorageType getTargetStorageType(final Object baseConfig) {
			if (baseConfig != null) {
				// Only baseConfig is null-checked: the basic config and its target storage must
				// exist, or the chain throws NullPointerException.
				return ((VirtualSystemMasterConfig) baseConfig).getBasicConfig().getTargetStorage().getTargetStorageType();
			}
			return null;
		}
	},
	/**
	 * Assembly non-master node: this has the same behaviour as the master constant, but it casts
	 * to VirtualSystemConfig and SSAVirtualSystemNode, and isMasterNode is false.
	 */
	VirtualSystemConfigNode {
		@Override
		public boolean isMasterNode() {
			return false;
		}
		@Override
		public void addNic(final VirtualNicConfiguration nicConfig, final Object baseConfig) {
			// As with the master node, the NIC must be the assembly subtype, and a null baseConfig
			// skips the add.
			if (baseConfig != null) {
				((VirtualSystemConfig) baseConfig).addNic((AssemblyVirtualNicConfiguration)nicConfig);
			}
		}
		@Override
		public void deleteNic(final VirtualNicConfiguration nicConfig, final Object baseConfig) {
			if (baseConfig != null) {
				((VirtualSystemConfig) baseConfig).deleteNic((AssemblyVirtualNicConfiguration)nicConfig);
			}
		}
		@Override
		public List<AssemblyVirtualNicConfiguration> getNetworkConfigurations(final Object baseConfig) {
			if (baseConfig != null) {
				// Returns the config's NIC list; callers see the assembly NIC element type through
				// the wildcard in the abstract signature.
				return ((VirtualSystemConfig) baseConfig).getNetworkConfig();
			}
			return null;
		}

		@Override
		public void addDisk(final VirtualDiskConfiguration diskConfig, final Object baseConfig) {
			if (baseConfig != null) {
				((VirtualSystemConfig) baseConfig).addDisk((AssemblyVirtualDiskConfiguration)diskConfig);
			}
		}
		@Override
		public void deleteDisk(final VirtualDiskConfiguration diskConfig, final Object baseConfig) {
			if (baseConfig != null) {
				((VirtualSystemConfig) baseConfig).deleteDisk((AssemblyVirtualDiskConfiguration)diskConfig);
			}
		}
		@Override
		public List< AssemblyVirtualDiskConfiguration> getDiskConfigurations(final Object baseConfig) {
			if (baseConfig != null) {
				// Null baseConfig yields null rather than an empty list, so callers iterating the
				// result must check it first.
				return ((VirtualSystemConfig) baseConfig).getStorageConfig();
			}
			return null;
		}
		@Override
		public boolean isHAEnabled(final Object baseConfig) {
			// Has no null check, so baseConfig must be a non-null VirtualSystemConfig that has a
			// basic config.
			return ((VirtualSystemConfig) baseConfig).getBasicConfig().isHaEnabled();
		}
		@Override
		public String getVNCPassword(final Object baseConfig) {
			return ((VirtualSystemConfig) baseConfig).getBasicConfig().getVncPassword();
		}
		@Override
		public String getRootPassword(final Object baseConfig) {
			return ((VirtualSystemConfig) baseConfig).getBasicConfig().getRootPassword();
		}
		@Override
		public String getConfirmRootPassword(final Object containerObject) {
			// Confirmation passwords are read from the SSAVirtualSystemNode wrapper, not from the
			// configuration.
			return ((SSAVirtualSystemNode) containerObject).getConfirmRootPassword();
		}
		@Override
		public String getConfirmVNCPassword(final Object containerObject) {
			return ((SSAVirtualSystemNode) containerObject).getConfirmVncPassword();
		}
		@Override
		public boolean isCustomInstanceTypeSelected(final Object containerObject) {
			return ((SSAVirtualSystemNode) containerObject).isCustomInstanceTypeSelected();
		}
		@Override
		public boolean isSaveAsTemplateOnExpiry(final Object baseConfig) {
			if (baseConfig != null) {
				// Save-on-expiry maps to savedAtDeletion; false is returned when no config is
				// given.
				return ((VirtualSystemConfig) baseConfig).isSavedAtDeletion();
			}
			return false;
		}
		@Override
		public void setSaveAsTemplateOnExpiry(final boolean saveAsTemplateOnExpiry, final Object baseConfig) {
			if (baseConfig != null) {
				((VirtualSystemConfig) baseConfig).setSavedAtDeletion(saveAsTemplateOnExpiry);
			}
		}
		@Override
		public String getVmServerSize(final Object baseConfig) {
			if (baseConfig != null) {
				// TODO :  should we store vmSizeType in assembly even
				return ((VirtualSystemConfig) baseConfig).getVmSizeType();
			}
			return null;
		}@Override
		public TargetStorageType getTargetStorageType(final Object baseConfig) {
			if (baseConfig != null) {
				// The chained lookup assumes the basic config and its target storage are present
				// once baseConfig is non-null.
				return ((VirtualSystemConfig) baseConfig).getBasicConfig().getTargetStorage().getTargetStorageType();
			}
			return null;
		}
	},
	/** master node */
	TemplateMasterConfigNode {
		// Template master node: it works on VMMasterConfig and takes confirmation data from
		// SSATemplateConfiguration, and it is the second constant for which isMasterNode returns
		// true.
		@Override
		public boolean isMasterNode() {
			return true;
		}
		@Override
		public void addNic(final VirtualNicConfiguration nicConfig, final Object baseConfig) {
			// No cast is applied to the NIC here, so any VirtualNicConfiguration, including
			// assembly subtypes, is accepted as is.
			if (baseConfig != null) {
				((VMMasterConfig) baseConfig).addNic(nicConfig);
			}
		}
		@Override
		public void deleteNic(final VirtualNicConfiguration nicConfig, final Object baseConfig) {
			if (baseConfig != null) {
				((VMMasterConfig) baseConfig).deleteNic(nicConfig);
			}
		}
		@Override
		public List<VirtualNicConfiguration> getNetworkConfigurations(final Object baseConfig) {
			if (baseConfig != null) {
				return ((VMMasterConfig) baseConfig).getNetworkConfig();
			}
			return null;
		}
		@Override
		public void addDisk(final VirtualDiskConfiguration diskConfig, final Object baseConfig) {
			// Disks are passed through uncast, in the same way as the NIC methods of this
			// constant.
			if (baseConfig != null) {
				((VMMasterConfig) baseConfig).addDisk(diskConfig);
			}
		}
		@Override
		public void deleteDisk(final VirtualDiskConfiguration diskConfig, final Object baseConfig) {
			if (baseConfig != null) {
				((VMMasterConfig) baseConfig).deleteDisk(diskConfig);
			}
		}
		@Override
		public List<VirtualDiskConfiguration> getDiskConfigurations(final Object baseConfig) {
			if (baseConfig != null) {
				return ((VMMasterConfig) baseConfig).getStorageConfig();
			}
			return null;
		}
		@Override
		public boolean isHAEnabled(final Object baseConfig) {
			// Has no null guard, so a template master config with a basic config is required.
			return ((VMMasterConfig) baseConfig).getBasicConfig().isHaEnabled();
		}
		@Override
		public String getVNCPassword(final Object baseConfig) {
			return ((VMMasterConfig) baseConfig).getBasicConfig().getVncPassword();
		}
		@Override
		public String getRootPassword(final Object baseConfig) {
			return ((VMMasterConfig) baseConfig).getBasicConfig().getRootPassword();
		}
		@Override
		public String getConfirmRootPassword(final Object containerObject) {
			// Both template constants read confirmation values from SSATemplateConfiguration, so
			// master and child template nodes share one wrapper type.
			return ((SSATemplateConfiguration) containerObject).getConfirmRootPassword();
		}
		@Override
		public String getConfirmVNCPassword(final Object containerObject) {
			return ((SSATemplateConfiguration) containerObject).getConfirmVncPassword();
		}
		@Override
		public boolean isCustomInstanceTypeSelected(final Object containerObject) {
			return ((SSATemplateConfiguration) containerObject).isCustomInstanceTypeSelected();
		}
		@Override
		public boolean isSaveAsTemplateOnExpiry(final Object baseConfig) {
			if (baseConfig != null) {
				// Null baseConfig returns false, and otherwise the savedAtDeletion flag of the
				// VMMasterConfig is returned.
				return ((VMMasterConfig) baseConfig).isSavedAtDeletion();
			}
			return false;
		}
		@Override
		public void setSaveAsTemplateOnExpiry(final boolean saveAsTemplateOnExpiry, final Object baseConfig) {
			if (baseConfig != null) {
				((VMMasterConfig) baseConfig).setSavedAtDeletion(saveAsTemplateOnExpiry);
			}
		}
		@Override
		public String getVmServerSize(final Object baseConfig) {
			if (baseConfig != null) {
				// TODO :  should we store vmSizeType in assembly even
				return ((VMMasterConfig) baseConfig).getVmSizeType();
			}
			return null;
		}
		@Override
		public TargetStorageType getTargetStorageType(final Object baseConfig) {
			if (baseConfig != null) {
				// Only baseConfig is checked for null, and the basic config and target storage
				// must exist.
				return ((VMMasterConfig) baseConfig).getBasicConfig().getTargetStorage().getTargetStorageType();
			}
			return null;
		}
	},
	/**
	 * Template child node: the method bodies match the template master constant, but they cast to
	 * VMConfig, and isMasterNode is false.
	 */
	TemplateChildConfigNode {
		@Override
		public boolean isMasterNode() {
			return false;
		}
		@Override
		public void addNic(final VirtualNicConfiguration nicConfig, final Object baseConfig) {
			// Any VirtualNicConfiguration is accepted, with no subtype cast; a null baseConfig
			// skips the call.
			if (baseConfig != null) {
				((VMConfig) baseConfig).addNic(nicConfig);
			}
		}
		@Override
		public void deleteNic(final VirtualNicConfiguration nicConfig, final Object baseConfig) {
			if (baseConfig != null) {
				((VMConfig) baseConfig).deleteNic(nicConfig);
			}
		}
		@Override
		public List<VirtualNicConfiguration> getNetworkConfigurations(final Object baseConfig) {
			if (baseConfig != null) {
				return ((VMConfig) baseConfig).getNetworkConfig();
			}
			return null;
		}
		@Override
		public void addDisk(final VirtualDiskConfiguration diskConfig, final Object baseConfig) {
			if (baseConfig != null) {
				((VMConfig) baseConfig).addDisk(diskConfig);
			}
		}
		@Override
		public void deleteDisk(final VirtualDiskConfiguration diskConfig, final Object baseConfig) {
			if (baseConfig != null) {
				((VMConfig) baseConfig).deleteDisk(diskConfig);
			}
		}
		@Override
		public List<VirtualDiskConfiguration> getDiskConfigurations(final Object baseConfig) {
			if (baseConfig != null) {
				// Returns null when baseConfig is null, otherwise the config's storage list.
				return ((VMConfig) baseConfig).getStorageConfig();
			}
			return null;
		}
		@Override
		public boolean isHAEnabled(final Object baseConfig) {
			// Has no null check: baseConfig must be a VMConfig with a basic config.
			return ((VMConfig) baseConfig).getBasicConfig().isHaEnabled();
		}
		@Override
		public String getVNCPassword(final Object baseConfig) {
			return ((VMConfig) baseConfig).getBasicConfig().getVncPassword();
		}
		@Override
		public String getRootPassword(final Object baseConfig) {
			return ((VMConfig) baseConfig).getBasicConfig().getRootPassword();
		}
		@Override
		public String getConfirmRootPassword(final Object containerObject) {
			// Reads from the same SSATemplateConfiguration wrapper that the template master
			// constant uses.
			return ((SSATemplateConfiguration) containerObject).getConfirmRootPassword();
		}
		@Override
		public String getConfirmVNCPassword(final Object containerObject) {
			return ((SSATemplateConfiguration) containerObject).getConfirmVncPassword();
		}
		@Override
		public boolean isCustomInstanceTypeSelected(final Object containerObject) {
			return ((SSATemplateConfiguration) containerObject).isCustomInstanceTypeSelected();
		}
		@Override
		public boolean isSaveAsTemplateOnExpiry(final Object baseConfig) {
			if (baseConfig != null) {
				// The flag comes from savedAtDeletion, and it is false without a config.
				return ((VMConfig) baseConfig).isSavedAtDeletion();
			}
			return false;
		}
		@Override
		public void setSaveAsTemplateOnExpiry(final boolean saveAsTemplateOnExpiry, final Object baseConfig) {
			if (baseConfig != null) {
				((VMConfig) baseConfig).setSavedAtDeletion(saveAsTemplateOnExpiry);
			}
		}
		@Override
		public String getVmServerSize(final Object baseConfig) {
			if (baseConfig != null) {
				// TODO :  should we store vmSizeType in assembly even
				return ((VMConfig) baseConfig).getVmSizeType();
			}
			return null;
		}
		@Override
		public TargetStorageType getTargetStorageType(final Object baseConfig) {
			if (baseConfig != null) {
				// Assumes the basic config and its target storage are non-null once baseConfig is
				// present.
				return ((VMConfig) baseConfig).getBasicConfig().getTargetStorage().getTargetStorageType();
			}
			return null;
		}
	};

	/**
	 * Returns true for exactly two constants, VirtualSystemMasterConfigNode and
	 * TemplateMasterConfigNode, and false for the other three.
	 */
	public abstract boolean isMasterNode();
	public abstract void addNic(VirtualNicConfiguration nicConfig, Object baseConfig);
	public abstract void deleteNic(VirtualNicConfiguration nicConfig, Object baseConfig);
	/**
	 * The wildcard lets the assembly constants return lists of assembly NIC subtypes while the
	 * template constants return the base NIC type.
	 */
	public abstract List<? extends VirtualNicConfiguration> getNetworkConfigurations(Object baseConfig);
	public abstract void addDisk(VirtualDiskConfiguration diskConfig, Object baseConfig);
	public abstract void deleteDisk(VirtualDiskConfiguration diskConfig, Object baseConfig);
	/**
	 * Uses the same wildcard pattern as getNetworkConfigurations, so callers can read elements as
	 * VirtualDiskConfiguration but cannot add to the returned list through this type.
	 */
	public abstract List<? extends VirtualDiskConfiguration> getDiskConfigurations(Object baseConfig);
	public abstract boolean isHAEnabled(Object baseConfig);
	public abstract String getVNCPassword (Object baseConfig);
	public abstract String getRootPassword (Object baseConfig);
	/**
	 * Methods taking containerObject expect the UI node wrapper for the constant, while every
	 * other method expects the configuration object itself.
	 */
	public abstract String getConfirmRootPassword (Object containerObject);
	public abstract String getConfirmVNCPassword (Object containerObject);
	public abstract boolean isSaveAsTemplateOnExpiry(Object baseConfig);
	/**
	 * This setter writes the flag that isSaveAsTemplateOnExpiry reads, and on a null config it
	 * does nothing.
	 */
	public abstract void setSaveAsTemplateOnExpiry(boolean saveAsTemplateOnExpiry, Object baseConfig);
	public abstract boolean isCustomInstanceTypeSelected(Object containerObject);
	public abstract String getVmServerSize(Object baseConfig);
	public abstract TargetStorageType getTargetStorageType(Object baseConfig);
}

/*
 * Factory methods for the value objects that describe a deployment: hardware and VM configuration,
 * EM agent settings, SSH keys, pass-through data, deployment targets, source binaries, virtual
 * disks and virtual NICs. Each method hands its arguments to the matching constructor and returns
 * the new object, with no validation, caching or state of its own. Several overloads are
 * deprecated and sit beside newer ones that take SshKeyConfiguration objects or separate root and
 * oracle host credentials. The class is abstract, so it is used through subclasses.
 */
package oracle.sysman.vi.service.provisioning.deployment.common.impl;

import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.sysman.emInternalSDK.vi.service.ViServiceException;
import oracle.sysman.emInternalSDK.vi.service.infrastructure.network.api.VEthernet;
import oracle.sysman.emInternalSDK.vi.service.infrastructure.storage.api.StorageVolume;
import oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.AbstractDeploymentManager;
import oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.DeploymentTarget;
import oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.EMAgentConfig;
import oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.HardwareConfiguration;
import oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.NISConfiguration;
import oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.PassThroughData;
import oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.SourceBinary;
import oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.SshKeyConfiguration;
import oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.VMInstanceConfiguration;
import oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.VirtualDiskConfiguration;
import oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.VirtualNICConfiguration;

/**
 * DeploymentManagerImpl class provide the implementation to various factory methods 
 * related to the Deployment Manager
 */
public abstract class DeploymentManagerImpl implements AbstractDeploymentManager {

	/** {@inheritDoc} */
	@Override
	@Deprecated
	public HardwareConfiguration initHardwareConfiguration(
													String label,
													String shape,
													String imagelist,
													String imagelistentry,
													boolean ha,
													boolean virtio,
													String billingaccount,
													String quota,
													String priority,
													String sshKey,
													Set<String> tags,
													Set<String> placementRequirements,
													Map<String, String> attrs,
													List<VirtualDiskConfiguration> disks,
													List<VirtualNICConfiguration> nics,
													NISConfiguration serviceConfig)
	throws ViServiceException
	{
		// Any ViServiceException can come only from the HardwareConfiguration constructor, since
		// this method does nothing else.
		return new HardwareConfiguration(
				label,
				shape,
				imagelist,
				imagelistentry,
				ha,
				virtio,
				billingaccount,
				quota,
				sshKey,
				priority,
				tags,
				placementRequirements,
				attrs,
				disks,
				nics,
				serviceConfig);
	}

	/**
	 * Current overload: a root public key string plus separate root and oracle SshKeyConfiguration
	 * objects replace the single sshKey string, and arguments are forwarded in the order declared
	 * here.
	 */
	@Override
	public HardwareConfiguration initHardwareConfiguration(
														   String label,
														   String shape,
														   String imagelist,
														   String imagelistentry,
														   boolean ha,
														   boolean virtio,
														   String billingaccount,
														   String quota,
														   String priority,
														   String rootPublicKey,
														   SshKeyConfiguration rootSshKey,
														   SshKeyConfiguration oracleSshKey,
														   Set<String> tags,
														   Set<String> placementRequirements,
														   Map<String, String> attrs,
														   List<VirtualDiskConfiguration> disks,
														   List<VirtualNICConfiguration> nics,
														   NISConfiguration serviceConfig)
	throws ViServiceException
	{
		return new HardwareConfiguration(
				label,
				shape,
				imagelist,
				imagelistentry,
				ha,
				virtio,
				billingaccount,
				quota,
				priority,
				rootPublicKey,
				rootSshKey,
				oracleSshKey,
				tags,
				placementRequirements,
				attrs,
				disks,
				nics,
				serviceConfig);
	}

	/**
	 * Oldest agent form: only platform, an install-user password and a port.
	 */
	@Deprecated
	public EMAgentConfig initEMAgentConfig(Integer platformId, String installUserPassword, Integer port) throws ViServiceException {
		return new EMAgentConfig(platformId, installUserPassword, port);
	}
	
	/**
	 * Port comes before the agent SSH public key, and no password is taken, unlike the overload
	 * above; this one declares no checked exception.
	 */
	@Override
	@Deprecated
	public EMAgentConfig initEMAgentConfig(Integer platformId, Integer port, String agentSshPublicKey) {
		return new EMAgentConfig(platformId, port, agentSshPublicKey);
	}


	/**
	 * Describes one OS user, who can be given by password or by credential reference GUID, along
	 * with install paths, extra parameters, VMs for agent push, an SSH timeout in minutes and
	 * privilege delegation.
	 */
	@Deprecated
	public EMAgentConfig initEMAgentConfig(
			Integer platformId,
			String installBase,
			String instanceHome, 
			Integer port,
			String osUser,
			String osUserPassword,
			String osUserPasswordCredRefGUID,
			String additionalParams,
			java.util.List<String> vmsForAgentPush,
			Integer sshTimeoutMins,
			String privilegeDelegationSetting,
			String agentSshPublicKey
			) throws ViServiceException {

		return new EMAgentConfig(
			platformId ,
			installBase ,
			instanceHome ,
			port ,
			osUser ,
			osUserPassword,
			osUserPasswordCredRefGUID,
			additionalParams ,
			vmsForAgentPush ,
			sshTimeoutMins ,
			privilegeDelegationSetting,
			agentSshPublicKey
		);
	}

	/**
	 * Current agent form: root and oracle host users each get a password, a credential reference
	 * GUID and an SshKeyConfiguration, and all of them are forwarded in the declared order.
	 */
	@Override
	public EMAgentConfig initEMAgentConfig(
			Integer platformId,
			String installBase,
			String instanceHome, 
			Integer port,
			String rootHostOSUserPassword,
			String rootHostEmCredRefGUID, 
			String oracleHostOSUserPassword,
			String oracleHostEmCredRefGUID,
			String additionalParams,
			java.util.List<String> vmsForAgentPush,
			Integer sshTimeoutMins,
			String privilegeDelegationSetting,
			SshKeyConfiguration rootHostSshKey,
			SshKeyConfiguration oracleHostSshKey
			) throws ViServiceException {

		return new EMAgentConfig(
			platformId ,
			installBase ,
			instanceHome ,
			port ,
			rootHostOSUserPassword ,
			rootHostEmCredRefGUID,
			oracleHostOSUserPassword,
			oracleHostEmCredRefGUID,
			additionalParams ,
			vmsForAgentPush ,
			sshTimeoutMins ,
			privilegeDelegationSetting,
			rootHostSshKey,
			oracleHostSshKey
		);
	}

	/**
	 * Key material form: user name with explicit public and private keys.
	 */
	@Override
	public SshKeyConfiguration initSshKeyConfiguration(String username, String publickey, String privateKey){
		return new SshKeyConfiguration(username, publickey, privateKey);
	}

	/**
	 * Reference form: the key is identified by a credential reference GUID instead of key
	 * material.
	 */
	@Override
	public SshKeyConfiguration initSshKeyConfiguration(String username, String credentialReferenceGuid){
		return new SshKeyConfiguration(username, credentialReferenceGuid);
	}
	
	
	/**
	 * The data string is wrapped as is; any checked failure can come only from the PassThroughData
	 * constructor.
	 */
	@Override
	public PassThroughData initPassThroughData(String data)throws ViServiceException{

		return new PassThroughData(data);
		
	}
	
	/**
	 * Identifies a target both by EM GUID and name and by its platform-side id, along with its
	 * TargetType.
	 */
	@Override
	public DeploymentTarget initDeploymentTarget(
			String emTargetGuid, 
			String emTargetName , 
			DeploymentTarget.TargetType targetType , 
			String platformTargetId
    		) throws ViServiceException{
		
		return new DeploymentTarget(emTargetGuid, emTargetName, targetType, platformTargetId);
			
	}

	/**
	 * A source binary is named and identified by id, with its SourceBinaryType.
	 */
	@Override
	public SourceBinary initSourceBinary(String name, String id, SourceBinary.SourceBinaryType type)
			throws ViServiceException {
		return new SourceBinary(name, id, type);
	}

	/**
	 * Wraps a HardwareConfiguration for one named VM, with flags for custom configuration and EM
	 * agent installation.
	 */
	@Override
	public VMInstanceConfiguration initVMConfig(String vmName,
												HardwareConfiguration vmConfig,
												boolean customConfigured,
												boolean installEMAgent)
	throws ViServiceException
	{
		return new VMInstanceConfiguration(vmName, vmConfig, customConfigured, installEMAgent);
	}

	/**
	 * Disk backed by a StorageVolume object; the next overload takes only the volume id.
	 */
	@Override
	public VirtualDiskConfiguration initVirtualDisk(
			String name,
			boolean isFromDefinition,
			boolean followsMaster,
			StorageVolume storageVolume
			) throws ViServiceException{

		return new VirtualDiskConfiguration(
			name,
			isFromDefinition,
			followsMaster,
			storageVolume
		);

	}

	/**
	 * Same disk settings, but the volume is referenced by its id string.
	 */
	@Override
	public VirtualDiskConfiguration initVirtualDisk(
			String name,
			boolean isFromDefinition,
			boolean followsMaster,
			String storageVolumeId
			) throws ViServiceException{

		return new VirtualDiskConfiguration(
			name,
			isFromDefinition,
			followsMaster,
			storageVolumeId
		);
	}
 
	/**
	 * NIC bound to a VEthernet object; initNic below takes an id instead.
	 */
	@Override
	public VirtualNICConfiguration initVethernetNic(String name, boolean isFromDefinition, VEthernet vethernet)
	throws ViServiceException 
	{
			return new VirtualNICConfiguration(name, isFromDefinition, vethernet);
	}

	/**
	 * NIC given by id; vethernetIdSpecified is forwarded unchanged to the constructor.
	 */
	@Override
	public VirtualNICConfiguration initNic(
			String name,
			boolean isFromDefinition,
			String id,
			boolean vethernetIdSpecified
			)throws ViServiceException
	{
		return new VirtualNICConfiguration(
				name,
				isFromDefinition,
				id,
				vethernetIdSpecified);
	}
}

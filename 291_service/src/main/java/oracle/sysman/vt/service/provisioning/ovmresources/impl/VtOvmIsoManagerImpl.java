package oracle.sysman.vt.service.provisioning.ovmresources.impl;

import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emInternalSDK.vt.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vt.service.provisioning.ovmresources.api.VtOvmIso;
import oracle.sysman.emInternalSDK.vt.service.provisioning.ovmresources.api.VtOvmIsoManager;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.sdkImpl.vt.service.common.api.exception.VirtualizationException;
import oracle.sysman.vt.ovm.integration.api.EMOVMCommunicationServiceException;
import oracle.sysman.vt.ovm.integration.api.EMOVMIntegrationContext;
import oracle.sysman.vt.ovm.integration.api.EMOVMIntegrationService;
import oracle.sysman.vt.ovm.integration.api.IsoManager;
import oracle.sysman.vt.ovm.integration.beans.iso.VmIsoConfigBean;
import oracle.sysman.vt.service.target.util.VtEntityManagerUtil;

/**
 * This is the Iso manager class
 * 
 */
public class VtOvmIsoManagerImpl implements VtOvmIsoManager {

	// Logger
	private static Logger logger = Logger
			.getLogger("oracle.sysman.vt.service.provisioning.ovmresources.impl.VtOvmIsoManagerImpl");

	/**
	 * Creates a new instance of VtOvmIsoManagerImpl
	 */
	public VtOvmIsoManagerImpl() {
	}

	/**
	 * Same setup as the assembly manager lookup: it checks the context, binds the read context to
	 * the named OVM manager and fetches the "iso" manager.
	 */
	private IsoManager getEmOvmIntegrationIsoManager(
			String ovm_manager_target_name) throws VirtualizationException {

		try {
			IsoManager tempMngr = null;

			VirtualizationContext context = VirtualizationContext.getContext();
			if (context == null)
				throw new VirtualizationException("Context not set");

			EMOVMIntegrationContext.setOMSReadContext(ovm_manager_target_name,
					"oracle_vm_manager");
			EMOVMIntegrationService eMOVMIntegrationService = EMOVMIntegrationService
					.getInstance();
			tempMngr = (IsoManager) eMOVMIntegrationService
					.getManagerById("iso");

			return tempMngr;
		} catch (EMOVMCommunicationServiceException cse) {
			throw new VirtualizationException(cse);
		}

	}

	/**
	 *@param serverPool
	 *            Name of the server pool
	 *@param ovm_manager_target_name
	 *            OVM manager target name to interact
	 * 
	 * This method returns the list of isos for the given server pool using the
	 * OVM Integration layer
	 * 
	 * @throws VirtualizationException
	 */
	public List<VtOvmIso> getServerPoolIsos(String serverPool,
			String ovm_manager_target_name) throws VirtualizationException {
		try {
			IsoManager tempMngr = getEmOvmIntegrationIsoManager(ovm_manager_target_name);
			List<VtOvmIso> vtOvmIsoList = new ArrayList<VtOvmIso>();
			// The name is resolved to a server pool uuid before the query.
			String uuid = VtEntityManagerUtil.getOVMTargetUuid(serverPool,
					"oracle_vm_server_pool");
			List<VmIsoConfigBean> vmIsoConfigList = tempMngr
					.getServerPoolIsos(uuid);
			// A null or empty result gives an empty list.
			if (vmIsoConfigList != null && vmIsoConfigList.size() > 0) {
				for (VmIsoConfigBean vmIsoConfig : vmIsoConfigList) {
					// Unlike assemblies, nothing is parsed here, so no entry is skipped. Any
					// exception aborts the whole call.
					vtOvmIsoList.add(new VtOvmIsoImpl(vmIsoConfig));
				}
			}
			return vtOvmIsoList;
		} catch (Exception cse) {
			throw new VirtualizationException(cse);
		}
	}

	/**
	 *@param server
	 *            Name of the server
	 *@param ovm_manager_target_name
	 *            OVM manager target name to interact
	 * 
	 *            This method returns the list of isos for the given server
	 *            using the OVM Integration layer
	 * 
	 * @throws VirtualizationException
	 */
	public List<VtOvmIso> getServerIsos(String server,
			String ovm_manager_target_name) throws VirtualizationException {
		try {
			IsoManager tempMngr = getEmOvmIntegrationIsoManager(ovm_manager_target_name);
			List<VtOvmIso> vtOvmIsoList = new ArrayList<VtOvmIso>();
			String uuid = VtEntityManagerUtil.getOVMTargetUuid(server,
					"oracle_vm_server");
			// Same flow as the server pool lookup, keyed by the server's uuid.
			List<VmIsoConfigBean> vmIsoConfigList = tempMngr
					.getServerIsos(uuid);
			if (vmIsoConfigList != null && vmIsoConfigList.size() > 0) {
				for (VmIsoConfigBean vmIsoConfig : vmIsoConfigList) {
					vtOvmIsoList.add(new VtOvmIsoImpl(vmIsoConfig));
				}
			}
			return vtOvmIsoList;
		} catch (Exception cse) {
			throw new VirtualizationException(cse);
		}
	}

	/**
	 *@param id
	 *            id of the iso
	 *@param ovm_manager_target_name
	 *            OVM manager target name to interact
	 * 
	 *            This method finds the iso with the given iso uuid using the
	 *            OVM Integration layer
	 * 
	 * @throws VirtualizationException
	 */
	public VtOvmIso getVmIsoById(String id, String ovm_manager_target_name)
			throws VirtualizationException {
		try {
			IsoManager tempMngr = getEmOvmIntegrationIsoManager(ovm_manager_target_name);
			// Only communication errors are wrapped here. A null bean causes a
			// NullPointerException in the VtOvmIsoImpl constructor that is not caught here and
			// reaches the caller unwrapped.
			VmIsoConfigBean vmIsoConfig = tempMngr.getVmIsoById(id);
			return new VtOvmIsoImpl(vmIsoConfig);
		} catch (EMOVMCommunicationServiceException cse) {
			throw new VirtualizationException(cse);
		}
	}

	/**
	 *@param zoneName
	 *            Zone name
	 *@param ovm_manager_target_name
	 *            OVM manager target name to interact
	 * 
	 *            This method returns the list of isos for the given zone using
	 *            the OVM Integration layer
	 * 
	 * @throws VirtualizationException
	 */
	public List<VtOvmIso> getZoneIsos(String zoneName,
			String ovm_manager_target_name) throws VirtualizationException {
		try {

			IsoManager tempMngr = getEmOvmIntegrationIsoManager(ovm_manager_target_name);
			List<VtOvmIso> vtOvmIsoList = new ArrayList<VtOvmIso>();
			String uuid = VtEntityManagerUtil.getOVMTargetUuid(zoneName,
					"oracle_vm_zone");
			// Same flow as the server pool lookup, keyed by the zone's uuid.
			List<VmIsoConfigBean> vmIsoConfigList = tempMngr.getZoneIsos(uuid);
			if (vmIsoConfigList != null && vmIsoConfigList.size() > 0) {
				for (VmIsoConfigBean vmIsoConfig : vmIsoConfigList) {
					vtOvmIsoList.add(new VtOvmIsoImpl(vmIsoConfig));
				}
			}
			return vtOvmIsoList;
		} catch (Exception cse) {
			throw new VirtualizationException(cse);
		}
	}

	/**
	 *@param targetName
	 *            Target name of the entity for which iso to be fetched
	 *@param targetType
	 *            Target type of the entity for which iso to be fetched
	 *@param ovm_manager_target_name
	 *            OVM manager target name to interact
	 * 
	 *            This method returns the list of isos according to the target
	 *            type.
	 * 
	 * @throws VirtualizationException
	 */
	public List<VtOvmIso> getIsosForTargetType(String targetName,
			String targetType, String ovm_manager_target_name)
			throws VirtualizationException {
		// Unrecognised or null target types return null and not an empty list.
		if ("oracle_vm_server".equals(targetType)) {
			return this.getServerIsos(targetName, ovm_manager_target_name);
		} else if ("oracle_vm_server_pool".equals(targetType)) {
			return this.getServerPoolIsos(targetName, ovm_manager_target_name);
		} else if ("oracle_vm_zone".equals(targetType)) {
			return this.getZoneIsos(targetName, ovm_manager_target_name);
		}
		return null;
	}

}

package oracle.sysman.vt.service.provisioning.ovmresources.impl;

import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emInternalSDK.vt.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vt.service.provisioning.ovmresources.api.VtOvmAssembly;
import oracle.sysman.emInternalSDK.vt.service.provisioning.ovmresources.api.VtOvmAssemblyManager;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.sdkImpl.vt.service.common.api.exception.VirtualizationException;
import oracle.sysman.vt.ovm.integration.api.AssemblyManager;
import oracle.sysman.vt.ovm.integration.api.EMOVMCommunicationServiceException;
import oracle.sysman.vt.ovm.integration.api.EMOVMIntegrationContext;
import oracle.sysman.vt.ovm.integration.api.EMOVMIntegrationService;
import oracle.sysman.vt.ovm.integration.beans.assembly.EMAssembly;
import oracle.sysman.vt.service.target.util.VtEntityManagerUtil;

/**
 * This is the Assembly manager class
 * 
 */
public class VtOvmAssemblyManagerImpl implements VtOvmAssemblyManager {

	// Logger
	private static Logger logger = Logger
			.getLogger(VtOvmAssemblyManagerImpl.class);

	/**
	 * Creates a new instance of VtOvmAssemblyManagerImpl
	 */
	public VtOvmAssemblyManagerImpl() {
	}

	/**
	 * Fails with "Context not set" when no VirtualizationContext is bound to the caller. It then
	 * points the integration layer's read context at the named OVM manager and returns the
	 * "assembly" manager. Every lookup below goes through here first, so that manager must be set
	 * before each call.
	 */
	private AssemblyManager getEmOvmIntegrationAssemblyManager(
			String ovm_manager_target_name) throws VirtualizationException {

		try {
			AssemblyManager tempMngr = null;

			VirtualizationContext context = VirtualizationContext.getContext();
			if (context == null)
				throw new VirtualizationException("Context not set");

			EMOVMIntegrationContext.setOMSReadContext(ovm_manager_target_name,
					"oracle_vm_manager");
			EMOVMIntegrationService eMOVMIntegrationService = EMOVMIntegrationService
					.getInstance();
			tempMngr = (AssemblyManager) eMOVMIntegrationService
					.getManagerById("assembly");
			return tempMngr;
		} catch (EMOVMCommunicationServiceException cse) {
			// Communication failures are rethrown wrapped, so callers only see
			// VirtualizationException.
			throw new VirtualizationException(cse);
		}

	}

	/**
	 * This method returns the list of Assembly for the given server pool using
	 * the OVM Integration layer
	 * 
	 * @throws VirtualizationException
	 */
	public List<VtOvmAssembly> getServerPoolAssemblies(String serverPool,
			String ovm_manager_target_name) throws VirtualizationException {
		try {
			AssemblyManager assMgr = getEmOvmIntegrationAssemblyManager(ovm_manager_target_name);
			List<VtOvmAssembly> vtOvmAssemblyList = new ArrayList<VtOvmAssembly>();
			// The server pool name is resolved to its OVM uuid before the assembly manager is
			// queried. The integration calls take uuids, not target names.
			String uuid = VtEntityManagerUtil.getOVMTargetUuid(serverPool,
					"oracle_vm_server_pool");
			List<EMAssembly> assemblyList = assMgr
					.getServerPoolAssemblies(uuid);
			// A null or empty result gives an empty list, never null.
			if (assemblyList != null && assemblyList.size() > 0) {
				for (EMAssembly assembly : assemblyList) {

					try {
						// One assembly whose constructor throws is logged and dropped, so the list
						// may hold fewer entries than the integration layer returned.
						vtOvmAssemblyList.add(new VtOvmAssemblyImpl(assembly));
					} catch (Exception e) {
						// assemblies that cannot be parsed are skipped
						logger.error("Skipping server pool assembly that could not be converted", e);
					}
				}
			}
			return vtOvmAssemblyList;
		} catch (Exception cse) {
			throw new VirtualizationException(cse);
		}
	}

	/**
	 * This method returns the list of Assembly for the given server using the
	 * OVM Integration layer
	 * 
	 * @throws VirtualizationException
	 */
	public List<VtOvmAssembly> getServerAssemblies(String server,
			String ovm_manager_target_name) throws VirtualizationException {
		try {
			AssemblyManager assMgr = getEmOvmIntegrationAssemblyManager(ovm_manager_target_name);
			List<VtOvmAssembly> vtOvmAssemblyList = new ArrayList<VtOvmAssembly>();
			String uuid = VtEntityManagerUtil.getOVMTargetUuid(server,
					"oracle_vm_server");
			// Same flow as the server pool lookup, keyed by the server's uuid.
			List<EMAssembly> assemblyList = assMgr.getServerAssemblies(uuid);
			if (assemblyList != null && assemblyList.size() > 0) {
				for (EMAssembly assembly : assemblyList) {
					try {
						vtOvmAssemblyList.add(new VtOvmAssemblyImpl(assembly));
					} catch (Exception e) {
						// assemblies that cannot be parsed are skipped
						logger.error("Skipping server assembly that could not be converted", e);
					}
				}
			}
			return vtOvmAssemblyList;
		} catch (Exception cse) {
			throw new VirtualizationException(cse);
		}
	}

	/**
	 * This method finds the VM Assembly with the given assembly uuid using the
	 * OVM Integration layer
	 * 
	 * @throws VirtualizationException
	 */
	@Override
	public VtOvmAssembly getVmAssemblyById(String id,
			String ovm_manager_target_name) throws VirtualizationException {
		VtOvmAssembly rtnObj = null;
		try {
			AssemblyManager assMgr = getEmOvmIntegrationAssemblyManager(ovm_manager_target_name);
			// Only communication errors are caught around this call. A null result from the
			// integration layer makes the constructor throw, and that is wrapped too.
			EMAssembly assembly = assMgr.getVmAssemblyById(id);
			try {
				rtnObj = new VtOvmAssemblyImpl(assembly);
			} catch (Exception e) {
				throw new VirtualizationException(e);
			}
		} catch (EMOVMCommunicationServiceException cse) {
			throw new VirtualizationException(cse);
		}
		return rtnObj;
	}

	/**
	 * This method returns the list of Assembly for the given zone using the OVM
	 * Integration layer
	 * 
	 * @throws VirtualizationException
	 */
	public List<VtOvmAssembly> getZoneAssemblies(String zone,
			String ovm_manager_target_name) throws VirtualizationException {
		try {
			AssemblyManager assMgr = getEmOvmIntegrationAssemblyManager(ovm_manager_target_name);
			List<VtOvmAssembly> vtOvmAssemblyList = new ArrayList<VtOvmAssembly>();
			String uuid = VtEntityManagerUtil.getOVMTargetUuid(zone,
					"oracle_vm_zone");
			// Same flow as the server pool lookup, keyed by the zone's uuid.
			List<EMAssembly> assemblyList = assMgr.getZoneAssemblies(uuid);
			if (assemblyList != null && assemblyList.size() > 0) {
				for (EMAssembly assembly : assemblyList) {
					try {
						vtOvmAssemblyList.add(new VtOvmAssemblyImpl(assembly));
					} catch (Exception e) {
						// assemblies that cannot be parsed are skipped
						logger.error("Skipping zone assembly that could not be converted", e);
					}
				}
			}
			return vtOvmAssemblyList;
		} catch (Exception cse) {
			throw new VirtualizationException(cse);
		}
	}

	/**
	 *@param targetName
	 *            Target name of the entity for which assemblies to be fetched
	 *@param targetType
	 *            Target type of the entity for which assemblies to be fetched
	 *@param ovm_manager_target_name
	 *            OVM manager target name to interact
	 */
	public List<VtOvmAssembly> getAssembliesForTargetType(String targetName,
			String targetType, String ovm_manager_target_name)
			throws VirtualizationException {
		// Dispatches on the exact target type string. Any other type, including null, returns null
		// and not an empty list.
		if ("oracle_vm_server".equals(targetType)) {
			return this.getServerAssemblies(targetName, ovm_manager_target_name);
		} else if ("oracle_vm_server_pool".equals(targetType)) {
			return this.getServerPoolAssemblies(targetName,
					ovm_manager_target_name);
		} else if ("oracle_vm_zone".equals(targetType)) {
			return this.getZoneAssemblies(targetName, ovm_manager_target_name);
		}
		return null;
	}

}

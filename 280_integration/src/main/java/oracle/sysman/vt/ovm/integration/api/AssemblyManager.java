/*
 * Declares lookups of EMAssembly lists by server pool, zone or server name, and of one assembly by
 * VM id.
 */
package oracle.sysman.vt.ovm.integration.api;

import java.util.List;

import oracle.sysman.vt.ovm.integration.beans.assembly.EMAssembly;

public interface AssemblyManager extends IntegrationManager {
	/**
	 * Interface fields are implicitly public static final, so every implementation shares this id.
	 */
	static String MANAGER_ID = "assembly";
	
	/*
	 * Assembly Management
	 */
	public List<EMAssembly> getServerPoolAssemblies(String serverPoolName)  throws EMOVMCommunicationServiceException;
	public List<EMAssembly> getZoneAssemblies(String zoneName)  throws EMOVMCommunicationServiceException;
	public List<EMAssembly> getServerAssemblies(String serverName)  throws EMOVMCommunicationServiceException;
	public EMAssembly getVmAssemblyById(String vmId)  throws EMOVMCommunicationServiceException;
}

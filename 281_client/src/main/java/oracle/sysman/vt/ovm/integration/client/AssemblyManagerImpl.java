/*
 * Client-side assembly queries that hold no state and run no local logic. Each method sends its
 * single String argument to the remote "assembly" component through
 * EMOVMIntegrationOMSUtil.invokeRemote, using the local method name as the remote method name, and
 * casts the returned Object to its declared return type.
 */
package oracle.sysman.vt.ovm.integration.client;

import java.util.List;

import oracle.sysman.vt.ovm.integration.api.AssemblyManager;
import oracle.sysman.vt.ovm.integration.api.EMOVMCommunicationServiceException;
import oracle.sysman.vt.ovm.integration.beans.assembly.EMAssembly;

/**
 * Implementation of {@link AssemblyManager}
 */
public class AssemblyManagerImpl implements AssemblyManager
  {
    /**
     * @throws EMOVMCommunicationServiceException
     *
     * @see oracle.sysman.vt.ovm.integration.api.AssemblyManager#getServerPoolAssemblies(java.lang.String)
     */
    public List<EMAssembly> getServerPoolAssemblies(String spootOVMUuid)
           throws EMOVMCommunicationServiceException

      {
        // The Class array and the Object array must line up position by position; the last
        // argument is the return type the result is expected to have.
        Object rtnObj = EMOVMIntegrationOMSUtil.invokeRemote("assembly", "getServerPoolAssemblies", new Class[] { String.class }, new Object[] { spootOVMUuid }, List.class);
        // Only List itself is checked at runtime, because generic element types are erased; a
        // non-EMAssembly element fails only when a caller reads it.
        return (List<EMAssembly>)rtnObj;
      }

    /**
     * @throws EMOVMCommunicationServiceException
     *
     * @see oracle.sysman.vt.ovm.integration.api.AssemblyManager#getZoneAssemblies(java.lang.String)
     */
    public List<EMAssembly> getZoneAssemblies(String zoneUuid)
           throws EMOVMCommunicationServiceException

      {
        // Same call shape as the pool lookup, but the remote method is keyed by a zone UUID.
        Object rtnObj = EMOVMIntegrationOMSUtil.invokeRemote("assembly", "getZoneAssemblies", new Class[] { String.class }, new Object[] { zoneUuid }, List.class);
        return (List<EMAssembly>)rtnObj;
      }


    /**
     * @throws EMOVMCommunicationServiceException
     *
     * @see oracle.sysman.vt.ovm.integration.api.AssemblyManager#getServerAssemblies(java.lang.String)
     */
    public List<EMAssembly> getServerAssemblies(String serverPoolVmUuid)
           throws EMOVMCommunicationServiceException
      {
        // Keyed by a server UUID; the remote side decides how that maps to assemblies.
        Object rtnObj = EMOVMIntegrationOMSUtil.invokeRemote("assembly", "getServerAssemblies", new Class[] { String.class }, new Object[] { serverPoolVmUuid }, List.class);
        return (List<EMAssembly>)rtnObj;
      }


    /**
     * @throws EMOVMCommunicationServiceException
     *
     * @see oracle.sysman.vt.ovm.integration.api.AssemblyManager#getVmAssemblyById(java.lang.String)
     */
    public EMAssembly getVmAssemblyById(String assemblyId)
           throws EMOVMCommunicationServiceException
      {
        // The expected return type here is EMAssembly rather than List, so the cast checks the
        // whole object.
        Object rtnObj = EMOVMIntegrationOMSUtil.invokeRemote("assembly", "getVmAssemblyById", new Class[] { String.class }, new Object[] { assemblyId }, EMAssembly.class);
        return (EMAssembly)rtnObj;
      }
  }

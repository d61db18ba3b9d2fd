/*
 * Bridges the service-level network API to the integration-layer network manager that
 * EMOVMIntegrationService registers under the id "network". Read methods fetch integration beans
 * and wrap each one in a local implementation such as NetworkImpl, VnicImpl or VlanGroupImpl.
 * Write methods convert service objects into beans, forward them, and gather the jobs the manager
 * returns into a fresh OVMJobResult. A second family of submit methods builds a named Job aimed at
 * an "oracle_vm_manager" target, submits it through VtJobManager and returns its execution id and
 * name. Some methods query the repository through the execution context's connection to list
 * manager targets or to resolve zone members into server UUIDs.
 */
package oracle.sysman.vt.service.infrastructure.network.impl;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleResultSet;
import oracle.sysman.emInternalSDK.core.provbmp.bmp.api.admin.NetworkProfile;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.common.api.EMJobInfoBean;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.network.api.BondPort;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.network.api.MacMgmtAttrs;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.network.api.Network;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.network.api.NetworkManager;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.network.api.NetworkManagerFactory;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.network.api.Port;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.network.api.VlanGroup;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.network.api.VlanSegment;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.network.api.Vnic;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.qos.NetworkQosObject;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.server.api.Server;
import oracle.sysman.emInternalSDK.vt.service.job.util.VtJobManager;
import oracle.sysman.emInternalSDK.vt.service.ovm.OVMJobResult;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.job.model.Job;
import oracle.sysman.emSDK.job.model.JobTarget;
import oracle.sysman.emSDK.job.model.JobVariable;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.sdkImpl.vt.service.common.api.exception.VirtualizationException;
import oracle.sysman.vt.ovm.integration.api.EMOVMCommunicationServiceException;
import oracle.sysman.vt.ovm.integration.api.EMOVMIntegrationContext;
import oracle.sysman.vt.ovm.integration.api.EMOVMIntegrationService;
import oracle.sysman.vt.ovm.integration.beans.network.EMMacMgmtAttrs;
import oracle.sysman.vt.ovm.integration.beans.network.EMVlanGroup;
import oracle.sysman.vt.ovm.integration.beans.network.EMVnic;
import oracle.sysman.vt.ovm.integration.beans.network.VirtualNetwork;
import oracle.sysman.vt.ovm.integration.beans.server.EMServer;
import oracle.sysman.vt.ovm.integration.beans.util.SerializationUtil;
import oracle.sysman.vt.service.common.util.QosUtil;
import oracle.sysman.vt.service.infrastructure.common.InfrastructureUtil;
import oracle.sysman.vt.service.infrastructure.server.impl.ServerImpl;
import oracle.sysman.vt.service.target.util.VtEntityManagerUtil;

/**
 * Has no instance fields. Every method looks up its integration manager or its connection on each
 * call, so one call can affect a later one only through the read context that setEmOMSReadContext
 * sets on EMOVMIntegrationContext.
 */
public class NetworkManagerImpl implements NetworkManager {

  /**
   * Used only by getNetworksForServers, getNetworksForZones and setEmOMSReadContext, which log a
   * failure as a warning before wrapping and rethrowing it.
   */
  private static Logger LOGGER = Logger.getLogger (NetworkManagerImpl.class);

  /**
   * createNetwork.
   *@param network
   */
  public Network createNetwork(Network network) throws VirtualizationException {
    // The service Network is converted to a VirtualNetwork by InfrastructureUtil, and the
    // integration manager creates it as an Ethernet network. The bean that comes back is wrapped
    // in a NetworkImpl. When no manager is registered, vNetwork stays null and that null is what
    // gets wrapped.
    VirtualNetwork vNetwork = null;
    oracle.sysman.vt.ovm.integration.api.NetworkManager manager = null;
    try {
      manager =
          (oracle.sysman.vt.ovm.integration.api.NetworkManager) EMOVMIntegrationService.getInstance ().getManagerById ("network");
      if (null != manager) {
        VirtualNetwork vn = InfrastructureUtil.getVirtualNetwork (network);
        vNetwork = manager.createEthernetNetwork (vn);
      }
    } catch (EMOVMCommunicationServiceException cex) {
      // The jobs carried by the communication exception are passed into the
      // VirtualizationException along with the cause, so jobs that were already started travel
      // with the failure.
      throw new VirtualizationException (cex ,cex.getJobs());
    }
    return new NetworkImpl (vNetwork);
  }
  

  /**
   * getNetworks method gets all the networks
   * @param None
   * @return listOfNetworks  
   */
  @Override
  public List<Network> getNetworks() throws VirtualizationException {
    // Each VirtualNetwork the manager returns is wrapped in a NetworkImpl, in the manager's order.
    // The result is null, not an empty list, when there is no manager or the manager reports no
    // networks.
    oracle.sysman.vt.ovm.integration.api.NetworkManager manager = null;
    List<VirtualNetwork> vnetworks = null;
    List<Network> networks = null;
    try {
      manager =
          (oracle.sysman.vt.ovm.integration.api.NetworkManager) EMOVMIntegrationService.getInstance ().getManagerById ("network");
      if (null != manager) {
        vnetworks = manager.getNetworks ();
        if (null != vnetworks && !vnetworks.isEmpty ()) {
          networks = new ArrayList<Network> (vnetworks.size ());
          for (VirtualNetwork vn : vnetworks) {
            Network net = new NetworkImpl (vn);
            networks.add (net);
          }
        }
      }
    } catch (EMOVMCommunicationServiceException cex) {
      throw new VirtualizationException (cex);
    }
     catch (Exception e) {
      // Any other exception, including runtime exceptions raised while NetworkImpl objects are
      // built, is also wrapped, so callers only ever see VirtualizationException.
      throw new VirtualizationException (e);
    }
    return networks;
  }

  /**
   * UUID-filtered form of getNetworks that uses the same wrapping and the same null-on-empty rule.
   * Only communication exceptions are caught here, so runtime exceptions pass through unwrapped.
   */
  @Override
  public List<Network> getNetworks(List<String> networkUUID) throws VirtualizationException {
    oracle.sysman.vt.ovm.integration.api.NetworkManager manager = null;
    List<VirtualNetwork> vnetworks = null;
    List<Network> networks = null;
    try {
      manager =
          (oracle.sysman.vt.ovm.integration.api.NetworkManager)EMOVMIntegrationService.getInstance().getManagerById ("network");
      if (null != manager) {
        vnetworks = manager.getNetworks(networkUUID);
        if (null != vnetworks && !vnetworks.isEmpty ()) {
          networks = new ArrayList<Network> (vnetworks.size ());
          for (VirtualNetwork vn : vnetworks) {
            networks.add(new NetworkImpl (vn));
          }
        }
      }
    } catch (EMOVMCommunicationServiceException cex) {
      throw new VirtualizationException(cex);
    }
    return networks;
  }

  
  /**
   * Walks every "oracle_vm_manager" target in the repository and, for each one, reads that
   * manager's networks and compares each network's QoS name with qosName. It returns true at the
   * first match. For example, with managers M1 and M2 where only M2 has a network whose QoS equals
   * qosName, M1 is read fully, then M2 matches. It returns false only after all rows are
   * exhausted. A null qosName never matches, because equals(null) is false.
   */
  public Boolean isNetworkQosAssociated(String qosName )throws VirtualizationException {
  
    PreparedStatement stmt = null;
    OracleResultSet result = null;
    EMExecutionContext eCtx = EMExecutionContext.getExecutionContext ();
    OracleConnection conn = null;
    List<Network> networkList =new ArrayList<Network> ();

    try{
      conn = (oracle.jdbc.OracleConnection) eCtx.getConnection ();
      // The manager comes from NetworkManagerFactory rather than from this instance, so the read
      // context and the network listing go through whatever implementation the factory supplies.
      NetworkManager networkMgr = NetworkManagerFactory.getInstance ().getNetworkManager ();
      String query = "select target_name from mgmt_targets where target_type=?";
      stmt = conn.prepareStatement (query);
      stmt.setString (1, "oracle_vm_manager");
      result = (OracleResultSet) stmt.executeQuery ();
      while (result.next ())
      {
        // The read context is switched to this row's manager target before its networks are
        // fetched. Each iteration therefore reads a different manager's networks rather than those
        // of the previously selected one.
        networkMgr.setEmOMSReadContext (result.getString ("target_name"));
        networkList = networkMgr.getNetworks ();
        if (networkList != null && !networkList.isEmpty ()){
          for(Network net : networkList){
            if(net.getNetworkQos ()!=null && net.getNetworkQos ().equals (qosName)){
              return true;
            }
          }
        }
      }
    }catch (Exception e){
      // Any failure, including SQL errors and exceptions from the network lookup, is wrapped. The
      // finally block closes the statement and result set on every exit path, the early return
      // true included.
      throw new VirtualizationException (e);
    }
    finally
    {
      JDBCUtil.close (stmt, result);
    }
    return false;
  }
  
  /**
   * getNetworksofTarget method gets the networks available for the target
   * @param name target name
   * @param type target type
   * @param qosName network QoS name
   * @return list of Networks
   */
  @Override
  public List<Network> getNetworksOfTarget(String name, String type, String qosName) throws VirtualizationException {
    oracle.sysman.vt.ovm.integration.api.NetworkManager manager = null;
    List<Network> filteredNetworks = null;
    if (null != type &&
      (type.equals ("oracle_vm_zone") 
       || type.equals ("oracle_vm_server_pool")
       || type.equals ("oracle_vm_server"))
       &&
       name!=null )
    {            
      try {
        // Turns the target name and type into the UUID the integration manager expects; the name
        // itself is never sent to the manager.
        String uuid = VtEntityManagerUtil.getOVMTargetUuid (name, type);
        
        manager = 
            (oracle.sysman.vt.ovm.integration.api.NetworkManager) EMOVMIntegrationService.getInstance().getManagerById ("network");
        List<VirtualNetwork> vnList = manager.getAvailableNetworks (uuid, type, qosName);

        // An empty list from the manager also produces null, so callers must treat null as "no
        // networks".
        if (null != vnList && !vnList.isEmpty ()) {
          filteredNetworks = new ArrayList<Network> (vnList.size ());
          for (VirtualNetwork vn : vnList) {
            filteredNetworks.add (new NetworkImpl (vn));
          }
        }
      } 
      catch (Exception e) {
        throw new VirtualizationException (e);
      }
    }
    return filteredNetworks;
  }
   /*
   * Returns a list of network details object but does not contain network
   * interfaces and virtual nics information
   */
  public List<Network>  getNetworksSummaryOfTarget (String name,
    String type, String qosName) throws VirtualizationException
  {
    oracle.sysman.vt.ovm.integration.api.NetworkManager manager = null;
    List<Network> filteredNetworks = null;
    if (null != type &&
      (type.equals ("oracle_vm_zone")
      || type.equals ("oracle_vm_server_pool")
      || type.equals ("oracle_vm_server")) && name!=null )
    {
      try {
        String uuid = VtEntityManagerUtil.getOVMTargetUuid (name, type);
        manager = (oracle.sysman.vt.ovm.integration.api.NetworkManager) EMOVMIntegrationService.getInstance ().getManagerById ("network");
        List<VirtualNetwork> vnList = manager.getAvailableNetworksSummary (
          uuid, type, qosName);
        if (null != vnList && !vnList.isEmpty ())
        {
          filteredNetworks = new ArrayList<Network> (vnList.size ());
          for (VirtualNetwork vn : vnList)
          {
            filteredNetworks.add (new NetworkImpl (vn));
          }
        }
      }
      catch (Exception e)
      {
        throw new VirtualizationException (e);
      }
    }
    return filteredNetworks;
  }


  /**
   * Collects the distinct network profiles of a set of networks. The set comes from the first
   * applicable source, in this order: the single network named by networkUuid, otherwise a summary
   * lookup for the target when networksOfDepTarget is null, otherwise networksOfDepTarget as
   * given. Duplicates are removed with contains, and first-seen order is kept. For example, N1
   * with {P1,P2} and N2 with {P2,P3} give [P1,P2,P3]. The result is never null.
   */
  public List<NetworkProfile> getNetworkProfiles (String targetName, String targetType, String networkUuid, String qosName, List<Network> networksOfDepTarget) throws VirtualizationException
  {
    List<NetworkProfile> profiles = new ArrayList<NetworkProfile> ();
    List<NetworkProfile> networkProfiles = null;
    List<String> uuidList = null;
    List<Network> networks = null;

    // This factory manager is used only for the UUID lookup below. If it is null, an empty list is
    // returned before any source is consulted, even when networksOfDepTarget was supplied.
    NetworkManager nm = NetworkManagerFactory.getInstance ().getNetworkManager ();
    if (nm == null)
    {
      return profiles;
    }

    if (networkUuid != null)
    {
      uuidList = new ArrayList<String> ();
      uuidList.add (networkUuid);
      // A one-element UUID list reuses the list-based getNetworks, which returns null when the
      // UUID matches nothing; that null falls through to the empty result.
      networks = nm.getNetworks (uuidList);
    }
    else if (null == networksOfDepTarget)
    {
      // The summary variant is used here because only each network's profiles are read, not its
      // interfaces or virtual NICs.
      networks = getNetworksSummaryOfTarget (targetName, targetType, qosName);
    }
    else
    {
      networks = networksOfDepTarget; 
    }
    if (networks != null && networks.size () > 0) {
      for (Network networkDetail : networks) {
        networkProfiles = networkDetail.getNetworkProfiles ();
        if (null != networkProfiles && networkProfiles.size () > 0) {
          for (NetworkProfile profile : networkProfiles) {
            // Duplicate detection depends on NetworkProfile equality, so two distinct profile
            // objects that compare equal are kept only once.
            if (!profiles.contains (profile)) {
              profiles.add (profile);
            }
          }
        }
      }
    }
    return profiles;
  }
  /**
   * Returns the UUIDs of the target's networks that carry a profile whose URN string equals
   * networkprofile. The full getNetworksOfTarget lookup is used, and an unsupported target type
   * gives an empty list. For example, if N1 has profiles {A,B}, N2 has {C} and networkprofile is
   * "B", the result is [uuid of N1].
   */
  public List<String>  getNetworkUuidForProfiles (String targetName, String targetType, String networkprofile, String qosName) throws VirtualizationException {
    List<String> networks_rto = new ArrayList<String> ();
    List<NetworkProfile> networkProfiles = null;
    List<Network> networks= null;
    networks = getNetworksOfTarget (targetName, targetType, qosName);
    if (networks != null && networks.size () > 0) {
      for (Network networkDetail : networks) {
        networkProfiles = networkDetail.getNetworkProfiles ();
        if (null != networkProfiles && networkProfiles.size () > 0) {
          for (NetworkProfile profile : networkProfiles) {
            // The URN is compared as an exact, case-sensitive string. The break stops scanning a
            // network after its first matching profile, so each UUID is added at most once even if
            // several of its profiles match.
            if (profile.getUrn ().toString ().equals (networkprofile)) {
              networks_rto.add (networkDetail.getUUID ());
              break;
            }
          }
        }
      }
    }
    return networks_rto;
  }
  /**
   * Returns the distinct non-null QoS names used by the given networks. When networks is null,
   * they are fetched with the summary lookup and no QoS filter. For example, QoS values A, null,
   * A, B give a two-element array holding A and B. Because a HashSet gathers them, the array order
   * is unspecified.
   */
  public String[]  getApplicableQos (String targetName, String targetType,
    List<Network> networks) throws VirtualizationException
  {
    if (null == networks)
    {
      networks = getNetworksSummaryOfTarget (targetName, targetType, null);
    }
    Set<String> s = new HashSet<String> ();
    if(networks != null)
    {
      for (Network n : networks)
      {
        String qos = n.getNetworkQos ();
        if (qos != null)
        {
          s.add (n.getNetworkQos ());
        }
      }
    }
    // toArray on the set yields Object[], so each element is cast into a String[] of the same
    // length. An empty set gives a zero-length array, not null.
    Object[] qosArrayObjects = s.toArray ();
    String[] qosArray = null;
    if (qosArrayObjects != null)
    {
      qosArray = new String[qosArrayObjects.length];
    }
    else
    {
      qosArray = new String[0];
    }
    for (int i = 0; i < qosArrayObjects.length; i++)
    {
      qosArray[i] = (String)qosArrayObjects[i];
    }
    return qosArray;
  }
  /**
   * Works like getNetworks(List) but calls the manager's getNetworkDetails for the given UUIDs. It
   * returns null when there is no manager or nothing is found, and it catches only communication
   * exceptions.
   */
  @Override
  public List<Network> getNetworkDetails (List<String> networkUUID) throws VirtualizationException
  {
    oracle.sysman.vt.ovm.integration.api.NetworkManager manager = null;
    List<VirtualNetwork> vnetworks = null;
    List<Network> networks = null;
    try
    {
      manager = (oracle.sysman.vt.ovm.integration.api.NetworkManager) EMOVMIntegrationService.getInstance ().getManagerById ("network");
      if (null != manager)
      {
        vnetworks = manager.getNetworkDetails (networkUUID);
        if (null != vnetworks && !vnetworks.isEmpty ())
        {
          networks = new ArrayList<Network> (vnetworks.size ());
          for (VirtualNetwork vn : vnetworks)
          {
            networks.add (new NetworkImpl (vn));
          }
        }
      }
    }
    catch (EMOVMCommunicationServiceException cex)
    {
      throw new VirtualizationException (cex);
    }
    return networks;
  }
  
  /**
   * method capture the available VirtualNICs
   *@return List<Vnic>      
   * */
  @Override
  public List<Vnic> getAvailableVnics() throws VirtualizationException {
    // Wraps each EMVnic from the manager's available-VNIC listing in a VnicImpl. It returns null
    // when there is no manager or the listing is empty.
    oracle.sysman.vt.ovm.integration.api.NetworkManager manager = null;
    List<EMVnic> emvnics = null;
    List<Vnic> vnics = null;
    try {
      manager =
          (oracle.sysman.vt.ovm.integration.api.NetworkManager) EMOVMIntegrationService.getInstance ().getManagerById ("network");
      if (null != manager) {
        emvnics = manager.getAvailableVnics ();
        if (null != emvnics && !emvnics.isEmpty ()) {
          vnics = new ArrayList<Vnic> (emvnics.size ());
            for (EMVnic emvnic : emvnics) {
              vnics.add (new VnicImpl (emvnic));
            }
        }
      }
    } catch (EMOVMCommunicationServiceException cex) {
     throw new VirtualizationException (cex);
    }
    return vnics;
  }
  
  /**
   * The map from the manager is returned exactly as received, without wrapping or copying its
   * lists. It is null when there is no manager.
   */
  public Map<String, List<String>> getAvailableVlanSegment() throws VirtualizationException {
	  oracle.sysman.vt.ovm.integration.api.NetworkManager manager = null;
	   Map<String, List<String>> availableSegment= null;
	    try {
	      manager =
	          (oracle.sysman.vt.ovm.integration.api.NetworkManager) EMOVMIntegrationService.getInstance ().getManagerById ("network");
	      if (null != manager) {
	    	   availableSegment=manager.getAvailableVlanSegment();
	      }
	    } catch (EMOVMCommunicationServiceException cex) {
	     throw new VirtualizationException (cex);
	    }
	    return availableSegment;
  }
  /**
   *  Checks whether the mac address is in use. If so, it returns true otherwise false
   *@param macAddress
   *@return boolean       */
  public Boolean checkVnicUsedByAddress(String macAddress) throws VirtualizationException {
    // Starts from false, so a missing manager reports the address as unused. Otherwise the
    // manager's answer for macAddress is returned unchanged.
    oracle.sysman.vt.ovm.integration.api.NetworkManager manager = null;
    Boolean used = false;
    try {
      manager =
          (oracle.sysman.vt.ovm.integration.api.NetworkManager) EMOVMIntegrationService.getInstance ().getManagerById ("network");
      if (null != manager) {
        used = manager.checkVnicUsedByAddress (macAddress);
      }
    } catch (EMOVMCommunicationServiceException cex) {
     throw new VirtualizationException (cex);
    }
    return used;
  }
 
  /**
   * getAllVnics returns all Vnics
   *@param None
   *@return List<Vnic>      
   * */
  public List<Vnic> getAllVnics() throws VirtualizationException {
    // Uses the same wrapping and null rules as getAvailableVnics but calls the manager's
    // getAllVnics listing instead of the available-only one.
    oracle.sysman.vt.ovm.integration.api.NetworkManager manager = null;
    List<EMVnic> emvnics = null;
    List<Vnic> vnics = null;
    try {
      manager =
          (oracle.sysman.vt.ovm.integration.api.NetworkManager) EMOVMIntegrationService.getInstance ().getManagerById ("network");
      if (null != manager) {
        emvnics = manager.getAllVnics ();
        if (null != emvnics && !emvnics.isEmpty ()) {
          vnics = new ArrayList<Vnic> (emvnics.size ());
            for (EMVnic emvnic : emvnics) {
              vnics.add (new VnicImpl (emvnic));
            }
        }
      }
    } catch (EMOVMCommunicationServiceException cex) {
     throw new VirtualizationException (cex);
    }
    return vnics;
  }
  /**  createVnics    
   *@param octet1
   *@param octet2
   *@param octet3
   *@param numMacAddress
   *@return OVMJobResult       
   * */
  public OVMJobResult createVnics(String octet1, String octet2, String octet3, Integer numMacAddress) throws VirtualizationException {
    // The three octets and the count go to the manager unchanged. The jobs from its result are
    // copied into a new OVMJobResult, which holds an empty job list when there is no manager. The
    // returned value carries jobs only, not the created VNICs.
    oracle.sysman.vt.ovm.integration.api.NetworkManager manager = null;
	OVMJobResult result = new OVMJobResult(new ArrayList<>());
	List<EMVnic> emvnics = null;
    List<Vnic> vnics = null;
    try {
      manager =
          (oracle.sysman.vt.ovm.integration.api.NetworkManager) EMOVMIntegrationService.getInstance ().getManagerById ("network");
      if (null != manager) {
	result.getJobs().addAll(manager.createVnics(octet1, octet2, octet3, numMacAddress).getJobs());
	if (null != emvnics && !emvnics.isEmpty ()) {
          vnics = new ArrayList<Vnic> (emvnics.size ());
            for (EMVnic emvnic : emvnics) {
              vnics.add (new VnicImpl (emvnic));
            }
        }
      }
    } catch (EMOVMCommunicationServiceException cex) {
     throw new VirtualizationException (cex ,cex.getJobs());
    }
    return result;
  }

  /**
   * Always returns null without contacting the manager.
   */
  public Vnic createVnic(String name) throws VirtualizationException {
	return null;
  }
  
  /**
   * Always returns null whatever macAddress is given.
   */
  public Vnic getVnicForMac(String macAddress) throws VirtualizationException {
  	return null;
  }

  
  /**
   *deleteVnic    
   *@param macAddress
   *@return OVMJobResult      
   * */
  public OVMJobResult deleteVnic(String macAddress) throws VirtualizationException {
    // Deletes the VNIC with this MAC address and returns the manager's jobs in a new OVMJobResult.
    // The job list is empty when there is no manager.
    oracle.sysman.vt.ovm.integration.api.NetworkManager manager = null;
    OVMJobResult result = new OVMJobResult(new ArrayList<>());
    try {
      manager =
          (oracle.sysman.vt.ovm.integration.api.NetworkManager) EMOVMIntegrationService.getInstance ().getManagerById ("network");
      if (null != manager) {
        result.getJobs().addAll(manager.deleteVnic (macAddress).getJobs());
      }
    } catch (EMOVMCommunicationServiceException cex) {
      throw new VirtualizationException (cex ,cex.getJobs());
    }
    return result;
  }

  /**
   * Wraps each EMVlanGroup in a VlanGroupImpl, keeping the manager's order. It returns null when
   * there is no manager or no groups exist.
   */
  public List<VlanGroup> getVlanGroups() throws VirtualizationException {
    oracle.sysman.vt.ovm.integration.api.NetworkManager manager = null;
    List<EMVlanGroup> emvlangroups = null;
    List<VlanGroup> vlangroups = null;
    try {
      manager =
          (oracle.sysman.vt.ovm.integration.api.NetworkManager) EMOVMIntegrationService.getInstance ().getManagerById ("network");
      if (null != manager) {
        emvlangroups = manager.getVlanGroups ();
        if (emvlangroups != null && !emvlangroups.isEmpty ()) 
        {
          vlangroups = new ArrayList<VlanGroup> (emvlangroups.size ());
          for (EMVlanGroup vg : emvlangroups) {
            vlangroups.add (new VlanGroupImpl (vg));
          }
        }
      }
    } catch (EMOVMCommunicationServiceException cex) {
     throw new VirtualizationException (cex);
    }
    return vlangroups;
  }

  /**
   * 
   *@param vg
   *@return VlanGroup     
   *@throws VirtualizationException */
  public VlanGroup createVlanGroup(VlanGroup vg) throws VirtualizationException {
    // The group is converted to an EMVlanGroup through InfrastructureUtil before it is created.
    // The manager's returned bean, null when there is no manager, is wrapped in a new
    // VlanGroupImpl.
    oracle.sysman.vt.ovm.integration.api.NetworkManager manager = null;
    EMVlanGroup emVG = null;
    try {
      manager =
          (oracle.sysman.vt.ovm.integration.api.NetworkManager) EMOVMIntegrationService.getInstance ().getManagerById ("network");
      if (null != manager) {
         EMVlanGroup emg = InfrastructureUtil.getEMVlanGroup (vg);
         emVG = manager.createVlanGroup (emg);
      }
    } catch (EMOVMCommunicationServiceException cex) {
      throw new VirtualizationException (cex ,cex.getJobs());
    }
    return new VlanGroupImpl (emVG);
  }

  /**
   * 
   *@param vg
   *@return OVMJobResult      
   *@throws VirtualizationException */
  public OVMJobResult updateVlanGroup(VlanGroup vg) throws VirtualizationException {
    // The group is converted the same way as in createVlanGroup. Only the jobs from the manager's
    // update result are returned, not the updated group.
    oracle.sysman.vt.ovm.integration.api.NetworkManager manager = null;
    OVMJobResult result = new OVMJobResult(new ArrayList<>());
    try {
      manager =
          (oracle.sysman.vt.ovm.integration.api.NetworkManager) EMOVMIntegrationService.getInstance ().getManagerById ("network");
      if (null != manager) {
        EMVlanGroup emg = InfrastructureUtil.getEMVlanGroup (vg);
	result.getJobs().addAll(manager.updateVlanGroup (emg).getJobs());
      }
    } catch (EMOVMCommunicationServiceException cex) {
      throw new VirtualizationException (cex ,cex.getJobs());
    }
    return result;
  }
  
  /**
   * update network
   * @UUID
   * @network data
   */
  public OVMJobResult updateNetwork(Network network,String UUID) throws VirtualizationException {
    // The UUID selects which network to update and is passed alongside the converted
    // VirtualNetwork; the bean itself is not relied on to identify the network.
    oracle.sysman.vt.ovm.integration.api.NetworkManager manager = null;
    OVMJobResult result = new OVMJobResult(new ArrayList<>());
    try {
      manager =
          (oracle.sysman.vt.ovm.integration.api.NetworkManager) EMOVMIntegrationService.getInstance ().getManagerById ("network");
      if (null != manager) {
        VirtualNetwork vn = InfrastructureUtil.getVirtualNetwork (network);
	result.getJobs().addAll(manager.updateNetwork (vn, UUID).getJobs());
      }
    } catch (EMOVMCommunicationServiceException cex) {
      throw new VirtualizationException (cex ,cex.getJobs());
    }
    return result;
  }

  /**
   * 
   *@param vgName
   *@return OVMJobResult      
   *@throws VirtualizationException */
  public OVMJobResult deleteVlanGroup(String vgName) throws VirtualizationException {
    // Deletes the VLAN group by name only and returns the manager's jobs. On a communication
    // failure, the jobs already recorded are kept on the thrown exception.
    oracle.sysman.vt.ovm.integration.api.NetworkManager manager = null;
    OVMJobResult result = new OVMJobResult(new ArrayList<>());
    try {
      manager =
          (oracle.sysman.vt.ovm.integration.api.NetworkManager) EMOVMIntegrationService.getInstance ().getManagerById ("network");
      if (null != manager) {
	result.getJobs().addAll(manager.deleteVlanGroup (vgName).getJobs());
      }
    } catch (EMOVMCommunicationServiceException cex) {
      throw new VirtualizationException (cex ,cex.getJobs());
    }
    return result;
  }
  /**
   * 
   * @param networkID
   * @return
   * @throws VirtualizationException
   */
  public OVMJobResult deleteNetwork(String networkID) throws VirtualizationException {
    // Deletes the network by its identifier. The job list is empty when there is no manager.
    oracle.sysman.vt.ovm.integration.api.NetworkManager manager = null;
    OVMJobResult result = new OVMJobResult(new ArrayList<>());
    try {
      manager =
          (oracle.sysman.vt.ovm.integration.api.NetworkManager) EMOVMIntegrationService.getInstance ().getManagerById ("network");
      if (null != manager) {
	     result.getJobs().addAll(manager.deleteNetwork (networkID).getJobs());
      }
    } catch (EMOVMCommunicationServiceException cex) {
      throw new VirtualizationException (cex ,cex.getJobs());
    }
    return result;
  }

  /**
   * 
   *@param vgName
   *@return VlanGroup     
   *@throws VirtualizationException */
  public VlanGroup getVlanGroupDetails(String vgName) throws VirtualizationException {
    // Whatever the manager returns, null included, is wrapped in a VlanGroupImpl. The method
    // therefore returns null only when there is no manager.
    oracle.sysman.vt.ovm.integration.api.NetworkManager manager = null;
    VlanGroup vg = null;
    try {
      manager =
          (oracle.sysman.vt.ovm.integration.api.NetworkManager) EMOVMIntegrationService.getInstance ().getManagerById ("network");
      if (null != manager) {
        EMVlanGroup emvg = manager.getVlanGroupDetails (vgName);
        vg = new VlanGroupImpl (emvg);
      }
    } catch (EMOVMCommunicationServiceException cex) {
      throw new VirtualizationException (cex);
    }
    return vg;
  }

  /**
   * 
   *@param None
   *@return Network      
   *@throws None      
   *@see oracle.sysman.emInternalSDK.vt.service.infrastructure.network.api.Network */
  public Network getNetwork() {
    // Returns a new, empty NetworkImpl on each call; nothing is read from the manager.
    return new NetworkImpl ();
  }

  /**
   * 
   *@param port
   *@return BondPort      
   *@throws None      
   *@see oracle.sysman.emInternalSDK.vt.service.infrastructure.network.api.BondPort */
  public BondPort getBondPort(Port port) {
    // Wraps the given port in a new BondPortImpl; the port is not checked or looked up.
    return new BondPortImpl (port);
  }

  /**
   * 
   *@param None
   *@return VlanGroup      
   *@throws None      
   *@see oracle.sysman.emInternalSDK.vt.service.infrastructure.network.api.VlanGroup */
  public VlanGroup getVlanGroup() {
    // Returns a new, empty VlanGroupImpl on each call.
    return new VlanGroupImpl ();
  }

  /**
   * 
   *@param None
   *@return Vnic      
   *@throws None      
   *@see oracle.sysman.emInternalSDK.vt.service.infrastructure.network.api.Vnic */
  public Vnic getVnic() {
    return new VnicImpl ();
  }

  /**
   * 
   *@param None
   *@return MacMgmtAttrs      
   *@throws None
   *@see oracle.sysman.emInternalSDK.vt.service.infrastructure.network.api.MacMgmtAttrs */
  public MacMgmtAttrs getMacMgmtAttrs() {
    return new MacMgmtAttrsImpl ();
  }
  
  /**
   * 
   *@param None
   *@return VlanSegment      
   *@throws None      
   *@see oracle.sysman.emInternalSDK.vt.service.infrastructure.network.api.VlanSegment */
  public VlanSegment getVlanSegment() {
    return new VlanSegmentImpl ();
  }

  /**
   * 
   *@param None
   *@return Port      
   *@throws None      
   *@see oracle.sysman.emInternalSDK.vt.service.infrastructure.network.api.Port */
  public Port getPort() {
    return new PortImpl ();
  }

  
  /**
   * Builds a "CreateVlanGroup" job aimed at the given manager target and submits it. The
   * serialized VLAN group is attached as a large parameter after submission, and the returned bean
   * holds the execution id and job name.
   */
  public EMJobInfoBean submitCreateVlanGroupJob(String ovmMgrName, VlanGroup vg) throws VirtualizationException
  {
    EMJobInfoBean rtnVal = new EMJobInfoBean ();

    SimpleDateFormat sdf = new SimpleDateFormat ("yyyy-MM-dd_HH-mm-ss-S");
    // The name ends with a timestamp in the yyyy-MM-dd_HH-mm-ss-S format, which goes down to
    // milliseconds. Two submissions within the same millisecond therefore produce the same job
    // name.
    String jobName = "EM-" + "CreateVlanGroup_Interfaces-" + sdf.format (new Date ());
    try
    {
      Job createVGJob = Job.createForNew (jobName, "CreateVlanGroup", "create Vlan Group/Interfaces job");
      
      // Add target first
      createVGJob.addTarget (new JobTarget (ovmMgrName, "oracle_vm_manager"));
      
      //Serialize vlangroup
      String serializedVG = SerializationUtil.serializeAndEncode (vg);

      // The variable is only declared here, without a value. Its content is attached after
      // submitJob through addLargeParameter under the same name, so the two names must stay
      // identical.
      createVGJob.addVariable (new JobVariable ("serialized_vlan_group"));
      // Submit job
      VtJobManager.submitJob (createVGJob, true);

      //Add large job parameters
      VtJobManager.addLargeParameter (createVGJob, "serialized_vlan_group", serializedVG);

      // The execution id is read only after submitJob has run.
      String jobID = createVGJob.getExecutionId ();
      rtnVal.setJobID (jobID);
      rtnVal.setJobName (jobName);

    }
    catch (SQLException sqle)
    {

      // SQL failures and every other exception are wrapped the same way. Nothing is logged, and no
      // cleanup of an already submitted job happens here.
      throw new VirtualizationException (sqle);
    }
    catch (Exception e)
    {
      throw new VirtualizationException (e);
    }
    return rtnVal;
  }
  
  /**
   * Follows the same build, submit, then attach-large-parameter sequence as
   * submitCreateVlanGroupJob, but for a serialized Network under the "serialized_network"
   * variable. The job is still held in a variable named createVGJob.
   */
  public EMJobInfoBean submitCreateNetworkJob(String ovmMgrName, Network network) throws VirtualizationException
  {
    EMJobInfoBean rtnVal = new EMJobInfoBean ();

    SimpleDateFormat sdf = new SimpleDateFormat ("yyyy-MM-dd_HH-mm-ss-S");
    String jobName = "EM-" + "CreateNetwork-" + sdf.format (new Date ());
    try
    {
      Job createVGJob = Job.createForNew (jobName, "CreateNetwork", "create Network job");
      
      // Add target first
      createVGJob.addTarget (new JobTarget (ovmMgrName, "oracle_vm_manager"));
      
      //Serialize Network
      String serializedNetwork = SerializationUtil.serializeAndEncode (network);

      createVGJob.addVariable (new JobVariable ("serialized_network"));
      // Submit job
      VtJobManager.submitJob (createVGJob, true);

      //Add large job parameters
      VtJobManager.addLargeParameter (createVGJob, "serialized_network", serializedNetwork);

      String jobID = createVGJob.getExecutionId ();
      rtnVal.setJobID (jobID);
      rtnVal.setJobName (jobName);

    }
    catch (SQLException sqle)
    {

      throw new VirtualizationException (sqle);
    }
    catch (Exception e)
    {
      throw new VirtualizationException (e);
    }
    return rtnVal;
  }
  
  /**
   * The network's new state travels as a large parameter, while the id of the network to edit is
   * an ordinary job variable set before submission.
   */
  public EMJobInfoBean submitEditNetworkJob(String ovmMgrName, Network network, String networkID) throws VirtualizationException
  {
    EMJobInfoBean rtnVal = new EMJobInfoBean ();

    SimpleDateFormat sdf = new SimpleDateFormat ("yyyy-MM-dd_HH-mm-ss-S");
    String jobName = "EM-" + "EditNetwork-" + sdf.format (new Date ());
    try
    {
      Job editNWJob = Job.createForNew (jobName, "EditNetwork", "edit Network job");
      
      // Add target first
      editNWJob.addTarget (new JobTarget (ovmMgrName, "oracle_vm_manager"));
      
      //Serialize Network
      String serializedNetwork = SerializationUtil.serializeAndEncode (network);

      editNWJob.addVariable (new JobVariable ("serialized_network"));
      // Unlike serialized_network, network_id gets its value here at declaration time rather than
      // after submission.
      editNWJob.addVariable (new JobVariable ("network_id", networkID));
      // Submit job
      VtJobManager.submitJob (editNWJob, true);

      //Add large job parameters
      VtJobManager.addLargeParameter (editNWJob, "serialized_network", serializedNetwork);

      String jobID = editNWJob.getExecutionId ();
      rtnVal.setJobID (jobID);
      rtnVal.setJobName (jobName);

    }
    catch (SQLException sqle)
    {

      throw new VirtualizationException (sqle);
    }
    catch (Exception e)
    {
      throw new VirtualizationException (e);
    }
    return rtnVal;
  }
  
  /**
   * Same sequence as submitCreateVlanGroupJob, with the "EditVlanGroup" job type and a different
   * name prefix.
   */
  public EMJobInfoBean submitEditVlanGroupJob(String ovmMgrName, VlanGroup vg) throws VirtualizationException
  {
    EMJobInfoBean rtnVal = new EMJobInfoBean ();

    SimpleDateFormat sdf = new SimpleDateFormat ("yyyy-MM-dd_HH-mm-ss-S");
    String jobName = "EM-" + "EditVlanGroup_Interface-" + sdf.format (new Date ());
    try
    {
      Job editVGJob = Job.createForNew (jobName, "EditVlanGroup", "edit Vlan Group/Interface job");
      
      // Add target first
      editVGJob.addTarget (new JobTarget (ovmMgrName, "oracle_vm_manager"));
      
      //Serialize vlangroup
      String serializedVlanGroup = SerializationUtil.serializeAndEncode (vg);

      editVGJob.addVariable (new JobVariable ("serialized_vlan_group"));
      // Submit job
      VtJobManager.submitJob (editVGJob, true);

      //Add large job parameters
      VtJobManager.addLargeParameter (editVGJob, "serialized_vlan_group", serializedVlanGroup);

      String jobID = editVGJob.getExecutionId ();
      rtnVal.setJobID (jobID);
      rtnVal.setJobName (jobName);

    }
    catch (SQLException sqle)
    {

      throw new VirtualizationException (sqle);
    }
    catch (Exception e)
    {
      throw new VirtualizationException (e);
    }
    return rtnVal;
  }

  
  /**
   * Submits a "DeleteNetwork" job. The network id is its only variable, so no serialization or
   * large parameter is involved.
   */
  public EMJobInfoBean submitDeleteNetworkJob(String ovmMgrName, String networkID) throws VirtualizationException
  {
    EMJobInfoBean rtnVal = new EMJobInfoBean ();

    SimpleDateFormat sdf = new SimpleDateFormat ("yyyy-MM-dd_HH-mm-ss-S");
    String jobName = "EM-" + "DeleteNetwork-" + sdf.format (new Date ());
    try
    {
      Job deleteNWJob = Job.createForNew (jobName, "DeleteNetwork", "delete Network job");

      // Add target first
      deleteNWJob.addTarget (new JobTarget (ovmMgrName, "oracle_vm_manager"));

      deleteNWJob.addVariable (new JobVariable ("network_id", networkID));

      // Submit job
      VtJobManager.submitJob (deleteNWJob, true);

      String jobID = deleteNWJob.getExecutionId ();
      rtnVal.setJobID (jobID);
      rtnVal.setJobName (jobName);

    }
    catch (SQLException sqle)
    {

      throw new VirtualizationException (sqle);
    }
    catch (Exception e)
    {
      throw new VirtualizationException (e);
    }
    return rtnVal;
  }

  
  /**
   * Submits a "DeleteVlanGroup" job whose only variable is the group name.
   */
  public EMJobInfoBean submitDeleteVlanGroupJob(String ovmMgrName, String vlangroupName) throws VirtualizationException
  {
    EMJobInfoBean rtnVal = new EMJobInfoBean ();

    SimpleDateFormat sdf = new SimpleDateFormat ("yyyy-MM-dd_HH-mm-ss-S");
    String jobName = "EM-" + "DeleteVlanGroup_Interface-" + sdf.format (new Date ());
    try
    {
      Job deleteVlanJob = Job.createForNew (jobName, "DeleteVlanGroup", "delete Vlan Group/Interface job");

      // Add target first
      deleteVlanJob.addTarget (new JobTarget (ovmMgrName, "oracle_vm_manager"));

      deleteVlanJob.addVariable (new JobVariable ("vlan_group_name", vlangroupName));

      // Submit job
      VtJobManager.submitJob (deleteVlanJob, true);

      String jobID = deleteVlanJob.getExecutionId ();
      rtnVal.setJobID (jobID);
      rtnVal.setJobName (jobName);

    }
    catch (SQLException sqle)
    {

      throw new VirtualizationException (sqle);
    }
    catch (Exception e)
    {
      throw new VirtualizationException (e);
    }
    return rtnVal;
  }

  /**
   * The three MAC fields map one-to-one onto the variables mac_octet1 to mac_octet3, in order.
   */
  public EMJobInfoBean submitCreateVnicsJob(String ovmMgrName, String initialMACAddressField4, String initialMACAddressField5, String initialMACAddressField6, int numOfMACs) throws VirtualizationException
  {
    EMJobInfoBean rtnVal = new EMJobInfoBean ();

    SimpleDateFormat sdf = new SimpleDateFormat ("yyyy-MM-dd_HH-mm-ss-S");
    String jobName = "EM-" + "CreateVnics-" + sdf.format (new Date ());
    try
    {
      Job createVnicJob = Job.createForNew (jobName, "CreateVNICs", "create VNICs job");

      // Add target first
      createVnicJob.addTarget (new JobTarget (ovmMgrName, "oracle_vm_manager"));

      createVnicJob.addVariable (new JobVariable ("mac_octet1", initialMACAddressField4));
      createVnicJob.addVariable (new JobVariable ("mac_octet2", initialMACAddressField5));
      createVnicJob.addVariable (new JobVariable ("mac_octet3", initialMACAddressField6));
      // The count is turned into a plain decimal string; for example, 5 becomes "5".
      createVnicJob.addVariable (new JobVariable ("num_of_mac_address", String.format ("%d", numOfMACs)));
      // Submit job
      VtJobManager.submitJob (createVnicJob, true);

      String jobID = createVnicJob.getExecutionId ();
      rtnVal.setJobID (jobID);
      rtnVal.setJobName (jobName);

    }
    catch (SQLException sqle)
    {

      throw new VirtualizationException (sqle);
    }
    catch (Exception e)
    {
      throw new VirtualizationException (e);
    }
    return rtnVal;
  }

  /**
   * The addresses are copied into a String[] sized from the list before the try block. For
   * example, two MACs give a two-element array that is passed as the single array-valued variable
   * mac_addresses.
   */
  public EMJobInfoBean submitDeleteVnicsJob(String ovmMgrName, List<String> macList) throws VirtualizationException
  {
    EMJobInfoBean rtnVal = new EMJobInfoBean ();

    SimpleDateFormat sdf = new SimpleDateFormat ("yyyy-MM-dd_HH-mm-ss-S");
    String jobName = "EM-" + "DeleteVnics-" + sdf.format (new Date ());
    String[] macs = new String[macList.size ()];
    macList.toArray (macs);
    try
    {
      Job deleteVnicJob = Job.createForNew (jobName, "DeleteVNICs", "delete VNICs job");

      // Add target first
      deleteVnicJob.addTarget (new JobTarget (ovmMgrName, "oracle_vm_manager"));

      deleteVnicJob.addVariable (new JobVariable ("mac_addresses", macs));

      // Submit job
      VtJobManager.submitJob (deleteVnicJob, true);

      String jobID = deleteVnicJob.getExecutionId ();
      rtnVal.setJobID (jobID);
      rtnVal.setJobName (jobName);

    }
    catch (SQLException sqle)
    {
      throw new VirtualizationException (sqle);
    }
    catch (Exception e)
    {
      throw new VirtualizationException (e);
    }
    return rtnVal;
  }
  
  /**
   * get all the NetworkQos objects from 
   * DB only
   * @return ArrayList<NetworkQosObject>
   */
  
  public ArrayList<NetworkQosObject>getAllNetworkQos() throws VirtualizationException {
    // Reads the QoS definitions from the repository through QosUtil, using the execution context's
    // connection; the integration manager is not consulted. Any exception is wrapped.
    try {
       return QosUtil.getNetworkQos ((OracleConnection) EMExecutionContext.getExecutionContext ().getConnection ());
    }
    catch (Exception e) {
        throw new VirtualizationException (e);
    }
  }

  /**
   * Get the interacting server networks for the provided Virtual Servers
   * @param servers
   * @return
   * @throws VirtualizationException
   */
  public List<Network> getNetworksForServers(List<Server> servers) throws VirtualizationException{
    // Returns null for a null server list. Otherwise it returns the networks the manager reports
    // for those servers, and an empty manager result gives an empty list rather than null.
    List<Network> networks = null;
    if(servers != null)
    {
      oracle.sysman.vt.ovm.integration.api.NetworkManager manager = null;
      List<VirtualNetwork> vnetworks = null;
      try
      {
        manager =
            (oracle.sysman.vt.ovm.integration.api.NetworkManager) EMOVMIntegrationService.getInstance ().getManagerById ("network");
        if (manager != null)
        {
          List<EMServer> emServers = new ArrayList<EMServer>();
          for (Server s: servers) {
            // Each Server must be a ServerImpl so its EMServer can be passed to the manager. Any
            // other implementation fails the cast, and the exception is logged and wrapped below.
            emServers.add(((ServerImpl)s).getEMServer());
          }
          vnetworks = manager.getNetworksForServers(emServers);
          if(vnetworks != null)
          {
            networks = new ArrayList<Network> ();
            for (VirtualNetwork vn : vnetworks) {
              Network net = new NetworkImpl (vn);
              networks.add (net);
            }
          }
        }
      }catch (EMOVMCommunicationServiceException cex)
      {
        // Both handlers log a warning with the cause before rethrowing it wrapped.
        LOGGER.warning ("Error while retrieving networks for a list of servers", cex);
        throw new VirtualizationException (cex);
      }catch (Exception e)
      {
        LOGGER.warning ("Error while retrieving networks for a list of servers", e);
        throw new VirtualizationException (e);
      }
    }
    return networks;
  }
  /**
   * Get the interacting server networks for the provided Zone Target names
   * @param zoneTargetNames
   * @return
   * @throws VirtualizationException
   */
  public List<Network> getNetworksForZones(List<String> zoneTargetNames) throws VirtualizationException{
    // Turns zone target names into their member servers by querying the repository, then asks the
    // integration manager which networks those servers use.
    PreparedStatement stmt = null;
    OracleResultSet result = null;
    EMExecutionContext eCtx = EMExecutionContext.getExecutionContext ();
    OracleConnection conn = null;
    List<EMServer> emServers = new ArrayList<EMServer>();
    List<Network> networks = null;
    String zoneTargetName = null;
    StringBuilder zTargetNameBuilder = new StringBuilder();
    // An empty name list returns an empty list at once, without opening a statement.
    int zoneListSize = zoneTargetNames.size();
    if (zoneListSize == 0) {
      return new ArrayList<Network> ();
    }
    // one bind placeholder per zone target name
    for(int index = 0; index < zoneListSize; index++){
      if(index == 0){
        zTargetNameBuilder.append("?");
      }
      else{
        zTargetNameBuilder.append(",?");
      }
    }
    // For three zone names the builder holds "?,?,?", which goes inside the IN clause so that
    // every name is bound rather than concatenated into the SQL.
    zoneTargetName =  zTargetNameBuilder.toString();

    try{
      conn = (oracle.jdbc.OracleConnection) eCtx.getConnection ();
      // Selects the servers whose parent zone is one of the named zones, joined to the property
      // rows that hold each server's OVMTargetUuid.
      String query = "select a.TARGET_NAME,  a.TARGET_GUID, p.PROPERTY_VALUE as UUID from VT_VS_FLAT_ASSOC a, MGMT_TARGET_PROPERTIES p where a.TARGET_TYPE = 'oracle_vm_server' and a.PZONE_TARGET_TYPE = 'oracle_vm_zone' and a.PZONE_TARGET_NAME in ("+ zoneTargetName +") and a.TARGET_GUID = p.TARGET_GUID and p.PROPERTY_NAME = 'OVMTargetUuid'";
      stmt = conn.prepareStatement (query);
      for(int index = 0; index < zoneListSize; index++){
        // JDBC parameters are 1-based, so the zone name at list index i binds to position i+1.
        stmt.setString (index + 1, zoneTargetNames.get(index));
      }
      result = (OracleResultSet) stmt.executeQuery ();
      EMServer emServer = null;
      while(result.next ()){
        emServer = new EMServer();
        // Only the hostname, taken from the target name, and the UUID are filled in; these are the
        // only fields of these EMServer objects the manager receives.
        emServer.setHostname (result.getString ("TARGET_NAME"));
        emServer.setUUID (result.getString ("UUID"));
        emServers.add (emServer);
      }
      oracle.sysman.vt.ovm.integration.api.NetworkManager manager = null;
      List<VirtualNetwork> vnetworks = null;
      try
      {
        manager =
            (oracle.sysman.vt.ovm.integration.api.NetworkManager) EMOVMIntegrationService.getInstance ().getManagerById ("network");
        if (manager != null)
        {
          // If no rows matched, an empty server list is still sent to the manager.
          vnetworks = manager.getNetworksForServers(emServers);
          if(vnetworks != null)
          {
            networks = new ArrayList<Network> ();
            for (VirtualNetwork vn : vnetworks) {
              Network net = new NetworkImpl (vn);
              networks.add (net);
            }
          }
        }
      }catch (EMOVMCommunicationServiceException cex)
      {
        LOGGER.warning ("Error while retrieving networks for a list of servers", cex);
        throw new VirtualizationException (cex);
      }catch (Exception e)
      {
        LOGGER.warning ("Error while retrieving networks for a list of servers", e);
        throw new VirtualizationException (e);
      }
    }
       catch (Exception e) {
        throw new VirtualizationException (e);
      }finally
      {
        // The statement and result set are closed however the method exits.
        JDBCUtil.close (stmt, result);
      }
    return networks;
  }
  
  /**
   * Convenience method to set the EM OMS read context with the given ManagerTargetName
   * @param ovmManagerTargetName
   * @throws VirtualizationException
   */
  @Override
  public void setEmOMSReadContext (String ovmManagerTargetName) throws VirtualizationException {
	// A null or blank manager target name is ignored silently and leaves the current read context
	// unchanged. Otherwise the context is set for that target with the type "oracle_vm_manager".
	try{
    if (ovmManagerTargetName != null && !ovmManagerTargetName.trim ().isEmpty ())
    {
      EMOVMIntegrationContext.setOMSReadContext (ovmManagerTargetName, "oracle_vm_manager");
    }}catch (Exception e) {
    	  LOGGER.warning ("Error while setting EMOMSReadContext",e);
      throw new VirtualizationException (e);
    }
  }
  /**
   * Passes the OUI and the start and end values to the manager unchanged and returns its jobs in a
   * new OVMJobResult. The job list is empty when there is no manager.
   */
  public OVMJobResult createVnicRange(String oui, String start, String end) throws VirtualizationException{
    oracle.sysman.vt.ovm.integration.api.NetworkManager manager = null;
    OVMJobResult result = new OVMJobResult(new ArrayList<>());
    
    try {
      manager =
	    (oracle.sysman.vt.ovm.integration.api.NetworkManager) EMOVMIntegrationService.getInstance ().getManagerById ("network");
      if (null != manager) {
	result.getJobs().addAll(manager.createVnicRange(oui, start, end).getJobs());
      }
    } catch (EMOVMCommunicationServiceException cex) {
     throw new VirtualizationException (cex, cex.getJobs());
    }
    return result;
  }
  
  /**
   * Returns null when there is no manager. Otherwise it wraps whatever range attributes the
   * manager returns in a MacMgmtAttrsImpl.
   */
  public MacMgmtAttrs getVnicRange() throws VirtualizationException {
    oracle.sysman.vt.ovm.integration.api.NetworkManager manager = null;
    EMMacMgmtAttrs emMacMgmtAttrs = null;
    MacMgmtAttrs macMgmtAttrs = null;
    try {
      manager =
          (oracle.sysman.vt.ovm.integration.api.NetworkManager) EMOVMIntegrationService.getInstance ().getManagerById ("network");
      if (null != manager) {
	    emMacMgmtAttrs = manager.getVnicRange();
    	macMgmtAttrs = new MacMgmtAttrsImpl(emMacMgmtAttrs);
      }
    } catch (EMOVMCommunicationServiceException cex) {
     throw new VirtualizationException (cex);
    }
    return macMgmtAttrs;
  }
  
  /**
   * Submits a "CreateVNICRange" job with the OUI, start and end as ordinary variables set before
   * submission. It follows the same naming, error-wrapping and result-bean steps as the other
   * submit methods.
   */
  public EMJobInfoBean submitCreateVnicRangeJob(String ovmMgrName, String oui, String start, String end) throws VirtualizationException{
	EMJobInfoBean rtnVal = new EMJobInfoBean ();
	
	SimpleDateFormat sdf = new SimpleDateFormat ("yyyy-MM-dd_HH-mm-ss-S");
    String jobName = "EM-" + "CreateVnicRange-" + sdf.format (new Date ());
    try
    {
      Job createVnicRangeJob = Job.createForNew (jobName, "CreateVNICRange", "create VNIC Range job");

      // Add target first
      createVnicRangeJob.addTarget (new JobTarget (ovmMgrName, "oracle_vm_manager"));

      createVnicRangeJob.addVariable (new JobVariable ("mac_oui", oui));
      createVnicRangeJob.addVariable (new JobVariable ("mac_start", start));
      createVnicRangeJob.addVariable (new JobVariable ("mac_end", end));
      // Submit job
      VtJobManager.submitJob (createVnicRangeJob, true);

      String jobID = createVnicRangeJob.getExecutionId ();
      rtnVal.setJobID (jobID);
      rtnVal.setJobName (jobName);

    }
    catch (SQLException sqle)
    {

      throw new VirtualizationException (sqle);
    }
    catch (Exception e)
    {
      throw new VirtualizationException (e);
    }
    return rtnVal;
  }
  
}

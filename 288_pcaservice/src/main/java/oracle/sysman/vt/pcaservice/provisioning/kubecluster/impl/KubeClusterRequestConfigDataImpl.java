/*
 * Holds the settings of a Kubernetes cluster creation request: network choice, node sizes, worker
 * count, and the addressing mode (DHCP or network profile). generateResourceUsageSummary reads the
 * cluster defaults from the PCA and sizes the request from them. validateNetworkData checks the
 * destination target and the chosen backend network and profile against the networks that the
 * target reports. It also fills the three network-profile lookup maps, which the two map getters
 * then expose. Both methods first set the OMS read context for the PCA name, so setPcaName must be
 * called before either of them.
 */
package oracle.sysman.vt.pcaservice.provisioning.kubecluster.impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.sysman.emInternalSDK.core.provbmp.bmp.api.admin.NetworkProfile;
import oracle.sysman.emInternalSDK.vt.pcaservice.infrastructure.cluster.api.KubernetesDefaults;
import oracle.sysman.emInternalSDK.vt.pcaservice.provisioning.kubecluster.KubeClusterRequestConfigData;
import oracle.sysman.emInternalSDK.vt.pcaservice.provisioning.kubecluster.KubeClusterRequestInitMetadata;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.network.api.Network;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.network.api.NetworkManager;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.network.api.NetworkManagerFactory;
import oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.AssemblyNetwork;
import oracle.sysman.emInternalSDK.vt.service.request.api.DataFormat;
import oracle.sysman.emInternalSDK.vt.service.request.api.Request;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestMgmtException;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.sdkImpl.vt.pcaservice.common.api.exception.PcaVirtualizationException;
import oracle.sysman.sdkImpl.vt.service.common.api.exception.VirtualizationException;
import oracle.sysman.vt.pcaintegration.pojo.api.EMPCACommunicationServiceException;
import oracle.sysman.vt.pcaintegration.pojo.api.EMPCAIntegrationContext;
import oracle.sysman.vt.pcaservice.infrastructure.cluster.impl.KubernetesClusterManagerImpl;
import oracle.sysman.vt.service.request.impl.RequestConfigDataImpl;
import oracle.sysman.vt.service.request.impl.RequestImpl;
import oracle.sysman.vt.service.request.impl.ResourceUsageDetailsImpl;

/** The KubeClusterRequestConfigDataImpl extends the
 * RequestConfigDataImpl class
 *
 */
public class KubeClusterRequestConfigDataImpl extends RequestConfigDataImpl implements KubeClusterRequestConfigData {
   public static final String  INTERNET_ROUTABLE     = "Internet Routable";
   public static final String  NON_INTERNET_ROUTABLE = "Non Internet Routable";
   public static final String  RFC1918               = "RFC1918";
   public static final String  ANY_NETWORK_QOS_TYPE  = "Any_Network_QoS_Type";

   /**
    * Supplies the cluster name, so it must be set before getKubeClusterName is called.
    */
   private KubeClusterRequestInitMetadata initMetadata;

   private String              publicNetworkName;
   private String              repoName;
   private String              pcaName;
   private String              serverPoolName;
   private String              nwProfileUrn;
   private String              loadBalancerNwProfileUrn;
   private String              vrrp;
   private List<String>        ipAddressesUsed;
   /**
    * These two flags choose the sizing branch in generateResourceUsageSummary. isNwProfile also
    * turns on the profile checks in validateNetworkData.
    */
   private boolean             isDhcp;
   private boolean             isNwProfile;

   /**
    * The master and worker CPU and memory values are read only in the network-profile branch of
    * generateResourceUsageSummary. workerQty is read in both branches.
    */
   private int                 masterCpus;
   private int                 masterMemory;
   private int                 workerCpus;
   private int                 workerMemory;
   private int                 workerQty;

   private Map<AssemblyNetwork, String>   mapNetworkBackend;
   private Map<AssemblyNetwork, String>   mapAssemblyNetworkToQoS;

   // required in case of network profile
   private Map<String, List<String> >     networkProfileToPhysicalNetworksMap = new HashMap<String, List<String> > ();
   /**
    * Maps each profile URN string to its display name. It is rebuilt from scratch on every
    * validateNetworkData call.
    */
   private Map<String, String>            networkProfileURNToNameMap = new HashMap<String, String> ();
   /**
    * Maps the UUID of each network to its name, for networks whose isVirtualMachine() is true. The
    * first name seen for a UUID is kept.
    */
   private Map<String, String>            physicalNetworkIdToNameMap = new HashMap<String, String> ();
   /**
    * These are stored at the start of validateNetworkData, so they keep the passed values even
    * when validation then throws.
    */
   private String                         destinationTargetName;
   private String                         destinationTargetType;

   private static final Logger            LOGGER                        = Logger.getLogger(KubeClusterRequestConfigDataImpl.class);

   /**
    * Package-private, so instances are made only from this package, with their init metadata.
    */
   KubeClusterRequestConfigDataImpl (KubeClusterRequestInitMetadata initMetadata)
   {
      super();
      this.initMetadata = initMetadata;
   }

   /**
    * Returns the XML from saveRequestConfigAsXml whatever format is passed. If saving throws
    * RequestMgmtException, the error is logged and null is returned.
    */
   public String toString (DataFormat format)
   {

      String xml = null;
      try {
         xml = saveRequestConfigAsXml();
      } catch (RequestMgmtException re) {
         LOGGER.severe("Exception wile saving Request Config Data as XML.", re);
      }

      return xml;
   }

   @Override
   public String getKubeClusterName()
   {
      return initMetadata.getKubeClusterName();
   }

   /* (non-Javadoc)
    * @see oracle.sysman.vt.service.request.impl.RequestConfigDataImpl#getResourceUsageDetails()
    */
   protected ResourceUsageDetailsImpl[] getResourceUsageDetails()
   {
      return null;
   }

   @Override
   public KubeClusterRequestInitMetadata getInitMetadata()
   {
      return initMetadata;
   }

   void setInitMetadata (KubeClusterRequestInitMetadata initMetadata)
   {
      this.initMetadata = initMetadata;
   }

   /**
    * Builds the memory, CPU, VM, static IP and storage totals for the request, using the PCA
    * Kubernetes defaults. The DHCP branch is tried first, so if both flags are set the DHCP sizing
    * wins. If neither flag is set, only a storage entry of 0 is added.
    */
   public Request.ResourceUsageSummary generateResourceUsageSummary ()
   {
      final RequestImpl.ResourceUsageSummaryImpl summary = new RequestImpl.ResourceUsageSummaryImpl();
      long                      storage     = 0;
      int                       memory      = -1;
      int                       cpu         = -1;

      //initialize the cluster manager.
      KubernetesClusterManagerImpl clusterMgr = new KubernetesClusterManagerImpl();
      KubernetesDefaults def = null;
      try {
          // The read context must point at this PCA before the defaults are fetched.
          EMPCAIntegrationContext.setOMSReadContext(getPcaName(), "oracle_vcamachine");
         def = clusterMgr.showKubernetesDefaults( );
      } catch (PcaVirtualizationException | EMPCACommunicationServiceException e) {
         LOGGER.severe("Exception while getting defaults.", e);
         // A failure is fatal only when a branch below would read the defaults. With neither flag
         // set, def stays null but is never used.
         if (isDhcp() || isNwProfile()) {
            throw new IllegalStateException("Unable to get Kubernetes cluster defaults.", e);
         }
      }

      if (isDhcp()) {
         // A worker count of 0 means the PCA default worker count is used instead.
         int workers = (this.getWorkerQty() != 0) ? this.getWorkerQty() : def.getKubernetesDefaultWorkerNodes();
         // Sized from default node sizes, e.g. 3 masters at 16 plus 2 workers at 8 gives 64 memory.
         memory = (def.getKubernetesDefaultMasterNodes() * def.getKubernetesDefaultMasterMemory()) + (workers * def.getKubernetesDefaultWorkerMemory());
         cpu    = (def.getKubernetesDefaultMasterNodes() * def.getKubernetesDefaultMasterCpu()) + (workers * def.getKubernetesDefaultWorkerCpu());
         summary.setAmtMemory(memory);
         summary.setNumCPUs(cpu);

         if (this.getWorkerQty() != 0) {
            summary.setNumGuestVMs(def.getKubernetesDefaultMasterNodes() + this.getWorkerQty());
         } else {
            summary.setNumGuestVMs(def.getKubernetesDefaultMasterNodes() + def.getKubernetesDefaultWorkerNodes());
         }

         // DHCP requests reserve a single static IP, whatever the node count.
         summary.setNumStaticIPs(1);

         // Each node is counted at 51200, e.g. 3 masters and 2 workers give 256000. This uses the
         // same worker count as the VM count.
         storage = def.getKubernetesDefaultMasterNodes() * 51200L + workers * 51200L;
      } else if (isNwProfile( )) {
         // Master nodes are counted from the PCA defaults but sized from this request. For
         // example, 3 default masters at 16 plus 2 workers at 8 gives 3*16 + 2*8 = 64 memory.
         summary.setAmtMemory(this.getWorkerQty() * this.getWorkerMemory() + def.getKubernetesDefaultMasterNodes() * this.getMasterMemory());
         summary.setNumCPUs(this.getWorkerQty() * this.getWorkerCpus() + def.getKubernetesDefaultMasterNodes() * this.getMasterCpus());
         summary.setNumGuestVMs(def.getKubernetesDefaultMasterNodes() + this.getWorkerQty());
         // Reserves one IP per node plus one more. For example, 3 masters and 2 workers need 6
         // static IPs.
         summary.setNumStaticIPs (def.getKubernetesDefaultMasterNodes() + this.getWorkerQty() + 1);
         // Charges 51200 per node as in the DHCP branch, but the worker count here is taken as
         // set, with no fallback to the default.
         storage = (this.getWorkerQty() * 51200L) + (def.getKubernetesDefaultMasterNodes() * 51200L);
      }
      // A storage entry is always added, with 0 when no branch ran.
      summary.getStorage( ).addStorage(false,  "", storage);
      return summary;
   }

   /**
    * Checks the destination target, the backend network name and, in network-profile mode, the
    * chosen profile. A VirtualizationException is thrown for the first check that fails. Along the
    * way it rebuilds the profile maps from the networks that the target reports.
    */
   public void validateNetworkData(String destinationTargetNameParam,
                  String destinationTargetTypeParam)
                  throws VirtualizationException, RequestMgmtException
   {
      // If target name is blank
      this.destinationTargetName = destinationTargetNameParam;
      this.destinationTargetType = destinationTargetTypeParam;
      if (destinationTargetName == null
                     || destinationTargetName.trim( ).length( ) == 0) {
         LOGGER.severe(
                         "Destination target name is null or empty.",
                         new Object[0]);
         throw new VirtualizationException("Destination target name is null or empty.");
      }

      // If target type is blank
      if (destinationTargetType == null
                     || destinationTargetType.trim( ).length( ) == 0) {
         LOGGER.severe(
                         "Destination target type is null or empty.",
                         new Object[0]);
         throw new VirtualizationException("Destination target type is null or empty.");
      }

      // Set OMS context.
      try {
         // Sets the read context for this PCA so that the network lookup below runs against it. A
         // communication failure is rethrown as VirtualizationException.
         EMPCAIntegrationContext.setOMSReadContext(getPcaName(), "oracle_vcamachine");

      } catch (EMPCACommunicationServiceException ex) {
         LOGGER.severe("Error while setting OMS Read Context.", ex);
         throw new VirtualizationException("Error while setting OMS Read Context.", ex);
      }

      // Get list of networks.
      networkProfileURNToNameMap.clear();
      networkProfileToPhysicalNetworksMap.clear();
      physicalNetworkIdToNameMap.clear( );
      final NetworkManager nwManager = NetworkManagerFactory.getInstance( )
                     .getNetworkManager( );
      final List<Network> physicalNetworks = nwManager.getNetworksOfTarget(destinationTargetName, destinationTargetType, null);

      if (destinationTargetName != null) {
         // Gathers every profile attached to any of the target's networks. A profile attached to
         // several networks appears several times in this list.
         final List<NetworkProfile> networkProfiles = new ArrayList<NetworkProfile>( );
         for (Network physicalNetwork : physicalNetworks) {
             if (physicalNetwork.getNetworkProfiles() != null && physicalNetwork.getNetworkProfiles().size( ) >0) {
                 networkProfiles.addAll( physicalNetwork.getNetworkProfiles( ) );
             }
         }
         if (networkProfiles != null && networkProfiles.size( ) > 0) {
             for (NetworkProfile netProf : networkProfiles) {
                 networkProfileURNToNameMap.put(netProf.getUrn( ).toString( ), netProf.getName( ));
                 // Keyed by profile name, not URN, so profiles that share a name share one list.
                 // Each repeat of a profile replaces the list with a fresh one, and the inner loop
                 // then refills it with the same UUIDs.
                 networkProfileToPhysicalNetworksMap.put(netProf.getName( ), new ArrayList<String>( ));
                 if (physicalNetworks != null) {
                     for (Network nw : physicalNetworks) {
                         // Only networks whose isVirtualMachine() is true are recorded or linked
                         // to profiles.
                         if (!nw.isVirtualMachine( )) {
                             continue;
                         }
                         String networkName = nw.getNetworkName( );
                         String networkId = nw.getUUID( );
                         if (physicalNetworkIdToNameMap.get(networkId) == null) {
                             physicalNetworkIdToNameMap.put(networkId, networkName);
                         }
                         List<NetworkProfile> netProfiles = nw.getNetworkProfiles( );
                         if (netProfiles != null && netProfiles.size( ) >0) {
                             for (NetworkProfile nProf : netProfiles) {
                                 // Profiles are matched by name. Each matching network UUID is
                                 // appended to that profile's list.
                                 if (nProf.getName( ).equals(netProf.getName( ))) {
                                     networkProfileToPhysicalNetworksMap.get(netProf.getName( )).add(networkId);
                                 }
                             }
                         }
                     }
                 }
             }
         }
      }

      boolean validBackendNwname = false;
      // The backend name is checked against all of the target's networks, including those skipped
      // by the isVirtualMachine filter above.
      for (Network aNetwork : physicalNetworks) {
         // No match is possible if no public network name was set.
         if (this.getPublicNetworkName( ) != null && this.getPublicNetworkName( ).equals(aNetwork.getNetworkName( ))) {
             validBackendNwname = true;
             break;
         }
      }

      if (!validBackendNwname) {
         LOGGER.severe(
                         "Backend network name : " + this.getPublicNetworkName( )
                                        + " specified in Request does nto represent a valid, existing network in the setup environment.",
                                        new Object[0]);
         throw new VirtualizationException(
                         "Backend network name : " + this.getPublicNetworkName( )
                                        + " specified in Request does nto represent a valid, existing network in the setup environment.");
      }

      // at this point validation of backend is done, lets validate
      // network profile if applicable
      if (this.isNwProfile( )) {
         if (this.getNwProfileUrn( ) == null) {
            LOGGER.severe(
                            "Request  Network profile IP assignment type but no network profile chosen.",
                            new Object[0]);
            throw new VirtualizationException(
                            "Request  Network profile IP assignment type but no network profile chosen.");
         }
         if (networkProfileURNToNameMap == null
                        || networkProfileURNToNameMap.size( ) == 0) {
            LOGGER.severe(
                            "Request Network profile assigned but there are no Network Profiles defined in the Setup.",
                            new Object[0]);
            throw new VirtualizationException(
                            "Request has Network profile assigned but there are no Network Profiles defined in the Setup.");
         }

         // The URN is resolved to a name first, because the network list is keyed by profile name.
         String networkProfileDisplayName = networkProfileURNToNameMap.get(this.getNwProfileUrn( ));
         if (networkProfileDisplayName == null || networkProfileDisplayName.trim( ).length( ) == 0) {
             LOGGER.severe("Error: Request config data has non-existent network profile : " + this.getNwProfileUrn().toString(), new Object[0]);
             throw new VirtualizationException("Error: Request config data has non-existent network profile : " + this.getNwProfileUrn().toString());
         }
         if (networkProfileToPhysicalNetworksMap == null) {
            LOGGER.severe( "Request has Network profile : " + networkProfileDisplayName + " but there are no Network Profiles associated with any backend network.",new Object[0]);
            throw new VirtualizationException("Request has  Network profile : " + networkProfileDisplayName + " but there are no Network Profiles associated with any backend network.");
         }

         List<String> associatedBackendNetworkIds = networkProfileToPhysicalNetworksMap.get(networkProfileDisplayName);
         if (associatedBackendNetworkIds == null || associatedBackendNetworkIds.size( ) == 0) {
             LOGGER.severe( "Request has Network profile : " + networkProfileDisplayName + "  but there are no associated backend networks for this profile.", new Object[0]);
             throw new VirtualizationException("Request has Network profile : " + networkProfileDisplayName + "  but there are no associated backend networks for this profile.");
         }
      }

   }

   /**
    * @return networkProfileToPhysicalNetworksMap
    */
   public Map<String, List<String>> getNetworkProfileToPhysicalNetworksMap ()
   {
      return networkProfileToPhysicalNetworksMap;
   }

   /**
    * @return Network Profile URN to Name Map
    */
   public Map<String, String> getNetworkProfileURNToNameMap ()
   {
      return networkProfileURNToNameMap;
   }

   public String getPublicNetworkName ()
   {
      return publicNetworkName;
   }

   public void setPublicNetworkName (String networkName)
   {
      this.publicNetworkName = networkName;
   }

   public String getRepoName ()
   {
      return repoName;
   }

   public void setRepoName (String repoName)
   {
      this.repoName = repoName;
   }

   @Override
   public String getPcaName ()
   {
      return pcaName;
   }

   public void setPcaName (String Name)
   {
      this.pcaName = Name;
   }

   public String getServerPoolName ()
   {
      return serverPoolName;
   }

   public void setServerPoolName (String serverPoolName)
   {
      this.serverPoolName = serverPoolName;
   }

    public String getNwProfileUrn ()
    {
       return nwProfileUrn;
    }

    public void setNwProfileUrn (String nwProfileUrn)
    {
       this.nwProfileUrn = nwProfileUrn;
    }

    public String getLoadBalancerNwProfileUrn ()
    {
       return loadBalancerNwProfileUrn;
    }

    public void setLoadBalancerNwProfileUrn (String Urn)
    {
       this.loadBalancerNwProfileUrn = Urn;
    }

    public String getVrrp ()
    {
       return vrrp;
    }

    public void setVrrp (String v)
    {
       this.vrrp = v;
    }

    public List<String> getIpAddressesUsed ()
    {
       return ipAddressesUsed;
    }

    public void setIpAddressesUsed (List<String> ips)
    {
       this.ipAddressesUsed = ips;
    }

    public void setMasterCpus (int cpus)
    {
       this.masterCpus = cpus;
    }

    public int getMasterCpus ()
    {
       return this.masterCpus;
    }

    public void setMasterMemory (int memory)
    {
       this.masterMemory = memory;
    }

    public int getMasterMemory ()
    {
       return this.masterMemory;
    }

    public void setWorkerCpus (int cpus)
    {
       this.workerCpus = cpus;
    }

    public int getWorkerCpus ()
    {
       return this.workerCpus;
    }

    public void setWorkerMemory (int memory)
    {
       this.workerMemory = memory;
    }

    public int getWorkerMemory ()
    {
       return this.workerMemory;
    }

    public void setWorkerQty (int qty)
    {
       this.workerQty = qty;
    }

    public int getWorkerQty ()
    {
       return this.workerQty;
    }

    public boolean isDhcp ()
    {
       return this.isDhcp;
    }

    public void setDhcp (boolean val)
    {
       this.isDhcp = val;
    }

    @Override
    public boolean isNwProfile ()
    {
       return this.isNwProfile;
    }

    public void setNwProfile (boolean val)
    {
       this.isNwProfile = val;
    }
}

/*
 * Backs a virtual server details page: it loads one Nimbula instance's configuration, state,
 * networks, storage volumes, snapshots and SSH keys, and submits network attach, detach and edit
 * requests for it. Loading runs through readVirtualServerConfig, reached from setTargetName or
 * from initializeData and reset, and only once target type and target name are both set. The
 * target name is split at its first '/' into site and instance name, which the live lookups and
 * the three request methods need. Most data comes from repository tables keyed by the target name;
 * reservations and shut-down network data come from the virtualization services.
 */
package oracle.sysman.vi.iaasconsole.ui.target.vserver;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.faces.model.SelectItem;

import oracle.sysman.emInternalSDK.cfw.core.CfwContext;
import oracle.sysman.emInternalSDK.cfw.core.entity.CfwServiceInstance;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestAction;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestContext;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestDetails;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestException;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestManager;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestManagerFactory;
import oracle.sysman.emInternalSDK.cfw.core.servicetemplate.ServiceTemplateConfiguration;
import oracle.sysman.emInternalSDK.cfw.core.value.ValueDescriptor;
import oracle.sysman.emInternalSDK.cfw.core.value.ValueHolder;
import oracle.sysman.emInternalSDK.vi.service.ViServiceException;
import oracle.sysman.emInternalSDK.vi.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vi.service.infrastructure.network.api.NetworkManager;
import oracle.sysman.emInternalSDK.vi.service.infrastructure.network.api.NetworkManagerFactory;
import oracle.sysman.emInternalSDK.vi.service.infrastructure.network.api.VEthernet;
import oracle.sysman.emInternalSDK.vi.service.infrastructure.network.api.VnetReservation;
import oracle.sysman.emInternalSDK.vi.service.infrastructure.storage.api.StorageVolume;
import oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.VirtualNICConfiguration;
import oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.nimbula.api.NimbulaInstance;
import oracle.sysman.emInternalSDK.vi.service.target.TargetManagerFactory;
import oracle.sysman.emInternalSDK.vi.service.target.virtualserver.api.VirtualServerManager;
import oracle.sysman.emInternalSDK.vi.service.util.SdkViTargetUtil;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.target.AssocInstance;
import oracle.sysman.emSDK.core.target.EntityException;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.model.EMObject;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vi.iaas.pojo.service.OrchestrationService;
import oracle.sysman.vi.iaasconsole.ui.home.network.NetworkInfo;
import oracle.sysman.vi.iaasconsole.ui.target.vserver.tables.ColAttrsString;
import oracle.sysman.vi.iaasconsole.ui.target.vserver.tables.SnapshotCols;
import oracle.sysman.vi.iaasconsole.ui.util.Utils;

import org.codehaus.jettison.json.JSONObject;

public class NimbulaVserverDetailsModel extends EMObject
{
  /* Nimbula instance name (after the site) */
  private String vmInstanceName;
  
  /* Nimbula orchestration name (after the site) */
  private String orchestrationName;

  /* Target display name */
  private String targetDisplayName;

  private String  targetName;
  private String  targetType;
  /**
   * Site part of the target name, before the first '/'; the network jobs prefix it to the
   * orchestration name, with no separator, to name the orchestration service instance.
   */
  private String  nimbulaSite;
  private Map     returnParamMap;
  private String  hostName;
  private String  cpus;
  private String  ram;
  private String  storage;
  private String  shape;
  private String  label;
  private String  image;
  private String  quota;
  private String  vncUrl;
  private String  ipAddress;
  private String  instanceState;
  private String  instanceDisplayState;
  /**
   * Set in the finally block of readVirtualServerConfig, so true means a load was attempted,
   * including one that failed and showed the error dialog.
   */
  private boolean vsConfigRead;
  
  /**
   * Read-only network rows. They come from a separate getNetworkInfo call than editVCables, so
   * changes to the edit form's entries do not touch these objects.
   */
  private List<NetworkInfo> vcables;

  /**
   * Networks for the edit form. readVirtualServerConfig rebuilds each entry's IP selector to list
   * the current address first, then the vnet's unused reservations.
   */
  private List<NetworkInfo> editVCables;

  private String           status;
  private String           jnlpFileName;
  private List<SnapshotCols> availableSnapshotList = null;

  private List<StorageVolume> attachedStorageVolumes;
  
  /**
   * Size of sshKeys as text; it is only updated when the SSH key query succeeds.
   */
  private String               sshKeyCount;
  private List<ColAttrsString> sshKeys;

  /**
   * True when the repository reports the site as managed by Exalogic. It is set at the end of a
   * successful load, so an earlier failure leaves the previous value.
   */
  private boolean exalogic = false;

  /**
   * These metric and column names are only handed out by the upper-case getters near the end of
   * the class.
   */
  private final String HOST_TARGET_TYPE             = "host";
  private final String CPUUTIL_METRIC_NAME          = "Load";
  private final String CPUUTIL_COLUMN_NAME          = "cpuUtil";
  private final String MEM_USED_COLUMN_NAME         = "memUsedPct";
  private final String TTL_NETWORK_TP_METRIC_NAME   = "NetworkSummary";
  private final String TTL_NETWORK_TP_COLUMN_NAME   = "totalNetworkThroughPut";
  private final String TTL_DISK_IO_METRIC_NAME      = "DiskActivitySummary";
  private final String TTL_DISK_IO_COLUMN_NAME      = "totiosmade";

  /**
   * Association name used to find the host that deploys this virtual server.
   */
  private static final String HOST_VS_ASSOCIATION_DEPLOYS = "deploys";
  private static final String ORACLE_SERVER_VIRTUAL       = "oracle_si_virtual_server";
  /**
   * getVirtualServerConfig reads the columns by position: 1 CPUs, 2 memory in MB, 3 shape, 4
   * label, 5 quota, 6 VNC URL, 7 IP address, 8 image, 9 storage.
   */
  private static final String GET_VSERVER_TARGET_CONFIG_INFO =
    " select c.ALLOCATED_CPU, c.ALLOCATED_MEMORY_MB, c.shape, " +
    "c.label, c.quota, c.vnc_url, c.IP_ADDRESS,c.image,c.allocated_storage_gb from " +
    " GP_VI_OSV_CFG_DETAILS c " +
    " where c.CM_TARGET_NAME = ? ";
  
  private static final String GET_VSERVER_SNAPSHOT_CONFIG_INFO = 
    " select c.NAME, c.STATE, c.MACHINE_IMAGE " +
    "from GP_VI_NM_OSV_SNAPSHOT_CFG c " +
    "where c.CM_TARGET_NAME = ? ";

  private static final String GET_VSERVER_SSHKEY_CONFIG_INFO =
    " select c.NAME, c.PUBLIC_KEY " +
    "from GP_VI_NM_OSV_SSHKEYS_CFG c " +
    "where c.CM_TARGET_NAME = ? ";

  /**
   * getNetworkInfo reads columns 1 to 9 by position; columns 5 to 8 hold yes/no flags and column 9
   * holds the vnet reservation name.
   */
  private static final String GET_VCABLES_FOR_INSTANCE = "select v.VNET,v.TYPE,v.IP_ADDRESS,v.HOSTNAME,v.PRIMARY_HOST,v.DEFAULT_GATEWAY,v.SYMMETRIC_ROUTING," +
                                                         "v.PROVIDER_ROLE,v.VNET_RESERVATION from GP_VI_NM_OSV_VCABLE_CFG v where v.CM_TARGET_NAME = ? ";
  
  private static final String GET_VSERVER_VOLUMES_INFO = 
    " select c.STORAGE_VOL_NAME, c.STATE, c.VOL_SIZE " +
    "from GP_VI_NM_OSV_STORAGE_CFG c " +
    "where c.CM_TARGET_NAME = ? ";

  /**
   * Reads the latest collected State metric of the virtual server; getNimbulaInstanceState keeps
   * the last row returned.
   */
  private static final String GET_VSERVER_TARGET_STATE =
    "select value from gc_metric_str_values_latest " + 
    "where entity_type = 'oracle_si_virtual_server' and metric_column_name = 'State' " + 
    "and entity_name = ?";

  // Resource keys of the translated virtual server states
  private static final String queued           = "VM_QUEUED";
  private static final String initializing     = "VM_INITIALIZING";
  private static final String starting         = "VM_STARTING";
  private static final String running          = "VM_RUNNING";
  private static final String paused           = "VM_PAUSED";
  private static final String stopping         = "VM_STOPPING";
  private static final String stopped          = "VM_STOPPED";
  private static final String unreachable      = "VM_UNREACHABLE";
  private static final String error            = "VM_ERROR";
  private static final String suspending       = "VM_SUSPENDING";
  private static final String suspended        = "VM_SUSPENDED";
  private static final String shutting_down    = "VM_SHUTTING_DOWN";
  private static final String shut_down        = "VM_SHUT_DOWN";
  private static final String deleted          = "VM_DELETED";
  
  /**
   * Parallel to vserverStatesKeys by index. The constructors pair the two arrays, so both must
   * keep the same length and order.
   */
  private static final String[] vserverStates =  {queued, initializing, starting, running, paused, stopping, stopped, unreachable, error, suspending, suspended, shutting_down, shut_down, deleted};
  /**
   * Raw state values as stored in the State metric. For example, "shut_down" is the value
   * getNetworkInfo compares against.
   */
  private static final String[] vserverStatesKeys =  {"queued", "initializing", "starting", "running", "paused", "stopping", "stopped", "unreachable", "error", "suspending", "suspended", "shutting_down", "shut_down", "deleted"};
  /**
   * Maps a raw state such as "running" to its resource key "VM_RUNNING", from which
   * instanceDisplayState is built.
   */
  private Map<String, String> vserverStatesMap;

  private static final Logger logger =
    Logger.getLogger(NimbulaVserverDetailsModel.class);
  
  /**
   * Only builds the state map; nothing is loaded until target type and name are set.
   */
  public NimbulaVserverDetailsModel()
  {
    this.vserverStatesMap = new HashMap<String, String>();
    for (int i = 0; i < vserverStates.length; i++) {
      this.vserverStatesMap.put(vserverStatesKeys[i], vserverStates[i]);
    }
  }

  /**
   * Stores the orchestration and instance names used by the network jobs. A later load from a
   * target name overwrites vmInstanceName with the part starting at the first '/'.
   */
  public NimbulaVserverDetailsModel(String orchestrationName, String vmInstanceName)
  {
    this.vmInstanceName = vmInstanceName;
    this.orchestrationName = orchestrationName;  
 
    this.vserverStatesMap = new HashMap<String, String>();
    for (int i = 0; i < vserverStates.length; i++) {
      this.vserverStatesMap.put(vserverStatesKeys[i], vserverStates[i]);
    }
  }

  /**
   * Re-reads everything, but does nothing unless target type and target name are already set.
   * Existing field values are overwritten, not cleared first.
   */
  public void initializeData()
  {
    readVirtualServerConfig();    
  }
  
  /**
   * Runs the same full reload as initializeData.
   */
  public void reset()
  {
    this.initializeData();
  }

  @Override
  public String getTargetName()
  {
    return targetName;
  }

  @Override
  public void setTargetType(String targetType)
  {
    this.targetType = targetType;
  }

  @Override
  public String getTargetType()
  {
    return targetType;
  }

  public void setReturnParamMap(Map returnParamMap)
  {
    this.returnParamMap = returnParamMap;
  }

  public Map getReturnParamMap()
  {
    return returnParamMap;
  }

  /**
   * Builds one NetworkInfo per virtual network card. instanceState, targetName, nimbulaSite and
   * vmInstanceName must already be set; readVirtualServerConfig does this by reading the state and
   * splitting the name first. Any exception is logged with the target name and rethrown.
   */
  public List<NetworkInfo> getNetworkInfo() throws Exception {

    ResultSet rs = null;
    PreparedStatement stmt = null;
    List<NetworkInfo> vcables = new ArrayList<NetworkInfo>();

    try {
      // If the instance is shut down, network info is read from the virtual server manager
      if (!getInstanceState().equals("shut_down")) {
        // Repository path: one row per vcable of this target.
        stmt = EMExecutionContext.getExecutionContext().getConnection().prepareStatement(GET_VCABLES_FOR_INSTANCE);
        stmt.setString(1,targetName);
        rs = stmt.executeQuery();
        if (rs != null && rs.next()) {
          do {
            // Rows with no vnet, and rows for the /oracle/public/IPoIB-virt-admin network, are
            // left out of the list.
            if (rs.getString(1) != null && !rs.getString(1).equals("/oracle/public/IPoIB-virt-admin")) {
              // The single IP address column is passed as a one-element list.
              NetworkInfo vcable = new NetworkInfo(rs.getString(1),null,rs.getString(2), null,Arrays.asList(rs.getString(3)),null, rs.getString(4),false);
              String value = rs.getString(5);
              // Each flag is true only for "yes" in any letter case; "no", any other text and SQL
              // NULL all give false.
              vcable.setPrimaryHostname(value!=null? value.equalsIgnoreCase("yes"):false);
              value = rs.getString(6);
              vcable.setDefaultGateway (value!=null? value.equalsIgnoreCase("yes"):false);
              value = rs.getString(7);
              vcable.setNetworkRoute (value!=null? value.equalsIgnoreCase("yes"):false);
              value = rs.getString(8);
              vcable.setProviderRole (value!=null? value.equalsIgnoreCase("yes"):false);
              vcable.setVnetReservation (rs.getString(9));
              vcables.add(vcable);
            }
          } while (rs.next());
        }
      }
      else {
        // Shut-down path: the instance's NIC list is read live from the virtualization service for
        // this site.
        VirtualServerManager manager = TargetManagerFactory.getInstance().getVirtualServerManager();
        VirtualizationContext context = Utils.getVirtualizationContext(nimbulaSite);
        NimbulaInstance instance = manager.getVirtualServer(context, this.getVmInstanceName());
        // If the service returns no instance, an empty list is returned.
        if(instance != null) {
          Map<String, List<VnetReservation>> reservationMap = getUnUsedVnetReservation();
          List<? extends VirtualNICConfiguration> nics = instance.getVmConfig().getNicList();
          for ( VirtualNICConfiguration nic : nics ) {
            // A NIC is kept if it has a reservation, has no vnet, or is on any vnet other than the
            // admin network. An admin-network NIC is therefore kept only when it carries a
            // reservation.
            if (nic != null && (nic.getVnetReservation() != null
                  || nic.getVnet() == null || !nic.getVnet().equals("/oracle/public/IPoIB-virt-admin"))) {
              NetworkInfo network =  new NetworkInfo();
              network.setAutoGeneratedDNS(nic.getAutoGeneratedDNS());
              network.setDnsServersList(nic.getDns());
              network.setSearchDomainsList(nic.getSearchDomains());

              //Setting Network Values
              if(nic.getVnet()!=null && !nic.getVnet().equals("")) {
                network.setName(nic.getVnet());
              }
              else {
                // With no vnet name, the vnet is looked up from the reservation through the
                // network manager and the reservation name is recorded. A NIC with neither a vnet
                // nor a reservation leaves the name unset.
                if(nic.getVnetReservation()!=null && !nic.getVnetReservation().equals("")) {
                  NetworkManager nm = NetworkManagerFactory.getInstance().getNetworkManager();
                  VnetReservation vnetReservation = nm.getVnetReservation(context, nic.getVnetReservation());
                  network.setName(vnetReservation.getVnet());
                  network.setVnetReservation(nic.getVnetReservation());
                }
              }
              network.setDefaultGateway(nic.isDefaultGateway());
              network.setNetworkRoute(nic.isNetworkRoute());
              network.setProviderRole(nic.isProviderRole());
              network.setPrimaryHostname(nic.isPrimaryHostname());

              if ((null != reservationMap) && (reservationMap.size() > 0) && (reservationMap.containsKey(nic.getVnet()))) {
                for (VnetReservation reserv : reservationMap.get(nic.getVnet())) {
                  List<SelectItem> ipAddressesSelector = network.getIpAddressesSelector();
                  ipAddressesSelector.add(new SelectItem(reserv.getName(), reserv.getIp() + " (" + reserv.getName() + ")"));
                }
              }
              vcables.add(network);
            }
          }
        }
      }
    }
    catch (Exception sqe) {
      logger.severe("Failed to get VM Instance Network '" + targetName +
                    "' configuration information", sqe);
      throw sqe;
    }
    finally {
      JDBCUtil.close(stmt, rs);
    }
    
    return vcables;

  }

  public void setVmInstanceName(String vmInstanceName)
  {
    this.vmInstanceName = vmInstanceName;
  }

  public String getVmInstanceName()
  {
    return vmInstanceName;
  }

  /**
   * Submits the attach request in four steps: set the framework context, find the attach action of
   * the orchestration service, build a request context for the site's orchestration instance, then
   * fill its template values and pass it on. If no request context comes back, nothing is
   * submitted and no error is raised.
   */
  public void attachNetworkJob(List<String> networks) throws SQLException, RequestException,
                                                             Exception {
    List<ValueHolder> valueHolders = null;
    ValueDescriptor valueDescriptor = null;
    
    // Sets the connection, locale and user from the current execution context for the framework
    // calls that follow.
    CfwContext.setContext(
          EMExecutionContext.getExecutionContext().getConnection(),
          EMExecutionContext.getExecutionContext().getLocale(),
          EMExecutionContext.getExecutionContext().getEMUser());
  
    RequestManager reqMgr = RequestManagerFactory.getInstance().getRequestManager();

    RequestAction attachNetworkVMAction =
      reqMgr.getRequestAction("ORACLE_NIMBULA_ORCHESTRATION_SERVICE", "ATTACHNETWORKTOVIRTUALMACHINE");

    // The service instance name is the site and orchestration name joined directly. The same
    // string goes into the service_instance_name value below.
    CfwServiceInstance serviceInstance =
      new CfwServiceInstance(nimbulaSite + this.orchestrationName, "oracle_nimbula_orchestration");

    serviceInstance.setTargetGuid(Utils.getTargetGuid(nimbulaSite + this.orchestrationName, "oracle_nimbula_orchestration"));

    RequestContext requestContext =
      reqMgr.getRequestContext(serviceInstance, attachNetworkVMAction);
  
    if (requestContext != null)
    {
      RequestDetails requstDetails = requestContext.getCurrentRequestDetails();
      ServiceTemplateConfiguration stConf =
        requstDetails.getServiceConfiguration();
      
      if (stConf != null)
      {
        valueHolders = stConf.getConfiguration();

        // Each template value is matched by descriptor name; values with other names keep what the
        // template holds. A null configuration skips this loop, but the request is still
        // submitted.
        for (ValueHolder holder : valueHolders)
        {
          valueDescriptor = holder.getValueDescriptor();

          if ("service_instance_name".equals(valueDescriptor.getName()))
          {
            holder.setValue(nimbulaSite + this.orchestrationName);
            continue;
          }
          if ("vm_instance_name".equals(valueDescriptor.getName()))
          {
            holder.setValue(vmInstanceName);
            continue;
          }
          if ("vnet_names".equals(valueDescriptor.getName()))
          {
            // The vnet name list is passed through exactly as given.
            holder.setValue(networks);
            continue;
          }
          if ("site_name".equals(valueDescriptor.getName()))
          {
            holder.setValue(nimbulaSite);
          }
        }
      }
     
      OrchestrationService.orchestrationAction(requestContext);
  
    }

  }

  /**
   * Same steps as attachNetworkJob but with the detach action. The same four template values are
   * filled.
   */
  public void detachNetworkJob(List<String> networks) throws SQLException, RequestException,
                                                             Exception {
    List<ValueHolder> valueHolders = null;
    ValueDescriptor valueDescriptor = null;
    
    CfwContext.setContext(
          EMExecutionContext.getExecutionContext().getConnection(),
          EMExecutionContext.getExecutionContext().getLocale(),
          EMExecutionContext.getExecutionContext().getEMUser());
  
    RequestManager reqMgr = RequestManagerFactory.getInstance().getRequestManager();

    RequestAction attachNetworkVMAction =
      reqMgr.getRequestAction("ORACLE_NIMBULA_ORCHESTRATION_SERVICE", "DETACHNETWORKOFVIRTUALMACHINE");

    CfwServiceInstance serviceInstance =
      new CfwServiceInstance(nimbulaSite + this.orchestrationName, "oracle_nimbula_orchestration");

    serviceInstance.setTargetGuid(Utils.getTargetGuid(nimbulaSite + this.orchestrationName,
                                                      "oracle_nimbula_orchestration"));

    RequestContext requestContext =
      reqMgr.getRequestContext(serviceInstance, attachNetworkVMAction);
  
    if (requestContext != null)
    {
      RequestDetails requstDetails = requestContext.getCurrentRequestDetails();
      ServiceTemplateConfiguration stConf =
        requstDetails.getServiceConfiguration();
      
      if (stConf != null)
      {
        valueHolders = stConf.getConfiguration();

        for (ValueHolder holder : valueHolders)
        {
          valueDescriptor = holder.getValueDescriptor();

          if ("service_instance_name".equals(valueDescriptor.getName()))
          {
            holder.setValue(nimbulaSite + this.orchestrationName);
            continue;
          }
          if ("vm_instance_name".equals(valueDescriptor.getName()))
          {
            holder.setValue(this.vmInstanceName);
            continue;
          }
          if ("vnet_names".equals(valueDescriptor.getName()))
          {
            holder.setValue(networks);
            continue;
          }
          if ("site_name".equals(valueDescriptor.getName()))
          {
            holder.setValue(nimbulaSite);
          }
        }
      }
     
      OrchestrationService.orchestrationAction(requestContext);
      
    }

  }
  
  /**
   * Rebuilds the instance's whole NIC list from the edited networks and submits the instance as
   * JSON. The instance is fetched live first; if it is missing, an exception is thrown before
   * anything is submitted.
   */
  public void editNetworkJob(List<NetworkInfo> networks) throws SQLException, RequestException, Exception
  {
    List<ValueHolder> valueHolders = null;
    ValueDescriptor valueDescriptor = null;
    
    CfwContext.setContext(
          EMExecutionContext.getExecutionContext().getConnection(),
          EMExecutionContext.getExecutionContext().getLocale(),
          EMExecutionContext.getExecutionContext().getEMUser());
  
    RequestManager reqMgr = RequestManagerFactory.getInstance().getRequestManager();
    RequestAction attachNetworkVMAction = reqMgr.getRequestAction("ORACLE_NIMBULA_ORCHESTRATION_SERVICE", "EDITNETWORKVIRTUALMACHINE");
    CfwServiceInstance serviceInstance = new CfwServiceInstance(nimbulaSite + this.orchestrationName, "oracle_nimbula_orchestration");
    serviceInstance.setTargetGuid(Utils.getTargetGuid(nimbulaSite + this.orchestrationName, "oracle_nimbula_orchestration"));
    RequestContext requestContext = reqMgr.getRequestContext(serviceInstance, attachNetworkVMAction);
    
    List<VirtualNICConfiguration> nics = new ArrayList<VirtualNICConfiguration>();
    VirtualServerManager manager = TargetManagerFactory.getInstance().getVirtualServerManager();
    // The virtualization context here is built by the iaasjob Util class rather than Utils, but it
    // is also keyed by the site name.
    VirtualizationContext context = oracle.sysman.vi.iaasjob.pojo.command.Util.getVirtualizationContext(nimbulaSite);
    NimbulaInstance instance = manager.getVirtualServer(context, vmInstanceName);
    
    if (instance == null) {
      throw new Exception("Instance '" + vmInstanceName + "' not found.");
    }
  
    int index=0;
    String namePre = "";
    VirtualNICConfiguration nic ;
    // NICs are named by position (net0, net1 and so on), so list order decides the names.
    for (NetworkInfo net: networks) {
      namePre = "net"+index;
      boolean vnetReservationSelected = false;
      // A reservation counts as chosen when the selected value matches an item whose label has "("
      // after its first character. That is the "ip (name)" form built for reservations; the first
      // item built by readVirtualServerConfig is labelled with the address itself.
      for (SelectItem item : net.getIpAddressesSelector()) {
        if( item.getValue() != null && item.getValue().equals(net.getIpaddress()))
          if(item.getLabel().indexOf("(")>0){
            vnetReservationSelected = true;
          }
      }
      // A network that already carried a reservation keeps it when nothing was chosen. The
      // reservation name is copied into the IP address field so the branch below uses it.
      if (!vnetReservationSelected && null != net.getVnetReservation()) {
        vnetReservationSelected = true;
        net.setIpaddress(net.getVnetReservation());
      }
      if (vnetReservationSelected) {
        // Reservation NIC: no vnet name, and the IP field (a reservation name) as address. A null
        // value, or one equal to the localized NETWORK_AUTOMATIC text, becomes null.
        nic = new VirtualNICConfiguration(namePre, null, (net.getIpaddress()!=null) ? (!net.getIpaddress().equals(Utils.getResourceString("NETWORK_AUTOMATIC")) ? net.getIpaddress() : null ) : null,
                                          net.getDnsServersList(), net.getSearchDomainsList(), net.getDefaultGateway(), net.getPrimaryHostname(), net.getHostname(), net.getProviderRole(), net.getNetworkRoute());
      }
      else {
      // Plain NIC: bound to the vnet by name, with no address.
      nic = new VirtualNICConfiguration(namePre, net.getName(), null, net.getDnsServersList(), net.getSearchDomainsList(),
                                        net.getDefaultGateway(), net.getPrimaryHostname(), net.getHostname(), net.getProviderRole(), net.getNetworkRoute());
      }
      if(net.getAutoGeneratedDNS()!=null)
        nic.setAutoGeneratedDNS(net.getAutoGeneratedDNS());
      if(net.getVethernet()!=null)
        nic.setVethernet(new VEthernet(net.getVethernet(), null, null, null, null));
      nics.add(nic);
    }
    // Replaces the fetched instance's NIC list; the change is sent through the instance_json value
    // below.
    instance.getVmConfig().setNicList(nics);
    
    if (requestContext != null)
    {
      RequestDetails requstDetails = requestContext.getCurrentRequestDetails();
      ServiceTemplateConfiguration stConf = requstDetails.getServiceConfiguration();
      
      if (stConf != null)
      {
        valueHolders = stConf.getConfiguration();
        for (ValueHolder holder : valueHolders)
        {
          valueDescriptor = holder.getValueDescriptor();

          if ("service_instance_name".equals(valueDescriptor.getName()))
          {
            holder.setValue(nimbulaSite + this.orchestrationName);
            continue;
          }
          if ("vm_instance_name".equals(valueDescriptor.getName()))
          {
            holder.setValue(vmInstanceName);
            continue;
          }
          if ("instance_json".equals(valueDescriptor.getName()))
          {
            // The whole instance, including the new NIC list, is serialized. A null JSON object
            // sends a null value.
            JSONObject jsonObject = instance.toJSONObject();
            holder.setValue((null!=jsonObject)?jsonObject.toString():null);
            continue;
          }
          if ("site_name".equals(valueDescriptor.getName()))
          {
            holder.setValue(nimbulaSite);
          }
        }
      }
     
      OrchestrationService.orchestrationAction(requestContext);
      
    }
  
  }

  public void setOrchestrationName(String orchestrationName)
  {
    this.orchestrationName = orchestrationName;
  }

  public String getOrchestrationName()
  {
    return orchestrationName;
  }

  /**
   * Loads data only while no display name is set; once one is set, later calls just change the
   * name. A blank or missing display name falls back to the target name, as does a SQL failure of
   * the lookup. If the type is not yet set, the load is skipped; because a display name is now
   * set, later calls will not retry it, so initializeData must be used.
   */
  @Override
  public void setTargetName(String targetName)
  {
    this.targetName = targetName;

    if (null == this.targetDisplayName) {
      
      try { 
        this.targetDisplayName = oracle.sysman.vi.iaas.pojo.Util.getTargetDisplayName(targetName, ORACLE_SERVER_VIRTUAL);
        if (null == this.targetDisplayName || this.targetDisplayName.length() < 1) {
          this.targetDisplayName = targetName;
        }
        readVirtualServerConfig();
      }
      catch(SQLException e) {  
        logger.severe("Error getting the display name for target " + targetName, e);
        logger.fine("Setting targetDisplayName to targetName");
        this.targetDisplayName = targetName;
      }
    }

  }
  
  /**
   * Loads everything in a fixed order. Any exception stops the remaining steps, is logged, and
   * shows an error dialog with the VSERVER_CONFIG_ERROR text; fields loaded up to then stay as
   * they are.
   */
  private void readVirtualServerConfig()
  {
    try
    {
      if ((null != targetType) && (null != targetName))
      {
        // The state must be read before getNetworkInfo, which picks its data source by
        // instanceState.
        getVirtualServerConfig();
        getNimbulaInstanceState(this.targetName);
        // For "siteA/inst1" this gives vmInstanceName "/inst1" (slash kept) and nimbulaSite
        // "siteA". A name with no '/' throws here and ends in the error dialog. Both fields must
        // be set before the network and reservation lookups.
        this.vmInstanceName = this.targetName.substring(this.targetName.indexOf('/'));
        this.nimbulaSite = this.targetName.substring(0,this.targetName.indexOf('/'));
        this.vcables = getNetworkInfo();
        // A second call gives the edit form its own NetworkInfo objects.
        this.editVCables = getNetworkInfo();
        this.setAttachedStorageVolumes(getAttachedVolumes());

        //Build list of reserved IP address
        Map<String, List<VnetReservation>> reservationMap = getUnUsedVnetReservation();
        List<SelectItem> ipAddressesSelector = null;
        for(NetworkInfo network : this.editVCables) {
          ipAddressesSelector = new ArrayList<SelectItem>();
          // The first item is the current address, used as both value and label.
          ipAddressesSelector.add(new SelectItem(network.getIpaddress(), network.getIpaddress()));
          if ((null != reservationMap) && (reservationMap.size() > 0) && (reservationMap.containsKey((network.getName())))) {
            for (VnetReservation reserv : reservationMap.get(network.getName())) {
              ipAddressesSelector.add(new SelectItem(reserv.getName(), reserv.getIp() + " (" + reserv.getName() + ")"));
            }
          }
          network.setIpAddressesSelector(ipAddressesSelector);
        }
        
        // Host name, status and the JNLP file name "<targetName>.jnlp" are set next. The snapshot
        // and SSH key reads come after and can still fail the load.
        this.setHostName(getHostNameForVS(this.targetType, this.targetName));
        this.setStatus(Utils.getNimbulaTagetStatus(this.targetName, this.getTargetType()));
        this.setJnlpFileName(this.targetName + ".jnlp");
        
        getVirtualServerSnapshotConfig();
        getVirtualServerSshKeyConfig();
        exalogic = SdkViTargetUtil.isManagedByExalogic(EMExecutionContext.getExecutionContext().getConnection(), nimbulaSite);
        
      }
    }
    catch(Exception e)
    {
      logger.severe("Error getting the Nimbula site information for target " + this.targetName, e);
      String message = Utils.getResourceString("VSERVER_CONFIG_ERROR");
      AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, message, message, true, "emT:inlineMsgParentLayout");
      return;
    }
    finally 
    {
      this.vsConfigRead = true;
    }
    
    
  }

  /**
   * Replaces availableSnapshotList with one entry per snapshot row (name, state, machine image).
   * On a SQL error the list is left partly filled and the error is rethrown.
   */
  private void getVirtualServerSnapshotConfig()
    throws SQLException
  {
    ResultSet rs = null;
    PreparedStatement stmt = null;
    availableSnapshotList = new ArrayList<SnapshotCols>();

    try {
      stmt = getEMConnection().prepareStatement(GET_VSERVER_SNAPSHOT_CONFIG_INFO);
      stmt.setString(1, targetName);
      rs = stmt.executeQuery();
      if (rs != null) {
        while (rs.next()) {
          SnapshotCols snapItem = new SnapshotCols();
          snapItem.setName(rs.getString(1));
          snapItem.setState(rs.getString(2));
          snapItem.setMachineImage(rs.getString(3));
          availableSnapshotList.add(snapItem);
        }
      }
    } catch (SQLException sqe) {
      logger.severe("Failed to get Virtual Server Snapshot'" + targetName + "' configuration information", sqe);
      throw sqe;
    } finally {
      JDBCUtil.close(stmt, rs);
    }

  }

  /**
   * Same pattern for SSH keys: attribute 1 is the key name and attribute 2 the public key.
   * sshKeyCount is then set to the list size, for example "2" for two rows.
   */
  private void getVirtualServerSshKeyConfig()
    throws SQLException
  {
    ResultSet       rs    = null;
    PreparedStatement stmt  = null;
    sshKeys = new ArrayList<ColAttrsString>();
    
    try
    {
      stmt = getEMConnection().prepareStatement(GET_VSERVER_SSHKEY_CONFIG_INFO);
      stmt.setString(1,targetName);
      rs = stmt.executeQuery();
      if (rs != null)
      {
        while (rs.next())
        {
          ColAttrsString sshKeyItem = new ColAttrsString();
          sshKeyItem.setAttr1(rs.getString(1));
          sshKeyItem.setAttr2(rs.getString(2));
          sshKeys.add(sshKeyItem);
        }
      }
    }
    catch (SQLException sqe)
    {
      logger.severe("Failed to get Virtual Server Ssh Key'" + targetName +
                    "' configuration information", sqe);
      throw sqe;
    }
    finally
    {
      JDBCUtil.close(stmt,rs);
    }
    sshKeyCount = Integer.toString(sshKeys.size());
  }

  /**
   * Fetches every vnet reservation of the site under "/" and groups the unused ones by vnet name.
   * It returns null when the site has none, and an empty map when all are in use; callers check
   * for both. For r1 (vnetA, unused), r2 (vnetA, used) and r3 (vnetB, unused) the result is
   * {vnetA: [r1], vnetB: [r3]}.
   */
  private Map<String, List<VnetReservation>> getUnUsedVnetReservation() throws
                                                                                        ViServiceException, Exception {

    Map<String, List<VnetReservation>> mapReservations = null;

    // Group the unused vnet reservations of the site by vnet
    NetworkManager networkManager =
      NetworkManagerFactory.getInstance().getNetworkManager();
    List<VnetReservation> list =
      networkManager.getVnetReservations(Utils.getVirtualizationContext(nimbulaSite),
                                         "/");
    String vnet = null;
    if ((null != list) && (list.size() > 0)) {
      mapReservations = new HashMap<String, List<VnetReservation>>();
      for (VnetReservation reserv : list) {
        if (!reserv.getUsed()) {
          vnet = reserv.getVnet();
          if (mapReservations.containsKey(vnet)) {
            List<VnetReservation> tempList = mapReservations.get(vnet);
            tempList.add(reserv);
          } else {
            List<VnetReservation> tempList = new ArrayList<VnetReservation>();
            tempList.add(reserv);
            mapReservations.put(vnet, tempList);
          }
        }
      }
    }
    
    return mapReservations;
  }
  
  private Connection getEMConnection()
    throws SQLException
  {
    return EMExecutionContext.getExecutionContext().getConnection();
  }

  /**
   * Finds the host through "deploys" associations of this model's own target name. With several
   * associations the last one wins; no association, or a logged SQL or entity error, gives null.
   */
  private String getHostNameForVS(String targetType, String targetName)
  {
    String hostName = null;

    try
    {
      EntityManager em = EntityManager.instance();
      //Create a Manageable entity  
      ManageableEntity me =
        new ManageableEntity(targetType, this.getTargetName());

      Connection conn = getEMConnection();
      
      //Now get all the host association instances  
      List<AssocInstance> assocs =
        em.getAssociations(conn, me, HOST_VS_ASSOCIATION_DEPLOYS);
      if ((null == assocs) || (assocs.size() == 0))
      {
        hostName = null;
      }
      else
      {
        for (AssocInstance assoc : assocs)
        {
          hostName = assoc.getDestination().getName();
        }
      }
    }
    catch (SQLException sqe)
    {
      logger.severe("SQL Exception while getting the host name for target  " +
                    getTargetName(), sqe);
    }
    catch (EntityException ee)
    {
      logger.severe("Error getting the host name for target " + getTargetName(),
                    ee);
    }

    return hostName;
  }

  
  /**
   * Live state lookup that splits the name at the first '/' like readVirtualServerConfig. It sets
   * "unavailable"/"Unavailable" when the instance or its state is missing. If the lookup throws,
   * it logs and leaves both fields unchanged.
   */
  private void getNimbulaInstanceStatus(String name)
  {
    NimbulaInstance instance = null;

    try
    {
      VirtualServerManager manager =
        TargetManagerFactory.getInstance().getVirtualServerManager();
      instance =
          manager.getVirtualServer(Utils.getVirtualizationContext(name.substring(0,
                                                                                 name.indexOf("/"))),
                                                                  name.substring(name.indexOf("/")));
    }
    catch (Exception e)
    {
      logger.severe("Failed trying to get Nimbula Instance state!", e);
    
      return;
    }
    if ( (null != instance) && (null != instance.getState()) )
    {
        this.instanceState = instance.getState().getValue();
        this.instanceDisplayState = instance.getDisplayState();

    } else {
        this.instanceState="unavailable";
        this.instanceDisplayState = "Unavailable";
    }
    
  }

  /**
   * Reads the repository State metric. With several rows the last wins, and no row or an empty
   * value yields "unreachable". The display state is the localized text for the state's resource
   * key, for example "stopped" maps to VM_STOPPED.
   */
  private void getNimbulaInstanceState(String vserver) 
    throws SQLException
  {
    String state = null;
    ResultSet rs   = null;
    PreparedStatement stmt = null;
    Connection conn = null;
  
    try
    {
      conn = EMExecutionContext.getExecutionContext().getConnection();
      stmt = conn.prepareStatement(GET_VSERVER_TARGET_STATE);
      stmt.setString(1, vserver);
      rs = stmt.executeQuery();
      if (rs != null) {
        while (rs.next()) {
          state = rs.getString(1);
        }
      }
    }
    catch (SQLException sqe)
    {
    logger.severe("Failed to get Oracle VM Instance '" + vserver +
                  "' state information", sqe);
    throw sqe;
    }
    finally
    {
    JDBCUtil.close(stmt,rs);
    }
    if( (state== null) || state.isEmpty() ){
        this.instanceState = "unreachable";
    }
    else{
        this.instanceState = state;
    }
    this.instanceDisplayState = Utils.getResourceString(this.vserverStatesMap.get(this.instanceState));
  }
  
  /**
   * Fills CPUs, RAM, shape, label, quota, VNC URL, IP, image and storage from the config row. With
   * no row the fields keep their previous values, and SQL NULL numbers read as 0.
   */
  private void getVirtualServerConfig()
    throws SQLException
  {
    ResultSet       rs    = null;
    PreparedStatement stmt  = null;
    
    try
    {
      stmt = getEMConnection().prepareStatement(GET_VSERVER_TARGET_CONFIG_INFO);
      stmt.setString(1,targetName);
      rs = stmt.executeQuery();
      if (rs != null)
      {
        while (rs.next())
        {
          setCpus(Integer.toString(rs.getInt(1)));
          // Memory is truncated to whole MB, then integer-divided by 1024: 3584.0 gives 3, and
          // 1000 gives 0.
          setRam(Integer.toString((new Double(rs.getDouble(2))).intValue()/1024));
          setShape(rs.getString(3));
          setLabel(rs.getString(4));
          setQuota(rs.getString(5));        
          setVncUrl(rs.getString(6));
          setIpAddress(rs.getString(7));
          setImage(rs.getString(8));
          // Storage is kept as a decimal string, for example "100.0".
          setStorage(Double.toString(rs.getDouble(9)));
        }
      }
    }
    catch (SQLException sqe)
    {
      logger.severe("Failed to get Virtual Server '" + targetName +
                    "' configuration information", sqe);
      throw sqe;
    }
    finally
    {
      JDBCUtil.close(stmt,rs);
    }
  }
  
  /**
   * Returns one StorageVolume per row, with size from column 3 (NULL reads as 0) and status from
   * column 2. The list is empty when there are no rows.
   */
  private List<StorageVolume> getAttachedVolumes() 
    throws SQLException
  {
    ResultSet rs = null;
    PreparedStatement stmt = null;
    StorageVolume vol = null;
    List<StorageVolume> listAttachedVols = null;
  
    try
    {
      stmt = getEMConnection().prepareStatement(GET_VSERVER_VOLUMES_INFO);
      stmt.setString(1, targetName);
      rs = stmt.executeQuery();
      if (rs != null) {
        listAttachedVols = new ArrayList<StorageVolume>();
        while (rs.next()) {          
          vol = new StorageVolume(rs.getString(1), new Long(new Long(rs.getLong(3))), null);
          vol.setStatus(rs.getString(2));
          listAttachedVols.add(vol);
        }
      }
    }
    catch (SQLException sqe)
    {
    logger.severe("Failed to get Virtual Server '" + targetName +
                  "' Storage Volumes information", sqe);
    throw sqe;
    }
    finally
    {
      JDBCUtil.close(stmt, rs);
    }
    return listAttachedVols;
  }
  
  /**
   * Setting a display name before setTargetName stops that setter from loading data.
   */
  public void setTargetDisplayName(String targetDisplayName) {
    this.targetDisplayName = targetDisplayName;
  }
  
  public String getTargetDisplayName() {
    return this.targetDisplayName;
  }
  
  public void setHostName(String hostName)
  {
    this.hostName = hostName;
  }

  public String getHostName()
  {
    return hostName;
  }

  public void setCpus(String cpus)
  {
    this.cpus = cpus;
  }

  public String getCpus()
  {
    return cpus;
  }

  public void setRam(String ram)
  {
    this.ram = ram;
  }

  /**
   * RAM as computed in getVirtualServerConfig, counted in units of 1024 MB.
   */
  public String getRam()
  {
    return ram;
  }

  public void setShape(String shape)
  {
    this.shape = shape;
  }

  public String getShape()
  {
    return shape;
  }

  public void setLabel(String label)
  {
    this.label = label;
  }

  public String getLabel()
  {
    return label;
  }

  public void setQuota(String quota)
  {
    this.quota = quota;
  }

  public String getQuota()
  {
    return quota;
  }

  public void setVncUrl(String vncUrl)
  {
    this.vncUrl = vncUrl;
  }

  public String getVncUrl()
  {
    return vncUrl;
  }

  public void setIpAddress(String ipAddress)
  {
    this.ipAddress = ipAddress;
  }

  public String getIpAddress()
  {
    return ipAddress;
  }

  public void setInstanceState(String instanceState)
  {
    this.instanceState = instanceState;
  }

  /**
   * Raw state value such as "running" or "unreachable". getNetworkInfo switches to the live source
   * when it is "shut_down".
   */
  public String getInstanceState()
  {
    return instanceState;
  }

  public void setVsConfigRead(boolean vsConfigRead)
  {
    this.vsConfigRead = vsConfigRead;
  }

  /**
   * True after any load attempt, successful or not.
   */
  public boolean isVsConfigRead()
  {
    return vsConfigRead;
  }

  public void setStatus(String status)
  {
    this.status = status;
  }

  public String getStatus()
  {
    return status;
  }

  public void setJnlpFileName(String jnlpFileName)
  {
    this.jnlpFileName = jnlpFileName;
  }

  /**
   * Target name with ".jnlp" appended, set during a load.
   */
  public String getJnlpFileName()
  {
    return jnlpFileName;
  }

  public void setNimbulaSite(String nimbulaSite)
  {
    this.nimbulaSite = nimbulaSite;
  }

  public String getNimbulaSite()
  {
    return nimbulaSite;
  }

  public void setVcables(List<NetworkInfo> vcables)
  {
    this.vcables = vcables;
  }

  public List<NetworkInfo> getVcables()
  {
    return vcables;
  }

  public void setEditVCables(List<NetworkInfo> editVCables)
  {
    this.editVCables = editVCables;
  }

  public List<NetworkInfo> getEditVCables()
  {
    return editVCables;
  }

  public void setAvailableSnapshotList(List<SnapshotCols> availableSnapshotList)
  {
    this.availableSnapshotList = availableSnapshotList;
  }

  public List<SnapshotCols> getAvailableSnapshotList()
  {
    return availableSnapshotList;
  }

  public void setStorage(String storage)
  {
    this.storage = storage;
  }

  public String getStorage()
  {
    return storage;
  }

  public void setImage(String image)
  {
    this.image = image;
  }

  public String getImage()
  {
    return image;
  }

  /**
   * Each constant getter returns the fixed metric or column name declared at the top.
   */
  public String getHOST_TARGET_TYPE()
  {
    return HOST_TARGET_TYPE;
  }

  public String getCPUUTIL_METRIC_NAME()
  {
    return CPUUTIL_METRIC_NAME;
  }

  public String getCPUUTIL_COLUMN_NAME()
  {
    return CPUUTIL_COLUMN_NAME;
  }

  public String getMEM_USED_COLUMN_NAME()
  {
    return MEM_USED_COLUMN_NAME;
  }

  public String getTTL_NETWORK_TP_METRIC_NAME()
  {
    return TTL_NETWORK_TP_METRIC_NAME;
  }

  public String getTTL_NETWORK_TP_COLUMN_NAME()
  {
    return TTL_NETWORK_TP_COLUMN_NAME;
  }

  public String getTTL_DISK_IO_METRIC_NAME()
  {
    return TTL_DISK_IO_METRIC_NAME;
  }

  public String getTTL_DISK_IO_COLUMN_NAME()
  {
    return TTL_DISK_IO_COLUMN_NAME;
  }

  public void setAttachedStorageVolumes(List<StorageVolume> attachedStorageVolumes)
  {
    this.attachedStorageVolumes = attachedStorageVolumes;
  }

  public List<StorageVolume> getAttachedStorageVolumes()
  {
    return attachedStorageVolumes;
  }

  public void setInstanceDisplayState(String instanceDisplayState)
  {
    this.instanceDisplayState = instanceDisplayState;
  }

  /**
   * Localized state text set by getNimbulaInstanceState.
   */
  public String getInstanceDisplayState()
  {
    return instanceDisplayState;
  }
  
  public void setSshKeyCount(String sshKeyCount)
  {
    this.sshKeyCount = sshKeyCount;
  }

  /**
   * Count as text, equal to the size of getSshKeys after a successful load.
   */
  public String getSshKeyCount()
  {
    return sshKeyCount;
  }

  public void setSshKeys(List<ColAttrsString> sshKeys)
  {
    this.sshKeys = sshKeys;
  }

  public List<ColAttrsString> getSshKeys()
  {
    return sshKeys;
  }

  public void setExalogic(boolean exalogic)
  {
    this.exalogic = exalogic;
  }

  /**
   * Whether the site is managed by Exalogic, as reported during the last successful load.
   */
  public boolean isExalogic()
  {
    return exalogic;
  }
}

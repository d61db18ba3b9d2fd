/*
 * Backs a details page for one virtual machine instance in a compute site. Most getters read from
 * a view-scoped model that getModel resolves on every call. The snapshot, power, storage and shape
 * actions submit jobs through the request framework. Each one sets a request context on the
 * execution connection and gets the orchestration service instance named by the site name joined
 * to the orchestration name. It then submits one operation, shows a confirmation or error dialog,
 * and removes the context in finally. Table selections held in bound RichTable components supply
 * snapshot names and row indexes into the model's lists, and the shape list is cached after its
 * first successful load.
 */
package oracle.sysman.vi.iaasconsole.ui.target.vserver;

import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.URI;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.event.FacesEvent;
import javax.faces.model.SelectItem;

import oracle.adf.controller.TaskFlowId;
import oracle.adf.view.rich.component.rich.RichPopup;
import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.adf.view.rich.component.rich.fragment.RichRegion;
import oracle.adf.view.rich.event.PopupCanceledEvent;
import oracle.sysman.emInternalSDK.cfw.core.CfwContext;
import oracle.sysman.emInternalSDK.cfw.core.entity.CfwServiceInstance;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestAction;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestContext;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestException;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestManager;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestManagerFactory;
import oracle.sysman.emInternalSDK.vi.service.ViServiceException;
import oracle.sysman.emInternalSDK.vi.service.common.ViCredential;
import oracle.sysman.emInternalSDK.vi.service.infrastructure.shape.api.Shape;
import oracle.sysman.emInternalSDK.vi.service.infrastructure.snapshot.api.Snapshot;
import oracle.sysman.emInternalSDK.vi.service.infrastructure.storage.api.StorageVolume;
import oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.nimbula.api.NimbulaInstance;
import oracle.sysman.emInternalSDK.vi.service.target.TargetManagerFactory;
import oracle.sysman.emInternalSDK.vi.service.target.virtualserver.api.VirtualServerManager;
import oracle.sysman.emInternalSDK.vi.webservice.consumer.ResourceManager;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialInfo;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.table.TableUtilBean;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vi.iaas.pojo.data.IaaSResourceProvider;
import oracle.sysman.vi.iaas.pojo.service.OrchestrationService;
import oracle.sysman.vi.iaas.pojo.service.ResourceProviderService;
import oracle.sysman.vi.iaas.pojo.service.StorageVolumeService;
import oracle.sysman.vi.iaasconsole.ui.home.network.NetworkInfo;
import oracle.sysman.vi.iaasconsole.ui.target.vserver.tables.ColAttrsString;
import oracle.sysman.vi.iaasconsole.ui.target.vserver.tables.SnapshotCols;
import oracle.sysman.vi.iaasconsole.ui.util.Utils;
import oracle.sysman.vi.infrastructure.ui.util.CustomQueryDescriptor;
import oracle.sysman.vi.infrastructure.ui.util.TableSearchFilter;
import oracle.sysman.vi.service.util.ViServiceUtil;

import org.apache.myfaces.trinidad.event.SelectionEvent;
import org.apache.myfaces.trinidad.model.RowKeySet;

/**
 * Bean Class for Nimbula Virtual Server
 */
public class NimbulaVserverDetailsView extends VserverConfigBean

{

  private static final Logger logger = Logger.getLogger(NimbulaVserverDetailsView.class);

  /**
   * Stored by setTargetGuid only; the job methods resolve the orchestration guid themselves rather
   * than reading this value.
   */
  private String targetGuid;
  /**
   * Fixed at false by the constructor, and nimbulaMonitoring below at true; both are read through
   * getters and never changed here.
   */
  private Boolean physicalServer;
  private Boolean nimbulaMonitoring;

  private boolean vsConfigRead;

  /**
   * Name of the snapshot row last chosen in the snapshot table; deleteSnapshotFromUITable sends it
   * as the snapshot to delete, and it stays null until a row is selected.
   */
  private String selectedSnapshot = null;

  private List<Snapshot> availableSnapshots;
  /**
   * Bound table whose selected row keys decide whether the delete button is enabled; it is
   * dereferenced without a null check, so the page must bind it before those checks run.
   */
  private RichTable snapshotTableUI = null;

  private TableSearchFilter storageQbeImpl;
  private CustomQueryDescriptor storageQueryDescriptor;

  private List<StorageVolume> attachedStorageVolumes;
  private List<StorageVolume> availableStorage;
  private List<StorageVolume> filteredStorageVolumes;

  /**
   * Recomputed from the instance state on each isDisableShapes call, so a value passed to
   * setDisableShapes holds only until the next read.
   */
  private boolean disableShapes = false;

  /**
   * Shape chosen on the page; getShapes resets it to the model's current shape on each read, and
   * updateVMShape submits whatever it holds.
   */
  private String updatedShape;

  /**
   * Cached shape choices for the page; null until getShapes loads a non-null list from the
   * provider.
   */
  private List<SelectItem> shapes;

  private RichTable sshKeyTableUI;

  /**
   * Image list name and description entered for a snapshot; createSnapshot builds both the machine
   * image path and the snapshot name from the name.
   */
  private String imageListName = null;
  private String imageListDesc = null;

  /**
   * Configuration object handed out by getVmConfig; its filtered network list is what the network
   * attach rows index into.
   */
  private VserverConfiguration vsConfiguration;
  /**
   * Bound popup for editing networks; editAttachedNetworks hides it directly, so it must be bound
   * before that action runs.
   */
  private RichPopup editNetworks;
  private RichRegion region;

  private Map inputParamMap;

  /**
   * Starts the configuration with empty attached network and storage lists, so getVmConfig never
   * hands out null for those two lists on a new bean.
   */
  public NimbulaVserverDetailsView() {
    physicalServer = new Boolean("false");
    nimbulaMonitoring = new Boolean("true");
    vsConfigRead = new Boolean("false");
    storageQbeImpl = new TableSearchFilter();
    storageQueryDescriptor = new CustomQueryDescriptor();
    vsConfiguration = new VserverConfiguration();
    vsConfiguration.setAttachedNetworks(new ArrayList<NetworkInfo>());
    vsConfiguration.setAttachedStorageVolumes(new ArrayList<StorageVolume>());
  }

  @Override
  public VserverConfiguration getVmConfig() {
    // Copies the site name from the current model into the configuration on every call, so the
    // returned object always names the site of the model in the current view scope.
    vsConfiguration.setNimbulaResourceProvider(new StringBuffer(getModel().getNimbulaSite()));
    return vsConfiguration;
  }

    /**
     * This method is used to exit from the current Page
     */
    public String doExit() {
        return "exit";
    }
    
    /**
     * This method handles the "OK" button action from the Nimbula VM detail popup
     * dialog.
     * @return outcome string
     */
    public String doOk() {
        String outcome = null;
        // With a return map present, the outcome is whatever it holds under returnOutcome; a
        // missing key gives a null outcome, which under JSF navigation keeps the current page.
        if (getModel().getReturnParamMap() != null) {
            //set the serviceFamily parameter to the InterPageMessageBean
            InterPageMessageBean ipmBean = InterPageMessageBean.getCurrentInstance();
            ipmBean.getParams()
                   .put("serviceFamily", getModel().getReturnParamMap().get("serviceFamily"));
            //the returnOutcome string determines which page to go back to
            outcome = (String)getModel().getReturnParamMap().get("returnOutcome");
        } else {
            //if there is no returnParamMap passed in, simply exit the page.
            outcome = doExit();
        }
        return outcome;
    }
  
  /**
   * This method return to Orchestration Detail page
   */
  public String orchestrationBreadcrumb() {
    // The orchestration target name is the site name followed directly by the orchestration name,
    // with no separator added; every job method below names the orchestration the same way, so the
    // two must stay in step.
    InterPageMessageBean ipmBean = InterPageMessageBean.getCurrentInstance();
    Map params = ipmBean.getParams();
    params.put("targetName", getNimbulaSite() + getOrchestrationName());
    params.put("targetType", "oracle_nimbula_orchestration");
    // The incoming return map is handed on unchanged, so the orchestration page receives the same
    // return parameters this page got.
    params.put("returnParamMap", getModel().getReturnParamMap());
    return "goto_viiaas-orchestration-details";
  }
  
  /**
   * This method is used to get the Target Display Name
   * @return targetDisplayName 
   */
  public String getTargetDisplayName() {
      return getModel().getTargetDisplayName();
  }

  public Boolean getPhysicalServer()
  {
    return physicalServer;
  }

  /**
   * This method is used to get the Nimbula Monitoring
   * @return nimbulaMonitoring
   */
  public Boolean getNimbulaMonitoring() {
      return nimbulaMonitoring;
  }

  /**
   * This method is used to set the TargetGuid
   * @param targetGuid
   */
  public void setTargetGuid(String targetGuid) {
      this.targetGuid = targetGuid;
  }
  
  /**
   * This method gets the orchestration target guid
   * @return orchTargetGuid
   * @throws SQLException 
   */
  private String getOrchestrationTargetGuid() throws SQLException {
      // Any lookup failure is logged and rethrown, so callers such as startVM report it through
      // their own catch blocks and error dialogs.
      String orchTargetGuid = null;
      try {
          orchTargetGuid =
              oracle.sysman.vi.iaas.pojo.Util.getTargetGuid(getNimbulaSite() + getOrchestrationName(), "oracle_nimbula_orchestration");
      } catch (SQLException e) {
          logger.severe("Error getting the targetGuid for the orchestration target "+getNimbulaSite() + getOrchestrationName(), e);
          throw e;
      }
      return orchTargetGuid;
  }
  
  public String getCpus() {
      return getModel().getCpus();
  }
  
  public String getRam() {
      return getModel().getRam();
  }
  
  public String getShape() {
      return getModel().getShape();
  }

  public String getNimbulaSite()
  {
    return getModel().getNimbulaSite();
  }
  
  public String getHostName() {
    return getModel().getHostName();
  }

  public boolean isHostDeployed() {
    // True as soon as the model reports any host name, an empty string included; only null counts
    // as not deployed.
    return (getHostName() != null) ? true : false;
  }
  
  public String getLabel() {
    return getModel().getLabel();
  }
  
  public String getQuota() {
    return getModel().getQuota();
  }
  
  public String getVncUrl() {
    return getModel().getVncUrl();
  }

  public String getIpAddress()
  {
      return getModel().getIpAddress();
  }
  public String getTargetName() {
      return getModel().getTargetName();
  }
  
  public String getTargetType() {
      return getModel().getTargetType();
  }
  
  /**
   * This method is used to get the orchestration Name
   * @return orchestrationName
   */
  public String getOrchestrationName() {
        return getModel().getOrchestrationName();
  }
  
  /**
   * This method is used to get the vm instance name
   * @return vmInstanceName
   */
  public String getVmName() {
      return getModel().getVmInstanceName();
  }

  public boolean isOrchestrationChild() {
      // Same null-only test as isHostDeployed, applied to the orchestration name; an empty name
      // still counts as a child.
      return (getOrchestrationName() != null) ? true : false;
  }
  /**
   * This method is used to create the snapshot
   */
   public void createSnapshot() {
     RequestContext requestCxt = null;
     Connection connection = null;
     RequestManager reqMgr = null;
     String message = "";
     String snapshotName = null;
     String machineImageName = null;
     try
     {
       // The request framework reads its connection, locale and user from the thread context set
       // here; the finally block removes it on every path, failures included.
       connection = EMExecutionContext.getExecutionContext().getConnection();
       CfwContext.setContext(connection,
                             EMExecutionContext.getExecutionContext().getLocale(),
                             EMExecutionContext.getExecutionContext().getEMUser());
       
       RequestManagerFactory rmf = RequestManagerFactory.getInstance();
       reqMgr = rmf.getRequestManager();
       // Looks up the snapshot action of the orchestration service; below it is paired with the
       // orchestration's service instance to form the request context.
       RequestAction rqa = reqMgr.getRequestAction("ORACLE_NIMBULA_ORCHESTRATION_SERVICE", "SNAPSHOT");
    
       String nimbulaSite = getNimbulaSite();
       String orchestrationName = getOrchestrationName();
       String targetName = getModel().getTargetName();

      // Plain concatenation with no separator: site "siteA" and orchestration "orchB" give
      // "siteAorchB", whose guid then selects the service instance.
      final String orchesTargetName = nimbulaSite + orchestrationName;
       final String orchestrationGuid = oracle.sysman.vi.iaas.pojo.Util.getTargetGuidFromName(orchesTargetName);
       final CfwServiceInstance svc = reqMgr.getServiceInstance(orchestrationGuid);
       requestCxt = reqMgr.getRequestContext(svc, rqa);
       // The preferred credential of the site supplies the user name from which the tenant is
       // taken below.
       EMCredentialInfo emCredInfo =  ViServiceUtil.getPreferredCredentialInfo(nimbulaSite,"oracle_nimbula_site", ResourceManager.Type.Nimbula);
            
       ViCredential viCredential = null;
        try {
                      viCredential = ViServiceUtil.getCredentialsFromGuid( nimbulaSite,
                              "oracle_nimbula_site",
                              emCredInfo.getCredentialGuid() );
        } catch(Exception e) {
                      logger.severe ("Failed to get credential for resource provider");
        }
        
                          
      // The user name is split on "/" and element 1 is kept: "/tenant1/user" splits into "",
      // "tenant1" and "user", so the tenant is "tenant1"; a name with no "/" has no element 1 and
      // ends in the generic error dialog.
      String[] strs = viCredential.getUserName().split("/");
      String tenant = strs[1];
      
      // The machine image sits under the tenant's public path: tenant "tenant1" with image list
      // "img" gives "/tenant1/public/img".
      machineImageName = "/" + tenant + "/public/" + imageListName;
       
       // Create a date for unique naming
       SimpleDateFormat ft = new SimpleDateFormat ("-yyyyMMdd-HHmmss");
       Date dNow = new Date( );
       
       // Build the snapshot name from the target name, image list name and timestamp
       snapshotName = targetName.substring(targetName.indexOf("/")) + "/" + imageListName + ft.format(dNow);
       
       // Only submits the job; the confirmation dialog reports that the request was accepted, not
       // that the snapshot exists.
       OrchestrationService.snapshotVM(requestCxt, orchestrationName, targetName, nimbulaSite, machineImageName, imageListDesc, 
                                       snapshotName);
                             
       message = oracle.sysman.vi.iaasconsole.ui.util.Utils.getResourceString("SNAPSHOT_VSERVER_JOB_SUBMISSION_INLINE_CONFIRMATION_MSG");  
       AdfUtil.showMessageDialog (AdfUtil.MESSAGE_TYPE.CONFIRMATION, message, message, true, "emT");
     } catch (RequestException e) {
       logger.severe ("Request Exception while submitting snapshot request.", e);
       message = "Failed to submit the Nimbula Virtual Machine snapshot request";
       JDBCUtil.forceTransactionRollback(connection);
       AdfUtil.showMessageDialog (AdfUtil.MESSAGE_TYPE.ERROR, message, message, true, "emT");
     } catch (SQLException e) {
       logger.severe ("SQL Exception while submitting snapshot request.", e);
       message = "Failed to submit the Nimbula Virtual Machine snapshot request";
       JDBCUtil.forceTransactionRollback(connection);
       AdfUtil.showMessageDialog (AdfUtil.MESSAGE_TYPE.ERROR, message, message, true, "emT");
     } catch (Exception e) {
         logger.warning ("Unable to get service instance from GUID", e);
         message = "Failed to submit the Nimbula Virtual Machine snapshot request";
         AdfUtil.showMessageDialog (AdfUtil.MESSAGE_TYPE.ERROR, message, message, true, "emT");
     } finally {
         CfwContext.removeContext();
     }
    
   }
   
   /**
    * This method is used to delete the snapshot from the UI table
    */
   public void deleteSnapshotFromUITable() {
        RequestContext requestCxt = null;
        Connection connection = null;
        RequestManager reqMgr = null;
        String message = "";

        try {
            // Same context setup, action lookup and service-instance resolution as createSnapshot,
            // but with the action that deletes a virtual machine snapshot.
            connection = EMExecutionContext.getExecutionContext().getConnection();
            CfwContext.setContext(connection,
                                  EMExecutionContext.getExecutionContext().getLocale(),
                                  EMExecutionContext.getExecutionContext().getEMUser());

            RequestManagerFactory rmf = RequestManagerFactory.getInstance();
            reqMgr = rmf.getRequestManager();
            RequestAction rqa =
                reqMgr.getRequestAction("ORACLE_NIMBULA_ORCHESTRATION_SERVICE", "DELETEVIRTUALMACHINESNAPSHOT");

            String nimbulaSite = getNimbulaSite();
            String orchestrationName = getOrchestrationName();
            String targetName = getModel().getTargetName();

          final String orchesTargetName = nimbulaSite + orchestrationName;
            final String orchestrationGuid = oracle.sysman.vi.iaas.pojo.Util.getTargetGuidFromName(orchesTargetName);

          final CfwServiceInstance svc = reqMgr.getServiceInstance(orchestrationGuid);
            requestCxt = reqMgr.getRequestContext(svc, rqa);
          // Sends the name stored by snapshotTableRowSelected; if no row was ever selected this is
          // null.
          OrchestrationService.deleteVMSnapshot(requestCxt, orchestrationName, targetName, nimbulaSite, selectedSnapshot);

            // Clearing the selection makes isSnapshotDeleteBtnDisabled report true on the next
            // render, since an empty or null key set counts as nothing selected.
            getSnapshotTableUI().setSelectedRowKeys(null);
            message = Utils.getResourceString("DELETE_VSERVER_SNAPSHOT_JOB_SUBMISSION_INLINE_CONFIRMATION_MSG");
            AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.CONFIRMATION, message, message, true, "emT");

        } catch (RequestException e) {
            logger.severe("Request Exception while submitting delete snapshot request.", e);
            message = "Failed to submit the Delete Nimbula Virtual Machine Snapshot request";
          JDBCUtil.forceTransactionRollback(connection);
            AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, message, message, true, "emT");
        } catch (SQLException e) {
            logger.severe("SQL Exception while submitting delete snapshot request.", e);
            message = "Failed to submit the Delete Nimbula Virtual Machine snapshot request";
          JDBCUtil.forceTransactionRollback(connection);
            AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, message, message, true, "emT");
        } catch (Exception e) {
            logger.warning("Unable to get service instance from GUID", e);
            message = "Failed to submit the Delete Nimbula Virtual Machine snapshot request";
            AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, message, message, true, "emT");
        } finally {
            CfwContext.removeContext();
        }

    }
  
  /**
   * This method checks whether the delete snapshot button is disabled
   * @return true when no snapshot row is selected
   */
  public boolean isSnapshotDeleteBtnDisabled() {
    // Simply the inverse of the row-selected check: disabled whenever no snapshot row is selected.
    boolean rowSelected = isAnySnapshotTableRowSelected();
    if(rowSelected) {
      return false;
    } else {
      return true;
    }
  }
  
  /**
   * This method is used to check for any snapshot table rows
   * @return isAnySnapshotTableRowSelected
   */
  private boolean isAnySnapshotTableRowSelected() {
    // A null key set and an empty key set both count as no selection.
    RowKeySet rks = getSnapshotTableUI().getSelectedRowKeys();
    return (rks != null && !rks.isEmpty());
  }
  
  /**
   * This method is used when a snapshot table row is selected
   * @param event
   */
   public void snapshotTableRowSelected(SelectionEvent event) {
    // Stores the first selected row's name for a later delete; an event with nothing selected
    // stores null and so clears any earlier choice.
    String currentSelectedSnapshot = getCurrentSelectedSnapshotRow(event);
    setSelectedSnapshot(currentSelectedSnapshot);
  }
  
  /**
   * This method is used to get the current selected Row in the Snapshot
   * @param event FacesEvent
   * @return currentSelectedSnapshot
   */
  public String getCurrentSelectedSnapshotRow(FacesEvent event) {
      // The table is found from the event's source component by the id "shT", and only the first
      // selected row is used; rows are cast to SnapshotCols, so the table must be backed by that
      // type.
      List selectedSnapshots = TableUtilBean.getSelectedRowData(getSnapshotTableComponent(event));
      SnapshotCols selectedRow = null;
      if (selectedSnapshots != null && !selectedSnapshots.isEmpty()) {
        selectedRow = (SnapshotCols) selectedSnapshots.get(0);
      }
     return selectedRow != null ? selectedRow.getName() : null;
  }
  
  /**
   * This method is used to get the snapshot table component
   * @param event
   * @return snapshotTableComponent
   */
  private RichTable getSnapshotTableComponent(FacesEvent event) { 
    UIComponent sourceComp = event.getComponent();
    return (RichTable)sourceComp.findComponent("shT");
  }
  
  /**
   * This method is used to set the selected Snapshot
   * @param selectedSnapshot
   */
   public void setSelectedSnapshot(String selectedSnapshot) {
    this.selectedSnapshot = selectedSnapshot;
  }

  /**
   * This method is used to get the selected Snapshot
   * @return selectedSnapshot
   */
  public String getSelectedSnapshot() {
    return selectedSnapshot;
  }
  
 
  /**
   * This method is used to get the available Snapshot List
   * @return availableSnapshotList
   */
  public List<SnapshotCols> getAvailableSnapshotList() {
      return getModel().getAvailableSnapshotList();
  }

  /**
   * This method is used to set the availableSnapshots
   * @param availableSnapshots
   */
   public void setAvailableSnapshots(List<Snapshot> availableSnapshots) {
    this.availableSnapshots = availableSnapshots;
  }

   /**
    * This method is used to get the available Snapshots List
    * @return availableSnapshots
    */
   public List<Snapshot> getAvailableSnapshots() {
    return availableSnapshots;
  }

   /**
    * This method is used to set the SnapshotTableUI
    * @param snapshotTableUI
    */
   public void setSnapshotTableUI(RichTable snapshotTableUI) {
    this.snapshotTableUI = snapshotTableUI;
  }

  public RichTable getSnapshotTableUI()
  {
    return snapshotTableUI;
  }
  
  /**
   * This method is used to get the Instance Status
   * @param name
   * @return instance.getState().getvalue()
   */
  private String getNimbulaInstanceStatus(String name) {
    // The name is split at its first "/": the part before it selects the virtualization context
    // and the rest, slash kept, is the server id, so "site1/tenant1/vm1" gives context "site1" and
    // id "/tenant1/vm1".
    NimbulaInstance instance = null;
    try {
      VirtualServerManager manager = TargetManagerFactory.getInstance().getVirtualServerManager();
      instance = manager.getVirtualServer(oracle.sysman.vi.iaasconsole.ui.util.Utils.getVirtualizationContext(name.substring(0, name.indexOf("/"))),
                                              name.substring(name.indexOf("/")));
    } catch (Exception e) {
    // just return null as we don't have any state to report
      logger.severe("Failed trying to get Nimbula Instance state!", e);
      // Lookup failures, a name without "/" included, return null, whereas a lookup that finds no
      // instance or no state returns "unavailable" below.
      return null;
    }
    if ( instance == null || instance.getState() == null) {
      return "unavailable";
    }
    return instance.getState().getValue();
  }

  /**
   * This method is used to get the Instance State
   * @return getModel().getInstanceState();
   */
  public String getInstanceState() {
    // Every state check below reads the state through here, so they all see the value the model
    // currently holds.
    return getModel().getInstanceState();
  }

  public String getInstanceDisplayState() {
    return getModel().getInstanceDisplayState();
  }
  
  /**
   * This method checks if the instance state text color is green
   * @return getInstanceStateNumeric()
   */
  public boolean isInstanceStateTextColorGreen() {
    // Green exactly when getInstanceStateNumeric returns 1.
    return (getInstanceStateNumeric() == 1);
  }

  /**
   * This method is used to get the instance state numeric
   * @return 1 for running, warning, stopping or shutting_down states, otherwise 0
   */
   public int getInstanceStateNumeric() {
        // A null or empty state gives 0; unlisted values such as "shut_down" or "queued" also give
        // 0.
        String instanceState = getInstanceState();
        if( ( instanceState == null ) || ( instanceState.isEmpty() ) ) {
            return 0;
        }
        return (instanceState.equals("running") || instanceState.equals("warning") ||
                instanceState.equals("stopping") || instanceState.equals("shutting_down")) ||
               instanceState.equals("warning") ? 1 : 0;
    }
  
  /**
   * This method checks if the instance is in the listed transit state
   * @return instanceState
   */
  public boolean isInstanceInTransitState() {
    String instanceState = getInstanceState();
    // A null state is never in transit; "shutting_down" counts both as transit here and as 1 in
    // getInstanceStateNumeric.
    return ((instanceState != null) && (instanceState.equals("queued") || instanceState.equals("preparing") ||
            instanceState.equals("initializing") || instanceState.equals("shutting_down")));
  }

  /**
   * This method is called to launch the console page
   */
  public void launchVnc(FacesContext facesContext, OutputStream out ) {

    try {
      // Nothing is written unless target name and type are both non-empty and a parent site name
      // is found; otherwise the method returns silently with no dialog.
      if ( (null != getModel().getTargetName()) && (!getModel().getTargetName().equals("")) && (null != getModel().getTargetType()) && (!getModel().getTargetType().equals("")))
      {
          String siteName = ViServiceUtil.getSiteTargetNameByChild(getModel().getTargetName(), getModel().getTargetType());
          if ( (null != siteName) && (!siteName.equals("")))
          {
            TargetManager targetManager = TargetManager.getInstance();
            TargetInstance siteInst = null;
            TargetInstance vserverInst = null;
            String currentEndpointUrl = null;
            String instanceId = null;

            // Endpoint URL and instance id are read only when both target instances exist, and
            // otherwise stay null.
            siteInst = targetManager.getTargetInstance(siteName, "oracle_nimbula_site");

            vserverInst = targetManager.getTargetInstance(getModel().getTargetName(), "oracle_si_virtual_server");
            if ((null != siteInst) && (null != vserverInst))
            {
                currentEndpointUrl = siteInst.getProperty("NimbulaEndpointUrl");
                instanceId = vserverInst.getProperty("NimbulaID");
            }

            // viCred is filled only when a preferred credential record exists for the site.
            EMCredentialInfo credInfo = ViServiceUtil.getPreferredCredentialInfo(siteName, "oracle_nimbula_site", ResourceManager.Type.Nimbula);
              ViCredential viCred = null;
            if (credInfo != null)
              viCred = ViServiceUtil.getCredentialsFromGuid( siteName, "oracle_nimbula_site", credInfo.getCredentialGuid() );

              // viCred is still null when no preferred credential exists; an error dialog is then
              // shown and nothing is written.
              if (viCred == null) {
                String message = Utils.getResourceString("NIMBULA_SITE_PREF_CRED_NOTSET");
                AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, message, message, true, "emT:inlineMsgParentLayout");
                return;
              }
              ResourceManager.Credential credential = new ResourceManager.Credential(viCred.getUserName(), viCred.getPassword());
              // The resource manager points at the site's endpoint and is used for a single
              // content request authenticated with the preferred credential.
              ResourceManager rm = ResourceManager.getResourceManager(ResourceManager.Type.Nimbula,
                                                                    null,
                                                                      URI.create(currentEndpointUrl),
                                                                      ResourceManager.Context.OMS);

          
            // Fetches the instancevnc resource for this instance id and writes its text as UTF-8
            // to the supplied stream; the writer is flushed but not closed, leaving the stream to
            // its owner.
            String jnlpFile =    rm.getResourceContent("instancevnc", instanceId, credential);

            OutputStreamWriter w = new OutputStreamWriter(out, "UTF-8");
            w.write(jnlpFile);
            w.flush();
          }
        }
        
    } catch (Exception e) {
      logger.warning("Error launching VNC Console", e);
      // Any failure, from the target lookups through the write, shows its localized message in an
      // error dialog.
      AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, e.getLocalizedMessage(), e.getLocalizedMessage(), true, "emT:inlineMsgParentLayout");
    }
  }

  public String getStatus() {
      return getModel().getStatus();
  }

  public String getJnlpFileName() {
    return getModel().getJnlpFileName();
  }
  

  /**
   * This method checks whether starting the Virtual Machine is disabled
   * @return true when the state is unknown or running
   */
  public boolean isStartVMDisabled() {
      // An unknown state disables start as well; every other state except running, transitional
      // ones included, leaves it enabled.
      if (getInstanceState() == null) {
        return true;
      }
    if (getInstanceState().equals("running")) {
      return true;
    } else {
      return false;
    }
  }
  
  /**
   * This method checks whether shutting down the Virtual Machine is disabled
   * @return true when the instance is already shut down
   */
  public boolean isShutdownVMDisabled() {
    // Only "shut_down" disables shutdown; a null state leaves it enabled, and shutdownVM then
    // forces the shutdown because of that null state.
    if (getInstanceState() != null && getInstanceState().equals("shut_down")) {
      return true;
    } else {
      return false;
    }
  }

  /**
   * This method is used to start the Virtual Machines
   */
  public String startVM() {
      Connection conn = null;

      // The credential check runs before any context is set, so a failed check needs no cleanup;
      // the outcome is "OK" either way.
      if (!validateNimbulaSiteCredentials()) {
        return "OK";
    }

      try {
          conn = EMExecutionContext.getExecutionContext().getConnection();
          CfwContext.setContext(conn,
                                EMExecutionContext.getExecutionContext().getLocale(),
                                EMExecutionContext.getExecutionContext().getEMUser());

          RequestManager reqMgr = RequestManagerFactory.getInstance().getRequestManager();
          RequestAction restartVMAction =
              reqMgr.getRequestAction("ORACLE_NIMBULA_ORCHESTRATION_SERVICE", "STARTVIRTUALMACHINE");
          // The service instance is built from the joined orchestration name and type, and its
          // guid comes from a database lookup whose SQLException lands in the generic handler.
          CfwServiceInstance serviceInstance =
              new CfwServiceInstance(getNimbulaSite() + getOrchestrationName(), "oracle_nimbula_orchestration");
          serviceInstance.setTargetGuid(this.getOrchestrationTargetGuid());
          RequestContext requestContext = reqMgr.getRequestContext(serviceInstance, restartVMAction);
          // The VM is identified by the orchestration name together with the model's instance
          // name.
          OrchestrationService.startVM(requestContext, getOrchestrationName(), getVmName(),
                                       getNimbulaSite());
          String message = Utils.getResourceString("CONFIRM_START_VM");
          AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.CONFIRMATION, message, message, true, "emT:inlineMsgParentLayout");
      } catch (Exception e) {
          logger.severe("Failed trying to start Oracle VM Instance!", e);
          String message = Utils.getResourceString("ERROR_START_VM");
          // When the exception yields a cause text it is appended after " : " to the localized
          // error message.
          String errorCause = Utils.getErrorMessageFromException(e);
          if (errorCause != null && !errorCause.isEmpty()) {
              message = message + " : " + errorCause;
          }
          AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, message, message, true, "emT:inlineMsgParentLayout");
      } finally {
          CfwContext.removeContext();
      }
      
      return "OK";
  }

  /**
   * This method is used to Shutdown the Virtual Machines
   */
  public String shutdownVM() {
      Connection conn = null;

      if (!validateNimbulaSiteCredentials()) {
        return "OK";
    }

      try {
          conn = EMExecutionContext.getExecutionContext().getConnection();
          CfwContext.setContext(conn,
                                EMExecutionContext.getExecutionContext().getLocale(),
                                EMExecutionContext.getExecutionContext().getEMUser());

          RequestManager reqMgr = RequestManagerFactory.getInstance().getRequestManager();
          RequestAction shutdownVMAction =
              reqMgr.getRequestAction("ORACLE_NIMBULA_ORCHESTRATION_SERVICE", "SHUTDOWNVIRTUALMACHINE");
          CfwServiceInstance serviceInstance =
              new CfwServiceInstance(getNimbulaSite() + getOrchestrationName(), "oracle_nimbula_orchestration");
          serviceInstance.setTargetGuid( this.getOrchestrationTargetGuid() );
          RequestContext requestContext = reqMgr.getRequestContext(serviceInstance, shutdownVMAction);
          // The force flag follows the current instance state as judged by
          // isForceShutdownRequired.
          OrchestrationService.shutdownVM(requestContext, getOrchestrationName(), getVmName(), getNimbulaSite(),
                                          isForceShutdownRequired());
          String message = Utils.getResourceString("CONFIRM_SHUTDOWN_VM");
          AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.CONFIRMATION, message, message, true, "emT:inlineMsgParentLayout");
      } catch (Exception e) {
          logger.severe("Failed trying to shutdown Oracle VM Instance!", e);
          String message = Utils.getResourceString("ERROR_SHUTDOWN_VM");
          String errorCause = Utils.getErrorMessageFromException(e);
          if (errorCause != null && !errorCause.isEmpty()) {
              message = message + " : " + errorCause;
          }
          AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, message, message, true, "emT:inlineMsgParentLayout");
      } finally {
          CfwContext.removeContext();
      }

      return "OK";
  }

  /**
   * Gives true when the site's credential validates; false with an invalid-credential dialog when
   * it does not; and false with a different error dialog when validation throws
   * ViServiceException. Other runtime exceptions are not caught here.
   */
  private boolean validateNimbulaSiteCredentials() {
      try {
          if (Utils.validateCredential(getNimbulaSite())) {
              return true;
          } else {
              String message = Utils.getResourceString("INVALID_NIMBULA_SITE_CREDENTIALS");
              AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, message, message, true, "emT:inlineMsgParentLayout");
              return false;
          }
      } catch (ViServiceException e) {
          logger.severe("Error validating Oracle Compute credentials!", e);
          String message = Utils.getResourceString("ERROR_VALIDATE_NIMBULA_SITE_CREDENTIALS");
          AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, message, message, true, "emT:inlineMsgParentLayout");
          return false;
      }
  }

    /**
    * This method is used to check for force shutdown VM is required
    * @return true when the state is unknown or transitional
    */
    private boolean isForceShutdownRequired()
    {
        // Running, stopping, "shut_down" and any unlisted value give a normal shutdown; only a
        // null state and the listed states force it.
        String instanceState = getInstanceState();
        if (instanceState == null)
        {
            return true;
        } 

        if ( instanceState.equals("shutting_down") || instanceState.equals("initializing") ||
             instanceState.equals("preparing")     || instanceState.equals("queued")   ||
             instanceState.equals("starting")      || instanceState.equals("unreachable"))
        {
            return true;
        }

        return false;
    }

	@Override
	public List<StorageVolume> getAttachedStorageVolumes() {
	    return getModel().getAttachedStorageVolumes();
	}

	@Override
    public String attachAvailableStorage() {
        // Row keys are Integer indexes into getFilteredStorageVolumes, so that list must still
        // hold the rows the table showed when the selection was made.
        RowKeySet selectedStorage = getAvailableStorageTableUI().getSelectedRowKeys();
        // An empty selection just hides the popup without submitting anything.
        if (selectedStorage.isEmpty()) {
            getAttachedStoragePopup().hide();
            return "OK";
        }
        Iterator selectedAvailableStorageTableIter = selectedStorage.iterator();
        while (selectedAvailableStorageTableIter.hasNext()) {
          Integer i = (Integer) selectedAvailableStorageTableIter.next();
          // A selected volume whose name matches an attached volume is skipped, so choosing one
          // that is already attached submits nothing for it.
          boolean attach = true;
          for (StorageVolume sv : getAttachedStorageVolumes()) {
              if (sv.getName().equals(getFilteredStorageVolumes().get(i).getName())) {
                attach = false;
                  break;
              }
          }
          if (attach) {
            // Each remaining volume gets its own job and its own dialog.
            attachStorageVolumeJob(getFilteredStorageVolumes().get(i));
        }
      }
        // Clearing the key set in place empties the table's selection before the popup is hidden.
        selectedStorage.clear();
        getAttachedStoragePopup().hide();
        return "OK";
    }
    
    private void attachStorageVolumeJob(final StorageVolume storageVolume) {
        // A null volume, or one without a name, is skipped without any dialog.
        if (storageVolume == null ||
            (storageVolume != null && storageVolume.getName() == null)) {
            return;
        }

        // Credentials are checked once per volume, so with a bad credential each selected volume
        // shows its own error dialog.
        if (!validateNimbulaSiteCredentials()) {
            return;
        }

        try {
            CfwContext.setContext(EMExecutionContext.getExecutionContext().getConnection(),
                                  EMExecutionContext.getExecutionContext().getLocale(),
                                  EMExecutionContext.getExecutionContext().getEMUser());

            RequestManager reqMgr = RequestManagerFactory.getInstance().getRequestManager();
            RequestAction attachVolumeAction =
                reqMgr.getRequestAction("ORACLE_NIMBULA_ORCHESTRATION_SERVICE", "ATTACHVOLUMETOVIRTUALMACHINE");
            CfwServiceInstance serviceInstance =
                new CfwServiceInstance(getNimbulaSite() + getOrchestrationName(), "oracle_nimbula_orchestration");
            serviceInstance.setTargetGuid(this.getOrchestrationTargetGuid());
            RequestContext requestContext = reqMgr.getRequestContext(serviceInstance, attachVolumeAction);
            // Arguments here are the VM name and then the orchestration name, the reverse of the
            // order detachStorageVolume takes below.
            StorageVolumeService.attachStorageVolume(requestContext, storageVolume, getVmName(),
                                                     getOrchestrationName(), getNimbulaSite());
            String message = Utils.getResourceString("CONFIRM_ATTACH_VOLUME");
            AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.CONFIRMATION, message, message, true, "emT:inlineMsgParentLayout");
        } catch (Exception e) {
            logger.severe("Failed trying to attach storage volume(s) to vServer.", e);
            String message = Utils.getResourceString("ATTACH_VOLUME_ERROR");
            String errorCause = Utils.getErrorMessageFromException(e);
            if (errorCause != null && !errorCause.isEmpty()) {
                message = message + " : " + errorCause;
            }
            AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, message, message, true, "emT:inlineMsgParentLayout");
        } finally {
            CfwContext.removeContext();
        }

    }

	@Override
    public String detachAttachedStorage() {
      // Row keys are Integer indexes into the model's attached volume list; each selected row
      // submits its own detach job, with no duplicate check and no popup to hide.
      RowKeySet selectedStorage = getAttachedStorageTableUI().getSelectedRowKeys();
        if (selectedStorage.isEmpty()) {
            return "OK";
        }
        Iterator selectedAttachedStorageTableIter = selectedStorage.iterator();
        while (selectedAttachedStorageTableIter.hasNext()) {
          Integer i = (Integer) selectedAttachedStorageTableIter.next();
            detachStorageVolumeJob(getAttachedStorageVolumes().get(i));
      }
        selectedStorage.clear();
        return "OK";
    }

    private void detachStorageVolumeJob(StorageVolume storageVolume) {
        if (storageVolume == null ||
            (storageVolume != null && storageVolume.getName() == null)) {
            return;
        }

        if (!validateNimbulaSiteCredentials()) {
            return;
        }

        try {
            CfwContext.setContext(EMExecutionContext.getExecutionContext().getConnection(),
                                  EMExecutionContext.getExecutionContext().getLocale(),
                                  EMExecutionContext.getExecutionContext().getEMUser());

            RequestManager reqMgr = RequestManagerFactory.getInstance().getRequestManager();
            RequestAction detachVolumeAction =
                reqMgr.getRequestAction("ORACLE_NIMBULA_ORCHESTRATION_SERVICE", "DETACHVOLUMEFROMVIRTUALMACHINE");
            CfwServiceInstance serviceInstance =
                new CfwServiceInstance(getNimbulaSite() + getOrchestrationName(), "oracle_nimbula_orchestration");
            serviceInstance.setTargetGuid(this.getOrchestrationTargetGuid());
            RequestContext requestContext = reqMgr.getRequestContext(serviceInstance, detachVolumeAction);
            StorageVolumeService.detachStorageVolume(requestContext, storageVolume, getOrchestrationName(),
                                                     getModel().getVmInstanceName(), getNimbulaSite());
            String message = Utils.getResourceString("CONFIRM_DETACH_VOLUME");
            AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.CONFIRMATION, message, message, true, "emT:inlineMsgParentLayout");
        } catch (Exception e) {
            logger.severe("Failed trying to detach storage volume(s) from vServer.", e);
            String message = Utils.getResourceString("DETACH_VOLUME_ERROR");
            String errorCause = Utils.getErrorMessageFromException(e);
            if (errorCause != null && !errorCause.isEmpty()) {
                message = message + " : " + errorCause;
            }
            AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, message, message, true, "emT:inlineMsgParentLayout");
        } finally {
            CfwContext.removeContext();
        }
    }

    public void setAvailableStorage(List<StorageVolume> availableStorage) {
        this.availableStorage = availableStorage;
    }

    public List<StorageVolume> getAvailableStorage() {
        return availableStorage;
    }

	@Override
    public boolean isStorageRemoveBtnDisabled() {
      // Enabled only while the attached storage table has a selected row.
      boolean rowSelected = isAnyStorageTableRowSelected();
      if(rowSelected) {
        return false;
      } else {
        return true;
      }
    }
  
  /**
   * This method is used to check for any storage table rows
   * @return isAnyStorageTableRowSelected
   */
  private boolean isAnyStorageTableRowSelected() {
    // Null and empty key sets both count as no selection; the attached storage table binding must
    // already be set.
    RowKeySet rks = getAttachedStorageTableUI().getSelectedRowKeys();
    return (rks != null && !rks.isEmpty());
  }
    
	public List<NetworkInfo> getVcables() {
      	return getModel().getVcables();
  	}

	public List<NetworkInfo> getEditVCable() {
	    return getModel().getEditVCables();
	}


	public NimbulaVserverDetailsModel getModel() {
        // Resolved from view scope on every call, so each getter reads the model belonging to the
        // current view.
        return (NimbulaVserverDetailsModel) AdfUtil.resolveVariable("viewScope.vi_iaas_nimbulaVserverDetailsModel");
    }
	
    @Override
    public List<NetworkInfo> getAttachedNetworks() {
        // Any failure from the model is logged at fine level and reported as null rather than as
        // an empty list.
        try {            
        	  return getModel().getNetworkInfo();
        } catch(Exception e) {
            logger.fine(e.getMessage());         
        }
        return null;
    }

	@Override
    public String attachAvailableNetworks() {
        try {
            RowKeySet selectedNetworks = getAvailableNetworksTableUI().getSelectedRowKeys();
            // An empty selection cancels the popup and returns without a job.
            if (selectedNetworks.isEmpty()) {
                getAttachedNetworksPopup().cancel();
                return "OK";
            }
            Iterator selectedAvailableNetworksTableIter = selectedNetworks.iterator();
            List<String> vnets  = new ArrayList<String>();
            while (selectedAvailableNetworksTableIter.hasNext()) {
                // Row keys index getVmConfig().getFilteredNetworks(); a name already present among
                // attached networks is dropped, so only new names reach the job, and attached
                // entries with null names never match.
                Integer i = (Integer) selectedAvailableNetworksTableIter.next();
                boolean attach = true;
                for (NetworkInfo net : getAttachedNetworks()) {
                    if (net.getName() != null && net.getName().equals(getVmConfig().getFilteredNetworks().get(i).getName())) {
                        attach = false;
                        break;
                    }
                }
                if (attach) {
                    vnets.add(getVmConfig().getFilteredNetworks().get(i).getName());
                }
            }
            // The filtered list is reset only after every selected index is resolved; resetting it
            // before the loop would break the lookups by index.
            getVmConfig().setFilteredNetworks(null);
            selectedNetworks.clear();
			         // All new names go in one job, which is called even when every selected
			         // network was already attached and the list is empty.
			         getModel().attachNetworkJob(vnets);
		            String message = Utils.getResourceString("ATTACH_NETWORK_VM_INSTANCE_SUCCESS");
		            AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.CONFIRMATION, message, message, true, "emT:inlineMsgParentLayout");
        } catch (Exception e) {
		            String message = Utils.getResourceString("ATTACH_NETWORK_VM_INSTANCE_ERROR");
		            AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, message, message, true, "emT:inlineMsgParentLayout");
            logger.fine(message, e);
		}
        // The popup is cancelled after success and failure alike.
        getAttachedNetworksPopup().cancel();
        return "OK";
    }

	@Override
    public String detachAttachedNetworks() {
        
        RowKeySet selectedNetworks;
        try {
            // Row keys index getVcables(), the model's current network list; the selected entries
            // are collected first and turned into names afterwards.
            selectedNetworks = getAttachedNetworksTableUI().getSelectedRowKeys();
            List<String> networks =  null;
            if (selectedNetworks.isEmpty()) {
                return "OK";
            }
            Iterator selectedAttachedNetworksTableIter = selectedNetworks.iterator();
            List<NetworkInfo> removeList = new ArrayList<NetworkInfo>();
            while (selectedAttachedNetworksTableIter.hasNext()) {
                Integer i = (Integer) selectedAttachedNetworksTableIter.next();
               removeList.add(getVcables().get(i));
            }
            Iterator<NetworkInfo> removeListIterator = removeList.iterator();
            networks =  new ArrayList<String>();
            while (removeListIterator.hasNext()) {
                NetworkInfo networkInfo = removeListIterator.next();
                // A network with a reservation is identified to the job by that reservation value
                // instead of by its name.
                if (networkInfo.getVnetReservation() != null) {
                  networks.add(networkInfo.getVnetReservation());
                } else {
                  networks.add(networkInfo.getName());
                }
            }
            // All selected networks go in one detach job.
            getModel().detachNetworkJob(networks);
            getVmConfig().setFilteredNetworks(null);
            selectedNetworks.clear();
            String message = Utils.getResourceString("DETACH_NETWORK_VM_INSTANCE_SUCCESS");
            AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.CONFIRMATION, message, message, true, "emT:inlineMsgParentLayout");
        } catch(Exception e) {
            logger.fine(e.getMessage());
            String message = Utils.getResourceString("DETACH_NETWORK_VM_INSTANCE_ERROR");
            AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, message, message, true, "emT:inlineMsgParentLayout");
        }
        return "OK";
    }
	
    public String editAttachedNetworks() {
    	try {
    		 // Submits the model's edit list as it stands, shows the result, then always hides the
    		 // popup and resets the edit list to the current networks, so unsaved edits are
    		 // discarded whether or not the job succeeded.
    		 getModel().editNetworkJob(getModel().getEditVCables());
             String message = Utils.getResourceString("EDIT_NETWORK_VM_INSTANCE_SUCCESS");
	         AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.CONFIRMATION, message, message, true, "emT:inlineMsgParentLayout");
		} catch (Exception e) {
            logger.fine(e.getMessage());
            String message = Utils.getResourceString("EDIT_NETWORK_VM_INSTANCE_ERROR");
             AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, message, message, true, "emT:inlineMsgParentLayout");
		}
        editNetworks.hide();
        getModel().setEditVCables(getModel().getVcables());
        return "OK";
    }


    public void setEditNetworks(RichPopup editNetworks) {
        this.editNetworks = editNetworks;
    }

    public RichPopup getEditNetworks() {
        return editNetworks;
    }

    public void setDisableShapes(boolean disableShapes) {
        this.disableShapes = disableShapes;
    }
    
    public boolean isDisableShapes() {
        
        // The getter also writes the field, so isDisableShapes always reflects the current model
        // state.
        String instanceState = getModel().getInstanceState();
        // A null instance state disables shapes. Shapes can only be changed while the instance is shut
        // down.
        if ("shut_down".equals(instanceState)) {
            setDisableShapes(false);
        } else {
            setDisableShapes(true);
        }
        return disableShapes;
    }
    
	@Override
    public void setShapes(List<SelectItem> shapes) {
        this.shapes = shapes;
    }

	@Override
    public List<SelectItem> getShapes() {
        // Each read resets updatedShape to the model's current shape before the list is returned.
        setUpdatedShape(getShape());
        List<SelectItem> tmpShapes = shapes;
	    StringBuffer shpDisplayName = new StringBuffer(100);
        // The list is built once and cached through setShapes; when the provider returns null or
        // the lookup throws, nothing is cached and the next read tries again.
        if (null == tmpShapes) {
            List<Shape> lstShapes = null;
            tmpShapes = new ArrayList<SelectItem>();
            try {
                IaaSResourceProvider rs = new IaaSResourceProvider();
                rs.setName(getNimbulaSite());
                lstShapes = ResourceProviderService.getShapes(rs);
                if (lstShapes != null) {
                    for (Shape shape : lstShapes) {
                      // Label example: shape "small" with 2 CPUs and 4096 MB gives "small (CPU: 2,
                      // RAM: 4096MB)", while the item value is the bare name "small"; the buffer
                      // is emptied after each shape so labels do not run together.
                      shpDisplayName.append(shape.getName());
                      shpDisplayName.append(" (CPU: ").append(shape.getCpu()).append(", ");
                      shpDisplayName.append("RAM: ").append(shape.getMemory()).append("MB)");
                      tmpShapes.add(new SelectItem(shape.getName(), shpDisplayName.toString()));
                      shpDisplayName.setLength(0);
                    }
                    setShapes(tmpShapes);
                }
            } catch (Exception e) {
                logger.severe("Failed to get list of Shapes.", e);
                String message = Utils.getResourceString("ERROR_GET_SHAPES");
                AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, message, message, true, "emT:inlineMsgParentLayout");
            }
        }
        return shapes;
    }

    public void setUpdatedShape(String updatedShape) {
        this.updatedShape = updatedShape;
    }

    public String getUpdatedShape() {
        return updatedShape;
    }

    /**
     * This method is used to update the Virtual Machine Shape
     */
    public String updateVMShape() {
        String msg = null;
        RequestContext requestCxt = null;
        Connection connection = null;
        RequestManager reqMgr = null;

        try {
            connection = EMExecutionContext.getExecutionContext().getConnection();
            CfwContext.setContext(connection, EMExecutionContext.getExecutionContext().getLocale(),
                                  EMExecutionContext.getExecutionContext().getEMUser());
            String orchestrationName = getOrchestrationName();
            String nimbulaSite = getNimbulaSite();
            String targetName = getModel().getTargetName();
            RequestManagerFactory rmf = RequestManagerFactory.getInstance();
            reqMgr = rmf.getRequestManager();
            RequestAction rqa =
                reqMgr.getRequestAction("ORACLE_NIMBULA_ORCHESTRATION_SERVICE", "UPDATEVIRTUALMACHINESHAPE");

            // Same joined orchestration name and guid lookup as createSnapshot, paired here with
            // the shape update action.
            final String orchesTargetName = nimbulaSite + orchestrationName;
            final String orchestrationGuid = oracle.sysman.vi.iaas.pojo.Util.getTargetGuidFromName(orchesTargetName);

            final CfwServiceInstance svc = reqMgr.getServiceInstance(orchestrationGuid);
            requestCxt = reqMgr.getRequestContext(svc, rqa);
            // Submits updatedShape, the value bound from the page, for the VM target named by the
            // model.
            OrchestrationService.updateVMShape(requestCxt, orchestrationName, targetName,
                                               nimbulaSite, updatedShape);

            msg = Utils.getResourceString("CONFIRM_UPDATE_VM_INSTANCE_SHAPE");
            AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.CONFIRMATION, msg, msg, true, "emT");
        } catch (Exception e) {
            msg = Utils.getResourceString("ERROR_UPDATE_VM_INSTANCE_SHAPE");
            // Failures are logged only at fine level, then reported through the error dialog.
            logger.fine(msg, e);
            AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, msg, msg, true, "emT:inlineMsgParentLayout");
        } finally {
            CfwContext.removeContext();
        }
        return "OK";
    }

    public String getSshKeyCount() {
        return getModel().getSshKeyCount();
    }

    public List<ColAttrsString> getSshKeys() {
        return getModel().getSshKeys();
    }


    /**
     * Bound table for the SSH key list, whose rows come from the model through getSshKeys.
     */
    public void setSshKeyTableUI(RichTable sshKeyTableUI) {
        this.sshKeyTableUI = sshKeyTableUI;
    }

    public RichTable getSshKeyTableUI() {
        return sshKeyTableUI;
    }

    /**
     * Read by createSnapshot for both the tenant image path and the snapshot name, so it must be
     * set before a snapshot is requested.
     */
    public void setImageListName(String imageListName) {
        this.imageListName = imageListName;
    }

    public String getImageListName() {
        return imageListName;
    }

    /**
     * Passed unchanged to the snapshot job as the image list description.
     */
    public void setImageListDesc(String imageListDesc) {
        this.imageListDesc = imageListDesc;
    }

    public String getImageListDesc() {
        return imageListDesc;
    }

    public void setRegion(RichRegion region) {
        this.region = region;
    }

    public RichRegion getRegion() {
        return region;
    }

    public void setInputParamMap(Map inputParamMap) {
        this.inputParamMap = inputParamMap;
    }

    public Map getInputParamMap() {
        return inputParamMap;
    }

  public TaskFlowId getDynamicTaskFlowId() {
      // The pieces join into
      // "/WEB-INF/config/adfc/graph/region/emcore-uifwk-performanceMetricChart_task_flow.xml#uifwk-performanceMetricChart_task_flow":
      // the task flow document path, then the flow id after "#".
      return oracle.adf.controller.TaskFlowId.parse("/WEB-INF/config/adfc" + "/graph/region/" + "emcore-uifwk-performanceMetricChart" +
                                                    "_task_flow.xml#" + "uifwk-performanceMetricChart" + "_task_flow");      
      
  }
  
  public void editNetworksPopupCancelledEvent(PopupCanceledEvent popupCanceledEvent) {
      // Cancelling discards edits the same way editAttachedNetworks does after submitting, by
      // copying the current networks back into the edit list.
      getModel().setEditVCables(getModel().getVcables());
  }

    public boolean isExalogic() {
        return getModel().isExalogic();
    }
}

/*
 * Backs the page that edits a guest VM server, or a scheduled update request for one, by building
 * a GuestVMUpdateRequest and submitting it through RequestManager. initializeData has to run
 * first: it reads the previous view, fills the keymap choices, and loads the server. For a new
 * request it reads the first selected target and copies the live VM into a fresh update request.
 * When requestId is set it loads the stored request instead. It then builds the instance-size
 * choices and the schedule. The page's accessors read and write m_selectedVMConfig and
 * m_vmBasicConfig directly, so most of them depend on that load having succeeded.
 * validateUserQuota checks the edited resources against the user's quota over the request's time
 * window, and submitRequest sends the request as new or modified and then returns to the previous
 * view.
 */
package oracle.sysman.ssa.console.ui.operation;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

import javax.faces.model.SelectItem;

import oracle.sysman.emInternalSDK.vt.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.common.api.KeyMaps;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.network.api.Vnet;
import oracle.sysman.emInternalSDK.vt.service.provisioning.edit.common.api.VMBasicConfiguration;
import oracle.sysman.emInternalSDK.vt.service.provisioning.edit.common.api.VirtualDiskConfiguration;
import oracle.sysman.emInternalSDK.vt.service.provisioning.edit.common.api.VirtualNicConfiguration;
import oracle.sysman.emInternalSDK.vt.service.provisioning.edit.gvm.api.GuestVMConfig;
import oracle.sysman.emInternalSDK.vt.service.provisioning.edit.gvm.api.GuestVMUpdateRequest;
import oracle.sysman.emInternalSDK.vt.service.provisioning.edit.gvm.api.GuestVMUpdateRequestConfigData;
import oracle.sysman.emInternalSDK.vt.service.provisioning.gvm.api.GuestVM;
import oracle.sysman.emInternalSDK.vt.service.provisioning.gvm.api.GuestVMManager;
import oracle.sysman.emInternalSDK.vt.service.provisioning.gvm.api.GuestVMManagerFactory;
import oracle.sysman.emInternalSDK.vt.service.request.api.Request;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestManager;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestType;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.app.exception.EMApplicationException;
import oracle.sysman.emSDK.app.exception.LocalizedMessage;
import oracle.sysman.emSDK.app.exception.MessageType;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.model.EMObject;
import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;
import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.emSDK.sch.TimeZoneInfo;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.ssa.console.model.SSATarget;
import oracle.sysman.ssa.console.model.ViewParam;
import oracle.sysman.ssa.console.model.dao.SsaSetupUtilDao;
import oracle.sysman.ssa.console.service.QuotaManager;
import oracle.sysman.ssa.console.service.SSAHomeDataStore;
import oracle.sysman.ssa.console.service.SSARequestDataStore;
import oracle.sysman.ssa.console.service.SSAServerDetailsDataStore;
import oracle.sysman.ssa.console.service.SSAServiceHelper;
import oracle.sysman.ssa.console.service.SSAUserZone;
import oracle.sysman.ssa.console.service.exception.QuotaException;
import oracle.sysman.ssa.console.ui.request.SSAAssemblyNetworkDetails;
import oracle.sysman.ssa.console.ui.request.SSARequestUtil;
import oracle.sysman.ssa.console.ui.util.SSAModelUtil;
import oracle.sysman.ssa.console.util.SSAVmSizeObject;

public class SSAEditServerModelBean extends EMObject
{

  private static Logger logger = Logger.getLogger(SSAEditServerModelBean.class);
  
  private String requestName;
  private String serverName;
  private Schedule requestSchedule;
  /**
   * Semicolon-separated schedule components that the page hides; getScheduleHiddenComponents
   * returns it as is.
   */
  private static String SCHEDULE_HIDDEN_COMPONENTS = "REPEAT;GRACEPERIOD;INDEFINITEDURATION;DURATION";
  private static String SSA_CONSOLE_UI_PROPERTIES_FILE = "oracle.sysman.ssa.console.ui.SsaConsoleUiMsg";

  //Instance Type Specific Items
  private List<SelectItem> instanceTypeItems;
  /**
   * Instance types keyed by their name, filled together with instanceTypeItems by
   * loadInstanceTypes; lookups return null until then.
   */
  private Map<String, SSAVmSizeObject> instanceTypeMap;
  /**
   * Name of the chosen instance type, or "Custom" when the server has no stored size type; the
   * setter mirrors it into the basic config's size type.
   */
  private String selectedInstanceTypeValue;

  private String m_targetName;
  /**
   * Display name used in the page title: taken from SSAServerDetailsDataStore for a live server,
   * or equal to the VM name in edit-request mode.
   */
  private String m_calculatedServerName;
  private String m_targetType;
  private String m_targetGuid;
  private String navigationURL;
  private String preformAction;

  private List<SSATarget> selectedSSATargets = new ArrayList<SSATarget>();

  private String requestId;

  /**
   * The config being edited and its basic part; both stay null until loadServerDetails succeeds,
   * which is why the getters below check for null before reading.
   */
  private GuestVMConfig m_selectedVMConfig = null;
  private VMBasicConfiguration m_vmBasicConfig = null;
  /**
   * True while "Custom" is the chosen instance type; setSelectedInstanceTypeValue and
   * loadInstanceTypes keep it in step with the selection.
   */
  private boolean customValueFlag = false;
  private String vncPassword = "";
  private String confirmVncPassword = "";
  private String actionOutcome = "goto_ssa-console-home";

  /**
   * Form-backing objects for the add-disk and add-NIC dialogs; addNewDisk resets newDisk after
   * use, and prepareAddNicTaskFlowParam resets newNic.
   */
  private NewDisk newDisk;
  private NewNic newNic;
  private VirtualDiskConfiguration selectedSharedDisk;
  private boolean disableDeleteStorageBtn = true;
  private boolean disableDeleteNetworkBtn = true;

  /**
   * Request being built or edited, and the manager that created or loaded it; submitRequest uses
   * the same manager to process or modify it.
   */
  private GuestVMUpdateRequest m_guestVMUpdateRequest;
  private RequestManager m_requestManager;
  /**
   * Status value that isServerStarted treats as running, compared ignoring case with
   * SSAHomeDataStore's target status.
   */
  private String STATUS_UP = "1";
  private String STATUS_DOWN = "0";

  /**
   * Shared disks from the user's other servers, rebuilt on each call to
   * prepareAttachDiskPopupData; null before the first call.
   */
  private List<SharedDisk> shDiskList = null;
  private List<SelectItem> keyMapsSelectItems;
  /**
   * Version flags from SSAModelUtil, set on both load paths and exposed to the page through
   * isOvm311 and iseTGTOvm321.
   */
  private boolean m_ovm311 = false;
  private boolean eTGTOvm321 = false;
  // VM Edit to support Viridian has check since OVM 3.4.5 and VT Plugin 13.3.1.0.0
  private boolean showViridian = false;
  
  /**
   * View to return to after submitting, read from the inter-page message bean in initializeData
   * and used by submitRequest for navigation.
   */
  private ViewParam previousViewParam;
  /**
   * Network data for the add-NIC flow; its physical networks are loaded once, on first need, and
   * then reused.
   */
  private SSAAssemblyNetworkDetails ssaAssemblyNetworkDetails = new SSAAssemblyNetworkDetails();

  /**
   * Entry point for the page, and it must run before the other accessors. In new-request mode an
   * empty selection shows an error and stops with nothing loaded. Any failure in the later steps
   * is logged and reported to the user rather than thrown, so the page can still render with
   * partly loaded state.
   */
  public void initializeData()
  {
    
    List<SSATarget> list = getSelectedSSATargets();
    // In edit-request mode the target comes from the stored request, so an empty selection is
    // allowed there.
    if(!isEditRequestMode() && SSAModelUtil.isEmpty(list)){
      logger.severe("empty server list while editing gvm");
      AdfUtil.showMessageDialog(null, AdfUtil.MESSAGE_TYPE.ERROR,null,SSAModelUtil.getStringFromResourceBundle("SSA_REQUEST_EDIT_SERVER_EMPTY"));
      return;
    }
    //Get Previos view Parameter
    InterPageMessageBean ipmBean = InterPageMessageBean.getCurrentInstance();
    setPreviousViewParam((ViewParam)ipmBean.getParams().get("PREVIOUS_VIEW_PARAM"));
    
    try
    {
      // Order matters: loadServerDetails fills the storage list that loadInstanceTypes sums, and
      // it creates or loads the request that loadSchedulePageParams reads.
      prepareKeyMapsSelectItems();
      loadServerDetails(list);
      loadInstanceTypes();
      newDisk = new NewDisk();
      newNic = new NewNic();
      // load the schedule data
      loadSchedulePageParams();
    }
    catch (Throwable th)
    {
      logger.severe("Exception while initializing SSA Edit Server page", th);
      SSAModelUtil.handleApplicationException(th, "SSA_EDIT_SERVER_PAGE_LOAD_ERROR");
    }
  }

  public void setSelectedSSATargets(List<SSATarget> selectedSSATargets)
  {
    this.selectedSSATargets = selectedSSATargets;
  }

  public List<SSATarget> getSelectedSSATargets()
  {
    return selectedSSATargets;
  }

  public void setNavigationURL(String navigationURL)
  {
    this.navigationURL = navigationURL;
  }

  public String getNavigationURL()
  {
    return navigationURL;
  }

  public void setPreformAction(String preformAction)
  {
    this.preformAction = preformAction;
  }

  public String getPreformAction()
  {
    return preformAction;
  }

  public void setServerName(String serverName)
  {
    this.serverName = serverName;
  }

  public String getServerName()
  {
    return serverName;
  }

  public Schedule getRequestSchedule()
  {
    return requestSchedule;
  }

  public String getScheduleHiddenComponents()
  {
    return SCHEDULE_HIDDEN_COMPONENTS;
  }
  
  // This method is explicitly defined for, so as to override
  // the startDate validation method of super class of schedule.
  public String getValidateStartDate()
  {
    return "true";
  }

  /**
   * Builds one select item per KeyMaps constant, with the constant's name as the value and its
   * display value as both label and description.
   */
  private void prepareKeyMapsSelectItems()
  {
    keyMapsSelectItems = new ArrayList<SelectItem>();
    for (KeyMaps k : KeyMaps.values())
    {
      String displayName = k.getDisplayValue();
      keyMapsSelectItems.add(new SelectItem(k.toString(), displayName, displayName));
    }
  }

  /**
   * Fills the request and its config. New mode reads only the first selected target, checks that
   * it is a guest VM with a GUID, creates a fresh update request and copies the live VM's
   * settings, NICs and disks into it. Edit-request mode instead loads the stored request by its
   * numeric requestId and derives the target fields from that request.
   */
  private void loadServerDetails(List<SSATarget> targetList) throws Throwable
  {
    if(!isEditRequestMode()){
      // Only the first selected target is edited; any further entries in the list are not read
      // here.
      SSATarget ssaTarget = targetList.get(0);
      if (ssaTarget == null)
      {
        throw new Exception("The Server is null.");
      }
  
      if (!"oracle_vm_guest".equals(ssaTarget.getTargetType()))
      {
        throw new Exception("The Server is not a GVM Target.");
      }
  
      GuestVMManager gvmManager = GuestVMManagerFactory.getInstance().getGvmManager();
  
      m_targetName = ssaTarget.getTargetName();
      m_targetType = ssaTarget.getTargetType();
      m_targetGuid = ssaTarget.getTargetGuid();
  
      m_calculatedServerName = SSAServerDetailsDataStore.getCalculatedServerName(m_targetGuid);
      m_ovm311 = SSAModelUtil.isOVM311(m_targetName, m_targetType);
      eTGTOvm321 = SSAModelUtil.isETGTOVM321(m_targetName, m_targetType);
      if (m_targetGuid == null)
      {
        throw new Exception("GVM Target GUID is null");
      }
  
      // The virtualization context binds VT SDK calls to the current EM connection and locale, and
      // must be set before the guest VM is fetched.
      setVirtualizationContext();
      GuestVM guestVM = gvmManager.getGvmByTargetGuid(m_targetGuid);
      // When the VM is missing, an error dialog is shown and the method returns before creating a
      // request, so the config stays null for the page.
      if (guestVM == null)
      {
        logger.severe("Guest VM Object is null");
        AdfUtil.showMessageDialog(null, AdfUtil.MESSAGE_TYPE.ERROR,null,SSAModelUtil.getStringFromResourceBundle("SSA_REQUEST_SERVER_NOT_FOUND"));
        return;
      }
  
      // Creating a new UpdateRequest object.
      createNewRequest();
  
      // determine if Viridian OS Type should be editable 
      showViridian = determineShowViridian(m_targetName, m_targetType, guestVM.getOSType());
      
      // Setting request config data
      GuestVMUpdateRequestConfigData requestConfigData = m_guestVMUpdateRequest.getRequestConfigData();
      
      // Setting target GUID
      m_guestVMUpdateRequest.setDestTargetGUIDs(new String[]
      { m_targetGuid });
  
      // Get the vm config basic values.
      m_selectedVMConfig = requestConfigData.getGuestVMConfig();
      // Copies the live VM's current values into the new request so the form opens with them; the
      // Viridian flag is copied only when it is shown, otherwise it is left as the new request set
      // it.
      m_vmBasicConfig = m_selectedVMConfig.getBasicConfig();
      m_vmBasicConfig.setVmName(m_targetName);
      m_vmBasicConfig.setHaEnabled(guestVM.getHAFlag());
      if (showViridian ) {
    	  m_vmBasicConfig.setViridianEnabled(guestVM.getViridianFlag());	
      }
      m_vmBasicConfig.setOSType(guestVM.getOSType());
      m_vmBasicConfig.setMemory(guestVM.getMemory());
      m_vmBasicConfig.setNumCPUs(guestVM.getCpuCount());
      m_vmBasicConfig.setMemoryLimit(guestVM.getMemoryLimit());
      m_vmBasicConfig.setNumCPUsLimit(guestVM.getCpuCountLimit());
      m_vmBasicConfig.setKeyMapName(guestVM.getKeymapName());
      m_vmBasicConfig.setTags(guestVM.getTags());
      m_vmBasicConfig.setVmSizeType(guestVM.getVmSize());
      // The UUID comes from the target's OVMTargetUuid property, not from the guest VM object.
      m_vmBasicConfig.setUuid(getOVMTargetUuid(m_targetName, m_targetType));
      
  
      // Existing NICs and disks are added as they are; disks the user adds later are marked new
      // created, which the size and quota logic uses to tell them apart from these.
      List<VirtualNicConfiguration> nicConfigs = SSAModelUtil.getEditGVMVNicsFromVMConfig(guestVM.getVirtualInterfaces());
      // Loading the existing config nics
      for (VirtualNicConfiguration nicConfig : nicConfigs)
      {
        m_selectedVMConfig.addNic(nicConfig);
      }
  
      List<VirtualDiskConfiguration> diskConfigs = SSAModelUtil.getEditGVMVDisksFromVMConfig(guestVM.getVirtualDisks());
      // Loading the existing config disks
      for (VirtualDiskConfiguration diskConfig : diskConfigs)
      {
        m_selectedVMConfig.addDisk(diskConfig);
      }
    }else{
      setVirtualizationContext();      
      m_requestManager = RequestManager.getInstance();
      // requestId must hold a numeric string here; anything else throws NumberFormatException,
      // which initializeData catches and reports.
      m_guestVMUpdateRequest = (GuestVMUpdateRequest)m_requestManager.getRequest(Integer.parseInt(requestId));
      m_selectedVMConfig = m_guestVMUpdateRequest.getRequestConfigData().getGuestVMConfig();
      m_vmBasicConfig = m_selectedVMConfig.getBasicConfig();
      m_targetName = m_vmBasicConfig.getVmName();
      // The type is fixed to the guest VM type, and the GUID is the first destination stored in
      // the request.
      m_targetType = "oracle_vm_guest";
      m_targetGuid = m_guestVMUpdateRequest.getDestTargetGUIDs()[0];
      m_ovm311 = SSAModelUtil.isOVM311(m_targetName, m_targetType);
      eTGTOvm321 = SSAModelUtil.isETGTOVM321(m_targetName, m_targetType);
      // This mode does no server-details lookup: the display name is the VM name taken from the
      // request.
      m_calculatedServerName = getTargetName();
      
      // determine if Viridian OS Type should be editable 
      showViridian = determineShowViridian(m_targetName, m_targetType, m_vmBasicConfig.getOSType());
      // The request keeps its stored name instead of the generated default used for new requests.
      setRequestName(m_guestVMUpdateRequest.getRequestName());      
    }
  }
  
  /**
   * Returns true only for a Windows OS type on OVM 3.4.5 or newer with agent plugin 13.3.1.0.0 or
   * newer. A null OS type gives false.
   */
  private boolean determineShowViridian(String targetName, String targetType, String osType) {
  	  // since OVM 3.4.5 and VT Plugin 13.3.1.0.0
      boolean ovmVersionGTEQ3_4_5 = false;
      boolean agentVtPluginGTEQ13_3_0 = false;
      // Both checks query the target by name and type; the string passed is the minimum agent
      // plugin version.
      agentVtPluginGTEQ13_3_0 = SSAModelUtil.isAgentGT_EQ_VER(targetName, targetType, "13.3.1.0.0");  
      ovmVersionGTEQ3_4_5 = SSAModelUtil.isGTEQOVM345(targetName, targetType);
      
      // For example, OVM 3.4.5 with plugin 13.3.1.0.0 and a Windows OS type returns true, while
      // the same server with any other OS type, or an older agent, returns false.
      if (ovmVersionGTEQ3_4_5 && agentVtPluginGTEQ13_3_0 && osType != null && osType.contains("Microsoft Windows" ))
      {
        // show Viridian enabled
    	return true;
      }
    return false;
  }
  
  
  public void handleCancel()
  {
   
  }
  

  /**
   * Returns the config's NIC list, or null before a server is loaded; the duplicate checks and
   * deleteSelectedNic iterate this list and need it loaded.
   */
  public List<VirtualNicConfiguration> getNetworkList()
  {
    if (m_selectedVMConfig != null)
    {
      return m_selectedVMConfig.getNetworkConfig();
    }

    return null;
  }

  /**
   * Returns the config's disk list, or null before a server is loaded; the size, quota and
   * disk-name logic all iterate this list.
   */
  public List<VirtualDiskConfiguration> getStorageList()
  {
    if (m_selectedVMConfig != null)
    {
      return m_selectedVMConfig.getStorageConfg();
    }

    return null;
  }

  /**
   * Looks up a loaded instance type by name; returns null before loadInstanceTypes runs or for an
   * unknown name.
   */
  private SSAVmSizeObject getInstanceTypeForName(String instanceTypeName)
  {
    if (instanceTypeMap != null)
    {
      return instanceTypeMap.get(instanceTypeName);
    }
    return null;
  }

  public void setConfirmVncPassword(String confirmVncPassword)
  {
    this.confirmVncPassword = confirmVncPassword;
  }

  public String getConfirmVncPassword()
  {
    return confirmVncPassword;
  }

  public void setVncPassword(String vncPassword)
  {
    this.vncPassword = vncPassword;
  }

  public String getVncPassword()
  {
    return vncPassword;
  }

  /**
   * Writes straight to the basic config, so it needs the server loaded, whereas the getter falls
   * back to 0.
   */
  public void setMemory(int memory)
  {
    m_vmBasicConfig.setMemory(memory);
  }

  /**
   * Guards on m_selectedVMConfig but reads m_vmBasicConfig; both load paths set the two fields
   * together.
   */
  public int getMemory()
  {
    if (m_selectedVMConfig != null)
    {
      return m_vmBasicConfig.getMemory();
    }

    return 0;
  }

  public int getMemoryLimit()
  {
    if (m_selectedVMConfig != null)
    {
      return m_vmBasicConfig.getMemoryLimit();
    }

    return 0;
  }

  public void setMemoryLimit(int memory)
  {
    this.m_selectedVMConfig.getBasicConfig().setMemoryLimit(memory);
  }

  public void setCpuCount(int cpuCount)
  {
    m_vmBasicConfig.setNumCPUs(cpuCount);
  }

  public int getCpuCount()
  {
    if (m_selectedVMConfig != null)
    {
      return m_selectedVMConfig.getBasicConfig().getNumCPUs();
    }

    return 0;
  }

  public void setCpuCountLimit(int cpuCount)
  {
    m_vmBasicConfig.setNumCPUsLimit(cpuCount);
  }

  public int getCpuCountLimit()
  {
    if (m_selectedVMConfig != null)
    {
      return m_selectedVMConfig.getBasicConfig().getNumCPUsLimit();
    }

    return 0;
  }

  public void setKeyMap(String keyMapName)
  {
    this.m_selectedVMConfig.getBasicConfig().setKeyMapName(keyMapName);
  }

  public String getKeyMap()
  {
    if (m_selectedVMConfig != null)
    {
      return m_selectedVMConfig.getBasicConfig().getKeyMapName();
    }

    return "";
  }

  public void setTags(String tags)
  {
    this.m_selectedVMConfig.getBasicConfig().setTagString(tags);
  }

  public String getTags()
  {
    if (m_selectedVMConfig != null)
    {
      // Set the tags if we have not set it before
      m_selectedVMConfig.getBasicConfig().getTags();
      return m_selectedVMConfig.getBasicConfig().getTagString();
    }

    return "";
  }

  public void setKeyMapsSelectItems(List<SelectItem> keyMapsSelectItems)
  {
    this.keyMapsSelectItems = keyMapsSelectItems;
  }

  public List<SelectItem> getKeyMapsSelectItems()
  {
    return keyMapsSelectItems;
  }

  public boolean isHAEnabled()
  {
    if (m_selectedVMConfig != null)
    {
      return m_selectedVMConfig.getBasicConfig().isHaEnabled();
    }
    return false;
  }

  public void setHAEnabled(boolean haEnabled)
  {
    this.m_selectedVMConfig.getBasicConfig().setHaEnabled(haEnabled);
  }
  
  public boolean isViridianEnabled()
  {
    if (m_selectedVMConfig != null)
    {
      return m_selectedVMConfig.getBasicConfig().isViridianEnabled();
    }
    return false;
  }

  public void setViridianEnabled(boolean viridianEnabled)
  {
    this.m_selectedVMConfig.getBasicConfig().setViridianEnabled(viridianEnabled);
  }

  public void setRequestName(String requestName)
  {
    this.requestName = requestName;
  }

  public String getRequestName()
  {
    return this.requestName;
  }

  /**
   * Memory bounds for the form in MB: at least 64, with the upper bound set to the largest int.
   */
  public int getMinimumMemoryInMB()
  {
    return 64;
  }

  public int getMaximumMemoryInMB()
  {
    return Integer.MAX_VALUE;
  }

  /**
   * CPU count range offered by the form: 1 to 32.
   */
  public int getMinimumCpuCount()
  {
    return 1;
  }

  public int getMaximumCpuCount()
  {
    return 32;
  }

  /**
   * Binds the VT SDK to the current execution context's connection, with "SSA" and the user's
   * locale; throws SQLException if the connection cannot be obtained.
   */
  private void setVirtualizationContext() throws SQLException
  {
    VirtualizationContext.setContext(EMExecutionContext.getExecutionContext().getConnection(), "SSA",
                                     SSAModelUtil.getLocale());
  }

  private void removeVirtualizationContext() throws SQLException
  {
    VirtualizationContext.removeContext();
  }

  /**
   * Creates a new update-GVM request with a generated default name and the current user. The
   * context is set for the call and removed in finally, so it is cleared even when creation fails.
   */
  private void createNewRequest() throws Throwable
  {
    setVirtualizationContext();
    setRequestName(SSARequestUtil.getDefaultRequestName());
    String userName = SSAModelUtil.getCurrentUserName();
    try
    {
      // Construct the request
      m_requestManager = RequestManager.getInstance();
      m_guestVMUpdateRequest =
          (GuestVMUpdateRequest) m_requestManager.createRequest(requestName, "Update GVM " + m_targetName, "SSA",
                                                                userName, RequestType.UPDATE_GVM);
    }
    catch (Throwable t)
    {
      throw t;
    }
    finally
    {
      removeVirtualizationContext();
    }
  }

  /**
   * Return the start date of the request from the schedule,
   * or the current time if the schedule has no start time.
   * 
   * @return Date
   */
  private Date getRequestStartDate()
  {
    // The start time is copied into a new Date, so later changes to the schedule's date do not
    // alter the returned value.
    Date startDate = new Date(System.currentTimeMillis());
    if (requestSchedule != null && requestSchedule.getStartTime() != null)
    {
      startDate = new Date(requestSchedule.getStartTime().getTime());
    }
    return startDate;
  }

  /**
   * Return the start date of the request adjusted
   * based on the timezone of the request.
   * 
   * @return Date
   */
  private Date getAdjustedStartDate()
  {
    // Without a schedule the current time is returned unadjusted. With one, the schedule's time
    // zone is used, and a missing or failing zone lookup falls back to the JVM default zone.
    Date startDate = this.getRequestStartDate();
    Date adjStartDate = startDate;
    TimeZone tz = null;
    if (startDate != null && requestSchedule != null)
    {
      try
      {
        TimeZoneInfo tzi = requestSchedule.getTimeZoneInfo();
        if (tzi != null)
        {
          tz = tzi.getJavaTimeZone();
        }
      }
      catch (Exception e)
      {
        tz = null;
      }
      if (tz == null)
      {
        tz = TimeZone.getDefault();
      }

      // convert the startdate from repository time to request time 
      adjStartDate = SSAServiceHelper.getTZAdjustedDate(startDate, tz);
    }
    return adjStartDate;
  }
  
  /**
   * Finds the begin date, in UTC, of the earliest scheduled update-GVM request on this target that
   * starts after startDateStr; returns null when there is none or on error. startDateStr must
   * match the yyyy-MM-dd HH24:MI:SS mask used by to_date.
   */
  private Date getTopUpdateRequestDate(String targetGuid, String startDateStr)
  {
    Date startDate = null;
    StringBuilder query = new StringBuilder();
    query.append(" select req_st_date from ( ");
    query.append(" select mgmt_global.to_utc(r.begin_date,r.TIMEZONE_REGION) req_st_date ");
    query.append(" from gp_vt_request_summary_view r, ");
    query.append(" GP_VT_REQUEST_DEST_TGTS_VIEW d ");
    query.append(" where r.request_id = d.request_id ");
    // The GUID is bound as a hex string and converted to raw with hextoraw, matching how the view
    // stores it.
    query.append(" and d.DEST_TARGET_GUID = hextoraw(?) ");
   
    query.append(" and r.request_type = ");
    query.append(" '").append(RequestType.UPDATE_GVM.toString()).append("' ");
    
    query.append(" and r.status = ");
    query.append(" '").append(Request.RequestStatus.SCHEDULED.toString()).append("' ");
    
    query.append(" and (r.begin_date is NOT NULL and ");
    query.append(" ( mgmt_global.to_utc(r.begin_date,r.TIMEZONE_REGION) ");
    query.append(" > to_date('").append(startDateStr).append("','yyyy-MM-dd HH24:MI:SS'))) ");
    // The inner query sorts by UTC begin date, so ROWNUM = 1 takes the earliest matching request.
    query.append(" order by mgmt_global.to_utc(r.begin_date,r.TIMEZONE_REGION)) where ROWNUM = 1 ");
    PreparedStatement stmt = null;
    ResultSet rs = null;
    try
    {
      Connection conn = this.getConnection();
      stmt = conn.prepareStatement(query.toString());
      stmt.setString(1, targetGuid);
      rs = stmt.executeQuery();
      Date sqlDate = null;
      if (rs.next())
      {
        // The timestamp is read with a UTC calendar and then adjusted through SSAServiceHelper
        // with the GMT zone.
        sqlDate = rs.getTimestamp("req_st_date", new GregorianCalendar(TimeZone.getTimeZone("UTC"), Locale.US));
      }
      if(sqlDate != null)
      {
        startDate = SSAServiceHelper.getTZAdjustedDate(sqlDate, TimeZone.getTimeZone("GMT"));
      }
    }
    catch(Exception e)
    {
      // Errors are logged and not thrown, so callers get null, the same result as when no later
      // request exists.
      logger.severe("getTopUpdateRequestDate() - " + this.getTargetName(), e);
    }
    finally{
      JDBCUtil.close(stmt, rs);
    }
    return startDate;
  }
  
  /**
   * Returns the target GUID at index 0 and its EndTimeStamp instance property as a date at index
   * 1. An entry stays null when the target or the property is missing or the query fails. The
   * outer joins keep the target row even without the property.
   */
  private Object[] getGuestVMTargetData()
  {
    Object[] retVal = new Object[2];
    String query = " select vm.target_guid target_guid, " 
                   +" to_date(startdate_prop.property_value,'yyyy-MM-dd HH24:MI:SS') req_et_date " 
                   +" from mgmt_targets vm, MGMT_TARGET_PROPERTIES startdate_prop where "
                   +" vm.target_guid = startdate_prop.target_guid(+) "
                   +" and startdate_prop.property_name (+) = 'EndTimeStamp' "
                   +" and startdate_prop.property_type (+)= 'INSTANCE' " 
                   +" and vm.target_name = ? and vm.target_type = ? ";
    PreparedStatement stmt = null;
    ResultSet rs = null;
    try
    {
      Connection conn = this.getConnection();
      stmt = conn.prepareStatement(query);
      stmt.setString(1, getTargetName());
      stmt.setString(2, getTargetType());
      rs = stmt.executeQuery();
      Date sqlDate = null;
      if (rs.next())
      {
        retVal[0] = rs.getString("target_guid");
        sqlDate = rs.getTimestamp("req_et_date", new GregorianCalendar(TimeZone.getTimeZone("UTC"), Locale.US));
        if (sqlDate != null)
        {
          retVal[1] = SSAServiceHelper.getTZAdjustedDate(sqlDate, TimeZone.getTimeZone("GMT"));
        }
      }
    }
    catch(Exception e)
    {
      logger.severe("getGuestVMTargetData() - " + this.getTargetName(), e);
    }
    finally{
      JDBCUtil.close(stmt, rs);
    }
    return retVal;
  }
  
  /**
   * @return boolean validates user quota and returns the result
   */
  public boolean validateUserQuota()
  {
    Request request = this.m_guestVMUpdateRequest;
    boolean retVal = true;
    // With no request loaded the check is skipped and true is returned.
    if(request != null)
    {
      // The checked window runs from the adjusted start to the server's end timestamp, or to the
      // earliest scheduled update after the start when there is one. For example, a 10:00 start,
      // an 18:00 end and an update at 14:00 give 10:00 to 14:00.
      Date startDate = getAdjustedStartDate();

      Object[] obj = getGuestVMTargetData();
      String targetGuid = (String)obj[0];
      Date endDate = (Date)obj[1];
      
      //if updaterequests are scheduled, get the earliest request's date
      String strStartDate = SSAServiceHelper.getFormattedDate(startDate,TimeZone.getTimeZone("GMT"));
      Date firstUpdate = getTopUpdateRequestDate(targetGuid, strStartDate);
      if(firstUpdate != null)
      {
        // the earliest scheduled update request ends the validated period
        endDate = firstUpdate;
      }
      
      // Future Request
      boolean futureRequest = false;

      // A start after the current time marks a future request, which only changes how a quota
      // error is reported.
      Date currentDate = SSAServiceHelper.getTZAdjustedDate(new Date(), TimeZone.getDefault());
      if (currentDate.compareTo(startDate) < 0)
      {
        // future request
        futureRequest = true;
      }

      try
      {
        QuotaManager quotaManager = new QuotaManager();
        // Checks one server with the edited CPU count, memory and all disks. A QuotaException is
        // shown to the user and makes the result false; other exceptions are not caught here.
        quotaManager.validateResourceRequest(null, 1, this.getCpuCount(), this.getMemory() , this.getTotalDiskSizeInMB(), startDate, endDate, null, targetGuid);
      }
      catch (QuotaException qe)
      {
        logger.severe("User has exceeded the quota for resources ", qe);
        retVal = false;
        SSAModelUtil.handleQuotaException(qe,futureRequest);
      }            
    }
    return retVal;
  }
  
  
  /**
   * Applies the schedule as the request lifetime, plus the current name and a callback class, then
   * submits: modifyRequest for a stored request, processRequest for a new one. On success the
   * transaction is handled and the page navigates to the previous view; on any failure it rolls
   * back, logs and rethrows.
   */
  public String submitRequest() throws Throwable
  {
    Connection conn = null;
    final String methodName = "submitRequest()";
    try
    {
      conn = SSAModelUtil.initEmInternalSDKVirtualizationContext();
      Request.RequestLifeTime requestLifeTime = Request.RequestLifeTime.getInstance(requestSchedule, null);
      m_guestVMUpdateRequest.setLifeTime(requestLifeTime);
      m_guestVMUpdateRequest.setRequestName(requestName);
      // The callback class is named by its fully qualified name, so renaming that class requires
      // changing this string.
      m_guestVMUpdateRequest.setRequestCallbackClass("oracle.sysman.ssa.console.service.SSARequestCallBackImpl");

      if (this.isEditRequestMode())
        m_requestManager.modifyRequest(m_guestVMUpdateRequest);
      else 
        m_requestManager.processRequest(m_guestVMUpdateRequest);
      
      SSAModelUtil.performTransactionManagement(conn,"job",methodName);
    }
    catch (Throwable th)
    {

      // Perform rollback - this method performs the necessary checks
      SSAModelUtil.performRollback(conn,methodName);
      logger.severe("Submit request failed ", th);
      throw th;

    }
    return SSAModelUtil.navigateToView(previousViewParam);
  }

  public void setTargetName(String m_targetName)
  {
    this.m_targetName = m_targetName;
  }

  public String getTargetName()
  {
    return m_targetName;
  }

  public void setTargetType(String m_targetType)
  {
    this.m_targetType = m_targetType;
  }

  public String getTargetType()
  {
    return m_targetType;
  }

  /**
   * Reads the OVMTargetUuid property of the target with this name and type; throws when no target
   * manager instance is available.
   */
  public static String getOVMTargetUuid(String name, String type) throws Exception
  {
    
    TargetManager targetManager = TargetManager.getInstance();
    if (targetManager == null)
    {
      throw new Exception("Error getting target manager instance");
    }
        
    String uuid = null;        
    TargetInstance tInst = targetManager.getTargetInstance(name,type);

    uuid = tInst.getProperty("OVMTargetUuid");

    return uuid;    

  }
  
  public List<SelectItem> getInstanceTypeItems()
  {
    return instanceTypeItems;
  }

  /**
   * Also writes the size into the basic config and sets the custom flag to true exactly when
   * "Custom" is chosen. It then applies the looked-up size through applyInstanceType, which leaves
   * memory and CPU alone for "Custom".
   */
  public void setSelectedInstanceTypeValue(String selectedInstanceTypeVal)
  {
    selectedInstanceTypeValue = selectedInstanceTypeVal;
    //update vm size type here
    getVmBasicConfig().setVmSizeType(selectedInstanceTypeVal);
    if (!this.isCustomInstanceTypeSelected())
    {
      if (this.isCustomValueFlag())
      {
        setCustomValueFlag(false);
      }

    }
    else
    {
      setCustomValueFlag(true);
    }
    applyInstanceType(getSelectedInstanceType());
  }

  public String getSelectedInstanceTypeValue()
  {
    return selectedInstanceTypeValue;
  }

  public String getSelectedInstanceTypeName()
  {
    SSAVmSizeObject instType = this.getSelectedInstanceType();
    if (instType != null)
    {
      return instType.getName();
    }
    return null;
  }

  public String getSelectedInstanceTypeDesc()
  {

    SSAVmSizeObject instType = this.getSelectedInstanceType();
    if (instType != null)
    {
      return instType.getDescription();
    }
    return null;
  }

  /**
   * Null before instance types load, and for "Custom" unless a size with that name was loaded.
   */
  public SSAVmSizeObject getSelectedInstanceType()
  {
    if (instanceTypeMap != null)
    {
      return instanceTypeMap.get(selectedInstanceTypeValue);
    }
    return null;
  }

  public boolean isCustomInstanceTypeSelected()
  {
    return "Custom".equals(getSelectedInstanceTypeValue());
  }

  /**
   * For a named size, memory, CPU and their limits are set to the size's values. Then any
   * user-added disks are removed, the remaining disks are summed, and if the size's local storage
   * is larger, one new local read-write disk covers the difference. Example: existing 10240 and
   * 5120 MB disks with a 20480 MB size add a 5120 MB disk, while a 12288 MB size adds nothing.
   */
  public void applyInstanceType(SSAVmSizeObject instanceType)
  {
    if (instanceType != null)
    {

      // Memory and CPUCount
      if (m_vmBasicConfig != null)
      {
        int memory = (int) instanceType.getMemory();
        int cpuCount = instanceType.getVcpu();
        if (!isCustomInstanceTypeSelected())
        { // don't update memory  and CPU it in case of Custom
          m_vmBasicConfig.setMemory(memory);
          m_vmBasicConfig.setNumCPUs(cpuCount);
          m_vmBasicConfig.setMemoryLimit(memory);
          m_vmBasicConfig.setNumCPUsLimit(cpuCount);
        }
        
      }

      //Disk Size
      
      //1. Remove the new disks configured by user
      //2. Get the existing disks configured for the server
      //3. calculate total size needed
      // If server disk < size from InstanceType then add a NEW local storage with size difference
      // IF server disk > size from InstanceType then do nothing

      List<VirtualDiskConfiguration> existingDisks = this.getStorageList();
      long existingTotalDiskSize = 0;

      //1. Calculate the disk size of the existing disks but also delete and remove from Array the new disks added
      //by the user ,if any.
      if (!SSAModelUtil.isEmpty(existingDisks))
      {
        // Disks to delete are collected first and removed after the loop, so the list is not
        // modified while it is being iterated.
        Iterator<VirtualDiskConfiguration> ex_it = existingDisks.iterator();
        List<VirtualDiskConfiguration> disksToBeRemoved = new ArrayList<VirtualDiskConfiguration>();
        while (ex_it.hasNext())
        {
          VirtualDiskConfiguration disk = ex_it.next();
          if (disk != null)
          {
            if (disk.isNewCreated())
            {
              //Remove the new disk from config
              disksToBeRemoved.add(disk);
            }
            else
            {
              // Disks without a size count as zero toward the existing total.
              if (disk.getSizeInMB() != null)
                existingTotalDiskSize += disk.getSizeInMB();
            }
          }
        }
        
        if(!SSAModelUtil.isEmpty(disksToBeRemoved))
        {
          for (VirtualDiskConfiguration eachDisk : disksToBeRemoved)
          {
            this.m_selectedVMConfig.deleteDisk(eachDisk);
          }
        }

      }

      //Get the size of disk in configuration
      long instanceTypeStorage = instanceType.getLocalStorage();

      //compare
      long sizeDifference = instanceTypeStorage - existingTotalDiskSize;
      
      logger.info("SSAServer Size change : storage in instanceType = " + instanceTypeStorage + ", existing storage = "
          + existingTotalDiskSize + ", Size difference = " + sizeDifference, new Object[0]);
      
      if (sizeDifference == 0)
      {
        logger.info("SSA Server Size change : No change in disk size, hence returning.", new Object[0]);
        return;
      }

      //if server disk (except the new disks added by the user) < size of disk as in instanceType configuration, then add
      //a new disk to make up the deficit
      if (sizeDifference > 0)
      {
        logger.info("SSA Server Size change : Going to add disk with size = " + sizeDifference, new Object[0]);
        VirtualDiskConfiguration newDisk = new VirtualDiskConfiguration();
        // Passing -1 tries the bare prefix first, so the first added disk is named Local_Storage
        // if no disk already uses that name.
        newDisk.setDiskName(this.getAdditionalDiskName(-1));
        newDisk.setNewCreated(true);
        newDisk.setMode(VirtualDiskConfiguration.Mode.ReadWrite);
        newDisk.setType(VirtualDiskConfiguration.Type.Local);
        newDisk.setSizeInMB(instanceTypeStorage - existingTotalDiskSize);
        this.m_selectedVMConfig.addDisk(newDisk);
      }
      else
      /* IF server disk > size from InstanceType then do nothing */
      {
       logger.info("SSA Server Size change : Server disk size is bigger than the size defined in instance type.", new Object[0]);
      }
    }
  }

  /**
   * Returns true when "Custom" is selected and false for a named size. CPU count editing follows
   * the same rule.
   */
  public boolean isMemoryEditable()
  {
    if (this.isCustomInstanceTypeSelected())
    {
      return true;
    }
    return false;
  }

  public boolean isCpuCountEditable()
  {
    return isMemoryEditable();
  }

  public List<SharedDisk> getShDiskList()
  {
    return shDiskList;
  }

  /**
   * Rebuilds shDiskList from the disks of every other server owned by the current EM user,
   * excluding the current target. Each server's disks come from SSAModelUtil.getSharedDisks, which
   * also receives the current storage list and the disks gathered so far.
   */
  public void prepareAttachDiskPopupData() throws Exception
  {
    Connection con = null;
    EMExecutionContext execCtxt = null;
    PreparedStatement pStmt = null;
    String sql = "select sss.target_name target_name, sss.target_guid target_guid "
        + "from ssa_server_summary sss " + "where sss.target_guid != hextoraw(?) "
        + "and sss.owner = (select mgmt_user.get_current_em_user from dual)";
    ResultSet rs = null;

    // Find out the target names of all the servers for this owner.
    // But the current server.
    Map<String, String> serverDetails = new HashMap<String, String>();
    Map<String, String> serverHostMap = new HashMap<String, String>();

    shDiskList = new ArrayList<SharedDisk>();

    try
    {
      execCtxt = EMExecutionContext.getExecutionContext();

      con = execCtxt.getConnection();

      pStmt = con.prepareStatement(sql);
      pStmt.setString(1, this.m_targetGuid);

      rs = pStmt.executeQuery();

      while (rs.next())
      {
        // Both maps hold target name to GUID; serverHostMap is also handed to getSharedDisks.
        serverDetails.put(rs.getString(1), rs.getString(2));
        serverHostMap.put(rs.getString(1), rs.getString(2));
      }

      // Now we have list of servers owned by this user, other than the current
      // server
      // So get all the disks of these servers 
      Set tNames = serverDetails.keySet();
      Iterator itr = tNames.iterator();
      while (itr.hasNext())
      {
        String vmName = (String) itr.next();
        String tGuid = serverDetails.get(vmName);

        if(!SSAModelUtil.isEmpty(tGuid)){
          shDiskList.addAll(SSAModelUtil.getSharedDisks(tGuid, this.getStorageList(), shDiskList, serverHostMap));
        }
      }

    }
    catch (Exception vEx)
    {
      logger.severe("Error occurred in prepareAttachDiskPopupData",vEx);
      // Errors are logged and rethrown to the caller; the statement and result set are closed in
      // either case.
      throw vEx;
    }
    finally{
      JDBCUtil.close(pStmt,rs);
    }
  }

  private void loadSchedulePageParams()
  {
    // Builds the page schedule from the current request and mode, so the request must be created
    // or loaded first.
    this.requestSchedule = SSARequestUtil.loadSchedulePageParams(m_guestVMUpdateRequest, this.isEditRequestMode());
    
  }

  /**
   * Builds the size choices from all VT SDK instance types, filtered against the summed size of
   * the server's existing disks. It then preselects the server's current size type, or "Custom"
   * when there is none. The storage list must already be loaded.
   */
  private void loadInstanceTypes()
  {
    instanceTypeItems = new ArrayList<SelectItem>();
    instanceTypeMap = new HashMap<String, SSAVmSizeObject>();
    List<SSAVmSizeObject> serviceLayerInstanceTypeList = SSARequestDataStore.getAllInstanceTypesFromVTSDK();
    List<VirtualDiskConfiguration> vDisks = getStorageList();
    long diskSize = 0;
    for (VirtualDiskConfiguration vDisk : vDisks)
    {
      if (!vDisk.isNewCreated())
      {
        diskSize += vDisk.getSizeInMB();
      }
    }
    // Which sizes remain depends on SSAModelUtil.filterServerSizes; each non-null remaining size
    // is offered and keyed by its name.
    serviceLayerInstanceTypeList = SSAModelUtil.filterServerSizes(serviceLayerInstanceTypeList, diskSize);
    
    if (!SSAModelUtil.isEmpty(serviceLayerInstanceTypeList))
    {

      for (SSAVmSizeObject instanceTpe : serviceLayerInstanceTypeList)
      {
        if (instanceTpe != null)
        {
          String name = instanceTpe.getName();
          SelectItem instanceTypeItem = new SelectItem(name, name, instanceTpe.getDescription());
          instanceTypeItems.add(instanceTypeItem);
          instanceTypeMap.put(name, instanceTpe);
        }
      }
    }
    // The preselected value is taken as stored, even when it is not among the offered sizes.
    selectedInstanceTypeValue = this.getVmBasicConfig().getVmSizeType();
    if (SSAModelUtil.isEmpty(selectedInstanceTypeValue))
    {
      selectedInstanceTypeValue = "Custom";
      this.setCustomValueFlag(true);
    }
  }

  public void setCustomValueFlag(boolean customValueFlag)
  {
    this.customValueFlag = customValueFlag;
  }

  public boolean isCustomValueFlag()
  {
    return customValueFlag;
  }

  public void setActionOutcome(String actionOutcome)
  {
    this.actionOutcome = actionOutcome;
  }

  public String getActionOutcome()
  {
    return actionOutcome;
  }

  public void setNewDisk(NewDisk newDisk)
  {
    this.newDisk = newDisk;
  }

  public NewDisk getNewDisk()
  {
    return newDisk;
  }

  public void setNewNic(NewNic newNic)
  {
    this.newNic = newNic;
  }

  public NewNic getNewNic()
  {
    return newNic;
  }

  public void setDisableDeleteStorageBtn(boolean disableDeleteStorageBtn)
  {
    this.disableDeleteStorageBtn = disableDeleteStorageBtn;
  }

  public boolean isDisableDeleteStorageBtn()
  {
    return disableDeleteStorageBtn;
  }

  public void setDisableDeleteNetworkBtn(boolean disableDeleteNetworkBtn)
  {
    this.disableDeleteNetworkBtn = disableDeleteNetworkBtn;
  }

  public boolean isDisableDeleteNetworkBtn()
  {
    return disableDeleteNetworkBtn;
  }

  /**
   * Turns the add-disk form into a disk config marked new created, shared or local as chosen, adds
   * it to the config, and clears the form for the next entry.
   */
  public void addNewDisk()
  {
    // This code is not thread safe.
    if (this.getNewDisk() != null)
    {
      NewDisk lDisk = getNewDisk();
      VirtualDiskConfiguration newDisk = new VirtualDiskConfiguration();
      newDisk.setDiskName(lDisk.getName());
      newDisk.setNewCreated(true);
      newDisk.setMode(lDisk.getDiskMode());
      
      if (lDisk.isShared())
      {
        newDisk.setType(VirtualDiskConfiguration.Type.Shared);
      }
      else
      {
        newDisk.setType(VirtualDiskConfiguration.Type.Local);
      }
      
      newDisk.setSizeInMB(lDisk.getSizeInMB());
      logger.info("Adding new Disk with following parameters : Name="+ newDisk.getDiskName() +",Mode="+ newDisk.getMode().getValue() +",Type="+ newDisk.getType()+",SizeInMB="+ newDisk.getSizeInMB(), new Object[0]);
      this.m_selectedVMConfig.addDisk(newDisk);

      //After the disk is added, reset the object
      this.setNewDisk(new NewDisk());
    }
    else{
      logger.info("addNewDisk : The newDisk object is null.", new Object[0]);
    }
  }

  /**
   * Adds a NIC built from the form; this method does not reset the form, and
   * prepareAddNicTaskFlowParam resets it before the next add.
   */
  public void addNewNic()
  {
    // This code is not thread safe.
    if (this.getNewNic() != null)
    {
      NewNic lNic = this.getNewNic();
      VirtualNicConfiguration newNic = new VirtualNicConfiguration();
      newNic.setNicName(lNic.getName());
      newNic.setBackendNetwork(lNic.getBackendNetwork());
      newNic.setBackendNetworkUuid(lNic.getBackendNetworkUUID());
      logger.info("Adding new Nic with following parameters : Name="+ newNic.getNicName(), new Object[0]);
      this.m_selectedVMConfig.addNic(newNic);
    }
    else
    {
      logger.info("addNewNic : The newNic object is null.", new Object[0]);
    }
  }

  /**
   * Deletes the first disk whose name matches exactly, and stops right after the delete so the
   * iterator is not advanced over the changed list.
   */
  public void deleteSelectedDisk(String diskName)
  {
    
    Iterator storagesIter = getStorageList().iterator();
    while (storagesIter.hasNext())
    {
      VirtualDiskConfiguration diskStorageBean = (VirtualDiskConfiguration) storagesIter.next();
      if (diskName.equals(diskStorageBean.getDiskName()))
      {
        m_selectedVMConfig.deleteDisk(diskStorageBean);
        break;
      }
    }
  }

  /**
   * Deletes the first NIC whose name matches exactly, and stops right after the delete for the
   * same iterator reason as deleteSelectedDisk.
   */
  public void deleteSelectedNic(String nicName)
  {

    Iterator networkIter = getNetworkList().iterator();
    while (networkIter.hasNext())
    {
      VirtualNicConfiguration nicBean = (VirtualNicConfiguration) networkIter.next();
      if (nicName.equals(nicBean.getNicName()))
      {
        m_selectedVMConfig.deleteNic(nicBean);
        break;
      }
    }
  }

  public void attachSharedDisk(VirtualDiskConfiguration vDisk)
  {
    // This code is not thread safe.
    m_selectedVMConfig.addDisk(vDisk);
  }

  /**
   * True only when a disk with this name exists that was not newly created; user-added disks with
   * the same name do not count.
   */
  private boolean sharedDiskAlreadyAdded(String diskName)
  {
    List<VirtualDiskConfiguration> stList = getStorageList();
    int listSize = stList.size();
    for (int i = 0; i < listSize; i++)
    {
      String addedDiskName = stList.get(i).getDiskName();
      if (addedDiskName.equals(diskName) && !stList.get(i).isNewCreated())
      {
        return true;
      }
    }
    return false;
  }

  /**
   * Compares exactly and case-sensitively against every NIC name, new or existing; needs newNic
   * and a loaded config.
   */
  public boolean isNewNicNameDuplicate()
  {
    String newNicName = this.newNic.getName();
    List<VirtualNicConfiguration> nList = getNetworkList();
    int listSize = nList.size();

    for (int i = 0; i < listSize; i++)
    {
      String exNicName = nList.get(i).getNicName();
      if (exNicName.equals(newNicName))
      {
        return true;
      }
    }

    return false;
  }

  /**
   * Case-sensitive, while getAdditionalDiskName compares names ignoring case; needs newDisk and a
   * loaded config.
   */
  public boolean isNewDiskNameDuplicate()
  {
    String newDiskName = newDisk.getName();
    List<VirtualDiskConfiguration> stList = getStorageList();
    int listSize = stList.size();
    for (int i = 0; i < listSize; i++)
    {
      String exDiskName = stList.get(i).getDiskName();
      if (exDiskName.equals(newDiskName))
      {
        return true;
      }
    }

    return false;
  }

  /**
   * The title is the localized label plus the calculated server name, which is null until a server
   * loads.
   */
  public String getPageTitle()
  {
    return SSAModelUtil.getStringFromResourceBundle("SSA_SETUP_MODIFY_CONFIGURATION") + " : "
        + this.getCalculatedServerName();
  }

  /**
   * Builds a Storage from every disk that has a size, flagging shared disks. Existing disks are
   * keyed by their UUID; new ones are keyed by requestId plus "_disk_" and a counter that rises
   * only for new disks. Example: with requestId 42, two new disks give 42_disk_0 and 42_disk_1.
   */
  public Request.Storage getTotalDiskSizeInMB()
  {
      Request.Storage storage = new Request.Storage();
      List<VirtualDiskConfiguration> stList = this.getStorageList();
      if (stList != null)
      {
          int i = 0;
          for ( VirtualDiskConfiguration vDisk :stList ) {
              if (!SSAModelUtil.isEmpty(vDisk) && !SSAModelUtil.isEmpty(vDisk.getSizeInMB()))
              {
                  boolean isShared = VirtualDiskConfiguration.Type.Shared.equals( vDisk.getType() );
                  String uuid = (vDisk.isNewCreated() ? requestId + "_disk_" + (i++) : vDisk.getDiskUuid()) ;
                  storage.addStorage( isShared, uuid, vDisk.getSizeInMB() );
              } 
          }
      }
      return storage;
  }

  public double getTotalDiskSizeInGB()
  {
    // Converts the MB total to GB at 1024 MB per GB; for example, 3072 MB gives 3.0.
    return getTotalDiskSizeInMB().getTotalStorageSize() / 1024.0;
  }

  /**
   * True when the first selected target's status equals STATUS_UP ignoring case, and false for any
   * other status; with no selected target or a null first entry it returns true.
   */
  public boolean isServerStarted()
  {
    List<SSATarget> targetList = this.getSelectedSSATargets();
    if (!SSAModelUtil.isEmpty(targetList) && targetList.size() > 0)
    {
      SSATarget targetServer = targetList.get(0);
      if (!SSAModelUtil.isEmpty(targetServer))
      {
        String status = SSAHomeDataStore.getTargetStatus(targetServer);
        if (STATUS_UP.equalsIgnoreCase(status))
        {
          return true;
        }
        else
        {
          return false;
        }
      }
    }

    return true;
  }

  public GuestVMConfig getSelectedVMConfig()
  {
    return m_selectedVMConfig;
  }

  public VMBasicConfiguration getVmBasicConfig()
  {
    return m_vmBasicConfig;
  }

  private String ADDITIONAL_DISK_NAME_PREFIX = "Local_Storage";
  /**
   * Finds a disk name not used by any current disk, comparing names ignoring case. A counter of -1
   * tries the bare prefix, and each clash increments the counter and searches again. Example: with
   * Local_Storage and Local_Storage_0 taken, -1 clashes, then 0 clashes, and 1 returns
   * Local_Storage_1.
   */
  private String getAdditionalDiskName(int diskNameCounter)
  {
    String diskName = ADDITIONAL_DISK_NAME_PREFIX;
    boolean nameFound = false;
    for (VirtualDiskConfiguration vDisk : getStorageList())
    {
      if (diskNameCounter > -1)
      {
        diskName = ADDITIONAL_DISK_NAME_PREFIX + "_" + diskNameCounter;
      }
      if (diskName.equalsIgnoreCase(vDisk.getDiskName()))
      {
        nameFound = true;
        diskNameCounter++;
        break;
      }
    }
    if (nameFound)
    {
      return getAdditionalDiskName(diskNameCounter);
    }

    return diskName;
  }

  public boolean isServerObjectNull()
  {
    if (this.getSelectedVMConfig() == null)
    {
      return true;
    }
    return false;
  }

  public String getCalculatedServerName()
  {
    return m_calculatedServerName;
  }

  public boolean isOvm311()
  {
    return m_ovm311;
  }
  
  public boolean iseTGTOvm321()
  {
    return eTGTOvm321;
  }
  
  public boolean isShowViridian() {
    return showViridian;
  }

  public int getTagsMaxLength()
  {
    return 128;
  }
  
  /**
   * Fills the length placeholder of the localized description with the maximum request name
   * length.
   */
  public String getRequestNameDescription()
  {
    String requestNameDesc = SSAModelUtil.getStringFromResourceBundle("SSA_REQUEST_WIZARD_GENERAL_REQUEST_NAME_LENGTH_VALIDATION_DESC", 
                                                                      new String[]{Integer.toString(this.getRequestMaxLength())});
    return requestNameDesc;    
  }
  
  /**
   * Edit-request mode is on whenever requestId is non-empty; the load, schedule and submit paths
   * branch on it, so set requestId before initializeData.
   */
  public boolean isEditRequestMode()
  {
    return !SSAModelUtil.isEmpty(requestId);
  }
  
  public void setRequestId(String requestId) {
    this.requestId = requestId;
  }

  public String getRequestId() {
    return requestId;
  }
  
  public int getRequestMaxLength()
  {
    return SSARequestUtil.getMaximumRequestNameLength();    
  }
  
  public void setPreviousViewParam(ViewParam previous)
  {
    this.previousViewParam = previous;
  }
  
  public ViewParam getPreviousViewParam()
  {
    return this.previousViewParam;
  }

  /**
   * Copies the chosen network's name and id into the NIC form; null clears only the network name.
   */
  public void setVnetForAssemblyNetwork(Vnet exalogicNetwork) {
    if(exalogicNetwork != null){
      this.newNic.setBackendNetwork(exalogicNetwork.getName());
      this.newNic.setBackendNetworkUUID(exalogicNetwork.getId());
    }
    else
      this.newNic.setBackendNetwork(null);
  }
  
  /**
   * Resets the NIC form. Network data is loaded only once. When networks are restricted, the first
   * allowed network is preselected. If the list is empty and the user is neither super user nor an
   * SSA admin, an error is raised, and the surrounding catch reports it to the user.
   */
  public void prepareAddNicTaskFlowParam() {

    this.newNic = new NewNic();
    try {
      SsaSetupUtilDao setup = new SsaSetupUtilDao(EMExecutionContext.getExecutionContext().getConnection());
      ssaAssemblyNetworkDetails.setNetworkRestriction(setup.isNetworkRestriction());
      
      // Networks are loaded for the server's zone and pool only when none have been loaded yet.
      if(this.getSsaAssemblyNetworkDetails() != null && this.getSsaAssemblyNetworkDetails().getAllPhysicalNetworks() == null)
        SSAModelUtil.loadNetworkDataOnly(ssaAssemblyNetworkDetails, this.getSSAZone(), this.getPool(), false);
      // Without network restriction, no network is preselected and the form stays empty.
      if(!ssaAssemblyNetworkDetails.isNetworkRestriction())
        return;
      List<Vnet> networks = ssaAssemblyNetworkDetails.getAllPhysicalNetworks();
      if (networks != null && networks.size() > 0) {
        this.newNic.setBackendNetwork(networks.get(0).getName());
        this.newNic.setBackendNetworkUUID(networks.get(0).getId());
      }
      else {
        EMExecutionContext.getExecutionContext();
        EMSecurityContext secCtx = EMSecurityContext.getSecurityContext();
        String loginUser = secCtx.getEMUser();
        if (!secCtx.isSuperUser() && !SSARequestDataStore.isSsaAdmin(loginUser)) {
          logger.severe("Exception in method getSSAZone while getting ssa selected zone");
          LocalizedMessage message = new LocalizedMessage("No published network to user " + loginUser);
          EMApplicationException emAppEx = new EMApplicationException(MessageType.ERROR, message, message, null);
          throw emAppEx;
        }
      }
    }
    catch (Exception sqle) {
      logger.severe("Exception in method prepareAddNicTaskFlowParam", sqle);
      SSAModelUtil.handleApplicationException(sqle, "SSA_REQUEST_WIZARD_DEPLOYMENT_CONFIG_GENERIC_ERROR");
    }
  }
  
  /**
   * Looks up the zone of the request's first destination GUID, then reloads the zone details by
   * that zone's GUID; errors are reported to the user and give null.
   */
  private SSAUserZone getSSAZone() {
    SSAUserZone retVal = null;
    try {
      if(this.m_guestVMUpdateRequest != null){
        String gvmTargetGuid = this.m_guestVMUpdateRequest.getDestTargetGUIDs()[0];
        SSAUserZone zone = SSARequestDataStore.getZoneDetailsFromGuestGuid(gvmTargetGuid);
        retVal = SSARequestDataStore.getZoneDetailsFromGuid(zone.getZoneTargetGuid());
      }
    }
    catch (Exception ex)
    {
      logger.severe("Exception in method getSSAZone while getting ssa selected zone", ex);
      SSAModelUtil.handleApplicationException(ex, "SSA_REQUEST_WIZARD_DEPLOYMENT_CONFIG_GENERIC_ERROR");
    }
    return retVal;
  }
  
  /**
   * Pool name for the request's first destination GUID; null when there is no request or on error,
   * which is also reported to the user.
   */
  private String getPool() {
    String retVal = null;    
    try {
      if(this.m_guestVMUpdateRequest != null){
        String gvmTargetGuid = this.m_guestVMUpdateRequest.getDestTargetGUIDs()[0];
        retVal = SSARequestDataStore.getPoolNameFromGuestGuid(gvmTargetGuid);
      }
    }
    catch (Exception ex)
    {
      logger.severe("Exception in method getSSAZone while getting ssa selected zone", ex);
      SSAModelUtil.handleApplicationException(ex, "SSA_REQUEST_WIZARD_DEPLOYMENT_CONFIG_GENERIC_ERROR");
    }
    return retVal;
  }
  
  public void setSsaAssemblyNetworkDetails(SSAAssemblyNetworkDetails ssaAssemblyNetworkDetails) {
    this.ssaAssemblyNetworkDetails = ssaAssemblyNetworkDetails;
  }

  public SSAAssemblyNetworkDetails getSsaAssemblyNetworkDetails() {
    return ssaAssemblyNetworkDetails;
  }
  
}

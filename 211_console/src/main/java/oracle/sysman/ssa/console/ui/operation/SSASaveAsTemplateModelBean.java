/*
 * Backs a page that saves one Oracle VM guest as a template. initializeData reads the selected
 * targets and the previous view, fills the key map choices, then calls loadServerDetails. That
 * method takes the first target, gets a save-as-template config from the guest VM manager, and
 * copies the VM's settings, NICs and disks into it. Most page getters and setters read or write
 * that config directly, so they need loadServerDetails to have set it. onClickSubmitButton
 * validates the input, finds the user's software library folder, rejects a template name already
 * used there, then submits the save job.
 */
package oracle.sysman.ssa.console.ui.operation;

import java.sql.Connection;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import javax.faces.event.ActionEvent;
import javax.faces.model.SelectItem;

import oracle.sysman.emInternalSDK.vt.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.common.api.KeyMaps;
import oracle.sysman.emInternalSDK.vt.service.provisioning.edit.common.api.VMBasicConfiguration;
import oracle.sysman.emInternalSDK.vt.service.provisioning.edit.common.api.VirtualDiskConfiguration;
import oracle.sysman.emInternalSDK.vt.service.provisioning.edit.common.api.VirtualNicConfiguration;
import oracle.sysman.emInternalSDK.vt.service.provisioning.gvm.api.GuestVM;
import oracle.sysman.emInternalSDK.vt.service.provisioning.gvm.api.GuestVMManager;
import oracle.sysman.emInternalSDK.vt.service.provisioning.gvm.api.GuestVMManagerFactory;
import oracle.sysman.emInternalSDK.vt.service.provisioning.gvm.api.VirtualDisk;
import oracle.sysman.emInternalSDK.vt.service.provisioning.gvm.api.VirtualInterface;
import oracle.sysman.emInternalSDK.vt.service.provisioning.save.gvm.api.SaveGuestVMAsTemplateConfig;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestSummary;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.app.exception.EMApplicationException;
import oracle.sysman.emSDK.app.exception.LocalizedMessage;
import oracle.sysman.emSDK.app.exception.MessageType;
import oracle.sysman.emSDK.model.EMObject;
import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;
import oracle.sysman.emSDK.swlib.component.ComponentException;
import oracle.sysman.emSDK.swlib.context.ProvisioningRequest;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.ssa.console.model.SSATarget;
import oracle.sysman.ssa.console.model.ViewParam;
import oracle.sysman.ssa.console.service.SSAServerDetailsDataStore;
import oracle.sysman.ssa.console.service.SwlibProvisionContextImpl;
import oracle.sysman.ssa.console.ui.request.SSARequestUtil;
import oracle.sysman.ssa.console.ui.swlib.SSASwlibManager;
import oracle.sysman.ssa.console.ui.util.SSAModelUtil;

public class SSASaveAsTemplateModelBean extends EMObject
{

  private static Logger logger = Logger
      .getLogger(SSASaveAsTemplateModelBean.class);

  /**
   * Resource bundle base name used for every LocalizedMessage raised in onClickSubmitButton.
   */
  private static String SSA_CONSOLE_UI_PROPERTIES_FILE = "oracle.sysman.ssa.console.ui.SsaConsoleUiMsg";

  /**
   * Targets chosen on the calling page; loadServerDetails uses only element 0.
   */
  private List<SSATarget> selectedSSATargets = new ArrayList<SSATarget>();

  private String templateName = null;
  
  private String requestName = null; // Save As template Request name
  
  boolean HAEnabled = false;

  int memory = 1;

  int cpuCount = 1;
  
  /**
   * Value handed to the page through getTemplateNameMaxLength.
   */
  int templateNameMaxLength = 60;
  
  /**
   * Set by SSAModelUtil.isETGTOVM321 for the loaded target and exposed through iseTGTOvm321.
   */
  boolean eTGTOvm321 = false;
  
  private String m_targetName;

  /**
   * Display name looked up in SSAServerDetailsDataStore by the target GUID.
   */
  private String m_calculatedServerName;

  private String m_targetType;
  
  private String m_targetGuid;
  
  private String currentNicName;
  
  private String navigationURL;
  
  private String preformAction;
  
  private String m_repoName = null;
  
  private int customMemory = 0;
  
  private int customCpuCount = 0;

  private String serverName;
  
  /**
   * Supplies the config in loadServerDetails and later submits the save job; it stays null if
   * loading stops before that point.
   */
  private GuestVMManager m_gvmManager = null;
  
  /**
   * Config that is filled from the guest VM and finally submitted. The network, storage and
   * template name accessors dereference it, so they fail if loading returned before it was set.
   */
  private SaveGuestVMAsTemplateConfig m_selectedVMConfig = null;
  
  /**
   * Basic part of m_selectedVMConfig, kept in a field so the memory, CPU, key map, tags and HA
   * accessors write straight into it.
   */
  private VMBasicConfiguration m_vmBasicConfig = null;
  
  private List<SelectItem> keyMapsSelectItems;

  /**
   * View to go back to on cancel or after submit; the calling page puts it in the
   * InterPageMessageBean params under PREVIOUS_VIEW_PARAM.
   */
  private ViewParam previousViewParam;
  
  /**
   * Navigation outcome read by the page after submit; onClickSubmitButton sets it to null when
   * validation fails, so the page stays open.
   */
  private String actionOutcome = null;
  
  /**
   * Page entry point. Loading errors are logged and turned into a page-load error through
   * handleApplicationException instead of propagating.
   */
  public void initializeData()
  {    
    // Unchecked cast: view scope must hold a List of SSATarget under keyAttrs.selectedSSATargets.
    selectedSSATargets = (List<SSATarget>) AdfUtil.resolveVariable("viewScope.keyAttrs.selectedSSATargets");

    InterPageMessageBean ipmBean = InterPageMessageBean.getCurrentInstance();
    setPreviousViewParam((ViewParam)ipmBean.getParams().get("PREVIOUS_VIEW_PARAM"));
    
    try
    {
      // Key maps come first, so the dropdown is filled even if loadServerDetails throws.
      prepareKeyMapsSelectItems();
      loadServerDetails();
    }
    catch(Throwable th)
    {
      logger.severe("Exception while initializing SSA Save As Template page", th);
      SSAModelUtil.handleApplicationException(th, "SSA_SAVE_AS_TEMPLATE_PAGE_LOAD_ERROR");
    }
    // Runs outside the try, so the request name gets its default even when loading failed.
    setDefaultRequestName();
  }
  
  /**
   * One SelectItem per KeyMaps constant: the enum name is the value, and the display value is used
   * as both label and description.
   */
  private void prepareKeyMapsSelectItems()
  {
    keyMapsSelectItems = new ArrayList<SelectItem>();
    for( KeyMaps k : KeyMaps.values())
    {
      String displayName = k.getDisplayValue();
      keyMapsSelectItems.add(new SelectItem(k.toString(), displayName, displayName));
    }
  }

  /**
   * An empty target list shows an error dialog and returns without throwing, leaving the manager
   * and configs unset. A null first target, a non-guest target type or a null GUID throws, and
   * initializeData catches it.
   */
  private void loadServerDetails() throws Throwable {

    //just get the first server
    if(SSAModelUtil.isEmpty(selectedSSATargets))
    {
      logger.severe("empty server list while saving gvm as template");
      AdfUtil.showMessageDialog(null, AdfUtil.MESSAGE_TYPE.ERROR, null, SSAModelUtil.getStringFromResourceBundle("SSA_REQUEST_EDIT_SERVER_EMPTY"));
      return;
    }
    SSATarget ssaTarget = selectedSSATargets.get(0);
    if (ssaTarget == null) {
      throw new Exception("The Server is null.");
    }
    
    if (!"oracle_vm_guest".equals(ssaTarget.getTargetType())) {
      throw new Exception("The Server is not a GVM Target.");
    } 

    // The factory result is cast to GuestVMManager; it supplies both the config and the guest VM
    // lookup.
    m_gvmManager = (GuestVMManager) GuestVMManagerFactory.getInstance().getGvmManager();
    
    m_selectedVMConfig = m_gvmManager.getSaveGuestVMAsTemplateConfig();
    
    m_vmBasicConfig = m_selectedVMConfig.getBasicConfig();
    
    m_targetName = ssaTarget.getTargetName();
    m_targetType = ssaTarget.getTargetType();
    m_targetGuid = ssaTarget.getTargetGuid();

    eTGTOvm321 = SSAModelUtil.isETGTOVM321(m_targetName, m_targetType);
    m_calculatedServerName = SSAServerDetailsDataStore.getCalculatedServerName(m_targetGuid);

    // The GUID is the key for the guest VM lookup below.
    if (m_targetGuid == null) {
      throw new Exception("GVM Target GUID is null");
    }
    
    // Sets the virtualization context on the current connection before the guest VM is fetched.
    setVirtualizationContext();
    
    GuestVM guestVM = m_gvmManager.getGvmByTargetGuid(m_targetGuid);
    if(guestVM != null)
    {
      // The VM name is taken from the target name, not from the guest VM object.
      m_vmBasicConfig.setVmName(m_targetName);
      m_vmBasicConfig.setHaEnabled(guestVM.getHAFlag());
      m_vmBasicConfig.setMemory(guestVM.getMemory());
      m_vmBasicConfig.setMemoryLimit(guestVM.getMemoryLimit());
      m_vmBasicConfig.setNumCPUs(guestVM.getCpuCount());
      m_vmBasicConfig.setNumCPUsLimit(guestVM.getCpuCountLimit());
      m_vmBasicConfig.setKeyMapName(guestVM.getKeymapName());
      m_vmBasicConfig.setTags(guestVM.getTags());
      m_vmBasicConfig.setVncPassword("");
      
      // Each interface becomes one NIC config carrying its name, network and MAC address.
      for(VirtualInterface netInterface : guestVM.getVirtualInterfaces())
      {
        VirtualNicConfiguration nicConfig = new VirtualNicConfiguration();
        nicConfig.setNicName(netInterface.getInterfaceName());
        nicConfig.setBackendNetwork(netInterface.getNetwork());
        nicConfig.setMacAddress(netInterface.getMac());
        m_selectedVMConfig.addNic(nicConfig);
      }
      
      // Each disk becomes one disk config with its name, size and UUID; the size goes into the
      // config's MB field.
      for(VirtualDisk ovmDisk : guestVM.getVirtualDisks())
      {
        VirtualDiskConfiguration diskConfig = new VirtualDiskConfiguration();
        diskConfig.setDiskName(ovmDisk.getDiskName());
        diskConfig.setSizeInMB(ovmDisk.getDiskSize());
        diskConfig.setDiskUuid(ovmDisk.getUuid());
        m_selectedVMConfig.addDisk(diskConfig);
      }
    }else
    {
      // No guest VM for this GUID: an error dialog is shown and nothing is copied into the config.
      logger.severe("Guest VM Object is null.");
      AdfUtil.showMessageDialog(null, AdfUtil.MESSAGE_TYPE.ERROR, null, SSAModelUtil.getStringFromResourceBundle("SSA_REQUEST_SERVER_NOT_FOUND"));
      return;
    }
  }

  /**
   * Uses the connection of the current EM execution context, the "SSA" tag and the UI locale.
   */
  private void setVirtualizationContext() throws SQLException
  {
    Connection conn = EMExecutionContext.getExecutionContext().getConnection();
    VirtualizationContext.setContext(conn, "SSA", SSAModelUtil.getLocale());
  }
  
  /**
   * Adds sizeInMB over the storage list, skipping entries and sizes that SSAModelUtil.isEmpty
   * treats as empty. Example: disks of 2048, 1024 and one with an empty size give 3072.
   */
  public int getTotalDiskSizeInMB()
  {
    int totalDiskSize = 0;
    List<VirtualDiskConfiguration> stList= getStorageList();
    if(stList  != null)
    {
      for(VirtualDiskConfiguration vDisk : stList)
      {
        if(SSAModelUtil.isEmpty(vDisk))
        {
          continue;
        }
        if(!SSAModelUtil.isEmpty(vDisk.getSizeInMB()) )
        {
          totalDiskSize += vDisk.getSizeInMB();
        }
      }
    }
    return totalDiskSize;
  }
  
  public double getTotalDiskSizeInGB()
  {
    // Divides by 1024.0 so the fraction is kept: 3072 MB gives 3.0 and 1536 MB gives 1.5.
    return getTotalDiskSizeInMB()/1024.0;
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

  public void setSelectedSSATargets(List<SSATarget> selectedSSATargets)
  {
    this.selectedSSATargets = selectedSSATargets;
  }

  public List<SSATarget> getSelectedSSATargets()
  {
    return selectedSSATargets;
  }
  
  public void setActionOutcome(String _actionOutcome)
  {
    this.actionOutcome = _actionOutcome;
  }

  public String getActionOutcome()
  {
    return this.actionOutcome;
  }

  /**
   * NIC configs added to the config in loadServerDetails.
   */
  public List<VirtualNicConfiguration> getNetworkList()
  {
    return m_selectedVMConfig.getNetworkConfig();
  }

  public List<VirtualDiskConfiguration> getStorageList()
  {
    return m_selectedVMConfig.getStorageConfg();
  }

  /**
   * Writes into the config, not into the templateName field; the name check in onClickSubmitButton
   * reads it back through getTemplateName.
   */
  public void setTemplateName(String templateName)
  {
    this.m_selectedVMConfig.setTemplateName(templateName);
  }

  public String getTemplateName()
  {
    return m_selectedVMConfig.getTemplateName();
  }

  /**
   * Tags are edited as one string on the basic config.
   */
  public void setTags(String tags)
  {
    m_vmBasicConfig.setTagString(tags);
  }

  public String getTags()
  {
    return m_vmBasicConfig.getTagString();
  }
  
  public int getTagsMaxLength()
  {
    // Fixed tag length limit of 128 reported to the page.
    return 128;
  }

  public boolean iseTGTOvm321()
  {
    return eTGTOvm321;
  }

  public void setCurrentNicName(String currentNicName)
  {
    this.currentNicName = currentNicName;
  }

  public String getCurrentNicName()
  {
    return currentNicName;
  }

  public void setMemory(int memory)
  {
    this.m_vmBasicConfig.setMemory(memory);
  }

  /**
   * Maps a null memory value to 0 so the int-typed binding always gets a number; the CPU and limit
   * getters below do the same.
   */
  public int getMemory()
  {
    if(m_vmBasicConfig.getMemory() == null)
    {
      return 0;
    }
    return m_vmBasicConfig.getMemory();
  }
  
  public void setMemoryLimit(int memoryLimit)
  {
    this.m_vmBasicConfig.setMemoryLimit(memoryLimit);
  }

  public int getMemoryLimit()
  {
    if(m_vmBasicConfig.getMemoryLimit() == null)
    {
      return 0;
    }
    return m_vmBasicConfig.getMemoryLimit();
  }

  public void setCpuCount(int cpuCount)
  {
    this.m_vmBasicConfig.setNumCPUs(cpuCount);
  }

  public int getCpuCount()
  {
    if(m_vmBasicConfig.getNumCPUs() == null)
    {
      return 0;
    }
    return m_vmBasicConfig.getNumCPUs();
  }
  
  public void setCpuCountLimit(int cpuCountLimit)
  {
    this.m_vmBasicConfig.setNumCPUsLimit(cpuCountLimit);
  }

  public int getCpuCountLimit()
  {
    if(m_vmBasicConfig.getNumCPUsLimit() == null)
    {
      return 0;
    }
    return m_vmBasicConfig.getNumCPUsLimit();
  }
  
  public void setKeyMap(String keyMapName) {
    this.m_vmBasicConfig.setKeyMapName(keyMapName);
  }
  
  /**
   * Returns an empty string when no basic config was loaded, for example after an empty target
   * list.
   */
  public String getKeyMap() {
    if(m_vmBasicConfig != null)
    {
      return m_vmBasicConfig.getKeyMapName();
    }else
    {
      return "";
    }
  }

  public void setKeyMapsSelectItems(List<SelectItem> keyMapsSelectItems)
  {
    this.keyMapsSelectItems = keyMapsSelectItems;
  }

  public List<SelectItem> getKeyMapsSelectItems()
  {
    return keyMapsSelectItems;
  }

  /**
   * Reads the HA flag that loadServerDetails copied from the guest VM.
   */
  public boolean isHAEnabled()
  {
    return this.m_vmBasicConfig.isHaEnabled();
  }
  
  public void setHAEnabled(boolean haEnabled)
  {
    this.m_vmBasicConfig.setHaEnabled(haEnabled);
  }
  
  /**
   * Builds the name from the target, for example "Template-vm01" for target vm01, and stores it
   * only in the templateName field.
   */
  private void setDefaultTemplateName()
  {
    templateName = "Template-" + this.m_targetName;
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

  public void setRepoName(String repoName)
  {
    this.m_repoName = repoName;
  }
  
  public String getRepoName()
  {
    return this.m_repoName;
  }
  
  public void setCustomMemory(int customMemory)
  {
    this.customMemory = customMemory;
  }

  public int getCustomMemory()
  {
    return customMemory;
  }

  public void setCustomCpuCount(int customCpuCount)
  {
    this.customCpuCount = customCpuCount;
  }

  public int getCustomCpuCount()
  {
    return customCpuCount;
  }
  
  /**
   * Returns the outcome that leads back to the view recorded in previousViewParam.
   */
  public String  onCancel()    
  {
    return SSAModelUtil.navigateToView(previousViewParam);   
  }
  
  /**
   * Validate, resolve the folder, check the name, then submit. Folder and name failures throw
   * EMApplicationException; submission failures only show an error dialog.
   */
  public void onClickSubmitButton(ActionEvent actionEvent)
  {
    try
    {
      // Checks the basic config. On failure, messages are added, the outcome is cleared and
      // nothing is submitted.
      SSAModelUtil.validateUIData(m_vmBasicConfig);
    }
    catch(Throwable th)
    {      
      SSAModelUtil.addValidationErrorMessages(th, false);      
      setActionOutcome(null);
      return;
    }
    
    // The outcome is set before submitting, so the page still goes back when submission fails
    // later and only an error dialog is shown.
    setActionOutcome(SSAModelUtil.navigateToView(previousViewParam));
    
    SSASwlibManager swlibManager = null;
    String userSpecificFolderPath = null;
    String userSpecificFolderArray [] = null;
    try
    {
      // A new provisioning context is set before the software library manager is used.
      ProvisioningRequest.setContext(SwlibProvisionContextImpl.createNewInstance());
      swlibManager = SSASwlibManager.getInstance();
      // Returns an array whose element 0 is the folder path used below.
      userSpecificFolderArray = swlibManager.ensureUserSpecificSwlibFolderForSSA();
    }catch(ComponentException ce)
    {
      logger.severe("A ComponentException occurred while getting the user specified top level folder in the method onClickSubmitButton. Please check if the folder has been deleted.",ce);
      // Both catch branches raise the same top-level folder error.
      throw new EMApplicationException(MessageType.ERROR, new LocalizedMessage(SSA_CONSOLE_UI_PROPERTIES_FILE,"SSA_SAVE_AS_TEMPLATE_TOP_LEVEL_FOLDER_ERROR"), new LocalizedMessage(SSA_CONSOLE_UI_PROPERTIES_FILE, "SSA_SAVE_AS_TEMPLATE_TOP_LEVEL_FOLDER_ERROR"));
    }
    catch(Throwable th)
    {
      logger.severe("An exception occurred while getting the user specified top level folder in the method onClickSubmitButton. Please check if the folder has been deleted.",th);
      throw new EMApplicationException(MessageType.ERROR, new LocalizedMessage(SSA_CONSOLE_UI_PROPERTIES_FILE,"SSA_SAVE_AS_TEMPLATE_TOP_LEVEL_FOLDER_ERROR"), new LocalizedMessage(SSA_CONSOLE_UI_PROPERTIES_FILE, "SSA_SAVE_AS_TEMPLATE_TOP_LEVEL_FOLDER_ERROR"));
    }
    try
    {
      userSpecificFolderPath = userSpecificFolderArray[0];
      /**
       * If the entity already exists at the given path. Do not save the file but 
       * throw an exception.
       */
      if(swlibManager.entityNameExists(userSpecificFolderPath, getTemplateName()))
      {
        logger.severe("An error occrred in the method onClickSubmitButton. A Template with this name already exists.");
        throw new EMApplicationException(MessageType.ERROR, new LocalizedMessage(SSA_CONSOLE_UI_PROPERTIES_FILE,"SSA_SAVE_AS_TEMPLATE_NAME_EXISTS_ERROR"), new LocalizedMessage(SSA_CONSOLE_UI_PROPERTIES_FILE, "SSA_SAVE_AS_TEMPLATE_NAME_EXISTS_ERROR"));
      }
    }catch(EMApplicationException ae)
    {
      // A duplicate name is rethrown with the name-exists message. Any other failure in this
      // block, such as an empty folder array, is reported as the top-level folder error.
      throw new EMApplicationException(MessageType.ERROR, new LocalizedMessage(SSA_CONSOLE_UI_PROPERTIES_FILE,"SSA_SAVE_AS_TEMPLATE_NAME_EXISTS_ERROR"), new LocalizedMessage(SSA_CONSOLE_UI_PROPERTIES_FILE, "SSA_SAVE_AS_TEMPLATE_NAME_EXISTS_ERROR"));      
    }
    catch(Throwable th)
    {
      logger.severe("An error occrred in the method onClickSubmitButton. A Template with this name already exists.");
      throw new EMApplicationException(MessageType.ERROR, new LocalizedMessage(SSA_CONSOLE_UI_PROPERTIES_FILE,"SSA_SAVE_AS_TEMPLATE_TOP_LEVEL_FOLDER_ERROR"), new LocalizedMessage(SSA_CONSOLE_UI_PROPERTIES_FILE, "SSA_SAVE_AS_TEMPLATE_TOP_LEVEL_FOLDER_ERROR"));      
    }
    
    Connection conn = null;
    String methodName = "onClickSubmitButton()";
    try
    {
      // Tells the job to save the template into the software library folder found above.
      m_selectedVMConfig.setIfSaveToSwlib("true");
      m_selectedVMConfig.setSwlibFolder(userSpecificFolderPath);

      // The description comes from the bundle, with the target name as its only argument.
      String templateEntityDesc = SSAModelUtil.getStringFromResourceBundle("SSA_SAVE_AS_TEMPLATE_SWLIB_ENTITY_DESC", new String[] {getTargetName()});
      m_selectedVMConfig.setTemplateEntityDesc(templateEntityDesc);

      // This connection is the one later committed by performTransactionManagement or rolled back
      // in the catch blocks.
      conn = SSAModelUtil.initEmInternalSDKVirtualizationContext();
      // Submits by target name with the fixed guest type, the callback class name and the user's
      // request name.
      RequestSummary summary = m_gvmManager.submitSaveGvmJob(getTargetName(), "oracle_vm_guest", m_selectedVMConfig, true,
          "oracle.sysman.ssa.console.service.SSARequestCallBackImpl", this.requestName); // requestName -> Save As Template Request Name            
      SSAModelUtil.performTransactionManagement(conn, summary, methodName);
      
      // The operation name is the single argument formatted into the submission message pattern.
      String args = SSAModelUtil.getStringFromResourceBundle("SSA_SAVE_AS_TEMPLATE_OPERATION_NAME");
      String message = SSAModelUtil.getStringFromResourceBundle("SSAADMIN_ACTION_SUBMISSION_INFORMATION");
      message = MessageFormat.format(message, args);
      // Show confirmation message
      AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.CONFIRMATION, message, message, true,
          "emT:inlineMsgParentLayout");
    }
    catch(SQLException se)
    {
    	// Rolls back work on the submission connection before reporting the failure.
    	SSAModelUtil.performRollback(conn, methodName);
    	logger.severe("A SQL excpetion occured while submitting the save as template job", se);
      String message = SSAModelUtil.getStringFromResourceBundle("SSAADMIN_GVM_ERROR_ADMIN_OPP_FAILURE_DETAIL");
      AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, message, message, true,
          "emT:inlineMsgParentLayout");
    }
    catch(Exception ve)
    {
    	// Catches every other exception from submission, with the same rollback and error dialog
    	// as for SQLException.
    	SSAModelUtil.performRollback(conn, methodName);
    	logger.severe("A Virtualization exception occured while submitting the save as template job", ve);
      String message = SSAModelUtil.getStringFromResourceBundle("SSAADMIN_GVM_ERROR_ADMIN_OPP_FAILURE_DETAIL");
      AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, message, message, true,
          "emT:inlineMsgParentLayout");                          
    }
  }

  public void setTemplateNameMaxLength(int templateNameMaxLength)
  {
    this.templateNameMaxLength = templateNameMaxLength;
  }

  public int getTemplateNameMaxLength()
  {
    return templateNameMaxLength;
  }

  public String getCalculatedServerName() {
    return m_calculatedServerName;
  }
  
  public void setPreviousViewParam(ViewParam previousViewParam) {
    this.previousViewParam = previousViewParam;
  }

  /**
   * Limit supplied by SSARequestUtil for the request name field.
   */
  public int getRequestMaxLength(){
	    return SSARequestUtil.getMaximumRequestNameLength();
  }

  public void setRequestName(String requestName) {
    this.requestName = requestName;
  }

  public String getRequestName() {
    return requestName;
  }
  
  /**
   * Called at the end of initializeData; the user may then overwrite it through setRequestName.
   */
  private void setDefaultRequestName(){
	  this.requestName = SSARequestUtil.getDefaultRequestName();
  }

}

/*
 * Backs the page that edits a guest VM's general settings. The @PostConstruct initializeData
 * method runs first: it reads page-flow parameters, reads the VM's status, compares the agent
 * plugin and OVM Manager versions, and loads the VM with its option lists. It then resolves the
 * parent target used for navigation and builds the three-slot boot order and the size list. The
 * status and version fields are shared state that the isDisable* methods and the min/max limit
 * getters combine to decide which inputs are editable and what ranges apply. Keymaps, start
 * policies and predefined CPU values are built on first read and then cached.
 */
package oracle.sysman.vt.vmmanagement.ui;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.PostConstruct;
import javax.faces.model.SelectItem;

import oracle.adf.view.rich.component.rich.input.RichInputText;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emInternalSDK.vt.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vt.service.VtServiceUtil;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.common.api.KeyMaps;
import oracle.sysman.emInternalSDK.vt.service.provisioning.edit.common.api.VMBasicConfiguration;
import oracle.sysman.emInternalSDK.vt.service.provisioning.gvm.api.GuestVM;
import oracle.sysman.emInternalSDK.vt.service.provisioning.gvm.api.GuestVMConstants;
import oracle.sysman.emInternalSDK.vt.service.provisioning.gvm.api.GuestVMManager;
import oracle.sysman.emInternalSDK.vt.service.provisioning.gvm.api.GuestVMManagerFactory;
import oracle.sysman.emInternalSDK.vt.service.provisioning.gvm.api.StartPolicy;
import oracle.sysman.emInternalSDK.vt.service.provisioning.setup.VmSizeObject;
import oracle.sysman.emInternalSDK.vt.service.provisioning.setup.VmSizeUtil;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.sdkImpl.vt.service.common.api.exception.VirtualizationException;
import oracle.sysman.vt.infrastructure.ui.UIUtils;
import oracle.sysman.vt.service.request.impl.RequestDAO;
import oracle.sysman.vt.service.target.util.VtEntityManagerUtil;

/**
 * Managed bean that renders the general data of a Guest VM for editing.
 */
public class EditGVMGeneralPageModel
{
  /**
   * Logger instance
   */
  private static final Logger LOGGER = Logger.getLogger(EditGVMGeneralPageModel.class);
  /**
   * Guest VM Info bean instance.
   */
  private GVMInfoBean gvmInfoBean = new GVMInfoBean();
  /**
   * Name of the target.
   */
  private String targetName;
  /**
   * type of the target.
   */
  private String targetType;
  /**
   * Only read and written through their accessors; initializeData fills parentPageTargetName and
   * parentPageTargetType instead.
   */
  private String targetParentType;
  private String targetParentName;

  // Variables needed to be set in the PostConstruct
  private List<SelectItem> availableOSType;
  /**
   * Filled by initializeData from gvmConstants or from per-manager queries; they stay null if
   * initialization returns or throws before reaching them, so their getters can return null.
   */
  private List<SelectItem> availableMouseType;
  private List<SelectItem> availableBootType;
  /**
   * Built lazily by getPreDefined on first read, not in initializeData.
   */
  private List<SelectItem> preDefined;
  private List<SelectItem> availableDomainType;

  /**
   * Type of VM. Either from list of vm sizes or custom.
   */
  private String vmSizeType = "Custom";
  /**
   * List of selectable VM sizes.
   */
  private List<SelectItem> vmSizesList;
  /**
   * The VM size objects, keyed by name.
   */
  private Map<String, VmSizeObject> vmSizeObjectMap;
  /**
   * Guest VM instance
   */
  private GuestVM gvm = null;
  /**
   * Built in initializeData: by UUID for 3.4.1+ managers, by name for other newer stacks, or with
   * no arguments otherwise. Stays null if that construction fails or getGvm throws, which the
   * limit getters check.
   */
  private GuestVMConstants gvmConstants;
  /**
   * CPU Cap Mode. Preset to Custom
   */
  private String cpuCapMode;
  /**
   * CPU Priority Mode. Preset to Custom.
   */
  private String cpuPriorityMode;
  /**
   * Flag to determine if the user should be able to enter the value for the CPU Cap
   */
  private boolean disableCpuCapCustom;
  /**
   * Flag to disable the CPU Priority Table
   */
  private boolean disableCpuPriorityCustom;

  /**
   * Copied from the loaded VM before gvmConstants is built, since the 3.4.1+ constructor takes it.
   */
  private String targetUUID;
  /**
   * List of boot types.
   */
  private List<GVMInfoBean.BootType> bootOrder;

  /**
   * The name of the OVM Manager. Will be used to call the service methods
   */
  private String ovmMgrName;

  /**
   * Starts true; initializeData clears it only when the boot order contains PXE and the domain
   * type is Xen PVM.
   */
  private boolean disableInstallPath = true;

  /**
   * Target status 1 sets runningVM, and any value other than 0 or 1 sets unknownVM; status 0 or a
   * failed lookup leaves both false. After initialization at most one of the two is true unless
   * the setters change them.
   */
  private boolean runningVM = false;

  private boolean unknownVM = false;

  /**
   * Seeded from the inter-page message parameters, then overwritten from the VM's hierarchy once
   * the VM loads.
   */
  private String parentPageTargetName;
  private String parentPageTargetType;

  private RichInputText bootPathInputText;

  /**
   * Results of compareOVMManagerVersion: zero or positive means at or above that release. The 303
   * and 311 results are tested with > 0, so exactly 3.0.3 or 3.1.1 counts as older, while the
   * others use >= 0. Each keeps 0 if its comparison throws.
   */
  private int ovmVerCompare303;
  /**
   * True when the agent plugin is at or above 12.1.0.3.0; stays false if that check throws.
   */
  private boolean gt121030 = false;
  private int ovmVerCompare311;
  private int ovmVerCompare321;
  private int ovmVerCompare341;
  private int ovmVerCompare342;
  private int ovmVerCompare345;
  /**
   * Plugin comparison against 13.3.1.0.0, turned into agentVtPlugin13_3_0 by initializeData.
   */
  private int agentVTPlugin133;
  private boolean gt121040 = false;

  private List<SelectItem> availableKeymaps;
  private RichInputText tagsInputText;
  private List<SelectItem> availableVMStartPolicies;
  /**
   * Boolean forms of the matching comparisons, each true for a result of zero or more. Every
   * comparison runs before any flag is set, so all of them stay false if any comparison throws.
   */
  private boolean ovmVersionGT3_2_1 = false;
  private boolean ovmVersionGT3_4_1 = false;
  private boolean ovmVersionGT3_4_2 = false;
  private boolean ovmVersionGT3_4_5 = false;
  private boolean agentVtPlugin13_3_0 = false;

  /**
   * Standard setter for gvmInfoBean
   * @param gvmInfoBean
   */
  public void setGvmInfoBean(GVMInfoBean gvmInfoBean)
  {
    this.gvmInfoBean = gvmInfoBean;
  }

  /**
   * Standard getter for gvmInfoBean
   * @return gvmInfoBean
   */
  public GVMInfoBean getGvmInfoBean()
  {
    return gvmInfoBean;
  }

  /**
   * Standard setter for GVM Name
   * @param targetName
   */
  public void setTargetName(String targetName)
  {
    this.targetName = targetName;
  }

  /**
   * Returns a list of available OS types
   * @return  Refer method description
   */
  public List getAvailableOSType()
  {
    return availableOSType;
  }

  /**
   * Returns a list of available mouse types
   * @return  Refer method description
   */
  public List getAvailableMouseType()
  {
    return availableMouseType;
  }

  /**
   * Returns a list of available domain types
   * @return  Refer method description
   */
  public List getAvailableDomainType()
  {
    return availableDomainType;
  }

  /**
   * Returns a list of available boot types
   * @return  Refer method description
   */
  public List getAvailableBootType()
  {
    return availableBootType;
  }

  /**
   * Built once from every KeyMaps constant: the value is the constant's toString, and both label
   * and description are its display value. Later calls return the cached list.
   */
  public List getAvailableKeymaps()
  {
    if (availableKeymaps == null)
    {
      availableKeymaps = new ArrayList<SelectItem>();

      for (KeyMaps k : KeyMaps.values())
      {
        String displayName = k.getDisplayValue();
        availableKeymaps.add(new SelectItem(k.toString(), displayName, displayName));
      }
    }
    return availableKeymaps;
  }
  
  /**
   * Cached on first call, so it reflects the version flags as set by initializeData. For example,
   * a 3.4.5 manager with the 13.3.1.0.0 plugin gets every policy with getOVM345DisplayName labels;
   * any other combination drops BALANCE_SERVER and uses each policy's own display name.
   */
  public List getAvailableVMStartPolicies()
  {    
	    if (availableVMStartPolicies == null)
	    {
	      availableVMStartPolicies = new ArrayList<SelectItem>();
	      for (StartPolicy p : StartPolicy.values())
	      {	   
	        // BALANCE_SERVER is only offered from OVM 3.4.5 with agent VT plugin 13.3.1.0.0 onwards
	        if( (ovmVersionGT3_4_5 && agentVtPlugin13_3_0) || (!p.getName().equals("BALANCE_SERVER") ) )
	        {
	            // Repeats half of the filter test, so on the newer stack every label comes from
	            // getOVM345DisplayName.
	            if(ovmVersionGT3_4_5 && agentVtPlugin13_3_0)
	            { 
	        	  availableVMStartPolicies.add(new SelectItem(p.getName(), getOVM345DisplayName(p.getName())));
	            }
	            else
	            {
	                availableVMStartPolicies.add(new SelectItem(p.getName(), p.getDisplayName()));
	            }
	        }
	      }
	     
	    }
	    return availableVMStartPolicies;
  }
 /*
  * Returns the user friendly description of a StartPolicy name
  * for OVM 3.4.5 onwards.
 */
  private String getOVM345DisplayName(String policy)
  {

      // Any name other than the three matched here maps to Use Pool Policy.
      if (policy.equals("BALANCE_SERVER"))
          return "Balance Server";
      else if (policy.equals("CURRENT_SERVER"))
          return "Current Server";
      else if (policy.equals("BEST_SERVER"))
          return "Best Server";
      else
          return "Use Pool Policy";
  }
  
  
  /**
   * Returns a list of predefined CPU cap and CPU Priority
   * @return preDefined
   */
  public List getPreDefined()
  {
    // Labels are looked up in the VtVmmanagementUiMsg bundle by each constant's bundle key. Values
    // are the constants' values, including the CUSTOM value that initializeData uses as the
    // starting cap and priority mode.
    if (preDefined == null)
    {
      preDefined = new ArrayList<SelectItem>();
      SelectItem si = null;
      for (VMBasicConfiguration.PreDefined p : VMBasicConfiguration.PreDefined.values())
      {
        si = new SelectItem();
        si.setLabel(UIUtils.getResourceValue("oracle.sysman.vt.vmmanagement.ui.VtVmmanagementUiMsg",
                                             p.getBundleKey()));
        si.setValue(p.getValue());
        preDefined.add(si);
      }
    }
    return preDefined;
  }

  /**
   * Initialize the global data for the managed bean.
   */
  @PostConstruct
  private void initializeData()
  {
    // Target and manager names come from page-flow scope, and the target type is fixed to guest VM
    // before any lookup uses it.
    targetName = (String) AdfUtil.resolveVariable("pageFlowScope.gvmName");
    ovmMgrName = (String) AdfUtil.resolveVariable("pageFlowScope.ovmMgrName");
    targetType = "oracle_vm_guest";
    // These parameters give the initial parent target, which is replaced later once the VM's
    // hierarchy is known.
    InterPageMessageBean ipmBean = (InterPageMessageBean) AdfUtil.resolveVariable("sdk_ipmbean");
    setParentPageTargetName((String) ipmBean.getParams().get("target"));
    setParentPageTargetType((String) ipmBean.getParams().get("type"));

    try
    {
      /* Set up the virtualization context for the service calls. */
      VirtualizationContext.setContext(EMExecutionContext.getExecutionContext().getConnection(),
                                       "VT",
                                       AdfUtil.getClientLocale());

      // A SQLException here leaves both status flags false, so the disable rules treat the VM as
      // down.
      int gvmStatus =
        VtEntityManagerUtil.getTargetStatus(targetName, targetType,
                                            EMExecutionContext.getExecutionContext().getConnection());
      // 0: down, 1: up, anything else: unknown
      if (gvmStatus != 0)
      {
        if (gvmStatus == 1)
        {
          this.runningVM = true;
        }
        else
        {
          this.unknownVM = true;
        }
      }
    }
    catch (SQLException ex)
    {
      UIUtils.showErrorMessage(null, "oracle.sysman.vt.vmmanagement.ui.VtVmmanagementUiMsg", "MSG_ERROR_SUMMARY",
                               "MSG_ERROR_FAILED_TO_CHECK_GVM_STATUS");
      LOGGER.severe(ex.getMessage(), ex);
    }
    /* Compare the agent VT plugin version. */
    try
    {
      // Uses >= 0, so a plugin at exactly 12.1.0.3.0 (or 12.1.0.4.0 below) counts as new enough.
      if (VtServiceUtil.compareAgentVtPluginVersion(ovmMgrName, "oracle_vm_manager", "12.1.0.3.0") >= 0)
      {
        this.gt121030 = true;
      }
      else
      {
        this.gt121030 = false;
      }
      if (VtServiceUtil.compareAgentVtPluginVersion(ovmMgrName, "oracle_vm_manager", "12.1.0.4.0") >= 0)
      {
        gt121040 = true;
      }
      else
      {
        gt121040 = false;
      }
    }
    catch (SQLException ex)
    {
      UIUtils.showErrorMessage(null, "oracle.sysman.vt.vmmanagement.ui.VtVmmanagementUiMsg", "MSG_ERROR_SUMMARY",
                               "MSG_ERROR_FAILED_TO_CHECK_AGENT_VT_PLUGIN");
      LOGGER.severe(ex.getMessage(), ex);
    }
    /* Compare the OVM Manager version against the releases that change the editable settings. */
    try
    {
      ovmVerCompare303 =
          VtServiceUtil.compareOVMManagerVersion(this.ovmMgrName, "oracle_vm_manager", "3.0.3");
      ovmVerCompare311 = VtServiceUtil.compareOVMManagerVersion(this.ovmMgrName, "oracle_vm_manager", "3.1.1");
      ovmVerCompare321 = VtServiceUtil.compareOVMManagerVersion(this.ovmMgrName, "oracle_vm_manager", "3.2.1");
      ovmVerCompare341 = VtServiceUtil.compareOVMManagerVersion(this.ovmMgrName, "oracle_vm_manager", "3.4.1");
      ovmVerCompare342 = VtServiceUtil.compareOVMManagerVersion(this.ovmMgrName, "oracle_vm_manager", "3.4.2");
      ovmVerCompare345 = VtServiceUtil.compareOVMManagerVersion(this.ovmMgrName, "oracle_vm_manager", "3.4.5");
      // Compares the agent plugin inside the manager-version block, so its failure is caught by
      // the broad Exception handler below and reported as a version check failure.
      agentVTPlugin133 = VtServiceUtil.compareAgentVtPluginVersion(this.ovmMgrName,"oracle_vm_manager","13.3.1.0.0");
      if (ovmVerCompare321 >= 0)
      {
        ovmVersionGT3_2_1 = true;
      }
      else
      {
        ovmVersionGT3_2_1 = false;
      }
      if (ovmVerCompare341 >= 0)
      {
        ovmVersionGT3_4_1 = true;
      }
      else
      {
        ovmVersionGT3_4_1 = false;
      }

      if (ovmVerCompare342 >= 0)
      {
        ovmVersionGT3_4_2 = true;
      }
      else
      {
        ovmVersionGT3_4_2 = false;
      }
      
      if(ovmVerCompare345 >=0)
      {
    	  ovmVersionGT3_4_5 = true;    	  
      }
      else
      {
    	  ovmVersionGT3_4_5 = false;
      }
      
      if(agentVTPlugin133>= 0){
    	  agentVtPlugin13_3_0 = true;
      }
      else{    	   
    	  agentVtPlugin13_3_0 = false;
      }
    }
    catch (Exception ex)
    {
      UIUtils.showErrorMessage(null, "oracle.sysman.vt.vmmanagement.ui.VtVmmanagementUiMsg", "MSG_ERROR_SUMMARY",
                               "MSG_ERROR_FAILED_TO_CHECK_OVM_VERSION");
      LOGGER.severe(ex.getMessage(), ex);
    }

    // Load the guest VM and the selectable values for the basic panel.
    GuestVMManagerFactory gvmmFactory = GuestVMManagerFactory.getInstance();
    GuestVMManager gvmManager = null;
    gvmManager = gvmmFactory.getGvmManager();

    SelectItem si = null;
    try
    {
      // The VM must load first because its UUID feeds the 3.4.1+ constants constructor.
      this.gvm = gvmManager.getGvm(targetName, targetType);
      this.targetUUID = gvm.getUUID();
      // Initialize the Lists for Basic Panel
      if (this.gt121030 && ovmVerCompare303 > 0)
      {
        try
        {
          if (isOvmVersionGT3_4_1())
          {
            this.gvmConstants = new GuestVMConstants(targetUUID, targetName, targetType);
          }
          else
          {
            this.gvmConstants = new GuestVMConstants(targetName, targetType);
          }
        }
        catch (Exception e)
        {
          e.printStackTrace();
          UIUtils.showErrorMessage(null, "oracle.sysman.vt.vmmanagement.ui.VtVmmanagementUiMsg", "MSG_ERROR_SUMMARY",
                                   "MSG_ERROR_FAILED_TO_INITIALIZE");
          // Returning here skips all later steps. gvm is already set, but gvmInfoBean stays the
          // default empty bean, the option lists stay null, and bootOrder, vmSizesList and the CPU
          // modes remain null.
          return;
        }
        this.availableOSType = new ArrayList<SelectItem>();
        for (String os : this.gvmConstants.getAvailableOSTypes())
        {
          si = new SelectItem();
          si.setLabel(os);
          si.setValue(os);
          availableOSType.add(si);
        }
        this.availableMouseType = new ArrayList<SelectItem>();
        for (String mouse : this.gvmConstants.getAvailableMouseTypes())
        {
          si = new SelectItem();
          si.setLabel(mouse);
          si.setValue(mouse);
          availableMouseType.add(si);
        }
        // Boot types come from the VMBasicConfiguration enum with labels localized to the client
        // locale, the same in both branches.
        this.availableBootType = new ArrayList<SelectItem>();
        for (VMBasicConfiguration.BootType bt : VMBasicConfiguration.BootType.values())
        {
          si = new SelectItem();
          si.setLabel(UIUtils.getLocalizedString("oracle.sysman.vt.vmmanagement.ui.VtVmmanagementUiMsg",
                                                 bt.getBundleKey(), null, AdfUtil.getClientLocale()));
          si.setValue(bt.getValue());
          availableBootType.add(si);
        }
        this.availableDomainType = new ArrayList<SelectItem>();
        for (String domainType : this.gvmConstants.getAvailableDomainTypes())
        {
          si = new SelectItem();
          si.setLabel(domainType);
          si.setValue(domainType);
          availableDomainType.add(si);
        }
      }
      else
      {

        // The limit getters read this no-argument instance only when gt121030 is true, which is
        // possible here when the manager is at or below 3.0.3.
        gvmConstants = new GuestVMConstants();

        this.availableOSType = new ArrayList<SelectItem>();
        for (String os : gvmManager.getGvmOSType(this.ovmMgrName))
        {
          si = new SelectItem();
          si.setLabel(os);
          si.setValue(os);
          availableOSType.add(si);
        }
        this.availableMouseType = new ArrayList<SelectItem>();
        for (String mouse : gvmManager.getGvmMouseType(this.ovmMgrName))
        {
          si = new SelectItem();
          si.setLabel(mouse);
          si.setValue(mouse);
          availableMouseType.add(si);
        }
        this.availableBootType = new ArrayList<SelectItem>();
        for (VMBasicConfiguration.BootType bt : VMBasicConfiguration.BootType.values())
        {
          si = new SelectItem();
          si.setLabel(UIUtils.getLocalizedString("oracle.sysman.vt.vmmanagement.ui.VtVmmanagementUiMsg",
                                                 bt.getBundleKey(), null, AdfUtil.getClientLocale()));
          si.setValue(bt.getValue());
          availableBootType.add(si);
        }
        this.availableDomainType = new ArrayList<SelectItem>();
        for (String domainType : gvmManager.getGvmDomainType(this.ovmMgrName))
        {
          si = new SelectItem();
          si.setLabel(domainType);
          si.setValue(domainType);
          availableDomainType.add(si);
        }
      }
    }
    catch (VirtualizationException ex)
    {
      // If getGvm itself threw, gvm is still null and the check below reports it. If a later list
      // query threw, gvm is set and the remaining lists stay null.
      LOGGER.severe(ex.getMessage(), ex);
    }
    if (this.gvm == null)
    {
      UIUtils.showErrorMessage(null, "oracle.sysman.vt.vmmanagement.ui.VtVmmanagementUiMsg", "MSG_ERROR_SUMMARY",
                               "MSG_ERROR_NO_GVM_TARGET_FOUND");
      return;
    }
    else
    {
      // Rebuilt from the loaded VM; the boot order, disable rules, limit getters and Viridian flag
      // all read VM values from this bean.
      gvmInfoBean = new GVMInfoBean(gvm);
      try
      {
        String gvmGuid =
          VtEntityManagerUtil.getTargetGuid(targetName, targetType,
                                            EMExecutionContext.getExecutionContext().getConnection());


        // A running VM's parent is its server and any other VM's parent is its server pool. Either
        // lookup falls back to the manager unless it returns exactly two entries, and index 0 is
        // used as the name.
        if (isRunningVM())
        {
          String[] parentOVSInfo = VtEntityManagerUtil.getvsInfoForGVM(gvmGuid);
          if (parentOVSInfo != null && parentOVSInfo.length == 2)
          {
            // Parent is an OVS
            this.parentPageTargetName = parentOVSInfo[0];
            this.parentPageTargetType = "oracle_vm_server";
          }
          else
          {
            this.parentPageTargetName = this.ovmMgrName;
            this.parentPageTargetType = "oracle_vm_manager";
          }
        }
        else
        {
          String[] parentVSInfo = RequestDAO.getParentVspTargetNameGUID(gvmGuid);
          if (parentVSInfo != null && parentVSInfo.length == 2)
          {
            this.parentPageTargetName = parentVSInfo[0];
            this.parentPageTargetType = "oracle_vm_server_pool";
          }
          else
          {
            this.parentPageTargetName = this.ovmMgrName;
            this.parentPageTargetType = "oracle_vm_manager";
          }
        }
      }
      catch (Exception ex)
      {
        UIUtils.showErrorMessage(null, "oracle.sysman.vt.vmmanagement.ui.VtVmmanagementUiMsg", "MSG_ERROR_SUMMARY",
                                 "MSG_ERROR_FAILED_TO_CHECK_GVM_HIERARCHY");
        LOGGER.severe(ex.getMessage(), ex);
      }
    }

    // Both CPU modes start at the Custom value with their custom inputs enabled.
    cpuCapMode = VMBasicConfiguration.PreDefined.CUSTOM.getValue();
    cpuPriorityMode = VMBasicConfiguration.PreDefined.CUSTOM.getValue();
    disableCpuCapCustom = false;
    disableCpuPriorityCustom = false;

    bootOrder = new ArrayList<GVMInfoBean.BootType>();

    if (gvmInfoBean.getGvmBootOrder() != null)
    {
      // index counts down from 3, so positions are numbered 4 - index, giving 1, 2 and 3. For
      // example, a boot order of [PXE] yields (PXE,1) and then the fill loop adds (NONE,2) and
      // (NONE,3). More than three entries get positions 4, 5 and so on, and the fill loop then
      // adds nothing. A null boot order leaves the list empty.
      int index = 3;
      if (gvmInfoBean.getGvmBootOrder().size() > 0)
      {
        for (String bootString : gvmInfoBean.getGvmBootOrder())
        {
          // Only a PXE entry on a Xen PVM domain enables the install path; a null domain type
          // keeps it disabled.
          if (bootString.equals(VMBasicConfiguration.BootType.PXE.getValue()) && gvmInfoBean.getGvmDomainType() != null &&
              gvmInfoBean.getGvmDomainType().equals("Xen PVM"))
          {
            disableInstallPath = false;
          }
          bootOrder.add(new GVMInfoBean.BootType(bootString, Integer.toString(4 - index)));
          --index;
        }
      }
      /* If the values in the boot-order tag from the service don't match up to 3, then fill it in with None. */
      while (index > 0)
      {
        bootOrder.add(new GVMInfoBean.BootType(VMBasicConfiguration.BootType.NONE.getValue(), Integer.toString(4 - index)));
        index = index - 1;
      }
    }

    // Custom is always the first entry, so the selector offers at least that choice even when no
    // sizes load.
    vmSizesList = new ArrayList<SelectItem>();
    SelectItem defaultType = new SelectItem();
    defaultType.setLabel("Custom");
    defaultType.setValue("Custom");
    vmSizesList.add(defaultType);
    vmSizeObjectMap = new HashMap<String, VmSizeObject>();
    List<VmSizeObject> vmSizeObjectList = null;
    try
    {
      // A SQLException leaves vmSizeObjectList null, so only Custom is offered and the map stays
      // empty.
      OracleConnection conn = (OracleConnection) EMExecutionContext.getExecutionContext().getConnection();
      vmSizeObjectList = (VmSizeUtil.getVmSizes(conn));
    }
    catch (SQLException sqex)
    {
      LOGGER.severe(sqex.getMessage(), sqex);
      UIUtils.showErrorMessage(null, "oracle.sysman.vt.vmmanagement.ui.VtVmmanagementUiMsg", "MSG_ERROR_SUMMARY",
                               "MSG_ERROR_FAILED_TO_GET_VM_SIZE_INFO");
    }
    if (vmSizeObjectList != null)
    {
      for (VmSizeObject v : vmSizeObjectList)
      {
        si = new SelectItem();
        si.setLabel(v.getName());
        si.setValue(v.getName());
        vmSizesList.add(si);
        // A repeated size name appears twice in the list, but the map keeps only the later object.
        vmSizeObjectMap.put(v.getName(), v);
      }
    }
    
	// Viridian is shown only for OS types containing Microsoft Windows on a 3.4.5+ manager with
	// the 13.3.1.0.0 plugin check passed; every other case hides it.
	if(ovmVersionGT3_4_5 && agentVtPlugin13_3_0){
		// Enable viridian only for windows platform
		if(gvmInfoBean.getGvmOSType() != null && gvmInfoBean.getGvmOSType().contains("Microsoft Windows")){
			gvmInfoBean.setGvmShowViridian(true);
		}
		else{
			gvmInfoBean.setGvmShowViridian(false);
		}
	}
    else{
      gvmInfoBean.setGvmShowViridian(false);
    }

  }

  public void setCpuCapMode(String cpuCapMode)
  {
    this.cpuCapMode = cpuCapMode;
  }

  public String getCpuCapMode()
  {
    return cpuCapMode;
  }

  public void setCpuPriorityMode(String cpuPriorityMode)
  {
    this.cpuPriorityMode = cpuPriorityMode;
  }

  public String getCpuPriorityMode()
  {
    return cpuPriorityMode;
  }

  public void setDisableCpuCapCustom(boolean disableCpuCapCustom)
  {
    this.disableCpuCapCustom = disableCpuCapCustom;
  }

  public boolean isDisableCpuCapCustom()
  {
    return disableCpuCapCustom;
  }

  public void setDisableCpuPriorityCustom(boolean disableCpuPriorityCustom)
  {
    this.disableCpuPriorityCustom = disableCpuPriorityCustom;
  }

  public boolean isDisableCpuPriorityCustom()
  {
    return disableCpuPriorityCustom;
  }


  public String getTargetName()
  {
    return targetName;
  }

  public void setTargetType(String targetType)
  {
    this.targetType = targetType;
  }

  public String getTargetType()
  {
    return targetType;
  }

  public void setTargetUUID(String targetUUID)
  {
    this.targetUUID = targetUUID;
  }

  public String getTargetUUID()
  {
    return targetUUID;
  }

  public void setBootOrder(List<GVMInfoBean.BootType> bootOrder)
  {
    this.bootOrder = bootOrder;
  }

  public List<GVMInfoBean.BootType> getBootOrder()
  {
    return bootOrder;
  }

  public void setOvmMgrName(String ovmMgrName)
  {
    this.ovmMgrName = ovmMgrName;
  }

  public String getOvmMgrName()
  {
    return ovmMgrName;
  }

  public void setParentPageTargetName(String parentPageTargetName)
  {
    this.parentPageTargetName = parentPageTargetName;
  }

  public String getParentPageTargetName()
  {
    return parentPageTargetName;
  }

  public void setParentPageTargetType(String parentPageTargetType)
  {
    this.parentPageTargetType = parentPageTargetType;
  }

  public String getParentPageTargetType()
  {
    return parentPageTargetType;
  }

  public List<SelectItem> getVmSizesList()
  {
    return vmSizesList;
  }

  public void setVmSizeObjectMap(Map<String, VmSizeObject> vmSizeObjectMap)
  {
    this.vmSizeObjectMap = vmSizeObjectMap;
  }

  public Map<String, VmSizeObject> getVmSizeObjectMap()
  {
    return vmSizeObjectMap;
  }

  public void setVmSizeType(String vmSizeType)
  {
    this.vmSizeType = vmSizeType;
  }

  public String getVmSizeType()
  {
    return vmSizeType;
  }

  public boolean isRunningVM()
  {
    return runningVM;
  }

  public void setRunningVM(boolean value)
  {
    this.runningVM = value;
  }

  public boolean isUnknownVM()
  {
    return unknownVM;
  }

  public void setUnknownVM(boolean value)
  {
    this.unknownVM = value;
  }

  public void setTargetParentType(String targetParentType)
  {
    this.targetParentType = targetParentType;
  }

  public String getTargetParentType()
  {
    return targetParentType;
  }

  public void setTargetParentName(String targetParentName)
  {
    this.targetParentName = targetParentName;
  }

  public String getTargetParentName()
  {
    return targetParentName;
  }

  public void setDisableInstallPath(boolean disableInstallPath)
  {
    this.disableInstallPath = disableInstallPath;
  }

  public boolean isDisableInstallPath()
  {
    return disableInstallPath;
  }

  public void setBootPathInputText(RichInputText bootPathInputText)
  {
    this.bootPathInputText = bootPathInputText;
  }

  public RichInputText getBootPathInputText()
  {
    return bootPathInputText;
  }

  public void setGt121030(boolean gt121030)
  {
    this.gt121030 = gt121030;
  }

  public boolean isGt121030()
  {
    return gt121030;
  }

  /**
   * True as soon as getGvm returned a VM, even if later initialization steps failed.
   */
  public boolean isGvmInfoRetrieved()
  {
    if (gvm == null)
    {
      return false;
    }
    return true;
  }

  /**
   * Enabled only on the newer stack, for a VM that is down with a Xen PVM or unset domain type.
   * For example, a stopped Xen HVM VM is still disabled, and so is any VM on a manager at or below
   * 3.0.3.
   */
  public boolean isDisableMaxValue()
  {
    if ((ovmVerCompare303 > 0 && gt121030))
    {
      if (!runningVM && !unknownVM &&
          (gvmInfoBean.getGvmDomainType() == null || gvmInfoBean.getGvmDomainType().equals("Xen PVM")))
      {
        return false;
      }
      return true;
    }
    return true;
  }

  /**
   * When the manager is at or below 3.0.3 or the plugin is older than 12.1.0.3.0, only a down VM
   * may change size. On the newer stack with a 3.4.1+ manager the same rule holds. Below 3.4.1
   * only an unknown status disables it, so a running VM remains editable.
   */
  public boolean isDisableVMSize()
  {
    boolean rtnVal = true;
    if (ovmVerCompare303 <= 0)
    {
      if (!runningVM && !unknownVM)
      {
        rtnVal = false;
      }
      else
      {
        rtnVal = true;
      }
    }
    else
    {
      if (gt121030)
      {
        if (ovmVerCompare341 >= 0)
          rtnVal = runningVM || unknownVM;
        else
          rtnVal = unknownVM;
      }
      else
      {
        if (!gt121030)
        {
          if (runningVM || unknownVM)
          {
            rtnVal = true;
          }
          else
          {
            rtnVal = false;
          }
        }
      }
    }
    return rtnVal;
  }

  /**
   * Follows isDisableVMSize's status rules, but any selected size other than Custom disables the
   * values first; a null vmSizeType counts as Custom. For example, a down VM with a named size
   * selected gets true.
   */
  public boolean isDisableValue()
  {
    boolean rtnVal = true;
    if (ovmVerCompare303 <= 0)
    {
      if (vmSizeType != null && !vmSizeType.equals("Custom"))
      {
        rtnVal = true;
      }
      else
      {
        if (!runningVM && !unknownVM)
        {
          rtnVal = false;
        }
        else
        {
          rtnVal = true;
        }
      }
    }
    else
    {
      if (gt121030)
      {
        if (vmSizeType != null && !vmSizeType.equals("Custom"))
        {
          rtnVal = true;
        }
        else
        {
          if (ovmVerCompare341 >= 0)
            rtnVal = runningVM || unknownVM;
          else
            rtnVal = unknownVM;
        }
      }
      else
      {
        if (vmSizeType != null && vmSizeType != null && !vmSizeType.equals("Custom"))
        {
          rtnVal = true;
        }
        else
        {
          if (!runningVM && !unknownVM)
          {
            rtnVal = false;
          }
          else
          {
            rtnVal = true;
          }
        }
      }
    }
    return rtnVal;
  }

  /**
   * On the newer stack only an unknown status disables the OS type, so a running VM can change it.
   * Everywhere else a running or unknown VM disables it.
   */
  public boolean isDisableOSType()
  {
    boolean rtnVal = true;
    if (ovmVerCompare303 > 0)
    {
      if ((gt121030 && !unknownVM) ||
          (!gt121030 && (!runningVM & !unknownVM)))
      {
        rtnVal = false;
      }
      else
      {
        rtnVal = true;
      }
    }
    else
    {
      if (runningVM || unknownVM)
      {
        rtnVal = true;
      }
      else
      {
        rtnVal = false;
      }
    }
    return rtnVal;
  }

  /**
   * Enabled only when the manager is after 3.1.1, the plugin is at least 12.1.0.4.0 and the status
   * is not unknown; a running VM keeps it enabled. All other combinations return true.
   */
  public boolean isDisableStartPolicy()
  {
    boolean rtnVal = true;
    if (ovmVerCompare311 > 0)
    {
      if (gt121040 && !unknownVM)
      {
        rtnVal = false;
      }
      else
      {
        rtnVal = true;
      }
    }
    return rtnVal;
  }

  /**
   * Needs a manager after 3.0.3, a plugin at 12.1.0.3.0 or above and a status that is not unknown;
   * otherwise it returns true.
   */
  public boolean isDisableKeyMap()
  {
    boolean rtnVal = true;
    if (ovmVerCompare303 > 0)
    {
      if (gt121030 && !unknownVM)
      {
        rtnVal = false;
      }
      else
      {
        rtnVal = true;
      }
    }
    return rtnVal;
  }

  /**
   * Same rule as isDisableStartPolicy: manager after 3.1.1, plugin 12.1.0.4.0+, status not
   * unknown.
   */
  public boolean isDisableTags()
  {
    boolean rtnVal = true;
    if (ovmVerCompare311 > 0)
    {
      if (gt121040 && !unknownVM)
      {
        rtnVal = false;
      }
      else
      {
        rtnVal = true;
      }
    }
    return rtnVal;
  }

  public GuestVMConstants getGvmConstants()
  {
    return this.gvmConstants;
  }

  /**
   * Upper bound of the maximum-memory input: the constants' maximum on the newer plugin, otherwise
   * whatever getMaxValueForMemory returns.
   */
  public int getMaxValueForMaxMemory()
  {
    if (gt121030 && gvmConstants != null)
    {
      // gvmConstants is null if initializeData returned before creating it; the fixed limits
      // are used then.
      return gvmConstants.getMaxMemory();
    }
    return getMaxValueForMemory();
  }

  public int getMinValueForMaxMemory()
  {
    if (gt121030 && gvmConstants != null)
    {
      return gvmConstants.getMinMemory();
    }
    return getMinValueForMemory();
  }

  /**
   * With the newer plugin, a manager at or below 3.0.3 uses the constants' maximum. Later managers
   * use the VM's own maximum memory, except on 3.4.1+ where domains other than Xen PVM take the
   * constants' maximum. For example, a Xen HVM VM on 3.4.2 gets gvmConstants.getMaxMemory(), while
   * a Xen PVM VM gets its own maximum.
   */
  public int getMaxValueForMemory()
  {
    if (gt121030 && gvmConstants != null)
    {
      if (ovmVerCompare303 <= 0)
      {
        return gvmConstants.getMaxMemory();
      }
      else
      {
        if (ovmVersionGT3_4_1)
        {
          if (gvmInfoBean.getGvmDomainType().equals("Xen PVM"))
          {
            return gvmInfoBean.getGvmMaxMemory();
          }
          else
          {
            return this.gvmConstants.getMaxMemory();
          }
        }
        return gvmInfoBean.getGvmMaxMemory();
      }
    }
    // These fixed limits apply when the plugin is older than 12.1.0.3.0, or when gvmConstants
    // could not be built.
    return 1048576;
  }

  /**
   * The constants' minimum on the newer plugin with constants present, otherwise a fixed 256.
   */
  public int getMinValueForMemory()
  {
    if (gt121030 && gvmConstants != null)
    {
      return gvmConstants.getMinMemory();
    }
    return 256;
  }

  /**
   * Upper bound of the maximum-vCPU input: the constants' maximum on the newer plugin, otherwise
   * the getMaxValueForVCpus result.
   */
  public int getMaxValueForMaxVCpus()
  {
    if (gt121030 && gvmConstants != null)
    {
      return gvmConstants.getMaxVCpus();
    }
    return getMaxValueForVCpus();
  }

  /**
   * Lower bound of the maximum-vCPU input, with the same fallback pattern as
   * getMinValueForMaxMemory.
   */
  public int getMinValueForMaxVCpus()
  {
    if (gt121030 && gvmConstants != null)
    {
      return gvmConstants.getMinVCpus();
    }
    return getMinValueForVCpus();
  }

  /**
   * Mirrors getMaxValueForMemory for processors: the VM's own maximum processor count, except
   * 3.4.1+ non-Xen PVM domains and managers at or below 3.0.3, which take the constants' maximum.
   * The fixed fallback is 128.
   */
  public int getMaxValueForVCpus()
  {
    if (gt121030 && gvmConstants != null)
    {
      if (ovmVerCompare303 <= 0)
      {
        return gvmConstants.getMaxVCpus();
      }
      else
      {
        if (ovmVersionGT3_4_1)
        {
          if (gvmInfoBean.getGvmDomainType().equals("Xen PVM"))
          {
            return gvmInfoBean.getGvmMaxNumberOfProcessors();
          }
          else
          {
            return this.gvmConstants.getMaxVCpus();
          }
        }
        return gvmInfoBean.getGvmMaxNumberOfProcessors();
      }
    }
    return 128;
  }

  /**
   * The constants' minimum vCPU count on the newer plugin with constants present, otherwise 1.
   */
  public int getMinValueForVCpus()
  {
    if (gt121030 && gvmConstants != null)
    {
      return gvmConstants.getMinVCpus();
    }
    return 1;
  }

  public void setOvmVerCompare303(int ovmVerCompare303)
  {
    this.ovmVerCompare303 = ovmVerCompare303;
  }

  /**
   * Positive values mean a manager newer than 3.0.3; zero means exactly 3.0.3 or a failed
   * comparison.
   */
  public int getOvmVerCompare303()
  {
    return ovmVerCompare303;
  }

  public void setTagsInputText(RichInputText tagsInputText)
  {
    this.tagsInputText = tagsInputText;
  }

  public RichInputText getTagsInputText()
  {
    return tagsInputText;
  }

  public void setGt121040(boolean gt121040)
  {
    this.gt121040 = gt121040;
  }

  public boolean isGt121040()
  {
    return gt121040;
  }

  public void setOvmVerCompare311(int ovmVerCompare311)
  {
    this.ovmVerCompare311 = ovmVerCompare311;
  }

  public int getOvmVerCompare311()
  {
    return ovmVerCompare311;
  }

  public boolean isOvmVersionGT3_2_1()
  {
    return ovmVersionGT3_2_1;
  }

  public void setOvmVersionGT3_4_1(boolean ovmVersionGT3_4_1)
  {
    this.ovmVersionGT3_4_1 = ovmVersionGT3_4_1;
  }

  public boolean isOvmVersionGT3_4_1()
  {
    return ovmVersionGT3_4_1;
  }

  public void setOvmVersionGT3_4_2(boolean ovmVersionGT3_4_2)
  {
    this.ovmVersionGT3_4_2 = ovmVersionGT3_4_2;
  }

  public boolean isOvmVersionGT3_4_2()
  {
    return ovmVersionGT3_4_2;
  }

  public void setOvmVersionGT3_4_5(boolean ovmVersionGT3_4_5)
  {
    this.ovmVersionGT3_4_5 = ovmVersionGT3_4_5;
  }

  public boolean isOvmVersionGT3_4_5()
  {
    return ovmVersionGT3_4_5;
  }

public void setAgentVtPlugin13_3_0(boolean agentVtPlugin13_3_0)
{
	this.agentVtPlugin13_3_0 = agentVtPlugin13_3_0;
}

public boolean isAgentVtPlugin13_3_0()
{
	return agentVtPlugin13_3_0;
}
 
// Xen PVM, and Xen HVM with PV drivers from OVM 3.4.2 (except Solaris), allow editing memory online
public boolean isMemoryEditable() {
	// Without a domain type, memory is never treated as editable online.
	if(gvmInfoBean.getGvmDomainType() == null) {
		return false;
	}
    // For example, a Xen HVM VM with PV drivers on 3.4.2 qualifies only when its OS type is set
    // and doesn't contain Solaris; a Xen PVM VM qualifies on any manager version.
    if(gvmInfoBean.getGvmDomainType().equals("Xen PVM") || 
                    (isOvmVersionGT3_4_2() && gvmInfoBean.getGvmDomainType().equals("Xen HVM, PV Drivers") && (gvmInfoBean.getGvmOSType ()!=null && !gvmInfoBean.getGvmOSType ().contains("Solaris" ) )))
    {
        return true;
    } else {
        return false;
    }
}

/**
 * Online-editable memory overrides every status and size rule, so a running Xen PVM VM keeps
 * memory enabled even with a named size selected. Otherwise isDisableValue decides.
 */
public boolean isDisableMemory() {
	if(isMemoryEditable()){
		return false;
	}
	return isDisableValue();
}

// Xen PVM, and Xen HVM with PV drivers from OVM 3.4.2, allow editing vCPUs online
public boolean isVcpuEditable() {
	if(gvmInfoBean.getGvmDomainType() == null) {
		return false;
	}
    // Unlike isMemoryEditable, there is no OS-type exclusion here, so a Solaris guest with PV
    // drivers on 3.4.2 can edit vCPUs.
    if(gvmInfoBean.getGvmDomainType().equals("Xen PVM") || 
                    (isOvmVersionGT3_4_2() && gvmInfoBean.getGvmDomainType().equals("Xen HVM, PV Drivers")))
    {
        return true;
    } else {
        return false;
    }
}

/**
 * An online-editable vCPU count overrides the status and size rules; otherwise isDisableValue
 * decides.
 */
public boolean isDisableVcpu() {
	if(isVcpuEditable()){
		return false;
	}
	return isDisableValue();
}

}

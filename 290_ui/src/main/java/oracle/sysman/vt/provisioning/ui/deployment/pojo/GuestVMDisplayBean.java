/*
 * Backing bean that exposes a deployment VM's settings to page components and routes every read
 * and write of basic config, NIC list, disk list, size type and target storage to either the
 * master config or the instance config, depending on isMasterConfig. The config that flag selects
 * has to be set before any of those delegating methods run, or they throw on a null reference.
 * initUIComponnet then builds the choice lists and the table selection sets that the selection
 * setters clear later. Table selection is read back from the RichTable components "emT:t3" (disks)
 * and "emT:t4" (NICs), and the popup beans hold the disk or NIC being edited. setOVMNetworkDetail
 * queries the network manager for the deployment target and adds or removes the profile-based IP
 * option to match the profiles found.
 */
package oracle.sysman.vt.provisioning.ui.deployment.pojo;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.faces.component.UIComponent;
import javax.faces.model.SelectItem;

import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.sysman.emInternalSDK.core.provbmp.bmp.api.admin.NetworkProfile;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.network.api.Network;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.network.api.NetworkManager;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.network.api.NetworkManagerFactory;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.StorageManager;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.StorageManagerFactory;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.DeploymentRequest;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VCPUSchedulingCap;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VCPUSchedulingPriority;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VMBasicConfig;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VMConfig;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VMMasterConfig;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VMTargetStorage;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VirtualDiskConfiguration;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VirtualNicConfiguration;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vt.infrastructure.ui.lun.LunCloneMessageBean;
import oracle.sysman.vt.ovm.integration.api.EMOVMIntegrationContext;
import oracle.sysman.vt.provisioning.ui.deployment.assembly.util.VtAssemblyUiUtil;
import oracle.sysman.vt.provisioning.ui.deployment.common.view.StaticIPConfigUIBean;
import oracle.sysman.vt.provisioning.ui.deployment.pagemodel.GeneralConfigurationPageModel;
import oracle.sysman.vt.provisioning.ui.deployment.pagemodel.TargetAndSourceBasePageModel;
import oracle.sysman.vt.provisioning.ui.deployment.util.DeploymentUtil;
import oracle.sysman.vt.service.provisioning.deployment.common.impl.DeploymentRequestConfigDataImpl;
import oracle.sysman.vt.service.provisioning.deployment.common.impl.VMConfigImpl;
import oracle.sysman.vt.service.provisioning.deployment.common.impl.VMMasterConfigImpl;

import org.apache.myfaces.trinidad.model.RowKeySet;
import org.apache.myfaces.trinidad.model.RowKeySetImpl;

/**
 *All fields  on Guest VM are populated with values from either VMMasterConfig
 * or VMConfig. GuestVMDisplayBean helps bind values from the deploymen VM with
 * various Ui components, and also keep track of popup dialog displayed.
 *
 *
 */
public class GuestVMDisplayBean 
{
  private static final Logger logger = Logger.getLogger(GuestVMDisplayBean.class.getName());
  /**
   * Used by every delegating method when isMasterConfig is true.
   */
  private VMMasterConfig vmMasterConfig;
  /**
   * Working instance config; setOriginVmInstanceConfig builds it with VMConfigImpl.newInstance
   * from the origin config, so edits land here while originVmInstanceConfig keeps the reference it
   * was given.
   */
  private VMConfig vmInstanceConfig;
  private VMConfig originVmInstanceConfig;
  private String totalDiskSize;
  private VirtualDiskConfiguration currentSelectedStorage;
  private VirtualNicConfiguration currentSelectedNic;
  /**
   * Disk edited in the popup; setCurrentSelectedStorage(null) resets it to a new object from
   * VirtualDiskConfiguration.getInstance() rather than to null.
   */
  private VirtualDiskConfiguration storagePopupBean;
  /**
   * NIC edited in the popup; isUsingStaticIp and isUsingNetworkProfile return false while it is
   * null, and setOVMNetworkDetail dereferences it.
   */
  private VirtualNicConfiguration nicPopupBean;
  private boolean storageTableRowSelected;
  private boolean networkSelected;
  private String networkSelectionMode;
  private boolean nicTableEditableRowSelected;
  /**
   * Null until initUIComponnet runs, so setCurrentSelectedNic(null) before that call throws a
   * NullPointerException on clear().
   */
  private RowKeySet nicTableState;
  private RowKeySet storageTableState;
  private HashMap propertiesConfigChangingMap;
  private String editingNicName;
  private String editingStorageName;
  /**
   * Chooses the master or instance config for all delegating methods, and also chooses which IP
   * assignment list getIpAssignmentTypesList returns.
   */
  private boolean isMasterConfig;
  private String rootPassword;
  private String rootPasswordCfm;
  private String vncPassword;
  private String vncPasswordCfm;
  /**
   * Starts empty; setOVMNetworkDetail replaces it with the profiles that still have free
   * addresses, but not for ISO or PXE deployments.
   */
  private List<SelectItem> networkProfilesList = new ArrayList<SelectItem>();
  private boolean disableIpAssignmentType = false;
  /**
   * Holds every IP assignment type except STATIC; returned when isMasterConfig is true.
   */
  private List<SelectItem> ipAssignmentTypesListForGen;
  /**
   * Holds every IP assignment type including STATIC; returned when isMasterConfig is false.
   */
  private List<SelectItem> ipAssignmentTypesListForAdvanced;
  private String backendNetworkNameForPopup;
  private static final String TARGET_STORAGE_SELECTION_DEFAULT = "DEFAULT";
  private static final String TARGET_STORAGE_SELECTION_OVERRIDDEN = "OVERRIDDEN";
  /**
   * Resolved from pageFlowScope when the bean is constructed; if the expression yields null,
   * initUIComponnet skips setting up the LUN message bean.
   */
  private LunCloneMessageBean lunMessageBean = (LunCloneMessageBean)AdfUtil.resolveVariable("pageFlowScope.lunMessageBean");
  private String targetStorageSlection = TARGET_STORAGE_SELECTION_DEFAULT;
  private List<SelectItem> cpuSchedulingPriorityList;
  private List<SelectItem> cpuCapList;
  private StaticIPConfigUIBean staticIPConfigUIBean = new StaticIPConfigUIBean();
  private boolean guestVMDisplayBeanOverride = false;
  
  /**
   * Leaves isMasterConfig false, so the delegating methods use the instance config.
   */
  public GuestVMDisplayBean()
  {
    super();
  }

  /**
   * Sets isMasterConfig only; the config objects and choice lists stay null until their setters
   * and initUIComponnet are called.
   */
  public GuestVMDisplayBean(boolean isMasterConfig)
  {
    this.isMasterConfig = isMasterConfig;
  }
  
  /**
   * Resets the table selection sets and the change map, then rebuilds the IP, CPU priority and CPU
   * cap choice lists with localized labels. getBasicConfig dereferences the config chosen by
   * isMasterConfig, so that config must already be set. Calling this again discards any lists
   * installed through the list setters.
   */
  public void initUIComponnet()
  {
    nicTableState = new RowKeySetImpl();
    nicTableState.clear();
    storageTableState = new RowKeySetImpl();
    storageTableState.clear();
    propertiesConfigChangingMap = new HashMap();
    //set IP assignment type list
    ipAssignmentTypesListForGen = new ArrayList();
    ipAssignmentTypesListForAdvanced = new ArrayList();
    // Entries are compared by getValue() rather than by enum identity, so STATIC is kept out of
    // the general list.
    for (VirtualNicConfiguration.IpAssignmentType ipAssnType : VirtualNicConfiguration.IpAssignmentType.values())
    {
      if (!ipAssnType.getValue().equals(VirtualNicConfiguration.IpAssignmentType.STATIC.getValue()))
      {
        ipAssignmentTypesListForGen.add(new SelectItem(ipAssnType, DeploymentUtil.getLocalizedString(ipAssnType.name(), null)));  
      }
    }
    // The advanced list gets the same types as the general list plus STATIC, in the enum's
    // declared order.
    for (VirtualNicConfiguration.IpAssignmentType ipAssnType : VirtualNicConfiguration.IpAssignmentType.values())
    {
      ipAssignmentTypesListForAdvanced.add(new SelectItem(ipAssnType, DeploymentUtil.getLocalizedString(ipAssnType.name(), null)));
    }
    cpuSchedulingPriorityList = new ArrayList();
    // One entry per predefined priority, whose value comes from
    // VCPUSchedulingPriority.getPredefinedType and whose label uses the client locale.
    for (VCPUSchedulingPriority.PreDefined nwType : VCPUSchedulingPriority.PreDefined.values())
    {
      cpuSchedulingPriorityList.add(new SelectItem(VCPUSchedulingPriority.getPredefinedType(nwType), DeploymentUtil.getLocalizedString(nwType.name(), null, AdfUtil.getClientLocale())));
    }
    // If the configured value is a custom one then add it as the custom option
    if(this.getBasicConfig() != null && this.getBasicConfig().getVcpuSchedulingPriority().isCustom())
    {
      // A custom priority that is already configured becomes the value of the CUSTOM entry, so the
      // current setting matches one of the options.
      cpuSchedulingPriorityList.add(new SelectItem(VCPUSchedulingPriority.getCustomType(this.getBasicConfig().getVcpuSchedulingPriority().getValue()),
                                                   DeploymentUtil.getLocalizedString("CUSTOM", null, AdfUtil.getClientLocale())));
    }
    else
    {
      // Without a configured custom priority, the CUSTOM entry is given the value 40.
      cpuSchedulingPriorityList.add(new SelectItem(VCPUSchedulingPriority.getCustomType(Integer.valueOf(40)),
                                                   DeploymentUtil.getLocalizedString("CUSTOM", null, AdfUtil.getClientLocale())));
    }
    
    // Same layout as the priority list: the predefined caps, then one CUSTOM entry.
    cpuCapList = new ArrayList();
    for (VCPUSchedulingCap.PreDefined nwType : VCPUSchedulingCap.PreDefined.values())
    {
      cpuCapList.add(new SelectItem(VCPUSchedulingCap.getPredefinedType(nwType), DeploymentUtil.getLocalizedString(nwType.name(), null, AdfUtil.getClientLocale())));
    }
    // If the configured value is a custom one then add it as the custom option
    if(this.getBasicConfig() != null && this.getBasicConfig().getVcpuSchedulingCap().isCustom())
    {
      // A custom cap that is already configured becomes the value of the CUSTOM entry, so the list
      // can show it.
      cpuCapList.add(new SelectItem(VCPUSchedulingCap.getCustomType(this.getBasicConfig().getVcpuSchedulingCap().getValue()),
                                                   DeploymentUtil.getLocalizedString("CUSTOM", null, AdfUtil.getClientLocale())));
    }
    else
    {
      // Without a configured custom cap, the CUSTOM entry is given the value 40.
      cpuCapList.add(new SelectItem(VCPUSchedulingCap.getCustomType(Integer.valueOf(40)),
                                                   DeploymentUtil.getLocalizedString("CUSTOM", null, AdfUtil.getClientLocale())));
    }
    
    // provide default values
    TargetAndSourceBasePageModel sourceSelPageModel = (TargetAndSourceBasePageModel)DeploymentUtil.getPageModelFromPageFlowScope("targetAndSourceSelection");
    // The targetAndSourceSelection page model is dereferenced only inside this branch. It supplies
    // the OVM manager name, the deployment target name and the target type string to the LUN bean,
    // which is also told to hide physical disks.
    if(lunMessageBean != null)
    {
      lunMessageBean.setOvmMgrName(sourceSelPageModel.getOvmManagerName());
      lunMessageBean.setHidePhysicalDisk(true);
      String depTargetType = sourceSelPageModel.getCoreMetadata().getDeploymentTarget().getDestinationVirtualTargetType().toString();
      lunMessageBean.setDeployTargetName(sourceSelPageModel.getDepTargetName());
      lunMessageBean.setDeployTargetType(depTargetType);
    }
  }
  
  public void init(DeploymentRequest templateRequest)
  {

  }

  /**
   * Passing null clears the storage table selection, gives the popup a fresh disk object and
   * lowers the selected flag. Any non-null value only raises the flag and leaves the popup bean as
   * it is.
   */
  public void setCurrentSelectedStorage(VirtualDiskConfiguration currentSelectedStorage)
  {
    this.currentSelectedStorage = currentSelectedStorage;
    if(currentSelectedStorage == null)
    {
      storageTableState.clear();
      this.storagePopupBean = VirtualDiskConfiguration.getInstance();
      setStorageTableRowSelected(false);
    }
    else
    {
      setStorageTableRowSelected(true);
    }
  }

  public VirtualDiskConfiguration getCurrentSelectedStorage()
  {
    return currentSelectedStorage;
  }

  /**
   * Unlike the storage version, passing null sets the NIC popup bean to null instead of creating a
   * new NIC object.
   */
  public void setCurrentSelectedNic(VirtualNicConfiguration currentSelectedNic)
  {
    this.currentSelectedNic = currentSelectedNic;
    if(currentSelectedNic == null)
    {
      nicTableState.clear();
      nicPopupBean = null;
      setNicTableEditableRowSelected(false);
    }
    else
    {
      setNicTableEditableRowSelected(true);
    }
  }

  public VirtualNicConfiguration getCurrentSelectedNic()
  {
    return currentSelectedNic;
  }

  /**
   * Stores the storage table row selection flag.
   * @param storageTableRowSelected
   */
  public void setStorageTableRowSelected(boolean storageTableRowSelected)
  {
    // The stored flag does not influence isStorageTableRowSelected, which reads the table
    // component directly.
    this.storageTableRowSelected = storageTableRowSelected;
  }

  /**
   * Checks whether a record is selected in the Storage table by reading the selection
   * straight from the table component, and keeps the selected record.
   * @return boolean
   */
  public boolean isStorageTableRowSelected()
  {
     // Returns false, leaving currentSelectedStorage unchanged, when "emT:t3" cannot be found or
     // is not a RichTable.
     UIComponent uiComponent = VtAssemblyUiUtil.obtainUIComponent("emT:t3");
     if(uiComponent != null && uiComponent instanceof RichTable)
     {
       RichTable richTable = (RichTable)uiComponent;
       // Needs both at least one row and non-null selected row data. On success the selected row
       // is written straight into currentSelectedStorage, bypassing the setter, so the popup bean
       // and the stored flag are not touched.
       if(richTable.getRowCount() > 0 && richTable.getSelectedRowData() != null)
       {
         currentSelectedStorage = (VirtualDiskConfiguration)richTable.getSelectedRowData();
         return true;
       }
       else
       {
         return false;
       }
     }
     return false;
  }

  public void setNetworkSelected(boolean networkSelected)
  {
    this.networkSelected = networkSelected;
  }

  public boolean isNetworkSelected()
  {
    return networkSelected;
  }
  
  public void setNetworkSelectionMode(String networkSelectionMode)
  {
    this.networkSelectionMode = networkSelectionMode;
  }

  public String getNetworkSelectionMode()
  {
    return networkSelectionMode;
  }

  public void setNicTableEditableRowSelected(boolean nicTableEditableRowSelected)
  {
    this.nicTableEditableRowSelected = nicTableEditableRowSelected;
  }

  public boolean isNicTableEditableRowSelected()
  {
    // Same lookup as the storage check but against "emT:t4". A selected row becomes
    // currentSelectedNic directly, without resetting the NIC popup bean.
    UIComponent uiComponent = VtAssemblyUiUtil.obtainUIComponent("emT:t4");
    if(uiComponent != null && uiComponent instanceof RichTable)
    {
       RichTable richTable = (RichTable)uiComponent;
       if(richTable.getRowCount() > 0 && richTable.getSelectedRowData() != null)
       {
         currentSelectedNic = (VirtualNicConfiguration)richTable.getSelectedRowData();
         return true;
       }
       else
       {
         return false;
       }
    }
    return false;
  }

  public void setNicTableState(RowKeySet nicTableState)
  {
    this.nicTableState = nicTableState;
  }

  public RowKeySet getNicTableState()
  {
    return nicTableState;
  }

  public void setStorageTableState(RowKeySet storageTableState)
  {
    this.storageTableState = storageTableState;
  }

  public RowKeySet getStorageTableState()
  {
    return storageTableState;
  }

  public void setPropertiesConfigChangingMap(HashMap propertiesConfigChangingMap)
  {
    this.propertiesConfigChangingMap = propertiesConfigChangingMap;
  }

  public HashMap getPropertiesConfigChangingMap()
  {
    return propertiesConfigChangingMap;
  }

  /**
   * Recomputes the total on each call from the disk list instead of returning the stored field, so
   * setTotalDiskSize has no effect on what is shown.
   */
  public String getTotalDiskSize()
  {
    double sum = 0;
    List<VirtualDiskConfiguration> storageList = getStorageConfigList();
    // The null check sits in the loop condition, so a null disk list leaves the sum at 0 and the
    // method returns "0".
    for (int i = 0; (storageList != null && i < storageList.size()); i++)
    {
      sum = sum + storageList.get(i).getSizeInMB();
    }    
    NumberFormat numFormat = NumberFormat.getNumberInstance(NLSUtil.getClientLocale());
    numFormat.setMaximumFractionDigits(1);
    // Converts MB to GB. For example, disks of 2048 and 512 MB give 2560 / 1024 = 2.5, shown as
    // "2.5" in an English locale, while a single 1000 MB disk gives 0.976…, shown as "1".
    sum = sum / 1024;
    return numFormat.format(sum);
  }

  public void setEditingNicName(String editingNicName)
  {
    this.editingNicName = editingNicName;
  }

  public String getEditingNicName()
  {
    return editingNicName;
  }

  public void setEditingStorageName(String editingStorageName)
  {
    this.editingStorageName = editingStorageName;
  }

  public String getEditingStorageName()
  {
    return editingStorageName;
  }

  public void setVmMasterConfig(VMMasterConfig vmMasterConfig)
  {
    this.vmMasterConfig = vmMasterConfig;
  }

  public VMMasterConfig getVmMasterConfig()
  {
    return vmMasterConfig;
  }

  public void setStoragePopupBean(VirtualDiskConfiguration storagePopupBean)
  {
    this.storagePopupBean = storagePopupBean;
  }

  public VirtualDiskConfiguration getStoragePopupBean()
  {
    return storagePopupBean;
  }

  public void setNicPopupBean(VirtualNicConfiguration nicPopupBean)
  {
    this.nicPopupBean = nicPopupBean;
  }

  public VirtualNicConfiguration getNicPopupBean()
  {
    return nicPopupBean;
  }

  public void setVmInstanceConfig(VMConfig vmInstanceConfig)
  {
    this.vmInstanceConfig = vmInstanceConfig;
  }

  public VMConfig getVmInstanceConfig()
  {
    return vmInstanceConfig;
  }
  
  /**
   * Reads from the config chosen by isMasterConfig; the network and storage list getters below
   * follow the same rule.
   */
  public VMBasicConfig getBasicConfig()
  {
     if(this.isMasterConfig)
     {
       return getVmMasterConfig().getBasicConfig();
     }
     else
     {
       return getVmInstanceConfig().getBasicConfig();
     }
  }
  
  public List<VirtualNicConfiguration> getNetworkConfigList()
  {
     if(this.isMasterConfig)
     {
       return getVmMasterConfig().getNetworkConfig();
     }
     else
     {
       return getVmInstanceConfig().getNetworkConfig();
     }
  }
  
  public List<VirtualDiskConfiguration> getStorageConfigList()
  {
     if(this.isMasterConfig)
     {
       return getVmMasterConfig().getStorageConfig();
     }
     else
     {
       return getVmInstanceConfig().getStorageConfig();
     }
  }

  public void setTotalDiskSize(String totalDiskSize)
  {
    this.totalDiskSize = totalDiskSize;
  }

  public void setIsMasterConfig(boolean isMasterConfig)
  {
    this.isMasterConfig = isMasterConfig;
  }

  public boolean isIsMasterConfig()
  {
    return isMasterConfig;
  }
  
  /**
   * Adds, like the other add and delete methods here, only to the config chosen by isMasterConfig;
   * the other config is left as it is.
   */
  public void addNic(VirtualNicConfiguration vnic)
  {
    if(this.isMasterConfig)
    {
      getVmMasterConfig().addNic(vnic);
    }
    else
    {
      getVmInstanceConfig().addNic(vnic);
    }
  }
  
  public void addDisk(VirtualDiskConfiguration disk)
  {
    if(this.isMasterConfig)
    {
      getVmMasterConfig().addDisk(disk);
    }
    else
    {
      getVmInstanceConfig().addDisk(disk);
    }
  }
  
  public void deleteNic(VirtualNicConfiguration vnic)
  {
    if(this.isMasterConfig)
    {
      getVmMasterConfig().deleteNic(vnic);
    }
    else
    {
      getVmInstanceConfig().deleteNic(vnic);
    }
  }
  
  public void deleteDisk(VirtualDiskConfiguration disk)
  {
    if(this.isMasterConfig)
    {
      getVmMasterConfig().deleteDisk(disk);
    }
    else
    {
      getVmInstanceConfig().deleteDisk(disk);
    }
  }

  /**
   * True only when a NIC popup bean exists and its assignment type has the same getValue() as
   * STATIC.
   */
  public boolean isUsingStaticIp()
  {
    if(nicPopupBean != null && nicPopupBean.getIpAssignmentType().getValue().equals(VirtualNicConfiguration.IpAssignmentType.STATIC.getValue()))
    {
      return true;
    }
    return false;
  }

  /**
   * True only when a NIC popup bean exists and its assignment type has the same getValue() as
   * STATIC_FROM_PROFILE.
   */
  public boolean isUsingNetworkProfile()
  {
    if(nicPopupBean != null && nicPopupBean.getIpAssignmentType().getValue().equals(VirtualNicConfiguration.IpAssignmentType.STATIC_FROM_PROFILE.getValue()))
    {
      return true;
    }
    return false;
  }

  /**
   * Keeps the origin config and builds the working config from it for the given deployment type.
   * The root and VNC password fields and their confirmations are all seeded from the origin's
   * basic config, so each pair starts out equal.
   */
  public void setOriginVmInstanceConfig(VMConfig originVmInstanceConfig, DeploymentRequestConfigDataImpl.DeploymentType type)
  {
    this.originVmInstanceConfig = originVmInstanceConfig;
    this.vmInstanceConfig = VMConfigImpl.newInstance(originVmInstanceConfig, type);
    setRootPassword(originVmInstanceConfig.getBasicConfig().getRootPassword());
    setRootPasswordCfm(originVmInstanceConfig.getBasicConfig().getRootPassword());
    setVncPassword(originVmInstanceConfig.getBasicConfig().getVncPassword());
    setVncPasswordCfm(originVmInstanceConfig.getBasicConfig().getVncPassword());
  }

  public VMConfig getOriginVmInstanceConfig()
  {
    return originVmInstanceConfig;
  }
  
  /**
   * Casts to VMMasterConfigImpl or VMConfigImpl, so a config of any other implementation makes
   * this and setVmSizeType throw ClassCastException.
   */
  public String getVmSizeType()
  {
    if(isMasterConfig)
    {
      return ((VMMasterConfigImpl)vmMasterConfig).getVmSizeType();
    }
    return ((VMConfigImpl)vmInstanceConfig).getVmSizeType();
  }

  public void setVmSizeType(String vmSizeVal)
  {
    if(isMasterConfig)
    {
       ((VMMasterConfigImpl)vmMasterConfig).setVmSizeType(vmSizeVal);
    }
    else
    {
       ((VMConfigImpl)vmInstanceConfig).setVmSizeType(vmSizeVal);
    }
  }

  /**
   * True only when the size type equals the exact, case-sensitive string "Custom".
   */
  public boolean isVmSizeCustom()
  {
    return ((getVmSizeType()).equals("Custom")) ? true : false;
  }

  /**
   * getBasicConfig goes through the config chosen by isMasterConfig, so that config must be set.
   */
  public boolean isPVGuest()
  {
    // This is check for PVM
    if(VMBasicConfig.DomainType.XEN_PVM.equals(this.getBasicConfig().getDomainType()))
    {
      return true;
    } 
    return false;
  }

  public void setRootPassword(String rootPassword)
  {
    this.rootPassword = rootPassword;
  }

  public String getRootPassword()
  {
    return rootPassword;
  }

  public void setRootPasswordCfm(String rootPasswordCfm)
  {
    this.rootPasswordCfm = rootPasswordCfm;
  }

  public String getRootPasswordCfm()
  {
    return rootPasswordCfm;
  }

  public void setVncPassword(String vncPassword)
  {
    this.vncPassword = vncPassword;
  }

  public String getVncPassword()
  {
    return vncPassword;
  }

  public void setVncPasswordCfm(String vncPasswordCfm)
  {
    this.vncPasswordCfm = vncPasswordCfm;
  }

  public String getVncPasswordCfm()
  {
    return vncPasswordCfm;
  }

  public void setNetworkProfilesList(List<SelectItem> networkProfilesList)
  {
    this.networkProfilesList = networkProfilesList;
  }

  public List<SelectItem> getNetworkProfilesList()
  {
    return networkProfilesList;
  }

  // Loads the network details and the network profiles with free addresses, and updates the IP assignment options
  public void setOVMNetworkDetail(String networkUuid, String qosName, List<Network> networksOfDepTarget)
  {
    // Sets the OMS read context for the deployment target before using the NetworkManager. Any
    // exception from this point on, including a null NIC popup bean, is caught and logged, and
    // whatever was updated before the failure stays updated.
    TargetAndSourceBasePageModel sourceSelPageModel = (TargetAndSourceBasePageModel)DeploymentUtil.getPageModelFromPageFlowScope("targetAndSourceSelection");
    try
    {
      String depTargetname = sourceSelPageModel.getDepTargetName();
      String depTargetType = sourceSelPageModel.getCoreMetadata().getDeploymentTarget().getDestinationVirtualTargetType().toString();

      EMOVMIntegrationContext.setOMSReadContext(depTargetname, depTargetType);

      NetworkManager nm = NetworkManagerFactory.getInstance().getNetworkManager();
      // For a non-blank UUID, the first detail returned sets the backend network name shown in the
      // popup and copies its QoS into the popup NIC's network type.
      if(networkUuid != null && !"".equals(networkUuid.trim()))
      {
        List<String> networkUUIDList = new ArrayList<String>();
        networkUUIDList.add(networkUuid);
        List<Network> details = nm.getNetworkDetails(networkUUIDList);
        if(details != null && details.size()>0)
        {
          this.backendNetworkNameForPopup = details.get(0).getNetworkName();
          getNicPopupBean().setNetworkType(details.get(0).getNetworkQos());
        }
      }
      else
      {
        // A blank or empty UUID is passed to getNetworkProfiles as null.
        networkUuid= null;
      }

      // ISO and PXE deployments stop after the detail lookup, leaving the profile list and the IP
      // assignment options unchanged.
      if(DeploymentRequestConfigDataImpl.DeploymentType.ISO_DEPLOYMENT.equals(sourceSelPageModel.getDeploymentType()) ||
         DeploymentRequestConfigDataImpl.DeploymentType.PXE_DEPLOYMENT.equals(sourceSelPageModel.getDeploymentType()))
      {
        return;
      }
      
      // Rebuilt on each call; a profile is listed only if it has at least one available IP
      // address, with its URN string as the value and its name as the label.
      this.networkProfilesList = new ArrayList();
      List<NetworkProfile> networkProfiles = nm.getNetworkProfiles(depTargetname, depTargetType, networkUuid, qosName, networksOfDepTarget);
      if(networkProfiles != null && networkProfiles.size() > 0)
      {
        for (int i=0; i<networkProfiles.size(); i++)
        {
          if(networkProfiles.get(i).getTotalAvailableIPAddresses() > 0)   
          {
            networkProfilesList.add(new SelectItem(networkProfiles.get(i).getUrn().toString(), networkProfiles.get(i).getName()));  
          }
        }         
      }
      // When at least one usable profile exists, STATIC_FROM_PROFILE is added once to whichever IP
      // list is currently active, and the duplicate check keeps repeated calls from adding it
      // twice.
      if(networkProfilesList != null && networkProfilesList.size() > 0 )
      {
        boolean add = true;
        for(SelectItem item: this.getIpAssignmentTypesList())
        {
          if(item.getValue().equals(VirtualNicConfiguration.IpAssignmentType.STATIC_FROM_PROFILE))
          {
            add = false;
            break;
          }
        }
        if(add)
        {
          SelectItem profileType = new SelectItem(VirtualNicConfiguration.IpAssignmentType.STATIC_FROM_PROFILE, DeploymentUtil.getLocalizedString(VirtualNicConfiguration.IpAssignmentType.STATIC_FROM_PROFILE.name(), null));
          this.getIpAssignmentTypesList().add(profileType);          
        }
 
      }
      else
      {
        // With no usable profile, a NIC set to profile-based assignment falls back to DHCP so that
        // it does not keep an option that is about to disappear.
        if (VirtualNicConfiguration.IpAssignmentType.STATIC_FROM_PROFILE.equals(getNicPopupBean().getIpAssignmentType()))
        {
          this.getNicPopupBean().setIpAssignmentType(VirtualNicConfiguration.IpAssignmentType.DHCP);
        }
        for(SelectItem item: this.getIpAssignmentTypesList())
        {
          if(item.getValue().equals(VirtualNicConfiguration.IpAssignmentType.STATIC_FROM_PROFILE))
          {
            // The break right after remove stops iteration over the list that was just modified,
            // which would otherwise raise ConcurrentModificationException on the next step.
            this.getIpAssignmentTypesList().remove(item);
            break;
          }
        }  
      }
    }
    catch (Exception e)
    {
      logger.severe("Error to get network profiles",e);
    }
  }

  // Intentionally does nothing
  public void setDisableIpAssignmentType(boolean disableIpAssignmentType)
  {
  }

  /**
   * The field is only assigned its initial false and the setter ignores its argument, so this
   * returns false.
   */
  public boolean isDisableIpAssignmentType()
  {
    return disableIpAssignmentType;
  }

  /**
   * Returns the general list, without STATIC, for a master config and the full list otherwise;
   * both are null until initUIComponnet runs.
   */
  public List<SelectItem> getIpAssignmentTypesList()
  {
    if(isMasterConfig)
    {
      return ipAssignmentTypesListForGen;
    }
    return ipAssignmentTypesListForAdvanced;
  }

  public void setBackendNetworkNameForPopup(String backendNetworkNameForPopup)
  {
    this.backendNetworkNameForPopup = backendNetworkNameForPopup;
  }

  public String getBackendNetworkNameForPopup()
  {
    return backendNetworkNameForPopup;
  }

  public LunCloneMessageBean getLunMessageBean()
  {
    return lunMessageBean;
  }

  /**
   * Resolves the name of the target storage for display. A failure to set the OVM manager read
   * context is logged and the lookup still goes ahead, and an empty string is returned when no
   * target storage is set, when the lookup fails or when it returns null.
   */
  public String getCurrentStorageDisplayName()
  {
    GeneralConfigurationPageModel generalConfigPageModelBean = (GeneralConfigurationPageModel)DeploymentUtil.getPageModelFromPageFlowScope("generalConfiguration");
    String ovmMgrName = generalConfigPageModelBean.getOvmMgrName();
    try
    {
      EMOVMIntegrationContext.setOMSReadContext(ovmMgrName, "oracle_vm_manager");
    }
    catch(Exception e)
    {
      logger.severe("Error preparing read operation from OVM Manager target " + ovmMgrName, e);
    }
    StorageManagerFactory.getInstance();
    StorageManager storageManager = StorageManagerFactory.getStorageManager();
    String displayName = "";
    try
    {
      String target = this.getTargetStorage();
      if(target != null)
      {
        // Looks the name up by the stored target storage UUID together with the current target
        // storage type.
        displayName = storageManager.getTargetNameByUuid(target, this.getTargetStorageType());
      }
    }
    catch(Exception e)
    {
      logger.warning("Error getting storage name", e);
    }
    return displayName == null ? "" : displayName;
  }

  
  /**
   * This and the following storage accessors read and write the target storage inside the basic
   * config chosen by isMasterConfig, so that basic config and its target storage object must be
   * non-null.
   */
  public void setTargetStorageType(VMTargetStorage.TargetStorageType targetStorageType)
  {
    if(isMasterConfig)
    {
       getVmMasterConfig().getBasicConfig().getTargetStorage().setTargetStorageType(targetStorageType);
    }
    else
    {
       getVmInstanceConfig().getBasicConfig().getTargetStorage().setTargetStorageType(targetStorageType);
    }
  }

  public VMTargetStorage.TargetStorageType getTargetStorageType()
  {
    if(isMasterConfig)
    {
       return getVmMasterConfig().getBasicConfig().getTargetStorage().getTargetStorageType();
    }
    else
    {
       return getVmInstanceConfig().getBasicConfig().getTargetStorage().getTargetStorageType();
    }
  }

  public void setDiskCloneType(VMTargetStorage.DiskCloneType cloneType)
  {
    if(isMasterConfig)
    {
      getVmMasterConfig().getBasicConfig().getTargetStorage().setCloneType(cloneType);
    }
    else
    {
      getVmInstanceConfig().getBasicConfig().getTargetStorage().setCloneType(cloneType);
    }
  }
  
  public VMTargetStorage.DiskCloneType getDiskCloneType()
  {
    if(isMasterConfig)
    {
      return getVmMasterConfig().getBasicConfig().getTargetStorage().getCloneType();
    }
    else
    {
      return getVmInstanceConfig().getBasicConfig().getTargetStorage().getCloneType();
    }
  }

  public void setStorageQos(List<String> storageQos)
  {
    if(isMasterConfig)
    {
      getVmMasterConfig().getBasicConfig().getTargetStorage().setQos(storageQos);
    }
    else
    {
      getVmInstanceConfig().getBasicConfig().getTargetStorage().setQos(storageQos);
    }
  }

  public List<String> getStorageQos()
  {
    if(isMasterConfig)
    {
      return getVmMasterConfig().getBasicConfig().getTargetStorage().getQos();
    }
    else
    {
      return getVmInstanceConfig().getBasicConfig().getTargetStorage().getQos();
    }
  }

  public void setTargetStorage(String targetStorage)
  {
    if(isMasterConfig)
    {
      getVmMasterConfig().getBasicConfig().getTargetStorage().setTargetStorage(targetStorage);
    }
    else
    {
      getVmInstanceConfig().getBasicConfig().getTargetStorage().setTargetStorage(targetStorage);
    }
  }

  public String getTargetStorage()
  {
    if(isMasterConfig)
    {
      return getVmMasterConfig().getBasicConfig().getTargetStorage().getTargetStorage();
    }
    else
    {
      return getVmInstanceConfig().getBasicConfig().getTargetStorage().getTargetStorage();
    }
  }

  /**
   * "DEFAULT" sets the type to DEFAULT; any other value, including null, counts as an override.
   * The string itself is not stored anywhere.
   */
  public void setTargetStorageSelection(String targetStorageSlection)
  {
    if(TARGET_STORAGE_SELECTION_DEFAULT.equals(targetStorageSlection))
    {
      setTargetStorageType(VMTargetStorage.TargetStorageType.DEFAULT);
    }
    else
    {
      // Keeps an override already made, a non-default type with a target storage set. Otherwise
      // the type becomes QOS_BASED: for example, DEFAULT becomes QOS_BASED, and QOS_BASED with no
      // target storage is set to QOS_BASED again.
      if(!VMTargetStorage.TargetStorageType.DEFAULT.equals(this.getTargetStorageType()) && (this.getTargetStorage() != null))
      {
        // do not modify current values of storage type and target storage primaryTargetStorage if modified already
      }
      else
      {
        setTargetStorageType(VMTargetStorage.TargetStorageType.QOS_BASED);
      }
    }
  }

  public String getTargetStorageSelection()
  {
    // A null type counts as default, so a config with no storage type chosen shows "DEFAULT";
    // every other type shows "OVERRIDDEN".
    return ((this.getTargetStorageType() == null) || VMTargetStorage.TargetStorageType.DEFAULT.equals(this.getTargetStorageType())) ? TARGET_STORAGE_SELECTION_DEFAULT : TARGET_STORAGE_SELECTION_OVERRIDDEN;
  }

  /**
   * Applies the same rule as getTargetStorageSelection, treating both null and DEFAULT as default.
   */
  public boolean isStorageTypeDefault()
  {
    return (this.getTargetStorageType() == null) || VMTargetStorage.TargetStorageType.DEFAULT.equals(this.getTargetStorageType());
  }

  public boolean isStorageTypeOverriden()
  {
    return !isStorageTypeDefault();
  }

  /**
   * Replaces the list built by initUIComponnet; a later initUIComponnet call rebuilds it and
   * discards this one.
   */
  public void setCpuSchedulingPriorityList(List<SelectItem> cpuSchedulingPriority)
  {
    this.cpuSchedulingPriorityList = cpuSchedulingPriority;
  }

  public List<SelectItem> getCpuSchedulingPriorityList()
  {
    return cpuSchedulingPriorityList;
  }

  /**
   * Replaces the list built by initUIComponnet; a later initUIComponnet call rebuilds it and
   * discards this one.
   */
  public void setCpuCapList(List<SelectItem> cpuCapList)
  {
    this.cpuCapList = cpuCapList;
  }

  public List<SelectItem> getCpuCapList()
  {
    return cpuCapList;
  }

  public void setStaticIPConfigUIBean(StaticIPConfigUIBean staticIPConfigUIBean)
  {
    this.staticIPConfigUIBean = staticIPConfigUIBean;
  }

  public StaticIPConfigUIBean getStaticIPConfigUIBean()
  {
    return staticIPConfigUIBean;
  }

  /**
   * Only stored and returned here; no method of this class reads the flag.
   */
  public void setGuestVMDisplayBeanOverride(boolean guestVMDisplayBeanOverride)
  {
    this.guestVMDisplayBeanOverride = guestVMDisplayBeanOverride;
  }

  public boolean isGuestVMDisplayBeanOverride()
  {
    return guestVMDisplayBeanOverride;
  }
}

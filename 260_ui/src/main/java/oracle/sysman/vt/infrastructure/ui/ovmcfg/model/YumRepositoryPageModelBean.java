/*
 * Backs a JSF page that shows and edits yum repository settings for a virtualization manager
 * target. The constructor gets the target name and type through UIUtils, checks the operator
 * privilege and compares the agent plugin version and the manager version. It then loads either
 * the repository list plus package signature type names, or the single repository's name, URL and
 * GPG settings; on an older plugin it builds only an upgrade message. The edit and delete button
 * states derive from the selected repository list that the page sets, and the editable default
 * fields are plain properties.
 */
package oracle.sysman.vt.infrastructure.ui.ovmcfg.model;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import javax.faces.model.SelectItem;

import oracle.sysman.emInternalSDK.vt.service.VtServiceUtil;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.server.api.ServerManager;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.server.api.ServerManagerFactory;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.server.api.YumRepository;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.sdkImpl.vt.service.common.api.exception.VirtualizationException;
import oracle.sysman.sdkImpl.vt.service.target.api.PrivilegeType;
import oracle.sysman.sdkImpl.vt.service.target.api.exception.InvalidTargetException;
import oracle.sysman.vt.central.ui.util.VtCentralUiUtil;
import oracle.sysman.vt.infrastructure.ui.UIUtils;

import org.apache.myfaces.trinidad.event.ReturnEvent;

/**
 * Model bean for the Yum repository configuration page.
 *
 */
public class YumRepositoryPageModelBean
{
  private static final Logger LOGGER = Logger.getLogger(YumRepositoryPageModelBean.class);
  private String              repoName = "";
  private String              repoURL = "";
  /**
   * Boxed value that getGpgKey unboxes, so it must not be null whenever that getter runs.
   */
  private Boolean             enableGPGKey = false;
  private String              gpgKey = "";
  private String              ovmMgrName;
  private String              ovmMgrType;
  private boolean             multipleRepositoriesEnabled;
  /**
   * Starts true, but the constructor sets it to false once it reaches the plugin version branch,
   * so it stays true only if a VirtualizationException stops construction earlier.
   */
  private boolean             defaultVTPlugin = true;
  private String              versionMsg;
  /**
   * Starts disabled and changes only through its setter; nothing in this class enables it.
   */
  private boolean             disabledSaveRepositoriesButton = true;
  /**
   * This list and deleteUuids are created only when multiple repositories are supported; otherwise
   * they stay null, which the button checks handle but getSelectedYumRepository and
   * getSelectedYumRepositoryNames do not.
   */
  private List<YumRepository> selectedYumRepositories;
  private List<YumRepository> yumRepositories;
  private List<String>        deleteUuids;
  private List<String>        yumPackageSignatureTypeNames;
  /**
   * Defaults to "NONE", a name that getYumPackageSignatureTypeSelectItems leaves out of the
   * offered options.
   */
  private String              selectedYumPackageSignatureTypeName = "NONE";
  /**
   * Set only by checkAndSetOperatorPrivilege; it stays false when that check fails or the manager
   * name is null.
   */
  private boolean             hasOperatorPriv = false;
  
  private String               uneditableYumRepoUuid;
  private String              editableDefaultYumName;
  private String              editableDefaultYumRepoName;
  private String              editableDefaultYumDescription;
  private String              editableDefaultYumRepoBaseUrl;
  private String              editableDefaultYumPackageSignatureType;
  private String              editableDefaultYumPackageSignatureKey;

  /**
   * Default constructor.
   */
  public YumRepositoryPageModelBean()
  {
    super();
    try {
      ovmMgrName = UIUtils.getTargetNameFromParam();
      ovmMgrType = UIUtils.getTargetTypeFromParam();
      
      // The -1 default means a failed comparison counts as an older plugin, so the upgrade message
      // path runs instead of loading repositories.
      int version = -1;
      try {
          version = VtServiceUtil.compareAgentVtPluginVersion(this.ovmMgrName, this.ovmMgrType, "12.1.0.2.0");
      } catch (Exception ex) {
          LOGGER.severe(ex.getMessage(), ex);
      }
      
      // Privilege failures are logged inside this call and never abort construction.
      checkAndSetOperatorPrivilege(ovmMgrName);
      
     //Check if the OVM Manager Version is less than 3.3.1
      int ovmCompareVersion = -1;
      multipleRepositoriesEnabled = false;
      try {
          // A result of zero or more means the manager is at least 3.3.1, e.g. a 3.3.1 manager
          // gives 0 and enables the list mode, while any lower version gives a negative value and
          // keeps the single repository mode.
          ovmCompareVersion = VtServiceUtil.compareOVMManagerVersion(ovmMgrName, "oracle_vm_manager", "3.3.1");
          if (ovmCompareVersion >= 0) {
              multipleRepositoriesEnabled = true;
          }
      } catch (Exception ex) {
          LOGGER.severe(ex.getMessage(), ex);
      }

      defaultVTPlugin = false;
      if (version >= 0) { //if VTPlugin is at least 12.1.0.2.0
          if (multipleRepositoriesEnabled ) { //Manager Version is at least 3.3.1, then it supports multiple yum repositories set up
              
              // Selection and delete lists start empty, so right after loading both
              // isDisabledEditButton and isDisabledDeleteButton return true.
              this.yumPackageSignatureTypeNames = ServerManagerFactory.getInstance().getServerManager().getYumPackageSignatureTypeNames(ovmMgrName);
              this.yumRepositories = ServerManagerFactory.getInstance().getServerManager().getServerYumRepositoryList(ovmMgrName);
              this.selectedYumRepositories = new ArrayList<YumRepository>();
              this.deleteUuids = new ArrayList<String>();
          } else { //OVM Manager is lower than 3.3.1, use the single yum repository set up
              ServerManagerFactory serverFactory = ServerManagerFactory.getInstance();
              ServerManager serverMgr = serverFactory.getServerManager();
              // getOvmMgrName returns the same field set above; the repository's values replace
              // the empty string defaults of the single repository fields.
              YumRepository repository = serverMgr.getServerYumRepository(getOvmMgrName());
              repoName = repository.getRepoName();
              repoURL = repository.getBaseUrl();
              enableGPGKey = repository.isGpgKeyCheck();
              gpgKey = repository.getGpgKey();
          }
      } else { //agent version is lower than 12.1.0.2.0
             // One-element argument array that fills the version placeholder of the localized
             // upgrade message.
             String[] vrs = new String[1];
             vrs[0] = "12.1.0.2.0";
             versionMsg = UIUtils.getLocalizedString("oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg", "VT_PLUGIN_UPGRADE", vrs, null);
      }
    } catch (VirtualizationException e) {
        UIUtils.showErrorMessage(null, "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg", "MSG_ERROR_SUMMARY", "MSG_YUM_ERROR_MSG");
        LOGGER.severe(e.getMessage(), e);
    }
  }

  /**
   * @return the deleteUuids
   */
  public List<String> getDeleteUuids()
  {
    return deleteUuids;
  }

  /**
   * @param deleteUuids the deleteUuids to set
   */
  public void setDeleteUuids(List<String> deleteUuids)
  {
    this.deleteUuids = deleteUuids;
  }
  
  public void setMultipleRepositoriesEnabled(boolean enableFlag) {
      this.multipleRepositoriesEnabled = enableFlag;
  }
  
  public boolean isMultipleRepositoriesEnabled() {
      return this.multipleRepositoriesEnabled;
  }

  public List<YumRepository> getYumRepositories() {
      return this.yumRepositories;
  }
  
  /**
   * Builds the dropdown from the loaded type names, skipping "NONE" in any letter case, e.g. names
   * {"NONE", "X"} yield one item with value and label "X"; the names list is loaded only in
   * multiple repository mode, so it must not be null here.
   */
  public List<SelectItem> getYumPackageSignatureTypeSelectItems() {
      List<SelectItem> selectItems = new ArrayList<SelectItem>();
      for (String yumPackageSignatureTypeName : yumPackageSignatureTypeNames) {
          if (!yumPackageSignatureTypeName.equalsIgnoreCase("NONE")) {
              SelectItem selectItem = new SelectItem(yumPackageSignatureTypeName, yumPackageSignatureTypeName);
              selectItems.add(selectItem);
          }
      }
      return selectItems;
  }
 
 public String getSelectedYumPackageSignatureTypeName() {
     return this.selectedYumPackageSignatureTypeName;
 }
 
 public void setSelectedYumPackageSignatureTypeName(String name) {
     this.selectedYumPackageSignatureTypeName = name;
 }
 
 public void setDisabledSaveRepositoriesButton(boolean disabledSaveRepositoriesButton)
  {
    this.disabledSaveRepositoriesButton = disabledSaveRepositoriesButton;
  }
 
 /**
  * For edit operation. The operation is available only if only one entry is selected.
  * Return the top element in the list.
  * @return the first selected repository
  */
 public YumRepository getSelectedYumRepository() {
     // Requires a non-empty selection; the edit button is enabled only when exactly one repository
     // is selected, which keeps this index valid.
     return this.selectedYumRepositories.get(0);
 }
 
 public List<YumRepository> getSelectedYumRepositories() {
      return this.selectedYumRepositories;
 }
 
 public void setSelectedYumRepositories(List<YumRepository> selectedYumRepositories) {
     this.selectedYumRepositories = selectedYumRepositories;
 }
 
 /**
  * Joins selected names with a comma and space, e.g. names a, b and c give "a, b, c"; an empty
  * selection gives an empty string.
  */
 public String getSelectedYumRepositoryNames() {
     StringBuffer sb = new StringBuffer();
     for (int i=0; i < this.selectedYumRepositories.size(); i++) {
         sb.append(this.selectedYumRepositories.get(i).getRepoName());
         if (i != this.selectedYumRepositories.size()-1) {
             sb.append(", ");
         }
     }
     return sb.toString();
 }
  
  /**
  * @return the disabledSaveRepositoriesButton
  */
 public boolean isDisabledSaveRepositoriesButton()
 {
   return disabledSaveRepositoriesButton;
 }
  
  /**
   * Edit works on a single repository, so any selection other than exactly one, or no list at all,
   * disables it.
   */
  public boolean isDisabledEditButton() {
      return this.selectedYumRepositories == null || this.selectedYumRepositories.size() != 1;
  }
  
  /**
   * Delete accepts one or more selections and is disabled only for a null or empty list.
   */
  public boolean isDisabledDeleteButton() {
      return this.selectedYumRepositories == null || this.selectedYumRepositories.size() < 1;
  }

  /**
   * @param repoName the repoName to set
   */
  public void setRepoName(String repoName)
  {
    this.repoName = repoName;
  }

  /**
   * @return the repoName
   */
  public String getRepoName()
  {
    return repoName;
  }

  /**
   * @param repoURL the repoURL to set
   */
  public void setRepoURL(String repoURL)
  {
    this.repoURL = repoURL;
  }

  /**
   * @return the repoURL
   */
  public String getRepoURL()
  {
    return repoURL;
  }
  
  /**
   * @param enableGPGKey the enableGPGKey to set
   */
  public void setEnableGPGKey(Boolean enableGPGKey)
  {
    this.enableGPGKey = enableGPGKey;
  }

  /**
   * @return the enableGPGKey
   */
  public Boolean getEnableGPGKey()
  {
    return enableGPGKey;
  }
  

  /**
   * @param gpgKey the gpgKey to set
   */
  public void setGpgKey(String gpgKey)
  {
    this.gpgKey = gpgKey;
  }

  /**
   * @return the gpgKey
   */
  public String getGpgKey()
  {
    // Reading the key while GPG checking is off also clears the stored key, so turning the check
    // back on afterwards shows an empty key rather than the earlier one.
    if (enableGPGKey) {
      return gpgKey;
    } else {
      gpgKey="";
      return gpgKey;
    }
  }

  /**
   * @return the ovmMgrName
   */
  public String getOvmMgrName()
  {
    return ovmMgrName;
  }

  /**
   * @return the ovmMgrType
   */
  public String getOvmMgrType()
  {
    return ovmMgrType;
  }

  /**
   * @param ovmMgrType the ovmMgrType to set
   */
  public void setOvmMgrType(String ovmMgrType)
  {
    this.ovmMgrType = ovmMgrType;
  }

  /**
   * @param defaultVTPlugin the defaultVTPlugin to set
   */
  public void setDefaultVTPlugin(boolean defaultVTPlugin)
  {
    this.defaultVTPlugin = defaultVTPlugin;
  }

  /**
   * @return the defaultVTPlugin
   */
  public boolean isDefaultVTPlugin()
  {
    return defaultVTPlugin;
  }

  /**
   * @param versionMsg the versionMsg to set
   */
  public void setVersionMsg(String versionMsg)
  {
    this.versionMsg = versionMsg;
  }

  /**
   * @return the versionMsg
   */
  public String getVersionMsg()
  {
    return versionMsg;
  }
  
  /**
   * Delegates navigation after the job confirmation dialog closes; any exception is logged and
   * turned into an error dialog rather than thrown to the framework.
   */
  public void jobConfirmationDialogListener(ReturnEvent returnEvent)
  {
    try
    {
      VtCentralUiUtil.navigateFromVtJobConfirmationDialog(returnEvent);
    }
    catch (Exception ex)
    {
      LOGGER.severe("Unexpected Error!",ex);
      AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, 
        VtCentralUiUtil.getVtCentralUIRsc(), 
        "VT_JOB_CONFIRM_NAV_ERROR_SUMM", 
        "VT_JOB_CONFIRM_NAV_ERROR_DET"
      );
    }
  }
  
  private void checkAndSetOperatorPrivilege(String ovmMgrName) {
    // Tests the field but queries with the parameter; the constructor passes the field, so both
    // hold the same name there.
    if (this.ovmMgrName != null) {
       try {
  
         Connection conn = EMExecutionContext.getExecutionContext().getConnection();
         // Asks for a single privilege, OPERATOR_TARGET, on the manager target type
         // "oracle_vm_manager", using the database connection from the current execution context.
         PrivilegeType [] priv = new PrivilegeType[1];
         priv[0] = PrivilegeType.OPERATOR_TARGET;
         hasOperatorPriv = oracle.sysman.vt.service.common.util.VtServiceUtil.privilegeCheck(ovmMgrName,
                                                                               "oracle_vm_manager", 
                                                                               priv, 
                                                                               conn);
       } catch (SQLException sqle) {
         // Each failure kind is logged as a warning and leaves hasOperatorPriv unchanged.
         LOGGER.warning("Unable to get connection from EMExecutionContext to check for privilege", sqle);
       } catch (InvalidTargetException ite) {
         LOGGER.warning("Cannot check privilege. Target " + ovmMgrName + " (" + "oracle_vm_manager" + ") is not valid.", ite);
       } catch (VirtualizationException ve) {
         LOGGER.warning("Error while checking privilege for target " + ovmMgrName + " (" + "oracle_vm_manager" + ")", ve);
       }
    }
  }
  
  /**
   * This setter and the editable default setters below only store values for the page; no other
   * method in this class reads or validates them.
   */
  public void setUneditableYumRepoUuid(String uneditableYumRepoUuid) {
      this.uneditableYumRepoUuid = uneditableYumRepoUuid; 
  }
  
  public void setEditableDefaultYumName(String editableDefaultYumName) {
      this.editableDefaultYumName = editableDefaultYumName;
  }
  
  public void setEditableDefaultYumDescription(String editableDefaultYumDescription) {
      this.editableDefaultYumDescription = editableDefaultYumDescription;
  }
  
  public void setEditableDefaultYumRepoName(String editableDefaultYumRepoName) {
      this.editableDefaultYumRepoName = editableDefaultYumRepoName;
  }
  
  public void setEditableDefaultYumRepoBaseUrl(String editableDefaultYumRepoBaseUrl) {
      this.editableDefaultYumRepoBaseUrl = editableDefaultYumRepoBaseUrl;
  }
  
  public void setEditableDefaultYumPackageSignatureType(String editableDefaultYumPackageSignatureType) {
      this.editableDefaultYumPackageSignatureType = editableDefaultYumPackageSignatureType;
  }
  
  public void setEditableDefaultYumPackageSignatureKey(String editableDefaultYumPackageSignatureKey) {
      this.editableDefaultYumPackageSignatureKey = editableDefaultYumPackageSignatureKey;
  }
  
  public String getEditableDefaultYumName() {
      return this.editableDefaultYumName;
  }
  
  public String getUneditableYumRepoUuid() {
      return this.uneditableYumRepoUuid;
  }
  
  public String getEditableDefaultYumDescription() {
      return this.editableDefaultYumDescription;
  }
  
  public String getEditableDefaultYumRepoName() {
      return this.editableDefaultYumRepoName;
  }
  
  public String getEditableDefaultYumRepoBaseUrl() {
      return this.editableDefaultYumRepoBaseUrl;
  }
  
  public String getEditableDefaultYumPackageSignatureType() {
      return this.editableDefaultYumPackageSignatureType;
  }

  public String getEditableDefaultYumPackageSignatureKey() {
      return this.editableDefaultYumPackageSignatureKey;
  }

}

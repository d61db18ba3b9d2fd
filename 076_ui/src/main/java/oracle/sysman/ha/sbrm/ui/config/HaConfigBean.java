/*
 * Backing bean for a page that lists backup configurations and acts on the selected one. The
 * constructor records the display time zone, the page-context target and the JSF view id, which
 * decides cloud versus backup behaviour. A table selection runs onTableNodeSelection: it makes the
 * row current, copies its values into the caller-supplied config map, and computes edit and delete
 * permissions for that configuration. Deletion runs showPopupConfirmation, then enableDeleteAction
 * to build the message, then handleConfirmation. That last step refuses deletion when an executing
 * or scheduled HA procedure uses the config id. Otherwise it deletes the secure object, commits
 * the binding delete and removes stored passphrase credentials.
 */
package oracle.sysman.ha.sbrm.ui.config;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.TimeZone;

import javax.faces.context.FacesContext;
import javax.faces.event.ActionEvent;
import javax.servlet.http.HttpServletRequest;

import oracle.adf.model.BindingContext;
import oracle.adf.model.binding.DCBindingContainer;
import oracle.adf.model.binding.DCIteratorBinding;
import oracle.adf.view.rich.component.rich.RichPopup;
import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.adf.view.rich.component.rich.output.RichOutputFormatted;
import oracle.adf.view.rich.event.DialogEvent;
import oracle.jbo.Key;
import oracle.jbo.Row;
import oracle.jbo.RowSetIterator;
import oracle.jbo.domain.ClobDomain;
import oracle.jbo.domain.Date;
import oracle.jbo.domain.Number;
import oracle.jbo.domain.Raw;
import oracle.jbo.uicli.binding.JUCtrlHierNodeBinding;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManager;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManagerFactory;
import oracle.sysman.emSDK.core.job.procedure.ProcedureType;
import oracle.sysman.emSDK.core.job.procedure.exception.PAFException;
import oracle.sysman.emSDK.core.job.procedure.execution.ProcedureExecutionInfo;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialService;
import oracle.sysman.emSDK.job.model.Status;
import oracle.sysman.emSDK.model.cnfdlg.ConfirmationData;
import oracle.sysman.emSDK.model.errPopup.ErrorPopupData;
import oracle.sysman.emSDK.pagemodel.ContextObject;
import oracle.sysman.emSDK.pagemodel.EMContext;
import oracle.sysman.emSDK.sec.authz.EMAuthzService;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.view.cnfdlg.util.ConfirmationDlgUtil;
import oracle.sysman.emSDK.view.errPopup.ExcpPopupUtil;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.emSDK.view.util.RefreshBean;
import oracle.sysman.emo.hamanager.HALogger;
import oracle.sysman.emo.hamanager.HAUtil;
import oracle.sysman.emo.util.EMLogger;
import oracle.sysman.ha.sbrm.ui.util.HaUiUtil;
import oracle.sysman.sbrm.impl.parser.SBRMParser;
import oracle.sysman.sbrm.impl.parser.generated.SBRM;
import oracle.sysman.sbrm.impl.parser.generated.SBRMBackupConfigType;

import org.apache.myfaces.trinidad.event.SelectionEvent;
import org.apache.myfaces.trinidad.model.RowKeySet;

public class HaConfigBean
{
  /**
   * Resolved once per bean instance in the client locale; supplies the intro texts and the delete
   * confirmation patterns used by enableDeleteAction.
   */
  private ResourceBundle m_resourceBundle = ResourceBundle.getBundle("oracle.sysman.ha.sbrm.ui.HaSbrmUiMsg",
      NLSUtil.getClientLocale());

  /**
   * Used for debug tracing of procedure matching and for errors that are logged rather than shown,
   * such as credential deletion or config parsing failures.
   */
  private HALogger m_logger = new EMLogger("oracle.sysman.emo.util.EMLogger");

  public static final String DELETE_MSG_KEY = "DELETE_CONFIG_CONFIRMATION_MESSAGE"; // this is to be passed to ConfirmationDialog
  public static final String DELETE_SUMMARY_KEY = "DELETE_CONFIG_CONFIRMATION_DETAIL"; // this is to be passed to ConfirmationDialog
  public static final String DELETE_ERROR_MSG_KEY = "DELETE_CONFIG_ERROR"; // this is to displayed to the user in errorPopup
  public static final String DELETE_ERROR_SUMMARY_KEY = "DELETE_CONFIG_ERROR_SUMMARY";

  /**
   * Keys into m_configMap. CONFIG_TABLE_KEY holds the RichTable itself, and its presence makes
   * isTableRowAlreadySelected report a selection when no table is bound to this bean.
   */
  public static final String CONFIG_ID_KEY = "configId";
  public static final String REVISION_NUMBER_KEY = "revisionNumber";
  public static final String CONFIG_VALUE_KEY = "configValue";
  public static final String CONFIG_NAME_KEY = "configName";
  public static final String CONFIG_TYPE_KEY = "configType";
  public static final String CONFIG_TABLE_KEY = "configTable";
  public static final String CONFIG_DESC_KEY = "configDescription";
  public static final String CONFIG_LAST_MOD_DATE_KEY = "configLastModifiedDate";
  /**
   * Compared by exact string equality with the view id captured in the constructor, in isFromCloud
   * and isFromHaConfig.
   */
  public static final String CLOUD_VIEWPAGE = "/cfw-setup-workflow";
  public static final String BACKUP_VIEWPAGE = "/haConfigMainPage";
  /**
   * Type labels that getConfigType returns and setConfigType stores; the choice depends only on
   * whether the page was launched from the cloud workflow.
   */
  public static final String BACKUP_CONFIG_TYPE = "Backup Configuration";
  public static final String OPC_CONFIG_TYPE = "OPC Configuration";



  /**
   * Visibility flags kept as strings and read with Boolean.parseBoolean, so only a
   * case-insensitive "true" shows a button. Their setters ignore null, which keeps these defaults
   * in place.
   */
  private String m_showDelete = "true";
  private String m_showEdit = "true";
  private String m_showCreate = "true";
  private String m_showTitle = "true";
  private String m_showView = "false";

  /**
   * Supplied through setConfigMap and shared by reference with its owner. While it is null the
   * setters store nothing, and the getters return null or "", except getConfigType, which derives
   * a type.
   */
  private HashMap m_configMap;

  private TimeZone m_timeZone;

  private String m_targetName;
  private String m_targetType;

  /**
   * Permission results written by enableConfigPermission; the delete flag is also forced to false
   * for default configurations, in onTableNodeSelection and getCheckDelete.
   */
  private boolean m_checkEdit = true;
  private boolean m_checkDelete = true;

  private RichPopup m_popup;
  private RichTable m_configTable;

  private Raw m_configGuid = null;

  private String m_viewId;

  /**
   * String form of the config id used for association; setConfigID and onTableNodeSelection update
   * it even when the map is absent or a row is selected.
   */
  private String m_configIDForAssociation;

  /**
   * Message text built by enableDeleteAction for the confirmation popup; it is set to "" when
   * building fails.
   */
  private String mDeleteConfirmMsg;

  private RichPopup m_popupConfirmation;

  /**
   * Reset to true at the start of enableDeleteAction and set to false when its lookup fails;
   * showPopupConfirmation opens the popup only while it is true.
   */
  private boolean enableDelete = true;

  /**
   * Error text and popup components bound from the page; showErrorPopup does nothing until both of
   * these are set.
   */
  private RichOutputFormatted mErrorTxt;

  private RichPopup mErrorPopup;

  /**
   * True only when the selected row's IsDefault value is exactly 1; set by onTableNodeSelection
   * and setIsDefault.
   */
  private boolean defaultConfig = false;

  /**
   * Needs a live JSF request and an EM execution context, because it reads the current
   * FacesContext and view root directly.
   */
  public HaConfigBean()
  {
    // for pagemodel based page to know the specific time zone
    EMExecutionContext exeContext = EMExecutionContext.getExecutionContext();
    m_timeZone = exeContext.getDisplayTZ();

    // get servlet parameters
    HttpServletRequest request = (HttpServletRequest) FacesContext.getCurrentInstance().getExternalContext().getRequest();

    // get page model context to determine the launch point
    EMContext emContext = EMContext.getCurrentEMContext();
    // Without a page context the target name stays null, so isLaunchedFromMenu returns false.
    if (emContext != null) {
      ContextObject pageContext = emContext.getPageContext();
      if (pageContext != null) {
        m_targetName = pageContext.getName();
        m_targetType = pageContext.getType();
      }
    }
    // Get the viewId to tell whether this was launched from the cloud workflow
    FacesContext fctx = FacesContext.getCurrentInstance();
    // Kept so the cloud and backup checks can run later without the FacesContext; both checks
    // dereference it, so it must not be null.
    m_viewId = fctx.getViewRoot().getViewId();
  }

  /**
   * Returns true only for the exact view id "/cfw-setup-workflow"; it drives the configuration
   * type, the intro message and isShowFeature.
   */
  public boolean isFromCloud()
  {
    if (m_viewId.equals(CLOUD_VIEWPAGE)) {
      return true;
    }
    return false;
  }

  public boolean isFromHaConfig()
  {
    if (m_viewId.equals(BACKUP_VIEWPAGE)) {
      return true;
    }
    return false;
  }

  /**
   * Setter for configValue. A row should not be selected to allow setting of this value.
   * @param configValue ClobDomain
   */
  public void setConfigValue(ClobDomain configValue)
  {
    // Stores the value only when a map exists and no table row is selected, so a selection copied
    // from the table is not overwritten by page bindings.
    if (m_configMap != null && !isTableRowAlreadySelected()) {
      m_configMap.put(CONFIG_VALUE_KEY, configValue);
    }
  }

  public ClobDomain getConfigValue()
  {
    if (m_configMap != null) {
      return (ClobDomain) m_configMap.get(CONFIG_VALUE_KEY);
    }

    return null;
  }

  /**
   * Setter for configID. A row should not be selected to allow setting of this value.
   * @param configID Number
   */
  public void setConfigID(Number configID)
  {
    if (m_configMap != null && !isTableRowAlreadySelected()) {
      m_configMap.put(CONFIG_ID_KEY, configID);
    }
    // Updated even when the map write above was skipped; for example, an id of 42 gives "42" for
    // association.
    if (configID != null) {
      m_configIDForAssociation = configID.toString();
    }
  }

  public Number getConfigID()
  {
    if (m_configMap != null) {
      return (Number) m_configMap.get(CONFIG_ID_KEY);
    }

    return null;
  }

  /**
   * Setter for revisionNumber. A row should not be selected to allow setting of this value.
   * @param configRevision Number
   */
  public void setRevisionNumber(Number configRevision)
  {
    if (m_configMap != null && !isTableRowAlreadySelected()) {
      m_configMap.put(REVISION_NUMBER_KEY, configRevision);
    }
  }

  public Number getRevisionNumber()
  {
    if (m_configMap != null) {
      return (Number) m_configMap.get(REVISION_NUMBER_KEY);
    }

    return null;
  }

  /**
   * Getter for configName.
   * @return String
   */
  public String getConfigName()
  {
    if (m_configMap != null) {
      return (String) m_configMap.get(CONFIG_NAME_KEY);
    }

    // With no map this returns "". With a map that lacks the key it returns null, and
    // setConfigGuid relies on that difference.
    return "";
  }

  /**
   * setter for configName
   * @param configName String
   */
  public void setConfigName(String configName)
  {
    if (m_configMap != null && !isTableRowAlreadySelected()) {
      m_configMap.put(CONFIG_NAME_KEY, configName);
    }
  }

  /**
   * Getter for configType.
   * @return String
   */
  public String getConfigType()
  {
    // A stored type wins when a map exists, even if it is null; without a map the type is derived
    // from the launch page.
    if (m_configMap != null) {
      return (String) m_configMap.get(CONFIG_TYPE_KEY);
    }
    if (!isFromCloud()) {
      return BACKUP_CONFIG_TYPE;
    }
    else {
      return OPC_CONFIG_TYPE;
    }

  }

  /**
   * Setter for configType. The stored type follows the launch page, not the given value.
   * @param configType String
   */
  public void setConfigType(String configType)
  {
    // Unlike the other setters, this one writes even while a table row is selected.
    if (m_configMap != null) {
      if (!isFromCloud()) {
        m_configMap.put(CONFIG_TYPE_KEY, BACKUP_CONFIG_TYPE);
      }
      else {
        m_configMap.put(CONFIG_TYPE_KEY, OPC_CONFIG_TYPE);
      }

    }
  }

  /**
   * Getter for configDescription.
   * @return String
   */
  public String getConfigDescription()
  {
    if (m_configMap != null) {
      return (String) m_configMap.get(CONFIG_DESC_KEY);
    }

    return "";
  }

  /**
   * Setter for configDescription.
   */
  public void setConfigDescription(String configDesc)
  {
    if (m_configMap != null && !isTableRowAlreadySelected()) {
      m_configMap.put(CONFIG_DESC_KEY, configDesc);
    }
  }

  /**
   * Getter for configLastModifiedDate.
   * @return Date
   */
  public Date getConfigLastModifiedDate()
  {
    if (m_configMap != null) {
      return (Date) m_configMap.get(CONFIG_LAST_MOD_DATE_KEY);
    }

    return null;
  }

  /**
   * Setter for configLastModifiedDate.
   *
   */
  public void setConfigLastModifiedDate(Date lastModifiedDate)
  {

    if (m_configMap != null && !isTableRowAlreadySelected()) {
      m_configMap.put(CONFIG_LAST_MOD_DATE_KEY, lastModifiedDate);
    }
  }

  /**
   * This is a private method to help the setters get the values they need to switch freely between this class and the advanced table. All setters should exit if this method is true.
   * @return boolean
   */
  private boolean isTableRowAlreadySelected()
  {
    // No table is bound, but an earlier selection stored a table in the map, so the values in the
    // map came from a row and count as selected.
    if (m_configTable == null && m_configMap != null && m_configMap.get("configTable") != null) {
      return true;
    }
    if (m_configTable != null) {
      // Only a non-empty row key set counts as selected. While the table is bound, the setters
      // write nothing while a row is selected.
      RowKeySet selectedKeys = m_configTable.getSelectedRowKeys();
      return selectedKeys != null && !selectedKeys.isEmpty();
    }
    // With neither a bound table nor a stored table, setters are allowed to write.
    return false;
  }

  /**
   * Confirmation-dialog path for delete. The dialog detail depends on whether a completed HA
   * procedure execution references the selected config id. The dialog reports back to the bean
   * registered as backingBeanScope.haConfigBean. The connection opened here is closed in the
   * finally block.
   */
  public void delete(ActionEvent event)
  {
    ConfirmationData confirmData = null;
    // Taken from the current row's ConfigId binding; a null id skips the procedure lookup and
    // selects the standard confirmation detail.
    Number configId = (Number) AdfUtil.resolveVariable("bindings.ConfigId.inputValue");

    EMSecurityContext.getSecurityContext();
    Connection conn = null;
    try {
      conn = EMSecurityContext.getConnection();
      ProcedureManager procedureManager = ProcedureManagerFactory.instance(conn).getManager();
      ProcedureType procedureType = procedureManager.getProcedureType("HA");
      // The null check runs first, so the procedure lookup never receives a null id.
      if (configId != null && isCompletedProcedureExecutionAvailable(configId.stringValue(), conn, procedureManager, procedureType)) {

        confirmData = new ConfirmationData(AdfUtil.MESSAGE_TYPE.CONFIRMATION, "oracle.sysman.ha.sbrm.ui.HaSbrmUiMsg",
            DELETE_MSG_KEY, "COMPLETED_PROCEDURE_DELETE_CONFIG", NLSUtil.getClientLocale());
      }
      else {
        confirmData = new ConfirmationData(AdfUtil.MESSAGE_TYPE.CONFIRMATION, "oracle.sysman.ha.sbrm.ui.HaSbrmUiMsg",
            DELETE_MSG_KEY, DELETE_SUMMARY_KEY, NLSUtil.getClientLocale());

      }

      // The complete id names the confirmation popup component that the dialog utility targets.
      confirmData.setCompleteId("emT:r1:confirmPopup");
      ConfirmationDlgUtil.showConfirmationDlg(confirmData, "backingBeanScope.haConfigBean");
    }
    catch (Exception e) {
      // Any failure, including one in the procedure lookup, shows the error popup instead of the
      // confirmation dialog.
      String msg = e.getMessage();
      if (msg == null) {
        msg = e.toString();
      }
      if (msg != null) {
        ErrorPopupData errorPopup = new ErrorPopupData("oracle.sysman.ha.sbrm.ui.HaSbrmUiMsg", null, null, DELETE_ERROR_MSG_KEY, e, NLSUtil.getClientLocale());
        errorPopup.setCompleteId("emT:r1:errorPopup");
        ExcpPopupUtil.showErrorPopup(errorPopup);
      }
    }
    finally {

      // Close failures are ignored so that cleanup cannot replace the outcome shown to the user.
      try {
        if (conn != null) {
          conn.close();
        }
      }
      catch (SQLException e) {
      }
    }
  }

  /**
   * Delete the credentials holding the RMAN encryption and tape encryption passphrases, if any
   * @param sbrmObject
   */
  private void deleteGenericPasswords(SBRM sbrmObject)
  {
    // Two credential names are read from the parsed configuration: the RMAN passphrase and the
    // file-system tape encryption passphrase. Each long chain checks every level for null, so any
    // missing level leaves that name null.
    String rmanEncryptGuid = null;
    String tapeEncryptGuid = null;

    if (sbrmObject == null) {
      return;
    }

    // If the creds are selected then the passphrase should be populated
    SBRMBackupConfigType bkupConfig = sbrmObject.getSBRMBackupConfig();
    if (bkupConfig != null && bkupConfig.getBackupConfiguration() != null
        && bkupConfig.getBackupConfiguration().getRmanEncryption() != null
        && bkupConfig.getBackupConfiguration().getRmanEncryption().getUserSuppliedEncryption() != null
        && bkupConfig.getBackupConfiguration().getRmanEncryption().getUserSuppliedEncryption().getPassphrase() != null
        && bkupConfig.getBackupConfiguration().getRmanEncryption().getUserSuppliedEncryption().getPassphrase()
            .getEMCredentials() != null
        && bkupConfig.getBackupConfiguration().getRmanEncryption().getUserSuppliedEncryption().getPassphrase()
            .getEMCredentials().getCredentialName() != null) {
      rmanEncryptGuid = bkupConfig.getBackupConfiguration().getRmanEncryption().getUserSuppliedEncryption()
          .getPassphrase().getEMCredentials().getCredentialName();
    }
    if (bkupConfig != null
        && bkupConfig.getBackupConfiguration() != null
        && bkupConfig.getBackupConfiguration().getTapeBackup() != null
        && bkupConfig.getBackupConfiguration().getTapeBackup().getFSTapeBackup() != null
        && bkupConfig.getBackupConfiguration().getTapeBackup().getFSTapeBackup().getEncryptionOption() != null
        && bkupConfig.getBackupConfiguration().getTapeBackup().getFSTapeBackup().getEncryptionOption().getPassphrase() != null
        && bkupConfig.getBackupConfiguration().getTapeBackup().getFSTapeBackup().getEncryptionOption().getPassphrase()
            .getEMCredentials() != null
        && bkupConfig.getBackupConfiguration().getTapeBackup().getFSTapeBackup().getEncryptionOption().getPassphrase()
            .getEMCredentials().getCredentialName() != null) {
      tapeEncryptGuid = bkupConfig.getBackupConfiguration().getTapeBackup().getFSTapeBackup().getEncryptionOption()
          .getPassphrase().getEMCredentials().getCredentialName();
    }

    // When neither name is found, no connection is opened and no call is made to the credential
    // service.
    if (rmanEncryptGuid == null && tapeEncryptGuid == null) {
      return;
    }

    // The connection opened here is closed before this method returns.
    Connection conn = null;
    try {
      EMSecurityContext.getSecurityContext();
      conn = EMSecurityContext.getConnection();
      // Both deletions share one try block, so an exception on the RMAN credential also skips the
      // tape credential.
      EMCredentialService cs = EMSecurityContext.getCredentialService();

      // Failures here are only logged, not thrown; the
      // configuration itself has already been deleted.
      if (rmanEncryptGuid != null)
        cs.deleteCredential(conn, rmanEncryptGuid);
      if (tapeEncryptGuid != null)
        cs.deleteCredential(conn, tapeEncryptGuid);
    }
    catch (Exception e) {
      // The error is logged only; the caller has already removed the configuration and committed.
      m_logger.error("HaConfigBean.deleteGenericPassword: Exception: " + e.getMessage());
    }
    finally {
      try {
        if (conn != null) {
          conn.close();
        }
      }
      catch (SQLException e) {
      }
    }
  }

  /**
   * Check whether a completed procedure execution uses the config id
   *
   * @param configId
   * @return true if a completed execution was submitted with this config id
   * @throws SQLException
   * @throws PAFException
   */
  private boolean isCompletedProcedureExecutionAvailable(String configId, Connection connection, ProcedureManager procedureManager,
      ProcedureType procedureType) throws SQLException, PAFException
  {
    // Fetches every COMPLETED execution of the given procedure type, with no other filter, and
    // scans them for the config id.
    assert configId != null;
    List<ProcedureExecutionInfo> completedProcedureExcecutionInfos = procedureManager.getProcedureExecutionInfos(procedureType, null, null,
        null, Status.COMPLETED);
    m_logger.debug("No of compled Procedures: " + completedProcedureExcecutionInfos.size());
    return isConfigIdAvailable(connection, configId, procedureManager, completedProcedureExcecutionInfos);

  }

  /**
   * Check whether an executing or scheduled procedure execution uses the config id
   *
   * @param configId
   * @return true if an executing or scheduled execution was submitted with this config id
   * @throws SQLException
   * @throws PAFException
   */
  private boolean isPendingProcedureExecutionAvailable(String configId, Connection connection, ProcedureManager procedureManager,
      ProcedureType procedureType) throws SQLException, PAFException
  {
    assert configId != null;
    // EXECUTING executions are checked first; SCHEDULED ones are fetched only when no executing
    // one matches.
    List<ProcedureExecutionInfo> runningProcedureExcecutionInfos = procedureManager.getProcedureExecutionInfos(procedureType, null, null,
        null, Status.EXECUTING);
    m_logger.debug("No of executing Procedures: " + runningProcedureExcecutionInfos.size());
    if (isConfigIdAvailable(connection, configId, procedureManager, runningProcedureExcecutionInfos)) {
      return true;
    }
    List<ProcedureExecutionInfo> scheduledProcedureExcecutionInfos = procedureManager.getProcedureExecutionInfos(procedureType, null, null,
        null, Status.SCHEDULED);
    return isConfigIdAvailable(connection, configId, procedureManager, scheduledProcedureExcecutionInfos);

  }

  /**
   * Returns true at the first execution whose submission carries a config_id custom attribute
   * equal, ignoring case, to configId.
   */
  private boolean isConfigIdAvailable(Connection connection, String configId, ProcedureManager procedureManager,
      List<ProcedureExecutionInfo> procedureExcecutionInfos) throws SQLException, PAFException
  {

    for (ProcedureExecutionInfo executionInfo : procedureExcecutionInfos) {
      String execGUID = executionInfo.getGUID();
      // Each execution GUID is mapped to its submission GUID, because the custom attributes belong
      // to the submission.
      String submissionGUID = HAUtil.getSubmissionIDBasedExecutionID(execGUID, connection);
      // Executions with no submission id cannot carry the attribute and are skipped.
      if ((submissionGUID == null) || (submissionGUID.length() == 0)) {
        continue;
      }
      Map<String, String> attrs = procedureManager.getCustomAttributesForSubmission(submissionGUID);
      String procedureConfigId = attrs.get("config_id");
      m_logger.debug("The procedure config id is: " + procedureConfigId + " the selected config id is: " + configId);

      // configId is the receiver, so a missing config_id attribute, which gives null, just
      // compares as false. For example, "42" matches an attribute value of "42".
      if (configId.equalsIgnoreCase(procedureConfigId)) {
        m_logger.debug("Found matching config id: " + configId + " for procedure exec GUID: " + execGUID);
        return true;
      }
    }
    return false;
  }

  /**
   * Runs the makeCurrent method expression first, so that the ConfigId, ConfigName and ConfigGuid
   * bindings used by the delete methods point at the newly selected row.
   */
  public void onTableNodeSelection(SelectionEvent selectionEvent)
  {
    // Node selection changed, make current in business service
    HaUiUtil
        .resolveMethodExpression("#{bindings.HAConfigInstance.collectionModel.makeCurrent}", null, new Class[] { SelectionEvent.class },
            new Object[] { selectionEvent });

    // Get table object
    RichTable tableObject = (RichTable) selectionEvent.getSource();

    Row row = null;
    Object data = tableObject.getSelectedRowData();

    // Assumes a row is selected; the selected data must be a JUCtrlHierNodeBinding that wraps the
    // row.
    JUCtrlHierNodeBinding rowData = (JUCtrlHierNodeBinding) data;
    row = rowData.getRow();

    Object config_guid_obj = row.getAttribute("ConfigGuid");
    Raw config_guid = (Raw) config_guid_obj;
    // The GUID string becomes the context name for the permission check below.
    String guid = config_guid.stringValue();

    // Syncs the table selection and the config map, and returns the row's name, which becomes the
    // context type for the permission check.
    String config_name = updateSelectionAndConfigMap(tableObject, row);
    // A new selection hides the view task flow until the view action turns it back on.
    changeViewConfigTaskFlowActivationState(false);

    // Figure out edit and delete permission for the config and
    // enable these on config beans.
    enableConfigPermission(guid, config_name);
    // Runs after enableConfigPermission, so a default row overrides the delete permission just
    // computed. In the opposite order, the permission result would re-enable delete.
    Number isDefault = (Number) row.getAttribute("IsDefault");
    if (isDefault.intValue() > 0) {
      setCheckDelete(false);
    }
    // Only exactly 1 marks a default configuration; a value of 2, for example, still disables
    // delete but leaves defaultConfig false.
    if (isDefault.intValue() == 1) {
      setDefaultConfig(true);
    }
    else {
      setDefaultConfig(false);
    }
    Number configID = (Number) row.getAttribute("ConfigId");
    setConfigIDForAssociation(configID.toString());
  }

  /**
   * Enable edit/delete permissions on config bean
   *
   * @param guid guid for permission for specific target
   * @param configName configName that specifies permission on specific target type
   */
  private void enableConfigPermission(String guid, String configName)
  {
    // Points the page context at this configuration, with the GUID as name and the config name as
    // type, for the two static permission checks, then restores the original values.
    EMContext context = EMContext.getCurrentEMContext();
    if (context == null) {
      return;
    }

    // Temporarily change the context name and type
    ContextObject obj = context.getPageContext();
    String origName = obj.getName();
    String origType = obj.getType();
    obj.setName(guid);
    obj.setType(configName);

    EMSecurityContext sc = EMSecurityContext.getSecurityContext();
    EMAuthzService authService = sc.getEMAuthzService();
    // EDIT_BACKUP_CONFIG controls editing; FULL_BACKUP_CONFIG controls deleting.
    boolean editPerm = EMAuthzService.checkEMPermission("SBRM_BACKUP_CONFIG", "EDIT_BACKUP_CONFIG");
    setCheckEdit(editPerm);

    boolean deletePerm = EMAuthzService.checkEMPermission("SBRM_BACKUP_CONFIG", "FULL_BACKUP_CONFIG");
    setCheckDelete(deletePerm);

    // Change back the context to original before user can execute actions.
    obj.setName(origName);
    obj.setType(origType);

  }

  /**
   * Without a map this only returns the row's name. Otherwise it makes the row the sole selection
   * and copies its attributes into the map. A null attribute leaves any earlier map value in
   * place, and the returned name comes from the row.
   */
  private String updateSelectionAndConfigMap(RichTable tableObject, Row row)
  {
    assert tableObject != null && row != null;
    if (m_configMap == null) {
      return row.getAttribute("ConfigName").toString();
    }

    // Set the currentSelectedRow for AdvanceTable
    RowKeySet selRowKeySet = tableObject.getSelectedRowKeys();

    if (selRowKeySet == null) {
      return row.getAttribute("ConfigName").toString();
    }
    // The old keys are cleared first, so exactly one row stays selected.
    selRowKeySet.removeAll();

    List selectionKeyList = new ArrayList();
    Key selRowKey = row.getKey();
    m_logger.debug("The Selected row key value is : " + selRowKey.toString());

    selectionKeyList.add(selRowKey);
    // A row key set entry is a list of key parts, so the row key is wrapped in a one-element list.
    selRowKeySet.add(selectionKeyList);

    // update config map
    String config_name = (row.getAttribute("ConfigName").toString());
    if (m_configMap != null && config_name != null) {
      m_configMap.put(CONFIG_NAME_KEY, config_name);
    }

    Number configId = (Number) row.getAttribute("ConfigId");
    if (m_configMap != null && configId != null) {
      m_configMap.put(CONFIG_ID_KEY, configId);
    }

    // The description may be null, so it is checked before toString; ConfigName is converted
    // without a check.
    Object cd = row.getAttribute("ConfigDescription");
    String config_desc = null;
    if (cd != null) {
      config_desc = cd.toString();
    }

    if (m_configMap != null && config_desc != null) {
      m_configMap.put(CONFIG_DESC_KEY, config_desc);
    }
    Number revisionNumber = (Number) row.getAttribute("RevisionNumber");
    if (m_configMap != null && revisionNumber != null) {
      m_configMap.put(REVISION_NUMBER_KEY, revisionNumber);
    }

    ClobDomain configValue = (ClobDomain) row.getAttribute("ConfigValue");
    if (m_configMap != null && configValue != null) {
      m_configMap.put(CONFIG_VALUE_KEY, configValue);
    }

    if (m_configMap != null) {
      // Storing the table marks the map as holding a selection, which isTableRowAlreadySelected
      // checks when no table is bound.
      m_configMap.put(CONFIG_TABLE_KEY, tableObject);
    }

    return config_name;

  }

  /**
   * If the configs exist and if this class does not already have knowledge of them, it is probable that the AdvancedTable got the configID and bypassed this class, which would cause this class to not have the configTable.
   * Caution: the selections/values of the AdvancedTable and this class must stay synchronized as this class should never pass values for the AdvanceTable to overwrite
   *
   */
  private void updateMapWithConfigTable(RichTable tableObject)
  {
    // The first case handles a map that has no table yet: it adopts the table's current selection,
    // if any. The second case handles a map that already has a table and a config id: it finds
    // that id's row in the iterator and reselects it.
    if (m_configMap != null && m_configMap.get(CONFIG_TABLE_KEY) == null) {
      RowKeySet selectionKeySet = tableObject.getSelectedRowKeys();

      if (selectionKeySet != null) {
        // When nothing is selected this is null, and the map is left unchanged.
        JUCtrlHierNodeBinding rowData = (JUCtrlHierNodeBinding) tableObject.getSelectedRowData();
        if (rowData != null) {
          Row row = rowData.getRow();
          m_configMap.put(CONFIG_TABLE_KEY, tableObject);
          updateSelectionAndConfigMap(tableObject, row);
        }
      }
    }

    // walk the config iterator to find the row matching the stored config id
    else if (m_configMap != null && m_configMap.get(CONFIG_ID_KEY) != null) {
      Number configID = (Number) m_configMap.get(CONFIG_ID_KEY);

      // The iterator name must match the page definition; the lookup uses the bindings of the
      // current page.
      DCBindingContainer dcBindings = (DCBindingContainer) BindingContext.getCurrent().getCurrentBindingsEntry();

      DCIteratorBinding iterBind = (DCIteratorBinding) dcBindings.get("HAConfigInstanceIterator");

      RowSetIterator iter = (RowSetIterator) iterBind.getRowSetIterator();

      Row row;
      if (iter != null) {
        // Rows outside the iterator's current range come back null; they are logged and skipped.
        for (int rowCount = 0; rowCount < iter.getRowCount(); rowCount++) {
          row = iter.getRowAtRangeIndex(rowCount);
          if (row == null) {
            m_logger.debug("row at " + rowCount + "has null value on line 794 of class HaConfigBean");
          }
          else {
            Number column = (Number) (row.getAttribute("ConfigId"));

            // Number.equals compares values; the first matching row is reselected and the search
            // stops.
            if (column != null && column.equals(configID)) {
              updateSelectionAndConfigMap(tableObject, row);
              return;
            }
            m_logger.debug("HAConfigInstanceIterator at " + rowCount + "has null value");
          }
        }
      }
    }
  }

  /**
   * A null argument leaves the current value in place; this pattern repeats in each show setter
   * below.
   */
  public void setShowDelete(String m_showDelete)
  {
    if (m_showDelete != null) {
      this.m_showDelete = m_showDelete;
    }
  }

  /**
   * Getter for showDelete
   * @return String
   */
  public String getShowDelete()
  {
    return this.m_showDelete;
  }

  /**
   * Checks the showDelete attribute of the bean to determine if delete button should appear
   * @return boolean
   */
  public boolean isShowDeleteButton()
  {
    // Empty or missing text hides the button; "TRUE" shows it, while "yes" or "1" hide it.
    if (m_showDelete == null || m_showDelete.length() == 0) {
      return false;
    }
    else {
      return (Boolean.parseBoolean(m_showDelete));
    }

  }

  public void setShowEdit(String m_showEdit)
  {
    if (m_showEdit != null) {
      this.m_showEdit = m_showEdit;
    }
  }

  /**
   * Getter for showEdit
   * @return String
   */
  public String getShowEdit()
  {
    return this.m_showEdit;
  }

  /**
   * Checks the showEdit attribute of the bean to determine if edit button should appear
   * @return boolean
   */
  public boolean isShowEditButton()
  {
    if (m_showEdit == null || m_showEdit.length() == 0) {
      return false;
    }
    else {
      return (Boolean.parseBoolean(m_showEdit));
    }

  }

  public void setShowCreate(String m_showCreate)
  {
    if (m_showCreate != null) {
      this.m_showCreate = m_showCreate;
    }
  }

  /**
   * Getter for showCreate
   * @return String
   */
  public String getShowCreate()
  {
    return this.m_showCreate;
  }

  /**
   * Checks the showCreate attribute of the bean to determine if create button should appear
   * @return boolean
   */
  public boolean isShowCreateButton()
  {
    if (m_showCreate == null || m_showCreate.length() == 0) {
      return false;
    }
    else {
      return (Boolean.parseBoolean(m_showCreate));
    }

  }

  public String getShowTitle()
  {
    return this.m_showTitle;
  }

  public void setShowTitle(String showTitle)
  {
    if (showTitle != null) {
      this.m_showTitle = showTitle;
    }
  }

  public boolean isShowTitleButton()
  {
    if (m_showTitle == null || m_showTitle.length() == 0) {
      return false;
    }
    else {
      return (Boolean.parseBoolean(m_showTitle));
    }
  }

  public void setShowView(String m_showView)
  {
    if (m_showView != null) {
      this.m_showView = m_showView;
    }
  }

  public String getShowView()
  {
    return m_showView;
  }

  public boolean isShowViewButton()
  {
    if (m_showView == null || m_showView.length() == 0) {
      return false;
    }
    else {
      return (Boolean.parseBoolean(m_showView));
    }
  }

  public TimeZone getTimeZone()
  {
    return m_timeZone;
  }

  /**
   * The map is shared, not copied, so every put made by this bean is visible to the map's owner.
   */
  public void setConfigMap(HashMap m_configMap)
  {
    this.m_configMap = m_configMap;
  }

  public HashMap getConfigMap()
  {
    return m_configMap;
  }

  /**
   * The view-button case is checked before the cloud case, so a cloud page that shows the view
   * button gets the first message.
   */
  public String getIntroMsg()
  {
    if (isShowViewButton()) {
      return m_resourceBundle.getString("BACKUP_CONFIGURATIONS_INTRO");
    }
    else if (isFromCloud()) {
      return m_resourceBundle.getString("BACKUP_CONFIGURATIONS_INTRO_CLOUD");
    }

    return m_resourceBundle.getString("BACKUP_CONFIGURATIONS_INTRO_2");
  }

  public boolean isLaunchedFromMenu()
  {
    // True only when the constructor found a page context with a target name.
    return m_targetName != null;
  }

  public void setCheckEdit(boolean checkEdit)
  {
    this.m_checkEdit = checkEdit;
  }

  public boolean getCheckEdit()
  {
    return this.m_checkEdit;
  }

  public void setCheckDelete(boolean checkDelete)
  {
    this.m_checkDelete = checkDelete;
  }

  /**
   * Reading this flag has a side effect: a selected default row clears the delete flag, and it
   * stays cleared until setCheckDelete is called again. IsDefault must be non-null for such a row.
   */
  public boolean getCheckDelete()
  {
    Row row = null;
    if (m_configTable != null) {
      Object data = m_configTable.getSelectedRowData();

      JUCtrlHierNodeBinding rowData = (JUCtrlHierNodeBinding) data;
      if (rowData != null) {

        row = rowData.getRow();
        Number isDefault = (Number) row.getAttribute("IsDefault");
        if (isDefault.intValue() > 0) {
          setCheckDelete(false);
        }
      }
    }
    return this.m_checkDelete;
  }

  public void setPopup(RichPopup popup)
  {
    this.m_popup = popup;
  }

  public RichPopup getPopup()
  {
    return this.m_popup;
  }

  /**
   * The popup binding must be set before this action runs.
   */
  public void showPopup(ActionEvent actionEvent)
  {
    m_popup.show(new RichPopup.PopupHints());
  }

  //this action handler activates the view config task flow when the view button is enabled
  public String actionButtonActionHandler()
  {

    // m_showView cannot be null here, since it defaults to "false" and its setter ignores null.
    if (m_showView.equalsIgnoreCase("true")) { //If showView is set to true, set the activation state of the view task flow to true
      changeViewConfigTaskFlowActivationState(true);
    }
    return null;
  }

  private void changeViewConfigTaskFlowActivationState(boolean state)
  {
    // The renderViewTaskFlow page-flow entry is set to true by the view action and to false by
    // each new selection.
    Map<String, Object> pageFlowParams = AdfUtil.pageFlowScope();

    pageFlowParams.put("renderViewTaskFlow", state);

  }

  /**
   * The table is stored before the map is synced, so later setter calls see the bound table.
   */
  public void setConfigTable(RichTable configTable)
  {
    m_configTable = configTable;
    updateMapWithConfigTable(configTable);
  }

  public RichTable getConfigTable()
  {
    return m_configTable;
  }

  public void setConfigGuid(Raw configGuid)
  {
    m_configGuid = configGuid;
    // Without a map, getConfigName returns "", so permissions are still checked. With a map
    // lacking a name, it returns null and the check is skipped.
    if (m_configGuid != null && getConfigName() != null) {
      enableConfigPermission(m_configGuid.toString(), getConfigName());
    }
  }

  public Raw getConfigGuid()
  {
    return m_configGuid;
  }

  public void setConfigIDForAssociation(String m_configIDForAssociation)
  {
    this.m_configIDForAssociation = m_configIDForAssociation;
  }

  public String getConfigIDForAssociation()
  {
    return m_configIDForAssociation;
  }

  /**
   * Builds the confirmation text by formatting the chosen bundle pattern with the config name as
   * its first argument. The completed-execution pattern is used when such an execution uses this
   * id. A failure shows the error popup, leaves the message "" and disables the popup through
   * enableDelete.
   */
  public String enableDeleteAction()
  {
    enableDelete = true;

    String confirmMsg = "";
    String key = "";
    Number configId = (Number) AdfUtil.resolveVariable("bindings.ConfigId.inputValue");
    String configName = (String) AdfUtil.resolveVariable("bindings.ConfigName.inputValue");

    EMSecurityContext.getSecurityContext();
    Connection conn = null;
    try {
      conn = EMSecurityContext.getConnection();
      ProcedureManager procedureManager = ProcedureManagerFactory.instance(conn).getManager();
      ProcedureType procedureType = procedureManager.getProcedureType("HA");
      if (configId != null && isCompletedProcedureExecutionAvailable(configId.stringValue(), conn, procedureManager, procedureType)) {
        key = m_resourceBundle.getString("COMPLETED_PROCEDURE_DELETE_CONFIG");
        confirmMsg = MessageFormat.format(key, configName);
      }
      else {
        key = m_resourceBundle.getString("DELETE_CONFIG_CONFIRMATION_MESSAGE2");
        confirmMsg = MessageFormat.format(key, configName);
      }
    }
    catch (Exception e) {
      String msg = e.getMessage();
      if (msg == null) {
        msg = e.toString();
      }
      if (msg != null) {
        showErrorPopup(mErrorPopup, mErrorTxt, msg);
        enableDelete = false;
      }
    }
    finally {

      try {
        if (conn != null)
          conn.close();
      }
      catch (SQLException e) {
      }
    }
    // Runs after both paths, so a failed lookup stores the empty message.
    setDeleteConfirmMsg(confirmMsg);

    return null;
  }

  /**
   * Acts only on a yes outcome. Executing or scheduled HA procedures that use this config id block
   * deletion with an error dialog. Otherwise the config value is parsed before deletion, because
   * the credential names are needed after the row is gone.
   */
  public void handleConfirmation(DialogEvent event)
  {
    if (event.getOutcome().equals(DialogEvent.Outcome.yes)) {
      Object obj = AdfUtil.resolveVariable("bindings.ConfigGuid.inputValue");
      Raw config_guid = (Raw) obj;

      EMSecurityContext.getSecurityContext();
      Connection conn = null;
      CallableStatement cs = null;
      boolean isDeleted = false;
      SBRM sbrmObject = null;
      try {
        conn = EMSecurityContext.getConnection();
        Number configId = (Number) AdfUtil.resolveVariable("bindings.ConfigId.inputValue");
        ProcedureManager procedureManager = ProcedureManagerFactory.instance(conn).getManager();
        ProcedureType procedureType = procedureManager.getProcedureType("HA");
        if (configId != null && isPendingProcedureExecutionAvailable(configId.stringValue(), conn, procedureManager, procedureType)) {

          AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, "oracle.sysman.ha.sbrm.ui.HaSbrmUiMsg", "PENDING_PROCEDURE_DELETE_CONFIG",
              null, false);
        }
        else {

          // 1. Get config value from the view..
          ClobDomain configValue = (ClobDomain) AdfUtil.resolveVariable("bindings.ConfigValue.inputValue");

          // 2.Use the config value to figure out
          // the generic credentials that need to be deleted
          if (configValue != null) {
            SBRMParser parser = new SBRMParser();
            try {
              // A parse failure is only logged; the configuration is still deleted, and with a
              // null result no credentials are removed.
              sbrmObject = parser.getSBRMObject(configValue.toString(), m_logger);
            }
            catch (Exception e) {
              m_logger.error("HaConfigBean:handleConfirmation: Exception getting SBRM object: " + e.getMessage());
            }
          }

          // The first bind is the secure-object type name and the second is the raw configuration
          // GUID bytes.
          String SQL = "begin\n" + " GC_USER.delete_secure_object(?,?);\n" + " end;\n";

          cs = conn.prepareCall(SQL);
          cs.clearParameters();
          cs.setString(1, "SBRM_BACKUP_CONFIG");
          cs.setBytes(2, config_guid.getBytes());

          // Execute the procedure
          cs.execute();
          isDeleted = true;
        }
      }
      catch (Exception e) {
        String msg = e.getMessage();
        if (msg == null) {
          msg = e.toString();
        }
        if (msg != null) {
          showErrorPopup(mErrorPopup, mErrorTxt, msg);
        }
        // Returning here skips the binding Delete and Commit and the credential cleanup, so the
        // table row stays after a failed database call.
        return;
      }
      finally {

        try {
          if (cs != null) {
            cs.close();
          }
          if (conn != null) {
            conn.close();
          }
        }
        catch (SQLException e) {
        }
      }
      // Stays false when a pending procedure blocked the deletion, so nothing below runs in that
      // case.
      if (isDeleted) {
        // Delete must run before Commit so that the removal of the current row is persisted; the
        // table is then refreshed as a partial target.
        AdfUtil.invokeEL("#{bindings.Delete.execute}");
        AdfUtil.invokeEL("#{bindings.Commit.execute}");

        AdfUtil.addPartialTarget(m_configTable);

        // Delete the generic credentials..
        deleteGenericPasswords(sbrmObject);
      }
    }
  }

  /**
   * @param m_popupConfirmation the m_popupConfirmation to set
   */
  public void setPopupConfirmation(RichPopup m_popupConfirmation)
  {
    this.m_popupConfirmation = m_popupConfirmation;
  }

  /**
   * @return the m_popupConfirmation
   */
  public RichPopup getPopupConfirmation()
  {
    return m_popupConfirmation;
  }

  public void showPopupConfirmation(ActionEvent actionEvent)
  {
    // Runs first so that the message and the enableDelete flag are up to date before the popup
    // opens.
    enableDeleteAction();
    if (enableDelete) {
      m_popupConfirmation.show(new RichPopup.PopupHints());
    }
  }

  /**
   * @param mDeleteConfirmMsg the mDeleteConfirmMsg to set
   */
  public void setDeleteConfirmMsg(String mDeleteConfirmMsg)
  {
    this.mDeleteConfirmMsg = mDeleteConfirmMsg;
  }

  /**
   * @return the mDeleteConfirmMsg
   */
  public String getDeleteConfirmMsg()
  {
    return mDeleteConfirmMsg;
  }

  /**
   * Does nothing when either component binding is missing. The text is set before the popup is
   * shown, and the popup is added as a partial target so the new text is rendered.
   */
  public static void showErrorPopup(RichPopup popup, RichOutputFormatted errorMsg, String msg)
  {

    if (popup == null || errorMsg == null) {
      return;
    }

    RichPopup.PopupHints ph = new RichPopup.PopupHints();
    errorMsg.setValue(msg);
    popup.show(ph);
    AdfUtil.addPartialTarget(popup);
  }

  /**
   * @param errorPopup the errorPopup to set
   */
  public void setErrorPopup(RichPopup errorPopup)
  {
    this.mErrorPopup = errorPopup;
  }

  /**
   * @return the errorPopup
   */
  public RichPopup getErrorPopup()
  {
    return mErrorPopup;
  }

  /**
   * @param errorTxt the errorTxt to set
   */
  public void setErrorTxt(RichOutputFormatted errorTxt)
  {
    this.mErrorTxt = errorTxt;
  }

  /**
   * @return the errorTxt
   */
  public RichOutputFormatted getErrorTxt()
  {
    return mErrorTxt;
  }

  /**
   * Hidden only on the cloud workflow page.
   */
  public boolean isShowFeature()
  {
    if (isFromCloud()) {
      return false;
    }
    return true;
  }

  public void refreshAssoc()
  {
    RefreshBean.refreshPage();
  }

  public void setDefaultConfig(boolean defaultConfig)
  {
    this.defaultConfig = defaultConfig;
  }

  public boolean isDefaultConfig()
  {
    return defaultConfig;
  }

  /**
   * Only exactly 1 marks the configuration as default; null and any other value clear it.
   */
  public void setIsDefault(Number defaultNum)
  {
    if (defaultNum == null) {
      setDefaultConfig(false);
    }
    else if (defaultNum.intValue() == 1) {
      setDefaultConfig(true);
    }
    else {
      setDefaultConfig(false);
    }
  }

  /**
   * Returns no value; the default state is read through isDefaultConfig.
   */
  public Number getIsDefault()
  {
    return null;
  }

}

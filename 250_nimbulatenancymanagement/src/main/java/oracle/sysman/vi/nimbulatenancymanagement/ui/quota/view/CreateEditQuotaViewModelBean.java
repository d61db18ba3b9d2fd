package oracle.sysman.vi.nimbulatenancymanagement.ui.quota.view;

import java.sql.Connection;
import java.sql.SQLException;
import java.text.MessageFormat;

import oracle.sysman.emInternalSDK.vi.service.ViServiceException;
import oracle.sysman.emInternalSDK.vi.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vi.service.common.EMTarget;
import oracle.sysman.emInternalSDK.vi.service.common.ViCredential;
import oracle.sysman.emInternalSDK.vi.service.tenancy.api.Quota;
import oracle.sysman.emInternalSDK.vi.service.tenancy.api.QuotaElement;
import oracle.sysman.emInternalSDK.vi.service.tenancy.api.QuotaManager;
import oracle.sysman.emInternalSDK.vi.service.tenancy.api.TenancyManagerFactory;
import oracle.sysman.emInternalSDK.vi.service.util.SdkViTargetUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vi.nimbulatenancymanagement.ui.quota.view.bean.QuotaUIBean;
import oracle.sysman.vi.nimbulatenancymanagement.ui.util.ViNimbulatenancymanagementUtil;
import oracle.sysman.vi.service.util.ViServiceUtil;

/**
 * {@code CreateEditQuotaViewModelBean} is the model bean for {@code CreateEditQuota.jpsx} page.
 *
 */
public class CreateEditQuotaViewModelBean
{
  private static final Logger _logger = Logger.getLogger(CreateEditQuotaViewModelBean.class);

  // Name of the Nimbula target for which the wizard is launched.
  private String targetName;

  // Type of the target for which the wizard is launched.
  private String targetType;

  // Mode of the wizard, ie: create or edit
  private boolean editMode;

  // Name of the quota to be managed
  private String selectedQuotaName;

  // Header string for the page
  private String pageHeader;

  // Instance of QuotaUIBean which encapsulates the quota properties.
  private QuotaUIBean quota;

  // Instance of Quota domain object which encapsulates the created/edited Quota.
  private Quota createEditQuota;

  // Flag to indicate successful creation/editing of the quota.
  private boolean createUpdateSuc = false;

  // Flag to indicate validity of Nimbula credentials
  private boolean preferredCredentialsValid;

  // Restrictions string array
  private String[] restrictions;

  // Flag to indicate if this is an exalogic environment
  private boolean exalogicNimbula;

  /**
   * Initializes target name, target type, quota properties and preferred
   * credentials validity information.
   * @param targetName target name to work on.
   * @param targetType type of the target to work on.
   * @param editMode edit mode
   * @param selectedQuotaName name of the quota to edit
   */
  public void initializeData(String targetName,
                             String targetType,
                             String editMode,
                             String selectedQuotaName)
  {
    this.targetName = targetName;
    this.targetType = targetType;
    this.selectedQuotaName = selectedQuotaName;

    // A null editMode keeps the current flag, which defaults to false (create).
    if (editMode != null) {
      setEditMode(Boolean.parseBoolean(editMode));
    }

    try {
      // On failure the flag stays false, so IP reservations are used rather than vnet
      // reservations.
      this.exalogicNimbula = SdkViTargetUtil.isManagedByExalogic(ViNimbulatenancymanagementUtil.getConnection(), this.targetName);
    } catch (Exception e) {
      _logger.warning("Exception while retrieving IsExalogic property for Nimbula Site", e);
    }

    // Validate Nimbula credentials.
    boolean validationThrew = false;
    try {
      setPreferredCredentialsValid(ViServiceUtil.validateNimbulaCredentials(targetName, targetType));
    } catch (Exception e) {
      setPreferredCredentialsValid(false);
      validationThrew = true;
      _logger.info("Provided Nimbula credentials are not valid.", e);
      String message = ViNimbulatenancymanagementUtil.getViNimbulaTenancyMgmtUIMsg("USER_MANAGEMENT_NIMBULA_PREFERRED_CREDS_INVALID_MSG");
      AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR,
                                message,
                                message,
                                true);
    }

    // Creates an empty QuotaUIBean.
    setQuota(new QuotaUIBean());

    // Set quota UI bean if valid credentials are provided.
    if (this.isPreferredCredentialsValid()) {
      // In edit mode without a selected name, the form starts from the empty bean.
      if (isEditMode() && getSelectedQuotaName() != null)
        setQuota(getQuotaByLiveCall(getSelectedQuotaName()));
    } else if (!validationThrew) {
      String message = MessageFormat.format(ViNimbulatenancymanagementUtil.getStringFromResourceBundle("USER_MANAGEMENT_NIMBULA_PREFERRED_CREDS_MISSING_MSG"),
                                            targetName);
      AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR,
                                message,
                                message,
                                true);
    }
  }

  /**
   * Creates or edits the Quota as per the value of edit mode.
   * If editMode is true the quota is edited otherwise, quota is created.
   */
  public void createUpdateQuota()
  {

    // Connection and credential failures are only logged or shown in a dialog. The context is
    // still built with null values, and the quota call then fails or succeeds on its own.
    Connection connection = null;
    try {
      connection = ViNimbulatenancymanagementUtil.getConnection();
    } catch (SQLException sqle) {
      _logger.severe("Unable to get connection", sqle);
    }

    ViCredential credential = null;
    try {
      credential = ViServiceUtil.getCredentialsFromTargetConnectionPool(targetName, targetType);
    } catch (Exception e) {
      _logger.info("Cannot get Nimbula credentials from target connection pool.", e);
      String message = ViNimbulatenancymanagementUtil.getViNimbulaTenancyMgmtUIMsg("CRED_FETCH_FROM_TARGRET_CONN_POOL_ERROR");
      AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR,
                                message,
                                message,
                                true);
    }
    EMTarget nimbulaTarget = new EMTarget(targetName, targetType);

    VirtualizationContext context = new VirtualizationContext(connection, nimbulaTarget, credential);

    TenancyManagerFactory factory = TenancyManagerFactory.getInstance();
    QuotaManager quotaManager = null;
    try {

      quotaManager = factory.getQuotaManager();

      // Exalogic Nimbula sites use vnet reservations, others use IP reservations.
      Long networkReservation = isExalogicNimbula() ? this.quota.getVnetReservations() : this.quota.getIpReservations();

      // The restrictions array must already be set by the view bean; it is read without a null
      // check.
      if (!isEditMode()) {

        // The non-empty case takes two calls: the quota is created without restrictions, then
        // updated with them. If the update throws, the quota stays created without restrictions
        // and the user sees the create-failed dialog.
        if (restrictions.length == 0)
        {
          createEditQuota =  quotaManager.addQuota(context,
                                    this.quota.getName(),
                                    this.quota.getDescription(),
                                    this.quota.getNumOfMachineImages(),
                                    this.quota.getMachineImageTotalMB(),
                                    this.quota.getInstances(),
                                    this.quota.getRamSize(),
                                    this.quota.getComputeCPUs(),
                                    restrictions,
                                    this.quota.getTotalStorageVolumeinMBs(),
                                    networkReservation);
        }
        else
        {
          // Create the quota without restrictions first, then apply them by an update.
          quotaManager.addQuota(context,
                                    this.quota.getName(),
                                    this.quota.getDescription(),
                                    this.quota.getNumOfMachineImages(),
                                    this.quota.getMachineImageTotalMB(),
                                    this.quota.getInstances(),
                                    this.quota.getRamSize(),
                                    this.quota.getComputeCPUs(),
                                    new String[0],
                                    this.quota.getTotalStorageVolumeinMBs(),
                                    networkReservation);

          createEditQuota = quotaManager.updateQuota(context,
                                  this.quota.getName(),
                                  this.quota.getDescription(),
                                  this.quota.getNumOfMachineImages(),
                                  this.quota.getMachineImageTotalMB(),
                                  this.quota.getInstances(),
                                  this.quota.getRamSize(),
                                  this.quota.getComputeCPUs(),
                                  restrictions,
                                  this.quota.getTotalStorageVolumeinMBs(),
                                  networkReservation);

        }

        // This flag is set only after every call has returned. It is never reset, so a later
        // failure in the same page flow still reports the earlier success.
        createUpdateSuc = true;
      } else {
        createEditQuota = quotaManager.updateQuota(context,
                                                  this.quota.getName(),
                                                  this.quota.getDescription(),
                                                  this.quota.getNumOfMachineImages(),
                                                  this.quota.getMachineImageTotalMB(),
                                                  this.quota.getInstances(),
                                                  this.quota.getRamSize(),
                                                  this.quota.getComputeCPUs(),
                                                  restrictions,
                                                  this.quota.getTotalStorageVolumeinMBs(),
                                                  networkReservation);
        createUpdateSuc = true;
      }
    } catch (ViServiceException e)
    {
      if (isEditMode())
      {
          // Update the Quota failed.
          _logger.severe("Unable to update the Quota", e);
          String msg = ViNimbulatenancymanagementUtil.getStringFromResourceBundle("QUOTA_MANAGEMENT_UPDATE_QUOTA_FAILED_ERROR");
          String checkLogFileMsg = ViNimbulatenancymanagementUtil.getViNimbulaTenancyMgmtUIMsg("CHECK_LOG_FOR_DETAILS_MESSAGE");
          String formattedMessage = null;
          // With no root cause, the message's placeholder is filled with the "check log" text
          // instead.
          if(e.getRootCauseMessage() == null)
          {
              formattedMessage = MessageFormat.format(msg, checkLogFileMsg);
          }
          else
          {
              formattedMessage = MessageFormat.format(msg, e.getRootCauseMessage());
          }
          AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR,
                                    formattedMessage,
                                    formattedMessage,
                                    false);

      }
      else
      {
          // Creation of the Quota failed.
          _logger.severe("Unable to create the Quota", e);
          String msg = ViNimbulatenancymanagementUtil.getStringFromResourceBundle("QUOTA_MANAGEMENT_CREATE_QUOTA_FAILED_ERROR");
          String checkLogFileMsg = ViNimbulatenancymanagementUtil.getViNimbulaTenancyMgmtUIMsg("CHECK_LOG_FOR_DETAILS_MESSAGE");
          String formattedMessage = null;
          if(e.getRootCauseMessage() == null)
          {
              formattedMessage = MessageFormat.format(msg, checkLogFileMsg);
          }
          else
          {
              formattedMessage = MessageFormat.format(msg, e.getRootCauseMessage());
          }
          AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR,
                                    formattedMessage,
                                    formattedMessage,
                                    false);
      }
    }
  }

  /**
   * Returns the QuotaUIBean based on the quotaName provided.
   * @param quotaName the name of the quota whose quota UI bean needs to be returned.
   * @return QuotaUIBean against the quotaName provided.
   */
  private QuotaUIBean getQuotaByLiveCall(String quotaName)
  {
    QuotaUIBean quotaUIBean = new QuotaUIBean();

    Connection connection = null;
    try {
      connection = ViNimbulatenancymanagementUtil.getConnection();
    } catch (SQLException sqle) {
      _logger.severe("Unable to get connection", sqle);
    }

    ViCredential credential = null;
    try {
      credential = ViServiceUtil.getCredentialsFromTargetConnectionPool(targetName, targetType);
    } catch (Exception e) {
      _logger.info("Cannot get Nimbula credentials from target connection pool.", e);
      String message = ViNimbulatenancymanagementUtil.getViNimbulaTenancyMgmtUIMsg("CRED_FETCH_FROM_TARGRET_CONN_POOL_ERROR");
      AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR,
                                message,
                                message,
                                true);
    }
    EMTarget nimbulaTarget = new EMTarget(targetName, targetType);

    VirtualizationContext context = new VirtualizationContext(connection, nimbulaTarget, credential);

    TenancyManagerFactory factory = TenancyManagerFactory.getInstance();
    QuotaManager quotaManager = null;
    Quota quota = null;
    try {
      quotaManager = factory.getQuotaManager();
      // A null quota or a fetch error yields an empty bean, so the edit form opens blank.
      quota = quotaManager.getQuota(context, quotaName);

      if (quota != null) {
        quotaUIBean = populateQuotaUIBean(quota);
      }
    } catch (ViServiceException ex) {
      _logger.info("Unable to fetch selected Quota", ex);
      ViNimbulatenancymanagementUtil.showErrorMessage(ex,
                                                      "USER_MANAGEMENT_SELECTED_RESOURCE_FETCH_ERROR",
                                                      ViNimbulatenancymanagementUtil.getStringFromResourceBundle("USER_MANAGEMENT_SINGLE_QUOTA"),
                                                      quotaName);
    }

    return quotaUIBean;
  }

  /**
   * Builds a QuotaUIBean from the given Quota domain object.
   * @param quota the quota to convert
   * @return QuotaUIBean holding the quota properties
   */
  private QuotaUIBean populateQuotaUIBean(Quota quota)
  {
    QuotaUIBean quotaBean = new QuotaUIBean();
    // Without an allowance, only the name, description and URI are carried over.
    QuotaElement quotaElement = quota.getAllowance();

    if (quotaElement != null) {
      quotaBean = new QuotaUIBean(quota.getName(),
                                  quota.getDescription(),
                                  quota.getURI(),
                                  quotaElement.getNumOfMachineImages(),
                                  quotaElement.getMachineImageTotalMB(),
                                  quotaElement.getComputeCPUs(),
                                  quotaElement.getRAMSize(),
                                  quotaElement.getInstances(),
                                  QuotaUIBean.firstRestriction(quotaElement.getInstanceRestrictions()),
                                  quotaElement.getIPReservations(),
                                  quotaElement.getVnetReservations(),
                                  quotaElement.getTotalStorageVolinMB());
    } else {
      quotaBean = new QuotaUIBean(quota.getName(),
                                  quota.getDescription(),
                                  quota.getURI());
    }
    return quotaBean;
  }

  /**
   * @param editMode the editMode to set
   */
  public void setEditMode(boolean editMode)
  {
    this.editMode = editMode;
  }

  /**
   * @return the editMode
   */
  public boolean isEditMode()
  {
    return editMode;
  }

  /**
   * @param selectedQuotaName the selectedQuotaName to set
   */
  public void setSelectedQuotaName(String selectedQuotaName)
  {
    this.selectedQuotaName = selectedQuotaName;
  }

  /**
   * @return the selectedQuotaName
   */
  public String getSelectedQuotaName()
  {
    return selectedQuotaName;
  }

  /**
   * @param quota the quota to set
   */
  public void setQuota(QuotaUIBean quota)
  {
    this.quota = quota;
  }

  /**
   * @return the quota
   */
  public QuotaUIBean getQuota()
  {
    return quota;
  }

  /**
   * @return the createEditQuota
   */
  public Quota getCreateEditQuota()
  {
    return createEditQuota;
  }

  /**
   *
   * @return pageHeader
   */
  public String getPageHeader()
  {
    // The header is recomputed on every call, so it follows later changes to edit mode.
    if (isEditMode())
      pageHeader = ViNimbulatenancymanagementUtil.getTranslatedString("EDIT_QUOTA_HEADER_TEXT");
    else
      pageHeader = ViNimbulatenancymanagementUtil.getTranslatedString("CREATE_QUOTA_HEADER_TEXT");
    return pageHeader;
  }

  /**
   * @return the createUpdateSuc
   */
  public boolean isCreateUpdateSuc()
  {
    return createUpdateSuc;
  }

  /**
   * @param preferredCredentialsValid the preferredCredentialsValid to set
   */
  public void setPreferredCredentialsValid(boolean preferredCredentialsValid)
  {
    this.preferredCredentialsValid = preferredCredentialsValid;
  }

  /**
   * @return the preferredCredentialsValid
   */
  public boolean isPreferredCredentialsValid()
  {
    return preferredCredentialsValid;
  }


  /**
   * @param restrictions the restrictions to set
   */
  public void setRestrictions(String[] restrictions)
  {
    this.restrictions = restrictions;
  }

  public boolean isExalogicNimbula() {
    return exalogicNimbula;
  }
}

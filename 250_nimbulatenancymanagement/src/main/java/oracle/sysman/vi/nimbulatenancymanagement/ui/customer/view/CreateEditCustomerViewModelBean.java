/*
 * Backs a create or edit tenant form for a Nimbula site. initializeData must run first: it stores
 * the target, checks preferred credentials, detects Exalogic management and loads the customer and
 * quota that prefill the form. The page then writes user input into the shared customer, quota,
 * restrictions and service-network flags. createUpdateCustomerAndUpdateQuota sends these to the
 * tenancy CustomerManager as an update, a plain sign-up or a sign-up with a custom quota, and for
 * new tenants then asks the NetworkManager for VNET access to the chosen networks from the
 * ServiceNetworks enum. Results are left in success flags, createEditCustomer and
 * returnedErrorMessages, and a ViServiceException from the create or update step becomes an error
 * dialog.
 */
package oracle.sysman.vi.nimbulatenancymanagement.ui.customer.view;

import java.sql.Connection;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.sysman.emInternalSDK.vi.service.ViServiceException;
import oracle.sysman.emInternalSDK.vi.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vi.service.common.EMTarget;
import oracle.sysman.emInternalSDK.vi.service.common.ViCredential;
import oracle.sysman.emInternalSDK.vi.service.infrastructure.network.api.NetworkManager;
import oracle.sysman.emInternalSDK.vi.service.infrastructure.network.api.NetworkManagerFactory;
import oracle.sysman.emInternalSDK.vi.service.infrastructure.network.api.VnetAccess;
import oracle.sysman.emInternalSDK.vi.service.tenancy.api.Customer;
import oracle.sysman.emInternalSDK.vi.service.tenancy.api.CustomerManager;
import oracle.sysman.emInternalSDK.vi.service.tenancy.api.Quota;
import oracle.sysman.emInternalSDK.vi.service.tenancy.api.QuotaElement;
import oracle.sysman.emInternalSDK.vi.service.tenancy.api.QuotaManager;
import oracle.sysman.emInternalSDK.vi.service.tenancy.api.TenancyManagerFactory;
import oracle.sysman.emInternalSDK.vi.service.util.SdkViTargetUtil;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vi.nimbulatenancymanagement.ui.customer.beans.CustomerUIBean;
import oracle.sysman.vi.nimbulatenancymanagement.ui.quota.view.bean.QuotaUIBean;
import oracle.sysman.vi.nimbulatenancymanagement.ui.util.ViNimbulatenancymanagementUtil;
import oracle.sysman.vi.service.util.ViServiceUtil;

public class CreateEditCustomerViewModelBean {
  private static final Logger _logger = Logger.getLogger(CreateEditCustomerViewModelBean.class);

  private String targetName;
  private String targetType;
  private boolean preferredCredentialsValid;
  private boolean editMode;
  private Customer selectedCustomer;
  private String selectedCustomerName;
  /**
   * The create and update helpers always set these outcome flags together; only error code 10026
   * leaves the customer flag true and the quota flag false.
   */
  private boolean createUpdateCustomerSuc = false;
  private boolean updateQuotaSuc = false;
  /**
   * Chooses VNET reservations over IP reservations as the network figure sent with a quota. Set
   * only in initializeData, and it stays false if that lookup fails.
   */
  private boolean exalogicNimbula = false;
  /**
   * Holds the result of the last create or update call or, on error code 10026, the Customer
   * carried in the exception's parameters.
   */
  private Customer createEditCustomer;
  private CustomerUIBean customer;
  /**
   * After initializeData these two fields point to the same QuotaUIBean, because
   * populateQuotaUIBean stores into quota and its return value is then assigned to defaultQuota.
   */
  private QuotaUIBean quota;
  private QuotaUIBean defaultQuota;
  /**
   * Passed unchanged as the instance restrictions of a custom or edited quota.
   */
  private String[] restrictions;
  /**
   * Resource key for the dialog text shown when a create or update throws; the failing helper sets
   * it just before it rethrows.
   */
  private String errorKey;
  /**
   * Root cause text from an error 10026, turned into a user-facing message in the finally block of
   * createUpdateCustomerAndUpdateQuota.
   */
  private String quotaUpdateErrorMessage;
  private boolean enableOMSNet;
  private boolean enableInstanceStorageNet;
  /**
   * Created on first use. Maps each service network's VNET path to the root cause message of its
   * failed VNET access call.
   */
  private Map<String, String> networkErrorMessages = null;
  /**
   * A new list is built only when a quota or network error was recorded; otherwise the field keeps
   * its earlier value.
   */
  private List<String> returnedErrorMessages = null;

  public void setReturnedErrorMessages(List<String> returnedErrorMessages) {
    this.returnedErrorMessages = returnedErrorMessages;
  }

  public List<String> getReturnedErrorMessages() {
    return returnedErrorMessages;
  }

 
 // Each Service Network in enum will describe the following- 
 // 1. Service Network Name (Full URI)
 // 2. Service Network VNET (Full URI)
 // 3. Whether the Service Network is provider type
 
  private enum ServiceNetworks {
    OMS_EOIB_SERVICE_NET {
      @Override
      public String getName(String customerName) {
        // For a customer named tenantA this gives /tenantA/public/EOIB-OMS, the access object's
        // own path under the customer; getVnet gives the shared VNET it attaches to.
        return new StringBuilder().append("/").append(customerName).append("/public/").
            append("EOIB-OMS").toString();
      }

      @Override
      public String getVnet() {
        return "/cloud/public/EoIB-OMS";
      }

      @Override
      public boolean getProvider() {
        // Both constants return false here, so every access object built from this enum is marked
        // as non-provider.
        return false;
      }
    },
    INSTANCE_STORAGE_SERVICE_NET {
      @Override
      public String getName(String customerName) {
        // For a customer named tenantA this gives /tenantA/public/IPOIB-instance-storage.
        return new StringBuilder().append("/").append(customerName).append("/public/").
            append("IPOIB-instance-storage").toString();
      }

      @Override
      public String getVnet() {
        return "/cloud/public/IPoIB-instance-storage";
      }

      @Override
      public boolean getProvider() {
        return false;
      }
    };
    
    public abstract String getName(String customerName);

    public abstract String getVnet();

    public abstract boolean getProvider();

    /**
     * Bundles the three per-network values into a VnetAccess that enableVnetAccessForObjects turns
     * into JSON; only the name depends on the customer.
     */
    public VnetAccess getVnetAccessObject(String customerName) {
      VnetAccess vnetAccess = new VnetAccess();
      vnetAccess.setName(this.getName(customerName));
      vnetAccess.setVnet(this.getVnet());
      vnetAccess.setProvider(this.getProvider());

      return vnetAccess;
    }
  };

  
  /**
   * Method to initialize the Bean with the data passed in.
   * @param targetName
   * @param targetType
   * @param editMode
   * @param selectedCustomerName
   */
  public void initializeData(String targetName, String targetType, String editMode,
                             String selectedCustomerName) {
    this.targetName = targetName;
    this.targetType = targetType;
    this.selectedCustomerName = selectedCustomerName;

    boolean validationThrew = false;
    try {
      // A false return and an exception lead to different dialogs: the exception path shows the
      // invalid-credentials text, and a plain false leads to the message below.
      setPreferredCredentialsValid(ViServiceUtil.validateNimbulaCredentials(getTargetName(),
                                                                            getTargetType()));
    } catch (Exception e) {
      _logger.info("Provided Nimbula credentials are not valid.", new Object[] { e });
      setPreferredCredentialsValid(false);
      validationThrew = true;
      String message =
        ViNimbulatenancymanagementUtil.getViNimbulaTenancyMgmtUIMsg("USER_MANAGEMENT_NIMBULA_PREFERRED_CREDS_INVALID_MSG");
      AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, message, message, true);
    }

    // After the exception path above only the invalid credentials message is shown.
    if (!isPreferredCredentialsValid() && !validationThrew) {
      // The target name fills the placeholder in the resource-bundle text.
      String message =
        MessageFormat.format(ViNimbulatenancymanagementUtil.getStringFromResourceBundle("USER_MANAGEMENT_NIMBULA_PREFERRED_CREDS_MISSING_MSG"),
                             getTargetName());
      AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, message, message, true);
    }

    // A null editMode leaves the current flag as it is; any text other than true, ignoring case,
    // parses to false.
    if (editMode != null) {
      setEditMode(Boolean.parseBoolean(editMode));
    }

    try {
      // If this lookup fails, the flag keeps its earlier value (false for a new bean) and the site
      // is treated as non-Exalogic.
      exalogicNimbula =
          SdkViTargetUtil.isManagedByExalogic(ViNimbulatenancymanagementUtil.getConnection(),
                                              getTargetName());
    } catch (Exception e) {
      _logger.warning("Exception while retrieving IsExalogic property for Nimbula Site", e);
    }
    // Fresh beans replace any earlier form input; the fetches below overwrite customer and quota
    // only when the service returns an object.
    customer = new CustomerUIBean();
    quota = new QuotaUIBean();

    // Calls to populate form if we are editing customer details.
    if (isPreferredCredentialsValid()) {
      if (isEditMode()) {
        getCustomer(selectedCustomerName);
        //Set the Name of the Customer for which Quota need to be retrieved
        getQuotaByLiveCall("/" + customer.getName());
      } else {
        getQuotaByLiveCall("/default");
      }
    }
  }

  /**
   * Get the Customer object by name.
   * @param customerName
   */
  private void getCustomer(String customerName) {

    // A failed connection lookup is only logged; the context below is still built, holding a null
    // connection.
    Connection mConnection = null;
    try {
      mConnection = ViNimbulatenancymanagementUtil.getConnection();
    } catch (SQLException sqle) {
      _logger.severe("Unable to get connection", sqle);
    }
    ViCredential cred = null;

    // Get credentials and fetch the Customer selected for Edit.
    try {
      // A credential failure shows a dialog but does not stop the fetch; the context then carries
      // a null credential.
      cred = ViServiceUtil.getCredentialsFromTargetConnectionPool(targetName, targetType);
    } catch (Exception e) {
      _logger.info("Cannot get Nimbula credentials from target connection pool.", new Object[] { e });
      String message =
      ViNimbulatenancymanagementUtil.getViNimbulaTenancyMgmtUIMsg("CRED_FETCH_FROM_TARGRET_CONN_POOL_ERROR");
      AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, message, message, true);
    }
    EMTarget nimbulaTarget = new EMTarget(getTargetName(), getTargetType());
    VirtualizationContext ctx = new VirtualizationContext(mConnection, nimbulaTarget, cred);
    TenancyManagerFactory tenancyMgrFactory = TenancyManagerFactory.getInstance();
    CustomerManager customerMgr = null;
    try {
      customerMgr = tenancyMgrFactory.getCustomerManager();
      // A null result leaves the empty CustomerUIBean from initializeData in place.
      selectedCustomer = customerMgr.getCustomer(ctx, customerName);
      if (selectedCustomer != null) {
        populateCustomerUIBean();
      }
    } catch (ViServiceException e) {
      _logger.severe("Error fetching Customer", e);
      // Service errors become a dialog naming the customer. Nothing is rethrown, so initializeData
      // goes on to fetch the quota.
      ViNimbulatenancymanagementUtil.showErrorMessage(e,
                                                      "USER_MANAGEMENT_SELECTED_RESOURCE_FETCH_ERROR",
                                                      ViNimbulatenancymanagementUtil.getStringFromResourceBundle("USER_MANAGEMENT_SINGLE_CUSTOMER"),
                                                      customerName);
    }
  }

  /**
   * Populate the CustomerUIBean with fetched Customer.
   */
  private void populateCustomerUIBean() {
    // Only name, description and email are copied, which are the customer fields
    // updateCustomerAndUpdateQuota later sends.
    customer =
        new CustomerUIBean(selectedCustomer.getName(), selectedCustomer.getDescription(),
                           selectedCustomer.getEmail());
  }

  /**
   * Get the updated Quota object by name.
   *
   * @param quotaName Name of the Quota to retrieve.
   */
  private void getQuotaByLiveCall(String quotaName) {
    // Uses the same connection and credential steps as getCustomer; failures are logged or shown
    // but do not stop the call.
    Connection mConnection = null;
    ViCredential credential = null;
    try {
      mConnection = ViNimbulatenancymanagementUtil.getConnection();
    } catch (SQLException sqle) {
      _logger.severe("Unable to get connection", sqle);
    }
    try {
      credential =
          ViServiceUtil.getCredentialsFromTargetConnectionPool(targetName, targetType);
    } catch (Exception e) {
      _logger.info("Cannot get Nimbula credentials from target connection pool.", new Object[] { e });
      String message =
      ViNimbulatenancymanagementUtil.getViNimbulaTenancyMgmtUIMsg("CRED_FETCH_FROM_TARGRET_CONN_POOL_ERROR");
      AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, message, message, true);
    }
    EMTarget nimbulaTarget = new EMTarget(getTargetName(), getTargetType());
    VirtualizationContext context = new VirtualizationContext(mConnection, nimbulaTarget, credential);
    TenancyManagerFactory tenancyMgrFactory = TenancyManagerFactory.getInstance();
    QuotaManager quotaManager = null;
    Quota defQuota = null;
    try {
      quotaManager = tenancyMgrFactory.getQuotaManager();
      // quotaName is a path such as /default or /tenantA.
      defQuota = quotaManager.getQuota(context, quotaName);
      if (defQuota != null) {
        // populateQuotaUIBean also assigns the bean to quota, so the form's editable quota and
        // defaultQuota start as one object.
        defaultQuota = populateQuotaUIBean(defQuota);
      }
    } catch (ViServiceException e) {
      _logger.info("Unable to fetch Quota", new Object[] { e });
      // On failure, defaultQuota and quota keep the values they had.
      ViNimbulatenancymanagementUtil.showErrorMessage(e,
                                                      "USER_MANAGEMENT_SELECTED_RESOURCE_FETCH_ERROR",
                                                      ViNimbulatenancymanagementUtil.getStringFromResourceBundle("USER_MANAGEMENT_SINGLE_QUOTA"),
                                                      quotaName);
    };
  }

  /**
   * Populate the QuotaUIBean with fetched Quota
   *
   * @param quotaObj Quota object whose value is to be populated in the QuotaUIBean
   * @return QuotaUIBean object
   */
  private QuotaUIBean populateQuotaUIBean(Quota quotaObj) {
    // The allowance holds the limits. Without it only name, description and URI are copied, using
    // the three-argument constructor.
    QuotaElement quotaElement = quotaObj.getAllowance();
    if (quotaElement != null) {
      quota =
          new QuotaUIBean(quotaObj.getName(), quotaObj.getDescription(), quotaObj.getURI(),
                          quotaElement.getNumOfMachineImages(),
                          quotaElement.getMachineImageTotalMB(),
                          quotaElement.getComputeCPUs(), quotaElement.getRAMSize(),
                          quotaElement.getInstances(), QuotaUIBean.firstRestriction(quotaElement.getInstanceRestrictions()),
                          quotaElement.getIPReservations(), quotaElement.getVnetReservations(),
                          quotaElement.getTotalStorageVolinMB());
    } else {
      quota = new QuotaUIBean(quotaObj.getName(), quotaObj.getDescription(), quotaObj.getURI());
    }
    return quota;
  }

  /**
   * Updates the Customer and its Quota in edit mode, otherwise creates a new Customer
   * (with the default or a custom Quota) and enables VNET access to the Service Networks.
   * In case of any Exception from ViServiceException, show an error message.
   */
  public void createUpdateCustomerAndUpdateQuota() throws Exception {
    // A connection failure is logged, and the null connection still goes into the context.
    Connection mConnection = null;
    try {
      mConnection = ViNimbulatenancymanagementUtil.getConnection();
    } catch (SQLException sqle) {
      _logger.severe("Unable to get connection", sqle);
    }
    ViCredential credential = null;
    TenancyManagerFactory tenancyMgrFactory;
    try {
      // A ViServiceException here is handled below. Any other exception propagates to the caller
      // once the finally block has run.
      credential =
          ViServiceUtil.getCredentialsFromTargetConnectionPool(targetName, targetType);
      EMTarget nimbulaTarget = new EMTarget(getTargetName(), getTargetType());
      VirtualizationContext context =
        new VirtualizationContext(mConnection, nimbulaTarget, credential);
      tenancyMgrFactory = TenancyManagerFactory.getInstance();

      // Edit mode only updates the customer and quota; service-network access is requested only on
      // the create path.
      if (isEditMode()) {
        updateCustomerAndUpdateQuota(context, tenancyMgrFactory);
      } else {
        // If quota type selected is default....
        if ("default".equals(quota.getQuotaType())) {
          // A plain sign-up sends no quota values; on success both flags are set true.
          createCustomer(context, tenancyMgrFactory);
        }
        // If quota type selected is custom....
        else if ("custom".equals(quota.getQuotaType())) {
          
          // Reached only for quota type custom. Whatever the type, even neither value, VNET access
          // is then requested unless a create step threw. Error 10026 is not thrown, so a tenant
          // whose quota update failed still gets its service networks.
          createCustomerAndUpdateQuota(context, tenancyMgrFactory);
        }
        // enable vnet access to the Service Networks for the new Tenant
        enableVnetAccessToServiceNetworks();
      }

    } catch (ViServiceException e) {
      
      // errorKey was set by the helper that threw. Its text takes one argument: the service's root
      // cause or, when that is null, a pointer to the log.
      String msg = ViNimbulatenancymanagementUtil.getStringFromResourceBundle(errorKey);
      String checkLogFileMsg = ViNimbulatenancymanagementUtil.getViNimbulaTenancyMgmtUIMsg("CHECK_LOG_FOR_DETAILS_MESSAGE");
      String formattedMessage = null;
      if (e.getRootCauseMessage() == null){
          formattedMessage = MessageFormat.format(msg, checkLogFileMsg);
      } else {
          formattedMessage = MessageFormat.format(msg, e.getRootCauseMessage());
      }
      
      AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, formattedMessage, formattedMessage, false);        
            
    } finally {
      // Runs after success, after a handled failure or when an exception escapes. For example, one
      // quota error and one failed network give a new list of two messages.
      if ((quotaUpdateErrorMessage != null) || ((networkErrorMessages != null))) {
        returnedErrorMessages = new ArrayList<String>();
      }

      if (quotaUpdateErrorMessage != null) {
        returnedErrorMessages.add(ViNimbulatenancymanagementUtil.getStringFromResourceBundle("VI_NIMBULA_DEFAULT_QUOTA_UPDATE_ERROR_MESSAGE",
                                                                                             new Object[] {
                                                                                             quotaUpdateErrorMessage }));
      }

      if (networkErrorMessages != null) {
        // One message per failed VNET, with the VNET path and the root cause as its arguments.
        for (Map.Entry<String, String> it : networkErrorMessages.entrySet()) {
          returnedErrorMessages.add(ViNimbulatenancymanagementUtil.getStringFromResourceBundle("VI_NIMBULA_CREATE_TENANT_ENABLE_VNET_ACCESS_ERROR",
                                                                                               new Object[] {
                                                                                               it.getKey(),
                                                                                               it.getValue() }));
        }
      }
    }
  }

  /**
   * Signs up with the form's name, password, description and email. On failure both flags go false
   * and the create-failed key is chosen before rethrowing, so the caller can show the dialog.
   */
  private void createCustomer(VirtualizationContext context,
                              TenancyManagerFactory tenancyMgrFactory) throws ViServiceException {
    CustomerManager customerManager = null;
    try {
      customerManager = tenancyMgrFactory.getCustomerManager();
      createEditCustomer =
          customerManager.signUpCustomer(context, customer.getName(), customer.getPassword().toCharArray(),
                                         customer.getDescription(), customer.getEmail());
      setCreateUpdateCustomerSuc(true);
      setUpdateQuotaSuc(true);
    } catch (ViServiceException e) {
      setCreateUpdateCustomerSuc(false);
      setUpdateQuotaSuc(false);
      _logger.severe("Unable to create the Customer", e);
      errorKey = "CUSTOMER_MANAGEMENT_CREATE_FAILED_ERROR";
      throw e;
    }
  }

  private void createCustomerAndUpdateQuota(VirtualizationContext context,
                                       TenancyManagerFactory tenancyMgrFactory) throws ViServiceException{
    CustomerManager customerManager = null;

    // On an Exalogic-managed site the VNET reservation count is sent as the network figure;
    // otherwise the IP reservation count is sent.
    Long networkReservation = isExalogicNimbula() ? quota.getVnetReservations() : quota.getIpReservations();
    try {
      customerManager = tenancyMgrFactory.getCustomerManager();
      // The customer's own quota is named /name, e.g. /tenantA. Its description comes from the
      // prefilled default quota, and its limits come from the edited quota bean.
      createEditCustomer =
          customerManager.createCustomerAndUpdateQuota(context, customer.getName(),
                                                       customer.getPassword().toCharArray(),
                                                       customer.getDescription(),
                                                       customer.getEmail(), "/" +
                                                       customer.getName(),
                                                       defaultQuota.getDescription(),
                                                       quota.getNumOfMachineImages(),
                                                       quota.getMachineImageTotalMB(),
                                                       quota.getInstances(), quota.getRamSize(),
                                                       quota.getComputeCPUs(), restrictions,
                                                       quota.getTotalStorageVolumeinMBs(),
                                                       networkReservation);
      setCreateUpdateCustomerSuc(true);
      setUpdateQuotaSuc(true);
    } catch (ViServiceException e) {
        _logger.severe("Unable to create the Customer", e);
        // customer creation failed
        if ( e.getErrorCode() != 10026){
            setCreateUpdateCustomerSuc(false);
            setUpdateQuotaSuc(false);
            errorKey = "CUSTOMER_MANAGEMENT_CREATE_FAILED_ERROR";
            throw e;
        }
        
        // customer created, quota update failed
        if (e.getErrorCode() == 10026){
            // The error is recorded instead of thrown, so the caller goes on to VNET access and
            // later lists this message.
            setCreateUpdateCustomerSuc(true);
            setUpdateQuotaSuc(false);
            
            quotaUpdateErrorMessage = e.getRootCauseMessage();

            // Get the customer object from the exception 
            // This object is returned as a part of ViServiceException object and contains error messages
            Object [] errorParams = e.getErrorParams(); 
            // The created Customer is taken only from a two-element parameter array whose second
            // element is a Customer; otherwise createEditCustomer keeps its earlier value.
            if ((errorParams != null) && (errorParams.length == 2) && ((errorParams[1] != null) & (errorParams[1] instanceof Customer))){
                createEditCustomer = (Customer)errorParams[1];
            }
            
        } 
    }
    
  }

  /**
   * Works like the custom create path but sends no password and is followed by no VNET step. Here
   * too, error code 10026 keeps the customer update marked successful and records the quota error.
   */
  private void updateCustomerAndUpdateQuota(VirtualizationContext context,
                                       TenancyManagerFactory tenancyMgrFactory) throws ViServiceException{
    CustomerManager customerManager = null;

    // Same network reservation choice as in createCustomerAndUpdateQuota.
    Long networkReservation = isExalogicNimbula() ? quota.getVnetReservations() : quota.getIpReservations();
    try {
      customerManager = tenancyMgrFactory.getCustomerManager();
      createEditCustomer =
          customerManager.updateCustomerAndUpdateQuota(context, customer.getName(),
                                                       customer.getDescription(),
                                                       customer.getEmail(), "/" +
                                                       customer.getName(),
                                                       defaultQuota.getDescription(),
                                                       quota.getNumOfMachineImages(),
                                                       quota.getMachineImageTotalMB(),
                                                       quota.getInstances(), quota.getRamSize(),
                                                       quota.getComputeCPUs(), restrictions,
                                                       quota.getTotalStorageVolumeinMBs(),
                                                       networkReservation);
      setCreateUpdateCustomerSuc(true);
      setUpdateQuotaSuc(true);
    
    } catch (ViServiceException e) {
      _logger.severe("Unable to update the Customer", e);
      // customer updated, quota update failed
      if (e.getErrorCode() == 10026){
        setCreateUpdateCustomerSuc(true);
        setUpdateQuotaSuc(false);
        quotaUpdateErrorMessage = e.getRootCauseMessage();

        // Get the customer object from the exception 
        // This object is returned as a part of ViServiceException object and contains error messages
        Object [] errorParams = e.getErrorParams(); 
        if ((errorParams != null) && (errorParams.length == 2) && ((errorParams[1] != null) & (errorParams[1] instanceof Customer))){
            createEditCustomer = (Customer)errorParams[1];
        }      
      } else {
        // Every other code is a full failure, and the update-failed key selects the dialog text
        // shown by the caller.
        setCreateUpdateCustomerSuc(false);
        setUpdateQuotaSuc(false);
        errorKey = "CUSTOMER_MANAGEMENT_UPDATE_FAILED_ERROR";
        throw e;
      }
      
    }
  }

  public void setTargetName(String targetName) {
    this.targetName = targetName;
  }

  public String getTargetName() {
    return targetName;
  }

  public void setTargetType(String targetType) {
    this.targetType = targetType;
  }

  public String getTargetType() {
    return targetType;
  }

  public void setPreferredCredentialsValid(boolean preferredCredentialsSet) {
    this.preferredCredentialsValid = preferredCredentialsSet;
  }

  public boolean isPreferredCredentialsValid() {
    return preferredCredentialsValid;
  }

  public void setEditMode(boolean editMode) {
    this.editMode = editMode;
  }

  public boolean isEditMode() {
    return editMode;
  }

  public void setSelectedCustomer(Customer selectedCustomer) {
    this.selectedCustomer = selectedCustomer;
  }

  public Customer getSelectedCustomer() {
    return selectedCustomer;
  }

  public void setSelectedCustomerName(String selectedCustomerName) {
    this.selectedCustomerName = selectedCustomerName;
  }

  public String getSelectedCustomerName() {
    return selectedCustomerName;
  }

  public void setCreateEditCustomer(Customer createEditCustomer) {
    this.createEditCustomer = createEditCustomer;
  }

  public Customer getCreateEditCustomer() {
    return createEditCustomer;
  }

  public void setCustomer(CustomerUIBean customer) {
    this.customer = customer;
  }

  public CustomerUIBean getCustomer() {
    return customer;
  }

  public void setQuota(QuotaUIBean quota) {
    this.quota = quota;
  }

  public QuotaUIBean getQuota() {
    return quota;
  }

  public void setDefaultQuota(QuotaUIBean defaultQuota) {
    this.defaultQuota = defaultQuota;
  }

  public QuotaUIBean getDefaultQuota() {
    return defaultQuota;
  }

  public void setErrorKey(String errorKey) {
    this.errorKey = errorKey;
  }

  public String getErrorKey() {
    return errorKey;
  }

  public void setRestrictions(String[] restrictions) {
    this.restrictions = restrictions;
  }

  public String[] getRestrictions() {
    return restrictions;
  }

  public void setQuotaUpdateErrorMessage(String quotaUpdateErrorMessage) {
    this.quotaUpdateErrorMessage = quotaUpdateErrorMessage;
  }

  public String getQuotaUpdateErrorMessage() {
    return quotaUpdateErrorMessage;
  }

  public void setCreateUpdateCustomerSuc(boolean createUpdateCustomerSuc) {
    this.createUpdateCustomerSuc = createUpdateCustomerSuc;
  }

  public boolean isCreateUpdateCustomerSuc() {
    return createUpdateCustomerSuc;
  }

  public void setUpdateQuotaSuc(boolean updateQuotaSuc) {
    this.updateQuotaSuc = updateQuotaSuc;
  }

  public boolean isUpdateQuotaSuc() {
    return updateQuotaSuc;
  }

  /**
   * There is no setter; the value comes only from initializeData.
   */
  public boolean isExalogicNimbula() {
    return exalogicNimbula;
  }


  /**
   * Checks if OMS EoIB Service Network is to be enabled
   * The decision is based on the value set by the user 
   */

  public void setEnableOMSNet(boolean enableOMSNet) {
    this.enableOMSNet = enableOMSNet;
  }

  public boolean isEnableOMSNet() {
    return this.enableOMSNet;
  }


  /**
   * Checks if Instance storage Service Network is to be enabled
   * The decision is based on the value set by the user 
   */
  public void setEnableInstanceStorageNet(boolean enableInstanceStorageNet) {
    this.enableInstanceStorageNet = enableInstanceStorageNet;
  }

  public boolean isEnableInstanceStorageNet() {
    return this.enableInstanceStorageNet;
  }

  // Create the virtualization context
  private VirtualizationContext getVirtualizationContext() {

    // Takes the connection from EMSecurityContext, where the other methods use
    // ViNimbulatenancymanagementUtil. A failure is logged and a null connection is used.
    Connection conn = null;
    try {
      EMSecurityContext.getSecurityContext();
      conn = EMSecurityContext.getConnection();
    } catch (Exception e) {
      _logger.severe("Failed getting the connection", e);
    }

    ViCredential credential = null;
    try {
      // A credential failure shows a dialog, but a context is still returned, holding a null
      // credential.
      credential = ViServiceUtil.getCredentialsFromTargetConnectionPool(getTargetName(),
                                                                        getTargetType());
    } catch (Exception e) {
      _logger.info("Cannot get Nimbula credentials from target connection pool.",
                   new Object[] { e });
      String message =
      ViNimbulatenancymanagementUtil.getViNimbulaTenancyMgmtUIMsg("CRED_FETCH_FROM_TARGRET_CONN_POOL_ERROR");
      AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, message, message, true);
    }

    EMTarget nimbulaTarget = new EMTarget(targetName, targetType);
    VirtualizationContext context =
      new VirtualizationContext(conn, nimbulaTarget, credential);
    return context;

  }


  /**
   * The list follows the order of the checks, OMS network first and then instance storage. With
   * neither flag set the list is empty and no access call is made.
   */
  private void enableVnetAccessToServiceNetworks() throws ViServiceException {

    List<VnetAccess> vnetAccessObjects = new ArrayList<VnetAccess>();

    if (enableOMSNet) {
      vnetAccessObjects.add(ServiceNetworks.OMS_EOIB_SERVICE_NET.getVnetAccessObject(customer.getName()));
    }

    if (enableInstanceStorageNet) {
      vnetAccessObjects.add(ServiceNetworks.INSTANCE_STORAGE_SERVICE_NET.getVnetAccessObject(customer.getName()));
    }

    enableVnetAccessForObjects(vnetAccessObjects);
  }


  /**
   * Create VNET access for the objects in the list passed.
   * Push any error message to a map.
   * Do not throw any error since VNET access creation for next object has to be attempted 
   * irrespective of the failure of previous attempt.
   * 
   * @param vnetAccessObjects
   */
  private void enableVnetAccessForObjects(List<VnetAccess> vnetAccessObjects) throws ViServiceException {

    // These calls sit outside any try, so their failures reach createUpdateCustomerAndUpdateQuota.
    // Only failures inside the loop are collected.
    NetworkManagerFactory factory = NetworkManagerFactory.getInstance();
    NetworkManager networkManager = factory.getNetworkManager();

    for (VnetAccess vnetAccess : vnetAccessObjects) {
      try {
        String vnetAccessJSONString = vnetAccess.toJSONObject().toString();
        // A new context is built for each object. Errors are keyed by VNET path, so each distinct
        // network keeps its own message.
        networkManager.createVnetAccess(getVirtualizationContext(), vnetAccessJSONString);
      } catch (ViServiceException e) {
        if (networkErrorMessages == null) {
          networkErrorMessages = new HashMap<String, String>();
        }
        networkErrorMessages.put(vnetAccess.getVnet(), e.getRootCauseMessage());
      }
    }
  }

  // OMS EoIB Service Network label formulation
  public String getOmsEoibVnetLabel() {
    // Builds a sample path from a placeholder tenant name in the resource bundle, so the label
    // shows the shape of the path a new tenant will get.
    String sampleTenantName =
      ServiceNetworks.OMS_EOIB_SERVICE_NET.getName(ViNimbulatenancymanagementUtil.getStringFromResourceBundle("VI_NIMBULA_CREATE_TENANT_SERVICE_NETWORK_DUMMY_TENANT"));


    return ViNimbulatenancymanagementUtil.getStringFromResourceBundle("VI_NIMBULA_CREATE_TENANT_OMS_SERVICE_NET_LABEL",
                                                                      new Object[] { sampleTenantName });
  }

  // Instance storage Service Network label formulation
  public String getInstanceStorageVnetLabel() {
    // Same as the OMS label, using the instance storage network's path.
    String sampleTenantName =
      ServiceNetworks.INSTANCE_STORAGE_SERVICE_NET.getName(ViNimbulatenancymanagementUtil.getStringFromResourceBundle("VI_NIMBULA_CREATE_TENANT_SERVICE_NETWORK_DUMMY_TENANT"));
    
    return ViNimbulatenancymanagementUtil.getStringFromResourceBundle("VI_NIMBULA_CREATE_TENANT_INSTANCE_STORAGE_SERVICE_NET_LABEL",
                                                                      new Object[] { sampleTenantName });
  }


}

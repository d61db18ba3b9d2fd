/*
 * Backs a customer list region for one target. regionPreTask records the target and the credential
 * flag, works out the create, edit and delete privileges, checks whether Exalogic manages the
 * target, then calls initializeCustomerList to load customers. Customers come from a
 * CustomerManager through a VirtualizationContext built from a repository connection, the target
 * and credentials from the target connection pool, and are sorted by name ignoring case.
 * customerList holds the full load and filteredCustomers holds what the table shows.
 * customerTableModel wraps filteredCustomers keyed on name and is rebuilt whenever that list is
 * replaced, and deleteCustomer removes one customer and reports the outcome in a dialog.
 */
package oracle.sysman.vi.nimbulatenancymanagement.ui.customer.view;

import java.sql.Connection;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import oracle.adf.view.rich.event.QueryEvent;
import oracle.adf.view.rich.model.QueryDescriptor;
import oracle.sysman.emInternalSDK.vi.service.ViServiceException;
import oracle.sysman.emInternalSDK.vi.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vi.service.common.EMTarget;
import oracle.sysman.emInternalSDK.vi.service.common.ViCredential;
import oracle.sysman.emInternalSDK.vi.service.privilege.api.PrivilegeManager;
import oracle.sysman.emInternalSDK.vi.service.tenancy.api.Customer;
import oracle.sysman.emInternalSDK.vi.service.tenancy.api.CustomerManager;
import oracle.sysman.emInternalSDK.vi.service.tenancy.api.TenancyManagerFactory;
import oracle.sysman.emInternalSDK.vi.service.util.SdkViTargetUtil;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vi.nimbulatenancymanagement.ui.util.CustomQueryDescriptor;
import oracle.sysman.vi.nimbulatenancymanagement.ui.util.QBEImpl;
import oracle.sysman.vi.nimbulatenancymanagement.ui.util.ViNimbulatenancymanagementUtil;
import oracle.sysman.vi.service.util.ViServiceUtil;

import org.apache.myfaces.trinidad.model.RowKeyPropertyModel;

public class CustomerHomeRegionViewModel {
    
  private static final Logger _logger = Logger.getLogger(CustomerHomeRegionViewModel.class);
  private String targetName;
  private String targetType;
  private boolean preferredCredentialsValid;
  private boolean exalogicNimbula = false;
  private boolean deleteSuc = false;
  /**
   * qbeImpl and currentDescriptor are both replaced on every initializeCustomerList, so any
   * earlier filter query is dropped when the list is reloaded.
   */
  private QBEImpl qbeImpl = null;
  private CustomQueryDescriptor currentDescriptor = null;
  /**
   * After a load or a reset this is the same list object as customerList. It holds a different
   * list only after processTableFilter gets a non-null result back.
   */
  private List<Customer> filteredCustomers =  null;
  /**
   * Wraps filteredCustomers with "name" as the row key. It must be rebuilt each time
   * filteredCustomers is reassigned, otherwise the table keeps showing the old list.
   */
  private RowKeyPropertyModel customerTableModel;
  private List<Customer> customerList = null;
  private String selectedCustomerName;
  /**
   * Kept between loads. If the pool lookup fails in fetchCustomerList, the value from an earlier
   * successful lookup, or null on the first load, goes into the context.
   */
  private ViCredential cred;
  
  
  private boolean hasCreateCustomerPrivilege;
  private boolean hasEditCustomerPrivilege;
  private boolean hasDeleteCustomerPrivilege;
  
  public String regionPreTask(String targetName, String targetType, Boolean credentialsValid) {
    // With a null name or type nothing is set, computed or loaded, yet the method still returns
    // "init_done".
    if (targetName != null && targetType != null) {
      setTargetName(targetName);
      setTargetType(targetType);
      // A null flag counts as valid, so the customer fetch is attempted.
      if (null != credentialsValid) {
        setPreferredCredentialsValid(credentialsValid);
      } else {
        setPreferredCredentialsValid(true);
      }

        /* Calculate Privileges
      */
      hasCreateCustomerPrivilege =
          ViNimbulatenancymanagementUtil.checkHasPrivilege(targetName, targetType, PrivilegeManager.ViAction.CREATE_TENANT);
      hasEditCustomerPrivilege =
          ViNimbulatenancymanagementUtil.checkHasPrivilege(targetName, targetType, PrivilegeManager.ViAction.EDIT_TENANT);
      hasDeleteCustomerPrivilege =
          ViNimbulatenancymanagementUtil.checkHasPrivilege(targetName, targetType, PrivilegeManager.ViAction.DELETE_TENANT);

      // If the lookup throws, exalogicNimbula keeps its prior value, which is false on the first
      // call.
      try {
        exalogicNimbula =
            SdkViTargetUtil.isManagedByExalogic(ViNimbulatenancymanagementUtil.getConnection(), getTargetName());
      } catch (Exception e) {
        _logger.warning("Exception while retrieving IsExalogic property for Nimbula Site", e);
      }
      initializeCustomerList();
    }
    return "init_done";
  }
  
  public void initializeCustomerList() {

    // Both fields point at one new empty list. If credentials are invalid or the fetch fails
    // early, the table shows no rows.
    customerList = new ArrayList<Customer>();
    filteredCustomers = customerList;
    qbeImpl = new QBEImpl();
    currentDescriptor = new CustomQueryDescriptor();
    if (isPreferredCredentialsValid()) {
      fetchCustomerList();
    }
    customerTableModel = new RowKeyPropertyModel(filteredCustomers, "name");
  }
  
  public QueryDescriptor getQueryDescriptor() {
    return currentDescriptor;
  }
  
  public List<Customer> getFilteredCustomers() {
    return filteredCustomers;
  }
  
  public void processTableFilter(QueryEvent event) {
    // A null result is treated as no filter and restores the full list before the model is
    // rebuilt.
    filteredCustomers = qbeImpl.processQuery(event, customerList);
    if (filteredCustomers == null) {
      resetCustomerList();
    }
    customerTableModel = new RowKeyPropertyModel(filteredCustomers, "name");
  }
  
  public void resetCustomerList() {
    filteredCustomers = customerList;
  }
  
  /**
   * A credential failure is reported and ends the delete; a connection failure is only logged, so
   * the delete is still tried with a null connection. Only ViServiceException from the manager
   * reaches the failure dialog.
   */
  public void deleteCustomer(String customerName) {
    ViCredential credential = null;
    try {
      credential = ViServiceUtil.getCredentialsFromTargetConnectionPool(targetName, targetType);
    } catch (Exception e) {
      _logger.info("Cannot get Nimbula credentials from target connection pool.", new Object[]{e});
      String message =
        ViNimbulatenancymanagementUtil.getViNimbulaTenancyMgmtUIMsg("CRED_FETCH_FROM_TARGRET_CONN_POOL_ERROR");
      AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, message, message, true);
      return;
    }
    Connection conn = null;
    try {
      EMSecurityContext.getSecurityContext();
      conn = EMSecurityContext.getConnection();
    } catch (Exception e) {
      _logger.severe("Failed getting the connection", e);
    }

    // The context carries the connection, the target and the pool credential into the manager
    // call.
    EMTarget nimbulaTarget = new EMTarget(targetName, targetType);
    VirtualizationContext context = new VirtualizationContext(conn, nimbulaTarget, credential);
    TenancyManagerFactory factory = TenancyManagerFactory.getInstance();
    CustomerManager customerManager = null;
    try {
      customerManager = factory.getCustomerManager();
      customerManager.deleteCustomer(context, customerName);
      // Set to true on success. This method does not reload customerList, so the table keeps its
      // rows until the list is fetched again.
      setDeleteSuc(true);
      String successMsg = ViNimbulatenancymanagementUtil.getStringFromResourceBundle("CUSTOMER_MANAGEMENT_DELETE_CUSTOMER_SUCCESS");
        /* {0} - customerName
      */
      String formattedMessage = MessageFormat.format(successMsg, customerName);
      AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.CONFIRMATION, formattedMessage, formattedMessage, true);
    } catch (ViServiceException e) {
      _logger.info("Unable to delete the Customer", new Object[]{e});
      String msg = ViNimbulatenancymanagementUtil.getStringFromResourceBundle("CUSTOMER_MANAGEMENT_DELETE_CUSTOMER_FAILED_ERROR");
        /* {0} - root cause or a pointer to the log
      */
      String formattedMessage = null;
      // Picks the text for {0}. With no root cause the check-log message goes in, so the dialog
      // never shows an empty cause.
      if (e.getRootCauseMessage() == null) {
        String checkLogFileMsg = ViNimbulatenancymanagementUtil.getViNimbulaTenancyMgmtUIMsg("CHECK_LOG_FOR_DETAILS_MESSAGE");
        formattedMessage = MessageFormat.format(msg, checkLogFileMsg);
      } else {
        formattedMessage = MessageFormat.format(msg, e.getRootCauseMessage());
      }
      AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, formattedMessage, formattedMessage, false);
    }
  }
  
  private void fetchCustomerList() {
    // A failed connection lookup is only logged, and the fetch goes on with a null connection in
    // the context.
    Connection mConnection = null;
    try {
      mConnection = EMExecutionContext.getExecutionContext().getConnection();
    } catch (SQLException e) {
      _logger.severe("Unable to get connection", e);
    }
    try {
      // On failure the error dialog is shown, but the fetch still continues with cred left as it
      // was.
      cred = ViServiceUtil.getCredentialsFromTargetConnectionPool(getTargetName(), getTargetType());
    } catch (Exception e) {
      _logger.info("Cannot get Nimbula credentials from target connection pool.", new Object[]{e});
      String message =
        ViNimbulatenancymanagementUtil.getViNimbulaTenancyMgmtUIMsg("CRED_FETCH_FROM_TARGRET_CONN_POOL_ERROR");
      AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, message, message, true);
    }

    EMTarget nimbulaTarget = new EMTarget(targetName, targetType);
    VirtualizationContext ctx = new VirtualizationContext(mConnection, nimbulaTarget, cred);
    TenancyManagerFactory fact = TenancyManagerFactory.getInstance();
    CustomerManager mgr = null;
    // If the factory throws, the failure is logged and both lists keep their previous values.
    try {
      // A manager is obtained fresh from the singleton factory on each fetch rather than being
      // kept in a field.
      mgr = fact.getCustomerManager();
    } catch (ViServiceException e) {
      _logger.severe("Unable to get CustomerManager from factory", e);
      return;
    }

    try {
      customerList = mgr.listAllCustomersForUser(ctx);
        /* set the local filtered List
      */
      filteredCustomers = customerList;
        /* Sort the filteredCustomers on Name
      */
      Collections.sort(filteredCustomers, new Comparator<Customer>() {
        @Override
        public int compare(Customer bean1, Customer bean2) {
          return bean1.getName().compareToIgnoreCase(bean2.getName());
        }
      });
    } catch (ViServiceException e) {
      // Both lists keep their earlier values. showErrorMessage receives the resource key and the
      // localized customers label.
      _logger.severe("Error fetching customers", e);
      ViNimbulatenancymanagementUtil.showErrorMessage(e,
                                                      "USER_MANAGEMENT_RESOURCES_FETCH_ERROR",
                                                      ViNimbulatenancymanagementUtil.getStringFromResourceBundle("USER_MANAGEMENT_CUSTOMERS"));
    }
  }
  
  public int getListSize() {
    // Returns 0 rather than failing when no list has been set yet.
    if (filteredCustomers != null)
      return filteredCustomers.size();
    else
      return 0;
  }
  
  public String getTargetName() {
    return targetName;
  }
  
  public String getTargetType() {
    return targetType;
  }
  
  public void setTargetName(String targetName) {
    this.targetName = targetName;
  }
  
  public void setTargetType(String targetType) {
    this.targetType = targetType;
  }
  
  public void setPreferredCredentialsValid(boolean preferredCredentialsSet) {
    this.preferredCredentialsValid = preferredCredentialsSet;
  }
  
  public boolean isPreferredCredentialsValid() {
    return preferredCredentialsValid;
  }
  
  public void setSelectedCustomerName(String selectedCustomerName) {
    this.selectedCustomerName = selectedCustomerName;
  }
  
  public String getSelectedCustomerName() {
    return selectedCustomerName;
  }
  
  /**
   * Any non-null selection enables editing. The edit privilege is not checked here.
   */
  public boolean isEditAllowed() {
    return selectedCustomerName != null;
  }
  
  public void setCustomerTableModel(RowKeyPropertyModel customerTableModel) {
    this.customerTableModel = customerTableModel;
  }
  
  public RowKeyPropertyModel getCustomerTableModel() {
    return customerTableModel;
  }
  
  public boolean isExalogicNimbula() {
    return exalogicNimbula;
  }
  
  public void setHasCreateCustomerPrivilege(boolean hasCreateCustomerPrivilege) {
    this.hasCreateCustomerPrivilege = hasCreateCustomerPrivilege;
  }
  
  public boolean isHasCreateCustomerPrivilege() {
    return hasCreateCustomerPrivilege;
  }
  
  public void setHasEditCustomerPrivilege(boolean hasEditCustomerPrivilege) {
    this.hasEditCustomerPrivilege = hasEditCustomerPrivilege;
  }
  
  public boolean isHasEditCustomerPrivilege() {
    return hasEditCustomerPrivilege;
  }

  public boolean isHasDeleteCustomerPrivilege() {
    return hasDeleteCustomerPrivilege;
  }
  
  public void setDeleteSuc(boolean deleteSuc) {
    this.deleteSuc = deleteSuc;
  }
  
  public boolean isDeleteSuc() {
    return deleteSuc;
  }
  
  public List<Customer> getCustomerList() {
    return customerList;
  }
  
    /* getDeleteTenantMessage
   * {0} - selectedCustomerName
   */
  public String getDeleteTenantMessage() {
    // With no selection, MessageFormat puts the text "null" into {0}.
    String deleteMessage = ViNimbulatenancymanagementUtil.getStringFromResourceBundle("CUSTOMER_MANAGEMENT_DELETE_CONFIRM");
    return MessageFormat.format(deleteMessage, this.selectedCustomerName);
  }
}

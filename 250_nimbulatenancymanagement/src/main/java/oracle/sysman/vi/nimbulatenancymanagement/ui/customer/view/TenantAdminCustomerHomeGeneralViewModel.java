/*
 * Loads the general summary of one customer for a tenant admin page. regionPreTask stores the
 * target, customer name and flags, resets customerSummary to an empty object, and calls
 * fetchCustomerGeneralInfo only when credentials count as valid. That method builds a
 * VirtualizationContext from a repository connection, the target and pool credentials, then asks a
 * CustomerManager for the summary. If the manager or its call fails, the failure is logged and the
 * empty summary stays.
 */
package oracle.sysman.vi.nimbulatenancymanagement.ui.customer.view;

import java.sql.Connection;
import java.sql.SQLException;

import oracle.sysman.emInternalSDK.vi.service.ViServiceException;
import oracle.sysman.emInternalSDK.vi.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vi.service.common.EMTarget;
import oracle.sysman.emInternalSDK.vi.service.common.ViCredential;
import oracle.sysman.emInternalSDK.vi.service.tenancy.api.CustomerManager;
import oracle.sysman.emInternalSDK.vi.service.tenancy.api.CustomerSummary;
import oracle.sysman.emInternalSDK.vi.service.tenancy.api.TenancyManagerFactory;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vi.nimbulatenancymanagement.ui.util.ViNimbulatenancymanagementUtil;
import oracle.sysman.vi.service.util.ViServiceUtil;

public class TenantAdminCustomerHomeGeneralViewModel {
   private static final Logger logger = Logger.getLogger(TenantAdminCustomerHomeGeneralViewModel.class);   
   private  String targetName;
   private  String targetType;
   private String customerName;  
   private boolean preferredCredentialsValid;
   private boolean iaasMode;
   /**
    * Reset to an empty summary on each regionPreTask, so when the fetch is skipped or fails the
    * page reads an empty object rather than data from a previous customer.
    */
   private CustomerSummary customerSummary = null;   

   public String regionPreTask(String targetName, String targetType, String customerName, Boolean preferredCredentialsValid, Boolean iaasMode) {
      this.targetName = targetName;
      this.targetType = targetType;
      this.customerName = customerName;
      // A null flag counts as valid, so the fetch runs.
      if (null != preferredCredentialsValid) {
          this.preferredCredentialsValid = preferredCredentialsValid;
      } else {
          this.preferredCredentialsValid = true;
      }
  
      // A null iaasMode defaults to false, which getSsaMode then reports as "false".
      if (null != iaasMode) {
        setIaasMode(iaasMode);
      } else {
        setIaasMode(false);
      }
      customerSummary = new CustomerSummary();
      if (isPreferredCredentialsValid()) {
        fetchCustomerGeneralInfo();  
      }
      return "init_done";
   }

   private void fetchCustomerGeneralInfo() {
    Connection mConnection = null;
    ViCredential credential = null;
    
    try {
         // On failure the context is built with a null connection.
         mConnection = EMExecutionContext.getExecutionContext().getConnection();
    } catch (SQLException e) {
         logger.severe("Unable to get connection", e);
    }
     
    try {
      // A failed lookup shows an error dialog, but the call still goes ahead with a null
      // credential.
      credential = ViServiceUtil.getCredentialsFromTargetConnectionPool(targetName, targetType);
    } catch (Exception e) {
      logger.severe("Cannot get Nimbula credentials from target connection pool.", e);
      String message =ViNimbulatenancymanagementUtil.getViNimbulaTenancyMgmtUIMsg("CRED_FETCH_FROM_TARGRET_CONN_POOL_ERROR");
      AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, message, message, true);
    }
    EMTarget nimbulaTarget = new EMTarget(targetName, targetType);
    VirtualizationContext context = new VirtualizationContext(mConnection, nimbulaTarget, credential);      
    TenancyManagerFactory tenancyMgrFactory = TenancyManagerFactory.getInstance();
    CustomerManager customerMgr = null;
    // If the factory throws, no summary is fetched and the empty summary set in regionPreTask
    // is kept.
    try {
      customerMgr = tenancyMgrFactory.getCustomerManager();            
    } catch (ViServiceException e) {
        logger.severe("Unable to get CustomerManager from factory", e);
        return;
    }
    try {
        // customerName is passed exactly as given to regionPreTask. No null check is made here.
        customerSummary = customerMgr.getCustomerSummary(context, customerName);
    } catch (ViServiceException e) {
        // customerSummary keeps the empty object set in regionPreTask.
        logger.severe("Error getting general info for Customer " + customerName, e);       
    }
  }
    
  public String getTargetName() {
    return targetName;
  }
   
  public String getTargetType() {
    return targetType;
  }  
   
  public String getCustomerName() {
    return customerName;
  }  

  public void setPreferredCredentialsValid(boolean preferredCredentialsValid) {
    this.preferredCredentialsValid = preferredCredentialsValid;
  }  
    
  public boolean isPreferredCredentialsValid() {
    return preferredCredentialsValid;
  }

  public void setIaasMode(boolean iaasMode) {
    this.iaasMode = iaasMode;
  }
  
  public boolean isIaasMode() {
    return iaasMode;
  }
    
  /**
   * Gives iaasMode as the text "true" or "false".
   */
  public String getSsaMode() {
    return String.valueOf(iaasMode);
  }

  public CustomerSummary getCustomerSummary() {
    return customerSummary;
  }
}

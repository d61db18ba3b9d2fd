/*
 * Supplies the user-portal content for the infrastructure family: which library task flow to show,
 * the network, storage and user management tabs, a quota usage summary, the notification list and
 * the user's cost centers. Most results start from the resource provider list read through
 * ResourceProviderService, while notifications come from InfrastructureFamilyService name/value
 * pairs. The privilege check behind the usage summary and the user tab rereads the providers on
 * each call, so the handler keeps no state beyond its constants. Read failures are logged and
 * turned into the empty library flow, an empty list, false or null rather than thrown.
 */
package oracle.sysman.vi.iaasconsole.ui;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import oracle.sysman.emInternalSDK.cfw.core.CfwException;
import oracle.sysman.emInternalSDK.cfw.core.common.action.CfwTaskflow;
import oracle.sysman.emInternalSDK.cfw.core.notification.CfwNotification;
import oracle.sysman.emInternalSDK.cfw.core.userportal.CfwUsageItem;
import oracle.sysman.emInternalSDK.cfw.core.userportal.CfwUserPortalTab;
import oracle.sysman.emInternalSDK.cfw.core.userportal.handler.AbstractUserPortalHandler;
import oracle.sysman.emInternalSDK.cfw.core.value.ValueDescriptor;
import oracle.sysman.emInternalSDK.cfw.core.value.ValueHolder;
import oracle.sysman.emInternalSDK.vi.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vi.service.common.EMTarget;
import oracle.sysman.emInternalSDK.vi.service.common.ViCredential;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.target.NVPair;
import oracle.sysman.emSDK.util.logging.Level;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.vi.iaas.pojo.data.IaaSResourceProvider;
import oracle.sysman.vi.iaas.pojo.service.InfrastructureFamilyService;
import oracle.sysman.vi.iaas.pojo.service.ResourceProviderService;
import oracle.sysman.vi.iaasconsole.ui.util.Utils;
import oracle.sysman.vi.service.util.ViServiceUtil;

/**
 * The handler factory creates a new instance on each getHandler call for USER_PORTAL with key
 * NIMBULA_INFRASTRUCTURE.
 */
public class ViIaasUserPortalHandler extends AbstractUserPortalHandler {
  private static final Logger logger = Logger.getLogger(ViIaasUserPortalHandler.class);
  private static final String MY_LIBRARY_TASK_FLOW_ID = "/WEB-INF/vi/iaasconsole/home/library/vi-iaas-my-library-task-flow#vi-iaas-my-library-task-flow";
  /**
   * Fallback library view, used when no provider exists or reading the providers fails.
   */
  private static final String MY_LIBRARY_EMPTY_TASK_FLOW_ID = "/WEB-INF/vi/iaasconsole/home/library/vi-iaas-my-library-empty-task-flow#vi-iaas-my-library-empty-task-flow";
  private static final String MY_NETWORK_TASK_FLOW_ID = "/WEB-INF/vi/iaasconsole/home/network/vi-iaas-my-network-task-flow#vi-iaas-my-network-task-flow";
  private static final String MY_NETWORK_TAB_ICON = "/images/portaltabs/emvi_network24.png";
  private static final String MY_STORAGE_TAB_TASK_FLOW_ID =
    "/WEB-INF/vi/iaasconsole/home/storage/vi-iaas-mystorage-task-flow#vi-iaas-mystorage-task-flow";
  private static final String MY_STORAGE_TAB_ICON = "/images/altaIcons/storage/storage_24_act.png";
  private static final String USER_MANAGEMENT_TASK_FLOW_ID =
    "/WEB-INF/vi/iaasconsole/home/user/vi-iaas-user-task-flow#vi-iaas-user-task-flow";
  private static final String USER_MANAGEMENT_TAB_ICON = "/images/portaltabs/emvi_user_group24.png";
  private static final String QUOTA_TASK_FLOW_ID = "/WEB-INF/vi/iaasconsole/home/quota/vi-iaas-quota-task-flow#vi-iaas-quota-task-flow";

  /**
   * Returns the library task flow, or the empty library task flow when no
   * resource provider exists or the providers cannot be read.
   * 
   * @return task flow id of the library view
   */
  public String getMyLibraryTaskFlowId() {
    try {

      List<IaaSResourceProvider> resourceProviderList = ResourceProviderService.getResourceProviders();

      // An empty provider list picks the empty-library view; one or more providers pick the full
      // library view.
      if (resourceProviderList.size() <= 0)
        return MY_LIBRARY_EMPTY_TASK_FLOW_ID;
      else {
        return MY_LIBRARY_TASK_FLOW_ID;
      }
    } catch (SQLException se) {
      logger.severe("Faild to get Resource Provider.", se);
    } catch (CfwException ce) {
      logger.severe("Faild to get Resource Provider.", ce);
    }
    // Reached only after a SQLException or CfwException has been logged, so a failed read also
    // shows the empty view.
    return MY_LIBRARY_EMPTY_TASK_FLOW_ID;
  }

  public String getMyNetworkTaskFlowId() {
    return MY_NETWORK_TASK_FLOW_ID;
  }

  /**
   * Returns the usage info item linking to the quota popup, or null when the
   * user has no user management privilege.
   * 
   * @return
   */
  public CfwUsageItem getServiceUsageSummary() {
    // Stays null when the privilege check fails, so the method then returns null and no quota link
    // is built.
    CfwUsageItem usageInfoItem = null;
    {
      ValueDescriptor usageInfoValueDescriptor = null;
      ValueHolder usageInfoValueHolder = null;
      // Reads the providers and stops at the first one granting user management, so each call
      // costs a provider read.
      boolean hasUserPrivilege = checkUserPrivilege();
      if (hasUserPrivilege) {
        usageInfoValueDescriptor =
          new ValueDescriptor(Utils.getResourceString("USER_PORTAL_USAGE_INFO"), Utils.getResourceString("USER_PORTAL_USAGE_INFO"),
            false, false, null);
        usageInfoValueHolder = new ValueHolder(usageInfoValueDescriptor, null);
        // The link opens the quota task flow, and the usage item built from it is tagged
        // usageDetails.
        CfwTaskflow popupLink = new CfwTaskflow(QUOTA_TASK_FLOW_ID, 600, 400, true, true);
        usageInfoItem = new CfwUsageItem(usageInfoValueHolder, null, null, popupLink, "usageDetails");
      }
    }

    return usageInfoItem;
  }

  public List<CfwNotification> getServiceNotifications() {
    // Returned even when the read fails or yields nothing, so callers get an empty list rather
    // than null.
    List<CfwNotification> notifications = new ArrayList<CfwNotification>();

    List<NVPair> pairs = null;

    // Every exception from the read is only logged at FINE level and leaves pairs null.
    try {
      pairs = InfrastructureFamilyService.getNotifications();
    } catch (SQLException e) {
      logger.log(Level.FINE, e.getMessage(), e);
    } catch (CfwException e) {
      logger.log(Level.FINE, e.getMessage(), e);
    } catch (Exception e) {
      logger.log(Level.FINE, e.getMessage(), e);
    }

    if (pairs == null)
      return notifications;

    for (NVPair pair : pairs) {
      // Pairs with a null value are skipped before any name check; names other than the two
      // handled ones are ignored.
      if (pair.getValue() == null)
        continue;

      if (pair.getName().equals("CRED_NOTIFICATION")) {
        String message = null;

        // The value "1" uses the singular text; any other value, such as "3", is passed as the
        // argument of the RP_CREDSET_NUMBER text.
        if (pair.getValue().equals("1"))
          message = Utils.getResourceString("RP_CREDSET_SINGULAR");
        else
          message = Utils.getResourceString("RP_CREDSET_NUMBER", pair.getValue());

        ValueDescriptor<String> credMessageDescriptor =
          new ValueDescriptor(message, "CRED_NOTIFICATION", false, false, "");
        ValueHolder<String> valueHolder = new ValueHolder<String>(credMessageDescriptor, null);
        CfwNotification notification = new CfwNotification(valueHolder, null);
        notifications.add(notification);
      } else if (pair.getName().equals("SYNC_NOTIFICATION")) {
        // A sync notice is added only for the value "1"; any other value adds nothing.
        if (pair.getValue().equals("1")) {
          String message = null;
          message = Utils.getResourceString("SYNC_NOTIFICATION");
          ValueDescriptor<String> syncMessageDescriptor =
            new ValueDescriptor(message, "SYNC_NOTIFICATION", false, false, "");
          ValueHolder<String> syncValueHolder = new ValueHolder<String>(syncMessageDescriptor, null);
          CfwNotification notification = new CfwNotification(syncValueHolder, null);
          notifications.add(notification);
        }
      }

    }

    return notifications;
  }

  @Override
  public String getSoftwareLibraryCustomTaskFlowId() {
    return null;
  }

  public CfwUserPortalTab getCustomPortalTab1() {
    // The network tab is always returned, with no privilege check.
    final CfwTaskflow taskflow = new CfwTaskflow(MY_NETWORK_TASK_FLOW_ID, false);
    CfwUserPortalTab portalTab =
      new CfwUserPortalTab(taskflow, MY_NETWORK_TAB_ICON, Utils.getResourceString("MYNET_NETWORKS"));
    return portalTab;
  }

  public CfwUserPortalTab getCustomPortalTab2() {
    final CfwTaskflow storageTaskFlow = new CfwTaskflow(MY_STORAGE_TAB_TASK_FLOW_ID, false);
    CfwUserPortalTab portalTab =
      new CfwUserPortalTab(storageTaskFlow, MY_STORAGE_TAB_ICON, Utils.getResourceString("MY_STORAGE"));
    return portalTab;
  }

  public CfwUserPortalTab getCustomPortalTab3() {
    CfwUserPortalTab portalTab = null;
    // The user management tab stays null unless some provider grants user management privilege.
    boolean hasUserPrivilege = checkUserPrivilege();

    if (hasUserPrivilege) {
      CfwTaskflow userTaskFlow = new CfwTaskflow(USER_MANAGEMENT_TASK_FLOW_ID, false);
      portalTab =
        new CfwUserPortalTab(userTaskFlow, USER_MANAGEMENT_TAB_ICON, Utils.getResourceString("USERS"));
    }
    return portalTab;
  }

  /**
   * Check if the logged in user has user management privilege on any Nimbula site
   * 
   * @return
   */
  private boolean checkUserPrivilege() {
    // Starts false, so an empty provider list or an exception before a match yields false.
    boolean hasUserPrivilege = false;

    try {
      List<IaaSResourceProvider> resourceProviderList = ResourceProviderService.getResourceProviders();
      Iterator iterator = resourceProviderList.iterator();

      while (iterator.hasNext()) {
        IaaSResourceProvider resourceProvider = (IaaSResourceProvider) iterator.next();
        // Each provider is checked by its name against the oracle_nimbula_site target type; the
        // loop breaks on the first true, so later providers are not queried.
        hasUserPrivilege =
          Utils.checkHasUserMgmtPrivilege(resourceProvider.getName(), "oracle_nimbula_site");

        if (hasUserPrivilege)
          break;
      }
    } catch (Exception e) {
      logger.log(Level.FINE, e.getMessage(), e);
    }

    return hasUserPrivilege;
  }

  public List<String> getUserCostCenters(final String serviceFamily) {
    // Collects distinct tenant names across all providers, in first-seen order.
    List<String> userCostCenters = new ArrayList<String>();
    try {
      ViCredential viCred = null;
      List<IaaSResourceProvider> resourceProviderList = ResourceProviderService.getResourceProviders();
      if (resourceProviderList != null) {
        for (int i = 0, size = resourceProviderList.size(); i < size; i++) {
          String siteName = resourceProviderList.get(i).getName();
          // Providers without a preferred credential are skipped.
          viCred = Utils.getNimbulaPreferredCredential(siteName);
          if (viCred != null) {
            String userName = viCred.getUserName();
            // Each provider gets its own VirtualizationContext, built from the current execution
            // connection, its site target and the credential.
            Connection conn = EMExecutionContext.getExecutionContext().getConnection();
            EMTarget nimbulaSiteTarget = new EMTarget(siteName, "oracle_nimbula_site");
            VirtualizationContext viContext = new VirtualizationContext(conn, nimbulaSiteTarget, viCred);
            // A cloud admin adds every tenant of the site except cloud and root; otherwise the
            // tenant is taken from the user name.
            if (ViServiceUtil.isCloudAdmin(viContext, userName)){
              List<String> tenantNames = ViServiceUtil.getAllTenantNames(viContext);
              // List.remove drops only the first matching entry of each name.
              tenantNames.remove("cloud");
              tenantNames.remove("root");
              for (final String tn: tenantNames) {
                // The contains check keeps the list free of duplicates when several sites share
                // tenants.
                if (! userCostCenters.contains(tn))
                  userCostCenters.add(tn);
              }
            }else if ((null != userName) && (userName.lastIndexOf('/')>0)) { 
              // For "/tenantA/user1" the last slash is at index 8, so substring(1, 8) gives
              // "tenantA"; a name whose only slash is at index 0 fails the check above and is
              // skipped.
              String tenant = userName.substring(1, userName.lastIndexOf('/')); 
              if (! userCostCenters.contains(tenant))
                userCostCenters.add(tenant);
            }
          }
        }
      }
    } catch (Exception e) {
      // Any failure stops the loop and returns the tenants collected so far.
      logger.log(Level.FINE, e.getMessage(), e);
    }    
    return userCostCenters;
  }
}

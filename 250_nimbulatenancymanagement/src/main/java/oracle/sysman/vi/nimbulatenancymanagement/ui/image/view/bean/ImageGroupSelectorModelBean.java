/*
 * Loads the groups of one tenant on a Nimbula target so a page can list them and keep the one
 * picked. init gets a credential from the target's connection pool and an SQL connection, and
 * wraps them with the target in a VirtualizationContext. It then takes a GroupManager from
 * TenancyManagerFactory.getInstance() and asks it to discover the tenant's groups, which
 * removeDuplicates cleans before they are kept. Failures are logged, the credential and manager
 * failures are also shown in a dialog, and init still returns its one outcome string. init never
 * touches selectedGroup, which is written through its setter.
 */
package oracle.sysman.vi.nimbulatenancymanagement.ui.image.view.bean;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import oracle.sysman.emInternalSDK.vi.service.ViServiceException;
import oracle.sysman.emInternalSDK.vi.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vi.service.common.EMTarget;
import oracle.sysman.emInternalSDK.vi.service.common.ViCredential;
import oracle.sysman.emInternalSDK.vi.service.tenancy.api.GroupManager;
import oracle.sysman.emInternalSDK.vi.service.tenancy.api.TenancyManagerFactory;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vi.nimbulatenancymanagement.ui.util.ViNimbulatenancymanagementUtil;
import oracle.sysman.vi.service.util.ViServiceUtil;

public class ImageGroupSelectorModelBean {

    private static final Logger _logger = Logger.getLogger(ImageGroupSelectorModelBean.class);


    private String nimbulaTargetName;
    private String nimbulaTargetType;
    private String tenantName;
    private List<String> groups;
    private String selectedGroup;

    /**
     * Every path that completes returns "fetch_groups", so the navigation that follows does not
     * depend on whether groups were found. The tenantName argument goes straight to
     * discoverGroups; only the target name and type are stored in fields.
     */
    public String init(String targetName, String targetType, String tenantName) {
        setNimbulaTargetName(targetName);
        setNimbulaTargetType(targetType);

        /* Get the Nimbula Credentials */
        ViCredential credential = null;

        try {
            // If this throws, credential stays null and is still passed on as null into the
            // context built below.
            credential = ViServiceUtil.getCredentialsFromTargetConnectionPool(targetName, targetType);
        } catch (Exception e) {
            /* Log the exception and continue */
            _logger.info("Cannot get Nimbula credentials from target connection pool.", new Object[] { e });

            /* show error message dialog */
            String message = ViNimbulatenancymanagementUtil.getViNimbulaTenancyMgmtUIMsg("CRED_FETCH_FROM_TARGRET_CONN_POOL_ERROR");
            AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, message, message, true);
        }

        /* Get SQL Connection */
        Connection conn = null;

        try {
            EMSecurityContext.getSecurityContext();
            // On SQLException conn stays null and goes into the context as is; unlike the
            // credential failure, no dialog is shown here.
            conn = EMSecurityContext.getConnection();
        } catch (SQLException e) {
            _logger.severe("Error getting SQL Connection", e);
        }

        EMTarget nimbulaTarget = new EMTarget(targetName, targetType);

        VirtualizationContext context = new VirtualizationContext(conn, nimbulaTarget, credential);

        TenancyManagerFactory factory = TenancyManagerFactory.getInstance();
        GroupManager groupManager = null;

        // If the factory throws, the error is shown and the groups keep their previous value.
        try {
            groupManager = factory.getGroupManager();
        } catch (ViServiceException e) {
            _logger.severe("Unable to get GroupManager from factory", e);
            ViNimbulatenancymanagementUtil.showErrorMessage(e,
                                                            "IMAGE_GROUP_MANAGER_ERROR");
            return "fetch_groups";
        }


        try {
            // groups is replaced only when discovery succeeds; on a ViServiceException the earlier
            // list stays and removeDuplicates is skipped.
            groups = groupManager.discoverGroups(context, tenantName);
            removeDuplicates();
        } catch (ViServiceException e) {
            _logger.severe("Error fetching groups", e);
            ViNimbulatenancymanagementUtil.showErrorMessage(e,
                                                            "USER_MANAGEMENT_RESOURCES_FETCH_ERROR",
                                                            ViNimbulatenancymanagementUtil.getStringFromResourceBundle("USER_MANAGEMENT_GROUPS"));
        }
        return "fetch_groups";
    }

    public void setNimbulaTargetName(String nimbulaTargetName) {
        this.nimbulaTargetName = nimbulaTargetName;
    }

    public String getNimbulaTargetName() {
        return nimbulaTargetName;
    }

    public void setNimbulaTargetType(String nimbulaTargetType) {
        this.nimbulaTargetType = nimbulaTargetType;
    }

    public String getNimbulaTargetType() {
        return nimbulaTargetType;
    }

    public void setTenantName(String tenantName) {
        this.tenantName = tenantName;
    }

    public String getTenantName() {
        return tenantName;
    }

    public void setGroups(List<String> groups) {
        this.groups = groups;
    }

    public List<String> getGroups() {
        return groups;
    }

    public void setSelectedGroup(String selectedGroup) {
        this.selectedGroup = selectedGroup;
    }

    public String getSelectedGroup() {
        return selectedGroup;
    }

    /**
     * Replaces groups with a new sorted list of distinct names after dropping one trailing '/'
     * from each. For example ["b/", "a", "b"] becomes "b", "a", "b"; the set keeps {a, b} and the
     * sort gives [a, b]. Only a single '/' is removed, so "c//" becomes "c/". groups and every
     * element must be non-null, since the loop and endsWith dereference them.
     */
    private void removeDuplicates() {
      List<String> uniuqeList = new ArrayList<String>();
      Set<String> groupSet = new HashSet<String>();
      String temp = null;
      for (String group : groups) {
          if(group.endsWith("/")) {
              group = group.substring(0, group.length() - 1);
          }
          
          // Names that differ only by the trailing '/' collapse here; the set's iteration order is
          // arbitrary, which is why the sort follows.
          groupSet.add(group); 
      }
      
      /* Put the unique group into the list */
      uniuqeList.addAll(groupSet);
      
      /* Sort the groups in natural string order */
      Collections.sort(uniuqeList);
      // Through the setter, groups now refers to this new list rather than the one discoverGroups
      // returned.
      setGroups(uniuqeList);
    }
}

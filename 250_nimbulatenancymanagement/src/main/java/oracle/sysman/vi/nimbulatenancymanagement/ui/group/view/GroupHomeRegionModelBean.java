/*
 * Backs a group listing region. regionPreTask records the target, the selector settings and
 * whether credentials are valid, works out the create, edit and delete privilege flags, and loads
 * groups when credentials are valid. fetchGroupList and deleteGroup each build a
 * VirtualizationContext from the target's pooled credentials and a repository connection, then
 * call the GroupManager from TenancyManagerFactory. The full list lives in groups, and the table
 * shows filteredGroups, which points to the same list until a query filter replaces it. The
 * selected Group is set from outside and feeds the delete message, the member list and the success
 * dialog, so those calls need a selection first.
 */
package oracle.sysman.vi.nimbulatenancymanagement.ui.group.view;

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
import oracle.sysman.emInternalSDK.vi.service.tenancy.api.Group;
import oracle.sysman.emInternalSDK.vi.service.tenancy.api.GroupManager;
import oracle.sysman.emInternalSDK.vi.service.tenancy.api.TenancyManagerFactory;
import oracle.sysman.emInternalSDK.vi.service.tenancy.api.User;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vi.nimbulatenancymanagement.ui.user.beans.GroupSelectorBean;
import oracle.sysman.vi.nimbulatenancymanagement.ui.util.CustomQueryDescriptor;
import oracle.sysman.vi.nimbulatenancymanagement.ui.util.QBEImpl;
import oracle.sysman.vi.nimbulatenancymanagement.ui.util.ViNimbulatenancymanagementUtil;
import oracle.sysman.vi.service.util.ViServiceUtil;

public class GroupHomeRegionModelBean
{
  private static final Logger _logger = Logger.getLogger(GroupHomeRegionModelBean.class);
  private String targetName;
  private String targetType;
  private EMTarget nimbulaTarget;
  /**
   * Full result of the last successful fetch, sorted by name ignoring case; onDelete in the view
   * bean removes deleted groups from this list directly.
   */
  private List<Group> groups;
  private QBEImpl qbeImpl = null;
  private CustomQueryDescriptor currentDescriptor = null;
  /**
   * List the table binds to; it is the same instance as groups unless processTableFilter has put a
   * query result in its place.
   */
  private List<Group> filteredGroups = null;
  private String selectorMode;
  private GroupSelectorBean groupSelectorBean;
  private Group selectedGroup;
  /**
   * Set to true by deleteGroup only after the manager call returns without throwing; the view bean
   * reads it to decide whether to drop the row.
   */
  private boolean deleteSuc = false;
  /**
   * Name passed into regionPreTask; when it is non-null, fetchGroupList loads just this one group
   * instead of every group for the user.
   */
  private String selectedGroupName;
  private boolean preferredCredentialsValid;
  private boolean hasCreateGroupPrivilege;
  private boolean hasEditGroupPrivilege;
  private boolean hasDeleteGroupPrivilege;

  public GroupHomeRegionModelBean ()
  {
  }

  /**
   * Prepares the region before it renders and returns the outcome init_done. A null argument
   * leaves its field untouched, except credentialsValid, where null counts as valid. Each call
   * resets the query helper, the descriptor and an empty list, so the table has something to bind
   * to even when no fetch happens.
   */
  public String regionPreTask (Object targetName, Object targetType, Object selectorMode, Object groupSelectorBean,
                               String selectedGroupName, Boolean credentialsValid)
  {
    if (null != targetName) {
      setTargetName(targetName.toString());
    }
    if (null != targetType) {
      setTargetType(targetType.toString());
    }
    if (null != selectorMode) {
      setSelectorMode(selectorMode.toString());
    }
    if (null != groupSelectorBean) {
      this.groupSelectorBean = (GroupSelectorBean)groupSelectorBean;
    }
    setSelectedGroupName(selectedGroupName);
    if (credentialsValid != null) {
      setPreferredCredentialsValid(credentialsValid.booleanValue());
    } else {
      setPreferredCredentialsValid(true);
    }
    qbeImpl = new QBEImpl<Group>();
    currentDescriptor = new CustomQueryDescriptor();
    groups = new ArrayList<Group>();
    filteredGroups = groups;
    // The privileges are checked after targetName and targetType are set because each check uses
    // them.
    setHasCreateGroupPrivilege(ViNimbulatenancymanagementUtil.checkHasPrivilege(getTargetName(), getTargetType(), PrivilegeManager.ViAction.CREATE_GROUP));
	setHasEditGroupPrivilege(ViNimbulatenancymanagementUtil.checkHasPrivilege(getTargetName(), getTargetType(), PrivilegeManager.ViAction.EDIT_GROUP));
	setHasDeleteGroupPrivilege(ViNimbulatenancymanagementUtil.checkHasPrivilege(getTargetName(), getTargetType(), PrivilegeManager.ViAction.DELETE_GROUP));
    // With invalid preferred credentials no fetch is attempted and the table stays empty.
    if (isPreferredCredentialsValid()) {
      fetchGroupList();
    }
    return "init_done";
  }

	/**
	 * Replaces groups with fresh data from the target: a single group when selectedGroupName is
	 * set, otherwise all groups listed for the user.
	 */
	private void fetchGroupList() {
		ViCredential credential = null;
		try {
			credential = ViServiceUtil.getCredentialsFromTargetConnectionPool(
					targetName, targetType);
		} catch (Exception e) {
			// A credential failure is logged and reported in an error dialog, and the method goes
			// on to build the context with a null credential.
			_logger.info(
					"Cannot get Nimbula credentials from target connection pool.",
					new Object[] { e });
			String message = ViNimbulatenancymanagementUtil
					.getViNimbulaTenancyMgmtUIMsg("CRED_FETCH_FROM_TARGRET_CONN_POOL_ERROR");

			AdfUtil.showMessageDialog(
					AdfUtil.MESSAGE_TYPE.ERROR, message, message, true);
		}

		Connection conn = null;
		try {
			// The security context is obtained before the connection is requested; an SQLException
			// is only logged and conn stays null.
			EMSecurityContext.getSecurityContext();
			conn = EMSecurityContext.getConnection();
		} catch (SQLException e) {
			_logger.severe("Error getting SQL Connection", e);
		}

		nimbulaTarget = new EMTarget(targetName, targetType);
		VirtualizationContext context = new VirtualizationContext(conn,
				nimbulaTarget, credential);
		TenancyManagerFactory factory = TenancyManagerFactory.getInstance();
		GroupManager groupManager = null;
		try {
			// If the factory throws, the failure is logged and the group lists keep their
			// previous values.
			groupManager = factory.getGroupManager();
		} catch (ViServiceException e1) {
			_logger.severe("Unable to get GroupManager from factory", e1);
			return;
		}

		try {
			if (selectedGroupName != null) {
				Group dispalyGroup = groupManager.getGroup(context,
						selectedGroupName);
				// A new one-element list is built so the table shows only the requested group.
				groups = new ArrayList<Group>();
				groups.add(dispalyGroup);
			} else {
				groups = groupManager.listAllGroupsForUser(context);
			}

			// filteredGroups is the same instance as groups, so sorting it also orders groups. For
			// example, Beta, alpha, Gamma becomes alpha, Beta, Gamma because case is ignored.
			filteredGroups = groups;
			Collections.sort(filteredGroups, new Comparator<Group>() {
				public int compare(Group bean1, Group bean2) {
					return bean1.getName().compareToIgnoreCase(bean2.getName());
				}
			});

		} catch (ViServiceException e) {
			// On a service failure groups keeps whatever it held before, and an error naming the
			// groups resource is shown.
			_logger.severe("Error fetching groups", e);
			ViNimbulatenancymanagementUtil.showErrorMessage(e,
					"USER_MANAGEMENT_RESOURCES_FETCH_ERROR",
					ViNimbulatenancymanagementUtil
							.getStringFromResourceBundle("USER_MANAGEMENT_GROUPS"));
		}
	}

  public QueryDescriptor getQueryDescriptor ()
  {
    return currentDescriptor;
  }

  public List<Group> getFilteredGroups ()
  {
    return filteredGroups;
  }

  /**
   * Applies the table's query-by-example filter to the full list. A null result from processQuery
   * resets the view to every group instead of leaving the table without a list.
   */
  public void processTableFilter (QueryEvent qe)
  {
    filteredGroups = qbeImpl.processQuery(qe, groups);
    if (filteredGroups == null)
      resetGroupsList();
  }

  public void resetGroupsList ()
  {
    filteredGroups = groups;
  }

  /**
   * delete a group with given name
   * @param groupName
   */
  public void deleteGroup (String groupName)
  {
    // Builds the same credential, connection and context as fetchGroupList, then deletes groupName
    // through the GroupManager. It does not change groups; the caller removes the row after
    // checking isDeleteSuc.
    ViCredential credential = null;
    
    try
    {
      credential = ViServiceUtil.getCredentialsFromTargetConnectionPool(targetName, targetType);
    } 
    catch (Exception e)
    {
      _logger.info("Cannot get Nimbula credentials from target connection pool.", new Object[]{e});
      String message = ViNimbulatenancymanagementUtil.getViNimbulaTenancyMgmtUIMsg("CRED_FETCH_FROM_TARGRET_CONN_POOL_ERROR");
      AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, message, message, true);    
    }
    Connection              conn = null;
    try{
      EMSecurityContext.getSecurityContext();
      conn = EMSecurityContext.getConnection();
    }  
    catch(Exception e) {
      _logger.severe("Failed getting the connection",e);
    }
    nimbulaTarget = new EMTarget(targetName, targetType);
    VirtualizationContext context = new VirtualizationContext(conn,nimbulaTarget,credential);
    TenancyManagerFactory factory = TenancyManagerFactory.getInstance();
    GroupManager groupManager = null;
    try {
      groupManager = factory.getGroupManager ();
      groupManager.deleteGroup (context, groupName);
      setDeleteSuc(true);
      String successMsg = ViNimbulatenancymanagementUtil.getStringFromResourceBundle("GROUP_MANAGEMENT_DELETE_GROUP_SUCCESS");
      // The success text is filled with the selected group's name, not groupName, so a selection
      // must exist when this runs.
      String formattedMessage = MessageFormat.format(successMsg, getSelectedGroup().getName());
      AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.CONFIRMATION, formattedMessage, formattedMessage, true);
    } catch (ViServiceException e) {
      _logger.info("Unable to delete the Group",new Object[]{e});
      String msg = ViNimbulatenancymanagementUtil.getStringFromResourceBundle("GROUP_MANAGEMENT_DELETE_GROUP_ERROR");
      String formattedMessage = null;
      // A missing root cause message is replaced by an empty string so the placeholder in the
      // error text is still filled.
      if(e.getRootCauseMessage() == null)
        formattedMessage = MessageFormat.format(msg, "");
      else
        formattedMessage = MessageFormat.format(msg, e.getRootCauseMessage());
      AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, formattedMessage, formattedMessage, false);
    }
  }

  public List<Group> getGroupList()
  {
    return groups;
  }
  
  /**
   * Counts the rows currently shown and returns 0 when no list has been set.
   */
  public int getGroupListSize ()
  {
    if (null != filteredGroups)
    {
      return filteredGroups.size();
    }
    else
    {
      return 0;
    }
  }

  public void setTargetName(String targetName)
  {
    this.targetName = targetName;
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

  public void setSelectorMode(String selectorMode)
  {
    this.selectorMode = selectorMode;
  }

  public String getSelectorMode()
  {
    return selectorMode;
  }

  public void setGroupSelectorBean(GroupSelectorBean groupSelectorBean)
  {
    this.groupSelectorBean = groupSelectorBean;
  }

  public GroupSelectorBean getGroupSelectorBean()
  {
    return groupSelectorBean;
  }

  public void setSelectedGroup(Group selectedGroup)
  {
    this.selectedGroup = selectedGroup;
  }

  public Group getSelectedGroup()
  {
    return selectedGroup;
  }
  
  /**
   * Reads the name from the selected Group, not from the selectedGroupName field; that field is
   * read back through getFilteredSelectedGroupName.
   */
  public String getSelectedGroupName()
  {
    if (selectedGroup != null)
    {
      return selectedGroup.getName();
    }
    else
    {
      _logger.info("The selected group is null", new Object[] {});
      return null;
    }
  }
  
  /**
   * Selector mode is on only when the stored string equals true exactly; any other value,
   * including null, means normal mode.
   */
  public boolean isSelectorMode()
  {
    return "true".equals(selectorMode);
  }
  
  /**
   * Multi-select is off when no selector bean was supplied.
   */
  public boolean isMultiSelectEnalbled()
  {
    if(groupSelectorBean != null)
      return groupSelectorBean.getMultiSelect();
    return false;
  }

  /**
   * Fills the confirmation text with the selected group's name, so a selection must exist.
   */
  public String getDeleteGroupMessage()
  {
    String deleteMessage = ViNimbulatenancymanagementUtil.getStringFromResourceBundle("GROUP_MANAGEMENT_DELETE_CONFIRM");
    return MessageFormat.format(deleteMessage, getSelectedGroup().getName());
  }

  public void setDeleteSuc(boolean deleteSuc)
  {
    this.deleteSuc = deleteSuc;
  }

  public boolean isDeleteSuc()
  {
    return deleteSuc;
  }
  
  /**
   * Sorts the selected group's member list in place by name ignoring case and returns that same
   * list; selectedGroup must be set first.
   */
  public List<User> getSelectedGroupUserMembersList()
  {
    List<User> retUserList = selectedGroup.getMembers();
    Collections.sort(retUserList, new Comparator<User>() {
         public int compare(User bean1, User bean2) {
           return bean1.getName().compareToIgnoreCase(bean2.getName());}});
    return retUserList;
  }

  public void setSelectedGroupName(String selectedGroupName)
  {
    this.selectedGroupName = selectedGroupName;
  }

  public String getFilteredSelectedGroupName()
  {
    return selectedGroupName;
  }

  public void setPreferredCredentialsValid(boolean preferredCredentialsSet)
  {
    this.preferredCredentialsValid = preferredCredentialsSet;
  }

  public boolean isPreferredCredentialsValid()
  {
    return preferredCredentialsValid;
  }

  public void setHasCreateGroupPrivilege(boolean hasCreateGroupPrivilege)
  {
    this.hasCreateGroupPrivilege = hasCreateGroupPrivilege;
  }

  public boolean isHasCreateGroupPrivilege()
  {
    return hasCreateGroupPrivilege;
  }

  public void setHasEditGroupPrivilege(boolean hasEditGroupPrivilege)
  {
    this.hasEditGroupPrivilege = hasEditGroupPrivilege;
  }

  public boolean isHasEditGroupPrivilege()
  {
    return hasEditGroupPrivilege;
  }

  public void setHasDeleteGroupPrivilege(boolean hasDeleteGroupPrivilege)
  {
    this.hasDeleteGroupPrivilege = hasDeleteGroupPrivilege;
  }

  public boolean isHasDeleteGroupPrivilege()
  {
    return hasDeleteGroupPrivilege;
  }
  
}

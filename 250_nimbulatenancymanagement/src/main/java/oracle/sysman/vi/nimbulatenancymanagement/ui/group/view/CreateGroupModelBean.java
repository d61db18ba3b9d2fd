/*
 * Backs the page that creates a group, or edits one, on a Nimbula target. initializeData checks
 * the preferred credentials and then fetches the selected group live. In edit mode it takes that
 * group's name as parentName and reloads its members into userList; in create mode the selected
 * group's name becomes the parent of the new group. CreateGroupViewBean then adds users to
 * userList and removes them from it. processCreateUpdate sends the member names to updateGroup, or
 * to addGroup under the name parentName/groupName, and sets createSuc when the call succeeds.
 * Mode, target name, target type and selected group name are read by initializeData, so they need
 * to be set before it runs.
 */
package oracle.sysman.vi.nimbulatenancymanagement.ui.group.view;

import java.sql.Connection;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.sysman.emInternalSDK.vi.service.ViServiceException;
import oracle.sysman.emInternalSDK.vi.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vi.service.common.EMTarget;
import oracle.sysman.emInternalSDK.vi.service.common.ViCredential;
import oracle.sysman.emInternalSDK.vi.service.tenancy.api.Group;
import oracle.sysman.emInternalSDK.vi.service.tenancy.api.GroupManager;
import oracle.sysman.emInternalSDK.vi.service.tenancy.api.TenancyManagerFactory;
import oracle.sysman.emInternalSDK.vi.service.tenancy.api.User;
import oracle.sysman.emInternalSDK.vi.service.tenancy.api.UserManager;
import oracle.sysman.emSDK.model.EMObject;
import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vi.nimbulatenancymanagement.model.ViewParam;
import oracle.sysman.vi.nimbulatenancymanagement.ui.util.ViNimbulatenancymanagementUtil;
import oracle.sysman.vi.service.util.ViServiceUtil;

/**
 * CreateGroup composite view model bean.
 */
public class CreateGroupModelBean extends EMObject {

    private static final Logger _logger = Logger.getLogger(CreateGroupModelBean.class);
    private String parentName;
    private String groupName;
    private String description;
    private Group selectedGroup;
    private String mode;
    private String targetName;
    private String targetType;
    /**
     * The view that CreateGroupViewBean returns to on cancel or after a successful save; filled
     * from the inter-page params in initializeData.
     */
    private ViewParam previousViewParam;
    private EMTarget nimbulaTarget;
    /**
     * Turned on and off by the view bean's table selection handler and turned off again after a
     * removal.
     */
    private boolean enableRemoveButton = false;
    /**
     * Bound table; removeGroupListener clears its selected row keys after removing users.
     */
    private RichTable userTable;
    private String pageHeader;
    private String selectedGroupName;
    /**
     * Members shown on the page and sent as the full member list on save. It starts empty, so in
     * create mode it holds only the users added through addUsersToList.
     */
    private List<User> userList = new ArrayList<User>();
    /**
     * Rows currently selected in the user table; the view bean sets this to null when nothing is
     * selected.
     */
    private List<User> selectedUsersToRemove = new ArrayList<User>();
    /**
     * Set to true only after addGroup or updateGroup returns without an exception; this class
     * never sets it back to false, though the view bean does when a credential check fails.
     */
    private boolean createSuc = false;
    /**
     * Defaults to false until initializeData or the view bean sets it.
     */
    private boolean preferredCredentialsValid;

    /**
     * Runs in three stages, and each stage can end the setup early: credential check, live group
     * fetch, then mode-specific setup. A thrown validation shows the "invalid" dialog and returns
     * at once. A false result shows the "missing" dialog from the else branch. Only valid
     * credentials lead to the group fetch.
     */
    public void initializeData() {
        // get viewdata
        InterPageMessageBean ipmBean = InterPageMessageBean.getCurrentInstance();
        // Read before the credential check, so cancel can still navigate back even when the rest
        // of the setup is skipped.
        this.setPreviousViewParam((ViewParam) ipmBean.getParams().get("PREVIOUS_VIEW_PARAM"));
        try {
            this.setPreferredCredentialsValid(ViServiceUtil.validateNimbulaCredentials(this.getTargetName(),
                    this.getTargetType()));
        } catch (Exception e) {
            this.setPreferredCredentialsValid(false);
            _logger.info("Provided Nimbula credentials are not valid.",
                    new Object[] { e });
            String message = ViNimbulatenancymanagementUtil
                    .getViNimbulaTenancyMgmtUIMsg("USER_MANAGEMENT_NIMBULA_PREFERRED_CREDS_INVALID_MSG");
            AdfUtil.showMessageDialog(oracle.sysman.emSDK.view.util.AdfUtil.MESSAGE_TYPE.ERROR, message, message, true);
            // Returning here keeps the "missing credentials" dialog in the else branch from being
            // shown as well.
            return;
        }
        if (this.isPreferredCredentialsValid()) {
            // if selected group, get it from live call
            try {
                // A ViServiceException from the fetch skips all the mode-specific setup below.
                // selectedGroup then keeps its earlier value, userList stays as it was and
                // parentName stays unset.
                setSelectedGroup(getGroupByLiveCall(this.getSelectedGroupName()));
                if (isEditMode()) {
                    if (selectedGroup != null) {
                        // edit
                        parentName = selectedGroup.getName();
                        // Members are reduced to names and fetched again one by one, so userList
                        // holds fresh User objects; if a lookup fails, the group's own members are kept.
                        List<User> members = selectedGroup.getMembers();
                        userList = getUserListByLiveCall(getUserStringList(members));
                        if (userList == null) {
                            // A new ArrayList gives userList its own modifiable list, so later
                            // adds and removes on the page work on that list and not on the one
                            // returned by getMembers.
                            userList = members == null ? new ArrayList<User>() : new ArrayList<User>(members);
                        }
                    }
                } else {
                    // create
                    if (selectedGroup != null) {
                        // the selected group becomes the parent of the new group
                        parentName = selectedGroup.getName();
                    }
                }
            } catch (ViServiceException e) {
                _logger.severe("Unable to fetch the group", e);
                // The error dialog is filled with the localized word for a single group and the
                // name that was requested.
                ViNimbulatenancymanagementUtil.showErrorMessage(
                        e,
                        "USER_MANAGEMENT_SELECTED_RESOURCE_FETCH_ERROR",
                        ViNimbulatenancymanagementUtil.getStringFromResourceBundle("USER_MANAGEMENT_SINGLE_GROUP"),
                        this.getSelectedGroupName());
            }
        } else {
            // Preferred credentials for the user not available
            String message = java.text.MessageFormat.format(ViNimbulatenancymanagementUtil
                    .getStringFromResourceBundle("USER_MANAGEMENT_NIMBULA_PREFERRED_CREDS_MISSING_MSG"), this.getTargetName());
            // Reached only when validation returned false without throwing; the target name is put
            // into the {0} slot of the message.
            AdfUtil.showMessageDialog(oracle.sysman.emSDK.view.util.AdfUtil.MESSAGE_TYPE.ERROR, message, message, true);
        }
    }

    /**
     * This method should be called to create/update a Group based on the user inputs
     */
    public void processCreateUpdate() {
        // A failure to get credentials shows a dialog but does not stop the save; the context is
        // then built with a null credential.
        ViCredential credential = null;
        try {
            credential = ViServiceUtil.getCredentialsFromTargetConnectionPool(targetName, targetType);
        } catch (Exception e) {
            _logger.info("Cannot get Nimbula credentials from target connection pool.", new Object[] { e });
            String message = ViNimbulatenancymanagementUtil.getViNimbulaTenancyMgmtUIMsg("CRED_FETCH_FROM_TARGRET_CONN_POOL_ERROR");
            AdfUtil.showMessageDialog(oracle.sysman.emSDK.view.util.AdfUtil.MESSAGE_TYPE.ERROR, message, message, true);
        }
        Connection conn = null;
        // A failure to get a connection is only logged; conn stays null and is still passed into
        // the VirtualizationContext.
        try {
            EMSecurityContext.getSecurityContext();
            conn = EMSecurityContext.getConnection();
        } catch (Exception e) {
            _logger.severe("Failed getting the connection", e);
        }
        // Overwrites the field on every save, whatever earlier value it held.
        nimbulaTarget = new EMTarget(targetName, targetType);
        VirtualizationContext context = new VirtualizationContext(conn, nimbulaTarget, credential);
        TenancyManagerFactory factory = TenancyManagerFactory.getInstance();
        GroupManager groupManager = null;
        try {
            groupManager = factory.getGroupManager();
            if (isEditMode()) {
                // The current userList replaces the group's member list. The name and description
                // come from selectedGroup, which setDescription updates in edit mode.
                List<String> userStringList = getUserStringList(userList);
                groupManager.updateGroup(context, selectedGroup.getName(), selectedGroup.getDescription(), userStringList);
                setCreateSuc(true);
                String successMsg = ViNimbulatenancymanagementUtil
                        .getStringFromResourceBundle("GROUP_MANAGEMENT_UPDATE_GROUP_SUCCESS");
                String formattedMessage = MessageFormat.format(successMsg, selectedGroup.getName());
                AdfUtil.showMessageDialog(
                        oracle.sysman.emSDK.view.util.AdfUtil.MESSAGE_TYPE.CONFIRMATION,
                        formattedMessage,
                        formattedMessage,
                        true);
            } else {
                List<String> userStringList = getUserStringList(userList);
                // The new group's full name is parent plus "/" plus the entered name. For example,
                // parent "/root/dev" and name "qa" give "/root/dev/qa".
                groupManager.addGroup(context, getFormedName(), description, userStringList);
                setCreateSuc(true);
                String successMsg = ViNimbulatenancymanagementUtil
                        .getStringFromResourceBundle("GROUP_MANAGEMENT_CREATE_GROUP_SUCCESS");
                String formattedMessage = MessageFormat.format(successMsg, getFormedName());
                AdfUtil.showMessageDialog(
                        oracle.sysman.emSDK.view.util.AdfUtil.MESSAGE_TYPE.CONFIRMATION,
                        formattedMessage,
                        formattedMessage,
                        true);
            }
        } catch (ViServiceException e) {
            // Used as the {0} text of the error message when the exception carries no root cause
            // message.
            String checkLogFileMsg = ViNimbulatenancymanagementUtil
                    .getViNimbulaTenancyMgmtUIMsg("CHECK_LOG_FOR_DETAILS_MESSAGE");
            if (isEditMode()) {
                _logger.severe("Unable to update the Group", e);
                String msg = ViNimbulatenancymanagementUtil.getStringFromResourceBundle("GROUP_MANAGEMENT_UPDATE_GROUP_ERROR");
                String formattedMessage = null;
                // The root cause message, when present, fills {0} so the dialog shows the
                // service's reason; otherwise the dialog points to the log.
                if (e.getRootCauseMessage() == null) {
                    formattedMessage = MessageFormat.format(msg, checkLogFileMsg);
                } else {
                    formattedMessage = MessageFormat.format(msg, e.getRootCauseMessage());
                }
                AdfUtil.showMessageDialog(
                        oracle.sysman.emSDK.view.util.AdfUtil.MESSAGE_TYPE.ERROR,
                        formattedMessage,
                        formattedMessage,
                        false);
            } else {
                _logger.severe("Unable to create the Group", e);
                String msg = ViNimbulatenancymanagementUtil.getStringFromResourceBundle("GROUP_MANAGEMENT_CREATE_GROUP_ERROR");
                String formattedMessage = null;
                if (e.getRootCauseMessage() == null) {
                    formattedMessage = MessageFormat.format(msg, checkLogFileMsg);
                } else {
                    formattedMessage = MessageFormat.format(msg, e.getRootCauseMessage());
                }
                AdfUtil.showMessageDialog(
                        oracle.sysman.emSDK.view.util.AdfUtil.MESSAGE_TYPE.ERROR,
                        formattedMessage,
                        formattedMessage,
                        false);
            }
        }
    }

    /**
     * @param users
     */
    public void addUsersToList(List<User> users) {
        // Appends to the existing list without checking for duplicates, so a user that is already
        // listed is added again. A null or empty list, and any null entries, are skipped.
        if (users != null && !users.isEmpty()) {
            for (User user : users) {
                if (user != null) {
                    userList.add(user);
                }
            }
        }
    }

    /**
     * Returns the names of the given users.
     */
    private List<String> getUserStringList(List<User> users) {
        // A null or empty input gives an immutable empty list, which callers only read. For
        // example, users u1, null, u2 give the names "u1" and "u2".
        List<String> userStringList = Collections.emptyList();
        if (users != null && !users.isEmpty()) {
            userStringList = new ArrayList<String>();
            for (User user : users) {
                if (user != null) {
                    userStringList.add(user.getName());
                }
            }
        }
        return userStringList;
    }

    /**
     * Stops at the first failing lookup and returns null, so a partial list is never returned.
     */
    private List<User> getUserListByLiveCall(List<String> userNames) {
        // This local list shadows the field of the same name; only the caller assigns the result
        // to the field.
        List<User> userList = new ArrayList<User>();
        ViCredential credential = null;
        try {
            // As in processCreateUpdate, a failure here only shows a dialog, and the lookups go
            // ahead with a null credential.
            credential = ViServiceUtil.getCredentialsFromTargetConnectionPool(targetName, targetType);
        } catch (Exception e) {
            _logger.info("Cannot get Nimbula credentials from target connection pool.", new Object[] { e });
            String message = ViNimbulatenancymanagementUtil.getViNimbulaTenancyMgmtUIMsg("CRED_FETCH_FROM_TARGRET_CONN_POOL_ERROR");
            AdfUtil.showMessageDialog(oracle.sysman.emSDK.view.util.AdfUtil.MESSAGE_TYPE.ERROR, message, message, true);
        }
        EMTarget nimbulaTarget = new EMTarget(getTargetName(), getTargetType());
        VirtualizationContext context = new VirtualizationContext(getConnection(), nimbulaTarget, credential);
        TenancyManagerFactory factory = TenancyManagerFactory.getInstance();
        UserManager userManager = null;
        User user = null;
        try {
            userManager = factory.getUserManager();
            // No names means no lookups and an empty list, not null. A group without members
            // therefore ends with an empty userList.
            if (userNames != null && !userNames.isEmpty()) {
                for (String username : userNames) {
                    user = userManager.getUser(context, username);
                    userList.add(user);
                }
            }
        } catch (ViServiceException e) {
            _logger.severe("Unable to fetch all the userinfo", e);
            return null;
        }
        return userList;
    }

    /**
     * Any ViServiceException from the manager or from getGroup is passed on to initializeData. A
     * failure to get credentials only shows a dialog before the call is made.
     */
    private Group getGroupByLiveCall(String groupName) throws ViServiceException {
        ViCredential credential = null;
        try {
            credential = ViServiceUtil.getCredentialsFromTargetConnectionPool(targetName, targetType);
        } catch (Exception e) {
            _logger.info("Cannot get Nimbula credentials from target connection pool.", new Object[] { e });
            String message = ViNimbulatenancymanagementUtil.getViNimbulaTenancyMgmtUIMsg("CRED_FETCH_FROM_TARGRET_CONN_POOL_ERROR");
            AdfUtil.showMessageDialog(oracle.sysman.emSDK.view.util.AdfUtil.MESSAGE_TYPE.ERROR, message, message, true);
        }
        EMTarget nimbulaTarget = new EMTarget(getTargetName(), getTargetType());
        VirtualizationContext context = new VirtualizationContext(getConnection(), nimbulaTarget, credential);
        TenancyManagerFactory factory = TenancyManagerFactory.getInstance();
        GroupManager groupManager = null;
        Group group = null;
        groupManager = factory.getGroupManager();
        group = groupManager.getGroup(context, groupName);
        return group;
    }

    /**
     * Return the page header that should be used for the view, based on the mode.
     * @return String
     **/
    public String getPageHeader() {
        if (isEditMode()) {
            pageHeader = ViNimbulatenancymanagementUtil.getStringFromResourceBundle("GROUP_EDIT_HDR");
        } else {
            pageHeader = ViNimbulatenancymanagementUtil.getStringFromResourceBundle("GROUP_CREATE_HDR");
        }
        return pageHeader;
    }

    /**
     * @return the full group name, formed from the parent name and the group name
     */
    private String getFormedName() {
        return parentName + "/" + groupName;
    }

    /**
     * @return the userList
     */
    public List<User> getUserList() {
        return this.userList;
    }

    /**
     * @return the size of user Table
     */
    public int getUserListSize() {
        return this.userList.size();
    }

    /**
     * @return the parentName
     */
    public String getParentName() {
        return parentName;
    }

    /**
     * @param groupName the groupName to set
     */
    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    /**
     * @return the groupName
     */
    public String getGroupName() {
        return groupName;
    }

    /**
     * @param description the description to set
     */
    public void setDescription(String description) {
        // In edit mode the text is written into selectedGroup, which updateGroup sends; the
        // description field is changed only in create mode.
        if (isEditMode()) {
            selectedGroup.setDescription(description);
        } else {
            this.description = description;
        }
    }

    /**
     * @return the description
     */
    public String getDescription() {
        if (isEditMode()) {
            // Returns null in edit mode before a group has been fetched.
            return (selectedGroup == null ? null : selectedGroup.getDescription());
        }
        return this.description;
    }

    /**
     * @param mode the mode to set
     */
    public void setMode(String mode) {
        this.mode = mode;
    }

    /**
     * @return the mode
     */
    public String getMode() {
        return mode;
    }

    /**
     * @param selectedGroup the selectedGroup to set
     */
    public void setSelectedGroup(Group selectedGroup) {
        this.selectedGroup = selectedGroup;
    }

    /**
     * @return the selectedGroup
     */
    public Group getSelectedGroup() {
        return selectedGroup;
    }

    /**
     * @param selectedGroupName the selectedGroupName to set
     */
    public void setSelectedGroupName(String selectedGroupName) {
        this.selectedGroupName = selectedGroupName;
    }

    /**
     * @return the selectedGroupName
     */
    public String getSelectedGroupName() {
        return selectedGroupName;
    }

    /**
     * @param targetName the targetName to set
     */
    public void setTargetName(String targetName) {
        this.targetName = targetName;
    }

    /**
     * @return the targetName
     */
    @Override
    public String getTargetName() {
        return targetName;
    }

    /**
     * @param targetType the targetType to set
     */
    public void setTargetType(String targetType) {
        this.targetType = targetType;
    }

    /**
     * @return the targetType
     */
    @Override
    public String getTargetType() {
        return targetType;
    }

    /**
     * Returns true if the mode is 'edit'
     * @return
     */
    public boolean isEditMode() {
        // The check is exact and case-sensitive; null or any other value counts as create mode.
        return "edit".equals(mode);
    }

    /**
     * Sets the previous view param
     * @param previous
     */
    public void setPreviousViewParam(ViewParam previous) {
        this.previousViewParam = previous;
    }

    /**
     * Returns the previous view param
     * @return
     */
    public ViewParam getPreviousViewParam() {
        return previousViewParam;
    }

    /**
     * @param selectedUsersToRemove the selectedUsersToRemove to set
     */
    public void setSelectedUsersToRemove(List<User> selectedUsersToRemove) {
        this.selectedUsersToRemove = selectedUsersToRemove;
    }

    /**
     * @return the selectedUsersToRemove
     */
    public List<User> getSelectedUsersToRemove() {
        return selectedUsersToRemove;
    }

    /**
     * @param enableRemoveButton the enableRemoveButton to set
     */
    public void setEnableRemoveButton(boolean enableRemoveButton) {
        this.enableRemoveButton = enableRemoveButton;
    }

    /**
     * @return the enableRemoveButton
     */
    public boolean getEnableRemoveButton() {
        return enableRemoveButton;
    }

    /**
     * @param userTable the userTable to set
     */
    public void setUserTable(RichTable userTable) {
        this.userTable = userTable;
    }

    /**
     * @return the userTable
     */
    public RichTable getUserTable() {
        return this.userTable;
    }

    /**
     * Get parameter for multiSelect mode from group creation/edit page.
     * @return
     */
    public Boolean getMultiSelectParamForSubjectSelector() {
        // Always true, so the subject selector opened from this page lets the user pick several
        // users.
        return true;
    }

    /**
     * @param createSuc the createSuc to set
     */
    public void setCreateSuc(boolean createSuc) {
        this.createSuc = createSuc;
    }

    /**
     * @return the createSuc
     */
    public boolean isCreateSuc() {
        return createSuc;
    }

    /**
     * @param preferredCredentialsValid the preferredCredentialsValid to set
     */
    public void setPreferredCredentialsValid(boolean preferredCredentialsValid) {
        this.preferredCredentialsValid = preferredCredentialsValid;
    }

    /**
     * @return the preferredCredentialsValid
     */
    public boolean isPreferredCredentialsValid() {
        return preferredCredentialsValid;
    }

}

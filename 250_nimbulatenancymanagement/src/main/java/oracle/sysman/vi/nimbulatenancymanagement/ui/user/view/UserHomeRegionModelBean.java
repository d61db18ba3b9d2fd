/*
 * Holds the state behind a Users page for one target: it loads users through a UserManager, keeps
 * the full name-sorted list and the rows currently shown, and exposes selection, privilege and
 * dialog-size values to the page. regionPreTask is the entry point: while initModel is true it
 * wipes every field with clearVars and then calls initializeData. initializeData copies the
 * non-null inputs, computes three privilege flags and the Exalogic flag, and then calls
 * initializeUserList. initializeUserList fetches users only when preferred credentials are valid,
 * and it builds the QBE filter that processTableFilter later runs over userList. deleteUser
 * reports its outcome through deleteSuc, which callers read afterwards.
 */
package oracle.sysman.vi.nimbulatenancymanagement.ui.user.view;

import java.sql.Connection;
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
import oracle.sysman.emInternalSDK.vi.service.tenancy.api.TenancyManagerFactory;
import oracle.sysman.emInternalSDK.vi.service.tenancy.api.User;
import oracle.sysman.emInternalSDK.vi.service.tenancy.api.UserManager;
import oracle.sysman.emInternalSDK.vi.service.util.SdkViTargetUtil;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vi.nimbulatenancymanagement.ui.group.beans.UserSelectorBean;
import oracle.sysman.vi.nimbulatenancymanagement.ui.util.CustomQueryDescriptor;
import oracle.sysman.vi.nimbulatenancymanagement.ui.util.QBEImpl;
import oracle.sysman.vi.nimbulatenancymanagement.ui.util.ViNimbulatenancymanagementUtil;
import oracle.sysman.vi.service.util.ViServiceUtil;

import org.apache.myfaces.trinidad.model.RowKeyPropertyModel;

/**
 * User Home Bean class acts as a model for Users page.
 * The members of this class hold information about user related attributes and drives the logic of Users page.
 */
public class UserHomeRegionModelBean
{
	/** logger */
	private static final Logger _logger = Logger.getLogger(UserHomeRegionModelBean.class);

	/**
	 * Defaults to true, so the first regionPreTask call rebuilds the model; when it is false the
	 * existing data is reused as is.
	 */
	private boolean initModel = true;

	/**
	 * Full user list, sorted by name ignoring case. It is null until a fetch runs with valid
	 * credentials, and clearVars resets it to null; the QBE filter is built over this list.
	 */
	private java.util.List<User> userList;
	
	/**
	 * Rows the table shows. After a fetch it is the very same list object as userList, and after
	 * filtering it is the QBE result.
	 */
	private List<User> filteredUsers = new ArrayList<User>();
	
	/**
	 * Rows are keyed by their "name" property, so a table selection key is a user name.
	 */
	private RowKeyPropertyModel userTableModel;

	private QBEImpl qbeImpl;

	/** query descriptor for Query By Example (QBE) support */
	private QueryDescriptor queryDescriptor;

	private String targetName;

	private String targetType;
	
	private UserSelectorBean userSelectorBean;
	
	/**
	 * Kept as a string; isSelectorMode treats only the exact value "true" as selector mode.
	 */
	private String selectorMode;

	/**
	 * When set and no customer name is set, the fetch loads only this one user.
	 */
	private String filteredSelectedUserName;

	/**
	 * initializeData sets this to true when no value is passed; when false no fetch happens and
	 * userTableModel stays null.
	 */
	private boolean preferredCredentialsValid;
	
	private boolean iaasMode;

	/**
	 * Takes precedence over filteredSelectedUserName when choosing which users to fetch.
	 */
	private String filteredCustomerName;
	
	private User selectedUser;

	private String selectedUserName;

	private boolean deleteSuc = false;

	/**
	 * Stays false when the Exalogic lookup throws.
	 */
	private boolean exalogicNimbula;

	private String createEditUserDialogWidth;

	private String createEditUserDialogHeight;

	private static final String INVOKING_APPLICATION_NIMBULA = "NIMBULA";

	private static final String INIT_MODEL = "init_model";

	private static final String NO_INIT_MODEL = "no_init_model";

	private boolean hasCreateUserPrivilege;

	private boolean hasEditUserPrivilege;

	private boolean hasDeleteUserPrivilege;
	
	/**
	 * Resets every field except initModel, so a rebuild starts from defaults. filteredUsers is
	 * emptied in place rather than set to null, so getUserListSize still works when no fetch
	 * follows.
	 */
	public void clearVars()
	{
		this.userList = null;
		this.filteredUsers.clear();
		this.userTableModel = null;
		this.qbeImpl = null;
		this.queryDescriptor = null;
		this.targetName = null;
		this.targetType = null;
		this.userSelectorBean = null;
		this.selectorMode = null;
		this.filteredSelectedUserName = null;
		this.preferredCredentialsValid = false;
		this.iaasMode = false;
		this.filteredCustomerName = null;
		this.selectedUser = null;
		this.selectedUserName = null;
		this.deleteSuc = false;
		this.exalogicNimbula = false;
		this.createEditUserDialogWidth = null;
		this.createEditUserDialogHeight = null;
		this.hasCreateUserPrivilege = false;
		this.hasEditUserPrivilege = false;
		this.hasDeleteUserPrivilege = false;
	}

	/**
	 * Returns INIT_MODEL after a full rebuild or NO_INIT_MODEL when data is reused; it does not
	 * change initModel itself.
	 */
	public String regionPreTask(final String passedTargetName, final String passedTargetType, 
			final String passedSelectorMode, final Object passedUserSelectorBean,
			final String passedSelectedUserName, final Boolean passedPreferredCredentialSet,
			final Boolean passedIaasMode, final String passedCustomerName)
	{
		// When initModel is set, initialize the users table data, otherwise reuse the existing data
		if (this.initModel) {
			clearVars();
			initializeData(passedTargetName, passedTargetType, passedSelectorMode, 
					passedUserSelectorBean, passedSelectedUserName, passedPreferredCredentialSet, passedIaasMode,
					passedCustomerName);
			return INIT_MODEL;
		}
		else {
			return NO_INIT_MODEL;
		}
	}

	/**
	 * A null argument leaves the cleared field as it is. The privilege checks use the passed name
	 * and type directly, not the fields.
	 */
	public void initializeData(final String passedTargetName, final String passedTargetType, 
			final String passedSelectorMode, final Object passedUserSelectorBean,
			final String passedSelectedUserName, final Boolean passedPreferredCredentialsSet,
			final Boolean PassedIaasMode, final String passedCustomerName)
	{
		if (passedTargetName != null) {
			this.setTargetName(passedTargetName);
		}
		
		if (passedTargetType != null) {
			this.setTargetType(passedTargetType);
		}

		// A null value is treated as valid credentials, so a caller that passes nothing still gets
		// a fetch.
		if (passedPreferredCredentialsSet != null) {
			this.setPreferredCredentialsValid(passedPreferredCredentialsSet);
		} else {
			this.setPreferredCredentialsValid(true);
		}

		if (PassedIaasMode != null) {
			this.setIaasMode(PassedIaasMode);
		}
		
		if (passedSelectorMode != null) {
			this.setSelectorMode(passedSelectorMode);
		}
		
		if (passedUserSelectorBean != null) {
			this.userSelectorBean = (UserSelectorBean) passedUserSelectorBean;
		}
		
		if (passedSelectedUserName != null) {
			this.setFilteredSelectedUserName(passedSelectedUserName);
		}

		this.setHasCreateUserPrivilege(ViNimbulatenancymanagementUtil.checkHasPrivilege(
				passedTargetName, passedTargetType, PrivilegeManager.ViAction.CREATE_USER));
		this.setHasEditUserPrivilege(ViNimbulatenancymanagementUtil.checkHasPrivilege(
				passedTargetName, passedTargetType, PrivilegeManager.ViAction.EDIT_USER));
		this.setHasDeleteUserPrivilege(ViNimbulatenancymanagementUtil.checkHasPrivilege(
				passedTargetName, passedTargetType, PrivilegeManager.ViAction.DELETE_USER));

		if (passedCustomerName != null) {
			this.setFilteredCustomerName(passedCustomerName);
		}

		// A failure here is logged only and does not stop the user list from loading.
		try {
			exalogicNimbula = SdkViTargetUtil.isManagedByExalogic(
					ViNimbulatenancymanagementUtil.getConnection(), this.getTargetName());
		} catch (Exception e) {
			_logger.warning("Exception while retrieving IsExalogic property for Nimbula Site", e);
		}
		
		// Runs last because fetchUserList reads targetName, targetType and both filter fields set
		// above.
		this.initializeUserList();
	}

	public void initializeUserList()
	{
		
		// When credentials are invalid, userList is left as it is (null after clearVars), and the
		// QBE filter is then built over that value.
		if (this.isPreferredCredentialsValid()) {
			userList = new ArrayList<User>();
			// Fresh lists are needed because the single-user branch of the fetch appends to
			// userList instead of replacing it.
			this.filteredUsers = new ArrayList<User>();
			this.fetchUserList();
			// Built after the fetch so it wraps the list the fetch assigned; if the fetch failed,
			// it wraps the empty list created above.
			this.userTableModel = new RowKeyPropertyModel(this.filteredUsers, "name");
		}

		// The descriptor and QBE helper are rebuilt on every call, so any earlier filter criteria
		// are dropped.
		this.queryDescriptor = new CustomQueryDescriptor();
		this.qbeImpl = new QBEImpl<User>(userList, this.queryDescriptor);

	}
 
	/**
	 * Builds a VirtualizationContext from the connection, the target and its credential, runs one
	 * of three user queries, and sorts the result.
	 */
	private void fetchUserList()
	{
		Connection conn = null;
		// If this fails, the error is logged and conn stays null but is still passed into the
		// context.
		try {
			EMSecurityContext.getSecurityContext();
			conn = EMSecurityContext.getConnection();
		} catch (Exception e) {
			_logger.severe("Failed getting the connection", e);
		}

		ViCredential credential = null;
		// If this fails, an error dialog is shown, but the method goes on with a null credential.
		try {	
			credential = ViServiceUtil.getCredentialsFromTargetConnectionPool(this.targetName, this.targetType);				
		} catch (Exception e) {
	        _logger.info("Cannot get Nimbula credentials from target connection pool.", new Object[] { e });
	        String message = ViNimbulatenancymanagementUtil.getViNimbulaTenancyMgmtUIMsg("CRED_FETCH_FROM_TARGRET_CONN_POOL_ERROR");
			AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR ,message, message, true);
		}

		EMTarget nimbulaTarget = new EMTarget(this.targetName, this.targetType);

		VirtualizationContext context = new VirtualizationContext(conn, 
					nimbulaTarget, INVOKING_APPLICATION_NIMBULA, credential);

		TenancyManagerFactory factory = TenancyManagerFactory.getInstance();
		UserManager userManager = null;
		
		try {
			userManager = factory.getUserManager();
			
			// Example: customer "c1" and user "u1" both set gives listUsers(context, "c1"); only
			// "u1" set gives getUser for "u1", appended to the empty list from initializeUserList;
			// neither set lists all users visible to the current user.
			if (filteredCustomerName != null) {
				this.userList = userManager.listUsers(context, filteredCustomerName);
			} else if (filteredSelectedUserName != null) {
				User displayUser = userManager.getUser(context, filteredSelectedUserName);			
				this.userList.add(displayUser);
			} else {
				this.userList = userManager.listAllUsersForUser(context);
			}

			// Sorts in place, so the list held in userList is reordered; for example "alice",
			// "Bob", "carl" keep that order because case is ignored.
			Collections.sort(this.userList, new Comparator<User>() {
				@Override
				public int compare(final User bean1, final User bean2)
				{
					return bean1.getName().compareToIgnoreCase(bean2.getName());
				}
			});

			// Both fields now refer to one list object, so anything removed from userList also
			// disappears from the shown rows until a filter runs.
			this.filteredUsers = this.userList;
		} catch (ViServiceException e) {
			// On a service error, filteredUsers stays the empty list from initializeUserList and
			// an error message is shown.
			_logger.info("Unable to fetch all the Users", new Object[] { e });
			ViNimbulatenancymanagementUtil.showErrorMessage(e, "USER_MANAGEMENT_RESOURCES_FETCH_ERROR",
					ViNimbulatenancymanagementUtil.getStringFromResourceBundle("USER_MANAGEMENT_USERS"));
		}
	}

	/**
	 * The event is not read; the QBE helper applies the descriptor's current criteria to userList.
	 * A null result falls back to the full list, and the table model is rebuilt so the table sees
	 * the new rows.
	 */
	public void processTableFilter(final QueryEvent event)
	{
		this.filteredUsers = this.qbeImpl.processQuery();

		if (this.filteredUsers == null) {
			this.filteredUsers = this.userList;
		}
		this.userTableModel = new RowKeyPropertyModel(this.filteredUsers, "name");
	}

	public String getDeleteUserMessage()
	{
		String deleteMessage = ViNimbulatenancymanagementUtil
				.getStringFromResourceBundle("USER_MANAGEMENT_DELETE_CONFIRM");
				
		// selectedUserName fills placeholder {0} of the confirmation text.
		String formattedMessage = MessageFormat.format(deleteMessage, this.selectedUserName);

		return formattedMessage;
	}

	/**
	 * Clears deleteSuc first, so any failure leaves it false for the caller that checks
	 * isDeleteSuc. The success text names selectedUserName, not the userName argument.
	 */
	public void deleteUser(String userName)
	{
		this.setDeleteSuc(false);
		ViCredential credential = null;
		try {	
			credential = ViServiceUtil.getCredentialsFromTargetConnectionPool(this.targetName, this.targetType);				
		} catch (Exception e) {
	        _logger.info("Cannot get Nimbula credentials from target connection pool.", new Object[] { e });
	        String message = ViNimbulatenancymanagementUtil.getViNimbulaTenancyMgmtUIMsg("CRED_FETCH_FROM_TARGRET_CONN_POOL_ERROR");
			AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR ,message, message, true);
		}
		Connection conn = null;
		try {
			EMSecurityContext.getSecurityContext();
			conn = EMSecurityContext.getConnection();
		} catch (Exception e) {
			_logger.severe("Failed getting the connection", e);
		}

		EMTarget nimbulaTarget = new EMTarget(this.targetName, this.targetType);

		VirtualizationContext context = new VirtualizationContext(conn, 
				nimbulaTarget, INVOKING_APPLICATION_NIMBULA, credential);
				
		TenancyManagerFactory factory = TenancyManagerFactory.getInstance();
		UserManager userManager = null;
		try {
			userManager = factory.getUserManager();
			userManager.deleteUser(context, userName);
			// Set only when deleteUser returned without throwing.
			this.setDeleteSuc(true);

			String successMsg = ViNimbulatenancymanagementUtil.getStringFromResourceBundle(
					"USER_MANAGEMENT_DELETE_USER_SUCCESS");
			String formattedMessage = MessageFormat.format(successMsg, this.selectedUserName);
			AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.CONFIRMATION, formattedMessage, formattedMessage,
					true);
		} catch (ViServiceException e) {
			_logger.info("Unable to delete the User", new Object[] { e });
			String msg = ViNimbulatenancymanagementUtil.getStringFromResourceBundle(
					"USER_MANAGEMENT_DELETE_USER_FAILED_ERROR");
			String formattedMessage = null;
			// MessageFormat renders a null argument as the text "null", so an empty string is
			// passed instead.
			if (e.getRootCauseMessage() == null) {
				formattedMessage = MessageFormat.format(msg, "");
			} else {
				formattedMessage = MessageFormat.format(msg, e.getRootCauseMessage());
			}

			AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, formattedMessage, formattedMessage, false);
		}
	}

	/**
	 * Sorts the selected user's group list in place by name, ignoring case, and returns that same
	 * list. selectedUser must be set first, or this throws NullPointerException.
	 */
	public List<Group> getSelectedUserGroupList()
	{
		List<Group> retGroupList = this.selectedUser.getGroups();
		Collections.sort(retGroupList, new Comparator<Group>() {
			@Override
			public int compare(final Group bean1, final Group bean2)
			{
				return bean1.getName().compareToIgnoreCase(bean2.getName());
			}
		});

		return retGroupList;
	}
	
	public void setTargetName(final String passedTargetName) {
		this.targetName = passedTargetName;
	}

	public String getTargetName() {
		return targetName;
	}	
	
	public void setTargetType(final String passedTargetType) {
		this.targetType = passedTargetType;
	}

	public String getTargetType() {
		return targetType;
	}	

	public void setUserSelectorBean(UserSelectorBean passedUserSelectorBean) {
		this.userSelectorBean = passedUserSelectorBean;
	}

	public UserSelectorBean getUserSelectorBean() {
		return userSelectorBean;
	}
	
	public boolean isMultiSelectEnabled()
	{
		// With no selector bean, multi-select is reported as off.
		if (userSelectorBean != null) {
			return userSelectorBean.getMultiSelect();
		}			
		return false;
	}

	public void setSelectorMode(final String passedSelectorMode) {
		this.selectorMode = passedSelectorMode;
	}

	public String getSelectorMode() {
		return selectorMode;
	}

	public boolean isSelectorMode()
	{
		// Only the exact string "true" counts; "TRUE" or null give false.
		return "true".equals(selectorMode) ? true : false;
	}

	public void setFilteredSelectedUserName(final String passedSelectedUser)
	{
		this.filteredSelectedUserName = passedSelectedUser;
	}

	public String getFilteredSelectedUserName()
	{
		return this.filteredSelectedUserName;
	}

	public void setPreferredCredentialsValid(final boolean passedPreferredCredentialsSet)
	{
		this.preferredCredentialsValid = passedPreferredCredentialsSet;
	}

	public boolean isPreferredCredentialsValid()
	{
		return this.preferredCredentialsValid;
	}

	public void setFilteredCustomerName(final String passedCustomerName)
	{
		this.filteredCustomerName = passedCustomerName;
	}

	public String getFilteredCustomerName()
	{
		return this.filteredCustomerName;
	}

	public List<User> getUserList()
	{
		return userList;
	}

	public List<User> getFilteredUsers()
	{
		return this.filteredUsers;
	}

	public int getUserListSize()
	{
		// Counts the shown rows, not all fetched users.
		return this.filteredUsers.size();
	}

	public RowKeyPropertyModel getUserTableModel()
	{
		return userTableModel;
	}
	
	public QueryDescriptor getQueryDescriptor()
	{
		return queryDescriptor;
	}
	
	public void setSelectedUser(final User passedSelectedUser)
	{
		this.selectedUser = passedSelectedUser;
	}

	public User getSelectedUser()
	{
		return selectedUser;
	}
	
	public void setSelectedUserName(final String passedSelectedUserName)
	{
		this.selectedUserName = passedSelectedUserName;
	}

	public String getSelectedUserName()
	{
		return this.selectedUserName;
	}
	
	public boolean isEditAllowed()
	{
		// Depends only on the selected name, not on selectedUser.
		return this.selectedUserName != null;
	}
	
	public boolean isExalogicNimbula()
	{
		return exalogicNimbula;
	}

	public void setCreateEditUserDialogWidth(String createEditUserDialogWidth)
	{
		this.createEditUserDialogWidth = createEditUserDialogWidth;
	}

	public String getCreateEditUserDialogWidth()
	{
		return createEditUserDialogWidth;
	}

	public void setCreateEditUserDialogHeight(String createEditUserDialogHeight)
	{
		this.createEditUserDialogHeight = createEditUserDialogHeight;
	}

	public String getCreateEditUserDialogHeight()
	{
		return createEditUserDialogHeight;
	}

	public void setDeleteSuc(final boolean passedDeleteSuc)
	{
		this.deleteSuc = passedDeleteSuc;
	}

	public boolean isDeleteSuc()
	{
		return deleteSuc;
	}

	public void setHasCreateUserPrivilege(boolean passedHasCreateUserPrivilege)
	{
		this.hasCreateUserPrivilege = passedHasCreateUserPrivilege;
	}

	public boolean isHasCreateUserPrivilege()
	{
		return hasCreateUserPrivilege;
	}

	public void setHasEditUserPrivilege(boolean passedHasEditUserPrivilege)
	{
		this.hasEditUserPrivilege = passedHasEditUserPrivilege;
	}

	public boolean isHasEditUserPrivilege()
	{
		return hasEditUserPrivilege;
	}

	public void setHasDeleteUserPrivilege(boolean passedHasDeleteUserPrivilege)
	{
		this.hasDeleteUserPrivilege = passedHasDeleteUserPrivilege;
	}

	public boolean isHasDeleteUserPrivilege()
	{
		return hasDeleteUserPrivilege;
	}

	/**
	 * The Boolean is unboxed, so passing null throws NullPointerException.
	 */
	public void setInitModel(Boolean initModel) {
		this.initModel = initModel;
	}

	public boolean isInitModel() {
		return initModel;
	}

	public void setIaasMode(boolean iaasMode)
	{
		this.iaasMode = iaasMode;
	}

	public boolean isIaasMode()
	{
		return iaasMode;
	}
	
}

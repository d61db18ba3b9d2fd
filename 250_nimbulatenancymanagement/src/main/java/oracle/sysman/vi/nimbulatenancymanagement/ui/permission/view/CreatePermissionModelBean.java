/*
 * Backs a page that creates Nimbula tenancy permissions for the current target. initializeData
 * validates the target's preferred credentials and runs populateUI only when they pass. populateUI
 * syncs and loads the permission resources, sets default authorizer, subject and object values,
 * and builds the object type and action choice lists. The view bean then changes fields through
 * the setters and populate methods. createAction checks the credentials again and adds one
 * permission per selected action, then returns to the stored previous view or the permission list.
 * The map and lists filled by populateUI are shared state read by the page getters and
 * populateResourceActions, so initializeData must run first.
 */
package oracle.sysman.vi.nimbulatenancymanagement.ui.permission.view;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.faces.model.SelectItem;

import oracle.sysman.emInternalSDK.vi.service.ViServiceException;
import oracle.sysman.emInternalSDK.vi.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vi.service.common.EMTarget;
import oracle.sysman.emInternalSDK.vi.service.common.ViCredential;
import oracle.sysman.emInternalSDK.vi.service.tenancy.api.PermissionManager;
import oracle.sysman.emInternalSDK.vi.service.tenancy.api.PermissionResource;
import oracle.sysman.emInternalSDK.vi.service.tenancy.api.TenancyManagerFactory;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.model.EMObject;
import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vi.nimbulatenancymanagement.model.ViewParam;
import oracle.sysman.vi.nimbulatenancymanagement.ui.permission.view.bean.PermissionType;
import oracle.sysman.vi.nimbulatenancymanagement.ui.util.ViNimbulatenancymanagementUtil;
import oracle.sysman.vi.service.util.ViServiceUtil;

public class CreatePermissionModelBean extends EMObject
{
	private static final Logger _logger = Logger.getLogger ( PermissionRegionViewModelBean.class );
	
	/**
	 * Value the object type list offers as its empty choice; CreatePermissionViewBean compares
	 * against it to clear the object and the action list.
	 */
	private static final String OBJECT_TYPE_NULL_SELECTION = "INVALID_OBJECT";
	private String authorizer;
	/**
	 * Defaults to "user", so populateAuthorizer and isAuthorizerDisabled treat the authorizer as a
	 * user until the page changes the type.
	 */
	private String authorizerType = "user";
	private String objectType;
	/**
	 * Holds the object path without its type prefix once populateUI has split it; createAction
	 * adds objectType back in front when sending.
	 */
	private String object;
	private String permission;
	private String subjectType;
	private String subject;
	private String permissionType;
	/**
	 * Login of the preferred credential, for example "/acme/jdoe". It stays null until
	 * populatePermissionResourcesAndAuthorizer reads it, so the defaults derived from it check for
	 * null.
	 */
	private String preferredCredUserName;
	private ViewParam previousViewParam;
	/**
	 * Gets one "" entry in initializeData, the same placeholder handleSelectedPermissions stores
	 * for an empty selection.
	 */
	private List<String> selectedPermissions = new ArrayList<String>();
	private List<String> favoriteObjects = new ArrayList<String>();
	private EMTarget nimbulaTarget;
	
	private List<PermissionResource> permissionResources = new ArrayList<PermissionResource>();
	/**
	 * A TreeMap keyed by pretty resource type, so objectTypes comes out in alphabetical order; a
	 * duplicate pretty type keeps the actions of the last resource seen.
	 */
	private Map<String, List<String>> permissionResourceActionsMap = new TreeMap<String, List<String>>();
	
	private List<SelectItem> objectTypes = new ArrayList<SelectItem>();
	private List<SelectItem> favoriteObjectTypes = new ArrayList<SelectItem>();
	
	private List<SelectItem> resourceActions = new ArrayList<SelectItem>();
	private boolean preferredCredentialsValid;
	
	/**
	 * Must run before the page reads any list, because it sets nimbulaTarget, which both the load
	 * and createAction contexts use. A thrown validation error and a false result each show an
	 * error dialog, with different messages, and leave every choice list empty.
	 */
	public void initializeData() {
		nimbulaTarget = new EMTarget(getTargetName(), getTargetType());
		selectedPermissions.add("");
		
		try {
			setPreferredCredentialsValid(ViServiceUtil.validateNimbulaCredentials(getTargetName(), getTargetType()));
		} catch (Exception e) {
			setPreferredCredentialsValid(false);
			_logger.info("Provided Nimbula credentials are not valid.", new Object[] { e});
			String message = ViNimbulatenancymanagementUtil.getViNimbulaTenancyMgmtUIMsg(
					"USER_MANAGEMENT_NIMBULA_PREFERRED_CREDS_INVALID_MSG");
			AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, message, message, true);
			return;
		}
		
		// A false check shows only the "missing" dialog below and nothing is loaded.
		if(isPreferredCredentialsValid()) {
			populateUI();
		
			// A previous view passed in the inter-page parameters is kept so createAction and
			// onCancel can return to it.
			InterPageMessageBean ipmBean = InterPageMessageBean.getCurrentInstance();
			if(ipmBean.getParams().get("PREVIOUS_VIEW_PARAM") != null)
				setPreviousViewParam((ViewParam) ipmBean.getParams().get("PREVIOUS_VIEW_PARAM"));
		}
		else {
			String message = MessageFormat.format(ViNimbulatenancymanagementUtil.getStringFromResourceBundle(
					"USER_MANAGEMENT_NIMBULA_PREFERRED_CREDS_MISSING_MSG"), getTargetName());
			AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, message, message, true);
		}
	}

	/**
	 * Fixed resource types offered as favourites; populateUI keeps only those the site actually
	 * reports.
	 */
	private void populateFavoriteObjects() {
		favoriteObjects.add("group");
		favoriteObjects.add("imagelist");
		favoriteObjects.add("instance");
		favoriteObjects.add("launchplan");
		favoriteObjects.add("machineimage");
		favoriteObjects.add("quota");
		favoriteObjects.add("shape");
		favoriteObjects.add("storagevolume");
		favoriteObjects.add("user");
	}
	
	/**
	 * Order matters: the resources and preferredCredUserName must be loaded before
	 * populateAssignee uses the user name and before the map and lists are built from the
	 * resources.
	 */
	private void populateUI() {
		populateFavoriteObjects();
		populatePermissionResourcesAndAuthorizer();
		
		// A preset subject starting with "user" keeps the user type. Otherwise the type becomes
		// group, and a blank subject is filled with the tenant group.
		if(getSubject() != null && getSubject().startsWith("user")) {
			setSubjectType("user");
		}
		else {
			setSubjectType("group");
			populateAssignee();
		}
			
		// A preset object is split at its first colon, so "instance:/acme/vm1" gives type
		// "instance" and object "/acme/vm1". The value must contain a colon, because indexOf
		// returns -1 otherwise and substring(0, -1) throws. Without a preset, the object defaults
		// to the group root "/".
		if(getObject() != null) {
			String objectType = getObject().substring(0, getObject().indexOf(":"));
			String object = getObject().substring(getObject().indexOf(":") + 1);
			setObjectType(objectType);
			setObject(object);
		}
		else {
			setObjectType("group");
			setObject("/");
		}
		
		for(PermissionResource permRsc : permissionResources) {
			permissionResourceActionsMap.put(permRsc.getPrettyResourceType(), permRsc.getActions());
		}
		for(String resourceType : permissionResourceActionsMap.keySet()) {
			objectTypes.add(new SelectItem(resourceType));
		}
		
		// Favourites are added in the fixed favoriteObjects order, not in the map's alphabetical
		// order.
		for(String object : favoriteObjects) {
			if(permissionResourceActionsMap.keySet().contains(object))
				favoriteObjectTypes.add(new SelectItem(object));
		}
		
		// Loads the actions for the default object type, so the action list is filled on first
		// render.
		populateResourceActions();
	}
	
	public String getPageHeader() {
		return ViNimbulatenancymanagementUtil.getTranslatedString("CREATE_PERMISSION_HEADER_TEXT");
	}
	
	/**
	 * Returns "" to stay on the page when the credentials fail validation. Past that check it
	 * navigates away whether or not the permissions were added, since a ViServiceException is only
	 * reported in a dialog.
	 */
	public String createAction() {
		
		try {
			setPreferredCredentialsValid(ViServiceUtil.validateNimbulaCredentials(getTargetName(), getTargetType()));
		} catch (Exception e) {
			setPreferredCredentialsValid(false);
			_logger.info("Provided Nimbula credentials are not valid.", new Object[] { e});
			String message = ViNimbulatenancymanagementUtil.getViNimbulaTenancyMgmtUIMsg(
					"USER_MANAGEMENT_NIMBULA_PREFERRED_CREDS_INVALID_MSG");
			AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, message, message, true);
			return "";
		}
		
		if(!isPreferredCredentialsValid()) {
			String message = MessageFormat.format(ViNimbulatenancymanagementUtil.getStringFromResourceBundle(
					"USER_MANAGEMENT_NIMBULA_PREFERRED_CREDS_MISSING_MSG"), getTargetName());
			AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, message, message, true);
			return "";
		}
		
		// If the pool lookup fails, the dialog is shown and the context below is built with the
		// credential still null.
		ViCredential credential = null;
		try {
			credential = ViServiceUtil.getCredentialsFromTargetConnectionPool(getTargetName(), getTargetType());
		} catch (Exception e) {
			_logger.info("Cannot get Nimbula credentials from target connection pool.", new Object[] { e});
			String message = ViNimbulatenancymanagementUtil.getViNimbulaTenancyMgmtUIMsg(
					"CRED_FETCH_FROM_TARGRET_CONN_POOL_ERROR");
			AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, message, message, true);
		}
			
		Connection conn = getConnection();
		VirtualizationContext context = new VirtualizationContext (conn, nimbulaTarget, credential);
		TenancyManagerFactory factory = TenancyManagerFactory.getInstance();
			
		PermissionManager permissionManager = null;
		try {
			permissionManager = factory.getPermissionManager();

			// getPermissionType must match a PermissionType constant name, or valueOf throws
			// IllegalArgumentException.
			PermissionType type = PermissionType.valueOf(getPermissionType());
			for(String permission : getSelectedPermissions()) {
				// Each call gets prefixed strings. A POLICY authorizer is sent as is; otherwise
				// type "user" and "/acme/jdoe" give "user:/acme/jdoe". A blank object is sent
				// unchanged; otherwise "instance" and "/acme/vm1" give "instance:/acme/vm1". The
				// subject likewise becomes, for example, "group:/acme". Each selected action is a
				// separate call, so an exception stops the loop after the earlier actions were
				// sent.
				String authorizerStr = "POLICY".equals(getAuthorizer())? "POLICY" : (getAuthorizerType() + ":" + getAuthorizer());
				String objectStr = ViNimbulatenancymanagementUtil.isEmptyString(getObject())? getObject() : (getObjectType() + ":" + getObject());
				// A constant other than USER or OBJECT sends nothing for that action.
				switch(type) {
				case USER:
					permissionManager.addUserPermission(context, permission, authorizerStr, objectStr, getSubjectType() + ":" + getSubject());
					break;
				case OBJECT:
					permissionManager.addObjectPermission(context, permission, authorizerStr, objectStr, getSubjectType() + ":" + getSubject());
					break;
				}
			}
			
			String successMsg = ViNimbulatenancymanagementUtil.getViNimbulaTenancyMgmtUIMsg("PERMISSION_MANAGEMENT_ADD_PERMISSION_SUCCESS");
			AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.CONFIRMATION, successMsg, successMsg, true);
		} catch (ViServiceException e) {
			_logger.severe("Unable to add Permission", e);
			String msg = ViNimbulatenancymanagementUtil.getStringFromResourceBundle(
							"PERMISSION_MANAGEMENT_CREATE_FAILED_ERROR");
			String formattedMessage = null;
			// A missing root cause is formatted as an empty argument, because MessageFormat would
			// otherwise print the text "null".
			if(e.getRootCauseMessage() == null) {
				formattedMessage = MessageFormat.format(msg, "");
			}
			else {
				formattedMessage = MessageFormat.format(msg, e.getRootCauseMessage());
			}

			AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, formattedMessage, formattedMessage, false);
		}
		
		if(getPreviousViewParam() != null)
			return ViNimbulatenancymanagementUtil.navigateToView(getPreviousViewParam());
		else
			return "goto_vi-tenancy-permission";
	}

	/**
	 * Same navigation as the end of createAction, but nothing is saved.
	 */
	public String onCancel() {
		if(getPreviousViewParam() != null) 
			return ViNimbulatenancymanagementUtil.navigateToView(getPreviousViewParam());
		else 
			return "goto_vi-tenancy-permission";
	}

	public void setAuthorizer(String authorizer) {
		this.authorizer = authorizer;
	}

	public String getAuthorizer() {
		return authorizer;
	}

	public void setObjectType(String objectType) {
		this.objectType = objectType;
	}

	public String getObjectType() {
		return objectType;
	}

	public void setObject(String object) {
		this.object = object;
	}

	public String getObject() {
		return object;
	}

	public void setPermission(String permission) {
		this.permission = permission;
	}

	public String getPermission() {
		return permission;
	}

	public void setSubjectType(String subjectType) {
		this.subjectType = subjectType;
	}

	public String getSubjectType() {
		return subjectType;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public String getSubject() {
		return subject;
	}

	public void setPermissionType(String permissionType) {
		this.permissionType = permissionType;
	}

	public String getPermissionType() {
		return permissionType;
	}

	public List<SelectItem> getObjectTypes() {
		return objectTypes;
	}

	/**
	 * Built on every call, with group listed first. The values "group" and "user" are the prefixes
	 * that createAction and populateUI rely on.
	 */
	public List<SelectItem> getSubjectItems() {
		List<SelectItem> subjectItems = new ArrayList<SelectItem>();
		subjectItems.add(new SelectItem("group", ViNimbulatenancymanagementUtil.getTranslatedString("VI_PERMISSION_TBL_SUB_TYPE_GROUP")));
		subjectItems.add(new SelectItem("user", ViNimbulatenancymanagementUtil.getTranslatedString("VI_PERMISSION_TBL_SUB_TYPE_USER")));
		
		return subjectItems;
	}
	
	public List<SelectItem> getPermissionTypes() {
		return PermissionType.getAllPermissionTypesSelectUI();
	}

	/**
	 * Syncs the site's permission resources into the repository when none are stored, loads them,
	 * and sets the default authorizer: POLICY for a root user, otherwise the user's own name. A
	 * ViServiceException shows a dialog and any other exception is only logged; either one leaves
	 * the authorizer unset.
	 */
	private void populatePermissionResourcesAndAuthorizer() {
		ViCredential credential = null;
		try {
			credential = ViServiceUtil.getCredentialsFromTargetConnectionPool(getTargetName(), getTargetType());
		} catch (Exception e) {
			_logger.info("Cannot get Nimbula credentials from target connection pool.", new Object[] { e});
			String message = ViNimbulatenancymanagementUtil.getViNimbulaTenancyMgmtUIMsg(
					"CRED_FETCH_FROM_TARGRET_CONN_POOL_ERROR");
			AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, message, message, true);
		}
		
		Connection conn = getConnection();
		VirtualizationContext context = new VirtualizationContext (conn, nimbulaTarget, credential);
		TenancyManagerFactory factory = TenancyManagerFactory.getInstance();
		PermissionManager permissionManager = null;
		
		try {	
			permissionManager = factory.getPermissionManager();
			// Syncs only when the repository holds no row for this target; a failed check also
			// returns false and so triggers a sync.
			if(! arePermissionResourcesSynced(context))
				permissionManager.synchronizePermissionResources(context);
			permissionResources = permissionManager.getPermissionResources(context);
			
			preferredCredUserName = ViNimbulatenancymanagementUtil.getPreferredCredentialUserName(context);
			if(isRootUser())
				setAuthorizer("POLICY");
			else
				setAuthorizer(preferredCredUserName);
		}
		catch(ViServiceException vise) {
			_logger.severe("Unable to fetch permission resources", vise);
			String msg = ViNimbulatenancymanagementUtil.getStringFromResourceBundle(
					"PERMISSION_MANAGEMENT_FETCH_PERM_RSC_FAILED_ERROR");
			String formattedMessage = null;
			if(vise.getRootCauseMessage() == null) {
				formattedMessage = MessageFormat.format(msg, "");
			}
			else {
				formattedMessage = MessageFormat.format(msg, vise.getRootCauseMessage());
			}

			AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, formattedMessage, formattedMessage, false);
		}
		catch(Exception e) {
			_logger.severe("Unable to get preferred credential for Nimbula site.", e);
		}
	}
	
	/**
	 * True for names under "/root/", such as "/root/admin"; false while the name is null.
	 */
	private boolean isRootUser() {
		//Root user check
		return (preferredCredUserName != null && preferredCredUserName.startsWith("/root/"));
	}
	
	/**
	 * Looks for stored action rows joined to this target's GUID by target name and type; a single
	 * row is enough to count as synced. An SQLException is logged and reported as not synced.
	 */
	private boolean arePermissionResourcesSynced(VirtualizationContext virtualizationContext) {
		boolean synced = false;
		String SQL = "select P.PERM_RES_NAME, P.PERM_RES_ACTION from VI_NIM_PERM_RES_ACT P, MGMT_TARGETS T where T.TARGET_NAME = ? and T.TARGET_TYPE = ? and P.ENTITY_GUID = T.TARGET_GUID";
		PreparedStatement stmt = null;
		ResultSet resultSet = null;
		Map<String, List<String>> dataMap = null;
	
		try {
			stmt = virtualizationContext.getConnection().prepareStatement(SQL);
			stmt.setString(1, virtualizationContext.getNimbulaSiteTarget().getName());
			stmt.setString(2, virtualizationContext.getNimbulaSiteTarget().getType());
			resultSet = stmt.executeQuery();
			
			if(resultSet.next())
				synced = true;
		} catch (SQLException e) {
			_logger.severe("Unable to fetch permission resources from the repository", e);
		} finally {
			// Closes the statement and result set on every path; the connection is not passed here
			// and is left to the context that owns it.
			JDBCUtil.close(stmt, resultSet);
		}
		
		return synced;
	}
	
	//Populate the default assignee value in UI
	public void populateAssignee() {
		// Fills only a blank subject, and only once the credential user is known. It first uses
		// the tenant group, so "/acme/jdoe" gives "/acme". When the subject type is user, that is
		// replaced by the full user name.
		if(ViNimbulatenancymanagementUtil.isEmptyString(getSubject()) && preferredCredUserName != null) {
			setSubject("/" + getTeanantName(preferredCredUserName));
			if("user".equals(getSubjectType()))
				setSubject(preferredCredUserName);
		}
		
	}
	
	//Populate the default authorizer value in UI
	public void populateAuthorizer() {
		// Leaves a non-empty authorizer alone. For a user type it matches
		// populatePermissionResourcesAndAuthorizer: POLICY for root, otherwise the credential
		// user. For a group type it uses the tenant group, such as "/acme", when the user name is
		// known.
		if(ViNimbulatenancymanagementUtil.isEmptyString(getAuthorizer())) {
			if("user".equals(getAuthorizerType())) {
				if(isRootUser())
					setAuthorizer("POLICY");
				else
					setAuthorizer(preferredCredUserName);
			}
			else if(preferredCredUserName != null)
				setAuthorizer("/" + getTeanantName(preferredCredUserName));
		}
		
	}
	
	/**
	 * Returns the first path segment: "/acme/jdoe" becomes "acme/jdoe" and then "acme". The name
	 * needs a leading character and a later slash, or substring throws.
	 */
	private String getTeanantName(String userName) {
		String trimmedName = userName.substring(1);
		return trimmedName.substring(0, trimmedName.indexOf("/"));
	}
	
	public void setSelectedPermissions(List<String> selectedPermissions) {
		this.selectedPermissions = selectedPermissions;
	}

	public List<String> getSelectedPermissions() {
		return selectedPermissions;
	}

	public List<SelectItem> getResourceActions() {
		return resourceActions;
	}

	public List<PermissionResource> getPermissionResources() {
		return permissionResources;
	}

	public Map<String, List<String>> getPermissionResourceActionsMap() {
		return permissionResourceActionsMap;
	}

	public void setResourceActions(List<SelectItem> resourceActions) {
		this.resourceActions = resourceActions;
	}

	/**
	 * Outcome strings that open the user or group picker dialog matching the current subject type.
	 */
	public String subjectSelector() {
		return "user".equals(getSubjectType())? "dialog:gotoAddUser" : "dialog:gotoAddGroup";
	}
	
	public String authorizerSelector() {
		return "user".equals(getAuthorizerType())? "dialog:gotoAddUser" : "dialog:gotoAddGroup";
	}
	
	public Boolean getMultiSelectParamForSubjectSelector() {
		return false;
	}
	
	/**
	 * Rebuilds the action list for the current object type, using each action as both value and
	 * label. An unknown type or the empty-choice value gives an empty list rather than null.
	 */
	public void populateResourceActions() {
		List<SelectItem> rscActions = new ArrayList<SelectItem>();
		if(getPermissionResourceActionsMap().get(getObjectType()) != null){
			for(String action : getPermissionResourceActionsMap().get(getObjectType())) {
				rscActions.add(new SelectItem(action, action));
			}
		}
		setResourceActions(rscActions);
	}
	
	/**
	 * A non-root user authorizer is fixed to the credential user, so the field is disabled; root
	 * users and group authorizers can edit it.
	 */
	public boolean isAuthorizerDisabled() {
		return "user".equals(getAuthorizerType()) && !isRootUser();
	}
	
	/**
	 * Uses the same condition as isAuthorizerDisabled.
	 */
	public boolean isAuthorizerLOVRendered() {
		return "user".equals(getAuthorizerType()) && !isRootUser();
	}

	public List<SelectItem> getFavoriteObjectTypes() {
		return favoriteObjectTypes;
	}

	public String getObjectTypeNullSelection() {
		return OBJECT_TYPE_NULL_SELECTION;
	}
	
	public void setAuthorizerType(String authorizerType) {
		this.authorizerType = authorizerType;
	}

	public String getAuthorizerType() {
		return authorizerType;
	}

	public void setPreviousViewParam(ViewParam previousViewParam) {
		this.previousViewParam = previousViewParam;
	}

	public ViewParam getPreviousViewParam() {
		return previousViewParam;
	}

	public void setPreferredCredentialsValid(boolean preferredCredentialsValid) {
		this.preferredCredentialsValid = preferredCredentialsValid;
	}

	public boolean isPreferredCredentialsValid() {
		return preferredCredentialsValid;
	}
}

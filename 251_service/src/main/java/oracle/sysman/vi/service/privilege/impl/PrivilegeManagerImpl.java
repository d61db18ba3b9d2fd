/*
 * Decides whether the EM connection's user holds the target privilege a ViAction requires, either
 * returning a boolean or throwing a PrivilegeException that describes the denial. Targets are
 * given by GUID or by name and type; the name-and-type overloads resolve the GUID with
 * SdkViTargetUtil and delegate to the GUID overloads. Action checks end in hasPrivileges, which
 * turns the action's PrivilegeType into an EM privilege name and asks EMAuthzService about a
 * TargetPermission. Codes are fixed: 1001 for target lookup failures, 1002 and 1003 for a null
 * action or GUID, 1004 for a failed authorization check and 1000 for a denied privilege.
 */
package oracle.sysman.vi.service.privilege.impl;

import java.sql.Connection;
import java.util.Locale;

import oracle.sysman.emInternalSDK.vi.service.ViServiceException;
import oracle.sysman.emInternalSDK.vi.service.privilege.api.PrivilegeException;
import oracle.sysman.emInternalSDK.vi.service.privilege.api.PrivilegeManager;
import oracle.sysman.emInternalSDK.vi.service.util.SdkViTargetUtil;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.sec.authz.EMAuthzService;
import oracle.sysman.emSDK.sec.authz.perms.EMPermission;
import oracle.sysman.emSDK.sec.authz.perms.TargetPermission;
import oracle.sysman.emSDK.util.logging.Logger;

public class PrivilegeManagerImpl
 implements PrivilegeManager
{

private static final Logger _logger = Logger.
					 getLogger(PrivilegeManagerImpl.class);

	/**
	 * Returns normally only when the privilege is granted; a denial is always reported by throwing
	 * code 1000 or, if the target cannot be described, code 1001.
	 */
	public void hasActionPrivEx(ViAction action,
								String targetGuid,
								String emUser,
								Connection conn)
			throws ViServiceException, PrivilegeException
	{
		// The locale is used only to localise the privilege and action descriptions in the denial
		// message.
		Locale locale = EMExecutionContext.getExecutionContext().getLocale();
		if (action == null) {
			_logger.severe("ERROR_MSG_1002", new Object[0]);
			throw new PrivilegeException(1002, "ERROR_MSG_1002", new Object[0], null, null, null, null);
		}
		if (targetGuid == null) {
			_logger.severe("ERROR_MSG_1003", new Object[0]);
			throw new PrivilegeException(1003, "ERROR_MSG_1003", new Object[0], null, null, null, null);
		}
		if (hasPrivileges (targetGuid, action, conn)) {
			return;
		}
		String[] targetDetails = null;
		String targetName = null;
		String targetType = null;
		try {
			// Target details are fetched only after a denial, to name the target in the message;
			// index 0 is read as the name and index 1 as the type, and any failure, including a
			// shorter array, becomes code 1001.
			targetDetails = SdkViTargetUtil.getTargetDetails(targetGuid, conn);
			targetName = targetDetails[0];
			targetType = targetDetails[1];
		} catch (Exception ex) {
			throw new PrivilegeException(1001, "ERROR_MSG_1001", new Object[0], null, null, null, null);
		}
		// Message arguments in order: user, quoted privilege description, target name, target
		// type, quoted action description; the privilege, action, name and type are also passed as
		// separate fields.
		throw new PrivilegeException(1000,
									 "ERROR_MSG_1000",
									 new Object[]{
									 emUser,
									 "'" + action.getPrivilege().getDescription(locale) + "'",
									 targetName,
									 targetType,
									 "'" + action.getDescription(locale) + "'"},
									 action.getPrivilege(),
									 action,
									 targetName,
									 targetType );
	}

	@Override
	public void hasActionPrivEx(ViAction action,
								String targetName,
								String targetType,
								String emUser,
								Connection conn)
			throws ViServiceException, PrivilegeException
	{
		String targetGuid = null;
		try {
			// A null GUID from this lookup is not rejected here; it reaches the GUID overload,
			// which throws code 1003.
			targetGuid = SdkViTargetUtil.getTargetGuid(targetName, targetType, conn);
		} catch (Exception ex) {
			throw new PrivilegeException(1001, "ERROR_MSG_1001", new Object[0], null, null, null, null);
		}
		hasActionPrivEx(action, targetGuid, emUser, conn);
	}

	@Override
	public boolean hasActionPriv(ViAction action, String targetGuid,
								 Connection conn)
			throws ViServiceException, PrivilegeException
	{
		if (action == null) {
			_logger.severe("ERROR_MSG_1002", new Object[0]);
			throw new PrivilegeException(1002, "ERROR_MSG_1002", new Object[0], null, null, null, null);
		}
		if (targetGuid == null) {
			_logger.severe("ERROR_MSG_1003", new Object[0]);
			throw new PrivilegeException(1003, "ERROR_MSG_1003", new Object[0], null, null, null, null);
		}

		return hasPrivileges (targetGuid, action, conn);
	}

	public boolean hasActionPriv(PrivilegeManager.ViAction action, String targetName, String targetType, Connection conn)
			throws ViServiceException, PrivilegeException
	{

			String targetGuid = null;
			try {
				targetGuid = SdkViTargetUtil.getTargetGuid(targetName, targetType, conn);
				
			} catch (Exception ex) {
				throw new PrivilegeException(1001, "ERROR_MSG_1001", new Object[0], null, null, null, null);
			}
		    // As with hasActionPrivEx, a null GUID from the lookup is turned into code 1003 by the
		    // GUID overload.
		    return hasActionPriv (action, targetGuid, conn);

	} //End of hasActionPriv

	private boolean hasPrivileges(String targetGuid,
								  ViAction action,
								  Connection conn)
			throws ViServiceException, PrivilegeException
	{
		try {
			// The public callers reject a null action first; here a null action, or an action
			// whose PrivilegeType is null, is treated as permitted.
			if (action == null) {
				return true;
			}
			PrivilegeType privilegeType = action.getPrivilege();
			if (privilegeType == null) {
				return true;
			}
			String emPrivilegeName = privilegeType.getEmPrivilegeName ();

			EMPermission perm = new TargetPermission (targetGuid, emPrivilegeName);
			if (EMAuthzService.checkEMPermission (conn, perm)) {
				return true;
			}
		}
		catch (Exception exception) {
			// Any exception from building the permission or from the authorization check is logged
			// and rethrown as code 1004.
			_logger.severe("ERROR_MSG_1004", new Object[0]);
			throw new PrivilegeException(1004, "ERROR_MSG_1004", new Object[0], null, null, null, null);
		}

		return false;
	}
	

	@Override
 	public boolean hasUserMgmtPriv(String targetName, String targetType, 
				       Connection conn)
		throws ViServiceException, PrivilegeException 
    {
	String targetGuid = null;
	try {
		targetGuid = SdkViTargetUtil.getTargetGuid(targetName, targetType, conn);
		
	} catch (Exception ex) {
		throw new PrivilegeException(1001, "ERROR_MSG_1001", new Object[0], null, null, null, null);
	}

	// Unlike the action overloads, the null GUID check comes right after the lookup, since no GUID
	// overload follows.
	if (targetGuid == null) {
	    _logger.severe("ERROR_MSG_1003", new Object[0]);
	    throw new PrivilegeException(1003, "ERROR_MSG_1003", new Object[0], null, null, null, null);
	}

	// Checks the fixed user-management privilege regardless of any action.
	String emPrivilegeName = PrivilegeType.PRIVILEGE_USER.getEmPrivilegeName();
	EMPermission perm = new TargetPermission (targetGuid, emPrivilegeName);

	try {
	    if (EMAuthzService.checkEMPermission (conn, perm)) {
		return true;
	    }
	}
	catch (Exception exception) {
	    _logger.severe("ERROR_MSG_1004", new Object[0]);
	    throw new PrivilegeException(1004, "ERROR_MSG_1004", new Object[0], null, null, null, null);
	}
	return false;
    }
}

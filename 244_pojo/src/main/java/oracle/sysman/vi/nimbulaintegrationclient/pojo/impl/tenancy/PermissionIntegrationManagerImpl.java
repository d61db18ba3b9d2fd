/*
 * Client-side user and object permission calls. Each forwards its single Parameter to the
 * inherited invokeRemoteSync, using the manager id "PermissionManager" and a method name equal to
 * its own. The get, add and list calls return the remote string unchanged. The two delete calls
 * make the same remote call but discard its result, so only an IntegrationException tells their
 * caller that something failed.
 */
package oracle.sysman.vi.nimbulaintegrationclient.pojo.impl.tenancy;

import oracle.sysman.vi.nimbulaintegration.pojo.EMNimbulaIntegrationContext;
import oracle.sysman.vi.nimbulaintegration.pojo.api.exception.IntegrationException;
import oracle.sysman.vi.nimbulaintegration.pojo.api.tenancy.PermissionIntegrationManager;
import oracle.sysman.vi.nimbulaintegration.pojo.bean.Parameter;
import oracle.sysman.vi.nimbulaintegrationclient.pojo.impl.AbstractClientManager;

public class PermissionIntegrationManagerImpl extends AbstractClientManager
		implements PermissionIntegrationManager {

	public String getUserPermission(EMNimbulaIntegrationContext emContext,
			Parameter userPermissionKeyParam) throws IntegrationException {
		// Every method here repeats the "PermissionManager" literal, which differs from the
		// interface name, so a change to the remote id has to be made in all eight calls.
		return invokeRemoteSync(emContext, "PermissionManager",
				"getUserPermission", new Parameter[] { userPermissionKeyParam });
	}

	public String addUserPermission(EMNimbulaIntegrationContext emContext,
			Parameter userPermissionParam) throws IntegrationException {
		return invokeRemoteSync(emContext, "PermissionManager",
				"addUserPermission", new Parameter[] { userPermissionParam });
	}

	public void deleteUserPermission(EMNimbulaIntegrationContext emContext,
			Parameter userPermissionKeyParam) throws IntegrationException {
		invokeRemoteSync(emContext, "PermissionManager", "deleteUserPermission",
				new Parameter[] { userPermissionKeyParam });
	}

	public String listUserPermission(EMNimbulaIntegrationContext emContext,
			Parameter listUserPermissionParam) throws IntegrationException {
		return invokeRemoteSync(emContext, "PermissionManager",
				"listUserPermission", new Parameter[] { listUserPermissionParam });
	}

	/**
	 * Object permissions are sent exactly like user permissions; only the remote method name
	 * separates the two groups.
	 */
	public String addObjectPermission(EMNimbulaIntegrationContext emContext,
			Parameter objectPermDataParam) throws IntegrationException {
		return invokeRemoteSync(emContext, "PermissionManager",
				"addObjectPermission", new Parameter[] { objectPermDataParam });
	}

	public String getObjectPermission(EMNimbulaIntegrationContext emContext,
			Parameter objectPermissionKeyParam) throws IntegrationException {
		return invokeRemoteSync(emContext, "PermissionManager",
				"getObjectPermission",
				new Parameter[] { objectPermissionKeyParam });
	}

	public void deleteObjectPermission(EMNimbulaIntegrationContext emContext,
			Parameter objectPermissionKeyParam) throws IntegrationException {
		invokeRemoteSync(emContext, "PermissionManager",
				"deleteObjectPermission",
				new Parameter[] { objectPermissionKeyParam });
	}

	public String listObjectPermission(EMNimbulaIntegrationContext emContext,
			Parameter listUserPermissionParam) throws IntegrationException {
		return invokeRemoteSync(emContext, "PermissionManager",
				"listObjectPermission", new Parameter[] { listUserPermissionParam });
	}

}

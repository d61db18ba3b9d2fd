/*
 * Decides whether the current EM user may perform a network or storage action on the Nimbula site
 * target held by a VirtualizationContext. Each entry point gets the EM user and a connection from
 * EMSecurityContext, sorts the action into a family, and calls that family's check. Every family
 * check first asks PrivilegeManagerImpl.hasActionPrivEx about the site target's name and type.
 * Some actions must also pass ViServiceUtil.isCloudAdmin on the site credential's user name. The
 * boolean variants wrap the Ex variants: a denial with code 8891 becomes false, and any other
 * ViServiceException is rethrown.
 */
package oracle.sysman.vi.service.util;

import java.sql.Connection;

import oracle.sysman.emInternalSDK.vi.service.ViServiceException;
import oracle.sysman.emInternalSDK.vi.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vi.service.privilege.api.PrivilegeManager;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.vi.service.privilege.impl.PrivilegeManagerImpl;

public final class ViInfrastructureUtil
{
	public static final String ROOT = "/root/root";
	public static final String CLOUD_ADMIN = "/cloud/administrator";
	private static final Logger LOGGER = Logger.getLogger(ViInfrastructureUtil.class);
	
	/**
	 * Returns true when the check passes and false on an 8891 denial, which is logged as a
	 * warning. Other failures still propagate, such as 8892 for an action outside the network
	 * families or 8894 when no connection is available.
	 */
	public static boolean checkHasNetworkPrivilege(VirtualizationContext viContext, PrivilegeManager.ViAction action) throws ViServiceException
	{
		try
		{
			checkHasNetworkPrivilegeEx(viContext, action);
		}
		catch (ViServiceException ex)
		{
			handleViServiceException(ex);
			return false;
		}		
		return true;
	}

	public static void checkHasNetworkPrivilegeEx(VirtualizationContext viContext, PrivilegeManager.ViAction action) throws ViServiceException
	{
		// A fresh PrivilegeManagerImpl is created on each call and handed to the family check
		// along with the user and connection, so no state is kept between calls.
		PrivilegeManagerImpl privilegeManagerImpl = new PrivilegeManagerImpl();
		String emUser = EMSecurityContext.getSecurityContext().getEMUser();
		Connection conn = null;
		try
		{
			// Any exception here is logged and replaced by code 8894 without its cause. Because
			// the code is not 8891, callers of the boolean variant get this exception rather than
			// false.
			conn = EMSecurityContext.getSecurityContext().getConnection();
		}
		catch (Exception ex)
		{
			LOGGER.severe("failed to get connection", ex);
			throw new ViServiceException(8894, "Failed to get connection.", null);
		}
		
		if (isServiceNetworkAction(action))
		{
			checkHasServiceNetworkPrivilegeEx(viContext, action, emUser, privilegeManagerImpl, conn);
		}
		else if (isSubNetAction(action))
		{
			checkHasSubNetPrivilegeEx(viContext, action, emUser, privilegeManagerImpl, conn);
		}
		else if (isVEthernetAction(action))
		{
			checkHasVEthernetPrivilegeEx(viContext, action, emUser, privilegeManagerImpl, conn);
		}
		else
		{
			// Any action outside the service network, subnet and vEthernet lists lands here,
			// including storage actions, which must go through checkHasStoragePrivilegeEx instead.
			throw new ViServiceException(8892,
				"Unknow network management action: {0}.", new Object[] {action.getAction()});
		}
	}

	private static boolean isServiceNetworkAction(PrivilegeManager.ViAction action)
	{
		if (action.equals(PrivilegeManager.ViAction.GET_SVCNET)
			|| action.equals(PrivilegeManager.ViAction.CREATE_SVCNET)
			|| action.equals(PrivilegeManager.ViAction.UPDATE_SVCNET)
			|| action.equals(PrivilegeManager.ViAction.DELETE_SVCNET))
		{
			return true;
		}
		return false;
	}

	private static boolean isVEthernetAction(PrivilegeManager.ViAction action)
	{
		if (action.equals(PrivilegeManager.ViAction.GET_VETHERNET)
			|| action.equals(PrivilegeManager.ViAction.CREATE_VETHERNET)
			|| action.equals(PrivilegeManager.ViAction.UPDATE_VETHERNET)
			|| action.equals(PrivilegeManager.ViAction.DELETE_VETHERNET))
		{
			return true;
		}
		return false;
	}

	private static boolean isSubNetAction(PrivilegeManager.ViAction action)
	{
		// The subnet family holds reads plus changes to both IPoIB and EoIB subnets;
		// checkHasSubNetPrivilegeEx then treats the two kinds differently.
		if (action.equals(PrivilegeManager.ViAction.GET_SUBNET)
			|| action.equals(PrivilegeManager.ViAction.CREATE_IPOIB_SUBNET)
			|| action.equals(PrivilegeManager.ViAction.DELETE_IPOIB_SUBNET)
			|| action.equals(PrivilegeManager.ViAction.UPDATE_IPOIB_SUBNET)
			|| action.equals(PrivilegeManager.ViAction.CREATE_EOIB_SUBNET)
			|| action.equals(PrivilegeManager.ViAction.DELETE_EOIB_SUBNET)
			|| action.equals(PrivilegeManager.ViAction.UPDATE_EOIB_SUBNET))
		{
			return true;
		}
		return false;
	}

	private static void checkHasServiceNetworkPrivilegeEx(VirtualizationContext viContext,
		PrivilegeManager.ViAction action, String emUser, PrivilegeManagerImpl privilegeManagerImpl, Connection conn)
		throws ViServiceException
	{
		// The EM privilege check runs first. Anything it throws propagates before the cloud admin
		// test is reached, so every service network action needs both checks.
		privilegeManagerImpl.hasActionPrivEx(action, viContext.getNimbulaSiteTarget().getName(), viContext
			.getNimbulaSiteTarget().getType(), emUser, conn);

		/* now check if nimbula user name is CLOUD_ADMIN */
		if (!ViServiceUtil.isCloudAdmin(viContext, viContext.getNimbulaSiteCredential().getUserName()))
		{
			// Code 8891 marks a permission denial. handleViServiceException turns only this code
			// into a false result for the boolean entry points.
			throw new ViServiceException(8891,
				"Only CLOUD_ADMIN is allowed to perform operation : {0}", new Object[] {action.getAction()});
		}
	}

	/* EoIB subnet changes require CLOUD_ADMIN; reading subnets and IPoIB changes do not */
	private static void checkHasSubNetPrivilegeEx(VirtualizationContext viContext,
		PrivilegeManager.ViAction action, String emUser, PrivilegeManagerImpl privilegeManagerImpl, Connection conn)
		throws ViServiceException
	{
		privilegeManagerImpl.hasActionPrivEx(action, viContext.getNimbulaSiteTarget().getName(), viContext
			.getNimbulaSiteTarget().getType(), emUser, conn);

		// For example, UPDATE_IPOIB_SUBNET returns here after only the EM privilege check, while
		// DELETE_EOIB_SUBNET falls through to the credential test below.
		if (action.equals(PrivilegeManager.ViAction.GET_SUBNET)
		|| action.equals(PrivilegeManager.ViAction.CREATE_IPOIB_SUBNET)
		|| action.equals(PrivilegeManager.ViAction.DELETE_IPOIB_SUBNET)
		|| action.equals(PrivilegeManager.ViAction.UPDATE_IPOIB_SUBNET))
		{
			return; // can be performed by all users
		}

		/* now check if nimbula user name is CLOUD_ADMIN */
		if (!ViServiceUtil.isCloudAdmin(viContext, viContext.getNimbulaSiteCredential().getUserName()))
		{
			throw new ViServiceException(8891,
				"Only CLOUD_ADMIN is allowed to perform operation : {0}", new Object[] {action.getAction()});
		}
	}

	private static void checkHasVEthernetPrivilegeEx(VirtualizationContext viContext,
		PrivilegeManager.ViAction action, String emUser, PrivilegeManagerImpl privilegeManagerImpl, Connection conn)
		throws ViServiceException
	{
		privilegeManagerImpl.hasActionPrivEx(action, viContext.getNimbulaSiteTarget().getName(), viContext
			.getNimbulaSiteTarget().getType(), emUser, conn);

		// Only reading and creating skip the credential test; UPDATE_VETHERNET and
		// DELETE_VETHERNET also need the site credential's user to be cloud admin.
		if (action.equals(PrivilegeManager.ViAction.GET_VETHERNET) 
				|| action.equals(PrivilegeManager.ViAction.CREATE_VETHERNET))
		{
			return; // can be performed by all users
		}

		/* now check if nimbula user name is CLOUD_ADMIN */
		if (!ViServiceUtil.isCloudAdmin(viContext, viContext.getNimbulaSiteCredential().getUserName()))
		{
			throw new ViServiceException(8891,
				"Only CLOUD_ADMIN is allowed to perform operation : {0}", new Object[] {action.getAction()});
		}
	}

	/**
	 * A null exception returns quietly, and the calling boolean method then reports false.
	 */
	private static void handleViServiceException(ViServiceException ex) throws ViServiceException
	{
		if (ex == null)
		{
			return;
		}
		
		// Denials are logged as warnings without a stack trace and swallowed. Every other code is
		// logged as severe with its trace and rethrown to the boolean method's caller.
		if (ex.getErrorCode() == 8891)
		{
			LOGGER.warning(ex.getMessage());
		}
		else 
		{
			LOGGER.severe(ex.getMessage(), ex);
			throw ex;
		}
	}

	/**
	 * Uses the same pattern as checkHasNetworkPrivilege: false only on an 8891 denial, with other
	 * ViServiceExceptions rethrown.
	 */
	public static boolean checkHasStoragePrivilege(VirtualizationContext viContext,
		PrivilegeManager.ViAction action) throws ViServiceException
	{
		try
		{
			checkHasStoragePrivilegeEx(viContext, action);
		}
		catch (ViServiceException ex)
		{
			handleViServiceException(ex);
			return false;
		}		
		return true;
	}
	
	public static void checkHasStoragePrivilegeEx(VirtualizationContext viContext, 
		PrivilegeManager.ViAction action) throws ViServiceException
	{
		PrivilegeManagerImpl privilegeManagerImpl = new PrivilegeManagerImpl();
		String emUser = EMSecurityContext.getSecurityContext().getEMUser();
		Connection conn = null;
		try
		{
			conn = EMSecurityContext.getSecurityContext().getConnection();
		}
		catch (Exception ex)
		{
			LOGGER.severe("failed to get connection", ex);
			throw new ViServiceException(8894, "Failed to get connection.", null);
		}
		
		// GET_STORAGE_POOL is the only pool action. Any action in neither list, network actions
		// included, gets code 8893.
		if (isStoragePoolAction(action)) 
		{
			checkHasStoragePoolPrivilegeEx(viContext, action, emUser, privilegeManagerImpl, conn);
		}
		else  if (isStorageVolumeAction(action)) 
		{
			checkHasStorageVolumePrivilegeEx(viContext, action, emUser, privilegeManagerImpl, conn);
		}
		else
		{
			throw new ViServiceException(8893,
				"Unknow storage management action: {0}.", new Object[] {action.getAction()});
		}
	}

	private static boolean isStoragePoolAction(PrivilegeManager.ViAction action)
	{
		if (action.equals(PrivilegeManager.ViAction.GET_STORAGE_POOL))
		{
			return true;
		}
		return false;
	}

	private static boolean isStorageVolumeAction(PrivilegeManager.ViAction action)
	{
		if (action.equals(PrivilegeManager.ViAction.GET_STORAGE_VOLUME)
			|| action.equals(PrivilegeManager.ViAction.CREATE_STORAGE_VOLUME)
			|| action.equals(PrivilegeManager.ViAction.UPDATE_STORAGE_VOLUME)
			|| action.equals(PrivilegeManager.ViAction.DELETE_STORAGE_VOLUME)
			|| action.equals(PrivilegeManager.ViAction.SNAPSHOT_STORAGE_VOLUME))
		{
			return true;
		}
		return false;
	}

	private static void checkHasStoragePoolPrivilegeEx(VirtualizationContext viContext,
		PrivilegeManager.ViAction action, String emUser, PrivilegeManagerImpl privilegeManagerImpl, Connection conn) 
		throws ViServiceException
	{
		// Even reading a pool requires both the EM privilege and a cloud admin site credential.
		privilegeManagerImpl.hasActionPrivEx(action, viContext.getNimbulaSiteTarget().getName(), viContext
			.getNimbulaSiteTarget().getType(), emUser, conn);

		/* now check if nimbula user name is CLOUD_ADMIN */
		if (!ViServiceUtil.isCloudAdmin(viContext, viContext.getNimbulaSiteCredential().getUserName()))
		{
			throw new ViServiceException(8891,
				"Only CLOUD_ADMIN is allowed to perform operation : {0}", new Object[] {action.getAction()});
		}
	}

	private static void checkHasStorageVolumePrivilegeEx(VirtualizationContext viContext,
		PrivilegeManager.ViAction action, String emUser, PrivilegeManagerImpl privilegeManagerImpl, Connection conn)
		throws ViServiceException
	{
		// Volume actions, including delete and snapshot, depend only on the EM privilege check,
		// with no cloud admin test on the site credential.
		privilegeManagerImpl.hasActionPrivEx(action, viContext.getNimbulaSiteTarget().getName(), viContext
			.getNimbulaSiteTarget().getType(), emUser, conn);
	}
}

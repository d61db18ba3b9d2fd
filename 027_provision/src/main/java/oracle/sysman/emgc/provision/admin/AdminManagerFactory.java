/*
 * Gives out AdminManager objects through one shared factory; each getAdminManager call loads the
 * implementation by class name, creates a new instance, attaches the current provisioning request
 * context to it, and returns it.
 */
package oracle.sysman.emgc.provision.admin;

import oracle.sysman.emgc.provision.ProvisionRsrc;
import oracle.sysman.emgc.provision.context.ProvisioningRequest;

/**
 * The <code>AdminManager</code> factory class.
 * @see AdminManager
 */
public class AdminManagerFactory
{
	private static final AdminManagerFactory INSTANCE = new AdminManagerFactory();
	
	private static final String ADMIN_MGR_IMPL_CLASSNAME = "oracle.sysman.emgc.provision.impl.admin.AdminMgrImpl"; 

	public static final AdminManagerFactory getInstance()
	{
		return INSTANCE;
	}

	public final synchronized AdminManager getAdminManager()
		throws AdminException
	{
		try
		{
			AdminManager hwMgr = (AdminManager)Class.forName(ADMIN_MGR_IMPL_CLASSNAME).newInstance();
			ProvisioningRequest.setContextOnRecipient(hwMgr);
			return hwMgr;
		}
		catch (Exception err)
		{
			// Any failure, whether a missing class, a failed cast or a failed context setup, is
			// rethrown as an AdminException naming the class.
			throw new AdminException(ProvisionRsrc.ERR_LOADING_CLASS,
					new Object[] {ADMIN_MGR_IMPL_CLASSNAME},
					err);
		}
	}


	/**
	 * Empty private constructor to ensure that this class can only be instantiated once.
	 */
	private AdminManagerFactory()
	{
		;
	}
}

package oracle.sysman.ssa.dbprovisioning.model.func.cleanup;

import oracle.sysman.ssa.dbaas.model.dbprov.func.cleanup.InitializeCleanupDp;

/**
 * DbaasAdapterCleanupInitialize is the cleanup initialization step backed by {@link InitializeCleanupDp}
 *
 *
 */

public class DbaasAdapterCleanupInitialize extends InitializeCleanupDp
{

	/**
	 * This is the constructor for this class
	 * 
	 */
	public DbaasAdapterCleanupInitialize() 
	{
	}

}

package oracle.sysman.ssa.dbprovisioning.model.func;

import oracle.sysman.ssa.dbaas.model.dbprov.func.request.DbaasInitialization;

/**
 * This class is the implementation class of the Step which inialize every execution
 *
 *
 */
public class DbInitializationImpl extends DbaasInitialization
{

	/**
	 * This is the constructor for this class
	 */
	public DbInitializationImpl()
	{
	}

}

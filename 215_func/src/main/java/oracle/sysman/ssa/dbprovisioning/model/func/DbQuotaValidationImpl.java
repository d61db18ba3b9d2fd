package oracle.sysman.ssa.dbprovisioning.model.func;

import oracle.sysman.ssa.dbaas.model.dbprov.func.request.DbaasQuotaValidation;

/**
 * This class is basically the implementation class of the Step which validates quota for  every execution
 *
 *
 */
public class DbQuotaValidationImpl extends DbaasQuotaValidation
{

	/**
	 * This is the construction for this class
	 */
	public DbQuotaValidationImpl()
	{
	}

}

package oracle.sysman.ssa.dbprovisioning.model.func;

import oracle.sysman.ssa.dbaas.model.dbprov.func.request.DbaasPostProcessing;

/**
 * This class is the implementation class for the Step which does post processing of DB provisioning
 *
 *
 */
public class DbPostProcessingImpl extends DbaasPostProcessing
{

	/**
	 * This is the constructor for this class
	 */
	public DbPostProcessingImpl()
	{
	}

}

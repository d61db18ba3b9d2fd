package oracle.sysman.ssa.dbprovisioning.model.func;

import oracle.sysman.ssa.dbaas.model.dbprov.func.request.DbaasPlacement;

/**
 * This class is the implementation class of the Step which gathers the plan
 *
 *
 */
public class DbPlacementImpl extends DbaasPlacement
{

	/**
	 * This is the parameter less constructor
	 */
	public DbPlacementImpl()
	{
	}
}

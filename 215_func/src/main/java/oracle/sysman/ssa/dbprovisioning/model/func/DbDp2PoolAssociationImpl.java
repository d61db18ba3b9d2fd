package oracle.sysman.ssa.dbprovisioning.model.func;

import oracle.sysman.ssa.dbaas.model.dbprov.func.request.DbaasPoolAssociation;

/**
 * This class is the implementation of the Step which adds the DP2 targets to relevant pool associations.
 *
 *
 */
public class DbDp2PoolAssociationImpl extends DbaasPoolAssociation
{

	/**
	 * This is the constructor for this class
	 */
	public DbDp2PoolAssociationImpl()
	{
	}

}

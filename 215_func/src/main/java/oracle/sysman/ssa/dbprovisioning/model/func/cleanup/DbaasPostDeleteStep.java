package oracle.sysman.ssa.dbprovisioning.model.func.cleanup;

import oracle.sysman.ssa.dbaas.model.dbprov.func.cleanup.PostDeletion;

/**
 * The class represents the "post-delete-step".
 *
 *
 */
public class DbaasPostDeleteStep extends PostDeletion
{

	/**
	 * Constructor of the class
	 */

	public DbaasPostDeleteStep() 
	{
	}

}

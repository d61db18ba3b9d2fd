package oracle.sysman.ssa.dbaas.model.home;

import oracle.sysman.emInternalSDK.core.provapp.datahandler.exception.ProvAppMissingDataException;
import oracle.sysman.ssa.dbaas.model.home.api.SSADbOperation;
import oracle.sysman.ssa.dbaas.model.home.impl.SSAPdbOperationImpl;

/**
* Model class for handling Database related operations for PDB targets (Cloud Self Service).
*   
**/
public class SSAPdbHomePageModel  
{

	/**
     * Constructor.
     */
    public SSAPdbHomePageModel() {
    	super();
    }
    
    public SSADbOperation getSSADbOperation(String targetName, String targetType) throws ProvAppMissingDataException {

		// Unlike the non-PDB model, this always builds the PDB implementation of the same
		// interface.
		return new SSAPdbOperationImpl(targetName, targetType);
   }
}

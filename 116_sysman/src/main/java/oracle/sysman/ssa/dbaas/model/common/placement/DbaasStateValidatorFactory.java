/*
 * Runs each validator in a caller-supplied list, in list order, against target nodes given either
 * as a map or as a list; a null or empty validator list does nothing. A validator rejects targets
 * by throwing ValidateException, which stops the loop, so the validators after it are not run.
 * instance() creates one shared object on its first call.
 */
package oracle.sysman.ssa.dbaas.model.common.placement;

import java.util.List;
import java.util.Map;

import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.dbaas.model.common.placement.api.DbaasAbstractPlacementValidator;
import oracle.sysman.ssa.dbaas.model.common.placement.beans.TargetNode;
import oracle.sysman.ssa.dbaas.model.common.placement.exception.ValidateException;

/**
 * Runs a list of placement validators against the target nodes.
 */
public class DbaasStateValidatorFactory {

    private static DbaasStateValidatorFactory s_instance = null;
    private static final Logger logger = Logger.getLogger(DbaasStateValidatorFactory.class);
    
    public static DbaasStateValidatorFactory instance(){
        if(s_instance == null) {
            s_instance = new DbaasStateValidatorFactory();
        }
        return s_instance;
    }

    
    /**
     * The map overload calls the map form of validateTarget; targetNodes is passed on unchecked,
     * so each validator decides how to treat null.
     */
    public void validTargetNodes(List<DbaasAbstractPlacementValidator> validatorList,  Map<String, TargetNode> targetNodes) throws ValidateException {
    	if(validatorList!=null  && !validatorList.isEmpty()) {
	    	for(DbaasAbstractPlacementValidator validator:validatorList) {

		    	validator.validateTarget(targetNodes);
	    	}
    	}
    }
    
    
    public void validTargetNodes(List<DbaasAbstractPlacementValidator> validatorList, List<TargetNode> targetNodes) throws ValidateException {
    	if(validatorList!=null  && !validatorList.isEmpty()) {
	    	for(DbaasAbstractPlacementValidator validator:validatorList) {
	    		
		    	validator.validateTarget(targetNodes);
	    	}
    	}
    }
 
}

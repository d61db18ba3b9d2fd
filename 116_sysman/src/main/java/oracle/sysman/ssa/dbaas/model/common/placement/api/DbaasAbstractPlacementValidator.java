/*
 * Base for placement validators: subclasses check target nodes given either as a map or as a list,
 * and signal rejection by throwing ValidateException. The pool name, pool type and listener port
 * fields are package-private, so subclasses in this package read them directly; a constructor
 * leaves any field it does not take as null.
 */
package oracle.sysman.ssa.dbaas.model.common.placement.api;

import java.util.List;
import java.util.Map;

import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.dbaas.model.common.placement.beans.TargetNode;
import oracle.sysman.ssa.dbaas.model.common.placement.exception.ValidateException;

public abstract class DbaasAbstractPlacementValidator {
	private static final Logger logger = Logger.getLogger(DbaasAbstractPlacementValidator.class);
	String poolName;
	String poolType;
	String lsnrPort;
	public DbaasAbstractPlacementValidator() {
	}
	
	public DbaasAbstractPlacementValidator(String poolName, String poolType){
		this.poolName = poolName;
		this.poolType = poolType;
	}
	
	public DbaasAbstractPlacementValidator(String poolName, String poolType, String lsnrPort){
		this.poolName = poolName;
		this.poolType = poolType;
		this.lsnrPort = lsnrPort;
	}
	public abstract void validateTarget(Map<String, TargetNode> targetServiceList) throws ValidateException;
    public abstract void validateTarget(List<TargetNode> targetServiceList) throws ValidateException;
    
}

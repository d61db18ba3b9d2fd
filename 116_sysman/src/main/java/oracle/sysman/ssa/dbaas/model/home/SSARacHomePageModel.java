package oracle.sysman.ssa.dbaas.model.home;

import java.sql.SQLException;

import oracle.sysman.emSDK.tgt.targetaccess.TargetException;
import oracle.sysman.ssa.dbaas.model.home.beans.SSADatabaseTargetDataBean;
import oracle.sysman.ssa.dbaas.model.home.beans.SSADatabaseTargetModel;

/**
* Model class for handling RAC Database related operations (Cloud Self Service).
*   
**/
public class SSARacHomePageModel {

	/**
	* Method for getting the Fetch status List of RAC Instance.
	* @param targetName TargetName.
	* @param targetType TargetType.
	* @return SSADatabaseTargetDataBean SSADatabaseTargetDataBean.
	*/    
	public SSADatabaseTargetDataBean fetchRACNodeList(String targetName, String targetType) throws TargetException, SQLException {
		// A new target model is made per call; the RAC lookups it delegates to are static and hold
		// no state.
		SSADatabaseTargetModel mode = new SSADatabaseTargetModel();
		return mode.fetchRACNodeList(targetName, targetType);
	}
	
	/**
	* Method for getting the Fetch status List of RAC Instance grouped by Instance.
	* @param targetName TargetName.
	* @param targetType TargetType.
	* @return SSADatabaseTargetDataBean SSADatabaseTargetDataBean.
	*/    
	public SSADatabaseTargetDataBean fetchRACNodeListWithGrouping(String targetName, String targetType) throws TargetException, SQLException {
		// Same as fetchRACNodeList, but the instances are nested under a single "Instances" child
		// node.
		SSADatabaseTargetModel mode = new SSADatabaseTargetModel();
		return mode.fetchRACNodeListWithGrouping(targetName, targetType);
	}

}

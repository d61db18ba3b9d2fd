/*
 * Sets up the variables for an add-standby request from the primary database's original creation
 * request. It parses the requested standby entries and finds the parent request ID for the primary
 * target, then loads that request's execution data. Only the parent's master standby entries named
 * in the request are kept, with their SID taken from the request when one is given. The parent's
 * inner config data is split into standby and primary session data and copied into this job. The
 * parent's sizing, port, credentials and service variables are copied as well, and MEM_SIZE is
 * multiplied by the number of standbys kept.
 */
package oracle.sysman.ssa.dbaas.model.dbprov.func.request;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData;
import oracle.sysman.emSDK.core.job.procedure.configuration.Variable;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionData;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.dbaas.model.common.util.ServiceRequestHelper;
import oracle.sysman.ssa.dbaas.model.dbprov.func.DbaasAbstractComputeStep;
import oracle.sysman.ssa.dbaas.model.dbprov.template.beans.standby.StandbyCommonUtil;
import oracle.sysman.ssa.dbaas.model.dbprov.template.beans.standby.StandbyDetailsBean;
import oracle.sysman.ssa.dbaas.model.dbprov.util.SsaDbProvCommonProcedureUtil;

public class AddStandbyInitializeDP extends DbaasAbstractComputeStep 
{

	private static final Logger s_logger = Logger.getLogger(AddStandbyInitializeDP.class);
	
	public AddStandbyInitializeDP()
	{
	}
	@Override
	public Object execute() throws ProcedureException
	{
	
		String requestId                   = getVariableValueAsString("ssaRequestId");
		String ssaParentRequestId      	   = "";
		String primaryDbTargetName         = getVariableValueAsString("PRIMARY_DB_EM_TARGET_NAME");
		String primaryDbTargetType		   = getVariableValueAsString("PRIMARY_DB_EM_TARGET_TYPE");
		// Each element is a ';'-separated list of key=value items. getStandbyList turns each
		// element into one map.
		List<String> standbyDatabasesRequested	   = getVariableValueAsList("STANDBY_DB_REQ_DETAILS", null);
		List<HashMap<String, String>> standbyRequestedList = getStandbyList(standbyDatabasesRequested);
	
		try
		{
			// The parent request is the service creation request for the primary target. Its
			// execution data is the source of every value copied below.
			ssaParentRequestId = String.valueOf(ServiceRequestHelper._getServiceCreationRequestId(
					primaryDbTargetName,primaryDbTargetType,EMExecutionContext.getExecutionContext().getConnection()));
			
			 writeDebugMsgToJobLog("\n\n" +
					" Request ID : " + requestId + "\n" +
					"Parent Request ID :" + ssaParentRequestId +"\n" +
					"Primary Database Target Name :" + primaryDbTargetName + "\n" +
					"Primary Database Target Type :" + primaryDbTargetType + "\n" +
					"Standby database requested :" + standbyDatabasesRequested + "\n");
			
			ExecutionData executionData = SsaDbProvCommonProcedureUtil.getExecutionDataByRequestId(ssaParentRequestId,getConn());
	
	
			//List of standby databases known to the parent request
			List<StandbyDetailsBean> standbyMasterList = StandbyCommonUtil.getStandbyDetailsBeanList(getVariableValueAsList("STANDBY_DB_MASTER_DETAILS", executionData));
	        List<StandbyDetailsBean> standbyRequestedFinalList= new ArrayList<StandbyDetailsBean>();
	        
	        //restore only the requested standby databases
	        //search master standby list for each requested standby
	        for (HashMap<String, String> standbyRequestDatabaseMap :standbyRequestedList)
	        {
	        	// If a requested entry has no standbyConfigName this is null, and equalsIgnoreCase
	        	// below throws. The catch turns that into a ProcedureException.
	        	String standbyRequestedName = standbyRequestDatabaseMap.get("standbyConfigName");
	        	
	        	for (StandbyDetailsBean bean :standbyMasterList)
	        	{
	        		// Names match case-insensitively. Every master bean with a matching name is
	        		// added, so duplicate names in the master list add more than one bean.
	        		if (standbyRequestedName.equalsIgnoreCase(bean.getStandbyName()))
	        		{
	        			//update the SID, if the  requested db has a SID
	        			String standbySID = standbyRequestDatabaseMap.get("databaseUniqueName");
	        			// An empty or missing databaseUniqueName keeps the SID the master bean
	        			// already has.
	        			if (null!=standbySID && !standbySID.isEmpty()){bean.setStandbySID(standbySID);}
	        			standbyRequestedFinalList.add(bean);
	        		}
	        	}	
	        } 
	        
			ConfigData standbyInnerData = null;
			ConfigData primaryInnerData = null;
			
			//Split the parent's inner config data into standby and primary parts
			Map<String, ConfigData> map  = executionData.getInnerConfigData();			
			// An inner config whose OOB procedure name is SETUP_DG_DBAAS is the standby data. Any
			// other counts as primary, and with several of either kind the last one in map order
			// wins.
			for(Map.Entry<String, ConfigData> entry : map.entrySet())
			{				
				//identify the ssaSessionData corresponding to setupDG
				ConfigData tempInnerData = entry.getValue();
				if ("SETUP_DG_DBAAS".equalsIgnoreCase(tempInnerData.getProcedure().getOOBProcName()))
				{					
					standbyInnerData = tempInnerData;
				}
				else
				{
					primaryInnerData = tempInnerData;
				}
			}
			
			
			
			ExecutionData execData = getExecData();
			// Built from the filtered list, so STANDBY_DB_DETAILS holds only the requested
			// standbys, not the whole master list.
			List standbyParamsInStrings =StandbyCommonUtil.getStandbyParamsInStrings(standbyRequestedFinalList);  //to get only the requested
			EMSecurityContext.getSecurityContext();
			SsaDbProvCommonProcedureUtil.setListValue(execData, "STANDBY_DB_DETAILS", standbyParamsInStrings, false, 
		  				EMSecurityContext.getConnection());
			
			//copy the new primary session data
			Variable primaryConfigDataVar = getExecData().getVar("DYNAMIC_CONFIG_DATA");
			// A missing variable, or parent data with no matching inner config, leaves the current
			// value unchanged.
			if(null != primaryConfigDataVar)
		    {
				if (null != primaryInnerData)
				{	primaryConfigDataVar.setValue(primaryInnerData); }
		    }	
			
			//copy the new standby session data
			Variable standbyConfigDataVar = getExecData().getVar("STANDBY_CONFIG_DATA");
			if(null != standbyConfigDataVar)
		    {
				if (null != standbyInnerData)
					{ standbyConfigDataVar.setValue(standbyInnerData);}
		    }	
			
			setVariableValue("PARENT_REQUEST_ID",		ssaParentRequestId);		
			
			
			String memorySize = getVariableValueAsString(executionData, "MEM_SIZE");
			
			// For example, a parent MEM_SIZE of "2" with three matched standbys gives 6.0, stored
			// as "6.0". If nothing matches, the result is 0.0. A missing or non-numeric MEM_SIZE
			// throws and the step fails.
			Double memory = Double.parseDouble(memorySize) * standbyRequestedFinalList.size();
			
			//memory scaled by the number of requested standby databases
			setVariableValue("MEM_SIZE",				String.valueOf(memory));
			setVariableValue("STORAGE_SIZE",			getVariableValueAsString(executionData, "STORAGE_SIZE"));
			// Marks this run as one that needs a standby, unlike the parent request whose values
			// are copied around it.
			setVariableValue("STANDBY_REQUIRED",		"true");
			
			setVariableValue("LISTENER_PORT",			getVariableValueAsString(executionData, "LISTENER_PORT"));
			
			//copy common variables from the parent request
			setVariableValue("STANDBY_COMMON_DB_SID",	getVariableValueAsString(executionData, "STANDBY_COMMON_DB_SID"));
			setVariableValue("STANDBY_DATABASE_MASTER",	getVariableValueAsString(executionData, "STANDBY_DATABASE_MASTER"));
			setVariableValue("STANDBY_DELAY_DATABASE_MASTER",	getVariableValueAsString(executionData, "STANDBY_DELAY_DATABASE_MASTER"));
			setVariableValue("COMMON_DB_SYS_PASSWORD",	getVariableValueAsString(executionData, "COMMON_DB_SYS_PASSWORD"));
			setVariableValue("USER_NAME",				getVariableValueAsString(executionData, "USER_NAME"));				
			setVariableValue("USER_PASSWORD",			getVariableValueAsString(executionData, "USER_PASSWORD"));
			setVariableValue("ALLOW_BACKUPS",			getVariableValueAsString(executionData, "ALLOW_BACKUPS"));
			setVariableValue("MAX_BACKUPS_ALLOWED",		getVariableValueAsString(executionData, "MAX_BACKUPS_ALLOWED"));
			setVariableValue("DB_SERVICE_NAME",			getVariableValueAsString(executionData, "DB_SERVICE_NAME"));
			setVariableValue("ssaTargetType",			getVariableValueAsString(executionData, "ssaTargetType"));	
			setVariableValue("ssaUser",						getVariableValueAsString(executionData, "ssaUser"));
			
		}
		catch(Exception ex)
		{
			writeDebugMsgToJobLog("\n\n Unable to extract variables need to add a standby database due to the exception :" + ex.getMessage() + "\n");
			s_logger.severe("\n\n Unable to extract variables need to add a standby database due to the exception :" + ex.getMessage() + "\n",new Object[0]);
			throw new ProcedureException("Error Adding standby database", ex);
		}
		return null;
	}

	/**
	 * For example, "standbyConfigName=sb1;databaseUniqueName=SB1U" becomes a map with those two
	 * keys. A repeated key keeps its last value.
	 */
	private List<HashMap<String, String>> getStandbyList(List<String> standbyList)
	{
		String standbyKey = "";
		String standbyValue = "";
		List<HashMap<String, String>> standbyDatabasesList = new ArrayList<HashMap<String, String>>();
		for(String standbyDatabase : standbyList)
		{
			HashMap<String, String> standbyDatabaseMap = new HashMap<String, String>();
			//Format for standby: key=value pairs separated by ';'
			String[] standbyItems = standbyDatabase.split(";");
			for (String standbyDatabaseItem : standbyItems)
			{
				// This split has no limit. An item such as "k=a=b" gives three parts and keeps an
				// empty value, and "k=" also gives an empty value because the trailing empty part
				// is dropped.
				String[] standbyDatabaseItemList = standbyDatabaseItem.split("=");
				standbyKey = standbyDatabaseItemList[0];
				standbyValue = "";
				if (standbyDatabaseItemList.length == 2)
					standbyValue = standbyDatabaseItemList[1];
				standbyDatabaseMap.put(standbyKey, standbyValue);
			}
			standbyDatabasesList.add(standbyDatabaseMap);
		}
		return standbyDatabasesList;	
	}
	

	
}

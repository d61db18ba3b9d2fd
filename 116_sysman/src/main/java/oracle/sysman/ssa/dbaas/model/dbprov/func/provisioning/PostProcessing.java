/*
 * Registers Oracle home targets with the cloud resource provider once provisioning is done. For
 * each host in inputTargetList it looks up the oracle_home target whose INSTALL_LOCATION matches
 * DB_ORACLE_HOME_LOCATION. Hosts with no match are logged and skipped. The matches found are
 * registered in a single call tagged with the executionId and the current procedure's GUID. The
 * CFW context is set before this work and removed in finally, using the flag returned when it was
 * set.
 */
package oracle.sysman.ssa.dbaas.model.dbprov.func.provisioning;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.LinkedList;
import java.util.List;

import oracle.sysman.emInternalSDK.cfw.core.CfwException;
import oracle.sysman.emInternalSDK.cfw.core.action.CfwActionManagerFactory;
import oracle.sysman.emInternalSDK.cfw.core.entity.CfwEntityType;
import oracle.sysman.emInternalSDK.cfw.core.entity.CfwManagedEntityInfo;
import oracle.sysman.emInternalSDK.cfw.core.resourceprovider.action.ResourceProviderActionManager;
import oracle.sysman.emSDK.core.job.procedure.configuration.Target;
import oracle.sysman.emSDK.core.job.procedure.configuration.TargetList;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.common.model.util.SsaCommonUtil;
import oracle.sysman.ssa.dbaas.model.dbprov.func.DbaasAbstractComputeStep;

/**
 * Procedure Step Implementation class: PostProcessing
 * 
 */
public class PostProcessing  extends DbaasAbstractComputeStep
{
	/**
	 * Set at the start of execute and used by getOracleHomeTarget as the install location to
	 * match.
	 */
	private String ohLocation;
	private static final Logger logger = Logger.getLogger(PostProcessing.class);
	
	@Override
	public Object execute() throws ProcedureException
    {
		ohLocation = getVariableValueAsString("DB_ORACLE_HOME_LOCATION");
		String executionId = getVariableValueAsString("executionId");
		// Starts as true so the finally block has a value even if setCfwContext throws before
		// assigning it.
		boolean isContextSetAlready = true;
		Object result = null;
		try
		{
			//Step to register OH with cloud
			isContextSetAlready = SsaCommonUtil.setCfwContext();
			writeDebugMsgToJobLog("Registering the oracle homes with cloud...\n\n");
			TargetList tgtList = getTargetList("inputTargetList");
			List<Target> targetList = tgtList.getValues();
			List<CfwManagedEntityInfo> targetsToRegister = new LinkedList<CfwManagedEntityInfo>();
			writeDebugMsgToJobLog("List of oracle homes:\n");
			for(Target target : targetList)
			{
				String hostName =  target.getName();
				// Returns null when the host has no Oracle home at ohLocation. Such hosts are
				// skipped, so the registered list can be shorter than the target list, or empty.
				CfwManagedEntityInfo ohTargetMEInfo = getOracleHomeTarget(hostName);
				if (ohTargetMEInfo == null)
				{
					writeDebugMsgToJobLog("No oracle home found at '" + ohLocation
							+ "' On Host: '" + hostName + "'\n");
					continue;
				}
				targetsToRegister.add(ohTargetMEInfo);
				writeDebugMsgToJobLog("Oracle Home Target Name: '"
						+ ohTargetMEInfo.getTargetName() + "' On Host: '"
						+ hostName + "'\n");
			}
			
			// Every collected home is registered in one call after the loop, not one call per
			// host.
			ResourceProviderActionManager rpAcMgr = (ResourceProviderActionManager) CfwActionManagerFactory.getFactoryInstance().getCfwActionManager(CfwEntityType.RESOURCE_PROVIDER);
			// executionId is read as a string variable and must parse as a long.
			rpAcMgr.registerTargets(targetsToRegister, Long.parseLong(executionId), 
					getExecutionContext().getCurrentProcedure().getGUID());
			writeDebugMsgToJobLog("\nOracle homes registered succuessfully.\n");
			//End registration of OH with cloud
		}
		catch (CfwException e)
		{
			logger.severe("Error registering the oracle home. " + e.getMessage() + "\n", e);
			writeToErrLogAndThrowException("Error registering the oracle home. " + e.getMessage() + "\n",e);
		}
		catch (SQLException e)
		{
			logger.severe("Error registering the oracle home. " + e.getMessage() + "\n", e);
			writeToErrLogAndThrowException(
					"Error registering the oracle home. " + e.getMessage()+ "\n", e);
		}
		finally
		{
			// Runs on success and on failure, so the CFW context set above is always handed back.
			SsaCommonUtil.removeCfwContext(isContextSetAlready);
		}
		return result;
 }
 
	/**
	 * Builds an oracle_home entity for the host and install location, or returns null when nothing
	 * matches. SQL errors go to writeToErrLogAndThrowException.
	 */
	private CfwManagedEntityInfo getOracleHomeTarget(String hostName) throws ProcedureException
	{
		ResultSet resultSet = null;
		PreparedStatement pStmt = null;
		// Returned only when a row matches; otherwise null is returned and the host is skipped.
		CfwManagedEntityInfo entityInfo = new CfwManagedEntityInfo();
		boolean found = false;
		
		// Retrieve the OH Target corresponding to the input host and oracle home location
		String GET_OH_TARGET_GUID = "  SELECT tgt.target_guid, tgt.target_name\n"
													+ "  FROM mgmt$target_properties prop,\n"
													+ "    mgmt$target tgt\n"
													+ "  WHERE tgt.host_name     = ?\n"
													+ "  AND prop.property_name  = 'INSTALL_LOCATION'\n"
													+ "  AND prop.property_value = ?\n"
													+ "  AND tgt.target_guid     = prop.target_guid";
		
		Connection conn = null;
		try
		{
			EMSecurityContext.getSecurityContext();
			conn = EMSecurityContext.getConnection();
			pStmt = conn.prepareCall(GET_OH_TARGET_GUID);
			
			pStmt.clearParameters();
			pStmt.setString(1,hostName);
			pStmt.setString(2,ohLocation);
			resultSet = pStmt.executeQuery();
			
			// When several rows match, the entity ends up with the GUID and name from the last row
			// read.
			while (resultSet.next())
			{
				entityInfo.setTargetGuid(resultSet.getString(1));
				entityInfo.setTargetName(resultSet.getString(2));
				entityInfo.setTargetType("oracle_home");
				found = true;
			}
		}
		catch (SQLException e)
		{
			logger.severe("Error fetching the oracle home details. " + e.getMessage() + "\n", e);
			writeToErrLogAndThrowException(
					"Error fetching the oracle home details. " + e.getMessage()+ "\n", e);
		}
		finally 
		{
			JDBCUtil.close(pStmt, resultSet);
		}
		
		// found is set only inside the row loop, so an empty result returns null.
		return found ? entityInfo : null;
	}
}

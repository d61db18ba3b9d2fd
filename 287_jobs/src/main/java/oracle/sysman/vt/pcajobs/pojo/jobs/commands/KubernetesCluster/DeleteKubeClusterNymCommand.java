/*
 * Removes the given target only when VtEntityManagerUtil reports it as a NYM, after checking that
 * request_id, targetName and targetType are present. Any failure while checking or deleting is
 * written to the job output and log, but the job still returns {5, 0}. Only errors outside those
 * inner handlers, such as setting the VirtualizationContext or building the entity, return {4, 2}.
 * A target that is not a NYM is left alone and the job also succeeds.
 */
package oracle.sysman.vt.pcajobs.pojo.jobs.commands.KubernetesCluster;

import java.sql.SQLException;
import java.util.HashMap;

import oracle.sysman.emInternalSDK.vt.service.VirtualizationContext;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.target.EntityException;
import oracle.sysman.emSDK.core.target.InsufficientPrivilegesException;
import oracle.sysman.emSDK.core.target.InvalidEntityException;
import oracle.sysman.vt.pcajobs.pojo.jobs.commands.AbstractVtPcaCommand;
import oracle.sysman.vt.service.target.entity.OracleVmTargetManageableEntity;
import oracle.sysman.vt.service.target.util.VtEntityManagerUtil;

/**
 * This command will receive the requestid as one of the input parameters.
 * It will delete the NYM targets from OMS 
 */

public class DeleteKubeClusterNymCommand extends AbstractVtPcaCommand 
{
	
	@Override
	protected int[] executeVTCommand(HashMap cmdParams)
	{
		String requestId = (String) cmdParams.get("request_id");
		String targetName = (String) cmdParams.get("targetName");
		String targetType = (String) cmdParams.get("targetType");
		// Missing target parameters are checked before the request id; either case returns {4, 1}.
		if (targetName == null || targetType == null) {
			writeOutput("Missing required parameters");
			LOGGER.error("DeletKubeClusterNymCommand: Missing required parameters" +
					":targetName = " + targetName + ", targetType = " + targetType);
			return new int[] { 4, 1 };
		}

		if (requestId == null) {
			writeOutput("Missing required parameter requestId");
			LOGGER.error("DeleteAssemblyNymsCommand: Missing required parameter: requestId");
			return new int[] { 4, 1 };
		}

		try {
			// The virtualization context is set on this command's connection, with the execution
			// context's locale, before any entity call.
			VirtualizationContext.setContext(super.getConnection(), "vt",
					EMExecutionContext.getExecutionContext().getLocale());
			if (requestId != null) {
				// The entity is built from type and name only and is used solely by deleteNYM.
				OracleVmTargetManageableEntity entity = new OracleVmTargetManageableEntity(targetType,
						targetName);
				try {
					// Only delete the entity if it is a NYM
					if (VtEntityManagerUtil.isNYM(targetName, targetType, super.getConnection())) {

						writeOutput("Deleting NYM " + targetType + ";" + targetName);
						try {
							VtEntityManagerUtil.deleteNYM(entity, super.getConnection());
						} catch (InvalidEntityException e) {
							writeError("InvalidEntityException during cleanup of " + targetType + ";"
									+ targetName + " " + e.getMessage());
							LOGGER.error("InvalidEntityException during cleanup of " + targetType + ";"
									+ targetName + " " + e);
						} catch (InsufficientPrivilegesException e) {
							writeError("InsufficientPrivilegesException during cleanup of " + targetType
									+ ";" + targetName + " " + e.getMessage());
							LOGGER.error("InsufficientPrivilegesException during cleanup of " + targetType
									+ ";" + targetName + " " + e);
						} catch (EntityException e) {
							writeError("EntityException during cleanup of " + targetType + ";" + targetName
									+ " " + e.getMessage());
							LOGGER.error("EntityException during cleanup of " + targetType + ";" + targetName
									+ " " + e);
						} catch (SQLException e) {
							writeError("SQLException during cleanup of " + targetType + ";" + targetName + " "
									+ e.getMessage());
							LOGGER.error("SQLException during cleanup of " + targetType + ";" + targetName
									+ " " + e);
						}

					}
				} catch (SQLException e) {
					writeError("SQLException during cleanup:isNym for " + targetType + ";" + targetName
							+ " " + e.getMessage());
					LOGGER.error("SQLException during cleanup:isNym for " + targetType + ";" + targetName
							+ " " + e);
				}
			}
		} catch (Exception e) {
			writeError("Exception : " + e.getMessage());
			LOGGER.error("Exception : " + e);
			return new int[] { 4, 2 };
		}
		return new int[] { 5, 0 };
	}
	
}

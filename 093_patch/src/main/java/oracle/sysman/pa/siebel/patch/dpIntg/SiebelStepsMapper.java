/*
 * Supplies the step mappings for a deployment operation; getMappingSteps returns an empty list
 * after reading the first patch ID, looking up the stage location option and opening and closing a
 * repository connection.
 */
package oracle.sysman.pa.siebel.patch.dpIntg;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import oracle.sysman.emInternalSDK.core.patch.common.DeploymentOption;
import oracle.sysman.emInternalSDK.core.patch.common.PCHelper;
import oracle.sysman.emInternalSDK.core.patch.common.Patch;
import oracle.sysman.emInternalSDK.core.patch.common.Target;
import oracle.sysman.emInternalSDK.core.patch.dpGenerator.StepsMapper;
import oracle.sysman.emInternalSDK.core.patch.dpIntg.OptionData;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.util.logging.Logger;

/**
 * This class implements interface<code> StepsMapper </code> to get the mapping
 * for the entity
 * 
 */
public class SiebelStepsMapper implements StepsMapper {
	private static Logger LOGGER = Logger.getLogger(SiebelStepsMapper.class);
	private DeploymentOption options;
	private Map<Target, List<Patch>> targetToPatch;

	public SiebelStepsMapper() {
	}

	/**
	 * With the no-argument constructor both fields stay null, and getMappingSteps then fails on
	 * its first use of the map.
	 */
	public SiebelStepsMapper(DeploymentOption options,
			Map<Target, List<Patch>> targetPatchMap) {
		this.options = options;
		this.targetToPatch = targetPatchMap;
	}

	@Override
	public List<Map<String, String>> getMappingSteps(OptionData.OperationType operation) {
		LOGGER.severe("Inside SiebelStepsMapper getMappingSteps with operation");
		List<Map<String, String>> retList = new ArrayList<Map<String, String>>();
		// Takes the first patch of whichever target the map yields first; an empty map or patch
		// list throws.
		String patchId=targetToPatch.get(targetToPatch.keySet().iterator().next()).get(0).getPatchID();
		
		// The returned value is discarded, so this call affects the result only through any
		// exception it throws.
		SiebelPatchDeployment.getRequiredOption(
				options.getCommonOptions(), "StageLocation");
		Connection conn = null;
		try {
			conn = PCHelper.getConnection();
		} catch (SQLException e2) {
			LOGGER.severe("Unable to get repository connection", e2);
		} finally {
			// The connection opened above is closed in finally whether or not opening it threw.
			JDBCUtil.close(conn);
		}

		// retList is returned with no entries added.
		return retList;

	}
}

/*
 * Applies a fixed certified monitoring template to the WebLogic cluster targets named in the
 * comma-separated clusterTargets variable. execute splits the variable and hands the names to
 * enableClusterMetrics, which drops empty entries, builds matching name/type and option arrays,
 * wraps them as Oracle collections and calls mgmt_template.apply_template in one statement. The
 * call is committed on success and rolled back on any exception. Failures are only written to the
 * job log and are never rethrown, so execute returns null in every case.
 */
package oracle.sysman.emas.mwc.wlaas.model.func.outerdp;

import java.sql.Connection;
import java.sql.SQLException;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OraclePreparedStatement;
import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emas.mwc.wlaas.model.func.CommonComputeStep;

/**
 * Step that enables cluster metrics for the given cluster targets
 * by applying the certified monitoring template.
 */
public class EnableClusterMetricsStep extends CommonComputeStep
{

	/**
	 * The eleven placeholders are bound by position in enableClusterMetrics, so the parameter
	 * order here and there must stay aligned.
	 */
	private static final String applyTemplateNg = "begin "+
	"mgmt_template.apply_template( p_template_name => ?, "+
	"                                    p_target_type => ?, "+
	"                                    p_destination_list => ?, "+
	"                                    p_copy_common_only_flags => ?, "+
	"                                    p_ca_creds => ?, "+
	"                                    p_coll_creds => ?, "+
	"                                    p_update_master_agents => ?, "+
	"                                    p_schedule => ?, "+
	"                                    p_exclude_udm => ?, "+
	"                                    p_disable_alerts => ?, "+
	"                                    p_ca_credsusage => ?); "+
	"end; ";
	
	private static final String enableMetricsTemplate =  "Oracle Certified Template to Enable Weblogic Cluster Metrics";
	
	@Override
	public Object execute(Object[] params) throws ProcedureException
	{
		String clusterTargets = getVariableValueAsString("clusterTargets");
		// String.split drops trailing empty strings, and interior empties such as in "c1,,c2" are
		// skipped later, leaving two clusters.
		String[] clusterTargetArray = clusterTargets.split(",");
		enableClusterMetrics(clusterTargetArray);

		return null;
	}

	/**
	 * Enables metrics for each cluster
	 * @param clusterTargets
	 */
	private void enableClusterMetrics(String [] clusterTargets)
	{
		writelnDebugMsgToJobLog("Enabling cluster metrics");
		
		// The first pass counts non-empty names so both arrays are sized exactly; the second pass
		// fills them using the same emptiness test.
		int numberOfClusters = 0;
		int i=0;
		for (String cluster: clusterTargets) {
			if (!isNullOrEmpty(cluster)) {
				numberOfClusters ++;}			
		}

		// Each row is a [target name, target type] pair, e.g. "c1" becomes {"c1",
		// "weblogic_cluster"}.
		String[][] destinationTargets = new String[numberOfClusters][2];

		int targetIndex = 0;
		for(i=0; i < clusterTargets.length ; i++)
		{
			if (!isNullOrEmpty(clusterTargets[i])) {
				destinationTargets[targetIndex][0] = clusterTargets[i];
				destinationTargets[targetIndex][1] = "weblogic_cluster";
				targetIndex++;
			}
		}

		int[] applyOptions = new int[numberOfClusters];
		// One option per destination, all set to 2, so the option array always has the same length
		// as the target array.
		for (i = 0; i < numberOfClusters; i++) {applyOptions[i] = 2;}

		Exception ex = null;
		
		OracleCallableStatement stmt = null;

		Connection conn = null;
		// If no connection is available the failure is only logged and the method returns without
		// applying the template.
		try {
			conn = getConn();
		} catch (SQLException e) {
			writelnDebugMsgToJobLog("Error while enabling cluster metrics. Could not get connection.");
		}
		
		if (conn != null)
		{
			try {
				// wrap into oracle arrays
				ArrayDescriptor destinationTargetsArrayDesc = ArrayDescriptor.createDescriptor("MGMT_JOB_TARGET_LIST", conn);
				ARRAY destinationTargetsArray = new ARRAY(destinationTargetsArrayDesc, conn, destinationTargets);

				ArrayDescriptor integerArrayDesc = ArrayDescriptor.createDescriptor("SMP_EMD_INTEGER_ARRAY", conn);
				ARRAY applyOptionsArray = new ARRAY(integerArrayDesc, conn, applyOptions);

				// call apply template
				stmt = (OracleCallableStatement) conn.prepareCall(applyTemplateNg);

				// Set the parameters
				stmt.setString(1, enableMetricsTemplate);
				stmt.setString(2, "weblogic_cluster");
				stmt.setArray(3, destinationTargetsArray);
				stmt.setArray(4, applyOptionsArray);
				JDBCUtil.setArray(conn, (OraclePreparedStatement) stmt, 5, "MGMT_MNTR_CA_ARRAY", (Object[]) null);
				JDBCUtil.setArray(conn, (OraclePreparedStatement) stmt, 6, "MGMT_COLLECTION_CRED_ARRAY", (Object[]) null);
				stmt.setInt(7, 1);
				stmt.setNull(8, java.sql.Types.STRUCT, "MGMT_JOB_SCHEDULE_RECORD");
				stmt.setInt(9, 1);
				stmt.setInt(10, 0);
				JDBCUtil.setArray(conn, (OraclePreparedStatement) stmt, 11, "GC_MNTR_CA_ARRAY", (Object[]) null);

				// Execute and commit
				stmt.execute();
				// The commit is needed to make the template application permanent; it is skipped
				// whenever execute throws.
				conn.commit();
			} catch (Exception e) {
				ex = e;
			} finally {
				// Any exception, including errors while building the arrays, triggers a rollback;
				// the exception itself is not logged or rethrown.
				if (ex != null) {
					writelnDebugMsgToJobLog("Error while enabling cluster metrics. Rolling back.");
					JDBCUtil.forceTransactionRollback(conn);
				} else {
					writelnDebugMsgToJobLog("Cluster metrics enabled successfully");
				}
				JDBCUtil.close(stmt);
			}
		}
	}

}

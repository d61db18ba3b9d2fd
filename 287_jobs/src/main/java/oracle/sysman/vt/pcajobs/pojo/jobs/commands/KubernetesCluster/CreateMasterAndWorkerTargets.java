/*
 * Checks the cluster target name and type, then looks up the cluster's master and worker VM names
 * and ids, each stored as a comma-separated list. The two lists are joined, split, and paired by
 * position; each pair is then passed to createKubeClusterVMTargetAndAssoc. A database error or the
 * first failed target creation returns {4, 7}, and success returns {5, 0}.
 */
package oracle.sysman.vt.pcajobs.pojo.jobs.commands.KubernetesCluster;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import oracle.sysman.emInternalSDK.vt.service.request.api.Request;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestType;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;

/**
 * Reads the master and worker VMs of a Kubernetes Cluster from the repository
 * and creates targets and associations for them.
 */
public class CreateMasterAndWorkerTargets extends AbstractKubeClusterCommand 
{

	/**
	 * MASTER_VMS/WORKER_VMS and MASTERS_IDS/WORKERS_IDS are read as comma-separated lists, and the
	 * cluster target name is bound as the parameter.
	 */
	private static String MASTER_WORKER_VMS_SQL = "select  MASTER_VMS, MASTERS_IDS, WORKER_VMS, WORKERS_IDS "
			+ " from GP_VT_MY_KUBECL_SUMMARY where NAME= ?" ;
	
	@Override
	protected int[] executeKubeClusterCommand(HashMap cmdParams, Request request) 
	{
		
		String vmNames = "";
		String vmUUIDs = "";
		String kubeClusterName = (String) cmdParams.get("targetName");
		if (kubeClusterName == null) 
		{
			writeError("Kubernetes Cluster Name cannot be null");
			LOGGER.error("Kubernetes Cluster Name cannot be null");
			// A missing name or type returns {4, 0} before any database access.
			return new int[] { 4, 0 };
		}
		String kubeClusterTargetType = (String) cmdParams.get("targetType");
		if (kubeClusterTargetType == null) 
		{
			writeError("Kubernetes Cluster target type cannot be null");
			LOGGER.error("Kubernetes Cluster target type cannot be null");
			return new int[] { 4, 0 };
		}

		// read from the mgmt rep all the master and worker VM names and ids
		try
		{
			EMExecutionContext execCtxt = EMExecutionContext.getExecutionContext();
			Connection conn = execCtxt.getConnection();
			
			PreparedStatement stmt = null;
			ResultSet rs = null;
			try
			{
				
				stmt = conn.prepareStatement(MASTER_WORKER_VMS_SQL);
				stmt.setString(1, kubeClusterName);
				rs = stmt.executeQuery();

				// If several rows match, the last one wins. If none match, both strings stay
				// empty; split then yields one empty element, and the loop runs once with empty
				// values.
				while (rs.next()) 
				{
					// For example, MASTER_VMS "m1,m2,m3" and WORKER_VMS "w1" give "m1,m2,m3,w1".
					// The ids are joined in the same master-then-worker order, so positions line
					// up.
					vmNames = rs.getString("MASTER_VMS") + ","+ rs.getString("WORKER_VMS"); 
					vmUUIDs = rs.getString("MASTERS_IDS") + "," + rs.getString("WORKERS_IDS");
				}
			}
			finally
			{
				// This closes the execution context's connection along with the statement and
				// result set.
				JDBCUtil.close(conn, stmt, rs);
			}
		}
		catch (SQLException e)
		{
			return new int[] { 4, 7 };
		}
				
		List<String> vmNamesList = Arrays.asList(vmNames.split(","));
		List<String> vmUUIDsList = Arrays.asList(vmUUIDs.split(","));

		// For each VM found, create its target and the association with the cluster
		for (int i = 0; i < vmNamesList.size(); i++) 
		{
			try 
			{
				createKubeClusterVMTargetAndAssoc(vmUUIDsList.get(i), vmNamesList.get(i), kubeClusterName,
						kubeClusterTargetType);
				this.writeOutput("Begin Execution: Kubernetes cluster VM  to be created: " + vmNamesList.get(i));
			} catch (Exception e) 
			{
				// The first failure stops the loop; targets created for earlier VMs are left in
				// place.
				return new int[] { 4, 7 };
			}
		}
		return new int[] { 5, 0 };
	}

	@Override
	protected RequestType getValidRequestType() 
	{
		return RequestType.CREATE_KUBECLUSTER;
	}

}

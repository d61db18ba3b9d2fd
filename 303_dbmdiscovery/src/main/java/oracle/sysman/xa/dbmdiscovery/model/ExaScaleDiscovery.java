package oracle.sysman.xa.dbmdiscovery.model;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Optional;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.target.EntityException;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.core.util.jdk.VersionUtil;
import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.emd.dtd.TargetProperty;
import oracle.sysman.emSDK.emd.dtd.ValueRow;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.xa.common.AgentCommand;
import oracle.sysman.xa.common.CommandOutput;
import oracle.sysman.xa.common.DbMachineUtil;
import oracle.sysman.xa.common.ExecuteCommandOnStorageServerUtil;
import oracle.sysman.xa.common.TextUtil;
import oracle.sysman.xa.dbmdiscovery.model.pojo.DiscoveredCellTarget;
import oracle.sysman.xa.dbmdiscovery.model.pojo.DiscoveredExaScaleTarget;
import oracle.sysman.xa.dbmdiscovery.util.DiscoveryUtil;

/**
 * Determines whether ExaScale is supported, configured and discovered for the
 * database machine handled by the discovery wizard, and builds the ExaScale target.
 */
public class ExaScaleDiscovery
{
	private boolean m_exaScaleSupport = false; // if comp has any cells which support ExaScale
	private boolean m_exaScaleConfigured = false; // if comp has exascale configured, but tgt may not be discovered	
	private boolean m_exaScaleDiscovered = false; // when exascale target is discovered
	private boolean m_exaScaleDiscoveredNotAssoc = false; // when an existing exascale target matches the cluster name
	private DiscoveredExaScaleTarget m_exaScaleTgt = null;
	private String m_exaScaleClusterName = null;
	private String m_exaScaleDiscoveredNameNotAssoc = null;
	// Fetch ExaScale cluster name from the storage server
	public static final String CMD_TO_FETCH_EXASCALE_NAME = "list escluster attributes name";

	// XML tags holding the cluster name in the output of the above command
	public static final String BASE_XML_TAG_EXASCALE_NAME = "escluster";
	public static final String XML_TAG_EXASCALE_NAME = "name";

	// Metric holding the ExaScale cluster details
	public static final String ESCLUSER_DETAIL_METRIC = "ESCluster_Details";

	// Metric column names
	public static final String ESCLUSER_DETAIL_METRIC_CLUSTER_NAME = "name";

	// Minimum storage server release which supports ExaScale
	public static final String EXASCALE_SUPPORT_EXA_STORAGE_SERVER_VERSION = "24.1.0.0.0";

	// Used to get ExaScale target associated to cluster Name
	public static final String EXASCALE_TARGET_NAME_WITH_CLUSTERNAME_PROP = "SELECT target_name FROM mgmt$target_properties "
			+ "WHERE target_type='oracle_exascale' AND property_name='clusterName' AND property_value=?";
	
	// Error codes returned by the cell when it supports ExaScale but no ExaScale cluster is configured
	private static final String EXASCALE_SUPPORT_BUT_NOT_CONFIGURED_ERR_CODE = "CELL-31000";
	private static final String EXASCALE_SUPPORT_BUT_NOT_CONFIGURED_ERR_CODE_240901 = "CELL-31025";

	private static final Logger m_log = Logger.getLogger(ExaScaleDiscovery.class);
	/**
	 * The constructor runs the whole check, so the flags and the target are fixed once the object
	 * exists. Nothing in this class runs the check again.
	 */
	public ExaScaleDiscovery(DbmDiscoveryWizardModel model)
	{
		checkAndConstructeExaScaleTgt(model);
	}

	/**
	 * Checks run in this order, and the first hit stops the rest. First, an ExaScale target that
	 * is already a member of this DBM. Next, the repository cells of an existing DBM. Last, the
	 * newly selected cells, queried on each storage server.
	 */
	private void checkAndConstructeExaScaleTgt(DbmDiscoveryWizardModel model)
	{
		if(m_exaScaleDiscoveredNotAssoc)
		{
			this.m_exaScaleSupport = true;
			this.m_exaScaleConfigured = true;
			this.m_exaScaleDiscovered = true;
			return;
		}

		if(m_exaScaleDiscovered)
		{
			this.m_exaScaleSupport = true;
			this.m_exaScaleConfigured = true;

			return;
		}

		// ExaScale target is already a member of the current DBM
		if(DiscoveryUtil.isTypeMemberOfComposite("oracle_exascale",model.getDiscDbmTarget().getTargetName(), model.getDiscDbmTarget().getTargetType()))
		{
			// The target is already part of this DBM, so no DiscoveredExaScaleTarget is built and
			// getExaScaleTgt() stays null.
			this.m_exaScaleSupport = true;
			this.m_exaScaleConfigured = true;
			this.m_exaScaleDiscovered = true;

			return;
		}
		
		List<String> discCells = null;
		if (!model.isDiscoverNewDbm())
		// Try to find the escluster associated with the cells of the selected existing DBM
		{
			discCells = DiscoveryUtil.getMemberStorageServers(model.getSelectedDbmForAddNewComp(), "oracle_dbmachine");

			// This is true only when a cluster name was found. A cell below the minimum release,
			// or one with no metric rows, moves the scan to the next cell.
			if (checkAndConstructExascaleConfigured(discCells) == true)
			{
				return;
			}
		}
		CommandOutput cmdOutput = new CommandOutput();

		// Try to find the escluster associated with the newly selected cells
		Optional<ArrayList<DiscoveredCellTarget>> cellsPresent = Optional.of(model.getSelectedNewCells());

		if (cellsPresent.isPresent() && cellsPresent.get().size() > 0)
		{
			for (DiscoveredCellTarget discCell : cellsPresent.get())
			{
				String agentUrl = discCell.getMonitoringAgentUrl();
				HashMap<String, AgentInfo> acm = model.getAgentCredentialMap();
				// agi is null when no credentials are recorded for this agent URL. The cell check
				// then returns FAIL and the loop goes on to the next cell.
				AgentInfo agi = acm.get(agentUrl);

				// SUCCESS also comes back when the cell reports ExaScale as supported but not
				// configured. The loop stops there too, with no cluster name and no target.
				if (checkAndConstructExascaleConfigured(discCell,agi,cmdOutput) == ExecuteCommandOnStorageServerUtil.CMD_EXEC_STATUS.SUCCESS)
				{
					return ;
				}
			}
		}



	}


	/**
	 * Scans the repository cells in list order, and the first cell at or above the minimum release
	 * with a non-empty cluster name wins. A cell below that release sets support and configured
	 * back to false only while no earlier cell has reported support. On an EntityException or
	 * SQLException it returns false and leaves the flags
	 * as they were last set.
	 */
	private boolean checkAndConstructExascaleConfigured(List<String> discCells )
	{
		EntityManager mgr = EntityManager.instance();
		Connection con = null;

		try
		{
			con = EMExecutionContext.getExecutionContext().getConnection();

			for(String cell : discCells)
			{
				TargetProperty[] props = mgr.getProperties(con, new ManageableEntity("oracle_exadata",cell));

				boolean exascaleSupportVersion = false;
				for (TargetProperty prop:props)
				{
					if (prop.getName().equals("releaseVersion"))
					{
						// A missing or empty releaseVersion counts as unsupported. With the
						// minimum at 24.1.0.0.0, a cell at 24.1.0.0.0 or later passes.
						if((!TextUtil.isNullOrEmpty(prop.getValue())) &&  VersionUtil.compareVersion(prop.getValue(), EXASCALE_SUPPORT_EXA_STORAGE_SERVER_VERSION) >= 0)
						{
							exascaleSupportVersion = true;
							break;
						}
					}
				}

				if(exascaleSupportVersion)
				{
					this.m_exaScaleSupport  = true;
					MetricResult r	= AgentCommand.fetchMetricResult("oracle_exadata",
							cell, ESCLUSER_DETAIL_METRIC);
					if(r!= null && r.getValueRows().size() > 0 ){
						// Only the first row of the metric is read.
						String esclusterName = ((ValueRow) r.getValueRows().get(0)).getValue(ESCLUSER_DETAIL_METRIC_CLUSTER_NAME);
						if (!TextUtil.isNullOrEmpty(esclusterName))
						{
							// construct tgt and return true
							this.m_exaScaleClusterName = esclusterName ;
							// A non-null value means an oracle_exascale target with this
							// clusterName property already exists but is not yet a member of this
							// DBM.
							this.m_exaScaleDiscoveredNameNotAssoc = getExaScaleTargetName(m_exaScaleClusterName);
							if(this.m_exaScaleDiscoveredNameNotAssoc != null )
							{
								this.m_exaScaleDiscovered = true;
								this.m_exaScaleDiscoveredNotAssoc = true;
							}
							this.m_exaScaleConfigured = true;
							this.m_exaScaleSupport = true;
							constructExascaleTgt(esclusterName);
							return true;
						}
					}
				}
				else if (!this.m_exaScaleSupport)
				{
					this.m_exaScaleConfigured = false;
					this.m_exaScaleSupport = false;
				}
			}
		}
		catch (EntityException | SQLException e)
		{
			m_log.severe("ExaScaleDiscovery: checkAndConstructExascaleConfigured: ", e.getMessage(), e);
			return false;
		}

		return false;
	}



	/**
	 * Returns the target name of the first matching row. It returns null for a null or empty
	 * cluster name, a failed connection, no matching row, or an SQL error. The query has no ORDER
	 * BY, so when several targets share a cluster name, which one comes back is unspecified.
	 */
	public static String getExaScaleTargetName(String clusterName)
	{
		Connection con = null;


		if(clusterName == null || "".equals(clusterName))
		{
			m_log.severe("ExaScaleDiscovery: getExaScaleTargetName: clusterName is"+clusterName);
			return null;
		}		
		try
		{
			con = EMExecutionContext.getExecutionContext().getConnection();

		}
		catch (SQLException sqle)
		{
			m_log.severe("ExaScaleDiscovery: getExaScaleTargetName: Issue occurred while fetching Connection object",sqle);
			return null;

		}

		ResultSet rs = null;
		PreparedStatement stmt = null;
		try
		{
			stmt = con.prepareStatement(ExaScaleDiscovery.EXASCALE_TARGET_NAME_WITH_CLUSTERNAME_PROP);
			stmt.setString(1, clusterName);
			rs = stmt.executeQuery();

			if (rs != null && rs.next())
			{
				return rs.getString(1);
			}
		}
		catch (SQLException sqle)
		{
			m_log.severe("ExaScaleDiscovery: getExaScaleTargetName: failed to get target name:",sqle);
		}
		finally
		{
			// Only the statement and result set are closed. The connection belongs to the
			// execution context.
			JDBCUtil.close(stmt, rs);
		}
		return null;

	}
	/**
	 * Runs the cluster-name command on one cell through its monitoring mechanism. SUCCESS means
	 * either a cluster name was found or the cell reported supported-but-not-configured.
	 * Everything else is FAIL, including a null cell or null agent info. cmdOutput is shared
	 * across cells by the caller.
	 */
	private ExecuteCommandOnStorageServerUtil.CMD_EXEC_STATUS checkAndConstructExascaleConfigured(DiscoveredCellTarget discCell, AgentInfo agi,CommandOutput cmdOutput)
	{
		ExecuteCommandOnStorageServerUtil.CMD_EXEC_STATUS execStatus = ExecuteCommandOnStorageServerUtil.CMD_EXEC_STATUS.FAIL;		
		if (discCell == null || agi == null )
		{
			return execStatus;
		}
		ExecuteCommandOnStorageServerUtil.MONITORING_MECHANISM mm =ExecuteCommandOnStorageServerUtil.getMonitoringMechanism(discCell.getMetricSource());
		try
		{

			execStatus = ExecuteCommandOnStorageServerUtil.execCmd(mm, discCell.getTargetName(), discCell.getCellTargetsCredsSegmentBean().getCredentialReference().getCredential(), discCell.getMonitoringAgentUrl(), agi.getCredsSegmentBean().getCredentialReference(), CMD_TO_FETCH_EXASCALE_NAME, discCell.getCellProps(), cmdOutput);
			// a non-empty output with a cluster name means ExaScale is configured
			if (!(TextUtil.isNullOrEmpty(cmdOutput.getCmdOutput())))
			{
				// The name is read from the name attribute under the escluster element of the XML
				// output.
				String exaScaleName = ExecuteCommandOnStorageServerUtil.getXmlAttrVal(cmdOutput.getCmdOutput(),BASE_XML_TAG_EXASCALE_NAME, XML_TAG_EXASCALE_NAME);
				if (!TextUtil.isNullOrEmpty(exaScaleName))
				{
					// construct tgt
					this.m_exaScaleClusterName = exaScaleName ;
					// Same association lookup as the repository path, so both paths leave the
					// flags in the same state.
					this.m_exaScaleDiscoveredNameNotAssoc = getExaScaleTargetName(m_exaScaleClusterName);
					if(this.m_exaScaleDiscoveredNameNotAssoc != null )
					{
						this.m_exaScaleDiscovered = true;
						this.m_exaScaleDiscoveredNotAssoc = true;
					}
					this.m_exaScaleConfigured = true;
					this.m_exaScaleSupport = true;
					constructExascaleTgt(exaScaleName);
					
					return ExecuteCommandOnStorageServerUtil.CMD_EXEC_STATUS.SUCCESS;
				}
			}
		}
		catch (Exception e)
		{
			String output = e.getMessage();

			output = DbMachineUtil.getCellCmdErrMsg(output);
			// Either error code counts as supported but not configured. Any other error leaves the
			// status at FAIL, so the next cell is tried.
			if(output.contains(EXASCALE_SUPPORT_BUT_NOT_CONFIGURED_ERR_CODE) || output.contains(EXASCALE_SUPPORT_BUT_NOT_CONFIGURED_ERR_CODE_240901))
			{
				// ExaScale is supported by the cell but no cluster is configured
				this.m_exaScaleSupport = true;
				this.m_exaScaleConfigured = false;
				execStatus = ExecuteCommandOnStorageServerUtil.CMD_EXEC_STATUS.SUCCESS;
			}

			// The parsed error text replaces the output so the caller sees the cell's message
			// rather than the raw exception text.
			cmdOutput.setCmdOutput(output);
			StringBuilder sb = new StringBuilder();
			sb.append("Failed while fetching ExaScale name with error:").append(cmdOutput);

			m_log.severe(sb.toString(),e);
		}
		
		return execStatus;
	}


	/**
	 * The cluster name serves as both the target name and the target instance name.
	 */
	private void constructExascaleTgt(
			String exaScaleName)
	{

		this.m_exaScaleTgt = new DiscoveredExaScaleTarget(exaScaleName, "oracle_exascale", EMExecutionContext.getExecutionContext().getLocale());
		m_exaScaleTgt.setTargetInst(new TargetInstance("oracle_exascale", exaScaleName));

	}

	/**
	 * A target must have been constructed first; otherwise getExaScaleTgt() returns null here.
	 */
	public void setExaScaleWalletFolderLocation(String m_exaScaleWalletFolderLocation)
	{
		getExaScaleTgt().setExaScaleWalletFolderLocation(m_exaScaleWalletFolderLocation);
	}

	public boolean isExaScaleConfigured()
	{
		return m_exaScaleConfigured;
	}

	public DiscoveredExaScaleTarget getExaScaleTgt()
	{
		return m_exaScaleTgt;
	}


	public boolean isExaScaleSupport()
	{
		return m_exaScaleSupport;
	}
	public boolean isExaScaleDiscovered()
	{
		return m_exaScaleDiscovered;
	}

	/**
	 * Discovery is needed only when ExaScale is supported and configured but no target exists,
	 * whether associated or not.
	 */
	public boolean isExaScaleDiscoveryReq()
	{
		if(!isExaScaleDiscovered() && isExaScaleConfigured() && isExaScaleSupport())
			return true;

		return false;
	}

	public String getExaScaleClusterName()
	{
		return m_exaScaleClusterName;
	}


	public boolean isExaScaleDiscoveredNotAssoc()
	{
		return m_exaScaleDiscoveredNotAssoc;
	}


	public String getExaScaleDiscoveredNameNotAssoc()
	{
		return m_exaScaleDiscoveredNameNotAssoc;
	}

}

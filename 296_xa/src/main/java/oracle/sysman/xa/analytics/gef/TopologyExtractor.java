/*
 * Collects the topology of a target and its members from the repository and writes it as one CSV
 * file. It also writes metric metadata for all configured EM metrics as a separate file.
 * runExtract sets up the output file configuration, then populateMembers runs the topology query
 * and passes the rows to parseTarget, which updates the current target and fills m_topologyOutput;
 * that text is then written and reported through done. fetchMetricMeta follows the same
 * write-and-done path with its own file configuration. Both methods replace the shared
 * m_fileConfig, which getOutputFileConfig returns.
 */
package oracle.sysman.xa.analytics.gef;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.xa.analytics.common.AnalyticsMetric;
import oracle.sysman.xa.analytics.common.AnalyticsTarget;
import oracle.sysman.xa.analytics.common.CommonUtil;

public class TopologyExtractor extends DbmExtractor {
	/**
	 * Text gathered by parseTarget, one line per row; nothing here clears it, so repeated runs on
	 * one instance append to earlier text.
	 */
	StringBuffer m_topologyOutput = new StringBuffer();

	TopologyExtractor(XaCollectionConfig config) {
		super(config);
	}

	@Override
	public void runExtract() {

		String proc = "runExtract";
		logEntering(proc);
		logInfo(CommonUtil.getGefMsg("COLLECTING_TOPOLOGY",getTargetName()));
		try {
			// No granularity is set, so that part is left out of the name: emId E1, srcId S1,
			// target dbm1 and load id 42 give "emE1_srcS1_topology_dbm1_42_0.csv".
			OutputFileConfig.Builder configBuilder = new OutputFileConfig.Builder("EM_TOPOLOTY");
			configBuilder.setTargetName(getTargetName())
					.setTargetType(getTargetType())
					.setLoadId(getLoadId())
					.setEmId(getEmId())
					.setSrcId(getSrcId());
			m_fileConfig = configBuilder.build();
			logVerbose(proc, "file config is: " + m_fileConfig.toString());
			// Must run before writing, since parseTarget is what fills m_topologyOutput.
			m_members = this.populateMembers();
			logVerbose(proc, m_topologyOutput.toString());
			logVerbose(proc, "Writing collection to file ... ");
			long fileSize = writeOutput(m_topologyOutput.toString());
			logVerbose(proc, "Writing to file completed completed. ");

			logVerbose(proc,"Done\n");
			
			// Reports the file under the root dir, using the size returned by writeOutput.
			done(getConfig().getRootDir(), getOutputFileConfig().getOutputFileName(), fileSize);		
			logInfo(CommonUtil.getGefMsg("COLLECTION_DONE",getTargetName()));

		} catch (Exception e) {
			// Any failure is rethrown with the target name and message, and logCompletion is then
			// skipped.
			throw new RuntimeException(CommonUtil.getGefMsg("TOPOLOGY_COLLECTION_FAIL",new String[]{getTargetName(),e.getLocalizedMessage()}));
		}
		logCompletion(proc);
	}

	protected List<AnalyticsTarget> parseTarget(ResultSet rs) throws SQLException {
		String proc = "parseTarget";
		logEntering("parseTarget");
		String emId = getEmId();
		List<AnalyticsTarget> members = new ArrayList<>();
		// Columns are read by position: 1 guid, 2 parent guid, 3 name, 4 type, 5 timezone region,
		// matching the select order in populateMembers.
		while (rs.next()) {
			String tgtType = rs.getString(4);
			if (CommonUtil.isSupportedXawhTgts(tgtType)) {
				// the collected target itself updates the current target instead of becoming a member
				getTarget().setGuid(rs.getString(1));
				getTarget().setParentGuid(rs.getString(2));
				logVerbose(proc, "parseTarget: timezone: " + rs.getString(5));
				getTarget().setTimeZone(rs.getString(5));
				logVerbose(proc, "after set timezone:  this.getTimeZone(): " + this.getTimeZone());
				logVerbose(proc, "after set timezone:  m_target.getTimeZone(): " + getTarget().getTimeZone());
				m_topologyOutput.append(getTarget().toString()).append("\n");
			} else {
				// Each member carries the EM id and all five columns, and members are listed in
				// result-set order.
				AnalyticsTarget at = new AnalyticsTarget(emId, rs.getString(1), rs.getString(2), rs.getString(3), rs.getString(4),
						rs.getString(5));
				members.add(at);
				logVerbose(proc, "parseTarget: " + at.toString());
				m_topologyOutput.append(at.toString()).append("\n");
			}

		}
		logVerbose(proc, "TopologyExtractor :parsetTarget: target list size: " + members.size());
		return members;
	}

	@Override
	protected String getLoadType() {
		return "EM_TOPOLOTY";
	}

	@Override
	protected OutputFileConfig getOutputFileConfig() {
		return m_fileConfig;
	}

	private List<AnalyticsTarget> populateMembers() throws SQLException {
		String proc = "populateMembers";
		List<AnalyticsTarget> members = null;
		// The connection comes from EMSecurityContext and is not closed here; only the statement
		// and result set are.
		Connection conn = EMSecurityContext.getConnection();
		String[] params = { getTargetName(), getTargetType() };
		logDebug("populateMenbers targetType " + getTargetType());
		// The query unions three row sets with the same five columns. First are the member rows of
		// type oracle_exadata, host or oracle_cloud_vm_cluster under this target; a host's parent
		// becomes the VM cluster's guid when that host is a host member of such a cluster in the
		// set. Second are osm_cluster entities whose disks use a member cell's IP and whose host
		// is a member host, with the same parent as that host. Third is the target itself,
		// parented by its oracle_dblra aggregate when one exists.
		try (PreparedStatement stmt = conn.prepareStatement(" with dbm as  (   SELECT t.entity_guid as target_guid,          null as parent_guid,           t.entity_name as target_name,           t.entity_type as target_type,           t.timezone_region as timezone_region          from gc_manageable_entities t           where t.entity_name= ?          and t.entity_type = ?  ),  dbm_target as   (   SELECT t.target_guid as target_guid,          mtf.aggregate_target_guid as parent_guid,           t.target_name,           t.target_type,           t.timezone_region as timezone_region          from dbm t left outer join MGMT$TARGET_FLAT_MEMBERS mtf on t.target_guid = mtf.member_target_guid          and mtf.aggregate_target_type='oracle_dblra'  ),  dbm_members as (          SELECT               member_target_guid    AS target_guid,               aggregate_target_guid AS parent_guid,                member_target_name    AS target_name,               member_target_type    AS target_type,               t.timezone_region           FROM   XA_DBM_FLAT_MEMBERS m,                   gc_manageable_entities t           where m.aggregate_target_name= ?           and  m.aggregate_target_type= ?           and m.member_target_type in ( 'oracle_exadata', 'host','oracle_cloud_vm_cluster' )           and t.entity_guid = m.member_target_guid),       vmcluster_hosts as (          SELECT m.aggregate_target_guid as cluster_guid,              m.aggregate_target_name as vm_cluster,              m.member_target_name    AS host          FROM dbm_members  dm,              MGMT$TARGET_FLAT_MEMBERS m,             dbm_members  dbmhosts         where dm.target_type= 'oracle_cloud_vm_cluster'             and m.aggregate_target_type= dm.target_type             and m.aggregate_target_name= dm.target_name             and m.member_target_type = 'host'             and m.member_target_name = dbmhosts.target_name      ),     joined_dbm_members as       (         select dm.*, vh.cluster_guid         from dbm_members dm left outer join vmcluster_hosts vh         on  dm.target_name = vh.host      ),        cell_ips AS (             SELECT                 target_name  AS cell_name,                 ip_address_1 AS cell_ip             FROM                 dbm_members        dm,                 cm$em_exadata_cell cc             WHERE                     dm.target_name = cc.cm_target_name                 AND dm.target_type = cc.cm_target_type         ),        asm_clusters as (         SELECT UNIQUE             asm.entity_guid     AS target_guid,             dm.parent_guid      AS parent_guid,             asm.entity_name     AS target_name,             asm.entity_type     AS target_type,             asm.timezone_region AS timezone_region         FROM             cell_ips               cells,             gp_db_asm_disk_ecm     asm_disk,             gc_manageable_entities asm,             dbm_members            dm         WHERE                 asm_disk.cm_target_type = 'osm_cluster'             AND asm_disk.cell_ip = cells.cell_ip             AND asm.entity_guid = asm_disk.cm_target_guid             AND asm.host_name = dm.target_name             AND dm.target_type = 'host'         ),         updated_dbm_members as (         select              target_guid,              decode(cluster_guid, null, parent_guid, cluster_guid) as parent_guid,             target_name,             target_type,              timezone_region         from joined_dbm_members        )         select * from updated_dbm_members         UNION ALL         select * from asm_clusters         UNION ALL         select * from dbm_target ");) {
			// Name and type are bound twice: positions 1 and 2 select the target itself, and
			// positions 3 and 4 select its flat members.
			stmt.setString(1, params[0]);
			stmt.setString(2, params[1]);
			stmt.setString(3, params[0]);
			stmt.setString(4, params[1]);
			try (ResultSet rs = stmt.executeQuery()) {
				logVerbose(proc, "Fetching data from EM repos completed.   ");
				members = parseTarget(rs);
				logVerbose(proc, "Parsing results completed. ");
			}
		}
		return members;
	}
	private List<AnalyticsMetric> getEmMetricList() throws Exception {
		logDebug("getEmMetricList");
		// The metric list is read through XaWhMetricsConfig, with the staging dir set to the
		// collection root dir.
		XaWhMetricsConfig mtrConfig = new XaWhMetricsConfig();
		mtrConfig.setStagingDir(getConfig().getRootDir());
		List<AnalyticsMetric> allList = mtrConfig.getAllEmMetricList();
		return allList;
	}

	public void fetchMetricMeta() {
		StringBuffer output = new StringBuffer();
		// Only load id and EM id are set, so emId E1 and load id 42 give "emE1_mtr_meta_42_0.csv";
		// this replaces any file config that runExtract set.
		OutputFileConfig.Builder configBuilder = new OutputFileConfig.Builder("METRIC_METADATA");
		configBuilder.setLoadId(getLoadId())
				.setEmId(getEmId());
		m_fileConfig = configBuilder.build();
		logDebug("getEmMetricList: fetchMetricMeta: fileConfig build");
		logDebug("getEmMetricList: fileConfig " + m_fileConfig.toString());
		try {
			List<AnalyticsMetric> emList = getEmMetricList();
			for (AnalyticsMetric m : emList) {
				// Parameters go in the order target type, metric name, metric column, and the
				// results for all metrics are concatenated into one file.
				Object[] queryParams = { m.getTarget().getType(), m.getMetricName(), m.getMetricColumn() };
				String mOutput = m_emHelper.fetchEmMetricMetadata(queryParams, getEmId());
				output.append(mOutput);
			}
			long fileSize = writeOutput(output.toString());
			done(getConfig().getRootDir(), getOutputFileConfig().getOutputFileName(), fileSize);
			logInfo(CommonUtil.getGefMsg("METRIC_META_COLLECTION_DONE",getTargetName()));
		} catch (Exception e) {
			// Unlike runExtract, the failure is persisted first and the cause is kept in the
			// rethrown exception.
			this.persistFailureMsg(e);
			throw new RuntimeException(
					CommonUtil.getGefMsg("METRIC_META_COLLECTION_ERR",new String[]{getTargetName(),e.getLocalizedMessage()}),e);
		}
	}

}

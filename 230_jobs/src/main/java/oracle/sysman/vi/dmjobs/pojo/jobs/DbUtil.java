package oracle.sysman.vi.dmjobs.pojo.jobs;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.job.dtd.Target;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.vi.dmjobs.pojo.jobs.commands.DomainData;

/**
 * Static JDBC lookups against the repository tables. Each method closes its own statement and
 * result set but never the connection, which stays with the caller.
 */
public class DbUtil {
	
	private static final Logger LOGGER = Logger.getLogger(DbUtil.class);
	/**
	 * Resolves a target's agent URL from its name and type. Only the first row is read.
	 */
	private static final String GET_EMD_URL = "SELECT emd_url "
			+ " FROM mgmt_targets "
			+ " WHERE target_name = ? "
			+ " AND target_type = ? ";

	/**
	 * Reverse lookup from an agent URL, limited to agent targets of type oracle_emd.
	 */
	private static final String GET_AGENT_TARGET = "SELECT target_name, target_type "
			+ " FROM mgmt_targets "
			+ " WHERE emd_url = ? "
			+ " AND target_type = 'oracle_emd'";
	
	/**
	 * The agent's user name comes from the latest value of the EMDIdentity metric, keyed by entity
	 * name and type rather than by URL.
	 */
	private static final String GET_AGENT_USERNAME = "SELECT value FROM gc_metric_str_values_latest "
			+ "WHERE entity_name = ? and entity_type = ? "
			+ " AND metric_group_name = 'EMDIdentity' AND metric_column_name = 'username'";
	
	/**
	 * The guid is bound as a hex string, and HEXTORAW turns it into the raw value the column
	 * holds.
	 */
	private static final String GET_DOMAINS_FROM_CFG="SELECT server_virtual_id as domain_name FROM mgmt$vi_vp_osv_assocs WHERE cm_target_guid=HEXTORAW(?)";
	
	/**
	 * Selects virtual servers linked to the given platform through an association of the bound
	 * type, with one property row per server. The property name is bound too, so only rows for
	 * that property come back.
	 */
	private static final String GET_DOMAINS_FROM_TGT_PROPS="SELECT t.target_name,tp.property_name,tp.property_value "
															+ "FROM gc$agent_assoc_instances ag_assoc, "
															+ "mgmt_target_properties tp, "
															+ "mgmt_targets t "
															+ "WHERE ag_assoc.dest_me_guid=HEXTORAW(?) "
															+ "AND ag_assoc.assoc_type=? "
															+ "AND ag_assoc.source_me_guid=tp.target_guid "
															+ "and tp.property_name=? "
															+ "and ag_assoc.source_me_guid=t.target_guid "
															+ "and t.target_type='oracle_si_virtual_server'";
	
	/**
	 * @param targetName name of the Host Monitoring Agent
	 * @return emd_url
	 */
	public static String getEmdUrl(Connection conn, String targetName, String targetType)
			throws SQLException {
		// Returns null when no target matches. When several rows match, the first in database
		// order is returned.
		PreparedStatement pStmt = null;
		ResultSet rSet = null;
		try {
			pStmt = conn.prepareStatement(GET_EMD_URL);
			pStmt.setString(1, targetName);
			pStmt.setString(2, targetType);
			rSet = pStmt.executeQuery();

			if (!rSet.next()) {
				return null;
			}
			return rSet.getString(1);
		} finally {
			// Closing in finally releases the statement both on return and when a SQLException
			// propagates.
			JDBCUtil.close(pStmt, rSet);
		}
	}

	/**
	 * @param emdUrl emd_url of the Host Monitoring Agent
	 * @return Target instance containing the target name and type
	 */
	public static Target getAgentTarget(Connection conn, String emdUrl)
			throws SQLException {
		PreparedStatement pStmt = null;
		ResultSet rSet = null;
		try {
			pStmt = conn.prepareStatement(GET_AGENT_TARGET);
			pStmt.setString(1, emdUrl);
			rSet = pStmt.executeQuery();

			if (!rSet.next()) {
				return null;
			}
			// Name and type are read in the column order of GET_AGENT_TARGET.
			return new Target(rSet.getString(1), rSet.getString(2));
		} finally {
			JDBCUtil.close(pStmt, rSet);
		}
	}
	

	/**
	 * Gets the user name of the agent
	 * 
	 * @param conn DB connection
	 * @param emdUrl emd_url
	 * @return the agent user name, or null if it was not found
	 * @throws SQLException
	 */
	public static String getAgentUserName(Connection conn, String emdUrl)
			throws SQLException {
		String username = null;
		// The metric is keyed by target name and type, so the agent target has to be resolved from
		// the URL first.
		Target target = getAgentTarget(conn, emdUrl);
		if (target == null) {
			// An unknown URL is logged and the method returns null rather than throwing.
			LOGGER.severe("Faild to get Agent target details from agent url"
					+emdUrl);
		} else {
			PreparedStatement pStmt = null;
			ResultSet rSet = null;
			try {
				pStmt = conn.prepareStatement(GET_AGENT_USERNAME);
				pStmt.setString(1, target.getName());
				pStmt.setString(2, target.getType());
				rSet = pStmt.executeQuery();
				if (rSet.next()) {
					return rSet.getString(1);	
				}				
			} finally {
				JDBCUtil.close(pStmt, rSet);
			}
		}
		return username;
	}
	
	/**
	 * Gets the list of domains names for the specified Ovm Manager from configuration table
	 * @param conn DB connection
	 * @param vpGuid Target guid of the Virtual Platform
	 * @return List of domains
	 * @throws SQLException
	 */
	public static List<DomainData> getDomainsFromCfg(Connection conn, String vpGuid) throws SQLException {
		PreparedStatement pStmt = null;
		ResultSet rSet = null;
		// An empty list, not null, is returned when the platform has no rows.
		List<DomainData> domainList = new ArrayList<DomainData>();
		try {
			pStmt = conn.prepareStatement(GET_DOMAINS_FROM_CFG);
			pStmt.setString(1, vpGuid);
			rSet = pStmt.executeQuery();
			if(rSet!=null){
				while(rSet.next()){
					DomainData domain=new DomainData();
					domain.setDomainName(rSet.getString(1));
					domainList.add(domain);
				}
			}
			return domainList;
		} finally {
			JDBCUtil.close(pStmt, rSet);
		}
	}
	
	/**
	 * Gets the domains names for the specified Ovm Manager(virtual platform) from Target props
	 * 
	 * @param conn DB connection
	 * @param vpGuid Target guid of the Virtual Platform
	 * @return Map of virtual server name to its domain
	 * @throws SQLException
	 */
	public static Map<String,DomainData>  getDomainsFromTgtProps(Connection conn, String vpGuid) throws SQLException {
		PreparedStatement pStmt = null;
		ResultSet rSet = null;
		Map<String,DomainData> domainMap=new HashMap<String,DomainData>();
		try {
			pStmt = conn.prepareStatement(GET_DOMAINS_FROM_TGT_PROPS);
			pStmt.setString(1, vpGuid);
			// Association type and property name bound into the query. The property name must
			// match the check on propName below.
			pStmt.setString(2, "managedBy");
			pStmt.setString(3, "domainName");
			rSet = pStmt.executeQuery();
			
			if (rSet != null) {
				while (rSet.next()) {
					String vsName = rSet.getString(1);
					String propName = rSet.getString(2);
					String propValue = rSet.getString(3);
					
					// Keeps one DomainData per virtual server name. Repeated rows for the same
					// server reuse the entry, so the last value read wins.
					DomainData domain = domainMap.get(vsName);
					if (domain == null) {
						domain = new DomainData();
						domainMap.put(vsName, domain);
					}
					// A row whose property name differs still leaves an entry for the server, just
					// with no domain name set.
					if ("domainName".equals(propName)) {
						domain.setDomainName(propValue);
					}
					
				}

			}
			return domainMap;
		} finally {
			JDBCUtil.close(pStmt, rSet);
		}
	}
}

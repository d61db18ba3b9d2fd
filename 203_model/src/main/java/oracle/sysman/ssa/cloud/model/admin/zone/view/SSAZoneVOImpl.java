/*
 * View object for zones that, after each row query, loads side data from the repository into four
 * maps keyed by zone guid: members, servers with their pool allocation, server availability
 * tallies and incident counts. The per-zone getters read only these maps and answer zero, or a
 * zero-count message, when a zone has no entry, so they give empty results until a query has run.
 * Each load step fails on its own: server and incident failures empty their maps, while a member
 * failure leaves the previous map in place.
 */
package oracle.sysman.ssa.cloud.model.admin.zone.view;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.jbo.server.ApplicationModuleImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMViewObjectImpl;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.cloud.model.admin.zone.SsaTargetData;
import oracle.sysman.ssa.cloud.model.admin.zone.SsaZoneIncidentData;
import oracle.sysman.ssa.cloud.model.admin.zone.SsaZoneServerStatusData;
import oracle.sysman.ssa.cloud.model.util.SsaCloudModelUtil;

public class SSAZoneVOImpl extends EMViewObjectImpl {
	
	/**
	 * Zone guid to member targets, as loaded by SsaCloudModelUtil; replaced on every successful
	 * query.
	 */
	Map<String, List<SsaTargetData>> zoneMembersMap = new HashMap<String, List<SsaTargetData>>();
	/**
	 * Zone guid to servers (hosts plus OVM servers), each flagged allocated when it belongs to a
	 * pool.
	 */
	Map<String, List<SsaTargetData>> zoneServersMap = new HashMap<String, List<SsaTargetData>>();
	/**
	 * Zone guid to the availability tally over the same servers.
	 */
	Map<String, SsaZoneServerStatusData> zoneServerStatusMap = new HashMap<String, SsaZoneServerStatusData>();
	/**
	 * Zone guid to incident counts; emptied when the fetch fails.
	 */
	Map<String, SsaZoneIncidentData> zoneIncidentsMap = new HashMap<String, SsaZoneIncidentData>();

	private static Logger logger = Logger.getLogger(SSAZoneVOImpl.class);

	/**
	 * Runs the framework query first and then refreshes the side maps in order: members, then
	 * servers and status, then incidents, all on one connection obtained from the application
	 * module.
	 */
	@Override
	protected void executeQueryForCollection(Object qc,
			Object[] params, int noUserParams) {
		super.executeQueryForCollection(qc, params, noUserParams);
		
		Connection conn = SsaCloudModelUtil.getConnection((ApplicationModuleImpl) this.getApplicationModule());
		
		//Get the list of members for all the zones
		try {
			// If this throws, the failure is only logged and the members map from the previous
			// query stays.
			this.zoneMembersMap = SsaCloudModelUtil.fetchZoneMembersInfo(conn);
		} catch (Throwable th) {
			if (logger != null) {
				logger.severe("Error occurred while loading member targets for zones.", th);
			}
		}

		//Get the list of the servers for all the zones
		processZoneServerInfoWithStatus(conn);
		
		// Fetch the Incidents counts for all the Zones
		try {
			// On failure the incidents map is emptied, so counts from an earlier query are not shown.
			this.zoneIncidentsMap = SsaCloudModelUtil
					.fetchZoneIncidentsCount(conn);
		} catch (Throwable th) {
			this.zoneIncidentsMap = new HashMap<String, SsaZoneIncidentData>();
			if (logger != null) {
				logger.severe(
						"Error occurred while fetching incidents for zones.", th);
			}
		}
	}
	
	private void processZoneServerInfoWithStatus(Connection conn) {
		// Union of directly associated hosts and the OVM servers inside OVM zones linked to each
		// zone. The (+) outer join keeps servers that have no availability row, giving them a null
		// status that is later counted as pending.
		String sql = "select parent_zone_guid, host_guid as tgt_guid, host_name as tgt_name, host_type as tgt_type, host_status as tgt_status"
				+ " from ssa_xaas_host_zone_assoc"
				+ " union all"
				+ " select t1.parent_zone_guid as parent_zone_guid, t2.member_target_guid as tgt_guid, t2.member_target_name as tgt_name, t2.member_target_type as tgt_type, ca.current_status as tgt_status"
				+ " from ssa_xaas_ovmzone_zone_assoc t1, mgmt$target_flat_members t2, mgmt_current_availability ca"
				+ " where t1.ovm_zone_guid = t2.aggregate_target_guid and t2.member_target_type = 'oracle_vm_server' and t2.member_target_guid = ca.target_guid(+)";
		PreparedStatement ps = null;
		ResultSet rs = null;
		String zoneGuid = null;
		String tgtGuid = null;
		String tgtName = null;
		String tgtType = null;
		String tgtStatus = null;
		// Host guid to pool guid; a host present as a key counts as allocated.
		Map<String, String> hostAssocWitPool = null;
		SsaZoneServerStatusData memberStatus = null;
		List<SsaTargetData> servers = null;
		SsaTargetData server = null;
		try {
			//Host Guid associated with pool
			hostAssocWitPool = fetchHostOfRscPool(conn);
			
			ps = conn.prepareStatement(sql);
			rs = ps.executeQuery();

			// Both maps are replaced only once all rows have been read; a failed query empties
			// them, so neither partial nor earlier results are shown.
			Map<String, List<SsaTargetData>> serversMap = new HashMap<String, List<SsaTargetData>>();
			Map<String, SsaZoneServerStatusData> statusMap = new HashMap<String, SsaZoneServerStatusData>();
			
			while (rs.next()) {
				zoneGuid = rs.getString("parent_zone_guid");
				tgtGuid = rs.getString("tgt_guid");
				tgtName = rs.getString("tgt_name");
				tgtType = rs.getString("tgt_type");
				tgtStatus = rs.getString("tgt_status");

				/* Target info */
				servers = serversMap.get(zoneGuid);
				// A zone's first row starts a new list; the put below stores it, and storing an
				// existing list again is harmless.
				if (servers == null) {
					servers = new ArrayList<SsaTargetData>();
				}
				
				server = new SsaTargetData(tgtGuid);
				server.setTargetType(tgtType);
				server.setTargetName(tgtName);
				
				// A null target type throws here, and the catch then empties both maps for every
				// zone.
				if (tgtType.equals("oracle_vm_server")) {
					//Servers are considered always allocated to pool
					server.setAllocated(true);
				} else {
					// Hosts not found in the pool map get no setAllocated call, so they keep
					// whatever SsaTargetData starts with.
					if (hostAssocWitPool.get(tgtGuid) != null) {
						//Host is already allocated to a pool 
						server.setAllocated(true);
					}
				}
				servers.add(server);
				serversMap.put(zoneGuid, servers);

				/* Status */
				
				//Initialize or get the target Status object
				memberStatus = statusMap.get(zoneGuid);
				if (memberStatus == null) {
					memberStatus = new SsaZoneServerStatusData(zoneGuid);
				}
				
				// Example: statuses "1", "1", "0" and null in one zone give up 2, down 1 and
				// pending 1. A non-empty code other than 0, 1, 5 or 6 adds to no counter, though
				// the zone still gets a tally entry.
				if (tgtStatus != null && !tgtStatus.trim().isEmpty()) {
					if (tgtStatus.equals("0")) {
						memberStatus.addDownCount();					//Down
					} else if (tgtStatus.equals("1")) {
						memberStatus.addUpCount();						//Up
					} else if (tgtStatus.equals("5")) {
						memberStatus.addBlackoutCount();				//Blackout
					} else if (tgtStatus.equals("6")) {
						memberStatus.addPendingCount();					//Pending
					}
				} else {
					memberStatus.addPendingCount();						//Pending when no status is known
				}
				
				statusMap.put(zoneGuid, memberStatus);
			}
			this.zoneServersMap = serversMap;
			this.zoneServerStatusMap = statusMap;
		} catch (Throwable th) {
			// The exception is logged and both maps are emptied.
			this.zoneServersMap = new HashMap<String, List<SsaTargetData>>();
			this.zoneServerStatusMap = new HashMap<String, SsaZoneServerStatusData>();
			// Failures from fetchHostOfRscPool land here too, after it has logged them itself.
			logger.severe("Error fetching the Zone members with status", th);
			return;
		} finally {
			// Runs on both success and failure, including the early return, releasing the
			// statement and result set.
			JDBCUtil.close(ps, rs);
		}
	}
	
	/**
	 * Builds a map from host guid to pool guid for hosts under a resource pool: the pool contains
	 * a member (app_composite_contains), that member is hosted_by the host, and the pool is a
	 * non-group target whose type is listed in ssa_resource_pool_types. Rows with a null host guid
	 * are skipped, and a host in several pools keeps the last pool read. Errors are logged and
	 * rethrown.
	 */
	private Map<String, String> fetchHostOfRscPool(Connection conn) throws Exception {
		String sql = "select  ah.dest_me_guid as host_guid, p.target_guid as pool_guid "
				+ " from gc$assoc_instances pm, gc$assoc_instances ah, mgmt_targets p, ssa_resource_pool_types py "
				+ " where pm.source_me_guid = p.target_guid "
				+ "      and p.target_type = py.pool_type "
				+ "      and p.IS_GROUP = 0 "
				
				+ "      and pm.dest_me_guid = ah.source_me_guid "
				+ "      and pm.assoc_type = 'app_composite_contains' "
				+ "      and ah.assoc_type = 'hosted_by' ";

		PreparedStatement ps = null;
		ResultSet rs = null;
		
		String hostGuid = null;
		String poolGuid = null;
		Map<String, String> zoneServerPool = null;
		try {
			ps = conn.prepareStatement(sql);
			rs = ps.executeQuery();
			
			zoneServerPool = new HashMap<String, String>();
			while (rs.next()) {
				hostGuid = rs.getString("host_guid");
				poolGuid = rs.getString("pool_guid");
				if (hostGuid != null) {
					zoneServerPool.put(hostGuid, poolGuid);
				}
			}
		} catch (Exception exp) {
			logger.severe("Error loading servers and pools for ssa zones: ", exp);
			throw exp;
		} finally {
			JDBCUtil.close(ps, rs);
		}
		return zoneServerPool;
	}

	/**
	 * Returns the live map, which the next query replaces wholesale rather than updating in place.
	 */
	public Map<String, SsaZoneIncidentData> getZoneIncidentsMap() {
		return zoneIncidentsMap;
	}
	
	public Map<String, List<SsaTargetData>> getZoneServersMap() {
		return zoneServersMap;
	}

	/**
	 * Gives a fresh zero for a null or blank guid, an empty map or a zone with no entry; the other
	 * three incident getters follow the same rule.
	 */
	public oracle.jbo.domain.Number getFatalCountForZone(String zoneGuid) {
		if (zoneGuid != null && !zoneGuid.trim().isEmpty()
				&& zoneIncidentsMap != null && !zoneIncidentsMap.isEmpty()) {
			SsaZoneIncidentData incident = zoneIncidentsMap.get(zoneGuid);
			if (incident != null)
				return incident.getFatalCount();
		}
		return new oracle.jbo.domain.Number(0);
	}

	public oracle.jbo.domain.Number getCriticalCountForZone(String zoneGuid) {
		if (zoneGuid != null && !zoneGuid.trim().isEmpty()
				&& zoneIncidentsMap != null && !zoneIncidentsMap.isEmpty()) {
			SsaZoneIncidentData incident = zoneIncidentsMap.get(zoneGuid);
			if (incident != null)
				return incident.getCriticalCount();
		}
		return new oracle.jbo.domain.Number(0);
	}

	public oracle.jbo.domain.Number getWarningCountForZone(String zoneGuid) {
		if (zoneGuid != null && !zoneGuid.trim().isEmpty()
				&& zoneIncidentsMap != null && !zoneIncidentsMap.isEmpty()) {
			SsaZoneIncidentData incident = zoneIncidentsMap.get(zoneGuid);
			if (incident != null)
				return incident.getWarningCount();
		}
		return new oracle.jbo.domain.Number(0);
	}

	public oracle.jbo.domain.Number getEscalatedCountForZone(String zoneGuid) {
		if (zoneGuid != null && !zoneGuid.trim().isEmpty()
				&& zoneIncidentsMap != null && !zoneIncidentsMap.isEmpty()) {
			SsaZoneIncidentData incident = zoneIncidentsMap.get(zoneGuid);
			if (incident != null)
				return incident.getEscalatedCount();
		}
		return new oracle.jbo.domain.Number(0);
	}
	
	/**
	 * Counts a zone's members of type host and oracle_vm_zone, ignoring other types. Any host
	 * wins: 3 hosts and 2 OVM zones give the host message with 3, while no hosts gives the OVM
	 * zone message, with 0 for an unknown zone.
	 */
	public String getMembersSummaryForZone(String zoneGuid) {
		int totalHostCount = 0;
		int totalOvmZoneCount = 0;
		if (zoneGuid != null && !zoneGuid.trim().isEmpty()
				&& zoneMembersMap != null && !zoneMembersMap.isEmpty()) {
			List<SsaTargetData> members = zoneMembersMap.get(zoneGuid);
			if (members != null && !members.isEmpty()) {
				for (SsaTargetData member : members) {
					if ("host".equals(member.getTargetType())) {
						totalHostCount++;
					} else if ("oracle_vm_zone".equals(member.getTargetType())) {
						totalOvmZoneCount++;
					}
				}
			}
		}
		
		if (totalHostCount > 0) {
			return SsaCloudModelUtil.getSsaCloudModelMsg("ZONE_MEMBERS_HOST", new Object[] {totalHostCount});
		}
		return SsaCloudModelUtil.getSsaCloudModelMsg("ZONE_MEMBERS_OVMZONE", new Object[] {totalOvmZoneCount});
	}
	
	/**
	 * Counts every server in the zone and those not allocated to a pool; 4 servers with one
	 * unallocated give the message with 4 and 1, and an unknown zone gives 0 and 0.
	 */
	public String getServersSummaryForZone(String zoneGuid) {
		int totalHostCount = 0;
		int unallocatedHostCount = 0;
		if (zoneGuid != null && !zoneGuid.trim().isEmpty()
				&& zoneServersMap != null && !zoneServersMap.isEmpty()) {
			List<SsaTargetData> servers = zoneServersMap.get(zoneGuid);
			if (servers != null && !servers.isEmpty()) {
				for (SsaTargetData server : servers) {
					totalHostCount++;
					if (!server.getAllocated()) {
						unallocatedHostCount++;
					}
				}
			}
		}
		return SsaCloudModelUtil.getSsaCloudModelMsg("ZONE_SERVERS", new Object[] {totalHostCount, unallocatedHostCount});
	}

	
	/**
	 * Returns a fresh zero for a blank guid or missing zone, and otherwise a new Number of the
	 * zone's down tally; the up, pending and blackout getters below work the same way.
	 */
	public oracle.jbo.domain.Number getStatusDownCountForZone(String zoneGuid) {
		if (zoneGuid != null && !zoneGuid.trim().isEmpty()
				&& zoneServerStatusMap != null && !zoneServerStatusMap.isEmpty()) {
			SsaZoneServerStatusData serverStatus = zoneServerStatusMap.get(zoneGuid);
			if (serverStatus != null)
				return serverStatus.getDownCount();
		}
		return new oracle.jbo.domain.Number(0);
	}

	public oracle.jbo.domain.Number getStatusUpCountForZone(String zoneGuid) {
		if (zoneGuid != null && !zoneGuid.trim().isEmpty()
				&& zoneServerStatusMap != null && !zoneServerStatusMap.isEmpty()) {
			SsaZoneServerStatusData serverStatus = zoneServerStatusMap.get(zoneGuid);
			if (serverStatus != null)
				return serverStatus.getUpCount();
		}
		return new oracle.jbo.domain.Number(0);
	}

	public oracle.jbo.domain.Number getStatusPendingCountForZone(String zoneGuid) {
		if (zoneGuid != null && !zoneGuid.trim().isEmpty()
				&& zoneServerStatusMap != null && !zoneServerStatusMap.isEmpty()) {
			SsaZoneServerStatusData serverStatus = zoneServerStatusMap.get(zoneGuid);
			if (serverStatus != null)
				return serverStatus.getPendingCount();
		}
		return new oracle.jbo.domain.Number(0);
	}

	public oracle.jbo.domain.Number getStatusBlackoutCountForZone(String zoneGuid) {
		if (zoneGuid != null && !zoneGuid.trim().isEmpty()
				&& zoneServerStatusMap != null && !zoneServerStatusMap.isEmpty()) {
			SsaZoneServerStatusData serverStatus = zoneServerStatusMap.get(zoneGuid);
			if (serverStatus != null)
				return serverStatus.getBlackoutCount();
		}
		return new oracle.jbo.domain.Number(0);
	}
}

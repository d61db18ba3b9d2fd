/*
 * Reads the monitoring repository to build the summaries shown on a cloud administration home page
 * for one self-service zone, one pool, or the whole cloud. The summaries are unallocated hosts,
 * request counts by status, utilization histograms, pool and template summaries, general target
 * counts, zone constraints and pool details. Each method takes the connection of the current
 * execution context, prepares and runs one statement, and turns the rows into model objects. It
 * then closes the statement and result set through JDBCUtil in a finally block. Most methods log
 * any exception and return what they built so far, but getServerAllocatedMap rethrows it wrapped
 * in EMSystemException. getCloudGenInfo calls getSelfServiceZoneConstraintValues and
 * getPoolGenInfo calls getNoOfServiceTemplatesForPool; apart from the static logger, no state is
 * kept between calls.
 */
package oracle.sysman.ssa.cloud.model.admin.region;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.sysman.emInternalSDK.cloud.request.RequestStatus;
import oracle.sysman.emInternalSDK.ssa.pojo.service.SsaTarget;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.app.exception.EMSystemException;
import oracle.sysman.emSDK.app.exception.MessageType;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.emd.dtd.TargetProperty;
import oracle.sysman.emSDK.swlib.URN;
import oracle.sysman.emSDK.swlib.component.Component;
import oracle.sysman.emSDK.swlib.component.ComponentManager;
import oracle.sysman.emSDK.swlib.component.ComponentManagerFactory;
import oracle.sysman.emSDK.swlib.context.ProvisioningRequest;
import oracle.sysman.emSDK.util.check.SQLCheckUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.cloud.model.service.SsaCloudServiceHelper;
import oracle.sysman.ssa.cloud.model.service.SwlibProvisionContextImpl;

public class CloudadminHomeDataStore {
	/**
	 * Shared by every method for its severe-level error logging.
	 */
	private static final String CLASS_NAME = CloudadminHomeDataStore.class.getName();
	private static Logger m_log = Logger.getLogger(CLASS_NAME);

	/**
	 * Asks the execution context on every call; no connection is cached in this object, so each
	 * query uses whatever connection the context hands out at that moment.
	 */
	private Connection getConnection() throws SQLException {
		return EMExecutionContext.getExecutionContext().getConnection();
	}

	/**
	 * Returns hosts that a self-service zone contains through an 'application_contains'
	 * association, minus any host that already hosts a member of a non-group resource pool. Each
	 * host is paired with its zone name and current availability status. The zone filter is added
	 * only when targetType is 'self_service_zone'; for any other type, hosts from every zone are
	 * returned. On failure the error is logged and the rows read so far are returned.
	 */
	public List<SsaTarget> getUnAllocatedHostsForCloudTarget(String targetName, String targetType) {
		ResultSet rs = null;
		PreparedStatement stmt = null;
		List<SsaTarget> list = new ArrayList<SsaTarget>();
		StringBuilder QUERY_UNALLOCATED_HOST_CLOUD_HOMEPAGE = new StringBuilder();
		QUERY_UNALLOCATED_HOST_CLOUD_HOMEPAGE.append(" select host.target_name, a.current_status, host.target_guid, zone.target_name, zone.target_guid ");
		QUERY_UNALLOCATED_HOST_CLOUD_HOMEPAGE.append(" from mgmt_targets host, mgmt_targets zone, gc$assoc_instances zhassoc, mgmt_current_availability a ");
		QUERY_UNALLOCATED_HOST_CLOUD_HOMEPAGE.append(" where  ");
		QUERY_UNALLOCATED_HOST_CLOUD_HOMEPAGE.append("   zhassoc.source_me_guid = zone.target_guid   ");
		QUERY_UNALLOCATED_HOST_CLOUD_HOMEPAGE.append(" and zone.target_type = ");
		QUERY_UNALLOCATED_HOST_CLOUD_HOMEPAGE.append("'self_service_zone' ");
		QUERY_UNALLOCATED_HOST_CLOUD_HOMEPAGE.append(" and zhassoc.dest_me_guid = host.target_guid   ");
		QUERY_UNALLOCATED_HOST_CLOUD_HOMEPAGE.append("and host.target_type = ");
		QUERY_UNALLOCATED_HOST_CLOUD_HOMEPAGE.append("'host' ");
		QUERY_UNALLOCATED_HOST_CLOUD_HOMEPAGE.append(" and zhassoc.assoc_type = ");
		QUERY_UNALLOCATED_HOST_CLOUD_HOMEPAGE.append("'application_contains'  ");
		// Oracle outer-join marker: a host with no availability row still appears, and its status
		// column comes back null.
		QUERY_UNALLOCATED_HOST_CLOUD_HOMEPAGE.append(" and host.target_guid = a.target_guid(+) ");
		// The subquery walks pool → member ('app_composite_contains') → host ('hosted_by') for
		// every pool whose type is listed in SSA_RESOURCE_POOL_TYPES and whose IS_GROUP is 0. Any
		// host reached this way counts as allocated and is dropped.
		QUERY_UNALLOCATED_HOST_CLOUD_HOMEPAGE.append(" and host.target_guid not in (  ");
		QUERY_UNALLOCATED_HOST_CLOUD_HOMEPAGE.append("   select distinct ah.dest_me_guid as target_guid  ");
		QUERY_UNALLOCATED_HOST_CLOUD_HOMEPAGE.append("   from gc$assoc_instances pm, gc$assoc_instances ah, mgmt_targets p   ");
		QUERY_UNALLOCATED_HOST_CLOUD_HOMEPAGE.append("where ");
		QUERY_UNALLOCATED_HOST_CLOUD_HOMEPAGE.append("p.target_type  in (select pool_type from SSA_RESOURCE_POOL_TYPES)");
		QUERY_UNALLOCATED_HOST_CLOUD_HOMEPAGE.append("   and pm.source_me_guid = p.target_guid  ");
		QUERY_UNALLOCATED_HOST_CLOUD_HOMEPAGE.append("   and pm.dest_me_guid = ah.source_me_guid ");
		QUERY_UNALLOCATED_HOST_CLOUD_HOMEPAGE.append(" and ah.assoc_type = ");
		QUERY_UNALLOCATED_HOST_CLOUD_HOMEPAGE.append("'hosted_by' ");
		QUERY_UNALLOCATED_HOST_CLOUD_HOMEPAGE.append(" and pm.ASSOC_TYPE = ");
		QUERY_UNALLOCATED_HOST_CLOUD_HOMEPAGE.append("'app_composite_contains' ");
		QUERY_UNALLOCATED_HOST_CLOUD_HOMEPAGE.append(" and p.IS_GROUP = 0 ");
		QUERY_UNALLOCATED_HOST_CLOUD_HOMEPAGE.append(") ");

		// The name is concatenated into the SQL rather than bound, so it goes through
		// enquoteLiteral to become a quoted SQL literal before being appended.
		if ("self_service_zone".equals(targetType)) {
			QUERY_UNALLOCATED_HOST_CLOUD_HOMEPAGE.append(" and zone.target_name = " + SQLCheckUtil.enquoteLiteral(targetName));
		}

		try {

			stmt = this.getConnection().prepareStatement(QUERY_UNALLOCATED_HOST_CLOUD_HOMEPAGE.toString());
			rs = stmt.executeQuery();

			if (rs != null) {
				while (rs.next()) {
					// Reads the selected columns by position: 1 is the host name, 2 the
					// availability status, 4 the zone name.
					String hostName = rs.getString(1);
					String status = rs.getString(2);
					String paasZoneName = rs.getString(4);
					list.add(new SsaTarget(hostName, "host", paasZoneName, "self_service_zone", status));
				}
			}
		} catch (Exception e) {
			m_log.severe("Exception while getting CloudadminRequestSummary", e);
		} finally {
			JDBCUtil.close(stmt, rs);
		}

		return list;
	}

	/**
	 * Counts requests per status by joining requests to their destination-target rows. A request
	 * with two destination rows is therefore counted twice. For a zone the rows are limited to
	 * requests whose resource target is the zone's guid; for any other type, every request is
	 * counted. Returns null if the query fails before a result set exists.
	 */
	public CloudadminRequestSummary getRequestSummary(String parentTargetName, String parentTargetType) {
		CloudadminRequestSummary reqSumm = null;
		ResultSet rs = null;
		PreparedStatement stmt = null;

		try {

			// Only the zone branch has placeholders; the other statement has none, so nothing is
			// bound there.
			if ("self_service_zone".equals(parentTargetType)) {
				stmt = this.getConnection()
						.prepareStatement("select r1.status, count(*) from SSA_REQUESTS r1, SSA_REQUEST_DEST_TARGETS r2 where r1.request_id=r2.request_id "
								+ " and resource_target_guid =  (select target_guid from mgmt_targets where  target_name = ? and  target_type = ?) group by r1.status ");
				stmt.setString(1, parentTargetName);
				stmt.setString(2, parentTargetType);
			} else {
				stmt = this.getConnection().prepareStatement(
						"select r1.status, count(*) from SSA_REQUESTS r1, SSA_REQUEST_DEST_TARGETS r2 where r1.request_id=r2.request_id  group by r1.status ");
			}

			rs = stmt.executeQuery();

			if (rs != null) {
				// The summary is created before the first row is read, so a query with no rows
				// still returns a non-null summary with nothing added to it.
				reqSumm = new CloudadminRequestSummary();
				String status = null;
				int count = 0;
				while (rs.next()) {
					status = rs.getString(1);
					count = rs.getInt(2);
					setStatusCount(status, count, reqSumm);
				}
			}
		} catch (Exception e) {
			m_log.severe("Exception while getting CloudadminRequestSummary", e);
		} finally {
			JDBCUtil.close(stmt, rs);
		}
		return reqSumm;
	}

	/**
	 * Maps one status string, compared case-insensitively against RequestStatus names, to a bucket
	 * and adds the count to it. Buckets accumulate, so rows (SUCCESS, 3), (EXECUTING, 2) and
	 * (IN_PROGRESS, 1) give 3 successful and 3 in progress. Five error-like statuses all go to
	 * failed. A null or unlisted status matches no branch and is dropped.
	 */
	private void setStatusCount(String status, int count, CloudadminRequestSummary reqSumm) {
		if (RequestStatus.PARTIAL_SUCCEEDED.name().equalsIgnoreCase(status)) {
			reqSumm.setPartiallySucRequest(reqSumm.getPartiallySucRequest() + count);
		} else if (RequestStatus.SUCCESS.name().equalsIgnoreCase(status)) {
			reqSumm.setSuccessfulRequest(reqSumm.getSuccessfulRequest() + count);
		} else if (RequestStatus.NO_QUOTA_ERROR.name().equalsIgnoreCase(status)
				|| RequestStatus.NO_RESOURCE_ERROR.name().equalsIgnoreCase(status)
				|| RequestStatus.EXECUTION_ERROR.name().equalsIgnoreCase(status)
				|| RequestStatus.INCOMPLETE.name().equalsIgnoreCase(status)
				|| RequestStatus.ERROR_SCHEDULING.name().equalsIgnoreCase(status)) {
			reqSumm.setFailedRequest(reqSumm.getFailedRequest() + count);
		} else if (RequestStatus.IN_PROGRESS.name().equalsIgnoreCase(status) || RequestStatus.EXECUTING.name().equalsIgnoreCase(status)) {
			reqSumm.setInProgressRequest(reqSumm.getInProgressRequest() + count);
		} else if (RequestStatus.SCHEDULED.name().equalsIgnoreCase(status)) {
			reqSumm.setScheduledRequest(reqSumm.getScheduledRequest() + count);
		}
	}

	/**
	 * Gets the host utilization query from CloudadminHomeQueryManager and hands it to
	 * getServerPerf for banding, so the result has the same shape as getVmServerPerf.
	 */
	public int[] getHostPerf(String parentTargetName, String parentTargetType, CloudadminPerfMetricEnum perfMetric, int noOfBands,
			CloudadminHostTypeEnum hostType) {
		int[] retVal = null;

		String query = null;

		query = CloudadminHomeQueryManager.getHostPerfQuery(parentTargetName, parentTargetType, perfMetric);
		retVal = getServerPerf(query, perfMetric, noOfBands, parentTargetName, parentTargetType, hostType);

		return retVal;
	}

	/**
	 * Same as getHostPerf, but with the VM server query, so both charts share one banding routine.
	 */
	public int[] getVmServerPerf(String parentTargetName, String parentTargetType, CloudadminPerfMetricEnum perfMetric, int noOfBands,
			CloudadminHostTypeEnum hostType) {
		int[] retVal = null;
		String query = null;

		query = CloudadminHomeQueryManager.getVmServerPerfQuery(parentTargetName, parentTargetType, perfMetric);
		retVal = getServerPerf(query, perfMetric, noOfBands, parentTargetName, parentTargetType, hostType);

		return retVal;
	}

	/**
	 * Builds a histogram of metric values between 0 and 100. Slots 0 to noOfBands-2 count values
	 * in equal-width bands, and the last slot counts rows whose value is missing, unparseable or
	 * negative. Example with 5 bands: the boundaries are -0.1, 25, 50, 75 and 100. A value of 0
	 * goes to slot 0, 25.5 to slot 1, 150 is clamped to 100 and goes to slot 3, and an empty value
	 * goes to slot 4. The array is allocated before the query, so it is never null, even on
	 * failure.
	 */
	private int[] getServerPerf(String query, CloudadminPerfMetricEnum perfMetric, int noOfBands, String parentTargetName, String parentTargetType,
			CloudadminHostTypeEnum hostType) {

		// Zero or negative band counts become 1 so the array and the last-index writes stay valid.
		// With one band the band loop never runs, and slot 0 counts only missing values.
		if (noOfBands <= 0) {
			noOfBands = 1;
		}
		int[] retVal = new int[noOfBands];

		double[] interval = new double[noOfBands];

		interval[0] = 0;
		interval[noOfBands - 1] = 100;
		// The multiply by 1.0 forces floating-point division, so 3 bands give width 50.0. With 1
		// band the divisor is zero and the width is infinite, but no intermediate boundary uses
		// it.
		double bandSize = 100 / (((noOfBands - 1) * 1.0));

		for (int i = 1; i < noOfBands - 1; i++) {
			interval[i] = interval[i - 1] + bandSize;
		}

		// Lowers the first boundary below zero because isInRange excludes its lower limit; a
		// reading of exactly 0 would otherwise match no band.
		interval[0] = -.1;
		ResultSet rs = null;
		PreparedStatement stmt = null;
		try {

			stmt = this.getConnection().prepareStatement(query);

			// Both host types bind the same way: the zone name goes to the first placeholder only
			// for a zone, which assumes the query from CloudadminHomeQueryManager has a
			// placeholder just in that case.
			if (CloudadminHostTypeEnum.SERVER.equals(hostType)) {
				if ("self_service_zone".equals(parentTargetType)) {
					stmt.setString(1, parentTargetName);
				}
			} else {
				if ("self_service_zone".equals(parentTargetType)) {
					stmt.setString(1, parentTargetName);
				}
			}

			rs = stmt.executeQuery();

			if (rs != null) {
				String metricValue = null;
				double dbValue = 0;
				while (rs.next()) {
					// Column 2 of the query is taken as the metric value.
					metricValue = rs.getString(2);

					// -1 marks a reading that cannot be placed in a band; parse failures and
					// negative numbers below get the same marker.
					if (SsaCloudServiceHelper.isEmpty(metricValue)) {
						dbValue = -1;
					} else {
						try {
							dbValue = Double.parseDouble(metricValue);

							// Readings above 100 are clamped, so they count in the top band
							// instead of being lost.
							if (dbValue > 100) {
								dbValue = 100;
							}
							if (dbValue < 0) {
								dbValue = -1;
							}
						} catch (Exception e) {
							dbValue = -1;
						}
					}

					// Marked readings go to the final slot, which is reserved for them and is
					// never reached by the band loop.
					if (dbValue == -1) {
						retVal[noOfBands - 1]++;
						continue;
					}
					// Bands are checked in order and the first match wins. Because ranges are
					// (lower, upper], a boundary value such as 50 falls in the lower band.
					for (int i = 0; i < (noOfBands - 1); i++) {
						if (isInRange(dbValue, interval[i], interval[i + 1])) {
							retVal[i]++;
							break;
						}
					}
				}
			}
		} catch (Exception e) {
			m_log.severe("An Exception occurred while getting the HostPerf", e);
		} finally {
			JDBCUtil.close(stmt, rs);
		}

		return retVal;
	}

	/**
	 * Half-open test: true only when llim < value <= ulim.
	 */
	private boolean isInRange(double value, double llim, double ulim) {
		boolean ret = false;

		if (value > llim && value <= ulim) {
			ret = true;
		}

		return ret;
	}

	/**
	 * Lists each resource pool that is a flat member of the given target, matched by name,
	 * together with its count of distinct hosts. The host count comes from the pool's members that
	 * are 'hosted_by' a host. Virtual resource pools are left out, and a pool with no hosted
	 * members yields no row because every join is an inner join. Returns an empty list on failure.
	 */
	public List<CloudadminResourcePoolSummary> getResourcePoolSummary(String targetName, String targetType) {
		List<CloudadminResourcePoolSummary> resourcePools = new ArrayList<CloudadminResourcePoolSummary>();

		ResultSet rs = null;
		PreparedStatement stmt = null;

		try {
			stmt = this.getConnection().prepareStatement(
					"SELECT  MEM.aggregate_target_name as member_target_name,mem.aggregate_target_type as member_target_type, " + " count(distinct "
							+ " t.target_name) as num_servers " + " FROM   MGMT$TARGET_FLAT_MEMBERS mem1, MGMT$TARGET_FLAT_MEMBERS MEM,"
							+ "GC_ASSOC_INSTANCES assoc, mgmt_targets t where " + "mem1.aggregate_target_name = ? " + "and mem1.aggregate_target_type = ? "
							+ "and mem.aggregate_target_type in ( select pool_type from SSA_RESOURCE_POOL_TYPES where pool_type <> 'oracle_virtual_resource_pool') "
							+ " and mem1.member_target_name=mem.aggregate_target_name "
							+ "and assoc.source_me_guid = mem.member_target_guid and assoc.assoc_type='hosted_by' "
							+ "and assoc.dest_me_guid=t.target_guid " + "and t.target_type = 'host' "
							+ "group by MEM.aggregate_target_name, MEM.aggregate_target_type");
			stmt.setString(1, targetName);
			stmt.setString(2, targetType);

			rs = stmt.executeQuery();

			if (rs != null) {
				while (rs.next()) {
					CloudadminResourcePoolSummary summ = new CloudadminResourcePoolSummary();
					summ.setPoolName(rs.getString("member_target_name"));
					summ.setPoolType(rs.getString("member_target_type"));
					summ.setNoOfServers(rs.getLong("num_servers"));

					resourcePools.add(summ);
				}
			}
		} catch (Exception e) {
			m_log.severe("An exception occurred while getting the resource pool summary", e);
		} finally {
			JDBCUtil.close(stmt, rs);
		}

		return resourcePools;
	}

	/**
	 * Rolls the rows of the CloudadminHomeQueryManager general-info query, each giving
	 * target_type, status and no_of_targets, into counters. For example, rows (host, up, 3),
	 * (host, down, 1) and (oracle_vm_server, up, 2) give a host total of 4 (3 up, 1 down) and a
	 * server total of 6 (5 up, 1 down). The geninfo_* types carry counts for service instances,
	 * templates and requests. The counts are attached to genInfo only after the loop, so a failure
	 * during the query returns an object without them.
	 */
	public CloudadminCloudGenInfo getCloudGenInfo(String targetName, String targetType) {
		String query = CloudadminHomeQueryManager.getCloudGenInfoQuery(targetName, targetType);
		CloudadminCloudGenInfo genInfo = new CloudadminCloudGenInfo();
		ResultSet rs = null;
		PreparedStatement stmt = null;
		CloudadminTargetCount selfServiceZoneCount = new CloudadminTargetCount();
		CloudadminTargetCount hostCount = new CloudadminTargetCount();
		CloudadminTargetCount ovmZoneCount = new CloudadminTargetCount();
		CloudadminTargetCount serviceInstanceCount = new CloudadminTargetCount();
		CloudadminTargetCount serversCount = new CloudadminTargetCount();
		long nServiceTemplates = 0;
		long nRequests = 0;
		long nPools = 0;
		long nVirtualPools = 0;
		long nMiddlewarePools = 0;
		long nDBPools = 0;
		long nOtherPools = 0;

		try {
			stmt = this.getConnection().prepareStatement(query);
			rs = stmt.executeQuery();

			if (rs != null) {
				while (rs.next()) {
					String ttype = rs.getString("target_type");
					String status = rs.getString("status");
					long nTargets = rs.getLong("no_of_targets");

					if ("self_service_zone".equals(ttype)) {
						selfServiceZoneCount.setTotalTargets(selfServiceZoneCount.getTotalTargets() + nTargets);
					} else if ("host".equals(ttype)) {
						hostCount.setTotalTargets(hostCount.getTotalTargets() + nTargets);
						serversCount.setTotalTargets(serversCount.getTotalTargets() + nTargets);

						// A status that matches none of the four CloudadminTargetStatus values,
						// including null, lands in the "other" bucket.
						if (CloudadminTargetStatus.STATUS_DOWN.getStatusValue().equals(status)) {
							hostCount.setDownTargets(hostCount.getDownTargets() + nTargets);
							serversCount.setDownTargets(serversCount.getDownTargets() + nTargets);
						} else if (CloudadminTargetStatus.STATUS_UP.getStatusValue().equals(status)) {
							hostCount.setUpTargets(hostCount.getUpTargets() + nTargets);
							serversCount.setUpTargets(serversCount.getUpTargets() + nTargets);
						} else if (CloudadminTargetStatus.STATUS_BLACKOUT.getStatusValue().equals(status)) {
							hostCount.setBlackOutTargets(hostCount.getBlackOutTargets() + nTargets);
							serversCount.setBlackOutTargets(serversCount.getBlackOutTargets() + nTargets);
						} else if (CloudadminTargetStatus.STATUS_AGENT_DOWN.getStatusValue().equals(status)) {
							hostCount.setAgentDownTargets(hostCount.getAgentDownTargets() + nTargets);
							serversCount.setAgentDownTargets(serversCount.getAgentDownTargets() + nTargets);
						} else {
							hostCount.setOtherStatusTargets(hostCount.getOtherStatusTargets() + nTargets);
							serversCount.setOtherStatusTargets(serversCount.getOtherStatusTargets() + nTargets);
						}
					} else if ("oracle_vm_server".equals(ttype)) {
						serversCount.setTotalTargets(serversCount.getTotalTargets() + nTargets);
						if (CloudadminTargetStatus.STATUS_DOWN.getStatusValue().equals(status)) {
							serversCount.setDownTargets(serversCount.getDownTargets() + nTargets);
						} else if (CloudadminTargetStatus.STATUS_UP.getStatusValue().equals(status)) {
							serversCount.setUpTargets(serversCount.getUpTargets() + nTargets);
						} else if (CloudadminTargetStatus.STATUS_BLACKOUT.getStatusValue().equals(status)) {
							serversCount.setBlackOutTargets(serversCount.getBlackOutTargets() + nTargets);
						} else if (CloudadminTargetStatus.STATUS_AGENT_DOWN.getStatusValue().equals(status)) {
							serversCount.setAgentDownTargets(serversCount.getAgentDownTargets() + nTargets);
						} else {
							serversCount.setOtherStatusTargets(serversCount.getOtherStatusTargets() + nTargets);
						}
					} else if ("oracle_vm_zone".equals(ttype)) {
						ovmZoneCount.setTotalTargets(ovmZoneCount.getTotalTargets() + nTargets);

						if (CloudadminTargetStatus.STATUS_DOWN.getStatusValue().equals(status)) {
							ovmZoneCount.setDownTargets(ovmZoneCount.getDownTargets() + nTargets);
						} else if (CloudadminTargetStatus.STATUS_UP.getStatusValue().equals(status)) {
							ovmZoneCount.setUpTargets(ovmZoneCount.getUpTargets() + nTargets);
						} else if (CloudadminTargetStatus.STATUS_BLACKOUT.getStatusValue().equals(status)) {
							ovmZoneCount.setBlackOutTargets(ovmZoneCount.getBlackOutTargets() + nTargets);
						} else if (CloudadminTargetStatus.STATUS_AGENT_DOWN.getStatusValue().equals(status)) {
							ovmZoneCount.setAgentDownTargets(ovmZoneCount.getAgentDownTargets() + nTargets);
						} else {
							ovmZoneCount.setOtherStatusTargets(ovmZoneCount.getOtherStatusTargets() + nTargets);
						}
					} else if ("mwaas_zone".equals(ttype)) {
						nMiddlewarePools += nTargets;
					} else if ("oracle_cloud_zone".equals(ttype)) {
						nDBPools += nTargets;
					} else if ("oracle_virtual_resource_pool".equals(ttype)) {
						nVirtualPools += nTargets;
					} else if ("geninfo_service_instance".equals(ttype)) {
						serviceInstanceCount.setTotalTargets(serviceInstanceCount.getTotalTargets() + nTargets);
						if (CloudadminTargetStatus.STATUS_DOWN.getStatusValue().equals(status)) {
							serviceInstanceCount.setDownTargets(serviceInstanceCount.getDownTargets() + nTargets);
						} else if (CloudadminTargetStatus.STATUS_UP.getStatusValue().equals(status)) {
							serviceInstanceCount.setUpTargets(serviceInstanceCount.getUpTargets() + nTargets);
						} else if (CloudadminTargetStatus.STATUS_BLACKOUT.getStatusValue().equals(status)) {
							serviceInstanceCount.setBlackOutTargets(serviceInstanceCount.getBlackOutTargets() + nTargets);
						} else if (CloudadminTargetStatus.STATUS_AGENT_DOWN.getStatusValue().equals(status)) {
							serviceInstanceCount.setAgentDownTargets(serviceInstanceCount.getAgentDownTargets() + nTargets);
						} else {
							serviceInstanceCount.setOtherStatusTargets(serviceInstanceCount.getOtherStatusTargets() + nTargets);
						}
					} else if ("geninfo_service_template".equals(ttype)) {
						nServiceTemplates += nTargets;
					} else if ("geninfo_requests".equals(ttype)) {
						nRequests += nTargets;
					} else {
						// Any other non-blank type counts as one pool per row, whatever its
						// no_of_targets value. Null or blank types are skipped.
						if ((ttype != null) && (!ttype.trim().equals(""))) {
							nOtherPools++;
						}
					}
				}
			}

			// The total covers middleware, database and other pools, and leaves out virtual pools.
			// For example, middleware 2, database 1 and two other-typed rows give 5, and a virtual
			// count of 4 is reported separately.
			nPools = nMiddlewarePools + nDBPools + nOtherPools;
			genInfo.setSelfServiceZoneCount(selfServiceZoneCount);
			genInfo.setHostCount(hostCount);
			genInfo.setOvmZoneCount(ovmZoneCount);
			genInfo.setServersCount(serversCount);
			genInfo.setServiceInstanceCount(serviceInstanceCount);
			genInfo.setServiceTemplateCount(nServiceTemplates);
			genInfo.setRequestCount(nRequests);
			genInfo.setMiddlewarePoolCount(nMiddlewarePools);
			genInfo.setDatabasePoolCount(nDBPools);
			genInfo.setVirtualPoolCount(nVirtualPools);
			genInfo.setResourcePoolTotalCount(nPools);

			// Setting constraint values
			String[] constraints = getSelfServiceZoneConstraintValues(targetName, targetType);
			// The array is null only when no result set was obtained. Otherwise slots 0 (CPU) and
			// 1 (memory) are copied, and either may be null if that constraint has no row. Slot 2
			// is not used here.
			if (constraints != null) {
				genInfo.setZoneConstraintMaxCpu(constraints[0]);
				genInfo.setZoneConstraintMaxMemory(constraints[1]);
			}

		} catch (Exception e) {
			m_log.severe("An exception occurred while getting the general info", e);
		} finally {
			JDBCUtil.close(stmt, rs);
		}

		return genInfo;
	}

	/**
	 * Counts template-to-pool link rows for the zone's guid, so a template linked through two pool
	 * rows counts twice. count(*) without grouping always yields one row, so the loop reads it
	 * once. Returns 0 on failure.
	 */
	public long getNoOfServiceTemplatesForZone(String targetName, String targetType) {
		long noOfServiceTemplates = 0;

		ResultSet rs = null;
		PreparedStatement stmt = null;

		try {
			stmt = this.getConnection().prepareStatement(
					" select count(*) as no_of_service_templates " + " from SSA_SERVICE_TEMPLATES st, SSA_SERVICE_TEMPLATE_POOLS stp "
							+ " where st.service_template_guid = stp.service_template_guid " + " and stp.zone_guid = (select target_guid from mgmt_targets "
							+ "where target_name = ? and target_type = ?)");
			stmt.setString(1, targetName);
			stmt.setString(2, targetType);

			rs = stmt.executeQuery();

			if (rs != null) {
				while (rs.next()) {
					noOfServiceTemplates = rs.getLong("no_of_service_templates");
				}
			}
		} catch (Exception e) {
			m_log.severe("An exception occurred while getting the NoOfServiceTemplatesForZone", e);
		} finally {
			JDBCUtil.close(stmt, rs);
		}

		return noOfServiceTemplates;
	}

	/**
	 * Keeps the name from the last row read. With no ORDER BY, which template that is depends on
	 * the database when the zone has several. Returns null when there are none.
	 */
	public String getServiceTemplateNameForZone(String targetName, String targetType) {
		String serviceTemplateName = null;

		ResultSet rs = null;
		PreparedStatement stmt = null;

		try {
			stmt = this.getConnection().prepareStatement(
					"select st.service_template_name " + " from SSA_SERVICE_TEMPLATES st, SSA_SERVICE_TEMPLATE_POOLS stp "
							+ " where st.service_template_guid = stp.service_template_guid " + " and stp.zone_guid = (select target_guid from mgmt_targets "
							+ "where target_name = ? and target_type = ?)");
			stmt.setString(1, targetName);
			stmt.setString(2, targetType);

			rs = stmt.executeQuery();

			if (rs != null) {
				while (rs.next()) {
					serviceTemplateName = rs.getString("service_template_name");
				}
			}
		} catch (Exception e) {
			m_log.severe("An exception occurred while getting the ServiceTemplateNameForZone", e);
		} finally {
			JDBCUtil.close(stmt, rs);
		}

		return serviceTemplateName;
	}

	/**
	 * Returns a three-slot array: 0 for MAX_CPU_UTILIZATION, 1 for MAX_MEMORY_ALLOCATION and 2 for
	 * MAX_INSTANCES, read only from constraints of type 2 bound to the zone. Slots with no row
	 * stay null, and a repeated name keeps the last value read. Although the method declares
	 * Exception, failures are caught and logged here, and the caller gets null.
	 */
	public String[] getSelfServiceZoneConstraintValues(String parentTargetName, String parentTargetType) throws Exception {

		String[] constraints = null;
		ResultSet rs = null;
		PreparedStatement stmt = null;
		try {

			stmt = this.getConnection().prepareStatement(
					" select c.constraint_name, cv.constraint_value from " + " SSA_REQUEST_CONSTRAINTS c, SSA_ZONE_CONSTRAINT_VALUES cv "
							+ " where c.constraint_type = 2 and c.constraint_id = cv.constraint_id " + " and cv.zone_guid = (select target_guid from "
							+ "mgmt_targets where target_name = ? " + " and target_type = ? )");
			stmt.setString(1, parentTargetName);
			stmt.setString(2, parentTargetType);

			rs = stmt.executeQuery();

			if (rs != null) {
				constraints = new String[3];
				while (rs.next()) {
					String constraintName = rs.getString(1);
					String constraintValue = rs.getString(2);

					if ("MAX_CPU_UTILIZATION".equals(constraintName)) {
						constraints[0] = constraintValue;
					} else if ("MAX_MEMORY_ALLOCATION".equals(constraintName)) {
						constraints[1] = constraintValue;
					} else if ("MAX_INSTANCES".equals(constraintName)) {
						constraints[2] = constraintValue;
					}
				}
			}
		} catch (Exception e) {
			m_log.severe("An exception occurred while getting the SelfServiceZoneConstraintValues", e);
		} finally {
			JDBCUtil.close(stmt, rs);
		}

		return constraints;
	}

	/**
	 * Splits the flat members of the given target into hosts and OVM zones, each with its
	 * availability status; the status is null when there is no availability row, because of the
	 * outer join. Returns null only if the query fails. Otherwise it returns an object whose lists
	 * may be empty.
	 */
	public CloudadminSelfServiceZoneMembers getSelfServiceZoneMembers(String targetName, String targetType) {
		CloudadminSelfServiceZoneMembers members = null;

		ResultSet rs = null;
		PreparedStatement stmt = null;
		CloudadminTarget tgt = null;
		String ttype = null;
		try {
			stmt = this.getConnection().prepareStatement("select f.member_target_name, f.member_target_type, f.member_target_guid, a.current_status as status "
					+ " from MGMT$TARGET_FLAT_MEMBERS f, mgmt_current_availability a " + " where f.member_target_guid = a.target_guid(+) "
					+ " and f.aggregate_target_name = ? and f.aggregate_target_type = ? "
					+ " and f.member_target_type in  ('oracle_vm_zone', 'host') ");
			stmt.setString(1, targetName);
			stmt.setString(2, targetType);

			rs = stmt.executeQuery();

			List<CloudadminTarget> hostList = new ArrayList<CloudadminTarget>();
			List<CloudadminTarget> ovmZonesList = new ArrayList<CloudadminTarget>();

			if (rs != null) {
				while (rs.next()) {
					ttype = rs.getString("member_target_type");
					tgt = new CloudadminTargetImpl(rs.getString("member_target_name"), ttype, rs.getString("member_target_guid"), rs.getString("status"));

					if ("host".equals(ttype)) {
						hostList.add(tgt);
					} else if ("oracle_vm_zone".equals(ttype)) {
						ovmZonesList.add(tgt);
					}
				}

				members = new CloudadminSelfServiceZoneMembers(hostList, ovmZonesList);
			}
		} catch (Exception e) {
			m_log.severe("An exception occurred while getting the members", e);
		} finally {
			JDBCUtil.close(stmt, rs);
		}

		return members;
	}

	/**
	 * Collects details for one pool. The UNION ALL returns the self-service zones that contain the
	 * pool, followed by the pool's own flat members. If several zones or OVM zones appear, the
	 * last row read sets the field. The method then adds the template count and, when the pool has
	 * a 'deployment_plan' property, that plan's URN and display name. Fields are set as each step
	 * finishes, so a failure in a later step still returns the earlier ones.
	 */
	public CloudadminPoolGenInfo getPoolGenInfo(String targetName, String targetType) {
		CloudadminPoolGenInfo genInfo = new CloudadminPoolGenInfo();
		ResultSet rs = null;
		PreparedStatement stmt = null;

		try {
			stmt = this.getConnection()
					.prepareStatement(
							"select aggregate_target_name as target_name, aggregate_target_type as target_type " + " from MGMT$TARGET_FLAT_MEMBERS "
									+ " where member_target_name = ? and member_target_type = ? and aggregate_target_type = 'self_service_zone' union all "
									+ " select member_target_name, member_target_type " + " from MGMT$TARGET_FLAT_MEMBERS "
									+ " where aggregate_target_name = ? and aggregate_target_type = ?");

			// The same name and type fill both halves of the union: first as the member being
			// contained, then as the aggregate whose members are listed.
			stmt.setString(1, targetName);
			stmt.setString(2, targetType);
			stmt.setString(3, targetName);
			stmt.setString(4, targetType);

			rs = stmt.executeQuery();

			if (rs != null) {
				while (rs.next()) {
					String tname = rs.getString("target_name");
					String ttype = rs.getString("target_type");

					if ("self_service_zone".equals(ttype)) {
						genInfo.setSelfServiceZoneName(tname);
						genInfo.setSelfServiceZoneType(ttype);
					} else if ("oracle_vm_zone".equals(ttype)) {
						genInfo.setOvmZoneName(tname);
						genInfo.setOvmZoneType(ttype);
					}
				}
			}

			genInfo.setNoOfServiceTemplates(getNoOfServiceTemplatesForPool(targetName, targetType));

			EntityManager em = EntityManager.instance();
			ManageableEntity me = new ManageableEntity(targetType, targetName);

			TargetProperty[] props = em.getProperties(this.getConnection(), me);
			for (TargetProperty prop : props) {
				if ("deployment_plan".equals(prop.getName())) {
					// Set up the provisioning context before looking up the deployment plan component
					ProvisioningRequest.setContext(SwlibProvisionContextImpl.createNewInstance());

					// The property value is parsed as a software library URN. The component lookup
					// relies on the provisioning context set just above, and the display name uses
					// the client's locale.
					URN deploymentPlanURN = URN.fromString(prop.getValue());
					ComponentManager compMgr = ComponentManagerFactory.getInstance().getComponentManager();
					Component comp = compMgr.getComponent(deploymentPlanURN);

					String deploymentPlanName = comp.getDisplayName(NLSUtil.getClientLocale());
					genInfo.setDeploymentPlanName(deploymentPlanName);
					genInfo.setDeploymentPlanURN(deploymentPlanURN);
				}
			}
		} catch (Exception e) {
			m_log.severe("An exception occurred while getting the general info", e);
		} finally {
			JDBCUtil.close(stmt, rs);
		}

		return genInfo;
	}

	/**
	 * Grouped by pool guid, so a pool with no linked templates returns no rows and the result
	 * stays 0. Otherwise the single group gives the count of link rows.
	 */
	public long getNoOfServiceTemplatesForPool(String targetName, String targetType) {
		long noOfServiceTemplates = 0;

		ResultSet rs = null;
		PreparedStatement stmt = null;

		try {
			stmt = this.getConnection()
					.prepareStatement(
							"select count(*) as no_of_service_templates "
									+ " from SSA_SERVICE_TEMPLATES st, SSA_SERVICE_TEMPLATE_POOLS stp "
									+ " where st.service_template_guid = stp.service_template_guid "
									+ " and stp.pool_guid = (select target_guid from mgmt_targets where target_name = ? and target_type = ? ) "
									+ " group by stp.pool_guid");
			stmt.setString(1, targetName);
			stmt.setString(2, targetType);

			rs = stmt.executeQuery();

			if (rs != null) {
				while (rs.next()) {
					noOfServiceTemplates = rs.getLong("no_of_service_templates");
				}
			}
		} catch (Exception e) {
			m_log.severe("An exception occurred while getting the NoOfServiceTemplatesForPool", e);
		} finally {
			JDBCUtil.close(stmt, rs);
		}

		return noOfServiceTemplates;
	}

	/**
	 * Returns one summary per template, each with the number of service instances created from it.
	 * Null name or type returns an empty list without querying. On failure the rows read so far
	 * are returned.
	 */
	public List<CloudadminServiceTemplateSummary> getServiceTemplateSummary(String targetName, String targetType) {
		List<CloudadminServiceTemplateSummary> serviceTemplates = new ArrayList<CloudadminServiceTemplateSummary>();

		ResultSet rs = null;
		PreparedStatement stmt = null;

		if ((targetName == null) || (targetType == null)) {
			return serviceTemplates;
		}

		try {
			// For a zone, the per-template count is the number of service instances, and the pool
			// columns are filled. For a pool, the count is also the number of service instances,
			// and the pool columns are single blanks.
			if ("self_service_zone".equals(targetType)) {

				// Reads the zone's template/pool pairs from SSA_XAAS_TMPLT_POOL_INSTANCES, so a
				// template offered through two pools gives two rows.
				stmt = this.getConnection().prepareStatement(
						"select tpi.service_template_name as service_template_name ,  tpi.pool_name as pool_name, "
								+ " (select count(*) from SSA_XAAS_SERVICE_INSTANCES "
								+ " where service_template_guid = tpi.service_template_guid) as service_instances, tpi.pool_type as pool_type, "
								+ "tpi.service_template_guid as service_template_guid "
								+ "  from SSA_XAAS_TMPLT_POOL_INSTANCES tpi " + " where tpi.ZONE_NAME = ? " + " and tpi.ZONE_TYPE = ? ");
			} else {
				// Grouping by template name and guid collapses repeated pool links, so each
				// template appears once for the pool.
				stmt = this.getConnection().prepareStatement(
						"select st.service_template_name, (select count(*) from SSA_XAAS_SERVICE_INSTANCES "
								+ " where service_template_guid = st.service_template_guid) as service_instances, ' ' as pool_name, " + " ' ' as pool_type, "
								+ "st.service_template_guid as service_template_guid "
								+ " from SSA_SERVICE_TEMPLATES st, SSA_SERVICE_TEMPLATE_POOLS stp " + " where st.service_template_guid = stp.service_template_guid "
								+ " and stp.pool_guid = (select target_guid from mgmt_targets " + " where target_name = ?  and target_type = ? ) "
								+ "group by st.service_template_name, st.service_template_guid");
			}

			// Both statements have exactly two placeholders, name then type, so the same binding
			// serves either branch.
			stmt.setString(1, targetName);
			stmt.setString(2, targetType);

			rs = stmt.executeQuery();

			if (rs != null) {
				while (rs.next()) {
					CloudadminServiceTemplateSummary summ = new CloudadminServiceTemplateSummary();
					summ.setServiceTemplateName(rs.getString("service_template_name"));
					summ.setPoolName(rs.getString("pool_name"));
					summ.setPoolType(rs.getString("pool_type"));
					summ.setServiceInstances(rs.getLong("service_instances"));
					summ.setServiceTemplateGuid(rs.getString("service_template_guid"));
					serviceTemplates.add(summ);
				}
			}
		} catch (Exception e) {
			m_log.severe("An exception occurred while getting the service template summary", e);
		} finally {
			JDBCUtil.close(stmt, rs);
		}

		return serviceTemplates;

	}

	/**
	 * Maps each host guid to 1 if the host also belongs to any aggregate whose type is a resource
	 * pool type, and to 0 otherwise. The outer join to SSA_RESOURCE_POOL_TYPES gives null, and so
	 * 0, for non-pool aggregates. Only hosts inside self-service zones are considered. For a zone
	 * they are narrowed to that zone's name; otherwise hosts from every zone are included.
	 */
	public static Map<String, oracle.jbo.domain.Number> getServerAllocatedMap(String targetName, String targetType) {
		Map<String, oracle.jbo.domain.Number> allocatedMap = new HashMap<String, oracle.jbo.domain.Number>();

		PreparedStatement stmt = null;
		ResultSet rs = null;
		Connection conn = null;

		String serverGuid = null;
		BigDecimal isAllocated = null;
		try {
			conn = EMExecutionContext.getExecutionContext().getConnection();

			// Only the zone statement has a placeholder; the other statement is run unbound.
			if ("self_service_zone".equals(targetType)) {
				stmt = conn.prepareStatement(
						"select f1.member_target_guid as server_guid, decode(p.pool_type, null, 0, 1) as is_allocated " + " from "
								+ " MGMT$TARGET_FLAT_MEMBERS f1, MGMT$TARGET_FLAT_MEMBERS f2, SSA_RESOURCE_POOL_TYPES p " + " where "
								+ "f1.member_target_type = 'host' and f1.aggregate_target_type = 'self_service_zone' "
								+ " and f1.member_target_guid = f2.member_target_guid " + " and f2.aggregate_target_type = p.pool_type(+) "
								+ " and f1.aggregate_target_name = ?");
				stmt.setString(1, targetName);
			}

			else {
				stmt = conn.prepareStatement("select f1.member_target_guid as server_guid, decode(p.pool_type, null, 0, 1) as is_allocated "
						+ " from " + "MGMT$TARGET_FLAT_MEMBERS f1, MGMT$TARGET_FLAT_MEMBERS f2, SSA_RESOURCE_POOL_TYPES p "
						+ "where f1.member_target_type = 'host' " + "and f1.aggregate_target_type = 'self_service_zone' "
						+ "and f1.member_target_guid = f2.member_target_guid " + "and f2.aggregate_target_type = p.pool_type(+) ");

			}

			rs = stmt.executeQuery();
			if (rs != null) {
				while (rs.next()) {
					serverGuid = rs.getString("server_guid");
					isAllocated = rs.getBigDecimal("is_allocated");
					// One host yields one row per aggregate; a row with 1 wins over the others,
					// whatever the row order.
					if (!allocatedMap.containsKey(serverGuid) || (isAllocated.intValue() == 1))
						allocatedMap.put(serverGuid, new oracle.jbo.domain.Number(isAllocated));
				}
			}
		} catch (Exception ex) {
			// Unlike the other methods here, a failure is not swallowed. It is wrapped in
			// EMSystemException and thrown, so callers see no partial map.
			throw new EMSystemException(MessageType.ERROR, null, null, ex);
		} finally {
			JDBCUtil.close(stmt, rs);
		}
		return allocatedMap;
	}

}

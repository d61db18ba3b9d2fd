/*
 * Serves two JSON GET endpoints over the repository's open-incident tables for one named target:
 * one returns incident counts per severity, the other a sorted, paged list of incidents. Each
 * handler first calls initContext, then builds its SQL from string fragments that are present only
 * when the matching query parameter is given. It binds scalar values by name and array values by
 * position, and runs the statement on repoConn. The nested enums supply the lookups this needs:
 * sort keys to ORDER BY columns, target types to categories, severity labels to integer codes, and
 * priority and resolution codes to message-bundle keys. Each handler closes its statement and
 * result set in a finally block and turns any exception raised in its try block into a 500
 * response carrying the exception message.
 */
package oracle.sysman.xa.common.restfulapi;

import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.ws.rs.DefaultValue;
import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

import oracle.jdbc.OraclePreparedStatement;
import oracle.sysman.emInternalSDK.core.common.events.metadata.SeverityCode;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.xa.common.restfulapi.pojo.Incident;
import oracle.sysman.xa.common.restfulapi.pojo.IncidentSummary;
import oracle.sysman.xa.common.restfulapi.pojo.ListResponse;

@Path("/")
public class IncidentRegionService extends AbstractService {

	/**
	 * Pattern for ISO-8601-style timestamps: a literal T separator, two fraction-of-second digits
	 * and an XXX zone offset, which SimpleDateFormat prints as Z for UTC and as +HH:MM otherwise.
	 */
	public static final String UTC_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSXXX";
	public static SimpleDateFormat simpleformat = new SimpleDateFormat(UTC_FORMAT);
	public static final String COLON = ":";
	public static final String COMMA = ",";
	public static final String SPACE = " ";
	public static final String ALL = "ALL";
	public final static String HARDWARE_CAT = "Hardware";
	public final static String SOFTWARE_CAT = "Software";

	/**
	 * Resource bundle class passed to getMessageFromBundle when listIncidents localizes resolution
	 * states and priorities.
	 */
	public static String EVT_MODEL_RES_BUNDLE_CLASS = "oracle.sysman.core.common.events.model.rsc.EventSysMsg";

	/**
	 * Whitelist of the keys accepted in the sort query parameter. Each key maps to a column alias
	 * produced by the listIncidents queries, and validateSortParam writes only these aliases, plus
	 * a direction, into ORDER BY. In every constant the key and the column name are the same
	 * string.
	 */
	public static enum EnumSort {
		DISPLAYID("displayId", "displayId"), AGEINHOURS("ageInHours", "ageInHours"), SEVERITY("severity",
				"severity"), STATUS("status", "status"), SUMMARY("message",
						"message"), MEMBERCOUNT("memberCount", "memberCount"), ESCALATIONLEVEL("escalationLevel",
								"escalationLevel"), TARGETNAME("targetName",
										"targetName"), TARGETType("targetType", "targetType"), TIMEUPDATED(
												"timeUpdated",
												"timeUpdated");

		private String sortParam;
		private String columnName;

		private EnumSort(String sortParam, String columnName) {
			this.sortParam = sortParam;
			this.columnName = columnName;
		}

		/**
		 * The setters change an enum constant, which is a single instance shared by the whole JVM,
		 * so a change alters sort lookups for every later request.
		 */
		public void setSortParam(String sortParam) {
			this.sortParam = sortParam;
		}

		public String getSortParam() {
			return this.sortParam;
		}

		/**
		 * Returns the column for an exact, case-sensitive key match, or null when nothing matches;
		 * validateSortParam treats null as a rejected sort. For example "ageInHours" gives
		 * "ageInHours", while "AgeInHours" gives null.
		 */
		public static String getColumnName(String sortParam) {
			if (Arrays.asList(EnumSort.values()).stream()
					.filter(t -> t.sortParam.equals(sortParam))
					.count() == 0) {
				return null;
			} else {
				return Arrays.asList(EnumSort.values()).stream()
						.filter(t -> t.sortParam.equals(sortParam))
						.findFirst().get().getColumnName();
			}
		}

		/**
		 * True when at least one constant has exactly this key; it uses the same match as
		 * getColumnName but does not return the column.
		 */
		public static boolean find(String val) {
			if (Arrays.asList(EnumSort.values()).stream()
					.filter(t -> t.sortParam.equals(val))
					.count() > 0) {
				return true;
			}
			return false;
		}

		public void setColumnName(String columnName) {
			this.columnName = columnName;
		}

		public String getColumnName() {
			return this.columnName;
		}

	}

	/**
	 * Target types that decide an incident's category, and the arrays bound for the category
	 * filter. Matching is exact.
	 */
	public static enum EnumCategory {
		HARDWARE("Hardware",
				new String[] { "oracle_dbmachine", "oracle_si_server_map",
						"oracle_si_netswitch", "oracle_si_rack",
						"oracle_si_pdu", "oracle_si_remotehost",
						"oracle_exadata_grid", "oracle_exadata",
						"oracle_exadata_infrastructure",
						"exa_private_cloud" }),
		SOFTWARE("Software",
				new String[] { "oracle_exadata_cloud_service",
						"oracle_exadata_dbsys", "oracle_database",
						"oracle_pdb", "oracle_cdb", "rac_database", "host",
						"oracle_listener", "osm_instance", "osm_cluster",
						"has", "oracle_cloud_vm_cluster",
						"oracle_cloud_auto_vm_cluster",
						"exa_infra_private_cloud",
						"exa_phys_cluster_private_cloud",
						"exa_vm_cluster_private_cloud",
						"oracle_exascale" });

		private String categoryName;
		/**
		 * Target types of the category. Inside this enum, HARDWARE.values reads this field, not
		 * the static values() method, and the array is handed to JDBCUtil.setArray as the category
		 * bind.
		 */
		private String[] values;

		private EnumCategory(String categoryName, String[] values) {
			this.categoryName = categoryName;
			this.values = values;
		}

		/**
		 * Maps a target type to "Hardware" or "Software" by exact, case-sensitive membership,
		 * checking Hardware first; any other type, including null, yields the empty string. For
		 * example "host" gives "Software", "oracle_exadata" gives "Hardware", and "HOST" gives "".
		 */
		public static String getCategoryName(String targetType) {

			// A type is recognized only when it occurs exactly once in the array; each listed type
			// occurs once.
			if (Arrays.asList(HARDWARE.values).stream()
					.filter(c -> c.equals(targetType)).count() == 1) {
				return HARDWARE.categoryName;
			} else if (Arrays.asList(SOFTWARE.values).stream()
					.filter(c -> c.equals(targetType)).count() == 1) {
				return SOFTWARE.categoryName;
			} else {
				return "";
			}

		}
	}

	/**
	 * Incident priority codes as stored in the repository, each paired with a bundle key for its
	 * display text; 0 means no priority and 1 is the most urgent.
	 */
	public enum PriorityCode {
		URGENT(1, "PRIORITY_URGENT"), VERY_HIGH(2,
				"PRIORITY_VERY_HIGH"), HIGH(3, "PRIORITY_HIGH"), MEDIUM(4,
						"PRIORITY_MEDIUM"), LOW(5, "PRIORITY_LOW"), PRIORITY_NONE(0,
								"PRIORITY_NONE");

		private int mInternalCode;
		private String mNLSID;

		PriorityCode(int code, String NLSID) {
			this.mInternalCode = code;
			this.mNLSID = NLSID;
		}

		public int getInternalValue() {
			return this.mInternalCode;
		}

		public String getNLSID() {
			return this.mNLSID;
		}

		/**
		 * Linear search by code that returns null for a code outside 0 to 5; for example 3 gives
		 * HIGH.
		 */
		public static PriorityCode getPriorityCode(int val) {
			for (PriorityCode pCode : PriorityCode.values()) {
				if (val == pCode.getInternalValue()) {
					return pCode;
				}
			}
			return null;
		}
	}

	/**
	 * Stored resolution-state strings, each paired with a bundle key for the localized status that
	 * listIncidents shows.
	 */
	public enum ResolutionState {

		NEW("new", "RES_STATE_NEW"), CLOSED("closed",
				"RES_STATE_CLOSED"), WIP("work_in_progress",
						"RES_STATE_WIP"), RESOLVED("resolved", "RES_STATE_RESOLVED");

		private String mInternalCode;
		private String mNLSID;

		ResolutionState(String code, String NLSID) {
			this.mInternalCode = code;
			this.mNLSID = NLSID;
		}

		public String getInternalValue() {
			return this.mInternalCode;
		}

		public String getNLSID() {
			return this.mNLSID;
		}

		/**
		 * Exact, case-sensitive match on the stored string, so "work_in_progress" gives WIP and
		 * "WIP" gives null. val must not be null, because equals is called on it.
		 */
		public static ResolutionState getResolutionState(String val) {
			for (ResolutionState pCode : ResolutionState.values()) {
				if (val.equals(pCode.getInternalValue())) {
					return pCode;
				}
			}
			return null;
		}
	}

	/**
	 * Severity labels accepted in the severity query parameter, with the numeric codes that get
	 * bound against the severity column and that getIncidentSummary switches on. ESCALATED's -1 is
	 * the code the summary query gives to its row counting escalated incidents.
	 */
	public static enum EnumSeverity {
		CLEAR(0, "Clear"), ADVISORY(4, "Advisory"), WARNING(8,
				"Warning"), CRITICAL(16, "Critical"), FATAL(32,
						"Fatal"), ESCALATED(-1, "Escalated");

		private int severityCode;
		private String severity;

		EnumSeverity(int severityCode, String severity) {
			this.severityCode = severityCode;
			this.severity = severity;
		}

		/**
		 * Trims the label and compares it exactly, so " Critical " gives 16. "critical" matches
		 * nothing, and get() then throws NoSuchElementException, which the endpoints' catch blocks
		 * turn into a 500 response; a null label throws on trim.
		 */
		public static int getSeverityCode(String severity) {
			return Arrays.asList(EnumSeverity.values())
					.stream()
					.filter(c -> c.severity.equals(severity.trim()))
					.findFirst().get().severityCode;

		}

	}

	/**
	 * Counts the open incidents of one target, or of the target and its members, grouped by
	 * severity. The query is built in layers: targets pairs each member, or the target itself,
	 * with the parent; tgts_inc_ids_all collects incident ids raised on the parent or a member and
	 * applies the member filters; single_incs and multi_incs reduce that to distinct
	 * incident/parent pairs; inci applies the age, severity, escalation and ADR filters. The
	 * result is one row per severity plus a -1 row for escalated incidents, and these rows are
	 * folded into an IncidentSummary.
	 */
	@GET
	@Path("exadataIncidentSummary")
	@Produces(MediaType.APPLICATION_JSON)
	public Response getIncidentSummary(
			@QueryParam("targetName") String targetNameIn,
			@QueryParam("targetTypeName") String targetTypeNameIn,
			@QueryParam("severity") List<String> severityIn,
			@DefaultValue("false") @QueryParam("isFlagged") boolean isFlagged,
			@DefaultValue("-1") @QueryParam("ageInHoursLessThanOrEqualTo") String ageIn,
			@DefaultValue("true") @QueryParam("includeMemberTargets") boolean inclMemberTargetsIn,
			@QueryParam("memberTargetName") String memberTargetNameIn,
			@QueryParam("memberTargetTypes") List<String> memberTargetTypesIn,
			@QueryParam("excludeMemberTargetTypes") List<String> excludeMemberTargetTypesIn,
			@DefaultValue(ALL) @QueryParam("category") String category,
			@DefaultValue("false") @QueryParam("includeADR") boolean includeADR) {

		IncidentSummary inciSummary = null;
		OraclePreparedStatement pstmt = null;
		ResultSet rset = null;

		try {
			initContext();

			StringBuilder severityQuery = new StringBuilder();
			StringBuilder memberTargetNameQuery = new StringBuilder();
			StringBuilder memberTargetTypeQuery = new StringBuilder();
			StringBuilder excludeMemberTargetTypeQuery = new StringBuilder();
			String targetsQuery = null;
			String categoryQuery = null;
			String categoryMemberQuery = null;
			String ageQuery = "";

			int catIndex = 0;
			int nameSearchIndex = 0;
			int severityIndex = 0;
			int filterTypeIndex = 0;
			int excludeTargetTypeIndex = 0;
			String esaclatedQuery = "";
			// The ADR filter is always applied. By default only incidents with is_adr_aware = 0
			// are counted, and includeADR=true selects only those with is_adr_aware = 1, never
			// both.
			String includeADRQuery = " and is_adr_aware = 0 ";
			if (includeADR) {
				includeADRQuery = " and is_adr_aware = 1 ";
			}

			// Adds no bind; it narrows the counted incidents to escalated ones.
			if (isFlagged)
				esaclatedQuery = " and is_escalated=1 ";

			// The severity labels are bound as one MGMT_INTEGER_ARRAY of codes; an absent or empty
			// list leaves severities unfiltered.
			if (severityIn != null && severityIn.size() != 0)
				severityQuery.append(
						" and severity IN (SELECT /*+CARDINALITY(g, 10)*/ * from TABLE(CAST(:seveirty AS MGMT_INTEGER_ARRAY)))");

			// Both sides are lowered, so the match ignores case, and the caller's value may carry
			// LIKE wildcards such as %.
			if (memberTargetNameIn != null && !memberTargetNameIn.isEmpty())
				memberTargetNameQuery
						.append(" and lower(target_name) like lower(:memberTargetName)");
			if (memberTargetTypesIn != null && memberTargetTypesIn.size() != 0)
				memberTargetTypeQuery.append(
						" and target_type in (SELECT /*+CARDINALITY(g, 10)*/ * from TABLE(CAST(:filterTargetTypes AS MGMT_SHORT_STRING_ARRAY)))");
			if (excludeMemberTargetTypesIn != null
					&& excludeMemberTargetTypesIn.size() != 0)
				excludeMemberTargetTypeQuery.append(
						" and target_type not in (SELECT /*+CARDINALITY(g, 10)*/ * from TABLE(CAST(:excludeTargetTypes AS MGMT_SHORT_STRING_ARRAY)))");
			// `&` evaluates both operands. category is non-null when the parameter is absent
			// because of its ALL default. The fragment is added for any other non-empty value, and
			// an unknown value is rejected later, when the array is bound.
			if (!category.equals(ALL) & !category.isEmpty())
				categoryQuery = " and target_type  IN (SELECT /*+CARDINALITY(g, 10)*/ column_value from TABLE(CAST(:cat_target_types AS MGMT_SHORT_STRING_ARRAY)))";

			// "-1" is the sentinel for no age filter. The fragment keeps incidents whose whole
			// hours since creation, floor(24 × days), are below age; for example an incident 1.99
			// days old has 47 hours and passes when age is 48.
			if (!ageIn.equals("-1")) {
				ageQuery = " and Floor(24*(sysdate-creation_date)) < :age ";
			}

			// Each row of mgmt$target_flat_members whose aggregate is the named target becomes a
			// row holding the member's guid, name and type, next to the named target's columns as
			// parent_*.
			if (inclMemberTargetsIn) {
				targetsQuery = "WITH targets AS (\n"
						+ " SELECT\n"
						+ "        m.member_target_guid    AS target_guid,\n"
						+ "        m.member_target_name    AS target_name,\n"
						+ "        m.member_target_type    AS target_type,\n"
						+ "        t.target_guid AS parent_target_guid,\n"
						+ "        t.target_name as parent_target_name,\n"
						+ "        t.target_type as parent_target_type\n"
						+ "    FROM\n"
						+ "        mgmt_targets t RIGHT OUTER JOIN mgmt$target_flat_members m\n"
						+ "    ON m.aggregate_target_guid = t.target_guid\n"
						+ "    WHERE\n" + "        t.target_name = :targetName\n"
						+ "        AND t.target_type = :targetType\n"
						+ "),\n";

			} else {
				// Without members, the named target alone fills targets and serves as its own
				// parent, so only its own incidents are seen.
				targetsQuery = "with targets as ( \n"
						+ "    select * from( select target_guid , target_name, target_type,\n"
						+ "        target_guid AS parent_target_guid,\n"
						+ "        target_name as parent_target_name,\n"
						+ "        target_type as parent_target_type\n"
						+ "     from mgmt$target where target_name = :targetName and target_type=:targetType\n"
						+ "     ),";
			}

			// catIndex is the position of the last bind before the member filters: :targetName is
			// 1, :targetType is 2, and :cat_target_types is 3 when a category fragment is present.
			if (!category.equals(ALL) & !category.isEmpty())
				catIndex = 3;
			else
				catIndex = 2;

			// bind positions of the array parameters follow the order of the placeholders in the query
			nameSearchIndex = catIndex;

			// nameSearchIndex moves past :memberTargetName when that filter is used, so the array
			// filters that follow start at nameSearchIndex + 1.
			if (memberTargetNameQuery.length() != 0)
				nameSearchIndex = catIndex + 1;
			// After the type arrays come the ageQuery placeholders, which appear twice because the
			// fragment is spliced into both inci branches, and then the severity array. Example
			// with no category, a name filter, both type filters, an age and severities: catIndex
			// 2, name 3, types 4, excluded types 5, ages 6 and 7, severity 3 + 5 = 8.
			if (memberTargetTypeQuery.length() != 0) {
				filterTypeIndex = nameSearchIndex + 1;
				if (excludeMemberTargetTypeQuery.length() != 0) {
					excludeTargetTypeIndex = nameSearchIndex + 2;
					if (severityQuery.length() != 0) {
						if (!ageIn.equals("-1"))
							severityIndex = nameSearchIndex + 5;
						else
							severityIndex = nameSearchIndex + 3;
					}

				} else {
					if (severityQuery.length() != 0) {
						if (!ageIn.equals("-1"))
							severityIndex = nameSearchIndex + 4;
						else
							severityIndex = nameSearchIndex + 2;
					}

				}
			} else {
				// Without the include-types array, the excluded types, when present, take the
				// first position after nameSearchIndex, and each severity offset shrinks by one.
				// Example with no category, name or type filters but an age and severities:
				// nameSearchIndex 2, ages 3 and 4, severity 2 + 3 = 5.
				if (excludeMemberTargetTypeQuery.length() != 0) {
					excludeTargetTypeIndex = nameSearchIndex + 1;
					if (severityQuery.length() != 0) {
						if (!ageIn.equals("-1"))
							severityIndex = nameSearchIndex + 4;
						else
							severityIndex = nameSearchIndex + 2;

					}

				} else if (!ageIn.equals("-1"))
					severityIndex = nameSearchIndex + 3;
				else
					severityIndex = nameSearchIndex + 1;
			}

			// The first union branch reports incidents on the parent under the parent's columns,
			// and the second reports incidents on each member under the member's columns; the
			// category and member filters after where 1=1 test those reported values. Grouping by
			// incident_id and parent_target_guid puts each incident/parent pair in exactly one of
			// single_incs or multi_incs, once, so an incident reached through several rows is
			// counted once. ageQuery starts with and, so it extends each branch's join condition.
			String query = targetsQuery + "tgts_inc_ids_all AS\n" + "(\n"
					+ "    select * from (SELECT rqt.parent_target_guid , i.incident_id ,rqt.parent_target_guid target_guid, rqt.parent_target_type target_type,rqt.parent_target_name target_name \n"
					+ "      FROM targets rqt, gc_open_incident_target i\n"
					+ "     WHERE rqt.parent_target_guid = i.target_guid\n"
					+ "     union all\n"
					+ "    SELECT unique rqt.parent_target_guid , i.incident_id ,rqt.target_guid, rqt.target_type,rqt.target_name\n"
					+ "      FROM targets rqt, gc_open_incident_target i\n"
					+ "     WHERE rqt.target_guid = i.target_guid) where 1=1 \n"
					+ (categoryQuery != null ? categoryQuery : "")
					+ memberTargetNameQuery + memberTargetTypeQuery
					+ excludeMemberTargetTypeQuery + "),\n"
					+ "multi_incs as (\n"
					+ "select incident_id,parent_target_guid from tgts_inc_ids_all group by incident_id,parent_target_guid having count(*) > 1),\n"
					+ "single_incs AS ( \n"
					+ "select incident_id,parent_target_guid from tgts_inc_ids_all group by incident_id,parent_target_guid having count(*) = 1),"
					+"inci as("
					+ "  select * from (select severity,is_escalated,is_adr_aware  \n"
					+ "              from \n"
					+ "                gc_open_incidents inci join single_incs tgts\n"
					+ "                on tgts.incident_id = inci.incident_id \n"
					+ "  and OPEN_STATUS=1 "
					+ ageQuery
					+ " union all "
					+ "select severity,is_escalated,is_adr_aware \n"
					+ "              from \n"
					+ "                gc_open_incidents gct "
					+ "                inner join multi_incs tgts on  tgts.incident_id = gct.incident_id \n"
					+ ageQuery
					+ ") where 1=1 "
					+ severityQuery + esaclatedQuery 
					+ includeADRQuery+ ") \n"
					+ "select severity, count(*) \n"
					+ "from inci \n"
					+ "group by severity\n"
					+ "union ALL\n"
					+ "select -1,count(*)\n"
					+ "from inci\n"
					+ "group by is_escalated having is_escalated=1";

			// Scalar values are bound by name, while the arrays go through JDBCUtil.setArray at
			// the positions computed above; setFetchSize(50) sets how many rows each round trip
			// fetches.
			pstmt = (OraclePreparedStatement) this.repoConn
					.prepareStatement(query);
			pstmt.setFetchSize(50);
			pstmt.setStringAtName("targetName", targetNameIn);
			pstmt.setStringAtName("targetType", targetTypeNameIn);
			if (!ageQuery.isEmpty())
				pstmt.setStringAtName("age", ageIn);

			if (memberTargetNameIn != null && !memberTargetNameIn.isEmpty())
				pstmt.setStringAtName("memberTargetName", memberTargetNameIn);
			// A category that is neither Hardware nor Software is rejected as a bad request.
			if (!category.isEmpty() && !category.equals(ALL)) {
				// Each category binds its EnumCategory target-type list at catIndex. The
				// bad-request return still passes through finally, which closes the already
				// prepared statement.
				if (category.equals(EnumCategory.HARDWARE.categoryName)) {
					JDBCUtil.setArray(this.repoConn, pstmt, catIndex,
							"MGMT_SHORT_STRING_ARRAY",
							EnumCategory.HARDWARE.values);
				} else if (category.equals(EnumCategory.SOFTWARE.categoryName)) {
					JDBCUtil.setArray(this.repoConn, pstmt, catIndex,
							"MGMT_SHORT_STRING_ARRAY",
							EnumCategory.SOFTWARE.values);
				} else {
					return Response
							.status(Response.Status.BAD_REQUEST)
							.entity("{\"message\":\"Not a valid category parameter.\"}")
							.build();
				}
			}
			// Labels are converted to codes one by one through EnumSeverity.getSeverityCode, so
			// ["Warning", "Critical"] binds [8, 16].
			if (severityQuery != null && severityQuery.length() != 0) {
				JDBCUtil.setArray(
						this.repoConn, pstmt, severityIndex,
						"MGMT_INTEGER_ARRAY", severityIn.stream()
						.map(t -> EnumSeverity.getSeverityCode(t))
						.toArray());
			}
			if (memberTargetTypeQuery != null
					&& memberTargetTypeQuery.length() != 0)
				JDBCUtil.setArray(this.repoConn, pstmt, filterTypeIndex,
						"MGMT_SHORT_STRING_ARRAY", memberTargetTypesIn.toArray());
			if (excludeMemberTargetTypeQuery != null
					&& excludeMemberTargetTypeQuery.length() != 0)
				JDBCUtil.setArray(this.repoConn, pstmt, excludeTargetTypeIndex,
						"MGMT_SHORT_STRING_ARRAY",
						excludeMemberTargetTypesIn.toArray());
			rset = pstmt.executeQuery();

			if (rset != null) {
				inciSummary = new IncidentSummary();
				int severity = -2;
				int count = 0;
				int total = 0;
				// Each row is a severity code and its count. Advisory and Clear rows add to total
				// without setting a per-severity count.
				while (rset.next()) {
					severity = rset.getInt(1);
					count = rset.getInt(2);
					total += count;
					switch (severity) {
					case -1:
						inciSummary.setEscalatedCount(count);
						// The escalated row's count is added to the total and then taken away
						// again. For example, rows 8→3, 16→2 and -1→2 give a total of 5 and an
						// escalated count of 2.
						total -= count;
						break;
					case 8:
						inciSummary.setWarningCount(count);
						break;
					case 16:
						inciSummary.setCriticalCount(count);
						break;
					case 32:
						inciSummary.setFatalCount(count);
						break;
					}
				}
				inciSummary.setTotal(total);

			}
			return buildSuccessResponse(inciSummary);
		} catch (Exception e) {
			// Any failure, such as an unknown severity label or a SQL error, is logged at debug
			// level and returned as a 500 whose JSON message carries the exception text.
			logger.debug(e.getLocalizedMessage(), e);
			return Response
					.status(Response.Status.INTERNAL_SERVER_ERROR)
					.entity("{\"message\":\"Error occured while retriving incidents. "
							+ e.getMessage() + "\"}")
					.build();
		} finally {
			JDBCUtil.close(pstmt, rset);
		}
	}

	/**
	 * Lists one page of open incidents for a target. When includeMemberTargets is true it uses the
	 * same targets and incident-id CTEs as getIncidentSummary; otherwise it uses a single join on
	 * the named target. Rows are ordered by the validated sort, cut to a page with OFFSET and
	 * FETCH NEXT, and mapped to Incident objects with localized severity, status, priority,
	 * message and target-type labels.
	 */
	@GET
	@Path("exadataIncidents")
	@Produces(MediaType.APPLICATION_JSON)
	public Response listIncidents(
			@QueryParam("page") String page,
			@DefaultValue("25") @QueryParam("limit") int limit,
			@QueryParam("targetName") String targetNameIn,
			@QueryParam("targetTypeName") String targetTypeNameIn,
			@QueryParam("severity") List<String> severityIn,
			@DefaultValue("false") @QueryParam("isFlagged") boolean isFlagged,
			@DefaultValue(ALL) @QueryParam("category") String category,
			@DefaultValue("true") @QueryParam("includeMemberTargets") boolean inclMemberTargetsIn,
			@DefaultValue("-1") @QueryParam("ageInHoursLessThanOrEqualTo") String ageIn,
			@DefaultValue("timeUpdated:asc") @QueryParam("sort") String sort,
			@QueryParam("memberTargetName") String memberTargetNameIn,
			@QueryParam("memberTargetTypes") List<String> memberTargetTypesIn,
			@QueryParam("excludeMemberTargetTypes") List<String> excludeMemberTargetTypesIn,
			@DefaultValue("false") @QueryParam("includeADR") boolean includeADR) {

		OraclePreparedStatement pstmt = null;
		ResultSet rset = null;
		try {

			initContext();
			// validatePageParam returns -1 for a page value it rejects; any other result is bound
			// as the row OFFSET.
			int offsetValue = validatePageParam(page);
			if (offsetValue == -1)
				return Response
						.status(Response.Status.BAD_REQUEST)
						.entity("{\"message\":\"Not a valid page parameter.\"}")
						.build();
			// The sort string is checked before any SQL is built, and only the ORDER BY text it
			// returns is spliced into the query.
			String sortParams = validateSortParam(sort);
			if (sortParams == null)
				return Response
						.status(Response.Status.BAD_REQUEST)
						.entity("{\"message\":\"Not a valid sort parameter.\"}")
						.build();

			Incident incident = null;
			List<Incident> listIncident = null;
			Incident.Target target = null;
			Incident.EscalationLevel escLevel = null;
			Incident.SuppressionStatus suppStatus = null;
			ListResponse listResponse = null;
			HashMap<String, String> mapTargetDisplayNames = null;

			StringBuilder severityQuery = new StringBuilder();
			StringBuilder memberTargetNameQuery = new StringBuilder();
			StringBuilder memberTargetTypeQuery = new StringBuilder();
			StringBuilder excludeMemberTargetTypeQuery = new StringBuilder();
			String esaclatedQuery = "";

			String targetsQuery = null;
			String query = null;
			String categoryQuery = null;
			String categoryMemberQuery = null;
			String ageQuery = "";

			int catIndex = 0;
			int nameSearchIndex = 0;
			int severityIndex = 0;
			int filterTypeIndex = 0;
			int excludeTargetTypeIndex = 0;
			String includeADRQuery = " and is_adr_aware = 0 ";
			if (includeADR) {
				includeADRQuery = " and is_adr_aware = 1 ";
			}

			if (isFlagged)
				esaclatedQuery = " and is_escalated=1 ";

			if (severityIn != null && severityIn.size() != 0)
				severityQuery.append(
						" and severity IN (SELECT /*+CARDINALITY(g, 10)*/ * from TABLE(CAST(:seveirty AS MGMT_INTEGER_ARRAY)))");
			if (memberTargetNameIn != null && !memberTargetNameIn.isEmpty())
				memberTargetNameQuery
						.append(" and lower(target_name) like lower(:memberTargetName) ");
			if (memberTargetTypesIn != null && memberTargetTypesIn.size() != 0)
				memberTargetTypeQuery.append(
						" and target_type in (SELECT /*+CARDINALITY(g, 10)*/ * from TABLE(CAST(:filterTargetTypes AS MGMT_SHORT_STRING_ARRAY))) ");
			if (excludeMemberTargetTypesIn != null
					&& excludeMemberTargetTypesIn.size() != 0)
				excludeMemberTargetTypeQuery.append(
						" and target_type not in (SELECT /*+CARDINALITY(g, 10)*/ * from TABLE(CAST(:excludeTargetTypes AS MGMT_SHORT_STRING_ARRAY))) ");

			if (!category.equals(ALL) & !category.isEmpty()) {
				categoryQuery = " and target_type  IN (SELECT /*+CARDINALITY(g, 10)*/ column_value from TABLE(CAST(:cat_target_types AS MGMT_SHORT_STRING_ARRAY)))";
				catIndex = 3;
			} else {
				catIndex = 2;
			}

			if (!ageIn.equals("-1")) {
				ageQuery = " and Floor(24*(sysdate-creation_date)) < :age ";
			}

			// With members, the bind positions follow the same arithmetic as in
			// getIncidentSummary, because ageQuery is again spliced into both the single and the
			// multi branch; the trailing :offset and :limit are bound by name.
			if (inclMemberTargetsIn) {
				targetsQuery = "WITH targets AS (\n"
						+ " SELECT\n"
						+ "        m.member_target_guid    AS target_guid,\n"
						+ "        m.member_target_name    AS target_name,\n"
						+ "        m.member_target_type    AS target_type,\n"
						+ "        t.target_guid AS parent_target_guid,\n"
						+ "        t.target_name as parent_target_name,\n"
						+ "        t.target_type as parent_target_type\n"
						+ "    FROM\n"
						+ "        mgmt_targets t RIGHT OUTER JOIN mgmt$target_flat_members m\n"
						+ "    ON m.aggregate_target_guid = t.target_guid\n"
						+ "    WHERE\n"
						+ "        t.target_name = :targetName\n"
						+ "        AND t.target_type = :targetType\n"
						+ "),\n";

				nameSearchIndex = catIndex;
				if (memberTargetNameQuery.length() != 0)
					nameSearchIndex = catIndex + 1;
				if (memberTargetTypeQuery.length() != 0) {
					filterTypeIndex = nameSearchIndex + 1;
					if (excludeMemberTargetTypeQuery.length() != 0) {
						excludeTargetTypeIndex = nameSearchIndex + 2;
						if (severityQuery.length() != 0) {
							if (ageQuery != null && !ageQuery.isEmpty())
								severityIndex = nameSearchIndex + 5;
							else
								severityIndex = nameSearchIndex + 3;
						}
					} else {
						if (severityQuery.length() != 0) {
							if (ageQuery != null && !ageQuery.isEmpty())
								severityIndex = nameSearchIndex + 4;
							else
								severityIndex = nameSearchIndex + 2;
						}
					}
				} else {
					if (excludeMemberTargetTypeQuery.length() != 0) {
						excludeTargetTypeIndex = nameSearchIndex + 1;
						if (severityQuery.length() != 0) {
							if (ageQuery != null && !ageQuery.isEmpty())
								severityIndex = nameSearchIndex + 4;
							else
								severityIndex = nameSearchIndex + 2;
						}
					} else if (ageQuery != null && !ageQuery.isEmpty())
						severityIndex = nameSearchIndex + 3;
					else
						severityIndex = nameSearchIndex + 1;
				}

				// The order of the select list fixes the result-set indexes read below: 1
				// incident_id, 2 displayId, 3 message, 4 severity, 5 target_guid, 6 targetName, 7
				// targetType, 8 creation time, 9 timeUpdated, 10 ageInHours, 11 status, 12
				// is_escalated, 13 escalationLevel, 14 priority, 15 suppressed, 16
				// type_display_nlsid, 17 resource_bundle, 18 to 20 summary bundle, key and params,
				// 21 timeSinceLastUpdate, 22 is_adr_aware, 23 type_display_name, 24 memberCount.
				// The multi branch selects null for 16 and 17. Reordering columns changes what the
				// getters read.
				query = targetsQuery
						+ "tgts_inc_ids_all AS\n"
						+ "(\n"
						+ "   select * from ( SELECT rqt.parent_target_guid , i.incident_id ,rqt.parent_target_guid target_guid, rqt.parent_target_type target_type,  rqt.parent_target_name target_name\n"
						+ "      FROM targets rqt, gc_open_incident_target i\n"
						+ "     WHERE rqt.parent_target_guid = i.target_guid\n"
						+ "     union all\n"
						+ "    SELECT unique rqt.parent_target_guid , i.incident_id ,rqt.target_guid, rqt.target_type, rqt.target_name \n"
						+ "      FROM targets rqt, gc_open_incident_target i\n"
						+ "     WHERE rqt.target_guid = i.target_guid) where 1=1 \n"
						+ (categoryQuery != null ? categoryQuery : "")
						+ memberTargetNameQuery + memberTargetTypeQuery
						+ excludeMemberTargetTypeQuery + "),\n"
						+ "multi_incs as (\n"
						+ "select incident_id,parent_target_guid from tgts_inc_ids_all group by incident_id,parent_target_guid having count(*) > 1),\n"
						+ "single_incs AS ( \n"
						+ "select incident_id,parent_target_guid from tgts_inc_ids_all group by incident_id,parent_target_guid having count(*) = 1)"
						+ "select * from (select inci.incident_id, incident_num as displayId, summary_msg as message, severity,t.target_guid, t.target_name as targetName, t.target_type as targetType ,to_char(cast(creation_date as TIMESTAMP WITH TIME ZONE),'YYYY-MM-DD')||'T'|| to_char(cast(creation_date as TIMESTAMP WITH TIME ZONE),'HH24:MI:SSTZH:TZM'), to_char(cast(last_updated_date as TIMESTAMP WITH TIME ZONE),'YYYY-MM-DD')||'T'|| to_char(cast(last_updated_date as TIMESTAMP WITH TIME ZONE),'HH24:MI:SSTZH:TZM') timeUpdated,Floor(24*(cast(current_timestamp AT TIME ZONE 'GMT' as Date) -creation_date)) as ageInHours, resolution_state as status,is_escalated, decode(is_escalated,0,'No','Level ' || escalated_level) as escalationLevel,priority, suppressed,type_display_nlsid,resource_bundle,summary_resbundle,summary_nlsid,summary_nlsparams,Floor(24*(cast(current_timestamp AT TIME ZONE 'GMT' as Date) -last_updated_date)) as timeSinceLastUpdate,is_adr_aware,gtt.type_display_name, 1 as memberCount from \n"
						+ "    gc_open_incidents inci join single_incs tgts\n"
						+ " on inci.incident_id = tgts.incident_id \n"
						+ ageQuery
						+ " inner join mgmt_targets t on inci.target_guid = t.target_guid\n"
						+ "    INNER JOIN gc_target_types gtt ON gtt.target_type = t.target_type union all select inci.incident_id, incident_num as displayId, summary_msg as message, severity,t.target_guid, t.target_name as targetName, t.target_type as targetType ,to_char(cast(inci.creation_date as TIMESTAMP WITH TIME ZONE),'YYYY-MM-DD')||'T'|| to_char(cast(inci.creation_date as TIMESTAMP WITH TIME ZONE),'HH24:MI:SSTZH:TZM'), to_char(cast(last_updated_date as TIMESTAMP WITH TIME ZONE),'YYYY-MM-DD')||'T'|| to_char(cast(last_updated_date as TIMESTAMP WITH TIME ZONE),'HH24:MI:SSTZH:TZM') timeUpdated,Floor(24*(cast(current_timestamp AT TIME ZONE 'GMT' as Date) -inci.creation_date)) as ageInHours, resolution_state as status,is_escalated, decode(is_escalated,0,'No','Level ' || escalated_level) as escalationLevel,priority, suppressed,null,null,summary_resbundle,summary_nlsid,summary_nlsparams,Floor(24*(cast(current_timestamp AT TIME ZONE 'GMT' as Date) -last_updated_date)) as timeSinceLastUpdate,is_adr_aware ,gtt.type_display_name, 1 as memberCount from \n"
						+ "    gc_open_incidents inci inner join multi_incs tgts on  tgts.incident_id = inci.incident_id \n"
						+ ageQuery
						+ " inner join mgmt_targets t on inci.target_guid = t.target_guid\n"
						+ "    INNER JOIN gc_target_types gtt ON gtt.target_type = t.target_type ) where 1=1 "
						+ severityQuery.toString()
						+ esaclatedQuery 
						+ includeADRQuery + " order by  " + sortParams
						+ " OFFSET :offset rows FETCH NEXT :limit ROWS ONLY";

			} else {

				// In the single-target form the category fragment is rewritten without the
				// optimizer hint, and its position stays 3.
				if (categoryQuery != null) {
					categoryQuery = " and target_type  IN (SELECT column_value from TABLE(CAST(:cat_target_types AS MGMT_SHORT_STRING_ARRAY)))";
					catIndex = 3;
				} else {
					catIndex = 2;
				}

				// The named target is fixed in the join condition, so only its own incidents are
				// listed. Timestamps are rendered as YYYY-MM-DD, a literal T, then HH24:MI:SS and
				// the offset as TZH:TZM. ageInHours and timeSinceLastUpdate are floor(24 × days)
				// measured from the current GMT time, and escalationLevel reads 'No', or 'Level 2'
				// when escalated_level is 2.
				query = "select * from ( select incident_id , incident_num as displayId, summary_msg as message, severity, gi.target_guid, tg.target_name as targetName, tg.target_type as targetType,to_char(cast(creation_date as TIMESTAMP WITH TIME ZONE),'YYYY-MM-DD')||'T'|| to_char(cast(creation_date as TIMESTAMP WITH TIME ZONE),'HH24:MI:SSTZH:TZM'), to_char(cast(last_updated_date as TIMESTAMP WITH TIME ZONE),'YYYY-MM-DD')||'T'|| to_char(cast(last_updated_date as TIMESTAMP WITH TIME ZONE),'HH24:MI:SSTZH:TZM') as timeUpdated,Floor(24*(cast(current_timestamp AT TIME ZONE 'GMT' as Date) -creation_date)) as ageInHours, resolution_state as status, is_escalated, decode(is_escalated,0,'No','Level ' || escalated_level) as escalationLevel,priority,suppressed,type_display_nlsid, resource_bundle, summary_resbundle,summary_nlsid,summary_nlsparams,Floor(24*(cast(current_timestamp AT TIME ZONE 'GMT' as Date) -last_updated_date)) as timeSinceLastUpdate,is_adr_aware,gct.type_display_name, 1 as memberCount from \n"
						+ "    gc_open_incidents gi join mgmt$target tg\n"
						+ " on gi.target_guid = tg.target_guid \n"
						+ " and tg.target_name=:targetName \n"
						+ " and tg.target_type=:targetType \n"
						+ (categoryQuery != null ? categoryQuery
								: " where 1=1 ") + memberTargetNameQuery
						+ memberTargetTypeQuery + excludeMemberTargetTypeQuery
						+ ageQuery+" inner join gc_target_types gct on gct.target_type= tg.target_type ) where 1=1"
						+ severityQuery.toString()
						+ esaclatedQuery 
						+ includeADRQuery 
						+ "order by  " + sortParams
						+ " OFFSET :offset rows FETCH NEXT :limit ROWS ONLY";

				// This query form splices ageQuery in only once, after the member filters, so its
				// severity offsets step over one position for it rather than two.
				nameSearchIndex = catIndex;
				if (memberTargetNameQuery.length() != 0)
					nameSearchIndex = catIndex + 1;
				if (memberTargetTypeQuery.length() != 0) {
					filterTypeIndex = nameSearchIndex + 1;
					if (excludeMemberTargetTypeQuery.length() != 0) {
						excludeTargetTypeIndex = nameSearchIndex + 2;
						if (severityQuery.length() != 0) {
							severityIndex = nameSearchIndex + 4;
						}
					} else {
						if (severityQuery.length() != 0) {
							severityIndex = nameSearchIndex + 3;

						}
					}
				} else {
					if (excludeMemberTargetTypeQuery.length() != 0) {
						excludeTargetTypeIndex = catIndex + 1;
						if (severityQuery.length() != 0) {
							severityIndex = nameSearchIndex + 3;

						}
					} else {
						severityIndex = nameSearchIndex + 2;
					}

				}
			}
			pstmt = (OraclePreparedStatement) this.repoConn
					.prepareStatement(query);
			pstmt.setFetchSize(50);
			pstmt.setStringAtName("targetName", targetNameIn);
			pstmt.setStringAtName("targetType", targetTypeNameIn);
			if (!ageQuery.isEmpty())
				pstmt.setStringAtName("age", ageIn);

			// :offset is the value from validatePageParam and :limit is the limit parameter, 25 by
			// default, so at most limit rows come back after skipping offset rows.
			pstmt.setIntAtName("offset", offsetValue);
			pstmt.setIntAtName("limit", limit);
			// When members are included, a category other than Hardware or Software returns 400 at
			// this point, after the statement is prepared; finally still closes it.
			if (!category.equals(ALL) && !category.isEmpty()
					&& inclMemberTargetsIn) {
				if (category.equals(EnumCategory.HARDWARE.categoryName)) {
					JDBCUtil.setArray(this.repoConn, pstmt, catIndex,
							"MGMT_SHORT_STRING_ARRAY",
							EnumCategory.HARDWARE.values);
				} else if (category.equals(EnumCategory.SOFTWARE.categoryName)) {
					JDBCUtil.setArray(this.repoConn, pstmt, catIndex,
							"MGMT_SHORT_STRING_ARRAY",
							EnumCategory.SOFTWARE.values);
				} else {
					return Response
							.status(Response.Status.BAD_REQUEST)
							.entity("{\"message\":\"Not a valid category parameter.\"}")
							.build();
				}
			}
			if (severityQuery != null && severityQuery.length() != 0) {
				JDBCUtil.setArray(
						this.repoConn, pstmt, severityIndex,
						"MGMT_INTEGER_ARRAY", severityIn.stream()
						.map(t -> EnumSeverity.getSeverityCode(t))
						.toArray());
			}

			if (memberTargetTypeQuery != null
					&& memberTargetTypeQuery.length() != 0) {
				JDBCUtil.setArray(this.repoConn, pstmt, filterTypeIndex,
						"MGMT_SHORT_STRING_ARRAY", memberTargetTypesIn.toArray());

			}

			if (excludeMemberTargetTypeQuery != null
					&& excludeMemberTargetTypeQuery.length() != 0)
				JDBCUtil.setArray(this.repoConn, pstmt, excludeTargetTypeIndex,
						"MGMT_SHORT_STRING_ARRAY",
						excludeMemberTargetTypesIn.toArray());
			if (memberTargetNameIn != null && !memberTargetNameIn.isEmpty())
				pstmt.setStringAtName("memberTargetName", memberTargetNameIn);

			rset = pstmt.executeQuery();

			if (rset != null) {
				listIncident = new ArrayList<Incident>();
				mapTargetDisplayNames = new HashMap<String, String>();
				// Each row becomes one Incident holding a single Target, and memberCount is set to
				// 1.
				while (rset.next()) {
					incident = new Incident();
					incident.setId(rset.getString(1));
					incident.setDisplayId(rset.getInt(2));
					// When the code has no SeverityCode, the lookup gives null and the incident's
					// severity stays unset.
					SeverityCode sev = SeverityCode.getSeverityCode(rset
							.getInt(4));
					if (sev != null) {
						incident.setSeverity(sev.getLocalizedLabel(EMExecutionContext
								.getExecutionContext().getLocale()));
					}
					target = incident.new Target();
					target.setId(rset.getString(5));

					target.setName(rset.getString(6));
					target.setTypeName(rset.getString(7));
					Map<String, String> paramsMap = new HashMap<String, String>();
					paramsMap.put("target", target.getName());
					paramsMap.put("type", target.getTypeName());
					// A failure to build the target home page URL is logged at debug level and
					// leaves the URL unset, so one target does not fail the whole listing.
					try {
						String targetHomePageURL = IntegrationManager
								.getTargetHomepageURL(this.servletContext,
										this.servletRequest,
										target.getTypeName(), paramsMap);
						target.setHomePageURL(targetHomePageURL);
					} catch (Exception e) {
						logger.debug(e.getLocalizedMessage(), e);
					}
					// The summary is localized from its bundle (column 18), message key (19) and
					// parameters (20), with the stored summary_msg (column 3) also passed in.
					incident.setMessage(getTranslatedStringFromSameApp(EMExecutionContext.getExecutionContext()
													.getLocale(),	rset.getString(18),
													rset.getString(19),
													rset.getString(20),
													rset.getString(3)));
					// mapTargetDisplayNames caches type display names for this call only, so each
					// target type is localized once per request and later rows of that type reuse
					// the cached label.
					if (mapTargetDisplayNames.containsKey(target.getTypeName())) {
						target.setTypeDisplayName(mapTargetDisplayNames
								.get(target.getTypeName()));
					} else {
						String targetTypeDisplayName = TargetMetricUtil
								.getLocalizedLabel(
										this.servletContext,
										EMExecutionContext
										.getExecutionContext()
										.getLocale(), target.getTypeName(),
										target.getTypeName(), rset.getString(16));
						// A label equal to the type name is treated as not found, and
						// gc_target_types.type_display_name (column 23) is used instead; for
						// example "host" coming back as "host" falls back to that column.
						if (targetTypeDisplayName.equals(target.getTypeName())) {
							targetTypeDisplayName = rset.getString(23);
						}
						target.setTypeDisplayName(targetTypeDisplayName);
						mapTargetDisplayNames.put(target.getTypeName(),
								targetTypeDisplayName);
					}

					List<Incident.Target> targets = new ArrayList<Incident.Target>();
					targets.add(target);
					incident.setTargets(targets);
					// The category is derived from the target type through EnumCategory, so a type
					// on neither list gets the empty string.
					incident.setCategory(EnumCategory
							.getCategoryName(target.getTypeName()));
					incident.setMemberCount(1);
					incident.setTimeCreated(rset.getString(8));
					incident.setTimeUpdated(rset.getString(9));
					incident.setAgeInHours(rset.getInt(10));
					incident.setTimeSinceLastUpdate(rset.getInt(21));

					// Known resolution states get their localized text, and any other stored value
					// is passed through unchanged.
					if (ResolutionState
							.getResolutionState(rset.getString(11)) != null) {
						incident.setStatus(getMessageFromBundle(
								EMExecutionContext.getExecutionContext()
								.getLocale(),
								ResolutionState
								.getResolutionState(
										rset.getString(11))
								.getNLSID(),
								EVT_MODEL_RES_BUNDLE_CLASS));
					} else {
						incident.setStatus(rset.getString(11));
					}

					incident.setIsEscalated(rset.getBoolean(12));
					escLevel = incident.new EscalationLevel();

					// Name and display name both take the decoded text, either 'No' or 'Level n'.
					escLevel.setName(rset.getString(13));
					escLevel.setDisplayName(rset.getString(13));
					incident.setEscalationLevel(escLevel);

					// The priority keeps the stored code as its name, and its display text comes
					// from the PriorityCode bundle key; for example code 2 shows the text of
					// PRIORITY_VERY_HIGH.
					Incident.Priorty priority = incident.new Priorty();
					priority.setName(rset.getString(14));

					priority.setDisplayName(getMessageFromBundle(
							EMExecutionContext.getExecutionContext()
							.getLocale(),
							PriorityCode.getPriorityCode(
									new Integer(rset.getString(14)))
							.getNLSID(),
							EVT_MODEL_RES_BUNDLE_CLASS));
					incident.setPriority(priority);

					suppStatus = incident.new SuppressionStatus();
					suppStatus.setIsSuppressed((rset.getInt(15) != 0));

					listIncident.add(incident);
				}

				// getListResponse receives this page's rows, the number of rows on this page, the
				// limit, the offset and the request URI with its query string.
				listResponse = super.getListResponse(listIncident,
						listIncident.size(), limit, offsetValue, getURIWithQueryString());

			}
			return buildSuccessResponse(listResponse);
		} catch (Exception e) {
			logger.debug(e.getLocalizedMessage(), e);
			return Response
					.status(Response.Status.INTERNAL_SERVER_ERROR)
					.entity("{\"message\":\"Error occured while retriving incidents. "
							+ e.getMessage() + "\"}")
					.build();
		} finally {
			JDBCUtil.close(pstmt, rset);
		}
	}

	/**
	 * Turns a sort parameter such as "severity:desc,timeUpdated" into the ORDER BY list "severity
	 * desc,timeUpdated asc". The parameter is split into elements on commas, and each element into
	 * a key and an optional direction on a colon. A key unknown to EnumSort, or a null sort, gives
	 * null, which listIncidents answers with 400.
	 */
	public String validateSortParam(String sort) {
		StringBuilder sortParams = null;

		String sortParam = null;

		if (sort != null) {
			String[] sortTokens = new String[0];
			sortParams = new StringBuilder();
			for (String sortElem : sort.split(COMMA)) {
				boolean foundSortParam = false;
				sortTokens = sortElem.split(COLON);
				// The key is matched exactly and without trimming, so " severity" is rejected.
				sortParam = EnumSort.getColumnName(sortTokens[0]);
				if (sortParam == null){
					return null;
				}

				// A bare key defaults to asc. A direction is accepted in any case and with
				// surrounding spaces, and is appended as written; an element with any other
				// direction, or with more than one colon, adds nothing.
				if (sortTokens.length == 1)
					sortParams.append(sortParam).append(SPACE).append("asc")
					.append(COMMA);
				else if (sortTokens.length == 2
						&& (sortTokens[1].trim().equalsIgnoreCase("asc") || sortTokens[1]
								.trim().equalsIgnoreCase("desc")))

					sortParams.append(sortParam).append(SPACE)
					.append(sortTokens[1]).append(COMMA);
			}

			// Every accepted element ends with a comma, so cutting at the last comma removes the
			// trailing one.
			return sortParams.toString().substring(
					0,
					sortParams.toString().lastIndexOf(COMMA));
		} else {
			return null;
		}

	}

}

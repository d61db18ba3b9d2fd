/*
 * Serves two JSON GET endpoints over the incident tables of the repository: one counts a target's
 * open incidents per severity, the other lists them one page at a time. The nested enums back the
 * list endpoint: a whitelist that maps sort keys to query columns, fixed target-type lists for the
 * Hardware and Software categories, and lookups that turn stored priority numbers and
 * resolution-state codes into message IDs for the event resource bundle. Each endpoint calls
 * initContext before it prepares a statement on repoConn. Failures turn into a 500 response with a
 * JSON message, and the statement and result set are closed in finally.
 */
package oracle.sysman.xa.common.restfulapi;

import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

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
	public static final String UTC_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSXXX";

	public static SimpleDateFormat simpleformat = new SimpleDateFormat(IncidentRegionService.UTC_FORMAT);

	public static final String COLON = ":";

	public static final String COMMA = ",";

	public static final String SPACE = " ";

	public static final String ALL = "ALL";

	public static final String HARDWARE_CAT = "Hardware";

	public static final String SOFTWARE_CAT = "Software";

	/**
	 * Bundle class passed to getMessageFromBundle to turn the status and priority NLS IDs below
	 * into labels for the request locale.
	 */
	public static String EVT_MODEL_RES_BUNDLE_CLASS = "oracle.sysman.core.common.events.model.rsc.EventSysMsg";

	/**
	 * Whitelist of sort keys accepted in the sort query parameter; validateSortParam writes only
	 * column names taken from here into the ORDER BY text, so a key that is not listed rejects the
	 * whole request.
	 */
	public static enum EnumSort {
		DISPLAYID("displayId","displayId"),
		AGEINHOURS("ageInHours","ageInHours"),
		SEVERITY("severity","severity"),
		STATUS("status","status"),
		SUMMARY("message","message"),
		MEMBERCOUNT("memberCount","memberCount"),
		ESCALATIONLEVEL("escalationLevel","escalationLevel"),
		TARGETNAME("targetName","targetName"),
		TARGETType("targetType","targetType"),
		TIMEUPDATED("timeUpdated","timeUpdated");

		private String sortParam;
		/**
		 * Matches the column alias used in the list queries (for example ageInHours or
		 * timeUpdated), so ORDER BY can name it directly.
		 */
		private String columnName;

		EnumSort(String sortParam, String columnName) {
			this.sortParam = sortParam;
			this.columnName = columnName;
		}

		public void setSortParam(String sortParam) {
			this.sortParam = sortParam;
		}

		public String getSortParam() {
			return this.sortParam;
		}

		/**
		 * The match is exact and case-sensitive; "Severity" or " severity" returns null. The
		 * stream is filtered twice, once to test for a match and once to fetch the first one.
		 */
		public static String getColumnName(String sortParam) {
			if (Arrays.asList(values()).stream().filter(t -> t.sortParam.equals(sortParam)).count() == 0) {
				return null;
			}

			return Arrays.asList(values()).stream().filter(t -> t.sortParam.equals(sortParam)).findFirst().get()
					.getColumnName();
		}

		/**
		 * True when at least one constant's sort key equals val exactly; a null val gives false
		 * because equals is called on the stored key.
		 */
		public static boolean find(String val) {
			if (Arrays.asList(values()).stream().filter(t -> t.sortParam.equals(val)).count() > 0) {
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

	};

	/**
	 * Groups target types into the Hardware and Software categories. The list query uses it to
	 * filter member targets, and each returned incident uses it to get its category label.
	 */
	public static enum EnumCategory {
		HARDWARE("Hardware",new String[] {"oracle_dbmachine",
				"oracle_si_server_map",
				"oracle_si_netswitch",
				"oracle_si_rack",
				"oracle_si_pdu",
				"oracle_si_remotehost" ,
				"oracle_exadata_grid",
				"oracle_exadata"
		}),
		SOFTWARE("Software",new String[] {
				"oracle_exadata_cloud_service","oracle_exadata_dbsys",
				"oracle_database","oracle_pdb","oracle_cdb","rac_database","host","oracle_listener","osm_instance","osm_cluster","has",
		});
		
		private String categoryName;
		private String[] values;
		
		EnumCategory(String categoryName, String[] values){
			this.categoryName=categoryName;
			this.values = values;
		}
		
		/**
		 * Return CategoryName based on Target Type
		 * @param targetType
		 * @return CategoryName
		 */
		public static String getCategoryName(String targetType) {
			// A type has to appear exactly once in a list to match. Neither list repeats an entry,
			// so any listed type matches. A type found in neither list gives the empty string, for
			// example "oracle_pdb" gives Software and an unlisted type gives "".
			if (Arrays.asList(HARDWARE.values).stream().filter(c->c.equals(targetType)).count() == 1) {
				return HARDWARE.categoryName;
			}
			else if (Arrays.asList(SOFTWARE.values).stream().filter(c->c.equals(targetType)).count() == 1) {
				return SOFTWARE.categoryName;
			}
			return "";
		}
	}

	/**
	 * Maps the numeric priority stored with an incident to the NLS ID of its label; 0 stands for
	 * no priority.
	 */
	public static enum PriorityCode {
		URGENT(1, "PRIORITY_URGENT"), VERY_HIGH(2, "PRIORITY_VERY_HIGH"), HIGH(3,
				"PRIORITY_HIGH"), MEDIUM(4, "PRIORITY_MEDIUM"), LOW(5, "PRIORITY_LOW"), PRIORITY_NONE(0, "PRIORITY_NONE");

		private int mInternalCode;

		private String mNLSID;

		private PriorityCode(int code, String NLSID) {
			mInternalCode = code;
			mNLSID = NLSID;
		}

		/**
		 * Returns the internal numeric value of the priority code.
		 */
		public int getInternalValue() {
			return mInternalCode;
		}

		/**
		 * Returns the NLS ID used for this Priority.
		 * 
		 * @return NLS ID
		 */
		public String getNLSID() {
			return mNLSID;
		}

		/**
		 * Gets a PriorityCode enum constant by numeric value.
		 * 
		 * @param code
		 * @return PriorityCode enum constant, or null if not valid.
		 */
		public static PriorityCode getPriorityCode(int code) {
			// Linear scan over the six constants; a code outside 0 to 5 falls through to null.
			for (PriorityCode pCode : values()) {
				if (code == pCode.getInternalValue()) {
					return pCode;
				}
			}
			return null;
		}
	}

	/**
	 * Maps the resolution_state text stored with an incident to the NLS ID of its status label.
	 */
	public static enum ResolutionState {
		NEW("new", "RES_STATE_NEW"), CLOSED("closed", "RES_STATE_CLOSED"),
		WIP("work_in_progress", "RES_STATE_WIP"), RESOLVED("resolved", "RES_STATE_RESOLVED");

		private String mInternalCode;

		private String mNLSID;

		private ResolutionState(String code, String NLSID) {
			mInternalCode = code;
			mNLSID = NLSID;
		}

		/**
		 * Returns the internal code of the resolution state.
		 */
		public String getInternalValue() {
			return mInternalCode;
		}

		/**
		 * Returns the NLS ID used for this resolution state.
		 * 
		 * @return NLS ID
		 */
		public String getNLSID() {
			return mNLSID;
		}

		/**
		 * Gets a ResolutionState enum constant by internal code.
		 * 
		 * @param code
		 * @return ResolutionState enum constant, or null if not valid.
		 */
		public static ResolutionState getResolutionState(String code) {
			for (ResolutionState pCode : values()) {
				// Compares with equals on the argument, so code must not be null; an unknown code
				// returns null.
				if (code.equals(pCode.getInternalValue())) {
					return pCode;
				}
			}
			return null;
		}
	}

	/**
	 * Returns the open incident counts per severity for a target and its members.
	 */
	@GET
	@Path("exadataIncidentSummary")
	@Produces(MediaType.APPLICATION_JSON)
	public Response getIncidentSummary(@QueryParam("targetName") String targetNameIn,
			@QueryParam("targetTypeName") String targetTypeNameIn, @QueryParam("severity") List<String> severityIn,
			@DefaultValue("744") @QueryParam("ageInHoursLessThanOrEqualTo") String ageIn) {
		IncidentSummary inciSummary = null;
		OraclePreparedStatement pstmt = null;
		ResultSet rset = null;

		try {
			// Runs first, before repoConn is used to prepare the query below.
			initContext();

			StringBuilder severityQuery = new StringBuilder();

			// Builds one named placeholder per requested severity, so two values give " and
			// severity in (:sev0,:sev1) ". The values are bound by the loop after
			// prepareStatement. With no severity parameter the filter is left out and every
			// severity counts.
			if (severityIn != null && severityIn.size() != 0) {
				severityQuery.append(" and severity in (" + IntStream.range(0, severityIn.size()).mapToObj(i -> ":sev" + i)
						.collect(Collectors.joining(IncidentRegionService.COMMA)) + ") ");
			}

			// The targets CTE joins the named target with its flattened members, and union drops
			// duplicate rows. The inci CTE keeps open incidents on those targets whose floored age
			// in hours is strictly below :age. Then there is one count row per severity and one
			// extra 'Escalated' row, which appears only when at least one escalated incident
			// exists.
			String query = "with targets as ( \n" + "     select target_guid , target_name, target_type\n"
					+ "     from mgmt$target where target_name = :targetName and target_type=:targetType\n" + ""
					+ "          union\n" + "     select member_target_guid as target_guid,"
					+ "member_target_name as target_name,member_target_type as target_type\n"
					+ "     from mgmt$target_flat_members\n"
					+ "     where aggregate_target_name = :targetName and aggregate_target_type=:targetType" + " \n"
					+ "      ),inci as(" + " select severity,is_escalated  \n" + "              from \n"
					+ "                gc$incidents inci join targets tgts\n"
					+ "                on tgts.target_guid = inci.target_guid \n" + severityQuery.toString()
					+ "                and OPEN_STATUS=1 and Floor(24*(sysdate-creation_date)) < :age) \n" 
					+"select severity, count(*) \n"
					+ "from inci \n" + "group by severity\n" 
					+"union ALL\n"
					+"select 'Escalated',count(*)\n"
					+"from inci\n"
					+"group by is_escalated having is_escalated=1";
			 
		
			pstmt = (OraclePreparedStatement) repoConn.prepareStatement(query);
			pstmt.setFetchSize(50);
			pstmt.setStringAtName("targetName", targetNameIn);
			pstmt.setStringAtName("targetType", targetTypeNameIn);
			// age is bound as text. With the default 744, an incident created 743.9 hours ago
			// floors to 743 and is counted, while one created 744.2 hours ago floors to 744 and is
			// not.
			pstmt.setStringAtName("age", ageIn);
			// severity values are bound as parameters
			if (severityIn != null) {
				for (int i = 0; i < severityIn.size(); i++) {
					pstmt.setStringAtName("sev" + i, severityIn.get(i));
				}
			}
			rset = pstmt.executeQuery();

			if (rset != null) {
				inciSummary = new IncidentSummary();
				String severity = null;
				int count = 0;
				int total = 0;
				
				// The severity text in column 1 picks the summary field. A severity not named in
				// the switch still adds to total but gets no field of its own.
				while (rset.next()) {
					severity = rset.getString(1);
					count = rset.getInt(2);
					total += count ;
					
					switch(severity) {
					case "Critical":
						inciSummary.setCriticalCount(count);
						break;
					case "Fatal":
						inciSummary.setFatalCount(count);
						break;
					case "Warning":
						inciSummary.setWarningCount(count);
						break;
					case "Escalated":
						inciSummary.setEscalatedCount(count);
						// The escalated row also adds to total in the loop, but escalated
						// incidents are already counted under their severity. The total drops by
						// count, so it matches the sum of the severity rows.
						total -= count;
						break;
					}
				}
				// Example: rows Critical 3, Warning 2 and Escalated 1 add up to 6 in the loop, the
				// escalated step takes off 1, and the total stored is 5.
				inciSummary.setTotal(total);
			}
			return buildSuccessResponse(inciSummary);
		} catch (Exception e) {
			logger.debug(e.getLocalizedMessage(), e);
			// The exception message is put into the JSON text as it is, and the full stack trace
			// goes only to the debug log.
			return Response.status(Response.Status.INTERNAL_SERVER_ERROR)
					.entity("{\"message\":\"Error occured while retriving incidents. " + e.getMessage() + "\"}")
					.build();
		} finally {
			// Runs on every exit, the error path included.
			JDBCUtil.close(pstmt, rset);
		}
	}

	/**
	 * Lists the open incidents of a target, optionally including its member targets.
	 * 
	 * @return Response
	 */
	@GET
	@Path("exadataIncidents")
	@Produces(MediaType.APPLICATION_JSON)
	public Response listIncidents(@QueryParam("page") String page,
			@DefaultValue("25") @QueryParam("limit") int limit, @QueryParam("targetName") String targetNameIn,
			@QueryParam("targetTypeName") String targetTypeNameIn, @QueryParam("severity") List<String> severityIn,
			@DefaultValue("ALL") @QueryParam("category") String category,
			@DefaultValue("true") @QueryParam("includeMemberTargets") boolean inclMemberTargetsIn,
			@DefaultValue("744") @QueryParam("ageInHoursLessThanOrEqualTo") String ageIn,
			@DefaultValue("timeUpdated:asc") @QueryParam("sort") String sort) {
		OraclePreparedStatement pstmt = null;
		ResultSet rset = null;

		try {
			initContext();
			int offsetValue = 0;
			// validatePageParam signals a bad page value with -1; any other value is used as the
			// row offset of the query.
			offsetValue = validatePageParam(page);

			if (offsetValue == -1) {
				return Response.status(Response.Status.BAD_REQUEST)
						.entity("{\"message\":\"Not a valid page parameter.\"}").build();
			}
			
			// Null means the sort text has an unknown key, or that no element produced a clause;
			// either way the request gets a 400 before any SQL is built.
			String sortParams = validateSortParam(sort);
			if(sortParams == null) {
				return Response.status(Response.Status.BAD_REQUEST)
						.entity("{\"message\":\"Not a valid sort parameter.\"}").build();
			}

			Incident incident = null;
			List<Incident> listIncident = null;
			Incident.Target target = null;
			Incident.EscalationLevel escLevel = null;
			Incident.SuppressionStatus suppStatus = null;
			ListResponse listResponse = null;
			HashMap<String, String> mapTargetDisplayNames = null;

			StringBuilder severityQuery = new StringBuilder();

			if (severityIn != null && severityIn.size() != 0) {
				severityQuery.append(" and severity in (" + IntStream.range(0, severityIn.size()).mapToObj(i -> ":sev" + i)
						.collect(Collectors.joining(IncidentRegionService.COMMA)) + ")");
			}

			String query = null;
			String categoryQuery = null;
			// The comparison is case-sensitive, so only the exact text "ALL" skips the category
			// filter. The filter limits member_target_type to the values of an array that is bound
			// later.
			if (!category.equals(ALL)) {
				categoryQuery = " and member_target_type  IN (SELECT column_value from TABLE(CAST(:cat_target_types AS MGMT_SHORT_STRING_ARRAY)))";
			}

			if (inclMemberTargetsIn) {

				// Member mode: the target and its flattened members are unioned as in the summary
				// query, optionally narrowed by category, then joined to em_incidents and
				// gc_target_types. sortParams is put into ORDER BY as text, and OFFSET and FETCH
				// NEXT take one page of rows. Column positions 1 to 22 are what the row loop below
				// reads by index.
				query = "with targets as ( \n" + "     select target_guid , target_name, target_type\n"
						+ "     from mgmt$target where target_name = :targetName and target_type=:targetType\n" + ""
						+ "          union\n" + "     select member_target_guid as target_guid,"
						+ "member_target_name as target_name,member_target_type as target_type\n"
						+ "     from mgmt$target_flat_members\n"
						+ "     where aggregate_target_name = :targetName and aggregate_target_type=:targetType" + " \n"
						+ ((categoryQuery != null) ? categoryQuery : "")
						+ "      ) \n" + "select incident_id, incident_num as displayId, summary_msg as message, severity,"
						+ "tgts.target_guid, tgts.target_name as targetName, tgts.target_type as targetType ,"
						+ "to_char(cast(creation_date as TIMESTAMP WITH TIME ZONE),'YYYY-MM-DD')||'T'||" 
						+ " to_char(cast(creation_date as TIMESTAMP WITH TIME ZONE),'HH24:MI:SSTZH:TZM'),"
						+ " to_char(cast(last_updated_date as TIMESTAMP WITH TIME ZONE),'YYYY-MM-DD')||'T'||"
						+ " to_char(cast(last_updated_date as TIMESTAMP WITH TIME ZONE),'HH24:MI:SSTZH:TZM') timeUpdated,"
						+ "Floor(24*(cast(current_timestamp AT TIME ZONE 'GMT' as Date) -creation_date)) as ageInHours,"
						+ " resolution_state as status,is_escalated, decode(is_escalated,0,'No','Level ' || escalated_level)"
								+ " as escalationLevel,priority, is_suppressed,type_display_nlsid,resource_bundle,"
								+ " summary_resbundle,summary_nlsid,summary_nlsparams,Floor(24*(cast(current_timestamp"
								+ " AT TIME ZONE 'GMT' as Date) -last_updated_date)) as timeSinceLastUpdate, 1 as memberCount"
								+ " from \n" + "    em_incidents inci join targets tgts\n"
								+ " on inci.target_guid = tgts.target_guid \n" + severityQuery.toString()
								+ " and OPEN_STATUS=1 and Floor(24*(sysdate-creation_date)) < :age "
								+ " inner join gc_target_types gct on gct.target_type= tgts.target_type order by  "+sortParams
								+ " OFFSET :offset rows FETCH NEXT :limit ROWS ONLY"
								;


			} else {
				// Single-target mode: em_incidents joins mgmt$target on the given name and type
				// only, with no member expansion and no category filter, and the select list has
				// the same column order as the member query, so the same row loop reads both.
				query = "select incident_id , incident_num as displayId, summary_msg as message, severity,"
						+ " gi.target_guid, tg.target_name as targetName, tg.target_type as targetType,"
						+ "to_char(cast(creation_date as TIMESTAMP WITH TIME ZONE),'YYYY-MM-DD')||'T'||"
						+ " to_char(cast(creation_date as TIMESTAMP WITH TIME ZONE),'HH24:MI:SSTZH:TZM'),"
						+ " to_char(cast(last_updated_date as TIMESTAMP WITH TIME ZONE),'YYYY-MM-DD')||'T'||"
						+ " to_char(cast(last_updated_date as TIMESTAMP WITH TIME ZONE),'HH24:MI:SSTZH:TZM')"
						+ " as timeUpdated,Floor(24*(cast(current_timestamp AT TIME ZONE 'GMT' as Date)"
						+ " -creation_date)) as ageInHours, resolution_state as status, is_escalated,"
						+ " decode(is_escalated,0,'No','Level ' || escalated_level) as escalationLevel,priority,"
						+ "is_suppressed,type_display_nlsid, resource_bundle, summary_resbundle,summary_nlsid,"
						+ "summary_nlsparams,Floor(24*(cast(current_timestamp AT TIME ZONE 'GMT' as Date)"
						+ " -last_updated_date)) as timeSinceLastUpdate, 1 as memberCount"
						+ " from \n" + "    em_incidents gi join mgmt$target tg\n"
						+ " on gi.target_guid = tg.target_guid \n" + " and tg.target_name=:targetName \n"
						+ " and tg.target_type=:targetType \n" + severityQuery.toString()
						+ " and OPEN_STATUS=1 and Floor(24*(sysdate-creation_date)) < :age \n"
						+ " inner join gc_target_types gct on gct.target_type= tg.target_type order by  "+sortParams
						+ " OFFSET :offset rows FETCH NEXT :limit ROWS ONLY"
						;
			}
			
			pstmt = (OraclePreparedStatement) repoConn.prepareStatement(query);
			pstmt.setFetchSize(50);
			pstmt.setStringAtName("targetName", targetNameIn);
			pstmt.setStringAtName("targetType", targetTypeNameIn);
			pstmt.setStringAtName("age", ageIn);
			// offset and limit come straight from the request. With the default limit of 25 and an
			// offset of 50, rows 51 to 75 of the sorted result are returned.
			pstmt.setIntAtName("offset", offsetValue);
			pstmt.setIntAtName("limit", limit);
			// severity values are bound as parameters
			if (severityIn != null) {
				for (int i = 0; i < severityIn.size(); i++) {
					pstmt.setStringAtName("sev" + i, severityIn.get(i));
				}
			}
			// The category filter exists only in the member query, so this array is bound only
			// when member targets are included. A category that is neither ALL, Hardware nor
			// Software is rejected as a bad request.
			if (!category.equals(ALL) && inclMemberTargetsIn) {
				if (category.equals(EnumCategory.HARDWARE.categoryName)) {
					JDBCUtil.setArray(repoConn, pstmt, 5, "MGMT_SHORT_STRING_ARRAY",
							EnumCategory.HARDWARE.values);
				} else if (category.equals(EnumCategory.SOFTWARE.categoryName)) {
					JDBCUtil.setArray(repoConn, pstmt, 5, "MGMT_SHORT_STRING_ARRAY",
							EnumCategory.SOFTWARE.values);
				} else {
					return Response.status(Response.Status.BAD_REQUEST)
							.entity("{\"message\":\"Not a valid category parameter.\"}").build();
				}
			}

			rset = pstmt.executeQuery();
			if (rset != null) {
				listIncident = new ArrayList<Incident>();
				mapTargetDisplayNames = new HashMap<String, String>();

				while (rset.next()) {
					incident = new Incident();

					incident.setId(rset.getString(1));
					incident.setDisplayId(rset.getInt(2));

					// In this query the severity column is read as a number and turned into a
					// localized label; a code that SeverityCode does not know leaves the incident
					// without a severity.
					SeverityCode sev = SeverityCode.getSeverityCode(rset.getInt(4));
					if (sev != null) {
						incident.setSeverity(sev.getLocalizedLabel(EMExecutionContext.getExecutionContext().getLocale()));
					}

					target = incident.new Target();
					target.setId(rset.getString(5));
					target.setName(rset.getString(6));
					target.setTypeName(rset.getString(7));
					// The target name and type are the parameters used to build the target's home
					// page link.
					Map<String, String> paramsMap = new HashMap<String, String>();
					paramsMap.put("target", target.getName());
					paramsMap.put("type", target.getTypeName());
	
					// If the link cannot be built, the exception is logged at debug level and the
					// incident is still returned, just without a home page URL.
					try{
					String targetHomePageURL = IntegrationManager.getTargetHomepageURL(servletContext, servletRequest, target.getTypeName(), paramsMap );
					target.setHomePageURL(targetHomePageURL);
					}catch(Exception e){
						logger.debug(e.getLocalizedMessage(),e);
					}
					// Passes the summary bundle, NLS ID and NLS parameter columns (18 to 20)
					// together with the raw summary text from column 3 to get a message for the
					// request locale.
					incident.setMessage(getTranslatedStringFromSameApp(EMExecutionContext.getExecutionContext().getLocale(),
							rset.getString(18), rset.getString(19), rset.getString(20), rset.getString(3)));

					// Caches each target type's display name for this request, so the label lookup
					// runs once per distinct type and not once per row.
					if (mapTargetDisplayNames.containsKey(target.getTypeName())) {
						target.setTypeDisplayName(mapTargetDisplayNames.get(target.getTypeName()));
					} else {
						
						// Looks up the type label with the type_display_nlsid column (16), with
						// the type name as the fallback argument.
						String targetTypeDisplayName = TargetMetricUtil.getLocalizedLabel(servletContext, EMExecutionContext.getExecutionContext().getLocale(), target.getTypeName(),
									target.getTypeName(), rset.getString(16));
						
						target.setTypeDisplayName(targetTypeDisplayName);
						
						mapTargetDisplayNames.put(target.getTypeName(), targetTypeDisplayName);
					}

					List<Incident.Target> targets = new ArrayList<Incident.Target>();
					targets.add(target);
					incident.setTargets(targets);
					// Category is worked out from the target type by exact match.
					incident.setCategory(EnumCategory.getCategoryName(target.getTypeName()));
					incident.setMemberCount(1);
					incident.setTimeCreated(rset.getString(8));
					incident.setTimeUpdated(rset.getString(9));
					// Columns 10 and 21 are whole hours, floored since creation and since the last
					// update, both measured against the current time in GMT.
					incident.setAgeInHours(rset.getInt(10));
					incident.setTimeSinceLastUpdate(rset.getInt(21));

					// Column 11 holds a code such as "work_in_progress", which maps to
					// RES_STATE_WIP and is then resolved to a localized label through the event
					// bundle.
					incident.setStatus(getMessageFromBundle(EMExecutionContext.getExecutionContext().getLocale(),
							ResolutionState.getResolutionState(rset.getString(11)).getNLSID(),
							EVT_MODEL_RES_BUNDLE_CLASS));

					incident.setIsEscalated(rset.getBoolean(12));
					escLevel = incident.new EscalationLevel();
					// The decode in the query gives "No" when the incident is not escalated and
					// otherwise "Level " plus the level, for example "Level 2"; that text is used
					// for both name and display name.
					escLevel.setName(rset.getString(13));
					escLevel.setDisplayName(rset.getString(13));

					incident.setEscalationLevel(escLevel);
					Incident.Priorty priority = incident.new Priorty();
					priority.setName(rset.getString(14));
					priority.setDisplayName(
							getMessageFromBundle(EMExecutionContext.getExecutionContext().getLocale(),
									PriorityCode.getPriorityCode(new Integer(rset.getString(14))).getNLSID(),
									EVT_MODEL_RES_BUNDLE_CLASS));
					incident.setPriority(priority);

					suppStatus = incident.new SuppressionStatus();
					// Any nonzero is_suppressed value counts as suppressed.
					suppStatus.setIsSuppressed((rset.getInt(15) != 0) ? true : false);

					listIncident.add(incident);
				}
				// Passes the rows of this page, their count, the limit, the offset and the request
				// URI with its query string to the shared list-response builder.
				listResponse = super.getListResponse(listIncident, listIncident.size(), limit, offsetValue, getURIWithQueryString());
			}
			return buildSuccessResponse(listResponse);
		} catch (Exception e) {
			logger.debug(e.getLocalizedMessage(), e);
			return Response.status(Response.Status.INTERNAL_SERVER_ERROR)
					.entity("{\"message\":\"Error occured while retriving incidents. " + e.getMessage() + "\"}")
					.build();
		} finally {
			JDBCUtil.close(pstmt, rset);
		}
	}

	/**
	 * validates sort string.
	 * @param sort sort parameter
	 * @return valid sort string else null
	 */
	public String validateSortParam(String sort) {
		// Turns "key[:direction],..." into ORDER BY text made of whitelisted column names. It
		// returns null when the input is null, when any key is unknown, or when no element yields
		// a clause.
		StringBuilder sortParams = null;

			if(sort != null) {
				String[] sortTokens = {};
				sortParams = new StringBuilder();

				String sortParam = null;

				// Each comma-separated element is handled on its own. An empty input gives one
				// empty element, and since no key matches it, the result is null.
				for (String sortElem : sort.split(IncidentRegionService.COMMA)) {
					boolean foundSortParam = false;

					sortTokens = sortElem.split(IncidentRegionService.COLON);
					// The key before the colon has to match an EnumSort key exactly; one unknown
					// key rejects the whole sort string.
					sortParam = EnumSort.getColumnName(sortTokens[0]);

					if (sortParam == null) {
						return null;
					} else {
						// A bare key defaults to ascending, so "targetName" becomes "targetName
						// asc".
						if (sortTokens.length == 1) {
								sortParams.append(sortParam).append(SPACE).append("asc")
										.append(COMMA);
						} else if (sortTokens.length == 2) {
							// The direction is accepted ignoring case and surrounding spaces, and
							// is then appended as written. An element with any other direction, or
							// with more than one colon, adds nothing.
							if (sortTokens[1].trim().equalsIgnoreCase("asc")
									|| sortTokens[1].trim().equalsIgnoreCase("desc")) {
								sortParams.append(sortParam).append(SPACE)
										.append(sortTokens[1]).append(COMMA);
							}
						}
					}
				}
				// Reached when every element was dropped, for example "severity:up", so no empty
				// ORDER BY is returned.
				if (sortParams.length() == 0) {
					return null;
				}
				// Cuts off the trailing comma: "severity:desc,targetName" builds "severity
				// desc,targetName asc," and returns "severity desc,targetName asc".
				return sortParams.toString().substring(0, sortParams.toString().lastIndexOf(COMMA));
			}
		return null;
	}
}

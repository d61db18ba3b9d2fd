package oracle.sysman.emmos.mos.patch.da;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import javax.persistence.EntityManager;
import javax.persistence.Query;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleTypes;
import oracle.mos.fwk.availability.AvailabilityManager;
import oracle.mos.fwk.database.JavaBeanResult;
import oracle.mos.fwk.database.query.SQLQueryUtils;
import oracle.mos.fwk.exception.ServiceException;
import oracle.mos.fwk.foundation.Maf;
import oracle.mos.fwk.foundation.logging.ILogger;
import oracle.mos.fwk.model.User;
import oracle.mos.patch.dao.PlanDaoCommon;
import oracle.mos.patch.exception.PatchBusinessException;
import oracle.mos.patch.model.entities.enums.PlanReturnCode;
import oracle.mos.patch.model.entities.enums.PlanType;
import oracle.mos.patch.model.entities.plans.AnalysisResults.Message;
import oracle.mos.patch.model.entities.plans.AnalysisResults.Patch;
import oracle.mos.patch.model.entities.plans.PatchPlan;
import oracle.mos.patch.model.entities.plans.PlanIssue;
import oracle.mos.patch.model.entities.plans.PlanResolution;
import oracle.mos.patch.model.entities.plans.PlanSoftware;
import oracle.mos.patch.model.entities.plans.ResolutionRequest;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.mos.patchauto.util.ConnectionUtils;
import org.eclipse.persistence.jpa.JpaHelper;
import org.eclipse.persistence.queries.DataReadQuery;
import org.eclipse.persistence.queries.StoredFunctionCall;
import org.eclipse.persistence.queries.ValueReadQuery;
import org.eclipse.persistence.sessions.Session;

public class EmPlanDao extends PlanDaoCommon {

	private static final ILogger LOGGER = Maf.getLogger(EmPlanDao.class);

	protected String queryCustomerInfo(String queryCountsSQL, int orgId) throws PatchBusinessException {
		EntityManager emconn = getConnection();
		try {
			String organizationName = null;
			Query query = SQLQueryUtils.getQuery(emconn, queryCountsSQL);
			query.setParameter(1, orgId);

			List results = query.getResultList();

			// An empty result gives null. Only the first column of the first row is used, and it
			// must be a String.
			if (results.size() > 0) {
				organizationName = (String) results.get(0);
			}

			return organizationName;
		} catch (Exception e) {
			String message = "***PATCH*** queryCustomerInfo: ";
			LOGGER.log(ILogger.Level.SEVERE, message + e.getMessage(), e);
			throw new PatchBusinessException(message, e);
		} finally {
			if (emconn != null)
				emconn.close();
		}
	}

	protected List<PatchPlan> getInvalidCandidatePatches(String query, String planId, String oracleHome,
			String hostName, int orgId, String platformId) throws PatchBusinessException {
		EntityManager emconn = getConnection();
		try {
			Query queryObject = SQLQueryUtils.getQuery(emconn, query);
			queryObject.setParameter(1, planId);
			queryObject.setParameter(2, oracleHome);
			queryObject.setParameter(3, hostName);
			queryObject.setParameter(4, orgId);
			// platformId must be a decimal integer string. A null or non-numeric value throws
			// NumberFormatException, which is wrapped in PatchBusinessException.
			queryObject.setParameter(5, Integer.valueOf(platformId).intValue());
			// Rows are mapped onto PatchPlan beans, so the query's column aliases must match
			// PatchPlan's properties.
			JavaBeanResult.setQueryResultClass(queryObject, PatchPlan.class);
			List<PatchPlan> invalidCandidatePatches = queryObject.getResultList();
			return invalidCandidatePatches;
		} catch (Exception e) {
			String message = "***PATCH*** getInvalidCandidatePatches: ";
			LOGGER.log(ILogger.Level.SEVERE, message + e.getMessage(), e);
			throw new PatchBusinessException(message, e);
		} finally {
			if (emconn != null)
				emconn.close();
		}
	}

	public boolean isUsingNewCollector(User user, String targetGuid) throws ServiceException {
		// Both arguments must be non-null. The user is only checked here and is not used in the
		// query.
		if (user == null || targetGuid == null) {
			throw new IllegalArgumentException("Logged in user and Target GUID parameters are required");
		}
		EntityManager em = null;
		try {
			em = getConnection();

			StringBuilder sql = new StringBuilder();
			sql.append("-- MOS:Patch\n");
			sql.append("select t.target_name, t.target_type, nvl(types.type_display_name, t.target_type), 1 as new_collector  ");
			sql.append("from mgmt_targets t, mgmt_target_types types ");
			// hextoraw lets the GUID be passed as a hex string against the RAW target_guid column.
			sql.append("where t.target_guid = hextoraw(?) and types.target_type = t.target_type");

			Query query = SQLQueryUtils.getQuery(em, sql.toString());
			query.setParameter(1, targetGuid);
			List rows = query.getResultList();
			// An unknown target GUID gives false rather than an error.
			if (rows.size() < 1) {
				return false;
			} else {
				Object[] row = (Object[]) rows.get(0);
				// The query always selects the literal 1 as new_collector, so any matching target
				// row gives true. The value arrives as a BigDecimal, which is why it is compared
				// with BigDecimal.ONE and not with an Integer.
				return BigDecimal.ONE.equals(row[3]);
			}
		} catch (Exception e) {
			String message = "***PATCH*** isUsingNewCollector: ";
			LOGGER.log(ILogger.Level.SEVERE, message + e.getMessage(), e);
			throw new ServiceException(message, e);

		} finally {
			if (em != null) {
				em.close();
			}
		}

	}

	public List getUpgradeEnabledProducts(User user) throws ServiceException {
		// A null user is rejected, although the user is not used in the query.
		if (user == null) {
			throw new IllegalArgumentException("Logged in user and Target GUID parameters are required");
		}
		EntityManager em = null;
		try {
			em = getConnection();

			StringBuilder sql = new StringBuilder();
			sql.append("-- MOS:Patch\n");
			sql.append("with ua_enabled_products as ");
			sql.append("( ");
			// For each product that has an upgrade-enabled release, only the lowest release id is
			// kept, and its release name is reported as the minimum version.
			sql.append("select product_id, min(r.release_id) as min_release_id ");
			sql.append("from mgmt_aru_cert_release r ");
			sql.append("where r.ua_enabled = 'Y' ");
			sql.append("group by product_id ");
			sql.append(") ");
			sql.append("select ap.product_name as \"name\", ar.release_name as \"min_version\" ");
			sql.append("from ua_enabled_products r, mgmt$aru_products ap, mgmt$aru_releases ar ");
			sql.append("where ar.release_id = r.min_release_id and ap.product_id = r.product_id");

			Query query = SQLQueryUtils.getQuery(em, sql.toString());
			return query.getResultList();
		} catch (Exception e) {
			String message = "***PATCH*** getUpgradeEnabledProducts: ";
			LOGGER.log(ILogger.Level.SEVERE, message + e.getMessage(), e);
			throw new ServiceException(message, e);

		} finally {
			if (em != null) {
				em.close();
			}
		}

	}

	public List<String> getReplacementPatches(String query, List<String> parameters) throws PatchBusinessException {
		EntityManager emconn = getConnection();
		List<String> guidList = new ArrayList<String>();
		try {
			Query queryObject = SQLQueryUtils.getQueryWithParams(emconn, query, parameters);
			guidList = queryObject.getResultList();
		} catch (Exception e) {
			String message = "***PATCH*** getReplacementPatches: ";
			LOGGER.log(ILogger.Level.SEVERE, message + e.getMessage(), e);
			throw new PatchBusinessException(message, e);
		} finally {
			if (emconn != null)
				emconn.close();
		}
		return guidList;
	}

	public void replaceWithResolutionPatches(String planId, List<String> issueIds) throws PatchBusinessException {
		EntityManager emconn = getConnection();
		try {

			StoredFunctionCall functionCall = new StoredFunctionCall();
			functionCall.setProcedureName("em_pc_plan.replace_with_resolution");
			functionCall.addNamedArgument("p_plan_guid");
			functionCall.addNamedArgument("p_issue_guid");

			ValueReadQuery query = new ValueReadQuery();
			query.setCall(functionCall);

			query.addArgument("p_plan_guid");
			query.addArgument("p_issue_guid");

			// The function is run through the underlying server session rather than through this
			// EntityManager.
			Session session = (Session) JpaHelper.getEntityManager(emconn).getServerSession();

			// The stored function runs once per issue with the same plan id. A non-"0" return code
			// is logged and the loop moves on to the next issue.
			for (String issueId : issueIds) {
				List queryArgs = new ArrayList();
				queryArgs.add(planId);
				queryArgs.add(issueId);
				String retCode = (String) session.executeQuery(query, queryArgs);
				if (!"0".equals(retCode)) {
					LOGGER.severe("Failed to replace resolution id for " + planId + "/" + issueId);
				}
			}

		} catch (Exception e) {
			String message = "***PATCH*** getReplacementPatches: ";
			LOGGER.log(ILogger.Level.SEVERE, message + e.getMessage(), e);
		} finally {
			if (emconn != null) {
				emconn.close();
			}
		}
	}

	public PlanType getPlanType(String query, String planId) throws PatchBusinessException {
		EntityManager emconn = getConnection();
		String type = null;
		try {
			Query queryObject = SQLQueryUtils.getQuery(emconn, query);
			queryObject.setParameter(1, planId);
			List result = queryObject.getResultList();
			if (result == null) {
				return null;
			}
			Object[] row = (Object[]) result.get(0);
			type = (String) row[0];
			return PlanType.fromString(type);
		} catch (Exception e) {
			String message = "***PATCH*** getPlanType: ";
			LOGGER.log(ILogger.Level.SEVERE, message + e.getMessage(), e);
			throw new PatchBusinessException(message, e);
		} finally {
			if (emconn != null)
				emconn.close();
		}
	}

	public boolean areCCRandARUAvailable() {
		// Only obtains the availability manager; no service status is checked
		AvailabilityManager.getInstance();
		return true;
	}

	/**
	 * The leading "-- MOS:Patch" line tags the statement in the SQL text. Placeholder 1 receives
	 * the function's return code and placeholders 2 to 6 follow the named parameters in order.
	 */
	private static String SAVE_REQUEST_RESULTS = "-- MOS:Patch\n"+
			"begin ? := em_pc_plan.save_request_results( "+
			"p_issue_guid => ?, p_request_status => ?, p_request_date => ?, p_patches_list => ?, " +
			"p_message_list => ?); end;";
	private static final String DELETE_ANALYSIS_RESULTS = "BEGIN em_intsdk_patch_central.delete_analysis_results(p_plan_guid => hextoraw(?)); END;";

	protected void saveResolutionRequests(String issueGuid, String requestStatus, long requestDate,
			ArrayList<ResolutionRequest> requests, ArrayList<Message> messages) throws PatchBusinessException {
		OracleCallableStatement cstmt = null;
		Connection conn = null;

		try {
			conn = ConnectionUtils.getRepositoryConnection();
			cstmt = (OracleCallableStatement) conn.prepareCall(SAVE_REQUEST_RESULTS);
			cstmt.registerOutParameter(1, OracleTypes.NUMBER);
			cstmt.setString(2, issueGuid);
			cstmt.setString(3, requestStatus);
			// A request date of 0 is stored as SQL NULL rather than as the epoch instant; any
			// other value is read as epoch milliseconds.
			if (requestDate == 0) {
				cstmt.setNull(4, OracleTypes.TIMESTAMP);
			} else {
				// The timestamp is bound through a UTC calendar, so the stored wall-clock value
				// does not depend on the JVM's default time zone. For example, 3600000 is written
				// as 01:00 UTC on 1 Jan 1970.
				Calendar cal = new GregorianCalendar(TimeZone.getTimeZone("UTC"), Locale.US);
				cstmt.setTimestamp(4, new Timestamp(requestDate), cal);
			}
			// An empty or null request list is sent as a typed NULL of the named collection type,
			// because a NULL array bind needs its SQL type name.
			if (requests == null || requests.size() == 0) {
				cstmt.setNull(5, OracleTypes.ARRAY, "SYSMAN.EM_PC_REQUEST_ARRAY");
			} else {
				cstmt.setArray(5, getRequestListArray(conn, requests));
			}
			if (messages == null || messages.size() == 0) {
				cstmt.setNull(6, OracleTypes.ARRAY, "SYSMAN.EM_PC_MESSAGE_ARRAY");
			} else {
				cstmt.setArray(6, getMessageListArray(conn, messages));
			}

			cstmt.execute();
			// The commit comes before the return code is read, so the call's work is committed
			// even when the function reports a non-success code.
			conn.commit();

			int retCode = cstmt.getInt(1);
			cstmt.close();

			// A non-success return code is only logged; the caller gets no exception and no
			// result.
			if (retCode != PlanReturnCode.SUCCESS.getInt()) {
				LOGGER.severe("Request results could not be saved.  Unexpected return code: " + retCode);
			}

		} catch (Exception e) {
			LOGGER.log(ILogger.Level.SEVERE, "Patch Resolution Request results could not be saved: " + e.getMessage(),
					e);
		} finally {
			JDBCUtil.close(conn, cstmt);
		}
	}

	protected List<PlanResolution> getRequestInfo(String query, List<String> parameters) throws PatchBusinessException {
		List<PlanResolution> resolutions = new ArrayList<PlanResolution>();

		EntityManager em = null;
		try {
			em = getConnection();

			Query queryObject = SQLQueryUtils.getQueryWithParams(em, query, parameters);
			List rows = queryObject.getResultList();
			PlanResolution r;
			String issueGuid;
			String issueType;
			BigDecimal platformId;
			String requestXML;
			String requestStatus;
			for (int i = 0; i < rows.size(); i++) {
				Object[] row = (Object[]) rows.get(i);
				// Rows that do not have exactly five columns are skipped silently.
				if (row.length == 5) {
					r = new PlanResolution();
					issueGuid = (String) row[0];
					issueType = (String) row[1];
					platformId = (BigDecimal) row[2];
					requestXML = (String) row[3];
					requestStatus = (String) row[4];
					r.setIssueGuid(issueGuid);
					r.setIssueType(issueType);
					// A null platform id in a five-column row throws NullPointerException, which
					// is wrapped as PatchBusinessException.
					r.setPlatformId(platformId.intValue());
					r.setCreateRequest(requestXML);
					r.setRequestStatus(requestStatus);
					resolutions.add(r);
				}
			}

		} catch (Exception e) {
			String message = "***PATCH*** getRequestInfo: ";
			LOGGER.log(ILogger.Level.SEVERE, message + e.getMessage(), e);
			throw new PatchBusinessException(message, e);

		} finally {
			if (em != null) {
				em.close();
			}
		}

		return resolutions;
	}

	protected int insertAnalysisMessages(String messageInsertQuery, String messagePatchesQuery, String planGuid,
			String targetGuid, String instancePath, String repositoryIdString, List<Message> messageList)
			throws PatchBusinessException {
		EntityManager emconn = getConnection();
		int result = 0;

		try {
			Query messageQuery = SQLQueryUtils.getQuery(emconn, messageInsertQuery);
			Query messagePatchesQuery1 = SQLQueryUtils.getQuery(emconn, messagePatchesQuery);

			// messageList must not be null.
			Iterator iter = messageList.iterator();
			// All message and message-patch inserts share one transaction, so they are committed
			// together, and a failure before the commit leaves nothing committed by this call.
			emconn.getTransaction().begin();
			while (iter.hasNext()) {
				Message message = (Message) iter.next();
				messageQuery.setParameter(1, planGuid);
				messageQuery.setParameter(2, targetGuid);
				messageQuery.setParameter(3, instancePath);
				messageQuery.setParameter(4, repositoryIdString);
				messageQuery.setParameter(5, message.getMessageId());
				messageQuery.setParameter(6, message.getSeverity());
				messageQuery.setParameter(7, message.getText());
				result = messageQuery.executeUpdate();

				// A message without a patch list inserts only its message row.
				List<Patch> messagePatches = message.getPatchList() != null ? message.getPatchList().getPatch() : null;
				if (messagePatches != null && messagePatches.size() != 0 && !messagePatches.isEmpty()) {
					Iterator iter2 = messagePatches.iterator();
					while (iter2.hasNext()) {
						Patch patchObj = (Patch) iter2.next();
						messagePatchesQuery1.setParameter(1, planGuid);
						messagePatchesQuery1.setParameter(2, targetGuid);
						messagePatchesQuery1.setParameter(3, instancePath);
						messagePatchesQuery1.setParameter(4, repositoryIdString);
						messagePatchesQuery1.setParameter(5, message.getMessageId());
						messagePatchesQuery1.setParameter(6, patchObj.getPatchId());
						messagePatchesQuery1.setParameter(7, patchObj.getPatchName());
						messagePatchesQuery1.setParameter(8, patchObj.getPlatformId());
						messagePatchesQuery1.setParameter(9, patchObj.getReleaseId());
						messagePatchesQuery1.setParameter(10, patchObj.getAbstract());
						messagePatchesQuery1.setParameter(10, patchObj.getFrom());
						result = messagePatchesQuery1.executeUpdate();
					}
				}
			}
			emconn.getTransaction().commit();

			// The returned count is the update count of the last statement run, not a total. It is
			// 0 when messageList is empty.
			return result;
		} catch (Exception e) {
			String message = "***PATCH*** insertAnalysisMessages: ";
			LOGGER.log(ILogger.Level.SEVERE, message + e.getMessage(), e);
			throw new PatchBusinessException(message, e);
		} finally {
			if (emconn != null)
				emconn.close();
		}
	}

	protected int insertAnalysisResults(String planGuid, String targetVersion, String targetArchitecture,
			String productList, List<PatchPlan> validatedPatches, List<PlanIssue> issues, ArrayList<Message> messages)
			throws PatchBusinessException {
		OracleCallableStatement cstmt = null;
		Connection conn = null;
		int retCode = 0;

		try {
			StringBuilder call = new StringBuilder();
			call.append("-- MOS:Patch\n");
			// Placeholder 1 takes the function's return code. The callable statement is built on a
			// repository JDBC connection, not on the JPA EntityManager, so typed Oracle arrays can
			// be bound.
			call.append("begin ? := em_pc_plan.save_patch_analysis_results(");
			call.append(" p_plan_guid => ?, p_oracle_home => ?, p_host_name => ?,");
			call.append(" p_org_id => ?, p_conflict_free_list => ?, p_issue_list => ?,");
			call.append(" p_message_list => ?); end;");
			String SAVE_ANALYSIS_RESULTS = call.toString();

			conn = ConnectionUtils.getRepositoryConnection();
			cstmt = (OracleCallableStatement) conn.prepareCall(SAVE_ANALYSIS_RESULTS);
			cstmt.registerOutParameter(1, OracleTypes.NUMBER);
			cstmt.setString(2, planGuid);
			cstmt.setString(3, targetVersion);
			cstmt.setString(4, targetArchitecture);
			// productList must parse as an int, and it is bound to p_org_id. A non-numeric value
			// fails before the call runs.
			cstmt.setInt(5, Integer.parseInt(productList));

			// Empty or null lists are bound as typed NULLs of their named SQL collection types.
			if (validatedPatches == null || validatedPatches.size() == 0) {
				cstmt.setNull(6, OracleTypes.ARRAY, "SYSMAN.EM_PC_PATCH_ARRAY");
			} else {
				cstmt.setArray(6, getPatchListArray(conn, validatedPatches));
			}
			if (issues == null || issues.size() == 0) {
				cstmt.setNull(7, OracleTypes.ARRAY, "SYSMAN.EM_PC_ISSUE_ARRAY");
			} else {
				cstmt.setArray(7, getIssueListArray(conn, issues));
			}
			if (messages == null || messages.size() == 0) {
				cstmt.setNull(8, OracleTypes.ARRAY, "SYSMAN.EM_PC_MESSAGE_ARRAY");
			} else {
				cstmt.setArray(8, getMessageListArray(conn, messages));
			}
			cstmt.execute();
			conn.commit();

			retCode = cstmt.getInt(1);
			// A non-success code is logged and still returned to the caller, unlike an exception,
			// which is rethrown.
			if (retCode != PlanReturnCode.SUCCESS.getInt()) {
				LOGGER.severe("Analysis results could not be saved.  Unexpected return code: " + retCode);
			}

		} catch (Exception e) {
			String message = "***PATCH*** insertAnalysisResults: ";
			LOGGER.log(ILogger.Level.SEVERE, message + e.getMessage(), e);
			throw new PatchBusinessException(message, e);
		} finally {
			JDBCUtil.close(conn, cstmt);
		}
		return retCode;

	}

	protected int moveNotValidatedPatches(String query, String planGuid, String targetGuid, String instancePath,
			String repositoryIdString) throws PatchBusinessException {
		EntityManager emconn = getConnection();
		int result = 0;
		try {
			Query queryObject = SQLQueryUtils.getQuery(emconn, query);
			queryObject.setParameter(1, planGuid);
			queryObject.setParameter(2, targetGuid);
			queryObject.setParameter(3, instancePath);
			queryObject.setParameter(4, repositoryIdString);

			// The update runs in its own transaction and commits right away. The returned value is
			// the number of rows affected.
			emconn.getTransaction().begin();
			result = queryObject.executeUpdate(); // number of rows updated
			emconn.getTransaction().commit();
			return result;

		} catch (Exception e) {
			String message = "***PATCH*** moveNotValidatedPatches: ";
			LOGGER.log(ILogger.Level.SEVERE, message + e.getMessage(), e);
			throw new PatchBusinessException(message, e);
		} finally {
			if (emconn != null)
				emconn.close();
		}
	}

	protected int insertReapplyPatches(String planGuid, String targetGuid, String instancePath,
			String repositoryIdString, ArrayList<PatchPlan> reapplyPatches) throws PatchBusinessException {
		EntityManager emconn = getConnection();
		int retCode = 0;

		try {
			// Build the package function call for em_pc_plan.save_reapply_patches
			StoredFunctionCall functionCall = new StoredFunctionCall();
			functionCall.setProcedureName("em_pc_plan.save_reapply_patches");
			functionCall.addNamedArgument("p_plan_guid");
			functionCall.addNamedArgument("p_oracle_home");
			functionCall.addNamedArgument("p_host_name");
			functionCall.addNamedArgument("p_org_id");
			functionCall.addNamedArgument("p_patch_list");

			DataReadQuery query = new DataReadQuery();
			query.setCall(functionCall);

			query.addArgument("p_plan_guid");
			query.addArgument("p_oracle_home");
			query.addArgument("p_host_name");
			query.addArgument("p_org_id");
			query.addArgument("p_patch_list");

			// set args

			List queryArgs = new ArrayList();
			// The argument values must stay in the same order as the named arguments declared
			// above, because they are matched by position.
			queryArgs.add(planGuid);
			queryArgs.add(targetGuid);
			queryArgs.add(instancePath);
			queryArgs.add(repositoryIdString);
			// setPatchList appends the patch list as the fifth argument value.
			setPatchList(queryArgs, reapplyPatches);
			Session session = (Session) JpaHelper.getEntityManager(emconn).getServerSession();
			List list = (List) session.executeQuery(query, queryArgs);

		} catch (Exception e) {
			String message = "***PATCH*** insertReapplyPatches: ";
			LOGGER.log(ILogger.Level.SEVERE, message + e.getMessage(), e);
			throw new PatchBusinessException(message, e);
		} finally {
			if (emconn != null) {
				emconn.close();
			}
		}
		// The returned value is always 0. The function's result is read but not inspected.
		return retCode;
	}

	protected int insertSoftware(String planGuid, String targetVersion, String targetArchitecture, String productList,
			ArrayList<PlanSoftware> softwareList) throws PatchBusinessException {
		OracleCallableStatement cstmt = null;
		Connection conn = null;
		int retCode = 0;
		try {
			conn = ConnectionUtils.getRepositoryConnection();
			// Placeholder 1 receives the return code and placeholders 2 to 6 follow the named
			// parameters.
			String SAVE_SOFTWARE = "-- MOS:Patch\n"+
					"begin ? := em_pc_plan.save_software( "
				+ "p_plan_guid => ?, p_oracle_home => ?, p_host_name => ?, p_org_id => ?, p_software_list => ?); end;";
			cstmt = (OracleCallableStatement) conn.prepareCall(SAVE_SOFTWARE);
			cstmt.registerOutParameter(1, OracleTypes.NUMBER);
			cstmt.setString(2, planGuid);
			cstmt.setString(3, targetVersion);
			cstmt.setString(4, targetArchitecture);
			// productList must be an integer string, and it is bound to p_org_id.
			cstmt.setInt(5, Integer.parseInt(productList));

			// Unlike the other save methods, this one has no null-or-empty branch, so the software
			// list is always converted and bound as an array.
			cstmt.setArray(6, getSoftwareListArray(conn, softwareList));
			cstmt.execute();
			conn.commit();

			// A non-success code is logged and returned rather than thrown.
			retCode = cstmt.getInt(1);

			if (retCode != PlanReturnCode.SUCCESS.getInt()) {
				LOGGER.severe("Software could not be saved.  Unexpected return code: " + retCode);
			}
		} catch (Exception e) {
			String message = "***PATCH*** insertSoftware: ";
			LOGGER.log(ILogger.Level.SEVERE, message + e.getMessage(), e);
			throw new PatchBusinessException(message, e);
		} finally {
			JDBCUtil.close(conn, cstmt);
		}
		return retCode;
	}


}

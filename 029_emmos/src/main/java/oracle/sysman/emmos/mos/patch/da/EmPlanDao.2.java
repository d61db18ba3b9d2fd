package oracle.sysman.emmos.mos.patch.da;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import javax.persistence.EntityManager;
import javax.persistence.Query;
import oracle.mos.fwk.database.query.SQLQueryUtils;
import oracle.mos.fwk.exception.ServiceException;
import oracle.mos.fwk.foundation.Maf;
import oracle.mos.fwk.foundation.logging.ILogger;
import oracle.mos.patch.dao.PlanDaoCommon;
import oracle.mos.patch.exception.PatchBusinessException;
import oracle.mos.patch.model.entities.enums.PatchProcessType;
import oracle.mos.patch.model.entities.enums.PlanReturnCode;
import oracle.mos.patch.model.entities.plans.AnalysisResults.Message;
import oracle.mos.patch.model.entities.plans.AnalysisResults.Patch;
import oracle.mos.patch.model.entities.plans.AnalysisResults.PatchList;
import oracle.mos.patch.model.entities.plans.EditPlanContext;
import oracle.mos.patch.model.entities.plans.PatchPlan;
import oracle.mos.patch.model.entities.plans.PlanIssue;
import oracle.mos.patch.model.entities.plans.PlanResult;
import oracle.mos.patch.model.entities.plans.PlanSoftware;
import oracle.mos.patch.model.entities.plans.ResolutionRequest;
import oracle.mos.patch.model.utils.PatchUtils;
import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sql.CLOB;
import oracle.sql.STRUCT;
import oracle.sql.StructDescriptor;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.mos.patchauto.util.ConnectionUtils;
import org.eclipse.persistence.jpa.JpaHelper;
import org.eclipse.persistence.queries.DataReadQuery;
import org.eclipse.persistence.queries.StoredFunctionCall;
import org.eclipse.persistence.sessions.DatabaseRecord;
import org.eclipse.persistence.sessions.Session;

public class EmPlanDao extends PlanDaoCommon{

	private static final ILogger LOGGER = Maf.getLogger(EmPlanDao.class);
	
	@SuppressWarnings({"unused","rawtypes"})
	protected PlanResult editPlanInDB(EditPlanContext editPlanContext, List<String> sqlParams) throws PatchBusinessException {

		PlanResult editPlanResult = new PlanResult();
		
		EntityManager emconn = getConnection();

		try {
			
			StoredFunctionCall functionCall = new StoredFunctionCall();
			functionCall.setProcedureName("em_pc_plan.edit_plan");
			
			// p_commit_flag is not passed to the stored function
			for (int i = 0; i <sqlParams.size(); i++) {
				// The same filtered parameter order feeds both the call's named arguments and the
				// query's argument names, and queryArgs below must supply values in exactly that
				// order, so the two loops and the value list have to change together.
				String param = (String)sqlParams.get(i);
				if (!param.equals("p_commit_flag")) {
					functionCall.addNamedArgument(param);
				}				
			}
			
			DataReadQuery query = new DataReadQuery();
			query.setCall(functionCall);

			for (int i = 0; i <sqlParams.size(); i++) {
				String param = (String)sqlParams.get(i);
				if (!param.equals("p_commit_flag")) {
					query.addArgument(param);
				}				
			}

			// Values are positional: plan id, user id twice, name, description, clear-description
			// flag, deployment date, clear-date flag, process type, then the optional patch array,
			// the optional target array, release and deployable flag. An omitted optional array
			// shifts every later value one slot to the left.
			List queryArgs = new ArrayList();

			queryArgs.add(editPlanContext.getPlanId());

			queryArgs.add(getUserId());
			queryArgs.add(getUserId());
			
			queryArgs.add(editPlanContext.getPlanName());
			queryArgs.add(editPlanContext.getDescription());
			// An empty description, as opposed to a null one, is sent as flag 1. For example,
			// description "" gives flag 1 and description null gives flag 0.
			boolean clearDescription = (((editPlanContext.getDescription() != null) && (editPlanContext.getDescription().length() == 0)));
			// Always false here, so the clear-deployment-date flag sent below is always 0.
			boolean clearDeploymentDate = false;
			queryArgs.add(clearDescription ? Integer.valueOf(1) : Integer
					.valueOf(0));

			queryArgs.add(editPlanContext.getDeploymentDateMilis());

			queryArgs.add(clearDeploymentDate ? Integer.valueOf(1) : Integer
					.valueOf(0));

			// A null process type is sent as the ADD id.
			queryArgs
					.add(editPlanContext.getPatchProcessType() == null ? Integer
							.valueOf(PatchProcessType.ADD.getId())
							: Integer.valueOf(editPlanContext
									.getPatchProcessType().getId()));

			// Unlike the other set*List helpers' empty-array fallback, this null-or-empty check
			// means no patch value is added at all.
			if ((editPlanContext.getPatchList() != null) && !editPlanContext.getPatchList().isEmpty()) {

				setPatchList(queryArgs, editPlanContext.getPatchList());

			}
			if ((editPlanContext.getTargetList() != null) && !editPlanContext.getTargetList().isEmpty()) {

				// Targets are passed as one comma-separated string and converted into a
				// SYSMAN.GUID_ARRAY value on the same entity manager connection.
				queryArgs.add(SQLQueryUtils.getSQLArray(emconn, editPlanContext
						.getTargetsAsCommaSeparatedString(),
						"SYSMAN.GUID_ARRAY"));
			}
			queryArgs.add( editPlanContext.getToRelease() );
			queryArgs.add(editPlanContext.getIsDeployable());
			
			// The query runs through the EclipseLink server session rather than through the entity
			// manager's own query API.
			Session session = JpaHelper.getEntityManager(emconn)
					.getServerSession();

			List planResult = (List) session.executeQuery(query, queryArgs);
			// Only the first returned record is read; an empty result throws
			// IndexOutOfBoundsException, which is wrapped below.
			DatabaseRecord record = (DatabaseRecord) planResult.get(0);
			// The return code is read from the record's value under the empty-string key, parsed
			// from a string into an int and mapped to a PlanReturnCode, so a non-numeric value
			// fails with NumberFormatException.
			editPlanResult.setReturnCode(PlanReturnCode.fromInt(Integer.parseInt((String)record.get(""))));
			editPlanResult.setPlanName(editPlanContext.getPlanName());

		}

		catch (Exception e) {
			String message = "***PATCH*** editPlanInDB: ";
			LOGGER.log(ILogger.Level.SEVERE, message + e.getMessage(), e);
			// Rollback runs before the entity manager is closed in finally; an exception thrown by
			// the rollback itself replaces the original one.
			emconn.getTransaction().rollback();
			throw new PatchBusinessException(message, e);
		}

		finally {

			if (emconn != null) {
				emconn.close();
			}

		}
		return editPlanResult;
	}

	/*
	 * Convenience method for setting queryArgs with issueList to pass to query
	 * as a SQL array
	 */
	@SuppressWarnings({"rawtypes","unchecked"})
    public void setIssueList(List queryArgs, List<PlanIssue> issueList)
			throws PatchBusinessException {
		Connection dbconnection = null;

		ARRAY issuesArray = null;

		try {

			// Each helper opens its own repository connection, separate from the entity manager
			// connection used to run the query.
			dbconnection = ConnectionUtils.getRepositoryConnection();
			issuesArray = getIssueListArray(dbconnection, issueList);
			if (issuesArray != null) {
				queryArgs.add(issuesArray);
			} else {
				ArrayDescriptor arrayDescriptorGuid = ArrayDescriptor
						.createDescriptor("SYSMAN.EM_PC_ISSUE_ARRAY",
								dbconnection);
				Object[] structArray = new Object[0];
				queryArgs.add(new ARRAY(arrayDescriptorGuid, dbconnection,
						structArray));
			}

		} catch (SQLException e) {
			String message = "***PATCH*** setIssueList: ";
			LOGGER.log(ILogger.Level.SEVERE, message + e.getMessage(), e);
			throw new PatchBusinessException(message, e);
		} catch (Exception e) {
			String message = "***PATCH*** setIssueList: ";
			LOGGER.log(ILogger.Level.SEVERE, message + e.getMessage(), e);
			throw new PatchBusinessException(message, e);
		} finally {
			JDBCUtil.close(dbconnection);
		}
	}

	/*
	 * Convenience method for setting queryArgs with messageList to pass to query
	 * as a SQL array
	 */
	@SuppressWarnings({"unchecked"})
    public void setMessageList(List queryArgs, ArrayList<Message> messageList)
			throws PatchBusinessException {
		Connection dbconnection = null;

		ARRAY messageArray = null;

		try {

			dbconnection = ConnectionUtils.getRepositoryConnection();
			messageArray = getMessageListArray(dbconnection, messageList);
			if (messageArray != null) {
				queryArgs.add(messageArray);
			} else {
				ArrayDescriptor arrayDescriptorGuid = ArrayDescriptor
						.createDescriptor("SYSMAN.EM_PC_MESSAGE_ARRAY",
								dbconnection);
				Object[] structArray = new Object[0];
				queryArgs.add(new ARRAY(arrayDescriptorGuid, dbconnection,
						structArray));
			}

		} catch (SQLException e) {
			String message = "***PATCH*** setMessageList: ";
			LOGGER.log(ILogger.Level.SEVERE, message + e.getMessage(), e);
			throw new PatchBusinessException(message, e);
		} finally {
			JDBCUtil.close(dbconnection);
		}
	}

	/*
	 * Convenience method for setting queryArgs with requestList to pass to query
	 * as a SQL array
	 */
	@SuppressWarnings({"unchecked"})
    private void setRequestList(List queryArgs,
			ArrayList<ResolutionRequest> requestList)
			throws PatchBusinessException {
		Connection dbconnection = null;

		ARRAY requestArray = null;

		try {

			dbconnection = ConnectionUtils.getRepositoryConnection();
			requestArray = getRequestListArray(dbconnection, requestList);
			if (requestArray != null) {
				queryArgs.add(requestArray);
			} else {
				ArrayDescriptor arrayDescriptorGuid = ArrayDescriptor
						.createDescriptor("SYSMAN.EM_PC_REQUEST_ARRAY",
								dbconnection);
				Object[] structArray = new Object[0];
				queryArgs.add(new ARRAY(arrayDescriptorGuid, dbconnection,
						structArray));
			}

		} catch (SQLException e) {
			String message = "***PATCH*** setRequestList: ";
			LOGGER.log(ILogger.Level.SEVERE, message + e.getMessage(), e);
			throw new PatchBusinessException(message, e);
		} finally {
			JDBCUtil.close(dbconnection);
		}
	}

	/*
	 * Convenience method for setting queryArgs with patchList to pass to query
	 * as a SQL array
	 */
	@SuppressWarnings({"unchecked"})
    public void setPatchList(List queryArgs, List<PatchPlan> patchList)
			throws PatchBusinessException {
		Connection dbconnection = null;

		ARRAY patchArray = null;

		try {

			dbconnection = ConnectionUtils.getRepositoryConnection();
			patchArray = getPatchListArray(dbconnection, patchList);
			if (patchArray != null) {
				queryArgs.add(patchArray);
			} else {
				ArrayDescriptor arrayDescriptorGuid = ArrayDescriptor
						.createDescriptor("SYSMAN.EM_PC_PATCH_ARRAY",
								dbconnection);
				Object[] structArray = new Object[0];
				queryArgs
						.add(new ARRAY(arrayDescriptorGuid, dbconnection, structArray));
			}

		} catch (SQLException e) {
			String message = "***PATCH*** setPatchList: ";
			LOGGER.log(ILogger.Level.SEVERE, message + e.getMessage(), e);
			throw new PatchBusinessException(message, e);
		} finally {
			JDBCUtil.close(dbconnection);
		}
	}

	/*
	 * Convenience method for setting queryArgs with softwareList to pass to query
	 * as a SQL array
	 */
	@SuppressWarnings({"unchecked"})
    public void setSoftwareList(List queryArgs, ArrayList<PlanSoftware> softwareList)
			throws PatchBusinessException {
		Connection dbconnection = null;

		ARRAY softwareArray = null;

		try {

			dbconnection = ConnectionUtils.getRepositoryConnection();
			softwareArray = getSoftwareListArray(dbconnection, softwareList);
			if (softwareArray != null) {
				queryArgs.add(softwareArray);
			} else {
				ArrayDescriptor arrayDescriptorGuid = ArrayDescriptor
						.createDescriptor("SYSMAN.EM_PC_SOFTWARE_ARRAY",
								dbconnection);
				Object[] structArray = new Object[0];
				queryArgs
						.add(new ARRAY(arrayDescriptorGuid, dbconnection, structArray));
			}

		} catch (SQLException e) {
			String message = "***PATCH*** setPatchList: ";
			LOGGER.log(ILogger.Level.SEVERE, message + e.getMessage(), e);
			throw new PatchBusinessException(message, e);
		} finally {
			JDBCUtil.close(dbconnection);
		}
	}

	/*
	 * EM_PC_ISSUE_ARRAY is a simple table of EM_PC_ISSUE_OBJ datatypes
	 * 
	 * We need to create an array of EM_PC_ISSUE_OBJ Plus a new EM_PC_ISSUE_OBJ
	 * to the array
	 */

	protected static ARRAY getIssueListArray(Connection conn,
			List<PlanIssue> issueList) throws PatchBusinessException {

		if (issueList != null && !issueList.isEmpty()) {
			ARRAY issueArray = null;

			// Create an object array to hold the EM_PC_ISSUE_OBJ types
			Object[] structArray = new Object[issueList.size()];

			int i = 0;

			try {

				Iterator iter = issueList.iterator();

				while (iter.hasNext()) {

					PlanIssue issueObj = (PlanIssue) iter.next();

					// Slot order must match the attribute order of SYSMAN.EM_PC_ISSUE_OBJ, six
					// attributes here.
					Object[] issue = new Object[6];

					// ISSUE_GUID
					issue[0] = issueObj.generateIssueGuid();

					// ISSUE_TYPE
					issue[1] = issueObj.getIssueType();

					// PLATFORM_ID
					issue[2] = issueObj.getPlatformId();
					
					// RELEASE_ID
					issue[3] = issueObj.getReleaseId();

					// CONFLICTING_PATCHES EM_PC_PATCH_ARRAY
					ArrayList<PatchPlan> issuePatches = issueObj.getIssuePatches();
					// The nested patch array is null when the issue has no patches, so the
					// attribute is sent as NULL rather than as an empty collection.
					ARRAY conflictingPatchArray = getPatchListArray(conn,
							issuePatches);
					issue[4] = conflictingPatchArray;

					// REQUEST XML = CLOB
					CLOB clobValue = CLOB.createTemporary(conn, false,
							10);
					clobValue
							.setString(	1,
									issueObj.getRequestXML());
					issue[5] = clobValue;

					// The descriptor is looked up again on every pass through the loop; it could
					// be created once before the loop.
					StructDescriptor structDesc = StructDescriptor
							.createDescriptor("SYSMAN.EM_PC_ISSUE_OBJ", conn);
					STRUCT structObject = new STRUCT(structDesc, conn, issue);

					structArray[i++] = structObject;

				}

				// Create an Array Descriptor Object
				ArrayDescriptor arrayDescriptorGuid = ArrayDescriptor
						.createDescriptor("SYSMAN.EM_PC_ISSUE_ARRAY", conn);

				// Create an ARRAY object using the Array Descriptor Object and
				// the object array
				issueArray = new ARRAY(arrayDescriptorGuid, conn, structArray);

			} catch (SQLException e) {
				String method = "getIssueListArray() : ";
				LOGGER.log(ILogger.Level.SEVERE, method + e.getMessage(), e);
				throw new PatchBusinessException(method, e);
			} catch (ServiceException e) {
				String method = "getIssueListArray() : ";
				LOGGER.log(ILogger.Level.SEVERE, method + e.getMessage(), e);
				throw new PatchBusinessException(method, e);
			}

			return issueArray;

		} else {

			return null;

		}

	}


	protected static ARRAY getMessageListArray(Connection conn,
			ArrayList<Message> messageList) throws PatchBusinessException {

		if (messageList != null && !messageList.isEmpty()) {
			ARRAY messageArray = null;

			// Create an object array to hold the EM_PC_MESSAGE_OBJ types
			Object[] structArray = new Object[messageList.size()];

			int i = 0;

			try {

				Iterator iter = messageList.iterator();

				while (iter.hasNext()) {

					Message messageObj = (Message) iter.next();

					Object[] msg = new Object[4];

					// MESSAGE_GUID
					msg[0] = messageObj.getMessageId();

					// MESSAGE_SEVERITY
					msg[1] = messageObj.getSeverity();

					// MESSAGE_TEXT
					msg[2] = messageObj.getText();

					PatchList patchList = messageObj.getPatchList();

					// ARRAY
					if (patchList != null) {
						List<Patch> messagePatches = patchList.getPatch();
						// The message's patches are wrapped in a map under the key "patch" so that
						// PatchUtils can turn them into PatchPlan objects.
						HashMap m = new HashMap();
						m.put("patch", messagePatches);
						ARRAY messagePatchArray = getPatchListArray(conn,
								PatchUtils.convertToPatchPlanArray(m));
						msg[3] = messagePatchArray;
					} else {
						msg[3] = null;
					}

					StructDescriptor structDesc = StructDescriptor
							.createDescriptor("SYSMAN.EM_PC_MESSAGE_OBJ", conn);
					STRUCT structObject = new STRUCT(structDesc, conn, msg);

					structArray[i++] = structObject;

				}

				// Create an Array Descriptor Object
				ArrayDescriptor arrayDescriptorGuid = ArrayDescriptor
						.createDescriptor("SYSMAN.EM_PC_MESSAGE_ARRAY", conn);

				// Create an ARRAY object using the Array Descriptor Object and
				// the object array
				messageArray = new ARRAY(arrayDescriptorGuid, conn, structArray);

			} catch (SQLException e) {
				String message = "***PATCH*** getMessageListArray: ";
				LOGGER.log(ILogger.Level.SEVERE, message + e.getMessage(), e);
				throw new PatchBusinessException(message, e);
			} catch (PatchBusinessException e) {
				// Rethrows business errors from nested patch conversion unchanged so they are not
				// wrapped twice.
				throw e;
			}

			return messageArray;

		} else {

			return null;

		}

	}

	protected static ARRAY getRequestListArray(Connection conn,
			ArrayList<ResolutionRequest> requestList)
			throws PatchBusinessException {

		if (requestList != null && !requestList.isEmpty()) {
			ARRAY messageArray = null;

			// Create an object array to hold the EM_PC_REQUEST_OBJ types
			Object[] structArray = new Object[requestList.size()];

			int i = 0;

			try {

				Iterator iter = requestList.iterator();

				while (iter.hasNext()) {

					ResolutionRequest requestObj = (ResolutionRequest) iter.next();

					Object[] req = new Object[13];

					// BACKPORT_REQUEST_ID
					req[0] = requestObj.getBackportRequestId();

					// REQUEST_ID
					req[1] = requestObj.getRequestId();

					// REQUEST_DATE
					req[2] = requestObj.getRequestDate();
					
					// REQUEST_STATUS
					req[3] = requestObj.getRequestStatus();

					// PATCH_UPI
					req[4] = requestObj.getPatchUpi();

					// PATCH_ID
					req[5] = requestObj.getPatchId();

					// PATCH_NAME
					req[6] = requestObj.getPatchName();
					
					// PLATFORM_ID
					req[7] = requestObj.getPlatformId();
					
					// RELEASE_ID
					req[8] = requestObj.getReleaseId();
					
					// PRODUCT_ID
					req[9] = requestObj.getProductId();
					
					// CLASSIFICATION_ID
					req[10] = requestObj.getClassificationId();
					
					// ABSTRACT
					req[11] = requestObj.getAbstract();
					
					// PATCH_TYPE
					req[12] = requestObj.getPatchType();
												
					StructDescriptor structDesc = StructDescriptor
							.createDescriptor("SYSMAN.EM_PC_REQUEST_OBJ", conn);
					STRUCT structObject = new STRUCT(structDesc, conn, req);

					structArray[i++] = structObject;

				}

				// Create an Array Descriptor Object
				ArrayDescriptor arrayDescriptorGuid = ArrayDescriptor
						.createDescriptor("SYSMAN.EM_PC_REQUEST_ARRAY", conn);

				// Create an ARRAY object using the Array Descriptor Object and
				// the object array
				messageArray = new ARRAY(arrayDescriptorGuid, conn, structArray);

			} catch (SQLException e) {
				String message = "***PATCH*** getMessageListArray: ";
				LOGGER.log(ILogger.Level.SEVERE, message + e.getMessage(), e);
				throw new PatchBusinessException(message, e);
			}

			return messageArray;

		} else {

			return null;

		}

	}

	/*
	 * EM_PC_PATCH_ARRAY is a simple table of EM_PC_PATCH_OBJ datatypes
	 * 
	 * We need to create an array of EM_PC_PATCH_OBJ Plus a new EM_PC_PATCH_OBJ
	 * to the array
	 */
	private static ARRAY getPatchListArray(Connection dbconnection,
			List<PatchPlan> patchList) throws PatchBusinessException {

		if (patchList != null && !patchList.isEmpty()) {
			ARRAY patchArray = null;

			// create an object array to hold the EM_PC_PATCH_OBJ types
			Object[] structArray = new Object[patchList.size()];

			int i = 0;
			STRUCT structObject = null;

			try {
				Iterator iter = patchList.iterator();

				while (iter.hasNext()) {
					PatchPlan patchObj = (PatchPlan) iter.next();

					// create a fixed size array to hold the EM_PC_PATCH_OBJ
					// values
					Object[] patch = new Object[16];
					// 1. PATCH_UPI
					patch[0] = patchObj.getPatchUpi();
					// 2. PATCH_ID
					patch[1] = patchObj.getPatchId();
					// 3. PATCH_NAME
					patch[2] = patchObj.getPatchName();
					// 4. TARGET_GUID
					patch[3] = patchObj.getTargetGuid();
					// 5. ABSTRACT
					patch[4] = patchObj.getAbstract();
					// 6. PLATFORM_ID
					patch[5] = patchObj.getPlatformId();
					// 7. PRODUCT_ID
					patch[6] = patchObj.getProductId();
					// 8. RELEASE_ID
					patch[7] = patchObj.getReleaseId();
					// 9. LANGUAGE_ID
					patch[8] = patchObj.getLanguageId();
					// 10. CLASSIFICATION_ID
					patch[9] = (patchObj.getClassificationId());
					// 11. PATCH_TYPE
					patch[10] = patchObj.getPatchType();
					// 12. PATCH_FLAG
					patch[11] = patchObj.getPatchFlag();
					// 13. ADDED_FROM_FLAG
					patch[12] = patchObj.getAddedFromFlag() != null ? patchObj
							.getAddedFromFlag().getDbId() : null;
					// 14. MOLECULE_PATCH_ID
					patch[13] = patchObj.getMoleculePatchId();
					// 15. MOLECULE_PATCH_ABSTRACT
					patch[14] = patchObj.getMoleculePatchAbstract();
					// 16. INSTALL_STEP
					patch[15] = patchObj.getInstallStep();

					StructDescriptor structDesc = StructDescriptor
							.createDescriptor("SYSMAN.EM_PC_PATCH_OBJ",
									dbconnection);
					structObject = new STRUCT(structDesc, dbconnection, patch);

					structArray[i++] = structObject;
				}

				// Create an Array Descriptor Object
				ArrayDescriptor arrayDescriptor = ArrayDescriptor
						.createDescriptor("SYSMAN.EM_PC_PATCH_ARRAY",
								dbconnection);

				// Create an ARRAY Object using the Array Descriptor Object and
				// the Object Array
				patchArray = new ARRAY(arrayDescriptor, dbconnection,
						structArray);
			} catch (SQLException e) {
				String message = "***PATCH*** getPatchListArray: ";
				LOGGER.log(ILogger.Level.SEVERE, message + e.getMessage(), e);
				throw new PatchBusinessException(message, e);
			}

			return patchArray;
		} else {
			return null;
		}

	}

	/*
	 * EM_PC_SOFTWARE_ARRAY is a simple table of EM_PC_SOFTWARE_OBJ datatypes
	 * 
	 * We need to create an array of EM_PC_SOFTWARE_OBJ Plus a new EM_PC_SOFTWARE_OBJ
	 * to the array
	 */
	private static ARRAY getSoftwareListArray(Connection dbconnection,
			List<PlanSoftware> softwareList) throws PatchBusinessException {

		if (softwareList != null && !softwareList.isEmpty()) {
			ARRAY softwareArray = null;

			// create an object array to hold the EM_PC_SOFTWARE_OBJ types
			Object[] structArray = new Object[softwareList.size()];

			int i = 0;
			STRUCT structObject = null;

			try {
				Iterator iter = softwareList.iterator();

				while (iter.hasNext()) {
					PlanSoftware softwareObj = (PlanSoftware) iter.next();

					// create a fixed size array to hold the EM_PC_SOFTWARE_OBJ
					// values
					Object[] software = new Object[9];
					// 1. SW_ID
					software[0] = softwareObj.getSWId();
					// 2. SW_NAME
					software[1] = softwareObj.getSWName();
					// 3. SW_TYPE
					software[2] = softwareObj.getSWType();
					// 4. INSTALL_STEP
					software[3] = softwareObj.getInstallStep();
					// 5. INSTALL_TYPE
					software[4] = softwareObj.getInstallType();					
					// 6. PATCH_UPI
					software[5] = softwareObj.getPatchUpi();					
					// 7. PLATFORM_ID
					software[6] = softwareObj.getPlatformId();
					// 8. RELEASE_ID
					software[7] = softwareObj.getReleaseId();
					// 9. ABSTRACT
					software[8] = softwareObj.getAbstract();

					StructDescriptor structDesc = StructDescriptor
							.createDescriptor("SYSMAN.EM_PC_SOFTWARE_OBJ",
									dbconnection);
					structObject = new STRUCT(structDesc, dbconnection, software);

					structArray[i++] = structObject;
				}

				// Create an Array Descriptor Object
				ArrayDescriptor arrayDescriptorGuid = ArrayDescriptor
						.createDescriptor("SYSMAN.EM_PC_SOFTWARE_ARRAY",
								dbconnection);

				// Create an ARRAY Object using the Array Descriptor Object and
				// the Object Array
				softwareArray = new ARRAY(arrayDescriptorGuid, dbconnection,
						structArray);
			} catch (SQLException e) {
				String message = "***PATCH*** getSoftwareListArray: ";
				LOGGER.log(ILogger.Level.SEVERE, message + e.getMessage(), e);
				throw new PatchBusinessException(message, e);
			}

			return softwareArray;
		} else {
			return null;
		}

	}

	@SuppressWarnings({"rawtypes"})
    protected ArrayList<String> queryPlanTargets(final String sql, String planGuid)
			throws PatchBusinessException {

		ArrayList<String> targetList = new ArrayList<String>();

		EntityManager emconn = getConnection();

		try {

			Query query = SQLQueryUtils.getQuery(emconn, sql);

			query.setParameter(1, planGuid);

			List results = query.getResultList();

			Iterator it = results.iterator();

			while (it.hasNext()) {
				String target = (String) it.next();

				targetList.add(target);
			}
		} catch (Exception e) {
			String message = "***PATCH*** queryPlanTargets: ";
			LOGGER.log(ILogger.Level.SEVERE, message + e.getMessage(), e);
			throw new PatchBusinessException(message, e);

		}

		finally {

			if (emconn != null) {
				emconn.close();
			}

		}

		return targetList;
	}	
}

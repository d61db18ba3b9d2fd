package oracle.sysman.emmos.mos.patch.da;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import oracle.jdbc.OraclePreparedStatement;
import oracle.jdbc.OracleResultSet;
import oracle.mos.fwk.foundation.Maf;
import oracle.mos.fwk.foundation.logging.ILogger;
import oracle.mos.patch.dao.PlanDaoCommon;
import oracle.mos.patch.exception.PatchBusinessException;
import oracle.mos.patch.model.entities.enums.PatchInclusionReason;
import oracle.mos.patch.model.entities.enums.PlanAction;
import oracle.mos.patch.model.entities.enums.PlanReturnCode;
import oracle.mos.patch.model.entities.enums.PlanType;
import oracle.mos.patch.model.entities.plans.CreatePlanContext;
import oracle.mos.patch.model.entities.plans.EditPlanContext;
import oracle.mos.patch.model.entities.plans.ImpactedTargets;
import oracle.mos.patch.model.entities.plans.PatchPlan;
import oracle.mos.patch.model.entities.plans.PlanContext;
import oracle.mos.patch.model.entities.plans.PlanResult;
import oracle.mos.patch.sql.PatchSQL;
import oracle.sql.ARRAY;
import oracle.sysman.csp.view.session.UserInfo;
import oracle.sysman.emInternalSDK.core.mos.model.MOSException;
import oracle.sysman.emInternalSDK.core.patch.common.DeploymentOption;
import oracle.sysman.emInternalSDK.core.patch.common.Option;
import oracle.sysman.emInternalSDK.core.patch.common.Target;
import oracle.sysman.emInternalSDK.core.patch.deploy.PlanDeployer;
import oracle.sysman.emInternalSDK.core.patch.deploy.PlanDeployerManager;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.mos.patchauto.model.context.EmCreatePlanContext;
import oracle.sysman.mos.patchauto.model.results.EmPlanResult;
import oracle.sysman.mos.patchauto.util.ConnectionUtils;
import oracle.sysman.mos.patchauto.util.PlanUtils;

/**
 * Plan DAO that creates patch plans directly or by cloning an existing plan, and maps the plan
 * result codes to MOSException messages for callers.
 */
public class EmPlanDao extends PlanDaoCommon {

	private static final ILogger LOGGER = Maf.getLogger(EmPlanDao.class);

	
	/**
	 * Wraps the createPlan() method in order to accept Map<Target, List<Patch>>
	 * as argument and returns the planGuid when successfully created else
	 * throws the exception
	 * 
	 * @param planName
	 *            - Name of the plan
	 * @param target2PatchMap
	 *            - Map<Target, List<Patch>> to be added to the created patch
	 *            plan
	 * @return planGuid - plan guid of the newly created patch plan
	 * @throws MOSException
	 */
	public String createPatchPlan(String planName, Map<Target, List<oracle.sysman.emInternalSDK.core.patch.common.Patch>> target2PatchMap) throws MOSException {
		// Warnings are ignored here, so only invalid patches are named in the error. A partial or
		// failed create with no invalid patches falls through to the generic message that follows.
		try {
			// Set the CreatePlanContext and set the Patches to it
			EmCreatePlanContext context = new EmCreatePlanContext();
			context.setPlanName(planName);
			context.setPlanType(PlanType.PATCH);
			context.setIncludedFrom(PatchInclusionReason.ADD_FROM_SEARCH);
			context.setImpactedTargetsResponse(oracle.sysman.emInternalSDK.core.patch.common.Target.ImpactedTargetsResponseValue.IMPACT_ADD_TO_PLAN, null);
			context.setIgnoreWarnings(true);
			ArrayList<PatchPlan> patches = convertToPatchPlanAsInputToCreatePlan(target2PatchMap);
			context.setPatchList(patches);
			PlanResult planResult = createPlan(context);
			if (!PlanReturnCode.SUCCESS.equals(planResult.getReturnCode())) {
				if (PlanReturnCode.ALREADY_EXISTS.equals(planResult.getReturnCode())) {
					String errorMsg = "Error: Plan Name already exists. Enter another name.";
					throw new MOSException(errorMsg, errorMsg);
				} else if (PlanReturnCode.SUCCESS_PARTIAL_CREATE.equals(planResult.getReturnCode()) || PlanReturnCode.PLAN_NOT_CREATED.equals(planResult.getReturnCode())) {
					List<PatchPlan> invalidPatches = planResult.getInvalidPatches();
					if (invalidPatches != null && !invalidPatches.isEmpty()) {
						String invalidpatcheserrorMsg = "";
						String errorMsg = "Error: Unable to create the patch plan as there are invalid patch and target entries found. ";
						if (invalidPatches != null) {
							for (PatchPlan patchplan : invalidPatches) {
								invalidpatcheserrorMsg = invalidpatcheserrorMsg + patchplan.getPatchId() + " ";
							}
							errorMsg = errorMsg + "Invalid Patches : " + invalidpatcheserrorMsg;
						}
						throw new MOSException(errorMsg, errorMsg);
					}
				}
				// Every non-success code without listed invalid patches ends here, with the
				// message from the plan result.
				String errorMsg = "Unable to create a new patch plan using the name \"" + planName + "\" : " + planResult.getMessage();
				throw new MOSException(errorMsg, errorMsg);
			} else {
				return planResult.getPlanId();
			}
		} catch (PatchBusinessException e) {
			String message = "***PATCH*** createPatchPlan: ";
			LOGGER.log(ILogger.Level.SEVERE, message + e.getMessage(), e);
			throw new MOSException(message, e.getMessage(), e);
		}
	}

	/**
	 * The connection passed in is closed by the private createPlanFromTemplate on every path. So
	 * the retry for impacted targets calls the public overload, which opens a new repository
	 * connection. Returns null when the result is neither success nor an error with listed invalid
	 * or warning patches.
	 */
	public String createPatchPlanFromTemplate(Connection conn, String existingPlanGUID, String newPlanName, List<String> targetGUIDs) throws MOSException {
		try {
			PlanResult planResult = new PlanResult();

			EmCreatePlanContext planContext = new EmCreatePlanContext();
			planContext.setExistingPlanId(existingPlanGUID);
			planContext.setPlanName(newPlanName);
			planContext.setPlanType(PlanType.PATCH);
			planContext.setTargetList(targetGUIDs);
			planContext.setIgnoreWarnings(false);
			planContext.setIncludedFrom(PatchInclusionReason.ADD_FROM_TEMPLATE);
			planResult = createPlanFromTemplate(conn, planContext);
			// Plan name already taken
			if (PlanReturnCode.ALREADY_EXISTS.equals(planResult.getReturnCode())) {
				String errorMsg = "Error: Plan Name already exists. Enter another name.";
				throw new MOSException(errorMsg, errorMsg);
			} else if (PlanReturnCode.SUCCESS.equals(planResult.getReturnCode())) {
				return planResult.getPlanId();
			} else if (PlanReturnCode.HAS_IMPACTED_TARGETS.equals(planResult.getReturnCode())) {
				planContext.setImpactedTargetsResponse(oracle.sysman.emInternalSDK.core.patch.common.Target.ImpactedTargetsResponseValue.IMPACT_ADD_TO_PLAN, null);
				// The first call has already closed conn, so this retry must not reuse it.
				planResult = createPlanFromTemplate(planContext);

				if (PlanReturnCode.SUCCESS.equals(planResult.getReturnCode())) {
					return planResult.getPlanId();
				}
			}
			if (PlanReturnCode.SUCCESS_PARTIAL_CREATE.equals(planResult.getReturnCode()) || PlanReturnCode.PLAN_NOT_CREATED.equals(planResult.getReturnCode())) {
				List<PatchPlan> invalidPatches = planResult.getInvalidPatches();
				List<PatchPlan> warningPatches = planResult.getWarningPatches();
				if (!planContext.getIgnoreWarnings() && ((invalidPatches != null && !invalidPatches.isEmpty()) || (warningPatches != null && !warningPatches.isEmpty()))) {
					String invalidpatcheserrorMsg = "";
					String warningpatcheserrorMsg = "";
					String errorMsg = "Error: Plan Contains the following ";
					if (invalidPatches != null) {
						for (PatchPlan patchplan : invalidPatches) {
							invalidpatcheserrorMsg = invalidpatcheserrorMsg + patchplan.getPatchId() + " ";
						}
						errorMsg = errorMsg + "Invalid Patches : " + invalidpatcheserrorMsg;
					}
					if (warningPatches != null) {
						for (PatchPlan patchplan : warningPatches) {
							warningpatcheserrorMsg = warningpatcheserrorMsg + patchplan.getPatchId() + " ";
						}
						errorMsg = errorMsg + "Warning Patches : " + warningpatcheserrorMsg;
					}
					throw new MOSException(errorMsg, errorMsg);
				}
			}
			// Reached when the retry does not succeed, or when the create fails without invalid or
			// warning patches to report.
			return null;
		} catch (PatchBusinessException e) {
			String message = "***PATCH*** createPlanFromTemplate: ";
			LOGGER.log(ILogger.Level.SEVERE, message + e.getMessage(), e);
			throw new MOSException(message, e.getMessage(), e);
		}
	}

	/**
	 * Opens a repository connection and creates a plan from a template.
	 * 
	 * @param context
	 *            -- Object of CreatePlanContext
	 * @return PlanResult
	 * @throws PatchBusinessException
	 */
	public PlanResult createPlanFromTemplate(CreatePlanContext context) throws PatchBusinessException {
		Connection conn = null;
		try {
			conn = ConnectionUtils.getRepositoryConnection();
			return createPlanFromTemplate(conn, context);
		} catch (Exception e) {
			String message = "***PATCH*** createPlanFromTemplate: ";
			LOGGER.log(ILogger.Level.SEVERE, message + e.getMessage(), e);
			throw new PatchBusinessException(message, e);
		} finally {
			JDBCUtil.close(conn, null);
		}
	}

	/**
	 * Creates a plan cloned from an existing plan. The given connection is
	 * closed when done.
	 * 
	 * @param context
	 *            plan context.
	 * @return result of clone operation.
	 * @throws PatchBusinessException
	 *             thrown if an error occurs.
	 */
	private PlanResult createPlanFromTemplate(Connection conn, CreatePlanContext context) throws PatchBusinessException {

		EmPlanResult planResult = new EmPlanResult();
		// Stays PLAN_NOT_CREATED unless impacted targets are found or the database call returns a
		// code.
		planResult.setReturnCode(PlanReturnCode.PLAN_NOT_CREATED);
		EmCreatePlanContext createPlanContext = null;

		// Only an EmCreatePlanContext is supported here
		if (context instanceof EmCreatePlanContext) {
			createPlanContext = (EmCreatePlanContext) context;
		} else {
			// A context of the wrong type is logged and returned as PLAN_NOT_CREATED, not thrown.
			// In that case the connection is not closed here.
			Exception e = new Exception("Wrong Paraemther");
			String message = "The type of this paramether '" + context + "' must be EmCreatePlanContext.";
			LOGGER.log(ILogger.Level.SEVERE, message, e);
			return planResult;
		}
		long start = System.currentTimeMillis();

		CallableStatement cstmt = null;

		try {
			String userName = ConnectionUtils.getCurrentUser();
			UserInfo user = new UserInfo();
			user.setUsername(userName);

			String existingTemplateGuid = createPlanContext.getExistingPlanId();
			String planName = createPlanContext.getPlanName();
			PlanType planType = createPlanContext.getPlanType();
			boolean isDeployable = false;

			PlanAction requiredPriv = PlanAction.CREATE_PLAN;
			// A non-null status is the refusal message, which is passed back with NO_PRIV.
			String privStatus = canPerformAction(requiredPriv, null);
			if (privStatus != null) {
				planResult.setReturnCode(PlanReturnCode.NO_PRIV);
				planResult.setMessage(privStatus);
				return planResult;
			}

			// Checked before any patch work, so a duplicate name costs no deployability check.
			Boolean uniquePlanName = isPlanNameUnique(conn, planName, null);
			if (!uniquePlanName) {
				planResult.setReturnCode(PlanReturnCode.ALREADY_EXISTS);
				planResult.setIsUnique(Boolean.FALSE);
				return planResult;
			}

			ArrayList<PatchPlan> validPatchList = new ArrayList<PatchPlan>();
			ArrayList<PatchPlan> invalidPatchList = new ArrayList<PatchPlan>();
			ArrayList<PatchPlan> warningPatchList = new ArrayList<PatchPlan>();

			List<PatchPlan> patchesList = context.getPatchList();
			// With no patches in the context, the source plan's patches are used, so the clone
			// copies them.
			if (patchesList == null || patchesList.isEmpty()) {
				patchesList = querySourcePlanPatches(conn, existingTemplateGuid, planType);
			}
			createPlanContext.setPatchList(patchesList);

			isDeployable = checkDeployability(createPlanContext, validPatchList, invalidPatchList, warningPatchList, new ArrayList<ImpactedTargets>(), true);

			oracle.sysman.emInternalSDK.core.patch.deploy.PlanDeployer planDeplObj = (oracle.sysman.emInternalSDK.core.patch.deploy.PlanDeployer) createPlanContext.getPlanDepl();
			List<oracle.sysman.emInternalSDK.core.patch.common.Target> impactedTargets = createPlanContext.getImpactedTargets();
			Target.ImpactedTargetsResponseValue impactedTargetResponse = createPlanContext.getImpactedTargetsResponse();

			// Marks success even when no valid patch exists. The block below can then report
			// HAS_IMPACTED_TARGETS, so the caller can retry with an answer about the impacted
			// targets.
			if (!impactedTargets.isEmpty()) {
				planResult.setReturnCode(PlanReturnCode.SUCCESS);
			}

			if (!validPatchList.isEmpty()) {

				String newPlanGuid = null;
				String sql = "-- MOS:Patch\n" + "begin "
						+ "? := em_pc_plan.create_from_plan( "
						+ "p_existing_plan_guid => ?, "
						+ "p_plan_name => ?, "
						+ "p_plan_type => ?, "
						+ "p_user_id => ?, "
						+ "p_user_name => ?, "
						+ "p_patch_list => ?, "
						+ "p_is_deployable => ?, "
						+ "p_new_plan_guid => ?); "
						+ "end;";
				// Bind positions follow the placeholders in order: 1 is the function result, 2 to
				// 8 are inputs and 9 is the new plan guid.
				cstmt = conn.prepareCall(sql);
				cstmt.registerOutParameter(1, Types.NUMERIC);
				cstmt.setString(2, existingTemplateGuid);
				cstmt.setString(3, planName);
				cstmt.setString(4, planType.toString());
				cstmt.setString(5, userName);
				// p_user_name is bound as a typed NULL when there is no user. p_user_id at
				// position 5 is always bound with setString.
				if (userName != null) {
					cstmt.setString(6, userName);
				} else {
					cstmt.setNull(6, Types.VARCHAR);
				}
				setPatchList(conn, cstmt, 7, validPatchList);
				cstmt.setInt(8, isDeployable ? 1 : 0);
				cstmt.registerOutParameter(9, Types.VARCHAR);
				cstmt.execute();
				// The commit happens before the deployer setup below. If that setup fails, the
				// committed plan is kept.
				conn.commit();

				newPlanGuid = cstmt.getString(9);

				// The code returned by the database replaces the SUCCESS set from impacted
				// targets.
				planResult.setReturnCode(PlanReturnCode.fromInt(cstmt.getInt(1)));
				planResult.setPlanId(newPlanGuid);
				planResult.setPlanName(planName);
			}

			// Impacted targets take precedence over invalid or warning patches when success is
			// reported.
			if (planResult != null && planResult.getReturnCode() == PlanReturnCode.SUCCESS) {
				if (!impactedTargets.isEmpty()) {
					planResult.setReturnCode(PlanReturnCode.HAS_IMPACTED_TARGETS);
					planResult.setImpactedTargets(impactedTargets);
					planResult.setImpactedTargetResponse(impactedTargetResponse);
				} else if (!invalidPatchList.isEmpty() || !warningPatchList.isEmpty()) {
					planResult.setReturnCode(PlanReturnCode.SUCCESS_PARTIAL_CREATE);
				}
			}

			if (!invalidPatchList.isEmpty()) {
				planResult.setInvalidPatches(invalidPatchList);
			}
			if (!warningPatchList.isEmpty()) {
				planResult.setWarningPatches(warningPatchList);
			}

			// For example, 3 valid, 1 invalid and 2 warning patches give a total of 6 with 3
			// valid.
			planResult.setTotalPatches(validPatchList.size() + invalidPatchList.size() + warningPatchList.size());
			planResult.setValidPatches(validPatchList.size());

			// A plan that is not deployable returns here with no deployer setup and no timing log.
			// The finally block still closes the connection.
			if (!isDeployable) {
				return planResult;
			}
			String newPlanGuid = planResult.getPlanId();
			if ((newPlanGuid != null) && (!newPlanGuid.isEmpty())) {
				try {
					Map<oracle.sysman.emInternalSDK.core.patch.common.Target, List<oracle.sysman.emInternalSDK.core.patch.common.Patch>> newTargetToPatch = getTargetPatchMap(conn, validPatchList);
					oracle.sysman.emInternalSDK.core.patch.deploy.PlanDeployerManager.createPlanDeployerFromTemplate(conn, existingTemplateGuid, newPlanGuid, newTargetToPatch, planDeplObj);
					saveHierarchicalPatch(conn, newPlanGuid, newTargetToPatch);
					addDeploymentOptions(planDeplObj, newPlanGuid);
				} catch (Exception e) {
					String message = "***PATCH*** createPlanFromTemplate: ";
					LOGGER.log(ILogger.Level.SEVERE, message + e.getMessage(), e);
				}
			}
		} catch (Exception e) {
			String message = "***PATCH*** createPlanFromTemplate: ";
			LOGGER.log(ILogger.Level.SEVERE, message + e.getMessage(), e);
			throw new PatchBusinessException(message, e);
		} finally {
			// This closes the caller's connection too, as the method comment states.
			JDBCUtil.close(conn, cstmt);
		}

		long elapsedTimeMillis = System.currentTimeMillis() - start;
		// For example, 1500 ms is logged as 1.5 seconds.
		String timeTaken = "Time taken by createPlanFromTemplate: " + (float) elapsedTimeMillis / 1000F + " seconds.";
		LOGGER.info(timeTaken);
		return planResult;
	}

	/**
	 * Adds the plan deployer's deployment options as UI deployment options of
	 * the new plan.
	 */
	public void addDeploymentOptions(PlanDeployer pd, String newPlanGuid) {
		// Failures are logged and swallowed, so the plan stays usable without the UI options.
		try {
			DeploymentOption deplOpts = pd.getDeploymentOptions();
			oracle.sysman.mos.patchauto.util.PlanUtils planUtil = new oracle.sysman.mos.patchauto.util.PlanUtils();
			Map<String, Option> uiOptionMap = new HashMap<String, Option>();
			planUtil.addUIDeploymentOptions(newPlanGuid, deplOpts, uiOptionMap);
		} catch (Exception e) {
			String message = "***PATCH*** Adding UI Deployment Options: ";
			LOGGER.log(ILogger.Level.SEVERE, message + e.getMessage(), e);
		}
	}

	/**
	 * Return true if the plan name is unique among the plans of the same
	 * creator
	 * 
	 * @throws PatchBusinessException
	 */
	public Boolean isPlanNameUnique(Connection conn, String planName, String planGuid) throws PatchBusinessException {
		// Name comparison ignores case and only covers plans of the same creator. rownum = 1 stops
		// at the first clash.
		OraclePreparedStatement ps = null;
		OracleResultSet rs = null;
		String userName = ConnectionUtils.getCurrentUser();
		UserInfo user = new UserInfo();
		user.setUsername(userName);

		try {
			// With no plan guid, the creator is the current user. With a guid, it is an edit: the
			// creator is taken from that plan, and the plan itself is excluded so it can keep its
			// own name.
			boolean createPlan = planGuid == null;
			String sql = createPlan ? "-- MOS:Patch\n" + "with created_by as ( select ? as created_by from dual ) " + "select c.created_by from em_pc_plans p, created_by c "
					+ "where p.created_by = c.created_by and " + "lower(name) = lower(?) and rownum = 1"
					: "-- MOS:Patch\n" +
							"with created_by as ( select created_by, plan_guid from em_pc_plans pp where plan_guid = hextoraw(?) ) "
							+ "select c.created_by from em_pc_plans p, created_by c " + "where p.plan_guid <> c.plan_guid and p.created_by = c.created_by "
							+ "and lower(name) = lower(?) and rownum = 1";
			ps = (OraclePreparedStatement) conn.prepareStatement(sql);
			// In edit mode, the guid is bound through hextoraw, so it must be a hex string.
			ps.setString(1, createPlan ? user.getUsername() : planGuid);

			ps.setString(2, planName);

			rs = (OracleResultSet) ps.executeQuery();
			if (rs.next()) {
				return false;
			}
		} catch (Exception e) {
			String message = "***PATCH*** isPlanNameUnique: ";
			LOGGER.log(ILogger.Level.SEVERE, message + e.getMessage(), e);
			throw new PatchBusinessException(message, e);
		} finally {
			JDBCUtil.close(ps, rs);
		}
		return true;
	}

	/**
	 * Binds the patch list as an array parameter of the statement, or SQL NULL
	 * when no array could be built
	 * 
	 * @throws PatchBusinessException
	 */
	private void setPatchList(Connection conn, CallableStatement cstmt, int index, List<PatchPlan> patchList) throws PatchBusinessException {

		// A null array is bound as a typed NULL of SYSMAN.EM_PC_PATCH_ARRAY, because the procedure
		// parameter needs the SQL type name.
		ARRAY patchArray = getPatchListArray(conn, patchList);

		try {
			if (patchArray != null) {
				cstmt.setArray(index, patchArray);
			} else {
				cstmt.setNull(index, Types.ARRAY, "SYSMAN.EM_PC_PATCH_ARRAY");
			}
		} catch (SQLException e) {
			String message = "***PATCH*** setPatchList: ";
			LOGGER.log(ILogger.Level.SEVERE, message + e.getMessage(), e);
			throw new PatchBusinessException(message, e);
		}
	}

	/**
	 * Adds the patches of the context's PatchList to validPatchList. A patch
	 * that names a target is added once for that target; a patch without a
	 * target is cloned for each target of the context's TargetList, or of the
	 * plan when the context has no TargetList.
	 */
	private void populateValidPatchListWithPatchListInContext(Object context, ArrayList<PatchPlan> validPatchList, boolean createPlan) throws PatchBusinessException {

		CreatePlanContext createPlanContext = new CreatePlanContext();
		EditPlanContext editPlanContext = new EditPlanContext();

		if (createPlan) {
			// Only the matching context is cast. The other stays a new empty instance, so for a
			// create the plan guid read below comes from that empty EditPlanContext.
			createPlanContext = (CreatePlanContext) context;
		} else {
			editPlanContext = (EditPlanContext) context;
		}

		// Use plan guid from editPlanContext
		String planGuid = editPlanContext.getPlanId();
		// Cast the input parameter to PlanContext
		PlanContext planContext = (PlanContext) context;

		// A null or empty patch list adds nothing to validPatchList.
		List<PatchPlan> patchList = (planContext.getPatchList() != null && planContext.getPatchList().size() > 0) ? planContext.getPatchList() : new ArrayList<PatchPlan>();

		// Get the list of target guids from the context object targetList
		List<String> allTargets = planContext.getTargetList();

		// Populate the validPatchObjs with each element in patchList for each
		// target
		Iterator<PatchPlan> iterPatch = patchList.iterator();
		while (iterPatch.hasNext()) {

			PatchPlan patchObj = iterPatch.next();
			List<String> targetList = new ArrayList<String>();

			String targetGuid = patchObj.getTargetGuid();
			boolean bAddPatchToAllTargets = (targetGuid == null);
			// populate the targetList with patchObj's target list if any
			// else populate it with all targets in a plan
			if (bAddPatchToAllTargets) {
				// The plan targets are queried at most once and reused for every later patch
				// without a target.
				if (allTargets == null) {
					getPatchSQL();
					String sql = PatchSQL.PLAN_ALL_TARGETS;
					allTargets = queryPlanTargets(sql, planGuid);
				}
				targetList = allTargets;
			} else {
				// A patch with a target is added once, as the same object, not a copy.
				targetList.add(targetGuid);
			}

			Iterator<String> iterTarget = targetList.iterator();
			while (iterTarget.hasNext()) {
				targetGuid = iterTarget.next();
				if (bAddPatchToAllTargets) {
					// Each target gets its own clone. Reusing one object would leave every entry
					// with the last target guid.
					patchObj = (PatchPlan) patchObj.clone();
					patchObj.setTargetGuid(targetGuid);
				}
				validPatchList.add(patchObj);
			}
		}
	}

	/**
	 * Set the plan Deployer object to the create or edit plan context
	 * 
	 * @param context
	 * @param planDepl
	 */
	private void setPlanDeployerToContext(Object context, PlanDeployer planDepl, boolean createPlan) {
		// The context must be EmCreatePlanContext when createPlan is true, else EditPlanContext.
		// Any other type fails the cast.
		EmCreatePlanContext emCreatePlanContext = null;
		EditPlanContext emEditPlanContext = null;
		if (createPlan) {
			emCreatePlanContext = (EmCreatePlanContext) context;
			emCreatePlanContext.setPlanDepl(planDepl);
		} else {
			emEditPlanContext = (EditPlanContext) context;
			emEditPlanContext.setPlanDepl(planDepl);
		}
	}

	/**
	 * Accepts an EmCreatePlanContext or a plain CreatePlanContext, and always delegates in create
	 * mode (true).
	 */
	public boolean checkDeployability(Object context, ArrayList<PatchPlan> validPatchList, ArrayList<PatchPlan> invalidPatchList, ArrayList<PatchPlan> warningPatchList,
			ArrayList<ImpactedTargets> impactedTargets) throws PatchBusinessException {
		EmCreatePlanContext emCreateContext = null;
		if (context instanceof EmCreatePlanContext) {
			emCreateContext = (EmCreatePlanContext) context;
		} else {
			// wrap a plain CreatePlanContext before delegating
			emCreateContext = new EmCreatePlanContext((CreatePlanContext) context, new ArrayList(), Target.ImpactedTargetsResponseValue.IMPACT_NOT_SHOWN);
		}
		return checkDeployability(emCreateContext, validPatchList, invalidPatchList, warningPatchList, impactedTargets, true);
	}

}

package oracle.sysman.emmos.mos.patch.da;

import java.io.InputStream;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import oracle.jdbc.OraclePreparedStatement;
import oracle.jdbc.OracleResultSet;
import oracle.mos.fwk.foundation.Maf;
import oracle.mos.fwk.foundation.logging.ILogger;
import oracle.mos.patch.dao.PlanDaoCommon;
import oracle.mos.patch.exception.PatchBusinessException;
import oracle.mos.patch.model.entities.enums.PlanReturnCode;
import oracle.mos.patch.model.entities.plans.CreatePlanContext;
import oracle.mos.patch.model.entities.plans.ImpactedTargets;
import oracle.mos.patch.model.entities.plans.PatchPlan;
import oracle.mos.patch.model.entities.plans.PlanResult;
import oracle.sysman.emInternalSDK.core.patch.DeplContext;
import oracle.sysman.emInternalSDK.core.patch.PatchHelperFactory;
import oracle.sysman.emInternalSDK.core.patch.common.Option;
import oracle.sysman.emInternalSDK.core.patch.common.PCHelper;
import oracle.sysman.emInternalSDK.core.patch.common.SystemPatchDeploy;
import oracle.sysman.emInternalSDK.core.patch.common.Target;
import oracle.sysman.emInternalSDK.core.patch.deploy.PlanDeployActions;
import oracle.sysman.emInternalSDK.core.patch.deploy.PlanDeployer;
import oracle.sysman.emInternalSDK.core.patch.deploy.PlanDeployerManager;
import oracle.sysman.emInternalSDK.core.patch.exception.InvalidDataException;
import oracle.sysman.emInternalSDK.core.patch.swlib.OPlanStepsStoreHelper;
import oracle.sysman.emInternalSDK.core.patch.util.Node;
import oracle.sysman.emInternalSDK.core.patch.util.PCUtilities;
import oracle.sysman.emInternalSDK.core.patch.util.SystemPlanUtil;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.swlib.URN;
import oracle.sysman.emSDK.swlib.context.ProvisioningRequest;
import oracle.sysman.mos.patchauto.model.context.EmCreatePlanContext;
import oracle.sysman.mos.patchauto.model.results.EmPlanResult;
import oracle.sysman.mos.patchauto.util.ConnectionUtils;

import org.apache.commons.io.IOUtils;

public class EmPlanDao extends PlanDaoCommon {

    private static final ILogger LOGGER = Maf.getLogger(EmPlanDao.class);
 	private boolean bBackgroundRequest = false;

    // Returns the plan deployer's estimate of the number of targets to be
    // analyzed at a time, or 0 when the plan is not deployable.
    public int getTargetAnalysisEstimate(Connection conn, String planGuid)
                                                                 throws PatchBusinessException {
        OraclePreparedStatement ps = null;
        OracleResultSet rs = null;
        int targetAnalysisEstimate = 0;
        boolean isDeployable = false;
        try {
            // Called for its side effect alone; the returned value is discarded.
            getPatchSQL();
            ps =
 (OraclePreparedStatement)conn.prepareStatement("-- MOS:Patch\n" + 
                                                "select plan_type, plan_status, is_deployable from em_pc_plans " + 
                                                "where plan_guid = hextoraw(?)");
            ps.setString(1, planGuid);
            rs = (OracleResultSet)ps.executeQuery();
            if (rs.next()) {
                // Only the third column is read; plan_type and plan_status are fetched but unused.
                // Any value other than 1, including a null that getInt turns into 0, counts as not
                // deployable.
                isDeployable = rs.getInt(3) == 1 ? true : false;
            }
            rs.close();
            ps.close();
        } catch (SQLException e) {

        } finally {
            // The explicit close calls above are repeated here on the finally path. Both statement
            // and result set must tolerate a second close, or a null when prepareStatement itself
            // threw.
            JDBCUtil.close(ps, rs);
        }
        if (!isDeployable) {
            return targetAnalysisEstimate;
        }
        try {
            Map<oracle.sysman.emInternalSDK.core.patch.common.Target, List<oracle.sysman.emInternalSDK.core.patch.common.Patch>> existingTargetToPatch =
                getExistingTargetPatchMap(conn, planGuid);
            PlanDeployer pd =
                PlanDeployerManager.getPlanDeployer(conn, planGuid, existingTargetToPatch);
            targetAnalysisEstimate = pd.getTargetAnalysisEstimate();
            return targetAnalysisEstimate;
        } catch (Exception e) {
            String methodName = "getTargetAnalysisEstimate : " + e.getMessage();
            throw new PatchBusinessException(e.getMessage());
        }
    }

    // For the passed plan guid, this returns the execution instance url of 
    // the most recent execution if any.
    public String getExecutionInstanceURL(Connection conn,
                                          String planGuid) throws PatchBusinessException {
        OraclePreparedStatement ps = null;
        OracleResultSet rs = null;
        try {
            ps =
 (OraclePreparedStatement)conn.prepareStatement("select em_intsdk_patch_central.get_execution_url(HEXTORAW(?)) from dual");
            ps.setString(1, planGuid);
            rs = (OracleResultSet)ps.executeQuery();

            if (rs.next()) {
                return rs.getString(1);
            } else {
                return null;
            }

        } catch (SQLException e) {
            throw new PatchBusinessException(e.getMessage(), e);
        } finally {
            JDBCUtil.close(ps, rs);
        }
    }
    
    public PlanDeployActions canDoSwitchBack(Connection conn,
                                             PlanDeployer pd) throws PatchBusinessException {
        try{
            String userName = EMSecurityContext.getSecurityContext().getEMUser();
            // The current user is fetched before the null check, so a missing security context
            // fails even when pd is null. For a null deployer the result is null, not an
            // exception.
            if(pd == null){
                return null;
            }
            return pd.canDoRevert(conn, userName);
        }
        catch(Exception e){
            String methodName = "canDoSwitchBack : " + e.getMessage();
           throw new PatchBusinessException(e.getMessage());
        }
    }
    
    public boolean isBackgroundMode(){
        return bBackgroundRequest;
    }

    public URN getComponentURN(String name) throws PatchBusinessException {

        Connection conn = null;
        URN entityURN = null;
        try {
            conn = ConnectionUtils.getRepositoryConnection();
            DeplContext dContext = new DeplContext(conn, ConnectionUtils.getCurrentUser());
            // The deployment context is set before the store helper is used, so the lookup runs
            // with this connection and the current user.
            ProvisioningRequest.setContext(dContext);
            OPlanStepsStoreHelper storeHelper = PatchHelperFactory.getOPlanStepsStoreHelper();
            entityURN = storeHelper.getOPlanStepsComponentURN(conn, name);
        } catch (Exception e) {
            String message = "***PATCH*** getComponentURN: ";
            throw new PatchBusinessException(message, e);
        } finally {
            JDBCUtil.close(conn);
        }
        return entityURN;
    }
    
    public boolean showEMOPlanDownloadLink(String planName) throws PatchBusinessException {
        URN entityURN = null;
        try {
            // This opens and closes its own repository connection through getComponentURN. The
            // result is true exactly when a stored component exists under the plan name.
            entityURN = getComponentURN(planName);
        } catch (Exception e) {
            String message = "***PATCH*** getEMOPlanDownloadLink: ";
            throw new PatchBusinessException(message, e);
        }
        if (entityURN != null) {
            return true;
        } else {
            return false;
        }
    }

    public String getEMOPlanData(String planName) throws PatchBusinessException {

        Connection conn = null;
        URN entityURN = null;
        String oplanData = "";
        try {
            entityURN = getComponentURN(planName);
            OPlanStepsStoreHelper storeHelper = PatchHelperFactory.getOPlanStepsStoreHelper();
            if (entityURN != null) {
                conn = PCHelper.getConnection();
                InputStream dataStream =
                    storeHelper.getOPlanStepsComponentAsInputStream(conn, planName);
                // The component is read as UTF-8 text. An empty string is returned when no
                // component URN exists for the name. The stream and the connection obtained here
                // are not closed in this method.
                oplanData = IOUtils.toString(dataStream, "UTF-8");
            }
            return oplanData;
        } catch (Exception e) {
            String message = "***PATCH*** getEMOPlanData: ";
            throw new PatchBusinessException(message, e);
        }
    }
    
    private Map<String, Map<String, List<oracle.sysman.emInternalSDK.core.patch.common.Patch>>> getHierarchyByHost(Map<oracle.sysman.emInternalSDK.core.patch.common.Target, List<oracle.sysman.emInternalSDK.core.patch.common.Patch>> existingTargetToPatch) {
        return getHierarchyByHost(existingTargetToPatch, null);
    }

    private Map<String, String> getTargetPatchMapWithProductAndReleaseId(Connection conn,
                                                                         List<PatchPlan> patchList) throws PatchBusinessException {
        Map<String, String> targetPatchMap = new HashMap<String, String>();
        // The result maps release id to product id; duplicate release ids keep the last product
        // seen. Patches whose product and release pair has no row in the map view are skipped.
        if (patchList == null || patchList.isEmpty()) {
            return targetPatchMap;
        }
        for (PatchPlan pObj : patchList) {
            pObj.getPatchId();
            String releaseId = pObj.getReleaseId();
            String productId = pObj.getProductId();
            String sql =
                "select RELEASE_ID from mgmt$aru_product_release_map where product_id =to_number(?) and  release_id=to_number(?)";
            String releaseId1 = getProductReleaseMap(conn, sql, releaseId, productId);
            if (releaseId1 != null) {
                targetPatchMap.put(releaseId1, productId);
            }

        }
        return targetPatchMap;
    }

    private String getProductReleaseMap(Connection conn, String sql, String releaseId,
                                        String productId) throws PatchBusinessException {
        OraclePreparedStatement ps = null;
        OracleResultSet rs = null;
        String releaseId1 = null;
        try {
            ps = (OraclePreparedStatement)conn.prepareStatement(sql);
            ps.setString(1, productId);
            ps.setString(2, releaseId);

            rs = (OracleResultSet)ps.executeQuery();
            // If several rows match, the last one wins; no row leaves the result null.
            while (rs.next()) {
                releaseId1 = rs.getString(1);

            }
        } catch (SQLException e) {
            String message = "***PATCH*** queryPatchInfo: ";
            LOGGER.log(ILogger.Level.SEVERE, message + e.getMessage(), e);
            throw new PatchBusinessException(message, e);
        } finally {
            JDBCUtil.close(ps, rs);
        }

        return releaseId1;
    }
    
    public void stopSchedule(String planGuiD) {
        Connection conn = null;
        PlanDeployer planDepl = null;
        try {
            conn = ConnectionUtils.getRepositoryConnection();
            Map<oracle.sysman.emInternalSDK.core.patch.common.Target, List<oracle.sysman.emInternalSDK.core.patch.common.Patch>> existingTargetToPatch =
                getExistingConflictFreeTargetPatchMap(conn, planGuiD);
            // A plan with no conflict-free target/patch pairs falls back to the full existing map,
            // so the deployer is still built from whatever pairs the plan holds.
            if (existingTargetToPatch == null || existingTargetToPatch.isEmpty()) {
                existingTargetToPatch = getExistingTargetPatchMap(conn, planGuiD);
            }
            planDepl = PlanDeployerManager.getPlanDeployer(conn, planGuiD, existingTargetToPatch);
            planDepl.cancelScheduledExecutionInstance();
        } catch (Exception e) {
            LOGGER.severe("Error in stopSchedule" + e.getMessage());
            return;
        } finally {
            JDBCUtil.close(conn);
        }
    }
    
    public String getPatchPropertiesValue(String propertyName, String propertyType) {
        Connection conn = null;
        PreparedStatement stmt = null;
        ResultSet rs = null;
        String sql =
            "select property_value  from mgmt$patching_properties where property_name =? and  property_type =?";
        String propertyValue = null;
        try {
            conn = ConnectionUtils.getRepositoryConnection();
            stmt = conn.prepareStatement(sql);
            stmt.setString(1, propertyName);
            stmt.setString(2, propertyType);
            rs = stmt.executeQuery();
            if (rs != null && rs.next()) {
                propertyValue = rs.getString(1);
            }
        } catch (Exception e) {
            LOGGER.severe("Error in getPatchPropertiesValue" + e.getMessage());
            return propertyValue;
        } finally {
            JDBCUtil.close(conn, stmt, rs);
        }
        return propertyValue;
    }
    
    
    public boolean updateDispatcherLocation(String dispatcherLocation,
                                            boolean isInsert) throws PatchBusinessException {
        Connection conn = null;
        boolean success = true;

        try {
            conn = ConnectionUtils.getRepositoryConnection();

            if (isInsert) {
               PCUtilities.saveDispatcherLocation(conn, dispatcherLocation);
            } else {
                PCUtilities.deleteSavedDispatcherLocation(conn, dispatcherLocation);
            }
        } catch (SQLException e) {
            LOGGER.log(ILogger.Level.SEVERE, "Exception in updateDispatcherLocation() : ", e);
            success = false;
            throw new PatchBusinessException(e.getMessage(), e);
        } catch (InvalidDataException e) {
            LOGGER.log(ILogger.Level.SEVERE, "Exception in saveDispatcherLocation() : ", e);
            success = false;
            throw new PatchBusinessException(e.getMessage(), e);
        } finally {
            JDBCUtil.close(conn);
        }
        return success;
    }

    public List<String> getSavedDispatcherLocations(boolean bBackgroundRequest) throws PatchBusinessException {
        Connection conn = null;
        List<String> dispatcherLocationList = new ArrayList<>();

        try {
            // Honors the argument, which shadows the bBackgroundRequest field; the field itself is
            // not read here.
            conn = ConnectionUtils.getRepositoryConnection(bBackgroundRequest);

            List<String> dispatcherLocations = PCUtilities.getSavedDispatcherLocations(conn);
            if (dispatcherLocations != null) {
                for (String dispatcherLocation : dispatcherLocations) {
                    dispatcherLocationList.add(dispatcherLocation);
                }
            }
        } catch (SQLException e) {
            LOGGER.log(ILogger.Level.SEVERE, "Exception in getSavedDispatcherLocations() : ", e);
            throw new PatchBusinessException(e.getMessage(), e);
        } finally {
            JDBCUtil.close(conn);
        }

        return dispatcherLocationList;
    }
    
    
    /**
     * Returns the previous auto-commit state so that callers can restore it after running their
     * own statements with the new setting.
     */
    private boolean getAndSetAutoCommit(Connection conn, boolean value) throws SQLException {
        boolean state = conn.getAutoCommit();
        conn.setAutoCommit(value);
        return state;
    }

    private List<SystemPatchDeploy.Context> getSystemPatchDeployContexts(Connection conn,
                                                                         CreatePlanContext context) throws PatchBusinessException {
        // Precondition: the context's target list holds at least one entry, a String guid, and the
        // first one decides which SystemPatchDeploy is used. An empty list throws
        // IndexOutOfBoundsException before any business check.
        String guid = (String) context.getTargetList().get(0);
        SystemPatchDeploy spd = PCHelper.getSystemPatchDeploy(conn, guid);
        if (spd == null) {
            throw new PatchBusinessException("[getSystemPatchDeployContexts] SystemPatchDeploy class not found for target " +
                                             guid);
        }
        SystemPatchDeploy.Context spdc = getSystemPatchDeployContext(conn, context);
        List<SystemPatchDeploy.Context> list = spd.getComponentCreatePlanContexts(spdc);
        // A deploy class that returns no component contexts is treated as an error rather than as
        // an empty plan.
        if (list == null || list.isEmpty()) {
            throw new PatchBusinessException("[getSystemPatchDeployContexts] No components contexts found for target " +
                                             guid);
        }
        return list;
    }

    /**
     * Starts as PLAN_NOT_CREATED and returns that unchanged for a null or empty list. isDeployable
     * is overwritten on each pass, so only the last context decides whether the final code becomes
     * SUCCESS. The patch lists and counts are likewise replaced per context, not summed. For
     * example, with 3 valid, 1 invalid and 2 warning patches in the last context, the totals
     * become 6 and the valid count 3.
     */
    public PlanResult checkDeployability(List<CreatePlanContext> list) throws PatchBusinessException {
        EmPlanResult planResult = new EmPlanResult();
        boolean isDeployable = false;
        planResult.setReturnCode(PlanReturnCode.PLAN_NOT_CREATED);
        if (list == null || list.isEmpty()) {
           return planResult;
        }
        for (CreatePlanContext context : list) {
           LOGGER.info("[checkDeployability] Checking for Plan : " + context.getPlanName());
           ArrayList<PatchPlan> validPatchList = new ArrayList<PatchPlan> ();
           ArrayList<PatchPlan> invalidPatchList = new ArrayList<PatchPlan> ();
           ArrayList<PatchPlan> warningPatchList = new ArrayList<PatchPlan> ();
           isDeployable = checkDeployability(context,
                                             validPatchList,
                                             invalidPatchList,
                                             warningPatchList,
                                             new ArrayList<ImpactedTargets>());
           LOGGER.info("[checkDeployability] for Plan : " + context.getPlanName() +
                        " - isDeployable : " + isDeployable);
           if (!invalidPatchList.isEmpty()) {
               planResult.setInvalidPatches(invalidPatchList);
               if (!isDeployable) {
                   planResult.setReturnCode(PlanReturnCode.PLAN_NOT_CREATED);
               }
           }
           if (!warningPatchList.isEmpty()) {
               planResult.setWarningPatches(warningPatchList);
               if (!isDeployable) {
                   // Warnings on a non-deployable context downgrade to a partial create. This runs
                   // after the invalid-patch check, so it wins over PLAN_NOT_CREATED for that
                   // context.
                   planResult.setReturnCode(PlanReturnCode.SUCCESS_PARTIAL_CREATE);
               }
           }
           planResult.setTotalPatches(validPatchList.size() + invalidPatchList.size() +
                                                warningPatchList.size());
           planResult.setValidPatches(validPatchList.size());
        }
        if (isDeployable) {
           planResult.setReturnCode(PlanReturnCode.SUCCESS);
        }
        return planResult;
    }
    
    private Node<CreatePlanContext> getContextForCreatePlan(Connection conn,
                                                            CreatePlanContext context,
                                                            List<String[]> linkList,
                                                            Map<String, List<Option>> deploymentOptionsMap,
                                                            Map<String, Set<String>> dependencyMap) throws Exception {
        SystemPatchDeploy.Context systemPlanContext = getSystemPatchDeployContext(conn, context);
        Node<SystemPatchDeploy.Context> contextRoot =
            SystemPlanUtil.getContextNode(conn, systemPlanContext);

        // Options are stored under the incoming context's plan name. They are stored again below
        // for the root wrapper, which may carry a different plan name, so both keys can be
        // present.
        updateDeploymentOptionMap(context, systemPlanContext, deploymentOptionsMap);

        // This null check comes after updateDeploymentOptionMap, which only reads
        // systemPlanContext, so that order is harmless. contextRoot must not be dereferenced
        // before this point.
        if (contextRoot == null) {
            throw new Exception("[getContextForCreatePlan] No component contexts for plan [" +
                                systemPlanContext.toString() + "]");
        }
        Node<CreatePlanContext> createPlanContextRoot =
            new Node<CreatePlanContext>(new EmCreatePlanContext(context,
                                                                new ArrayList<>(), Target.ImpactedTargetsResponseValue.IMPACT_ADD_TO_PLAN));
        updateDeploymentOptionMap(createPlanContextRoot.getData(), contextRoot.getData(),
                                  deploymentOptionsMap);
        populateContextForCreatePlan(contextRoot, createPlanContextRoot, linkList, deploymentOptionsMap);
        // Runs after the tree is populated, so the dependency map reflects the whole component
        // tree reachable from contextRoot. Existing entries with the same keys are overwritten.
        dependencyMap.putAll(SystemPlanUtil.getDeployDependencyMap(contextRoot));
        return createPlanContextRoot;
    }

    /** 
     * This populates the child contexts of the context passed to it 
     * 
     * @param contextNode - Input component context (exists in SDK)
     * @param createPlanContextNode - Output component plan (matching the input component context) constructed for the 
     *                                context passed above  
     * @param linkList - This is set by the method, and is used by EM for linking the component plans.
     * @param deploymentOptionsMap - Filled by the method with the deployment options of each component plan, by plan name.
     */
    private void populateContextForCreatePlan(Node<SystemPatchDeploy.Context> contextNode,
                                              Node<CreatePlanContext> createPlanContextNode,
                                              List<String[]> linkList,
                                              Map<String, List<Option>> deploymentOptionsMap) {
        if (contextNode == null) {
            return;
        }
        // Get the child component contexts first
        List<Node<SystemPatchDeploy.Context>> childContexts = contextNode.getChildren();
        if (childContexts == null || childContexts.isEmpty()) {
            return;
        }
        for (Node<SystemPatchDeploy.Context> childContext : childContexts) {
            Node<CreatePlanContext> childCreatePlanContext =
                new Node<CreatePlanContext>(getCreatePlanContext(createPlanContextNode.getData(),
                                                                 childContext.getData(),
                                                                 !childContext.isLeaf()));
            // Each link is a triple of parent plan name, child component type and child plan name.
            // The child wrapper must be built first so that its plan name exists for the link.
            linkList.add(new String[] {createPlanContextNode.getData().getPlanName(),
                                       childContext.getData().getComponentType(),
                                       childCreatePlanContext.getData().getPlanName()
                                       });
            updateDeploymentOptionMap(childCreatePlanContext.getData(), childContext.getData(),
                                      deploymentOptionsMap);
            // recurse
            populateContextForCreatePlan(childContext, childCreatePlanContext, linkList,
                                         deploymentOptionsMap);
            createPlanContextNode.addChild(childCreatePlanContext);
        }
    }

    /** Stores the context's deployment options, if any, under the plan's name. */
    private void updateDeploymentOptionMap(CreatePlanContext createPlanContext,
                                           SystemPatchDeploy.Context context,
                                           Map<String, List<Option>> deploymentOptionsMap) {
        String planName = createPlanContext.getPlanName();
        List<Option> options = context.getOptions();
        if (options != null && !options.isEmpty()) {
            deploymentOptionsMap.put(planName, options);
        }
    }

    /*
     * Creates component plan context wrapper objects from the component plans in an existing plan. The functionality 
     * is similar to getContextForCreatePlan() 
     */
    private Node<CreatePlanContext> getContextForCreateTemplateFromPlan(Connection conn,
                                                                        CreatePlanContext context,
                                                                        List<String[]> linkList) throws Exception {

        String existingPlanId = context.getExistingPlanId();
        Node<EnumMap<SystemPlanUtil.PLAN_PROPERTY, String>> planRoot =
            SystemPlanUtil.getContextNode(conn, existingPlanId);

        // Templates are built only from an existing plan whose component tree can be loaded.
        // Unlike the create path, no deployment options or dependencies are gathered.
        if (planRoot == null) {
            throw new Exception("[getContextForCreateTemplateFromPlan] Couldn't find the existing component plans for plan [" +
                                existingPlanId + "]");
        }

        Node<CreatePlanContext> createPlanContextRoot =
            new Node<CreatePlanContext>(new EmCreatePlanContext(context,
                                                                new ArrayList<>(),
                                                                Target.ImpactedTargetsResponseValue.IMPACT_ADD_TO_PLAN));
        populateContextForCreateTemplateFromPlan(planRoot, createPlanContextRoot, linkList);
        return createPlanContextRoot;
    }

    /**
     * This populates the child contexts of the context passed to it
     * 
     * @param contextNode - Input component context (exists in SDK)
     * @param createPlanContextNode - Output component plan (matching the input component context) constructed for the 
     *                                context passed above
     * @param linkList - This is set by the method, and is used by EM for linking the component plans.
     * @throws Exception
     */
    private void populateContextForCreateTemplateFromPlan(Node<EnumMap<SystemPlanUtil.PLAN_PROPERTY, String>> contextNode,
                                                          Node<CreatePlanContext> createPlanContextNode,
                                                          List<String[]> linkList) throws Exception {
        if (contextNode == null) {
            return;
        }

        // Get the child component contexts first
        List<Node<EnumMap<SystemPlanUtil.PLAN_PROPERTY, String>>> childContexts =
            contextNode.getChildren();
        if (childContexts == null || childContexts.isEmpty()) {
            return;
        }
        for (Node<EnumMap<SystemPlanUtil.PLAN_PROPERTY, String>> childContext : childContexts) {
            Node<CreatePlanContext> childCreatePlanContext =
                new Node<CreatePlanContext>(getCreatePlanContext(createPlanContextNode.getData(),
                                                                 childContext.getData(),
                                                                 !childContext.isLeaf()));
            // Same triple as in the create path, except the component type is read from the
            // COMPONENT property of the existing plan node. It may be null if that property is
            // absent.
            linkList.add(new String[] {createPlanContextNode.getData().getPlanName(),
                                       childContext.getData().get(SystemPlanUtil.PLAN_PROPERTY.COMPONENT),
                                       childCreatePlanContext.getData().getPlanName()});

            // recurse
            populateContextForCreateTemplateFromPlan(childContext, childCreatePlanContext, linkList);
            createPlanContextNode.addChild(childCreatePlanContext);
        }
    }
}

package oracle.sysman.emmos.mos.patch.da;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import oracle.mos.fwk.foundation.Maf;
import oracle.mos.fwk.foundation.logging.ILogger;
import oracle.mos.patch.dao.PlanDaoCommon;
import oracle.mos.patch.exception.PatchBusinessException;
import oracle.mos.patch.model.entities.enums.PatchInclusionReason;
import oracle.mos.patch.model.entities.enums.PlanReturnCode;
import oracle.mos.patch.model.entities.enums.PlanStatus;
import oracle.mos.patch.model.entities.enums.PlanType;
import oracle.mos.patch.model.entities.plans.CreatePlanContext;
import oracle.mos.patch.model.entities.plans.PatchPlan;
import oracle.mos.patch.model.entities.plans.PlanAnalysisResult;
import oracle.mos.patch.model.entities.plans.PlanResult;
import oracle.mos.patch.model.entities.plans.PlansDeleteResult;
import oracle.sysman.emInternalSDK.core.patch.common.DeploymentOption;
import oracle.sysman.emInternalSDK.core.patch.common.Option;
import oracle.sysman.emInternalSDK.core.patch.common.SubPatch;
import oracle.sysman.emInternalSDK.core.patch.common.SystemPatchDeploy;
import oracle.sysman.emInternalSDK.core.patch.common.Target;
import oracle.sysman.emInternalSDK.core.patch.deploy.PlanDeployActions;
import oracle.sysman.emInternalSDK.core.patch.deploy.PlanDeployer;
import oracle.sysman.emInternalSDK.core.patch.deploy.PlanDeployerManager;
import oracle.sysman.emInternalSDK.core.patch.util.Node;
import oracle.sysman.emInternalSDK.core.patch.util.PCSubPatchUtilities;
import oracle.sysman.emInternalSDK.core.patch.util.SystemPlanUtil;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.emmos.patch.plan.PatchPlanUtils;
import oracle.sysman.mos.patchauto.model.context.EmCreatePlanContext;
import oracle.sysman.mos.patchauto.model.entities.DeployablePlanDetails;
import oracle.sysman.mos.patchauto.model.enums.DeployablePlanStatus;
import oracle.sysman.mos.patchauto.model.enums.DeployablePlanSubsetType;
import oracle.sysman.mos.patchauto.model.results.DeployablePlanDetailsResult;
import oracle.sysman.mos.patchauto.model.results.PlanDeployResult;
import oracle.sysman.mos.patchauto.util.ConnectionUtils;

public class EmPlanDao extends PlanDaoCommon {
    private static final ILogger LOGGER = Maf.getLogger(EmPlanDao.class);

    /**
     * Builds the tree of contexts for creating a system patch plan from an existing template. The
     * existing plan's component tree and the new system target's component contexts are walked
     * together. It throws if either tree cannot be found, and fills linkList with the parent/child
     * links it creates.
     */
    private Node<CreatePlanContext> getContextForCreatePlanFromTemplate(Connection conn, CreatePlanContext context, List<String[]> linkList) throws Exception {
        String existingPlanId = context.getExistingPlanId();
        Node<EnumMap<SystemPlanUtil.PLAN_PROPERTY, String>> planRoot = SystemPlanUtil.getContextNode(conn, existingPlanId);
        if (null == planRoot) {
            throw new Exception("[getContextForCreatePlanFromTemplate] Couldn't find the existing component plans for plan [" + existingPlanId + "]");
        }

        Node<SystemPatchDeploy.Context> contextRoot = SystemPlanUtil.getContextNode(conn, getSystemPatchDeployContext(conn, context));
        if (null == contextRoot) {
            throw new Exception("[getContextForCreatePlan] No component contexts for plan [" + context.toString() + "]");
        }

        Node<CreatePlanContext> createPlanContextRoot = new Node<CreatePlanContext>(new EmCreatePlanContext(context, new ArrayList<>(), Target.ImpactedTargetsResponseValue.IMPACT_ADD_TO_PLAN));
        populateContextForCreatePlanFromTemplate(planRoot, contextRoot, createPlanContextRoot, linkList);

        return createPlanContextRoot;
    }

    /**
     * Recursively pairs each child of the template plan with the child context that has the same
     * component type, stopping at the first match. A template node with no children ends the
     * recursion. A template node that has children while the context node has none is an error,
     * because every template component needs a counterpart.
     */
    private void populateContextForCreatePlanFromTemplate(Node<EnumMap<SystemPlanUtil.PLAN_PROPERTY, String>> planNode, Node<SystemPatchDeploy.Context> contextNode, Node<CreatePlanContext> createPlanContextNode, List<String[]> linkList) throws Exception {
        if ((null == planNode) || (planNode.getChildren().isEmpty())) {
            return;
        }

        if ((null == contextNode) || (contextNode.getChildren().isEmpty())) {
            throw new Exception("[populateContextForCreatePlanFromTemplate] No matching components for new system target");
        }

        for (Node<EnumMap<SystemPlanUtil.PLAN_PROPERTY, String>> childPlan : planNode.getChildren()) {
            String component = childPlan.getData().get(SystemPlanUtil.PLAN_PROPERTY.COMPONENT);
            String existingPlanId = childPlan.getData().get(SystemPlanUtil.PLAN_PROPERTY.GUID);

            Node<SystemPatchDeploy.Context> childContext = null;
            for (Node<SystemPatchDeploy.Context> child : contextNode.getChildren()) {
                if (child.getData().getComponentType().equals(component)) {
                    childContext = child;
                    break;
                }
            }

            if (null == childContext) {
                throw new Exception("[populateContextForCreatePlanFromTemplate] No matching component [" + component + "] for new system target");
            }

            // A context node that still has children becomes a system plan itself. A leaf becomes
            // a plain patch plan.
            CreatePlanContext createPlanContext = getCreatePlanContext(createPlanContextNode.getData(), childContext.getData(), !(childContext.isLeaf()));
            // Keeps the matched template component's GUID so the new plan can be created from it.
            createPlanContext.setExistingPlanId(existingPlanId);
            Node<CreatePlanContext> childCreatePlanContext = new Node<CreatePlanContext>(createPlanContext);

            // The tuple order (parent plan name, component type, child plan name) must match the
            // three parameters of the member_of update in createSystemPatchPlan.
            linkList.add(new String[] {createPlanContextNode.getData().getPlanName(), childContext.getData().getComponentType(), childCreatePlanContext.getData().getPlanName()});

            // Descends before attaching the child, so the whole subtree is populated before it is
            // added to the parent.
            populateContextForCreatePlanFromTemplate(childPlan, childContext, childCreatePlanContext, linkList);
            createPlanContextNode.addChild(childCreatePlanContext);
        }
    }

    /**
     * Creates a system patch plan or system patch template, together with one plan per component.
     * All plan names are checked first, and system patch plans are also checked for deployability.
     * The plans are then created bottom up, linked to their parents and given their deployment
     * dependencies in one transaction. If creation fails, the plans already created are deleted.
     */
    public PlanResult createSystemPatchPlan(CreatePlanContext context) throws PatchBusinessException {
        String message;

        if ((null == context) || ((PlanType.SYSTEM_PATCH != context.getPlanType()) && (PlanType.SYSTEM_PATCH_TEMPLATE != context.getPlanType()))) {
            message = "[createSystemPatchPlan] Not a System Patch Plan / System Patch Plan Template.";
            LOGGER.severe(message);
            throw new PatchBusinessException(message);
        }

        if ((null == context.getPlanName()) || (context.getPlanName().isEmpty())) {
            message = "[createSystemPatchPlan] Plan Name not specified !";
            LOGGER.severe(message);
            throw new PatchBusinessException(message);
        }

        Connection conn = null;
        PlanResult planResult = null;
        
        // Deployment options per plan name
        Map<String, List<Option>> deploymentOptionsMap = new HashMap<String, List<Option>>();
        // List of dependencies. It needs to be Map<planA, Set<planD1>>.
        Map<String, Set<String>> dependencyMap = new HashMap<String, Set<String>>();
        
        // Plan linking details during creation
        List<String[]> linkList = new ArrayList<String[]>();
        
        // To create the plan from System Template
        String existingPlanId = context.getExistingPlanId();
        // A non-empty existing plan id means the plans are built from a template, or a template is
        // built from a plan, instead of from prerequisites.
        boolean existing = ((null != existingPlanId) && (!existingPlanId.isEmpty()));
        
        // Without a template and without a system patch in the context, this falls back to a
        // single plain patch plan. The caller's context has its plan type changed to PATCH.
        if ((!existing) && (!isSystemPatch(context))) {
            LOGGER.log(ILogger.Level.SEVERE, "[createSystemPatchPlan] Context doesn't have System Patch and System Target, creating a Patch Plan instead.");
            
            context.setPlanType(PlanType.PATCH);
            return createPlan(context);
        }

        List<CreatePlanContext> contexts = null;
        try {
            conn = ConnectionUtils.getRepositoryConnection();

            Node<CreatePlanContext> createPlanContextRoot = null;
            if (PlanType.SYSTEM_PATCH == context.getPlanType()) {
                // Create System Patch Plans
                if (existing) {
                    // From Template
                    createPlanContextRoot = getContextForCreatePlanFromTemplate(conn, context, linkList);
                } else {
                    // From Prerequisites
                    createPlanContextRoot = getContextForCreatePlan(conn, context, linkList,
                            deploymentOptionsMap, dependencyMap);
                }
            } else {
                // Create System Patch Template
                createPlanContextRoot = getContextForCreateTemplateFromPlan(conn, context, linkList);
            }

            // Check the plan names and the deployability before creating any plan
            contexts = SystemPlanUtil.getBottomUpTraversalList(createPlanContextRoot);

            // Every name is checked before anything is written. A single duplicate returns
            // ALREADY_EXISTS and creates no plan at all.
            for (CreatePlanContext node : contexts) {
                String planName = node.getPlanName();
                if (!isPlanNameUnique(conn, planName, null)) {
                    planResult = new PlanResult();
                    planResult.setReturnCode(PlanReturnCode.ALREADY_EXISTS);
                    planResult.setIsUnique(Boolean.FALSE);
                    LOGGER.log(ILogger.Level.SEVERE, "[createSystemPatchPlan] Duplicate Plan Name : " + planName);
                    return planResult;
                }
            }

            // Validate the System Patch Plans
            if (PlanType.SYSTEM_PATCH == context.getPlanType()) {
                // Only system patch plans are checked for deployability; templates skip this. A
                // null result or any code other than SUCCESS is returned to the caller unchanged.
                planResult = checkDeployability(contexts);
                if ((null == planResult) || (!(planResult.getReturnCode().equals(PlanReturnCode.SUCCESS)))) {
                    return planResult;
                }
            }

        } catch (Exception e) {
            message = "[createSystemPatchPlan] Exception while checkDeployability for the component plans";
            LOGGER.log(ILogger.Level.SEVERE, message, e);
            throw new PatchBusinessException(message, e);
        }

        // Defaults to true so the finally block has a value to restore even if reading the
        // auto-commit state fails.
        boolean state = true;

        boolean ok = true;
        List<String> created = new ArrayList<String>(3);
        try {
            // Auto-commit is turned off so the member_of links and the deployment dependencies are
            // committed together, or not at all.
            state = getAndSetAutoCommit(conn, false);

            List<String> planIds = new ArrayList<String>(3);
            // The bottom-up list creates component plans before the plan that contains them. Plan
            // type and source decide which creation call is used for each context.
            for (CreatePlanContext c : contexts) {
                if (existing) {
                    if (PlanType.SYSTEM_PATCH == context.getPlanType()) {
                        planResult = createPlanFromTemplate(c);
                    } else {
                        planResult = createTemplateFromPlan(c);
                    }
                } else {
                    planResult = createPlan(c);
                }
                // The first failed creation stops the loop. The finally block then deletes the
                // plans already collected in created.
                if ((null == planResult) || (!planResult.getReturnCode().equals(PlanReturnCode.SUCCESS))) {
                    ok = false;
                    break;
                }
                
                String planName = c.getPlanName();
                String planGuid = planResult.getPlanId();
                
                // Update Deployment Options
                List<Option> options = deploymentOptionsMap.get(planName);
                // Only the prerequisites path fills deploymentOptionsMap. For template-based
                // creation the lookup finds nothing and no options are applied.
                if ((null != options) && (!options.isEmpty())) {
                    PlanDeployer pd = PlanDeployerManager.getPlanDeployer(conn, planGuid);
                    pd.updateDeploymentOptions(new DeploymentOption(Collections.emptyList(), options));
                } 
                
                // Each plan is recorded only after it was created and its options were applied, so
                // the cleanup list holds exactly the plans that exist.
                created.add(planGuid);
            }

            if (ok) {
                // Runs after every plan exists, because member_of is looked up from the parent
                // plan's name. Each linkList tuple supplies the parent name, the component type
                // and the child name, in that order.
                SystemPlanUtil.processTuples(conn, "update em_pc_plans set member_of = (select plan_guid from em_pc_plans where name = ?), component_type = ? where name = ?", linkList);
                // With a template, dependencies are copied from the existing plan. Otherwise they
                // come from the map built while reading the prerequisites.
                if (existing) {
                    SystemPlanUtil.processDeploymentDependency(conn, context.getPlanName(), existingPlanId);
                } else {
                    SystemPlanUtil.processDeploymentDependency(conn, context.getPlanName(), dependencyMap);
                }
                conn.commit();
            } else {
                conn.rollback();
            }

        } catch (Exception e) {
            // Marks the run as failed so the finally block deletes the plans created so far.
            ok = false;
            try {
                conn.rollback();
            } catch (Exception se) {
                LOGGER.log(ILogger.Level.SEVERE, "[createSystemPatchPlan] Exception while transaction rollback", se);
            }

            message = "[createSystemPatchPlan] Exception while creating the component plans";
            LOGGER.log(ILogger.Level.SEVERE, message, e);

            throw new PatchBusinessException(message, e);

        } finally {
            try {
                // Restores the auto-commit mode the connection had before this method changed it.
                getAndSetAutoCommit(conn, state);
            } catch (Exception e) {
                LOGGER.log(ILogger.Level.SEVERE, "[createSystemPatchPlan] Error while resetting the autocommit to " + state, e);
            }

            // Delete the plans created
            if (!ok) {
                try {
                    LOGGER.severe("Deleting plans : " + created);
                    // The second argument is passed as true to the parent class's delete call.
                    PlansDeleteResult dr = super.deletePlans(created, true);
                    if ((null != dr) && (dr.getCode() == PlanReturnCode.SUCCESS)) {
                        LOGGER.severe("All plans deleted successfully !");
                    } else {
                        LOGGER.severe("Deleting plans : status " + dr.getCode() + ", deleted : " + dr.getPlansDeleted());
                    }
                } catch (Exception e) {
                    message = "[createSystemPatchPlan] Exception while deleting the plans";
                    LOGGER.log(ILogger.Level.SEVERE, message, e);
                }
            }
        }
        
        // Reached only on success. planResult then holds the result of the last plan created,
        // which is the root of the bottom-up list.
        planResult.setSystemPlan(true);
        return planResult;
    }

    /**
     * Builds a child context from a template or plan component. The name is the parent name plus
     * the component, for example "Sys1" and "DB" give "Sys1 - DB". The system flag chooses between
     * the system and plain variant of the template or plan type.
     */
    private CreatePlanContext getCreatePlanContext(CreatePlanContext context, EnumMap<SystemPlanUtil.PLAN_PROPERTY, String> emap, boolean system) {
        CreatePlanContext createPlanContext = new CreatePlanContext();
        createPlanContext.setExistingPlanId(emap.get(SystemPlanUtil.PLAN_PROPERTY.GUID));
        createPlanContext.setPlanName(context.getPlanName() + " - " + emap.get(SystemPlanUtil.PLAN_PROPERTY.COMPONENT));

        if (context.getPlanType() == PlanType.SYSTEM_PATCH_TEMPLATE) {
            createPlanContext.setPlanType((system) ? PlanType.SYSTEM_PATCH_TEMPLATE : PlanType.PATCH_TEMPLATE);
            createPlanContext.setIncludedFrom(PatchInclusionReason.ADD_FROM_PLAN);

        } else if (context.getPlanType() == PlanType.SYSTEM_PATCH) {
            createPlanContext.setPlanType((system) ? PlanType.SYSTEM_PATCH : PlanType.PATCH);
            createPlanContext.setIncludedFrom(PatchInclusionReason.ADD_FROM_TEMPLATE);
            // Plans created from a template do not ignore warnings.
            createPlanContext.setIgnoreWarnings(false);
        }

        return new EmCreatePlanContext(createPlanContext, new ArrayList<>(), Target.ImpactedTargetsResponseValue.IMPACT_ADD_TO_PLAN);
    }

    /**
     * Builds a child context from a system patch deploy context. The name, inclusion reason,
     * rolling and system-plan flags come from the parent, and the patch list and warning handling
     * come from the component. The patches in the list record the parent's inclusion reason as
     * their source.
     */
    private CreatePlanContext getCreatePlanContext(CreatePlanContext parent, SystemPatchDeploy.Context spdc, boolean system) {
        CreatePlanContext cpc = new CreatePlanContext();
        cpc.setPlanName(parent.getPlanName() + " - " + spdc.getComponentType());
        cpc.setPlanType(((system) ? PlanType.SYSTEM_PATCH : PlanType.PATCH));
        cpc.setIncludedFrom(parent.getIncludedFrom());

        List<PatchPlan> list = convertToPatchPlanAsInputToCreatePlan(spdc.getTargetPatchMap());
        for (PatchPlan patchPlan : list) {
            patchPlan.setAddedFrom(parent.getIncludedFrom());
        }
        cpc.setPatchList(list);
        cpc.setIgnoreWarnings(spdc.getIgnoreWarnings());
        cpc.setRolling(parent.getRolling());
        cpc.setIsSystemPlanContext(parent.isSystemPlanContext());

        EmCreatePlanContext ecpc = new EmCreatePlanContext(cpc, new ArrayList<>(), Target.ImpactedTargetsResponseValue.IMPACT_ADD_TO_PLAN);
        // The target maintenance operation and the deployment option are carried over only when
        // the parent is an EM context.
        if (parent instanceof EmCreatePlanContext) {
            EmCreatePlanContext ep = (EmCreatePlanContext) parent;
            ecpc.setTargetMaintenanceOperation(ep.getTargetMaintenanceOperation());
            ecpc.setDeploymentOption(ep.getDeploymentOption());
        }

        return ecpc;
    }

    /**
     * Each of these helpers takes a fresh repository connection and delegates to the shared
     * utility.
     */
    public void saveHierarchicalPatch(String planGuid, Map<Target, List<SubPatch>> map) throws Exception {
        Connection conn = ConnectionUtils.getRepositoryConnection();
        PCSubPatchUtilities.saveHierarchicalPatch(conn, planGuid, map);
    }

    public void saveHierarchicalPatch(String planGuid, List<SubPatch> subPatchList) throws Exception {
        Connection conn = ConnectionUtils.getRepositoryConnection();
        PCSubPatchUtilities.saveHierarchicalPatch(conn, planGuid, subPatchList);
    }

    public void deleteHierarchicalPatch(String hierarchicalPatchID) throws Exception {
        Connection conn = ConnectionUtils.getRepositoryConnection();
        PCSubPatchUtilities.deleteHierarchicalPatch(conn, hierarchicalPatchID);
    }

    public List<Map<String, String>> getUnansweredQuestions(String systemPlanName) throws Exception {
        Connection conn = ConnectionUtils.getRepositoryConnection();
        return SystemPlanUtil.getUnansweredQuestions(conn, systemPlanName);
    }
        
    /**
     * Submits every named plan for deployment with a default schedule. It stops with an exception
     * at the first plan that is not reported as in progress, and plans submitted before it stay
     * submitted.
     */
    public void deployNowMemberPlans(Map <String, String> plans) throws Exception {        
        String message;
        Schedule schedule = new Schedule();
        
        // Deploy
        if ((null != plans) && (!plans.isEmpty())) {    
            for (String name : plans.keySet()) {
                String guid = plans.get(name);
                
                PlanDeployResult result = performDeploy(guid, schedule);
                if ((null != result) && (result.getPlanStatus() == DeployablePlanStatus.DEPLOY_INPROGESS)) {
                    message = "Plan \"" + name + "\" submitted for deploy.";
                    LOGGER.log(ILogger.Level.SEVERE, message);
                } else {
                    message = "Plan \"" + name + "\" not submitted for deploy.";
                    throw new Exception(message);
                }
            }
        }
    }
    
    /**
     * Enables auto deploy for the member plans of the system plan and submits
     * them for analysis, or for deployment when none of them needs analysis.
     * 
     * @param systemPlanName name of the system plan
     */
    public void deployNow(String systemPlanName) throws Exception {
        
        String message;
        Connection conn = null;
        try {
            conn = ConnectionUtils.getRepositoryConnection();
            
            // Enable auto deploy for all the plans
            SystemPlanUtil.setAutoDeployForSystemPlan(conn, systemPlanName);
            // Committed at once so auto deploy stays enabled even if a later step throws.
            conn.commit();
            
            Schedule schedule = new Schedule();
            Map<String, String> plans = SystemPlanUtil.getDeployablePlansForSystemPlan(conn, systemPlanName);
            
            Map<String, String> analyze = new HashMap<String, String>();
            Map<String, String> deploy = new HashMap<String, String>();
            // Analyze
            if ((null != plans) && (!plans.isEmpty())) {
                String user = ConnectionUtils.getCurrentUser();
                
                for (String name : plans.keySet()) {
                    String planGuid = plans.get(name);
                    
                    DeployablePlanDetailsResult dpdr = getDeployablePlanDetails(planGuid, DeployablePlanSubsetType.DEPLOYMENT_OPTIONS, PlanType.PATCH);
                    DeployablePlanDetails dpd = dpdr.getDeployablePlanDetails();
                    
                    PlanDeployer pd = dpd.getPlanDeployer();
                    PlanDeployActions pda = pd.canDoDeploy(conn, user);
                    
                    message = "Plan \"" + name + "\" PlanDeployActions \"" + pda.toString() + "\"";
                    LOGGER.log(ILogger.Level.SEVERE, message);
                    
                    // CANNOT_DEPLOY aborts the whole run. Plans ready to deploy are marked PENDING
                    // and committed one by one. Plans that are not ready are queued for analysis.
                    // Any other action leaves the plan untouched.
                    switch (pda) {
                        case CANNOT_DEPLOY:
                            message = "Plan \"" + name + "\" not deployable.";
                            throw new Exception(message);
                        case SHOW_DEPLOY:
                            /* Fall through */
                        case DISABLE_AS_PENDING:
                            PatchPlanUtils.updatePlanStatus(conn, planGuid, PlanStatus.PENDING.getString());
                            conn.commit();
                            deploy.put(name, planGuid);
                            break;
                        case DISABLE_DEPLOY_NOT_READY:
                            analyze.put(name, planGuid);
                            break;
                    }
                }
                
                // If any plan needs analysis, only analysis is started in this call and no plan is
                // deployed, even the ones already marked PENDING.
                if (!analyze.isEmpty()) {
                    for (String name : analyze.keySet()) {
                        String planGuid = analyze.get(name);
                        
                        PlanAnalysisResult result = performAnalysis(planGuid);
                        if ((null != result) && (result.getPlanStatus() == PlanStatus.IN_PROGRESS)) {
                            message = "Plan \"" + name + "\" submitted for analysis.";
                            LOGGER.log(ILogger.Level.SEVERE, message);
                        } else {
                            message = "Plan \"" + name + "\" not submitted for analysis.";
                            throw new Exception (message);
                        }
                    }
                } else if (!deploy.isEmpty()) {
                    for (String name : deploy.keySet()) {
                        String planGuid = deploy.get(name);
                        
                        PlanDeployResult result = performDeploy(planGuid, schedule);
                        if ((null != result) && (result.getPlanStatus() == DeployablePlanStatus.DEPLOY_INPROGESS)) {
                            message = "Plan \"" + name + "\" submitted for deploy.";
                            LOGGER.log(ILogger.Level.SEVERE, message);
                        } else {
                            message = "Plan \"" + name + "\" not submitted for deploy.";
                            throw new Exception(message);
                        }
                    }
                }
            }

        } finally {
            JDBCUtil.close(conn);
        }
    }
    
    /**
     * Always returns false.
     */
    public boolean isSystemPatch(PatchPlan patchPlan) {
        return false;
    }
}

// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; getBottomUpTraversalList lists a context tree's data children first (each node after its subtree); it does no other work.
package oracle.sysman.emInternalSDK.core.patch.util;

public class SystemPlanUtil {
    public static final java.lang.Object COMPONENT = null;
    public static final java.lang.Object GUID = null;
    public SystemPlanUtil() {}
    public static boolean allDependentOnPlansDeployed(java.sql.Connection repConn, java.lang.String planGuid) { return false; }
    public static java.util.List<java.util.Map<java.lang.String, java.lang.String>> getAllMembersForAMember(java.sql.Connection conn, java.lang.String planGuid) { return new java.util.ArrayList<>(); }
    public static java.util.List<oracle.mos.patch.model.entities.plans.CreatePlanContext> getBottomUpTraversalList(oracle.sysman.emInternalSDK.core.patch.util.Node<oracle.mos.patch.model.entities.plans.CreatePlanContext> createPlanContextRoot) {
        java.util.List<oracle.mos.patch.model.entities.plans.CreatePlanContext> list = new java.util.ArrayList<>();
        for (oracle.sysman.emInternalSDK.core.patch.util.Node<oracle.mos.patch.model.entities.plans.CreatePlanContext> child : createPlanContextRoot.getChildren()) list.addAll(getBottomUpTraversalList(child));
        list.add(createPlanContextRoot.getData());
        return list;
    }
    public static oracle.sysman.emInternalSDK.core.patch.common.SystemTargetTreeNode getComponentTreeFromTarget(java.lang.String targetGuid) { return new oracle.sysman.emInternalSDK.core.patch.common.SystemTargetTreeNode(); }
    public static oracle.sysman.emInternalSDK.core.patch.util.Node getContextNode(java.sql.Connection conn, java.lang.Object systemPlanContext) { return new oracle.sysman.emInternalSDK.core.patch.util.Node<>(); }
    public static java.util.Map getDeployDependencyMap(oracle.sysman.emInternalSDK.core.patch.util.Node<oracle.sysman.emInternalSDK.core.patch.common.SystemPatchDeploy.Context> contextRoot) { return new java.util.HashMap<>(); }
    public static java.util.Map<java.lang.String, java.lang.String> getDeployablePlansForMemberPlan(java.sql.Connection repConn, java.lang.String planGuid) { return new java.util.HashMap<>(); }
    public static java.util.Map<java.lang.String, java.lang.String> getDeployablePlansForSystemPlan(java.sql.Connection conn, java.lang.String systemPlanName) { return new java.util.HashMap<>(); }
    public static oracle.sysman.emInternalSDK.core.patch.common.Target getTargetForRecommendation(java.sql.Connection conn, java.util.List<oracle.sysman.emInternalSDK.core.patch.common.Target> targets) { return new oracle.sysman.emInternalSDK.core.patch.common.Target(); }
    public static java.util.List<java.util.Map<java.lang.String, java.lang.String>> getUnansweredQuestions(java.sql.Connection conn, java.lang.String systemPlanName) { return new java.util.ArrayList<>(); }
    public static boolean isAutoDeploy(java.sql.Connection repConn, java.lang.String planGuid) { return false; }
    public static void processDeploymentDependency(java.sql.Connection conn, java.lang.String a1, java.lang.Object existingPlanId) {}
    public static void processTuples(java.sql.Connection conn, java.lang.String a1, java.util.List<java.lang.String[]> linkList) {}
    public static java.util.Map<java.lang.String, java.lang.String> resetStatusForDependentPlans(java.sql.Connection repConn, java.lang.String planGuid) { return new java.util.HashMap<>(); }
    public static void setAutoDeployForSystemPlan(java.sql.Connection conn, java.lang.String systemPlanName) {}
    public enum PLAN_PROPERTY {
        COMPONENT,
        GUID
    }
}

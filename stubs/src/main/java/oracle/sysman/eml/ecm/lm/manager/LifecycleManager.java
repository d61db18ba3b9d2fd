// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.eml.ecm.lm.manager;

public class LifecycleManager {
    public LifecycleManager() {}
    public static java.util.List<oracle.sysman.eml.ecm.lm.manager.LifecycleManagerException> acknowledgeTaskWorkItem(oracle.jdbc.OracleConnection conn, java.util.ArrayList<java.lang.Long> wiIdList) { return new java.util.ArrayList<>(); }
    public static java.util.List<oracle.sysman.eml.ecm.lm.manager.LifecycleManagerException> assignTaskWorkItemByOwner(oracle.jdbc.OracleConnection conn, java.util.ArrayList<java.lang.Long> wiIdList) { return new java.util.ArrayList<>(); }
    public static java.util.List<oracle.sysman.eml.ecm.lm.manager.LifecycleManagerException> assignTaskWorkItemByProperty(oracle.jdbc.OracleConnection conn, java.util.ArrayList<java.lang.Long> wiIdList, java.lang.String targetProperty) { return new java.util.ArrayList<>(); }
    public static java.util.List<oracle.sysman.eml.ecm.lm.manager.LifecycleManagerException> assignTaskWorkItemByUser(oracle.jdbc.OracleConnection conn, java.util.ArrayList<java.lang.Long> updateWiIds, java.lang.String newOwner) { return new java.util.ArrayList<>(); }
    public static java.util.List<oracle.sysman.eml.ecm.lm.manager.LifecycleManagerException> associateTaskWorkItemDp(oracle.jdbc.OracleConnection a0, java.util.ArrayList<java.lang.Long> wiIDs, byte[] execId) { return new java.util.ArrayList<>(); }
    public static java.util.List<oracle.sysman.eml.ecm.lm.manager.LifecycleManagerException> cancelTaskWorkItem(oracle.jdbc.OracleConnection conn, java.util.ArrayList<java.lang.Long> wiIdList) { return new java.util.ArrayList<>(); }
    public static long cloneProject(oracle.jdbc.OracleConnection conn, long projectId, java.lang.String newName) { return 0; }
    public static void completeTaskWorkItem(oracle.jdbc.OracleConnection a0, java.util.ArrayList<java.lang.Long> wiList) {}
    public static java.util.List<oracle.sysman.eml.ecm.lm.manager.LifecycleManagerException> createTaskWorkItemPatchPlan(oracle.jdbc.OracleConnection conn, java.util.ArrayList<java.lang.Long> wiIDs, java.lang.String patchPlanName) throws java.sql.SQLException { return new java.util.ArrayList<>(); }
    public static void deactivateProject(oracle.jdbc.OracleConnection conn, java.lang.Long id) {}
    public static void insertUserAnnotation(oracle.jdbc.OracleConnection conn, long projectId, long taskWorkItemId, java.lang.String a3, java.lang.String comment) {}
    public static boolean isActiveStatus(java.lang.Enum status) { return false; }
    public static boolean isLegalStateChange(oracle.sysman.eml.ecm.lm.project.ProjectStatus currentStatus, oracle.sysman.eml.ecm.lm.project.ProjectStatus requestedStatus) { return false; }
    public static java.util.List<oracle.sysman.eml.ecm.lm.task.TaskWorkItemDependency> listRefsDependsOnTaskWorkItem(oracle.jdbc.OracleConnection conn, long workItemId) { return new java.util.ArrayList<>(); }
    public static void pendingActivationProject(oracle.jdbc.OracleConnection conn, long projectId) {}
    public static java.util.List<oracle.sysman.eml.ecm.lm.manager.LifecycleManagerException> removeProject(oracle.jdbc.OracleConnection conn, java.util.ArrayList<java.lang.Long> projects) { return new java.util.ArrayList<>(); }
    public static void setProjectOwner(oracle.jdbc.OracleConnection conn, java.lang.Long projectId, java.lang.String newOwner) {}
    public static void setProjectScheduledEndDate(oracle.jdbc.OracleConnection conn, long projectId, java.lang.Object a2) {}
    public static java.util.List<oracle.sysman.eml.ecm.lm.manager.LifecycleManagerException> setTaskWorkItemAction(oracle.jdbc.OracleConnection a0, java.util.ArrayList<java.lang.Long> wiIDs, byte[] execId, java.lang.String execName) { return new java.util.ArrayList<>(); }
    public static java.util.List<oracle.sysman.eml.ecm.lm.manager.LifecycleManagerException> setTaskWorkItemScheduledEndDate(oracle.jdbc.OracleConnection conn, java.util.List<java.lang.Long> wiIdList, java.sql.Timestamp a2) { return new java.util.ArrayList<>(); }
    public static java.util.List<oracle.sysman.eml.ecm.lm.manager.LifecycleManagerException> setTaskWorkItemScheduledStartDate(oracle.jdbc.OracleConnection conn, java.util.List<java.lang.Long> wiIdList, java.sql.Timestamp a2) { return new java.util.ArrayList<>(); }
    public static void specificationInProgressProject(oracle.jdbc.OracleConnection conn, long projectId) throws java.sql.SQLException {}
    public static java.util.List<oracle.sysman.eml.ecm.lm.manager.LifecycleManagerException> submitTaskWorkItemJob(oracle.jdbc.OracleConnection conn, java.util.ArrayList<java.lang.Long> twiList, java.lang.String newJobName, oracle.sysman.emSDK.sch.Schedule sched) { return new java.util.ArrayList<>(); }
    public static void updateTaskWorkItemState(oracle.jdbc.OracleConnection a0, oracle.sysman.eml.ecm.lm.task.TaskWorkItemChangeSet cs) {}
}

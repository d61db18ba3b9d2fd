// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.job;

public interface CommandExecutor {
    /** A command's status, as the tree's commands return it: {5, 0} on success, {4, code} on failure. */
    interface TaskResultCode { int SUCCESS = 5; int FAILURE = 4; }
    /** The code beside a status: none (0), a generic failure (1), a missing or wrong parameter (2), as the tree's commands use them; a failed appliance job is a further code. */
    interface FailureCode { int NOT_DEFINED = 0; int USER_ERROR = 2; int INTERNAL_ERROR = 1; int PCA_JOB_FAILED = 3; }
    default void addScalarParam(java.lang.String a0, int a1) {}
    default void deleteTarget(int a0, char a1) {}
    default int[] executeCommand(java.lang.String commandName, java.util.HashMap commandParameters, oracle.sysman.emSDK.job.CommandManager manager) { return new int[0]; }
    default int[] executeDeploymentCommand(java.util.HashMap cmdParams, oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.ScalingRequest req) { return new int[0]; }
    default oracle.sysman.emInternalSDK.vi.service.resource.QueryResult executeQuery(java.lang.Object a0, java.lang.String objectType, java.lang.Object a2, java.net.URI path, java.lang.Object a4, boolean a5, java.lang.Object a6, oracle.sysman.emSDK.core.target.ManageableEntity siteEntity, oracle.sysman.emInternalSDK.vi.webservice.consumer.ResourceManager.Credential credential) { return new oracle.sysman.emInternalSDK.vi.service.resource.QueryResult(); }
    default void migrate(oracle.sysman.emInternalSDK.cfw.core.Context a0) {}
    default void writeCfwRequestOutput(java.lang.String requestId, java.lang.String message, java.lang.Object a2) {}
    default void writeError(java.lang.String a0, java.lang.String reqId, java.lang.String errMsg, java.lang.Object a3) {}
    default void writeErrorAndOutput(java.io.Serializable a0, java.lang.String reqId, java.lang.String errMsg, java.lang.Object a3) {}
    default void writeOutput(java.lang.Object a0) {}
    default void writeOutput(java.lang.Object a0, java.lang.String reqId, java.lang.Object a2) {}
}

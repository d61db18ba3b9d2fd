// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.core.job.procedure;

public interface Function {
    default void applyProductValuesToConfigNode(java.lang.Object vscConfig, java.util.List<java.lang.String> prodPropNamesList, java.util.List<java.lang.String> prodPropValuesList, java.util.List<java.lang.String> secretPropNamesList, java.util.List<java.lang.String> secretPropValuesList, java.util.List<java.lang.String> overridenProductProps, oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext executionContext) {}
    default java.lang.String checkserviceInstancesExists(java.sql.Connection a0, int a1, char a2) throws java.sql.SQLException { return null; }
    static void execSshCommand(java.lang.String a0, java.lang.String a1, oracle.sysman.emSDK.agent.auth.TMSSHPasswordAuthScheme authScheme, java.lang.String command, java.lang.String a4, oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext execContext) {}
    default java.lang.Object execute(oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext executionContext, java.lang.Object[] objects) throws oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException { return null; }
    default java.lang.String getTargetGuid(java.sql.Connection a0, int a1, char a2) { return null; }
    static void printPreviewV1Topology(oracle.sysman.emSDK.core.util.jdbc.EMConnection repConn, oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext execContext, java.lang.String name) {}
    default void runCollections(java.lang.Object a0, java.lang.Object nonMasterNode, java.lang.Object a2) {}
    default void scheduleCollections(int a0, java.lang.String a1) {}
    default void setTargetName(oracle.sysman.emSDK.core.job.procedure.execution.ExecutionData execData, int a1) {}
    default void setTargetType(oracle.sysman.emSDK.core.job.procedure.execution.ExecutionData execData, char a1) {}
}

// Stand-in for a class of the project's own package gcagent.target.interaction.execution (part 052) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.target.interaction.execution;

public class ExecuteTask {
    public ExecuteTask() {}
    public static oracle.sysman.gcagent.target.interaction.execution.ExecuteTask createDPExecutionDesc(oracle.sysman.gcagent.metadata.impl.datacollection.ExecutionDesc ed, java.lang.String dynamicPropertyName) { return new oracle.sysman.gcagent.target.interaction.execution.ExecuteTask(); }
    public static oracle.sysman.gcagent.target.interaction.execution.ExecuteTask createDPQueryDescriptor(oracle.sysman.gcagent.metadata.impl.datacollection.QueryDescriptor qd, java.lang.String dynamicPropertyName) { return new oracle.sysman.gcagent.target.interaction.execution.ExecuteTask(); }
    public oracle.sysman.gcagent.target.interaction.execution.ExecuteTask.ExecutionResult executeDPExecutionDesc(oracle.sysman.gcagent.metadata.impl.datacollection.ExecutionDesc ed, java.lang.String dynamicPropertyName) { return new oracle.sysman.gcagent.target.interaction.execution.ExecuteTask.ExecutionResult(); }
    public oracle.sysman.gcagent.target.interaction.execution.ExecuteTask.ExecutionResult executeDPQueryDescriptor(oracle.sysman.gcagent.metadata.impl.datacollection.QueryDescriptor qd, oracle.sysman.gcagent.target.interaction.execution.FetchletFactory fetchletFactory, java.lang.String dynamicPropertyName, java.util.List<java.lang.String> propNames) { return new oracle.sysman.gcagent.target.interaction.execution.ExecuteTask.ExecutionResult(); }
    public boolean interruptExecutionDescriptor(oracle.sysman.gcagent.metadata.impl.datacollection.ExecutionDesc ed) { return false; }
    public boolean isInterruptableExecutionDescriptor(oracle.sysman.gcagent.metadata.impl.datacollection.ExecutionDesc ed) { return false; }
    public static class ExecutionResult {
        public ExecutionResult() {}
    }
    public static class FetchletExceptionMetric {
        public FetchletExceptionMetric() {}
        public static void recordRecoverableAlert(oracle.sysman.emSDK.agent.alert.AlertDescription alert, java.lang.String a1) {}
    }
}

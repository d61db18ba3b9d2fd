// Stand-in for a class of the project's own package gcagent.target.interaction.execution (part 052) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.target.interaction.execution;

public class Threshold {
    public Threshold() {}
    public void DataCollectionViolation(java.lang.Object a0, oracle.sysman.gcagent.metadata.impl.datacollection.TargetInstanceItem tii, oracle.sysman.emSDK.agent.alert.AlertDescription.AlertSeverity severity, java.lang.Object a3, java.lang.String itemName, oracle.sysman.emSDK.agent.fetchlet.exception.FetchletException fetchletException, oracle.sysman.gcagent.target.interaction.execution.ResponseHandler responseHandler, java.lang.Object a7) {}
    public void DataCollectionViolation(java.lang.Object a0, oracle.sysman.gcagent.metadata.impl.datacollection.TargetInstanceItem tii, oracle.sysman.emSDK.agent.alert.AlertDescription.AlertSeverity severity, java.lang.String a3, java.lang.String itemName, java.lang.Throwable throwable, oracle.sysman.gcagent.target.interaction.execution.ResponseHandler responseHandler, boolean a7, java.util.Date a8) {}
    public static oracle.sysman.gcagent.target.interaction.execution.Threshold getInstance() { return new oracle.sysman.gcagent.target.interaction.execution.Threshold(); }
}

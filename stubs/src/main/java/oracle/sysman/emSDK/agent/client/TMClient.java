// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.agent.client;

public class TMClient {
    public TMClient() {}
    public void collectMetric(oracle.sysman.emSDK.agent.MetricID tMId, oracle.sysman.emSDK.agent.client.TMMetricInput input) {}
    public oracle.sysman.emSDK.agent.client.TMTargetInstance getAgentTarget() throws oracle.sysman.emSDK.agent.comm.TMCommException { return null; }
    public java.lang.Object getAgentURL() { return null; }
    public oracle.sysman.emSDK.agent.client.TMOperationStatus getCurrentStatus(oracle.sysman.emSDK.agent.client.TMAsynchronousTaskHandle putFileHandle) { return null; }
    public oracle.sysman.emSDK.agent.client.TMOperationStatus getFile(java.lang.String srcFilePath, oracle.sysman.emSDK.agent.auth.TMAuthScheme srcAuthScheme, oracle.sysman.emSDK.agent.client.TMOperationOutput output) throws oracle.sysman.emSDK.agent.client.TMExchangeException, oracle.sysman.emSDK.agent.comm.TMCommException { return null; }
    public oracle.sysman.emSDK.agent.client.TMCollectionResult getMetricCollectionResult(oracle.sysman.emSDK.agent.MetricID mid, boolean a1) throws oracle.sysman.emSDK.agent.client.TMExchangeException, oracle.sysman.emSDK.agent.comm.TMCommException { return new oracle.sysman.emSDK.agent.client.TMCollectionResult(); }
    public oracle.sysman.emSDK.agent.client.TMCollectionResult getMetricCollectionResult(oracle.sysman.emSDK.agent.MetricID metricID, oracle.sysman.emSDK.agent.client.TMMetricInput tmMetricInput, boolean a2) throws oracle.sysman.emSDK.agent.client.TMExchangeException, oracle.sysman.emSDK.agent.comm.TMCommException { return new oracle.sysman.emSDK.agent.client.TMCollectionResult(); }
    public oracle.sysman.emSDK.agent.client.TMEnvironment getPluginEnvironment(java.lang.String a0) { return new oracle.sysman.emSDK.agent.client.TMEnvironment(); }
    public java.util.Map<java.lang.String, java.lang.String> getTargetEnvironment(java.lang.Object a0) { return new java.util.HashMap<>(); }
    public oracle.sysman.emSDK.agent.client.TMTargetInstance getTargetInstance(oracle.sysman.emSDK.agent.TargetID primaryPDBTargetID) { return null; }
    public boolean isBlackedout(java.lang.Object a0) { return false; }
    public oracle.sysman.emSDK.agent.client.TMOperationStatus performOperation(oracle.sysman.emSDK.agent.client.TMOperation tmOperation, oracle.sysman.emSDK.agent.auth.TMAuthScheme authScheme, java.lang.Object input, java.lang.Object output) throws oracle.sysman.emSDK.agent.client.TMExchangeException, oracle.sysman.emSDK.agent.comm.TMCommException { return null; }
    public oracle.sysman.emSDK.agent.client.TMOperationStatus performOperation(oracle.sysman.emSDK.agent.client.TMOperation operation, oracle.sysman.emSDK.agent.auth.TMAuthScheme authScheme, oracle.sysman.emSDK.agent.client.TMEnvironment env, oracle.sysman.emSDK.agent.client.TMOperationInput opInput, oracle.sysman.emSDK.agent.client.TMOperationOutput opOutput) throws oracle.sysman.emSDK.agent.client.TMExchangeException, oracle.sysman.emSDK.agent.comm.TMCommException { return null; }
    public void pingOMS() {}
    public oracle.sysman.emSDK.agent.client.TMAsynchronousTaskHandle prepareResumablePutFile(java.lang.String localFile, java.lang.String remoteFile, oracle.sysman.emSDK.agent.auth.TMAuthScheme authScheme) { return new oracle.sysman.emSDK.agent.client.TMAsynchronousTaskHandle(); }
    public oracle.sysman.emSDK.agent.client.TMOperationStatus putFile(java.lang.Object input, java.lang.String destFilePath, oracle.sysman.emSDK.agent.auth.TMAuthScheme destAuthScheme) throws oracle.sysman.emSDK.agent.client.TMExchangeException, oracle.sysman.emSDK.agent.comm.TMCommException { return null; }
    public oracle.sysman.emSDK.agent.client.TMOperationStatus putFile(oracle.sysman.emSDK.agent.client.TMAsynchronousTaskHandle putFileHandle, java.lang.String localFile, java.lang.String remoteFile, oracle.sysman.emSDK.agent.auth.TMAuthScheme authScheme) { return null; }
    public void recomputeTargetProperties(oracle.sysman.emSDK.agent.TargetID primaryPDBTargetID) throws oracle.sysman.emSDK.agent.client.TMExchangeException, oracle.sysman.emSDK.agent.comm.TMCommException {}
    public java.util.Collection<oracle.sysman.emSDK.agent.client.TMCollectionStatus> runCollections(java.util.List collection, java.util.List metrics) throws oracle.sysman.emSDK.agent.client.TMExchangeException, oracle.sysman.emSDK.agent.comm.TMCommException { return new java.util.ArrayList<>(); }
    public void setRequestTimeout(int timeoutSecs) {}
    public void setTargetContext(java.lang.Object a0) {}
    public void upload() {}
    public void upload(int a0) {}
}

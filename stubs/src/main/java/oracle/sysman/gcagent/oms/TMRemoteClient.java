// Stand-in for a class of the project's own package gcagent.oms (part 049) that is not in this source tree: it holds only the members this code uses. It keeps the terminus it is made with.
package oracle.sysman.gcagent.oms;

public class TMRemoteClient extends oracle.sysman.emSDK.agent.client.TMClient {
    public oracle.sysman.emSDK.agent.comm.TMClientTerminus m_comm;
    public TMRemoteClient() {}
    public TMRemoteClient(oracle.sysman.emSDK.agent.comm.TMClientTerminus comm) { m_comm = comm; }
    public void checkEMPrivilege(java.lang.String a0) {}
    public static void closeResponseInputStream(oracle.sysman.gcagent.comm.oms.http.HTTPClientTerminus a0) {}
    public static java.lang.String constructEmctlPath(java.lang.String agentStateDir, java.lang.String agentOSName) { return null; }
    public void deployMetricExtensionInternal(java.lang.String targetTypeName, java.lang.String name, java.lang.String version, java.io.InputStream archive, boolean a4) {}
    public oracle.sysman.emSDK.agent.client.TMOperationStatus performOperationAsAgent(oracle.sysman.emSDK.agent.client.TMOperation operation, oracle.sysman.emSDK.agent.client.TMEnvironment environment, oracle.sysman.emSDK.agent.client.TMOperationInput input, oracle.sysman.emSDK.agent.client.TMOperationOutput output) throws oracle.sysman.emSDK.agent.client.TMExchangeException, oracle.sysman.emSDK.agent.client.TMPrivilegeException, oracle.sysman.emSDK.agent.comm.TMCommException { return null; }
    public oracle.sysman.emSDK.agent.client.TMOperationStatus performOperationInternal(oracle.sysman.emSDK.agent.client.TMOperation operation, oracle.sysman.emSDK.agent.auth.TMAgentUserAuthScheme a1, oracle.sysman.emSDK.agent.client.TMEnvironment environment, oracle.sysman.emSDK.agent.client.TMOperationInput input, oracle.sysman.emSDK.agent.client.TMOperationOutput output) { return null; }
    public oracle.sysman.emSDK.agent.client.TMOperationStatus putFileAsAgent(oracle.sysman.emSDK.agent.client.TMOperationInput input, java.lang.String remoteFileName) throws oracle.sysman.emSDK.agent.client.TMExchangeException, oracle.sysman.emSDK.agent.client.TMPrivilegeException, oracle.sysman.emSDK.agent.comm.TMCommException { return null; }
    public oracle.sysman.emSDK.agent.client.TMOperationStatus putFileInternal(oracle.sysman.emSDK.agent.client.TMOperationInput input, java.lang.String remoteFileName, oracle.sysman.emSDK.agent.auth.TMAgentUserAuthScheme a2, oracle.sysman.emSDK.agent.client.TMOutputContent a3) { return null; }
    public void setClientName(java.lang.Object a0) {}
}

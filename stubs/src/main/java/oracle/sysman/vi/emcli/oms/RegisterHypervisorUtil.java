// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.vi.emcli.oms;

public class RegisterHypervisorUtil {
    public RegisterHypervisorUtil() {}
    public static boolean checkDuplicateServers(java.lang.String[] vsList) { return false; }
    public static boolean checkIfTargetAlreadyExists(java.sql.Connection a0, java.lang.String m_tgtName) { return false; }
    public static boolean checkMonitoringAgentStatus(java.sql.Connection a0, java.lang.String primaryMonitoringAgentURL) { return false; }
    public static boolean checkVirtualServerFormat(java.lang.String[] vsList) { return false; }
    public static oracle.sysman.vi.emcli.oms.RegisterHypervisorCredentialData fetchExistingCredentialData(java.sql.Connection a0, java.lang.String m_tgtName, java.lang.String m_tgtType) { return new oracle.sysman.vi.emcli.oms.RegisterHypervisorCredentialData(); }
    public static oracle.sysman.emInternalSDK.vi.service.dm.api.credential.AccessCredential getAccessCredentialObject(oracle.sysman.vi.emcli.oms.RegisterHypervisorCredentialData credentialData) { return null; }
    public static java.lang.Object getEmdUrl(java.sql.Connection conn, java.lang.String m_tgtName) { return null; }
    public static java.lang.String getJobStatus(java.sql.Connection a0, java.lang.String a1) throws java.sql.SQLException { return null; }
    public static java.lang.String getMonitoringAgentTargetName(java.sql.Connection conn, java.lang.Object a1) { return null; }
    public static java.lang.String getMonitoringAgentTargetUrl(java.sql.Connection a0, java.lang.String m_agent) { return null; }
    public static boolean isStepTerminal(java.lang.String status) { return false; }
    public static oracle.sysman.vi.emcli.oms.RegisterHypervisorCredentialData populateCredentialData(java.util.ArrayList m_creds) { return new oracle.sysman.vi.emcli.oms.RegisterHypervisorCredentialData(); }
    public static java.util.HashSet populateUnrecognizedArgs(java.util.Map mappedCredVals, java.util.ArrayList m_creds) { return new java.util.HashSet<>(); }
    public static java.lang.String prepareJobOutput(java.util.ResourceBundle rb, oracle.sysman.emInternalSDK.vi.service.dm.beans.JobExecution jobExecution, java.lang.String a2) { return null; }
    public static java.util.List<java.lang.String> resolveServerList(java.lang.String m_tgtName) { return new java.util.ArrayList<>(); }
    public static int validMetricExecutionTimeout(oracle.sysman.emSDK.emCLI.verb.ParseUtils pu, java.lang.Integer m_metric_timeout) { return 0; }
    public static int validateCredentials(oracle.sysman.emSDK.emCLI.verb.ParseUtils pu, oracle.sysman.vi.emcli.oms.RegisterHypervisorCredentialData credentialData) { return 0; }
}
